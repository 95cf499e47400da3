/*
 * Declares the data access contract for container loading lists: stowage plan sequences,
 * regular-loading and non-arrived lists with matching summaries, and the updates and one delete
 * used during loading.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

public interface ContainerLoadingListDao {
	
	/**
	 * This is the only list typed as VspShipDomain. Every other query returns DataDomain rows or
	 * CommonContainerMasterDomain summaries.
	 */
	public ArrayList<VspShipDomain> getListStowagePlanseq(DataDomain dataDomain);
	
	//Regular Loading
	
	public ArrayList<DataDomain> getListRegularLoadingByLoaded(DataDomain dataDomain);
	
	public ArrayList<DataDomain> getListRegularLoadingInTerminal(DataDomain dataDomain);
	
	public ArrayList<DataDomain> getListRegularLoadingByNotArrival(DataDomain dataDomain);
	
	public ArrayList<DataDomain> getListRegularLoadingByOverRecv(DataDomain dataDomain);
	
	/**
	 * Each Summary method pairs with the list method of the same name and takes the same
	 * DataDomain, but returns CommonContainerMasterDomain rows instead.
	 */
	public ArrayList<CommonContainerMasterDomain> getListRegularLoadingByLoadedSummary(DataDomain dataDomain);
	
	public ArrayList<CommonContainerMasterDomain> getListRegularLoadingInTerminalSummary(DataDomain dataDomain);
	
	public ArrayList<CommonContainerMasterDomain> getListRegularLoadingByNotArrivalSummary(DataDomain dataDomain);
	
	public ArrayList<CommonContainerMasterDomain> getListRegularLoadingByOverRecvSummary(DataDomain dataDomain);
	
	//Non-Arrived
	
	public ArrayList<DataDomain> getListNonArrived(DataDomain dataDomain);
	
	public ArrayList<DataDomain> getListCyyCancel(DataDomain dataDomain);
	
	public ArrayList<CommonContainerMasterDomain> getListNonArrivedSummary(DataDomain dataDomain);
	
	public ArrayList<CommonContainerMasterDomain> getListCyyCancelSummary(DataDomain dataDomain);
	
	//Loading
	
	public void updateEtvColdltChangeByPod(DataDomain dataDomain);
	
	public void updateEtvColdltChangeByHaldle(DataDomain dataDomain);
	
	public void updateEtvColdltContByCancel(DataDomain dataDomain);
	
	public void updateEtvColdltContByDirectLoad(DataDomain dataDomain);

	public void deleteVspShip(DataDomain dataDomain);
	
	public void updateJobSchedule(DataDomain dataDomain);
	
	public void updateCycContainerByPod(DataDomain dataDomain);
	
	public void updateCycContainerByVvp(DataDomain dataDomain);
	
	public ArrayList<DataDomain> getListCycContainer(DataDomain dataDomain);
	
	/**
	 * updateCycContainerByCancel and updateCycContainerByCancel03 are separate operations that
	 * take the same parameter type.
	 */
	public void updateCycContainerByCancel(DataDomain dataDomain);
	
	public void updateCycContainerByCancel03(DataDomain dataDomain);
	
	/**
	 * Returns a single DataDomain rather than a list, unlike the other getters here.
	 */
	public DataDomain getInYardContainer(DataDomain dataDomain);
	
}
