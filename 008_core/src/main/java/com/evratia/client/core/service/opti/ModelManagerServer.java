/*
 * Exposes the optimisation-model and code lookups of the client core through one lazily created
 * shared object whose two fields are service beans fetched by name from the Spring context as that
 * object is built. Most methods hand the caller's map, schedule, id string or domain object
 * straight to the matching bean method and return its result. The code-list lookups add a freshly
 * built empty query object to each call, and the master-plan update chains a delete before an
 * insert. The Spring context must be reachable when getInstance first runs, because both bean
 * lookups happen during construction.
 */
package com.evratia.client.core.service.opti;

import com.evratia.client.core.config.ContextFactory;
import com.evratia.server.cbf.domain.VVDListDomain;
import com.evratia.server.code.basic.ICodeManager;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.ModelPortRotationListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.basic.IModelManager;
import com.evratia.server.opti.domain.AnalysisReportDataDomain;
import com.evratia.server.opti.domain.AwkwardCbfInterfaceListDomain;
import com.evratia.server.opti.domain.CBFDetailModel;
import com.evratia.server.opti.domain.ContainerTypeCodeListDomain;
import com.evratia.server.opti.domain.CraneWorkLoad;
import com.evratia.server.opti.domain.EngineStepInfomationDomain;
import com.evratia.server.opti.domain.FinalBayPlanStowageInterfaceListDomain;
import com.evratia.server.opti.domain.ManualDirDomain;
import com.evratia.server.opti.domain.MdlVerIdDomain;
import com.evratia.server.opti.domain.ModelCbfListDomain;
import com.evratia.server.opti.domain.ModelHistoryListDomain;
import com.evratia.server.opti.domain.ModelInitialPortListDomain;
import com.evratia.server.opti.domain.ModelPortInfoDomain;
import com.evratia.server.opti.domain.ModelRestrictionBayListDomain;
import com.evratia.server.opti.domain.ModelRestrictionBayPodListDomain;
import com.evratia.server.opti.domain.ModelRestrictionOptionListDomain;
import com.evratia.server.opti.domain.ModelRestrictionPsnListDomain;
import com.evratia.server.opti.domain.ModelRestrictionTierPodListDomain;
import com.evratia.server.opti.domain.ModelTargetListDomain;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;
import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;
import com.evratia.server.opti.domain.ModelUserFactorListDomain;
import com.evratia.server.opti.domain.ModelUserFunctionListDomain;
import com.evratia.server.opti.domain.ModelUserOperationListDomain;
import com.evratia.server.opti.domain.ModelVersionListDomain;
import com.evratia.server.opti.domain.ModelVesselScheduleListDomain;
import com.evratia.server.opti.domain.NextPortCbfDetailDomain;
import com.evratia.server.opti.domain.OpenScheduleDomain;
import com.evratia.server.opti.domain.OptiUserOption;
import com.evratia.server.opti.domain.OptionCodeListDomain;
import com.evratia.server.opti.domain.PolPortCallCbfDgListDomain;
import com.evratia.server.opti.domain.PolPortCallCbfVolumeListDomain;
import com.evratia.server.opti.domain.PortGcInterfaceListDomain;
import com.evratia.server.opti.domain.RunsInterfaceListDomain;
import com.evratia.server.opti.domain.ShipScheduleInfomationDomain;
import com.evratia.server.opti.domain.ShipScheduleInterface1Domain;
import com.evratia.server.opti.domain.SimulationInterfaceDataDomain;
import com.evratia.server.opti.domain.SimulationPlanDomain;
import com.evratia.server.opti.domain.SimulationPlanHistoryDomain;
import com.evratia.server.opti.domain.TankDetailListDomain;
import com.evratia.server.opti.domain.TankInfoRdoListDomain;
import com.evratia.server.opti.domain.TankInfomationListDomain;
import com.evratia.server.opti.domain.TargetPortDetailInfomationDomain;
import com.evratia.server.opti.domain.UserOptionCodeDomain;
import com.evratia.server.opti.domain.UserOptionInterfaceDomain;
import com.evratia.server.opti.domain.VvdTrstaInterfaceDomain;
import com.evratia.server.opti.domain.WorkingRestrictionBayPsnInterfaceDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Process-wide facade over the model and code services held in the Spring context. Every public
 * method passes its arguments unchanged to one of the two beans and returns the result. The
 * class keeps no other state, so concurrent calls share nothing but those two beans.
 */
