/*
 * Service layer for yard trailer (Y/T) operations that mostly forwards calls to YardTrailerDao and
 * adds a few rules around them. getYtOrderList records in the shared static ytConnectTime map when
 * each Y/T number last pulled its order list. ytConnectTimeCompare, run periodically by
 * YardTrailerThread, reads that map, switches off trailers idle for 20 seconds or more and drops
 * them from it. Status updates write a machine completion time whenever the Y/T status is "C". For
 * "MO" orders, the batch completion method derives a block, a bay and an ARMGC before calling
 * funJobcomplete.
 */
package com.evratia.rmi.domain.logic.yt;

import com.evratia.rmi.dao.yt.YardTrailerDao;
import com.evratia.rmi.domain.logic.tlc.JobOrderListService;
import com.evratia.rmi.domain.logic.tlc.RfidInterfaceService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yt.VspShipDomain;
import com.evratia.rmi.domain.yt.YardTrailerDomain;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Implements YardTrailerService for controlling Yard truck Daily Operation Management
 *
 */
public class YardTrailerImpl implements YardTrailerService {

	/**
	 * DAO behind almost every method here; setYardTrailerDao must have run before any service
	 * call.
	 */
	private YardTrailerDao yardTrailerDao;
	
	/**
	 * Used only by checkReady and readyOrder.
	 */
	private JobOrderListService jobOrderListService;
	
	/**
	 * Used only by setActivate.
	 */
	private RfidInterfaceService rfidInterfaceService;
	
	/**
	 * Used only by setYtSashiOrderStatus, to pick an ARMGC for a block-bay key.
	 */
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	
	
	/**
	 * Default contructor method
	 */
	public YardTrailerImpl(){
	
	}
	
	/**
	 * set yardTrailerDao
	 * @param yardTrailerDao
	 */
	public void setYardTrailerDao(YardTrailerDao yardTrailerDao) {
		this.yardTrailerDao = yardTrailerDao;
	}

	public void setJobOrderListService(JobOrderListService jobOrderListService) {
		this.jobOrderListService = jobOrderListService;
	}

	public void setRfidInterfaceService(RfidInterfaceService rfidInterfaceService) {
		this.rfidInterfaceService = rfidInterfaceService;
	}
	
	public void setAlgorYardPlanAllocatorService(AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}

	// last time each Y/T pulled its order list, keyed by Y/T no
	private static final HashMap ytConnectTime = new HashMap();
	

	/*****************************************************************************
	 * get yt user info
	 *****************************************************************************
	 */		
	public YardTrailerDomain selectYtUser(YardTrailerDomain yardTrailerDomain)
			throws DataAccessException {
		return yardTrailerDao.selectYtUser(yardTrailerDomain);
	}
	
	/*****************************************************************************
	 * get yt order list and the plan seq list of its first order
	 *****************************************************************************
	 */		
	public ArrayList<YardTrailerDomain> getYtOrderList(YardTrailerDomain yardTrailerDomain)
			throws DataAccessException {
		
		// The time is taken before the DAO query, so the recorded connect time is when the request
		// arrived.
		Calendar nowCal = Calendar.getInstance();
		// Y/T Connect Time은 단순 Y/T 로그인 이 아닌  Pool에서 Job을 당기는 시점에 기록 하여 한다.
		if(yardTrailerDomain.getJobOdrYtno() != null) {
			// The map is locked because HashMap is not thread-safe and ytConnectTimeCompare
			// iterates and removes under the same lock; a null Y/T number is never recorded.
			synchronized(ytConnectTime) {
				ytConnectTime.put(yardTrailerDomain.getJobOdrYtno(), nowCal.getTime());
			}
		}

		// Only the first order gets a plan-seq list; the rest come back as the DAO returned them,
		// and a null or empty list is returned unchanged.
		ArrayList<YardTrailerDomain> ytDomainList = yardTrailerDao.getYtOrderList(yardTrailerDomain);
		if(ytDomainList != null && ytDomainList.size() > 0){
			YardTrailerDomain ytDomain = ytDomainList.get(0);
			
			// The LD plan-seq query runs only when all three hold: type "LD", a to-position that
			// is not empty after fixNullString, and status "C". For example, an "LD" order with
			// any other status falls through to the DS query.
			if("LD".equals(ytDomain.getJobOdrJobtype()) && 
			   !"".equals(NullChecker.fixNullString(ytDomain.getJobOdrYtTopos())) &&
			   "C".equals(ytDomain.getJobOdrJobstatus())) {
				ytDomain.setJobPlanSeqList(yardTrailerDao.selectLDPlanSeqList(ytDomain));
			} else {
				ytDomain.setJobPlanSeqList(yardTrailerDao.selectDSPlanSeqList(ytDomain));
			}
		}

		return ytDomainList;		
		
	}

