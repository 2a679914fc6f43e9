// Stand-in for the tmtemplate framework.
package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

import quavalia.Application;

/**
 * Menü Programm, ein Eintrag je Register.
 */
public final class MenuProgram
{
  public static JMenu getMenu( final Application app, final JTabbedPane tabs )
  {
    final JMenu menu = new JMenu( app.s( "programm" ) );
    for (int i = 0; i < tabs.getTabCount(); i++) {
      final int register = i;
      final JMenuItem item = new JMenuItem( tabs.getTitleAt( i ) );
      item.addActionListener( e -> tabs.setSelectedIndex( register ) );
      menu.add( item );
    }
    return menu;
  }
}
