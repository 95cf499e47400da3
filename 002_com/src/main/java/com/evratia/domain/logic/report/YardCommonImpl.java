/*
 * Forwards caller parameter maps to YardCommonDao under a named SQL statement id, for reads,
 * row-by-row writes, batch writes and transactional multi-row saves. Callers pass an ArrayList of
 * HashMaps. Read methods use only the first map, and write methods loop over every map and add up
 * the affected-row counts the DAO returns. Every method needs the DAO from setYardCommonDao. The
 * two saveMultData overloads also need setTxManager, because they open, commit and roll back their
 * own transaction.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.YardCommonDao;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class YardCommonImpl implements YardCommonService {

	private YardCommonDao yardcommonDao;
	/**
	 * The logger is created for LogReader's class, so entries from this class are filed under that
	 * logger category.
	 */
	private Logger log = Logger.getLogger(LogReader.class);;

	/**
	 * Used only by the saveMultData overloads; if it was never set, getTransaction fails with a
	 * NullPointerException.
	 */
	private DataSourceTransactionManager txManager;

	public YardCommonImpl() {
		
	}

	public void setYardCommonDao(YardCommonDao yardcommonDao) {
		this.yardcommonDao = yardcommonDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	@Override
	public Collection getListData(ArrayList acList, String map) {
		HashMap hm = new HashMap();
		// Only the first map is used, so an empty list throws IndexOutOfBoundsException.
		hm = (HashMap) acList.get(0);
		return (List) yardcommonDao.getListData(hm, map);
	};

	@Override
	public Collection getListMutiData(ArrayList acList) {
		HashMap hm = new HashMap();
		String sqlMap = "";

		ArrayList arrResult = new ArrayList();

		int acLen = acList.size();
		for (int i = 0; i < acLen; i++) {
			hm = (HashMap) acList.get(i);
			// sqlMap is not reset between maps, so a map without the key reuses the previous map's
			// statement id. For [{sqlMap:A},{x:1}], A runs twice. The first map falls back to the
			// empty string.
			if (hm.containsKey("sqlMap")) {
				sqlMap = (String) hm.get("sqlMap");
			}

			// The DAO result is cast to ArrayList, so any other List type throws
			// ClassCastException. Results are stored at the same index as their parameter map.
			arrResult.add(i, (ArrayList) yardcommonDao.getListData(hm, sqlMap));

		}

		return arrResult;
	};

	/**
	 * selectDwellTimebyTimeSlot : 장치장/터미널 타입별 Dwell time
	 * 통계 상세 조회
	 * 
	 * @param paramList
	 * @return
	 */
	public Collection selectDwellTimebyTimeSlot(ArrayList paramList) {
		HashMap hm = new HashMap();

		hm = (HashMap) paramList.get(0);

		// A missing "opt" becomes the empty string. Any value other than "stack" or "terminal"
		// leaves sqlId empty, and that empty id is still passed to the DAO.
		String opt = (hm.get("opt") == null) ? "" : (String) hm.get("opt");
		List list = null;
		String sqlId = "";
		if ("stack".equals(opt)) {
			sqlId = "YardStatistics.selectDwellTimeByTimeSlot";
		} else if ("terminal".equals(opt)) {
			sqlId = "YardStatistics.selectDwellTimeByTimeSlotTerminalOut";
		}

		list = (List) yardcommonDao.getListData(hm, sqlId);
		return list;
	}

	@Override
	public Collection getListDataKr(ArrayList acList, String map) {
		HashMap hm = new HashMap();
		// Same as getListData: only the first map is sent to the DAO.
		hm = (HashMap) acList.get(0);

		return (List) yardcommonDao.getListData(hm, map);
	};

	@Override
	public String insertData(ArrayList acList, String map) {
		// Returns the summed counts as a string. For example, three maps inserting 1, 1 and 0 rows
		// give "2", and an empty list gives "0". No transaction is opened, so earlier inserts stay
		// if a later one throws.
		int totNum = 0;
		HashMap hm = new HashMap();
		int acLen = acList.size();
		for (int i = 0; i < acLen; i++) {
			hm = (HashMap) acList.get(i);
			totNum += yardcommonDao.insertData(hm, map);
		}
		return String.valueOf(totNum);
	}

	@Override
	public String updateData(ArrayList acList, String map) {
		int totNum = 0;
		HashMap hm = new HashMap();

		int acLen = acList.size();
		for (int i = 0; i < acLen; i++) {
			hm = (HashMap) acList.get(i);
			totNum += yardcommonDao.updateData(hm, map);
		}
		return String.valueOf(totNum);
	}

	@Override
	public String deleteData(ArrayList acList, String map) {
		int totNum = 0;
		HashMap hm = new HashMap();
		int acLen = acList.size();

		for (int i = 0; i < acLen; i++) {
			hm = (HashMap) acList.get(i);
			totNum += yardcommonDao.deleteData(hm, map);
		}
		return String.valueOf(totNum);
	}

	@Override
	public Collection setBatchList(ArrayList acList, String insertMap, String updateMap, String deleteMap) {
		ArrayList arrResult = new ArrayList();

		int exeInsertNum = 0;
		int exeUpdateNum = 0;
		int exeDeleteNum = 0;

		HashMap hm = new HashMap();
		String state = "";

		ArrayList insertList = new ArrayList();
		ArrayList updateList = new ArrayList();
		ArrayList deleteList = new ArrayList();

		int acLen = acList.size();
		for (int i = 0; i < acLen; i++) {
			hm = (HashMap) acList.get(i);
			// A map without "state" is dropped. States are matched case-sensitively, and any other
			// value drops the row too.
			state = "";
			if (hm.containsKey("state")) {
				state = hm.get("state").toString();
			}
			if (state.equals("DELETE")) {
				deleteList.add(hm);
			} else if (state.equals("UPDATE")) {
				updateList.add(hm);
			} else {
				if (state.equals("INSERT")) {
					insertList.add(hm);
				}
			}
		}

		// Deletes run first, then updates, then inserts. Each batch call runs even when its list
		// is empty, and the three calls are not grouped into one transaction here.
		exeDeleteNum = yardcommonDao.deleteBatchData(deleteList, deleteMap);
		exeUpdateNum = yardcommonDao.updateBatchData(updateList, updateMap);
		exeInsertNum = yardcommonDao.insertBatchData(insertList, insertMap);

		// Layout is total, inserted, updated, deleted. For example, 2 inserted and 1 updated give
		// [3, 2, 1, 0].
		arrResult.add(0, exeInsertNum + exeUpdateNum + exeDeleteNum);
		arrResult.add(1, exeInsertNum);
		arrResult.add(2, exeUpdateNum);
		arrResult.add(3, exeDeleteNum);

		return arrResult;
	};

	public Collection saveMultData(ArrayList acList) throws Exception {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		// REQUIRED joins a transaction already active on this thread, or else starts a new one, so
		// commit or rollback below covers every map in the list.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);

		ArrayList arrResult = new ArrayList();

		int exeInsertNum = 0;
		int exeUpdateNum = 0;
		int exeDeleteNum = 0;
		int exeNum = 0;
		// Starts true and is never set back. Once any map carries a non-empty
		// "NoneEffectRowError", the zero-row check is off for that map and every later one. A
		// non-String value there throws ClassCastException and rolls back.
		boolean NoneEffectRowError = true;
		HashMap hm = new HashMap();
		String state = "";
		String sqlMap = "";

		try {
			int acLen = acList.size();
			for (int i = 0; i < acLen; i++) {
				hm = (HashMap) acList.get(i);
				// A missing "state" or "sqlMap" key aborts the whole list. The exception is caught
				// below, rolled back and rethrown.
				if (!hm.containsKey("state")) {
					throw new Exception("not found state key ");
				}
				state = hm.get("state").toString();

				if (!hm.containsKey("sqlMap")) {
					throw new Exception("not found sqlMap key");
				}
				sqlMap = (String) hm.get("sqlMap");

				if (hm.containsKey("NoneEffectRowError") && !((String) hm.get("NoneEffectRowError")).equals("")) {
					NoneEffectRowError = false;
				}

				exeNum = 0;
				// Dispatch ignores case. A state that matches none of the three runs no SQL and
				// changes no counter.
				if (state.toUpperCase().equals("DELETE")) {
					exeNum = yardcommonDao.deleteData(hm, sqlMap);
					exeDeleteNum += exeNum;
				} else if (state.toUpperCase().equals("UPDATE")) {
					exeNum = yardcommonDao.updateData(hm, sqlMap);
					exeUpdateNum += exeNum;
				} else if (state.toUpperCase().equals("INSERT")) {
					// Insert counts go straight into the total and leave exeNum at 0, so the
					// zero-row check below never applies to inserts.
					exeInsertNum += yardcommonDao.insertData(hm, sqlMap);
				}

				if (NoneEffectRowError) {
					// An UPDATE or DELETE that touches no rows throws. That rolls back every
					// earlier row in the list as well.
					if ((state.equals("DELETE") || state.equals("UPDATE")) && (exeNum < 1)) {
						throw new Exception("Save Error");
					}
				}
			}

			txManager.commit(tranStatus);
		} catch (Exception e) {
			// Any exception, including one from the DAO, rolls back, is logged and is rethrown, so
			// the caller gets no result list.
			txManager.rollback(tranStatus);
			log.error("CommonImpl.saveMultData error", e);
			throw e;
		}

		// Same layout as setBatchList, but these numbers are affected-row counts from single-row
		// calls.
		arrResult.add(0, exeInsertNum + exeUpdateNum + exeDeleteNum);
		arrResult.add(1, exeInsertNum);
		arrResult.add(2, exeUpdateNum);
		arrResult.add(3, exeDeleteNum);

		return arrResult;

	};

	/**
	 * NoEffectError: 처리된 로우가 없는 sql을 에러로 볼지 여부
	 * NoEffectCommit : 에러(0이하)count가 있을 때 commit할지 여부
	 * 
	 * @param acList
	 *            Hashmap sqlMap<String>,state<String>(INSERT,UPDATE,DELETE)
	 *            데이터
	 * @param NoEffectError
	 *            sql처리 에러 체크 옵션 , true일때 에러발생하면 롤백진행, false 일때 에러하면 계속진행
	 * @param NoEffectCommit
	 *            에러 체크옵션 , true일때 에러발생하면 롤백안하고 진행, false일때 에러발생하면 롤백진행
	 *            (rollback)
	 * OutPut<br/>
	 * ArrError<br/>
	 * total<br/>
	 * successTotal<br/>
	 * errorTotal<br/>
	 * successInsert<br/>
	 * successUpdate<br/>
	 * successDelete<br/>
	 * errorInsert<br/>
	 * errorUpdate<br/>
	 * errorDelete<br/>
	 * return ArrayList\
	 */
	public Collection saveMultData(ArrayList acList, boolean NoEffectError, boolean NoEffectCommit) throws Exception {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		// Same transaction set-up as the one-argument overload: the list is saved as one unit.
		TransactionStatus tranStatus = txManager.getTransaction(def);

		ArrayList arrResult = new ArrayList();

		int exeInsertNum = 0;
		int exeUpdateNum = 0;
		int exeDeleteNum = 0;
		int exeNum = 0;

		int exeInsertNumError = 0;
		int exeUpdateNumError = 0;
		int exeDeleteNumError = 0;

		int exeInsertNumSuccess = 0;
		int exeUpdateNumSuccess = 0;
		int exeDeleteNumSuccess = 0;

		int exeTotalSuccess = 0;
		int exeTotalError = 0;
		int exeTotal = 0;

		ArrayList ArrError = new ArrayList();
		HashMap hm = new HashMap();
		String state = "";
		String sqlMap = "";

		try {
			int acLen = acList.size();
			for (int i = 0; i < acLen; i++) {
				hm = (HashMap) acList.get(i);
				if (!hm.containsKey("state")) {
					throw new Exception("not found state key ");
				}
				state = hm.get("state").toString();

				if (!hm.containsKey("sqlMap")) {
					throw new Exception("not found sqlMap key");
				}
				sqlMap = (String) hm.get("sqlMap");

				// Here the counters count maps, not rows. A map succeeds when the DAO reports more
				// than zero affected rows.
				exeNum = 0;
				if (state.toUpperCase().equals("DELETE")) {
					exeDeleteNum++;
					exeNum = yardcommonDao.deleteData(hm, sqlMap);
					if (exeNum > 0)
						exeDeleteNumSuccess++;
					else
						exeDeleteNumError++;
				} else if (state.toUpperCase().equals("UPDATE")) {
					exeUpdateNum++;
					exeNum = yardcommonDao.updateData(hm, sqlMap);
					if (exeNum > 0)
						exeUpdateNumSuccess++;
					else
						exeUpdateNumError++;
				} else if (state.toUpperCase().equals("INSERT")) {
					exeInsertNum++;
					exeNum = yardcommonDao.insertData(hm, sqlMap);
					if (exeNum > 0)
						exeInsertNumSuccess++;
					else
						exeInsertNumError++;
				}

				// sql쿼리 결과처리결과 옵션에 따라 에러 처리
				if (exeNum < 1) {
					// The map is added to ArrError before the NoEffectError check, and the
					// caller's own map gets the "__Result__" marker.
					ArrError.add(hm);
					if (NoEffectError) {
						throw new Exception("Save Error");
					} else {
						hm.put("__Result__", "Error");
					}
				} else {
					hm.put("__Result__", "Success");
				}
			}

			// For example, three UPDATE maps where one affects no rows give success 2, error 1 and
			// total 3. That list then commits only when NoEffectCommit is true.
			exeTotalSuccess = exeDeleteNumSuccess + exeUpdateNumSuccess + exeInsertNumSuccess;
			exeTotalError = exeDeleteNumError + exeUpdateNumError + exeInsertNumError;
			exeTotal = exeTotalSuccess + exeTotalError;

			// 에러가 있으면 NoEffectCommit 옵션일 때만 commit, 아니면 롤백.
			if (exeTotalError == 0) {
				txManager.commit(tranStatus);
			} else if (exeTotalError > 0) {
				if (NoEffectCommit) {
					txManager.commit(tranStatus);
				} else {
					txManager.rollback(tranStatus);
				}
			} else {
				txManager.rollback(tranStatus);
			}

		} catch (Exception e) {
			// Reached on a missing key or on a zero-row result when NoEffectError is true.
			// Everything already written in this transaction is undone.
			txManager.rollback(tranStatus);
			log.error("CommonImpl.saveMultData error", e);
			throw e;
		}

		arrResult.add(0, ArrError);
		arrResult.add(1, exeTotal);

		arrResult.add(2, exeTotalSuccess);
		arrResult.add(3, exeTotalError);

		arrResult.add(4, exeInsertNumSuccess);
		arrResult.add(5, exeUpdateNumSuccess);
		arrResult.add(6, exeDeleteNumSuccess);

		arrResult.add(7, exeInsertNumError);
		arrResult.add(8, exeUpdateNumError);
		arrResult.add(9, exeDeleteNumError);

		return arrResult;

	};

	public void saveData(String insertSql, String updateSql, String selectSql, HashMap<String, Object> hm) {

		// Upsert: a null or empty select result means insert, and otherwise the same map is used
		// for update. The select and the write are separate DAO calls with no transaction opened
		// here.
		List arrResult = (List) yardcommonDao.getListData(hm, selectSql);
		if (arrResult == null || arrResult.size() == 0)
			yardcommonDao.insertData(hm, insertSql);
		else
			yardcommonDao.updateData(hm, updateSql);

		arrResult = null;
	};

}