public class ModelManagerServer {
	/**
	 * Holds the single shared instance. It is volatile so that a thread seeing it non-null also
	 * sees its service fields fully set, which the double-checked locking in getInstance relies
	 * on.
	 */
	private static volatile ModelManagerServer inxManager;
	/**
	 * Returns the shared instance, creating it on first use. The unlocked null check keeps later
	 * calls lock-free. The second check, made inside the class lock, stops two threads that both
	 * saw null from building two instances and fetching the beans twice.
	 */
	public static ModelManagerServer getInstance(){
		if( inxManager == null ){
			synchronized ( ModelManagerServer.class ){
				if( inxManager == null ){
					// Construction runs the field initialisers below. If a bean lookup throws, the
					// assignment never happens and the field stays null, so the next call tries
					// again.
					inxManager = new ModelManagerServer();
				}
			}
		}
		return inxManager;		
	}
	
	/**
	 * Looked up by bean name and cast. getBean throws if no bean has this name, and the cast
	 * throws ClassCastException if the bean does not implement IModelManager. Every method below
	 * that is not a code-list lookup goes through this bean.
	 */
	private IModelManager modelService = (IModelManager)ContextFactory.getInstance().ctx.getBean("modelManagerService");
	/**
	 * Used only by the seven code-list lookups that follow: system class, common system, operator,
	 * lane, port, port rotation and vessel codes.
	 */
	private ICodeManager codeService = (ICodeManager)ContextFactory.getInstance().ctx.getBean("codeManagerService");
	
	/**
	 * Each code-list lookup from here to the vessel list builds a new, empty query object on every
	 * call and passes it with the map. No query state is shared between calls or threads. The
	 * port-rotation lookup is the exception.
	 */
	public ArrayList<SystemClassCodeListDomain> selectSystemClassCodeList(HashMap<String, Object> historyMap)
    {  	

    	SystemClassCodeListDomain vo =  new SystemClassCodeListDomain();		
        return codeService.selectSystemClassCodeList(vo, historyMap);
    }
    
	public ArrayList<CommonSystemCodeListDomain> SelectCommonSystemCodeList(HashMap<String, Object> historyMap)
    {  	
    	CommonSystemCodeListDomain vo =  new CommonSystemCodeListDomain();		    
        return codeService.SelectCommonSystemCodeList(vo, historyMap);
    }
    
	public ArrayList<OperatorCodeListDomain> SelectOperatorCodeList(HashMap<String, Object> historyMap)
    {  	
    	OperatorCodeListDomain vo =  new OperatorCodeListDomain();			
        return codeService.SelectOperatorCodeList(vo, historyMap);
    }
    
    
	public ArrayList<LaneCodeListDomain> SelectLaneCodeList(HashMap<String, Object> historyMap)
    {  	    
    	LaneCodeListDomain vo =  new LaneCodeListDomain();			
        return codeService.SelectLaneCodeList(vo, historyMap);
    }
    
	public ArrayList<PortCodeListDomain> SelectPortCodeList(HashMap<String, Object> historyMap)
    {  	
    	PortCodeListDomain vo =  new PortCodeListDomain();			
        return codeService.SelectPortCodeList(vo, historyMap);
    }
    
	/**
	 * Unlike its neighbours, this lookup passes only the map. The code service's port-rotation
	 * method takes no query object.
	 */
	public ArrayList<ModelPortRotationListDomain> SelectModelPortRotationList(HashMap<String, Object> historyMap)
    {  	    
    	
        return codeService.SelectModelPortRotationList(historyMap);
    }
    
	public ArrayList<VesselCodeListDomain> SelectVesselCodeList(HashMap<String, Object> historyMap)
    {  	       
    	VesselCodeListDomain vo =  new VesselCodeListDomain();
        return codeService.SelectVesselCodeList(vo, historyMap);
    }
    
    /**
     * The three Check methods return the service's int exactly as produced; this class attaches no
     * meaning to the value.
     */
    public int CheckModelUserFactor(HashMap<String, Object> historyMap){
    	return modelService.CheckModelUserFactor(historyMap);
    }
    
    public int CheckModelUserFunction(HashMap<String, Object> historyMap){
    	return modelService.CheckModelUserFunction(historyMap);
    }
    
