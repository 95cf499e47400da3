/*
 * Loads container records into a table keyed by container key, from a list or a JDBC result set.
 * Each loader resets the shared static incorrectCodes and incorrectList, and checks every stored
 * container's POD, POL and operator through IsCorrectCheck. It then hands the unknown codes to a
 * RegistryCodeDialog, or registers them all without asking, and registryCodesToCntr writes the
 * chosen codes back into the containers and the DataHelper reference lists. The remaining methods
 * walk the loaded vessel bay by bay, row by row and tier from top to bottom through
 * OasisDataManager. They collect containers, slots and bays by type, filter, number, key or
 * position.
 */
package com.evratia.client.plan.common.function;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.file.ui.dialog.RegistryCodeDialog;
import com.evratia.client.plan.file.ui.viewer.ModifyCodeModel;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.obj.EvaluationValueItem;
import com.evratia.client.plan.tool.obj.InvalidStowItem;
import com.evratia.client.plan.tool.obj.StowValidator;
import com.evratia.client.plan.tool.util.EvaluatorUtil;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * DBParsing, ContainerParsing, Vessel(Bay-Level)
 */
public class ContainerManager {
	/**
	 * Type codes for getCurrentContainers: A, AD and LD each pick their own branch, and any other
	 * value is matched as a regular expression against each container's status.
	 */
	public static String GET_ALL = "A";
	public static String GET_LI = "L";
	public static String GET_THRU="S";
	public static String GET_LI_MATCH_POL="LD";
	public static String GET_ALL_AMTCH_POL="AD";
	public static String GET_MATCH_ALL="GEN";
    public static String GET_MATCH_POD="DIS";
	/**
	 * Unknown codes found by IsCorrectCheck, one ModifyCodeModel child per distinct code keyed by
	 * that code; index 0 holds port codes (POD and POL), index 1 holds operator codes.
	 */
	private static GroupModel[] incorrectCodes = new GroupModel[2];
	/**
	 * Parallel to incorrectCodes: container keys whose codes were unknown. A key is added once per
	 * failing field, so a container with a bad POD and a bad POL appears twice in list 0.
	 */
	private static List[] incorrectList = new ArrayList[2];
	
	
	/**
	 * Builds the key-to-container table from already parsed containers and resolves unknown codes
	 * interactively. A container whose key is already stored replaces it only if the stored one
	 * has no pre-position. Returns null after reporting when any step throws.
	 */
	public static Hashtable<String, VContainer> getOasisContainer(ArrayList<VContainer> list){  
		// The shared state must be reset before the loop, because IsCorrectCheck appends to it and
		// registryCodesToCntr reads it at the end.
		incorrectCodes[0]=new GroupModel();
		incorrectCodes[1]=new GroupModel();
		incorrectList[0] = new ArrayList<String>();
		incorrectList[1] = new ArrayList<String>();

		VContainer cntr=null;
		try { 
			Hashtable<String, VContainer> mycntrs = new Hashtable<String, VContainer>();
			for (int i = 0; i < list.size(); i++) {
				cntr = list.get(i);
				cntr.stow_position = cntr.bay+"-"+cntr.row+"-"+cntr.tier;
				
				// With no container number, the key with dashes removed is used, unless it just
				// spells the slot. Example: bay "01", row "02", tier "82" and key "01-02-82" give
				// "010282", whose three parts equal bay, row and tier, so the number stays empty;
				// key "ABCU1234567" (11 chars) becomes the number.
				if(NullChecker.isNullOrEmpty(cntr.getContainer_no())){
					String key = cntr.getKey().replaceAll("-", "").trim();
					// a key that is just the stow position (bay-row-tier) is not used as container number
					if(key.length() == 6 || key.length() == 7){
						if(!key.substring(0, key.length() - 4).equals(cntr.getBay())
								|| !key.substring(key.length() - 4, key.length() - 2).equals(cntr.getRow())
								|| !key.substring(key.length() - 2, key.length()).equals(cntr.getTier())){
							cntr.setContainer_no(key);
						}
					} else {
						cntr.setContainer_no(key);
					}
					
				}
				
				// Outside stand-alone mode, a number flagged by SztpConverter.checkR9 forces
				// size-type R9, reefer container type and the ISO code built from 40 ft, high cube
				// and reefer.
				if(!OasisDataManager.isBStandAlone() && SztpConverter.checkR9(cntr.container_no)){
					cntr.setSztp("R9");
					cntr.setCntr_type(CntrProperty.CNTR_REEFER);
					cntr.setSztp_iso(SztpConverter.convertSztpIso(
							CntrProperty.SIZE_40,
							CntrProperty.SIZE_HIGH,
							CntrProperty.CNTR_REEFER));
				}

				// Pre-position is read as three two-character parts, bay, row and tier, such as
				// "010282"; when it is shorter, the pre-bay fields keep whatever the container
				// already held.
				if (cntr.pre_position.trim().length()>=6) {
					cntr.prebay = cntr.pre_position.substring(0, 2);
					cntr.prerow = cntr.pre_position.substring(2,4);
					cntr.pretier =cntr.pre_position.substring(4, 6);
				}
				float f = cntr.weight;
			
				if (cntr.status.equals( CntrProperty.STATUS_LI)) {
					if (cntr.wgtgroup.trim().length()>0) {
						cntr.weight = f;
					}else cntr.weight = f;
		
				}
				else {
					cntr.weight = f;
				}
						
				
				// Any IMDG class marks the cargo as dangerous, overwriting the cargo type given by
				// the input.
				if (cntr.imdg.length() > 0) {
					cntr.cargo_type = CntrProperty.CARGO_DANGER;
				}		
				
				/* Duplicate key: the new container replaces the stored one
				 * only when the stored one has no pre-position
				 */
				if (mycntrs.get(cntr.key) != null) {
					VContainer cntr2 =(VContainer)mycntrs.get(cntr.key);
					if (cntr2.pre_position.trim().length()==0) {
						// Only containers that end up stored are checked, so a duplicate that is
						// dropped adds no invalid codes.
						IsCorrectCheck(cntr);
						// In this branch the key is already stored, so this check is always true
						// and the duplicate warning is shown before every replacement.
						if (mycntrs.get(cntr.key)!=null) {
							PlanMessageHandler.handleMessage(5,
												 "plan.warning.validate.dupl.cntr",new String[]{cntr.key},
												 "plan.dialog.title.information");
						}
						mycntrs.put(cntr.key,cntr);	
					}
				}else {
					IsCorrectCheck(cntr);
					if (mycntrs.get(cntr.key)!=null){	
						PlanMessageHandler.handleMessage(5,
											 "plan.warning.validate.dupl.cntr",new String[]{cntr.key},
											 "plan.dialog.title.information");
					}
					mycntrs.put(cntr.key, cntr);	
				}	
			}
			
			// The dialog runs through syncExec on the default display, so this thread waits until
			// the user closes it and the corrections have been written into the table being
			// returned.
			if (incorrectList[0].size()>0 || incorrectList[1].size()>0) {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				final Display display = Display.getDefault();
				
				if (display!=null) {
					final Hashtable<String, VContainer> tempcntrs = mycntrs;
					Runnable runner = new Runnable(){
						public void run() {	
							Shell shell = display.getActiveShell();
							RegistryCodeDialog dialog = new RegistryCodeDialog(shell,incorrectCodes);
							dialog.open();
							registryCodesToCntr(dialog.getIncorrectCodes(),tempcntrs);
						}				
					};
					display.syncExec(runner);
				}
			}
			return mycntrs;	
		} catch(Exception e) {
			String msg = PlanMessages.getString(e.getMessage()) + ":" + cntr.container_no + ":" + cntr.key;
			ExceptionHandler.handleException(msg,e);	
		}
		return null;		
	}
	
