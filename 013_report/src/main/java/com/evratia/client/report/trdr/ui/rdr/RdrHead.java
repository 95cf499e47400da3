/*
 * A modal JFace dialog for editing a report header. It shows the vessel code, voyage, direction
 * and departure port from the shared schedule SelectVvd.rdrSked, read-only. The user can pick a
 * region, edit the message date, and enter a next port and a canal port, each with an optional
 * date. createDialogArea builds the widgets, and initText then loads values from SelectVvd.rdrSked
 * and TrdrModels.rdrNextPort. On OK, setInput writes the edits back into those same shared objects
 * before ReflectReportEvent.refrectRdr is called and the dialog closes; Cancel writes nothing.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.common.ui.DtText;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.TrdrBegin;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RdrHead extends Dialog {
	/**
	 * The two date pickers stay hidden until the matching port text is non-empty.
	 */
	private DtText canalDate;
	private Text reportdateText;
	private Combo regionCombo;
	private Text canalText;
	private Text nextText;
	private DtText nextDate;
	
    /**
     * These four fields are disabled and non-editable; only initText fills them, from the
     * schedule.
     */
    private Text portText;
    private Text directionText;
    private Text voyageText;
    private Text vesselText;
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public RdrHead(Shell parentShell) {
		super(parentShell);
	}
	
	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// A two-column grid holds a label in the left column and its value in the right column on
		// each row.
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Label vesselCodeLabel = new Label(container, SWT.NONE);
		vesselCodeLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		vesselCodeLabel.setText("Vessel Code");
		
		vesselText = new Text(container, SWT.BORDER);
		vesselText.setEnabled(false);
		vesselText.setEditable(false);
		vesselText.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		vesselText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label voyageLabel = new Label(container, SWT.NONE);
		voyageLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		voyageLabel.setText("Voyage");
		
		voyageText = new Text(container, SWT.BORDER);
		voyageText.setEnabled(false);
		voyageText.setEditable(false);
		voyageText.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		voyageText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label directionLabel = new Label(container, SWT.NONE);
		directionLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		directionLabel.setText("Direction");
		
		directionText = new Text(container, SWT.BORDER);
		directionText.setEnabled(false);
		directionText.setEditable(false);
		directionText.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		directionText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label departurePortLabel = new Label(container, SWT.NONE);
		departurePortLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		departurePortLabel.setText("Departure Port");
		
		portText = new Text(container, SWT.BORDER);
		portText.setEnabled(false);
		portText.setEditable(false);
		portText.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		portText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label regionLabel = new Label(container, SWT.NONE);
		regionLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		regionLabel.setText("Region");
		
		regionCombo = new Combo(container, SWT.READ_ONLY);
		regionCombo.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		regionCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		

		Label reportDateLabel = new Label(container, SWT.NONE);
		reportDateLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		reportDateLabel.setText("Message Date");
		
		reportdateText = new Text(container, SWT.BORDER);
		reportdateText.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		reportdateText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				
		Label nextPortLabel = new Label(container, SWT.NONE);
		nextPortLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		nextPortLabel.setText("Next Port");
		
		nextText = new Text(container, SWT.BORDER);
		nextText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// This listener also fires when initText calls setText, so a stored next port
				// makes the picker visible without any user input.
				nextDate.setVisible(!StringUtils.isEmpty(nextText.getText()));
			}
		});
		nextText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Calling setText here fires the modify listener again, which recomputes the same
				// visibility.
				nextText.setText(nextText.getText().toUpperCase());
			}
		});
		nextText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		nextText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// This empty label fills the left column so that nextDate sits in the right column under
		// nextText.
		new Label(container, SWT.NONE);

		nextDate = new DtText(container, SWT.NONE);
		nextDate.setVisible(false);
		
		Label canalPortLabel = new Label(container, SWT.NONE);
		canalPortLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		canalPortLabel.setText("Canal Port");
		
		canalText = new Text(container, SWT.BORDER);
		canalText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// The canal row works the same way as the next-port row: any text shows the canal
				// date picker, and empty text hides it.
				canalDate.setVisible(!StringUtils.isEmpty(canalText.getText()));
			}
		});
		canalText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				canalText.setText(canalText.getText().toUpperCase());
			}
		});
		canalText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		canalText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(container, SWT.NONE);

		canalDate = new DtText(container, SWT.NONE);
		canalDate.setVisible(false);
			new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		// setRegionCode must run first, because initText selects combo indexes 1 to 7, which exist
		// only after the list is filled.
		setRegionCode();
		initText();
		return container;
	}
	
	/**
	 * The index order here is a contract shared with initText and setInput: 1 ASIA "A", 2 EUROPE
	 * "E", 3 AMERICA "M", 4 MID ASIA "D", 5 SOUTH AMERICA "S", 6 AUSTRALIA "T", 7 AFRICA "F", and
	 * 0 Other "O". Reordering or inserting entries breaks that round trip.
	 */
	private void setRegionCode() {
		regionCombo.add("Other");
		regionCombo.add("ASIA");
		regionCombo.add("EUROPE");
		regionCombo.add("AMERICA");
		regionCombo.add("MID ASIA");
		regionCombo.add("SOUTH AMERICA");
		regionCombo.add("AUSTRALIA");
		regionCombo.add("AFRICA");
		
		regionCombo.select(0);
	}
	
	/**
	 * Fills the editable fields from the shared header TrdrModels.rdrNextPort and the read-only
	 * fields from SelectVvd.rdrSked.
	 */
	private void initText() {
		VslSchedule sked = SelectVvd.rdrSked;
		TrdrBegin head = TrdrModels.rdrNextPort;
		SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd");
		
		// When no message date is stored, today's date is shown with a four-digit year, month and
		// day separated by slashes.
		if (head.getMessageDate() == null) {
			reportdateText.setText(date.format(new Date()));
		} else {
			reportdateText.setText(head.getMessageDate());
		}
		
		// Without a schedule or vessel code, the four read-only fields stay empty and the region
		// stays at index 0 from setRegionCode.
		if (sked != null && !StringUtils.isEmpty(sked.getVslCode())) {
			vesselText.setText(sked.getVslCode());
			voyageText.setText(sked.getVoyNo());
			directionText.setText(sked.getDirection());
			portText.setText(sked.getPort());
			
			// Any other code, including the "O" that setInput writes for Other, maps back to index
			// 0.
			if ("A".equals(sked.getCode())) {
				regionCombo.select(1);
			} else if ("E".equals(sked.getCode())) {
				regionCombo.select(2);
			} else if ("M".equals(sked.getCode())) {
				regionCombo.select(3);
			} else if ("D".equals(sked.getCode())) {
				regionCombo.select(4);
			} else if ("S".equals(sked.getCode())) {
				regionCombo.select(5);
			} else if ("T".equals(sked.getCode())) {
				regionCombo.select(6);
			} else if ("F".equals(sked.getCode())) {
				regionCombo.select(7);
			} else {
				regionCombo.select(0);
			}
		}
		
		if(head != null) {
			if (!StringUtils.isEmpty(head.getNextPort())) {
				// The stored value has the form port, slash, date text, as built by setInput;
				// str[0] becomes the port and str[1] is handed to the date picker.
				String str [] = head.getNextPort().split("/");
				nextText.setText(str[0]);
				nextDate.setDateTime(str[1]);
			} else {
				nextDate.setVisible(false);
			}
			
			if (!StringUtils.isEmpty(head.getCanal())) {
				String str [] = head.getCanal().split("/");
				// The length checks let a canal value without a slash set only the port, leaving
				// the picker at its own initial value.
				if (str.length > 0) {
					canalText.setText(str[0]);
				}
				if (str.length > 1) {
					canalDate.setDateTime(str[1]);
				}
			} else {
				// Hiding here also covers an empty value, where the modify listener never fired.
				canalDate.setVisible(false);
			}
		}
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so pressing Enter triggers buttonPressed with OK_ID.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(280, 346);
	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("RDR Head");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.report", "icons/16/RDR_RDR_Header_s.png"));
        
	}
    
    /**
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		if(buttonId == IDialogConstants.OK_ID) {
			// setInput must come before refrectRdr so that whatever reacts to the event sees the
			// updated shared models.
			setInput();
			ReflectReportEvent.refrectRdr();
			close();
		} else {
			super.buttonPressed(buttonId);
		}
    }
	
	private void setInput() {
		// Dates are formatted in the server time zone, DateConverter.ZONE_SERVER, rather than the
		// local one, so the stored text follows server time.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
		formatter.setTimeZone(DateConverter.ZONE_SERVER);
		String nextPort = "";
		// An empty port leaves the value as an empty string, which clears any earlier next port;
		// initText then hides the picker on the next open.
		if (!StringUtils.isEmpty(nextText.getText())) {
			// The text is upper-cased again here because pressing OK does not guarantee that the
			// focus-lost listener ran first.
			nextPort = nextText.getText().toUpperCase() +"/";
			if (formatter.format(nextDate.getDateTime()) != null) {
				nextPort += formatter.format(nextDate.getDateTime());
			}
		}
		
		String canalPort = "";
		if (!StringUtils.isEmpty(canalText.getText())) {
			canalPort = canalText.getText().toUpperCase() +"/";
			if (formatter.format(canalDate.getDateTime()) != null) {
				canalPort += formatter.format(canalDate.getDateTime());
			}
		}
		
		// These writes go to the same static objects that initText reads, so reopening the dialog
		// shows what was saved here.
		TrdrModels.rdrNextPort.setNextPort(nextPort);
		TrdrModels.rdrNextPort.setCanal(canalPort);
		TrdrModels.rdrNextPort.setMessageDate(reportdateText.getText());
		// This reverses the letter mapping in initText; index 0 and any other index fall to the
		// default and store "O".
		switch (regionCombo.getSelectionIndex()) {
		case 1: SelectVvd.rdrSked.setCode("A"); break;
		case 2: SelectVvd.rdrSked.setCode("E"); break;
		case 3: SelectVvd.rdrSked.setCode("M"); break;
		case 4: SelectVvd.rdrSked.setCode("D"); break;
		case 5: SelectVvd.rdrSked.setCode("S"); break;
		case 6: SelectVvd.rdrSked.setCode("T"); break;
		case 7: SelectVvd.rdrSked.setCode("F"); break;
		default: SelectVvd.rdrSked.setCode("O"); break;
		} 
	}
}
