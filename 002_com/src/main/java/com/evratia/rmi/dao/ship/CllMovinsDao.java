/*
 * Declares lookups for voyage lists, CLL lists, summaries and plan counts, and the writes that
 * CllMovinsDaoImpl carries out through SQL map statements. Seven write operations come in pairs:
 * one takes a single object, and the other takes a list that the implementation walks in order
 * inside one batch callback. makeMovinsSummary, makeOriginalMovinsSummary and getPlanCount take
 * only one object.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.CllMovinsDomain;
import com.evratia.rmi.domain.ship.MovinsSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface CllMovinsDao {

	public ArrayList<CllMovinsDomain> getListEtvColdltCont();
	public CllMovinsDomain getEtvColdltCont(CllMovinsDomain cllMovinsDomain);
	public ArrayList<CllMovinsDomain> getVesselVoyageList(CllMovinsDomain cllMovinsDomain);
	/**
	 * The raw HashMap goes straight to the statement as its parameter, so its keys must match the
	 * names the statement reads.
	 */
	public List<CllMovinsDomain> getCllList(HashMap map);
	
	//CONFIRM MOVINS INFO 
	public void updateMovinsInfo(CllMovinsDomain cllMovinsDomain);
	public void updateMovinsInfo(List<CllMovinsDomain> movinsAry);
	
	//CANCEL MOVINS INFO 
	public void updateMovinsCancelInfo(CllMovinsDomain cllMovinsDomain);
	public void updateMovinsCancelInfo(List<CllMovinsDomain> movinsAry);
	
	//BACK UP MOVINS INFO 
	public void updateMovinsMoveInfo(CllMovinsDomain cllMovinsDomain);
	public void updateMovinsMoveInfo(List<CllMovinsDomain> movinsAry);
	
	//MOVINS SUMMARY 
	public void deleteMovinsSummary(MovinsSummaryDomain movinsSummaryDomain);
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
	/**
	 * The implementation unboxes the query result, so a statement that yields no row throws a
	 * NullPointerException rather than returning 0.
	 */
	public int getPlanCount(MovinsSummaryDomain movinsSummaryDomain);
	
}
