/*
 * Wraps one Cbf together with a count of planned units. makeCbf builds a fresh Cbf from a source:
 * it copies selected fields, sets pod2 to "", sets every over-dimension value to "0" and sets temp
 * to "". It then sets the row key, using the volume key for normal cargo and the special key
 * otherwise. Until makeCbf or setCbf runs, cbf is null, so canPlan, getCbf and addBookingCntr need
 * one of them first.
 */
package com.evratia.client.cbf.view;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.plan.xml.CbfContainer;
import com.evratia.client.common.viewer.AbstractTableModel;
import com.evratia.server.cbf.model.Cbf;

public class CbfTableModel extends AbstractTableModel {
	protected Cbf cbf;
	protected int iPlanCount; 

	public void makeCbf( Cbf gcbf ){
		cbf = new Cbf();
		
		cbf.setPol( gcbf.getPol() );
		cbf.setCargo( gcbf.getCargo() );
		cbf.setCntrtype( gcbf.getCntrtype() );
		cbf.setDgclass( gcbf.getDgclass() );
		cbf.setUnno( gcbf.getUnno() );
		cbf.setMp( gcbf.isMp() );
		cbf.setFe( gcbf.getFe() );
		cbf.setHeight( gcbf.getHeight() );
		cbf.setHi1( gcbf.getHi1() );
		cbf.setHi2( gcbf.getHi2() );
		cbf.setLength( gcbf.getLength() );
		cbf.setOperator( gcbf.getOperator() );
		cbf.setPod( gcbf.getPod() );
		cbf.setPod2( "" );
		cbf.setIqty( gcbf.getIqty() );
		cbf.setRemark( gcbf.getRemark() );
		cbf.setSztp( gcbf.getSztp() );
		cbf.setSztp_iso( gcbf.getSztp_iso() );
		cbf.setWgtgroup( gcbf.getWgtgroup() );
		
		cbf.setOvh("0");
		cbf.setOvf("0");		
		cbf.setOva("0");
		cbf.setOvp("0");		
		cbf.setOvs("0");
		cbf.setTemp("");
		
		// The key is computed from the new Cbf after the resets above, not from the source.
		if( cbf.getCargo().equals(CntrProperty.CARGO_NORMAL) )
			setKey( CbfController.getVolumnKey(cbf) );
		else
			setKey( CbfController.getSpecialKey(cbf) );
	}
	
	public String getPlanCount() {
		return Integer.toString(iPlanCount);
	}

	public void setPlanCount(int iPlanCount) {
		this.iPlanCount = iPlanCount;
	}
	
	private void increaseCount( int icount ){
		iPlanCount += icount;
	}
	
	private void decreaseCount( int icount ){
		iPlanCount -= icount;
	}
	
	/**
	 * Adds icount when add is true and subtracts it otherwise. No lower bound is checked, so the
	 * count can go negative.
	 */
	public void changeCount( int icount, boolean add ){
		if( add ){
			increaseCount( icount );
		}else{
			decreaseCount( icount );
		}
	}
	
	public void increaseCount(){
		iPlanCount++;
	}
	
	public void decreaseCount(){
		iPlanCount--;
	}

	public void setCbf( Cbf cbf) {
		this.cbf = cbf;
	}
	
	public boolean canPlan(){
		// Planning is allowed while the count is at most the quantity. With a quantity of 5,
		// counts up to 5 return true and 6 returns false.
		if (iPlanCount > cbf.getIqty() )
			return false;
		else
			return true;
	}
	
	public Cbf getCbf(){
		return cbf;
	}
	
	public void addBookingCntr( CbfContainer cntr ){
		// Appends to the list returned by getCntrs(), which makeCbf never sets.
		cbf.getCntrs().add(cntr);
	}
}
