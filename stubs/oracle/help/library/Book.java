// Stand-in for the help library that the demos call, written from those calls: a book of help
// with a title, a map from topic ids to URLs, and views.
package oracle.help.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.help.common.View;

public abstract class Book
{
  public String getTitle()
  {
    return _title;
  }

  /**
   * The ids and their URLs, in the order the map files give them.
   */
  public Map<String, URL> getMap()
  {
    return _map;
  }

  /**
   * The views, in the order the book declares them.
   */
  public View[] getViews()
  {
    return _views.toArray(new View[0]);
  }

  protected String _title;
  protected Map<String, URL> _map = new LinkedHashMap<>();
  protected List<View> _views = new ArrayList<>();
}
