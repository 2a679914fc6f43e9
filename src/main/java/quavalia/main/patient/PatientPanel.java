/*
 * A tab listing the patient rows of SettingsList on PE_TAB, with null as the third argument.
 */
package quavalia.main.patient;

import quavalia.Application;
import quavalia.main.appointment.settings.SettingsList;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Register der Patienten.
 */
public final class PatientPanel
extends      PE_TAB
{
  public static final String TAB_NAME = "Patienten";

  public PatientPanel( final Application app )
  {
    super( app, new SettingsList( app ), null );
  }
}
