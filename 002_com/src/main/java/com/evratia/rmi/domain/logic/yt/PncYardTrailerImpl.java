/*
 * Backs the yard-trailer handheld screens by forwarding queries and status updates to
 * PncYardTrailerDao. It also derives a block and bay from a container's yard location string,
 * which the ARMGC allocator uses to pick a crane. Job completion, login, logout and chassis
 * history steps are grouped into transactions on the injected DataSourceTransactionManager, and
 * the chassis steps always run in the same order: free the chassis, close its history, assign it,
 * open new history. A static map of connection times is shared by all instances and pruned of
 * entries that are 20 seconds old or more.
 */
package com.evratia.rmi.domain.logic.yt;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.yt.PncYardTrailerDao;
import com.evratia.rmi.domain.logic.tlc.JobOrderListService;
import com.evratia.rmi.domain.logic.tlc.RfidInterfaceService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yt.PncYardTrailerDomain;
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
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Service layer over PncYardTrailerDao. Most methods pass straight through to the DAO. The job
 * complete, login, logout and chassis history methods open a transaction through
 * TransactionHandlerImpl, commit on success and roll back on any Exception. The job complete
 * methods rethrow it; the others do not, so their callers see a normal return after a rollback.
 */
public class PncYardTrailerImpl implements PncYardTrailerService {

	//dao, txManager and services
	private PncYardTrailerDao yardTrailerDao;
    /**
     * Shared by every transactional method; each call opens its own status through
     * TransactionHandlerImpl and must end it with exactly one commit or rollback on that status.
     */
    private DataSourceTransactionManager txManager;
    private JobOrderListService jobOrderListService;
    private RfidInterfaceService rfidInterfaceService;
    private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;