    public int CheckModelUserOperation(HashMap<String, Object> historyMap){
    	return modelService.CheckModelUserOperation(historyMap);
    }
    
	/**
	 * From here on, each model list query returns the service's typed list as is. Whether no rows
	 * comes back as an empty list or as null is up to the service.
	 */
	public ArrayList<ModelTargetListDomain> ModelTargetList(HashMap<String, Object> historyMap){
    	return modelService.ModelTargetList(historyMap);
    }
    
	public ArrayList<ModelUserFactorListDomain> ModelUserFactorList(HashMap<String, Object> historyMap){
    	return modelService.ModelUserFactorList(historyMap);
    }
    
	public ArrayList<ModelUserFunctionListDomain> ModelUserFunctionList(HashMap<String, Object> historyMap){
    	return modelService.ModelUserFunctionList(historyMap);
    }
    
	public ArrayList<ModelUserOperationListDomain> ModelUserOperationList(HashMap<String, Object> historyMap){
    	return modelService.ModelUserOperationList(historyMap);
    }
    
	public ArrayList<ModelVersionListDomain> ModelVersionList(HashMap<String, Object> historyMap){    	
    	return modelService.ModelVersionList(historyMap);
    }
    
	public ArrayList<ModelCbfListDomain> ModelCbfList(HashMap<String, Object> historyMap){
    	return modelService.ModelCbfList(historyMap);
    }
    
	public ArrayList<ModelVesselScheduleListDomain> ModelVesselScheduleList(HashMap<String, Object> historyMap){
    	return modelService.ModelVesselScheduleList(historyMap);
    }
    
	public ArrayList<ModelTargetScheduleListDomain> ModelTargetScheduleList(HashMap<String, Object> historyMap){
    	return modelService.ModelTargetScheduleList(historyMap);
    }
    
	/**
	 * Returns the same element type as ModelTargetScheduleList but calls a distinct service
	 * method. Changing one query does not carry over to the other.
	 */
	public ArrayList<ModelTargetScheduleListDomain> ModelTargetScheduleList2(HashMap<String, Object> historyMap){
    	return modelService.ModelTargetScheduleList2(historyMap);
    }
    

	/**
	 * 시나리오 작업 목록을 얻는다.
	 * @param historyMap
	 */
	public ArrayList<ModelHistoryListDomain> ModelHistoryList(HashMap<String, Object> historyMap){
    	return modelService.ModelHistoryList(historyMap);
    }
    
	public ArrayList<ModelTargetPortScheduleListDomain> ModelTargetPortScheduleList(HashMap<String, Object> historyMap){
    	return modelService.ModelTargetPortScheduleList(historyMap);
    }
    
    
    /**
     *  간이 stowageplan, 디폴트 값 뽑아오기
     * */
	public ArrayList<ModelInitialPortListDomain> ModelInitialPort(HashMap<String, Object> historyMap){
    	return modelService.ModelInitialPort(historyMap);
    }
    
	/**
	 * Companion to ModelInitialPort. It takes the same map and returns the same element type, but
	 * calls the service's separate FirstValue query.
	 */
	public ArrayList<ModelInitialPortListDomain> ModelInitialPortFirstValue(HashMap<String, Object> historyMap){
    	return modelService.ModelInitialPortFirstValue(historyMap);
    }
    
    
    
	/**
	 * The five restriction queries (Option, Bay, BayPod, TierPod, Psn) all take the same
	 * parameter-map type. A caller can therefore build one map and pass it to each.
	 */
	public ArrayList<ModelRestrictionOptionListDomain> ModelRestrictionOption(HashMap<String, Object> modelRestrictionParams){    	
    	return modelService.ModelRestrictionOption(modelRestrictionParams);
    }
    
	public ArrayList<ModelRestrictionBayListDomain> ModelRestrictionBay(HashMap<String, Object> modelRestrictionParams){    	
    	return modelService.ModelRestrictionBay(modelRestrictionParams);
    }
    
	public ArrayList<ModelRestrictionBayPodListDomain> ModelRestrictionBayPod(HashMap<String, Object> modelRestrictionParams){    	
    	return modelService.ModelRestrictionBayPod(modelRestrictionParams);
    }
    
