/*
 * Declares the service contract for reading and writing reference data. This covers ports, lanes,
 * vessels, operators, size types, weight groups, vessel schedules, BSA allocation, release and
 * swap, terminals and EDI codes. Readers return raw List or Hashtable containers, or single model
 * objects such as WgtGroup and VesselCode. Writers take an ArrayList batch or one model object.
 * Every writer returns void except setPort, which returns a List. Element and key types are not
 * declared, so callers must cast what they read.
 */
package clt.oasis.server.code.service;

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
import clt.oasis.server.edi.model.ImportResultDTO;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public interface CodeManager {
    /**
     * As an interface field this string constant is implicitly public, static and final; the
     * explicit modifiers change nothing.
     */
    public static final String NAME = "codeManagerProxy";

    /**
     * The two getPods overloads differ in return container: a port code gives a List, and the
     * no-argument form gives a Hashtable.
     */
    public List getPods(String portCode);

    public Hashtable getPods();

    public List getRotations(String portCode);

    public Hashtable getGroups();

    public Hashtable getGroups(String mode);

    public List getPort(String portCode);

    public List getPorts();

    public List getPorts(String mode);

    public List getPrivtePort(String mode);

    public List getSzTps();

    public List getSzTps(String joint);

    public List getLanes();

    public List getLanes(String mode);

    public List getVsls();

    public List getDelvs();

    public List getOpers();

    public List getPrefixs();

    public List getOpers(String portCode);

    public List getOpersVsl(String voyage);

    /**
     * Several methods take a String named dummy or Dummy; the signatures give it no meaning beyond
     * selecting an overload by parameter count.
     */
    public List getHndls(String dummy);

    public List getAvgWgts(String dummy);

    /**
     * Unlike the single-string form, this overload keys the lookup by a load port and discharge
     * port pair and returns a Hashtable rather than a List.
     */
    public Hashtable getAvgWgts(String pol, String pod);

    public List getWgtGroup();

    /**
     * The no-argument getWgtGroup returns a List, while this form returns one WgtGroup for the
     * given key.
     */
    public WgtGroup getWgtGroup(String wgtgroup);

    public Hashtable getGeneralCode();

    public Hashtable getHtGroup();

    public List getPortGroup(String port);

    public Hashtable getHtGroup(String dummy);

    public EdiCode getEdiPort();

    public List getEdiPortList();

    public List getEdiOper();

    public List getGeneral(String dummy);

    public void setPorts(ArrayList ap_ports);

    public void setLanes(ArrayList ap_lanes);

    public void setVsls(ArrayList ap_vsls);

    public void setHndls(ArrayList ap_hndls, String Dummy);

    public void setDelvs(ArrayList ap_delvs);

    public void setOpers(ArrayList ap_opers);

    public void setRotation(ArrayList ap_rotation);

    public void setCntrType(ArrayList ap_cntrs);

    public void setWgts(ArrayList ap_wgts, String Dummy);

    /**
     * Weight groups are written three ways: setWgts with one WgtGroup, setWgtGroup with an
     * ArrayList batch, and setWgtGroup with a single WgtGroup.
     */
    public void setWgts(WgtGroup wgtGroup);

    public void setWgtGroup(ArrayList wgtgroups);

    public void setFavorCode(ArrayList ap_favs, String code, String type);

    public void setFavorCode(OasisCode Favord, String userid, String type);

    public void setFavorPortSeq(String favord, String userid, String type, String pol, String pod, String flg);

    public void setGroupCode(Hashtable ap_extra);

    public void setPortGroup(ArrayList ap_groups);

    public void setCntrPrefix(ArrayList ap_prefix);

    /**
     * Parameters are positional: five strings followed by three boolean flags, so swapping two
     * arguments of the same type still compiles.
     */
    public void setVslSkedChk(String v, String c, String op, String yard, String dummy, boolean flgV, boolean flgC,
            boolean flgD);

    public void setVslSkedChk(VslSchedule vs, String u);

    public void setVslSkedChk(VslSchedule vs);

    public void setVslSked(VslSchedule vs);

    public void setAlpsSked(VslSchedule v);

    public List getEdiPartner();

    public List getAvgWgts();

    /**
     * Returns one WgtGroup for a load port, discharge port and full/empty code, rather than a
     * collection.
     */
    public WgtGroup getAvgWeight(String pol, String pod, String fe);

    public List getVvd(String vsl_code, String voyage);

    public List getVvd(String vsl_code);

    /**
     * These date parameters are java.sql.Date, so a java.util.Date must be converted before it can
     * be passed.
     */
    public List getVvd(Date a, Date b);

    public List getVslSked(String vsl_code, String voyage);

    /**
     * Four dates of the same type are positional, so the compiler cannot catch arguments passed in
     * the wrong order.
     */
    public List getVslSked(Date a, Date b, Date c, Date d);

    public List getVslSked(String vsl_code, String op, String yard, Date a, Date b);

    public List getVslSked(String vsl_code, String op, String yard, Date a, Date b, String Dummy);

    public List getVslSkedOasis(String vsl_code, String op, String yard, Date a, Date b);

    /**
     * Both check methods answer with a boolean, unlike the setVslSkedChk overloads, which return
     * nothing.
     */
    public boolean getVslSkedChk(VslSchedule v1);

    public boolean getAlpsSkedChk(VslSchedule v1);

    public List getVslSked(Date a, Date b);

    public void deleteVslSked(VslSchedule v1);

    public List getBsaRelease(String vsl_code, String voyage, String lane);

    public List getBsaRelease(VslSchedule v1);

    public List getBsaRelease2(VslSchedule v1);

    public List getBsaReleaseTo(VslSchedule v1);

    public List getBsaSwap(String vsl_code, String voyage, String lane);

    public List getBsaSwap(VslSchedule v1);

    public List getBsaSwap2(VslSchedule v1);

    public List getBsaSwapTo(VslSchedule v1);

    public Hashtable getConsortium();

    public List getConsortium(String dummy);

    public void setGeneral(Hashtable ap_general);

    public void setConsortium(Hashtable ap_consortium);

    public List getBsaAllocation(String vsl_code, String voyage, String lane);

    public List getBsaAllocation(VslSchedule v1);

    public void setBsaAllocation(ArrayList obj_list, String user_id);

    public void setBsaAllocation(BsaAllocation obj, String user_id);

    public void setBsaRelease(BsaRelease obj);

    public void setBsaSwap(ArrayList obj_list);

    public void setBsaSwap(BsaSwap obj);

    public VesselCode getVessel(String vslcode);

    public void setVessel(VesselCode obj);

    public List getTml(String str);

    public List getTml();

    public List getTmlDg(String str, String str2);

    public void setTml(PortTml obj);

    public void setTmlPort(PortTml obj);

    public void setTmlDg(PortTmlDg obj);

    /**
     * The only setter here that returns a value: a List rather than void.
     */
    public List setPort(Port obj);

    public void setLane(Lane obj);

    public void setVsl(VSL obj);

    public void setDelv(OasisCode obj);

    public void setOper(Operator obj);

    public void setWgtGroup(WgtGroup obj);

    public List getFavorite();

    public List getSztpList();

    public List getGrneralList();

    public List getRotationList();

    public List getAvgWeightList();

    public List getPortGroupList();

    public void setEdiCvt(String a, EdiCode b);

    public List getVsl(String userid);

    /**
     * The start date is passed as a String here, not as a java.sql.Date as in the schedule
     * queries.
     */
    public void setVslBsa(String vsl, String voyage, String startdt, List obj_list, String user_id);

    public VslSchedule getLane(VslSchedule v);

    public List getUserLane(String c);

    /**
     * Lanes for a user are passed as a String array, not as an ArrayList like the batch setters.
     */
    public void setUserLane(String user_id, String[] array);

    public List getMySchedulePlan(String user_id, String diff, boolean para3, String para4);

    public List getTankScheule(VslSchedule v);

    public void setCopyLane(String fr_ln, String t_ln, String user);

    /**
     * This overload takes an ImportResultDTO, while the other setEdiCvt takes a string and an
     * EdiCode.
     */
    public void setEdiCvt(ImportResultDTO ap_result);

    /**
     * Both average-weight writers take only a lane code, unlike getAvgWeight, which is keyed by
     * ports and full/empty.
     */
    public void setAvgWeight(String lane);

    public void deleteAvgWeight(String lane);
}
