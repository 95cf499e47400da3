/*
 * Supplies text, images and colors for table cells holding one of three element types:
 * ScheduleTableModel rows wrapping a VslSchedule, OpenScheduleDomain rows and
 * ModelVersionListDomain rows, each with its own column layout. Only ScheduleTableModel columns
 * come from ScheduleConst, and only that type gets an image or colors. The fields child, schedule
 * and domain are overwritten by each call and hold just the current element.
 */
package com.evratia.client.common.schedule;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.ModelVersionListDomain;

import java.text.SimpleDateFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class ScheduleTableLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	/**
	 * Formats a date as year-month-day, a space and a slash, then 24-hour hours and minutes. It
	 * serves the three date columns of ScheduleTableModel rows.
	 */
	private final SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd /HH:mm");
	private ScheduleTableModel child = null;
	private VslSchedule schedule = null;
	private OpenScheduleDomain domain = null;

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Stays null in every case except the lock column of a schedule whose user is set, which
		// shows the password image.
		Image image = null;

		if (element instanceof ScheduleTableModel) {
			child = (ScheduleTableModel) element;
			switch (columnIndex) {
				case ScheduleConst.CMN_CI:
					break;
				case ScheduleConst.CMN_TYPE:
					// A null status returns here, before equals is called on it.
					if( child.getSchedule().getStatus() == null ) return image;

					String status = child.getSchedule().getStatus();
					if(status.equals(CntrProperty.SKD_LI)){

					}
					break;
				case ScheduleConst.CMN_LOCK:
					if(child.getSchedule().getUser()!=null){
						image = ResourceImages.getImage("author/action_password.gif");
					}
					break;
				default:
					break;
			}
		}
		return image;
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {


		// OpenScheduleDomain rows use plain positions 0 to 7, not ScheduleConst, and any other
		// column gives null.
		if (element instanceof OpenScheduleDomain) {
			domain = (OpenScheduleDomain) element;

			switch (columnIndex) {
				case 0:

					return domain.getBkgFcastNo();

				case 1:
					return domain.getVslCd();
				case 2:
					return domain.getSkdVoyNo();
				case 3:

					return domain.getSkdDirCd();

				case 4:

					return domain.getPolCd();

				case 5:

					return domain.getLaneCd();

				case 6:

					return domain.getVpsEtaDt();

				case 7:

					return domain.getVpsEtdDt();


				default:
					return null;


			}

		}else if (element instanceof ScheduleTableModel) {
			schedule = ((ScheduleTableModel) element).getSchedule();

			switch (columnIndex) {
				case ScheduleConst.CMN_VSL:
					return schedule.getVslCode();
				case ScheduleConst.CMN_VOYAGE:
					return schedule.getVoyNo();
				case ScheduleConst.CMN_EW:
					return schedule.getDirection();
				case ScheduleConst.CMN_PORT:
					return schedule.getPort();
				case ScheduleConst.CMN_CI:
					// The indicator becomes text through String.valueOf, so this cell is never
					// null.
					return String.valueOf(schedule.getIndicator());
				case ScheduleConst.CMN_LANE:
					return (schedule.getLane() != null) ? schedule.getLane() : "";
				case ScheduleConst.CMN_TYPE:
					// Plan flags are tested in the order MTY final, final, LI, so a schedule with
					// several flags set shows the first match.
					if(schedule.isEfinalplan()){
						return "MTY Final";
					}else if(schedule.isFinalplan()){
						return "Final";
					}else if(schedule.isLiplan()){
						return "LI";
					}
					// no plan: falls through to the user text
				case ScheduleConst.CMN_LOCK:
					return (schedule.getUser()!=null) ? schedule.getUser() : "";

				case ScheduleConst.CMN_USED_DATE:
					// Each date column shows an empty string, not null, when the date is missing.
					return (schedule.getAtb()!= null) ? formatter.format(schedule.getAtb()) : "";
				case ScheduleConst.CMN_ETA:
					return (schedule.getEta()!= null) ? formatter.format(schedule.getEta()) : "";
				case ScheduleConst.CMN_ETD:
					return (schedule.getEtd()!= null) ? formatter.format(schedule.getEtd()) : "";
				default:
					return null;
			}
		}
		else if (element instanceof ModelVersionListDomain) {
			// This local domain shadows the OpenScheduleDomain field, so the field is left
			// untouched here.
			ModelVersionListDomain domain = (ModelVersionListDomain) element;

			switch (columnIndex) {
				case ScheduleConst.CMN_VSL:
					return domain.getTgtVslCd();

				case ScheduleConst.CMN_VOYAGE:
					return domain.getTgtVoyNo();

				case ScheduleConst.CMN_EW:
					return domain.getTgtDirCd();

				case ScheduleConst.CMN_PORT:
					return domain.getTgtPortCd();

				case 4:
					// The status code is trimmed before comparing, so it must be non-null. S gives
					// Success, F gives Failure, and any other code, blank included, shows Ready.
					if("S".equals(domain.getMdlStsCd().trim())){
						return "Success";
					}else if("F".equals(domain.getMdlStsCd().trim())){
						return "Failure";
					}else{
						return "Ready";
					}

				case 5:
					return domain.getMdlVerId();
				default:
					// Unlike the other two types, unknown columns here give an empty string rather
					// than null.
					return "";
			}
		}

		// Elements of any other type get null text.
		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
	 */
	public Color getBackground(Object element, int columnIndex) {
		// Only the port cell is colored, using the schedule's back color converted by
		// ColorConverter; every other cell returns null and keeps the default background.
		if (element instanceof ScheduleTableModel) {
			schedule = ((ScheduleTableModel) element).getSchedule();
			switch (columnIndex) {
				case ScheduleConst.CMN_PORT:
					return ColorConverter.toColor(schedule.getBackColor());

				default:
					break;
			}
		}
		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object, int)
	 */
	public Font getFont(Object element, int columnIndex) {
		// A null font keeps the viewer's default font for every cell.
		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
	 */
	public Color getForeground(Object element, int columnIndex) {
		// Mirrors getBackground, using the schedule's fore color for the port cell only.
		if (element instanceof ScheduleTableModel) {
			schedule = ((ScheduleTableModel) element).getSchedule();
			switch (columnIndex) {
				case ScheduleConst.CMN_PORT:
					return ColorConverter.toColor(schedule.getForeColor());

				default:
					break;
			}
		}
		return null;
	}
}
