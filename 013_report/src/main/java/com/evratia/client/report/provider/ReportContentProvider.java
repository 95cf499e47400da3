/*
 * Feeds table viewers from either a CodeModels tree or a plain ArrayList of rows and answers
 * refresh requests through IViewerListener. inputChanged must run before reflashEvent or addEvent,
 * because those use the viewer reference it stores.
 */
package com.evratia.client.report.provider;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.report.trdr.inter.IViewerListener;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class ReportContentProvider implements IStructuredContentProvider, IViewerListener {

	/**
	 * Set by inputChanged and null until then; a refresh event arriving before any input was set
	 * would fail.
	 */
	protected TableViewer viewer;
	/**
	 * Accepts either CodeModels or an ArrayList of query results as input.
	 */
	public Object[] getElements(Object inputElement) {
		if( inputElement instanceof CodeModels ) {
			return ((CodeModels)inputElement).getChildren();
		}
		else if( inputElement instanceof ArrayList ) {
			ArrayList list = (ArrayList)inputElement;
			return list.toArray();
		}
		else {
			return new Object[0];
		}
	}

	public void dispose() { }

	/**
	 * The cast requires the viewer to be a TableViewer.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = (TableViewer)viewer;
		if (newInput != null) {
			if( newInput instanceof CodeModels ) {
				CodeModels model = (CodeModels)newInput;
			}
		}
	}

	public void reflashEvent(Object obj) {
		// Refreshes the given model element and updates its labels.
		viewer.refresh ( (CodeModels) obj);
	}
	public void changEvent(Object obj) { }
	public void setInputCombo(String code) { }
	public void setInputTable() { }
	public void addEvent(Object obj) {
		// Passing false refreshes the structure under the element without updating existing
		// labels.
		viewer.refresh ( (CodeModels) obj, false);
	}

}
