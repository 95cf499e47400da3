/*
 * Supplies the text for a JFace table tree whose rows are StatOpt values, StatOptGroup groups and
 * StatPattern rows. It maps those classes to columns exactly as TreeLabelProvider does, but it has
 * no TrdrOpt handling, no colours and no preference read, so its columns do not vary with any
 * setting. Listeners are not kept and dispose does nothing.
 */
package com.evratia.client.report.provider;

import com.evratia.client.common.model.stat.StatOpt;
import com.evratia.client.common.model.stat.StatOptGroup;
import com.evratia.client.common.model.stat.StatPattern;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 선/항차 조회용 LabelProvider
 */
public class TreeSrvLabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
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
		} else if (element instanceof StatOptGroup) {
			StatOptGroup team = (StatOptGroup) element;
			String text = "";
			switch (columnIndex) {
			case 0:
				// Vessel and voyage are joined with a slash, e.g. "ABC" and "012" give "ABC/012";
				// a null voyage leaves the vessel alone, and columns 5, 6 and 11 stay blank.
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
}
