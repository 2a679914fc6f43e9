/*
 * Lists the table 1110 rows whose datum equals the trimmed text of the day field. It does this
 * with an EinstellungListe subclass that overrides zeigen. Pressing Enter in the field, or calling
 * refresh, reloads the list. selectToday first resets the field to today's date.
 */
package quavalia.main.today;

import java.awt.BorderLayout;

import javax.swing.JTextField;
import javax.swing.JPanel;

import quavalia.Application;
import quavalia.main.appointment.AppointmentPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.EinstellungListe;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Die Termine eines Tages; Enter im Tagesfeld lädt neu.
 */
public final class TodayPanel
extends      JPanel
{
  public static final String TAB_NAME = "Heute";

  /**
   * Starts at today in the dd.MM.yyyy form that heute returns, which is the form the filter
   * compares against.
   */
  private final JTextField day = new JTextField( AppointmentPanel.heute(), 10 );
  private final PE_TAB list;

  public TodayPanel( final Application app )
  {
    super( new BorderLayout() );
    list = new PE_TAB( app, new EinstellungListe( 1110, AppointmentPanel.FELDER ) {
      @Override
      public boolean zeigen( final DataboxZeile zeile )
      {
        // The field is read on each call, so the filter follows the current text. The match is
        // exact, so "1.1.2020" does not match "01.01.2020".
        return zeile.get( "datum" ).equals( day.getText().trim() );
      }
    }, zeile -> app.getGui().showAppointment( (DataboxZeile) zeile ) );
    day.addActionListener( e -> refresh() );
    final JPanel top = new JPanel();
    top.add( day );
    add( top, BorderLayout.NORTH );
    add( list );
  }

  public void refresh()
  {
    list.refresh();
  }

  /** Setzt den Tag auf heute und lädt neu. */
  public void selectToday()
  {
    // The text is set before refresh so that the reload filters by the new day.
    day.setText( AppointmentPanel.heute() );
    refresh();
  }

  public PE_TAB getList()
  {
    return list;
  }
}
