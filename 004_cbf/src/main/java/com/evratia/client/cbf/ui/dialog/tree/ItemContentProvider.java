/*
 * Lets a JFace tree viewer walk an ItemTreeModel tree. getElements returns the input's children,
 * so the root itself never shows. The children, parent and hasChildren calls read the model's own
 * child list and parent link, so every element must be an ItemTreeModel.
 */
package com.evratia.client.cbf.ui.dialog.tree;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content of the POD/operator pick tree of the item dialog: the input is the (hidden) root
 * ItemTreeModel, whose children are the POD and Operator heads, each with its codes below.
 */
public class ItemContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		return ((ItemTreeModel) parentElement).child.toArray();
	}

	public Object getParent(Object element) {
		return ((ItemTreeModel) element).getParent();
	}

	public boolean hasChildren(Object element) {
		return ((ItemTreeModel) element).child.size() > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
