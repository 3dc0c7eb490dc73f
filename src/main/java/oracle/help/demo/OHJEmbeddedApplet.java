package oracle.help.demo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.help.htmlBrowser.NativeBrowser;
import oracle.help.library.Book;
import oracle.help.library.Library;
import oracle.help.library.helpset.HelpSet;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;
import oracle.help.navigator.NavigatorListener;
import oracle.help.navigator.NavigatorTabPanel;
import oracle.help.topicDisplay.BrowserTopicDisplay;

/**
 * Example of HTML Help navigators embedded in a JApplet.
 */
public class OHJEmbeddedApplet
    extends JApplet
    implements NavigatorListener
{
    public OHJEmbeddedApplet()
    {
        super();
    }

    /**
     * The look and feel is installed before any navigator is built. A missing HELPSET or
     * TARGETFRAME makes init throw before anything is added to the content pane.
     */
    public void init()
    {
        super.init();

        // Use Oracle L&F.
        _useOracleLookAndFeel();

        // Retrieve the parameters, which tell us what help file to
        // open and where to open it.
        _helpSetName = getParameter(PARAM_HELPSET);
        _targetFrame = getParameter(PARAM_TARGETFRAME);

        // If the HELPSET or TARGETFRAME is null, then throw an exception
        if (_helpSetName == null || _targetFrame == null) {
            throw new IllegalArgumentException(
                "Applet Error:  Missing Required Parameters");
        } else {
            getAppletContext().showStatus("Loading Oracle Help for Java....");
            // Create all of the Help objects
            _createHelpNavigators();
        }
    }

    public void start()
    {
        super.start();
    }

    // Creates the navigators and places them in the applet's content pane
    private void _createHelpNavigators()
    {
        // The library exists even if the HelpSet fails to load. The navigators are then built over
        // it without that book.
        _library = new Library();

        // Create the HelpSet based on URL and add it to the Library.
        try {
            // Create a URL for the HelpSet from the HELPSET parameter.
            URL helpSetURL = new URL(getDocumentBase(), _helpSetName);
            Book aBook = new HelpSet(helpSetURL);

            if (aBook != null) {
                _library.addBook(aBook);
            }
        }
        catch (Exception e) {
            System.err.println("Applet Error: " + e.getMessage());
        }

        // Create the navigators and the topic display.
        try {
            // Create the Contents Navigator
            _tocNav = Navigator.createNavigator(
                "oracle.help.navigator.tocNavigator.TOCNavigator", _library,
                "Contents", null, false);

            // Create the Keywords Navigator
            _keyNav = Navigator.createNavigator(
                "oracle.help.navigator.keywordNavigator.KeywordNavigator",
                _library, "Index", null, false);

            // Create the Search Navigator
            _searchNav = Navigator.createNavigator(
                "oracle.help.navigator.searchNavigator.SearchNavigator",
                _library, "Search", null, false);

            // Topics are shown in the browser frame named by TARGETFRAME
            NativeBrowser nBrowser =
                new NativeBrowser(getAppletContext(), _targetFrame);

            _topicDisplay = new BrowserTopicDisplay(nBrowser, _library);

        }
        catch (Exception e) {
            System.out.println("Applet Error:  " + e.getMessage());
        }

        // Create the Navigator Panel
        _navPanel = new NavigatorTabPanel();

        // Load the Navigator Panel with the Navigators.
        _navPanel.addNavigator(_tocNav);
        _navPanel.addNavigator(_keyNav);
        _navPanel.addNavigator(_searchNav);

        // Add an active Navigator listener of this Navigator Panel
        _navPanel.addActiveNavigatorListener(this);

        // Adding at BorderLayout.CENTER below makes the tab panel fill the whole applet.
        getContentPane().setLayout(new BorderLayout());
        // This is null when the current look and feel defines no "darkLook" key, and the default
        // background is then kept.
        Color background = UIManager.getColor("darkLook");
        if (background != null) {
            getContentPane().setBackground(background);
        }
        getContentPane().add(_navPanel, BorderLayout.CENTER);
    }

    /**
     * Reports the applet as active at all times, including before start and after stop, instead of
     * asking the applet stub.
     */
    public boolean isActive()
    {
        return true;
    }

    // Hide the navigators when the applet stops.
    public void stop()
    {
        _navPanel.setVisible(false);
    }

    public void destroy()
    {
        // The listener is removed first so no activation reaches the topic display after it is
        // disposed.
        _navPanel.removeActiveNavigatorListener(this);
        _navPanel.removeAll();
        _topicDisplay.dispose();

        _navPanel = null;
        _topicDisplay = null;
    }

    /**
     * Selection alone shows nothing; a topic is displayed only on activation.
     */
    public void topicSelected(NavigatorEvent e)
    {
        // Nothing to do.
    }

    /**
     * Display errors are printed and not passed back to the navigator.
     */
    public void topicActivated(NavigatorEvent e)
    {
        try {
            _topicDisplay.displayTopic(e.getTopic());
        }
        catch (Exception error) {
            System.out.println("Applet Demo Error: " + error.getMessage());
        }
    }

    /**
     * On UnsupportedLookAndFeelException the previous look and feel stays in effect.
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

    private Navigator _tocNav = null;
    private Navigator _keyNav = null;
    private Navigator _searchNav = null;

    private NavigatorTabPanel _navPanel = null;
    private Library _library = null;
    private BrowserTopicDisplay _topicDisplay = null;
    private String _helpSetName = null; // Param "HELPSET"
    private String _targetFrame = null; // Param "TARGETFRAME"

    public static final String PARAM_HELPSET = "HELPSET";
    public static final String PARAM_TARGETFRAME = "TARGETFRAME";
}
