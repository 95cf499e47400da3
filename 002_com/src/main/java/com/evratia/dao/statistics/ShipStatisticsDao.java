/*
 * Declares an empty class with no fields or methods.
 */
package com.evratia.dao.statistics;

public class ShipStatisticsDao {
	
}
