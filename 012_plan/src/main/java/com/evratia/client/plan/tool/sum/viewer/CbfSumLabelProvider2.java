/*
 * Renders InquirySumModel2 rows as 28 table columns through the TableLabelProvider base, along
 * with each cell's font and colours. reArrangeValue blanks zero counts and reBackgroundValue greys
 * negative ones. A row whose sumContext equals InquirySumModel2.TOTAL is labelled TOTAL, set in
 * FONT_1 and shown on light grey throughout. Besides the single counts and sums, it shows an fb
 * count, a combined column of special counts plus e counts, two weighted total columns and a
 * weight column. Column 0 is coloured by both sumBy and oprCd. Each callback except getColumnImage
 * casts the element to InquirySumModel2, and sumContext and sumBy must be non-null wherever they
 * are compared.
 */
package com.evratia.client.plan.tool.sum.viewer;

import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.sum.view.InquirySumModel2;
import com.evratia.client.plan.tool.sum.view.SumContainerManager;

import java.text.DecimalFormat;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class CbfSumLabelProvider2 extends TableLabelProvider{
	
	private IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	
	protected DecimalFormat df = new DecimalFormat("#####0.0");
	
	/**
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */	 	
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
  }
	
	/**
	 * A zero count shows as an empty cell, so 0 gives "" while 7 gives "7".
	 */
	protected String reArrangeValue(int value){
		return value==0?"":String.valueOf(value);
	}
	
	/**
	 * Only values below zero are greyed; null keeps the default background.
	 */
	protected Color reBackgroundValue(int value){
		if(value<0) return ColorConstants.lightGray;
		return null;
	}
	
	public String getColumnText(Object element, int idx) {
		InquirySumModel2 model = (InquirySumModel2)element;
		switch (idx)
		{
				case 0:
					if(model.sumContext.equals(InquirySumModel2.TOTAL)){
						return "TOTAL";
					}
					else return model.sumContext;
				case 1: 
					return reArrangeValue(model.f20);
				case 2: 
					return reArrangeValue(model.e20);
				case 3: 
					return reArrangeValue(model.f40);
				case 4: 
					return reArrangeValue(model.e40);
				case 5: 
					return reArrangeValue(model.fhc);
				case 6: 
					return reArrangeValue(model.ehc);
				case 7: 
					return reArrangeValue(model.f45);
				case 8: 
					return reArrangeValue(model.e45);
				case 9: 
					// Column 9 adds every f and e count, so f20=2, f40=1 and e20=1 give "4".
					return reArrangeValue(model.f20+model.f40+model.fhc+model.f45 + model.e20+model.e40+model.ehc+model.e45);
				case 10: 
					return reArrangeValue(model.rf);
				case 11:
					return reArrangeValue(model.dg);
				case 12: 
					return reArrangeValue(model.bb);
				case 13: 
					return reArrangeValue(model.ak);
				case 14: 
					// Uses only the four e counts.
					return reArrangeValue(model.e20+model.e40+model.ehc+model.e45);
				case 15: 
					return reArrangeValue(model.fr);
				case 16: 
					return reArrangeValue(model.dm);
				case 17: 
					return reArrangeValue(model.tk);
				case 18: 
					return reArrangeValue(model.fb);
				case 19: 
					// Adds rf, dg, bb, ak, fr, dm, tk and fb together with the four e counts.
					return reArrangeValue(model.rf+model.dg+model.bb+model.ak+model.fr+model.dm+model.tk+model.fb + model.e20+model.e40+model.ehc+model.e45); 
				case 20: 
					return reArrangeValue(model.cbf20+model.e20);	
				case 21: 
					return reArrangeValue(model.cbf40+model.e40);
				case 22: 
					return reArrangeValue(model.cbfHc+model.ehc);
				case 23: 
					return reArrangeValue(model.cbf45+model.e45);
				case 24: 
					return reArrangeValue(model.cbf20+model.e20+model.cbf40+model.e40+model.cbfHc+model.ehc+model.cbf45+model.e45);
				case 25: 
					// cbf20+e20 counts once, and the 40, HC and 45 cbf and e values count twice.
					// For example, cbf20=1, e20=1, cbf40=2 and ehc=1 give 2 + 3*2 = 8.
					return reArrangeValue((model.cbf20+model.e20)+(model.cbf40+model.cbfHc+model.cbf45+model.e40+model.ehc+model.e45)*2);
				case 26: 
					// Uses the same formula as column 25, so both columns always show the same
					// text.
					return reArrangeValue((model.cbf20+model.e20)+(model.cbf40+model.cbfHc+model.cbf45+model.e40+model.ehc+model.e45)*2);
				case 27: 
					// twgt is rounded half up to one decimal and printed without reArrangeValue or
					// df, so zero shows "0.0" instead of a blank. For example, 12.345 becomes
					// 123.45, rounds to 123 and prints "12.3".
					return ""+(Math.round(model.twgt*10)/10f);
				default:
					return "";
		}

	}

	public Font getFont(Object element, int columnIndex) {
		InquirySumModel2 model = (InquirySumModel2)element;
		// FONT_1 applies to all cells of the totals row, and every other row uses the default
		// font.
		if(model.sumContext.equals(InquirySumModel2.TOTAL)){
			return OasisUtilHelper.FONT_1;
		}else{
			return null;
		}
	}

	public Color getBackground(Object element, int columnIndex) {
		InquirySumModel2 model = (InquirySumModel2)element;
		if(model.sumContext.equals(InquirySumModel2.TOTAL)){
			return ColorConstants.lightGray;
		}else{
			switch (columnIndex)
			{
					case 0:
						// With POD grouping the label takes the pod colour when
						// NullChecker.isNullOrEmpty(oprCd) holds, and the opr colour otherwise.
						// POL uses the pod colour and OPR the opr colour.
						if(model.sumBy.equals(SumContainerManager.SUM_BY_POD))
						{
							if(NullChecker.isNullOrEmpty(model.oprCd))
								return DataHelper.getPodBackColor(model.sumContext);
							else return DataHelper.getOprBackColor(model.sumContext);
						}
						else if(model.sumBy.equals(SumContainerManager.SUM_BY_POL))
						{
							return DataHelper.getPodBackColor(model.sumContext);
						}
						else if(model.sumBy.equals(SumContainerManager.SUM_BY_OPR))
						{
							return DataHelper.getOprBackColor(model.sumContext);
						}
						else if(model.sumBy.equals(model.oprCd))
							return DataHelper.getOprBackColor(model.sumContext);
						else 
							return null;
					case 1:
						return reBackgroundValue(model.f20);
					case 2: 
						return reBackgroundValue(model.e20);
					case 3: 
						return reBackgroundValue(model.f40);
					case 4: 
						return reBackgroundValue(model.e40);
					case 5: 
						return reBackgroundValue(model.fhc);
					case 6: 
						return reBackgroundValue(model.ehc);
					case 7: 
						return reBackgroundValue(model.f45);
					case 8: 
						return reBackgroundValue(model.e45);
					case 9: 
						return reBackgroundValue(model.f20+model.f40+model.fhc+model.f45 + model.e20+model.e40+model.ehc+model.e45);
					case 10: 
						return reBackgroundValue(model.rf);
					case 11: 
						return reBackgroundValue(model.dg);
					case 12: 
						return reBackgroundValue(model.bb);
					case 13: 
						return reBackgroundValue(model.ak);
					case 14: 
						return reBackgroundValue(model.e20+model.e40+model.ehc+model.e45);
					case 15: 
						return reBackgroundValue(model.fr);
					case 16: 
						return reBackgroundValue(model.dm);
					case 17: 
						return reBackgroundValue(model.tk);
					case 18: 
						return reBackgroundValue(model.fb);
					case 19: 
						return reBackgroundValue(model.rf+model.dg+model.bb+model.ak+model.fr+model.dm+model.tk+model.fb + model.e20+model.e40+model.ehc+model.e45);
					case 20: 
						// The grey test for columns 20 to 24 uses cbf values alone, while their
						// text also adds the e counts.
						return reBackgroundValue(model.cbf20);
					case 21: 
						return reBackgroundValue(model.cbf40);
					case 22: 
						return reBackgroundValue(model.cbfHc);
					case 23: 
						return reBackgroundValue(model.cbf45);
					case 24: 
						return reBackgroundValue(model.cbf20+model.cbf40+model.cbfHc+model.cbf45);
					// Columns 25 to 27 keep the default background.
					default:
						return null;
			}
		}
	}

	public Color getForeground(Object element, int columnIndex) {
		InquirySumModel2 model = (InquirySumModel2)element;
		// Column 0 makes the same choice as the background, using the fore colours. Columns 1 to 8
		// are blue, 9 to 18 red, and 19 onward keep the default.
		if(columnIndex==0){
			if(model.sumContext.equals(InquirySumModel2.TOTAL)){
				return null;
			}else{
				if(model.sumBy.equals(SumContainerManager.SUM_BY_POD)){
					
					if(NullChecker.isNullOrEmpty(model.oprCd))
						return DataHelper.getPodForeColor(model.sumContext);
					else return DataHelper.getOprForeColor(model.sumContext);
				}
				else if(model.sumBy.equals(SumContainerManager.SUM_BY_POL))
				{
					return DataHelper.getPodForeColor(model.sumContext);
				}
				else if(model.sumBy.equals(SumContainerManager.SUM_BY_OPR))
				{
					return DataHelper.getOprForeColor(model.sumContext);
				}
				else if(model.sumBy.equals(model.oprCd))
				{
					return DataHelper.getOprForeColor(model.sumContext);
				}
				else 
					return null;
			}
		}else if(columnIndex>=1 && columnIndex<=8){
			return ColorConstants.blue;
		}else if(columnIndex>8 && columnIndex<=18){
			return ColorConstants.red;
		}
		return null;
	}


}
