// Stand-in for the help library that the demos call, written from those calls: a tab per
// navigator; its active-navigator listeners hear the navigator whose tab is showing.
package oracle.help.navigator;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

public class NavigatorTabPanel extends JTabbedPane
{
  public void addNavigator(Navigator navigator)
  {
    addTab(navigator.getLabel(), navigator);
    navigator.addNavigatorListener(_relay);
  }

  public void addActiveNavigatorListener(NavigatorListener listener)
  {
    _listeners.add(listener);
  }

  public void removeActiveNavigatorListener(NavigatorListener listener)
  {
    _listeners.remove(listener);
  }

  private List<NavigatorListener> _listeners = new ArrayList<>();

  // Passes on what the navigator on show fires.
  private NavigatorListener _relay = new NavigatorListener()
  {
    public void topicSelected(NavigatorEvent e)
    {
      if (e.getSource() == getSelectedComponent())
        for (NavigatorListener listener : new ArrayList<>(_listeners))
          listener.topicSelected(e);
    }

    public void topicActivated(NavigatorEvent e)
    {
      if (e.getSource() == getSelectedComponent())
        for (NavigatorListener listener : new ArrayList<>(_listeners))
          listener.topicActivated(e);
    }
  };
}
