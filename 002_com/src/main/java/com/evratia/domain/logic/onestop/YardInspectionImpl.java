/*
 * Serves yard inspection of containers. Reads pass straight to YardInspectionDao, while
 * setYardContainerDamage saves an inspection in one transaction from txManager. It first rewrites
 * the container's seal columns and seal rows, then deletes the damage entries marked for removal.
 * It then inserts each new damage entry with the next sequence number and updates the container's
 * damage flag and grade through DamageContainerService. Each entry in the domain's string arrays
 * is a "/"-separated record, and its fields are read by position. The method reports the outcome
 * as an int: 0 after a rollback, a positive value after a commit.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.ondock.DamageContainerDao;
import com.evratia.dao.onestop.YardInspectionDao;
import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.ondock.DamageContainerService;
import com.evratia.domain.onestop.YardDamageDomain;
import com.evratia.domain.onestop.YardInspectionDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class YardInspectionImpl implements YardInspectionService {

	private YardInspectionDao yardInspectionDao;
	private DamageContainerDao damageContainerDao;
	private DamageContainerService damageContainerService;
	/**
	 * Used only by setYardContainerDamage.
	 */
	private DataSourceTransactionManager txManager;
	private static Logger log = Logger.getLogger(LogReader.class);

	/**
	 * @param txManager the txManager to set
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setYardInspectionDao(YardInspectionDao yardInspectionDao) {
		this.yardInspectionDao = yardInspectionDao;
	}

	public void setDamageContainerService(DamageContainerService damageContainerService) {
		this.damageContainerService = damageContainerService;
	}

	public void setDamageContainerDao(DamageContainerDao damageContainerDao) {
		this.damageContainerDao = damageContainerDao;
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.YardInspectionService#getYardContainerInfo(java.lang.String)
	 */
	public YardDamageDomain getYardContainerInfo(String contNo) throws DataAccessException {

		return yardInspectionDao.getYardContainerInfo(contNo);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.YardInspectionService#getYardContainerDamageList(java.lang.String,
	 * java.lang.String)
	 */
	public ArrayList<YardDamageDomain> getYardContainerDamageList(String dmgContNo, String dgmPoint) throws DataAccessException {

		return yardInspectionDao.getYardContainerDamageList(dmgContNo, dgmPoint);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.YardInspectionService#getYardContainerList(java.util.HashMap)
	 */
	public ArrayList<YardDamageDomain> getYardContainerList(HashMap paramMap) throws DataAccessException {

		return yardInspectionDao.getYardContainerList(paramMap);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.YardInspectionService#getYardContCnt(java.lang.String)
	 */
	public int getYardContCnt(String contNo) throws DataAccessException {

		return yardInspectionDao.getYardContCnt(contNo);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.YardInspectionService#getYardContainerSealList(java.lang.String, java.lang.String)
	 */
	public ArrayList<YardDamageDomain> getYardContainerSealList(String contNo, String contPoint) throws DataAccessException {

		return yardInspectionDao.getYardContainerSealList(contNo, contPoint);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.YardInspectionService#setYardContainerDamage(com.evratia.domain.onestop.YardInspectionDomain )
	 */
	public int setYardContainerDamage(YardInspectionDomain yardInspectionDomain) throws DataAccessException {

		TransactionStatus tranStatus = TransactionHandlerImpl.getStatus(txManager);
		int rtnResult = 0;
		int s = 0;
		int sealSeq = 0;
		int i = 0;
		int maxSeq = 0;
		try {
			// seal
			HashMap<String, String> sealMap = new HashMap<String, String>();
			// All three seal columns start blank, and the first update writes them that way, so a
			// save with no seal array leaves the seals cleared.
			sealMap.put("cycSealContNo", yardInspectionDomain.getSearchContNo());
			sealMap.put("cycSealPoint", yardInspectionDomain.getContPoint());
			sealMap.put("cycContSeal1", "");
			sealMap.put("cycContSeal2", "");
			sealMap.put("cycContSeal3", "");
			sealMap.put("mgSetNo", yardInspectionDomain.getMgSetNo());
			rtnResult = yardInspectionDao.updateCycSealNo(sealMap);

			if (yardInspectionDomain.getSealAry() != null) {
				for (s = 0; s < yardInspectionDomain.getSealAry().length; s++) {
					// Only the first three entries fill the seal columns, each with the text
					// before its first "/"; for example, "S123/A" gives "S123".
					if (s == 3) {
						break;
					}
					String[] sealInfo = yardInspectionDomain.getSealAry()[s].split("/");

					if (s == 0) {
						sealMap.put("cycContSeal1", sealInfo[0]);
					} else if (s == 1) {
						sealMap.put("cycContSeal2", sealInfo[0]);
					} else if (s == 2) {
						sealMap.put("cycContSeal3", sealInfo[0]);
					}
				}

				// rtnResult now holds this update's row count and keeps it until a new damage
				// entry sets it to 1.
				rtnResult = yardInspectionDao.updateCycSealNo(sealMap);

				// 삭제
				yardInspectionDao.deleteCycSealNo(sealMap);

				// Every seal entry is reinserted with sequence numbers counting up from 1,
				// including any past the third; with four entries, rows 1 to 4 are inserted,
				// though only three reach the seal columns.
				sealSeq = 1;
				for (s = 0; s < yardInspectionDomain.getSealAry().length; s++) {
					String[] sealInfo = yardInspectionDomain.getSealAry()[s].split("/");
					sealMap.put("cycSealSeq", String.valueOf(sealSeq));
					sealMap.put("cycSealSealNo", sealInfo[0]);
					yardInspectionDao.insertCycSealNo(sealMap);
					sealSeq++;
				}
			}

			// damage
			try {
				HashMap<String, String> damageMap = new HashMap<String, String>();
				damageMap.put("contNo", yardInspectionDomain.getSearchContNo());
				damageMap.put("point", yardInspectionDomain.getContPoint());

				if (yardInspectionDomain.getDeleteDamageCdAry() != null) {

					for (i = 0; i < yardInspectionDomain.getDeleteDamageCdAry().length; i++) {
						String[] damageInfo = yardInspectionDomain.getDeleteDamageCdAry()[i].split("/");
						// Field 11 of a delete entry holds the damage sequence number; an entry
						// with fewer than twelve fields throws an index error, which the outer
						// catch handles.
						damageMap.put("seq", damageInfo[11]);
						damageContainerDao.deleteCycDamage(damageMap);
					}
				}
			} catch (DataAccessException e) {
				txManager.rollback(tranStatus);
				log.error("YardInspectionImpl.deleteCycDamage error", e);
				rtnResult = 0;
				return rtnResult;
			}
			if (yardInspectionDomain.getDamageInfo() != null) {

				for (i = 0; i < yardInspectionDomain.getDamageInfo().length; i++) {
					HashMap map = new HashMap();
					ResultDataDomain resultDataDomain = new ResultDataDomain();
					String[] damageInfo = yardInspectionDomain.getDamageInfo()[i].split("/");
					// Only entries whose field 10 is "NEW" are written; the rest are skipped. The
					// container number comes from field 8 of the entry, not from the searched
					// container.
					if ("NEW".equals(damageInfo[10])) {
						map.put("contNo", damageInfo[8]);
						// A container point that is not numeric throws NumberFormatException,
						// which ends in the outer rollback and a return of 0.
						map.put("point", Integer.parseInt(yardInspectionDomain.getContPoint()));
						// 최대 seq
						maxSeq = damageContainerDao.selectCycDamageMaxSeq(map);
						maxSeq++;

						map.put("seq", maxSeq);
						map.put("inout", damageInfo[0]);
						map.put("part1", damageInfo[1]);
						map.put("cycDmgLocation", damageInfo[2]);
						map.put("part2", damageInfo[9]);
						map.put("damage", damageInfo[3]);
						map.put("place", damageInfo[4]);
						// For example, fields "30", "10" and "2" give the range "30x10x2".
						map.put("range", damageInfo[5] + "x" + damageInfo[6] + "x" + damageInfo[7]);
						map.put("chkArea", yardInspectionDomain.getCheckArea());
						map.put("grade", yardInspectionDomain.getDamageGrade());
						// The description array is read at the same index as the damage entries,
						// so it must be at least as long.
						map.put("damageDesc", yardInspectionDomain.getDamageDesc()[i]);
						map.put("dates", DateTimeUtil.getDay());
						map.put("times", DateTimeUtil.getTimeStr());
						map.put("userId", yardInspectionDomain.getUserId());
						map.put("remarks", "");
						map.put("oldGrade", yardInspectionDomain.getContGrade());
						map.put("PDA", "Y");

						damageContainerDao.insertCycDamage(map);
						if (map.get("damage") != null) {
							// The inserted row keeps the real damage code; only the map passed on
							// to the container update carries the flag "D".
							map.put("damage", "D");
							resultDataDomain = damageContainerService.updateCycContainerDamage(map);
						}

						// A failed container update rolls back the whole transaction, including
						// the seal changes and earlier entries, and stops the loop.
						if (!resultDataDomain.isSuccess()) {
							txManager.rollback(tranStatus);
							break;
						}

						if (resultDataDomain.isSuccess() && map.get("grade") != null) {
							resultDataDomain = damageContainerService.updateCycContainerGrade(map);

						}
						if (!resultDataDomain.isSuccess()) {
							txManager.rollback(tranStatus);
							break;
						}
						rtnResult = 1;
					}
				}
				// A positive seal update count also leads here to a commit, even when no entry was
				// "NEW". If the count is 0, the transaction is rolled back unless a failure inside
				// the loop has already done so.
				if (rtnResult > 0) {
					txManager.commit(tranStatus);
				} else if (!tranStatus.isCompleted()) {
					txManager.rollback(tranStatus);
				}
				return rtnResult;
			} else {
				// Only seals were sent: their changes are committed.
				rtnResult = 1;
				txManager.commit(tranStatus);
			}
		} catch (Exception e) {
			// Any other exception rolls back the transaction. If the rollback itself fails, its
			// stack trace is printed, the original error is still logged, and 0 is returned.
			rtnResult = 0;
			try {
				txManager.rollback(tranStatus);
			} catch (Exception ee) {
				ee.printStackTrace();
			} finally {
				log.error("YardInspectionImpl.setYardContainerDamage error", e);
			}
			return rtnResult;
		}

		return rtnResult;
	}

	/**
	 * 
	 *
	 * [Get Grade Code 조회]
	 *
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList<CommonComboDataDomain> getGradeCombo() throws DataAccessException {

		return yardInspectionDao.getDamageGradeCode();

	}

	/**
	 * 
	 *
	 * [YIS Get Container Inquiry]
	 *
	 *
	 * @return HashMap<String,String>
	 * @throws DataAccessException
	 */
	public HashMap<String, String> selectContainerInquiry(HashMap<String, String> paramMap) throws DataAccessException {

		return yardInspectionDao.selectContainerInquiry(paramMap);
	}

}
