package com.evratia.client.cbf.ui.view;

import com.evratia.client.common.Activator;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.code.domain.ClassCodeListDomain;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Panel holding one grid per special cargo type (RF, DG, AK, BB, BN, DM, HG, HI). Each grid has a
 * label that acts as its button. SpecialCargoInsert writes one grid's rows back to the server.
 */
public class SpecialCargoComposite extends Composite {

	private static Logger log = Logger.getLogger(SpecialCargoComposite.class);
	
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();
	
	/**
	 * The grid order here matches the key in SpecialCargoInsert: rf=0, dg=1, ak=2, bb=3, bn=4,
	 * dm=5, hg=6, hi=7.
	 */
	public GridTableViewer gridTableViewer_rf = null;
	public GridTableViewer gridTableViewer_dg = null;
	public GridTableViewer gridTableViewer_ak = null;
	public GridTableViewer gridTableViewer_bb = null;
	public GridTableViewer gridTableViewer_bn = null;
	public GridTableViewer gridTableViewer_dm = null;
	public GridTableViewer gridTableViewer_hg = null;
	public GridTableViewer gridTableViewer_hi = null;
	
	private Label label_rf = null;
	private Label label_dg = null;
	private Label label_bb = null;
	private Label label_ak = null;
	private Label label_hg = null;
	private Label label_bn = null;
	private Label label_dm = null;
	private Label label_hi = null;

	
	/**
	 * Only btn2 starts selected. InitColor clears all eight flags, including this one.
	 */
	private boolean isClick_btn2 = true;
	private boolean isClick_btn3 = false;
	private boolean isClick_btn4 = false;
	private boolean isClick_btn5 = false;
	private boolean isClick_btn6 = false;
	private boolean isClick_btn7 = false;
	private boolean isClick_btn8 = false;
	private boolean isClick_btn9 = false;
	
	CbfEditorView cbfView = null;

	/**
	 * Cached rows passed to setWeightFromList for AK, BB, BN, DM, HG and HI. RF and DG use the
	 * one-argument overload instead. BB rows share the AWK domain type.
	 */
	private ArrayList<CbfAwkListDomain> cbfAwkList;
	private ArrayList<CbfAwkListDomain> cbfBbList;
	private ArrayList<CbfNormalListDomain> cbfBnList;
	private ArrayList<CbfNormalListDomain> cbfDmList;
	private ArrayList<CbfNormalListDomain> cbfHgList;
	private ArrayList<CbfNormalListDomain> cbfHiList;
	

	/**
	 * Deselects every button and puts back each label's default image. Every label must already be
	 * created, because the fields start out null.
	 */
	private void InitColor() {
		isClick_btn2 = false;
		isClick_btn3 = false;
		isClick_btn4 = false;
		isClick_btn5 = false;
		isClick_btn6 = false;
		isClick_btn7 = false;
		isClick_btn8 = false;
		isClick_btn9 = false;

		label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF.png"));
		label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG.png"));
		label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB.png"));
		label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK.png"));
		label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN.png"));
		label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM.png"));
		label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG.png"));
		label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI.png"));

	}
	
	/**
	 * get class code list
	 * @param dvnCd - division code
	 * */
	private ArrayList<String> getClassCodeList(String dvnCd) {
		// Class codes are kept in the order the server returns them.
		ArrayList<String> aCodeList = new ArrayList<String>();
		
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("dvnCd", dvnCd);

		ArrayList<ClassCodeListDomain> listDomains = 
				CodeManagerServer.getInstance().ClassCodeList(map);
		for(int x = 0; x < listDomains.size(); x++) {
			ClassCodeListDomain codeListDomain = listDomains.get(x);

			aCodeList.add(codeListDomain.getClssCd());
		}
		return aCodeList;
	}

	/**
	 * get Handling Instruction list
	 * */
	private ArrayList<String> getHandlingInstructionList() {
		// "None" is always the first entry, so the list is never empty, even when the lane has no
		// instructions.
		ArrayList<String> aHandling = new ArrayList<String>();
		aHandling.add("None");
		
		HashMap<String,Object> map = new HashMap<String,Object>();
		// Element 2 of the schedule is sent as the lane code. SpecialCargoInsert reads it the same
		// way.
		map.put("laneCd", cbfView.getSchedule()[2]);

		ArrayList<HandlingInstructionListDomain> listDomains = 
				CodeManagerServer.getInstance().SelectHandlingInstructionList(map);
		for(int x = 0; x < listDomains.size(); x++) { 
			HandlingInstructionListDomain handlingInstructionListDomain = listDomains.get(x);

			aHandling.add(handlingInstructionListDomain.getAdjCd());
		}
		return aHandling;
	}
	
