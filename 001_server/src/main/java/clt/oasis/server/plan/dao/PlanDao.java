package clt.oasis.server.plan.dao;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.plan.model.StbTank;
import com.evratia.server.plan.domain.User;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * The abstract modifiers add nothing, because interfaces and their methods are already abstract.
 */
public abstract interface PlanDao {
	
	public abstract List getFinalPlanContainers(VslSchedule sked) throws DataAccessException;
	
	public abstract List getPrePlanContainers(VslSchedule sked) throws DataAccessException;
	
	/**
	 * Takes ArrayList rather than List, so callers holding another List type must copy it first.
	 */
	public abstract void setContainers(VslSchedule sked, ArrayList values) throws DataAccessException;	
	
	public abstract void deleteFinalPlan(VslSchedule sked);
	
	/**
	 * What the isModeChange flag selects is decided by the implementation, not by this interface.
	 */
	public abstract void deletePrePlan(VslSchedule sked, boolean isModeChange);	
	
	/**
	 * update and insert take the same two flags in the same order; swapping the arguments still
	 * compiles.
	 */
	public abstract void updateContainers(VslSchedule sked, ArrayList rows, boolean isModeChange, boolean isManual);
	
	public abstract void insertContainers(VslSchedule sked, ArrayList rows, boolean isModeChange, boolean isManual);	 
	
	public abstract void callOpfBayProc(VslSchedule sked);
	
	public abstract List getVslSchedule(String vslCode, String voyNo, String direction);
		
	/**
	 * Date here is java.sql.Date, so a plain java.util.Date argument does not compile without
	 * conversion.
	 */
	public abstract List getVslSchedule(Date sDate, Date eDate);
	
	public abstract List getVslSchedule(String vslCode, String voyNo, String direction, Date sDate, Date eDate);
	
	public abstract List getDischargeQty(VslSchedule sked);
	
	public abstract void insertDischargeQty(VslSchedule schedule, ArrayList rows);
	
	public abstract List getCraneAssign(VslSchedule sked);
	
	public abstract void insertCraneAssign(VslSchedule schedule, ArrayList rows);
		
	public abstract List getAllTankData();
	
	public abstract List getTankData(StbTank parm);
	
	public abstract List getTankData(VslSchedule sked);	

	public abstract void insertTankData(List stbTanks);
	
	/**
	 * Same as the overload above, plus an explicit userId.
	 */
	public abstract void insertTankData(List stbTanks, String userId);	
	
	public abstract void updateTankData(VslSchedule sked);	
	
	public abstract void deleteTankData(VslSchedule schedule);

	public abstract List getUpdateHistory(VslSchedule sked);
	
	public abstract List getDownHistory(VslSchedule sked);
	
	public abstract List getLockingUser(VslSchedule sked);
	
	public abstract void insertUpdateHistory(VslSchedule sked, String planType, String userId, String remark);

	public abstract void insertDownHistory(VslSchedule sked, String updateId, String planType, String remark);

	/**
	 * Differs from the overload above only by the trailing delete flag.
	 */
	public abstract void insertDownHistory(VslSchedule sked, String updateId, String planType, String remark, boolean delete);	

	public abstract void releaseLockingUser(VslSchedule sked, String userId);

	/**
	 * Takes no schedule, so it is not limited to one voyage.
	 */
	public abstract void releaseLockingUser(String userId);	
		
	public abstract void updateSQL(String key, String vslCode, String voyNo);
	
	public abstract void insertSQL(String key, String vslCode, String voyNo);

	/**
	 * Unlike update and insert, this takes no voyNo.
	 */
	public abstract void deleteSQL(String key, String vslCode);
	
	/**
	 * Returns the rate as a String, so callers must parse it before any arithmetic.
	 */
	public abstract String getMatchRate(VslSchedule sked, String status);	
	
	public abstract List selectLadenCargo(VslSchedule sked);

	/**
	 * The user of a login, with the name of its group.
	 */
	public abstract User selectLoginUser(String userId);

	/**
	 * Login history: a login (usrId, lginCnnDt) is added, a logout closes that login of the user, and
	 * the select reads the logins of a day (lgineCnnDt, yyyyMMdd; allFlg N: only those still open).
	 */
	public abstract void insertLoginHistory(HashMap map);

	public abstract void updateLogoutHistory(HashMap map);

	public abstract List selectLoginHistory(HashMap map);

	/**
	 * Ribbon rows the user (sysUser) has rights on: tabs; groups of a tab (tab); buttons and
	 * sub-buttons of a group or button (gp); groups and buttons of every tab in ribbon order.
	 */
	public abstract List selectTabCreation(HashMap map);

	public abstract List selectGroupCreation(HashMap map);

	public abstract List selectButtonCreation(HashMap map);

	public abstract List selectSubButtonCreation(HashMap map);

	public abstract List selectMenuCreation(HashMap map);

	/**
	 * The client's schedule search: calls of vsl, port and lane where given, with ETA from fmeta to toeta.
	 */
	public List selectVslSchedule(HashMap map);

	/**
	 * The count (text) of a call's final plan containers when the call (vslCd, voyNo, dirCd, portCd,
	 * callInd) has a pre-plan to match it with, else "0".
	 */
	public String checkFinal(HashMap map);

	/**
	 * Adds to the call's plan of type plnTp the containers of the vessel's previous call's final plan
	 * that stay on board, in the slots the plan leaves free.
	 */
	public void insertLastPortPlan(VslSchedule sked, String plnTp);

	/**
	 * The vessel tank each tank name of the vessel's tank-condition EDI stands for; the mapping of
	 * the given tanks (TankInfoDTO with a tank name), replaced.
	 */
	public List selectMappedTankList(String vslCd);

	public void setTankMapping(String vslCd, List tanks);
}
