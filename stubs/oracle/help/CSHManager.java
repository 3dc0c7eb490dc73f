// Stand-in for the help library that the demos call, written from those calls: context-sensitive
// help; F1 in a registered component shows the topic mapped under its id.
package oracle.help;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import oracle.help.library.Book;
import oracle.help.navigator.Navigator;

public class CSHManager
{
  public CSHManager(Help help)
  {
    _help = help;
  }

  /**
   * The flag is accepted and has no use here.
   */
  public void addBook(Book book, boolean flag)
  {
    _help.addBook(book);
  }

  /**
   * The help window's navigators in tab order, which is the order the books list their views.
   */
  public Navigator[] getAllNavigators()
  {
    return _help._getNavigators();
  }

  public void showNavigatorWindow()
  {
    _help.showNavigatorWindow();
  }

  /**
   * Shows the help window with the navigator's tab chosen.
   */
  public void showNavigatorWindow(Navigator navigator)
  {
    _help._showNavigator(navigator);
  }

  public void addComponent(Component component, String id)
  {
    _ids.put(component, id);
    if (component instanceof JComponent) {
      JComponent bound = (JComponent) component;
      bound.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
        .put(KeyStroke.getKeyStroke("F1"), "showHelp");
      bound.getActionMap().put("showHelp", new AbstractAction() {
        public void actionPerformed(ActionEvent e) {showHelpForComponent(component);}
      });
    }
  }

  /**
   * The two flags are accepted and have no use here.
   */
  public void addComponent(Component component, String id, boolean flag, boolean flag2)
  {
    addComponent(component, id);
  }

  /**
   * Shows the topic mapped under the id of the component, or of its nearest registered parent, in
   * the first book that maps it; without one, does nothing.
   */
  public void showHelpForComponent(Component component)
  {
    while ((component != null) && !_ids.containsKey(component))
      component = component.getParent();
    if (component == null)
      return;
    String id = _ids.get(component);
    for (Book book : _help._library.getBooks()) {
      if (book.getMap().containsKey(id)) {
        _help.showTopic(book, id);
        return;
      }
    }
  }

  private Help _help;
  private Map<Component, String> _ids = new WeakHashMap<>();
}
