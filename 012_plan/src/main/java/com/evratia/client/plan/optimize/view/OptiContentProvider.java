/*
 * Feeds a table viewer from either a CodeModels container or a plain ArrayList. When the input is
 * a CodeModels, it subscribes itself to that model so the model's add and refresh events update
 * the viewer.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.model.code.IViewerListener;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class OptiContentProvider implements IStructuredContentProvider, IViewerListener{
	
	protected TableViewer viewer;
	
	public Object[] getElements(Object inputElement) {
		if(inputElement instanceof CodeModels){
			return ((CodeModels) inputElement).getChildren();
		}else if(inputElement instanceof ArrayList){
			return ((ArrayList<?>) inputElement).toArray();
		}
		// Any other input, null included, yields an empty array, so the table shows no rows.
		return new Object[0];
	}

	@Override
	public void dispose() {}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Kept for the event callbacks below; the cast fails for any viewer that is not a
		// TableViewer.
		this.viewer = (TableViewer) viewer;
		if (newInput != null && newInput instanceof CodeModels) {
			CodeModels codes = (CodeModels) newInput;
			codes.addListener(this);
		}		
	}
	
	public void reflashEvent(Object obj){
		// Refreshes the given element and the rows under it, labels included.
		this.viewer.refresh((CodeModels) obj);
	}

	public void changEvent(Object obj) {}

	public void setInputCombo(String code) {}

	public void setInputTable() {}

	@Override
	public void addEvent(Object obj) {
		// Passing false refreshes the structure under the element without updating the labels of
		// rows already shown.
		this.viewer.refresh((CodeModels) obj, false);
	}

	
}
