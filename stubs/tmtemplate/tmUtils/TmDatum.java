// Stand-in for the tmtemplate framework.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import quavalia.Application;

/**
 * Datumshilfen.
 */
public final class TmDatum
{
  public static Date getCurDatum()
  {
    return new Date();
  }

  /** z. B. "17 Dezember 2026" */
  public static String toDatumAusgeschrieben( final Application app, final Date datum )
  {
    return new SimpleDateFormat( "d MMMM yyyy", Locale.GERMAN ).format( datum );
  }
}
