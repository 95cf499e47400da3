/*
 * Handles trucks at a container yard gate. On gate-in, it loads the pre-advice rows for a truck's
 * registration number, checks their total length and container types, and runs each row through
 * the DAO in two passes: mode READ to validate, then mode PROCESS to commit, but only when every
 * row validated. Gate-in results go back through the shared slipArray field: the entry methods
 * clear it, the truck-in method refills it with one AutoGateDomain per row, and the entry methods
 * then read it. The synchronized methods all share this instance's lock. The two param builders
 * pack each row into one caret-separated string for the DAO, and the remaining methods hand
 * lookups straight to the DAO.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutoGateDao;
import com.evratia.dao.gate.PreAdviceDao;
import com.evratia.dao.gate.TruckInOutDao;
import com.evratia.domain.code.CdsUserDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.AutoGateDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;

/**
 * <pre>
 * 게이트에서 사용되는 서비스 클래스
 * </pre>
 */
public class AutoGateServiceImpl implements AutoGateService {
	/**
	 * Injected through the setters below. The gate methods use autoGateDao, truckInOutDao,
	 * preAdviceDao, configurationFileImpl and containerUtilService without null checks, so these
	 * must be set before any gate call.
	 */
	TruckInOutService truckInOutService;
	AutoGateDao autoGateDao;
	TruckInOutDao truckInOutDao;
	PreAdviceDao preAdviceDao;
	ConfigurationFileImpl configurationFileImpl;
	ContainerUtilService containerUtilService;

	public void setAutoGateDao(AutoGateDao autoGateDao) {
		this.autoGateDao = autoGateDao;
	}

	public void setContainerUtilService(ContainerUtilService containerUtilService) {
		this.containerUtilService = containerUtilService;
	}

	public void setTruckInOutDao(TruckInOutDao truckInOutDao) {
		this.truckInOutDao = truckInOutDao;
	}

	public void setTruckInOutService(TruckInOutService truckInOutService) {
		this.truckInOutService = truckInOutService;
	}

	public void setPreAdviceDao(PreAdviceDao preAdviceDao) {
		this.preAdviceDao = preAdviceDao;
	}

	public void setConfigurationFileImpl(ConfigurationFileImpl configurationFileImpl) {
		this.configurationFileImpl = configurationFileImpl;
	}

	DataSourceTransactionManager txManager;

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/**
	 * Holds the per-call result for gate-in. doTruckIn and doPreGateTruckIn fill it with one entry
	 * per pre-advice row, and doAutoGateIn and doPreGateIn read it right after that call returns.
	 * It stays null when the truck is already in the yard, and the callers turn that into an empty
	 * list.
	 */
	ArrayList<AutoGateDomain> slipArray;

	/**
	 * 선등록 된 리스트에 따라 게이트인을 한다.
	 * 
	 * @return ArrayList<AutoGateDomain>
	 */

	public synchronized java.util.ArrayList<AutoGateDomain> doPreGateIn(String rego, String userId) {
		String regoNo = null;
		String errorMsg = "OK";
		ArrayList<AutoGateDomain> containerListArray = new ArrayList<AutoGateDomain>();

		// For an unregistered truck the error text comes from configured message EAG038, and no
		// pre-advice lookup is made.
		if (!isRegoRegisted(rego)) { // 차량 번호가 미 등록 된 경우
			errorMsg = configurationFileImpl.getMessageDomain("EAG038").getMsgContent();
		} else {
			regoNo = rego;

			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("etgPreRegono", regoNo);

			// Loads every pre-advice row whose etgPreRegono equals this truck's registration
			// number.
			ArrayList<PreAdviceDomain> preAdviceList = preAdviceDao.getPreAdvice(paramMap);

			// Any result other than "OK" becomes the returned error, and no DAO gate call is made.
			String validateResult = containerCountValidate(preAdviceList);

			if ("OK".equals(validateResult)) {
				// Clears the shared field so that slip rows from an earlier call can't be returned
				// by this one. doPreGateTruckIn sets it again unless the truck is already in the
				// yard.
				slipArray = null;
				String truckInProcess = doPreGateTruckIn(preAdviceList, regoNo, userId);
				containerListArray = slipArray;
				if (containerListArray == null) {
					containerListArray = new ArrayList<AutoGateDomain>();
				}

				// On success doPreGateTruckIn returns "OK", not a count, so this comparison fails
				// but the else branch copies "OK" into errorMsg and the result is still OK. Any
				// other return value is error text.
				if (truckInProcess.equals(String.valueOf(preAdviceList.size()))) {
					errorMsg = "OK";
				} else {
					errorMsg = truckInProcess;
				}
			} else {
				errorMsg = validateResult;
			}
		}

		// On an error, a single entry holding only the message is added, and only when there are
		// no slip rows. When slip rows exist, the caller sees the per-row errorMsg values that the
		// truck-in method set on the rows the DAO rejected.
		if (!"OK".equals(errorMsg)) {
			AutoGateDomain autoGateDomain = new AutoGateDomain();
			autoGateDomain.setErrorMsg(errorMsg);
			if (containerListArray.size() == 0) {
				containerListArray.add(autoGateDomain);
			}
		}

		return containerListArray;
	}

