/*
 * Declares the EDI service contract: bay plan insert and listing, transaction history, trading
 * partner and sender maintenance, voyage, vessel and rotation lookups, contact management, export
 * container selection and a table batch insert. Inserts and updates take clt.oasis model types,
 * while several single-record lookups return this package's domain subclasses, so callers mix both
 * families. Lists and maps are raw types, so element types are not checked at compile time and a
 * wrong element only fails where it is read.
 */
package com.evratia.server.edi.basic;

import clt.oasis.server.edi.model.BayPlanCondition;
import clt.oasis.server.edi.model.EDITransaction;
import clt.oasis.server.edi.model.ExportUIDTO;
import clt.oasis.server.edi.model.HistoryCondition;
import com.evratia.server.edi.domain.FileExtDTO;
import com.evratia.server.edi.domain.InstructionPlanDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.edi.domain.VesselDTO;
import java.util.List;
import java.util.Map;

public interface IEdiManager {

	void insertBayPlanList(String standardCategory, List cellList, boolean isDeletePlan);
	void insertTransaction(EDITransaction trxDTO);
	List selectTransactionHistory(HistoryCondition condition);
	void insertTradingPartner(clt.oasis.server.edi.model.TradingPartnerDTO partnerDTO);
	List selectAllTradingPartners();
	void updateTradingPartner(clt.oasis.server.edi.model.TradingPartnerDTO partnerDTO);
	void deleteTradingPartner(clt.oasis.server.edi.model.TradingPartnerDTO partnerDTO);
	void insertSender(clt.oasis.server.edi.model.SenderDTO senderDTO);
	List selectSenders(clt.oasis.server.edi.model.SenderDTO condition);
	void updateSender(clt.oasis.server.edi.model.SenderDTO senderDTO);
	void deleteSender(clt.oasis.server.edi.model.SenderDTO senderDTO);
	List listAllBayPlan(BayPlanCondition condition);
	List listAllVoyageNo(String vesselCode);
	void manageContacts(List contacts);
	FileExtDTO initEDIFileExtention();
	List selectContainer(ExportUIDTO condition);
	/**
	 * selectContainers and selectCntrs share the same argument and return types; how they differ
	 * is not defined by this interface.
	 */
	InstructionPlanDTO selectContainers(ExportUIDTO uiDTO);
	InstructionPlanDTO selectCntrs(ExportUIDTO uiDTO);
	TradingPartnerDTO selectTradingPartner(String partnerId);
	SenderDTO selectSender(String senderId);
	List selectVesselByCallSign(String callsign);
	VesselDTO selectVessel(String vesselCode);
	Map selectAllVessels();
	List selectRotations(String lane);

	void InsertMdbList(String table, List list);
}
