/*
 * Shows the outcome of an EDI import in a dialog with three tabs: normal units, duplicate unit
 * groups and invalid codes. The user can then rewrite conveyance data, confirm duplicates and
 * supply replacement codes before acting on the result. The constructor stores the import result
 * in a static field that createDialogArea, the listeners and buttonPressed all read and mutate.
 * createDialogArea builds every widget and then calls getEdiCodeHistory, initializeComponent and
 * addListener, each of which needs widgets or data set up before it. For the import, open and
 * save-as ids, buttonPressed validates first, then moves checked duplicates into the success list
 * and fills missing ISO size/type data. Depending on the id, it then saves to the server, writes
 * an XML file, hands the units to ImportDialog's static fields or opens a bay plan view.
 */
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
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to report EDI Contents if there are editable unit or imported unit
 * from erroneous data.
 */
public class ImportReportDialog extends Dialog {
	/**
	 * Log4j logger used by buttonPressed to record server failures during the import branch.
	 */
	private static Logger log = Logger.getLogger(ImportReportDialog.class);
	public static final String ID = "com.evratia.client.edi.ui.dialog.ImportReportDialog";
	private final Log logger = LogFactory.getLog(getClass());
	/**
	 * Created hidden in the header's second row; its selection is still routed through the shared
	 * listener in addListener.
	 */
	private Button editVoyNoBtn;

	/**
	 * Leaves reportResult and uiDTO untouched, so createDialogArea only works if the static
	 * reportResult was already set. uiDTO stays null here, but buttonPressed reads it for the lane
	 * and standard type.
	 */
	public ImportReportDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Both arguments must be non-null. The result goes into the static reportResult, so a new
	 * dialog replaces what any earlier instance was showing. The import's standard type is copied
	 * onto the result's messageType.
	 */
	public ImportReportDialog(Shell parentShell, ImportResultDTO resultDTO, ImportUIDTO uiDTO) {
		super(parentShell);
		this.reportResult = resultDTO;
		this.uiDTO = uiDTO;
		reportResult.messageType = uiDTO.standardType;
	}

	/**
	 * Shows reportResult.successList; after each conveyance change it is given a fresh CellListDTO
	 * wrapping the same list so it redraws.
	 */
	private BayPlanComposite normalComposite;

	/**
	 * Holds one entry per key of reportResult.dupUnitGroup; selecting an entry chooses which group
	 * dupComposite shows.
	 */
	private List unitList;

	/**
	 * Shows the cells of the duplicate group last selected in unitList.
	 */
	private BayPlanComposite dupComposite;

	ComboTableComposite invalidPortViewer;

	ComboTableComposite invalidPrefixViewer;

	ComboTableComposite invalidSztpViewer;

	ComboTableComposite invalidOperatorViewer;

	/**
	 * Viewer over the invalid container-number (prefix) list, with three text-editable columns set
	 * up in initializeComponent.
	 */
	private TableViewer cntrTableViewer;

	private Table cntrNoTbl;

	private Label vvdLabel;

	/**
	 * These names serve both as column headers and as viewer column properties, so a cell modifier
	 * receives them as property names.
	 */
	public static final String COLNAME_CHOICE = "Choice";

	public static final String COLNAME_INVALID_NO = "Invalid No.";

	public static final String COLNAME_REASON = "Reason";

	public static final String COLNAME_CHANGED_NO = "Changed No.";

	/**
	 * Custom button ids handled in buttonPressed, all above IDialogConstants.CLIENT_ID (1024) so
	 * they never clash with the standard JFace ids.
	 */
	private static final int OPEN_CEDITOR = 1029;
	private static final int OPEN = 1028;

	private static final int SAVE_AS_ID = 1027;

	private static final int CLOSE_ID = 1026;

	private static final int IMPORT_ID = 1025;

	/**
	 * Static, so every instance shares it; buttonPressed appends to its successList and its code
	 * lists are edited in place through the tabs.
	 */
	public static ImportResultDTO reportResult = null;

	private ImportUIDTO uiDTO = null;

	private TabFolder tabFolder;

	public static Boolean isCanUpdate;

	/**
	 * Key of the duplicate group last selected in unitList, held statically across instances.
	 */
	public static String dupKey;
    /**
     * View container 생성. 컨테이너 내부 컴포넌트생성.
     */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The first successful unit becomes the session's export key, which displayVvd reads next,
		// so the header shows that unit's conveyance. With no successful units the session keeps
		// whatever key it already had.
		if (reportResult.successList.size() > 0) {
			Session.getInstance().planKeyForExport = (BayPlanDTO) reportResult.successList.get(0);
		}
		//==============================================================================================
		// 헤더 영역.
		Composite composite = new Composite(parent, SWT.BORDER);
		composite.setBackground(ResourceManager.getColor(255, 255, 255));
		GridLayout layout = new GridLayout();
		// Eight columns give two rows. The first row is the title, vvdLabel, the toolbar composite
		// and five spacer labels. The second row is the count label, the total, "( Invalid: ", its
		// value, ")", the duplicate title, its value and the hidden button.
		layout.numColumns = 8;
		composite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		composite.setLayoutData(gd);

