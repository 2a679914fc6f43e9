// Stand-in for the tmtemplate framework.
package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

/**
 * Wird nach dem Speichern einer Zeile aufgerufen.
 */
public interface TabellenRefreshListener
{
  void refreshTabelle( DataboxZeile dbZeile );
}
