// Stand-in for the help library that the demos call, written from those calls: hears the topics
// chosen in a navigator.
package oracle.help.navigator;

import java.util.EventListener;

public interface NavigatorListener extends EventListener
{
  void topicSelected(NavigatorEvent e);

  void topicActivated(NavigatorEvent e);
}
