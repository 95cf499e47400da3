package clt.oasis.server.code.dao;

import clt.oasis.server.code.model.BsaAllocation;
import clt.oasis.server.code.model.BsaRelease;
import clt.oasis.server.code.model.BsaSwap;
import clt.oasis.server.code.model.EdiCode;
import clt.oasis.server.code.model.Lane;
import clt.oasis.server.code.model.OasisCode;
import clt.oasis.server.code.model.Operator;
import clt.oasis.server.code.model.Port;
import clt.oasis.server.code.model.PortTml;
import clt.oasis.server.code.model.PortTmlDg;
import clt.oasis.server.code.model.VSL;
import clt.oasis.server.code.model.VesselCode;
import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.code.model.WgtGroup;
import com.evratia.server.code.domain.TmlCodeListDomain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Most methods declare DataAccessException, which is unchecked, so callers need not catch it.
 * Lists are raw, and the implementation decides their element types.
 */
public interface CodeDao {

    public List getPods(String vslCd) throws DataAccessException;

    public List getRotations(String lane) throws DataAccessException;

    public List getGroups() throws DataAccessException;

    public List getGroups(String name) throws DataAccessException;

    public List getPort(String name) throws DataAccessException;

    public List getPorts() throws DataAccessException;
    
    public List getPorts(String name) throws DataAccessException;

    public List getSzTps() throws DataAccessException;

    public List getSzTps(String sztp) throws DataAccessException;

    public List getLanes() throws DataAccessException;
    
    public List getLanes(String name) throws DataAccessException;

    public List getVsls() throws DataAccessException;
    
    public List getDelvs() throws DataAccessException;
    
    public List getOpers() throws DataAccessException;
    
    public List getPrefixs() throws DataAccessException;
    
    public List getOpers(String vslCode) throws DataAccessException;
    
    public List getOpersVsl(String vslCode) throws DataAccessException;
    
    public List getHndls(String vslCode) throws DataAccessException;
    
    public List getAvgWgts(String vslCode) throws DataAccessException;

    public List getAvgWgts(String vslCode, String szTp) throws DataAccessException;

    public List getWgtGroup() throws DataAccessException;

    public List getWgtGroup(String oasis_szTp) throws DataAccessException;

    public List getGeneral(String oasis) throws DataAccessException;

    public List getHtGroup() throws DataAccessException;

    public List getPortGroup(String cd) throws DataAccessException;
    
    public List getHtGroup(String cd) throws DataAccessException;

    public List getEdiPort() throws DataAccessException;

    public List getEdiOper() throws DataAccessException;

    public List getGeneralCode(String code1) throws DataAccessException;
    
    public List getGeneralCode() throws DataAccessException;

    public void setPorts(ArrayList portBeen) throws DataAccessException;

    public void setLanes(ArrayList laneBeen) throws DataAccessException;

    public void setVsls(ArrayList vslBeen) throws DataAccessException;

    public void setHndls(ArrayList hndlBeen, String vsl) throws DataAccessException;

    public void setDelvs(ArrayList delvBeen) throws DataAccessException;

    public void setOpers(ArrayList operBeen) throws DataAccessException;

    public void setRotation(ArrayList rotationBeen) throws DataAccessException;
    
    public void setCntrType(ArrayList cntrTypeBeen) throws DataAccessException;

    public void setWgts(ArrayList avgWgtBeen, String vslCode) throws DataAccessException;

    public void setWgts(WgtGroup wgtBeen) throws DataAccessException;

    public void setWgtGroup(ArrayList wgtGroups) throws DataAccessException;

    /**
     * Batch form of the single-code overload below, with the same user and language arguments.
     */
    public void setFavorCode(ArrayList favorCode, String usr, String lang) throws DataAccessException;
    
    public void setFavorCode(OasisCode oCode, String usr, String lang) throws DataAccessException;

    /**
     * Hashtable rejects null keys and values, so a caller must leave out empty entries rather than
     * put nulls.
     */
    public void setGroupCode(Hashtable htb) throws DataAccessException;

    public void setPortGroup(ArrayList portGroup) throws DataAccessException;

    public void setCntrPrefix(ArrayList prefixs) throws DataAccessException;

