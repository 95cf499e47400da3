package clt.oasis.server.plan.service.impl;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.plan.dao.PlanDao;
import clt.oasis.server.plan.model.StbTank;
import clt.oasis.server.plan.service.PlanManager;

import java.sql.Date;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PlanManagerImpl implements PlanManager
{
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
    DecimalFormat df = new DecimalFormat("#0.#");
    return df.format( Float.parseFloat(dao.getMatchRate(vslSch,getWhere)));
  }

  public List selectLadenCargo(VslSchedule vslSch)
  {
    return dao.selectLadenCargo(vslSch);
  }
}
