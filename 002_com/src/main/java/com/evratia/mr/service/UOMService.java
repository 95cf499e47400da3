/*
 * Contract for listing, inserting, updating and deleting units of measure and for filling a unit
 * combo box.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.UOMDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface UOMService {
	public ArrayList<UOMDomain> getListUOM();
	public void insertUOM(UOMDomain uom);
	public void updateUOM(UOMDomain uom);
	public void deleteUOM(UOMDomain uom);
	
	public ArrayList<HashMap> getUOMCombo();
}
