/*
 * Builds the application's main window: a tabbed pane of panels inside a scroll pane, a row of
 * three buttons and a date label above it, and a menu bar. The constructor first lays out the
 * widgets with fixed German texts and packs the frame, then stores the Application, registers
 * itself through setGui, runs TmMainFrame.initStandard and replaces those texts with ones looked
 * up through app.s. After that it creates each panel once and adds it as a tab, and builds the
 * menus, one of which comes from the tree panel. Small listener and action classes in this package
 * keep a reference to the frame and either call its package-private methods, such as
 * showNewAppointmentTab and showPatientSelection, or use its fields app, todayPanel and tabbedPane
 * directly. The public show and refresh methods only switch tabs or refresh panels that the
 * constructor already created.
 */
package quavalia.main;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import quavalia.Application;
import quavalia.main.appointment.AppointmentPanel;
import quavalia.main.appointment.settings.SettingsList;
import quavalia.main.doctor.DoctorPanel;
import quavalia.main.patient.PatientPanel;
import quavalia.main.record.RecordPanel;
import quavalia.main.report.ReportPanel;
import quavalia.main.support.SupportPanel;
import quavalia.main.today.TodayPanel;
import quavalia.main.tree.TreePanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.TmMainFrame;
import tmtemplate.gui.menues.MenuFile;
import tmtemplate.gui.menues.MenuProgram;
import tmtemplate.tmUtils.TmDatum;

/**
 * Hauptfenster mit Registerkarten, Schaltflächen und Menüleiste.
 */