	/**
	 * 선등록된 리스트에 따라 게이트인을 한다.
	 * 
	 * @return ArrayList<AutoGateDomain>
	 */

	public synchronized java.util.ArrayList<AutoGateDomain> doAutoGateIn(String rego, String userId) {
		String regoNo = null;
		String errorMsg = "OK";
		ArrayList<AutoGateDomain> containerListArray = new ArrayList<AutoGateDomain>();

		// 차량 번호 - > 차량 rego를 체크한다.
		if (!isRegoRegisted(rego)) { // 차량 번호가 미 등록 된 경우
			// Unlike doPreGateIn, this path uses a fixed literal for the unregistered-truck
			// message rather than a configured message.
			errorMsg = "\ufffd\u0335\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd";
		} else {
			regoNo = rego;

			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("etgPreRegono", regoNo);

			ArrayList<PreAdviceDomain> preAdviceList = preAdviceDao.getPreAdvice(paramMap);

			String validateResult = containerCountValidate(preAdviceList);

			if ("OK".equals(validateResult)) {
				// Clears the shared field before doTruckIn refills it, so this call can never
				// return slip rows from an earlier call.
				slipArray = null;
				String truckInProcess = doTruckIn(preAdviceList, regoNo, userId);
				containerListArray = slipArray;
				if (containerListArray == null) {
					containerListArray = new ArrayList<AutoGateDomain>();
				}

				// doTruckIn returns the committed count as a string on full success. For two rows,
				// "2" matches and means OK, and any other return is treated as the error text.
				if (truckInProcess.equals(String.valueOf(preAdviceList.size()))) {
					errorMsg = "OK";
				} else {
					errorMsg = truckInProcess;
				}
			} else {
				errorMsg = validateResult;
			}
		}

		if (!"OK".equals(errorMsg)) {
			AutoGateDomain autoGateDomain = new AutoGateDomain();
			autoGateDomain.setErrorMsg(errorMsg);
			if (containerListArray.size() == 0) {
				containerListArray.add(autoGateDomain);
			}
		}

		return containerListArray;
	}

	/**
	 * Returns "OK", or an error message when the list is empty, when inbound or outbound length
	 * goes over 40 feet, or when any row has container type FR, AS, DB or OT. Lengths are summed
	 * in feet per direction. One 20 and one 40 inbound give 60 and fail, while two 20s give 40 and
	 * pass.
	 */
	public String containerCountValidate(ArrayList<PreAdviceDomain> preAdviceList) {
		String errorMsg = "OK";
		int inBoundCount = 0;
		int outBoundCount = 0;

		String ioMode = null;
		String size = null;
		String conttype = null;
		boolean isFlatRack = false;

		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();

		// A null or empty list fails at once, so callers never reach the truck-in step with no
		// rows.
		if (preAdviceList == null || preAdviceList.size() == 0) {
			errorMsg = " \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.";
			return " \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.";
		}

		for (int i = 0, preAdviceListSize = preAdviceList.size(); i < preAdviceListSize; i++) {

			preAdviceDomain = preAdviceList.get(i);
			ioMode = preAdviceDomain.getEtgPreIomode();
			// Size is derived from the ISO code and then compared as the strings "20", "40" and
			// "45".
			size = containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso());
			conttype = preAdviceDomain.getEtgPreConttype();

			if ("FR".equals(conttype) || "AS".equals(conttype) || "DB".equals(conttype) || "OT".equals(conttype)) {
				isFlatRack = true;
			}

			if ("I".equals(ioMode) || "DL".equals(ioMode)) {
				if ("20".equals(size)) {
					inBoundCount = inBoundCount + 20;
				} else if ("40".equals(size)) {
					inBoundCount = inBoundCount + 40;
				} else if ("45".equals(size)) {
					inBoundCount = inBoundCount + 40;
				} else {
					inBoundCount = 0;
				}
			} else if ("O".equals(ioMode) || "DD".equals(ioMode)) {
				if ("20".equals(size)) {
					outBoundCount = outBoundCount + 20;
				} else if ("40".equals(size)) {
					outBoundCount = outBoundCount + 40;
				} else if ("45".equals(size)) {
					outBoundCount = outBoundCount + 40;
				} else {
					outBoundCount = 0;
				}
			} else {
				inBoundCount = 0;
				outBoundCount = 0;
			}
		}

