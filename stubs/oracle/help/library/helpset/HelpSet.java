// Stand-in for the help library that the demos call, written from those calls: a book read from a
// helpset file (shared/stand-ins.md gives its form); locations in it are relative to it.
package oracle.help.library.helpset;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import oracle.help.common.View;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.common.xml.XMLParser;
import oracle.help.library.Book;

public class HelpSet extends Book
{
  /**
   * Throws an IOException whose message names the file when it can't be read.
   */
  public HelpSet(URL url) throws IOException
  {
    try {
      XMLNode helpset = _parse(url);
      if ((helpset == null) || !helpset.getTokenValue().equals("helpset"))
        throw new XMLParseException("no helpset tag");
      for (XMLNode node = helpset.getFirstChild(); node != null; node = node.getNextSibling()) {
        if (node.getTokenValue().equals("title"))
          _title = node.getText();
        else if (node.getTokenValue().equals("maps"))
          for (XMLNode ref = node.getFirstChild(); ref != null; ref = ref.getNextSibling())
            _readMap(new URL(url, ref.getTokenProperty("location")));
        else if (node.getTokenValue().equals("view"))
          _views.add(_readView(node, url));
      }
    } catch (IOException | RuntimeException e) {
      throw new IOException("Cannot load helpset " + url + ": " + e.getMessage(), e);
    }
  }

  private static XMLNode _parse(URL url) throws IOException
  {
    try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
      return new XMLParser(reader).getRoot().getFirstChild();
    }
  }

  // <map><mapID target="id" url="page.html"/> ...</map>
  private void _readMap(URL mapURL) throws IOException
  {
    for (XMLNode id = _parse(mapURL).getFirstChild(); id != null; id = id.getNextSibling())
      _map.put(id.getTokenProperty("target"), new URL(mapURL, id.getTokenProperty("url")));
  }

  // <view><label/><type/><data engine="optional class">file</data></view>, data optional
  private View _readView(XMLNode view, URL base) throws IOException
  {
    String label = null, type = null, engine = null;
    URL data = null;
    for (XMLNode node = view.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node.getTokenValue().equals("label"))
        label = node.getText();
      else if (node.getTokenValue().equals("type"))
        type = node.getText();
      else if (node.getTokenValue().equals("data")) {
        data = new URL(base, node.getText());
        engine = node.getTokenProperty("engine");
      }
    }
    return new View(this, label, type, data, engine);
  }
}
