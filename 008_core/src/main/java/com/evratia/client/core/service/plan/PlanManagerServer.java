/*
 * Client-side facade that forwards plan and code-list requests to two service objects and returns
 * their results unchanged. A single shared instance is built on first use through getInstance. Its
 * constructor reads the client's stand-alone flag. Outside stand-alone mode it looks up the plan
 * and code services by bean name from the Spring context; in stand-alone mode it takes only a code
 * manager from the local database configuration. Each public method is a one-line delegation:
 * plan, schedule, container, tank, history and menu calls go to the plan service, and code-list
 * lookups go to the code service. getReConnection discards the cached instance and builds a new
 * one, which repeats the lookups.
 */
package com.evratia.client.core.service.plan;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.config.ContextFactory;
import com.evratia.server.code.basic.ICodeManager;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.ModelPortRotationListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PlanEvaluationItemDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.basic.IPlanManager;
import com.evratia.server.plan.domain.ButtonCreationListDomain;
import com.evratia.server.plan.domain.GroupCreationListDomain;
import com.evratia.server.plan.domain.LiScheduleDomain;
import com.evratia.server.plan.domain.MenuCreationListDomain;
import com.evratia.server.plan.domain.MyLaneListDomain;
import com.evratia.server.plan.domain.StbTank;
import com.evratia.server.plan.domain.TabCreationListDomain;
import com.evratia.server.plan.domain.TankInfoDTO;
import com.evratia.server.plan.domain.UploadingFinalScheduleDomain;
import com.evratia.server.plan.domain.User;
import com.evratia.server.plan.domain.UserConnectionHistoryDomain;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

public class PlanManagerServer {
	
	/**
	 * Assigned only outside stand-alone mode, from the bean named planManagerService; in
	 * stand-alone mode it keeps its default null.
	 */
	private IPlanManager planService;
	/**
	 * Assigned in both modes: the remote bean codeManagerService, or the local database code
	 * manager in stand-alone mode.
	 */
	private ICodeManager codeService;
	/**
	 * Shared instance returned by getInstance and replaced by getReConnection.
	 */
	private static PlanManagerServer inxManager;

	
	/**
	 * Returns the cached instance, creating it on the first call while the field is still null.
	 * The creation runs inside a lock on the class object; later calls skip the lock and return
	 * the same object.
	 */
	public static PlanManagerServer getInstance() {

		if (inxManager == null) 
		{
			synchronized (PlanManagerServer.class) 
			{
				inxManager = new PlanManagerServer();
			}
		}

		return inxManager;
	}

	/**
	 * Drops the cached instance and constructs a new one so that the service lookups in the
	 * constructor run again. Code that kept a reference from an earlier getInstance call still
	 * holds the old services.
	 */
	public static void getReConnection() {
		inxManager = null;
		inxManager = new PlanManagerServer();
	}

	public PlanManagerServer() {
		// in stand-alone mode no plan service is looked up and the codes come from the local database
		boolean bStandAlone = CorePlugin.getClient().isbStandAlone();
		// The stand-alone flag is read only here, so a later change to it takes effect only after
		// getReConnection builds a new instance.
		if(!bStandAlone) {
			this.planService       = (IPlanManager) ContextFactory.getInstance().ctx.getBean("planManagerService");
			this.codeService       = (ICodeManager) ContextFactory.getInstance().ctx.getBean("codeManagerService");
		} else {
			// Only the code manager comes from the local configuration, so planService is not
			// assigned in this branch.
			this.codeService       = com.evratia.localmdb.config.ContextFactory.getCodeManager();
		}
	}


	/*===========================================================================
	 * Main Menu Tree Create
	 ===========================================================================*/
	public ArrayList<TabCreationListDomain> TabCreation(HashMap<String, String> mapVo){
		// Tabs, groups, buttons and sub-buttons of the menu tree are each fetched by a separate
		// call, and the string map is passed through untouched.
		return this.planService.TabCreation(mapVo);
	}
	
