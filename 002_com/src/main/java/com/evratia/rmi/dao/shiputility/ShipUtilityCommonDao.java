package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.CdcPrefixIsoDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspStowageDomain;

import java.util.ArrayList;

/**
 * Ship Utility Common Dao Interface
 */
public interface ShipUtilityCommonDao {
	/**
	 * getPlanConfirm picks its query from the mode in proc. The int counts are primitives, so
	 * their count queries must always yield a value.
	 */
	public String getPlanConfirm(DataDomain proc);
	public ArrayList<DataDomain> getListListDuplication(DataDomain proc);
	public ArrayList<VspStowageDomain> getListVspStowage(String vessel);
	public int getCountCdgPort(String pol);
	public ArrayList<DataDomain> getListCdcIsoType();
	public int getCountVspShipWorkStart(DataDomain proc);
	public ArrayList<CdcPrefixIsoDomain>  getListCdcPrefixIso();
	public String getCdcTypeIso(String isoPrefix);
	public void updateJobQueueSchedule(DataDomain proc);
	public DataDomain getContainerExist(String contNo);
}
