// Stand-in for the widget library that the demos call, written from those calls: centres windows.
package oracle.bali.ewt.util;

import java.awt.Window;

public class WindowUtils
{
  /**
   * Centres the window on the screen.
   */
  public static void centerWindow(Window window)
  {
    window.setLocationRelativeTo(null);
  }

  /**
   * Centres the window over the other one.
   */
  public static void centerWindow(Window window, Window over)
  {
    window.setLocationRelativeTo(over);
  }
}
