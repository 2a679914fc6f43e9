/*
 * Shows a two-column table of appointment counts per doctor. The counts are rebuilt from the data
 * file each time the panel becomes visible, not only once at construction.
 */
package quavalia.main.report;

import java.awt.BorderLayout;
import java.awt.event.HierarchyEvent;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import quavalia.Application;
import tmtemplate.databox.DataboxZeile;

/**
 * Auswertung: Anzahl der Termine je Arzt, neu berechnet, sooft das Register gezeigt wird.
 */
public final class ReportPanel
extends      JPanel
{
  public static final String TAB_NAME = "Auswertung";

  public ReportPanel( final Application app )
  {
    super( new BorderLayout() );
    final DefaultTableModel model =
        new DefaultTableModel( new Object[] { app.s( "arzt" ), app.s( "anzahl" ) }, 0 );
    add( new JScrollPane( new JTable( model ) ) );
    addHierarchyListener( e -> {
      // Hierarchy events fire for many changes. The SHOWING_CHANGED bit, combined with
      // isShowing(), limits the recount to the moment the panel appears; hiding it does nothing.
      if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) {
        // A TreeMap keeps doctors sorted by name. For the rows Dr. B, Dr. A, Dr. B, the result is
        // "Dr. A 1" followed by "Dr. B 2".
        final Map<String, Integer> counts = new TreeMap<>();
        for (DataboxZeile zeile : DataboxZeile.lesen( app, 1110 )) {
          counts.merge( zeile.get( "arzt" ), 1, Integer::sum );
        }
        // Clearing the old rows first means a second showing replaces the counts instead of
        // appending duplicates.
        model.setRowCount( 0 );
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
          model.addRow( new Object[] { count.getKey(), count.getValue() } );
        }
      }
    } );
  }
}
