/*
 * Turns rows of many model types into table cell text plus a column-0 image. getColumnText tests
 * the element's type in a fixed order, and the first matching instanceof branch picks the column
 * layout. Most layouts leave column 0 empty for the check box and start data at column 1, and
 * numbers are rendered through the shared DecimalFormat patterns. An element of none of the listed
 * types yields null for every column.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.stability.WindPress;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ProfileLabelProvider extends LabelProvider implements ITableLabelProvider {
	/**
	 * df0 shows at most one decimal and drops a trailing zero (3.0 → "3", 3.24 → "3.2"); df1 to
	 * df3 always show one to three decimals, e.g. 1.5 → "1.50" with df2.
	 */
	protected DecimalFormat df0 = new DecimalFormat("0.#"); 
	protected DecimalFormat df1 = new DecimalFormat("0.0");
	protected DecimalFormat df2 = new DecimalFormat("0.00"); 
	protected DecimalFormat df3 = new DecimalFormat("0.000");
	/**
	 * Rounds to a whole number with grouping separators, e.g. 12345.6 → "12,346".
	 */
	protected DecimalFormat dfL = new DecimalFormat("#,###");
	/**
	 * One shared image, shown whatever the row's Y/N value; the empty dispose does not release it.
	 */
	private Image img_checkBox = ResourceManager.getPluginImage("com.evratia.client.plan", "icons/check_box_00.png");;
	
	public Image getColumnImage(Object element, int columnIndex) {
		switch (columnIndex) {
		case 0:
			// Column 0 gets the image for every element type, including Frame and String[] rows
			// whose column 0 holds data.
			return img_checkBox;
		default:
			return null;
		}
	}

	public String getColumnText(Object element, int columnIndex) {

		// Column n shows element[n-1] and columns past the array are blank, e.g. {5,7} gives "",
		// "5", "7", "" for columns 0 to 3.
		if (element instanceof int[]) { // check 폭평 section 'Number'입력
			if(columnIndex == 0){
				return "";
			}else if(columnIndex <= ((int[]) element).length){
				return String.valueOf(((int[]) element)[columnIndex-1]);
			}
			return "";
		} else if (element instanceof String[]) {
			// String arrays skip the check-column offset, so column 0 shows element[0]; a column
			// beyond the array throws ArrayIndexOutOfBoundsException.
			return ((String[]) element)[columnIndex];
		} else if (element instanceof WeightDistribute) { // Loadcondition
															// 'Weight
															// distribution'입력
			WeightDistribute weight = (WeightDistribute) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return weight.getVesselCode();
			case 2:
				return df2.format(weight.getWeight());
			case 3:
				return df2.format(weight.getLcg());
			case 4:
				return df2.format(weight.getFwdDist());
			case 5:
				return df2.format(weight.getAftDist());
			case 6:
				// Always "N", the value a check-column click in ProfileGridTableViewer toggles to
				// "Y" and back when column 6 is the grid's last column.
				return "N";
			default:
				return "";
			}
		} else if (element instanceof CheckFrame) { // Loadcondition 'Check
													// Frame'입력
			CheckFrame cFrame = (CheckFrame) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return cFrame.getFrameNo();
			case 2:
				return dfL.format(cFrame.getShrfSeaPos());
			case 3:
				return dfL.format(cFrame.getShrfSeaNeg());
			case 4:
				return dfL.format(cFrame.getShrfHbrPos());
			case 5:
				return dfL.format(cFrame.getShrfHbrNeg());
			case 6:
				return dfL.format(cFrame.getBmSeaPos());
			case 7:
				return dfL.format(cFrame.getBmSeaNeg());
			case 8:
				return dfL.format(cFrame.getBmHbrPos());
			case 9:
				return dfL.format(cFrame.getBmHbrNeg());
			default:
				return "";
			}
		} else if (element instanceof Frame) {  // input data 'lbp길이'입력
			// Frame rows have no empty check column: the vessel code fills column 0.
			Frame frame = (Frame) element;
			switch (columnIndex) {
			case 0:
				return frame.getVesselCode();
			case 1:
				if (NullChecker.isNullOrEmpty(frame.getFrameNo())) {
					return "";
				}
				// The frame number string is parsed as a float and shown through df0, e.g. "12.50"
				// → "12.5" and "12" → "12"; text that is not a number throws
				// NumberFormatException.
				return df0.format(Float.parseFloat(frame.getFrameNo()));
			case 2:
				return df2.format(frame.getSpace());
			case 3:
				return df2.format(frame.getDistance());
			default:
				return "";
			}
		} else if (element instanceof WindPress) { // input data 'wind area
													// table , press' 입력
			WindPress wind = (WindPress) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return wind.getVesselCode();
			case 2:
				return df2.format(wind.getTrim());
			case 3:
				return df2.format(wind.getDraft());
			case 4:
				return df2.format(wind.getWindArea());
			case 5:
				return df2.format(wind.getHeelLever());
			default:
				return "";
			}
		} else if (element instanceof Bonjean) { // input data 'Flat &
													// bonjean' 입력
			Bonjean bonjean = (Bonjean) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return df2.format(bonjean.getFrameNo());
			case 2:
				return df2.format(bonjean.getDraft());
			case 3:
				return df2.format(bonjean.getArea());
			default:
				return "";
			}
		} else if (element instanceof SValue) { // input data '평형수 갯수'입력
			SValue sValue = (SValue) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return df2.format(sValue.getFrameNo());
			case 2:
				return df2.format(sValue.getDraft());
			case 3:
				return df2.format(sValue.getBuoyancy());
			case 4:
				return df2.format(sValue.getBuoyancyTrim());
			case 5:
				return df2.format(sValue.getBuoyancyMoment());
			case 6:
				return df2.format(sValue.getBmtTrim());
			default:
				return "";
			}
		} else if (element instanceof Hydrostatic) {// input data 'Hydrostatic'
													// 데이터 입력
			Hydrostatic hydro = (Hydrostatic) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return df2.format(hydro.getTrim());
			case 2:
				// Displacement uses one decimal, while the other hydrostatic values use two.
				return df1.format(hydro.getDisplacement());
			case 3:
				return df2.format(hydro.getDraft());
			case 4:
				return df2.format(hydro.getMtc());
			case 5:
				return df2.format(hydro.getLcb());
			case 6:
				return df2.format(hydro.getLcf());
			case 7:
				return df2.format(hydro.getKmt());
			case 8:
				return df2.format(hydro.getTpc());
			default:
				return "";
			}
		} else if (element instanceof Hatch) {  //Hatch
			// Every Hatch column is blank.
			Hatch hatch = (Hatch) element;
			switch (columnIndex) {
			case 0:
				return "";
			default:
				return "";
			}
		} else if (element instanceof KnCurve) { // input data 'KN curve' 입력
			KnCurve knCurve = (KnCurve) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return knCurve.getVesselCode();
			case 2:
				return df3.format(knCurve.getTrim());
			case 3:
				return df1.format(knCurve.getBasisValue());
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
				// Columns 4 to 11 map to knList entries 0 to 7, so the list needs at least eight
				// values or get throws.
				return df3.format(knCurve.getKnList().get(columnIndex -4));
			default:
				return "";
			}
		} else if (element instanceof TankVolume) { // input data 'Tank
													// info->탱크볼륨' 입력
			TankVolume volume = (TankVolume) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return String.valueOf(volume.getIdx());
			case 2:
				return String.valueOf(volume.getVesselCode());
			case 3:
				if (!NullChecker.isNullOrEmpty(volume.getTkNo())){
					// Integer division by 100 drops the last two digits, e.g. "1203" → "12", while
					// column 4 shows the full number; a value that is not an integer throws
					// NumberFormatException.
					return String.valueOf(Integer.parseInt(volume.getTkNo())/100);				
				}
				return "";
			case 4:
				return volume.getTkNo();
			case 5:
				return volume.getTkName();
			case 6:
				return String.valueOf(volume.getLevel());
			case 7:
				return String.valueOf(volume.getVolumn());
			case 8:
				return df2.format(volume.getTLCG());
			case 9:
				return df2.format(volume.getTVCG());
			case 10:
				return df2.format(volume.getTTCG());
			case 11:
				return df2.format(volume.getTFSM());
			default:
				return "";
			}
		} else if (element instanceof TankInfo) { // input data 'Tank info' 입력
			TankInfo tankInfo = (TankInfo) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return String.valueOf(tankInfo.getIdx());
			case 2:
				return tankInfo.getVesselCode();
			case 3:
				return String.valueOf(tankInfo.getTkNo());
			case 4:
				return tankInfo.getTkName();
			case 5:
				return df2.format(tankInfo.getCapacity());
			case 6:
				return tankInfo.getTkType();
			case 7:
				return df2.format(tankInfo.getTTCG());
			case 8:
				return df2.format(tankInfo.getFwdDist());
			case 9:
				return df2.format(tankInfo.getAftDist());
			case 10:
				return df2.format(tankInfo.getMidPrt());
			case 11:
				return df2.format(tankInfo.getMidStb());
			default:
				return "";
			}
		} else if (element instanceof LcgModel) { // Hatch/Hold와 Bay LCG Data
													// 입력
			LcgModel lcg = (LcgModel) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return String.valueOf(lcg.getIdx());
			case 2:
				return lcg.getVesselCode();
			case 3:
				return lcg.getBayNo();
			case 4:
				return lcg.getType();
			case 5:
				return df2.format(lcg.getLcg());
			default:
				return "";
			}
		} else if (element instanceof Bay) { // Bay 데이터
			Bay bay = (Bay) element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return bay.getVesselCode();
			case 2:
				return bay.getBayNo();
			case 3:
				return bay.getBaySize();
			case 4:
				return bay.getHatchNo();
			case 5:
				return bay.getHoldNo();
			case 6:
				return String.valueOf(bay.getMaxHoldTier());
			default:
				return "";
			}
		}

		// Reached only for element types not listed above, for every column.
		return null;
	}

	/**
	 * Listener registration is ignored here and isLabelProperty returns false for every property.
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

}
