/*
 * Table refresh callback that SettingsAction passes to the edit dialog; each refresh call opens
 * the given row in a new RecordEditDialog.
 */
package quavalia.main;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * RefreshDialogListener
 * siehe SettingsAction.actionPerformed(...)
 *
 */
final class  RefreshDialogListener
implements   TabellenRefreshListener
{

  private MainFrame frame;

  RefreshDialogListener( final MainFrame frame )
  {
    this.frame = frame;
  }

  public final void refreshTabelle( DataboxZeile dbZeile )
  {

    RecordEditDialog dialog = new RecordEditDialog( frame.app, dbZeile, null);
    dialog.setVisible( true );

  }

}
