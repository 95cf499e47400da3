/*
 * Renumbers a container across the terminal's yard, loading-list, vessel-plan, stowage, reefer,
 * hazardous and job-order records. getListContainer tells a screen which source holds a number:
 * yard first, then CLL, then BAPLIE. The three changeContNo* methods first run checkValidation and
 * compute a new point for the new number, then run their helper steps in one transaction, which
 * they commit at the end and roll back on an exception or a failed step result. The caller's
 * oldContInfo map is shared state: the entry points add "newContNo" and "newPoint" to it, and
 * several helpers hand the whole map to DAO calls, so those keys must be in place before the
 * helpers run.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.code.TerminalCodeDao;
import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.container.ContainerHistoryDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.container.ContainerNumberChangeDao;
import com.evratia.dao.container.ContainerUtilDao;
import com.evratia.dao.container.YardInContainerDao;
import com.evratia.dao.hazardous.HazardousMasterDao;
import com.evratia.dao.reefer.ReeferHistoryDao;
import com.evratia.dao.reefer.ReeferMasterDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.hazardous.DGMasterDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.domain.reefer.ReeferHistoryDomain;
import com.evratia.domain.reefer.ReeferMasterDomain;
import com.evratia.rmi.domain.ship.CllMovinsDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.util.log.LogReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Collaborators arrive through the setters below and are not set anywhere else, so a DAO that was
 * never injected fails with a NullPointerException at its first use.
 */
public class ContainerNumberChangeImpl implements ContainerNumberChangeService {

	private static Logger log = Logger.getLogger(LogReader.class);

	private TerminalCodeDao         	   terminalCodeDao             ;
	private ContainerUtilDao        	   containerUtilDao            ;
	private ContainerMasterDao      	   containerMasterDao          ;
	private YardInContainerDao      	   yardInContainerDao          ;
	private ContainerHistoryDao     	   containerHistoryDao         ;
	private ContainerDataChangeDao  	   containerDataChangeDao      ;
	private ReeferMasterDao         	   reeferMasterDao             ;
	private ReeferHistoryDao        	   reeferHistoryDao            ;
	private HazardousMasterDao      	   hazardousMasterDao          ;
	/**
	 * Used both directly (getTransaction, commit, rollback) and through
	 * TransactionHandlerImpl.getStatus, so every flow's writes go through this one manager.
	 */
	private DataSourceTransactionManager   txManager                    ;
	/**
	 * Set by changeContNoYard before its transaction starts, and read only by changeCycContainer's
	 * OUT branch as the discharge port; the CLL and BAPLIE flows never set it.
	 */
	private String						   localPort                   ;
	private ContainerNumberChangeDao       containerNumberChangeDao    ;


	public void setTerminalCodeDao(TerminalCodeDao terminalCodeDao) {
		this.terminalCodeDao = terminalCodeDao;
	}

	public void setContainerUtilDao(ContainerUtilDao containerUtilDao) {
		this.containerUtilDao = containerUtilDao;
	}

