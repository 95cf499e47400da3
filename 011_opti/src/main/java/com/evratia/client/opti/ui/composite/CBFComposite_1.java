/*
 * Shows the CBF records stored for the port picked in the owning CreateModelView, applies one of
 * them to the model, and displays the resulting volumes as a POD and operator tree. Choosing a row
 * in the upper table, with the apply button or a double-click, passes its hidden forecast number
 * and type to loadCbfInformation. That method sends a volume request to the model server, reloads
 * the owning view and refreshes the tree through setInput and setTree. When the chosen row has no
 * forecast number, saveInterfacedCBFtoDB first imports the interfaced normal and special cargo
 * lists for the schedule: createCbfInfo writes a header, insertGeneralInformation writes volume
 * rows, insertSpecialInformation writes per-cargo rows, and the new number is used from then on.
 * Schedule domains are re-read from the owning view at each step, while the bookingNo field and
 * the static schedule field carry the forecast number into setInput.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.common.Activator;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.dialog.ScheduleDialog;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.opti.ui.view.others.CBFContentProvider;
import com.evratia.client.opti.ui.view.others.CBFLabelProvider;
import com.evratia.client.opti.ui.view.others.CBFTreeModel;
import com.evratia.client.opti.ui.view.others.ModelCbfSelectLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.server.cbf.domain.Cbf;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.cbf.domain.ModelCbfViewListDomain;
import com.evratia.server.cbf.domain.ModelSelectCbfListDomain;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;
import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;
import com.evratia.server.opti.domain.NextPortCbfDetailDomain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A plain SWT Composite laid out as a six-column grid; the form toolkit only gives it a white
 * background and painted borders.
 */
public class CBFComposite_1 extends Composite {
	private static Logger log = Logger.getLogger(CBFComposite_1.class);

	/**
	 * Built in a field initializer from Display.getCurrent(), so the composite must be constructed
	 * on the UI thread; the toolkit is disposed by the listener added in the constructor.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	
	/**
	 * Upper table of stored CBF records; each row holds its forecast number and type in hidden
	 * columns 2 and 3, which the apply button and double-click read.
	 */
	public GridTableViewer gridSelectCbf = null;
	/**
	 * Lower tree of volumes grouped by POD and operator; setInput clears it and setTree gives it a
	 * new root.
	 */
	private GridTreeViewer gridTableViewer_cbf = null;
	/**
	 * Captured once at construction and used as the parent for error messages and the schedule
	 * dialog.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	private Text text_Voyage = null;

	/**
	 * One renderer of each kind is shared by all columns of both grids.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	private Button btnEtd;
	private Button btnVoyage;
	private Combo combo_Dir;

	private DateTime dateTime_from;
	private DateTime dateTime_to;

	/**
	 * Owning view: it supplies the target port and schedule domains, the model version id, the
	 * model grid whose selection index picks the refresh mode, and the ReLoad and Btn_RunChk steps
	 * run after each server call.
	 */
	private CreateModelView modelView = null;

	/**
	 * Holds the apply toolbar from createApplyButton; createConditionComponent assigns a new
	 * toolbar to this same field, and Btn_ApplyChk acts on whichever was assigned last.
	 */
	public ToolBar toolBar_inquiry = null;
	/**
	 * Read only by the inquiry handler in createConditionComponent; while false, a query on the
	 * first model row also takes vessel, voyage and direction defaults from the schedule domains.
	 */
	private boolean isInquiry = false;

	/**
	 * Re-read from modelView at the start of each action, so they hold whatever the owning view
	 * returns at that moment rather than at construction.
	 */
	private ModelTargetPortScheduleListDomain TargetPortDomain;
	private ModelTargetScheduleListDomain NextPortDomain;

	private Button btn_Retrieve;
	private Button btnCheck_LI;

	/**
	 * Read at construction and read again in loadCbfInformation; supplies voyage, direction and
	 * port of loading for the volume request.
	 */
	private ModelTargetScheduleListDomain cbfBaseVVD;


	/**
	 * Forecast number of the last chosen table row; setInput sends it as bkgFcastNo unless the
	 * static schedule holds a number.
	 */
	private String bookingNo;
	/**
	 * Carries the import result out of the Runnable in loadCbfInformation, since an anonymous
	 * class cannot assign a local variable of the enclosing method.
	 */
	private String ifBookingNo;

	/**
	 * Static, so one value is shared by every instance; the retrieve handler reads its forecast
	 * number after the schedule dialog, and when it holds one, setInput queries by it instead of
	 * bookingNo and the target port.
	 */
	public static OpenScheduleDomain schedule;

	private Composite scrolledComposite;
	
	/**
	 * Order matters: modelView is stored before createSelectCbfGrid because that method loads the
	 * table rows through it, and the tree's content and label providers are set only after
	 * createCbfGrid has created the viewer.
	 */
	public CBFComposite_1(Composite parent, int style, CreateModelView createModelView) {
        super(parent, style);
        this.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// The toolkit is not a widget, so it is released here when the composite is disposed.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
        // Six columns: the CBF table takes five columns and three rows, and the separator and tree
        // below span all six.
        setLayout(new GridLayout(6, false));
        modelView = createModelView;
        
        cbfBaseVVD = modelView.getModelTargetScheduleListDomain();
		createSelectCbfGrid();
		
		// The toolbar fills the sixth cell of the table's first row; the two empty labels fill the
		// sixth cell of its second and third rows, so the separator starts a fresh row.
		createApplyButton();
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        
        Label label_line = new Label(this, SWT.SEPARATOR | SWT.HORIZONTAL);
        label_line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
        toolkit.adapt(label_line, true, true);
        // These six empty labels form one blank row between the separator and the tree.
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        
        this.createCbfGrid();
        // Another blank row of six labels after the tree.
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);
        
