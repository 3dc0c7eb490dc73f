// Stand-in for the help library that the demos call, written from those calls: an element of a
// parsed XML file.
package oracle.help.common.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLNode
{
  XMLNode(Element element)
  {
    _element = element;
  }

  /**
   * The tag name.
   */
  public String getTokenValue()
  {
    return _element.getTagName();
  }

  /**
   * The attribute of that name, or null.
   */
  public String getTokenProperty(String name)
  {
    return _element.hasAttribute(name) ? _element.getAttribute(name) : null;
  }

  /**
   * The text inside the element, trimmed.
   */
  public String getText()
  {
    return _element.getTextContent().trim();
  }

  public XMLNode getFirstChild()
  {
    return _element(_element.getFirstChild());
  }

  public XMLNode getNextSibling()
  {
    return _element(_element.getNextSibling());
  }

  // The first element from the given node on, skipping text and comments.
  private static XMLNode _element(Node node)
  {
    while ((node != null) && !(node instanceof Element))
      node = node.getNextSibling();
    return (node == null) ? null : new XMLNode((Element) node);
  }

  private Element _element;
}
