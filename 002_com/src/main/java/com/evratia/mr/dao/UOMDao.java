/*
 * Declares list, combo, create, update and delete of UOM records; no single-record read is
 * offered.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.UOMDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface UOMDao {
	public ArrayList<UOMDomain> getListUOM();
	public void insertUOM(UOMDomain uomDomain);
	public void updateUOM(UOMDomain uomDomain);
	public void deleteUOM(UOMDomain uomDomain);
	
	public ArrayList<HashMap> getUOMCombo();
}
