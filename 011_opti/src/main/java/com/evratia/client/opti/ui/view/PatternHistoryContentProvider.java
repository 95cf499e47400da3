/*
 * Keeps the inherited viewer and root-model fields current whenever the table's input changes.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.common.viewer.TableContentProvider;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 ****************************************
 *
 *</br> PatternHistoryContentProvider
 *<br>ContentProvider
 ****************************************
 *
 */
public class PatternHistoryContentProvider extends TableContentProvider {

	/**
	 * 생성자
	 */
	public PatternHistoryContentProvider() {
	}

	public void inputChanged(Viewer newViewer, Object oldInput, Object newInput) {
		viewer = (TableViewer)newViewer;
		// A null new input keeps the previous root, while the viewer reference is still replaced.
		if(newInput != null){
			root = (GroupModel)newInput;
		}
	}
}
