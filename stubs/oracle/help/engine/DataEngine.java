// Stand-in for the help library that the demos call, written from those calls: the plug-in
// contract of a class that builds a view's data from its file.
package oracle.help.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import oracle.help.common.View;

public abstract class DataEngine
{
  public abstract Object createDataObject(View view, String basePath, URL url, String encoding)
    throws IOException;

  protected BufferedReader _getBufferedReader(URL url, String encoding) throws IOException
  {
    return new BufferedReader(new InputStreamReader(url.openStream(), encoding));
  }
}
