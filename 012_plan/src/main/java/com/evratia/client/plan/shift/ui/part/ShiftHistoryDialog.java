/*
 * Dialog that lists the containers on the vessel whose shift type is still blank, so the user can
 * mark some of them as shifted. createDialogArea builds the table with sixteen sortable columns
 * and fills it by running the same vessel scan as the history composite, but with the opposite
 * test. When OK is pressed, buttonPressed stamps each selected container with its current position
 * as the previous position, the SHIFT_1T type and the current POL as the shift port, and then
 * closes. Changes are made directly on the container objects.
 */
package com.evratia.client.plan.shift.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableLabelProvider;
import com.evratia.client.plan.shift.ui.viewer.ShiftViewerSorter;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ShiftHistoryDialog extends Dialog {

	/**
	 * Candidate containers; this is also the viewer input, so the content provider reads it on
	 * refresh.
	 */
	private ArrayList list ;
	private TableViewer viewer;
	private Table table;

	/**
	 * Create the dialog
	 * @param parentShell
	 */
	public ShiftHistoryDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		
		container.setLayout(new FillLayout());
	
		viewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL);
		table = viewer.getTable();
		table.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		viewer.setContentProvider(new TableContentProvider());
		viewer.setLabelProvider(new ShiftTableLabelProvider());
		viewer.setSorter(new ShiftViewerSorter());

		initializeTableViewer();
		getContainersbyOption();
		return container;
	}

	/**
	 * Same layout as the history table except that the first column is titled Position, WG is
	 * narrower, and there is no ToLocation column, giving indices 0 to 15.
	 */
	private void initializeTableViewer() {
		TableColumn column;
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("Position");
		column.setWidth(90);
		addSorter(column, 0);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("Container No");
		column.setWidth(120);
		addSorter(column, 1);
		column.setImage(ResourceImages.getImage("asc.ico"));
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("POL");
		column.setWidth(70);
		addSorter(column, 2);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("POD");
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

		column = new TableColumn(table, SWT.CENTER);
		column.setText("Unno");
		column.setWidth(50);
		addSorter(column, 8);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("Wgt");
		column.setWidth(50);
		addSorter(column, 9);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("WG");
		column.setWidth(20);
		addSorter(column, 10);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.type");
		column.setWidth(50);
		addSorter(column, 11);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Rsn");
		column.setWidth(50);
		addSorter(column, 12);

		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Acc");
		column.setWidth(50);
		addSorter(column, 13);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Part");
		column.setWidth(50);
		addSorter(column, 14);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Port");
		column.setWidth(50);
		addSorter(column, 15);
	}

	/**
	 * Keeps only placed containers whose trimmed shift type is empty, which are exactly the ones
	 * the history composite leaves out; a null shift_type would throw here.
	 */
	private void getContainersbyOption() {

		list = new ArrayList();

		Vessel myVessel = OasisDataManager.getMyVessel();
		VContainer ocntr = null;
		PlanSlot oslot;

		for (int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
			Bay bay = myVessel.getBay(ibay);
			for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
				for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {

					if (bay.getCells()[irow][itier] > 0) {

						Cell cell = bay.getSlot(irow, itier);
						oslot = OasisDataManager.getOslot(cell);

						ocntr = oslot.getContainer();

						if (ocntr != null && ocntr.shift_type.trim().length() == 0) {
							
							list.add(ocntr);
						}
					}
				}
			}
		}

		viewer.setInput(list);

	}
	
	/**
	 * A header click sorts by this column index, refreshes, clears every header icon, and then
	 * shows asc.ico when the direction is 0 or desc.ico otherwise.
	 */
	private void addSorter(final TableColumn tcolumn, final int column) {
		tcolumn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				ShiftViewerSorter sorter = (ShiftViewerSorter) viewer.getSorter();

				sorter.doSort(column);

				viewer.refresh();

				initailizeColumnIcon();
				
				if (sorter.getDirection() == 0) {
					tcolumn.setImage(ResourceImages.getImage("asc.ico"));
				} else {
					tcolumn.setImage(ResourceImages.getImage("desc.ico"));
				}
			}
		});
	}

	private void initailizeColumnIcon() {
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumn(i);
			column.setImage(null);
		}
	}
	
	/**
	 * Any input other than an ArrayList gives an empty table.
	 */
	class TableContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof ArrayList) {

				return ((ArrayList) inputElement).toArray();

			} else {

				return new Object[0];
			}
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Create contents of the button bar
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so pressing Enter triggers the marking in buttonPressed.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		// Opens at 600 by 600 pixels.
		return new Point(600, 600);
	}


	@Override
	protected void buttonPressed(int buttonId) {
		// 0 is IDialogConstants.OK_ID, so only OK applies changes; Cancel and any other button go
		// to the default handling. With nothing selected, the loop does nothing and the dialog
		// simply closes.
		if(buttonId == 0) {
			VContainer cntr;
			for (int i = 0; i < table.getSelectionCount(); i++) {
				cntr = (VContainer) table.getItem(table.getSelectionIndices()[i]).getData();
				
				// The empty string forces string concatenation, so bay 1, row 2, tier 82 give
				// "1282" rather than a numeric sum.
				cntr.setPre_position(cntr.getBay() + "" + cntr.getRow() + cntr.getTier());
				cntr.setShift_type(CntrProperty.SHIFT_1T);
				cntr.setShift_port(PlanOption.getPol());
			}
			// Closes directly rather than through okPressed, after every selected container has
			// been updated.
			close();
		} else {
			super.buttonPressed(buttonId);
		}
	}

	/**
	 * Configure the shell
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Sets the title shown in the dialog's window bar.
		newShell.setText("Add Shifting Container");
	}

}
