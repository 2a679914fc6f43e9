/*
 * Drives a real MainFrame against a data file in a temporary folder, with one fresh frame per
 * test. The helpers find components recursively by type and name or text, poll showing windows for
 * dialogs, click menu paths, fill in and save forms, and write rows straight to the data file.
 * Steps that may open a modal dialog are queued with invokeLater so the test thread is not
 * blocked. They are followed by an empty invokeAndWait, which returns once the queued event has
 * run or a modal loop has started pumping events.
 */
package quavalia.main;

import static javax.swing.SwingUtilities.invokeAndWait;
import static javax.swing.SwingUtilities.invokeLater;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.swing.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import quavalia.Application;
import quavalia.main.appointment.AppointmentPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.PanelEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/** The real MainFrame on a temporary data file; what may open a modal dialog runs later. */
public class MainFrameTest
{
  /**
   * Computed once when the class loads, in the dd.MM.yyyy form of heute.
   */
  private static final String TODAY = AppointmentPanel.heute();

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  private Application app;
  private MainFrame frame;

  @Before
  public void start() throws Exception
  {
    // Must be set before the Application is created so that getDataFile points into the fresh
    // temporary folder, and each test therefore starts without data.
    System.setProperty("quavalia.daten", tmp.getRoot() + "/test.dat");
    invokeAndWait(() -> {
      app = new Application();
      frame = new MainFrame(app, new ArrayList());
      frame.setVisible(true);
    });
  }

  @After
  public void stop() throws Exception
  {
    // Window.getWindows also returns dialogs a test left open, so disposing them all keeps
    // leftovers out of the next test.
    for (Window w : Window.getWindows()) {
      invokeAndWait(w::dispose);
    }
  }

