package oracle.help.demo;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.bali.ewt.imageCanvas.ImageCanvas;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.util.WindowUtils;
import oracle.help.CSHManager;
import oracle.help.Help;
import oracle.help.common.util.Canonicalizer;
import oracle.help.java.util.ImageLoader;
import oracle.help.library.Book;
import oracle.help.library.helpset.HelpSet;
import oracle.help.navigator.Navigator;

/**
  * Demo application that uses the CSH Manager to set up context-sensitive 
  * help.  The parameter dialog can be opened from the "New..." item of the 
  * Parameters menu or with the option button on the toolbar.
  */

public class CSHDemo extends JFrame implements ActionListener 
{
  
  // Initializes the classes needed for help, and creates the GUI of the dummy
  // application.
  
  public static void main(String[] args)
  {
    // The look and feel is set before any Swing component exists so the frame and dialogs use it;
    // if it is unsupported, the default look and feel stays.
    _useOracleLookAndFeel();

    // Exactly one or two arguments are accepted; anything else prints the usage and exits with
    // status 1.
    if ((args.length < 1) || (args.length > 2))
    {
      System.err.println(
        "Usage: CSHDemo <full path to helpset file> <optional path to help on help start page>");
      System.exit(1);
    }

    Book aBook = null;
    // turn the filename into a URL
    String filename = args[0];
    // A leading '/' gets "file:" so "/h/a.hs" becomes "file:/h/a.hs"; any other path gets "file:/"
    // so "C:\h\a.hs" becomes "file:/C:\h\a.hs".
    if (filename.charAt(0) == '/')
      filename = "file:" + filename;
    else
      filename = "file:/" + filename;
    // Separators are fixed after the scheme is prefixed, so the whole URL string is passed.
    filename = Canonicalizer.fixSeparators(filename);


    // set up optional URL pointing to help on help file  
    URL helpOnHelpURL = null;
    if (args.length == 2) {
      String helpPage = args[1];
      if (helpPage.charAt(0) == '/')
        helpPage = "file:" + helpPage;
      else
        helpPage = "file:/" + helpPage;
      helpPage = Canonicalizer.fixSeparators(helpPage);
      // A help-on-help path that does not form a URL is dropped silently and the demo runs without
      // help on help.
      try {
        helpOnHelpURL = new URL(helpPage);
      }
      catch (Exception e) {
        helpOnHelpURL = null;
      }
    }
     
    // create the HelpSet object
    try {
      // Any failure to load the helpset ends the program with status 1 before a window is created.
      aBook = new HelpSet(new URL(filename));
    } catch (Exception e) {
      System.err.println("CSHDemo Error:  " + e.getMessage());
      System.exit(1);
    }

    CSHDemo demo = new CSHDemo(aBook, helpOnHelpURL);
    demo.setVisible(true);
  }
  
  
  /**
    * Creates the GUI portion of the Demo application.
    * @param aBook A Book object described by a HelpSet file URL
    * @param helpOnHelpURL An optional help on help URL
    */

