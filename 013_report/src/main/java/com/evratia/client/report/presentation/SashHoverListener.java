/*
 * Swaps a hovered control's background to the shared hover colour and restores the window
 * background on exit, both fetched through Activator.getSharedColor.
 */
package com.evratia.client.report.presentation;

import com.evratia.client.report.Activator;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.widgets.Control;

final class SashHoverListener extends MouseTrackAdapter {

	public void mouseHover(MouseEvent e) {
    	Control control = (Control) e.widget;
    	control.setBackground(Activator.getSharedColor(SharedColors.WINDOW_SHASH_HOVER));
    }

    public void mouseExit(MouseEvent e) {
    	Control control = (Control) e.widget;
    	control.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG));
    }
}