	/**
	 * Reads one container per result-set row; every null column becomes an empty string. Duplicate
	 * keys follow the same pre-position rule as the list loader, but without a warning. A failing
	 * row aborts the whole load: the error is reported and null is returned.
	 */
	public static  Hashtable getOasisContainer(ResultSet rs){  
		incorrectCodes[0]=new GroupModel();
		incorrectCodes[1]=new GroupModel();
		incorrectList[0] = new ArrayList<String>();
		incorrectList[1] = new ArrayList<String>();
		WeightGroupListDomain wGroup = DataHelper.getWgtgrp();
	
		VContainer cntr=null;
		try { 
			Hashtable mycntrs = new Hashtable();
			while(rs.next()){
				cntr = new VContainer();
				cntr.status=StringUtils.nvl(rs.getString("status"),"");
				// Containers with status LI get no container number from the id column; the id is
				// still kept as their key.
				cntr.container_no=(cntr.status.equals(CntrProperty.STATUS_LI))?"":StringUtils.nvl(rs.getString("id"),"");
				cntr.key=StringUtils.nvl(rs.getString("id"),"");
				cntr.bay=StringUtils.nvl(rs.getString("bay"),"");
				cntr.row=StringUtils.nvl(rs.getString("roww"),"");
				cntr.tier=StringUtils.nvl(rs.getString("tier"),"");
				cntr.stow_position = cntr.bay+"-"+cntr.row+"-"+cntr.tier; 
				cntr.operator=StringUtils.nvl(rs.getString("opr_cd"),"");
				cntr.fe=StringUtils.nvl(rs.getString("fe"),"");
				cntr.por=StringUtils.nvl(rs.getString("por"),"");
				cntr.pol=StringUtils.nvl(rs.getString("pol"),"");
				cntr.pod=StringUtils.nvl(rs.getString("pod"),"");
				cntr.pod2=StringUtils.nvl(rs.getString("pod2"),"");
				cntr.fpod=StringUtils.nvl(rs.getString("fpod"),"");
				cntr.fdest=StringUtils.nvl(rs.getString("fdest"),"");		
				cntr.sztp=StringUtils.nvl(rs.getString("sztp"),"");
				cntr.sztp_iso=StringUtils.nvl(rs.getString("sztp_iso"),"");			
				String wgt=StringUtils.nvl(rs.getString("weight"),"");
				// The weight column holds tenths: "123456" gives 12345.6. An empty or non-numeric
				// value throws here and ends the load with null.
				float f = Integer.parseInt(wgt)/10f;
				cntr.weight=f;
				cntr.delivery=StringUtils.nvl(rs.getString("delv_Cd"),"");
				cntr.group=StringUtils.nvl(rs.getString("group_cd"),"");
			    cntr.special=StringUtils.nvl(rs.getString("special"),"");
			    cntr.temp=StringUtils.nvl(rs.getString("temp"),"");    
			    cntr.imdg=StringUtils.nvl(rs.getString("imdg"),"");
			    cntr.imdg2=StringUtils.nvl(rs.getString("imdg2"),"");
			    cntr.imdg3=StringUtils.nvl(rs.getString("imdg3"),"");
			    cntr.imdg4=StringUtils.nvl(rs.getString("imdg4"),"");
			    cntr.unno=StringUtils.nvl(rs.getString("unno"),"");			    
			    
			    cntr.over_h=StringUtils.nvl(rs.getString("ovh"),"");
			    cntr.over_f=StringUtils.nvl(rs.getString("ovf"),"");
			    cntr.over_a=StringUtils.nvl(rs.getString("ova"),"");
			    cntr.over_p=StringUtils.nvl(rs.getString("ovp"),"");
			    cntr.over_s=StringUtils.nvl(rs.getString("ovs"),"");
			    cntr.over_acutal=StringUtils.nvl(rs.getString("act_slot"),"");
			    cntr.over_sloth=StringUtils.nvl(rs.getString("ovh_slot"),"");
			    cntr.over_slotf=StringUtils.nvl(rs.getString("ovf_slot"),"");
			    cntr.over_slota=StringUtils.nvl(rs.getString("ova_slot"),"");
			    cntr.over_slotp=StringUtils.nvl(rs.getString("ovp_slot"),"");
			    cntr.over_slots=StringUtils.nvl(rs.getString("ovs_slot"),"");
			    cntr.remark=StringUtils.nvl(rs.getString("remark"),"");
			    cntr.remark2=StringUtils.nvl(rs.getString("remark2"),"");
			    cntr.cod=StringUtils.nvl(rs.getString("cod"),"");
			    cntr.cod_rsn=StringUtils.nvl(rs.getString("cod_rsn"),"");
			    cntr.pre_position=StringUtils.nvl(rs.getString("pre_position"),"");
			    // Unlike the list loader, a pre-position shorter than six characters clears the
			    // pre-bay, pre-row and pre-tier fields.
			    if (cntr.pre_position.length()>=6) {
					cntr.prebay = cntr.pre_position.substring(0, 2);
					cntr.prerow = cntr.pre_position.substring(2,4);
					cntr.pretier =cntr.pre_position.substring(4, 6);
				} else {
					cntr.prebay = "";
				    cntr.prerow ="";
				    cntr.pretier="";
				}
				cntr.shift_port=StringUtils.nvl(rs.getString("shift_port"),"");
				cntr.shift_rsn=StringUtils.nvl(rs.getString("shift_rsn"),"");
				cntr.shift_acct=StringUtils.nvl(rs.getString("shift_acct"),"");
				cntr.shift_resp=StringUtils.nvl(rs.getString("shift_res"),"");
				cntr.shift_type=StringUtils.nvl(rs.getString("shift_type"),"");
				cntr.shift_loc=StringUtils.nvl(rs.getString("shift_loc"),"");
				cntr.bl_no=StringUtils.nvl(rs.getString("bl_no"),"");
				cntr.book_no=StringUtils.nvl(rs.getString("booking_no"),"");
				cntr.hi1=StringUtils.nvl(rs.getString("hi1"),"");
				cntr.hi2=StringUtils.nvl(rs.getString("hi2"),"");
				cntr.pcod=StringUtils.nvl(rs.getString("pcod"),"");
				cntr.cargo_type=StringUtils.nvl(rs.getString("cargo_type"),"");
				if (cntr.imdg.length()>0) cntr.cargo_type ="DG";
				
				cntr.cntr_type=StringUtils.nvl(rs.getString("cntr_type"),"");
				cntr.size = (String) rs.getString("cntr_size");
				cntr.size=StringUtils.nvl(rs.getString("cntr_size"),"");
				cntr.wgtgroup="";
			
				// The weight group is derived from the reference weight groups using the weight
				// just parsed, the size and the full/empty flag, so both must be read before this
				// line.
				cntr.wgtgroup= WgtConverter.getWeightGroup(wGroup,cntr.weight,cntr.size,cntr.fe);
				
				/* Duplicate key: the new container replaces the stored one
				 * only when the stored one has no pre-position
				 */
				if (mycntrs.get(cntr.key)!=null){	
					VContainer cntr2 =(VContainer)mycntrs.get(cntr.key);
					if (cntr2.pre_position.trim().length()==0) {
						IsCorrectCheck(cntr);
						mycntrs.put(cntr.key,cntr);
					}
				}else {
					IsCorrectCheck(cntr);
					mycntrs.put(cntr.key, cntr);
				}
				
			}
			
			
			// The dialog is opened directly on the active window's shell without syncExec, so
			// under SWT this loader has to be called on the UI thread.
			if (incorrectList[0].size()>0 || incorrectList[1].size()>0) {
				IWorkbenchWindow window= PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				RegistryCodeDialog dialog = new RegistryCodeDialog(window.getShell(),incorrectCodes);
				dialog.open();
				registryCodesToCntr(dialog.getIncorrectCodes(),mycntrs);
			}
			
			return mycntrs;	
		} catch(Exception e) {
			String msg = PlanMessages.getString(e.getMessage()) + ":" + cntr.container_no + ":" + cntr.key;
			ExceptionHandler.handleException(msg,e);
		}
		return null;
	}
	
