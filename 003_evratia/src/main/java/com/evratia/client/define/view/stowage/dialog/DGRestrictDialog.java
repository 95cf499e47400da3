/*
 * Edits one IMDG loading restriction for the current vessel in a modal dialog. createDialogArea
 * builds the controls and then calls display, which copies an existing ImdgRestrict, if one was
 * given, into them. The class picker opens SelectDialog and the bay picker opens ItemDialog, and
 * both exchange plus-joined lists through a text field. On OK, buttonPressed calls setChangedData,
 * which reads the controls into a fresh ImdgRestrict. That object goes into newRestrict when the
 * dialog was opened with null, and replaces dgRestrictItem otherwise, so callers read
 * getNewRestrictItem or getRestrictItem after open returns.
 */
package com.evratia.client.define.view.stowage.dialog;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;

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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DGRestrictDialog extends Dialog {
    private Button ntypeRadio;
    private Button ncargoRadio;
    private Button tRadio;
    private Button classRadio, unnoRadio;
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
     * Restriction being edited; null means the dialog creates a new one. After OK it holds a new
     * object built from the controls, not the instance passed to the constructor.
     */
    private ImdgRestrict dgRestrictItem = null;
    /**
     * Set only by OK when no restriction was passed in; otherwise it stays null.
     */
    private ImdgRestrict newRestrict = null;

    public DGRestrictDialog(Shell parentShell, ImdgRestrict imdgRestrict) {
        super(parentShell);
        this.dgRestrictItem = imdgRestrict;
    }

    public ImdgRestrict getRestrictItem() {
        return dgRestrictItem;
    }

    public ImdgRestrict getNewRestrictItem() {
        return newRestrict;
    }

    /**
     * Fills the controls from dgRestrictItem, so it must run after every control exists. A type
     * code of "C" picks the class radio and any other code picks the UN number radio.
     */
    private void display() {
        setDGRestrictItem(dgRestrictItem);
        if (dgRestrictItem != null) {
            if (dgRestrictItem.getImdgType().matches("C")) {
                classRadio.setSelection(true);
                unnoRadio.setSelection(false);
                classText.setText(dgRestrictItem.getImdgList());
                // setSelection sends no Selection event, so one is sent by hand to run the radio's
                // listener and enable the matching controls; notifyListeners fills in the radio
                // itself as the event widget.
                classRadio.notifyListeners(SWT.Selection, new Event());
            } else {
                classRadio.setSelection(false);
                unnoRadio.setSelection(true);
                unnoText.setText(dgRestrictItem.getImdgList());
                unnoRadio.notifyListeners(SWT.Selection, new Event());
            }
            // Every flash point, cargo and container radio is cleared first so that only the codes
            // stored in the item end up ticked.
            aRadio.setSelection(false);
            bRadio.setSelection(false);
            cRadio.setSelection(false);
            lRadio.setSelection(false);
            sRadio.setSelection(false);
            uRadio.setSelection(false);
            gRadio.setSelection(false);
            tRadio.setSelection(false);
            // The flash point is a string of one-letter codes and each character is tested on its
            // own, so "AC" ticks A and C while "N" ticks nothing.
            for (int i = 0; i < dgRestrictItem.getFlashPoint().length(); i++) {
                String fp = dgRestrictItem.getFlashPoint().substring(i, i + 1);
                if (fp.matches("A")) aRadio.setSelection(true);
                if (fp.matches("B")) bRadio.setSelection(true);
                if (fp.matches("C")) cRadio.setSelection(true);
            }
            if (dgRestrictItem.getCargo().matches("L")) {
                lRadio.setSelection(true);
            } else if (dgRestrictItem.getCargo().matches("S")) {
                sRadio.setSelection(true);
            } else if (dgRestrictItem.getCargo().matches("U")) {
                uRadio.setSelection(true);
            } else if (dgRestrictItem.getCargo().matches("G")) {
                gRadio.setSelection(true);
            }

            // Any container code other than "T" selects the N radio.
            if (dgRestrictItem.getCntrType().matches("T")) {
                tRadio.setSelection(true);
            } else {
                ntypeRadio.setSelection(true);
            }


            // Area codes W, O and U map to combo indexes 0, 1 and 2, the reverse of the mapping in
            // setChangedData; any other code leaves the combo unselected.
            if (dgRestrictItem.getArea().matches("W")) {
                stowageCategoryCombo.select(0);
            } else if (dgRestrictItem.getArea().matches("O")) {
                stowageCategoryCombo.select(1);
            } else if (dgRestrictItem.getArea().matches("U")) {
                stowageCategoryCombo.select(2);
            }
            if (dgRestrictItem.getRestrictBays() != null) {
                restrictBaysText.setText(dgRestrictItem.getRestrictBays());
            }
        }
    }

    /**
     * Enables or disables every control tied to the class option, following the selection state of
     * the radio that sent the event. SWT sends Selection to a radio both when it is selected and
     * when it is deselected, so choosing the UN number radio disables these controls again.
     */
    private void initClassControls(SelectionEvent e) {
        Button b = (Button) e.widget;
        boolean bValue = b.getSelection();
        classText.setEnabled(bValue);
        classButton.setEnabled(bValue);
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

    public void setDGRestrictItem(ImdgRestrict dgRestrictItem) {
        this.dgRestrictItem = dgRestrictItem;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);
        container.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
        GridLayout gridLayout = new GridLayout();
        // Three columns per row; the groups below span all three.
        gridLayout.numColumns = 3;
        container.setLayout(gridLayout);

        classRadio = new Button(container, SWT.RADIO);
        classRadio.setText("Class:");
        classRadio.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                initClassControls(e);
            }
        });

        classText = new Text(container, SWT.BORDER);
        classText.setEnabled(false);
        classText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        classButton = new Button(container, SWT.NONE);
        classButton.setImage(ICF.getImage("common/add_d.png"));
        classButton.setEnabled(false);
        classButton.addMouseListener(new MouseAdapter() {
            public void mouseUp(MouseEvent e) {
                // Class codes offered in the picker; the chosen ones come back into classText
                // joined by plus signs, e.g. "21+3".
                String[] dgClass = {
                        "11", "12", "13", "14", "15", "16",
                        "21", "22", "23", "3", "41", "42", "43", "51", "52", "61", "62", "7", "8", "9"
                };
                showSelectDialog(classText, dgClass);
            }
        });

        // group cargo type
        Group cargoGroup = new Group(container, SWT.NONE);
        cargoGroup.setText("Cargo Type");
        GridLayout cargoGridLayout = new GridLayout();
        cargoGridLayout.numColumns = 6;
        cargoGroup.setLayout(cargoGridLayout);
        cargoGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

        Label cargoLabel = new Label(cargoGroup, SWT.NONE);
        cargoLabel.setText("Cargo type: ");

        lRadio = new Button(cargoGroup, SWT.RADIO);
        lRadio.setEnabled(false);
        lRadio.setText("L = Liquid");
        sRadio = new Button(cargoGroup, SWT.RADIO);
        sRadio.setEnabled(false);
        sRadio.setText("S = Solid");
        uRadio = new Button(cargoGroup, SWT.RADIO);
        uRadio.setEnabled(false);
        uRadio.setText("U = Solution");
        gRadio = new Button(cargoGroup, SWT.RADIO);
        gRadio.setEnabled(false);
        gRadio.setText("G = Gases");
        ncargoRadio = new Button(cargoGroup, SWT.RADIO);
        // N starts selected, so a new restriction defaults to no cargo type.
        ncargoRadio.setSelection(true);
        ncargoRadio.setEnabled(false);
        ncargoRadio.setText("N = None");

        // group flash point
        Group flashPointGroup = new Group(container, SWT.NONE);
        flashPointGroup.setText("Flash Point");
        flashPointGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        GridLayout flashPointLayout = new GridLayout();
        flashPointLayout.numColumns = 4;
        flashPointGroup.setLayout(flashPointLayout);

        Label flashpointLabel = new Label(flashPointGroup, SWT.NONE);
        flashpointLabel.setText("Flashpoint: ");

        // Check boxes rather than radios, because one flash point string can combine several
        // letters.
        aRadio = new Button(flashPointGroup, SWT.CHECK);
        aRadio.setEnabled(false);
        aRadio.setText("A = below 23C");
        bRadio = new Button(flashPointGroup, SWT.CHECK);
        bRadio.setEnabled(false);
        bRadio.setText("B = 23C ~ 61C");
        cRadio = new Button(flashPointGroup, SWT.CHECK);
        cRadio.setEnabled(false);
        cRadio.setText("C = over 61C");

        Group containerGroup = new Group(container, SWT.NONE);
        containerGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        GridLayout containerLayout = new GridLayout();
        containerLayout.numColumns = 3;
        containerGroup.setLayout(containerLayout);
        Label containerTypeLabel = new Label(containerGroup, SWT.NONE);
        containerTypeLabel.setText("Container Type: ");

        tRadio = new Button(containerGroup, SWT.RADIO);
        tRadio.setEnabled(false);
        tRadio.setText("T = IN CLOSED FREIGHT");
        ntypeRadio = new Button(containerGroup, SWT.RADIO);
        // N starts selected, so a new restriction defaults to no container type.
        ntypeRadio.setSelection(true);
        ntypeRadio.setEnabled(false);
        ntypeRadio.setText("N = None");

        // IMDG List
        unnoRadio = new Button(container, SWT.RADIO);
        unnoRadio.setText("UN No.:");
        // Only unnoText follows this radio; the class controls are switched by classRadio's
        // listener when it receives the matching deselection.
        unnoRadio.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                Button bt = (Button) e.widget;
                unnoText.setEnabled(bt.getSelection());
            }
        });

        unnoText = new Text(container, SWT.BORDER);
        unnoText.setEnabled(false);
        unnoText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        Label stowageCategoryLabel = new Label(container, SWT.NONE);
        stowageCategoryLabel.setText("Stowage category: ");

        stowageCategoryCombo = new Combo(container, SWT.NONE);
        stowageCategoryCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        // Item order must match the area codes in display and setChangedData: index 0 is W, 1 is
        // O, 2 is U.
        stowageCategoryCombo.setItems(new String[]{"Whole bay", "On-deck", "Under-deck"});

        Label restrictedBaysLabel = new Label(container, SWT.NONE);
        restrictedBaysLabel.setText("Restricted bays: ");

        restrictBaysText = new Text(container, SWT.BORDER);
        restrictBaysText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        Button restrictBaysButton = new Button(container, SWT.NONE);
        restrictBaysButton.setImage(ICF.getImage("common/add_d.png"));
        restrictBaysButton.addMouseListener(new MouseAdapter() {
            public void mouseUp(MouseEvent e) {
                Vessel vessel = DataManager.getMyVessel();
                String[] bays = new String[vessel.getDVesselDTO().getMaxBay()];
                for (int i = 0; i < bays.length; i++) {
                    bays[i] = vessel.getBay(i).getBayNo();
                }
                // The current text is split on plus signs to preselect bays; on OK, ItemDialog
                // writes its result straight into restrictBaysText, so nothing is read back here.
                ItemDialog dialog = new ItemDialog(null, restrictBaysText, restrictBaysText.getText().split("[+]"));
                dialog.open();
            }
        });

        // Runs last because display touches every control created above.
        display();
        return container;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // create OK and Cancel buttons
        Button button = createButton(parent, IDialogConstants.OK_ID,
                IDialogConstants.OK_LABEL, true);
        button.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {


            }
        });
        createButton(parent, IDialogConstants.CANCEL_ID,
                IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected Point getInitialSize() {

        return new Point(630, 370);
    }

    @Override
    protected void buttonPressed(int buttonId) {
        // Only OK stores data; Cancel passes straight to the default handling, which closes the
        // dialog.
        if (buttonId == IDialogConstants.OK_ID) {
            if (dgRestrictItem == null) {
                newRestrict = new ImdgRestrict(DataManager.getMyVessel()
                        .getVesselCode());
                // The object created just above is replaced by the one setChangedData builds,
                // which also carries the vessel code.
                newRestrict = setChangedData();
            } else {
                // dgRestrictItem now refers to a new object; the instance passed to the
                // constructor is left unchanged.
                dgRestrictItem = setChangedData();
            }
        }

        super.buttonPressed(buttonId);
    }

    /**
     * Builds a new ImdgRestrict from the current control state. The flash point, cargo and
     * container fields apply only to class restrictions and keep the code "N" when the UN number
     * option is chosen.
     */
    private ImdgRestrict setChangedData() {

        ImdgRestrict restrictItem = new ImdgRestrict(DataManager.getMyVessel()
                .getVesselCode());
        String vesselCode = DataManager.getMyVessel().getVesselCode();
        String imdgType = "";
        String imdgList = "";
        String cargo = "N";
        String fp = "N";
        String cntr = "N";

        if (classRadio.getSelection()) {
            imdgType = "C";
            imdgList = classText.getText();
            // Flash point letters are concatenated in A, B, C order, e.g. A and C ticked give
            // "AC"; with none ticked the value stays "N".
            if (aRadio.getSelection() || bRadio.getSelection() || cRadio.getSelection()) {
                fp = "";
            }
            if (aRadio.getSelection()) fp = "A";
            if (bRadio.getSelection()) fp = fp + "B";
            if (cRadio.getSelection()) fp = fp + "C";
            // Only the first ticked cargo radio in L, S, U, G order counts; none gives "N".
            if (lRadio.getSelection()) {
                cargo = "L";
            } else if (sRadio.getSelection()) {
                cargo = "S";
            } else if (uRadio.getSelection()) {
                cargo = "U";
            } else if (gRadio.getSelection()) {
                cargo = "G";
            } else {
                cargo = "N";
            }
            if (tRadio.getSelection()) cntr = "T";

        } else {
            imdgType = "U";
            imdgList = unnoText.getText();
        }

        // A selection index of -1, from no choice or text typed into the editable combo, keeps the
        // default "W".
        String area = "W";
        if (stowageCategoryCombo.getSelectionIndex() == 0) {
            area = "W";
        } else if (stowageCategoryCombo.getSelectionIndex() == 1) {
            area = "O";
        } else if (stowageCategoryCombo.getSelectionIndex() == 2) {
            area = "U";
        }
        // The bay list is stored as shown in the field, usually plus-joined bay numbers from
        // ItemDialog.
        String restrictBays = restrictBaysText.getText();
        restrictItem.setVesselCode(DataManager.getMyVessel().getVesselCode());
        restrictItem.setImdgType(imdgType);
        restrictItem.setImdgList(imdgList);
        restrictItem.setCargo(cargo);
        restrictItem.setArea(area);
        restrictItem.setRestrictBays(restrictBays);
        restrictItem.setFlashPoint(fp);
        restrictItem.setCntrType(cntr);
        return restrictItem;
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Set Loading Restriction for IMDG");
    }

    /**
     * Opens SelectDialog with the field's plus-separated values preselected and, only if it
     * returns OK, writes the chosen values back joined by plus signs. For example, "11+3"
     * preselects 11 and 3, and choosing 3 and 8 sets the field to "3+8".
     */
    private void showSelectDialog(Text textControl, String[] allItems) {

        String selectList = textControl.getText();
        SelectDialog selectDialog = new SelectDialog(getShell(), "NONE", allItems, selectList.split("[+]"));
        if (selectDialog.open() == SelectDialog.OK) {
            String[] selections = selectDialog.getSelections();
            String selectionString = "";
            for (int i = 0; i < selections.length; i++) {
                selectionString += selections[i];
                if (i < selections.length - 1) {
                    selectionString += "+";
                }
            }
            textControl.setText(selectionString);
        }
    }
}
