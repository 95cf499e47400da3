/*
 * Presents the slots whose containers need shifting in a modal JFace dialog, where the user either
 * has them shifted automatically or marks them for manual shifting. createDialogArea turns the
 * constructor's list of PlanSlot objects into ShiftTableModel rows and shows them in a
 * ShiftListTemporaryComposite together with a count. OK copies those rows into OasisShiftData's
 * root group, runs the shift step and the forced discharge, and switches the plan mode. Cancel
 * only flags the containers and their bays for display. The two buttons are the only way to close
 * the dialog, because close() refuses every other request.
 */
package com.evratia.client.plan.shift.ui.part;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.common.constants.FindProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.common.function.WeightCalculation;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.client.plan.vessel.bay.ui.actions.DischargebyForceAction;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ShiftOptionDialog extends Dialog {


	private ShiftListTemporaryComposite listcomposite;
	/**
	 * Raw list of PlanSlot elements. It is null after the one-argument constructor, and
	 * buildShiftModels then fails inside its try block and reports a server error.
	 */
	private ArrayList shiftList;
	/**
	 * Built by buildShiftModels and read on OK; its children are the rows shown in the table.
	 */
	private GroupModel shiftGroup;
	private CLabel lblQty;

	public ShiftOptionDialog(Shell parentShell) {
		super(parentShell);
	}
	public ShiftOptionDialog(Shell parentShell, ArrayList shiftList) {
		super(parentShell);
		this.shiftList = shiftList;
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout());
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Composite composite = new Composite(container, SWT.BORDER);
		
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		// Fixed height for the notice area, whose labels use absolute bounds reaching y=128 (100 +
		// 28), so the table below takes the remaining space.
		gridData.heightHint = 140;
		composite.setLayoutData(gridData);	
		{
			CLabel lblNotice = new CLabel(composite, SWT.NONE);		
			lblNotice.setText("There are container should be shilft.");
			lblNotice.setBounds(10, 10, 366, 18);
		}
		{
			CLabel lblNewLabel_1 = new CLabel(composite, SWT.NONE);
			lblNewLabel_1.setBounds(10, 30, 366, 18);
			lblNewLabel_1.setText("If you want make shifting please select \"OK\" button");
		}
		{
			CLabel lblNewLabel_3 = new CLabel(composite, SWT.NONE);
			lblNewLabel_3.setBounds(10, 50, 366, 18);
			lblNewLabel_3.setText("If you want make shift userself please select \"Cancel\" button");
		}
		{
			CLabel lblNewLabel_4 = new CLabel(composite, SWT.NONE);
			lblNewLabel_4.setBounds(10, 70, 366, 18);
			lblNewLabel_4.setText("Target container will display on cell with circle.");
		}
		{
			CLabel lblTargets = new CLabel(composite, SWT.CENTER | SWT.BORDER);
			lblTargets.setForeground(SWTResourceManager.getColor(255, 255, 255));
			lblTargets.setBackground(SWTResourceManager.getColor(173, 173, 173));
			lblTargets.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
			lblTargets.setText("Target Containers");
			lblTargets.setBounds(8, 100, 138, 28);
		}
		{
			lblQty = new CLabel(composite, SWT.CENTER);
			lblQty.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
			lblQty.setBackground(SWTResourceManager.getColor(255, 255, 255));
			lblQty.setBounds(153, 100, 90, 28);
		}

		// The list must exist before buildShiftModels runs, since that method sets its root and
		// input and writes the count into lblQty.
		listcomposite = new ShiftListTemporaryComposite(container, SWT.NONE);
		listcomposite.setLayout(new FillLayout());
		GridData listGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		listcomposite.setLayoutData(listGridData);
		buildShiftModels();
		
		return container;
	}
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	protected Point getInitialSize() {
		return new Point(423, 482);
	}

	/**
	 * Both buttons end in super.close(), which skips this class's close override that would
	 * otherwise keep the dialog open. On OK the rows are added to OasisShiftData's root first,
	 * because doShiftAction iterates that root and not shiftGroup. Shifting comes before the
	 * forced discharge, and a failure in doShiftAction is reported there without stopping the
	 * discharge or the mode change.
	 */
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.CANCEL_ID) {
			displayTargets();
		}		
		if (buttonId == IDialogConstants.OK_ID) {
			GroupModel root = OasisShiftData.getRoot();
			TreeMap children = shiftGroup.getChild();
			Iterator ir = children.keySet().iterator();
			while (ir.hasNext()) {
				String key = ir.next().toString();
				ShiftTableModel model = (ShiftTableModel)children.get(key);
				root.addChild(model);
			}
			//Shifting Action!!
			doShiftAction();
			//Discharging
			doDischargeAction();
			PlanOption.setIPlanMode(1);
		}
		super.close();		
	}			
	/**
	 * Any close request other than the two buttons, such as the window's close control, shows
	 * message 3 with the close-button key and returns false, so the dialog stays open.
	 */
	public boolean close() {
		PlanMessageHandler.handleMessage(3, "plan.error.shift.close.button");
		return false;
	}
	/**
	 * Every bay is reset first so earlier shift marks disappear; then each model in the shared
	 * root is updated and removed from its slot, and removals are counted per previous bay.
	 * Example: three containers with prebay "02" and one with "06" give two BayChild entries with
	 * counts 3 and 1, and each bay gets one shift-job event with its count. Any exception skips
	 * the remaining models and bays and is reported as a shifting error.
	 */
	private void doShiftAction() {
		try {
			initShiftOasisBay();
			TreeMap children = OasisShiftData.getRoot().getChild();
			Iterator ir = children.keySet().iterator();
			ArrayList bays = new ArrayList();
			int ibay;
			while (ir.hasNext()) {
				String key = ir.next().toString();
				ShiftTableModel model = (ShiftTableModel)children.get(key);
				PlanSlot oslot = model.getOasisSlot();
				VContainer ocntr = model.getContainer();
				
				// A container with a pre-position but no bay is skipped entirely: it is not
				// updated, not removed and not counted.
				if (ocntr.pre_position.trim().length() > 0 && StringUtils.isEmpty(ocntr.bay)) continue;
				
				ocntr = OasisShiftData.getUpdateShiftingInfo(ocntr);
				model.setContainer(ocntr);
								
				// The weight is scaled by ten and truncated, so 12.37 becomes 123; a result of
				// zero or less skips the weight regulation.
				int iwgt = (int)(ocntr.weight*10);
				if ( iwgt > 0) {
					//set stowage Weight
					WeightCalculation.weightRegulation(false, oslot.getSlot(), iwgt, false);
				}
				
				oslot.occurePlanChangeEvent(ocntr, "Remove Container");
				BayChild child = null; 
				// Linear search for this bay's counter by string equality; a bay seen for the
				// first time gets a new counter that starts at 1.
				for (int i=0; i<bays.size(); i++) {
					if (((BayChild)bays.get(i)).bay.equals(ocntr.prebay)) {
						child = (BayChild)bays.get(i);
						child.iqty += 1;
						break;
					}
				}
				if ( child == null ) {
					child = new BayChild(ocntr.prebay);
					child.iqty += 1;
					bays.add(child);
				}				
			}
			
			for (int i=0; i<bays.size(); i++ ) {
				BayChild child = (BayChild)bays.get(i);
				// The counter holds a bay name, so the vessel looks up its index before the
				// matching OasisBay is fetched.
				ibay = OasisDataManager.getMyVessel().getBay(child.bay).getBayIdx();
				OasisBay obay = OasisDataManager.getObay(ibay);
				obay.occureShiftJobAndFindEvent(child.iqty, true);
				obay.occureFindEvent(true, FindProperty.FIND_TAG);
			}	
		} catch (Exception e) {
			String msg = PlanMessages.getString("error.shifting");
			ExceptionHandler.handleException(msg ,e);
		}
	}
	/**
	 * Clears shift-job counts and find tags on bay indices from 0 up to, but not including,
	 * getMaxBay().
	 */
	private void initShiftOasisBay() {
		Vessel vessel = OasisDataManager.getMyVessel();
		for (int i=0; i<vessel.getDVesselDTO().getMaxBay(); i++ ) {
			OasisBay obay = OasisDataManager.getObay(i);
			obay.occureShiftJobAndFindEvent(0, false);
			obay.occureFindEvent(false, FindProperty.FIND_TAG);
		}
	}
	private void doDischargeAction() {
		DischargebyForceAction action = new DischargebyForceAction();
		
		action.run();
	}
	/**
	 * Builds one row per slot, in list order, each holding the slot and the container it currently
	 * carries. The quantity label shows shiftGroup.getSize() only after every row is added; an
	 * exception is reported as a server error and skips the remaining steps.
	 */
	private void buildShiftModels() {
		try {
			shiftGroup = new GroupModel();
			for (int i=0; i<shiftList.size(); i++) {
				ShiftTableModel child = new ShiftTableModel();
				PlanSlot oslot = null;
				oslot = (PlanSlot)shiftList.get(i);
				child.setOasisSlot(oslot);
				child.setContainer(oslot.getContainer());
				shiftGroup.addChild(child);
			}
			listcomposite.setRoot(shiftGroup);
			listcomposite.getViewer().setInput(shiftGroup);
			lblQty.setText(String.valueOf(shiftGroup.getSize()));
		} catch (Exception e) {
			String msg = PlanMessages.getString("error.server");
			ExceptionHandler.handleException(msg ,e);
		}		
	}
	/**
	 * Per-bay counter used by doShiftAction; iqty starts at 0 and bay is compared with equals.
	 */
	class BayChild {
		int iqty;
		String bay;
		BayChild(String bay) {
			this.bay = bay;
		}
	}
	/**
	 * Marks each container with shallShift and fires a plan change on its slot, then fires one
	 * find event per distinct bay index. The HashSet stops a bay that holds several targets from
	 * being signalled twice.
	 */
	private void displayTargets() {
		try {
			
			HashSet set = new HashSet();
			for(int i = 0; i<shiftList.size(); i++){
				PlanSlot oslot = (PlanSlot)shiftList.get(i);
				VContainer ocntr = oslot.getContainer();
				ocntr.shallShift = true;
				oslot.occurePlanChangeEvent(ocntr, "Plan Container");
				if(!set.contains(oslot.getSlot().getBayIdx())){
					set.add(oslot.getSlot().getBayIdx());	
				}
			}
			
			Object[] obj = set.toArray();
			for(int i = 0; i<obj.length; i++){
				int idx = ((Integer)obj[i]).intValue();
				OasisBay obay = OasisDataManager.getObay(idx);
				obay.occureFindEvent(true, FindProperty.FIND_TAG);
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString("error.server");
			ExceptionHandler.handleException(msg ,e);
		}		
	}
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Shifting Target Containers");
	}
}
