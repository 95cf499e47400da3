/*
 * Lets a JFace tree viewer walk a CBFSummaryTreeModel tree. The input's children are the top-level
 * rows, so the root stays hidden. The children, parent and hasChildren calls read each node's
 * child list and parent link, so every element must be a CBFSummaryTreeModel.
 */
package com.evratia.client.cbf.ui.sum;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content of the CBF summary grid: the input is the (hidden) root CBFSummaryTreeModel, whose
 * children are the POD rows, each with its operator rows below.
 */
public class CBFSummaryContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		return ((CBFSummaryTreeModel) parentElement).child.toArray();
	}

	public Object getParent(Object element) {
		return ((CBFSummaryTreeModel) element).getParent();
	}

	public boolean hasChildren(Object element) {
		return ((CBFSummaryTreeModel) element).child.size() > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
