/*
 * Tests the Education navigator of the demo and the EducationEngine behind it. A CSHManager is
 * given demo.hs directly, and its fourth navigator, Education, shows the items read from the
 * helpset as labels and buttons, a button opening its item's topic. The engine is also fed XML
 * text directly through createDataObject to check its parse errors and an item with only text and
 * a description. Loading two copies of the book checks that removeView and addView change only the
 * items of the view passed.
 */
package oracle.help.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.help.CSHManager;
import oracle.help.Help;
import oracle.help.common.View;
import oracle.help.common.xml.XMLParseException;
import oracle.help.library.Book;
import oracle.help.library.helpset.HelpSet;
import oracle.help.navigator.Navigator;

import org.junit.Test;

public class EducationTest extends DemoTest
{
  @Test
  public void educationTabShowsEachItemAndItsTopic() throws Exception
  {
    CSHManager manager = new CSHManager(new Help(false, false));
    manager.addBook(_demoBook(), true);
    // Index 3 is the fourth navigator, after Contents, Index and Search.
    Navigator education = manager.getAllNavigators()[3];
    assertEquals("Education", education.getLabel());
    List<String> texts = new ArrayList<>();
    for (MultiLineLabel description : all(education, MultiLineLabel.class))
      texts.add(description.getText());
    for (JLabel label : all(education, JLabel.class))
      texts.add(label.getText());
    // Descriptions come first because the MultiLineLabels are gathered before the JLabels; this
    // order is the test's, not the panel's.
    assertEquals("[A short tour of the demo application and of its help., "
      + "How to fill in the New Parameter dialog, field by field., Getting Started, "
      + "Creating a Parameter]", texts.toString());

    manager.showNavigatorWindow(education);
    List<JButton> buttons = all(education, JButton.class);
    // One button per item, so get(1) belongs to the second item, whose topic is dialog.html.
    assertEquals(32, buttons.get(1).getIcon().getIconWidth());
    onEdt(() -> buttons.get(1).doClick());
    assertShows("Demo Help", "dialog.html");
  }

  @Test
  public void engineRejectsABadFileAndLeavesOutWhatAnItemLacks() throws Exception
  {
    // An empty file, a wrong top tag and a wrong child tag each throw XMLParseException with these
    // messages.
    _rejects("", "No toplevel tag");
    _rejects("<lessons/>", "Toplevel tag is not education: lessons");
    _rejects("<education><eduitem text='a'/><lesson/></education>",
             "Tag is not an Education item: lesson");

    List<?> items = _parse("<education><eduitem text='Plain' description='No links'/></education>");
    EducationItem item = (EducationItem) items.get(0);
    assertEquals("No links", item.getDescription());
    assertEquals("Plain", item.getTopic().getLabel());
    // With no target or icon given, the topic has neither, and its label is the item's text.
    assertNull(item.getTopic().getTarget());
    assertNull(item.getTopic().getDefaultIcon());
  }

  @Test
  public void removeViewTakesOutOnlyThatViewsItems() throws Exception
  {
    Book first = _demoBook(), second = _demoBook();
    CSHManager manager = new CSHManager(new Help(true, true));
    manager.addBook(first, true);
    manager.addBook(second, true);
    Navigator education = manager.getAllNavigators()[3];
    // Two items per book, so two books give four buttons.
    assertEquals(4, all(education, JButton.class).size());

    View firstEducation = first.getViews()[3];
    onEdt(() -> education.removeView(firstEducation));
    assertEquals(2, all(education, JButton.class).size());
    // The book's first view is not an education view, so adding it changes nothing.
    onEdt(() -> education.addView(first.getViews()[0]));
    assertEquals(2, all(education, JButton.class).size());
    onEdt(() -> education.addView(firstEducation));
    assertEquals(4, all(education, JButton.class).size());
  }

  private static Book _demoBook() throws Exception
  {
    // A fresh HelpSet each call, so the two books in the removeView test are separate objects with
    // their own views.
    return new HelpSet(new URL("file:" + HELPSET));
  }

  private static List<?> _parse(String file) throws Exception
  {
    // The text is parsed from a reader; the result is the list of items.
    return (List<?>) new EducationEngine().createDataObject(null, null,
      new BufferedReader(new StringReader(file)));
  }

  private static void _rejects(String file, String message) throws Exception
  {
    try {
      _parse(file);
      fail();
    } catch (XMLParseException e) {
      assertEquals(message, e.getMessage());
    }
  }
}
