/*
 * Declares insert, three list queries (not arrived, arrived, pre-stack), update and
 * delete-by-eirSeq operations for other-bond containers; insert and update report an int.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.OthrBondContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface OthrBondContainerDao {	
	public int insertOthrBondContainer(HashMap map);	
	public ArrayList<OthrBondContainerDomain> selectOthrBondContainerNotArrived(HashMap param);
	public ArrayList<OthrBondContainerDomain> selectOthrBondContainerArrived(HashMap param); 
	public ArrayList<OthrBondContainerDomain> selectOthrBondContainerPreStack(HashMap param);
	public int updateOthrBondContainer(HashMap map);
	public void deleteCysOtherBondByTmlContOutIn(String eirSeq);
}
