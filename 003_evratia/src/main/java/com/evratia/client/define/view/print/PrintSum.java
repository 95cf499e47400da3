/*
 * Plain holder of three counts and two labels, with no behaviour.
 */
package com.evratia.client.define.view.print;

public class PrintSum {

    public int qtyBay;
    public int qty20;
    public int qty40;
    public String prefix;
    public String text;

}
