/*
 * A list of table 1120 rows whose columns are the patient fields from SettingsModel.FELDER.
 */
package quavalia.main.appointment.settings;

import quavalia.Application;
import tmtemplate.einstellungen.miListe.EinstellungListe;

/**
 * Die Liste der Patienten (Tabelle 1120).
 */
public final class SettingsList
extends      EinstellungListe
{
  public SettingsList( final Application app )
  {
    super( 1120, SettingsModel.FELDER );
  }
}
