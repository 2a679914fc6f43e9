/*
 * Opens a DialogEinstellung_Edit for a fresh SettingsModel row on any action event. The call
 * passes table 1120 and id 0 as literals and null for the last three arguments.
 */
package quavalia.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import quavalia.main.appointment.settings.SettingsModel;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/**
 * Öffnet den Dialog zum Anlegen eines neuen Patienten.
 */
final class  FileNewPatientListener
implements   ActionListener
{
  private MainFrame frame;

  FileNewPatientListener( final MainFrame frame )
  {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed( final ActionEvent e )
  {
    new DialogEinstellung_Edit(
        frame.app,
        new SettingsModel( frame.app, null ),
        1120,
        0,
        null,
        null,
        null);
  }
}