	/*****************************************************************************
	 * get vsp ship plan list
	 *****************************************************************************
	 */		
	public ArrayList<VspShipDomain> getVspShipPlanList(VspShipDomain vspShipDomain) throws DataAccessException
	{
		return yardTrailerDao.getVspShipPlanList(vspShipDomain);				
	}

	/*****************************************************************************
	 * get vsb voyage list
	 *****************************************************************************
	 */		
	public ArrayList<VspShipDomain> getVsbVoyageList() throws DataAccessException
	{
		return yardTrailerDao.getVsbVoyageList();				
	}

	/*****************************************************************************
	 * update yard trailer cdy machine onoff status
	 *****************************************************************************
	 */		
	public void updateInitCdyMachineOnOff(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
		yardTrailerDao.updateInitCdyMachineOnOff(yardTrailerDomain);
	}
	
	/*****************************************************************************
	 * set yard trailer cdy machine onoff status
	 *****************************************************************************
	 */		
	public void setCdyMachineOnOff(YardTrailerDomain yardTrailerDomain) throws DataAccessException
	{		
		yardTrailerDao.setCdyMachineOnOff(yardTrailerDomain);
	}
	
	/*****************************************************************************
	 * set yard trailer job order active status
	 *****************************************************************************
	 */		
	public void setYtOrderActiveStatus(YardTrailerDomain yardTrailerDomain) throws DataAccessException
	{		
		// The status is written first; the completion time is written only when the input's Y/T
		// status is "C".
		yardTrailerDao.setYtOrderActiveStatus(yardTrailerDomain);
		// record machine complete time
		if("C".equals(yardTrailerDomain.getJobOdrYtStatus())){
			yardTrailerDao.updateMachineCompleteTime(yardTrailerDomain);
		}
	}
	
	/*****************************************************************************
	 * set yard trailer non job order active status
	 *****************************************************************************
	 */		
	public void setYtSashiOrderStatus(ArrayList<YardTrailerDomain> arr) throws DataAccessException
	{	
		YardTrailerDomain yardTrailerDomain = null;
		String armgc = "";
		// Elements are processed in list order; a DataAccessException from one element stops the
		// loop after the earlier elements have already gone to the DAO.
		for (int i=0;i<arr.size();i++) {
			yardTrailerDomain = arr.get(i);
			
			// Complete 하면서 MGC_T도 업데이트
			if("MO".equals(yardTrailerDomain.getJobOdrJobtype())) {
				String block = "";
				String bay = "";
				// Reset for each "MO" element so that an ARMGC from a previous element never
				// carries over.
				armgc = "";
				// The location is split on "-", with the first part as the block. When the
				// location is blank, block, bay and armgc stay empty and the allocator is not
				// called.
				if( !"".equals(NullChecker.fixNullString(yardTrailerDomain.getCyyContPlocation())) ) {
					String[] loc = yardTrailerDomain.getCyyContPlocation().split("-");
					block = loc[0];
					// With an empty ISO code, the second location part is taken as the bay
					// directly.
					if( yardTrailerDomain.getCyyContIso().length() > 0 )
					{
						// Odd, Even Check: ISO CODE 앞자리가 2일 경우 홀수 젹재 기능
						if(!"2".equals( yardTrailerDomain.getCyyContIso().subSequence(0, 1) )) {
							// When the location has no second part, the bay stays empty in this
							// branch.
							if( loc.length >= 2 ) {
								// The bay is one less than the location's second part, zero-padded
								// to two digits; e.g. "A1-07" gives "06" and "A1-10" gives "09".
								bay = String.valueOf(Integer.parseInt( loc[1] )-1);
								if( bay.length() < 2 ) {
									bay = "0"+bay;
								}
							}
						} else {
							// When the ISO code starts with "2", the second part is used
							// unchanged, or "01" when the location has no "-".
							if( loc.length < 2 ){ 
								bay = "01";
							} else {
								bay = loc[1];
							}
						}
					} 
					else {
						bay = loc[1];
					}
					// The allocator receives the rebuilt key, e.g. "A1-06", together with "C"; its
					// result goes through fixNullString.
					armgc = NullChecker.fixNullString(algorYardPlanAllocatorService.allocateArmgc(block+"-"+bay, "C"));
					
				}

				// Block, bay and ARMGC are set even when empty, so funJobcomplete sees this
				// element's values rather than anything left on the object.
				yardTrailerDomain.setBlock(block);
				yardTrailerDomain.setBay(bay);
				yardTrailerDomain.setArmgc(armgc);
				
				yardTrailerDao.funJobcomplete(yardTrailerDomain);
			}
			else {
				
				// Non-"MO" elements write the order status, then the container record, then the
				// completion time when the status is "C".
				yardTrailerDao.setYtOrderStatus(yardTrailerDomain);
				yardTrailerDao.updateCyyContainer(yardTrailerDomain);	
				if("C".equals(yardTrailerDomain.getJobOdrYtStatus())){
					yardTrailerDao.updateMachineCompleteTime(yardTrailerDomain);
				}					

			}
		}
		
	}
	
