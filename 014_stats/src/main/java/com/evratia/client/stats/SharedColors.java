/*
 * RGB constants shared by the statistics UI: a window background and a hover colour.
 */
package com.evratia.client.stats;

import org.eclipse.swt.graphics.RGB;

public final class SharedColors {

	public final static RGB WINDOW_BG = new RGB(177, 200, 231);
    public final static RGB WINDOW_SHASH_HOVER = new RGB(220, 233, 249);

}
