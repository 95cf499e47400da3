/*
 * Declares the lookups that return from/to location pairs as AlgorAutoRehandlingStringPair lists,
 * keyed by a container number or by a job type and truck number. It also declares one boolean
 * check for a container and one integer truck-in time.
 */
package com.evratia.rmi.domain.logic.yard;

import java.util.List;

public interface AlgorAutoRehandlingService {

	public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairList(
			String containerNo);

	public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairTestList(String containerNo);

	public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairTestScoreList(String containerNo);

	public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairJobOrderList(
			String containerNo, String jobOrderStatus);

	public boolean getOnChassisAboveTierCheck(String containerNo);

	public int getAutoRehandleTruckInTime(String jobType, String truckNo);

	public List<AlgorAutoRehandlingStringPair> getAutoRehandleTruckInTimeTest(
			String jobType, String truckNo);
}