	/**
	 * Saves the special cargo rows of one grid table
	 * @param key index of the special cargo type (0 = RF ... 7 = HI)
	 * */
	private boolean SpecialCargoInsert(int key){
		// These three values are read outside the per-type try blocks. A failure here reaches the
		// outer catch, which shows the save-failed message.
		String bkgFcastNo = cbfView.getBkgFcastNo();
		String sysUser = Activator.getUSER();
		String laneCd = cbfView.getSchedule()[2];
		
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("bkgFcastNo", bkgFcastNo);
		map.put("laneCd", laneCd);
		map.put("sysUser", sysUser);
		// The division code is fixed for every save made through this method.
		map.put("dvnCd", "D");
		
		try{
			// Each case first calls the type's Cbf* service with the shared map, then sends every
			// grid row with ModelCbfSpecialCargo. An empty grid still sends an empty list after
			// that first call. Each case catches its own exceptions and only logs them, so no
			// error message is shown for them.
			switch (key) {
			case 0:
				try {
					//CbfSpecialCargo 생성
					CbfManagerServer.getInstance().CbfReefer(map);
					
					List<CbfReeferListDomain> RFList = new ArrayList<CbfReeferListDomain>();
					GridItem[] items_rf = gridTableViewer_rf.getGrid().getItems();
					for(int x=0; x < items_rf.length; x++){
						GridItem gridItem = items_rf[x];
						CbfReeferListDomain RFdomain = new CbfReeferListDomain();
						RFdomain.setBkgFcastNo(bkgFcastNo);
						RFdomain.setPodCd(gridItem.getText(0));
						// A blank or whitespace-only operator becomes "X". A non-blank operator is
						// sent untrimmed.
						RFdomain.setOprCd(gridItem.getText(1).trim().length()==0?"X":gridItem.getText(1));
						RFdomain.setCntrSzCd(gridItem.getText(2));
						RFdomain.setCgoTpCd(gridItem.getText(3));
						// Column 4 and column 5 feed two separate temperature fields.
						RFdomain.setTempVal(gridItem.getText(4));
						RFdomain.setTempValStr(gridItem.getText(5));
						RFdomain.setCntrQty(gridItem.getText(6));
						RFdomain.setFcastRmk(gridItem.getText(7));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(9))) RFdomain.setWgtGrpCd("A");
						else RFdomain.setWgtGrpCd(gridItem.getText(9));
						
						RFdomain.setSysUser(sysUser);
						
						// RF and DG rows get their weight without a cached list.
						setWeightFromList(RFdomain);
						
						RFList.add(RFdomain);
						
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(RFList,"RF");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("RF");
					log.error(e);
					
					return false;
				}
			case 1:
				try {
					CbfManagerServer.getInstance().CbfDg(map);
					
					List<CbfDgListDomain> DGList = new ArrayList<CbfDgListDomain>();
					GridItem[] items_dg = gridTableViewer_dg.getGrid().getItems();
					for(int x=0; x < items_dg.length; x++){
						GridItem gridItem = items_dg[x];
						CbfDgListDomain DGdomain = new CbfDgListDomain();
						DGdomain.setBkgFcastNo(bkgFcastNo);
						DGdomain.setPodCd(gridItem.getText(0));
						// Same operator rule as RF: a blank operator becomes "X".
						DGdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						DGdomain.setCntrTpCd(gridItem.getText(2));
						DGdomain.setCntrSzCd(gridItem.getText(3));
						DGdomain.setImdgNo(gridItem.getText(4));
						DGdomain.setUnNo(gridItem.getText(5));
						DGdomain.setMpFlg(gridItem.getText(6));
						DGdomain.setCntrQty(gridItem.getText(7));
						DGdomain.setFcastRmk(gridItem.getText(8));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(9))) DGdomain.setWgtGrpCd("A");
						else DGdomain.setWgtGrpCd(gridItem.getText(9));
						DGdomain.setSysUser(sysUser);
						
						setWeightFromList(DGdomain);
						
						DGList.add(DGdomain);
						
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(DGList,"DG");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("DG");
					log.error(e);
					
					return false;
				}
			case 2:
				try {
					CbfManagerServer.getInstance().CbfAwk(map);
					
					List<CbfAwkListDomain> AWKList = new ArrayList<CbfAwkListDomain>();
					GridItem[] items_ak = gridTableViewer_ak.getGrid().getItems();
					for(int x=0; x < items_ak.length; x++){
						GridItem gridItem = items_ak[x];
						CbfAwkListDomain AWKdomain = new CbfAwkListDomain();
						AWKdomain.setBkgFcastNo(bkgFcastNo);
						AWKdomain.setPodCd(gridItem.getText(0));
						AWKdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						AWKdomain.setCntrTpCd(gridItem.getText(2));
						AWKdomain.setCntrSzCd(gridItem.getText(3));
						AWKdomain.setOvrHgt(gridItem.getText(4));
						AWKdomain.setOvrPortLen(gridItem.getText(5));
						AWKdomain.setOvrStbdLen(gridItem.getText(6));
						AWKdomain.setOvrFrLen(gridItem.getText(7));
						AWKdomain.setOvrAftLen(gridItem.getText(8));
						AWKdomain.setCntrQty(gridItem.getText(9));
						AWKdomain.setFcastRmk(gridItem.getText(10));
						//TODO Default Hidden Value "A"
						AWKdomain.setWgtGrpCd("A");
						AWKdomain.setCgoTpCd(gridItem.getText(11));
						AWKdomain.setSysUser(sysUser);

						setWeightFromList(cbfAwkList, AWKdomain);
						
						AWKList.add(AWKdomain);
						
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(AWKList,"AWK");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("AWK");
					log.error(e);
					
					return false;
				}
			case 3:
				try {
					CbfManagerServer.getInstance().CbfBb(map);
					
					List<CbfAwkListDomain> BBList = new ArrayList<CbfAwkListDomain>();
					GridItem[] items_bb = gridTableViewer_bb.getGrid().getItems();
					for(int x=0; x < items_bb.length; x++){
						GridItem gridItem = items_bb[x];
						CbfAwkListDomain BBdomain = new CbfAwkListDomain();
						BBdomain.setBkgFcastNo(bkgFcastNo);
						BBdomain.setPodCd(gridItem.getText(0));
						BBdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						BBdomain.setCntrTpCd(gridItem.getText(2));
						BBdomain.setCntrSzCd(gridItem.getText(3));
						// BB has an extra used-quantity column at 4, so its overhang columns start
						// one later than AWK's (5–9 instead of 4–8).
						BBdomain.setCntrUsdQty(gridItem.getText(4));
						BBdomain.setOvrHgt(gridItem.getText(5));
						BBdomain.setOvrPortLen(gridItem.getText(6));
						BBdomain.setOvrStbdLen(gridItem.getText(7));
						BBdomain.setOvrFrLen(gridItem.getText(8));
						BBdomain.setOvrAftLen(gridItem.getText(9));
						BBdomain.setCntrQty(gridItem.getText(10));
						BBdomain.setFcastRmk(gridItem.getText(11));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(12))) BBdomain.setWgtGrpCd("A");
						else BBdomain.setWgtGrpCd(gridItem.getText(12));
						BBdomain.setSysUser(sysUser);
						
						setWeightFromList(cbfBbList, BBdomain);
						
						BBList.add(BBdomain);
						
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(BBList,"BB");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("BB");
					log.error(e);
			
					return false;
				}
			case 4:
				try {
					CbfManagerServer.getInstance().CbfBn(map);
					
					List<CbfNormalListDomain> BNList = new ArrayList<CbfNormalListDomain>();
					GridItem[] items_bn = gridTableViewer_bn.getGrid().getItems();
					for(int x=0; x < items_bn.length; x++){
						GridItem gridItem = items_bn[x];
						CbfNormalListDomain BNdomain = new CbfNormalListDomain();
						BNdomain.setBkgFcastNo(bkgFcastNo);
						BNdomain.setPodCd(gridItem.getText(0));
						BNdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						BNdomain.setCntrTpCd(gridItem.getText(2));
						BNdomain.setCntrSzCd(gridItem.getText(3));
						BNdomain.setCntrUsdQty(gridItem.getText(4));
						BNdomain.setCntrQty(gridItem.getText(5));
						BNdomain.setFcastRmk(gridItem.getText(6));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(7))) BNdomain.setWgtGrpCd("A");
						else BNdomain.setWgtGrpCd(gridItem.getText(7));
						
						BNdomain.setSysUser(sysUser);

						setWeightFromList(cbfBnList, BNdomain);
						
						BNList.add(BNdomain);
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(BNList, "BN");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("BN");
					log.error(e);
			
					return false;
				}
			case 5:
				try {
					CbfManagerServer.getInstance().CbfDm(map);
					
					List<CbfNormalListDomain> DMList = new ArrayList<CbfNormalListDomain>();
					GridItem[] items_dm = gridTableViewer_dm.getGrid().getItems();
					for(int x=0; x < items_dm.length; x++){
						GridItem gridItem = items_dm[x];
						CbfNormalListDomain DMdomain = new CbfNormalListDomain();
						DMdomain.setBkgFcastNo(bkgFcastNo);
						DMdomain.setPodCd(gridItem.getText(0));
						DMdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						DMdomain.setCntrTpCd(gridItem.getText(2));
						DMdomain.setCntrSzCd(gridItem.getText(3));
						DMdomain.setCntrQty(gridItem.getText(4));
						DMdomain.setFcastRmk(gridItem.getText(5));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(6))) DMdomain.setWgtGrpCd("A");
						else DMdomain.setWgtGrpCd(gridItem.getText(6));
						
