/*
 * Declares the synchronisation service: one current date-time query plus five history lookups,
 * each taking and returning SyncDataDomain, so request and response share one type.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.domain.general.SyncDataDomain;

public interface SyncDataService {
	SyncDataDomain getCurrentDateTime();
	SyncDataDomain getShipPlanHistory(SyncDataDomain syncDataDomain);
	SyncDataDomain getYardHistory(SyncDataDomain syncDataDomain);
	SyncDataDomain getJobQueueHistory(SyncDataDomain syncDataDomain);
	SyncDataDomain getJobOrderHistory(SyncDataDomain syncDataDomain);
	SyncDataDomain getCraneScheduleHistory(SyncDataDomain syncDataDomain);
}
