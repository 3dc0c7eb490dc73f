/*
 * Builds a two-step Swing previewer: a first frame asks for a helpset file and a look and feel,
 * and a second frame shows topics from that helpset by id. One listener, actionPerformed, serves
 * every button and text field and dispatches on the event source. OK, or Enter in the path field,
 * hides the first frame and calls _startHelp, which loads the file as a HelpSet and registers it
 * with a Help instance. _help and _book stay null until then, so topic requests only come from the
 * second frame. Cancel and Quit end the process.
 */
package oracle.help.demo;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.util.WindowUtils;
import oracle.help.Help;
import oracle.help.common.util.Canonicalizer;
import oracle.help.library.Book;
import oracle.help.library.helpset.HelpSet;

public class PreviewHelpSet implements ActionListener
{
  private JFrame  _dirFrame;
  private JPanel  _dirPanel;
  private JTextField _helpsetField;
  private JTextField _baseField;

  private JFrame _topicFrame;
  private JPanel _topicPanel;
  private JTextField _topicField;

  private JButton _dirButton;
  private JButton _okButton;
  private JButton _cancelButton;
  private JButton _showButton;
  private JButton _quitButton;

  private LAFSwitcher _lookSwitcher;

  private Help     _help;
  private Book     _book;

  public PreviewHelpSet(
    String helpsetPath,
    String favoritesPath)
  {
    // The field initializer at the bottom of the class runs before this body, so the argument
    // overwrites its empty default.
    _favoritesPath = favoritesPath;

    // Create Frame and Layout Panels
    _dirFrame = new JFrame("Oracle Help for Java HelpSet Previewer");
    _dirFrame.getContentPane().setLayout(new BorderLayout());

    JPanel layoutPanel = new JPanel();
    layoutPanel.setLayout(new BorderLayout());
    layoutPanel.setBorder(new EmptyBorder(8, 8, 8, 8));
    _dirFrame.getContentPane().add(layoutPanel, BorderLayout.CENTER);

    _dirPanel = new JPanel();
    _dirPanel.setLayout(new GridBagLayout());
    _dirPanel.setBorder(new EmptyBorder(3, 3, 3, 3));

    // GridBagLayout copies the constraints on each add, so this one object is changed and reused
    // for every component in the panel.
    GridBagConstraints c = new GridBagConstraints();
    c.insets.top    = 5;
    c.insets.left   = 0;
    c.insets.right  = 0;
    c.insets.bottom = 0;

    c.fill   = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.WEST;

    // HelpSet Path
    c.weighty = 1;
    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;

    _dirPanel.add(new JLabel("Please enter the full path to your helpset file:                  "), c);

    c.weightx = 1;
    // RELATIVE gives the text field every cell but the last in its row, and the Browse button's
    // REMAINDER then closes the row.
    c.gridwidth = GridBagConstraints.RELATIVE;

    _helpsetField = new JTextField(helpsetPath);
    _helpsetField.addActionListener(this);
    _dirPanel.add(_helpsetField, c);

    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.EAST;
    _dirButton = new JButton("Browse...");
    _dirButton.addActionListener(this);
    _dirPanel.add(_dirButton, c);

    // Look and Feel Switcher
    c.insets.top = 15;
    c.weightx = 0;
    _dirPanel.add(new JLabel("Please select the Look and Feel"), c);
    c.insets.top = 5;
    c.insets.bottom = 15;
    c.weightx = 1;
    _lookSwitcher = new LAFSwitcher(_dirFrame);
    _dirPanel.add(_lookSwitcher, c);

    layoutPanel.add(new GrayPane(_dirPanel), BorderLayout.NORTH);

    // Create OK and Cancel Buttons
    DialogButtonBar buttonBar = new DialogButtonBar();
    buttonBar.setBorder(new EmptyBorder(5, 5, 5, 5));

    _okButton = new JButton("OK");
    _okButton.addActionListener(this);
    buttonBar.add(_okButton);
    _cancelButton = new JButton("Cancel");
    _cancelButton.addActionListener(this);
    buttonBar.add(_cancelButton);

    layoutPanel.add(buttonBar, BorderLayout.SOUTH);

    // Show Window
    _lookSwitcher.switchTo(LAFSwitcher.ORACLE_DARK);
    _dirFrame.pack();
    WindowUtils.centerWindow(_dirFrame);
    _dirFrame.setVisible(true);
  }

  public void actionPerformed(
    ActionEvent ae)
  {
    Object source = ae.getSource();

    // Enter in the path field acts like OK, so the user can start without the mouse.
    if (source == _okButton || source == _helpsetField ||
        source == _baseField)
    {
      // Switch to show topic frame
      _dirFrame.setVisible(false);
      _startHelp();
    }
    else if (source == _dirButton)
    {
      _runFileDialog();
    }
    else if (source == _showButton || source == _topicField) 
    {
      // Show topic
      try
      {
        // Any failure here, such as an unknown id, appears in an error dialog while the topic
        // frame stays open for another try.
        _help.showTopic(_book, _topicField.getText());
      }
      catch (Exception tnfe)
      {
        _error(tnfe.getMessage());
      }
    }
    else if (source == _cancelButton || source == _quitButton)
    {
      // Cancel and Quit both exit with status 0.
      System.exit(0);
    }
  }
  
