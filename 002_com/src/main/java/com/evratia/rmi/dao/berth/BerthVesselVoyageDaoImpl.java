package com.evratia.rmi.dao.berth;

import com.evratia.rmi.domain.berth.BerthVoyageDomain;
import com.evratia.rmi.domain.berth.ContainerOperatorDomain;
import com.evratia.rmi.domain.berth.PortOfDischargeDomain;
import com.evratia.rmi.domain.berth.VesselCodeDomain;
import com.evratia.rmi.domain.berth.VoyageDomain;
import com.evratia.rmi.domain.berth.VoyageOperatorDomain;
import com.evratia.rmi.domain.berth.VoyagePortDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 
 * com.evratia.rmi.dao.berth.BerthVesselVoyageDaoImpl | BerthVesselVoyageDaoImpl.java
 * Berth Vessel Voyage  Dao Class
 * 
 */
public class BerthVesselVoyageDaoImpl extends SqlMapClientDaoSupport implements BerthVesselVoyageDao {
	
	/**
	 * Select Vessel Code Name List
	 * @return ArrayList<VesselCodeDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<VesselCodeDomain> getListVesselCodeName() throws DataAccessException {
		// The cast assumes the template hands back an ArrayList, and any other List type would
		// throw ClassCastException here. DataAccessException is unchecked, so these throws clauses
		// still fit the interface, which declares none. Passing null means the statement runs with
		// no filter values.
		return (ArrayList <VesselCodeDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectVesselCodeName",null);
	}
	
	/**
	 * Select Vessel Code List
	 * @return ArrayList<VesselCodeDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<VesselCodeDomain> getListVesselCode() throws DataAccessException { 
		// Same no-parameter call as above. Every row the statement selects is returned, and an
		// empty table gives an empty list.
		return (ArrayList <VesselCodeDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectVesselCode",null);
	}
	
	/**
	 * Select Voyage List
	 * @return ArrayList<VoyageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<VoyageDomain> getListVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		return (ArrayList <VoyageDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectVoyage",voyageDomain);
	}
	
	/**
	 * Select Actual Vessel Voyage List
	 * @return ArrayList<VoyageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<VoyageDomain> getListActualVesselVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		return (ArrayList <VoyageDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectActualVsbVoyage", voyageDomain);
	}
	
	/**
	 * Select Container Operator List
	 * @return ArrayList<ContainerOperatorDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<ContainerOperatorDomain> getListContainerOperator(ContainerOperatorDomain containerOperatorDomain) throws DataAccessException {
		return (ArrayList <ContainerOperatorDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectContainerOperator",containerOperatorDomain);
	}
	
	/**
	 * Select Port Of Discharge List
	 * @return ArrayList<PortOfDischargeDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<PortOfDischargeDomain> getListPortOfDischarge(PortOfDischargeDomain portOfDischargeDomain) throws DataAccessException {
		return (ArrayList <PortOfDischargeDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectPortOfDischarge",portOfDischargeDomain);
	}
	
	/**
	 * Select Voyage Operator List
	 * @return ArrayList<VoyageOperatorDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<VoyageOperatorDomain> getListVoyageOperator(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException {
		return (ArrayList <VoyageOperatorDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectVoyageOperator",voyageOperatorDomain);
	}
	
	/**
	 * Select Voyage Port List
	 * @return ArrayList<VoyagePortDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<VoyagePortDomain> getListVoyagePort(VoyagePortDomain voyagePortDomain) throws DataAccessException {
		return (ArrayList <VoyagePortDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectVoyagePort",voyagePortDomain);
	}
	
	/**
	 * Select Voyage Port Code List
	 * @return ArrayList<VoyagePortDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<VoyagePortDomain> getListVoyagePortCode(VoyagePortDomain voyagePortDomain) throws DataAccessException {
		return (ArrayList <VoyagePortDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectVoyagePortCode",voyagePortDomain);
	}
	
	/**
	 * Select Voyage Berthing Information
	 * @return VoyageDomain
	 * @throws DataAccessException
	 */
	public VoyageDomain getVoyageBerthingInfo(VoyageDomain voyageDomain) throws DataAccessException {
		// queryForObject gives null when no row matches and fails when the statement yields more
		// than one row. The parameter must therefore pin down a single voyage.
		return (VoyageDomain)getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.selectVoyageBerthingInfo",voyageDomain);
	}
	