	/**
	 * Adds a corrected port code to the port list returned by DataHelper.getPods(). An empty
	 * modify code falls back to the invalid code, which keeps it as a new port. The abbreviation
	 * is the model's own or the code's last character, "KRPUS" giving "S". A code already in the
	 * list adds nothing.
	 */
	public static void regisryCodeToList(ModifyCodeModel model) {
		if (StringUtils.isEmpty(model.getModifyCode())) model.setModifyCode(model.getInvalidCode());
		ArrayList<PortModel> list = DataHelper.getPods();
		
		int nSize = list.size();
		PortModel port = new PortModel();
		port.setPortCd(model.getModifyCode());
		port.setPortNm(model.getModifyCode());
		port.setBgColrCtnt(model.getBackColor());
		port.setFrgrndColrCtnt(model.getForeColor());
		if(!NullChecker.isNullOrEmpty(model.getAbbrNm())){
			port.setAbbrNm(model.getAbbrNm());
		} else  if (!NullChecker.isNullOrEmpty(port.getPortCd() )) {
			port.setAbbrNm(port.getPortCd().substring(port.getPortCd().length()-1, port.getPortCd().length()));
		}
		
		
		for (int i = 0; i < list.size(); i++) {
			if (port.getPortCd().equals(((PortModel)list.get(i)).getPortCd())) return;
		}
		
		// The new port goes just before the current last entry: with five ports it is inserted at
		// index 4, so the former last port stays last; an empty list gets it at index 0.
		if (nSize!=0) list.add((nSize-1),port);
		else list.add(0,port);
		
	}
	
