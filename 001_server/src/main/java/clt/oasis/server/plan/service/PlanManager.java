/*
 * Declares the plan service's contract. It covers vessel-schedule lookups and, keyed by a
 * VslSchedule, the reads and writes of final and pre-plan containers, discharge quantities, crane
 * assignments, tank data, update and download history, and plan locks. Most writes take a whole
 * ArrayList of rows. The pre and summer flags on container writes travel to storage together with
 * the rows.
 */
package clt.oasis.server.plan.service;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.plan.model.StbTank;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public interface PlanManager
{
  /**
   * An interface field is implicitly public static final, so NAME is a compile-time constant
   * string that other code can reference without an instance.
   */
  public static final String NAME = "planManagerProxy";

  List getFinalPlanContainers(VslSchedule vslSch);

  List getPrePlanContainers(VslSchedule vslSch);

  void setContainers(VslSchedule vslSch,ArrayList al);

  void deleteFinalPlan(VslSchedule vslSch);

  void deletePrePlan(VslSchedule vslSch,boolean only_w_rst_pre_plan);

  void  updateContainers(VslSchedule vslSch,ArrayList al,boolean pre, boolean summer);

  void insertContainers(VslSchedule vslSch,ArrayList al,boolean pre, boolean summer);

  void callOpfBayProc(VslSchedule vslSch);

  List getVslSchedule(String lane,String port,String vslCode);

  List getVslSchedule(Date start_date,Date end_date);

  List getVslSchedule(String lane, String port, String vslCode, Date start_date, Date end_date);

  List getDischargeQty(VslSchedule vslSch);

  void insertDischargeQty(VslSchedule vslSch,ArrayList al);

  List getCraneAssign(VslSchedule vslSch);

  void insertCraneAssign(VslSchedule vslSch,ArrayList al);

  List getAllTankData();

  List getTankData(StbTank stb);

  List getTankData(VslSchedule vslSch);

  void insertTankData(List al);

  void insertTankData(List al,String pgmId);

  void updateTankData(VslSchedule vslSch);

  void deleteTankData(VslSchedule vslSch);

  List getUpdateHistory(VslSchedule vslSch);

  List getDownHistory(VslSchedule vslSch);

  List getLockingUser(VslSchedule vslSch);

  void insertUpdateHistory(VslSchedule vslSch,String username,String usergroup,String pgmNm);

  void insertDownHistory(VslSchedule vslSch,String username,String usergroup,String pgmNm);

  void insertDownHistory(VslSchedule vslSch,String username,String usergroup,String pgmNm,boolean contains);

  void releaseLockingUser(VslSchedule vslSch,String username);

  void releaseLockingUser(String username);

  /**
   * These three take a table name and raw clause strings instead of a typed model. The
   * implementation hands them on to the data layer unchanged.
   */
  void updateSQL(String tableName, String pp, String ww);

  void insertSQL(String tableName, String pp, String ss);

  void deleteSQL(String tableName, String ww);

  /**
   * The declared type is Object, but the implementation always returns the String produced by a
   * one-decimal DecimalFormat.
   */
  Object getMatchRate(VslSchedule vslSch,String  getWhere);

  List selectLadenCargo(VslSchedule vslSch);
}
