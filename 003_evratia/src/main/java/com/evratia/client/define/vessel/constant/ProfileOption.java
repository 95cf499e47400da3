/*
 * Keeps the vessel editor's current options and selection in static fields shared by every caller.
 * These cover plan mode, slot, cone, lashing, crane and door settings, the selected bay, rows,
 * tier and tank, and the copy-bay flags. Three setters do more than store a value: setIPlanMode
 * pushes the new mode to each registered IPlanModeListener, setSelecedTier fires "SELECT TIER" on
 * the tier being replaced, and setConeMode raises DataManager's bay information change event.
 * initialization resets most fields but leaves coneType, cranePosition, doorDirection, iPlanMode
 * and coneMode as they are.
 */
package com.evratia.client.define.vessel.constant;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.model.RowModel;
import com.evratia.client.define.vessel.model.TankModel;
import com.evratia.client.define.vessel.model.TierModel;
import com.evratia.client.define.vessel.ui.part.IPlanModeListener;

import java.util.ArrayList;
import java.util.List;

public class ProfileOption {
  public static final int MODE_NONE     = 0;
  public static final int MODE_RF      = 1;
  public static final int MODE_45    = 2;
  public static final int MODE_RF_45   = 3;
  public static final int MODE_LASHING = 4;
  
  public static final String LASHING_DIR_ALL   = "L";
  public static final String LASHING_DIR_FORE  = "F";
  public static final String LASHING_DIR_AFTER = "A";
  

  /**
   * These four defaults are set only here; initialization resets slotType but not the other three.
   */
  private static String slotType = "1";
  private static String coneType = "";
  private static String cranePosition = "P";
  private static String doorDirection = "A";
  
  /**
   * Starts at 0, which equals MODE_NONE, and initialization does not reset it.
   */
  private static int iPlanMode = 0;
  private static boolean coneMode  = false;
  /**
   * Raw list of IPlanModeListener objects, called in the order they were added.
   */
  private static List childrenPlanMode = new ArrayList();
  private static int selecedBay;
  private static ArrayList selectedRows = new ArrayList();
  private static TierModel selectedTier;
  
  private static String lashingType = "1";
  private static int lashingBridge = 0;
  private static String lashingDir = LASHING_DIR_ALL;
  
  /**
   * Three flags, all true at start; setCopyBay(int, boolean) accepts only indexes 0 to 2 unless a
   * longer array was set.
   */
  private static boolean[] copyBay = {true, true, true};
  private static int copyedBay;
  
  private static TankModel seletedTank;
  
  public static void initialization(){

    slotType = "1";
    // New lists drop every registered plan mode listener and clear the row selection without
    // firing "SELECT ROW", unlike initializationRows.
    childrenPlanMode = new ArrayList();
    selectedRows = new ArrayList();
    selectedTier = null;
    selecedBay = 0;
    
    lashingType = "1";
    lashingBridge = 0;
    lashingDir = LASHING_DIR_ALL;
    
    // Resets in place, so an array handed in through setCopyBay earlier is overwritten as well.
    for (int i = 0; i<copyBay.length; i++){
      copyBay[i] = true;
    }

    copyedBay = 0;
    
    seletedTank = null;
  }
  
  public static void setPlanModeListener(IPlanModeListener visitor){
    // No duplicate check: a listener added twice is notified twice per mode change.
    childrenPlanMode.add(visitor);
  }
  
  public static void removePlanModeListener(IPlanModeListener visitor){
    // Removes only the first matching entry and does nothing if the listener is absent.
    childrenPlanMode.remove(visitor);
  }
  
  //*************************************************
  //**Integer Plan Mode (Reefer Cell, 45° Cell)
  //*************************************************  
  public static int getIPlanMode(){
    return iPlanMode;
  }
  
  public static void setIPlanMode(int iPlanMode){
    // Stored before notifying, so listeners that call getIPlanMode see the new mode. Every call
    // notifies, even if the mode is unchanged.
    ProfileOption.iPlanMode  = iPlanMode;
    
    for(int i = 0; i< childrenPlanMode.size(); i++){
        IPlanModeListener visitor =
          (IPlanModeListener)childrenPlanMode.get(i);
        
        visitor.changeMode(ProfileOption.iPlanMode);
    }
  }

  public static String getSlotType(){
    return slotType;
  } 
  
  public static void setSlotType(String slotType){
    ProfileOption.slotType = slotType;
  } 

  //*************************************************
  //**Selected Rows
  //*************************************************
  