    /**
     * Eight positional arguments, three of them adjacent booleans. Swapped values still compile,
     * so keep the order exact.
     */
    public void setVslSkedChk(String vslCd, String vyg, String lane, String user, String port, boolean flag1, boolean flag2, boolean flag3) throws DataAccessException;
    
    public void setVslSkedChk(VslSchedule vslMFN, String flag) throws DataAccessException;

    public void setVslSkedChk(VslSchedule vslMFN) throws DataAccessException;

    /**
     * Declares no exception, but DataAccessException is unchecked and can still escape from here
     * and from setAlpsSked.
     */
    public void setVslSked(VslSchedule vslSkedBee);
    
    public void setAlpsSked(VslSchedule vslSkedBee);

    public List getEdiPartner() throws DataAccessException;

    public List getAvgWgts() throws DataAccessException;

    /**
     * Three string arguments of one type, so a wrong order compiles without warning.
     */
    public List getAvgWeight(String string, String string2, String string3) throws DataAccessException;

    public List getAvgWeight(String string, String[] string2) throws DataAccessException;

    public List getVvd(String lane) throws DataAccessException;

    public List getVvd(String vslCd, String lane) throws DataAccessException;

    /**
     * Takes java.sql.Date, not java.util.Date, so callers must convert first.
     */
    public List getVvd(Date sdate, Date edate) throws DataAccessException;

    public List getVslSked(String vslCd, String vy) throws DataAccessException;

    /**
     * All four dates share one type, so passing them in the wrong order goes unnoticed by the
     * compiler.
     */
    public List getVslSked(Date bse_strdt, Date bse_sseddt, Date act_st_dt, Date act_edt_dt) throws DataAccessException;

    public List getVslSked(String vslCode, String vvd, String lane, Date st_dt, Date ed_dt)
    		throws DataAccessException;
    
    /**
     * Same as the overload above plus a trailing port, so adding a parameter here changes which
     * overload callers bind to.
     */
    public List getVslSked(String vslCode, String vvd, String lane, Date st_dt, Date ed_dt, String port)
    		throws DataAccessException;
    
    public List getVslSkedOasis(String vslCode, String vvd, String lane, Date st_dt, Date ed_dt)
    		throws DataAccessException;
    
    public List getVslSked(Date st_dt, Date ed_dt) throws DataAccessException;

    /**
     * Returns a boolean rather than rows. getAlpsSkedChk below has the same shape.
     */
    public boolean getVslSkedChk(VslSchedule vslMFN) throws DataAccessException;
    
    public boolean getAlpsSkedChk(VslSchedule vslMFN) throws DataAccessException;

    public List getBsaSwap(String vslCd, String lane, String vy) throws DataAccessException;

    public List getBsaSwap(VslSchedule vslSkedBee) throws DataAccessException;
    public List getBsaSwap2(VslSchedule vslSkedBee) throws DataAccessException;
    public List getBsaSwapTo(VslSchedule vslSkedBee) throws DataAccessException;

    public List getBsaRelease(String vslCd, String lane, String vy) throws DataAccessException;

    public List getBsaRelease(VslSchedule vslSkedBee) throws DataAccessException;
    public List getBsaRelease2(VslSchedule vslSkedBee) throws DataAccessException;
    public List getBsaReleaseTo(VslSchedule vslSkedBee) throws DataAccessException;

    public List getConsortium() throws DataAccessException;
    
    public List getConsortium(String code) throws DataAccessException;

    public void setGeneral(Hashtable htb) throws DataAccessException;

    public void setConsortium(Hashtable htb) throws DataAccessException;

    public List getBsaAllocation(String vslCd, String lane, String vy) throws DataAccessException;

    public List getBsaAllocation(VslSchedule vslSkedBee) throws DataAccessException;

    /**
     * Batch and single overloads both take the acting user as the last argument.
     */
    public void setBsaAllocation(ArrayList bsaAlocList, String user) throws DataAccessException;
    
    public void setBsaAllocation(BsaAllocation bsaAloc, String user) throws DataAccessException;
    
    public void setBsaRelease(BsaRelease bsaRel) throws DataAccessException;
    
