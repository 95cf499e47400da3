/*
 * Turns loaded container records, from a list or a JDBC ResultSet, into a Hashtable keyed by
 * container key. It checks each record's port and operator codes against the reference lists from
 * DataHelper, registers unknown codes and rewrites the affected containers. It also walks every
 * cell of the current vessel to find containers or slots by filter, number, key or identity, picks
 * the virtual vessel whose load gives the fewest invalid positions, and gathers stow validation
 * results. The static incorrectCodes and incorrectList arrays are shared state. Each loader resets
 * them, IsCorrectCheck fills them, and registryCodesToCntr reads and shrinks them. Results
 * therefore hold only until the next loader call.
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

public class ContainerManager {
	
	/**
	 * Filter codes passed to getCurrentContainers. Every comparison there uses String.matches, so
	 * a code is a regular expression that must match the whole string. "A" takes every container,
	 * "AD" and "LD" depend on the load port, and any other code such as "L" or "S" is compared
	 * with the container status.
	 */
	public static String GET_ALL = "A";
	public static String GET_LI = "L";
	public static String GET_THRU = "S";
	public static String GET_LI_MATCH_POL = "LD";
	public static String GET_ALL_AMTCH_POL = "AD";
	public static String GET_MATCH_ALL = "GEN";
	public static String GET_MATCH_POD = "DIS";
	
	/**
	 * Index 0 collects unknown port codes (POD and POL) and index 1 unknown operator codes. Each
	 * code is stored once, as a ModifyCodeModel child keyed by the code, which is what IsMatched
	 * looks up.
	 */
	private static GroupModel[] incorrectCodes = new GroupModel[2];
	/**
	 * Container keys that carry an unknown code, split by the same index as incorrectCodes. A key
	 * appears once per bad field, so a container whose POD and POL are both unknown is listed
	 * twice under index 0.
	 */
	private static List[] incorrectList = new ArrayList[2];
	
	/**
	 * Indexes the given containers by key while normalising position, number, reefer and danger
	 * fields, and records unknown codes. If any unknown code is found, it shows RegistryCodeDialog
	 * on the UI thread and applies the user's changes before returning. When a key repeats, the
	 * later record replaces the earlier one only if the earlier record has an empty pre_position.
	 * Returns null if any exception occurs.
	 */
	public static Hashtable<String,VContainer> getOasisContainer(ArrayList<VContainer> list) {
	
		incorrectCodes[0] = new GroupModel();
		incorrectCodes[1] = new GroupModel();
		incorrectList[0] = new ArrayList<String>();
		incorrectList[1] = new ArrayList<String>();
		VContainer cntr = null;
		try {
			Hashtable<String,VContainer> mycntrs = new Hashtable<String,VContainer>();
			
			for ( int i = 0; i < list.size(); i++ ) {
				cntr = list.get(i);
				// Builds the position as "bay-row-tier", e.g. bay "01", row "02", tier "82" gives
				// "01-02-82".
				cntr.stow_position = cntr.bay+"-"+cntr.row+"-"+cntr.tier;
				
				// A record without a container number takes its dash-free key as the number,
				// unless the key spells out the record's own position. Key "01-02-82" becomes
				// "010282", which splits into bay "010282".substring(0,2)="01", row "02" and tier
				// "82". If these equal the record's bay, row and tier, the number stays empty and
				// the record is handled as a position-keyed entry.
				if (NullChecker.isNullOrEmpty(cntr.getContainer_no())) {
					String key = cntr.getKey().replaceAll("-",""). trim();
					if (key.length() == 6 || key.length() == 7) {
						if(key.substring(0, key.length() - 4).equals(cntr.getBay()) 
											&& key.substring(key.length() - 4, key.length() - 2).equals(cntr.getRow()) 
											&& key.substring(key.length() - 2, key.length()).equals(cntr.getTier()) ) {
							// Stowage Plan Key로 처리하기 위하여 Container No를 설정하지 않는다
						} else {
							cntr.setContainer_no(key);
						}
					} else {
						cntr.setContainer_no(key);
					}
				}
				
				// Outside standalone mode, a number accepted by SztpConverter.checkR9 forces size
				// type "R9", reefer container type, and the ISO code for a 40 ft high reefer,
				// whatever the record held.
				if (!OasisDataManager.isBStandAlone() && SztpConverter.checkR9(cntr.container_no)) {
					cntr.setSztp("R9");
					cntr.setCntr_type(CntrProperty.CNTR_REEFER);
					cntr.setSztp_iso(SztpConverter.convertSztpIso(CntrProperty.SIZE_40, CntrProperty.SIZE_HIGH, CntrProperty.CNTR_REEFER));
				}
				
				
				// The first six characters of pre_position are split two by two, e.g. "010282"
				// into prebay "01", prerow "02" and pretier "82". Shorter values leave the pre
				// fields as they came in.
				if ( cntr.pre_position.trim().length() >= 6 ) {
					cntr.prebay		= cntr.pre_position.substring(0, 2);	
					cntr.prerow		= cntr.pre_position.substring(2, 4);
					cntr.pretier	= cntr.pre_position.substring(4, 6);
				}
				
				float f = cntr.weight;			
				if ( cntr.status.equals(CntrProperty.STATUS_LI) ) {
					if ( cntr.wgtgroup.trim().length() > 0 )
					{
						cntr.weight = f;
					} 
					else {
						cntr.weight = f;
					}
				} else {
					cntr.weight = f;
				}
				
				// Any non-empty IMDG value overrides cargo_type with the dangerous-cargo code.
				if ( cntr.imdg.length() > 0 )
					cntr.cargo_type = CntrProperty.CARGO_DANGER;
				
				// A duplicate key that is not taken (the earlier record has a pre_position) is
				// skipped entirely. Its codes are neither checked nor reported.
				if ( mycntrs.get(cntr.key) != null ) {
					VContainer cntr2 = mycntrs.get(cntr.key);
					
					// 기존 항목에 pre_position이 없을 때만 새 항목으로 덮어쓴다.
					if( cntr2.pre_position.trim().length() == 0 ) {
						// Codes are checked before the put, so incorrectList only ever holds keys
						// that end up in mycntrs. registryCodesToCntr depends on this when it
						// looks keys up.
						IsCorrectCheck(cntr);
						// In this branch the key is already present, so this test always passes
						// and the duplicate warning shows every time a later record replaces an
						// earlier one.
						if (mycntrs.get(cntr.key) != null) {
							PlanMessageHandler.handleMessage(5, "plan.warning.validate.dupl.cntr", new String[] { cntr.key}, "plan.dialog.title.information");
						}
						mycntrs.put(cntr.key, cntr);
					}
				} else {
					IsCorrectCheck(cntr);
					// The key is absent in this branch, so no warning is raised for a first
					// occurrence.
					if (mycntrs.get(cntr.key) != null) {
						PlanMessageHandler.handleMessage(5, "plan.warning.validate.dupl.cntr", new String[] { cntr.key}, "plan.dialog.title.information");
					}
					mycntrs.put(cntr.key, cntr);
				}
			}
			
			// The dialog step runs only when at least one container has an unknown port or
			// operator code.
			if ( incorrectList[0].size() > 0 || incorrectList[1].size() > 0) {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				Display display = Display.getDefault();
						
				if ( display != null ) {
					final Display _display = display;
					// The final copies let the anonymous Runnable capture the display and the
					// table.
					final Hashtable<String,VContainer> _mycntrs = mycntrs;
					Runnable runner = new Runnable() {	 // 별도의 동작 정의   
						public void run() {
							Shell parent = _display.getActiveShell();
							// The dialog edits the shared incorrectCodes groups.
							// registryCodesToCntr then registers the resulting codes and rewrites
							// the containers listed in incorrectList.
							RegistryCodeDialog dialog = new RegistryCodeDialog(parent,incorrectCodes);
							dialog.open();
							// modify된 code map을 Container list에 적용한다.
							registryCodesToCntr(dialog.getIncorrectCodes(),_mycntrs);
						}
					};
			   		
					// Because syncExec blocks, the table returned below already carries the
					// corrected codes.
					display.syncExec(runner); // UI 스레드에서 실행하고 끝날 때까지 기다린다.
				}
			}
			
			return mycntrs;		
		} catch ( Exception e ) {		
			// The reported message carries the number and key of the record being processed when
			// the failure happened. The caller receives null instead of a partial table.
			String msg = PlanMessages.getString(e.getMessage())+":"+cntr.container_no+":"+cntr.key;
			ExceptionHandler.handleException(msg, e);
			return null;
		}
	}
	
	/**
	 * Builds a VContainer from each row by column name, with StringUtils.nvl turning missing
	 * values into empty strings. It applies the same duplicate-key and unknown-code rules as the
	 * list version, but issues no duplicate warning and opens the dialog directly on the calling
	 * thread. Any failure, such as a non-numeric weight, makes the whole load return null.
	 */
	public static Hashtable getOasisContainer(ResultSet rs) {
		
		incorrectCodes[0] = new GroupModel();
		incorrectCodes[1] = new GroupModel();
		incorrectList[0] = new ArrayList<String>();
		incorrectList[1] = new ArrayList<String>();
		WeightGroupListDomain wGroup = DataHelper.getWgtgrp();
		
		VContainer cntr = null;	
		try {
			Hashtable mycntrs = new Hashtable();
			
			while ( rs.next() ) {
				cntr = new VContainer();
				cntr.status = StringUtils.nvl(rs.getString("status"),"");
				// Containers with LI status get an empty number, while key always takes the "id"
				// column. The same id therefore serves as key and, for other statuses, as the
				// number.
				cntr.container_no = cntr.status.equals(CntrProperty.STATUS_LI) ? "" : StringUtils.nvl(rs.getString("id"),"");
				cntr.key = StringUtils.nvl(rs.getString("id"),"");
				cntr.bay	= StringUtils.nvl(rs.getString("bay"),"");
				cntr.row	= StringUtils.nvl(rs.getString("roww"),"");
				cntr.tier	= StringUtils.nvl(rs.getString("tier"),"");
				cntr.stow_position = cntr.bay+"-"+cntr.row+"-"+cntr.tier;
				
				cntr.operator	= StringUtils.nvl(rs.getString("opr_cd"),"");
				cntr.fe			= StringUtils.nvl(rs.getString("fe"),""); 
				cntr.por 		= StringUtils.nvl(rs.getString("por"),"");
				cntr.pol		= StringUtils.nvl(rs.getString("pol"),"");
				cntr.pod		= StringUtils.nvl(rs.getString("pod"),"");
				cntr.pod2		= StringUtils.nvl(rs.getString("pod2"),"");
				cntr.fpod 		= StringUtils.nvl(rs.getString("fpod"),""); 
				cntr.fdest 		= StringUtils.nvl(rs.getString("fdest"),""); 
				// 80DC, 20OT, 40OP, 40RH, 40RE 등의 포맷으로 되어 있습니다. 일단 2개의 필드로 처리 합니다.
				cntr.sztp 		= StringUtils.nvl(rs.getString("sztp"),"");
				cntr.sztp_iso	= StringUtils.nvl(rs.getString("sztp_iso"),"");
				String wgt		= StringUtils.nvl(rs.getString("weight"),"");
				// The weight column is an integer in tenths, e.g. "235" gives 23.5. An empty or
				// non-integer value throws NumberFormatException, which ends the load with null.
				float f 		=  (float)Integer.parseInt(wgt)/(float)10 ;
				cntr.weight = f;
				cntr.delivery 	= StringUtils.nvl(rs.getString("delv_Cd"),"");
				cntr.group	= StringUtils.nvl(rs.getString("group_cd"),"");
				cntr.special 	= StringUtils.nvl(rs.getString("special"),""); 
				cntr.temp 		= StringUtils.nvl(rs.getString("temp"),""); 
				cntr.imdg		= StringUtils.nvl(rs.getString("imdg"),""); 
				cntr.imdg2		= StringUtils.nvl(rs.getString("imdg2"),""); 
				cntr.imdg3		= StringUtils.nvl(rs.getString("imdg3"),""); 
				cntr.imdg4		= StringUtils.nvl(rs.getString("imdg4"),""); 
				cntr.unno 		= StringUtils.nvl(rs.getString("unno"),""); 
				cntr.over_h 	= StringUtils.nvl(rs.getString("ovh"),"");
				cntr.over_f 	= StringUtils.nvl(rs.getString("ovf"),"");
				cntr.over_a 	= StringUtils.nvl(rs.getString("ova"),"");
				cntr.over_p 	= StringUtils.nvl(rs.getString("ovp"),"");
				cntr.over_s 	= StringUtils.nvl(rs.getString("ovs"),"");
				cntr.over_acutal = StringUtils.nvl(rs.getString("act_slot"),"");
				cntr.over_sloth = StringUtils.nvl(rs.getString("ovh_slot"),"");
				cntr.over_slotf = StringUtils.nvl(rs.getString("ovf_slot"),"");
				cntr.over_slota = StringUtils.nvl(rs.getString("ova_slot"),"");
				cntr.over_slotp = StringUtils.nvl(rs.getString("ovp_slot"),"");
				cntr.over_slots = StringUtils.nvl(rs.getString("ovs_slot"),"");			
				cntr.remark 	= StringUtils.nvl(rs.getString("remark"),"");
				cntr.remark2 	= StringUtils.nvl(rs.getString("remark2"),"");
				cntr.cod		= StringUtils.nvl(rs.getString("cod"),"");
				cntr.cod_rsn	= StringUtils.nvl(rs.getString("cod_rsn"),"");
				cntr.pre_position	= StringUtils.nvl(rs.getString("pre_position"),"");
				// Unlike the list version, a pre_position shorter than six characters clears
				// prebay, prerow and pretier.
				if ( cntr.pre_position.length() >= 6 ) {
					cntr.prebay		= cntr.pre_position.substring(0, 2);	
					cntr.prerow		= cntr.pre_position.substring(2, 4);
					cntr.pretier	= cntr.pre_position.substring(4, 6);
				} else {
					cntr.prebay	= "";
					cntr.prerow	= "";
					cntr.pretier	= "";
				}	
				cntr.shift_port	= StringUtils.nvl(rs.getString("shift_port"),"");
				cntr.shift_rsn	= StringUtils.nvl(rs.getString("shift_rsn"),"");
				cntr.shift_acct	= StringUtils.nvl(rs.getString("shift_acct"),"");
				cntr.shift_resp	= StringUtils.nvl(rs.getString("shift_res"),"");
				cntr.shift_type	= StringUtils.nvl(rs.getString("shift_type"),"");
				cntr.shift_loc	= StringUtils.nvl(rs.getString("shift_loc"),"");
				cntr.bl_no	= StringUtils.nvl(rs.getString("bl_no"),"");
				cntr.book_no	= StringUtils.nvl(rs.getString("booking_no"),"");
				cntr.hi1	= StringUtils.nvl(rs.getString("hi1"),"");
				cntr.hi2	= StringUtils.nvl(rs.getString("hi2"),"");
				cntr.pcod	= StringUtils.nvl(rs.getString("pcod"),"");
				cntr.cargo_type = StringUtils.nvl(rs.getString("cargo_type"),"");
				// Non-empty IMDG overrides the stored cargo type with "DG".
				if ( cntr.imdg.length() > 0 )
					cntr.cargo_type = "DG";			
				cntr.cntr_type = StringUtils.nvl(rs.getString("cntr_type"),"");
				rs.getString("cntr_size");
				// standalone size set은 2-string string cntr_szetp로 들어온다. e.g [40][HQ], 
				// 단지 cntr_type을 받지 못하였은 경우 cntr_size에 isocode를 넣을 수 도 있다. e.g 45HC 40GP
				
				cntr.size = StringUtils.nvl(rs.getString("cntr_size"),"");

				cntr.wgtgroup = "";
				// The weight group is derived from the WeightGroupListDomain loaded at the start,
				// using the weight in tonnes, the size and full/empty.
				cntr.wgtgroup = WgtConverter.getWeightGroup(wGroup, cntr.weight, cntr.size, cntr.fe); 
				
				if ( mycntrs.get(cntr.key) != null ) {					
					VContainer cntr2 = (VContainer)mycntrs.get(cntr.key);
					// 기존 항목에 pre_position이 없을 때만 새 항목으로 덮어쓴다.
					if( cntr2.pre_position.trim().length() == 0 ) {
						IsCorrectCheck(cntr);
						mycntrs.put(cntr.key, cntr);
					}
				} else {
					IsCorrectCheck(cntr);
					mycntrs.put(cntr.key, cntr);
				}
				
			}
			
			if ( incorrectList[0].size() > 0 || incorrectList[1].size() > 0) {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				// The dialog is created and opened without syncExec, so this method has to run on
				// the SWT UI thread, where an active workbench window exists.
				RegistryCodeDialog dialog = new RegistryCodeDialog(window.getShell(),incorrectCodes);
				dialog.open();
				
				// modify된 code map을 Container list에 적용한다.
				registryCodesToCntr(dialog.getIncorrectCodes(),mycntrs);
			}
			
			return mycntrs;		
		} catch ( Exception e ) {		
			String msg = PlanMessages.getString(e.getMessage())+":"+cntr.container_no+":"+cntr.key;
			ExceptionHandler.handleException(msg, e);
			return null;
		}
	}
	
	
	/**
	 * Registers a port code from the code dialog in the list returned by DataHelper.getPods(). If
	 * no modified code was entered, the invalid code itself is kept. The abbreviation defaults to
	 * the code's last character, e.g. "KRPUS" gives "S". A code already in the list is not added
	 * again.
	 */
	public static void regisryCodeToList(ModifyCodeModel model){
		if (StringUtils.isEmpty(model.getModifyCode())) {
			model.setModifyCode(model.getInvalidCode());
		}
		ArrayList<PortModel> list = DataHelper.getPods();
		int nSize=list.size();
		
		// POD List에 Modified Code로 지정된 code를 추가 한다.
		PortModel port = new PortModel();
		port.setPortCd(model.getModifyCode());
		port.setPortNm(model.getModifyCode());
		port.setBgColrCtnt(model.getBackColor());
		port.setFrgrndColrCtnt(model.getForeColor());
		if(!NullChecker.isNullOrEmpty(model.getAbbrNm())){
			port.setAbbrNm(model.getAbbrNm());
		} else if (!NullChecker.isNullOrEmpty(port.getPortCd())){ 
			port.setAbbrNm(port.getPortCd().substring(
					port.getPortCd().length() -1,port.getPortCd().length()));
		}
		
		for(int i=0;i<list.size();i++){
			if(port.getPortCd().equals(list.get(i).getPortCd())){
				return;
			}
		}
		
		// The new port goes just before the current last entry, which stays last. For example,
		// with 5 entries it is inserted at index 4. An empty list gets it at index 0.
		if(nSize!=0){
			list.add(nSize-1,port);
		}
		else{
			list.add(0,port);
		}
	}
	
	/**
	 * Registers an operator code in the list returned by DataHelper.getOprs(), following the same
	 * fallback, abbreviation and duplicate rules as regisryCodeToList. A new code is always
	 * inserted at the front.
	 */
	public static void regisryCode(ModifyCodeModel model){
		if (StringUtils.isEmpty(model.getModifyCode())) {
			model.setModifyCode(model.getInvalidCode());
		}
		ArrayList<LaneFavoriteListDomain> list = DataHelper.getOprs();
		
		// OPR List에 Modified Code로 지정된 code를 추가 한다.
		LaneFavoriteListDomain oper = new LaneFavoriteListDomain();
		oper.setFavoriteCd(model.getModifyCode());
		oper.setPortNm(model.getModifyCode());
		oper.setBgColrCtnt(model.getBackColor());
		oper.setFrgrndColrCtnt(model.getForeColor());
		if(!NullChecker.isNullOrEmpty(model.getAbbrNm())){
			oper.setAbbrNm(model.getAbbrNm());
		} else if (!NullChecker.isNullOrEmpty(oper.getFavoriteCd())){ 
			oper.setAbbrNm(oper.getFavoriteCd().substring(
					oper.getFavoriteCd().length() -1,oper.getFavoriteCd().length()));
		}
		
		for(int i=0;i<list.size();i++){
			if(oper.getFavoriteCd().equals(list.get(i).getFavoriteCd())){
				return;
			}
		}
		
		list.add(0,oper);
	}
	
	/**
	 * Applies each code in the groups to the containers. Every model is registered in its
	 * reference list regardless of its registry flag. Then every listed container whose field
	 * equals the invalid code gets the modified code, and the keys it touched are dropped from
	 * incorrectList. Exceptions are reported and stop the remaining work without rolling back
	 * changes already made.
	 */
	private static void registryCodesToCntr(GroupModel[] groups, Hashtable mycntrs) {		
		try {
			for (int index = 0; index < groups.length; index ++) {
				TreeMap map = groups[index].getChild();
				Object[] keys = map.keySet().toArray();
				
				for (int i = 0; i < keys.length; i ++) {
					ModifyCodeModel model = (ModifyCodeModel)map.get(keys[i]);
					String code = model.getInvalidCode();
					// 0: POD, 1: OPR
					if (index == 0) {
						
						regisryCodeToList(model);
						
					} else if (index == 1) {
						
						regisryCode(model);
					}
					
					// Keys are collected first and removed after the scan, so incorrectList is not
					// changed while it is indexed.
					ArrayList removeList = new ArrayList();
					// 불법 코드 리스트에 있는 컨테이너에 적용 한다. e.g. pod, pol과 같이 불법 코드가 여러개 일 수 있다.
					for (int n = 0; n < incorrectList[index].size(); n ++) {
						String key = incorrectList[index].get(n).toString();
						// The lookup depends on every listed key being present in mycntrs, which
						// the loaders ensure by checking codes only right before they put the key.
						VContainer ocntr = (VContainer)mycntrs.get(key);
						
						switch (index) {
	 						case 0: // pod								
								// POD, POL and POD2 are each compared with the invalid port code.
								// For example, with invalid "XXABC" and modified "KRPUS", a
								// container with POL and POD both "XXABC" gets both fields
								// rewritten and its key added twice.
								if (ocntr.getPod().equals(code)) {
									ocntr.setPod(model.getModifyCode());
									removeList.add(key);
								}
								if (ocntr.getPol().equals(code)) {
									ocntr.setPol(model.getModifyCode());
									removeList.add(key);
								}
								if (ocntr.getPod2().equals(code)) {
									ocntr.setPod2(model.getModifyCode());
									removeList.add(key);
								}
	 							break;
	 						case 1: // operator
								if (ocntr.getOperator().equals(code)) {
									ocntr.setOperator(model.getModifyCode());
									removeList.add(key);
								}
	 							break;
	 						default:
	 							break;
						}
					}
					
					// ArrayList.remove(Object) drops only the first matching entry, so a key added
					// twice here removes the two entries IsCorrectCheck added for the same two
					// fields.
					for (int n = 0; n < removeList.size(); n ++) {
						incorrectList[index].remove(removeList.get(n));
					}
					
					System.out.println();
				} 
			}	
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}	
	}

	/**
	 * True when the code already has a child in group itype. This keeps one ModifyCodeModel per
	 * distinct bad code while every affected container is still listed.
	 */
	private static boolean IsMatched(String code, int itype) {	
		ModifyCodeModel child = (ModifyCodeModel)incorrectCodes[itype].getChild().get(code);
		return (child != null) ? true : false; 
	}
	
	/**
	 * POD and POL are checked against the port list, and both go to index 0. The operator is
	 * checked only when non-empty and goes to index 1. Each failing field adds the container key
	 * once more to the matching incorrectList entry.
	 */
	private static void IsCorrectCheck(VContainer ocntr) {
		
		if ( !DataHelper.IsPodExist(ocntr.getPod()) ) {
			
			if (!IsMatched(ocntr.getPod(), 0)) {
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getPod());		
				incorrectCodes[0].addChild(child);
				incorrectList[0].add(ocntr.key);
			} else {
				incorrectList[0].add(ocntr.key);
			}
		}
		
		if ( !DataHelper.IsPodExist(ocntr.getPol()) ) {
			
			if (!IsMatched(ocntr.getPol(), 0)) {
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getPol());		
				incorrectCodes[0].addChild(child);
				incorrectList[0].add(ocntr.key);
			} else {
				incorrectList[0].add(ocntr.key);
			}
		}
		
		if ( ocntr.getOperator().length() > 0 && !DataHelper.IsOprExist(ocntr.getOperator()) ) {
			
			if (!IsMatched(ocntr.getOperator(), 1)) {
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getOperator());		
				incorrectCodes[1].addChild(child);
				incorrectList[1].add(ocntr.key);
			} else {
				incorrectList[1].add(ocntr.key);
			}
			
		}
		
	}
	
	/**
	 * GetType
	 * A:	ALL
	 * L:	LI
	 * S:	STACK
	 * LD:	LI Loaded Port = Vessel Schedule Load Port
	 * AD:	ALL Destined Port = Vessel Schedule Load Port
	 * 
	 * @param type
	 * @return
	 */
	public static Hashtable<String,VContainer> getCurrentContainers(String type) {
		
		// Walks bays 0 to maxBay-1, rows from start to end, and tiers from top to bottom, visiting
		// only cells whose value is above zero. It collects the container of each such slot that
		// passes the type filter. It returns null when no vessel is loaded, or when "AD" or "LD"
		// is asked for without a load port.
		Vessel myVessel = OasisDataManager.getMyVessel();
		if ( myVessel == null ) {
			MessageHandler.openMessage(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), //$NON-NLS-1$
					"Vessel_Data does not exist.", "WARN"); //$NON-NLS-1$					
			return null;
		}
		
		String loadPort = PlanOption.getPol();
		// Only the port-matching codes need the load port from PlanOption. "A" and the status
		// codes work without it.
		if ( NullChecker.isNullOrEmpty(loadPort) && (type.matches(GET_ALL_AMTCH_POL) || type.matches(GET_LI_MATCH_POL)) ) {
			
			MessageHandler.openMessage(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), //$NON-NLS-1$
					"Vessel Schedule_Data does not exist.", "WARN"); //$NON-NLS-1$					
			
			return null;
		}
		
		Hashtable<String,VContainer> containers = new Hashtable<String,VContainer>();
		VContainer ocntr = null;
		try {			
			for ( int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++ ) {
				Bay bay = myVessel.getBay(ibay);
				for ( int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++ ) {
					for ( int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier-- ) {	
						
						if ( bay.getCells()[irow][itier] > 0 ) {
							Cell cell = bay.getSlot(irow, itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							ocntr = oslot.getContainer();
							if ( ocntr != null ) {
								// Branch order matters for codes that share letters. "AD" does not
								// match "A", because matches requires the whole string. The final
								// branch uses the container status as the pattern, so "L" selects
								// status "L".
								if ( type.matches(GET_ALL) ) { 
									containers.put(ocntr.getKey(), ocntr);
								} else if ( type.matches(GET_ALL_AMTCH_POL) ) {
									// Under "AD", a container qualifies if its POL equals the load
									// port, or if it has a shift type and its shift port equals
									// the load port.
									if ( ocntr.getPol().matches(loadPort) && !NullChecker.isNullOrEmpty(ocntr.getPol()) ) {
										containers.put(ocntr.getKey(), ocntr);
									} else if (ocntr.shift_type.length() > 0 && ocntr.shift_port.matches(loadPort)) {
										containers.put(ocntr.getKey(), ocntr);
									}
								} else if ( type.matches(GET_LI_MATCH_POL) ) {									
									if ( ocntr.getPol().matches(loadPort) ) {
										containers.put(ocntr.getKey(), ocntr);
									}									
								} else if ( type.matches(ocntr.getStatus()) ) {
									containers.put(ocntr.getKey(), ocntr);
								}
							}
						}
						
					}
				}
			}
			
			// For "AD", shift-table entries heading to the load port are added even if they are
			// not in a vessel cell. A key already collected is replaced by the shift entry's
			// container.
			if ( type.matches(GET_ALL_AMTCH_POL)) {
				GroupModel root = OasisShiftData.getRoot();
				if (root != null) {
					TreeMap children = root.getChild();
					Iterator ir = children.keySet().iterator();
					while(ir.hasNext()) {
						String key = ir.next().toString();
						ShiftTableModel child = (ShiftTableModel)children.get(key);
						ocntr = child.getContainer();
						
						if (ocntr != null && ocntr.shift_port.matches(loadPort)) { // 특정 Port로 가야 하는 Shift Item
							containers.put(ocntr.getKey(), ocntr);
						}
					}	
				}
			}
			
			return containers;
		} catch (Exception e) {
			// Any failure is reported with the position of the last container read, and null is
			// returned instead of a partial table.
			String msg = PlanMessages.getString(ocntr.stow_position+e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return null;
		}
	}
	
	/**
	 * Behaves like getCurrentContainers(String). When isShownMsgBox is false, the missing-vessel
	 * and missing-schedule warnings and the exception report are suppressed, and only null is
	 * returned.
	 */
	public static Hashtable<String, VContainer> getCurrentContainers(String type, boolean isShownMsgBox) {
		Vessel myVessel = OasisDataManager.getMyVessel();
		if (myVessel == null) {
			if (isShownMsgBox) {
				MessageHandler.openMessage(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
						"Vessel_Data does not exist.", "WARN");
			}
			return null;
		}

		String loadPort = PlanOption.getPol();
		if (NullChecker.isNullOrEmpty(loadPort)
				&& (type.matches(GET_ALL_AMTCH_POL) || type
						.matches(GET_LI_MATCH_POL))) {
			if (isShownMsgBox) {
				MessageHandler.openMessage(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow(),
						"Vessel Schedule_Data does not exist.",
						"WARN");
			}

			return null;
		}

		Hashtable<String, VContainer> containers = new Hashtable<String, VContainer>();
		VContainer ocntr = null;
		try {
			for (int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
				Bay bay = myVessel.getBay(ibay);
				for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
					for (int itier = bay.getEndTier(); itier >= bay
							.getStartTier(); itier--) {

						if (bay.getCells()[irow][itier] > 0) {
							Cell cell = bay.getSlot(irow, itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							ocntr = oslot.getContainer();
							if (ocntr != null) {
								if (type.matches(GET_ALL)) {
									containers.put(ocntr.getKey(), ocntr);
								} else if (type.matches(GET_ALL_AMTCH_POL)) {
									if (ocntr.getPol().matches(loadPort)
											&& !NullChecker.isNullOrEmpty(ocntr
													.getPol())) {
										containers.put(ocntr.getKey(), ocntr);
									} else if (ocntr.shift_type.length() > 0
											&& ocntr.shift_port
													.matches(loadPort)) {
										containers.put(ocntr.getKey(), ocntr);
									}
								} else if (type.matches(GET_LI_MATCH_POL)) {
									if (ocntr.getPol().matches(loadPort)) {
										containers.put(ocntr.getKey(), ocntr);
									}
								} else if (type.matches(ocntr.getStatus())) {
									containers.put(ocntr.getKey(), ocntr);
								}
							}
						}

					}
				}
			}

			if (type.matches(GET_ALL_AMTCH_POL)) {
				GroupModel root = OasisShiftData.getRoot();
				if (root != null) {
					TreeMap children = root.getChild();
					Iterator ir = children.keySet().iterator();
					while (ir.hasNext()) {
						String key = ir.next().toString();
						ShiftTableModel child = (ShiftTableModel) children
								.get(key);
						ocntr = child.getContainer();

						// 특정 Port로 가야 하는 Shift Item
						if (ocntr != null && ocntr.shift_port.matches(loadPort)) {
							containers.put(ocntr.getKey(), ocntr);
						}
					}
				}
			}

			return containers;
		} catch (Exception e) {
			if (isShownMsgBox) {
				String msg = PlanMessages.getString(ocntr.stow_position
						+ e.getMessage());
				ExceptionHandler.handleException(msg, e);
			}
			return null;
		}
	}
	
	
	/**
	 * GetType
	 * 50: remark
	 * 51: shift
	 * 52: abnormal
	 * 53: reefer
	 * 54: blank
	 * 55: 45ft + hq 
	 * 56: 45ft
	 * 58: dangerous type
	 * 
	 * @param filterConsntant
	 * @return
	 */
	public static ArrayList[] getOasisSlotWithFilter(int filterConsntant) {
		
		// Returns two lists. Index 1 holds every slot that passes isMatched, in walk order. Index
		// 0 holds, once per bay, the bay object from getObay for each bay with at least one match.
		// With no vessel loaded, the exception path reports and returns null.
		Vessel myVessel = OasisDataManager.getMyVessel();

		ArrayList[] list = new ArrayList[2];
		
		
		list[0] = new ArrayList();
		list[1] = new ArrayList();
		try {
			for ( int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++ ) {
				Bay bay = myVessel.getBay(ibay);
				// Reset for each bay, so a bay is added to list[0] only if one of its own cells
				// matched.
				boolean bfind = false;
				for ( int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++ ) {
					for ( int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier-- ) {	
						if ( bay.getCells()[irow][itier] > 0 ) {
							PlanSlot oslot = OasisDataManager.getOslot(bay.getSlot(irow, itier));
							if ( isMatched(filterConsntant, oslot )) {
								if ( !bfind ) {
									bfind = true;
								}
								list[1].add(oslot);
							}
						}
					}
				}
				if ( bfind ) {
					list[0].add(OasisDataManager.getObay(ibay));
				} 
			}
			
			return list;
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return null;
		}
	}

	/**
	 * Code 54 is decided by the cell's slot type ("R" or "B") alone, so empty slots can match.
	 * Every other code needs a container and tests one of its fields. Code 55 accepts 45 ft or
	 * high-cube sizes, while 56 accepts 45 ft only. Unlisted codes such as 57 return false.
	 */
	private static boolean isMatched(int filterConsntant, PlanSlot oslot) {
		
		VContainer ocntr = null;
		try {
			if ( filterConsntant == 54) {
				Cell cell = oslot.getSlot();
				if (cell.getSlotType() != null) {
					if (cell.getSlotType().matches("R") || cell.getSlotType().matches("B")) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
			
			ocntr = oslot.getContainer();
			if ( ocntr == null ) return false;
			
			switch(filterConsntant) {
				case 50 :
					return (ocntr.remark.length() > 0 || ocntr.remark2.length() > 0 ) ? true : false;
				case 51 :
					return (ocntr.shift_type.trim().length() > 0)? true:false;
				case 52 :
					return ( ocntr.cargo_type.matches(CntrProperty.CARGO_AWKWARD) || ocntr.cargo_type.matches(CntrProperty.CARGO_BREAKBULK) ) ? true : false;										
				case 53 :
					return ( ocntr.cargo_type.matches(CntrProperty.CARGO_REEFER) ) ? true : false;
				case 55 :
					return ( ocntr.size.matches(CntrProperty.SIZE_45FT) || ocntr.size.matches(CntrProperty.SIZE_HIGH) ) ? true : false;
				case 56 :
					return ( ocntr.size.matches(CntrProperty.SIZE_45FT) ) ? true : false;
				case 58 :
					return ( ocntr.cargo_type.matches(CntrProperty.CARGO_DANGER) ) ? true : false;					
				default:
					return false;
			}
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage()+ocntr.getContainer_no());
			ExceptionHandler.handleException(msg, e);
			return false;
		}
	}
	
	
	
	/**
	 * Returns the first container, in bay/row/top-down-tier order, whose number matches
	 * ContainerNo as a regular expression, or null if none does.
	 */
	public static VContainer getContainer(String ContainerNo) {
		
		Vessel myVessel = OasisDataManager.getMyVessel();
		
		try {			
			for ( int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++ ) {
				Bay bay = myVessel.getBay(ibay);
				for ( int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++ ) {
					for ( int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier-- ) {	
						
						if ( bay.getCells()[irow][itier] > 0 ) {
							Cell cell = bay.getSlot(irow, itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							VContainer ocntr = oslot.getContainer();
							if ( ocntr != null && ocntr.container_no.matches(ContainerNo) )
								return ocntr;
						}
						
					}
				}
			}				
			
			return null;
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return null;
		}
	}
	
	/**
	 * Like getContainer, but compares keys with equals, so the argument is taken literally.
	 */
	public static VContainer getContainerByKey(String key) {
		
		Vessel myVessel = OasisDataManager.getMyVessel();
		
		try {			
			for ( int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++ ) {
				Bay bay = myVessel.getBay(ibay);
				for ( int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++ ) {
					for ( int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier-- ) {	
						
						if ( bay.getCells()[irow][itier] > 0 ) {
							Cell cell = bay.getSlot(irow, itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							VContainer ocntr = oslot.getContainer();
							if ( ocntr != null && key.equals(ocntr.getKey()) )
								return ocntr;
						}
						
					}
				}
			}				
			
			return null;
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return null;
		}
	}
	
	/**
	 * Finds a container the same way as getContainer, but returns the slot holding it.
	 */
	public static PlanSlot getOslotbyContainer(String ContainerNo) {
		
		Vessel myVessel = OasisDataManager.getMyVessel();
		
		try {			
			for ( int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++ ) {
				Bay bay = myVessel.getBay(ibay);
				for ( int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++ ) {
					for ( int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier-- ) {	
						
						if ( bay.getCells()[irow][itier] > 0 ) {
							Cell cell = bay.getSlot(irow, itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							VContainer ocntr = oslot.getContainer();
							if ( ocntr != null && ocntr.container_no.matches(ContainerNo) )
								return oslot;
						}
						
					}
				}
			}				
			
			return null;
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return null;
		}
	}
	
	/**
	 * Matches by object identity (==), so only the exact instance placed in a slot is found. An
	 * equal copy is not.
	 */
	public static PlanSlot getOslotbyContainer(VContainer container) {
		
		Vessel myVessel = OasisDataManager.getMyVessel();
		
		try {			
			for ( int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++ ) {
				Bay bay = myVessel.getBay(ibay);
				for ( int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++ ) {
					for ( int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier-- ) {	
						
						if ( bay.getCells()[irow][itier] > 0 ) {
							Cell cell = bay.getSlot(irow, itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							VContainer ocntr = oslot.getContainer();
							if ( ocntr != null && ocntr == container )
								return oslot;
						}
						
					}
				}
			}				
			
			return null;
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return null;
		}
	}


	/**
	 * True as soon as any stowed container has an IMDG value starting with "1", e.g. "1.4S". False
	 * otherwise, or after an exception.
	 */
	public static boolean hasDGClass1() {
		Vessel myVessel = OasisDataManager.getMyVessel();
		
		try {			
			for ( int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++ ) {
				Bay bay = myVessel.getBay(ibay);
				for ( int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++ ) {
					for ( int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier-- ) {	
						
						if ( bay.getCells()[irow][itier] > 0 ) {
							Cell cell = bay.getSlot(irow, itier);
							PlanSlot oslot = OasisDataManager.getOslot(cell);
							VContainer ocntr = oslot.getContainer();
							if ( ocntr != null && ocntr.imdg.startsWith("1") )
								return true;
						}
						
					}
				}
			}				
			
			return false;
		} catch (Exception e) {
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return false;
		}
	}

	/**
	 * Tries each virtual vessel code in turn, opening its file with the given schedule and loading
	 * cntrs. After each load it reads the size of SetSlotAction.invalidPosList. The comparison is
	 * strict, so the first vessel with the lowest count wins, e.g. counts 5, 3, 3 pick index 1. If
	 * no file opens, index 0 is used. The winner is opened and loaded again so that it stays the
	 * current state, and skd keeps its code.
	 */
	public static void findVesselPattern(VslSchedule skd, Hashtable cntrs) {
		
		OasisDataManager manager = OasisDataManager.getInstance();
		boolean isFirst = true;
		int index =0;
		int tmpindex = 0;		
		// 1. invalid position이 가장 적은 virtual vessel을 찾는다.
		for (int i = 0; i < OasisDataManager.VIRTUAL_VESSEL.length; i ++) {
			skd.setVslCode(OasisDataManager.VIRTUAL_VESSEL[i]);
			if (manager.openVesselFile(skd,false)) {
				manager.getContainers(cntrs);
				if (isFirst) {
					isFirst = false;
					tmpindex = i;
					index = SetSlotAction.invalidPosList.size();					
				} else {
					if (index > SetSlotAction.invalidPosList.size()) {
						tmpindex = i;
						index	 = SetSlotAction.invalidPosList.size();						
					} 
				}
			}
		}				
		// 2. instance 생성
		skd.setVslCode(OasisDataManager.VIRTUAL_VESSEL[tmpindex]);	
		if (manager.openVesselFile(skd,false)) {
			manager.getContainers(cntrs);	
	    } 
	}
	
	
	/**
	 * Same normalisation and duplicate rules as getOasisContainer(ArrayList), with a different
	 * number fill, no duplicate warning and no dialog. Every unknown code is marked for registry
	 * and applied with its modified code, which is empty and so falls back to the invalid code.
	 * Unknown codes end up in the reference lists unchanged. Any exception returns null without a
	 * report.
	 */
	public static Hashtable getOasisContainerNoDialog(ArrayList<VContainer> list) {
	
		incorrectCodes[0] = new GroupModel();
		incorrectCodes[1] = new GroupModel();
		incorrectList[0] = new ArrayList<String>();
		incorrectList[1] = new ArrayList<String>();
		VContainer cntr = null;
		try {
			final Hashtable<String,VContainer> mycntrs = new Hashtable<String,VContainer>();
			
			for ( int i = 0; i < list.size(); i++ ) {
				cntr = list.get(i);
				cntr.stow_position = cntr.bay+"-"+cntr.row+"-"+cntr.tier;
				
				// A STACK record without a number takes its key. An LI record takes its key unless
				// the key is exactly six or seven digits, e.g. "010282" leaves the number empty.
				if (NullChecker.isNullOrEmpty(cntr.container_no) && cntr.status.equals(CntrProperty.STATUS_STACK)) {
					cntr.container_no = cntr.key;
				} else if(NullChecker.isNullOrEmpty(cntr.container_no) && CntrProperty.STATUS_LI.equals(cntr.status)) {
					if (!cntr.key.matches("\\d{6}") && !cntr.key.matches("\\d{7}"))
						cntr.container_no = cntr.key;
				}
				
				if (!OasisDataManager.isBStandAlone() && SztpConverter.checkR9(cntr.container_no)) {
					cntr.setSztp("R9");
					cntr.setCntr_type(CntrProperty.CNTR_REEFER);
					cntr.setSztp_iso(SztpConverter.convertSztpIso(CntrProperty.SIZE_40, CntrProperty.SIZE_HIGH, CntrProperty.CNTR_REEFER));
				}
				
				
				if ( cntr.pre_position.trim().length() >= 6 ) {
					cntr.prebay		= cntr.pre_position.substring(0, 2);	
					
					cntr.prerow		= cntr.pre_position.substring(2, 4);
					cntr.pretier	= cntr.pre_position.substring(4, 6);
				}
				
				float f = cntr.weight;			
				if ( cntr.status.equals(CntrProperty.STATUS_LI) ) {
					if ( cntr.wgtgroup.trim().length() > 0 )
					{						
						cntr.weight = f;
					} 
					else {
						cntr.weight = f;
					}
				} else {
					cntr.weight = f;
				}
				
				if ( cntr.imdg.length() > 0 )
					cntr.cargo_type = CntrProperty.CARGO_DANGER;
				
				if ( mycntrs.get(cntr.key) != null ) {
					VContainer cntr2 = mycntrs.get(cntr.key);
					
					// 기존 항목에 pre_position이 없을 때만 새 항목으로 덮어쓴다.
					if( cntr2.pre_position.trim().length() == 0 ) {
						
						
						IsCorrectCheck(cntr);
						mycntrs.put(cntr.key, cntr);
					} 										
				} else {
					IsCorrectCheck(cntr);
					mycntrs.put(cntr.key, cntr);
				}
			}
			
			if ( incorrectList[0].size() > 0 || incorrectList[1].size() > 0) {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				Display display = Display.getDefault();
						
				if ( display != null ) {
					final Display _display = display;
					
					Runnable runner = new Runnable() {	 // 별도의 동작 정의   
						public void run() {
							Shell parent = _display.getActiveShell();
							
							// 대화상자 없이 모든 불법 코드를 등록 대상으로 표시한다.
							for (int index = 0; index < incorrectCodes.length; index ++) {
								GroupModel group = incorrectCodes[index];
								
								TreeMap map = group.getChild();
								Object[] keys = map.keySet().toArray();
								
								for (int i = 0; i < keys.length; i ++) {
									ModifyCodeModel model = (ModifyCodeModel)map.get(keys[i]);
									// The registry flag is set on each model before
									// registryCodesToCntr applies the codes.
									model.setRegistry(true);
								}
							}
							
							// Runs inside syncExec like the dialog version, so mycntrs is updated
							// before it is returned.
							registryCodesToCntr(incorrectCodes,mycntrs);
						}
					};
			   		
					display.syncExec(runner); // UI 스레드에서 실행하고 끝날 때까지 기다린다.
				}
			}
			
			return mycntrs;		
		} catch ( Exception e ) {				
			return null;
		}
	}
	
	
	/**
	 * Each stowage such as "01-02-82" loses its dashes and is read as bay "01", row "02" and tier
	 * "82". The tier index is resolved first because the row index depends on it. Entries shorter
	 * than six characters are skipped. Slots are added in input order. Bays are deduplicated by
	 * index, but HashMap iteration leaves their order unspecified. On any exception, the lists
	 * built so far are returned.
	 */
	public static ArrayList[] getOasisSlotWithFilter(String[] stowageArray) {
			
			Vessel myVessel = OasisDataManager.getMyVessel();
			
			ArrayList[] list = new ArrayList[2];
					
			list[0] = new ArrayList();
			list[1] = new ArrayList();
			try {
				
				HashMap<Integer, String> bayMap = new HashMap<Integer, String>();
				
				for (String stowage : stowageArray) {
					stowage = stowage.replaceAll("\\-",""); // replace '-' to ''
					if (stowage.length() >= 6) {
						Bay bay = myVessel.getBay(stowage.substring(0, 2));
						int tIdx = bay.getTierIdx(stowage.substring(4, 6));
						int rIdx = bay.getRowIdx(stowage.substring(2, 4), tIdx);
						
						list[1].add(OasisDataManager.getOslot(bay.getSlot(rIdx, tIdx)));
						
						bayMap.put(bay.getBayIdx(), bay.getBayNo());
					}
				}
				
				for (int bayIdx : bayMap.keySet()) {
					list[0].add(OasisDataManager.getObay(bayIdx));
				}
				
				return list;
			} catch (Exception e) {
				return list;
			}
		}
	
	/**
	 * Collects invalid containers from stow validation and plan evaluation.
	 */
	public static ArrayList<InvalidStowItem> isValidStowagePlan() {
		// Stow validation runs with 13 of its 18 checks enabled, all except 2, 3, 6, 14 and 15.
		boolean[] items = new boolean[18];
		
		for (int i = 0; i < items.length; i++) {
			switch (i) {
			case 2:
			case 3:
			case 6:
			case 14:
			case 15:
				break;
			default:
				items[i] = true;
				break;
			}
		}
		
		ArrayList invalidCntrs = StowValidator.runValidation(items);
		// Evaluation			
		EvaluationValueItem item = EvaluatorUtil.getInstance().getBasisItem();
		// All 14 evaluation selections are set on the basis item before evaluateCurrentPlan runs.
		// Its invalid list is then appended to the validation results.
		items = new boolean[14];
		for (int i = 0; i < items.length; i++) {
			items[i] = true;
		}
		item.selections = items;
		EvaluatorUtil.getInstance().evaluateCurrentPlan(OasisDataManager.getIndicator());
		
		invalidCntrs.addAll(EvaluatorUtil.getInstance().getInvalidList());		
		return invalidCntrs;
		
	}
}
