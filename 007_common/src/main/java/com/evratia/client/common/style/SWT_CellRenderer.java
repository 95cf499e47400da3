package com.evratia.client.common.style;

/**
 * Grid cell drawn as the plain cells are: the column's alignment, the item's text and colour.
 */
public class SWT_CellRenderer extends CellRenderer {
}
