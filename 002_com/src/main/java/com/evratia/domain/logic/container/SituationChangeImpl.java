/*
 * Undoes the most recent situation of a container, identified by container number and point. The
 * main situationChange method loads the container master row and the latest history row, then
 * opens a transaction. The last situation code selects which undo branches run, and more than one
 * can run for the same code. Those branches delete, restore or rebuild the yard-in, master,
 * history, reefer, hazardous, bond, ship-plan and job-order data. insertJobOrder, used by the
 * gate-out, loading and O-situation branches and by cancelOnChassise, asks the yard plan allocator
 * for a machine and planned times before it queues a job. The ResultDataDomain carried through the
 * method decides, at the end, between commit and rollback. All collaborators arrive through
 * setters and must be set before any call.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.container.ContainerHistoryDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.container.ContainerMasterDaoImpl;
import com.evratia.dao.container.ContainerUtilDao;
import com.evratia.dao.container.SituationChangeDao;
import com.evratia.dao.container.YardInContainerDao;
import com.evratia.dao.gate.EmptyContOutLocDao;
import com.evratia.dao.gate.GateMonitoringDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.OperatorOutCheckDomain;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.SituationChangeDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.CyhPreadviceDomain;
import com.evratia.domain.gate.CysOtherbondDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.EtgPreadviceDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.gate.EmptyContOutLocService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.domain.reefer.ReeferMasterDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.dao.yard.YardBlockDao;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
  *
  * <ul type="disc">
  * <li>Purpose :Actual container Situation undo
  * <li>Package : com.evratia.domain.logic.container
  * </ul>
  *
  */

public class SituationChangeImpl implements SituationChangeService{
	/**
	 * Entries are logged under the LogReader category, not under this class.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);

    private ContainerMasterDao containerMasterDao;
    private YardInContainerDao yardInContainerDao;
    private ContainerHistoryDao containerHistoryDao;
    private ContainerDataChangeDao containerDataChangeDao;
    private GateMonitoringDao gateMonitoringDao;
    private SituationChangeDao situationChangeDao;
    private ContainerUtilDao containerUtilDao;
    private JobOrderListDao jobOrderListDao ;
    private YardBlockDao yardBlockDao;
    private EmptyContOutLocDao emptyContOutLocDao;

    private ContainerDataChangeImpl containerDataChangeImpl;
	/**
	 * Instance state, not a local variable: each validation step overwrites it with the message it
	 * last looked up, so it is shared by all calls on the same instance.
	 */
	private MessageDomain msgDomain;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService ;
	private EmptyContOutLocService emptyContOutLocService;

    /**
     * Every write in situationChange runs inside one transaction taken from this manager.
     */
    private DataSourceTransactionManager txManager;