						DMdomain.setSysUser(sysUser);

						setWeightFromList(cbfDmList, DMdomain);
						
						DMList.add(DMdomain);
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(DMList, "DM");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("DM");
					log.error(e);
			
					return false;
				}
			case 6:
				try {
					CbfManagerServer.getInstance().CbfHg(map);
					
					List<CbfNormalListDomain> HGList = new ArrayList<CbfNormalListDomain>();
					GridItem[] items_hg = gridTableViewer_hg.getGrid().getItems();
					for(int x=0; x < items_hg.length; x++){
						GridItem gridItem = items_hg[x];
						CbfNormalListDomain HGdomain = new CbfNormalListDomain();
						HGdomain.setBkgFcastNo(bkgFcastNo);
						HGdomain.setPodCd(gridItem.getText(0));
						HGdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						HGdomain.setCntrTpCd(gridItem.getText(2));
						HGdomain.setCntrSzCd(gridItem.getText(3));
						HGdomain.setCntrQty(gridItem.getText(4));
						HGdomain.setFcastRmk(gridItem.getText(5));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(6))) HGdomain.setWgtGrpCd("A");
						else HGdomain.setWgtGrpCd(gridItem.getText(6));

						HGdomain.setSysUser(sysUser);

						setWeightFromList(cbfHgList, HGdomain);
						
						HGList.add(HGdomain);
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(HGList, "HG");
					return true;
				}
				
				catch (Exception e) {
					System.err.println("HG");
					log.error(e);
			
					return false;
				}
			case 7:
				try {
					CbfManagerServer.getInstance().CbfHi(map);
					
					List<CbfNormalListDomain> HIList = new ArrayList<CbfNormalListDomain>();
					GridItem[] items_hi = gridTableViewer_hi.getGrid().getItems();
					for(int x=0; x < items_hi.length; x++){
						GridItem gridItem = items_hi[x];
						CbfNormalListDomain HIdomain = new CbfNormalListDomain();
						HIdomain.setBkgFcastNo(bkgFcastNo);
						HIdomain.setPodCd(gridItem.getText(0));
						HIdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						HIdomain.setCntrTpCd(gridItem.getText(2));
						HIdomain.setCntrSzCd(gridItem.getText(3));
						// HI stores a handling instruction in column 4. The choices come from
						// getHandlingInstructionList, which starts with "None".
						HIdomain.setHndlInstrCd(gridItem.getText(4));
						HIdomain.setCntrQty(gridItem.getText(5));
						HIdomain.setFcastRmk(gridItem.getText(6));
						// Cargo type is always "N" for HI rows, whatever the grid shows.
						HIdomain.setCgoTpCd("N");
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(7))) HIdomain.setWgtGrpCd("A");
						else HIdomain.setWgtGrpCd(gridItem.getText(7));

						HIdomain.setSysUser(sysUser);

						setWeightFromList(cbfHiList, HIdomain);
						
						HIList.add(HIdomain);
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(HIList, "HI");
					// Unlike the other cases, HI leaves the switch. Success is then returned by
					// the return after the switch.
					break;
				}
				catch (Exception e) {
					System.err.println("HI");
					log.error(e);
			
					return false;
				}
			// Any key outside 0–7 saves nothing and reports failure.
			default:
				return false;
			}	
			// Only case 7 reaches this line; every other case returns inside the switch.
			return true;
		}
		catch(Exception e){
			// Only errors raised outside the per-type try blocks get here, such as reading the
			// forecast number, schedule or user. This field's window is the one that was active
			// when the panel was built.
			MessageHandler.openMessage(window, "CBF", "CBF Saving was failed.", "ERROR");
			return false;
		}
	}
	
}
