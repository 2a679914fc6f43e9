// Stand-in for the tmtemplate framework.
package tmtemplate.einstellungen.miListe;

import tmtemplate.databox.DataboxZeile;

/**
 * Tabelle, Spalten und Konfiguration einer Liste.
 */
public class EinstellungListe
{
  final int tabelle;
  final String[] spalten;
  private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

  public EinstellungListe( final int tabelle, final String... spalten )
  {
    this.tabelle = tabelle;
    this.spalten = spalten;
  }

  public final PanelEinstellungListeConfig getConfig()
  {
    return config;
  }

  /** Ob die Zeile in der Liste steht; Unterklassen filtern hier. */
  public boolean zeigen( final DataboxZeile zeile )
  {
    return true;
  }
}
