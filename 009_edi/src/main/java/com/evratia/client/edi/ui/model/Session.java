/*
 * Holds code lists for the EDI client in one shared instance: operators, ports, container
 * size/types, vessels and lanes. It also holds the current user and two BayPlanDTO keys that
 * callers read and write directly. Construction fills the schedule-type arrays in CntrProperty
 * from two system class code queries. Every other list is fetched lazily by its getter through an
 * init method when the cached value is null or empty, and setters can replace any list. The
 * client's network check result and the login user are read once, when the class initializes.
 */
package com.evratia.client.edi.ui.model;

import com.evratia.client.common.Activator;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.code.domain.CntrType;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.plan.domain.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Session 클래스, 싱글톤 패턴 클래스이며, 코드 Data를 보유한다.
 * 
 *     
 */
public class Session{

    /**
     * Created during class initialization, before isDBStore and loginUser below are assigned, so
     * firstDownloading must not read those two fields.
     */
    private static Session SINGLETON = new Session();

    private User user = null;

    private String[] operatorCodes = null;

    private String[] portCodes = null;

    private String[] sztpCodes = null;

    private String[] vesselCode = null;

    /**
     * Operator code used for the container type query. initSztpCodes fills it from the login user
     * the first time it is needed and then reuses it.
     */
    private String oprCd;

    /**
     * initVesselCodes replaces this list together with the vesselCode array, so both keep the same
     * length and order.
     */
    ArrayList<VesselCodeListDomain> vesselCodes = new ArrayList<VesselCodeListDomain>();

    /**
     * Only set through setVesselMap; null until then.
     */
    private Map vesselMap = null;

    private String[] lanes = null;

    public BayPlanDTO planKeyForExport = new BayPlanDTO();

    public BayPlanDTO voyageKey = new BayPlanDTO();

    /**
     * Evaluated once at class initialization, so later network changes are not reflected here.
     */
    public static boolean isDBStore = CorePlugin.getClient().checkNetwork();

    public static String loginUser = Activator.getUSER();

    private Session(){
        this.firstDownloading();
    }

    /**
     * SINGLETON is already assigned at class initialization, so this normally returns that
     * instance without entering the synchronized block.
     */
    public static Session getInstance(){
        if(SINGLETON == null){
            synchronized(Session.class){
                SINGLETON = new Session();
            }
        }
        return SINGLETON;
    }

    private void firstDownloading(){
        //0. SKDProperties 설정
        HashMap map = new HashMap();
        CodeManagerServer codeManager = new CodeManagerServer();
        // The same map is reused, and the second put replaces clssTpCd before the second query.
        map.put("clssTpCd", "P-002");
        ArrayList<SystemClassCodeListDomain> skdType = codeManager.selectSystemClassCodeList(map);

        map.put("clssTpCd", "P-001");
        ArrayList<SystemClassCodeListDomain> skdType2 = codeManager.selectSystemClassCodeList(map);

        // The combined TYPE arrays hold the P-002 entries first and the P-001 entries after them,
        // while the FINAL arrays hold only the P-001 entries. With 3 P-002 rows and 2 P-001 rows,
        // the TYPE arrays have length 5 with P-001 at indexes 3 and 4, and the FINAL arrays have
        // length 2.
        CntrProperty.SKD_TYPE_NAME_ALL = new String[skdType.size() + skdType2.size()];
        CntrProperty.SKD_TYPE_CODE_ALL = new String[skdType.size() + skdType2.size()];

        CntrProperty.SKD_FINAL_NAME_ALL = new String[skdType2.size()];
        CntrProperty.SKD_FINAL_CODE_ALL = new String[skdType2.size()];

        for( int i = 0; i < skdType.size(); i++ ){
            CntrProperty.SKD_TYPE_NAME_ALL[i] = skdType.get(i).getClssDesc();
            CntrProperty.SKD_TYPE_CODE_ALL[i] = skdType.get(i).getClssCd();
        }
        for( int i = 0; i < skdType2.size(); i++ ){
            CntrProperty.SKD_TYPE_NAME_ALL[skdType.size() + i] = skdType2.get(i).getClssDesc();
            CntrProperty.SKD_TYPE_CODE_ALL[skdType.size() + i] = skdType2.get(i).getClssCd();

            CntrProperty.SKD_FINAL_NAME_ALL[i] = skdType2.get(i).getClssDesc();
            CntrProperty.SKD_FINAL_CODE_ALL[i] = skdType2.get(i).getClssCd();
        }
    }

    /**
     * Lazy getters like this one reload whenever the cached array is null or empty, so a query
     * that returns no rows is repeated on every call.
     */
    public String[] getOperatorCodes(){
        if(operatorCodes == null || operatorCodes.length == 0){
            this.initOperCodes();
        }
        return this.operatorCodes;
    }

    public void setOperatorCodes(String[] operatorCodes){
        this.operatorCodes = operatorCodes;
    }

    public String[] getVesselCodes(){
        if(vesselCode == null || vesselCode.length == 0){
            this.initVesselCodes();
        }
        return this.vesselCode;
    }

    public void setVesselCodes(String[] vesselCode){
        this.vesselCode = vesselCode;
    }

