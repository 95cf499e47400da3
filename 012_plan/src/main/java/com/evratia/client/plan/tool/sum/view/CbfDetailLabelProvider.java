/*
 * Supplies the text, icon and colors for each cell of a table whose rows are SumDetailModel
 * objects. A row with subSum set is a summary row: it shows only sumBy in column 0 and gets no
 * icon or color. Any other row shows the fields of its pcntr container, chosen by a fixed column
 * index. getColumnImage calls getColumnText for column 7 to pick a cargo icon. The color methods
 * compare total and planned quantities and look up port and operator colors through DataHelper.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.imdg.constants.ImdgContent;
import com.evratia.client.plan.cbf.ui.PContainer;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class CbfDetailLabelProvider extends TableLabelProvider {

	/**
	 * Only column 7 of a detail row gets an icon, and it is picked by the cargo-type text. If the
	 * text equals CntrProperty.CNTR_TANK2 the tank icon is used; otherwise OasisUtilHelper maps
	 * the text to an image.
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		Image image = null;
		SumDetailModel model = (SumDetailModel) element;
		if (model.subSum == false) {
			switch (columnIndex) {
			case 7:
				if (getColumnText(element, columnIndex).equals(
						CntrProperty.CNTR_TANK2)) {
					image = ResourceManager
							.getPluginImage("com.evratia.client.widget",
									"icons/plan/pallet/ContainerType_Tank.png");
				} else {
					image = OasisUtilHelper.getCargoImage(getColumnText(element,
							columnIndex));
				}
				break;
			default:
				break;
			}

		}
		return image;
	}

	@Override
	public String getColumnText(Object element, int idx) {
		SumDetailModel model = (SumDetailModel) element;
		if (model.subSum == true) {
			if (idx == 0) {
				return model.sumBy;
			}
		} else {
			PContainer ocntr = model.pcntr;
			switch (idx) {
			case 0:
				return model.sumBy;
			case 1:
				// Column 1 is the quantity still to plan. For example, total 10 and plan 4 give
				// "6"; the value can be negative when more is planned than the total.
				return String.valueOf(model.getTotalQty() - model.getPlanQty());
			case 2:
				return String.valueOf(model.getTotalQty());
			case 3:
				return ocntr.stow_position;
			case 4:
				return ocntr.pod;
			case 5:
				return ocntr.operator;
			case 6:
				return ocntr.fe;
			case 7:
				return ocntr.cargo_type; // 7 CNTR_TYPE
			case 8:
				return DataHelper.getMappedPrivateSzTp(ocntr.sztp);
			case 9:
				return ocntr.wgtgroup; // 9 CNTR_WGROUP
			case 10:
				return String.valueOf(ocntr.weight);
			// Indices that have no case, such as 11, 25 and anything above 43, fall through to the
			// empty string at the end.
			case 12:
				return ocntr.imdg;
			case 13:
				return ocntr.unno;
			case 14:
				return ocntr.flashPoint;
			case 15:
				// co-loaded entries are 6 chars each; show chars 2..5 of each
				String co_loaded = "";
				// The loop runs only while a full 6-character block remains, so a trailing partial
				// block is dropped. For example, "xx1234yy5678" gives "1234,5678", and a
				// 5-character value gives "".
				for (int i = 0; i + 5 < ocntr.getCo_loaded().length(); i = i + 6) {

					if (!StringUtils.isEmpty(co_loaded))
						co_loaded += ",";
					co_loaded += ocntr.getCo_loaded().substring((i + 2), i + 6);
				}
				return co_loaded;
			case 16:
				// Each '^' separator becomes a comma and every 'C' is removed; for example,
				// "23C^61C" becomes "23,61".
				return ocntr.coFlashpoint.replaceAll("\\^", ",").replaceAll(
						"C", "");
			case 17:
				return ocntr.temp;
			case 18:
				return NullChecker.fixNullString(ocntr.hi1)
						+ NullChecker.fixNullString(ocntr.hi2);
			case 19:
				return ocntr.pre_position;
			case 20:
				return ocntr.shift_port; // 20 shift port
			case 21:
				return ocntr.shift_type; // 21 shift type
			case 22:
				return ocntr.shift_rsn;
			case 23:
				return ocntr.shift_acct;
			case 24:
				return ocntr.shift_resp;
			case 26:
				return ocntr.over_h;
			case 27:
				return ocntr.over_f;
			case 28:
				return ocntr.over_a;
			case 29:
				return ocntr.over_p;
			case 30:
				return ocntr.over_s;
			case 31:
				// A count that is empty or zero shows as blank. getParseInteger treats an empty
				// value as 0 but throws NumberFormatException on text that is not a number.
				if (getParseInteger(ocntr.over_sloth) == 0)
					return "";
				return ocntr.over_sloth;
			case 32:
				if (getParseInteger(ocntr.over_slotp) == 0)
					return "";
				return ocntr.over_slotp;
			case 33:
				if (getParseInteger(ocntr.over_slots) == 0)
					return "";
				return ocntr.over_slots;
			case 34:
				// Only the exact value "Y" is shown; any other value, including null, gives blank.
				return "Y".equals(ocntr.imdg4) ? ocntr.imdg4 : "";
			case 35:
				return ocntr.isMp() ? "Y" : "";
			case 36:
				return getAddSlot(ocntr);
			case 37:
				return ImdgContent.isSegregationGroup(ocntr.getUnno()) ? "Y"
						: "";
			case 38:
				return ocntr.getImdgGrp();
			case 39:
				return ocntr.getStowage_handling();
			case 40:
				return ocntr.getSegGrp();
			case 41:
				return ocntr.getCategory();
			case 42:
				return ocntr.getClearLiving();
			case 43:
				return ocntr.getNos();
			}
		}
		return "";
	}

	/**
	 * Computes the extra slot count shown in column 36. x is over_slots plus over_slotp, y is
	 * over_sloth, and z is over_slotf plus over_slota, with empty values counted as 0. For
	 * example, size "4" with x=1 and y=z=0 gives slot 2, doubled to 4, minus 2, so the result is
	 * "2". With no over-slot values, size "2" gives 1-1=0 and other sizes give 1-2, clamped to 0;
	 * both return "".
	 */
	private String getAddSlot(VContainer cntr) {

		int slot = 1;
		int x = 0;
		int y = 0;
		int z = 0;
		// Number of extra slots taken by over-slot dimensions;
		// non-20ft containers count double and subtract 2, 20ft subtract 1.
		if (!StringUtils.isEmpty(cntr.getOver_slots())
				&& !StringUtils.isEmpty(cntr.getOver_slotp())) {
			x = Integer.parseInt(cntr.getOver_slots())
					+ Integer.parseInt(cntr.getOver_slotp());
		} else if (!StringUtils.isEmpty(cntr.getOver_slots())) {
			x = Integer.parseInt(cntr.getOver_slots());
		} else if (!StringUtils.isEmpty(cntr.getOver_slotp())) {
			x = Integer.parseInt(cntr.getOver_slotp());
		}

		if (!StringUtils.isEmpty(cntr.getOver_sloth())) {
			y = Integer.parseInt(cntr.getOver_sloth());
		}

		if (!StringUtils.isEmpty(cntr.getOver_slotf())
				&& !StringUtils.isEmpty(cntr.getOver_slota())) {
			z = Integer.parseInt(cntr.getOver_slotf())
					+ Integer.parseInt(cntr.getOver_slota());
		} else if (!StringUtils.isEmpty(cntr.getOver_slotf())) {
			z = Integer.parseInt(cntr.getOver_slotf());
		} else if (!StringUtils.isEmpty(cntr.getOver_slota())) {
			z = Integer.parseInt(cntr.getOver_slota());
		}

		// The first matching case wins. If all three are positive the slot is the product of each
		// value plus one; if two are positive it is the product of those two plus one each;
		// otherwise it is the sum plus one. Doubling for sizes other than "2" happens only in the
		// x*y case and the sum case. For example, size "2" with x=1, y=1 and z=0 gives (2)(2)=4,
		// then 4-1=3.
		if (x * y * z > 0) {
			slot = (x + 1) * (y + 1) * (z + 1);
		} else if (x * y > 0) {
			slot = (x + 1) * (y + 1);
			if (!"2".equals(cntr.getSize())) {
				slot = slot * 2;
			}
		} else if (x * z > 0) {
			slot = (x + 1) * (z + 1);
		} else if (y * z > 0) {
			slot = (y + 1) * (z + 1);
		} else if ((x + y + z) > 0) {
			slot = x + y + z + 1;
			if (!"2".equals(cntr.getSize())) {
				slot = slot * 2;
			}
		}

		if (!"2".equals(cntr.getSize())) {
			slot = slot - 2;

			if (slot < 0) {
				slot = 0;
			}
		} else {
			slot = slot - 1;
		}

		if (slot == 0) {
			return "";
		}

		return String.valueOf(slot);
	}

	/**
	 * Returns 0 for an empty string; otherwise it parses the value as a decimal integer.
	 */
	private int getParseInteger(String str) {
		if (StringUtils.isEmpty(str)) {
			return 0;
		} else {
			return Integer.parseInt(str);
		}
	}

	/**
	 * Colors the text of detail rows only. Column 1 is blue while quantity remains and red at zero
	 * or below. Columns 3, 4 and 20 take the port color of the container's pol, pod and
	 * shift_port, but only when DataHelper.getPod knows that port. Column 5 always takes the
	 * operator's color. Returning null keeps the table's default color.
	 */
	@Override
	public Color getForeground(Object element, int columnIndex) {
		SumDetailModel model = (SumDetailModel) element;
		if (model.subSum == false) {
			PContainer ocntr = model.pcntr;
			switch (columnIndex) {
			case 1:
				if (model.getTotalQty() - model.getPlanQty() > 0)
					return ColorConstants.blue;
				return ColorConstants.red;
			case 3:
				String pol = ocntr.pol;
				if (DataHelper.getPod(pol) != null)
					return DataHelper.getPodForeColor(pol);
				break;
			case 4:
				String pod = ocntr.pod;
				if (DataHelper.getPod(pod) != null)
					return DataHelper.getPodForeColor(pod);
				break;
			case 5:
				String opr = ocntr.operator;
				return DataHelper.getOprForeColor(opr);
			case 20:
				String sport = ocntr.shift_port;
				if (DataHelper.getPod(sport) != null)
					return DataHelper.getPodForeColor(sport);
				break;
			}
		}
		return null;
	}

	@Override
	public Color getBackground(Object element, int colomnIndex) {
		SumDetailModel model = (SumDetailModel) element;
		if (model.subSum == false) {
			// A row with a positive total and nothing left to plan is light gray in every column,
			// before any per-column color is checked. A row whose total is 0 skips this and gets
			// the per-column colors.
			if (model.getTotalQty() > 0) {
				if (model.getTotalQty() - model.getPlanQty() <= 0)
					return ColorConstants.lightGray;
			}
			PContainer ocntr = model.pcntr;
			switch (colomnIndex) {
			case 3:
				String pol = ocntr.pol;
				if (DataHelper.getPod(pol) != null)
					return DataHelper.getPodBackColor(pol);
				break;
			case 4:
				String pod = ocntr.pod;
				if (DataHelper.getPod(pod) != null)
					return DataHelper.getPodBackColor(pod);
				break;
			case 5:
				String opr = ocntr.operator;
				return DataHelper.getOprBackColor(opr);
			case 6:
				// Column 6 is yellow when fe equals CntrProperty.FE_E.
				if (ocntr.fe.equals(CntrProperty.FE_E))
					return ColorConstants.yellow;
				break;
			case 20:
				String sport = ocntr.shift_port;
				if (DataHelper.getPod(sport) != null)
					return DataHelper.getPodBackColor(sport);
				break;
			}
		}
		return null;
	}

}
