/*
 * Applies a loaded CBF (from the volume grid of the enclosing editor view) by saving eight
 * special-cargo categories in a fixed order: Reefer, Dangerous, Awkward, Break bulk, Bundle,
 * Damage, Hanger and H/I. On the first failed save it reports that category, marks its flag, swaps
 * its label image and selects its tab. It also deletes selected rows from a category grid after
 * confirmation. cbfView and tabFolder start null and are dereferenced without checks, so both must
 * be assigned before CbfApply, isBtnSave or SpecialCargoDel run.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.code.domain.VslSchedule;
import java.util.ArrayList;
import java.util.Date;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SpecialCargoComposite extends Composite{

	/**
	 * Taken once, when the composite is built, and used as the parent window of every message
	 * dialog opened here.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();	

	private Label label_rf = null;
	private Label label_dg = null;
	private Label label_bb = null;
	private Label label_ak = null;
	private Label label_hg = null;
	private Label label_bn = null;
	private Label label_dm = null;
	private Label label_hi = null;

	/**
	 * One flag per category, from btn2 (Reefer, tab 0) to btn9 (H/I, tab 7); CbfApply sets the
	 * flag of a category to true when its save fails.
	 */
	private boolean isClick_btn2 = true;
	private boolean isClick_btn3 = false;
	private boolean isClick_btn4 = false;
	private boolean isClick_btn5 = false;
	private boolean isClick_btn6 = false;
	private boolean isClick_btn7 = false;
	private boolean isClick_btn8 = false;
	private boolean isClick_btn9 = false;
	  
    
    private CTabFolder tabFolder = null;
    private CbfEditorView cbfView = null;

    public SpecialCargoComposite(Composite parent, int style){
    	super(parent, style);
    }

    public void CbfApply(){	
		
		// A volume grid with zero rows means nothing was loaded, so nothing is saved and only a
		// warning is shown.
		int nCheck = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItemCount();	
		if(nCheck != 0){	
			
			String BkgFcastNo = cbfView.getBkgFcastNo();
			// Only when the forecast number is blank does the code write it back to the schedule
			// and view, refresh the seek and CBF composites, and publish a VslSchedule indicator
			// built from that schedule through DataHelper.
			if(BkgFcastNo.trim().length() == 0){
				OpenScheduleDomain Domain = cbfView.getOpenSchedule();
				Domain.setBkgFcastNo(BkgFcastNo);
				cbfView.setBkgFcastNo(BkgFcastNo);
				
				cbfView.setComposite_seek(Domain);
				cbfView.composite_cbf.setOpenSchedule(Domain);

				VslSchedule indicator = new VslSchedule();
				indicator.setLane(Domain.getLaneCd());
				indicator.setPort(Domain.getPolCd());
				indicator.setDirection(Domain.getSkdDirCd());
				indicator.setUser(Activator.getUSER());
				indicator.setVoyNo(Domain.getSkdVoyNo());
				indicator.setVslCode(Domain.getVslCd());
				indicator.setCode(Domain.getBkgFcastNo());			
				// The ETA and ETD strings go through getDate, so they must be in
				// java.sql.Timestamp text form (yyyy-mm-dd hh:mm:ss), or Timestamp.valueOf throws
				// IllegalArgumentException.
				indicator.setEta(getDate(Domain.getVpsEtaDt()));
				indicator.setEtd(getDate(Domain.getVpsEtdDt()));

				DataHelper.setIndicator(indicator);

			}
			// Each save runs only if the one before it returned true, so the first failure ends
			// the chain. For example, if SpecialCargoSave(2) fails, the Awkward error is shown,
			// isClick_btn4 is set, label_ak gets its AK1 image and tab 2 is selected, and saves 3
			// to 7 are never tried.
			if(SpecialCargoSave(0)){
				if(SpecialCargoSave(1)){
					if(SpecialCargoSave(2)){
						if(SpecialCargoSave(3)){
							if(SpecialCargoSave(4)){
								if(SpecialCargoSave(5)){
									if(SpecialCargoSave(6))
									{
										if(SpecialCargoSave(7)){
											
											// Reached only when all eight saves succeed: the CBF
											// tree is collapsed and a confirmation message is
											// shown.
											isBtnSave(false);
											cbfView.composite_cbf.collapseAll();
											Message(10,"CBF was loaded.");
											cbfView.toolBar_save.getItem(0).setEnabled(true);
											cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
											
										}//end if
										else{
											MessageHandler.openMessage(window, "CBF - H/I", "CBF Saving was failed.", "ERROR");
									  										  		
									  		InitColor();
											isClick_btn9 = true;							
											
											label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI1.png"));
											
											tabFolder.setSelection(7);
										}
									}//end if
									else{
										MessageHandler.openMessage(window, "CBF - Hanger", "CBF Saving was failed.", "ERROR");
								  										  		
								  		InitColor();
										isClick_btn8 = true;							
										
										label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG1.png"));
										
										tabFolder.setSelection(6);
									}
								}//end if
								else{
									MessageHandler.openMessage(window, "CBF - Damage", "CBF Saving was failed.", "ERROR");
							  		
							  		InitColor();
									isClick_btn7 = true;
									
									label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM1.png"));
									
									tabFolder.setSelection(5);
								}
							}//end if
							else{
								MessageHandler.openMessage(window, "CBF - Bundle", "CBF Saving was failed.", "ERROR");
						  										  		
						  		InitColor();
								isClick_btn6 = true;							
								
								label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN1.png"));
								
								tabFolder.setSelection(4);
							}
						}//end if
						else{
							MessageHandler.openMessage(window, "CBF - Break bulk", "CBF Saving was failed.", "ERROR");
					  										  		
					  		InitColor();
							isClick_btn5 = true;							
							
							label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB1.png"));
							
							tabFolder.setSelection(3);
						}
					}//end if
					else{
						MessageHandler.openMessage(window, "CBF - Awkward", "CBF Saving was failed.", "ERROR");
				  										  		
				  		InitColor();
						isClick_btn4 = true;							
						
						label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK1.png"));
						
						tabFolder.setSelection(2);
					}
				}//end if
				else{
					MessageHandler.openMessage(window, "CBF - Dangerous", "CBF Saving was failed.", "ERROR");
			  		
			  		InitColor();
					isClick_btn3 = true;
					
					label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG1.png"));
					
					tabFolder.setSelection(1);
				}
			}//end if
			else{
				MessageHandler.openMessage(window, "CBF - Reefer", "CBF Saving was failed.", "ERROR");
		  										  		
		  		InitColor();
				isClick_btn2 = true;							
				
				label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF1.png"));
				
				tabFolder.setSelection(0);
			}
		}
		else{
			MessageHandler.openMessage(window, "CBF", "Data does not exist.", "WARN");	
		}		  
	}
	
	/**
	 * Enables or disables item 0 of both the Save and Save As toolbars together.
	 */
	public void isBtnSave(boolean isBtn){
		cbfView.toolBar_save.getItem(0).setEnabled(isBtn);
		cbfView.toolBar_saveAs.getItem(0).setEnabled(isBtn);
	}
	
	private ArrayList<String> getPod(){
		return cbfView.volumeComposite.getPod();
	}
	
	/**
	 * Only the first "X" in the list is replaced with a single space. For example, ["A","X","X"]
	 * becomes ["A"," ","X"]. A null list is returned unchanged.
	 */
	private ArrayList<String> getOperator(){
		ArrayList<String> aOpr = cbfView.volumeComposite.getOperator();
		if(aOpr != null && aOpr.contains("X")){
			aOpr.set(aOpr.indexOf("X"), " ");
		}
		
		return aOpr;
	}	
	
	/**
	 * Converts the string through the millisecond value of a Timestamp, which keeps the time of
	 * day.
	 */
	private Date getDate(String sDate)
	{
		java.sql.Timestamp timestamp = java.sql.Timestamp.valueOf(sDate);
		java.util.Date date = new Date(timestamp.getTime());
		return date;
	}	

	/**
	 * Returns true only when the selected row was confirmed and disposed. Type picks how many
	 * leading columns are checked for images: 3 for type 0, 4 for types 1 to 6, and 5 for type 7.
	 * Any other type leaves isDel false.
	 */
	private boolean SpecialCargoDel(GridTableViewer viewer, int Type){
		int nSelItem = viewer.getGrid().getSelectionIndex();
		boolean isDel = false;
		
		// A selection index of -1 means no row is selected, so false is returned without asking
		// for confirmation.
		if(nSelItem > -1){
			if(MessageHandler.openMessageBtnEvent(window, "CBF", "Do you want to delete it?", "CONFIRM")){			
											
				GridItem item = viewer.getGrid().getItem(nSelItem);			
				
				switch(Type){
					case 0:
						if((item.getImage(0) != null) ||
								(item.getImage(1) != null) || 
								(item.getImage(2) != null)){
							
							isDel = true;
						}
						break;
					case 1: case 2: case 3: case 4: case 5: case 6:
						if((item.getImage(0) != null) ||
								(item.getImage(1) != null) || 
								(item.getImage(2) != null) ||
								(item.getImage(3) != null)){
							
							isDel = true;
						}
						break;
					case 7:
						if((item.getImage(0) != null) ||
								(item.getImage(1) != null) || 
								(item.getImage(2) != null) ||
								(item.getImage(3) != null) ||
								(item.getImage(4) != null))
						{
							isDel = true;
						}
						break;
								
				}
			
				// When none of the checked columns holds an image, Delete_VolumeCheck receives the
				// row before it is disposed. For example, a type 3 row whose only image is in
				// column 4 still reaches this call.
				if(!isDel){
					Delete_VolumeCheck(nSelItem, item, Type);
				}
			
				// The row is disposed whether or not the volume check ran, and the save buttons
				// are enabled so the change can be saved.
				item.dispose();
				isBtnSave(true);
				
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}

}
