/*
 * Reconciles each row of a loading list with the container's yard record, writing corrections
 * through one DAO inside one local transaction. saveCllLoadingCrossCheck picks a terminal from the
 * terminal code list and then runs one of two per-row paths. Both paths compare discharge port,
 * out vessel/voyage, operator, seal, class and weight. They apply differing values to the
 * container master through cllLoadingCrossCheckdDtaChange, record rehandle rows coded by
 * makeRehandleCode or makeRehandleCodePNC, then update cutoff and cancel state, sometimes
 * inserting container hold rows. Each row is a single domain object read and written in place, so
 * a setter on it changes what later getters return.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.dao.code.TerminalCodeDao;
import com.evratia.dao.container.ContainerHoldDao;
import com.evratia.domain.code.TerminalCodeDomain;
import com.evratia.domain.container.ContainerHoldDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.logic.container.ContainerTerminalOutService;
import com.evratia.rmi.dao.shiputility.CllLoadingCrossCheckDao;
import com.evratia.rmi.domain.berth.VoyageDomain;
import com.evratia.rmi.domain.logic.berth.BerthVesselVoyageService;
import com.evratia.rmi.domain.shiputility.CllLoadingCrossCheckDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.util.NullChecker;

import java.util.ArrayList;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Keeps no per-call state in fields: a save holds its working values in locals or on the row
 * objects, so the injected collaborators below are the only state shared between calls.
 */
public class CllLoadingCrossCheckImpl implements CllLoadingCrossCheckService {
	/**
	 * Data access for every list query, container master update, rehandle row, history row and
	 * cancel update issued here; both terminal paths of saveCllLoadingCrossCheck go through it.
	 */
	private CllLoadingCrossCheckDao			cllLoadingCrossCheck;
	/**
	 * Used only to insert a hold row when saveCllLoadingCrossCheck sets or clears a cancel mark.
	 */
	private ContainerHoldDao                   containerHoldDao;
	/**
	 * Read once per save, before the transaction starts, to decide which per-row path runs.
	 */
	private TerminalCodeDao                    terminalCodeDao;
	/**
	 * Called only on the non-PNC path, for rows that meet the terminal-out condition; such a row
	 * then skips every other check.
	 */
	private ContainerTerminalOutService        containerTerminalOutService;
	/**
	 * Supplies the inbound voyage whose type decides whether the class check follows the bulk
	 * rule.
	 */
	private BerthVesselVoyageService           berthVesselVoyageService;
	/**
	 * Begins, commits and rolls back the local transaction of saveCllLoadingCrossCheck; no other
	 * method here opens a transaction, so the delegates run in whatever transaction their caller
	 * has, if any.
	 */
	private DataSourceTransactionManager       txManager;

	/**
	 * Collaborators arrive only through these setters, so each must be set before any method that
	 * uses it; an unset field surfaces as a NullPointerException at first use.
	 */
	public void setCllLoadingCrossCheckDao(
			CllLoadingCrossCheckDao cllLoadingCrossCheck) {
		this.cllLoadingCrossCheck = cllLoadingCrossCheck;
	}
	public void setContainerHoldDao(ContainerHoldDao containerHoldDao) {
		this.containerHoldDao                     = containerHoldDao;
	}	
	
	public void setTerminalCodeDao(TerminalCodeDao terminalCodeDao) {
		this.terminalCodeDao                     = terminalCodeDao;
	}
	public void setContainerTerminalOutService(ContainerTerminalOutService containerTerminalOutService) {
		this.containerTerminalOutService           = containerTerminalOutService;
	}
	public void setBerthVesselVoyageService(BerthVesselVoyageService berthVesselVoyageService) {
		this.berthVesselVoyageService = berthVesselVoyageService;
	}
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	
	/**
	 * Each list getter hands the filter domain unchanged to its DAO select and returns the DAO's
	 * list as is; no filtering, sorting or defaulting happens in this class.
	 */
	public ArrayList<CllLoadingCrossCheckDomain> getAllCllLoadingList (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		return cllLoadingCrossCheck.selectAllCllLoadingList(cllLoadingCrossCheckDomain);
	}

	public ArrayList<CllLoadingCrossCheckDomain> getCllLoadingStatusList (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		return cllLoadingCrossCheck.selectCllLoadingStatusList(cllLoadingCrossCheckDomain);
	}
	
	public ArrayList<CllLoadingCrossCheckDomain> getCllInYardViewList (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		return cllLoadingCrossCheck.selectCllInYardViewList(cllLoadingCrossCheckDomain);
	}
	
	public ArrayList<CllLoadingCrossCheckDomain> getOnlyCllViewList (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		return cllLoadingCrossCheck.selectOnlyCllViewList(cllLoadingCrossCheckDomain);
	}	
	
	public ArrayList<CllLoadingCrossCheckDomain> getNotCllInYardViewList (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		return cllLoadingCrossCheck.selectNotCllInYardViewList(cllLoadingCrossCheckDomain);
	}		

	/**========================================================
	 * Col/DLT change count
	=========================================================*/			
	public int getEtvColdltchangeCnt (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		// Returns the count that the private rehandle helpers test against zero to choose between
		// insertEtvColdltchange and updateEtvColdltchange.
		return cllLoadingCrossCheck.selectEtvColdltchangeCnt(cllLoadingCrossCheckDomain);		  
	}		
	
	/**========================================================
	 * Col/DLT change insert
	=========================================================*/				
	public void insertEtvColdltchange (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		// Public form of the insert that the rehandle helpers issue when the count is zero.
		cllLoadingCrossCheck.insertEtvColdltchange(cllLoadingCrossCheckDomain);	
	}
	
	/**========================================================
	 * Col/DLT change update
	=========================================================*/				
	public void updateEtvColdltchange (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		// Public form of the update the rehandle helpers issue when the count is not zero.
		cllLoadingCrossCheck.updateEtvColdltchange(cllLoadingCrossCheckDomain);	
	}		
	
	/**========================================================
	 * Container master updates (CLL to CYC check)
	=========================================================*/			
	public void updateCycContClass (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		// These single-column container master updates are bare DAO calls: used directly they
		// write no history row and no reserved update. Inside the save, several of the same
		// updates go through cllLoadingCrossCheckdDtaChange, which adds a history row (except for
		// weight) and a reserved update.
		cllLoadingCrossCheck.updateCycContClass(cllLoadingCrossCheckDomain);	
	}
	
