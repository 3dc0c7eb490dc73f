// Stand-in for the help library that the demos call, written from those calls: a topic with a
// label, an optional target and an optional icon.
package oracle.help.common;

import oracle.help.library.Book;

public class SimpleTopic implements Topic
{
  /**
   * The book is accepted and has no use here: the target already names its book.
   */
  public SimpleTopic(String label, Book book)
  {
    _label = label;
  }

  public String getLabel()
  {
    return _label;
  }

  public Target getTarget()
  {
    return _target;
  }

  public void setTarget(Target target)
  {
    _target = target;
  }

  public Target getDefaultIcon()
  {
    return _icon;
  }

  public void setDefaultIcon(Target icon)
  {
    _icon = icon;
  }

  // Lists and trees show a topic by its label.
  public String toString()
  {
    return _label;
  }

  private String _label;
  private Target _target;
  private Target _icon;
}
