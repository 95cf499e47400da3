/*
 * Shows a bold caption and a label holding the current schedule, formatted by CbfConvertRoot from
 * the indicator that DataHelper holds. The label is set once during construction and does not
 * follow later changes by itself. Code that changes the open CBF must call updateCurrentSkd to
 * refresh it.
 */
package com.evratia.client.cbf.ui.part;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.file.convert.CbfConvertRoot;
import com.evratia.client.common.service.plan.DataHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The header line of the CBF view: the schedule the CBF belongs to (vessel, voyage, direction,
 * port, lane), as the CBF file header writes it.
 */
public class HeaderComposite extends Composite {

	private final Label label_skd;

	public HeaderComposite(Composite parent, int style) {
		super(parent, style);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginHeight = 1;
		setLayout(gridLayout);
		Label label = new Label(this, SWT.NONE);
		label.setFont(SharedColors.SYSTEM_FONT_9_B);
		label.setText("Schedule :");
		label_skd = new Label(this, SWT.NONE);
		label_skd.setFont(SharedColors.SYSTEM_FONT_9);
		// The schedule label takes the remaining width of the row.
		label_skd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		updateCurrentSkd();
	}

	/** Shows the schedule of the CBF now open; blank when none is. */
	public void updateCurrentSkd() {
		label_skd.setText(DataHelper.getIndicator() == null ? "" : CbfConvertRoot.getXmlSkdHeader(DataHelper.getIndicator()));
	}
}
