/*
 * Implements PlanManager plus the extra entry points the client calls, mostly by forwarding each
 * call unchanged to a PlanDao. Login is delegated to LoginManager, and lane and schedule-check
 * jobs to CodeManager. All three collaborators arrive through setters and must be set before the
 * methods that use them run. Login and logout share the sessions map: login stores the
 * LoginManager session under the userId, and logout removes and closes it. A few methods do work
 * of their own: getMatchRate reformats the stored rate, SelectLoginHistory dispatches on dvnCd,
 * and insertContainersMerge follows the upload with the last port's plan.
 */
package clt.oasis.server.plan.service.impl;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.plan.dao.PlanDao;
import clt.oasis.server.plan.model.StbTank;
import clt.oasis.server.plan.model.VContainer;
import clt.oasis.server.plan.service.PlanManager;
import clt.oasis.server.auth.exception.AuthenticationException;
import clt.oasis.server.auth.exception.UserNotFoundException;
import clt.oasis.server.auth.service.LoginManager;
import clt.oasis.server.code.service.CodeManager;
import clt.oasis.server.common.exception.OasisException;
import clt.oasis.server.core.security.SessionCredential;
import com.evratia.server.plan.domain.ButtonCreationListDomain;
import com.evratia.server.plan.domain.GroupCreationListDomain;
import com.evratia.server.plan.domain.MenuCreationListDomain;
import com.evratia.server.plan.domain.MyLaneListDomain;
import com.evratia.server.plan.domain.TabCreationListDomain;
import com.evratia.server.plan.domain.TankInfoDTO;
import com.evratia.server.plan.domain.User;
import com.evratia.server.plan.domain.UserConnectionHistoryDomain;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlanManagerImpl implements PlanManager
{
  /**
   * Every PlanManager method dereferences dao, so any call made before setPlanDao fails with a
   * NullPointerException.
   */
  private PlanDao dao;

  public void setPlanDao(PlanDao dao1) { dao = dao1; }

  public List getFinalPlanContainers(VslSchedule vslSch)
  {
    return dao.getFinalPlanContainers(vslSch);
  }

  public List getPrePlanContainers(VslSchedule vslSch)
  {
    return dao.getPrePlanContainers(vslSch);
  }

  public void setContainers(VslSchedule vslSch,ArrayList al)
  {
    dao.setContainers(vslSch,al);
  }

  public void deleteFinalPlan(VslSchedule vslSch)
  {
    dao.deleteFinalPlan(vslSch);
  }

  public void deletePrePlan(VslSchedule vslSch,boolean only_w_rst_pre_plan)
  {
    dao.deletePrePlan(vslSch,only_w_rst_pre_plan);
  }

  public void updateContainers(VslSchedule vslSch,ArrayList al,boolean pre,boolean summer)
  {
    dao.updateContainers(vslSch,al,pre,summer);
  }

  public void insertContainers(VslSchedule vslSch,ArrayList al,boolean pre,boolean summer)
  {
    dao.insertContainers(vslSch,al,pre,summer);
  }

  public void callOpfBayProc(VslSchedule vslSch)
  {
    dao.callOpfBayProc(vslSch);
  }

  public List getVslSchedule(String lane,String port,String vslCode)
  {
    return dao.getVslSchedule(lane,port,vslCode);
  }

  public List getVslSchedule(Date start_date,Date end_date)
  {
    return dao.getVslSchedule(start_date,end_date);
  }

  public List getVslSchedule(String lane, String port, String vslCode, Date start_date, Date end_date)
  {
    return dao.getVslSchedule(lane,port,vslCode,start_date,end_date);
  }

  public List getDischargeQty(VslSchedule vslSch)
  {
    return dao.getDischargeQty(vslSch);
  }

  public void insertDischargeQty(VslSchedule vslSch,ArrayList al)
  {
    dao.insertDischargeQty(vslSch,al);
  }

  public List getCraneAssign(VslSchedule vslSch)
  {
    return dao.getCraneAssign(vslSch);
  }

  public void insertCraneAssign(VslSchedule vslSch,ArrayList al)
  {
    dao.insertCraneAssign(vslSch,al);
  }

  public List getAllTankData()
  {
    return dao.getAllTankData();
  }

  public List getTankData(StbTank stb)
  {
    return dao.getTankData(stb);
  }

  public List getTankData(VslSchedule vslSch)
  {
    return dao.getTankData(vslSch);
  }

  public void insertTankData(List al)
  {
    dao.insertTankData(al);
  }

  public void insertTankData(List al,String pgmId)
  {
    dao.insertTankData(al,pgmId);
  }

  public void updateTankData(VslSchedule vslSch)
  {
    dao.updateTankData(vslSch);
  }

  public void deleteTankData(VslSchedule vslSch)
  {
    dao.deleteTankData(vslSch);
  }

  public List getUpdateHistory(VslSchedule vslSch)
  {
    return dao.getUpdateHistory(vslSch);
  }

  public List getDownHistory(VslSchedule vslSch)
  {
    return dao.getDownHistory(vslSch);
  }

  public List getLockingUser(VslSchedule vslSch)
  {
    return dao.getLockingUser(vslSch);
  }

  public void insertUpdateHistory(VslSchedule vslSch,String usr,String usrgroup,String pgmnm)
  {
    dao.insertUpdateHistory(vslSch,usr,usrgroup,pgmnm);
  }

  public void insertDownHistory(VslSchedule vslSch,String usr,String usrgroup,String pgmNm)
  {
    dao.insertDownHistory(vslSch,usr,usrgroup,pgmNm);
  }

  public void insertDownHistory(VslSchedule vslSch,String usr,String usrgroup,String pgmnm, boolean contains)
  {
    dao.insertDownHistory(vslSch,usr,usrgroup,pgmnm,contains);
  }

  public void releaseLockingUser(VslSchedule vslSch,String username)
  {
    dao.releaseLockingUser(vslSch,username);
  }

  public void releaseLockingUser(String username)
  {
    dao.releaseLockingUser(username);
  }

  public void updateSQL(String tableName, String pp, String ww)
  {
    dao.updateSQL(tableName,pp,ww);
  }

  public void insertSQL(String tableName, String pp, String ss)
  {
    dao.insertSQL(tableName,pp,ss);
  }

  public void deleteSQL(String tableName, String ww)
  {
    dao.deleteSQL(tableName,ww);
  }

  public Object getMatchRate(VslSchedule vslSch,String  getWhere)
  {
    // The DAO returns the rate as text, which is parsed and reformatted with at least one integer
    // digit and at most one decimal: 87.36 gives "87.4", 100 gives "100" and 0.04 gives "0". A
    // null or non-numeric rate makes Float.parseFloat throw.
    DecimalFormat df = new DecimalFormat("#0.#");
    return df.format( Float.parseFloat(dao.getMatchRate(vslSch,getWhere)));
  }

  public List selectLadenCargo(VslSchedule vslSch)
  {
    return dao.selectLadenCargo(vslSch);
  }

  /**
   * Used only by login and logout, so setLoginManager must run before either of them is called.
   */
  private LoginManager loginManager;

  /** The session of each logged-in user, closed by its logout. */
  private final HashMap<String, SessionCredential> sessions = new HashMap<String, SessionCredential>();

  public void setLoginManager(LoginManager loginManager) { this.loginManager = loginManager; }

  /**
   * Serves MyLaneList and the four schedule methods near the end of the class.
   */
  private CodeManager codeManager;

  public void setCodeManager(CodeManager codeManager) { this.codeManager = codeManager; }

  /**
   * The client's login (userId, password): LoginManager's password rule and session. Null where the
   * user is unknown or the password is wrong, which the client takes as a refusal.
   */
  public User login(HashMap<String, Object> paramMap)
  {
    String userId = (String) paramMap.get("userId");
    try {
      // The first credential of the object returned by LoginManager.login is taken as the session.
      // LoginManager's refusals arrive as the two exceptions caught below; anything else is
      // rethrown wrapped in OasisException.
      SessionCredential session = (SessionCredential) loginManager.login(userId, (String) paramMap.get("password")).getCredentials().iterator().next();
      // The put replaces any session already stored for this userId, so logout closes only the
      // latest login's session. Every access to the map locks on it because HashMap itself is not
      // thread-safe.
      synchronized (sessions) { sessions.put(userId, session); }
    } catch (UserNotFoundException e) {
      return null;
    } catch (AuthenticationException e) {
      return null;
    } catch (Exception e) {
      throw new OasisException(e);
    }
    // The user row is read after the session is stored, so an exception from this read still
    // leaves that session in the map for logout to close.
    return dao.selectLoginUser(userId);
  }

  /**
   * dvnCd I records a login of usrId and answers its row, whose login time (lginCnnDt) names the
   * session; U with usrId and that lginCnnDt records the session's logout; without dvnCd the logins
   * of a day are read.
   */
  public ArrayList<UserConnectionHistoryDomain> SelectLoginHistory(HashMap<String, Object> paramVo)
  {
    if ("I".equals(paramVo.get("dvnCd"))) {
      UserConnectionHistoryDomain login = new UserConnectionHistoryDomain();
      login.setUsrId((String) paramVo.get("usrId"));
      // The login time is Timestamp.toString text (yyyy-mm-dd hh:mm:ss.fffffffff). It is put back
      // into paramVo so the inserted row and the returned row carry exactly the same value.
      login.setLginCnnDt(new Timestamp(System.currentTimeMillis()).toString());
      paramVo.put("lginCnnDt", login.getLginCnnDt());
      dao.insertLoginHistory(paramVo);
      ArrayList<UserConnectionHistoryDomain> rows = new ArrayList<UserConnectionHistoryDomain>();
      rows.add(login);
      return rows;
    }
    else if ("U".equals(paramVo.get("dvnCd"))) dao.updateLogoutHistory(paramVo);
    else return new ArrayList<UserConnectionHistoryDomain>(dao.selectLoginHistory(paramVo));
    return new ArrayList<UserConnectionHistoryDomain>();
  }

  public ArrayList<TabCreationListDomain> TabCreation(HashMap<String, String> mapVo)
  {
    // The DAO's List is copied into a new ArrayList to fit the declared return type. The other
    // Creation methods make the same copy.
    return new ArrayList<TabCreationListDomain>(dao.selectTabCreation(mapVo));
  }

  public ArrayList<GroupCreationListDomain> GroupCreation(HashMap<String, String> mapVo)
  {
    return new ArrayList<GroupCreationListDomain>(dao.selectGroupCreation(mapVo));
  }

  public ArrayList<ButtonCreationListDomain> ButtonCreation(HashMap<String, String> mapVo)
  {
    return new ArrayList<ButtonCreationListDomain>(dao.selectButtonCreation(mapVo));
  }

  public ArrayList<ButtonCreationListDomain> SubButtonCreation(HashMap<String, String> mapVo)
  {
    return new ArrayList<ButtonCreationListDomain>(dao.selectSubButtonCreation(mapVo));
  }

  public ArrayList<MenuCreationListDomain> MenuCreation(HashMap<String, String> paramMap)
  {
    return new ArrayList<MenuCreationListDomain>(dao.selectMenuCreation(paramMap));
  }

  // The names the client's IPlanManager calls these overloads by.
  public void releaseLockingUser_schedule(VslSchedule schedule, String lib_user)
  {
    // Calls the two-argument overload, which forwards to the DAO's releaseLockingUser for this
    // schedule and user.
    releaseLockingUser(schedule, lib_user);
  }

  public void insertDownHistory_lock(VslSchedule schedule, String lib_user, String client_pc, String pgm_id, boolean locked)
  {
    // client_pc is passed in the user-group position of insertDownHistory, and locked becomes its
    // contains flag.
    insertDownHistory(schedule, lib_user, client_pc, pgm_id, locked);
  }

  public List<?> getTankData_stbTank(StbTank stbTank)
  {
    // The StbTank parameter type selects the getTankData overload that reads by tank rather than
    // by schedule.
    return getTankData(stbTank);
  }

  public void insertTankData_status(List tankList, String pgm_status)
  {
    // pgm_status is handed on as the pgmId argument of the two-argument insertTankData.
    insertTankData(tankList, pgm_status);
  }

  /**
   * Closes the session of the user's (userId) login.
   */
  public void logout(HashMap<String, Object> paramMap)
  {
    SessionCredential session;
    // The session is removed under the lock and closed outside it. A userId with no stored
    // session, as after a refused login or a second logout, makes this a no-op.
    synchronized (sessions) { session = sessions.remove(paramMap.get("userId")); }
    if (session != null) loginManager.logout(session);
  }

  /**
   * The client's schedule search (IPlanManager): VslScheduleList rows of the map's conditions.
   */
  public List<?> getVslSchedule(HashMap<String, Object> paramMap)
  {
    return dao.selectVslSchedule(paramMap);
  }

  /**
   * The lanes the user (sysUser) works on (CodeManager.getUserLane), one row each.
   */
  public ArrayList<MyLaneListDomain> MyLaneList(HashMap<String, Object> mapVo)
  {
    ArrayList<MyLaneListDomain> lanes = new ArrayList<MyLaneListDomain>();
    // Each lane from CodeManager is cast to String, so getUserLane must yield strings. A user with
    // no lanes gets an empty list.
    for (Object lane : codeManager.getUserLane((String) mapVo.get("sysUser"))) {
      MyLaneListDomain row = new MyLaneListDomain();
      row.setLaneCd((String) lane);
      lanes.add(row);
    }
    return lanes;
  }

  /**
   * The plan's upload of its containers (insertContainers); 0: every container is stored (a failure
   * throws).
   */
  public int insertContainersNew(VslSchedule schedule, ArrayList a_containers, boolean bli, boolean bfinal)
  {
    insertContainers(schedule, a_containers, bli, bfinal);
    return 0;
  }

  /**
   * The upload merged with the last port's final plan: the containers, then those of the vessel's
   * previous call's final plan that stay on board, in the slots left free (plan type of the
   * uploaded containers: the pre-plan L, the empty final E, else the containers' own).
   */
  public int insertContainersMerge(VslSchedule schedule, ArrayList a_containers, boolean bli, boolean bfinal)
  {
    // The upload is written first, so that the last-port rows added by insertLastPortPlan go only
    // into the slots it leaves free.
    insertContainers(schedule, a_containers, bli, bfinal);
    // bli wins over bfinal: bli true gives L whatever bfinal is, bli false with bfinal true gives
    // E, and both false gives F.
    String plnTp = bli ? "L" : bfinal ? "E" : "F";
    // With both flags false and at least one container, element 0's plan type replaces F. An empty
    // list keeps F.
    if (!bli && !bfinal && a_containers.size() > 0) plnTp = ((VContainer) a_containers.get(0)).getPlan_type();
    dao.insertLastPortPlan(schedule, plnTp);
    return 0;
  }

  /**
   * The match rate of the call (vslCode, voyNo, direction, port, indicator) whose plan of the
   * condition's type is matched with its pre-plan.
   */
  public String getMatchRate(HashMap<String, Object> paramMap)
  {
    VslSchedule schedule = new VslSchedule();
    schedule.setVslCode((String) paramMap.get("vslCode"));
    schedule.setVoyNo((String) paramMap.get("voyNo"));
    schedule.setDirection((String) paramMap.get("direction"));
    schedule.setPort((String) paramMap.get("port"));
    // String.valueOf followed by parseInt accepts indicator as either an Integer or a numeric
    // String. A missing key becomes "null" and throws NumberFormatException.
    schedule.setIndicator(Integer.parseInt(String.valueOf(paramMap.get("indicator"))));
    // The cast holds because the VslSchedule overload always returns DecimalFormat's String.
    return (String) getMatchRate(schedule, (String) paramMap.get("condition"));
  }

  public String checkFinal(HashMap<String, Object> paramMap)
  {
    return dao.checkFinal(paramMap);
  }

  // The schedule jobs of CodeManager under the names the client's IPlanManager calls them by.
  public boolean getVslSkedCount(VslSchedule schedule)
  {
    // Returns CodeManager.getVslSkedChk's boolean unchanged.
    return codeManager.getVslSkedChk(schedule);
  }

  public void setInterfaceSked(VslSchedule schedule)
  {
    codeManager.setVslSked(schedule);
  }

  public void setVslSkedChk(VslSchedule schedule, String stockerUse)
  {
    codeManager.setVslSkedChk(schedule, stockerUse);
  }

  public List<?> getTankScheule(VslSchedule schedule)
  {
    return codeManager.getTankScheule(schedule);
  }

  /**
   * The tank mapping of a vessel's tank-condition EDI: the mapped tanks, and the tanks of an import
   * stored as its mapping.
   */
  public ArrayList<TankInfoDTO> selectMappedTankList(String vesselCode)
  {
    // Copied into an ArrayList like the Creation methods. setTankMappingInfo below stores a list
    // of tanks through the DAO's setTankMapping.
    return new ArrayList<TankInfoDTO>(dao.selectMappedTankList(vesselCode));
  }

  public void setTankMappingInfo(String vesselCode, List successTankList)
  {
    // successTankList goes to the DAO unchanged, so which tanks it holds is decided by the caller.
    dao.setTankMapping(vesselCode, successTankList);
  }
}
