/*
 * Button handler that switches to today's tab, refreshes it and moves its selection to today,
 * showing a wait cursor meanwhile.
 */
package quavalia.main;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Wechselt zum Register mit den heutigen Terminen.
 *
 */
final class  TodayAppointmentsListener
implements   ActionListener
{
  private MainFrame frame;

  TodayAppointmentsListener( final MainFrame frame )
  {
    this.frame = frame;
  }

  @Override
  public final void actionPerformed( final ActionEvent e )
  {
    frame.setCursor( new Cursor(Cursor.WAIT_CURSOR) );
    // Register auswählen
    frame.tabbedPane.setSelectedComponent( frame.todayPanel );
    frame.todayPanel.refresh();
    frame.todayPanel.selectToday();
    // Unlike MainFrame.showTodayTab, this also calls selectToday. The cursor is reset only if
    // neither of the calls above throws.
    frame.setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );

  }

}
