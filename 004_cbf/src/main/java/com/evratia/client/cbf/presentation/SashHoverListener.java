/*
 * Highlights a sash while the mouse hovers over it, and restores the window background colour when
 * the mouse leaves, recolouring whichever control raised the event.
 */
package com.evratia.client.cbf.presentation;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.widgets.Control;

final class SashHoverListener extends MouseTrackAdapter {
  public void mouseHover(final MouseEvent e) {
    final Control control = (Control)e.widget;
    control.setBackground(ResourceManager.getColor(SharedColors.WINDOW_SHASH_HOVER));
  }
  
  public void mouseExit(final MouseEvent e) {
    final Control control = (Control)e.widget;
      control.setBackground(ResourceManager.getColor(SharedColors.WINDOW_BG));
  }
 }
