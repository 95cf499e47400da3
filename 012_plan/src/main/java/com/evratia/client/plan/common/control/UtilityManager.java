/*
 * Holds one shared table of named MyFilter definitions, built on demand. getFilterSet creates the
 * table on first use through initFilterSet, which fills it with two preset filters keyed by name.
 */
package com.evratia.client.plan.common.control;

import com.evratia.client.common.plan.xml.MyFilter;
import com.evratia.client.common.plan.xml.MyFilterItem;

import java.util.Hashtable;

/**
 * <p>Description: 저장 유틸리티임. 사용자 필터 등을 담아 놓음.</p>
 *
 */

public class UtilityManager {
  private static Hashtable filterSet;

  public static Hashtable getFilterSet(){
      if(filterSet == null)
        initFilterSet();
      return filterSet;
  }

  /**
   * Each call replaces the whole table, so filters put into the earlier table are dropped and the
   * two presets are rebuilt.
   */
  public static void initFilterSet(){
    filterSet = new Hashtable();
    MyFilter filter = new MyFilter("OWN-2F" , "20 Full-All");
    filter.addFilter(new MyFilterItem(3, 0, "OWN"));
    filter.addFilter(new MyFilterItem(5, 0, "F"));

    // Keyed by getName(), so a later filter with the same name would overwrite this entry.
    filterSet.put(filter.getName() , filter);

    // Reusing the variable is fine: the table already holds the first filter object.
    filter = new MyFilter("OWN-4F-AK" , "40 AWKWARD");
    filter.addFilter(new MyFilterItem(3, 0, "OWN"));
    filter.addFilter(new MyFilterItem(5, 0, "F"));
    filter.addFilter(new MyFilterItem(6, 0, "AK"));


    filterSet.put(filter.getName() , filter);
  }



}