	/*****************************************************************************
	 * set yard trailer job order status
	 *****************************************************************************
	 */		
	public void setYtOrderStatus(YardTrailerDomain yardTrailerDomain) throws DataAccessException
	{		
		yardTrailerDao.setYtOrderStatus(yardTrailerDomain);
		// record machine complete time
		if("C".equals(yardTrailerDomain.getJobOdrYtStatus())){
			yardTrailerDao.updateMachineCompleteTime(yardTrailerDomain);
		}		
	}
	
	/*****************************************************************************
	 * set mch opertaion
	 *****************************************************************************
	 */		
	public void setMchOperation(YardTrailerDomain yardTrailerDomain) throws DataAccessException
	{		
		yardTrailerDao.setMchOperation(yardTrailerDomain);
	}
	

	
	/*****************************************************************************
	 * set yard trailer loading job order to position
	 *****************************************************************************
	 */		
	public void setYtLDOrderToposition(YardTrailerDomain yardTrailerDomain) throws DataAccessException
	{		
		yardTrailerDao.setYtLDOrderToposition(yardTrailerDomain);
	}
	
	/*****************************************************************************
	 * set yard trailer non schedule job order
	 *****************************************************************************
	 */		
	public void setYtMiJobOrder(YardTrailerDomain yardTrailerDomain) throws DataAccessException
	{
		// Any existing count above zero skips creation, so repeated calls for the same input do
		// not add a second order.
		int cnt = yardTrailerDao.selectYtMiOrderCnt(yardTrailerDomain);
		// create the order only if none exists yet
		if (cnt == 0){
			// use the container's location (first 5 chars) as the to-position
			YardTrailerDomain yardCyyPlocation = yardTrailerDao.selectCyyPlocation(yardTrailerDomain);
			
			// E.g. a location of "A1-07-3" becomes "A1-07", and shorter values are used whole. An
			// empty location leaves the input's own to-position in place.
			if(!"".equals(yardCyyPlocation.getJobOdrYtTopos())) {
				if(yardCyyPlocation.getJobOdrYtTopos().length() >= 5) {
					yardTrailerDomain.setJobOdrYtTopos(yardCyyPlocation.getJobOdrYtTopos().substring(0,5));
				} else {
					yardTrailerDomain.setJobOdrYtTopos(yardCyyPlocation.getJobOdrYtTopos());
				}
			}
			
			// The insert happens only when a to-position is set, either copied from the container
			// or already present on the input.
			if(!"".equals(yardTrailerDomain.getJobOdrYtTopos())){
				yardTrailerDao.setYtMiJobOrder(yardTrailerDomain);
			}	
		}
	}
	
	/*****************************************************************************
	 * set next yard trailer non schedule job order status
	 *****************************************************************************
	 */		
	public void setYtOrderNextJob(ArrayList<YardTrailerDomain> list) throws DataAccessException
	{
		// Each element's status is written in list order, followed by its completion time when
		// that status is "C".
		for(int i = 0; i < list.size(); i++) {
			YardTrailerDomain yardTrailerDomain = list.get(i);
			yardTrailerDao.setYtOrderStatus(yardTrailerDomain);
			// record machine complete time
			if("C".equals(yardTrailerDomain.getJobOdrYtStatus())){
				yardTrailerDao.updateMachineCompleteTime(yardTrailerDomain);
			}		
		}
		
		for(int j = 0; j < list.size(); j++) {
			YardTrailerDomain yardTrailerDomain = list.get(j);
			if(yardTrailerDomain.getJobOdrYtStatus().equals("F")) continue;
		}
	}
	
	
	/*****************************************************************************
	 * Y/T Log In
	 *****************************************************************************
	 */	
	public String setYTLogIn(YardTrailerDomain yardTrailerDomain) throws DataAccessException
	{
		return yardTrailerDao.setYTLogIn(yardTrailerDomain);
	}
	
	/*****************************************************************************
	 * Y/T Log Out
	 *****************************************************************************
	 */	
	public void setYTLogOut(YardTrailerDomain yardTrailerDomain) throws DataAccessException
	{
		yardTrailerDao.setYTLogOut(yardTrailerDomain);
	}
	
