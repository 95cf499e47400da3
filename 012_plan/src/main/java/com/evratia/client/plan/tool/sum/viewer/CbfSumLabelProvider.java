/*
 * Renders rows of InquirySumModel in a JFace table as 26 columns: a row label, single counts,
 * per-group sums and weighted combined totals, along with each cell's font and colours.
 * getColumnText turns each number into text through reArrangeValue, which blanks zeros.
 * getBackground passes numbers to reBackgroundValue, which greys negative ones. A row whose
 * sumContext equals InquirySumModel.TOTAL is labelled TOTAL, set in FONT_1 and greyed throughout.
 * The first column's colours come from DataHelper, chosen by the row's sumBy mode.
 */
package com.evratia.client.plan.tool.sum.viewer;

import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.tool.sum.view.InquirySumModel;
import com.evratia.client.plan.tool.sum.view.SumContainerManager;

import java.text.DecimalFormat;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class CbfSumLabelProvider extends LabelProvider implements
		ITableLabelProvider, 
		ITableFontProvider,
		ITableColorProvider {
	
	private IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	
	protected DecimalFormat df = new DecimalFormat("#####0.0");
	
	public CbfSumLabelProvider() {
		super();
	}
	
	/**
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */	 	
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
  }
	
	/**
	 * Zero becomes an empty cell, and any other value, negative included, is printed as is. For
	 * example, 0 gives "" and -3 gives "-3".
	 */
	protected String reArrangeValue(int value){
		return value==0?"":String.valueOf(value);
	}
	
	/**
	 * Negative values get a light grey background. Zero and positive values return null, so the
	 * table's default is kept.
	 */
	protected Color reBackgroundValue(int value){
		if(value<0) return ColorConstants.lightGray;
		return null;
	}
	
	public String getColumnText(Object element, int idx) {
		InquirySumModel model = (InquirySumModel)element;
		switch (idx)
		{
				case 0:
					// equals is called on sumContext, so a null sumContext throws
					// NullPointerException here and in the font and background callbacks.
					if(model.sumContext.equals(InquirySumModel.TOTAL)){
						return "TOTAL";
					}else{
						return model.sumContext;
					}
					
				case 1: //F20
					return reArrangeValue(model.f20);
				case 2: //E20
					return reArrangeValue(model.e20);
				case 3: //F40
					return reArrangeValue(model.f40);
				case 4: //E40
					return reArrangeValue(model.e40);
				case 5: //FHC
					return reArrangeValue(model.fhc);
				case 6: //EHC
					return reArrangeValue(model.ehc);
				case 7: //F45
					return reArrangeValue(model.f45);
				case 8: //E45
					return reArrangeValue(model.e45);
				case 9: //Full 합계
					return reArrangeValue(model.f20+model.f40+model.fhc+model.f45);
				case 10: //RF
					return reArrangeValue(model.rf);
				case 11: //DG
					return reArrangeValue(model.dg);
				case 12: //BB
					return reArrangeValue(model.bb);
				case 13: //AK
					return reArrangeValue(model.ak);
				case 14: //Empty 합계
					return reArrangeValue(model.e20+model.e40+model.ehc+model.e45);
				case 15: //FR
					return reArrangeValue(model.fr);
				case 16: //DM
					return reArrangeValue(model.dm);
				case 17: //TK
					return reArrangeValue(model.tk);
				case 18: //합계 CNTR 수량
					return reArrangeValue(model.getCargo());
				case 19: //20CBM
					// Columns 19 to 22 add the matching e count to each cbf value; for example,
					// cbf20=4 and e20=1 show "5".
					return reArrangeValue(model.cbf20+model.e20);	
				case 20: //40CBM
					return reArrangeValue(model.cbf40+model.e40);
				case 21: //HCCBM
					return reArrangeValue(model.cbfHc+model.ehc);
				case 22: //45CBM
					return reArrangeValue(model.cbf45+model.e45);
				case 23: //총CBM
					return reArrangeValue(model.cbf20+model.cbf40+model.cbfHc+model.cbf45+model.e20+model.e40+model.ehc+model.e45);
				case 24: //총TEU
					// The 20 figures count once, and every 40, HC and 45 figure counts twice. For
					// example, cbf20=3, e20=1, cbf40=2 and the rest zero give 4 + 2*2 = 8.
					return reArrangeValue((model.cbf20+model.e20)+(model.cbf40+model.cbfHc+model.cbf45+model.e40+model.ehc+model.e45)*2);
				case 25: //총TEU Empty
					// Uses only the e counts, weighted the same way; e20=1 and e40=2 give 1 + 4 =
					// 5.
					return reArrangeValue(model.e20+(model.e40+model.ehc+model.e45)*2);
				default:
					// Indexes beyond 25 show nothing.
					return "";
		}

	}

	public Font getFont(Object element, int columnIndex) {
		InquirySumModel model = (InquirySumModel)element;
		// Only the totals row gets FONT_1, and it gets it in every column. Other rows return null
		// and use the default font.
		if(model.sumContext.equals(InquirySumModel.TOTAL)){
			return OasisUtilHelper.FONT_1;
		}else{
			return null;
		}
	}

	public Color getBackground(Object element, int columnIndex) {
		InquirySumModel model = (InquirySumModel)element;
		if(model.sumContext.equals(InquirySumModel.TOTAL)){
			// The totals row is grey in every column, so negative values there look no different.
			return ColorConstants.lightGray;
		}else{
			switch (columnIndex)
			{
					case 0:
						// POD and POL grouping both take the pod background for the label, and OPR
						// grouping uses getOprBackColor. Any other sumBy leaves the default. sumBy
						// must be non-null here.
						if(model.sumBy.equals(SumContainerManager.SUM_BY_POD)){
							return com.evratia.client.common.service.plan.DataHelper.getPodBackColor(model.sumContext);
						}else if(model.sumBy.equals(SumContainerManager.SUM_BY_POL)){
							return com.evratia.client.common.service.plan.DataHelper.getPodBackColor(model.sumContext);
						}else if(model.sumBy.equals(SumContainerManager.SUM_BY_OPR)){
							return com.evratia.client.common.service.plan.DataHelper.getOprBackColor(model.sumContext);
						}else{
							return null;
						}
					case 1: //F20
						return reBackgroundValue(model.f20);
					case 2: //E20
						return reBackgroundValue(model.e20);
					case 3: //F40
						return reBackgroundValue(model.f40);
					case 4: //E40
						return reBackgroundValue(model.e40);
					case 5: //FHC
						return reBackgroundValue(model.fhc);
					case 6: //EHC
						return reBackgroundValue(model.ehc);
					case 7: //F45
						return reBackgroundValue(model.f45);
					case 8: //E45
						return reBackgroundValue(model.e45);
					case 9: //Full 합계
						return reBackgroundValue(model.f20+model.f40+model.fhc+model.f45);
					case 10: //RF
						return reBackgroundValue(model.rf);
					case 11: //DG
						return reBackgroundValue(model.dg);
					case 12: //BB
						return reBackgroundValue(model.bb);
					case 13: //AK
						return reBackgroundValue(model.ak);
					case 14: //Empty 합계
						return reBackgroundValue(model.e20+model.e40+model.ehc+model.e45);
					case 15: //FR
						return reBackgroundValue(model.fr);
					case 16: //DM
						return reBackgroundValue(model.dm);
					case 17: //TK
						return reBackgroundValue(model.tk);
					case 18: //합계 CNTR 수량
						return reBackgroundValue(model.getCargo());
					case 19: //20CBM
						// Unlike the text of columns 19 to 22, the grey test here looks at the cbf
						// value alone, without the e count added.
						return reBackgroundValue(model.cbf20);	
					case 20: //40CBM
						return reBackgroundValue(model.cbf40);
					case 21: //HCCBM
						return reBackgroundValue(model.cbfHc);
					case 22: //45CBM
						return reBackgroundValue(model.cbf45);
					case 23: //총CBM
						// Columns 24 and 25 fall to the default and are never greyed.
						return reBackgroundValue(model.cbf20+model.cbf40+model.cbfHc+model.cbf45);
					default:
						return null;
			}
		}
	}

	public Color getForeground(Object element, int columnIndex) {
		InquirySumModel model = (InquirySumModel)element;
		// Column 0 follows the sumBy mode in the same way as the background. Columns 1 to 8 are
		// blue, 9 to 16 red, and 17 onward keep the default colour.
		if(columnIndex==0){
			if(model.sumContext.equals(InquirySumModel.TOTAL)){
				return null;
			}else{
				if(model.sumBy.equals(SumContainerManager.SUM_BY_POD)){
					return com.evratia.client.common.service.plan.DataHelper.getPodForeColor(model.sumContext);
				}else if(model.sumBy.equals(SumContainerManager.SUM_BY_POL)){
					return com.evratia.client.common.service.plan.DataHelper.getPodForeColor(model.sumContext);
				}else if(model.sumBy.equals(SumContainerManager.SUM_BY_OPR)){
					return com.evratia.client.common.service.plan.DataHelper.getOprForeColor(model.sumContext);
				}else{
					return null;
				}
			}
		}else if(columnIndex>=1 && columnIndex<=8){
			return ColorConstants.blue;
		}else if(columnIndex>8 && columnIndex<=16){
			return ColorConstants.red;
		}
		return null;
	}


	
}
