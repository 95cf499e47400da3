/*
 * Builds a flat SWT toolbar of six radio items in three separator-bounded groups: plan and
 * shifting; COD, empty COD and move; and inquiry. The items are kept in fields so that
 * reassignMode can later make the toolbar match a mode number. Only the shifting item acts on a
 * click, by writing mode 1 into PlanOption. reassignMode selects the item for a given mode and,
 * for modes 1 to 4, opens the matching view in the active workbench page when that view is not
 * already shown. getPlanTools must run before reassignMode, because the item fields are null until
 * the toolbar is built.
 */
package com.evratia.client.plan.menu.ui.part;

import clt.oasis.server.code.model.Port;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.server.cbf.model.Cbf;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class PlanmodeTool {	
	

	/** Tool 그룹 */
	private ToolItem tool_li, tool_shift, tool_move, tool_cod, tool_ecod, tool_inquiry;

	/**
	 * Builds the planning mode toolbar.
	 * 
	 * @param parent
	 */
	public ToolBar getPlanTools(Composite parent) {
		// add toolbar to selection composite
		ToolBar toolBar = new ToolBar(parent, SWT.FLAT);

		// add first separator
		new ToolItem(toolBar, SWT.SEPARATOR);

		// add tool item
		tool_li = new ToolItem(toolBar, SWT.RADIO);
		tool_li.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
			}
		});
		// Plan mode starts selected, which matches mode 0 in reassignMode.
		tool_li.setSelection(true);
		tool_li.setToolTipText("Plan Mode");
		tool_li.setImage(ResourceImages
				.getImage("plan/status/PlanningMode_Plan_16.png"));

		tool_shift = new ToolItem(toolBar, SWT.RADIO);
		// This is the only listener that writes the mode: a click stores 1 in PlanOption unless it
		// already holds 1. The other items' listeners do nothing.
		tool_shift.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// 1: shifting mode
				if (PlanOption.getIPlanMode() != 1) {
					PlanOption.setIPlanMode(1);
				}
			}
		});
		tool_shift.setToolTipText("Shifting mode");
		tool_shift.setImage(ResourceImages
				.getImage("plan/status/PlanningMode_Shifting_16.png"));

		// second separator
		new ToolItem(toolBar, SWT.SEPARATOR);
		// add tool item
		tool_cod = new ToolItem(toolBar, SWT.RADIO);
		tool_cod.setToolTipText("COD mode");
		tool_cod.setImage(ResourceImages
				.getImage("plan/status/PlanningMode_COD_16.png"));
		tool_cod.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
			}
		});

		tool_ecod = new ToolItem(toolBar, SWT.RADIO);
		tool_ecod.setToolTipText("Empty COD mode");
		tool_ecod.setImage(ResourceImages
				.getImage("plan/status/PlanningMode_Empty_COD_16.png"));
		tool_ecod.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
			}
		});

		tool_move = new ToolItem(toolBar, SWT.RADIO);
		tool_move.setToolTipText("Move mode");
		tool_move.setImage(ResourceImages
				.getImage("plan/status/PlanningMode_Move_16.png"));
		tool_move.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
			}
		});
		// third separator
		new ToolItem(toolBar, SWT.SEPARATOR);
		// add tool item
		tool_inquiry = new ToolItem(toolBar, SWT.RADIO);
		tool_inquiry.setToolTipText("Inquiry mode");
		tool_inquiry.setImage(ResourceImages.getImage("tag.ico"));
		tool_inquiry.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
			}
		});
		return toolBar;

	}

	
	 
	public void changeNewCbf(Cbf cbf) {
		
	}

	public void changePod(Port pod) {
		
	}

	public void changePol(Port pol) {
		
	}

	public void changeLength(String length) {
		
		
	}

	public void changeHeight(String height) {
		
	}

	public void changeCntrType(String type) {
		
	}

	public void changeCargoType(String type) {
		
	}

	public void changeOperator(String ctnr_oprt_cd) {
		
	}

	public void changeWgtGroup(String wgt_grp) {
		
	}

	public void changeDgClass(String dgClass) {
		
	}

	public void changeHI1(String hi) {
		
	}

	public void changeHI2(String hi) {
		
		
	}

	public void startWarning(boolean hasWarning) {
		
	}
	
	/**
	 * Mode가 변경되었을때 불려옴. <BR>
	 * Plan Mode를 적용.
	 */
	public void reassignMode(int mode) {
		// Looked up on every call, so the views open in whichever workbench window is active at
		// that moment.
		IWorkbenchWindow window = PlatformUI.getWorkbench()
 				.getActiveWorkbenchWindow();
 		IWorkbenchPage pages = window.getActivePage();
 		
 		// All six items are cleared by hand because the separators split the radio items into
 		// separate SWT groups, and SWT only deselects neighbours within one group. setSelection
 		// fires no selection event, so this does not re-enter the shifting listener.
 		tool_li.setSelection(false);
 		tool_shift.setSelection(false);
 		tool_cod.setSelection(false);
 		tool_ecod.setSelection(false);
 		tool_move.setSelection(false);
 		tool_inquiry.setSelection(false);
 		
 		// 0: plan, 1: shifting, 2: COD, 3: empty COD, 4: move, 5: inquiry
 		switch(mode){
 			// A mode outside 0 to 5 matches no case and leaves every item unselected.
 			case 0:
 				tool_li.setSelection(true);
 				break;
 			// Modes 1 to 4 also make sure their view is open: findView returns null when the view
 			// is not on the page, and only then is ShowViewAction run, so a view that is already
 			// open is left as it is.
 			case 1:
 				tool_shift.setSelection(true);
 				IViewPart part = pages.findView("com.evratia.client.plan.shift.ui.part.ShiftingOrderView");
 				if(part == null){
 					new ShowViewAction(window, "Detail", 
 							"com.evratia.client.plan.shift.ui.part.ShiftingOrderView", false).run();
 				}
 				break;
 			case 2:
 				tool_cod.setSelection(true);
 				part = pages.findView("com.evratia.client.plan.tool.view.CodListViewer");
 				if(part == null){
 					new ShowViewAction(window, "Detail", 
 							"com.evratia.client.plan.tool.view.CodListViewer", false).run();
 				}
 				break;
 			// Empty COD opens the same COD list view as mode 2.
 			case 3:
 				tool_ecod.setSelection(true);
 				part = pages.findView("com.evratia.client.plan.tool.view.CodListViewer");
 				if(part == null){
 					new ShowViewAction(window, "Detail", 
 							"com.evratia.client.plan.tool.view.CodListViewer", false).run();
 				}
 				break;
 			case 4:
 				tool_move.setSelection(true);
 				part = pages.findView("com.evratia.client.plan.shift.move.MoveOrderView");
 				if(part == null){
 					new ShowViewAction(window, "Detail", 
 							"com.evratia.client.plan.shift.move.MoveOrderView", false).run();
 				}
 				break;
 			case 5:
 				tool_inquiry.setSelection(true);
 				break;
 				
 				
 		}
	}

}
