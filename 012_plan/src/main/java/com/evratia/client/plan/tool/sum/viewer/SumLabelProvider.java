/*
 * Supplies JFace table cells for rows of InquirySumModel: column 0 names the group or shows
 * "TOTAL", and columns 1 to 29 show counts, with font and colours marking the total row and the
 * group key. Every method casts its element to InquirySumModel, so the viewer must hold only such
 * rows. Some count columns merge other counts depending on boolean flags read from the plug-in's
 * preference store on each getColumnText call, so a changed preference applies the next time cells
 * are asked for.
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

public class SumLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	protected DecimalFormat df = new DecimalFormat("#####0.0");
	
	
	private InquirySumModel model = null;
	
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	
	/**
	 * Zero and negative counts show as an empty cell rather than "0"; e.g. 5 gives "5" and 0 gives
	 * "".
	 */
	protected String reArrangeValue(int value) {
		return value > 0 ? String.valueOf(value) : "";
	}
	
	
	@Override
	public String getColumnText(Object element, int idx) {
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		model = (InquirySumModel) element;
		
		switch (idx) {
		
			case 0: // sum
				// sumContext is compared with equals, so it must be non-null; rows other than
				// TOTAL show the context's own string.
				return model.sumContext.equals(InquirySumModel.TOTAL) ? "TOTAL" : model.sumContext.toString();
			case 1: return reArrangeValue(model.f20);
			case 2: return reArrangeValue(model.e20);
			case 3: return reArrangeValue(model.t20);
			case 4: return reArrangeValue(model.f2h);
			case 5: return reArrangeValue(model.e2h);
			case 6: return reArrangeValue(model.t2h);
			case 7: return reArrangeValue(model.f40);
			case 8: return reArrangeValue(model.e40);
			case 9: return reArrangeValue(model.t40);
			case 10: 
				// With the 20hc preference on, HC columns 10 to 12 show only the HC counts; with
				// it off they absorb the 2H counts, e.g. fhc=3 and f2h=2 show "5".
				if(store.getBoolean("plan.inquiry.table.20hc")) 
	            { 	
	            	return reArrangeValue(model.fhc);
	            } else {
	            	return reArrangeValue(model.fhc + model.f2h);
	            }			
			case 11: 
				if(store.getBoolean("plan.inquiry.table.20hc")) 
	            { 	
					return reArrangeValue(model.ehc);
	            } else {
	            	return reArrangeValue(model.ehc + model.e2h);
	            }
			case 12: 
				if(store.getBoolean("plan.inquiry.table.20hc")) 
	            { 	
					return reArrangeValue(model.thc);
	            } else {
	            	return reArrangeValue(model.thc + model.t2h);
	            }
			case 13: 
				// Columns 13 to 15 have three layouts: with 53 and 53hc both on, the 45 count
				// shows alone; with 53 on and 53hc off, the dx count is added; with 53 off, both
				// dw and dx are added. E.g. f45=1, fdw=2 and fdx=4 show 1, 5 or 7.
				if(store.getBoolean("plan.inquiry.table.53") && store.getBoolean("plan.inquiry.table.53hc")) {
					return reArrangeValue(model.f45);
				} else if(store.getBoolean("plan.inquiry.table.53") && !store.getBoolean("plan.inquiry.table.53hc")) {
					return reArrangeValue(model.f45 + model.fdx);
				} else
					return reArrangeValue(model.f45 + model.fdw + model.fdx);
			case 14: 
				if(store.getBoolean("plan.inquiry.table.53") && store.getBoolean("plan.inquiry.table.53hc")) {
					return reArrangeValue(model.e45);
				} else if(store.getBoolean("plan.inquiry.table.53") && !store.getBoolean("plan.inquiry.table.53hc")) {
					return reArrangeValue(model.e45 + model.edx);
				} else
					return reArrangeValue(model.e45 + model.edw + model.edx);
			case 15: 
				if(store.getBoolean("plan.inquiry.table.53") && store.getBoolean("plan.inquiry.table.53hc")) {
					return reArrangeValue(model.t45);
				} else if(store.getBoolean("plan.inquiry.table.53") && !store.getBoolean("plan.inquiry.table.53hc")) {
					return reArrangeValue(model.t45 + model.tdx);
				} else
					return reArrangeValue(model.t45 + model.tdw + model.tdx);	
				
			case 16: return reArrangeValue(model.fdw);
			case 17: return reArrangeValue(model.edw);
			case 18: return reArrangeValue(model.tdw);
			case 19: return reArrangeValue(model.fdx);
			case 20: return reArrangeValue(model.edx);
			case 21: return reArrangeValue(model.tdx);		
			case 22: return reArrangeValue(model.rf);
			case 23: return reArrangeValue(model.dg);
			case 24: return reArrangeValue(model.bb);
			case 25: return reArrangeValue(model.ak);
			case 26: return reArrangeValue(model.akslot);
			// bn is appended in parentheses only when positive, e.g. fr=3 and bn=2 give "3(2)",
			// while fr=0 and bn=2 give "(2)" because the zero is blanked.
			case 27: return reArrangeValue(model.fr) + (model.bn > 0 ? "("+String.valueOf(model.bn)+")" : "");
			case 28: return reArrangeValue(model.dm);
			case 29: return reArrangeValue(model.getCargo());
		}
			
		return "";
	}
	
	
	@Override
	public Font getFont(Object element, int columnIndex) {
		model = (InquirySumModel) element;
		// Only the TOTAL row gets a distinct font, in every column; null keeps the viewer's
		// default.
		if(model.sumContext.equals(InquirySumModel.TOTAL))
			return OasisUtilHelper.FONT_1;
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		model = (InquirySumModel) element;
		
		// The TOTAL row is grey across all columns, taking precedence over the column-0 group
		// colour.
		if(model.sumContext.equals(InquirySumModel.TOTAL))
			return ColorConstants.lightGray;
		
		switch(columnIndex){
			case 0 :
					// Grouping by POD or by POL both use the POD palette, and grouping by OPR uses
					// the operator palette; any other grouping gets no colour.
					if(model.sumBy.equals(SumContainerManager.SUM_BY_POD)) return DataHelper.getPodBackColor(model.sumContext);
					if(model.sumBy.equals(SumContainerManager.SUM_BY_POL)) return DataHelper.getPodBackColor(model.sumContext);
					if(model.sumBy.equals(SumContainerManager.SUM_BY_OPR)) return DataHelper.getOprBackColor(model.sumContext);	
				break;
			default : break;
		}
		
		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		model = (InquirySumModel) element;
		// Column 0 follows getBackground's grouping rules but leaves the TOTAL row uncoloured.
		// Columns 1 to 6 are blue, 7 to 15 are red, and 16 and above use the default.
		if(columnIndex == 0) {
			if(model.sumContext.equals(InquirySumModel.TOTAL))
				return null;
			
			if(model.sumBy.equals(SumContainerManager.SUM_BY_POD)) return DataHelper.getPodForeColor(model.sumContext);
			if(model.sumBy.equals(SumContainerManager.SUM_BY_POL)) return DataHelper.getPodForeColor(model.sumContext);
			if(model.sumBy.equals(SumContainerManager.SUM_BY_OPR)) return DataHelper.getOprForeColor(model.sumContext);
				
			return null;
		} else if(columnIndex >= 1 && columnIndex <= 6) {
			return ColorConstants.blue;
		} else if(columnIndex >= 7 && columnIndex <= 15) {
			return ColorConstants.red;
		}
		
		return null;
	}
	
	
}
