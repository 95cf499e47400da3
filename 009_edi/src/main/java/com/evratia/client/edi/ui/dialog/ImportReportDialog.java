package com.evratia.client.edi.ui.dialog;

import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.message.Messages;
import com.evratia.client.common.service.code.CodeCommonController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.EDIConvertRoot;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.action.OpenFileBoxAction;
import com.evratia.client.edi.ui.dialog.component.BayPlanComposite;
import com.evratia.client.edi.ui.dialog.component.ComboTableComposite;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.EdiCode;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.CellListDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;
import com.evratia.server.edi.domain.ModifyCodeDTO;
import com.evratia.server.plan.domain.VContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ImportReportDialog extends Dialog {
    private static Logger log = Logger.getLogger(ImportReportDialog.class);

   public static final String ID = "com.evratia.client.edi.ui.dialog.ImportReportDialog";
   private final Log logger = LogFactory.getLog(getClass());
   private Button editVoyNoBtn;
   private BayPlanComposite normalComposite;
   private List unitList;
   private BayPlanComposite dupComposite;
   ComboTableComposite invalidPortViewer;
   ComboTableComposite invalidPrefixViewer;
   ComboTableComposite invalidSztpViewer;
   ComboTableComposite invalidOperatorViewer;
   private TableViewer cntrTableViewer;
   private Table cntrNoTbl;
   private Label vvdLabel;

   public static final String COLNAME_CHOICE = "Choice";
   /**
    * These strings are both the header text and, through initializeComponent, the viewer's column
    * properties; CodeCellModifier decides what can be edited by comparing the property with
    * COLNAME_CHANGED_NO, so a renamed constant changes both the header and that check.
    */
   public static final String COLNAME_INVALID_NO = "Invalid No.";
   public static final String COLNAME_REASON = "Reason";
   public static final String COLNAME_CHANGED_NO = "Changed No.";
   /**
    * Button IDs handed to createButton and switched on in buttonPressed; an ID outside this set
    * falls through to Dialog.buttonPressed, so these values must not collide with each other or
    * with the IDialogConstants IDs.
    */
   private static final int OPEN_CEDITOR = 1029;
   private static final int OPEN = 1028;
   private static final int SAVE_AS_ID = 1027;
   private static final int CLOSE_ID = 1026;
   private static final int IMPORT_ID = 1025;

   /**
    * Static, so it is shared by every instance and is replaced each time the three-argument
    * constructor runs; its lists are changed in place by the voyage edits, moveSelectedUnits and
    * the cell modifier.
    */
   public static ImportResultDTO reportResult = null;
   /**
    * Supplies standardType (which decides the schedule status and the server insert type) and lane
    * for the schedule built in buttonPressed.
    */
   private ImportUIDTO uiDTO = null;
   private TabFolder tabFolder;
   /**
    * Stays null until setCanUpdate is called; createButtonsForButtonBar treats null the same as
    * false, so no Import button is added.
    */
   public static Boolean isCanUpdate;

   /**
    * Holds the text of the duplicate group last selected in unitList; it is a static copy, so it
    * keeps its value after this dialog closes.
    */
   public static String dupKey;

   /**
    * Leaves reportResult as it was, so createDialogArea then works on whatever result an earlier
    * three-argument construction stored.
    */
   public ImportReportDialog(Shell parentShell) {
      super(parentShell);
   }

   public ImportReportDialog(Shell parentShell, ImportResultDTO resultDTO, ImportUIDTO uiDTO) {
      super(parentShell);
      reportResult = resultDTO;
      this.uiDTO = uiDTO;
      // Copies the standard type into the result as its messageType; a null resultDTO or uiDTO
      // throws NullPointerException here.
      reportResult.messageType = uiDTO.standardType;
   }


    protected Control createDialogArea(Composite parent) {
        // When successList is empty, planKeyForExport keeps whatever the Session held before, so
        // displayVvd shows that earlier key or leaves the padding text.
        if (reportResult.successList.size() > 0) {
            // Stores the first unit itself rather than a copy, so a field set on planKeyForExport
            // is also set on successList's first unit; the voyage handlers below read vessel,
            // voyage and direction back from this object after their dialogs return.
            Session.getInstance().planKeyForExport = (BayPlanDTO) reportResult.successList.get(0);
        }

        Composite headerComposite = new Composite(parent, SWT.BORDER);
        headerComposite.setBackground(ResourceManager.getColor(255, 255, 255));
        GridLayout headerLayout = new GridLayout();

        // Eight columns give two rows: the VVD label, its value, the toolbar and five fillers,
        // then the count, invalid and duplicate labels with their values and the hidden button.
        headerLayout.numColumns = 8;
        headerComposite.setLayout(headerLayout);
        headerComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        //표기부-상단

        Label vesselLabel = new Label(headerComposite, SWT.NONE);
        vesselLabel.setBackground(ResourceManager.getColor(255, 255, 255));
        vesselLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
        vesselLabel.setText("VESSEL / VOYAGE / DIRECTION :");


        vvdLabel = new Label(headerComposite, SWT.NONE);
        vvdLabel.setBackground(ResourceManager.getColor(255, 255, 255));
        // Blank padding that stays as the text when planKeyForExport is null and displayVvd sets
        // nothing.
        vvdLabel.setText("                                              ");
        vvdLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
        // Has to run after vvdLabel exists, because displayVvd writes straight into it.
        displayVvd();

        Composite composite = new Composite(headerComposite, SWT.NONE);
        composite.setBackground(ResourceManager.getColor(255, 255, 255));

        composite.setLayoutData(new GridData());
        GridLayout gridLayout = new GridLayout();
        composite.setLayout(gridLayout);

        ToolBar toolBar = new ToolBar(composite, SWT.RIGHT);
        toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        toolBar.setBackground(ResourceManager.getColor(255, 255, 255));

        final ToolItem editToolItem = new ToolItem(toolBar, SWT.PUSH);
        editToolItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Guards editVoyage, which reads successList.get(0) and would throw
                // IndexOutOfBoundsException on an empty list.
                if (reportResult.successList.size() == 0) {
                    return;
                }
                // editVoyage changes the units, and displayVvd then redraws the header from the
                // session key the popup left behind.
                editVoyage();
                displayVvd();
            }
        });
        editToolItem.setToolTipText("Select Voyage");
        editToolItem.setImage(ResourceImages.getImage("BerthPlan.ico"));

        // Lets the user edit the VVD of the imported units
        final ToolItem editVoyageToolItem = new ToolItem(toolBar, SWT.PUSH);
        editVoyageToolItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
               if (reportResult.successList.size() > 0) {
                  BayPlanDTO dto = (BayPlanDTO) reportResult.successList.get(0);
                  if (dto == null) { return;}
                  // Returns before any unit is touched when the EditVoyage dialog is cancelled.
                  if(new EditVoyage(parent.getShell(), dto).open() == IDialogConstants.CANCEL_ID) {return;}

                  Session session = Session.getInstance();

                  // Reads the values EditVoyage left on the session key; if any of vessel, voyage
                  // or direction is empty, the units keep their current conveyance fields.
                  String vslCd = session.planKeyForExport.vslCd;
                  String voyageNo = session.planKeyForExport.voyNo;
                  String direction = session.planKeyForExport.dirCd;

                  if (StringUtils.isEmpty(vslCd) || StringUtils.isEmpty(voyageNo) || StringUtils.isEmpty(direction)) {
                     return;
                  }
                  // Change invalid container list
                  changeConveyanceInfo(reportResult.successList, session.planKeyForExport);
                  // The duplicate groups get the same vessel, voyage and direction, so a duplicate
                  // later added by moveSelectedUnits matches the units already in successList.
                  Iterator<CellListDTO> iter = reportResult.dupUnitGroup.values().iterator();
                  while (iter.hasNext()) {
                     CellListDTO list = iter.next();
                     changeConveyanceInfo(list.unitList, session.planKeyForExport);
                  }

                  // A new CellListDTO around the same successList is set as input, so the Normal
                  // Units composite redraws the changed values.
                  CellListDTO normalList = new CellListDTO();
                  normalList.unitList = reportResult.successList;
                  normalComposite.setInput(normalList);
                  displayVvd();
              }
            }
        });
        editVoyageToolItem.setImage(ResourceImages.getImage("edit.png"));
        editVoyageToolItem.setToolTipText("Edit VVD");

        // Five empty labels fill the rest of the eight-column first row, so the Container Count
        // label starts the second row.
        new Label(headerComposite, SWT.NONE);
        new Label(headerComposite, SWT.NONE);
        new Label(headerComposite, SWT.NONE);
        new Label(headerComposite, SWT.NONE);
        new Label(headerComposite, SWT.NONE);

        Label countLabel = new Label(headerComposite, SWT.NONE);
        countLabel.setBackground(ResourceManager.getColor(255, 255, 255));
        countLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
        countLabel.setText("Container Count : ");

        Label countValueLabel = new Label(headerComposite, SWT.NONE);
        countValueLabel.setBackground(ResourceManager.getColor(255, 255, 255));
        countValueLabel.setLayoutData(new GridData());
        countValueLabel.setText("              ");
        countValueLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        // Counts successList only; units waiting in duplicate groups are not included until
        // moveSelectedUnits adds them.
        countValueLabel.setText(String.valueOf(reportResult.successList.size()));

        Label invalidLabel = new Label(headerComposite, SWT.NONE);
        invalidLabel.setBackground(ResourceManager.getColor(255, 255, 255));
        invalidLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        invalidLabel.setText("( Invalid: ");

        Label invalidValueLabel = new Label(headerComposite, SWT.NONE);
        invalidValueLabel.setBackground(ResourceManager.getColor(255, 255, 255));
        invalidValueLabel.setLayoutData(new GridData());
        invalidValueLabel.setText("         ");
        invalidValueLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        // Sums the four invalid lists; for example 2 operators, 1 port, 0 size/types and 3
        // prefixes show "( Invalid: 6 )".
        invalidValueLabel.setText(String.valueOf(
                reportResult.getInvalidOperatorList().size() + reportResult.getInvalidPortList().size() +
                reportResult.getInvalidSztpList().size() +
                reportResult.getInvalidPrefixList().size()));

        Label closeParenLabel = new Label(headerComposite, SWT.NONE);
        closeParenLabel.setBackground(ResourceManager.getColor(255, 255, 255));
        closeParenLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        closeParenLabel.setText(")");


        Label duplicateLabel = new Label(headerComposite, SWT.NONE);
        duplicateLabel.setBackground(ResourceManager.getColor(255, 255, 255));
        duplicateLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
        duplicateLabel.setText("Duplicate: ");

        Label dupValueLabel = new Label(headerComposite, SWT.NONE);
        dupValueLabel.setBackground(ResourceManager.getColor(255, 255, 255));
        dupValueLabel.setText("         ");
        dupValueLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        // Counts groups, not units: three duplicate groups of two units each show 3.
        dupValueLabel.setText(String.valueOf(reportResult.dupUnitGroup.size()));

        editVoyNoBtn = new Button(headerComposite, SWT.NONE);
        // Hidden from the start, yet addListener still gives it the Edit Voyage No handler that
        // applies planKeyForExport without a dialog.
        editVoyNoBtn.setVisible(false);
        editVoyNoBtn.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        editVoyNoBtn.setText("Edit Voyage No...");

        //표기부 Tab
        Composite container = (Composite) super.createDialogArea(parent);

        // The dialog area from Dialog.createDialogArea is created after headerComposite in the
        // same parent, so it comes below the header; FillLayout lets the tab folder fill it.
        FillLayout layout = new FillLayout();
        container.setLayout(layout);

        tabFolder = new TabFolder(container, SWT.NONE);
        tabFolder.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));

        // Normal items
        TabItem normalTabItem = new TabItem(tabFolder, SWT.NONE);
        normalTabItem.setText("Normal Units");
        Composite normalStage = new Composite(tabFolder, SWT.NONE);
        normalStage.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

        GridLayout normalLayout = new GridLayout();
        normalStage.setLayout(normalLayout);

        // Both BayPlanComposites get the shared reportResult; this one is given its rows through
        // setInput in initializeComponent and again after each voyage edit.
        normalComposite = new BayPlanComposite(normalStage, SWT.NONE, reportResult, "Details of Normal Units", true);
        normalComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        normalTabItem.setControl(normalStage);

        //--------------------------------------------------------
        // Duplicate units
        TabItem duplicateTabItem = new TabItem(tabFolder, SWT.NONE);
        duplicateTabItem.setText("Duplicate Units");
        Composite dupTabComposite = new Composite(tabFolder, SWT.NONE);
        dupTabComposite.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        dupTabComposite.setLayout(new FillLayout());
        duplicateTabItem.setControl(dupTabComposite);

        SashForm sashForm = new SashForm(dupTabComposite, SWT.NONE);

        Group invalidUnitsGroup = new Group(sashForm, SWT.NONE);
        invalidUnitsGroup.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
        invalidUnitsGroup.setLayout(new FillLayout());
        invalidUnitsGroup.setText("Invalid Units ID");

        // Holds one entry per dupUnitGroup key, added in initializeComponent; the item text is
        // used as the map key when an entry is selected.
        unitList = new List(invalidUnitsGroup, SWT.V_SCROLL | SWT.BORDER);
        unitList.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

        dupComposite = new BayPlanComposite(sashForm, SWT.NONE, reportResult, "Details of Duplicate Units", false);
        dupComposite.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

        // Weights 135 and 551 give the key list about 20% of the width (135 / 686 ≈ 0.197) and the
        // duplicate details the rest.
        sashForm.setWeights(new int[] { 135, 551 });
        /*
         * Initialize invalid port & operator code lists.
         */
        getEdiCodeHistory();

        //--------------------------------------------------------
        // Invalid Codes
        TabItem invalidCodesTabItem = new TabItem(tabFolder, SWT.NONE);
        // getEdiCodeHistory has already run by now, so known port and operator mappings are in
        // modifyCode before the panels below are built from those same lists.
        invalidCodesTabItem.setText("Invalid Codes");
        Composite codeComposite = new Composite(tabFolder, SWT.NONE);
        codeComposite.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

        GridLayout codeGridLayout = new GridLayout();
        codeGridLayout.numColumns = 2;
        codeComposite.setLayout(codeGridLayout);
        invalidCodesTabItem.setControl(codeComposite);

        // With two grid columns the four panels form a 2×2 grid, port and size/type on top,
        // operator and container number below, each filling its cell with a height hint of 100.
        GridData gd_cntrComposite = new GridData(SWT.FILL, SWT.FILL, true, true);
        gd_cntrComposite.heightHint = 100;

        // ports
        ComboTableComposite invalidPortPanel =
              new ComboTableComposite("Port : ",
                                      reportResult.getInvalidPortList(), 
                                      Session.getInstance().getPortCodes(), 
                                      codeComposite, SWT.BORDER);
        // Gets its rows from reportResult.getInvalidPortList() and its choices from the session's
        // port codes; any selection goes into the shared ModifyCodeDTO objects that checkPorts
        // reads later.
        invalidPortPanel.setLayoutData(gd_cntrComposite);

        // size and type
        ComboTableComposite invalidSztpPanel =
                           new ComboTableComposite("Container Size/Type : ",
                                                   reportResult.getInvalidSztpList(), 
                                                   Session.getInstance().getSztpCodes(), 
                                                   codeComposite, SWT.BORDER);
        invalidSztpPanel.setLayoutData(gd_cntrComposite);

        // operator
        ComboTableComposite invalidOperatorPanel =
                            new ComboTableComposite("Operator : ",
                                                    reportResult.getInvalidOperatorList(),
                                                    Session.getInstance().getOperatorCodes(), 
                                                    codeComposite, SWT.BORDER);
        invalidOperatorPanel.setLayoutData(gd_cntrComposite);


        Composite cntrComposite = new Composite(codeComposite, SWT.BORDER);
        cntrComposite.setLayoutData(gd_cntrComposite);
        cntrComposite.setLayout(new GridLayout());

        // container
        Label prefixLbl = new Label(cntrComposite, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
        prefixLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
        prefixLbl.setText("Container No : ");

        // The container-number table is a plain TableViewer rather than a ComboTableComposite,
        // because a replacement number is typed into a text editor instead of picked from a code
        // list.
        cntrTableViewer = new TableViewer(cntrComposite, SWT.BORDER | SWT.FULL_SELECTION);

        cntrNoTbl = cntrTableViewer.getTable();

        cntrNoTbl.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
        cntrNoTbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        cntrTableViewer.setContentProvider(new CodeContentProvider());
        cntrTableViewer.setLabelProvider(new CodeTableLabelProvider());
        cntrTableViewer.setCellModifier(new CodeCellModifier());
        cntrNoTbl.setLinesVisible(true);
        cntrNoTbl.setHeaderVisible(true);
        // The columns must stay in the order invalid, reason, changed: CodeTableLabelProvider maps
        // indexes 0–2 and the property array in initializeComponent uses the same order.
        TableColumn invalidNoCol = new TableColumn(cntrNoTbl, SWT.NONE);
        invalidNoCol.setWidth(78);
        invalidNoCol.setText(COLNAME_INVALID_NO);
        TableColumn reasonCol = new TableColumn(cntrNoTbl, SWT.NONE);
        reasonCol.setWidth(64);
        reasonCol.setText(COLNAME_REASON);
        TableColumn changedNoCol = new TableColumn(cntrNoTbl, SWT.NONE);
        changedNoCol.setWidth(100);
        changedNoCol.setText(COLNAME_CHANGED_NO);

        initializeComponent();
        addListener();

        // Index 2 is the Invalid Codes tab, the third one added, so the dialog opens on the codes
        // the user usually has to fix.
        tabFolder.setSelection(2);


        return container;
   }



   /**
    * Display VVD
    *
    */
   private void displayVvd() {
      // Reads the shared session key, so the header shows whatever the voyage dialogs last left
      // there, even when the units were not changed.
      BayPlanDTO dto = Session.getInstance().planKeyForExport;
      if (dto != null) {
         // Joins five fields with slashes, so a key with vessel V1, voyage 0012, direction E, port
         // P1 and indicator 1 shows "V1/0012/E/P1/1"; a null field is printed as "null" by string
         // concatenation.
         vvdLabel.setText(dto.vslCd + "/" + dto.voyNo + "/" + dto.dirCd + "/" + dto.portCd +"/" + dto.callInd);
      }
   }

   /**
    * Initializes invalid port & operator code lists.
    *
    */
   private void getEdiCodeHistory() {
      // For port
      ArrayList<ModifyCodeDTO> list = (ArrayList<ModifyCodeDTO>) reportResult.getInvalidPortList();

      // For each invalid port the group list is fetched again, the first EdiCode whose partner
      // equals EDIConstants.partnerID is found, and a key equal to invalidCode sets modifyCode to
      // the mapped value; a port with no matching key keeps its modifyCode.
      for (int i=0; i<list.size(); i++ ) {
         ArrayList codes = CodeCommonController.getEdiPortGroupList();

         portLoop: for (int j=0; j<codes.size(); j++) {
            EdiCode code = (EdiCode)codes.get(j);

            // A group for another partner is skipped; when no group matches, the entry is left
            // unchanged.
            if ( EDIConstants.partnerID.equals(code.getPartner()) ) {

               Iterator keys = code.getCodes().keySet().iterator();
               while (keys.hasNext()) {
                  String key = (String)keys.next();

                  // invalidCode must not be null, because equals is called on it; keys are
                  // compared exactly, with case counting.
                  if(list.get(i).invalidCode.equals(key)){
                     list.get(i).modifyCode = ((String)code.getCodes().get(key));
                     break portLoop;
                  }
               }
               // Only the first code group of the partner is searched
               break portLoop;
            }
         }
      }

      // For Operater
      list = (ArrayList<ModifyCodeDTO>) reportResult.getInvalidOperatorList();

      // Same lookup as for ports, done against the operator group list and the invalid operator
      // entries.
      for (int i=0; i<list.size(); i++ ) {
         ArrayList codes = CodeCommonController.getEdiOperGroup();

         operLoop: for (int j=0; j<codes.size(); j++) {
            EdiCode code = (EdiCode)codes.get(j);

            if ( EDIConstants.partnerID.equals(code.getPartner()) ) {

               Iterator keys = code.getCodes().keySet().iterator();
               while (keys.hasNext()) {
                  String key = (String)keys.next();

                  if(list.get(i).invalidCode.equals(key)){
                     list.get(i).modifyCode = ((String)code.getCodes().get(key));
                     break operLoop;
                  }
               }
               // Only the first code group of the partner is searched
               break operLoop;
            }
         }
      }

   }

   /**
    * Loads the rows into the normal composite, the duplicate key list and the container-number
    * table; createDialogArea calls it after all of these controls exist.
    */
   private void initializeComponent() {

      Collection col = EDIConstants.storeTypeUIMap.values();
      String[] storeTypeNames = (String[])col.toArray(new String[col.size()]);

      // The normal tab gets a CellListDTO whose unitList is successList itself, so units added
      // later to successList are part of the same list.
      CellListDTO normalList = new CellListDTO();
      normalList.unitList = reportResult.successList;
      normalComposite.setInput(normalList);

      // Make List object for Dup. Items
      Iterator<String> iter = reportResult.dupUnitGroup.keySet().iterator();
      // Keys are added in the iteration order of dupUnitGroup, and each item's text is later used
      // unchanged as a key for dupUnitGroup.get.
      while (iter.hasNext()) {
         String hashKey = iter.next();
         unitList.add(hashKey);
      }

      // One TextCellEditor per column, but CodeCellModifier.canModify lets only the Changed No.
      // column open its editor.
      cntrTableViewer.setCellEditors(new CellEditor[] {
         new TextCellEditor(cntrNoTbl)
         , new TextCellEditor(cntrNoTbl)
         , new TextCellEditor(cntrNoTbl)
      });

      String[] columnNames = new String[] {
    		  COLNAME_INVALID_NO, COLNAME_REASON, COLNAME_CHANGED_NO
        };

        // These property names are what the viewer passes to CodeCellModifier as property, so they
        // must equal the COLNAME constants it compares against.
        cntrTableViewer.setColumnProperties(columnNames);
        // The invalid prefix list is the input itself; CodeContentProvider turns it into an array
        // on each refresh, so a change to the list shows after the viewer is refreshed.
        cntrTableViewer.setInput(reportResult.getInvalidPrefixList());

    }

    private void addListener() {
       // One listener serves both unitList and editVoyNoBtn and tells them apart by e.widget; only
       // Selection events are registered below.
       Listener listener = new Listener() {
          public void handleEvent(Event e) {
             switch (e.type) {
                case SWT.Selection: {
                   // unitList is single-select, so key[0] is the one chosen group and its
                   // CellListDTO replaces the duplicate composite's input.
                   if (e.widget == unitList) {
                      String[] key = unitList.getSelection();
                      if (key != null) {
                         // Store Dup. Key
                         dupKey = new String(key[0]);
                         // The key comes straight from the list item text, which
                         // initializeComponent copied from the map keys, so the lookup finds that
                         // group.
                         CellListDTO dupCells = (CellListDTO)reportResult.dupUnitGroup.get(key[0]);
                         dupComposite.setInput(dupCells);
                      }
                   }
                   else if (e.widget == editVoyNoBtn) {
                      // Edit Voyage No applies the session key's vessel, voyage and direction to
                      // success and duplicate units only when all three are non-empty; afterwards
                      // it always clears vessel, voyage, direction and port on the session key,
                      // but not callInd.
                      BayPlanDTO dto = (BayPlanDTO) reportResult.successList.get(0);
                      Session session = Session.getInstance();

                      String vslCd = session.planKeyForExport.vslCd;
                      String voyageNo = session.planKeyForExport.voyNo;
                      String direction = session.planKeyForExport.dirCd;

                      if (!StringUtils.isEmpty(vslCd) && !StringUtils.isEmpty(voyageNo) && !StringUtils.isEmpty(direction)) {
                         // Change invalid container list
                         changeConveyanceInfo(reportResult.successList, session.planKeyForExport);
                         Iterator<CellListDTO> iter = reportResult.dupUnitGroup.values().iterator();
                         while (iter.hasNext()) {
                            CellListDTO list = iter.next();
                            changeConveyanceInfo(list.unitList, session.planKeyForExport);
                         }

                         CellListDTO normalList = new CellListDTO();
                         normalList.unitList = reportResult.successList;
                         normalComposite.setInput(normalList);
                      }
                      // edit done
						session.planKeyForExport.vslCd = "";
						session.planKeyForExport.voyNo = "";
						session.planKeyForExport.dirCd = "";
						session.planKeyForExport.portCd = "";
                   }

                   break;
                }
                default:
                   break;
             }
          }
       };

       // Both widgets report Selection through the same listener instance built above.
       unitList.addListener(SWT.Selection, listener);
       editVoyNoBtn.addListener(SWT.Selection, listener);
    }

    /**
     * Fetches every voyage number for the first unit's vessel and shows them in PlanListPopup,
     * then reads the session key after open() returns; successList must not be empty, which the
     * toolbar handler checks.
     */
    private void editVoyage() {
       BayPlanDTO dto = (BayPlanDTO)reportResult.successList.get(0);
       java.util.List skeduleList = EdiManagerServer.getInstance().listAllVoyageNo(dto.vslCd);

       PlanListPopup bayPlanPopup = new PlanListPopup(getShell(), skeduleList);

       bayPlanPopup.open();

       // The popup's return value is not checked; whether units change depends only on the session
       // key's voyage and direction being non-empty, and unlike the Edit VVD handler an empty
       // vessel code does not stop the update.
       Session session = Session.getInstance();

       String vslCd = session.planKeyForExport.vslCd;

       String voyageNo = session.planKeyForExport.voyNo;

       String direction = session.planKeyForExport.dirCd;

       if (StringUtils.isEmpty(voyageNo) || StringUtils.isEmpty(direction)) {
          return;
       }
       // Change invalid container list
       changeConveyanceInfo(reportResult.successList, session.planKeyForExport);
       // Duplicate groups are updated with the success units, so a duplicate chosen later carries
       // the new voyage.
       Iterator<CellListDTO> iter = reportResult.dupUnitGroup.values().iterator();
       while (iter.hasNext()) {
          CellListDTO list = iter.next();
          changeConveyanceInfo(list.unitList, session.planKeyForExport);
       }

       CellListDTO normalList = new CellListDTO();
       normalList.unitList = reportResult.successList;
       normalComposite.setInput(normalList);
    }


    /**
     * Copies vessel, voyage, direction, port and call indicator from bayPlan onto each element of
     * targetList in place; every element must be a BayPlanDTO, an empty list changes nothing, and
     * an element that is bayPlan itself just keeps its values.
     */
    private void changeConveyanceInfo(java.util.List targetList, BayPlanDTO bayPlan) {
       BayPlanDTO plan = null;

       for (int i=0; i<targetList.size(); i++) {
          plan = (BayPlanDTO)targetList.get(i);

          plan.vslCd   = bayPlan.getVslCd();
          plan.voyNo   = bayPlan.getVoyNo();
          plan.dirCd   = bayPlan.getDirCd();
          plan.portCd  = bayPlan.getPortCd();
          plan.callInd = bayPlan.getCallInd();
       }
    }
   /**
    * Import, Open Plan and Save As XML first pass four checks in a fixed order: duplicates,
    * size/type, ports, operators. The first failure shows its message, switches to the tab holding
    * the problem (1 for duplicates, 2 for codes) and returns with nothing changed; Open CEDITOR
    * and the close ID skip these checks.
    */
   protected void buttonPressed(int buttonId) {

        boolean result = false;

        if ((buttonId == IMPORT_ID) || (buttonId == OPEN) || (buttonId == SAVE_AS_ID)) {
            if (!checkDuplicate()) {
                EDIMessageHandler.handleMessage(1, EDIMessages.getString("edi.error.duplicate.cntr"));
                tabFolder.setSelection(1);

                return;
            }

            if (!checkSztp()) {
                EDIMessageHandler.handleMessage(1, EDIMessages.getString("edi.error.invalid.type"));
                tabFolder.setSelection(2);

                return;
            }

            if (!checkPorts()) {
                EDIMessageHandler.handleMessage(1, EDIMessages.getString("edi.error.invalid.port"));
                tabFolder.setSelection(2);

                return;
            }

            if (!checkOpers()) {
                EDIMessageHandler.handleMessage(1, EDIMessages.getString("edi.error.invalid.operator"));
                tabFolder.setSelection(2);

                return;
            }
        }

        // The schedule is built from successList's first unit; with an empty successList every
        // field stays at VslSchedule's defaults.
        VslSchedule sked = new VslSchedule();

        if (reportResult.successList.size() > 0) {
            BayPlanDTO bay = (BayPlanDTO) reportResult.successList.get(0);
            sked.setVslCode(bay.getVslCd());
            sked.setVoyNo(bay.getVoyNo());
            sked.setDirection(bay.getDirCd());
            sked.setPort(bay.getPortCd());
            // callInd must be a decimal integer string; anything else throws NumberFormatException
            // here, before any button branch runs.
            sked.setIndicator(Integer.parseInt(bay.getCallInd()));
            sked.setLane(uiDTO.lane);
            sked.setUpdateTime(new Date());

            // baplie marks the schedule as the final plan and movins as the LI plan; any other
            // standard type leaves both flags and the status unset, and updatePlanResult then
            // leaves out the LI suffix.
            if ("baplie".equals(uiDTO.standardType)) {
                sked.setFinalplan(true);
                sked.setStatus(CntrProperty.SKD_FINAL);
            } else if ("movins".equals(uiDTO.standardType)) {
                sked.setLiplan(true);
                sked.setStatus(CntrProperty.SKD_LI);
            }
        }

        // Import order: confirm, add checked duplicates, apply chosen codes, store the code
        // conversions, fill ISO size/type, decide whether to open the plan, reconcile the vessel
        // schedule, insert the units, then close and open the file box.
        if (buttonId == IMPORT_ID) {
           if (!EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.question.import.plan"),
                 null)) {
              return;
           }

           // If the user later declines the schedule question and presses Import again, units
           // added here are not added twice, because moveSelectedUnits checks contains first.
           moveSelectedUnits();

           reportResult.applySelectedCodes();

           // A failure to store the conversions is only printed to standard error; the import goes
           // on.
           try {
              CodeManagerServer.getInstance().setEdiCvt(reportResult);
           } catch (Exception e2) {
              System.err.println(e2);
           }

           // A unit with an empty sztp_iso gets it from iso6Conversion of its sztp, then its
           // container type and size are derived from that ISO code; a unit that already has
           // sztp_iso keeps its values.
           for (int i = 0; i < reportResult.successList.size(); i++) {
              BayPlanDTO cellDTO = (BayPlanDTO) reportResult.successList.get(i);

              if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
                 cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);
                 cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
                 cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);
              }
           }

           // When ediClient is true the question is not asked and result stays false, so openPlan
           // is set to null below.
           if (EDIConstants.ediClient == false) {
              result = EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.question.open.plan"),
                    null);
           }

           // Hands the schedule and VContainer copies of the units to ImportDialog through its
           // static fields; otherwise openPlan is cleared so no plan is handed over.
           if (result) {
              ImportDialog.openPlan = sked;
              ImportDialog.ediCntrList = getVCntrBayDTO(reportResult.successList);
           } else {
              ImportDialog.openPlan = null;
           }

           try {
              // When a vessel schedule already exists, only setVslSkedChk is called with the
              // current user; otherwise the getAlpsSchedule result decides between creating a
              // schedule and reconciling with the one found.
              boolean bexist = CodeManagerServer.getInstance().getVslSkedChk(sked);

              if (bexist == false) {
                 VslSchedule schedule = CodeManagerServer.getInstance()
                                                         .getAlpsSchedule(sked);
                 sked.setUser(Activator.getUSER());

                 // A new schedule is created only when getAlpsSchedule returns null and
                 // getAlpsSkedChk is also false, and only after the user agrees; declining returns
                 // with the dialog still open and no units inserted.
                 if ((schedule == null) &&
                       (CodeManagerServer.getInstance().getAlpsSkedChk(sked) == false)) {
                    if (!EDIMessageHandler.getMessageResult(EDIMessages.getString(
                          "edi.info.find.schedule"), null)) {
                       return;
                    }

                    CodeManagerServer.getInstance().setVslSked(sked);
                 } else {
                    // When a schedule was found but differs in voyage, direction or indicator, the
                    // user is told, and the plan schedule takes the found values before
                    // setAlpsSked stores it; the units in successList keep their own voyage
                    // fields.
                    if ((schedule != null) && !chkSchedule(sked, schedule)) {
                       EDIMessageHandler.handleMessage(1,
                          EDIMessages.getString("edi.info.find.change"),
                          new String[] {
                             (schedule.getVoyNo() + "/" + schedule.getDirection() +
                             "/" + String.valueOf(schedule.getIndicator()))
                          });

                       sked.setVoyNo(schedule.getVoyNo());
                       sked.setDirection(schedule.getDirection());
                       sked.setIndicator(schedule.getIndicator());

                       // common set indicator
                       DataHelper.setIndicator(sked);
                    }

                    CodeManagerServer.getInstance().setAlpsSked(sked);
                 }
              } else {
                 // The user is passed so the existing schedule can be recorded against the current
                 // login.
                 CodeManagerServer.getInstance().setVslSkedChk(sked, Activator.getUSER());
              }

              // Runs after schedule reconciliation. Any exception in this block is logged and
              // shown to the user, and the dialog stays open.
              EdiManagerServer.getInstance()
                              .insertBayPlanList(uiDTO.standardType, reportResult.successList, true);
           } catch (Exception e) {
              log.error(e);
              EDIMessageHandler.handleMessage(1, e.toString());
              return;
           }

           // Closed only after the insert succeeds; any exception in the try above returns earlier
           // and leaves the dialog open.
           close();

           // The file box is opened after close; if it cannot be opened, a message is printed and
           // nothing else happens.
           try {
              IWorkbenchWindow window = PlatformUI.getWorkbench()
                                                  .getActiveWorkbenchWindow();
              new OpenFileBoxAction(window).run();
           } catch (Exception e) {
              // filebox 가 존재하지 않을경우 예외 처리
              System.out.print("Don't exsit FileBox");
           }
        } else if (buttonId == SAVE_AS_ID) {
            // Save As XML moves checked duplicates and applies codes like Import, but stores
            // nothing on the server and does not close through close(); updatePlanResult disposes
            // the shell itself.
            moveSelectedUnits();
            reportResult.applySelectedCodes();

            for (int i = 0; i < reportResult.successList.size(); i++) {
                BayPlanDTO cellDTO = (BayPlanDTO) reportResult.successList.get(i);

                if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
                   // The ISO code comes from CodeDelegate in both cases; with a database store and
                   // a logged-in user, type and size also come from CodeDelegate, otherwise from
                   // the local SztpConverter tables.
                   if ((Session.getInstance().isDBStore) && (Session.getInstance().loginUser != null)) {
                      cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);
                      cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
                      cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);
                    }
                  else {
                      cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);
                      cellDTO.cntr_type = SztpConverter.getCntrType(cellDTO.sztp_iso);
                      cellDTO.size = SztpConverter.getLength(cellDTO.sztp_iso);
                  }
                    
                }
            }

            // sked supplies the vessel, voyage, direction, port and LI flag that updatePlanResult
            // uses for the default folder and file name.
            updatePlanResult(sked, reportResult.successList);
        } else if (buttonId == CLOSE_ID) {
            // Declining the question keeps the dialog open with all edits in place.
            result = EDIMessageHandler.getMessageResult(EDIMessages.getString(
                        "edi.question.not.save"), null);

            if (result) {
               ImportDialog.openPlan = null;
               close();
            }
        }
        else if (buttonId == OPEN) {
           // Open Plan stores the code mappings under EDIConstants.partnerID, resets the cached
           // port and operator groups to null, fills missing ISO size/types and hands the plan to
           // ImportDialog; no schedule or unit insert takes place.
           moveSelectedUnits();
			reportResult.applySelectedCodes();

			try {
				CodeManagerServer.getInstance().InsertEdiConvert(
						reportResult, EDIConstants.partnerID);
				// Resetting both cached group lists after storing the mappings means the cached
				// copies used by getEdiCodeHistory are not reused as they were.
				CodeCommonController.setEdiPortGroupList(null);
				CodeCommonController.setEdiOperGroup(null);
			} catch (Exception e) {
				System.out.println(e);
			}

			for (int i = 0; i < reportResult.successList.size(); i++) {
				BayPlanDTO cellDTO = (BayPlanDTO) reportResult.successList.get(i);

				if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
					cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(
							cellDTO.sztp);
					cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(
							cellDTO.sztp_iso);
					cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);
				}
			}

			// Unlike Import, the plan is handed over without asking the user first.
			ImportDialog.openPlan = sked;
			ImportDialog.ediCntrList = getVCntrBayDTO(reportResult.successList);
			close();
        }
        else if (buttonId == OPEN_CEDITOR) {
        	   // Open CEDITOR runs without validation and without moveSelectedUnits, so only the
        	   // units already in successList reach the bay plan view and duplicates stay out.
        	   LinkedHashMap mycntrs = com.evratia.client.ceditor.ui.dialog.ImportDialog.getOasisContainer((ArrayList) reportResult.successList);
        	   // The name joins vessel, voyage, direction, port and status with hyphens, each
        	   // passed through fixNullString; for vessel V1, voyage 0012, direction E and port P1
        	   // it begins "V1-0012-E-P1-", followed by the status set for the standard type.
        	   String filename =  NullChecker.fixNullString(sked.getVslCode())+"-"+NullChecker.fixNullString(sked.getVoyNo())+"-"+NullChecker.fixNullString(sked.getDirection())+"-"+NullChecker.fixNullString(sked.getPort())+"-"+NullChecker.fixNullString(sked.getStatus());

        	    BayplanDoc bayplanDoc = new BayplanDoc();
        	    bayplanDoc.setVslSchedule(sked);
        	    bayplanDoc.setCntrs(mycntrs);
                bayplanDoc.setFileName(filename);

                try {
                    // The file name is also the view's secondary ID, so each schedule gets its own
                    // BayPlanView instance and reopening the same one brings back that view.
                    BayPlanView bayplanView =
                        (BayPlanView) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                                                .getActivePage()
                                                .showView("com.evratia.client.ceditor.ui.view.BayPlanView",
                            filename, IWorkbenchPage.VIEW_ACTIVATE);
                    bayplanView.setIsFile(false);
                    bayplanView.setBayplanDoc(bayplanDoc);
                    bayplanView.setFocus();
                } catch (PartInitException ex) {
                    String msg = Messages.getString(ex.getMessage());
                    ExceptionHandler.handleException(msg, ex);
                }

                // Closes whether or not the view opened; a PartInitException is only reported
                // through ExceptionHandler.
                close();
           }
        else {
           // Any other ID goes to JFace, which calls okPressed or cancelPressed for the standard
           // IDs and does nothing for others.
           super.buttonPressed(buttonId);
        }

   }

	/**
	 * Returns true only when voyage, direction and indicator all match; vessel, port and lane are
	 * not compared, so schedules 0012/E/1 and 0012/W/1 differ only in direction and give false.
	 */
	private boolean chkSchedule(VslSchedule planSked, VslSchedule otherSked) {
		if (!planSked.getVoyNo().equals(otherSked.getVoyNo())) {
			return false;
		}

		if (!planSked.getDirection().equals(otherSked.getDirection())) {
			return false;
		}

		// planSked's voyage and direction must not be null, since equals is called on them above.
		if (planSked.getIndicator() != otherSked.getIndicator()) {
			return false;
		}

		return true;
	}

	/**
	 * Checked units are appended to successList but stay in their duplicate groups; a unit already
	 * in successList is not appended again.
	 */
	private void moveSelectedUnits() {
      Iterator iter = getDupListIterator();
      CellListDTO listDTO = null;
      BayPlanDTO unit = null;

      while (iter.hasNext()) {
         listDTO = (CellListDTO)iter.next();

         for (int i=0; i<listDTO.size(); i++) {
            unit = (BayPlanDTO)listDTO.get(i);

            // Only checked units are added; an unchecked one stays in its group and in no other
            // list.
            if (unit.checked && !reportResult.successList.contains(unit)) {
               reportResult.successList.add(unit);
            }
         }
      }
   }

   /*
    * List iterator for Duplicated Unit Information
    */
   private Iterator getDupListIterator() {
      // Iterates the CellListDTO values of dupUnitGroup in the map's own order.
      return reportResult.dupUnitGroup.values().iterator();
   }

   /*
    * Check duplicated container.
    */
   private boolean checkDuplicate() {
      // Passes only when every unit in every duplicate group is checked; a group of two with one
      // unit unchecked fails, and an empty dupUnitGroup passes.
      Iterator iter = reportResult.dupUnitGroup.values().iterator();
      CellListDTO listDTO = null;
      BayPlanDTO unit = null;

      while (iter.hasNext()) {
         listDTO = (CellListDTO)iter.next();

         for (int i=0; i<listDTO.size(); i++) {
            unit = (BayPlanDTO)listDTO.get(i);

            // The first unchecked unit ends the search, so buttonPressed stops at the duplicates
            // tab before any code check.
            if (!unit.checked) {
               return false;
            }
         }
      }

      return true;
   }

   /*
    * Check invalid Size/Type conversions
    */
   private boolean checkSztp() {
      // Every size/type entry needs a non-empty modifyCode; one empty entry fails the whole check,
      // and an empty list passes.
      java.util.List invalidSztpList = reportResult.getInvalidSztpList();

      for (int i=0; i<invalidSztpList.size(); i++) {
         ModifyCodeDTO codeDTO = (ModifyCodeDTO)invalidSztpList.get(i);

         if (StringUtils.isEmpty(codeDTO.modifyCode)) {
            return false;
         }
      }

      return true;
   }

   /*
    * Check invalid Port conversions
    */
   private boolean checkPorts() {
      // Passes only when every invalid port has a replacement; entries filled by getEdiCodeHistory
      // already count as filled.
      java.util.List invalidPortList = reportResult.getInvalidPortList();

      for (int i=0; i<invalidPortList.size(); i++) {
         ModifyCodeDTO codeDTO = (ModifyCodeDTO)invalidPortList.get(i);

         if (StringUtils.isEmpty(codeDTO.modifyCode)) {
            return false;
         }
      }

      return true;
   }

   /*
    * Check invalid Operator conversions
    */
   private boolean checkOpers() {
      // The same rule for operators: an empty list passes, and one entry without a modifyCode
      // fails.
      java.util.List invalidOperList = reportResult.getInvalidOperatorList();

      for (int i=0; i<invalidOperList.size(); i++) {
         ModifyCodeDTO codeDTO = (ModifyCodeDTO)invalidOperList.get(i);

         if (StringUtils.isEmpty(codeDTO.modifyCode)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Asks for a .ser path in the preference folder edi.path.temp, writes the standard type and
    * then the serialized reportResult, reports success and closes; an IOException is rethrown as a
    * RuntimeException.
    */
   private void savePlanByFile() {
      try {
         FileDialog saveDlg = new FileDialog(getShell(), SWT.SAVE);
         saveDlg.setFilterPath(com.evratia.client.edi.Activator.getDefault().getPreferences().getString("edi.path.temp"));
         saveDlg.setFileName("New File Name");
         saveDlg.setFilterNames(new String[] { "ser File (*.ser)" });
         saveDlg.setFilterExtensions(new String[] { "*.ser" });
         String targetFile = saveDlg.open();

         // Returns early without writing when the chosen path is empty.
         if (StringUtils.isEmpty(targetFile)) {
            return;
         }

         ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(
                  targetFile));
         // writeBytes writes one byte per character with no length prefix, and the serialized
         // reportResult follows it directly.
         out.writeBytes(uiDTO.standardType);
         out.writeObject(reportResult);
         out.flush();
         out.close();

         EDIMessageHandler.handleMessage(5,
                                         EDIMessages.getString("edi.general.success"));
         close();
      } catch (IOException ioEx) {
         throw new RuntimeException(ioEx);
      }
   }

   
   /**
    * Picks a default folder and file name from the schedule, asks for the target file, confirms
    * overwriting an existing name, writes the plan with EDIConvertRoot.saveLocalPlanFile and then
    * disposes the shell.
    */
   private void updatePlanResult(VslSchedule skd, java.util.List cntrs) {
      Display display = Display.getDefault();

      if (display != null) {
         FileDialog dlg = new FileDialog(getShell(), SWT.SAVE);
         IPreferenceStore store = com.evratia.client.edi.Activator.getDefault().getPreferences();
		   // The default folder is the edi.path.xml preference plus the vessel code; mkdir creates
		   // only that last folder, so the preference folder itself must already exist.
		   String spath = store.getString("edi.path.xml")+File.separator+ skd.getVslCode();
		   File file = new File(spath);
		   if (!file.exists()) {
			   file.mkdir();
		   }
         dlg.setFilterPath(spath);
         dlg.setText("Open Plan File");

         String filterNames[] = new String[] { "XML File (*.xml)" };
         String extensions[] = new String[] { "*.xml" };

         dlg.setFilterNames(filterNames);
         dlg.setFilterExtensions(extensions);

         // For vessel V1, voyage 0012, direction E and port P1 an LI plan defaults to
         // "PLAN_V1-0012-E-P1-LI.xml", any other plan to "PLAN_V1-0012-E-P1-.xml".
         String filename = "PLAN_" + skd.getVslCode() + "-" + skd.getVoyNo() + "-" +
            skd.getDirection() + "-" + skd.getPort() + "-";
         String status = "";

         if (skd.isLiplan()) {
            status = "LI";
         }

         filename = filename + status + ".xml";

         dlg.setFileName(filename);

         // A cancelled save dialog returns here, leaving this dialog open.
         if (dlg.open() == null) {
            return;
         }

         // The loop body ends by disposing the shell, so it runs once; the shell is disposed
         // whether or not the file was written.
         while (!getShell().isDisposed()) {
            String path = dlg.getFilterPath() + File.separator + dlg.getFileName();

            File dir = new File(dlg.getFilterPath());
            boolean ispass = false;
            File[] files = dir.listFiles();

            ispass = true;

            // The chosen name is compared exactly, case included, with each file in the chosen
            // folder; a match asks whether to overwrite, and declining skips the write.
            for (int i = 0; (files != null) && (i < files.length); i++) {
               File existingFile = files[i];

               if (existingFile.getName().equals(dlg.getFileName())) {
                  ispass = EDIMessageHandler.getMessageResult("Same file name already exist this directory. Do you want over write?",
                        null);
               }
            }

            if (ispass == true) {
               EDIConvertRoot.saveLocalPlanFile(path, skd, cntrs);
            }

            getShell().dispose();
         }

         // Reached only if the shell is still alive, which does not happen after the loop above
         // disposes it.
         if (!getShell().isDisposed()) {
            getShell().close();
         }
      }
   }

   /**
    * super is not called, so the standard OK and Cancel buttons are not created; Import (which
    * stores the units Make EDI File writes) appears for a user who may update.
    */
   protected void createButtonsForButtonBar(Composite parent) {

      // The button is added only when setCanUpdate(true) was called before the dialog's buttons
      // were created, which happens when it is opened.
      if (Boolean.TRUE.equals(isCanUpdate)) {
         createButton(parent, IMPORT_ID, "Import", false).setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
      }

      // Open Plan, Save As XML and Open CEDITOR are created for every user; no button is created
      // with CLOSE_ID here.
      Button openPlanButton = createButton(parent, OPEN, "Open Plan", false);
      openPlanButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

      Button saveAsButton = createButton(parent, SAVE_AS_ID, "Save As XML", false);
      saveAsButton.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));

      Button btnOpenCbf =
            createButton(parent, OPEN_CEDITOR, "Open CEDITOR", false);
        btnOpenCbf.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));

   }

   protected Point getInitialSize() {
      // Fixed starting size in pixels, not computed from the content.
      return new Point(869, 493);
   }

   protected void configureShell(Shell newShell) {
      super.configureShell(newShell);
      newShell.setText("Report EDI Contents");
   }

   /**
    * Sets the static field, so it affects every later ImportReportDialog and must be called before
    * open for the Import button to appear.
    */
   public void setCanUpdate(boolean isCanUpdate) {
      ImportReportDialog.isCanUpdate = isCanUpdate;
   }

   class CodeContentProvider implements IStructuredContentProvider {

   	/**
   	 * The input must be a java.util.List; each refresh copies it into a fresh array.
   	 */
   	public Object[] getElements(Object inputElement) {
   		return ((java.util.List)inputElement).toArray();
   	}

   	public void dispose() {
   	}

   	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
   	}
   }

   /**
    * Columns 0, 1 and 2 show invalidCode, reason and modifyCode of a ModifyCodeDTO row.
    */
   class CodeTableLabelProvider extends LabelProvider implements ITableLabelProvider {
      public String getColumnText(Object element, int columnIndex) {
         ModifyCodeDTO codeDTO = (ModifyCodeDTO)element;

         switch (columnIndex) {
            case 0:
               return codeDTO.invalidCode;
            case 1:
               return codeDTO.reason;
            case 2:
               return codeDTO.modifyCode;
            default:
               // Reached only if more than three columns are added to the table.
               return "invalid column number : " + columnIndex;
         }
      }

      public Image getColumnImage(Object element, int columnIndex) {
         return null;
      }
   }

   class CodeCellModifier implements ICellModifier {
      /**
       * Only the Changed No. column can be edited; the invalid number and the reason are
       * read-only.
       */
      public boolean canModify(Object element, String property) {
            if (COLNAME_CHANGED_NO.equals(property)) {
               return true;
            }

            return false;
      }

      public Object getValue(Object element, String property) {
         ModifyCodeDTO obj = (ModifyCodeDTO)element;

         if (COLNAME_CHANGED_NO.equals(property)) {
            // A null modifyCode becomes an empty string, because TextCellEditor takes only String
            // values.
            return StringUtils.nvl(obj.modifyCode, "");
         }

         return "invalid property name:" + property;
      }

      public void modify(Object element, String property, Object value) {
         // JFace passes the TableItem here rather than the row object, so its text and data are
         // read to find the entry.
         TableItem afterItem = (TableItem)element;
         String invalidCode = afterItem.getText(0);

         // Match invalid prefix
         java.util.List invalidCntrNoList = reportResult.getInvalidPrefixList();
         ModifyCodeDTO codeDTO = null;

         for (int i=0; i<invalidCntrNoList.size(); i++) {
            codeDTO = (ModifyCodeDTO)invalidCntrNoList.get(i);

            // The displayed invalid number is used as a regular expression, so a plain
            // alphanumeric number matches only an entry with exactly the same text.
            if (codeDTO.invalidCode.matches(invalidCode)) {
               break;
            }
         }

         ModifyCodeDTO data = (ModifyCodeDTO)afterItem.getData();

         if (COLNAME_CHANGED_NO.equals(property)) {

            // The new text goes to the matched entry and to the row's own data object, which are
            // normally the same item of the prefix list.
            codeDTO.modifyCode = (String)value;
            data.modifyCode = codeDTO.modifyCode;
         }

         // Refreshes only this row, so the new number shows without reloading the table.
         cntrTableViewer.refresh(data);
      }
   }

   /**
    * Builds one new VContainer for each BayPlanDTO, in the same order, by copying fields one by
    * one; a field added to BayPlanDTO reaches ImportDialog only if it is also copied here, and
    * object fields are shared, not copied.
    */
   private java.util.List getVCntrBayDTO(java.util.List list) {
		java.util.List result = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			VContainer cntr = new VContainer();
			BayPlanDTO bay = (BayPlanDTO) list.get(i);
			cntr.bay = bay.bay;
			cntr.bfind = bay.bfind;
			cntr.bl_no = bay.bl_no;
			cntr.book_no = bay.book_no;
			cntr.cargo_type = bay.cargo_type;
			cntr.cntr_type = bay.cntr_type;
			cntr.co_loaded = bay.co_loaded;
			cntr.cod = bay.cod;
			cntr.cod_rsn = bay.cod_rsn;
			cntr.container_no = bay.container_no;
			cntr.delivery = bay.delivery;
			cntr.dg_remark = bay.dg_remark;
			cntr.direction = bay.direction;
			cntr.fdest = bay.fdest;
			cntr.fe = bay.fe;
			cntr.find = bay.find;
			cntr.fpod = bay.fpod;
			cntr.group = bay.group;
			cntr.hi1 = bay.hi1;
			cntr.hi2 = bay.hi2;
			cntr.imdg = bay.imdg;
			cntr.imdg2 = bay.imdg2;
			cntr.imdg3 = bay.imdg3;
			cntr.imdg4 = bay.imdg4;
			cntr.indicator = bay.indicator;
			// bfind, mp and shallShift are set both through their setters and again by direct
			// assignment below.
			cntr.setBfind(bay.isBfind());
			cntr.setMp(bay.isMp());
			cntr.setShallShift(bay.isShallShift());
			cntr.key = bay.key;
			cntr.mp = bay.mp;
			cntr.operator = bay.operator;
			cntr.over_a = bay.over_a;
			cntr.over_acutal = bay.over_acutal;
			cntr.over_f = bay.over_f;
			cntr.over_h = bay.over_h;
			cntr.over_p = bay.over_p;
			cntr.over_s = bay.over_s;
			cntr.over_slota = bay.over_slota;
			cntr.over_slotf = bay.over_slotf;
			cntr.over_sloth = bay.over_sloth;
			cntr.over_slotp = bay.over_slotp;
			cntr.over_slots = bay.over_slots;
			cntr.pcod = bay.pcod;
			cntr.plan_type = bay.plan_type;
			cntr.pod = bay.pod;
			cntr.pod2 = bay.pod2;
			cntr.pol = bay.pol;
			cntr.por = bay.por;
			cntr.port = bay.port;
			cntr.pre_position = bay.pre_position;
			cntr.prebay = bay.prebay;
			cntr.prerow = bay.prerow;
			cntr.pretier = bay.pretier;
			cntr.remark = bay.remark;
			cntr.remark2 = bay.remark2;
			cntr.row = bay.row;
			cntr.shallShift = bay.shallShift;
			cntr.shift_acct = bay.shift_acct;
			cntr.shift_loc = bay.shift_loc;
			cntr.shift_port = bay.shift_port;
			cntr.shift_resp = bay.shift_resp;
			cntr.shift_rsn = bay.shift_rsn;
			cntr.shift_type = bay.shift_type;
			cntr.size = bay.size;
			cntr.special = bay.special;
			cntr.status = bay.status;
			cntr.stow_position = bay.stow_position;
			cntr.sztp = bay.sztp;
			cntr.sztp_iso = bay.sztp_iso;
			cntr.temp = bay.temp;
			cntr.tier = bay.tier;
			cntr.unno = bay.unno;
			cntr.voyNo = bay.voyNo;
			cntr.vslCode = bay.vslCode;
			cntr.weight = bay.weight;
			cntr.wgtgroup = bay.wgtgroup;
			cntr.setPackGroup(bay.getPackGroup());
			cntr.setFlashPoint(bay.getFlashPoint());
			cntr.setCoPackingGrp(bay.getCoPackingGrp());
			cntr.setCoFlashpoint(bay.getCoFlashpoint());
			cntr.setWeightWt(bay.getWeightWt());
			cntr.setWeightVgm(bay.getWeightVgm());


			// The result has one VContainer for each input unit; an empty input gives an empty
			// list.
			result.add(cntr);
		}

		return result;

	}



}
