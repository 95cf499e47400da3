/*
 * Reads and writes yard container, machine, no-work-area and job-order records through named
 * statements in the YardPlanContInfo iBATIS namespace, using the SqlMapClientTemplate inherited
 * from SqlMapClientDaoSupport. Reads come back as lists, single objects, or maps keyed by a row
 * property such as currentLocation, rowInfo or planLocation. Writes take a domain object or
 * parameter map and drop the affected-row count. Each list-taking write wraps the same-named
 * single-item method in a SqlMapClientCallback that starts a batch, loops over the list and
 * executes the batch. The class keeps no state of its own, so the SqlMapClient must be set on the
 * support base class before any call.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.ArmgcObstacleInfoDomain;
import com.evratia.rmi.domain.yard.JobOrderMonitoringDomain;
import com.evratia.rmi.domain.yard.MiyContListDomain;
import com.evratia.rmi.domain.yard.NoWorkInfoDomain;
import com.evratia.rmi.domain.yard.YardMIYDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Errors from the SQL layer reach callers as Spring's unchecked DataAccessException, so the throws
 * clauses only document it; methods without the clause propagate it just the same.
 */
public class YardPlanContInfoDaoImpl extends SqlMapClientDaoSupport implements YardPlanContInfoDao{
	@SuppressWarnings("unchecked")
	public ArrayList<YardPlanContInfoDomain> getContListInYard() throws DataAccessException{
		// No parameter object is sent, so the statement gets no caller input; the map variants
		// below run this same statement and index its rows by currentLocation.
		return (ArrayList<YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectContInfoCurrentInYard", null);
	}

	/**
	 * The caller's raw map goes to the statement unchanged; which keys it needs is fixed by the
	 * mapped statement and is not checked here.
	 */
	public ArrayList<YardPlanContInfoDomain> getContListInYardByShip(HashMap arg) throws DataAccessException{
		return (ArrayList<YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectInYardByLoading", arg);
	}	
	
	
	@SuppressWarnings("unchecked")
	public HashMap<String,YardPlanContInfoDomain> getContListInYardMap() throws DataAccessException{
		// Builds its own one-entry parameter map rather than passing null as getContListInYard
		// does.
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("bay", "");
		// Rows are indexed by their currentLocation property, so rows sharing a location collapse
		// into one entry; for two rows at the same location, the later row returned replaces the
		// earlier.
		return (HashMap<String,YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForMap("YardPlanContInfo.selectContInfoCurrentInYard", param, "currentLocation");
	}

	
	
	@SuppressWarnings("unchecked")
	public HashMap<String,YardPlanContInfoDomain> getCurrentContListInYard(String[] bayLocation) throws DataAccessException{
		HashMap<String, String[]> param = new HashMap<String, String[]>();
		// The whole array is put under bayLocationNo, so the statement receives the array object
		// itself; a null or empty array is passed through as given.
		param.put("bayLocationNo", bayLocation);
		return (HashMap<String,YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForMap("YardPlanContInfo.selectCurrentContInfoCurrentInYard", param, "currentLocation");
	}
	
	public HashMap<String,YardPlanContInfoDomain> getContListInYardMap(HashMap<String, String> param) throws DataAccessException{
		// Same statement and key as the no-argument map variant, but the caller chooses every
		// parameter entry.
		return (HashMap<String,YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForMap("YardPlanContInfo.selectContInfoCurrentInYard", param, "currentLocation");
	}

	@SuppressWarnings("unchecked")
	public HashMap<String,YardPlanContInfoDomain> getMaxTierContInfoMap(HashMap<String, String> param) throws DataAccessException{
		// Keyed by rowInfo rather than location, giving at most one entry per distinct rowInfo
		// value; if the statement returns two rows with one rowInfo, only the last survives.
		return (HashMap<String,YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForMap("YardPlanContInfo.selectMaxTierContInfo", param, "rowInfo");
	}
	@SuppressWarnings("unchecked")
	public HashMap<String,YardPlanContInfoDomain> getMaxTierPlanContInfoMap() throws DataAccessException{
		// Planned counterpart of the max-tier map, run with no parameter object and the same
		// rowInfo key.
		return (HashMap<String,YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForMap("YardPlanContInfo.selectMaxTierPlanContInfo", null, "rowInfo");
	}
	
	
	@SuppressWarnings("unchecked")
	public ArrayList<YardPlanContInfoDomain> getContListPlannedInYard() throws DataAccessException{
		// First of three planned-location overloads: this one builds a bay-only map, the String[]
		// one switches to the current-planned statement, and the HashMap one forwards the caller's
		// map.
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("bay", "");
		return (ArrayList<YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectContInfoPlannedInYard", param);
	}
	
	@SuppressWarnings(value = { "unchecked" })
	public ArrayList<YardPlanContInfoDomain> getContListPlannedInYard(String[] bayLocation) throws DataAccessException{
	    HashMap<String, String[]> param = new HashMap<String, String[]>();
	    param.put("bayLocationNo", bayLocation);
	    // Unlike the other two overloads, this one targets selectCurrentContInfoPlannedInYard,
	    // mirroring how getCurrentContListInYard pairs with its own statement.
	    return (ArrayList<YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectCurrentContInfoPlannedInYard", param);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<YardPlanContInfoDomain> getContListPlannedInYard(HashMap<String, String> param) throws DataAccessException{
		return (ArrayList<YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectContInfoPlannedInYard", param);
	}
	
	
	@SuppressWarnings("unchecked")
	public ArrayList<YardPlanContInfoDomain> getContInfoYardSingleBay() throws DataAccessException{
		// Sends the same one-entry bay map as getContListPlannedInYard, here to the single-bay
		// statement.
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("bay", "");
		return (ArrayList<YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectContInfoYardSingleBay", param);
	}
	

	@SuppressWarnings("unchecked")
	public ArrayList<YardPlanContInfoDomain> getContInfoYardSingleBay(HashMap<String, String> param) throws DataAccessException{
		// Caller-supplied parameters for the single-bay statement; the result keeps every row in
		// order, duplicates included.
		return (ArrayList<YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectContInfoYardSingleBay", param);
	}
	
	@SuppressWarnings("unchecked")
	public HashMap<String,YardPlanContInfoDomain> getContInfoYardSingleBayMap() throws DataAccessException{
		// Map form of the single-bay statement but with a null parameter rather than the bay map
		// the list form builds.
		return (HashMap<String,YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForMap("YardPlanContInfo.selectContInfoYardSingleBay", null, "currentLocation");
	}
	
	@SuppressWarnings("unchecked")
	public HashMap<String,YardPlanContInfoDomain> getContListPlannedInYardMap() throws DataAccessException{
		// Keyed by planLocation, not currentLocation, so rows are indexed where they are planned
		// to go.
		return (HashMap<String,YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForMap("YardPlanContInfo.selectContInfoPlannedInYard", null, "planLocation");
	}



	@SuppressWarnings("unchecked")
	public ArrayList<YardMachineInfoDomain> getMachinePositionList() throws DataAccessException{
		// Machine positions read with no parameter; the sync variant below uses a separate
		// statement with the same result type.
		return (ArrayList<YardMachineInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectMachinePosition", null);
	}

	@SuppressWarnings(value = { "unchecked" })
	public ArrayList<YardMachineInfoDomain> getSyncMachinePositionList() throws DataAccessException {
	    return (ArrayList<YardMachineInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectSyncMachinePosition", null);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<YardMachineInfoDomain> getMachineCoverageList() throws DataAccessException{
		// Coverage rows for all machines as the statement returns them; compare getMncvCoverage,
		// which filters by a domain argument.
		return (ArrayList<YardMachineInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectMachineCoverage", null);
	}

	@SuppressWarnings(value = { "unchecked" })
	public ArrayList<YardMachineInfoDomain> getMncvCoverage(YardMachineInfoDomain acYmi) throws DataAccessException {
	    // The domain object is the parameter, its properties bound into the statement by name.
	    return (ArrayList<YardMachineInfoDomain>)this.getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectMncvCoverage", acYmi);
	}
	
	
	@SuppressWarnings("unchecked")
	public YardMachineInfoDomain getMncvCableCoverage(YardMachineInfoDomain ymi) throws DataAccessException{
		// queryForObject yields null when no row matches, so callers must handle a missing result;
		// more than one matching row raises an error instead.
		return (YardMachineInfoDomain)getSqlMapClientTemplate().queryForObject("YardPlanContInfo.selectMncvCableCoverage", ymi);
	}	
	
	public void updateMachineCoverage(YardMachineInfoDomain ymi) {
		// update() returns an affected-row count that is dropped, so a call matching no row is
		// indistinguishable from success.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateMachineCoverage", ymi);
	}

	public void insertMachineCoverage(YardMachineInfoDomain ymi) {
		// Insert runs through update(), which executes whatever mapped statement is named
		// regardless of its SQL kind.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.insertMachineCoverage", ymi);
	}

	public void deleteMachineCoverage(YardMachineInfoDomain ymi) {
		// Delete also goes through update(), again discarding the row count.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.deleteMachineCoverage", ymi);
	}

	public void insertNoWorkAreaByBlock(NoWorkInfoDomain ymi) {
		// Uses insert(), whose return value, a generated key if the statement defines one, is
		// discarded.
		this.getSqlMapClientTemplate().insert("YardPlanContInfo.insertNoWorkAreaByBlock", ymi);
	}
	
	public void updateNoWorkAreaByBlock(NoWorkInfoDomain ymi) {
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateNoWorkAreaByBlock", ymi);
	}
		
	
	@SuppressWarnings("unchecked")
	public ArrayList<NoWorkInfoDomain> getNoWorkAreaByBlock() {
		// No-work areas are read back as NoWorkInfoDomain, the same type the insert and update
		// above take.
		return (ArrayList<NoWorkInfoDomain>)this.getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectNoWorkAreaByBlock", null);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<ArmgcObstacleInfoDomain> getArmgcObstacleAreaByBlock() {
		// Obstacle areas come as a separate domain type from the no-work areas, from their own
		// statement.
		return (ArrayList<ArmgcObstacleInfoDomain>)this.getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectArmgcObstacleAreaByBlock", null);
	}	
	
	
	//모니터링 - 작업유형,작업상태별 총건수 조회
	@SuppressWarnings("unchecked")
	public ArrayList<JobOrderMonitoringDomain> getJobOrderCntList() {
		// Sends no parameter object; any grouping or filtering lives entirely in the mapped
		// statement.
		return (ArrayList<JobOrderMonitoringDomain>)this.getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectJobOrderCnt", null);
	}
	
	
	@SuppressWarnings("unchecked")
	public ArrayList<JobOrderMonitoringDomain> getJobOrderCntListBlock(JobOrderMonitoringDomain param) throws DataAccessException {
		return (ArrayList<JobOrderMonitoringDomain>)this.getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectJobOrderCntByBlock", null);
	}
	
	
	
	
	public void updateCyyContForMiy(YardPlanContInfoDomain selectionContDomain) throws DataAccessException {
		// Single-item form; the list overload below calls it once per element.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateCyyContForMiy",selectionContDomain);
	}

	public void updateCyyContForMiy(final List<YardPlanContInfoDomain> planAry) throws DataAccessException {
		// Runs inside one template execute call, which translates any SQLException from the
		// callback into a DataAccessException; planAry is final because the anonymous class reads
		// it.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				// startBatch must come before the loop and executeBatch after it, bracketing every
				// per-element call.
				excutor.startBatch();
				for(YardPlanContInfoDomain selectionContDomain : planAry){
					// Inside the anonymous class this resolves to the enclosing class's
					// single-domain overload because the argument is one YardPlanContInfoDomain;
					// elements run in list order, and a null list throws NullPointerException
					// here.
					updateCyyContForMiy(selectionContDomain);
				}
				// With an empty list the batch is started and executed with nothing in it.
				excutor.executeBatch();
				// The void caller ignores the callback result, so null is returned.
				return null;
			}
		});
	}	
	
	
	
	public void updateCymOrderForMiy(YardMIYDomain miyDomain) throws DataAccessException {
		// Single MIY order update; the list overload feeds it each element.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateCymOrderForMiy",miyDomain);
	}
	
	public void updateCymOrderForMiy(final List<YardMIYDomain> planAry) throws DataAccessException {
		// Same batch wrapper as updateCyyContForMiy, over YardMIYDomain rows.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(YardMIYDomain miyDomain : planAry){
					updateCymOrderForMiy(miyDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	

	public void insertCymOrderListForMiy(YardMIYDomain miyDomain) throws DataAccessException {
		// insert() here, so any generated key from the statement is returned by the template and
		// then dropped.
		this.getSqlMapClientTemplate().insert("YardPlanContInfo.insertCymOrderListForMiy",miyDomain);
	}
	
	public void insertCymOrderListForMiy(final List<YardMIYDomain> planAry) throws DataAccessException {
		// Batch wrapper around the insert; element order in planAry is the insert order.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(YardMIYDomain miyDomain : planAry){
					insertCymOrderListForMiy(miyDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	
	
	public void updateJobQueueScheduleForMiy(YardMIYDomain miyDomain) throws DataAccessException {
		// Job queue schedule update for one MIY domain.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateJobQueueScheduleForMiy",miyDomain);
	}
	
	public void updateJobQueueScheduleForMiy(final List<YardMIYDomain> planAry) throws DataAccessException {
		// Batch wrapper; each element reaches updateJobQueueScheduleForMiy unchanged.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(YardMIYDomain miyDomain : planAry){
					updateJobQueueScheduleForMiy(miyDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}	
	
	
	public void deleteCymOrderListForMiy(YardMIYDomain miyDomain) throws DataAccessException {
		// delete() returns the deleted-row count, discarded here.
		this.getSqlMapClientTemplate().delete("YardPlanContInfo.deleteCymOrderListForMiy", miyDomain);
	}
	
	public void deleteCymOrderListForMiy(final List<YardMIYDomain> planAry) throws DataAccessException {
		// Batch wrapper for the order-list delete; a list with repeated elements issues the same
		// delete repeatedly.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(YardMIYDomain miyDomain : planAry){
					deleteCymOrderListForMiy(miyDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	
	
	public void deleteJobOrderListForMiy(YardMIYDomain miyDomain) throws DataAccessException{
		// Job-order counterpart of deleteCymOrderListForMiy, using its own statement.
		this.getSqlMapClientTemplate().delete("YardPlanContInfo.deleteJobOrderListForMiy", miyDomain);
		
	}
	
	public void deleteJobOrderListForMiy(final List<YardMIYDomain> planAry) throws DataAccessException{
		// Batch wrapper with the same start, loop and execute order as the others.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException{
				excutor.startBatch();
				for(YardMIYDomain miyDomain : planAry){
					deleteJobOrderListForMiy(miyDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	public void updateCyyContForMiyCancel(YardPlanContInfoDomain selectionContDomain) throws DataAccessException {
		// Cancel path for the container update, using a separate statement from
		// updateCyyContForMiy.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateCyyContForMiyCancel",selectionContDomain);
	}
	
	public void updateCyyContForMiyCancel(final List<YardPlanContInfoDomain> planAry) throws DataAccessException {
		// Batch wrapper for the cancel update, one call per container domain.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(YardPlanContInfoDomain selectionContDomain : planAry){
					updateCyyContForMiyCancel(selectionContDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	
	
	public void updateCyyContForMiyPlanSeq(YardPlanContInfoDomain selectionContDomain) throws DataAccessException {
		// Plan-sequence update for one container.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateCyyContForMiyPlanSeq",selectionContDomain);
	}	
	
	public void updateCyyContForMiyPlanSeq(final List<YardPlanContInfoDomain> planAry) throws DataAccessException {
		// Batch wrapper for the plan-sequence update.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(YardPlanContInfoDomain selectionContDomain : planAry){
					updateCyyContForMiyPlanSeq(selectionContDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}	
	
	
	
	
	
	
	public void updateCymOrderListPlanseq(YardMIYDomain miyDomain) throws DataAccessException {
		// Order-list plan-sequence update for one MIY domain.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateCymOrderListPlanseq", miyDomain);
	}	
	public void updateCymOrderListPlanseq(final List<YardMIYDomain> miyAry) throws DataAccessException {
		// Batch wrapper; the list parameter is miyAry here but the pattern matches the others.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(YardMIYDomain miyDomain : miyAry){
					updateCymOrderListPlanseq(miyDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}		
	
	
	
	public void updateChangeOrderNo(YardMIYDomain miyDomain) throws DataAccessException {
		// Order-number change for one MIY domain.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateChangeOrderNo", miyDomain);
	}	
	
	public void updateChangeOrderNo(final List<YardMIYDomain> miyAry) throws DataAccessException {
		// Batch wrapper for the order-number change.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(YardMIYDomain miyDomain : miyAry){
					updateChangeOrderNo(miyDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}	
	
	
	
	
	@SuppressWarnings("unchecked")
	public HashMap<String,YardPlanContInfoDomain> getContListHistoryMap(HashMap<String, String> param) throws DataAccessException{
		// History rows keyed by currentLocation, so one entry per location; use getContListHistory
		// to keep every row.
		return (HashMap<String,YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForMap("YardPlanContInfo.selectContInfoHistory", param, "currentLocation");
	}
	
	
	@SuppressWarnings("unchecked")
	public HashMap<String,YardPlanContInfoDomain> getContListHistoryMap2() throws DataAccessException{
		// Separate history statement run with no parameter, keyed the same way.
		return (HashMap<String,YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForMap("YardPlanContInfo.selectContInfoHistory2", null, "currentLocation");
	}
	
	
	@SuppressWarnings("unchecked")
	public ArrayList<YardPlanContInfoDomain> getContListHistory(HashMap<String, String> param) throws DataAccessException{
		// List form of selectContInfoHistory: with two history rows at one location it returns
		// both, where getContListHistoryMap keeps only the later.
		return (ArrayList<YardPlanContInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectContInfoHistory", param);
	}	
	
	
	
	
	public void updateJobOrderListForMiy(YardMIYDomain miyDomain) throws DataAccessException{
		// The statement id is updateJobOrderList, not the method name.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateJobOrderList", miyDomain);
	}	
	
	
	public void updateJobOrderListForMiy(final List<YardMIYDomain> planAry) throws DataAccessException{
		// Batch wrapper for the job-order list update.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(YardMIYDomain miyDomain : planAry){
					updateJobOrderListForMiy(miyDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});	
	}
	
	
	public String getQueueAvtiveYn(YardMIYDomain miyDomain) throws DataAccessException{
		// Returns the statement's single String value, or null when no row matches.
		return (String)getSqlMapClientTemplate().queryForObject("YardPlanContInfo.jobQueueActive", miyDomain);
	}
	
	public String getMiySequence() throws DataAccessException{
		// Sequence value is read as a String with no parameter object.
		return (String)getSqlMapClientTemplate().queryForObject("YardPlanContInfo.selectSequence", null);
	}
	
	
	public void updateDedicate(HashMap<String, String> param) throws DataAccessException {
		// Parameters come as a raw String map whose keys the statement defines.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateDedicate",param);
	}
	
	
	public String getMiyOrderSeqno(String param) throws DataAccessException{
		// The single String is itself the parameter object, bound directly by the statement.
		return (String)getSqlMapClientTemplate().queryForObject("YardPlanContInfo.selectMiyorderSeqno",param);
	}
	
	public void updatePlanlocation(YardMIYDomain miyDomain) throws DataAccessException {
		// Statement id is updatePlanLocation, capitalised differently from the method.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updatePlanLocation",miyDomain);
	}		
	
	public void updateCyyContForMiyPlanLocation(YardPlanContInfoDomain selectionContDomain) throws DataAccessException {
		// Plan-location update for one container record.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateCyyContForMiyPlanLocation",selectionContDomain);
	}
	
	public void updateVspShipByLoadingData(YardPlanContInfoDomain selectionContDomain) throws DataAccessException {
		// Updates ship data from a container domain object.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateVspShipByLoadingData",selectionContDomain);
	}
	
	public void updateImport(YardMIYDomain miyDomain) throws DataAccessException {
		// Import-side updates below each take a YardMIYDomain and run one statement apiece, with
		// no batch form.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateImport", miyDomain);
	}
	
	public void updateImportCyyContainer(YardMIYDomain miyDomain) throws DataAccessException {
		// Container-table update for the import path.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateImportCyyContainer", miyDomain);
	}
	
	public void updateCymOrderForMiyImport(YardMIYDomain miyDomain) throws DataAccessException {
		// Order update for the import path, separate from updateCymOrderForMiy.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateCymOrderForMiyImport",miyDomain);
	}	
	
	public void updateJobOrderListForMiyImport(YardMIYDomain miyDomain) throws DataAccessException {
		// Statement id is updateJobOrderListImport.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateJobOrderListImport",miyDomain);
	}
	
	public void deleteJobOrderListImport(YardMIYDomain miyDomain) throws DataAccessException {
		// Deleted-row count is discarded.
		this.getSqlMapClientTemplate().delete("YardPlanContInfo.deleteJobOrderListImport",miyDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<YardMachineInfoDomain> getCurrentYtMonitor(YardMachineInfoDomain domain) throws DataAccessException{
		// The domain argument is the parameter object for the monitor query.
		return (ArrayList<YardMachineInfoDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectYtMonitor", domain);
	}
	
	public void updateMachineRemark(YardMachineInfoDomain domain) throws DataAccessException {
		// Statement id machineRemark, run through update() with its count dropped.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.machineRemark",domain);
	}
	
	public void deletePreviousMiyOrder(YardMIYDomain domain) throws DataAccessException {
		// Statement id is deleteCymOrderListAtOrder, despite the method name.
		this.getSqlMapClientTemplate().delete("YardPlanContInfo.deleteCymOrderListAtOrder",domain);
	}
	public void deletePreviousJobOrder(YardMIYDomain domain) throws DataAccessException {
		// Statement id is deleteJobOrderListAtOrder.
		this.getSqlMapClientTemplate().delete("YardPlanContInfo.deleteJobOrderListAtOrder",domain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<JobOrderMonitoringDomain> getJobOrderTypeCount() throws DataAccessException {
		// Job-order type counts with no parameter object.
		return (ArrayList<JobOrderMonitoringDomain>)this.getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectJobOrderTypeCount", null);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<JobOrderMonitoringDomain> getJobOrderMonitorSyncDataList() throws DataAccessException{
		// Monitor sync rows with no parameter object.
		return (ArrayList<JobOrderMonitoringDomain>)this.getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectJobOrderMonitor", null);
	}
	
	public void updateStorageChange(YardPlanContInfoDomain selectionContDomain) throws DataAccessException {
		// Single storage-change update; the list overload calls it per element.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateStorageChange",selectionContDomain);
	}
	public void updateStorageChange(final List<YardPlanContInfoDomain> ary) throws DataAccessException {
		// Batch wrapper for storage changes, elements handled in list order.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for(YardPlanContInfoDomain domain : ary){
					updateStorageChange(domain);
				}
				excutor.executeBatch();
				return null;
			}
		});	
	}
	
	
	public String getCurrentLocation(YardPlanContInfoDomain domain) throws DataAccessException {
		// Returns one String location, or null when no row matches.
		return (String)getSqlMapClientTemplate().queryForObject("YardPlanContInfo.currentLocation", domain);
	}


	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<JobOrderListDomain> getCheckJobOrderStatus(YardPlanContInfoDomain domain) throws DataAccessException {
		// Job orders matching the container domain, returned as JobOrderListDomain rows.
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("YardPlanContInfo.selectCheckJobOrderStatus", domain);
	}


	@Override
	public YardPlanContInfoDomain getCurrentContainer(YardPlanContInfoDomain domain) {
		// Returns null when no current container matches the domain.
		return (YardPlanContInfoDomain)this.getSqlMapClientTemplate().queryForObject("YardPlanContInfo.selectCurrentContainer", domain);
	}
	
	
	public MiyContListDomain getCurrentLocationOrder(YardPlanContInfoDomain domain) throws DataAccessException {
		// Maps the single result row to MiyContListDomain rather than the container domain passed
		// in.
		return (MiyContListDomain)getSqlMapClientTemplate().queryForObject("YardPlanContInfo.currentLocationOrder", domain);
	}

	
	public void updateStorageChangeCymOrder(MiyContListDomain miyDomain) throws DataAccessException {
		// Order-side storage-change update taking a MiyContListDomain.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateStorageChangeCymOrder",miyDomain);
	}


	@Override
	public void updateStorageChangeJobOrder(JobOrderListDomain jobOdrDom) throws DataAccessException {
		// Job-order-side storage-change update; its row count is dropped like the other writes.
		this.getSqlMapClientTemplate().update("YardPlanContInfo.updateStorageChangeJobOrder",jobOdrDom);		
	}
}
