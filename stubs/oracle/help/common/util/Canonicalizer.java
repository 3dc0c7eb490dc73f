// Stand-in for the help library that the demos call, written from those calls: normalizes the
// locations that the demos turn into URLs.
package oracle.help.common.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class Canonicalizer
{
  /**
   * Turns every backslash into '/'.
   */
  public static String fixSeparators(String location)
  {
    return location.replace('\\', '/');
  }

  /**
   * Leaves a URL as given and makes a file path absolute.
   */
  public static String resolveConfigURLLocation(String location)
  {
    try {
      new URL(location);
      return location;
    } catch (MalformedURLException e) {
      return new File(location).getAbsolutePath();
    }
  }
}
