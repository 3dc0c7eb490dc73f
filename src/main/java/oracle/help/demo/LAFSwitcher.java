/*
 * Shows three radio buttons, each carrying a look-and-feel class name as its action command.
 * Clicking one, or calling switchTo, loads that class, installs it in UIManager and refreshes the
 * component tree under the root given to the constructor. Both paths meet in actionPerformed,
 * because switchTo works through doClick. The Oracle choice also clears the panel color defaults
 * before the refresh and paints the root with the dark color afterwards.
 */
package oracle.help.demo;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.button.ButtonBar;

/**
 * A button bar that allows switching between three main look and feels: Oracle,
 * Windows and Metal.
 */
public class LAFSwitcher extends ButtonBar implements ActionListener
{
    /**
     * Lays the buttons out horizontally; root is the component whose tree is refreshed on each
     * switch.
     */
    public LAFSwitcher(Component root)
    {
        this(root, SwingConstants.HORIZONTAL);
    }

    public LAFSwitcher(Component root, int orientation)
    {
        super();

        _root = root;
        setOrientation(orientation);

        ButtonGroup group = new ButtonGroup();

        // Oracle starts selected, but no look and feel is installed until a button fires or
        // switchTo is called.
        _oracle = new JRadioButton("Oracle", true);
        _oracle.setActionCommand(ORACLE_DARK);
        _oracle.setMnemonic('O');
        _oracle.addActionListener(this);
        group.add(_oracle);
        add(_oracle);

        _metal = new JRadioButton("Metal", false);
        _metal.setActionCommand(METAL);
        _metal.setMnemonic('M');
        _metal.addActionListener(this);
        group.add(_metal);
        add(_metal);

        _windows = new JRadioButton("Windows", false);
        _windows.setActionCommand(WINDOWS);
        _windows.setMnemonic('W');
        _windows.addActionListener(this);
        group.add(_windows);
        add(_windows);
    }

    /**
     * Accepts only one of the three class-name constants; any other value, null included, throws
     * IllegalArgumentException. doClick fires actionPerformed even when the button is already
     * selected, so the look and feel is installed again each time.
     */
    public void switchTo(String lafChoice)
    {
        if (ORACLE_DARK.equals(lafChoice)) {
            _oracle.doClick();
        } else if (WINDOWS.equals(lafChoice)) {
            _windows.doClick();
        } else if (METAL.equals(lafChoice)) {
            _metal.doClick();
        } else {
            throw new IllegalArgumentException("Unsupported LAF choice");
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        String action = e.getActionCommand();

        // If the class cannot be loaded or installed, the component tree is left as it was.
        if (_switchTo(action)) {
            boolean isOracle = ORACLE_DARK.equals(action);

            if (isOracle) {
                // Clear the panel colors before the component tree is updated
                UIManager.getLookAndFeelDefaults().put("Panel.background",
                        null);
                UIManager.getLookAndFeelDefaults().put("Panel.foreground",
                        null);
            }

            // The refresh has to follow setLookAndFeel so that every component picks up the new UI
            // delegates.
            SwingUtilities.updateComponentTreeUI(_root);

            if (isOracle) {
                Color background;
                // Give the root and its content pane the Oracle dark background
                background = UIManager.getColor("darkLook");
                _root.setBackground(background);
                if (_root instanceof RootPaneContainer) {
                    ((RootPaneContainer)_root).getContentPane()
                            .setBackground(background);
                }
            }
        }
    }

    /**
     * Loads the class by its fully qualified name, which needs a public no-argument constructor.
     * Any failure, such as a missing class or an unsupported look and feel, is printed to standard
     * error and reported as false instead of being thrown.
     */
    private static boolean _switchTo(String name)
    {
        try {
            LookAndFeel laf = (LookAndFeel)Class.forName(name).newInstance();
            UIManager.setLookAndFeel(laf);
            return true;
        }
        catch (Exception e) {
            System.err.println("couldn't set L&F to " + name);
            e.printStackTrace();
            return false;
        }
    }

    private Component _root;
    private boolean _dark;
    private JRadioButton _oracle;
    private JRadioButton _windows;
    private JRadioButton _metal;

    public static final String ORACLE_DARK =
            "oracle.bali.ewt.olaf.OracleLookAndFeel";
    public static final String WINDOWS =
            "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
    public static final String METAL = "javax.swing.plaf.metal.MetalLookAndFeel";
}
