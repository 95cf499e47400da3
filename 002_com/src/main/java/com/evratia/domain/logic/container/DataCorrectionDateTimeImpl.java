package com.evratia.domain.logic.container;

import com.evratia.dao.container.ContainerHistoryDao;
import com.evratia.dao.container.DataCorrectionDao;
import com.evratia.dao.container.YardInContainerDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.util.StringHandler;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Corrects a container's date/time fields (terminal in, stacking, out request, on chassis, out)
 * across the container, history, yard and vessel plan tables. Validation runs before any
 * transaction is opened.
 */
public class DataCorrectionDateTimeImpl implements DataCorrectionService{
	private static Logger log =  Logger.getLogger(LogReader.class);
	private DataCorrectionDao dataCorrectionDao;
	private YardInContainerDao yardInContainerDao;
	private ContainerHistoryDao containerHistoryDao;
	private DataSourceTransactionManager txManager;
	
	public void setDataCorrectionDao(DataCorrectionDao dataCorrectionDao) {
		this.dataCorrectionDao = dataCorrectionDao;
	}

	public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
		this.yardInContainerDao = yardInContainerDao;
	}

	public void setContainerHistoryDao(ContainerHistoryDao containerHistoryDao) {
		this.containerHistoryDao = containerHistoryDao;
	}	

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}	

	public ResultDataDomain getContainerInfo(HashMap<?, ?> hm) throws Exception {
		
		return null;
	}

	public ArrayList<?> getListISO() {
		
		return null;
	}
	
	/**
	 * Validates the correction and, if valid, updates the container date/time data in one transaction.
	 */
	public ResultDataDomain updateDataCorrection(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain) throws Exception {
		ContainerHistoryDomain historyDomain = new ContainerHistoryDomain();
		// Must run first: besides validating, it copies the latest history situation into
		// historyDomain, and updateCycContData uses that situation to decide which yard rows to
		// update.
		ResultDataDomain resultDataDomain = checkValidation(newContDomain, oldContDomain, historyDomain);
		if(!resultDataDomain.isSuccess()){
			return resultDataDomain;
		}
		// The transaction is opened only after validation passes, so a rejected correction never
		// starts one.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			updateCycContData(newContDomain, oldContDomain, historyDomain);
			txManager.commit(transStatus);
		} catch (Exception e) {
			// Any DAO failure rolls back every update already made in this call, then rethrows the
			// original exception to the caller.
			txManager.rollback(transStatus);
			log.error("DataCorrectionImpl.updateDataCorrection error", e);
			throw e;
		}

		return resultDataDomain;
	}
	
	/**
	 * Checks that the old container data still matches the database; also fills the history situation into historyDomain.
	 */
	public ResultDataDomain checkValidation(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain, ContainerHistoryDomain historyDomain) throws Exception {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		YardInContainerDomain yardInContainerDomain = new YardInContainerDomain();
		ArrayList<YardInContainerDomain> arrResult;
		boolean yardLoaded = false;
		
		//when cycContSituation is Stacking and yard position has been changed
		if(oldContDomain.getCurStatusCode().substring(0, 1).equals("Y") && !oldContDomain.getYardPosition().equals(newContDomain.getYardPosition()) ) {
			//yardInContainer. check Database has the same yard situation with input position
			arrResult = new ArrayList<YardInContainerDomain>();
			// The yard row is looked up by the new container number, and only the first row
			// returned is compared.
			yardInContainerDomain.setCycContContno(newContDomain.getContNo());
			arrResult = yardInContainerDao.getCyyContainer(yardInContainerDomain);
			
			if(arrResult != null && arrResult.size() > 0){
				yardInContainerDomain = arrResult.get(0);
				yardLoaded = true;
					//If the old yard situation code is not same with the database yard situation code.
					if(!oldContDomain.getYardPosition().equals(yardInContainerDomain.getCyyContCsituation())){
						// Fails as soon as the stored yard situation no longer matches the old
						// position the caller read, so no later check runs.
						MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC005", "#val#", "Yard Situation");
						resultDataDomain.setSuccess(false);
						resultDataDomain.setMessageVO(msgDomain);
						return resultDataDomain;
					}
			}
			arrResult = null;
		}
		//container history maximum point 
		historyDomain.setCycHistContno(oldContDomain.getContNo());
		// The history row is keyed by container number and the old point.
		historyDomain.setCycHistPoint(new Double(oldContDomain.getPoint()));
		ContainerHistoryDomain historyDomainResult = containerHistoryDao.getMaxCycHistoryData(historyDomain);
		// The situation copied here is what the GIY, YGY, QYG and similar checks in
		// updateCycContData match against.
		historyDomain.setCycHistSituation(historyDomainResult != null ? historyDomainResult.getCycHistSituation() : "");
		//In case of old container history situation code is not empty
		if(historyDomainResult != null && !historyDomainResult.getCycHistSituation().equals("")){
			//If container history code is not QYG
			if(!historyDomainResult.getCycHistSituation().equals("QYG")){
				//If container history situation code is different with old container situation code.
				if(!historyDomainResult.getCycHistSituation().equals(oldContDomain.getCurStatusCode())){
					// For any situation except QYG, the latest history situation must equal the
					// old current status code.
					MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC005", "#val#", "Terminal In/Out");
					resultDataDomain.setSuccess(false);
					resultDataDomain.setMessageVO(msgDomain);
					return resultDataDomain;
				}
			}else{
				//Load the yard row here if the position check above did not
				if(!yardLoaded){
					yardInContainerDomain.setCyyContContno(newContDomain.getContNo());
					arrResult = yardInContainerDao.getCyyContainer(yardInContainerDomain);
					if(arrResult != null && arrResult.size() > 0){
						yardInContainerDomain = arrResult.get(0);
					}
				}
				//If yard container plan situation code is not empty
				if(yardInContainerDomain.getCyyContPsituation() != null && !yardInContainerDomain.getCyyContPsituation().equals("")){
					//If the yard container plan situation code is different with old plan status code
					if(!yardInContainerDomain.getCyyContPsituation().equals(oldContDomain.getPlanStatusCode())){
						// For QYG, the yard row's plan situation is compared with the old plan
						// status instead.
						MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC005", "#val#", "Yard Situation");
						resultDataDomain.setSuccess(false);
						resultDataDomain.setMessageVO(msgDomain);
						return resultDataDomain;
					}
				}
			}
		}
		return resultDataDomain;
	}
	
	/**
	 * Every date/time pair that differs from the old value gets its own history update, so several
	 * blocks can run in one call. historyDomain is reused: ChangeTimeStatus, date and time are
	 * overwritten in each block, while the situation stays the one set during validation.
	 */
	private void updateCycContData(ContainerInquiryDomainVO newContDomain, ContainerInquiryDomainVO oldContDomain, ContainerHistoryDomain historyDomain) throws Exception{
		// The container row is always updated first, whichever pairs changed.
		dataCorrectionDao.updateCycContainerDateTime(newContDomain);
		historyDomain.setCycHistContno(newContDomain.getContNo());
		// Container number comes from the new data, but the point comes from the old data,
		// matching the key used during validation.
		historyDomain.setCycHistPoint(new Double(oldContDomain.getPoint()));
		//If the date or time of terminal in is different with db value, 
		if( !newContDomain.getInDate().equals(oldContDomain.getInDate())
				|| !newContDomain.getInTime().equals(oldContDomain.getInTime()) ) {
			// Tells the history update which timestamp this block targets.
			historyDomain.setChangeTimeStatus("IN");
			historyDomain.setCycHistDate(newContDomain.getInDate());
			historyDomain.setCycHistTime(newContDomain.getInTime());
			dataCorrectionDao.updateCycHistoryDateTime(historyDomain);
			//GIY=Gate In + Stacking  ,GIS=Gate In + Shipping, SDY=Shipping Domestic + Stacking 
			if(historyDomain.getCycHistSituation().equals("GIY")||historyDomain.getCycHistSituation().equals("GIS")||historyDomain.getCycHistSituation().equals("SDY")) {
				// The yard row follows the IN time only for these situations.
				dataCorrectionDao.updateCyyContainerDateTime(historyDomain);
			}
			// Whether the discharge record is updated depends on the old in mode, not the new one.
			String inMode = (StringHandler.getPieceStr(oldContDomain.getInMode(), ":", 0)).trim();
		
			if(inMode.equals("S")){//if shipping container
				ShipPlanDomain shipPlanDomain = new ShipPlanDomain();
				shipPlanDomain.setVessel(oldContDomain.getInVessel());
				shipPlanDomain.setVoyage(oldContDomain.getInVoyage());
				shipPlanDomain.setContno(oldContDomain.getContNo());
				// D targets the discharge side of the vessel plan; the out block uses L.
				shipPlanDomain.setDisload("D");
				shipPlanDomain.setCompdate(newContDomain.getInDate());
				shipPlanDomain.setComptime(newContDomain.getInTime());
				dataCorrectionDao.updateVspShipDateTime(shipPlanDomain);
			}
			
		}
		//If the date or time of terminal stacking is different with db value, 
		if( !newContDomain.getInStkdate().equals(oldContDomain.getInStkdate())
				|| !newContDomain.getInStktime().equals(oldContDomain.getInStktime()) ) {
			historyDomain.setChangeTimeStatus("ST");
			historyDomain.setCycHistDate(newContDomain.getInStkdate());
			historyDomain.setCycHistTime(newContDomain.getInStktime());
			dataCorrectionDao.updateCycHistoryDateTime(historyDomain);
			//YGY=Yard Gate In +Yard Stacking   ,YSY=Yard Ship In + Yard Stacking
			if(historyDomain.getCycHistSituation().equals("YGY")||historyDomain.getCycHistSituation().equals("YSY")) {
				dataCorrectionDao.updateCyyContainerDateTime(historyDomain);
			}
		}
		//If the date or time of terminal out request is different with db value, 
		if( !newContDomain.getOutReqDate().equals(oldContDomain.getOutReqDate())
				|| !newContDomain.getOutReqTime().equals(oldContDomain.getOutReqTime()) ) {
			historyDomain.setChangeTimeStatus("OR");
			historyDomain.setCycHistDate(newContDomain.getOutReqDate());
			historyDomain.setCycHistTime(newContDomain.getOutReqTime());
			dataCorrectionDao.updateCycHistoryDateTime(historyDomain);
			//QYG=Terminal Out Request + Yard Stacking 
			if(historyDomain.getCycHistSituation().equals("QYG")) {
				dataCorrectionDao.updateCyyContainerDateTime(historyDomain);
			}
		}
		//If the date or time of onchassis is different with db value, 
		if( !newContDomain.getOnChaDate().equals(oldContDomain.getOnChaDate())
				|| !newContDomain.getOnChaTime().equals(oldContDomain.getOnChaTime()) ) {
			historyDomain.setChangeTimeStatus("OC");
			historyDomain.setCycHistDate(newContDomain.getOnChaDate());
			historyDomain.setCycHistTime(newContDomain.getOnChaTime());
			dataCorrectionDao.updateCycHistoryDateTime(historyDomain);
			//OYG=OutGate + Yard Stacking  ,OYS=Outgate + Yard Shipping
			if(historyDomain.getCycHistSituation().equals("OYG")||historyDomain.getCycHistSituation().equals("OYS")) {
				dataCorrectionDao.updateCyyContainerDateTime(historyDomain);
			}
		}
		//If the date or time of terminal out is different with db value, 
		if( !newContDomain.getOutDate().equals(oldContDomain.getOutDate())
				|| !newContDomain.getOutTime().equals(oldContDomain.getOutTime()) ) {
			historyDomain.setChangeTimeStatus("OT");
			historyDomain.setCycHistDate(newContDomain.getOutDate());
			historyDomain.setCycHistTime(newContDomain.getOutTime());
			dataCorrectionDao.updateCycHistoryDateTime(historyDomain);
			// Unlike the in block, the out mode here comes from the new data.
			String outMode = (StringHandler.getPieceStr(newContDomain.getOutMode(), ":", 0)).trim();
			
			//SLY= Shipping Loading + Stacking 
			if((outMode.equals("S") || historyDomain.getCycHistSituation().equals("SLY"))
					&& !oldContDomain.getContClass().equals("S1")){
				// The loading time is written when out mode is S or the situation is SLY, but
				// never for class S1.
				ShipPlanDomain shipPlanDomain = new ShipPlanDomain();
				// Vessel and voyage come from the old data so the existing plan row is matched.
				shipPlanDomain.setVessel(oldContDomain.getOutVessel());
				shipPlanDomain.setVoyage(oldContDomain.getOutVoyage());
				shipPlanDomain.setContno(oldContDomain.getContNo());
				shipPlanDomain.setDisload("L");
				shipPlanDomain.setCompdate(newContDomain.getOutDate());
				shipPlanDomain.setComptime(newContDomain.getOutTime());
				dataCorrectionDao.updateVspShipDateTime(shipPlanDomain);
			}

		}
	}

	public void deleteDataCorrection(HashMap<?, ?> hm) throws Exception {
		
	}
}
