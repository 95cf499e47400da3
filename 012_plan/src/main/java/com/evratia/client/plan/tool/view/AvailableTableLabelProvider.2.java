/*
 * Supplies the text and colour for each cell of a table whose rows are either CargoSum or
 * CargoAllocation objects. getColumnText picks a value by column index and formats weights with at
 * most one decimal, and rows with an empty operator show blank cells. getForeground uses the same
 * available-TEU and available-ton numbers as columns 6 and 7, so a cell turns red exactly when the
 * number it shows is negative.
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
		// The "#.#" pattern keeps at most one fractional digit and drops a trailing zero, so 12.0
		// shows as "12" and 12.34 as "12.3".
		DecimalFormat df = new DecimalFormat("#.#");
		CargoSum cargoS = null;
		CargoAllocation cargoA = null;
		if (element instanceof CargoSum) {
			cargoS = (CargoSum) element;
			// A CargoSum whose operator is the empty string renders blank in every column.
			if ("".equals(cargoS.getOperator())) {
				return "";
			}
			switch (columnIndex) {
			case 0:
				return cargoS.getOperator();
			case 1:
				// Columns 1 to 4 add two counts per container size, e.g. getI20() of 3 plus
				// getLi_i20() of 2 shows "5".
				return String.valueOf(cargoS.getI20() + cargoS.getLi_i20());
			case 2:
				return String.valueOf(cargoS.getI40() + cargoS.getLi_i40());
			case 3:
				return String.valueOf(cargoS.getIHc() + cargoS.getLi_iHc());
			case 4:
				return String.valueOf(cargoS.getI45() + cargoS.getLi_i45());
			case 5:
				return String.valueOf(cargoS.getVAk());
			case 6:
				return String.valueOf(cargoS.getVH45());
			case 7:
				return String.valueOf(cargoS.getTotal());
			case 8:
				return df.format(cargoS.getWeight());
			}
		} else if (element instanceof CargoAllocation) {
			cargoA = (CargoAllocation) element;
			// Unlike the CargoSum branch, the operator goes through NullChecker.fixNullString
			// before the empty check.
			if ("".equals(NullChecker.fixNullString(cargoA.getOperator()))) {
				return "";
			}
			switch (columnIndex) {
			case 0:
				return cargoA.getOperator();
			case 1:
				return String.valueOf(cargoA.getQtyTotal());
			case 2:
				if (!StringUtils.isEmpty(cargoA.getWeightTotal())) {					
					// The total weight is held as a string and parsed here, so text that is not a
					// number makes Float.parseFloat throw NumberFormatException.
					return df.format(Float.parseFloat(cargoA.getWeightTotal()));
				}
				break;
			case 3:
				break;
			case 4:
				return String.valueOf(cargoA.getReleaseTeu());
			case 5:
				return df.format(cargoA.getReleaseTon());
			case 6:
				return String.valueOf(cargoA.getAbaiableTeu());
			case 7:
				// Available weight is net of the unknown weight, e.g. 20.5 minus 3.2 shows "17.3".
				return df.format(cargoA.getAbaiableTon() - cargoA.getUnknownWgt());
			default:
				return "";
			}
			// column 3, and column 2 without a total weight, show the unknown weight
			return df.format(cargoA.getUnknownWgt());
		}
		// Reached for elements of any other type and for a CargoSum column index outside 0 to 8.
		return "";
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		if (element instanceof CargoAllocation) {
			CargoAllocation cargoA = (CargoAllocation) element;
			switch (columnIndex) {
			case 6:
				// CargoSum rows and columns other than 6 and 7 stay black.
				return cargoA.getAbaiableTeu() < 0 ? SharedColors.COLOR_RED : SharedColors.COLOR_BLACK;
			case 7:				
				return cargoA.getAbaiableTon() - cargoA.getUnknownWgt() < 0 ? SharedColors.COLOR_RED : SharedColors.COLOR_BLACK;
			}
		}
		return SharedColors.COLOR_BLACK;
	}
}
