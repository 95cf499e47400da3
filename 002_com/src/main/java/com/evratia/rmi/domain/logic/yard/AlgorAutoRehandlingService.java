package com.evratia.rmi.domain.logic.yard;

import java.util.List;

/**
 * Every call is keyed by the container sequence as a String. List results use
 * AlgorAutoRehandlingStringPair, printed as "first -> second".
 */
public interface AlgorAutoRehandlingService {

	public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairList(
			String contSeq);

	public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairTestList(String contSeq);

	public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairTestScoreList(String contSeq);

	public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairJobOrderList(
			String contSeq, String dmrfSeq);

	public boolean getOnChassisAboveTierCheck(String contSeq);

	public int getAutoRehandleTruckInTime(String contSeq, String yardId);

	public List<AlgorAutoRehandlingStringPair> getAutoRehandleTruckInTimeTest(
			String yardId, String truckNo);
}
