/*
 * Manages child containers nested inside a master container, and passes every query and write to
 * nestContainerDao. saveChildContainer and deleteChildContainer edit the child rows and then
 * update the master record. insertNestContainer checks each child, fills its map with terminal,
 * class, commodity and type values, and inserts it as a nested yard container, followed by a
 * location update and two history rows. Each writing method takes one transaction status from
 * txManager on entry. It commits after the whole list, or rolls back and stops at the first
 * failure or rejected row.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.container.ContainerTerminalOutImpl;
import com.evratia.rmi.dao.yard.NestContainerDao;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class NestContainerServiceImpl implements NestContainerService	{
	private NestContainerDao nestContainerDao;
	/**
	 * Drives commit and rollback for the three writing methods, so it must be set before any of
	 * them is called.
	 */
	private DataSourceTransactionManager txManager;
	/**
	 * Used only by saveChildContainer, to take a child out of the terminal before the child row is
	 * written.
	 */
	private ContainerTerminalOutImpl containerTerminalOutService ; 


	/**
	 * @param nestContainerDao
	 */
	public void setNestContainerDao(NestContainerDao nestContainerDao) {
		this.nestContainerDao = nestContainerDao;
	}

	/**
	 * @param txManager
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/**
	 * @param containerTerminalOutService
	 */
	public void setContainerTerminalOutService(
			ContainerTerminalOutImpl containerTerminalOutService) {
		this.containerTerminalOutService = containerTerminalOutService;
	}

	/**
	 * Read methods pass the filter map straight to the DAO, with no transaction and no checks.
	 */
	public ArrayList getMasterNestContainer(HashMap map) {
		
		return nestContainerDao.getMasterNestContainer(map);
	}

	public ArrayList getChildContainer(HashMap map) {
		return nestContainerDao.getChildContainer(map);
	}

	public ArrayList getChildContainerFromEDI(HashMap map) {
		return nestContainerDao.getChildContainerFromEDI(map);
	}

	/**
	 * Returns an empty string on success, or else the message from the terminal-out step or from
	 * the caught exception, after a rollback; callers should treat any non-empty result as a
	 * failure.
	 */
	public String saveChildContainer(ArrayList list) throws Exception {
		TransactionStatus transStatus = TransactionHandlerImpl
				.getStatus(txManager);
		// Stays an empty map when the list is empty, so the master update then receives only the
		// nestChk flag.
		HashMap keyMap = new HashMap();
		String msg = "";
		try {

			for (int i = 0; i < list.size(); i++) {

				HashMap map = (HashMap) list.get(i);

				// The first row also serves as the master container's key; keyMap is that same map
				// object, so the nestChk flag put later also lands in this row.
				if (i == 0) {
					keyMap = map;
				}
				// take the child container out of the terminal first
				if ("Y".equals(map.get("yardOut"))){							
					YardInContainerDomain tmlOutCont = new YardInContainerDomain();
					tmlOutCont.setCyyContContno( (String)map.get("childContNo")); 
					
					 ResultDataDomain msgDomain = containerTerminalOutService.containerTerminalOutForNest(tmlOutCont,(String)map.get("userid"));

					String errMsg = "";
					if (msgDomain.getMessageVO() != null){
						errMsg =  msgDomain.getMessageVO().getMsgContent();
					}		
					if (!NullChecker.isNullOrEmpty( errMsg )){
						msg = errMsg;
						txManager.rollback(transStatus);
						return msg;						
					}
				}
				
				// A row without childContNo_old is a new child and is inserted; otherwise the DAO
				// update receives the map holding both the old and the new number.
				if ( map.get("childContNo_old") == null){
					nestContainerDao.insertChildContainer(map);
				}else {
					nestContainerDao.updateChildContainer(map);
				}
			}

			// The master is flagged only after every row has been written without error.
			keyMap.put("nestChk", "Y");
			nestContainerDao.updateMasterContainer(keyMap);

			txManager.commit(transStatus);

		} catch (Exception e) {
			// Errors are returned as the message text rather than rethrown.
			e.printStackTrace();
			txManager.rollback(transStatus);
			msg = e.getMessage();
		}
		return msg;
	}

	
	/**
	 * @param list
	 * @throws Exception
	 */
	public String insertNestContainer(ArrayList list) throws Exception {
		// Returns null when every row is inserted and committed; otherwise it rolls back the whole
		// list and returns a message naming the first failing container.
		TransactionStatus transStatus = TransactionHandlerImpl
				.getStatus(txManager);
		String errContNo = null;
		
		try {
			
			// Terminal info is read once, and its port and tmlId are copied into every row.
			HashMap tmlMap = nestContainerDao.getTmlInfo();  // terminal information

			for (int i = 0; i < list.size(); i++) {

				HashMap map = (HashMap) list.get(i);
				
				String oper = (String)map.get("operator");
				
				// Keeps only the text before the first colon, trimmed; for example "ABC : Line
				// name" becomes "ABC". The vessel gets the same treatment below.
				if (oper != null && oper.indexOf(":") != -1){
					
					map.put("operator", oper.substring(0, oper.indexOf(":")).trim() );							
				}
				String vsl = (String)map.get("vessel");
				
				if (vsl != null && vsl.indexOf(":") != -1){
					map.put("vessel", vsl.substring(0, vsl.indexOf(":")).trim() );				
				}				
				
				String childContNo = (String)map.get("childContNo");
				// A child that already has a yard container record is rejected.
				HashMap cyyMap = nestContainerDao.getCyyContainerInfo(childContNo);
				
				if ( cyyMap != null){
					errContNo = childContNo;	
					txManager.rollback(transStatus);
					return errContNo + " is Already Exits";
				}
				
				String iso = (String)map.get("childIso");  
				
				int exIso = nestContainerDao.getIsoCnt(iso);
				
				// An ISO code with no matching rows is rejected.
				if (exIso == 0){
					errContNo = childContNo;	
					txManager.rollback(transStatus);
					return errContNo + " : Invalid ISO Code";					
				}
				
				// VALIDATE LOCATION
				int exLoc = nestContainerDao.getLocationCnt( (String) map.get("childLocation"));			

				// The location is rejected whenever its count comes back above zero.
				if (exLoc > 0){
					errContNo = childContNo;
					txManager.rollback(transStatus);
					return errContNo + " : Invalid Location. " ;					
				}
				
				String sub_iso = "";
				String contType = "";
				// Characters 3 and 4 of the ISO code select the container type; for example "22G1"
				// gives "G1". A null code or one shorter than four characters leaves contType
				// empty.
				if ( iso != null && iso.length() >= 4) {
					sub_iso = iso.substring(2,4);
					contType = nestContainerDao.getContType(sub_iso);				
				}
				
				String xVessel = (String) map.get("vessel");
				String xclass = "";
				// Vessels starting with HJXX or STOR are cut down to that prefix and get class YX
				// or YY, so "STOR01" becomes "STOR" with class YY; any other vessel keeps its
				// value and gets an empty class.
				if ( NullChecker.fixNullString( xVessel ).startsWith("HJXX")){
					xclass = "YX";
					xVessel = "HJXX";
				}else if ( NullChecker.fixNullString( xVessel ).startsWith("STOR")){
					xclass = "YY";					
					xVessel = "STOR";
				}
				
				
				String commodity = "";
				String status = (String) map.get("childStatus");
				
				// Status F maps to commodity G, M maps to M, and any other status leaves the
				// commodity empty.
				if ("F".equals(status)){
					commodity = "G";
				}else if ("M".equals(status)){
					commodity = "M";
				}
				
				int point = nestContainerDao.getPoint(childContNo);
				
				map.put("class" , xclass);
				map.put("port" , tmlMap.get("port"));
				map.put("vessel" , xVessel );
				map.put("commodity" , commodity);
				map.put("contType" , contType);
				// From here the map carries every value that the insert, the location update and
				// the history writes read.
				map.put("contPoint" , new Integer(point));                              
				map.put("tmlId" , tmlMap.get("tmlId"));
				
				HashMap tRst = null;
				String inDate = "";
				String inTime = "";
				
				// For a child moved from an existing nest, the earlier in-date and in-time are
				// carried over only when both are non-empty; otherwise the row keeps whatever
				// inDate and inTime it came with.
				if ( map.get("childContNo_old") != null){
					
					tRst = nestContainerDao.getNestInTime(map);
				}				
				if (tRst != null && !NullChecker.isNullOrEmpty( (String)tRst.get("INDATE") ) && !NullChecker.isNullOrEmpty( (String)tRst.get("INTIME") ) ){
					map.put("inDate", (String)tRst.get("INDATE") ); 
					map.put("inTime", (String)tRst.get("INTIME") );					
				}
				
				nestContainerDao.insertNestContainer(map);

				// Moving a child also removes it from its old nest, and updates that master once
				// no children remain in it.
				if ( map.get("childContNo_old") != null){
					//remove the child container from present childcontainer table
					nestContainerDao.deleteChildContainer(map);
					// check whether any child containers are remaining
					HashMap keyMap = (HashMap) map.clone();
					int cntInt = nestContainerDao.getChildContainerCount(keyMap);
					// if all child containers are removed from master container,
					// update the master container
					if (cntInt <= 0) {
						nestContainerDao.updateMasterContainer(keyMap);
					}					
				}
				// The location update and both history rows run inside the same transaction as the
				// insert.
				updateCLocation(map);
				insertCycHistory(map);
				
			}

			txManager.commit(transStatus);

		} catch (Exception e) {
			e.printStackTrace();
			txManager.rollback(transStatus);
			return e.getMessage();
		}
		return errContNo;
	}
	
	

	/**
	 * @param hm
	 * @throws Exception
	 */
	private void updateCLocation(HashMap hm) throws Exception{
		
		nestContainerDao.updateCLocation(hm);
		
	}
	

	/**
	 * @param map
	 * @throws Exception
	 */
	private void insertCycHistory(HashMap map) throws Exception{

		//GATE IN Y
		map.put("xSEQ", "1");
		// Writes two history rows for the same container: sequence 1 with situation GIY and rego
		// TML9999, then sequence 2 with YGY, an empty rego and a machine id. These keys stay in
		// the caller's map afterwards.
		map.put("xSITUATION", "GIY");
		map.put("xREGO", "TML9999");
		nestContainerDao.insertCycHistory(map);
		
		//YARD GATE IN Y
		map.put("xSEQ", "2");
		map.put("xSITUATION", "YGY");
		map.put("xREGO", "");
		// xMACHID is set only before the second write, so the first row carries whatever xMACHID
		// the map already held.
		map.put("xMACHID", "RS111");
		nestContainerDao.insertCycHistory(map);
		
	}
	

	/**
	 * @param list
	 * @throws Exception
	 */
	public void deleteChildContainer(ArrayList list) throws Exception {
		// Deletes every listed child in one transaction, then updates the master if no children
		// remain; on any failure it rolls back and rethrows.
		TransactionStatus transStatus = TransactionHandlerImpl
				.getStatus(txManager);
		HashMap keyMap = null;
		try {

			for (int i = 0; i < list.size(); i++) {

				HashMap map = (HashMap) list.get(i);

				if (i == 0) {
					// A copy of the first row acts as the master's key for both the
					// remaining-children count and the master update.
					keyMap = (HashMap) map.clone();
				}

				nestContainerDao.deleteChildContainer(map);
			}

			// check whether any child containers are remaining

			Integer cntInt = null;
			if (list.size() > 0) {
				cntInt = nestContainerDao.getChildContainerCount(keyMap);
			}
			int cnt = cntInt;
			
			// if all child containers are removed from master container,
			// update the master container
			if (cnt <= 0) {
				nestContainerDao.updateMasterContainer(keyMap);
			}

			txManager.commit(transStatus);

		} catch (Exception e) {
			txManager.rollback(transStatus);
			throw e;
		}

	}
	/**
	 * The same lookup insertNestContainer uses; a non-null result there is treated as an existing
	 * record.
	 */
	public HashMap getCyyContainerInfo(String childContNo) {
		return nestContainerDao.getCyyContainerInfo(childContNo);
	}

}
