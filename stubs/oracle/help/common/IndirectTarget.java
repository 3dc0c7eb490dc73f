// Stand-in for the help library that the demos call, written from those calls: a target named by
// an id of a book's map.
package oracle.help.common;

import java.net.URL;

import oracle.help.library.Book;

public class IndirectTarget implements Target
{
  public IndirectTarget(Book book, String id)
  {
    _book = book;
    _id = id;
  }

  public URL getURL()
  {
    return _book.getMap().get(_id);
  }

  private Book _book;
  private String _id;
}
