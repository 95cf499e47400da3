/*
 * Provides a bordered composite with a grid layout that holds one JFace TableViewer, created in
 * the constructor and exposed through getViewer and getTable. Subclasses define the columns and
 * the input through the two abstract methods. addSorter wires a column header so a click re-sorts
 * the rows through the viewer's own sorter.
 */
package com.evratia.client.plan.common.viewer;

import com.evratia.client.common.viewer.TableViewerSorter;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/*--------------------------------------------------------------------- 
TABLE VIEWER COMPOSITE
---------------------------------------------------------------------*/

public abstract class TableViewerComposite extends 	Composite{

	private TableViewer viewer = null;
	private Table table = null;
	

	public TableViewerComposite(Composite parent, int style) {
		// The composite always gets SWT.BORDER; the style argument is not passed on.
		super(parent, SWT.BORDER);		
		setLayout(new GridLayout());    //layout manager
		viewer = new TableViewer(this);
		table = viewer.getTable();
		
	}
	
	/**
	 * The base constructor calls neither method, so the subclass decides when columns are built
	 * and input is set.
	 */
	public abstract void buildTableColumns();
	public abstract void attatchnSetinput();
	
	
	/**
	 * column is the index handed to doSort and need not equal the header's position in the table.
	 */
	public void addSorter(TableColumn tcolumn, final int column){
		tcolumn.addSelectionListener(new SelectionAdapter() {
	        
	        public void widgetSelected(SelectionEvent event)
	        {
	        	
	            // A TableViewerSorter must already be set on the viewer before the header is
	            // clicked; with no sorter this call gets null, and any other sorter type throws
	            // ClassCastException.
	            TableViewerSorter sorter = (TableViewerSorter)viewer.getSorter();
	            sorter.doSort(column);
	            // refresh re-runs the sorter so the new column order shows at once.
	            viewer.refresh();
	        }
	    });
		
	}
	
	public TableViewer getViewer(){
		return this.viewer;
	}
	
	public Table getTable(){
		return this.table;
	}
	
	@Override
	protected void checkSubclass() {
		// allow subclassing of this widget
	}
	
	public void dispose(){
		super.dispose();
	}
}
