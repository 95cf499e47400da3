/*
 * Highlights a control under the mouse: hovering sets the shared WINDOW_SHASH_HOVER colour as its
 * background, and leaving restores WINDOW_BG. The event's widget must be a Control, or the cast
 * fails.
 */
package com.evratia.client.imdg.presentation;

import com.evratia.client.imdg.Activator;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.widgets.Control;

final class SashHoverListener extends MouseTrackAdapter {
	@Override
	public void mouseHover(MouseEvent e) {
		Control control = (Control) e.widget;
		control.setBackground(Activator.getSharedColor(SharedColors.WINDOW_SHASH_HOVER));
	}
	
	@Override
	public void mouseExit(MouseEvent e) {
		Control control = (Control) e.widget;
		control.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG));
	}
}
