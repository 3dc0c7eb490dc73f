// Stand-in for the help library that the demos call, written from those calls: one help window
// with a tab per navigator beside the page viewer, over the books added to it.
package oracle.help;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.htmlBrowser.ICEBrowser;
import oracle.help.htmlBrowser.NativeBrowser;
import oracle.help.library.Book;
import oracle.help.library.Library;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;
import oracle.help.navigator.NavigatorListener;
import oracle.help.navigator.NavigatorTabPanel;
import oracle.help.navigator.keywordNavigator.KeywordNavigator;
import oracle.help.topicDisplay.BrowserTopicDisplay;

public class Help
{
  /**
   * combineBooks: one navigator per type over all books, else one per view of each book.
   * useLabelInfo: tab text from the view's label, else the navigator's default label.
   */
  public Help(boolean combineBooks, boolean useLabelInfo)
  {
    this(null, combineBooks, useLabelInfo, true);
  }

  /**
   * Shows topics in an instance of the page viewer class given, or of ICEBrowser when it is null.
   * The last flag is accepted and has no use here.
   */
  public Help(Class browserClass, boolean combineBooks, boolean useLabelInfo, boolean flag)
  {
    _combineBooks = combineBooks;
    _useLabelInfo = useLabelInfo;
    try {
      _viewer = (JEditorPane) ((browserClass != null) ? browserClass : ICEBrowser.class)
        .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot create the page viewer " + browserClass, e);
    }
    JSplitPane split =
      new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, _tabs, new JScrollPane(_viewer));
    split.setDividerLocation(280);
    _createWindow(split);
  }

  /**
   * Shows topics in the browser frame named target, through the applet's context.
   */
  public Help(AppletContext context, String target, boolean combineBooks, boolean useLabelInfo)
  {
    _combineBooks = combineBooks;
    _useLabelInfo = useLabelInfo;
    _display = new BrowserTopicDisplay(new NativeBrowser(context, target), _library);
    _createWindow(_tabs);
  }

  /**
   * The stand-in has no use for the window: its help window is kept out of the reach of every
   * modal dialog, and F1 is bound on each component that CSHManager registers.
   */
  public static void registerClientWindow(Window window)
  {
  }

  public void addBook(Book book)
  {
    _library.addBook(book);
    if (_library.getBooks().size() == 1)
      _frame.setTitle(book.getTitle());
    for (View view : book.getViews()) {
      Navigator navigator = _combineBooks ? _navigatorOfType(view.getType()) : null;
      if (navigator != null) {
        navigator.addView(view);
        continue;
      }
      try {
        navigator =
          (Navigator) Class.forName(view.getType()).getDeclaredConstructor().newInstance();
      } catch (Exception e) {
        System.err.println("Cannot show the view " + view.getLabel() + ": " + e);
        continue;
      }
      navigator.setLabel(_useLabelInfo ? view.getLabel() : null);
      navigator.initNavigator(new View[] {view});
      _tabs.addNavigator(navigator);
    }
  }

  public void showNavigatorWindow()
  {
    _frame.setVisible(true);
    _frame.toFront();
  }

  /**
   * Shows the topic that the book maps under the id; an id it doesn't map throws
   * IllegalArgumentException.
   */
  public void showTopic(Book book, String id)
  {
    if (!book.getMap().containsKey(id))
      throw new IllegalArgumentException("Topic id not found: " + id);
    SimpleTopic topic = new SimpleTopic(id, book);
    topic.setTarget(new IndirectTarget(book, id));
    _showTopic(topic);
    showNavigatorWindow();
  }

  /**
   * Adds a Help on Help button that shows the page.
   */
  public void setHelpOnHelp(URL page)
  {
    JButton button = new JButton("Help on Help");
    button.addActionListener(e -> _showTopic(_urlTopic("Help on Help", page)));
    JToolBar toolbar = new JToolBar();
    toolbar.setFloatable(false);
    toolbar.add(button);
    _frame.getContentPane().add(toolbar, BorderLayout.NORTH);
  }

  /**
   * Adds a Favorites tab kept in the file.
   */
  public void enableFavoritesNavigator(URL file)
  {
    _tabs.addNavigator(new FavoritesNavigator(new File(file.getPath())));
  }

  public void setVisible(boolean visible)
  {
    _frame.setVisible(visible);
  }

  public void dispose()
  {
    _frame.dispose();
    if (_display != null)
      _display.dispose();
  }

  // The navigators, in tab order.
  Navigator[] _getNavigators()
  {
    Navigator[] navigators = new Navigator[_tabs.getTabCount()];
    for (int i = 0; i < navigators.length; i++)
      navigators[i] = (Navigator) _tabs.getComponentAt(i);
    return navigators;
  }

  void _showNavigator(Navigator navigator)
  {
    _tabs.setSelectedComponent(navigator);
    showNavigatorWindow();
  }

  private void _createWindow(Component content)
  {
    _frame = new JFrame("Help");
    _frame.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
    // Closing disposes the window, so a program whose only window it is ends.
    _frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    _frame.getContentPane().add(content, BorderLayout.CENTER);
    _frame.setSize((_viewer != null) ? 850 : 320, 560);
    // At the top right of the screen, clear of the program's windows as far as it can be.
    Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    _frame.setLocation(Math.max(screen.x, screen.x + screen.width - _frame.getWidth()), screen.y);
    _tabs.addActiveNavigatorListener(new NavigatorListener() {
      public void topicSelected(NavigatorEvent e) {}
      public void topicActivated(NavigatorEvent e) {_showTopic(e.getTopic());}
    });
  }

  private Navigator _navigatorOfType(String type)
  {
    for (Navigator navigator : _getNavigators())
      if (navigator.getClass().getName().equals(type))
        return navigator;
    return null;
  }

  // A topic without a target shows nothing.
  private void _showTopic(Topic topic)
  {
    if (topic.getTarget() == null)
      return;
    _current = topic;
    if (_display != null) {
      _display.displayTopic(topic);
      return;
    }
    try {
      _viewer.setPage(topic.getTarget().getURL());
    } catch (IOException e) {
      System.err.println("Cannot show " + topic.getLabel() + ": " + e);
    }
  }

  private static Topic _urlTopic(String label, URL url)
  {
    SimpleTopic topic = new SimpleTopic(label, null);
    topic.setTarget(() -> url);
    return topic;
  }

  // The Favorites tab: the topics saved in its file, a "label<TAB>URL" line each, and a button
  // that adds the topic on show.
  private class FavoritesNavigator extends KeywordNavigator
  {
    FavoritesNavigator(File file)
    {
      _file = file;
      try {
        if (file.exists())
          for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            _favorites.add(_urlTopic(fields[0], new URL(fields[1])));
          }
      } catch (IOException e) {
        System.err.println("Cannot read the favorites " + file + ": " + e);
      }
      initNavigator(null);
      JButton addButton = new JButton("Add Topic on Show");
      addButton.addActionListener(e -> _addCurrent());
      add(addButton, BorderLayout.SOUTH);
    }

    public String getDefaultLabel()
    {
      return "Favorites";
    }

    protected void _rebuild()
    {
      _model.clear();
      for (Topic topic : _favorites)
        _model.addElement(topic);
    }

    private void _addCurrent()
    {
      if (_current == null)
        return;
      _favorites.add(_current);
      _rebuild();
      StringBuilder lines = new StringBuilder();
      for (Topic topic : _favorites)
        lines.append(topic.getLabel()).append('\t').append(topic.getTarget().getURL()).append('\n');
      try {
        Files.writeString(_file.toPath(), lines);
      } catch (IOException e) {
        System.err.println("Cannot save the favorites " + _file + ": " + e);
      }
    }

    private File _file;
    private List<Topic> _favorites = new ArrayList<>();
  }

  private boolean _combineBooks;
  private boolean _useLabelInfo;
  private JFrame _frame;
  private JEditorPane _viewer;
  private BrowserTopicDisplay _display;
  private Topic _current;
  private NavigatorTabPanel _tabs = new NavigatorTabPanel();
  Library _library = new Library();
}
