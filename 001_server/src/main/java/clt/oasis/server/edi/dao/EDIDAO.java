/*
 * Data-access contract for the EDI module. It covers container rows for bay plans and instruction
 * plans, trading partners with their senders and contacts, transaction logging and vessel lookups.
 * Partners, senders, contacts and vessels are read by their code strings, while reads driven by
 * the UI take condition or DTO objects.
 */
package clt.oasis.server.edi.dao;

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

import java.util.List;
import java.util.Map;

public interface EDIDAO {
	/**
	 * The only operation declared to throw BizException, so every caller must catch it or declare
	 * it.
	 */
	public void insertContainers(String action, List infoList)
			throws BizException;

	public void deleteContainers(BayPlanDTO bayPlan, String vslVoy);

	public List selectContainer(ExportUIDTO exportUI);

	public InstructionPlanDTO selectContainers(ExportUIDTO exportUI);

	public InstructionPlanDTO selectCntrs(ExportUIDTO exportUI);

	public List listAllBayPlan(BayPlanCondition condition);

	public List listAllVoyageNo(String vslCd);

	public void insertTradingPartner(TradingPartnerDTO partner);

	public TradingPartnerDTO selectTradingPartner(String partnerCode);

	public List selectAllTradingPartners();

	/**
	 * Returns a single FileExtDTO, not a list, despite the list-style name.
	 */
	public FileExtDTO listAllFileExtNames();

	public void updateTradingPartner(TradingPartnerDTO partner);

	public void deleteTradingPartner(TradingPartnerDTO partner);

	public void insertSender(SenderDTO sender);

	public SenderDTO selectSender(String senderCode);

	public List selectSenders(SenderDTO sender);

	public void deleteSender(SenderDTO sender);

	public void updateSender(SenderDTO sender);

	public void insertTransaction(EDITransaction transaction);

	public int nextLogSeqVal();

	public List selectTransactionHistory(HistoryCondition condition);

	/**
	 * Contacts are inserted and updated as lists, but deleted one at a time or all at once by
	 * partner code.
	 */
	public void insertContacts(List contactList);

	public ContactDTO selectContact(ContactDTO contactDTO);

	public List selectContacts(String partnerCode);

	public void deleteContact(ContactDTO contactDTO);

	public void deleteContacts(String partnerCode);

	public void updateContacts(List contactList);

	public List selectVesselByCallSign(String callSign);

	public VesselDTO selectVessel(String vslCd);

	/**
	 * Unlike the other bulk reads, which return List, this one returns a Map.
	 */
	public Map selectAllVessels();

	public List selectRotations(String vslCd);

	/**
	 * Takes a list of conditions and returns a List; no exception is declared.
	 */
	public List getAlreadyPlanInfo(List condList);
}
