/*
 * Builds a one-row options bar, with a vertical sash below it that holds a summary pane and a
 * detail pane. Nothing is computed until Search is pressed. search then reads the options, asks
 * SumContainerManager for the matching containers, and gives the same table to both panes with the
 * chosen grouping. Text options are trimmed and upper-cased before use.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.plan.vessel.AbstractParentView;

import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Volume inquiry: the containers on board that pass the chosen operator, cargo, deck/hold, search
 * item and detail conditions (SumContainerManager), summed by the chosen grouping above and
 * listed by group below.
 */
public class DataInquiryView extends AbstractParentView {
	public static final String ID = "com.evratia.client.plan.tool.sum.view.DataInquiryView";

	private Text oprText;
	private Combo cargoCombo;
	private Combo hdCombo;
	private Combo searchCombo;
	private Text destText;
	private Text weightText;
	private Text sztpText;
	private Combo sumByCombo;
	private Button representCheck;

	private InquirySumComposite sumComposite;
	private InquiryDetailComposite detailComposite;

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new GridLayout());
		Composite options = new Composite(parent, SWT.NONE);
		options.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Wide enough to keep the whole options row on one line. Each addText or addCombo call
		// uses two cells, and the check box and button use one each.
		options.setLayout(new GridLayout(19, false));

		oprText = addText(options, "OPR", 40);
		cargoCombo = addCombo(options, "Cargo", SumContainerManager.CARGO_ITEMS);
		hdCombo = addCombo(options, "OD/UD", SumContainerManager.HD_ITEMS);
		searchCombo = addCombo(options, "Search", SumContainerManager.SEARCH_ITEMS);
		destText = addText(options, "F.Dest", 50);
		weightText = addText(options, "Wgt >=", 40);
		sztpText = addText(options, "SzTp", 40);
		sumByCombo = addCombo(options, "Sum by", SumContainerManager.SUM_ITEMS);
		// Grouping starts on the second SUM_ITEMS entry, while the other combos start on their
		// first.
		sumByCombo.select(1);
		representCheck = new Button(options, SWT.CHECK);
		representCheck.setText("Represent");

		Button searchButton = new Button(options, SWT.PUSH);
		searchButton.setText("Search");
		searchButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				search();
			}
		});

		SashForm sash = new SashForm(parent, SWT.VERTICAL);
		sash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		sumComposite = new InquirySumComposite(sash, SWT.NONE);
		detailComposite = new InquiryDetailComposite(sash, SWT.NONE);
		// The summary pane takes a third of the height and the detail pane two thirds.
		sash.setWeights(new int[] { 1, 2 });
		setSelectionListner(parent);
	}

	private Text addText(Composite parent, String label, int width) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, SWT.BORDER);
		GridData gd = new GridData();
		gd.widthHint = width;
		text.setLayoutData(gd);
		return text;
	}

	private Combo addCombo(Composite parent, String label, String[] items) {
		new Label(parent, SWT.NONE).setText(label);
		Combo combo = new Combo(parent, SWT.READ_ONLY);
		combo.setItems(items);
		// Selects the first item so that each combo has text before the first search.
		combo.select(0);
		return combo;
	}

	/** Collects the containers that pass the options and shows their summary and detail; an empty detail field is no condition. */
	private void search() {
		// Passed in this fixed order: final destination, minimum weight, then size/type. An empty
		// field becomes null.
		String[] detailSearchBy = { emptyToNull(destText), emptyToNull(weightText), emptyToNull(sztpText) };
		Hashtable cntrs = SumContainerManager.getContainersbyOption(oprText.getText().trim().toUpperCase(),
				cargoCombo.getText(), hdCombo.getText(), searchCombo.getText(), detailSearchBy);
		// A null result leaves both panes showing their previous contents.
		if (cntrs == null)
			return;
		// Represent is used only by the summary pane. The detail pane gets the same grouping and
		// the same containers.
		sumComposite.calculateSummary(sumByCombo.getText(), cntrs, representCheck.getSelection());
		detailComposite.calculateSummary(sumByCombo.getText(), cntrs);
	}

	private static String emptyToNull(Text text) {
		String value = text.getText().trim().toUpperCase();
		// For example, "  " becomes null and " 20gp" becomes "20GP".
		return value.length() == 0 ? null : value;
	}

	@Override
	public void setFocus() {
		oprText.setFocus();
	}
}
