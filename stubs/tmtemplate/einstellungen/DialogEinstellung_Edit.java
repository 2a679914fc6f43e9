// Stand-in for the tmtemplate framework.
package tmtemplate.einstellungen;

import javax.swing.JDialog;

import quavalia.Application;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * Modaler Dialog um die Eingabemaske einer Zeile; zeigt sich im Konstruktor. id 0 ist eine neue
 * Zeile; die zwei letzten Argumente tragen hier nichts.
 */
public class DialogEinstellung_Edit
extends      JDialog
{
  public DialogEinstellung_Edit( final Application app, final DataboxZeile zeile, final int tabelle,
                                 final int id, final TabellenRefreshListener listener,
                                 final Object extra1, final Object extra2 )
  {
    super( app.getGui(), app.s( "anlegen" ), true );
    add( new PanelEinstellung_Edit( app, zeile, tabelle, listener ) );
    pack();
    setLocationRelativeTo( app.getGui() );
    setVisible( true );
  }
}