    public void setBsaSwap(ArrayList bsaSwapList) throws DataAccessException;
    
    public void setBsaSwap(BsaSwap bsaSwap) throws DataAccessException;
    
    /**
     * Returns a single object, unlike the list-returning getters.
     */
    public VesselCode getVessel(String oasis) throws DataAccessException;
	
    public void setVessel(VesselCode vsl) throws DataAccessException;

    public List getPortTml(String port) throws DataAccessException;

    public List getPortTmlDg(String port, String cd) throws DataAccessException;

    public void setTml(PortTml tmlBee) throws DataAccessException;

    public void setTmlPort(PortTml tmlBee) throws DataAccessException;

    public void setTmlDg(PortTmlDg dgBee) throws DataAccessException;
    
    /**
     * The only setter that returns a List, so callers may read a result from it.
     */
    public List setPort(Port pBee) throws DataAccessException;

    public void setLane(Lane lBee) throws DataAccessException;

    public void setVsl(VSL vBee) throws DataAccessException;

    public void setDelv(OasisCode calcDelv) throws DataAccessException;

    public void setOper(Operator operBee) throws DataAccessException;

    public void setWgtGroup(WgtGroup wBee) throws DataAccessException;

    public void setFavorPortSeq(String user, String paymt, String pol, String offset_early, String offset_late,
            String log_on) throws DataAccessException;

    public List getFavorite() throws DataAccessException;
    
    public List getAvgWeightList() throws DataAccessException;
    
    public void setEdiCvt(String groupName, EdiCode eCode) throws DataAccessException;
    
    public void deleteVslSked(VslSchedule vBee) throws DataAccessException;

    public List getVsl(String vslCode) throws DataAccessException;

    public void setVslBsa(String vslCode, String vy, String lane, List bsas, String usr) throws DataAccessException;

    /**
     * Returns a schedule built from the one passed in.
     */
    public VslSchedule getLane(VslSchedule vslMFN) throws DataAccessException;
    
    public List getUserLane(String usr) throws DataAccessException;
    
    public void setUserLane(String lane, String usr) throws DataAccessException;

    /**
     * isDuble is passed through as given.
     */
    public List getMySchedulePlan(String lane, String vvd, boolean isDuble, String usr) throws DataAccessException;

    public List getTankScheule(VslSchedule vslMFN) throws DataAccessException;

    public void setCopyLane(String fromLane, String toLane, String user) throws DataAccessException;

    public List getEdiCode(String groupName, EdiCode eCode) throws DataAccessException;

    public void deleteAvgWeight(String vslCode) throws DataAccessException;

    /**
     * System class codes of clssTpCd, valid on crntDt where the map holds it.
     */
    public List selectSystemClassCodeList(HashMap map) throws DataAccessException;

    /**
     * Container type/size codes, of oprCd where the map holds it.
     */
    public List selectContainerTypeSizeDetail(HashMap map) throws DataAccessException;

    public List getCntrListR9() throws DataAccessException;

    /**
     * Weight groups (limits of the weight classes), of laneCd where the map holds it.
     */
    public List selectWeightGroupList(HashMap map) throws DataAccessException;

    /**
     * Port codes, of portCd / rgnCd where the map holds them.
     */
    public List selectPortCodeList(HashMap map) throws DataAccessException;

    /**
     * Operator codes, of oprCd where the map holds it.
     */
    public List selectOperatorCodeList(HashMap map) throws DataAccessException;

    /**
     * An operator's (oprCd where given) size/type codes and the ISO code of each in the ISO standard cntrIsoCd.
     */
    public List getSztpIsoCodeList(HashMap map) throws DataAccessException;

    /**
     * The ISO code of the map's portCd (null when the port has none).
     */
    public String selectISOPortCode(HashMap map) throws DataAccessException;

    /**
     * The ISO size/type codes, of the ISO standard cntrIsoCd, type cntrTpCd and size cntrSzCd where the map holds them.
     */
    public List selectISOTypeSizeDetail(HashMap map) throws DataAccessException;

    /**
     * Common system codes (clssCd, clssDesc) of clssTpCd, as selectSystemClassCodeList selects them.
     */
    public List selectCommonSystemCodeList(HashMap map) throws DataAccessException;