	/*****************************************************************************
	 * send order by yard trailer log in
	 *****************************************************************************
	 */	
	public void setActivate(YardTrailerDomain yardTrailerDomain) throws DataAccessException
	{
		// Only the container number, point and sequence are forwarded to the RFID interface.
		rfidInterfaceService.activateOrder(yardTrailerDomain.getJobOdrContno(), 
                                           yardTrailerDomain.getJobOdrPoint(), 
                                           yardTrailerDomain.getJobOdrSeqno());
	}
	
	/*****************************************************************************
	 * Check order status
	 *****************************************************************************
	 */	
	public String checkReady(String ytno, String armgc)
	{
		return jobOrderListService.checkReady(ytno, armgc);
	}
	/*****************************************************************************
	 * look up the job order and mark it ready for the yard trailer
	 *****************************************************************************
	 */	
	public boolean readyOrder(String ytno, String contno, int point, String sequence)
	{
		// A lookup key is built from container number, point and sequence and then replaced by the
		// stored order. When none is found, false is returned and JobOrderListService.readyOrder
		// is not called.
		JobOrderListDomain odr = new JobOrderListDomain();
		odr.setJobOdrContno(contno);
		odr.setJobOdrPoint(point);
		odr.setJobOdrSeqno(sequence);
		odr = jobOrderListService.getJobOrderList(odr);
		if(odr == null) return false;
		
		return jobOrderListService.readyOrder(ytno, odr);
	}
	
	/*****************************************************************************
	 * Turn off yard trucks that have not pulled their order list for 20 seconds
	 *****************************************************************************
	 */		
	public void ytConnectTimeCompare() {
		
		// Keys to drop are collected during the scan and removed afterwards, because removing from
		// a HashMap while its key iterator is running causes ConcurrentModificationException on
		// the next step.
		List<String> ytIdArr = new ArrayList<String>();
		
		String key = "";
		
		if(ytConnectTime != null) {
		  // The whole scan runs under the lock used by getYtOrderList, so a trailer pulling its
		  // list during a scan waits, including while the DAO updates run.
		  synchronized(ytConnectTime) {

			if(ytConnectTime.size() > 0) {
				YardTrailerDomain yardTrailerDomain = null;
				for(Iterator<?> keys=ytConnectTime.keySet().iterator();keys.hasNext();) {
					key = keys.next().toString();

					Calendar nowCal = Calendar.getInstance();
					Calendar curCal = Calendar.getInstance();
					
					curCal.setTime((Date)ytConnectTime.get(key));
					
					// Elapsed milliseconds since the last pull, turned into whole seconds; e.g.
					// 25,000 ms gives 25, which reaches the threshold.
					long difTime = nowCal.getTime().getTime() - curCal.getTime().getTime();
						
					int remainSecond = (int) difTime /1000 ;
					
					if(remainSecond >= 20) {
						ytIdArr.add(key);
						
						// A fresh domain object carries only the Y/T number and the on/off flag
						// "F".
						yardTrailerDomain = new YardTrailerDomain();
						yardTrailerDomain.setCdyMchnOnoff("F");
						yardTrailerDomain.setJobOdrYtno(key);
	
						yardTrailerDao.setCdyMachineOnOff(yardTrailerDomain);
						
					}
				}
			}
			
			// A removed trailer is tracked again only after its next getYtOrderList call, so an
			// idle trailer is switched off once per absence rather than on every scan.
			if(ytIdArr.size() > 0) {
				for(int i =0; i < ytIdArr.size(); i++) {
					ytConnectTime.remove(ytIdArr.get(i));
				}
			}
		  }
		}
	}
	/*****************************************************************************
	 * update door direction
	 *****************************************************************************
	 */		
	public void updateDoorDirection(YardTrailerDomain yardTrailerDomain) throws Exception
	{
		yardTrailerDao.updateDoorDirection(yardTrailerDomain);
	}
	
	public void updateChassisNo(YardTrailerDomain yardTrailerDomain) throws Exception
	{
		// updateChassisRelease runs before updateChassisNo, and the history row is inserted last;
		// an exception from any step skips the steps after it.
		yardTrailerDao.updateChassisRelease(yardTrailerDomain);
		yardTrailerDao.updateChassisNo(yardTrailerDomain);	
		yardTrailerDao.insertChassisHistory(yardTrailerDomain);	
		
	}
	
	public String selectChassisNo(YardTrailerDomain yardTrailerDomain)
	{
		return NullChecker.fixNullString(yardTrailerDao.selectChassisNo(yardTrailerDomain));
	}	
}
