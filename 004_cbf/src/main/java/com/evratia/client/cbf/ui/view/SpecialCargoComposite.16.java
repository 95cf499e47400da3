package com.evratia.client.cbf.ui.view;
import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.code.domain.VslSchedule;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SpecialCargoComposite extends Composite {

	/**
	 * This must be assigned before any method runs, because every method reads through it.
	 */
	CbfEditorView cbfView = null;
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();;

	private Label label_rf = null;
	private Label label_dg = null;
	private Label label_bb = null;
	private Label label_ak = null;
	private Label label_hg = null;
	private Label label_bn = null;
	private Label label_dm = null;
	private Label label_hi = null;

	
	private boolean isClick_btn2 = true;
	private boolean isClick_btn3 = false;
	private boolean isClick_btn4 = false;
	private boolean isClick_btn5 = false;
	private boolean isClick_btn6 = false;
	private boolean isClick_btn7 = false;
	private boolean isClick_btn8 = false;
	private boolean isClick_btn9 = false;
	private CTabFolder tabFolder = null;
	
	/*
	 * Saves every special cargo category in turn; on the first failure the matching tab is selected
	 */
	public void CbfApply(){
		// CHECK
		int nCheck = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItemCount();
		// If the volume grid has no rows, only a warning is shown and nothing is saved.
		if( nCheck != 0 ){
			String BkgFcastNo = cbfView.getBkgFcastNo();
			// The open schedule and the indicator are pushed to the view and DataHelper only when
			// the forecast number is blank.
			if( BkgFcastNo.trim().length() == 0 ){
				OpenScheduleDomain Domain = cbfView.getOpenSchedule();
		
				// BkgNo + Indicator
				Domain.setBkgFcastNo(BkgFcastNo);
				cbfView.setBkgFcastNo( BkgFcastNo );			
				cbfView.setComposite_seek( Domain );
				cbfView.composite_cbf.setOpenSchedule(Domain);			
				VslSchedule indicator = new VslSchedule();
		
				indicator.setLane(Domain.getLaneCd());
				indicator.setPort(Domain.getPolCd());
				indicator.setDirection(Domain.getSkdDirCd());
				indicator.setUser(Activator.getUSER());
				indicator.setVoyNo(Domain.getSkdVoyNo());
				indicator.setVslCode(Domain.getVslCd());
				indicator.setCode(Domain.getBkgFcastNo());
				
				indicator.setEta(getDate(Domain.getVpsEtaDt()));
				indicator.setEtd(getDate(Domain.getVpsEtdDt()));
				DataHelper.setIndicator(indicator);
			}
			// The eight categories save in fixed order 0 to 7, and the first failure stops the
			// rest. Category n maps to tab n and to flag isClick_btn(n+2); Reefer is 0, tab 0,
			// isClick_btn2.
			if( SpecialCargoSave(0)){
				if(SpecialCargoSave(1)){
					if(SpecialCargoSave(2)){
						if(SpecialCargoSave(3)){
							if(SpecialCargoSave(4)){
								if(SpecialCargoSave(5)){
									if(SpecialCargoSave(6)){
										if(SpecialCargoSave(7)){
											isBtnSave(false);
											cbfView.composite_cbf.collapseAll();
											Message(10,"CBF was loaded.");
											cbfView.toolBar_save.getItem(0).setEnabled(true);
											cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
										}else{
											MessageHandler.openMessage(window,"CBF - H/I","CBF Saving was failed.", "ERROR");
											InitColor();
											isClick_btn9 = true;
											label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI1.png"));
											tabFolder.setSelection(7);
										}
									}else{
										MessageHandler.openMessage(window,"CBF - Hanger","CBF Saving was failed.", "ERROR");
										InitColor();
										isClick_btn8 = true;
										label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG1.png"));
										tabFolder.setSelection(6);
									}
								}else{
									MessageHandler.openMessage(window,"CBF - Damage","CBF Saving was failed.", "ERROR");
									InitColor();
									isClick_btn7 = true;
									label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM1.png"));
									tabFolder.setSelection(5);
								}
							}else{
								MessageHandler.openMessage(window,"CBF - Bundle","CBF Saving was failed.", "ERROR");
								InitColor();
								isClick_btn6 = true;
								label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN1.png"));
								tabFolder.setSelection(4);
							}
						}else{
							MessageHandler.openMessage(window,"CBF - Break bulk","CBF Saving was failed.", "ERROR");
							InitColor();
							isClick_btn5 = true;
							label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB1.png"));
							tabFolder.setSelection(3);
						}
					}else{
						MessageHandler.openMessage(window,"CBF - Awkward","CBF Saving was failed.", "ERROR");
						InitColor();
						isClick_btn4 = true;
						label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK1.png"));
						tabFolder.setSelection(2);
					}
				}else{
					MessageHandler.openMessage(window,"CBF - Dangerous","CBF Saving was failed.", "ERROR");
					InitColor();
					isClick_btn3 = true;
					label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG1.png"));
					tabFolder.setSelection(1);
				}
			}else{
				// Each failure branch resets the label images, marks only the failed category's
				// flag and icon, and opens its tab.
				MessageHandler.openMessage(window,"CBF - Reefer","CBF Saving was failed.", "ERROR");
				InitColor();
				isClick_btn2 = true;
				label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF1.png"));
				tabFolder.setSelection(0);
			}
		}else{
			MessageHandler.openMessage(window,"CBF","Data does not exist.", "WARN");
		}
	}
	
	/**
	 * Save and Save As are always switched together.
	 */
	public void isBtnSave(boolean isBtn){
		cbfView.toolBar_save.getItem(0).setEnabled(isBtn);
		cbfView.toolBar_saveAs.getItem(0).setEnabled(isBtn);	
	}	
	
	
	
	
	
	/*
	 * POD
	 */
	private ArrayList<String> getPod(){
		return cbfView.volumeComposite.getPod();
	}
	
	/*
	 * Operator
	 */
	private ArrayList<String> getOperator(){
		ArrayList<String> aOpr = cbfView.volumeComposite.getOperator();
		// Only the first "X" is replaced. For example, ["A","X","X"] becomes ["A"," ","X"].
		if(aOpr != null && aOpr.contains("X")){
			aOpr.set(aOpr.indexOf("X")," ");
		}		
		return aOpr; 
	}
	
	/*
	 * String>Date
	 */
	private Date getDate(String sDate){
		// Timestamp.valueOf accepts only the form yyyy-[m]m-[d]d hh:mm:ss[.f...]. Null or any
		// other form throws IllegalArgumentException, which is not caught here.
		Timestamp timestamp =Timestamp.valueOf(sDate);
		Date date = new Date(timestamp.getTime());		
		return date;
	}
	
	/*
	 * Special Cargo Delete
	 */
	
	private boolean SpecialCargoDel(GridTableViewer viewer,int Type){		
		GridItem item;
		int nSelItem =  viewer.getGrid().getSelectionIndex();
		boolean isDel = false;
		// With no selected row, this returns false without asking for confirmation.
		if( nSelItem > -1 ) {
			if(MessageHandler.openMessageBtnEvent(window, "CBF", "Do you want to delete it?","CONFIRM")){
				item = viewer.getGrid().getItem(nSelItem); 
				
				// Each type checks a different number of leading columns: Reefer checks 3, types 1
				// to 6 check 4, and H/I checks 5. An image in any of them sets isDel and skips the
				// volume check.
				switch (Type) {
					case 0: // Reefer
						if (item.getImage(0) == null && item.getImage(1) == null && item.getImage(2) == null) {
						} else {
							isDel = true;
						}
						break;
					case 1: // Dangerous
					case 2: // Awkward
					case 3: // Break
					case 4: // Bundle
					case 5: // Damage
					case 6: // Hanger
						if (item.getImage(0) == null && item.getImage(1) == null
							&& item.getImage(2) == null && item.getImage(3) == null) {
						} else {
							isDel = true;
						}
						break;
					case 7: // H/I
						if (item.getImage(0) == null && item.getImage(1) == null
							&& item.getImage(2) == null && item.getImage(3) == null
							&& item.getImage(4) == null) {
						} else {
							isDel = true;
						}
						break;
				}
				
				if(!isDel) Delete_VolumeCheck(nSelItem,item,Type);	
					
						
				// The row is disposed and saving is re-enabled whether or not the volume check
				// ran.
				item.dispose();
				isBtnSave(true);
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}		
	}
	
	
	
	

	
	
	

}
