// Stand-in for the help library that the demos call, written from those calls: shows topics
// through a NativeBrowser.
package oracle.help.topicDisplay;

import oracle.help.common.Topic;
import oracle.help.htmlBrowser.NativeBrowser;
import oracle.help.library.Library;

public class BrowserTopicDisplay
{
  /**
   * The library is accepted and has no use here: each topic's target names its own book.
   */
  public BrowserTopicDisplay(NativeBrowser browser, Library library)
  {
    _browser = browser;
  }

  /**
   * A topic without a target shows nothing.
   */
  public void displayTopic(Topic topic)
  {
    if (topic.getTarget() != null)
      _browser.showURL(topic.getTarget().getURL());
  }

  /**
   * Lets go of the browser; topics can't be shown after this.
   */
  public void dispose()
  {
    _browser = null;
  }

  private NativeBrowser _browser;
}
