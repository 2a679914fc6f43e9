/*
 * Action listener whose handler does nothing; MainFrame attaches it to the new-appointment button,
 * whose popup comes from a mouse listener instead.
 */
package quavalia.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * EmptyActionListener
 * löst keine Aktion aus.
 */
final class EmptyActionListener
implements  ActionListener
{
  private MainFrame frame;

  EmptyActionListener( final MainFrame frame )
  {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed( final ActionEvent e )
  {
  }
}
