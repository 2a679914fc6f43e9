// Stand-in for the tmtemplate framework.
package tmtemplate.einstellungen.miListe;

import javax.swing.JDialog;

import quavalia.Application;
import tmtemplate.einstellungen.IListener;

/**
 * Modaler Auswahldialog um ein PE_TAB. Doppelklick
 * schließt ihn und gibt die Zeile an den Listener.
 */
public class DialogEinstellungenDict
extends      JDialog
{
  public DialogEinstellungenDict( final Application app, final PE_TAB tab, final IListener listener )
  {
    super( app.getGui(), true );
    tab.listener = zeile -> {
      dispose();
      listener.updateListener( zeile );
    };
    add( tab );
    setSize( tab.liste.getConfig().dialogSize );
    setLocationRelativeTo( app.getGui() );
  }
}
