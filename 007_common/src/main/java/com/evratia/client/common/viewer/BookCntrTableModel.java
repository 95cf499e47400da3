package com.evratia.client.common.viewer;

import com.evratia.client.common.plan.xml.CbfContainer;

/**
 * <p>Title: BookCntrTableModel class</p>
 *
 * <p>Description:
 * 예약된 선복 정보의 개별 선복정보를 관리한다.
 * </p>
 */
public class BookCntrTableModel extends AbstractTableModel {
	
	private CbfContainer cbfCntr;
	
	/**
	 * @return cbfCntr
	 */
	public CbfContainer getCbfCntr() {
		return cbfCntr;
	}

	/**
	 * @param cbfCntr the cbfCntr to set
	 */
	public void setCbfCntr(CbfContainer cbfCntr) {
		// The key follows the container number, so set the container before adding this model to a
		// GroupModel. A null container throws.
		this.cbfCntr = cbfCntr;
		setKey(cbfCntr.getCntrNo());
	}

	public BookCntrTableModel () {}
    
}