    /**
     * Class codes of the class type dvnCd.
     */
    public List classCodeList(HashMap map) throws DataAccessException;

    /**
     * Class codes of a class type: the count of clssTpCd/clssCd, and their writes (a delete takes the code out of use).
     */
    public int selectSystemClassCodeYnCheck(HashMap map) throws DataAccessException;

    public void insertSystemClassCode(HashMap map) throws DataAccessException;

    public void updateSystemClassCode(HashMap map) throws DataAccessException;

    public void deleteSystemClassCode(HashMap map) throws DataAccessException;

    /**
     * System codes (the class types) of the map's deltFlg, the count of clssTpCd, and their writes.
     */
    public List selectSystemCodeList(HashMap map) throws DataAccessException;

    public int selectSystemCodeYnCheck(HashMap map) throws DataAccessException;

    public void insertSystemCode(HashMap map) throws DataAccessException;

    public void updateSystemCode(HashMap map) throws DataAccessException;

    public void deleteSystemCode(HashMap map) throws DataAccessException;

    /**
     * The system's operator code (class type A-001).
     */
    public String selectSystemOperator() throws DataAccessException;

    /**
     * The type/size grids of the code program: the sizes, the operator's (oprCd) codes and the ISO standard's (cntrISOCd) codes by type and size.
     */
    public List containerTypeSizeHeaderList() throws DataAccessException;

    public List selectContainerTypeSizeList(HashMap map) throws DataAccessException;

    public List selectISOTypeSizeList(HashMap map) throws DataAccessException;

    /**
     * ISO type/size codes of an ISO standard: the count of cntrIsoCd/isoCntrTpszCd, their writes and the list of cntrIsoCd.
     */
    public int checkISOTypeSize(HashMap map) throws DataAccessException;

    public void insertISOTypeSize(HashMap map) throws DataAccessException;

    public void updateISOTypeSize(HashMap map) throws DataAccessException;

    public List selectIsoCodeList(HashMap map) throws DataAccessException;

    /**
     * The ISO code of an operator's type/size code in an ISO standard, and its write.
     */
    public String getSztpIsoCode(HashMap map) throws DataAccessException;

    public void setISOTypeSize(HashMap map) throws DataAccessException;

    /**
     * Lane codes of the map's deltFlg, the count of laneCd (in use: of a lane code), and their writes.
     */
    public List selectLaneCodeList(HashMap map) throws DataAccessException;

    public int checkLaneCode(HashMap map) throws DataAccessException;

    public int checkExistLaneCount(String value) throws DataAccessException;

    public void insertLaneCode(HashMap map) throws DataAccessException;

    public void updateLaneCode(HashMap map) throws DataAccessException;

    public void deleteLaneCode(HashMap map) throws DataAccessException;

    /**
     * Vessel codes of vslCode / callSign / deltFlg, the vessels calling on a lane, the code of a vessel name, counts and writes.
     */
    public List selectVesselCodeList(HashMap map) throws DataAccessException;

    public List selectVesselGroup(String value) throws DataAccessException;

    public String selectVesselCodeByName(String value) throws DataAccessException;

    public int checkVesselCode(HashMap map) throws DataAccessException;

    public int checkExistVesselCount(String value) throws DataAccessException;

    public void insertVesselCode(HashMap map) throws DataAccessException;

    public void updateVesselCode(HashMap map) throws DataAccessException;

    public void deleteVesselCode(HashMap map) throws DataAccessException;

    /**
     * Port codes: the count of portCd and the writes; the ISO port codes; a lane's ports and their sub ports; the sub ports of the rotations.
     */
    public int checkPortCode(HashMap map) throws DataAccessException;

    public void insertPortCode(HashMap map) throws DataAccessException;

    public void updatePortCode(HashMap map) throws DataAccessException;

    public void deletePortCode(HashMap map) throws DataAccessException;

    public List isoPortCodeList(HashMap map) throws DataAccessException;

    public List portDomainList(HashMap map) throws DataAccessException;

    public List selectPortSubPortList(HashMap map) throws DataAccessException;

    /**
     * Operator codes: the count of oprCd and the writes.
     */
    public int checkOperatorCode(HashMap map) throws DataAccessException;

