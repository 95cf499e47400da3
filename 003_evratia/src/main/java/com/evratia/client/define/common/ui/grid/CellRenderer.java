package com.evratia.client.define.common.ui.grid;

/**
 * Cell renderer of the profile grids: the common part's grid cell renderer.
 */
public class CellRenderer extends com.evratia.client.common.style.CellRenderer {
}
