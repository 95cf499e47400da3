/*
 * Stand-in for the Nebula GridCellRenderer (org.eclipse.nebula.widgets.grid.GridCellRenderer), which no
 * registry serves. The type a GridColumn takes as its cell renderer; the Tree under the Grid draws the
 * cells itself.
 */
package org.eclipse.nebula.widgets.grid;

public abstract class GridCellRenderer extends AbstractRenderer {
}
