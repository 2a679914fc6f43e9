package quavalia.main.appointment;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTabbedPane;

import quavalia.Application;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.PanelEinstellung_Edit;

/**
 * Register der Termine (Tabelle 1110): je Termin eine Seite mit seiner Eingabemaske.
 */
public final class AppointmentPanel
extends      JTabbedPane
{
  public static final String TAB_NAME = "Termine";
  public static final String[] FELDER = { "datum", "zeit", "patient", "arzt", "notiz" };

  private final Application app;

  public AppointmentPanel( final Application app )
  {
    this.app = app;
  }

  /** Das heutige Datum, dd.MM.yyyy. */
  public static String heute()
  {
    return new SimpleDateFormat( "dd.MM.yyyy" ).format( new Date() );
  }

  /** Öffnet und wählt eine Seite mit dem Termin; null: ein neuer Termin von heute. */
  public void openTab( DataboxZeile zeile )
  {
    if (zeile == null) {
      zeile = new DataboxZeile( 1110, FELDER );
      zeile.set( "datum", heute() );
    }
    addTab( zeile.get( "datum" ) + " " + zeile.get( "zeit" ),
            new PanelEinstellung_Edit( app, zeile, 1110, z -> app.getGui().refreshToday() ) );
    setSelectedIndex( getTabCount() - 1 );
  }
}