    public void insertOperatorCode(HashMap map) throws DataAccessException;

    public void updateOperatorCode(HashMap map) throws DataAccessException;

    public void deleteOperatorCode(HashMap map) throws DataAccessException;

    /**
     * Terminals of a port (all for an empty port code), and their writes.
     */
    public List selectTerminalCd(HashMap map) throws DataAccessException;

    public void insertTerminalCd(TmlCodeListDomain code) throws DataAccessException;

    public void deleteTerminalCd(TmlCodeListDomain code) throws DataAccessException;

    /**
     * Favourite codes of a lane and category, one of them, the count of one and the writes.
     */
    public List selectLaneFavoriteList(HashMap map) throws DataAccessException;

    public List selectLaneFavoriteDetail(HashMap map) throws DataAccessException;

    public int checkLaneFavorite(HashMap map) throws DataAccessException;

    public void insertLaneFavorite(HashMap map) throws DataAccessException;

    public void updateLaneFavorite(HashMap map) throws DataAccessException;

    public void deleteLaneFavorite(HashMap map) throws DataAccessException;

    /**
     * Port rotation of a lane and its writes.
     */
    public List selectLanePortRotationList(HashMap map) throws DataAccessException;

    public void insertLanePortRotation(HashMap map) throws DataAccessException;

    public void deleteLanePortRotation(HashMap map) throws DataAccessException;

    public void updateLanePortRotation(HashMap map) throws DataAccessException;

    public void updateSubPortRotationSequence(HashMap map) throws DataAccessException;

    /**
     * Handling instructions of a lane, the count of one and the writes.
     */
    public List selectHandlingInstructionList(HashMap map) throws DataAccessException;

    public int checkHandlingInstruction(HashMap map) throws DataAccessException;

    public void insertHandlingInstruction(HashMap map) throws DataAccessException;

    public void deleteHandlingInstruction(HashMap map) throws DataAccessException;

    /**
     * EDI code conversions of a partner and category, the count of one and the writes.
     */
    public List selectEdiConvertList(HashMap map) throws DataAccessException;

    public int checkEdiConvert(HashMap map) throws DataAccessException;

    public void insertEdiConvert(HashMap map) throws DataAccessException;

    public void updateEdiConvert(HashMap map) throws DataAccessException;

    public void deleteEdiConvert(HashMap map) throws DataAccessException;

    /**
     * Dangerous goods policies of the companies and the ports, counts and writes.
     */
    public List selectCompanyPolicyList(HashMap map) throws DataAccessException;

    public int checkCompanyPolicy(HashMap map) throws DataAccessException;

    public void insertCompanyPolicy(HashMap map) throws DataAccessException;

    public void updateCompanyPolicy(HashMap map) throws DataAccessException;

    public void deleteCompanyPolicy(HashMap map) throws DataAccessException;

    public List selectPortPolicyList(HashMap map) throws DataAccessException;

    public int checkPortPolicy(HashMap map) throws DataAccessException;

    public void insertPortPolicy(HashMap map) throws DataAccessException;

    public void updatePortPolicy(HashMap map) throws DataAccessException;

    public void deletePortPolicy(HashMap map) throws DataAccessException;

    /**
     * A lane's weight group writes (the gathered one: laneCd, beforeDt, crntDt) and the average weights of the lanes.
     */
    public void insertEmptyWeightGroupList(HashMap map) throws DataAccessException;

    public void insertWeightGroup(HashMap map) throws DataAccessException;

    public void updateWeightGroup(HashMap map) throws DataAccessException;

    public List selectAverageWeightList(HashMap map) throws DataAccessException;

    /**
     * The vessel schedule of a call found by vessel and port.
     */
    public Object getAlpsSchedule(VslSchedule code) throws DataAccessException;

    /**
     * The local database's copy of the code program's Synchronize: the private/default size/type map, a
     * table cleared, and the rows of a list written into the table the client's name stands for.
     */
    public List selectPrivateTpSzFromDefaultMapTable(HashMap map) throws DataAccessException;

    public void deleteMdbTable(String table) throws DataAccessException;

    public void insertMdbList(String table, List list) throws DataAccessException;

}
