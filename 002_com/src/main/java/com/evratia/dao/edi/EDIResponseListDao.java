/*
 * Declares one lookup of EDI response rows by criteria carried in a HashMap.
 */
package com.evratia.dao.edi;

import com.evratia.domain.edi.EDIResponseListDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface EDIResponseListDao {

	public ArrayList<EDIResponseListDomain> getListEDIReponseList(HashMap hm);
}
