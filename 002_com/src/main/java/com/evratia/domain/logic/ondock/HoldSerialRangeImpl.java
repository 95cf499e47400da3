/*
 * Serves hold serial ranges, per-container serial ranges and port codes, mostly by forwarding to
 * the range DAO. getListHoldSerialRange folds consecutive rows that share operator and sequence
 * into one row with a comma-joined port list. stateHoldSerial saves each range row. When the row
 * is active, it finds matching yard containers and places a hold on each, first clearing existing
 * holds on an update. stateContSerial inserts a container range only when the overlap check finds
 * none, and records a warning message otherwise. Both state methods run the whole list in one
 * transaction taken from the injected manager.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.HoldSerialRangeDao;
import com.evratia.dao.ondock.HoldSerialRangeDaoImpl;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerHoldDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.ondock.HoldSerialRangeDomain;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class HoldSerialRangeImpl implements HoldSerialRangeService{
	private static Logger log = Logger.getLogger(LogReader.class);
	/**
	 * Used through its interface for plain calls. stateHoldSerial casts it to
	 * HoldSerialRangeDaoImpl to run named SQL map statements, so the injected object must be that
	 * class.
	 */
	private HoldSerialRangeDao holdSerialRangeDao;

	public void setHoldSerialRangeDao(HoldSerialRangeDao holdSerialRangeDao) {
		this.holdSerialRangeDao = holdSerialRangeDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	/**
	 * Used only by the two state methods, which commit or roll back their whole batch on it.
	 */
	private DataSourceTransactionManager txManager;

	/**
	 * 선사별 Hold 대상 Container Serial 범위 가져오기
	 *
	 * @param params
	 * @return
	 */
	public ArrayList getListHoldSerialRange(HashMap params) {
		ArrayList list = new ArrayList();
		ArrayList temp = holdSerialRangeDao.getListHoldSerialRange(params);

		String operSeq	= "";
		HashMap objTemp	= null;
		// Merging relies on the DAO returning the rows of one operator and sequence next to each
		// other. A group split by other rows would appear twice in the result.
		for(Iterator iterator = temp.iterator(); iterator.hasNext();){
			HashMap obj = (HashMap)iterator.next();

			//operator + seq 가 같은 행들의 fixed port 통합작업
			String operSeqTemp	= (String)obj.get("cdyHdrgOperator");
			// The grouping key is the operator followed by the sequence; for example, operator AB
			// with sequence 3 gives AB3.
			operSeqTemp			+= obj.get("cdyHdrgSeq").toString();
			if(!operSeq.equals(operSeqTemp)){
				operSeq			= (String)obj.get("cdyHdrgOperator");
				operSeq			+= obj.get("cdyHdrgSeq").toString();
				// The first row of each group is kept and added to the result. Later rows of the
				// group only add their ports to it, so the map already in the list is changed in
				// place.
				objTemp			= obj;

				list.add(obj);
			}else{
				String srcPort = (String)objTemp.get("cdyHfixPort");						//기존 port 정보 가져옴
				String newPort = (String)obj.get("cdyHfixPort");							//새로 넘어온 port 정보 가져옴
				// Empty ports are skipped. Rows with ports P1, empty and P2 therefore yield "P1,
				// P2".
				if(newPort.length() > 0) srcPort += ", " + newPort;							//새 port가 있을 경우에만 문자열 합침
				objTemp.put("cdyHfixPort", srcPort);										//합친 문자열 다시 넣음.
			}
		}

		return list;
	}

	/**
	 * Check Hold Serial Range
	 *
	 * @param holdSRDomain
	 * @return
	 */
	public Integer chkHoldRange(HoldSerialRangeDomain holdSRDomain) {
		return holdSerialRangeDao.chkHoldRange(holdSRDomain);
	}

	/**
	 * Delete Hold Serial Range
	 *
	 * @param aryHoldSRDomain
	 */
	public void delHoldRange(ArrayList<HoldSerialRangeDomain> aryHoldSRDomain){
		HoldSerialRangeDomain holdSRDomain = null;
		// A null list deletes nothing. Each delete goes through the DAO, and no transaction is
		// opened here.
		int arySize = (aryHoldSRDomain != null) ? aryHoldSRDomain.size() : 0;

		for(int i = 0; i < arySize; i++){
			holdSRDomain = new HoldSerialRangeDomain();
			holdSRDomain = aryHoldSRDomain.get(i);

			holdSerialRangeDao.delHoldRange(holdSRDomain);
		}
	}

	/**
	 * Insert Hold Serial Range
	 *
	 * @param holdSRDomain
	 */
	public void insHoldRange(HoldSerialRangeDomain holdSRDomain) {
		holdSerialRangeDao.insHoldRange(holdSRDomain);
	}
	
	/**
	 * Update Hold Serial Range
	 *
	 * @param holdSRDomain
	 */
	public void upHoldRange(HoldSerialRangeDomain holdSRDomain) {
		holdSerialRangeDao.upHoldRange(holdSRDomain);
	}

	/**
	 * state Hold Serial Range
	 *
	 * @param aryHoldSRDomain
	 * @return
	 */
	public ResultDataDomain stateHoldSerial(ArrayList<HoldSerialRangeDomain> aryHoldSRDomain) throws Exception{
		ResultDataDomain resultDomain = new ResultDataDomain();
		HoldSerialRangeDomain holdSRDomain = null;
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		int arySize = (aryHoldSRDomain != null) ? aryHoldSRDomain.size() : 0;
		HashMap param;
		List<String> contList;
		ContainerHoldDomain holdDomain;
		String tmpData = "";

		try{
			for(int i = 0; i < arySize; i++){
				holdSRDomain = new HoldSerialRangeDomain();
				holdSRDomain = aryHoldSRDomain.get(i);
				tmpData = holdSRDomain.getCdyHdrgFrom();
				// Only the first comma-separated value of the from field is used; for example,
				// "AB12,CD34" gives AB12.
				String[] tmpArData = tmpData.split(",");

				param = new HashMap();

				holdSRDomain.setHdrgFromVal(tmpArData[0]);		//hdrgFrom range 일 경우 from 값

				// With no to value, the from value becomes a prefix pattern, so AB12 gives AB12%.
				// With a to value, both ends go to the query as a range.
				if(holdSRDomain.getCdyHdrgTo() == null || "".equals(holdSRDomain.getCdyHdrgTo())){
					param.put("prefix", "Y");
					param.put("from", tmpArData[0] + "%");
				}else{
					param.put("range", "Y");
					param.put("from", tmpArData[0]);
				}

				// Size, type and status filters are added only when non-empty, so a blank value
				// widens the container search rather than matching blanks.
				if(!NullChecker.isNullOrEmpty(holdSRDomain.getCdyHdrgSize())){
					param.put("size", holdSRDomain.getCdyHdrgSize());
				}
				if(!NullChecker.isNullOrEmpty(holdSRDomain.getCdyHdrgType())){
					param.put("type", holdSRDomain.getCdyHdrgType());
				}
				if(!NullChecker.isNullOrEmpty(holdSRDomain.getCdyHdrgFm())){
					param.put("status", holdSRDomain.getCdyHdrgFm());
				}
				// The to value is always passed, even when it is null in the prefix case.
				param.put("to", holdSRDomain.getCdyHdrgTo());

				contList = new ArrayList();
				// Rows whose state is neither INSERT nor UPDATE are skipped entirely.
				if("INSERT".equals(holdSRDomain.getState())){
					insHoldRange(holdSRDomain);

					if("Y".equals(holdSRDomain.getCdyHdrgActive())){
						// Containers are looked up and held only when the range is active. An
						// inactive range is saved without touching any holds.
						contList = ((HoldSerialRangeDaoImpl)holdSerialRangeDao).getSqlMapClientTemplate().queryForList("HoldSerialRange.selectCyyContainer", param);

						for(Iterator iterator = contList.iterator(); iterator.hasNext();){
							String contNo = (String)iterator.next();

							// A failed hold insert for one container is swallowed. The remaining
							// containers still get holds, and the error never reaches the outer
							// rollback.
							try{
								holdDomain = new ContainerHoldDomain();

								holdDomain.setContNo(contNo);
								// Every hold gets the same fixed vessel, MRN, group and order
								// values, and the range's hold code is used as both voyage and
								// code.
								holdDomain.setVessel("STOR");
								holdDomain.setVoyage(holdSRDomain.getCdyHdrgHoldcode());
								holdDomain.setMrn("TML000");
								holdDomain.setGroup("EMPT");
								holdDomain.setOrder("1");
								holdDomain.setSetCheck("Y");
								holdDomain.setCode(holdSRDomain.getCdyHdrgHoldcode());
								holdDomain.setSetUser(holdSRDomain.getCdyHdrgAtvuser());
								holdDomain.setSetDate(Integer.toString(DateTimeUtil.getDay()));
								holdDomain.setSetTime(DateTimeUtil.getTimeStr());
								// The range's shipper and trucker values are carried in the hold's
								// unit amount and bond area fields.
								holdDomain.setUnitAmount(holdSRDomain.getCdyHdrgShipper());
								holdDomain.setBondArea(holdSRDomain.getCdyHdrgTrucker());

								((HoldSerialRangeDaoImpl)holdSerialRangeDao).getSqlMapClientTemplate().insert("HoldFunction.insertCdcHold", holdDomain);
							}catch(Exception e){
							}
						}
					}
				}else if("UPDATE".equals(holdSRDomain.getState())){
					upHoldRange(holdSRDomain);

					if("Y".equals(holdSRDomain.getCdyHdrgActive())){
						contList = ((HoldSerialRangeDaoImpl)holdSerialRangeDao).getSqlMapClientTemplate().queryForList("HoldSerialRange.selectCyyContainer", param);

						// The first pass removes the hold on every matched container, ignoring
						// errors. The second pass below re-inserts one hold per container with the
						// current user, shipper and trucker values.
						for(Iterator iterator = contList.iterator(); iterator.hasNext();){
							String contNo = (String)iterator.next();

							//select된 컨테이너는 전부 해제해줌.
							holdDomain = new ContainerHoldDomain();

							holdDomain.setContNo(contNo);
							holdDomain.setVessel("STOR");
							holdDomain.setVoyage(holdSRDomain.getCdyHdrgHoldcode());
							holdDomain.setMrn("TML000");
							holdDomain.setGroup("EMPT");
							holdDomain.setOrder("1");
							holdDomain.setSetCheck("Y");
							holdDomain.setCode(holdSRDomain.getCdyHdrgHoldcode());
							holdDomain.setSetUser(holdSRDomain.getCdyHdrgAtvuser());
							holdDomain.setSetDate(Integer.toString(DateTimeUtil.getDay()));
							holdDomain.setSetTime(DateTimeUtil.getTimeStr());
							holdDomain.setUnitAmount(holdSRDomain.getCdyHdrgShipper());
							holdDomain.setBondArea(holdSRDomain.getCdyHdrgTrucker());

							try{
								((HoldSerialRangeDaoImpl)holdSerialRangeDao).getSqlMapClientTemplate().insert("HoldFunction.deleteCycHold", holdDomain);
							}catch(Exception e){
							}
						}

						//새로 가져온 cont들에 대해 hold를 걸어줌.
						for(Iterator iterator = contList.iterator(); iterator.hasNext();){
							String contNo = (String)iterator.next();

							holdDomain = new ContainerHoldDomain();

							holdDomain.setContNo(contNo);
							holdDomain.setVessel("STOR");
							holdDomain.setVoyage(holdSRDomain.getCdyHdrgHoldcode());
							holdDomain.setMrn("TML000");
							holdDomain.setGroup("EMPT");
							holdDomain.setOrder("1");
							holdDomain.setSetCheck("Y");
							holdDomain.setCode(holdSRDomain.getCdyHdrgHoldcode());
							holdDomain.setSetUser(holdSRDomain.getCdyHdrgAtvuser());
							holdDomain.setSetDate(Integer.toString(DateTimeUtil.getDay()));
							holdDomain.setSetTime(DateTimeUtil.getTimeStr());
							holdDomain.setUnitAmount(holdSRDomain.getCdyHdrgShipper());
							holdDomain.setBondArea(holdSRDomain.getCdyHdrgTrucker());

							try{
								((HoldSerialRangeDaoImpl)holdSerialRangeDao).getSqlMapClientTemplate().insert("HoldFunction.insertCdcHold", holdDomain);
							}catch(Exception e){
							}
						}
					}
				}

			}

			// The commit follows the whole list. An exception from a range insert or update, or
			// from a container lookup, rolls back all rows.
			txManager.commit(transStatus);

		}catch(Exception e){
			txManager.rollback(transStatus);
			log.error("HoldSerialRangeImpl.stateCycHold error", e);
			throw e;
		}

		// The result is returned as constructed, since nothing in this method sets it.
		return resultDomain;
	}

	/**
	 * Get ContSerialRangeDomain List
	 *
	 * @param params
	 * @return
	 */
	public ArrayList getListContSerialRange(HashMap params) {
		return holdSerialRangeDao.getListContSerialRange(params);
	}


	/**
	 * Check Cont Serial Range
	 *
	 * @param holdSRDomain
	 * @return
	 */
	public Integer chkContRange(HoldSerialRangeDomain holdSRDomain) {
		return holdSerialRangeDao.chkContRange(holdSRDomain);
	}

	/**
	 * Delete Cont Serial Range
	 *
	 * @param aryHoldSRDomain
	 */
	public void delContRange(ArrayList<HoldSerialRangeDomain> aryHoldSRDomain){
		HoldSerialRangeDomain holdSRDomain = null;
		// A null list deletes nothing, and these deletes are not wrapped in a transaction here.
		int arySize = (aryHoldSRDomain != null) ? aryHoldSRDomain.size() : 0;

		for(int i = 0; i < arySize; i++){
			holdSRDomain = new HoldSerialRangeDomain();
			holdSRDomain = aryHoldSRDomain.get(i);

			holdSerialRangeDao.delContRange(holdSRDomain);
		}
	}

	/**
	 * Insert Cont Serial Range
	 *
	 * @param holdSRDomain
	 */
	public void insContRange(HoldSerialRangeDomain holdSRDomain) {
		holdSerialRangeDao.insContRange(holdSRDomain);
	}

	/**
	 * Update Cont Serial Range
	 *
	 * @param holdSRDomain
	 */
	public void upContRange(HoldSerialRangeDomain holdSRDomain) {
		holdSerialRangeDao.upContRange(holdSRDomain);
	}

	/**
	 * state Cont Serial Range
	 *
	 * @param aryHoldSRDomain
	 * @return
	 */
	public ResultDataDomain stateContSerial(ArrayList<HoldSerialRangeDomain> aryHoldSRDomain) throws Exception {
		ResultDataDomain resultDomain = new ResultDataDomain();
		HoldSerialRangeDomain holdSRDomain = null;
		MessageDomain msgDomain = new MessageDomain();
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		int arySize = (aryHoldSRDomain != null) ? aryHoldSRDomain.size() : 0;

		int chkRange = 0;

		try{
			for(int i = 0; i < arySize; i++){
				holdSRDomain = new HoldSerialRangeDomain();
				holdSRDomain = aryHoldSRDomain.get(i);

				if("INSERT".equals(holdSRDomain.getContState())){
					// Overlap is checked only for inserts; updates are written without that check.
					chkRange = chkContRange(holdSRDomain);

					// A positive count means the range overlaps an existing one. The row is then
					// skipped, and the result is marked failed with message WC101, given the from
					// value for its #val# placeholder. The loop then continues with the next row.
					if(chkRange > 0){
						resultDomain.setSuccess(false);

						msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WC101", "#val#", holdSRDomain.getContFrom());

						resultDomain.setMessageVO(msgDomain);
					}else{
						insContRange(holdSRDomain);
					}
				}else if("UPDATE".equals(holdSRDomain.getContState())){
					upContRange(holdSRDomain);
				}
			}

			// Rows without a conflict are still committed even when another row was rejected. When
			// several rows conflict, the message reflects the last one.
			txManager.commit(transStatus);

		}catch(Exception e){
			txManager.rollback(transStatus);
			log.error("HoldSerialRangeImpl.stateContSerial error", e);
			throw e;
		}

		return resultDomain;
	}

	/**
	 * insertPortData
	 *
	 * @param holdSRDomain
	 */
	public void insertPortData(HoldSerialRangeDomain holdSRDomain) {
		holdSerialRangeDao.insertPortData(holdSRDomain);
	}

	/**
	 * updatePortData
	 *
	 * @param holdSRDomain
	 */
	public void updatePortData(HoldSerialRangeDomain holdSRDomain) {
		holdSerialRangeDao.updatePortData(holdSRDomain);
	}

	/**
	 * deletePortData
	 *
	 * @param holdSRDomain
	 */
	public void deletePortData(HoldSerialRangeDomain holdSRDomain) {
		holdSerialRangeDao.deletePortData(holdSRDomain);
	}

	/**
	 * getListPortCode
	 *
	 * @param params
	 * @return
	 */
	public ArrayList getListPortCode(HashMap params) {
		return holdSerialRangeDao.getListPortCode(params);
	}
}
