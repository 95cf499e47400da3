/*
 * Supplies the viewer's rows by returning its input, which must be a SummaryModel array, as the
 * element array.
 */
package com.evratia.client.cbf.ui.sum;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SummaryContextProvider implements IStructuredContentProvider{
	public Object[] getElements(Object inputElement) {
		return (SummaryModel[])inputElement;
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}
}
