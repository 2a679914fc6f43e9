package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

/**
 * Stand-in for the tmtemplate framework: wird nach dem Speichern einer Zeile aufgerufen.
 */
public interface TabellenRefreshListener
{
  void refreshTabelle( DataboxZeile dbZeile );
}
