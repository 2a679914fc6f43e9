// Stand-in for the tmtemplate framework.
package tmtemplate.einstellungen;

/**
 * Erhält das gewählte Objekt.
 */
public interface IListener
{
  void updateListener( Object dbObject );
}