		if (inBoundCount > 40 || outBoundCount > 40) {
			// 입고 또는 출고 컨테이너 길이 합이 40피트를 넘으면 처리 불가
			errorMsg = "\ufffd\ufffd\ufffd\ufffd/\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u02b0\ufffd ";
		}

		// This check runs after the length test, so its message replaces the length message when
		// both fail.
		if (isFlatRack) {
			errorMsg = "\ufffd\u06b5\ufffd\ufffd\ufffd\ufffd\ufffd\u01ae \u00f3\ufffd\ufffd\ufffd\u04b0\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u0333\ufffd";
		}

		return errorMsg;
	}

	/**
	 * Gate-in for the auto gate. Each row first goes to the DAO in READ mode, and only if every
	 * row validated does a second pass send PROCESS mode. Returns the committed count as a string
	 * on full success, otherwise the last error message seen. After a full commit it also writes
	 * one tally of 20- and 40-foot containers per direction.
	 */
	public synchronized String doTruckIn(ArrayList preAdviceList, String regoNo, String userId) {
		int validateSucceedContainerCount = 0;
		int processedSucceedContainerCount = 0;
		String validateMessage = null;
		String processedMessage = null;
		String resultMessage = null;
		int in20 = 0;
		int in40 = 0;
		int out20 = 0;
		int out40 = 0;

		String errorMessage1 = null;
		String errorMessage2 = null;

		// A truck already in the yard leaves the validated count at 0, so for a non-empty list the
		// size check below returns this message, and slipArray stays as the caller left it.
		if (truckInOutDao.isRegoInYard(regoNo)) {
			validateMessage = "\ufffd\u07f5\u5fe1 \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd.";
		} else {
			// Starts a new slip list for this call. Each row is added before its DAO check, so
			// rejected rows appear too, carrying their error.
			slipArray = new ArrayList<AutoGateDomain>();

			PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
			AutoGateDomain autoGateDomain = new AutoGateDomain();

			String contNo = null;
			String ioMode = null;
			String clocation = null;
			String equip = null;

			for (int i = 0, preAdviceListSize = preAdviceList.size(); i < preAdviceListSize; i++) {

				preAdviceDomain = (PreAdviceDomain) preAdviceList.get(i);
				contNo = preAdviceDomain.getEtgPreContno();
				ioMode = preAdviceDomain.getEtgPreIomode();

				autoGateDomain = new AutoGateDomain();
				autoGateDomain.setIo(ioMode);
				autoGateDomain.setContNo(contNo);
				autoGateDomain.setLocation(clocation);
				autoGateDomain.setSize(containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso()));
				autoGateDomain.setStatus(preAdviceDomain.getEtgPreStatus());
				slipArray.add(autoGateDomain);

				if ("I".equals(ioMode) || "DL".equals(ioMode)) {
					// In READ mode a return of "1" counts the row as valid. Any other return is
					// kept as the message and attached to this row's slip entry.
					errorMessage1 = autoGateDao.doTruckInForInBound(setTruckInForInBoundParam(regoNo, contNo, clocation, ioMode, preAdviceDomain, userId, equip, "READ"));

					if ("1".equals(errorMessage1)) {
						validateSucceedContainerCount++;
					} else {
						validateMessage = errorMessage1;
						autoGateDomain.setErrorMsg(validateMessage);
					}
				} else if ("O".equals(ioMode) || "DD".equals(ioMode)) {
					errorMessage2 = autoGateDao.doTruckInForOutBound(setTruckInForOutBoundParam(regoNo, contNo, clocation, ioMode, preAdviceDomain, userId, equip, "READ"));

					if ("1".equals(errorMessage2)) {
						validateSucceedContainerCount++;
					} else {
						validateMessage = errorMessage2;
						autoGateDomain.setErrorMsg(validateMessage);
					}
				} else {
					// An unknown I/O mode sets the message but adds neither a count nor a slip
					// error, so the commit pass below is skipped.
					validateMessage = "Error :  I/O Mode is not in I,O,DD,DL";
				}
			}
		}

		// The commit pass runs only when every row validated. With three rows and two valid, the
		// last validation message is returned and no PROCESS call is made.
		if (preAdviceList.size() == validateSucceedContainerCount) {
			PreAdviceDomain domain = new PreAdviceDomain();
			String contNo = null;
			String ioMode = null;
			String clocation = null;
			String equip = null;

			for (int i = 0, preAdviceListSize = preAdviceList.size(); i < preAdviceListSize; i++) {

				domain = (PreAdviceDomain) preAdviceList.get(i);
				contNo = domain.getEtgPreContno();
				ioMode = domain.getEtgPreIomode();

				String errorMessage3 = null;
				String errorMessage4 = null;

				if ("I".equals(ioMode) || "DL".equals(ioMode)) {
					// In PROCESS mode success is the string "OK", not the "1" used in READ mode.
					errorMessage3 = autoGateDao.doTruckInForInBound(setTruckInForInBoundParam(regoNo, contNo, clocation, ioMode, domain, userId, equip, "PROCESS"));

					if ("OK".equals(errorMessage3)) {
						processedSucceedContainerCount++;
						// Feeds the tally: a 45 counts with the 40s, and a row whose size is
						// neither 20, 40 nor 45 is committed but not tallied.
						String size = containerUtilService.getSizeFromISO(domain.getEtgPreIso());
						if ("20".equals(size)) {
							in20++;
						} else if ("40".equals(size) || "45".equals(size)) {
							in40++;
						}
					} else {
						processedMessage = errorMessage3;
					}
				} else if ("O".equals(ioMode) || "DD".equals(ioMode)) {
					errorMessage4 = autoGateDao.doTruckInForOutBound(setTruckInForOutBoundParam(regoNo, contNo, clocation, ioMode, domain, userId, equip, "PROCESS"));

					if ("OK".equals(errorMessage4)) {
						processedSucceedContainerCount++;
						String size = containerUtilService.getSizeFromISO(domain.getEtgPreIso());
						if ("20".equals(size)) {
							out20++;
						} else if ("40".equals(size) || "45".equals(size)) {
							out40++;
						}
					} else {
						processedMessage = errorMessage4;
					}

				} else {
					processedMessage = "Error :  I/O Mode is not in I,O,DD,DL";
				}
			}

			// The tally is written only when every row committed. Otherwise the last processing
			// error is returned and no tally is written.
			if (processedSucceedContainerCount == preAdviceList.size()) {
				resultMessage = String.valueOf(processedSucceedContainerCount);

				// 인게이트, 아웃게이트 컨테이너 개수 저장
				HashMap gateCombineMap = new HashMap();

				// Date comes from DateTimeUtil.getDay(), and the time is zero-padded to six
				// digits, so 93005 becomes "093005".
				String date = Integer.toString(DateTimeUtil.getDay());
				String time = String.format("%06d", DateTimeUtil.getTime());

				gateCombineMap.put("date", date);
				gateCombineMap.put("time", time);
				gateCombineMap.put("regoNo", regoNo);
				gateCombineMap.put("in20", in20);
				gateCombineMap.put("in40", in40);
				gateCombineMap.put("out20", out20);
				gateCombineMap.put("out40", out40);

				// Date, time and rego go into the map as strings and the four counts as Integer
				// values, which is why the map is not typed as String to String.
				truckInOutDao.insertGateCombine(gateCombineMap);

			} else {
				resultMessage = processedMessage;
			}
		} else {
			resultMessage = validateMessage;
		}

		return resultMessage;
	}

	/**
	 * The pre-gate counterpart of doTruckIn. It runs the same READ pass and fills slipArray the
	 * same way, but it never sends PROCESS and never writes a tally. Returns "OK" when every row
	 * validated, otherwise the last validation message.
	 */
	public synchronized String doPreGateTruckIn(ArrayList preAdviceList, String regoNo, String userId) {
		int validateSucceedContainerCount = 0;
		String validateMessage = null;
		String ioMode;
		String resultMessage = null;

		// Same in-yard check as doTruckIn. The count stays 0, so a non-empty list returns this
		// message.
		if (truckInOutDao.isRegoInYard(regoNo)) {
			validateMessage = "\ufffd\u07f5\u5fe1 \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd.";
		} else {
			slipArray = new ArrayList<AutoGateDomain>();

			PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
			AutoGateDomain autoGateDomain = new AutoGateDomain();

			String contNo = null;
			String clocation = null;
			String equip = null;

			String errorMessage1 = null;
			String errorMessage2 = null;

			for (int i = 0, preadviceListSize = preAdviceList.size(); i < preadviceListSize; i++) {

				preAdviceDomain = (PreAdviceDomain) preAdviceList.get(i);
				contNo = preAdviceDomain.getEtgPreContno();
				ioMode = preAdviceDomain.getEtgPreIomode();

				autoGateDomain = new AutoGateDomain();
				autoGateDomain.setIo(ioMode);
				autoGateDomain.setContNo(contNo);
				autoGateDomain.setLocation(clocation);
				autoGateDomain.setSize(containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso()));
				autoGateDomain.setStatus(preAdviceDomain.getEtgPreStatus());
				slipArray.add(autoGateDomain);

				// "1" counts as valid, and any other DAO return is stored as the message and
				// attached to this row's slip entry.
				if ("I".equals(ioMode) || "DL".equals(ioMode)) { // INBOUND 일경우 DAO
					errorMessage1 = autoGateDao.doTruckInForInBound(setTruckInForInBoundParam(regoNo, contNo, clocation, ioMode, preAdviceDomain, userId, equip, "READ"));

					if ("1".equals(errorMessage1)) {
						validateSucceedContainerCount++;
					} else {
						validateMessage = errorMessage1;
						autoGateDomain.setErrorMsg(validateMessage);
					}

				} else if ("O".equals(ioMode) || "DD".equals(ioMode)) {
					errorMessage2 = autoGateDao.doTruckInForOutBound(setTruckInForOutBoundParam(regoNo, contNo, clocation, ioMode, preAdviceDomain, userId, equip, "READ"));

					if ("1".equals(errorMessage2)) {
						validateSucceedContainerCount++;
					} else {
						validateMessage = errorMessage2;
						autoGateDomain.setErrorMsg(validateMessage);
					}
				} else {
					// An unknown I/O mode sets the message without a count, so the final size
					// check fails and returns it.
					validateMessage = "Error :  I/O Mode is not in I,O,DD,DL";
				}
			}
		}

		// Every row must validate: three rows with two valid return the last validation message
		// instead of "OK".
		if (preAdviceList.size() == validateSucceedContainerCount) {
			resultMessage = "OK";
		} else {
			resultMessage = validateMessage;
		}

		return resultMessage;
	}

	/**
	 * Joins the day value and the six-digit zero-padded time with a space. A time of 70512 gives
	 * the suffix " 070512".
	 */
	public String getServerDateTime() {
		String date = Integer.toString(DateTimeUtil.getDay());
		String time = String.format("%06d", DateTimeUtil.getTime());
		return date + " " + time;
	}

	/**
	 * Gate-out for a truck. It fetches the containers listed for the registration number and
	 * validates each in READ mode, expecting "1". It returns one AutoGateDomain per container,
	 * carrying the DAO message when a container fails. Only when all of them validated does a
	 * second pass send PROCESS for each one, and the returned list reflects only the READ pass.
	 */
	public java.util.ArrayList<AutoGateDomain> doTruckOut(String regoNo, String laneId) {

		ArrayList<YardInContainerDomain> outBoundContainerList = autoGateDao.selectTruckOutList(regoNo);
		ArrayList<AutoGateDomain> returnArray = new ArrayList<AutoGateDomain>();
		YardInContainerDomain yardInContainer = new YardInContainerDomain();

		String validateMessage = null;

		// Day and zero-padded time joined with no separator. It is computed once, so the READ and
		// PROCESS calls for every container get the same timestamp.
		String dateTime = Integer.toString(DateTimeUtil.getDay()) + String.format("%06d", DateTimeUtil.getTime());

		int validateSucceedCount = 0;
		AutoGateDomain autoGateDomain = new AutoGateDomain();

		for (int i = 0, outBoundContainerListSize = outBoundContainerList.size(); i < outBoundContainerListSize; i++) {

			yardInContainer = outBoundContainerList.get(i);
			yardInContainer.getCyyContContno();
			autoGateDomain = new AutoGateDomain();
			autoGateDomain.setContNo(yardInContainer.getCyyContContno());
			validateMessage = truckInOutDao.doTruckOut(yardInContainer.getCyyContContno(), dateTime, laneId, laneId, "READ");

			// Valid and failed containers are both added to the result, and only failed ones carry
			// an errorMsg.
			if ("1".equals(validateMessage)) {
				validateSucceedCount++;
				returnArray.add(autoGateDomain);
			} else {
				autoGateDomain.setErrorMsg(validateMessage);
				returnArray.add(autoGateDomain);
			}
		}

		// An empty container list counts as fully validated, since 0 equals 0, so the PROCESS loop
		// simply does nothing.
		if (outBoundContainerList.size() == validateSucceedCount) {
			for (int j = 0, outBoundContainerListSize = outBoundContainerList.size(); j < outBoundContainerListSize; j++) {

				yardInContainer = outBoundContainerList.get(j);
				String contNo = yardInContainer.getCyyContContno();

				autoGateDomain = new AutoGateDomain();
				autoGateDomain.setContNo(contNo);
				validateMessage = truckInOutDao.doTruckOut(contNo, dateTime, laneId, laneId, "PROCESS");
			}
		}

		return returnArray;
	}

	/**
	 * barcode에 따라 차량 번호를 가져온다.
	 * 
	 * @param barcode
	 * @return String
	 */
	public String getRegoNoByBarcode(String barcode) {
		return autoGateDao.getRegoNoByBarcode(barcode);
	}

	/**
	 * The reverse of getRegoNoByBarcode, passed straight to the DAO.
	 */
	public String getBarcodeByRegoNo(String regoNo) {
		return autoGateDao.getBarcodeByRegoNo(regoNo);
	}

	/**
	 * 차량 번호가 등록 되었는지 체크 한다.
	 * 
	 * @param regoNo
	 * @return boolean
	 */
	public boolean isRegoRegisted(String regoNo) {
		return autoGateDao.isRegoRegisted(regoNo);
	}

	/**
	 * 프로시져를 위한 파라미터 셋팅 INBOUND 입고
	 * 
	 * @param regoNo
	 * @param location
	 * @param preAdviceDomain
	 * @return HashMap
	 */
	public HashMap setTruckInForInBoundParam(String regoNo, String contNo, String location, String ioMode, PreAdviceDomain preAdviceDomain, String userId, String equip, String mode) {
		// The new PreAdviceDomain is replaced at once by the argument, so every field below is
		// read from the caller's object.
		PreAdviceDomain preAdvDomain = new PreAdviceDomain();
		preAdvDomain = preAdviceDomain;
		HashMap<String, String> paramMap = new HashMap<String, String>();

		// Fields are packed by position and separated by "^". The order is rego, I/O mode and
		// container number, then the pre-advice fields, location, more pre-advice fields, user id,
		// remark, user id again, the literal TRUCKINOUT and equip. Adding, removing or moving a
		// field changes every later position the receiver reads.
		StringBuilder sb = new StringBuilder();
		sb.append(regoNo);
		sb.append("^");
		sb.append(ioMode);
		sb.append("^");
		sb.append(contNo);
		sb.append("^");
		// Pre-advice fields pass through NullChecker before they are appended. regoNo, ioMode,
		// contNo, location, userId and equip are appended exactly as given.
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDischport()))); // DP
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreFinalport()))); // FIP
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOriginport()))); // OP
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOrigincity()))); // OC
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreIso())));// SM
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreClass())));// SC
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreStatus())));// SS
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCommodity())));// CO
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreConttype())));// CT
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreSpecialtype())));// STY
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOvervalue())));// OV
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreExptemp())));// TP
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreImdg())));// IMO
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreWeight())));// WT
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal1())));// OPS1
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal2())));// OPS2
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal3())));// OPS3
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCustseal1())));// PLSL
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCustseal2())));// PLSL2
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperator())));// OT
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreVessel())));// SHI

		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreVoyage())));// VOY
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreShipper())));// SP
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreBookingno())));// BK
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDono())));// DO
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreBillno())));// BL
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMrn())));// MR
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMsn())));// MS
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreTrmode())));// MT
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreSendid())));// SDid
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreRecvid())));// RECVID
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreAiw())));// AIW

		sb.append("^");
		sb.append(location);
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDispatch())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreHandyphone())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPrePreplanloc())));// PREPLAN
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMtyPlancont())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMtyBookingseq())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getNestChk())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getNestCont())));
		sb.append("^");
		sb.append(userId); // 사용자Id
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreRemark()))); // remark
		sb.append("^");
		sb.append(userId);
		sb.append("^");
		sb.append("TRUCKINOUT");
		sb.append("^");
		sb.append(equip);

		// resultOutParam starts empty, vPREADVICE carries the packed row, and vPROCESS carries the
		// mode, which the callers in this class pass as READ or PROCESS.
		paramMap.put("resultOutParam", "");
		paramMap.put("vPREADVICE", sb.toString());
		paramMap.put("vPROCESS", mode);

		return paramMap;
	}

	/**
	 * 프로시져를 위한 파라미터 셋팅 Outbound 출고
	 * 
	 * @param regoNo
	 * @param location
	 * @param preAdviceDomain
	 * @return HashMap
	 */
	public HashMap setTruckInForOutBoundParam(String regoNo, String contNo, String location, String ioMode, PreAdviceDomain preAdviceDomain, String userId, String equip, String mode) {
		// Builds the same field sequence in the same order as setTruckInForInBoundParam. The two
		// methods are separate, so any change to the layout must be made in both.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		PreAdviceDomain preAdvDomain = new PreAdviceDomain();

		preAdvDomain = preAdviceDomain;

		StringBuilder sb = new StringBuilder();
		sb.append(regoNo);
		sb.append("^");
		sb.append(ioMode);
		sb.append("^");
		sb.append(contNo);
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDischport()))); // DP
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreFinalport()))); // FIP
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOriginport()))); // OP
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOrigincity()))); // OC
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreIso())));// SM
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreClass())));// SC
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreStatus())));// SS
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCommodity())));// CO
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreConttype())));// CT
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreSpecialtype())));// STY
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOvervalue())));// OV
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreExptemp())));// TP
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreImdg())));// IMO
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreWeight())));// WT
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal1())));// OPS1
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal2())));// OPS2
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal3())));// OPS3
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCustseal1())));// PLSL
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCustseal2())));// PLSL2
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperator())));// OT
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreVessel())));// SHI
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreVoyage())));// VOY
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreShipper())));// SP
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreBookingno())));// BK
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDono())));// DO
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreBillno())));// BL
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMrn())));// MR
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMsn())));// MS
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreTrmode())));// MT
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreSendid())));// SDid
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreRecvid())));// RECVID
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreAiw())));// AIW
		sb.append("^");
		sb.append(location);
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDispatch())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreHandyphone())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPrePreplanloc())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMtyPlancont())));// MTYPLANCONT
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMtyBookingseq())));// MtyBookingseq
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getNestChk())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getNestCont())));
		sb.append("^");
		sb.append(userId); // 사용자Id
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreRemark()))); // remark
		sb.append("^");
		sb.append(userId);
		sb.append("^");
		sb.append("TRUCKINOUT");
		sb.append("^");
		sb.append(equip);

		paramMap.put("resultOutParam", "");
		// Same three keys as the inbound builder, so the DAO receives both directions in one
		// shape.
		paramMap.put("vPREADVICE", sb.toString());
		paramMap.put("vPROCESS", mode);

		return paramMap;

	}

	/**
	 * 사용자 ID로 로그인 정보를 select 한다.
	 * 
	 * @param userId
	 * @return ArrayList<CdsUserDomain>
	 */
	public ArrayList<CdsUserDomain> getLoginInfo(String userId) {
		return autoGateDao.getLoginInfo(userId);
	}
}
