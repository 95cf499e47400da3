/*
 * Runs delivery-order data access through Spring's iBATIS template, with one mapped statement per
 * method in the DeliverOrder namespace. Eleven methods pass the caller's map straight through.
 * getMRNCode, delBillNo and insBillNo instead build a fresh map from their string arguments, so
 * the keys put there are all those statements receive. Void writes drop the affected-row count, so
 * a write that matches no row goes unnoticed. Template failures reach the caller as
 * DataAccessException.
 */
package com.evratia.dao.ondock;

import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class DeliverOrderDaoImpl 
				extends 
				SqlMapClientDaoSupport 
				implements DeliverOrderDao{

	@Override
	public ArrayList getListDeliverOrder(HashMap DeliverOrderHash) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("DeliverOrder.selectDeliverOrder", DeliverOrderHash);
		}

	@Override
	public ArrayList getSubListDOcontainer(HashMap DeliverOrderHash) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("DeliverOrder.selectDOcontainer", DeliverOrderHash);
	}

	@Override
	public void insertDeliverOrder(HashMap DeliverOrderHash) throws DataAccessException {
		getSqlMapClientTemplate().insert("DeliverOrder.insDeliverOrder", DeliverOrderHash);
	}

	@Override
	public void updateDeliverOrder(HashMap DeliverOrderHash) throws DataAccessException {
		getSqlMapClientTemplate().update("DeliverOrder.upDeliverOrder", DeliverOrderHash);
	}

	@Override
	public void delDeliverOrder(HashMap DeliverOrderHash) throws DataAccessException {
		getSqlMapClientTemplate().delete("DeliverOrder.delDeliverOrder", DeliverOrderHash);
	}

	@Override
	public void insertCoreorCont(HashMap DeliverOrderHash)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("DeliverOrder.insCoreorCont", DeliverOrderHash);
	}

	@Override
	public String getDoNo(HashMap DeliverOrderHash)
			throws DataAccessException {
		// queryForObject returns null when no row matches, so this can return null; selectContISO
		// behaves the same way.
		return (String) getSqlMapClientTemplate().queryForObject("DeliverOrder.selectKeyDoNo", DeliverOrderHash);
	}

	@Override
	public String selectContISO(HashMap DeliverOrderHash)
			throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("DeliverOrder.selectContISO", DeliverOrderHash);
	}

	@Override
	public void updateCoreorCont(HashMap DeliverOrderHash)
			throws DataAccessException {
		getSqlMapClientTemplate().update("DeliverOrder.upCoreorCont", DeliverOrderHash);
	}

	@Override
	public void delCoreorCont(HashMap DeliverOrderHash) 
			throws DataAccessException {
		getSqlMapClientTemplate().delete("DeliverOrder.delCoreorCont", DeliverOrderHash);
		}

	@Override
	public ArrayList getListBillNo(HashMap DeliverOrderHash)
			throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("DeliverOrder.selBillNo", DeliverOrderHash);
	}

	@Override
	public String getMRNCode(String bill) throws DataAccessException {
		// The bill number goes in under the key billno; when the lookup finds no row, the null
		// result is handed to NullChecker.fixNullString instead of being returned directly.
		HashMap xBill = new HashMap();
		xBill.put("billno", bill);
		String xReturn = (String) getSqlMapClientTemplate().queryForObject("DeliverOrder.selMRNChk", xBill);
		return NullChecker.fixNullString(xReturn);
	}

	@Override
	public void delBillNo(String dono, String contno)
			throws DataAccessException {
		// Runs the same delete statement as delCoreorCont, but with a map holding only dono and
		// contno.
		HashMap hm = new HashMap();
		hm.put("dono", dono);
		hm.put("contno", contno);
		getSqlMapClientTemplate().delete("DeliverOrder.delCoreorCont", hm);
	}

	@Override
	public void insBillNo(String sizetype, String demtodate, String dono,
			String contno) throws DataAccessException {
		// Runs the same insert statement as insertCoreorCont, with a map holding only these four
		// keys.
		HashMap hm = new HashMap();
		hm.put("sizetype", sizetype);
		hm.put("demtodate", demtodate);
		hm.put("dono", dono);
		hm.put("contno", contno);
		getSqlMapClientTemplate().insert("DeliverOrder.insCoreorCont", hm);
	}
}
