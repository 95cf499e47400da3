package com.evratia.client.edi.presentation;

import org.eclipse.swt.graphics.RGB;

/**
 * <P>
 * SharedColors.java
 * </P>
 * A class that defines the color in the window.
 * 
 *          <br>
 */
public final class SharedColors {

    /**
     * These are plain RGB values, not SWT Colors, so they need no disposing.
     */
    public static final RGB WINDOW_BG = new RGB(255, 255, 255);
    public static final RGB WINDOW_SHASH_HOVER = new RGB(220, 233, 249);
}
