package com.evratia.client.plan.common.control;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.viewer.AbstractTableModel;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

/**
 * <p>Title: Shifting Planner with SMART logic </p>
 * <p>Description: TO shift container, Design pattern used MVC and Chain</p>
 *
 */

public class OasisShiftData {
  // Root or MVC's Model
  private static GroupModel root;

  // Chain Of Responsibility's Concrete Handler
  private static ArrayList selectList = new ArrayList();
  /**
   * Both lists are static and shared by every instance; the instance methods initCompleteList and
   * setSelectList also replace this shared state.
   */
  private static ArrayList completeList = new ArrayList();

  /**
   * Swaps in new empty lists instead of clearing, so a caller still holding a list from a getter
   * keeps its old contents.
   */
  public static void initActionChildren(){
    selectList = new ArrayList();
    completeList = new ArrayList();
  }

  /**
   * True only while at least one child is selected.
   */
  public static boolean canExecute(){
    return selectList.size() > 0;
  }

  /**
   * Returns the live shared list, not a copy, so a caller's changes alter the shared state.
   */
  public static ArrayList getCompleteList(){
      return completeList;
  }

  public void initCompleteList(){
      completeList = new ArrayList();
  }

  public static ArrayList getSelectList(){
      return selectList;
  }

  public void setSelectList(ArrayList selectList) {
    OasisShiftData.selectList = selectList;
  }

  public static void setCompleteList(ArrayList list){
    completeList = list;
  }

  public static void addSelectedChild(AbstractTableModel child){
    selectList.add(child);
  }

  /**
   * Returns null when nothing is selected.
   */
  public static  AbstractTableModel getFirstChild(){
      if(selectList.size() > 0)
        return (AbstractTableModel)selectList.get(0);
      else
        return null;
  }

  /**
   * Created lazily, so setRoot(null) leads to a fresh empty GroupModel on the next call.
   */
  public static GroupModel getRoot() {
    if(root == null)
       root = new GroupModel();
    return root;
  }

  public static void setRoot(GroupModel root) {
    OasisShiftData.root = root;
  }


  /**
   * pre_position is read as three two-character fields, e.g. "040682" gives bay "04", row "06",
   * tier "82". Rows with a shorter value, an unknown bay, a negative index or no cell are skipped
   * without notice.
   */
  public static void build(ArrayList list){
      for(int i = 0 ; i < list.size() ; i++){
        VContainer ocntr  = (VContainer)list.get(i);
        if(ocntr.pre_position.length() < 6) continue;
        String sbay = ocntr.pre_position.substring(0, 2);
        String srow = ocntr.pre_position.substring(2, 4);
        String stier = ocntr.pre_position.substring(4, 6);
        Bay bay = OasisDataManager.getMyVessel().getBay(sbay);
        if(bay == null) continue;
        bay.getBayIdx();
        int itier = bay.getTierIdx(stier);
        // The row index depends on the tier index, so the tier is resolved first.
        int irow = bay.getRowIdx(srow, itier);
        if(itier >= 0 && irow >= 0){
            Cell cell = bay.getSlot(irow, itier);
            if(cell != null){
                PlanSlot oslot = OasisDataManager.getOslot(cell);
                ShiftTableModel child = new ShiftTableModel();
                child.setOasisSlot(oslot);
                child.setContainer(ocntr);
                getRoot().addChild(child);

                // Bay skip count Event
                OasisBay obay = OasisDataManager.getObay(cell.getBayIdx());
                // Each container added to the tree counts as one shift job on its bay.
                obay.setShiftJobQty(1 , true);
            }
        }
    }
  }

  /**
   * The model is added even if it was not in the select list; the remove then does nothing.
   */
  public static void completeAction(AbstractTableModel model){
      getCompleteList().add(model);
      getSelectList().remove(model);
  }