	public ArrayList<ModelRestrictionTierPodListDomain> ModelRestrictionTierPod(HashMap<String, Object> modelRestrictionParams){    	
    	return modelService.ModelRestrictionTierPod(modelRestrictionParams);
    }
    
	public ArrayList<ModelRestrictionPsnListDomain> ModelRestrictionPsn(HashMap<String, Object> modelRestrictionParams){    	
    	return modelService.ModelRestrictionPsn(modelRestrictionParams);
    }
    
    
    
    
	public ArrayList<OpenScheduleDomain> OpenSchedule(HashMap<String, Object> historyMap){
    	return modelService.OpenSchedule(historyMap);
    }
    
    
    /**
     * This method's name differs from the service's NextPortCbfDetail, which is the call actually
     * made. Search for the service name when tracing this path.
     */
    public ArrayList<NextPortCbfDetailDomain> nextPortCbfDetailDomains(HashMap<String, Object> historyMap){
        return modelService.NextPortCbfDetail(historyMap);
    }
    
    
    /**
     * Returns nothing, so the effect of the service call shows only in what it writes or in an
     * exception it throws.
     */
    public void TargetPortVolumeCbf(HashMap<String, Object> historyMap){
        modelService.TargetPortVolumeCbf(historyMap);
    }
    
	/**
	 * Yields the same element type as nextPortCbfDetailDomains, but through the service's
	 * ApplyCbfDetail call. Callers can handle both results with one code path.
	 */
	public ArrayList<NextPortCbfDetailDomain> ApplyCbfDetail(HashMap<String, Object> historyMap){
    	return modelService.ApplyCbfDetail(historyMap);
    }
    
    
    
    
	public ArrayList<TankDetailListDomain> TankDetailList(HashMap<String, Object> historyMap){
    	return modelService.TankDetailList(historyMap);
    }
    
    /**
     * Delegates to the service's InitialVVD, not to InitialVvdCreation further down. The two are
     * separate service operations despite the similar names.
     */
    public void ApplyInitialVVD(HashMap<String, Object> historyMap){
    	modelService.InitialVVD(historyMap);
    }
    
	public ArrayList<RunsInterfaceListDomain> RunsInterfaceList(HashMap<String, Object> historyMap){
    	return modelService.RunsInterfaceList(historyMap);
    } 
    
	/**
	 * The getCancel queries and the tank, discharge and shift queries below return raw List.
	 * Callers must cast elements to whatever type the service puts in them, and a wrong cast fails
	 * only when an element is read.
	 */
	public List getCancelCbf(VslSchedule vsSchedule){
    	return modelService.getCancelCbf(vsSchedule);
    }
	public List getCancelDg(VslSchedule vsSchedule){
    	return modelService.getCancelDg(vsSchedule);
    }
	public List getCancelAk(VslSchedule vsSchedule){
    	return modelService.getCancelAk(vsSchedule);
    }
    
    /**
     * Takes a model version row instead of the VslSchedule its neighbours use. Passing a schedule
     * here will not compile.
     */
    public List getOptimizeResult(ModelVersionListDomain schedule){
    	return modelService.getOptimizeResult(schedule);
    }
    
    public List getTankData(VslSchedule vsSchedule){
    	return modelService.getTankData(vsSchedule);
    }
    
    public List getDischargeQty(VslSchedule vsSchedule){
    	return modelService.getDischargeQty(vsSchedule);
    }
    
	public List getShiftList(VslSchedule vsSchedule){
    	return modelService.getShiftList(vsSchedule);
    }
    
    
    
    /**
     * Write call with no result. Like the other void methods, its failure reaches the caller only
     * as an exception from the service.
     */
    public void InsertTankData(HashMap<String, Object> historyMap){
    	modelService.InsertTankData(historyMap);
    }
    
    
	public ArrayList<TankInfomationListDomain> TankInfomationList(HashMap<String, Object> historyMap){
    	return modelService.TankInfomationList(historyMap);
    }
    
	public ArrayList<ContainerTypeCodeListDomain> ContainerTypeCodeList(HashMap<String, Object> historyMap){
    	return modelService.ContainerTypeCodeList(historyMap);
    }
    
	public ArrayList<TargetPortDetailInfomationDomain> TargetPortDetailInfomation(HashMap<String, Object> historyMap){
    	return modelService.TargetPortDetailInfomation(historyMap);
    }
    
