// Stand-in for the widget library that the demos call, written from those calls: a component
// inside a gray border.
package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GrayPane extends JPanel
{
  public GrayPane(Component content)
  {
    super(new BorderLayout());
    setBorder(BorderFactory.createLineBorder(Color.GRAY));
    add(content, BorderLayout.CENTER);
  }
}
