// Stand-in for the tmtemplate framework.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import quavalia.Application;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * Eingabemaske einer Zeile, ein Textfeld je Feld.
 * Speichern schreibt die Texte in die Zeile, speichert sie in der Tabelle, schließt einen
 * umgebenden Dialog und ruft den Listener auf (null: keiner).
 */
public class PanelEinstellung_Edit
extends      JPanel
{
  public PanelEinstellung_Edit( final Application app, final DataboxZeile zeile, final int tabelle,
                                final TabellenRefreshListener listener )
  {
    super( new BorderLayout() );
    final JPanel maske = new JPanel( new GridLayout( 0, 2, 4, 4 ) );
    for (String feld : zeile.getFelder()) {
      final JTextField text = new JTextField( zeile.get( feld ), 20 );
      text.setName( feld );
      maske.add( new JLabel( app.s( feld ) ) );
      maske.add( text );
    }
    final JButton speichern = new JButton( app.s( "speichern" ) );
    speichern.addActionListener( e -> {
      for (Component text : maske.getComponents()) {
        if (text instanceof JTextField) {
          zeile.set( text.getName(), ((JTextField) text).getText() );
        }
      }
      zeile.speichern( app, tabelle );
      final Window fenster = SwingUtilities.getWindowAncestor( this );
      if (fenster instanceof JDialog) {
        fenster.dispose();
      }
      if (listener != null) {
        listener.refreshTabelle( zeile );
      }
    } );
    maske.add( new JLabel() );
    maske.add( speichern );
    add( maske, BorderLayout.NORTH );
  }
}
