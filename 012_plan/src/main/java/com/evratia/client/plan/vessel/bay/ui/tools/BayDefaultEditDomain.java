/*
 * Keeps a view part beside a GEF edit domain: the constructor passes its editor part to
 * DefaultEditDomain unchanged, setEditorPart stores the view part, and getViewPart returns it.
 */
package com.evratia.client.plan.vessel.bay.ui.tools;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;

/**
 * GEF edit domain of the plan's bay views. The views are view parts, not editors, so the domain
 * is made without an editor and keeps the view part it serves.
 */
public class BayDefaultEditDomain extends DefaultEditDomain {

	private IViewPart viewPart;

	public BayDefaultEditDomain(IEditorPart editorPart) {
		super(editorPart);
	}

	/**
	 * Sets only viewPart and leaves the constructor's editor part as it was; getViewPart returns
	 * null until this runs.
	 */
	public void setEditorPart(IViewPart part) {
		this.viewPart = part;
	}

	public IViewPart getViewPart() {
		return viewPart;
	}
}
