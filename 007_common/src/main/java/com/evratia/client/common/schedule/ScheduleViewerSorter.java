/*
 * Orders two ScheduleTableModel rows by the column getColumn reports, comparing fields of the
 * wrapped VslSchedule. Text fields go through the inherited collator, the indicator is compared as
 * an integer, and dates are compared as formatted text. Both arguments are cast without a check,
 * so rows of any other type throw ClassCastException.
 */
package com.evratia.client.common.schedule;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.code.domain.VslSchedule;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScheduleViewerSorter extends TableViewerSorter {

	/**
	 * The pattern is fixed width with the largest unit first, so comparing two formatted dates as
	 * text follows their time order.
	 */
	private final SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
	/**
	 * Reassigned on every comparison; they hold only the pair being compared.
	 */
	private VslSchedule skd1 = null;
	private VslSchedule skd2 = null;

	public ScheduleViewerSorter() {
	}

	@Override
	public int getSortValue(Object e1, Object e2) {
		int rc = 0;

		skd1 = ((ScheduleTableModel) e1).getSchedule();
		skd2 = ((ScheduleTableModel) e2).getSchedule();

		switch (getColumn()) {
			case ScheduleConst.CMN_VSL:
				rc = super.collator.compare(skd1.getVslCode(), skd2.getVslCode());
				break;
			case ScheduleConst.CMN_VOYAGE:
				rc = super.collator.compare(skd1.getVoyNo(), skd2.getVoyNo());
				break;
			case ScheduleConst.CMN_EW:
				rc = super.collator.compare(skd1.getDirection(), skd2.getDirection());
				break;
			case ScheduleConst.CMN_PORT:
				rc = super.collator.compare(skd1.getPort(), skd2.getPort());
				break;
			case ScheduleConst.CMN_CI:
				rc = Integer.valueOf(skd1.getIndicator()).compareTo(Integer.valueOf(skd2.getIndicator()));
				break;
			case ScheduleConst.CMN_LANE:
				rc = super.collator.compare(skd1.getLane(), skd2.getLane());
				break;
			case ScheduleConst.CMN_TYPE:
				// A null status is compared as an empty string.
				rc = super.collator.compare(skd1.getStatus() == null ? "" : skd1.getStatus(), skd2.getStatus() == null ? "" : skd2.getStatus());
				break;
			case ScheduleConst.CMN_USED_DATE:
				Date date1 = skd1.getAtb();
				// A missing date becomes an empty string, so it sorts before any present date.
				String date1_str = (date1 != null) ? formatter.format(date1) : "";
				Date date2 = skd2.getAtb();
				String date2_str = (date2 != null) ? formatter.format(date2) : "";
				rc = super.collator.compare(date1_str, date2_str);

				break;
			case ScheduleConst.CMN_ETA:
				Date eta1 = skd1.getEta();
				String eta1_str = (eta1 != null) ? formatter.format(eta1) : "";
				Date eta2 = skd2.getEta();
				String eta2_str = (eta2 != null) ? formatter.format(eta2) : "";
				rc = super.collator.compare(eta1_str, eta2_str);

				break;
			case ScheduleConst.CMN_ETD :
				Date etd1 = skd1.getEtd();
				String etd1_str = (etd1 != null) ? formatter.format(etd1) : "";
				Date etd2 = skd2.getEtd();
				String etd2_str = (etd2 != null) ? formatter.format(etd2) : "";
				rc = super.collator.compare(etd1_str, etd2_str);

				break;

			// Columns without a case, such as the lock column, return 0, so every pair counts as
			// equal.
			default:
				break;
		}

		return rc;
	}


}
