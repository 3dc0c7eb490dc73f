// Stand-in for the widget library that the demos call, written from those calls: a component that
// paints an image at its own size.
package oracle.bali.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

public class ImageCanvas extends JComponent
{
  public ImageCanvas(Image image)
  {
    _image = image;
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(_image.getWidth(this), _image.getHeight(this));
  }

  protected void paintComponent(Graphics g)
  {
    g.drawImage(_image, 0, 0, this);
  }

  private Image _image;
}
