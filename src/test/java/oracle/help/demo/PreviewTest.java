/*
 * Tests the two previewers, PreviewHelpBook and PreviewHelpSet, through their setup frames and the
 * topic window titled BOOK that both end in. A setup frame is given a directory or helpset path,
 * its fields are filled or browsed, and OK or Enter opens the help together with the topic window,
 * where an id typed in the first field is shown by Show Topic. Errors appear as option dialogs,
 * whose message _errorMessage reads before closing them. Cancel, Quit Demo and a book that does
 * not load end through the trapped System.exit, and favorites are checked across two starts
 * sharing one file.
 */
package oracle.help.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bali.ewt.olaf.OracleLookAndFeel;

import org.junit.Test;

public class PreviewTest extends DemoTest
{
  /**
   * PreviewHelpBook takes this as the directory holding the book's files.
   */
  static final File HELP = new File("help").getAbsoluteFile();
  static final String BOOK = "Oracle Help for Java HelpBook Previewer";
  static final String SET = "Oracle Help for Java HelpSet Previewer";

  @Test
  public void helpBookShowsTopicsByIdAndReportsAnUnmappedOne() throws Exception
  {
    // demo is the base name of the book's files in HELP; the help it opens is titled Test
    // Documentation.
    Window topics = _startHelpBook("demo");
    _showTopic(topics, "name");
    assertShows("Test Documentation", "name.html");

    all(topics, JTextField.class).get(0).setText("nosuch");
    // invokeLater because the error dialog is modal and would block the call until it closes;
    // _errorMessage closes it.
    SwingUtilities.invokeLater(() -> button(topics, JButton.class, "Show Topic").doClick());
    assertTrue(_errorMessage("PreviewHelpBook Error").contains("nosuch"));
    // The topic window stays open after an unknown id.
    assertTrue(topics.isVisible());
  }

  @Test
  public void helpBookThatDoesNotLoadIsReportedAndExits() throws Exception
  {
    new PreviewHelpBook(HELP.getPath());
    Window setup = window(BOOK);
    // Field 1 holds the base name; nosuch.hs in the message shows that .hs is added to it.
    all(setup, JTextField.class).get(1).setText("nosuch");
    SwingUtilities.invokeLater(() -> button(setup, JButton.class, "OK").doClick());
    assertTrue(_errorMessage("PreviewHelpBook Error").contains("nosuch.hs"));
    // doClick ran on the event thread, so the exit is trapped there; the test polls _exitStatus
    // instead of catching the exception.
    waitFor(() -> Integer.valueOf(1).equals(_exitStatus));
  }

  @Test
  public void helpSetFavoritesAreKeptInTheirFile() throws Exception
  {
    // createTempFile only reserves a unique name; deleting it lets the previewer start with no
    // favorites file.
    File favorites = File.createTempFile("favorites", ".txt");
    favorites.delete();
    Window topics = _startHelpSet(favorites);
    _showTopic(topics, "prompt");
    click(window("Demo Help"), "Add Topic on Show");
    // Add Topic on Show adds the topic just shown, prompt, to the Favorites tab.
    assertEquals(1, _favorites().getModel().getSize());
    // Closing everything before the second start means the favorites can only come from the file.
    disposeWindows();

    _startHelpSet(favorites);
    JList<?> list = _favorites();
    assertEquals("prompt", list.getModel().getElementAt(0).toString());
    activate(list, "prompt");
    assertShows("Demo Help", "prompt.html");
    favorites.delete();
  }

  @Test
  public void browseFillsTheFieldAndCancelAndQuitExit() throws Exception
  {
    // An empty path starts the book previewer with an empty field to browse into.
    new PreviewHelpBook("");
    Window bookSetup = window(BOOK);
    _browse(bookSetup, HELP, JFileChooser.DIRECTORIES_ONLY);
    // Cancel exits with 0; the frame is disposed afterwards because the trapped exit left it open.
    _exits(bookSetup, "Cancel");
    onEdt(() -> bookSetup.dispose());

    new PreviewHelpSet("", "");
    Window setSetup = window(SET);
    _browse(setSetup, new File(HELP, "demo.hs"), JFileChooser.FILES_ONLY);
    // OK on the helpset setup leads to the book window, whose Quit Demo button exits with 0.
    click(setSetup, "OK");
    _exits(window(BOOK), "Quit Demo");
  }

