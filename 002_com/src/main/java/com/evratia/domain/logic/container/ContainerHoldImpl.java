/*
 * Manages container holds. It lists containers with their holds for a chosen search option, and it
 * saves or deletes holds for a batch of containers inside one transaction. Both saveContHold and
 * deleteContHold first call isValidation, which turns each request map into a domain holding the
 * container number, point, MRN, vessel and voyage, and which stops at the first bad row. They then
 * copy each validated row into the caller's holdDomain and reuse that object for every DAO write.
 * When a terminal's "TML_CY" in-code is "PNC", the save and list paths take different branches.
 * All DAOs and the transaction manager must be injected through the setters before any method
 * runs.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.code.TerminalCodeDao;
import com.evratia.dao.container.ContainerHoldDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.container.YardInContainerDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.TerminalCodeDomain;
import com.evratia.domain.container.ContainerHoldDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Container Hold service implementation
 */
public class ContainerHoldImpl implements ContainerHoldService {

	private ContainerHoldDao containerHoldDao;
	private ContainerMasterDao containerMasterDao;
	private YardInContainerDao yardInContainerDao;
	/**
	 * Opens, commits and rolls back the single transaction that wraps each batch in saveContHold,
	 * saveDirectBondHold and deleteContHold.
	 */
	private DataSourceTransactionManager txManager;
	private TerminalCodeDao terminalCodeDao;

	/**
	 * @param terminalCodeDao the terminalCodeDao to set
	 */
	public void setTerminalCodeDao(TerminalCodeDao terminalCodeDao) {
		this.terminalCodeDao = terminalCodeDao;
	}

	/**
	 * @param containerHoldDao the containerHoldDao to set
	 */
	public void setContainerHoldDao(ContainerHoldDao containerHoldDao) {
		this.containerHoldDao = containerHoldDao;
	}