    public String[] getPortCodes(){
        if(this.portCodes == null || this.portCodes.length == 0){
            this.initPortCodes();
        }
        return this.portCodes;
    }

    public void setPortCodes(String[] portCodes){
        this.portCodes = portCodes;
    }

    public String[] getSztpCodes(){
        if(this.sztpCodes == null || this.sztpCodes.length == 0){
            this.initSztpCodes();
        }
        return this.sztpCodes;
    }

    public void setSztpCodes(String[] sztpCodes){
        this.sztpCodes = sztpCodes;
    }

    /**
     * Uses only the CntrType entries whose operator equals the edi.carrier preference. If several
     * match, the last one wins; if none match, sztpCodes stays unchanged. Codes follow Hashtable
     * key order and are not sorted.
     */
    public void setSztpCodes(List sztps){
        CntrType sztp = null;
        for(int i = 0; i < sztps.size(); i++){
            sztp = (CntrType)sztps.get(i);

            //EDI에서 사용하는 Operator의 정보가 같을 경우만,
            if(sztp.getOper().equals(
                    com.evratia.client.edi.Activator.getDefault().getPreferences().getString("edi.carrier"))){
                Hashtable type = sztp.getType();
                Iterator keys = type.keySet().iterator();
                String[] sztpCodes = new String[type.size()];
                int index = 0;
                while(keys.hasNext()){
                    String key = (String)keys.next();
                    sztpCodes[index++] = ((CntrType.CType)type.get(key)).code;
                }
                this.sztpCodes = sztpCodes;
            }
        }
    }

    public String[] getLanes(){
        if(lanes == null || lanes.length == 0){
            this.initLaneCodes();
        }
        return lanes;
    }


    public void setLanes(String[] lanes){
        this.lanes = lanes;
    }

    /**
     * Refreshes through initVesselCodes, which also rebuilds the array that getVesselCodes
     * returns.
     */
    public ArrayList<VesselCodeListDomain> getVessel(){
        if(vesselCodes == null || vesselCodes.size() == 0){
            this.initVesselCodes();
        }
        return this.vesselCodes;
    }

    public Map getVesselMap(){
        return vesselMap;
    }

    public void setVesselMap(Map vesselMap){
        this.vesselMap = vesselMap;
    }

    public User getUser(){
        return user;
    }

    public void setUser(User user){
        this.user = user;
    }

    /**
     * Port codes keep the order that DataHelper.getAllPort returns.
     */
    private void initPortCodes(){
        List ports = DataHelper.getAllPort();
        portCodes = new String[ports.size()];
        PortCodeListDomain port = null;

        for(int i = 0; i < ports.size(); i++){
            port = (PortCodeListDomain)ports.get(i);
            portCodes[i] = port.getPortCd();

        }
    }

    /**
     * Queries with an empty parameter map, so no condition is passed to the operator query.
     */
    private void initOperCodes(){
        HashMap<String, Object> map = new HashMap<String, Object>();

        OperatorCodeListDomain oper = null;
        List operators = CodeManagerServer.getInstance().SelectOperatorPortCodeList(map);
        operatorCodes = new String[operators.size()];
        for(int i = 0; i < operators.size(); i++){
            oper = (OperatorCodeListDomain)operators.get(i);
            operatorCodes[i] = oper.getOprCd();

        }
    }

    private void initSztpCodes(){
        HashMap map = new HashMap();

        // The operator is looked up from the login user id only while oprCd is null or empty.
        // After that, every reload reuses the cached value.
        if(NullChecker.isNullOrEmpty(this.oprCd)){
            String id = Activator.getUSER();
            map.put("usrId", id);
            oprCd = CodeManagerServer.getInstance().selectSystemOperatorOfID(map);
        }

        map.put("oprCd", oprCd);
        // Container types are fetched for that operator, and only their size/type codes are kept,
        // in list order.
        List sztps = CodeManagerServer.getInstance().SelectContainerTypeSizeDetail(map);
        sztpCodes = new String[sztps.size()];
        ContainerTypeSizeDetailDomain sztp = null;
        for(int i = 0; i < sztps.size(); i++){
            sztp = (ContainerTypeSizeDetailDomain)sztps.get(i);
            sztpCodes[i] = sztp.getCntrTpszCd();
        }
    }

    private void initLaneCodes(){
        List laneCodes = DataHelper.getAllLane();
        lanes = new String[laneCodes.size()];
        LaneCodeListDomain lane = null;

        for(int i = 0; i < laneCodes.size(); i++){
            lane = (LaneCodeListDomain)laneCodes.get(i);
            lanes[i] = lane.getLaneCd();
        }
    }

    /**
     * Replaces both the vessel list and the code array, so index i of vesselCode holds the vslCd
     * of element i of vesselCodes.
     */
    private void initVesselCodes(){
        vesselCodes = DataHelper.getAllVessel();
        vesselCode = new String[vesselCodes.size()];
        VesselCodeListDomain vessel = null;
        for(int i = 0; i < vesselCodes.size(); i++){
            System.out.println(i);
            vessel = vesselCodes.get(i);
            vesselCode[i] = vessel.getVslCd();
        }


    }
}
