/*
 * Builds a multi-select table of shift rows whose input is the shared root from OasisShiftData,
 * with sortable columns, a Ctrl-key copy and a context menu. Selection changes are mirrored into
 * OasisShiftData, and the three menu handlers read their rows back through
 * OasisShiftData.getSelectList rather than from the viewer. Shifting Return plans eligible rows
 * back into their slots and completes the return; Flickering from Position highlights the rows'
 * bays and slots; Shifting Reason opens a dialog on the selection. The column order set in
 * initializeTableViewer is relied on by the copy header and the sorter indices.
 */
package com.evratia.client.plan.shift.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.common.function.WeightCalculation;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.viewer.ShiftContentProvider;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableLabelProvider;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.client.plan.shift.ui.viewer.ShiftViewerSorter;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.client.plan.tool.util.TableCopyUtil;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.widget.ResourceManager;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ShiftListComposite extends Composite {

	/**
	 * Held only through getRoot and setRoot; the viewer's input comes from OasisShiftData.getRoot
	 * instead.
	 */
	private GroupModel root;
	private TableViewer viewer;
	public Table table;

	private ShiftContentProvider cprovider;

	/**
	 * Create the composite
	 *
	 * @param parent
	 * @param style
	 */
	public ShiftListComposite(Composite parent, int style) {
		super(parent, style);

		this.setBackground(ResourceManager.getColor(255, 128, 64));
		this.setLayout(new FillLayout());

		// MULTI lets several rows be selected at once, and the menu actions process all of them
		// together.
		viewer = new TableViewer(this, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL
				| SWT.FULL_SELECTION);
		this.table = viewer.getTable();
		table.setFont(SharedColors.SYSTEM_FONT_8);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
        // Fires when the Ctrl key itself is pressed (keyCode equals SWT.CTRL), so the copy runs
        // before any second key arrives.
        table.addKeyListener(new KeyAdapter() { //Copy
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CTRL) {
					// Builds a header line from the column titles, each paired with a width for
					// TableCopyUtil.getString; titles of columns 0, 5 and 11 are cut to their
					// first 9, 3 and 3 characters, e.g. "PrePosition" becomes "PrePositi", so
					// renaming one to something shorter would throw
					// StringIndexOutOfBoundsException. Column 10 contributes an empty string and
					// column 15 is left out.
					String head =TableCopyUtil.getString(table.getColumn(0).getText().substring(0, 9),10)
					+ TableCopyUtil.getString(table.getColumn(1).getText(),13) 
					+ TableCopyUtil.getString(table.getColumn(2).getText(),6) 
					+ TableCopyUtil.getString(table.getColumn(3).getText(),6) 
					+ TableCopyUtil.getString(table.getColumn(4).getText(),6) 
					+ TableCopyUtil.getString(table.getColumn(5).getText().substring(0, 3),6)
					+ TableCopyUtil.getString(table.getColumn(6).getText(),5) 
					+ TableCopyUtil.getString(table.getColumn(7).getText(),6) 
					+ TableCopyUtil.getString(table.getColumn(8).getText(),6) 
					+ TableCopyUtil.getString(table.getColumn(9).getText(),3)
					+ TableCopyUtil.getString("",2)//Wg //$NON-NLS-1$
					+ TableCopyUtil.getString(table.getColumn(11).getText().substring(0, 3),4) //S.Type
					+ TableCopyUtil.getString(table.getColumn(12).getText(),6) //S.Rsn
					+ TableCopyUtil.getString(table.getColumn(13).getText(),6) //S.Acc
					+ TableCopyUtil.getString(table.getColumn(14).getText(),6) //S.Part
					+ "\r\n"; //$NON-NLS-1$
					// The cast to IStructuredSelection holds because a TableViewer reports
					// structured selections.
					TableCopyUtil.doListCopy(head, (IStructuredSelection) viewer.getSelection(),TableCopyUtil.SHIFT_LIST);
				}
			}
		});
		
		// Add Listener For Setting default status 
		viewer.getTable().addListener(SWT.Selection, new Listener() { 
		    // Refreshes first, so the black foreground forced onto every cell of the selected rows
		    // is applied after the viewer has redrawn them.
		    public void handleEvent(Event e) {
		    	viewer.refresh();
				TableItem[] selection=viewer.getTable().getSelection(); 
				for (int x=0;x<selection.length;x++) {
				    for (int i=0;i<viewer.getTable().getColumnCount() ;i++) { 
				        selection[x].setForeground(i, SharedColors.COLOR_BLACK);
				    } 
				}
		    } // handleEvent 
		 }); // addListener

		cprovider = new ShiftContentProvider();
		viewer.setContentProvider(cprovider);
		viewer.setLabelProvider(new ShiftTableLabelProvider()); 
	    ShiftViewerSorter sorter = new ShiftViewerSorter(); 
		viewer.setSorter(sorter); 
		  
		  
		initializeTableViewer();

		attatchPlanListeners();

	}

	/**
	 * Wires selection tracking and the context menu, then sets the input last, once the listeners
	 * are attached.
	 */
	private void attatchPlanListeners() {

		// Table selection Listener //
		viewer.addSelectionChangedListener((new selectionListener()));

		// 3. MenuItem
		Menu menu = new Menu(table);

		// Menu
		table.setMenu(menu);

		MenuItem returnMenuItem = new MenuItem(menu, SWT.NONE);
		returnMenuItem.addSelectionListener(new shiftReturnListener());
		returnMenuItem.setImage(ResourceImages.getImage("remove_li.ico")); //$NON-NLS-1$
		returnMenuItem.setText(" Shifting Return"); //$NON-NLS-1$
		 
		MenuItem findMenuItem = new MenuItem(menu, SWT.NONE);
		findMenuItem.addSelectionListener(new findOldPosListener());
		findMenuItem.setImage(ResourceImages.getImage("find.ico")); //$NON-NLS-1$ //$NON-NLS-1$
		findMenuItem.setText(" Flickering from Position"); //$NON-NLS-1$
		 

		MenuItem reasonMenuItem = new MenuItem(menu, SWT.NONE);
		reasonMenuItem.addSelectionListener(new shiftingReasionListener());
		reasonMenuItem.setImage(ResourceImages.getImage("comments_add.png")); //$NON-NLS-1$ //$NON-NLS-1$
		reasonMenuItem.setText(" Shifting Reason"); //$NON-NLS-1$ 
		

		viewer.setInput(OasisShiftData.getRoot());
	}
	
	public ShiftContentProvider getCprovider() {
		return cprovider;
	}

	private void initializeTableViewer() {
	
		// The indices passed to addSorter follow creation order 0 to 15 and must stay in step with
		// the column numbers used in the Ctrl copy header.
		TableColumn column = new TableColumn(table, SWT.CENTER);
		column.setText("PrePosition"); //$NON-NLS-1$
		column.setWidth(90);
		addSorter(column , 0 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("Container No"); //$NON-NLS-1$
		column.setWidth(120);
		addSorter(column , 1 );
		// Column 1 shows the ascending icon before any header has been clicked.
		column.setImage(ResourceImages.getImage("asc.ico")); //$NON-NLS-1$
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("POL"); //$NON-NLS-1$
		column.setWidth(70);
		addSorter(column , 2 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("POD"); //$NON-NLS-1$
		column.setWidth(70);
		addSorter(column , 3 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("SzTp"); //$NON-NLS-1$
		column.setWidth(56);
		addSorter(column , 4 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("Operator"); //$NON-NLS-1$
		column.setWidth(60);
		addSorter(column , 5 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("Cargo"); //$NON-NLS-1$
		column.setWidth(50);
		addSorter(column , 6 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("IMDG"); //$NON-NLS-1$
		column.setWidth(50);
		addSorter(column , 7 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("Unno"); //$NON-NLS-1$
		column.setWidth(50);
		addSorter(column , 8 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("Wgt"); //$NON-NLS-1$
		column.setWidth(50);
		addSorter(column , 9 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("WG"); //$NON-NLS-1$
		column.setWidth(30);
		addSorter(column , 10 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.type"); //$NON-NLS-1$
		column.setWidth(50);
		addSorter(column , 11 );
		
		column = new TableColumn(table, SWT.CENTER); //Shfting Resonson
		column.setText("S.Rsn"); //$NON-NLS-1$
		column.setWidth(50);
		addSorter(column , 12 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Acc"); //$NON-NLS-1$
		column.setWidth(50);
		addSorter(column , 13 );
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Part"); //$NON-NLS-1$
		column.setWidth(50);
		addSorter(column , 14 ); 
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText("S.Port"); //$NON-NLS-1$
		column.setWidth(50);
		addSorter(column , 15 ); 
		
		
		
	}
	
	private void addSorter(final TableColumn tcolumn , final int column){
		tcolumn.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event){
				// Each header click asks the shared sorter to sort by that index, refreshes,
				// clears every column icon, then marks only the clicked column: direction 0 shows
				// asc.ico, any other value desc.ico.
				ShiftViewerSorter sorter = (ShiftViewerSorter) viewer.getSorter();
				sorter.doSort(column);
				viewer.refresh();
				initailizeColumnIcon();
				if(sorter.getDirection() == 0) tcolumn.setImage(ResourceImages.getImage("asc.ico")); //$NON-NLS-1$
				else tcolumn.setImage(ResourceImages.getImage("desc.ico")); //$NON-NLS-1$
			}
		});
	
	}
	
	private void initailizeColumnIcon(){
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumn(i);
			column.setImage(null);
		}
	}

	public GroupModel getRoot() {
		return root;
	}

	public void setRoot(GroupModel root) {
		this.root = root;
	}

	public TableViewer getViewer() {
		return viewer;
	}

	public void dispose() {

		super.dispose();
	}

	protected void checkSubclass() {

	}

	class selectionListener implements ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {

			IStructuredSelection selection = (IStructuredSelection) event
					.getSelection();
			// The shared selected-children list is cleared and rebuilt from scratch on every
			// change; only ShiftTableModel elements are added, others are skipped.
			Object[] obj = selection.toArray();
			OasisShiftData.initActionChildren();

			for (int i = 0; i < obj.length; i++) {
				if (obj[i] instanceof ShiftTableModel) {
					OasisShiftData.addSelectedChild((ShiftTableModel) obj[i]);
				}
			}
		}
	}

	class shiftReturnListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
			// Rows come from OasisShiftData, i.e. whatever the selection listener last recorded.
			ArrayList list = OasisShiftData.getSelectList();
			ArrayList completeList = new ArrayList();
			for (int i = 0; i < list.size(); i++) {
				ShiftTableModel model = (ShiftTableModel) list.get(i);
				PlanSlot oslot = model.getOasisSlot();
				// A row whose slot cannot be planned gets a level-5 message naming the container;
				// a row that fails the weight check gets no message and is not completed.
				if (oslot.canPlan()) {
					// The weight is scaled by 10 and truncated to int before the regulation check,
					// e.g. a weight of 12.5 is passed as 125.
					if(WeightCalculation.passWeightRegulation(
							oslot.getSlot(),
							(int) (model.getContainer().weight * 10), true)){
						oslot.occurePlanChangeEvent(model.getContainer(), "Plan Container"); //$NON-NLS-1$
						
						// Sums the three over-slot values that are non-empty, e.g. "2", "" and "1"
						// give 3, so a Change Property event follows the Plan Container event; a
						// non-empty value that is not integer text makes Integer.valueOf throw.
						int iover =0;
						if(model.getContainer().over_sloth.length() > 0) {
							iover +=Integer.valueOf(model.getContainer().over_sloth).intValue();
						}
						if(model.getContainer().over_slotp.length() > 0 ) {
							iover +=Integer.valueOf(model.getContainer().over_slotp).intValue();
						}
						if(model.getContainer().over_slots.length() > 0 ) {
							iover +=Integer.valueOf(model.getContainer().over_slots).intValue();
						}
						if(iover > 0) {
							oslot.occurePlanChangeEvent(model.getContainer(), "Change Property"); //$NON-NLS-1$
						}
						
						// The row counts as returned only when it was planned back above.
						completeList.add(model);
					}
				} else {
					String scntrNo = model.getContainer().container_no;
					String msg = new StringBuilder(
							"From position already accupied !").append(scntrNo) //$NON-NLS-1$
							.append(" can't shifting return!").toString(); //$NON-NLS-1$
					PlanMessageHandler.handleMessage(5, msg);
				}
			}
			// Completion runs in a separate pass, after every selected row has been tried.
			for (int i = 0; i < completeList.size(); i++) {
				ShiftTableModel model = (ShiftTableModel) completeList.get(i);
				OasisShiftData.completeReturn(model);
			}
			OasisShiftData.getRoot().refreshViewer();
			
			CntrChangeController.getInstance().occureUpdateCntrEvent();

			// The warning flag is set to false while the shared root still has rows and to true
			// once it is empty.
			if (OasisShiftData.getRoot().getSize() > 0)
				PlanOption.setWarning(false);
			else
				PlanOption.setWarning(true);


		}
	}

	class findOldPosListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
			// flist[0] collects each distinct bay of the selected rows and flist[1] every row's
			// slot, e.g. slots in bays 3, 3 and 5 give bays [3, 5] and three slots; any running
			// flicker is stopped before the new one starts.
			ArrayList[] flist = new ArrayList[2];
			ArrayList list = OasisShiftData.getSelectList();
			flist[0] = new ArrayList();
			flist[1] = new ArrayList();
			for (int i = 0; i < list.size(); i++) {
				ShiftTableModel model = (ShiftTableModel) list.get(i);
				PlanSlot oslot = model.getOasisSlot();
				addFindBay(flist[0], oslot.getSlot().getBayIdx());
				flist[1].add(oslot);
			}
			FlickerManager.stopFlickering();
			FlickerManager.startFlickering(flist);
		}
	}

	/**
	 * Adds the OasisBay for ibay only when no listed bay already has that index, found by a linear
	 * scan.
	 */
	private void addFindBay(ArrayList list, int ibay) {
		for (int i = 0; i < list.size(); i++) {
			OasisBay obay = (OasisBay) list.get(i);
			if (obay.getBay().getBayIdx() == ibay)
				return;
		}
		list.add(OasisDataManager.getObay(ibay));
	}

	class shiftingReasionListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
			// Opens the reason dialog on the current selection list, or shows the level-5
			// selection warning when nothing is selected.
			if (OasisShiftData.getSelectList().size() > 0) {
				IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
				ShiftReasonDialog dialog = new ShiftReasonDialog(window.getShell(),
						OasisShiftData.getSelectList(), true);
				dialog.open();

			} else {
				String msg = PlanMessages.getString("plan.warning.shift.sel"); //$NON-NLS-1$
				PlanMessageHandler.handleMessage(5, msg);

			}
		}
	}
	
}
