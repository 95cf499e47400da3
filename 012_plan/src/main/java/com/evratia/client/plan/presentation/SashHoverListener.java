/*
 * Changes a control's background while the mouse hovers over it, using the shared hover color on
 * hover and the window background on exit.
 */
package com.evratia.client.plan.presentation;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.widgets.Control;

final class SashHoverListener extends MouseTrackAdapter {

    public void mouseHover(MouseEvent e) {
        final Control control = (Control) e.widget;
        control.setBackground(ResourceManager.getColor(SharedColors.WINDOW_SHASH_HOVER));
    }

    /**
     * Restores the window background, not whatever color the control had before the hover.
     */
    public void mouseExit(MouseEvent e) {
        final Control control = (Control) e.widget;
        control.setBackground(ResourceManager.getColor(SharedColors.WINDOW_BG));
    }
}
