/*
 * Gives the client one entry point for EDI work: bay plans, transaction history, trading partners,
 * senders, contacts, vessels, voyages, rotations and export container selection. The constructor
 * picks the IEdiManager once. In standalone mode it comes from the local store's factory;
 * otherwise it is the "ediManagerService" bean. Each method passes its arguments straight to that
 * service and returns the service's result, so behaviour and errors come from the service. Unlike
 * the code-list wrapper, none of these methods is synchronized.
 */
package com.evratia.client.core.service.edi;

import com.evratia.client.core.CorePlugin;
import com.evratia.localmdb.config.ContextFactory;
import com.evratia.server.edi.basic.IEdiManager;
import com.evratia.server.edi.domain.BayPlanCondition;
import com.evratia.server.edi.domain.EDITransaction;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.FileExtDTO;
import com.evratia.server.edi.domain.HistoryCondition;
import com.evratia.server.edi.domain.InstructionPlanDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.edi.domain.VesselDTO;

import java.util.List;
import java.util.Map;

public class EdiManagerServer {
	
	private IEdiManager service;
	private static EdiManagerServer inxManager;


	/**
	 * Returns one shared instance, building it on the first call.
	 */
	public static EdiManagerServer getInstance() {
		
		if (inxManager == null) {
			synchronized (EdiManagerServer.class) {
				inxManager = new EdiManagerServer();
			}
		}
		return inxManager;
	}
	
	public 	EdiManagerServer(){
		// The manager is fixed for the life of this instance; later changes to standalone mode do
		// not affect it.
		if(CorePlugin.getClient().isbStandAlone()) service = ContextFactory.getEdiManager();
		else {
			service = (IEdiManager)com.evratia.client.core.config.ContextFactory.getInstance().ctx.getBean("ediManagerService");
		}
	}
	
	/**
	 * The category, raw cell list and isDeletePlan flag pass through untouched, so the element
	 * type of cellList is not checked here.
	 */
	public void insertBayPlanList( String standardCategory,  List cellList,
			boolean isDeletePlan) {
		service.insertBayPlanList(standardCategory, cellList, isDeletePlan);
		
	}

	public void insertTransaction( EDITransaction trxDTO ) {
		service.insertTransaction(trxDTO);		
	}

	
	public List selectTransactionHistory( HistoryCondition condition ) {
		return service.selectTransactionHistory( condition );
	}


	public void insertTradingPartner( TradingPartnerDTO partnerDTO) {
		service.insertTradingPartner( partnerDTO );
	}

	public List selectAllTradingPartners() {
		return service.selectAllTradingPartners();
	}

	public void updateTradingPartner(TradingPartnerDTO partnerDTO) {
		service.updateTradingPartner(partnerDTO);	}

	public void deleteTradingPartner(TradingPartnerDTO partnerDTO) {
		service.deleteTradingPartner(partnerDTO);
	}

	public void insertSender(SenderDTO senderDTO) {
		service.insertSender(senderDTO);
	}

	public List selectSenders(SenderDTO condition) {
		return service.selectSenders(condition);
	}

	public void updateSender(SenderDTO senderDTO) {
		service.updateSender(senderDTO);		
	}


	public void deleteSender(SenderDTO senderDTO) {
		service.deleteSender(senderDTO);
	}

	public List listAllBayPlan(BayPlanCondition condition) {
		return service.listAllBayPlan(condition);
	}

	public List listAllVoyageNo(String vesselCode) {
		return service.listAllVoyageNo(vesselCode);
	}

	/**
	 * This is the only method here that declares a checked Exception, so callers must handle
	 * whatever the service raises while managing contacts.
	 */
	public void manageContacts(List contacts) throws Exception {
		service.manageContacts(contacts);
	}

	public FileExtDTO initEDIFileExtention() {
		return service.initEDIFileExtention();
	}

	public List selectContainer(ExportUIDTO condition) {
		return service.selectContainer(condition);
	}

	/**
	 * This method and selectCntrs both take an ExportUIDTO and return an InstructionPlanDTO, but
	 * each forwards to a different service method.
	 */
	public InstructionPlanDTO selectContainers(ExportUIDTO uiDTO) {
		return service.selectContainers( uiDTO );
	}

	public InstructionPlanDTO selectCntrs(ExportUIDTO uiDTO) {
		return service.selectCntrs(uiDTO);
	}

	public TradingPartnerDTO selectTradingPartner(String partnerId) {
		return service.selectTradingPartner( partnerId );
	}

	public SenderDTO selectSender(String senderId) {
		return service.selectSender(senderId);
	}

	public List selectVesselByCallSign(String callsign) {
		return service.selectVesselByCallSign(callsign);
	}

	public VesselDTO selectVessel(String vesselCode) {
		return service.selectVessel(vesselCode);
	}

	/**
	 * Returns the service's map as it is; because it is a raw Map, key and value types are not
	 * checked here.
	 */
	public Map selectAllVessels() {
		return service.selectAllVessels();
	}

	public List selectRotations(String lane) {
		return service.selectRotations(lane);
	}

}