    public void setYardTrailerDao(PncYardTrailerDao yardTrailerDao) {
		this.yardTrailerDao = yardTrailerDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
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
	

	//local field
    private static final HashMap ytConnectTime = new HashMap();

    public YardTrailerDomain selectYtUser(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        return yardTrailerDao.selectYtUser(yardTrailerDomain);
    }

    public HashMap<String, String> getMachineWorkTime(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        return yardTrailerDao.getMachineWorkTime(yardTrailerDomain);
    }

    public String getMachinePosition(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        return yardTrailerDao.getMachinePosition(yardTrailerDomain);
    }

    public ArrayList<String> getHatchCoverMachine() throws DataAccessException {
        return yardTrailerDao.getHatchCoverMachine();
    }
    public ArrayList<PncYardTrailerDomain> getYtOrderList(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        return yardTrailerDao.getYtOrderList(yardTrailerDomain);
    }
    public ArrayList<VspShipDomain> getVspShipPlanList(VspShipDomain vspShipDomain) throws DataAccessException {
        return yardTrailerDao.getVspShipPlanList(vspShipDomain);
    }
    public ArrayList<VspShipDomain> getVsbVoyageList() throws DataAccessException {
        return yardTrailerDao.getVsbVoyageList();
    }

    //ytOnOff submit
    public void updateInitCdyMachineOnOff(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        yardTrailerDao.updateInitCdyMachineOnOff(yardTrailerDomain);
    }

    /*======= equipoperationservice =======*/
    //mchnOnOff submit
    public void setCdyMachineOnOff (YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        yardTrailerDao.setCdyMachineOnOff(yardTrailerDomain);
    }

    //jobOrder ready submit (change active staus)
    public void setYtOrderActiveStatus(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
    	yardTrailerDao.setYtOrderActiveStatus(yardTrailerDomain);
        // Only a "C" status also stamps the machine completion time; every other status changes
        // the order alone.
        if ("C".equals(yardTrailerDomain.getJobOdrYtStatus())) {
        	yardTrailerDao.updateMachineCompleteTime(yardTrailerDomain);
        }
    }

    //orderQuery submit (change order status)
    //work SASHI
    public void setYtSashiOrderStatus(ArrayList<YardTrailerDomain> arr) throws DataAccessException {
        String armgc = "";
        for (int i = 0; i < arr.size(); i++) {
        	YardTrailerDomain yardTrailerDomain = arr.get(i);
        	// Reset for each item so a location-less entry goes to funJobcomplete with empty
        	// block, bay and ARMGC, not the previous item's values.
        	armgc = "";
        	String block = ""; 
        	String bay = "";
        	
        	//current yard location
        	if(!"".equals(NullChecker.fixNullString(yardTrailerDomain.getCyyContPlocation()))){
				// The location is split on "-": part 0 is the block and part 1 the yard bay. Any
				// further parts are ignored here.
				String[] loc = yardTrailerDomain.getCyyContPlocation().split("-");
				block = loc[0];
				
				//container size bay check
				if (yardTrailerDomain.getCyyContIso().length() > 0) {
					// An ISO code whose first character is not "2" uses the yard bay minus one. An
					// empty ISO code or one starting with "2" keeps the yard bay as written. A
					// location with no bay part falls back to "01".
					if (!"2".equals(yardTrailerDomain.getCyyContIso().subSequence(0, 1))) {
						//non-20ft container :: yard bay - 1
						if (loc.length >= 2) {
							// Example: location "A1-10" with ISO "45G1" gives 10 - 1 = 9, which is
							// padded below to "09", and allocateArmgc then receives "A1-09" with
							// "C". A non-numeric bay makes parseInt throw NumberFormatException,
							// which ends the loop after the earlier items were already sent to
							// funJobcomplete.
							bay = String.valueOf(Integer.parseInt(loc[1]) - 1);
						} else {
							bay = "01";
						}
						// Restores the two-digit form that parseInt dropped, so "05" becomes 4 and
						// then "04". A result of zero becomes "00".
						if (bay.length() < 2 ) {
							bay = "0" + bay;
						}
                    } else {
                    	//20ft container
                    	if (loc.length < 2) {
                    		bay = "01";
                    	} else {
                    		bay = loc[1];
                    	}
                    }
                } else {
                	if (loc.length >= 2) {
						bay = loc[1];
					} else {
						bay = "01";
					}
                }

                //ArmGC :: allocate by yard block & bay
                armgc = NullChecker.fixNullString(algorYardPlanAllocatorService.allocateArmgc(block+"-"+bay, "C"));
        	}
        	
        	// function call
        	yardTrailerDomain.setBlock(block);
        	yardTrailerDomain.setBay(bay);
        	yardTrailerDomain.setArmgc(armgc);
        	
        	// Runs once per list item with the derived block, bay and ARMGC set on the domain
        	// object; no transaction wraps the loop here.
        	yardTrailerDao.funJobcomplete(yardTrailerDomain);
        	
        }
    }

    public void setYtOrderStatus(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        yardTrailerDao.setYtOrderStatus(yardTrailerDomain);
        if ("C".equals(yardTrailerDomain.getJobOdrYtStatus())) {
        	yardTrailerDao.updateMachineCompleteTime(yardTrailerDomain);
        }
    }

    public void setMchOperation(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        yardTrailerDao.setMchOperation(yardTrailerDomain);
    }

    public void setYtLDOrderToposition(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
    	yardTrailerDao.setYtLDOrderToposition(yardTrailerDomain);
    }
    
    //empty mi order
    public void setYtMiJobOrder(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
    	// The insert below happens only when this count is zero, so an existing order for the same
    	// trailer is left untouched.
    	int cnt = yardTrailerDao.selectYtMiOrderCnt(yardTrailerDomain);
    	String armgc="";
    	
    	if(cnt == 0){
	    	String block = ""; 
        	String bay = "";
    		
    		//yard location check
        	YardTrailerDomain yardCyyPlocation = yardTrailerDao.selectCyyPlocation(yardTrailerDomain);
    		// The location comes from selectCyyPlocation, not from the incoming object, but the
    		// size check below still reads the incoming object's ISO code.
    		if(!"".equals(yardCyyPlocation.getJobOdrYtTopos())){
    			String[] loc = yardCyyPlocation.getJobOdrYtTopos().split("-");
    			block = loc[0];
    			
    			//container size bay check
    			if (yardTrailerDomain.getCyyContIso().length() > 0) {
					if (!"2".equals(yardTrailerDomain.getCyyContIso().subSequence(0, 1))) {
						//non-20ft container :: yard bay - 1
						bay = String.valueOf(Integer.parseInt(loc[1]) - 1); 
						if (bay.length() < 2 ) {
							bay = "0" + bay;
						}
                    } else {
                    	if (loc.length < 2) {
                    		bay = "01";
                    	} else {
                    		bay = loc[1];
                    	}
                    }
                } else {
                	bay = loc[1];
                }

                //ArmGC :: allocate by yard block & bay
                armgc = NullChecker.fixNullString(algorYardPlanAllocatorService.allocateArmgc(block+"-"+bay, "C"));

            	yardTrailerDomain.setJobOdrArmgc(armgc);
            	
            	// Only the first five characters go into the order's to-position, while
            	// CyyContPlocation keeps the full location string.
            	if (yardCyyPlocation.getJobOdrYtTopos().length() >= 5) {
            		yardTrailerDomain.setJobOdrYtTopos(yardCyyPlocation.getJobOdrYtTopos().substring(0, 5));
            	} else {
            		yardTrailerDomain.setJobOdrYtTopos(yardCyyPlocation.getJobOdrYtTopos());
            	}
            	yardTrailerDomain.setCyyContPlocation(yardCyyPlocation.getJobOdrYtTopos());
            }
    		
    		// Skips the insert only when the to-position is exactly the empty string; it was
    		// either copied from the yard location above or left as the caller supplied it.
    		if (!"".equals(yardTrailerDomain.getJobOdrYtTopos())) {
    			yardTrailerDao.setYtMiJobOrder(yardTrailerDomain);
    		}
		}
    }

    public void setJobComplete(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        // Both updates share one transaction, so the status change (and the completion time that
        // "C" adds) is undone if the machine operation update fails.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try {
        	setYtOrderStatus(yardTrailerDomain);
        	setMchOperation(yardTrailerDomain);
            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            throw (RuntimeException) e;
        }
    }

