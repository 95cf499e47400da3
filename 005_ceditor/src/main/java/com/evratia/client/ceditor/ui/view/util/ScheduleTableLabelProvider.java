/*
 * Supplies the text, images and colors for a table whose rows are ScheduleTableModel elements,
 * reading each row's VslSchedule. Columns 0 to 11 map to fixed schedule fields, and the dates in
 * columns 8 to 10 are formatted in the server time zone. Only column 3 is colored, using color
 * strings stored on the schedule, and fonts are always the default. The child and schedule fields
 * are overwritten on every call and hold only the row last seen, so no state carries from one call
 * to the next.
 */
package com.evratia.client.ceditor.ui.view.util;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.schedule.ScheduleTableModel;
import com.evratia.server.code.domain.VslSchedule;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class ScheduleTableLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	/**
	 * Output is year-month-day, then " /", then the 24-hour time, as laid out by the pattern.
	 */
	final private SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd /HH:mm");
	final private SimpleDateFormat formatter2 = new SimpleDateFormat("EEE");

	private ScheduleTableModel child = null;
	private VslSchedule schedule = null;

	public Image getColumnImage(Object element, int columnIndex) {
		Image image = null;
		child = (ScheduleTableModel) element;

		// Column 6 gets a swatch image when the status equals CntrProperty.SKD_LI or "SI". Column
		// 7 gets an icon whenever a user is set, and all other columns get none.
		switch (columnIndex) {
		case 6:
			// A null status returns before equals is called, so rows without a status show no
			// image.
			if (child.getSchedule().getStatus() == null)
				return image;
			String status = child.getSchedule().getStatus();
			if (status.equals(CntrProperty.SKD_LI)) {
				image = ResourceImages.getImage( "color_swatch.png" );
			} else if ("SI".equals(status)) {
				image = ResourceImages.getImage( "color_swatch.png" );
			}
			break;

		case 7:
			if (child.getSchedule().getUser() == null)
				break;
			image = ResourceImages.getImage( "author/action_password.gif" );
			break;
		}

		return image;
	}

	public String getColumnText(Object element, int columnIndex) {
		// The zone is set again on each call before formatting, so the date columns render in
		// ZONE_SERVER whatever the JVM default is.
		formatter.setTimeZone(DateConverter.ZONE_SERVER);
		formatter2.setTimeZone(DateConverter.ZONE_SERVER);
		child = (ScheduleTableModel) element;
		schedule = child.getSchedule();

		String text = "";
		switch (columnIndex) {
		case 0:
			text = schedule.getVslCode();
			break;

		case 1:
			text = schedule.getVoyNo();
			break;

		case 2:
			text = schedule.getDirection();
			break;

		case 3:
			text = schedule.getPort();
			break;

		case 4:
			// String.valueOf turns the indicator into text whatever its type.
			text = String.valueOf(schedule.getIndicator());
			break;

		case 5:
			text = schedule.getLane();
			break;

		case 6:
			// A null status, and likewise a null user in column 7, becomes an empty cell rather
			// than null text.
			if (schedule.getStatus() != null) {
				text = schedule.getStatus();
				break;
			} else {
				text = "";
				break;
			}

		case 7:
			if (schedule.getUser() != null) {
				text = schedule.getUser();
				break;
			} else {
				text = "";
				break;
			}

		case 8:
			Date atb = schedule.getAtb();
			// A null date leaves text as "", so the cell stays blank.
			if (atb != null) {
				text = formatter.format(atb);
			}
			break;

		case 9:
			Date eta = schedule.getEta();
			if (eta != null) {
				text = formatter.format(eta);
			}
			break;

		case 10:
			Date etd = schedule.getEtd();
			if (etd != null) {
				text = formatter.format(etd);
			}
			break;

		case 11:
			text = schedule.getDumyA();
			break;

		// Columns outside 0 to 11 get the empty string.
		default:
			break;
		}

		return text;
	}

	public Color getBackground(Object element, int columnIndex) {
		schedule = ((ScheduleTableModel) element).getSchedule();
		String text = "";
		switch (columnIndex) {
		// Only the port column is colored. A missing color string returns null, which keeps the
		// table's default color.
		case 3:
			if (schedule.getBackColor() == null) {
				return null;
			}
			text = schedule.getBackColor();
			return ColorConverter.toColor(text);

		default:
			return null;
		}
	}

	public Color getForeground(Object element, int columnIndex) {
		schedule = ((ScheduleTableModel) element).getSchedule();
		String text = "";
		switch (columnIndex) {
		case 3:
			if (schedule.getForeColor() == null) {
				return null;
			}
			text = schedule.getForeColor();
			return ColorConverter.toColor(text);

		default:
			return null;
		}
	}

	public Font getFont(Object element, int columnIndex) {
		return null;
	}
}