	public ArrayList<ShipScheduleInfomationDomain> ShipScheduleInfomation(HashMap<String, Object> historyMap){
    	return modelService.ShipScheduleInfomation(historyMap);
		
    }
    
    /**
     * Separate from ApplyInitialVVD above. This one calls the service's InitialVvdCreation with
     * the same map type.
     */
    public void InitialVvdCreation(HashMap<String, Object> historyMap){
    	modelService.InitialVvdCreation(historyMap);
    }
    
    
	public ArrayList<EngineStepInfomationDomain> EngineStepInfomation(HashMap<String, Object> historyMap){
    	return modelService.EngineStepInfomation(historyMap);
    }
    
	/**
	 * The Select...Interface queries here and below each read one map and return a list typed for
	 * that interface's rows.
	 */
	public ArrayList<PolPortCallCbfVolumeListDomain> SelectPolPortCallCbfVolume(HashMap<String, Object> historyMap){
    	return modelService.SelectPolPortCallCbfVolume(historyMap);
    }
    
    /**
     * The one write call among the interface selects. It returns nothing.
     */
    public void ThroughCargoInterface(HashMap<String, Object> historyMap){
    	modelService.ThroughCargoInterface(historyMap);
    }
    
	public ArrayList<PolPortCallCbfDgListDomain> SelectPolPortCallCbfDg(HashMap<String, Object> historyMap){
    	return modelService.SelectPolPortCallCbfDg(historyMap);
    }
    
	public ArrayList<AwkwardCbfInterfaceListDomain> SelectAwkwardCbfInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectAwkwardCbfInterface(historyMap);
    }
    
	public ArrayList<TankInfoRdoListDomain> SelectTankInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectTankInterface(historyMap);
    }
    
	public ArrayList<PortGcInterfaceListDomain> SelectPortGcInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectPortGcInterface(historyMap);
    }
    
	public ArrayList<ShipScheduleInterface1Domain> SelectShipScheduleInterface1(HashMap<String, Object> historyMap){
    	return modelService.SelectShipScheduleInterface1(historyMap);
    }
    
	/**
	 * Reuses the Interface1 domain type, so rows from both ship-schedule interface queries share
	 * one structure and can be handled by the same code.
	 */
	public ArrayList<ShipScheduleInterface1Domain> SelectShipScheduleInterface2(HashMap<String, Object> historyMap){
    	return modelService.SelectShipScheduleInterface2(historyMap);
    }
    
	public ArrayList<FinalBayPlanStowageInterfaceListDomain> SelectFinalBayPlanStowageInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectFinalBayPlanStowageInterface(historyMap);
    }
	public ArrayList<VvdTrstaInterfaceDomain> SelectVvdTrstaInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectVvdTrstaInterface(historyMap);
    }
    
	public ArrayList<UserOptionInterfaceDomain> SelectUserOptionInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectUserOptionInterface(historyMap);
    }
    
	public ArrayList<WorkingRestrictionBayPsnInterfaceDomain> SelectWorkingRestrictionBayPsnInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectWorkingRestrictionBayPsnInterface(historyMap);
    }
    
    /**
     * Returns the service's String flag unchanged. Null or any other value passes straight
     * through, so callers comparing it should allow for null.
     */
    public String CheckEmptyVesselFlag(HashMap<String, Object> historyMap){  	
    	return modelService.CheckEmptyVesselFlag(historyMap);
    }
    
    /**
     * This method and the next three interface queries all return lists typed as
     * WorkingRestrictionBayPsnInterfaceDomain.
     */
	public ArrayList<WorkingRestrictionBayPsnInterfaceDomain> SelectPortOptionInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectPortOptionInterface(historyMap);
    }
    
	public ArrayList<WorkingRestrictionBayPsnInterfaceDomain> SelectWorkingRestrictionBlockInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectWorkingRestrictionBlockInterface(historyMap);
    }
    
	public ArrayList<WorkingRestrictionBayPsnInterfaceDomain> SelectWorkingRestrictionBayPodInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectWorkingRestrictionBayPodInterface(historyMap);
    }
    
	public ArrayList<WorkingRestrictionBayPsnInterfaceDomain> SelectWorkingRestrictionPodPositionInterface(HashMap<String, Object> historyMap){
    	return modelService.SelectWorkingRestrictionPodPositionInterface(historyMap);
    }
    
      /**
       * Removes model history through the service. This class neither checks the map nor reports
       * how many rows were affected.
       */
      public void DeleteModelHistory(HashMap<String, Object> historyMap){
    	modelService.DeleteModelHistory(historyMap);
    	
    }
	public ArrayList<SimulationPlanDomain> SimulationPlanList(HashMap<String, Object> historyMap){
    	return modelService.SimulationPlanList(historyMap);
    }
    
	public ArrayList<SimulationPlanHistoryDomain> SimulationPlanHistoryList(HashMap<String, Object> historyMap){
    	return modelService.SimulationPlanHistoryList(historyMap);
    }
    
    
    
  /**
   * Passes the raw ArrayList as is. Its element type is whatever the service's batch update
   * expects, and the compiler cannot check it here.
   */
  public void updateByBatchPlanList(ArrayList parameterList){
	  modelService.updateByBatchPlanList(parameterList);
	  
    }

  /**
   * Same raw-list contract as updateByBatchPlanList, aimed at the plan-history batch update
   * instead.
   */
  public void updateByBatchPlanHistoryList(ArrayList parameterList){
	  modelService.updateByBatchPlanHistoryList(parameterList);
	  
	  }
  
