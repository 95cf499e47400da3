/*
 * Supplies cell text and text colour for a table whose rows are either CargoSum or CargoAllocation
 * objects. getColumnText picks a column layout by the row's type, and getForeground reads the same
 * CargoAllocation values to mark negative figures in red. A row whose operator is empty renders
 * blank in every column.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.obj.CargoAllocation;
import com.evratia.client.plan.tool.obj.CargoSum;
import com.evratia.server.StringUtils;

import java.text.DecimalFormat;

import org.eclipse.swt.graphics.Color;

class AvailableTableLabelProvider extends TableLabelProvider {

	public String getColumnText(Object element, int columnIndex) {
		// "#.#" keeps at most one decimal and drops a trailing zero, so 12.34 shows as "12.3" and
		// 12.0 as "12".
		DecimalFormat df = new DecimalFormat("#.#");
		CargoSum cargoS = null;
		CargoAllocation cargoA = null;
		
		if(element instanceof CargoSum ){
			cargoS =  (CargoSum)element;
			if("".equals(cargoS.getOperator())) return "";
			switch(columnIndex) {
				case 0:
					return cargoS.getOperator();						
				case 1:	
					// Columns 1 to 4 add the two counts kept per size on the object, e.g. getI20()
					// of 3 plus getLi_i20() of 2 shows "5".
					return String.valueOf(cargoS.getI20() +cargoS.getLi_i20());			
				case 2:
					return String.valueOf(cargoS.getI40() +cargoS.getLi_i40());			
				case 3:
					return String.valueOf(cargoS.getIHc() +cargoS.getLi_iHc());
				case 4:
					return String.valueOf(cargoS.getI45() +cargoS.getLi_i45());
				case 5:
					return String.valueOf(cargoS.getVAk());
				case 6:
					return String.valueOf(cargoS.getVH45());	
				case 7:
					return String.valueOf(cargoS.getTotal());		
				case 8:
					return df.format(cargoS.getWeight());
			}
		} else if(element instanceof CargoAllocation ){
			cargoA =  (CargoAllocation)element;
			// The operator goes through NullChecker.fixNullString before the empty test, whereas
			// the CargoSum branch compares the raw value.
			if("".equals(NullChecker.fixNullString(cargoA.getOperator())) ) return "";
			switch(columnIndex) {
				case 0:
					return cargoA.getOperator();
				case 1:
					return String.valueOf(cargoA.getQtyTotal());		
				case 2:
					if(!StringUtils.isEmpty(cargoA.getWeightTotal()))
						return df.format(Float.parseFloat(cargoA.getWeightTotal()));			
				case 3:
					return df.format(cargoA.getUnknownWgt());
				case 4:
					return String.valueOf(cargoA.getReleaseTeu());
				case 5:
					return df.format(cargoA.getReleaseTon());			
				case 6:
					return String.valueOf(cargoA.getAbaiableTeu());
				case 7:
					// Column 7 subtracts unknown weight from the available tonnage, e.g. 20.0
					// minus 4.5 shows "15.5"; getForeground repeats this subtraction, so the two
					// must change together.
					return df.format((cargoA.getAbaiableTon() - cargoA.getUnknownWgt()));
				default:
					return "";
			}

		}
		return "";
	}
	
	public Color getForeground(Object element, int columnIndex) {
		if(element instanceof CargoAllocation ){
			CargoAllocation cargoA =  (CargoAllocation)element;
			switch(columnIndex) {
				case 6:
					// Red marks a negative value in the same two columns that getColumnText
					// derives from getAbaiableTeu and the ton difference; any other column or row
					// type stays black.
					return (cargoA.getAbaiableTeu() < 0 ) ? SharedColors.COLOR_RED : SharedColors.COLOR_BLACK;					
				case 7:
					return (cargoA.getAbaiableTon() - cargoA.getUnknownWgt() < 0) ? SharedColors.COLOR_RED: SharedColors.COLOR_BLACK;
			}
		}
		return SharedColors.COLOR_BLACK;
	}

}
