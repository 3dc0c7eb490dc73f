// Stand-in for the help library that the demos call, written from those calls: a tree of the table
// of contents of its views. Choosing an entry fires 2000; a double click or Enter fires 2001.
package oracle.help.navigator.tocNavigator;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.common.xml.XMLNode;
import oracle.help.library.Book;
import oracle.help.navigator.Navigator;

public class TOCNavigator extends Navigator
{
  public void initNavigator(View[] initialViews)
  {
    setLayout(new BorderLayout());
    _tree = new JTree(_model);
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(true);
    _tree.addTreeSelectionListener(e -> _fireChoice(2000));
    _activateOnDoubleClickOrEnter(_tree);
    add(new JScrollPane(_tree), BorderLayout.CENTER);
    if (initialViews != null)
      _views.addAll(Arrays.asList(initialViews));
    _rebuild();
  }

  public Topic getCurrentSelection()
  {
    TreePath path = _tree.getSelectionPath();
    if (path == null)
      return null;
    return (Topic) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
  }

  public String getDefaultLabel()
  {
    return "Contents";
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

  // The <toc> of every view under one hidden root, all of it expanded.
  private void _rebuild()
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    for (View view : _views) {
      try {
        _addItems(root, ((XMLNode) view.getViewData()).getFirstChild(), view.getBook());
      } catch (Exception e) {
        System.err.println("Cannot read the contents of " + view.getLabel() + ": " + e);
      }
    }
    _model.setRoot(root);
    for (int row = 0; row < _tree.getRowCount(); row++)
      _tree.expandRow(row);
  }

  // <tocitem text="..." target="..."> nested tocitems </tocitem>
  private static void _addItems(DefaultMutableTreeNode parent, XMLNode node, Book book)
  {
    for (XMLNode item = node.getFirstChild(); item != null; item = item.getNextSibling()) {
      DefaultMutableTreeNode child = new DefaultMutableTreeNode(
        _topic(book, item.getTokenProperty("text"), item.getTokenProperty("target")));
      parent.add(child);
      _addItems(child, item, book);
    }
  }

  private List<View> _views = new ArrayList<>();
  private DefaultTreeModel _model = new DefaultTreeModel(new DefaultMutableTreeNode());
  private JTree _tree;
}
