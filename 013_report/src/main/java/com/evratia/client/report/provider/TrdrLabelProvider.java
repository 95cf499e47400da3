/*
 * Supplies the cell text and cell colors that a JFace table viewer shows for the report tables.
 * Each method branches on the row object's runtime type (terminal gang times, port-call heads,
 * vessel calls, slot and summary models, detail rows and their subtypes, containers, schedules,
 * plain strings) and then on the column index. getBackground and getForeground color only operator
 * and port cells through CodeDataHelper, at the same positions where getColumnText puts those
 * values. The summary layout is read once per instance from the "choicePreference" preference into
 * opt, and text and colors for TdrSumModels both depend on it. Any type or column not matched
 * yields null.
 */
package com.evratia.client.report.provider;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.report.trdr.obj.RdrSumModels;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TdrSumModels;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.OasisVvdIB;
import com.evratia.server.trdr.domain.RdrHead;
import com.evratia.server.trdr.domain.TdrTmlGc;
import com.evratia.server.trdr.domain.TrdrCod;
import com.evratia.server.trdr.domain.TrdrDetail;
import com.evratia.server.trdr.domain.TrdrDg;
import com.evratia.server.trdr.domain.TrdrRestow;
import com.evratia.server.trdr.domain.TrdrRf;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Holds no viewer state besides the logger and the layout choice, so one instance can serve
 * several tables; opt is fixed when the instance is built, and a later preference change only
 * takes effect in a newly built provider. A preference value that is not an integer makes
 * Integer.parseInt throw while the instance is being built.
 */
