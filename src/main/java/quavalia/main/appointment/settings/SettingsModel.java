package quavalia.main.appointment.settings;

import quavalia.Application;
import tmtemplate.databox.DataboxZeile;

/**
 * Ein Patient (Tabelle 1120); new SettingsModel(app, null) beginnt einen neuen, leeren.
 */
public final class SettingsModel
extends      DataboxZeile
{
  static final String[] FELDER = { "name", "vorname", "geburtsdatum", "telefon" };

  public SettingsModel( final Application app, final Object zeile )
  {
    super( 1120, FELDER );
  }
}
