// Stand-in for the help library that the demos call, written from those calls: the helpset
// <basename>.hs in a directory, under a title of the caller's.
package oracle.help.library.helpbook;

import java.io.IOException;
import java.net.URL;

import oracle.help.library.helpset.HelpSet;

public class HelpBook extends HelpSet
{
  /**
   * directory is a URL; the message of the IOException thrown names the file when it can't be
   * read.
   */
  public HelpBook(String directory, String basename, String title) throws IOException
  {
    super(new URL(directory + "/" + basename + ".hs"));
    _title = title;
  }
}
