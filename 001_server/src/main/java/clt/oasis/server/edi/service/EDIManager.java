package clt.oasis.server.edi.service;

import clt.oasis.server.edi.exception.BizException;
import clt.oasis.server.edi.model.BayPlanCondition;
import clt.oasis.server.edi.model.EDITransaction;
import clt.oasis.server.edi.model.ExportUIDTO;
import clt.oasis.server.edi.model.FileExtDTO;
import clt.oasis.server.edi.model.HistoryCondition;
import clt.oasis.server.edi.model.InstructionPlanDTO;
import clt.oasis.server.edi.model.SenderDTO;
import clt.oasis.server.edi.model.TradingPartnerDTO;
import clt.oasis.server.edi.model.VesselDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title: EDI Manager Oasis
 * </p>
 * 
 * <p>
 * Description: EDI Manager for use in Oasis
 * </p>
 * 
 * 
 */
public interface EDIManager {
	/**
	 * Lookup name for this manager. Anything that resolves the service by this string breaks if it
	 * changes.
	 */
	public static final String NAME = "ediManagerProxy";

	/******************************** EDI Management ********************************/
	/**
	 * This function inserts a list of bay plans, optionally deleting the
	 * existing plan first.
	 * 
	 * @param standardCategory
	 *            standard category of the plan
	 * @param cellList
	 *            list of bay plans of a vessel
	 * @param isDeletePlan
	 *            whether to delete the existing plan before inserting
	 * @throws BizException if inserting operation fails
	 *  
	 */
	public void insertBayPlanList(String standardCategory, List cellList, boolean isDeletePlan) throws BizException;

	/**
	 * This function inserts a transaction data into DB.
	 * 
	 * @param trxDTO
	 *            transaction data
	 *  
	 */
	public void insertTransaction(EDITransaction trxDTO);

	/**
	 * This function qeuries the transaction histories
	 * 
	 * @param condition
	 *            query condition for the transaction history
	 * @return transaction history list
	 *  
	 */
	public List selectTransactionHistory(HistoryCondition condition);

	/******************************** Trading partner related function
	 ******************************** Management ********************************/
	/**
	 * This function inserts a trading partner configuration into DB
	 * 
	 * @param partnerDTO
	 *            trading Partner data transfer object
	 *  
	 */
	public void insertTradingPartner(TradingPartnerDTO partnerDTO);

	/**
	 * This function selects all trading partner configurations with their contacts
	 * 
	 * @return Trading partner list
	 *  
	 */
	public List selectAllTradingPartners();

	/**
	 * This function updates the trading partner configuration with the
	 * specified value.
	 * 
	 * @param partnerDTO
	 *            partner data transfer object
	 *  
	 */
	public void updateTradingPartner(TradingPartnerDTO partnerDTO);

	/**
	 * This function deletes a tradning parter configuration.
	 * 
	 * @param partnerDTO
	 *            partner data transfer object
	 *  
	 */
	public void deleteTradingPartner(TradingPartnerDTO partnerDTO);

	/**
	 * This function inserts EDI sender configuration into DB
	 * 
	 * @param senderDTO
	 *            sender data transfer object
	 *  
	 */
	public void insertSender(SenderDTO senderDTO);

	/**
	 * This function selects the matched list of the sender wit the specified
	 * condition
	 * 
	 * @param condition
	 *            query condition for the sender information
	 * @return list of the matched senderDTOs
	 *  
	 */
	public List selectSenders(SenderDTO condition);

	/**
	 * This function updates the sender configuration of the specified senderDTO
	 * 
	 * @param senderDTO
	 *            sender data transfer object
	 *  
	 */
	public void updateSender(SenderDTO senderDTO);

	/**
	 * This function deletes the sender configuration of the specified senderDTO
	 * 
	 * @param senderDTO
	 *            sender data transfer object
	 *  
	 */
	public void deleteSender(SenderDTO senderDTO);

	/**
	 * This function selects the bay plan list for the given condition
	 * 
	 * @param condition
	 *            query condition for the bay plan
	 * @return list of the bay plans
	 *  
	 */
	public List listAllBayPlan(BayPlanCondition condition);

	/**
	 * List out all voyage number by vessel code
	 * @param vesselCode
	 *            vessel code
	 * @return voyage numbers list
	 *  
	 */
	public List listAllVoyageNo(String vesselCode);

	/**
	 * This function remove and insert Contact info of the trading partner
	 * 
	 * @param contacts
	 *            contacts list
	 *  
	 */
	public void manageContacts(List contacts);

	/**
	 * This function gets the all of the registered file extension info
	 * 
	 * @return registered EDI file Extension info
	 *  
	 */
	public FileExtDTO initEDIFileExtention();
	/**
	 * Returns the containers matching the export condition. The implementation hands the condition
	 * straight to the DAO.
	 */
	public List selectContainer(ExportUIDTO condition);
	/**
	 * Function 명 : selectContainers 기 능 : 조건에 맞는 plan data 조회
	 * 
	 * @param uiDTO 조회 조건
	 * @return plan data
	 * @throws BizException
	 *             
	 */
	public InstructionPlanDTO selectContainers(ExportUIDTO uiDTO) throws BizException;

	/**
	 * Same parameter and return type as selectContainers, but each delegates to its own DAO
	 * method, so the two are not interchangeable.
	 */
	public InstructionPlanDTO selectCntrs(ExportUIDTO uiDTO) throws BizException;
	
	/**
	 * 트레이딩파트너 1건 조회
	 * @param partnerId 트레이팅 파트너 ID
	 * @return 트레이딩 파트너
	 */
	public TradingPartnerDTO selectTradingPartner(String partnerId);
	
	/**
	 * EDI SENDER 1건 조회
	 * @param senderId EDI SENDER ID
	 * @return EDI SENDER
	 */
	public SenderDTO selectSender(String senderId);
	
	/**
	 * The implementation never returns an empty list. When no vessel matches, it throws
	 * BizException with key edi.error.notfound.vessel.
	 */
	public List selectVesselByCallSign(String callsign) throws BizException;
	
	public VesselDTO selectVessel(String vesselCode);
	
	/**
	 * Returns every vessel as one Map. Keys and values are whatever the DAO query builds.
	 */
	public Map selectAllVessels();
	
	public List selectRotations(String lane);
	
	/**
	 * Passed through unchanged to the DAO. metaList must have the shape its query expects.
	 */
	public List getAlreadyPlanInfo(List metaList);	
}
