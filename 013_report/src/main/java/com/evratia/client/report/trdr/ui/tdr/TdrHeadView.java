/*
 * Shows one report header record, held in the shared TrdrModels.tdrHead object, in a modal JFace
 * dialog, and writes edits back to that same object when OK passes validation. createDialogArea
 * builds every widget at fixed pixel positions and fills it from the model, turning stored
 * date-times into display text through getDateFormat. On OK, buttonPressed runs isNumberic over
 * the numeric fields. setData then copies the widgets back, converting dates with setDateFormat
 * and numbers with setNumberic, before ReflectReportEvent.refrectTdr is called and the dialog
 * closes. Cancel writes nothing back, except that the remark editor's listener updates the model
 * on every edit.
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

/**
 * Replaces the standard dialog's contents, button bar, initial size and shell title. The class
 * keeps no state beyond its widgets and the model reference th.
 */
public class TdrHeadView extends Dialog {
	/**
	 * Widget fields stay null until createDialogArea runs. setData and isNumberic read them again
	 * on OK, so both need the dialog area to exist and must run before close() disposes the
	 * widgets.
	 */
	private Text lowdoText;
	private Text lowfoText;
	private Text depLowDoText;
	private Text depLowFoText;
	private Text arrLowDoText;
	private Text arrLowFoText;
	/**
	 * Holds the part of the model's next-port value after the first '/'. nextportText holds the
	 * part before it, and setData joins the two again with a '/' between them.
	 */
	private Text canalportText;
	private Text depballastText;
	private Text arrballastText;
	/**
	 * Remark editor. Its group is hidden, yet its modify listener writes straight into the model
	 * instead of waiting for setData, and setData never reads this widget.
	 */
	private StyledText styledText;
	/**
	 * The DtText fields carry date-times. They are filled through getDateFormat and read back
	 * through setDateFormat, so their text is the display form, not the stored one.
	 */
	private DtText canalText;
	private DtText etaText;
	private Text nextportText;
	private Text reportdateText;
	private Text tmlText;
	private Text portText;
	private Text dirText;
	private Text voyText;
	private Text vslText;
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
	private DtText unberthText;
	private DtText arrberthText;
	private DtText depanchorText;
	private DtText arranchorText;
	private DtText deppilotText;
	private DtText arrpilotText;

	/**
	 * Captured once, when the dialog object is constructed. Every read in createDialogArea and
	 * every write in setData goes to this one shared object, so OK changes the model in place
	 * rather than producing a copy.
	 */
	private TdrHead th =TrdrModels.tdrHead;

