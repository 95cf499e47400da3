/*
 * Edits one IMDG loading restriction for a vessel in a modal JFace dialog. The restriction is
 * either one passed to the constructor or, when that is null, a new one. createDialogArea builds
 * the controls and then calls display to copy the item's codes into them. On OK, buttonPressed
 * turns the controls back into a fresh VesselShipCertDomain through setChangedData. The Class and
 * UN No. radios switch between two modes: class mode enables the class list, flash point, cargo
 * type and container type controls, while UN mode enables only the UN number text.
 */
package com.evratia.client.plan.vessel.imdg.ui.dialog;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.view.stowage.dialog.ItemDialog;
import com.evratia.client.define.view.stowage.dialog.SelectDialog;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.server.imdg.domain.VesselShipCertDomain;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DGRestrictDialog extends Dialog {
	private Button ntypeRadio;
	private Button ncargoRadio;
	private Button tRadio;
	
	private Button classRadio;
	private Button unnoRadio;
	private Text classText;
	private Button classButton;
	private Text unnoText;
	private Button aRadio;
	private Button bRadio;
	private Button cRadio;
	private Button lRadio;
	private Button sRadio;
	private Button uRadio;
	private Button gRadio;
	private Combo stowageCategoryCombo;	
	private Text restrictBaysText;
	
	/**
	 * Restriction being edited; null means the dialog creates a new one. After OK it is replaced
	 * by a newly built object, so this dialog never changes the instance passed in.
	 */
	private VesselShipCertDomain dgRestrictItem;
	/**
	 * Result when creating: set on OK only if no item was given, otherwise stays null.
	 */
	private VesselShipCertDomain newRestrict;
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public DGRestrictDialog(Shell parentShell, VesselShipCertDomain imdgRestrict) {
		super(parentShell);
		dgRestrictItem = imdgRestrict;
	}
	
	/**
	 * Returns the item passed in, or, after OK with an existing item, the rebuilt object from
	 * setChangedData.
	 */
	public VesselShipCertDomain getRestrictItem() {
		return dgRestrictItem;
	}	
	
	public VesselShipCertDomain getNewRestrictItem() {
		return newRestrict;
	}	
	
	/**
	 * Copies the item's single-letter codes into the controls; with a null item the defaults set
	 * in createDialogArea stay. It must run after every control exists, because it touches them
	 * all.
	 */
	private void display() {
		setDGRestrictItem(dgRestrictItem);
		if (dgRestrictItem != null) {
			// Type "C" means class mode, with the imdg list shown in the class text; any other
			// type is treated as UN mode with the list in the UN text. setComponentsEnable then
			// enables whichever set of controls fits.
			if (dgRestrictItem.getImdgType().matches("C")) {
				unnoRadio.setSelection(false);
				classText.setText(dgRestrictItem.getImdgList());
				classRadio.setSelection(true);
				setComponentsEnable(true);
			} else {
				classRadio.setSelection(false);
				unnoRadio.setSelection(true);
				unnoText.setText(dgRestrictItem.getImdgList());
				setComponentsEnable(false);
			}
			
			// SWT setSelection on a radio does not clear its siblings, so every choice, including
			// the cargo None default set at creation, is cleared here before the stored codes are
			// applied.
			aRadio.setSelection(false);
			bRadio.setSelection(false);
			cRadio.setSelection(false);
			lRadio.setSelection(false);
			sRadio.setSelection(false);
			uRadio.setSelection(false);
			gRadio.setSelection(false);
			ncargoRadio.setSelection(false);
			tRadio.setSelection(false);
			
			// The flash point is a string of letters, each checking one box: "AC" checks A and C,
			// while "N" matches none and leaves all three clear.
			for (int i=0; i<dgRestrictItem.getFlashPoint().length(); i++) {
				String fp = dgRestrictItem.getFlashPoint().substring(i, i+1);
				if (fp.matches("A")) aRadio.setSelection(true);
				if (fp.matches("B")) bRadio.setSelection(true);
				if (fp.matches("C")) cRadio.setSelection(true) ;
			}
			
			// Exactly one cargo radio ends up selected; an unknown code falls back to N.
			if (dgRestrictItem.getCargo().matches("L")) lRadio.setSelection(true);
			else if (dgRestrictItem.getCargo().matches("S")) sRadio.setSelection(true);
			else if (dgRestrictItem.getCargo().matches("U")) uRadio.setSelection(true);
			else if (dgRestrictItem.getCargo().matches("G")) gRadio.setSelection(true);
			else ncargoRadio.setSelection(true);
			
			// Container type "T" selects T; anything else leaves N = None selected.
			if ("T".equals(dgRestrictItem.getCntrType())) {
				ntypeRadio.setSelection(false);
				tRadio.setSelection(true);
			}
			
			// W, O and U map to combo items 0, 1 and 2; any other area leaves the combo with no
			// selection, which setChangedData reads back as W.
			if (dgRestrictItem.getArea().matches("W")) stowageCategoryCombo.select(0);
			else if (dgRestrictItem.getArea().matches("O")) stowageCategoryCombo.select(1);
			else if (dgRestrictItem.getArea().matches("U")) stowageCategoryCombo.select(2);
			
			if (dgRestrictItem.getRestrictBays() != null) {
				restrictBaysText.setText(dgRestrictItem.getRestrictBays());
			}
		}
	}
	
	/**
	 * true enables the class-mode controls and disables the UN text; false does the reverse. The
	 * stowage combo and restricted bays controls are not touched, so they stay usable in both
	 * modes.
	 */
	private void setComponentsEnable(boolean bValue) {
		classText.setEnabled(bValue);
		classButton.setEnabled(bValue);
		unnoText.setEnabled(!bValue);

		aRadio.setEnabled(bValue);
		bRadio.setEnabled(bValue);
		cRadio.setEnabled(bValue);
		lRadio.setEnabled(bValue);
		sRadio.setEnabled(bValue);
		uRadio.setEnabled(bValue);
		gRadio.setEnabled(bValue);
		tRadio.setEnabled(bValue);
		ncargoRadio.setEnabled(bValue);
		ntypeRadio.setEnabled(bValue);
	}

    /**
     * Runs for both selection and deselection of the Class radio, because SWT also sends an event
     * to the radio losing selection. Picking UN No. therefore reaches here with false and switches
     * the controls to UN mode.
     */
    private void initClassControls(SelectionEvent e) {
    	Button b = (Button) e.widget;
    	boolean bValue = b.getSelection();
    	setComponentsEnable(bValue);
    } 
	
	public void setDGRestrictItem(VesselShipCertDomain dgRestrictItem) {
		this.dgRestrictItem = dgRestrictItem;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Three columns: the Class radio, class text and search button share a row, and each group
		// spans all three.
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		container.setLayout(gridLayout);
		
		classRadio = new Button(container, SWT.RADIO);
		classRadio.setFont(SharedColors.SYSTEM_FONT_9);
		classRadio.setText("Class:");
		classRadio.addSelectionListener(new SelectionAdapter() {
    		@Override
    		public void widgetSelected(SelectionEvent e) {
    			initClassControls(e);
    		}
    	});
		 
		classText = new Text(container, SWT.BORDER);
		classText.setFont(SharedColors.SYSTEM_FONT_9);
		classText.setEnabled(false);
		GridData gd_classText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_classText.widthHint = 321;
		classText.setLayoutData(gd_classText);
		
		classButton = new Button(container, SWT.NONE);
		classButton.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/search.png"));
		classButton.setEnabled(false);
		classButton.addMouseListener(new MouseAdapter() {
    		@Override
    		public void mouseUp(MouseEvent e) {
    			// Fixed class codes offered in the selection dialog; the chosen ones are written
    			// back to the class text joined with '+'.
    			String [] dgClass = {"11","12", "13", "14", "15", "16", "21", "22", "23", "3", "41", "42", "43", "51", "52", "61", "62", "7", "8", "9"};
    			showSelectDialog(classText, dgClass);
    		}
    	});

		Group cargoTypeGroup_1 = new Group(container, SWT.NONE);
		cargoTypeGroup_1.setForeground(SharedColors.COLOR_BLUE);
		cargoTypeGroup_1.setFont(SharedColors.SYSTEM_FONT_10);
		cargoTypeGroup_1.setText("Cargo Type");
		GridLayout gridLayout_3 = new GridLayout();
		// Four columns: the five cargo radios plus three empty labels fill two full rows.
		gridLayout_3.numColumns = 4;
		cargoTypeGroup_1.setLayout(gridLayout_3);
		cargoTypeGroup_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		
		lRadio = new Button(cargoTypeGroup_1, SWT.RADIO);
		lRadio.setFont(SharedColors.SYSTEM_FONT_10);
		lRadio.setEnabled(false);
		lRadio.setText("L = Liquid");
		
		sRadio = new Button(cargoTypeGroup_1, SWT.RADIO);
		sRadio.setFont(SharedColors.SYSTEM_FONT_10);
		sRadio.setEnabled(false);
		sRadio.setText("S = Solid");
		
		uRadio = new Button(cargoTypeGroup_1, SWT.RADIO);
		uRadio.setFont(SharedColors.SYSTEM_FONT_10);
		uRadio.setEnabled(false);
		uRadio.setText("U = Solution");
		
		gRadio = new Button(cargoTypeGroup_1, SWT.RADIO);
		gRadio.setFont(SharedColors.SYSTEM_FONT_10);
		gRadio.setEnabled(false);
		gRadio.setText("G = Gases");
		
		ncargoRadio = new Button(cargoTypeGroup_1, SWT.RADIO);
		ncargoRadio.setSelection(true);
		ncargoRadio.setFont(SharedColors.SYSTEM_FONT_10);
		ncargoRadio.setEnabled(false);
		ncargoRadio.setText("N = None");
		
		// filler cells for the grid
		new Label(cargoTypeGroup_1, SWT.NONE);
		new Label(cargoTypeGroup_1, SWT.NONE);
		new Label(cargoTypeGroup_1, SWT.NONE);
		
		Group cargoTypeGroup = new Group(container, SWT.NONE);
		cargoTypeGroup.setFont(SharedColors.SYSTEM_FONT_10);
		cargoTypeGroup.setText("Flash Point");
		cargoTypeGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		GridLayout gridLayout_1 = new GridLayout();
		gridLayout_1.numColumns = 3;
		cargoTypeGroup.setLayout(gridLayout_1);
		// Check boxes rather than radios, since a flash point may hold several letters at once.
		aRadio = new Button(cargoTypeGroup, SWT.CHECK);
		aRadio.setFont(SharedColors.SYSTEM_FONT_10);
		aRadio.setEnabled(false);
		aRadio.setText("A = below 23C");
		
		bRadio = new Button(cargoTypeGroup, SWT.CHECK);
		bRadio.setFont(SharedColors.SYSTEM_FONT_10);
		bRadio.setEnabled(false);
		bRadio.setText("B = 23C ~ 60C");
		
		cRadio = new Button(cargoTypeGroup, SWT.CHECK);		
		cRadio.setFont(SharedColors.SYSTEM_FONT_10);
		cRadio.setEnabled(false);
		cRadio.setText("C = over 60C");
		
		Group grpContainerType = new Group(container, SWT.NONE);
		grpContainerType.setFont(SharedColors.SYSTEM_FONT_10);
		grpContainerType.setText("Container Type");
		grpContainerType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		GridLayout gl_grpContainerType = new GridLayout();
		gl_grpContainerType.numColumns = 2;
		grpContainerType.setLayout(gl_grpContainerType);
		
		tRadio = new Button(grpContainerType, SWT.RADIO);
		tRadio.setFont(SharedColors.SYSTEM_FONT_10);
		tRadio.setEnabled(false);
		tRadio.setText("T = IN CLOSED FREIGHT");
		
		ntypeRadio = new Button(grpContainerType, SWT.RADIO);
		ntypeRadio.setSelection(true);
		ntypeRadio.setFont(SharedColors.SYSTEM_FONT_10);
		ntypeRadio.setEnabled(false);
		ntypeRadio.setText("N = None");
		
		// Shares the container with classRadio, so SWT makes the two radios mutually exclusive.
		// This listener only toggles the UN text; the rest of the switch comes from the Class
		// radio's deselection event.
		unnoRadio = new Button(container, SWT.RADIO);
		unnoRadio.setFont(SharedColors.SYSTEM_FONT_9);
		unnoRadio.setText("UN No.:");
		unnoRadio.addSelectionListener(new SelectionAdapter() {
    		@Override
    		public void widgetSelected(SelectionEvent e) {
    			Button bt = (Button) e.widget;
    			unnoText.setEnabled(bt.getSelection());
    		}
    	});
		
		unnoText = new Text(container, SWT.BORDER);
		unnoText.setFont(SharedColors.SYSTEM_FONT_9);
		unnoText.setEnabled(false);
		unnoText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		Label stowageCategoryLabel = new Label(container, SWT.NONE);
		stowageCategoryLabel.setFont(SharedColors.SYSTEM_FONT_9);
		stowageCategoryLabel.setText("Stowage category: ");
		
		stowageCategoryCombo = new Combo(container, SWT.NONE);
		stowageCategoryCombo.setFont(SharedColors.SYSTEM_FONT_10);
		stowageCategoryCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		stowageCategoryCombo.setItems(new String[] {"Whole bay", "On-deck", "Under-deck"});
		
		Label restrictedBaysLabel = new Label(container, SWT.NONE);
		restrictedBaysLabel.setFont(SharedColors.SYSTEM_FONT_9);
		restrictedBaysLabel.setText("Restricted bays: ");
		
		restrictBaysText = new Text(container, SWT.BORDER);
		restrictBaysText.setFont(SharedColors.SYSTEM_FONT_9);
		restrictBaysText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Button restrictBaysButton = new Button(container, SWT.NONE);
		restrictBaysButton.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/search.png"));
		restrictBaysButton.addMouseListener(new MouseAdapter() {
    		 @Override
    		 public void mouseUp(MouseEvent e) {
    			Vessel vessel = OasisDataManager.getMyVessel();
     			// Collects the bay number for each bay index from 0 up to the vessel's max bay.
     			String [] bays = new String[vessel.getDVesselDTO().getMaxBay()];
     			for(int i=0; i < vessel.getDVesselDTO().getMaxBay(); i++) {
     				bays[i] = vessel.getBay(i).getBayNo();
     			}
     			// ItemDialog lists the bays of the define part's vessel: the plan's open vessel
     			DataManager.setMyVessel(vessel);
     			// The current text is split on '+', so previously chosen bays are passed as the
     			// initial selection; an empty text yields a single empty string.
     			ItemDialog d = new ItemDialog(null, restrictBaysText, restrictBaysText.getText().split("[+]")) ;
    			d.open();				 			     			 
    		 }
    	});
		
		// Runs last so that every control display writes to already exists.
		display();
		
		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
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
		// Fixed width and height in pixels.
		return new Point(444, 370);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		// The result is built before super.buttonPressed, which closes the dialog for OK and
		// Cancel, so the getters hold the new values once open returns.
		if (buttonId == IDialogConstants.OK_ID) {
    		// With no item given, the result goes only to newRestrict; otherwise dgRestrictItem is
    		// replaced by the rebuilt object.
    		if (dgRestrictItem == null) {
    			newRestrict = new VesselShipCertDomain();
    			newRestrict = setChangedData();
    		} else dgRestrictItem = setChangedData();    			
		}
    	super.buttonPressed(buttonId);
	}

	/**
	 * Builds a restriction item from the current state of the controls.
	 */
	private VesselShipCertDomain setChangedData() {
		// Always starts from a new object, so only the fields set below are filled. The vessel
		// code comes from the plan's current indicator, not from the edited item.
		VesselShipCertDomain restrictItem = new VesselShipCertDomain();
		String vslCd = OasisDataManager.getIndicator().getVslCode();
		String imdgType = "";
		String imdgList = "";
		String cargo = "N";
		String fp = "N";
		String cntr = "N" ;
		
		// In UN mode, cargo, flash point and container type stay "N" whatever the disabled
		// controls show.
		if (classRadio.getSelection()) {
			imdgType = "C";
			imdgList = classText.getText();
			// fp is cleared only when some box is checked, so none checked keeps "N"; with A and C
			// checked it becomes "A" and then "AC".
			if (aRadio.getSelection() || bRadio.getSelection() || cRadio.getSelection()) fp = "";
			if (aRadio.getSelection()) fp = "A";
			if (bRadio.getSelection()) fp += "B";
			if (cRadio.getSelection()) fp += "C";
		
			if (lRadio.getSelection()) cargo = "L";
			else if (sRadio.getSelection()) cargo = "S";
			else if (uRadio.getSelection()) cargo = "U";
			else if (gRadio.getSelection()) cargo = "G";
			else cargo = "N";
			
			if (tRadio.getSelection()) cntr = "T";
		} else {
			imdgType = "U";			
			imdgList = unnoText.getText();
		}
		
		// W is the default, also used when the combo has no selection and the index is -1.
		String area = "W";		
		if (stowageCategoryCombo.getSelectionIndex() == 0) area = "W";
		else if (stowageCategoryCombo.getSelectionIndex() == 1) area = "O";
		else if (stowageCategoryCombo.getSelectionIndex() == 2) area = "U";
		
		// Stored exactly as typed, without splitting on '+'.
		String restrictBays = restrictBaysText.getText();
				
		restrictItem.setVslCd(vslCd);
		restrictItem.setImdgType(imdgType);
		restrictItem.setImdgList(imdgList);
		restrictItem.setCargo(cargo);
		restrictItem.setArea(area);
		restrictItem.setRestrictBays(restrictBays);		
		restrictItem.setFlashPoint(fp);		
		restrictItem.setCntrType(cntr);
		
		return restrictItem;
	}
	
	/**
	 * Configure the shell.
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Set Loading Restriction for IMDG");
	}

	/**
	 * Opens a selection dialog and writes the chosen items, joined with '+', into the text control.
	 */
    private void showSelectDialog(Text textControl, String [] allItems) {

    	// The existing text split on '+' marks the initial selections, so "3+8" preselects 3 and
    	// 8.
    	String selectList = textControl.getText();
		SelectDialog selectDialog = new SelectDialog(getShell(), "NONE", allItems, selectList.split("[+]"));
		// On cancel the text is left unchanged.
		if (selectDialog.open() == IDialogConstants.OK_ID) {
			String [] selections = selectDialog.getSelections();
			String selectionString = "";
			// Puts '+' only between items: selections 3 and 8 give "3+8", and an empty selection
			// clears the text.
			for(int i=0; i<selections.length; i++) {
				selectionString += selections[i];
				if (i < (selections.length-1)) selectionString += "+";
			}
			textControl.setText(selectionString);
		}
	}
}
