/*
 * Shows an Eclipse view with one closable tab per selected bay cell. Each tab holds a
 * DetailComposite editor for that cell's container. Callers pass cell models in through the static
 * list before the view is built, or through addCellModels afterwards, and each batch is turned
 * into tabs and then cleared. The control array and slotModels follow tab order, so closing a tab
 * shifts both, and each shown slot stays flagged selected until its tab closes or the view is
 * disposed. Saving copies field text into the container, passes it to the cell model and fires a
 * container update event.
 */
package com.evratia.client.plan.vessel.bay.ui.cntr.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabFolderListener;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class InquiryDetailView extends AbstractParentView{
	
	public static final String ID = "com.evratia.client.plan.vessel.bay.ui.cntr.part.InquiryDetailView";
	public static final String HEAD = "Container Detail";
	/**
	 * Static, so it is shared through static access; createPartControl replaces it each time it
	 * runs.
	 */
	private static CTabFolder tabFolder;
	/**
	 * Filled by setCellModels before the view opens; showInformation reads it and then empties it.
	 */
	private static ArrayList cellModels = new ArrayList();
	/**
	 * Slots of the open tabs in tab order, kept so they can be deselected when a tab closes or the
	 * view is disposed.
	 */
	private static ArrayList<PlanSlot> slotModels = new ArrayList<PlanSlot>();
		
	private IToolBarManager toolbarManager;
	private Action save;
	private Action applyAll;
	/**
	 * Editors indexed like the tabs; the first null entry marks the end for save and apply-all.
	 */
	private DetailComposite []control;
	private Action weightApplyAction;
	/**
	 * Toggled by the check-box action and passed to updateTargetText during apply-all.
	 */
	private boolean isApplyWeight = false;
	
	public InquiryDetailView() {
	}

	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		FillLayout layout = new FillLayout();		
		container.setLayout(layout);	
		container.setBounds(10, 10, 345, 375);
		
		tabFolder = new CTabFolder(container, SWT.CLOSE);
		tabFolder.setFont(SharedColors.SYSTEM_FONT_10_B);
		tabFolder.setBackground(SharedColors.COLOR_WHITE);
		
		// Tabs and the control array must exist before the actions that read control, and the
		// actions must exist before the toolbar that shows them.
		showInformation();
		createActions();
		initializeToolBar();
		
		setSelectionListner(parent);
		
	}	
	
	private void showInformation(){
		// Removes any existing tabs before rebuilding from the static list.
		CTabItem []items = tabFolder.getItems();
		for(int i=0; i < items.length; i++) items[i].dispose();
		tabFolder.addCTabFolderListener(new CTabFolderListener(){
			public void itemClosed(CTabFolderEvent event){
				CTabItem item = (CTabItem)event.item;
				// Finds the index of the closing item so the same index can be removed from
				// control and slotModels.
				for(int i=0;i<tabFolder.getItems().length;i++){
					if (tabFolder.getItems()[i]==item) {
						if (control[i].isModified()){
							// Answering yes runs the full save, which writes every open tab, not
							// just this one; answering no drops this tab's edits.
							if (MessageDialog.openQuestion(null, "Question", "Do you want to save data?"))
								save.run();
						}else{
							slotModels.get(i).setBselect(false);
							CntrChangeController.getInstance().occureUpdateCntrEvent();
						}
						// Shifts later editors down one place so control stays aligned with the
						// remaining tabs and stays null-terminated; closing index 1 of three moves
						// entry 2 into 1 and sets the last array slot to null.
						System.arraycopy(control, i + 1, control, i, control.length - i - 1);
						control[control.length - 1] = null;
						slotModels.remove(i).setBselect(false);
						break;
					}
				}
				// Hides the whole view when the folder reports a single item at this point.
				if (tabFolder.getItems().length == 1)
					getViewSite().getPage().hideView(InquiryDetailView.this);
			}
		});
		// Fixed room for 999 editors; a tab index beyond that would not fit.
		control = new DetailComposite[999];
		CellModel model = null;
		VContainer cntr = null;
		CTabItem tabItem = null;
		for(int i=0; i < cellModels.size(); i++){
			model = (CellModel)cellModels.get(i);
			cntr = model.getOasisSlot().getContainer();			
				tabItem = new CTabItem(tabFolder, SWT.CLOSE);
				tabItem.setText(cntr.stow_position);
				control[i] = new DetailComposite(tabFolder, SWT.NONE);
				control[i].setContainer(model);
				tabItem.setControl(control[i]);
				slotModels.add(model.getCurrentSlot());
				model.getCurrentSlot().setBselect(true);					
		}
		
		// Emptied so the same models are not turned into tabs again.
		cellModels.clear();
	}
	private void createActions() {
		weightApplyAction = new Action("Change weight on apply all",Action.AS_CHECK_BOX) {
			public void run() {
				// Flips its own flag and does not read the action's checked state.
				isApplyWeight = !isApplyWeight;
			}
		};
		weightApplyAction.setToolTipText("Change weight on apply all");
		weightApplyAction.setImageDescriptor(ResourceImages.getImageDescriptor("shift_his.png"));
		weightApplyAction.setChecked(isApplyWeight);
		save = new Action("SAVE", ResourceImages.getImageDescriptor("save3.png")) {
			public void run() {
				ValidateAction.resetMsgResult();
				ArrayList cntrs = new ArrayList();
				// Stops at the first null entry; editors that fail checkValidation are skipped and
				// keep their modified flag.
				for (int i = 0; i < control.length; i++) {
					if (control[i] != null) {
						boolean valid = control[i].checkValidation();
						if (valid) {
							updateAttribute(control[i]);
							control[i].setModified(false);							
							cntrs.add(control[i].getOcntr());
						}
					} else
						break;
				}
				// Fired even when no editor passed validation.
				CntrChangeController.getInstance().occureUpdateCntrEvent();
			}
		};
		
		applyAll = new Action("ApplyAll", ResourceImages.getImageDescriptor("save_all_tab_option.png")) {
			public void run() {
				if (PlanMessageHandler.getMessageResult("plan.question.detail.update.all",null, "plan.dialog.title.question")){
					for (int i = 0; i < control.length; i++) {
						if (control[i] != null) {
							// Copies the selected tab's values into every tab, the selected one
							// included, and passes the weight flag.
							control[i].updateTargetText(control[tabFolder.getSelectionIndex()], isApplyWeight);
						} else
							break;
					}
				}
				// Runs whether or not the question was confirmed, so edits are saved either way.
				save.run();
			}
		};
		
	}
	// True when any over-slot value differs from the entered one
	private boolean checkCleareOslot(VContainer ocntr,DetailComposite composite){
		// The container's values must be non-null, since equals is called on them; the method
		// returns at the first of the five that differs.
		String str1 = ocntr.getOver_sloth();
		String str2 = composite.overSloth.getText();
		if(!str1.equals(str2)) return true;
		str1 = ocntr.getOver_slota();
		str2 = composite.overSlota.getText();
		if(!str1.equals(str2)) return true;
		str1 = ocntr.getOver_slotf();
		str2 = composite.overSlotf.getText();
		if(!str1.equals(str2)) return true;
		str1 = ocntr.getOver_slotp();
		str2 = composite.overSlotp.getText();
		if(!str1.equals(str2)) return true;
		str1 = ocntr.getOver_slots();
		str2 = composite.overSlots.getText();
		if(!str1.equals(str2)) return true;
		
		return false;
	}
	private void updateAttribute(DetailComposite composite){
		VContainer ocntr = composite.getOcntr();
		// Snapshot of the over-slot fields and POD taken before they are overwritten; it is used
		// later to clear the old over-slot positions.
		VContainer oldCntr = new VContainer();
		oldCntr.setOver_sloth(ocntr.getOver_sloth());
		oldCntr.setOver_slota(ocntr.getOver_slota());
		oldCntr.setOver_slotf(ocntr.getOver_slotf());
		oldCntr.setOver_slotp(ocntr.getOver_slotp());
		oldCntr.setOver_slots(ocntr.getOver_slots());
		oldCntr.setPod(ocntr.getPod());
		
		// The operator is written before any validation, so it stays changed even if an early
		// return follows.
		ocntr.setOperator(composite.operator.getText().trim().toUpperCase());
		// An FE value outside FE_ALL shows a message and stops; fields after this point keep their
		// old values.
		if(validateType(CntrProperty.FE_ALL, composite.fe.getText().trim().toUpperCase(),"FE")) return;
		ocntr.setFe(composite.fe.getText().trim().toUpperCase());
		String weight = "";
		
		// Accepts the text only when it is all digits once dots are removed: "12.5" becomes "125",
		// which matches \d{3}. An empty field matches \d{0} and so sets an empty weight, while a
		// leading space fails.
		if(composite.weight.getText().replace(".","").matches("\\d{"+composite.weight.getText().replace(".","").length()+"}")){
			weight = composite.weight.getText().trim();
			ocntr.setWeightWt(weight);
		}
		
		// Same test for VGM; if it passes, weight holds the VGM text for the group step below,
		// otherwise it holds the gross weight text.
		if(composite.weightVgm.getText().replace(".","").matches("\\d{"+composite.weightVgm.getText().replace(".","").length()+"}")){
			weight = composite.weightVgm.getText().trim();
			ocntr.setWeightVgm(weight);
		}
		// Recomputes the weight group from the group table, weight, size and FE only when all
		// three conditions hold. It writes the result into the field so the validation below sees
		// it.
		if(!ocntr.fe.equals(composite.fe.getText()) && !NullChecker.isNullOrEmpty(weight) && ocntr.weight != Float.parseFloat(weight)){
			ocntr.wgtgroup = WgtConverter.getWeightGroup(DataHelper.getWgtgrp(),weight,ocntr.size,composite.fe.getText().toUpperCase());
			composite.wGroup.setText(ocntr.wgtgroup);
		}
		// An empty group skips validation; a non-empty one outside WGT_ALL stops the update here.
		if(!StringUtils.isEmpty(composite.wGroup.getText()) &&
				validateType(CntrProperty.WGT_ALL, composite.wGroup.getText().trim().toUpperCase(), "Weight Group")) return;
		ocntr.setWgtgroup(composite.wGroup.getText().trim().toUpperCase());
		ocntr.setTemp(composite.temp.getText().trim().toUpperCase());
		ocntr.setDelivery(composite.delv.getText().trim().toUpperCase());
		ocntr.setBl_no(composite.blno.getText().trim().toUpperCase());
		ocntr.setBook_no(composite.bookingno.getText().trim().toUpperCase());
		ocntr.setFdest(composite.dest.getText().trim().toUpperCase());
		
		// Cargo rules run in order and later ones override earlier ones; a temperature with a UN
		// number first turns the cargo into reefer, then into danger below.
		if(composite.fe.getText().toUpperCase().equals(CntrProperty.FE_F)){
			if(composite.cargo.getText().equals(CntrProperty.CARGO_EMPTY)){
				composite.cargo.setText(CntrProperty.CARGO_NORMAL);
				ocntr.setCargo_type(CntrProperty.CARGO_NORMAL);
				ocntr.setSpecial("");
			}
		}
		// A temperature makes the cargo reefer; clearing it turns reefer back into normal.
		if(!StringUtils.isEmpty(composite.temp.getText())){
			if(!composite.cargo.getText().equals(CntrProperty.CARGO_REEFER)){
				composite.cargo.setText(CntrProperty.CARGO_REEFER);
				ocntr.setCargo_type(CntrProperty.CARGO_REEFER);
				ocntr.setSpecial(CntrProperty.CARGO_REEFER);
			}
		}else if(StringUtils.isEmpty(composite.temp.getText())){
			if(composite.cargo.getText().equals(CntrProperty.CARGO_REEFER)){
				composite.cargo.setText(CntrProperty.CARGO_NORMAL);
				ocntr.setCargo_type(CntrProperty.CARGO_NORMAL);
				ocntr.setSpecial("");
			}
		}
		// An empty container gets empty cargo unless its cargo is one of the four listed types.
		if(composite.fe.getText().toUpperCase().equals(CntrProperty.FE_E)
				&& !composite.cargo.getText().equals(CntrProperty.CARGO_EMPTY)
				&& !composite.cargo.getText().equals(CntrProperty.CARGO_FRBUNDLE)
				&& !composite.cargo.getText().equals(CntrProperty.CARGO_BREAKBULK)
				&& !composite.cargo.getText().equals(CntrProperty.CARGO_DANGER)){
				composite.cargo.setText(CntrProperty.CARGO_EMPTY);
				ocntr.setCargo_type(CntrProperty.CARGO_EMPTY);
				ocntr.setSpecial(CntrProperty.CARGO_EMPTY);
		}
		
		ocntr.setImdg(composite.imdg.getText());
		ocntr.setUnno(composite.unno.getText());
		ocntr.setCo_loaded(composite.coload.getText());
		ocntr.setImdg4(composite.limitqty.getText());
		
		// A UN number or IMDG class overrides the rules above and marks the cargo dangerous.
		if(!StringUtils.isEmpty(ocntr.getUnno()) || !StringUtils.isEmpty(ocntr.getImdg())){
			composite.cargo.setText(CntrProperty.CARGO_DANGER);		
			ocntr.setCargo_type(CntrProperty.CARGO_DANGER);
			ocntr.setSpecial(CntrProperty.CARGO_DANGER);
		}
		
		ocntr.setOver_h(composite.overDimh.getText());
		ocntr.setOver_a(composite.overDima.getText());
		ocntr.setOver_f(composite.overDimf.getText());
		ocntr.setOver_p(composite.overDimp.getText());
		ocntr.setOver_s(composite.overDims.getText());
		// Only a positive integer is stored; a non-numeric value makes parseInt throw.
		if(!StringUtils.isEmpty(composite.overActual.getText()) && Integer.parseInt(composite.overActual.getText()) > 0)
			ocntr.setOver_acutal(composite.overActual.getText());
			
		ocntr.setHi1(composite.hi1.getText());
		ocntr.setRemark(composite.remark.getText());
		ocntr.setRemark2(composite.remark2.getText());
		ocntr.setDg_remark(composite.dgremark.getText());

		// Takes the field text as the rules above left it, so the stored cargo type matches what
		// the user sees.
		ocntr.setCargo_type(composite.cargo.getText());
		ocntr.setContainer_no(composite.cntr_no.getText().toUpperCase());
		// The key is replaced only when a container number is entered; a blank number keeps the
		// old key.
		if(!StringUtils.isEmpty(composite.cntr_no.getText())) 
			ocntr.setKey(composite.cntr_no.getText().toUpperCase());
		// Over-slot values are copied only when one of them changed, and then the model clears the
		// old positions using the snapshot.
		if(checkCleareOslot(ocntr, composite)){
			ocntr.setOver_sloth(composite.overSloth.getText());
			ocntr.setOver_slota(composite.overSlota.getText());
			ocntr.setOver_slotf(composite.overSlotf.getText());
			ocntr.setOver_slotp(composite.overSlotp.getText());
			ocntr.setOver_slots(composite.overSlots.getText());
			//위치가 바뀌었다고 판단되면 기존 정보 삭제.
			composite.getModel().ClearOverSlot(oldCntr);
		}
		//데이터 반영
		composite.getModel().DataChange(ocntr);
	}
	/**
	 * Returns true when the id is not in the list, after showing a message that names the type, so
	 * callers stop on true.
	 */
	private boolean validateType(String[] all, String id, String type) {
		for(int i=0;i<all.length;i++){
			if(id.equals(all[i]))return false;
		}
		PlanMessageHandler.handleMessage(1, type+" is invalid data!", null, "plan.dialog.title.information");
		return true;
	}
	private void initializeToolBar() {
		toolbarManager = getViewSite().getActionBars().getToolBarManager();
		toolbarManager.add(weightApplyAction);
		toolbarManager.add(new Separator());
		toolbarManager.add(save);
		toolbarManager.add(new Separator());
		toolbarManager.add(applyAll);
	}
	
	@Override
	public void setFocus() {
		tabFolder.setFocus();
	}

	@Override
	public void dispose() {
		// Deselects every shown slot and clears both static lists so the next opening starts
		// empty, then fires an update event.
		for(int i=0;i<slotModels.size();i++){
			slotModels.get(i).setBselect(false);
		}
		slotModels.clear();
		cellModels.clear();
		CntrChangeController.getInstance().occureUpdateCntrEvent();
		super.dispose();
	}

	
	public static ArrayList getCellModels() {
		return cellModels;
	}

	/**
	 * Must be called before the view is created for the models to appear as tabs.
	 */
	public static void setCellModels(ArrayList cellModels) {
		InquiryDetailView.cellModels = cellModels;
	}


	public void addCellModels(ArrayList cellModels) {
		// Tab count taken before the loop, so models added in this call are not checked against
		// each other; two models with the same key in one call both get tabs.
		int no = tabFolder.getItemCount();
		CTabItem tabItem = null;
		CellModel model = null;
		VContainer cntr = null;
		int iExist = -1;
		for(int i=0; i < cellModels.size(); i++){
			model = (CellModel)cellModels.get(i);
			cntr = model.getOasisSlot().getContainer();
			iExist = -1;
			for(int j=0; j < no ; j++){
				// Matches by container key; a model whose container is already open gets no new
				// tab.
				if (control[j].getOcntr().key.equals(cntr.key)){
					iExist = j;
					break;
					}
			}
			if (iExist == -1){
				// keep control indices aligned with tab indices
				int index = tabFolder.getItemCount();
				tabItem = new CTabItem(tabFolder, SWT.CLOSE);
				tabItem.setText(cntr.stow_position);
				control[index] = new DetailComposite(tabFolder, SWT.NONE);				
				control[index].setContainer(model);
				model.getCurrentSlot().setBselect(true);
				slotModels.add(model.getCurrentSlot());
				tabItem.setControl(control[index]);
			}
		}
		// iExist reflects only the last model in the list. If that one was already open, its tab
		// is selected and reloaded from the model; otherwise the last tab is selected, which also
		// happens when the list is empty.
		if (iExist != -1){
			tabFolder.setSelection(iExist);
			if (model != null) control[iExist].setContainer(model);
		}else{
			tabFolder.setSelection(tabFolder.getItemCount() - 1);
		}
		
		// Clears the caller's list, the parameter, not the static field.
		cellModels.clear();
	}

}
