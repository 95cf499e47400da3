package com.evratia.rmi.domain.logic.yt;

import com.evratia.rmi.domain.yt.PncYardTrailerDomain;
import com.evratia.rmi.domain.yt.VspShipDomain;
import com.evratia.rmi.domain.yt.YardTrailerDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contract for the yard trailer handheld operations. The methods declare no exceptions; Spring's
 * DataAccessException is unchecked, so the throws clauses on the implementation do not change what
 * callers must handle.
 */
public interface PncYardTrailerService {

    YardTrailerDomain selectYtUser(YardTrailerDomain yardTrailerDomain);
    //machine work time check
    HashMap<String, String> getMachineWorkTime(YardTrailerDomain yardTrailerDomain);
    //initial position get
    String getMachinePosition(YardTrailerDomain yardTrailerDomain);
    //hatch cover machine ids
    ArrayList<String> getHatchCoverMachine();

    ArrayList<PncYardTrailerDomain> getYtOrderList(YardTrailerDomain yardTrailerDomain);
    ArrayList<VspShipDomain> getVspShipPlanList(VspShipDomain vspShipDomain);
    ArrayList<VspShipDomain> getVsbVoyageList();

    //ytOnOff submit
    void updateInitCdyMachineOnOff(YardTrailerDomain yardTrailerDomain);

    /*======= equipoperationservice =======*/
    //jobOrder ready submit (change active staus)
    void setYtOrderActiveStatus(YardTrailerDomain yardTrailerDomain);

    //mchnOnOff submit
    void setCdyMachineOnOff(YardTrailerDomain yardTrailerDomain);

    //orderQuery full setting
    void setYtLDOrderToposition(YardTrailerDomain yardTrailerDomain);

    //orderQuery submit (change jobodr status)
    void setYtOrderStatus(YardTrailerDomain yardTrailerDomain);
    //discharge order complete
    void setYtSashiOrderStatus(ArrayList<YardTrailerDomain> arr);

    //swap insert orderQuery submit (change jobodr status)
    void setYtMiJobOrder(YardTrailerDomain yardTrailerDomain);

    //orderQuery submit (change mchoperation table status)
    void setMchOperation(YardTrailerDomain yardTrailerDomain);

    //empty JO submit 
    void setMOJobComplete(YardTrailerDomain yardTrailerDomain);

    //orderQuery mchoperation, joborder status submit (transaction table)
    void setJobComplete(YardTrailerDomain yardTrailerDomain);

    //full JO submit
    void setLDJobComplete(YardTrailerDomain yardTrailerDomain);

    //yt connect time check
    void ytConnectTimeCompare();
	

    /*======= work service =======*/
    //tos IBC login
    String setYTLogIn(YardTrailerDomain yardTrailerDomain);

    //pnc :: login with chassis sync
    String setYTLogIn(YardTrailerDomain yardTrailerDomain, String reLogin, HashMap map);

    //tos IBC log out
    void setYTLogOut(YardTrailerDomain yardTrailerDomain, HashMap map);

    //activate submit
    void setActivate(YardTrailerDomain yardTrailerDomain);

    //reg vbs check
    String checkReady(String ytno, String armgc);
    //ready setting
    boolean readyOrder(String ytno, String contno, int point, String sequence);
    
    /**
     * The chassis methods take raw maps. Among the chassis methods, the implementation itself
     * reads only the "chassisNo" key; the whole map is passed on to the DAO.
     */
    void insertMchChassisHistory(HashMap map);
    
    void updateMchChassisHistory(HashMap map);
    
    //HH chassis history tracking
    String setMchChassisHistory(HashMap map);

    /**
     * Returns the DAO's login count for the given chassis number.
     */
    int getLoginChassisCount(String chassisNo);
    
    ArrayList<HashMap<String, String>> getWorkStopCode();
    
    /**
     * The work stop maps are passed to the DAO as given.
     */
    void insertMchYTWorkStop(HashMap<String, String> map);

    ArrayList<HashMap<String, String>> getMchYTWorkStop(HashMap<String, String> map);
    
    HashMap<String, String> getRfidBlock(HashMap<String, String> map);

}
