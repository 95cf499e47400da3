/*
 * Declares only the return/cancel list read. The list update is reachable through ReturnCancelImpl
 * itself.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;

import java.util.ArrayList;

public interface ReturnCancelService {

    @SuppressWarnings("unchecked")
    public ArrayList<DataDomain> selectListReturnCancel(DataDomain dataDomain);

}
