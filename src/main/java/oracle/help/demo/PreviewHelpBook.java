/*
 * Runs a two-step previewer for a help book on disk. The first window takes a directory, a base
 * name and a look and feel. Pressing OK, or Enter in either text field, hides that window and
 * opens a second one, where topic ids are entered and shown through a Help object holding one
 * HelpBook built from those two values. The second window's fields stay null until that step, and
 * Cancel, Quit or a failure to build the book ends the process.
 */
package oracle.help.demo;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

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
import oracle.help.library.helpbook.HelpBook;

public class PreviewHelpBook implements ActionListener
{
    /**
     * path fills the directory field at the start and may be empty.
     */
    public PreviewHelpBook(String path)
    {
        _dirFrame = new JFrame("Oracle Help for Java HelpBook Previewer");

        _dirFrame.getContentPane().setLayout(new BorderLayout());

        JPanel layoutPanel = new JPanel();
        layoutPanel.setLayout(new BorderLayout());
        layoutPanel.setBorder(new EmptyBorder(8, 8, 8, 8));
        _dirFrame.getContentPane().add(layoutPanel, BorderLayout.CENTER);

        _dirPanel = new JPanel();
        _dirPanel.setLayout(new GridBagLayout());
        _dirPanel.setBorder(new EmptyBorder(3, 3, 3, 3));

        GridBagConstraints c = new GridBagConstraints();

        // These constraints are shared by all cells below; insets, weightx, gridwidth and anchor
        // are changed step by step, and each change lasts until the next one.
        c.insets.top = 5;
        c.insets.left = 0;
        c.insets.right = 0;
        c.insets.bottom = 0;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.WEST;
        c.weighty = 1.0;
        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        _dirPanel.add(new JLabel("Please select the directory containing the "
                + "documentation set:"), c);

        // directory field
        c.weightx = 1.0;
        // RELATIVE leaves the last cell of the row for the Browse button, and weightx 1 lets the
        // field take the extra width.
        c.gridwidth = GridBagConstraints.RELATIVE;
        _dirField = new JTextField(path);
        _dirField.addActionListener(this);
        _dirPanel.add(_dirField, c);

        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.EAST;
        _dirButton = new JButton("Browse...");
        _dirButton.addActionListener(this);
        _dirPanel.add(_dirButton, c);

        // entry for base name
        c.insets.top = 15;
        c.anchor = GridBagConstraints.WEST;
        _dirPanel.add(new JLabel("Please enter the basename of the "
                + "documentation set:"), c);

        c.insets.top = 5;
        c.weightx = 1.0;
        _baseField = new JTextField();
        _baseField.addActionListener(this);
        _dirPanel.add(_baseField, c);

        // Look and Feel
        c.insets.top = 15;
        c.weightx = 0.0;
        _dirPanel.add(new JLabel("Please select the Look and Feel"), c);

        c.insets.top = 5;
        c.insets.bottom = 15;
        c.weightx = 1.0;
        // The frame itself is the root, so a switch restyles this whole window; as a JFrame it
        // also gets the dark content-pane background.
        _lookSwitcher = new LAFSwitcher(_dirFrame);
        _dirPanel.add(_lookSwitcher, c);

        layoutPanel.add(new GrayPane(_dirPanel), BorderLayout.NORTH);

        // button bar
        DialogButtonBar buttonBar = new DialogButtonBar();
        buttonBar.setBorder(new EmptyBorder(5, 5, 5, 5));

        _okButton = new JButton("OK");
        _okButton.addActionListener(this);
        buttonBar.add(_okButton);

        _cancelButton = new JButton("Cancel");
        _cancelButton.addActionListener(this);
        buttonBar.add(_cancelButton);

        layoutPanel.add(buttonBar, BorderLayout.SOUTH);

        // start out with Oracle look and feel
        _lookSwitcher.switchTo(LAFSwitcher.ORACLE_DARK);

        // Packing after the switch sizes the window with the component sizes of the look and feel
        // that was just installed.
        _dirFrame.pack();

        // everything's set up... center ourselves on the screen before
        // making ourselves visible.
        WindowUtils.centerWindow(_dirFrame);
        _dirFrame.setVisible(true);
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        // Enter in either text field counts the same as pressing OK.
        if (source == _okButton || source == _dirField || source == _baseField)
        {
            _dirFrame.setVisible(false);
            _startHelp();
        } else if (source == _dirButton)
        {
            _runDirectoryDialog();
        } else if (source == _showButton || source == _topicField)
        {
            // _showButton and _topicField are null until _startHelp runs, so before then this
            // branch never matches.
            try
            {
                // Any exception from showTopic is shown in a dialog, and the topic window stays
                // open for another try.
                _help.showTopic(_book, _topicField.getText());
            } catch (Exception tnfe)
            {
                _error(tnfe.getMessage());
            }
        } else if (source == _cancelButton || source == _quitButton)
        {
            System.exit(0);
        }
    }

