/*
 * Reads and writes ship stowage-plan data through named iBATIS mapped statements, reached via the
 * Spring SqlMapClientTemplate. Single-record methods do the actual statement work. The list
 * variants run a loop over those methods inside one SqlMapClientCallback, between startBatch and
 * executeBatch on the callback's executor. The plan-update, shifting, insert, delete and move
 * paths chain several statements in a fixed order, choosing among them by class code, disload
 * flag, plan mode or move mode. Several methods change fields on the domain objects they receive,
 * so callers see changed plan status, plan mode, ports, shift stowage or queue names after the
 * call.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.DisLoadQuantityDomain;
import com.evratia.rmi.domain.ship.MovinsSummaryDomain;
import com.evratia.rmi.domain.ship.ShipJobQuantityDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.ship.StackingWeightDomain;
import com.evratia.util.NullChecker;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Keeps no state of its own; every call goes through the template inherited from
 * SqlMapClientDaoSupport, which needs a configured SqlMapClient before any method is used.
 */
public class ShipPlanDaoImpl extends SqlMapClientDaoSupport implements ShipPlanDao
{
    public ArrayList<ShipPlanDomain> getListShipPlan(ShipPlanDomain vspShipDomain) throws DataAccessException
    {
        return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectShipPlanList", vspShipDomain);
    }

    /**
     * Runs the same statement as getListShipPlan but keys each result by its stowage property, so
     * rows that share a stowage collapse to one map entry.
     */
    public HashMap<String, ShipPlanDomain> getListShipPlanMap(ShipPlanDomain vspShipDomain) throws DataAccessException
    {
        return (HashMap<String, ShipPlanDomain>) getSqlMapClientTemplate().queryForMap("ShipPlanInfo.selectShipPlanList", vspShipDomain, "stowage");
    }

    /**
     * Keys selectMovinsList rows by stowage in the same way as getListShipPlanMap.
     */
    public HashMap<String, ShipPlanDomain> getListMovinsMap(ShipPlanDomain vspShipDomain) throws DataAccessException
    {
        return (HashMap<String, ShipPlanDomain>) getSqlMapClientTemplate().queryForMap("ShipPlanInfo.selectMovinsList", vspShipDomain, "stowage");
    }

    public ArrayList<ShipPlanDomain> getShipPlanHistory(HashMap<String, String> inquiryArg) throws DataAccessException
    {
        return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectShipPlanHistory", inquiryArg);
    }

    /**
     * Same history query as getShipPlanHistory, keyed by stowage instead of returned in order.
     */
    public HashMap<String, ShipPlanDomain> getShipPlanHistoryMap(HashMap<String, String> inquiryArg) throws DataAccessException
    {
        return (HashMap<String, ShipPlanDomain>) getSqlMapClientTemplate().queryForMap("ShipPlanInfo.selectShipPlanHistory", inquiryArg, "stowage");
    }

    /**
     * An S1-class load record is forced to plan status O before the update is written, so the
     * caller's object also carries the new status afterwards.
     */
    public void updatePlanInfo(ShipPlanDomain planDomain) throws DataAccessException
    {
        if("S1".equals(planDomain.getClassCode()) && "L".equals(planDomain.getDisload()))
        {
            planDomain.setPlanStatus("O");
        }

        getSqlMapClientTemplate().update("ShipPlanUpdate.updatePlan", planDomain);
        
        // The test is true for any twintandem other than exactly "", including null, because
        // "".equals(null) is false.
        if ("R".equals( planDomain.getPlanMode() ) && !"".equals( planDomain.getTwintandem() ))
        {
        	clearTwinTandem( planDomain );
        }
    }

    public void updateVspShip(ShipPlanDomain planDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.updateVspShip", planDomain);
    }