	public ArrayList<GroupCreationListDomain> GroupCreation(HashMap<String, String> mapVo){
		return this.planService.GroupCreation(mapVo);
	}
	
	public ArrayList<ButtonCreationListDomain> ButtonCreation(HashMap<String, String> mapVo){
		return this.planService.ButtonCreation(mapVo);
	}
	
	public ArrayList<ButtonCreationListDomain> SubButtonCreation(HashMap<String, String> mapVo){
		return this.planService.SubButtonCreation(mapVo);
	}
	
	/**
	 * Returns whatever User the plan service resolves from the parameters; this method adds no
	 * check of its own.
	 */
	public User login(HashMap<String, Object> paramMap){
		return this.planService.login(paramMap);
	}
	
	public List<?> getVslSchedule(HashMap<String, Object> paramMap){
		return this.planService.getVslSchedule(paramMap);
	}
	
	/**
	 * Overload that releases the user's lock for one schedule and is routed to
	 * releaseLockingUser_schedule. The single-argument version below calls the service's
	 * releaseLockingUser with only the user.
	 */
	public void releaseLockingUser(VslSchedule schedule, String lib_user){
		this.planService.releaseLockingUser_schedule(schedule, lib_user);
	}

	public void releaseLockingUser(String lib_user){
		this.planService.releaseLockingUser(lib_user);
	}

	/**
	 * Pre-plan containers come back typed as VContainer, while the final plan list below is
	 * returned as List<?>.
	 */
	public List<VContainer> getPrePlanContainers(VslSchedule schedule){
		return this.planService.getPrePlanContainers(schedule);
	}
	
	public List<?> getFinalPlanContainers(VslSchedule schedule){
		return this.planService.getFinalPlanContainers(schedule);
	}
	
	public void insertDownHistory(VslSchedule schedule, String lib_user, String client_pc, String pgm_id){
		this.planService.insertDownHistory(schedule, lib_user, client_pc, pgm_id);
	}

	/**
	 * The extra locked flag routes this overload to insertDownHistory_lock instead of
	 * insertDownHistory.
	 */
	public void insertDownHistory(VslSchedule schedule, String lib_user, String client_pc, String pgm_id, boolean locked){
		this.planService.insertDownHistory_lock(schedule, lib_user, client_pc, pgm_id, locked);
	}
	
	/**
	 * The two getTankData overloads reach different service methods: a StbTank goes to
	 * getTankData_stbTank, and a schedule goes to getTankData.
	 */
	public List<?> getTankData(StbTank stbTank){
		return this.planService.getTankData_stbTank(stbTank);
	}

	public List getTankData(VslSchedule schedule){
		return this.planService.getTankData(schedule);
	}
	public List<?> getDischargeQty(VslSchedule schedule){
		return this.planService.getDischargeQty(schedule);
	}
	
	public List<?> getCraneAssign(VslSchedule schedule){
		return this.planService.getCraneAssign(schedule);
	}
	
	/**
	 * Each code-list lookup passes a freshly created, empty domain object of the result's type
	 * together with the map. The model port rotation lookup below passes the map alone.
	 */
	public ArrayList<SystemClassCodeListDomain> selectSystemClassCodeList(HashMap<String, Object> mapVo){
		SystemClassCodeListDomain grpDomain = new SystemClassCodeListDomain();
		return this.codeService.selectSystemClassCodeList(grpDomain, mapVo);
	}

	public ArrayList<CommonSystemCodeListDomain> SelectCommonSystemCodeList(HashMap<String, Object> mapVo){
		CommonSystemCodeListDomain grpDomain = new CommonSystemCodeListDomain();
		return this.codeService.SelectCommonSystemCodeList(grpDomain, mapVo);
	}
	
	public ArrayList<OperatorCodeListDomain> SelectOperatorCodeList(HashMap<String, Object> mapVo){
		OperatorCodeListDomain grpDomain = new OperatorCodeListDomain();
		return this.codeService.SelectOperatorCodeList(grpDomain, mapVo);
	}
	
