/*
 * Contract for TS replacement reads and the replacement list write. Only the write declares
 * Exception, since TsReplacementImpl rethrows whatever its DAO call threw after rolling back.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

public interface TsReplacementService {

	@SuppressWarnings("unchecked")
    public ArrayList<VspShipDomain> getListTsReplacement(DataDomain dataDomain);

	@SuppressWarnings("unchecked")
    public ArrayList<CommonContainerMasterDomain> getListTsReplacementSummary(DataDomain dataDomain);

	@SuppressWarnings("unchecked")
    public void updateTsReplacement(ArrayList<DataDomain> dataList) throws Exception;

}
