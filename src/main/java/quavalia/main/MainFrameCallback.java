package quavalia.main;

import tmtemplate.databox.DataboxZeile;

/**
 * Gibt Aufrufe des Baums an das Hauptfenster weiter.
 */
public final class MainFrameCallback
{
  private final MainFrame frame;

  MainFrameCallback( final MainFrame frame )
  {
    this.frame = frame;
  }

  public final void showAppointment( final DataboxZeile rowData )
  {
    frame.showAppointment( rowData );
  }
}
