/*
 * Renders vessel schedule rows for a six-column table: getColumnText maps columns 0 to 5 to
 * schedule fields. Column 4 shows a schedule type name and, for Li plans, an image. Colours are
 * left to the table's defaults by returning null.
 */
package com.evratia.client.edi.ui.provider;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.server.code.domain.VslSchedule;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class PlanTableLabelProvider extends TableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		Image image = null;
		switch (columnIndex) {
			case 4:
				final VslSchedule child = (VslSchedule) element;
				if (child.isLiplan()) {
					image = ResourceImages.getImage("color_swatch.png");
				}
				break;
			default:
		}
		return image;
	}

	public String getColumnText(Object element, int columnIndex) {
		final VslSchedule child = (VslSchedule) element;

		String text = "";
		switch (columnIndex) {
			case 0: //vesselCode
				text = child.getVslCode();
				break;
			case 1: //voyageNo
				text = child.getVoyNo();
				break;
			case 2: //direction
				text = child.getDirection();
				break;
			case 3: //portCode
				text = child.getPort();
				break;
			// A final plan takes precedence over an Li plan. A schedule that is neither keeps the
			// empty text.
			case 4: //skdType
				if (child.isFinalplan()) {
					return getSkdTypeCode(CntrProperty.SKD_STATUS_FINAL);
				}else if (child.isLiplan()) {
					return getSkdTypeCode(CntrProperty.SKD_STATUS_LI);
				}
				break;
			case 5: //lane
				text = child.getLane();
				break;
			default:
		}

		return text;
	}

	/**
	 * Searches SKD_TYPE_CODE_ALL for type and returns the name at the same index in
	 * SKD_TYPE_NAME_ALL, so the two arrays must stay aligned. If type equals the third code, the
	 * third name is returned; no match gives "".
	 */
	private String getSkdTypeCode(String type) {
		for (int i = 0; i < CntrProperty.SKD_TYPE_CODE_ALL.length; i++) {
			if (CntrProperty.SKD_TYPE_CODE_ALL[i].equals(type)) {
				return CntrProperty.SKD_TYPE_NAME_ALL[i];
			}
		}
		return "";
	}

	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		return null;
	}
}
