package quavalia.main.support;

import javax.swing.JPanel;

import quavalia.Application;

/**
 * Wird vom Hauptfenster erzeugt, aber nicht gezeigt.
 */
public final class SupportPanel
extends      JPanel
{
  public SupportPanel( final Application app )
  {
  }
}