    public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
        this.containerMasterDao = containerMasterDao;
    }

    public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
        this.yardInContainerDao = yardInContainerDao;
    }

    public void setContainerHistoryDao(ContainerHistoryDao containerHistoryDao) {
        this.containerHistoryDao = containerHistoryDao;
    }

    public void setContainerDataChangeDao(ContainerDataChangeDao containerDataChangeDao) {
        this.containerDataChangeDao = containerDataChangeDao;
    }

    public void setContainerUtilDao(ContainerUtilDao containerUtilDao) {
        this.containerUtilDao = containerUtilDao;
    }

    public void setGateMonitoringDao(GateMonitoringDao gateMonitoringDao) {
        this.gateMonitoringDao = gateMonitoringDao;
    }

    public void setSituationChangeDao(SituationChangeDao situationChangeDao) {
        this.situationChangeDao = situationChangeDao;
    }

    public void jobOrderListDao(JobOrderListDao jobOrderListDao) {
        this.jobOrderListDao = jobOrderListDao;
    }

    public void setYardBlockDao(YardBlockDao yardBlockDao) {
        this.yardBlockDao = yardBlockDao;
    }

    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }

    public ArrayList getListCycContainer() throws DataAccessException{
        return containerMasterDao.getListCycContainer();
    }

	public void setEmptyContOutLocDao(EmptyContOutLocDao emptyContOutLocDao) {
		this.emptyContOutLocDao = emptyContOutLocDao;
	}

	public void setAlgorYardPlanAllocatorService(
			AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}

	public void setEmptyContOutLocService(
			EmptyContOutLocService emptyContOutLocService) {
		this.emptyContOutLocService = emptyContOutLocService;
	}

	/**
     * <ul type="disc">
     * <li>Purpose :Situation Change
     * </ul>
     * @param contNo,point,allocateLocation,allocateEqno,UserID,lastSitu
     * @return ResultDataDomain
     * @throws java.lang.Exception
     */
    public ResultDataDomain situationChange(String contNo, int point, String allocateLocation, String allocateEqno, String UserID, String lastSitu) throws Exception {
        return null;
    }

    /**
     * <ul type="disc">
     * <li>Purpose :Situation Change
     * </ul>
     * @param situChangeDomain
     * @return ResultDataDomain
     * @throws java.lang.Exception
     */

    public ResultDataDomain situationChange(SituationChangeDomain situChangeDomain) throws Exception {

    	// These are placeholder objects. Several are replaced by DAO results below, and later
    	// steps reuse the replaced objects as keys for updates and deletes.
    	ContainerMasterDomain  containerMasterDomain= new ContainerMasterDomain();
    	YardInContainerDomain yardInContainerDomain = new YardInContainerDomain();
        ContainerHistoryDomain containerHistoryDomain= new ContainerHistoryDomain();
        ContainerDataChangeDomain containerDataChangeDomain= new ContainerDataChangeDomain();
        ReeferMasterDomain reeferMasterDomain=new ReeferMasterDomain();

        CysOtherbondDomain cysOtherbondDomain=new CysOtherbondDomain();
        CyhPreadviceDomain cyhPreadviceDomain = new CyhPreadviceDomain();
        CyhMasterDomain cyhMasterDomain = new CyhMasterDomain();
        EtgPreadviceDomain etgPreadviceDomain = new EtgPreadviceDomain();

        ShipPlanDomain shipPlanDomain=new ShipPlanDomain();
        JobScheduleDomain jobScheduleDomain = new JobScheduleDomain();

        ResultDataDomain resultDataDomain =new ResultDataDomain();
        // The current and previous yard situations stay empty when the container already has an
        // out date, so the QYG branches below cannot run for such a container.
        String cYYcsituation="";
        String cYYpsituation="";
        String commodity = "";
        String status = "";
        double lastHistseq=0;
        String lastSituCode="";
        String lastHistLocation="";
        double histseq=0;
        String appicationName="";
        String fieldName="";
        String oldValue="";
        String NewValue="";
        String cancelReturnCheck="";
        String contClass="";
        String inVessel="";
        String inVoyage="";
        String outVessel="";
        String outVoyage="";
        String hazaRcvMode="";
        String xVessel="";
        String xVoyage="";
        String jobType="";
        String disLoad="";
        String jobOdrQueuename="";
        String outDate="";
        String regoNo="";

        // Date and time are read once, so the completed-situation history row and the yard-in
        // stacking cancel carry the same timestamp.
        String dateComplete=Integer.toString(DateTimeUtil.getDay());
        String timeComplete=DateTimeUtil.getTimeStr();

        // PROPAGATION_REQUIRED joins a transaction that is already active on the caller's thread,
        // and starts a new one otherwise.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);


        // The master row is looked up before the transaction opens. Every later branch reads its
        // fields.
        containerMasterDomain.setCycContContno(situChangeDomain.getContNo());
        containerMasterDomain.setCycContPoint(situChangeDomain.getPoint());
        containerMasterDomain = containerMasterDao.getCycContainer(containerMasterDomain);

        // A non-blank target location is checked before the transaction begins, so an invalid slot
        // returns EC036 without touching the database.
        if(! NullChecker.fixNullString(situChangeDomain.getAllocateLocation()).equals(""))
        {
            resultDataDomain = checkValidation(situChangeDomain , containerMasterDomain);
            if ( !resultDataDomain.isSuccess() ) {
            	return resultDataDomain;
            }
        }

        // From here on, every exit must commit or roll back this status. The early returns below
        // roll back explicitly, and the catch rolls back on any exception.
        TransactionStatus tranStatus=txManager.getTransaction(def);

        try{

        		commodity = containerMasterDomain.getCycContCommodity();
        		status = containerMasterDomain.getCycContStatus();
        		inVessel = containerMasterDomain.getCycContInvessel();
        		inVoyage = containerMasterDomain.getCycContInvoyage();
        		outVessel = containerMasterDomain.getCycContOutvessel();
        		outVoyage = containerMasterDomain.getCycContOutvoyage();
        		outDate = containerMasterDomain.getCycContOutdate();
        		regoNo = containerMasterDomain.getCycContOutrego();
        		contClass = containerMasterDomain.getCycContClass();

        		// A null out date means the container is still in the yard. The first yard-in row
        		// supplies the current and previous yard situations. An empty list throws here,
        		// and the catch below turns that into a rollback with IS008.
        		if(outDate==null)
        		{
	        		ArrayList aryResult = new ArrayList();
	        		aryResult=yardInContainerDao.getListYardInContainer(situChangeDomain.getContNo());

	                yardInContainerDomain=(YardInContainerDomain)aryResult.get(0);
	        		cYYcsituation=yardInContainerDomain.getCyyContCsituation();
			        cYYpsituation=yardInContainerDomain.getCyyContPsituation();
        		}

           		             	containerHistoryDomain.setCycHistContno(situChangeDomain.getContNo());
        	              		containerHistoryDomain.setCycHistPoint(situChangeDomain.getPoint());
        	              		// The history row with the highest sequence drives the whole undo.
        	              		// Its sequence, situation and location select the branches below,
        	              		// and the same object is later the key for history deletes.
        	              		containerHistoryDomain=containerHistoryDao.getMaxCycHistoryData(containerHistoryDomain);

        		             	lastHistseq=containerHistoryDomain.getCycHistSeq();
        		             	lastSituCode=containerHistoryDomain.getCycHistSituation();
        		             	lastHistLocation=containerHistoryDomain.getCycHistLocation();

        		             	// Same location check, now repeated inside the transaction; a
        		             	// failure rolls back the transaction that was just opened.
        		             	if(! NullChecker.fixNullString(situChangeDomain.getAllocateLocation()).equals(""))
        		             	{
        		             		resultDataDomain = checkValidation(situChangeDomain , containerMasterDomain);
        		            		if ( !resultDataDomain.isSuccess() ) {
        		            			txManager.rollback(tranStatus);
        		            			return resultDataDomain;
        		            		}
        		             	}

       		             	// A stacking cancel (YGY or YSY) is refused with EC037 when another
       		             	// container sits in a higher tier of the same slot.
       		             	if(NullChecker.fixNullString(situChangeDomain.getLastSitu()).equals("YGY") ||
  		             		   NullChecker.fixNullString(situChangeDomain.getLastSitu()).equals("YSY"))
   		             	{
  		             		resultDataDomain = checkValidationStacking(situChangeDomain , yardInContainerDomain);
  		            		if ( !resultDataDomain.isSuccess() ) {
  		            			txManager.rollback(tranStatus);
  		            			return resultDataDomain;
  		            		}
   		             	}

       		             	// If the previous yard situation is QYG, the container's gate-out job
       		             	// is checked first. Status C or P blocks the cancel with EG049, and
       		             	// any other status, including an empty one, lets it proceed.
       		             	if("QYG".equals(cYYpsituation))
       		             	{
       		             		String jobStatus = checkValid(situChangeDomain.getContNo(), situChangeDomain.getPoint(), "GO");

       		             		if("C".equals(jobStatus) || "P".equals(jobStatus))
       		             		{
       		             			resultDataDomain.setSuccess(false);
       		    		          	msgDomain=ConfigurationFileImpl.getInstance().getMessageDomain("EG049");

       		    		          	resultDataDomain.setMessageVO(msgDomain);
       		    		          	txManager.rollback(tranStatus);
       		             			return resultDataDomain;
       		             		}
       		             	}

       		             	// Undoes a delivery truck-in: the yard-in row is cleared, the master
       		             	// row is reset, later history is removed and the GO job order is
       		             	// deleted.
       		             	if("QYG".equals(cYYpsituation))
       		             	{
       		             		fieldName = "Cancel:Gate In For Delivery";
       		             		oldValue=cYYpsituation;	//QYG
       		             		NewValue = "";
       		             		jobType = "GO";

       		             	    	yardInContainerDomain.setCyyContContno(situChangeDomain.getContNo());
        		          		yardInContainerDao.updateCyyContainerForCancelDeliveryTruckIn(yardInContainerDomain);
        	                	cancelReturnCheck = containerMasterDomain.getCycContCrchk();

        	                	// Cancel/return flag mapping: null becomes an empty string, "R"
        	                	// becomes "C", and any other value is kept. For example, a flag of
        	                	// "R" is stored as "C".
        	                	if (cancelReturnCheck == null ) {
        	                		cancelReturnCheck="";
        	                	} else if ("R".equals(cancelReturnCheck) ) {
        	                		cancelReturnCheck="C";
        	                	}
        	                	containerMasterDomain.setCycContCrchk(cancelReturnCheck);
        	                	containerMasterDao.updateCycContainerForCancelDeliveryTruckIn(containerMasterDomain);

        	                	containerHistoryDomain.setCycHistSituation("QYG");

        	                	// The sequence of the QYG history row is truncated to int and
        	                	// passed to the delete, which works on the history from that
        	                	// sequence.
        	                	histseq=containerHistoryDao.getCycHisMaxSeqQYG(containerHistoryDomain).intValue();
        	                	containerHistoryDomain.setCycHistSeq(histseq);
        	                	gateMonitoringDao.deleteCycHistoryGESeq(situChangeDomain.getContNo(), situChangeDomain.getPoint(), (int)histseq);

       		             	    	// Commodities whose first character is R get reefer handling.
       		             	    	// A null or empty commodity makes substring throw, and that
       		             	    	// ends in the catch-block rollback.
       		             	    	if("R".equals(commodity.substring(0,1)))
       		             	    	{
       		             	    		reeferMasterDomain.setCyrMastContno(situChangeDomain.getContNo());
       		             	    		reeferMasterDomain.setCyrMastPoint(situChangeDomain.getPoint());
       		             	    		reeferMasterDomain=situationChangeDao.getReeferMasterData(reeferMasterDomain);

       		             	    		String reeferJobcode = reeferMasterDomain.getCyrMastJobcode();

       		             	    		// Only job codes POW and POC have a reefer undo update;
       		             	    		// with any other code the reefer row is left as it is.
       		             	    		if("POW".equals(reeferJobcode))
       		             	    		{
       		             	    			situationChangeDao.updateCyrMasterForCancelDeliveryTruckInPOW(reeferMasterDomain);
       		             	    		}
       		             	    		else if("POC".equals(reeferJobcode))
       		             	    		{
       		             	    			situationChangeDao.updateCyrMasterForCancelDeliveryTruckInPOC(reeferMasterDomain);
       		             	    		}
       		             	    	}

       		             	    	// For status M, the empty-container gate preadvice is searched
       		             	    	// by container number and rego number. If that fails, the
       		             	    	// search falls back to EMPTY1 and then EMPTY2, each time
       		             	    	// passing the previously tried number. Trace: with no match
       		             	    	// for the real number, the search is retried as "EMPTY1" with
       		             	    	// the real number, then as "EMPTY2" with "EMPTY1".
       		             	    	if("M".equals(status))
       		             	    	{
       		             	    		String mtyContNo = "";

       		             	    		etgPreadviceDomain = gateMonitoringDao.selectEtgPreadvice(situChangeDomain.getContNo() , regoNo , "");
       		             	    		mtyContNo = NullChecker.fixNullString(situChangeDomain.getContNo());

       		             	    		if(etgPreadviceDomain == null )
       		             	    		{
       		             	    			etgPreadviceDomain = gateMonitoringDao.selectEtgPreadvice("EMPTY1" , regoNo , mtyContNo);
       		             	    			mtyContNo = "EMPTY1";
       		             	    		}
       		             	    		if(etgPreadviceDomain == null )
       		             	    		{
       		             	    			etgPreadviceDomain = gateMonitoringDao.selectEtgPreadvice("EMPTY2" , regoNo , mtyContNo);
       		             	    			mtyContNo = "EMPTY2";
       		             	    		}

       		             	    		if(etgPreadviceDomain != null)
       		             	    		{
       		             	    			// When a preadvice is found, the booking number and
       		             	    			// invoice on the master row are set to null through a
       		             	    			// named SQL map statement. The injected master DAO
       		             	    			// must be a ContainerMasterDaoImpl for this cast to
       		             	    			// succeed.
       		             	    			HashMap<String , Object> hm = new HashMap<String , Object>();

       		             	    			hm.put("cycContBookingno" , null);
       		             	    			hm.put("cycContInvoice" , null);
       		             	    			hm.put("cycContContno" , situChangeDomain.getContNo());
       		             	    			hm.put("cycContPoint" , situChangeDomain.getPoint());
       		             	    			((ContainerMasterDaoImpl)containerMasterDao).getSqlMapClientTemplate().update("BookingInformation.updateCycContainerForBookingno", hm);
       		             	    		}
       		             	    	}

       		             	    	// jobType is "GO" here, so only the gate-out job order created
       		             	    	// by the delivery truck-in is removed.
       		             	    	gateMonitoringDao.deleteJobOrderList(situChangeDomain.getContNo(), situChangeDomain.getPoint(), jobType);
       		             	}

       		             	// Undoes a gate-in or discharge (GIY, GIS, SDY, SDG). SDY and SDG also
       		             	// reach the ship-plan branch further down.
       		             	if("GIY".equals(lastSituCode) || "GIS".equals(lastSituCode) || "SDY".equals(lastSituCode) ||"SDG".equals(lastSituCode))
       		             	{
       		             		if("GIY".equals(lastSituCode) ||"GIS".equals(lastSituCode))
       		             		{
       		             			// For GIY, a history sequence above 1 means an earlier entry
       		             			// exists, so the audit text names X-ray. For example, sequence
       		             			// 2 gives "Cancel:Gate In Ater X-Ray", and sequence 1 gives
       		             			// "Cancel:Gate In".
       		             			if("GIY".equals(lastSituCode) )
       		             			{
       		             				if(lastHistseq>1)
       		             					fieldName = "Cancel:Gate In Ater X-Ray";
       		             				else
       		             					fieldName = "Cancel:Gate In";
       		             			}
       		             			else if("GIS".equals(lastSituCode))
       		             				fieldName = "Cancel:Gate In";
       		             			oldValue=lastSituCode;
		             			    NewValue = "";
		             			    // The receive mode and vessel/voyage chosen here are used only
		             			    // to rebuild the hazardous preadvice: inbound voyage for
		             			    // gate-in, outbound voyage for the discharge codes.
		             			    hazaRcvMode = "GI";
		             			    xVessel = inVessel;
		             			    xVoyage = inVoyage;
       		             		}
       		             		if("SDY".equals(lastSituCode) || "SDG".equals(lastSituCode))
       		             		{
       		             			if("SDY".equals(lastSituCode) )
       		             				fieldName = "Cancel:Discharge";
       		             			else if("SDG".equals(lastSituCode))
       		             				fieldName = "Cancel:Gate-Out";
       		             			oldValue=lastSituCode;
		             			    NewValue = "";
		             			    hazaRcvMode = "SI";
		             			    xVessel = outVessel;
		             			    xVoyage = outVoyage;

       		             		}
       		             		//check if there were change to other situ
       		             		if(lastHistseq == 1)
       		             		{
       		             			//delete CysOtherbond - YIRE
       		             			if(("GIY".equals(lastSituCode) || "GIS".equals(lastSituCode)) && "YI".equals(contClass))
       		             			{
       		             				// Delete-then-insert replaces the bond row for YI-class
       		             				// containers with one rebuilt from the master row, with
       		             				// the X-ray mark blank.
       		             				gateMonitoringDao.deleteCysOtherbond(situChangeDomain.getContNo());

       		             				cysOtherbondDomain.setCysContVessel(containerMasterDomain.getCycContInvessel());
       		             				cysOtherbondDomain.setCysContVoyage(containerMasterDomain.getCycContInvoyage());
       		             				cysOtherbondDomain.setCysContContno(containerMasterDomain.getCycContContno());
       		             				cysOtherbondDomain.setCysContClass(containerMasterDomain.getCycContClass());
       		             				cysOtherbondDomain.setCysContMrn(containerMasterDomain.getCycContMrn());
       		             				cysOtherbondDomain.setCysContMsn(containerMasterDomain.getCycContMsn());
       		             				cysOtherbondDomain.setCysContMbl(containerMasterDomain.getCycContBillno());
       		             				cysOtherbondDomain.setCysContSealno(containerMasterDomain.getCycContCustseal1());
       		             				cysOtherbondDomain.setCysContHoldcode(containerMasterDomain.getCycContHoldcode());
       		             				cysOtherbondDomain.setCysContBondarea(containerMasterDomain.getCycContBondarea());
       		             				cysOtherbondDomain.setCysContXray("");

       		             				gateMonitoringDao.insertCysOtherbond(cysOtherbondDomain);
       		             			}
			                        //cyhPreadvice record delete&insert
		                			if("H".equals(commodity)||"RH".equals(commodity)||"MH".equals(commodity))
		                			{
		                				cyhMasterDomain = gateMonitoringDao.getListCyhMasterByArgs(situChangeDomain.getContNo(), situChangeDomain.getPoint());

		                				cyhPreadviceDomain.setCyhPreRcvmode(hazaRcvMode);
		                				cyhPreadviceDomain.setCyhPreContno(cyhMasterDomain.getCyhMastContno());
		                				cyhPreadviceDomain.setCyhPreVessel(xVessel);
		                				cyhPreadviceDomain.setCyhPreVoyage(xVoyage);
		                				cyhPreadviceDomain.setCyhPreClass(contClass);
		                				cyhPreadviceDomain.setCyhPreHazacode(cyhMasterDomain.getCyhMastHazacode());
		                				cyhPreadviceDomain.setCyhPreSubstance(cyhMasterDomain.getCyhMastSubstance());
		                				cyhPreadviceDomain.setCyhPreImdg(cyhMasterDomain.getCyhMastImdg());
		                				cyhPreadviceDomain.setCyhPreImdgpage(cyhMasterDomain.getCyhMastImdgpage());
		                				cyhPreadviceDomain.setCyhPreSegregation(cyhMasterDomain.getCyhMastSegregation());
		                				cyhPreadviceDomain.setCyhPreEms(cyhMasterDomain.getCyhMastEms());
		                				cyhPreadviceDomain.setCyhPreFire(cyhMasterDomain.getCyhMastFire());
		                				cyhPreadviceDomain.setCyhPreUnno(cyhMasterDomain.getCyhMastUnno());
		                				cyhPreadviceDomain.setCyhPreFlashtemp(cyhMasterDomain.getCyhMastFlashtemp());
		                				cyhPreadviceDomain.setCyhPreMedical(cyhMasterDomain.getCyhMastMedical());
		                				cyhPreadviceDomain.setCyhPrePackgroup(cyhMasterDomain.getCyhMastPackgroup());
		                				cyhPreadviceDomain.setCyhPreNetweight(cyhMasterDomain.getCyhMastNetweight());
		                				cyhPreadviceDomain.setCyhPreConfirm(cyhMasterDomain.getCyhMastConfirm());
		                				cyhPreadviceDomain.setCyhPreConfirmdate(cyhMasterDomain.getCyhMastConfirmdate());
		                				cyhPreadviceDomain.setCyhPreConfirmtime(cyhMasterDomain.getCyhMastConfirmtime());
		                				cyhPreadviceDomain.setCyhPreConfirmloc(cyhMasterDomain.getCyhMastConfirmloc());
		                				cyhPreadviceDomain.setCyhPreDirect(cyhMasterDomain.getCyhMastDirect());
		                				cyhPreadviceDomain.setCyhPreUserid(cyhMasterDomain.getCyhMastUserid());
		                				cyhPreadviceDomain.setCyhPreRemark(cyhMasterDomain.getCyhMastRemark());

		                				gateMonitoringDao.insertCyhPreadvice(cyhPreadviceDomain);
		                				gateMonitoringDao.deleteCyhMaster(situChangeDomain.getContNo(), situChangeDomain.getPoint());
		                			}
		                			// Reefer master, plug-in/out and reefer history rows are
		                			// deleted for any commodity starting with R.
		                			if("R".equals(commodity.substring(0,1)))
		                			{
		                				gateMonitoringDao.deleteCyrMaster(situChangeDomain.getContNo(), situChangeDomain.getPoint());
		                				gateMonitoringDao.deleteCyrPlugInOut(situChangeDomain.getContNo(), situChangeDomain.getPoint());
		                				gateMonitoringDao.deleteCyrHistory(situChangeDomain.getContNo(), situChangeDomain.getPoint());
		                			}

		                			// Last, the master, history and rehandle rows and every job
		                			// order for this container and point are deleted.
		                			gateMonitoringDao.deleteCycContainer(situChangeDomain.getContNo(), situChangeDomain.getPoint());
		                			gateMonitoringDao.deleteCycHistory(situChangeDomain.getContNo(), situChangeDomain.getPoint());
		                			gateMonitoringDao.deleteCycRehandle(situChangeDomain.getContNo(), situChangeDomain.getPoint());
		                			gateMonitoringDao.deleteAllJobOrder(situChangeDomain.getContNo(), situChangeDomain.getPoint());

       		             		}
       		             		else
       		             		{
			               			// With later history present, the master row is reverted, only
			               			// the latest history row (sequence lastHistseq) is deleted,
			               			// and the yard-in row is removed.
			               			containerMasterDao.updateCycContainerForCancelXrayCompTruckIn(containerMasterDomain);

			            			containerHistoryDomain.setCycHistSeq(lastHistseq);
			            			containerHistoryDao.deleteCycHistory(containerHistoryDomain);
			            			yardInContainerDomain.setCyyContContno(situChangeDomain.getContNo());
			            			yardInContainerDao.deleteCyyContainer(yardInContainerDomain);

       		             		}
       		             	}

     		             // Undoes a gate-out, loading or X-ray-out: the yard-in row is rebuilt
     		             // from the master row and a new job order is queued. SLY and SLG also
     		             // reach the ship-plan branch below.
     		             if("GOY".equals(lastSituCode) || "GOS".equals(lastSituCode) || "SLY".equals(lastSituCode) ||"SLG".equals(lastSituCode)
     		            	 ||"XOY".equals(lastSituCode) || "XOS".equals(lastSituCode))
     		             {
     		            	new AlgorYardPlanParamDomain();

     		            	if("GOY".equals(lastSituCode) || "GOS".equals(lastSituCode)
     		            			|| "XOY".equals(lastSituCode) || "XOS".equals(lastSituCode))
     		            	{
     		            		if("GOY".equals(lastSituCode))
     		            			fieldName = "Cancel:Gate-Out";
     		            		else if("GOS".equals(lastSituCode))
     		            			fieldName = "Cancel:Gate-Out";
     		            		else if("XOY".equals(lastSituCode))
     		            			fieldName = "Cancel:Gate-Out For X-Ray";
     		            		else if("XOS".equals(lastSituCode))
     		            			fieldName = "Cancel:Gate-Out For X-Ray";
     		            		oldValue=lastSituCode;
     		            		// Gate-out and X-ray-out return the container to situation OYG
     		            		// with job type GC on the inbound voyage. Loading returns it to
     		            		// OYS with job type LC on the outbound voyage.
     		            		NewValue = "OYG";

     		            		disLoad = "D";
     		            		xVessel = inVessel;
     		            		xVoyage = inVoyage;
     		            		jobType="GC";
     		            	}

     		            	if("SLY".equals(lastSituCode) ||"SLG".equals(lastSituCode))
     		            	{
     		            		if("SLY".equals(lastSituCode))
     		            			fieldName = "Cancel:Loading";
     		            		else if("SLG".equals(lastSituCode))
     		            			fieldName = "Cancel:Loading";
     		            		NewValue = "OYS";
     		            		oldValue=lastSituCode ;
     		            		disLoad = "L";
     		            		xVessel = outVessel;
     		            		xVoyage = outVoyage;
     		            		jobType="LC";
     		            	}
     		            	//xVessel == Null
     					    if (xVessel == null) 
     					    {
     				            if (inVessel != null) {
     				            	xVessel = inVessel;
     				            	xVoyage = inVoyage;
     				            	disLoad = "D";
     				            }
     				            if (outVessel != null) {
     				            	xVessel = outVessel;
     				            	xVoyage = outVoyage;
     				            	disLoad = "L";
     				            }
     				        }

 				            // Every descriptive yard-in field is copied from the master row, so
 				            // the recreated row matches the container's master data.
 				            yardInContainerDomain.setCyyContContno(situChangeDomain.getContNo());
 						    yardInContainerDomain.setCyyContPoint(situChangeDomain.getPoint());
 						    yardInContainerDomain.setCyyContClass(containerMasterDomain.getCycContClass());
 						    yardInContainerDomain.setCyyContIso(containerMasterDomain.getCycContIso());
 						    yardInContainerDomain.setCyyContConttype(containerMasterDomain.getCycContConttype());
 						    yardInContainerDomain.setCyyContSpecialtype(containerMasterDomain.getCycContSpecialtype());
 				            yardInContainerDomain.setCyyContCommodity(containerMasterDomain.getCycContCommodity());
 				            yardInContainerDomain.setCyyContStatus(containerMasterDomain.getCycContStatus());
 				            yardInContainerDomain.setCyyContOperator(containerMasterDomain.getCycContOperator());

 				            yardInContainerDomain.setCyyContInvessel(containerMasterDomain.getCycContInvessel());
 				            yardInContainerDomain.setCyyContInvoyage(containerMasterDomain.getCycContInvoyage());

 				            yardInContainerDomain.setCyyContOutvessel(containerMasterDomain.getCycContOutvessel());
 				            yardInContainerDomain.setCyyContOutvoyage(containerMasterDomain.getCycContOutvoyage());

 				            yardInContainerDomain.setCyyContDischport(containerMasterDomain.getCycContDischport());

 				            yardInContainerDomain.setCycContBookingno(containerMasterDomain.getCycContBookingno());
 				            yardInContainerDomain.setCycContInvoice(containerMasterDomain.getCycContInvoice());

 				            // A complete situation of "YYY" places the container directly at the
 				            // allocated location with current situation YYY. Otherwise the current
 				            // situation becomes the reopened value (OYG or OYS). The allocated
 				            // location is stored as the planned location in both cases.
 				            if ("YYY".equals(situChangeDomain.getCompleteSitu())) {
 				                yardInContainerDomain.setCyyContClocation(situChangeDomain.getAllocateLocation());
 				                yardInContainerDomain.setCyyContCsituation("YYY");
 				                yardInContainerDomain.setLastSituation(situChangeDomain.getCompleteSitu());
 				            } else {
 				                yardInContainerDomain.setCyyContCsituation(NewValue);
 				            }
 				            yardInContainerDomain.setCyyContPlocation(situChangeDomain.getAllocateLocation());

 				            yardInContainerDomain.setCyyContLastdate(containerMasterDomain.getCycContOnchadate());
 				            yardInContainerDomain.setCyyContLasttime(containerMasterDomain.getCycContOnchatime());

 				            // The history row holding the reopened situation supplies the machine
 				            // and user IDs. The yard-in row is inserted only when such a row
 				            // exists. containerHistoryDomain now refers to that row for the
 				            // deletes that follow.
 				            containerHistoryDomain.setCycHistSituation(NewValue);
 				            ArrayList<ContainerHistoryDomain> containerHistoryList = new ArrayList<ContainerHistoryDomain>();
 				            containerHistoryList=containerHistoryDao.getListCycHistoryBySituCode(containerHistoryDomain);

 				            if(containerHistoryList.size()>0) {
 				            	containerHistoryDomain = containerHistoryList.get(0);

 				            	yardInContainerDomain.setCyyContMachineid(containerHistoryDomain.getCycHistMachineid());
 							    yardInContainerDomain.setCyyContUserid(containerHistoryDomain.getCycHistUserid());
 							    yardInContainerDomain.setCyyContTmlid(containerMasterDomain.getCycContTmlid());

 							    situationChangeDao.insertCyyContainer(yardInContainerDomain);

 				            }

 				            // Same flag mapping as for the delivery truck-in cancel: null becomes
 				            // "", and "R" becomes "C".
 				            cancelReturnCheck = containerMasterDomain.getCycContCrchk();
 		                	if (cancelReturnCheck == null ) {
 		                		cancelReturnCheck="";
 		                	} else if ("R".equals(cancelReturnCheck) ) {
 		                		cancelReturnCheck="C";
 		                	}
 		                	containerMasterDomain.setCycContCrchk(cancelReturnCheck);

     		            	// For X-ray out, the cancelled situation code is written into the
     		            	// master's out-situation field before the update.
     		            	if("XOY".equals(lastSituCode) || "XOS".equals(lastSituCode))
     		            	{
     		            		containerMasterDomain.setCycContOutsituation(lastSituCode);
     		            	}

     		            	containerMasterDao.updateCycContainerForCancelTmlOut(containerMasterDomain);

     		            	// With "YYY", the OYS history row is removed, and a new row records
     		            	// YYY at the allocated location. That row uses machine TC000, the
     		            	// requesting user and the timestamp captured at the start.
     		            	if ("YYY".equals(situChangeDomain.getCompleteSitu()))
     		            	{
     		            		containerHistoryDomain.setCycHistSituation("OYS");
     		            		containerHistoryDao.deleteCycHistoryForCancel(containerHistoryDomain);

     		            		containerHistoryDomain.setCycHistSituation(situChangeDomain.getCompleteSitu());
     		            		containerHistoryDomain.setCycHistDate(dateComplete);
     		            		containerHistoryDomain.setCycHistTime(timeComplete);
     		            		containerHistoryDomain.setCycHistLocation(situChangeDomain.getAllocateLocation());
     		            		containerHistoryDomain.setCycHistMachineid("TC000");
     		            		containerHistoryDomain.setCycHistUserid(situChangeDomain.getUserID());

     		            		containerHistoryDao.insertCycHistoryBySelectMax(containerHistoryDomain);
     		            	} else {
     		            		// Otherwise the latest history row is deleted and a job order is
     		            		// queued. Its result replaces resultDataDomain, so a duplicate job
     		            		// or an allocator error rolls back the whole change at the end.
     		            		containerHistoryDomain.setCycHistSeq(lastHistseq);
     		            		containerHistoryDao.deleteCycHistory(containerHistoryDomain);

     		            		//Job Order INSERT
     		            		resultDataDomain=insertJobOrder(yardInContainerDomain, situChangeDomain.getAllocateLocation(), situChangeDomain.getContNo(), situChangeDomain.getPoint(),jobType, xVessel,xVoyage);
     		            	}
     		             }//end GO

					     // Any last situation starting with O re-queues a job. OYG and OYY get GC
					     // on the inbound voyage, falling back to outbound when inbound is blank.
					     // Every other O code gets LC on the outbound voyage. An empty situation
					     // code throws here.
					     if("O".equals(lastSituCode.substring(0,1)))
					     {
					       if (lastSituCode.equals("OYG") ||lastSituCode.equals("OYY"))
						   {
					        jobType = "GC";
					    	xVessel = inVessel;
					    	xVoyage = inVoyage;

					     	if (xVessel == null || xVessel.equals("")) {
					     		xVessel = outVessel;
					     		xVoyage = outVoyage;
					     	}
					    } else {
					        jobType = "LC";
					        xVessel = outVessel;
					    	xVoyage = outVoyage;
					    }

					    resultDataDomain=insertJobOrder(yardInContainerDomain, situChangeDomain.getAllocateLocation(), situChangeDomain.getContNo(), situChangeDomain.getPoint(),jobType, xVessel,xVoyage);

					  }//end O

       		         // Discharge and loading cancels also reset the ship-plan entry for this
       		         // vessel, voyage, direction and container.
       		         if("SDY".equals(lastSituCode) || "SDG".equals(lastSituCode) || "SLY".equals(lastSituCode) ||"SLG".equals(lastSituCode))
       		         {
       		        	 if("SDY".equals(lastSituCode) || "SDG".equals(lastSituCode))
       		        	 {
       		        		 disLoad = "D";
     		            	 xVessel = inVessel;
     		            	 xVoyage = inVoyage;
       		        	 }
       		        	 if("SLY".equals(lastSituCode) ||"SLG".equals(lastSituCode))
       		        	 {
       		        		 disLoad = "L";
     		            	 xVessel = outVessel;
     		            	 xVoyage = outVoyage;
       		        	 }

       		        	shipPlanDomain.setVessel(xVessel);
    				    shipPlanDomain.setVoyage(xVoyage);
    				    shipPlanDomain.setDisload(disLoad);
    				    shipPlanDomain.setContno(situChangeDomain.getContNo());

    				    situationChangeDao.updateShipPlanForJobCancel(shipPlanDomain);

    				    // Only an exactly empty complete situation reaches this branch; null does
    				    // not. The job-queue schedule is then updated only when the ship plan
    				    // names a queue.
    				    if("".equals(situChangeDomain.getCompleteSitu())) {
    				    	shipPlanDomain=situationChangeDao.getShipPlanData(shipPlanDomain);
    				    	jobOdrQueuename = shipPlanDomain.getQueuename();
    				    	if(jobOdrQueuename == null ) {
    				    		jobOdrQueuename ="";
    				    	}else{
        				    	jobScheduleDomain.setJobQueVessel(xVessel);
        				    	jobScheduleDomain.setJobQueVoyage(xVoyage);
        				    	jobScheduleDomain.setJobQueQueuename(jobOdrQueuename);

        				    	situationChangeDao.updateJobQueueScheduleForJobCancel(jobScheduleDomain);
    				    	}
    				    }
       		         }//end DO

           		// Undoes a stacking step. YGY returns to GIY and YSY returns to SDY. The current
           		// location becomes the planned location and is cleared. Rego and machine are taken
           		// from the latest history row loaded above, and the stacking date/time on the
           		// master row is blanked.
           		if("YGY".equals(lastSituCode) || "YSY".equals(lastSituCode))
           		{
           				fieldName = "Cancel Truck-In For Delivery";
           				fieldName = "Cancel:Gate In For Delivery";
    		            oldValue=lastSituCode;//YGY or YSY
    		            NewValue = "";
    		            
    		            if ("YGY".equals(lastSituCode))
    		            {
    		            	NewValue = "GIY";
    		            }
    		            else if ("YSY".equals(lastSituCode))
    		            {
    		            	NewValue = "SDY";
    		            }
    		            
    		            yardInContainerDomain.setCyyContCsituation(NewValue);
    		            yardInContainerDomain.setCyyContContno(situChangeDomain.getContNo());
    		            yardInContainerDomain.setCyyContPlocation(yardInContainerDomain.getCyyContClocation());
    		            yardInContainerDomain.setCyyContClocation("");
    		            yardInContainerDomain.setCyyContRegono(containerHistoryDomain.getCycHistRegono());
    		            yardInContainerDomain.setCyyContMachineid(containerHistoryDomain.getCycHistMachineid());
    		            yardInContainerDomain.setCyyContLastdate(dateComplete);
    		            yardInContainerDomain.setCyyContLasttime(timeComplete);
    		            
    		            yardInContainerDao.updateCyyContainerForCancelCurSitu(yardInContainerDomain);
    		            
    		            containerMasterDomain.setCycContInstkdate("");
    		            containerMasterDomain.setCycContInstktime("");
    		            
    		            containerMasterDao.updateCycContainerForCancelCurSitu(containerMasterDomain);
    		            // Deletes the history row loaded at the start, the one with the highest
    		            // sequence.
    		            containerHistoryDao.deleteCycHistory(containerHistoryDomain);
    		            
    		            //JobOder Cancel
    		            JobOrderListDomain jobOrderListDomain = new JobOrderListDomain();
    		            
    		            jobOrderListDomain.setJobOdrContno(containerMasterDomain.getCycContContno());
    		            jobOrderListDomain.setJobOdrPoint(containerMasterDomain.getCycContPoint());
    		            // The matching job order goes back to queued status Q: type GI for YGY, DS
    		            // for YSY.
    		            jobOrderListDomain.setJobOdrJobstatus("Q");
    		            
    		            if ("YGY".equals(lastSituCode))
    		            {
    		            	jobOrderListDomain.setJobOdrJobtype("GI");
    		            }
    		            else if ("YSY".equals(lastSituCode))
    		            {					
    		            	jobOrderListDomain.setJobOdrJobtype("DS");
    		            }
    		            
    		            situationChangeDao.updateJobOrderForStackingCancel(jobOrderListDomain);
    	           		
           		}	//end YGY
        		             	
        		             	// The audit row is written only on success. It records the cancel
        		             	// text, the old situation and the new one. The new value is the
        		             	// requested complete situation unless that is exactly empty; for
        		             	// example, "YYY" is recorded as "YYY" rather than as OYS.
        		             	if (resultDataDomain.isSuccess())
        		             	{
        		             	    //cycDatachange 기록
        		             	    appicationName = "Situation Change";
        		             	    containerDataChangeDomain.setCycDataContno(situChangeDomain.getContNo());
        		             	    containerDataChangeDomain.setCycDataPoint(String.valueOf(situChangeDomain.getPoint()));
        		             	    containerDataChangeDomain.setCycDataApplname(appicationName);
        		             	    containerDataChangeDomain.setCycDataFieldname(fieldName);
        		             	    containerDataChangeDomain.setCycDataOldval(oldValue);

        		             	    if("".equals(situChangeDomain.getCompleteSitu()))
        		             	    	containerDataChangeDomain.setCycDataNewval(NewValue);
        		             	    else
        		             	    	containerDataChangeDomain.setCycDataNewval(situChangeDomain.getCompleteSitu());

        		             	    containerDataChangeDomain.setCycDataUserid(situChangeDomain.getUserID());

        		             	    containerDataChangeDao.insertMaxSeqCycDatachange(containerDataChangeDomain);

        		             	}

        		             	// Commit or rollback follows the success flag as last set by
        		             	// validation or by insertJobOrder.
        		             	if (resultDataDomain.isSuccess())
        		             		txManager.commit(tranStatus);
        		             	else
        		             		txManager.rollback(tranStatus);

        }catch(Exception e)
        {
        	// Every exception rolls back, marks the result failed with IS008 and is logged. The
        	// method then returns normally instead of rethrowing.
        	txManager.rollback(tranStatus);
        	resultDataDomain.setSuccess(false);
        	resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("IS008"));
        	log.error("SituationChangeImpl.situationChange error" ,e);
        }

       return resultDataDomain;
    }

    /**
     * Re-queues the job for a container cancelled while on a chassis, choosing the job type and
     * voyage by the same rules as the O-situation branch of situationChange. Empty containers of
     * operators with booking are then handed to booking re-allocation.
     */
    public ResultDataDomain cancelOnChassise(YardInContainerDomain yardInContDomain, String lastSituCode, String allocateLocation) throws Exception{
    	String jobType = "";
    	String xVessel = "";
    	String xVoyage = "";
    	// The stored point is truncated to int, so 2.0 becomes 2.
    	int point = Double.valueOf(yardInContDomain.getCyyContPoint()).intValue();
    	ResultDataDomain resultDataDomain;

        if (!"OYG".equals(lastSituCode) && !"OYY".equals(lastSituCode)) {
            jobType = "LC";
            xVessel = yardInContDomain.getCyyContOutvessel();
            xVoyage = yardInContDomain.getCyyContOutvoyage();
        } else {
            jobType = "GC";
            xVessel = yardInContDomain.getCyyContInvessel();
            xVoyage = yardInContDomain.getCyyContInvoyage();
            // Here a blank inbound vessel counts as missing too, not only null, before falling
            // back to outbound.
            if (NullChecker.isNullOrEmpty(xVessel)) {
                xVessel = yardInContDomain.getCyyContOutvessel();
                xVoyage = yardInContDomain.getCyyContOutvoyage();
            }
        }

        resultDataDomain = insertJobOrder(yardInContDomain, allocateLocation, yardInContDomain.getCyyContContno(), point, jobType, xVessel, xVoyage);

        // When queueing fails, booking re-allocation is skipped and the failure is returned.
        if (!resultDataDomain.isSuccess() ) {
        	return resultDataDomain;
        }

        // Re-allocation applies only when the operator-booking flag is "Y" and the container
        // status is M.
        if ("Y".equals(yardInContDomain.getOperBooking())) {
        	if ("M".equals(yardInContDomain.getCyyContStatus())) {
        		bookingReAlloc(yardInContDomain, lastSituCode, null);
            }
        }

        return resultDataDomain;
	}

    /**
     * Booking Re-Alloc
     * @param yardContDomain
     * @param bookingAllocLoc
     * @throws Exception
     */
    private void bookingReAlloc(YardInContainerDomain yardContDomain, String lastSituCode, String bookingAllocLoc) throws Exception {
		// Loads the operator's out-check settings by operator code and passes them, with the yard
		// row, to the empty-out service, which cancels the booking order.
		EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain(yardContDomain);
		emptyContOutDomain.setJobType("SC");

		OperatorOutCheckDomain outCheckDomain = new OperatorOutCheckDomain();
		outCheckDomain.setCode(yardContDomain.getCyyContOperator());
		outCheckDomain = emptyContOutLocDao.getOperOutCheckByEmptyOut(outCheckDomain);

		emptyContOutLocService.cancelBookingOrderBySitu(yardContDomain, outCheckDomain);
    }

    /**
     * Queues one job order unless the container already has one of the same type. The allocator
     * fills in machine number and estimated work/complete times. A failure returns unsuccessfully
     * with a message and inserts nothing.
     */
    public ResultDataDomain insertJobOrder(YardInContainerDomain yardInContainerDomain, String allocateLocation, String contNo, int point, String jobType, String xVessel,String xVoyage) throws Exception {
        JobOrderListDomain jobOrderListDomain = new JobOrderListDomain();
        AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
        ResultDataDomain resultDataDomain=new ResultDataDomain();

        yardPlanDomain.setContainerNo(yardInContainerDomain.getCyyContContno());
        yardPlanDomain.setRetYardLocation(allocateLocation);
        yardPlanDomain.setContClass(yardInContainerDomain.getCyyContClass());
        yardPlanDomain.setJobType(jobType);
        yardPlanDomain.setContPoint(point);

        // Any existing job of this type blocks the insert with IN010, where jobType is supplied
        // for the #val# placeholder.
        int jobCnt = situationChangeDao.getCountJobOrderCaseJobType(yardPlanDomain);
        if (jobCnt > 0) {
        	resultDataDomain.setSuccess(false);
        	resultDataDomain.setMessageVO(
        			ConfigurationFileImpl.getInstance().getMessageDomain("IN010", "#val#", jobType));
        	return resultDataDomain;
        }
        

        yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
        
        // A non-blank error code from the allocator becomes the failure message, looked up by that
        // code.
        if(yardPlanDomain != null && !"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()))){
        	resultDataDomain.setSuccess(false);
        	resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode()));
        	return resultDataDomain;
        }

        jobOrderListDomain.setJobOdrContno(contNo);
        jobOrderListDomain.setJobOdrPoint(point);

        // The sequence number is the current day value followed by the current time string.
        String jobOdrSeqno = Integer.toString(DateTimeUtil.getDay());
        jobOdrSeqno = jobOdrSeqno + DateTimeUtil.getTimeStr();

        jobOrderListDomain.setJobOdrSeqno(jobOdrSeqno);

        jobOrderListDomain.setJobOdrVessel(xVessel);
        jobOrderListDomain.setJobOdrVoyage(xVoyage);

        jobOrderListDomain.setJobOdrLocation(allocateLocation);
        jobOrderListDomain.setJobOdrJobtype(jobType);
        jobOrderListDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
        // New jobs always start in queued status Q.
        String jobStatus = "Q";
        jobOrderListDomain.setJobOdrJobstatus(jobStatus);

        jobOrderListDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
        jobOrderListDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
        jobOrderListDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
        jobOrderListDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
        // The rego number comes from the yard-in row, not from the history.
        jobOrderListDomain.setJobOdrRegono(yardInContainerDomain.getCyyContRegono());

        situationChangeDao.insertJobOrderListForJobCancel(jobOrderListDomain);

        return resultDataDomain;
    }

    /**
     * A stored database function checks the target location against the container's ISO, class and
     * commodity, with no current location. Any result other than "0", including null, fails with
     * EC036.
     */
    private ResultDataDomain checkValidation(SituationChangeDomain situChangeDomain , ContainerMasterDomain containerMasterDomain) {
		HashMap<String, String> hm = new HashMap<String, String>();
		ResultDataDomain resultDataDomain=new ResultDataDomain();

		hm.put("plocation", situChangeDomain.getAllocateLocation());
		hm.put("iso", containerMasterDomain.getCycContIso());
		hm.put("contclass", containerMasterDomain.getCycContClass());
		hm.put("commodity", containerMasterDomain.getCycContCommodity());
		hm.put("clocation", "");

		String returnVal = containerUtilDao.funContValidyardlocation(hm);

		if(!"0".equals(returnVal))
		{
			resultDataDomain.setSuccess(false);
			msgDomain=ConfigurationFileImpl.getInstance().getMessageDomain("EC036");
			resultDataDomain.setMessageVO(msgDomain);
		}

		return resultDataDomain;
	}

    /**
     * Checks whether the slot above the container is occupied. Only a non-null last situation with
     * a current location of exactly ten characters is checked, and any other length passes
     * unchecked.
     */
    private ResultDataDomain checkValidationStacking(SituationChangeDomain situChangeDomain, YardInContainerDomain yardInContainerDomain) {
		HashMap hm=new HashMap();
		ResultDataDomain resultDataDomain=new ResultDataDomain();

		String curLoc = yardInContainerDomain.getCyyContClocation();

		if(situChangeDomain.getLastSitu()!=null && curLoc.length()==10 )
		{

			// The first nine characters name the slot and the tenth is the tier. For example,
			// "XXXXXXXXX2" splits into slot "XXXXXXXXX" and tier "2". The DAO returns the
			// containers above that tier.
			hm.put("location", curLoc.substring(0, 9));
    		hm.put("tier", curLoc.substring(9));

    		ArrayList<YardInContainerDomain> yardInCntAry=yardInContainerDao.getUpperTierContainer(hm);

			if(yardInCntAry!=null && yardInCntAry.size()>0)
			{
				resultDataDomain.setSuccess(false);
				msgDomain=ConfigurationFileImpl.getInstance().getMessageDomain("EC037");
				resultDataDomain.setMessageVO(msgDomain);
			}
		}

		return resultDataDomain;
	}

    /**
     * Returns the job status for the container in direction io, with null turned into an empty
     * string. Errors are logged and rethrown, so situationChange rolls back through its catch
     * block.
     */
    public String checkValid(String contNo, Integer point, String io)	throws Exception
    {
    	String jobStatus = "";

    	try {
    		jobStatus = gateMonitoringDao.checkValid(contNo, point, io);

    		jobStatus = NullChecker.fixNullString(jobStatus);
        }catch (Exception e) {
    		jobStatus = "Exception";
        	log.error("GateMonitoringImpl.checkValid error" ,e);
        	throw e;
        }

        return jobStatus;
    }

}
