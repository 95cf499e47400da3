package com.evratia.mr.service;

import com.evratia.mr.domain.MnrWoAdd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Service for maintenance work orders. Each method passes its argument to one named statement
 * through the inherited getList, getObject, insert, update and delete helpers.
 */
public class WoImpl extends AbstractServiceImpl implements WoService {


	/**
	 * Method to get a list of MainEquipCombo
	 * @param siteno site number
	 * @return List
	 */
	public List getWorkRequestMainEquipCombo(String siteno){


		return getList("mnrWorkRequestMainEquipCombo", siteno);


	}


	/**  
     * Method to get a list of EquipNoCombo 
     * @param main_eqid MainEquipmentNo 
     * @return List 
     */
	public List getWorkRequestEquipNoCombo(String main_eqid){


		return getList("mnrWorkRequestEquipNoCombo", main_eqid);


	}


	/**  
     * Method to get a list of WorkOrder priorities 
     * @return List 
     */
	public List getWorkOrderPriority(){


		return getList("selectWorkOrderPriority", null);


	}


	/**  
     * Method to get a list of WorkOrders, empty search conditions are treated as null 
     * @param param search conditions 
     * @return List 
     */
	public List getWorkRequestListWo(HashMap param){
		
		
		// The caller's map is changed in place. Each search key that holds an empty string is set
		// to null before the query runs; absent or non-empty values stay as they are. A null map
		// throws NullPointerException.
		if("".equals(param.get("findSiteno")))		param.put("findSiteno", null);
		if("".equals(param.get("findLocation")))	param.put("findLocation", null);
		if("".equals(param.get("findWono")))			param.put("findWono", null);
    	if("".equals(param.get("findPri")))			param.put("findPri", null);
    	if("".equals(param.get("findDescript")))		param.put("findDescript", null);
    	if("".equals(param.get("IsQuota")))			param.put("IsQuota", null);
    	
		return getList("mnrWorkRequestListWo", param);


	}    


	/**  
     * Method to Insert a WorkOrder  
     * @param wo WorkOrder 
     */


	public void setWorkRequestInsertWo(MnrWoAdd wo){


		insert("mnrWorkRequestInsertWo", wo);


	}


	/**  
     * Method to Update a WorkOrder  
     * @param wo WorkOrder 
     */


	public void setWorkRequestUpdateWo(MnrWoAdd wo){


		update("mnrWorkRequestUpdateWo", wo);


	}


