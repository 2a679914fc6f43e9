// Stand-in for the tmtemplate framework.
package tmtemplate.gui;

import java.awt.Image;

import javax.swing.JFrame;

import quavalia.Application;

/**
 * Hilfen für das Hauptfenster.
 */
public final class TmMainFrame
{
  public static void setIcon( final Image icon, final JFrame frame )
  {
    frame.setIconImage( icon );
  }

  /** Zentriert das Hauptfenster. */
  public static void initStandard( final Application app )
  {
    app.getGui().setLocationRelativeTo( null );
  }
}
