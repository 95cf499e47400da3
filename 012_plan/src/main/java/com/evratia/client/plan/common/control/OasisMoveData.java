/*
 * Keeps static move-planning state: a root GroupModel of MoveTableModel rows, a selection list and
 * a completion list. updateMovingInfo puts a slot's container into the move table after saving its
 * position into the pre fields and clearing the live one. completeAction drops a row, and
 * completeReturn drops it, restores the saved position and notifies that bay. Because all of this
 * state is static, every caller shares it, including the instance methods setSelectList and
 * initCompleteList.
 */
package com.evratia.client.plan.common.control;

import com.evratia.client.common.viewer.AbstractTableModel;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.move.MoveOrderView;
import com.evratia.client.plan.shift.ui.viewer.MoveTableModel;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class OasisMoveData {
	private static Logger log = Logger.getLogger(MoveOrderView.class);
	
	private static GroupModel root; // MoveTableModel 에 접근할 수 있는 최상위 클래스 

	private static ArrayList selectList = new ArrayList();
	private static ArrayList completeList = new ArrayList();

	public OasisMoveData()
	{
	}
	
	/**
	 * Both lists are replaced, so references obtained earlier from the getters keep the old lists.
	 */
	public static void initActionChildren()  {
		selectList = new ArrayList();
		completeList = new ArrayList();
	}
	
	/**
	 * True only while at least one row is selected.
	 */
	public static boolean canExecute(){
		if (selectList.size()>0)
			return true;
		else
			return false;
	}
	public static ArrayList getCompleteList(){
		return completeList;
	}
	public void initCompleteList(){
		completeList = new ArrayList();
	}
	public static ArrayList getSelectList()	{
		return selectList;
	}
	public void setSelectList(ArrayList v) {
		selectList = v;
	}
	public static void setCompleteList(ArrayList v){
		completeList = v;
	}
	
	/**
	 * The pre fields hold the old position, and pre_position joins them with no separator. The
	 * live position is then blanked, stow_position is set to getKey(), and the key gets an "M"
	 * prefix.
	 */
	public static void updateMovingInfo(PlanSlot oslot){
		VContainer ocntr = oslot.getContainer();
		OasisDataManager.getMyVessel().getBay(ocntr.bay).getBayIdx();
		
		ocntr.prebay = ocntr.bay;
		ocntr.prerow = ocntr.row;
		ocntr.pretier = ocntr.tier;
		ocntr.pre_position = ocntr.prebay + ocntr.prerow+ocntr.pretier;
	
		ocntr.bay = "";
		ocntr.row = "";
		ocntr.tier = "";
		ocntr.stow_position = "";
		ocntr.stow_position = ocntr.getKey();
		ocntr.setKey("M"+ocntr.getKey() );
		
		MoveTableModel child = new MoveTableModel();
		child.setOasisSlot(oslot);
		child.setContainer(ocntr);
		getRoot().addChild(child);
	}
	public static void addSelectedChild(AbstractTableModel child)	{
		selectList.add(child);
	}
	public static AbstractTableModel getFirstChild(){
		if(selectList.size() >0)
		{
			return (AbstractTableModel)selectList.get(0);
		}
		else	return null;
	}
	/**
	 * Created on first use, including after setRoot(null), so this never returns null.
	 */
	public static GroupModel getRoot()	{
		if (root == null) {
			root = new GroupModel();
		}
		return root;
	}
	public static void setRoot(GroupModel root) {
		OasisMoveData.root = root;
	}
	
	public static void completeAction(AbstractTableModel model) {
		getSelectList().remove(model);
		getRoot().removeChild(model);
	}
	
	public static void releaseMoveHistory(VContainer ocntr){
		ocntr.shift_type = "";
		ocntr.shift_port = "";
		ocntr.prebay = "";
		ocntr.prerow = "";
		ocntr.pretier = "";
		ocntr.pre_position = "";
	}
	/**
	 * Undoes updateMovingInfo by restoring the key from stow_position and rebuilding the dashed
	 * position. The pre fields must be copied back before releaseMoveHistory blanks them.
	 */
	public static void completeReturn(AbstractTableModel model) {
		getSelectList().remove(model);
		getRoot().removeChild(model);
		 VContainer ocntr = ((MoveTableModel)model).getContainer();
		 
		 ocntr.bay = ocntr.prebay;
		 ocntr.row = ocntr.prerow;
		 ocntr.tier = ocntr.pretier;
		 ocntr.key = ocntr.stow_position;
		 ocntr.stow_position = ocntr.bay+"-"+ocntr.row+"-"+ocntr.tier;
		 releaseMoveHistory(ocntr);
		 
		 // The bay index is taken from the restored bay label, so the shift-job event (1, false)
		 // reaches that bay's OasisBay.
		 int bayIdx = OasisDataManager.getMyVessel().getBay( ocntr.bay ).getBayIdx();
		 OasisBay obay = OasisDataManager.getObay(bayIdx);
		 obay.occureShiftJobChangeEvent(1, false);
		 
		 log.debug("OasisMoveData - completeReturn() : "+ocntr.stow_position);
	}
}
