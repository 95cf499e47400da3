/*
 * Besides the life-cycle instance, this class offers helpers for the space a ribbon takes at the
 * top of a shell that uses FormLayout. getHiddenComposite makes a full-width spacer at the top
 * with the pinned ribbon's height. setHiddenHeight changes that height later and lays out the
 * parent again, so content attached below the spacer moves with it. The shared instance is set in
 * the constructor and cleared in stop.
 */
package com.evratia.client.widget;

import com.evratia.client.widget.ribbon.RibbonShell;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.evratia.client.widget";

	/**
	 * Height of the pinned ribbon: the big button row, the tab names and the groups.
	 */
	public static final int HIDDEN_EXAPANDED_HEIGHT = RibbonShell.TOP_HEIGHT + RibbonTabFolder.TAB_HEIGHT
			+ RibbonTabFolder.BODY_HEIGHT;

	// The shared instance
	private static Activator plugin;

	/**
	 * The constructor
	 */
	public Activator() {
		// Set here rather than in start, so getDefault returns the instance as soon as it is
		// constructed.
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Makes the composite that reserves the ribbon's place at the top of a shell with a
	 * FormLayout: attached to the top, left and right edges, under the ribbon in z-order. The
	 * window's content is attached below it.
	 */
	public static Composite getHiddenComposite(Shell shell, int style) {
		Composite comp = new Composite(shell, style);
		FormData data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		// Only the height is fixed; the width follows from the left and right attachments at 0%
		// and 100%.
		data.height = HIDDEN_EXAPANDED_HEIGHT;
		comp.setLayoutData(data);
		// moveBelow(null) puts the composite at the bottom of its siblings' z-order, so a ribbon
		// drawn over the same area stays on top.
		comp.moveBelow(null);
		return comp;
	}

	/**
	 * Sets the height the hidden composite keeps free and lays its shell out again.
	 */
	public static void setHiddenHeight(Composite comp, int height) {
		// A composite without FormData gets a new one with no attachments, so only its height is
		// set from then on.
		FormData data = comp.getLayoutData() instanceof FormData ? (FormData) comp.getLayoutData() : new FormData();
		data.height = height;
		comp.setLayoutData(data);
		// Laying out the parent again recomputes the FormLayout, so the new height takes effect at
		// once.
		comp.getParent().layout();
	}
}
