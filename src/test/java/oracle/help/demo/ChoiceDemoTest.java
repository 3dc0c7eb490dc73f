/*
 * Starts ChoiceDemo with one or more helpset paths and checks the tabs of its help window: one tab
 * per view of each book, or with -combinebooks one tab per navigator over all books. It also
 * checks the page viewer used and how a bad path and no arguments are handled. The help window's
 * title follows the first book that loads, so the argument order decides which title is looked up.
 * Closing the help window is tested in a child JVM running CloseHelpWindow, since ending the
 * process can only be seen from outside.
 */
package oracle.help.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JEditorPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import oracle.help.htmlBrowser.ICEBrowser;

import org.junit.Test;

public class ChoiceDemoTest extends DemoTest
{
  /**
   * A second helpset from the test resources, whose single view gives the Other Contents tab.
   */
  static final String OTHER = new File("src/test/resources/other/other.hs").getAbsolutePath();

  @Test
  public void aTabPerViewOfEachBookUnderTheViewsLabel() throws Exception
  {
    ChoiceDemo.main(new String[] {HELPSET, OTHER});
    JTabbedPane tabs = all(window("Demo Help"), JTabbedPane.class).get(0);
    // The four tabs of demo.hs come first, then the other book's view.
    assertEquals("[Contents, Index, Search, Education, Other Contents]", _titles(tabs));
    onEdt(() -> tabs.setSelectedIndex(4));
    activate(tabs.getComponentAt(4), "Other Topic");
    assertShows("Demo Help", "other.html");
  }

  @Test
  public void combineBooksGivesOneTabPerNavigatorOverAllBooks() throws Exception
  {
    ChoiceDemo.main(new String[] {OTHER, "-combinebooks", HELPSET});
    JTabbedPane tabs = all(window("Other Help"), JTabbedPane.class).get(0);
    assertEquals("[Contents, Index, Search, Education]", _titles(tabs));
    JTree contents = all(tabs.getComponentAt(0), JTree.class).get(0);
    // The combined contents tree has three top-level entries.
    assertEquals(3, contents.getModel().getChildCount(contents.getModel().getRoot()));
  }

  @Test
  public void aPathThatDoesNotLoadIsPrintedAndNoArgumentExits() throws Exception
  {
    ChoiceDemo.main(new String[] {"/no/such.hs", HELPSET});
    assertTrue(_out.toString().contains("/no/such.hs"));
    // The bad path is printed to System.out and skipped; the book that loads still gives its four
    // tabs.
    assertEquals(4, all(window("Demo Help"), JTabbedPane.class).get(0).getTabCount());
    try {
      ChoiceDemo.main(new String[0]);
      fail();
    } catch (SecurityException e) {
      assertEquals(Integer.valueOf(1), _exitStatus);
      assertTrue(_out.toString().contains("usage:  ChoiceDemo"));
    }
  }

  @Test
  public void theNamedPageViewerIsUsed() throws Exception
  {
    ChoiceDemo.main(new String[] {HELPSET});
    assertFalse(_err.toString().contains("Failed to load ICEBrowser"));
    // The help window's viewer is an ICEBrowser, and no failure to load it was reported.
    assertTrue(all(window("Demo Help"), JEditorPane.class).get(0) instanceof ICEBrowser);
  }

  @Test
  public void closingTheHelpWindowEndsTheProgram() throws Exception
  {
    // The child JVM gets this test's class path; inheritIO lets its output show with the test's
    // own.
    Process demo = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
      System.getProperty("java.class.path"), CloseHelpWindow.class.getName(), HELPSET)
      .inheritIO().start();
    try {
      // waitFor gives false on timeout, so a process still alive after its help window closed
      // fails here and is then killed in finally.
      assertTrue(demo.waitFor(30, TimeUnit.SECONDS));
      assertEquals(0, demo.exitValue());
    } finally {
      demo.destroyForcibly();
    }
  }

  /**
   * Starts ChoiceDemo and closes its help window, after which the process should end by itself.
   */
  public static class CloseHelpWindow
  {
    public static void main(String[] args) throws Exception
    {
      ChoiceDemo.main(args);
      // Closing events go to every frame on the event thread, after main has built the windows.
      SwingUtilities.invokeAndWait(() -> {
        for (Frame frame : Frame.getFrames())
          frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
      });
    }
  }

  private static String _titles(JTabbedPane tabs)
  {
    String[] titles = new String[tabs.getTabCount()];
    for (int i = 0; i < titles.length; i++)
      titles[i] = tabs.getTitleAt(i);
    return java.util.Arrays.toString(titles);
  }
}
