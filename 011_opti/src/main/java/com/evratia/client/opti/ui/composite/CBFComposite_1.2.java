/*
 * Turns interfaced cargo rows into a new cargo booking forecast (CBF) for the model open in a
 * CreateModelView, and shows forecast volumes as a tree grid of POD rows with operator rows under
 * them. The apply tool item runs saveInterfacedCBFtoDB, which reads normal and special Cbf rows,
 * creates a forecast header through createCbfInfo, then writes volume rows and special-cargo rows.
 * loadCbfInformation then pushes that forecast into the model's target-port volumes, reloads the
 * view and refills the tree through setInput, which picks target-port or next-port data from the
 * view's port selection. Clicking a row of the upper table of saved forecasts loads that forecast
 * into the tree through setTree. Clicking a count cell opens a weight detail dialog. Schedule
 * domains are read from the view and cached in fields, and ifBookingNo keeps the last forecast
 * number saved so a later apply can reload it.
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
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.opti.ui.view.others.CBFContentProvider;
import com.evratia.client.opti.ui.view.others.CBFLabelProvider;
import com.evratia.client.opti.ui.view.others.CBFTreeModel;
import com.evratia.client.opti.ui.view.others.ModelCbfSelectLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.stowage.imdg.IMDGSegregator;
import com.evratia.opus.stowage.imdg.model.ImdgItem;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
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
 * This composite displays CBF
 * 
 */
public class CBFComposite_1 extends Composite {
	/**
	 * Receives the errors caught in createCbfInfo and in the Retrieve handler.
	 */
	private static Logger log = Logger.getLogger(CBFComposite_1.class);

	/**
	 * Gives the composite and its children the white form look; the dispose listener registered in
	 * the constructor frees it together with this composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * Upper table of saved forecasts for the schedule, one ModelSelectCbfListDomain per row;
	 * updateSelectGrid refills it and clearGrid empties it.
	 */
	public GridTableViewer gridSelectCbf = null;
	/**
	 * Tree grid whose input is the CBFTreeModel root built by setTree, with POD nodes under the
	 * root and operator nodes under each POD.
	 */
	private GridTreeViewer grid_cbfViewer = null;

	@SuppressWarnings("unused")
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	private Text text_Voyage = null;
	
	// Grid Renderer
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	
	private Button btnEtd;
	private Button btnVoyage;
	private Combo combo_Dir;
	
	private DateTime dateTime_from;
	private DateTime dateTime_to;
	
	/**
	 * Owning view; supplies the schedule domains and the model version id, and its port grid
	 * selection decides which data loadCbfInformation shows.
	 */
	private CreateModelView modelView = null;

	/**
	 * Holds the apply item; createApplyButton and createConditionComponent each assign a new
	 * toolbar here, so the field refers to the one built last.
	 */
	public ToolBar toolBar_inquiry = null;

	private boolean isInquiry = false;

	/**
	 * Cached target-port schedule; saveInterfacedCBFtoDB fills it on demand and loadCbfInformation
	 * re-reads it from modelView on every call.
	 */
	private ModelTargetPortScheduleListDomain TargetPortDomain;
	/**
	 * Retrieve copies this domain's port code into a new search domain and then stores the new
	 * domain here.
	 */
	private ModelTargetScheduleListDomain NextPortDomain;

	private Button btn_Retrieve;
	private Button btnCheck_LI;
	/**
	 * Selected voyage schedule; supplies voyage, direction and loading port for the volume update
	 * in loadCbfInformation.
	 */
	private ModelTargetScheduleListDomain cbfBaseVVD;
	
	/**
	 * Default forecast number for target-port tree loads in setInput; the apply handler also
	 * passes it as the cargo type argument of loadCbfInformation.
	 */
	private String bookingNo;
	/**
	 * Forecast number of the last successful saveInterfacedCBFtoDB; loadCbfInformation falls back
	 * to it when an apply creates nothing new.
	 */
	private String ifBookingNo;

	/**
	 * Static, so one value is shared by all instances; when it carries a forecast number,
	 * setInput's target-port branch takes forecast number, voyage, lane, direction and loading
	 * port from it.
	 */
	public static OpenScheduleDomain schedule;
	
	private Composite scrolledComposite;
	/**
	 * Create the composite
	 * 
	 * @param parent
	 * @param style
	 */
	public CBFComposite_1(Composite parent, int style, CreateModelView createModelView) {
		// createModelView must be non-null and must already hold both schedule domains, because
		// the select table queries the server with them during construction.
		super(parent, style);
		setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		// Ties the toolkit's lifetime to this composite so its resources are freed when the
		// composite is disposed.
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);

		// Six layout columns; widgets fill cells in creation order, which is why blank labels
		// below pad rows out to six cells.
		this.setLayout(new GridLayout(6, false));

		// Current Model View
		modelView = createModelView;
		// Read here because createSelectCbfGrid, called next, needs the model's schedule to query
		// saved forecasts.
		cbfBaseVVD = modelView.getModelTargetScheduleListDomain();
		
		// Create Select Cbf Grid
		createSelectCbfGrid();
		// Created right after the table, which spans five columns and three rows, so the toolbar
		// lands in the sixth cell of the table's first row.
		createApplyButton();
		// Line
		new Label(this, SWT.NONE);
		// These two labels fill the sixth cell of the table's second and third rows, so the
		// separator below starts on a fresh row.
		new Label(this, SWT.NONE);
		// Spans all six columns as a full-width divider between the two grids.
		Label label_line = new Label(this, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
		toolkit.adapt(label_line, true, true);

		// Empty
		new Label(this, SWT.NONE);
		// Six blank labels make one empty spacer row between the separator and the tree grid.
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		
		// CBF Grid
		createCbfGrid();

		// Empty
		new Label(this, SWT.NONE);
		// Another empty row of six cells below the tree grid.
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		
		// Set after createCbfGrid because the viewer only exists from that call on; setTree later
		// gives it a CBFTreeModel root as input.
		grid_cbfViewer.setContentProvider(new CBFContentProvider());
		grid_cbfViewer.setLabelProvider(new CBFLabelProvider());
	}	