	public void updateCycContOperator (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		cllLoadingCrossCheck.updateCycContOperator(cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContSealNo (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		cllLoadingCrossCheck.updateCycContSealNo(cllLoadingCrossCheckDomain);
	}	
	
	public void updateCycContIso (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		cllLoadingCrossCheck.updateCycContIso(cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContStatus (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		cllLoadingCrossCheck.updateCycContStatus(cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContWeight (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		cllLoadingCrossCheck.updateCycContWeight(cllLoadingCrossCheckDomain);
	}

	public void updateCycContCommodity (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		cllLoadingCrossCheck.updateCycContCommodity(cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContPod (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		cllLoadingCrossCheck.updateCycContPod(cllLoadingCrossCheckDomain);
	}
		
	/**
	 * The save also issues this update through inboundTlVVDChange when a class turns to TL, and
	 * through cllLoadingCrossCheckdDtaChange for an out vessel/voyage change.
	 */
	public void updateCycContOutVVD (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		cllLoadingCrossCheck.updateCycContOutVVD(cllLoadingCrossCheckDomain);
	}

	/**
	 * Writes one history row from the domain's data-change fields; in the save this happens inside
	 * cllLoadingCrossCheckdDtaChange for every field but weight.
	 */
	public void insertCycDatachange (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		cllLoadingCrossCheck.insertCycDatachange(cllLoadingCrossCheckDomain);
	}

	/**========================================================
	 * CLL cancel updates
	=========================================================*/				

	public void cllCrossCancelUpdate (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		// saveCllLoadingCrossCheck calls these three public wrappers rather than the DAO, so
		// during a save they run inside its transaction; called on their own they run in the
		// caller's.
		cllLoadingCrossCheck.cllCrossCancelUpdate(cllLoadingCrossCheckDomain);	
	}
	
	public void cllCrossContainerCancelUpdate (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		cllLoadingCrossCheck.cllCrossContainerCancelUpdate(cllLoadingCrossCheckDomain);	
	}
		
	public void cllCrossContCutoffDirectUpdate (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		cllLoadingCrossCheck.cllCrossContCutoffDirectUpdate(cllLoadingCrossCheckDomain);	
	}	

	/**========================================================
	 * Container rehandle (CLL to CYC check)
	=========================================================*/				
	public ArrayList<CllLoadingCrossCheckDomain> getCycRehdList(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		// Same select that cllLoadingCrossCheckPODChange uses to decide between deleting, updating
		// and inserting a rehandle row.
		return cllLoadingCrossCheck.selectCycRehdList(cllLoadingCrossCheckDomain);
	}
	
	public void insertCycRehandle (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		cllLoadingCrossCheck.insertCycRehandle(cllLoadingCrossCheckDomain);	
	}
	
	/**
	 * The PNC save path writes rehandle rows only through this insert, via
	 * cllLoadingCrossCheckPODChangePNC, with no lookup beforehand.
	 */
	public void insertCycRehandlePNC (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		cllLoadingCrossCheck.insertCycRehandlePNC(cllLoadingCrossCheckDomain);	
	}
	
	public void updateCycRehandle (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		cllLoadingCrossCheck.updateCycRehandle(cllLoadingCrossCheckDomain);	
	}
	
	public void deleteCycRehandle (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		cllLoadingCrossCheck.deleteCycRehandle(cllLoadingCrossCheckDomain);	
	}		

	/**
	 * LOADING CROSS CHECK ITEM SAVE
	 * 
	 * @param arrList
	 */
	public void saveCllLoadingCrossCheck(ArrayList<CllLoadingCrossCheckDomain> arrList) throws Exception {
		
		//LOCAL TRANSACTION
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		// The name is only a label on the transaction definition; isolation and timeout keep the
		// defaults of DefaultTransactionDefinition.
		trans.setName("txManager");
		// REQUIRED joins a transaction already active on the thread. In that case the commit below
		// leaves the real commit to the outer owner, and a rollback marks the shared transaction
		// rollback-only.
		trans.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);		
		TransactionStatus tranStatus;

		// Shared across all rows of the batch, but reassigned from the row's yard class before
		// each read, so no value carries from one row into the next.
		String xYardClass = "";
		// Set from each row's loading-list vessel and voyage. Concatenated into sVVD, and copied
		// onto the row's yard vessel/voyage fields just before the cutoff and cancel updates.
		String vessel     = "";
		String voyage     = "";
		
		ArrayList<TerminalCodeDomain> terminalCodeList = null;	
		// Read before the transaction begins, so this lookup is outside it.
		terminalCodeList = terminalCodeDao.getListCdsTerminal();
		
		String tmlCode = "";
		
		// Terminal choice scans by name. A match on the first name sets the first code and stops,
		// and the second name is searched only when that did not happen. A list holding both names
		// therefore selects the first code, and a list with neither leaves tmlCode empty. Only the
		// PNC code takes the first path below; the other outcomes share the second.
		for(TerminalCodeDomain terminalCodeDomain : terminalCodeList){
    		if(terminalCodeDomain.getCdsTmnlName().equals("HJNC TML")){
    			tmlCode     = "HJNC";
        		break;
    		}	    		
    	}		
		if(!"HJNC".equals(tmlCode)){
	    	for(TerminalCodeDomain terminalCodeDomain : terminalCodeList){
	    		if(terminalCodeDomain.getCdsTmnlName().equals("PNC TML")){
	    			tmlCode     = "PNC";
	        		break;
	    		}	    		
	    	}			
		}
		// The transaction starts only here and outside the try blocks, so a failure while
		// beginning it propagates without a rollback call. It is held across the whole batch: one
		// failing row rolls back the changes of every row.
		tranStatus = this.txManager.getTransaction(trans);
	    // PNC path: each comparison writes its own rehandle row through
	    // cllLoadingCrossCheckPODChangePNC with a single-change code, and an operator change is
	    // recorded as a rehandle too.
	    if("PNC".equals(tmlCode)){
			
			try {
				// An empty list skips the loop and commits an empty transaction.
				if (arrList.size() > 0){
		
					for(int i=0;i<arrList.size();i++) {
						
						// Per-row locals: the s prefix holds the loading-list value and the x
						// prefix the yard value. They restart empty for each row, so the cancel
						// step later sees sVVD equal to xVVD (both empty) unless the vessel/voyage
						// block ran for this row.
						String sPOD = "";	String xPOD = "";
						String sVVD = "";	String xVVD = "";
						String sCLS = "";	String xCLS = "";
						String sOPE = "";	String xOPE = "";
						
						CllLoadingCrossCheckDomain intCllDomain = new CllLoadingCrossCheckDomain(); 
						CllLoadingCrossCheckDomain outCllDomain = new CllLoadingCrossCheckDomain();
						// A fresh hold object per row, so hold fields never carry over from a
						// previous row.
						ContainerHoldDomain holdDomain = new ContainerHoldDomain();
						
						intCllDomain = arrList.get(i);
						vessel = intCllDomain.getVessel();
						voyage = intCllDomain.getVoyage();
						 
						// outCllDomain is the same object as the row in arrList, not a copy. Every
						// setter on it changes what intCllDomain's getters return afterwards and
						// leaves the changed values in the caller's list.
						outCllDomain = intCllDomain;
						
						// Rows whose loading-list full/empty flag is F while the yard status is M
						// are left untouched on this path: no comparison, cutoff or cancel step
						// runs for them.
						if("F".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllFullempt())) && "M".equals(NullChecker.fixNullString(intCllDomain.getVspShpStatus()))){ 
							// 1.CLL + CYC - FULLEMPT Check 
							// NOTHING DO 
					    }else{
					    	
					    	
					    	//2. CONTAINER NUMBER SEARCH
					    	if("".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllContno())) || "Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){
					    		// RIGHT COMPARE CONTAINER NUMBER
							
					    	}else{
					    		
					    		// 01. Booking
					    		cllLoadingCrossCheckNextVVDFPODChangePNC(outCllDomain);
					    		
								// Only rows with a container number and a status other than Loaded
								// get here, after the BAPLIE next vessel/voyage step. The block
								// runs when the ports differ or when vessel plus voyage differ.
								// Example: loading-list V1 with voyage 01 against yard V1 with 02
								// gives V101 versus V102 and enters even with equal ports.
								if(!NullChecker.fixNullString(intCllDomain.getEtvCcllDchgport()).equals(NullChecker.fixNullString(intCllDomain.getVspShpDischport())) ||
										!NullChecker.fixNullString(intCllDomain.getVessel()+intCllDomain.getVoyage()).equals(NullChecker.fixNullString(intCllDomain.getVspShpVessel()+intCllDomain.getVspShpVoyage()))) {
									
									// Rehandle key fields used by every rehandle row this row
									// writes later; the yard point is turned to text and must
									// parse as an int.
									outCllDomain.setCycRehdContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
									outCllDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(intCllDomain.getVspShpPoint())));
									
									// sVVD is built from the raw loading-list vessel and voyage.
									// xVVD is built only when both yard parts are non-empty, so a
									// yard record with a vessel but no voyage gives xVVD empty and
									// any non-empty sVVD then differs.
									sVVD = vessel+voyage;
									xVVD="";
									
									if(!"".equals(NullChecker.fixNullString(intCllDomain.getVspShpVessel())) && !"".equals(NullChecker.fixNullString(intCllDomain.getVspShpVoyage())))
										xVVD = NullChecker.fixNullString(intCllDomain.getVspShpVessel())+NullChecker.fixNullString(intCllDomain.getVspShpVoyage());
									else
										xVVD = "";
									
									sPOD = NullChecker.fixNullString(intCllDomain.getEtvCcllDchgport());	        			
									xPOD = NullChecker.fixNullString(intCllDomain.getVspShpDischport());
									
									if(xVVD.equals("NullNull"))
										outCllDomain.setCycRehdOldvv("");
									else
										outCllDomain.setCycRehdOldvv(xVVD);
									
									outCllDomain.setCycRehdNewvv(sVVD);
									outCllDomain.setCycRehdOperator(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));
									
									// A port change first updates the container master and logs
									// history through cllLoadingCrossCheckdDtaChange. It then
									// records a PNC rehandle whose code comes only from the port
									// pair; since the ports differ here, that code is PD.
									if(!sPOD.equals(xPOD)){
										outCllDomain.setCycDataFieldname("POD");
										outCllDomain.setCycDataOldval(xPOD);														
										outCllDomain.setCycDataNewval(sPOD);														
										cllLoadingCrossCheckdDtaChange(outCllDomain,"POD");																									
										
										//CY_CNTR_REHANDLE
										outCllDomain.setCycRehdOldData(xPOD);															
										outCllDomain.setCycRehdNewData(sPOD);
										outCllDomain.setCycRehdCode(makeRehandleCodePNC("","",sPOD,xPOD,"","","","","",""));
										cllLoadingCrossCheckPODChangePNC(outCllDomain);
									}
									
									// The vessel/voyage change reuses the same data-change fields,
									// overwriting the port values set above, so each
									// cllLoadingCrossCheckdDtaChange call must follow its own
									// setters.
									if(!sVVD.equals(xVVD)){
										outCllDomain.setCycDataFieldname("Out Vessel/Voyage");
										
										if(xVVD.equals("NullNull"))
											xVVD = "";
										
										outCllDomain.setCycDataOldval(xVVD);											
										outCllDomain.setCycDataNewval(sVVD);														
										//CYCON..CY_CONT_DATACHANGE => Out Vessel/Voyage
										cllLoadingCrossCheckdDtaChange(outCllDomain,"Out Vessel/Voyage");
										
										//CYCON..CY_CNTR_REHANDLE
										outCllDomain.setCycRehdOldData(xVVD);																												
										outCllDomain.setCycRehdNewData(sVVD);																											
										// Only the vessel/voyage pair is passed, so with sVVD
										// differing from xVVD the code is VV; for example V101
										// against V102 gives VV.
										outCllDomain.setCycRehdCode(makeRehandleCodePNC(sVVD,xVVD,"","","","","","","",""));
										cllLoadingCrossCheckPODChangePNC(outCllDomain);
									}												
								}
								
								//Operator Check		
								if(!NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()).equals(NullChecker.fixNullString(intCllDomain.getVspShpOperator()))){
									outCllDomain.setCycDataFieldname("Operator");
									
									//CYC Master Operator 
									xOPE = NullChecker.fixNullString(intCllDomain.getVspShpOperator());																												
									
									//CLL Operator
									sOPE = NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper());			
									
									outCllDomain.setCycDataOldval(xOPE);											
									outCllDomain.setCycDataNewval(sOPE);	
									
									//CYCON..CY_CONT_DATACHANGE => Operator
									cllLoadingCrossCheckdDtaChange(outCllDomain,"Operator");
									
									//CYCON..CY_CNTR_REHANDLE
									outCllDomain.setCycRehdOldData(xOPE);																												
									outCllDomain.setCycRehdNewData(sOPE);																												
									outCllDomain.setCycRehdCode(makeRehandleCodePNC("","","","","","",sOPE,xOPE,"",""));
									cllLoadingCrossCheckPODChangePNC(outCllDomain);
								}
								
								//Seal No Check
								if(!NullChecker.fixNullString(intCllDomain.getEtvCcllSealNo()).equals(NullChecker.fixNullString(intCllDomain.getCycSealNo()))){
									// Empty => Full
									if((("".equals(NullChecker.fixNullString(intCllDomain.getInVessel())) || "OTHR".equals(NullChecker.fixNullString(intCllDomain.getInVessel()).substring(0,4))
										|| "BOND".equals(NullChecker.fixNullString(intCllDomain.getInVessel()).substring(0,4))) && !"".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllSealNo())))){
										outCllDomain.setCycDataFieldname("Seal No");
										outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getCycSealNo()));														
										outCllDomain.setCycDataNewval(NullChecker.fixNullString(intCllDomain.getEtvCcllSealNo()));														
										cllLoadingCrossCheckdDtaChange(outCllDomain,"Seal No");																												
									}
								}
								
								// Class rules depend on the inbound voyage's type. vesselType
								// stays empty when the row has no inbound vessel or the voyage
								// lookup returns null, which leads to the TL or general rule.
								xYardClass = NullChecker.fixNullString(intCllDomain.getVspShpClass());													
								String vesselType = "";
								
								// vessel type of the inbound voyage
								if("".equals(NullChecker.fixNullString(intCllDomain.getInVessel()))==false) {
									// Looks up the inbound voyage by the first four characters of
									// the inbound vessel and the full inbound voyage; for example
									// inbound vessel ABCD1 with voyage 001 queries vessel ABCD and
									// voyage 001.
									VoyageDomain voyageDomainParameter = new VoyageDomain();
									voyageDomainParameter.setVessel(NullChecker.fixNullString(intCllDomain.getInVessel()).substring(0,4));				    
									voyageDomainParameter.setVoyage(NullChecker.fixNullString(intCllDomain.getInVoyage()));
									VoyageDomain voyageDomain = berthVesselVoyageService.getVsbVoyage(voyageDomainParameter);
									if(voyageDomain == null) {
										vesselType = "";
									}else {
										vesselType = NullChecker.fixNullString(voyageDomain.getType());
									}
								}
								
								//Class,Weight Check
								if("B".equals(vesselType)){
									// Bulk cargo - Cargo Class Check
									if(!xYardClass.equals(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()))){
										// Type B: any difference between yard class and
										// loading-list class is applied as is and recorded as a
										// rehandle with code CS. sVVD and xVVD are empty here
										// unless the port/vessel block ran for this row.
										outCllDomain.setCycDataFieldname("Class");
										outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpClass()));											
										outCllDomain.setEtvCcllClass(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()));
										outCllDomain.setCycDataNewval(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()));											
										cllLoadingCrossCheckdDtaChange(outCllDomain,"Class");
										
										outCllDomain.setCycRehdContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
										outCllDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(intCllDomain.getVspShpPoint())));
										outCllDomain.setCycRehdOldvv(xVVD);
										outCllDomain.setCycRehdNewvv(sVVD);										
										
										sCLS = NullChecker.fixNullString(intCllDomain.getEtvCcllClass());											
										xCLS = NullChecker.fixNullString(intCllDomain.getVspShpClass());			
										outCllDomain.setCycRehdOperator(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));
										outCllDomain.setCycRehdOldData(xCLS);				
										outCllDomain.setCycRehdNewData(sCLS);	
										outCllDomain.setCycRehdCode(makeRehandleCodePNC("","","","",sCLS,xCLS,"","","",""));										
										cllLoadingCrossCheckPODChangePNC(outCllDomain);																												
									}																				
								}
								else if("TL".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()))){
									// Inbound TL
									if("II".equals(xYardClass) || "TI".equals(xYardClass)){
										// Empty in -> Load out										
										// Class Update
										outCllDomain.setCycDataFieldname("Class");
										// Loading-list class TL on a non-bulk row: only a yard
										// class of II or TI is converted to TL, together with an
										// out vessel/voyage update and an FPOD update on the
										// container master. Any other yard class is left as it is,
										// even if it differs.
										outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpClass()));
										// Setting TL on the shared row object means the getter
										// read for sCLS below also returns TL, so the rehandle
										// records yard class to TL; for example yard II gives old
										// II, new TL, code CS.
										outCllDomain.setEtvCcllClass("TL");
										outCllDomain.setCycDataNewval("TL");																			
										cllLoadingCrossCheckdDtaChange(outCllDomain,"Class");
										
										// CLL - Outvvd update
										inboundTlVVDChange(outCllDomain);
										
										// FPOD 
										updateFPODChange(outCllDomain);
										
										outCllDomain.setCycRehdContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
										outCllDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(intCllDomain.getVspShpPoint())));
										outCllDomain.setCycRehdOldvv(xVVD);
										outCllDomain.setCycRehdNewvv(sVVD);																				
										
										sCLS = NullChecker.fixNullString(intCllDomain.getEtvCcllClass());											
										xCLS = NullChecker.fixNullString(intCllDomain.getVspShpClass());			
										
										outCllDomain.setCycRehdOperator(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));																					
										outCllDomain.setCycRehdOldData(xCLS);				
										outCllDomain.setCycRehdNewData(sCLS);	
										outCllDomain.setCycRehdCode(makeRehandleCodePNC("","","","",sCLS,xCLS,"","","",""));
										cllLoadingCrossCheckPODChangePNC(outCllDomain);
										
									}
								}
								else{
									// General rule, entered only when the classes differ. A yard
									// II or TI becomes TL whatever class the loading list gives, a
									// yard TL is kept, and any other yard class takes the
									// loading-list class.
									if(!xYardClass.equals(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()))){
										if("II".equals(xYardClass) || "TI".equals(xYardClass)){
											// Empty in -> Load out
											// Class Update
											outCllDomain.setCycDataFieldname("Class");
											outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpClass()));
											outCllDomain.setEtvCcllClass("TL");
											outCllDomain.setCycDataNewval("TL");																													
											cllLoadingCrossCheckdDtaChange(outCllDomain,"Class");
											
											// CLL - Outvvd update
											inboundTlVVDChange(outCllDomain);
											
											// FPOD 
											updateFPODChange(outCllDomain);
											
											outCllDomain.setCycRehdContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
											outCllDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(intCllDomain.getVspShpPoint())));
											outCllDomain.setCycRehdOldvv(xVVD);
											outCllDomain.setCycRehdNewvv(sVVD);																		
											
											// Set literally rather than re-read, matching the TL
											// just written onto the row.
											sCLS = "TL";
											xCLS = NullChecker.fixNullString(intCllDomain.getVspShpClass());			
											
											outCllDomain.setCycRehdOperator(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));																					
											outCllDomain.setCycRehdOldData(xCLS);				
											outCllDomain.setCycRehdNewData(sCLS);	
											outCllDomain.setCycRehdCode(makeRehandleCodePNC("","","","",sCLS,xCLS,"","","",""));
											cllLoadingCrossCheckPODChangePNC(outCllDomain);										
											
										}
										else if("TL".equals(xYardClass)){
											// already TL in the yard: class is kept
										}
										else{
											// Example: yard class X1 against loading-list class X2
											// writes X2 to the container master and a rehandle
											// with old X1, new X2, code CS.
											outCllDomain.setEtvCcllClass(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()));
											// Class Update
											outCllDomain.setCycDataFieldname("Class");
											outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpClass()));
											outCllDomain.setCycDataNewval(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()));																			
											cllLoadingCrossCheckdDtaChange(outCllDomain,"Class");
											
											outCllDomain.setCycRehdContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
											outCllDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(intCllDomain.getVspShpPoint())));
											outCllDomain.setCycRehdOldvv(xVVD);
											outCllDomain.setCycRehdNewvv(sVVD);																												
											
											sCLS = NullChecker.fixNullString(intCllDomain.getEtvCcllClass());											
											xCLS = NullChecker.fixNullString(intCllDomain.getVspShpClass());			
											
											outCllDomain.setCycRehdOperator(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));																					
											outCllDomain.setCycRehdOldData(xCLS);				
											outCllDomain.setCycRehdNewData(sCLS);	
											outCllDomain.setCycRehdCode(makeRehandleCodePNC("","","","",sCLS,xCLS,"","","",""));
											cllLoadingCrossCheckPODChangePNC(outCllDomain);
											
										}
									}
								}
								
								// Weights are compared as text, so 20000 and 20000.0 count as
								// different. Through cllLoadingCrossCheckdDtaChange a weight
								// change updates the container master and the reserved data but
								// writes no history row.
								if(!NullChecker.fixNullString(intCllDomain.getEtvCcllGroswght()).equals(NullChecker.fixNullString(intCllDomain.getVspShpWeight()))){
									outCllDomain.setCycDataFieldname("Weight");
									outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpWeight()));											
									outCllDomain.setCycDataNewval(NullChecker.fixNullString(intCllDomain.getEtvCcllGroswght()));															
									cllLoadingCrossCheckdDtaChange(outCllDomain,"Weight");
								}
							}
					    	
							// Cutoff is updated for every row here except one with status Loaded
							// and an empty container number, including rows that skipped the
							// comparison. The batch vessel and voyage are copied onto the row's
							// yard fields first, since the same object is what the update
							// receives.
							if(!"Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) || !"".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()))){
								
								outCllDomain.setVspShpVessel(vessel);
								outCllDomain.setVspShpVoyage(voyage);
								cllCrossContCutoffDirectUpdate(outCllDomain);
							}						
							
							// Cancel handling starts only when exactly one side carries a mark:
							// ContCancel empty while the loading-list cancel return is present, or
							// the reverse. Both empty or both present means there is nothing to
							// reconcile.
							if(("".equals(NullChecker.fixNullString(intCllDomain.getContCancel())) && !"".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllCancelreturn())))
									|| (!"".equals(NullChecker.fixNullString(intCllDomain.getContCancel())) && "".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllCancelreturn())))){
								
								//			Cycon.. ETV_CLL : Canceled							
								if(!"Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){
									// Loaded rows are never cancelled or restored here.
									xYardClass = NullChecker.fixNullString(intCllDomain.getVspShpClass());																	
									
									// Yard classes S1, S2, II and TI are excluded from all cancel
									// handling.
									if(!"S1".equals(xYardClass) && !"S2".equals(xYardClass) && !"II".equals(xYardClass) && !"TI".equals(xYardClass)){
										
										// ContCancel is neither CANCEL nor C in any letter case.
										// Given the check above, the loading-list cancel return is
										// set or ContCancel holds some other value, and this
										// branch writes a null cancel return and logs Cancel
										// changing to null.
										if(!"CANCEL".equals(NullChecker.fixNullString(intCllDomain.getContCancel()).toUpperCase()) && 
					    				   !"C".equals(NullChecker.fixNullString(intCllDomain.getContCancel()).toUpperCase())){
											
											//Booking RELEASE and DELETE Check										
											if(!"Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) && 
										       !"NI".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) &&
										       !"BK".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){
											
												//Cancel Null Check								
												if(!"".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()))){
													
													// With a loading-list container number, both cancel
													// updates run with a null cancel return. A history
													// row records Cancel changing to null, and a hold
													// row is inserted for that container.
													outCllDomain.setVspShpVessel(vessel);
													outCllDomain.setVspShpVoyage(voyage);
													outCllDomain.setEtvCcllCancelreturn(null);
													cllCrossCancelUpdate(outCllDomain);									
													cllCrossContainerCancelUpdate(outCllDomain);
													
													outCllDomain.setCycDataFieldname("Cancel");														
													outCllDomain.setCycDataOldval("Cancel");
													outCllDomain.setCycDataNewval(null);
													cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");
																												
													// Hold row fields: group YARD, code RTN, set check
													// Y, empty invoice, status D, and the row's
													// data-change user. Among the hold inserts in this
													// method, only the container number and the status
													// vary.
													holdDomain.setContNo(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));					
													holdDomain.setGroup("YARD");				
													holdDomain.setCode("RTN");				
													holdDomain.setSetCheck("Y");				
													holdDomain.setOperInvoice("");				
													holdDomain.setStatus("D");				
													holdDomain.setSetUser(NullChecker.fixNullString(intCllDomain.getCycDataUserid()));
													
													//CYCON..CY_CONT_HOLD Hold Data Insert 
													containerHoldDao.funHoldDataInsert(holdDomain);
													
												}else{
													// Without a loading-list container number, the yard
													// container number is put on the row first, so the
													// container cancel update, history row and hold row
													// all use it. The loading-list cancel update is
													// skipped. Since the row object is shared, the hold
													// step's getEtvCcllContno returns this yard number.
													outCllDomain.setEtvCcllContno(intCllDomain.getVspShpContno());
													outCllDomain.setVspShpVessel(vessel);
													outCllDomain.setVspShpVoyage(voyage);
													outCllDomain.setEtvCcllCancelreturn(null);													
													cllCrossContainerCancelUpdate(outCllDomain);
													
													//DATACHANGE Update
													outCllDomain.setCycDataContno(intCllDomain.getVspShpContno());																												
													outCllDomain.setCycDataFieldname("Cancel");														
													outCllDomain.setCycDataOldval("Cancel");
													outCllDomain.setCycDataNewval(null);
													cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");
													
													holdDomain.setContNo(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));					
													holdDomain.setGroup("YARD");				
													holdDomain.setCode("RTN");				
													holdDomain.setSetCheck("Y");				
													holdDomain.setOperInvoice("");				
													holdDomain.setStatus("D");				
													holdDomain.setSetUser(NullChecker.fixNullString(intCllDomain.getCycDataUserid()));
													
													//CYCON..CY_CONT_HOLD Hold Data Insert 
													containerHoldDao.funHoldDataInsert(holdDomain);												
												}
											}else{
												// Reached for status NI or BK; only NI gets the
												// loading-list cancel update, and BK is left alone.
												if(!"BK".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){
													
													outCllDomain.setVspShpVessel(vessel);
													outCllDomain.setVspShpVoyage(voyage);
													outCllDomain.setEtvCcllCancelreturn(null);
													cllCrossCancelUpdate(outCllDomain);												
												}										
											}
											
										}else{
											
											//Booking RELEASE and DELETE Check										
											if(!"Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) &&
										       !"NI".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))     &&
										       !"BK".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){
												
												//Cancel Null Check								
												if(!"".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()))){
													
													// sVVD and xVVD hold values only if the port/vessel
													// block ran for this row; otherwise both are empty
													// and the unchanged branch is taken.
													if(!sVVD.equals(xVVD)){
														// out VVD changed - Cancel update
														if("CANCEL".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllCancelreturn()).toUpperCase())){																						
															//1.CLL RETURN EQ 'CANCEL'
															outCllDomain.setVspShpVessel(vessel);
															outCllDomain.setVspShpVoyage(voyage);
															// Both updates are handed the same object, so the
															// cancel return holds Cancel for the loading-list
															// update and C for the container update that
															// follows; swapping the order would send the wrong
															// mark.
															outCllDomain.setEtvCcllCancelreturn("Cancel");
															cllCrossCancelUpdate(outCllDomain);
															
															//2.CONTAINER RETURN EQ 'C'
															outCllDomain.setEtvCcllCancelreturn("C");								       
															cllCrossContainerCancelUpdate(outCllDomain);
															
															//DATACHANGE Update
															outCllDomain.setCycDataFieldname("Cancel");														
															outCllDomain.setCycDataOldval(null);
															outCllDomain.setCycDataNewval("Cancel");
															cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");
														}else{
															//1.CLL RETURN EQ NULL
															//2.CONTAINER RETURN EQ NULL
															
															outCllDomain.setVspShpVessel(vessel);
															outCllDomain.setVspShpVoyage(voyage);
															outCllDomain.setEtvCcllCancelreturn(null);
															cllCrossCancelUpdate(outCllDomain);												
															cllCrossContainerCancelUpdate(outCllDomain);
															
															//DATACHANGE Update
															outCllDomain.setCycDataFieldname("Cancel");														
															outCllDomain.setCycDataOldval("Cancel");
															outCllDomain.setCycDataNewval(null);
															cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");																																				
															
															//CONTAINER RELEASE
															holdDomain.setContNo(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));					
															holdDomain.setGroup("YARD");				
															holdDomain.setCode("RTN");				
															holdDomain.setSetCheck("Y");				
															holdDomain.setOperInvoice("");				
															holdDomain.setStatus("D");				
															holdDomain.setSetUser(NullChecker.fixNullString(intCllDomain.getCycDataUserid()));
															
															//CYCON..CY_CONT_HOLD Hold Data Insert 
															containerHoldDao.funHoldDataInsert(holdDomain);
														}
													}else{
														// out VVD unchanged
														//1.CLL RETURN EQ 'CANCEL'
														outCllDomain.setVspShpVessel(vessel);
														outCllDomain.setVspShpVoyage(voyage);
														outCllDomain.setEtvCcllCancelreturn("Cancel");
														cllCrossCancelUpdate(outCllDomain);
														
														//2.CONTAINER RETURN EQ 'C'
														outCllDomain.setEtvCcllCancelreturn("C");														
														cllCrossContainerCancelUpdate(outCllDomain);
														
														//DATACHANGE Update
														outCllDomain.setCycDataFieldname("Cancel");														
														outCllDomain.setCycDataOldval(null);
														outCllDomain.setCycDataNewval("Cancel");
														cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");																												
													}											
													
												}else{																										
													// With no loading-list container number, only the
													// container side is marked C, under the yard
													// container number.
													outCllDomain.setEtvCcllContno(intCllDomain.getVspShpContno());
													outCllDomain.setVspShpVessel(vessel);
													outCllDomain.setVspShpVoyage(voyage);
													outCllDomain.setEtvCcllCancelreturn("C");								       
													cllCrossContainerCancelUpdate(outCllDomain);
													
													//DATACHANGE Update
													outCllDomain.setCycDataContno(intCllDomain.getVspShpContno());																												
													outCllDomain.setCycDataFieldname("Cancel");														
													outCllDomain.setCycDataOldval(null);
													outCllDomain.setCycDataNewval("Cancel");
													cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");																								
												}
											
											}else{
												// NI rows get only the loading-list Cancel mark; BK
												// rows again get nothing.
												if(!"BK".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){													
													
													outCllDomain.setVspShpVessel(vessel);
													outCllDomain.setVspShpVoyage(voyage);
													outCllDomain.setEtvCcllCancelreturn("Cancel");
													cllCrossCancelUpdate(outCllDomain);
													
												}
											}
										}
									}								
								}
							}
					    }
					}
				}
				
				//txmanager commit
				this.txManager.commit(tranStatus);
		
			} catch (Exception e) {
				// A failure in any row rolls back all rows of the batch; the exception is rethrown
				// to the caller after its stack trace is printed.
				e.printStackTrace();
				//txmanager rollback
				this.txManager.rollback(tranStatus);
				throw e;
			}	 
			
	    }else{
			
			// Non-PNC path, taken for the other terminal code or when neither name was found. One
			// rehandle row covers vessel/voyage and port together and is matched against an
			// existing row. Operator changes produce no rehandle, and a row may instead go
			// straight through containerTerminalOutInForShipUtil.
			try {
				if (arrList.size() > 0){
		
					for(int i=0;i<arrList.size();i++) {
						
						String sPOD = "";	String xPOD = "";
						String sVVD = "";	String xVVD = "";
						String sCLS = "";	String xCLS = "";
						
						CllLoadingCrossCheckDomain intCllDomain = new CllLoadingCrossCheckDomain(); 
						CllLoadingCrossCheckDomain outCllDomain = new CllLoadingCrossCheckDomain();
						ContainerHoldDomain holdDomain = new ContainerHoldDomain();
						ContainerMasterDomain contMasterDomain = new ContainerMasterDomain();
						YardBlockDomain yardBlockDomain = new YardBlockDomain();
						
						intCllDomain = arrList.get(i);
						vessel = intCllDomain.getVessel();
						voyage = intCllDomain.getVoyage();
						 
						outCllDomain = intCllDomain;
						
						// Stays null when the row has no yard location, which makes the
						// terminal-out condition below false. Otherwise the block code is the
						// first two characters of the location, which must be at least two long.
						String emptyBlockCheck = null;
						
						if(!"".equals(NullChecker.fixNullString(intCllDomain.getVspShpLocation()))){
							yardBlockDomain.setCdyYblkBlock(NullChecker.fixNullString(intCllDomain.getVspShpLocation()).substring(0,2));
							emptyBlockCheck = cllLoadingCrossCheck.selectEmptyBlockCheck(yardBlockDomain);
						}

						// 사선적재 쓰루(예약)에 대한 자동 완료처리 프로세스
						if(!"Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) &&
								  !"NI".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) &&
								  !"BK".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) &&
								  ("II".equals(NullChecker.fixNullString(intCllDomain.getVspShpClass())) || "TI".equals(NullChecker.fixNullString(intCllDomain.getVspShpClass())) ) && 
								  "HJS".equals(NullChecker.fixNullString(intCllDomain.getVspShpOperator())) &&
								  "M".equals(NullChecker.fixNullString(intCllDomain.getVspShpStatus()))&&
								  "Y".equals(NullChecker.fixNullString(intCllDomain.getContStatus()).substring(0, 1)) &&
								  "M".equals(emptyBlockCheck)
							  ){

							// Terminal-out condition: status not Loaded, NI or BK and starting
							// with Y; yard class II or TI; yard operator equal to the literal in
							// the condition; yard status M; and a block check result of M. Such a
							// row gets a new container master record instead of any cross-check,
							// cutoff or cancel step.
							contMasterDomain.setCycContContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
							contMasterDomain.setCycContStatus("M");
							contMasterDomain.setCycContOutvessel(NullChecker.fixNullString(intCllDomain.getVessel()));
							contMasterDomain.setCycContOutvoyage(NullChecker.fixNullString(intCllDomain.getVoyage()));
							// The loading-list gross weight must be integer text; a parse failure
							// here rolls back the whole batch like any other row failure.
							contMasterDomain.setCycContEweight(Integer.parseInt(intCllDomain.getEtvCcllGroswght()));
							contMasterDomain.setCycContBookingno("");
							contMasterDomain.setCycContSeal1("");
							contMasterDomain.setCycContInrego("TML9999");
							contMasterDomain.setCycContDischport(NullChecker.fixNullString(intCllDomain.getEtvCcllDchgport()));

							// Class comes from the first letter of the loading-list class: one
							// starting with T, such as TL, gives TX, and any other gives XX. The
							// loading-list class must be non-empty for the substring.
							if("T".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllClass().substring(0,1)))){
								contMasterDomain.setCycContClass("TX");
							}else{
								contMasterDomain.setCycContClass("XX");
							}
							String userId = NullChecker.fixNullString(intCllDomain.getCycDataUserid());
							// This call is the only write for such a row, since the comparison,
							// cutoff and cancel steps sit in the else branch.
							containerTerminalOutService.containerTerminalOutInForShipUtil(contMasterDomain, false, userId);
						}else{
							
					    	//2. CONTAINER NUMBER SEARCH
					    	if("".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllContno())) || "Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){
					    		// RIGHT COMPARE CONTAINER NUMBER
							
					    	}else{
					    		
					    		// 01. Booking
					    		cllLoadingCrossCheckNextVVDFPODChange(outCllDomain);
								
								// Unlike the PNC path, one rehandle row covers both changes. Its
								// code and its old/new vessel-voyage and port are set together,
								// and it is written before the container master updates.
								if(!NullChecker.fixNullString(intCllDomain.getEtvCcllDchgport()).equals(NullChecker.fixNullString(intCllDomain.getVspShpDischport())) ||
										!NullChecker.fixNullString(intCllDomain.getVessel()+intCllDomain.getVoyage()).equals(NullChecker.fixNullString(intCllDomain.getVspShpVessel()+intCllDomain.getVspShpVoyage()))) {
									
									outCllDomain.setCycRehdContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
									outCllDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(intCllDomain.getVspShpPoint())));
									
									sVVD = vessel+voyage;
									xVVD="";
									
									if(!"".equals(NullChecker.fixNullString(intCllDomain.getVspShpVessel())) && !"".equals(NullChecker.fixNullString(intCllDomain.getVspShpVoyage())))
										xVVD = NullChecker.fixNullString(intCllDomain.getVspShpVessel())+NullChecker.fixNullString(intCllDomain.getVspShpVoyage());
									else
										xVVD = "";
									
									sPOD = NullChecker.fixNullString(intCllDomain.getEtvCcllDchgport());	        			
									xPOD = NullChecker.fixNullString(intCllDomain.getVspShpDischport());
									
									if(xVVD.equals("NullNull"))
										outCllDomain.setCycRehdOldvv("");
									else
										outCllDomain.setCycRehdOldvv(xVVD);
									
									outCllDomain.setCycRehdNewvv(sVVD);
									outCllDomain.setCycRehdOperator(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));
									
									outCllDomain.setCycRehdOldpod(xPOD);
									outCllDomain.setCycRehdNewpod(sPOD);
									// Worked codes: ports A to B with equal vessels give PDCHG;
									// vessels V101 to V102 with equal ports give VVCHG; both
									// differing give VPCHG.
									outCllDomain.setCycRehdCode(makeRehandleCode(sVVD,xVVD,sPOD,xPOD,"",""));
									// May delete the existing rehandle row instead of updating it,
									// when this change returns the container to the value that row
									// started from.
									cllLoadingCrossCheckPODChange(outCllDomain);
									
									if(!sPOD.equals(xPOD)){
										outCllDomain.setCycDataFieldname("POD");
										outCllDomain.setCycDataOldval(xPOD);												
										outCllDomain.setCycDataNewval(sPOD);														
										cllLoadingCrossCheckdDtaChange(outCllDomain,"POD");										
									}
									
									if(!sVVD.equals(xVVD)){
										outCllDomain.setCycDataFieldname("Out Vessel/Voyage");
										
										if(xVVD.equals("NullNull"))
											xVVD = "";
										
										outCllDomain.setCycDataOldval(xVVD);											
										outCllDomain.setCycDataNewval(sVVD);														
										cllLoadingCrossCheckdDtaChange(outCllDomain,"Out Vessel/Voyage");
									}
									
								}
								
								//Operator Check		
								if(!NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()).equals(NullChecker.fixNullString(intCllDomain.getVspShpOperator()))) {
									// On this path an operator change updates the container master
									// and logs history, but writes no rehandle row.
									outCllDomain.setCycDataFieldname("Operator");														
									outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpOperator()));
									outCllDomain.setCycDataNewval(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));															
									cllLoadingCrossCheckdDtaChange(outCllDomain,"Operator");
								}
								
								//Seal No Check
								if(!NullChecker.fixNullString(intCllDomain.getEtvCcllSealNo()).equals(NullChecker.fixNullString(intCllDomain.getCycSealNo()))){
									// Empty => Full
									if((("".equals(NullChecker.fixNullString(intCllDomain.getInVessel())) || "OTHR".equals(NullChecker.fixNullString(intCllDomain.getInVessel()).substring(0,4))
										|| "BOND".equals(NullChecker.fixNullString(intCllDomain.getInVessel()).substring(0,4))) && !"".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllSealNo())))){
										// Same seal rule as the PNC path: a non-empty loading-list
										// seal, and no inbound vessel or one starting with OTHR or
										// BOND.
										outCllDomain.setCycDataFieldname("Seal No");
										outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getCycSealNo()));														
										outCllDomain.setCycDataNewval(NullChecker.fixNullString(intCllDomain.getEtvCcllSealNo()));														
										cllLoadingCrossCheckdDtaChange(outCllDomain,"Seal No");																												
									}
								}
								
								xYardClass = NullChecker.fixNullString(intCllDomain.getVspShpClass());													
								String vesselType = "";
								
								// vessel type of the inbound voyage
								if("".equals(NullChecker.fixNullString(intCllDomain.getInVessel()))==false) {
									// Same inbound voyage lookup as the PNC path.
									VoyageDomain voyageDomainParameter = new VoyageDomain();
									voyageDomainParameter.setVessel(NullChecker.fixNullString(intCllDomain.getInVessel()).substring(0,4));				    
									voyageDomainParameter.setVoyage(NullChecker.fixNullString(intCllDomain.getInVoyage()));
									VoyageDomain voyageDomain = berthVesselVoyageService.getVsbVoyage(voyageDomainParameter);
									if(voyageDomain == null) {
										vesselType = "";
									}else {
										vesselType = NullChecker.fixNullString(voyageDomain.getType());
									}
								}
								//Class,Weight Check
								if("B".equals(vesselType)){
									// Bulk cargo - Cargo Class Check
									
									if(!xYardClass.equals(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()))){
										// Bulk rule as on the PNC path, but the rehandle row also
										// carries the port pair and the class pair in their own
										// fields. cllLoadingCrossCheckPODChange can then compare
										// the class pair with an existing row.
										outCllDomain.setCycDataFieldname("Class");
										outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpClass()));											
										outCllDomain.setEtvCcllClass(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()));
										outCllDomain.setCycDataNewval(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()));											
										cllLoadingCrossCheckdDtaChange(outCllDomain,"Class");
										
										outCllDomain.setCycRehdContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
										outCllDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(intCllDomain.getVspShpPoint())));
										outCllDomain.setCycRehdOldvv(xVVD);
										outCllDomain.setCycRehdNewvv(sVVD);										
										outCllDomain.setCycRehdOldpod(xPOD);
										outCllDomain.setCycRehdNewpod(sPOD);
										
										sCLS = NullChecker.fixNullString(intCllDomain.getEtvCcllClass());											
										xCLS = NullChecker.fixNullString(intCllDomain.getVspShpClass());			
										outCllDomain.setCycRehdOperator(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));
										outCllDomain.setCycRehdOldcls(xCLS);				
										outCllDomain.setCycRehdNewcls(sCLS);	
										outCllDomain.setCycRehdCode(makeRehandleCode("","","","",sCLS,xCLS));														
										cllLoadingCrossCheckPODChange(outCllDomain);																
									}																				
								}else if("TL".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()))){
									// Inbound TL
									
									if("II".equals(xYardClass) || "TI".equals(xYardClass)){
										// Empty in -> Load out										
										// Class Update
										outCllDomain.setCycDataFieldname("Class");
										// Same TL conversion as the PNC path; with empty vessel
										// and port pairs passed, the code is CSCHG, for example
										// yard TI to TL.
										outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpClass()));
										outCllDomain.setEtvCcllClass("TL");
										outCllDomain.setCycDataNewval("TL");																			
										cllLoadingCrossCheckdDtaChange(outCllDomain,"Class");
										
										// CLL - Outvvd update
										inboundTlVVDChange(outCllDomain);
										
										// FPOD 
										updateFPODChange(outCllDomain);
										
										// CY_CNTR_REHANDLE
										outCllDomain.setCycRehdContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
										outCllDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(intCllDomain.getVspShpPoint())));
										outCllDomain.setCycRehdOldvv(xVVD);
										outCllDomain.setCycRehdNewvv(sVVD);																				
										outCllDomain.setCycRehdOldpod(xPOD);
										outCllDomain.setCycRehdNewpod(sPOD);
										
										sCLS = NullChecker.fixNullString(intCllDomain.getEtvCcllClass());											
										xCLS = NullChecker.fixNullString(intCllDomain.getVspShpClass());			
										outCllDomain.setCycRehdOperator(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));																					
										outCllDomain.setCycRehdOldcls(xCLS);				
										outCllDomain.setCycRehdNewcls(sCLS);	
										outCllDomain.setCycRehdCode(makeRehandleCode("","","","",sCLS,xCLS));														
										cllLoadingCrossCheckPODChange(outCllDomain);
										
									}
								}else{

									// Same general class rule as the PNC path, with the rehandle
									// row also carrying ports and class pair.
									if(!xYardClass.equals(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()))){
										
										if("II".equals(xYardClass) || "TI".equals(xYardClass)){
											// Empty in -> Load out
											// Class Update
											outCllDomain.setCycDataFieldname("Class");
											outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpClass()));
											outCllDomain.setEtvCcllClass("TL");
											outCllDomain.setCycDataNewval("TL");																													
											cllLoadingCrossCheckdDtaChange(outCllDomain,"Class");
											
											// CLL - Outvvd update
											inboundTlVVDChange(outCllDomain);
											
											// FPOD 
											updateFPODChange(outCllDomain);
											
											outCllDomain.setCycRehdContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
											outCllDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(intCllDomain.getVspShpPoint())));
											outCllDomain.setCycRehdOldvv(xVVD);
											outCllDomain.setCycRehdNewvv(sVVD);																		
											outCllDomain.setCycRehdOldpod(xPOD);
											outCllDomain.setCycRehdNewpod(sPOD);
											
											sCLS = "TL";
											xCLS = NullChecker.fixNullString(intCllDomain.getVspShpClass());			
											outCllDomain.setCycRehdOperator(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));																					
											outCllDomain.setCycRehdOldcls(xCLS);				
											outCllDomain.setCycRehdNewcls(sCLS);	
											outCllDomain.setCycRehdCode(makeRehandleCode("","","","",sCLS,xCLS));														
											cllLoadingCrossCheckPODChange(outCllDomain);										
											
										}else if("TL".equals(xYardClass)){
											// already TL in the yard: class is kept
										}else{
											outCllDomain.setEtvCcllClass(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()));
											// Class Update
											outCllDomain.setCycDataFieldname("Class");
											outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpClass()));
											outCllDomain.setCycDataNewval(NullChecker.fixNullString(intCllDomain.getEtvCcllClass()));																			
											cllLoadingCrossCheckdDtaChange(outCllDomain,"Class");
											
											outCllDomain.setCycRehdContno(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));
											outCllDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(intCllDomain.getVspShpPoint())));
											outCllDomain.setCycRehdOldvv(xVVD);
											outCllDomain.setCycRehdNewvv(sVVD);																												
											outCllDomain.setCycRehdOldpod(xPOD);
											outCllDomain.setCycRehdNewpod(sPOD);
											
											sCLS = NullChecker.fixNullString(intCllDomain.getEtvCcllClass());											
											xCLS = NullChecker.fixNullString(intCllDomain.getVspShpClass());			
											outCllDomain.setCycRehdOperator(NullChecker.fixNullString(intCllDomain.getEtvCcllVsloper()));																					
											outCllDomain.setCycRehdOldcls(xCLS);				
											outCllDomain.setCycRehdNewcls(sCLS);	
											outCllDomain.setCycRehdCode(makeRehandleCode("","","","",sCLS,xCLS));														
											cllLoadingCrossCheckPODChange(outCllDomain);
											
										}
									}
								}
								
								// Same text comparison of weights as the PNC path, with no history
								// row.
								if(!NullChecker.fixNullString(intCllDomain.getEtvCcllGroswght()).equals(NullChecker.fixNullString(intCllDomain.getVspShpWeight()))){
									outCllDomain.setCycDataFieldname("Weight");														
									outCllDomain.setCycDataOldval(NullChecker.fixNullString(intCllDomain.getVspShpWeight()));
									outCllDomain.setCycDataNewval(NullChecker.fixNullString(intCllDomain.getEtvCcllGroswght()));															
									cllLoadingCrossCheckdDtaChange(outCllDomain,"Weight");
								}						
							}
												    	
							// Same cutoff rule as the PNC path.
							if(!"Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) || !"".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()))){							
								outCllDomain.setVspShpVessel(vessel);
								outCllDomain.setVspShpVoyage(voyage);
								cllCrossContCutoffDirectUpdate(outCllDomain);
							}						
							
							// Same exclusive cancel check as the PNC path; the hold rows written
							// when marks are set are what differ below.
							if((("".equals(NullChecker.fixNullString(intCllDomain.getContCancel()))) && (!"".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllCancelreturn()))))
									|| ((!"".equals(NullChecker.fixNullString(intCllDomain.getContCancel()))) && "".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllCancelreturn())))){
								
								//			Cycon.. ETV_CLL : Canceled							
								if(!"Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){
									xYardClass = NullChecker.fixNullString(intCllDomain.getVspShpClass());																	
									
									if(!"S1".equals(xYardClass) && !"S2".equals(xYardClass) && !"II".equals(xYardClass) && !"TI".equals(xYardClass)){
										
										if(!"CANCEL".equals(NullChecker.fixNullString(intCllDomain.getContCancel()).toUpperCase()) && 
					    				   !"C".equals(NullChecker.fixNullString(intCllDomain.getContCancel()).toUpperCase())){
											
											//Booking RELEASE and DELETE Check										
											if(!"Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) && 
										       !"NI".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) &&
										       !"BK".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){
												
												//Cancel Null Check								
												if(!"".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()))){													
													outCllDomain.setVspShpVessel(vessel);
													outCllDomain.setVspShpVoyage(voyage);
													outCllDomain.setEtvCcllCancelreturn(null);
													cllCrossCancelUpdate(outCllDomain);									
													cllCrossContainerCancelUpdate(outCllDomain);
													
													//DATACHANGE Update
													outCllDomain.setCycDataFieldname("Cancel");														
													outCllDomain.setCycDataOldval("Cancel");
													outCllDomain.setCycDataNewval(null);
													cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");
																												
													holdDomain.setContNo(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));					
													holdDomain.setGroup("YARD");				
													holdDomain.setCode("RTN");				
													holdDomain.setSetCheck("Y");				
													holdDomain.setOperInvoice("");				
													holdDomain.setStatus("D");				
													holdDomain.setSetUser(NullChecker.fixNullString(intCllDomain.getCycDataUserid()));
													
													//CYCON..CY_CONT_HOLD Hold Data Insert 
													containerHoldDao.funHoldDataInsert(holdDomain);													
												}else{
													outCllDomain.setEtvCcllContno(intCllDomain.getVspShpContno());
													outCllDomain.setVspShpVessel(vessel);
													outCllDomain.setVspShpVoyage(voyage);
													outCllDomain.setEtvCcllCancelreturn(null);													
													cllCrossContainerCancelUpdate(outCllDomain);
													
													//DATACHANGE Update
													outCllDomain.setCycDataContno(intCllDomain.getVspShpContno());																												
													outCllDomain.setCycDataFieldname("Cancel");														
													outCllDomain.setCycDataOldval("Cancel");
													outCllDomain.setCycDataNewval(null);
													cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");
													
													holdDomain.setContNo(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));					
													holdDomain.setGroup("YARD");				
													holdDomain.setCode("RTN");				
													holdDomain.setSetCheck("Y");				
													holdDomain.setOperInvoice("");				
													holdDomain.setStatus("D");				
													holdDomain.setSetUser(NullChecker.fixNullString(intCllDomain.getCycDataUserid()));
													
													//CYCON..CY_CONT_HOLD Hold Data Insert 
													containerHoldDao.funHoldDataInsert(holdDomain);
												}
											}else{
												if(!"BK".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){
													
													outCllDomain.setVspShpVessel(vessel);
													outCllDomain.setVspShpVoyage(voyage);
													outCllDomain.setEtvCcllCancelreturn(null);
													cllCrossCancelUpdate(outCllDomain);												
												}										
											}
											
										}else{
											
											//Booking RELEASE and DELETE Check										
											if(!"Loaded".equals(NullChecker.fixNullString(intCllDomain.getContStatus())) &&
										       !"NI".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))     &&
										       !"BK".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){
												
												//Cancel Null Check								
												if(!"".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()))){
													
													// As on the PNC path, sVVD and xVVD are both empty
													// here unless the port/vessel block ran for this
													// row.
													if(!sVVD.equals(xVVD)){
														// out VVD changed - Cancel update
														if("CANCEL".equals(NullChecker.fixNullString(intCllDomain.getEtvCcllCancelreturn()).toUpperCase())){																						
															//1.CLL RETURN EQ 'CANCEL'
															outCllDomain.setVspShpVessel(vessel);
															outCllDomain.setVspShpVoyage(voyage);
															outCllDomain.setEtvCcllCancelreturn("Cancel");
															cllCrossCancelUpdate(outCllDomain);
															
															//2.CONTAINER RETURN EQ 'C'
															outCllDomain.setEtvCcllCancelreturn("C");								       
															cllCrossContainerCancelUpdate(outCllDomain);
															
															//DATACHANGE Update
															outCllDomain.setCycDataFieldname("Cancel");														
															outCllDomain.setCycDataOldval(null);
															outCllDomain.setCycDataNewval("Cancel");
															cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");
															
															//CONTAINER RELEASE
															holdDomain.setContNo(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));					
															holdDomain.setGroup("YARD");				
															holdDomain.setCode("RTN");				
															holdDomain.setSetCheck("Y");				
															holdDomain.setOperInvoice("");				
															// Setting the marks inserts a hold row with status
															// I, while clearing them inserts one with status D.
															holdDomain.setStatus("I");				
															holdDomain.setSetUser(NullChecker.fixNullString(intCllDomain.getCycDataUserid()));
															
															//CYCON..CY_CONT_HOLD Hold Data Insert 
															containerHoldDao.funHoldDataInsert(holdDomain);
															
														}else{
															//1.CLL RETURN EQ NULL
															//2.CONTAINER RETURN EQ NULL
															
															outCllDomain.setVspShpVessel(vessel);
															outCllDomain.setVspShpVoyage(voyage);
															outCllDomain.setEtvCcllCancelreturn(null);
															cllCrossCancelUpdate(outCllDomain);												
															cllCrossContainerCancelUpdate(outCllDomain);
															
															//DATACHANGE Update
															outCllDomain.setCycDataFieldname("Cancel");														
															outCllDomain.setCycDataOldval("Cancel");
															outCllDomain.setCycDataNewval(null);
															cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");																																				
															
															//CONTAINER RELEASE
															holdDomain.setContNo(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));					
															holdDomain.setGroup("YARD");				
															holdDomain.setCode("RTN");				
															holdDomain.setSetCheck("Y");				
															holdDomain.setOperInvoice("");				
															holdDomain.setStatus("D");				
															holdDomain.setSetUser(NullChecker.fixNullString(intCllDomain.getCycDataUserid()));
															
															//CYCON..CY_CONT_HOLD Hold Data Insert 
															containerHoldDao.funHoldDataInsert(holdDomain);
														}
													}else{
														// out VVD unchanged
														//1.CLL RETURN EQ 'CANCEL'
														outCllDomain.setVspShpVessel(vessel);
														outCllDomain.setVspShpVoyage(voyage);
														outCllDomain.setEtvCcllCancelreturn("Cancel");
														cllCrossCancelUpdate(outCllDomain);
														
														//2.CONTAINER RETURN EQ 'C'
														outCllDomain.setEtvCcllCancelreturn("C");														
														cllCrossContainerCancelUpdate(outCllDomain);
														
														//DATACHANGE Update
														outCllDomain.setCycDataFieldname("Cancel");														
														outCllDomain.setCycDataOldval(null);
														outCllDomain.setCycDataNewval("Cancel");
														cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");
														
														//CONTAINER RELEASE
														holdDomain.setContNo(NullChecker.fixNullString(intCllDomain.getEtvCcllContno()));					
														holdDomain.setGroup("YARD");				
														holdDomain.setCode("RTN");				
														holdDomain.setSetCheck("Y");				
														holdDomain.setOperInvoice("");				
														// Unlike the PNC path, the unchanged vessel/voyage
														// case also inserts a hold row, with status I.
														holdDomain.setStatus("I");				
														holdDomain.setSetUser(NullChecker.fixNullString(intCllDomain.getCycDataUserid()));
														
														//CYCON..CY_CONT_HOLD Hold Data Insert 
														containerHoldDao.funHoldDataInsert(holdDomain);
													}												
												}else{
													//CONTAINER RELEASE
													outCllDomain.setEtvCcllContno(intCllDomain.getVspShpContno());
													outCllDomain.setVspShpVessel(vessel);
													outCllDomain.setVspShpVoyage(voyage);
													outCllDomain.setEtvCcllCancelreturn("C");								       
													cllCrossContainerCancelUpdate(outCllDomain);
													
													//DATACHANGE Update
													outCllDomain.setCycDataContno(intCllDomain.getVspShpContno());																												
													outCllDomain.setCycDataFieldname("Cancel");														
													outCllDomain.setCycDataOldval(null);
													outCllDomain.setCycDataNewval("Cancel");
													cllLoadingCrossCheckdDtaChange(outCllDomain,"Cancel");																								
						
													// The hold row takes the yard container number
													// directly, the same value just copied onto the row.
													holdDomain.setContNo(NullChecker.fixNullString(intCllDomain.getVspShpContno()));					
													holdDomain.setGroup("YARD");				
													holdDomain.setCode("RTN");				
													holdDomain.setSetCheck("Y");				
													holdDomain.setOperInvoice("");				
													holdDomain.setStatus("I");				
													holdDomain.setSetUser(NullChecker.fixNullString(intCllDomain.getCycDataUserid()));
													
													//CYCON..CY_CONT_HOLD Hold Data Insert 
													containerHoldDao.funHoldDataInsert(holdDomain);
												
												}											
											}else{
												if(!"BK".equals(NullChecker.fixNullString(intCllDomain.getContStatus()))){													
													
													outCllDomain.setVspShpVessel(vessel);
													outCllDomain.setVspShpVoyage(voyage);
													outCllDomain.setEtvCcllCancelreturn("Cancel");
													cllCrossCancelUpdate(outCllDomain);
													
												}
											}
										}
									}								
								}
							}
					    }
					}
				}
				
				//txmanager commit
				this.txManager.commit(tranStatus);
		
			} catch (Exception e) {
				// Same rollback-and-rethrow handling as the PNC path.
				e.printStackTrace();
				//txmanager rollback
				this.txManager.rollback(tranStatus);
				throw e;
			}
	    }
		
	}
	
	/**========================================================
	 * Rehandle code (Amendment Of Container Information)
	=========================================================*/			
	private String makeRehandleCode(String sVVD, String xVVD, String sPOD, String xPOD, String sCLS, String xCLS) {
		// Picks one code by priority: vessel/voyage and port both changed, then vessel/voyage
		// alone, then port alone, then class. Equal pairs everywhere give an empty code. A class
		// change is reported only when vessel/voyage and port match, so callers passing empty
		// vessel and port pairs get CSCHG for any class difference.
		String code = "";
		
		// Example: sVVD V101, xVVD V102, sPOD A, xPOD A gives VVCHG; with xPOD B instead it gives
		// VPCHG.
		if (!sVVD.equals(xVVD) && !sPOD.equals(xPOD)){
			code = "VPCHG";
		}else if (!sVVD.equals(xVVD)){
			code = "VVCHG";
		}else if (!sPOD.equals(xPOD)){
			code = "PDCHG";
		}else if (!sCLS.equals(xCLS)){
			code = "CSCHG";
		}
		
		return code;
	}
	
	/**
	 * Returns the code of the first differing pair in the order vessel/voyage, port, class,
	 * operator, FM. Every caller here passes empty strings for all but one pair, and that pair
	 * differs at the call, so each call yields that pair's code, for example PD for a port pair.
	 */
	private String makeRehandleCodePNC(String sVVD, String xVVD, String sPOD, String xPOD, String sCLS, String xCLS, String sOPE, String xOPE, String sFM, String xFM) {
		String code = "";
		
		if (!sVVD.equals(xVVD)){
			code = "VV";
		}else if (!sPOD.equals(xPOD)){
			code = "PD";
		}else if (!sCLS.equals(xCLS)){
			code = "CS";
		}else if (!sOPE.equals(xOPE)){
			code = "OP";
		}else if (!sFM.equals(xFM)){
			code = "FM";
		}
		
		return code;
	}

	/**
	 * Only a single matching BAPLIE entry is acted on. With exactly one match, its vessel and
	 * voyage are copied onto the row and used to update the BAPLIE and VSP next vessel/voyage;
	 * zero or several matches change nothing.
	 */
	private void cllLoadingCrossCheckNextVVDFPODChange(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		ArrayList<CllLoadingCrossCheckDomain> itemList = null;		

		itemList		 = cllLoadingCrossCheck.selectBaplieTSContainer(cllLoadingCrossCheckDomain);
		
		// only when exactly one BAPLIE entry matches
		if(itemList.size() == 1){
			for(CllLoadingCrossCheckDomain nextVVDFPOD : itemList){
				// These BAPLIE values stay on the shared row object, so they are still set when
				// later steps of the same row pass it to other DAO calls.
				cllLoadingCrossCheckDomain.setEtvBaplVessel(NullChecker.fixNullString(nextVVDFPOD.getEtvBaplVessel()));				
				cllLoadingCrossCheckDomain.setEtvBaplVoyage(NullChecker.fixNullString(nextVVDFPOD.getEtvBaplVoyage()));
				
				//1. BAPLIE next VVD update
				cllLoadingCrossCheck.updateBaplieNextVVD(cllLoadingCrossCheckDomain);
				
				//2. VSP next VVD update
				cllLoadingCrossCheck.updateVspNextVVD(cllLoadingCrossCheckDomain);
				
			}
		}
	}
	
	/**
	 * PNC twin of the method above, using the PNC select and updates with the same single-match
	 * rule.
	 */
	private void cllLoadingCrossCheckNextVVDFPODChangePNC(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		ArrayList<CllLoadingCrossCheckDomain> itemList = null;		

		itemList		 = cllLoadingCrossCheck.selectBaplieTSContainerPNC(cllLoadingCrossCheckDomain);
		
		// only when exactly one BAPLIE entry matches
		if(itemList.size() == 1){
			for(CllLoadingCrossCheckDomain nextVVDFPOD : itemList){
				cllLoadingCrossCheckDomain.setEtvBaplVessel(NullChecker.fixNullString(nextVVDFPOD.getEtvBaplVessel()));				
				cllLoadingCrossCheckDomain.setEtvBaplVoyage(NullChecker.fixNullString(nextVVDFPOD.getEtvBaplVoyage()));
				
				//1. BAPLIE next VVD update
				cllLoadingCrossCheck.updateBaplieNextVVDPNC(cllLoadingCrossCheckDomain);
				
				//2. VSP next VVD update
				cllLoadingCrossCheck.updateVspNextVVDPNC(cllLoadingCrossCheckDomain);
				
			}
		}
	}

	/**
	 * Used when a class turns to TL; it issues the same out vessel/voyage update that a
	 * vessel/voyage data change uses, with the row's current values.
	 */
	private void inboundTlVVDChange(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		//1.CY_CONT Update
		cllLoadingCrossCheck.updateCycContOutVVD(cllLoadingCrossCheckDomain);
		
	}

	/**
	 * Issues the FPOD update on the container master for a class turned to TL; each such case runs
	 * it right after inboundTlVVDChange.
	 */
	private void updateFPODChange(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		//1.CY_CONT Update
		cllLoadingCrossCheck.updateCycContFPOD(cllLoadingCrossCheckDomain);
	}

	/**========================================================
	 * CY_CNTR_REHANDLE (Amendment Of Container Information)
	=========================================================*/		
	private void cllLoadingCrossCheckPODChange(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		ArrayList<CllLoadingCrossCheckDomain> arrList = null;		

		// Keeps the net change per container: the first existing rehandle row is compared with the
		// new values, and a change back to that row's old value deletes it. Example: the row holds
		// old out vessel/voyage V101, and a VVCHG change whose new value is V101 removes the row.
		arrList = cllLoadingCrossCheck.selectCycRehdList(cllLoadingCrossCheckDomain);
		
		if (arrList.size() > 0){
			// Checks run in order, and each needs its matching code. VPCHG needs both old
			// vessel/voyage and old port to equal the new ones, VVCHG only the vessel/voyage,
			// PDCHG only the port, CSCHG only the class. A non-matching old value, or an empty
			// code, falls through to an update.
			if(NullChecker.fixNullString(arrList.get(0).getCycRehdOldvv()).equals(cllLoadingCrossCheckDomain.getCycRehdNewvv()) &&
				NullChecker.fixNullString(arrList.get(0).getCycRehdOldpod()).equals(cllLoadingCrossCheckDomain.getCycRehdNewpod()) &&
				NullChecker.fixNullString(cllLoadingCrossCheckDomain.getCycRehdCode()).equals("VPCHG")){
				// Old Out Vvd == New Out Vvd  && Old Pod == New Pod && Method 일 경우 제거한다.	
				cllLoadingCrossCheck.deleteCycRehandle(cllLoadingCrossCheckDomain);
				
			}else if(NullChecker.fixNullString(arrList.get(0).getCycRehdOldvv()).equals(cllLoadingCrossCheckDomain.getCycRehdNewvv()) &&
					NullChecker.fixNullString(cllLoadingCrossCheckDomain.getCycRehdCode()).equals("VVCHG")){
					// Old Out Vvd == New Out Vvd  && Method 일 경우 제거한다.	
					cllLoadingCrossCheck.deleteCycRehandle(cllLoadingCrossCheckDomain);					
			}else if(NullChecker.fixNullString(arrList.get(0).getCycRehdOldpod()).equals(cllLoadingCrossCheckDomain.getCycRehdNewpod()) &&
					NullChecker.fixNullString(cllLoadingCrossCheckDomain.getCycRehdCode()).equals("PDCHG")){
					// Old pod == New pod && Method 일 경우 제거한다.	
					cllLoadingCrossCheck.deleteCycRehandle(cllLoadingCrossCheckDomain);
			}else if(NullChecker.fixNullString(arrList.get(0).getCycRehdOldcls()).equals(cllLoadingCrossCheckDomain.getCycRehdNewcls()) &&
					NullChecker.fixNullString(cllLoadingCrossCheckDomain.getCycRehdCode()).equals("CSCHG")){
					// Old class == New class && Method 일 경우 제거한다.	
					cllLoadingCrossCheck.deleteCycRehandle(cllLoadingCrossCheckDomain);
			}else{//Update
				cllLoadingCrossCheck.updateCycRehandle(cllLoadingCrossCheckDomain); //REHD Update
			}			
		}else{
			// A first rehandle row for the container is inserted with sequence 1, set on the
			// shared row object.
			cllLoadingCrossCheckDomain.setCycRehdSeq(1);
			cllLoadingCrossCheck.insertCycRehandle(cllLoadingCrossCheckDomain); //REHD Insert
		}
		
		int cnt = 0;
		
		// Whatever happened to the rehandle row, the ETV col/DLT row is then inserted when the
		// count is 0 and updated otherwise.
		cnt = cllLoadingCrossCheck.selectEtvColdltchangeCnt(cllLoadingCrossCheckDomain);	
		
		if (cnt == 0){
			cllLoadingCrossCheck.insertEtvColdltchange(cllLoadingCrossCheckDomain);
		}else{
			cllLoadingCrossCheck.updateEtvColdltchange(cllLoadingCrossCheckDomain);
		}				
	}

	/**========================================================
	 * CY_CNTR_REHANDLE (Amendment Of Container Information)
	=========================================================*/	
	private void cllLoadingCrossCheckPODChangePNC(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {
		
		// No lookup here: each call inserts a new PNC rehandle row, so a row with port,
		// vessel/voyage, operator and class changes gets one rehandle row per change. The ETV
		// col/DLT row is then inserted or updated by count, as on the other path.
		cllLoadingCrossCheck.insertCycRehandlePNC(cllLoadingCrossCheckDomain); //REHD Insert
		
		int cnt = 0;
		cnt = cllLoadingCrossCheck.selectEtvColdltchangeCnt(cllLoadingCrossCheckDomain);	
		if (cnt == 0){
			cllLoadingCrossCheck.insertEtvColdltchange(cllLoadingCrossCheckDomain);
		}else{
			cllLoadingCrossCheck.updateEtvColdltchange(cllLoadingCrossCheckDomain);
		}				
	}
	
	/**========================================================
	 * C. CYCON..CY_CONT_DATACHANGE
	=========================================================*/		
	private void cllLoadingCrossCheckdDtaChange(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain, String fieldname) throws Exception {
		// The container master column updated depends on fieldname, and Cancel matches no branch.
		// The values used are whatever the caller last set on the row's data-change fields.
		if("Operator".equals(fieldname)){		
			cllLoadingCrossCheck.updateCycContOperator(cllLoadingCrossCheckDomain); //1.CY_CONT Update
		}else if("Class".equals(fieldname)){				
			cllLoadingCrossCheck.updateCycContClass(cllLoadingCrossCheckDomain); //1.CY_CONT Update				
		}else if("Weight".equals(fieldname)){
			cllLoadingCrossCheck.updateCycContWeight(cllLoadingCrossCheckDomain); //1.CY_CONT Update				
		}else if("POD".equals(fieldname)){
			cllLoadingCrossCheck.updateCycContPod(cllLoadingCrossCheckDomain); //1.CY_CONT Update				
		}else if("Out Vessel/Voyage".equals(fieldname)){
			cllLoadingCrossCheck.updateCycContOutVVD(cllLoadingCrossCheckDomain); //1.CY_CONT Update				
		}else if("Seal No".equals(fieldname)){
			cllLoadingCrossCheck.updateCycContSealNo(cllLoadingCrossCheckDomain); //1.CY_CONT Update				
		}

		//data change insert [weight제외]
		if(!"Weight".equals(fieldname)){				
			// Every field except Weight gets a history row, Cancel included.
			cllLoadingCrossCheck.insertCycDatachange(cllLoadingCrossCheckDomain); //2.CY_CONT_DATACHANGE Insert							
		}
		
		//cancel제외
		if(!"Cancel".equals(fieldname)){
			// Every field except Cancel triggers the reserved update. Weight therefore gets update
			// plus reserved, Cancel gets history only, and the other fields get all three.
			cllLoadingCrossCheck.cllCrossCheckReservedUpdate(cllLoadingCrossCheckDomain); //3. reserved update
		}
	}

	/**
	 * Forwards to the DAO's plan-confirm update; the save does not call it.
	 */
	public void setCllCrossCheckPlanConfirm(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception{
		cllLoadingCrossCheck.cllCrossCheckPlanConfirmUpdate(cllLoadingCrossCheckDomain);	
	}
	/**
	 * Public forms of the BAPLIE select and next vessel/voyage updates that the private next-VVD
	 * helpers combine under the single-match rule; calling them directly applies no such rule.
	 */
	public ArrayList<CllLoadingCrossCheckDomain> getBaplieTSContainer(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {		
		return cllLoadingCrossCheck.selectBaplieTSContainer(cllLoadingCrossCheckDomain);
	}
	
	public void updateBaplieNextVVD (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		cllLoadingCrossCheck.updateBaplieNextVVD(cllLoadingCrossCheckDomain);
	}
	
	public void updateVspNextVVD (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		cllLoadingCrossCheck.updateVspNextVVD(cllLoadingCrossCheckDomain);
	}

	public ArrayList<CllLoadingCrossCheckDomain> getBaplieTSContainerPNC(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception {		
		return cllLoadingCrossCheck.selectBaplieTSContainerPNC(cllLoadingCrossCheckDomain);
	}	
	
	public void updateBaplieNextVVDPNC (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		cllLoadingCrossCheck.updateBaplieNextVVDPNC(cllLoadingCrossCheckDomain);
	}
	
	public void updateVspNextVVDPNC (CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws Exception	{
		cllLoadingCrossCheck.updateVspNextVVDPNC(cllLoadingCrossCheckDomain);
	}
	/**
	 * Same block check that the non-PNC save path runs with the first two characters of a row's
	 * location.
	 */
	public String selectEmptyBlockCheck(YardBlockDomain yardBlockDomain) throws Exception{
		return cllLoadingCrossCheck.selectEmptyBlockCheck(yardBlockDomain);
	}
}
