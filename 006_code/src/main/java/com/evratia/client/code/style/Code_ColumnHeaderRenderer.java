package com.evratia.client.code.style;

import com.evratia.client.common.style.ColumnHeaderRenderer;

/**
 * Column header of the code grids: the common header face.
 */
public class Code_ColumnHeaderRenderer extends ColumnHeaderRenderer {
}
