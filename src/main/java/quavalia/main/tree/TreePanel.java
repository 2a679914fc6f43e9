/*
 * Builds a tree with one node per patient (table 1120). Under each patient sit the appointments
 * (table 1110) whose patient field equals that patient's name. The add-on objects come last as
 * top-level nodes under a hidden root. Selecting an appointment node forwards its row to the
 * callback. The Kartei menu's single item rebuilds the whole tree from the data file.
 */
package quavalia.main.tree;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import quavalia.Application;
import quavalia.main.MainFrameCallback;
import tmtemplate.databox.DataboxZeile;

/**
 * Kartei: die Patienten, unter jedem seine Termine, danach die Add-ons.
 */
public final class TreePanel
extends      JPanel
{
  public static final String K_NAME = "Kartei";

  private final Application app;
  private final List addOns;
  private final JTree tree = new JTree();

  public TreePanel( final Application app, final MainFrameCallback callback, final List addOns )
  {
    super( new BorderLayout() );
    this.app = app;
    this.addOns = addOns;
    tree.setRootVisible( false );
    tree.addTreeSelectionListener( e -> {
      final Object node = tree.getLastSelectedPathComponent();
      final Object zeile = node == null ? null : ((DefaultMutableTreeNode) node).getUserObject();
      // Only table 1110 rows are forwarded. A patient node, an add-on, or a cleared selection
      // (null node) does nothing.
      if (zeile instanceof DataboxZeile && ((DataboxZeile) zeile).getTabelle() == 1110) {
        callback.showAppointment( (DataboxZeile) zeile );
      }
    } );
    add( new JScrollPane( tree ) );
    // The initial tree is built here, so the data file is read once at construction.
    reload();
  }

  private void reload()
  {
    final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    // Appointments are read once and scanned for every patient. An appointment naming no stored
    // patient, such as "Anders", appears nowhere, and two patients with the same name both get it.
    final List<DataboxZeile> termine = DataboxZeile.lesen( app, 1110 );
    for (DataboxZeile patient : DataboxZeile.lesen( app, 1120 )) {
      final DefaultMutableTreeNode node = new DefaultMutableTreeNode( patient );
      for (DataboxZeile termin : termine) {
        if (termin.get( "patient" ).equals( patient.get( "name" ) )) {
          node.add( new DefaultMutableTreeNode( termin ) );
        }
      }
      root.add( node );
    }
    for (Object addOn : addOns) {
      root.add( new DefaultMutableTreeNode( addOn ) );
    }
    // A new model replaces the old one, so the previous selection and expansion state are lost.
    tree.setModel( new DefaultTreeModel( root ) );
    // getRowCount is re-read on each pass, and expanding a row adds its children as rows. Every
    // patient is therefore opened in turn, top to bottom.
    for (int i = 0; i < tree.getRowCount(); i++) {
      tree.expandRow( i );
    }
  }

  public void selectInTree( final int i )
  {
    // The index counts visible rows. With everything expanded, row 0 is the first patient and row
    // 1 is its first appointment.
    tree.setSelectionRow( i );
  }

  public JMenu getMenu()
  {
    final JMenu menu = new JMenu( K_NAME );
    final JMenuItem item = new JMenuItem( app.s( "neu_laden" ) );
    item.addActionListener( e -> reload() );
    menu.add( item );
    return menu;
  }
}