  private void _startHelp()
  {
    // Create Frame and Layout Panels
    _topicFrame = new JFrame("Oracle Help for Java HelpBook Previewer");

    _topicPanel = new JPanel();
    _topicFrame.getContentPane().setLayout(new BorderLayout());
    _topicFrame.getContentPane().add(_topicPanel);
    _topicPanel.setLayout(new GridBagLayout());
    _topicPanel.setBorder(new EmptyBorder(5, 5, 3, 5));

    GridBagConstraints c = new GridBagConstraints();
    c.insets.top    = 5;
    c.insets.left   = 0;
    c.insets.right  = 0;
    c.insets.bottom = 0;
    c.fill   = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.WEST;
    c.weighty = 1;
    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    _topicPanel.add(new JLabel("Enter topic id to show:"), c);

    c.weightx = 1;
    c.insets.bottom = 15;
    _topicField = new JTextField();
    _topicField.addActionListener(this);
    _topicPanel.add(_topicField, c);

    DialogButtonBar buttonBar = new DialogButtonBar();
    _showButton = new JButton("Show Topic");
    _showButton.addActionListener(this);
    buttonBar.add(_showButton);

    _quitButton = new JButton("Quit Demo");
    _quitButton.addActionListener(this);
    buttonBar.add(_quitButton);

    // Still carries REMAINDER, so the button bar gets its own row under the field.
    _topicPanel.add(buttonBar, c);

    // Initialize Help
    _help = new Help(true, true);

    String path = _helpsetField.getText();
    // A typed path becomes a file URL: "/docs/a.hs" turns into "file:/docs/a.hs", and
    // "C:\docs\a.hs" into "file:/C:\docs\a.hs" before the separators are adjusted. An empty path
    // is left empty, so the URL constructor below throws and the program exits.
    if (path.length() > 0)
    {
      if (path.charAt(0) == '/')
        path = "file:" + path;
      else
        path = "file:/" + path;

      path = Canonicalizer.fixSeparators(path);
    }

    try
    {
      _book = new HelpSet(new URL(path));

      _help.addBook(_book);
    }
    catch (Exception helpE)
    {
      // The dialog is modal, so the exit with status 1 happens only after the user dismisses it.
      _error(helpE.getMessage() + "\nView Stack Trace.");
      helpE.printStackTrace();
      System.exit(1);
    }

    // Show topic frame
    _topicFrame.pack();
    _topicFrame.setVisible(true);

    // Favorites are only turned on when a second command-line argument was given; an empty string
    // means none.
    if (!"".equals(_favoritesPath))
    {
      try
      {
        File favoritesFile = new File(_favoritesPath);
        _help.enableFavoritesNavigator(favoritesFile.toURL());
      }
      catch (MalformedURLException mue)
      {
        // A bad favorites path is only printed, and help starts without favorites.
        mue.printStackTrace();
      }
    }

    _help.showNavigatorWindow();
  }

  private void _runFileDialog()
  {
    JFileChooser chooser;

    // With text present, the chooser opens at that path; with an empty field it opens in its
    // default directory.
    if (_helpsetField.getText().equals(""))
    {
      chooser = new JFileChooser();
    }
    else
    {
      File fileInitDirectory = new File(_helpsetField.getText());
      chooser = new JFileChooser(fileInitDirectory);
    }

    chooser.setDialogTitle(
      "Please select the directory with the files.");
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

    int state = chooser.showOpenDialog(_dirFrame);

    if (state == JFileChooser.APPROVE_OPTION)
    {
      File file = chooser.getSelectedFile();
      // The chosen file's absolute path replaces the field text; loading still waits for OK or
      // Enter.
      if (file != null)
        _helpsetField.setText(file.getAbsolutePath());
    }
  }

  private void _error(
    String message)
  {
    // A null parent means the dialog has no owner frame, so it still shows after the first frame
    // is hidden.
    JOptionPane.showMessageDialog(null, message, "PreviewHelpSet Error",
                                                 JOptionPane.ERROR_MESSAGE);
  }

  /**
   * The first argument is an optional helpset path that prefills the field, and the second an
   * optional favorites file; each one missing becomes an empty string.
   */
  public static void main(
    String[] args)
  {
    String helpSetPath = "";
    if (args.length >= 1)
      helpSetPath = args[0];
    
    String favoritesPath = "";
    if (args.length >= 2)
      favoritesPath = args[1];
    
    new PreviewHelpSet(helpSetPath, favoritesPath);
  }
  
  /**
   * An empty value means favorites are disabled.
   */
  private String _favoritesPath = "";
}