  @Test
  public void lookAndFeelSwitcherChangesTheSetupFrame() throws Exception
  {
    new PreviewHelpSet(HELPSET, "");
    JFrame setup = (JFrame) window(SET);
    LAFSwitcher switcher = all(setup, LAFSwitcher.class).get(0);
    assertSame(OracleLookAndFeel.class, UIManager.getLookAndFeel().getClass());
    // The setup frame starts under the Oracle look and feel, with its content pane in the
    // UIManager color darkLook.
    assertEquals(UIManager.getColor("darkLook"), setup.getContentPane().getBackground());

    onEdt(() -> switcher.switchTo(LAFSwitcher.METAL));
    assertSame(MetalLookAndFeel.class, UIManager.getLookAndFeel().getClass());
    onEdt(() -> switcher.switchTo(LAFSwitcher.WINDOWS));
    // Switching to Windows fails, is reported on System.err, and leaves Metal in place.
    assertTrue(_err.toString().contains("couldn't set L&F to " + LAFSwitcher.WINDOWS));
    assertSame(MetalLookAndFeel.class, UIManager.getLookAndFeel().getClass());
    try {
      // An unknown name is rejected with IllegalArgumentException.
      switcher.switchTo("Motif");
      fail();
    } catch (IllegalArgumentException e) {
    }
  }

  private static Window _startHelpBook(String basename) throws Exception
  {
    new PreviewHelpBook(HELP.getPath());
    Window setup = window(BOOK);
    JTextField base = all(setup, JTextField.class).get(1);
    base.setText(basename);
    // Enter in the base-name field acts like OK: the setup frame hides and the help and topic
    // windows open.
    onEdt(() -> base.postActionEvent());
    assertFalse(setup.isVisible());
    window("Test Documentation");
    return window(BOOK);
  }

  private static Window _startHelpSet(File favorites) throws Exception
  {
    new PreviewHelpSet(HELPSET, favorites.getPath());
    click(window(SET), "OK");
    return window(BOOK);
  }

  private static void _showTopic(Window topics, String id) throws Exception
  {
    all(topics, JTextField.class).get(0).setText(id);
    click(topics, "Show Topic");
  }

  // The message of the error dialog with that title, which is then closed.
  private static String _errorMessage(String title) throws Exception
  {
    JDialog dialog = (JDialog) window(title);
    String message = all(dialog, JOptionPane.class).get(0).getMessage().toString();
    onEdt(() -> dialog.dispose());
    return message;
  }

  private static JList<?> _favorites() throws Exception
  {
    JTabbedPane tabs = all(window("Demo Help"), JTabbedPane.class).get(0);
    // Favorites is the last tab.
    assertEquals("Favorites", tabs.getTitleAt(tabs.getTabCount() - 1));
    onEdt(() -> tabs.setSelectedIndex(tabs.getTabCount() - 1));
    return all(tabs.getComponentAt(tabs.getTabCount() - 1), JList.class).get(0);
  }

  private static void _browse(Window setup, File choice, int mode) throws Exception
  {
    SwingUtilities.invokeLater(() -> button(setup, JButton.class, "Browse...").doClick());
    // The chooser has this title in both previewers, even when a helpset file is chosen.
    waitFor(() -> _shown("Please select the directory with the files.") != null);
    JFileChooser chooser = all(_shown("Please select the directory with the files."),
                               JFileChooser.class).get(0);
    // The book setup chooses directories only, the helpset setup files only.
    assertEquals(mode, chooser.getFileSelectionMode());
    onEdt(() -> {
      chooser.setSelectedFile(choice);
      // approveSelection closes the chooser as its approve button would, after which the setup
      // frame writes the path into its first field.
      chooser.approveSelection();
    });
    JTextField field = all(setup, JTextField.class).get(0);
    waitFor(() -> field.getText().equals(choice.getPath()));
  }

  private static void _exits(Window window, String button) throws Exception
  {
    _exitStatus = null;
    try {
      // doClick runs here on the test thread, so the trapped exit throws here.
      button(window, JButton.class, button).doClick();
      fail();
    } catch (SecurityException e) {
      assertEquals(Integer.valueOf(0), _exitStatus);
    }
  }
}
