/*
 * Target of the zoom, page and print requests that PrintBinder forwards.
 */
package com.evratia.client.plan.print.obj;

import org.eclipse.swt.printing.Printer;

public interface PrintListener {
	
	public void changeZoom(int zoom);
	public void changePage(int page);
	public void print(Printer printer);

}