  public static ArrayList getSelecedRows() {
    // Returns the live list, so a caller that adds or removes elements changes the selection
    // itself.
    return selectedRows;
  }
  public static void setSelecedRows(ArrayList selectedRows) {
    // Keeps the given reference without copying; passing null makes later addSelecedRow and
    // initializationRows calls throw NullPointerException.
    ProfileOption.selectedRows = selectedRows;
  }

  /**
   * Return the Tier selected.
   * @return the selectedTier.
   */
  public static TierModel getSelecedTier() {
    return selectedTier;
  }
  /**
   * Set the Tier selected.
   * Notifies the previously selected Tier before replacing it.
   * @param selectedTier The TierModel to be set.
   */
  public static void setSelecedTier(TierModel selectedTier) {
    
    // The outgoing tier's event fires while this field still refers to it; the incoming tier gets
    // no event here. Re-selecting the same tier fires the event on it.
    if(ProfileOption.selectedTier != null){
      ProfileOption.selectedTier.occureChangeEvent("SELECT TIER");
    }
    
    ProfileOption.selectedTier = selectedTier;
  }
  
//*************************************************
  //**Initialization selected Row
//*************************************************  

  public static void initializationRows(){
 
    //clear selectedRows, then notify the rows that were selected

    ArrayList oldRows = new ArrayList();
    
    // Copies the rows and swaps in an empty list before notifying, so anything reacting to "SELECT
    // ROW" already sees an empty selection through getSelecedRows.
    for(int i = 0; i<selectedRows.size(); i++){
      oldRows.add(selectedRows.get(i));
    }
    selectedRows = new ArrayList();
    
    for(int i = 0; i<oldRows.size(); i++){
      ((RowModel)oldRows.get(i)).occureChangeEvent("SELECT ROW");
    }
  }
  
//*************************************************
  //**Add a Row to the selection
//*************************************************  

  public static void addSelecedRow(RowModel index) {
    // Appends without a duplicate check, so the same row can appear twice.
    ProfileOption.selectedRows.add(index);
  }
  
  public static int  getSelecedBay() {
    return selecedBay;
  }

  public static void setSelecedBay(int i) {
    selecedBay = i;
  }
public static String getLashingType() {
        return lashingType;
    }
    public static void setLashingType(String lashingType) {
        ProfileOption.lashingType = lashingType;
    }
    public static String getLashingDir() {
        return lashingDir;
    }
    public static void setLashingDir(String lashingDir) {
        ProfileOption.lashingDir = lashingDir;
    }
    public static int getLashingBridge() {
        return lashingBridge;
    }
    public static void setLashingBridge(int lashingBridge) {
        ProfileOption.lashingBridge = lashingBridge;
    }
    public static boolean[] getCopyBay() {
    // Returns the live array; writes by the caller change the stored flags.
    return copyBay;
  }
  public static void setCopyBay(boolean[] copyDeckBay) {
    ProfileOption.copyBay = copyDeckBay;
  }
  public static void setCopyBay(int index, boolean copyDeckBay) {
    // Throws ArrayIndexOutOfBoundsException for an index outside the current array.
    ProfileOption.copyBay[index] = copyDeckBay;
  }
  public static int getCopyedBay() {
    return copyedBay;
  }
  public static void setCopyedBay(int copyedBay) {
    ProfileOption.copyedBay = copyedBay;
  }

  
  //*********************************************************//
  
  public static TankModel getSeletedTank() {
    return seletedTank;
  }
  

  public static void setSeletedTank(TankModel seletedTank) {
    ProfileOption.seletedTank = seletedTank;
  }
  
  //*********************************************************//
  
  public static String getConeType() {
    return coneType;
  }
  
  public static void setConeType(String coneType) {
    ProfileOption.coneType = coneType;
  }

  //*********************************************************//
  
  public static boolean isConeMode() {
    return coneMode;
  }
  
  public static void setConeMode(boolean coneMode)  {
    // Fires the bay information change event on every call, even when the flag does not change.
    ProfileOption.coneMode = coneMode;
    
    DataManager.occureBayInformationChangeEvent();
  }
  //*********************************************************//
  
  public static String getCranePosition() {
    return cranePosition;
  }
  
  public static void setCranePosition(String cranePosition)  {
    ProfileOption.cranePosition = cranePosition;
  }
  
  //*********************************************************//
  
  public static String getDoorDirection() {
    return doorDirection;
  }
  
  public static void setDoorDirection(String doorDirection)  {
    ProfileOption.doorDirection = doorDirection;
  }
  
}
