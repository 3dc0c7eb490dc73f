/*
 * Shows education items as a vertical stack of panels, each holding a wrapped description, an icon
 * button and the topic label. Views passed to initNavigator and addView feed their view data,
 * expected to be the list of EducationItem objects built by the education engine, into
 * _addViewItems, which appends one panel per item. Clicking an item's button fires a
 * topic-activated navigator event. removeView drops the panels whose item came from the given
 * view.
 */
package oracle.help.demo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.java.util.ImageLoader;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;

/**
 * The Education navigator.
 * <p>
 * This navigator displays the education items of its views in a set of panels.
 */
public class EducationNavigator extends Navigator {
	
	/**
	 * Initializes the Education navigator.
	 */
	
	public void initNavigator (View[] initialViews) {
	    setLayout(new BorderLayout()); 
	    setBorder(new EmptyBorder(8, 8, 8, 8));	    
	    
	    _contentPanel = new JPanel();
	    _contentPanel.setLayout(new GridBagLayout());
	    
	    _constraints = new GridBagConstraints();
	    // REMAINDER ends the row after each panel, so every item sits on its own row, stretched to
	    // full width by the horizontal fill and weightx.
	    _constraints.gridwidth = GridBagConstraints.REMAINDER; //end row
	    _constraints.anchor = GridBagConstraints.NORTHWEST;
	    _constraints.weightx = 1.0;
	    _constraints.insets.top = 3;
	    _constraints.insets.left = 3;
	    _constraints.insets.right = 3;
	    _constraints.insets.bottom = 3;
	    _constraints.fill = GridBagConstraints.HORIZONTAL;
	    
	    // Placing the panel at NORTH keeps the items packed at the top instead of stretching to
	    // the navigator's height.
	    add(_contentPanel, BorderLayout.NORTH);
	    
	    if (initialViews != null) {
	    	// For each datasource add its items to the panel
	    	for (int iter = 0; iter < initialViews.length; iter++) {
	    		// Views given here are added without the type check that addView applies.
	    		_addViewItems(initialViews[iter]);
	        }
	    }
    }
	
	/**
  	* No selection is tracked; always returns null.
  	*/
	public Topic getCurrentSelection() {
		return null;
	}

	/**
  	Returns the default tab label.
  	*/
	public String getDefaultLabel() {
		return "Education";
	}


	/**
	 * Adds the items of the given view if it is an education view.
	 */  
	public void addView (View view) {
		if (view != null) {
			// Only views whose type string equals this class's full name are handled; other views
			// are ignored.
			if (view.getType().equals(TYPE_EDUNAVIGATOR))
				_addViewItems(view);
		}
	}

	  /**
	   * Removes the items of the given view if it is an education view.
	   */  
	  public void removeView (View view) {			 
		if (view != null) {
		  if (view.getType().equals(TYPE_EDUNAVIGATOR))
			_removeViewItems(view);
		}
	  }
	  
	  private void _addViewItems(View view) {
		  ArrayList eduData = null;
		  
		  try {
			  // A failure to fetch the data, or a value that is not an ArrayList, is printed and
			  // skipped, so that view adds no panels.
			  eduData = (ArrayList)view.getViewData();	  
		  } catch (Exception e) {
			  System.err.println(e);
			  eduData = null;
		  }
		  
		  if (eduData != null) {
			  for (int iter = 0; iter < eduData.size(); iter++) {
				  EducationItem anItem = (EducationItem) eduData.get(iter);
				  EduItemPanel aPanel = new EduItemPanel(anItem);
				  _contentPanel.add(aPanel, _constraints);
			  }
		  }
	  }

	  private void _removeViewItems(View view) {
		  Component[] panels = _contentPanel.getComponents();
		  for (int iter = 0; iter < panels.length; iter++) {
			  // Views are compared by identity, so only panels built from this very View instance
			  // are removed. Every component is expected to be an EduItemPanel.
			  if (((EduItemPanel) panels[iter]).getEducationItem().getView() == view)
				  _contentPanel.remove(panels[iter]);
		  }
		  // Revalidate and repaint make the layout close the gaps left by the removed panels.
		  _contentPanel.revalidate();
		  _contentPanel.repaint();
	  }

	  private class EduItemPanel extends JPanel implements ActionListener  {
		  public EduItemPanel(EducationItem anItem) {
			  _eduItem = anItem;
			  setLayout(new BorderLayout(0, 0));
			  setBorder(new EmptyBorder(10, 0, 0, 0));
			  
			  MultiLineLabel descLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), 
					                                        anItem.getDescription());
			  add(descLabel, BorderLayout.CENTER);
			  
			  JPanel centerPanel = new JPanel();
			  centerPanel.setLayout(new BorderLayout(10, 0));
			  			  
			  // The button image comes from the topic's default icon, which the education engine
			  // sets from the item's image attribute.
			  Image anImage = ImageLoader.loadImage(anItem.getTopic().getDefaultIcon());
			  JButton itemButton = new JButton(new ImageIcon(anImage));
			  itemButton.addActionListener(this);
			  centerPanel.add(itemButton, BorderLayout.WEST);
			  
			  centerPanel.add(new JLabel (anItem.getTopic().getLabel()), BorderLayout.CENTER);
			  
			  add(centerPanel, BorderLayout.SOUTH);
		  }
		  
		  public EducationItem getEducationItem() {
			  return _eduItem;
		  }
		  
		  public void actionPerformed(ActionEvent e) {
			  // mode 1: show the topic in the viewer
			  _fireTopicActivated(_eduItem.getTopic(), 1);
		  }
		  
		  public EducationItem _eduItem;
	  }
	
	  // 2001: topic activated
	  private void _fireTopicActivated (Topic topic, int mode) {
	    NavigatorEvent e = new NavigatorEvent(this, 2001,
	                                          topic, mode);
	    fireNavigatorEvent(e);
	  }
	  
	  // 2000: topic selected
	  private void _fireTopicSelected (Topic topic) {
	    NavigatorEvent e = new NavigatorEvent (this, 2000, topic);
	    fireNavigatorEvent(e);
	  }


	/**
	 * Compared against View.getType() in addView and removeView.
	 */
	private static String TYPE_EDUNAVIGATOR = "oracle.help.demo.EducationNavigator";
	
	private ArrayList eduItems;
	
	private GridBagConstraints _constraints;
	private JPanel _contentPanel;


}
