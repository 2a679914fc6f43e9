package quavalia.main;

import javax.swing.JDialog;

import quavalia.Application;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.PanelEinstellung_Edit;

/**
 * Modaler Dialog, der eine Zeile in ihrer eigenen Tabelle bearbeitet; listener wird nach dem
 * Speichern aufgerufen (null: keiner).
 */
final class  RecordEditDialog
extends      JDialog
{
  RecordEditDialog( final Application app,
                    final DataboxZeile dbZeile,
                    final TabellenRefreshListener listener )
  {
    super( app.getGui(), app.s( "bearbeiten" ), true );
    add( new PanelEinstellung_Edit( app, dbZeile, dbZeile.getTabelle(), listener ) );
    pack();
    setLocationRelativeTo( app.getGui() );
  }
}
