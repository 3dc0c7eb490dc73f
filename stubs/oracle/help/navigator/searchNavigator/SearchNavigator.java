// Stand-in for the help library that the demos call, written from those calls: searches the text of
// every topic page that its views' books map for a word, and lists the pages that hold it.
package oracle.help.navigator.searchNavigator;

import java.awt.BorderLayout;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.help.common.View;
import oracle.help.navigator.keywordNavigator.KeywordNavigator;

public class SearchNavigator extends KeywordNavigator
{
  public void initNavigator(View[] initialViews)
  {
    _field = new JTextField();
    super.initNavigator(initialViews);
    JButton button = new JButton("Search");
    _field.addActionListener(e -> _rebuild());
    button.addActionListener(e -> _rebuild());
    JPanel query = new JPanel(new BorderLayout());
    query.add(_field, BorderLayout.CENTER);
    query.add(button, BorderLayout.EAST);
    add(query, BorderLayout.NORTH);
  }

  public String getDefaultLabel()
  {
    return "Search";
  }

  // Lists, under its title, each mapped HTML page whose text holds the word, case aside.
  protected void _rebuild()
  {
    _model.clear();
    String word = _field.getText().trim().toLowerCase();
    if (word.isEmpty())
      return;
    for (View view : _views) {
      for (Map.Entry<String, URL> entry : view.getBook().getMap().entrySet()) {
        if (!entry.getValue().getPath().matches(".*\\.html?"))
          continue;
        try (InputStream in = entry.getValue().openStream()) {
          String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
          if (page.replaceAll("<[^>]*>", " ").toLowerCase().contains(word)) {
            Matcher title = _TITLE.matcher(page);
            String label = title.find() ? title.group(1).trim() : entry.getKey();
            _model.addElement(_topic(view.getBook(), label, entry.getKey()));
          }
        } catch (IOException e) {
          System.err.println("Cannot search " + entry.getValue() + ": " + e);
        }
      }
    }
  }

  private JTextField _field;

  private static final Pattern _TITLE =
    Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
}
