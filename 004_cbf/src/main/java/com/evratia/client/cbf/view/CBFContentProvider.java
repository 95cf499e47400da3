/*
 * Stateless tree adapter over CBFTreeModel. getElements delegates to getChildren, so the root
 * passed as input is never a row. Both getChildren and hasChildren read each node's child list.
 */
package com.evratia.client.cbf.view;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content of the CBF grid of the editor: the input is the (hidden) root CBFTreeModel, whose
 * children are the POD rows, each with its operator rows below.
 */
public class CBFContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		return ((CBFTreeModel) parentElement).child.toArray();
	}

	public Object getParent(Object element) {
		return ((CBFTreeModel) element).getParent();
	}

	public boolean hasChildren(Object element) {
		return ((CBFTreeModel) element).child.size() > 0;
	}

	/**
	 * Nothing is cached, so there is nothing to release or reset here.
	 */
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
