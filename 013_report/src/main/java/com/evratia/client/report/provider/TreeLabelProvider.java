/*
 * Supplies the text and colours that a JFace table tree shows for each row, choosing by the row
 * object's class: StatOpt and TrdrOpt detail rows, StatOptGroup and TrdrOptGroup grouping rows,
 * and StatPattern rows. For TrdrOpt rows the column layout depends on an int read once from the
 * "choicePreference" preference when the provider is built. Layout 0 gives every value its own
 * column, while 1 and 2 merge values into fewer columns padded with blank ones. Colours apply only
 * to column 0 of TrdrOpt and TrdrOptGroup rows and come from CodeDataHelper, keyed by the row's
 * section or pol. Listeners are not kept and dispose does nothing.
 */
package com.evratia.client.report.provider;

import com.evratia.client.common.model.stat.StatOpt;
import com.evratia.client.common.model.stat.StatOptGroup;
import com.evratia.client.common.model.stat.StatPattern;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.report.common.TrdrOpt;
import com.evratia.client.report.common.TrdrOptGroup;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class TreeLabelProvider implements ITableLabelProvider, ITableColorProvider {

	/**
	 * Cached TrdrOpt layout choice; only 0, 1 and 2 have column mappings, and any other value
	 * leaves every TrdrOpt column blank.
	 */
	private int opt;

	public TreeLabelProvider() {
		// Read once, so a later preference change only takes effect in a newly built provider; a
		// value that is not integer text makes parseInt throw and construction fail.
		opt = Integer.parseInt(Activator.getDefault().getPreferences().getString("choicePreference"));
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// At most one fraction digit and no trailing zero, e.g. 12.34 gives "12.3" and 5.0 gives
		// "5".
		DecimalFormat df = new DecimalFormat("#.#");
		if (element instanceof StatOpt) {
			StatOpt player = (StatOpt) element;
			String text = "";
			// Column 6 has no case and stays blank; the W values are cast to int, which truncates,
			// so 3.9 shows as "3".
			switch (columnIndex) {
			case 0:
				text = player.getSection();
				break;
			case 1:
				text = String.valueOf(player.getS1());
				break;
			case 2:
				text = String.valueOf(player.getS2());
				break;
			case 3:
				text = String.valueOf(player.getS3());
				break;
			case 4:
				text = String.valueOf(player.getS4());
				break;
			case 5:
				text = String.valueOf(player.getSt());
				break;
			case 7:
				text = String.valueOf((int) player.getW1());
				break;
			case 8:
				text = String.valueOf((int) player.getW2());
				break;
			case 9:
				text = String.valueOf((int) player.getW3());
				break;
			case 10:
				text = String.valueOf((int) player.getW4());
				break;
			case 11:
				text = String.valueOf((int) player.getWt());
			}
			return text;
		} else if (element instanceof TrdrOpt) {
			TrdrOpt player = (TrdrOpt) element;
			String text = "";
			// Layout 0 gives each letter group six columns in the order 1, 5, 2, 3, 4, 6: F in
			// columns 1–6, E in 7–12, S in 13–18 and W in 19–24.
			if(opt == 0){
				switch (columnIndex) {
				case 0:
					text = player.getSection();
					break;
				case 1:
					text = String.valueOf(player.getF1());
					break;
				case 2:
					text = String.valueOf(player.getF5());
					break;
				case 3:
					text = String.valueOf(player.getF2());
					break;
				case 4:
					text = String.valueOf(player.getF3());
					break;
				case 5:
					text = String.valueOf(player.getF4());
					break;
				case 6:
					text = String.valueOf(player.getF6());
					break;
				case 7:
					text = String.valueOf(player.getE1());
					break;
				case 8:
					text = String.valueOf(player.getE5());
					break;
				case 9:
					text = String.valueOf(player.getE2());
					break;
				case 10:
					text = String.valueOf(player.getE3());
					break;
				case 11:
					text = String.valueOf(player.getE4());
					break;
				case 12:
					text = String.valueOf(player.getE6());
					break;
				case 13:
					text = String.valueOf(player.getS1());
					break;
				case 14:
					text = String.valueOf(player.getS5());
					break;
				case 15:
					text = String.valueOf(player.getS2());
					break;
				case 16:
					text = String.valueOf(player.getS3());
					break;
				case 17:
					text = String.valueOf(player.getS4());
					break;
				case 18:
					text = String.valueOf(player.getS6());
					break;
				case 19:
					text = df.format(player.getW1());
					break;
				case 20:
					text = df.format(player.getW5());
					break;
				case 21:
					text = df.format(player.getW2());
					break;
				case 22:
					text = df.format(player.getW3());
					break;
				case 23:
					text = df.format(player.getW4());
					break;
				case 24:
					text = df.format(player.getW6());
					break;
				}	
			}else if(opt == 1){
				// Layout 1 gives each letter group four columns: values 1 and 5 combined, values 2
				// and 3 combined, a blank, then value 4; value 6 is not shown. W uses columns
				// 13–16.
				switch (columnIndex) {
				case 0:
					text = player.getSection();
					break;
				case 1:
					text = String.valueOf(player.getF1() + player.getF5());
					break;
				case 2:
					text = String.valueOf(player.getF2() + player.getF3());
					break;
				case 3:
					text= "";
					break;
				case 4:
					text = String.valueOf(player.getF4());
					break;
				case 5:
					text = String.valueOf(player.getE1() + player.getE5());
					break;
				case 6:
					text = String.valueOf(player.getE2() + player.getE3());
					break;
				case 7:
					text= "";
					break;
				case 8:
					text = String.valueOf(player.getE4());
					break;
				case 9:
					text = String.valueOf(player.getS1() + player.getS5());
					break;
				case 10:
					text = String.valueOf(player.getS2() + player.getS3());
					break;
				case 11:
					text= "";
					break;
				case 12:
					text = String.valueOf(player.getS4());
					break;
				case 13:
					text = df.format(player.getW1() + player.getW5());
					break;
				case 14:
					text = df.format(player.getW2() + player.getW3());
					break;
				case 15:
					text= "";
					break;
				case 16:
					text = df.format(player.getW4());
					break;
				}
			}else if(opt == 2){
				// Layout 2 folds value 4 into the second column of each group (2, 3 and 4
				// combined) and leaves the next two columns blank; value 6 is not shown.
				switch (columnIndex) {
				case 0:
					text = player.getSection();
					break;
				case 1:
					text = String.valueOf(player.getF1() + player.getF5());
					break;
				case 2:
					text = String.valueOf(player.getF2() + player.getF3() + player.getF4());
					break;
				case 3:
					text= "";
					break;
				case 4:
					text= "";
					break;
				case 5:
					text = String.valueOf(player.getE1() + player.getE5());
					break;
				case 6:
					text = String.valueOf(player.getE2() + player.getE3() + player.getE4());
					break;
				case 7:
					text= "";
					break;
				case 8:
					text= "";
					break;
				case 9:
					text = String.valueOf(player.getS1() + player.getS5());
					break;
				case 10:
					text = String.valueOf(player.getS2() + player.getS3() + player.getS4());
					break;
				case 11:
					text= "";
					break;
				case 12:
					text= "";
					break;
				case 13:
					text = df.format(player.getW1() + player.getW5());
					break;
				case 14:
					text = df.format(player.getW2() + player.getW3() + player.getW4());
					break;
				case 15:
					text= "";
					break;
				case 16:
					text= "";
					break;
				}
			}
			// When opt is not 0, 1 or 2, no branch runs and every column is "".
			return text;
		} else if (element instanceof StatOptGroup) {
			StatOptGroup team = (StatOptGroup) element;
			String text = "";
			// Columns 5, 6, 11 and above have no case and stay blank.
			switch (columnIndex) {
			case 0:
				// Vessel and voyage are joined with a slash, e.g. "ABC" and "012" give "ABC/012";
				// a null voyage leaves the vessel alone.
				text = team.getVsl();
				if (team.getVoy() != null) {
					text += "/" + team.getVoy();
				}
				break;
			case 1:
				text = String.valueOf(team.getS1());
				// A zero count shows as an empty cell so that group rows only show non-zero
				// totals.
				if ("0".equals(text)) {
					text = "";
				}
				break;
			case 2:
				text = String.valueOf(team.getS2());
				if ("0".equals(text)) {
					text = "";
				}
				break;
			case 3:
				text = String.valueOf(team.getS3());
				if ("0".equals(text)) {
					text = "";
				}
				break;
			case 4:
				text = String.valueOf(team.getS4());
				if ("0".equals(text)) {
					text = "";
				}
				break;
			case 7:
				// The cast happens before the zero check, so a W total of 0.7 becomes 0 and shows
				// blank.
				text = String.valueOf((int) team.getW1());
				if ("0".equals(text)) {
					text = "";
				}
				break;
			case 8:
				text = String.valueOf((int) team.getW2());
				if ("0".equals(text)) {
					text = "";
				}
				break;
			case 9:
				text = String.valueOf((int) team.getW3());
				if ("0".equals(text)) {
					text = "";
				}
				break;
			case 10:
				text = String.valueOf((int) team.getW4());
				if ("0".equals(text)) {
					text = "";
				}
				break;
			}
			return text;
		} else if (element instanceof TrdrOptGroup) {
			TrdrOptGroup team = (TrdrOptGroup) element;
			String text = "";
			// Group rows show only their pol in column 0; every other column is blank.
			switch (columnIndex) {
			case 0:
				text = team.getPol();
				break;
			}
			return text;
		} else if (element instanceof StatPattern) {
			StatPattern sp = (StatPattern) element;
			String text = "";
			if (columnIndex == 0) {
				text = sp.getSection();
			} else if (columnIndex == 1) {
				// A null group name leaves the cell as "" rather than null.
				if (sp.getGroupName() != null) {
					text = sp.getGroupName();
				}
			}
			return text;
		}
		// An element of any other class gets null, unlike the "" returned for unmatched columns of
		// known classes.
		return null;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// False means no property change triggers a label update, so the viewer must be refreshed
		// to show changed values.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		// Only column 0 of TrdrOpt rows is coloured, using the row's section as the key; the pol
		// of a group row is the key for the group row.
		if (element instanceof TrdrOpt) {
			TrdrOpt player = (TrdrOpt) element;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getPodBackColor(player.getSection());
			}
		} else if (element instanceof TrdrOptGroup) {
			TrdrOptGroup team = (TrdrOptGroup) element;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getPodBackColor(team.getPol());
			}
		}
		// Null lets the viewer use its default colour.
		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		// Foreground uses the same rows, column and keys as getBackground, so each coloured cell
		// gets its foreground and background from one key.
		if (element instanceof TrdrOpt) {
			TrdrOpt player = (TrdrOpt) element;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getPodForeColor(player.getSection());
			}
		} else if (element instanceof TrdrOptGroup) {
			TrdrOptGroup team = (TrdrOptGroup) element;
			switch (columnIndex) {
			case 0:
				return CodeDataHelper.getPodForeColor(team.getPol());
			}
		}
		return null;
	}
}
