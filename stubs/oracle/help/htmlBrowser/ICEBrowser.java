// Stand-in for the help library that the demos call, written from those calls: the page viewer of
// the help window; it follows the links of the page on show.
package oracle.help.htmlBrowser;

import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

public class ICEBrowser extends JEditorPane
{
  public ICEBrowser()
  {
    setEditable(false);
    addHyperlinkListener(e -> {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        try {
          setPage(e.getURL());
        } catch (IOException error) {
          System.err.println("Cannot show " + e.getURL() + ": " + error);
        }
    });
  }
}
