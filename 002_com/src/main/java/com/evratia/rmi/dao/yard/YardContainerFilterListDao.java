/*
 * Declares the data-access contract for yard container filter queries: nine list lookups, one
 * single-record lookup of a filter name and one update of virtual-block containers. Every method
 * takes the same domain object, which carries the query criteria in and, for lookups, is also the
 * row type handed back.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardContainerFilterListDomain;

import java.util.ArrayList;

public interface YardContainerFilterListDao {
	ArrayList<YardContainerFilterListDomain>getYardContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
	ArrayList<YardContainerFilterListDomain>getPreDSContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
	ArrayList<YardContainerFilterListDomain>getPreAdviceContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
	ArrayList<YardContainerFilterListDomain>getCllContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
	ArrayList<YardContainerFilterListDomain>getYardContainerFilterList(YardContainerFilterListDomain yardContainerFilterListDomain);
	ArrayList<YardContainerFilterListDomain>getDischargingContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
	ArrayList<YardContainerFilterListDomain>getLoadingS2ContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
	ArrayList<YardContainerFilterListDomain>getLoadingContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
	/**
	 * Single-record lookup; the implementation gives null when no row matches.
	 */
	YardContainerFilterListDomain getCdyContFiltername(YardContainerFilterListDomain yardContainerFilterListDomain);
	
	ArrayList<YardContainerFilterListDomain>getYardVirtualBlockContainerList(YardContainerFilterListDomain yardContainerFilterListDomain);
	/**
	 * The only write in this contract, and it returns nothing, so callers cannot learn how many
	 * rows changed.
	 */
	void updateVirtualBlockContainer(YardContainerFilterListDomain yardContainerFilterListDomain);
}
