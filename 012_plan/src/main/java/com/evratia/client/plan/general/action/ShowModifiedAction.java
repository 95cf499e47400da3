/*
 * View action delegate that switches a tree viewer between fully expanded and fully collapsed on
 * each run.
 */
package com.evratia.client.plan.general.action;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.actions.ActionDelegate;

/**
 * A menu action that shows modified data view
 */ 
public class ShowModifiedAction extends ActionDelegate implements IViewActionDelegate {
	TreeViewer viewer;
	/**
	 * Tracks the current state; it starts false, so the first run expands everything and the
	 * second run collapses it.
	 */
	boolean filterOn = false;
	long currentTime;
	
	/**
	 * Run method.
	 * 
	 * @see org.eclipse.ui.IActionDelegate
	 */
	@Override
	public void run(IAction action) {
		if (filterOn) {
			filterOn = false;
			viewer.collapseAll();
		} else {
			filterOn = true;
			viewer.expandAll();
		}
	}

	/**
	 * @see IViewActionDelegate 
	 */
	public void init(IViewPart view) {
	}
	
	/**
	 * @see IActionDelegate2 
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
}
