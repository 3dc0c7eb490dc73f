/*
 * Turns an education XML document into an ArrayList of EducationItem objects for a view. The URL
 * form of createDataObject opens a reader and hands it to the reader form. That form parses the
 * document, checks that the top tag is education, and turns each child eduitem element into a
 * topic plus description. The book and view of the current call are kept in fields that
 * _handleEducationItem reads, so they must be set before parsing begins.
 */
package oracle.help.demo;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Target;
import oracle.help.common.View;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.common.xml.XMLParser;
import oracle.help.engine.DataEngine;
import oracle.help.library.Book;

/**
 * The data engine that reads the education items from an XML file.
 */
public class EducationEngine extends DataEngine {

  public Object createDataObject (View view, String basePath, URL url, String encoding) 
      throws IOException
  {
    if (url == null)
      throw new IllegalArgumentException("Null parameter passed to DataEngine constructor");

    // Get a reader
    BufferedReader r = _getBufferedReader(url, encoding);

    // The finally block closes the reader whether parsing succeeds or throws, so a malformed file
    // leaves no open stream.
    try {
      return createDataObject(view, basePath, r);
    } finally {
      r.close();
    }
  } 

  public Object createDataObject (View view, String basePath, BufferedReader reader) 
    throws IOException
  {
    // Reset
    _book = null;
	_view = view;
    // Without a view the book stays null, so topics and targets built below are tied to no book.
    if (view != null)
        _book = view.getBook();

    
	// Parse the config file with XMLParser
	XMLParser parser = null;
	XMLNode   xmlRoot = null;
    ArrayList eduItems = new ArrayList();
	
	parser = new XMLParser(reader);
	xmlRoot = parser.getRoot();
	// Only the root's first child is examined, and it must be the education element; nodes after
	// it are not read.
	_handleEducationSection(xmlRoot.getFirstChild(), eduItems);
    
    // All done
    return eduItems;
  } 
  
    //  Process the education config file
    private void _handleEducationSection(XMLNode xmlNode, ArrayList items) throws XMLParseException
    {
      if (xmlNode == null) {
	      throw new XMLParseException("No toplevel tag");
	    }
	  
	  // Tag names are compared ignoring case, so EDUCATION or Education also pass.
	  if (!xmlNode.getTokenValue().equalsIgnoreCase(TAG_EDUCATION)) {
	      throw new XMLParseException("Toplevel tag is not education: " + xmlNode.getTokenValue());
	    }
	  
      for (xmlNode = xmlNode.getFirstChild();
           xmlNode != null;
    	   xmlNode = xmlNode.getNextSibling() )
	  {
        // Every child must be an eduitem. A single other tag aborts the whole parse with an
        // XMLParseException, and the items already collected are not returned.
        _handleEducationItem(xmlNode, items);
      }
    }

    private void _handleEducationItem(XMLNode xmlNode, ArrayList items) throws XMLParseException
    {
    	if (!xmlNode.getTokenValue().equalsIgnoreCase(TAG_EDUITEM)) {
    		throw new XMLParseException("Tag is not an Education item: " + xmlNode.getTokenValue());
    	}
    	
    	String text = xmlNode.getTokenProperty(PROP_TEXT);
    	String target= xmlNode.getTokenProperty(PROP_TARGET);
    	String desc = xmlNode.getTokenProperty(PROP_DESCRIPTION);
    	String imageTarget = xmlNode.getTokenProperty(PROP_IMAGE);
    	    	
    	// The topic
        SimpleTopic topic = new SimpleTopic(text, _book);
        // A missing target or image attribute leaves the topic without a target or icon. Both are
        // resolved indirectly against the book.
        if (target != null) {
          Target topicTarg = new IndirectTarget(_book, target);
          topic.setTarget(topicTarg);
        }
        if (imageTarget != null) {
        	Target imageTarg = new IndirectTarget(_book, imageTarget);
        	topic.setDefaultIcon(imageTarg);
        }

        // The  item
        EducationItem anItem = new EducationItem(desc, topic, _view);
        items.add(anItem);
    }
  

  private Book _book;
  private View _view;

  private static final String TAG_EDUCATION = "education";
  private static final String TAG_EDUITEM = "eduitem";

  private static final String PROP_TEXT = "text";
  private static final String PROP_TARGET = "target";
  private static final String PROP_DESCRIPTION = "description";
  private static final String PROP_IMAGE = "image";
}
