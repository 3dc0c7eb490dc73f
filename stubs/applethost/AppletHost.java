// Stand-in for the applet host (a browser's applet plug-in) that the applet demos run in, written
// from their calls. Usage: AppletHost <applet class> [NAME=VALUE ...]. The document base is the
// working directory. The applet is put in a frame, then init and start are called, and stop and
// destroy when the frame closes. showStatus prints; showDocument(url, target) shows the page in a
// window titled with the target, one window a target.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class AppletHost implements AppletStub, AppletContext
{
  public static void main(String[] args) throws Exception
  {
    if (args.length < 1) {
      System.err.println("Usage: AppletHost <applet class> [NAME=VALUE ...]");
      System.exit(1);
    }
    AppletHost host = new AppletHost();
    for (int i = 1; i < args.length; i++) {
      int equals = args[i].indexOf('=');
      host._parameters.put(args[i].substring(0, equals), args[i].substring(equals + 1));
    }
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    host._applet = applet;
    applet.setStub(host);
    JFrame frame = new JFrame(args[0]);
    frame.getContentPane().add(applet);
    applet.init();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e)
      {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.setSize(360, 520);
    frame.setVisible(true);
    applet.start();
  }

  // AppletStub

  public boolean isActive()
  {
    // Always true here, unlike the AppletStub contract, under which an applet is active only from
    // just before start until just before stop.
    return true;
  }

  public URL getDocumentBase()
  {
    try {
      return new File(System.getProperty("user.dir")).toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
  }

  public URL getCodeBase()
  {
    return getDocumentBase();
  }

  public String getParameter(String name)
  {
    return _parameters.get(name);
  }

  public AppletContext getAppletContext()
  {
    return this;
  }

  public void appletResize(int width, int height)
  {
    _applet.setSize(width, height);
  }

  // AppletContext

  public AudioClip getAudioClip(URL url)
  {
    return Applet.newAudioClip(url);
  }

  public Image getImage(URL url)
  {
    return Toolkit.getDefaultToolkit().getImage(url);
  }

  public Applet getApplet(String name)
  {
    return name.equals(_parameters.get("NAME")) ? _applet : null;
  }

  public Enumeration<Applet> getApplets()
  {
    return Collections.enumeration(Collections.singletonList(_applet));
  }

  public void showDocument(URL url)
  {
    // A browser's showDocument(url) replaces the current page; here it opens or reuses a separate
    // window titled _self.
    showDocument(url, "_self");
  }

  public void showDocument(URL url, String target)
  {
    JEditorPane page = _pages.get(target);
    if (page == null) {
      page = new JEditorPane();
      page.setEditable(false);
      JFrame window = new JFrame(target);
      window.getContentPane().add(new JScrollPane(page));
      window.setSize(600, 500);
      // beside the applet's frame
      window.setLocation(380 + 20 * _pages.size(), 20 * _pages.size());
      _pages.put(target, page);
    }
    try {
      page.setPage(url);
    } catch (IOException e) {
      showStatus("Cannot show " + url + ": " + e);
    }
    SwingUtilities.getWindowAncestor(page).setVisible(true);
  }

  public void showStatus(String status)
  {
    System.out.println(status);
  }

  public void setStream(String key, InputStream stream)
  {
    _streams.put(key, stream);
  }

  public InputStream getStream(String key)
  {
    return _streams.get(key);
  }

  public Iterator<String> getStreamKeys()
  {
    return _streams.keySet().iterator();
  }

  private Applet _applet;
  private Map<String, String> _parameters = new HashMap<>();
  private Map<String, JEditorPane> _pages = new HashMap<>();
  private Map<String, InputStream> _streams = new HashMap<>();
}
