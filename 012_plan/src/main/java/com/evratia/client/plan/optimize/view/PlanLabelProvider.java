/*
 * Turns each model version row into table cell text, one column index per field, and gives column
 * 6 a grey background and bold font. getColumnText casts every element to ModelVersionListDomain,
 * reformats stored timestamp strings to "yyyy-MM-dd HH:mm:ss", expands one-letter run and status
 * codes into words, and computes engine run time. The timestamp, sTemp and mId fields are scratch
 * values overwritten on each call, so no column result depends on an earlier one.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.opti.domain.ModelVersionListDomain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class PlanLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	/**
	 * Scratch holders reused by getColumnText; each case assigns them before reading, so their
	 * values between calls carry no meaning.
	 */
	private Timestamp timestamp = null;
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private String sTemp = "";
	private String mId = "";

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		ModelVersionListDomain domain = (ModelVersionListDomain) element;
		switch (columnIndex) {
		case 0:
			// Timestamp.valueOf expects the JDBC form yyyy-mm-dd hh:mm:ss[.f...] and throws
			// IllegalArgumentException otherwise; reformatting drops any fractional seconds.
			timestamp = Timestamp.valueOf(domain.getCreDt());
			return dateFormat.format(timestamp.getTime());
		case 1:
			return domain.getTgtVslCd() + domain.getTgtVoyNo()
					+ domain.getTgtDirCd();
		case 2:
			return domain.getTgtPortCd() + "";
		case 3:
			// Codes are trimmed before comparing, so "S " still reads as Single; unknown codes are
			// shown untrimmed.
			if("S".equals(domain.getMdlRunClssCd().trim()))
				return "Single";
			else if("F".equals(domain.getMdlRunClssCd().trim()))
				return "Full";
			else
				return domain.getMdlRunClssCd() + "";
		case 4:
			if("I".equals(domain.getMdlRunCd().trim()))
				return "Integration";
			else if("S".equals(domain.getMdlRunCd().trim()))
				return "Seperation";
			else if("B".equals(domain.getMdlRunCd().trim()))
				return "Ballast";
			else
				return domain.getMdlRunCd()+"";	
		case 5:
			// Any status other than S or F, including blank, is shown as Ready.
			if("S".equals(domain.getMdlStsCd().trim()))
				return "Success";
			else if("F".equals(domain.getMdlStsCd().trim()))
				return "Failure";
			else 
				return "Ready";
		case 6:
			if (domain.getMdlVerId() != null) {
				sTemp = domain.getMdlVerId();
				// Splits the trimmed id as 3-2-2_rest, so "ABC1234XY" becomes "ABC-12-34_XY"; ids
				// shorter than seven characters make substring throw.
				mId = sTemp.trim().substring(0, 3) + "-";
				mId += sTemp.trim().substring(3, 5) + "-";
				mId += sTemp.trim().substring(5, 7) + "_";
				mId += sTemp.trim().substring(7, sTemp.trim().length());

				return mId+"";
			}
			// without a version id, the creator is shown instead
		case 7:
			return domain.getCreUser();
		case 8:
			if (!NullChecker.isNullOrEmpty(domain.getEngStDt())) {

				timestamp = Timestamp.valueOf(domain.getEngStDt());
				return dateFormat.format(timestamp.getTime());
			}
			// A null or empty start stamp is returned as it is.
			return domain.getEngStDt();
		case 9:
			if (!NullChecker.isNullOrEmpty(domain.getEngEndDt())) {

				timestamp = Timestamp.valueOf(domain.getEngEndDt());
				return dateFormat.format(timestamp.getTime());
			}
			return domain.getEngEndDt();
		case 10:
			if (NullChecker.isNullOrEmpty(domain.getEngEndDt())
					|| NullChecker.isNullOrEmpty(domain.getEngStDt())) {
				return "";
			}
			// Elapsed time in milliseconds; integer division truncates, so 150500 ms gives 150 s,
			// shown as "2m 30s".
			long diff = Timestamp.valueOf(domain.getEngEndDt()).getTime()
					- Timestamp.valueOf(domain.getEngStDt()).getTime();
			long diffMinutes = Math.round(diff / 1000 / 60);
			long diffSeconds = Math.round(diff / 1000 % 60);
			return diffMinutes + "m " + diffSeconds + "s";
		}
		// Columns beyond 10 are blank.
		return "";
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		switch (columnIndex) {
		case 6:
			return SWTResourceManager.getColor(220, 220, 220);
		}
		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Font getFont(Object element, int columnIndex) {
		switch (columnIndex) {
		case 6:
			return SWTResourceManager.getFont("Arial", 9, SWT.BOLD);
		}
		return null;
	}

}
