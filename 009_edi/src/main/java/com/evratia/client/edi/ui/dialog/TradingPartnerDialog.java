/*
 * Shows a modal editor for EDI trading partners, with registered partner IDs on the left and the
 * chosen partner's details on the right. Partner data comes from the PartnerListDTO singleton
 * cache. Picking an ID fills the detail fields from that cache. Save, Delete and Clear read the
 * fields back into a TradingPartnerDTO through makePartnerByUIInfo before calling
 * EdiManagerServer. Save updates when a list entry is selected and registers otherwise, then
 * mirrors the change into the cache and the list. The buttons exist only if setCanUpdate(true) is
 * called before the dialog builds its button bar.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.model.PartnerListDTO;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.util.StringUtils;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class TradingPartnerDialog extends Dialog {

	static private Logger log = Logger.getLogger(TradingPartnerDialog.class);

	/**
	 * IDs for the custom buttons sit above IDialogConstants.CLIENT_ID (1024), which JFace leaves
	 * free for client buttons, and buttonPressed dispatches on them.
	 */
	private final static int CLEAR_ID = 1028;
	private final static int DELETE_ID = 1027;
	private final static int UPDATE_ID = 1026;
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private Text receiveTxt;
	private Text sendTxt;
	private Label receiveLbl;
	private Label sendLbl;
	private Text controlTxt;
	private Text mailboxTxt;
	private Label mailboxLbl;
	private Combo networkList;
	private Label controlLbl;
	private Label networkLbl;
	private Text partnerTxt;
	private Label partnerLbl;
	private List partnerList;

	private Button ccyyRdo = null;
	private Button yyRdo = null;

	/**
	 * dateRdo and crlfRdo hold the two radio buttons of each group so the selection code can loop
	 * over them and compare button labels with DTO values. initializeComponent fills them, so they
	 * hold nulls until createDialogArea has run.
	 */
	private Button[] dateRdo = new Button[2];

	private Button includeRdo = null;
	private Button excludeRdo = null;

	private Button[] crlfRdo = new Button[2];

	/**
	 * Set through setCanUpdate and read only in createButtonsForButtonBar, so it must be set
	 * before the dialog creates its button bar on open.
	 */
	private boolean isCanUpdate;
	private Group group;
	private Label label;
	private Combo isotypeCombo;

	public TradingPartnerDialog(Shell parentShell) {
		super(parentShell);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		Composite container = (Composite) super.createDialogArea(parent);
		container.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// A null layout means each child is placed by the absolute setBounds calls below, so
		// resizing one widget means moving its neighbours by hand.
		container.setLayout(null);

		Group partnerRegisteredListGrp = new Group(container, SWT.NONE);
		partnerRegisteredListGrp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		partnerRegisteredListGrp.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		partnerRegisteredListGrp.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		partnerRegisteredListGrp.setText(" Registered Code ");
		partnerRegisteredListGrp.setBounds(10, 10, 125, 351);

		partnerList = new List(partnerRegisteredListGrp, SWT.V_SCROLL | SWT.BORDER);
		partnerList.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		partnerList.setBounds(10, 21, 105, 320);

		Group patnerUnregisterListGroup = new Group(container, SWT.NONE);
		patnerUnregisterListGroup.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		patnerUnregisterListGroup.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		patnerUnregisterListGroup.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		patnerUnregisterListGroup.setText(" Partner Details ");
		patnerUnregisterListGroup.setBounds(141, 10, 263, 351);

		partnerLbl = new Label(patnerUnregisterListGroup, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		partnerLbl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		partnerLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		partnerLbl.setBounds(45, 24, 55, 15);
		partnerLbl.setText("Partner ID");

		partnerTxt = new Text(patnerUnregisterListGroup, SWT.BORDER);
		partnerTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		partnerTxt.setBounds(105, 20, 145, 20);
		partnerTxt.setEnabled(true);

		networkLbl = new Label(patnerUnregisterListGroup, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		networkLbl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		networkLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		networkLbl.setBounds(55, 51, 45, 15);
		networkLbl.setText("Network");

		controlLbl = new Label(patnerUnregisterListGroup, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		controlLbl.setForeground(ResourceManager.getColor(0, 0, 255));
		controlLbl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		controlLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		controlLbl.setBounds(35, 79, 65, 15);
		controlLbl.setText("Control No");

		// Read-only, so the user can only choose among the items set in initializeComponent.
		networkList = new Combo(patnerUnregisterListGroup, SWT.READ_ONLY);
		networkList.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		networkList.setBounds(105, 47, 145, 23);

		controlTxt = new Text(patnerUnregisterListGroup, SWT.BORDER);
		controlTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		// Starts at "0"; Clear and selecting an uncached ID both empty it.
		controlTxt.setText("0");
		controlTxt.setBounds(105, 76, 145, 20);

		Group fileExtGrp = new Group(patnerUnregisterListGroup, SWT.NONE);
		fileExtGrp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		fileExtGrp.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		fileExtGrp.setText(" File Ext. ");
		fileExtGrp.setBounds(10, 184, 240, 48);

		sendLbl = new Label(fileExtGrp, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		sendLbl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		sendLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		sendLbl.setBounds(10, 20, 29, 15);
		sendLbl.setText("Send");

		receiveLbl = new Label(fileExtGrp, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		receiveLbl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		receiveLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		receiveLbl.setBounds(107, 20, 53, 15);
		receiveLbl.setText("Receive");

		sendTxt = new Text(fileExtGrp, SWT.BORDER);
		sendTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		sendTxt.setBounds(45, 17, 56, 20);

		receiveTxt = new Text(fileExtGrp, SWT.BORDER);
		receiveTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		receiveTxt.setBounds(166, 17, 56, 20);

		Group yearFmtGrp = new Group(patnerUnregisterListGroup, SWT.NONE);
		yearFmtGrp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		yearFmtGrp.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		yearFmtGrp.setText(" Year Format ");
		yearFmtGrp.setBounds(10, 238, 240, 48);

		yyRdo = new Button(yearFmtGrp, SWT.RADIO);
		// YY and Include start selected so that makePartnerByUIInfo finds a selected button in
		// each group for a new partner.
		yyRdo.setSelection(true);
		yyRdo.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		yyRdo.setText("YY");
		yyRdo.setBounds(33, 23, 35, 16);
		yyRdo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		

		ccyyRdo = new Button(yearFmtGrp, SWT.RADIO);
		ccyyRdo.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		ccyyRdo.setText("CCYY");
		ccyyRdo.setBounds(145, 23, 53, 16);
		ccyyRdo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Group crlfGroup = new Group(patnerUnregisterListGroup, SWT.NONE);
		crlfGroup.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		crlfGroup.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		crlfGroup.setText("CR/LF");
		crlfGroup.setBounds(10, 292, 240, 48);

		includeRdo = new Button(crlfGroup, SWT.RADIO);
		includeRdo.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		includeRdo.setSelection(true);
		includeRdo.setText("Include");
		includeRdo.setBounds(31, 21, 61, 16);
		includeRdo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		excludeRdo = new Button(crlfGroup, SWT.RADIO);
		excludeRdo.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		excludeRdo.setBounds(145, 21, 64, 16);
		excludeRdo.setText("Exclude");
		excludeRdo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		mailboxLbl = new Label(patnerUnregisterListGroup, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		mailboxLbl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		mailboxLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		mailboxLbl.setBounds(36, 109, 64, 15);
		mailboxLbl.setText("Mailbox Add");

		mailboxTxt = new Text(patnerUnregisterListGroup, SWT.BORDER);
		mailboxTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		mailboxTxt.setBounds(105, 105, 145, 20);
		
		group = new Group(patnerUnregisterListGroup, SWT.NONE);
		group.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		group.setBounds(10, 131, 240, 50);
		group.setLayout(null);
		group.setText("Containet T/S");
		
		label = new Label(group, SWT.NONE);
		label.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		label.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label.setText("ISO Type");
		label.setBounds(31, 23, 59, 15);
		// Editable, so the user may type a value that is not in the loaded code list;
		// makePartnerByUIInfo keeps at most four characters of it.
		isotypeCombo = new Combo(group, SWT.NONE);

		isotypeCombo.setBounds(96, 20, 134, 23);
		
		// initializeComponent fills the widgets and the radio arrays, and must run before
		// addListener and before any button reads those arrays.
		initializeComponent();

		addListener();
		
		return container;
	}

	private void initializeComponent() {
		// Registered IDs come from the shared cache, not from the server, so the list shows
		// whatever the cache holds when the dialog opens.
		PartnerListDTO partnerModel = PartnerListDTO.getInstance();
		partnerList.setItems(partnerModel.getPartnerIds());
		
		//ISO TYPE SETTING
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Asks the code service for the C-003 class codes valid at the current time and adds each
		// code's getClssCd value to the ISO combo in the order returned.
		map.put("clssTpCd", "C-003");
		map.put("crntDt", new Date());
		ArrayList<SystemClassCodeListDomain> isoType = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
		Iterator<SystemClassCodeListDomain> it = isoType.iterator();
		SystemClassCodeListDomain returnVo = new SystemClassCodeListDomain();
		while(it.hasNext()){
			returnVo = it.next();
			
			isotypeCombo.add(returnVo.getClssCd());
		}
		// If no codes come back, index 0 is out of range and SWT ignores the select, leaving the
		// combo empty.
		isotypeCombo.select(0);
		
		// Network is fixed to the single email item and disabled; the selection handler and Clear
		// enable it again, though email stays its only item.
		networkList.setItems(new String[]{"email"});
		networkList.setText("email");
		networkList.setEnabled(false);
		
		
		
		dateRdo[0] = yyRdo;
		dateRdo[1] = ccyyRdo;

		crlfRdo[0] = includeRdo;
		crlfRdo[1] = excludeRdo;
	}

	private void addListener() {
		Listener listener = new Listener() {

			// Only selection events on partnerList are handled. An ID with a cached DTO fills
			// every field and locks the ID and network. An ID without one clears the fields, keeps
			// the ID text and unlocks them.
			public void handleEvent(Event e) {
				TradingPartnerDTO partnerDTO = null; 
				switch (e.type) {
				case SWT.Selection:
					if (e.widget == partnerList) {  
						
						
						// The selected row's text is the key into the cache, and a null result is
						// treated as an ID with no saved details.
						partnerDTO = PartnerListDTO.getInstance().getPartner(partnerList.getItem(partnerList.getSelectionIndex()));
						
						if(partnerDTO == null){
							partnerTxt.setText(partnerList.getItem(partnerList.getSelectionIndex()));
							networkList.setText("");
							controlTxt.setText("");
							mailboxTxt.setText("");
							sendTxt.setText("");
							receiveTxt.setText("");
							
							partnerTxt.setEnabled(true);
							networkList.setEnabled(true);
						}else{
							partnerTxt.setText(partnerDTO.partnerId);
							networkList.setText(partnerDTO.networkType);
							controlTxt.setText(partnerDTO.controlNo);
							mailboxTxt.setText(partnerDTO.mailboxAddr);
							sendTxt.setText(partnerDTO.fileExtSend);
							receiveTxt.setText(partnerDTO.fileExtRecv);

							partnerTxt.setEnabled(false);
							networkList.setEnabled(false);
						}
						

						// Radios and the ISO type are set only for a cached partner; for an
						// uncached ID they keep their previous state. Each radio is selected when
						// its label equals the stored value, e.g. dateFormat "CCYY" selects
						// ccyyRdo and deselects yyRdo.
						if (partnerDTO != null) {
							for (int i = 0; i < dateRdo.length; i++) {
								if (partnerDTO.dateFormat.equals(dateRdo[i].getText()))
									dateRdo[i].setSelection(true);
								else
									dateRdo[i].setSelection(false);
							}
							// The stored ISO type is written into the editable combo even when it
							// is not one of the loaded items.
							isotypeCombo.setText(partnerDTO.cntrSztpType);
							for (int i = 0; i < crlfRdo.length; i++) {
								// crlfYn is first turned into a label through
								// EDIConstants.crlfUIMap, and the radio whose label matches the
								// result is selected.
								if (EDIConstants.crlfUIMap.get(partnerDTO.crlfYn).equals(crlfRdo[i].getText()))
									crlfRdo[i].setSelection(true);
								else
									crlfRdo[i].setSelection(false);
							}
						}
					}
					break;
				}
			}
		};
		partnerList.addListener(SWT.Selection, listener);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// The DTO is built from the fields for every button, including Clear and Close, where it
		// goes unused.
		TradingPartnerDTO partnerDTO = makePartnerByUIInfo();

		// if Save button
		if (buttonId == UPDATE_ID) {
			// Attempt modify
			if (partnerList.getSelectionCount() > 0) {
				// A selected list entry means the fields describe a registered partner, so Save
				// updates rather than registers. The ID must be non-empty, and this is checked
				// before asking the user to confirm.
				if (StringUtils.isEmpty(partnerDTO.partnerId)) {
					EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.error.empty.partner.id"));
					
					return;
				}

				boolean reply = EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.question.modify"), null);
				if (!reply)
					return;
				// The server update happens first. The cache and list entry change only if it
				// returns. On an exception the error is logged and shown to the user, and neither a
				// success message nor a list change follows.
				try {
					EdiManagerServer.getInstance().updateTradingPartner(partnerDTO);
					EDIMessageHandler.handleMessage(1, EDIMessages.getString("edi.general.success"));

					PartnerListDTO.getInstance().updatePartner(partnerDTO);
					// The selected entry's text is replaced with the saved ID, keeping the list in
					// step with the cache.
					partnerList.setItem(partnerList.getSelectionIndex(), partnerDTO.partnerId);
				} catch (Exception e) {
					log.error(e);
					EDIMessageHandler.handleMessage(5, e.toString());
				}

			}
			// Attempt register
			else {
				// The duplicate check against the visible list runs before the empty-ID check.
				// Either failure shows an error and leaves the fields as entered.
				if (partnerList.indexOf(partnerDTO.partnerId) != -1) {
					EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.error.already.register.id"));
					
					return;
				}
				if (StringUtils.isEmpty(partnerDTO.partnerId)) {
					EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.error.empty.partner.id"));
					
					return;
				}

				
				boolean reply = EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.question.register"), null);
				if (!reply)
					return;

				// The whole address must be non-space characters, an @, then more non-space
				// characters: "a@b" passes, while "a b@c" and "ab" fail. This check runs only
				// after the user has confirmed.
				if(! partnerDTO.mailboxAddr.matches("\\S+@\\S+")){
					EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.error.invalid.addr"));
					
					return;
				}
				// Once the insert returns, the partner is added to the cache and appended to the
				// list, so selecting it later finds the cached DTO.
				EdiManagerServer.getInstance().insertTradingPartner(partnerDTO);
				
				EDIMessageHandler.handleMessage(1, EDIMessages.getString("edi.general.success"));

				PartnerListDTO.getInstance().addPartner(partnerDTO);
				partnerList.add(partnerDTO.partnerId);
			}
		} else if (buttonId == CLEAR_ID) {
			// Clearing reloads the list, which drops its selection, so the next Save takes the
			// register path.
			clearDetailsView();

			partnerTxt.setEnabled(true);
			networkList.setText("");
			networkList.setEnabled(true);
			controlTxt.setText("");
			mailboxTxt.setText("");
			// These run after clearDetailsView, so they replace its "edi" extension defaults with
			// empty text and re-enable the ID and network fields.
			sendTxt.setText("");
			receiveTxt.setText("");
		} else if (buttonId == DELETE_ID) {
			if (partnerList.getSelectionCount() > 0) {
				// Delete acts only while a list entry is selected. It sends the DTO built from the
				// fields, so the ID shown in the field is the one deleted. The list is then
				// rebuilt from PartnerListDTO.
				EdiManagerServer.getInstance().deleteTradingPartner(partnerDTO);
				EDIMessageHandler.handleMessage(1, EDIMessages.getString("edi.info.complete"));
				clearDetailsView();
			}

		} else if (IDialogConstants.CLOSE_ID == buttonId) {

			close();
		} else {
			// Any other ID falls through to the JFace default handling.
			super.buttonPressed(buttonId);
		}
	}
	/**
	 * Empties the detail fields, sets both file extensions to "edi", and rebuilds the list from
	 * the cache. Rebuilding also clears the list selection, which buttonPressed uses to choose
	 * between update and register.
	 */
	private void clearDetailsView() {
		partnerTxt.setText("");
		networkList.setText("");
		controlTxt.setText("");
		mailboxTxt.setText("");
		sendTxt.setText("edi");
		receiveTxt.setText("edi");

		for (int i = 1; i < dateRdo.length; i++) {
			dateRdo[i].setSelection(false);
		}

		for (int i = 1; i < crlfRdo.length; i++) {
			crlfRdo[i].setSelection(false);
		}
		
		partnerList.removeAll();	
		partnerList.setItems(PartnerListDTO.getInstance().getPartnerIds());
	}
	
	/**
	 * Copies the fields into a new DTO without validation. cntrSztpType is the first four
	 * characters of the ISO combo text, and shorter text is kept whole.
	 */
	private TradingPartnerDTO makePartnerByUIInfo() {

		TradingPartnerDTO partnerDTO = new TradingPartnerDTO();
		partnerDTO.partnerId = partnerTxt.getText();
		partnerDTO.networkType = networkList.getText();
		partnerDTO.controlNo = controlTxt.getText();
		partnerDTO.mailboxAddr = mailboxTxt.getText();
		partnerDTO.fileExtSend = sendTxt.getText();
		partnerDTO.fileExtRecv = receiveTxt.getText();
		String isoText = isotypeCombo.getText();
		// For example, "ABCDEF" gives "ABCD" and "AB" stays "AB".
		partnerDTO.cntrSztpType = isoText.length() > 4 ? isoText.substring(0, 4) : isoText;

		// The label of a selected button is copied, so the stored value is "YY" or "CCYY". If none
		// is selected, the field keeps whatever value the new DTO starts with.
		for (int i = 0; i < dateRdo.length; i++) {
			if (dateRdo[i].getSelection())
				partnerDTO.dateFormat = dateRdo[i].getText();
		}

		for (int i = 0; i < crlfRdo.length; i++) {
			if (crlfRdo[i].getSelection()) {
				// matches treats the whole label as a regular expression, and with these plain
				// words it acts as equality: "Include" gives "Y" and "Exclude" gives "N".
				if (crlfRdo[i].getText().matches("Include"))
					partnerDTO.crlfYn = "Y";
				else if (crlfRdo[i].getText().matches("Exclude"))
					partnerDTO.crlfYn = "N";
			}
		}

		return partnerDTO;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// With isCanUpdate false, no buttons are created at all, not even Close.
		if(isCanUpdate){
			createButton(parent, CLEAR_ID, "Clear", false);
			createButton(parent, UPDATE_ID, "Save", false);
			createButton(parent, IDialogConstants.CLOSE_ID, "Close", false);
			createButton(parent, DELETE_ID, "Delete", false);
		}
	}

	@Override
	protected Point getInitialSize() {
		// The fixed size fits the absolute bounds set in createDialogArea, where both groups end
		// at y = 361.
		return new Point(424, 449);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.edi", "icons/16/ManageTradingPartners_s.png"));
		super.configureShell(newShell);
		newShell.setText("Manage Trading Partner");
	}

	/**
	 * Must be called before the dialog is opened, since the flag is read only once, when the
	 * button bar is built.
	 */
	public void setCanUpdate(boolean isCanUpdate) {
		this.isCanUpdate = isCanUpdate;
		
	}
}
