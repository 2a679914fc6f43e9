package tmtemplate.einstellungen;

/**
 * Stand-in for the tmtemplate framework: erhält das gewählte Objekt.
 */
public interface IListener
{
  void updateListener( Object dbObject );
}
