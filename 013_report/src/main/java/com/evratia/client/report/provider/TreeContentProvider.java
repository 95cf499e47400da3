/*
 * Content provider for a two-level tree: the viewer input yields groups, each group yields its
 * rows, and a row leads back to its group.
 */
package com.evratia.client.report.provider;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.report.common.TrdrOpt;
import com.evratia.client.report.common.TrdrOptGroup;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the RDR summary: the CodeModels input holds one TrdrOptGroup per POL, each group its
 * TrdrOpt rows (one per POD).
 */
public class TreeContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		// Casts unchecked, so any input other than a CodeModels throws ClassCastException.
		return ((CodeModels) inputElement).getChildren();
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof TrdrOptGroup) {
			return ((TrdrOptGroup) parentElement).getPlayers().toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		if (element instanceof TrdrOpt) {
			return ((TrdrOpt) element).getTeam();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		// Builds the child array to answer, so it is true only for a group holding at least one
		// row.
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
