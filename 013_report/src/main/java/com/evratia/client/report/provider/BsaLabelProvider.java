/*
 * Supplies cell text and colors for JFace tables of BSA allocation, release, swap, total and port
 * rows, and for vessel schedule, operator and lane favourite lookup rows. Each method tests the
 * element's runtime type in a fixed order and then switches on the column index. One class's
 * column layout is therefore spread over three parallel if-chains, which must stay aligned when a
 * column is added or moved. Allocation, release and swap rows whose adjust value is "D" get no
 * text and no color. Weight strings become one-decimal text, and rates become three-decimal text
 * through conversionFloat.
 */
package com.evratia.client.report.provider;

import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.OasisCode;
import com.evratia.server.code.domain.Operator;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.BsaPort;
import com.evratia.server.trdr.domain.BsaTotal;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class BsaLabelProvider implements ITableLabelProvider, ITableColorProvider {

	/**
	 * Listeners are not stored, so this provider never tells a viewer that labels changed, and
	 * isLabelProperty returning false means a property update never asks for new labels.
	 */
	@Override
	public void addListener(ILabelProviderListener listener) { }

	@Override
	public void dispose() { }

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) { }

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Cells are text only: no column of any element type gets an image.
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Both formats are built on each call. "0.000" always prints three decimals, so rate "1.5"
		// shows as "1.500". "#0.0" keeps at least one integer digit and one decimal, so weight
		// "12.34" shows as "12.3" and "0.7" as "0.7".
		DecimalFormat df  = new DecimalFormat("0.000");
		DecimalFormat wdf = new DecimalFormat("#0.0");

		if( element instanceof BsaAllocation) {
			BsaAllocation ba = (BsaAllocation) element;
			// A "D" row returns null for every column, so its cells are blank, but the row itself
			// is not removed from the table.
			if("D".equals(ba.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return ba.getOperator();
			case 1 : return ba.getQtyTotal();
			case 2 :
				// An empty weight shows "0.0" without parsing; any other value must parse as a
				// float, or Float.parseFloat throws. The release, swap and total weight columns
				// below follow the same rule.
				if( ! StringUtils.isEmpty(ba.getWeightTotal())) {
					return wdf.format(Float.parseFloat(ba.getWeightTotal()));
				} else {
					return "0.0";
				}
			case 3 : return ba.getQtyHc();
			// An empty rate shows "0.000". Any other rate must parse as a float, otherwise
			// Float.parseFloat throws.
			case 4 : return df.format(conversionFloat(ba.getRateHc()));
			case 5 : return ba.getQty45();
			case 6 : return df.format(conversionFloat(ba.getRateOver45()));
			case 7 : return df.format(conversionFloat(ba.getRateUnder45()));
			case 8 :
				// Only exactly "V" is labelled void; null, an empty string or any other value
				// falls through to "Rate BSA".
				if("V".equals(ba.getTotalRate()))
					return "Void BSA";
				else
					return "Rate BSA";
			case 9 : return ba.getTeuPerWgt();
			default: return null;
			}
		} else if( element instanceof BsaRelease) {
			BsaRelease bs = (BsaRelease) element;
			if("D".equals(bs.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return bs.getOperator();
			case 1 : return bs.getOperTo();
			case 2 : return bs.getSlot();
			case 3 :
				if( ! StringUtils.isEmpty(bs.getWeight())) {
					return wdf.format(Float.parseFloat(bs.getWeight()));
				} else {
					return "0.0";
				}
			case 4 : return bs.getSeq();
			default: return null;
			}
		} else if( element instanceof BsaSwap) {
			BsaSwap bs = (BsaSwap) element;
			if("D".equals(bs.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return bs.getOperator();
			case 1 : return bs.getOperTo();
			case 2 : return bs.getVslTo();
			case 3 : return bs.getVoyTo();
			case 4 : return bs.getDirTo();
			case 5 : return bs.getSlot();
			case 6 :
				if( ! StringUtils.isEmpty(bs.getWeight())) {
					return wdf.format(Float.parseFloat(bs.getWeight()));
				} else {
					return "0.0";
				}
			case 7 : return bs.getSeq();
			default: return null;
			}
		} else if( element instanceof BsaTotal) {
			// Total rows have no adjust check, so every one is shown. Columns 1 to 4 are TEU
			// counts and 5 to 8 the matching weights. Columns 9 and 10 hold used TEU and used
			// weight, which getForeground colors against columns 4 and 8.
			BsaTotal bt = (BsaTotal) element;
			switch( columnIndex ) {
			case 0 : return bt.getOperator();
			case 1 : return bt.getBsa();
			case 2 : return bt.getRelease();
			case 3 : return bt.getSwap();

			case 4 : return bt.getTotalTeu();
			case 5 :
				if( ! StringUtils.isEmpty(bt.getBsaWeight())) {
					return wdf.format(Float.parseFloat(bt.getBsaWeight()));
				} else {
					return "0.0";
				}
			case 6 :
				if( ! StringUtils.isEmpty(bt.getReleaseWeight())) {
					return wdf.format(Float.parseFloat(bt.getReleaseWeight()));
				} else {
					return "0.0";
				}
			case 7 :
				if( ! StringUtils.isEmpty(bt.getSwapWeight())) {
					return wdf.format(Float.parseFloat(bt.getSwapWeight()));
				} else {
					return "0.0";
				}
			case 8 :
				if( ! StringUtils.isEmpty(bt.getTotalWeight())) {
					return wdf.format(Float.parseFloat(bt.getTotalWeight()));
				} else {
					return "0.0";
				}

			case 9  : return bt.getUsedTeu();
			case 10 :
				if( ! StringUtils.isEmpty(bt.getUsedWeight())) {
					return wdf.format(Float.parseFloat(bt.getUsedWeight()));
				} else {
					return "0.0";
				}
			default: return null;
			}
		} else if( element instanceof BsaPort) {
			BsaPort bp = (BsaPort) element;
			switch( columnIndex ) {
			case 0 : return bp.getOperator();
			case 1 : return bp.getPol();
			case 2 : return bp.getPod();
			case 3 : return bp.getSlot();
			// Port weight is returned as stored and is not reformatted, unlike the other weight
			// columns.
			case 4 : return bp.getWeight();
			case 5 : return bp.getType();
			default: return null;
			}
		} else if( element instanceof VslSchedule) {
			VslSchedule sked = (VslSchedule) element;
			switch( columnIndex ) {
			case 0 : return sked.getVoyNo();
			case 1 : return sked.getDirection();
			default: return null;
			}
		} else if( element instanceof Operator) {
			Operator oper = (Operator) element;
			switch( columnIndex ) {
			case 0 : return oper.getCode();
			case 1 : return oper.getName();
			default: return null;
			}
		}
		 else if( element instanceof LaneFavoriteListDomain) {
			 LaneFavoriteListDomain favor = (LaneFavoriteListDomain) element;
			 switch( columnIndex ) {
			 case 0 : return favor.getFavoriteCd();
			 case 1 : return favor.getOprNm();
			 default: return null;
			 }
		 }
		// Element types not listed above, and a null element, get null text.
		return null;
	}


	@Override
	public Color getBackground(Object element, int columnIndex) {

		if( element instanceof Operator) {
			// Operator rows read back color and adjust flag through OasisCode and convert the
			// stored color with ColorConverter. The other branches look up a color by operator
			// code through CodeDataHelper.
			OasisCode code = (OasisCode) element;
			if("D".equals(code.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return ColorConverter.toColor(code.getBackColor());
			default: return null;
			}
		} else if( element instanceof BsaAllocation) {
			BsaAllocation ba = (BsaAllocation) element;
			if("D".equals(ba.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprBackColor(ba.getOperator());
			default: return null;
			}
		} else if( element instanceof BsaRelease) {
			BsaRelease bs = (BsaRelease) element;
			if("D".equals(bs.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprBackColor(bs.getOperator());
			// Release and swap rows color both the giving and the receiving operator columns.
			case 1 : return CodeDataHelper.getOprBackColor(bs.getOperTo());
			default: return null;
			}
		} else if( element instanceof BsaSwap) {
			BsaSwap bs = (BsaSwap) element;
			if("D".equals(bs.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprBackColor(bs.getOperator());
			case 1 : return CodeDataHelper.getOprBackColor(bs.getOperTo());
			default: return null;
			}
		} else if( element instanceof BsaTotal) {
			BsaTotal bt = (BsaTotal) element;
			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprBackColor(bt.getOperator());
			default: return null;
			}
		} else if( element instanceof BsaPort) {
			BsaPort bp = (BsaPort) element;
			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprBackColor(bp.getOperator());
			default: return null;
			}
		} else if( element instanceof VslSchedule) {
			VslSchedule sked = (VslSchedule) element;
			switch( columnIndex ) {
			// Schedule rows pass the voyage number as the lookup key for the operator color.
			case 0 : return CodeDataHelper.getOprBackColor(sked.getVoyNo());
			default: return null;
			}
		} else if( element instanceof Operator) {
			Operator oper = (Operator) element;
			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprBackColor(oper.getCode());

			default: return null;
			}
		}
		 else if( element instanceof LaneFavoriteListDomain) {
			 LaneFavoriteListDomain favor = (LaneFavoriteListDomain) element;
			 switch( columnIndex ) {
			 // Favourite rows are colored by operator name through the favourite-specific lookup,
			 // not the operator-code one.
			 case 0 : return CodeDataHelper.getFavorBackColor(favor.getOprNm());
			 default: return null;
			 }
		 }
		return null;
	}


	@Override
	public Color getForeground(Object element, int columnIndex) {

		if( element instanceof Operator) {
			OasisCode code = (OasisCode) element;
			if("D".equals(code.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return ColorConverter.toColor(code.getForeColor());
			default: return null;
			}
		} else if( element instanceof BsaTotal) {
			BsaTotal code = (BsaTotal) element;
			switch( columnIndex ) {
			case 0 :  return CodeDataHelper.getOprForeColor(code.getOperator());
			// Both sides go through conversionInt, so an empty side counts as 0 and decimals are
			// cut: total "20.9" against used "20" compares 20 < 20, which is false, so the cell
			// stays black.
			case 9 :
				// red when more TEU is used than allotted
				if(conversionInt(code.getTotalTeu()) < conversionInt(code.getUsedTeu())){
					return SWTResourceManager.getColor(255, 0, 0);
				}else{
					return SWTResourceManager.getColor(0, 0, 0);
				}
			case 10 :
				// For example, total "500.0" against used "512.5" gives 500 < 512.5, so the cell
				// turns red; equal weights stay black.
				if(conversionFloat(code.getTotalWeight()) < conversionFloat(code.getUsedWeight())){
					return SWTResourceManager.getColor(255, 0, 0);
				}else{
					return SWTResourceManager.getColor(0, 0, 0);
				}
			default: return null;
			}
		} else if( element instanceof BsaAllocation) {
			BsaAllocation ba = (BsaAllocation) element;
			if("D".equals(ba.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return  CodeDataHelper.getOprForeColor(ba.getOperator());
			default: return null;
			}
		} else if( element instanceof BsaRelease) {
			BsaRelease bs = (BsaRelease) element;
			if("D".equals(bs.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprForeColor(bs.getOperator());
			case 1 : return CodeDataHelper.getOprForeColor(bs.getOperTo());
			default: return null;
			}
		} else if( element instanceof BsaSwap) {
			BsaSwap bs = (BsaSwap) element;
			if("D".equals(bs.getAdjust())) return null;

			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprForeColor(bs.getOperator());
			case 1 : return CodeDataHelper.getOprForeColor(bs.getOperTo());
			default: return null;
			}
		} else if( element instanceof BsaPort) {
			BsaPort bp = (BsaPort) element;
			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprForeColor(bp.getOperator());
			default: return null;
			}
		} else if( element instanceof VslSchedule) {
			VslSchedule sked = (VslSchedule) element;
			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprForeColor(sked.getVoyNo());
			default: return null;
			}
		} else if( element instanceof Operator) {
			Operator oper = (Operator) element;
			switch( columnIndex ) {
			case 0 : return CodeDataHelper.getOprForeColor(oper.getCode());
			default: return null;
			}
		}
		 else if( element instanceof LaneFavoriteListDomain) {
			 LaneFavoriteListDomain favor = (LaneFavoriteListDomain) element;
			 switch( columnIndex ) {
			 case 0 : return CodeDataHelper.getFavorForeColor(favor.getOprNm());
			 default: return null;
			 }
		 }
		return null;
	}

	/**
	 * The value is cut at its first '.', but only when that point is not the first character:
	 * "12.7" becomes "12" and then 12, a truncation and not a rounding. What remains goes to
	 * Integer.parseInt, which throws if it is not a plain integer.
	 */
	private int conversionInt(String value){
		if(StringUtils.isEmpty(value) || value == null){
			return 0;
		}
		if(value.indexOf(".") > 0){
			value = value.substring(0,value.indexOf("."));
		}

		return Integer.parseInt(value);
	}

	/**
	 * An empty value gives 0f, and anything else is parsed as a float. The boxed result is unboxed
	 * in comparisons and passed to DecimalFormat for rate columns.
	 */
	private Float conversionFloat(String value){
		if(StringUtils.isEmpty(value) || value == null){
			return 0f;
		}

		return Float.parseFloat(value);
	}

}
