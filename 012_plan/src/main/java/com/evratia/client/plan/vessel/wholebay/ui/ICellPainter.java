/*
 * Declares a class with no fields and no methods beyond the default constructor.
 */
package com.evratia.client.plan.vessel.wholebay.ui;

public class ICellPainter {

}
