package quavalia.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Zeigt beim Klick auf "Neuer Termin" ein Popup-Menü.
 *
 */
final class PopupMouseAdapter
extends      MouseAdapter
{
  private MainFrame frame;

  PopupMouseAdapter( final MainFrame frame )
  {
    this.frame = frame;
  }

  @Override
  public final void mousePressed( final MouseEvent e )
  {
    // A new popup is built on every press, so the item texts always use the current localized
    // strings.
    final JPopupMenu popupMenu = new JPopupMenu();

    JMenuItem item;
    //neuer_patient_item
    item = new JMenuItem(
        new SettingsAction(frame, frame.app.s("neuer_patient")));
    item.setIcon(new ImageIcon(
        frame.getClass().getResource(
            "/16_16/registrieren_16_16.png")));
    popupMenu.add(item);

    //waehle_patient_item
    item = new JMenuItem(new SelectPatientAction(
        frame,
        frame.app.s("patienten_auswaehlen")));
    item.setIcon(new ImageIcon(frame.getClass().getResource(
        "/16_16/user_group16.png")));
    popupMenu.add(item);

    popupMenu.setAlignmentX(0.0f);
    // Shown on press, not on click, at the mouse position shifted left by the popup's width.
    popupMenu.show(
        e.getComponent(),
        e.getX() - popupMenu.getPreferredSize().width,
        e.getY());
  }
}
