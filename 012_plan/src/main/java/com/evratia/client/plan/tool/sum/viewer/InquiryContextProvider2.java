/*
 * Tree content provider over InquirySumModel2 nodes that reads each node's children list and
 * parent field directly. The viewer's input node supplies the roots but is not itself displayed.
 */
package com.evratia.client.plan.tool.sum.viewer;

import com.evratia.client.plan.tool.sum.view.InquirySumModel2;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the CBF summary: an InquirySumModel2's children are the rows below it.
 */
public class InquiryContextProvider2 implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		return ((InquirySumModel2) parentElement).children.toArray();
	}

	public Object getParent(Object element) {
		return ((InquirySumModel2) element).parent;
	}

	/**
	 * The answer comes from the list's size, so an empty children list gives a leaf with no expand
	 * arrow.
	 */
	public boolean hasChildren(Object element) {
		return ((InquirySumModel2) element).children.size() > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
