/*
 * Edits per-displacement deviation data for shear force and bending moment, shown in two tabbed
 * grids with identical columns. The shared state is the vessel's deviation map held by
 * DataManager. It is keyed by displacement text and holds one DeviationStrength per check frame.
 * Add and delete change the map, and displayList rebuilds the rows of both grids from it and the
 * check-frame list. Each cell editor's focusLost handler writes its edited row back into the map.
 * Each row combines ship-book and OPUS values with the frame's allowable limit, chosen by sign,
 * into percentages.
 */
package com.evratia.client.define.view.help;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.DeviationModel;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DeviationStrength;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Shear Force and Bending Moment Deviation Table<br>
 * Class name : DeviationView<br>
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DeviationView extends AbstractView{
    
    /**
     * View title and ID
     */
    public static final String TITLE = "Deviation Setting";
    public static final String ID = "com.evratia.client.define.view.help.DeviationView";	

    /**
     * Variable : sf
     */
    private static final int SF = 0;
    
    /**
     * Variable : bm
     */
    private static final int BM = 1;
    
	/**
	 * variable : columnProperties
	 */	
	private String[] columnProperties;
	
	/**
	 * variable : columnWidth
	 */	
	private int[] columnWidth;

	/**
	 * variable : columnStyle
	 */	
	private int[] columnStyle;
	
    /**
     * Variable : Deviation Grid
     */	
	private ProfileTableComposite devSFGrid;
	// Both grids get the same columns and non-editable cells; they differ only in which
	// DeviationStrength fields their rows read and write.
	private ProfileTableComposite devBMGrid;
		
    /**
     * Variable : Data list
     */
    private ArrayList sfList = new ArrayList();
    // Rows built by the last displayList call; add and delete replace them through a refresh
    // rather than editing them in place, and syncMemoryData reads them in blocks of one row per
    // check frame.
    private ArrayList bmList = new ArrayList();

    /**
     * Variable : Deviation pane
     */
    private CTabFolder tabFolder;
    
    /** ToolBar */
    private ToolBar toolBarDev;    

    // Content of the scrolled composite, and the control that setFocus and background clicks move
    // focus to.
    private Composite childComp;


    /**
     * Creates the view controls
     * 
     * @param parent
     */
    @Override
    public void createPartControl(Composite parent) {
    	super.createPartControl(parent);
        parent.setLayout(new FillLayout());
        // Lets the whole view scroll when the window is smaller than the packed content.
        ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		// A mouse-down on the scrolled background moves focus to childComp, so an open grid cell
		// editor loses focus and its focusLost handler writes the edit into the deviation map.
		parentComp.addMouseListener(new MouseListener() {			
			@Override
			public void mouseUp(MouseEvent e) { }			
			@Override
			public void mouseDown(MouseEvent e) {
				childComp.setFocus();
			}			
			@Override
			public void mouseDoubleClick(MouseEvent e) { }
		});		
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		// Empty label used as a spacer row above the toolbar.
		new Label(childComp, SWT.NONE);		
		
		Composite centerComp = new Composite(childComp, SWT.NONE);
		centerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        centerComp.setBackground(ResourceColor.WHITE);
        GridLayout gl_centerComp = new GridLayout(3, false);
        gl_centerComp.verticalSpacing = 0;
        gl_centerComp.marginHeight = 0;
        centerComp.setLayout(gl_centerComp);

        toolBarDev = new ToolBar(centerComp, SWT.FLAT);
        toolBarDev.setLayoutData(new GridData(SWT.RIGHT, SWT.BOTTOM, true, false, 1, 1));
        toolBarDev.setBackground(ResourceColor.WHITE);
        
        // Add always creates data for both tabs, because one DeviationStrength holds both
        // shear-force and bending-moment values; delete reads the selected tab.
        ToolItem addItemDev = new ToolItem(toolBarDev, SWT.NONE);
        addItemDev.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addTableItemAction();
			}
		});
        addItemDev.setImage(ICF.getImage("common/add.png"));

        ToolItem delItemDev = new ToolItem(toolBarDev, SWT.NONE);
        delItemDev.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent event) {
        		// delItem changes only the map, so both tables are rebuilt here; this also runs
        		// when delItem returns early.
        		delItem();
        		displayList();
        	}
		});
        delItemDev.setImage(ICF.getImage("common/del.png"));        

        // TabBar
        tabFolder = new CTabFolder(childComp, SWT.BORDER);
		tabFolder.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1));
		tabFolder.setBackground(ResourceColor.WHITE);
        tabFolder.setTabHeight(25);
        
        // Shearforce
        CTabItem tbtmShearforce = new CTabItem(tabFolder, SWT.NONE);
        tbtmShearforce.setText("  Shearforce  ");
        Composite cmpShearforce = new Composite(tabFolder, SWT.NONE);     
        tbtmShearforce.setControl(cmpShearforce);
        cmpShearforce.setBackground(ResourceColor.WHITE);
        cmpShearforce.setLayout(new FillLayout(SWT.HORIZONTAL));        
        // Must run before createBmDeviationTable, because it fills the column arrays that the
        // bending-moment table also uses.
        createSfDeviationTable(cmpShearforce);        
        // Index 0 is the shear-force tab because it is created first; delItem relies on the same
        // index to pick its grid.
        tabFolder.setSelection(SF);        
        
        // Bending Moment 
        CTabItem tbtmBending = new CTabItem(tabFolder, SWT.NONE);
        tbtmBending.setText("  Bending Moment  ");
        Composite cmpBending = new Composite(tabFolder, SWT.NONE);     
        tbtmBending.setControl(cmpBending);
        cmpBending.setBackground(ResourceColor.WHITE);
        cmpBending.setLayout(new FillLayout(SWT.HORIZONTAL));
        createBmDeviationTable(cmpBending);
                
        DataManager.setDataManagerListener(this);

        createCenterButton(childComp);
        // Both grids must exist before this call, since displayList fills them.
        displayList();
        setSelectionListner(parent);
        
        // Packing gives childComp its preferred size, which the ScrolledComposite uses as the
        // scrollable area.
        childComp.pack();
        parentComp.setContent(childComp);
    }
    
    /**
     * when view set focus, execute functionality necessary
     */
    @Override
    public void setFocus() {
        super.setFocus();
        // Sends focus to the inner composite rather than leaving it on the part's parent.
        childComp.setFocus();
    }
    
	/**
	 * Delete Item
	 */    
    public void delItem() {
        String delDisplacement = null;

        if (!MessageDialog.openQuestion(getSite().getShell(), "Warning", "The all data has same displacement will be deleted. Do you want to continue?")){
            return;
        }

        // Index 0 reads the shear-force grid; any other value, including -1 when no tab is
        // selected, reads the bending-moment grid.
        int index = tabFolder.getSelectionIndex();
        
        // shear force
        if (index == SF) {
           	if (devSFGrid.getGrid().getSelectionCount() == 0) {
           		return;
           	}
           	// Only the first selected row is used, and its key is the text in column 1.
           	GridItem item = devSFGrid.getGrid().getSelection()[0];
        	delDisplacement = item.getText(1);
        }
        // bending moment
        else {
            if (devBMGrid.getGrid().getSelectionCount() == 0) {
                return;
            }
            GridItem item = devBMGrid.getGrid().getSelection()[0];
            delDisplacement = item.getText(1);
        }        

        LinkedHashMap<String, ArrayList> deviationMap = DataManager.getMyVessel().getDeviationMap();
        Iterator keyData = deviationMap.keySet().iterator();

        // Removing through the iterator avoids ConcurrentModificationException while walking the
        // key set. Keys are unique, so at most one entry matches, but that entry holds the rows of
        // every check frame at that displacement, so all of them vanish from both tabs.
        while (keyData.hasNext()) {
            String curDisplacement = (String) keyData.next();
            
            if (delDisplacement.equals(curDisplacement)) {
                keyData.remove();
            }
        }
    }
    
	/**
	 * Add Item
	 */    
    @Override
    public void addTableItemAction() {
    	super.addTableItemAction();
        ArrayList<CheckFrame> chkFrameList = DataManager.getMyVessel().getCheckFrameList();
        int size = chkFrameList.size();


        // With no check frames there would be no rows to create, so the dialog is not opened.
        if (size == 0) {
            MessageDialog.openWarning(getSite().getShell(), "Warning",
                    "There are no checkframes.");
            return;
        }
        
        DeviationDialog dialog = new DeviationDialog(getSite().getShell());
        
        if (dialog.open() == Window.OK) {
            // The displacement text becomes the map key unchanged; getSfDeviationData and
            // getBmDeviationData later parse it with Float.parseFloat, so it must be numeric text.
            String displacement = dialog.getTxtDiplacement();
            String conditionNo = dialog.getTxtConditionNo();

            LinkedHashMap<String, ArrayList> map = DataManager.getMyVessel().getDeviationMap();
            ArrayList<DeviationStrength> devList = new ArrayList<DeviationStrength>();

            // Creates one DeviationStrength per check frame, in check-frame list order, which is
            // the order the row builders use to pair them by index.
            for (int i = 0; i < size; i++) {
                DeviationStrength ds = new DeviationStrength();

                // Integer.parseInt throws NumberFormatException for non-numeric condition text;
                // every row created here gets the same condition number.
                ds.setConditionNo(Integer.parseInt(conditionNo));
                ds.setCheckFrame(chkFrameList.get(i));
                devList.add(ds);


            }
            // An existing key is overwritten and its rows are replaced; LinkedHashMap keeps the
            // key in its original position, so the table order does not change.
            map.put(displacement, devList);
        }        


        // Also runs when the dialog is cancelled.
        displayList();
    }

	/**
	 * Create Shearforce Deviation Table
	 * @param childComp
	 */
	private void createSfDeviationTable(Composite childComp) {      
	    // Column Header
	    getColumnProperties();

	    Composite devComp = new Composite(childComp, SWT.NONE);
	    devComp.setLayout(new FillLayout(SWT.HORIZONTAL));
	    
		devSFGrid = new ProfileTableComposite(devComp, SWT.NONE, true, true);
		// Columns 1 to 4, 6, 8, 9 and 11 cannot be edited; indices 0, 5, 7 and 10 are not on the
		// list.
		devSFGrid.GetTableViewer().setNoEditCell(new int[]{1, 2, 3, 4, 6, 8, 9, 11});
		devSFGrid.GetTableViewer().setView(this);
		devSFGrid.setTableColumn(columnProperties, columnWidth, columnStyle);
		
		TextCellEditor EditText = devSFGrid.GetTableViewer().getEditText();
		Text text = (Text)EditText.getControl();									

		text.addFocusListener(new FocusListener() {			
			@Override
			public void focusLost(FocusEvent e) {
				// Acts only while a cell is selected, so losing focus with nothing selected writes
				// nothing.
				if(devSFGrid.getGrid().getCellSelectionCount() > 0){
					// LastEditValue holds the row at index 0 and the column at index 1, so p.y is
					// the index of the edited model in the grid data.
					Point p = new Point(Integer.valueOf(devSFGrid.GetTableViewer().LastEditValue()[1]), Integer.valueOf(devSFGrid.GetTableViewer().LastEditValue()[0]));
			    	DeviationModel model = (DeviationModel)devSFGrid.getData().get(p.y);
			    	// Copies the edited row into the shear-force fields of its DeviationStrength,
			    	// then resets the grid input from the same data list.
			    	setSfModelDataToDevMap(model);
			    	devSFGrid.setInput(devSFGrid.getData(), 19);
				}
			}			
			@Override
			public void focusGained(FocusEvent e) { }
		});
	    
	}
	
	// Finds the map entry by formatting the row's displacement with df1, so the key must have been
	// stored in exactly that format. A missing key makes map.get return null, and devList.size()
	// then throws NullPointerException. The first entry whose condition number and frame number
	// both match gets the bending-moment values; if none matches, nothing changes.
	protected void setBmModelDataToDevMap(DeviationModel model) {
    	String keyValue = df1.format(model.getDisplacement());    	
    	LinkedHashMap<String, ArrayList> map = DataManager.getMyVessel().getDeviationMap();
    	ArrayList<DeviationStrength> devList = map.get(keyValue);		
		int size = devList.size();
		
		for(int i=0; i<size; i++){
    		int curConNo = devList.get(i).getConditionNo();
    		String curFrmNo = devList.get(i).getCheckFrame().getFrameNo();
    		if(curConNo == model.getConditionNo() && curFrmNo.equals(model.getFrameNo())){
    			devList.get(i).setBmDeviation(model.getDeviation());
    			devList.get(i).setBmOpusValue(model.getOpusValue());
    			devList.get(i).setBmShipBookValue(model.getShipBookValue());
    			break;
    		}
		}		
	}

	// Same lookup as setBmModelDataToDevMap, but writes the shear-force fields.
	protected void setSfModelDataToDevMap(DeviationModel model) {
    	String keyValue = df1.format(model.getDisplacement());    	
    	LinkedHashMap<String, ArrayList> map = DataManager.getMyVessel().getDeviationMap();
    	ArrayList<DeviationStrength> devList = map.get(keyValue);		
		int size = devList.size();
		
		for(int i=0; i<size; i++){
    		int curConNo = devList.get(i).getConditionNo();
    		String curFrmNo = devList.get(i).getCheckFrame().getFrameNo();
    		if(curConNo == model.getConditionNo() && curFrmNo.equals(model.getFrameNo())){
    			devList.get(i).setSfDeviation(model.getDeviation());
    			devList.get(i).setSfOpusValue(model.getOpusValue());
    			devList.get(i).setSfShipBookValue(model.getShipBookValue());
    			break;
    		}
		}		
	}	

	/**
	 * Create Bending Moment Deviation Table
	 * @param childComp
	 */
	private void createBmDeviationTable(Composite childComp) {      	   
		// Relies on the column arrays already filled by createSfDeviationTable; if this ran first,
		// setTableColumn would receive null arrays.
		Composite devComp = new Composite(childComp, SWT.NONE);
	    devComp.setLayout(new FillLayout(SWT.HORIZONTAL));
	    
		devBMGrid = new ProfileTableComposite(devComp, SWT.NONE, true, true);
		devBMGrid.GetTableViewer().setNoEditCell(new int[]{1, 2, 3, 4, 6, 8, 9, 11});
		devBMGrid.GetTableViewer().setView(this);
		devBMGrid.setTableColumn(columnProperties, columnWidth, columnStyle);
		
		TextCellEditor EditText = devBMGrid.GetTableViewer().getEditText();
		Text text = (Text)EditText.getControl();									

		text.addFocusListener(new FocusListener() {			
			@Override
			public void focusLost(FocusEvent e) {
				// Mirrors the shear-force handler, but writes through setBmModelDataToDevMap and
				// resets the input with 20 instead of 19.
				if(devBMGrid.getGrid().getCellSelectionCount() > 0){
					Point p = new Point(Integer.valueOf(devBMGrid.GetTableViewer().LastEditValue()[1]), Integer.valueOf(devBMGrid.GetTableViewer().LastEditValue()[0]));
			    	DeviationModel model = (DeviationModel)devBMGrid.getData().get(p.y);
			    	setBmModelDataToDevMap(model);
			    	devBMGrid.setInput(devBMGrid.getData(), 20);
				}
			}			
			@Override
			public void focusGained(FocusEvent e) { }
		});
		
	}

	/**
	 * Display Deviation Data List
	 */
	public void displayList() {
		// Both lists are rebuilt from the deviation map on every call, so the tables show the map
		// and not earlier row objects.
		sfList = getSfDeviationData();
		devSFGrid.setContentProvider(new ArrayContentProvider());
		devSFGrid.setLabelProvider(new ProfileLabelProvider());
		// The second argument is 19 for the shear-force grid and 20 for the bending-moment grid,
		// and each focus handler passes the value for its own grid.
		devSFGrid.setInput(sfList, 19);
		
		bmList = getBmDeviationData();
		devBMGrid.setContentProvider(new ArrayContentProvider());
		devBMGrid.setLabelProvider(new ProfileLabelProvider());
		devBMGrid.setInput(bmList, 20);
	}

    // Builds one row per pair of displacement key and check frame. The outer loop walks keys in
    // insertion order, and the inner loop pairs the i-th DeviationStrength with the i-th check
    // frame. Each list must therefore have at least as many entries as there are check frames, or
    // get(i) throws IndexOutOfBoundsException. Example: 2 displacements and 3 check frames give 6
    // rows.
    private ArrayList getBmDeviationData() {
        ArrayList<CheckFrame> chkFrameList = DataManager.getMyVessel().getCheckFrameList();
        int size = chkFrameList.size();      
        
        if (size == 0) {
            // With no check frames, no rows are built and the current sfList is returned as it is.
            return sfList;
        }
        
        LinkedHashMap<String, ArrayList> deviationMap = DataManager.getMyVessel().getDeviationMap();
        ArrayList<DeviationStrength> devList = new ArrayList<DeviationStrength>();
        Iterator keyData = deviationMap.keySet().iterator();
        ArrayList result = new ArrayList();

        while (keyData.hasNext()) {
            String displacement = (String) keyData.next();
            devList = deviationMap.get(displacement);                        

            for (int i = 0; i < size; i++) {
                DeviationModel devModel = new DeviationModel();
                devModel.setDisplacement(Float.parseFloat(displacement));
                devModel.setConditionNo(devList.get(i).getConditionNo());
                devModel.setFrameNo(chkFrameList.get(i).getFrameNo()); 
                float sbValue = devList.get(i).getBmShipBookValue();
                devModel.setShipBookValue(sbValue);
                
                float allowableValue;
                
                // The allowable limit follows the sign of the ship-book value: zero or positive
                // uses the positive sea limit, negative uses the negative one. Example: a
                // ship-book value of -400 against a limit of -800 gives 50%.
                if (sbValue >= 0) {
                    allowableValue = chkFrameList.get(i).getBmSeaPos();
                } else {
                    allowableValue = chkFrameList.get(i).getBmSeaNeg();
                }
                devModel.setAllowable(allowableValue);
                // Math.round on a float returns an int. With a zero allowable the quotient becomes
                // infinite or NaN, which rounds to Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
                devModel.setShipBookPercentage(Math.round(sbValue/allowableValue * 100));
                
                float opValue = devList.get(i).getBmOpusValue();
                devModel.setOpusValue(opValue);
                devModel.setOpusPercentage(Math.round(opValue/allowableValue * 100));
                
                float difference = opValue - sbValue;
        		devModel.setDifference(difference);
        		
        		float deviation = devList.get(i).getBmDeviation(); 
                devModel.setDeviation(deviation);            
                
                float per;
                
                // Only this percentage is guarded against a zero allowable. Example: OPUS 520,
                // ship-book 500, deviation 10 and allowable 1000 give (20 + 10) / 1000 * 100 =
                // 3.0.
                if(allowableValue != 0){
                	per = ((difference+deviation)/allowableValue) * 100;
                }
                else{
                	per = 0f;
                }                
                // Formatting with df1 and parsing back stores the percentage at df1's precision;
                // this needs df1 to produce text that Float.parseFloat accepts.
                per = Float.parseFloat(df1.format(per));
            	devModel.setDiffPercentage(per);
            	
                result.add(devModel);
            }
        }       

        return result;
    }

    // Builds rows the same way as getBmDeviationData, but reads the shear-force fields and the
    // shear-force sea limits.
    private ArrayList getSfDeviationData() {
        ArrayList<CheckFrame> chkFrameList = DataManager.getMyVessel().getCheckFrameList();
        int size = chkFrameList.size();      
        
        if (size == 0) {
            // With no check frames, no rows are built and the current bmList is returned.
            return bmList;
        }
        
        LinkedHashMap<String, ArrayList> deviationMap = DataManager.getMyVessel().getDeviationMap();
        ArrayList<DeviationStrength> devList = new ArrayList<DeviationStrength>();
        Iterator keyData = deviationMap.keySet().iterator();
        ArrayList result = new ArrayList();

        while (keyData.hasNext()) {
            String displacement = (String) keyData.next();
            devList = deviationMap.get(displacement);                

            for (int i = 0; i < size; i++) {
                DeviationModel devModel = new DeviationModel();
                devModel.setDisplacement(Float.parseFloat(displacement));
                devModel.setConditionNo(devList.get(i).getConditionNo());
                devModel.setFrameNo(chkFrameList.get(i).getFrameNo()); 
                float sbValue = devList.get(i).getSfShipBookValue();
                devModel.setShipBookValue(sbValue);
                
                float allowableValue;
                
                // Uses the same sign rule as the bending-moment rows, with the shear-force limits.
                if (sbValue >= 0) {
                    allowableValue = chkFrameList.get(i).getShrfSeaPos();
                } else {
                    allowableValue = chkFrameList.get(i).getShrfSeaNeg();
                }
                devModel.setAllowable(allowableValue);
                devModel.setShipBookPercentage(Math.round(sbValue/allowableValue * 100));
                
                float opValue = devList.get(i).getSfOpusValue();
        		devModel.setOpusValue(opValue);
        		devModel.setOpusPercentage(Math.round(opValue/allowableValue * 100));
        			                
                float difference = opValue - sbValue;
        		devModel.setDifference(difference);
        		
        		float deviation = devList.get(i).getSfDeviation(); 
                devModel.setDeviation(deviation);                
        		
                float per;
               
                if(allowableValue != 0){
                	per = ((difference+deviation)/allowableValue) * 100;
                }
                else{
                	per = 0f;
                }                
                per = Float.parseFloat(df1.format(per));                
            	devModel.setDiffPercentage(per);                	
            	
                result.add(devModel);
            }
        }       

        return result;
    }

	// The three arrays are index-aligned, so entry k of each describes column k for both grids.
	// columnWidth[11] is never assigned and keeps the int default of 0.
	private void getColumnProperties() {
		// set column name
		columnProperties = new String[12];
		columnProperties[0] = "Displacement";
		columnProperties[1] = "Con. No.";
		columnProperties[2] = "Frm No.";
		columnProperties[3] = "Allowable";
		columnProperties[4] = "ShipBook";
		columnProperties[5] = "%";
		columnProperties[6] = "OPUS";
		columnProperties[7] = "%";
		columnProperties[8] = "Diff.";
		columnProperties[9] = "Deviation";
		columnProperties[10] = "%";
		columnProperties[11] = "";

		// set column width
		columnWidth = new int[12];
		columnWidth[0] = 120;
		columnWidth[1] = 60;
		columnWidth[2] = 60;
		columnWidth[3] = 120;
		columnWidth[4] = 120;
		columnWidth[5] = 50;
		columnWidth[6] = 120;
		columnWidth[7] = 50;
		columnWidth[8] = 80;
		columnWidth[9] = 80;
		columnWidth[10] = 50;
		
		// set column style
		columnStyle = new int[12];
		columnStyle[0] = SWT.CENTER;
		columnStyle[1] = SWT.CENTER;
		columnStyle[2] = SWT.RIGHT;
		columnStyle[3] = SWT.RIGHT;
		columnStyle[4] = SWT.RIGHT;
		columnStyle[5] = SWT.RIGHT;
		columnStyle[6] = SWT.RIGHT;
		columnStyle[7] = SWT.RIGHT;
		columnStyle[8] = SWT.RIGHT;
		columnStyle[9] = SWT.RIGHT;
		columnStyle[10] = SWT.RIGHT;
		columnStyle[11] = SWT.LEFT;
	}

	// Always reports false.
	@Override
	public boolean logicCheckAction() {
		return false;
	}

	// These bodies are empty, so print, import, export, clear, close, error-item and hatch
	// requests have no effect in this view.
	@Override
	public void printAction() {
	}
	
	@Override
	public void CheckImportedList(ArrayList<String[]> vesselData, boolean isExcel) {
	}

	@Override
	public void clearAction() {
	}
	
	@Override
	public void excelAction() {		
	}
	
	@Override
	public void CSVAction() {
	}

	@Override
	public void excelImportAction() {	
	}

	@Override
	public void CSVImportAction() {
	}

	@Override
	public void closeAction() {
	}
	
	// Rebuilds the whole deviation map from sfList and bmList. Both lists must hold blocks of
	// exactly one row per check frame for each displacement, in the same order. Example: 6 rows
	// and 3 check frames give 2 keys, each taken from the first row of its block.
	private void syncMemoryData() {
		LinkedHashMap<String, ArrayList> map = DataManager.getMyVessel().getDeviationMap();
		map.clear();
		ArrayList<CheckFrame> chkFrames = DataManager.getMyVessel().getCheckFrameList();
		int size = chkFrames.size();
		// With no check frames this division throws ArithmeticException after the map has already
		// been cleared; integer division drops any rows beyond whole blocks.
		int loop = sfList.size() / size;
		
		for(int i=0; i<loop; i++){
			ArrayList<DeviationStrength> devStrList = new ArrayList<DeviationStrength>();
			float displacement = ((DeviationModel)sfList.get(i * size)).getDisplacement();
			String keyValue = df1.format(displacement);
			
			for(int j=0; j<size; j++){
				DeviationModel sfModel = (DeviationModel)sfList.get(i * size + j);
				DeviationModel bmModel = (DeviationModel)bmList.get(i * size + j);
				DeviationStrength dev = new DeviationStrength();
				// Frames are matched by frame number rather than by position; an unmatched number
				// leaves the check frame unset.
				CheckFrame frm = findCheckFrame(sfModel.getFrameNo());
				
				if (frm != null){
					dev.setCheckFrame(frm);
				}

				dev.setConditionNo(dev.getConditionNo());
				dev.setBmDeviation(bmModel.getDeviation());
				dev.setBmOpusValue(bmModel.getOpusValue());
				dev.setBmShipBookValue(bmModel.getShipBookValue());
				dev.setSfDeviation(sfModel.getDeviation());
				dev.setSfOpusValue(sfModel.getOpusValue());
				dev.setSfShipBookValue(sfModel.getShipBookValue());
				
				devStrList.add(dev);
			}
			
			map.put(keyValue, devStrList);
		}
	}
	
	// Linear search that returns the first check frame with that frame number, or null when none
	// matches; a null frameNo throws NullPointerException.
	private CheckFrame findCheckFrame(String frameNo) {
		ArrayList<CheckFrame> chkFrames = DataManager.getMyVessel().getCheckFrameList();
		int size = chkFrames.size();
		
		for(int i=0; i<size; i++){
			String frmNo = chkFrames.get(i).getFrameNo();
			if(frameNo.equals(frmNo)){
				return chkFrames.get(i);
			}
		}
		return null;
	}
	
	@Override
	public void setErrorItem(ErrorMessageModel model) {
	}

	@Override
	public void selectHatch(int iHatch) {
	}	    
}
