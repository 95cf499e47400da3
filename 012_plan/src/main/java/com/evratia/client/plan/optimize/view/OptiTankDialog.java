/*
 * Lets the user pick a stored model version for the current vessel and loads its tank data as the
 * ballast plan. createDialogArea builds a six-column table and fills it from a server query. The
 * OK button or a double-click turns the selected row into a VslSchedule, fetches its tanks, stores
 * them in OasisDataManager and reinitializes stability before closing. The first four columns sort
 * on header clicks; Result and Run ID do not.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.schedule.ScheduleConst;
import com.evratia.client.common.schedule.ScheduleTableLabelProvider;
import com.evratia.client.common.schedule.ScheduleViewerSorter;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.general.view.action.OptiAction;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.ModelVersionListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class OptiTankDialog extends Dialog {
	
	/**
	 * Rows returned by inquirySchedule and given to the viewer as input. OptiContentProvider turns
	 * the ArrayList into rows, and a null list gives an empty table.
	 */
	private ArrayList<ModelVersionListDomain> list;
	
	private TableViewer viewer;
	private Table table;

	public OptiTankDialog(Shell parentShell) {
		super(parentShell);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		
		viewer = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		// A double-click goes through the same OK path, so it also needs a selected row.
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				buttonPressed(IDialogConstants.OK_ID);
				
			}
		});
		
		this.table = viewer.getTable();
		this.table.setLinesVisible(true);
		this.table.setHeaderVisible(true);
		this.table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		
		Table table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_9);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		viewer.setContentProvider(new OptiContentProvider());
		viewer.setLabelProvider(new ScheduleTableLabelProvider());
		// The rows are ModelVersionListDomain, not ScheduleTableModel, so they sort by the shown text.
		viewer.setSorter(new ScheduleViewerSorter() {
			// Compares the two rows' displayed text in the sort column with the sorter's collator,
			// so numbers sort as text; for example, 10 comes before 9.
			public int getSortValue(Object e1, Object e2) {
				ScheduleTableLabelProvider labels = (ScheduleTableLabelProvider) viewer.getLabelProvider();
				return collator.compare(labels.getColumnText(e1, getColumn()), labels.getColumnText(e2, getColumn()));
			}
		});
		
		TableColumn column = new TableColumn(table, SWT.CENTER|SWT.NONE);
		column.setText(ScheduleConst.VSL);
		column.setWidth(70);
		// Sort indices must match the column order, since the sorter reads each row's text at that
		// index from the label provider.
		addSorter(column, 0, viewer);
		
		column = new TableColumn(table, SWT.CENTER|SWT.NONE);
		column.setText(ScheduleConst.VOYAGE);
		column.setWidth(70);
		addSorter(column, 1, viewer);
		
		column = new TableColumn(table, SWT.CENTER|SWT.NONE);
		column.setText(ScheduleConst.EW);
		column.setWidth(50);
		addSorter(column, 2, viewer);

		column = new TableColumn(table, SWT.CENTER|SWT.NONE);
		column.setText(ScheduleConst.PORT);
		column.setWidth(70);
		addSorter(column, 3, viewer);
		
		column = new TableColumn(table, SWT.CENTER|SWT.NONE);
		column.setText("Result");
		column.setWidth(70);
		
		column = new TableColumn(table, SWT.CENTER|SWT.NONE);
		column.setText("Run ID");
		column.setWidth(100);

		// The list loads while the dialog area is built, so the dialog opens only after the server
		// call returns.
		inquirySchedule();
		viewer.setInput(list);

		return container;
	}
	
	private void inquirySchedule() {
		HashMap map = new HashMap();
		map.put("dvnCd", "");
		// Needs a current vessel in OasisDataManager; the query is limited to its vessel code.
		map.put("vessel", OasisDataManager.getMyVessel().getVesselCode());
		map.put("process", "B");
		
		list = ModelManagerServer.getInstance().ModelVersionList(map);
	}
	
	private void addSorter(final TableColumn tcolumn, final int column, final TableViewer viewer) {
		tcolumn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ScheduleViewerSorter sorter = (ScheduleViewerSorter) viewer.getSorter();
				sorter.doSort(column);
				viewer.refresh();
				
				// Icons on every column are cleared first, so only the clicked header shows the
				// arrow; direction 0 is shown as ascending.
				initailizeColumnIcon(viewer.getTable());
				if(sorter.getDirection() == 0) {
					tcolumn.setImage(ResourceImages.getImage("asc.ico")); //$NON-NLS-1$	
				} else {
					tcolumn.setImage(ResourceImages.getImage("desc.ico")); //$NON-NLS-1$
				}
			}
		});
	}
	
	private void initailizeColumnIcon(Table table) {
		int columnCount = table.getColumnCount();
		for(int i = 0; i < columnCount; i++) {
			TableColumn column = table.getColumn(i);
			column.setImage(null);
		}
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,	true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(518, 375);
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			
			// nothing selected: keep the dialog open
			if (table.getSelectionIndex() < 0) {
				return;
			}
			
			// The row's data is the ModelVersionListDomain the viewer bound to it. The schedule is
			// built from its target vessel, voyage, direction, port and lane, with the model
			// version id as the code.
			ModelVersionListDomain planItem = (ModelVersionListDomain) table.getItem(table.getSelectionIndex()).getData();
			
			VslSchedule schedule = new VslSchedule();
			schedule.setVslCode(planItem.getTgtVslCd());		
			schedule.setVoyNo(planItem.getTgtVoyNo());
			schedule.setDirection(planItem.getTgtDirCd());
			schedule.setPort(planItem.getTgtPortCd());
			schedule.setCode(planItem.getMdlVerId());
			schedule.setLane(planItem.getTgtLaneCd());
			
			// The server's tank rows are converted to the client tank model before being stored,
			// and stability is then recomputed from them.
			ArrayList tankList =  (ArrayList) ModelManagerServer.getInstance().getTankData(schedule);
			OasisDataManager.setTankList(OptiAction.covertTankModel(tankList));
			StabilityManager.InitializeStability(false, true);
			
			// Under the old logic, the legacy stability manager is initialized as well, after the
			// current one.
			if(OasisDataManager.isOldLogic()){
				StabilityManagerOld.InitializeStability(false);
			}
			
			this.close();
			
		} else {
			// Cancel goes to the default Dialog handling, which closes the dialog.
			super.buttonPressed(buttonId);
		}
	}
	
	@Override
	protected void configureShell(Shell newShell) {

		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.common", "resources/icons/upload_tank_db.png")); //$NON-NLS-1$ //$NON-NLS-2$
		super.configureShell(newShell);

		newShell.setText("Ballast Plan List");
	}
}
