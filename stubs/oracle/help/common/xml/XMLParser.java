// Stand-in for the help library that the demos call, written from those calls: parses an XML file
// with the JDK's parser into a root whose children are the document's top-level elements.
package oracle.help.common.xml;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLParser
{
  public XMLParser(Reader reader) throws IOException
  {
    StringWriter text = new StringWriter();
    reader.transferTo(text);
    // The document is parsed inside a root of its own, so a file with no top-level element gives
    // a root with no children; the XML declaration may only stand at the start, so it goes.
    String body = text.toString().replaceFirst("^\\s*<\\?xml.*?\\?>", "");
    try {
      _root = new XMLNode(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
          new InputSource(new StringReader("<root>" + body + "</root>"))).getDocumentElement());
    } catch (ParserConfigurationException | SAXException e) {
      throw new XMLParseException(e.getMessage());
    }
  }

  public XMLNode getRoot()
  {
    return _root;
  }

  private XMLNode _root;
}