public final class  MainFrame 
extends JFrame
{
  /**
   * Assigned only after pack(); package-private because the listeners, actions and popup read
   * frame.app to look up texts and open dialogs.
   */
  Application app;

  /**
   * Package-private so TodayAppointmentsListener can select, refresh and move it to today
   * directly.
   */
  TodayPanel todayPanel;
  private AppointmentPanel appointmentPanel;
  private DoctorPanel doctorPanel;
  private PatientPanel patientPanel;
  private RecordPanel recordPanel;
  private ReportPanel reportPanel;
  /**
   * Also supplies a menu for the menu bar, so it has to be created before the menus are built, or
   * getMenu() would be called on null.
   */
  TreePanel treePanel;


  //***************************************************************************
  //******************************** GUI Elemente *****************************
  //***************************************************************************

  private JScrollPane scrollPane;
  /**
   * Package-private so TodayAppointmentsListener can switch tabs; it is also handed to
   * MenuProgram.getMenu.
   */
  JTabbedPane tabbedPane;

  private JButton newPatientButton;
  private JButton todayButton;
  private JButton newAppointmentButton;
  private JLabel   dateLabel;


  /**
   * addOns is a raw List that is passed unchanged to the TreePanel.
   */
  public MainFrame(final Application app, final List addOns)
  {
    final MainFrame frame = this;

    //******************************** Icon **************************************

    URL url = frame.getClass().getResource("/Icon.png" );
    Image icon = Toolkit.getDefaultToolkit().getImage( url );
    // The icon is resolved from the classpath root and handed to TmMainFrame, which applies it to
    // this frame.
    TmMainFrame.setIcon( icon, frame );

    //***********************************************************************
    //******************************** GUI Elemente erzeugen
    //***********************************************************************

    scrollPane      = new JScrollPane();
    tabbedPane      = new JTabbedPane();

    newPatientButton      = new JButton();
    todayButton           = new JButton();
    dateLabel             = new JLabel();
    newAppointmentButton  = new JButton();

    //***********************************************************************
    //******************************** GUI Objekte setzen
    //***********************************************************************

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    frame.setTitle("xxx");

    scrollPane.setViewportView(tabbedPane);

    // Each icon path has to exist on the classpath; getResource returns null otherwise, and the
    // ImageIcon(URL) constructor fails on a null URL.
    newPatientButton.setIcon(new ImageIcon(frame.getClass().getResource("/user_add_24.png")));
    // Fixed German text that is replaced by the localized label once initStandard has run.
    newPatientButton.setText("Neuer Patient");
    newPatientButton.setFocusPainted(false);
    // Opens a new empty appointment tab through showNewAppointmentTab.
    newPatientButton.addActionListener(new OpenAppointmentListener(frame));

    todayButton.setIcon(new ImageIcon(frame.getClass().getResource("/Prog(2)_24.png")));
    todayButton.setText("Termine heute");
    todayButton.setFocusPainted(false);
    // Switches to today's tab, refreshes it and moves its selection to today.
    todayButton.addActionListener(new TodayAppointmentsListener(frame));

    dateLabel.setFont(new Font("Tahoma", Font.PLAIN, 15));
    // Overwritten further down with the localized word for today followed by the spelled-out
    // current date.
    dateLabel.setText("Heute: 23 Oktober 2014");

    newAppointmentButton.setIcon(new ImageIcon(frame.getClass().getResource("/termin_add_24.png")));
    newAppointmentButton.setText("Neuer Termin");
    newAppointmentButton.setFocusPainted(false);
    // The popup opens on mouse press; the action listener added next does nothing, so activating
    // the button from the keyboard has no visible effect.
    newAppointmentButton.addMouseListener(new PopupMouseAdapter(frame));
    newAppointmentButton.addActionListener(new EmptyActionListener(frame));


    //***********************************************************************
    //******************************** Layout
    //***********************************************************************


    GroupLayout layout = new GroupLayout(frame.getContentPane());
    // The GroupLayout is bound to the content pane, and each component appears in both the
    // horizontal and the vertical group.
    frame.getContentPane().setLayout(layout);
    // Horizontally the scroll pane spans the full width, preferring 842 and growing without limit,
    // while the buttons and label form a trailing row with related gaps, a fixed 18-pixel gap
    // before the label and a growing gap at the end.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(scrollPane, 
                    GroupLayout.DEFAULT_SIZE, 
                    842, 
                    Short.MAX_VALUE)
      .addGroup(GroupLayout.Alignment.TRAILING, 
                layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(newAppointmentButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(newPatientButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(todayButton)
                .addGap(18, 18, 18)
                .addComponent(dateLabel)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // Vertically the patient button, the today button and the date label share a baseline. The
    // appointment button sits leading-aligned in a parallel group beside them, and the scroll pane
    // below prefers 402 and takes up any extra height.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, 
                layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(newPatientButton)
                                    .addComponent(todayButton)
                                    .addComponent(dateLabel))
                          .addComponent(newAppointmentButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(scrollPane,
                              GroupLayout.DEFAULT_SIZE, 
                              402, 
                              Short.MAX_VALUE))
    );

    // pack sizes the window from these preferred sizes before any tab or menu has been added.
    frame.pack();

    this.app = app;

    // The frame is registered with the application before initStandard runs and before any of the
    // text lookups below.
    this.app.setGui(this);

    TmMainFrame.initStandard(this.app);

    // These localized labels replace the fixed German texts set above.
    newAppointmentButton.setText(frame.app.s("neuer_termin")); 
    newPatientButton.setText(frame.app.s("neuer_patient"));
    todayButton.setText(frame.app.s("termine_heute" ));

    // Heute: Datum ausgeschrieben
    String datumHeute =
      TmDatum.toDatumAusgeschrieben(this.app,
                                    TmDatum.getCurDatum());

    // The label ends up as the localized word for today, a colon and the spelled-out current date.
    frame.dateLabel.setText(frame.app.s("heute") + ": " + datumHeute);


    //*****************************************************************
    //*****************************************************************
    //                      Dateiregister
    //*****************************************************************
    //*****************************************************************

    todayPanel = new TodayPanel(this.app);
    // Tabs appear in the order they are added: today, appointments, patients, doctors, records,
    // reports, and finally the tree.
    tabbedPane.add(TodayPanel.TAB_NAME, todayPanel);

    appointmentPanel = new AppointmentPanel(this.app);
    tabbedPane.add(AppointmentPanel.TAB_NAME, appointmentPanel);

    patientPanel = new PatientPanel(this.app);
    tabbedPane.add(PatientPanel.TAB_NAME, patientPanel);

    doctorPanel = new DoctorPanel(this.app);
    tabbedPane.add(DoctorPanel.TAB_NAME, doctorPanel);

    recordPanel = new RecordPanel(this.app);
    tabbedPane.add(RecordPanel.TAB_NAME, recordPanel);

    // wird erzeugt, aber nicht als Register eingefügt
    new SupportPanel(this.app);

    reportPanel = new ReportPanel(this.app);
    tabbedPane.add(ReportPanel.TAB_NAME, reportPanel);

    // The tree panel gets a MainFrameCallback built on this frame, together with the add-on list.
    treePanel =
        new TreePanel(this.app,
                      new MainFrameCallback(this),
                      addOns);


    // Added last, so the tree is the final tab; its K_NAME constant is used as the tab title.
    tabbedPane.add(TreePanel.K_NAME,treePanel);

    //************************************************************
    //************************************************************
    //                          1. Menüschicht
    //************************************************************
    //************************************************************

    JMenuBar menuBar = new JMenuBar();
    // The menus are added in this order: file, create, the tree panel's menu, and the program
    // menu.
    frame.setJMenuBar(menuBar);

    //************************************************************
    //                          Datei
    //************************************************************

    JMenu fileMenu = new JMenu();
    fileMenu.setText(frame.app.s("datei"));

    // Import
    JMenu fileImportMenu = MenuFile.getMenuImport(frame.app);
    // Adds an import entry for the doctors table under the localized title; the numbers and the
    // null are passed to MenuFile as given.
    MenuFile.addTabelle(frame.app, 
                        fileImportMenu, 
                        1100, 
                        100, 
                        frame.app.s("aerzte"), 
                        null);
    fileMenu.add(fileImportMenu);

    // MenuFile supplies the backup and exit entries.
    fileMenu.add(MenuFile.getMenuSicherung(frame.app));

    fileMenu.add(MenuFile.getMenuBeenden(frame.app));
    menuBar.add(fileMenu);


    //************************************************************
    //                          Anlegen
    //************************************************************
    {
      // The braces keep the create menu's locals out of the rest of the constructor.
      JMenu fileNewMenu = new JMenu();
      fileNewMenu.setText(frame.app.s("anlegen"));



      // Neuer Patient
      JMenuItem newPatientItem = new JMenuItem();
      newPatientItem.setText(frame.app.s("neuer_patient"));
      newPatientItem.setIcon(new ImageIcon(frame.app.getClass().getResource("/16_16/registrieren_16_16.png")));
      // F1 with no modifier triggers FileNewPatientListener.
      newPatientItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1,0));
      newPatientItem.addActionListener(new FileNewPatientListener(frame));
      fileNewMenu.add(newPatientItem);


      JMenu fileNewAppointmentMenu = new JMenu();
      fileNewAppointmentMenu.setText(frame.app.s("neuer_termin"));
      fileNewMenu.add(fileNewAppointmentMenu);


      //***********************************************************************
      // Neuer Termin. neuer Patient

      JMenuItem newPatientAppointmentItem = new JMenuItem();
      newPatientAppointmentItem.setText(frame.app.s("neuer_patient"));
      newPatientAppointmentItem.setIcon(new ImageIcon(frame.app.getClass().getResource("/16_16/registrieren_16_16.png")));
      // F2 triggers NewPatientShortcutListener from the new-appointment submenu.
      newPatientAppointmentItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2,0));
      newPatientAppointmentItem.addActionListener(new NewPatientShortcutListener(frame));
      fileNewAppointmentMenu.add(newPatientAppointmentItem);

      //***********************************************************************
      // Neuer Termin. Patient auswählen
      JMenuItem selectPatientAppointmentItem = new JMenuItem();
      selectPatientAppointmentItem.setText(frame.app.s("patienten_auswaehlen"));
      selectPatientAppointmentItem.setIcon(new ImageIcon(frame.app.getClass().getResource("/16_16/user_group16.png")));
      // F3 triggers SelectPatientListener. The popup on the new-appointment button offers the same
      // two choices as actions.
      selectPatientAppointmentItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
      selectPatientAppointmentItem.addActionListener(new SelectPatientListener(frame));
      fileNewAppointmentMenu.add(selectPatientAppointmentItem);


      menuBar.add(fileNewMenu);
    }

    // wird erzeugt, aber nicht in die Menüleiste eingefügt
    new JMenu();

    // This menu exists only because treePanel was created above.
    menuBar.add(frame.treePanel.getMenu());   


    //************************************************************
    //************************************************************
    //                      Programm
    //************************************************************
    //************************************************************
    menuBar.add(MenuProgram.getMenu(frame.app, frame.tabbedPane));   
  }

  //***************************************************************************

  /**
   * Wählt im Baum den Eintrag mit dem angegebenen Index aus.
   * @param listIndex int
   */
  public final void selectTreeNode( final int listIndex )
  {
    // The index is passed unchanged; range handling is left to TreePanel.
    treePanel.selectInTree( listIndex );
  }

  /**
   * Öffnet einen neuen, leeren Termin im Terminregister.
   */
  final void showNewAppointmentTab()
  {
    // A wait cursor is shown while the tab is selected and built, then reset. Passing null to
    // openTab gives a new empty appointment, whereas showAppointment passes a row.
    this.setCursor( new Cursor(Cursor.WAIT_CURSOR) );



    // Register auswählen
    tabbedPane.setSelectedComponent( appointmentPanel );

    // neue Seite erzeugen
    appointmentPanel.openTab(null);
    this.setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );


  }

  /**
   * showAppointment
   * @param rowData DataboxZeile
   */
  public final void showAppointment( DataboxZeile rowData )
  {
    // Same steps as showNewAppointmentTab, except that the given row is opened in the new tab.
    this.setCursor( new Cursor(Cursor.WAIT_CURSOR) );

    // Register auswählen
    tabbedPane.setSelectedComponent( appointmentPanel );

    // neue Seite erzeugen
    appointmentPanel.openTab( rowData );
    this.setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );


  }

  /**
   * Shows the panel of the Patients.
   */
  public final void showPatientTab()
  {
    // Only switches tabs, with no refresh, unlike showTodayTab.
    tabbedPane.setSelectedComponent( patientPanel );

  }

  /**
   * showToday
   */
  public final void showTodayTab()
  {
    // The tab is selected first and then the panel refreshes itself. The button's listener
    // additionally calls selectToday.
    tabbedPane.setSelectedComponent( todayPanel );
    todayPanel.refresh();
  }

  /**
   * getPatientPanel
   *
   * @return PatientPanel
   */
  public final PatientPanel getPatientPanel()
  {
    return patientPanel;
  }

  /**
   * Refreshes only the list inside today's panel and does not switch tabs.
   */
  public final void refreshToday()
  {
    todayPanel.getList().refresh();
  }

  /**
   * Zeigt den Auswahldialog; der gewählte Eintrag wird im Bearbeitungsdialog geöffnet.
   */
  final void showPatientSelection()
  {
    // A new SettingsList is built on each call, and its config is adjusted before the dialog
    // opens.
    SettingsList settingsList = new SettingsList(app);
    PanelEinstellungListeConfig config = settingsList.getConfig();
    // Hides the detail panel, the second filter and the refresh, duplicate, export, PDF and print
    // buttons. The create button stays, showing a plus and a tooltip instead of text.
    config.setPanelDetailHide(true);
    config.setTabellenVariante(1);
    config.setButtonCreateKeinText(true);
    config.setButtonCreateToolTipText(app.s("anlegen"));
    config.setButtonCreateShowPlus(true);
    config.setButtonRefreshHide(true);
    config.setButtonDublHide(true);
    config.setButtonExportHide(true);
    config.setButtonPDFHide(true);
    config.setButtonPrintHide(true);
    config.setFilter2Hide(true);
    // The dialog is sized to 550 by 600 pixels.
    config.setDialogSize(new Dimension(550, 600));

    // SettingsUpdateListener receives the row the dialog reports and opens it in a
    // RecordEditDialog.
    DialogEinstellungenDict dialog =
        new DialogEinstellungenDict(app,
                                    new PE_TAB(app, settingsList, null),
                                    new SettingsUpdateListener(this));
    dialog.setVisible(true);
  }
}
