/*
 * A tab listing every table 1110 row with the columns from AppointmentPanel.FELDER. The handler
 * given to PE_TAB casts the chosen object to DataboxZeile and passes it to the main window's
 * showAppointment.
 */
package quavalia.main.record;

import quavalia.Application;
import quavalia.main.appointment.AppointmentPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.EinstellungListe;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Register Akten: alle Termine; Doppelklick öffnet den Termin.
 */
public final class RecordPanel
extends      PE_TAB
{
  public static final String TAB_NAME = "Akten";

  public RecordPanel( final Application app )
  {
    super( app,
           new EinstellungListe( 1110, AppointmentPanel.FELDER ),
           zeile -> app.getGui().showAppointment( (DataboxZeile) zeile ) );
  }
}