	public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
		this.containerMasterDao = containerMasterDao;
	}

	public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
		this.yardInContainerDao = yardInContainerDao;
	}

	public void setContainerHistoryDao(ContainerHistoryDao containerHistoryDao) {
		this.containerHistoryDao = containerHistoryDao;
	}

	public void setContainerDataChangeDao(
			ContainerDataChangeDao containerDataChangeDao) {
		this.containerDataChangeDao = containerDataChangeDao;
	}

	public void setReeferMasterDao(ReeferMasterDao reeferMasterDao) {
		this.reeferMasterDao = reeferMasterDao;
	}

	public void setReeferHistoryDao(ReeferHistoryDao reeferHistoryDao) {
		this.reeferHistoryDao = reeferHistoryDao;
	}

	public void setHazardousMasterDao(HazardousMasterDao hazardousMasterDao) {
		this.hazardousMasterDao = hazardousMasterDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setContainerNumberChangeDao(
			ContainerNumberChangeDao containerNumberChangeDao) {
		this.containerNumberChangeDao = containerNumberChangeDao;
	}

	/**
	 * 컨테이너 목록 조회
	 *
	 * @param contNo
	 * @return
	 * @throws Exception
	 */
	public ResultDataDomain getListContainer(String contNo)
			throws Exception {

		ResultDataDomain resultDataDomain = new ResultDataDomain() ;

		// The map must hold the keys yardCount, cllCount and baplieCount; each is parsed through
		// toString, so a missing key throws a NullPointerException.
		HashMap<?,?> hmContExit = this.containerNumberChangeDao.getContNoExistWhere(contNo);

		// Index 0 holds the source tag and index 1 the DAO's rows. For example, yardCount 1 and
		// cllCount 2 give ["YARD", yard rows], because the yard count is tested first.
		ArrayList<Serializable> arryReturn = new ArrayList<Serializable>();

		//적치 컨테이너
		if(new Integer(hmContExit.get("yardCount").toString()).intValue() > 0){
			arryReturn.add(0,"YARD") ;
			arryReturn.add(1,this.containerNumberChangeDao.getListCyyContInfo(contNo));

			//CLL(모선/내륙 	미선적) 컨테이너
		} else if (new Integer(hmContExit.get("cllCount").toString()).intValue() > 0){
			arryReturn.add(0, "CLL") ;
			arryReturn.add(1, this.containerNumberChangeDao.getListCllContInfo(contNo));

			//baplie 컨테이너
		} else if (new Integer(hmContExit.get("baplieCount").toString()).intValue() > 0){
			arryReturn.add(0, "BAPLIE") ;
			arryReturn.add(1, this.containerNumberChangeDao.getListBaplieContInfo(contNo));

			//Not Data
		} else {
			resultDataDomain.setSuccess(false) ;
			MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val#", "Container") ;
			resultDataDomain.setMessageVO(msgDomain) ;
		}

		// Success is cleared only in the no-data branch, so the tag-and-rows list is attached in
		// the three found cases.
		if (resultDataDomain.isSuccess()) {
			resultDataDomain.setResultData(arryReturn);
		}
		return resultDataDomain;
	}


	/**
	 * Desc   : Yard 컨테이너 Number Change
	 * @param  : HashMap oldContInfo,String newContNo, String userId
	 * @return : ResultDataDomain
	 * @throws : Exception
	 */
	@Override
	public ResultDataDomain changeContNoYard(HashMap oldContInfo,String newContNo, String userId) throws Exception{
		String newPoint ="";
		ResultDataDomain resultDataDomain = new ResultDataDomain();

		// Read before validation, so a missing contClass throws before anything is written. The
		// substring tests below need at least two characters, or they throw
		// StringIndexOutOfBoundsException.
		String contClass = oldContInfo.get("contClass").toString();

		//1. VALIDATION START
		oldContInfo.put("newContNo",newContNo);
		// In "YARD" mode, only the yard duplicate check and the customs check run.
		resultDataDomain = this.checkValidation(oldContInfo,newContNo,"YARD");

		if(resultDataDomain.isSuccess() == false ){
			return resultDataDomain;
		}

		// Fetched before the transaction because changeCycContainer's export path copies it into
		// the discharge port.
		this.localPort = this.terminalCodeDao.getLocalPort("TML_CY");
		//2. NEW POINT
		newPoint = this.containerMasterDao.getMaxPlusCycContainerPoint(newContNo);
		oldContInfo.put("newPoint",newPoint);

		//3. TRANSACTION START
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = this.txManager.getTransaction(def);


		try{
			// Export test: the first character is "Y" or the second is "X". For example, "TX"
			// takes this branch, while "TL" and "S2" take the import branch.
			if(contClass.substring(0,1).equals("Y") || contClass.substring(1,2).equals("X") ){//Export Container
				// Export order: CLL row, load-side vessel plan and VSC rows on the outbound
				// vessel, then the yard container copy with OUT customs data.
				this.changeEtvColdltCont(oldContInfo,newContNo);
				this.changeVspShip(oldContInfo,newContNo,"L",newPoint);
				this.changeVscContainer(oldContInfo,newContNo,"L",newPoint);
				this.changeCycContainer(oldContInfo,newContNo,"OUT",newPoint);

			}else{ //Import Container
					  // TL also carries load-side records on the outbound vessel, so those are
					  // renumbered before its discharge-side records.
					  if(contClass.equals("TL")){
						  this.changeEtvColdltCont(oldContInfo,newContNo);
						  this.changeVspShip(oldContInfo,newContNo,"L",newPoint);
						  this.changeVscContainer(oldContInfo,newContNo,"L",newPoint);
					  }

					  //Baplie Onboard Data Change
					  resultDataDomain = this.changeBaplie(oldContInfo,newContNo,newPoint,false);
					  if(resultDataDomain.isSuccess() == false){
						  txManager.rollback(tranStatus);
						  return resultDataDomain;
					  }

				      // Discharge-side records are keyed by the inbound vessel and voyage.
				      this.changeVspShip(oldContInfo,newContNo,"D",newPoint);
				      this.changeVscContainer(oldContInfo,newContNo,"D",newPoint);

				      // S1 and S2 also hold load-side records, renumbered after the discharge
				      // side.
				      if(oldContInfo.get("contClass").equals("S1") || oldContInfo.get("contClass").equals("S2")){
				    	  this.changeVspShip(oldContInfo, newContNo, "L", newPoint);
						  this.changeVscContainer(oldContInfo,newContNo,"L",newPoint);
				      }

					  // IN makes changeCycContainer refresh the customs fields from the manifest
					  // for the new number.
					  this.changeCycContainer(oldContInfo,newContNo,"IN",newPoint);
					 }



			 // The yard row is updated in place, history rows are copied, existing data-change
			 // rows are copied, and then one audit row is added for the new number.
			 this.changeCyyMaster(oldContInfo,newContNo,userId,newPoint);
	         this.changeContainerDataChange(oldContInfo,newContNo,userId,newPoint);
	         this.insertContainerDataChangeDao(oldContInfo,newContNo,userId,newPoint);


	         // Damage and nest rows are copied and deleted here. Order-list and rehandle rows are
	         // only copied; their old rows are removed by deleteOldContData.
	         this.changeCycDamage(oldContInfo,newContNo);
	         this.changeCycNest(oldContInfo,newContNo);
	         this.changeCymOrderlist(oldContInfo,newContNo);
	         this.changeCycRehandle(oldContInfo,newContNo);


			 //Reefer , Dangerous Data Change
			 this.changeReefer(oldContInfo,newContNo,newPoint);
			 this.chnageHazardous(oldContInfo,newContNo,newPoint);

	         // Fails when the old number's job order has status P; the rollback then discards
	         // every write made above.
	         resultDataDomain = this.changeJobOrderList(oldContInfo,newContNo,"YARD",newPoint);

	         if(resultDataDomain.isSuccess() == false){
	        	 txManager.rollback(tranStatus);
	        	 return resultDataDomain;
	         }

	         //Old Container Data Delete
	         this.deleteOldContData(oldContInfo,newContNo);

	         //Special Container Data Delete
	         if(contClass.substring(0,1).equals("Y") || contClass.substring(1,2).equals("X") ) //Export Container
	         {
	        	 this.deleteSpeciaContainer(oldContInfo,newContNo,"OUT");
	         }else{	 		 //Import Container
	        	 this.deleteSpeciaContainer(oldContInfo,newContNo,"IN");
	         }

	         this.txManager.commit(tranStatus);
		}catch(Exception e)
		{
			// Exceptions from validation, localPort or newPoint are raised before this try and
			// reach the caller. Here the result is whichever domain the last completed step
			// produced, now marked failed.
			this.txManager.rollback(tranStatus);
			log.error("ContainerNumberChangeImpl.changeContNoYard error",e);
			resultDataDomain.setSuccess(false);
		}

		return resultDataDomain;
	}

	/**
	 * Desc   : CLL 컨테이너 Number Change
	 * @param  : HashMap oldContInfo,String newContNo, String userId
	 * @return : ResultDataDomain
	 * @throws : Exception
	 */
	@Override
	public ResultDataDomain changeContNoCll(HashMap oldContInfo,String newContNo, String userId) throws Exception{

		String newPoint ="";

		ResultDataDomain resultDataDomain = new ResultDataDomain();


		//1. VALIDATION START
		resultDataDomain = this.checkValidation(oldContInfo,newContNo,"CLL");

		if(resultDataDomain.isSuccess() == false ){
			return resultDataDomain;
		}

		//2. NEW CONTAINER PARAMETER , NEW POINT
		oldContInfo.put("newContNo",newContNo);

		newPoint = this.containerMasterDao.getMaxPlusCycContainerPoint(newContNo);
		oldContInfo.put("newPoint",newPoint);

		// Obtained through TransactionHandlerImpl from the same manager that commits or rolls back
		// below.
		TransactionStatus  transStatus = TransactionHandlerImpl.getStatus(txManager);

		try{
			//3. ON-BOARD UPDATE
			this.changeEtvColdltCont(oldContInfo,newContNo);
			this.changeVspShip(oldContInfo,newContNo,"L",newPoint);
			this.insertContainerDataChangeDao(oldContInfo,newContNo,userId,newPoint);
			txManager.commit(transStatus);
		} catch(Exception e){
			txManager.rollback(transStatus);
			resultDataDomain.setSuccess(false);
			log.error("ContainerNumberChangeImpl.changeContNoCll error",e);
		}

		return resultDataDomain;
	}


	/**
	 * Desc   : Baplie 컨테이너 Number Change
	 * @param  : HashMap oldContInfo,String newContNo, String userId
	 * @return : ResultDataDomain
	 * @throws : Exception
	 */
	@Override
	public ResultDataDomain changeContNoBaplie(HashMap oldContInfo,String newContNo, String userId) throws Exception{

		String newPoint ="";
		ResultDataDomain resultDataDomain = new ResultDataDomain();

		//0. VALIDATION START
		resultDataDomain = this.checkValidation(oldContInfo,newContNo,"BAPLIE");
		if(resultDataDomain.isSuccess() == false ){
			return resultDataDomain;
		}

		//1. NEW CONTAINER, NEW POINT
		oldContInfo.put("newContNo",newContNo);
		newPoint = this.containerMasterDao.getMaxPlusCycContainerPoint(newContNo);
		oldContInfo.put("newPoint",newPoint);

		TransactionStatus  transStatus = TransactionHandlerImpl.getStatus(txManager) ;

		try{
			//2. BAPLIE UPDATE
			resultDataDomain = this.changeBaplie(oldContInfo,newContNo,newPoint,true);
			if(resultDataDomain.isSuccess()){
				// The result data is changeBaplie's lookup row. Null means the BAPLIE rows were
				// moved by copy and delete, so the discharge plan and job order follow; in the
				// S2/OT case only the class is updated and they stay as they are.
				EtvBaplieContDomain baplieContDomain = (EtvBaplieContDomain)resultDataDomain.getResultData();

				if(baplieContDomain == null){
					this.changeVspShip(oldContInfo,newContNo,"D",newPoint);
					// "BAPLIE" mode looks up the job order by the old number at newPoint and
					// renumbers only DS jobs.
					resultDataDomain = this.changeJobOrderList(oldContInfo,newContNo,"BAPLIE",newPoint);
					if(resultDataDomain.isSuccess() == false){
						txManager.rollback(transStatus);
						return resultDataDomain;
					}
				}
			}

			txManager.commit(transStatus);
		}catch(Exception e){
			txManager.rollback(transStatus);
			resultDataDomain.setSuccess(false);
			log.error("ContainerNumberChangeImpl.changeContNoBaplie error",e);
		}

		return resultDataDomain;
	}


	//Validation
	private ResultDataDomain checkValidation(HashMap oldContInfo,String newContNo, String dataGubun) throws Exception{

		// Checks are not short-circuited. Each failing check clears success and replaces the
		// message, so when several fail the caller sees the last one: EC039 over EC002 over EC001.
		ResultDataDomain resultDataDomain = new ResultDataDomain() ;

		MessageDomain msgDomain  = null ;
		ArrayList aryResult  = null ;

		//CYY CHECK
		oldContInfo.put("cyyContContno",newContNo);
		aryResult = this.yardInContainerDao.getCyyContainer(oldContInfo);
		if(aryResult != null && aryResult.size() > 0 ){
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC001", "#val#", newContNo) ;
			resultDataDomain.setMessageVO(msgDomain) ;
		}

		if(dataGubun.equals("CLL")){
			//CLL CHECK
			CllMovinsDomain cllMovinsDomain = new CllMovinsDomain();
			cllMovinsDomain.setEtvCcllVessel(oldContInfo.get("vessel").toString());
			cllMovinsDomain.setEtvCcllVoyage(oldContInfo.get("voyage").toString());
			cllMovinsDomain.setEtvCcllContno(newContNo);
			aryResult = this.containerNumberChangeDao.getListKeyCllContInfo(cllMovinsDomain);
			if(aryResult != null && aryResult.size() > 0 ){
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC002", "#val#", newContNo) ;
				resultDataDomain.setMessageVO(msgDomain) ;
			}
		}else if(dataGubun.equals("BAPLIE"))
		{
		}

		//Customs info Validataion
		ArrayList customInfo = this.containerNumberChangeDao.getContExistCustoms(oldContInfo);
		if(customInfo != null && customInfo.size() != 0){
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC039", "#val#", String.valueOf(oldContInfo.get("contNo"))) ;
				resultDataDomain.setMessageVO(msgDomain) ;
		}

		return resultDataDomain;

	}


	//ETV_COLDLT_CONT
	private void changeEtvColdltCont(HashMap oldContInfo,String newContNo) throws Exception{


		// The lookup is keyed by the outbound vessel and voyage and the old number. If no CLL row
		// exists, the method does nothing.
		CllMovinsDomain cllMovinsDomain = new CllMovinsDomain();
		cllMovinsDomain.setEtvCcllVessel(oldContInfo.get("outVessel").toString());
		cllMovinsDomain.setEtvCcllVoyage(oldContInfo.get("outVoyage").toString());
		cllMovinsDomain.setEtvCcllContno(oldContInfo.get("contNo").toString());

		ArrayList<CllMovinsDomain> arryCLL = this.containerNumberChangeDao.getListKeyCllContInfo(cllMovinsDomain);
		if(arryCLL != null && arryCLL.size() > 0){
			// The old row is cancelled rather than deleted, and the new row is then inserted from
			// the first fetched row.
			this.containerNumberChangeDao.updateCllChangeCancel(cllMovinsDomain);
			cllMovinsDomain = null ;
			// The probe is replaced with the fetched row so the insert keeps every other column.
			// Only docsend, the new number, and remarks holding the old number change.
			cllMovinsDomain = arryCLL.get(0);
			cllMovinsDomain.setEtvCcllDocsend("MANUAL000");
			cllMovinsDomain.setEtvCcllContno(newContNo);
			cllMovinsDomain.setEtvCcllContrmks(oldContInfo.get("contNo").toString());
			this.containerNumberChangeDao.insertCllNewCont(cllMovinsDomain);

		}
	}

	//VBS_SHIP
	private void changeVspShip(HashMap oldContInfo,String newContNo,String disLoad,String newPoint)  throws Exception{

		ShipPlanDomain shipPlanDomain = null ;
		// "L" looks on the outbound vessel; any other value looks on the inbound one.
		if(disLoad.equals("L")){
			shipPlanDomain = this.containerUtilDao.getVspShipContData(oldContInfo.get("outVessel").toString(),
																	  oldContInfo.get("outVoyage").toString(),disLoad,oldContInfo.get("contNo").toString());
		}else{
			shipPlanDomain = this.containerUtilDao.getVspShipContData(oldContInfo.get("inVessel").toString(),
			                                                          oldContInfo.get("inVoyage").toString(),disLoad,oldContInfo.get("contNo").toString());
			//만약 VspShip Table에 런닝하선데이터가 존재한다면 Delete.
			ShipPlanDomain newShipPlanDomain = this.containerUtilDao.getVspShipContData(oldContInfo.get("inVessel").toString(),
					                                                          oldContInfo.get("inVoyage").toString(),disLoad,newContNo);
			// Only an OT-class row already held under the new number is removed, which clears the
			// way for the insert below; rows of other classes are left alone.
			if(newShipPlanDomain != null && "OT".equals(newShipPlanDomain.getClassCode())){
				this.containerNumberChangeDao.deleteVspShip(newShipPlanDomain);
			}

		}

		// Old row deleted, then reinserted with the new number and point. With no plan row there
		// is no change.
		if(shipPlanDomain != null){
		  this.containerNumberChangeDao.deleteVspShip(shipPlanDomain);
		  shipPlanDomain.setContno(newContNo);
		  shipPlanDomain.setPoint(newPoint);
	      this.containerNumberChangeDao.insertVspShip(shipPlanDomain);
		}



	}

	//VSC_CONTAINER
	private void changeVscContainer(HashMap oldContInfo,String newContNo,String disLoad,String newPoint) throws Exception{
		// Carries both the old key (contNo, and point from the map) and the new key (newContNo,
		// newPoint). The vessel is picked from disLoad as in changeVspShip.
		HashMap hm = new HashMap();
		hm.put("disLoad",disLoad);
		hm.put("contNo",oldContInfo.get("contNo"));
		hm.put("point",oldContInfo.get("point"));
		hm.put("newContNo",newContNo);
		hm.put("newPoint",newPoint);
		if(disLoad.equals("L")){
			hm.put("vessel",oldContInfo.get("outVessel"));
			hm.put("voyage",oldContInfo.get("outVoyage"));
		}else{
			hm.put("vessel",oldContInfo.get("inVessel"));
			hm.put("voyage",oldContInfo.get("inVoyage"));
		}
		// Insert is issued before delete, the same copy-then-remove order used for nest, damage
		// and job orders.
		this.containerNumberChangeDao.insertVscContainerByContNoChange(hm);
		this.containerNumberChangeDao.deleteVscContainerByContNoChange(hm);
	}

	//CYC_CONTAINER
	private void changeCycContainer(HashMap oldContInfo,String newContNo,String inOutFlag,String newPoint) throws Exception{

		ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
		containerMasterDomain.setCycContContno(oldContInfo.get("contNo").toString());
		containerMasterDomain.setCycContPoint(new Double(oldContInfo.get("point").toString()));
		// The domain is replaced by the stored old row. If no row is found, the setters below
		// throw and the caller's transaction rolls back.
		containerMasterDomain = this.containerMasterDao.getCycContainer(containerMasterDomain);

		String xRay = "";
		HashMap hm = new HashMap();
		// IN path: the MRN comes from the inbound vessel and voyage, then the manifest for the new
		// number. When either lookup returns null, the fetched customs fields are kept; X-ray "Y"
		// becomes "XR", and any other value becomes empty.
		if(inOutFlag.equals("IN")){ //수입컨테이너 IN 정보.
			hm.put("vessel",oldContInfo.get("inVessel"));
			hm.put("voyage",oldContInfo.get("inVoyage"));
			// hm is reused: the MRN result map gets mrn and contNo added and becomes the manifest
			// query.
			hm = this.containerUtilDao.getMRN(hm);
				if(hm != null){
				hm.put("mrn",hm.get("vsbVoyVrn").toString());
				hm.put("contNo",newContNo);
				hm = this.containerUtilDao.getLocalPierManifest(hm);

					if(hm != null){
					xRay = hm.get("ecr5idcntXray").toString();
						if(xRay.equals("Y")){
							containerMasterDomain.setCycContXraychk("XR");
							}else {
								containerMasterDomain.setCycContXraychk("");
							}
				           containerMasterDomain.setCycContMrn(hm.get("ecr5idcntMrn").toString());
						   containerMasterDomain.setCycContMsn(hm.get("ecr5idcntMsn").toString());
						   containerMasterDomain.setCycContBillno(hm.get("ecr5idcntMbillno").toString());
						   containerMasterDomain.setCycContHoldcode(hm.get("ecr5idcntBondtype").toString());
						   containerMasterDomain.setCycContBondarea(hm.get("ecr5idcntBondarea").toString());
						   containerMasterDomain.setCycContCustseal1(hm.get("ecr5idcntSeal").toString());
						   containerMasterDomain.setCycContCustseal2(hm.get("ecr5idcntSeal2").toString());
					    }
		    		}
				}else if(inOutFlag.equals("OUT")){ //수출컨테이너 IN 정보
							ArrayList arryResult = this.containerUtilDao.getListOtherBondCont(newContNo);
							if(arryResult != null && arryResult.size() > 0 ){
								hm = (HashMap)arryResult.get(0);
							    containerMasterDomain.setCycContMrn(hm.get("cysContMrn").toString());
							    containerMasterDomain.setCycContMsn(hm.get("cysContMsn").toString());
							    containerMasterDomain.setCycContBillno(hm.get("cysContMbl").toString());
							    containerMasterDomain.setCycContHoldcode(hm.get("cysContHoldcode").toString());
							    containerMasterDomain.setCycContBondarea(hm.get("cysContBondarea").toString());
							    containerMasterDomain.setCycContCustseal1(hm.get("cysContSealno").toString());
							    containerMasterDomain.setCycContInvessel(hm.get("cysContVessel").toString());
							    containerMasterDomain.setCycContInvoyage(hm.get("cysContVoyage").toString());
							    containerMasterDomain.setCycContDischport(this.localPort);
							    containerMasterDomain.setCycContClass(hm.get("cysContClass").toString());
							    containerMasterDomain.setCycContXraychk("");
	        		}
		     }
		 // The old row stays in place; deleteOldContData removes it after the new row is inserted.
		 containerMasterDomain.setInOutGubun(inOutFlag);
		 containerMasterDomain.setNewContNo(newContNo);
		 containerMasterDomain.setNewPoint(newPoint);

		 this.containerMasterDao.insertCycContainerByContNoChange(containerMasterDomain);
	}


	//CYY_IN_CONTAINER
	private void changeCyyMaster(HashMap oldContInfo,String newContNo,String userId,String newPoint) throws Exception{
		//CYY Table
		YardInContainerDomain yardInContainerDomain = new YardInContainerDomain();
		yardInContainerDomain.setCyyContContno(oldContInfo.get("contNo").toString());

		// The yard row is renumbered in place with the acting user, so its point is not changed.
		// If no row exists, the yard update is skipped but history is still copied.
		ArrayList arryResult = this.yardInContainerDao.getCyyContainer(yardInContainerDomain);
		if(arryResult != null && arryResult.size() > 0 ){
			yardInContainerDomain  = (YardInContainerDomain)arryResult.get(0);
			yardInContainerDomain.setCyyContUserid(userId);
			yardInContainerDomain.setCyyContContno(newContNo);
			this.yardInContainerDao.updateCyyContainerByContNoChange(yardInContainerDomain);
		}


		//CYC_HISTORY Table
		ContainerHistoryDomain containerHistoryDomain = new ContainerHistoryDomain();
		containerHistoryDomain.setNewContNo(newContNo);
		containerHistoryDomain.setNewPoint(newPoint);
		containerHistoryDomain.setCycHistUserid(userId);
		containerHistoryDomain.setCycHistContno(oldContInfo.get("contNo").toString());
		containerHistoryDomain.setCycHistPoint(new Double(oldContInfo.get("point").toString()));
		this.containerHistoryDao.insertCycHistoryByContNoChange(containerHistoryDomain);
	}


	//Cym_Orderlist
	private void changeCymOrderlist(HashMap oldContInfo,String newContNo) throws Exception{
		// Depends on the map's newContNo and newPoint keys; the old rows are deleted in
		// deleteOldContData.
		this.containerNumberChangeDao.insertCymOrderlistByContNoChange(oldContInfo);
	}


	//Cym_Rehandle
	private void changeCycRehandle(HashMap oldContInfo,String newContNo) throws Exception{
		this.containerNumberChangeDao.insertCycRehandleByContNoChange(oldContInfo);
	}


	//CYC_DATACHANGE_AP
	private void changeContainerDataChange(HashMap oldContInfo,String newContNo,String userId,String newPoint) throws Exception{
		// Copies the old number's existing data-change rows to the new key; deleteOldContData
		// deletes the originals.
		ContainerDataChangeDomain dataChangeDomain = new ContainerDataChangeDomain();
		dataChangeDomain.setCycDataContno(oldContInfo.get("contNo").toString());
		dataChangeDomain.setCycDataPoint(oldContInfo.get("point").toString());
		dataChangeDomain.setNewContNo(newContNo);
		dataChangeDomain.setNewPoint(newPoint);

		this.containerDataChangeDao.insertCycDatachangeByContNoChange(dataChangeDomain);
	}


	//CYC_DATACHANGE
	private void insertContainerDataChangeDao(HashMap oldContInfo,String newContNo,String userId,String newPoint) throws Exception{
		// Adds one audit row under the new number and point that records the old and new container
		// numbers and the user.
		ContainerDataChangeDomain dataChangeDomain = new ContainerDataChangeDomain();
		dataChangeDomain.setCycDataContno(newContNo);
		dataChangeDomain.setCycDataPoint(newPoint);
		dataChangeDomain.setCycDataApplname("Chagne Number");
		dataChangeDomain.setCycDataFieldname("Container No");
		dataChangeDomain.setCycDataOldval(oldContInfo.get("contNo").toString());
		dataChangeDomain.setCycDataNewval(newContNo);

		dataChangeDomain.setCycDataUserid(userId);
		this.containerDataChangeDao.insertMaxSeqCycDatachange(dataChangeDomain);
	}

	//CYC_NEST Number Change
	private void changeCycNest(HashMap oldContInfo,String newContNo) throws Exception{
		// Nest and damage take the whole map, which needs newContNo and newPoint set by the entry
		// point.
		this.containerNumberChangeDao.insertCycNestByContNoChange(oldContInfo);
		this.containerNumberChangeDao.deleteCycNestByContNoChange(oldContInfo);
	}

	//CYC_DAMAGE Number Change
	private void changeCycDamage(HashMap oldContInfo,String newContNo) throws Exception{
		this.containerNumberChangeDao.insertCycDamageByContNoChange(oldContInfo);
		this.containerNumberChangeDao.deleteCycDamageByContNoChange(oldContInfo);
	}

	//CYR_MASTER, CYR_PLUGINOUT, CYR_PTI, CYR_HISTORY  Number Change
	private void changeReefer(HashMap oldContInfo,String newContNo,String newPoint) throws Exception{
	  	// A null or empty commodity skips all reefer handling; only R and RH proceed.
	  	if(oldContInfo.get("commodity") != null && !oldContInfo.get("commodity").equals("")){
		  if (oldContInfo.get("commodity").equals("R") || oldContInfo.get("commodity").equals("RH"))
		  {
			  ReeferMasterDomain reeferMasterDomain = new ReeferMasterDomain();

			  String point = oldContInfo.get("point").toString( );
			  reeferMasterDomain.setCyrMastContno(oldContInfo.get("contNo").toString());
			  reeferMasterDomain.setCyrMastPoint(Double.parseDouble(point));

			  // A reefer container without a master row makes the setters below throw, rolling
			  // back the caller's transaction.
			  reeferMasterDomain = this.reeferMasterDao.getCyrMaster(reeferMasterDomain);

			  reeferMasterDomain.setCyrMastContno(newContNo);
			  reeferMasterDomain.setCyrMastPoint(Double.parseDouble(newPoint));

			  // The delete runs with the domain already carrying the new number and point, so it
			  // clears a master row under the new key before the insert. The old master row is
			  // deleted later by deleteSpeciaContainer.
			  this.reeferMasterDao.deleteCyrMasterContNo(reeferMasterDomain);
			  this.reeferMasterDao.insertCyrMaster(reeferMasterDomain);

			  // Plug-in/out and PTI rows are copied through the map; their old rows are deleted in
			  // deleteSpeciaContainer.
			  this.reeferMasterDao.insertCyrPluginoutByContNoChange(oldContInfo);
			  this.reeferMasterDao.insertCyrPtiByContNoChange(oldContInfo);

			  ReeferHistoryDomain reeferHistoryDomain = new ReeferHistoryDomain();
			  reeferHistoryDomain.setCyrHistContno(oldContInfo.get("contNo").toString());
			  reeferHistoryDomain.setCyrHistPoint(point);
			  reeferHistoryDomain.setNewContNo(newContNo);
			  reeferHistoryDomain.setNewPoint(newPoint);
			  this.reeferHistoryDao.insertCyrHistoryByContNoChange(reeferHistoryDomain);
		   }
	  	}

	}

	//CYH_MASTER Number Change
	private void chnageHazardous(HashMap oldContInfo,String newContNo,String newPoint) throws Exception{
		// Copy only. The old hazardous row is deleted in deleteSpeciaContainer for both IN and
		// OUT.
		DGMasterDomain dgMasterDomain = new DGMasterDomain();

		dgMasterDomain.setContno(oldContInfo.get("contNo").toString());
		dgMasterDomain.setPoint(new Double(oldContInfo.get("point").toString()));
		dgMasterDomain.setNewContNo(newContNo);
		dgMasterDomain.setNewPoint(newPoint);
		this.hazardousMasterDao.insertCyhMasterByContNoChange(dgMasterDomain);
	}


	//ETV_BAPLIE_CONT Number Change
	private ResultDataDomain changeBaplie(HashMap oldContInfo,String newContNo,String newPoint,boolean isBaplie) throws Exception{

		ResultDataDomain resultDataDomain = new ResultDataDomain();

		HashMap<String,String> hm = new HashMap<String,String>();

		// The old key, the new key, the inbound vessel and voyage, and a manual docSend form the
		// parameters for every BAPLIE call below.
		hm.put("contNo",oldContInfo.get("contNo").toString());
		hm.put("point",oldContInfo.get("point").toString());
		hm.put("newContNo",newContNo);
		hm.put("newPoint",newPoint);
		hm.put("vessel",oldContInfo.get("inVessel").toString());
		hm.put("voyage",oldContInfo.get("inVoyage").toString());
		hm.put("docSend","MANUAL000");
		String contClass = oldContInfo.get("contClass").toString();
		String newContClass = "";
		String newFullEmpty = "";

		EtvBaplieContDomain baplieContDomain = new EtvBaplieContDomain();
		baplieContDomain = this.containerNumberChangeDao.getBaplieInfo(hm);

		// The lookup row is returned as result data so changeContNoBaplie can tell the copy case
		// (null) from the class-update case.
		resultDataDomain.setResultData(baplieContDomain);

		if(isBaplie){
			if(baplieContDomain == null){
				this.containerNumberChangeDao.insertEtvBaplieContByContNoChange(hm);
				this.containerNumberChangeDao.deleteEtvBaplieCont(hm);

			}else{
				contClass = oldContInfo.get("contClass").toString();
				String operator = oldContInfo.get("operator").toString();
				String status = oldContInfo.get("status").toString();
				newContClass = baplieContDomain.getEtvCbapClass();
				newFullEmpty = baplieContDomain.getEtvCbapFullempt();

				// With isBaplie true and a row found, only an OT row with old class S2 is
				// accepted. The status F and class S2 are then written to both BAPLIE and ship
				// data; any other combination fails with IN010 and writes nothing.
				if("OT".equals(newContClass)){
					if("S2".equals(contClass)){

						hm.put("oldStatus",	"F"	);
						hm.put("contClass", "S2");

						this.containerNumberChangeDao.updateBaplieClass(hm);
						this.containerNumberChangeDao.updateShipClass(hm);
					}else{
						resultDataDomain.setSuccess(false);
						MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("IN010", "#val#", "Baplie ") ;
						resultDataDomain.setMessageVO(msgDomain) ;
					}
				}else{
					resultDataDomain.setSuccess(false);
					MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("IN010", "#val#", "Baplie " ) ;
					resultDataDomain.setMessageVO(msgDomain) ;
				}


			}
		}else{
			// With isBaplie false, an OT row is deleted under the new number and point before the
			// copy, and a non-OT row sets IN010. The copy and delete still run in both cases; the
			// caller rolls them back on failure.
			if(baplieContDomain != null){
				if(baplieContDomain.getEtvCbapClass().equals("OT")){
					HashMap<String,String> hmNew = new HashMap<String,String>();
					hmNew.put("contNo",newContNo);
					hmNew.put("point",newPoint);
					hmNew.put("vessel",oldContInfo.get("inVessel").toString());
					hmNew.put("voyage",oldContInfo.get("inVoyage").toString());

					this.containerNumberChangeDao.deleteEtvBaplieCont(hmNew);
				}else{
					resultDataDomain.setSuccess(false);
					MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("IN010", "#val#", "Baplie ") ;
					resultDataDomain.setMessageVO(msgDomain) ;

				}
			}
			this.containerNumberChangeDao.insertEtvBaplieContByContNoChange(hm);
		    this.containerNumberChangeDao.deleteEtvBaplieCont(hm);
		}

		return resultDataDomain;
	}


	//CYM_JOB_ORDERLIST Number Change
	private ResultDataDomain changeJobOrderList(HashMap oldContInfo,String newContNo,String dataGubun,String newPoint) throws Exception{
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		ArrayList<JobOrderListDomain> arryJobOrder = new ArrayList<JobOrderListDomain>() ;
		JobOrderListDomain jobOrderListDomain = new JobOrderListDomain();
		jobOrderListDomain.setJobOdrContno(oldContInfo.get("contNo").toString());
		// BAPLIE mode searches by the old number at newPoint; other modes search at the old point.
		if(dataGubun.equals("BAPLIE")){
			jobOrderListDomain.setJobOdrPoint(new Double(newPoint));

			if(jobOrderListDomain == null){
				resultDataDomain.setSuccess(true);
				return resultDataDomain;
			}

		}else{
			jobOrderListDomain.setJobOdrPoint(new Double(oldContInfo.get("point").toString())) ;
		}


		arryJobOrder = this.containerNumberChangeDao.getListJobOrderList(jobOrderListDomain);
		// With no job order, the fresh domain is returned unchanged. Status P fails with WC001.
		if(arryJobOrder != null &&  arryJobOrder.size() > 0 ){
			jobOrderListDomain  = arryJobOrder.get(0);
			if(jobOrderListDomain.getJobOdrJobstatus().equals("P")){
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WC001") ;
				resultDataDomain.setMessageVO(msgDomain) ;
			}else{

				if(dataGubun.equals("BAPLIE"))
				{
					//배플 데이터 체크후 Jobtype이 DS일경우에만 포인트를 바꾼다.
					if(!jobOrderListDomain.getJobOdrJobtype().equals("DS")){
						resultDataDomain.setSuccess(true);
						return resultDataDomain;
					}

					//컨테이너의 Point는 Master Max Point와 비교해서 +1
					JobOrderListDomain maxJobOrderDomain = new JobOrderListDomain();
					maxJobOrderDomain.setJobOdrContno(newContNo);
					maxJobOrderDomain = this.containerNumberChangeDao.getListMaxJobOrderList(maxJobOrderDomain);
					// The new point is one above the new number's highest job-order point, or "1"
					// if there is none. For example, a max of 3.0 gives String.valueOf(4.0), which
					// is "4.0".
					if(maxJobOrderDomain == null){
						jobOrderListDomain.setNewPoint("1");
					}else{
						jobOrderListDomain.setNewPoint(String.valueOf(maxJobOrderDomain.getJobOdrPoint() + 1.0));
					}
				}else{
					jobOrderListDomain.setNewPoint(newPoint);
				}

				jobOrderListDomain.setNewContNo(newContNo);
				// The job order is copied to the new key and then deleted under the old one.
				this.containerNumberChangeDao.insertJobOrderListByContNoChange(jobOrderListDomain);
				this.containerNumberChangeDao.deleteJobOrderListByContNoChange(jobOrderListDomain);


			}
		}

		return resultDataDomain;
	}

	/**
	 * Runs last in the yard flow, after every copy above. It deletes the old number's yard
	 * container, history, order-list, rehandle and data-change rows at the old point.
	 */
	private void deleteOldContData(HashMap oldContInfo,String newContNo) throws Exception{

		ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
		containerMasterDomain.setCycContContno(oldContInfo.get("contNo").toString());
		containerMasterDomain.setCycContPoint(new Double(oldContInfo.get("point").toString()));
		this.containerMasterDao.deleteCycContainer(containerMasterDomain);

		ContainerHistoryDomain containerHistoryDomain = new ContainerHistoryDomain();
		containerHistoryDomain.setCycHistContno(oldContInfo.get("contNo").toString());
		containerHistoryDomain.setCycHistPoint(new Double(oldContInfo.get("point").toString()));
		this.containerHistoryDao.deleteCycHistoryByContNo(containerHistoryDomain);

		this.containerNumberChangeDao.deleteCymOrderlistByContNoChange(oldContInfo);
		this.containerNumberChangeDao.deleteCycRehandleByContNoChange(oldContInfo);


		ContainerDataChangeDomain containerDataChangeDomain = new ContainerDataChangeDomain();
		containerDataChangeDomain.setCycDataContno(oldContInfo.get("contNo").toString());
		containerDataChangeDomain.setCycDataPoint(oldContInfo.get("point").toString());
		this.containerDataChangeDao.deleteCycDatachangeAllContNo(containerDataChangeDomain);

	}


	/**
	 * OUT also drops the other-bond record that is keyed by the old container.
	 */
	private void deleteSpeciaContainer(HashMap oldContInfo,String newContNo,String inOutFlag)  throws Exception{
		if(inOutFlag.equals("OUT"))
		{
			this.containerNumberChangeDao.deleteCysOtherBondByContNoChange(oldContInfo);
		}


		// As in changeReefer, a missing commodity is treated as a non-reefer container and the
		// reefer deletes are skipped.
		if ("R".equals(oldContInfo.get("commodity")) || "RH".equals(oldContInfo.get("commodity")) )
		{
			ReeferMasterDomain  reeferMasterDomain = new ReeferMasterDomain();
	  		reeferMasterDomain.setCyrMastContno(oldContInfo.get("contNo").toString());
	  		String point = oldContInfo.get("point").toString( );
			reeferMasterDomain.setCyrMastPoint(Double.parseDouble(point));
			this.reeferMasterDao.deleteCyrMasterContNo(reeferMasterDomain);
			this.reeferMasterDao.deleteCyrPluginout(oldContInfo);
			this.reeferMasterDao.deleteCyrPti(oldContInfo);

			ReeferHistoryDomain reeferHistoryDomain = new ReeferHistoryDomain();
			reeferHistoryDomain.setCyrHistContno(oldContInfo.get("contNo").toString());
			reeferHistoryDomain.setCyrHistPoint(oldContInfo.get("point").toString( ));
			reeferHistoryDao.deleteCyrHistoryAllContNo(reeferHistoryDomain);
  		}


  		// Hazardous rows are deleted regardless of commodity, matching the unconditional copy in
  		// chnageHazardous.
  		DGMasterDomain dGMasterDomain = new DGMasterDomain();
  		dGMasterDomain.setContno(oldContInfo.get("contNo").toString());
  		dGMasterDomain.setPoint(new Double(oldContInfo.get("point").toString()));
  		this.hazardousMasterDao.deleteCyhMaster(dGMasterDomain);
	}




}
