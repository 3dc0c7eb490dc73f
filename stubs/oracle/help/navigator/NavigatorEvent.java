// Stand-in for the help library that the demos call, written from those calls: a topic chosen in
// a navigator; id 2000 selected, 2001 activated.
package oracle.help.navigator;

import java.awt.AWTEvent;

import oracle.help.common.Topic;

public class NavigatorEvent extends AWTEvent
{
  public NavigatorEvent(Object source, int id, Topic topic)
  {
    this(source, id, topic, 0);
  }

  /**
   * The mode is accepted and has no use here: an activated topic is always shown in the viewer.
   */
  public NavigatorEvent(Object source, int id, Topic topic, int mode)
  {
    super(source, id);
    _topic = topic;
  }

  public Topic getTopic()
  {
    return _topic;
  }

  private Topic _topic;
}
