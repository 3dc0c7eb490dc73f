// Stand-in for the help library that the demos call, written from those calls: lists the index
// entries of its views. Choosing an entry fires 2000; a double click or Enter fires 2001.
package oracle.help.navigator.keywordNavigator;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.common.xml.XMLNode;
import oracle.help.navigator.Navigator;

public class KeywordNavigator extends Navigator
{
  public void initNavigator(View[] initialViews)
  {
    setLayout(new BorderLayout());
    _list = new JList<>(_model);
    _list.addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting())
        _fireChoice(2000);
    });
    _activateOnDoubleClickOrEnter(_list);
    add(new JScrollPane(_list), BorderLayout.CENTER);
    if (initialViews != null)
      _views.addAll(Arrays.asList(initialViews));
    _rebuild();
  }

  public Topic getCurrentSelection()
  {
    return _list.getSelectedValue();
  }

  public String getDefaultLabel()
  {
    return "Index";
  }

  public void addView(View view)
  {
    _views.add(view);
    _rebuild();
  }

  public void removeView(View view)
  {
    _views.remove(view);
    _rebuild();
  }

  // Lists <index><indexitem text="..." target="..."/> ...</index> of every view.
  protected void _rebuild()
  {
    _model.clear();
    for (View view : _views) {
      try {
        XMLNode index = ((XMLNode) view.getViewData()).getFirstChild();
        for (XMLNode item = index.getFirstChild(); item != null; item = item.getNextSibling())
          _model.addElement(_topic(view.getBook(), item.getTokenProperty("text"),
                                   item.getTokenProperty("target")));
      } catch (Exception e) {
        System.err.println("Cannot read the index of " + view.getLabel() + ": " + e);
      }
    }
  }

  protected List<View> _views = new ArrayList<>();
  protected DefaultListModel<Topic> _model = new DefaultListModel<>();
  private JList<Topic> _list;
}
