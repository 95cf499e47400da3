/*
 * Switches a control's background to the shared hover colour while the pointer rests on it, and
 * back to the window background colour when the pointer leaves. The control is taken by casting
 * the event's widget, so the listener only works on Control widgets.
 */
package com.evratia.client.define.presentation;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;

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
