/*
 * Base JFace action for bay views. Subclasses read the public view field, which setActiveView must
 * fill before run is called.
 */
package com.evratia.client.plan.vessel.bay.ui.actions;

import com.evratia.client.plan.vessel.bay.ui.part.AbstractBayView;

import org.eclipse.jface.action.Action;

public class AbstractBayEditorAction extends Action {

	public AbstractBayView view;

	public AbstractBayEditorAction() {
		super();
	}

	public AbstractBayEditorAction(String text, int type) {
		super(text, type);
	}

	public void setActiveView(AbstractBayView view) {
		this.view = view;
	}
}
