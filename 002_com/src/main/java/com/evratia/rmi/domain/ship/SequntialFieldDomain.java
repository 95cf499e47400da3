/*
 * Declares index-based String read and write access plus two size queries for implementers.
 */
package com.evratia.rmi.domain.ship;

public interface SequntialFieldDomain {
	String getString(int index);
	void setString(int index, String trueMsg);
	int getSequentialFieldSize();
	int getPropertyFieldSize();
	
}