    /**
     * Applies a list of plan edits chosen by class code and disload flag: ordinary classes update
     * the container master and then the plan; S1/S2 discharges record shift info and, in R mode,
     * remove or rewrite the paired load record; S1/S2 loads are deleted in R mode when S1, or
     * otherwise re-pointed to their discharge port and then updated.
     */
    public void updatePlanInfo(final List<ShipPlanDomain> planAry) throws DataAccessException
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for (ShipPlanDomain planDomain : planAry)
                {
                    // classCode, disload and planMode are dereferenced directly, so a null in any
                    // of them throws NullPointerException and the loop stops before executeBatch.
                    if(!planDomain.getClassCode().equals("S1") && !planDomain.getClassCode().equals("S2"))
                    {
                        // Example: disload D with location "" updates only the plan, disload D
                        // with a location updates both, and disload L always updates both;
                        // location must be non-null when disload is D.
                        if((planDomain.getDisload().equals("D") && !planDomain.getLocation().equals("")) || planDomain.getDisload().equals("L"))
                            updateContainerMaster(planDomain);

                        // The single-record updatePlanInfo runs here, so its S1 load status rule
                        // and its R-mode twin-tandem clearing apply as well.
                        updatePlanInfo(planDomain);
                    }
                    else
                    {
                        if(planDomain.getDisload().equals("D"))
                        {
                            updateShiftInfo(planDomain);

                            //shifting
                            if (planDomain.getPlanMode().equals("R"))
                            {
                                // Builds a load-side record for the shift destination: same vessel
                                // and voyage, stowage taken from shftstwg through fixNullString, R
                                // mode, status S, and the old class code instead of the current
                                // one.
                                ShipPlanDomain tmp = new ShipPlanDomain();
                                tmp.setVessel(planDomain.getVessel());
                                tmp.setVoyage(planDomain.getVoyage());
                                tmp.setDisload("L");
                                tmp.setStowage(NullChecker.fixNullString(planDomain.getShftstwg()));
                                tmp.setPlanMode("R");
                                tmp.setPlanStatus("S");
                                tmp.setClassCode(planDomain.getOldClassCode());

                                // The destination is touched only when a shift stowage is given:
                                // for S1 that load record and its EDI movins row are deleted, for
                                // S2 it is rewritten through shiftUpdate.
                                if(!"".equals(NullChecker.fixNullString(planDomain.getShftstwg())))
                                {
                                    if (planDomain.getClassCode().equals("S1"))
                                        deleteByOption(tmp);
                                    else if (planDomain.getClassCode().equals("S2"))
                                        updateShiftInfo(tmp);
                                }

                                tmp = null;
                            }
                        }
                        else if(planDomain.getDisload().equals("L"))
                        {
                            // In R mode an S1 load is removed outright rather than updated; every
                            // other load goes through the port lookup and both writes.
                            if (planDomain.getPlanMode().equals("R") && planDomain.getClassCode().equals("S1"))
                                deleteByOption(planDomain);
                            else
                            {
                                // When getDisPort finds no row it returns null, and the domain
                                // keeps its own ports and shftstwg but is still written below.
                                ShipPlanDomain portDomain = getDisPort(planDomain);

                                if (portDomain != null)
                                {
                                    planDomain.setOrginport(portDomain.getOrginport());
                                    planDomain.setFinalport(portDomain.getFinalport());
                                    planDomain.setShftstwg(portDomain.getStowage());
                                }

                                updateContainerMaster(planDomain);
                                updatePlanInfo(planDomain);
                            }
                        }
                    }

                    // Runs for every element whichever branch was taken, using the same R-mode and
                    // non-empty twintandem test as the single-record update.
                    if ("R".equals( planDomain.getPlanMode() ) && !"".equals( planDomain.getTwintandem() ))
                    {
                    	clearTwinTandem( planDomain );
                    }
                    
                }

