/*
 * Builds a table of loaded container counts with one row per POD and a total row, and keeps it
 * current as containers are added or removed. createPartControl makes an eight-column table, then
 * calcLoadingSummary fills the GroupModel root from ContainerManager's current containers and
 * hands it to the viewer. Every container goes through calcSummaryItem, which raises or lowers one
 * size and full/empty counter in both its POD row and the row keyed SumConst.TOTAL. changeCntrs
 * applies incremental changes and changePOL rebuilds root. The constructor registers with
 * CntrChangeController and dispose unregisters.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.common.viewer.TableContentProvider;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.print.operation.PrintLoadingOperation;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ICntrChangeListener;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class LoadingSummaryView extends AbstractParentView implements ICntrChangeListener{
	private Action printAction;
	public static final String ID = "com.evratia.client.plan.tool.sum.view.LoadingSummaryView";
	public static final String HEAD = "Loading Summary";
	private TableViewer tableViewer;
	private Table table;
	/**
	 * Children are keyed by POD string, plus one total row under SumConst.TOTAL;
	 * calcLoadingSummary replaces the whole object each time it runs.
	 */
	private GroupModel root;
	private final Font font8_Lucida = ResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NONE);
	public LoadingSummaryView() {
		// Registration happens at construction; dispose removes it so the controller no longer
		// calls back into a closed view.
		CntrChangeController.getInstance().addSummaryListner(this);
	}
	@Override
	public void createPartControl(Composite parent) {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		parent.setLayout(gridLayout);

		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		table = tableViewer.getTable();
		table.setFont(font8_Lucida);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData tblGd = new GridData(SWT.FILL, SWT.FILL, true, true);
		table.setLayoutData(tblGd);
		tableViewer.setLabelProvider(new SummaryLabelProvider());
		tableViewer.setContentProvider(new TableContentProvider());
		initializeTableViewer();
		
		// printAction has to exist before initializeToolBar adds it to the toolbar.
		createActions();
		initializeToolBar();
		// root stays null until calcLoadingSummary runs, so it must come before setInput.
		calcLoadingSummary();
		tableViewer.setInput(root);
		createActions();
		
		setSelectionListner(parent);
	}

	/**
	 * Columns are created in the order of SumConst.CMN_POD through CMN_TEU, so column index i is
	 * the CMN_ value i.
	 */
	private void initializeTableViewer(){
		TableColumn column = new TableColumn(table, SWT.CENTER);
		column.setText("POD");
		column.setWidth(60);
		column = new TableColumn(table, SWT.CENTER);
		column.setText("20'");
		column.setWidth(50);
		column = new TableColumn(table, SWT.CENTER);
		column.setText("40'");
		column.setWidth(50);
		column = new TableColumn(table, SWT.CENTER);
		column.setText("H/C");
		column.setWidth(50);
		column = new TableColumn(table, SWT.CENTER);
		column.setText("45'");
		column.setWidth(50);
		column = new TableColumn(table, SWT.CENTER);
		column.setText("TTL 20'");
		column.setWidth(60);
		column = new TableColumn(table, SWT.CENTER);
		column.setText("TTL 40'");
		column.setWidth(60);
		column = new TableColumn(table, SWT.CENTER);
		column.setText("TEU");
		column.setWidth(60);
	}
	
	private void calcLoadingSummary() {
		// A fresh model is built each time; the total row goes in first because calcSummaryItem
		// fetches it by key and counts into it for every container.
		root = new GroupModel();
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_LI_MATCH_POL);
		Enumeration e = cntrs.elements();
		
		SummaryTableModel sumItem = new SummaryTableModel();
		sumItem.setKey(SumConst.TOTAL);
		root.addChild(sumItem);
		while(e.hasMoreElements()) {
			VContainer cn = (VContainer)e.nextElement();
			calcSummaryItem(cn, true);
		}
	}
	
	private void calcSummaryItem(VContainer ocntr, boolean badd) {
		// Precondition: root already holds the SumConst.TOTAL row, otherwise sumttl is null and
		// the first counter update fails.
		SummaryTableModel sumttl = (SummaryTableModel)root.getChild().get(SumConst.TOTAL);
		SummaryTableModel sumItem = new SummaryTableModel();
		boolean bexist = false;
		
		String key = ocntr.pod;
		
		// Linear scan of the existing keys; on a match the stored row is reused, otherwise the
		// fresh sumItem becomes the row for this POD.
		Iterator ir = root.getChild().keySet().iterator();
		while(ir.hasNext()) {
			String str = ir.next().toString();
			
			if(str.equals(key)) {
				sumItem = (SummaryTableModel)root.getChild().get(key);
				bexist = true;
				break;
			}
		}
		
		if (bexist == false) {
			sumItem.setKey(ocntr.pod);
		}
		
		// String.matches needs each CntrProperty pattern to match the whole string. Example: a
		// full 20-foot container with badd true raises F20 in its POD row and in the total row
		// from 0 to 1; the same call with badd false lowers both back to 0. Any fe not matching
		// FE_F counts as empty, and a size matching none of the four patterns changes no counter,
		// yet a new POD row is still added.
		if (ocntr.size.matches(CntrProperty.SIZE_20 )) {
			if (ocntr.fe.matches(CntrProperty.FE_F)) {
				if(badd==true) {
					sumItem.F20 ++;
					sumttl.F20 ++;
				} else {
					sumItem.F20 --;
					sumttl.F20 --;
				}
			} else {
				if(badd==true) {
					sumItem.E20 ++;
					sumttl.E20 ++;
				} else {
					sumItem.E20 --;
					sumttl.E20 --;
				}
				
			}
		} else if( ocntr.size.matches(CntrProperty.SIZE_40) ) {
			if (ocntr.fe.matches(CntrProperty.FE_F)) {
				if(badd==true) {
					sumItem.F40++;
					sumttl.F40 ++;
				} else {
					sumItem.F40--;
					sumttl.F40 --;
				}
			} else {
				if(badd==true) {
					sumItem.E40++;
					sumttl.E40 ++;
				} else {
					sumItem.E40--;
					sumttl.E40 --;
				}
			}
		} else if( ocntr.size.matches(CntrProperty.SIZE_HIGH) ) {
			if (ocntr.fe.matches(CntrProperty.FE_F)) {
				if(badd==true) {
					sumItem.FHC++;
					sumttl.FHC ++;
				} else {
					sumItem.FHC--;
					sumttl.FHC --;
				}
				
			} else {
				if(badd==true) {
					sumItem.EHC++;
					sumttl.EHC ++;
				} else {
					sumItem.EHC--;
					sumttl.EHC --;
				}
			}
		} else if( ocntr.size.matches(CntrProperty.SIZE_45FT) ) {
			if (ocntr.fe.matches(CntrProperty.FE_F)) {
				if(badd==true) {
					sumItem.F45++;
					sumttl.F45 ++;
				} else {
					sumItem.F45--;
					sumttl.F45 --;
				}
			} else {
				if(badd==true) {
					sumItem.E45++;
					sumttl.E45 ++;
				} else {
					sumItem.E45--;
					sumttl.E45 --;
				}
				
			}
		}
		root.addChild(sumItem);

		// Only rows present before this call get an update event or removal: if getTEU(true) plus
		// getTEU(false) is 0 or less, the row leaves root and the viewer refreshes.
		if(bexist) {
			int ittl = sumItem.getTEU(true) + sumItem.getTEU(false);
			if(ittl > 0) {
				sumItem.fireUpdateEvent(sumItem);
			} else {
				root.removeChild(sumItem);
				tableViewer.refresh();
			}
		}
		// The total row is notified after every container, even when the POD row was just removed.
		sumttl.fireUpdateEvent(sumttl);
		sumttl.fireUpdateEvent(sumttl);		
	}
	
	public void setFocus() {
		table.setFocus();
	}
	
	public void dispose() {
		// Unregister before super.dispose so no summary change reaches this view after its table
		// is gone.
		CntrChangeController.getInstance().removeSummaryListner(this);
		super.dispose();
		
	}

	private void initializeToolBar() {
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		toolBarManager.add(printAction);
	}
	
	/**
	 * Each element must be a VContainer; badd true adds and false subtracts, one container at a
	 * time through calcSummaryItem.
	 */
	public void changeCntrs(ArrayList list, boolean badd) {
		for(int i=0; i<list.size(); i++) {
			VContainer ocntr = (VContainer)list.get(i);
			calcSummaryItem(ocntr, badd);
		}
	}
	
	public void updateCntrs() {
		
	}
	
	public void changePOL() {
		root = new GroupModel();
		SummaryTableModel sumItem = new SummaryTableModel();
		sumItem.setKey(SumConst.TOTAL);
		root.addChild(sumItem);
		// calcLoadingSummary assigns a newly counted root, and setInput then hands that new object
		// to the viewer in place of the old one.
		calcLoadingSummary();
		tableViewer.setInput(root);
	}
	
	private void createActions() {
		// Printing goes through PrintLoadingOperation with the default printer's data; this view's
		// table is not passed to it.
		this.printAction = new Action("Print") {
			public void run() {
				PrintLoadingOperation print = new PrintLoadingOperation();
				print.commandPrint(true, Printer.getDefaultPrinterData());
				
			}
		};

		printAction.setImageDescriptor(ResourceImages.getImageDescriptor("print.png"));
	    printAction.setToolTipText("Print");
	}
	
}