		// 컴포넌트 레이어.
		Label vvdTileLabel = new Label(composite, SWT.NONE);
		vvdTileLabel.setBackground(ResourceManager.getColor(255, 255, 255));
		vvdTileLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		vvdTileLabel.setText("VESSEL / VOYAGE / DIRECTION :");
		vvdLabel = new Label(composite, SWT.NONE);
		vvdLabel.setBackground(ResourceManager.getColor(255, 255, 255));
		// Blank text reserves width; displayVvd replaces it only when the session holds a key.
		vvdLabel.setText("                                              ");
		vvdLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		displayVvd();
		
		Composite composite_3 = new Composite(composite, SWT.NONE);
		composite_3.setBackground(ResourceManager.getColor(255, 255, 255));
		GridData gridData_1 = new GridData();
		composite_3.setLayoutData(gridData_1);
		GridLayout gridLayout = new GridLayout();
		composite_3.setLayout(gridLayout);

		ToolBar toolBar = new ToolBar(composite_3, SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		toolBar.setBackground(ResourceManager.getColor(255, 255, 255));

		ToolItem toolItem = new ToolItem(toolBar, SWT.PUSH);
		toolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Opens the voyage picker for the first unit's vessel and applies the chosen
				// voyage.
				editVoyage();
			}
		});
		toolItem.setToolTipText("Select Voyage");
		toolItem.setImage(ResourceImages.getImage("BerthPlan.ico"));

		ToolItem toolItem_1 = new ToolItem(toolBar, SWT.PUSH);
		toolItem_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// On OK the returned bay plan's conveyance is written into the success list and
				// every duplicate group. The normal tab then gets a fresh CellListDTO so the
				// change is redrawn.
				final ReportVVDDialog dlg = new ReportVVDDialog(parent.getShell());
				final int btn = dlg.open();
				if (btn == IDialogConstants.OK_ID) {
					changeConveyanceInfo(reportResult.successList, dlg.getBayPlan());
					Iterator iter = reportResult.dupUnitGroup.values().iterator();
					while (iter.hasNext()) {
						CellListDTO list = (CellListDTO) iter.next();
						changeConveyanceInfo(list.unitList, dlg.getBayPlan());
					}
					CellListDTO normalList = new CellListDTO();
					normalList.unitList = reportResult.successList;
					normalComposite.setInput(normalList);
				}
			}
		});
		toolItem_1.setImage(ResourceImages.getImage("edit.png"));
		toolItem_1.setToolTipText("Edit VVD");

		// Five spacer labels fill columns four to eight, so the count labels start on a new row.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setBackground(ResourceManager.getColor(255, 255, 255));
		lblNewLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		lblNewLabel.setText("Container Count : ");

		Label totalValue = new Label(composite, SWT.NONE);
		totalValue.setBackground(ResourceManager.getColor(255, 255, 255));
		totalValue.setLayoutData(new GridData());
		totalValue.setText("              ");
		totalValue.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		totalValue.setText(String.valueOf(reportResult.successList.size()));

		Label invalidText = new Label(composite, SWT.NONE);
		invalidText.setBackground(ResourceManager.getColor(255, 255, 255));
		invalidText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		invalidText.setText("( Invalid: ");

		Label invalidValue = new Label(composite, SWT.NONE);
		invalidValue.setBackground(ResourceManager.getColor(255, 255, 255));
		invalidValue.setLayoutData(new GridData());
		invalidValue.setText("         ");
		invalidValue.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// Counts code entries, not units: 2 invalid ports, 1 size/type, 0 operators and 3 prefixes
		// show 6.
		invalidValue.setText(String.valueOf(reportResult.getInvalidOperatorList().size()
				+ reportResult.getInvalidPortList().size() + reportResult.getInvalidSztpList().size()
				+ reportResult.getInvalidPrefixList().size()));

		Label label_5 = new Label(composite, SWT.NONE);
		label_5.setBackground(ResourceManager.getColor(255, 255, 255));
		label_5.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_5.setText(")");

		Label duplicateTileLabel = new Label(composite, SWT.NONE);
		duplicateTileLabel.setBackground(ResourceManager.getColor(255, 255, 255));
		duplicateTileLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		duplicateTileLabel.setText("Duplicate: ");

		Label duplicateValue = new Label(composite, SWT.NONE);
		duplicateValue.setBackground(ResourceManager.getColor(255, 255, 255));
		duplicateValue.setText("         ");
		duplicateValue.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// Counts duplicate groups, not units: two groups of three units each show 2.
		duplicateValue.setText(String.valueOf(reportResult.dupUnitGroup.size()));

		editVoyNoBtn = new Button(composite, SWT.NONE);
		editVoyNoBtn.setVisible(false);
		editVoyNoBtn.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		editVoyNoBtn.setText("Edit Voyage No...");

		//==============================================================================================
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());

		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));

		TabItem normalItem = new TabItem(tabFolder, SWT.NONE);
		normalItem.setText("Normal Units");

		/* ================================================================== */
		Composite container_normal = new Composite(tabFolder, SWT.NONE);
		container_normal.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		GridLayout gridLayout_normal = new GridLayout();
		container_normal.setLayout(gridLayout_normal);
		normalComposite = new BayPlanComposite(container_normal, SWT.NONE, reportResult, "Details of Normal Units",
				true);
		normalComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		normalItem.setControl(container_normal);
		/* ================================================================== */

		TabItem dupItem = new TabItem(tabFolder, SWT.NONE);
		dupItem.setText("Duplicate Units");

		/* ================================================================== */
		Composite container_dup = new Composite(tabFolder, SWT.NONE);
		container_dup.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		container_dup.setLayout(new FillLayout());
		dupItem.setControl(container_dup);

		SashForm sashForm = new SashForm(container_dup, SWT.NONE);

		Group listGroup = new Group(sashForm, SWT.NONE);
		listGroup.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		listGroup.setLayout(new FillLayout());
		listGroup.setText("Invalid Units ID");

		unitList = new List(listGroup, SWT.BORDER | SWT.V_SCROLL);
		unitList.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

		dupComposite = new BayPlanComposite(sashForm, SWT.NONE, reportResult, "Details of Duplicate Units", false);
		dupComposite.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// A 135:551 split gives the key list about a fifth of the tab's width (135 of 686).
		sashForm.setWeights(new int[] { 135, 551 });
		/* ================================================================== */
		getEdiCodeHistory();
		TabItem item = new TabItem(tabFolder, SWT.NONE);
		item.setText("Invalid Codes");

		/* ================================================================== */
		Composite composite_code = new Composite(tabFolder, SWT.NONE);
		composite_code.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		GridLayout l = new GridLayout();
		l.numColumns = 2;
		composite_code.setLayout(l);
		item.setControl(composite_code);
		// Two-column grid: port and size/type on the first row, operator and container number on
		// the second, each given a 100-pixel height hint.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 100;

		// Port Grid
		ComboTableComposite composite1 = new ComboTableComposite("Port : ", reportResult.getInvalidPortList(),
				Session.getInstance().getPortCodes(), composite_code, SWT.BORDER);
		composite1.setLayoutData(gridData);

		// Size/Type Grid
		ComboTableComposite composite2 = new ComboTableComposite("Container Size/Type : ", reportResult
				.getInvalidSztpList(), Session.getInstance().getSztpCodes(), composite_code, SWT.BORDER);
		composite2.setLayoutData(gridData);

		// Operator Grid
		ComboTableComposite composite3 = new ComboTableComposite("Operator : ", reportResult.getInvalidOperatorList(),
				Session.getInstance().getOperatorCodes(), composite_code, SWT.BORDER);
		composite3.setLayoutData(gridData);

		Composite cntrNoComposite = new Composite(composite_code, SWT.BORDER);
		cntrNoComposite.setLayoutData(gridData);
		GridLayout layout1 = new GridLayout();
		cntrNoComposite.setLayout(layout1);

		Label prefixLbl = new Label(cntrNoComposite, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		prefixLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		prefixLbl.setText("Container No : ");

		cntrTableViewer = new TableViewer(cntrNoComposite, SWT.BORDER | SWT.FULL_SELECTION);
		cntrNoTbl = cntrTableViewer.getTable();
		cntrNoTbl.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		cntrNoTbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		cntrTableViewer.setContentProvider(new CodeContentProvider());
		cntrTableViewer.setLabelProvider(new CodeTableLabelProvider());
		cntrTableViewer.setCellModifier(new CodeCellModifier());

		cntrNoTbl.setLinesVisible(true);
		cntrNoTbl.setHeaderVisible(true);
		TableColumn col = new TableColumn(cntrNoTbl, SWT.NONE);
		col.setWidth(78);
		col.setText(COLNAME_INVALID_NO);

		col = new TableColumn(cntrNoTbl, SWT.NONE);
		col.setWidth(64);
		col.setText(COLNAME_REASON);

		col = new TableColumn(cntrNoTbl, SWT.NONE);
		col.setWidth(100);
		col.setText(COLNAME_CHANGED_NO);
		/* ================================================================== */

		initializeComponent();
		addListener();

		// Index 2 is the "Invalid Codes" tab, so the dialog opens on the codes that still need
		// fixing.
		tabFolder.setSelection(2);

		return container;
	}
	// 공통 위치정보 화면에 셋.
	private void displayVvd() {
		// Joins vessel, voyage, direction, port and call indicator with "/", so vessel ABC, voyage
		// 001, direction E, port XYZ and indicator 1 read "ABC/001/E/XYZ/1".
		final BayPlanDTO dto = Session.getInstance().planKeyForExport;
		if (dto != null) {
			vvdLabel.setText(new StringBuilder(String.valueOf(dto.vslCd)).append("/").append(dto.voyNo).append("/")
					.append(dto.dirCd).append("/").append(dto.portCd).append("/").append(dto.callInd).toString());
		}
	}

	// Fill in the modified codes of invalid ports and operators from the partner's stored EDI code mappings.
	private void getEdiCodeHistory() {
		// port Code
		ArrayList<ModifyCodeDTO> codeList = (ArrayList<ModifyCodeDTO>) reportResult.getInvalidPortList();
		
		// For each invalid port, the partner code groups are fetched and the first group whose
		// partner equals EDIConstants.partnerID is searched. Its keys are scanned for one equal to
		// the invalid code, and a match copies the mapped value into modifyCode. Only that first
		// matching group is searched, and entries without a mapping keep their current modifyCode.
		for (int i = 0; i < codeList.size(); i++) {
			// The cast of the returned port list to ArrayList above requires the result to hold an
			// ArrayList, or a ClassCastException is thrown.
			ArrayList list = CodeCommonController.getEdiPortGroupList();
			for (int j = 0; j < list.size(); j++) {
				EdiCode ediCode = (EdiCode) list.get(j);
				if (EDIConstants.partnerID.equals(ediCode.getPartner())) {
					Iterator it = ediCode.getCodes().keySet().iterator();
					while (it.hasNext()) {
						String key = (String) it.next();
						if (codeList.get(i).invalidCode.equals(key)) {
							codeList.get(i).modifyCode = (String) ediCode.getCodes().get(key);
							break;
						}
					}
					break;
				}
			}
		}

		// oper Code
		codeList = (ArrayList<ModifyCodeDTO>) reportResult.getInvalidOperatorList();
		// Same lookup for operators against the operator groups; size/type and prefix entries are
		// not prefilled.
		for (int i = 0; i < codeList.size(); i++) {
			ArrayList list = CodeCommonController.getEdiOperGroup();
			for (int j = 0; j < list.size(); j++) {
				EdiCode ediCode = (EdiCode) list.get(j);
				if (EDIConstants.partnerID.equals(ediCode.getPartner())) {
					Iterator it = ediCode.getCodes().keySet().iterator();
					while (it.hasNext()) {
						String key = (String) it.next();
						if (codeList.get(i).invalidCode.equals(key)) {
							codeList.get(i).modifyCode = (String) ediCode.getCodes().get(key);
							break;
						}
					}
					break;
				}
			}
		}
	}

	private void initializeComponent() {
		Collection col = EDIConstants.storeTypeUIMap.values();
		final String[] types = (String[]) col.toArray(new String[col.size()]);
		// The CellListDTO wraps the very same successList object, not a copy, so the normal tab
		// shows units appended later once it is refreshed.
		final CellListDTO normalList = new CellListDTO();
		normalList.unitList = reportResult.successList;
		normalComposite.setInput(normalList);

		// Set the Duplicate unit list
		final Iterator iter = reportResult.dupUnitGroup.keySet().iterator();

		// Keys are added in the map's iteration order; the order does not matter because the
		// selection handler looks groups up by the key string.
		while (iter.hasNext()) {
			final String hashKey = (String) iter.next();
			unitList.add(hashKey);
		}

		// One text editor per column; together with the column properties set next, this lets the
		// viewer edit cells through its cell modifier.
		cntrTableViewer.setCellEditors(new CellEditor[] { new TextCellEditor(cntrNoTbl),
				new TextCellEditor(cntrNoTbl), new TextCellEditor(cntrNoTbl) });

		final String[] columnNames = new String[] { COLNAME_INVALID_NO, COLNAME_REASON, COLNAME_CHANGED_NO };
		cntrTableViewer.setColumnProperties(columnNames);
		cntrTableViewer.setInput(reportResult.getInvalidPrefixList());
	}
	
	private void addListener() {
		// A single listener serves both widgets and dispatches on the event's source widget.
		final Listener listener = new Listener() {
			 public void handleEvent(final Event e) {
				 switch (e.type) {
				 
					case SWT.Selection:{
						if (e.widget == unitList) {
							// unitList is single-select, so key[0] is the one selected group key;
							// it is recorded in dupKey and its cells are shown in dupComposite.
							final String[] key = unitList.getSelection();
							if (key != null) {
								dupKey = key[0];
								final CellListDTO dupCells = (CellListDTO) reportResult.dupUnitGroup
										.get(key[0]);
								dupComposite.setInput(dupCells);
							}
						} else if (e.widget == editVoyNoBtn) {
							final BayPlanDTO dto = (BayPlanDTO) reportResult.successList.get(0);
							final Session session = Session.getInstance();
							final String vslCd = session.planKeyForExport.vslCd;
							final String voyageNo = session.planKeyForExport.voyNo;
							final String direction = session.planKeyForExport.dirCd;

							// Rewrites conveyance only when vessel, voyage and direction in the
							// session key are all non-empty. The rewrite covers the success list
							// and every duplicate group, followed by a refresh of the normal tab.
							if (!StringUtils.isEmpty(vslCd) && !StringUtils.isEmpty(voyageNo)
									&& !StringUtils.isEmpty(direction)) {
								changeConveyanceInfo(reportResult.successList, session.planKeyForExport);

								final Iterator iter = reportResult.dupUnitGroup.values().iterator();
								while (iter.hasNext()) {
									final CellListDTO list = (CellListDTO) iter.next();
									changeConveyanceInfo(list.unitList, session.planKeyForExport);
								}
								final CellListDTO normalList = new CellListDTO();
								normalList.unitList = reportResult.successList;
								normalComposite.setInput(normalList);
							}

							// The session key's vessel, voyage, direction and port are cleared
							// whether or not they were applied; callInd is left as it was.
							session.planKeyForExport.vslCd = "";
							session.planKeyForExport.voyNo = "";
							session.planKeyForExport.dirCd = "";
							session.planKeyForExport.portCd = "";
						}
					}

					default:
						break;
				}
			}
	 };
		
		unitList.addListener(SWT.Selection, listener);
		editVoyNoBtn.addListener(SWT.Selection, listener);
	}

	private void editVoyage() {
		// With no successful units there is no vessel to look voyages up for, so nothing happens.
		if (reportResult.successList.isEmpty()) {
			return;
		}
		BayPlanDTO dto = (BayPlanDTO) reportResult.successList.get(0);
		// Voyages are listed for the first unit's vessel code; after the popup closes the code
		// reads whatever session.planKeyForExport holds.
		java.util.List skeduleList = EdiManagerServer.getInstance().listAllVoyageNo(dto.vslCd);
		PlanListPopup bayPlanPopup = new PlanListPopup(getShell(), skeduleList);
		bayPlanPopup.open();
		Session session = Session.getInstance();
		final String vslCd = session.planKeyForExport.vslCd;
		final String voyageNo = session.planKeyForExport.voyNo;
		final String direction = session.planKeyForExport.dirCd;
		// Only voyage and direction must be non-empty here; unlike the hidden button's handler,
		// the vessel code is not checked.
		if (!StringUtils.isEmpty(voyageNo) && !StringUtils.isEmpty(direction)) {
			changeConveyanceInfo(reportResult.successList, session.planKeyForExport);
			Iterator iter = reportResult.dupUnitGroup.values().iterator();
			while (iter.hasNext()) {
				final CellListDTO list = (CellListDTO) iter.next();
				changeConveyanceInfo(list.unitList, session.planKeyForExport);
			}
			final CellListDTO normalList = new CellListDTO();
			normalList.unitList = reportResult.successList;
			normalComposite.setInput(normalList);
		}
	}

	/**
	 * Overwrites vessel, voyage, direction, port and call indicator in place on each element,
	 * which must be a BayPlanDTO. Every list or view holding those objects sees the change; an
	 * empty list is a no-op.
	 */
	private void changeConveyanceInfo(java.util.List targetList, BayPlanDTO bayPlan) {
		BayPlanDTO plan = null;
		for (int i = 0; i < targetList.size(); i++) {
			plan = (BayPlanDTO) targetList.get(i);
			plan.vslCd = bayPlan.getVslCd();
			plan.voyNo = bayPlan.getVoyNo();
			plan.dirCd = bayPlan.getDirCd();
			plan.portCd = bayPlan.getPortCd();
			plan.callInd = bayPlan.getCallInd();
		}
	}

	/**
	 * This method is overrided in order to set plan import dialog's open return
	 * value.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		String message = "";
		boolean result = false;
		// Validation covers only import, open and save-as, in this order: duplicates, size/type,
		// ports, operators. The first failure shows its message, switches to the relevant tab (1 =
		// duplicates, 2 = invalid codes) and returns with the dialog still open.
		if (buttonId == IMPORT_ID || buttonId == OPEN  || buttonId == SAVE_AS_ID) {
			if (!checkDuplicate()) {
				message = EDIMessages.getString("edi.error.duplicate.cntr");
				EDIMessageHandler.handleMessage(1, message);
				tabFolder.setSelection(1);
				return;
			}

			if (!checkSztp()) {
				message = EDIMessages.getString("edi.error.invalid.type");
				EDIMessageHandler.handleMessage(1, message);
				tabFolder.setSelection(2);
				return;
			}

			if (!checkPorts()) {
				message = EDIMessages.getString("edi.error.invalid.port");
				EDIMessageHandler.handleMessage(1, message);
				tabFolder.setSelection(2);
				return;
			}

			if (!checkOpers()) {
				message = EDIMessages.getString("edi.error.invalid.operator");
				EDIMessageHandler.handleMessage(1, message);
				tabFolder.setSelection(2);
				return;
			}
		}

		// The schedule is built from the first successful unit. With an empty success list it
		// stays blank, and every branch below receives that blank schedule.
		final VslSchedule sked = new VslSchedule();
		if (reportResult.successList.size() > 0) {

			BayPlanDTO bay = (BayPlanDTO) reportResult.successList.get(0);
			sked.setVslCode(bay.getVslCd());
			sked.setVoyNo(bay.getVoyNo());
			sked.setDirection(bay.getDirCd());
			sked.setPort(bay.getPortCd());
			// callInd must be a numeric string, or parseInt throws a NumberFormatException.
			sked.setIndicator(Integer.parseInt(bay.getCallInd()));
			sked.setLane(uiDTO.lane);
			sked.setUpdateTime(new Date());
			// "baplie" marks a final plan and "movins" an LI plan; any other standard type leaves
			// both flags and the status unset.
			if ("baplie".equals(uiDTO.standardType)) {
				sked.setFinalplan(true);
				sked.setStatus(CntrProperty.SKD_FINAL);
			} else if ("movins".equals(uiDTO.standardType)) {
				sked.setLiplan(true);
				sked.setStatus(CntrProperty.SKD_LI);
			}
		}

		
		// Move the selected unit to success list from duplicated groups.
		if (buttonId == IMPORT_ID) {
			message = EDIMessages.getString("edi.question.import.plan");
			EDIMessageHandler.getMessageResult(message, null);

			// Checked duplicate units join successList before the selected codes are applied and
			// before the result goes to the server.
			moveSelectedUnits();
			reportResult.applySelectedCodes();
			
			try {
				// A failure here is only printed to standard error; the import carries on.
				CodeManagerServer.getInstance().setEdiCvt(reportResult);
			} catch (Exception e2) {
				System.err.println(e2);
			}			
			// Units with no ISO size/type get one converted from their own sztp code, with
			// container type and size then derived from that ISO code.
			for (int i = 0; i < reportResult.successList.size(); i++) {
				BayPlanDTO cellDTO = (BayPlanDTO) reportResult.successList.get(i);
				if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
					// if the iso type is not a standard one.
					cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);
					cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
					cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);
				}
			}
			// When ediClient is set the question is skipped and result stays false, so openPlan
			// ends up null.
			if (!EDIConstants.ediClient) {
				result = EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.question.open.plan"), null);
			}
			// Answering yes hands the schedule and VContainer copies of the units to
			// ImportDialog's static fields.
			if (result) {
				ImportDialog.openPlan = sked;
				ImportDialog.ediCntrList = getVCntrBayDTO(reportResult.successList);
			} else {
				ImportDialog.openPlan = null;
			}
			
			// If the schedule already exists, setVslSkedChk records it with the current user.
			// Otherwise an external schedule is looked up, and the data path depends on whether
			// one was found. Either way the bay plan list is inserted afterwards, and any
			// exception is only logged.
			try {
				// Check Exist And Insert Vessel
				boolean bexist = CodeManagerServer.getInstance().getVslSkedChk(sked);
				
				if (!bexist) {
					// if Vessel Not Exist, Search And Insert				
					VslSchedule schedule = CodeManagerServer.getInstance().getAlpsSchedule(sked);
					sked.setUser(Activator.getUSER());
					
					
					// Takes this branch when a schedule was found, or when none was found but
					// getAlpsSkedChk still returns true. Only a missing schedule together with a
					// false check falls to the else branch.
					if (!(schedule == null && !CodeManagerServer.getInstance().getAlpsSkedChk(sked))) {
						//////////////////////////// CHK VSLSCHEDULE //////////////////////////////////
						if(schedule != null) {
							// When the found schedule differs in voyage, direction or indicator,
							// the user is told its values and the local schedule adopts them
							// before it is stored.
							if (!chkSchedule(sked, schedule)) {
					
								EDIMessageHandler.handleMessage(1,
										EDIMessages.getString("edi.info.find.change"),
										new String[] { new StringBuilder(String.valueOf(schedule.getVoyNo())).append("/")
												.append(schedule.getDirection()).append("/")
												.append(String.valueOf(schedule.getIndicator())).toString() });

						
								sked.setVoyNo(schedule.getVoyNo());
								sked.setDirection(schedule.getDirection());
								sked.setIndicator(schedule.getIndicator());
								DataHelper.setIndicator(sked);
							}
						}
						CodeManagerServer.getInstance().setAlpsSked(sked);
						///////////////////////////////////////////////////////////////////////////////
					} else {
						
						// Declining returns with the dialog still open, after the checked
						// duplicates have already been appended to successList; accepting stores
						// the local schedule as given.
						if (!EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.info.find.schedule"), null)) {
							return;
						}

						CodeManagerServer.getInstance().setVslSked(sked);
					}
				} else {
					CodeManagerServer.getInstance().setVslSkedChk(sked, Activator.getUSER());
				}
				EdiManagerServer.getInstance().insertBayPlanList(uiDTO.standardType ,
						reportResult.successList, true);
			} catch (Exception e) {
				log.error(e);
			}
			// The dialog closes whether or not the server calls succeeded; opening the file box
			// afterwards may fail, which is only printed.
			this.close();
			try {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				new OpenFileBoxAction(window).run();				
			} catch (Exception err) {
				System.out.print("Don't exsit FileBox");
			}
		} else if (buttonId == SAVE_AS_ID) {
			moveSelectedUnits();
			reportResult.applySelectedCodes();
			
			for (int i = 0; i < reportResult.successList.size(); i++) {
				BayPlanDTO cellDTO = (BayPlanDTO) reportResult.successList.get(i);
				if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
					// if the iso type is not a standard one.
					if (Session.getInstance().isDBStore && Session.getInstance().loginUser != null) {
						cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);
						cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
						cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);
					} else {
						cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);
						cellDTO.cntr_type = SztpConverter.getCntrType(cellDTO.sztp_iso);
						cellDTO.size = SztpConverter.getLength(cellDTO.sztp_iso);
					}
				}
			}

			// Asks for the XML target; the shell is disposed only if the file dialog is not
			// cancelled.
			updatePlanResult(sked, reportResult.successList);
		} else if (buttonId == CLOSE_ID) {
			message = EDIMessages.getString("edi.question.not.save");
			// Only a yes answer clears openPlan and closes; a no leaves the dialog open.
			result = EDIMessageHandler.getMessageResult(message, null);
			if (result) {
				ImportDialog.openPlan = null;
				this.close();
			}
		} else if (buttonId == OPEN) { 
			moveSelectedUnits();
			reportResult.applySelectedCodes();
			
			try {
				// Stores the result's code conversions for the partner, then sets
				// CodeCommonController's port and operator group lists to null. Failures are only
				// printed, and the flow continues.
				CodeManagerServer.getInstance().InsertEdiConvert(reportResult,EDIConstants.partnerID);
				CodeCommonController.setEdiPortGroupList(null);
				CodeCommonController.setEdiOperGroup(null);
			} catch (Exception e2) {
				System.out.println(e2);
			}
			
			// Save Edi History Complete
			
			ArrayList<BayPlanDTO> tmpList = null;
			for (int i = 0; i < reportResult.successList.size(); i++) {
				BayPlanDTO cellDTO = (BayPlanDTO) reportResult.successList.get(i);
				if (StringUtils.isEmpty(cellDTO.sztp_iso)) {
					// if the iso type is not a standard one.
					cellDTO.sztp_iso = CodeDelegate.getInstance().iso6Conversion(cellDTO.sztp);
					cellDTO.cntr_type = CodeDelegate.getInstance().getCntrType(cellDTO.sztp_iso);
					cellDTO.size = CodeDelegate.getInstance().getSize(cellDTO.sztp_iso);		
				}
			}

			// Unlike the import branch, the plan is always handed over without asking, and nothing
			// is written to the server.
			ImportDialog.openPlan = sked;
			ImportDialog.ediCntrList = getVCntrBayDTO(reportResult.successList);
			this.close();		
			
		} else if (buttonId == OPEN_CEDITOR) {
			// Not among the validated ids: the success list is converted as it stands, without
			// moving checked duplicates or applying selected codes.
			LinkedHashMap mycntrs = com.evratia.client.ceditor.ui.dialog.ImportDialog.getOasisContainer((ArrayList) reportResult.successList);
			// The file name joins the schedule's vessel, voyage, direction, port and status with
			// "-", with null values passed through NullChecker.
			String filename = NullChecker.fixNullString(sked.getVslCode()) + "-" 
					+ NullChecker.fixNullString(sked.getVoyNo()) + "-"
					+ NullChecker.fixNullString(sked.getDirection()) + "-" 
					+ NullChecker.fixNullString(sked.getPort()) + "-"
					+ NullChecker.fixNullString(sked.getStatus());

	        BayplanDoc bayplanDoc = new BayplanDoc();
	        bayplanDoc.setVslSchedule(sked);
	        bayplanDoc.setCntrs(mycntrs);
	        bayplanDoc.setFileName(filename);

			try {
				// The file name is the view's secondary id, so each schedule opens its own
				// BayPlanView instance rather than reusing one.
				final BayPlanView bayplanView = (BayPlanView) PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage()
						.showView("com.evratia.client.ceditor.ui.view.BayPlanView", filename,
								IWorkbenchPage.VIEW_ACTIVATE);
				// Set dummy data as 'bayplan is not file :used by Save button
				bayplanView.setIsFile(false);
				bayplanView.setBayplanDoc(bayplanDoc);
				bayplanView.setFocus();
			} catch (PartInitException e) {
			    // The exception message is used as a lookup key for Messages before being
			    // reported; the dialog still closes afterwards.
			    final String msg = Messages.getString(e.getMessage());
			    ExceptionHandler.handleException(msg, e);
			}
			this.close(); // Close the current dialog
		} else
			super.buttonPressed(buttonId);
	}
	// cannot check if final or li plan
	private boolean chkSchedule(VslSchedule sked1, VslSchedule sked2) {
		// Vessel, port and status are not compared, only voyage, direction and indicator; any
		// difference in these makes the result false.
		if (!sked1.getVoyNo().equals(sked2.getVoyNo()))
			return false;
		if (!sked1.getDirection().equals(sked2.getDirection()))
			return false;
		if (sked1.getIndicator() != sked2.getIndicator())
			return false;
		
		return true;
	}

	/**
	 * Appends every checked unit from every duplicate group to successList. The units also stay in
	 * their groups, so each call appends them again.
	 */
	private void moveSelectedUnits() {
		final Iterator iter = getDupListIterator();
		CellListDTO listDTO = null;
		BayPlanDTO unit = null;
		while (iter.hasNext()) {
			listDTO = (CellListDTO) iter.next();
			for (int i = 0; i < listDTO.size(); i++) {
				unit = listDTO.get(i);
				if (unit.checked) {
					reportResult.successList.add(unit);
				}
			}
		}
	}

	private Iterator getDupListIterator() {
		return reportResult.dupUnitGroup.values().iterator();
	}

	/**
	 * True only when every unit in every group is checked: a group of two with one unchecked gives
	 * false. No groups, or only empty groups, give true.
	 */
	private boolean checkDuplicate() {
		final Iterator iter = reportResult.dupUnitGroup.values().iterator();
		CellListDTO listDTO = null;
		BayPlanDTO unit = null;
		while (iter.hasNext()) {
			listDTO = (CellListDTO) iter.next();
			for (int i = 0; i < listDTO.size(); i++) {
				unit = listDTO.get(i);
				if (!unit.checked) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * True when every invalid size/type entry has a non-empty replacement code; an empty list
	 * gives true.
	 */
	private boolean checkSztp() {
		final java.util.List invalidSztpList = reportResult.getInvalidSztpList();
		ModifyCodeDTO codeDTO = null;
		for (int i = 0; i < invalidSztpList.size(); i++) {
			codeDTO = (ModifyCodeDTO) invalidSztpList.get(i);
			if (StringUtils.isEmpty(codeDTO.modifyCode)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same rule as checkSztp, applied to the invalid port list.
	 */
	private boolean checkPorts() {
		final java.util.List invalidPortList = reportResult.getInvalidPortList();
		ModifyCodeDTO codeDTO = null;
		for (int i = 0; i < invalidPortList.size(); i++) {

			codeDTO = (ModifyCodeDTO) invalidPortList.get(i);
			if (StringUtils.isEmpty(codeDTO.modifyCode)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same rule as checkSztp, applied to the invalid operator list; the prefix list is checked
	 * nowhere.
	 */
	private boolean checkOpers() {
		final java.util.List invalidOperList = reportResult.getInvalidOperatorList();
		ModifyCodeDTO codeDTO = null;

		for (int i = 0; i < invalidOperList.size(); i++) {
			codeDTO = (ModifyCodeDTO) invalidOperList.get(i);
			if (StringUtils.isEmpty(codeDTO.modifyCode)) {
				return false;
			}
		}
		return true;
	}

	private void savePlanByFile() {
		try {
			final FileDialog saveDlg = new FileDialog(getShell(), SWT.SAVE);
			// The save dialog starts in the folder given by the "edi.path.temp" preference.
			saveDlg.setFilterPath(com.evratia.client.edi.Activator.getDefault().getPreferences().getString("edi.path.temp"));
			saveDlg.setFileName("New File Name");
			final String FILTER_NAME[] = { "ser File (*.ser)" };
			final String EXTENSION[] = { "*.ser" };

			saveDlg.setFilterNames(FILTER_NAME);
			saveDlg.setFilterExtensions(EXTENSION);
			String targetFile = saveDlg.open();

			// A cancelled dialog returns null, which counts as empty, so nothing is written.
			if (StringUtils.isEmpty(targetFile)) {
				return;
			}

			final ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(targetFile));
			// writeBytes keeps only the low eight bits of each char and adds no length prefix, so
			// a reader must already know the type string's length before calling readObject.
			out.writeBytes(uiDTO.standardType);
			out.writeObject(reportResult);
			out.flush();
			out.close();
			EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.general.success"));
			
			close();

		} catch (final IOException ioEx) {
			// IO failures are rethrown unchecked, and the dialog then stays open.
			throw new RuntimeException(ioEx);
		}
	}

	private void updatePlanResult(VslSchedule skd, java.util.List cntrs) {
		final Display display = Display.getDefault();
		if (display == null) {
			return;
		}

		FileDialog dlg = new FileDialog(getShell(), SWT.SAVE);
		IPreferenceStore store = com.evratia.client.edi.Activator.getDefault().getPreferences();

		String spath = store.getString("edi.path.xml");

		// The XML folder is the "edi.path.xml" preference plus "\" and the vessel code; mkdir
		// creates only that last level.
		spath = new StringBuilder(String.valueOf(spath)).append("\\")
				.append(skd.getVslCode()).toString();

		File file = new File(spath);
		if (!file.exists()) {
			file.mkdir();
		}

		dlg.setFilterPath(spath);
		dlg.setText("Open Plan File");
		final String FILTER_NAME[] = { "XML File (*.xml)" };
		final String EXTENSION[] = { "*.xml" };
		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);			
		// Vessel ABC, voyage 001, direction E and port XYZ give "PLAN_ABC-001-E-XYZ-LI.xml" for an
		// LI plan and "PLAN_ABC-001-E-XYZ-.xml" otherwise.
		String filename = "PLAN_" + skd.getVslCode() + "-" + skd.getVoyNo() + "-"
		                + skd.getDirection() + "-" + skd.getPort() + "-";
		String status = "";
		if (skd.isLiplan()) {
		    status = "LI";
		}
		
		filename += status;
		filename += ".xml";
			
		dlg.setFileName(filename);
		
		// Cancelling returns with the dialog still open.
		if (dlg.open() == null) {
			return;
		}
		
		// The loop body runs once: it asks before overwriting a same-named file in the chosen
		// folder, saves unless the user declines, then disposes the shell, which ends the loop.
		while (!getShell().isDisposed()) {
			final String path = new StringBuilder(String.valueOf(dlg.getFilterPath())).append(File.separator).append(
					dlg.getFileName()).toString();

			File dir = new File(dlg.getFilterPath());
			File[] files = dir.listFiles();
			boolean ispass = true;
			for (int i = 0; files != null && i < files.length; i++) {
				File temp = (File) files[i];
				if (temp.getName().equals(dlg.getFileName())) {
					ispass = EDIMessageHandler.getMessageResult(
							"Same file name already exist this directory. Do you want over write?", null);
				}
			}
			// Save XML
			if (ispass)
				EDIConvertRoot.saveLocalPlanFile(path, skd, cntrs);
			getShell().dispose();
		}
	
		// Reached only if the shell was already disposed before the loop, so the close is skipped
		// after a save.
		if (!getShell().isDisposed()) {
			getShell().close();
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// super is not called, so the bar shows only these three buttons and the standard
		// OK/Cancel buttons are never created.
		final Button fileOpenButton = createButton(parent, OPEN, "Open Plan", false);
		fileOpenButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		final Button saveAsXmlButton = createButton(parent, SAVE_AS_ID, "Save As XML", false);
		saveAsXmlButton.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		final Button openCeditotButton = createButton(parent, OPEN_CEDITOR, "Open CEDITOR", false);
		openCeditotButton.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels, width by height.
		return new Point(869, 493);
	}


	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Report EDI Contents");
	}

	/**
	 * An instance method that writes the shared static flag.
	 */
	public void setCanUpdate(boolean isCanUpdate) {
		ImportReportDialog.isCanUpdate = isCanUpdate;
	}

	/**
	 * Builds a new VContainer per unit, in list order, by copying fields one by one; any field not
	 * listed here is not carried over. This includes vslCd, dirCd, portCd and callInd, the fields
	 * changeConveyanceInfo rewrites, although voyNo is copied.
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
			// bfind, mp and shallShift are set through their setters and also assigned directly
			// further down, both times from the same unit.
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
			// These values are copied through accessors, since only getters and setters are used
			// for them.
			cntr.setPackGroup(bay.getPackGroup());
			cntr.setFlashPoint(bay.getFlashPoint());
			cntr.setCoPackingGrp(bay.getCoPackingGrp());
			cntr.setCoFlashpoint(bay.getCoFlashpoint());
			cntr.setWeightWt(bay.getWeightWt());
			cntr.setWeightVgm(bay.getWeightVgm());

			result.add(cntr);
		}
		return result;
	}
}
