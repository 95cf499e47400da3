/*
 * Label provider for the schedule grid on the model settings screen. It turns each
 * ModelTargetPortScheduleListDomain row into seven text columns, filled in order by getVslCd,
 * getVoyCd, getDirCd, getPortCd, getLaneCd, getEta and getEtd. Column 0 stands out with a light
 * grey background and bold 9-point Arial. All other columns use the table defaults, and no column
 * has an image.
 */
package com.evratia.client.cbf.opti.ui.dialog;

import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * <pre>
 * 모델 설정 화면에서의 Schedule 그리드를 구성하는데 필요한 Label Provider<br/>
 * </pre>
 * @name    : com.evratia.client.cbf.opti.ui.dialog.ModelVesselScheduleLabelProvider.java
 */
public class ModelVesselScheduleLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		ModelTargetPortScheduleListDomain targetPortSchedule = (ModelTargetPortScheduleListDomain) element;

		switch (columnIndex) {
		case 0:
			// Appending an empty string converts each value to text. A null getter result
			// therefore shows as the word "null" instead of throwing.
			return targetPortSchedule.getVslCd()+"";
		case 1:
			return targetPortSchedule.getVoyCd()+"";
		case 2:
			return targetPortSchedule.getDirCd()+"";
		case 3:
			return targetPortSchedule.getPortCd()+"";
		case 4:
			return targetPortSchedule.getLaneCd()+"";
		case 5:
			return targetPortSchedule.getEta()+"";
		case 6:
			return targetPortSchedule.getEtd()+"";
		default :
			// Indexes above 6 yield empty text, so any extra table columns stay blank.
			return "";
		}
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		switch(columnIndex) {
		case 0:
			return SWTResourceManager.getColor(220, 220, 220);
			
		default:
			return null;
		}
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Font getFont(Object element, int columnIndex) {
		// Only column 0 gets the bold font. Every other index skips the switch and returns null,
		// which keeps the table's default font.
		switch (columnIndex) {
		case 0:
			if(columnIndex==0){return SWTResourceManager.getFont("Arial", 9, SWT.BOLD);}
		}
		return null;
	}
}
