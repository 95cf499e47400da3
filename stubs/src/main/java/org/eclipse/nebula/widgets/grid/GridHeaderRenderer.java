/*
 * Stand-in for the Nebula GridHeaderRenderer (org.eclipse.nebula.widgets.grid.GridHeaderRenderer), which no
 * registry serves. Written from the project's callers: a renderer that a Grid asks to paint a column's or a
 * column group's header (see Grid: painted into the header's image).
 */
package org.eclipse.nebula.widgets.grid;

public abstract class GridHeaderRenderer extends AbstractRenderer {
}
