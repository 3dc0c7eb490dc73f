/*
 * Runs the two applet demos inside AppletHost and checks that they load the helpset given by
 * HELPSET, send chosen topics to the frame named by TARGETFRAME, and hide or free their help on
 * stop and destroy. _start passes both parameters to AppletHost.main, which builds the applet's
 * frame, and then finds the applet inside the frame titled with its class name. A helpset that
 * does not load is checked through the message printed to the captured System.out or System.err. A
 * missing HELPSET throws straight out of AppletHost.main.
 */
package oracle.help.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.applet.Applet;
import java.awt.Window;

import javax.swing.JTabbedPane;
import javax.swing.JTree;

import oracle.help.navigator.NavigatorTabPanel;

import org.junit.Test;

import applethost.AppletHost;

public class AppletTest extends DemoTest
{
  @Test
  public void appletDemoOpensHelpThatShowsTopicsInTheTargetFrame() throws Exception
  {
    Applet applet = _start("oracle.help.demo.OHJAppletDemo", "HELPSET=help/demo.hs");
    assertTrue(_out.toString().contains("Loading Oracle Help for Java...."));
    Window help = window("Demo Help");
    // The first tab of the help window's tabbed pane is the navigator in which the entry Prompt is
    // activated.
    activate(all(help, JTabbedPane.class).get(0).getComponentAt(0), "Prompt");
    // The window titled main is the one AppletHost opens for the TARGETFRAME target, so the topic
    // went to the target frame and not to a viewer of the help window.
    assertShows("main", "prompt.html");

    onEdt(() -> applet.stop());
    // After stop the help window is hidden but still displayable; only destroy disposes it.
    assertFalse(help.isVisible());
    onEdt(() -> applet.destroy());
    assertFalse(help.isDisplayable());

    try {
      // Without HELPSET the applet's init throws, and AppletHost.main calls init directly, so the
      // exception reaches here.
      AppletHost.main(new String[] {"oracle.help.demo.OHJAppletDemo", "TARGETFRAME=main"});
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("Applet Error:  Missing Required Parameters", e.getMessage());
    }
  }

  @Test
  public void appletDemoWithAHelpsetThatDoesNotLoadStartsAndStopsWithoutHelp() throws Exception
  {
    Applet applet = _start("oracle.help.demo.OHJAppletDemo", "HELPSET=no/such.hs");
    assertTrue(_out.toString().contains("Applet Error:  Cannot load helpset"));
    onEdt(() -> applet.stop());
    onEdt(() -> applet.destroy());
  }

  @Test
  public void embeddedAppletHoldsTabsThatShowTopicsInTheTargetFrame() throws Exception
  {
    Applet applet = _start("oracle.help.demo.OHJEmbeddedApplet", "HELPSET=help/demo.hs");
    // The navigator tabs sit inside the applet itself, not in a separate window.
    NavigatorTabPanel tabs = all(applet, NavigatorTabPanel.class).get(0);
    assertEquals(3, tabs.getTabCount());
    assertEquals("Index", tabs.getTitleAt(1));
    onEdt(() -> tabs.setSelectedIndex(1));
    activate(tabs.getComponentAt(1), "operator");
    assertShows("main", "checkchoice.html");

    onEdt(() -> applet.stop());
    assertFalse(tabs.isVisible());
    onEdt(() -> applet.destroy());
    // destroy empties the tab panel.
    assertEquals(0, tabs.getTabCount());
  }

  @Test
  public void embeddedAppletWithAHelpsetThatDoesNotLoadHasEmptyTabs() throws Exception
  {
    Applet applet = _start("oracle.help.demo.OHJEmbeddedApplet", "HELPSET=no/such.hs");
    // Unlike the popup demo, the embedded applet reports the failure on System.err, with one space
    // after the colon.
    assertTrue(_err.toString().contains("Applet Error: Cannot load helpset"));
    NavigatorTabPanel tabs = all(applet, NavigatorTabPanel.class).get(0);
    assertEquals(3, tabs.getTabCount());
    // The tabs are still built, but the first tree has no rows.
    assertEquals(0, all(tabs, JTree.class).get(0).getRowCount());
  }

  private static Applet _start(String applet, String helpset) throws Exception
  {
    AppletHost.main(new String[] {applet, helpset, "TARGETFRAME=main"});
    // window waits up to about ten seconds for that frame to become visible.
    return all(window(applet), Applet.class).get(0);
  }
}
