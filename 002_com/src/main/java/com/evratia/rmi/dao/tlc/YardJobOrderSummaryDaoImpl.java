/*
 * Reads yard job order summary rows through iBATIS mapped statements in the YardJobOrderSummary
 * namespace and writes one job order update. Each method either passes the caller's domain object
 * straight through or builds a fresh YardJobOrderSummaryDomain that holds only the properties its
 * statement needs. It then hands that object to the Spring SqlMapClientTemplate, which turns SQL
 * errors into DataAccessException.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.YardJobOrderSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardJobOrderSummaryDaoImpl extends SqlMapClientDaoSupport implements YardJobOrderSummaryDao {

    public ArrayList<YardJobOrderSummaryDomain> getListYardJobOrderSummaryBlock(
	    YardJobOrderSummaryDomain yardJobOrderSummaryDomain) throws DataAccessException {
	// The caller's domain object is the parameter object as is, so its properties are the values
	// the selectListBlock statement reads.
	return (ArrayList<YardJobOrderSummaryDomain>) getSqlMapClientTemplate().queryForList(
		"YardJobOrderSummary.selectListBlock", yardJobOrderSummaryDomain);
    }

    public ArrayList<YardJobOrderSummaryDomain> getListYardJobOrderSummaryBay(
	    YardJobOrderSummaryDomain yardJobOrderSummaryDomain) throws DataAccessException {
	// Shares the selectListBlockbay statement with getListYardJobOrderSummaryMap, so both see the
	// same rows; here they stay in query order.
	return (ArrayList<YardJobOrderSummaryDomain>) getSqlMapClientTemplate().queryForList(
		"YardJobOrderSummary.selectListBlockbay", yardJobOrderSummaryDomain);
    }

    public HashMap<String, YardJobOrderSummaryDomain> getListYardJobOrderSummaryMap(
	    YardJobOrderSummaryDomain yardJobOrderSummaryDomain) throws DataAccessException {
	// queryForMap keys each result row by its eqposition property; when two rows share an
	// eqposition value, the later row replaces the earlier one in the map.
	return (HashMap<String, YardJobOrderSummaryDomain>) getSqlMapClientTemplate().queryForMap(
		"YardJobOrderSummary.selectListBlockbay", yardJobOrderSummaryDomain, "eqposition");
    }

    public ArrayList<YardJobOrderSummaryDomain> getAllocationList(String yardBlock)
	    throws DataAccessException {

	// Only yardBlock is set; every other property stays as the new object holds it when
	// select_ReAllocation_List reads it.
	YardJobOrderSummaryDomain yardJobOrderSummaryDomain = new YardJobOrderSummaryDomain();
	yardJobOrderSummaryDomain.setYardBlock(yardBlock);

	ArrayList<YardJobOrderSummaryDomain> ary = new ArrayList<YardJobOrderSummaryDomain>();
	ary = (ArrayList<YardJobOrderSummaryDomain>) getSqlMapClientTemplate().queryForList(
		"YardJobOrderSummary.select_ReAllocation_List", yardJobOrderSummaryDomain);
	return ary;
    }

    /**
     * Updates the job order list entry for the given equipment and job order.
     */
    public void updateJobOrderList(String equipment, String job_order_cont_no,
	    String job_order_point, String job_order_seq_no, String job_order_job_type)
	    throws DataAccessException {

	// Each argument goes into its matching job order property of one fresh object, the sole
	// parameter of updateJobOrderList; the row count from update is not returned.
	YardJobOrderSummaryDomain yardJobOrderSummaryDomain = new YardJobOrderSummaryDomain();
	yardJobOrderSummaryDomain.setEq(equipment);
	yardJobOrderSummaryDomain.setJobOdrContNo(job_order_cont_no);
	yardJobOrderSummaryDomain.setJobOdrPoint(job_order_point);
	yardJobOrderSummaryDomain.setJobOdrSeqNo(job_order_seq_no);
	yardJobOrderSummaryDomain.setJobOdrJobType(job_order_job_type);

	getSqlMapClientTemplate().update("YardJobOrderSummary.updateJobOrderList",
		yardJobOrderSummaryDomain);
    }

    public ArrayList<YardJobOrderSummaryDomain> getAllocationListEq(String eq, String strContNo,
	    String strPoint, String strSeqNo) throws DataAccessException {

	YardJobOrderSummaryDomain yardJobOrderSummaryDomain = new YardJobOrderSummaryDomain();
	// The equipment id is stored in the yardBlock property, the same one getAllocationList fills
	// with a block, so select_ReAllocation_List_Equip reads it under that name.
	yardJobOrderSummaryDomain.setYardBlock(eq);
	yardJobOrderSummaryDomain.setJobOdrContNo(strContNo);
	yardJobOrderSummaryDomain.setJobOdrPoint(strPoint);
	yardJobOrderSummaryDomain.setJobOdrSeqNo(strSeqNo);

	ArrayList<YardJobOrderSummaryDomain> ary = new ArrayList<YardJobOrderSummaryDomain>();
	ary = (ArrayList<YardJobOrderSummaryDomain>) getSqlMapClientTemplate().queryForList(
		"YardJobOrderSummary.select_ReAllocation_List_Equip", yardJobOrderSummaryDomain);
	return ary;
    }

    public ArrayList<YardJobOrderSummaryDomain> getBlockCount(String location)
	    throws DataAccessException {
	YardJobOrderSummaryDomain yardJobOrderSummaryDomain = new YardJobOrderSummaryDomain();
	yardJobOrderSummaryDomain.setLocation(location);

	ArrayList<YardJobOrderSummaryDomain> ary = new ArrayList<YardJobOrderSummaryDomain>();
	ary = (ArrayList<YardJobOrderSummaryDomain>) getSqlMapClientTemplate().queryForList(
		"YardJobOrderSummary.selectListBlockCount", yardJobOrderSummaryDomain);
	return ary;
    }

}