    public void setLDJobComplete(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try {
        	// Same as setJobComplete, but the to-position update runs first inside the same
        	// transaction.
        	setYtLDOrderToposition(yardTrailerDomain);
        	setYtOrderStatus(yardTrailerDomain);
        	setMchOperation(yardTrailerDomain);
            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            throw (RuntimeException) e;
        }
    }

    public void setMOJobComplete(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try {
        	setYtOrderStatus(yardTrailerDomain);
        	setMchOperation(yardTrailerDomain);
            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            throw (RuntimeException) e;
        }
    }


    //orderQuery work submit (change order status)
    public void setYtOrderNextJob(ArrayList<YardTrailerDomain> list) throws DataAccessException {
        // Each item is updated on its own DAO call with no transaction, so a failure partway
        // leaves the earlier items changed.
        for(int i=0; i<list.size(); i++)
        {
        	YardTrailerDomain yardTrailerDomain = list.get(i);
            yardTrailerDao.setYtOrderStatus(yardTrailerDomain);
            if ("C".equals(yardTrailerDomain.getJobOdrYtStatus())) {
            	yardTrailerDao.updateMachineCompleteTime(yardTrailerDomain);
            }
        }

        for(int j=0; j<list.size(); j++)
        {
        	YardTrailerDomain yardTrailerDomain = list.get(j);
            if(yardTrailerDomain.getJobOdrYtStatus().equals("F")){
            }
        }
    }


    /*======= work service =======*/
    //tos IBC login
    public String setYTLogIn(YardTrailerDomain yardTrailerDomain) throws DataAccessException {
        return yardTrailerDao.setYTLogIn(yardTrailerDomain);
    }

