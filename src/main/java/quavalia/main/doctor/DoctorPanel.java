/*
 * A tab that lists table 1100 rows with the columns name, fachgebiet and telefon. It is built on
 * PE_TAB with null as the third argument.
 */
package quavalia.main.doctor;

import quavalia.Application;
import tmtemplate.einstellungen.miListe.EinstellungListe;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Register der Ärzte (Tabelle 1100).
 */
public final class DoctorPanel
extends      PE_TAB
{
  public static final String TAB_NAME = "Ärzte";

  public DoctorPanel( final Application app )
  {
    super( app, new EinstellungListe( 1100, "name", "fachgebiet", "telefon" ), null );
  }
}
