/*
 * Runs billing routines through iBATIS. The two EDI methods build a new parameter map from the
 * caller's BILLNO and INVOICE values. They call a mapped function and read its output back from
 * that map's "result" key. The tariff methods hand the caller's map to insert, update and delete
 * statements; update and delete return affected row counts.
 */
package com.evratia.dao.billing;

import com.evratia.util.NullChecker;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Description : Main Billing Dao Impl.
 */
public class BillingDaoImpl extends SqlMapClientDaoSupport implements BillingDao {

	/**
	 * CMS EDI를 위한 HJS 데이터 가져오기
	 * @param map
	 * @return result
	 */
	public String doSaveBillNisEdi(HashMap map) throws DataAccessException {
		String result = "";
		HashMap hm = new HashMap();
		// The mapped call writes its output into this same map, so the result is read from hm, not
		// from queryForObject.
		hm.put("result", "");
		// Both inputs go through NullChecker before binding; the caller's map is only read.
		hm.put("pBLNO", NullChecker.trim(NullChecker.fixNullStringSpace((String)map.get("BILLNO"))));
		hm.put("pINVOICE", NullChecker.trim(NullChecker.fixNullStringSpace((String)map.get("INVOICE"))));

		getSqlMapClientTemplate().queryForObject("BillCode.funBillHJSSend", hm);
		result = (String) hm.get("result");
		return result;

	}	
	
	/**
	 * CMS EDI를 위한 YML 데이터 가져오기
	 * @param map
	 * @return result
	 */
	public String doSaveBillYmlEdi(HashMap map) throws DataAccessException {
		String result = "";
		HashMap hm = new HashMap();
		hm.put("result", "");
		hm.put("pBLNO", NullChecker.trim(NullChecker.fixNullStringSpace((String)map.get("BILLNO"))));
		hm.put("pINVOICE", NullChecker.trim(NullChecker.fixNullStringSpace((String)map.get("INVOICE"))));

		// Same flow as the NIS method; only the mapped function differs.
		getSqlMapClientTemplate().queryForObject("BillCode.funBillYMLSend", hm);
		result = (String) hm.get("result");
		return result;

	}		
	
	
	/**
	 * Tariff을 입력한다.
	 * @param map
	 * */
	public void insertTariff(HashMap map) throws DataAccessException {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap = map;
		// The caller's own map is the parameter, so any values the statement writes back appear
		// there.
		getSqlMapClientTemplate().insert("BillCode.insertBillCodeTariff", paramMap);
	}

	/**
	 * Tariff을 수정한다.
	 * @param map
	 * */
	public int updateTariff(HashMap map) throws DataAccessException {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap = map;
		// Returns the number of tariff rows updated.
		return getSqlMapClientTemplate().update("BillCode.updateBillCodeTariff", paramMap); 
	}

	/**
	 * Tariff을 삭제한다.
	 * @param map
	 * */	
	public int deleteTariff(HashMap map) throws DataAccessException {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap = map;
		// Returns the number of tariff rows deleted.
		return getSqlMapClientTemplate().delete("BillCode.deleteBillCodeTariff", paramMap);
	}	

}
