/*
 * Offers filters as Restricter<Cntr> collections: all of them, those of one service id, or those
 * of one HkFilterType.
 */
package com.evratia.tos.yard.housekeeping.config;

import com.evratia.tos.dim.Restricter;
import com.evratia.tos.eq.cntr.Cntr;

import java.util.Collection;

public interface HkFilterOfferer {
    Collection<Restricter<Cntr>> getAllHkFilters();
    Collection<Restricter<Cntr>> getAllHkFilters(String serviceId);
    Collection<Restricter<Cntr>> getHkFiltersByFilterType(HkFilterType filterType);
}
