/*
 * Lays out labelled fields at fixed positions and reads them back for the Save As dialog. The
 * constructor fills the direction and operator combos. setCurretSchedule copies the schedule held
 * by OasisDataManager into the fields, and updateSelectedPlan checks them and writes them back
 * into that shared schedule, creating one if none is held. A save that follows therefore sees the
 * edited values, so updateSelectedPlan must succeed before the header is written.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Schedule part of the Save As (ASC) dialog: the vessel, voyage, direction and port written into
 * the file's header, and the operator whose containers are written ("ALL" for every operator).
 * The dialog puts its option groups below y 130.
 */
public class SaveAsHansconComposite extends Composite {

	/**
	 * setCurretSchedule selects a direction by its index in this array, so the combo items and
	 * this array must stay the same list in the same order.
	 */
	private static final String[] DIRECTIONS = { "E", "W", "S", "N" };

	private Text vessel;
	private Text voyage;
	private Combo direction;
	private Text port;
	private Combo operator;

	public SaveAsHansconComposite(Composite parent, int style) {
		super(parent, style);
		Group group = new Group(this, SWT.NONE);
		// No layout manager: every child below uses absolute coordinates inside this 358 by 130
		// group.
		group.setBounds(0, 0, 358, 130);

		createLabel(group, "Vessel code", 10, 15);
		vessel = new Text(group, SWT.CENTER | SWT.BORDER);
		vessel.setFont(SharedColors.SYSTEM_FONT_9_B);
		vessel.setBounds(97, 15, 75, 23);

		createLabel(group, "Voyage", 187, 15);
		voyage = new Text(group, SWT.CENTER | SWT.BORDER);
		voyage.setFont(SharedColors.SYSTEM_FONT_9_B);
		voyage.setBounds(275, 15, 75, 23);

		createLabel(group, "Direction", 10, 43);
		direction = new Combo(group, SWT.READ_ONLY);
		direction.setFont(SharedColors.SYSTEM_FONT_9_B);
		direction.setBounds(97, 43, 75, 23);
		direction.setItems(DIRECTIONS);

		createLabel(group, "Port", 187, 43);
		port = new Text(group, SWT.CENTER | SWT.BORDER);
		port.setFont(SharedColors.SYSTEM_FONT_9_B);
		port.setBounds(275, 43, 75, 23);

		createLabel(group, "Operator", 10, 73);
		operator = new Combo(group, SWT.READ_ONLY);
		operator.setFont(SharedColors.SYSTEM_FONT_9_B);
		operator.setBounds(97, 73, 75, 23);
		// Index 0 is always "ALL"; getOperator relies on that.
		operator.add("ALL");
		// A null list leaves only ALL in the combo. Every element is cast to
		// LaneFavoriteListDomain, and its favorite code becomes the item text.
		ArrayList opers = DataHelper.getOprs();
		for (int i = 0; opers != null && i < opers.size(); i++) {
			operator.add(((LaneFavoriteListDomain) opers.get(i)).getFavoriteCd());
		}
		operator.select(0);
	}

	/**
	 * Grey header cell with white text, 85 by 23, at the given spot. Each field sits to the right
	 * of its label: label at x 10 with field at 97, label at 187 with field at 275.
	 */
	private void createLabel(Composite parent, String text, int x, int y) {
		CLabel label = new CLabel(parent, SWT.CENTER | SWT.BORDER);
		label.setForeground(SharedColors.COLOR_WHITE);
		label.setFont(SharedColors.SYSTEM_FONT_9);
		label.setBackground(SharedColors.COLOR_128_128_128);
		label.setBounds(x, y, 85, 23);
		label.setText(text);
	}

	/**
	 * Fills the fields from the open plan's schedule; with none they stay empty.
	 */
	protected void setCurretSchedule() {
		VslSchedule schedule = OasisDataManager.getIndicator();
		if (schedule == null) return;
		vessel.setText(NullChecker.fixNullString(schedule.getVslCode()));
		voyage.setText(NullChecker.fixNullString(schedule.getVoyNo()));
		// A stored port of NONE shows as an empty field, so the user must type a real port before
		// updateSelectedPlan accepts the form.
		port.setText("NONE".equals(schedule.getPort()) ? "" : NullChecker.fixNullString(schedule.getPort()));
		// A direction that is not in DIRECTIONS, or null, selects nothing. The combo keeps what it
		// had, which on a fresh composite is no selection, and updateSelectedPlan then rejects it.
		for (int i = 0; i < DIRECTIONS.length; i++) {
			if (DIRECTIONS[i].equals(schedule.getDirection())) {
				direction.select(i);
			}
		}
	}

	/**
	 * Vessel, voyage, direction and port must be filled; they then become the open plan's schedule
	 * (the ASC header is written from it). Returns false, with a message, when one is missing.
	 */
	protected boolean updateSelectedPlan() {
		// Text is trimmed before the check, so a field holding only spaces counts as missing.
		// Direction needs an explicit pick because the read-only combo starts with none.
		if (NullChecker.isNullOrEmpty(vessel.getText().trim()) || NullChecker.isNullOrEmpty(voyage.getText().trim())
				|| direction.getSelectionIndex() < 0 || NullChecker.isNullOrEmpty(port.getText().trim())) {
			PlanMessageHandler.handleMessage(5, "plan.error.item.missing");
			return false;
		}
		VslSchedule schedule = OasisDataManager.getIndicator();
		if (schedule == null) {
			schedule = new VslSchedule();
		}
		schedule.setVslCode(vessel.getText().trim());
		// Every space is removed from the voyage, not just the ends: " 01 2 " becomes "012".
		// Vessel and port are only trimmed.
		schedule.setVoyNo(voyage.getText().replaceAll(" ", ""));
		schedule.setDirection(direction.getText());
		schedule.setPort(port.getText().trim());
		// Storing the schedule matters when a new one was created above, since otherwise the
		// manager would still hold none.
		OasisDataManager.setIndicator(schedule);
		return true;
	}

	/** The chosen operator; "ALL" is returned as an empty string. */
	public String getOperator() {
		// The index is tested, not the text, so a listed operator whose code is itself ALL would
		// still be returned as text.
		if (operator.getSelectionIndex() == 0)
			return "";
		return operator.getText();
	}

	@Override
	protected void checkSubclass() {
	}
}