                // The callback's return value is never read, so null is returned once the batch
                // has been executed.
                excutor.executeBatch();
                return null;
            }
        });
    }

    /**
     * Fills in a queue name when needed, then inserts the movins row and the vsp ship row, each
     * only if its own count query finds none.
     */
    public void insertPlanInfo(ShipPlanDomain planDomain) throws DataAccessException
    {
        StringBuffer queue = new StringBuffer();
        // Only an exactly empty queue name triggers the build; a null one is left null. Example:
        // extjob "Q", holdDeck "H", disload "L" gives "QH-L", and a null part would append the
        // text "null".
        if ("".equals(planDomain.getQueuename()))
        {
            queue.append(planDomain.getExtjob());
            queue.append(planDomain.getHoldDeck());
            queue.append("-");
            queue.append(planDomain.getDisload());
            planDomain.setQueuename(queue.toString());
            queue = null;
        }
          
        // The cast unboxes the count, so a null result from the statement would throw
        // NullPointerException.
        int irow = (Integer)getSqlMapClientTemplate().queryForObject("ShipPlanUpdate.selectCountEtvMovins", planDomain);
	    if (irow <= 0)
	    {
	    	getSqlMapClientTemplate().insert("ShipPlanUpdate.insertEdiMovins", planDomain);
	    }	
	    
	    // The vsp ship check is independent of the first, so either, both or neither insert may
	    // happen.
	    irow = (Integer)getSqlMapClientTemplate().queryForObject("ShipPlanUpdate.selectCountVspShip", planDomain);
	    if (irow <= 0)
	    {
	    	getSqlMapClientTemplate().insert("ShipPlanUpdate.insertVspShip", planDomain);
	    }
	    
    }

    /**
     * Each element goes through the full queue-name, count-check and insert sequence, in list
     * order.
     */
    public void insertPlanInfo(final List<ShipPlanDomain> planAry) throws DataAccessException
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for (ShipPlanDomain planDomain : planAry)
                {
                    insertPlanInfo(planDomain);
                }

                excutor.executeBatch();
                return null;
            }
        });
    }

    /**
     * Removes the plan row and then the EDI movins row; deleteMoveRoot uses the same second
     * statement.
     */
    public void deleteByOption(ShipPlanDomain planDomain) throws DataAccessException
    {	
        getSqlMapClientTemplate().delete("ShipPlanUpdate.deleteByOption", planDomain);
        getSqlMapClientTemplate().delete("ShipPlanUpdate.deleteEdiMovsinByOption", planDomain);
    }

    /**
     * After each deletion the element is switched to R mode before the container master update, so
     * the caller's objects come back with planMode R.
     */
    public void deleteByOption(final List<ShipPlanDomain> planAry) throws DataAccessException
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();
                for(ShipPlanDomain domain : planAry)
                {
                    deleteByOption(domain);
                    domain.setPlanMode("R");
                    updateContainerMaster(domain);
                }
                excutor.executeBatch();
                return null;
            }
        });
    }

    /**
     * Used for both discharge and load records in the shifting paths.
     */
    public void updateShiftInfo(ShipPlanDomain planDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.shiftUpdate", planDomain);
    }

    /**
     * job "I" records the shift: discharge-side shift info first, then an S1 load is inserted
     * through insertPlanInfo or an S2 load rewrites the vsp ship row; loads of other classes get
     * only the discharge-side write. job must be non-null.
     */
    public void updateShiftingData(final String job, final ShipPlanDomain loadDomain, final ShipPlanDomain disDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                if(job.equals("I"))
                {
                    updateShiftInfo(disDomain);

                    if(loadDomain.getClassCode().equals("S1"))
                        insertPlanInfo(loadDomain);
                    else if(loadDomain.getClassCode().equals("S2"))
                        updateVspShip(loadDomain);
                }
                else
                {
                    // Any job other than "I" puts both records in R mode, updates the discharge
                    // shift info, then deletes an S1 load or updates an S2 load's shift info.
                    disDomain.setPlanMode("R");
                    loadDomain.setPlanMode("R");

                    updateShiftInfo(disDomain);

                    if (loadDomain.getClassCode().equals("S1"))
                        deleteByOption(loadDomain);
                    else if (loadDomain.getClassCode().equals("S2"))
                        updateShiftInfo(loadDomain);
                }

                excutor.executeBatch();
                return null;
            }
        });
    }

    /**
     * Shared last step of the plan, delete, exchange and move paths.
     */
    public void updateContainerMaster(ShipPlanDomain planDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.updateContainerMaster", planDomain);
    }

    public ArrayList<ShipPlanDomain> getInboundPlanList(HashMap arg) throws DataAccessException
    {
        return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectInboundPlanList", arg);
    }

    /**
     * flag D runs inboundPlanInit, U runs inboundPlan, and any other value, including null, writes
     * nothing.
     */
    public void updateInboundPlan(ShipPlanDomain planDomain, String flag)
    {
        if("D".equals(flag))
        {
            getSqlMapClientTemplate().update("ShipPlanUpdate.inboundPlanInit", planDomain);
        }
        else if("U".equals(flag))
        {
            getSqlMapClientTemplate().update("ShipPlanUpdate.inboundPlan", planDomain);
        }
    }


    /**
     * Every element is handled with the same flag.
     */
    public void updateInboundPlan(final List<ShipPlanDomain> planAry, final String flag) throws DataAccessException
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for (ShipPlanDomain planDomain : planAry)
                {
                    updateInboundPlan(planDomain, flag);
                }
                excutor.executeBatch();
                return null;
            }
        });
    }

    public void updateClassChange(ShipPlanDomain planDomain)
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.classChange", planDomain);
    }

    public void updateClassChangeBaplie(ShipPlanDomain planDomain)
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.classChangeBaplie", planDomain);
    }

    /**
     * Each element gets classChange and then classChangeBaplie, in that order.
     */
    public void updateClassChange(final List<ShipPlanDomain> planAry) throws DataAccessException
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for (ShipPlanDomain planDomain : planAry)
                {
                    updateClassChange(planDomain);
                    updateClassChangeBaplie(planDomain);
                }

                excutor.executeBatch();
                return null;
            }
        });
    }

    public void deleteMovins(MovinsSummaryDomain movinsDomain)
    {
        getSqlMapClientTemplate().delete("ShipPlanUpdate.deleteMovinsData", movinsDomain);
    }

    public void deleteMovins(final List<MovinsSummaryDomain> movinsAry)
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for (MovinsSummaryDomain domain : movinsAry)
                    deleteMovins(domain);

                excutor.executeBatch();
                return null;
            }
        });
    }

    public void updateJobQueueTotalCount(HashMap map) throws DataAccessException
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.jobQueueTotalCountUpdate", map);
    }

    public void updateJobQueuePlanCount(HashMap map) throws DataAccessException
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.jobQueuePlanCountUpdate", map);
    }

    /**
     * The result is unboxed to int, so a null from maxSequence would throw NullPointerException.
     */
    public int getMaxSequence(HashMap<String, String> map) throws DataAccessException
    {
        return (Integer) getSqlMapClientTemplate().queryForObject("ShipPlanInfo.maxSequence", map);
    }

    public void cancelShipPlan(HashMap map) throws DataAccessException
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.cancelPlan", map);
    }

    public void semiAutoPlanAtDischarging(HashMap map) throws DataAccessException
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.semiAutoPlanAtDischarging", map);
    }

    public ArrayList<ShipPlanDomain> getGCWorkCombo(ShipPlanDomain shipPlanDomain) throws DataAccessException
    {
        return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectGCWorkCombo", shipPlanDomain);
    }

    public ArrayList<ShipPlanDomain> getGCWorkDisplay(ShipPlanDomain shipPlanDomain) throws DataAccessException
    {
        return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectGCWorkDisplay", shipPlanDomain);
    }

    public ArrayList<ShipPlanDomain> getShift2List(ShipPlanDomain shipPlanDomain) throws DataAccessException
    {
        return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectShift2List", shipPlanDomain);
    }

    public ArrayList<ShipPlanDomain> getTwinTandemList(ShipPlanDomain shipPlanDomain) throws DataAccessException
    {
        return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectTwinTandemList", shipPlanDomain);
    }

    public ArrayList<ShipPlanDomain> getPlanStSum(ShipPlanDomain shipPlanDomain) throws DataAccessException
    {
        return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectPlanStSummary", shipPlanDomain);
    }

    public ArrayList<DisLoadQuantityDomain> getSummayShipPlan(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException
    {
        return (ArrayList<DisLoadQuantityDomain>) getSqlMapClientTemplate().queryForList("ShipPlanPrinter.selectSummaryShipPlan", disLoadQuantityDomain);
    }

    /**
     * Both stacking-weight lookups key their results by stowage, one entry per stowage value.
     */
    public HashMap<String, StackingWeightDomain> getStackingWeight(HashMap<String, String> map) throws DataAccessException
    {
        return (HashMap<String, StackingWeightDomain>) getSqlMapClientTemplate().queryForMap("ShipPlanInfo.selectStackingWeight", map, "stowage");
    }

    public HashMap<String, StackingWeightDomain> getSyncStackingWeight(HashMap<String, String> map) throws DataAccessException
    {
        return (HashMap<String, StackingWeightDomain>) getSqlMapClientTemplate().queryForMap("ShipPlanInfo.selectSyncStackingWeight", map, "stowage");
    }

    /**
     * The four cone-type methods each run one statement, with separate set and release statements
     * for deck and hold.
     */
    public void updateToSetDeckConeType(ShipPlanDomain shipPlanDomain)
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.updateToSetDeckConeType", shipPlanDomain);
    }

    public void updateToSetHoldConeType(ShipPlanDomain shipPlanDomain)
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.updateToSetHoldConeType", shipPlanDomain);
    }

    public void updateToReleaseDeckConeType(ShipPlanDomain shipPlanDomain)
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.updateToReleaseDeckConeType", shipPlanDomain);
    }

    public void updateToReleaseHoldConeType(ShipPlanDomain shipPlanDomain)
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.updateToReleaseHoldConeType", shipPlanDomain);
    }

    public void updateGcNoAndPool(ShipPlanDomain domain)
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.updateGcAndPoolInfo", domain);
    }

    public void updateGcNoAndPool(final List<ShipPlanDomain> planAry) throws DataAccessException
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for (ShipPlanDomain planDomain : planAry)
                {
                    updateGcNoAndPool(planDomain);
                }

                excutor.executeBatch();
                return null;
            }
        });
    }

    /**
     * Same as updateGcNoAndPool but runs the NoDisload variant of the statement; the list form
     * does not use it.
     */
    public void updateGcNoAndPoolNoDisload(ShipPlanDomain domain)
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.updateGcAndPoolInfoNoDisload", domain);
    }

    public void deleteMovinsAll(ShipPlanDomain planDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().delete("ShipPlanUpdate.deleteMovinsAll", planDomain);
    }

    public ArrayList<ShipPlanDomain> getShipPlanPrinter(ShipPlanDomain shipPlanDomain)
    {
        return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanPrinter.selectShipPlanList", shipPlanDomain);
    }

    public ArrayList<DisLoadQuantityDomain> getBaysWithoutOT(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException
    {
        return (ArrayList<DisLoadQuantityDomain>) getSqlMapClientTemplate().queryForList("ShipPlanPrinter.selectBaysWithoutOT", disLoadQuantityDomain);
    }

    /**
     * The mapped statement is run through the template's delete call, and the affected-row count
     * it returns is discarded.
     */
    public void updateDualCycle(ShipPlanDomain planDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().delete("ShipPlanUpdate.updateDualCycle", planDomain);
    }

    public void updateDualCycle(final List<ShipPlanDomain> planAry) throws DataAccessException
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for (ShipPlanDomain planDomain : planAry)
                {
                    updateDualCycle(planDomain);
                }
                excutor.executeBatch();
                return null;
            }
        });
    }

    /**
     * Called from updatePlanInfo and updateExchange only when the plan is in R mode and twintandem
     * is not exactly "".
     */
    public void clearTwinTandem(ShipPlanDomain planDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().delete("ShipPlanUpdate.clearTwinTandem", planDomain);
    }

    public void updateExchange(final List<ShipPlanDomain> planAry) throws DataAccessException
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for (ShipPlanDomain planDomain : planAry)
                {
                    updateExchange(planDomain);
                }
                excutor.executeBatch();
                return null;
            }
        });
    }

    /**
     * Writes the move or exchange, clears twin-tandem under the R-mode rule, and writes the
     * container master last.
     */
    public void updateExchange(ShipPlanDomain planDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().update("ShipPlanUpdate.updateMoveOrExchange", planDomain);
        
        if ("R".equals( planDomain.getPlanMode() ) && !"".equals( planDomain.getTwintandem() ))
        {
        	clearTwinTandem( planDomain );
        }
        	
        updateContainerMaster(planDomain);
    }

    public void updateMove(final List<ShipPlanDomain> planAry) throws DataAccessException
    {
        getSqlMapClientTemplate().execute(new SqlMapClientCallback()
        {
            public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException
            {
                excutor.startBatch();

                for (ShipPlanDomain planDomain : planAry)
                {
                    if("I".equals(planDomain.getMoveMode()))
                        insertPlanInfo(planDomain);
                    else if("D".equals(planDomain.getMoveMode()))
                        deleteMoveRoot(planDomain);

                    updateContainerMaster(planDomain);
                }
                excutor.executeBatch();
                return null;
            }
        });
    }

    /**
     * Single-record form of the same moveMode choice, again always ending with the container
     * master update.
     */
    public void updateMove(final ShipPlanDomain domain) throws DataAccessException
    {
        if("I".equals(domain.getMoveMode()))
            insertPlanInfo(domain);
        else if("D".equals(domain.getMoveMode()))
            deleteMoveRoot(domain);

        updateContainerMaster(domain);
    }

    /**
     * Removes the move root row and then the EDI movins row for the same plan.
     */
    public void deleteMoveRoot(ShipPlanDomain planDomain) throws DataAccessException
    {
        getSqlMapClientTemplate().delete("ShipPlanUpdate.deleteMoveRoot", planDomain);
        getSqlMapClientTemplate().delete("ShipPlanUpdate.deleteEdiMovsinByOption", planDomain);
    }

    /**
     * Results are keyed by jobBayKey, so rows sharing that key collapse to one entry.
     */
    public HashMap<String, ShipJobQuantityDomain> getJobQuantity(HashMap<String, String> map) throws DataAccessException
    {
        return (HashMap<String, ShipJobQuantityDomain>) getSqlMapClientTemplate().queryForMap("ShipPlanInfo.selectJobQuantity", map, "jobBayKey");
    }

    /**
     * Uses a statement in the BerthVesselVoyage namespace rather than the ship plan ones.
     */
    public void updateVvdVan(ShipPlanDomain domain) throws DataAccessException
    {
        getSqlMapClientTemplate().update("BerthVesselVoyage.updateVsbVoyageVan", domain);
    }

	/**
	 * Returns the single string the planDataCheck statement yields for the given plan.
	 */
	@Override
	public String getPlanCheck(ShipPlanDomain domain) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("ShipPlanInfo.planDataCheck", domain);
	}
	
	/**
	 * Looks up the port and stowage information of the given plan.
	 * @param        domain
     * @return       ShipPlanDomain
     * @exception    DataAccessException
	 */
	public ShipPlanDomain getDisPort(ShipPlanDomain domain) throws DataAccessException {
		// A null return means no row matched, which the list updatePlanInfo checks before copying
		// ports and stowage.
		return (ShipPlanDomain) getSqlMapClientTemplate().queryForObject("ShipPlanInfo.selectDisPort", domain);
	}    
}
