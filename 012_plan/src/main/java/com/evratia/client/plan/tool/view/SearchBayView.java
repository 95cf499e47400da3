/*
 * Lists the bays of the current vessel that contain slots whose PlanSlot has a find item, with
 * counts in the 20' and 40' columns and their total. Clicking a row opens that bay.
 * createPartControl builds a count label and a four-column table, then display scans every bay
 * once to fill it, using OasisDataManager for both the vessel and the per-slot PlanSlot objects.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.OpenBayViewAction;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class SearchBayView extends AbstractParentView {
	public static final String ID = "clt.oasis.client.plan.tool.view.SearchBay";
	private Table table;
	/**
	 * display replaces this label's text with the number of rows listed.
	 */
	private Label bayCountLabel;
	private Font font8_Lucida = ResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NONE);

	@Override
	public void createPartControl(Composite parent) {

		GridLayout gridLayout = new GridLayout();
		parent.setLayout(gridLayout);
		
		bayCountLabel = new Label(parent, SWT.NONE);
		GridData gd_bayCountLabel = new GridData(SWT.FILL, SWT.CENTER, true, false);
		bayCountLabel.setLayoutData(gd_bayCountLabel);
		bayCountLabel.setText("Total found bay(s) :");
		table = new Table(parent, SWT.FULL_SELECTION | SWT.BORDER);
		table.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {
		    	// The row's first cell holds the bay number, which is looked up on the vessel to
		    	// get the bay index that the open action needs.
		    	int idx = table.getSelectionIndex();
		    	TableItem item = table.getItem(idx);
		    	String sbay = item.getText(0);
		    	Bay bay = OasisDataManager.getMyVessel().getBay(sbay);
		    	int ibay = bay.getBayIdx();
		    	OpenBayViewAction.openBaybyBayIdx(ibay);
		    }
		});
		table.setFont(font8_Lucida);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		TableColumn newColumnTableColumn = new TableColumn(table, 1);
		newColumnTableColumn.setWidth(100);
		newColumnTableColumn.setText("Bay No.");

		TableColumn newColumnTableColumn_1 = new TableColumn(table, SWT.NONE);
		newColumnTableColumn_1.setWidth(100);
		newColumnTableColumn_1.setText("20'");

		TableColumn newColumnTableColumn_2 = new TableColumn(table, SWT.NONE);
		newColumnTableColumn_2.setWidth(100);
		newColumnTableColumn_2.setText("40'");

		TableColumn newColumnTableColumn_3 = new TableColumn(table, SWT.NONE);
		newColumnTableColumn_3.setWidth(100);
		newColumnTableColumn_3.setText("Total");
		
		display();
		setSelectionListner(parent);
	}

	@Override
	public void setFocus() {

	}

	private void display() {
		
		Vessel vessel = OasisDataManager.getMyVessel();
		 
		// Bays are scanned by index from 0 up to getMaxBay minus one, and within each bay every
		// row and tier inside its bounds is checked.
		for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = vessel.getBay(b); 
			int cnt20 = 0;
			int cnt40 = 0;
			for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
					// Only positions with a positive cell value are looked up as PlanSlots.
					if (bay.getCells()[r][t] > 0) {
						PlanSlot oSlot = OasisDataManager.getOslot(bay.getSlot(r, t));
						if (oSlot.getFindItem() != null) {
							// The split depends on the bay's cell size and not on the slot: each
							// found slot in a bay with cell size 2 counts as 20', and any other
							// size counts as 40'. For example, three found slots in a bay of size
							// 2 give the row 3, 0, 3.
							if(bay.getCellSize() == 2) { 
								cnt20 ++;
							} else {
								cnt40 ++;
							}
						}
					}
				}
			}
			// Bays with no found slot get no row, and rows are appended without the table being
			// cleared first.
			if (cnt20+cnt40 > 0) {
				TableItem item = new TableItem(table, SWT.NONE);
				item.setText(new String[] {bay.getBayNo(), String.valueOf(cnt20), String.valueOf(cnt40), String.valueOf(cnt20+cnt40)});
			}
		} 
		// The label counts the table rows, which equals the number of bays with at least one found
		// slot.
		bayCountLabel.setText(table.getItemCount() + " bays found.");
	} 
}
