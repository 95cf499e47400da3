/*
 * Supplies cell text, colors and a cargo icon for the optimization tables, choosing fields by the
 * element's concrete type and the column index. Each row type has its own column layout.
 * getBackground and getForeground use the same column numbers to pick the port fields that get a
 * port color pair, while getColumnText maps each column to a field. Types or columns that are not
 * matched return null, which the viewer shows as no text, no image or the default color.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.plan.optimize.obj.CbfList;
import com.evratia.client.plan.optimize.obj.CbfSpcl;
import com.evratia.client.plan.optimize.obj.CodeDataManager;
import com.evratia.client.plan.optimize.obj.FinalBay;
import com.evratia.client.plan.optimize.obj.OptiRuns;
import com.evratia.client.plan.optimize.obj.OptiSchedule;
import com.evratia.client.plan.optimize.obj.OptiTank;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.server.cbf.domain.Cbf;

import java.text.SimpleDateFormat;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class OptiLabelProvider implements ITableLabelProvider,ITableColorProvider {

	@Override
	public void addListener(ILabelProviderListener listener) {}

	@Override
	public void dispose() {}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means no property change forces a label update; rows are relabeled only
		// when the viewer refreshes them.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {}
	
	/**
	 * Only port columns are colored: OptiSchedule column 3, CbfList 2 and 3, CbfSpcl 1, FinalBay
	 * 3, 9 and 12, OptiRuns 2, and Cbf 0 and 1.
	 */
	@Override
	public Color getBackground(Object element, int columnIndex) {
		if(element instanceof OptiSchedule){
			OptiSchedule sked = (OptiSchedule)element;
			switch (columnIndex) {
			case 3:	return CodeDataManager.getPodBackColor(sked.getPort());
			default: break;
			}
		}else if(element instanceof CbfList){
			CbfList cbf = (CbfList)element;
			switch (columnIndex) {
			case 2:	return CodeDataManager.getPodBackColor(cbf.getPol());
			case 3:	return CodeDataManager.getPodBackColor(cbf.getPod());
			default: break;
			}
		}else if(element instanceof CbfSpcl){
			CbfSpcl cbf = (CbfSpcl)element;
			switch (columnIndex) {
			case 1:	return CodeDataManager.getPodBackColor(cbf.getPod());
			default: break;
			}
		}else if(element instanceof FinalBay){
			FinalBay bay = (FinalBay)element;
			switch (columnIndex) {
			case 3:	return CodeDataManager.getPodBackColor(bay.getPol());
			case 9:	return CodeDataManager.getPodBackColor(bay.getPor());
			case 12:return CodeDataManager.getPodBackColor(bay.getPod());
			default: break;
			}
		}else if(element instanceof OptiRuns){
			OptiRuns runs = (OptiRuns)element;
			switch (columnIndex) {
			// Only a nine-character run port is colored, by its last four characters (substring
			// from index 5); any other length falls through to the default and gets no color.
			case 2: if(runs.getPort().length() == 9){
				return CodeDataManager.getPodBackColor(runs.getPort().substring(5));
			}
			default: break;
			}
		}else if(element instanceof Cbf){
			Cbf cbf = (Cbf)element;
			switch (columnIndex) {
			// Cbf rows take their colors from DataHelper instead of CodeDataManager; the switch
			// has no default, so other columns reach the final return null.
			case 0:	return DataHelper.getPodBackColor(cbf.getPol());
			case 1:	return DataHelper.getPodBackColor(cbf.getPod());
			}
		}
		return null;
	}

	/**
	 * Mirrors getBackground column for column, so each colored port cell gets a foreground that
	 * matches its background.
	 */
	@Override
	public Color getForeground(Object element, int columnIndex) {
		if(element instanceof OptiSchedule){
			OptiSchedule sked = (OptiSchedule)element;
			switch (columnIndex) {
			case 3:	return CodeDataManager.getPodForeColor(sked.getPort());
			default: break;
			}
		}else if(element instanceof CbfList){
			CbfList cbf = (CbfList)element;
			switch (columnIndex) {
			case 2:	return CodeDataManager.getPodForeColor(cbf.getPol());
			case 3:	return CodeDataManager.getPodForeColor(cbf.getPod());
			default: break;
			}
		}else if(element instanceof CbfSpcl){
			CbfSpcl cbf = (CbfSpcl)element;
			switch (columnIndex) {
			case 1:	return CodeDataManager.getPodForeColor(cbf.getPod());
			default: break;
			}
		}else if(element instanceof FinalBay){
			FinalBay bay = (FinalBay)element;
			switch (columnIndex) {
			case 3:	return CodeDataManager.getPodForeColor(bay.getPol());
			case 9:	return CodeDataManager.getPodForeColor(bay.getPor());
			case 12:return CodeDataManager.getPodForeColor(bay.getPod());
			default: break;
			}
		}else if(element instanceof OptiRuns){
			OptiRuns runs = (OptiRuns)element;
			switch (columnIndex) {
			case 2: if(runs.getPort().length() == 9){
				return CodeDataManager.getPodForeColor(runs.getPort().substring(5));
			}
			default: break;
			}
		}else if(element instanceof Cbf){
			Cbf cbf = (Cbf)element;
			switch (columnIndex) {
			case 0:	return DataHelper.getPodForeColor(cbf.getPol());
			case 1:	return DataHelper.getPodForeColor(cbf.getPod());
			}
		}
		return null;
	}
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Only CbfSpcl column 5 carries an icon, picked from the special cargo code; unknown codes
		// and all other cells give null.
		Image image = null; 
		if(element instanceof CbfSpcl){
			if(columnIndex == 5){
				CbfSpcl model	 = (CbfSpcl)element;
				if("AK".equals(model.getSpcl())){
					image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_AWKWARD);
				}else if("BB".equals(model.getSpcl())){
					image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_BREAKBULK);
				}else if("RF".equals(model.getSpcl())){
					image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_REEFER);
				}else if("DG".equals(model.getSpcl())){
					// A DG row with an empty or missing UN number gets the separate
					// danger-without-UN icon.
					if(NullChecker.isNullOrEmpty(model.getUnno())){
						image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DANGER_NONE);
					}else{
						image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DANGER);
					}
				}
			}
		}
		
		return image;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// A new formatter is made on each call, so SimpleDateFormat, which is not thread-safe, is
		// never shared between calls.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(element instanceof OptiSchedule){
			OptiSchedule sked = (OptiSchedule)element;
			switch (columnIndex) {
			// Column 0 shows an empty string rather than null.
			case 0: return "";
			case 1: return sked.getVoyNo();
			case 2: return sked.getDirection();
			case 3: return sked.getPort();
			// A null ETA breaks out of the switch, and the method then returns null, so the cell
			// is blank instead of throwing.
			case 4: if(sked.getEta() != null){
				return df.format(sked.getEta());
			}
			break;
			case 5: if(sked.getEtd() != null){
				return df.format(sked.getEtd());
			}
			break;
			case 6: return sked.getAlongside();
			case 7: return sked.getGc();
			case 8: return sked.getTrims();
			case 9: return sked.getGm();
			}
		}else if(element instanceof CbfSpcl){
			CbfSpcl cbf = (CbfSpcl)element;
			// CbfSpcl has no column 0 case, so that cell stays blank.
			switch (columnIndex) {
			case 1: return cbf.getPod();
			case 2: return cbf.getOper();
			// The size/type code is shown mapped through DataHelper.getMappedPrivateSzTp rather
			// than as stored.
			case 3: return DataHelper.getMappedPrivateSzTp(cbf.getSztp());
			case 4: return cbf.getFe();
			case 5: return cbf.getSpcl();
			case 6: return cbf.getImdg();
			case 7: return cbf.getUnno();
			case 8: return cbf.getQty();
			}
		}else if(element instanceof CbfList){
			CbfList cbf = (CbfList)element;
			switch (columnIndex) {
			case 0: return cbf.getVoyage();
			case 1: return cbf.getDirection();
			case 2: return cbf.getPol();
			case 3: return cbf.getPod();
			case 4: return DataHelper.getMappedPrivateSzTp(cbf.getSztp());
			case 5: return cbf.getFe();
			case 6: return cbf.getWeight();
			case 7: return cbf.getQty();
			case 8: return cbf.getLength();
			case 9: return cbf.getHeight();
			case 10: return cbf.getCargo();
			}
		}else if(element instanceof FinalBay){
			FinalBay bay = (FinalBay)element;
			switch (columnIndex) {
			// FinalBay carries three port legs (POL, POR, POD), each with its voyage, direction
			// and port in consecutive columns: 1 to 3, 7 to 9 and 10 to 12.
			case 0: return bay.getVessel();
			case 1: return bay.getPolVoy();
			case 2: return bay.getPolDir();
			case 3: return bay.getPol();
			case 4: return bay.getBay();
			case 5: return bay.getRow();
			case 6: return bay.getTier();
			case 7: return bay.getPorVoy();
			case 8: return bay.getPorDir();
			case 9: return bay.getPor();
			case 10:return bay.getPodVoy();
			case 11:return bay.getPodDir();
			case 12:return bay.getPod();
			case 13:return bay.getPosition();
			case 14:return bay.getType();
			case 15:return bay.getFe();
			case 16:return bay.getWeight();
			case 17:return bay.getImdg();
			case 18:return bay.getContainerNo();
			case 19:return bay.getOvh();
			case 20:return bay.getOvp();
			case 21:return bay.getOvs();
			case 22:return bay.getOvf();
			case 23:return bay.getOva();
			case 24:return bay.getLength();
			case 25:return bay.getHeight();
			case 26:return bay.getCargo();
			}
		}else if(element instanceof OptiRuns){
			OptiRuns runs = (OptiRuns)element;
			// Column 2 shows the full run port, even though only its last four characters drive
			// the color.
			switch (columnIndex) {
			case 0: return runs.getId();
			case 1: return runs.getVessel();
			case 2: return runs.getPort();
			// Run dates are stored as strings and reformatted by getDate, which needs at least
			// eight characters.
			case 3: return getDate(runs.getPlan_date());
			case 4: return getDate(runs.getEnd_date());
			case 5: return runs.getStatus();
			}
		}else if(element instanceof OptiTank){
			OptiTank tank = (OptiTank)element;
			switch (columnIndex) {
			case 0: return tank.getTankId();
			case 1: return tank.getCapacity();
			case 2: return tank.getVolume();
			case 3: return tank.getSg();
			case 4: return tank.getLcg();
			case 5: return tank.getVcg();
			case 6: return tank.getTcg();
			case 7: return tank.getFsm();
			case 8: return tank.getSeq();
			case 9: return tank.getTankNo();
			}
		}else if(element instanceof Cbf){
			Cbf cbf = (Cbf)element;
			ImdgItem imdgItem = null;
			
			// The IMDG lookup by UN number runs only for columns 8 to 11, so the other columns
			// skip it. Columns 10 and 11 read the result and show an empty string when no item is
			// found.
			if(columnIndex >= 8 && columnIndex <= 11){
				imdgItem = IMDGSegregator.getImdgItem(cbf.getUnno(), "", "");
			}
			
			switch (columnIndex) {
			case 0:	return cbf.getPol();
			case 1:	return cbf.getPod();
			case 2:	return DataHelper.getMappedPrivateSzTp(cbf.getSztp());
			case 3:	return cbf.getOperator();
			// Quantity and weight are turned into text with String.valueOf.
			case 4:	return String.valueOf(cbf.getIqty());
			case 5:	return cbf.getFe();
			case 6:	return String.valueOf(cbf.getWeight());
			case 7:	return cbf.getCargo();
			case 8:	return cbf.getUnno();
			case 9:	return cbf.getDgclass();
			case 10: return (null == imdgItem) ? "" : imdgItem.getStowageCategory();
			case 11: return (null == imdgItem) ? "" : IMDGSegregator.getImdgSegregationGroup(imdgItem);
			case 12: return cbf.getOvh();
			case 13: return cbf.getOvp();
			case 14: return cbf.getOvs();
			case 15: return cbf.getOvf();
			case 16: return cbf.getOva();
			}
		}
		// Unmatched types and columns fall through to null.
		return null;
	}

	// yyyyMMdd... -> yyyy-MM-dd
	private String getDate(String str){
		// Anything after the eighth character, such as a time part, is dropped. A null or shorter
		// string throws from substring.
		return new StringBuilder(str.substring(0, 4)).append("-").append(str.substring(4, 6)).append("-").append(str.substring(6, 8)).toString();
	}
}
