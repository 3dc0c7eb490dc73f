// Stand-in for the widget library that the demos call, written from those calls: a row of buttons,
// or a column after setOrientation(SwingConstants.VERTICAL).
package oracle.bali.ewt.button;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ButtonBar extends JPanel
{
  public ButtonBar()
  {
    setOrientation(SwingConstants.HORIZONTAL);
  }

  public void setOrientation(int orientation)
  {
    if (orientation == SwingConstants.VERTICAL)
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    else
      setLayout(new FlowLayout(FlowLayout.LEFT));
  }
}
