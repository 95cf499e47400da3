/*
 * Gives the automatic gate process its database reads and writes. Each method packs its arguments
 * into a parameter object (a HashMap, a domain object or a single String), runs one named mapped
 * statement through Spring's SqlMapClientTemplate, and for reads casts what comes back. All
 * statements but one are in the AutoGate namespace, and most are keyed by container, registration,
 * vessel and voyage. Several methods do not use the return value at all; they read a "result"
 * entry from the map after the call. The class holds no state of its own beyond the SqlMapClient
 * the Spring superclass needs before any call, and it opens no transaction itself.
 */
package com.evratia.dao.gate;

import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateLaneLogDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.NestDomain;
import com.evratia.domain.gate.OthrBondDomain;
import com.evratia.domain.gate.PreAdviceDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Every method declares Spring's unchecked DataAccessException, which the template throws after
 * translating SQL errors, so callers are not forced to catch anything.
 */
public class AutomaticGateDaoImpl extends SqlMapClientDaoSupport implements AutomaticGateDao {
	public String getIsCancelVessel(String vessel, String voyage) throws DataAccessException 
	{
		// HashMap accepts null values, so a null vessel or voyage is bound to the statement as
		// null rather than rejected here.
		HashMap paramMap = new HashMap();
		
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		
		// The map keys are matched by name against the statement's parameters, so renaming
		// "vessel" or "voyage" on either side breaks the binding; no matching row gives null.
		return (String) getSqlMapClientTemplate().queryForObject("AutoGate.selectIsCancelVessel", paramMap);
	}
	
	/**
	 * Turns a row count into a flag: a count of 2 gives true and a count of 0 gives false.
	 */
	public boolean isRegoInYard(String regoNo) throws DataAccessException 
	{
		boolean returnValue = false;
		
		// The registration number is passed straight through as the only parameter, with no map
		// around it.
		Integer resultValue = (Integer) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectRegoInYardCount", regoNo);
		
		if(resultValue.intValue() > 0) {
			returnValue = true;
		}
		else {
			returnValue = false;
		}
		
		return returnValue;
	}
	
	/**
	 * Returns the single value the statement selects for the registration number, or null when no
	 * row matches.
	 */
	public String getRegoHold(String regoNo) throws DataAccessException 
	{
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectRegoHold", regoNo);
	}
	
	/**
	 * queryForList gives an empty list, not null, when the container has no matching rows.
	 */
	public ArrayList<ColdltDomain> getColdlt(String contNo) throws DataAccessException 
	{
		// The cast to the generic list is unchecked because of erasure; the rows are whatever the
		// statement's result map builds, and a type mismatch only shows when a caller reads an
		// element.
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectCOLDLT", contNo);
	}
	
	/**
	 * Same kind of lookup as getColdlt, but the container number travels with vessel and voyage in
	 * one map so the statement can narrow the rows.
	 */
	public ArrayList<ColdltDomain> getColdltNew(String contNo, String vessel, String voyage) throws DataAccessException 
	{
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectCOLDLTNew", paramMap);
	}
	
	/**
	 * Returns every matching row for the container, empty when there are none.
	 */
	public ArrayList<HarzarPreAdviceDomain> getHarzarPreAdvice(String contNo) throws DataAccessException 
	{
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectHarzarPreAdvice", contNo);
	}
	
	public ArrayList<InventoryDomain> getInventory(String contNo) throws DataAccessException
	{
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectInventory", contNo);
	}
	
