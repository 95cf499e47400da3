/*
 * Supplies table rows from a CodeModels or ArrayList input. By listening to a CodeModels input, it
 * refreshes the table when that model reports a reload or an addition. inputChanged must run
 * before those events, since it stores the viewer they refresh.
 */
package com.evratia.client.edi.ui.provider;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.model.code.IViewerListener;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class PlanTableContentProvider implements IStructuredContentProvider ,IViewerListener{

	protected TableViewer viewer;
	
	/**
	 * Any other input, null included, yields an empty array, so the table shows no rows.
	 */
	public Object[] getElements(Object inputElement) {
		if(inputElement instanceof CodeModels){
			return ((CodeModels)inputElement).getChildren();
		}else if(inputElement instanceof ArrayList<?>){
			return ((ArrayList<?>)inputElement).toArray();
		}else{
			return new Object[0];
		}
	}

	public void dispose() {
		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = (TableViewer)viewer;

		if(newInput!=null && newInput instanceof CodeModels){
			CodeModels codes = (CodeModels) newInput;
			codes.addListener(this);
		}
	}

	public void setInputCombo(String code) {
		
	}
	
	public void setInputTable() {
		
	}
	
	public void reflashEvent(Object obj) {
		viewer.refresh((CodeModels)obj);
		
	}
	
	public void changEvent(Object obj) {

	}

	public void addEvent(Object obj) {
		// Passing false refreshes the model's structure but does not update the labels of rows
		// already shown.
		viewer.refresh((CodeModels)obj,false);
	}
}