    //pnc :: login with chassis sync
    public String setYTLogIn(YardTrailerDomain yardTrailerDomain, String reLogin, HashMap map) throws DataAccessException {
        // The login itself runs before the transaction opens, so a later rollback of the chassis
        // steps does not undo it, and msg is returned either way.
        String msg = yardTrailerDao.setYTLogIn(yardTrailerDomain, reLogin);

        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try {
            // Chassis sync runs only when reLogin is not "Y". A re-login commits an empty
            // transaction.
            if(!"Y".equals(reLogin)){

                //chassis sync :: screen -> ipad
            	//next iPad log out
            	yardTrailerDao.updateCdyMachineChassisFree(NullChecker.fixNullString((String)map.get("chassisNo")));

                //log out update
            	yardTrailerDao.updateMchChassisHistory(map);

                //chassis This iPad update
            	yardTrailerDao.updateCdyMachineChassis(map);

                //log in insert
            	yardTrailerDao.insertMchChassisHistory(map);

            }
            txManager.commit(transStatus);
        } catch (Exception ex) {
        	// The exception is not rethrown, so the caller gets the login message with no sign
        	// that the chassis sync was rolled back.
        	txManager.rollback(transStatus);
        }

        return msg;
    }

    //tos IBC log out
    public void setYTLogOut(YardTrailerDomain yardTrailerDomain, HashMap map) throws DataAccessException {
        // Logout is recorded outside the transaction and stays in place even if freeing the
        // chassis or closing its history rolls back.
        yardTrailerDao.setYTLogOut(yardTrailerDomain);

        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try {
        	yardTrailerDao.updateCdyMachineChassisFree(NullChecker.fixNullString((String)map.get("chassisNo")));
            //log out update
        	yardTrailerDao.updateMchChassisHistory(map);

            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
        }
    }

    //activate submit
    public void setActivate(YardTrailerDomain yardTrailerDomain) throws DataAccessException {

    	//Rfid :: activate order
    	rfidInterfaceService.activateOrder(yardTrailerDomain.getJobOdrContno(), yardTrailerDomain.getJobOdrPoint(), yardTrailerDomain.getJobOdrSeqno());
    }

    /**
     * setMchChassisHistory : chassis history for HH
     * @return "O" on success, "X" on failure
     * @throws DataAccessException
     */

    public String setMchChassisHistory(HashMap map) throws DataAccessException {
    	// Unlike setYTLogIn, the outcome is reported to the caller through the returned "O"/"X"
    	// code instead of being hidden.
    	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
    	
    	String msg = "X";
    	
    	try {

			// History is first closed by trailer number, then by the map's values, before the
			// chassis is reassigned and a new history row is inserted.
			yardTrailerDao.updateMchChassisHistoryByYtNo(map);
			//next iPad log out
			yardTrailerDao.updateCdyMachineChassisFree(NullChecker.fixNullString((String) map.get("chassisNo")));

			// log out update
			yardTrailerDao.updateMchChassisHistory(map);

			// chassis This iPad update
			yardTrailerDao.updateCdyMachineChassis(map);

			// log in insert
			yardTrailerDao.insertMchChassisHistory(map);

			// Set before commit, so a failing commit still lands in the catch, which turns it back
			// to "X" and rolls back.
			msg = "O";
			txManager.commit(transStatus);
		} catch (Exception ex) {
			msg = "X";
			txManager.rollback(transStatus);

		}

		return msg;

	}
    
    /**
     * getLoginChassisCount : chassis login check
     * @throws DataAccessException
     */

	public int getLoginChassisCount(String chassisNo)
			throws DataAccessException {
		// Returns the DAO's count as is; the service applies no threshold to it.
		return yardTrailerDao.getLoginChassisCount(chassisNo);
	}
	
	/**
	 * getWorkStopCode : HH 작업중지 코드
	 * @throws DataAccessException
	 */

	public ArrayList<HashMap<String, String>> getWorkStopCode()
			throws DataAccessException {
		return yardTrailerDao.getWorkStopCode();
	}
	
	/**
	 * insertMchChassisHistory : insert chassis history
	 * @throws DataAccessException
	 */

	public void insertMchChassisHistory(HashMap map)
			throws DataAccessException {
		// Runs alone without a transaction, unlike the same call inside setMchChassisHistory and
		// the login with chassis sync.
		yardTrailerDao.insertMchChassisHistory(map);
	}
	
