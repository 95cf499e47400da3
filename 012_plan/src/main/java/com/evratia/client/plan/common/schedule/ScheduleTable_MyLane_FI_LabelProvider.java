/*
 * Renders UploadingFinalScheduleDomain rows for a table with columns 0 to 10, reading each value
 * directly from the domain object. ETA and ETD text is reformatted through Timestamp. The port
 * column's colours are parsed from "(r,g,b)" text into ResourceManager colours. The timestamp,
 * date and schedule fields are scratch values overwritten on every call, so no call depends on an
 * earlier one.
 */
package com.evratia.client.plan.common.schedule;

import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.UploadingFinalScheduleDomain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class ScheduleTable_MyLane_FI_LabelProvider extends LabelProvider implements ITableLabelProvider,
                                                                         ITableFontProvider, ITableColorProvider{

	private Timestamp timestamp = null;
	private Date date = null;
	private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd /HH:mm");
	private UploadingFinalScheduleDomain schedule = null;

	public Image getColumnImage(Object element, int columnIndex) {

		Image image = null;

		return image;
	}

	public String getColumnText(Object element, int columnIndex) {
		schedule = (UploadingFinalScheduleDomain) element;

		// Status, user and column 10 are always blank, and any index above 10 returns null.
		switch(columnIndex) {

		case 0: // Vessel
			return schedule.getVslCd();
		case 1: // Voyage
			return schedule.getSkdVoyNo();
		case 2: // Dir
			return schedule.getSkdDirCd();
		case 3: // Port
			return schedule.getVpsPortCd();
		case 4: // Ind
			return schedule.getClptIndSeq();
		case 5: // lane
			return schedule.getSlanCd();
		case 6: // Status
			return "";
		case 7: // User
			return "";
		case 8: // ETA
			String eta = schedule.getVpsEtaDt();
				eta = getFormattedDate(eta);
			return eta;

		case 9: // ETD
			String etd = schedule.getVpsEtdDt();
				etd = getFormattedDate(etd);
			return etd;

		case 10:
			return "";
			}

		return null;
	}

	/**
	 * Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
	 * IllegalArgumentException otherwise. The value is then shown as yyyy-MM-dd /HH:mm, so seconds
	 * are dropped.
	 */
	private String getFormattedDate(String sDate) {
		timestamp = Timestamp.valueOf(sDate);
		date = new Date(timestamp.getTime());

		return formatter.format(date);
	}

	public Color getBackground(Object element, int columnIndex) {
		schedule = (UploadingFinalScheduleDomain)element;

		switch(columnIndex) {
			case 3 :	// Port

				if(schedule.getPortBgColrCtnt() == null) {
					 return null;
				}else {

					 // colour text is "(r,g,b)"
					 String sColor = schedule.getPortBgColrCtnt().trim();
					 // For example, " (255, 128,0)" is trimmed, loses its first and last
					 // characters to become "255, 128,0", and splits into three parts. Each part
					 // is trimmed and parsed, giving 255, 128 and 0.
					 String[] aColor = sColor.substring(1, sColor.length() - 1).split(",");

					 // Fewer than three parts, or a non-numeric part, throws here instead of
					 // falling back to the default colour.
					 return ResourceManager.getColor(Integer.parseInt(aColor[0].trim()),
							                         Integer.parseInt(aColor[1].trim()),
							                         Integer.parseInt(aColor[2].trim()));
				}
		}


		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		schedule = (UploadingFinalScheduleDomain)element;

		switch(columnIndex) {
			case 3 :	// Port

				// Same parsing as getBackground, applied to the port's foreground colour text.
				if(schedule.getPortFrgrndColrCtnt() == null) {
					 return null;
				}else {

					 String sColor = schedule.getPortFrgrndColrCtnt().trim();
					 String[] aColor = sColor.substring(1, sColor.length() - 1).split(",");

					 return ResourceManager.getColor(Integer.parseInt(aColor[0].trim()),
							                         Integer.parseInt(aColor[1].trim()),
							                         Integer.parseInt(aColor[2].trim()));
				}
		}

		return null;
	}

	/**
	 * Null keeps the table's default font.
	 */
	public Font getFont(Object element, int columnIndex) {
		return null;
	}
}
