/*
 * Extends GEF's default edit domain, built from an editor part, and adds a setter that keeps a
 * workbench view part in a private field.
 */
package com.evratia.client.define.vessel.ui.tools;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;

public class BayDefaultEditDomain extends DefaultEditDomain {
    private IViewPart viewPart;
    public BayDefaultEditDomain(IEditorPart editorPart) {
		super(editorPart);
	}

	public void setEditorPart(IViewPart part) {
		this.viewPart = part;
	}
}
