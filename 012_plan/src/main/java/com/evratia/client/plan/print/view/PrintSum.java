/*
 * Holds public fields for a prefix, a label and three quantity counts.
 */
package com.evratia.client.plan.print.view;

public class PrintSum {

	public String prefix;
	public String text;
	public int qtyBay;
	public int qty20;
	public int qty40;

	public PrintSum() {

	}
	
}
