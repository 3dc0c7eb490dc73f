// Stand-in for the help library that the demos call, written from those calls: the books that
// navigators and topic displays work over.
package oracle.help.library;

import java.util.ArrayList;
import java.util.List;

public class Library
{
  public void addBook(Book book)
  {
    _books.add(book);
  }

  public List<Book> getBooks()
  {
    return _books;
  }

  private List<Book> _books = new ArrayList<>();
}