	/**
	 * Same as regisryCodeToList, but for operator codes in the DataHelper.getOprs() list, and the
	 * new entry is always inserted at the front.
	 */
	public static void regisryCode(ModifyCodeModel model) {
		if (StringUtils.isEmpty(model.getModifyCode())) model.setModifyCode(model.getInvalidCode());
		ArrayList<LaneFavoriteListDomain> list = DataHelper.getOprs();
		
		LaneFavoriteListDomain oper = new LaneFavoriteListDomain();
		oper.setFavoriteCd(model.getModifyCode());
		oper.setPortNm(model.getModifyCode());
		oper.setBgColrCtnt(model.getBackColor());
		oper.setFrgrndColrCtnt(model.getForeColor());
		if(!NullChecker.isNullOrEmpty(model.getAbbrNm())){
			oper.setAbbrNm(model.getAbbrNm());
		} else  if (!NullChecker.isNullOrEmpty(oper.getFavoriteCd() )) {
			oper.setAbbrNm(oper.getFavoriteCd().substring(oper.getFavoriteCd().length()-1, oper.getFavoriteCd().length()));
		}
		
		for (int i = 0; i < list.size(); i++) {
			if (oper.getFavoriteCd().equals(((LaneFavoriteListDomain)list.get(i)).getFavoriteCd())) return;
		}		

		list.add(0,oper);
	}
	
