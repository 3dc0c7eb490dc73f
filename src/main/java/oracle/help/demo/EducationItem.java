package oracle.help.demo;

import oracle.help.common.Topic;
import oracle.help.common.View;

/**
 * An education item.
 * <p>
 * An education item means a topic and a description, along with an image 
 * to show in the navigator area.
 */
public class EducationItem {
	
	private String _description;
	private Topic _topic;
	private View   _view;
	
    /**
     * Values are stored as given, with no null checks; a null topic fails later when the navigator
     * reads it.
     */
    public EducationItem (String description, Topic topic, View view) {
    	_description = description;
    	_topic = topic;
    	_view = view;
    }
    
    public String getDescription() {
    	return _description;
    }
    
    public Topic getTopic() {
    	return _topic;
    }
    
    public View getView() {
    	return _view;
    }
}
