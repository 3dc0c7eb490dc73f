// Stand-in for the help library that the demos call, written from those calls: the plug-in
// contract of a panel that lists the topics of its views.
package oracle.help.navigator;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.library.Book;
import oracle.help.library.Library;

public abstract class Navigator extends JPanel
{
  /**
   * Loads the navigator class by name and hands it the library's views of that type. The last
   * two arguments are accepted and have no use here.
   */
  public static Navigator createNavigator(String className, Library library, String label,
                                          Object options, boolean flag)
    throws Exception
  {
    List<View> views = new ArrayList<>();
    for (Book book : library.getBooks())
      for (View view : book.getViews())
        if (className.equals(view.getType()))
          views.add(view);
    Navigator navigator =
      (Navigator) Class.forName(className).getDeclaredConstructor().newInstance();
    navigator.setLabel(label);
    navigator.initNavigator(views.toArray(new View[0]));
    return navigator;
  }

  public abstract void initNavigator(View[] initialViews);

  public abstract Topic getCurrentSelection();

  public abstract String getDefaultLabel();

  public abstract void addView(View view);

  public abstract void removeView(View view);

  /**
   * The label given, else the default label.
   */
  public String getLabel()
  {
    return (_label != null) ? _label : getDefaultLabel();
  }

  public void setLabel(String label)
  {
    _label = label;
  }

  public void addNavigatorListener(NavigatorListener listener)
  {
    _listeners.add(listener);
  }

  protected void fireNavigatorEvent(NavigatorEvent e)
  {
    for (NavigatorListener listener : _listeners) {
      // 2001: topic activated; 2000: topic selected
      if (e.getID() == 2001)
        listener.topicActivated(e);
      else
        listener.topicSelected(e);
    }
  }

  /**
   * A double click or Enter in the component fires 2001 for the current selection.
   */
  protected void _activateOnDoubleClickOrEnter(JComponent component)
  {
    component.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {if (e.getClickCount() == 2) _fireChoice(2001);}
    });
    component.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
          _fireChoice(2001);
      }
    });
  }

  // 2000: topic selected, 2001: topic activated; without a selection, nothing is fired.
  protected void _fireChoice(int id)
  {
    Topic topic = getCurrentSelection();
    if (topic != null)
      fireNavigatorEvent(new NavigatorEvent(this, id, topic));
  }

  // A topic of the book, with the target mapped under the id when there is one.
  protected static Topic _topic(Book book, String label, String id)
  {
    SimpleTopic topic = new SimpleTopic(label, book);
    if (id != null)
      topic.setTarget(new IndirectTarget(book, id));
    return topic;
  }

  private String _label;
  private List<NavigatorListener> _listeners = new ArrayList<>();
}
