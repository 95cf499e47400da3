/*
 * Supplies text, icons and colours for a table whose rows are VContainer objects, choosing each by
 * column index. Text comes from the shared container property lookup, and icons appear only in the
 * status and cargo columns. Foreground and background colours are set for the operator, port,
 * weight and shift-port columns. Every other column returns null and keeps the table's default
 * colours.
 */
package com.evratia.client.common.util;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * ClassName: VCntrTableLabelProvider
 * Function:	设置表格标签提示(表格中的相应列上会有图片或字符串显示)
 **/
public class VCntrTableLabelProvider extends TableLabelProvider {

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Uses the same column-to-property lookup as Sorter, so the displayed text and the sort
		// order agree.
		VContainer cn = (VContainer) element;
		return CntrTable.getVContainerProperty(cn, columnIndex);
	}
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		VContainer cn = (VContainer) element;
		switch (columnIndex) {
		case 0: // status
			// String.matches treats STATUS_STACK as a regular expression over the whole status
			// string, and a null status would throw.
			if (cn.status.matches(CntrProperty.STATUS_STACK)) {
				return ResourceImages.getImage("bullet.ico");
			}
			return null;
		case 6: // cargo
			String cargo = cn.cargo_type;

			// Any cargo type that doesn't match the normal pattern gets an icon from the
			// cargo-type lookup.
			if (!cargo.matches(CntrProperty.CARGO_NORMAL)) {
				return OasisUtilHelper.getCargoImage(cargo);
			}
			return null;
		default:
			return null;
		}
	}
	/**
	 * (non-Javadoc) 
	 * 设置前景色
	 * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object, int)
	 */
	@Override
	public Color getForeground(Object element, int columnIndex) {
		VContainer cn = (VContainer) element;
		switch (columnIndex) {

		case 3: // operator
			String opr = cn.operator;
			return DataHelper.getOprForeColor(opr);
		case 8: // pol
			String pol = cn.pol;
			// Port columns are coloured only when the port lookup knows the code; an unknown code
			// returns null and keeps the default colour.
			if (DataHelper.getPod(pol) != null)
				return DataHelper.getPodForeColor(pol);
			else
				return null;
		case 9: // pod
			String pod = cn.pod;
			if (DataHelper.getPod(pod) != null)
				return DataHelper.getPodForeColor(pod);
			else
				return null;
		case 15: // weight
			// The colour is keyed by the container's wgtgroup value.
			return WgtConverter.getWgtForeColor(cn.wgtgroup);
		case 36: // shift port
			String sport = cn.shift_port;
			if (DataHelper.getPod(sport) != null)
				return DataHelper.getPodForeColor(sport);
			else
				return null;
		default:
			return null;
		}
	}

	/**
	 * (non-Javadoc) 设置背景色
	 * 
	 * @see org.eclipse.jface.viewers.IColorProvider#getBackground(java.lang.Object,int)
	 */
	@Override
	public Color getBackground(Object element, int colomnIndex) {
		// Background colours follow the same column rules as getForeground, pairing each
		// foreground lookup with its background counterpart.
		VContainer cn = (VContainer) element;
		switch (colomnIndex) {
		case 3: // operator
			String opr = cn.operator;
			return DataHelper.getOprBackColor(opr);
		case 8: // pol
			String pol = cn.pol;
			if (DataHelper.getPod(pol) != null)
				return DataHelper.getPodBackColor(pol);
			else
				return null;
		case 9: // pod
			String pod = cn.pod;
			if (DataHelper.getPod(pod) != null)
				return DataHelper.getPodBackColor(pod);
			else
				return null;
		case 15: // weight
			return WgtConverter.getWgtColor(cn.wgtgroup);
		case 36: // shift port
			String sport = cn.shift_port;
			if (DataHelper.getPod(sport) != null)
				return DataHelper.getPodBackColor(sport);
			else
				return null;
		default:
			return null;
		}
	}

}