	/**
	 * Only records the parent shell. No widget exists until the JFace open call builds the shell
	 * and createDialogArea runs.
	 */
	public TdrHeadView(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Builds the whole form on a null layout and loads each widget from th, either as the widget
	 * is created or in later fill blocks, then returns the container to the Dialog superclass. A
	 * widget must exist before its fill code runs. That is why some fills, such as the canal port
	 * and the next-port split, sit below the widget they target.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// The superclass gives the container a GridLayout. With a null layout instead, each child
		// needs explicit setBounds, and nothing moves or resizes when the shell size changes.
		container.setLayout(null);
		container.setFont(SharedColors.SYSTEM_FONT_9);
		
		// Header group of 550 by 128 pixels. The calling-port group starts at y 134, just below
		// it.
		Group tdrHeaderGroup = new Group(container, SWT.NONE);
		tdrHeaderGroup.setBounds(5, 0, 550, 128);
		tdrHeaderGroup.setFont(SharedColors.SYSTEM_FONT_10_B);
		tdrHeaderGroup.setText("TDR Header");
		
		Label vesselLabel = new Label(tdrHeaderGroup, SWT.NONE);
		vesselLabel.setBounds(5, 20, 42, 15);
		vesselLabel.setFont(SharedColors.SYSTEM_FONT_9);
		vesselLabel.setText("Vessel");
		
		// Vessel, voyage, direction and departure port are read-only, yet setData copies their
		// text back. Each keeps the value it was loaded with, or becomes an empty string if the
		// model value was null.
		vslText = new Text(tdrHeaderGroup, SWT.BORDER);
		vslText.setBounds(74, 17, 70, 20);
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
		// Terminal is free text capped at 20 typed characters. It is stored as entered, with no
		// validation on OK.
		tmlText.setTextLimit(20);
		tmlText.setBounds(221, 42, 107, 20);
		tmlText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label reportDateLabel = new Label(tdrHeaderGroup, SWT.NONE);
		reportDateLabel.setBounds(340, 45, 77, 15);
		reportDateLabel.setFont(SharedColors.SYSTEM_FONT_9);
		reportDateLabel.setText("Report Date");
		
		// Report date has no limit or check. It shows the model's message date or, when that is
		// null, today's date, and setData stores whatever the field holds.
		reportdateText = new Text(tdrHeaderGroup, SWT.BORDER);
		reportdateText.setBounds(422, 42, 97, 20);
		reportdateText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label nextPortLabel = new Label(tdrHeaderGroup, SWT.NONE);
		nextPortLabel.setBounds(5, 70, 63, 15);
		nextPortLabel.setFont(SharedColors.SYSTEM_FONT_9);
		nextPortLabel.setText("Next Port");
		
		nextportText = new Text(tdrHeaderGroup, SWT.BORDER);
		// Capped at 5 characters, like canalportText. It first receives the whole next-port value
		// further down, then is overwritten with only the part before '/'.
		nextportText.setTextLimit(5);
		nextportText.setBounds(74, 67, 70, 20);
		nextportText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		nextportText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label etaLabel = new Label(tdrHeaderGroup, SWT.NONE);
		etaLabel.setBounds(160, 70, 21, 15);
		etaLabel.setFont(SharedColors.SYSTEM_FONT_9);
		etaLabel.setText("ETA");
		
		// ETA and canal times use DtText. Their expected layout is only hinted at by labels added
		// at the end of this method.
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
		
		// The arrival column spans x 5 to about 252 and the departure column x 279 to 523. Each
		// widget is placed by absolute bounds inside this group.
		Group callingPortGroup = new Group(container, SWT.NONE);
		callingPortGroup.setBounds(5, 134, 550, 415);
		callingPortGroup.setFont(SharedColors.SYSTEM_FONT_10_B);
		callingPortGroup.setText("Arrival/Depature Time && Condition");
		
		Label arrivalLabel = new Label(callingPortGroup, SWT.BORDER);
		arrivalLabel.setBackground(SharedColors.COLOR_SKY);
		arrivalLabel.setAlignment(SWT.CENTER);
		arrivalLabel.setBounds(5, 20, 247, 20);
		arrivalLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		arrivalLabel.setText("Arrival");
		
		Label departureLabel = new Label(callingPortGroup, SWT.BORDER | SWT.CENTER);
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
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		arrpilotText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		arrpilotText.setBounds(110, 44, 142, 20);
		arrpilotText.setFont(SharedColors.SYSTEM_FONT_8);
		
		arranchorText = new DtText(callingPortGroup, SWT.NONE);
		arranchorText.setBounds(110, 67, 142, 20);
		arranchorText.setFont(SharedColors.SYSTEM_FONT_8);
		// A date field is set only when the model value is non-null; otherwise it keeps the
		// initial text of DtText.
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
		
		Label berthingunberthingTimeLabel = new Label(callingPortGroup, SWT.NONE);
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
		
		Label draftForwardLabel = new Label(callingPortGroup, SWT.NONE);
		draftForwardLabel.setBounds(5, 175, 35, 15);
		draftForwardLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		draftForwardLabel.setText("Draft");
		
		// Numeric fields are right-aligned Text widgets with an 8-character typing limit. They
		// accept any characters except the filtered key, and isNumberic decides on OK whether the
		// content parses as a number.
		arrdeadwgtText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrdeadwgtText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Every numeric field has this same listener. It cancels key presses whose keyCode
				// is 44, so those keys never reach the field. Only key presses are filtered.
				// Whatever ends up in the field is still checked by isNumberic on OK.
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrdeadwgtText.setTextLimit(8);
		arrdeadwgtText.setBounds(110, 120, 72, 21);
		arrdeadwgtText.setFont(SharedColors.SYSTEM_FONT_8);
		// Numbers are kept as strings in the model and shown exactly as stored, with no rounding
		// or formatting.
		if (th.getArrDeadWgt() != null)
			arrdeadwgtText.setText(th.getArrDeadWgt());
		
		arrdisplText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrdisplText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrdisplText.setTextLimit(8);
		arrdisplText.setBounds(110, 145, 86, 20);
		arrdisplText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrDispl() != null)
			arrdisplText.setText(th.getArrDispl());
		if (th.getArrDispl() != null)
			arrdisplText.setText(th.getArrDispl());
		
		// The forward drafts are filled further down with the departure values, not here. Either
		// place works as long as the widget already exists.
		arrdraftfwdText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrdraftfwdText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrdraftfwdText.setTextLimit(8);
		arrdraftfwdText.setBounds(85, 172, 63, 20);
		arrdraftfwdText.setFont(SharedColors.SYSTEM_FONT_8);
		
