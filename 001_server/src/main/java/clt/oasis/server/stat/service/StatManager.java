/*
 * Declares the statistics service contract: queries by date range and filters such as lane,
 * vessel, voyage, port, direction and section, plus setBunker for writing bunker rows. Results
 * come back as raw Lists, Hashtables, HashMaps and ArrayLists, or as StatResult objects. Raw
 * collection types mean the compiler does not check element types, so callers cast what they read.
 */
package clt.oasis.server.stat.service;

import clt.oasis.server.stat.model.StatBunkerRetrieve;
import clt.oasis.server.stat.model.StatResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public interface StatManager {

	/**
	 * As an interface field it is implicitly public static final, a fixed name string shared by
	 * every implementation and caller.
	 */
	public static String NAME = "statManagerProxy";
	
	public List getPerformance(String fromDate,String toDate,String lane);
	public List getVolume(String fromDate,String toDate,String lane,String vessel,String voyage,String port,String direction,String section);
	public List getAvgWeight(String fromDate,String toDate,String lane,String vessel,String voyage,String port,String direction,String section);
	public List getVvd(String fromDate,String toDate);
	public List getBunker(String fromDate,String toDate,String lane,String vessel,String voyage,String port);
	public void setBunker(ArrayList Bunkers);
	public List getPattern(String fromDate,String toDate,String lane,String vessel,String voyage,String port,String direction,String date);
	public StatBunkerRetrieve getKc(String fromDate,String toDate,String lane,String vessel);
	public Hashtable getVvdCount(String fromDate,String toDate,String lane,String vessel,String voyage,String port,String direction,String section,String sCondition);
	/**
	 * All date and filter arguments are Strings, so a wrongly formatted date or a swapped filter
	 * still compiles.
	 */
	public StatResult getStatistics(String fromDate,String toDate,String section,String lane,String vessel,String voyage,String port);
	public StatResult getStatisticsVoyage(String fromDate,String toDate,String listType,String lane,String vessel,String voyage,String port);
	public StatResult getStatisticsWgt(String fromDate,String toDate,String section,String lane,String vessel,String voyage,String port);
	public StatResult getStatisticsLane(String fromDate,String toDate,String section);
	public Hashtable getColumnItem(String from,String to);
	public Hashtable getColumnItem2(String from,String to);
	public Hashtable getColumnItemLane(String from,String to);
	/**
	 * Takes the date range last, after lane, vessel, voyage and port, unlike the other methods
	 * that take it first; passing strings in the usual order still compiles and silently swaps the
	 * filters.
	 */
	public Hashtable getStatResult(String lane,String vessel,String voyage,String port,String from,String to);
	public StatResult getStatisticsSeason(String fromDate,String toDate,String section);
	public StatResult getStatisticsSeasonWgt(String fromDate,String toDate,String section);
	public StatResult getStatisticsSeasonLane(String fromDate,String toDate,String section);
	public StatResult getStatisticsSeasonWgtLane(String fromDate,String toDate,String section);
	public StatResult getStatisticsTeu(String fromDate,String toDate,String section);
	public StatResult getStatisticsSeasonTeu(String fromDate,String toDate,String section);
	public StatResult getStatisticsWgtLane(String fromDate,String toDate,String section);
	public ArrayList getStatBsa(String fromDate, String toDate, String slotFor);
	public ArrayList getStatBsaVvd(String fromDate,String toDate,String slotFor);
	public HashMap getSqlRecord(String fromDate, String toDate, String slotFor,String listType);
	public ArrayList getSqlItems(String fromDate, String toDate, String slotFor);
	/**
	 * Overloads the three-argument getSqlItems with a listType; the compiler picks between them by
	 * argument count.
	 */
	public ArrayList getSqlItems(String fromDate, String toDate, String slotFor,String listType);
}