        gridTableViewer_cbf.setContentProvider(new CBFContentProvider());
        gridTableViewer_cbf.setLabelProvider(new CBFLabelProvider());
    }

	/**
	 * Adds the apply toolbar beside the CBF table; its one item sends the selected CBF through
	 * loadCbfInformation.
	 */
	private void createApplyButton() {
		toolBar_inquiry = new ToolBar(this, SWT.RIGHT | SWT.FLAT);
		toolkit.adapt(toolBar_inquiry);
		toolkit.paintBordersFor(toolBar_inquiry);

		ToolItem Item_inquiry = new ToolItem(toolBar_inquiry, SWT.NONE);
		Item_inquiry.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					// Without a selected row there is nothing to apply, so the user is warned and
					// no server call is made.
					if(gridSelectCbf.getGrid().getSelectionCount() == 0) {
						MessageDialog.openWarning(getShell(), "Warning", "Select CBF No.");
						return;
					}
					// Column 2 is the hidden Forecast No column and column 3 the hidden Desc Abbr
					// column; the number is stored in the field as well, so setInput can use it
					// later.
					bookingNo = gridSelectCbf.getGrid().getSelection()[0].getText(2);
					String type = gridSelectCbf.getGrid().getSelection()[0].getText(3);
					loadCbfInformation(bookingNo, type);
					
				} catch (Exception e1) {
					// Any failure along the import, volume and refresh path ends here as an error
					// dialog showing the exception message.
					MessageHandler.openMessage(window, e1.getMessage(), "ERROR");
				}

			}
		});
		Item_inquiry.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/bt_apply.png"));
	}

	/**
	 * Applies one CBF to the model: resolves the forecast number, sends the volume request with
	 * the schedule keys, then reloads the owning view and redraws the tree.
	 */
	protected void loadCbfInformation(String bookingNo, String type) {
		
		// An empty number means the row has not been imported yet; BusyIndicator runs the import
		// synchronously on the UI thread with a busy cursor, so ifBookingNo is already set when
		// showWhile returns.
		if("".equals(bookingNo)) {
			
			BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
				@Override
				public void run() {
					ifBookingNo = "";
					ifBookingNo = saveInterfacedCBFtoDB();
				}
			});
			
			// This assigns the parameter, which shadows the field of the same name; an empty
			// result means no import took place and the method stops.
			bookingNo = ifBookingNo;
			if("".equals(bookingNo)) {
				return;
			}
		}
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		// Both domains are fetched again so the request uses the port and schedule the owning view
		// returns now.
		TargetPortDomain = modelView.getModelTargetPortScheduleListDomain();
		cbfBaseVVD = modelView.getModelTargetScheduleListDomain();
		
		//DB에 저장된 Weight not in list 데이터가 있는지 확인
		int cntrWgt = ModelManagerServer.getInstance().selectCntrWeightOfCbf(bookingNo);
		// A stored count above zero turns weight groups on: a count of 0 gives "F", a count of 3
		// gives "T".
		String useWgtGrp = cntrWgt > 0 ? "T" : "F";
		
		// dvnCd "T" is also what the retrieve handler sends; vessel comes from the target port
		// domain, while voyage, direction and port of loading come from the schedule domain.
		map.put("dvnCd", "T");
		map.put("plnTp", "");
		map.put("bkgFcastNo", bookingNo);
		map.put("mdlVerId", modelView.getMdlVerId());
		map.put("vslCd", TargetPortDomain.getVslCd());
		map.put("skdVoyNo", cbfBaseVVD.getVoyNo());
		map.put("skdDirCd", cbfBaseVVD.getDirCd());
		map.put("polCd", cbfBaseVVD.getPortCd());
		map.put("useWgtGrp", useWgtGrp);
		
		// Type "I" is sent as an empty cbfType; every other type is sent as read from the hidden
		// column.
		if("I".equals(type)) {
			type = "";	
		}
		map.put("cbfType", type);
		ModelManagerServer.getInstance().TargetPortVolumeCbf(map);
		// The tree refresh below reads the owning view's grid selection only after ReLoad and
		// Btn_RunChk have run.
		modelView.ReLoad();

		modelView.Btn_RunChk();
		// No selected model row (-1) leaves the tree as it is; row 0 refreshes in target mode and
		// any other row in next-port mode.
		int index = modelView.gridTableViewer.getGrid().getSelectionIndex();
		if (index == -1)
			return;
		if (index == 0) {
			setInput(modelView.getModelTargetPortScheduleListDomain(),true);
		} else {
			setInput(modelView.getModelTargetPortScheduleListDomain(),false);
		}
		
	}
	/**
	 * Imports the interfaced CBF for the target port and returns the new forecast number, or an
	 * empty string when there is no target port, no new data, no normal cargo, or the header step
	 * yields no number.
	 */
	private String saveInterfacedCBFtoDB() {
		TargetPortDomain = modelView.getModelTargetPortScheduleListDomain();
		if (TargetPortDomain == null) {
			return "";
		}
		try {
			// Pauses 10 ms before the fetches; an interrupt is ignored and the import continues.
			Thread.sleep(10);
		} catch (InterruptedException e) {
		}
		
		//CBF 연계 데이터를 DB에 저장한다. CBFPortList 와 CBFOprList를 생성한다.
		//cbfInfo를 저장할 table 정보 셋팅
		
		ArrayList<Cbf> cbfNormalList = getInterfacedNormalCbf(TargetPortDomain);
		// Both lists are fetched for the same vessel, voyage, direction and port; the special list
		// has its DG and reefer remarks rewritten by parseColoaded before it comes back.
		ArrayList<Cbf> cbfSpecialList = getInterfacedSpecialCbf(TargetPortDomain);
		
		// Distinct PODs and operators in first-seen order, normal cargo first: normal PODs A, B, A
		// followed by special POD C give [A, B, C].
		ArrayList<String> podList = new ArrayList<String>();
		ArrayList<String> oprList = new ArrayList<String>();
		for (Cbf cbf : cbfNormalList) {
			String port = cbf.getPod();
			String opr = cbf.getOperator();

			if (!podList.contains(port))
				podList.add(port);
			if (!oprList.contains(opr))
				oprList.add(opr);
		}
		for (Cbf cbf : cbfSpecialList) {
			String port = cbf.getPod();
			String opr = cbf.getOperator();

			if (!podList.contains(port))
				podList.add(port);
			if (!oprList.contains(opr))
				oprList.add(opr);
		}
		
		// The header is written from the collected lists before the normal list is checked for
		// rows; the two insert steps run only when the normal list has rows and a number came
		// back.
		String bkgCastNo = createCbfInfo(TargetPortDomain, podList, oprList);
		if (cbfNormalList.size() == 0 || "".equals(bkgCastNo))
			return "";
		// General volume rows are written before the special cargo rows, both under the same
		// forecast number.
		insertGeneralInformation(TargetPortDomain, cbfNormalList, cbfSpecialList,
				bkgCastNo);
		insertSpecialInformation(TargetPortDomain, cbfSpecialList, bkgCastNo);
		
		ifBookingNo = bkgCastNo;
		return bkgCastNo;
	}

	/**
	 * Fetches special cargo rows for the target port's vessel, voyage, direction and port; a null
	 * result is returned as is, without remark parsing.
	 */
	private ArrayList<Cbf> getInterfacedSpecialCbf(ModelTargetPortScheduleListDomain domain) {
		
		VslSchedule schedule = new VslSchedule();
		schedule.setVslCode(domain.getVslCd());
		schedule.setVoyNo(domain.getVoyCd());
		schedule.setDirection(domain.getDirCd());
		schedule.setPort(domain.getPortCd());
		schedule.setIndicator(1);
		
		
		ArrayList<Cbf> cbfList = CbfManagerServer.getInstance().selectCbfSpecialList(schedule);
		if(cbfList != null) {
			parseColoaded(cbfList);
		}
		
		return cbfList;
	}

	/**
	 * Uses the same schedule keys as the special fetch, but returns the normal list without any
	 * remark processing.
	 */
	private ArrayList<Cbf> getInterfacedNormalCbf(ModelTargetPortScheduleListDomain domain) {
		VslSchedule schedule = new VslSchedule();
		schedule.setVslCode(domain.getVslCd());
		schedule.setVoyNo(domain.getVoyCd());
		schedule.setDirection(domain.getDirCd());
		schedule.setPort(domain.getPortCd());
		schedule.setIndicator(1);
		
		return CbfManagerServer.getInstance().selectCbfNormalList(schedule);
	}

	/**
	 * Rewrites remarks of DG and reefer rows in place: a DG remark becomes a slash-separated list
	 * of accepted UN numbers with class and number pairs in co-loaded, and a reefer remark
	 * supplies the UN number and extra co-loaded numbers.
	 */
	private void parseColoaded(ArrayList<Cbf> cbfList) {		
		String classStr = "";
		String coloadedStr = "";
		for(Cbf cbf : cbfList) {
			// Only DG rows with a non-empty remark are parsed; getCargo must not return null,
			// since equals is called on it.
			if(cbf.getCargo().equals(CntrProperty.CARGO_DANGER) && !NullChecker.isNullOrEmpty(cbf.getRemark()) ) {
				String remark = "";
				coloadedStr = "";
				// Each slash-separated entry is read as class, dash, UN number, for example
				// "3.1-1203"; remark and coloadedStr restart for every row.
				String[] remarks = cbf.getRemark().split("/");
				for(String coloaded : remarks) {
					String [] strs =coloaded.trim().split("-");
					if( strs.length > 0) {
						// Dots are removed from the class, so "3.1" becomes "31"; this value only
						// serves as the lookup key below.
						classStr = strs[0].replaceAll("\\.", "").trim();
					}
					String unno ="";
					if(strs.length > 1) {
						unno = strs[1].trim();
					}
					
					// Entries whose second part is missing, not all digits or not exactly four
					// long are dropped from both outputs: "PKG" and "3-12A4" add nothing.
					if(!"".equals(unno)) {
						boolean flag = Pattern.matches("^[0-9]*$", unno);
						
						if(flag && unno.length() == 4) {
								// Looks the entry up in the "db" IMDG set by UN number and parsed
								// class; when an item is found, its class without dots replaces
								// the parsed one.
								ImdgItem imdgItem = ImdgSetFactory.getImdgSet("db").getImdgItem(unno, classStr);
								if(imdgItem != null) {
									classStr = imdgItem.getClassNo();
									classStr = NullChecker.fixNullString(classStr).replaceAll("\\.", "").trim();
									// The class is padded to at least two characters: class "8"
									// becomes "8 ", and with no matching item the class is two
									// spaces, so UN 1203 without a match adds "  1203" to
									// co-loaded.
									if (classStr.length() == 0) {
										classStr = "  ";
									} else if (classStr.length() == 1) {
										classStr += " ";
									}
									
								}else {
									classStr = "  ";					
								}
								
								coloadedStr += classStr + unno;
								
								// The rebuilt remark keeps only accepted UN numbers:
								// "3.1-1203/8-1830" ends as "1203/1830" once the trailing slash is
								// cut below.
								remark += unno+"/";
							}
						}
				}
	
				// co-loaded is overwritten for every parsed DG row and becomes empty when no entry
				// was accepted.
				cbf.setCo_loaded(coloadedStr);
				if(remark.length() > 0) {
					remark = remark.substring(0, remark.length()-1);
				}
				
				cbf.setRemark(remark);
			}
			
			// Reefer rows are matched by the literal "RF" rather than a constant; a reefer row
			// with an empty remark skips to the next row.
			if (cbf.getCargo().equals("RF")) {
				String rmk = cbf.getRemark();
				if(NullChecker.isNullOrEmpty(rmk)) continue;
				
				// "unplugged" is removed first, then the remark is split on commas; pieces are not
				// trimmed, so "1203, 1830" accepts only "1203".
				rmk = rmk.replace("unplugged", "").trim();
				String [] unno = rmk.split(",");
				for(int i=0; i<unno.length; i++) {
					boolean isUnno = unno[i].matches("^\\d{4}$");
					
					if(isUnno) {
						// The first four-digit piece fills an empty UN number, and later ones are
						// appended to co-loaded after two spaces: "unplugged 1203,1830" gives UN
						// 1203 and a co-loaded value ending in "  1830".
						if(NullChecker.isNullOrEmpty(cbf.getUnno()))
						{
							cbf.setUnno(unno[i]);
						}
						else {
							String rmkColoaded = cbf.getCo_loaded()+"  "+unno[i]; 
							cbf.setCo_loaded(rmkColoaded);
						}
							
					}
				}
				
			}
		}
		return;
	}

	/**
	 * Writes the special cargo rows of an import, sorting them by cargo type into reefer, DG,
	 * awkward, bundle, damage, hanger and handling-instruction lists, each sent with its own tag.
	 */
	protected void insertSpecialInformation(
			ModelTargetPortScheduleListDomain domain,
			ArrayList<Cbf> cbfSpecialList, String bkgCastNo) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The same map, holding dvnCd "U", lane, forecast number and user, goes to each of the
		// seven per-type calls below; they run before any row is built, and their results are not
		// kept.
		map.put("dvnCd", "U");
		map.put("laneCd", domain.getLaneCd());
		map.put("bkgFcastNo", bkgCastNo);
		map.put("sysUser", Activator.getUSER());
		// Reefer Cargo
		List<CbfReeferListDomain> reeferList = new ArrayList<CbfReeferListDomain>();
		CbfManagerServer.getInstance().CbfReefer(map);

		// DG Cargo
		List<CbfDgListDomain> dgList = new ArrayList<CbfDgListDomain>();
		CbfManagerServer.getInstance().CbfDg(map);

		// AWKWARD Cargo
		List<CbfAwkListDomain> awkList = new ArrayList<CbfAwkListDomain>();
		CbfManagerServer.getInstance().CbfAwk(map);

		// Bundle Cargo
		List<CbfNormalListDomain> bnList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfBn(map);

		// Damage Cargo
		List<CbfNormalListDomain> dmList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfDm(map);
		
		// Hanger Cargo
		List<CbfNormalListDomain> hgList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfHg(map);
		// Handling instruction cargo
		List<CbfNormalListDomain> hiList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfHi(map);

		// The first matching branch wins; a row matching none of the cargo types goes to the
		// handling-instruction list only when it has handling codes.
		for (Cbf cbf : cbfSpecialList) {
			if (cbf.getCargo().equals(CntrProperty.CARGO_REEFER)) {
				CbfReeferListDomain reefer = new CbfReeferListDomain();
				reefer.setBkgFcastNo(bkgCastNo);
				reefer.setPodCd(cbf.getPod());
				reefer.setOprCd(cbf.getOperator());
				// Sztp is read as one type character followed by the size: the first character
				// goes through getTypeCode and the rest through getSizeCode, and an empty sztp
				// throws.
				reefer.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
				String temp = cbf.getTemp().replace("C", "");
				// The unit C is stripped from the temperature, so "-18C" becomes "-18", and an
				// empty value is sent as "-1000".
				reefer.setTempVal(NullChecker.isNullOrEmpty(temp) ? "-1000" : temp);
				reefer.setCntrQty(cbf.getIqty()+"");
				reefer.setFcastRmk(cbf.getRemark());
				reefer.setSysUser(Activator.getUSER());
				reefer.setCntrWgt(cbf.getWeight()+"");
				// Weight group defaults to "A" when empty, here and in every list built below.
				reefer.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup()) ? "A": cbf.getWgtgroup());
				reefer.setCgoTpCd(cbf.getCargo());
				reeferList.add(reefer);
			} else if (cbf.getCargo().equals(CntrProperty.CARGO_DANGER)) {
				CbfDgListDomain dg = new CbfDgListDomain();

				dg.setBkgFcastNo(bkgCastNo);
				dg.setPodCd(cbf.getPod());
				dg.setOprCd(cbf.getOperator());
				dg.setCntrTpCd(getTypeCode(cbf.getSztp().substring(0,1)));
				dg.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
				// A missing IMDG class or UN number is sent as "-", an empty remark as "X", and
				// the MP flag is left blank.
				dg.setImdgNo(NullChecker.isNullOrEmpty(cbf.getDgclass()) ? "-" :cbf.getDgclass());
				dg.setUnNo(NullChecker.isNullOrEmpty(cbf.getUnno()) ? "-" :cbf.getUnno());
				dg.setMpFlg("");
				dg.setCntrQty(cbf.getIqty()+"");
				if(NullChecker.isNullOrEmpty(cbf.getRemark())) {
					dg.setFcastRmk("X");
				}else {
					dg.setFcastRmk(cbf.getRemark());
				}
				dg.setSysUser(Activator.getUSER());
				dg.setCntrWgt(cbf.getWeight()+"");
				dg.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup()) ? "A": cbf.getWgtgroup());
				dgList.add(dg);

			} else if (cbf.getCargo().equals(CntrProperty.CARGO_AWKWARD) || cbf.getCargo().equals(CntrProperty.CARGO_BREAKBULK)) {
				CbfAwkListDomain awk = new CbfAwkListDomain();

				awk.setBkgFcastNo(bkgCastNo);
				awk.setPodCd(cbf.getPod());
				awk.setOprCd(cbf.getOperator());
				awk.setCntrTpCd(getTypeCode(cbf.getSztp().substring(0,1)));
				awk.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
				if (NullChecker.isNullOrEmpty(cbf.getOva())) {
					awk.setOvrAftLen("0");
				} else {
					awk.setOvrAftLen(cbf.getOva());
				}
				if (NullChecker.isNullOrEmpty(cbf.getOvf())) {
					awk.setOvrFrLen("0");
				} else {
					awk.setOvrFrLen(cbf.getOvf());
				}
				if (NullChecker.isNullOrEmpty(cbf.getOvh())) {
					awk.setOvrHgt("0");
				} else {
					awk.setOvrHgt(cbf.getOvh());
				}
				if (NullChecker.isNullOrEmpty(cbf.getOvp())) {
					awk.setOvrPortLen("0");
				} else {
					awk.setOvrPortLen(cbf.getOvp());
				}
				if (NullChecker.isNullOrEmpty(cbf.getOvs())) {
					awk.setOvrStbdLen("0");
				} else {
					awk.setOvrStbdLen(cbf.getOvs());
				}
				awk.setCntrUsdQty("0");
				awk.setCntrQty(cbf.getIqty()+"");
				awk.setFcastRmk(cbf.getRemark());
				awk.setSysUser(Activator.getUSER());
				awk.setCntrWgt(cbf.getWeight()+"");
				awk.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup()) ? "A": cbf.getWgtgroup());
				awk.setCgoTpCd(cbf.getCargo());
				// The handling code joins the two handling fields, so "A" and "B" give "AB".
				awk.setHndlCd(cbf.getHi1()+""+cbf.getHi2());
				awkList.add(awk);
			//bn
			} else if (cbf.getCargo().equals(CntrProperty.CARGO_FRBUNDLE)) {
				CbfNormalListDomain bn = new CbfNormalListDomain();

				bn.setBkgFcastNo(bkgCastNo);
				bn.setPodCd(cbf.getPod());
				bn.setOprCd(cbf.getOperator());
				bn.setCntrTpCd(getTypeCode(cbf.getSztp().substring(0,1)));
				bn.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
				bn.setCntrQty(cbf.getIqty()+"");
				bn.setHndlInstrCd(cbf.getHi1()+""+cbf.getHi2());
				bn.setFcastRmk(cbf.getRemark());
				bn.setSysUser(Activator.getUSER());
				bn.setCntrWgt(cbf.getWeight()+"");
				bn.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup()) ? "A": cbf.getWgtgroup());
				// Cargo type "N" is set only when a handling code exists; otherwise the row's
				// cargo type is left unset by this code.
				if(!NullChecker.isNullOrEmpty(bn.getHndlInstrCd())) {
					bn.setCgoTpCd("N");
				}
				
				bnList.add(bn);
			//dm
			} else if (cbf.getCargo().equals(CntrProperty.CARGO_DAMAGE)) {
				CbfNormalListDomain dm = new CbfNormalListDomain();

				dm.setBkgFcastNo(bkgCastNo);
				dm.setPodCd(cbf.getPod());
				dm.setOprCd(cbf.getOperator());
				dm.setCntrTpCd(getTypeCode(cbf.getSztp().substring(0,1)));
				dm.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
				dm.setCntrQty(cbf.getIqty()+"");
				dm.setHndlInstrCd(cbf.getHi1()+""+cbf.getHi2());
				dm.setFcastRmk(cbf.getRemark());
				dm.setSysUser(Activator.getUSER());
				dm.setCntrWgt(cbf.getWeight()+"");
				dm.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup()) ? "A": cbf.getWgtgroup());
				if(!NullChecker.isNullOrEmpty(dm.getHndlInstrCd())) {
					dm.setCgoTpCd("N");
				}
				dmList.add(dm);
			//hg
			} else if (cbf.getCargo().equals(CntrProperty.CARGO_HANGER)) {
				CbfNormalListDomain hg = new CbfNormalListDomain();

				hg.setBkgFcastNo(bkgCastNo);
				hg.setPodCd(cbf.getPod());
				hg.setOprCd(cbf.getOperator());
				hg.setCntrTpCd(getTypeCode(cbf.getSztp().substring(0,1)));
				hg.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
				hg.setCntrQty(cbf.getIqty()+"");
				hg.setHndlInstrCd(cbf.getHi1()+""+cbf.getHi2());
				hg.setFcastRmk(cbf.getRemark());
				hg.setSysUser(Activator.getUSER());
				hg.setCntrWgt(cbf.getWeight()+"");
				hg.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup()) ? "A": cbf.getWgtgroup());
				if(!NullChecker.isNullOrEmpty(hg.getHndlInstrCd())) {
					hg.setCgoTpCd("N");
				}
				hgList.add(hg);

			}else {
				//H/I 테이블에 넣어준다. 
				if (!NullChecker.isNullOrEmpty(new StringBuilder().append(cbf.getHi1()).append(cbf.getHi2()).toString())) {
					// Rows of any other cargo type are written only when their two handling fields
					// together are non-empty, and then only to the H/I list.
					CbfNormalListDomain hi = new CbfNormalListDomain();

					hi.setBkgFcastNo(bkgCastNo);
					hi.setPodCd(cbf.getPod());
					hi.setOprCd(cbf.getOperator());
					hi.setCntrTpCd(getTypeCode(cbf.getSztp().substring(0, 1)));
					hi.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
					hi.setCntrQty(cbf.getIqty() + "");
					hi.setHndlInstrCd(cbf.getHi1() + "" + cbf.getHi2());
					hi.setFcastRmk(cbf.getRemark());
					hi.setSysUser(Activator.getUSER());
					hi.setCntrWgt(cbf.getWeight() + "");
					hi.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup()) ? "A" : cbf.getWgtgroup());
					if(!NullChecker.isNullOrEmpty(hi.getHndlInstrCd())) {
						hi.setCgoTpCd("N");
					}
					hiList.add(hi);
				}
			}
		}
		// Each list is sent with its tag, even when it is empty.
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(reeferList, "RF");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(dgList, "DG");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(awkList, "AWK");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(bnList, "BN");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(dmList, "DM");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(hgList, "HG");
		//hi table insert분
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(hiList, "HI");
	}

	
	/**
	 * Maps the dry type code to the normal one and passes every other code through unchanged.
	 */
	private String getTypeCode(String type) {
		return type.equals(CntrProperty.CNTR_DRY) ? CntrProperty.CNTR_NORMAL : type;
	}

	/**
	 * Maps the ISO high-cube and 45-foot size codes to their internal codes; any other size is
	 * returned as given.
	 */
	private String getSizeCode(String size) {
		String sizeStr = size;
		
		if (size.equals(CntrProperty.SIZE_HIGH_ISO))
			sizeStr = CntrProperty.SIZE_HIGH;
		else if (size.equals(CntrProperty.SIZE_45FT_ISO))
			sizeStr = CntrProperty.SIZE_45FT;
		
		return sizeStr;
	}

	/**
	 * Builds one volume row per normal cargo row plus one EM row per empty special row, then sends
	 * them all in a single CbfVolumeList call.
	 */
	protected void insertGeneralInformation(
			ModelTargetPortScheduleListDomain domain, ArrayList<Cbf> cbfNormailList,
			ArrayList<Cbf> cbfSpecialList, String bkgCastNo) {
		HashMap<String, Object> map = new HashMap<String, Object>();

		// These four keys stay in the shared map and so appear in every row; the per-row keys are
		// overwritten on each pass.
		map.put("dvnCd", "U");
		map.put("laneCd", domain.getLaneCd());
		map.put("bkgFcastNo", bkgCastNo);
		map.put("sysUser", Activator.getUSER());
		// Normal Cargo
		List<HashMap<String, Object>> cbfVolumeList = new ArrayList<HashMap<String, Object>>();
		for (Cbf cbf : cbfNormailList) {
			map.put("cntrQty", cbf.getIqty()+"");
			map.put("oprCd", cbf.getOperator());
			map.put("podCd", cbf.getPod());
			map.put("cgoTpCd", cbf.getCargo());
			map.put("cntrTpCd", getTypeCode(cbf.getSztp().substring(0,1)));
			map.put("cntrSzCd", getSizeCode(cbf.getSztp().substring(1)));
			map.put("fullMtyCd", cbf.getFe());
			map.put("wgtGrp", NullChecker.isNullOrEmpty(cbf.getWgtgroup()) ? "A": cbf.getWgtgroup());
			map.put("totWgt", cbf.getWeight()+"");

			// The map is cloned because it is reused: adding it directly would leave every list
			// entry pointing at one map that holds the last row's values.
			cbfVolumeList.add((HashMap<String, Object>) map.clone());
		}

		for (Cbf cbf : cbfSpecialList) {
			// Empty special cargo is added to the volume list as EM
			if (cbf.getFe().equals(CntrProperty.FE_E)) {
				map.put("cntrQty", cbf.getIqty()+"");
				map.put("oprCd", cbf.getOperator());
				map.put("podCd", cbf.getPod());
				map.put("cntrTpCd", getTypeCode(cbf.getSztp().substring(0,1)));
				map.put("cntrSzCd", getSizeCode(cbf.getSztp().substring(1)));
				// Empty special rows lose their own cargo type: they are counted with full/empty
				// "E" and cargo type "EM", and continue skips the rest of the loop body.
				map.put("fullMtyCd","E");
				map.put("cgoTpCd","EM");
				map.put("wgtGrp", NullChecker.isNullOrEmpty(cbf.getWgtgroup()) ? "A": cbf.getWgtgroup());
				map.put("totWgt", cbf.getWeight()+"");

				cbfVolumeList.add((HashMap<String, Object>) map.clone());
				continue;
			}

			if (cbf.getCargo().equals(CntrProperty.CARGO_REEFER)
					|| cbf.getCargo().equals(CntrProperty.CARGO_BREAKBULK)
					|| cbf.getCargo().equals(CntrProperty.CARGO_AWKWARD)
					|| cbf.getCargo().equals(CntrProperty.CARGO_BREAKBULK)
					|| cbf.getCargo().equals(CntrProperty.CARGO_DANGER)
					|| cbf.getCargo().equals(CntrProperty.CARGO_DAMAGE)
					|| cbf.getCargo().equals(CntrProperty.CARGO_HANGER)
					|| cbf.getCargo().equals(CntrProperty.CARGO_FRBUNDLE)
					|| NullChecker.isNullOrEmpty(new StringBuilder().append(cbf.getHi1()).append(cbf.getHi2()).toString()))
				;
			else {

				for (int i = 0; i < cbfVolumeList.size(); i++) {
					HashMap<String, Object> currentMap = cbfVolumeList.get(i);

					String oprCd = (String) currentMap.get("oprCd");
					String podCd = (String) currentMap.get("podCd");
					String cgoCd = (String) currentMap.get("cgoTpCd");
					String cntrSzCd = (String) currentMap.get("cntrSzCd");
					String fe = (String) currentMap.get("fullMtyCd");

					if (oprCd.equals(cbf.getOperator()) &&
							podCd.equals(cbf.getPod()) &&
							cgoCd.equals(cbf.getCargo()) &&
							cntrSzCd.equals(cbf.getSztp().substring(1))) {
						fe.equals(cbf.getFe());
					}
				}
			}

		}
		
		// Normal rows and empty special rows go to the server together, normal rows first.
		CbfManagerServer.getInstance().CbfVolumeList(cbfVolumeList);
	}

	/**
	 * Creates the CBF header for the port along with its POD and operator lists, returning the new
	 * forecast number, or an empty string when nothing new is found or any step throws.
	 */
	private String createCbfInfo(ModelTargetPortScheduleListDomain domain, ArrayList<String> podList,
			ArrayList<String> oprList) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();

			int nCheck = 0;
			String fCastNum = "";
			String remark;

			map.put("vslCd",domain.getVslCd());
			map.put("skdVoyNo", domain.getVoyCd());
			map.put("skdDirCd", domain.getDirCd());
			map.put("polCd", domain.getPortCd());
			map.put("laneCd", domain.getLaneCd());

			Date today = new Date();
			SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd");
			SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");

			// 입력해야할 정보가 있는지 조회를 한다.
			nCheck = CbfManagerServer.getInstance().CheckNewCbfData(map);
			// A zero count from CheckNewCbfData means there is no new interfaced data, so no
			// header is created.
			if (nCheck == 0)
				return "";
			
			//cbfInfo 테이블에 저장한다.
			map.put("laneCd", domain.getLaneCd());
			map.put("sysUser", Activator.getUSER());
			// The remark is "Intefaced : " followed by the current date as yyyy/MM/dd, a space and
			// the time as HH:mm:ss.
			remark = new StringBuilder("Intefaced : ").append(date.format(today)).append(" ").append(time.format(today)).toString();
			map.put("remark", remark);
			
			// InsertCbf returns the forecast number that keys every later insert of this import.
			fCastNum = CbfManagerServer.getInstance().InsertCbf(map);

			map.put("bkgFcastNo",fCastNum);
			// SelectBKG_NM gets the map, which now includes the forecast number; its result is not
			// used here.
			CbfManagerServer.getInstance().SelectBKG_NM(map);

			//cbfPodList,cbfOprList 정보를 저장한다.

			map.put("podCd", podList);
			// The lists go into the map by reference, so the operator replacement below still
			// reaches the InsertFcastNormal call.
			map.put("operCd", oprList);

			// Only the first " " operator is replaced by "X"; the list holds distinct values, so
			// there is at most one such entry.
			int index = oprList.indexOf(" ");
			if (index != -1)
				oprList.set(index, "X");
			CbfManagerServer.getInstance().InsertFcastNormal(map);
			return fCastNum;

		} catch (Exception e) {
			// Errors are logged and turned into an empty number, which saveInterfacedCBFtoDB
			// treats as no import.
			log.error(e);
		}
		return "";
	}

	
	/**
	 * Builds the upper table of stored CBFs and loads its rows right away through
	 * getSelectCbfList.
	 */
	private void createSelectCbfGrid() {
		gridSelectCbf = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gridSelectCbf.setUseHashlookup(true);

		final Grid grid_cbf_select = gridSelectCbf.getGrid();
		grid_cbf_select.setItemHeight(20);
		grid_cbf_select.setLineColor(ResourceManager.getColor(200,	200, 200));
		grid_cbf_select.setHeaderVisible(true);
		grid_cbf_select.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// Double-click does the same as the apply button, except that exceptions are not
				// caught here.
				if (grid_cbf_select.getSelectionCount() == 0)
					return;
				bookingNo = grid_cbf_select.getSelection()[0].getText(2);
				String type = grid_cbf_select.getSelection()[0].getText(3);
				loadCbfInformation(bookingNo, type);
			}
		});

		// Spans five columns and three rows of the layout; the height hint is five item heights, 5
		// × 20 = 100 pixels.
		GridData gd_grid_cbf_select = new GridData(SWT.LEFT, SWT.FILL, false, false, 5, 3);
		gd_grid_cbf_select.widthHint = 1020;
		int height = grid_cbf_select.getItemHeight() * 5;
		gd_grid_cbf_select.heightHint = height;
		grid_cbf_select.setLayoutData(gd_grid_cbf_select);

		// BK Number
		GridViewerColumn gridViewerColumn_bookingNo = new GridViewerColumn(	gridSelectCbf, SWT.CENTER);
		GridColumn gridColumnbkNumber = gridViewerColumn_bookingNo.getColumn();
		gridColumnbkNumber.setWidth(195);
		gridColumnbkNumber.setText("CBF No.");
		gridColumnbkNumber.setResizeable(false);
		gridColumnbkNumber.setHeaderRenderer(headerRenderer);
		gridColumnbkNumber.setCellRenderer(cellRenderer);

		// Description
		GridViewerColumn gridViewerColumn_desc = new GridViewerColumn(gridSelectCbf, SWT.CENTER);
		GridColumn gridColumn_desc = gridViewerColumn_desc.getColumn();
		gridColumn_desc.setWidth(100);
		gridColumn_desc.setText("Data Type");
		gridColumn_desc.setResizeable(false);
		gridColumn_desc.setHeaderRenderer(headerRenderer);
		gridColumn_desc.setCellRenderer(cellRenderer);

		// fcastNo
		GridViewerColumn gridViewerColumn_fcNo = new GridViewerColumn(gridSelectCbf, SWT.CENTER);
		GridColumn gridColumn_fcNo = gridViewerColumn_fcNo.getColumn();
		// Width 0 hides the column, while its cell text stays readable through getText(2), which
		// the apply handlers use.
		gridColumn_fcNo.setWidth(0);
		gridColumn_fcNo.setText("Forecast No");
		gridColumn_fcNo.setResizeable(false);
		gridColumn_fcNo.setHeaderRenderer(headerRenderer);
		gridColumn_fcNo.setCellRenderer(cellRenderer);

		// Description ABBR
		GridViewerColumn gridViewerColumn_desc_abbr = new GridViewerColumn(	gridSelectCbf, SWT.CENTER);
		GridColumn gridColumn_desc_abbr = gridViewerColumn_desc_abbr.getColumn();
		// Also hidden; getText(3) on this column gives the type passed to loadCbfInformation.
		gridColumn_desc_abbr.setWidth(0);
		gridColumn_desc_abbr.setText("Desc Abbr.");
		gridColumn_desc_abbr.setResizeable(false);
		gridColumn_desc_abbr.setHeaderRenderer(headerRenderer);
		gridColumn_desc_abbr.setCellRenderer(cellRenderer);

		// Remark
		GridViewerColumn gridViewerColumn_remark = new GridViewerColumn(gridSelectCbf,SWT.CENTER);
		GridColumn gridColumn_remakr = gridViewerColumn_remark.getColumn();
		gridColumn_remakr.setWidth(700);
		gridColumn_remakr.setText("Remark");
		gridColumn_remakr.setResizeable(false);
		gridColumn_remakr.setHeaderRenderer(headerRenderer);
		gridColumn_remakr.setCellRenderer(cellRenderer);

		// The input is an ArrayList, which ArrayContentProvider turns into one row per element.
		gridSelectCbf.setContentProvider(new ArrayContentProvider());
		gridSelectCbf.setLabelProvider(new ModelCbfSelectLabelProvider());

		ArrayList<ModelSelectCbfListDomain> list = getSelectCbfList();
		gridSelectCbf.setInput(list);
	}
	
	/**
	 * Re-queries the stored CBFs for the current target port and replaces the table input.
	 */
	public void updateSelectGrid() {
		ArrayList<ModelSelectCbfListDomain> list = getSelectCbfList();
		gridSelectCbf.setInput(list);
	}

	/**
	 * Vessel and lane come from the target port domain, and voyage, direction and port of loading
	 * from the schedule domain; the owning view must return both non-null.
	 */
	private ArrayList<ModelSelectCbfListDomain> getSelectCbfList() {
		
		HashMap<String, Object> map = new HashMap<String, Object>();

		ModelTargetPortScheduleListDomain target = modelView.getModelTargetPortScheduleListDomain();
		ModelTargetScheduleListDomain schedule = modelView.getModelTargetScheduleListDomain();
		
		map.put("vslCd", target.getVslCd());
		map.put("laneCd", target.getLaneCd());
		map.put("voyNo", schedule.getVoyNo());
		map.put("dirCd", schedule.getDirCd());	
		map.put("polCd", schedule.getPortCd());
		
		return CbfManagerServer.getInstance().SelectModelCbfList(map);
	}
	/**
	 * Builds the lower tree with 40 columns: a POD tree column, F/E/Sum groups for 20', 40', H/C
	 * and 45', an overall Sum, reefer, dangerous and awkward groups, hidden BB, BN, DM and HG
	 * columns, and an H/I column.
	 */
	protected void createCbfGrid() {
		gridTableViewer_cbf = new GridTreeViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.VIRTUAL);
		gridTableViewer_cbf.setUseHashlookup(true);
		final Grid grid_cbf = gridTableViewer_cbf.getGrid();
		grid_cbf.setItemHeight(20);
		grid_cbf.setLineColor(ResourceManager.getColor(200,	200, 200));
		
		grid_cbf.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) 
			{
				Point pt = new Point(e.x, e.y);
				// Works from the click point, so a double-click on empty space, where there is no
				// item, does nothing.
				GridItem item = gridTableViewer_cbf.getGrid().getItem(pt);
				if (item == null)
					return;
				CBFTreeModel model = (CBFTreeModel) item.getData();
				
				// Column 0 is the POD column; double-clicking a data cell that has text opens the
				// detail dialog.
				int colIdx = gridTableViewer_cbf.getCell(pt).getColumnIndex();
				String value = item.getText(colIdx);
				
				if(colIdx > 0 && !"".equals(value)) {
					showDetailDialog(model, colIdx);		
				}
				
				// POD rows, whose operator code is "0", do not toggle when a data column is
				// clicked; clicking their POD cell toggles them.
				if(colIdx > 0 && "0".equals(model.oprCd)) 
					return;
				
				if (!gridTableViewer_cbf.getSelection().isEmpty()) {
					GridItem[] items = gridTableViewer_cbf.getGrid().getSelection();
					// Toggles the first selected row by one level.
					if (gridTableViewer_cbf.getExpandedState(items[0].getData())) {
						gridTableViewer_cbf.collapseToLevel(items[0].getData(), 1);
		 			} else {
		 				gridTableViewer_cbf.expandToLevel(items[0].getData(), 1);
		 			}
				}
			}
		});
		
		// Spans all six layout columns and takes the spare space, with a width hint of 1180.
		GridData gd_grid_cbf = new GridData(SWT.LEFT, SWT.FILL, true, true, 6, 1);
		gd_grid_cbf.widthHint = 1180;
		grid_cbf.setLayoutData(gd_grid_cbf);
		grid_cbf.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		grid_cbf.setHeaderVisible(true);
		toolkit.paintBordersFor(grid_cbf);

		// //////////////////////  POD   //////////////////////////////////
		GridViewerColumn gridViewerColumn_POD = new GridViewerColumn(	gridTableViewer_cbf, SWT.NONE);
		GridColumn gridColumn_POD = gridViewerColumn_POD.getColumn();
		gridColumn_POD.setAlignment(SWT.CENTER);
		// Only this column draws the tree expanders.
		gridColumn_POD.setTree(true);
		gridColumn_POD.setResizeable(false);
		gridColumn_POD.setText("POD");
		gridColumn_POD.setWidth(70);		
		gridColumn_POD.setHeaderRenderer(headerRenderer);
			
		////////////////////////  20ft   CNTR    /////////////////////////////////
		GridColumnGroup gridColumnGroup_D2 = new GridColumnGroup(grid_cbf,SWT.TOGGLE);
		gridColumnGroup_D2.setExpanded(true);
		gridColumnGroup_D2.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D2.setText("20'");

		GridColumn gridColumn_D2_Full = new GridColumn(gridColumnGroup_D2,SWT.NONE);
		gridColumn_D2_Full.setAlignment(SWT.CENTER);
		gridColumn_D2_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Full.setCellRenderer(cellRenderer);
		gridColumn_D2_Full.setResizeable(false);
		gridColumn_D2_Full.setSummary(false);
		gridColumn_D2_Full.setText("F");
		gridColumn_D2_Full.setWidth(40);

		GridColumn gridColumn_D2_Empty = new GridColumn(gridColumnGroup_D2,	SWT.NONE);
		gridColumn_D2_Empty.setAlignment(SWT.CENTER);
		gridColumn_D2_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Empty.setCellRenderer(cellRenderer);
		gridColumn_D2_Empty.setResizeable(false);
		gridColumn_D2_Empty.setSummary(false);
		gridColumn_D2_Empty.setText("E");
		gridColumn_D2_Empty.setWidth(40);

		GridColumn summaryColumn_D2 = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		summaryColumn_D2.setAlignment(SWT.CENTER);
		summaryColumn_D2.setHeaderRenderer(headerRenderer);
		summaryColumn_D2.setCellRenderer(cellRenderer);
		summaryColumn_D2.setText("Sum");
		summaryColumn_D2.setWidth(80);
		summaryColumn_D2.setTree(false);
		summaryColumn_D2.setResizeable(false);
		summaryColumn_D2.setDetail(false);
		summaryColumn_D2.setSummary(true);

		////////////////////////  40ft  CNTR    ////////////////////
		GridColumnGroup gridColumnGroup_D4 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D4.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D4.setExpanded(true);
		gridColumnGroup_D4.setText("40'");

		GridColumn gridColumn_D4_Full = new GridColumn(	gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_Full.setAlignment(SWT.CENTER);
		gridColumn_D4_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Full.setCellRenderer(cellRenderer);
		gridColumn_D4_Full.setResizeable(false);
		gridColumn_D4_Full.setSummary(false);
		gridColumn_D4_Full.setText("F");
		gridColumn_D4_Full.setWidth(40);

		GridColumn gridColumn_D4_Empty = new GridColumn(gridColumnGroup_D4,SWT.NONE);
		gridColumn_D4_Empty.setAlignment(SWT.CENTER);
		gridColumn_D4_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Empty.setCellRenderer(cellRenderer);
		gridColumn_D4_Empty.setResizeable(false);
		gridColumn_D4_Empty.setSummary(false);
		gridColumn_D4_Empty.setText("E");
		gridColumn_D4_Empty.setWidth(40);

		GridColumn summaryColumn_D4 = new GridColumn(gridColumnGroup_D4,SWT.NONE);
		summaryColumn_D4.setAlignment(SWT.CENTER);
		summaryColumn_D4.setHeaderRenderer(headerRenderer);
		summaryColumn_D4.setCellRenderer(cellRenderer);
		summaryColumn_D4.setText("Sum");
		summaryColumn_D4.setWidth(80);
		summaryColumn_D4.setResizeable(false);
		summaryColumn_D4.setDetail(false);
		summaryColumn_D4.setSummary(true);

		////////////////  H/C  ///////////////////////
		GridColumnGroup gridColumnGroup_D5 = new GridColumnGroup(grid_cbf,SWT.TOGGLE);
		gridColumnGroup_D5.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D5.setExpanded(true);
		gridColumnGroup_D5.setText("H/C");

		GridColumn gridColumn_D5_Full = new GridColumn(gridColumnGroup_D5,SWT.NONE);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Full.setCellRenderer(cellRenderer);
		gridColumn_D5_Full.setAlignment(SWT.CENTER);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setSummary(false);
		gridColumn_D5_Full.setText("F");
		gridColumn_D5_Full.setWidth(40);

		GridColumn gridColumn_D5_Empty = new GridColumn(gridColumnGroup_D5,SWT.NONE);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setAlignment(SWT.CENTER);
		gridColumn_D5_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Empty.setCellRenderer(cellRenderer);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setSummary(false);
		gridColumn_D5_Empty.setText("E");
		gridColumn_D5_Empty.setWidth(40);

		GridColumn summaryColumn_D5 = new GridColumn(gridColumnGroup_D5,SWT.NONE);
		summaryColumn_D5.setAlignment(SWT.CENTER);
		summaryColumn_D5.setHeaderRenderer(headerRenderer);
		summaryColumn_D5.setCellRenderer(cellRenderer);
		summaryColumn_D5.setText("Sum");
		summaryColumn_D5.setWidth(80);
		summaryColumn_D5.setResizeable(false);
		summaryColumn_D5.setDetail(false);
		summaryColumn_D5.setSummary(true);

		/////////////////////  45ft     ////////////////
		GridColumnGroup gridColumnGroup_D7 = new GridColumnGroup(grid_cbf,SWT.TOGGLE);
		gridColumnGroup_D7.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D7.setExpanded(true);
		gridColumnGroup_D7.setText("45'");

		GridColumn gridColumn_D7_Full = new GridColumn(gridColumnGroup_D7,SWT.NONE);
		gridColumn_D7_Full.setAlignment(SWT.CENTER);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Full.setCellRenderer(cellRenderer);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setSummary(false);
		gridColumn_D7_Full.setText("F");
		gridColumn_D7_Full.setWidth(40);

		GridColumn gridColumn_D7_Empty = new GridColumn(gridColumnGroup_D7,SWT.NONE);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setAlignment(SWT.CENTER);
		gridColumn_D7_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Empty.setCellRenderer(cellRenderer);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setSummary(false);
		gridColumn_D7_Empty.setText("E");
		gridColumn_D7_Empty.setWidth(40);

		GridColumn summaryColumn_D7 = new GridColumn(gridColumnGroup_D7,SWT.NONE);
		summaryColumn_D7.setResizeable(false);
		summaryColumn_D7.setAlignment(SWT.CENTER);
		summaryColumn_D7.setHeaderRenderer(headerRenderer);
		summaryColumn_D7.setCellRenderer(cellRenderer);
		summaryColumn_D7.setText("Sum");
		summaryColumn_D7.setWidth(80);
		summaryColumn_D7.setDetail(false);
		summaryColumn_D7.setSummary(true);
		
		// The overall Sum sits outside any group at index 13; showDetailDialog ignores
		// double-clicks on it.
		GridColumn gridColumn_SUM = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_SUM.setAlignment(SWT.CENTER);
		gridColumn_SUM.setText("Sum");
		gridColumn_SUM.setHeaderRenderer(headerRenderer);
		gridColumn_SUM.setCellRenderer(cellRenderer);
		gridColumn_SUM.setWidth(50);

		/////////////////////////////   Reefer   //////////////////////////
		GridColumnGroup gridColumnGroup_Reefer = new GridColumnGroup(grid_cbf,	SWT.TOGGLE);
		gridColumnGroup_Reefer.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_Reefer.setExpanded(true);
		gridColumnGroup_Reefer.setText("Reefer");

		GridColumn gridColumn_R2 = new GridColumn(gridColumnGroup_Reefer,SWT.NONE);
		gridColumn_R2.setAlignment(SWT.CENTER);
		gridColumn_R2.setResizeable(false);
		gridColumn_R2.setHeaderRenderer(headerRenderer);
		gridColumn_R2.setCellRenderer(cellRenderer);
		gridColumn_R2.setSummary(false);
		// Reefer, dangerous and awkward headers take their text from
		// DataHelper.getMappedPrivateSzTp for the given size-type code.
		gridColumn_R2.setText(DataHelper.getMappedPrivateSzTp("R2"));
		gridColumn_R2.setWidth(35);

		GridColumn gridColumn_R4 = new GridColumn(gridColumnGroup_Reefer,SWT.NONE);
		gridColumn_R4.setAlignment(SWT.CENTER);
		gridColumn_R4.setResizeable(false);
		gridColumn_R4.setHeaderRenderer(headerRenderer);
		gridColumn_R4.setCellRenderer(cellRenderer);
		gridColumn_R4.setSummary(false);
		gridColumn_R4.setText(DataHelper.getMappedPrivateSzTp("R4"));
		gridColumn_R4.setWidth(35);

		GridColumn gridColumn_R5 = new GridColumn(gridColumnGroup_Reefer,SWT.NONE);
		gridColumn_R5.setAlignment(SWT.CENTER);
		gridColumn_R5.setResizeable(false);
		gridColumn_R5.setHeaderRenderer(headerRenderer);
		gridColumn_R5.setCellRenderer(cellRenderer);
		gridColumn_R5.setSummary(false);
		gridColumn_R5.setText(DataHelper.getMappedPrivateSzTp("R5"));
		gridColumn_R5.setWidth(35);

		GridColumn summaryColumn_Reefer = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		summaryColumn_Reefer.setAlignment(SWT.CENTER);
		summaryColumn_Reefer.setHeaderRenderer(headerRenderer);
		summaryColumn_Reefer.setCellRenderer(cellRenderer);
		summaryColumn_Reefer.setText("Sum");
		summaryColumn_Reefer.setWidth(60);
		summaryColumn_Reefer.setResizeable(false);
		summaryColumn_Reefer.setDetail(false);
		summaryColumn_Reefer.setSummary(true);
		
		  //DG
		GridColumnGroup gridColumnGroup_CargoType = new GridColumnGroup(grid_cbf,SWT.TOGGLE);
		gridColumnGroup_CargoType.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_CargoType.setExpanded(true);
		gridColumnGroup_CargoType.setText("Dangerous Cargo");

		GridColumn gridColumn_CargoType_D2 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D2.setText(DataHelper.getMappedPrivateSzTp("D2"));
		gridColumn_CargoType_D2.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D2.setResizeable(false);
		gridColumn_CargoType_D2.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D2.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D2.setSummary(false);
		gridColumn_CargoType_D2.setWidth(40);
		
		GridColumn gridColumn_CargoType_D4 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D4.setText(DataHelper.getMappedPrivateSzTp("D4"));
		gridColumn_CargoType_D4.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D4.setResizeable(false);
		gridColumn_CargoType_D4.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D4.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D4.setSummary(false);
		gridColumn_CargoType_D4.setWidth(40);
		
		GridColumn gridColumn_CargoType_D5 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D5.setText(DataHelper.getMappedPrivateSzTp("D5"));
		gridColumn_CargoType_D5.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D5.setResizeable(false);
		gridColumn_CargoType_D5.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D5.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D5.setSummary(false);
		gridColumn_CargoType_D5.setWidth(40);
		
		GridColumn gridColumn_CargoType_D7 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_D7.setText(DataHelper.getMappedPrivateSzTp("D7"));
		gridColumn_CargoType_D7.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D7.setResizeable(false);
		gridColumn_CargoType_D7.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D7.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D7.setSummary(false);
		gridColumn_CargoType_D7.setWidth(40);
		
		GridColumn gridColumn_CargoType_T2 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_T2.setAlignment(SWT.CENTER);
		gridColumn_CargoType_T2.setResizeable(false);
		gridColumn_CargoType_T2.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_T2.setCellRenderer(cellRenderer);
		gridColumn_CargoType_T2.setSummary(false);
		gridColumn_CargoType_T2.setText(DataHelper.getMappedPrivateSzTp("T2"));
		gridColumn_CargoType_T2.setWidth(40);

		GridColumn gridColumn_CargoType_T4 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType_T4.setAlignment(SWT.CENTER);
		gridColumn_CargoType_T4.setResizeable(false);
		gridColumn_CargoType_T4.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_T4.setCellRenderer(cellRenderer);
		gridColumn_CargoType_T4.setSummary(false);
		gridColumn_CargoType_T4.setText(DataHelper.getMappedPrivateSzTp("T4"));
		gridColumn_CargoType_T4.setWidth(40);
		
		GridColumn summaryColumn_CargoType = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		summaryColumn_CargoType.setAlignment(SWT.CENTER);
		summaryColumn_CargoType.setHeaderRenderer(headerRenderer);
		summaryColumn_CargoType.setCellRenderer(cellRenderer);
		summaryColumn_CargoType.setText("Sum");
		summaryColumn_CargoType.setWidth(150);
		summaryColumn_CargoType.setResizeable(false);
		summaryColumn_CargoType.setDetail(false);
		summaryColumn_CargoType.setSummary(true);
		
		///Awk..
		GridColumnGroup gridColumnGroup_CargoType2 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_CargoType2.setExpanded(true);
		gridColumnGroup_CargoType2.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_CargoType2.setText("Awkward Cargo");

		GridColumn gridColumn_O2 = new GridColumn(gridColumnGroup_CargoType2,	SWT.NONE);
		gridColumn_O2.setAlignment(SWT.CENTER);
		gridColumn_O2.setHeaderRenderer(headerRenderer);
		gridColumn_O2.setCellRenderer(cellRenderer);
		gridColumn_O2.setResizeable(false);
		gridColumn_O2.setSummary(false);
		gridColumn_O2.setText(DataHelper.getMappedPrivateSzTp("O2"));
		gridColumn_O2.setWidth(40);

		GridColumn gridColumn_O4 = new GridColumn(gridColumnGroup_CargoType2,	SWT.NONE);
		gridColumn_O4.setAlignment(SWT.CENTER);
		gridColumn_O4.setHeaderRenderer(headerRenderer);
		gridColumn_O4.setCellRenderer(cellRenderer);
		gridColumn_O4.setResizeable(false);
		gridColumn_O4.setSummary(false);
		gridColumn_O4.setText(DataHelper.getMappedPrivateSzTp("O4"));
		gridColumn_O4.setWidth(40);

		GridColumn gridColumn_O5 = new GridColumn(gridColumnGroup_CargoType2,	SWT.NONE);
		gridColumn_O5.setAlignment(SWT.CENTER);
		gridColumn_O5.setHeaderRenderer(headerRenderer);
		gridColumn_O5.setCellRenderer(cellRenderer);
		gridColumn_O5.setResizeable(false);
		gridColumn_O5.setSummary(false);
		gridColumn_O5.setText(DataHelper.getMappedPrivateSzTp("O5"));
		gridColumn_O5.setWidth(40);

		GridColumn gridColumn_S4 = new GridColumn(gridColumnGroup_CargoType2,	SWT.NONE);
		gridColumn_S4.setAlignment(SWT.CENTER);
		gridColumn_S4.setHeaderRenderer(headerRenderer);
		gridColumn_S4.setCellRenderer(cellRenderer);
		gridColumn_S4.setResizeable(false);
		gridColumn_S4.setSummary(false);
		gridColumn_S4.setText(DataHelper.getMappedPrivateSzTp("S4"));
		gridColumn_S4.setWidth(40);

		GridColumn gridColumn_F2 = new GridColumn(gridColumnGroup_CargoType2,	SWT.NONE);
		gridColumn_F2.setAlignment(SWT.CENTER);
		gridColumn_F2.setHeaderRenderer(headerRenderer);
		gridColumn_F2.setCellRenderer(cellRenderer);
		gridColumn_F2.setResizeable(false);
		gridColumn_F2.setSummary(false);
		gridColumn_F2.setText(DataHelper.getMappedPrivateSzTp("F2"));
		gridColumn_F2.setWidth(40);
		
		GridColumn gridColumn_F4 = new GridColumn(gridColumnGroup_CargoType2,	SWT.NONE);
		gridColumn_F4.setAlignment(SWT.CENTER);
		gridColumn_F4.setHeaderRenderer(headerRenderer);
		gridColumn_F4.setCellRenderer(cellRenderer);
		gridColumn_F4.setResizeable(false);
		gridColumn_F4.setSummary(false);
		gridColumn_F4.setText(DataHelper.getMappedPrivateSzTp("F4"));
		gridColumn_F4.setWidth(40);
		
		GridColumn gridColumn_FH = new GridColumn(gridColumnGroup_CargoType2,	SWT.NONE);
		gridColumn_FH.setAlignment(SWT.CENTER);
		gridColumn_FH.setHeaderRenderer(headerRenderer);
		gridColumn_FH.setCellRenderer(cellRenderer);
		gridColumn_FH.setResizeable(false);
		gridColumn_FH.setSummary(false);
		gridColumn_FH.setText(DataHelper.getMappedPrivateSzTp("FH"));
		gridColumn_FH.setWidth(40);
		
		GridColumn gridColumn_A2 = new GridColumn(gridColumnGroup_CargoType2,	SWT.NONE);
		gridColumn_A2.setAlignment(SWT.CENTER);
		gridColumn_A2.setHeaderRenderer(headerRenderer);
		gridColumn_A2.setCellRenderer(cellRenderer);
		gridColumn_A2.setResizeable(false);
		gridColumn_A2.setSummary(false);
		gridColumn_A2.setText("SR20");
		// Width 0 hides this column but keeps it at index 32; unlike its neighbours, its header
		// text is fixed.
		gridColumn_A2.setWidth(0);

		GridColumn gridColumn_A4 = new GridColumn(gridColumnGroup_CargoType2,	SWT.NONE);
		gridColumn_A4.setAlignment(SWT.CENTER);
		gridColumn_A4.setHeaderRenderer(headerRenderer);
		gridColumn_A4.setCellRenderer(cellRenderer);
		gridColumn_A4.setResizeable(false);
		gridColumn_A4.setSummary(false);
		gridColumn_A4.setText(DataHelper.getMappedPrivateSzTp("A4"));
		gridColumn_A4.setWidth(40);
		
		GridColumn summaryColumn_CargoType1 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		summaryColumn_CargoType1.setHeaderRenderer(headerRenderer);
		summaryColumn_CargoType1.setCellRenderer(cellRenderer);
		summaryColumn_CargoType1.setAlignment(SWT.CENTER);
		summaryColumn_CargoType1.setText("Sum");
		summaryColumn_CargoType1.setWidth(180);
		summaryColumn_CargoType1.setResizeable(false);
		summaryColumn_CargoType1.setDetail(false);
		summaryColumn_CargoType1.setSummary(true);

		GridColumn gridColumn_BB = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_BB.setText("BB");
		gridColumn_BB.setAlignment(SWT.CENTER);
		gridColumn_BB.setHeaderRenderer(headerRenderer);
		gridColumn_BB.setCellRenderer(cellRenderer);
		// BB, BN, DM and HG are hidden at width 0 but still count as columns 35 to 38.
		gridColumn_BB.setWidth(0);

		GridColumn gridColumn_BN = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_BN.setWidth(0);
		gridColumn_BN.setAlignment(SWT.CENTER);
		gridColumn_BN.setHeaderRenderer(headerRenderer);
		gridColumn_BN.setCellRenderer(cellRenderer);
		gridColumn_BN.setText("BN");
		
		GridColumn gridColumn_DM = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_DM.setWidth(0);
		gridColumn_DM.setAlignment(SWT.CENTER);
		gridColumn_DM.setHeaderRenderer(headerRenderer);
		gridColumn_DM.setCellRenderer(cellRenderer);
		gridColumn_DM.setText("DM");
		
		GridColumn gridColumn_HG = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_HG.setWidth(0);
		gridColumn_HG.setAlignment(SWT.CENTER);
		gridColumn_HG.setHeaderRenderer(headerRenderer);
		gridColumn_HG.setCellRenderer(cellRenderer);
		gridColumn_HG.setText("HG");
		
		// H/I
		GridViewerColumn gridViewerColumn_H_I = new GridViewerColumn(gridTableViewer_cbf, SWT.CENTER);
		GridColumn gridColumn_H_I = gridViewerColumn_H_I.getColumn();
		gridColumn_H_I.setAlignment(SWT.CENTER);
		gridColumn_H_I.setResizeable(false);
		gridColumn_H_I.setText("H/I");
		gridColumn_H_I.setWidth(50);
		gridColumn_H_I.setHeaderRenderer(headerRenderer);
	}
	/**
	 * Opens the weight detail dialog for a double-clicked cell, translating the tree's column
	 * index into the dialog's.
	 */
	protected void showDetailDialog(CBFTreeModel model, int colIdx) {
		// Index 13 is the overall Sum column, which has no detail.
		if(colIdx==13) return;
		// The dialog has no column for the tree's 40' reefer (15): from the tree's H/C reefer (16)
		// on, its indexes are one less.
		if(colIdx > 15) colIdx--;
		// For example, the reefer Sum at tree index 17 reaches the dialog as 16, while a 20'
		// reefer cell at 14 is passed as 14.
		CBFDetailWeightDialog dialog = new CBFDetailWeightDialog(getShell(), model, modelView, colIdx);
		dialog.open();
	}

	/**
	 * Builds the ETD/voyage inquiry controls; btnEtd, the date pickers, btnVoyage, text_Voyage,
	 * combo_Dir, btnCheck_LI and btn_Retrieve are created only here, so CbfRadioChk,
	 * comboInitControl and initializeCombo need this to have run first.
	 */
	protected void createConditionComponent() {

		btnEtd = new Button(this, SWT.RADIO);
		btnEtd.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// Selecting ETD enables the date range, disables voyage and direction, and clears the
		// voyage radio explicitly.
		btnEtd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (btnEtd.getSelection()) {
					btnEtd.setEnabled(true);
					btnEtd.setSelection(true);
					dateTime_from.setEnabled(true);
					dateTime_to.setEnabled(true);
					btnVoyage.setEnabled(true);
					btnVoyage.setSelection(false);
					text_Voyage.setEnabled(false);
					combo_Dir.setEnabled(false);
				}
			}
		});
		toolkit.adapt(btnEtd, true, true);
		btnEtd.setText("ETD");

		//---------------날짜 From ~ To------------------//
		dateTime_from = new DateTime(this, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_from.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		toolkit.adapt(dateTime_from);
		toolkit.paintBordersFor(dateTime_from);

		Label lblNewLabel = new Label(this, SWT.NONE);
		toolkit.adapt(lblNewLabel, true, true);
		lblNewLabel.setText("~");

		dateTime_to = new DateTime(this, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_to.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// The from date starts one month before today; the to date keeps the picker's default.
		Calendar cal_from = Calendar.getInstance();
		cal_from.add(Calendar.MONTH, -1);
		dateTime_from.setDate(cal_from.get(Calendar.YEAR), cal_from.get(Calendar.MONTH), cal_from.get(Calendar.DAY_OF_MONTH));
		toolkit.adapt(dateTime_to);
		toolkit.paintBordersFor(dateTime_to);

		//------------------Inquiry Button------------------//
		toolBar_inquiry = new ToolBar(this, SWT.RIGHT | SWT.FLAT);
		toolkit.adapt(toolBar_inquiry);
		toolkit.paintBordersFor(toolBar_inquiry);

		ToolItem Item_inquiry = new ToolItem(toolBar_inquiry, SWT.NONE);
		Item_inquiry.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					
					// plnTp is "L" when the L/I box is checked, else "F".
					map.put("plnTp", btnCheck_LI.getSelection() ? "L" : "F");
					map.put("laneCd",modelView.getModelTargetPortScheduleListDomain().getLaneCd());

					TargetPortDomain = modelView.getModelTargetPortScheduleListDomain();
					NextPortDomain = modelView.getModelTargetScheduleListDomain();
					// With no row selected in the owning view, only plnTp and laneCd are sent.
					if (modelView.gridTableViewer.getSelection().isEmpty()) {						
					} else {
						// On the first model row with isInquiry false, vessel plus voyage and
						// direction from the schedule domain are put first, and the ETD or voyage
						// choice below overwrites voyage and direction.
						if(modelView.gridTableViewer.getGrid().getSelectionIndex()==0){
							if (!isInquiry) 
							{
								//목표
								map.put("dvnCd", "N");
								map.put("vslCd", TargetPortDomain.getVslCd());
								map.put("skdVoyNo", NextPortDomain.getVoyNo());
								map.put("skdDirCd", NextPortDomain.getDirCd());
								
								if (btnEtd.getSelection()) {

									map.put("skdVoyNo", TargetPortDomain.getVoyCd());
									map.put("skdDirCd", TargetPortDomain.getDirCd());	
									// The Date constructor counts years from 1900 and months from
									// 0, which matches DateTime.getMonth; the range runs from the
									// from day at 00:00:00 to the to day at 23:59:59.
									map.put("vpsEtaDt", new Date(	dateTime_from.getYear()- 1900, dateTime_from.getMonth(),dateTime_from.getDay(), 0, 0, 0));
									map.put("vpsEtdDt", new Date(dateTime_to.getYear()-1900,dateTime_to.getMonth(),dateTime_to.getDay(), 23, 59, 59));
									map.put("yn", "Y");
								} else if (btnVoyage.getSelection()) {
									map.put("skdVoyNo", text_Voyage.getText());
									map.put("skdDirCd", combo_Dir.getText());	
									map.put("yn", "N");
								} 
							} else {
								// The other cases send the same ETD or voyage keys, but without
								// the schedule defaults for vessel, voyage and direction.
								map.put("dvnCd", "N");
								if (btnEtd.getSelection()) {

									map.put("skdVoyNo", TargetPortDomain.getVoyCd());
									map.put("skdDirCd", TargetPortDomain.getDirCd());
									map.put("vpsEtaDt", new Date(dateTime_from.getYear()
											- 1900, dateTime_from.getMonth(),
											dateTime_from.getDay(), 0, 0, 0));
									map.put("vpsEtdDt", new Date(
											dateTime_to.getYear() - 1900,
											dateTime_to.getMonth(),
											dateTime_to.getDay(), 23, 59, 59));
									map.put("yn", "Y");
								} else if (btnVoyage.getSelection()) {
									map.put("skdVoyNo", text_Voyage.getText());
									map.put("skdDirCd", combo_Dir.getText());
									map.put("yn", "N");
								} 
							}
						}
						else{
							map.put("dvnCd", "N");
							if (btnEtd.getSelection()) {

								map.put("skdVoyNo", TargetPortDomain.getVoyCd());
								map.put("skdDirCd", TargetPortDomain.getDirCd());
								map.put("vpsEtaDt", new Date(dateTime_from.getYear()
										- 1900, dateTime_from.getMonth(),
										dateTime_from.getDay(), 0, 0, 0));
								map.put("vpsEtdDt", new Date(
										dateTime_to.getYear() - 1900,
										dateTime_to.getMonth(),
										dateTime_to.getDay(), 23, 59, 59));
								map.put("yn", "Y");
							} else if (btnVoyage.getSelection()) {
								map.put("skdVoyNo", text_Voyage.getText());
								map.put("skdDirCd", combo_Dir.getText());
								map.put("yn", "N");
							} 
						}
							
						// Model version, vessel, port of loading from the schedule domain, and
						// lane are added for any selected row.
						map.put("mdlVerId", modelView.getMdlVerId());
						map.put("vslCd", TargetPortDomain.getVslCd());
						map.put("polCd", NextPortDomain.getPortCd());
						map.put("laneCd", TargetPortDomain.getLaneCd());
					}
					
					
					// Prints the request map to standard output before sending it.
					System.out.println(" CBF-::::: "+map);
					// After the request, the owning view is reloaded and the tree refreshed with
					// the same index rule as in loadCbfInformation.
					ModelManagerServer.getInstance().TargetPortVolumeCbf(map);
					
					modelView.ReLoad();

					modelView.Btn_RunChk();
					int index = modelView.gridTableViewer.getGrid().getSelectionIndex();
					if (index == -1)
						return;
					if (index == 0) {
						setInput(modelView.getModelTargetPortScheduleListDomain(),true);
					} else {
						setInput(modelView.getModelTargetPortScheduleListDomain(),false);
					}

				} catch (Exception e1) {
					MessageHandler.openMessage(window, e1.getMessage(), "ERROR");
				}

			}
		});
		Item_inquiry.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/bt_apply.png"));

		//------------------L/I Check-----------------//
		btnCheck_LI = new Button(this, SWT.CHECK);
		toolkit.adapt(btnCheck_LI, true, true);
		btnCheck_LI.setText("L/I");

		//------------------Inquiry Condition------------------//
		btnVoyage = new Button(this, SWT.RADIO);
		// Voyage mode is the starting selection.
		btnVoyage.setSelection(true);
		btnVoyage.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnVoyage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (btnVoyage.getSelection()) {
					btnEtd.setEnabled(true);
					btnEtd.setSelection(false);
					dateTime_from.setEnabled(false);
					dateTime_to.setEnabled(false);
					btnVoyage.setEnabled(true);
					btnVoyage.setSelection(true);
					text_Voyage.setEnabled(true);
					combo_Dir.setEnabled(true);
				}
			}
		});
		toolkit.adapt(btnVoyage, true, true);
		btnVoyage.setText("Voyage");

		text_Voyage = new Text(this, SWT.BORDER);
		text_Voyage.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		text_Voyage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		toolkit.adapt(text_Voyage, true, true);

		combo_Dir = new Combo(this, SWT.READ_ONLY);
		// Direction choices start as blank, E and W; initializeCombo and comboInitControl replace
		// them with codes from the server.
		combo_Dir.setItems(new String[] {"", "E", "W"});
		combo_Dir.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		GridData gd_combo_Voyage = new GridData(SWT.LEFT, SWT.CENTER, false,false, 2, 1);
		gd_combo_Voyage.widthHint = 69;
		combo_Dir.setLayoutData(gd_combo_Voyage);
		toolkit.adapt(combo_Dir);
		toolkit.paintBordersFor(combo_Dir);

		btn_Retrieve = new Button(this, SWT.NONE);
		toolkit.adapt(btn_Retrieve, true, true);
		btn_Retrieve.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The dialog opens first, and the request below reads the static schedule
				// afterwards; if schedule is still null, the resulting exception is only logged.
				ScheduleDialog dialog = new ScheduleDialog(window.getShell());
				dialog.open();
				
				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					
					map.put("dvnCd", "T");
					map.put("plnTp", "");
					// Unlike loadCbfInformation, voyage and direction here come from the target
					// port domain, and the lane code is added.
					map.put("bkgFcastNo", schedule.getBkgFcastNo());
					map.put("mdlVerId", modelView.getMdlVerId());
					map.put("vslCd", modelView.getModelTargetPortScheduleListDomain().getVslCd());
					map.put("skdVoyNo", modelView.getModelTargetPortScheduleListDomain().getVoyCd());
					map.put("skdDirCd", modelView.getModelTargetPortScheduleListDomain().getDirCd());	
					map.put("polCd", modelView.getModelTargetPortScheduleListDomain().getPortCd());
					map.put("laneCd", modelView.getModelTargetPortScheduleListDomain().getLaneCd());
					
					// Overwrites the empty plnTp put above with "L" or "F" from the L/I box.
					map.put("plnTp", btnCheck_LI.getSelection() ? "L" : "F");
					ModelManagerServer.getInstance().TargetPortVolumeCbf(map);
					
					modelView.ReLoad();
					modelView.Btn_RunChk();
					int index = modelView.gridTableViewer.getGrid().getSelectionIndex();
					if (index == -1)
						return;
					if (index == 0) {
						setInput(modelView.getModelTargetPortScheduleListDomain(),true);
					} else {
						setInput(modelView.getModelTargetPortScheduleListDomain(),false);
					}
					 
				} catch (Exception eLog) {
					log.error(eLog);
				}
			}
		});
		btn_Retrieve.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/search.png"));
	
	}

	/**
	 * Fills the direction combo with the class codes of common code type "C-009" valid at the
	 * current time and selects the first; errors are only logged.
	 */
	private void initializeCombo() {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("clssTpCd", "C-009");
			map.put("crntDt", new Date());
			ArrayList<CommonSystemCodeListDomain> model = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			Iterator<CommonSystemCodeListDomain> it = model.iterator();
			combo_Dir.removeAll();
			while(it.hasNext()) {
				CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
				returnVo = it.next();
				combo_Dir.add(returnVo.getClssCd());
			}
			combo_Dir.select(0);
		} catch(Exception e) {
			log.error(e);
		}
	}
	
	/**
	 * Puts the query panel in voyage mode with the target port's voyage and direction, then
	 * reloads the direction codes the same way initializeCombo does.
	 */
	private void comboInitControl(){
		try {
			ModelTargetPortScheduleListDomain domain = modelView.getModelTargetPortScheduleListDomain();

			// Without a target port, the panel is left as it is.
			if(domain == null) return;
			
				btnEtd.setEnabled(true);
				btnEtd.setSelection(false);
				dateTime_from.setEnabled(false);
				dateTime_to.setEnabled(false);
				btnVoyage.setEnabled(true);
				btnVoyage.setSelection(true);
				text_Voyage.setEnabled(true);
				combo_Dir.setEnabled(true);
					
				combo_Dir.setText(domain.getDirCd());
				text_Voyage.setText(domain.getVoyCd());

				//------------------Inquiry Condition------------------//
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("clssTpCd", "C-009");
				map.put("crntDt", new Date());
				ArrayList<CommonSystemCodeListDomain> model = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
				Iterator<CommonSystemCodeListDomain> it = model.iterator();
				combo_Dir.removeAll();
				while(it.hasNext()) {
					CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
					returnVo = it.next();
					combo_Dir.add(returnVo.getClssCd());
				}
				combo_Dir.select(0);
		} catch(Exception e) {
			log.error(e);
		}
	}

	/**
	 * Refreshes the tree for the selected model port: target mode queries either the next-port
	 * detail or the stored CBF view, depending on port status, while next-port mode queries only
	 * when the status is "S".
	 */
	public void setInput(ModelTargetPortScheduleListDomain targetPortScheduleList, boolean isTarget) {

		ArrayList<ModelCbfViewListDomain> domains_Target = null;
		ArrayList<NextPortCbfDetailDomain> domains_Next = null;

		try {
			HashMap<String, Object> map;
			
			// Cleared first, so the tree stays empty when nothing is returned or an exception is
			// swallowed below.
			gridTableViewer_cbf.getGrid().removeAll();
			
			map = new HashMap<String, Object>();

			map.put("dvnCd", "");

			if (isTarget) {
				ModelTargetScheduleListDomain selectDomain = modelView.getModelTargetScheduleListDomain();
				// Port status is trimmed before the compare; status "S" selects ApplyCbfDetail by
				// model version, lane and port of loading.
				if ("S".equals(selectDomain.getPortStsCd().trim())) {
					map.put("mdlVerId", modelView.getMdlVerId());																	
					map.put("laneCd", targetPortScheduleList.getLaneCd());
					map.put("polCd", selectDomain.getPortCd());
					domains_Next = ModelManagerServer.getInstance().ApplyCbfDetail(map);
					if (domains_Next != null && domains_Next.size() != 0)
						setTree(domains_Next);					
				} else {
					map.put("vslCd", targetPortScheduleList.getVslCd());
					map.put("voyNo", targetPortScheduleList.getVoyCd());
					map.put("dirCd", targetPortScheduleList.getDirCd());
					map.put("polCd", targetPortScheduleList.getPortCd());
					map.put("laneCd", targetPortScheduleList.getLaneCd());
					// bkgFcastNo is the field set by the last table choice; a static schedule with
					// a forecast number replaces it, along with voyage, lane, direction and port
					// of loading, while vessel stays from the target port.
					map.put("bkgFcastNo", bookingNo);
					if(schedule != null && !NullChecker.isNullOrEmpty(schedule.getBkgFcastNo())) {
						map.put("bkgFcastNo", schedule.getBkgFcastNo());
						map.put("voyNo", schedule.getSkdVoyNo());	
						map.put("laneCd", schedule.getLaneCd());
						map.put("dirCd", schedule.getSkdDirCd());
						map.put("polCd", schedule.getPolCd());	
					}
										
					domains_Target = CbfManagerServer.getInstance().ModelCbfView(map);

					// setTree is only called with a non-empty list, since it reads element 0 to
					// choose the row type.
					if (domains_Target != null && domains_Target.size() != 0)
						setTree(domains_Target);
				}
			} else {
				ModelTargetScheduleListDomain selectDomain = modelView.getModelTargetScheduleListDomain();
				map.put("mdlVerId", modelView.getMdlVerId());																	
				// In next-port mode, a port status other than "S" leaves domains_Next null, so the
				// tree stays empty.
				if ("S".equals(selectDomain.getPortStsCd().trim())) {
					map.put("laneCd", targetPortScheduleList.getLaneCd());
					map.put("polCd", selectDomain.getPortCd());
					domains_Next = ModelManagerServer.getInstance().ApplyCbfDetail(map);
				}


				if (domains_Next != null && domains_Next.size() != 0)
					setTree(domains_Next);
			}

		} catch (Exception e) {

		}

	}

	
	/**
	 * Turns flat rows into a two-level tree under a blank root: rows with operator code "0" become
	 * POD rows, and every other row becomes a child of the most recent POD row. Each POD row must
	 * come before its operator rows; an operator row before any POD row finds topItem null and
	 * throws.
	 */
	public void setTree(ArrayList<?> cbfList) {
		int nCnt = cbfList.size();
		
		// The root holds 34 empty values and a null parent; CBFTreeModel takes the 34 cell values
		// followed by the parent.
		CBFTreeModel root = new CBFTreeModel("","", "","", "","", "","", "","", "","", "","", "","", "","", "","",
				"","", "","", "","", "","", "","", "","", "","",null);
		
		
		CBFTreeModel topItem = null;
		CBFTreeModel subItem = null;
		// The row type is decided from element 0 alone; a list of any other type leaves the root
		// without children.
		if(cbfList.get(0) instanceof  NextPortCbfDetailDomain ) {
			NextPortCbfDetailDomain returnVo = new NextPortCbfDetailDomain();
			
			
			for(int i=0;i<nCnt;i++) {
				returnVo = (NextPortCbfDetailDomain)cbfList.get(i);
				// For example, rows [A/0, A/X, A/Y, B/0, B/Z] give root → A with children X and Y,
				// then B with child Z.
				if("0".equals(returnVo.getOprCd())) {
					topItem = new CBFTreeModel(returnVo.getPodCd(), returnVo.getOprCd(), returnVo.getsVf2(), returnVo.getsVe2(),
							returnVo.getsVf4(), returnVo.getsVe4(), returnVo.getsVfh(), returnVo.getsVeh(),
							returnVo.getsVfl(), returnVo.getsVel(), returnVo.getsVsum(), returnVo.getsR2(), returnVo.getsR4(),
							returnVo.getsRh(), returnVo.getsDgn2(), returnVo.getsDgn4(), returnVo.getsDgnh(), returnVo.getsDgn5(),
							returnVo.getsDgt2(), returnVo.getsDgt4(), returnVo.getsAko2(), returnVo.getsAko4(),
							returnVo.getsAko5(), returnVo.getsAks4(), returnVo.getsAkf2(), returnVo.getsAkf4(), returnVo.getsAkfh(),
							returnVo.getsAka2(), returnVo.getsAka4(), returnVo.getsBb(), returnVo.getsBn(),
							returnVo.getsDm(), returnVo.getsHg(), returnVo.getsHi(),root);					
					
					root.child.add(topItem);					
				}else {
					subItem = new CBFTreeModel(returnVo.getPodCd(), returnVo.getOprCd(), returnVo.getsVf2(), returnVo.getsVe2(),
							returnVo.getsVf4(), returnVo.getsVe4(), returnVo.getsVfh(), returnVo.getsVeh(),
							returnVo.getsVfl(), returnVo.getsVel(), returnVo.getsVsum(), returnVo.getsR2(), returnVo.getsR4(),
							returnVo.getsRh(),  returnVo.getsDgn2(), returnVo.getsDgn4(), returnVo.getsDgnh(), returnVo.getsDgn5(),
							returnVo.getsDgt2(), returnVo.getsDgt4(), returnVo.getsAko2(), returnVo.getsAko4(),
							returnVo.getsAko5(), returnVo.getsAks4(), returnVo.getsAkf2(), returnVo.getsAkf4(), returnVo.getsAkfh(),
							returnVo.getsAka2(), returnVo.getsAka4(), returnVo.getsBb(), returnVo.getsBn(),
							returnVo.getsDm(), returnVo.getsHg(), returnVo.getsHi(),topItem);					
					
					topItem.child.add(subItem);
				}
				
				// Each row is removed after use and i and nCnt are stepped back, so the loop
				// always reads index 0 and leaves the caller's list empty.
				cbfList.remove(i);
				i--;
				nCnt--;
			}
			
		}
		else if(cbfList.get(0) instanceof ModelCbfViewListDomain) {
			ModelCbfViewListDomain returnVo = new ModelCbfViewListDomain();
			for(int i=0;i<nCnt;i++) {
				returnVo = (ModelCbfViewListDomain)cbfList.get(i);
				if("0".equals(returnVo.getOprCd())) {
					topItem = new CBFTreeModel(returnVo.getPodCd(), returnVo.getOprCd(), returnVo.getSvf2(), returnVo.getSve2(),
							returnVo.getSvf4(), returnVo.getSve4(), returnVo.getSvfh(), returnVo.getSveh(),
							returnVo.getSvfl(), returnVo.getSvel(), returnVo.getSvsum(), returnVo.getSr2(), returnVo.getSr4(),
							returnVo.getSrh(), returnVo.getSdgn2(), returnVo.getSdgn4(), returnVo.getSdgnh(), returnVo.getSdgn5(),
							returnVo.getSdgt2(), returnVo.getSdgt4(), returnVo.getSako2(), returnVo.getSako4(),
							returnVo.getSako5(), returnVo.getSaks4(), returnVo.getSakf2(), returnVo.getSakf4(), returnVo.getSakfh(),
							returnVo.getSaka2(), returnVo.getSaka4(), returnVo.getSbb(), returnVo.getSbn(),
							returnVo.getSdm(), returnVo.getShg(), returnVo.getShi(),root);					
					
					root.child.add(topItem);					
				}else {
					subItem = new CBFTreeModel(returnVo.getPodCd(), returnVo.getOprCd(), returnVo.getSvf2(), returnVo.getSve2(),
							returnVo.getSvf4(), returnVo.getSve4(), returnVo.getSvfh(), returnVo.getSveh(),
							returnVo.getSvfl(), returnVo.getSvel(), returnVo.getSvsum(), returnVo.getSr2(), returnVo.getSr4(),
							returnVo.getSrh(), returnVo.getSdgn2(), returnVo.getSdgn4(), returnVo.getSdgnh(), returnVo.getSdgn5(),
							returnVo.getSdgt2(), returnVo.getSdgt4(), returnVo.getSako2(), returnVo.getSako4(),
							returnVo.getSako5(), returnVo.getSaks4(), returnVo.getSakf2(), returnVo.getSakf4(), returnVo.getSakfh(),
							returnVo.getSaka2(), returnVo.getSaka4(), returnVo.getSbb(), returnVo.getSbn(),
							returnVo.getSdm(), returnVo.getShg(), returnVo.getShi(),topItem);					
					
					topItem.child.add(subItem);
				}
				
				cbfList.remove(i);
				i--;
				nCnt--;
			}
			
		}
		

		// Setting the new root as input rebuilds the whole tree; setInput has already removed the
		// previous items.
		gridTableViewer_cbf.setInput(root);
		
	}

	/**
	 * Sets the query controls for the owning view's mode: 0 enables the ETD range, disables voyage
	 * and direction and shows the retrieve button without changing which radio is selected; any
	 * other value restores the enabled state for whichever radio is selected and hides the button.
	 */
	public void CbfRadioChk(int nNum) {
		switch (nNum) {
		case 0:
			btnEtd.setEnabled(true);
			dateTime_from.setEnabled(true);
			dateTime_to.setEnabled(true);
			btnVoyage.setEnabled(true);
			
			text_Voyage.setEnabled(false);
			combo_Dir.setEnabled(false);
			btn_Retrieve.setVisible(true);

			break;			
		default:		
			if (btnVoyage.getSelection()) {
				btnEtd.setEnabled(true);
				btnEtd.setSelection(false);
				dateTime_from.setEnabled(false);
				dateTime_to.setEnabled(false);
				btnVoyage.setEnabled(true);
				btnVoyage.setSelection(true);
				text_Voyage.setEnabled(true);
				combo_Dir.setEnabled(true);
			} else if (btnEtd.getSelection()) {
				btnEtd.setEnabled(true);
				btnEtd.setSelection(true);
				dateTime_from.setEnabled(true);
				dateTime_to.setEnabled(true);
				btnVoyage.setEnabled(true);
				btnVoyage.setSelection(false);
				text_Voyage.setEnabled(false);
				combo_Dir.setEnabled(false);
			}
			
			btn_Retrieve.setVisible(false);
			break;			
		}	
	}
	/**
	 * Makes the apply toolbar held in toolBar_inquiry visible, whatever the tree's item count.
	 */
	public void Btn_ApplyChk() {
		if(gridTableViewer_cbf.getGrid().getItemCount() == 0)
		{
			toolBar_inquiry.setVisible(true);
		}
		else
		{
			toolBar_inquiry.setVisible(true);
		}
	}
	/**
	 * Empties both grids by clearing their inputs; updateSelectGrid refills the table and setInput
	 * refills the tree.
	 */
	public void clearGrid()
	{
		gridTableViewer_cbf.setInput(null);
		gridSelectCbf.setInput(null);		
	}
	
	
}
