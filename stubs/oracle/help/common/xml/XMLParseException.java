// Stand-in for the help library that the demos call, written from those calls: the error for a
// malformed help file.
package oracle.help.common.xml;

import java.io.IOException;

public class XMLParseException extends IOException
{
  public XMLParseException(String message)
  {
    super(message);
  }
}
