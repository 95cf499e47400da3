package com.evratia.mr.service;

import com.evratia.mr.domain.MnrWoAdd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Work order operations for the maintenance screens. getWorkRequestListWo may set empty search
 * values to null in the map it is given. setCreateWorkOrderInsert writes one header, one detail
 * per acList entry and one part per entry in each detail's PartsData list.
 */
public interface WoService {
	/**
	 * Method to get a list of MainEquipCombo
	 * @param siteno site number
	 * @return List
	 */
	public List getWorkRequestMainEquipCombo(String siteno);
	
	
	/**  
     * Method to get a list of EquipNoCombo 
     * @param main_eqid MainEquipmentNo 
     * @return List 
     */
	public List getWorkRequestEquipNoCombo(String main_eqid);
	
	
	/**  
     * Method to get a list of WorkOrder priorities 
     * @return List 
     */
	public List getWorkOrderPriority();
	
	
	/**  
     * Method to get a list of WorkOrders 
     * @param param search conditions 
     * @return List 
     */
	public List getWorkRequestListWo(HashMap param);
	
	 
	/**  
     * Method to Insert a WorkOrder 
     * @param wo WorkOrder 
     */
	public void setWorkRequestInsertWo(MnrWoAdd wo);
	
	
	/**  
     * Method to Update a WorkOrder
     * @param wo WorkOrder 
     */
	public void setWorkRequestUpdateWo(MnrWoAdd wo);
	
	
	/**  
     * Method to Delete a WorkOrder
     * @param wono WONO
     * @param eqid EQID
     */
	public void setWorkRequestDeleteWo(String wono, String eqid);
	
	
	/**  
     * Method to get the location info of an equipment
     * @param eqid EQID
     * @return HashMap 
     */
	public HashMap getWorkRequestLocationInfo(String eqid);
	
	
	/**  
     * Method to get a list of EngTaskCodeCombo 
     * @param siteno 
     * @return List
     */
	public List getCreateWorkOrderEngTaskCodeCombo(String siteno) ;
	
	
	/**  
     * Method to Insert a CreateWorkOrder 
     * @param param, acList 
     */
	 public void setCreateWorkOrderInsert(HashMap param, ArrayList acList);
}
