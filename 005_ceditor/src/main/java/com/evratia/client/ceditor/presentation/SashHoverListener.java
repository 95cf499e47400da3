/*
 * Highlights a sash while the pointer rests on it and restores the window background on exit. SWT
 * fires mouseHover only after the pointer lingers, so the highlight appears after a short delay.
 */
package com.evratia.client.ceditor.presentation;

import com.evratia.client.ceditor.Activator;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.widgets.Control;

/**
 * Listener for hover to highlight the sash
 */
final class SashHoverListener extends MouseTrackAdapter {
	public void mouseHover(final MouseEvent e) {
		Control control = (Control) e.widget;
		control.setBackground(Activator.getSharedColor(SharedColors.WINDOW_SHASH_HOVER));
	}

	public void mouseExit(final MouseEvent e) {
		Control control = (Control) e.widget;
		control.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG));
	}
}
