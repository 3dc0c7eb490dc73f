package oracle.help.demo;

import java.net.URL;

import javax.swing.JApplet;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.help.Help;
import oracle.help.library.Book;
import oracle.help.library.helpset.HelpSet;

public class OHJAppletDemo
    extends JApplet
{
    public OHJAppletDemo()
    {
        super();
    }

    /**
     * The look and feel is installed before the Help object is built, so its windows use it.
     * Without both parameters init throws and no Help object is created.
     */
    public void init()
    {
        super.init();

        // Use Oracle L&F.
        _useOracleLookAndFeel();

        // Retrieve the parameters which tell us what help file to open, and
        // where to open it.
        _helpSetName = getParameter(PARAM_HELPSET);
        _targetFrame = getParameter(PARAM_TARGETFRAME);

        if (_helpSetName == null || _targetFrame == null) {
            throw new IllegalArgumentException(
                "Applet Error:  Missing Required Parameters");
        } else {
            getAppletContext().showStatus("Loading Oracle Help for Java....");

            // Finally, create the help object
            _createHelpObject();
        }
    }

    public void start()
    {
        super.start();

        // Since the help system is a navigator window, simply show the help.
        if (_helpObject != null)
            _helpObject.showNavigatorWindow();
    }

    /**
     * On UnsupportedLookAndFeelException the previously installed look and feel stays in effect.
     */
    private static void _useOracleLookAndFeel()
    {
        try {
            UIManager.setLookAndFeel(new OracleLookAndFeel());
        }
        catch (UnsupportedLookAndFeelException ulafe) {
            // Oh, no.  Good thing we can still use Swing.
        }
    }

    private void _createHelpObject()
    {
        // A relative HELPSET such as "help/demo.hs" is resolved against the page's document base.
        // Any failure is printed to stdout and swallowed.
        try {
            // Create a URL for the HelpSet from the HELPSET parameter.
            URL helpSetURL = new URL(getDocumentBase(), _helpSetName);

            // Create the HelpSet based on the URL.
            Book aBook = new HelpSet(helpSetURL);

            // Create the Help object that shows topics in the target frame.
            _helpObject = new Help(getAppletContext(), _targetFrame,
                false, true);

            // Reached only when both the HelpSet and the Help object were built.
            _helpObject.addBook(aBook);
        }
        catch (Exception e) {
            System.out.println("Applet Error:  " + e.getMessage());
        }
    }

    // Hide the help when the applet stops.
    public void stop()
    {
        if (_helpObject != null)
            _helpObject.setVisible(false);
    }

    public void destroy()
    {
        // Dropping the reference after dispose lets the Help object be collected.
        if (_helpObject != null)
            _helpObject.dispose();
        _helpObject = null;
    }

    private Help _helpObject = null;

    private String _helpSetName = null; // Param "HELPSET"
    private String _targetFrame = null; // Param "TARGETFRAME"

    public static final String PARAM_HELPSET = "HELPSET";
    public static final String PARAM_TARGETFRAME = "TARGETFRAME";
}
