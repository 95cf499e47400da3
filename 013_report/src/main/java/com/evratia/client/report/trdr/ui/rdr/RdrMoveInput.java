/*
 * Edits the port and four port-call timestamps of one RDR head row, one check box per timestamp.
 * RdrHeadView.selectedHead chooses the mode: a negative index means add, and any other index means
 * the row at that position in the shared TrdrModels.rdrHead list is edited in place. When the
 * dialog opens, createDialogArea builds the widgets at fixed positions and initData copies the
 * existing row into them. On OK, inputData writes the checked dates back as server-zone strings;
 * in add mode it also builds a new row from SelectVvd.rdrSked and inserts it into the shared list.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.common.ui.DtText;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.RdrHead;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RdrMoveInput extends Dialog{
	
	private static Logger log = Logger.getLogger(RdrMoveInput.class);
	private DtText departureDt;
	private DtText unberthDt;
	private DtText berthDt;
	private DtText arrivalDt;
	private Text portText;
	private Button arrivalButton;
	private Button berthButton;
	
	private Button unberthButton;
	private Button departureButton;
	public RdrMoveInput(Shell parentShell) {
		super(parentShell);
		
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(null);
		
		CLabel vesselCodeLabel_2 = new CLabel(container, SWT.CENTER | SWT.BORDER);
		vesselCodeLabel_2.setBounds(10, 11, 85, 23);
		vesselCodeLabel_2.setForeground(SWTResourceManager.getColor(255, 255, 255));
		vesselCodeLabel_2.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		vesselCodeLabel_2.setBackground(SWTResourceManager.getColor(128, 128, 128));
		vesselCodeLabel_2.setText("Port");
		
		portText = new Text(container, SWT.BORDER);
		// Upper-cases the port when focus leaves the field; inputData upper-cases it again, so a
		// new row gets an upper-case port even if focus never left.
		portText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				portText.setText(portText.getText().toUpperCase());
			}
		});
		
		//수정이면 
		if(RdrHeadView.selectedHead > -1)
			portText.setEditable(false);
		
		
		portText.setBounds(101, 11, 75, 23);
		// Port codes are capped at five characters.
		portText.setTextLimit(5);
		portText.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
		
		arrivalButton = new Button(container, SWT.CHECK);
		arrivalButton.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		arrivalButton.setText("Arrival Date/Time");
		arrivalButton.setBounds(10, 59, 120, 16);
		
		berthButton = new Button(container, SWT.CHECK);
		berthButton.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		berthButton.setBounds(10, 90, 120, 16);
		berthButton.setText("Berting Date/Time");
		
		unberthButton = new Button(container, SWT.CHECK);
		unberthButton.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		unberthButton.setBounds(10, 122, 138, 16);
		unberthButton.setText("Unberting Date/Time");
		
		departureButton = new Button(container, SWT.CHECK);
		departureButton.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		departureButton.setBounds(10, 152, 138, 16);
		departureButton.setText("Departure Date/Time");
		
		
		// Each picker pairs with the check box on the same row, and on OK a picker is read only if
		// its box is ticked.
		arrivalDt = new DtText(container, SWT.NORMAL);
		arrivalDt.setBounds(153, 51, 160, 21);
		
		berthDt = new DtText(container, SWT.NORMAL);
		berthDt.setBounds(153, 82, 160, 21);
		
		unberthDt = new DtText(container, SWT.NORMAL);
		unberthDt.setBounds(153, 114, 160, 21);
		
		departureDt = new DtText(container, SWT.NORMAL);
		departureDt.setBounds(154, 144, 160, 21);
		
		// A ParseException here is only logged, so the dialog still opens with whatever fields
		// were filled before the failure.
		try {
			initData();
		} catch (ParseException e) {
			log.error(e);
		}
		
        return container;
	}
	
	private void initData() throws ParseException {
		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
		
		// Add mode has no row to load, so every field starts blank and the port stays editable.
		if (RdrHeadView.selectedHead < 0) return;
		
		RdrHead rh = (RdrHead) TrdrModels.rdrHead.get(RdrHeadView.selectedHead);
		
		if(rh != null) {
			portText.setText(rh.getPort());
			// A timestamp counts as present only when it is non-null and non-empty; its box is
			// then ticked, so OK writes it back through the server-format pattern even if nothing
			// was changed.
			if (rh.getArrival() != null && !StringUtils.isEmpty(rh.getArrival())) {
				arrivalButton.setSelection(true);
				arrivalDt.setDateTime(rh.getArrival());
			}
			if(rh.getBerth()  != null && !StringUtils.isEmpty(rh.getBerth())) {
				berthButton.setSelection(true);
				berthDt.setDateTime(rh.getBerth());
			}
			if(rh.getUnberth()  != null && !StringUtils.isEmpty(rh.getUnberth())) {
				unberthButton.setSelection(true);
				unberthDt.setDateTime(rh.getUnberth());
			}
			if(rh.getDeparture() != null && !StringUtils.isEmpty(rh.getDeparture())) {
				departureButton.setSelection(true);
				departureDt.setDateTime(rh.getDeparture());
			}
		}
		
	}

	private void inputData() {
		
		// This one formatter both writes the new dates and parses stored arrivals for ordering, so
		// all of them are read in the server zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
		formatter.setTimeZone(DateConverter.ZONE_SERVER);
		
		
		RdrHead rh ;

		// Add mode copies vessel, voyage, direction, call indicator and region from the schedule
		// picked in SelectVvd, so that schedule must be set before OK.
		if (RdrHeadView.selectedHead < 0) {//추가
			VslSchedule sked = SelectVvd.rdrSked;
			rh = new RdrHead();
			rh.setVessel(sked.getVslCode());
			rh.setVoyage(sked.getVoyNo());
			rh.setDirect(sked.getDirection());
			rh.setPort(portText.getText().toUpperCase());
			rh.setCall(String.valueOf(sked.getIndicator()));
			rh.setRegion(sked.getCode());
		} else {	//수정
			// Edit mode changes the shared object directly, and nothing is inserted later.
			rh = (RdrHead) TrdrModels.rdrHead.get(RdrHeadView.selectedHead);
		}
		
		
		// An unticked box leaves the field as it was, so unticking does not clear an existing
		// value.
		if (arrivalButton.getSelection()) {
			rh.setArrival(formatter.format(arrivalDt.getDateTime()));
		}
          
		if (berthButton.getSelection()) {
			rh.setBerth(formatter.format(berthDt.getDateTime()));
		}
          
		if (unberthButton.getSelection()) {
			rh.setUnberth(formatter.format(unberthDt.getDateTime()));
		}
          
		if (departureButton.getSelection()) {
			rh.setDeparture(formatter.format(departureDt.getDateTime()));
		}
		
		
		//추가
		if (RdrHeadView.selectedHead < 0) {
			//도착시간이 비어있으면 추가된순서대로 나열
			if(!StringUtils.isEmpty(rh.getArrival())) {//도착시간이 있는 경우
				//저장된값이 있는 경우
				for (int i = 0; i < TrdrModels.rdrHead.size(); i++) {
					// The new row goes before the first row whose arrival is later than its own,
					// which keeps dated rows in arrival order; rows without an arrival are passed
					// over. For example, with arrivals 01-05 and 01-10 and a new 01-07, the match
					// is at i=1 and the new row lands at index 1.
					RdrHead hd = (RdrHead) TrdrModels.rdrHead.get(i);
					try {
						if(!StringUtils.isEmpty(hd.getArrival())) {
							// Date.compareTo returns 1 only when the stored arrival is later, so a
							// new row with an equal arrival goes after the existing one.
							if (formatter.parse(hd.getArrival()).compareTo(formatter.parse(rh.getArrival())) == 1) {
								for (int j = TrdrModels.rdrHead.size(); j < i ; j--) {
									RdrHead tmpHead = (RdrHead) TrdrModels.rdrHead.get(j-1);
									TrdrModels.rdrHead.add(j, tmpHead);
								}
								TrdrModels.rdrHead.add(i, rh);
								
								// Returning here skips the append below, so the row is added only
								// once.
								return;
							}
						}
					} catch (ParseException e) {
						// A stored arrival that cannot be parsed is logged, and that row is
						// skipped in the search.
						log.error(e);
					}
				}
			}
			// A new row with no arrival, or with one later than every dated row, is appended at
			// the end.
			TrdrModels.rdrHead.add(rh);
		}
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, Dialog.OK, IDialogConstants.OK_LABEL, true);
		createButton(parent, Dialog.CANCEL, IDialogConstants.CANCEL_LABEL,
				false);
	}
	@Override
	protected Point getInitialSize() {
		return new Point(330, 260);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Port Data/Time");
		
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.report", "icons/16/RDR_Vessel_schedule2.png"));
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// OK saves the data before closing; Cancel is passed to the base handling.
		if (buttonId == Dialog.OK) {
			inputData();
	          close();
	    } else {
	          super.buttonPressed(buttonId);
	    }
	}
}