  public CSHDemo(Book aBook, URL helpOnHelpURL)
  {
    super("CSH Demo Application");

    // initialize the help system
    try {
      // create the help object
      _help = new Help(false, false);

      // register this frame as the client window for help
      Help.registerClientWindow(this);

      // create the CSH manager and add the book to it
      _contextManager = new CSHManager(_help);
      // The book must be added before the frame is shown, because every help action goes through
      // this manager.
      _contextManager.addBook(aBook, true);

      // this sets help on help file
      if (helpOnHelpURL != null) {
        // Help on help is set only when the second argument formed a URL.
        _help.setHelpOnHelp (helpOnHelpURL);
      }
    } catch (Exception e) {
      // Setup failure exits here, so _help and _contextManager are never null once the constructor
      // returns.
      System.err.println("CSHDemo:: Failed While Creating Help object");
      e.printStackTrace();
      System.exit(1);
    }

    // create and add the toolbar items
    getContentPane().setLayout(new BorderLayout());
    _toolbar = new JToolBar();

    _loginImage  = ImageLoader.loadImage(getClass(), "images/login.gif");
    _loginSelImage  = ImageLoader.loadImage(getClass(), "images/sel_login.gif");
    _openImage  = ImageLoader.loadImage(getClass(), "images/open.gif");
    _openSelImage  = ImageLoader.loadImage(getClass(), "images/sel_open.gif");
    _refreshImage  = ImageLoader.loadImage(getClass(), "images/refresh.gif");
    _refreshSelImage  = ImageLoader.loadImage(getClass(), "images/sel_refresh.gif");
    _optionImage  = ImageLoader.loadImage(getClass(), "images/options.gif");
    _optionSelImage  = ImageLoader.loadImage(getClass(), "images/sel_options.gif");
    _aboutImage  = ImageLoader.loadImage(getClass(), "images/about.gif");
    _aboutSelImage  = ImageLoader.loadImage(getClass(), "images/sel_about.gif");
    _helpImage  = ImageLoader.loadImage(getClass(), "images/help.gif");
    _helpSelImage  = ImageLoader.loadImage(getClass(), "images/sel_help.gif");

    _loginButton = new JButton(new ImageIcon(_loginImage));
    _loginButton.addActionListener(this);
    _openButton = new JButton(new ImageIcon(_openImage));
    _openButton.addActionListener(this);
    _refreshButton = new JButton(new ImageIcon(_refreshImage));
    _refreshButton.addActionListener(this);
    _optionButton = new JButton(new ImageIcon(_optionImage));
    _optionButton.addActionListener(this);
    _helpButton = new JButton(new ImageIcon(_helpImage));
    _helpButton.addActionListener(this);
    _aboutButton = new JButton(new ImageIcon(_aboutImage));
    _aboutButton.addActionListener(this);

    // add the buttons to the toolbar
    _toolbar.add(_loginButton);
    _toolbar.add(_openButton);
    _toolbar.add(_refreshButton);
    _toolbar.add(_optionButton);
    _toolbar.add(_helpButton);
    _toolbar.add(_aboutButton);

    // only the option and help buttons are enabled
    _loginButton.setEnabled(false);
    _openButton.setEnabled(false);
    _refreshButton.setEnabled(false);
    _optionButton.setEnabled(true);
    _helpButton.setEnabled(true);
    _aboutButton.setEnabled(false);

    // add the toolbar to the content pane
    getContentPane().add(_toolbar, BorderLayout.NORTH);

    Image canvasImage = ImageLoader.loadImage(getClass(), "images/canvas2.gif");
    ImageCanvas canvas = new ImageCanvas(canvasImage);
    getContentPane().add(new JScrollPane(canvas), BorderLayout.CENTER);
    
    // create the menu
    JMenuBar menubar = new JMenuBar();

    // create the file menu
    JMenu filemenu = new JMenu("File");

    // tempItem is reused for each placeholder item; disabled items get no listener because they
    // never fire.
    JMenuItem tempItem = new JMenuItem("New");
    tempItem.setEnabled(false);
    filemenu.add(tempItem);

    tempItem = new JMenuItem("Open");
    tempItem.setEnabled(false);
    filemenu.add(tempItem);

    tempItem = new JMenuItem("Close");
    tempItem.setEnabled(false);
    filemenu.add(tempItem);

    filemenu.addSeparator();
    tempItem = new JMenuItem("Save");
    tempItem.setEnabled(false);
    filemenu.add(tempItem);

    filemenu.addSeparator();

    _exitMenuItem = new JMenuItem("Exit");
    filemenu.add(_exitMenuItem);
    _exitMenuItem.addActionListener(this);
    menubar.add(filemenu);


    // create the edit menu
    JMenu editmenu = new JMenu("Edit");

    JMenuItem undoItem = new JMenuItem ("Undo");
    undoItem.setEnabled(false);
    editmenu.add(undoItem);

    editmenu.addSeparator();

    JMenuItem cutItem = new JMenuItem ("Cut");
    cutItem.setEnabled(false);
    editmenu.add(cutItem);

    JMenuItem copyItem = new JMenuItem ("Copy");
    copyItem.setEnabled(false);
    editmenu.add(copyItem);

    JMenuItem pasteItem = new JMenuItem ("Paste");
    pasteItem.setEnabled(false);
    editmenu.add(pasteItem);
    menubar.add(editmenu);

    // create the parameter menu
    JMenu paramMenu = new JMenu("Parameters");
    // This is the only enabled Parameters item; it opens the same dialog as the option button.
    _newParamMenuItem = new JMenuItem("New...");
    _newParamMenuItem.addActionListener(this);
    paramMenu.add(_newParamMenuItem);
    JMenuItem editParamItem = new JMenuItem("Edit...");
    editParamItem.setEnabled(false);
    paramMenu.add(editParamItem);
    JMenuItem deleteParamItem = new JMenuItem("Delete");
    deleteParamItem.setEnabled(false);
    paramMenu.add(deleteParamItem);
    menubar.add(paramMenu);


    // create the sheet menu
    JMenu sheetMenu = new JMenu("Sheet");
    tempItem = new JMenuItem("New Sheet...");
    tempItem.setEnabled(false);
    sheetMenu.add(tempItem);
    tempItem = new JMenuItem("Edit Sheet...");
    tempItem.setEnabled(false);
    sheetMenu.add(tempItem);
    tempItem = new JMenuItem("Duplicate as Table...");
    tempItem.setEnabled(false);
    sheetMenu.add(tempItem);
    tempItem = new JMenuItem("Duplicate as Crosstab...");
    tempItem.setEnabled(false);
    sheetMenu.add(tempItem);
    sheetMenu.addSeparator();
    tempItem = new JMenuItem("Rename Sheet...");
    tempItem.setEnabled(false);
    sheetMenu.add(tempItem);
    tempItem = new JMenuItem("Delete Sheet...");
    tempItem.setEnabled(false);
    sheetMenu.add(tempItem);
    tempItem = new JMenuItem("Edit Title...");
    tempItem.setEnabled(false);
    sheetMenu.add(tempItem);
    menubar.add(sheetMenu);

    // create the format menu
    JMenu formatMenu = new JMenu("Format");
    tempItem = new JMenuItem("Data...");
    tempItem.setEnabled(false);
    formatMenu.add(tempItem);
    tempItem = new JMenuItem("Headings...");
    tempItem.setEnabled(false);
    formatMenu.add(tempItem);
    tempItem = new JMenuItem("Exceptions...");
    tempItem.setEnabled(false);
    formatMenu.add(tempItem);
    menubar.add(formatMenu);

    // create the help menu.  The Help Contents, Topic Index, and Full
    // Text Search functionality is implemented. 
    JMenu helpmenu = new JMenu("Help");
    _contentsMenuItem = new JMenuItem ("Help Contents");
    _contentsMenuItem.addActionListener(this);
    helpmenu.add(_contentsMenuItem);
    _indexMenuItem = new JMenuItem ("Topic Index");
    _indexMenuItem.addActionListener(this);
    helpmenu.add(_indexMenuItem);
    _searchMenuItem = new JMenuItem ("Full Text Search");
    _searchMenuItem.addActionListener(this);
    helpmenu.add(_searchMenuItem);
    menubar.add(helpmenu);

    // add menu bar
    setJMenuBar(menubar);
      
    // Closing the window exits with status 0, the same as the Exit menu item.
    addWindowListener(new WindowAdapter() {
       public void windowClosing(WindowEvent e) {setVisible(false); System.exit(0);}
    });

    // The fixed 500x400 size replaces the packed size, and disabling resizing keeps it; centering
    // comes last so it uses the final size.
    setResizable(false);
    pack();
    setSize(500,400);
    WindowUtils.centerWindow(this);
  }


