// Stand-in for the help library that the demos call, written from those calls: a view that a
// helpset declares, and the data its navigator shows.
package oracle.help.common;

import java.io.InputStreamReader;
import java.net.URL;

import oracle.help.common.xml.XMLParser;
import oracle.help.engine.DataEngine;
import oracle.help.library.Book;

public class View
{
  /**
   * data and engine may be null.
   */
  public View(Book book, String label, String type, URL data, String engine)
  {
    _book = book;
    _label = label;
    _type = type;
    _data = data;
    _engine = engine;
  }

  public Book getBook()
  {
    return _book;
  }

  public String getLabel()
  {
    return _label;
  }

  /**
   * The class name of the navigator that shows this view.
   */
  public String getType()
  {
    return _type;
  }

  /**
   * What the named data engine builds from the data file; without an engine, the parsed root of
   * that file; without a file, null. Built on the first call.
   */
  public Object getViewData() throws Exception
  {
    if ((_viewData == null) && (_engine != null)) {
      DataEngine engine =
        (DataEngine) Class.forName(_engine).getDeclaredConstructor().newInstance();
      _viewData = engine.createDataObject(this, new URL(_data, ".").toString(), _data, "UTF-8");
    } else if ((_viewData == null) && (_data != null)) {
      try (InputStreamReader reader = new InputStreamReader(_data.openStream(), "UTF-8")) {
        _viewData = new XMLParser(reader).getRoot();
      }
    }
    return _viewData;
  }

  private Book _book;
  private String _label;
  private String _type;
  private URL _data;
  private String _engine;
  private Object _viewData;
}
