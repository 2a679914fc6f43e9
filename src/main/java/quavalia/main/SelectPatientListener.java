/*
 * The ActionListener counterpart of SelectPatientAction: any event makes the main window show its
 * patient selection.
 */
package quavalia.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Zeigt den Auswahldialog der Patienten.
 */
final class  SelectPatientListener
implements   ActionListener
{
  private MainFrame frame;

  SelectPatientListener( final MainFrame frame )
  {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed( final ActionEvent e )
  {
    frame.showPatientSelection();
  }
}