  /**
   * Shifting Containers must search TOP and bottom yard slot
   * @param oslot PlanSlot
   */
  public static void updateShiftingInfo(PlanSlot oslot){
     VContainer ocntr = oslot.getContainer();

     // A non-blank shift_type means the container was shifted before; shift_type must not be null.
     if(ocntr.shift_type.trim().length() > 0){
       // One pol case , already shifted , change 2T Time or RSN
       if(!ocntr.shift_port.equals(PlanOption.getPol())){
         ocntr.shift_port = PlanOption.getPol();
         ocntr.prebay = ocntr.bay;
         ocntr.prerow = ocntr.row;
         ocntr.pretier = ocntr.tier;
         ocntr.pre_position = ocntr.prebay + ocntr.prerow + ocntr.pretier;
         ocntr.shift_acct = "";
         ocntr.shift_resp = "";
         ocntr.shift_rsn = "";
       }

       // Prebay Count Event
       int ibay =  OasisDataManager.getMyVessel().getBay(ocntr.bay).getBayIdx();
       OasisBay obay = OasisDataManager.getObay(ibay);
       obay.occureShiftJobChangeEvent(1, false);

       // ShiftTop Bay Count Event
       ibay =  OasisDataManager.getMyVessel().getBay(ocntr.prebay).getBayIdx();
       obay = OasisDataManager.getObay(ibay);
       obay.occureShiftJobChangeEvent(1, false);

       int itier = obay.getBay().getTierIdx(ocntr.pretier);
       int irow = obay.getBay().getRowIdx(ocntr.prerow, itier);
       Cell cell = obay.getBay().getSlot(irow, itier);

       // The table child shows the pre-position slot, not the slot passed in.
       oslot = OasisDataManager.getOslot(cell);
     }else{
       // First Shifting, last port loading case
        ocntr.shift_type = CntrProperty.SHIFT_2T;
        ocntr.shift_port = PlanOption.getPol();
        ocntr.prebay = ocntr.bay;
        ocntr.prerow = ocntr.row;
        ocntr.pretier = ocntr.tier;
        ocntr.pre_position = ocntr.prebay + ocntr.prerow + ocntr.pretier;
     }

     // Clearing must follow the history copy, or pre_position would be stored empty.
     ocntr.shallShift = false;
     ocntr.bay = "";
     ocntr.row = "";
     ocntr.tier = "";
     ocntr.stow_position = "";

     // The prefix stacks on each call, e.g. "K1" becomes "SK1", then "SSK1".
     ocntr.setKey("S" + ocntr.getKey());

     ShiftTableModel child = new ShiftTableModel();
     child.setOasisSlot(oslot);
     child.setContainer(ocntr);
     getRoot().addChild(child);
  }

  /**
   * Moves the container's current position into its shift history and clears the position
   * @param oldcntr VContainer
   * @return the updated container
   */
  public static VContainer getUpdateShiftingInfo(VContainer oldcntr){
     // Changes the argument in place and returns the same object. Unlike updateShiftingInfo, it
     // always overwrites history, fires no bay events and adds no table child.
     VContainer ocntr = oldcntr;
try{

     if(ocntr.shift_type.trim().length() > 0){
       ocntr.shift_port = PlanOption.getPol();
       ocntr.prebay = ocntr.bay;
       ocntr.prerow = ocntr.row;
       ocntr.pretier = ocntr.tier;
       ocntr.pre_position = ocntr.prebay + ocntr.prerow + ocntr.pretier;
       ocntr.shift_acct = "";
       ocntr.shift_resp = "";
       ocntr.shift_rsn = "";

     }else{
       // First Shifting, last port loading case
        ocntr.shift_type = CntrProperty.SHIFT_2T;
        ocntr.shift_port = PlanOption.getPol();
        ocntr.prebay = ocntr.bay;
        ocntr.prerow = ocntr.row;
        ocntr.pretier = ocntr.tier;
        ocntr.pre_position = ocntr.prebay + ocntr.prerow + ocntr.pretier;
     }

     ocntr.shallShift = false;
     ocntr.bay = "";
     ocntr.row = "";
     ocntr.tier = "";
     ocntr.stow_position = "";
}catch(Exception e){
System.out.println("shifting-" + ocntr.container_no);
}
     return ocntr;
  }

  /**
   * Clears only the shift history; the current position is left as is.
   */
  public static void releaseShiftHistory(VContainer ocntr){
    ocntr.shift_type = "";
    ocntr.shift_port = "";
    ocntr.prebay = "";
    ocntr.prerow = "";
    ocntr.pretier = "";
    ocntr.pre_position = "";
  }

  public static void completeReturn(AbstractTableModel model){
      getSelectList().remove(model);
      getRoot().removeChild(model);
      // model must be a ShiftTableModel, or the cast throws ClassCastException.
      VContainer ocntr = ((ShiftTableModel)model).getContainer();
      // The position is restored before releaseShiftHistory clears the pre-fields; the reverse
      // order would restore empty strings.
      ocntr.bay = ocntr.prebay;
      ocntr.row = ocntr.prerow;
      ocntr.tier = ocntr.pretier;
      // Uses hyphens, e.g. "04-06-82", unlike the unseparated pre_position.
      ocntr.stow_position = ocntr.bay + "-" + ocntr.row + "-" + ocntr.tier;
      // Drop the shift prefix added by updateShiftingInfo; a key equal to the container number
      // (a shifted container as loaded) has none.
      if(ocntr.getKey() != null && ocntr.getKey().startsWith("S") && !ocntr.getKey().equals(ocntr.container_no))
        ocntr.setKey(ocntr.getKey().substring(1));
      releaseShiftHistory(ocntr);
      // Bay skip count Event
      int ibay = OasisDataManager.getMyVessel().getBay(ocntr.bay).getBayIdx();
      OasisBay obay = OasisDataManager.getObay(ibay);
      obay.occureShiftJobChangeEvent(1, false);

  }


}