	/**
	 * @param containerMasterDao the containerMasterDao to set
	 */
	public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
		this.containerMasterDao = containerMasterDao;
	}

	/**
	 * @param yardInContainerDao the yardInContainerDao to set
	 */
	public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
		this.yardInContainerDao = yardInContainerDao;
	}

	/**
	 * @param txManager the txManager to set
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/**
	 * 	List Yard In Container With Hold
	 * @param hm
	 * @return ArrayList
	 * @throws Exception
	 */
	public ArrayList getListYardInContWidthHold(HashMap hm) throws Exception {
		// The "optionValue" key must be present, because toString on a missing key throws.
		// "contNo" selects the container-number query and "vvd" or "mfc" selects the manifest
		// query. Any other value falls through to the bill queries.
		String optionValue = hm.get("optionValue").toString();

		if ("contNo".equals(optionValue))
			return containerHoldDao.getListContNoWidthHold(hm);
		else if ("vvd".equals(optionValue) || "mfc".equals(optionValue))
			return containerHoldDao.getListMfcContWidthHold(hm);
		else {
			// "Y" picks the query for bills with no vessel. Any other value, including a missing
			// key, picks the query for bills that have a vessel.
			if ("Y".equals((String)hm.get("vesselNull")))
				return containerHoldDao.getListNullVesselOfBillContWidthHold(hm);
			else
				return containerHoldDao.getListExistVesselOfBillContWidthHold(hm);
		}

	}

	/**
	 * List Cont Hold
	 * @param containerHoldDomain
	 * @return Collection
	 * @throws Exception
	 */
	public Collection getListContHold(
			ContainerHoldDomain containerHoldDomain) throws Exception {
		List arrResult = null;

		// The in-code of the "TML_CY" terminal decides whether the PNC-specific hold query runs.
		TerminalCodeDomain domain = terminalCodeDao.getCdsTerminalByCode("TML_CY");

		if ("PNC".equals(domain.getCdsTmnlInCode())) {
			arrResult = containerHoldDao.getListContHoldPNC(containerHoldDomain);
		} else {
			arrResult = containerHoldDao.getListContHold(containerHoldDomain);
		}
		return arrResult;
	}

	/**
	 * 	Insert Container Hold table
	 * @param containerHoldDomain
	 * @throws Exception
	 */
	public void insertCycHold(ContainerHoldDomain containerHoldDomain) throws Exception {

		// refData must not be null. A non-empty value is replaced by the current
		// DateTimeUtil.getDay() value, and an empty value is stored as it is.
		if (!containerHoldDomain.getRefData().equals(""))
			containerHoldDomain.setRefData(Integer.toString(DateTimeUtil
					.getDay()));

		containerHoldDao.insertCycHold(containerHoldDomain);
	}

	/**
	 * Update Container Hold table
	 * @param containerHoldDomain
	 * @throws Exception
	 */
	public void updateCycHold(ContainerHoldDomain containerHoldDomain) throws Exception {
		// This applies the same refData rule as insertCycHold before the update.
		if (!containerHoldDomain.getRefData().equals(""))
			containerHoldDomain.setRefData(Integer.toString(DateTimeUtil
					.getDay()));

		containerHoldDao.updateCycHold(containerHoldDomain);
	}

	/**
	 * Delete Container Hold table
	 * @param containerHoldDomain
	 */
	public void deleteCycHold(ContainerHoldDomain containerHoldDomain) {
		// Deletes with the domain exactly as given, with no refData adjustment and no transaction
		// handling here.
		containerHoldDao.deleteCycHold(containerHoldDomain);
	}

	/**
	 * Save Container Hold
	 * @param aryCont
	 * @param holdDomain
	 * @param state
	 * @return ResultDataDomain
	 * @throws Exception
	 */
	public ResultDataDomain saveContHold(ArrayList aryCont, ContainerHoldDomain holdDomain,
	String state) throws Exception {

		ResultDataDomain resultDataDomain = new ResultDataDomain();
		ArrayList<ContainerHoldDomain> aryResult = new ArrayList<ContainerHoldDomain>();
		// The caller's order is captured before the loop because holdDomain's order is overwritten
		// on each row. Rows whose selectedYN is "Y" reuse this value.
		String oldHoldSeq = holdDomain.getOrder();
		String billResult = "";
		/**
		 * Insert 뿐만 아니라 Update 일때에도 해당 set의 insert, 기존의 data 처리를위해 holdSeq을 추출해야 함
		 */
		aryResult = this.isValidation(aryCont, holdDomain, resultDataDomain);

		// On a validation failure, the method returns before any transaction opens. The failure
		// message is already set on resultDataDomain.
		if (aryResult == null || !resultDataDomain.isSuccess()) return resultDataDomain;

		// Every row's writes, including the billing and return-flag calls, are committed together
		// or rolled back together.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

		try {
			TerminalCodeDomain domain = terminalCodeDao.getCdsTerminalByCode("TML_CY");

			String holdSeq = "";
			ContainerHoldDomain contHoldVo  = new ContainerHoldDomain();
			// Index i into aryResult matches index i into aryCont, because isValidation adds
			// exactly one entry per map in order.
			int valLen = aryResult.size();
			for (int i = 0; i < valLen; i++) {
				contHoldVo = aryResult.get(i);
				String contClass = ((HashMap) aryCont.get(i)).get("contClass").toString();
				// Only the second character of contClass is kept, so "IX" becomes "X". A value
				// shorter than two characters throws StringIndexOutOfBoundsException.
				contClass = contClass.substring(1,2);

				// The registration is not yet the Vessel info. DUMY Vessel Setting
				holdDomain.setContNo(contHoldVo.getContNo());
				// holdDomain is shared across iterations. Any field a row does not set, such as
				// the amounts when getBilItemRate returns null, carries over from the previous
				// row.
				holdDomain.setMrn(contHoldVo.getMrn());
				holdDomain.setVessel(contHoldVo.getVessel());
				holdDomain.setVoyage(contHoldVo.getVoyage());
				holdDomain.setContPoint(contHoldVo.getContPoint());
				// At PNC, an "EMPT" group is stored under vessel "STOR" with the hold code as its
				// voyage. Otherwise, as at other terminals, a contNo search on class X or Y gets
				// the dummy vessel.
				if ("PNC".equals(domain.getCdsTmnlInCode())) {
					if ("EMPT".equals(holdDomain.getGroup())) {
						holdDomain.setVessel("STOR");
						holdDomain.setVoyage(holdDomain.getCode());
					} else {
						if ((holdDomain.getOptionValue().equals("contNo")) && (contClass.equals("X") || contClass.equals("Y"))) {
							holdDomain.setVessel("DUMY");
							// The voyage is "001/" followed by the first four characters of the
							// getDay() value. If getDay() returned 12345678, the voyage would be
							// "001/1234".
							holdDomain.setVoyage("001/"+String.valueOf(DateTimeUtil.getDay()).substring(0, 4));
						}
					}
				} else {
					if ((holdDomain.getOptionValue().equals("contNo"))
							&& (contClass.equals("X") || contClass.equals("Y"))) {
						holdDomain.setVessel("DUMY");
						holdDomain.setVoyage("001/"+String.valueOf(DateTimeUtil.getDay()).substring(0, 4));
					}
				}

				// A null result means the container has no yard-in record. In that case point,
				// over-days and amounts are not refreshed for this row.
				ContainerHoldDomain holdAmount = getBilItemRate(holdDomain);

				if (holdAmount != null) {
					holdDomain.setContPoint(String.valueOf(holdAmount.getContPoint()));
					// Only non-PNC terminals copy the computed over-day count. PNC keeps whatever
					// value holdDomain already holds.
					if (!"PNC".equals(domain.getCdsTmnlInCode())) holdDomain.setReloverday(holdAmount.getReloverday());
					holdDomain.setHoldUnit(holdAmount.getHoldUnit());
					// A unit-based hold copies both the unit amount and the total, while a
					// non-unit hold copies only the total.
					if (holdAmount.getHoldUnit()) {
						holdDomain.setUnitAmount(holdAmount.getUnitAmount());
						holdDomain.setAmount(holdAmount.getAmount());
					} else {
						holdDomain.setAmount(holdAmount.getAmount());
					}
				}

				// In UPDATE state, "0" means the group has no row yet, so one is inserted with
				// order "1". Otherwise the row is updated using either the caller's order (when
				// selectedYN is "Y") or the looked-up sequence. In INSERT state, holdSeq is
				// ignored and the row keeps holdDomain's current order.
				holdSeq = containerHoldDao.getHoldGroupCodeOrder(holdDomain);
				if ("INSERT".equals(state)) {
					containerHoldDao.insertCycHold(holdDomain);
				} else {
					if ("0".equals(holdSeq)) {
						holdDomain.setOrder("1");
						containerHoldDao.insertCycHold(holdDomain);
					} else {
						String selectedYN = (String) ((HashMap) aryCont.get(i)).get("selectedYN");
						if (selectedYN != null && !selectedYN.equals("") && selectedYN.equals("Y"))
							holdDomain.setOrder(oldHoldSeq);
						else holdDomain.setOrder(holdSeq);
						containerHoldDao.updateCycHold(holdDomain);
					}
				}

				// Any billing result other than "OK" marks the result unsuccessful. The loop still
				// continues, and the transaction still commits.
				if (!"PNC".equals(domain.getCdsTmnlInCode())) {
					billResult = this.setProBillShipperHold(holdDomain);
					if (!"OK".equals(billResult)) resultDataDomain.setSuccess(false);
				}
				if ("PNC".equals(domain.getCdsTmnlInCode())) {
					// At PNC, a changed return flag is upserted keyed by container number: an
					// existing bill return-flag row is updated, otherwise a new one is inserted.
					if (holdDomain.isChagedRtnFlag()) {
						HashMap param = new HashMap();
						param.put("contNo", holdDomain.getContNo());
						param.put("point", holdDomain.getContPoint());
						param.put("operator", holdDomain.getOperator());
						param.put("rtnflag", holdDomain.getRtnFlag());

						if (containerHoldDao.checkBilRtnFlag(param)) {
							containerHoldDao.updateBilRtnFlag(param);
						} else {
							containerHoldDao.insertBilRtnFlag(param);
						}
					}
				}
			}

			txManager.commit(transStatus);
			aryResult = null;
		} catch (Exception e) {
			// Any exception rolls back every row written so far and is rethrown. The caller then
			// sees the exception, not resultDataDomain.
			txManager.rollback(transStatus);
			resultDataDomain.setSuccess(false);
			throw e;
		} finally {
			aryResult = null;
		}
		return resultDataDomain;
	}

	/**
	 * Save holds, inserting or updating each one by its state
	 * @param aryCont
	 * @throws Exception
	 */
	public void saveDirectBondHold(ArrayList<ContainerHoldDomain> aryCont) throws Exception {

		// No validation, rating or billing runs here. Each domain is written as it stands, within
		// one transaction.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		ContainerHoldDomain contHoldVo = new ContainerHoldDomain();
		try{
			int contLen = aryCont.size();
			for (int i = 0; i < contLen; i++) {
				contHoldVo = aryCont.get(i);

				// Any state other than "INSERT", null included, leads to an update.
				if ("INSERT".equals(contHoldVo.getState()))
					containerHoldDao.insertCycHold(contHoldVo);
				else
					containerHoldDao.updateCycHold(contHoldVo);
			}

			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			throw e;
		}

	}

	/**
	 * 	Validation
	 * @param aryCont, holdDomain, resultDataDomain
	 * @return ArrayList, null when the validation failed
	 * @throws Exception
	 */
	private ArrayList<ContainerHoldDomain> isValidation(ArrayList aryCont, ContainerHoldDomain holdDomain, ResultDataDomain resultDataDomain)
			throws Exception {
		HashMap hmCont = new HashMap();
		ArrayList<ContainerHoldDomain> aryResult = new ArrayList<ContainerHoldDomain>();
		String optionValue = holdDomain.getOptionValue();
		String mrn;
		ContainerHoldDomain contHoldDomain;

		try {
			int contLen = aryCont.size();
			for (int i = 0; i < contLen; i++) {
				contHoldDomain = new ContainerHoldDomain();
				hmCont = (HashMap) aryCont.get(i);
				// The "vessel" key must exist, because toString on a missing value throws before
				// any of the checks below.
				String vessel = hmCont.get("vessel").toString();

				// An empty voyage ends validation at this row with message WN010, whose "#val#"
				// placeholder becomes "Inbound VVD".
				if ("".equals((String) hmCont.get("voyage"))) {
					resultDataDomain.setSuccess(false);
					MessageDomain messageDomain = ConfigurationFileImpl
							.getInstance().getMessageDomain("WN010", "#val#",
									"Inbound VVD");
					resultDataDomain.setMessageVO(messageDomain);
					break;
				}

				// MRN No Checked
				mrn = this.getMrnNo(hmCont, holdDomain);

				// Bill and container searches need an MRN for BOND or OTHR vessels and a vessel
				// for every other row. Any other search option only needs a vessel.
				if (optionValue.equals("billNo") || optionValue.equals("contNo")) {
					if (vessel.equals("BOND") || vessel.equals("OTHR")) {
						if (mrn == null || mrn.equals("")) {
							resultDataDomain.setSuccess(false);
							MessageDomain messageDomain = ConfigurationFileImpl
									.getInstance().getMessageDomain("WN010", "#val#",
											"OTHR/BOND Container");

							// The offending container number is appended to the message text so
							// the user can see which row failed.
							messageDomain.setMsgContent(messageDomain.getMsgContent()
									+ hmCont.get("contNo").toString());
							resultDataDomain.setMessageVO(messageDomain);
							break;
						}
					} else {
						if (vessel == null || vessel.equals("")) {
							resultDataDomain.setSuccess(false);
							MessageDomain messageDomain = ConfigurationFileImpl
									.getInstance().getMessageDomain("WN010", "#val#",
											"Inbound VVD");
							messageDomain.setMsgContent(messageDomain.getMsgContent()
									+ hmCont.get("contNo").toString());
							resultDataDomain.setMessageVO(messageDomain);
							break;
						}
					}
				} else {
					if (vessel == null || vessel.equals("")) {
						resultDataDomain.setSuccess(false);
						MessageDomain messageDomain = ConfigurationFileImpl
								.getInstance().getMessageDomain("WN010", "#val#",
										"OTHR/BOND Container");
						// The WN010 text is discarded and replaced entirely by the outbound
						// message.
						messageDomain.setMsgContent("Outbound Container can't be processed");
						resultDataDomain.setMessageVO(messageDomain);
						break;
					}
				}

				contHoldDomain.setContNo(hmCont.get("contNo").toString());
				contHoldDomain.setContPoint(hmCont.get("point").toString());
				contHoldDomain.setMrn(mrn);
				contHoldDomain.setVessel(hmCont.get("vessel").toString());
				contHoldDomain.setVoyage(hmCont.get("voyage").toString());
				// At this point the list size equals i, so add(i, ...) appends. This keeps the
				// indexes aligned with aryCont.
				aryResult.add(i, contHoldDomain);
			}

		} catch (Exception e) {
			throw e;
		}
		// Rows converted before a failing row are dropped. Callers treat either a null list or
		// isSuccess() == false as a failure.
		if (!resultDataDomain.isSuccess())
			aryResult = null;
		return aryResult;
	}

	/**
	 * get Mrn No
	 * @param hmCont, holdDomain
	 * @return String
	 * @throws Exception
	 */
	private String getMrnNo(HashMap hmCont, ContainerHoldDomain holdDomain) throws Exception {

		// "TML000" is returned for every row that no rule below overrides, including every vvd or
		// mfc search.
		String mrn = "TML000";
		String optionValue = holdDomain.getOptionValue();
		String vessel = hmCont.get("vessel").toString();
		String contClass = hmCont.get("contClass").toString();
		contClass = contClass.substring(1,2);

		if (optionValue.equals("billNo") || optionValue.equals("contNo")) {
			// For BOND or OTHR, a bill search reads the MRN through getBillPointCheck and a
			// container search uses the row's point.
			if (vessel.equals("BOND") || vessel.equals("OTHR")) {
				if ("billNo".equals(optionValue)) {
					mrn = containerMasterDao.getBillPointCheck(hmCont);
				} else {
					mrn = hmCont.get("point").toString();
				}
			} 
			// This override runs last for contNo searches. With contClass "IX" and vessel "ABCD",
			// the MRN becomes the row's point even though the vessel is not BOND or OTHR.
			if (holdDomain.getOptionValue().equals("contNo") && (contClass.equals("X") || contClass.equals("Y")) ) {
				mrn = hmCont.get("point").toString();
			}
		}
		return mrn;
	}

	/**
	 * Delete Container Hold table
	 * @param aryCont
	 * @param holdDomain
	 * @return ResultDataDomain
	 * @throws Exception
	 */
	public ResultDataDomain deleteContHold(ArrayList aryCont, ContainerHoldDomain holdDomain)
			throws Exception {

		ResultDataDomain resultDataDomain = new ResultDataDomain();
		ArrayList<ContainerHoldDomain> aryResult = new ArrayList<ContainerHoldDomain>();
		// This is kept for rows marked selectedYN "Y", because the order on holdDomain is
		// overwritten on each pass.
		String oldHoldSeq = holdDomain.getOrder();

		aryResult = this.isValidation(aryCont, holdDomain, resultDataDomain);														

		if (aryResult == null || !resultDataDomain.isSuccess()) return resultDataDomain;

		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			ContainerHoldDomain contHoldDomain;
			int contLen = aryCont.size();
			for (int i = 0; i < contLen; i++) {
				contHoldDomain = aryResult.get(i);
				String contClass = ((HashMap) aryCont.get(i)).get("contClass").toString();
				contClass = contClass.substring(1,2);

				// The registration is not yet the Vessel info. DUMY Vessel Setting
				holdDomain.setContNo(contHoldDomain.getContNo());
				holdDomain.setMrn(contHoldDomain.getMrn());
				holdDomain.setVessel(contHoldDomain.getVessel());
				holdDomain.setVoyage(contHoldDomain.getVoyage());
				// This applies the same dummy-vessel rule as the non-PNC branch of saveContHold,
				// with no PNC or EMPT special case.
				if ((holdDomain.getOptionValue().equals("contNo"))
						&& (contClass.equals("X") || contClass.equals("Y"))) {
					holdDomain.setVessel("DUMY");
					holdDomain.setVoyage("001/"+String.valueOf(DateTimeUtil.getDay()).substring(0, 4));
				}
				
				String selectedYN = (String) ((HashMap) aryCont.get(i)).get("selectedYN");
				// The order is either the caller's original sequence or a freshly looked-up
				// sequence for this row's group.
				if (selectedYN != null && !selectedYN.equals("") && selectedYN.equals("Y"))
					holdDomain.setOrder(oldHoldSeq);
				else holdDomain.setOrder(containerHoldDao.getHoldGroupCodeOrder(holdDomain));
				containerHoldDao.deleteCycHold(holdDomain);

				// HJNC terminal also deletes the shipper info
				if("HJNC".equals(holdDomain.getTmlInCode())){
					containerHoldDao.deleteBieShipperInf(holdDomain);
				}
			}

			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			throw e;
		}
		return resultDataDomain;
	}

	/**
	 * Get the bill item rate of the container hold
	 * @param holdDomain
	 * @return ContainerHoldDomain, null when the container is not in the yard
	 */
	public ContainerHoldDomain getBilItemRate(ContainerHoldDomain holdDomain) {
		int overDay = 0;
		String sum = "";
		String holdAmount = null;
		String unitAmount = null;
		// The first space-separated token of the remark is passed to the rate function as "count".
		String[] remark = NullChecker.fixNullString(holdDomain.getRemark()).split(" ");
		String countCCI = remark[0];
		YardInContainerDomain yardInContDomain = null;
		HashMap<String, String> hm = new HashMap<String, String>();
		// A null or empty yard-in list makes the method return null without touching holdDomain.
		ArrayList<YardInContainerDomain> yardInContAry = yardInContainerDao.getListYardInContainer(holdDomain.getContNo());

		ContainerHoldDomain holdAmountDomain;
		if (yardInContAry != null && yardInContAry.size() > 0) {

			holdAmountDomain = containerHoldDao.getCycHold(holdDomain);

			// When no hold row exists, a blank domain is used, so the amounts and point below are
			// still filled in.
			if (holdAmountDomain == null) holdAmountDomain = new ContainerHoldDomain();

			sum = "";
			// When setCheck is "Y" and the code is REF, CSD or CBT, the rate is requested with sum
			// "RATE" and the hold is marked as not unit-based.
			if ("Y".equals(holdDomain.getSetCheck())) {
				if ("REF".equals(holdDomain.getCode())
						|| "CSD".equals(holdDomain.getCode())
						|| "CBT".equals(holdDomain.getCode())) {
					sum = "RATE";
					holdAmountDomain.setHoldUnit(false);
				}
			}

			// With no base date, over-days stay 0. Otherwise the DAO computes them using the
			// caller's refData, which is copied onto the stored row first.
			if (NullChecker.fixNullString(holdAmountDomain.getBaseDate()).equals(""))
				overDay = 0;
			else {

				holdAmountDomain.setRefData(holdDomain.getRefData());
				overDay = containerHoldDao.getHoldOverDay(holdAmountDomain);
			}


			// REF hold: over day comes from the return over day function
			if ("REF".equals(holdDomain.getCode())) {
				holdDomain.setInOut("I");
				String strOverDay = containerHoldDao.funRTNOverDay(holdDomain);
				overDay = Integer.valueOf(NullChecker.fixNullOrEmpty(strOverDay, "0"));
			}

			// Only the first yard-in record supplies the container number, ISO code, full/empty
			// status and point.
			yardInContDomain = yardInContAry.get(0);


			// These are the named parameters for both rate functions. "result" and "class" start
			// empty and "oldday" starts at "0".
			hm.put("result", "");
			hm.put("contno", yardInContDomain.getCyyContContno());
			hm.put("vessel", holdDomain.getVessel());
			hm.put("voyage", holdDomain.getVoyage());
			hm.put("iso", yardInContDomain.getCyyContIso());
			hm.put("fm", yardInContDomain.getCyyContStatus());
			hm.put("item", holdDomain.getCode());
			hm.put("overday", String.valueOf(overDay));
			hm.put("class", "");
			hm.put("sum", sum);
			hm.put("count", countCCI);
			hm.put("oldday", "0");
			hm.put("oldamount", NullChecker.fixNullStringToZero(holdDomain.getBondArea()));


			// CSD and CBT without setCheck "Y" use one over-rate value for both the total and the
			// unit. TML clears both amounts. Every other code expects "total@unit", so
			// "15000@5000" gives amount "15000" and unit "5000". A result without "@" leaves the
			// loaded amounts unchanged.
			if (!"Y".equals(holdDomain.getSetCheck())
					&& ("CSD".equals(holdDomain.getCode())
					|| "CBT".equals(holdDomain.getCode()))) {
				holdAmount = containerHoldDao.funBillItemRateOve(hm);
				holdAmountDomain.setAmount(holdAmount);
				holdAmountDomain.setUnitAmount(holdAmount);
			} else if ("TML".equals(holdDomain.getCode())) {
				holdAmountDomain.setAmount("");
				holdAmountDomain.setUnitAmount("");
			} else {
				holdAmount = containerHoldDao.funBillItemRate(hm);
				String [] amount = NullChecker.fixNullString(holdAmount).split("@");
				if (amount.length > 1) {
					holdAmountDomain.setAmount(amount[0]);
					holdAmountDomain.setUnitAmount(amount[1]);
				}
			}


			// The point always comes from the yard-in record, and the over-days from the
			// calculation above.
			holdAmountDomain.setContPoint(String.valueOf(yardInContDomain.getCyyContPoint()));
			holdAmountDomain.setReloverday(overDay);

		} else {

			holdAmountDomain = null;
		}

		return holdAmountDomain;
	}

	/**
	 * Bill shipper hold for the billable hold codes
	 * @param containerHoldDomain
	 * @return String
	 */
	private String setProBillShipperHold(
			ContainerHoldDomain containerHoldDomain) {

		// "OK" is returned unchanged unless setCheck is empty and the code is one of the eight
		// billable hold codes.
		String result = "OK";

		if (NullChecker.fixNullString(containerHoldDomain.getSetCheck()).equals("")) {
			if ("CSD".equals(containerHoldDomain.getCode())
					|| "CBT".equals(containerHoldDomain.getCode())
					|| "XRY".equals(containerHoldDomain.getCode())
					|| "CCI".equals(containerHoldDomain.getCode())
					|| "CPE".equals(containerHoldDomain.getCode())
					|| "REF".equals(containerHoldDomain.getCode())
					|| "RTN".equals(containerHoldDomain.getCode())
					|| "CPQ".equals(containerHoldDomain.getCode())) {
				// The DAO's result string is returned to saveContHold, which treats anything other
				// than "OK" as a failure.
				result = containerHoldDao.funBillShipperHold(containerHoldDomain);
			}
		}
		return result;
	}

	/**
	 * Hold Data Insert
	 * @param holdDomain
	 * @return String
	 */
	public String funHoldDataInsert(ContainerHoldDomain holdDomain) {
		// Delegates directly to the DAO, with no validation and no transaction handling here.
		return containerHoldDao.funHoldDataInsert(holdDomain);
	}

}
