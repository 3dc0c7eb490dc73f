// Stand-in for the help library that the demos call, written from those calls: where a topic or
// an image is.
package oracle.help.common;

import java.net.URL;

public interface Target
{
  /**
   * The URL this target resolves to, or null when it resolves to none.
   */
  URL getURL();
}
