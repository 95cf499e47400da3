/*
 * Stateless adapter over VolumeTreeModel for a tree viewer. The input's children become the
 * visible top rows, and a node shows an expander only while its child list is non-empty.
 */
package com.evratia.client.cbf.view.tree;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content of the volume grid: the input is the (hidden) root VolumeTreeModel, whose children
 * are the top rows, each with its detail rows below.
 */
public class VolumeContentProvider implements ITreeContentProvider {

	/**
	 * Same list as getChildren(input), which keeps the root itself hidden.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		return ((VolumeTreeModel) parentElement).child.toArray();
	}

	public Object getParent(Object element) {
		return ((VolumeTreeModel) element).getParent();
	}

	public boolean hasChildren(Object element) {
		return ((VolumeTreeModel) element).child.size() > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
