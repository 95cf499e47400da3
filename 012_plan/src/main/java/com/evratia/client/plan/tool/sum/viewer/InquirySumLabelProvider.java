/*
 * Extends SumLabelProvider with columns 30 to 38 for InquirySumModel rows. Lower indexes are
 * passed to the superclass for both text and foreground colour. Columns 30 to 35 combine the true
 * and false results of getTotal and getTEU. Columns 36 to 38 print weights rounded by roundF and
 * then formatted with df.
 */
package com.evratia.client.plan.tool.sum.viewer;

import com.evratia.client.plan.tool.sum.view.InquirySumModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public class InquirySumLabelProvider extends SumLabelProvider {
	
	private InquirySumModel model = null;
	
	@Override
	public String getColumnText(Object element, int idx){
		// The cast runs before the index check, so even columns handled by the superclass need an
		// InquirySumModel.
		model = (InquirySumModel)element;
		
		if(idx<30) return super.getColumnText(element, idx);
		else switch(idx){
			case 30: //EXP off
				return reArrangeValue(model.getTotal(true));
			case 31: //EXP on
				return reArrangeValue(model.getTotal(false));
			case 32: //MFEST in
				return  reArrangeValue(model.getTotal(true)+model.getTotal(false));
			case 33: //EXP OFF TEU
				return reArrangeValue(model.getTEU(true));
			case 34: //EXP On TEU
				return reArrangeValue(model.getTEU(false));
			case 35: //MFEST IN TEU
				return reArrangeValue(model.getTEU(true)+model.getTEU(false));
			case 36: //F wgt TON
				return df.format(roundF(model.ftwgt,1));
			case 37: //E wgt TON
				return df.format(roundF(model.etwgt,1));
			case 38: //TOTAL wgt TON
				return df.format(roundF(model.twgt,1));
		}
		return "";
	}
	
	@Override
	public Color getForeground(Object element, int columnIndex){
		if(columnIndex>=30) //TEU columns are highlighted
			if(columnIndex>=33 && columnIndex<=35){
				return ColorConstants.darkGreen;
			}else return null;
		else
			return super.getForeground(element, columnIndex);
	}
	
	/**
	 * Scales by 10 to the power of number, adds 0.5 and truncates, so 2.345 with number 1 gives
	 * 23.95, then 23, then 2.3. Negative values truncate toward zero, so -2.36 gives -2.3.
	 */
	private float roundF(float value, int number){
		int no = 1;
		for(int i=0; i<number; i++){
			no *= 10;
		}
		
		value = (int)(value*no+.5)*1f/no;
		return value;
	}
}