  /**
   * Returns the manager created in the constructor; it is never null after construction.
   */
  public CSHManager getCSHManager() 
  {
    return _contextManager;
  }

  public Help getHelpObject() 
  {
    return _help;
  }


  //  actionPerformed(ActionEvent) - Processes any action events.
  //
  //  This method processes the Help contents, index, exit, and full text
  //  search menu options, displays the parameter dialog if the new parameter
  //  menu item or the options button is selected, and shows the navigator
  //  window if the help button is selected.
  //
  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();

    if (source == _exitMenuItem) {
      setVisible(false);
      System.exit(0);
    } else if (source == _contentsMenuItem) {   // call the contents tab
        // Index 0 is taken as contents, 1 as index and 2 as search, following the order
        // getAllNavigators returns. A null array, or one shorter than the index, does nothing.
        Navigator[] navs = _contextManager.getAllNavigators();
        if ((navs != null) && (navs.length > 0))
          _contextManager.showNavigatorWindow(navs[0]);
    } else if (source == _indexMenuItem) {   // call the index tab
        Navigator[] navs = _contextManager.getAllNavigators();
        if ((navs != null) && (navs.length > 1))
          _contextManager.showNavigatorWindow(navs[1]);
    } else if (source == _searchMenuItem) {   // call the search tab
      Navigator[] navs = _contextManager.getAllNavigators();
      if ((navs != null) && (navs.length > 2))
        _contextManager.showNavigatorWindow(navs[2]);
    } else if (source == _newParamMenuItem)   {   // when new parameter selected 
         // The dialog is created once, centered on this frame, and reused, so it keeps its
         // position between openings.
         if (_paramDialog == null)
         {
           _paramDialog = new ParamDialog(this);
           WindowUtils.centerWindow(_paramDialog, this);
         }
        _paramDialog.setVisible(true);
      } else if (source == _optionButton)   {   // when the option button is selected 
         // The option button shares the dialog instance with the New... menu item.
         if (_paramDialog == null)
         {
           _paramDialog = new ParamDialog(this);
           WindowUtils.centerWindow(_paramDialog, this);
         }
        _paramDialog.setVisible(true);
      } else if (source == _helpButton)  {   // when the help button is selected 
          // With no navigator argument, the manager chooses which navigator the window shows.
          _contextManager.showNavigatorWindow();
      }
  }

  /**
   * An unsupported look and feel is ignored, leaving the current one in place.
   */
  private static void _useOracleLookAndFeel() {
    try {
    UIManager.setLookAndFeel(new OracleLookAndFeel());
    } catch (UnsupportedLookAndFeelException ulafe) {
    }
  }

  private Help       _help;       // help object
  private Book       _aBook;
  private CSHManager				_contextManager;

  // parameter dialog
  private ParamDialog _paramDialog;

  // images
  private Image _loginImage, _loginSelImage, _openImage, _openSelImage;	
  private Image _refreshImage, _refreshSelImage, _optionImage, _optionSelImage;	
  private Image _helpImage, _helpSelImage, _aboutImage, _aboutSelImage;	
  // buttons
  private JButton _loginButton, _openButton, _refreshButton, _optionButton,
                      _helpButton, _aboutButton;
  // Toolbar
  private JToolBar _toolbar;

  // Menu Items
  private JMenuItem _exitMenuItem, _contentsMenuItem, _searchMenuItem;
  private JMenuItem _indexMenuItem, _newParamMenuItem;
}
