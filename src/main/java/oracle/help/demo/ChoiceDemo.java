package oracle.help.demo;

import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.help.Help;
import oracle.help.common.util.Canonicalizer;
import oracle.help.library.Book;
import oracle.help.library.helpset.HelpSet;

// ChoiceDemo 
//
// This class is a rudimentary demo application that sets up a help object
// and displays its navigator window.
// The user provides help sets to include in this example on the end of 
// the java invocation.  The option "-combinebooks" combines the books
// instead of using their label information.


public class ChoiceDemo
{
    Help _helpObject;

// ChoiceDemo - Constructor
//
// The ChoiceDemo() constructor for this class creates a help object
// and adds the given books to it.

    public ChoiceDemo(Vector books, boolean combineBooks, boolean useLabelInfo)
    {
         // The browser class is looked up by name so that a missing class does not stop startup;
         // Help then receives null.
         Class htmlBrowserClass = null;
          try {
              htmlBrowserClass = Class.forName("oracle.help.htmlBrowser.ICEBrowser");
          }
          catch (Exception e) {
              htmlBrowserClass = null;
               System.err.println("ChoiceDemo : Failed to load ICEBrowser");
          }
        _helpObject = new Help (htmlBrowserClass, combineBooks, useLabelInfo, true);

        // add each helpset (if any) to the help object
        if (books != null) {
          // Books are added in command-line order, with "-combinebooks" skipped.
          for (int i=0; i<books.size(); i++) {
            Book aBook = (Book) books.elementAt(i);
            _helpObject.addBook(aBook);
          }
        }
    }
    
// startDemo - starts the demo
//

public void startDemo()
{
     // bring up the navigator window
      _helpObject.showNavigatorWindow();
}

	private static void _useOracleLookAndFeel()
	{
		try
		{
			UIManager.setLookAndFeel( new OracleLookAndFeel() );
		}
		catch (UnsupportedLookAndFeelException ulafe)
		{}
	}


// main - starts the execution of this program
//
// The main() method creates a ChoiceDemo object and
// starts the demo.

public static void main(String[] args)
{
       _useOracleLookAndFeel();
      // At least one argument is required, but "-combinebooks" alone satisfies this and starts
      // with no books.
      if (args.length < 1)
      {
        System.out.println ("usage:  ChoiceDemo [full path to helpset1] "
                          + "[full path to helpset2 (optional] ...");
        System.exit(1);
      }

      Vector books = new Vector();
    boolean combineBooks = false;
    boolean useLabelInfo = true;
      for (int i=0; i<args.length; i++) {
          try {
            URL fileURL = null;

            // turn the filename into a URL
			String filename = args[i];
            // The flag may appear anywhere; it applies to every book because Help is built after
            // the loop, and it also turns label information off.
            if ("-combinebooks".equals(filename)) {
              combineBooks = true;
              useLabelInfo = false;
              continue;
            }
            // http:, jar: and file: locations are used as given; anything else is treated as a
            // local file path.
            filename = Canonicalizer.resolveConfigURLLocation(filename); 
            if (filename.startsWith("http:") || 
                filename.startsWith("jar:") || filename.startsWith("file:")) {
            fileURL = new URL(filename);
            } else {
                File aFile = new File(filename);
                // turn the filename into a URL
                filename = aFile.getCanonicalPath();
                // The canonical path gets the same "file:" or "file:/" prefix rule as in CSHDemo.
                if (filename.charAt(0) == '/')
                  filename = "file:" + filename;
                else
                  filename = "file:/" + filename;
                filename = Canonicalizer.fixSeparators(filename);
            fileURL = new URL(filename);
            }
        
            HelpSet aHelpSet = new HelpSet(fileURL);
            if (aHelpSet != null)
              books.addElement(aHelpSet);
          } catch (Exception e) {
            // A helpset that fails to load is only reported; the rest still load and the demo
            // starts even with none.
            System.out.println (e.getMessage ());
          }
       }   // for

      ChoiceDemo demo = new ChoiceDemo(books, combineBooks, useLabelInfo);
      demo.startDemo();
}

}
