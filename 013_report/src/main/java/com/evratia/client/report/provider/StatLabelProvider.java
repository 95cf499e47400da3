/*
 * Turns statistics rows into table cell text: bunker, vessel, full/empty volume, transhipment
 * volume and stability records, plus plain strings. Colors and images are always null, so these
 * tables use default styling. Numeric values go through String.valueOf, so they show Java's
 * default text for the value with no rounding or fixed pattern, unlike the DecimalFormat columns
 * in BsaLabelProvider. Any other element type, or a column outside a type's range, gives null.
 */
package com.evratia.client.report.provider;

import com.evratia.client.common.model.stat.StatBunker;
import com.evratia.client.common.model.stat.StatStability;
import com.evratia.client.common.model.stat.StatVolumnFe;
import com.evratia.client.common.model.stat.StatVolumnTs;
import com.evratia.client.common.model.stat.StatVsl;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class StatLabelProvider implements ITableLabelProvider, ITableColorProvider {
	/**
	 * Listeners are ignored and isLabelProperty returns false, so labels change only when the
	 * viewer refreshes the element.
	 */
	public void addListener(ILabelProviderListener listener) { }

	public void dispose() { }

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) { }

	public Image getColumnImage(Object element, int columnIndex) { return null; }

	/**
	 * Both color methods return null, leaving every cell in the table's default colors.
	 */
	public Color getBackground(Object element, int columnIndex) { return null; }
	public Color getForeground(Object element, int columnIndex) { return null; }
	public String getColumnText(Object element, int columnIndex) {
		// Bunker rows have the widest layout: columns 0 to 9 are already text, and columns 10 to
		// 21 are converted with String.valueOf.
		if( element instanceof StatBunker) {
			StatBunker sb = (StatBunker)element;
			switch(columnIndex) {
				case 0 : return sb.getVslClass();
				case 1 : return sb.getLane();
				case 2 : return sb.getVsl();
				case 3 : return sb.getVoy();
				case 4 : return sb.getDir();
				case 5 : return sb.getPortFrom();
				case 6 : return sb.getPortTo();
				case 7 : return sb.getLeg();
				case 8 : return sb.getDeparture();
				case 9 : return sb.getSeason();
				// String.valueOf gives Java's plain text for the value, with no thousands
				// separator or fixed decimal count.
				case 10 : return String.valueOf(sb.getDistanceO());
				case 11 : return String.valueOf(sb.getDistanceP());
				case 12 : return String.valueOf(sb.getSpeedO());
				case 13 : return String.valueOf(sb.getSpeedP());
				case 14 : return String.valueOf(sb.getSlip());
				case 15 : return String.valueOf(sb.getDraft());
				case 16 : return String.valueOf(sb.getFocTtl());
				case 17 : return String.valueOf(sb.getFocHrs());
				case 18 : return String.valueOf(sb.getFocDay());
				case 19 : return String.valueOf(sb.getKHrs());
				case 20 : return String.valueOf(sb.getMf());
				case 21 : return String.valueOf(sb.getAux());
				default : return null;
			}
		} else if( element instanceof StatVsl) {
			StatVsl sv = (StatVsl)element;
			switch(columnIndex) {
				case 0 : return sv.getVoy();
				case 1 : return sv.getDir();
				case 2 : return sv.getPortFrom();
				case 3 : return sv.getPortTo();
				case 4 : return sv.getSeason();
				default : return null;
			}
		} else if( element instanceof StatVolumnFe) {
			StatVolumnFe sv = (StatVolumnFe)element;
			switch(columnIndex) {
				case 0 : return sv.getSection();
				case 1 : return String.valueOf(sv.getF20());
				case 2 : return String.valueOf(sv.getF40());
				case 3 : return String.valueOf(sv.getFhc());
				case 4 : return String.valueOf(sv.getF45());
				case 5 : return String.valueOf(sv.getE20());
				case 6 : return String.valueOf(sv.getE40());
				case 7 : return String.valueOf(sv.getEhc());
				case 8 : return String.valueOf(sv.getE45());
				default : return null;
			}
		} else if( element instanceof StatVolumnTs) {
			StatVolumnTs st = (StatVolumnTs)element;
			switch(columnIndex) {
				case 0 : return st.getSection();
				case 1 : return String.valueOf(st.getL20());
				case 2 : return String.valueOf(st.getL20w());
				case 3 : return String.valueOf(st.getL40());
				case 4 : return String.valueOf(st.getL40w());
				case 5 : return String.valueOf(st.getLhc());
				case 6 : return String.valueOf(st.getLhcw());
				case 7 : return String.valueOf(st.getL45());
				case 8 : return String.valueOf(st.getL45w());
				case 9 : return String.valueOf(st.getLr2());
				case 10 : return String.valueOf(st.getLr2w());
				case 11 : return String.valueOf(st.getLr4());
				case 12 : return String.valueOf(st.getLr4w());
				default : return null;
			}
		} else if( element instanceof StatStability) {
			// Stability values are already strings and are returned as they are, without
			// conversion.
			StatStability ss = (StatStability)element;
			switch(columnIndex) {
				case 0 : return ss.getVvd();
				case 1 : return ss.getPol();
				case 2 : return ss.getDraftFore();
				case 3 : return ss.getDraftAfter();
				case 4 : return ss.getDispl();
				case 5 : return ss.getGm();
				case 6 : return ss.getBm();
				case 7 : return ss.getSf();
				case 8 : return ss.getTm();
				case 9 : return ss.getVisibility();
				case 10 : return ss.getTeu();
				case 11 : return ss.getWgt();
				case 12 : return ss.getFoTank();
				case 13 : return ss.getDoTank();
				case 14 : return ss.getBallast();
				case 15 : return ss.getFwTank();
				default : return null;
			}
		} else if( element instanceof String) {
			// A plain string fills only the first column, which suits a one-column list.
			switch(columnIndex) {
				case 0 : return (String)element;
				default : return null;
			}
		}
		return null;
	}
}
