/*
 * Runs named iBATIS mapped statements that correct container, container-history, ship-plan and
 * rehandle records, each method delegating to the SqlMapClientTemplate inherited from
 * SqlMapClientDaoSupport. Reads return the statement's result cast to the declared type, and
 * writes discard the affected-row count. The multi-container update chooses its statement from the
 * terminal code, and the batch method runs that same update for every list entry inside one
 * SqlMapClientCallback bracketed by startBatch and executeBatch. The class keeps no state beyond
 * the inherited template, which needs an SqlMapClient before any call.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.MultiDataCorrectionDomainVO;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class DataCorrectionDaoImpl extends SqlMapClientDaoSupport implements DataCorrectionDao
{
	public ContainerInquiryDomainVO getContainerInfo(HashMap<?, ?> hm) throws DataAccessException
	{
		// Returns null when no row matches; iBATIS queryForObject raises an error if the statement
		// yields more than one row.
		return (ContainerInquiryDomainVO) getSqlMapClientTemplate().queryForObject(
				"ContainerInquiry.selectContainerInfo", hm);
	}

	public ArrayList<?> getListISO() throws DataAccessException
	{
		// Passes a null parameter object, so the statement takes no inputs; the List result is
		// cast to ArrayList.
		return (ArrayList) getSqlMapClientTemplate().queryForList("DataCorrection.selectContIsoInfo", null);
	}

	public Integer getVoyageOperCount(String vessel, String voyage, String operator) throws DataAccessException
	{
		// The keys vessel, voyage and operator are the property names the statement reads; a null
		// argument is stored as a null value rather than left out.
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("vessel", vessel);
		hm.put("voyage", voyage);
		hm.put("operator", operator);
		// A statement result of null comes back as null, not zero.
		return (Integer) getSqlMapClientTemplate().queryForObject("DataCorrection.selectVoyageOperCount", hm);
	}

	public void updateMasterContainerFromDataCorrection(ContainerInquiryDomainVO containerInquiryDomainVO)
			throws DataAccessException
	{
		// The affected-row count is discarded, so an update that matches no container completes
		// without error.
		getSqlMapClientTemplate().update("DataCorrection.updateContainerMasterFromDataCorrect",
				containerInquiryDomainVO);
	}

	public void updateContainerForEmpty(ContainerInquiryDomainVO containerInquiryDomainVO) throws DataAccessException
	{
		getSqlMapClientTemplate().update("DataCorrection.updateContainerForEmpty",
				containerInquiryDomainVO);
	}
	
	public void updateMasterContainerFromDataCorrectionMulti(MultiDataCorrectionDomainVO multiContDomain, String tmnlInCode) throws DataAccessException 
	{
		// the PNC terminal uses its own update statement
		if( "PNC".equals(tmnlInCode) )
		{
			getSqlMapClientTemplate().update("DataCorrection.updateContainerMasterFromDataCorrectMultiPNC",
											 multiContDomain);
		}
		else
		{
			// Any other terminal code, including null, reaches this default statement because
			// "PNC".equals(null) is false.
			getSqlMapClientTemplate().update("DataCorrection.updateContainerMasterFromDataCorrectMulti",
											 multiContDomain);
		}
	}
	// batch call
	public void updateBatchMasterContainerFromMulti(final ArrayList<MultiDataCorrectionDomainVO> aryDataChange, final String tmnlInCode) throws DataAccessException 
	{
		 // The list and terminal code are final so the anonymous callback can read them; for
		 // example three VOs with code "PNC" give three calls to the PNC statement before
		 // executeBatch.
		 getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
		 public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
		 // startBatch opens before the loop and executeBatch runs after it; an empty list still
		 // opens and executes an empty batch.
		 excutor.startBatch();
		 for (MultiDataCorrectionDomainVO multiDomain : aryDataChange) {
			 updateMasterContainerFromDataCorrectionMulti(multiDomain, tmnlInCode);
		 }
		 excutor.executeBatch();
		 // The callback's return value is not used by this method, so null is returned.
		 return null;
		 }
		 });
	}

	public void updateCycContainerDateTime(ContainerInquiryDomainVO containerInquiryDomainVO) throws DataAccessException {
		// The CYC, CYY and VSP date-time updates each pass the whole domain object as the
		// parameter, and the statement reads the properties it needs from it.
		getSqlMapClientTemplate().update("DataCorrection.updateCycContainerDateTime", containerInquiryDomainVO);
	}
	
	public void updateCycHistoryDateTime(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("DataCorrection.updateCycHistoryDateTime", containerHistoryDomain);
	}
	
	public void updateCyyContainerDateTime(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("DataCorrection.updateCyyContainerDateTime", containerHistoryDomain);
	}
	
	public void updateVspShipDateTime(ShipPlanDomain shipPlanDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("DataCorrection.updateVspShipDateTime", shipPlanDomain);
	}
	
	public void deleteCycDataChange(HashMap<?, ?> hm) throws DataAccessException
	{
		// The deleted-row count is dropped, so deleting nothing is not an error.
		getSqlMapClientTemplate().delete("DataCorrection.deleteCycDataChange", hm);
	}

	public void deleteCycRehandle(HashMap<?, ?> hm) throws DataAccessException
	{
		getSqlMapClientTemplate().delete("DataCorrection.deleteCycRehandle", hm);
	}

	public void insertRehandleData(HashMap paramMap) throws DataAccessException
	{
		// Any generated key that insert returns is discarded.
		getSqlMapClientTemplate().insert("DataCorrection.insertRehandleData", paramMap);
	}
	
	public String selectVsbVoyageType(HashMap paramMap) throws DataAccessException 
	{
		// Returns null when no voyage row matches.
		return (String) getSqlMapClientTemplate().queryForObject("DataCorrection.selectVsbVoyageType", paramMap);
	}
}
