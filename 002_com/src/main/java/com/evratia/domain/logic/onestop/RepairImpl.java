/*
 * Marks damaged containers as repaired. Each container's grade is updated through
 * DamageContainerService, a repair-complete damage record is appended, and then its damage status
 * is updated. The whole batch runs in one transaction from txManager, committed only when every
 * container succeeds, and the first failure rolls back and ends the loop. Reads of repair
 * candidates and blocks pass straight to RepairDao.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.ondock.DamageContainerDao;
import com.evratia.dao.onestop.RepairDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.ondock.DamageContainerService;
import com.evratia.domain.onestop.RepairContainerDomain;
import com.evratia.domain.onestop.RepairDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.domain.logic.yard.AlgorEqAllocationService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class RepairImpl implements RepairService {
	private RepairDao repairDao;
	private DamageContainerService damageContainerService;

	private AlgorEqAllocationService algorEqAllocationService;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	private JobOrderListDao jobOrderListDao;
	private DamageContainerDao damageContainerDao;
	private DataSourceTransactionManager txManager;
	private static Logger log = Logger.getLogger(RepairImpl.class);

	/**
	 * @param damageContainerService
	 *            the damageContainerService to set
	 */
	public void setDamageContainerService(DamageContainerService damageContainerService) {
		this.damageContainerService = damageContainerService;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setRepairDao(RepairDao repairDao) {
		this.repairDao = repairDao;
	}

	public void setJobOrderListDao(JobOrderListDao jobOrderListDao) {
		this.jobOrderListDao = jobOrderListDao;
	}

	public void setAlgorEqAllocationService(AlgorEqAllocationService algorEqAllocationService) {
		this.algorEqAllocationService = algorEqAllocationService;
	}

	public void setAlgorYardPlanAllocatorService(AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}

	public void setDamageContainerDao(DamageContainerDao damageContainerDao) {
		this.damageContainerDao = damageContainerDao;
	}

	/**
	 * Repair 대상 컨테이너 리스트 가져오기
	 */
	@Override
	public ArrayList<RepairContainerDomain> getRepairContainerList(HashMap<String, Object> map)
			throws DataAccessException {
		// Only the message is logged before rethrowing, so the stack trace is left to the caller.
		try {
			return repairDao.getRepairContainerList(map);
		} catch (DataAccessException de) {
			log.error(de.getMessage());
			throw de;
		}
	}
	
	
	@Override
	public ArrayList<HashMap> getBlockList() throws DataAccessException {
		return repairDao.getBlockList();
	}

	/***
	 * Repair Done
	 */
	@Override
	public int saveRepairContainerDamage(RepairDomain repairDomain) throws DataAccessException {

		// One transaction spans all containers in the request.
		TransactionStatus tranStatus = TransactionHandlerImpl.getStatus(txManager);
		int rtnResult = 0;

		try {
			// The same map is reused for every container: damage is reset to "" on each pass,
			// while dates, times and damageDesc keep earlier values until they are overwritten.
			HashMap map = new HashMap();

			if (repairDomain.getRepairContAry() != null) {
				for (int i = 0; i < repairDomain.getRepairContAry().length; i++) {
					ResultDataDomain resultDataDomain = new ResultDataDomain();
					// Each entry is "contNo/point/oldGrade", e.g. "X/3/NONE" gives point 3 and an
					// empty old grade; a non-numeric point or fewer than three parts throws, and
					// the outer catch handles it.
					String[] contVec = repairDomain.getRepairContAry()[i].split("/");
					System.out.println("contVec[" + i + "]) :" + contVec[0]);

					map.put("contNo", contVec[0]);
					map.put("point", Integer.parseInt(contVec[1]));
					map.put("grade", repairDomain.getGradeCd());

					map.put("oldGrade", contVec[2].equals("NONE") ? "" : contVec[2]);

					map.put("userId", repairDomain.getUserId());
					map.put("PDA", "Y");
					map.put("damage", "");

					resultDataDomain = damageContainerService.updateCycContainerGrade(map);

					if (resultDataDomain.isSuccess()) {
						try {
							map.put("dates", Integer.toString(DateTimeUtil.getDay()));
							map.put("times", DateTimeUtil.getTimeStr());
							map.put("damage", "RC");
							map.put("damageDesc", "Repair Complete(" + map.get("grade") + ")");
							// A failure here rolls back and yields -1, unlike the 0 returned when
							// a grade or damage update fails.
							damageContainerDao.insertCycDamageByMaxSeq(map);
						} catch (Exception e) {
							txManager.rollback(tranStatus);
							rtnResult = -1;
							break;
						}
					} else {
						txManager.rollback(tranStatus);
						rtnResult = 0;
						break;
					}

					// The damage update sees damage "RC" and the description set just above.
					resultDataDomain = damageContainerService.updateCycContainerDamage(map);

					if (!resultDataDomain.isSuccess()) {
						txManager.rollback(tranStatus);
						rtnResult = 0;
						break;
					}

					rtnResult = 1;

				}

				// Commit happens only if the loop finished with rtnResult at 1; any break leaves
				// it at 0 or -1 after a rollback.
				if (rtnResult > 0) {
					txManager.commit(tranStatus);
				}
			}
			// This covers a null or empty array, where nothing has committed or rolled back yet;
			// after a break the transaction is already complete, so no second rollback happens.
			if (!tranStatus.isCompleted()) {
				txManager.rollback(tranStatus);
			}
		} catch (Exception e) {
			// Exceptions are not rethrown: the caller gets 0 and the error appears only in the
			// log.
			txManager.rollback(tranStatus);
			rtnResult = 0;
			log.error("RepairImpl.saveRepairContainerDamage error", e);
		}

		return rtnResult;
	
	}
}
