/*
 * Eclipse view that lists booking containers in an eight-column table. createPartControl builds a
 * full-row, multi-select table viewer, wires the label provider and sorter, creates the columns,
 * then feeds it the container list held by CbfController. Clicking a header re-sorts on that
 * column and moves the ascending or descending icon to it. A selection listener is registered on
 * the parent last.
 */
package com.evratia.client.cbf.cntr.viewer;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.ui.view.AbstractParentView;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.viewer.TableContentProvider;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class BookingCntrListView extends AbstractParentView {
	private Table table;
	public static final String ID = "clt.oasis.client.plan.cbf.ui.part.BookingCntrListView"; //$NON-NLS-1$
	public static final String HEAD = "Booking Containers"; //$NON-NLS-1$

	private TableViewer viewer;

	@Override
	public void createPartControl(Composite parent) {

		// create a container
		final Composite container = new Composite(parent, SWT.NONE);
		final FillLayout fillLayout = new FillLayout();
		container.setLayout(fillLayout);

		// create table viewer
		viewer = new TableViewer(container, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION );
		table = viewer.getTable();
		table.setSortDirection( SWT.DOWN );
		// set table
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// set contentProvider & labelProvider
		viewer.setContentProvider(new TableContentProvider());
		viewer.setLabelProvider(new BookCntrTableLabelProvider());
		// The header click handlers cast getSorter() to BookCntrViewerSorter, so this sorter must
		// stay in place.
		viewer.setSorter(new BookCntrViewerSorter());

		initializeTableViewer();
		viewer.setInput(CbfController.getBook_cntrs());
		createActions();

		initializeToolBar();
		initializeMenu();
		setSelectionListner(parent); //단일컨테이너뷰와의 링크 
	}

	/**
	 * Columns are added in the order of the CMN_ constants because the label provider and sorter
	 * switch on the column index; moving one here without changing the constants shows and sorts
	 * the wrong field.
	 */
	private void initializeTableViewer() {
		TableColumn column = null;
		column = new TableColumn(table, SWT.CENTER);
		column.setText(BookCntrConst.CNTR);
		column.setWidth(120);
		addSorter(column,BookCntrConst.CMN_CNTR);
		// Only the first column starts with the ascending icon, though no sort has run yet.
		column.setImage(ResourceImages.getImage("asc.ico"));
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText(BookCntrConst.LOCATION);
		column.setWidth(90);
		addSorter(column,BookCntrConst.CMN_LOCATION);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText(BookCntrConst.POD);
		column.setWidth(70);
		addSorter(column,BookCntrConst.CMN_POD);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText(BookCntrConst.POL);
		column.setWidth(70);
		addSorter(column,BookCntrConst.CMN_POL);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText(BookCntrConst.SZTP);
		column.setWidth(56);
		addSorter(column,BookCntrConst.CMN_SZTP);
		
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText(BookCntrConst.OPR);
		column.setWidth(60);
		addSorter(column,BookCntrConst.CMN_OPR);
	
		column = new TableColumn(table, SWT.CENTER);
		column.setText(BookCntrConst.CARGO);
		column.setWidth(50);
		addSorter(column,BookCntrConst.CMN_CGO);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText(BookCntrConst.IMDG);
		column.setWidth(50);
		addSorter(column,BookCntrConst.CMN_IMDG);
	}
	
	/**
	 * Each header click hands the column index to the sorter's doSort, refreshes the rows, clears
	 * all header icons and marks only the clicked column with the direction the sorter then
	 * reports.
	 */
	private void addSorter(final TableColumn tcolumn, final int column) {
		tcolumn.addSelectionListener(
	            new SelectionAdapter() {
	                public void widgetSelected(SelectionEvent event) {
	                    BookCntrViewerSorter sorter = (BookCntrViewerSorter) viewer.getSorter();
	                    sorter.doSort(column);
	                    viewer.refresh();
	                    initailizeColumnIcon();
	                    // direction 0 is ascending
	                    if(sorter.getDirection() == 0) {
	                    	tcolumn.setImage(ResourceImages.getImage("asc.ico"));
	                    } else {
	                    	tcolumn.setImage(ResourceImages.getImage("desc.ico"));
	                    }
	                }
	        });
	}
	
    /**
     * Clears every header icon so only one column shows a sort direction.
     */
    private void initailizeColumnIcon() {
        for(int i=0;i<table.getColumnCount();i++) {
            TableColumn column = table.getColumn(i);
            column.setImage(null);
        }
    }

	private void createActions() {
	}

	/**
	 * Initialize the toolbar
	 */
	private void initializeToolBar() {
	}

	/**
	 * Initialize the menu
	 */
	private void initializeMenu() {
	}

	@Override
	public void setFocus() {
	}
}
