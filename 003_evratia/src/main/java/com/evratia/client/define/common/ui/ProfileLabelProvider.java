/*
 * Supplies the cell text, the column-0 icon and the cell colours for JFace table viewers that list
 * vessel stability, stowage and check data. getColumnText tests the row element's runtime type in
 * an instanceof chain, then picks the cell by column index and formats numbers with the shared
 * formatters. For most types column 0 is left blank because getColumnImage draws a checkbox icon
 * there. getForeground and getBackground colour Frame, DeviationModel and Bay rows, and a Bay's
 * colour is worked out from every bay of its hatch, fetched through DataManager. The listener
 * methods do nothing, so labels change only when the viewer refreshes.
 */
package com.evratia.client.define.common.ui;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.model.StackWeightModel;
import com.evratia.client.define.common.model.StowageTCGModel;
import com.evratia.client.define.common.model.StowageVCGModel;
import com.evratia.client.define.view.obj.DeviationModel;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.define.view.obj.LcgModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DownFloodingAngle;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.MinGm;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.stability.WindOtherParent;
import com.evratia.opus.cvp.model.stability.WindPress;
import com.evratia.opus.cvp.model.stability.WindPressAK;
import com.evratia.opus.cvp.model.stability.WindPressBD;
import com.evratia.opus.cvp.model.stability.WindPressCB;
import com.evratia.opus.cvp.model.stability.WindPressTS;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.util.TDecimalFormat;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class ProfileLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
	/**
	 * Formatters shared by every cell. The formatter picked for a column sets how many decimals
	 * that column shows, and dfL's pattern groups thousands with no decimals. They are protected
	 * so subclasses can use the same formats.
	 */
	protected TDecimalFormat df0 = new TDecimalFormat("0.#");
	protected TDecimalFormat df1 = new TDecimalFormat("0.0");
	protected TDecimalFormat df2 = new TDecimalFormat("0.00");
	protected TDecimalFormat df3 = new TDecimalFormat("0.000");
	protected TDecimalFormat dfL = new TDecimalFormat("#,###");
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Every row gets the same fixed checkbox image in column 0, whatever the element's state,
		// and no image in any other column.
		switch(columnIndex){
		case 0:
			return ResourceManager.getPluginImage("com.evratia.client.define", "icons/check_box_00.png");
		default : return null;
		}
	}
	@Override
	public String getColumnText(Object element, int columnIndex) {
		// A null row shows blank cells. Element types not matched below fall through to the final
		// return null instead of an empty string.
		if( element == null ) return "";
		else if( element instanceof int[] )
		{
			// Primitive int rows are shifted one column right to leave column 0 for the icon. For
			// {5, 7}, column 2 shows element[1] = "7", and column 3 is blank because 3 > length 2.
			if( columnIndex==0 ) return "";
			else
			{
				if( columnIndex<=((int[])element).length ) return String.valueOf(((int[])element)[columnIndex-1]);
				else return "";
			}
		}
		else if( element instanceof String[] )
		{
			// String rows are not shifted, so column 0 shows element[0]. A column index at or past
			// the array length throws ArrayIndexOutOfBoundsException.
			return ((String[])element)[columnIndex];
		}
		else if( element instanceof WindOtherParent )
		{
			// Only columns 0 to 2 are handled for these wind subtypes. A higher column, or a
			// subtype not listed here, leaves the switch without a return and reaches the return
			// null at the end.
			if( element instanceof WindPressBD )
			{
				WindPressBD wm = (WindPressBD)element;
				switch (columnIndex) {
				case 0:
					return "";
				case 1:
					return df2.format(wm.getBd());
				case 2:
					return df2.format(wm.getX1());
				}
			}
			else if( element instanceof WindPressCB )
			{
				WindPressCB wm = (WindPressCB)element;
				switch (columnIndex) {
				case 0:
					return "";
				case 1:
					return df2.format(wm.getCb());
				case 2:
					return df2.format(wm.getX2());
				}
			}
			else if( element instanceof WindPressAK )
			{
				WindPressAK wm = (WindPressAK)element;
				switch (columnIndex) {
				case 0:
					return "";
				case 1:
					return df2.format(wm.getAk());
				case 2:
					return df2.format(wm.getK());
				}
			}
			else if( element instanceof WindPressTS )
			{
				WindPressTS wm = (WindPressTS)element;
				switch (columnIndex) {
				case 0:
					return "";
				case 1:
					// The T and S pair uses three decimals, while the other wind pairs use two.
					return df3.format(wm.getT());
				case 2:
					return df3.format(wm.getS());
				}
			}
		}else if( element instanceof DeviationModel )
		{
			DeviationModel devModel = ((DeviationModel)element); 
			switch (columnIndex) {
			case 0: return "";
			case 1: return df1.format(devModel.getDisplacement());
			case 2: return ""+devModel.getConditionNo();
			// The frame number is held as a string and parsed here. A non-numeric value throws
			// NumberFormatException, and null throws NullPointerException.
			case 3: return df1.format(Float.parseFloat(devModel.getFrameNo()));
			// The allowable value uses df0 and no fixed precision, unlike the other deviation
			// columns.
			case 4: return df0.format(devModel.getAllowable());
				
			case 5: return df1.format(devModel.getShipBookValue());
			case 6: return df1.format(devModel.getShipBookPercentage());
			case 7: return df1.format(devModel.getOpusValue());
			case 8: return df1.format(devModel.getOpusPercentage());
			
			case 9: return df1.format(devModel.getDifference());
			case 10: return df1.format(devModel.getDeviation());
			case 11: return df1.format(devModel.getDiffPercentage());
			default: return "";
			}
		}else if( element instanceof ErrorMessageModel )
		{
			ErrorMessageModel errModel = ((ErrorMessageModel)element);
			switch (columnIndex) {
			case 0: return "";
			case 1: return errModel.getRemark();
			case 2: return errModel.getTableName();
			case 3: return errModel.getRowNumber();
			case 4: return errModel.getErrorMessage();
			default: return "";
			}
		}else if( element instanceof StowageVCGModel )
		{
			StowageVCGModel vcgModel = ((StowageVCGModel)element);
			switch (columnIndex) {
			case 0 :
				return "";
			case 1 :
				return vcgModel.getBayNo();
			default:
				// Columns from 2 onward map to list index columnIndex-2. Column 4 reads index 2
				// only when the list has at least 3 entries and is blank otherwise, so rows with
				// shorter lists still render.
				if( vcgModel.getVCGList().size()>columnIndex-2 )
					return vcgModel.getVCGList().get(columnIndex-2);
				else
					return "";
			}
		}else if( element instanceof StowageTCGModel )
		{
			StowageTCGModel model = ((StowageTCGModel)element);
			switch (columnIndex) {
			case 0 :
				return "";
			case 1 :
				return model.getBayNo();
			default:
				if( model.getTCGList().size()>columnIndex-2 )
					return model.getTCGList().get(columnIndex-2);
				else
					return "";
			}
		}else if( element instanceof StackWeightModel )
		{
			StackWeightModel model = ((StackWeightModel)element);
			switch (columnIndex) {
			case 0 :
				return "";
			case 1 :
				return model.getBayNo();
			default:
				if( model.getWeightList().size()>columnIndex-2 )
					return String.valueOf(model.getWeightList().get(columnIndex-2));
				else
					return "";
			}
		}else if( element instanceof ImdgRestrict )
		{
			ImdgRestrict model = ((ImdgRestrict)element);
			switch (columnIndex) {
			case 0 :
				return "";
			case 1 :
				return model.getImdgList();
			case 2 :
				return model.getCargo();
			case 3 :
				return model.getFlashPoint();
			case 4 :
				return model.getCntrType();
			case 5 :
				return model.getArea();
			case 6 :
				return model.getRestrictBays();
			default:
				return "";
			}
		}else if( element instanceof WeightDistribute )
		{
			WeightDistribute model = ((WeightDistribute)element);
			switch (columnIndex) {
			case 0 :
				return "";
			case 1 :
				return model.getVesselCode();
			case 2 :
				return df2.format(model.getWeight());
			case 3 :
				return df2.format(model.getLcg());
			case 4 :
				return df2.format(model.getAftDist());
			case 5 :
				return df2.format(model.getFwdDist());
			case 6 :
				return df2.format(model.getVcg());
			case 7 :
				return df2.format(model.getTcg());
			case 8 :
				return df2.format(model.getFsm());
			case 9 :
				// Column 9 always shows the constant "N" for every row, whatever the model holds.
				return "N";
			default:
				return "";
			}
		}else if( element instanceof CheckFrame )
		{
			CheckFrame cFrame = (CheckFrame)element;
			switch (columnIndex) {
			case 0 :
				return "";
			case 1 :
				return cFrame.getVesselCode();
			case 2 :
				// Unlike the other frame columns, this frame number goes through NullChecker
				// before it is formatted, instead of being parsed directly.
				return df1.format(NullChecker.fixNullStringToZeroDouble(cFrame.getFrameNo()));
			case 3 :
				return dfL.format(cFrame.getShrfSeaPos());
			case 4 :
				return dfL.format(cFrame.getShrfSeaNeg());
			case 5 :
				return dfL.format(cFrame.getShrfHbrPos());
			case 6 :
				return dfL.format(cFrame.getShrfHbrNeg());
			case 7 :
				return dfL.format(cFrame.getBmSeaPos());
			case 8 :
				return dfL.format(cFrame.getBmSeaNeg());
			case 9 :
				return dfL.format(cFrame.getBmHbrPos());
			case 10 :
				return dfL.format(cFrame.getBmHbrNeg());
			case 11 :
				return dfL.format(cFrame.getTmSeaPos());
			case 12 :
				return dfL.format(cFrame.getTmSeaNeg());
			case 13 :
				return dfL.format(cFrame.getTmHbrPos());
			case 14 :
				return dfL.format(cFrame.getTmHbrNeg());
			default:
				return "";
			}
		}else if( element instanceof Frame )
		{
			Frame frame = (Frame)element;
			switch (columnIndex) {
			// Frame has no case 0, so column 0 falls to the default and stays blank like the other
			// types.
			case 1 :
				return frame.getVesselCode();
			case 2 :
				// A null or empty frame number is shown as a formatted zero so it never reaches
				// parseFloat.
				if ( NullChecker.isNullOrEmpty(frame.getFrameNo()) )
					return df1.format(0L);
				else
					return df1.format(Float.parseFloat(frame.getFrameNo()));
			case 3 :
				return df2.format(frame.getDistance());
			case 4 :
				// The "O" mark uses the same isCheckFrame flag that makes the row's text black and
				// its background light green below.
				if (frame.isCheckFrame()){
					return "O";
				}else{
					return "";
				}
			default:
				return "";
			}
		}else if( element instanceof WindPress )
		{
			WindPress wind = (WindPress)element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return wind.getVesselCode();
			case 2:
				return df3.format(wind.getTrim());
			case 3:
				return df2.format(wind.getDraft());
			case 4:
				return df2.format(wind.getWindArea());
			case 5:
				return df2.format(wind.getHeelLever());
			case 6:
				return df2.format(wind.getWaterLineLength());
			default:
				return "";
			}
		}else if( element instanceof Bonjean )
		{
			Bonjean bonjean = (Bonjean)element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return bonjean.getVesselCode();
			case 2:
				// The precision depends on the global TableBasis setting: two decimals when frame
				// numbers are used, three otherwise. Both paths throw on a non-numeric frame
				// number.
				if(TableBasis.getInstance().isUseFrameNoInBonjean())
					return df2.format(Float.valueOf(bonjean.getFrameNo()));
				return df3.format(Float.valueOf(bonjean.getFrameNo()));
			case 3:
				return df2.format(bonjean.getDraft());
			case 4:
				return df2.format(bonjean.getArea());
			default:
				return "";
			}
		}else if( element instanceof SValue )
		{
			SValue sValue = (SValue)element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return sValue.getVesselCode();
			case 2:
				// The frame number is parsed with no null or empty guard, unlike the Frame rows.
				return df2.format(Float.valueOf(sValue.getFrameNo()));
			case 3:
				return df2.format(sValue.getDraft());
			case 4:
				return df2.format(sValue.getBuoyancy());
			case 5:
				return df2.format(sValue.getBuoyancyTrim());
			case 6:
				return df2.format(sValue.getBuoyancyMoment());
			case 7:
				return df2.format(sValue.getBmtTrim());
			default:
				return "";
			}
		}else if( element instanceof Hydrostatic )
		{
			Hydrostatic hydro = (Hydrostatic)element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return hydro.getVesselCode();
			case 2:
				return df2.format(hydro.getTrim());
			case 3:
				return df1.format(hydro.getDisplacement());
			case 4:
				return df2.format(hydro.getDraft());
			case 5:
				return df2.format(hydro.getMtc());
			case 6:
				return df2.format(hydro.getLcb());
			case 7:
				return df2.format(hydro.getLcf());
			case 8:
				return df2.format(hydro.getKmt());
			case 9:
				return df2.format(hydro.getTpc());
			default:
				return "";
			}
		}else if( element instanceof Hatch )
		{
			// Every column of a Hatch row is blank.
			Hatch hatch = (Hatch)element;
			switch (columnIndex) {
			case 0:
				return "";
			default:
				return "";
			}
		}else if( element instanceof KnCurve )
		{
			KnCurve knCurve = (KnCurve)element;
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
				// Columns 4 to 11 map to knList index columnIndex-4, so column 4 reads index 0 and
				// column 11 reads index 7. The list needs at least eight Float entries, or drawing
				// a later column throws.
				return df3.format((Float)knCurve.getKnList().get(columnIndex-4));
			case 5:
				return df3.format((Float)knCurve.getKnList().get(columnIndex-4));
			case 6:
				return df3.format((Float)knCurve.getKnList().get(columnIndex-4));
			case 7:
				return df3.format((Float)knCurve.getKnList().get(columnIndex-4));
			case 8:
				return df3.format((Float)knCurve.getKnList().get(columnIndex-4));
			case 9:
				return df3.format((Float)knCurve.getKnList().get(columnIndex-4));
			case 10:
				return df3.format((Float)knCurve.getKnList().get(columnIndex-4));
			case 11:
				return df3.format((Float)knCurve.getKnList().get(columnIndex-4));
			default:
				return "";
			}
		}else if( element instanceof DownFloodingAngle )
		{
			DownFloodingAngle downFlood = (DownFloodingAngle)element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return downFlood.getVesselCode();
			case 2:
				return df3.format(downFlood.getBasisValue());
			case 3:
				return df3.format(downFlood.getFloodingAngel());
			default:
				return "";
			}
		}else if( element instanceof TankVolume )
		{
			TankVolume volume = (TankVolume)element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return String.valueOf(volume.getIdx());
			case 2:
				return String.valueOf(volume.getVesselCode());
			case 3:
				// Column 3 gets a group number from the tank number by integer division by 100, so
				// "1203" shows 12, while column 4 shows the raw "1203". A non-numeric tank number
				// throws NumberFormatException.
				if (NullChecker.isNullOrEmpty(volume.getTkNo())){
					return "";
				}else{
					return String.valueOf(Integer.parseInt(volume.getTkNo()) / 100);
				}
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
		}else if( element instanceof TankInfo )
		{
			TankInfo tankInfo = (TankInfo)element;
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
				return df3.format(tankInfo.getDensity());
			case 7:
				return df2.format(tankInfo.getTTCG());
			case 8:
				return df2.format(tankInfo.getAftDist());
			case 9:
				return df2.format(tankInfo.getFwdDist());
			case 10:
				return df2.format(tankInfo.getMidPrt());		
			case 11:
				return df2.format(tankInfo.getMidStb());
			default:
				return "";
			}
		}else if( element instanceof LcgModel )
		{
			LcgModel lcg = (LcgModel)element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return lcg.getBayNo();
			case 2:
				return lcg.getType();
			case 3:
				return df2.format(lcg.getLcg());
			default:
				return "";
			}
		}else if( element instanceof Bay )
		{
			Bay bay = (Bay)element;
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
				return String.valueOf(bay.getBaseTier());
			case 7:
				return String.valueOf(bay.getUnMixedHatch());
			default:
				return "";
			}
		}else if( element instanceof MinGm )
		{
			MinGm minGm = (MinGm)element;
			switch (columnIndex) {
			case 0:
				return "";
			case 1:
				return String.valueOf(minGm.getIdx());
			case 2:
				return String.valueOf(minGm.getDraft());
			case 3:
				return String.valueOf(minGm.getGm());
			default:
				return "";
			}
		}
		// Also reached by wind subtypes for columns past 2.
		return null;
	}
	/**
	 * Listeners are ignored, so there is no path for pushing label-change events to the viewer.
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	/**
	 * Returning false tells JFace that no property change affects a label, so property-based
	 * updates never relabel cells.
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		// Check frames get black text, and every other row gets the plugin's shared table font
		// colour.
		if( element instanceof Frame )
		{
			if (element!=null && ((Frame)element).isCheckFrame()){
				return ResourceManager.getColor(0,0,0);
			}
		}
		return Activator.getSharedColor(SharedColors.TABLE_FONT_COLOR);
	}

	@Override
	public Color getBackground(Object element, int colomnIndex) {
		// Null rows fall back to the same white used for unmatched types.
		if (element == null) return ColorConstants.white;
		if( element instanceof Frame )
		{
			// This is the same light green used for the deviation reference columns, and it lines
			// up with the "O" in column 4.
			if (((Frame)element).isCheckFrame()){
				return ResourceManager.getColor(200,240,200);
			}			
		}else if( element instanceof DeviationModel )
		{
			// Column 11 turns red only when the absolute diff percentage is above 5. For example
			// -6.2 is red, while exactly 5.0 falls through to white.
			if (colomnIndex==11){
				if (Math.abs(((DeviationModel)element).getDiffPercentage())>5){
					return ResourceManager.getColor(SWT.COLOR_RED);
				}
			}else if (colomnIndex==5 || colomnIndex==7 || colomnIndex==10){
				return ResourceManager.getColor(200,240,200);
			}
		}else if( element instanceof Bay )
		{
			boolean warnning = false;
			Bay bay = (Bay)element;
			// A bay's colour depends on its whole hatch, looked up by hatch index on the current
			// vessel. If no hatch is found, the cell is plain white.
			Hatch hatch = DataManager.getMyVessel().getHatch(bay.getHatchIdx());
			if(hatch==null) return ColorConstants.white;
			int oddCnt = 0, evenCnt = 0;
			// Every bay number from startBay to endBay inclusive is read through hatch.getBay(i).
			// Each one must exist and have a numeric bay number, or this loop throws.
			for(int i=hatch.getStartBay(); i<=hatch.getEndBay(); i++)
			{				
				// Size "20" bays are counted as odd and size "40" bays as even. Any other size,
				// including null, flags the hatch.
				if( "20".equals(hatch.getBay(i).getBaySize()) )
				{
					if(Integer.parseInt(hatch.getBay(i).getBayNo())%2 == 0) warnning=true; //홀수 바인데 짝수 20
					oddCnt++;
				}
				else if( "40".equals(hatch.getBay(i).getBaySize()) )
				{
					if(Integer.parseInt(hatch.getBay(i).getBayNo())%2 != 0) warnning=true; //짝수 바인데 홀수 40
					evenCnt++;
				}
				else warnning = true;

				// This check runs after each bay. It flags a second 40-foot bay, or 20-foot bays
				// outnumbering 40-foot bays by more than one.
				if(oddCnt>evenCnt+1 || evenCnt>1) warnning = true;
			}
			// Red marks a hatch that was flagged, that has more 40 than 20 bays when both sizes
			// are present, or that spans more than three bay numbers. For a hatch with 1 (20), 2
			// (40), 3 (20), the counts end at odd=2 and even=1, the span is 3-1=2, and nothing is
			// flagged, so the bay is not red. A hatch with bays 1 to 4 has a span of 3 and is red.
			if((evenCnt>oddCnt && evenCnt*oddCnt!=0) || warnning || hatch.getEndBay()-hatch.getStartBay()>2)
				return ResourceManager.getColor(255,100,100);
			else if(bay.getHatchIdx()%2 == 1)
				return ResourceManager.getColor(200,255,200);
			else if(bay.getHatchIdx()%2 == 0)
				return ResourceManager.getColor(200,200,255);
		}
		return ColorConstants.white;
	}
}
