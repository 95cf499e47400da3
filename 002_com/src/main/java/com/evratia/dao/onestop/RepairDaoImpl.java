/*
 * Runs repair-request statements of the iBatis "Repair" namespace through the template that
 * SqlMapClientDaoSupport provides. Each method is a single statement call, except the container
 * list, which first builds an exclusion list.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.RepairContainerDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 파일명 : RepairDaoImpl.java
 * 설명 : 수리요청등록
 */

public class RepairDaoImpl extends SqlMapClientDaoSupport implements RepairDao {

	private static Logger log = Logger.getLogger(RepairDaoImpl.class);

	public RepairDaoImpl() {
		super();
	}

	/**
	 * Expects a String[] under "contAry". Each entry keeps only its text before the first "/", so
	 * "AB12/X" yields "AB12", and an entry with no slash is kept whole. The resulting list goes
	 * into the caller's own map as "notSearchContNo" before the query runs.
	 */
	public ArrayList<RepairContainerDomain> getRepairContainerList(HashMap<String, Object> map) throws DataAccessException {

		try {
			String[] contList = (String[]) map.get("contAry");
			ArrayList<String> strTemp = new ArrayList<String>();

			for (int i = 0; i < contList.length; i++) {
				String[] contNo = contList[i].split("/");
				strTemp.add(contNo[0]);
			}

			map.put("notSearchContNo", strTemp);
            return (ArrayList<RepairContainerDomain>) getSqlMapClientTemplate().queryForList("Repair.selectRepairContainerList", map);
		} catch (DataAccessException de) {
			log.error(de.getMessage());
			throw de;
		}
	}
	
	public ArrayList<HashMap> getBlockList() throws DataAccessException {	
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("Repair.selectBlockList");	
	}
	
	public int insertRepairJobOrder(HashMap paramMap) throws DataAccessException 
	{
		// The returned key is unboxed to int, so the statement must yield an Integer.
		return (Integer) getSqlMapClientTemplate().insert("Repair.insertRepairJobOrder",paramMap);		
	}
	
	public void updateCyyContainer(JobOrderListDomain domain) throws DataAccessException 
	{
        getSqlMapClientTemplate().insert("Repair.updateCyyContainer",domain);
    }
}
