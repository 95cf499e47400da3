/*
 * Declares an empty public class with no fields, methods or supertype beyond Object.
 */
package com.evratia.dao.statistics;

public class YardStatisticsDao  {
	
}