    private void _startHelp()
    {
        // The topic window is built before the book, but it is shown only after the book has
        // loaded.
        _topicFrame = new JFrame("Oracle Help for Java HelpBook Previewer");
        _topicPanel = new JPanel();
        _topicFrame.getContentPane().setLayout(new BorderLayout());
        _topicFrame.getContentPane().add(_topicPanel);
        _topicPanel.setLayout(new GridBagLayout());
        _topicPanel.setBorder(new EmptyBorder(5, 5, 3, 5));
        GridBagConstraints c = new GridBagConstraints();
        c.insets.top = 5;
        c.insets.left = 0;
        c.insets.right = 0;
        c.insets.bottom = 0;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.WEST;
        c.weighty = 1.0;
        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        _topicPanel.add(new JLabel("Enter topic id to show:"), c);
        c.weightx = 1.0;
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
        _topicPanel.add(buttonBar, c);

        _help = new Help(true, true);

        // Handle the process to append the "file:" protocol on the front with
        // the appropriate separator
        String path = _dirField.getText();

        // A relative path is first made absolute against the working directory. For example,
        // "/docs/help" becomes "file:/docs/help" and "C:\docs\help" becomes
        // "file:/C:\docs\help" before the separators are normalized. An empty path is passed on
        // unchanged.
        if (path.length() > 0)
        {
            path = new File(path).getAbsolutePath();
            // Both branches leave exactly one slash after file:, whether the absolute path began
            // with a slash or with a drive letter.
            if (path.charAt(0) == '/')
            {
                path = "file:" + path;
            } else
            {
                path = "file:/" + path;
            }
            // Use the Canonicalizer for normalizing the file separators
            // before constructing the HelpBook.
            path = Canonicalizer.fixSeparators(path);
        }

        try
        {
            // The directory URL and the base name together locate the book; the base name is
            // passed on exactly as typed, even when empty.
            _book =
                    new HelpBook(path, _baseField.getText(),
                            "Test Documentation");
            _help.addBook(_book);
        } catch (Exception helpE)
        {
            // The error dialog is modal, so the message is read before the process exits with
            // status 1.
            _error(helpE.getMessage() + "\nView Stack Trace.");
            helpE.printStackTrace();
            System.exit(1);
        }

        _topicFrame.pack();
        _topicFrame.setVisible(true);

        // The navigator opens only after the book has been added, so it has content to show.
        _help.showNavigatorWindow();
    }

    private void _runDirectoryDialog()
    {
        JFileChooser chooser = null;
        // With an empty field the chooser opens in its default directory; otherwise it starts at
        // the typed path.
        if (_dirField.getText().equals(""))
        {
            chooser = new JFileChooser();
        } else
        {
            File file = new File(_dirField.getText());
            chooser = new JFileChooser(file);
        }

        chooser.setDialogTitle("Please select the directory with the "
                + "files.");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        int state = chooser.showOpenDialog(_dirFrame);

        // Cancelling or closing the chooser leaves the field as it was.
        if (state == JFileChooser.APPROVE_OPTION)
        {
            File file = chooser.getSelectedFile();

            if (file != null)
            {
                _dirField.setText(file.getAbsolutePath());
            }
        }
    }

    private void _error(String message)
    {
        // With a null parent, the message dialog is not tied to either frame.
        JOptionPane.showMessageDialog(null, message, "PreviewHelpBook Error",
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Only the first argument is used, as the starting directory; with no arguments the field
     * starts empty.
     */
    public static void main(String[] args)
    {
        String path = "";
        if (args.length >= 1)
        {
            path = args[0];
        }
        new PreviewHelpBook(path);
    }

    private JFrame _dirFrame;
    private JPanel _dirPanel;
    private JTextField _dirField;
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
    /**
     * _help and _book are set together in _startHelp and used by the topic lookup.
     */
    private Help _help;
    private Book _book;
}
