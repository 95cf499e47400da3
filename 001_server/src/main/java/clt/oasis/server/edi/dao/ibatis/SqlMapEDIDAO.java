/*
 * Implements the EDI data-access calls on Spring's iBATIS support, mapping each method to a named
 * statement in the EDIAppDAO namespace and passing a DTO, key or list as that statement's
 * parameter. Container plans, trading partners, senders, contacts, vessels and transaction logs
 * are written or read this way. The bulk writers take the raw SqlMapClient, queue one statement
 * per list element between startBatch and executeBatch, and rethrow SQLException as
 * RuntimeException. insertContainers alone turns vendor error code 1 into a BizException. Several
 * methods set fields on the DTO they are handed before running the statement, so the caller sees
 * those changes.
 */
package clt.oasis.server.edi.dao.ibatis;

import clt.oasis.server.edi.dao.EDIDAO;
import clt.oasis.server.edi.exception.BizException;
import clt.oasis.server.edi.model.BayPlanCondition;
import clt.oasis.server.edi.model.BayPlanDTO;
import clt.oasis.server.edi.model.ContactDTO;
import clt.oasis.server.edi.model.EDIErrDetail;
import clt.oasis.server.edi.model.EDITransaction;
import clt.oasis.server.edi.model.ExportUIDTO;
import clt.oasis.server.edi.model.FileExtDTO;
import clt.oasis.server.edi.model.HistoryCondition;
import clt.oasis.server.edi.model.InstructionPlanDTO;
import clt.oasis.server.edi.model.SenderDTO;
import clt.oasis.server.edi.model.TradingPartnerDTO;
import clt.oasis.server.edi.model.VesselDTO;
import clt.oasis.server.utils.StringUtils;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * The SqlMapClientTemplate comes from SqlMapClientDaoSupport, so a SqlMapClient or template must
 * be set on this bean before any method here is called.
 */
public class SqlMapEDIDAO extends SqlMapClientDaoSupport implements EDIDAO {

