/*
 * Flat table content provider whose input must be a Map: every value becomes one row and the keys
 * are dropped.
 */
package com.evratia.client.plan.tool.sum.viewer;

import java.util.Map;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of the summary table: the values of the summary map, in the map's order.
 */
public class InquiryContextProvider implements IStructuredContentProvider {

	/**
	 * An input that is not a Map throws ClassCastException here.
	 */
	public Object[] getElements(Object inputElement) {
		return ((Map) inputElement).values().toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