	/**
	 * Applies the user's choices: for each unknown code, in key order, the code is registered in
	 * its reference list. Each container still listed for that group has every field equal to the
	 * old code replaced. Exceptions are reported, and any changes made before the failure remain.
	 */
	private static void registryCodesToCntr(GroupModel[] groups,Hashtable mycntrs){
		try {
			for (int index = 0; index < groups.length; index++) {
				//0:pod.pol 1:operator
				TreeMap map = groups[index].getChild();	
				Object[] keys = map.keySet().toArray();
			

				for (int i = 0; i < keys.length; i++) {
					ModifyCodeModel model =(ModifyCodeModel)map.get(keys[i]);
					String code = model.getInvalidCode();
					// Registration runs for every model in the group, before any containers are
					// rewritten.
					if (index==0) regisryCodeToList(model);
					else if (index==1) regisryCode(model);
					
					// Keys are collected and removed after the scan, because removing from
					// incorrectList while indexing through it would skip entries.
					ArrayList removeList = new ArrayList();
					for (int n = 0; n < incorrectList[index].size(); n++) {
						String key = incorrectList[index].get(n).toString();
						VContainer ocntr =(VContainer)mycntrs.get(key);
						switch(index) {
							case 0: //POD
								if (ocntr.getPod().equals(code)) {
									ocntr.setPod(model.getModifyCode());
									removeList.add(key);
								}
								//POL
								if (ocntr.getPol().equals(code)) {
									ocntr.setPol(model.getModifyCode());
									removeList.add(key);
								}	
								//POD2
								if (ocntr.getPod2().equals(code)) {
									ocntr.setPod2(model.getModifyCode());
									removeList.add(key);
								}
								break;
							case 1: //OPERATOR
								if (ocntr.getOperator().equals(code)) {
									ocntr.setOperator(model.getModifyCode());
									removeList.add(key);
								}	
								break;
						}
					}
					
					// corrected containers are no longer invalid
					for (int n = 0; n < removeList.size(); n++) {
						incorrectList[index].remove(removeList.get(n));
					}

					
					System.out.println();
				}
				
			}
		} catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);		
		}
		
	}
	
	/**
	 * True when the code already has a child in group itype, so each unknown code becomes one
	 * ModifyCodeModel however many containers carry it.
	 */
	private static boolean IsMatched(String code,int itype){
		ModifyCodeModel child =(ModifyCodeModel)incorrectCodes[itype].getChild().get(code);
		if (child!=null) return true;
		else return false;
	}
	
	/**
	 * Records the container key for every unknown code. POD and POL are both looked up in the port
	 * list via IsPodExist and go to group 0. The operator goes to group 1 and is checked only when
	 * it is not empty.
	 */
	private static void IsCorrectCheck(VContainer ocntr) {
		//POD
		if (DataHelper.IsPodExist(ocntr.getPod())== false){
			if (IsMatched(ocntr.getPod(),0)==false) {
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getPod());
				incorrectCodes[0].addChild(child);	
				incorrectList[0].add(ocntr.key);
			}else incorrectList[0].add(ocntr.key);
		}
				
		// POL
		if (DataHelper.IsPodExist(ocntr.getPol())== false){		
			if (IsMatched(ocntr.getPol(),0)==false) {
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getPol());
				incorrectCodes[0].addChild(child);	
				incorrectList[0].add(ocntr.key);
			}else incorrectList[0].add(ocntr.key);
		}
		
		//OPerator
		if (ocntr.getOperator().length()>0 && DataHelper.IsOprExist(ocntr.getOperator())==false){
			if (IsMatched(ocntr.getOperator(),1)==false) {
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getOperator());
				incorrectCodes[1].addChild(child);	
				incorrectList[1].add(ocntr.key);
			}else incorrectList[1].add(ocntr.key);
		}
	}
	

	/**
	 * Collects containers on the loaded vessel keyed by container key; a later container with the
	 * same key overwrites an earlier one. Returns null with a warning when no vessel is loaded, or
	 * when type AD or LD is asked for without a load port. Returns the table, possibly empty,
	 * otherwise.
	 */
	public static  Hashtable<String,VContainer> getCurrentContainers(String type){
		Vessel myVessel = OasisDataManager.getMyVessel();
		if (myVessel==null){
			MessageHandler.openMessage(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
					"Vessel_Data does not exist.", "WARN");
			return null;
		}
		
		String loadPort = PlanOption.getPol();
		if (NullChecker.isNullOrEmpty(loadPort)
				&& ( type.matches(GET_ALL_AMTCH_POL) ||
					 type.matches(GET_LI_MATCH_POL))){
			MessageHandler.openMessage(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
					"Vessel Schedule_Data does not exist.", "WARN");
			return null;
		}		
		
		Hashtable<String,VContainer> containers = new Hashtable<String,VContainer>();
		VContainer ocntr = null;
		try{
			// Only cells whose value in getCells() is positive are read, so rows and tiers without
			// a slot are skipped.
			for (int ibay = 0;ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
				Bay bay = myVessel.getBay(ibay);
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {	
						if  (bay.getCells()[irow][itier]>0){
							Cell cell = bay.getSlot(irow,itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							ocntr = oslot.getContainer(); 
							if (ocntr!=null){
								if (type.matches(GET_ALL)){
									containers.put(ocntr.getKey(),ocntr);
								}else if(type.matches(GET_ALL_AMTCH_POL)){
									if (ocntr.getPol().matches(loadPort)
									    && NullChecker.isNullOrEmpty(ocntr.getPol())==false){
										containers.put(ocntr.getKey(),ocntr);		
									}
									else if (ocntr.shift_type.length()>0 &&
											 ocntr.shift_port.matches(loadPort) ){
										containers.put(ocntr.getKey(),ocntr);			
									}
								} else if(type.matches(GET_LI_MATCH_POL)){
									if (ocntr.getPol().matches(loadPort)){
										containers.put(ocntr.getKey(),ocntr);		
									}
								} else if (type.matches(ocntr.getStatus())){
									containers.put(ocntr.getKey(),ocntr);
								}
							}
						}
					}
				}
			}
			// For AD, containers held in the shift data root are added too when their shift port
			// matches the load port, and they replace any entry with the same key found on board.
			if (type.matches(GET_ALL_AMTCH_POL)){
				GroupModel root = OasisShiftData.getRoot();
				 if (root!=null){
				 		TreeMap children = root.getChild();
						Iterator ir = children.keySet().iterator();
						while (ir.hasNext()) {
							String key = ir.next().toString();
							ShiftTableModel child = (ShiftTableModel) children.get(key);
							ocntr =  child.getContainer();
							if (ocntr!=null){
								if (ocntr.shift_port.matches(loadPort) ){
									containers.put(ocntr.getKey(),ocntr);
								}
							}
						}
						return containers;
				 }else{
					 return containers;
				 }
			}
			else {
				return containers;
			}
		
		}catch(Exception e){
			String msg = PlanMessages.getString(ocntr.stow_position +e.getMessage());
			ExceptionHandler.handleException(msg,e);	
		}
		return null;	
	}
	
	/**
	 * Same selection as getCurrentContainers(String); warnings and exception reports appear only
	 * when isShownMsgBox is true, otherwise the null returns are silent.
	 */
	public static  Hashtable<String,VContainer> getCurrentContainers(String type, boolean isShownMsgBox){
		Vessel myVessel = OasisDataManager.getMyVessel();
		if (myVessel==null){
			if(isShownMsgBox){
				MessageHandler.openMessage(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
					"Vessel_Data does not exist.", "WARN");
			}
			return null;
		}
		
		String loadPort = PlanOption.getPol();
		if (NullChecker.isNullOrEmpty(loadPort)
				&& ( type.matches(GET_ALL_AMTCH_POL) ||
					 type.matches(GET_LI_MATCH_POL))){
			if(isShownMsgBox){
				MessageHandler.openMessage(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
					"Vessel Schedule_Data does not exist.", "WARN");
			}
			return null;
		}		
		
		Hashtable<String,VContainer> containers = new Hashtable<String,VContainer>();
		VContainer ocntr = null;
		try{
			for (int ibay = 0;ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
				Bay bay = myVessel.getBay(ibay);
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {	
						if  (bay.getCells()[irow][itier]>0){
							Cell cell = bay.getSlot(irow,itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							ocntr = oslot.getContainer(); 
							if (ocntr!=null){
								if (type.matches(GET_ALL)){
									containers.put(ocntr.getKey(),ocntr);
								}else if(type.matches(GET_ALL_AMTCH_POL)){
									if (ocntr.getPol().matches(loadPort)
									    && NullChecker.isNullOrEmpty(ocntr.getPol())==false){
										containers.put(ocntr.getKey(),ocntr);		
									}
									else if (ocntr.shift_type.length()>0 &&
											 ocntr.shift_port.matches(loadPort) ){
										containers.put(ocntr.getKey(),ocntr);			
									}
								} else if(type.matches(GET_LI_MATCH_POL)){
									if (ocntr.getPol().matches(loadPort)){
										containers.put(ocntr.getKey(),ocntr);		
									}
								} else if (type.matches(ocntr.getStatus())){
									containers.put(ocntr.getKey(),ocntr);
								}
							}
						}
					}
				}
			}
			if (type.matches(GET_ALL_AMTCH_POL)){
				GroupModel root = OasisShiftData.getRoot();
				 if (root!=null){
				 		TreeMap children = root.getChild();
						Iterator ir = children.keySet().iterator();
						while (ir.hasNext()) {
							String key = ir.next().toString();
							ShiftTableModel child = (ShiftTableModel) children.get(key);
							ocntr =  child.getContainer();
							if (ocntr!=null){
								if (ocntr.shift_port.matches(loadPort) ){
									containers.put(ocntr.getKey(),ocntr);
								}
							}
						}
						return containers;
				 }else{
					 return containers;
				 }
			}
			else {
				return containers;
			}
		
		}catch(Exception e){
			if(isShownMsgBox){
				String msg = PlanMessages.getString(ocntr.stow_position +e.getMessage());
				ExceptionHandler.handleException(msg,e);	
			}
		}
		return null;	
	}
	
	/**
	 * Returns two lists: list 0 has the bay object from getObay for every bay with at least one
	 * matching slot, in bay order. List 1 has the matching slots in scan order. The per-bay flag
	 * bfind is reset by the loop's increment clause. On failure the error is reported and null is
	 * returned.
	 */
	public static ArrayList[] getOasisSlotWithFilter(int filterConsntant){
		Vessel myVessel = OasisDataManager.getMyVessel();
		ArrayList[] list = new ArrayList[2];
		list[0] = new ArrayList();
		list[1] = new ArrayList();
		try{
			boolean bfind = false;
			for (int ibay = 0;ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++,bfind=false) {
				Bay bay = myVessel.getBay(ibay);
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {	
						if  (bay.getCells()[irow][itier]>0){
							Cell cell = bay.getSlot(irow,itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							if (isMatched(filterConsntant, oslot)){
								if (bfind==false){
									bfind = true;
								}
								list[1].add(oslot);
							}
						}
					}
				}
				if (bfind){
					list[0].add(OasisDataManager.getObay(ibay));
				}				
			}
		
			return list;
		}catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);	
		}
		return null;	
	}
	
		
	
	/**
	 * Maps a filter code to a test. Code 54 looks only at the cell's slot type, while every other
	 * code needs a container in the slot and returns false for an empty slot. Codes not listed
	 * also return false.
	 */
	private static boolean isMatched(int filterConsntant, PlanSlot oslot){
		VContainer ocntr =null;
		try { 
	    	if (filterConsntant==54){ // slot type R or B
	    		Cell cell = oslot.getSlot();
	    		if (cell.getSlotType()!=null){
	    			if (cell.getSlotType().matches("R") || cell.getSlotType().matches("B")){
	    				return true;
	    			}else return false;
	    		}else return false;
	    	} else{
				ocntr = oslot.getContainer();
				if (ocntr==null) return false;
				switch(filterConsntant){
		    		case 52: // awkward or breakbulk cargo
		    			if (ocntr.cargo_type.matches(CntrProperty.CARGO_AWKWARD)
		    			    || ocntr.cargo_type.matches(CntrProperty.CARGO_BREAKBULK)
		    			)
		    				 return true;
		    			else return false;
		    		case 58: // dangerous cargo
			    		return ocntr.cargo_type.matches(CntrProperty.CARGO_DANGER);
		    		case 53: // reefer cargo
			    		return ocntr.cargo_type.matches(CntrProperty.CARGO_REEFER);
		    		case 50: // with remarks
		    			if (ocntr.remark.length()>0 || ocntr.remark2.length()>0) return true;
		    			else return false;
		    		case 51: // with shift
		    			if (ocntr.shift_type.trim().length()>0) return true;
		    			else return false;
		    		case 55: // 45ft or high cube
		    			if (ocntr.size.matches(CntrProperty.SIZE_45FT)
		    		     	|| ocntr.size.matches(CntrProperty.SIZE_HIGH))
		    				return true;
		    			else return false;
		    		case 56: // 45ft
		    			return ocntr.size.matches(CntrProperty.SIZE_45FT);
		    	}
	    	}
		} catch(Exception e) {
			String msg = PlanMessages.getString(e.getMessage()+ocntr.getContainer_no());
			ExceptionHandler.handleException(msg,e);	
		}	    	
		return false;
	}
    /**
     * Returns the first container, in bay, row and top-down tier order, whose number matches
     * ContainerNo as a regular expression, so characters such as "." act as wildcards. Returns
     * null when none matches, and also after reporting an error.
     */
    public static VContainer getContainer(String ContainerNo){
		Vessel myVessel = OasisDataManager.getMyVessel();
		try{
			for (int ibay = 0;ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
				Bay bay = myVessel.getBay(ibay);
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {	
						if  (bay.getCells()[irow][itier]>0){
							Cell cell = bay.getSlot(irow,itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							VContainer ocntr = oslot.getContainer();
							if (ocntr==null) continue;
							if (ocntr.container_no.matches(ContainerNo)){
								return ocntr;
							}
						}
					}
				}
			}
			return null;
		}catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);	
		}
		return null;	
    }
    
    /**
     * Like getContainer, but compares the container key with equals, so no pattern matching takes
     * place.
     */
    public static VContainer getContainerByKey(String key){
		Vessel myVessel = OasisDataManager.getMyVessel();
		try{
			for (int ibay = 0;ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
				Bay bay = myVessel.getBay(ibay);
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {	
						if  (bay.getCells()[irow][itier]>0){
							Cell cell = bay.getSlot(irow,itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							VContainer ocntr = oslot.getContainer();
							if (ocntr==null) continue;
							if (key.equals(ocntr.getKey())){
								return ocntr;
							}
						}
					}
				}
			}
			return null;
		}catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);	
		}
		return null;	
    }

    /**
     * Returns the slot holding the first container whose number matches ContainerNo as a regular
     * expression, or null.
     */
    public static PlanSlot getOslotbyContainer(String ContainerNo){
		Vessel myVessel = OasisDataManager.getMyVessel();
		try{
			for (int ibay = 0;ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
				Bay bay = myVessel.getBay(ibay);
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {	
						if  (bay.getCells()[irow][itier]>0){
							Cell cell = bay.getSlot(irow,itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							VContainer ocntr = oslot.getContainer();
							if (ocntr==null) continue;
							if (ocntr.container_no.matches(ContainerNo)){
								return oslot;
							}
						}
					}
				}
			}
			return null;
		}catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);	
		}
		return null;	
    }    

    /**
     * Finds the slot by object identity (==), so only the very instance placed on the vessel is
     * found, not an equal copy.
     */
    public static PlanSlot getOslotbyContainer(VContainer container){
		Vessel myVessel = OasisDataManager.getMyVessel();
		try{
			for (int ibay = 0;ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
				Bay bay = myVessel.getBay(ibay);
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {	
						if  (bay.getCells()[irow][itier]>0){
							Cell cell = bay.getSlot(irow,itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							VContainer ocntr = oslot.getContainer();
							if (ocntr==null) continue;
							if (ocntr == container){
								return oslot;
							}
						}
					}
				}
			}
			return null;
		}catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);	
		}
		return null;	
    }
    
	/**
	 * True if any stowed container's primary IMDG class starts with "1", e.g. "1.4S" but not
	 * "2.1"; imdg2 to imdg4 are not examined.
	 */
	public static boolean hasDGClass1(){
		Vessel myVessel = OasisDataManager.getMyVessel();
		try{
			for (int ibay = 0;ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
				Bay bay = myVessel.getBay(ibay);
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {	
						if  (bay.getCells()[irow][itier]>0){
							Cell cell = bay.getSlot(irow,itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							VContainer ocntr = oslot.getContainer();
							if (ocntr==null) continue;
							if (ocntr.imdg.startsWith("1")){
								return true;
							}
						}
					}
				}
			}
			return false;
		}catch(Exception e){
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg,e);	
		}
		return false;	
	}
    
	/**
	 * Tries each virtual vessel code, opens its file, maps the given containers onto it and reads
	 * the size of SetSlotAction.invalidPosList as the count of invalid positions. The lowest count
	 * wins, and with a strict comparison a tie keeps the earlier vessel, so counts 5, 2, 2 pick
	 * index 1. The winner is opened and mapped again so it is the vessel left loaded.
	 */
	public static void findVesselPattern(VslSchedule skd, Hashtable cntrs) {
		OasisDataManager manager = OasisDataManager.getInstance();
		int index = 0;
		boolean isFirst = true;
		int invalidCnt = 0;
		//find min invalid Cnt
		for (int i = 0; i < OasisDataManager.VIRTUAL_VESSEL.length; i++) {
			skd.setVslCode(OasisDataManager.VIRTUAL_VESSEL[i]);
			boolean isSucssess = manager.openVesselFile(skd, false);
			if(isSucssess) {
				manager.getContainers(cntrs);
				if(isFirst) {
					isFirst = false;
					index = i;
					invalidCnt = SetSlotAction.invalidPosList.size();
				} else {
					if(invalidCnt > SetSlotAction.invalidPosList.size()) {
						index = i;
						invalidCnt = SetSlotAction.invalidPosList.size();
					}
				}
			}
		}
		//start virtual mapping by min invalid cnt
		skd.setVslCode(OasisDataManager.VIRTUAL_VESSEL[index]);
		boolean isSuccess = manager.openVesselFile(skd, false);
		if(isSuccess) manager.getContainers(cntrs);
	}
	
	/**
	 * Same loading as getOasisContainer(list) without the dialog: every unknown code is marked for
	 * registry and applied as it stands. An empty modify code falls back to the invalid code, so
	 * each unknown port or operator is added to its reference list unchanged. Exceptions return
	 * null without any report.
	 */
	public static Hashtable getOasisContainerNoDialog(ArrayList<VContainer> list) {
		incorrectCodes[0] = new GroupModel();
		incorrectCodes[1] = new GroupModel();
		incorrectList[0] = new ArrayList();
		incorrectList[1] = new ArrayList();
		VContainer cntr=null;
		try { 
			Hashtable<String, VContainer> mycntrs = new Hashtable<String, VContainer>();
			for (int i = 0; i < list.size(); i++) {
				cntr = list.get(i);
				cntr.stow_position = cntr.bay+"-"+cntr.row+"-"+cntr.tier;
				
				// Stack-status containers always take the key as their number. LI containers take
				// it only when the key is not six or seven digits, so a key like "010282" is left
				// out while "ABCU1234567" is used.
				if(NullChecker.isNullOrEmpty(cntr.container_no) && 
					cntr.status.equals(CntrProperty.STATUS_STACK)){
					cntr.container_no = cntr.key;
				}else if(NullChecker.isNullOrEmpty(cntr.container_no) && 
						CntrProperty.STATUS_LI.equals(cntr.status) && 
						!cntr.key.matches("\\d{6}") && !cntr.key.matches("\\d{7}"))
				{
					cntr.container_no = cntr.key;
				}
				
				if(!OasisDataManager.isBStandAlone() && SztpConverter.checkR9(cntr.container_no)){
					cntr.setSztp("R9");
					cntr.setCntr_type(CntrProperty.CNTR_REEFER);
					cntr.setSztp_iso(SztpConverter.convertSztpIso(
							CntrProperty.SIZE_40,
							CntrProperty.SIZE_HIGH,
							CntrProperty.CNTR_REEFER));
				}

				if (cntr.pre_position.trim().length()>=6) {
					cntr.prebay = cntr.pre_position.substring(0, 2);
					cntr.prerow = cntr.pre_position.substring(2,4);
					cntr.pretier =cntr.pre_position.substring(4, 6);
				}
				float f = cntr.weight;
			
				if (cntr.status.equals( CntrProperty.STATUS_LI)) {
					if (cntr.wgtgroup.trim().length()>0) {
						cntr.weight = f;
					}else cntr.weight = f;
		
				}
				else {
					cntr.weight = f;
				}
						
				
				if (cntr.imdg.length() > 0) {
					cntr.cargo_type = CntrProperty.CARGO_DANGER;
				}		
				
				
				/* Duplicate key: the new container replaces the stored one
				 * only when the stored one has no pre-position
				 */
				if (mycntrs.get(cntr.key) != null) {
					VContainer cntr2 =(VContainer)mycntrs.get(cntr.key);
					if (cntr2.pre_position.trim().length()==0) {
						IsCorrectCheck(cntr);
						mycntrs.put(cntr.key,cntr);	
					}
				}else {
					IsCorrectCheck(cntr);
					mycntrs.put(cntr.key, cntr);	
				}	
			}
			// syncExec runs the registration on the UI thread and waits for it, so the returned
			// table already holds the applied codes.
			if (incorrectList[0].size()>0 || incorrectList[1].size()>0) {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				final Display display = Display.getDefault();
				if (display!=null) {
					Runnable runner = new Runnable(){
						public void run() {	
							display.getActiveShell();
							// register all invalid codes without asking
							for (int i = 0; i < incorrectCodes.length; i++) {
								GroupModel group = incorrectCodes[i];
								TreeMap map = group.getChild();

								Object[] keys = map.keySet().toArray();

								for (int j = 0; j < keys.length; j++) {
									ModifyCodeModel model = (ModifyCodeModel) map
											.get(keys[j]);
									model.setRegistry(true);
								}
							}

							registryCodesToCntr(incorrectCodes, mycntrs);
						}				
					};
					display.syncExec(runner);
				}
			}
			return mycntrs;	
		} catch(Exception e) {
			return null;		
		}
	}
	
	/**
	 * Resolves position strings such as "01-02-82" into slots: dashes are removed, then two
	 * characters each give bay "01", row "02" and tier "82". Entries shorter than six characters
	 * are skipped. The tier index is resolved first because the row index lookup needs it.
	 */
	public static ArrayList[] getOasisSlotWithFilter(String[] invalidPosList){
		Vessel myVessel = OasisDataManager.getMyVessel();
		ArrayList[] list = new ArrayList[2];
		list[0] = new ArrayList();
		list[1] = new ArrayList();
		try{
			HashMap<Integer, String> hMap = new HashMap<Integer, String>();
			int ibay;
			Bay bay;
			int itier;
			int irow;
			for (String pos : invalidPosList) {
				pos = pos.replaceAll("\\-", "");
				
				if(pos.length() >= 6){
					bay = myVessel.getBay(pos.substring(0, 2));
					itier = bay.getTierIdx(pos.substring(4, 6));
					irow = bay.getRowIdx(pos.substring(2, 4), itier);
					list[1].add(OasisDataManager.getOslot(bay.getSlot(irow,itier)));
					// Keyed by bay index, so each bay is listed once in list 0 however many of its
					// positions are given; HashMap iteration does not follow bay order.
					hMap.put(bay.getBayIdx(), bay.getBayNo());
				}
			}

			for (Integer key : hMap.keySet()){
				ibay=key;
				list[0].add(OasisDataManager.getObay(ibay));
			}				
			
		
			return list;
		}catch(Exception e){
			// return what was collected so far
		}
		// On an exception the lists are returned with whatever positions were resolved before it,
		// and no error is reported.
		return list;	
	}
	
	
	
	/**
	 * Combines two checks of the current plan into one list: the StowValidator results come first,
	 * and the evaluator's invalid items are appended after them.
	 */
	public static ArrayList<InvalidStowItem> isValidStowagePlan()
	{
		// StowValidator with all options except 2, 3, 6, 14 and 15
		boolean [] isValidItems = new boolean[18];
		for(int i=0; i < isValidItems.length; i++)
		{
			switch(i)
			{
			case 2:
			case 3:
			case 6:
			case 14:
			case 15:
				break;
			default:
				isValidItems[i]=true;
				break;
			}
		}
		ArrayList<InvalidStowItem> list = StowValidator.runValidation(isValidItems);
		
		// Evaluator with all selections enabled
		EvaluationValueItem items = EvaluatorUtil.getInstance().getBasisItem();
		boolean[] selections = new boolean[14];
		for(int i = 0; i < selections.length; i++)
		{
			selections[i] = true; 
		}
		items.selections = selections;
		EvaluatorUtil.getInstance().evaluateCurrentPlan(OasisDataManager.getIndicator());
		ArrayList<InvalidStowItem> dtoList = EvaluatorUtil.getInstance().getInvalidList();
		
		list.addAll(dtoList);
		return list;
	}
	
	
	
}
