/*
 * Supplies the text, icons and colours for a JFace table whose rows are ScheduleTableModel
 * wrappers around VslSchedule objects. Each method casts the row element and picks a value by
 * column index. Columns 0 to 11 are vessel, voyage, direction, port, indicator, lane, status,
 * user, ATB, ETA, ETD and DumyA. Only the port column gets custom colours, and fonts are left at
 * the default.
 */
package com.evratia.client.plan.common.schedule;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.ColorConverter;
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

public class ScheduleTableLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd /HH:mm");

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		Image image = null;
		ScheduleTableModel child = (ScheduleTableModel) element;
		VslSchedule m = null;

		// Column 6 shows the swatch for status SKD_LI or "SI", and column 7 shows the
		// action_password icon when a user is recorded. Every other column or status gets no
		// image.
		switch (columnIndex) {
		 case 6:
			 m = child.getSchedule();
			 if(m.getStatus()==null) return image;
			 String s = child.getSchedule().getStatus();
			 if(s.equals(CntrProperty.SKD_LI)){
				 image = ResourceImages.getImage("color_swatch.png");
			 }else if("SI".equals(s)){
				 image = ResourceImages.getImage("color_swatch.png");
			 }

			 break;
		 case 7:
			 m = child.getSchedule();
			 if(m.getUser() != null)
				 image = ResourceImages.getImage("author/action_password.gif");
		 	break;

		}

		return image;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {

		ScheduleTableModel child = (ScheduleTableModel) element;

		VslSchedule m = child.getSchedule();

		// Starts empty so that date columns with a null date, and unlisted indices, show blank.
		// Columns 0 to 5 can still return null when their getter does.
		String modeName="";


		switch (columnIndex) {
		 case 0:
    		modeName = m.getVslCode();
		 	break;
		 case 1:
			 modeName = m.getVoyNo();
			 break;
		 case 2:
			 modeName = m.getDirection();
			 break;
		 case 3:
			 modeName = m.getPort();
			 break;
		 case 4:
			 modeName = String.valueOf(m.getIndicator());
			 break;
		 case 5:
			 modeName = m.getLane();
			 break;
		 // Without a status, "LI" is shown when the liplan flag is set. getColumnImage checks only
		 // the status, so this fallback text appears without a swatch.
		 case 6:
			 if(m.getStatus()!=null){
				 modeName = m.getStatus();
			}else{
				 if(m.isLiplan())
					 modeName = "LI";
				 else
					 modeName = "";
			 }
			 break;
		 case 7:
			 if(m.getUser() != null) modeName = m.getUser();
			 else modeName = "";
			 break;
		 case 8:
			 java.util.Date atb = m.getAtb();
			 if(atb!=null) modeName = formatter.format(atb);
			 break;
		 case 9:
			 java.util.Date eta = m.getEta();
			 if(eta!=null) modeName = formatter.format(eta);
			 break;
		 case 10:
			 java.util.Date etd = m.getEtd();
			 if(etd!=null) modeName = formatter.format(etd);
			 break;
		 case 11:
			 modeName = m.getDumyA();
			 break;
	     default:
		}
		return modeName;
	}

	/**
	 * Null keeps the table's default font for every cell.
	 */
	@Override
	public Font getFont(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		Color backColor=null;
		VslSchedule m = ((ScheduleTableModel) element).getSchedule();
		String backColor1="";

		// Only the port column is tinted, using the stored colour text converted by
		// ColorConverter. A null colour, or any other column, keeps the default background.
		switch (columnIndex) {
		 case 3:
			 if(m.getBackColor() == null) return null;
			 backColor1 = m.getBackColor();
			 Color color = ColorConverter.toColor(backColor1);
			 backColor = color;
		}
		return backColor;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		Color backColor=null;
		VslSchedule m = ((ScheduleTableModel) element).getSchedule();

		String backColor1="";

		// Mirrors getBackground, but for the text colour of the port column.
		switch (columnIndex) {
		 case 3:
			 if(m.getForeColor() == null)	return null;
			 backColor1 = m.getForeColor();
			 Color color = ColorConverter.toColor(backColor1);
			 backColor = color;
		}
		return backColor;
	}
}