	public ArrayList<LaneCodeListDomain> SelectLaneCodeList(HashMap<String, Object> mapVo){
		LaneCodeListDomain grpDomain = new LaneCodeListDomain();
		return this.codeService.SelectLaneCodeList(grpDomain, mapVo);
	}
	
	public ArrayList<PortCodeListDomain> SelectPortCodeList(HashMap<String, Object> mapVo){
		PortCodeListDomain grpDomain = new PortCodeListDomain();
		return this.codeService.SelectPortCodeList(grpDomain, mapVo);
	}
	
	public ArrayList<ModelPortRotationListDomain> SelectModelPortRotationList(HashMap<String, Object> mapVo){
		return this.codeService.SelectModelPortRotationList(mapVo);
	}
	
	public ArrayList<VesselCodeListDomain> SelectVesselCodeList(HashMap<String, Object> mapVo){
		VesselCodeListDomain vslCodeDomain = new VesselCodeListDomain();
		return this.codeService.SelectVesselCodeList(vslCodeDomain, mapVo);
	}
	
	public ArrayList<LaneFavoriteListDomain> SelectLaneFavoriteList(HashMap<String, Object> mapVo){
		LaneFavoriteListDomain vslCodeDomain = new LaneFavoriteListDomain();
		return this.codeService.SelectLaneFavoriteList(vslCodeDomain, mapVo);
	}
	
	public void deleteFinalPlan(VslSchedule schedule)
	{
		this.planService.deleteFinalPlan(schedule);
	}
	/**
	 * The flag is passed straight through to the service's deletePrePlan, unchanged.
	 */
	public void deletePrePlan(VslSchedule schedule, boolean flag){
		this.planService.deletePrePlan(schedule, flag);
	}

	public void insertDischargeQty(VslSchedule schedule, ArrayList a_containers){
		this.planService.insertDischargeQty(schedule, a_containers);
	}
	
	public void insertCraneAssign(VslSchedule schedule, ArrayList a_results){
		this.planService.insertCraneAssign(schedule, a_results);
	}

	public List<?> getAllTankData(){
		return this.planService.getAllTankData();
	}	

	/**
	 * Forwards to insertTankData_status with the list and status string as given.
	 */
	public void insertTankData(List tankList, String pgm_status){
		this.planService.insertTankData_status(tankList, pgm_status);
	}
	
	public void updateTankData(VslSchedule schedule){
		this.planService.updateTankData(schedule);
	}
	
	public void deleteTankData(VslSchedule schedule){
		this.planService.deleteTankData(schedule);
	}

	public List<?> getUpdateHistory(VslSchedule schedule){
		return this.planService.getUpdateHistory(schedule);
	}

	public List<?> getDownHistory(VslSchedule schedule){
		return this.planService.getDownHistory(schedule);
	}

	public List<?> getLockingUser(VslSchedule schedule){
		return this.planService.getLockingUser(schedule);
	}

	public void insertUpdateHistory(VslSchedule schedule, String lib_user, String client_pc, String pgm_id){
		this.planService.insertUpdateHistory(schedule, lib_user, client_pc, pgm_id);
	}	

	/**
	 * The raw SQL helpers forward their strings unchanged. Their argument order differs: updateSQL
	 * and deleteSQL take the table name first, while insertSQL takes columns and values first and
	 * the table name last.
	 */
	public void updateSQL(String tableName, String conditions, String vslskedUniqNo){
		this.planService.updateSQL(tableName, conditions, vslskedUniqNo);
	}	

	public void insertSQL(String cols, String vals, String tableName){
		this.planService.insertSQL(cols, vals, tableName);
	}	

	public void deleteSQL(String tableName, String conditions){
		this.planService.deleteSQL(tableName, conditions);
	}	

	public String getMatchRate(HashMap<String, Object> paramMap){
			return this.planService.getMatchRate(paramMap);
	}

	public List<?> selectLadenCargo(VslSchedule schedule){
		return this.planService.selectLadenCargo(schedule);
	}
	
