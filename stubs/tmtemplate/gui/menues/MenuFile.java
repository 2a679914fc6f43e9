// Stand-in for the tmtemplate framework.
package tmtemplate.gui.menues;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import quavalia.Application;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Einträge des Menüs Datei.
 */
public final class MenuFile
{
  public static JMenu getMenuImport( final Application app )
  {
    return new JMenu( app.s( "import" ) );
  }

  /** Import einer Datei (UTF-8, ';'-getrennt, erste Zeile die Feldnamen); stufe ungenutzt. */
  public static void addTabelle( final Application app, final JMenu menu, final int tabelle,
                                 final int stufe, final String name, final IListener listener )
  {
    final JMenuItem item = new JMenuItem( name );
    item.addActionListener( e -> {
      final File datei = waehlen( app, false );
      final List<String> zeilen;
      if (datei == null) {
        return;
      }
      try {
        zeilen = Files.readAllLines( datei.toPath(), StandardCharsets.UTF_8 );
      } catch (Exception ex) {
        meldung( app, "fehler_lesen", datei );
        return;
      }
      final String[] felder = zeilen.get( 0 ).split( ";" );
      for (String text : zeilen.subList( 1, zeilen.size() )) {
        if (!text.trim().isEmpty()) {
          final DataboxZeile zeile = new DataboxZeile( tabelle, felder );
          final String[] werte = text.split( ";" );
          for (int i = 0; i < Math.min( felder.length, werte.length ); i++) {
            zeile.set( felder[i], werte[i] );
          }
          zeile.speichern( app, tabelle );
        }
      }
      if (listener != null) {
        listener.updateListener( tabelle );
      }
    } );
    menu.add( item );
  }

  /** Kopiert die Datendatei in eine gewählte Datei. */
  public static JMenuItem getMenuSicherung( final Application app )
  {
    final JMenuItem item = new JMenuItem( app.s( "sicherung" ) );
    item.addActionListener( e -> {
      final File daten = app.getDataFile();
      if (!daten.exists()) {
        meldung( app, "keine_daten", daten );
        return;
      }
      final File ziel = waehlen( app, true );
      try {
        if (ziel != null) {
          Files.copy( daten.toPath(), ziel.toPath(), StandardCopyOption.REPLACE_EXISTING );
        }
      } catch (Exception ex) {
        meldung( app, "fehler_schreiben", ziel );
      }
    } );
    return item;
  }

  public static JMenuItem getMenuBeenden( final Application app )
  {
    final JMenuItem item = new JMenuItem( app.s( "beenden" ) );
    item.addActionListener( e -> System.exit( 0 ) );
    return item;
  }

  private static File waehlen( final Application app, final boolean speichern )
  {
    final JFileChooser chooser = new JFileChooser();
    final int antwort = speichern ? chooser.showSaveDialog( app.getGui() )
                                  : chooser.showOpenDialog( app.getGui() );
    return antwort == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
  }

  private static void meldung( final Application app, final String key, final File datei )
  {
    JOptionPane.showMessageDialog( app.getGui(), app.s( key ) + " " + datei );
  }
}
