// Stand-in for the widget library that the demos call, written from those calls: the policy that
// breaks text between words, which MultiLineLabel follows.
package oracle.bali.ewt.text;

public class WordWrapper
{
  public static WordWrapper getTextWrapper()
  {
    return _TEXT_WRAPPER;
  }

  private static final WordWrapper _TEXT_WRAPPER = new WordWrapper();
}
