// Stand-in for the widget library that the demos call, written from those calls: a button bar
// whose buttons sit on the right, as in a dialog.
package oracle.bali.ewt.button;

import java.awt.FlowLayout;

public class DialogButtonBar extends ButtonBar
{
  public DialogButtonBar()
  {
    setLayout(new FlowLayout(FlowLayout.RIGHT));
  }
}
