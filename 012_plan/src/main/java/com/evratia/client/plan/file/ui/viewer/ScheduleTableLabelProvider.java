/*
 * Renders VslSchedule rows wrapped in ScheduleTableModel. It gives text for columns 0 to 6, 9 and
 * 10, a status image in column 6, and colors for the port column only. Columns 7 and 8 always show
 * empty text. The child and schedule fields hold only the most recent row, because each method
 * reads its element afresh.
 */
package com.evratia.client.plan.file.ui.viewer;

import clt.oasis.server.code.model.VslSchedule;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.viewer.TableLabelProvider;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Table Label Provider for vessel schedules
 */
public class ScheduleTableLabelProvider extends TableLabelProvider {
	/**
	 * Shows a date, then " /", then hour and minute. The sorter formats with a pattern that has no
	 * slash, so the displayed text differs from the sort key.
	 */
	private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd /HH:mm");
	private ScheduleTableModel child = null;
	private VslSchedule schedule = null;
	
	public Image getColumnImage(Object element, int columnIndex) {
		Image image = null;
		
		switch (columnIndex) {
			// Shows the swatch image only when the status equals CntrProperty.SKD_LI; a null
			// status returns no image before the comparison.
			case 6:
				ScheduleTableModel child = (ScheduleTableModel) element;
				if(child.getSchedule().getStatus()==null){
					return image;
				}
				String status = child.getSchedule().getStatus();
				if (status.equals(CntrProperty.SKD_LI)) {
					image = ResourceImages.getImage("color_swatch.png");
				}
				break;				
		}
		return image;
	}
	
	public String getColumnText(Object element, int columnIndex) {
		child = (ScheduleTableModel)element;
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
				// The indicator is turned into text with String.valueOf, the same conversion the
				// sorter uses.
				text = String.valueOf(schedule.getIndicator());
				break;
			case 5:
				text = schedule.getLane();
				break;
			case 6:
				if (schedule.getStatus() != null) {
					text = schedule.getStatus();
				} else {
					text = "";
				}
				break;
			// A missing ETA or ETD leaves the cell empty instead of failing in the formatter.
			case 9:
				Date eta = schedule.getEta(); 
				if(eta != null) text = formatter.format(eta);
				break;				
			case 10:
				Date etd = schedule.getEtd();
				if(etd != null) text = formatter.format(etd);
				break;
		}
		
		return text;
	}
	
	public Color getBackground(Object element, int columnIndex){
		schedule = ((ScheduleTableModel)element).getSchedule();
		String text = "";
		switch (columnIndex) {				
			// Only the port column is tinted; a null color string yields null rather than a
			// converted color.
			case 3:
				if(schedule.getBackColor() == null) return null;
				text = schedule.getBackColor();
				return ColorConverter.toColor(text);
			default:
		}
		return null;
	}
	
	public Color getForeground(Object element, int columnIndex){
		schedule = ((ScheduleTableModel)element).getSchedule();
		String text = "";
		switch (columnIndex) {				
			// Mirrors the background rule: the port column uses the schedule's fore color string,
			// and a null string yields null.
			case 3:
				if(schedule.getForeColor() == null) return null;
				text = schedule.getForeColor();
				return ColorConverter.toColor(text);
			default:
		}
		return null;
	}

}
