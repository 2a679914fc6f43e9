// Stand-in for the tmtemplate framework.
package tmtemplate.databox;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import quavalia.Application;

/**
 * Eine Tabellenzeile. Alle Zeilen liegen als eine Liste in
 * der Datendatei von app, die ganz gelesen und ganz geschrieben wird.
 */
public class DataboxZeile
implements   Serializable
{
  private int tabelle;
  private int id;
  private final LinkedHashMap<String, String> felder = new LinkedHashMap<>();

  public DataboxZeile( final int tabelle, final String... felder )
  {
    this.tabelle = tabelle;
    for (String feld : felder) {
      set( feld, "" );
    }
  }

  public final int getTabelle()
  {
    return tabelle;
  }

  public final Set<String> getFelder()
  {
    return felder.keySet();
  }

  public final String get( final String feld )
  {
    return felder.getOrDefault( feld, "" );
  }

  public final void set( final String feld, final String wert )
  {
    felder.put( feld, wert );
  }

  @Override
  public String toString()
  {
    return String.join( " ", felder.values() );
  }

  public static List<DataboxZeile> lesen( final Application app, final int tabelle )
  {
    final List<DataboxZeile> zeilen = alle( app );
    zeilen.removeIf( zeile -> zeile.tabelle != tabelle );
    return zeilen;
  }

  /**
   * Beim ersten Speichern bekommt die Zeile eine neue id, danach ersetzt sie die Zeile mit
   * derselben id.
   */
  public final void speichern( final Application app, final int tabelle )
  {
    final List<DataboxZeile> alle = alle( app );
    this.tabelle = tabelle;
    if (id == 0) {
      for (DataboxZeile zeile : alle) {
        id = Math.max( id, zeile.id );
      }
      id++;
    }
    alle.replaceAll( zeile -> zeile.id == id ? this : zeile );
    if (!alle.contains( this )) {
      alle.add( this );
    }
    try (ObjectOutputStream out =
           new ObjectOutputStream( new FileOutputStream( app.getDataFile() ) )) {
      out.writeObject( alle );
    } catch (Exception e) {
      fehler( app, e );
    }
  }

  /** Alle Zeilen; leer, wenn die Datei fehlt oder nicht lesbar ist. */
  @SuppressWarnings("unchecked")
  private static List<DataboxZeile> alle( final Application app )
  {
    if (app.getDataFile().exists()) {
      try (ObjectInputStream in =
             new ObjectInputStream( new FileInputStream( app.getDataFile() ) )) {
        return (List<DataboxZeile>) in.readObject();
      } catch (Exception e) {
        fehler( app, e );
      }
    }
    return new ArrayList<>();
  }

  private static void fehler( final Application app, final Exception e )
  {
    JOptionPane.showMessageDialog( app.getGui(), app.s( "fehler_datei" ) + " " + e.getMessage() );
  }
}
