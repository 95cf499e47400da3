/*
 * Gives a control the shared sash-hover background while the mouse hovers over it and restores the
 * shared window background on exit.
 */
package com.evratia.client.code.presentation;

import com.evratia.client.code.Activator;
import com.evratia.client.code.SharedColors;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.widgets.Control;

final class SashHoverListener extends MouseTrackAdapter {
	@Override
	public void mouseHover(MouseEvent e) {
		// The cast requires the listener to be attached only to Control widgets.
		Control control = ((Control) e.widget);
		control.setBackground(Activator.getSharedColor(SharedColors.WINDOW_SHASH_HOVER));
	}

	@Override
	public void mouseExit(MouseEvent e) {
		Control control = ((Control) e.widget);
		control.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG));
	}
}
