/*
 * Contract for auto rehandle settings: one list query plus insert and update, each taking a
 * YardAutoRehandleDomain as a filter or a record.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardAutoRehandleDomain;

import java.util.ArrayList;

public interface YardAutoRehandleService {
	public ArrayList<YardAutoRehandleDomain> getListAutoRehandle(YardAutoRehandleDomain yardAutoRehandleDomain);
	
	public void insertAutoRehandle(YardAutoRehandleDomain yardAutoRehandleDomain);
	
	public void updateAutoRehandle(YardAutoRehandleDomain yardAutoRehandleDomain);
}
