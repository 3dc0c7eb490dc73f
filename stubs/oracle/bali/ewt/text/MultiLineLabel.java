// Stand-in for the widget library that the demos call, written from those calls: read-only text
// that wraps between words to the width it is given.
package oracle.bali.ewt.text;

import javax.swing.JTextArea;

public class MultiLineLabel extends JTextArea
{
  public MultiLineLabel(WordWrapper wrapper, String text)
  {
    super(text);
    // The text area wraps between words, which is the one policy WordWrapper stands for.
    setLineWrap(true);
    setWrapStyleWord(true);
    // A small column count keeps the preferred width down so the text wraps to the width given.
    setColumns(10);
    setEditable(false);
    setFocusable(false);
    setOpaque(false);
  }
}
