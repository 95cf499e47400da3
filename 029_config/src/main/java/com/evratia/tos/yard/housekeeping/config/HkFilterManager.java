/*
 * Declares create, update, remove and lookup calls for HkFilter records, keyed by numeric id, with
 * extra lookups by service id or HkFilterType.
 */
package com.evratia.tos.yard.housekeeping.config;

import java.util.Collection;
import java.util.List;

public interface HkFilterManager {
	void createHkFilter(HkFilter filter);
	
	void createHkFilters(List<HkFilter> filters);
	
	void updateHkFilter(HkFilter filter);
	
	/**
	 * Batch update takes any Collection, while batch create and remove take Lists.
	 */
	void updateHkFilters(Collection<HkFilter> filters);
	
	void removeHkFilter(Long id);
	
	void removeHkFilters(List<Long> ids);
	
	HkFilter getHkFilter(Long id);
	
	List<HkFilter> getAllHkFilters();
	
	List<HkFilter> getHkFilterByServiceId(String serviceId);
	
	List<HkFilter> getHkFiltersByFilterType(HkFilterType filterType);
}
