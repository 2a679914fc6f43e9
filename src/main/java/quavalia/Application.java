/*
 * Loads the user-interface texts from the classpath resource texte.properties as UTF-8 when
 * constructed, and looks keys up in them. It holds the main window reference, which is set after
 * construction, and chooses the data file. main builds the first MainFrame on the Swing event
 * thread, with an empty list as its second argument.
 */
package quavalia;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.SwingUtilities;

import quavalia.main.MainFrame;

/**
 * Programmstart, Texte, Hauptfenster und Datendatei.
 */
public final class Application
{
  private final Properties texte = new Properties();
  private MainFrame gui;

  public Application()
  {
    try {
      texte.load(new InputStreamReader(getClass().getResourceAsStream("/texte.properties"),
                                       StandardCharsets.UTF_8));
    } catch (IOException e) {
      // Wraps the checked IOException so that the constructor declares no checked exception.
      throw new IllegalStateException(e);
    }
  }

  public String s(final String key)
  {
    // A key missing from texte.properties returns itself, so s("arzt") gives "arzt" when it is not
    // defined.
    return texte.getProperty(key, key);
  }

  public void setGui(final MainFrame gui)
  {
    this.gui = gui;
  }

  public MainFrame getGui()
  {
    return gui;
  }

  /** Systemeigenschaft quavalia.daten, sonst quavalia.dat im Benutzerverzeichnis. */
  public File getDataFile()
  {
    // Read on every call, so changing the system property later redirects reads and writes that
    // follow.
    return new File(System.getProperty("quavalia.daten",
                                       System.getProperty("user.home") + "/quavalia.dat"));
  }

  public static void main(final String[] args)
  {
    SwingUtilities.invokeLater(() -> new MainFrame(new Application(), new ArrayList()).setVisible(true));
  }
}
