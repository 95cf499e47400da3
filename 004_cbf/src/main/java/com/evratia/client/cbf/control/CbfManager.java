/*
 * Provides one shared manager that owns a CbfController and, on first construction, loads port and
 * size-type code lists into DataHelper: from the local database in stand-alone mode, or from the
 * client code service online. buildCbfGenralData then loads the codes of a vessel schedule's lane,
 * sets the schedule as DataHelper's indicator and replaces the controller, which also resets the
 * controller's static row groups. The stand-alone flag is static, so it has to be set before
 * getInstance first runs to affect the initial download.
 */
package com.evratia.client.cbf.control;

import clt.oasis.server.code.service.CodeManager;

import com.evratia.client.common.localdb.CodeGetLocalDB;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.imdg.util.CommonConfig;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.HashMap;

public class CbfManager {

    private static CbfManager instance; // 싱글톤객체

    // CBF 생성 및 소스추출을 위함
    public CbfController cbfController;

    private static CodeManager codeManager;

    /**
     * Chosen from CommonConfig.dataSourceType when each manager is constructed.
     */
    private ImdgSet imdgSet = ImdgSetFactory.getImdgSet(CommonConfig.dataSourceType);

    private static boolean bStandAlone = false;// 온라인모드를 Default로...

    /**
     * Constructing the controller resets its static groups before the code download runs.
     */
    public CbfManager() {
        cbfController = new CbfController();
        firstDownloading();
    }

    /***************************************************************************
     * Singleton
     * 
     * @return
     */
    public static CbfManager getInstance() {
        // The lock is taken only while no instance exists, and the second check stops two threads
        // that both saw null from constructing twice.
        if (instance == null) {
            synchronized (CbfManager.class) {
                if (instance == null) {
                    instance = new CbfManager();
                }
            }
        }
        return instance;
    }

    private void firstDownloading() {
        // Code Manager 업데이트
        if (bStandAlone) {
            // Stand-alone mode fills both pod lists from the same local port list and also loads
            // vessels and lanes locally.
            DataHelper.setPods((ArrayList) CodeGetLocalDB.getPorts());
            DataHelper.setStrAllPods((ArrayList) CodeGetLocalDB.getPorts());
            DataHelper.setSztps((ArrayList) CodeGetLocalDB.getSzTps());
            DataHelper.setStrVsls((ArrayList) CodeGetLocalDB.getVsls());
            DataHelper.setStrLanes((ArrayList) CodeGetLocalDB.getLanes());

        } else {
            // online: the client's code service (nothing sets the server-side codeManager in the client); the vessel
            // and lane strings DataHelper loads from it itself
            ArrayList ports = CodeManagerServer.getInstance().SelectPortCodeList(new HashMap<String, Object>());
            DataHelper.setStrAllPods(ports);
            DataHelper.setPods(ports); // adds the "NONE" port to the list
            DataHelper.setSztps(CodeManagerServer.getInstance().SelectContainerTypeSizeDetail(new HashMap<String, Object>()));
        }

    }

    public void buildCbfGenralData(VslSchedule skd) {
        buildGeneralCodes(skd);
        // Runs after the lane codes and indicator are set, and the new controller replaces all
        // rows held before this call.
        cbfController = new CbfController(); // CBF 모델 생성
    }

    private void buildGeneralCodes(VslSchedule skd) {
        // Code Manager 업데이트
        if (bStandAlone) {
            // Stand-alone mode also reads the lane's ports, operators and his lists from local
            // sources, while online mode only builds the lane codes and sets the indicator.
            CodebyLaneController.buildCodes(skd.getLane(), true);
            DataHelper.setIndicator(skd);
            DataHelper.setPods((ArrayList) CodeGetLocalDB.getPorts(skd.getLane()));
            DataHelper.setOprs(CodebyLaneController.getOprs().getArrayList());
            DataHelper.setHis((ArrayList) CodeGetLocalDB.getHndls(skd.getLane()));
        } else {
            CodebyLaneController.buildCodes(skd.getLane(), false);
            DataHelper.setIndicator(skd);
        }
    }

    /**
     * @param standAlone
     *            the standAlone to set
     */
    public static void setBStandAlone(boolean standAlone) {
        bStandAlone = standAlone;
    }

    /**
     * @return the bStandAlone
     */
    public static boolean isBStandAlone() {
        return bStandAlone;
    }

    /**
     * @return the imdgSet
     */
    public ImdgSet getImdgSet() {
        return imdgSet;
    }

}
