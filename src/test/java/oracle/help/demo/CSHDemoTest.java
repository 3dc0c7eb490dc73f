/*
 * Drives CSHDemo through its main method and checks its menus, toolbar, F1 help on each dialog
 * field, the modal parameter dialog, the help-on-help button and exit statuses. main returns
 * nothing, so each test then finds the visible CSHDemo frame by scanning Frame.getFrames(). An
 * exit surfaces as a SecurityException from DemoTest's security manager, and its status is read
 * from _exitStatus. The help window is looked up by its title, Demo Help.
 */
package oracle.help.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CSHDemoTest extends DemoTest
{
  @Test
  public void startsOnAHelpsetAndRejectsBadArguments() throws Exception
  {
    // No arguments and three arguments both exit with status 1 and print the usage line; one or
    // two arguments are accepted, as the later starts show.
    _exits(new String[0], 1);
    _exits(new String[] {HELPSET, "b", "c"}, 1);
    assertTrue(_err.toString().contains("Usage: CSHDemo"));
    _exits(new String[] {"/no/such.hs"}, 1);
    assertTrue(_err.toString().contains("CSHDemo Error:  Cannot load helpset file:/no/such.hs"));
    // None of the rejected starts left a CSHDemo frame shown.
    assertNull(_demo());

    CSHDemo.main(new String[] {HELPSET});
    CSHDemo demo = _demo();
    assertEquals(6, demo.getJMenuBar().getMenuCount());
    assertEquals(6, all(demo, JToolBar.class).get(0).getComponentCount());
  }

  @Test
  public void helpMenuOpensTabsWhoseTopicsShowWhenActivated() throws Exception
  {
    CSHDemo demo = _started();
    // Each row: menu item text, tab title that must then be selected, navigator entry to activate,
    // page the viewer must then show.
    String[][] cases = {{"Help Contents", "Contents", "Name", "name.html"},
                        {"Topic Index", "Index", "prompt", "prompt.html"},
                        {"Full Text Search", "Search", "Multiple Values", "multiplecheck.html"}};
    for (String[] c : cases) {
      _menuItem(demo, c[0]).doClick();
      JTabbedPane tabs = all(window("Demo Help"), JTabbedPane.class).get(0);
      assertEquals(c[1], tabs.getTitleAt(tabs.getSelectedIndex()));
      Component navigator = tabs.getSelectedComponent();
      // The Search tab has no entries until a query runs, so "value" is searched first and
      // "Multiple Values" is then picked from the results.
      if (c[1].equals("Search")) {
        all(navigator, JTextField.class).get(0).setText("value");
        click(navigator, "Search");
      }
      activate(navigator, c[2]);
      assertShows("Demo Help", c[3]);
    }
  }

  @Test
  public void toolbarHelpButtonOpensTheHelpWindow() throws Exception
  {
    CSHDemo demo = _started();
    // The help button is taken by position, the fifth of the toolbar's six components, so
    // reordering the toolbar changes which button this is.
    Component helpButton = all(demo, JToolBar.class).get(0).getComponent(4);
    onEdt(() -> ((JButton) helpButton).doClick());
    window("Demo Help");
  }

  @Test
  public void parameterDialogIsModalReusedAndGivesHelpOnEachField() throws Exception
  {
    CSHDemo demo = _started();
    // invokeLater, not onEdt, because showing a modal dialog blocks the call until the dialog
    // closes, which would hang the test thread.
    SwingUtilities.invokeLater(() -> _menuItem(demo, "New...").doClick());
    JDialog dialog = (JDialog) window("New Parameter");
    assertTrue(dialog.isModal());

    click(dialog, "Help");
    assertShows("Demo Help", "dialog.html");
    // Expected in the order the text fields, combo boxes and check boxes come in the dialog's
    // component tree, which all walks depth-first.
    String[] pages = {"foritem", "name", "createcheck", "checkchoice", "prompt", "description",
                      "multiplecheck", "default"};
    int i = 0;
    for (Component field : all(dialog, Component.class)) {
      if ((field instanceof JTextField) || (field instanceof JComboBox)
          || (field instanceof JCheckBox)) {
        key(field, KeyEvent.VK_F1);
        assertShows("Demo Help", pages[i++] + ".html");
      }
    }
    // Checks that every expected page was reached, not only that the fields found matched.
    assertEquals(pages.length, i);

    click(dialog, "OK");
    waitFor(() -> !dialog.isVisible());
    // Toolbar component 3 opens the same dialog; assertSame shows the dialog object is kept and
    // shown again rather than rebuilt.
    Component optionButton = all(demo, JToolBar.class).get(0).getComponent(3);
    SwingUtilities.invokeLater(() -> ((JButton) optionButton).doClick());
    assertSame(dialog, window("New Parameter"));
    click(dialog, "Cancel");
    waitFor(() -> !dialog.isVisible());
  }

  @Test
  public void helpOnHelpButtonComesWithTheSecondArgument() throws Exception
  {
    // The second argument is an absolute path to the help-on-help page; with it the navigator
    // window gets a Help on Help button.
    CSHDemo.main(new String[] {HELPSET, new File("help/helponhelp.html").getAbsolutePath()});
    _demo().getCSHManager().showNavigatorWindow();
    click(window("Demo Help"), "Help on Help");
    assertShows("Demo Help", "helponhelp.html");
    // Disposes the first demo's windows mid-test so that the next start is the only visible
    // CSHDemo.
    disposeWindows();

    _started().getCSHManager().showNavigatorWindow();
    // button gives null when no button has that text.
    assertNull(button(window("Demo Help"), JButton.class, "Help on Help"));
  }

  @Test
  public void exitAndClosingTheFrameEndWithZero() throws Exception
  {
    CSHDemo demo = _started();
    try {
      // doClick runs the Exit action on this thread, so the trapped exit throws here.
      _menuItem(demo, "Exit").doClick();
      fail();
    } catch (SecurityException e) {
      assertEquals(Integer.valueOf(0), _exitStatus);
    }
    // Reset so the second check cannot pass on the first exit's status.
    _exitStatus = null;
    try {
      // dispatchEvent delivers the closing event synchronously on this thread, so the exit it
      // causes throws here.
      demo.dispatchEvent(new WindowEvent(demo, WindowEvent.WINDOW_CLOSING));
      fail();
    } catch (SecurityException e) {
      assertEquals(Integer.valueOf(0), _exitStatus);
    }
  }

  private static void _exits(String[] args, int status)
  {
    _exitStatus = null;
    try {
      CSHDemo.main(args);
      fail();
    } catch (SecurityException e) {
      assertEquals(Integer.valueOf(status), _exitStatus);
    }
  }

  private static CSHDemo _started()
  {
    CSHDemo.main(new String[] {HELPSET});
    return _demo();
  }

  private static CSHDemo _demo()
  {
    // A disposed frame is no longer visible, so frames left by earlier tests are skipped; null
    // when none is shown.
    for (Frame frame : Frame.getFrames())
      if ((frame instanceof CSHDemo) && frame.isVisible())
        return (CSHDemo) frame;
    return null;
  }

  private static JMenuItem _menuItem(CSHDemo demo, String text)
  {
    // Only the direct items of each menu are searched, so an item inside a submenu is not found
    // and null comes back.
    for (int m = 0; m < demo.getJMenuBar().getMenuCount(); m++)
      for (Component item : demo.getJMenuBar().getMenu(m).getMenuComponents())
        if ((item instanceof JMenuItem) && text.equals(((JMenuItem) item).getText()))
          return (JMenuItem) item;
    return null;
  }
}
