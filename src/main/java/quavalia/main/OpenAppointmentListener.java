/*
 * Action listener for the new-patient button that switches the main frame to its appointment tab
 * and opens a new empty appointment there, showing a wait cursor meanwhile.
 */
package quavalia.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Öffnet einen neuen, leeren Termin.
 *
 */
final class  OpenAppointmentListener
implements   ActionListener
{
  private MainFrame frame;

  OpenAppointmentListener( final MainFrame frame )
  {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    frame.showNewAppointmentTab();
  }

}
