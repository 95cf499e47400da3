/*
 * Caches the code data for one lane in static fields shared by the client: handling instructions,
 * favourite operators and ports, average weights and a weight group. buildCodes loads all of it
 * for a lane, either from CodeGetMDB or from the server, and records the lane in pLane, so a
 * repeat call for the same lane does nothing. Single-table builders refresh one field from the
 * server. The buildMdb methods return colour tables without touching the cache.
 */
package com.evratia.client.common.service.code;

import com.evratia.client.common.localdb.CodeGetLocalDB;
import com.evratia.client.common.localdb.CodeGetMDB;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.server.code.domain.AverageWeightListDomain;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.PortDomainListDomain;
import com.evratia.server.code.domain.WeightGroupListDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class CodebyLaneController {
	
	/**
	 * A private instance used by buildCodes and the single-table builders; the buildMdb methods
	 * call CodeManagerServer.getInstance() instead.
	 */
	private static CodeManagerServer helper = new CodeManagerServer();
	
	/**
	 * The caches start empty, so readers get empty models or maps before any lane is built.
	 */
	private static CodeModels his = new CodeModels();
	/**
	 * Keyed by getPolCd(), then getPodCd(), down to an AverageWeightListDomain; see
	 * convertAvgWgtDomain.
	 */
	private static HashMap avgWgt = new HashMap();
	private static CodeModels rotation = new CodeModels();
	private static WeightGroupListDomain wgtGroup = new WeightGroupListDomain(); 
	private static CodeModels laneports = new CodeModels();
	private static CodeModels oprs = new CodeModels();
	private static Hashtable groups = new Hashtable();
	private static ArrayList tmls = new ArrayList(); 
	private static CodeModels wgtGroups = new CodeModels();
	private static Hashtable groupLane = new Hashtable();
	
	/**
	 * Last Laneel을 갖는 변수
	 */
	private static String pLane = "";
	
	public static CodeModels getHis() {
		return his;
	}
	public static void setHis(CodeModels his) {
		CodebyLaneController.his = his;
	}
	public static HashMap getAvgWgt() { 
		return avgWgt;
	}
	public static void setAvgWgt(HashMap avgWgt) {  
		CodebyLaneController.avgWgt = avgWgt;
	}
	public static CodeModels getRotation() {
		return rotation;
	}
	public static void setRotation(CodeModels rotation) {
		CodebyLaneController.rotation = rotation;
	}
	public static WeightGroupListDomain getWgtGroup() {
		return wgtGroup;
	}
	public static void setWgtGroup(WeightGroupListDomain wgtGroup) {  
		CodebyLaneController.wgtGroup = wgtGroup;
	}
	public static CodeModels getLaneports() {
		return laneports;
	}
	public static void setLaneports(CodeModels laneports) {
		CodebyLaneController.laneports = laneports;
	}
	public static CodeModels getOprs() {
		return oprs;
	}
	public static void setOprs(CodeModels oprs) {
		CodebyLaneController.oprs = oprs;
	}
	public static Hashtable getGroups() {
		return groups;
	}
	public static void setGroups(Hashtable groups) {
		CodebyLaneController.groups = groups;
	}
	public static ArrayList getTmls() {
		// Falls back to the local database only while the list is empty and CorePlugin's client
		// has no user; once a user exists, an empty list stays empty until setTmls.
		if(tmls.size() == 0 && CorePlugin.getClient().getUser() == null){
			tmls = CodeGetLocalDB.getTml();
		}
		return tmls;
	}
	public static void setTmls(ArrayList tmls) {
		CodebyLaneController.tmls = tmls;
	}
	public static CodeModels getWgtGroups() {
		return wgtGroups;
	}
	public static void setWgtGroups(CodeModels wgtGroups) {
		CodebyLaneController.wgtGroups = wgtGroups;
	}
	public static Hashtable getGroupLane() {
		return groupLane;
	}
	public static void setGroupLane(Hashtable groupLane) {
		CodebyLaneController.groupLane = groupLane;
	} 
	
	/**
	 * Exact, case-sensitive match against the lane last given to buildCodes; a null argument gives
	 * false.
	 */
	public static boolean isLane(String sLane) { 
		return pLane.equals(sLane);
	}
	
	/**
	 * pLane is set before loading, so isLane already reports the new lane during the load. Each
	 * table is rebuilt as a new object, so code that kept an older model still sees the old rows.
	 */
	public static void buildCodes(String sLane , boolean localdb) { 
		// A repeat call for the current lane returns at once, even if setters have changed the
		// tables since.
		if ( pLane.equals(sLane) ) return;
		
		pLane = sLane;
		
		if ( localdb ) {
			// One map is reused, so each query sees every key added so far. Handling instructions
			// get laneCd only. The favourite list gets laneCd with cateCd OPER. The port,
			// average-weight and weight-group queries get laneCd with cateCd PORT.
			HashMap map = new HashMap		( );
			
			map.put					( "laneCd", 		sLane 				);
			List list = CodeGetMDB.SelectHandlingInstructionList(  map	);
			his = new CodeModels											( 	);  
			 
			for ( int i = 0; i < list.size( ); i++ ) {
				his.addChild(list.get( i ));
			}
			
			map.put					( "cateCd", 		"OPER"				);
			list = CodeGetMDB.SelectLaneFavoriteList( map 			);
							
			oprs = new CodeModels											( 	);
			
			for( int i = 0; i < list.size(); i++ ) {
				oprs.addChild( list.get( i ));
			}
			
			map.put					( "cateCd", 		"PORT"				);
			list = CodeGetMDB.PortDomainList( map 					);							
			laneports = convertPortDomain									( list 	);
			
			list = CodeGetMDB.SelectAverageWeightList(  map 		);				
			avgWgt = convertAvgWgtDomain									( list 	);
			
			list = CodeGetMDB.SelectWeightGroupList( map 			);				
						
			// If there is no weight-group row, the previous lane's wgtGroup stays in place.
			if ( list.size( ) > 0 ) {
				wgtGroup = ( WeightGroupListDomain )list.get( 0 );
			}					
			
			return;
		}
		
		try{
			HashMap map = new HashMap();
			map.put("laneCd", sLane);
			map.put("cateCd", "OPER");
			List list = (List)helper.SelectLaneFavoriteList(map );  

			oprs = new CodeModels();
			for(int i = 0; i < list.size(); i++)
			{
				oprs.addChild( list.get(i) );
			}

			map.put("cateCd", "PORT");
			list = (List)helper.PortDomainList(map );
			laneports = convertPortDomain(list);

			// By now the map also holds cateCd PORT, so on this path the handling-instruction
			// query receives it, while the local path does not send it.
			list = (List)helper.SelectHandlingInstructionList(map );  

			his = new CodeModels();
			for(int i = 0; i < list.size(); i++)
			{
				his.addChild( list.get(i) );
			}

			list = (List)helper.SelectAverageWeightList( map );
			avgWgt = convertAvgWgtDomain(list);
					
			list = (List)helper.SelectWeightGroupList( map );
			if(list.size() > 0) wgtGroup = (WeightGroupListDomain)list.get(0);
			
			}catch(Exception e){
				// Clearing pLane makes the next call for this lane reload; tables assigned before
				// the failure keep their new contents.
				pLane = "";
				System.out.println(e);
			}
	}
	
	/**
	 * Converts rows to PortModels in list order. A gbn of "P" gives a plain port; any other value,
	 * null included, gives a port marked as a group.
	 */
	private static CodeModels convertPortDomain(List list) {
		CodeModels laneports = new CodeModels(); 
		PortModel portModel = new PortModel();
		 
		for(int i = 0; i < list.size(); i++)
		{
			PortDomainListDomain portDomain = (PortDomainListDomain)list.get(i);
			if("P".equals(portDomain.getGbn())){
				portModel = getPortCode(portDomain);

				laneports.addChild(portModel);
			}else{
				
				portModel = getPortCode(portDomain);
				 
				portModel.setGroup(true);
				laneports.addChild(portModel);
			}
		}		

		return laneports;
	}
	
	/**
	 * Rows with pol/pod pairs (A,B), (A,C) and (B,A) give {A:{B,C}, B:{A}}, where each leaf is the
	 * row itself. A later row with the same pair replaces the earlier one.
	 */
	private static HashMap convertAvgWgtDomain(List list) { 
		HashMap wgtMap = new HashMap();
		AverageWeightListDomain avgWgtDomain = new AverageWeightListDomain();
		HashMap podWgt = new HashMap();
		 
		for(int i = 0; i < list.size(); i++)
		{
			avgWgtDomain = (AverageWeightListDomain)list.get(i);
			
			podWgt = (HashMap)wgtMap.get(avgWgtDomain.getPolCd());
			
			if( podWgt == null ){
				podWgt = new HashMap();
			}
			podWgt.put(avgWgtDomain.getPodCd(), avgWgtDomain);
			wgtMap.put(avgWgtDomain.getPolCd(), podWgt);
		}		

		return wgtMap;
	}
	
	/**
	 * Copies eight display fields; the group flag keeps PortModel's default, and convertPortDomain
	 * sets it when needed.
	 */
	private static PortModel getPortCode(PortDomainListDomain portDomain){
		PortModel portModel = new PortModel();
		portModel.setPortCd(portDomain.getPortCd());
		portModel.setPortNm(portDomain.getPortNm());
		portModel.setAbbrNm(portDomain.getAbbrNm());
		portModel.setBgColrCtnt(portDomain.getBgColrCtnt());
		portModel.setFrgrndColrCtnt(portDomain.getFrgrndColrCtnt());
		portModel.setYardCd(portDomain.getYardCd());
		portModel.setAlongside(portDomain.getAlongside());
		portModel.setIsoPortCd(portDomain.getIsoPortCd());
		
		return portModel;
	}
	
	public static void buildRotations(String lane) { 
	
	}
	
	/**
	 * Refreshes only his from the server for this lane and leaves pLane as it is, so isLane and
	 * buildCodes do not see the lane.
	 */
	public static void buildHis(String lane) {
	
			HashMap map = new HashMap();
			map.put("laneCd", lane);
			
			ArrayList<HandlingInstructionListDomain> list = helper.SelectHandlingInstructionList( map );
			
			his = new CodeModels();
			for(int i = 0; i < list.size(); i++){
				his.addChild( list.get(i) );
			}
	
	}

	public static void buildFavoriteCodes(String lane) {
		
	}
	
	
	/**
	 * The same kind of refresh for oprs, using laneCd with cateCd OPER.
	 */
	public static void buildFavoriteOpers(String lane) {
		
		HashMap map = new HashMap();
		map.put("laneCd", lane);
		map.put("cateCd", "OPER");
		
		ArrayList<LaneFavoriteListDomain> list = helper.SelectLaneFavoriteList(map );  

		oprs = new CodeModels();
		for(int i = 0; i < list.size(); i++)
		{
			oprs.addChild( list.get(i) );
		}
	}
	
	public static void buildFavoritePorts(String lane) {
		
	}
	
	public static void buildGroup() {
		
	}
	
	public static void buildWeightGroup(String lane) {
		
		HashMap map = new HashMap();
		map.put("laneCd", lane);
		
		ArrayList list = helper.SelectWeightGroupList( map);
		 
		// wgtGroup stays unchanged when the server returns no row.
		if(list.size() > 0) wgtGroup = (WeightGroupListDomain)list.get(0);
		
	}
	
	public static void buildWeightGroups() {
		
	}
	
	public static void buildAverageWeight(String lane) {
		
	}
	
	
	
	public static void buildGroupLane(String lane) {
		 
	}
	

	public static void buildTmls(String lane) {
		
	}

	
	public static String getpLane() {
		return pLane;
	}

	/**
	 * Setting the lane that buildCodes will receive next makes that call skip loading; setting ""
	 * forces a reload.
	 */
	public static void setpLane( String pLane ) {
		CodebyLaneController.pLane = pLane;
	}

	/**
	 * Uses pLane, the lane last given to buildCodes, which is "" if none has been built.
	 */
	public static void buildAverageWeight() { 
		HashMap map = new HashMap		( 	);
		
		map.put					( "laneCd", pLane 	);
		
		List list = ( List )helper.SelectAverageWeightList( map );
		avgWgt = convertAvgWgtDomain								( list 	);
		
	}
	
	/**
	 * Returns a new table mapping each favourite operator code to a two-item list of background
	 * colour, then foreground colour; oprs is not touched. A duplicate code keeps the last row,
	 * and a null code throws NullPointerException from Hashtable.
	 */
	public static Hashtable<String, ArrayList<String>> buildMdbCbfFavoriteOpers(String lane) {
		Hashtable<String, ArrayList<String>> oper = new Hashtable<String, ArrayList<String>>( );	
		
		HashMap map = new HashMap		( 	);
		
		map.put					( "laneCd", lane 	);
		map.put					( "cateCd", "OPER" 	);
		
		List<?> list = CodeManagerServer.getInstance( ).SelectLaneFavoriteList( map		);
		LaneFavoriteListDomain domain = null;
		
		for( int i = 0; i < list.size(); i++ ) {
			ArrayList<String> operColor = new ArrayList<String>( 2 );
			domain = ( LaneFavoriteListDomain )list.get(i);
			operColor.add( 0, domain.getBgColrCtnt() 	);
			operColor.add( 1, domain.getFrgrndColrCtnt());

			oper.put( domain.getFavoriteCd(), operColor 	);
		}
		
		// A single-space key is always added with two empty colours, so a lookup for " " finds an
		// entry.
		ArrayList<String> tempOperColor = new ArrayList<String>( 2 );
		tempOperColor.add( 0, 		"" );
		tempOperColor.add( 1, 		"" );
		oper.put( " ", 		tempOperColor	);	
		
		return oper;
	}
	
	/**
	 * 로컬CBF Work bench에 사용되기 위한 해당 Lane의 Favorite Pod List
	 * @param lane			Lane
	 * @return				Hashtable POD정보를 담고 있는 Table 
	 * 
	 */
	public static Hashtable<String, ArrayList<String>> buildMdbCBFFavoritePod( String lane ) {
		// Unlike the operator table, this one gets no single-space entry, so a lookup for " "
		// returns null.
		Hashtable<String, ArrayList<String>> pod = new Hashtable<String, ArrayList<String>>();
		
		HashMap map = new HashMap		( 	);
		
		map.put					( "laneCd", 		lane 						);
		map.put					( "cateCd", 		"PORT" 						);
		
		List<?> list = CodeManagerServer.getInstance( ).SelectLaneFavoriteList( map		);
		LaneFavoriteListDomain domain = null;
		
		for( int i = 0; i < list.size(); i++ ) {
			ArrayList<String> podColor = new ArrayList	( 2 		);
			domain = ( LaneFavoriteListDomain )list.get(i);
			podColor.add( 0, domain.getBgColrCtnt() 	);
			podColor.add( 1, domain.getFrgrndColrCtnt());

			pod.put( domain.getFavoriteCd(), podColor 	);
		}
		
		return pod;
	}
	
}