	// Booking Apply Tool Bar
	private void createApplyButton()
	{
		// The apply item saves interfaced cargo as a new forecast and then reloads the model with
		// it.
		toolBar_inquiry = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolkit.adapt(toolBar_inquiry);
		toolkit.paintBordersFor(toolBar_inquiry);

		ToolItem Item_inquiry = new ToolItem(toolBar_inquiry, SWT.NONE);
		// Save and reload both run under a busy cursor on the UI thread; the server round trips
		// block the UI until they finish.
		Item_inquiry.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				// Booking Apply
				BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
					public void run() {
						// The save must finish before the load, so the load sees both the number
						// returned here and the ifBookingNo the save may have set.
						String resultNo = saveInterfacedCBFtoDB();						
						// An empty number (nothing saved) falls back to the number last saved.
						loadCbfInformation(resultNo, bookingNo);
					}
				});
			}
		});
		// The image is the item's only visible content; no text is set.
		Item_inquiry.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/bt_apply.png"));
	}
	
	/**
	 * Applies a forecast to the model's target-port volumes and refreshes the view. An empty
	 * number is replaced by ifBookingNo, and the method stops if that is empty too. Example: if a
	 * first apply saved forecast X and a second apply finds nothing new, the second call gets ""
	 * and reloads X.
	 */
	protected void loadCbfInformation(String GCSSCBFNo, String BN) {
		if ("".equals(GCSSCBFNo))
		{		
			BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
				
					@Override
					public void run() {
		
					}
				
			});
			
			GCSSCBFNo = ifBookingNo;			
			
			if ("".equals(GCSSCBFNo))
			{
				return;
			}
		}		
		
		// Parameter map for TargetPortVolumeCbf; the keys are the server's parameter names.
		HashMap<String, Object> map = new HashMap<String, Object>();

		// Both domains are re-read on each call, so a schedule changed in the view since the last
		// apply is used here.
		TargetPortDomain = modelView.getModelTargetPortScheduleListDomain();
		cbfBaseVVD = modelView.getModelTargetScheduleListDomain();

		// Any positive container weight for the forecast switches weight groups on: a result of 0
		// sends "F" and a result of 12 sends "T".
		int cntrWgt = ModelManagerServer.getInstance().selectCntrWeightOfCbf(GCSSCBFNo);
		String useWgtGrp = cntrWgt > 0 ? "T" : "F";

		map.put("dvnCd", "T");
		map.put("plnTp", "");

		map.put("bkgFcastNo", GCSSCBFNo);
		map.put("mdlVerId", modelView.getMdlVerId());
		
		// Vessel code comes from the target-port domain, while voyage, direction and loading port
		// come from the selected schedule.
		map.put("vslCd", TargetPortDomain.getVslCd());
		map.put("skdVoyNo", cbfBaseVVD.getVoyNo());
		map.put("skdDirCd", cbfBaseVVD.getDirCd());
		map.put("polCd", cbfBaseVVD.getPortCd());
		map.put("useWgtGrp", useWgtGrp);

		// Cargo type "I" is sent as an empty string; any other value, null included, is sent
		// unchanged.
		if ("I".equals(BN))
			BN = "";
		map.put("cbfType", BN);
			

		// Target Port
		ModelManagerServer.getInstance().TargetPortVolumeCbf(map);

		// Reload and the run check come after the server update so the view reflects the volumes
		// just applied.
		modelView.ReLoad();
		modelView.Btn_RunChk();
		
		// The selected row of the view's port grid picks the tree source: the first row loads
		// target-port data, any later row next-port data.
		int index = modelView.gridTableViewer.getGrid().getSelectionIndex();
		if(index == -1)//No selection
			return;
		if(index == 0)//Destination Port	
			setInput(modelView.getModelTargetPortScheduleListDomain(), true);
		else//Next Port	
			setInput(modelView.getModelTargetPortScheduleListDomain(), false);
	}

	/**
	 * Reads the interfaced normal and special rows for the target port and creates a CBF header
	 * from their distinct PODs and operators. It then inserts the volume rows and the
	 * special-cargo rows. It returns the new forecast number, or "" when there is no target port,
	 * no new forecast or no normal rows.
	 */
	private String saveInterfacedCBFtoDB() {
		
		// Falls back to the view's domain when no earlier load has cached one; with none there
		// either, nothing is saved.
		if (TargetPortDomain == null)
		{
			TargetPortDomain = modelView.getModelTargetPortScheduleListDomain();
			if(TargetPortDomain == null)
				return "";
		}
		try {
			// Pauses ten milliseconds before reading; an interrupt is ignored and the method
			// carries on.
			Thread.sleep(10);
		} catch (InterruptedException e) {
			// do nothing
		}
		//get cbf list
		ArrayList<Cbf> cbfNormalList = getInterfacedNormalCbf(TargetPortDomain);
		// Special rows come back with their dangerous and reefer remarks already rewritten by
		// parseColoaded.
		ArrayList<Cbf> cbfSpecialList = getInterfacedSpecialCbf(TargetPortDomain);
		// Distinct PODs and operators in first-seen order, normal rows first: normal rows
		// (A,X),(B,X) and special row (A,Y) give PODs [A,B] and operators [X,Y].
		ArrayList<String> podList = new ArrayList<String>();
		ArrayList<String> oprList = new ArrayList<String>();
		String port;
		String opr;
		for(Cbf cbf : cbfNormalList)
		{
			port = cbf.getPod();
			opr= cbf.getOperator();
			
			if(!podList.contains(port))
			{
				podList.add(port);
			}
			if(!oprList.contains(opr))
			{
				oprList.add(opr);
			}
		}
		// Special rows add their PODs and operators to the same lists, so the header covers every
		// port and operator that will get rows.
		for(Cbf cbf : cbfSpecialList)
		{
			port = cbf.getPod();
			opr= cbf.getOperator();
			
			if(!podList.contains(port))
			{
				podList.add(port);
			}
			if(!oprList.contains(opr))
			{
				oprList.add(opr);
			}
		}
		//insert
		String bkgCastNo = createCbfInfo(TargetPortDomain, podList, oprList );

		// The header call above runs first; when it succeeds but there are no normal rows, the
		// method still returns "" and writes no volume or special rows.
		if (cbfNormalList.size() == 0 || "".equals(bkgCastNo))
			return "";
		
		// Volume rows are written before special rows, and both are keyed by the new forecast
		// number.
		insertGeneralInformation(TargetPortDomain, cbfNormalList, cbfSpecialList, bkgCastNo);	
	
		insertSpecialInformation(TargetPortDomain,  cbfSpecialList, bkgCastNo );
		
		// Remembered so that a later apply which finds nothing new can reload this forecast.
		ifBookingNo = bkgCastNo;
		
		return bkgCastNo;
		
	}

	/**
	 * Queries special-cargo rows for the port's vessel, voyage, direction and port with indicator
	 * 1, then rewrites their dangerous and reefer remarks in place.
	 */
	private ArrayList<Cbf> getInterfacedSpecialCbf(
			ModelTargetPortScheduleListDomain domain) {
		VslSchedule schedule = new VslSchedule();
		schedule.setVslCode(domain.getVslCd());
		schedule.setVoyNo(domain.getVoyCd());
		schedule.setDirection(domain.getDirCd());
		schedule.setPort(domain.getPortCd());
		schedule.setIndicator(1);
		ArrayList<Cbf> cbfList = CbfManagerServer.getInstance().selectCbfSpecialList(schedule);
		if(cbfList!=null)
			parseColoaded(cbfList);
		return cbfList;		
	
	}

	/**
	 * Same schedule query as the special list, but for normal rows; these are returned as the
	 * server gives them.
	 */
	private ArrayList<Cbf> getInterfacedNormalCbf(
			ModelTargetPortScheduleListDomain domain) {
		VslSchedule schedule = new VslSchedule();
		schedule.setVslCode(domain.getVslCd());
		schedule.setVoyNo(domain.getVoyCd());
		schedule.setDirection(domain.getDirCd());
		schedule.setPort(domain.getPortCd());
		schedule.setIndicator(1);
		ArrayList<Cbf> cbfList = CbfManagerServer.getInstance().selectCbfNormalList(schedule);
		
		return cbfList;
	}
	
	/**
	 * Rewrites remarks in place. A dangerous-cargo remark is a "/"-separated list of class-UN
	 * pairs; each pair with a four-digit numeric UN number adds a two-character class plus the
	 * number to co-loaded, and the remark shrinks to the kept numbers joined by "/". Example:
	 * "3-1203/8-12" keeps 1203 and, if the lookup gives class "3", co-loaded "3 1203"; "12" is
	 * dropped, so the remark becomes "1203".
	 */
	private void parseColoaded(ArrayList<Cbf> cbfList) {
		String classStr = "";
		String coloadedStr = "";
		for (Cbf cbf : cbfList) {
			if (cbf.getCargo().equals(CntrProperty.CARGO_DANGER)) {
				if (NullChecker.isNullOrEmpty(cbf.getRemark()) == false) {
					
					String remark = "";
					// Reset for each dangerous row so co-loaded text never carries over from the
					// previous row.
					coloadedStr = "";
					ImdgItem imdgItem;
					for (String coloaded : cbf.getRemark().split("/")) {
						String[] strs = coloaded.trim().split("-");
						// The class part loses its dots before the lookup, so "2.1" becomes "21".
						if (strs.length > 0)
							classStr = strs[0].replaceAll("\\.","").trim();
						String unno = "";
						if (strs.length > 1)
							unno = strs[1].trim();
						// A pair without a UN number adds nothing to either co-loaded or remark.
						if ("".equals(unno))
							continue;
						// only 4-digit UN numbers are accepted
						boolean flag = Pattern.matches("^[0-9]*$", unno);
						if(flag)
						{
							if (unno.length() != 4)
								continue;
						}
						else
						{
							continue;
						}

						// When the lookup returns an item, its class replaces the parsed one; the
						// parsed class only serves as the lookup input.
						imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno, classStr);
						if (imdgItem != null) {
							classStr = imdgItem.getClassNo();
							classStr = NullChecker.fixNullString(classStr).replaceAll("\\.","").trim();
							// Pads the class to two characters so each co-loaded entry is class
							// plus number; a missing or empty class gives two spaces, and longer
							// classes are kept whole.
							if (classStr.length() == 0) {
								classStr = "  ";
							} else if (classStr.length() == 1) {
								classStr = classStr + " ";
							}
						} else {
							classStr = "  ";
						}
						// Entries are appended with no separator, so two accepted pairs of classes
						// "3" and "8" give "3 12038 1993".
						coloadedStr += classStr + unno;
						remark += unno + "/";
					}
					
					// Set even when no pair was kept, in which case co-loaded and remark both
					// become empty.
					cbf.setCo_loaded(coloadedStr);
					if (remark.length() > 0)
						remark = remark.substring(0, remark.length() - 1);
					cbf.setRemark(remark);					
				}
			}
		// Reefer remarks are handled on their own, after the dangerous check, on the row's current
		// remark.
		if (cbf.getCargo().equals("RF")) {
			String rmk = cbf.getRemark();
			if (!NullChecker.isNullOrEmpty(rmk)) {
				// The word "unplugged" is removed before splitting, so "unplugged 1203,1993"
				// becomes "1203,1993".
				rmk = rmk.replace("unplugged", "").trim();

				// Items are not trimmed, so an item such as " 1993" with a leading space fails the
				// four-digit test and is ignored.
				String[] unno = rmk.split(",");
				String rmkColoaded;
				for (int i = 0; i < unno.length; i++) {
					boolean isUnno = unno[i].matches("^\\d{4}$");
					if (isUnno) {
						// The first valid number fills the UN number; later ones are appended to
						// co-loaded after two spaces, so "1203,1993" on a row without a UN number
						// gives UN 1203 and adds "  1993".
						if (NullChecker.isNullOrEmpty(cbf.getUnno()))
							cbf.setUnno(unno[i]);
						else {
							rmkColoaded = cbf.getCo_loaded() + "  " + unno[i];
							cbf.setCo_loaded(rmkColoaded);
						}
					}
				}
			}
		}
		}
		
	}

	/**
	 * Sorts special rows by cargo type into seven lists and writes each list with its type code.
	 * Reefers, dangerous cargo, and awkward or break-bulk rows get their own domain types; the
	 * rest become normal domains routed to bundle, damage or hanger lists, or to the handling list
	 * when they carry a handling code. Rows matching none of these are not written.
	 */
	protected void insertSpecialInformation(
			ModelTargetPortScheduleListDomain domain, ArrayList<Cbf> cbfSpecialList, String bkgCastNo) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("dvnCd", "U");
		map.put("laneCd", domain.getLaneCd());
		map.put("bkgFcastNo", bkgCastNo);
		map.put("sysUser", Activator.getUSER());
		
		
		// Each server call here runs with the same map before any row is built; the list beside it
		// is filled only by the loop below.
		List<CbfReeferListDomain> reeferList = new ArrayList<CbfReeferListDomain>();
		CbfManagerServer.getInstance().CbfReefer(map);
		List<CbfDgListDomain> dgList = new ArrayList<CbfDgListDomain>();
		CbfManagerServer.getInstance().CbfDg(map);
		List<CbfAwkListDomain> awkList = new ArrayList<CbfAwkListDomain>();
		CbfManagerServer.getInstance().CbfAwk(map);
		List<CbfNormalListDomain> bnList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfBn(map);
		List<CbfNormalListDomain> dmList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfDm(map);
		List<CbfNormalListDomain> hgList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfHg(map);
		List<CbfNormalListDomain> hiList = new ArrayList<CbfNormalListDomain>();
		CbfManagerServer.getInstance().CbfHi(map);

		// Branch order matters: reefer is tested first, so a row is only checked for the later
		// cargo types when the earlier tests fail.
		for (Cbf cbf: cbfSpecialList) {
			if(cbf.getCargo().equals(CntrProperty.CARGO_REEFER))
			{
				CbfReeferListDomain reefer = new CbfReeferListDomain();
				reefer.setBkgFcastNo(bkgCastNo);
				reefer.setPodCd(cbf.getPod());
				reefer.setOprCd(cbf.getOperator());
				// The size type is read as one type character followed by the size code, so it
				// must hold at least one character.
				reefer.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
				String temp = cbf.getTemp();
				temp = temp.replace("C", "");
				// The unit letter "C" is removed, so "-18C" becomes "-18"; a temperature empty
				// after that is stored as "-1000".
				reefer.setTempVal(NullChecker.isNullOrEmpty(temp)?"-1000":temp);
				reefer.setCntrQty(cbf.getIqty()+"");
				reefer.setFcastRmk(cbf.getRemark());
				reefer.setSysUser(Activator.getUSER());
				reefer.setCntrWgt(cbf.getWeight()+"");
				// A missing weight group defaults to "A" here and in every other row built in this
				// method and in insertGeneralInformation.
				reefer.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup())?"A":cbf.getWgtgroup());
				reefer.setCgoTpCd(cbf.getCargo());
				reeferList.add(reefer);
			}
			else if (cbf.getCargo().equals(CntrProperty.CARGO_DANGER))
			{
				CbfDgListDomain dg = new CbfDgListDomain();
				dg.setBkgFcastNo(bkgCastNo);
				dg.setPodCd(cbf.getPod());
				dg.setOprCd(cbf.getOperator());
				// Type and size are normalised by getTypeCode and getSizeCode, so dry and ISO
				// codes are stored in their internal form.
				dg.setCntrTpCd(getTypeCode(cbf.getSztp().substring(0,1)));
				dg.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
				// Missing dangerous class and UN number are sent as "-", and an empty remark as
				// "X".
				dg.setImdgNo(NullChecker.isNullOrEmpty(cbf.getDgclass())?"-":cbf.getDgclass());
				dg.setUnNo(NullChecker.isNullOrEmpty(cbf.getUnno())?"-":cbf.getUnno());
				dg.setMpFlg("");
				dg.setCntrQty(cbf.getIqty()+"");
				if(NullChecker.isNullOrEmpty(cbf.getRemark()))
				{
					dg.setFcastRmk("X");
				}
				else
				{
					dg.setFcastRmk(cbf.getRemark());
				}
				dg.setSysUser(Activator.getUSER());
				dg.setCntrWgt(cbf.getWeight()+"");
				dg.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup())?"A":cbf.getWgtgroup());
				dgList.add(dg);
			}
			else if (cbf.getCargo().equals(CntrProperty.CARGO_AWKWARD) || cbf.getCargo().equals(CntrProperty.CARGO_BREAKBULK))
			{
				CbfAwkListDomain awk = new CbfAwkListDomain();
				
				awk.setBkgFcastNo(bkgCastNo);
				awk.setPodCd(cbf.getPod());
				awk.setOprCd(cbf.getOperator());
				awk.setCntrTpCd(getTypeCode(cbf.getSztp().substring(0,1)));
				awk.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
				
				// Each missing over-dimension (aft, front, height, port, starboard) is sent as "0"
				// rather than empty.
				if(NullChecker.isNullOrEmpty(cbf.getOva()))
				{
					awk.setOvrAftLen("0");
				}
				else
				{
					awk.setOvrAftLen(cbf.getOva());
				}
				if(NullChecker.isNullOrEmpty(cbf.getOvf()))
				{
					awk.setOvrFrLen("0");
				}
				else
				{
					awk.setOvrFrLen(cbf.getOvf());
				}
				if(NullChecker.isNullOrEmpty(cbf.getOvh()))
				{
					awk.setOvrHgt("0");
				}
				else
				{
					awk.setOvrHgt(cbf.getOvh());
				}
				if(NullChecker.isNullOrEmpty(cbf.getOvp()))
				{
					awk.setOvrPortLen("0");
				}
				else
				{
					awk.setOvrPortLen(cbf.getOvp());
				}
				if(NullChecker.isNullOrEmpty(cbf.getOvs()))
				{
					awk.setOvrStbdLen("0");
				}
				else
				{
					awk.setOvrStbdLen(cbf.getOvs());
				}
				
				// Used quantity always starts at "0" for new awkward rows.
				awk.setCntrUsdQty("0");
				awk.setCntrQty(cbf.getIqty()+"");
				awk.setFcastRmk(cbf.getRemark());
				awk.setSysUser(Activator.getUSER());
				awk.setCntrWgt(cbf.getWeight()+"");
				awk.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup())?"A":cbf.getWgtgroup());
				awk.setCgoTpCd(cbf.getCargo());
				// The handling code is the two handling parts joined with no separator, so "A" and
				// "B" give "AB".
				awk.setHndlCd(cbf.getHi1()+""+cbf.getHi2());
				awkList.add(awk);
			}
			else
			{
				CbfNormalListDomain normal = new CbfNormalListDomain();
				normal.setBkgFcastNo(bkgCastNo);
				normal.setPodCd(cbf.getPod());
				normal.setOprCd(cbf.getOperator());
				normal.setCntrTpCd(getTypeCode(cbf.getSztp().substring(0,1)));
				normal.setCntrSzCd(getSizeCode(cbf.getSztp().substring(1)));
				
				normal.setCntrQty(cbf.getIqty()+"");
				normal.setHndlInstrCd(cbf.getHi1()+""+cbf.getHi2());
				normal.setFcastRmk(cbf.getRemark());
				normal.setSysUser(Activator.getUSER());
				normal.setCntrWgt(cbf.getWeight()+"");
				normal.setWgtGrpCd(NullChecker.isNullOrEmpty(cbf.getWgtgroup())?"A":cbf.getWgtgroup());
				// Cargo type "N" is set only when the row has a handling code; otherwise it is
				// left unset.
				if(!NullChecker.isNullOrEmpty(normal.getHndlInstrCd()))
					normal.setCgoTpCd("N");
				
				// Bundle, damage and hanger cargo go to their own lists with or without a handling
				// code; only other cargo needs one to be kept.
				if(cbf.getCargo().equals(CntrProperty.CARGO_FRBUNDLE))
				{
					bnList.add(normal);
				}
				else if(cbf.getCargo().equals(CntrProperty.CARGO_DAMAGE))
				{
					dmList.add(normal);
				}
				else if(cbf.getCargo().equals(CntrProperty.CARGO_HANGER))
				{
					hgList.add(normal);
				}
				else if(!NullChecker.isNullOrEmpty(normal.getHndlInstrCd()))
				{
					hiList.add(normal);
				}
			}
			
		}
		// Lists are written in this fixed order, each with its type code; an empty list is passed
		// as well.
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(reeferList, "RF");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(dgList, "DG");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(awkList, "AWK");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(bnList, "BN");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(dmList, "DM");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(hgList, "HG");
		CbfManagerServer.getInstance().ModelCbfSpecialCargo(hiList, "HI");
	}
	
	/**
	 * Replaces the dry container type with the normal one; any other type code is returned
	 * unchanged.
	 */
	private String getTypeCode(String type)
	{
		String typeStr = type;
		if(type.equals(CntrProperty.CNTR_DRY))
		{
			typeStr = CntrProperty.CNTR_NORMAL;
		}
		
		return typeStr;
	}
	/**
	 * Maps the high-cube and 45-foot ISO size codes to their internal codes; any other size passes
	 * through unchanged.
	 */
	private String  getSizeCode(String size)
	{		
		String sizeStr = size;
		if(size.equals(CntrProperty.SIZE_HIGH_ISO))
		{
			sizeStr = CntrProperty.SIZE_HIGH;
		}else if (size.equals(CntrProperty.SIZE_45FT_ISO)){
			sizeStr = CntrProperty.SIZE_45FT;
		}
		return sizeStr;
	}
	/**
	 * Builds one volume row per normal Cbf and one per empty special Cbf, then writes all of them
	 * in a single CbfVolumeList call. One map is refilled for each row and cloned into the list,
	 * so the division code, lane, forecast number and user set first appear in every row.
	 */
	@SuppressWarnings("unchecked")
	protected void insertGeneralInformation(
			ModelTargetPortScheduleListDomain domain,
			ArrayList<Cbf> cbfNormailList, 
			ArrayList<Cbf> cbfSpecialList, 
			String bkgCastNo) {
		
		HashMap<String, Object> map = new HashMap<String, Object>();

		String sztp = null;
		
		// Header keys set once and carried into every cloned row.
		map.put("dvnCd", "U");
		map.put("laneCd", domain.getLaneCd());
		map.put("bkgFcastNo", bkgCastNo);
		map.put("sysUser", Activator.getUSER());
		
		List<HashMap<String, Object>> cbfVolumeList = new ArrayList<HashMap<String, Object>>();
		
		for (Cbf cbf: cbfNormailList) {
			
			// The map is reused across rows; the shallow clone below takes a snapshot, and since
			// values are strings, refilling the map afterwards leaves rows already added
			// unchanged.
			map.put("cntrQty",cbf.getIqty()+"");
			map.put("oprCd", cbf.getOperator());
			map.put("podCd", cbf.getPod());
			map.put("cgoTpCd", cbf.getCargo());
			
			// Type is the first character of the size type and size is the rest, each normalised
			// by getTypeCode and getSizeCode.
			sztp = cbf.getSztp().substring(0,1);			
			map.put("cntrTpCd", getTypeCode(sztp));
			
			sztp = cbf.getSztp().substring(1);
			map.put("cntrSzCd", getSizeCode(sztp));
			
			// Normal rows keep their own full or empty flag and cargo type.
			map.put("fullMtyCd", cbf.getFe());
			map.put("wgtGrp", NullChecker.isNullOrEmpty(cbf.getWgtgroup())?"A":cbf.getWgtgroup());
			map.put("totWgt", cbf.getWeight()+"");
			cbfVolumeList.add((HashMap<String, Object>)map.clone());
		}
		
		for (Cbf cbf: cbfSpecialList) {	
			// An empty special row counts as plain empty volume whatever its cargo type, so an
			// empty reefer is sent with full/empty "E" and cargo type "EM".
			if(cbf.getFe().equals(CntrProperty.FE_E))
			{
				map.put("cntrQty", cbf.getIqty()+"");
				map.put("oprCd", cbf.getOperator());
				map.put("podCd", cbf.getPod());
				sztp = cbf.getSztp().substring(0,1);
				map.put("cntrTpCd", getTypeCode(sztp));
				
				sztp = cbf.getSztp().substring(1);
				
				map.put("cntrSzCd", getSizeCode(sztp));
				
				map.put("fullMtyCd", "E");
				
				map.put("cgoTpCd", "EM");
				map.put("wgtGrp", NullChecker.isNullOrEmpty(cbf.getWgtgroup())?"A":cbf.getWgtgroup());
				map.put("totWgt", cbf.getWeight()+"");
				cbfVolumeList.add((HashMap<String, Object>)map.clone());
				continue;
			}
			else if(cbf.getCargo().equals(CntrProperty.CARGO_REEFER) 
				|| cbf.getCargo().equals(CntrProperty.CARGO_BREAKBULK)
				|| cbf.getCargo().equals(CntrProperty.CARGO_AWKWARD)
				|| cbf.getCargo().equals(CntrProperty.CARGO_BREAKBULK)
				|| cbf.getCargo().equals(CntrProperty.CARGO_DANGER)
				|| cbf.getCargo().equals(CntrProperty.CARGO_DAMAGE)
				|| cbf.getCargo().equals(CntrProperty.CARGO_HANGER)
				|| cbf.getCargo().equals(CntrProperty.CARGO_FRBUNDLE)
				|| NullChecker.isNullOrEmpty(cbf.getHi1()+""+cbf.getHi2()))
			{
				continue;
			}
			else
			{
				//same
				for(int i = 0; i < cbfVolumeList.size(); i++)
				{
					HashMap<String, Object> currentMap = cbfVolumeList.get(i);
					String oprCd = (String)currentMap.get("oprCd");
					String podCd = (String)currentMap.get("podCd");
					String cgoCd = (String)currentMap.get("cgoTpCd");
					String cntrSzCd = (String)currentMap.get("cntrSzCd");
					String fe = (String)currentMap.get("fullMtyCd");
					
					if(oprCd.equals(cbf.getOperator())
						&& podCd.equals(cbf.getPod())
						&& cgoCd.equals(cbf.getCargo())
						&& cntrSzCd.equals(cbf.getSztp().substring(1)))
					{
						if(!fe.equals(cbf.getFe()))
						{
							continue;
						}
					}
				}
			}			
		}
		// Every collected row goes to the server in one call after both loops.
		CbfManagerServer.getInstance().CbfVolumeList(cbfVolumeList);
	}

	/**
	 * Creates the forecast header for the schedule and returns its number, or "" when the new-data
	 * check returns zero or any step throws, in which case the error is logged. After the insert
	 * it sends the distinct POD and operator lists for the normal forecast rows.
	 */
	private String createCbfInfo(ModelTargetPortScheduleListDomain domain, ArrayList<String> podList, ArrayList<String> oprList) {
		try{
			
		HashMap<String, Object> map = new HashMap<String, Object>();
		int nCheck = 0;

		map.put("vslCd", domain.getVslCd());
		map.put("skdVoyNo", domain.getVoyCd());
		map.put("skdDirCd", domain.getDirCd());
		map.put("polCd", domain.getPortCd());
		map.put("laneCd", domain.getLaneCd());		

		// The remark records when the interface ran, as a date followed by a time in the local
		// time zone.
		Date today = new Date();
        SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd");     
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");

		// check new CBF data
		nCheck = CbfManagerServer.getInstance().CheckNewCbfData(
				map);

		// A count of zero means there is no new data for this schedule, so no header is created.
		if (nCheck == 0)
		{
			
			return "";
		}
		
		map.put("laneCd", domain.getLaneCd());
		map.put("sysUser", Activator.getUSER());
		// The remark prefix is fixed text followed by the formatted date and time.
		map.put("remark", "Intefaced : " + date.format(today) + " " +  time.format(today));
	
		//insert
		String fCastNum = CbfManagerServer.getInstance().InsertCbf(map); 

		// The number returned by InsertCbf is added so the following calls work on the new header.
		map.put("bkgFcastNo", fCastNum);

		CbfManagerServer.getInstance().SelectBKG_NM(map);
		map.put("podCd", podList);
		// insert volume(normal)
		map.put("operCd", oprList);
		// Only the first operator equal to a single space is replaced with "X"; the map holds this
		// same list object, so InsertFcastNormal sees the replacement.
		int index = oprList.indexOf(" ");
		if(index!=-1)
		{
			oprList.set(index, "X");
		}
		CbfManagerServer.getInstance().InsertFcastNormal(map);
		
		return fCastNum;
		}catch(Exception e)
		{
			log.error(e);
		}
		// Reached only when an exception was caught and logged above.
		return "";
	}

	/**
	 * Builds the upper table of saved forecasts for the schedule and fills it once from the
	 * server. Clicking a row loads that forecast's rows and rebuilds the tree grid below.
	 */
	private void createSelectCbfGrid() {
		gridSelectCbf = new GridTableViewer(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		gridSelectCbf.setUseHashlookup(true);
		final Grid grid_cbf_select = gridSelectCbf.getGrid();
		grid_cbf_select.setItemHeight(20);
		grid_cbf_select.setLineColor(ResourceManager.getColor(200, 200, 200));
		// Header Visible
		grid_cbf_select.setHeaderVisible(true);

		// Acts on the selected row rather than on the clicked point, and fires on mouse release.
		grid_cbf_select.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent arg0) {
				ModelSelectCbfListDomain cbfList = (ModelSelectCbfListDomain) grid_cbf_select.getItem(grid_cbf_select.getSelectionIndex()).getData();

				// same calculate number
				if (cbfList.getHldNo().equals("0")) 
					return;

				// CBF View display
				HashMap<String, Object> mapCbf = new HashMap<String, Object>();
				// The forecast is looked up with the clicked row's own vessel, voyage, direction,
				// port and lane, not the model's.
				mapCbf.put("vslCd", cbfList.getVslCd());				
				mapCbf.put("skdVoyNo", cbfList.getVoyNo());
				mapCbf.put("skdDirCd", cbfList.getDirCd());
				mapCbf.put("polCd", cbfList.getPolCd());
				mapCbf.put("laneCd", cbfList.getLaneCd());
				mapCbf.put("bkgFcastNo", cbfList.getBkgFcastNo());
				
				// The rows returned here replace the whole tree through setTree.
				ArrayList<ModelCbfViewListDomain> obj = CbfManagerServer.getInstance().ModelCbfView(mapCbf);
				setTree(obj);

			}
		});
		// Grid Layout
		GridData gd_grid_cbf_select = new GridData(SWT.LEFT, SWT.FILL, false, false, 5, 3);
		// Fixed 1020 pixels wide, spanning five columns and three rows of the six-column layout.
		gd_grid_cbf_select.widthHint = 1020;

		// Five rows tall at the 20-pixel item height set above, which gives a height hint of 100
		// pixels.
		int height = grid_cbf_select.getItemHeight() * 5;
		gd_grid_cbf_select.heightHint = height;

		grid_cbf_select.setLayoutData(gd_grid_cbf_select);

		// cbf_no
		GridViewerColumn gridViewerColumn_bookingNo = new GridViewerColumn(gridSelectCbf, SWT.CENTER);
		GridColumn gridColumnbkNumber = gridViewerColumn_bookingNo.getColumn();
		gridColumnbkNumber.setWidth(195);
		gridColumnbkNumber.setText("CBF No.");
		gridColumnbkNumber.setResizeable(false);
		gridColumnbkNumber.setHeaderRenderer(headerRenderer);
		gridColumnbkNumber.setCellRenderer(cellRenderer);
		// desc
		GridViewerColumn gridViewerColumn_desc = new GridViewerColumn(gridSelectCbf, SWT.CENTER);
		GridColumn gridColumn_desc = gridViewerColumn_desc.getColumn();
		gridColumn_desc.setWidth(100);
		gridColumn_desc.setText("Data Type");
		gridColumn_desc.setResizeable(false);
		gridColumn_desc.setHeaderRenderer(headerRenderer);
		gridColumn_desc.setCellRenderer(cellRenderer);

		// forecasting no
		GridViewerColumn gridViewerColumn_fcNo = new GridViewerColumn(gridSelectCbf, SWT.CENTER);
		GridColumn gridColumn_fcNo = gridViewerColumn_fcNo.getColumn();
		// Zero width hides the forecast number and the abbreviation while keeping them as columns
		// of the table.
		gridColumn_fcNo.setWidth(0);
		gridColumn_fcNo.setText("Forecast No");
		gridColumn_fcNo.setResizeable(false);
		gridColumn_fcNo.setHeaderRenderer(headerRenderer);
		gridColumn_fcNo.setCellRenderer(cellRenderer);
		
		// desc_Abbr
		GridViewerColumn gridViewerColumn_desc_abbr = new GridViewerColumn(gridSelectCbf, SWT.CENTER);
		GridColumn gridColumn_desc_abbr = gridViewerColumn_desc_abbr.getColumn();
		gridColumn_desc_abbr.setWidth(0);
		gridColumn_desc_abbr.setText("Desc Abbr.");
		gridColumn_desc_abbr.setResizeable(false);
		gridColumn_desc_abbr.setHeaderRenderer(headerRenderer);
		gridColumn_desc_abbr.setCellRenderer(cellRenderer);
		
		// cbf_Remark
		GridViewerColumn gridViewerColumn_remark = new GridViewerColumn(gridSelectCbf, SWT.CENTER);
		GridColumn gridColumn_remakr = gridViewerColumn_remark.getColumn();
		gridColumn_remakr.setWidth(700);
		gridColumn_remakr.setText("Remark");
		gridColumn_remakr.setResizeable(false);
		gridColumn_remakr.setHeaderRenderer(headerRenderer);
		gridColumn_remakr.setCellRenderer(cellRenderer);
		// grid tableViewer
		gridSelectCbf.setContentProvider(new ArrayContentProvider());
		gridSelectCbf.setLabelProvider(new ModelCbfSelectLabelProvider());

		// Creation List
		ArrayList<ModelSelectCbfListDomain> list = getSelectCbfList();
		// Filled during construction, so modelView must already hold both schedule domains here.
		gridSelectCbf.setInput(list);
	}
	
	/**
	 * Re-queries the saved forecasts for the model's current schedule and replaces the table's
	 * rows.
	 */
	public void updateSelectGrid()
	{
		ArrayList<ModelSelectCbfListDomain> list = getSelectCbfList();
		gridSelectCbf.setInput(list);
	}

	/**
	 * get select cbf list
	 */
	private ArrayList<ModelSelectCbfListDomain> getSelectCbfList() {
		// HashMap
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Vessel and lane come from the target-port domain; voyage, direction and loading port
		// come from the selected schedule.
		ModelTargetPortScheduleListDomain target = modelView.getModelTargetPortScheduleListDomain();
		ModelTargetScheduleListDomain schedule = modelView.getModelTargetScheduleListDomain();
		
		map.put("vslCd", target.getVslCd());
		map.put("laneCd", target.getLaneCd());
		map.put("voyNo", schedule.getVoyNo());
		map.put("dirCd", schedule.getDirCd());
		map.put("polCd", schedule.getPortCd());
		
		// Creation List
		ArrayList<ModelSelectCbfListDomain> list = CbfManagerServer.getInstance().SelectModelCbfList(
				map);

		return list;
	}

	/**
	 * Creation CBF Grid
	 */
	protected void createCbfGrid() {
		// creation Tree
		grid_cbfViewer = new GridTreeViewer(this, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Hash lookup lets the viewer find the row of a CBFTreeModel element without scanning
		// every item.
		grid_cbfViewer.setUseHashlookup(true);
		final Grid grid_cbf = grid_cbfViewer.getGrid();
		grid_cbf.setItemHeight(20);
		grid_cbf.setLineColor(ResourceManager.getColor(200, 200, 200));
		// Opens the weight detail dialog for a count cell of the selected row; the POD column (0)
		// and clicks outside any column (-1) open nothing.
		grid_cbf.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent arg0) {

				// Detail in
				GridItem gridItem = grid_cbf.getItem(grid_cbf.getSelectionIndex());
				if (gridItem == null) 
					return;
				CBFTreeModel model = (CBFTreeModel) gridItem.getData();
				// Columns are counted in creation order: POD is 0, the 20' F, E and Sum columns
				// are 1 to 3, and the ungrouped Sum is 13.
				int colIdx = grid_cbf.getColumnAtPoint(arg0);

				if (colIdx == 0 || colIdx == -1) 
					return;

				showDetailDialog(model,colIdx);

			}
		});
		
		// Set Layout
		GridData gd_grid_cbf = new GridData(SWT.LEFT, SWT.FILL, true, true, 6, 1);
		// 1180 pixels wide, spanning all six layout columns and taking the spare vertical space.
		gd_grid_cbf.widthHint = 1180;
				
		grid_cbf.setLayoutData(gd_grid_cbf);

		// Set Font
		grid_cbf.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		// Header Visible
		grid_cbf.setHeaderVisible(true);

		toolkit.paintBordersFor(grid_cbf);

		GridViewerColumn gridViewerColumn_POD = new GridViewerColumn(grid_cbfViewer, SWT.NONE);
		GridColumn gridColumn_POD = gridViewerColumn_POD.getColumn();
		gridColumn_POD.setAlignment(SWT.CENTER);
		// Tree column: it carries the expand control for the operator rows under each POD.
		gridColumn_POD.setTree(true);
		gridColumn_POD.setResizeable(false);
		gridColumn_POD.setText("POD");
		gridColumn_POD.setWidth(70);
		gridColumn_POD.setHeaderRenderer(headerRenderer);
		
		/**********************GridColumnGroup D2 **********************/

		GridColumnGroup gridColumnGroup_D2 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		// In each size group F and E show while the group is expanded; when it is collapsed with
		// the toggle, only the summary column shows, because summary columns are set as non-detail
		// and the others as non-summary.
		gridColumnGroup_D2.setExpanded(true);
		gridColumnGroup_D2.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D2.setText("20'");
		
		GridColumn gridColumn_D2_Full = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		gridColumn_D2_Full.setAlignment(SWT.CENTER);
		gridColumn_D2_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Full.setCellRenderer(cellRenderer);
		gridColumn_D2_Full.setResizeable(false);
		gridColumn_D2_Full.setSummary(false);
		gridColumn_D2_Full.setText("F");
		gridColumn_D2_Full.setWidth(40);
		
		GridColumn gridColumn_D2_Empty = new GridColumn(gridColumnGroup_D2, SWT.NONE);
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
		/************************** GridColumnGroup D4 **********************/

		GridColumnGroup gridColumnGroup_D4 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D4.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D4.setExpanded(true);
		gridColumnGroup_D4.setText("40'");
		GridColumn gridColumn_D4_Full = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_Full.setAlignment(SWT.CENTER);
		gridColumn_D4_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Full.setCellRenderer(cellRenderer);
		gridColumn_D4_Full.setResizeable(false);
		gridColumn_D4_Full.setSummary(false);
		gridColumn_D4_Full.setText("F");
		gridColumn_D4_Full.setWidth(40);
		GridColumn gridColumn_D4_Empty = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_Empty.setAlignment(SWT.CENTER);
		gridColumn_D4_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Empty.setCellRenderer(cellRenderer);
		gridColumn_D4_Empty.setResizeable(false);
		gridColumn_D4_Empty.setSummary(false);
		gridColumn_D4_Empty.setText("E");
		gridColumn_D4_Empty.setWidth(40);
		GridColumn summaryColumn_D4 = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		summaryColumn_D4.setAlignment(SWT.CENTER);
		summaryColumn_D4.setHeaderRenderer(headerRenderer);
		summaryColumn_D4.setCellRenderer(cellRenderer);
		summaryColumn_D4.setText("Sum");
		summaryColumn_D4.setWidth(80);
		summaryColumn_D4.setResizeable(false);
		summaryColumn_D4.setDetail(false);
		summaryColumn_D4.setSummary(true);
		/********************* GridColumnGroup H/C **************************/

		GridColumnGroup gridColumnGroup_D5 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		// The "H/C" group takes indexes 7 to 9 and the "45'" group below takes 10 to 12, each as
		// full, empty and sum.
		gridColumnGroup_D5.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D5.setExpanded(true);
		gridColumnGroup_D5.setText("H/C");
		GridColumn gridColumn_D5_Full = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Full.setCellRenderer(cellRenderer);
		gridColumn_D5_Full.setAlignment(SWT.CENTER);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setSummary(false);
		gridColumn_D5_Full.setText("F");
		gridColumn_D5_Full.setWidth(40);
		GridColumn gridColumn_D5_Empty = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setAlignment(SWT.CENTER);
		gridColumn_D5_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Empty.setCellRenderer(cellRenderer);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setSummary(false);
		gridColumn_D5_Empty.setText("E");
		gridColumn_D5_Empty.setWidth(40);
		GridColumn summaryColumn_D5 = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		summaryColumn_D5.setAlignment(SWT.CENTER);
		summaryColumn_D5.setHeaderRenderer(headerRenderer);
		summaryColumn_D5.setCellRenderer(cellRenderer);
		summaryColumn_D5.setText("Sum");
		summaryColumn_D5.setWidth(80);
		summaryColumn_D5.setResizeable(false);
		summaryColumn_D5.setDetail(false);
		summaryColumn_D5.setSummary(true);
		
		/******************** GridColumnGroup D7 ***************************/

		GridColumnGroup gridColumnGroup_D7 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D7.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D7.setExpanded(true);
		gridColumnGroup_D7.setText("45'");
		GridColumn gridColumn_D7_Full = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		gridColumn_D7_Full.setAlignment(SWT.CENTER);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Full.setCellRenderer(cellRenderer);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setSummary(false);
		gridColumn_D7_Full.setText("F");
		gridColumn_D7_Full.setWidth(40);
		GridColumn gridColumn_D7_Empty = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setAlignment(SWT.CENTER);
		gridColumn_D7_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Empty.setCellRenderer(cellRenderer);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setSummary(false);
		gridColumn_D7_Empty.setText("E");
		gridColumn_D7_Empty.setWidth(40);
		GridColumn summaryColumn_D7 = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		summaryColumn_D7.setResizeable(false);
		summaryColumn_D7.setAlignment(SWT.CENTER);
		summaryColumn_D7.setHeaderRenderer(headerRenderer);
		summaryColumn_D7.setCellRenderer(cellRenderer);
		summaryColumn_D7.setText("Sum");
		summaryColumn_D7.setWidth(80);
		summaryColumn_D7.setDetail(false);
		summaryColumn_D7.setSummary(true);
		/********************************* Sum *****************************/

		GridColumn gridColumn_SUM = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_SUM.setAlignment(SWT.CENTER);
		gridColumn_SUM.setText("Sum");
		gridColumn_SUM.setHeaderRenderer(headerRenderer);
		gridColumn_SUM.setCellRenderer(cellRenderer);
		gridColumn_SUM.setWidth(50);
		
		/******************************* Reefer ***************************/

		GridColumnGroup gridColumnGroup_Reefer = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_Reefer.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_Reefer.setExpanded(true);
		// Reefer group: count columns at indexes 14 to 16 and its sum at 17.
		gridColumnGroup_Reefer.setText("Reefer");
		
		GridColumn gridColumn_R2 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R2.setAlignment(SWT.CENTER);
		gridColumn_R2.setResizeable(false);
		gridColumn_R2.setHeaderRenderer(headerRenderer);
		gridColumn_R2.setCellRenderer(cellRenderer);
		gridColumn_R2.setSummary(false); 
		// Reefer and later cargo-type titles come from DataHelper's size-type mapping rather than
		// fixed text.
		gridColumn_R2.setText(DataHelper.getMappedPrivateSzTp("R2"));
		gridColumn_R2.setWidth(35);
	
		GridColumn gridColumn_R4 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R4.setAlignment(SWT.CENTER);
		gridColumn_R4.setResizeable(false);
		gridColumn_R4.setHeaderRenderer(headerRenderer);
		gridColumn_R4.setCellRenderer(cellRenderer);
		gridColumn_R4.setSummary(false);
		gridColumn_R4.setText(DataHelper.getMappedPrivateSzTp("R4"));
		gridColumn_R4.setWidth(35);
		
		GridColumn gridColumn_R5 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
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

		/***************************** CargoType1 ***************************/

		GridColumnGroup gridColumnGroup_CargoType = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_CargoType.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_CargoType.setExpanded(true);
		// Dangerous cargo group: six count columns at indexes 18 to 23 and its sum at 24.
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

		/*************************** CargoType2 *****************************/

		GridColumnGroup gridColumnGroup_CargoType2 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_CargoType2.setExpanded(true);
		gridColumnGroup_CargoType2.setHeaderRenderer(groupHeaderRenderer);
		// Awkward cargo group: nine count columns at indexes 25 to 33 and its sum at 34.
		gridColumnGroup_CargoType2.setText("Awkward Cargo");
		GridColumn gridColumn_O2 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_O2.setAlignment(SWT.CENTER);
		gridColumn_O2.setHeaderRenderer(headerRenderer);
		gridColumn_O2.setCellRenderer(cellRenderer);
		gridColumn_O2.setResizeable(false);
		gridColumn_O2.setSummary(false);
		gridColumn_O2.setText(DataHelper.getMappedPrivateSzTp("O2"));
		gridColumn_O2.setWidth(40);
		GridColumn gridColumn_O4 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_O4.setAlignment(SWT.CENTER);
		gridColumn_O4.setHeaderRenderer(headerRenderer);
		gridColumn_O4.setCellRenderer(cellRenderer);
		gridColumn_O4.setResizeable(false);
		gridColumn_O4.setSummary(false);
		gridColumn_O4.setText(DataHelper.getMappedPrivateSzTp("O4"));
		gridColumn_O4.setWidth(40);
		GridColumn gridColumn_O5 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_O5.setAlignment(SWT.CENTER);
		gridColumn_O5.setHeaderRenderer(headerRenderer);
		gridColumn_O5.setCellRenderer(cellRenderer);
		gridColumn_O5.setResizeable(false);
		gridColumn_O5.setSummary(false);
		gridColumn_O5.setText(DataHelper.getMappedPrivateSzTp("O5"));
		gridColumn_O5.setWidth(40);
		GridColumn gridColumn_S4 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_S4.setAlignment(SWT.CENTER);
		gridColumn_S4.setHeaderRenderer(headerRenderer);
		gridColumn_S4.setCellRenderer(cellRenderer);
		gridColumn_S4.setResizeable(false);
		gridColumn_S4.setSummary(false);
		gridColumn_S4.setText(DataHelper.getMappedPrivateSzTp("S4"));
		gridColumn_S4.setWidth(40);
		GridColumn gridColumn_F2 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_F2.setAlignment(SWT.CENTER);
		gridColumn_F2.setHeaderRenderer(headerRenderer);
		gridColumn_F2.setCellRenderer(cellRenderer);
		gridColumn_F2.setResizeable(false);
		gridColumn_F2.setSummary(false);
		gridColumn_F2.setText(DataHelper.getMappedPrivateSzTp("F2"));
		gridColumn_F2.setWidth(40);
		GridColumn gridColumn_F4 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_F4.setAlignment(SWT.CENTER);
		gridColumn_F4.setHeaderRenderer(headerRenderer);
		gridColumn_F4.setCellRenderer(cellRenderer);
		gridColumn_F4.setResizeable(false);
		gridColumn_F4.setSummary(false);
		gridColumn_F4.setText(DataHelper.getMappedPrivateSzTp("F4"));
		gridColumn_F4.setWidth(40);
		GridColumn gridColumn_FH = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_FH.setAlignment(SWT.CENTER);
		gridColumn_FH.setHeaderRenderer(headerRenderer);
		gridColumn_FH.setCellRenderer(cellRenderer);
		gridColumn_FH.setResizeable(false);
		gridColumn_FH.setSummary(false);
		gridColumn_FH.setText(DataHelper.getMappedPrivateSzTp("FH"));
		gridColumn_FH.setWidth(40);
		GridColumn gridColumn_A2 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
		gridColumn_A2.setAlignment(SWT.CENTER);
		gridColumn_A2.setHeaderRenderer(headerRenderer);
		gridColumn_A2.setCellRenderer(cellRenderer);
		gridColumn_A2.setResizeable(false);
		gridColumn_A2.setSummary(false);
		gridColumn_A2.setText("SR20");
		// Hidden at zero width with a fixed title, yet it still takes index 32.
		gridColumn_A2.setWidth(0);
		GridColumn gridColumn_A4 = new GridColumn(gridColumnGroup_CargoType2, SWT.NONE);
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
		
		/********************* BB / BN / DM / HG *****************************/
		GridColumn gridColumn_BB = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_BB.setText("BB");
		gridColumn_BB.setAlignment(SWT.CENTER);
		gridColumn_BB.setHeaderRenderer(headerRenderer);
		gridColumn_BB.setCellRenderer(cellRenderer);
		// BB, BN, DM and HG are hidden at zero width but still take indexes 35 to 38.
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

		/************************* HI **************************************/

		GridViewerColumn gridViewerColumn_H_I = new GridViewerColumn(grid_cbfViewer, SWT.CENTER);
		GridColumn gridColumn_H_I = gridViewerColumn_H_I.getColumn();
		gridColumn_H_I.setAlignment(SWT.CENTER);
		gridColumn_H_I.setResizeable(false);
		gridColumn_H_I.setText("H/I");
		gridColumn_H_I.setWidth(50);
		gridColumn_H_I.setHeaderRenderer(headerRenderer);

	}
	
	/**
	 * Opens the weight detail dialog for a tree row and clicked column index, shifting the index
	 * so it matches the dialog's columns. Example: a click on awkward O2 (25) opens the dialog
	 * with 24, while the 20' reefer column (14) is passed as 14.
	 */
	protected void showDetailDialog(CBFTreeModel model, int index)
	{
		if(index == 13)//summary
			return;
		// The dialog has no column for the tree's 40' reefer (15): from the tree's H/C reefer (16)
		// on, its indexes are one less.
		if(index > 15)
			index--;
		
		CBFDetailWeightDialog dialog = new CBFDetailWeightDialog(getShell(), model, modelView, index);
		dialog.open();
	}
	/**
	 * Create the component
	 */
	protected void createConditionComponent()
	{
		// Button
		btnEtd = new Button(this, SWT.RADIO);
		// Selecting ETD runs CbfRadioChk(0), which enables the date range and shows Retrieve.
		btnEtd.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		btnEtd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				CbfRadioChk(0);
			}
		});
		toolkit.adapt(btnEtd, true, true);
		btnEtd.setText("ETD");

		// Date Time From
		dateTime_from = new DateTime(this, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_from.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		toolkit.adapt(dateTime_from);
		toolkit.paintBordersFor(dateTime_from);

		Label lblNewLabel = new Label(this, SWT.NONE);
		toolkit.adapt(lblNewLabel, true, true);
		lblNewLabel.setText("~");

		// Due Time To
		dateTime_to = new DateTime(this, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_to.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		// Sets the from month to one less than the to month; DateTime months are zero-based.
		dateTime_from.setMonth(dateTime_to.getMonth()-1);
		toolkit.adapt(dateTime_to);
		toolkit.paintBordersFor(dateTime_to);

		// toolbar
		toolBar_inquiry = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolkit.adapt(toolBar_inquiry);
		toolkit.paintBordersFor(toolBar_inquiry);

		ToolItem Item_inquiry = new ToolItem(toolBar_inquiry, SWT.NONE);
		Item_inquiry.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				// Booking Apply
				BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
					public void run() {
						Btn_ApplyChk();
					}
				});
			}
		});
		Item_inquiry.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/bt_apply.png"));

		// L/I Check
		btnCheck_LI = new Button(this, SWT.CHECK);
		toolkit.adapt(btnCheck_LI, true, true);
		btnCheck_LI.setText("L/I");

		btnVoyage = new Button(this, SWT.RADIO);
		// Voyage is the initial search mode.
		btnVoyage.setSelection(true);
		btnVoyage.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		btnVoyage.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				CbfRadioChk(1);
			}
		});
		toolkit.adapt(btnVoyage, true, true);
		btnVoyage.setText("Voyage");

		// Voyage
		text_Voyage = new Text(this, SWT.BORDER);
		text_Voyage.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		text_Voyage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(text_Voyage, true, true);

		// Direction Combo
		combo_Dir = new Combo(this, SWT.READ_ONLY);
		// Starts with an empty choice followed by "E" and "W".
		combo_Dir.setItems(new String[] {"", "E", "W" });
		combo_Dir.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		GridData gd_combo_Voyage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_combo_Voyage.widthHint = 69;
		combo_Dir.setLayoutData(gd_combo_Voyage);
		toolkit.adapt(combo_Dir);
		toolkit.paintBordersFor(combo_Dir);
		
		btn_Retrieve = new Button(this, SWT.NONE);
		toolkit.adapt(btn_Retrieve, true, true);
		
		btn_Retrieve.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				// retrieve ..
				ModelTargetScheduleListDomain domain = new ModelTargetScheduleListDomain();
				
				try {
					// The radio selection decides which criteria go into the new domain; the port
					// code is copied from the previous criteria in both modes.
					if(btnVoyage.getSelection()){

						domain.setPortCd(NextPortDomain.getPortCd());
						domain.setVoyNo(text_Voyage.getText());
						domain.setPlnYrWk("");
						domain.setDirCd(combo_Dir.getText());						
						
					}else{
						domain.setPortCd(NextPortDomain.getPortCd());
						domain.setPlnYrWk("");
						// DateTime months are zero-based, so one is added and nothing is
						// zero-padded: year Y, month index 2, day 5 gives "Y-3-5".
						domain.setFmEtaTmDt(dateTime_from.getYear()+"-"+(dateTime_from.getMonth()+1)+"-"+dateTime_from.getDay());
						domain.setToEtaTmDt(dateTime_to.getYear()+"-"+(dateTime_to.getMonth()+1)+"-"+dateTime_to.getDay());

					}

				} catch (Exception e) {
					log.error(e);
				}
				// Stored even when building it threw, so a failed read still replaces the previous
				// criteria.
				NextPortDomain = domain;
			}
		});
		btn_Retrieve.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/search.png"));
	}

	private void initializeCombo() {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
				
			map.put("clssTpCd", "C-009");
			map.put("crntDt", new Date());
		
			ArrayList<CommonSystemCodeListDomain> model = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			
			Iterator<CommonSystemCodeListDomain> it = model.iterator();
			
			combo_Dir.removeAll();
			
			while (it.hasNext()) {
				CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain(); 
				returnVo = it.next();
				
				combo_Dir.add(returnVo.getClssCd());
			}
			combo_Dir.select(0);
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Combo Init Control method..
	 */
	private void comboInitControl() {
		try {

			// Current Schedule Data...
			ModelTargetPortScheduleListDomain domain = modelView.getModelTargetPortScheduleListDomain();

			if(domain == null)
				return;
			
			// Button ETD/Voyage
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

			HashMap<String, Object> map = new HashMap<String, Object>();
			
			map.put("clssTpCd", "C-009");
			map.put("crntDt", new Date());

			ArrayList<CommonSystemCodeListDomain> model = CommonManagerServer.getInstance()
							.SelectCommonSystemCodeList(map);

			Iterator<CommonSystemCodeListDomain> it = model.iterator();

			combo_Dir.removeAll();

			while (it.hasNext()) {
				CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
				returnVo = it.next();

				combo_Dir.add(returnVo.getClssCd());
			}

			combo_Dir.select(0);

		} catch (Exception e) {
			log.error(e);
		}
	}

	
	/**
	 * Clears the tree and refills it from one of two sources. For the target port, a selected
	 * schedule with port status "S" loads next-port detail through ApplyCbfDetail, and any other
	 * status loads the forecast view through ModelCbfView. For a next port, only status "S" loads
	 * anything. An empty result leaves the tree cleared.
	 */
	public void setInput(ModelTargetPortScheduleListDomain targetPortScheduleList, boolean isTarget) 
	{		
		ArrayList<ModelCbfViewListDomain> domains_Target = null;
		ArrayList<NextPortCbfDetailDomain> domains_Next = null;
		
		try{			
			//clear
			grid_cbfViewer.getGrid().removeAll();			
			//NextPort or target port
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The division code is sent empty for both sources.
			map.put("dvnCd", "");

			// The selected schedule's trimmed port status, not the target-port domain, chooses
			// between next-port detail and the forecast view.
			if (isTarget == true) {
				ModelTargetScheduleListDomain selectDomain = modelView.getModelTargetScheduleListDomain();
				//Station-source condition of nextPort Data
				if ("S".equals(selectDomain.getPortStsCd().trim()))
				{
					//NextPort
					map.put("mdlVerId", modelView.getMdlVerId());
					map.put("laneCd", targetPortScheduleList.getLaneCd());
					map.put("polCd", selectDomain.getPortCd());
					//NextPort Data
					domains_Next = ModelManagerServer.getInstance().ApplyCbfDetail(map);					
					//Setting to Tree
					if(domains_Next == null || domains_Next.size() == 0)
						return;
					setTree(domains_Next);		
				}
				else
				{
					//TargetPort				
					map.put("vslCd", targetPortScheduleList.getVslCd());
					map.put("voyNo", targetPortScheduleList.getVoyCd());
					map.put("dirCd", targetPortScheduleList.getDirCd());
					map.put("polCd", targetPortScheduleList.getPortCd());
					map.put("laneCd", targetPortScheduleList.getLaneCd());
					// bookingNo is the default forecast number; a static schedule with a forecast
					// number overrides it together with voyage, lane, direction and loading port,
					// while the vessel code stays the target port's.
					map.put("bkgFcastNo", bookingNo);
					if(schedule != null && !NullChecker.isNullOrEmpty(schedule.getBkgFcastNo()))
					{
						map.put("bkgFcastNo", schedule.getBkgFcastNo());
						map.put("voyNo", schedule.getSkdVoyNo());
						map.put("laneCd", schedule.getLaneCd());
						map.put("dirCd", schedule.getSkdDirCd());
						map.put("polCd", schedule.getPolCd());
					}
					//Target Port Data
					domains_Target = CbfManagerServer.getInstance().ModelCbfView(map);		
					if(domains_Target == null || domains_Target.size() == 0)
						return;
					setTree(domains_Target);
				}
			} else {
				ModelTargetScheduleListDomain selectDomain = modelView.getModelTargetScheduleListDomain(); 
				// Next-port detail is keyed by model version, lane and the selected schedule's
				// port, with no vessel or voyage.
				map.put("mdlVerId", modelView.getMdlVerId());
				//Station-source condition of nextPort Data
				if ("S".equals( selectDomain.getPortStsCd().trim()))
				{
					//NextPort
					map.put("laneCd", targetPortScheduleList.getLaneCd());
					map.put("polCd", selectDomain.getPortCd());					
					//NextPort Data
					domains_Next = ModelManagerServer.getInstance().ApplyCbfDetail(map);
				}
				//Setting to tree
				if(domains_Next == null || domains_Next.size() == 0)
					return;
				setTree(domains_Next);				
			}

		}catch(Exception e){
		}
	}
	
	/**
	 * TreeModel Create method
	 * @param cbfList : Tree Data ArrayList
	 */
	public void setTree(ArrayList<?> cbfList)
    {
		// cbfList must hold at least one element, because the type of element 0 picks the branch.
		// Rows with operator "0" become POD nodes under the root, and every other row becomes a
		// child of the most recent POD node, so each POD row must come before its operator rows.
		// In either branch the caller's list is empty afterwards.
		int nCnt = cbfList.size();

        // Root node with empty fields and no parent; it becomes the viewer input and collects the
        // POD nodes in its child list.
        CBFTreeModel obj1 = new CBFTreeModel("", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", 
                        "", "", "", "", "", "", "", "", "", "", 
                        "", "", "", "", "", "", "", "", "", null );

        CBFTreeModel obj = null;
        CBFTreeModel obj_Sub = null;
        
        if (cbfList.get(0) instanceof NextPortCbfDetailDomain) { //NextPort		        	
        	
        	NextPortCbfDetailDomain returnVo = new NextPortCbfDetailDomain();	
			
        	for(int i=0;i<nCnt;i++){  	
        		
        		returnVo = (NextPortCbfDetailDomain)cbfList.get(i);

        		// Operator "0" marks a POD total row, which starts a new group for the operator
        		// rows that follow.
        		if ("0".equals(returnVo.getOprCd())) {
        			obj = new CBFTreeModel(returnVo.getPodCd(), returnVo.getOprCd(),
        							returnVo.getsVf2(), returnVo.getsVe2(),
        							returnVo.getsVf4(), returnVo.getsVe4(),
        							returnVo.getsVfh(), returnVo.getsVeh(),
        							returnVo.getsVfl(), returnVo.getsVel(),
        							returnVo.getsVsum(), returnVo.getsR2(),
        							returnVo.getsR4(), returnVo.getsRh(),
        							returnVo.getsDgn2(), returnVo.getsDgn4(),
        							returnVo.getsDgnh(), returnVo.getsDgn5(),
        							returnVo.getsDgt2(), returnVo.getsDgt4(),
        							returnVo.getsAko2(), returnVo.getsAko4(),
        							returnVo.getsAko5(), returnVo.getsAks4(),
        							returnVo.getsAkf2(), returnVo.getsAkf4(),
        							returnVo.getsAkfh(), returnVo.getsAka2(),
        							returnVo.getsAka4(),
        							returnVo.getsBb(), returnVo.getsBn(),
        							returnVo.getsDm(), returnVo.getsHg(),
        							returnVo.getsHi(),obj1);
        			obj1.child.add(obj);
        			
        		}else{        			
        			obj_Sub = new CBFTreeModel(returnVo.getPodCd(), returnVo.getOprCd(),
        							returnVo.getsVf2(), returnVo.getsVe2(),
        							returnVo.getsVf4(), returnVo.getsVe4(),
        							returnVo.getsVfh(), returnVo.getsVeh(),
        							returnVo.getsVfl(), returnVo.getsVel(),
        							returnVo.getsVsum(), returnVo.getsR2(),
        							returnVo.getsR4(), returnVo.getsRh(),
        							returnVo.getsDgn2(), returnVo.getsDgn4(),
        							returnVo.getsDgnh(), returnVo.getsDgn5(),
        							returnVo.getsDgt2(), returnVo.getsDgt4(),
        							returnVo.getsAko2(), returnVo.getsAko4(),
        							returnVo.getsAko5(), returnVo.getsAks4(),
        							returnVo.getsAkf2(), returnVo.getsAkf4(),
        							returnVo.getsAkfh(), returnVo.getsAka2(),
        							returnVo.getsAka4(),
        							returnVo.getsBb(), returnVo.getsBn(),
        							returnVo.getsDm(), returnVo.getsHg(),
        							returnVo.getsHi(),obj);	
        			// Attached to the POD node created last, so operator rows are grouped by their
        			// position in the list.
        			obj.child.add(obj_Sub);

        		}
        		
        		// Removing the row and stepping i and nCnt back keeps i at 0, so each pass reads
        		// the list head; three rows take three passes and leave the list empty.
        		cbfList.remove(i);
        		i--;
        		nCnt--;
        	}
        	
        }else if(cbfList.get(0) instanceof ModelCbfViewListDomain){ //Target Port
        	
        	ModelCbfViewListDomain returnVo = new ModelCbfViewListDomain();
        	
        	for(int i=0;i<nCnt;i++){
        		returnVo = (ModelCbfViewListDomain)cbfList.get(i);
        		
        		// Same grouping rule as the next-port branch, built from the forecast view's
        		// getters.
        		if ("0".equals(returnVo.getOprCd())) {
        			obj = new CBFTreeModel(returnVo.getPodCd(), returnVo.getOprCd(),
	        						returnVo.getSvf2(), returnVo.getSve2(),
	        						returnVo.getSvf4(), returnVo.getSve4(),
	        						returnVo.getSvfh(), returnVo.getSveh(),
	        						returnVo.getSvfl(), returnVo.getSvel(),
	        						returnVo.getSvsum(), returnVo.getSr2(),
	        						returnVo.getSr4(), returnVo.getSrh(),
	        						returnVo.getSdgn2(), returnVo.getSdgn4(),
	        						returnVo.getSdgnh(), returnVo.getSdgn5(),
	        						returnVo.getSdgt2(), returnVo.getSdgt4(),
	        						returnVo.getSako2(), returnVo.getSako4(),
	        						returnVo.getSako5(), returnVo.getSaks4(),
	        						returnVo.getSakf2(), returnVo.getSakf4(),
	        						returnVo.getSakfh(), returnVo.getSaka2(),
	        						returnVo.getSaka4(), 
	        						returnVo.getSbb(), returnVo.getSbn(), returnVo.getSdm(),
        							returnVo.getShg(), returnVo.getShi(),obj1);
        			obj1.child.add(obj);
        		}else{
        			obj_Sub = new CBFTreeModel(returnVo.getPodCd(), returnVo.getOprCd(),
	        						returnVo.getSvf2(), returnVo.getSve2(),
	        						returnVo.getSvf4(), returnVo.getSve4(),
	        						returnVo.getSvfh(), returnVo.getSveh(),
	        						returnVo.getSvfl(), returnVo.getSvel(),
	        						returnVo.getSvsum(), returnVo.getSr2(),
	        						returnVo.getSr4(), returnVo.getSrh(),
	        						returnVo.getSdgn2(), returnVo.getSdgn4(),
	        						returnVo.getSdgnh(), returnVo.getSdgn5(),
	        						returnVo.getSdgt2(), returnVo.getSdgt4(),
	        						returnVo.getSako2(), returnVo.getSako4(),
	        						returnVo.getSako5(), returnVo.getSaks4(),
	        						returnVo.getSakf2(), returnVo.getSakf4(),
	        						returnVo.getSakfh(), returnVo.getSaka2(),
	        						returnVo.getSaka4(), 
	        						returnVo.getSbb(), returnVo.getSbn(), returnVo.getSdm(),
        							returnVo.getShg(), returnVo.getShi(),obj);
        			obj.child.add(obj_Sub);
        		}
        		
        		cbfList.remove(i);        		
        		i--;
        		nCnt--;
        	}
        }
        
		// Replaces the whole input, so nodes from an earlier call are not kept.
		grid_cbfViewer.setInput(obj1);
    }
	
	/**
	 * Cbf Radio Check Method
	 * @param nNum : 0  (ETD),  1 (Voyage)
	 */
	public void CbfRadioChk(int nNum)
	{		
		// Case 0 enables the date range and shows Retrieve; any other value reapplies whichever
		// radio is selected and hides Retrieve. Example: with Voyage selected, CbfRadioChk(1)
		// enables the voyage text and direction, disables both dates and hides Retrieve.
		switch(nNum)
		{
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
			
			// Here the radios' own selection decides the state, not nNum; with neither radio
			// selected, only Retrieve changes.
			if ( btnVoyage.getSelection() == true ){
				btnEtd.setEnabled(true);
				btnEtd.setSelection(false);
				
				dateTime_from.setEnabled(false);
				dateTime_to.setEnabled(false);
	
				btnVoyage.setEnabled(true);
				btnVoyage.setSelection(true);
				text_Voyage.setEnabled(true);
				combo_Dir.setEnabled(true);
				
			}else if( btnEtd.getSelection() == true ){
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
	 * Appply Button Event Method
	 */
	public void Btn_ApplyChk()
	{		
		if(grid_cbfViewer.getGrid().getItemCount() == 0){
			toolBar_inquiry.setVisible(true);
		}else{
			toolBar_inquiry.setVisible(true);
		}		
	}

	/**
	 * Clear Grid Data
	 */
	public void clearGrid()
	{
		// Empties both viewers; the select table stays empty until updateSelectGrid runs again.
		grid_cbfViewer.setInput(null);		
		gridSelectCbf.setInput(null);				
	}
	
}