  /** The first component of that type named or labelled key (null: any). */
  private static <T extends Component> T find(Component c, Class<T> type, String key)
  {
    // Text fields are matched by getName; buttons and menu items are also matched by their text.
    if (type.isInstance(c) && (key == null || key.equals(c.getName())
        || c instanceof AbstractButton && key.equals(((AbstractButton) c).getText()))) {
      return type.cast(c);
    }
    T found = null;
    for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
      // Depth-first in getComponents order. Once a match is found, later siblings are no longer
      // searched, so the first match wins.
      found = found == null ? find(child, type, key) : found;
    }
    return found;
  }

  /** Waits for such a component in a showing window. */
  private static <T extends Component> T await(Class<T> type, String key) throws Exception
  {
    // Up to 100 passes, sleeping 100 ms after each failed pass, so it gives up after about ten
    // seconds.
    for (int i = 0; i < 100; i++, Thread.sleep(100)) {
      for (Window w : Window.getWindows()) {
        // Hidden windows are skipped, so disposed dialogs still returned by getWindows cannot
        // match.
        T found = w.isShowing() ? find(w, type, key) : null;
        if (found != null) {
          return found;
        }
      }
    }
    throw new AssertionError(type + " " + key);
  }

  private void click(String... path) throws Exception
  {
    MenuElement item = frame.getJMenuBar();
    for (String text : path) {
      // At each step it searches the open level (the bar, or the popup of the current JMenu) for
      // an item with that text. If none matches, item stays where it was.
      for (MenuElement e : (item instanceof JMenu ? ((JMenu) item).getPopupMenu() : item).getSubElements()) {
        item = text.equals(((JMenuItem) e).getText()) ? e : item;
      }
    }
    invokeLater(((JMenuItem) item)::doClick);
    // Swing's modal dialogs run their own event loop, so this empty task still completes while a
    // dialog opened by the click stays open.
    invokeAndWait(() -> { });
  }

  /** Fills the form's fields (name, text, ...) and presses Speichern. */
  private static void save(Container form, String... fields) throws Exception
  {
    // Fields come as name/value pairs: "zeit", "10:00", "arzt", "Dr. A" sets two fields. An odd
    // count throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < fields.length; i += 2) {
      find(form, JTextField.class, fields[i]).setText(fields[i + 1]);
    }
    invokeLater(find(form, JButton.class, "Speichern")::doClick);
    invokeAndWait(() -> { });
  }

  private static String text(Container form, String field)
  {
    return find(form, JTextField.class, field).getText();
  }

  private static void doubleClick(JTable table, int row)
  {
    Rectangle cell = table.getCellRect(row, 0, true);
    // A synthetic MOUSE_CLICKED event with clickCount 2, placed 2 pixels inside column 0 of the
    // given row. It is queued because the handler may open a modal dialog.
    invokeLater(() -> table.dispatchEvent(
        new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 2, false)));
  }

  private void store(int table, String... fields)
  {
    // No field list is given, so the row holds only the given fields. It is saved directly to the
    // data file, and panels see it only when they reload.
    DataboxZeile row = new DataboxZeile(table);
    for (int i = 0; i < fields.length; i += 2) {
      row.set(fields[i], fields[i + 1]);
    }
    row.speichern(app, table);
  }

  private JTable table(int tab) throws Exception
  {
    // By the order asserted in mainWindowShowsTabsMenusAndDate, the tab indices are 0 Heute, 1
    // Termine, 2 Patienten, 3 Ärzte, 4 Akten, 5 Auswertung and 6 Kartei.
    invokeAndWait(() -> frame.tabbedPane.setSelectedIndex(tab));
    return find(frame.tabbedPane.getSelectedComponent(), JTable.class, null);
  }

  /** The open page of tab Termine. */
  private PanelEinstellung_Edit page() throws Exception
  {
    // Only valid while the Termine tab is selected; otherwise the cast throws ClassCastException.
    return (PanelEinstellung_Edit) ((AppointmentPanel) frame.tabbedPane.getSelectedComponent()).getSelectedComponent();
  }

  private static void choose(File file) throws Exception
  {
    JFileChooser chooser = await(JFileChooser.class, null);
    invokeAndWait(() -> {
      chooser.setSelectedFile(file);
      // Approving the selection closes the chooser. The empty invokeAndWait that follows lets the
      // code waiting on it run first.
      chooser.approveSelection();
    });
    invokeAndWait(() -> { });
  }

  private static String message() throws Exception
  {
    JOptionPane pane = await(JOptionPane.class, null);
    // Setting a value closes the option pane's dialog; the message is read afterwards.
    invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
    return pane.getMessage().toString();
  }

  /** Start: tabs in order, menus, the date label; each Programm item selects its tab. */
  @Test
  public void mainWindowShowsTabsMenusAndDate() throws Exception
  {
    String names = "";
    for (MenuElement menu : frame.getJMenuBar().getSubElements()) {
      names += ((JMenu) menu).getText() + " ";
    }
    for (MenuElement item : frame.getJMenuBar().getMenu(0).getPopupMenu().getSubElements()) {
      names += ((JMenuItem) item).getText() + " ";
    }
    JMenu program = frame.getJMenuBar().getMenu(3);
    // Clicking from last to first makes consecutive clicks target different tabs, so each
    // assertion reflects that click.
    for (int i = program.getItemCount() - 1; i >= 0; i--) {
      names += program.getItem(i).getText() + " ";
      click("Programm", program.getItem(i).getText());
      assertEquals(i, frame.tabbedPane.getSelectedIndex());
    }
    assertEquals("Datei Anlegen Kartei Programm Import Sicherung Beenden "
                 + "Kartei Auswertung Akten Ärzte Patienten Termine Heute ", names);
    // Expects the label to be the content pane's fifth component, showing the day without a
    // leading zero and the German month name.
    assertEquals("Heute: " + new SimpleDateFormat("d MMMM yyyy", Locale.GERMAN).format(new Date()),
                 ((JLabel) frame.getContentPane().getComponent(4)).getText());
  }

  /** Neuer Termin > Neuer Patient, then the record dialog edits the saved row. */
  @Test
  public void newPatientThenEditSameRow() throws Exception
  {
    JButton button = find(frame, JButton.class, "Neuer Termin");
    // Dispatches a press event, not doClick, to bring up the popup whose Neuer Patient item is
    // awaited next.
    invokeLater(() -> button.dispatchEvent(
        new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
    JMenuItem item = await(JMenuItem.class, "Neuer Patient");
    // The popup item's left edge must not lie to the right of the button's left edge.
    assertFalse(item.getLocationOnScreen().x > button.getLocationOnScreen().x);
    invokeLater(item::doClick);
    save(await(DialogEinstellung_Edit.class, null), "name", "Muster", "vorname", "Max");
    RecordEditDialog edit = await(RecordEditDialog.class, null);
    assertEquals("Muster", text(edit, "name"));
    save(edit, "telefon", "456");
    // Values are joined by spaces in field order name, vorname, geburtsdatum, telefon. The empty
    // geburtsdatum gives the double space in "Muster Max  456", and a single row shows that the
    // edit replaced the saved row.
    assertEquals("[Muster Max  456]", DataboxZeile.lesen(app, 1120).toString());
  }

  /** F3: 550 x 600, "+" creates a patient, double-click opens its record dialog. */
  @Test
  public void selectPatientOpensRecord() throws Exception
  {
    store(1120, "name", "Muster", "vorname", "Max");
    click("Anlegen", "Neuer Termin", "Patienten auswählen");
    DialogEinstellungenDict dict = await(DialogEinstellungenDict.class, null);
    assertEquals("550x600", dict.getWidth() + "x" + dict.getHeight());
    JButton plus = find(dict, JButton.class, "+");
    assertEquals("Anlegen", plus.getToolTipText());
    invokeLater(plus::doClick);
    save(await(DialogEinstellung_Edit.class, null), "name", "Neu");
    JTable table = find(dict, JTable.class, null);
    // Muster was stored first, so the new patient is row 1 and row 0 is Muster, whose vorname is
    // Max.
    assertEquals("Neu", table.getValueAt(1, 0));
    doubleClick(table, 0);
    assertEquals("Max", text(await(RecordEditDialog.class, null), "vorname"));
    assertFalse(dict.isShowing());
  }

  /** F1 stores a patient; after a restart showPatientTab lists it. */
  @Test
  public void fileNewPatientOutlivesRestart() throws Exception
  {
    click("Anlegen", "Neuer Patient");
    save(await(DialogEinstellung_Edit.class, null), "name", "Muster");
    assertEquals(1, DataboxZeile.lesen(app, 1120).size());
    invokeAndWait(() -> {
      // A new Application rereads the texts and the data file. The system property still names the
      // same file, so the stored patient must reappear.
      frame = new MainFrame(new Application(), new ArrayList());
      frame.setVisible(true);
    });
    invokeAndWait(frame::showPatientTab);
    assertEquals("Muster", find(frame.getPatientPanel(), JTable.class, null).getValueAt(0, 0));
  }

  @Test
  public void newAppointmentIsStoredAndListedToday() throws Exception
  {
    // The first button with the text Neuer Patient is expected to open a new Termine page dated
    // today.
    invokeAndWait(find(frame, JButton.class, "Neuer Patient")::doClick);
    assertEquals(TODAY, text(page(), "datum"));
    save(page(), "zeit", "10:00", "arzt", "Dr. A");
    // Fields run datum, zeit, patient, arzt, notiz. The empty patient makes the double space and
    // the empty notiz the trailing space.
    assertEquals("[" + TODAY + " 10:00  Dr. A ]", DataboxZeile.lesen(app, 1110).toString());
    // Saving a page runs the listener from AppointmentPanel.openTab, which refreshes the Heute
    // list.
    assertEquals(1, find(frame.todayPanel, JTable.class, null).getRowCount());
  }

  /** Termine heute shows today; showTodayTab refreshes the list and keeps the day. */
  @Test
  public void todayButtonShowsOnlyThatDay() throws Exception
  {
    store(1110, "datum", TODAY);
    store(1110, "datum", "01.01.2020");
    store(1110, "datum", "01.01.2020");
    JTextField day = find(frame.todayPanel, JTextField.class, null);
    JTable table = find(frame.todayPanel, JTable.class, null);
    invokeAndWait(() -> day.setText("02.01.2020"));
    invokeAndWait(find(frame, JButton.class, "Termine heute")::doClick);
    assertEquals(frame.todayPanel, frame.tabbedPane.getSelectedComponent());
    // TODAY + 1 concatenates the strings, checking together that the day was reset to today and
    // that one row matches it.
    assertEquals(TODAY + 1, day.getText() + table.getRowCount());
    invokeAndWait(() -> {
      day.setText("01.01.2020");
      day.postActionEvent();
    });
    assertEquals(2, table.getRowCount());
    // Stored without the UI, so the third row shows only because showTodayTab reloads, and the day
    // 01.01.2020 is kept.
    store(1110, "datum", "01.01.2020");
    invokeAndWait(frame::showTodayTab);
    assertEquals("01.01.2020" + 3, day.getText() + table.getRowCount());
  }

  @Test
  public void recordDoubleClickOpensAndSavesThatRow() throws Exception
  {
    store(1110, "notiz", "a");
    store(1110, "notiz", "b");
    doubleClick(table(4), 1);
    // Lets the queued double-click run before page() reads the Termine tab.
    invokeAndWait(() -> { });
    save(page(), "notiz", "neu");
    // Saving replaces row b in place under its id, so the order stays "[a, neu]".
    assertEquals("[a, neu]", DataboxZeile.lesen(app, 1110).toString());
  }

  @Test
  public void reportCountsAppointmentsPerDoctorWhenShown() throws Exception
  {
    store(1110, "arzt", "Dr. B");
    store(1110, "arzt", "Dr. A");
    table(5);
    // Stored while the report is showing, so only hiding it (tab 0) and showing it again counts
    // this row.
    store(1110, "arzt", "Dr. B");
    table(0);
    JTable table = table(5);
    assertEquals("Dr. A 1 Dr. B 2", table.getValueAt(0, 0) + " " + table.getValueAt(0, 1) + " "
                 + table.getValueAt(1, 0) + " " + table.getValueAt(1, 1));
  }

  @Test
  public void treeListsPatientsWithAppointmentsAndOpensThem() throws Exception
  {
    store(1120, "name", "Muster");
    store(1110, "datum", "01.01.2020", "patient", "Muster");
    store(1110, "datum", "02.01.2020", "patient", "Anders");
    click("Kartei", "Neu laden");
    // Anders matches no patient, so the hidden root shows two rows: Muster and its one
    // appointment.
    assertEquals(2, find(frame.treePanel, JTree.class, null).getRowCount());
    // Row 1 is Muster's appointment, whose selection opens a page dated 01.01.2020.
    invokeAndWait(() -> frame.selectTreeNode(1));
    assertEquals("01.01.2020", text(page(), "datum"));
  }

  @Test
  public void importDoctorsListsThemInTab() throws Exception
  {
    File file = tmp.newFile();
    // Contains a header line, a blank line and a non-ASCII name. The expected result has two rows,
    // in file order.
    Files.write(file.toPath(), "name;fachgebiet\nDr. Süß;Innere\n\nDr. B;Haut\n".getBytes("UTF-8"));
    click("Datei", "Import", "Ärzte");
    choose(file);
    assertEquals("[Dr. Süß Innere, Dr. B Haut]", DataboxZeile.lesen(app, 1100).toString());
    assertEquals(2, table(3).getRowCount());
  }

  @Test
  public void backupCopiesDataFile() throws Exception
  {
    click("Datei", "Sicherung");
    // No row has been stored yet, so the data file does not exist and a message starting "Noch
    // keine Daten" is expected.
    assertEquals("Noch keine Daten", message().substring(0, 16));
    store(1120, "name", "Muster");
    File copy = new File(tmp.getRoot(), "kopie.dat");
    click("Datei", "Sicherung");
    choose(copy);
    // Pointing the property at the copy and reading it through a new Application checks that the
    // copy holds the patient.
    System.setProperty("quavalia.daten", copy.getPath());
    assertEquals("[Muster]", DataboxZeile.lesen(new Application(), 1120).toString());
  }

  @Test
  public void unreadableImportShowsMessage() throws Exception
  {
    click("Datei", "Import", "Ärzte");
    choose(new File(tmp.getRoot(), "fehlt.csv"));
    // A file that does not exist must produce a message starting "Datei nicht lesbar" and store no
    // doctors.
    assertEquals("Datei nicht lesbar", message().substring(0, 18));
    assertEquals(0, DataboxZeile.lesen(app, 1100).size());
  }
}
