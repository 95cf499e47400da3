/*
 * Shows the shared report header model in a modal JFace dialog, lets the user edit it, and writes
 * it back only when OK is pressed. createDialogArea places widgets at fixed pixel positions in
 * three groups and fills each one from th. Stored timestamps are shortened by getDateFormat, and
 * the combined "next/canal" port value is split into two boxes. On OK, buttonPressed runs
 * isNumberic over the 32 numeric boxes, then setData copies every box back into th: the eight
 * timestamp boxes go through setDateFormat and the numeric ones through setNumberic. It then fires
 * ReflectReportEvent.refrectTdr and closes. The remark text area is the one exception: its
 * listener writes into the model on each edit, so Cancel does not undo that change.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.ui.DtText;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.presentation.SharedColors;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.trdr.domain.TdrHead;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TdrHeadView extends Dialog {
	/**
	 * lowfoText and lowdoText hold the "Supply Low Sulphur" F/O and D/O amounts. Like the other
	 * numeric boxes, they are checked by isNumberic when OK is pressed and saved through
	 * setNumberic, so a non-number blocks saving.
	 */
	private Text lowdoText;

	private Text lowfoText;

	/**
	 * The four low sulphur R.O.B. boxes (arrival and departure, F/O and D/O) are filled from their
	 * getters near the end of createDialogArea and written back by setData.
	 */
	private Text depLowDoText;

	private Text depLowFoText;

	private Text arrLowDoText;

	private Text arrLowFoText;

	/**
	 * canalportText has no model field of its own. It shows the part after the slash in th's
	 * next-port value, and setData rebuilds that combined value from it.
	 */
	private Text canalportText;

	private Text depballastText;

	private Text arrballastText;

	/**
	 * Remark area, inside the hidden "Other Information" group. It is the only widget that changes
	 * the model before OK is pressed.
	 */
	private StyledText styledText;

	/**
	 * canalText and etaText show timestamps converted by getDateFormat and are saved through
	 * setDateFormat.
	 */
	private DtText canalText;

	private DtText etaText;

	private Text nextportText;

	/**
	 * The report date box is not validated or converted: its text is stored as the message date
	 * exactly as typed.
	 */
	private Text reportdateText;

	private Text tmlText;

	private Text portText;

	private Text dirText;

	private Text voyText;

	private Text vslText;

	/**
	 * The two tug boat boxes accept at most two characters and are checked as numbers on OK.
	 * Unlike most numeric boxes, they have no listener that blocks the Return key.
	 */
	private Text deptugText;

	private Text arrtugText;

	private Text depgmText;

	private Text arrgmText;

	private Text depdisplText;

	private Text arrdisplText;

	private Text depdeadwgtText;

	private Text arrdeadwgtText;

	private Text depfwText;

	private Text arrfwText;

	private Text depdoText;

	private Text arrdoText;

	private Text depfoText;

	private Text arrfoText;

	private Text deprobfwText;

	private Text arrrobfwText;

	private Text deprobdoText;

	private Text arrrobdoText;

	private Text deprobfoText;

	private Text arrrobfoText;

	private Text depdraftaftText;

	private Text arrdraftaftText;

	private Text depdarftfwdText;

	private Text arrdraftfwdText;

	/**
	 * The six pilot, anchor and berth timestamp boxes use the same round trip as etaText:
	 * getDateFormat when loading, setDateFormat when saving.
	 */
	private DtText unberthText;

	private DtText arrberthText;

	private DtText depanchorText;

	private DtText arranchorText;

	private DtText deppilotText;

	private DtText arrpilotText;

	/**
	 * th is read from TrdrModels.tdrHead once, when the dialog object is built. Loading and
	 * setData use this reference, while the remark listener and its initial load read
	 * TrdrModels.tdrHead again, so both must refer to the same header for the dialog to edit one
	 * object.
	 */
	private TdrHead th = TrdrModels.tdrHead;

	/**
	 * Only the parent shell is stored here. JFace builds the widgets later, when it calls
	 * createDialogArea as the dialog opens.
	 */
	public TdrHeadView(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With the layout removed, each widget's position and size come only from its setBounds
		// call. Moving or widening one control means adjusting its neighbours' coordinates by
		// hand.
		container.setLayout(null);
		container.setFont(SharedColors.SYSTEM_FONT_9);

		// The groups stack vertically: the header at y=0 and 128 high, the arrival/departure group
		// at y=134 and 415 high, and the remark group at y=550.
		Group tdrHeaderGroup = new Group(container, SWT.NONE);
		tdrHeaderGroup.setBounds(5, 0, 550, 128);
		tdrHeaderGroup.setFont(SharedColors.SYSTEM_FONT_10_B);
		tdrHeaderGroup.setText("TDR Header");

		Label vesselLabel = new Label(tdrHeaderGroup, SWT.NONE);
		vesselLabel.setBounds(5, 20, 42, 15);
		vesselLabel.setFont(SharedColors.SYSTEM_FONT_9);
		vesselLabel.setText("Vessel");

		vslText = new Text(tdrHeaderGroup, SWT.BORDER);
		vslText.setBounds(74, 17, 70, 20);
		// Vessel, voyage, direction and departure port are display-only. setData still copies
		// their text back, so a model value that was null comes back as an empty string after OK.
		vslText.setEditable(false);
		vslText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		vslText.setFont(SharedColors.SYSTEM_FONT_8);

		Label voyageLabel = new Label(tdrHeaderGroup, SWT.NONE);
		voyageLabel.setBounds(160, 20, 42, 15);
		voyageLabel.setFont(SharedColors.SYSTEM_FONT_9);
		voyageLabel.setText("Voyage");

		voyText = new Text(tdrHeaderGroup, SWT.BORDER);
		voyText.setBounds(220, 17, 70, 20);
		voyText.setEditable(false);
		voyText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		voyText.setFont(SharedColors.SYSTEM_FONT_8);

		Label directionLabel = new Label(tdrHeaderGroup, SWT.NONE);
		directionLabel.setBounds(340, 20, 63, 15);
		directionLabel.setFont(SharedColors.SYSTEM_FONT_9);
		directionLabel.setText("Direction");

		dirText = new Text(tdrHeaderGroup, SWT.BORDER);
		dirText.setBounds(422, 17, 42, 20);
		dirText.setEditable(false);
		dirText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		dirText.setFont(SharedColors.SYSTEM_FONT_8);

		Label departurePortLabel = new Label(tdrHeaderGroup, SWT.NONE);
		departurePortLabel.setBounds(5, 45, 63, 15);
		departurePortLabel.setFont(SharedColors.SYSTEM_FONT_9);
		departurePortLabel.setText("Dep.Port");

		portText = new Text(tdrHeaderGroup, SWT.BORDER);
		portText.setBounds(74, 42, 70, 20);
		portText.setEditable(false);
		portText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		portText.setFont(SharedColors.SYSTEM_FONT_8);

		Label terminalLabel = new Label(tdrHeaderGroup, SWT.NONE);
		terminalLabel.setBounds(160, 45, 56, 15);
		terminalLabel.setFont(SharedColors.SYSTEM_FONT_9);
		terminalLabel.setText("Terminal");

		tmlText = new Text(tdrHeaderGroup, SWT.BORDER);
		// Terminal accepts up to 20 typed characters and is saved as plain text without any check.
		tmlText.setTextLimit(20);
		tmlText.setBounds(221, 42, 107, 20);
		tmlText.setFont(SharedColors.SYSTEM_FONT_8);

		Label reportDateLabel = new Label(tdrHeaderGroup, SWT.NONE);
		reportDateLabel.setBounds(340, 45, 77, 15);
		reportDateLabel.setFont(SharedColors.SYSTEM_FONT_9);
		reportDateLabel.setText("Report Date");

		// The report date box has no text limit. It is filled near the end of the method with
		// either the stored message date or today's date.
		reportdateText = new Text(tdrHeaderGroup, SWT.BORDER);
		reportdateText.setBounds(422, 42, 97, 20);
		reportdateText.setFont(SharedColors.SYSTEM_FONT_8);

		Label nextPortLabel = new Label(tdrHeaderGroup, SWT.NONE);
		nextPortLabel.setBounds(5, 70, 63, 15);
		nextPortLabel.setFont(SharedColors.SYSTEM_FONT_9);
		nextPortLabel.setText("Next Port");

		nextportText = new Text(tdrHeaderGroup, SWT.BORDER);
		// Next port and canal port each accept 5 characters, so the combined value saved by
		// setData is at most 5 + 1 + 5 = 11 characters.
		nextportText.setTextLimit(5);
		nextportText.setBounds(74, 67, 70, 20);
		nextportText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		nextportText.setFont(SharedColors.SYSTEM_FONT_8);

		Label etaLabel = new Label(tdrHeaderGroup, SWT.NONE);
		etaLabel.setBounds(160, 70, 21, 15);
		etaLabel.setFont(SharedColors.SYSTEM_FONT_9);
		etaLabel.setText("ETA");

		// ETA shows the stored timestamp without its fraction. The hint label placed later to its
		// right shows the digit-only form users may type instead.
		etaText = new DtText(tdrHeaderGroup, SWT.NONE);
		etaText.setBounds(221, 67, 160, 20);
		etaText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		etaText.setFont(SharedColors.SYSTEM_FONT_8);

		Label canalLabel = new Label(tdrHeaderGroup, SWT.NONE);
		canalLabel.setBounds(5, 98, 63, 15);
		canalLabel.setFont(SharedColors.SYSTEM_FONT_9);
		canalLabel.setText("Canal");

		canalText = new DtText(tdrHeaderGroup, SWT.NONE);
		canalText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		canalText.setBounds(220, 95, 160, 20);
		canalText.setFont(SharedColors.SYSTEM_FONT_8);

		Group callingPortGroup = new Group(container, SWT.NONE);
		callingPortGroup.setBounds(5, 134, 550, 415);
		callingPortGroup.setFont(SharedColors.SYSTEM_FONT_10_B);
		// SWT treats a single '&' in widget text as a mnemonic marker, so "&&" is needed to
		// display one ampersand in the group title.
		callingPortGroup.setText("Arrival/Depature Time && Condition");

		// The group is split into two columns: arrival widgets sit between x=5 and about x=252,
		// and departure widgets between x=279 and x=523. The two banner labels mark those spans.
		Label arrivalLabel = new Label(callingPortGroup, SWT.BORDER);
		arrivalLabel.setBackground(SharedColors.COLOR_SKY);
		arrivalLabel.setAlignment(SWT.CENTER);
		arrivalLabel.setBounds(5, 20, 247, 20);
		arrivalLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		arrivalLabel.setText("Arrival");

		Label departureLabel = new Label(callingPortGroup, SWT.BORDER
				| SWT.CENTER);
		departureLabel.setBackground(SharedColors.COLOR_SKY);
		departureLabel.setBounds(279, 20, 244, 20);
		departureLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		departureLabel.setText("Departure");

		Label pilotOnoffTimeLabel = new Label(callingPortGroup, SWT.NONE);
		pilotOnoffTimeLabel.setBounds(5, 47, 98, 15);
		pilotOnoffTimeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		pilotOnoffTimeLabel.setText("Pilot On Time");

		arrpilotText = new DtText(callingPortGroup, SWT.NONE);
		arrpilotText.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		arrpilotText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		arrpilotText.setBounds(110, 44, 142, 20);
		arrpilotText.setFont(SharedColors.SYSTEM_FONT_8);

		arranchorText = new DtText(callingPortGroup, SWT.NONE);
		arranchorText.setBounds(110, 67, 142, 20);
		arranchorText.setFont(SharedColors.SYSTEM_FONT_8);
		// Some boxes are filled right after they are created and others much further down. Either
		// works, as long as a box's setText runs after the box exists; moving a load above its
		// widget's creation gives a NullPointerException.
		if (th.getArrAnchor() != null)
			arranchorText.setText(getDateFormat(th.getArrAnchor()));

		arrberthText = new DtText(callingPortGroup, SWT.NONE);
		arrberthText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		arrberthText.setBounds(110, 94, 142, 20);
		arrberthText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrBerth() != null)
			arrberthText.setText(getDateFormat(th.getArrBerth()));

		Label anchorDroppedawayLabel = new Label(callingPortGroup, SWT.NONE);
		anchorDroppedawayLabel.setBounds(5, 70, 98, 15);
		anchorDroppedawayLabel.setFont(SharedColors.SYSTEM_FONT_9);
		anchorDroppedawayLabel.setText("Anchor Dropped");

		depanchorText = new DtText(callingPortGroup, SWT.NONE);
		depanchorText.setBounds(383, 67, 140, 20);
		depanchorText.setFont(SharedColors.SYSTEM_FONT_8);

		Label berthingunberthingTimeLabel = new Label(callingPortGroup,
				SWT.NONE);
		berthingunberthingTimeLabel.setBounds(5, 97, 63, 15);
		berthingunberthingTimeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		berthingunberthingTimeLabel.setText("Berthing");

		unberthText = new DtText(callingPortGroup, SWT.NONE);
		unberthText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		unberthText.setBounds(383, 94, 140, 20);
		unberthText.setFont(SharedColors.SYSTEM_FONT_8);

		deppilotText = new DtText(callingPortGroup, SWT.NONE);
		deppilotText.setBounds(383, 44, 140, 20);
		deppilotText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getDepPilot() != null)
			deppilotText.setText(getDateFormat(th.getDepPilot()));

		Label draftLabel = new Label(callingPortGroup, SWT.NONE);
		draftLabel.setBounds(5, 175, 35, 15);
		draftLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		draftLabel.setText("Draft");

		arrdeadwgtText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		// Setting doit to false cancels the Return key press inside this box. The same listener is
		// repeated on every other numeric box except the two tug boat boxes.
		arrdeadwgtText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		// Eight characters allow values such as "12345.67"; longer input cannot be typed.
		arrdeadwgtText.setTextLimit(8);
		arrdeadwgtText.setBounds(110, 120, 72, 21);
		arrdeadwgtText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrDeadWgt() != null)
			arrdeadwgtText.setText(th.getArrDeadWgt());

		arrdisplText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrdisplText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrdisplText.setTextLimit(8);
		arrdisplText.setBounds(110, 145, 86, 20);
		arrdisplText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrDispl() != null)
			arrdisplText.setText(th.getArrDispl());
		if (th.getArrDispl() != null)
			arrdisplText.setText(th.getArrDispl());

		arrdraftfwdText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrdraftfwdText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrdraftfwdText.setTextLimit(8);
		arrdraftfwdText.setBounds(85, 172, 63, 20);
		arrdraftfwdText.setFont(SharedColors.SYSTEM_FONT_8);

		arrdraftaftText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrdraftaftText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrdraftaftText.setTextLimit(8);
		arrdraftaftText.setBounds(189, 172, 63, 20);
		arrdraftaftText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrDraftAft() != null)
			arrdraftaftText.setText(th.getArrDraftAft());

		arrrobfoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrrobfoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrrobfoText.setTextLimit(8);
		arrrobfoText.setBounds(85, 198, 63, 20);
		arrrobfoText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrRobFo() != null)
			arrrobfoText.setText(th.getArrRobFo());

		arrrobdoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrrobdoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrrobdoText.setTextLimit(8);
		arrrobdoText.setBounds(189, 198, 63, 20);
		arrrobdoText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrRobDo() != null)
			arrrobdoText.setText(th.getArrRobDo());

		arrrobfwText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrrobfwText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrrobfwText.setTextLimit(8);
		arrrobfwText.setBounds(85, 224, 63, 20);
		arrrobfwText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrRobFw() != null)
			arrrobfwText.setText(th.getArrRobFw());

		arrfoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrfoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrfoText.setTextLimit(8);
		arrfoText.setBounds(85, 251, 63, 20);
		arrfoText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrFo() != null)
			arrfoText.setText(th.getArrFo());

		arrdoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrdoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrdoText.setTextLimit(8);
		arrdoText.setBounds(189, 251, 60, 20);
		arrdoText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrDo() != null)
			arrdoText.setText(th.getArrDo());

		arrfwText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrfwText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrfwText.setTextLimit(8);
		arrfwText.setBounds(85, 276, 63, 20);
		arrfwText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrFw() != null)
			arrfwText.setText(th.getArrFw());

		arrballastText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrballastText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrballastText.setTextLimit(8);
		arrballastText.setBounds(85, 354, 63, 20);
		arrballastText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrBallast() != null)
			arrballastText.setText(th.getArrBallast());

		arrgmText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrgmText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrgmText.setBounds(85, 380, 38, 20);
		arrgmText.setTextLimit(8);
		arrgmText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrGm() != null)
			arrgmText.setText(th.getArrGm());

		arrtugText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrtugText.setBounds(217, 380, 35, 20);
		// Two characters allow tug counts up to "99".
		arrtugText.setTextLimit(2);
		arrtugText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrTug() != null)
			arrtugText.setText(th.getArrTug());

		Label arrFoLabel = new Label(callingPortGroup, SWT.NONE);
		arrFoLabel.setBounds(55, 201, 21, 15);
		arrFoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrFoLabel.setText("F/O");

		depdeadwgtText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depdeadwgtText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depdeadwgtText.setTextLimit(8);
		depdeadwgtText.setBounds(383, 120, 86, 20);
		depdeadwgtText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getDepDeadWgt() != null)
			depdeadwgtText.setText(th.getDepDeadWgt());

		depdisplText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depdisplText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depdisplText.setTextLimit(8);
		depdisplText.setBounds(383, 145, 86, 20);
		depdisplText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getDepDispl() != null)
			depdisplText.setText(th.getDepDispl());
		if (th.getDepDispl() != null)
			depdisplText.setText(th.getDepDispl());

		depdarftfwdText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depdarftfwdText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depdarftfwdText.setTextLimit(8);
		depdarftfwdText.setBounds(360, 172, 60, 20);
		depdarftfwdText.setFont(SharedColors.SYSTEM_FONT_8);

		Label arrAftLabel = new Label(callingPortGroup, SWT.NONE);
		arrAftLabel.setBounds(159, 175, 27, 15);
		arrAftLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrAftLabel.setText("AFT");

		depdraftaftText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depdraftaftText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depdraftaftText.setTextLimit(8);
		depdraftaftText.setBounds(466, 172, 57, 20);
		depdraftaftText.setFont(SharedColors.SYSTEM_FONT_8);

		deprobfoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		deprobfoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		deprobfoText.setTextLimit(8);
		deprobfoText.setBounds(360, 198, 60, 20);
		deprobfoText.setFont(SharedColors.SYSTEM_FONT_8);

		Label arrDoLabel = new Label(callingPortGroup, SWT.NONE);
		arrDoLabel.setBounds(159, 201, 21, 15);
		arrDoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrDoLabel.setText("D/O");

		deprobdoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		deprobdoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		deprobdoText.setTextLimit(8);
		deprobdoText.setBounds(466, 198, 57, 20);
		deprobdoText.setFont(SharedColors.SYSTEM_FONT_8);

		Label arrFwLabel = new Label(callingPortGroup, SWT.NONE);
		arrFwLabel.setBounds(55, 227, 21, 15);
		arrFwLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrFwLabel.setText("F/W");

		deprobfwText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		deprobfwText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		deprobfwText.setTextLimit(8);
		deprobfwText.setBounds(360, 224, 60, 20);
		deprobfwText.setFont(SharedColors.SYSTEM_FONT_8);

		Label suppliedLabel = new Label(callingPortGroup, SWT.NONE);
		suppliedLabel.setBounds(5, 254, 42, 15);
		suppliedLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		suppliedLabel.setText("Supply");

		depfoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depfoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depfoText.setTextLimit(8);
		depfoText.setBounds(360, 251, 60, 20);
		depfoText.setFont(SharedColors.SYSTEM_FONT_8);

		Label arrDoSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		arrDoSuppliedLabel.setBounds(159, 254, 21, 15);
		arrDoSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrDoSuppliedLabel.setText("D/O");

		depdoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depdoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depdoText.setTextLimit(8);
		depdoText.setBounds(465, 251, 58, 20);
		depdoText.setFont(SharedColors.SYSTEM_FONT_8);

		Label arrFwSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		arrFwSuppliedLabel.setBounds(55, 279, 21, 15);
		arrFwSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrFwSuppliedLabel.setText("F/W");

		depfwText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depfwText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depfwText.setTextLimit(8);
		depfwText.setBounds(360, 276, 60, 20);
		depfwText.setFont(SharedColors.SYSTEM_FONT_8);

		Label arrDeadWeightLabel = new Label(callingPortGroup, SWT.NONE);
		arrDeadWeightLabel.setBounds(5, 123, 66, 15);
		arrDeadWeightLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrDeadWeightLabel.setText("Deadweight");

		Label arrDisplacementLabel = new Label(callingPortGroup, SWT.NONE);
		arrDisplacementLabel.setBounds(5, 148, 84, 15);
		arrDisplacementLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrDisplacementLabel.setText("Displacement");

		// today is used only as the fallback report date, formatted "yyyy/MM/dd". That is a
		// different shape from the "yyyy-MM-dd HH:mm:ss" shape the timestamp boxes use.
		Date today = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

		Label pilotOffTimeLabel = new Label(callingPortGroup, SWT.NONE);
		pilotOffTimeLabel.setBounds(279, 47, 98, 15);
		pilotOffTimeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		pilotOffTimeLabel.setText("Pilot Off Time");

		Label anchorAwayLabel = new Label(callingPortGroup, SWT.NONE);
		anchorAwayLabel.setBounds(279, 70, 77, 15);
		anchorAwayLabel.setFont(SharedColors.SYSTEM_FONT_9);
		anchorAwayLabel.setText("Anchor Away");

		Label unberthingTimeLabel = new Label(callingPortGroup, SWT.NONE);
		unberthingTimeLabel.setBounds(279, 97, 77, 15);
		unberthingTimeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		unberthingTimeLabel.setText("Unberthing");

		Label depDeadWeightLabel = new Label(callingPortGroup, SWT.NONE);
		depDeadWeightLabel.setBounds(279, 123, 77, 15);
		depDeadWeightLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depDeadWeightLabel.setText("Deadweight");

		Label depDisplacementLabel = new Label(callingPortGroup, SWT.NONE);
		depDisplacementLabel.setBounds(279, 148, 84, 15);
		depDisplacementLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depDisplacementLabel.setText("Displacement");

		Label robLabel = new Label(callingPortGroup, SWT.NONE);
		robLabel.setBounds(5, 201, 42, 15);
		robLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		robLabel.setText("R.O.B.");

		Label arrFwdLabel = new Label(callingPortGroup, SWT.NONE);
		arrFwdLabel.setBounds(55, 175, 27, 15);
		arrFwdLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrFwdLabel.setText("FWD");

		Label depRobLabel = new Label(callingPortGroup, SWT.NONE);
		depRobLabel.setBounds(279, 201, 42, 15);
		depRobLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depRobLabel.setText("R.O.B.");

		Label depFoLabel = new Label(callingPortGroup, SWT.NONE);
		depFoLabel.setBounds(331, 201, 21, 15);
		depFoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depFoLabel.setText("F/O");

		Label depFwLabel = new Label(callingPortGroup, SWT.NONE);
		depFwLabel.setBounds(331, 227, 21, 15);
		depFwLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depFwLabel.setText("F/W");

		Label depDoLabel = new Label(callingPortGroup, SWT.NONE);
		depDoLabel.setBounds(439, 201, 21, 15);
		depDoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depDoLabel.setText("D/O");

		Label depAftLabel = new Label(callingPortGroup, SWT.RIGHT);
		depAftLabel.setBounds(432, 175, 27, 15);
		depAftLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depAftLabel.setText("AFT");

		Label depFwdLabel = new Label(callingPortGroup, SWT.NONE);
		depFwdLabel.setBounds(331, 175, 27, 15);
		depFwdLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depFwdLabel.setText("FWD");

		Label depDraftLabel = new Label(callingPortGroup, SWT.NONE);
		depDraftLabel.setBounds(279, 175, 35, 15);
		depDraftLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depDraftLabel.setText("Draft");

		Label arrFoSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		arrFoSuppliedLabel.setBounds(55, 254, 21, 15);
		arrFoSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrFoSuppliedLabel.setText("F/O");

		Label depSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		depSuppliedLabel.setBounds(279, 254, 42, 15);
		depSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depSuppliedLabel.setText("Supply");

		Label depFoSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		depFoSuppliedLabel.setBounds(331, 254, 21, 15);
		depFoSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depFoSuppliedLabel.setText("F/O");

		Label depFwSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		depFwSuppliedLabel.setBounds(331, 279, 21, 15);
		depFwSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depFwSuppliedLabel.setText("F/W");

		Label depDoSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		depDoSuppliedLabel.setBounds(437, 254, 21, 15);
		depDoSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depDoSuppliedLabel.setText("D/O");

		Group terminalRemarkGroup = new Group(container, SWT.NONE);
		// The remark group is created and wired but not shown, so the user cannot see or edit the
		// remark text in this dialog.
		terminalRemarkGroup.setVisible(false);
		terminalRemarkGroup.setBounds(5, 550, 550, 90);
		terminalRemarkGroup.setFont(SWTResourceManager.getFont("Courier New",
				10, SWT.BOLD | SWT.ITALIC));
		terminalRemarkGroup.setText("Other Information");

		styledText = new StyledText(terminalRemarkGroup, SWT.BORDER);
		styledText.setTextLimit(200);
		// The listener copies the whole text into the model on every change. This happens without
		// OK, and Cancel does not restore the earlier remark.
		styledText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent arg0) {
				TrdrModels.tdrHead.setTmlRemark(styledText.getText());
			}
		});
		styledText.setBounds(10, 23, 530, 57);
		// The remark is loaded only when it is non-empty, so a null or empty remark leaves the
		// area blank.
		if (!StringUtils.isEmpty(TrdrModels.tdrHead.getTmlRemark()))
			styledText.setText(TrdrModels.tdrHead.getTmlRemark());

		Label arrBallastLabel = new Label(callingPortGroup, SWT.NONE);
		arrBallastLabel.setBounds(5, 357, 63, 15);
		arrBallastLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		arrBallastLabel.setText("Ballast");

		Label depBallastLabel = new Label(callingPortGroup, SWT.NONE);
		depBallastLabel.setBounds(279, 357, 63, 15);
		depBallastLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depBallastLabel.setText("Ballast");

		depballastText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depballastText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depballastText.setTextLimit(8);
		depballastText.setBounds(360, 354, 60, 20);
		depballastText.setFont(SharedColors.SYSTEM_FONT_8);

		// Header boxes are filled only when the model value is non-null; otherwise they stay empty
		// and setData later writes "" back for them.
		if (th.getVessel() != null)
			vslText.setText(th.getVessel());
		if (th.getVoyage() != null)
			voyText.setText(th.getVoyage());
		if (th.getDirect() != null)
			dirText.setText(th.getDirect());
		if (th.getPort() != null)
			portText.setText(th.getPort());
		// This puts the full stored value, slash included, into the next port box. The split
		// further down replaces it with the part before the slash.
		if (th.getNextPort() != null)
			nextportText.setText(th.getNextPort());
		if (th.getTml() != null)
			tmlText.setText(th.getTml());

		// When no message date is stored, today's date is shown. If OK is pressed without editing,
		// it is saved in that "yyyy/MM/dd" form.
		if (th.getMessageDate() == null)
			reportdateText.setText(dateFormat.format(today));
		else
			reportdateText.setText(th.getMessageDate());

		// A stored value of the form "yyyy-MM-dd 08:30:00.0" is shown as "yyyy-MM-dd 08:30:00".
		// Text that does not parse is shown as stored.
		if (th.getEta() != null)
			etaText.setText(getDateFormat(th.getEta()));
		if (th.getCanal()!=null)
			canalText.setText(getDateFormat(th.getCanal()));

		// The canal port box is created here, in the header group, after the loading code above.
		// The split further down is what fills it, so it must stay after this creation.
		canalportText = new Text(tdrHeaderGroup, SWT.BORDER);
		canalportText.setTextLimit(5);
		canalportText.setBounds(74, 95, 70, 20);
		canalportText.setFont(SharedColors.SYSTEM_FONT_8);
		canalportText.setBackground(SWTResourceManager.getColor(206, 255, 206)); 

		Label canalEtaLabel = new Label(tdrHeaderGroup, SWT.NONE);
		canalEtaLabel.setBounds(160, 98, 56, 15);
		canalEtaLabel.setFont(SharedColors.SYSTEM_FONT_9);
		canalEtaLabel.setText("ETA");

		// These loads for boxes created earlier keep the same pattern: a null model value leaves
		// the box empty, and any other value is copied in (timestamps through getDateFormat).
		if (th.getArrPilot() != null)
			arrpilotText.setText(getDateFormat(th.getArrPilot()));
		if (th.getDepAnchor() != null)
			depanchorText.setText(getDateFormat(th.getDepAnchor()));
		if (th.getDepUnberth() != null)
			unberthText.setText(getDateFormat(th.getDepUnberth()));

		if (th.getArrDraftFwd() != null)
			arrdraftfwdText.setText(th.getArrDraftFwd());
		if (th.getDepDraftFwd() != null)
			depdarftfwdText.setText(th.getDepDraftFwd());
		if (th.getDepDraftAft() != null)
			depdraftaftText.setText(th.getDepDraftAft());
		if (th.getDepRobFo() != null)
			deprobfoText.setText(th.getDepRobFo());
		if (th.getDepRobDo() != null)
			deprobdoText.setText(th.getDepRobDo());
		if (th.getDepRobFw() != null)
			deprobfwText.setText(th.getDepRobFw());
		if (th.getDepFo() != null)
			depfoText.setText(th.getDepFo());
		if (th.getDepDo() != null)
			depdoText.setText(th.getDepDo());
		if (th.getDepFw() != null)
			depfwText.setText(th.getDepFw());
		if(th.getDepBallast()!=null)
			depballastText.setText(th.getDepBallast());
		
		Label mtArrDeadWgtLabel = new Label(callingPortGroup, SWT.NONE);
		mtArrDeadWgtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtArrDeadWgtLabel.setText("MT");
		mtArrDeadWgtLabel.setBounds(202, 123, 16, 15);

		Label mtDepDeadWgtLabel = new Label(callingPortGroup, SWT.NONE);
		mtDepDeadWgtLabel.setBounds(475, 124, 14, 12);
		mtDepDeadWgtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtDepDeadWgtLabel.setText("MT");

		Label mtArrDraftLabel = new Label(callingPortGroup, SWT.NONE);
		mtArrDraftLabel.setForeground(SWTResourceManager.getColor(255, 0, 0));
		mtArrDraftLabel.setBounds(258, 176, 14, 12);
		mtArrDraftLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		mtArrDraftLabel.setText("M");

		Label mtArrRobLabel = new Label(callingPortGroup, SWT.NONE);
		mtArrRobLabel.setBounds(258, 201, 16, 15);
		mtArrRobLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtArrRobLabel.setText("MT");

		Label mtDepDraftLabel = new Label(callingPortGroup, SWT.NONE);
		mtDepDraftLabel.setForeground(SWTResourceManager.getColor(255, 0, 0));
		mtDepDraftLabel.setBounds(529, 176, 14, 12);
		mtDepDraftLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		mtDepDraftLabel.setText("M");

		Label mtDepRobLabel = new Label(callingPortGroup, SWT.NONE);
		mtDepRobLabel.setBounds(529, 201, 16, 15);
		mtDepRobLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtDepRobLabel.setText("MT");

		Label mtArrFwRobLabel = new Label(callingPortGroup, SWT.NONE);
		mtArrFwRobLabel.setBounds(159, 227, 16, 15);
		mtArrFwRobLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtArrFwRobLabel.setText("MT");

		Label mtDepFwRobLabel = new Label(callingPortGroup, SWT.NONE);
		mtDepFwRobLabel.setBounds(426, 228, 16, 15);
		mtDepFwRobLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtDepFwRobLabel.setText("MT");

		Label mtDepSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		mtDepSuppliedLabel.setBounds(529, 254, 16, 15);
		mtDepSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtDepSuppliedLabel.setText("MT");

		Label mtArrFwSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		mtArrFwSuppliedLabel.setBounds(159, 280, 27, 12);
		mtArrFwSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtArrFwSuppliedLabel.setText("MT");

		Label mtDepFwSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		mtDepFwSuppliedLabel.setBounds(426, 280, 27, 12);
		mtDepFwSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtDepFwSuppliedLabel.setText("MT");

		Label mtArrBallastLabel = new Label(callingPortGroup, SWT.NONE);
		mtArrBallastLabel.setBounds(159, 358, 16, 15);
		mtArrBallastLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtArrBallastLabel.setText("MT");

		Label mtDepBallastLabel = new Label(callingPortGroup, SWT.NONE);
		mtDepBallastLabel.setBounds(426, 358, 16, 15);
		mtDepBallastLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtDepBallastLabel.setText("MT");

		Label mtArrDisplLabel = new Label(callingPortGroup, SWT.NONE);
		mtArrDisplLabel.setBounds(202, 149, 14, 12);
		mtArrDisplLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtArrDisplLabel.setText("M");

		Label mtDepDisplLabel = new Label(callingPortGroup, SWT.NONE);
		mtDepDisplLabel.setBounds(475, 149, 14, 12);
		mtDepDisplLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtDepDisplLabel.setText("M");
		
		Label arrGmLabel = new Label(callingPortGroup, SWT.NONE);
		arrGmLabel.setBounds(55, 383, 18, 15);
		arrGmLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		arrGmLabel.setText("GM");
		
		Label mtArrGmLabel = new Label(callingPortGroup, SWT.NONE);
		mtArrGmLabel.setForeground(SWTResourceManager.getColor(255, 0, 0));
		mtArrGmLabel.setBounds(130, 384, 14, 12);
		mtArrGmLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		mtArrGmLabel.setText("M");
		
		Label arrTugLabel = new Label(callingPortGroup, SWT.NONE);
		arrTugLabel.setBounds(154, 383, 56, 15);
		arrTugLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		arrTugLabel.setText("Tug Boat");

		Label depGmLabel = new Label(callingPortGroup, SWT.NONE);
		depGmLabel.setBounds(331, 383, 18, 15);
		depGmLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depGmLabel.setText("GM");

		depgmText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depgmText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depgmText.setBounds(360, 380, 38, 20);
		depgmText.setTextLimit(8);
		depgmText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getDepGm() != null)
			depgmText.setText(th.getDepGm());

		Label mtDepGmLabel = new Label(callingPortGroup, SWT.NONE);
		mtDepGmLabel.setForeground(SWTResourceManager.getColor(255, 0, 0));
		mtDepGmLabel.setBounds(404, 384, 14, 12);
		mtDepGmLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		mtDepGmLabel.setText("M");
		
		Label depTugLabel = new Label(callingPortGroup, SWT.NONE);
		depTugLabel.setBounds(426, 383, 56, 15);
		depTugLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depTugLabel.setText("Tug Boat");
		
		deptugText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		deptugText.setBounds(488, 380, 35, 20);
		deptugText.setTextLimit(2);
		deptugText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getDepTug() != null)
			deptugText.setText(th.getDepTug());
		
		
		Label lowLabel = new Label(callingPortGroup, SWT.NONE);
		lowLabel.setBounds(5, 300, 42, 15);
		lowLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		lowLabel.setText("Low");
		
		Label arrLowFoLabel = new Label(callingPortGroup, SWT.NONE);
		arrLowFoLabel.setBounds(55, 308, 21, 15);
		arrLowFoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrLowFoLabel.setText("F/O");
		
		arrLowFoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrLowFoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrLowFoText.setBounds(85, 305, 63, 20);
		arrLowFoText.setTextLimit(8);
		arrLowFoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label arrLowDoLabel = new Label(callingPortGroup, SWT.NONE);
		arrLowDoLabel.setBounds(159, 308, 21, 15);
		arrLowDoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		arrLowDoLabel.setText("D/O");
		
		arrLowDoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrLowDoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		arrLowDoText.setBounds(189, 305, 60, 20);
		arrLowDoText.setTextLimit(8);
		arrLowDoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label depLowFoLabel = new Label(callingPortGroup, SWT.NONE);
		depLowFoLabel.setBounds(331, 308, 21, 15);
		depLowFoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depLowFoLabel.setText("F/O");
		
		depLowFoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depLowFoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depLowFoText.setBounds(360, 305, 60, 20);
		depLowFoText.setTextLimit(8);
		depLowFoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label depLowDoLabel = new Label(callingPortGroup, SWT.NONE);
		depLowDoLabel.setBounds(437, 308, 21, 15);
		depLowDoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depLowDoLabel.setText("D/O");
		
		depLowDoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depLowDoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		depLowDoText.setBounds(465, 305, 58, 20);
		depLowDoText.setTextLimit(8);
		depLowDoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label mtArrLowLabel = new Label(callingPortGroup, SWT.NONE);
		mtArrLowLabel.setBounds(529, 309, 16, 15);
		mtArrLowLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtArrLowLabel.setText("MT");
		
		Label arrSulphurLabel = new Label(callingPortGroup, SWT.NONE);
		arrSulphurLabel.setBounds(5, 312, 49, 15);
		arrSulphurLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		arrSulphurLabel.setText("Sulphur");
		
		Label depSulphurLabel = new Label(callingPortGroup, SWT.NONE);
		depSulphurLabel.setBounds(275, 312, 49, 15);
		depSulphurLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depSulphurLabel.setText("Sulphur");
		
		Label depLowLabel = new Label(callingPortGroup, SWT.NONE);
		depLowLabel.setBounds(275, 300, 42, 15);
		depLowLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depLowLabel.setText("Low");
		
		Label mtArrSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		mtArrSuppliedLabel.setBounds(255, 254, 16, 15);
		mtArrSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtArrSuppliedLabel.setText("MT");
		
		Label mtSulphurLabel = new Label(callingPortGroup, SWT.NONE);
		mtSulphurLabel.setBounds(255, 309, 16, 15);
		mtSulphurLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtSulphurLabel.setText("MT");
		
		Label lowSulphurSupplyLabel = new Label(callingPortGroup, SWT.NONE);
		lowSulphurSupplyLabel.setBounds(209, 336, 112, 15);
		lowSulphurSupplyLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		lowSulphurSupplyLabel.setText("Supply Low Sulphur");
		
		Label lowSupplyFoLabel = new Label(callingPortGroup, SWT.NONE);
		lowSupplyFoLabel.setBounds(330, 335, 21, 15);
		lowSupplyFoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		lowSupplyFoLabel.setText("F/O");
		
		lowfoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		lowfoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		lowfoText.setBounds(360, 332, 60, 20);
		lowfoText.setTextLimit(8);
		lowfoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label lowSupplyDoLabel = new Label(callingPortGroup, SWT.NONE);
		lowSupplyDoLabel.setBounds(436, 335, 21, 15);
		lowSupplyDoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		lowSupplyDoLabel.setText("D/O");
		
		lowdoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		lowdoText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR)
					e.doit = false;
			}
		});
		lowdoText.setBounds(464, 332, 58, 20);
		lowdoText.setTextLimit(8);
		lowdoText.setFont(SharedColors.SYSTEM_FONT_8);
		

		if(th.getArrFo()!=null)
			arrfoText.setText(th.getArrFo());
		if(th.getArrDo()!=null)
			arrdoText.setText(th.getArrDo());
		if(th.getDepFo()!=null)
			depfoText.setText(th.getDepFo());
		if(th.getDepDo()!=null)
			depdoText.setText(th.getDepDo());
		// The "Supply Low Sulphur" amounts are loaded only here, because their boxes are created
		// just above.
		if(th.getLowFo()!=null)
			lowfoText.setText(th.getLowFo());
		if(th.getLowDo()!=null)
			lowdoText.setText(th.getLowDo());
		
		Label mtLowLabel = new Label(callingPortGroup, SWT.NONE);
		mtLowLabel.setBounds(529, 336, 16, 15);
		mtLowLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtLowLabel.setText("MT");
		
		// The low sulphur R.O.B. boxes are likewise loaded only after all four have been created.
		if(th.getArrLowFo()!=null)
			arrLowFoText.setText(th.getArrLowFo());
		
		if(th.getArrLowDo()!=null)
			arrLowDoText.setText(th.getArrLowDo());
		
		if(th.getDepLowFo()!=null)
			depLowFoText.setText(th.getDepLowFo());
		
		if(th.getDepLowDo()!=null)
			depLowDoText.setText(th.getDepLowDo());
		
		// next port is stored as "nextPort/canalPort"
		if(th.getNextPort()!=null){
			// A stored "ABCDE/XYZ" gives ["ABCDE","XYZ"], filling both boxes. A stored "ABCDE/"
			// gives just ["ABCDE"], because split drops trailing empty parts, so the canal box
			// stays empty.
			String[] nextport = th.getNextPort().split("/");
			// The length check matters: a stored value of "/", which setData writes when both
			// boxes are empty, splits into an empty array, so neither box is touched.
			if(nextport.length>0)
				nextportText.setText(nextport[0]);
			if(nextport.length>1)
				canalportText.setText(nextport[1]);
		}
		
		// Hint labels beside ETA and the canal ETA show the digit-only input shape. setDateFormat
		// stores that shape unconverted.
		Label yyyymmddhhmmssLabel = new Label(tdrHeaderGroup, SWT.NONE);
		yyyymmddhhmmssLabel.setFont(SharedColors.SYSTEM_FONT_8);
		yyyymmddhhmmssLabel.setText("YYYYMMDDHHMM(SS)");
		yyyymmddhhmmssLabel.setBounds(387, 71, 112, 12);
		
		Label yyyymmddhhmmssCanalLabel = new Label(tdrHeaderGroup, SWT.NONE);
		yyyymmddhhmmssCanalLabel.setBounds(386, 99, 112, 12);
		yyyymmddhhmmssCanalLabel.setFont(SharedColors.SYSTEM_FONT_8);
		yyyymmddhhmmssCanalLabel.setText("YYYYMMDDHHMM(SS)");
		// The container is returned to JFace, which places the button bar below it.
		return container;
	}

	/**
	 * Copies every field back into th. Date fields go through setDateFormat and numeric fields
	 * through setNumberic. OK calls it only once isNumberic has passed every number field.
	 */
	private void setData() {
		// Every box is copied back, including the read-only ones. SWT getText returns "" for an
		// empty box, so empty boxes overwrite any earlier null in the model with "".
		th.setVessel(vslText.getText());
		th.setVoyage(voyText.getText());
		th.setDirect(dirText.getText());
		th.setPort(portText.getText());
		// This next-port value is temporary: the last line of setData overwrites it with the
		// combined "next/canal" form.
		th.setNextPort(nextportText.getText());
		th.setTml(tmlText.getText());
		// Unlike the timestamp boxes, the report date skips setDateFormat and is stored as typed.
		th.setMessageDate(reportdateText.getText());
		// Each timestamp box goes through setDateFormat. For example, "yyyy-MM-dd 08:30:00" is
		// stored as "yyyy-MM-dd 08:30:00.0", and anything that does not parse is stored unchanged.
		th.setEta(setDateFormat(etaText.getText()));
		th.setCanal(setDateFormat(canalText.getText()));
		th.setArrPilot(setDateFormat(arrpilotText.getText()));
		th.setArrAnchor(setDateFormat(arranchorText.getText()));
		th.setArrBerth(setDateFormat(arrberthText.getText()));
		th.setDepPilot(setDateFormat(deppilotText.getText()));
		th.setDepAnchor(setDateFormat(depanchorText.getText()));
		th.setDepUnberth(setDateFormat(unberthText.getText()));
		// Each numeric box goes through setNumberic. That returns the text unchanged when it
		// parses or is empty, and "" when it does not parse.
		th.setArrDeadWgt(setNumberic(arrdeadwgtText.getText()));
		th.setDepDeadWgt(setNumberic(depdeadwgtText.getText()));
		th.setArrDispl(setNumberic(arrdisplText.getText()));
		th.setDepDispl(setNumberic(depdisplText.getText()));

		th.setArrGm(setNumberic(arrgmText.getText()));
		th.setDepGm(setNumberic(depgmText.getText()));

		th.setArrTug(setNumberic(arrtugText.getText()));
		th.setDepTug(setNumberic(deptugText.getText()));

		th.setArrDraftFwd(setNumberic(arrdraftfwdText.getText()));
		th.setArrDraftAft(setNumberic(arrdraftaftText.getText()));
		th.setDepDraftFwd(setNumberic(depdarftfwdText.getText()));
		th.setDepDraftAft(setNumberic(depdraftaftText.getText()));
		th.setArrRobFo(setNumberic(arrrobfoText.getText()));
		th.setArrRobDo(setNumberic(arrrobdoText.getText()));
		th.setArrRobFw(setNumberic(arrrobfwText.getText()));
		th.setDepRobFo(setNumberic(deprobfoText.getText()));
		th.setDepRobDo(setNumberic(deprobdoText.getText()));
		th.setDepRobFw(setNumberic(deprobfwText.getText()));
		th.setArrFo(setNumberic(arrfoText.getText()));
		th.setArrDo(setNumberic(arrdoText.getText()));
		th.setArrFw(setNumberic(arrfwText.getText()));
		th.setDepFo(setNumberic(depfoText.getText()));
		th.setDepDo(setNumberic(depdoText.getText()));
		th.setDepFw(setNumberic(depfwText.getText()));
		
		th.setArrLowFo(setNumberic(arrLowFoText.getText()));
		th.setArrLowDo(setNumberic(arrLowDoText.getText()));
		th.setDepLowFo(setNumberic(depLowFoText.getText()));
		th.setDepLowDo(setNumberic(depLowDoText.getText()));
		
		th.setLowFo(setNumberic(lowfoText.getText()));
		th.setLowDo(setNumberic(lowdoText.getText()));
		
		th.setArrBallast(setNumberic(arrballastText.getText()));
		th.setDepBallast(setNumberic(depballastText.getText()));
		
		// Next port "ABCDE" with canal port "XYZ" is saved as "ABCDE/XYZ". With both boxes empty,
		// "/" is saved, which the loading split turns back into two empty boxes.
		th.setNextPort(nextportText.getText()+"/"+canalportText.getText());		
	}

	/**
	 * Returns the text itself when it is empty or Float.parseFloat accepts it, and "" otherwise.
	 * The stored value is therefore either the user's exact text or an empty string, never a
	 * reformatted number.
	 */
	private String setNumberic(String text) {
		if (StringUtils.isEmpty(text))
			return text;
		else {
			try {
				// Float.parseFloat accepts forms such as "12.5", "1e3", "7f" and " 7 " (it ignores
				// surrounding spaces), and these are stored as typed. "12,5" is rejected.
				Float.parseFloat(text);
			} catch (Exception err) {
				// One modal error box opens for each rejected field, with no parent shell. Saving
				// then goes on with the next field.
				MessageDialog.openError(null, "Data error", "'" + text
						+ "' is not proper number");
				// A rejected value is replaced by "", so the model loses that field's earlier
				// value rather than keeping it.
				return "";
			}
			return text;
		}
	}

	/**
	 * Checks the given boxes in argument order and stops at the first failure, so only one error
	 * is shown per OK press. Empty boxes count as valid.
	 */
	private boolean isNumberic(Text... texts) {
		for (Text t : texts) {
			String text = t.getText();
			// Empty boxes are skipped here, matching setNumberic, which also lets empty text
			// through unchanged.
			if (StringUtils.isEmpty(text))
				continue;
			try {
				// This uses the same Float.parseFloat test as setNumberic, so a box that passes
				// here also passes setNumberic when setData runs.
				Float.parseFloat(text);
			} catch (Exception err) {
				// The error box is parented to the dialog's own shell, so it stays in front of the
				// dialog.
				MessageDialog.openError(getShell(), "Data error", "'" + text
						+ "' is not proper number");
				// Focus moves to the offending box so the user can correct it straight away.
				t.setFocus();
				// Returning false makes buttonPressed return before setData, so no box is copied
				// into the model and the dialog stays open.
				return false;
			}
		}
		return true;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The last argument false means neither button is made the default button.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// The size is fixed. A width of 571 fits the 550-pixel-wide groups placed at x=5, since 5
		// + 550 = 555.
		return new Point(571, 630);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Report Header");
		// The title-bar icon is loaded from this plugin's icons folder through the plugin's
		// Activator instance.
		newShell.setImage(ResourceManager.getPluginImage(Activator.getDefault(),
				"icons/16/job_add.png"));
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// OK is handled here instead of through okPressed: validate, copy the boxes into th, fire
		// the refresh event, then close.
		if (buttonId == IDialogConstants.OK_ID) {
			// The box order here decides which invalid box is reported first. A new numeric box
			// needs to be added both to this list and to setData.
			if (!isNumberic(arrdeadwgtText, depdeadwgtText, arrdisplText,
					depdisplText, arrgmText, depgmText, arrtugText, deptugText,
					arrdraftfwdText, arrdraftaftText, depdarftfwdText,
					depdraftaftText, arrrobfoText, arrrobdoText, arrrobfwText,
					deprobfoText, deprobdoText, deprobfwText, arrfoText,
					arrdoText, arrfwText, depfoText, depdoText, depfwText,
					arrLowFoText, arrLowDoText, depLowFoText, depLowDoText,
					lowfoText, lowdoText, arrballastText, depballastText))
				return;
			// setData runs only after validation passes, so the model is never partly updated by a
			// failed OK press, apart from the remark listener.
			setData();
			// The event fires after setData, so anything it triggers sees the updated header.
			ReflectReportEvent.refrectTdr();

			// The dialog is closed directly rather than through super.buttonPressed, so okPressed
			// is not called.
			close();
			return;
		}
		// Cancel goes through the default JFace handling, which closes the dialog without calling
		// setData.
		super.buttonPressed(buttonId);
	}

	/**
	 * Turns a stored timestamp into display form by dropping the fraction of a second. Empty input
	 * gives "".
	 */
	private String getDateFormat(String date) {
		if (StringUtils.isEmpty(date))
			return "";
		// Upper-case "S" reads the digits after the dot as milliseconds. Text without a dot and
		// digits after the seconds fails to parse and takes the fallback below.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.S");
		SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			// "yyyy-MM-dd 08:30:00.0" parses to 08:30:00 and 0 ms and comes back as "yyyy-MM-dd
			// 08:30:00". With ".123", the 123 ms are read and then dropped.
			return fm.format(formatter.parse(date));
		} catch (ParseException e) {
			// Unparsable text, such as the digit-only form, is shown exactly as stored.
			return date;
		}
	}

	/**
	 * The reverse of getDateFormat, used for saving: "yyyy-MM-dd HH:mm:00" becomes "yyyy-MM-dd
	 * HH:mm:00.0". Input in any other shape is stored as typed, including the digit-only form
	 * suggested by the YYYYMMDDHHMM(SS) hint labels. Empty text is returned unchanged. The seconds
	 * are repeated after the dot (:05 gives :05.5), as the server parses them with this pattern.
	 */
	private String setDateFormat(String date) {
		// Empty text is returned as is, so an empty timestamp box stores "" rather than a
		// formatted value.
		if (StringUtils.isEmpty(date))
			return date;
		// Here the pattern has a lower-case "s" after the dot, unlike the upper-case "S" in
		// getDateFormat.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.s");
		SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			// Parsing reads only as much text as the pattern needs, so an already stored
			// "yyyy-MM-dd 08:30:05.5" ignores ".5" and is written back unchanged. Parsing is
			// lenient, so "08:75:00" rolls over and is stored as "09:15:00.0".
			return formatter.format(fm.parse(date));
		} catch (ParseException e) {
			// This fallback returns the text unchanged when it does not parse.
			return date;
		}
	}
}
