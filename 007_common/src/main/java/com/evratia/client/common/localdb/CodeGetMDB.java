/*
 * Forwards code lookups to one shared CodeMDBSql instance and casts each query result to
 * ArrayList. Only the DG company policy lookup adds logic, choosing its query from the schedule's
 * company-or-port indicator and its voyage number.
 */
package com.evratia.client.common.localdb;

import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CodeGetMDB {
	
	static CodeMDBSql dao = new CodeMDBSql();
	
	public static ArrayList SelectContainerTypeSizeDetail(HashMap map){
		return (ArrayList) dao.SelectContainerTypeSizeDetail(map);
	}
	
	public static List SelectHandlingInstructionList(HashMap map){		
		return (ArrayList) dao.SelectHandlingInstructionList(map);	
	}
	
	public static List SelectLaneFavoriteList(HashMap map){
		return (ArrayList) dao.SelectLaneFavoriteList(map);
	}
	
	public static List PortDomainList(HashMap map){
		return (ArrayList) dao.SelectPortDomainList(map);
	}
	
	public static List SelectAverageWeightList(HashMap map){
		return (ArrayList) dao.SelectAverageWeightList(map);
	}
	
	public static List SelectWeightGroupList(HashMap map){
		return (ArrayList) dao.SelectWeightGroupList(map);
	}
	
	public static ArrayList SelectLanePortRotationList( HashMap map) {
		return (ArrayList) dao.SelectLanePortRotationList(map);
	}
	
	/**
	 * getDGRestriction : DGRestriction 가져오는 로직
	 * @param vslCode
	 * @return
	 */
	public static ArrayList getDGRestriction(String vslCode){
		return (ArrayList)dao.getDGRestriction(vslCode);
	}
	
	public static ArrayList getDGCompanyPolicy(VslSchedule indicator){
		ArrayList list = new ArrayList();
		// "com" with a non-empty voyage number runs the vessel query, "com" otherwise runs the
		// company schedule query, and "port" runs the port schedule query; any other indicator,
		// including null, returns an empty list.
		if("com".equals(indicator.getComOrPort())){
			if(indicator.getVoyNo() != null && indicator.getVoyNo().length()>0){	//Vessel DG다.
				list = (ArrayList)dao.getDGCompanyPolicyVessel(indicator);
			}else{	//Sch DG다
				list = (ArrayList)dao.getDGCompanyPolicySchedule_com();
			}
		}else if("port".equals(indicator.getComOrPort())){
			list = (ArrayList)dao.getDGCompanyPolicySchedule_port();
		}
		return list;
	}
	
	public static ArrayList SelectLaneCodeList(LaneCodeListDomain vo, HashMap map) {
		return (ArrayList)dao.SelectLaneCodeList(map);
	}
	
}
