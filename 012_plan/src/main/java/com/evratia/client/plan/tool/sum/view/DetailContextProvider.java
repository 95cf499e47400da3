/*
 * Content provider for a JFace tree of SumDetailModel nodes. Each node gives its own children list
 * and parent field, so the tree follows the model's links directly.
 */
package com.evratia.client.plan.tool.sum.view;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the detail summary: a SumDetailModel's children are its rows (sub-sums, then
 * containers).
 */
public class DetailContextProvider implements ITreeContentProvider {

	/**
	 * The input's own children become the roots, and the input node itself never shows as a row.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		return ((SumDetailModel) parentElement).children.toArray();
	}

	public Object getParent(Object element) {
		return ((SumDetailModel) element).parent;
	}

	public boolean hasChildren(Object element) {
		return ((SumDetailModel) element).children.size() > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
