/*
 * Declares the inspection order operations: saving admin entries, completing inspections and
 * deleting them, each taking a list of rows.
 */
package com.evratia.domain.logic.customs;

import java.util.ArrayList;

public interface CusInspectionService {
	
	public String insertInspectAdmin(ArrayList param, String status) throws Exception;
	
	public String saveCompleteInspection(ArrayList param) throws Exception;
	
	public String deleteInspection(ArrayList param) throws Exception;
}
