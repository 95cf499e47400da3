/*
 * Orders schedule rows by the column chosen in the inherited sorter state. Every column is
 * compared with the inherited collator, so numbers and dates are compared as text. Column indices
 * match the label provider. Columns it does not list, such as 7 and 8, compare as equal.
 */
package com.evratia.client.plan.file.ui.viewer;

import clt.oasis.server.code.model.VslSchedule;

import com.evratia.client.common.viewer.TableViewerSorter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Table Sorter for vessel schedules
 */
public class ScheduleViewerSorter extends TableViewerSorter {

	/**
	 * The fixed-width, year-first pattern makes the formatted strings sort in time order. Minutes
	 * are the finest unit, so two times in the same minute compare equal.
	 */
	private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private VslSchedule skd1 = null;
	private VslSchedule skd2 = null;

	public int getSortValue(Object e1, Object e2) {
		
		int rc = 0;
		
		skd1 = ((ScheduleTableModel)e1).getSchedule();
		skd2 = ((ScheduleTableModel)e2).getSchedule();

		switch(getColumn()) {
			case 0:
				rc = super.collator.compare(skd1.getVslCode(), skd2.getVslCode());
				break;
			case 1:
				rc = super.collator.compare(skd1.getVoyNo(), skd2.getVoyNo());
				break;				
			case 2:
				rc = super.collator.compare(skd1.getDirection(), skd2.getDirection());
				break;
			case 3:
				rc = super.collator.compare(skd1.getPort(), skd2.getPort());
				break;
			case 4:
				// Indicators are compared as text, so "10" sorts before "9" because '1' comes
				// before '9'.
				rc = super.collator.compare(String.valueOf(skd1.getIndicator()), String.valueOf(skd2.getIndicator()));
				break;
			case 5:
				rc = super.collator.compare(skd1.getLane(), skd2.getLane());
				break;
			case 6:
				// A null status counts as an empty string, so rows without a status sort ahead of
				// rows with one.
				rc = super.collator.compare(skd1.getStatus() == null ? "" : skd1.getStatus(), skd2.getStatus() == null ? "" : skd2.getStatus());
				break;
			case 9:
				Date eta1 = skd1.getEta();
				String seta1 = "";
				Date eta2 = skd2.getEta();
				String seta2 = "";
				// A missing date becomes an empty string, which sorts before any formatted date.
				if(eta1 != null) seta1 = formatter.format(eta1);
				if(eta2 != null) seta2 = formatter.format(eta2);
				rc = super.collator.compare(seta1, seta2);
				break;				
			case 10:
				Date etd1 = skd1.getEtd();
				String setd1 = "";
				Date etd2 = skd2.getEtd();
				String setd2 = "";
				if(etd1 != null) setd1 = formatter.format(etd1);
				if(etd2 != null) setd2 = formatter.format(etd2);
				rc = super.collator.compare(setd1, setd2);
				break;				
		}

		return rc;
	}
}