	/**
	 * Registration and container number go together in one map; the rows are typed as
	 * InventoryDomain, the same type getInventory returns.
	 */
	public ArrayList<InventoryDomain> getXrayOutRego(String regoNo, String contNo) throws DataAccessException 
	{
		HashMap paramMap = new HashMap();
		
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);
		
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectXrayOutRego", paramMap);
	}
	
	/**
	 * Returns the Integer the statement selects for the three keys; it can be null, so unboxing it
	 * without a check throws NullPointerException.
	 */
	public Integer getColdltMaster(String vessel, String voyage, String operator) throws DataAccessException 
	{
		HashMap paramMap = new HashMap();
		
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		paramMap.put("operator", operator);
		
		return (Integer)this.getSqlMapClientTemplate().queryForObject("AutoGate.selectColdltMaster", paramMap);
	}
	
	/**
	 * Four keys describe the booking; all four must be present by these exact names for the
	 * statement to bind them.
	 */
	public String getBookingPod(String operator, String bookingNo, String size, String type) throws DataAccessException 
	{
		HashMap paramMap = new HashMap();
		
		paramMap.put("operator", operator);
		paramMap.put("bookingNo", bookingNo);
		paramMap.put("size", size);
		paramMap.put("type", type);
		
		return (String)this.getSqlMapClientTemplate().queryForObject("AutoGate.selectBookingPod", paramMap);
	}
	
	/**
	 * The POD value is checked together with vessel and voyage; the Integer comes back as the
	 * statement returns it, possibly null.
	 */
	public Integer getPODbyVVD(String pod, String vessel, String voyage) throws DataAccessException 
	{
		HashMap paramMap = new HashMap();
		
		paramMap.put("pod", pod);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		
		return (Integer)this.getSqlMapClientTemplate().queryForObject("AutoGate.selectPODbyVVD", paramMap);
	}
	
	/**
	 * Uses the same vessel and voyage map shape as getIsCancelVessel but a different statement.
	 */
	public String getMtyContCCTException(String vessel, String voyage) throws DataAccessException 
	{
		HashMap paramMap = new HashMap();
		
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		
		return (String)this.getSqlMapClientTemplate().queryForObject("AutoGate.selectMtyCCTException", paramMap);
	}
	
	/**
	 * Same two-key map as getMtyContCCTException; only the statement name differs.
	 */
	public String getCCT(String vessel, String voyage) throws DataAccessException 
	{
		HashMap paramMap = new HashMap();
		
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		
		return (String)this.getSqlMapClientTemplate().queryForObject("AutoGate.selectCCT", paramMap);
	}
	
	/**
	 * Every row for the container, or an empty list.
	 */
	public ArrayList<OthrBondDomain> getOthrBond(String contNo) throws DataAccessException
	{
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectOTHRBOND", contNo);
	}
	
	/**
	 * Takes the vessel alone as the parameter, with no voyage.
	 */
	public String getVesselProver(String vessel) throws DataAccessException 
	{
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectVesselProver", vessel);
	}
	
	/**
	 * Builds the same three-key map as updateShipPlanedContClass, so a read here and a later
	 * update there address the same rows.
	 */
	public String getShipPlanedContClass(String contNo, String vessel, String voyage) throws DataAccessException 
	{
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		
		return (String)this.getSqlMapClientTemplate().queryForObject("AutoGate.selectShipPlanedContClass", paramMap);
	}
	
	/**
	 * Nothing is returned; the number of rows changed by the update is discarded.
	 */
	public void updateShipPlanedContClass(String contNo, String vessel, String voyage) throws DataAccessException 
	{
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		
		this.getSqlMapClientTemplate().update("AutoGate.updateShipPlanedContClass", paramMap);
		
	}
	
	
	/**
	 * Returns the container's inspection rows, empty when there are none.
	 */
	public ArrayList<GateInspectionDomain> getGateInspection(String contNo) throws DataAccessException 
	{
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectGateInspection", contNo);
	}
	
	
	
	/**
	 * The domain object itself is the parameter; the statement reads its properties by name.
	 */
	public void insertHarzarMaster(HarzarPreAdviceDomain harzarPreAdviceDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().insert("AutoGate.insertHarzarMaster", harzarPreAdviceDomain);
	}
	
	/**
	 * Takes the block as the only parameter and returns a single value or null.
	 */
	public String getJobOrderStatus(String block) throws DataAccessException 
	{
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectJobOrderStatus", block);
	}
	
	/**
	 * Note the key spelled "regono" in lower case here and in deleteMtyPreAdvice, unlike "regoNo"
	 * elsewhere; the statements must use the same spelling.
	 */
	public void deletePreAdvice(String ioMode, String contNo, String regono) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("ioMode", ioMode);
		paramMap.put("contNo", contNo);
		paramMap.put("regono", regono);
		
		this.getSqlMapClientTemplate().delete("AutoGate.deletePreAdvice", paramMap);
	}
	
	/**
	 * Same three keys as deletePreAdvice, sent to a different delete statement.
	 */
	public void deleteMtyPreAdvice(String ioMode, String contNo, String regono) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("ioMode", ioMode);
		paramMap.put("contNo", contNo);
		paramMap.put("regono", regono);
		
		this.getSqlMapClientTemplate().delete("AutoGate.deleteMtyPreAdvice", paramMap);
	}
	
	/**
	 * Inserts one history row built from the domain object's properties.
	 */
	public void insertHistory(HistoryDomain historyDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().insert("AutoGate.insertHistory", historyDomain);
	}
	
	/**
	 * Inserts one container master row from the domain object.
	 */
	public void insertContainerMaster(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().insert("AutoGate.insertContainerMaster", containerMasterDomain);
	}
	
	/**
	 * The Integer may be null, so a caller deriving a next value from it must check for null
	 * before unboxing.
	 */
	public Integer getMaxContPoint(String contNo) throws DataAccessException {
		return (Integer) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectMaxContPoint", contNo);
	}
	
	/**
	 * The single row comes back as a map from column name to value; the cast does not check that
	 * the values are Strings.
	 */
	public HashMap<String, String> getTerminalId(String terminalCode) throws DataAccessException {
		return (HashMap) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectTMLCode", terminalCode);
	}
	
	/**
	 * Returns the area held for the user id, or null when the user has no row.
	 */
	public String getUserArea(String userId) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectUserArea", userId);
	}
	
	/**
	 * Same three-key map as the ship plan class read and update above.
	 */
	public void updateShipPlanTLtoTX(String contNo, String vessel, String voyage) throws DataAccessException {

		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		
		this.getSqlMapClientTemplate().update("AutoGate.updateShipPlanTLtoTX", paramMap);
	}
	
	/**
	 * Deletes by container number alone, so every row that matches that container goes.
	 */
	public void deleteOthrBond(String contNo) throws DataAccessException {
		this.getSqlMapClientTemplate().delete("AutoGate.deleteOthrBond", contNo);
	}
	
	/**
	 * Also deletes by container number alone.
	 */
	public void deleteHarzarPreAdvice(String contNo) throws DataAccessException {
		this.getSqlMapClientTemplate().delete("AutoGate.deleteHarzarPreAdvice", contNo);
	}
	
	/**
	 * Returns the direct delivery rows for the container on the given vessel and voyage, empty
	 * when none match.
	 */
	public ArrayList<ContainerDomain> getDirectDelvBaplieCont(String contNo, String vessel, String voyage) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		
		return (ArrayList<ContainerDomain>) this.getSqlMapClientTemplate().queryForList("AutoGate.selectDirectDelv", paramMap);
	}
	
	/**
	 * Returns the statement's Integer as it is, without the true or false conversion isRegoInYard
	 * applies.
	 */
	public Integer getContainerInYard(String contNo) throws DataAccessException {
		return (Integer) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectIsInYardCont", contNo);
	}
	
	/**
	 * The statement takes only the container number.
	 */
	public String getOYGRego(String contNo) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectRetOutboundCont", contNo);
	}
	
	/**
	 * Operator and sender id go together in one map; the Integer result may be null.
	 */
	public Integer getOperatorSender(String operator, String senderId) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("operator", operator);
		paramMap.put("senderId", senderId);
		
		return (Integer) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectOperSender", paramMap);
	}
	
	
	public String getDoNoCheckCont(String contNo, String doNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		// Seeding "result" with an empty string puts the key in the map before the call, so if the
		// statement leaves the entry alone the caller gets that empty string back, not null.
		paramMap.put("result", "");
		paramMap.put("contNo", contNo);
		paramMap.put("doNo", doNo);
		
		// the statement writes its outcome back into the "result" entry of the map
		this.getSqlMapClientTemplate().queryForObject("AutoGate.selectDoNoCheckCont", paramMap);
		
		return (String) paramMap.get("result");
	}

	/**
	 * Container and point are the two keys of the update.
	 */
	public void updateReeferRIMtoPOW(String contNo, String point) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		this.getSqlMapClientTemplate().update("AutoGate.updateReeferRIMtoPOW", paramMap);
	}
	
	
	/**
	 * Date and time go to the statement as separate strings, in whatever format the caller
	 * supplies.
	 */
	public void updateOutboundCyyCont(String psituation, String regoNo, String date, String time, String contNo, String point) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("psituation", psituation);
		paramMap.put("regoNo", regoNo);
		paramMap.put("date", date);
		paramMap.put("time", time);
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		this.getSqlMapClientTemplate().update("AutoGate.updateOutboundCyyCont", paramMap);
	}
	
	
	/**
	 * The whole domain object is the update parameter.
	 */
	public void updateOutboundCycCont(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().update("AutoGate.updateOutboundCycCont", containerMasterDomain);
	}
	
	/**
	 * Like getMaxContPoint, the result may be null, here keyed by container and point.
	 */
	public Integer getMaxHistorySeq(String contNo, String point) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		return (Integer) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectMaxHistorySeq", paramMap);
	}
	
	/**
	 * Four keys; the number of rows updated is discarded.
	 */
	public void updatePreAdviceDirectDelv(String contNo, String regoNo, String date, String time) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("date", date);
		paramMap.put("time", time);
		
		this.getSqlMapClientTemplate().update("AutoGate.updatePreAdviceDirectDelv", paramMap);
	}
	
	/**
	 * Adds vessel and voyage to the container and registration keys.
	 */
	public void updateBaplieContDirectDelv(String contNo, String regoNo, String vessel, String voyage) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		
		this.getSqlMapClientTemplate().update("AutoGate.updateBaplieContDirectDelv", paramMap);
	}
	
	/**
	 * Each element is one row, held as a map from column name to value.
	 */
	public ArrayList<HashMap<String, String>> getOperOutCheck(String operator) throws DataAccessException {
		return (ArrayList<HashMap<String, String>>) this.getSqlMapClientTemplate().queryForList("AutoGate.selectOperOutCheck", operator);
	}
	
	/**
	 * The domain object's properties supply the statement's parameters.
	 */
	public void updateMtyPreAdvice(PreAdviceDomain preAdviceDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().update("AutoGate.updateMtyPreAdvice", preAdviceDomain);
	}
	
	/**
	 * Eight keys go in; the answer is read back from the "result" entry after the call, not from
	 * the return value.
	 */
	public String getContainerHold(String trMode, String contNo, String vessel, String voyage, String mrn, String status, String contClass, String point) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("result", "");
		paramMap.put("trMode", trMode);
		paramMap.put("contNo", contNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		paramMap.put("mrn", mrn);
		paramMap.put("status", status);
		paramMap.put("contClass", contClass);
		paramMap.put("point", point);
		
		this.getSqlMapClientTemplate().queryForObject("AutoGate.selectContHold", paramMap);
		
		return (String) paramMap.get("result");
	}
	
	/**
	 * Takes the same eight keys as getContainerHold but calls a different statement and reads the
	 * same "result" entry.
	 */
	public String getDemmHold(String trMode, String contNo, String vessel, String voyage, String mrn, String status, String contClass, String point) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("result", "");
		paramMap.put("trMode", trMode);
		paramMap.put("contNo", contNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		paramMap.put("mrn", mrn);
		paramMap.put("status", status);
		paramMap.put("contClass", contClass);
		paramMap.put("point", point);
		
		this.getSqlMapClientTemplate().queryForObject("AutoGate.selectDemmHold", paramMap);
		
		return (String) paramMap.get("result");
	}
	
	/**
	 * Like getContainerHold, but point is replaced by operator and commodity.
	 */
	public String getRefferHold(String trMode, String contNo, String vessel, String voyage, String mrn, String status, String contClass, String operator, String commodity) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("result", "");
		paramMap.put("trMode", trMode);
		paramMap.put("contNo", contNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		paramMap.put("mrn", mrn);
		paramMap.put("status", status);
		paramMap.put("contClass", contClass);
		paramMap.put("operator", operator);
		paramMap.put("commodity", commodity);
		
		this.getSqlMapClientTemplate().queryForObject("AutoGate.selectReeferHold", paramMap);
		
		return (String) paramMap.get("result");
	}
	
	/**
	 * The answer comes back through the "result" entry, cast to Integer.
	 */
	public Integer getHjncEdiCarrier(String ioMode, String operator, String senderId, String status, String contClass, String vessel) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("result", "");
		paramMap.put("ioMode", ioMode);
		paramMap.put("operator", operator);
		paramMap.put("senderId", senderId);
		paramMap.put("status", status);
		paramMap.put("contClass", contClass);
		paramMap.put("vessel", vessel);
		
		this.getSqlMapClientTemplate().queryForObject("AutoGate.selectHjncEdiCarrier", paramMap);
		
		return (Integer) paramMap.get("result");
	}
	
	
	public String getCLLReserved(String vessel, String voyage, String contNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		paramMap.put("contNo", contNo);
		
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectRetOutboundCont", contNo);
	}
	
	/**
	 * Takes the container number as the only parameter.
	 */
	public String getCancelReturn(String contNo) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectCancelReturn", contNo);
	}
	
	/**
	 * Sender id and operator go in; the answer is read back from the "result" entry.
	 */
	public String getDOPassSenderOperCheck(String senderId, String operator) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("result", "");
		paramMap.put("senderId", senderId);
		paramMap.put("operator", operator);
		
		this.getSqlMapClientTemplate().queryForObject("AutoGate.selecsenderOperCheck", paramMap);
		
		return (String) paramMap.get("result");
	}
	
	/**
	 * Runs the same statement with the same four keys as updatePreAdviceDirectDelv, so the two
	 * methods have the same effect.
	 */
	public void updateDirectDelvPreAdvice(String contNo, String regoNo, String date, String time) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("date", date);
		paramMap.put("time", time);
		
		this.getSqlMapClientTemplate().update("AutoGate.updatePreAdviceDirectDelv", paramMap);
	}
	
	/**
	 * Returns the usage value for the block, or null when there is no row.
	 */
	public String getBlockUsage(String block) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectBlockUsage", block);
	}
	
	
	
	/**
	 * Any non-null value from the statement counts as registered; the value itself is thrown away.
	 */
	public boolean isRegoRegisted(String regoNo) throws DataAccessException 
	{
		boolean isRegisted = false;
		
		// A null value means no row, and that gives false.
		String s = (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectRegistedRegoNo", regoNo);
		if(s != null) {
			isRegisted = true;
		}
		else {
			isRegisted = false;
		}
		
		return isRegisted;
	}
	
	/**
	 * Looks up in one direction; getRegoNoByBarcode does the reverse lookup.
	 */
	public String getBarcodeByRegoNo(String regoNo) throws DataAccessException 
	{
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectBarcodeByRegoNo", regoNo);
	}
	
	/**
	 * The caller-built map is passed as is, so its keys must match the statement's parameter
	 * names.
	 */
	public void insertGateCombine(HashMap gateCombineMap) throws DataAccessException 
	{
		this.getSqlMapClientTemplate().insert("AutoGate.insertGateCombine", gateCombineMap);
	}
	
	
	/**
	 * Writes the lane log from the domain object's properties.
	 */
	public void insertGateLaneLog(GateLaneLogDomain gateLaneLogDomain) throws DataAccessException
	{
		this.getSqlMapClientTemplate().insert("AutoGate.insertGateLaneLog", gateLaneLogDomain);
	}
	
	public void deleteGateLaneLog(GateLaneLogDomain gateLaneLogDomain) throws DataAccessException
	{
		this.getSqlMapClientTemplate().insert("AutoGate.deleteGateLaneLog", gateLaneLogDomain);
	}
	
	/**
	 * Returns the rows for the registration, empty when none match.
	 */
	public ArrayList<PreAdviceDomain> selectPreAdviceAndXrayOutCont(String regoNo) throws DataAccessException
	{
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectPreAdviceAndXrayOutCont", regoNo);
	}
	
	/**
	 * Looks up by registration number only; selectInventoryForGateOutwithContNo narrows it to one
	 * container.
	 */
	public ArrayList<GateOutContDomain> selectGateOutCont(String regoNo) throws DataAccessException
	{
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectInventoryForGateOut", regoNo);
	}

	/**
	 * Same lookup as selectGateOutCont with a container number added to the map.
	 */
	public ArrayList<GateOutContDomain> selectInventoryForGateOutwithContNo(String regoNo, String contNo)
			throws DataAccessException
	{
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectInventoryForGateOutwithContNo", paramMap);
	}
	
	/**
	 * Uses a map built by the caller; its keys must match the statement.
	 */
	public void updateContMasterGateOut(HashMap<String, String> paramMap) throws DataAccessException
	{
		this.getSqlMapClientTemplate().update("AutoGate.updateContMasterGateOut", paramMap);
	}
	
	
	/**
	 * Container and point together pick the rows to delete.
	 */
	public void deleteCYYContainer(String contNo, String point) throws DataAccessException {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		this.getSqlMapClientTemplate().delete("AutoGate.deleteCyyContainer", paramMap);
	}
	
	
	/**
	 * Returns the location value for the container, or null.
	 */
	public String getCLocation(String contNo) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectCLocation", contNo);
	}
	
	/**
	 * The keys are spelled p_ORDERNO and p_CONTNO to match the statement; it runs through
	 * queryForObject, and the Integer answer is read from "result".
	 */
	public Integer updateCancelRemarshall(String orderNo, String contNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("result", "");
		paramMap.put("p_ORDERNO", orderNo);
		paramMap.put("p_CONTNO", contNo);
		
		this.getSqlMapClientTemplate().queryForObject("AutoGate.funMiyMoveOut", paramMap);

		return (Integer) paramMap.get("result");
	}

	/**
	 * The only statement here taken from the CdsUser namespace; the list is raw, so its element
	 * type is whatever that statement maps.
	 */
	public ArrayList getLoginInfo(String userId) throws DataAccessException {
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("CdsUser.selectOneUser", userId);
	}
	
	/**
	 * Reverse of getBarcodeByRegoNo.
	 */
	public String getRegoNoByBarcode(String barcode) throws DataAccessException {
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectRegoNoByBarcode", barcode);
	}

	/**
	 * Inserts from the domain object's properties.
	 */
	public void insertNestCont(NestDomain nestDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().insert("AutoGate.insertNestCont", nestDomain);
	}
	
	/**
	 * The p-prefixed keys must match the statement's parameter names; the answer is read back from
	 * "result".
	 */
	public String getContainerNoRangeHoldCheck(String contNo, String size, String status, String type, String checkType) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("result", "");
		paramMap.put("pContNo", contNo);
		paramMap.put("pSize", size);
		paramMap.put("pStatus", status);
		paramMap.put("pType", type);
		paramMap.put("pCheckType", checkType);
		
		this.getSqlMapClientTemplate().queryForObject("AutoGate.funHoldEnableCheck", paramMap);

		return (String) paramMap.get("result");
	}
	
	/**
	 * Each argument is stored under the key the statement expects, for example gioMode under
	 * pGUBUN and saveGubun under pSAVEYN.
	 */
	public String getEmptyReturnCheckAndSave(String operator, String contNo, String gioMode, String saveGubun) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("result", "");
		paramMap.put("pOPR", operator);
		paramMap.put("pCONTNO", contNo);
		paramMap.put("pGUBUN", gioMode);
		paramMap.put("pSAVEYN", saveGubun);
		
		this.getSqlMapClientTemplate().queryForObject("AutoGate.funEmptyReturn", paramMap);

		return (String) paramMap.get("result");
	}
	
	/**
	 * Each list element is one String value per row.
	 */
	public ArrayList<String> getCyySituation(String regoNo) throws DataAccessException {
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectCyySituation", regoNo);
	}
	
	
	/**
	 * Returns one map per row, keyed by column name.
	 */
	public ArrayList<HashMap> getCoreor(String contNo, String doNo) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("doNo", doNo);

		return (ArrayList<HashMap>) this.getSqlMapClientTemplate().queryForList("AutoGate.selectEtvCoreorCont", paramMap);
	}
	
	/**
	 * Updates from the domain object; insertCyyXrayReIn inserts from the same type.
	 */
	public void updateCycXrayReIn(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().update("AutoGate.updateCycXrayReIn", containerMasterDomain);
	}
	
	public void insertCyyXrayReIn(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		this.getSqlMapClientTemplate().insert("AutoGate.insertCyyXrayReIn", containerMasterDomain);
	}
	
	/**
	 * The caller-built map is inserted as is.
	 */
	public void insertCycHold(HashMap<String, String> paramMap) throws DataAccessException {
		this.getSqlMapClientTemplate().insert("AutoGate.insertCycHold", paramMap);
	}
	
	/**
	 * The caller-built map is inserted as is.
	 */
	public void InsertInspectCont(HashMap<String, String> paramMap) throws DataAccessException {
		this.getSqlMapClientTemplate().insert("AutoGate.insertInspectCont", paramMap);
	}

	/**
	 * Runs through queryForObject with x-prefixed keys and ignores the result, so the caller gets
	 * nothing back.
	 */
	public void insertRefLog(String contNo, String point, String newJobCode, String userId, String appName,
			String remark) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("xCONTNO", contNo);
		paramMap.put("xPOINT", point);
		paramMap.put("xNEWJOBCODE", newJobCode);
		paramMap.put("xUSERID", userId);
		paramMap.put("xAPPNAME", appName);
		paramMap.put("xREMARK", remark);
		
		this.getSqlMapClientTemplate().queryForObject("AutoGate.proRefLog", paramMap);
	}

	/**
	 * The location is wrapped in a one-key map, so the statement refers to it by the name
	 * "location".
	 */
	public ArrayList getPOWUpperCont(String location) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("location", location);
		
		return (ArrayList) this.getSqlMapClientTemplate().queryForList("AutoGate.selectPOWUpperCont", paramMap);
	}
	
	/**
	 * Same one-key "location" map as getPOWUpperCont.
	 */
	public void updateReeferRehandleROW(String location) throws DataAccessException {

		HashMap paramMap = new HashMap();
		
		paramMap.put("location", location);
		
		this.getSqlMapClientTemplate().update("AutoGate.updateReeferRehandleROW", paramMap);
	}
	
	/**
	 * Four keys go in; the answer is read back from the "result" entry as an Integer.
	 */
	public Integer getOperSealCheck(String operator, String status, String conttype, String sealno) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("result", "");
		paramMap.put("operator", operator);
		paramMap.put("status", status);
		paramMap.put("conttype", conttype);
		paramMap.put("sealno", sealno);
		
		this.getSqlMapClientTemplate().queryForObject("AutoGate.selectOperSealCheck", paramMap);
		
		return (Integer) paramMap.get("result");
	}
	
	/**
	 * The Integer is returned straight from the statement, not through a "result" entry, and may
	 * be null.
	 */
	public Integer getAutoHoldGroupOrder(String contNo, String vessel, String voyage, String mrn, String group) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("contNo", contNo);
		paramMap.put("vessel", vessel);
		paramMap.put("voyage", voyage);
		paramMap.put("mrn", mrn);
		paramMap.put("group", group);
		
		return (Integer) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectAutoHoldGroupOrder", paramMap);
	}
	
	/**
	 * The date comes back as a String in whatever form the statement selects, or null when no row
	 * matches.
	 */
	public String getBookingPickUpDate(String bookingNo, String operator) throws DataAccessException {
		HashMap paramMap = new HashMap();
		
		paramMap.put("bookingNo", bookingNo);
		paramMap.put("operator", operator);
		
		return (String) this.getSqlMapClientTemplate().queryForObject("AutoGate.selectBookingPickUpDate", paramMap);
	}
	
	
}