public class TrdrLabelProvider implements ITableLabelProvider,
		ITableColorProvider {
	private static Logger log = Logger.getLogger(TrdrLabelProvider.class);
	
	// column layout of the summary tables, chosen in the preferences
	private int opt = Integer.parseInt(Activator.getDefault()
			.getPreferences().getString("choicePreference"));
	
	/**
	 * Listeners are ignored, so this provider never notifies a viewer that labels changed; a
	 * refresh has to come from the viewer side.
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Returning false tells the viewer that no property change affects labels, so update calls
	 * that name properties will not re-query text or colors.
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {

		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {

	}

	/**
	 * Picks a background per cell: operator columns use CodeDataHelper.getOprBackColor and port
	 * columns use getPodBackColor. A null result leaves the table's default color. Which column
	 * holds the operator or port differs by row type and must match getColumnText.
	 */
	@Override
	public Color getBackground(Object element, int columnIndex) {
		if (element instanceof RdrHead) {
			RdrHead rd = (RdrHead) element;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getPodBackColor(rd.getPort());
			default:
				break;
			}
		} else if (element instanceof OasisVvdIB) {
			OasisVvdIB tv = (OasisVvdIB) element;
			switch (columnIndex) {
			case 1:
				return CodeDataHelper.getPodBackColor(tv.getPort());
			default:
				break;
			}
		} else if (element instanceof TdrSlotModels) {
			TdrSlotModels ts = (TdrSlotModels) element;
			// Slot rows without an operator get no color at all, which matches getColumnText
			// returning no text for them.
			if (ts.oper == null)
				return null;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getOprBackColor(ts.oper);
			default:
				break;
			}
		} else if (element instanceof TdrSumModels) {
			TdrSumModels tm = (TdrSumModels) element;
			if (tm.oper == null)
				return null;
			// The three layouts differ only in text columns; in every one of them column 0 is the
			// operator and column 1 the discharge port. An opt value other than 0, 1 or 2 leaves
			// summary rows uncolored.
			if (opt == 0) {
				switch (columnIndex) {
				case 0:
					return CodeDataHelper.getOprBackColor(tm.oper);
				case 1:
					// When pod is null this case falls into default and the method ends with null,
					// so the cell stays uncolored.
					if (tm.pod != null)
						return CodeDataHelper.getPodBackColor(tm.pod);
				default:
					break;
				}
			} else if (opt == 1) {
				switch (columnIndex) {
				case 0:
					return CodeDataHelper.getOprBackColor(tm.oper);
				case 1:
					if (tm.pod != null)
						return CodeDataHelper.getPodBackColor(tm.pod);
				default:
					break;
				}
			} else if(opt == 2) {
				switch (columnIndex) {
				case 0:
					return CodeDataHelper.getOprBackColor(tm.oper);
				case 1:
					if (tm.pod != null)
						return CodeDataHelper.getPodBackColor(tm.pod);
				default:
					break;
				}
			}
		} else if (element instanceof RdrSumModels) {
			RdrSumModels tm = (RdrSumModels) element;
			if (tm.oper == null)
				return null;
			// There is no break after the first case. A row with a null pol therefore falls into
			// case 1 and, if pod is set, column 0 takes the pod color. With both null the switch
			// reaches default and returns null.
			switch (columnIndex) {
			case 0:
				if (tm.pol != null)
					return CodeDataHelper.getPodBackColor(tm.pol);
			case 1:
				if (tm.pod != null)
					return CodeDataHelper.getPodBackColor(tm.pod);
			default:
				return null;
			}
		} else if (element instanceof TrdrDetail) {
			TrdrDetail td = (TrdrDetail) element;
			// Rows flagged "D" in adjust get neither color nor text; getColumnText applies the
			// same test.
			if ("D".equals(td.getAdjust()))
				return null;
			if (td.getOper() == null)
				return null;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getOprBackColor(td.getOper());
			case 1:
				return CodeDataHelper.getPodBackColor(td.getPol());
			case 2:
				return CodeDataHelper.getPodBackColor(td.getPod());
			default:
				break;
			}
		} else if (element instanceof VContainer) {
			VContainer cntr = (VContainer) element;
			// With no default here, a column past 2 leaves the switch and reaches the final return
			// null.
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getOprBackColor(cntr.getOperator());
			case 1:
				return CodeDataHelper.getPodBackColor(cntr.getPol());
			case 2:
				return CodeDataHelper.getPodBackColor(cntr.getPod());
			}
		} else if (element instanceof VslSchedule) {
			VslSchedule sked = (VslSchedule) element;
			switch (columnIndex) {
			case 3:
				return CodeDataHelper.getPodBackColor(sked.getPort());
			default:
				break;
			}
		} else if (element instanceof String) {
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getOprBackColor((String) element);
			default:
				break;
			}
		}
		return null;
	}

	/**
	 * Mirror of getBackground using the foreground lookups, with the same type branches, column
	 * positions and null rules, so text and fill colors come from the same code.
	 */
	@Override
	public Color getForeground(Object element, int columnIndex) {
		if (element instanceof RdrHead) {
			RdrHead rd = (RdrHead) element;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getPodForeColor(rd.getPort());
			default:
				break;
			}
		} else if (element instanceof OasisVvdIB) {
			OasisVvdIB tv = (OasisVvdIB) element;
			switch (columnIndex) {
			case 1:
				return CodeDataHelper.getPodForeColor(tv.getPort());
			default:
				break;
			}
		} else if (element instanceof TdrSlotModels) {
			TdrSlotModels ts = (TdrSlotModels) element;
			if (ts.oper == null)
				return null;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getOprForeColor(ts.oper);
			default:
				break;
			}
		} else if (element instanceof TdrSumModels) {
			TdrSumModels tm = (TdrSumModels) element;
			if (tm.oper == null)
				return null;
			// Kept in step with the opt branches of getBackground; a change to one layout's
			// operator or port column must be made in both methods and in getColumnText.
			if (opt == 0) {
				switch (columnIndex) {
				case 0:
					return CodeDataHelper.getOprForeColor(tm.oper);
				case 1:
					if (tm.pod != null)
						return CodeDataHelper.getPodForeColor(tm.pod);
				default:
					break;
				}
			} else if (opt == 1) {
				switch (columnIndex) {
				case 0:
					return CodeDataHelper.getOprForeColor(tm.oper);
				case 1:
					if (tm.pod != null)
						return CodeDataHelper.getPodForeColor(tm.pod);
				default:
					break;
				}
			} else if (opt == 2) {
				switch (columnIndex) {
				case 0:
					return CodeDataHelper.getOprForeColor(tm.oper);
				case 1:
					if (tm.pod != null)
						return CodeDataHelper.getPodForeColor(tm.pod);
				default:
					break;
				}
			}
		} else if (element instanceof RdrSumModels) {
			RdrSumModels tm = (RdrSumModels) element;
			if (tm.oper == null)
				return null;
			// Same fall-through as in getBackground: column 0 with a null pol continues into the
			// pod check of case 1.
			switch (columnIndex) {
			case 0:
				if (tm.pol != null)
					return CodeDataHelper.getPodForeColor(tm.pol);
			case 1:
				if (tm.pod != null)
					return CodeDataHelper.getPodForeColor(tm.pod);
			default:
				return null;
			}
		} else if (element instanceof TrdrDetail) {
			TrdrDetail td = (TrdrDetail) element;
			if ("D".equals(td.getAdjust()))
				return null;
			if (td.getOper() == null)
				return null;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getOprForeColor(td.getOper());
			case 1:
				return CodeDataHelper.getPodForeColor(td.getPol());
			case 2:
				return CodeDataHelper.getPodForeColor(td.getPod());
			default:
				break;
			}
		} else if (element instanceof VContainer) {
			VContainer cntr = (VContainer) element;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getOprForeColor(cntr.getOperator());
			case 1:
				return CodeDataHelper.getPodForeColor(cntr.getPol());
			case 2:
				return CodeDataHelper.getPodForeColor(cntr.getPod());
			}
		} else if (element instanceof VslSchedule) {
			VslSchedule sked = (VslSchedule) element;
			switch (columnIndex) {
			case 3:
				return CodeDataHelper.getPodForeColor(sked.getPort());
			default:
				break;
			}
		} else if (element instanceof String) {
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getOprForeColor((String) element);
			default:
				break;
			}
		}
		return null;
	}

	/**
	 * No cell shows an image.
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Builds the text for one cell. Numbers become strings, durations go through getFormatTime,
	 * and Date values are formatted in the server time zone. A null return leaves the cell blank,
	 * and it is what every unmatched type or column produces.
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		// A new formatter is built on each call, so no formatter instance is shared between calls.
		// It is used both to format Date fields and to parse date strings in the RdrHead branch.
		final SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		formatter.setTimeZone(DateConverter.ZONE_SERVER);
		
		// Pattern "#.#" keeps at most one decimal and drops a trailing zero, so a weight of 12.34
		// shows "12.3" and 12.0 shows "12".
		DecimalFormat df = new DecimalFormat("#.#");
		
		if (element instanceof TdrTmlGc) {
			TdrTmlGc tg = (TdrTmlGc) element;
			// Gang rows whose adjust flag is "D" show empty cells.
			if ("D".equals(tg.getAdjust()))
				return null;
			switch (columnIndex) {
			case 0:
				return tg.getGc();
			case 1:
				return formatter.format(tg.getCommence());
			case 2:
				return formatter.format(tg.getComplete());
			case 3:
				// Columns 3 to 8 are durations that getFormatTime reads as milliseconds and prints
				// as minutes:seconds.
				return getFormatTime(tg.getBreakTime());
			case 4:
				return getFormatTime(tg.getMealTime());
			case 5:
				return getFormatTime(tg.getWeatherTime());
			case 6:
				return getFormatTime(tg.getOtherTime());
			case 7:
				return getFormatTime(tg.getLoseHour());
			case 8:
				return getFormatTime(tg.getWorkHour());
			}
		} else if (element instanceof RdrHead) {
			// The arrival, berth, unberth and departure strings are parsed with formatter and
			// printed again with fm, which has the same pattern and zone. This re-renders each
			// value in the full zero-padded "yyyy-MM-dd HH:mm:ss" form, and an empty value gives
			// "".
			try {
				final SimpleDateFormat fm = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				fm.setTimeZone(DateConverter.ZONE_SERVER);

				RdrHead rd = (RdrHead) element;
				switch (columnIndex) {
				case 0:
					return rd.getPort();
				case 1:
					if (StringUtils.isEmpty(rd.getArrival()))
						return "";
					else
						return fm.format(formatter.parse(rd.getArrival()));
				case 2:
					if (StringUtils.isEmpty(rd.getBerth()))
						return "";
					else
						return fm.format(formatter.parse(rd.getBerth()));
				case 3:
					if (StringUtils.isEmpty(rd.getUnberth()))
						return "";
					else
						return fm.format(formatter.parse(rd.getUnberth()));
				case 4:
					if (StringUtils.isEmpty(rd.getDeparture()))
						return "";
					else
						return fm.format(formatter.parse(rd.getDeparture()));
				default:
					break;
				}
			} catch (ParseException e) {
				log.error(e);
			}
		} else if (element instanceof OasisVvdIB) {
			OasisVvdIB tv = (OasisVvdIB) element;
			switch (columnIndex) {
			case 0:
				return tv.getVoy();
			case 1:
				return tv.getPort();
			case 2:
				return tv.getDir();
			case 3:
				return tv.getCall();
			case 4:
				// A single-letter region code maps to a display name, and an unknown letter shows
				// as an empty string. A null region reaches the else branch and returns null.
				if (tv.getRegion() != null) {
					if ("A".equals(tv.getRegion()))
						return "Asia";
					else if ("E".equals(tv.getRegion()))
						return "Europe";
					else if ("M".equals(tv.getRegion()))
						return "America";
					else if ("D".equals(tv.getRegion()))
						return "MID ASIA";
					else if ("S".equals(tv.getRegion()))
						return "SOUTH AMERICA";
					else if ("T".equals(tv.getRegion()))
						return "AUSTRALIA";
					else if ("F".equals(tv.getRegion()))
						return "AFRICA";
					else if ("O".equals(tv.getRegion()))
						return "Other";
					else
						return "";
				} else {
					// Here getRegion() is null, so this returns null.
					return tv.getRegion();
				}
			default:
				break;
			}
		} else if (element instanceof TdrSlotModels) {
			TdrSlotModels ts = (TdrSlotModels) element;
			// Slot rows without an operator show no text; column 7 has no case and stays blank.
			if (ts.oper == null)
				return null;
			switch (columnIndex) {
			case 0:
				return ts.oper;
			case 1:
				return Integer.toString(ts.fQty);
			case 2:
				return Integer.toString(ts.eQty);
			case 3:
				return Integer.toString(ts.aQty);
			case 4:
				return Integer.toString(ts.h4Qty);
			case 5:
				return Integer.toString(ts.hcQty);
			case 6:
				return Integer.toString(ts.tQty);
			case 8:
				return Float.toString(ts.fWgt);
			case 9:
				return Float.toString(ts.eWgt);
			case 10:
				// Total weight is rounded to one decimal: 12.345 becomes 123.45, Math.round gives
				// 123, and dividing by 10f gives 12.3.
				return String.valueOf(Math.round(ts.tWgt * 10) / 10f);
			default:
				break;
			}
		} else if (element instanceof TdrSumModels) {
			TdrSumModels tm = (TdrSumModels) element;
			// Text needs a non-empty operator, while the color methods only test for null.
			if (StringUtils.isEmpty(tm.oper))
				return null;
			// Layout 0 gives every size group its own column: counts for full, empty, reefer and
			// total rows, then weights. Column 20 has no case and stays blank. The dw and dx
			// counters are added into one column.
			if(opt == 0) {
				switch (columnIndex) {
				case 0:
					return tm.oper;
				case 1:
					if(tm.pod != null)
						return tm.pod;
					break;
				case 2:
					return Integer.toString(tm.f20);
				case 3:
					return Integer.toString(tm.f2h);
				case 4:
					return Integer.toString(tm.f40);
				case 5:
					return Integer.toString(tm.f4h);
				case 6:
					return Integer.toString(tm.f45);
				case 7:
					// The two counters share one column, so fdw = 2 and fdx = 1 show "3".
					return Integer.toString(tm.fdw + tm.fdx);
				case 8:
					return Integer.toString(tm.e20);
				case 9:
					return Integer.toString(tm.e2h);
				case 10:
					return Integer.toString(tm.e40);
				case 11:
					return Integer.toString(tm.e4h);
				case 12:
					return Integer.toString(tm.e45);
				case 13:
					return Integer.toString(tm.edw + tm.edx);
				case 14:
					return Integer.toString(tm.r20);
				case 15:
					return Integer.toString(tm.r2h);
				case 16:
					return Integer.toString(tm.r40);
				case 17:
					return Integer.toString(tm.r4h);
				case 18:
					return Integer.toString(tm.r45);
				case 19:
					return Integer.toString(tm.rdw + tm.rdx);
				case 21:
					return Integer.toString(tm.t20);
				case 22:
					return Integer.toString(tm.t2h);
				case 23:
					return Integer.toString(tm.t40);
				case 24:
					return Integer.toString(tm.t4h);
				case 25:
					return Integer.toString(tm.t45);
				case 26:
					return Integer.toString(tm.tdw + tm.tdx);
				case 27:
					// Weights go through df, so they show at most one decimal.
					return df.format(tm.w20);
				case 28:
					return df.format(tm.w2h);
				case 29:
					return df.format(tm.w40);
				case 30:
					return df.format(tm.w4h);
				case 31:
					return df.format(tm.w45);
				case 32:
					return df.format(tm.wdw + tm.wdx);
				default:
					break;
				}
			} else if (opt == 1) {
				switch (columnIndex) {
				case 0:
					return tm.oper;
				case 1:
					if (tm.pod != null)
						return tm.pod;
					break;
				case 2:
					return Integer.toString(tm.f20+tm.f2h);
				case 3:
					return Integer.toString(tm.f40+tm.f4h);
				case 4:
					// Returns an empty string, not null, so the spacer cell is blank rather than
					// unset.
					return "";
				case 5:
					return Integer.toString(tm.f45);
				case 6:
					return Integer.toString(tm.e20+tm.e2h);
				case 7:
					return Integer.toString(tm.e40+tm.e4h);
				case 8:
					return "";
				case 9:
					return Integer.toString(tm.e45);
				case 10:
					return Integer.toString(tm.r20+tm.r2h);
				case 11:
					return Integer.toString(tm.r40+tm.r4h);
				case 12:
					return "";
				case 13:
					return Integer.toString(tm.r45);
				case 15:
					return Integer.toString(tm.t20+tm.t2h);
				case 16:
					return Integer.toString(tm.t40+tm.t4h);
				case 17:
					return "";
				case 18:
					return Integer.toString(tm.t45);
				case 19:
					return df.format(tm.w20+tm.w2h);
				case 20:
					return df.format(tm.w40+tm.w4h);
				case 21:
					return "";
				case 22:
					return df.format(tm.w45);
				default:
					break;
				}
			} else if (opt == 2) {
				switch (columnIndex) {
				case 0:
					return tm.oper;
				case 1:
					if (tm.pod != null)
						return tm.pod;
					break;
				case 2:
					return Integer.toString(tm.f20+tm.f2h);
				case 3:
					// Here the 45 count is added into the 40-foot total.
					return Integer.toString(tm.f40+tm.f4h + tm.f45);
				case 4:
					return ""; 
				case 5:
					return "";
				case 6:
					return Integer.toString(tm.e20+tm.e2h);
				case 7:
					return Integer.toString(tm.e40+tm.e4h+tm.e45);
				case 8:
					return "";
				case 9:
					return "";
				case 10:
					return Integer.toString(tm.r20+tm.r2h);
				case 11:
					return Integer.toString(tm.r40+tm.r4h+tm.r45);
				case 12:
					return "";
				case 13:
					return "";
				case 15:
					return Integer.toString(tm.t20+tm.t2h);
				case 16:
					return Integer.toString(tm.t40+tm.t4h + tm.t45);
				case 17:
					return "";
				case 18:
					return "";
				case 19:
					return df.format(tm.w20+tm.w2h);
				case 20:
					return df.format(tm.w40+tm.w4h+tm.w45);
				case 21:
					return "";
				case 22:
					return "";
				default:
					break;
				}
			}
			
			
		} else if (element instanceof RdrSumModels) {
			RdrSumModels tm = (RdrSumModels) element;
			if (tm.oper == null)
				return null;
			// Column 0 shows the loading port here, not the operator; the operator only decides
			// whether the row has any text. A null pol or pod breaks out of the switch and yields
			// null.
			switch (columnIndex) {
			case 0:
				if (tm.pol != null)
					return tm.pol;
				break;
			case 1:
				if (tm.pod != null)
					return tm.pod;
				break;
			case 2:
				return Integer.toString(tm.f20);
			case 3:
				return Integer.toString(tm.f40);
			case 4:
				return Integer.toString(tm.f4h);
			case 5:
				return Integer.toString(tm.f45);
			case 6:
				return Integer.toString(tm.fdw + tm.fdx);
			case 7:
				return Integer.toString(tm.e20);
			case 8:
				return Integer.toString(tm.e40);
			case 9:
				return Integer.toString(tm.e4h);
			case 10:
				return Integer.toString(tm.e45);
			case 11:
				return Integer.toString(tm.edw + tm.edx);
			case 12:
				return Integer.toString(tm.r20);
			case 13:
				return Integer.toString(tm.r40);
			case 14:
				return Integer.toString(tm.r4h);
			case 15:
				return Integer.toString(tm.r45);
			case 16:
				return Integer.toString(tm.rdw + tm.rdx);
			case 18:
				return Integer.toString(tm.t20);
			case 19:
				return Integer.toString(tm.t40);
			case 20:
				return Integer.toString(tm.t4h);
			case 21:
				return Integer.toString(tm.t45);
			case 22:
				return Integer.toString(tm.tdw + tm.tdx);
			case 23:
				// Weights here use Float.toString, so 12.0 shows "12.0" instead of the "12" that
				// df would give.
				return Float.toString(tm.w20);
			case 24:
				return Float.toString(tm.w40);
			case 25:
				return Float.toString(tm.w4h);
			case 26:
				return Float.toString(tm.w45);
			case 27:
				return Float.toString(tm.wdw + tm.wdx);
			default:
				break;
			}
		} else if (element instanceof TrdrDetail) {
			TrdrDetail td = (TrdrDetail) element;
			// Rows marked "D", or with no operator, show no text, matching the color methods.
			if ("D".equals(td.getAdjust()))
				return null;
			if (td.getOper() == null)
				return null;
			switch (columnIndex) {
			case 0:
				return td.getOper();
			case 1:
				return td.getPol();
			case 2:
				return td.getPod();
			case 3:
				return td.getCntrno();
			case 4:
				return td.getSztp();
			case 5:
				return td.getPosition();
			case 6:
				// The stored weight string is parsed and printed again as a float, so "12.50"
				// shows "12.5"; an empty value gives "".
				if (StringUtils.isEmpty(td.getWeight()))
					return "";
				else
					return Float.toString(Float.parseFloat(td.getWeight()));
			// Columns 7 to 18 depend on the detail subtype. Each case tests instanceof, and when
			// no test matches, control falls into the next case, so a later case's test may supply
			// the text. If nothing matches up to case 18, default ends the switch and the result
			// is null.
			case 7:
				if (element instanceof TrdrRf) {
					return ((TrdrRf) element).getTemp();
				} else if (element instanceof TrdrDg) {
					return ((TrdrDg) element).getImdg();
				} else if (element instanceof TrdrVoid) {
					return ((TrdrVoid) element).getOvf();
				} else if (element instanceof TrdrCod) {
					return ((TrdrCod) element).getCod();
				} else if (element instanceof TrdrRestow) {
					return ((TrdrRestow) element).getPrePostion();
				}
			case 8:
				if (element instanceof TrdrDg) {
					return ((TrdrDg) element).getUnNo();
				} else if (element instanceof TrdrVoid) {
					return ((TrdrVoid) element).getOva();
				} else if (element instanceof TrdrCod) {
					return ((TrdrCod) element).getCodRsn();
				} else if (element instanceof TrdrRestow) {
					return ((TrdrRestow) element).getPrePostion();
				}
			case 9:
				if (element instanceof TrdrVoid) {
					return ((TrdrVoid) element).getOvp();
				} else if (element instanceof TrdrRestow) {
					return ((TrdrRestow) element).getShiftRsn();
				}
			case 10:
				if (element instanceof TrdrVoid) {
					return ((TrdrVoid) element).getOvs();
				} else if (element instanceof TrdrRestow) {
					return ((TrdrRestow) element).getShiftAccount();
				}
			case 11:
				if (element instanceof TrdrVoid) {
					return ((TrdrVoid) element).getOvh();
				} else if (element instanceof TrdrRestow) {
					return ((TrdrRestow) element).getShiftResponse();
				}
			case 12:
				if (element instanceof TrdrVoid) {
					return ((TrdrVoid) element).getSlot();
				}
			case 13:
				if (element instanceof TrdrVoidWork) {
					return ((TrdrVoidWork) element).getCrane();
				}
			case 14:
				if (element instanceof TrdrVoidWork) {
					if (((TrdrVoidWork) element).getCommence() != null)
						return formatter.format(((TrdrVoidWork) element)
								.getCommence());
					else
						return "";
				}
			case 15:
				if (element instanceof TrdrVoidWork) {
					if (((TrdrVoidWork) element).getComplete() != null)
						return formatter.format(((TrdrVoidWork) element)
								.getComplete());
					else
						return "";
				}
			case 16:
				if (element instanceof TrdrVoidWork) {
					return ((TrdrVoidWork) element).getDml();
				}
			case 17:
				if (element instanceof TrdrVoidWork) {
					return ((TrdrVoidWork) element).getDmb();
				}
			case 18:
				if (element instanceof TrdrVoidWork) {
					return ((TrdrVoidWork) element).getDmh();
				}
			default:
				break;
			}
		} else if (element instanceof VContainer) {
			VContainer cntr = (VContainer) element;
			switch (columnIndex) {
			case 0:
				return cntr.getOperator();
			case 1:
				return cntr.getPol();
			case 2:
				return cntr.getPod();
			case 3:
				return cntr.getKey();
			case 4:
				return cntr.getSztp();
			case 5:
				// The position text joins bay, row and tier with no separators.
				return new StringBuilder(cntr.getBay() + "").append(
						cntr.getRow()).append(cntr.getTier()).toString();
			case 6:
				return Float.toString(cntr.getWeight());
			case 7:
				return cntr.getTemp();
			case 8:
				return cntr.getPre_position();
			case 9:
				// Shift type and shift reason are joined with no separator.
				return new StringBuilder(String.valueOf(cntr.getShift_type())).append(
						cntr.getShift_rsn()).toString();
			case 10:
				return cntr.getShift_acct();
			case 11:
				return cntr.getShift_resp();
			}
		} else if (element instanceof VslSchedule) {
			VslSchedule sked = (VslSchedule) element;
			switch (columnIndex) {
			case 0:
				return sked.getVslCode();
			case 1:
				return sked.getVoyNo();
			case 2:
				return sked.getDirection();
			case 3:
				return sked.getPort();
			case 4:
				return String.valueOf(sked.getIndicator());
			case 5:
				return sked.getLane();
			case 6:
				// A known region letter maps to a name. An unknown non-null code falls out of the
				// if chain to return the raw code. A null code gives "Final" when the schedule is
				// the final plan, and null otherwise.
				if (sked.getCode() != null) {
					if ("A".equals(sked.getCode()))
						return "Asia";
					else if ("E".equals(sked.getCode()))
						return "Europe";
					else if ("M".equals(sked.getCode()))
						return "America";
					else if ("D".equals(sked.getCode()))
						return "MID ASIA";
					else if ("S".equals(sked.getCode()))
						return "SOUTH AMERICA";
					else if ("T".equals(sked.getCode()))
						return "AUSTRALIA";
					else if ("F".equals(sked.getCode()))
						return "AFRICA";
					else if ("O".equals(sked.getCode()))
						return "Other";
				} else if (sked.isFinalplan()) {
					return "Final";
				}
				// This is reached either with an unmatched code, which is shown as is, or with a
				// null code on a schedule that is not final, which gives null.
				return sked.getCode();
			case 7:
				// With a null user this case falls into default and the cell is blank.
				if (sked.getUser() != null)
					return sked.getUser();
			default:
				break;
			}
		} else if (element instanceof String) {
			switch (columnIndex) {
			case 0:
				return (String) element;
			default:
				break;
			}
		}
		return null;
	}

	/**
	 * Turns a millisecond duration into "minutes:seconds" with two-digit seconds; minutes are not
	 * capped at 59. For example, 125000 gives 2 minutes with 5000 left over, which prints "2:05".
	 */
	private String getFormatTime(long value) {
		String time = "";
		// Integer division by 60000 gives the whole minutes; here they are kept as text.
		time = Long.toString(value / (60 * 1000));
		// Parses the minutes back to subtract them and keep the leftover milliseconds, which are
		// below 60000 for a non-negative input.
		value = value - (Long.parseLong(time) * (60 * 1000));
		// The leftover seconds have one digit (padded with a 0) or two digits (used as is); for
		// example, 150000 ms leaves 30000, which prints "2:30".
		if (Long.toString(value / 1000).length() == 1)
			time += ":0" + Long.toString(value / 1000);
		else if (Long.toString(value / 1000).length() == 2)
			time += ":" + Long.toString(value / 1000);
		else
			time += ":00";
		return time;
	}

}
