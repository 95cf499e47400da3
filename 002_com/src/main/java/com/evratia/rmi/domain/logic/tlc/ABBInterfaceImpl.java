/*
 * Turns equipment reports into terminal updates. connect and disconnect log the machine in or out
 * through JobOrderListService, and positionSpeedReport rewrites the machine's status row.
 * jobDoneReport looks up the order by job id and sends it to the completion routine for its job
 * type, and getStack builds a StackDataDomain from the containers at a block, bay and row. The
 * remaining report methods do no work and return 0, and every dependency is injected by setter
 * before use.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.dao.container.YardInContainerDao;
import com.evratia.dao.onestop.MachineOperationDao;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.rmi.dao.yard.YardBayDao;
import com.evratia.rmi.dao.yard.YardBlockDao;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.StackDataDomain;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class ABBInterfaceImpl implements ABBInterfaceService {
	private MachineOperationDao machineOperationDao;

	private YardBlockDao yardBlockDao;

	private YardBayDao yardBayDao;

	private YardInContainerDao yardInContainerDao;

	private JobOrderListService jobOrderListService;

	public ABBInterfaceImpl() {
		super();
	}

	public void setMachineOperationDao(MachineOperationDao machineOperationDao) {
		this.machineOperationDao = machineOperationDao;
	}

	public void setYardBlockDao(YardBlockDao yardBlockDao) {
		this.yardBlockDao = yardBlockDao;
	}

	public void setYardBayDao(YardBayDao yardBayDao) {
		this.yardBayDao = yardBayDao;
	}

	public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
		this.yardInContainerDao = yardInContainerDao;
	}

	public void setJobOrderListService(JobOrderListService jobOrderListService) {
		this.jobOrderListService = jobOrderListService;
	}

	/**
	 * connect
	 * 
	 * @param machine
	 * @param machineType
	 */
	public void connect(String machine, String machineType) {
		// The login passes empty ability, tmax and qmax values, with onoff set to true.
		jobOrderListService.loginMachine(machine, machineType, "", "", "", true);

	}

	/**
	 * disconnect
	 * 
	 * @param machine
	 * @param machineType
	 */
	public void disconnect(String machine, String machineType) {
		jobOrderListService.logoutMachine(machine, machineType, "", "");
	}

	/**
	 * position speed report
	 * 
	 * @param machine
	 * @param block
	 * @param bay
	 * @return int
	 */
	public int positionSpeedReport(String machine, String block, String bay) {
		// position speed report
		HashMap arg = new HashMap();
		HashMap result = new HashMap();
		String status = "";
		StringBuffer temp = new StringBuffer();
		String dateComplete = Integer.toString(DateTimeUtil.getDay());
		// The time is zero-padded to six digits, so 93005 becomes "093005"; the date is the
		// integer DateTimeUtil.getDay returns, turned to text.
		String timeComplete = String.format("%06d", DateTimeUtil.getTime());
		// A non-numeric block throws NumberFormatException here, before any lookup.
		int bnumber = Integer.parseInt(block);

		YardBlockDomain yardBlockDomain = yardBlockDao.getCdyYardBlockWithBnumber(bnumber);

		// An unknown block number skips the status update entirely; the method returns 0 either
		// way.
		if (yardBlockDomain != null) {
			arg.put("machine", machine);
			result = machineOperationDao.getMachineStatus(arg);
			if (result != null) {
				status = (String)result.get("status");

				// 세 번째 항목을 block + bay 위치로 바꿔 status를 다시 만든다
				for (int i = 0; i < 6; i++) {
					// Pieces 0, 1, 3, 4 and 5 from StringHandler.getPieceStr are kept, each
					// followed by a caret, and piece 2 becomes block plus bay; for example, block
					// "3" and bay "05" put "305^" in that slot.
					if (i != 2) {
						temp.append(StringHandler.getPieceStr(status, "^", i) + "^");
					} else {
						temp.append(block + bay + "^");
					}
				}
			}

			// arg still holds the machine key, so the update targets the machine whose status was
			// read. If no status row came back, temp is still empty and an empty status string is
			// written.
			arg.put("status", temp.toString());
			arg.put("lastdate", dateComplete);
			arg.put("lasttime", timeComplete);
			arg.put("onoff", "Y");
			machineOperationDao.updateMachineStatus(arg);
		}

		return 0;
	}

	/**
	 * job accepted report
	 * 
	 * @param contno
	 * @param machine
	 * @return int
	 */
	public int jobAcceptedReport(String contno, String machine) {
		return 0; // nothing process
	}

	/**
	 * job type conversion
	 * 
	 * @param jobtype
	 * @return int
	 */
	private int convertJobtype(String jobtype) {
		// Maps the two-letter job type to the codes jobDoneReport switches on; any other text
		// yields 0, and a null jobtype throws NullPointerException at the first equals.
		int code = 0;

		if (jobtype.equals("GI"))
			code = 1;
		if (jobtype.equals("GO"))
			code = 2;
		if (jobtype.equals("DS"))
			code = 3;
		if (jobtype.equals("LD"))
			code = 4;
		if (jobtype.equals("MI"))
			code = 5;
		if (jobtype.equals("MO"))
			code = 6;

		return code;
	}

	/**
	 * job 완료
	 * 
	 * @param jobid
	 * @param machine
	 * @param action
	 * @param reject
	 * @return int
	 */
	public int jobDoneReport(String jobid, String machine, int action, int reject) {
		JobOrderListDomain order = new JobOrderListDomain();
		// A non-numeric job id throws NumberFormatException. If the lookup finds no order, nothing
		// is completed.
		order.setJobOdrJobid(Double.parseDouble(jobid));
		order = jobOrderListService.getJobOrderListWithJobid(order);

		if (order != null) {
			// GI and GO complete as on-chassis and DS and LD as loading, both with rehandle
			// checking on; MI and MO go to the MI routines, and code 0 does nothing. For example,
			// an LD order maps to code 4 and goes to doneJobOrderForLoading(order, true).
			switch (convertJobtype(order.getJobOdrJobtype())) {
				case 1:
				case 2:
					jobOrderListService.doneJobOrderForOnChassis(order, true);
					break;

				case 3:
				case 4:
					jobOrderListService.doneJobOrderForLoading(order, true);
					break;

				case 5:
					jobOrderListService.doneJobOrderForMIStacking(order);
					break;

				case 6:
					jobOrderListService.doneJobOrderForMIOnChassis(order);
					break;

				default:
					break;
			}
		}

		// The completion routines' int results are discarded, so callers always get 0.
		return 0;
	}

	/**
	 * crane status report
	 * 
	 * @return int
	 */
	public int craneStatusReport() {
		// nothing process
		return 0;
	}

	/**
	 * block shuffle report
	 * 
	 * @return int
	 */
	public int blockShuffleReport() {
		// nothing process
		return 0;
	}

	/**
	 * pick up chassis report
	 * 
	 * @return int
	 */
	public int pickUpChassisReport() {
		// nothing process
		return 0;
	}

	/**
	 * set down chassis report
	 * 
	 * @return int
	 */
	public int setDownChassisReport() {
		// nothing process
		return 0;
	}

	/**
	 * move report
	 * 
	 * @return int
	 */
	public int moveReport() {
		// nothing process
		return 0;
	}

	/**
	 * park report
	 * 
	 * @return int
	 */
	public int parkReport() {
		// nothing process
		return 0;
	}

	/**
	 * get stack
	 * 
	 * @return StackDataDomain
	 */
	public StackDataDomain getStack(int block, int bay, int row) {
		HashMap arg = new HashMap();
		StackDataDomain stack = new StackDataDomain();
		int itemListsize, bayIndex = 0, sbay = 0, ebay = 0, index = 0, tier = -1;

		YardBlockDomain yardBlockDomain = yardBlockDao.getCdyYardBlockWithBnumber(block);

		// An unknown block returns an empty StackDataDomain with no status set.
		if (yardBlockDomain != null) {
			// For example, bay 3 gives 1.5, which rounds to index 2; bays 1 and 2 both give index
			// 1.
			bayIndex = (int)Math.round(bay / 2.0); // bay num 을 bay index로 변환
			YardBayDomain yardBay = yardBayDao.getCdyYardBay(yardBlockDomain.getCdyYblkBlock(), bayIndex);
			// The queried bay range is sbay to ebay: index 1 covers bays 1 to 2, index 2 covers 2
			// to 4, and index 3 covers 4 to 6.
			sbay = (bayIndex == 1) ? 1 : (bayIndex - 1) * 2;
			ebay = bayIndex * 2;
			arg.put("block", yardBlockDomain.getCdyYblkBlock());
			arg.put("startbay", sbay);
			arg.put("endbay", ebay);
			arg.put("row", row);
			ArrayList itemList = yardInContainerDao.getListContainerWithLocation(arg);
			itemListsize = itemList.size();
			for (int i = 0; i < itemListsize; i++) {
				YardInContainerDomain item = (YardInContainerDomain)itemList.get(i);
				// Each location must hold at least eleven characters: characters 4 to 5 are read
				// as the bay index and character 10 as the tier.
				index = Integer.parseInt(item.getCyyContClocation().substring(4, 6));
				// The first container whose index differs from the requested one ends the scan
				// with status 1, and slots filled before it stay in the result.
				if (index != bayIndex) {
					stack.setStaus(1);
					return stack;
				}
				tier = Integer.parseInt(item.getCyyContClocation().substring(10, 11));
				// Weight is truncated to int, and every slot gets the pbayrf of the bay looked up
				// above.
				stack.setSlotData(tier, item.getCyyContContno(), item.getCyyContIso(), yardBay.getCdyYbayPbayrf(), (int)item.getCycContEweight());
			}
		}
		return stack;
	}
}
