/*
 * Base class for navigation bar renderers: initialize stores the bar that subclasses read their
 * display from, and every paint hook here is empty, so a subclass overrides only the parts it
 * draws.
 */
package com.jalvovex.navigationbar.render;

import com.jalvovex.navigationbar.NavigationBar;
import com.jalvovex.navigationbar.NavigationBarItem;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public abstract class NavigationBarRendererBase {
	/**
	 * Set by initialize; null until then, so subclasses that read it in paint methods need
	 * initialize called first.
	 */
	protected NavigationBar navigationBar;

	public NavigationBarRendererBase() {
	}

	public void initialize(NavigationBar navigationBar) {
		this.navigationBar = navigationBar;
	}

	public void dispose() {
	}

	public void paintBorder(GC gc, Rectangle bounds) {
	}

	public void paintSelectedItem(GC gc, Rectangle headerBounds,Rectangle bounds, NavigationBarItem item) {
	}

	public void paintItemBar(GC gc,Rectangle bounds,NavigationBarItem item,boolean hovered,boolean selected,boolean itemvisible) {
	}

	public void paintSplitter(GC gc,Rectangle bounds) {
	}

	public void paintFooter(GC gc,Rectangle bounds) {
	}

}
