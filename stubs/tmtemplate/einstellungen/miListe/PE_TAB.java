// Stand-in for the tmtemplate framework.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import quavalia.Application;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;

/**
 * Anlegen-Schaltfläche über der Tabelle der Zeilen einer
 * Liste. Doppelklick gibt die Zeile an den Listener; lädt neu, sooft es gezeigt wird.
 */
public class PE_TAB
extends      JPanel
{
  private final Application app;
  final EinstellungListe liste;
  IListener listener;
  private List<DataboxZeile> zeilen;
  private final DefaultTableModel modell;

  public PE_TAB( final Application app, final EinstellungListe liste, final IListener listener )
  {
    super( new BorderLayout() );
    this.app = app;
    this.liste = liste;
    this.listener = listener;
    modell = new DefaultTableModel( Arrays.stream( liste.spalten ).map( app::s ).toArray(), 0 );
    final JTable tabelle = new JTable( modell );
    tabelle.setDefaultEditor( Object.class, null );
    tabelle.addMouseListener( new MouseAdapter() {
      @Override
      public void mouseClicked( final MouseEvent e )
      {
        final int zeile = tabelle.rowAtPoint( e.getPoint() );
        if (e.getClickCount() == 2 && zeile >= 0 && PE_TAB.this.listener != null) {
          PE_TAB.this.listener.updateListener( zeilen.get( zeile ) );
        }
      }
    } );

    final PanelEinstellungListeConfig config = liste.getConfig();
    final JButton anlegen = new JButton( (config.buttonCreateShowPlus ? "+" : "")
                                         + (config.buttonCreateKeinText ? "" : app.s( "anlegen" )) );
    anlegen.setToolTipText( config.buttonCreateToolTipText );
    anlegen.addActionListener( e -> new DialogEinstellung_Edit(
        app, new DataboxZeile( liste.tabelle, liste.spalten ), liste.tabelle, 0,
        zeile -> refresh(), null, null ) );
    final JPanel leiste = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
    leiste.add( anlegen );
    add( leiste, BorderLayout.NORTH );
    add( new JScrollPane( tabelle ) );
    addHierarchyListener( e -> {
      if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) {
        refresh();
      }
    } );
  }

  public final void refresh()
  {
    zeilen = DataboxZeile.lesen( app, liste.tabelle );
    zeilen.removeIf( zeile -> !liste.zeigen( zeile ) );
    modell.setRowCount( 0 );
    for (DataboxZeile zeile : zeilen) {
      modell.addRow( Arrays.stream( liste.spalten ).map( zeile::get ).toArray() );
    }
  }
}