    /**
     * Uses getClass(), so a subclass logs under its own class name.
     */
    private final Log logger = LogFactory.getLog(getClass());

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#insertContainers(java.lang.String,
     *      java.util.List)
     */
    public void insertContainers(String standardCategory, List planList)
            throws BizException {
        // Writes every plan in planList as one batch. Before each plan is queued, its portCd,
        // complexVar and messageType are set in place, so the caller's list objects change too.
        // standardCategory must not be null, or the matches call throws NullPointerException.
        logger.debug("insertContainers");

        SqlMapClient sqlMap = null;

        try {
            sqlMap = getSqlMapClientTemplate().getSqlMapClient();
            sqlMap.startBatch();

            BayPlanDTO plan = null;

            for (int i = 0; i < planList.size(); i++) {
                plan = (BayPlanDTO) planList.get(i);
                // An empty port code is replaced with TEMP before the insert.
                if (StringUtils.isEmpty(plan.portCd)) {
                    plan.portCd = "TEMP";
                }

                // matches is a whole-string regex match, so only the exact category baplie takes
                // the first branch. There a plan with a container number is keyed by that number.
                // Every other plan falls back to its key field: for example baplie with an empty
                // container_no, or any movins plan.
                if (standardCategory.matches("baplie")
                        && !StringUtils.isEmpty(plan.container_no)) {
                    plan.complexVar = plan.container_no;
                } else {
                    plan.complexVar = plan.key;
                }

                plan.messageType = standardCategory;
                sqlMap.insert("EDIAppDAO.insertContainers", plan);
            }

            // The inserts queued above run together here, so a failing row surfaces from this call
            // rather than from its own insert.
            sqlMap.executeBatch();
        } catch (SQLException sqlEx) {
            // Vendor error code 1 becomes the business error edi.error.already.import. Any other
            // code is logged and rethrown unchecked.
            if (sqlEx.getErrorCode() == 1) {
                throw new BizException("edi.error.already.import");
            }
            logger.debug("\ufffd\ub71d\ufffd\ub8de\ufffd\uc095\ufffd\ub71d\ufffd\ub8de\ufffd\uc095\ufffd\ub71d\ufffd\ub653\ufffd\ubc9d\ufffd\uc095\ufffd\ub71d\u5360\ufffd :"
                    + sqlEx.getErrorCode());
            throw new RuntimeException(sqlEx);
        }
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#deleteContainers(clt.oasis.server.edi.model.BayPlanDTO,
     *      java.lang.String)
     * @param uiDTO
     * @param standardType
     */
    public void deleteContainers(BayPlanDTO uiDTO, String standardType) {
        // Sets the message type on the caller's DTO so the delete statement receives it with the
        // rest of the parameter; the DTO stays changed after the call.
        uiDTO.messageType = standardType;
        this.getSqlMapClientTemplate().delete("EDIAppDAO.deleteContainers",
                uiDTO);
    }

    public List selectContainer(ExportUIDTO condition) {
        return this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.selectContainer", condition);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectContainers(clt.oasis.server.edi.model.ExportUIDTO)
     * @param uiDTO
     */
    public InstructionPlanDTO selectContainers(ExportUIDTO uiDTO) {
        // For movins, runs one query per entry in uiDTO.instructions and stores the rows in the
        // list for LOA, SHI or RES. Other codes are skipped, and a repeated code overwrites the
        // earlier list. For example, instructions [LOA, RES] sets loaList and resList but not
        // shiList. Any other message type fills only baplieList.
        InstructionPlanDTO resultDTO = new com.evratia.server.edi.domain.InstructionPlanDTO();

        if (uiDTO.messageType.matches("movins")) {
            String instruct;

            for (int i = 0; i < uiDTO.instructions.size(); i++) {
                instruct = (String) uiDTO.instructions.get(i);
                // The shared uiDTO carries the current code into the statement; after the loop
                // paramInstruct still holds the last code in the list.
                uiDTO.paramInstruct = instruct;
                if (instruct.equals("LOA")) {
                    resultDTO.loaList = this.getSqlMapClientTemplate()
                            .queryForList("EDIAppDAO.selectContainers", uiDTO);
                } else if (instruct.equals("SHI")) {
                    resultDTO.shiList = this.getSqlMapClientTemplate()
                            .queryForList("EDIAppDAO.selectContainers", uiDTO);
                } else if (instruct.equals("RES")) {
                    resultDTO.resList = this.getSqlMapClientTemplate()
                            .queryForList("EDIAppDAO.selectContainers", uiDTO);
                }
            }
        } else {
            resultDTO.baplieList = this.getSqlMapClientTemplate()
                    .queryForList("EDIAppDAO.selectContainers", uiDTO);
        }

        return resultDTO;
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectCntrs(clt.oasis.server.edi.model.ExportUIDTO)
     * @param uiDTO
     */
    public InstructionPlanDTO selectCntrs(ExportUIDTO uiDTO) {
        // Same dispatch as selectContainers, but the movins queries run EDIAppDAO.selectCntrs,
        // while every other message type runs EDIAppDAO.selectContainers.
        InstructionPlanDTO resultDTO = new com.evratia.server.edi.domain.InstructionPlanDTO();

        if (uiDTO.messageType.matches("movins")) {
            String instruct;

            for (int i = 0; i < uiDTO.instructions.size(); i++) {
                instruct = (String) uiDTO.instructions.get(i);
                uiDTO.paramInstruct = instruct;
                if (instruct.equals("LOA")) {
                    resultDTO.loaList = this.getSqlMapClientTemplate()
                            .queryForList("EDIAppDAO.selectCntrs", uiDTO);
                } else if (instruct.equals("SHI")) {
                    resultDTO.shiList = this.getSqlMapClientTemplate()
                            .queryForList("EDIAppDAO.selectCntrs", uiDTO);
                } else if (instruct.equals("RES")) {
                    resultDTO.resList = this.getSqlMapClientTemplate()
                            .queryForList("EDIAppDAO.selectCntrs", uiDTO);
                }
            }
        } else {
            resultDTO.baplieList = this.getSqlMapClientTemplate()
                    .queryForList("EDIAppDAO.selectContainers", uiDTO);
        }

        return resultDTO;
    }

    public List listAllBayPlan(BayPlanCondition uiDTO) {
        return this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.listAllBayPlan", uiDTO);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#listAllVoyageNo(String)
     * @param vesselCode
     */
    public List listAllVoyageNo(String vesselCode) {
        return this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.listAllVoyageNo", vesselCode);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#insertTradingPartner(clt.oasis.server.edi.model.TradingPartnerDTO)
     * @param partnerDTO
     */
    public void insertTradingPartner(TradingPartnerDTO partnerDTO) {
        this.getSqlMapClientTemplate().insert(
                "EDIAppDAO.insertTradingPartner", partnerDTO);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectTradingPartner(java.lang.String)
     * @param partnerId
     */
    public TradingPartnerDTO selectTradingPartner(String partnerId) {
        // queryForObject returns null when no partner row matches partnerId.
        return (TradingPartnerDTO) this.getSqlMapClientTemplate()
                .queryForObject("EDIAppDAO.selectTradingPartner", partnerId);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectAllTradingPartners()
     */
    public List selectAllTradingPartners() {
        return this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.selectAllTradingPartners");
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#listAllFileExtNames()
     */
    public FileExtDTO listAllFileExtNames() {
        // Runs two separate queries, one for send extensions and one for receive extensions, and
        // returns both lists in one DTO.
        FileExtDTO extDTO = new com.evratia.server.edi.domain.FileExtDTO();
        extDTO.sendExtList = this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.listAllSendFileExt");
        extDTO.recvExtList = this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.listAllRecvFileExt");

        return extDTO;
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#updateTradingPartner(clt.oasis.server.edi.model.TradingPartnerDTO)
     */
    public void updateTradingPartner(TradingPartnerDTO partnerDTO) {
        this.getSqlMapClientTemplate().update(
                "EDIAppDAO.updateTradingPartner", partnerDTO);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#deleteTradingPartner(clt.oasis.server.edi.model.TradingPartnerDTO)
     */
    public void deleteTradingPartner(TradingPartnerDTO partnerDTO) {
        // Only partnerId is handed to the delete statement, not the whole DTO.
        this.getSqlMapClientTemplate().delete(
                "EDIAppDAO.deleteTradingPartner", partnerDTO.partnerId);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#insertSender(clt.oasis.server.edi.model.SenderDTO)
     */
    public void insertSender(SenderDTO senderDTO) {
        this.getSqlMapClientTemplate().insert("EDIAppDAO.insertSender",
                senderDTO);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectSender(java.lang.String)
     * @param senderId
     */
    public SenderDTO selectSender(String senderId) {
        return (SenderDTO) this.getSqlMapClientTemplate().queryForObject(
                "EDIAppDAO.selectSender", senderId);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectSenders(clt.oasis.server.edi.model.SenderDTO)
     * @param condition
     */
    public List selectSenders(SenderDTO condition) {
        return this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.selectSenders");
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#deleteSender(clt.oasis.server.edi.model.SenderDTO)
     */
    public void deleteSender(SenderDTO senderDTO) {
        // As with partners, only senderId reaches the delete statement.
        this.getSqlMapClientTemplate().delete("EDIAppDAO.deleteSender",
                senderDTO.senderId);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#updateSender(clt.oasis.server.edi.model.SenderDTO)
     */
    public void updateSender(SenderDTO senderDTO) {
        this.getSqlMapClientTemplate().update("EDIAppDAO.updateSender",
                senderDTO);
    }

    // /////////////////////////////////////////// TRANSACTION LOG

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#insertTransaction(clt.oasis.server.edi.model.EDITransaction)
     */
    public void insertTransaction(EDITransaction trxDTO) {
        // The transaction row is written first and its error details afterwards. insertErrDetail
        // copies trxDTO.trxNo as it stands after this insert onto every detail.
        this.getSqlMapClientTemplate().insert("EDIAppDAO.insertTransaction",
                trxDTO);

        // A null or empty detail list skips the batch entirely.
        if (trxDTO.getErrDetail() != null && trxDTO.getErrDetail().size() > 0) {
            insertErrDetail(trxDTO);
        }
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#nextLogSeqVal()
     */
    public int nextLogSeqVal() {
        // Unboxes the single Integer the statement returns; a null result would throw
        // NullPointerException here.
        return ((Integer) this.getSqlMapClientTemplate().queryForObject(
                "EDIAppDAO.nextLogSeqVal")).intValue();
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectTransactionHistory(clt.oasis.server.edi.model.HistoryCondition)
     */
    public List selectTransactionHistory(HistoryCondition condition) {
        // condition.skip and condition.max are passed as row offset and row limit, so paging is
        // applied by iBATIS over the result; for example skip 20 and max 10 returns rows 21
        // through 30.
        return this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.selectTransactionHistory", condition,
                condition.skip, condition.max);
    }

    /**
     * @param trxDTO
     */
    private void insertErrDetail(EDITransaction trxDTO) {
        // Queues one logErrDetail insert per detail and sends them in one batch; a SQLException is
        // rethrown unchecked.
        List errDetails = trxDTO.getErrDetail();

        try {
            SqlMapClient sqlMap = getSqlMapClientTemplate().getSqlMapClient();

            sqlMap.startBatch();

            EDIErrDetail dto = null;

            for (int i = 0; i < errDetails.size(); i++) {
                dto = (EDIErrDetail) errDetails.get(i);

                // Links each detail to its parent transaction; each detail object is changed in
                // place.
                dto.setTrxNo(trxDTO.trxNo);

                sqlMap.insert("EDIAppDAO.logErrDetail", dto);
            }

            sqlMap.executeBatch();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#insertContacts(java.util.List)
     */
    public void insertContacts(List list) {
        // Batches one insert per element of list. Every element must be a ContactDTO or the cast
        // throws ClassCastException, and an empty list runs an empty batch.
        try {
            SqlMapClient sqlMap = getSqlMapClientTemplate().getSqlMapClient();

            sqlMap.startBatch();

            ContactDTO dto = null;

            for (int i = 0; i < list.size(); i++) {
                dto = (ContactDTO) list.get(i);
                sqlMap.insert("EDIAppDAO.insertContacts", dto);
            }

            sqlMap.executeBatch();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectContact(clt.oasis.server.edi.model.ContactDTO)
     */
    public ContactDTO selectContact(ContactDTO dto) {
        return (ContactDTO) this.getSqlMapClientTemplate().queryForObject(
                "EDIAppDAO.selectContact", dto);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectContacts(java.lang.String)
     */
    public List selectContacts(String partnerId) {
        return this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.selectContacts", partnerId);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#deleteContact(clt.oasis.server.edi.model.ContactDTO)
     */
    public void deleteContact(ContactDTO dto) {
        this.getSqlMapClientTemplate().delete("EDIAppDAO.deleteContact", dto);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#deleteContacts(java.lang.String)
     */
    public void deleteContacts(String partnerId) {
        // Deletes by partner id alone, whereas deleteContact passes the whole DTO to its
        // statement.
        this.getSqlMapClientTemplate().delete("EDIAppDAO.deleteContacts",
                partnerId);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#updateContacts(java.util.List)
     */
    public void updateContacts(List list) {
        // Batches one update per ContactDTO, with the same cast and empty-list behaviour as
        // insertContacts.
        try {
            SqlMapClient sqlMap = getSqlMapClientTemplate().getSqlMapClient();

            sqlMap.startBatch();

            ContactDTO dto = null;

            for (int i = 0; i < list.size(); i++) {
                dto = (ContactDTO) list.get(i);

                sqlMap.update("EDIAppDAO.updateContacts", dto);
            }

            sqlMap.executeBatch();
        } catch (SQLException sqlEx) {
            throw new RuntimeException(sqlEx);
        }

    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectVesselByCallSign(java.lang.String)
     */
    public List selectVesselByCallSign(String callsign) {
        return this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.selectVesselByCallSign", callsign);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectVessel(java.lang.String)
     */
    public VesselDTO selectVessel(String vesselCode) {
        return (VesselDTO) this.getSqlMapClientTemplate().queryForObject(
                "EDIAppDAO.selectVessel", vesselCode);
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectAllVessels()
     */
    public Map selectAllVessels() {
        // queryForMap keys each row by its callSign property, so when two vessels share a call
        // sign the later row replaces the earlier one in the map.
        return this.getSqlMapClientTemplate().queryForMap(
                "EDIAppDAO.selectAllVessels", null, "callSign");
    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#selectRotations(java.lang.String)
     */
    public List selectRotations(String lane) {
        return this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.selectRotations", lane);

    }

    /**
     * @see clt.oasis.server.edi.dao.EDIDAO#getAlreadyPlanInfo(java.util.List)
     */
    public List getAlreadyPlanInfo(List metaList) {
        // The whole metaList goes to the statement as its single parameter.
        return this.getSqlMapClientTemplate().queryForList(
                "EDIAppDAO.setAlreadyPlanFlag", metaList);
    }
}
