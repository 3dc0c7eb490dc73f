/*
 * Builds a modal parameter-entry form for a CSHDemo owner. Every label and its matching input are
 * registered with the owner's CSHManager under one shared help id, so either of them leads to the
 * same help topic. The form keeps no entered values: OK, Cancel and the close box only hide the
 * dialog, and the Help button asks the same manager for the help registered on that button.
 */
package oracle.help.demo;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import oracle.help.CSHManager;
import oracle.help.Help;

class ParamDialog extends JDialog
                     implements ActionListener
{
    public ParamDialog(CSHDemo parent)
    {
        // Passing true makes the dialog modal, so it blocks input to the parent while it is shown.
        super(parent, "New Parameter", true);

        _parent = parent;

        // CSHDemo has the CSHManager object used to register components
        // for context sensitive help
        CSHManager helpManager = _parent.getCSHManager();
        Help.registerClientWindow(this); // For Current Frame OHJCSH support

        getContentPane().setLayout(new BorderLayout());

        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        getContentPane().add(mainPanel, BorderLayout.NORTH);

        // Layout the dialog.

        JPanel centerPanel = new JPanel();
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        centerPanel.setLayout(layout);
        // One constraints object is reused for every cell, so each gridwidth or gridheight set
        // below stays in force until it is changed again.
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);

        JLabel label;
        JTextField field;
        JComboBox choice;
        JCheckBox checkbox;
        JPanel filler;

        // Add our widgets to be CSH Ready!
        label = new JLabel("For Item:", SwingConstants.RIGHT);
        centerPanel.add(label, c);
        helpManager.addComponent(label, FORITEM, true, true);

        // REMAINDER ends the row, so each label sits in the first column and its input fills the
        // rest of that row.
        c.gridwidth = GridBagConstraints.REMAINDER;

        choice = new JComboBox();
        choice.setEditable(false);
        choice.addItem("Sales.Fact.Cost");
        choice.addItem("Sales.Fact.Customer.Count");
        choice.addItem("Sales.Fact.Profit");

        centerPanel.add(choice, c);
        helpManager.addComponent(choice, FORITEM, true, true);

        c.gridwidth = 1;
        label = new JLabel("Name:", SwingConstants.RIGHT);
        centerPanel.add(label, c);
        helpManager.addComponent(label, NAME, true, true);

        c.gridwidth = GridBagConstraints.REMAINDER;

        field = new JTextField();
        layout.setConstraints(field, c);
        centerPanel.add(field, c);
        helpManager.addComponent(field, NAME, true, true);

        c.gridwidth = 1;

        // The empty panel takes the label column, so the checkbox after it lines up with the
        // inputs above.
        filler = new JPanel();
        centerPanel.add(filler, c);

        // The checkbox spans two columns and the operator list fills what is left, so both share
        // the filler's row.
        c.gridwidth = 2;

        checkbox = new JCheckBox("Create condition with operator:");
        centerPanel.add(checkbox, c);
        helpManager.addComponent(checkbox, CREATECHECK, true, true);

        c.gridwidth = GridBagConstraints.REMAINDER;

        choice = new JComboBox();
        choice.setEditable(false);
        choice.addItem("=");
        choice.addItem("<>");
        choice.addItem(">");
        choice.addItem("<");
        choice.addItem("LIKE");
        choice.addItem("NOT LIKE");

        centerPanel.add(choice, c);
        helpManager.addComponent(choice, CHECKCHOICE, true, true);

        c.gridwidth = 1;
        label = new JLabel("Prompt:", SwingConstants.RIGHT);
        centerPanel.add(label, c);
        helpManager.addComponent(label, PROMPT, true, true);

        c.gridwidth = GridBagConstraints.REMAINDER;

        field = new JTextField();
        centerPanel.add(field, c);
        helpManager.addComponent(field, PROMPT, true, true);

        c.gridwidth = 1;
        label = new JLabel("Description:", SwingConstants.RIGHT);
        centerPanel.add(label, c);
        helpManager.addComponent(label, DESCRIPTION, true, true);

        c.gridwidth = GridBagConstraints.REMAINDER;

        field = new JTextField();
        centerPanel.add(field, c);
        helpManager.addComponent(field, DESCRIPTION, true, true);

        c.gridwidth = 1;

        filler = new JPanel();
        centerPanel.add(filler, c);

        c.gridwidth = GridBagConstraints.REMAINDER;

        checkbox = new JCheckBox("Let user enter multiple values");
        centerPanel.add(checkbox, c);
        helpManager.addComponent(checkbox, MULTIPLECHECK, true, true);

        // gridheight REMAINDER makes this label and the field after it the last row of the grid.
        c.gridheight = GridBagConstraints.REMAINDER;
        c.gridwidth = 1;
        label = new JLabel("Default Value:", SwingConstants.RIGHT);
        centerPanel.add(label, c);
        helpManager.addComponent(label, DEFAULT, true, true);

        c.gridwidth = GridBagConstraints.REMAINDER;

        field = new JTextField();
        centerPanel.add(field, c);
        helpManager.addComponent(field, DEFAULT, true, true);

        // Create the south panel

        JPanel southPanel = new JPanel();
        southPanel.setBorder(new EmptyBorder(10, 0, 0, 0));
        // The single row has four equal cells, and the empty filler takes the first one, which
        // keeps the three buttons on the right.
        southPanel.setLayout(new GridLayout(1, 4, 5, 5));

        filler = new JPanel();
        southPanel.add(filler);

        _okButton = new JButton("OK");
        southPanel.add(_okButton);
        _okButton.addActionListener(this);

        _cancelButton = new JButton("Cancel");
        southPanel.add(_cancelButton);
        _cancelButton.addActionListener(this);

        // Add our widgets to be CSH Ready!
        _helpButton = new JButton("Help");
        southPanel.add(_helpButton);
        _helpButton.addActionListener(this);
        // Registered through the two-argument form under DIALOG; this is the id that
        // actionPerformed looks up when Help is pressed.
        helpManager.addComponent(_helpButton, DIALOG);

        mainPanel.add(centerPanel, BorderLayout.CENTER);
        mainPanel.add(southPanel, BorderLayout.SOUTH);

        // Hide the dialog when it is closed
        addWindowListener(new WindowAdapter() {
            // Hiding instead of disposing keeps the dialog built, so it can be shown again.
            public void windowClosing(WindowEvent e)
            {
                ParamDialog.this.setVisible(false);
            }
        });

        // pack sizes the dialog to its contents before resizing is locked, so the fixed size fits
        // the laid-out grid.
        pack();
        setResizable(false);
    }

    /**
     * OK and Cancel behave the same and read none of the fields.
     */
    public void actionPerformed(ActionEvent e)
    {
        if ((e.getSource() == _okButton) || (e.getSource() == _cancelButton))
        {
            setVisible(false);
        }
        else if (e.getSource() == _helpButton)
        {
            // Show help for the help button in this dialog.
            _parent.getCSHManager().showHelpForComponent(_helpButton);
        }
    }

    /**
     * These help ids are shared by each label and its input; only the help button uses DIALOG.
     */
    public static final String FORITEM = "foritem";
    public static final String NAME = "name";
    public static final String CREATECHECK = "createcheck";
    public static final String CHECKCHOICE = "checkchoice";
    public static final String PROMPT = "prompt";
    public static final String DESCRIPTION = "description";
    public static final String MULTIPLECHECK = "multiplecheck";
    public static final String DEFAULT = "default";
    public static final String DIALOG = "dialog";

    /**
     * The owner whose CSHManager supplies both the registrations and the help lookup.
     */
    private CSHDemo _parent;
    private JButton _okButton;
    private JButton _cancelButton;
    private JButton _helpButton;
}
