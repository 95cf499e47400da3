/*
 * Supplies the text, background and font for each cell of a table whose rows are
 * ModelVersionListDomain objects, choosing by column index. getColumnText turns stored codes into
 * words, reformats date strings and builds a run duration, while getBackground and getFont give
 * column 6 a grey fill and bold type. The timestamp, sTemp and mId fields are scratch values
 * overwritten on every call, not per-row state.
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

	private Timestamp timestamp = null;
	/**
	 * Output pattern for every date column; input is parsed with Timestamp.valueOf, so any
	 * fractional seconds in the stored text are dropped on display.
	 */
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
		// Every element must be a ModelVersionListDomain; any other row type fails this cast.
		ModelVersionListDomain update = (ModelVersionListDomain) element;
		switch (columnIndex) {
		case 0:

			timestamp = Timestamp.valueOf(update.getCreDt());
			return dateFormat.format(timestamp.getTime());

		case 1:
			return update.getTgtVslCd() + update.getTgtVoyNo()
					+ update.getTgtDirCd();

		case 2:
			return update.getTgtPortCd() + "";

		case 3:
			// Codes are trimmed before comparing, but an unknown code is returned untrimmed.
			if ("S".equals(update.getMdlRunClssCd().trim())){
				return "Single";
			}else if ("F".equals(update.getMdlRunClssCd().trim())){
				return	"Full";
			}else{
				return update.getMdlRunClssCd() + "";
			}

		case 4:
			if ("I".equals(update.getMdlRunCd().trim())){
				return "Integration";
			}else if("S".equals(update.getMdlRunCd().trim())){
				return "Seperation";
			}else if("B".equals(update.getMdlRunCd().trim())){
				return "Ballast";
			}else{
				return update.getMdlRunCd() + "";
			}


		case 5:
			if ("S".equals(update.getMdlStsCd().trim())) {
				return "Success";
			} else if ("F".equals(update.getMdlStsCd().trim())) {
				return "Failure";
			} else {
				// Any status other than S or F, including a blank one, displays as Ready.
				return "Ready";
			}

		case 6:
			if (update.getMdlVerId() != null) {
				sTemp = update.getMdlVerId();
				// Splits the trimmed id into 3, 2, 2 and the remaining characters, so an id must
				// be at least 7 characters long; for example ABC1234XYZ becomes ABC-12-34_XYZ.
				mId = sTemp.trim().substring(0, 3) + "-";
				mId += sTemp.trim().substring(3, 5) + "-";
				mId += sTemp.trim().substring(5, 7) + "_";
				mId += sTemp.trim().substring(7, sTemp.trim().length());
				return mId + "";
			}
			// without a version id this falls through to the creator column

		case 7:
			return update.getCreUser();

		case 8:
			if(!NullChecker.isNullOrEmpty(update.getEngStDt())) {
				timestamp = Timestamp.valueOf(update.getEngStDt());
				return dateFormat.format(timestamp.getTime());
			} else {
				// An empty or null start time is returned as it is.
				return update.getEngStDt();
			}

		case 9:
			if(!NullChecker.isNullOrEmpty(update.getEngEndDt())) {
				timestamp = Timestamp.valueOf(update.getEngEndDt());
				return dateFormat.format(timestamp.getTime());
			} else {
				return update.getEngEndDt();
			}

		case 10:
			if (!NullChecker.isNullOrEmpty(update.getEngEndDt()) && !NullChecker.isNullOrEmpty(update.getEngStDt())) {
				long millis = Timestamp.valueOf(update.getEngEndDt()).getTime() - Timestamp.valueOf(update.getEngStDt()).getTime();

				// Integer division truncates to whole seconds first: 125500 ms gives 125 s, shown
				// as 2m 5s.
				long minute = Math.round((millis/1000)/60);
				long second = Math.round((millis/1000)%60);

				return minute + "m " + second + "s";
			}
		}
		// Reached when the duration column lacks either time, or for any column index above 10.
		return "";
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		switch (columnIndex) {
		case 6:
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
		switch (columnIndex) {
		case 6:
			return SWTResourceManager.getFont("Arial", 9, SWT.BOLD);
		default:
			return null;
		}

	}

}
