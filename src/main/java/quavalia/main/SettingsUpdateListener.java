/*
 * Receives the object the patient selection dialog reports and opens it in a new RecordEditDialog.
 */
package quavalia.main;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * SettingsUpdateListener
 * siehe MainFrame.showPatientSelection()
 *
 */
final class  SettingsUpdateListener
implements   IListener
{

  private MainFrame frame;

  SettingsUpdateListener( final MainFrame frame )
  {
    this.frame = frame;
  }

  @Override
  public final void updateListener( Object dbObject )
  {




      // DatenbankZeile holen
      final DataboxZeile dbZeile = (DataboxZeile)dbObject;

      // neue Seite erzeugen
      final RecordEditDialog dialog = new RecordEditDialog( frame.app, dbZeile, null);
      // The cast above throws a ClassCastException for anything other than a DataboxZeile; null
      // passes straight through to the dialog.
      dialog.setVisible(true);

  }

}
