/*
 * Implements EDIManager mostly by passing each call to an EDIDAO, with a few steps of its own.
 * Bay-plan insertion can first delete the plan matching its first row. Trading partners are
 * returned with their contacts attached, and deleting a partner also removes its contacts. A
 * contact list replaces the partner's stored contacts, a call-sign lookup fails when nothing
 * matches, and each transaction gets a time-based number. The DAO starts as a SqlMapEDIDAO and can
 * be swapped through setEdiDao.
 */
package clt.oasis.server.edi.service.impl;

import clt.oasis.server.edi.dao.EDIDAO;
import clt.oasis.server.edi.dao.ibatis.SqlMapEDIDAO;
import clt.oasis.server.edi.exception.BizException;
import clt.oasis.server.edi.model.BayPlanCondition;
import clt.oasis.server.edi.model.BayPlanDTO;
import clt.oasis.server.edi.model.ContactDTO;
import clt.oasis.server.edi.model.EDITransaction;
import clt.oasis.server.edi.model.ExportUIDTO;
import clt.oasis.server.edi.model.FileExtDTO;
import clt.oasis.server.edi.model.HistoryCondition;
import clt.oasis.server.edi.model.InstructionPlanDTO;
import clt.oasis.server.edi.model.SenderDTO;
import clt.oasis.server.edi.model.TradingPartnerDTO;
import clt.oasis.server.edi.model.VesselDTO;
import clt.oasis.server.edi.service.EDIManager;
import clt.oasis.server.utils.Utils;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Title: EDI Manager
 * </p>
 *
 * <p>
 * Description: EDI Manager
 * </p>
 *
 *
 */
public class EDIManagerImpl implements EDIManager {
    String handlerClassName = null;

    String binderClassName = null;

    /**
     * Default DAO created with the object. setEdiDao replaces it, and each method reads this field
     * at call time, so a replacement applies to every later call.
     */
    private EDIDAO ediDao = new SqlMapEDIDAO();

    private final Log logger = LogFactory.getLog( getClass() );

    /******************************** EDI Management ********************************/
    public EDIManagerImpl() {
    }

    /**
     * When isDeletePlan is true, cellList must be non-empty and start with a BayPlanDTO, or get(0)
     * or the cast throws before anything is deleted. When it is false, the list goes straight to
     * the insert.
     */
    public void insertBayPlanList( String standardCategory, List cellList, boolean isDeletePlan ) throws BizException {
		if ( isDeletePlan ) {
			// list의 첫 번째 Plan값과 matching되는 기존 Plan 을 삭제..
			ediDao.deleteContainers( ( BayPlanDTO ) cellList.get( 0 ), standardCategory);
		}
        ediDao.insertContainers( standardCategory, cellList );
    }

    public void insertTradingPartner( TradingPartnerDTO partnerDTO ) {
        ediDao.insertTradingPartner( partnerDTO );
    }

    /**
     * Runs one partner query and then one contact query per partner, so three partners cost four
     * DAO calls. The contact lists are set on the returned DTOs themselves.
     */
    public List selectAllTradingPartners() {

        List result = ediDao.selectAllTradingPartners();
        TradingPartnerDTO partner = null;
        for (int i = 0; i < result.size(); i++) {
            partner = ( TradingPartnerDTO ) result.get( i );
            List contactList = ediDao.selectContacts( partner.partnerId );
            partner.contactList = contactList;
        }
        return result;
    }

    public void updateTradingPartner( TradingPartnerDTO partnerDTO ) {
        ediDao.updateTradingPartner( partnerDTO );
    }

    /**
     * The partner row is removed first and its contacts second, by partnerId. If the first call
     * throws, the contacts are left in place.
     */
    public void deleteTradingPartner( TradingPartnerDTO partnerDTO ) {
        ediDao.deleteTradingPartner( partnerDTO );
        ediDao.deleteContacts( partnerDTO.partnerId );
    }

    public void insertSender( SenderDTO senderDTO ) {
        ediDao.insertSender( senderDTO );
    }

    public List selectSenders( SenderDTO condition ) {
        return ediDao.selectSenders( condition );
    }

    public void updateSender( SenderDTO senderDTO ) {
        ediDao.updateSender( senderDTO );
    }

    public void deleteSender( SenderDTO senderDTO ) {
        ediDao.deleteSender( senderDTO );
    }

