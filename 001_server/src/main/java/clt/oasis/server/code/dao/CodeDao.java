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
     * ISO size/type codes of the map's oprCd.
     */
    public List getSztpIsoCodeList(HashMap map) throws DataAccessException;

    /**
     * The ISO code of the map's portCd (null when the port has none).
     */
    public String selectISOPortCode(HashMap map) throws DataAccessException;

    /**
     * The ISO size/type list, of oprCd where the map holds it.
     */
    public List selectISOTypeSizeDetail(HashMap map) throws DataAccessException;


    /**
     * Lanes (of laneCd where given), vessels (of vslCd where given) and the system codes of one class type
     * (clssTpCd, valid on crntDt where given), as the optimization program lists them.
     */
    public List selectLaneCodeList(HashMap map) throws DataAccessException;

    public List selectVesselCodeList(HashMap map) throws DataAccessException;

    public List selectCommonSystemCodeList(HashMap map) throws DataAccessException;

}
