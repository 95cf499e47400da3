/*
 * Handles PR records and their detail rows through named statements on the inherited helpers, and
 * reads PR and MRIS numbers via selectPrno and selectMris. approvePR is the only method with
 * logic: it either advances the request's hrno by one or, at the highest step, resets hrno to 0
 * and sets a status.
 */
package com.evratia.mr.service;

import java.util.HashMap;
import java.util.List;

public class PrImpl extends AbstractServiceImpl implements PrService {

    public List getDetailTypeCombo(String type) {
        return getList("selectDetailTypeCombo", type);
    }

    public List getListPr(HashMap parameter) {
        return getList("selectListPr", parameter);
    }

    public List getAppListPr(HashMap parameter){
        return getList("selectListAppPr", parameter);
    }

    public List getMiscCombo(String type) {
        return getList("selectMiscCombo", type);
    }

    public String getMris() {
        return (String)getObject("selectMris");
    }

    public HashMap getPr(String prno) {
        return (HashMap)getObject("selectPr", prno);
    }

    public String getPrno() {
        return (String)getObject("selectPrno");
    }

    public void insertPR(HashMap p) {
        insert("insertPR", p);
    }

    public void updatePR(HashMap p) {
        update("updatePR", p);
    }

    public void approvePR(HashMap p) {
        // p must hold Integer values under hrno and hrStatus, and selectMaxHrno must return an
        // Integer; a null in any of them throws NullPointerException on unboxing.
        int max_hrno = (Integer)getObject("selectMaxHrno", p);
        int cur_hrno = ((Integer)p.get("hrno")).intValue();
        int hrStatus = ((Integer)p.get("hrStatus")).intValue();

        HashMap param = new HashMap();
        param.put("prno", (String)p.get("prno"));

        // Below the highest step only hrno advances: max 3 with current 1 gives 2.
        if (max_hrno > cur_hrno){
            param.put("hrno", cur_hrno + 1);
            update("updatePRHrno", param);
        }else{
            param.put("hrno", 0);
            // hrStatus 0 maps to prStatus 2 and 1 maps to 7; any other value leaves prStatus out
            // of param, yet updatePRStatus still runs.
            switch (hrStatus){
            case 0:
                param.put("prStatus", 2);
                break;

            case 1:
                param.put("prStatus", 7);
                break;
            }

            update("updatePRHrno", param);
            update("updatePRStatus", param);
        }
    }

    public void updatePRStatus(HashMap p) {
        update("updatePRStatus", p);
    }

    public void updatePRHrno(String prno) {
        update("updatePRHrno", prno);
    }

    public void deletePR(String prno) {
        delete("deletePR", prno);
    }

    public List getListPrDetail(HashMap p) {
        return getList("selectPrDetail", p);
    }

    /**
     * Shares selectPrDetail with getListPrDetail but reads a single row.
     */
    public HashMap getPrDetail(HashMap p) {
        return (HashMap)getObject("selectPrDetail", p);
    }

    public void insertPrDetail(HashMap p) {
        insert("insertPrDetail", p);
    }

    public void updatePrDetail(HashMap p) {
        update("updatePrDetail", p);
    }

    public void deletePrDetail(HashMap p) {
        delete("deletePrDetail", p);
    }

}
