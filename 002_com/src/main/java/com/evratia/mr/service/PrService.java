/*
 * PR operations: list and approval-list queries by parameter map, lookup by prno, number and combo
 * lookups, insert, update, status change, delete, approval advancing, and writes for detail rows
 * keyed by maps.
 */
package com.evratia.mr.service;

import java.util.HashMap;
import java.util.List;

public interface PrService {

    public List getListPr(HashMap parameter);
    public List getAppListPr(HashMap parameter);
    public void approvePR(HashMap p);
    public HashMap getPr(String prno);
    public String getPrno();
    public String getMris();
    public List getMiscCombo(String type);
    public List getDetailTypeCombo(String type);
    public void insertPR(HashMap p);
    public void updatePR(HashMap p);
    public void updatePRStatus(HashMap p);
    public void deletePR(String prno);

    public List getListPrDetail(HashMap p);
    public HashMap getPrDetail(HashMap p);
    public void insertPrDetail(HashMap p);
    public void updatePrDetail(HashMap p);
    public void deletePrDetail(HashMap p);
}
