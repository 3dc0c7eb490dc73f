/*
 * Gives every demo test a security manager, set once per class, that turns System.exit into a
 * SecurityException while _trapping is set, and fresh output buffers per test. Its helpers find
 * visible windows by title, collect components of a type through a whole tree, click buttons, send
 * keys and activate navigator entries, running Swing calls on the event thread with onEdt. waitFor
 * polls a condition up to 200 times every 50 ms, about ten seconds, which is what lets window
 * lookups and page checks wait out the demos' asynchronous UI.
 */
package oracle.help.demo;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * What the demo tests share: System.exit trapped, System.out and System.err captured, windows
 * found by title and disposed after each test.
 */
abstract class DemoTest
{
  static final String HELPSET = new File("help/demo.hs").getAbsolutePath();
  /**
   * Status of the last trapped exit; volatile because an exit can be trapped on the event thread
   * while the test thread reads it.
   */
  static volatile Integer _exitStatus;
  /**
   * checkExit throws only while this is set; it is cleared after each test so later exits go
   * through.
   */
  static volatile boolean _trapping;
  ByteArrayOutputStream _out = new ByteArrayOutputStream();
  ByteArrayOutputStream _err = new ByteArrayOutputStream();
  /**
   * The real streams, kept so disposeWindows can put them back.
   */
  private PrintStream _stdout = System.out, _stderr = System.err;

  @BeforeClass
  public static void trapExit()
  {
    System.setSecurityManager(new SecurityManager() {
      // Allows every other permission, so only exits are affected.
      public void checkPermission(Permission permission) {}
      public void checkExit(int status)
      {
        if (!_trapping)
          return;
        _exitStatus = status;
        throw new SecurityException("exit " + status);
      }
    });
  }

  @Before
  public void capture()
  {
    _exitStatus = null;
    _trapping = true;
    System.setOut(new PrintStream(_out, true));
    System.setErr(new PrintStream(_err, true));
  }

  @After
  public void disposeWindows() throws Exception
  {
    System.setOut(_stdout);
    System.setErr(_stderr);
    // Windows left visible would be found by title in later tests.
    onEdt(() -> {
      for (Window window : Window.getWindows())
        window.dispose();
    });
    _trapping = false;
  }

  static void onEdt(Runnable action) throws Exception
  {
    SwingUtilities.invokeAndWait(action);
  }

  static void waitFor(BooleanSupplier condition) throws InterruptedException
  {
    for (int i = 0; (i < 200) && !condition.getAsBoolean(); i++)
      Thread.sleep(50);
    // Fails the test if the condition is still false after the last try.
    assertTrue(condition.getAsBoolean());
  }

  static Window window(String title) throws InterruptedException
  {
    waitFor(() -> _shown(title) != null);
    return _shown(title);
  }

  static Window _shown(String title)
  {
    for (Window window : Window.getWindows()) {
      // Only frames and dialogs have titles; any other window gets null and never matches.
      String text = (window instanceof Frame) ? ((Frame) window).getTitle()
                  : (window instanceof Dialog) ? ((Dialog) window).getTitle() : null;
      if (window.isVisible() && title.equals(text))
        return window;
    }
    return null;
  }

  static <T> List<T> all(Component root, Class<T> type)
  {
    List<T> found = new ArrayList<>();
    // The root itself counts, so all(applet, Applet.class) includes the applet.
    if (type.isInstance(root))
      found.add(type.cast(root));
    if (root instanceof Container)
      for (Component child : ((Container) root).getComponents())
        found.addAll(all(child, type));
    return found;
  }

  static <T extends AbstractButton> T button(Component root, Class<T> type, String text)
  {
    for (T button : all(root, type))
      if (text.equals(button.getText()))
        return button;
    return null;
  }

  static void click(Component root, String text) throws Exception
  {
    AbstractButton button = button(root, AbstractButton.class, text);
    onEdt(() -> button.doClick());
  }

  static void key(Component target, int code) throws Exception
  {
    // A bare KEY_PRESSED with no key char, dispatched synchronously to the component.
    onEdt(() -> target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED,
      System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
  }

  /**
   * Waits until the page viewer of the window with that title shows the page.
   */
  static void assertShows(String title, String page) throws InterruptedException
  {
    JEditorPane viewer = all(window(title), JEditorPane.class).get(0);
    // The "/" prefix makes the name match a whole file name: prompt.html matches .../prompt.html
    // but not .../myprompt.html.
    waitFor(() -> (viewer.getPage() != null) && viewer.getPage().getPath().endsWith("/" + page));
  }

  /**
   * Chooses the entry with that label in the navigator's tree or list and presses Enter on it.
   */
  static void activate(Component navigator, String label) throws Exception
  {
    // Filled inside the event-thread block and read after invokeAndWait has returned.
    List<Component> chosen = new ArrayList<>();
    onEdt(() -> {
      for (JTree tree : all(navigator, JTree.class))
        for (int row = 0; row < tree.getRowCount(); row++)
          if (tree.getPathForRow(row).getLastPathComponent().toString().equals(label)) {
            tree.setSelectionRow(row);
            chosen.add(tree);
          }
      for (JList<?> list : all(navigator, JList.class))
        for (int i = 0; i < list.getModel().getSize(); i++)
          if (list.getModel().getElementAt(i).toString().equals(label)) {
            list.setSelectedIndex(i);
            chosen.add(list);
          }
    });
    // Enter goes to the first tree or list that held the label; with no match, get(0) throws
    // IndexOutOfBoundsException.
    key(chosen.get(0), KeyEvent.VK_ENTER);
  }
}