	/**
	 * updateMchChassisHistory : log out update of chassis history
	 * @throws DataAccessException
	 */

	public void updateMchChassisHistory(HashMap map)
			throws DataAccessException {
		yardTrailerDao.updateMchChassisHistory(map);
	}

    /**
     * checkReady : reg vbs check
     */

    public String checkReady(String ytno, String armgc) {
    	return jobOrderListService.checkReady(ytno, armgc);
    }
    
    /**
     * readyOrder : ready setting
     */

    public boolean readyOrder(String ytno, String contno, int point, String sequence) {
    	// Container number, point and sequence form the lookup key for the order that readyOrder
    	// needs.
    	JobOrderListDomain odr = new JobOrderListDomain();
    	odr.setJobOdrContno(contno);
    	odr.setJobOdrPoint(point);
    	odr.setJobOdrSeqno(sequence);
    	
    	JobOrderListDomain order = jobOrderListService.getJobOrderList(odr);
    	// When no order matches, false is returned without calling readyOrder.
    	if (order == null)
    		return false;
    	
    	return jobOrderListService.readyOrder(ytno, order);
    }

    //connections older than 20 seconds set the machine off and are removed
    public void ytConnectTimeCompare(){
    	// Expired keys are collected and removed after the loop, because removing from the HashMap
    	// while iterating its key set would make the iterator throw
    	// ConcurrentModificationException.
    	List<String> ytIdArr = new ArrayList<String>();
		String key = "";
		if(this.ytConnectTime != null){
			if(this.ytConnectTime.size() > 0){
				Iterator<?> keys = this.ytConnectTime.keySet().iterator();
				//add ArrayList yt_id
				while(keys.hasNext()){
					key = keys.next().toString();
					Calendar nowCal = Calendar.getInstance();

					Calendar curCal = Calendar.getInstance();
					// Every value in ytConnectTime must be a Date, or this cast fails.
					curCal.setTime((Date)this.ytConnectTime.get(key));
					long difTime = (nowCal.getTime().getTime()) - (curCal.getTime().getTime()); //millisecond
					// Example: a connection stored 25,300 ms ago gives 25 seconds, which reaches
					// the 20-second limit, so the trailer is set off and its entry removed; 19,900
					// ms gives 19 and the entry stays.
					int remainSecond = (int) difTime / 1000;
					if (remainSecond >= 20 ) {
						ytIdArr.add(key);
						YardTrailerDomain yardTrailerDomain = new YardTrailerDomain();
						yardTrailerDomain.setCdyMchnOnoff("F");
						yardTrailerDomain.setJobOdrYtno(key);
						// The off update carries only the on/off flag "F" and the trailer number;
						// no other fields are set on this domain object.
						yardTrailerDao.setCdyMachineOnOff(yardTrailerDomain);
					}

				}
			}
			//remove HashMap connect time
			if(ytIdArr.size() > 0){
				for(int i=0; i<ytIdArr.size(); i++){
					this.ytConnectTime.remove(ytIdArr.get(i));
				}
			}
		}
    }
    /**
     * insertMchYTWorkStop : insert workStop
     * @throws DataAccessException
     */
    
    public void insertMchYTWorkStop(HashMap<String, String> map)
    		throws DataAccessException {
    	// Inserts the work-stop row straight through the DAO, with no transaction or validation of
    	// the map.
    	yardTrailerDao.insertMchYTWorkStop(map);
    }
    /**
     * getMchYTWorkStop : workStop정보 가져오기
     * @throws DataAccessException
     */
    
    public ArrayList<HashMap<String, String>> getMchYTWorkStop(HashMap<String, String> map)
    		throws  DataAccessException{
    	return yardTrailerDao.getMchYTWorkStop(map);
    }
    
    /**
     * getRfidBlock : get rfid Location history 이력이 블럭을 가져온다.
     * @throws DataAccessException
     */


	public HashMap<String, String> getRfidBlock(HashMap<String, String> map)
			throws DataAccessException {
		// Returns the DAO's map unchanged; callers read the block from it themselves.
		return yardTrailerDao.getRfidBlock(map);
	}


	
	
}
