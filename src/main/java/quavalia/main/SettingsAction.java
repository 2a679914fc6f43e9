/*
 * Swing action behind the popup's new-patient entry. Its name is the label text, and triggering it
 * opens a DialogEinstellung_Edit on a SettingsModel built with null and a RefreshDialogListener.
 */
package quavalia.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import quavalia.Application;
import quavalia.main.appointment.settings.SettingsModel;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/**
 * Öffnet den Dialog zum Anlegen eines neuen Eintrags.
 *
 */
final class SettingsAction
extends AbstractAction
{
  private MainFrame frame;

  SettingsAction( final MainFrame frame, String formName )
  {
    super( formName );
    this.frame = frame;
  }

  @Override
  public final void actionPerformed( final ActionEvent e )
  {

    Application app = frame.app;

    // The numeric and null arguments are passed to the dialog as given.
    new DialogEinstellung_Edit(
        app,
        new SettingsModel( app, null ),
        1120,
        0,
        new RefreshDialogListener( frame ),
        null,
        null);

  }

}
