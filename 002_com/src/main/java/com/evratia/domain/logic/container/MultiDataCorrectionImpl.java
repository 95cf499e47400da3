/*
 * Serves a screen that lists containers and saves edits made to many of them at once.
 * getListContainerInfo turns the size choices for the PNC terminal into SQL predicates and then
 * runs the container query. saveMultiDataCorrection checks every row with checkValidation and
 * keeps the rows that pass. In one transaction it compares each kept row's old and new values with
 * checkDataChange, updates ship plan and BAPLIE data where needed, and then batch-writes the
 * container changes and the change history. The instance fields isShipDataModify and vcRehandleCD
 * are rebuilt for each row and carry results from checkDataChange to the save loop and to
 * insertRehandleData, so that method must run first.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.code.TerminalCodeDao;
import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.container.ContainerInquiryDao;
import com.evratia.dao.container.ContainerWithShipPlanDao;
import com.evratia.dao.container.DataCorrectionDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.TerminalCodeDomain;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.container.MultiDataCorrectionDomainVO;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class MultiDataCorrectionImpl implements MultiDataCorrectionService{	
	
	/**
	 * SQL predicates on the first one or two characters of column B.CYC_CONT_ISO.
	 * getListContainerInfo picks one for each size option the user selects.
	 */
	private final String SIZE_QUERY_2 = "SUBSTR(B.CYC_CONT_ISO,1,1) = '2'";
	private final String SIZE_QUERY_4 = "SUBSTR(B.CYC_CONT_ISO,1,2) IN ('40','41','42','43','47','48','49')";
	private final String SIZE_QUERY_40HC = "SUBSTR(B.CYC_CONT_ISO,1,2) IN ('44','45','46')";
	private final String SIZE_QUERY_9 = "SUBSTR(B.CYC_CONT_ISO,1,1) IN ('9','L')";
	
	/**
	 * The logger category is LogReader's, not this class's, so errors logged here follow that
	 * logger's configuration.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);
	
    private MessageDomain msgDomain;
    
    private ContainerInquiryDao containerInquiryDao;
    
    private DataCorrectionDao dataCorrectionDao;
    
    private TerminalCodeDao terminalCodeDao;
    
    private ContainerDataChangeDao containerDataChangeDao;    
    
    private ContainerWithShipPlanDao containerWithShipPlanDao;
    
    private ContainerUtilService containerUtilService;
    
	private DataSourceTransactionManager txManager;
    
	/**
	 * Set by checkDataChange when class, operator, POD or (for PNC) status changed on the current
	 * row. The save loop reads it to decide whether ship plan and BAPLIE updates are needed.
	 */
	private boolean isShipDataModify = false;

    /**
     * Rehandle codes (CS, VV, OP, PD, FM) collected by checkDataChange for the current row. It
     * must be assigned before checkDataChange runs, because that method adds to it without a null
     * check.
     */
    private Vector<String> vcRehandleCD = null;
    
	public void setDataCorrectionDao(DataCorrectionDao dataCorrectionDao) {
		this.dataCorrectionDao = dataCorrectionDao;
	}
	
	public void setContainerInquiryDao(ContainerInquiryDao containerInquiryDao) {
		this.containerInquiryDao = containerInquiryDao;
	}
	public void setTerminalCodeDao(TerminalCodeDao terminalCodeDao) {
		this.terminalCodeDao = terminalCodeDao;
	}
	public void setContainerDataChangeDao(ContainerDataChangeDao containerDataChangeDao) {
		this.containerDataChangeDao = containerDataChangeDao;
	}
	
	public void setContainerWithShipPlanDao(ContainerWithShipPlanDao containerWithShipPlanDao) {
		this.containerWithShipPlanDao = containerWithShipPlanDao;
	}

	public void setContainerUtilService(ContainerUtilService containerUtilService) {
		this.containerUtilService = containerUtilService;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}    
	
	/**
	 * Changes the caller's map in place. For PNC, the Object[] under "size" is replaced by a
	 * String[] of predicates; for example {"2","40HC"} becomes {SIZE_QUERY_2, SIZE_QUERY_40HC}. A
	 * value that is not one of the four options leaves a null in its slot. For other terminals the
	 * map goes to the DAO unchanged.
	 */
	public ArrayList<MultiDataCorrectionDomainVO> getListContainerInfo(HashMap hm){
    	// String.valueOf turns a missing key into the text "null", which never equals "PNC".
    	String tmnlInCode = String.valueOf(hm.get("tmnlInCode"));

    	if("PNC".equals(tmnlInCode)) {
    		Object[] selSize = (Object[])hm.get("size");
    		if(selSize != null && selSize.length != 0) {
    			String[] size = new String[selSize.length];

    			for(int i=0; i < selSize.length; i++) {
    				String sizeVal = String.valueOf(selSize[i]);
    				
    				if("2".equals(sizeVal)) {
    					size[i] = SIZE_QUERY_2;
    				}else if("4".equals(sizeVal)) {
    					size[i] = SIZE_QUERY_4;
    				}else if("40HC".equals(sizeVal)) {
    					size[i] = SIZE_QUERY_40HC;
    				}else if("9".equals(sizeVal)) {
    					size[i] = SIZE_QUERY_9;
    				}
    			}

    			hm.put("size", size);
    		} 
    	}

        return containerInquiryDao.getListContainer(hm);
    }
	
	private void clearParam() {
		this.isShipDataModify = false;
	}	
	
	
	/**
	 * Returns a result whose data is the list of per-row error maps (contno, msg). Success stays
	 * true even when some rows fail validation and is false only when the write phase throws. A
	 * null or empty input skips straight to the else branch and returns success with no errors.
	 */
	public ResultDataDomain saveMultiDataCorrection(  ArrayList<MultiDataCorrectionDomainVO> aryMultiContDomain, String id, String searchOption) throws Exception {
		clearParam();
		boolean isDataChange = false;
    	String userId = id;
        ResultDataDomain resultDataDomain = new ResultDataDomain();
        MultiDataCorrectionDomainVO multiContDomain = new MultiDataCorrectionDomainVO();  
        ArrayList<MultiDataCorrectionDomainVO>multiContAry = new ArrayList<MultiDataCorrectionDomainVO>();
        ArrayList<MultiDataCorrectionDomainVO>noErrMultiContAry = new ArrayList<MultiDataCorrectionDomainVO>();
        ArrayList<HashMap<String,String>> errAry = new ArrayList<HashMap<String,String>>();
        // The terminal row for code "TML_CY" supplies the local port and the terminal code that
        // switch on the PNC-only checks below.
        TerminalCodeDomain tmnlDomain = this.terminalCodeDao.getCdsTerminalByCode("TML_CY");
        String localPort = tmnlDomain.getCdsTmnlLocalport();
        String tmnlInCode = tmnlDomain.getCdsTmnlInCode();
        int aryLen = aryMultiContDomain != null ? aryMultiContDomain.size() : 0;
        //Step 1. Error Check
        for( int i = 0 ; i < aryLen ; i++)
        {
        	multiContDomain = aryMultiContDomain.get(i);
        	// checkValidation only ever clears the success flag, so it is set back before each
        	// row and a failing row does not keep later valid rows from being queued.
        	resultDataDomain.setSuccess(true);
        	// checkValidation can fill in the operator, so the returned object is the one that
        	// gets queued.
        	multiContDomain = this.checkValidation(multiContDomain,errAry,resultDataDomain,tmnlInCode);
        	if(resultDataDomain.isSuccess()) noErrMultiContAry.add(multiContDomain);
        }
        
        // No transaction is opened when every row failed validation.
        if( noErrMultiContAry.size() > 0)
        {
    		resultDataDomain.setResultData(errAry);
        	resultDataDomain.setSuccess(true);
        	aryLen = noErrMultiContAry.size();
   		 	// Commit and rollback below act on this status, so each ship plan, BAPLIE, rehandle
   		 	// and batch write made before the commit is undone together if any of them throws.
   		 	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
			 	ArrayList<ContainerDataChangeDomain>dataChangeAry = new ArrayList<ContainerDataChangeDomain>();
	        try {
	            //Step 2. Collect and save changes
	            for( int i = 0 ; i < aryLen ; i++)
	            {
	            	// A new vector for each row, so rehandle codes from one container are never
	            	// written for the next.
	            	this.vcRehandleCD = new Vector<String>();
	        		multiContDomain = noErrMultiContAry.get(i);
	        		multiContDomain.setUserId(userId);
	        		// Must run before checkDataChange, which skips most comparisons for statistics
	        		// rows.
	        		multiContDomain.setStatistics(this.isStatisticsChk(multiContDomain));
	        		
	        		/**
	        		 * Out Vessel 이 공백일 경우 터미널 Local Port로 세팅.
	        		 */
	        		if(!multiContDomain.getOutVesselOld().equals("") && multiContDomain.getOutVessel().equals("")) {
	        			// This runs after validation, so the local port is not checked against the
	        			// voyage's ports. It also runs before checkDataChange, which then records
	        			// the change as a POD edit. Clearing the vessel through a class change to
	        			// TI happens later, inside checkDataChange, so it does not reach this
	        			// branch.
	        			multiContDomain.setDischPort(localPort);
	        		}
	        		
                	isDataChange = this.checkDataChange(multiContDomain,dataChangeAry,tmnlInCode);
                	if(isDataChange){
	                	// Only checkDataChange's non-statistics path sets the flag, so a
	                	// statistics row with, for example, just a remark change goes to the else
	                	// branch and is still queued for the master update.
	                	if(this.isShipDataModify){
	                		if(!multiContDomain.isStatistics()){
	                			this.updateShipFromDataCorrection(multiContDomain,searchOption,tmnlInCode);

	                			this.updateBaplieFromDataCorrection(multiContDomain);
	                			multiContAry.add(multiContDomain);
	                			
	                		}
	                	}else{
	                		multiContAry.add(multiContDomain);
	                	}
                	}

	                //Yard Terminal이 PNC이면.
	                if("PNC".equals(tmnlInCode)) {
	                	this.insertRehandleData(multiContDomain);
	                }
	            }
	            
	            // The master container rows are updated in one batch after all per-row ship plan
	            // writes, and the history records follow.
	            if(multiContAry != null && multiContAry.size() > 0 )dataCorrectionDao.updateBatchMasterContainerFromMulti(multiContAry, tmnlInCode);
	            if(dataChangeAry != null && dataChangeAry.size() > 0) containerDataChangeDao.insertBatchMaxSeqCycDatachange(dataChangeAry);

	            txManager.commit(transStatus);
			 	multiContAry = null;
			 	dataChangeAry = null;
	            
	        } catch (Exception e) {
	            // The exception is logged and not rethrown. The caller gets success false, with
	            // the validation errors already set as result data.
	            txManager.rollback(transStatus);
	            resultDataDomain.setSuccess(false);
	    		log.error("DataCorrectionImpl.updateDataCorrection error", e);
			 	multiContAry = null;
			 	dataChangeAry = null;
	        }
        }
        else
        {
        	resultDataDomain.setSuccess(true);
        	resultDataDomain.setResultData(errAry);
        }
        return resultDataDomain;
	}
	

    /**
     * True only when both inbound vessel and voyage are non-empty and the utility service answers
     * exactly "Y"; a null or any other answer gives false.
     */
    private boolean isStatisticsChk(MultiDataCorrectionDomainVO multiContDomain) {
        boolean isStatistics = false;
        if(multiContDomain.getInVessel() != null && !multiContDomain.getInVessel().equals("")){        	
        	if(multiContDomain.getInVoyage() != null && !multiContDomain.getInVoyage().equals("")){
        		String statisticsChk = containerUtilService.getGenerationVesselCheck(multiContDomain.getInVessel(),multiContDomain.getInVoyage());
        		if(statisticsChk != null && statisticsChk.equals("Y")){
        			isStatistics = true;
        		}
        	}
        }
        return isStatistics;
    }

    /**
     * Updates up to two ship plan rows for the container: the loading row of the outbound vessel
     * (update code "LM") and the discharge row of the inbound vessel (code "DM"). Each side is
     * skipped when its vessel is empty or one of the listed placeholder codes, or when no ship
     * plan row is found. The vessel getters must return non-null strings, since equals is called
     * on them.
     */
    public void updateShipFromDataCorrection(MultiDataCorrectionDomainVO multiContDomain, String searchOption, String tmnlInCode) throws Exception {
    	ShipPlanDomain shipPlanDomain = new ShipPlanDomain();
    	if(!multiContDomain.getOutVessel().equals("") && !multiContDomain.getOutVessel().equals("STOR") && !multiContDomain.getOutVessel().equals("DUMY")){
    		shipPlanDomain = containerUtilService.getVspShipContData(multiContDomain.getOutVessel(), multiContDomain.getOutVoyage(), "L", multiContDomain.getContNo());
    		if(shipPlanDomain != null ){
    			//Update Ship Plan OUT
    			String  compDate = shipPlanDomain.getCompdate();
    			String  compTime = shipPlanDomain.getComptime();
    			shipPlanDomain.setCompdate(compDate);
    			shipPlanDomain.setComptime(compTime);
    			
    			// The fetched plan row is overwritten with the row's current vessel, voyage,
    			// operator and old/new class before the update, so the DAO sees both class values.
    			shipPlanDomain.setDisload("L");
    			shipPlanDomain.setVessel(multiContDomain.getOutVessel());
    			shipPlanDomain.setVoyage(multiContDomain.getOutVoyage());
    			shipPlanDomain.setOldClassCode(multiContDomain.getContClassOld());
    			shipPlanDomain.setClassCode(multiContDomain.getContClass());
    			shipPlanDomain.setOperator(multiContDomain.getOperator());
    			shipPlanDomain.setTmnlInCode(tmnlInCode);
   			
    			this.containerWithShipPlanDao.updateShipFromDataCorrection(shipPlanDomain, "LM");
    		}
    	}
    	if(!multiContDomain.getInVessel().equals("") && !multiContDomain.getInVessel().equals("BOND") && !multiContDomain.getInVessel().equals("OTHR")){
    		shipPlanDomain = containerUtilService.getVspShipContData(multiContDomain.getInVessel(), multiContDomain.getInVoyage(), "D", multiContDomain.getContNo());
        	if(shipPlanDomain != null){
        		//Update Ship Plan IN
        		shipPlanDomain.setDisload("D");
        		shipPlanDomain.setVessel(multiContDomain.getInVessel());
        		shipPlanDomain.setVoyage(multiContDomain.getInVoyage());
    			shipPlanDomain.setOldClassCode(multiContDomain.getContClassOld());
    			shipPlanDomain.setClassCode(multiContDomain.getContClass());
    			shipPlanDomain.setOperator(multiContDomain.getOperator());
    			shipPlanDomain.setTmnlInCode(tmnlInCode);
    			// Inbound barge rows whose new class is XX or TX go through the barge update
    			// instead of the general one.
    			if("B".equals(multiContDomain.getInVesselType())&& ("XX".equals(multiContDomain.getContClass()) || "TX".equals(multiContDomain.getContClass())))
    				this.containerWithShipPlanDao.updateShipForBarge(shipPlanDomain,"DM");
    	    	else
    	    		this.containerWithShipPlanDao.updateShipFromDataCorrection(shipPlanDomain,"DM");
        		
        	}
    	}
    }

    public void updateBaplieFromDataCorrection(MultiDataCorrectionDomainVO multiContDomain) throws Exception {
    	// Uses the same inbound vessel exclusions as the discharge side of
    	// updateShipFromDataCorrection.
    	if(!multiContDomain.getInVessel().equals("") && !multiContDomain.getInVessel().equals("BOND") && !multiContDomain.getInVessel().equals("OTHR")){
			this.containerWithShipPlanDao.updateBaplieFromDataCorrection(multiContDomain);
    	}
    }
    
	/**
	 * Adds one error map per failed check, so a single row can produce several. Each message is
	 * WN038 with #val# replaced by what failed. The result flag is only ever cleared here, never
	 * set. Most checks run only when a value differs from its old value, so unchanged data is not
	 * checked again. The same object is returned, possibly with its operator replaced.
	 */
	public MultiDataCorrectionDomainVO  checkValidation(MultiDataCorrectionDomainVO multiContDomain,List<HashMap<String,String>>errAry, ResultDataDomain resultDataDomain, String tmnlInCode) throws Exception{
    	String  vessel = "";
    	String  voyage = "";
    	HashMap<String,String> errHm = null;

    	// A changed operator is checked only against an outbound voyage; a zero count means the
    	// operator is not on that voyage.
    	if(!multiContDomain.getOperator().equals(multiContDomain.getOperatorOld()) && !multiContDomain.getOutVessel().equals("")) {	
	    	vessel = multiContDomain.getOutVessel();
	    	voyage = multiContDomain.getOutVoyage();
	    	Integer cnt = dataCorrectionDao.getVoyageOperCount(vessel, voyage, multiContDomain.getOperator());
	    	if(cnt.intValue() == 0) {
	            errHm = new HashMap<String, String>();
	            errHm.put("contno", multiContDomain.getContNo());                          
	            errHm.put("msg",ConfigurationFileImpl.getInstance().getMessageDomain("WN038","#val#",multiContDomain.getOperator()).getMsgContent());
	            errAry.add(errHm);
	            resultDataDomain.setSuccess(false);
	    	}    	
    	}
    	
    	// Changing class from TL to II or TI with no outbound vessel or voyage takes the operator
    	// from the inbound discharge plan and overwrites the user's entry. This happens after the
    	// operator check above, so the taken value is not checked there. If no plan row or
    	// operator is found, the row fails.
    	if( multiContDomain.getContClassOld().equals("TL") && 
    		(multiContDomain.getContClass().equals("II") || multiContDomain.getContClass().equals("TI")) &&
    		multiContDomain.getOutVessel().equals("") &&
    		multiContDomain.getOutVoyage().equals("")) {
    		   		
    		String  operator = "";
    		ShipPlanDomain shipPlanDomain = containerUtilService.getVspShipContData(multiContDomain.getInVessel(), multiContDomain.getInVoyage(), "D", multiContDomain.getContNo());
        	if( shipPlanDomain != null && !shipPlanDomain.getOperator().equals("")) {
        		operator = shipPlanDomain.getOperator();
        		multiContDomain.setOperator(operator);
        	}
        	else {
            	errHm = new HashMap<String, String>();
            	errHm = new HashMap<String, String>();
            	errHm.put("contno", multiContDomain.getContNo());                          
            	errHm.put("msg",ConfigurationFileImpl.getInstance().getMessageDomain("WN038","#val#","VSP_SHIP Discharging Operator").getMsgContent());
            	errAry.add(errHm);
            	resultDataDomain.setSuccess(false);
        	}
    	}

    	if(!multiContDomain.getOutVessel().equals("") && !multiContDomain.getOutVessel().equals(multiContDomain.getOutVesselOld()) ) {
    	    ArrayList resultAry = containerUtilService.getListVesselByVesselCode(multiContDomain.getOutVessel());
            if( resultAry == null || resultAry.size() < 1) {
            	errHm = new HashMap<String, String>();
            	errHm.put("contno", multiContDomain.getContNo());                          
            	errHm.put("msg",ConfigurationFileImpl.getInstance().getMessageDomain("WN038","#val#","Vessel").getMsgContent());
            	errAry.add(errHm);
            	resultDataDomain.setSuccess(false);
            }
    	 }
       	 // getMRN returning null for the outbound vessel and new voyage counts as an unknown
       	 // voyage. The vessel used is the row's current one, changed or not.
       	 if(!multiContDomain.getOutVoyage().equals("") && !multiContDomain.getOutVoyage().equals(multiContDomain.getOutVoyageOld()) ) {
			HashMap arg = new HashMap();
			arg.put("vessel", multiContDomain.getOutVessel());                    
			arg.put("voyage", multiContDomain.getOutVoyage());
			arg = this.containerUtilService.getMRN(arg);
			if(arg == null) {
            	errHm = new HashMap<String, String>();
            	errHm.put("contno", multiContDomain.getContNo());                          
            	errHm.put("msg",ConfigurationFileImpl.getInstance().getMessageDomain("WN038","#val#","voyage").getMsgContent());
            	errAry.add(errHm);
            	resultDataDomain.setSuccess(false);
            }
    	 }
    	 // A changed discharge port must be one of the outbound voyage's ports. For example, a POD
    	 // that is not among that voyage's port rows gives a "Port" error.
    	 if(!multiContDomain.getDischPort().equals("") && !multiContDomain.getDischPort().equals(multiContDomain.getDischPortOld()) ) {
    		ArrayList resultAry = containerUtilService.getListVsbVoyagePort(multiContDomain.getOutVessel(), multiContDomain.getOutVoyage(), multiContDomain.getDischPort());
            if( resultAry == null || resultAry.size() < 1) {
            	errHm = new HashMap<String, String>();
            	errHm.put("contno", multiContDomain.getContNo());                          
            	errHm.put("msg",ConfigurationFileImpl.getInstance().getMessageDomain("WN038","#val#","Port").getMsgContent());
            	errAry.add(errHm);
            	resultDataDomain.setSuccess(false);
            }
    	 }    
    	 
    	 //Yard Terminal이 PNC 일때.
    	 if("PNC".equals(tmnlInCode)) {

	    	 // For PNC, a changed POL is checked against the same outbound voyage port list and
	    	 // reports the same "Port" message.
	    	 if(!multiContDomain.getPol().equals("") && !multiContDomain.getPol().equals(multiContDomain.getPolOld()) ) {
	    		ArrayList resultAry = containerUtilService.getListVsbVoyagePort(multiContDomain.getOutVessel(), multiContDomain.getOutVoyage(), multiContDomain.getPol());
	            if( resultAry == null || resultAry.size() < 1) {
	            	errHm = new HashMap<String, String>();
	            	errHm.put("contno", multiContDomain.getContNo());                          
	            	errHm.put("msg",ConfigurationFileImpl.getInstance().getMessageDomain("WN038","#val#","Port").getMsgContent());
	            	errAry.add(errHm);
	            	resultDataDomain.setSuccess(false);
	            }

	    	 }	    	
	    	 
    	 }
    	 
    	 return multiContDomain;
    }
    
    /**
     * Compares each editable field with its old value and, for each difference, adds a history
     * record and may add a rehandle code. Statistics rows compare only remarks, plus the PNC
     * weight, booking and remark fields. Returns true on any difference, even when
     * insertDataChange writes no history for yard flag "N".
     */
    private boolean checkDataChange(MultiDataCorrectionDomainVO multiContDomain,ArrayList<ContainerDataChangeDomain>dataChangeAry, String tmnlInCode) throws Exception{
    	boolean isDataChange = false;
    	this.isShipDataModify = false;
    	//statistics ===> Y block out    	
    	if(!multiContDomain.isStatistics()){
        	if(!multiContDomain.getContClass().equals(multiContDomain.getContClassOld())){
        			this.insertDataChange( multiContDomain,multiContDomain.getContClassOld(),multiContDomain.getContClass(),"Class",dataChangeAry);
	        		this.isShipDataModify = true;
	        		isDataChange = true;
	        		vcRehandleCD.add("CS");
	        		
       			
	        		//Container Class를 TI로 변경시 
		      	if("TI".equals(multiContDomain.getContClass()) && !"".equals(NullChecker.fixNullString(multiContDomain.getOutVessel()))){
		      		multiContDomain.setOutVessel("");
		      		multiContDomain.setOutVoyage("");
		      		
		      	}
        	}
        	
    		if( !multiContDomain.getOutVessel().equals(multiContDomain.getOutVesselOld()) || !multiContDomain.getOutVoyage().equals(multiContDomain.getOutVoyageOld()) ){
    			// Vessel and voyage are joined with no separator, e.g. "ABCD" + "001" gives
    			// "ABCD001".
    			String oldData = multiContDomain.getOutVesselOld() +  multiContDomain.getOutVoyageOld();
    			String newData = multiContDomain.getOutVessel() +  multiContDomain.getOutVoyage();
    			this.insertDataChange( multiContDomain, oldData, newData, "Out Vessel/Voyage",dataChangeAry );
    			isDataChange = true;
    			vcRehandleCD.add("VV");
            	// A "C" value is logged as a "Return Cancel" change to "" and cleared on the row,
            	// which the master update then saves.
            	if("C".equals(multiContDomain.getCrChk())) {
                	insertDataChange( multiContDomain, multiContDomain.getCrChk(), "", "Return Cancel",dataChangeAry );
                	multiContDomain.setCrChk("");
            	}
    		}
        	if(!multiContDomain.getOperator().equals(multiContDomain.getOperatorOld())){
        			this.insertDataChange( multiContDomain,multiContDomain.getOperatorOld(),multiContDomain.getOperator(),"Operator",dataChangeAry);
        			this.isShipDataModify = true;
        			isDataChange = true;
        			vcRehandleCD.add("OP");
        	}
        	if(!multiContDomain.getDischPort().equals(multiContDomain.getDischPortOld())){
        			this.insertDataChange( multiContDomain,multiContDomain.getDischPortOld(),multiContDomain.getDischPort(),"POD",dataChangeAry);
        			this.isShipDataModify = true;
        			isDataChange = true;
        			vcRehandleCD.add("PD");
        	}
        	
            //Yard Terminal이 PNC 일때.
            if("PNC".equals(tmnlInCode)) {
            	
            	if(!multiContDomain.getStatus().equals(multiContDomain.getStatusOld())){
            	   	this.insertDataChange( multiContDomain,multiContDomain.getStatusOld(),multiContDomain.getStatus(),"Status",dataChangeAry);
            	   	this.isShipDataModify = true;
            	   	isDataChange = true;
            	   	vcRehandleCD.add("FM");
            	 }
	   	         // FPOD and POL changes mark the row changed but set neither the ship flag nor a
	   	         // rehandle code, so on their own they do not touch ship plans.
	   	         if(!multiContDomain.getFpod().equals(multiContDomain.getFpodOld())) {
	   	        	this.insertDataChange( multiContDomain,multiContDomain.getFpodOld(),multiContDomain.getFpod(),"FPOD",dataChangeAry);
	   	        	isDataChange = true;
	   	         }

	   	         if(!multiContDomain.getPol().equals(multiContDomain.getPolOld())) {
	   	             this.insertDataChange( multiContDomain,multiContDomain.getPolOld(),multiContDomain.getPol(),"POL",dataChangeAry);
	   	             isDataChange = true;
	   	         }
	   	         
            } 
    	} // end if statistics
    	// Outside the statistics block, so remark edits are recorded for every row.
    	if(!multiContDomain.getRemark().equals(multiContDomain.getRemarkOld())){
    			this.insertDataChange( multiContDomain,multiContDomain.getRemarkOld(),multiContDomain.getRemark(),"Remark",dataChangeAry);
    			isDataChange = true;
    	}
    	
        if("PNC".equals(tmnlInCode)) {
        	// The P weight pair is compared when P is non-null and its old value is non-empty;
        	// otherwise the E pair is compared. For example, pweightOld "" means only eweight is
        	// checked. Both are logged as "Weight".
        	if(multiContDomain.getPweight() != null && !multiContDomain.getPweightOld().equals("") ) {
        		if(!multiContDomain.getPweight().equals(multiContDomain.getPweightOld())) {
        			this.insertDataChange( multiContDomain,multiContDomain.getPweightOld(),multiContDomain.getPweight(),"Weight",dataChangeAry);
        			isDataChange = true;
        		}
        	}
        	else {
        		if(!multiContDomain.getEweight().equals(multiContDomain.getEweightOld())) {
        			this.insertDataChange( multiContDomain,multiContDomain.getEweightOld(),multiContDomain.getEweight(),"Weight",dataChangeAry);
        			isDataChange = true;
        		}
        	}
        	
		        if(!multiContDomain.getBookingno().equals(multiContDomain.getBookingnoOld())) {
		        	this.insertDataChange( multiContDomain,multiContDomain.getBookingnoOld(),multiContDomain.getBookingno(),"Booking No",dataChangeAry);
		        	isDataChange = true;
		        }
	
		      if(!multiContDomain.getRemark2().equals(multiContDomain.getRemark2Old())) {
		        	this.insertDataChange( multiContDomain,multiContDomain.getRemark2Old(),multiContDomain.getRemark2(),"Remark2",dataChangeAry);
		        	isDataChange = true;
		       }
	   	      if(!multiContDomain.getRemark3().equals(multiContDomain.getRemark3Old())) {
		        	this.insertDataChange( multiContDomain,multiContDomain.getRemark3Old(),multiContDomain.getRemark3(),"Remark3",dataChangeAry);
		        	isDataChange = true;
		       }
        }
        return isDataChange;
    }
     
    /**
     * Does nothing when the row's yard flag is "N". Records are only collected here and are
     * written by the batch insert after the save loop.
     */
    private void insertDataChange( MultiDataCorrectionDomainVO multiContDomain, String oldData, String newData, String fieldName,ArrayList<ContainerDataChangeDomain>dataChangeAry ){
    	if("N".equals(multiContDomain.getIsYard())) return;
        ContainerDataChangeDomain dataChangeDomain = new ContainerDataChangeDomain();
        dataChangeDomain.setCycDataApplname( "Mulit Data Correction" );
        dataChangeDomain.setCycDataContno(multiContDomain.getContNo());
        dataChangeDomain.setCycDataPoint(multiContDomain.getPoint());
        dataChangeDomain.setCycDataUserid(multiContDomain.getUserId());
        // Both sequence fields come from the newly created record, not from earlier records in the
        // list.
        dataChangeDomain.setMaxDataSeq(dataChangeDomain.getMaxDataSeq()+1);
        dataChangeDomain.setCycDataSeq(dataChangeDomain.getMaxDataSeq());
        dataChangeDomain.setCycDataFieldname(fieldName);
        dataChangeDomain.setCycDataOldval(oldData);
        dataChangeDomain.setCycDataNewval(newData);
        dataChangeAry.add(dataChangeDomain);
    }
    
    
	// ==============================================================================================//
	//Insert Rehandle Data
	//
	// ==============================================================================================//
    public void insertRehandleData(MultiDataCorrectionDomainVO multiContDomain) throws Exception{
    	// Rows with no codes, and calls made before vcRehandleCD is first set, write nothing.
    	if(vcRehandleCD == null || vcRehandleCD.size() == 0)
    		return;
    	HashMap mpRehandle;
    	String rehandleCD = "";
    	// One insert per code, in the order checkDataChange added them. Each map carries the row's
    	// full old/new vessel-voyage, POD and class, plus olddata/newdata for its own code. Values
    	// are read after checkDataChange, so a vessel cleared by a TI class change appears here as
    	// an empty newvv.
    	for( int i = 0; i<vcRehandleCD.size(); i++){
    		mpRehandle = new HashMap();
    		mpRehandle.put("contno", multiContDomain.getContNo());
    		mpRehandle.put("point", multiContDomain.getPoint());
    		rehandleCD = vcRehandleCD.get(i);
    		mpRehandle.put("code", rehandleCD);
    		mpRehandle.put("oldvv", multiContDomain.getOutVesselOld()+multiContDomain.getOutVoyageOld());
    		mpRehandle.put("oldpod", multiContDomain.getDischPortOld());
    		mpRehandle.put("oldcls", multiContDomain.getContClassOld());
    		mpRehandle.put("newvv", multiContDomain.getOutVessel()+multiContDomain.getOutVoyage());
    		mpRehandle.put("newpod", multiContDomain.getDischPort());
    		mpRehandle.put("newcls", multiContDomain.getContClass());
    		mpRehandle.put("userid", multiContDomain.getUserId());
    		if( "VV".equals(rehandleCD) ){
    			mpRehandle.put("olddata", multiContDomain.getOutVesselOld() +  multiContDomain.getOutVoyageOld());
    			mpRehandle.put("newdata", multiContDomain.getOutVessel() +  multiContDomain.getOutVoyage());
    		}
    		else if( "OP".equals(rehandleCD) ){
    			mpRehandle.put("olddata", multiContDomain.getOperatorOld());
    			mpRehandle.put("newdata", multiContDomain.getOperator());
    		}
    		else if( "PD".equals(rehandleCD) ){
    			mpRehandle.put("olddata", multiContDomain.getDischPortOld());
    			mpRehandle.put("newdata", multiContDomain.getDischPort());
    		}
    		else if( "CS".equals(rehandleCD) ){
    			mpRehandle.put("olddata", multiContDomain.getContClassOld());
    			mpRehandle.put("newdata", multiContDomain.getContClass());
    		}
    		else if( "FM".equals(rehandleCD) ){
    			mpRehandle.put("olddata", multiContDomain.getStatusOld());
    			mpRehandle.put("newdata", multiContDomain.getStatus());
    		}
    		dataCorrectionDao.insertRehandleData(mpRehandle);
    	}
    }	
    
    
}
