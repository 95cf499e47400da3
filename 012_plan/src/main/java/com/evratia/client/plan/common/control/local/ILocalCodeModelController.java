package com.evratia.client.plan.common.control.local;

/**
 * Access to code tables such as rotations, ports, lanes, vessels, operators and weight groups;
 * several getters have overloads that take a role or bay role.
 */
public interface ILocalCodeModelController {
    /**
     * Get Rotations by VSL CODE
     * @param vsl_cd String
     * @return Rotation List
     */
    java.util.List getRotations(String vsl_cd);

    /**
     * Get Ports by Rotation
     * @param rotation String
     * @return Port List
     */
    java.util.ArrayList getPods(String  rotation);

    /**
     * Get Port
     * @return Port List
     */
    java.util.ArrayList getPorts();

    /**
     * Get SzTp
     * @return SzTp
     */
    java.util.ArrayList getSzTps();

    /**
     * Get SzTp by the given key
     * @return SzTp
     */
    java.util.ArrayList getSzTps(String role);

    /**
     * Get Lane
     * @return Lane
     */
    java.util.ArrayList getLanes();

    /**
     * Get Vessel
     * @return Vessel
     */
    java.util.ArrayList getVsls();
    /**
     * Get Delivery
     * @return Delivery
     */
    java.util.ArrayList getDelvs();
    /**
     * Get Operator
     * @return Operator
     */
    java.util.ArrayList getOpers();
    /**
     * Get Prefix
     * @return Prefix
     */
    java.util.ArrayList getPrefixs();

    /**
     * Role-taking overload of getOpers(); the no-argument form takes no filter.
     */
    java.util.ArrayList getOpers(String role);
    /**
     * Get Handling Commodity
     * @return Handling
     */
    java.util.ArrayList getHndls(String role);
    /**
     * Get Weight Group
     * @return Weight Group
     */
    java.util.ArrayList getAvgWgts(String bayRole);
    /**
     * Get Weight Group
     * @return Weight Group
     */
    clt.oasis.server.code.model.WgtGroup getWgtGroup(String bayRole);
    /**
     * Get Weight Group
     * @return Weight Group
     */
    java.util.Hashtable getAvgWgts(String bayRole, String arg);

    /**
     * Get Vsl or General
     * @return Vsl or General
     */
    java.util.ArrayList getGeneral(String role);

    /**
     * Get Port Partner
     * @return Port Partner
     */
    java.util.ArrayList getPorts(String role);

    /**
     * Get HT Group by Own or All
     */
    java.util.Hashtable getHtGroup();

    /**
     * Get EDI Operator
     */
    java.util.ArrayList getEdiOper();

    /**
     * Setters take whole lists. The parameter name portList is used for lanes, vessels, handling
     * and deliveries as well.
     */
    void setPorts(java.util.ArrayList portList);
    void setLanes(java.util.ArrayList portList);
    void setVsls(java.util.ArrayList portList);
    void setHndls(java.util.ArrayList portList, String bayRole);
    void setDelvs(java.util.ArrayList portList);
    void setOpers(java.util.ArrayList oparList);
    void setRotation(java.util.ArrayList rotation);
    /**
     * Weights and handling codes take a bay role alongside the list.
     */
    void setWgts(java.util.ArrayList oparList, String bayRole);
    void setWgtGroup(clt.oasis.server.code.model.WgtGroup wgtGroup);
    void setFavorCode(java.util.ArrayList arYardList, String role, String bayRole);
    void setGroupCode(java.util.Hashtable recGroupList);
    void setCntrPrefix(java.util.ArrayList prefixList);
    java.util.ArrayList getEdiPartner();
    /**
     * No-argument form next to the bay-role overloads that return an ArrayList and a Hashtable.
     */
    java.util.ArrayList getAvgWgts();
    /**
     * Get Vvd Code At Specified Date
     * @return Vvd
     */
    java.util.ArrayList getVvd(String date);
    /**
     * Get Vvd Code At Specfieid From To Date
     * @param fd Date
     * @param td Date
     * @return Vvd
     */
    public java.util.ArrayList getVvd(java.sql.Date fd, java.sql.Date td);
    /**
     * Unlike getPods(rotation), which returns an ArrayList, this returns a Hashtable.
     */
    java.util.Hashtable getPods();
}
