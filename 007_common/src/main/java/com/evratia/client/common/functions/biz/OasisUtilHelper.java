/*
 * Holds the colours and font built once when the class loads, and maps container property codes to
 * status images. Each image method walks a chain of equals checks against CntrProperty constants
 * and fetches the image through ResourceImages. getContainerNumber pulls container numbers out of
 * free remark text.
 */
package com.evratia.client.common.functions.biz;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Colours, font and status images shared by the container tables and sums.
 */
public class OasisUtilHelper {

	/**
	 * These colours and the font are created when the class is first loaded and are shared by
	 * every caller.
	 */
	public static final Color COLOR_RED = ResourceManager.getColor(SWT.COLOR_RED);
	public static final Color COLOR_BLUE = ResourceManager.getColor(SWT.COLOR_BLUE);
	public static final Color COLOR_WHITE = ResourceManager.getColor(SWT.COLOR_WHITE);
	public static final Color COLOR_BLACK = ResourceManager.getColor(SWT.COLOR_BLACK);
	public static final Color COLOR_GRAY = ResourceManager.getColor(SWT.COLOR_GRAY);
	/** Backgrounds of the quantity and planned-quantity columns and of the sum rows. */
	public static final Color COLOR_QTY = ResourceManager.getColor(255, 255, 210);
	public static final Color COLOR_PQTY = ResourceManager.getColor(220, 240, 255);
	/**
	 * Light grey background of the sum rows.
	 */
	public static final Color SUM_COLOR = ResourceManager.getColor(230, 230, 230);
	/** Bold font of the quantity columns and total rows. */
	public static final Font FONT_1 = ResourceManager.getFont("Arial", 9, SWT.BOLD);

	/**
	 * Status image of a cargo type (CntrProperty.CARGO_*); null for codes it does not know.
	 */
	public static Image getCargoImage(String cargo) {
		// The first matching constant wins. A null cargo equals none of the constants, so it gives
		// null.
		String key = null;
		if (CntrProperty.CARGO_NORMAL.equals(cargo)) key = ResourceImages.ICON_CGO_N;
		else if (CntrProperty.CARGO_EMPTY.equals(cargo)) key = ResourceImages.ICON_CGO_EM;
		else if (CntrProperty.CARGO_REEFER.equals(cargo)) key = ResourceImages.ICON_CGO_RF;
		else if (CntrProperty.CARGO_BREAKBULK.equals(cargo)) key = ResourceImages.ICON_CGO_BB;
		else if (CntrProperty.CARGO_AWKWARD.equals(cargo)) key = ResourceImages.ICON_CGO_AK;
		else if (CntrProperty.CARGO_FRBUNDLE.equals(cargo)) key = ResourceImages.ICON_CGO_FR;
		else if (CntrProperty.CARGO_DAMAGE.equals(cargo)) key = ResourceImages.ICON_CGO_DM;
		else if (CntrProperty.CARGO_HANGER.equals(cargo)) key = ResourceImages.ICON_CGO_HG;
		else if (CntrProperty.CARGO_DANGER.equals(cargo)) key = ResourceImages.ICON_CGO_DG;
		else if (CntrProperty.CARGO_DANGER_NONE.equals(cargo)) key = ResourceImages.ICON_CGO_DG_43;
		else if (CntrProperty.CARGO_FLEXIBAG.equals(cargo)) key = ResourceImages.ICON_CGO_FB;
		// The image is fetched only for a known code, never for a null key.
		return key == null ? null : ResourceImages.getImage(key);
	}

	/**
	 * Status image of a height/size code (CntrProperty.SIZE_*); null for other codes.
	 */
	public static Image getHeightImage(String height) {
		// A null or unknown height code gives a null key and so a null image.
		String key = null;
		if (CntrProperty.SIZE_NORMAL.equals(height)) key = ResourceImages.ICON_HEIGHT_N;
		else if (CntrProperty.SIZE_HIGH.equals(height)) key = ResourceImages.ICON_HEIGHT_H;
		else if (CntrProperty.SIZE_45FT.equals(height)) key = ResourceImages.ICON_HEIGHT_5;
		else if (CntrProperty.SIZE_DW.equals(height)) key = ResourceImages.ICON_HEIGHT_W;
		else if (CntrProperty.SIZE_DX.equals(height)) key = ResourceImages.ICON_HEIGHT_X;
		return key == null ? null : ResourceImages.getImage(key);
	}

	/**
	 * Status image of a container type (CntrProperty.CNTR_*); null for other codes.
	 */
	public static Image getCntrImage(String type) {
		String key = null;
		// Normal and dry containers share one icon.
		if (CntrProperty.CNTR_NORMAL.equals(type) || CntrProperty.CNTR_DRY.equals(type)) key = ResourceImages.ICON_CNTR_N;
		else if (CntrProperty.CNTR_REEFER.equals(type)) key = ResourceImages.ICON_CNTR_RF;
		else if (CntrProperty.CNTR_OPENTOP.equals(type)) key = ResourceImages.ICON_CNTR_OT;
		else if (CntrProperty.CNTR_OPENSIDE.equals(type)) key = ResourceImages.ICON_CNTR_OS;
		else if (CntrProperty.CNTR_FLATRACK.equals(type)) key = ResourceImages.ICON_CNTR_FR;
		else if (CntrProperty.CNTR_PLATFORM.equals(type)) key = ResourceImages.ICON_CNTR_PF;
		else if (CntrProperty.CNTR_TANK.equals(type)) key = ResourceImages.ICON_CNTR_TK;
		else if (CntrProperty.CNTR_SUPERRACK.equals(type)) key = ResourceImages.ICON_CNTR_SR;
		else if (CntrProperty.CNTR_VENTILAT.equals(type)) key = ResourceImages.ICON_CNTR_VT;
		// Types outside the chain give null, and the caller draws no image.
		return key == null ? null : ResourceImages.getImage(key);
	}

	/**
	 * The container numbers (four non-digits, seven digits) listed in a bundle's remark, joined by
	 * ","; the remark's other text is left out. As in the bundle dialog, "/" and ";" also part
	 * entries, but a remark without "," is read as one entry.
	 */
	public static String getContainerNumber(String remark) {
		// A null remark gives an empty text, and so does a remark with no valid number.
		if (remark == null) return "";
		// "ABCU1234567, XYZU7654321; note" becomes three pieces, and after removing spaces the
		// first two match, giving "ABCU1234567,XYZU7654321".
		String[] rmk = remark.replace("/", ",").replace(";", ",").split(",");
		// Without a comma only the first piece is kept. "ABCU1234567/XYZU7654321" gives just
		// "ABCU1234567".
		if (remark.indexOf(",") < 0) rmk = new String[] { rmk[0] };
		StringBuffer numbers = new StringBuffer();
		for (int i = 0; i < rmk.length; i++) {
			String no = rmk[i].replace(" ", "");
			// matches needs the whole piece to fit, so eight digits or a fifth letter fail. Spaces
			// inside a number were removed above, so "ABCU 1234567" passes.
			if (no.matches("\\D{4}\\d{7}")) {
				if (numbers.length() > 0) numbers.append(",");
				numbers.append(no);
			}
		}
		return numbers.toString();
	}
}