/**
 * Despite the parameter's name, the argument is a map. It is passed unchanged to the service's
 * interface-data query.
 */
public ArrayList<SimulationInterfaceDataDomain> SimulationInterfaceDataList(HashMap<String, Object> parameterList){
	  return modelService.SimulationInterfaceDataList(parameterList);
  }

  /**
   * The whole list of maps goes to the service in a single call.
   */
  public void updateTank(List<HashMap<String, Object>> params){
	  modelService.updateTank(params);
  }
	/**
	 * Raw HashMap, so any key and value types compile. The service decides what it reads from the
	 * map.
	 */
	public void deleteSimDataHistory(HashMap parameterMap) {
		modelService.deleteSimDataHistory(parameterMap);
	}

	/**
	 * Inserts a raw list of plan-history entries in one service call, with no result returned.
	 */
	public void insertPlanHistoryList(ArrayList parameterList) {
		modelService.insertPlanHistoryList(parameterList);
	}

	/**
	 * The plain and _sys variants of the option update, like the matching selects below, call
	 * separate service methods with the same argument type. Changing one path leaves the other
	 * untouched.
	 */
	public void updateOptiUserOption(OptiUserOption paramDoamin) {
		modelService.updateOptiUserOption(paramDoamin);
	}
	public void updateOptiUserOption_sys(OptiUserOption paramDoamin) {
		modelService.updateOptiUserOption_sys(paramDoamin);
	}
	
	/**
	 * Returns one OptiUserOption object, not a list. What comes back when nothing matches,
	 * including null, is decided by the service.
	 */
	public OptiUserOption selectOptiUserOption(HashMap parameterMap) {
		return modelService.selectOptiUserOption(parameterMap);
	}	

	public OptiUserOption selectOptiUserOption_sys(HashMap parameterMap) {
		return modelService.selectOptiUserOption_sys(parameterMap);
	}

	public ArrayList selectCargoInCbf(HashMap parameterMap){
		// The list is raw: callers must know what the service puts in it.
		return modelService.selectCargoInCbf(parameterMap);
	}

	/**
	 * Third select variant beside the plain and _sys ones. It takes the same raw map and returns
	 * the same single-object type.
	 */
	public OptiUserOption selectOptiUserOption_all(HashMap parameterMap) {
		return modelService.selectOptiUserOption_all(parameterMap);
	}	
	
	
	/**
	 * Keyed by a model version id string rather than a map.
	 */
	public ArrayList<AnalysisReportDataDomain> AnalysisReportDataList(String MDL_VER_ID){    	
    	return modelService.AnalysisReportDataList(MDL_VER_ID);
    }
	
	/**
	 * The cast narrows the service's numeric result to int. If that result is fractional or wider
	 * than int, the fraction or high bits are lost; for example, 12.7 would become 12.
	 */
	public int getCraneAverage(HashMap<String, Object> parameterList) {
		return (int)modelService.getCraneAverage(parameterList);
	}
	
	/**
	 * Returns the service's map of plan lists keyed by String. This class adds, removes and copies
	 * no entries.
	 */
	public HashMap<String,ArrayList<SimulationPlanDomain>> SimulationPlanMap(HashMap paramMap){
		return modelService.SimulationPlanMap(paramMap);
	}
	
	/**
	 * Same map shape as SimulationPlanMap, filled by the service's history query instead.
	 */
	public HashMap<String,ArrayList<SimulationPlanDomain>> SimulationPlanHistory(HashMap paramMap){
		return modelService.SimulationPlanHistory(paramMap);
	}
	
	public ArrayList<UserOptionCodeDomain> selectUserOptionVvdValList(HashMap<String, Object> paramMap) {
		return modelService.selectUserOptionVvdValList(paramMap);
	}
	
	/**
	 * This method and selectOptionCodeCheck take the same group-code string. The check returns the
	 * service's int unchanged.
	 */
	public ArrayList<OptionCodeListDomain> selectOptionCodeList(String User_OPT_GRP_CD){
		return modelService.selectOptionCodeList(User_OPT_GRP_CD);
	}
	
	public int selectOptionCodeCheck(String User_OPT_GRP_CD){
		return modelService.selectOptionCodeCheck(User_OPT_GRP_CD);
	}
	
	
	/**
	 * Insert, update and delete of option codes each pass one map to the matching service call and
	 * return nothing.
	 */
	public void insertOptionCode(HashMap<String, Object> map){
		modelService.insertOptionCode(map);
	}
	
	public void updateOptionCode(HashMap<String, Object> map){
		modelService.updateOptionCode(map);
	}
	
	public void deleteOptionCode(HashMap<String, Object> map){
		modelService.deleteOptionCode(map);
	}
	
	/**
	 * Returns the user option codes for the given map. selectUserOptionVvdValList returns the same
	 * element type through a different query.
	 */
	public ArrayList<UserOptionCodeDomain> selectUserOptionCodeList(HashMap<String, Object> parameterMap) {
		return modelService.selectUserOptionCodeList(parameterMap);
	}
	
	public void deleteUseroption(HashMap<String, Object> parameterMap) {
	}	
	
	public void insertUserOption(ArrayList<UserOptionCodeDomain> UserOptionCodeDomain){
	}	
	
	/**
	 * The whole list is handed to the service in one call, rather than inserted item by item here.
	 */
	public void insertUserOptionList(ArrayList<UserOptionCodeDomain> optionList) {
		modelService.insertUserOptionList(optionList);
	}	
	
	/**
	 * Clears user options by map. deleteUserOption further down calls a different service method
	 * with the same map type.
	 */
	public void deleteUserOptionList(HashMap<String, Object> parameterList) {
		modelService.deleteUserOptionList(parameterList);
	}	
	
	/**
	 * One model id string in, one domain object out. Whatever the service returns for an unknown
	 * id, including null, reaches the caller unchanged.
	 */
	public MdlVerIdDomain findVVDthroughMdlId(String mdlId){
		return modelService.findVVDthroughMdlId(mdlId);
	}
	
	/** 
     * Manual Loading directive 정보를 가져온다. 
     * 
     * @param parameterMap  파라메타 맵.
     * @return Manual Loading directive목록 
     */
	public ArrayList<ManualDirDomain> selectManualDirList(HashMap<String, Object> parameterMap) {
    	return modelService.selectManualDirList(parameterMap);
    } 	
	
    /** 
     * 부정도로/회복도로 Port Pair정보를 가져온다. 
     * 
     * @param parameterMap  파라메타 맵.
     * @return port Pair 목록 
     */
	public ArrayList<LaneFavoriteListDomain> selectSubPortList(HashMap<String, Object> parameterMap) {
    	return modelService.selectSubPortList(parameterMap);
    }
    
    /**
     * Delete and insert of manual directives are independent calls. Any delete-then-insert
     * replacement order is left to the caller.
     */
    public void deleteManualDirList(HashMap<String, Object> parameterMap) {
    	modelService.deleteManualDirList(parameterMap);    	
    }
    
    /**
     * Inserts from a map, unlike the port-info insert below, which takes a list of domain objects.
     */
    public void insertManualDirList(HashMap<String, Object> parameterMap) {
    	modelService.insertManualDirList(parameterMap);
    }
    
    
    /** 
     * Port의 EU, IE, UP등 착오는 status정보를 가져온다. 
     * 
     * @param parameterMap  파라메타 맵.
     * @return 착오는 status 목록 
     */
	public ArrayList<ModelPortInfoDomain> slectPortInfoList(HashMap<String, Object> parameterMap) {
    	return modelService.slectPortInfoList(parameterMap);
    } 
    
    
    /**
     * Port-info deletion is keyed by a map, while the matching insert takes a typed list.
     */
    public void deletePortInfoList(HashMap<String, Object> parameterMap) {
    	modelService.deletePortInfoList(parameterMap);    	
    }
    
    /**
     * The whole list goes to the service in one call.
     */
    public void insertPortInfoList(ArrayList<ModelPortInfoDomain> modelPortInfoVO) {
    	modelService.insertPortInfoList(modelPortInfoVO);
    }
    
    /**
     * Two service calls in a fixed order: a delete keyed by mdlId alone, then an insert keyed by
     * simId and mdlId. Nothing here rolls back or retries, so if the insert throws, the delete has
     * already been called.
     */
    public void updateOptiMasterPlan(String simId, String mdlId){
		modelService.deleteOptiMasterPlan(mdlId);
    	modelService.insertOptiMasterPlan(simId, mdlId);
	}
    
    /**
     * Returns the ModelVersionListDomain that the service builds from the schedule. That object is
     * the argument type for insertSimulationPlanData and selectSimulationData below.
     */
    public ModelVersionListDomain creatSimulationPlan(VslSchedule domain) {
    	return modelService.creatSimulationPlan(domain);
    }
    
	/**
	 * Both the version row and the history list are passed together in one service call.
	 */
	public void insertSimulationPlanData(ModelVersionListDomain modelVerList, ArrayList<SimulationPlanHistoryDomain> params) {
    	 modelService.insertSimulationPlanData(modelVerList, params);
    } 
    
    /**
     * Deletes simulation plan data by version id string.
     */
    public void deleteSimulationPlanData(String mdlVerId) {
    	modelService.deleteSimulationPlanData(mdlVerId);
    }
    
	/**
	 * The throws clause names Spring's unchecked DataAccessException. Because it is unchecked,
	 * callers are not forced to catch it.
	 */
	public ArrayList<VVDListDomain> selectSimulationVVDList(HashMap<String, Object> parameterMap) throws DataAccessException {
    	return modelService.selectSimulationVVDList(parameterMap);
    }
    
	public ArrayList<SimulationPlanHistoryDomain> selectSimulationData(ModelVersionListDomain model) {
    	return modelService.selectSimulationData(model);
    }
    
    /**
     * Write call keyed by a map, with no result returned.
     */
    public void InsertTargetPortExceptSp(HashMap<String, Object> parameterMap) {
    	modelService.InsertTargetPortExceptSp(parameterMap);
    }
    
	/**
	 * Returns the service's list of error-description strings for one model version.
	 */
	public ArrayList<String> getErrorDescription(String mdlVerId) {
    	return modelService.getErrorDescription(mdlVerId);
    }
    
    /**
     * Uses the same narrowing int cast as getCraneAverage, keyed by a booking number string.
     */
    public int selectCntrWeightOfCbf(String bookingNo) {
    	return (int)modelService.selectCntrWeightOfCbf(bookingNo);
    }
    
	/**
	 * Returns a list of CBF detail rows for the map, unlike selectCntrWeightOfCbf, which returns a
	 * single int.
	 */
	public ArrayList<CBFDetailModel> selectDetailWeightOfCbf(HashMap<String, Object> parameterMap) {
    	return modelService.selectDetailWeightOfCbf(parameterMap);
    }
    
    public void deleteUserOption(HashMap<String, Object> parameterMap) {
    	modelService.deleteUserOption(parameterMap);
    }
    
    /**
     * The only method here taking HashMap<String, String>, so every value must be a String. It
     * returns one schedule row, not a list.
     */
    public ModelTargetPortScheduleListDomain getScheduleHasSameETD(HashMap<String, String> parameterMap){
    return 	modelService.getScheduleHasSameETD(parameterMap);
    }
    
	/**
	 * Returns the crane workload rows for one model version id.
	 */
	public ArrayList<CraneWorkLoad> getCraneWorkLoad(String mdlVerId){
    	return modelService.getCraneWorkLoad(mdlVerId);
    }
}
