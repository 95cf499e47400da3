/*
 * Supplies text, colours, fonts and icons per column for table rows that are CbfTableModel
 * objects, reading most values from the wrapped Cbf. Every method casts the element, so any other
 * row type throws ClassCastException. The operator column shows text only while
 * CbfController.isApplyOpr() is true. The plan-count column colours its text by comparing the
 * planned count with the quantity. getColumnImage calls getColumnText for the same cell, so both
 * methods read the same values.
 */
package com.evratia.client.cbf.view;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.server.cbf.model.Cbf;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class CargoLabelProvider extends TableLabelProvider {

	/**
	 * Both fields are overwritten on every call and are used only within that call; they carry
	 * nothing from one cell to the next.
	 */
	private CbfTableModel child = null;
	private Cbf cbf = null;
	
	public CargoLabelProvider(){
	}

	public Color getForeground(Object element, int columnIndex){
		String code = "";		
		this.child = (CbfTableModel)element;
				
		switch (columnIndex) {
			case 0:
				code = child.getCbf().getPod();
				return DataHelper.getPodForeColor(code);
			case 1:
				// While the operator is not applied, code stays "", so the colour lookup gets an
				// empty code. This matches the empty text that column 1 shows in that case.
				if( CbfController.isApplyOpr() ) code = child.getCbf().getOperator();
				return DataHelper.getOprForeColor(code);	
			case 7:
				// Red when the planned count exceeds the quantity. Otherwise black when the two
				// are equal and blue when fewer are planned. With a quantity of 10, a plan count
				// of 10 gives black, 4 gives blue and 12 gives red.
				if( child.canPlan() ){
					int qty = child.getCbf().getIqty();
					int pqty = child.iPlanCount;
					if(qty == pqty ){
						return OasisUtilHelper.COLOR_BLACK;
					}else{
						return OasisUtilHelper.COLOR_BLUE;
					}	
				}else{
					return OasisUtilHelper.COLOR_RED;					
				}							
			default:				
		}
		// Null leaves the table's default colour for columns not handled above.
		return null;
	}
	
	public Color getBackground(Object element, int columnIndex){
		String code = "";
		
		switch (columnIndex) {
			case 0:
				code = ((CbfTableModel)element).getCbf().getPod();
				return DataHelper.getPodBackColor(code);
			case 1:
				if( CbfController.isApplyOpr() ) code = ((CbfTableModel)element).getCbf().getOperator();
				return DataHelper.getOprBackColor(code);	
			case 6:
				// Quantity (column 6) and plan count (column 7) get fixed backgrounds and, in
				// getFont, the same font, which sets them apart from the other columns.
				return OasisUtilHelper.COLOR_QTY;
			case 7:
				return OasisUtilHelper.COLOR_PQTY;				
			default:				
		}
		return null;
	}
	
	public Font getFont(Object element, int columnIndex) {
		switch (columnIndex) {
			case 6:
				return OasisUtilHelper.FONT_1;
			case 7:
				return OasisUtilHelper.FONT_1;
			default:
		}
		return null;
	}
	
	
	
		
    public Image getColumnImage(Object element, int columnIndex) {
    	Image image = null;    	
    	cbf = ((CbfTableModel)element).getCbf();
    	
    	switch( columnIndex ) {
    		case 8:
    			// The icon is chosen from the cargo text of this row, taken from column 8 of
    			// getColumnText.
    			image = OasisUtilHelper.getCargoImage(getColumnText(element, columnIndex));
    			break;
    		case 17:
    			String text = getColumnText(element, columnIndex);
    			// The icon appears only when column 17 has text, that is when getHi1() is not
    			// empty.
    			if( text.length() > 0 )
    				image = ResourceImages.getImage("hi.ico");  
    			break;
    		
    		default:
    	}
    	
    	return image;
    }  
    
    public String getColumnText(Object element, int columnIndex) {
    	cbf = ((CbfTableModel)element).getCbf();
    	
    	String text = "";

        	switch( columnIndex ) {        		
	            case 0: 
	            	text = cbf.getPod();
	            	break;
	            case 1: 
	            	// Kept in line with getForeground and getBackground, which also use an empty
	            	// operator while it is not applied.
	            	text = CbfController.isApplyOpr() ? cbf.getOperator() : "";
	            	break;
	            case 2: 
	            	text = cbf.getCntrtype();
	            	break;
	            case 3: 
	            	text = cbf.getHeight();
	            	break;
	            case 4: 
	            	text = cbf.getSztp();
	            	break;
	            case 6: 
	            	// Quantity is stored as an int and turned into text here. Column 7 gets its
	            	// text from getPlanCount on the row model, not from the Cbf.
	            	text = Integer.toString( cbf.getIqty() );
	            	break;
	            case 7: 
	            	text = ( (CbfTableModel)element).getPlanCount();
	            	break;
	            case 8: 
	            	text = cbf.getCargo();
	            	break;
	            case 9: 
	            	text = cbf.getFe();
	            	break;
	            case 10: 
	            	text = cbf.getDgclass();
	            	break;
	            case 11: 
	            	text = cbf.getUnno();
	            	break;
	            case 12: 
	            	// Shown as "Y" or "N" rather than the raw boolean.
	            	text = cbf.isMp() ? "Y" : "N";
	            	break;
	            case 13: 
	            	text = cbf.getTemp();
	            	break;
	            case 14: 
	            	text = cbf.getOvh();
	            	break;
	            case 15: 
	            	text = cbf.getOvp();
	            	break;
	            case 16: 
	            	text = cbf.getOvs();
	            	break;
	            case 17: 
	            	text = cbf.getHi1();
	            	break;
	            case 18: 
	            	// Counts the attached containers. While the list is null, the cell stays "".
	            	if( cbf.getCntrs() != null )
	                	text = String.valueOf( cbf.getCntrs().size() );    
	            	break;	                
	            case 19: 
	            	text = cbf.getRemark();
	            	break;
	            // Column 5, columns past 19 and negative indexes fall through with "".
	            default:
        	}        	
        
        return text;
    }

}
