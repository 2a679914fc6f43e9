/*
 * An action labelled with the given name that asks the stored main window to show its patient
 * selection.
 */
package quavalia.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Zeigt den Auswahldialog der Patienten.
 */
final class SelectPatientAction
extends AbstractAction
{
  private MainFrame frame;

  SelectPatientAction( final MainFrame frame, String formName )
  {
    super( formName );
    this.frame = frame;
  }

  @Override
  public final void actionPerformed( final ActionEvent e )
  {
    frame.showPatientSelection();
  }
}
