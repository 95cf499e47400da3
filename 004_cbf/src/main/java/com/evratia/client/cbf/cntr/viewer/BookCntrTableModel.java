/*
 * Wraps one CbfContainer as a table row, keyed by its container number.
 */
package com.evratia.client.cbf.cntr.viewer;

import com.evratia.client.common.plan.xml.CbfContainer;
import com.evratia.client.common.viewer.AbstractTableModel;

public class BookCntrTableModel   extends AbstractTableModel {
   
   private CbfContainer cbfCntr;

   public BookCntrTableModel() {
      
   }

	public CbfContainer getCbfCntr() {
		return cbfCntr;
	}
	
	/**
	 * A null container throws here, since its number is read for the key.
	 */
	public void setCbfCntr(CbfContainer cbfCntr) {
		this.cbfCntr = cbfCntr;
		setKey(cbfCntr.getCntrNo());
	}
}
