package com.evratia.client.cbf.ui.view;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.util.ShowViewAction;
import com.evratia.client.cbf.view.CBFTreeModel;
import com.evratia.client.cbf.view.tree.VolumeContentProvider;
import com.evratia.client.cbf.view.tree.VolumeLabelProvider;
import com.evratia.client.cbf.view.tree.VolumeTreeModel;
import com.evratia.client.code.view.FavoriteCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class VolumeComposite extends Composite {
	private static Logger log = Logger.getLogger(VolumeComposite.class);

	private final int MAX_LEN = 4;
	
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	public GridTreeViewer gridTableViewer_volume = null;

	public List<CbfVolumeListDomain> volumeList = null;
	
	private CbfEditorView cbfView = null;
	
	private String sBeforeItem_volume  = "",
				   sBeforeItem_SumVolume_20 ="",	
				   sBeforeItem_SumVolume_40 ="",
				   sBeforeItem_SumVolume_HC ="",
				   sBeforeItem_SumVolume_45 ="";
	
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	
	private CellRenderer cellRenderer = new CellRenderer();
	
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	
	private ArrayList<String> aPod = null;
	private ArrayList<String> aOperator = null;
	
	public ArrayList<HashMap<String,Object>> VolumeSave = new ArrayList<HashMap<String,Object>>();
	
	public VolumeComposite(Composite parent, int style, CbfEditorView view) {
		super(parent, style);
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();	
			}
		});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		cbfView = view;
		
		final CTabFolder tabFolder_vs = new CTabFolder(this, SWT.TOP | SWT.BORDER);
		tabFolder_vs.setTabHeight(20);
		Display _display = Display.getCurrent();
		
		Color[] colors = new Color[] {
		        _display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND),
		        _display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT),
		        _display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND), 
		    	};
		int[] percents = new int[] { 4, 60 };
		tabFolder_vs.setSelectionBackground(colors, percents, true);
		tabFolder_vs.setSelectionForeground(_display.getSystemColor(SWT.COLOR_TITLE_FOREGROUND));
		tabFolder_vs.setForeground(SharedColors.COLOR_TABFOLDER);
		tabFolder_vs.setSingle(false);
		tabFolder_vs.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(tabFolder_vs);
		toolkit.paintBordersFor(tabFolder_vs);
		
		CTabItem tabItem_volume = new CTabItem(tabFolder_vs, SWT.NONE);
		tabItem_volume.setText("Volume");
		
		Composite composite_volume = new Composite(tabFolder_vs, SWT.NONE);
		composite_volume.setBackground(SharedColors.COLOR_WHITE);
		composite_volume.setFont(SharedColors.SYSTEM_FONT_9);
		tabItem_volume.setControl(composite_volume);
		toolkit.paintBordersFor(composite_volume);
		GridLayout gl_composite_volume = new GridLayout(1, false);
		gl_composite_volume.marginRight = 7;
		gl_composite_volume.marginBottom = 7;
		gl_composite_volume.horizontalSpacing = 0;
		gl_composite_volume.marginTop = 7;
		gl_composite_volume.marginLeft = 7;
		gl_composite_volume.marginHeight = 0;
		gl_composite_volume.verticalSpacing = 2;
		gl_composite_volume.marginWidth = 0;
		composite_volume.setLayout(gl_composite_volume);
		
		gridTableViewer_volume = new GridTreeViewer(composite_volume, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.VIRTUAL);
		gridTableViewer_volume.setUseHashlookup(true);
		final Grid grid = gridTableViewer_volume.getGrid();
		grid.setItemHeight(20);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
	
		grid.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 2));
		grid.setHeaderVisible(true);
		grid.setLineColor(SharedColors.COLOR_LINE);		
		grid.setCellSelectionEnabled(true);
		
		final GridEditor editor = new GridEditor(grid);
		
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CellEditEvent(new Point(e.x,e.y), editor);

			}
		});
		
		grid.addKeyListener(new KeyListener() {
			public void keyReleased(final KeyEvent e) {				
				Runnable runnable = new Runnable() {
					public void run() {
						final Point[] cells = grid.getCellSelection();
						if (Character.isISOControl(e.character) || cells.length == 0) return;
						CellEditKeyEvent(String.valueOf(e.character) ,cells[0], editor);
					}
				};				
				Display.getCurrent().asyncExec(runnable);
			}
			public void keyPressed(KeyEvent e) {
			}
		});
		
		toolkit.paintBordersFor(grid);
		
		GridViewerColumn gridViewerColumn_POD = new GridViewerColumn(gridTableViewer_volume, SWT.NONE);
		GridColumn gridColumn_POD = gridViewerColumn_POD.getColumn();
		gridColumn_POD.setAlignment(SWT.CENTER);
		gridColumn_POD.setTree(true);
		gridColumn_POD.setResizeable(false);
		gridColumn_POD.setText("POD");
		gridColumn_POD.setWidth(70);
		gridColumn_POD.setHeaderRenderer(headerRenderer);
		
		GridColumnGroup gridColumnGroup_20 = new GridColumnGroup(grid,SWT.NONE);
		gridColumnGroup_20.setExpanded(true);
		gridColumnGroup_20.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_20.setText("20'");
				
		GridColumn gridColumn_D2_Full = new GridColumn(gridColumnGroup_20, SWT.NONE);
		gridColumn_D2_Full.setAlignment(SWT.CENTER);
		gridColumn_D2_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Full.setCellRenderer(cellRenderer);
		gridColumn_D2_Full.setResizeable(false);
		gridColumn_D2_Full.setSummary(false);
		gridColumn_D2_Full.setText("F");
		gridColumn_D2_Full.setWidth(40);
		
		GridColumn gridColumn_D2_Empty = new GridColumn(gridColumnGroup_20, SWT.NONE);
		gridColumn_D2_Empty.setAlignment(SWT.CENTER);
		gridColumn_D2_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Empty.setCellRenderer(cellRenderer);
		gridColumn_D2_Empty.setResizeable(false);
		gridColumn_D2_Empty.setSummary(false);
		gridColumn_D2_Empty.setText("E");
		gridColumn_D2_Empty.setWidth(40);
		
		GridColumn summaryColumn_D2 = new GridColumn(gridColumnGroup_20, SWT.NONE);
		summaryColumn_D2.setAlignment(SWT.CENTER);
		summaryColumn_D2.setHeaderRenderer(headerRenderer);
		summaryColumn_D2.setCellRenderer(cellRenderer);
		summaryColumn_D2.setText("Sum");
		summaryColumn_D2.setWidth(80);
		summaryColumn_D2.setTree(false);
		summaryColumn_D2.setResizeable(false);
		summaryColumn_D2.setDetail(false);
		summaryColumn_D2.setSummary(true);
		
		GridColumnGroup gridColumnGroup_40 = new GridColumnGroup(grid,SWT.NONE);
		gridColumnGroup_40.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_40.setExpanded(true);
		gridColumnGroup_40.setText("40'");
				
		GridColumn gridColumn_D4_Full = new GridColumn(gridColumnGroup_40, SWT.NONE);
		gridColumn_D4_Full.setAlignment(SWT.CENTER);
		gridColumn_D4_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Full.setCellRenderer(cellRenderer);
		gridColumn_D4_Full.setResizeable(false);
		gridColumn_D4_Full.setSummary(false);
		gridColumn_D4_Full.setText("F");
		gridColumn_D4_Full.setWidth(40);
		
		GridColumn gridColumn_D4_Empty = new GridColumn(gridColumnGroup_40, SWT.NONE);
		gridColumn_D4_Empty.setAlignment(SWT.CENTER);
		gridColumn_D4_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Empty.setCellRenderer(cellRenderer);
		gridColumn_D4_Empty.setResizeable(false);
		gridColumn_D4_Empty.setSummary(false);
		gridColumn_D4_Empty.setText("E");
		gridColumn_D4_Empty.setWidth(40);
		
		GridColumn summaryColumn_D4 = new GridColumn(gridColumnGroup_40, SWT.NONE);
		summaryColumn_D4.setAlignment(SWT.CENTER);
		summaryColumn_D4.setHeaderRenderer(headerRenderer);
		summaryColumn_D4.setCellRenderer(cellRenderer);
		summaryColumn_D4.setText("Sum");
		summaryColumn_D4.setWidth(80);
		summaryColumn_D4.setResizeable(false);
		summaryColumn_D4.setDetail(false);
		summaryColumn_D4.setSummary(true);
		
		GridColumnGroup gridColumnGroup_HC = new GridColumnGroup(grid,SWT.NONE);
		gridColumnGroup_HC.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_HC.setExpanded(true);
		gridColumnGroup_HC.setText("H/C");
		
		GridColumn gridColumn_D5_Full = new GridColumn(gridColumnGroup_HC, SWT.NONE);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Full.setCellRenderer(cellRenderer);
		gridColumn_D5_Full.setAlignment(SWT.CENTER);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setSummary(false);
		gridColumn_D5_Full.setText("F");
		gridColumn_D5_Full.setWidth(40);
		
		GridColumn gridColumn_D5_Empty = new GridColumn(gridColumnGroup_HC, SWT.NONE);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setAlignment(SWT.CENTER);
		gridColumn_D5_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Empty.setCellRenderer(cellRenderer);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setSummary(false);
		gridColumn_D5_Empty.setText("E");
		gridColumn_D5_Empty.setWidth(40);
		
		GridColumn summaryColumn_D5 = new GridColumn(gridColumnGroup_HC, SWT.NONE);
		summaryColumn_D5.setAlignment(SWT.CENTER);
		summaryColumn_D5.setHeaderRenderer(headerRenderer);
		summaryColumn_D5.setCellRenderer(cellRenderer);
		summaryColumn_D5.setText("Sum");
		summaryColumn_D5.setWidth(80);
		summaryColumn_D5.setResizeable(false);
		summaryColumn_D5.setDetail(false);
		summaryColumn_D5.setSummary(true);
		
		
		GridColumnGroup gridColumnGroup_45 = new GridColumnGroup(grid,SWT.NONE);
		gridColumnGroup_45.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_45.setExpanded(true);
		gridColumnGroup_45.setText("45'");
		
		GridColumn gridColumn_D7_Full = new GridColumn(gridColumnGroup_45, SWT.NONE);
		gridColumn_D7_Full.setAlignment(SWT.CENTER);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Full.setCellRenderer(cellRenderer);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setSummary(false);
		gridColumn_D7_Full.setText("F");
		gridColumn_D7_Full.setWidth(40);
		
		GridColumn gridColumn_D7_Empty = new GridColumn(gridColumnGroup_45, SWT.NONE);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setAlignment(SWT.CENTER);
		gridColumn_D7_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Empty.setCellRenderer(cellRenderer);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setSummary(false);
		gridColumn_D7_Empty.setText("E");
		gridColumn_D7_Empty.setWidth(40);
		
		GridColumn summaryColumn_D7 = new GridColumn(gridColumnGroup_45, SWT.NONE);
		summaryColumn_D7.setResizeable(false);
		summaryColumn_D7.setAlignment(SWT.CENTER);
		summaryColumn_D7.setHeaderRenderer(headerRenderer);
		summaryColumn_D7.setCellRenderer(cellRenderer);
		summaryColumn_D7.setText("Sum");
		summaryColumn_D7.setWidth(80);
		summaryColumn_D7.setDetail(false);
		summaryColumn_D7.setSummary(true);
		
		gridTableViewer_volume.setContentProvider(new VolumeContentProvider());
		gridTableViewer_volume.setLabelProvider(new VolumeLabelProvider());
		tabFolder_vs.setSelection(tabItem_volume);
	}
	
	/**
	 * Inputting Tree
	 */
	public void Input_volume(){
		try {
			volumeList = getVolume();
			
			if(volumeList == null) return;
			
			checkVolumeList();
			
			setTree(volumeList);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}
	
	public void Input_volume(List<CbfVolumeListDomain> list){
		try {
			volumeList = list;
			checkVolumeList();
			setTree(volumeList);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}
	
	/**
	 * Checking and grouping the items of volume_list One by One.
	 */
	private void checkVolumeList() {
		final List<CbfVolumeListDomain> list=  volumeList;
		final List<String> podList = new ArrayList<String>(20);
		final List<String> oprList = new ArrayList<String>(20);
		for (final CbfVolumeListDomain domain : list) {
			if(domain.getPodCd().length() != 0){	
				if(! podList.contains(domain.getPodCd())) podList.add(domain.getPodCd());
			}else{
				if(domain.getOprCd().length() != 0){
					if(!oprList.contains(domain.getOprCd()))	oprList.add(domain.getOprCd());
				}
			}
		}
		
		final List<CbfVolumeListDomain> saveList = new ArrayList<CbfVolumeListDomain>();
		for(int x =0 ; x < podList.size(); x++){
			CbfVolumeListDomain podDomain = new CbfVolumeListDomain();
			podDomain.setPodCd(podList.get(x));podDomain.setOprCd("");podDomain.setVe2Qty("0");
			podDomain.setVe4Qty("0");podDomain.setVehQty("0");podDomain.setVelQty("0");podDomain.setVf2Qty("0");
			podDomain.setVf4Qty("0");podDomain.setVfhQty("0");podDomain.setVflQty("0");podDomain.setVe2TotWgt("0");
			podDomain.setVe4TotWgt("0");podDomain.setVehTotWgt("0");podDomain.setVelTotWgt("0");podDomain.setVf2TotWgt("0");
			podDomain.setVf4TotWgt("0");podDomain.setVfhTotWgt("0");podDomain.setVflTotWgt("0");
			saveList.add(podDomain);
			
			for(int z = 0; z< oprList.size(); z++){
				CbfVolumeListDomain oprDomain = new CbfVolumeListDomain();
				oprDomain.setPodCd("");oprDomain.setOprCd(oprList.get(z));oprDomain.setVe2Qty("0");
				oprDomain.setVe4Qty("0");oprDomain.setVehQty("0");oprDomain.setVelQty("0");oprDomain.setVf2Qty("0");
				oprDomain.setVf4Qty("0");oprDomain.setVfhQty("0");oprDomain.setVflQty("0");oprDomain.setVe2TotWgt("0");
				oprDomain.setVe4TotWgt("0");oprDomain.setVehTotWgt("0");oprDomain.setVelTotWgt("0");oprDomain.setVf2TotWgt("0");
				oprDomain.setVf4TotWgt("0");oprDomain.setVfhTotWgt("0");oprDomain.setVflTotWgt("0");
				saveList.add(oprDomain);
			}
		}
		
		int currentPodIndex = -1;
		String pod = null;
		String opr = null;
		
		for(int i = 0 ; i < list.size(); i++){
			CbfVolumeListDomain tmpDomain = list.get(i);
			
			if(tmpDomain.getPodCd().trim().length() != 0){
				pod = tmpDomain.getPodCd();
				for(int j = 0; j < saveList.size(); j++)			{
					if( pod.equals(saveList.get(j).getPodCd()))	{
						currentPodIndex = j;
						saveList.set(j, tmpDomain);
						break;
					}
				}
			}else{
				opr = tmpDomain.getOprCd();
				for(int j = (currentPodIndex + 1); j < saveList.size(); j++){
					if( opr.equals(saveList.get(j).getOprCd()))	{
						saveList.set(j, tmpDomain);
						break;
					}
				}
			}
			
		}
		volumeList = saveList;
		
	}
	
	/**
	 * Volume Tree Set
	 */
	private void setTree(List<CbfVolumeListDomain> cbfList){
		int nCnt = cbfList.size();
		
		CbfVolumeListDomain returnVo = new CbfVolumeListDomain();
		VolumeTreeModel root = new VolumeTreeModel("", "","", "", "", "", "","","", "", "", "", null);
		VolumeTreeModel topItem = null;
		VolumeTreeModel subItem = null;
		aPod = new ArrayList<String>();
		aOperator = new ArrayList<String>();
		
		ArrayList<String> podList = null;
		String bgColor = "", fontColor = "";
		for (int i = 0; i < nCnt; i++) {
			returnVo = cbfList.get(i);

			if(returnVo.getPodCd().trim().length() != 0){
				bgColor = "";
				fontColor = "";
				
				if(!"TOTAL".equals(returnVo.getPodCd())) {
					podList = (ArrayList<String>) cbfView.getPodTable().get(returnVo.getPodCd());
					bgColor = podList == null ? "" : podList.get(0);
					fontColor = podList == null ? "" :podList.get(1);
				} 
					
				topItem = new VolumeTreeModel(bgColor, fontColor, returnVo.getPodCd(), returnVo.getOprCd(), returnVo.getVf2Qty(), returnVo.getVe2Qty()
														   , returnVo.getVf4Qty(), returnVo.getVe4Qty(), returnVo.getVfhQty(), returnVo.getVehQty()
														   , returnVo.getVflQty(), returnVo.getVelQty(), root);
				root.child.add(topItem);
				if(!aPod.contains(returnVo.getPodCd())) aPod.add(returnVo.getPodCd());
			}else{
				ArrayList<String> operList = (ArrayList<String>) cbfView.getOperTable().get(returnVo.getOprCd().trim().length() == 0 ? "X" : returnVo.getOprCd());				
				subItem = new VolumeTreeModel(operList == null ? "" : operList.get(0),operList == null ? "" : operList.get(1) , returnVo.getPodCd(), returnVo.getOprCd(), returnVo.getVf2Qty(), returnVo.getVe2Qty()
						   									, returnVo.getVf4Qty(), returnVo.getVe4Qty(), returnVo.getVfhQty(), returnVo.getVehQty()
						   									, returnVo.getVflQty(), returnVo.getVelQty(), topItem);
				topItem.child.add(subItem);
				if(!aOperator.contains(returnVo.getOprCd().trim().length() == 0 ? "X" : returnVo.getOprCd())) aOperator.add(returnVo.getOprCd().trim().length() == 0 ? "X" : returnVo.getOprCd());
			}
			
		}
		
		gridTableViewer_volume.setInput(root);
		
	}

	public ArrayList<String> getPod() {
		if(aPod == null) aPod = new ArrayList<String>(0);
		return aPod;
	}

	public void setPod(ArrayList<String> pod) {
		aPod = pod;
	}

	public ArrayList<String> getOperator() {
		if(aOperator == null) aOperator = new ArrayList<String>(0);
		return aOperator;
	}

	public void setOperator(ArrayList<String> operator) {
		aOperator = operator;
	}
	
	public List<CbfVolumeListDomain> getVolumeList(){
		final List<CbfVolumeListDomain> Volume = new ArrayList<CbfVolumeListDomain>();
		
		ArrayList<Boolean> aState= new ArrayList<Boolean>(10);
		CbfVolumeListDomain volumeDomain = null;
		GridItem[] rootItem = null;
		GridItem VolumeItem = null;
	
		final int nOperatorSize = getOperator().size();
		/** Volume Tree Node Check */
		rootItem = gridTableViewer_volume.getGrid().getRootItems();
		final int nSumCnt = rootItem.length;
		int nVolumeCnt = 0, nRoot = 0;
		
		/* Volume Grid Node 의 갯수가 0일경우 Return */
		if(nSumCnt == 0) return Volume;

		/* Tree 의 Sate 유지 */
		for(int x = 0; x < nSumCnt; x++) aState.add(x, gridTableViewer_volume.getExpandedState(rootItem[x].getData())); 
		gridTableViewer_volume.expandAll();
		
		/* Tree Node 의 갯수 검색 */
		nVolumeCnt = gridTableViewer_volume.getGrid().getItemCount();
		for (int x = 0 ; x < nVolumeCnt ; x++) {
			VolumeItem = gridTableViewer_volume.getGrid().getItem(x);
			
			volumeDomain = new CbfVolumeListDomain();
			
			if(x == (nRoot *(nOperatorSize + 1))){
				volumeDomain.setPodCd(VolumeItem.getText(0));
				volumeDomain.setOprCd("");
				nRoot++;
			}else{
				volumeDomain.setOprCd(VolumeItem.getText(0));
				volumeDomain.setPodCd("");
			}
			volumeDomain.setVf2Qty(VolumeItem.getText(1));volumeDomain.setVe2Qty(VolumeItem.getText(2));
			volumeDomain.setVf4Qty(VolumeItem.getText(4));volumeDomain.setVe4Qty(VolumeItem.getText(5));
			volumeDomain.setVfhQty(VolumeItem.getText(7));volumeDomain.setVehQty(VolumeItem.getText(8));
			volumeDomain.setVflQty(VolumeItem.getText(10));volumeDomain.setVelQty(VolumeItem.getText(11));
			Volume.add(volumeDomain);
			
		}
		
		/* Restore the expanded state of the volume tree */
		for(int x = 0; x < rootItem.length; x++)
			if(aState.get(x)) gridTableViewer_volume.expandToLevel(rootItem[x].getData(), 1);
			else gridTableViewer_volume.collapseToLevel(rootItem[x].getData(), 1);
		
		return Volume;
	}

	private ArrayList<CbfVolumeListDomain> getVolume(){
		/* Volume 의 Default 값 Call 하기 위한 변수  */
		String[] aSchedule = cbfView.getSchedule();

		/* Volume 을 검색 하기 위한 Condition */
		HashMap<String,Object> map = new HashMap<String, Object>();
		
		map.put("dvnCd", "");
		map.put("laneCd",aSchedule[2]);
		map.put("sysUser", Activator.getUSER());
		map.put("vslCd", aSchedule[0]);
		map.put("skdVoyNo", aSchedule[1]);
		map.put("skdDirCd", aSchedule[4]);
		map.put("polCd", aSchedule[3]);
		map.put("bkgFcastNo", cbfView.getBkgFcastNo());
		
		return (ArrayList<CbfVolumeListDomain>)CbfManagerServer.getInstance().CbfVolume(map);
	}
		
  	public void ClearAll(){
  		this.gridTableViewer_volume.getGrid().removeAll();  		
	}  
  	
  	public void collapseAll(){
  		final GridItem[] rootItems = this.gridTableViewer_volume.getGrid().getRootItems();
  		for(int x = 0; x < rootItems.length; x++) 
  			this.gridTableViewer_volume.collapseToLevel(rootItems[x].getData(), 1);  
  	}
  	
  	private VolumeTreeModel getCbfVolume(){
		final IStructuredSelection selection = (IStructuredSelection) gridTableViewer_volume.getSelection();		
		return (VolumeTreeModel) selection.getFirstElement();				
	}

	/**
	 * cell for Modify
	 * @param pt
	 * @param editor
	 */
  	private void CellEditEvent(final Point pt, final GridEditor editor){
  		
  		synchronized(VolumeComposite.class){
  			sBeforeItem_SumVolume_20 = "";
  			sBeforeItem_SumVolume_40 = "";
  			sBeforeItem_SumVolume_HC = "";
  			sBeforeItem_SumVolume_45 = "";
  			
  			final Rectangle clientArea = gridTableViewer_volume.getGrid().getClientArea();
  			int index = gridTableViewer_volume.getGrid().getSelectionIndex();
  			if(index  == -1) return;

  			while (index < gridTableViewer_volume.getGrid().getItemCount()) {
  				boolean visible = false;
  				final GridItem item = gridTableViewer_volume.getGrid().getItem(index);
  				
  				if((item.getBackground(0) != null) && (item.getBackground(1) != null) && (item.getBackground(2) != null)) return;
  				
  				for (int x = 0; x < gridTableViewer_volume.getGrid().getColumnCount(); x++) {
  					final Rectangle rect = item.getBounds(x);
  					if (rect.contains(pt)) {
  						final int column = x;
						
  						sBeforeItem_volume = (item.getText(column).trim().length() == 0) ? "0" : item.getText(column) ;
  						sBeforeItem_SumVolume_20 = item.getText(3);
  						sBeforeItem_SumVolume_40 = item.getText(6);
  						sBeforeItem_SumVolume_HC = item.getText(9);
  						sBeforeItem_SumVolume_45 = item.getText(12);
  						
  						if (column == 1) {
  							
  							final Text text_d2_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
  							text_d2_f.setTextLimit(MAX_LEN);
  							text_d2_f.addVerifyListener(new VerifyListener() {
  								public void verifyText(VerifyEvent e) {
  									if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
  								}
  							});
  							
							text_d2_f.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {
									Point CurrentItem ;

									int CurrentIndex ;
									if(e.character == SWT.CR){
										item.setText(column, text_d2_f.getText());
										text_d2_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception ex){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(3)) ; 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											
											if(CheckTotal < 0 ){
												ErrorMSG("[20'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
												return;
												
											}else if(CheckTotal >=0){
												UpdateCbfVolume(getCbfVolume(), item, column,"2");
												item.setText(3, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
												
																							}
										
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										item.setText(column, text_d2_f.getText());
										text_d2_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception ex){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -   Integer.valueOf(item.getText(3)) ; 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											
											if(CheckTotal < 0 ){
												ErrorMSG("[20'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
											}else if(CheckTotal >=0){
												UpdateCbfVolume(getCbfVolume(), item, column,"2");
												item.setText(3, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
											
											}
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
									}else if(e.keyCode == SWT.ARROW_UP){
										item.setText(column, text_d2_f.getText());
										text_d2_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception ex){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -   Integer.valueOf(item.getText(3)) ; 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											
											if (CheckTotal < 0) {
												ErrorMSG("[20'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred.");
												item.setText(column, sBeforeItem_volume);
											} else if (CheckTotal >= 0) {
												UpdateCbfVolume(getCbfVolume(), item, column, "2");
												item.setText(3, ((Integer) CheckTotal).toString());
												Message("Volume - Success!");
											}
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x -1,CurrentIndex-1));
										gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
										gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()-1);
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
																		
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
  							
  							Listener textListener = new Listener() {
  								public void handleEvent(final Event e) {										
  									switch (e.type) {
  										case SWT.FocusOut:{
  											item.setText(column, text_d2_f.getText());
  											text_d2_f.dispose();
  											if( !sBeforeItem_volume.equals(item.getText(column))) {
  												
  												try{
  													Integer.valueOf(item.getText(column));
  												
  												}catch(Exception ex){
  													ErrorMSG("Volume - It is not a numeric.");
  													item.setText(column,sBeforeItem_volume);
  													return;
  													
  												}
  												
  												final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(3)) ; 
  												final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
  												item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
  												
  												if(CheckTotal < 0 ){
  													ErrorMSG("[20'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
  													item.setText(column, sBeforeItem_volume);
  													return;
  													
  												}else if(CheckTotal >=0){
  													UpdateCbfVolume(getCbfVolume(), item, column,"2");
  													item.setText(3, ((Integer)CheckTotal).toString());
  													Message("Volume - Success!");
  												
  												}
  												
  												
  											}
  										}
  										break;
  										case SWT.Traverse:{
  											switch (e.detail) {
  												case SWT.TRAVERSE_ESCAPE:
  													text_d2_f.dispose();
  													e.doit = false;
  													break;
  												case SWT.TRAVERSE_RETURN:{
  													
  													Point selPt;
  													
  													item.setText(column, text_d2_f.getText());
  													text_d2_f.dispose();
  													if( !sBeforeItem_volume.equals(item.getText(column))) {
  														
  														try{
  															Integer.valueOf(item.getText(column));
  														
  														}catch(Exception ex){
  															ErrorMSG("Volume - It is not a numeric.");
  															item.setText(column,sBeforeItem_volume);
  															return;
  															
  														}
  														
  														final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(3)) ; 
  														final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
  														item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
  														
  														if(CheckTotal < 0 ){
  															ErrorMSG("[20'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
  															item.setText(column, sBeforeItem_volume);
  														}else if(CheckTotal >=0){
  															UpdateCbfVolume(getCbfVolume(), item, column,"2");
  															item.setText(3, ((Integer)CheckTotal).toString());
  															Message("Volume - Success!");
  															
  														}
  													}
  													
  													selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
  													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 1,selPt.y));
  													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
												
  												}  
  												break;
  												default: return;
  											}
  										e.doit = false;
  										break;
  										}
  									default:
  										break;
  									}
  								}
  							};
  						
  							text_d2_f.addListener(SWT.FocusOut, textListener);
  							text_d2_f.addListener(SWT.Traverse, textListener);

  							editor.setEditor(text_d2_f, item, x);
  							text_d2_f.setText(item.getText(x));
  							text_d2_f.selectAll();
  							text_d2_f.setFocus();
  							return;
  						} else if (column == 2){
  							
  							final Text text_d2_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
  							text_d2_e.setTextLimit(MAX_LEN);	
  							text_d2_e.addVerifyListener(new VerifyListener() {
  								public void verifyText(VerifyEvent e) {
  									if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
  								}
  							});
							text_d2_e.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {	
									Point CurrentItem;
									int CurrentIndex ;
									if(e.character == SWT.CR){
										item.setText(column, text_d2_e.getText());
										text_d2_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception ex){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												item.setText(3,sBeforeItem_SumVolume_20);
												return;
												
											}
											
											UpdateCbfVolume(getCbfVolume(), item, column,"2");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(3, sBeforeItem_SumVolume_20);
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										item.setText(column, text_d2_e.getText());
										text_d2_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception ex){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												item.setText(3,sBeforeItem_SumVolume_20);
												return;
												
											}
											
											UpdateCbfVolume(getCbfVolume(), item, column,"2");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(3, sBeforeItem_SumVolume_20);
											
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 2,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
									}else if(e.keyCode == SWT.ARROW_UP){
										item.setText(column, text_d2_e.getText());
										text_d2_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception ex){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												item.setText(3,sBeforeItem_SumVolume_20);
												return;
												
											}
											
											UpdateCbfVolume(getCbfVolume(), item, column,"2");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(3, sBeforeItem_SumVolume_20);
											
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 2,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x -2,CurrentIndex-1));
										gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
										gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()-1);
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
  							
  							Listener textListener = new Listener() {
  								public void handleEvent(final Event e) {

  									switch (e.type) {
  										case SWT.FocusOut:{
  											item.setText(column, text_d2_e.getText());
  											text_d2_e.dispose();
  											if( !sBeforeItem_volume.equals(item.getText(column))){
  												
  												try{
  													Integer.valueOf(item.getText(column));
  												
  												}catch(Exception ex){
  													ErrorMSG("Volume - It is not a numeric.");
  													item.setText(column,sBeforeItem_volume);
  													item.setText(3, sBeforeItem_SumVolume_20);
  													return;
  													
  												}
  												
  												
  												UpdateCbfVolume(getCbfVolume(), item, column,"2");
  												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
  												item.setText(3,sBeforeItem_SumVolume_20);
  											}
  										}
  										break;
  										case SWT.Traverse:{
  											switch (e.detail) {
  												case SWT.TRAVERSE_ESCAPE:
  													text_d2_e.dispose();
  													e.doit = false;
  													break;
  												case SWT.TRAVERSE_RETURN:{
  													Point selPt;
  													item.setText(column, text_d2_e.getText());
  													text_d2_e.dispose();
  													if( !sBeforeItem_volume.equals(item.getText(column))){
  														
  														try{
  															Integer.valueOf(item.getText(column));
  														
  														}catch(Exception ex){
  															ErrorMSG("Volume - It is not a numeric.");
  															item.setText(column,sBeforeItem_volume);
  															item.setText(3, sBeforeItem_SumVolume_20);
  															return;
  															
  														}
  														
  														UpdateCbfVolume(getCbfVolume(), item, column,"2");
  														item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
  														item.setText(3, sBeforeItem_SumVolume_20);
  														
  													}
  												
  													selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
  													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 2,selPt.y));
  													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
  												}
  												break;
  												default:
  													return;
  											}
  											e.doit = false;
  											break;
  										}
  										default:
  											break;
  									}
  								}
  							};
  							
  							text_d2_e.addListener(SWT.FocusOut, textListener);
  							text_d2_e.addListener(SWT.Traverse, textListener);
  							editor.setEditor(text_d2_e, item, x);
  							text_d2_e.setText(item.getText(x));
  							text_d2_e.selectAll();
  							text_d2_e.setFocus();
  							return;
  								
  						} else if(column == 4) {
  							
  							final Text text_d4_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
  							text_d4_f.setTextLimit(MAX_LEN);
  							text_d4_f.addVerifyListener(new VerifyListener() {
  								public void verifyText(VerifyEvent e) {
  									if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
  								}
  							});
							text_d4_f.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {	
									Point CurrentItem ;
									int CurrentIndex ;
									if(e.character == SWT.CR){
										item.setText(column, text_d4_f.getText());
										text_d4_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(6)); 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											if(CheckTotal < 0 ){
												ErrorMSG("[40'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
											}else if(CheckTotal >=0){
												UpdateCbfVolume(getCbfVolume(), item, column,"4");
												item.setText(6, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
											}
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										item.setText(column, text_d4_f.getText());
										text_d4_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(6)); 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											
											if(CheckTotal < 0 ){
												ErrorMSG("[40'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
											}else if(CheckTotal >=0){							
												UpdateCbfVolume(getCbfVolume(), item, column,"4");
												item.setText(6, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
												
											}
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));

									}else if(e.keyCode == SWT.ARROW_UP){
										item.setText(column, text_d4_f.getText());
										text_d4_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(6)); 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											
											if(CheckTotal < 0 ){
												ErrorMSG("[40'] - (Volume[] -  Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
											}else if(CheckTotal >=0){							
												UpdateCbfVolume(getCbfVolume(), item, column,"4");
												item.setText(6, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
												
											}
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x -1,CurrentIndex-1));
										gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
										gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()-1);
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
  							
  							Listener textListener = new Listener() {
  								public void handleEvent(final Event e) {
  									switch (e.type) {
  										case SWT.FocusOut:{
  											item.setText(column, text_d4_f.getText());
  											text_d4_f.dispose();
  											if( !sBeforeItem_volume.equals(item.getText(column))){
  												
  												try{
  													Integer.valueOf(item.getText(column));
  												
  												}catch(Exception exception){
  													ErrorMSG("Volume - It is not a numeric.");
  													item.setText(column,sBeforeItem_volume);
  													return;
  													
  												}
  												
  												final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(6)); 
  												final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
  												item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
  												if(CheckTotal < 0 ){
  													ErrorMSG("[40'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
  													item.setText(column, sBeforeItem_volume);
  												}else if(CheckTotal >=0){
  													UpdateCbfVolume(getCbfVolume(), item, column,"4");
  													item.setText(6, ((Integer)CheckTotal).toString());
  													Message("Volume - Success!");
  												}
  											}
  										}
  										break;
  										case SWT.Traverse:{
  											switch (e.detail) {
  												case SWT.TRAVERSE_ESCAPE:
  													text_d4_f.dispose();
  													e.doit = false;
  													break;
  												case SWT.TRAVERSE_RETURN:{
  													Point selPt;
  													item.setText(column, text_d4_f.getText());
  													text_d4_f.dispose();
  													if( !sBeforeItem_volume.equals(item.getText(column))){
  														
  														try{
  															Integer.valueOf(item.getText(column));
  														
  														}catch(Exception exception){
  															ErrorMSG("Volume - It is not a numeric.");
  															item.setText(column,sBeforeItem_volume);
  															return;
  															
  														}
  														
  														final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(6)); 
  														final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
  														item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
  														if(CheckTotal < 0 ){
  															ErrorMSG("[40'] - (Volume[] -  Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
  															item.setText(column, sBeforeItem_volume);
  														}else if(CheckTotal >=0){
  															UpdateCbfVolume(getCbfVolume(), item, column,"4");
  															item.setText(6, ((Integer)CheckTotal).toString());
  															Message("Volume - Success!");
  														}
  														
  													}
  													
  													selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
  													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 1,selPt.y));
  													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
												
  												}
  												break;
  												default:
  													return;
  											}
  											e.doit = false;
  											break;
  										}
  										default:
  											break;
  									}
  								}
  							};
  							
  							text_d4_f.addListener(SWT.FocusOut, textListener);
  							text_d4_f.addListener(SWT.Traverse, textListener);
  							editor.setEditor(text_d4_f, item, x);
  							text_d4_f.setText(item.getText(x));
  							text_d4_f.selectAll();
  							text_d4_f.setFocus();
  							return;
  		
  						}else if(column == 5) {
  							
  							final Text text_d4_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
  							text_d4_e.setTextLimit(MAX_LEN);
  							text_d4_e.addVerifyListener(new VerifyListener() {
  								public void verifyText(VerifyEvent e) {
  									if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
  								}
  							});
							text_d4_e.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {	
									Point CurrentItem ;
									int CurrentIndex ;
									if(e.character == SWT.CR){
										item.setText(column, text_d4_e.getText());
										text_d4_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												item.setText(6, sBeforeItem_SumVolume_40);
												return;
												
											}
											
											
											UpdateCbfVolume(getCbfVolume(), item, column,"4");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(6, sBeforeItem_SumVolume_40);
											
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										item.setText(column, text_d4_e.getText());
										text_d4_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												item.setText(6, sBeforeItem_SumVolume_40);
												return;
												
											}
											
											UpdateCbfVolume(getCbfVolume(), item, column,"4");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(6, sBeforeItem_SumVolume_40);
											
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
									}else if(e.keyCode == SWT.ARROW_UP){
										item.setText(column, text_d4_e.getText());
										text_d4_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												item.setText(6, sBeforeItem_SumVolume_40);
												return;
												
											}
											
											UpdateCbfVolume(getCbfVolume(), item, column,"4");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(6, sBeforeItem_SumVolume_40);
											
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x -1,CurrentIndex-1));
										gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
										gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()-1);
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
  							
  							Listener textListener = new Listener() {
  								public void handleEvent(final Event e) {
  									switch (e.type) {
  										case SWT.FocusOut:{
  											item.setText(column, text_d4_e.getText());
  											text_d4_e.dispose();
  											if( !sBeforeItem_volume.equals(item.getText(column))){
  												
  												try{
  													Integer.valueOf(item.getText(column));
  												
  												}catch(Exception exception){
  													ErrorMSG("Volume - It is not a numeric.");
  													item.setText(column,sBeforeItem_volume);
  													item.setText(6, sBeforeItem_SumVolume_40);
  													return;
  													
  												}
  												
  												UpdateCbfVolume(getCbfVolume(), item, column,"4");
  												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
  												item.setText(6, sBeforeItem_SumVolume_40);
  											}
  										}
  										break;
  										case SWT.Traverse:{
  											switch (e.detail) {
  												case SWT.TRAVERSE_ESCAPE:
  													text_d4_e.dispose();
  													e.doit = false;
  													break;
  												case SWT.TRAVERSE_RETURN:{
  													Point selPt;
  													item.setText(column, text_d4_e.getText());
  													text_d4_e.dispose();
  													if( !sBeforeItem_volume.equals(item.getText(column))){
  														
  														try{
  															Integer.valueOf(item.getText(column));
  														
  														}catch(Exception exception){
  															ErrorMSG("Volume - It is not a numeric.");
  															item.setText(column,sBeforeItem_volume);
  															item.setText(6, sBeforeItem_SumVolume_40);
  															return;
  															
  														}
  														
  														UpdateCbfVolume(getCbfVolume(), item, column,"4");
  														item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
  														item.setText(6, sBeforeItem_SumVolume_40);
  														
  													}
  												
  													selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
  													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 1,selPt.y));
  													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
  												}
  												break;
  												default:
  													return;
  											}
  											e.doit = false;
  											break;
  										}
  										default: 
  											break;
  									}
  								}
  							};
  							
  							text_d4_e.addListener(SWT.FocusOut, textListener);
  							text_d4_e.addListener(SWT.Traverse, textListener);
  							editor.setEditor(text_d4_e, item, x);
  							text_d4_e.setText(item.getText(x));
  							text_d4_e.selectAll();
  							text_d4_e.setFocus();
  							return;
  						}else if(column == 7) {
  							
  							final Text text_d5_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
  							text_d5_f.setTextLimit(MAX_LEN);
  							text_d5_f.addVerifyListener(new VerifyListener() {
  								public void verifyText(VerifyEvent e) {
  									if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
  								}
  							});
							text_d5_f.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {		
									Point CurrentItem ;
									int CurrentIndex ;
									if(e.character == SWT.CR){
										item.setText(column, text_d5_f.getText());
										text_d5_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(9)); 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											if(CheckTotal < 0 ){
												ErrorMSG("[H/C] - (Volume[] -  Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
											}else if(CheckTotal >=0){
												UpdateCbfVolume(getCbfVolume(), item, column,"H");
												item.setText(9, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
												
											}
											
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										item.setText(column, text_d5_f.getText());
										text_d5_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(9)); 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											
											if(CheckTotal < 0 ){
												ErrorMSG("[H/C] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
											}else if(CheckTotal >=0){							
												UpdateCbfVolume(getCbfVolume(), item, column,"H");
												item.setText(9, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
												
											}
											
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));

									}else if(e.keyCode == SWT.ARROW_UP){
										item.setText(column, text_d5_f.getText());
										text_d5_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(9)); 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											
											if(CheckTotal < 0 ){
												ErrorMSG("[H/C] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
											}else if(CheckTotal >=0){							
												UpdateCbfVolume(getCbfVolume(), item, column,"H");
												item.setText(9, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
												
											}
											
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x -1,CurrentIndex-1));
										gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
										gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()-1);
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
  							Listener textListener = new Listener() {
  								public void handleEvent(final Event e) {
  									switch (e.type) {
  										case SWT.FocusOut:{
  											item.setText(column, text_d5_f.getText());
  											text_d5_f.dispose();
  											if( !sBeforeItem_volume.equals(item.getText(column))){
  												
  												try{
  													Integer.valueOf(item.getText(column));
  												
  												}catch(Exception exception){
  													ErrorMSG("Volume - It is not a numeric.");
  													item.setText(column,sBeforeItem_volume);
  													return;
  													
  												}
  												
  												final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(9)); 
  												final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
  												item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
  												if(CheckTotal < 0 ){
  													ErrorMSG("[H/C] - (Volume[] -  Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
  													item.setText(column, sBeforeItem_volume);
  												}else if(CheckTotal >=0){
  													UpdateCbfVolume(getCbfVolume(), item, column,"H");
  													item.setText(9, ((Integer)CheckTotal).toString());
  													Message("Volume - Success!");
  												}
  											}
  										}
  										break;
  										case SWT.Traverse:{
  											switch (e.detail) {
  												case SWT.TRAVERSE_ESCAPE:
  													text_d5_f.dispose();
  													e.doit = false;
  													break;
  												case SWT.TRAVERSE_RETURN:{
  													Point selPt;
  													item.setText(column, text_d5_f.getText());
  													text_d5_f.dispose();
  													if( !sBeforeItem_volume.equals(item.getText(column))){
  														
  														try{
  															Integer.valueOf(item.getText(column));
  														
  														}catch(Exception exception){
  															ErrorMSG("Volume - It is not a numeric.");
  															item.setText(column,sBeforeItem_volume);
  															return;
  															
  														}
  														
  														final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(9)); 
  														final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
  														item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
  														if(CheckTotal < 0 ){
  															ErrorMSG("[H/C] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
  															item.setText(column, sBeforeItem_volume);
  														}else if(CheckTotal >=0){
  															UpdateCbfVolume(getCbfVolume(), item, column,"H");
  															item.setText(9, ((Integer) CheckTotal).toString());
  															Message("Volume - Success!");
  														}
  														
  													}
  													
  													
  													selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
  													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 1,selPt.y));
  													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
												
  												}
  												break;
  												default:
  													return;
  											}
  											e.doit = false;
  											break;
  										}
  										default:
  											break;
  									}
  								}
  							};
  							
  							text_d5_f.addListener(SWT.FocusOut, textListener);
  							text_d5_f.addListener(SWT.Traverse, textListener);
  							editor.setEditor(text_d5_f, item, x);
  							text_d5_f.setText(item.getText(x));
  							text_d5_f.selectAll();
  							text_d5_f.setFocus();
  							return;
  						}else if(column == 8) {
  							
  							final Text text_d5_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
  							text_d5_e.setTextLimit(MAX_LEN);
  							text_d5_e.addVerifyListener(new VerifyListener() {
  								public void verifyText(VerifyEvent e) {
  									if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
  								}
  							});
							text_d5_e.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {	
									Point CurrentItem ;
									int CurrentIndex ;
									if(e.character == SWT.CR){
										item.setText(column, text_d5_e.getText());
										text_d5_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												item.setText(9,sBeforeItem_SumVolume_HC);
												return;
												
											}
											
											UpdateCbfVolume(getCbfVolume(), item, column,"H");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(9,sBeforeItem_SumVolume_HC);
											
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										item.setText(column, text_d5_e.getText());
										text_d5_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												item.setText(9,sBeforeItem_SumVolume_HC);
												return;
												
											}
											
											UpdateCbfVolume(getCbfVolume(), item, column,"H");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(9,sBeforeItem_SumVolume_HC);
											
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 2,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
									}else if(e.keyCode == SWT.ARROW_UP){
										item.setText(column, text_d5_e.getText());
										text_d5_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												item.setText(9,sBeforeItem_SumVolume_HC);
												return;
												
											}
											
											UpdateCbfVolume(getCbfVolume(), item, column,"H");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(9,sBeforeItem_SumVolume_HC);
											
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 2,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 2,CurrentIndex-1));
										gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
										gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()-1);
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
  							
  							Listener textListener = new Listener() {
  								public void handleEvent(final Event e) {
  									
  									switch (e.type) {
  										case SWT.FocusOut:{
  											item.setText(column, text_d5_e.getText());
  											text_d5_e.dispose();
  											if( !sBeforeItem_volume.equals(item.getText(column))){
  												
  												try{
  													Integer.valueOf(item.getText(column));
  												
  												}catch(Exception exception){
  													ErrorMSG("Volume - It is not a numeric.");
  													item.setText(column,sBeforeItem_volume);
  													item.setText(9,sBeforeItem_SumVolume_HC);
  													return;
  													
  												}
  												
  												
  												UpdateCbfVolume(getCbfVolume(), item, column,"H");
  												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
  												item.setText(9,sBeforeItem_SumVolume_HC);
  											}
  										}
  										break;
  										case SWT.Traverse:{
  											switch (e.detail) {
  												case SWT.TRAVERSE_ESCAPE:
  													text_d5_e.dispose();
  													e.doit = false;
  													break;
  												case SWT.TRAVERSE_RETURN:{
  													Point selPt;
  													item.setText(column, text_d5_e.getText());
  													text_d5_e.dispose();
  													if( !sBeforeItem_volume.equals(item.getText(column))){
  														
  														try{
  															Integer.valueOf(item.getText(column));
  														
  														}catch(Exception exception){
  															ErrorMSG("Volume - It is not a numeric.");
  															item.setText(column,sBeforeItem_volume);
  															item.setText(9,sBeforeItem_SumVolume_HC);
  															return;
  															
  														}
  														
  														
  														UpdateCbfVolume(getCbfVolume(), item, column,"H");
  														item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
  														item.setText(9,sBeforeItem_SumVolume_HC);
  														
  													}
  												
  													selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
  													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 2,selPt.y));
  													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
												
  												
  												}
  												break;
  												default:
  													return;
  											}
  											e.doit = false;
  											break;
  										}
  										default:
  											break;
  									}
  								}
  							};
  							
  							text_d5_e.addListener(SWT.FocusOut, textListener);
  							text_d5_e.addListener(SWT.Traverse, textListener);
  							editor.setEditor(text_d5_e, item, x);
  							text_d5_e.setText(item.getText(x));
  							text_d5_e.selectAll();
  							text_d5_e.setFocus();
  							return;
  						}else if(column == 10) {
  							
  							final Text text_d7_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
  							text_d7_f.setTextLimit(MAX_LEN);	
  							text_d7_f.addVerifyListener(new VerifyListener() {
  								public void verifyText(VerifyEvent e) {
  									if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
  								}
  							});
  					
							text_d7_f.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {	
									Point CurrentItem ;
									int CurrentIndex ;
									if(e.character == SWT.CR){
										item.setText(column, text_d7_f.getText());
										text_d7_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(12)); 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											if(CheckTotal < 0 ){
												ErrorMSG("[45'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
											}else if(CheckTotal >=0){
												UpdateCbfVolume(getCbfVolume(), item, column,"L");
												item.setText(12, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
											}
											
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										item.setText(column, text_d7_f.getText());
										text_d7_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(12)); 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											
											if(CheckTotal < 0 ){
												ErrorMSG("[45'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
											}else if(CheckTotal >=0){
												UpdateCbfVolume(getCbfVolume(), item, column,"L");
												item.setText(12, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
												
											}
											
											
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
									
										
									}else if(e.keyCode == SWT.ARROW_UP){
										item.setText(column, text_d7_f.getText());
										text_d7_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											
											try{
												Integer.valueOf(item.getText(column));
											
											}catch(Exception exception){
												ErrorMSG("Volume - It is not a numeric.");
												item.setText(column,sBeforeItem_volume);
												return;
												
											}
											
											final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(12)); 
											final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
											item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
											
											if(CheckTotal < 0 ){
												ErrorMSG("[45'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
												item.setText(column, sBeforeItem_volume);
											}else if(CheckTotal >=0){
												UpdateCbfVolume(getCbfVolume(), item, column,"L");
												item.setText(12, ((Integer)CheckTotal).toString());
												Message("Volume - Success!");
												
											}
											
											
										}
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
										CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
										CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x -1,CurrentIndex-1));
										gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
										gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()-1);
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
  							Listener textListener = new Listener() {
  								public void handleEvent(final Event e) {
  									switch (e.type) {
  										case SWT.FocusOut:{
  											item.setText(column, text_d7_f.getText());
  											text_d7_f.dispose();
  											if( !sBeforeItem_volume.equals(item.getText(column))){
  												
  												try{
  													Integer.valueOf(item.getText(column));
  												
  												}catch(Exception exception){
  													ErrorMSG("Volume - It is not a numeric.");
  													item.setText(column,sBeforeItem_volume);
  													return;
  													
  												}
  												
  												final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(12)); 
  												final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
  												item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
  												if(CheckTotal < 0 ){
  													ErrorMSG("[45'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
  													item.setText(column, sBeforeItem_volume);
  												}else if(CheckTotal >=0){
  													UpdateCbfVolume(getCbfVolume(), item, column,"L");
  													item.setText(12, ((Integer)CheckTotal).toString());
  													Message("Volume - Success!");
  												}
  											}
  										}
  										break;
  										case SWT.Traverse:{
  											switch (e.detail) {
  												case SWT.TRAVERSE_ESCAPE:
  													text_d7_f.dispose();
  													e.doit = false;
  													break;
  												case SWT.TRAVERSE_RETURN:{
  													Point selPt;
  													item.setText(column, text_d7_f.getText());
  													text_d7_f.dispose();
  													if( !sBeforeItem_volume.equals(item.getText(column))){
  														
  														try{
  															Integer.valueOf(item.getText(column));
  														
  														}catch(Exception exception){
  															ErrorMSG("Volume - It is not a numeric.");
  															item.setText(column,sBeforeItem_volume);
  															return;
  															
  														}
  														
  														final int nAmount = (Integer.valueOf(sBeforeItem_volume) ) -  Integer.valueOf(item.getText(12)); 
  														final int CheckTotal = Integer.valueOf(item.getText(column)) - nAmount;
  														item.setText(column, item.getText(column).trim().length() == 0 ? Integer.valueOf(0).toString() : Integer.valueOf(item.getText(column)).toString());
  														if(CheckTotal < 0 ){
  															ErrorMSG("[45'] - (Volume[" + sBeforeItem_volume + "]" + " - " + " Special Cargo = " + CheckTotal + ") " + "Underflow error has occurred."); 
  															item.setText(column, sBeforeItem_volume);
  														}else if(CheckTotal >=0){
  															UpdateCbfVolume(getCbfVolume(), item, column,"L");
  															item.setText(12, ((Integer) CheckTotal).toString());
  															Message("Volume - Success!");
  														}
  													}
  													
  													selPt = gridTableViewer_volume.getGrid().getCellSelection()[0];
  													gridTableViewer_volume.getGrid().setCellSelection(new Point(selPt.x + 1,selPt.y));
  													gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
												
  												}
  												break;
  												default:
  													return;
  											}
  											e.doit = false;
  											break;
  										}
  										default:
  											break;
  									}
  								}
  							};
  							
  							text_d7_f.addListener(SWT.FocusOut, textListener);
  							text_d7_f.addListener(SWT.Traverse, textListener);
  							editor.setEditor(text_d7_f, item, x);
  							text_d7_f.setText(item.getText(x));
  							text_d7_f.selectAll();
  							text_d7_f.setFocus();
  							return;
  						}else if(column == 11) {
  							
  							final Text text_d7_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
  							text_d7_e.setTextLimit(MAX_LEN);
  							text_d7_e.addVerifyListener(new VerifyListener() {
  								public void verifyText(VerifyEvent e) {
  									if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
  								}
  							});
  					
							text_d7_e.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {	
									Point CurrentItem ;
									int CurrentIndex ;
									if(e.character == SWT.CR){
										
										item.setText(column, text_d7_e.getText());
										text_d7_e.dispose();
										try{
											if( !sBeforeItem_volume.equals(item.getText(column))){
												
												try{
													Integer.valueOf(item.getText(column));
												
												}catch(Exception exception){
													ErrorMSG("Volume - It is not a numeric.");
													item.setText(column,sBeforeItem_volume);
													item.setText(12,sBeforeItem_SumVolume_45);
													return;
													
												}
												
												UpdateCbfVolume(getCbfVolume(), item, column,"L");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(12, sBeforeItem_SumVolume_45);
												
											}
										}catch(Exception exception){
											
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										item.setText(column, text_d7_e.getText());
										text_d7_e.dispose();
										try{
											if( !sBeforeItem_volume.equals(item.getText(column))){
												
												try{
													Integer.valueOf(item.getText(column));
												
												}catch(Exception exception){
													ErrorMSG("Volume - It is not a numeric.");
													item.setText(column,sBeforeItem_volume);
													item.setText(12,sBeforeItem_SumVolume_45);
													return;
													
												}
												
												UpdateCbfVolume(getCbfVolume(), item, column,"L");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(12, sBeforeItem_SumVolume_45);
												
											}
											
											CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
											
										}catch(Exception exception){
											
										}
										
									}else if(e.keyCode == SWT.ARROW_UP){
										item.setText(column, text_d7_e.getText());
										text_d7_e.dispose();
										try{
											if( !sBeforeItem_volume.equals(item.getText(column))){
												
												try{
													Integer.valueOf(item.getText(column));
												
												}catch(Exception exception){
													ErrorMSG("Volume - It is not a numeric.");
													item.setText(column,sBeforeItem_volume);
													item.setText(12,sBeforeItem_SumVolume_45);
													return;
													
												}
												
												UpdateCbfVolume(getCbfVolume(), item, column,"L");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(12, sBeforeItem_SumVolume_45);
												
											}
											
											CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
											
											CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
											CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x -1,CurrentIndex-1));
											gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
											gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()-1);
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
											
										}catch(Exception exception){
											
										}
										
										
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
  							Listener textListener = new Listener() {
  								public void handleEvent(final Event e) {
  									switch (e.type) {
  										case SWT.FocusOut:{
  											item.setText(column, text_d7_e.getText());
  											text_d7_e.dispose();
  											
  											try{
  												if( !sBeforeItem_volume.equals(item.getText(column))){
  													
  													try{
  														Integer.valueOf(item.getText(column));
  													
  													}catch(Exception exception){
  														ErrorMSG("Volume - It is not a numeric.");
  														item.setText(column,sBeforeItem_volume);
  														item.setText(12,sBeforeItem_SumVolume_45);
  														return;
  														
  													}
  													
  													UpdateCbfVolume(getCbfVolume(), item, column,"L");
  													item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
  													item.setText(12, sBeforeItem_SumVolume_45);
  												}
  											}catch(Exception exception){
  												
  											}
  										}
  										break;
  										case SWT.Traverse:{
  											switch (e.detail) {
  												case SWT.TRAVERSE_ESCAPE:
  													text_d7_e.dispose();
  													e.doit = false;
  													break;
  												case SWT.TRAVERSE_RETURN:{
  													Point CurrentItem ;
  													int CurrentIndex ;
  													item.setText(column, text_d7_e.getText());
  													text_d7_e.dispose();
  													try{
  														if( !sBeforeItem_volume.equals(item.getText(column))){
  															
  															try{
  																Integer.valueOf(item.getText(column));
  															
  															}catch(Exception exception){
  																ErrorMSG("Volume - It is not a numeric.");
  																item.setText(column,sBeforeItem_volume);
  																item.setText(12,sBeforeItem_SumVolume_45);
  																return;
  																
  															}
  															
  															UpdateCbfVolume(getCbfVolume(), item, column,"L");
  															item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
  															item.setText(12,sBeforeItem_SumVolume_45);
  															
  														}
  														
  														CurrentItem = gridTableViewer_volume.getGrid().getCellSelection()[0];
  														CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
  														gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 10,CurrentIndex+1));
  														gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
  														gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
  														gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
  														
  														
  													}catch(Exception exception){
  														
  													}
  												
  												}
  												break;
  												default:
  													return;
  											}
  											e.doit = false;
  											break;
  										}
  										default:
  											break;
  									}
  								}
  							};
  							
  							text_d7_e.addListener(SWT.FocusOut, textListener);
  							text_d7_e.addListener(SWT.Traverse, textListener);
  							editor.setEditor(text_d7_e, item, x);
  							text_d7_e.setText(item.getText(x));
  							text_d7_e.selectAll();
  							text_d7_e.setFocus();
  							return;
  						}
  					}
  					
  					if (!visible && rect.intersects(clientArea)) visible = true;
  				}
  				if (!visible) return;
  				index++;
  			}
  		}
	}
  	
  	/**
	 * Key Cell
	 * @param pt
	 * @param editor
	 */
  	private void CellEditKeyEvent(final String txt, final Point pt, final GridEditor editor){
  		
  		synchronized(VolumeComposite.class){
	  		sBeforeItem_SumVolume_20 = "";
	  		sBeforeItem_SumVolume_40 = "";
			sBeforeItem_SumVolume_HC = "";
			sBeforeItem_SumVolume_45 = "";
			
  			final GridItem item = gridTableViewer_volume.getGrid().getSelection()[0];
  			final int column = pt.x;
  			
  			if(item == null) return;
  			if(item.getBackground(column) != null) return;
  			
  			sBeforeItem_volume = (item.getText(column).trim().length() == 0) ? "0" : item.getText(column) ;
			sBeforeItem_SumVolume_20 = item.getText(3);
			sBeforeItem_SumVolume_40 = item.getText(6);
			sBeforeItem_SumVolume_HC = item.getText(9);
			sBeforeItem_SumVolume_45 = item.getText(12);
			
  			if((item.getBackground(0) != null) && (item.getBackground(1) != null) && (item.getBackground(2) != null)) return;
  			
					if (column == 1) {
							
							final Text text_d2_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d2_f.setTextLimit(MAX_LEN);	
							text_d2_f.addVerifyListener(new VerifyListener() {
								public void verifyText(VerifyEvent e) {
									if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
								}
							});
							
							text_d2_f.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {	
									int CurrentIndex  ;
									Point CurrentItem ;
									if(e.character == SWT.CR){
										
										item.setText(column, text_d2_f.getText());
										text_d2_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											UpdateCbfVolume(getCbfVolume(), item, column,"2");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(3, sBeforeItem_SumVolume_20);
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										
										item.setText(column, text_d2_f.getText());
										text_d2_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											UpdateCbfVolume(getCbfVolume(), item, column,"2");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(3, sBeforeItem_SumVolume_20);
										}
										CurrentItem = pt;
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
									}else if(e.keyCode == SWT.ARROW_UP){
										
										item.setText(column, text_d2_f.getText());
										text_d2_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											UpdateCbfVolume(getCbfVolume(), item, column,"2");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(3, sBeforeItem_SumVolume_20);
										}
										
										CurrentItem = pt;
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										CurrentItem = pt;
										CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 1,CurrentIndex+1));
										gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
										gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
						
							Listener textListener = new Listener() {
								public void handleEvent(final Event e){
									switch (e.type) {
										case SWT.FocusOut:{
											item.setText(column, text_d2_f.getText());
											text_d2_f.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))) {
												UpdateCbfVolume(getCbfVolume(), item, column,"2");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(3, sBeforeItem_SumVolume_20);
											}
										}
										break;
										case SWT.Traverse:{
											switch (e.detail) {
												case SWT.TRAVERSE_ESCAPE:
													text_d2_f.dispose();
													e.doit = false;
													break;
												case SWT.TRAVERSE_RETURN:{
														Point CurrentItem ;
														int CurrentIndex ;
														
														item.setText(column, text_d2_f.getText());
														text_d2_f.dispose();
														if( !sBeforeItem_volume.equals(item.getText(column))) {
															UpdateCbfVolume(getCbfVolume(), item, column,"2");
															item.setText(column,item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
															item.setText(3, sBeforeItem_SumVolume_20);
														}
														
														CurrentItem = pt;
														gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
														gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
														
														CurrentItem = pt;
														CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
														gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 1,CurrentIndex+1));
														gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
														gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
														gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
												}
												break;
												default:
													return;
												}
										e.doit = false;
										break;
										}
										default:
											break;
									}
								}
							};
							
							text_d2_f.addListener(SWT.FocusOut, textListener);
							text_d2_f.addListener(SWT.Traverse, textListener);
							editor.setEditor(text_d2_f, item, column);
							text_d2_f.setText(txt);
							text_d2_f.setSelection(1, 1);
							text_d2_f.setFocus();
						return;
					
					} else if (column == 2) {
						
							final Text text_d2_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d2_e.setTextLimit(MAX_LEN);	
							text_d2_e.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
									}
							});
							text_d2_e.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {										
									int CurrentIndex ;
									Point CurrentItem ;
									if(e.character == SWT.CR){
										item.setText(column, text_d2_e.getText());
										text_d2_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											UpdateCbfVolume(getCbfVolume(), item, column,"2");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(3, sBeforeItem_SumVolume_20);
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										item.setText(column, text_d2_e.getText());
										text_d2_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											UpdateCbfVolume(getCbfVolume(), item, column,"2");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(3, sBeforeItem_SumVolume_20);
										}
										CurrentItem = pt;
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 2,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
									}else if(e.keyCode == SWT.ARROW_UP){
											
										item.setText(column, text_d2_e.getText());
										text_d2_e.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))) {
											UpdateCbfVolume(getCbfVolume(), item, column,"2");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(3, sBeforeItem_SumVolume_20);
										}	
										
										CurrentItem = pt;
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 2,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										CurrentItem = pt;
										CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 2,CurrentIndex+1));
										gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
										gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
							
						
							Listener textListener = new Listener() {
								public void handleEvent(final Event e) {										
									switch (e.type) {
										case SWT.FocusOut:{
											item.setText(column, text_d2_e.getText());
											text_d2_e.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))) {

												UpdateCbfVolume(getCbfVolume(), item, column,"2");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(3, sBeforeItem_SumVolume_20);
											}
											
										}
										break;
										case SWT.Traverse:{
											switch (e.detail) {
												case SWT.TRAVERSE_ESCAPE:
													text_d2_e.dispose();
													e.doit = false;
													break;
												case SWT.TRAVERSE_RETURN:{
														Point CurrentItem ;
														item.setText(column, text_d2_e.getText());
														text_d2_e.dispose();
														if( !sBeforeItem_volume.equals(item.getText(column))) {
															UpdateCbfVolume(getCbfVolume(), item, column,"2");
															item.setText(column,item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
															item.setText(3, sBeforeItem_SumVolume_20);
														}
														CurrentItem = pt;
														gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 2,CurrentItem.y));
														gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
												}
												break;
												default:
													return;
												}
											e.doit = false;
											break;
										}
										default:
											break;
									}
								}
							};
							
							text_d2_e.addListener(SWT.FocusOut, textListener);
							text_d2_e.addListener(SWT.Traverse, textListener);
							editor.setEditor(text_d2_e, item, column);
							text_d2_e.setText(txt);
							text_d2_e.setSelection(1, 1);
							text_d2_e.setFocus();
						return;
												
					}else if(column == 4) {
						
							final Text text_d4_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
							text_d4_f.setTextLimit(MAX_LEN);
							text_d4_f.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
									}
							});
							text_d4_f.addKeyListener(new KeyListener() {
								public void keyReleased(KeyEvent e) {										
									int CurrentIndex ;
									Point CurrentItem ;
									if(e.character == SWT.CR){
										item.setText(column, text_d4_f.getText());
										text_d4_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											UpdateCbfVolume(getCbfVolume(), item, column,"4");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(6,sBeforeItem_SumVolume_40);
										}
									}else if(e.keyCode == SWT.ARROW_DOWN){
										item.setText(column, text_d4_f.getText());
										text_d4_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											UpdateCbfVolume(getCbfVolume(), item, column,"4");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(6,sBeforeItem_SumVolume_40);
										}
										CurrentItem = pt;
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
									}else if(e.keyCode == SWT.ARROW_UP){
										item.setText(column, text_d4_f.getText());
										text_d4_f.dispose();
										if( !sBeforeItem_volume.equals(item.getText(column))){
											UpdateCbfVolume(getCbfVolume(), item, column,"4");
											item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
											item.setText(6,sBeforeItem_SumVolume_40);
										}
										CurrentItem = pt;
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										CurrentItem = pt;
										CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
										gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 1,CurrentIndex+1));
										gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
										gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
										gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
									} 
								}
							
								public void keyPressed(KeyEvent e) {}			
							});
								
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
											case SWT.FocusOut:{
												item.setText(column, text_d4_f.getText());
												text_d4_f.dispose();
												if( !sBeforeItem_volume.equals(item.getText(column))){
													UpdateCbfVolume(getCbfVolume(), item, column,"4");
													item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
													item.setText(6,sBeforeItem_SumVolume_40);
												}
											}
											break;
											case SWT.Traverse:{
												switch (e.detail) {
													case SWT.TRAVERSE_ESCAPE:
														text_d4_f.dispose();
														e.doit = false;
														break;
													case SWT.TRAVERSE_RETURN:{
														Point CurrentItem;
														item.setText(column, text_d4_f.getText());
														text_d4_f.dispose();
														if( !sBeforeItem_volume.equals(item.getText(column))){
															UpdateCbfVolume(getCbfVolume(), item, column,"4");
															item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
															item.setText(6,sBeforeItem_SumVolume_40);
														}
														CurrentItem = pt;
														gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
														gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													}
													break;
													default:
														return;
												}
												e.doit = false;
												break;
											}
											default:
												break;
										}
									}
								};
							
								text_d4_f.addListener(SWT.FocusOut, textListener);
								text_d4_f.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_d4_f, item, column);
								text_d4_f.setText(txt);
								text_d4_f.setSelection(1, 1);
								text_d4_f.setFocus();
								return;
							
							} else if(column == 5) {
								
								final Text text_d4_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
								text_d4_e.setTextLimit(MAX_LEN);
								text_d4_e.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
									}
								});
								text_d4_e.addKeyListener(new KeyListener() {
									public void keyReleased(KeyEvent e) {										
										int CurrentIndex ;
										Point CurrentItem ;
										if(e.character == SWT.CR){
											item.setText(column, text_d4_e.getText());
											text_d4_e.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))) {
												UpdateCbfVolume(getCbfVolume(), item, column,"4");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(6,sBeforeItem_SumVolume_40);
											}
										}else if(e.keyCode == SWT.ARROW_DOWN){
											item.setText(column, text_d4_e.getText());
											text_d4_e.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))) {
												UpdateCbfVolume(getCbfVolume(), item, column,"4");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(6,sBeforeItem_SumVolume_40);
											}
											
											CurrentItem = pt;
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
										}else if(e.keyCode == SWT.ARROW_UP){
											item.setText(column, text_d4_e.getText());
											text_d4_e.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))) {
												UpdateCbfVolume(getCbfVolume(), item, column,"4");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(6,sBeforeItem_SumVolume_40);
											}
											
											CurrentItem = pt;
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
											
											CurrentItem = pt;
											CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 1,CurrentIndex+1));
											gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
											gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
											
										} 
									}
								
									public void keyPressed(KeyEvent e) {}			
								});
								
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
											case SWT.FocusOut:{
												item.setText(column, text_d4_e.getText());
												text_d4_e.dispose();
												if( !sBeforeItem_volume.equals(item.getText(column))) {
													UpdateCbfVolume(getCbfVolume(), item, column,"4");
													item.setText(column,item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
													item.setText(6, sBeforeItem_SumVolume_40);
												}
											}
											break;
											case SWT.Traverse:{
												switch (e.detail) {
													case SWT.TRAVERSE_ESCAPE:
														text_d4_e.dispose();
														e.doit = false;
														break;
													case SWT.TRAVERSE_RETURN:{
														Point CurrentItem ;
														item.setText(column, text_d4_e.getText());
														text_d4_e.dispose();
														if( !sBeforeItem_volume.equals(item.getText(column))) {
															UpdateCbfVolume(getCbfVolume(), item, column,"4");
															item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
															item.setText(6, sBeforeItem_SumVolume_40);
														}
														
														CurrentItem = pt;
														gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
														gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													}
													break;
													default:
														return;
												}
												e.doit = false;
												break;
											}
										default:
											break;
									}
								}
							};
								
								text_d4_e.addListener(SWT.FocusOut, textListener);
								text_d4_e.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_d4_e, item, column);
								text_d4_e.setText(txt);
								text_d4_e.setSelection(1, 1);
								text_d4_e.setFocus();
							return;
							}else if(column == 7) {
								
								final Text text_d5_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
								text_d5_f.setTextLimit(MAX_LEN);
								text_d5_f.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
									}
								});
								text_d5_f.addKeyListener(new KeyListener() {
									public void keyReleased(KeyEvent e) {										
										int CurrentIndex ;
										Point CurrentItem ;
										if(e.character == SWT.CR){
											item.setText(column, text_d5_f.getText());
											text_d5_f.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))){
												UpdateCbfVolume(getCbfVolume(), item, column,"H");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(9,sBeforeItem_SumVolume_HC);
											}
										}else if(e.keyCode == SWT.ARROW_DOWN){
											item.setText(column, text_d5_f.getText());
											text_d5_f.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))){
												UpdateCbfVolume(getCbfVolume(), item, column,"H");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(9,sBeforeItem_SumVolume_HC);
											}
											
											CurrentItem = pt;
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										
										}else if(e.keyCode == SWT.ARROW_UP){
											item.setText(column, text_d5_f.getText());
											text_d5_f.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))){
												UpdateCbfVolume(getCbfVolume(), item, column,"H");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(9,sBeforeItem_SumVolume_HC);
											}
											
											CurrentItem = pt;
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
											CurrentItem = pt;
											CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 1,CurrentIndex+1));
											gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
											gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
										} 
									}
								
									public void keyPressed(KeyEvent e) {}			
								});
								
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
											case SWT.FocusOut:{
												item.setText(column, text_d5_f.getText());
												text_d5_f.dispose();
												if( !sBeforeItem_volume.equals(item.getText(column))){
													UpdateCbfVolume(getCbfVolume(), item, column,"H");
													item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
													item.setText(9,sBeforeItem_SumVolume_HC);
												}
											}
											break;
											case SWT.Traverse:{
												switch (e.detail) {
													case SWT.TRAVERSE_ESCAPE:
														text_d5_f.dispose();
														e.doit = false;
														break;
													case SWT.TRAVERSE_RETURN:{
														Point CurrentItem ;
														item.setText(column, text_d5_f.getText());
														text_d5_f.dispose();
														if( !sBeforeItem_volume.equals(item.getText(column))){
															UpdateCbfVolume(getCbfVolume(), item, column,"H");
															item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
															item.setText(9,sBeforeItem_SumVolume_HC);
														}
														
														CurrentItem = pt;
														gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
														gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													}
													break;
													default:
														return;
												}
												e.doit = false;
												break;
											}
										default:
											break;
									}
								}
							};
								
								text_d5_f.addListener(SWT.FocusOut, textListener);
								text_d5_f.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_d5_f, item, column);
								text_d5_f.setText(txt);
								text_d5_f.setSelection(1, 1);
								text_d5_f.setFocus();
							return;
							}else if(column == 8) {
								
								final Text text_d5_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
								text_d5_e.setTextLimit(MAX_LEN);
								text_d5_e.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
									}
								});
								text_d5_e.addKeyListener(new KeyListener() {
									public void keyReleased(KeyEvent e) {										
										int CurrentIndex ;
										Point CurrentItem ;
										if(e.character == SWT.CR){
											item.setText(column, text_d5_e.getText());
											text_d5_e.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))){
												UpdateCbfVolume(getCbfVolume(), item, column,"H");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(9,sBeforeItem_SumVolume_HC);
											}
										}else if(e.keyCode == SWT.ARROW_DOWN){
											item.setText(column, text_d5_e.getText());
											text_d5_e.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))){
												UpdateCbfVolume(getCbfVolume(), item, column,"H");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(9,sBeforeItem_SumVolume_HC);
											}
											
											CurrentItem = pt;
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										}else if(e.keyCode == SWT.ARROW_UP){
											item.setText(column, text_d5_e.getText());
											text_d5_e.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))){
												UpdateCbfVolume(getCbfVolume(), item, column,"H");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(9,sBeforeItem_SumVolume_HC);
											}
											
											CurrentItem = pt;
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
											CurrentItem = pt;
											CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 1,CurrentIndex+1));
											gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
											gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										} 
									}
								
									public void keyPressed(KeyEvent e) {}			
								});
								
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
											case SWT.FocusOut:{
												item.setText(column, text_d5_e.getText());
												text_d5_e.dispose();
												if( !sBeforeItem_volume.equals(item.getText(column))) {
													UpdateCbfVolume(getCbfVolume(), item, column,"H");
													item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
													item.setText(9,sBeforeItem_SumVolume_HC);
												}
												
											}
											break;
											case SWT.Traverse:{
												switch (e.detail) {
													case SWT.TRAVERSE_ESCAPE:
														text_d5_e.dispose();
														e.doit = false;
														break;
													case SWT.TRAVERSE_RETURN:{
														Point CurrentItem ;
														item.setText(column, text_d5_e.getText());
														text_d5_e.dispose();
														if( !sBeforeItem_volume.equals(item.getText(column))) {
															UpdateCbfVolume(getCbfVolume(), item, column,"H");
															item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
															item.setText(9,sBeforeItem_SumVolume_HC);
														}
														
														CurrentItem = pt;
														gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
														gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													}
													break;
													default:
														return;
												}
												e.doit = false;
												break;
											}
											default:
												break;
										}
									}
								};
								
								text_d5_e.addListener(SWT.FocusOut, textListener);
								text_d5_e.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_d5_e, item, column);
								text_d5_e.setText(txt);
								text_d5_e.setSelection(1, 1);
								text_d5_e.setFocus();
							return;
							}else if(column == 10) {
								
								final Text text_d7_f = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
								text_d7_f.setTextLimit(MAX_LEN);	
								text_d7_f.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
									}
								});
								text_d7_f.addKeyListener(new KeyListener() {
									public void keyReleased(KeyEvent e) {										
										int CurrentIndex ;
										Point CurrentItem ;
										if(e.character == SWT.CR){
											item.setText(column, text_d7_f.getText());
											text_d7_f.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))){
												UpdateCbfVolume(getCbfVolume(), item, column,"L");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(12, sBeforeItem_SumVolume_45);
											}
										}else if(e.keyCode == SWT.ARROW_DOWN){
											item.setText(column, text_d7_f.getText());
											text_d7_f.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))){
												UpdateCbfVolume(getCbfVolume(), item, column,"L");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(12, sBeforeItem_SumVolume_45);
											}
											
											CurrentItem = pt;
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										}else if(e.keyCode == SWT.ARROW_UP){
											item.setText(column, text_d7_f.getText());
											text_d7_f.dispose();
											if( !sBeforeItem_volume.equals(item.getText(column))){
												UpdateCbfVolume(getCbfVolume(), item, column,"L");
												item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
												item.setText(12, sBeforeItem_SumVolume_45);
											}
											
											CurrentItem = pt;
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											
											CurrentItem = pt;
											CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
											gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 1,CurrentIndex+1));
											gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
											gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
											gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
										} 
									}
								
									public void keyPressed(KeyEvent e) {}			
								});
								
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
											case SWT.FocusOut:{
												item.setText(column, text_d7_f.getText());
												text_d7_f.dispose();
												if( !sBeforeItem_volume.equals(item.getText(column))){
													UpdateCbfVolume(getCbfVolume(), item, column,"L");
													item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
													item.setText(12, sBeforeItem_SumVolume_45);
												}
											}
												break;
											case SWT.Traverse:{
												switch (e.detail) {
													case SWT.TRAVERSE_ESCAPE:
														text_d7_f.dispose();
														e.doit = false;
														break;
													case SWT.TRAVERSE_RETURN:{
														Point CurrentItem ;
														item.setText(column, text_d7_f.getText());
														text_d7_f.dispose();
														if( !sBeforeItem_volume.equals(item.getText(column))){
															UpdateCbfVolume(getCbfVolume(), item, column,"L");
															item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
															item.setText(12, sBeforeItem_SumVolume_45);
														}
														CurrentItem = pt;
														gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
														gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
													}
													break;
													default:
														return;
												}
												e.doit = false;
												break;
											}
											default:
												break;
										}
									}
								};
								
								text_d7_f.addListener(SWT.FocusOut, textListener);
								text_d7_f.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_d7_f, item, column);
								text_d7_f.setText(txt);
								text_d7_f.setSelection(1, 1);
								text_d7_f.setFocus();
							return;
							}else if(column == 11) {
								
								final Text text_d7_e = new Text(gridTableViewer_volume.getGrid(), SWT.CENTER | SWT.BORDER);
								text_d7_e.setTextLimit(MAX_LEN);
								text_d7_e.addVerifyListener(new VerifyListener() {
									public void verifyText(VerifyEvent e) {
										if(!e.text.matches("[\u0000-\uFFFF]*"))  e.doit = false;
									}
								});
								text_d7_e.addKeyListener(new KeyListener() {
									public void keyReleased(KeyEvent e) {										
										int CurrentIndex ;
										Point CurrentItem ;
										
										if(e.character == SWT.CR){
											item.setText(column, text_d7_e.getText());
											text_d7_e.dispose();
											try{
												if( !sBeforeItem_volume.equals(item.getText(column))){
													UpdateCbfVolume(getCbfVolume(), item, column,"L");
													item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
													item.setText(12,sBeforeItem_SumVolume_45);
												}
											}catch(Exception exception){} 
										}else if(e.keyCode == SWT.ARROW_DOWN){
											item.setText(column, text_d7_e.getText());
											text_d7_e.dispose();
											try{
												if( !sBeforeItem_volume.equals(item.getText(column))){
													UpdateCbfVolume(getCbfVolume(), item, column,"L");
													item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
													item.setText(12,sBeforeItem_SumVolume_45);
												}
												
												CurrentItem = pt;
												gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
												gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
											}catch(Exception exception){}
										}else if(e.keyCode == SWT.ARROW_UP){
											item.setText(column, text_d7_e.getText());
											text_d7_e.dispose();
											try{
												if( !sBeforeItem_volume.equals(item.getText(column))){
													UpdateCbfVolume(getCbfVolume(), item, column,"L");
													item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
													item.setText(12,sBeforeItem_SumVolume_45);
												}
												
												CurrentItem = pt;
												gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x + 1,CurrentItem.y));
												gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
												
												
												CurrentItem = pt;
												CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
												gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 1,CurrentIndex+1));
												gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
												gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
												gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
												
												
											}catch(Exception exception){}
											
										} 
									}
								
									public void keyPressed(KeyEvent e) {}			
								});
								
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
											case SWT.FocusOut:{
												item.setText(column, text_d7_e.getText());
												text_d7_e.dispose();
												if( !sBeforeItem_volume.equals(item.getText(column))){
													UpdateCbfVolume(getCbfVolume(), item, column,"L");
													item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
													item.setText(12, sBeforeItem_SumVolume_45);
												}
											}
											break;
											case SWT.Traverse:{
												switch (e.detail) {
													case SWT.TRAVERSE_ESCAPE:
														text_d7_e.dispose();
														e.doit = false;
														break;
													case SWT.TRAVERSE_RETURN:{
														Point CurrentItem ;
														int CurrentIndex ;
														
														item.setText(column, text_d7_e.getText());
														text_d7_e.dispose();
														
														if( !sBeforeItem_volume.equals(item.getText(column))){
															UpdateCbfVolume(getCbfVolume(), item, column,"L");
															item.setText(column, item.getText(column).trim().length() == 0 ? "0" : Integer.valueOf(item.getText(column)).toString());
															item.setText(12,sBeforeItem_SumVolume_45);
														}		
														
														try{
															CurrentItem = pt;
															CurrentIndex = gridTableViewer_volume.getGrid().getSelectionIndex();
															gridTableViewer_volume.getGrid().setCellSelection(new Point(CurrentItem.x - 10,CurrentIndex+1));
															gridTableViewer_volume.getGrid().setFocusItem(gridTableViewer_volume.getGrid().getSelection()[0]);
															gridTableViewer_volume.getGrid().setTopIndex(gridTableViewer_volume.getGrid().getTopIndex()+1);
															gridTableViewer_volume.getGrid().setFocusColumn(gridTableViewer_volume.getGrid().getColumn(gridTableViewer_volume.getGrid().getCellSelection()[0].x));
														}catch(Exception exception){
															
														}
												
													}
													break;
													default:
														return;
												}
												e.doit = false;
												break;
											}
											default:
												break;
									}}
								};
								
								text_d7_e.addListener(SWT.FocusOut, textListener);
								text_d7_e.addListener(SWT.Traverse, textListener);
								editor.setEditor(text_d7_e, item, column);
								text_d7_e.setText(txt);
								text_d7_e.setSelection(1, 1);
								text_d7_e.setFocus();
							return;
				}
  		}
  	}
  			
  	/**
  	 * grid Data 수정 이후 Tree Event
  	 * @param volumeTreeModel : Update TreeModel
  	 * @param item : Update Item
  	 * @param nColumn : Update Column Index
  	 * @param cntrSzCd : Volume Save (CntrSz Code)
  	 */
  	private void UpdateCbfVolume(final VolumeTreeModel volumeTreeModel, final GridItem item,  final int nColumn, final String cntrSzCd) {	
  		synchronized(VolumeComposite.class){
		GridItem parentItem = item.getParentItem();
		GridItem currentItem = item;
  		CBFTreeModel cbf_Cmodel = null;
  		CBFTreeModel cbf_Pmodel = null;
  		
  		try {
  			final GridTreeViewer cbfMainGrid = cbfView.composite_cbf.gridTableViewer_cbf;  			
  			
  			cbfMainGrid.expandAll();
  			this.gridTableViewer_volume.expandAll();
  			
  			final int cIndex = this.gridTableViewer_volume.getGrid().getIndexOfItem(currentItem);
  			cbfMainGrid.getGrid().setTopIndex(cIndex);
  			
  			final GridItem cbf_Citem = cbfMainGrid.getGrid().getItem(cIndex);
  			final GridItem cbf_Pitem = cbf_Citem.getParentItem();
  			
  			cbfMainGrid.expandToLevel(cbf_Pitem.getData(), 1);
  			cbfMainGrid.getGrid().setSelection(cIndex);
  
			final String sCItem = currentItem.getText(nColumn).trim().length() == 0 ? "0" : currentItem.getText(nColumn) ;
			final String sPItem = parentItem.getText(nColumn).trim().length() == 0 ? "0" : parentItem.getText(nColumn) ;
			
			final int nSum = Integer.valueOf(sPItem) - Integer.valueOf(sBeforeItem_volume) + Integer.valueOf(sCItem);
			cbf_Citem.setText(nColumn, new StringBuilder().append(sCItem.equals("0") ? "" : Integer.valueOf(sCItem)).toString());
			cbf_Pitem.setText(nColumn, new StringBuilder().append(nSum == 0 ? "" : Integer.valueOf(nSum)).toString());
			parentItem.setText(nColumn,Integer.valueOf(nSum).toString());
			String Total = "";
			
			switch(nColumn){
				case 1: // D2_F
				case 2: // D2_E
					
						cbf_Cmodel = (CBFTreeModel) cbf_Citem.getData();
						cbf_Pmodel = (CBFTreeModel) cbf_Pitem.getData();
						
						if(nColumn == 1){
							volumeTreeModel.setSvf2(sCItem);
							cbf_Cmodel.setSvf2(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSvf2(cbf_Pitem.getText(nColumn));
							
						} else if(nColumn == 2){
							volumeTreeModel.setSve2(sCItem);
							cbf_Cmodel.setSve2(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSve2(cbf_Pitem.getText(nColumn));
						} 
						
						Total = Integer.valueOf(((cbf_Citem.getText(1).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Citem.getText(1))) 
								 			+ ((cbf_Citem.getText(2).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Citem.getText(2)))).toString();					
						cbf_Citem.setText(3, Total);
						currentItem.setText(3, Total);
							
						Total = Integer.valueOf(((cbf_Pitem.getText(1).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Pitem.getText(1))) 
								 			+ ((cbf_Pitem.getText(2).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Pitem.getText(2)))).toString();
						cbf_Pitem.setText(3, Total);
						parentItem.setText(3, Total);
					break;
				case 4: // D4_F
				case 5: // D4_E
					
						cbf_Cmodel = (CBFTreeModel) cbf_Citem.getData();
						cbf_Pmodel = (CBFTreeModel) cbf_Pitem.getData();
						
						if(nColumn == 4){
							volumeTreeModel.setSvf4(sCItem);
							cbf_Cmodel.setSvf4(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSvf4(cbf_Pitem.getText(nColumn));
						} else if(nColumn == 5){
							volumeTreeModel.setSve4(sCItem);
							cbf_Cmodel.setSve4(cbf_Citem.getText(nColumn));
							cbf_Pmodel.setSve4(cbf_Pitem.getText(nColumn));
						} 
						
						Total = Integer.valueOf(((cbf_Citem.getText(4).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Citem.getText(4))) 
								 			+ ((cbf_Citem.getText(5).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Citem.getText(5)))).toString();					
						cbf_Citem.setText(6, Total);
						currentItem.setText(6, Total);
							
						Total = Integer.valueOf(((cbf_Pitem.getText(4).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Pitem.getText(4))) 
								 			+ ((cbf_Pitem.getText(5).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Pitem.getText(5)))).toString();
						cbf_Pitem.setText(6, Total);
						parentItem.setText(6, Total);
						
					break;
					case 7: // D5_F
					case 8: // D5_E
						
							cbf_Cmodel = (CBFTreeModel) cbf_Citem.getData();
							cbf_Pmodel = (CBFTreeModel) cbf_Pitem.getData();
							
							if(nColumn == 7){
								volumeTreeModel.setSvfh(sCItem);
								cbf_Cmodel.setSvfh(cbf_Citem.getText(nColumn));
								cbf_Pmodel.setSvfh(cbf_Pitem.getText(nColumn));
							} else if(nColumn == 8){
								volumeTreeModel.setSveh(sCItem);
								cbf_Cmodel.setSveh(cbf_Citem.getText(nColumn));
								cbf_Pmodel.setSveh(cbf_Pitem.getText(nColumn));
							} 
							
							Total = Integer.valueOf(((cbf_Citem.getText(7).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Citem.getText(7))) 
									 			+ ((cbf_Citem.getText(8).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Citem.getText(8)))).toString();					
							cbf_Citem.setText(9, Total);
							currentItem.setText(9, Total);
								
							Total = Integer.valueOf(((cbf_Pitem.getText(7).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Pitem.getText(7))) 
									 			+ ((cbf_Pitem.getText(8).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Pitem.getText(8)))).toString();
							cbf_Pitem.setText(9, Total);	
							parentItem.setText(9, Total);
							
						break;
					case 10: // D7_F
					case 11: // D7_E
						
							cbf_Cmodel = (CBFTreeModel) cbf_Citem.getData();
							cbf_Pmodel = (CBFTreeModel) cbf_Pitem.getData();
							
							if(nColumn == 10){ 
								volumeTreeModel.setSvfl(sCItem);
								cbf_Cmodel.setSvfl(cbf_Citem.getText(nColumn));
								cbf_Pmodel.setSvfl(cbf_Pitem.getText(nColumn));
							} else if(nColumn == 11){
								volumeTreeModel.setSvel(sCItem);
								cbf_Cmodel.setSvel(cbf_Citem.getText(nColumn));
								cbf_Pmodel.setSvel(cbf_Pitem.getText(nColumn));
							} 
							
							Total = Integer.valueOf(((cbf_Citem.getText(10).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Citem.getText(10))) 
									 			+ ((cbf_Citem.getText(11).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Citem.getText(11)))).toString();					
							cbf_Citem.setText(12, Total);
							currentItem.setText(12, Total);
								
							Total = Integer.valueOf(((cbf_Pitem.getText(10).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Pitem.getText(10))) 
									 			+ ((cbf_Pitem.getText(11).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Pitem.getText(11)))).toString();
							cbf_Pitem.setText(12, Total);
							parentItem.setText(12, Total);
							
						break;
			}
			
			this.gridTableViewer_volume.update(volumeTreeModel, null);
		
			/**
			 * Modify CBF Tree  Sum
			 */
	
			final int ImsiTotal = ((cbf_Pitem.getText(13).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Pitem.getText(13)));
			final int beforeSum = ((cbf_Citem.getText(13).trim().length() == 0) ? 0 : Integer.valueOf(cbf_Citem.getText(13)));
					
			int Sum = Integer.valueOf(cbf_Citem.getText(3)) + Integer.valueOf(cbf_Citem.getText(6)) 
						+ Integer.valueOf(cbf_Citem.getText(9)) + Integer.valueOf(cbf_Citem.getText(12)); 
			cbf_Citem.setText(13, Sum == 0 ? "" : Integer.valueOf(Sum).toString());
					
			Sum = ImsiTotal - beforeSum + Sum;
			cbf_Pitem.setText(13, Sum == 0 ? "" : Integer.valueOf(Sum).toString());
			cbf_Cmodel.setSvsum(cbf_Citem.getText(13));
			cbf_Pmodel.setSvsum(cbf_Pitem.getText(13));
			// main tree viewer 갱신 
			cbfView.composite_cbf.gridTableViewer_cbf.update(cbf_Cmodel, null);
			cbfView.composite_cbf.gridTableViewer_cbf.update(cbf_Pmodel, null);
			cbfView.composite_cbf.gridTableViewer_cbf.refresh();
			
			cbf_Citem.setBackground(nColumn, ResourceManager.getColor(3));
			// Save 를 위한 변경된 volume data 저장			
			final HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("dvnCd", "U");
			map.put("bkgFcastNo", cbfView.getBkgFcastNo());
			map.put("laneCd", cbfView.getSchedule()[2]);
			map.put("cntrQty", currentItem.getText(nColumn));
			map.put("sysUser", Activator.getUSER());
			map.put("podCd", parentItem.getText(0).trim());
			map.put("oprCd", (currentItem.getText(0).trim().length() == 0) ? " " : currentItem.getText(0));
			map.put("cntrSzCd", cntrSzCd);
	        
	        String isEmpty = ((GridColumn)(currentItem.getParent().getColumn(nColumn))).getText().trim();
	        
	        map.put("fullMtyCd", isEmpty);
	        if("F".equals(isEmpty.trim())){
	        	map.put("cgoTpCd", "N");
	        }else if("E".equals(isEmpty.trim())){
	        	map.put("cgoTpCd", "EM");
	        }
			
	        VolumeSave.add(map);

			final GridItem[] cbfRootItem = cbfMainGrid.getGrid().getRootItems();
			for(int x = 0; x < cbfRootItem.length; x++) {
				if(cbf_Pitem.getText(0).trim().equals(cbfRootItem[x].getText(0))) cbfMainGrid.expandToLevel(cbfRootItem[x].getData(), 1);
				else cbfMainGrid.collapseToLevel(cbfRootItem[x].getData(), 1);
			}
			
			final GridItem[] volumeRootItem = this.gridTableViewer_volume.getGrid().getRootItems();
			for(int x = 0; x <volumeRootItem.length; x++) {				
				if(parentItem.getText(0).trim().equals(volumeRootItem[x].getText(0))) this.gridTableViewer_volume.expandToLevel(volumeRootItem[x].getData(), 1);
				else this.gridTableViewer_volume.collapseToLevel(volumeRootItem[x].getData(), 1);
			}
			
			GridItem childItem = null;
			final int nSumCnt = cbfRootItem.length - 1;
			int nRootIndex = 0;
			final ArrayList<Integer> aSum = new ArrayList<Integer>(33);
			final ArrayList<Boolean> aState= new ArrayList<Boolean>(10);
			for(int x = 1; x <= 13; x++) {
				cbfRootItem[nSumCnt].setText(x, ""); 
				aSum.add(x-1, 0); 
			}
			int TotalSum = 0;
			for(int x = 0; x < nSumCnt; x++) {
				for(int y = 1; y <= 13; y++) {
					TotalSum = ((cbfRootItem[nSumCnt].getText(y).trim().length() == 0) ? 0 : Integer.valueOf(cbfRootItem[nSumCnt].getText(y))) 
							   + ((cbfRootItem[x].getText(y).trim().length() == 0) ? 0 : Integer.valueOf(cbfRootItem[x].getText(y)));
					cbfRootItem[nSumCnt].setText(y, TotalSum == 0 ? "" : Integer.valueOf(TotalSum).toString());
				}
				aState.add(x, cbfMainGrid.getExpandedState(cbfRootItem[x].getData())); 
			}
			aState.add(nSumCnt, cbfMainGrid.getExpandedState(cbfRootItem[nSumCnt].getData()));
			
			for(int x = 0; x < aOperator.size(); x++){
				for(int y = 1; y <= 13; y++) aSum.set(y-1, 0); 
				for(int y = 0; y < nSumCnt; y++){
					nRootIndex = cbfMainGrid.getGrid().getIndexOfItem(cbfRootItem[y]);
					childItem = cbfMainGrid.getGrid().getItem(nRootIndex + (x + 1));
					for(int z = 1; z <= 13; z++) aSum.set(z-1, aSum.get(z-1) + (childItem.getText(z).trim().length() == 0 ? 0 : Integer.valueOf(childItem.getText(z))));
				}
				nRootIndex = cbfMainGrid.getGrid().getIndexOfItem(cbfRootItem[nSumCnt]);
				childItem = cbfMainGrid.getGrid().getItem(nRootIndex + (x + 1));
				for(int z = 1; z <= 13; z++)  childItem.setText(z, new StringBuilder().append((((Integer)aSum.get(z-1) == 0) ?  "" : aSum.get(z-1))).toString());
			}
			
			/* Tree 의 Sate 유지 */
			for(int x = 0; x < cbfRootItem.length; x++) 
				if(aState.get(x)) cbfMainGrid.expandToLevel(cbfRootItem[x].getData(), 1);
				else cbfMainGrid.collapseToLevel(cbfRootItem[x].getData(), 1);
			
			cbfView.specialComposite.isBtnSave(true);
			cbfView.specialComposite.SpecialCargoSave(0);
			cbfView.specialComposite.SpecialCargoSave(1);
			cbfView.specialComposite.SpecialCargoSave(2);
			cbfView.specialComposite.SpecialCargoSave(3);
			cbfView.specialComposite.SpecialCargoSave(4);
			cbfView.specialComposite.SpecialCargoSave(5);
			cbfView.specialComposite.SpecialCargoSave(6);
			cbfView.specialComposite.SpecialCargoSave(7);
			
			cbfView.composite_cbf.collapseAll();
			
			cbfMainTreeLink();
			
		} catch (Exception e) {
			currentItem.setText(nColumn, sBeforeItem_volume);
		} 
  		}
		
	}

	private void ErrorMSG(final String msg){
		final String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		Activator.getStatusLineManager(statusKey).setErrorMessage("");
		Activator.getStatusLineManager(statusKey).setErrorMessage(msg);
	}
	
	private void Message(final String msg){
		final String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		Activator.getStatusLineManager(statusKey).setErrorMessage("");
		Activator.getStatusLineManager(statusKey).setMessage(msg);
	}

	// Tree Update
	public void ResetVolumeTree(){
		ArrayList<String> podList = null;
		String bgColor = "", fontColor = "";
		
		GridItem[] rootItem = gridTableViewer_volume.getGrid().getRootItems();
		VolumeTreeModel podModel = null;
		ArrayList<VolumeTreeModel> oprChild = null;
		
		VolumeTreeModel oprModel = null;
		VolumeTreeModel rootModel = null;
		VolumeTreeModel addPodItem = null;
		VolumeTreeModel addOprItem = null;
		
		ArrayList<String> OprList = (ArrayList<String>)aOperator.clone(); 
		ArrayList<String> PodList = (ArrayList<String>)aPod.clone();
		
		if(rootItem.length != 0){
			for(int x = 0; x < rootItem.length; x++) 
				if(PodList.contains(rootItem[x].getText(0))) PodList.remove(rootItem[x].getText(0));
			
			podModel = (VolumeTreeModel)rootItem[0].getData();
			oprChild = podModel.child;
			
			for(int x = 0; x < oprChild.size(); x++) {
				oprModel = (VolumeTreeModel)oprChild.get(x);
				if(OprList.contains((" ".equals( oprModel.getOprCd())) ? "X" : oprModel.getOprCd())) OprList.remove((" ".equals( oprModel.getOprCd())) ? "X" : oprModel.getOprCd());
			}
			
		}
		
		rootModel = (rootItem.length != 0) ? ((VolumeTreeModel)rootItem[0].getData()).getParent() : new VolumeTreeModel("", "","", "", "", "", "",  "", "","","", "", null);	
		
		if(PodList.size() != 0) {
			
			for(int x = 0; x < PodList.size(); x++) {
				if(!"TOTAL".equals(PodList.get(x))){
					podList = (ArrayList<String>) cbfView.getPodTable().get(PodList.get(x));
					if(podList == null){
						displayErrorMessage(PodList.get(x),true);
						return;
					}
					bgColor = podList.get(0);
					fontColor =podList.get(1);
				}
				
				addPodItem = new VolumeTreeModel(bgColor,fontColor, PodList.get(x), "", "0", "0", "0", "0", "0", "0"
						   													 , "0", "0", rootModel);
					for(int y = 0; y < aOperator.size(); y++) {
						ArrayList<String> operList = (ArrayList<String>) cbfView.getOperTable().get(aOperator.get(y));
						if(operList == null){
							displayErrorMessage(aOperator.get(y),false);
							return;
						}
						addOprItem = new VolumeTreeModel(operList.get(0), operList.get(1) ,"", ("X".equals(aOperator.get(y))) ? " " : aOperator.get(y), "0", "0", "0", "0", "0", "0"
								, "0", "0", addPodItem);
						
						addPodItem.child.add(addOprItem);
					}
				rootModel.child.add(rootModel.child.size(), addPodItem);
			}
		
			if(rootItem.length != 0) { 
				gridTableViewer_volume.update(rootModel, null);
				gridTableViewer_volume.refresh();				
			}else{
				gridTableViewer_volume.setInput(rootModel);
			}
				
		}
		
		/**
		 * operator check
		 */
		if(OprList.size() != 0){
			rootItem = gridTableViewer_volume.getGrid().getRootItems();
			for(int x = 0; x < rootItem.length; x++) {
				addPodItem = (VolumeTreeModel) rootItem[x].getData();
				for(int y = 0; y < OprList.size(); y++) {					
					if(DupCheck(addPodItem.child,OprList.get(y))) {
						ArrayList<String> operList = (ArrayList<String>) cbfView.getOperTable().get(OprList.get(y));
						addOprItem = new VolumeTreeModel(operList.get(0), operList.get(1) ,"", ("X".equals(OprList.get(y))) ? " " : OprList.get(y), "0", "0", "0", "0", "0", "0"
								, "0", "0", addPodItem);
						addPodItem.child.add(addOprItem);	
					}
				}
				gridTableViewer_volume.update(addPodItem, null);
				gridTableViewer_volume.refresh();
			}			
		}
		
		rootItem = gridTableViewer_volume.getGrid().getRootItems();
		if(rootItem.length != 0){			
			List<Integer> IndexList = new ArrayList<Integer>();
			@SuppressWarnings("unchecked")
			Hashtable<Integer, VolumeTreeModel> IndexMap = new Hashtable();
			
			int nTemp = -1;
			for(int x = 0; x < rootItem.length; x++) {
				VolumeTreeModel treeModel = (VolumeTreeModel)rootItem[x].getData(); 
				nTemp = aPod.indexOf(treeModel.getPodCd());
				
				if(nTemp == -1) {
					treeModel.child.clear();
					treeModel.getParent().child.remove(treeModel);

					gridTableViewer_volume.update(treeModel, null);
					gridTableViewer_volume.refresh();
				}else{
					IndexList.add(nTemp);
					IndexMap.put(nTemp, treeModel);
				}
			}
			
			Collections.sort(IndexList, comparator);
			for(int i = 0; i < rootItem.length; i++) {
				if(!rootItem[i].isDisposed()) {
					rootModel = ((VolumeTreeModel)rootItem[i].getData()).getParent();
					break;
				}
			}
			
			rootModel.child.clear();
			for (int i = 0; i< IndexList.size(); i++){
				rootModel.child.add(IndexMap.get(IndexList.get(i)));
			}
						
			gridTableViewer_volume.update(rootModel, null);
			gridTableViewer_volume.refresh();
			
			IndexList.clear();
			IndexMap.clear();
			
			rootItem = gridTableViewer_volume.getGrid().getRootItems();
			podModel = null;
			oprModel = null;
			ArrayList<VolumeTreeModel> Podchild = null;
			for (int x = 0; x < rootItem.length; x++){
				podModel = (VolumeTreeModel)rootItem[x].getData(); 
				Podchild = podModel.child;
				IndexMap.clear();
				IndexList.clear();
				
				for(int y =0 ; y < Podchild.size(); y++){
					oprModel = (VolumeTreeModel)Podchild.get(y);
					nTemp = aOperator.indexOf(" ".equals(oprModel.getOprCd()) ? "X" : oprModel.getOprCd());
					
					if(nTemp == -1) {
						podModel.child.remove(oprModel);
						y--;

						gridTableViewer_volume.update(podModel, null);
						gridTableViewer_volume.refresh();
					}else{
						IndexList.add(nTemp);
						IndexMap.put(nTemp, oprModel);
					}
				}
				
				Collections.sort(IndexList, comparator);
				podModel.child.clear();
				for (int y = 0; y< IndexList.size(); y++){
					podModel.child.add(IndexMap.get(IndexList.get(y)));
				}
				
				gridTableViewer_volume.update(podModel, null);
				gridTableViewer_volume.refresh();	
				
			}
		
			VolumeTotal();
		}		
	}
	
	/**
	 * for excuting favorite view
	 * @param item
	 * @param isPort (true Port, false Operator)
	 */
	private void displayErrorMessage(String item,boolean isPort){
	    String type = "";
		if(isPort){
			type = "Port";
		}else{
			type = "Operator";
		}
		
		MessageDialog.openWarning(getShell(), "Warning",type+" '"+item+"' is not defined in favorite code.");
		
		if(!CorePlugin.getClient().isbStandAlone() ){
			FavoriteCodeView.isCanUpdate = AuthorityChecker.isCanUpdate(
					"com.evratia.client.plan.action.code.ActionHandlerFavorite",
					Activator.getUSER());
		}
		
		ShowViewAction sva =new ShowViewAction(window, "Favorite Code",
				"com.evratia.client.code.view.FavoriteCode", false);
		sva.run();
		
		FavoriteCodeView favoriteCodeView = (FavoriteCodeView)window.getActivePage().findView(
				"com.evratia.client.code.view.FavoriteCode");
		if(isPort){
			favoriteCodeView.changeCategoryAndLane(0,item,cbfView.getSchedule()[2]);
		}else{
			favoriteCodeView.changeCategoryAndLane(1,item,cbfView.getSchedule()[2]);
		}
	}
	
	public boolean DupCheck(ArrayList<VolumeTreeModel> OprChild,String OprName){
		ArrayList<String> OprList = new ArrayList<String>();
		for(int i = 0; i <OprChild.size(); i++){
			OprList.add(OprChild.get(i).oprCd);
		}
		int Index = OprList.indexOf((("X".equals(OprName)) ? " " : OprName));
		if(Index == -1) return true;
		else return false;
	}
	
	private void VolumeTotal(){
		GridItem[] rootItem = gridTableViewer_volume.getGrid().getRootItems();
		GridItem podItem = null;
		
		ArrayList<VolumeTreeModel> Podchild = null;
		VolumeTreeModel oprModel = null;
		
		ArrayList<Integer> totalList = new ArrayList<Integer>(8);
		for(int x = 0; x < 12; x++){
			totalList.add(x,0);
		}
		
		for(int x = 0; x < rootItem.length; x++){
			podItem = rootItem[x];
			Podchild = ((VolumeTreeModel) podItem.getData()).child;
			for(int y = 0; y < Podchild.size(); y++){
				oprModel = Podchild.get(y);
				
				totalList.set(0, totalList.get(0) + Integer.valueOf(oprModel.getSvf2()));
				totalList.set(1, totalList.get(1) + Integer.valueOf(oprModel.getSve2()));
				
				totalList.set(2, totalList.get(2) + Integer.valueOf(oprModel.getSvf4()));
				totalList.set(3, totalList.get(3) + Integer.valueOf(oprModel.getSve4()));
				
				totalList.set(4, totalList.get(4) + Integer.valueOf(oprModel.getSvfh()));
				totalList.set(5, totalList.get(5) + Integer.valueOf(oprModel.getSveh()));
				
				totalList.set(6, totalList.get(6) + Integer.valueOf(oprModel.getSvfl()));
				totalList.set(7, totalList.get(7) + Integer.valueOf(oprModel.getSvel()));

			}
			
			podItem.setText(1, new StringBuilder().append(totalList.get(0)).toString()); 
			podItem.setText(2, new StringBuilder().append(totalList.get(1)).toString());
			
			podItem.setText(4, new StringBuilder().append(totalList.get(2)).toString()); 
			podItem.setText(5, new StringBuilder().append(totalList.get(3)).toString());
			
			podItem.setText(7, new StringBuilder().append(totalList.get(4)).toString()); 
			podItem.setText(8, new StringBuilder().append(totalList.get(5)).toString());
			
			podItem.setText(10, new StringBuilder().append(totalList.get(6)).toString()); 
			podItem.setText(11, new StringBuilder().append(totalList.get(7)).toString());

			for(int x1 = 0; x1 < totalList.size(); x1++){
				totalList.set(x1,0);
			}
		}
	}
	
	/*************************** Operator Sort Method *************************************/
	
	Comparator<Integer> comparator = new Comparator<Integer>() {
		public int compare(Integer o1, Integer o2) {
			return o1-o2;
		}
	};
	
	public void GridCloseAll(){
  		final GridItem[] rootItems = this.gridTableViewer_volume.getGrid().getRootItems();
  		for(int x = 0; x < rootItems.length; x++) 
  			this.gridTableViewer_volume.collapseToLevel(rootItems[x].getData(), 1);  
  	}
  	
	public boolean checkValue(){
		boolean isCheck = false;
		String Imsi = "";
		
		GridItem[] Items = gridTableViewer_volume.getGrid().getItems();
		
		for(int x = 0; x< Items.length; x++){
			Imsi = Items[x].getText(3);
			if(Imsi.startsWith("-")){
				Items[x].setText(1, Imsi.substring(1, Imsi.length()));
				Items[x].setText(3, "0");
				isCheck = true;
			}
			
			Imsi = Items[x].getText(6);
			if(Imsi.startsWith("-")){
				Items[x].setText(4, Imsi.substring(1, Imsi.length()));
				Items[x].setText(6, "0");
				isCheck = true;
			}
			
			Imsi = Items[x].getText(9);
			if(Imsi.startsWith("-")){
				Items[x].setText(7, Imsi.substring(1, Imsi.length()));
				Items[x].setText(9, "0");
				isCheck = true;
			}
			
			Imsi = Items[x].getText(12);
			if(Imsi.startsWith("-")){
				Items[x].setText(10, Imsi.substring(1, Imsi.length()));
				Items[x].setText(12, "0");
				isCheck = true;
			}
		}
		
		if(isCheck){
			int nParnet = -1, nChild = getOperator().size();
			GridItem[] rootItem = gridTableViewer_volume.getGrid().getRootItems();
			GridItem podItem = null, oprItem = null;
			ArrayList<Integer> totalList = new ArrayList<Integer>(8);
			
			for(int x = 0; x < 12; x++){
				totalList.add(x,0);
			}
			
			for(int x = 0; x < rootItem.length; x++){
				podItem = rootItem[x];
				nParnet = gridTableViewer_volume.getGrid().getIndexOfItem(podItem);
				gridTableViewer_volume.expandToLevel(podItem.getData(), 1);
				
				for(int y = 0; y < nChild; y++){
					oprItem = gridTableViewer_volume.getGrid().getItem((nParnet + (y+1)));
					
					totalList.set(0, totalList.get(0) + Integer.valueOf(oprItem.getText(1)));
					totalList.set(1, totalList.get(1) + Integer.valueOf(oprItem.getText(2)));
					
					totalList.set(2, totalList.get(2) + Integer.valueOf(oprItem.getText(4)));
					totalList.set(3, totalList.get(3) + Integer.valueOf(oprItem.getText(5)));
					
					totalList.set(4, totalList.get(4) + Integer.valueOf(oprItem.getText(7)));
					totalList.set(5, totalList.get(5) + Integer.valueOf(oprItem.getText(8)));
					
					totalList.set(6, totalList.get(6) + Integer.valueOf(oprItem.getText(10)));
					totalList.set(7, totalList.get(7) + Integer.valueOf(oprItem.getText(11)));
				}	
				
				podItem.setText(1, new StringBuilder().append(totalList.get(0)).toString())  ;
				podItem.setText(2, new StringBuilder().append(totalList.get(1)).toString());
				
				podItem.setText(4, new StringBuilder().append(totalList.get(2)).toString());
				podItem.setText(5, new StringBuilder().append(totalList.get(3)).toString());
				
				podItem.setText(7, new StringBuilder().append(totalList.get(4)).toString()); 
				podItem.setText(8, new StringBuilder().append(totalList.get(5)).toString());
				
				podItem.setText(10, new StringBuilder().append(totalList.get(6)).toString()); 
				podItem.setText(11, new StringBuilder().append(totalList.get(7)).toString());
				
				for(int x1 = 0; x1 < totalList.size(); x1++){
					totalList.set(x1,0);
				}
			}			
		}
		
		return isCheck;
	}
	
	private void cbfMainTreeLink(){
		
		final GridItem[] rootitems = gridTableViewer_volume.getGrid().getRootItems();
		int nVolumeTree = -1;

		for (int x =0; x < rootitems.length; x++){
			if(gridTableViewer_volume.getExpandedState(rootitems[x].getData())){
				nVolumeTree = x;
			}
		}
		
		GridTreeViewer treeView = cbfView.composite_cbf.gridTableViewer_cbf;
		final GridItem[] rootitems2 = treeView.getGrid().getRootItems();
		treeView.expandToLevel(rootitems2[nVolumeTree].getData(), 1);
		
	}

	
}
