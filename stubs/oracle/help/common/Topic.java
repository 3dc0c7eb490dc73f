// Stand-in for the help library that the demos call, written from those calls: what a navigator
// lists and the viewer shows.
package oracle.help.common;

public interface Topic
{
  String getLabel();

  Target getTarget();

  Target getDefaultIcon();
}