	/**
	 * Select Vessel Voyage By Key
	 * @return VoyageDomain
	 * @throws DataAccessException
	 */
	public VoyageDomain getVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		return (VoyageDomain)getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.selectKeyVsbVoyage",voyageDomain);
	}
	
	/**
	 * Get Last Voyage By Key
	 * @return VoyageDomain
	 * @throws DataAccessException
	 */
	public VoyageDomain getNextVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		// Runs selectKeyLastVoyage even though the method is named for the next voyage. The result
		// is whatever that statement selects, or null when there is none.
		return (VoyageDomain)getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.selectKeyLastVoyage",voyageDomain);
	}
	
	/**
	 * Select Voyage Delete Status By Key
	 * @return VoyageDomain
	 * @throws DataAccessException
	 */
	public VoyageDomain getDeleteStatus(VoyageDomain voyageDomain) throws DataAccessException {
		// Statement ids are looked up only when the call is made, so this underscore id must match
		// the SQL map exactly. A mismatch shows up at the first call, not at startup.
		return (VoyageDomain)getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.delete_status",voyageDomain);
	}
	
	
	/**
	 * Select Vessel Max Year VoyageDomain
	 * @return String
	 * @throws DataAccessException
	 */
	public String getMaxYearVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		// The cast needs the statement to produce a string. A numeric result class would throw
		// ClassCastException here. Null comes back when no row matches the key.
		return (String)getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.selectKeyLastYear",voyageDomain);
	}
	
	/**
	 * Select Vessel Max Voyage By Key
	 * @return String
	 * @throws DataAccessException
	 */
	public String getMaxVoyage(VoyageDomain voyageDomain) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.selectKeyMaxVoyage",voyageDomain);
	}
	
	
	/**
	 * Select Vessel Max Sequence By month
	 * @return String
	 * @throws DataAccessException
	 */
	public String getNextMonthSeq(VoyageDomain voyageDomain) throws DataAccessException {
		// The method is named for the next sequence but runs selectMaxMonthSeq. The value passes
		// through unchanged, so any increment must happen in the statement or in the caller.
		return (String)getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.selectMaxMonthSeq",voyageDomain);
	}
	
	
	/**
	 * Check vessel monthly sequence
	 * @param voyageDomain
	 * @return ArrayList<VoyageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<VoyageDomain> getMonthSeqCheck(VoyageDomain voyageDomain) throws DataAccessException {
		return (ArrayList <VoyageDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectMonthSeqCheck",voyageDomain);
	}
	
	
	/**
	 * Select Vessel Monthly Sequence List
	 * @param voyageDomain
	 * @return ArrayList<VoyageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<VoyageDomain> getMonthSeqList(VoyageDomain voyageDomain) throws DataAccessException {
		return (ArrayList <VoyageDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectMonthSeqList",voyageDomain);
	}
	
	
	/**
	 * Select Vessel Max Departure Time
	 * @param voyageDomain
	 * @return VoyageDomain
	 * @throws DataAccessException
	 */
	public VoyageDomain getMaxVoyageDepTime(VoyageDomain voyageDomain) throws DataAccessException {
		// Null when no voyage matches, otherwise a single row. More than one row from the
		// statement raises an error rather than picking one.
		return (VoyageDomain)getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.selectMaxVoyageDepTime",voyageDomain);
	}
			
	
	/**
	 * Vessel Check duplication 
	 * @param voyageDomain
	 * @return String
	 * @throws DataAccessException
	 */
	public String getGenerationCheck(VoyageDomain voyageDomain) throws DataAccessException {
		// Null means the statement selected no row. Any other value is returned as selected, so
		// its meaning is set by the statement.
		return (String)getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.selectGenerationCheck",voyageDomain);
	}
	
	
	
	/**
	 * Select Berth Schedule List
	 * @return ArrayList<VoyageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<VoyageDomain> getListBerthingSchedule(VoyageDomain voyageDomain) throws DataAccessException {
		return (ArrayList <VoyageDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectBerthingSchedule",voyageDomain);
	}
	
	
	/**
	 * Select Berth Plan View List
	 * @return ArrayList<BerthVoyageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<BerthVoyageDomain> getListBerthPlanView(BerthVoyageDomain berthView) throws DataAccessException {
		return (ArrayList <BerthVoyageDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectBerthPlanView",berthView);
	}
	
	
	/**
	 * Select Berth View List
	 * @return ArrayList<BerthVoyageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<BerthVoyageDomain> getListBerthView() throws DataAccessException {
		return (ArrayList <BerthVoyageDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectBerthView",null);
	}
	
	
	/**
	 * Select Berth Bitt View List
	 * @return ArrayList<BerthVoyageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<BerthVoyageDomain> getListBerthBittView() throws DataAccessException {
		return (ArrayList <BerthVoyageDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectBerthBittView",null);
	}
	
	
	/**
	 * Select Berth Coverage View
	 * @return ArrayList<BerthVoyageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<BerthVoyageDomain> getListBerthCoverageView() throws DataAccessException {
		return (ArrayList <BerthVoyageDomain>)getSqlMapClientTemplate().queryForList("BerthVesselVoyage.selectBerthCoverageView",null);
	}
	
	
	/**
	 * Select Berth Length
	 * @return String
	 * @throws DataAccessException
	 */
	public String getBerthLength() throws DataAccessException {
		// Berth length comes back as text, so converting it to a number is up to the caller. Null
		// arrives if the statement finds no row.
		return (String)getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.selectBerthLength",null);
	}
	
	
	/**
     * Insert berthing schedule by Berthing Plan.
	 * @param voyageDomain
	 * @throws DataAccessException
	 */
	public void insertVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException 
	{
		// insert() returns the generated key if the statement defines one, and it is discarded
		// here. A duplicate key surfaces as a DataAccessException subclass.
		getSqlMapClientTemplate().insert("BerthVesselVoyage.insertVsbVoyage",voyageDomain);
	}

	/**
	 * copy berthing schedule by Berthing Plan.
	 * @param voyageDomain
	 * @throws DataAccessException
	 */
	public void copyVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException
	{
		// The copy runs as an insert. If the copied rows collide with existing keys, the whole
		// call fails with DataAccessException.
		getSqlMapClientTemplate().insert("BerthVesselVoyage.copyVsbVoyage",voyageDomain);
	}
	
	/**
	 * update berthing schedule by Berthing Plan.
	 * @param voyageDomain
	 * @throws DataAccessException
	 */
	public void updateVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException
	{
		// update() returns the affected-row count but it is dropped, so updating a voyage that
		// does not exist completes silently.
		getSqlMapClientTemplate().update("BerthVesselVoyage.updateVsbVoyage",voyageDomain);
	}
	
	
	/**
	 * update actaul schedule by Berthing Plan.
	 * @param voyageDomain
	 * @throws DataAccessException
	 */
	public void updateActualVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().update("BerthVesselVoyage.updateActualVsbVoyage",voyageDomain);
	}

	/**
	 * update berthing schedule by Berthing Plan(outsevice) .
	 * @param voyageDomain
	 * @throws DataAccessException
	 */
	public void updateVsbVoyageOutservice(VoyageDomain voyageDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().update("BerthVesselVoyage.updateVsbVoyageOutservice",voyageDomain);
	}
	
	/**
	 * update berthing schedule Job by Berthing Plan.
	 * @param voyageDomain
	 * @throws DataAccessException
	 */
	public void updateVsbExternalVoyage(VoyageDomain voyageDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().update("BerthVesselVoyage.updateVsbExternalVoyage",voyageDomain);
	}
	
	/**
	 * update berthing schedule NIS Job by Berthing Plan.
	 * @param voyageDomain
	 * @throws DataAccessException
	 */
	public void updateNisVoyage(VoyageDomain voyageDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().update("BerthVesselVoyage.updateNisVoyage",voyageDomain);
	}
		
	/**
	 * delete berthing schedule by Berthing Plan.
	 * @param voyageDomain
	 * @throws DataAccessException
	 */
	public void deleteVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException
	{
		// A key that matches no row deletes nothing and raises no error, because the returned
		// count is ignored.
		getSqlMapClientTemplate().delete("BerthVesselVoyage.deleteVsbVoyage",voyageDomain);
	}
	
	/**
     * Longterm copy berthing schedule by Berthing Plan.
	 * @param voyageDomain
	 * @throws DataAccessException
	 */
	public void longtermCopyVsbVoyage(VoyageDomain voyageDomain) throws DataAccessException 
	{
		// Like copyVsbVoyage, this runs as an insert. Key collisions come back as
		// DataAccessException.
		getSqlMapClientTemplate().insert("BerthVesselVoyage.longtermCopyVsbVoyage",voyageDomain);
	}
	
	
	/**
	 * Insert Voyage Operator by Berthing Plan.
	 * @param voyageOperatorDomain
	 * @throws DataAccessException
	 */
	public void insertVoyageOperator(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().insert("BerthVesselVoyage.insertVoyageOperator",voyageOperatorDomain);
	}
	

	/**
	 * Insert Voyage Lane Operator by EDI send.
	 * @param voyageOperatorDomain
	 * @throws DataAccessException
	 */
	public void insertVoyageLaneOperator(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().insert("BerthVesselVoyage.insertVoyageLaneOperator",voyageOperatorDomain);
	}

	
	/**
	 * Insert Voyage Lane Operator by EDI send.
	 * @param voyageOperatorDomain
	 * @throws DataAccessException
	 */
	public void insertVoyageLaneOperator_prover(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().insert("BerthVesselVoyage.insertVoyageLaneOperator_prover",voyageOperatorDomain);
	}
	
	/**
	 * Update Voyage Operator by Berthing Plan.
	 * @param voyageOperatorDomain
	 * @throws DataAccessException
	 */
	public void updateVoyageOperator(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException
	{
		// The update statement is run through insert(). The template executes whatever statement
		// the id names, but no affected-row count comes back, so a missing operator row goes
		// unnoticed.
		getSqlMapClientTemplate().insert("BerthVesselVoyage.updateVoyageOperator",voyageOperatorDomain);
	}

	/**
	 * delete Voyage Operator by Berthing Plan.
	 * @param voyageOperatorDomain
	 * @throws DataAccessException
	 */
	public void deleteVoyageOperator(VoyageOperatorDomain voyageOperatorDomain) throws DataAccessException
	{
		// The delete is run through insert() as well. Deleting a row that is not there is
		// indistinguishable from a successful delete.
		getSqlMapClientTemplate().insert("BerthVesselVoyage.deleteVoyageOperator",voyageOperatorDomain);
	}	
	
	/**
	 * insert Voyage Port by Berthing Plan.
	 * @param voyagePortDomain
	 * @throws DataAccessException
	 */
	public void insertVoyagePort(VoyagePortDomain voyagePortDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().insert("BerthVesselVoyage.insertVoyagePort",voyagePortDomain);
	}
	
	/**
	 * insert Voyage Port EDI
	 * @param voyagePortDomain
	 * @throws DataAccessException
	 */
	public void insertVoyageLanePort(VoyagePortDomain voyagePortDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().insert("BerthVesselVoyage.insertVoyageLanePort",voyagePortDomain);
	}
	
	/**
	 * UPDATE Voyage Port by Berthing Plan.
	 * @param voyagePortDomain
	 * @throws DataAccessException
	 */
	public void updateVoyagePort(VoyagePortDomain voyagePortDomain) throws DataAccessException
	{
		// The port update also goes through insert(), so there is no count of changed rows to
		// check.
		getSqlMapClientTemplate().insert("BerthVesselVoyage.updateVoyagePort",voyagePortDomain);
	}
	
	/**
	 * DELETE Voyage Port by Berthing Plan.
	 * @param voyagePortDomain
	 * @throws DataAccessException
	 */
	public void deleteVoyagePort(VoyagePortDomain voyagePortDomain) throws DataAccessException
	{
		// The port delete likewise goes through insert() and reports nothing about how many rows
		// were removed.
		getSqlMapClientTemplate().insert("BerthVesselVoyage.deleteVoyagePort",voyagePortDomain);
	}
	
	
	/**
	 * update berth schedule by Berthing Plan.
	 * @param berthVoyageDomain
	 * @throws DataAccessException
	 */
	public void updateBerthSchedule(BerthVoyageDomain berthVoyageDomain) throws DataAccessException
	{
		// The affected-row count from update() is dropped, so a berth schedule key that matches
		// nothing is not reported.
		getSqlMapClientTemplate().update("BerthVesselVoyage.updateBerthSchedule",berthVoyageDomain);
	}
	
	
	/**
	 * 기능 : Vessel NIS Info Job시 IFTSAI 데이터 생성
	 * @param nisVoayge
	 */
	@Override
	public void executeToMakeDefaultNisSendQueues(VoyageDomain nisVoayge) {
		// The stored procedure is called through queryForObject only for its side effects, and the
		// returned value is ignored. A failure inside the procedure reaches the caller as
		// DataAccessException.
		getSqlMapClientTemplate().queryForObject("BerthVesselVoyage.call_vStoredProc_IFTSAI", nisVoayge);
		
	}
	
}
