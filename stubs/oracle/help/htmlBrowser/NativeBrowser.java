// Stand-in for the help library that the demos call, written from those calls: shows pages in a
// frame of the browser that hosts an applet.
package oracle.help.htmlBrowser;

import java.applet.AppletContext;
import java.net.URL;

public class NativeBrowser
{
  /**
   * target names the browser frame that the pages go to.
   */
  public NativeBrowser(AppletContext context, String target)
  {
    _context = context;
    _target = target;
  }

  public void showURL(URL url)
  {
    _context.showDocument(url, _target);
  }

  private AppletContext _context;
  private String _target;
}
