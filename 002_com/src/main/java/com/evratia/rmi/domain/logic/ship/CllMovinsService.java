/*
 * Contract of the field Movins service implemented by CllMovinsImpl. It covers container,
 * vessel/voyage and CLL lookups, single and List overloads for Movins updates, and Movins summary
 * maintenance.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.domain.ship.CllMovinsDomain;
import com.evratia.rmi.domain.ship.MovinsSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 * 현장 Movins 관리 I/F Service (Movins Message/History Profile Editor Service)
 *  1) 처리기능
 *      현장 Movins 관리 I/F와 관련된 기능들을 제공함.
 */
public interface CllMovinsService {

	/**
	 * Takes no filter; CllMovinsImpl returns the DAO's list unchanged.
	 */
	public ArrayList<CllMovinsDomain> getListEtvColdltCont();
	/**
	 * Container No에 해당하는 정보를 가져온다.
	 * @param cllMovinsDomain
	 * @return CllMovinsDomain
	 */
	public CllMovinsDomain getEtvColdltCont(CllMovinsDomain cllMovinsDomain);

	/**
	 * Vessel, Voyage 리스트를 가져온다.
	 * @param cllMovinsDomain
	 * @return
	 */
	public ArrayList<CllMovinsDomain> getVesselVoyageList(CllMovinsDomain cllMovinsDomain);

	/**
	 * Raw HashMap of query parameters, which CllMovinsImpl forwards untouched to the DAO.
	 */
	public List<CllMovinsDomain> getCllList(HashMap param);

	public void updateMovinsInfo(CllMovinsDomain cllMovinsDomain);

	/**
	 * In CllMovinsImpl each List overload runs in one transaction, committed after the DAO call
	 * and rolled back on any exception. The single-record form handles no transaction of its own.
	 */
	public void updateMovinsInfo(List<CllMovinsDomain> movinsAry);

	public void updateMovinsCancelInfo(CllMovinsDomain cllMovinsDomain);

	public void updateMovinsCancelInfo(List<CllMovinsDomain> movinsAry);

	public void updateMovinsMoveInfo(CllMovinsDomain cllMovinsDomain);

	public void updateMovinsMoveInfo(List<CllMovinsDomain> movinsAry);

	public void deleteMovinsSummary(MovinsSummaryDomain movinsSummaryDomain);

	/**
	 * Unlike deleteMovinsSummary, also deletes the loading Movins of the vessel/voyage.
	 */
	public void deleteMovinsSummaryAll(MovinsSummaryDomain movinsSummaryDomain);

	public void deleteMovinsSummary(List<MovinsSummaryDomain> movinsAry);

	public void insertMovinsSummary(MovinsSummaryDomain movinsSummaryDomain);

	public void insertMovinsSummary(List<MovinsSummaryDomain> movinsAry);

	public void updateMovinsSummary(MovinsSummaryDomain movinsSummaryDomain);

	public void updateMovinsSummary(List<MovinsSummaryDomain> movinsAry);

	public void updateProfile(MovinsSummaryDomain movinsSummaryDomain);

	public void updateProfile(List<MovinsSummaryDomain> movinsAry);

	public List<MovinsSummaryDomain> getMovinsSummary(MovinsSummaryDomain movinsSummaryDomain);

	public void makeMovinsSummary(MovinsSummaryDomain movinsSummaryDomain);

	public void makeOriginalMovinsSummary(MovinsSummaryDomain movinsSummaryDomain);

	public void deleteMovinsSummaryList(List<MovinsSummaryDomain> movinsAry);

	/**
	 * True only when the plan count for the given summary is greater than zero.
	 */
	public boolean isPlanCount(MovinsSummaryDomain movinsSummaryDomain);

}
