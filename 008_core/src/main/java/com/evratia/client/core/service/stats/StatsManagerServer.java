/*
 * Forwards statistics-report reads and writes from the client to a service bean looked up by the
 * name "statsManagerService" in the context held by ContextFactory. Callers usually get the shared
 * instance from getInstance and pass a HashMap of parameters. Each select method builds an empty
 * domain object of its result type and passes it, with the map, to the matching service method,
 * then returns that method's list as is. The check methods return the service's int, and the
 * insert, update and delete methods pass the map on and return nothing.
 */
package com.evratia.client.core.service.stats;

import com.evratia.client.core.config.ContextFactory;
import com.evratia.server.stats.basic.IStatsManager;
import com.evratia.server.stats.domain.CreateDataModelDomain;
import com.evratia.server.stats.domain.LaneCodeListDomain;
import com.evratia.server.stats.domain.PortCodeListDomain;
import com.evratia.server.stats.domain.StatisticsReportGroupListDomain;
import com.evratia.server.stats.domain.StatsPortPlanListDomain;
import com.evratia.server.stats.domain.VesselCodeListDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class StatsManagerServer {
	
	
	/**
	 * Creates the shared instance on the first call, inside a lock on the class object, and
	 * returns that same object on later calls.
	 */
	public static StatsManagerServer getInstance() {
		if (inxManager == null) {
			synchronized (StatsManagerServer.class) {
				inxManager = new StatsManagerServer();
				
			}
		}
		return inxManager;
	}
	
	/**
	 * Service
	 */
	private IStatsManager service = (IStatsManager) ContextFactory.getInstance().ctx.getBean("statsManagerService"); 
	/**
	 * Holds the instance that getInstance hands out; it stays null until the first getInstance
	 * call.
	 */
	private static StatsManagerServer inxManager;
	
	/**
	 * The service field initializer runs before this body, so ContextFactory's context must
	 * already hold the bean when any instance is built. The constructor is public, so other code
	 * can also build its own instances, and each one does its own bean lookup.
	 */
	public StatsManagerServer(){	
		
	}	
	
	/*
	 * Load Statics Report 리스트
	 */
	public ArrayList<StatisticsReportGroupListDomain> SelectStatisticsReportGroupList(HashMap<String, Object> map){
		// An empty domain object of the result type goes to the service along with the map; the
		// other select methods below follow the same pattern.
		StatisticsReportGroupListDomain vo = new StatisticsReportGroupListDomain();	
		return service.SelectStatisticsReportGroupList(vo,map);
	}
	
	
	
	
	/*
	 * Load Statics Report Port Plan型 Data Model型 name 값.
	 */
	public ArrayList<CreateDataModelDomain> SelectCreateDataModel(HashMap<String, Object> map){
		CreateDataModelDomain vo = new CreateDataModelDomain();
		return service.SelectCreateDataModel(vo,map);
	}
	
	
	
	/*
	 * Load Statics Report Port Plan型 각각의 그룹당 그룹 리스트.
	 */
	public ArrayList<StatisticsReportGroupListDomain> SelectStatisticsReportDetail(HashMap<String, Object> map){
		StatisticsReportGroupListDomain vo = new StatisticsReportGroupListDomain();
		return service.SelectStatisticsReportDetail(vo,map);
	}
	
	
	
	/*
	 * Load Statics Report Port Plan型 상세 Report list.
	 */
	public ArrayList<StatisticsReportGroupListDomain> SelectStatisticsReportGroupDetail(HashMap<String, Object> map){
		StatisticsReportGroupListDomain vo = new StatisticsReportGroupListDomain();
		return service.SelectStatisticsReportGroupDetail(vo,map);
	}
	
		
	
	/**
	 * StatsPortPlanListVO titleItemList 리스트.
	 */
	public ArrayList<StatsPortPlanListDomain> StatsPortPlanList(HashMap map){
		StatsPortPlanListDomain vo = new StatsPortPlanListDomain();
		// Unlike the other selects, only the map reaches the service here. The raw HashMap
		// parameter type accepts any key and value types.
		return service.StatsPortPlanList(map);
	}
	
	/**
	 * Vessel code union combo 값 값.
	 */
	public ArrayList<VesselCodeListDomain> SelectVesselCodeList(HashMap<String, Object> map){
		VesselCodeListDomain vo = new VesselCodeListDomain();
		return service.SelectVesselCodeList(vo,map);
	}
	
	/**
	 * Lane code union combo 값 값.
	 */
	public ArrayList<LaneCodeListDomain> SelectLaneCodeList(HashMap<String, Object> map){
		LaneCodeListDomain vo = new LaneCodeListDomain();
		return service.SelectLaneCodeList(vo,map);
	}
	
	/**
	 * Port code union combo 값 값.
	 */
	public ArrayList<PortCodeListDomain> SelectPortCodeList(HashMap<String, Object> map){
		PortCodeListDomain vo = new PortCodeListDomain();
		return service.SelectPortCodeList(vo,map);
	}
	
	
	/**
	 * Statics Report 체크.
	 */
	public  int CheckStatisticsReport(HashMap<String, Object> map){
		// Returns the service's int unchanged; this class does nothing with it.
		return service.CheckStatisticsReport(map);
	}
	
	/*
	 * Statics Report 삭제
	 */
	public void DeleteStatisticsReport(HashMap<String, Object> map){
	    		// This and the group-level insert, update and delete methods only forward the map.
	    		service.DeleteStatisticsReport(map);
	}	
	
	
	
	    /*
		 * Statics Report INSERT.
		 */
		public void InsertStatisticsReport(HashMap<String, Object> map){
			service.InsertStatisticsReport(map);
		}
		
		/*
		 * Statics Report UPDATE.
		 */
		public void UpdateStatisticsReport(HashMap<String, Object> map){
			service.UpdateStatisticsReport(map);
		}
		
		/*
		 * Statics Report Group 체크.
		 */
		public  int CheckStatisticsReportGroup(HashMap<String, Object> map){
			// Does the same forwarding as CheckStatisticsReport, but for the group level.
			return service.CheckStatisticsReportGroup(map);
		}
		
		
		/*
		 * Statics Report Group 삭제
		 */
		public void DeleteStatisticsGroupReport(HashMap<String, Object> map){
		    		service.DeleteStatisticsGroupReport(map);
		}	
		
		
		
		
		/*
		 * Statics Report Group INSERT.
		 */
		public void InsertStatisticsGroupReport(HashMap<String, Object> map){
			service.InsertStatisticsGroupReport(map);
		}
		
		/*
		 * Statics Report Group UPDATE.
		 */
		public void UpdateStatisticsGroupReport(HashMap<String, Object> map){
			service.UpdateStatisticsGroupReport(map);
		}
		
		
		/*
		 * Statics Report DeleteStatsPln.
		 */
		public void DeleteStatsPln(HashMap<String, Object> map){
	    		// Forwards the map to the service's DeleteStatsPln and returns no result.
	    		service.DeleteStatsPln(map);
	}	
		
		
	
	
	
}
