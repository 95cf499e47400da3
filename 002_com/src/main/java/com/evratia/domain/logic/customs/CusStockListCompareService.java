/*
 * Loads a stock list spreadsheet by path and file name, returning a status string.
 */
package com.evratia.domain.logic.customs;

public interface CusStockListCompareService {
	String execStockListCustoms(String path, String fileName, String userID);
}
