// Stand-in for the help library that the demos call, written from those calls: loads images, fully,
// before they are handed out.
package oracle.help.java.util;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

import oracle.help.common.Target;

public class ImageLoader
{
  /**
   * The resource of that name beside the class, or null when there is none.
   */
  public static Image loadImage(Class owner, String name)
  {
    return _load(owner.getResource(name));
  }

  /**
   * The image at the target's URL, or null without one.
   */
  public static Image loadImage(Target target)
  {
    return (target == null) ? null : _load(target.getURL());
  }

  private static Image _load(URL url)
  {
    return (url == null) ? null : new ImageIcon(url).getImage();
  }
}