    public List listAllBayPlan( BayPlanCondition condition ) {
        logger.debug( "리스트올베이" );
        return ediDao.listAllBayPlan( condition );
    }

    public List listAllVoyageNo( String vesselCode ) {
        return ediDao.listAllVoyageNo( vesselCode );
    }

    public List selectTransactionHistory( HistoryCondition condition ) {
        return ediDao.selectTransactionHistory( condition );
    }

    /**
     * The partner id comes from the first ContactDTO only, so an empty list throws
     * IndexOutOfBoundsException. Only that partner's old contacts are deleted before the whole
     * list is inserted, so the list should hold one partner's contacts.
     */
    public void manageContacts( List contacts ) {
        String partnerId = ( ( ContactDTO ) contacts.get( 0 ) ).partnerId;
        ediDao.deleteContacts( partnerId );
        ediDao.insertContacts( contacts );
    }

    public EDIDAO getEdiDao() {
        return ediDao;
    }

    public void setEdiDao( EDIDAO ediDao ) {
        this.ediDao = ediDao;
    }

    public FileExtDTO initEDIFileExtention() {
        return ediDao.listAllFileExtNames();
    }

    public List selectContainer( ExportUIDTO condition ) {
    	logger.debug("컨트롤러 부분 ");
    	return ediDao.selectContainer(condition);
    }

    public InstructionPlanDTO selectContainers( ExportUIDTO uiDTO )
            throws BizException {
    	return ediDao.selectContainers( uiDTO );
    }

    public InstructionPlanDTO selectCntrs( ExportUIDTO uiDTO )
	    throws BizException {
		return ediDao.selectCntrs( uiDTO );
	}

    public TradingPartnerDTO selectTradingPartner(String partnerId) {
    	return ediDao.selectTradingPartner(partnerId);
    }
    
    public SenderDTO selectSender(String senderId) {
    	return ediDao.selectSender(senderId);
    }
    
    public List selectVesselByCallSign(String callsign) throws BizException {
    	List result = ediDao.selectVesselByCallSign(callsign);
    	// An empty result becomes a BizException with the key edi.error.notfound.vessel, so
    	// callers never receive an empty list.
    	if (result.size() == 0) {
    		throw new BizException("edi.error.notfound.vessel");
    	}
    	return result;
    }
    
    public VesselDTO selectVessel(String vesselCode) {
    	return ediDao.selectVessel(vesselCode);
    }
    
    public Map selectAllVessels() {
    	return ediDao.selectAllVessels();
    }
    
    public List selectRotations(String lane) {
    	return ediDao.selectRotations(lane);
    }
    
    public void insertTransaction(EDITransaction trxDTO) {
    	// The pattern gives 17 digits. Cutting the last one leaves a 16-character trxNo that
    	// resolves to a hundredth of a second, so two calls within the same hundredth get equal
    	// numbers. The number is written onto the caller's DTO before the insert.
    	String dateTime = Utils.getCurrentDate("yyyyMMddHHmmssSSS");
    	// transaction number: timestamp without the last millisecond digit
    	trxDTO.trxNo = dateTime.substring(0,dateTime.length()-1);
    	ediDao.insertTransaction(trxDTO);
    }

    public List getAlreadyPlanInfo(List metaList) {
    	return ediDao.getAlreadyPlanInfo(metaList);
    }

    /**
     * The copy of the code program's synchronization: inserts the rows into the table named,
     * "table.sender" (senders) or "table.partner" (trading partners with their contacts).
     */
    public void InsertMdbList(String table, List list) {
    	// Each element must match the key's type, SenderDTO or TradingPartnerDTO, or the cast
    	// throws ClassCastException. Any other table key makes the loop insert nothing.
    	for (int i = 0; i < list.size(); i++) {
    		if ("table.sender".equals(table)) {
    			ediDao.insertSender((SenderDTO) list.get(i));
    		} else if ("table.partner".equals(table)) {
    			TradingPartnerDTO partner = (TradingPartnerDTO) list.get(i);
    			ediDao.insertTradingPartner(partner);
    			// Unlike manageContacts, no existing contacts are deleted first. A null or empty
    			// list skips the contact insert.
    			if (partner.contactList != null && partner.contactList.size() > 0) {
    				ediDao.insertContacts(partner.contactList);
    			}
    		}
    	}
    }
}
