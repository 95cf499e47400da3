/*
 * Declares one DAO call that takes a ReeferDataChangeDomain and returns nothing.
 */
package com.evratia.dao.reefer;

import com.evratia.domain.reefer.ReeferDataChangeDomain;

public interface RefDataChangeDao {

	public void insert_CyrDataChange_DeleteCyrPlugInOut(ReeferDataChangeDomain domain);
}
