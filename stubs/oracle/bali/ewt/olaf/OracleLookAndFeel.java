// Stand-in for the widget library that the demos call, written from those calls: a Metal-based
// look and feel whose defaults add the colour "darkLook".
package oracle.bali.ewt.olaf;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class OracleLookAndFeel extends MetalLookAndFeel
{
  public UIDefaults getDefaults()
  {
    UIDefaults defaults = super.getDefaults();
    defaults.put("darkLook", new ColorUIResource(0x9C, 0xAA, 0xBE));
    return defaults;
  }
}
