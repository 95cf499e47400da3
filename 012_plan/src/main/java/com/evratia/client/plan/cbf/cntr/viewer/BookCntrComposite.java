/*
 * Shows the booking containers from CbfController in a sortable table of eight columns and
 * publishes the user's selection to PlanOption. Clicking a header asks the viewer's
 * BookCntrViewerSorter to sort by that column index, refreshes the viewer, and moves the ascending
 * or descending icon onto that header. Selecting rows sets the CBF of the first row and a table of
 * the selected unplanned containers. Disposing the composite clears that table.
 */
package com.evratia.client.plan.cbf.cntr.viewer;

import com.evratia.client.cbf.cntr.viewer.BookCntrTableLabelProvider;
import com.evratia.client.cbf.cntr.viewer.BookCntrTableModel;
import com.evratia.client.cbf.cntr.viewer.BookCntrViewerSorter;
import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.viewer.TableContentProvider;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.server.cbf.model.Cbf;

import java.util.Hashtable;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class BookCntrComposite extends Composite {
	private Table table;
	private TableViewer viewer;

	public BookCntrComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
		
		// The table must exist before buildAndLayoutTable, which wraps this field in the viewer
		// and adds columns to it.
		table = new Table(this, SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER);
		GridData gridData_1 = new GridData(SWT.FILL, SWT.FILL, true, true);
		table.setLayoutData(gridData_1);
		viewer = buildAndLayoutTable();

		viewer.setContentProvider(new TableContentProvider());
		viewer.setLabelProvider(new BookCntrTableLabelProvider());
		viewer.setSorter(new BookCntrViewerSorter());
		viewer.addSelectionChangedListener(new BookCntrSelectionListener());
		
		// Input is set last, so the first fill of the table already uses the content provider,
		// label provider and sorter.
		viewer.setInput(CbfController.getBook_cntrs());
	}

	private TableViewer buildAndLayoutTable() {

		TableViewer tableViewer = new TableViewer(table);

		TableColumn column = new TableColumn(table, SWT.CENTER);
		column.setText("Container No");
		column.setWidth(120);
		// The index passed to addSorter goes to doSort, so it must match the order in which the
		// columns are added, 0 through 7.
		addSorter(column, 0);
		// At first only this header shows an icon.
		column.setImage(ResourceImages.getImage("asc.ico"));

		column = new TableColumn(table, SWT.CENTER);
		column.setText("Position");
		column.setWidth(90);
		addSorter(column, 1);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("POD");
		column.setWidth(70);
		addSorter(column, 2);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("POL");
		column.setWidth(70);
		addSorter(column, 3);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("SzTp");
		column.setWidth(56);
		addSorter(column, 4);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("Operator");
		column.setWidth(60);
		addSorter(column, 5);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("Cargo");
		column.setWidth(50);
		addSorter(column, 6);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("IMDG");
		column.setWidth(50);
		addSorter(column, 7);

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_9);

		return tableViewer;
	}

	private void addSorter(final TableColumn tcolumn, final int column) {
		tcolumn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
				// The cast depends on the sorter set in the constructor. doSort takes the column
				// index, and refresh then reorders the rows.
				BookCntrViewerSorter sorter = (BookCntrViewerSorter) viewer.getSorter();
				sorter.doSort(column);

				viewer.refresh();
				// Every header icon is cleared before the clicked header gets its icon, so only
				// one header shows sort direction.
				initailizeColumnIcon();
				// 0: 오름차순
				if (sorter.getDirection() == 0)
					tcolumn.setImage(ResourceImages.getImage("asc.ico"));
				else
					tcolumn.setImage(ResourceImages.getImage("desc.ico"));
				
			}
		});
	}

	/**
	 * 테이블의 정렬 컬럼아이콘 정보 초기화
	 */
	private void initailizeColumnIcon() {
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumn(i);
			column.setImage(null);
		}
	}
	
    
	@Override
	public void dispose() {
		// Dropping the booking containers here keeps PlanOption from holding a selection from a
		// table that is gone.
		PlanOption.setBookingCntrs(null);
		super.dispose();
	}

	protected void checkSubclass() {
	}

    public TableViewer getViewer() {
		return viewer;
	}
	
	/**
	 * 컨테이너 선택시 주옵션관련 변경정보를 세팅한다.
	 *
	 */
	class BookCntrSelectionListener implements ISelectionChangedListener {
	    
        public void selectionChanged(SelectionChangedEvent event) {
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			Object obj = selection.getFirstElement();
			
			// An empty selection gives null and fails this test, so the CBF and booking containers
			// in PlanOption keep their earlier values.
			if (obj instanceof BookCntrTableModel) {
                Cbf cbf = ((BookCntrTableModel) obj).getCbfCntr().getCbf();
                // The CBF always comes from the first selected row, even when several rows are
                // selected.
                PlanOption.setCbf(cbf);

                Object[] temp = selection.toArray();
                // The table is rebuilt on every change and keyed by container number, so a
                // repeated number keeps the later row. For example, selecting three rows where one
                // is planned yields two entries.
                Hashtable cntrs = new Hashtable();
                for (int i = 0; i < temp.length; i++) {
                    // Each selected element is cast without a check, so the viewer must hold only
                    // BookCntrTableModel rows.
                    BookCntrTableModel child = (BookCntrTableModel) temp[i];
                    if (!child.getCbfCntr().isPlanned())
                        cntrs.put(child.getCbfCntr().getCntrNo(), child.getCbfCntr());
                }
                // The table is stored even when empty, for example when every selected container
                // is already planned.
                PlanOption.setBookingCntrs(cntrs);
			}
		}
	}
}
