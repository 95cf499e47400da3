/*
 * Turns each SummaryModel row into grid cell text, fonts and colors. Column 0 shows the POD, or
 * TOTAL for the total row, and every later column is decoded from its index into an operator group
 * and a height class. The total row is drawn bold in its first cell and on a gray background
 * throughout, while other rows color only the POD cell, by pod.
 */
package com.evratia.client.cbf.ui.sum;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class SummaryLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableFontProvider, ITableColorProvider {
	
	private SummaryModel model = null;

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int idx) {
		model = (SummaryModel)element;
		String str = "";
		
		if(idx == 0){
			if(model.pod.equals(SummaryModel.TOTAL)){
				return "TOTAL"; 
			}else{
				return model.pod.toString();
			}
		} else {
			// Columns after the POD column come in groups of five. With 3 operators, index 7 gives
			// oprIndex 1 and kind 0 (the second operator's 20'), and index 16 gives oprIndex 3,
			// past the operators, so the TOTAL group reads the row-level counters.
			int oprIndex = (idx-1)/5;
			
			if(oprIndex >= model.oprs.size()){
				int kind = (idx-1)%5; 
				if(kind == 0) {
					str = String.valueOf(model.qty_20);
				} else if(kind == 1) {
					str = String.valueOf(model.qty_40);
				} else if(kind == 2) {
					str = String.valueOf(model.qty_h);
				} else if(kind == 3) {
					str = String.valueOf(model.qty_45);
				} else if(kind == 4) {
					str = String.valueOf(model.qty_opr);
				}
			}else{
				SummaryModel.SumChild child = (SummaryModel.SumChild)model.oprs.get(oprIndex);
				
				int kind = (idx-1)%5;
				if(kind == 0) {
					str = String.valueOf(child.qty_20);
				} else if(kind == 1) {
					str = String.valueOf(child.qty_40);
				} else if(kind == 2) {
					str = String.valueOf(child.qty_h);
				} else if(kind == 3) {
					str = String.valueOf(child.qty_45);
				} else if(kind == 4) {
					str = String.valueOf(child.qty_opr);
				}				
			}
			
			int ivalue = Integer.parseInt(str);
			
			// Zero and negative counts show as blank cells.
			if(ivalue <= 0){
				str = "";
			}
		}
		
		return str;
	}
	
	public Font getFont(Object element, int columnIndex) {
		model = (SummaryModel)element;
		switch(columnIndex)
		{
			case 0:
				if(model.pod.equals(SummaryModel.TOTAL)){
					return SharedColors.SYSTEM_FONT_9_B;
				}
				break;
		}

		return null;
	}

	public Color getBackground(Object element, int columnIndex) {
		model = (SummaryModel)element;
		
		if(model.pod.equals(SummaryModel.TOTAL)){
			return ResourceManager.getColor(120, 120, 120);
		}
		
		switch(columnIndex)
		{
			case 0:
				if(model.pod.equals(SummaryModel.TOTAL)){
					return null;
				}
				// Only the POD cell of a normal row gets a color that depends on its pod.
				return DataHelper.getPodBackColor(model.pod);
		}

		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		model = (SummaryModel)element;
		
		switch(columnIndex)
		{
			case 0:
				if(model.pod.equals(SummaryModel.TOTAL)){
					return null;
				}
				return DataHelper.getPodForeColor(model.pod);
		}

		return null;
	}
}
