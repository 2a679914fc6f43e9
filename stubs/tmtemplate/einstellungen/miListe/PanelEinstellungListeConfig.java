// Stand-in for the tmtemplate framework.
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

/**
 * Konfiguration einer Liste. Beachtet werden Text, Tooltip
 * und Plus der Anlegen-Schaltfläche und die Dialoggröße. Detailpanel, Tabellenvarianten, die
 * Schaltflächen Refresh, Dupl, Export, PDF, Druck und Filter 2 hat der Stand-in nicht: deren
 * Setter ändern nichts.
 */
public final class PanelEinstellungListeConfig
{
  boolean buttonCreateKeinText;
  String buttonCreateToolTipText;
  boolean buttonCreateShowPlus;
  Dimension dialogSize = new Dimension( 600, 400 );

  public void setButtonCreateKeinText( boolean keinText )
  {
    buttonCreateKeinText = keinText;
  }

  public void setButtonCreateToolTipText( String text )
  {
    buttonCreateToolTipText = text;
  }

  public void setButtonCreateShowPlus( boolean plus )
  {
    buttonCreateShowPlus = plus;
  }

  public void setDialogSize( Dimension size )
  {
    dialogSize = size;
  }

  public void setPanelDetailHide( boolean hide )
  {
  }

  public void setTabellenVariante( int variante )
  {
  }

  public void setButtonRefreshHide( boolean hide )
  {
  }

  public void setButtonDublHide( boolean hide )
  {
  }

  public void setButtonExportHide( boolean hide )
  {
  }

  public void setButtonPDFHide( boolean hide )
  {
  }

  public void setButtonPrintHide( boolean hide )
  {
  }

  public void setFilter2Hide( boolean hide )
  {
  }
}