	/**
	 * insertContainersNew and insertContainersMerge return the service's int result, while
	 * insertContainers below returns nothing. All three pass the bli and bfinal flags through.
	 */
	public int insertContainersNew(VslSchedule schedule, ArrayList a_containers, boolean bli, boolean bfinal){
		return this.planService.insertContainersNew(schedule, a_containers, bli, bfinal);
	}	
	
	public int insertContainersMerge(VslSchedule schedule, ArrayList a_containers, boolean bli, boolean bfinal){
		return this.planService.insertContainersMerge(schedule, a_containers, bli, bfinal);
	}
	
	public void insertContainers(VslSchedule schedule, ArrayList a_containers, boolean bli, boolean bfinal){
		this.planService.insertContainers(schedule, a_containers, bli, bfinal);
	}	
	
	/**
	 * Returns the service's boolean answer for the schedule as is.
	 */
	public boolean getVslSkedCount(VslSchedule schedule){
		return this.planService.getVslSkedCount(schedule);
	}
	
	public void setInterfaceSked(VslSchedule schedule){
		this.planService.setInterfaceSked(schedule);
	}
	
	public void setVslSkedChk (VslSchedule schedule, String stockerUse){
		this.planService.setVslSkedChk(schedule, stockerUse);
	}
	

	public ArrayList<MyLaneListDomain> MyLaneList(HashMap<String, Object> mapVo){
		return this.planService.MyLaneList(mapVo);
	}
	
	public ArrayList<LiScheduleDomain> LiSchedule(HashMap<String, Object> mapVo){
		return this.planService.LiSchedule(mapVo);
	}
	
	public ArrayList<UploadingFinalScheduleDomain> UploadingFinalSchedule(HashMap<String, Object> mapVo){
		return this.planService.UploadingFinalSchedule(mapVo);
	}
	
	public List<?> getTankScheule(VslSchedule schedule){
		return this.planService.getTankScheule(schedule);
	}
	
	/**
	 * UpdatePlanFlag and deletePlanFlag both hand the same kind of object map to the plan service
	 * without reading it.
	 */
	public void UpdatePlanFlag(HashMap<String, Object> mapVo){
		this.planService.UpdatePlanFlag(mapVo);
	}
	
	public void deletePlanFlag(HashMap<String, Object> mapVo){
		this.planService.deletePlanFlag(mapVo);
	}

	public void callOpfBayProc(VslSchedule inVslSked){
		this.planService.callOpfBayProc(inVslSked);
	}
	
	public ArrayList<UserConnectionHistoryDomain> SelectLoginHistory(HashMap<String, Object> paramVo){
		return this.planService.SelectLoginHistory(paramVo);
	}
	
	/**
	 * These three methods declare Spring's DataAccessException, which is unchecked, so callers are
	 * not forced to catch it.
	 */
	public String checkFinal(HashMap<String, Object> paramMap) throws DataAccessException{
		return this.planService.checkFinal(paramMap);
  	}
	
	public void logout(HashMap<String, Object> paramMap) throws DataAccessException{
		this.planService.logout(paramMap);
  	}
	
	public ArrayList<MenuCreationListDomain> MenuCreation(HashMap<String, String> paramMap) throws DataAccessException{
		return this.planService.MenuCreation(paramMap);
  	}

	/**
	 * Evaluation items are inserted and deleted by passing the same domain object type to the plan
	 * service.
	 */
	public void insertEvaluationItems(PlanEvaluationItemDomain input){
		this.planService.insertEvaluationItems(input);
	}
	
	public void deleteEvaluationItems(PlanEvaluationItemDomain input){
		this.planService.deleteEvaluationItems(input);
	}
 
	/**
	 * The raw-typed list is handed over together with the vessel code. selectMappedTankList below
	 * reads the mappings back for a vessel code.
	 */
	public void setTankMappingInfo(String vesselCode, List successTankList ){
		this.planService.setTankMappingInfo(vesselCode, successTankList);
	 }


	public ArrayList<TankInfoDTO> selectMappedTankList(String vesselCode){
		return this.planService.selectMappedTankList(vesselCode);
	}

}