	/**  
     * Method to Delete a WorkOrder and update the ISDN of its equipment
     * @param wono WONO
     * @param eqid EQID
     */
	public void setWorkRequestDeleteWo(String wono, String eqid) {

		// The work order row is deleted before the equipment row is updated. The two calls use
		// different keys, wono and eqid.
		delete("mnrWorkRequestDeleteWo", wono);
		update("mnrWorkRequestUpdateISDN", eqid);

	}
	
	
	/**  
     * Method to get the location info of an equipment
     * @param eqid EQID
     * @return HashMap 
     */
	public HashMap getWorkRequestLocationInfo(String eqid) {

		return (HashMap) getObject("mnrWorkRequestLocationInfo", eqid);

	}
	
	
	/**  
     * Method to get a list of EngTaskCodeCombo 
     * @param siteno 
     * @return List
     */
	public List getCreateWorkOrderEngTaskCodeCombo(String siteno) {

		return getList("mnrCreateWorkOrderEngTaskCodeCombo", siteno);

	}
	
	
	/**  
     * Method to Insert a CreateWorkOrder 
     * @param param, acList 
     */
	 public void setCreateWorkOrderInsert(HashMap param, ArrayList acList){
		 
		// A new WONO is read from the sequence statement. A null row here throws
		// NullPointerException before anything is written. The same number keys the header, every
		// detail row and every part row.
		String s_WONO =     (String) ( (HashMap) getObject("mnrCreateWorkOrderIDSequences", null) ).get("WONO") ;	
		HashMap hm_MNR_WO = new HashMap();
		
		// A missing field is stored as an empty string, never null. REMARK is always the literal
		// "REMARK".
		hm_MNR_WO.put("DESCRIPT"  	, ( param.get("Descript"  		) == null ? "" : param.get("Descript")  	));
		hm_MNR_WO.put("ENG_TASKNO" 	, ( param.get("EngTaskCode"    	) == null ? "" : param.get("EngTaskCode")   ));
		hm_MNR_WO.put("EQID"   		, ( param.get("Eqid"      		) == null ? "" : param.get("Eqid")        	));
		hm_MNR_WO.put("MAIN_EQID"   , ( param.get("MainEqid"   		) == null ? "" : param.get("MainEqid")      ));
		hm_MNR_WO.put("PRI"   		, ( param.get("WoPriority"     	) == null ? "" : param.get("WoPriority") 	));
		hm_MNR_WO.put("REQ_NAME" 	, ( param.get("ReqName"   		) == null ? "" : param.get("ReqName") 		));
		hm_MNR_WO.put("SITENO"    	, ( param.get("Siteno"     		) == null ? "" : param.get("Siteno")       	));
		hm_MNR_WO.put("WSNO"   		, ( param.get("Resource"     	) == null ? "" : param.get("Resource")      ));
		hm_MNR_WO.put("WONO" 		, s_WONO ); 
		hm_MNR_WO.put("REMARK" 		, "REMARK" ); 
		
		// The header insert runs first, then the equipment and engineering task updates with the
		// same map. Detail rows follow only after these.
		insert("mnrCreateWorkOrderInsertWo", hm_MNR_WO);
		update("mnrCreateWorkOrderMnrEquipmentUpdate", hm_MNR_WO);
		update("mnrCreateWorkOrderMnrEngTaskUpdate", hm_MNR_WO);
		
		
		// With an empty acList only the header and its two updates are written.
		int i_cnt = acList.size();   
		for(int i=0; i<i_cnt; i++)
		{
			HashMap hm = (HashMap) acList.get(i);
			
			HashMap hm_MNR_WO_DETAIL = new HashMap();
			
			hm_MNR_WO_DETAIL.put("WONO"       		, s_WONO );					// WONO     	Key WONO 값을 새로 부여한 값    
			// DETAILNO and TASKNO both take the row's SN value.
			hm_MNR_WO_DETAIL.put("DETAILNO"       	, ( hm.get("SN"		 		) == null ? "" : hm.get("SN")           ));  	 		
			hm_MNR_WO_DETAIL.put("TASKNO"       	, ( hm.get("SN"		 		) == null ? "" : hm.get("SN")           ));
			hm_MNR_WO_DETAIL.put("TASK_DESC"     	, ( hm.get("Descript"  		) == null ? "" : hm.get("Descript")      ));  
			hm_MNR_WO_DETAIL.put("EST_TIME"       	, ( hm.get("EST_TIME" 		) == null ? "" : hm.get("EST_TIME")     ));
			hm_MNR_WO_DETAIL.put("EST_COST"       	, ( hm.get("EST_COST" 		) == null ? "" : hm.get("EST_COST")     ));
			hm_MNR_WO_DETAIL.put("WS_QTY"       	, ( hm.get("Qty"    		) == null ? "" : hm.get("Qty")      ));
			// TASKID is always a single space, not an empty string.
			hm_MNR_WO_DETAIL.put("TASKID"  	    	, " " );
			hm_MNR_WO_DETAIL.put("POTHAZ"			, ( hm.get("POTHAZ"   		) == null ? "" : hm.get("POTHAZ")     ));
			hm_MNR_WO_DETAIL.put("RISKRTNG"			, ( hm.get("RISKRTNG"   	) == null ? "" : hm.get("RISKRTNG")     ));
			hm_MNR_WO_DETAIL.put("RECCTRLS"			, ( hm.get("RECCTRLS"   	) == null ? "" : hm.get("RECCTRLS")     ));
			hm_MNR_WO_DETAIL.put("RISKRTNGAFTRCTRLS", ( hm.get("RISKRTNGAFTRCTRLS") == null ? "" : hm.get("RISKRTNGAFTRCTRLS")  ));
			// SITENO comes from the header parameters, not from the row, so every detail gets the
			// work order's site.
			hm_MNR_WO_DETAIL.put("SITENO" 	    	, ( param.get("Siteno"     	) == null ? "" : param.get("Siteno")        ));
			hm_MNR_WO_DETAIL.put("WSNO"		    	, ( hm.get("Resource"		) == null ? "" : hm.get("Resource")     ));
			
			insert("mnrCreateWorkOrderMnrWoDetail", hm_MNR_WO_DETAIL);
			
			
			// Both cycle updates run once per detail row, after that row is inserted.
			update("mnrCreateWorkOrderMnrEquicyc1Update", hm_MNR_WO_DETAIL);
			update("mnrCreateWorkOrderMnrWscyc1Update", hm_MNR_WO_DETAIL);
			
			// Each row must carry a PartsData ArrayList. A missing entry throws
			// NullPointerException and another list type throws ClassCastException. An empty list
			// writes no parts.
			ArrayList arl = (ArrayList)hm.get("PartsData");
			int i_arlCnt = arl.size();
			
			for(int j=0; j<i_arlCnt; j++)
			{
				HashMap hmParts = (HashMap) arl.get(j);
				
				HashMap hm_MNR_WO_DETAIL_PART = new HashMap();
				
				hm_MNR_WO_DETAIL_PART.put("WONO"       		, s_WONO );
				// DETAIL_NO and TASK_NO come from the parent row's SN, tying each part to its
				// detail. MAT_TYPE is always "1".
				hm_MNR_WO_DETAIL_PART.put("DETAIL_NO"       , ( hm.get("SN"		 	) == null ? "" : hm.get("SN")           ));  	 		
				hm_MNR_WO_DETAIL_PART.put("TASK_NO"       	, ( hm.get("SN" 	    ) == null ? "" : hm.get("SN")           ));
				hm_MNR_WO_DETAIL_PART.put("MAT_TYPE"       	, "1" 	    );
				hm_MNR_WO_DETAIL_PART.put("PARTID"       	, ( hmParts.get("PARTID") == null ? "" : hmParts.get("PARTID") ));
				hm_MNR_WO_DETAIL_PART.put("QTY"       		, ( hmParts.get("QTY"   ) == null ? "" : hmParts.get("QTY")   ));
				
				insert("mnrCreateWorkOrderMnrWoDetailPart", hm_MNR_WO_DETAIL_PART);
				
			}
		}
		
	 }


}