		arrdraftaftText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrdraftaftText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrdraftaftText.setTextLimit(8);
		arrdraftaftText.setBounds(189, 172, 63, 20);
		arrdraftaftText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrDraftAft() != null)
			arrdraftaftText.setText(th.getArrDraftAft());
		
		// Each ROB, supply, low-sulphur and ballast field is wired to its own getter here and its
		// own setter in setData. Moving a widget on screen only means changing its bounds, not its
		// data wiring.
		arrrobfoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrrobfoText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrrobfoText.setTextLimit(8);
		arrrobfoText.setBounds(85, 198, 63, 20);
		arrrobfoText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrRobFo() != null)
			arrrobfoText.setText(th.getArrRobFo());
		
		arrrobdoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrrobdoText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrrobdoText.setTextLimit(8);
		arrrobdoText.setBounds(189, 198, 63, 20);
		arrrobdoText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrRobDo() != null)
			arrrobdoText.setText(th.getArrRobDo());
		
		arrrobfwText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrrobfwText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrrobfwText.setTextLimit(8);
		arrrobfwText.setBounds(85, 224, 63, 20);
		arrrobfwText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrRobFw() != null)
			arrrobfwText.setText(th.getArrRobFw());
		
		arrfoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrfoText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrfoText.setTextLimit(8);
		arrfoText.setBounds(85, 251, 63, 20);
		arrfoText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrFo() != null)
			arrfoText.setText(th.getArrFo());
		
		arrdoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrdoText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrdoText.setTextLimit(8);
		arrdoText.setBounds(189, 251, 60, 20);
		arrdoText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrDo() != null)
			arrdoText.setText(th.getArrDo());
		
		arrfwText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrfwText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrfwText.setTextLimit(8);
		arrfwText.setBounds(85, 276, 63, 20);
		arrfwText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrFw() != null)
			arrfwText.setText(th.getArrFw());
		
		arrballastText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrballastText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrballastText.setTextLimit(8);
		arrballastText.setBounds(85, 354, 63, 20);
		arrballastText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrBallast() != null)
			arrballastText.setText(th.getArrBallast());
		
		arrgmText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrgmText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		arrgmText.setBounds(85, 380, 38, 20);
		arrgmText.setTextLimit(8);
		arrgmText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrGm() != null)
			arrgmText.setText(th.getArrGm());
		
		// Tug fields have no key filter, unlike the other numeric fields, so only the 2-character
		// limit and the OK check apply.
		arrtugText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		arrtugText.setBounds(217, 380, 35, 20);
		// Tug counts take two characters at most, for example "12". They are still checked by
		// isNumberic, so non-numeric text is rejected on OK.
		arrtugText.setTextLimit(2);
		arrtugText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrTug() != null)
			arrtugText.setText(th.getArrTug());
		
		Label foRobLabel = new Label(callingPortGroup, SWT.NONE);
		foRobLabel.setBounds(55, 201, 21, 15);
		foRobLabel.setFont(SharedColors.SYSTEM_FONT_9);
		foRobLabel.setText("F/O");
		
		depdeadwgtText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depdeadwgtText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		depdeadwgtText.setTextLimit(8);
		depdeadwgtText.setBounds(383, 120, 86, 20);
		depdeadwgtText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getDepDeadWgt() != null)
			depdeadwgtText.setText(th.getDepDeadWgt());
		
		depdisplText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depdisplText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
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
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		depdarftfwdText.setTextLimit(8);
		depdarftfwdText.setBounds(360, 172, 60, 20);
		depdarftfwdText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label draftAfterLabel = new Label(callingPortGroup, SWT.NONE);
		draftAfterLabel.setBounds(159, 175, 27, 15);
		draftAfterLabel.setFont(SharedColors.SYSTEM_FONT_9);
		draftAfterLabel.setText("AFT");
		
		depdraftaftText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depdraftaftText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		depdraftaftText.setTextLimit(8);
		depdraftaftText.setBounds(466, 172, 57, 20);
		depdraftaftText.setFont(SharedColors.SYSTEM_FONT_8);
		
		deprobfoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		deprobfoText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		deprobfoText.setTextLimit(8);
		deprobfoText.setBounds(360, 198, 60, 20);
		deprobfoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label doRobLabel = new Label(callingPortGroup, SWT.NONE);
		doRobLabel.setBounds(159, 201, 21, 15);
		doRobLabel.setFont(SharedColors.SYSTEM_FONT_9);
		doRobLabel.setText("D/O");
		
		deprobdoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		deprobdoText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		deprobdoText.setTextLimit(8);
		deprobdoText.setBounds(466, 198, 57, 20);
		deprobdoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label fwRobLabel = new Label(callingPortGroup, SWT.NONE);
		fwRobLabel.setBounds(55, 227, 21, 15);
		fwRobLabel.setFont(SharedColors.SYSTEM_FONT_9);
		fwRobLabel.setText("F/W");
		
		deprobfwText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		deprobfwText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		deprobfwText.setTextLimit(8);
		deprobfwText.setBounds(360, 224, 60, 20);
		deprobfwText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label foSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		foSuppliedLabel.setBounds(5, 254, 42, 15);
		foSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		foSuppliedLabel.setText("Supply");
		
		depfoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depfoText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		depfoText.setTextLimit(8);
		depfoText.setBounds(360, 251, 60, 20);
		depfoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label doSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		doSuppliedLabel.setBounds(159, 254, 21, 15);
		doSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_9);
		doSuppliedLabel.setText("D/O");
		
		depdoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depdoText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		depdoText.setTextLimit(8);
		depdoText.setBounds(465, 251, 58, 20);
		depdoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label fwSuppliedLabel = new Label(callingPortGroup, SWT.NONE);
		fwSuppliedLabel.setBounds(55, 279, 21, 15);
		fwSuppliedLabel.setFont(SharedColors.SYSTEM_FONT_9);
		fwSuppliedLabel.setText("F/W");
		
		depfwText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depfwText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		depfwText.setTextLimit(8);
		depfwText.setBounds(360, 276, 60, 20);
		depfwText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label deadWeightLabel = new Label(callingPortGroup, SWT.NONE);
		deadWeightLabel.setBounds(5, 123, 66, 15);
		deadWeightLabel.setFont(SharedColors.SYSTEM_FONT_9);
		deadWeightLabel.setText("Deadweight");
		
		Label displacementLabel = new Label(callingPortGroup, SWT.NONE);
		displacementLabel.setBounds(5, 148, 84, 15);
		displacementLabel.setFont(SharedColors.SYSTEM_FONT_9);
		displacementLabel.setText("Displacement");
		// today and date exist only for the default report date further down. When the model has
		// no message date, the field shows today's date as yyyy/MM/dd, and pressing OK stores that
		// text.
		Date today = new Date();
		SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd");
		
		Label pilotOffTimeLabel = new Label(callingPortGroup, SWT.NONE);
		pilotOffTimeLabel.setBounds(279, 47, 98, 15);
		pilotOffTimeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		pilotOffTimeLabel.setText("Pilot Off Time");
		
		Label anchorAwayLabel = new Label(callingPortGroup, SWT.NONE);
		anchorAwayLabel.setBounds(279, 70, 77, 15);
		anchorAwayLabel.setFont(SharedColors.SYSTEM_FONT_9);
		anchorAwayLabel.setText("Anchor Away");
		
		Label unberthingLabel = new Label(callingPortGroup, SWT.NONE);
		unberthingLabel.setBounds(279, 97, 77, 15);
		unberthingLabel.setFont(SharedColors.SYSTEM_FONT_9);
		unberthingLabel.setText("Unberthing");
		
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
		
		Label fwdLabel = new Label(callingPortGroup, SWT.NONE);
		fwdLabel.setBounds(55, 175, 27, 15);
		fwdLabel.setFont(SharedColors.SYSTEM_FONT_9);
		fwdLabel.setText("FWD");
		
		Label depRobLabel = new Label(callingPortGroup, SWT.NONE);
		depRobLabel.setBounds(279, 201, 42, 15);
		depRobLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depRobLabel.setText("R.O.B.");
		
		Label depRobFoLabel = new Label(callingPortGroup, SWT.NONE);
		depRobFoLabel.setBounds(331, 201, 21, 15);
		depRobFoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depRobFoLabel.setText("F/O");
		
		Label depRobFwLabel = new Label(callingPortGroup, SWT.NONE);
		depRobFwLabel.setBounds(331, 227, 21, 15);
		depRobFwLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depRobFwLabel.setText("F/W");
		
		Label depRobDoLabel = new Label(callingPortGroup, SWT.NONE);
		depRobDoLabel.setBounds(439, 201, 21, 15);
		depRobDoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depRobDoLabel.setText("D/O");
		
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
		
		Label suppliedFoLabel = new Label(callingPortGroup, SWT.NONE);
		suppliedFoLabel.setBounds(55, 254, 21, 15);
		suppliedFoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		suppliedFoLabel.setText("F/O");
		
		Label depSupplyLabel = new Label(callingPortGroup, SWT.NONE);
		depSupplyLabel.setBounds(279, 254, 42, 15);
		depSupplyLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depSupplyLabel.setText("Supply");
		
		Label depSuppliedFoLabel = new Label(callingPortGroup, SWT.NONE);
		depSuppliedFoLabel.setBounds(331, 254, 21, 15);
		depSuppliedFoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depSuppliedFoLabel.setText("F/O");
		
		Label depSuppliedFwLabel = new Label(callingPortGroup, SWT.NONE);
		depSuppliedFwLabel.setBounds(331, 279, 21, 15);
		depSuppliedFwLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depSuppliedFwLabel.setText("F/W");
		
		Label depSuppliedDoLabel = new Label(callingPortGroup, SWT.NONE);
		depSuppliedDoLabel.setBounds(437, 254, 21, 15);
		depSuppliedDoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		depSuppliedDoLabel.setText("D/O");
		
		Group terminalRemarkGroup = new Group(container, SWT.NONE);
		// Hidden, so the remark editor inside it is normally out of reach. It is placed at y 550,
		// just below the calling-port group, which ends at y 549.
		terminalRemarkGroup.setVisible(false);
		terminalRemarkGroup.setBounds(5, 550, 550, 90);
		terminalRemarkGroup.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD | SWT.ITALIC));
		terminalRemarkGroup.setText("Other Information");
		
		styledText = new StyledText(terminalRemarkGroup, SWT.BORDER);
		// The limit stops typing past 200 characters. The listener below also trims longer text
		// that arrives another way, such as through setText.
		styledText.setTextLimit(200);
		styledText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Calling setText here fires this listener again, but the text is then exactly 200
				// characters, so the second call neither trims nor recurses further. A
				// 250-character value ends as its first 200 characters.
				if (styledText.getText().length() > 200) styledText.setText(styledText.getText().substring(0, 200));
				
				// Goes through TrdrModels.tdrHead directly on every change, so remark edits reach
				// the model even if the dialog is later cancelled.
				TrdrModels.tdrHead.setTmlRemark(styledText.getText());
			}
		});
		styledText.setBounds(10, 23, 530, 57);
		// Setting the stored remark fires the modify listener once, which writes the same text
		// straight back to the model.
		if (!StringUtils.isEmpty(TrdrModels.tdrHead.getTmlRemark())) {
			styledText.setText(TrdrModels.tdrHead.getTmlRemark());			
		}
		
		Label ballastLabel = new Label(callingPortGroup, SWT.NONE);
		ballastLabel.setBounds(5, 357, 63, 15);
		ballastLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		ballastLabel.setText("Ballast");
		
		Label depBallastLabel = new Label(callingPortGroup, SWT.NONE);
		depBallastLabel.setBounds(279, 357, 63, 15);
		depBallastLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		depBallastLabel.setText("Ballast");
		
		depballastText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depballastText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		depballastText.setTextLimit(8);
		depballastText.setBounds(360, 354, 60, 20);
		depballastText.setFont(SharedColors.SYSTEM_FONT_8);
		
		
		
		
		// Header values are filled here in one block, after the calling-port widgets. The order
		// has no effect because each setText targets its own widget.
		if (th.getVessel() != null)
			vslText.setText(th.getVessel());
		if (th.getVoyage() != null)
			voyText.setText(th.getVoyage());
		if (th.getDirect() != null)
			dirText.setText(th.getDirect());
		if (th.getPort() != null)
			portText.setText(th.getPort());
		// Receives the full next-port value, for example 'AAAAA/BBBBB'. The split near the end of
		// this method replaces it with the first part only.
		if (th.getNextPort() != null)
			nextportText.setText(th.getNextPort());
		
		
		
		if (th.getTml() != null)
			tmlText.setText(th.getTml());
		
		// Only null selects the default date. An empty message date from the model is shown as
		// empty and stored back as empty.
		if (th.getMessageDate() == null) {
			reportdateText.setText(date.format(today));
		} else {
			reportdateText.setText(th.getMessageDate());			
		}
		
		// ETA and canal go through getDateFormat, which drops a trailing fraction such as '.0' and
		// leaves text in any other layout as it is.
		if (th.getEta() != null)
			etaText.setText(getDateFormat(th.getEta()));
		if (th.getCanal() != null)
			canalText.setText(getDateFormat(th.getCanal()));
		
		// Created after the fill block above, so the canal port is filled only by the next-port
		// split at the end of this method. That split needs this widget to exist already.
		canalportText = new Text(tdrHeaderGroup, SWT.BORDER);
		canalportText.setTextLimit(5);
		canalportText.setBounds(74, 95, 70, 20);
		canalportText.setFont(SharedColors.SYSTEM_FONT_8);
		canalportText.setBackground(SWTResourceManager.getColor(206, 255, 206));
		
		Label canalEtaLabel = new Label(tdrHeaderGroup, SWT.NONE);
		canalEtaLabel.setBounds(160, 98, 56, 15);
		canalEtaLabel.setFont(SharedColors.SYSTEM_FONT_9);
		canalEtaLabel.setText("ETA");
		// The remaining date and draft values are loaded here, after all their widgets have been
		// created.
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
		if (th.getDepBallast() != null)
			depballastText.setText(th.getDepBallast());
		
		// Unit labels: MT sits beside weights and quantities, and M beside drafts, displacement
		// and GM; the draft and GM ones are drawn in red. They are never read back.
		Label mtLabel = new Label(callingPortGroup, SWT.NONE);
		mtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		mtLabel.setText("MT");
		mtLabel.setBounds(202, 123, 16, 15);
		
		Label depDeadWeightMtLabel = new Label(callingPortGroup, SWT.NONE);
		depDeadWeightMtLabel.setBounds(475, 124, 14, 12);
		depDeadWeightMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		depDeadWeightMtLabel.setText("MT");
		
		Label arrDraftMLabel = new Label(callingPortGroup, SWT.NONE);
		arrDraftMLabel.setForeground(SWTResourceManager.getColor(255, 0, 0));
		arrDraftMLabel.setBounds(258, 176, 14, 12);
		arrDraftMLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		arrDraftMLabel.setText("M");
		
		Label arrRobMtLabel = new Label(callingPortGroup, SWT.NONE);
		arrRobMtLabel.setBounds(258, 201, 16, 15);
		arrRobMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		arrRobMtLabel.setText("MT");
		
		Label depDraftMLabel = new Label(callingPortGroup, SWT.NONE);
		depDraftMLabel.setForeground(SWTResourceManager.getColor(255, 0, 0));
		depDraftMLabel.setBounds(529, 176, 14, 12);
		depDraftMLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		depDraftMLabel.setText("M");
		
		Label depRobMtLabel = new Label(callingPortGroup, SWT.NONE);
		depRobMtLabel.setBounds(529, 201, 16, 15);
		depRobMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		depRobMtLabel.setText("MT");
		
		Label arrRobFwMtLabel = new Label(callingPortGroup, SWT.NONE);
		arrRobFwMtLabel.setBounds(159, 227, 16, 15);
		arrRobFwMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		arrRobFwMtLabel.setText("MT");
		
		Label depRobFwMtLabel = new Label(callingPortGroup, SWT.NONE);
		depRobFwMtLabel.setBounds(426, 228, 16, 15);
		depRobFwMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		depRobFwMtLabel.setText("MT");
		
		Label depSuppliedMtLabel = new Label(callingPortGroup, SWT.NONE);
		depSuppliedMtLabel.setBounds(529, 254, 16, 15);
		depSuppliedMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		depSuppliedMtLabel.setText("MT");
		
		Label arrSuppliedFwMtLabel = new Label(callingPortGroup, SWT.NONE);
		arrSuppliedFwMtLabel.setBounds(159, 280, 27, 12);
		arrSuppliedFwMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		arrSuppliedFwMtLabel.setText("MT");
		
		Label depSuppliedFwMtLabel = new Label(callingPortGroup, SWT.NONE);
		depSuppliedFwMtLabel.setBounds(426, 280, 27, 12);
		depSuppliedFwMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		depSuppliedFwMtLabel.setText("MT");
		
		Label arrBallastMtLabel = new Label(callingPortGroup, SWT.NONE);
		arrBallastMtLabel.setBounds(159, 358, 16, 15);
		arrBallastMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		arrBallastMtLabel.setText("MT");
		
		Label depBallastMtLabel = new Label(callingPortGroup, SWT.NONE);
		depBallastMtLabel.setBounds(426, 358, 16, 15);
		depBallastMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		depBallastMtLabel.setText("MT");
		
		Label arrDisplMLabel = new Label(callingPortGroup, SWT.NONE);
		arrDisplMLabel.setBounds(202, 149, 14, 12);
		arrDisplMLabel.setFont(SharedColors.SYSTEM_FONT_8);
		arrDisplMLabel.setText("M");
		
		Label depDisplMLabel = new Label(callingPortGroup, SWT.NONE);
		depDisplMLabel.setBounds(475, 149, 14, 12);
		depDisplMLabel.setFont(SharedColors.SYSTEM_FONT_8);
		depDisplMLabel.setText("M");
		
		Label gmLabel = new Label(callingPortGroup, SWT.NONE);
		gmLabel.setBounds(55, 383, 18, 15);
		gmLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		gmLabel.setText("GM");
		
		Label arrGmMLabel = new Label(callingPortGroup, SWT.NONE);
		arrGmMLabel.setForeground(SWTResourceManager.getColor(255, 0, 0));
		arrGmMLabel.setBounds(130, 384, 14, 12);
		arrGmMLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		arrGmMLabel.setText("M");
		
		Label tugBoatLabel = new Label(callingPortGroup, SWT.NONE);
		tugBoatLabel.setBounds(154, 383, 56, 15);
		tugBoatLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		tugBoatLabel.setText("Tug Boat");
		
		Label gmLabel_1 = new Label(callingPortGroup, SWT.NONE);
		gmLabel_1.setBounds(331, 383, 18, 15);
		gmLabel_1.setFont(SharedColors.SYSTEM_FONT_9_B);
		gmLabel_1.setText("GM");
		
		depgmText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		depgmText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		depgmText.setBounds(360, 380, 38, 20);
		depgmText.setTextLimit(8);
		depgmText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getDepGm() != null)
			depgmText.setText(th.getDepGm());
		
		Label depGmMLabel = new Label(callingPortGroup, SWT.NONE);
		depGmMLabel.setForeground(SWTResourceManager.getColor(255, 0, 0));
		depGmMLabel.setBounds(404, 384, 14, 12);
		depGmMLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		depGmMLabel.setText("M");
		
		Label tugBoatLabel_1 = new Label(callingPortGroup, SWT.NONE);
		tugBoatLabel_1.setBounds(426, 383, 56, 15);
		tugBoatLabel_1.setFont(SharedColors.SYSTEM_FONT_9_B);
		tugBoatLabel_1.setText("Tug Boat");
		
		// The departure tug count shares the 2-character limit of the arrival one and is checked
		// the same way by isNumberic on OK.
		deptugText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		deptugText.setBounds(488, 380, 35, 20);
		deptugText.setTextLimit(2);
		deptugText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getDepTug() != null)
			deptugText.setText(th.getDepTug());
		
		
		
		// The low-sulphur rows sit between the supply rows and the ballast rows, at about y 300 to
		// 350 in both columns.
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
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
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
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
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
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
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
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		depLowDoText.setBounds(465, 305, 58, 20);
		depLowDoText.setTextLimit(8);
		depLowDoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label depLowMtLabel = new Label(callingPortGroup, SWT.NONE);
		depLowMtLabel.setBounds(529, 309, 16, 15);
		depLowMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		depLowMtLabel.setText("MT");
		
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
		
		Label arrSuppliedMtLabel = new Label(callingPortGroup, SWT.NONE);
		arrSuppliedMtLabel.setBounds(255, 254, 16, 15);
		arrSuppliedMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		arrSuppliedMtLabel.setText("MT");
		
		Label arrLowMtLabel = new Label(callingPortGroup, SWT.NONE);
		arrLowMtLabel.setBounds(255, 309, 16, 15);
		arrLowMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		arrLowMtLabel.setText("MT");
		
		Label lowSulphurLabel = new Label(callingPortGroup, SWT.NONE);
		lowSulphurLabel.setBounds(209, 336, 112, 15);
		lowSulphurLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		lowSulphurLabel.setText("Supply Low Sulphur");
		
		Label lowFoLabel = new Label(callingPortGroup, SWT.NONE);
		lowFoLabel.setBounds(330, 335, 21, 15);
		lowFoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		lowFoLabel.setText("F/O");
		
		// lowfoText and lowdoText have no arrival counterpart. They are the only Supply Low
		// Sulphur inputs and sit in the departure column.
		lowfoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		lowfoText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		lowfoText.setBounds(360, 332, 60, 20);
		lowfoText.setTextLimit(8);
		lowfoText.setFont(SharedColors.SYSTEM_FONT_8);
		
		Label lowDoLabel = new Label(callingPortGroup, SWT.NONE);
		lowDoLabel.setBounds(436, 335, 21, 15);
		lowDoLabel.setFont(SharedColors.SYSTEM_FONT_9);
		lowDoLabel.setText("D/O");
		
		lowdoText = new Text(callingPortGroup, SWT.BORDER | SWT.RIGHT);
		lowdoText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == 44){
					e.doit = false;
				}
			}
		});
		lowdoText.setBounds(464, 332, 58, 20);
		lowdoText.setTextLimit(8);
		lowdoText.setFont(SharedColors.SYSTEM_FONT_8);
		if (th.getArrFo() != null)
			arrfoText.setText(th.getArrFo());
		
		if (th.getArrDo() != null)
			arrdoText.setText(th.getArrDo());
		
		if (th.getDepFo() != null)
			depfoText.setText(th.getDepFo());
		
		if (th.getDepDo() != null)
			depdoText.setText(th.getDepDo());
		
		// Low-sulphur values are loaded only here, once both of their widgets exist.
		if (th.getLowFo() != null)
			lowfoText.setText(th.getLowFo());
		
		if (th.getLowDo() != null)
			lowdoText.setText(th.getLowDo());
		
		Label lowMtLabel = new Label(callingPortGroup, SWT.NONE);
		lowMtLabel.setBounds(529, 336, 16, 15);
		lowMtLabel.setFont(SharedColors.SYSTEM_FONT_8);
		lowMtLabel.setText("MT");
		
		if (th.getArrLowFo() != null)
			arrLowFoText.setText(th.getArrLowFo());
		
		if (th.getArrLowDo() != null)
			arrLowDoText.setText(th.getArrLowDo());
		
		if (th.getDepLowFo() != null)
			depLowFoText.setText(th.getDepLowFo());
		
		if (th.getDepLowDo() != null)
			depLowDoText.setText(th.getDepLowDo());
		
		// Splits on '/'. 'AAAAA/BBBBB' puts 'AAAAA' in nextportText and 'BBBBB' in canalportText.
		// 'AAAAA/' yields one element, because String.split drops trailing empty strings, so the
		// canal port stays empty. A value without '/' goes wholly into nextportText. With 'A/B/C',
		// only A and B are shown, and setData then stores 'A/B'.
		if (th.getNextPort() != null) {
			String[] nextport = th.getNextPort().split("/");
			
			if (nextport.length > 0) nextportText.setText(nextport[0]); 
			if (nextport.length > 1) canalportText.setText(nextport[1]);
		}
		
		// The hints are not enforced. setDateFormat stores any text it cannot parse unchanged.
		Label etaFormatLabel = new Label(tdrHeaderGroup, SWT.NONE);
		etaFormatLabel.setFont(SharedColors.SYSTEM_FONT_8);
		etaFormatLabel.setText("YYYYMMDDHHMM(SS)");
		etaFormatLabel.setBounds(387, 71, 112, 12);
		
		Label canalFormatLabel = new Label(tdrHeaderGroup, SWT.NONE);
		canalFormatLabel.setBounds(386, 99, 112, 12);
		canalFormatLabel.setFont(SharedColors.SYSTEM_FONT_8);
		canalFormatLabel.setText("YYYYMMDDHHMM(SS)");
		// Returned to the superclass, which places the dialog area above the button bar.
		return container;
	}

	/**
	 * Copies every field back into th. Date fields go through setDateFormat and numeric fields
	 * through setNumberic, after isNumberic has already accepted them on OK. Text fields such as
	 * terminal and report date are stored as typed.
	 */
	private void setData() {
		th.setVessel(vslText.getText());
		th.setVoyage(voyText.getText());
		th.setDirect(dirText.getText());
		th.setPort(portText.getText());
		// Set here from nextportText alone, then overwritten at the end of this method with the
		// joined value.
		th.setNextPort(nextportText.getText());
		th.setTml(tmlText.getText());
		th.setMessageDate(reportdateText.getText());
		// Each date field is parsed with the plain seconds pattern and rewritten with a
		// repeated-seconds fraction. Text that does not match is stored unchanged rather than
		// rejected.
		th.setEta(setDateFormat(etaText.getText()));
		th.setCanal(setDateFormat(canalText.getText()));
		th.setArrPilot(setDateFormat(arrpilotText.getText()));
		th.setArrAnchor(setDateFormat(arranchorText.getText()));
		th.setArrBerth(setDateFormat(arrberthText.getText()));
		th.setDepPilot(setDateFormat(deppilotText.getText()));
		th.setDepAnchor(setDateFormat(depanchorText.getText()));
		th.setDepUnberth(setDateFormat(unberthText.getText()));
		// Every field passed to setNumberic here was already accepted by isNumberic through the
		// same parse, so each text is returned as typed, including empty text.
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
		// Overwrites the value set from nextportText alone. The stored value is always
		// 'next/canal': 'AAAAA' with an empty canal port gives 'AAAAA/', which the split in
		// createDialogArea turns back into 'AAAAA' and an empty canal port.
		th.setNextPort(nextportText.getText() + "/" + canalportText.getText());
	}
	
	/**
	 * Validates one text as a float and returns the original text when it parses, not a normalised
	 * number. Float.parseFloat also accepts forms like '1e3' or ' 12.5 ' with surrounding spaces,
	 * and those are kept exactly as typed. Input that StringUtils.isEmpty accepts is returned as
	 * given.
	 */
	private String setNumberic(String text) {
		if (StringUtils.isEmpty(text)) return text;
		
		try {
			Float.parseFloat(text);
			return text;
		} catch (Exception e) {
			// The error dialog has no parent shell. setData runs only after isNumberic has
			// accepted every field on OK, so this is not reached from there.
			MessageDialog.openError(null, "Data error", "'" + text + "' is not proper number");
			// A value that fails becomes an empty string, so the model field is cleared rather
			// than keeping the bad text.
			return "";
		}
	}

	/**
	 * Checks the fields in argument order and stops at the first failure. With two bad fields,
	 * only the first gets the error and the focus. Empty fields always pass, so blank values are
	 * allowed.
	 */
	private boolean isNumberic(Text... texts) {
		for (Text t : texts) {
			String text = t.getText();
			if (StringUtils.isEmpty(text)) continue;
			try {
				// The parsed value is discarded; only whether parsing throws matters.
				Float.parseFloat(text);
			} catch (Exception e) {
				// Parented to the dialog's shell, so the error box is modal over this dialog.
				// Focus then moves to the failing field so the user can correct it.
				MessageDialog.openError(getShell(), "Data error", "'" + text + "' is not proper number");
				t.setFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * Passing false for both means neither button is the default, so pressing Enter in a field
	 * does not trigger OK.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);		
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size, because a null layout does not size the shell from its contents. This pair
		// has to grow if widgets are moved beyond the current groups, which are 550 pixels wide
		// and end at y 549.
		return new Point(571, 630);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Report Header");
		// The icon is loaded from the plugin bundle of Activator through ResourceManager.
		newShell.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/16/job_add.png"));
	}
	
	/**
	 * Takes over the OK path completely and passes every other button id to the superclass.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// A field that is no number keeps the dialog open with that field focused.
			if (!isNumberic(arrdeadwgtText, depdeadwgtText, arrdisplText, depdisplText, arrgmText,
					depgmText, arrtugText, deptugText, arrdraftfwdText, arrdraftaftText,
					depdarftfwdText, depdraftaftText, arrrobfoText, arrrobdoText, arrrobfwText,
					deprobfoText, deprobdoText, deprobfwText, arrfoText, arrdoText, arrfwText,
					depfoText, depdoText, depfwText, arrLowFoText, arrLowDoText, depLowFoText,
					depLowDoText, lowfoText, lowdoText, arrballastText, depballastText)) return;
			// setData must run before close(), because close disposes the widgets it reads.
			// refrectTdr is called only once the model holds the new values.
			setData();
			ReflectReportEvent.refrectTdr();
			// Closing directly skips okPressed, so none of the superclass's OK handling runs.
			close();
			return;
		}
		// For Cancel, the superclass's cancelPressed sets the return code and closes without
		// calling setData.
		super.buttonPressed(buttonId);
	}
	
	/**
	 * Converts a stored date-time with a fraction into display form. '<date> 10:20:05.0' parses
	 * with the fraction read as milliseconds and formats as '<date> 10:20:05', and ':30.30' comes
	 * back as ':30'. Text without the dot and fraction, or in any other layout, fails the parse
	 * and is returned unchanged; empty input gives an empty string.
	 */
	private String getDateFormat(String date) {
		
		if (StringUtils.isEmpty(date)) return "";
		
		// New formatter instances on each call, so nothing is shared between calls. The fraction
		// after the dot is read as milliseconds, so the seconds before it are kept.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
		SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// DateFormat.parse only needs the pattern to match the start of the text, so any
			// characters after the fraction are ignored.
			return fm.format(formatter.parse(date));
		} catch (ParseException e) {
			return date;
		}
	
	}
	
	/**
	 * Reverses getDateFormat for storage. The input must start with 'yyyy-MM-dd HH:mm:ss', and the
	 * lower-case s after the dot writes the seconds again, so ':30' is stored as ':30.30'.
	 * SimpleDateFormat is lenient by default, so an out-of-range part such as minute 75 rolls into
	 * the next hour instead of failing. Unparseable and empty input come back unchanged.
	 */
	private String setDateFormat(String date) {
		if (StringUtils.isEmpty(date)) return date;
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
		SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// Because the pattern repeats the seconds after the dot, a time ending :05 is stored
			// ending :05.5, which the server parses with this same pattern.
			return formatter.format(fm.parse(date));
		} catch (ParseException e) {
			return date;
		}
	}
}
