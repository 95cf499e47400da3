/*
 * Chooses the ImdgSet source by data type, "xml" or "db"; any other value gives null.
 */
package com.evratia.client.imdg.model;

public class ImdgSetFactory {
	public static ImdgSet getImdgSet(String dataType) {
		ImdgSet imdgSet = null;
		if ("xml".equals(dataType)) {
			imdgSet = ImdgSetXml.getInstance();
		} else if ("db".equals(dataType)) {
			imdgSet = new ImdgSetDb();
		}
		return imdgSet;
	}
}
