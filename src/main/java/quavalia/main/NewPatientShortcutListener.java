package quavalia.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Neuer Patient wie im Popup von "Neuer Termin" (SettingsAction).
 */
final class  NewPatientShortcutListener
implements   ActionListener
{
  private MainFrame frame;

  NewPatientShortcutListener( final MainFrame frame )
  {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed( final ActionEvent e )
  {
    new SettingsAction( frame, null ).actionPerformed( e );
  }
}
