/*
 * Edits a vessel's stowage dimensions. A header grid holds the bay count, the deck and hold row
 * and tier maxima, the bridge and engine positions and a midship LCG radio; below it sit a table
 * of the vessel's bays and a graphical viewer. Header edits stay in the text fields until
 * saveAction validates them and writes them into the vessel's Design. It then either builds every
 * bay from scratch (the vessel had no bays) or resizes each existing bay's clearance arrays, row
 * and tier lists, stack weights, lashing patterns and slot grid around the centre. The resizing
 * methods share the new* fields and slots as per-bay scratch state, and they measure every change
 * against prevDeckTier, prevHoldTier and prevHoldRow, which setVesselDesign captures before it
 * overwrites the design. Table edits and CSV or Excel imports write straight into the vessel's Bay
 * objects by position.
 */
package com.evratia.client.define.vessel.ui.part;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.action.ActionCloseAll;
import com.evratia.client.define.action.SaveVesselAction;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.common.ui.grid.ProfileGridTableViewer;
import com.evratia.client.define.util.StringHandler;
import com.evratia.client.define.vessel.model.StowageModel;
import com.evratia.client.define.vessel.ui.tools.BayDefaultEditDomain;
import com.evratia.client.define.vessel.ui.tools.BayMarqueeSelectionTool;
import com.evratia.client.define.vessel.ui.tools.TankGraphicalViewer;
import com.evratia.client.define.vessel.ui.util.StowageSizeArrangement;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.functions.vesselopen.process.CVPReqController;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.opus.cvp.util.TDecimalFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;

/**
 * A view that is also a DataManager listener: the constructor registers it and dispose unregisters
 * it, so the change callbacks below reach only a live view.
 */
public class StowageSizeView extends TankGraphicalViewer {
    public static final String ID    = "com.evratia.client.define.vessel.ui.part.StowageSizeView";
    public static final String TITLE = "Stowage Size View";

    private ScalableRootEditPart     rootEditPart;
    private BayMarqueeSelectionTool  selectiontool;
    private GraphicalViewer          viewer;
    /**
     * Supplies the StowageModel that buildStowageSizeView puts into the graphical viewer, laid out
     * from the origin.
     */
    private StowageSizeArrangement   arrange;
    /**
     * The bay table; its rows are the vessel's Bay objects themselves, so syncGridToMemory and the
     * imports change the vessel model directly.
     */
    private ProfileTableComposite    sizeGrid;
    /**
     * Headers, widths and alignments for sizeGrid. getColumnProperties fills them, and it has to
     * run before createSizeTable reads them.
     */
    private String[]                 columnProperties;
    private int[]                    columnWidth;
    private int[]                    columnStyle;

    /**
     * The vessel's bay list as last given to sizeGrid; saveAction reads it again after bays are
     * added or removed.
     */
    private ArrayList                list;
    private StyledText               txtMaxBayNumber;
    private StyledText               txtMaxDeckRow;
    private StyledText               txtMaxDeckTier;
    private StyledText               txtMaxHoldRow;
    private StyledText               txtMaxHoldTier;
    private StyledText               txtStowageSize;
    private StyledText               txtBridgePosition;
    private StyledText               txtEnginePosition;
    private SetupRadioButton         btnApStandard;

    /**
     * Bay count before SetStowageSizeInfo adds or removes bays; makeNewBayInit compares it with
     * the new count to tell whether bays are being appended.
     */
    private int                      prevBaySize;
    /**
     * setVesselDesign captures these design values before the new sizes overwrite them; the Edit*
     * methods, moveCellSlots and makeCellList measure every tier and hold-row change against them.
     */
    private int                      prevDeckTier;
    private int                      prevHoldTier;
    private int                      prevHoldRow;

    private ProfileGridTableViewer   generalGrid;

    /**
     * Per-bay working arrays and lists. editVesselInfo, makeNewBayInit and makeNewVesselInfo
     * allocate them at the new sizes, the Edit* methods fill them from the old bay, and the
     * results are then set on that bay. Because they are fields, one bay's values must be stored
     * on the bay before the next loop iteration allocates new ones.
     */
    private int[]                    newHatchClrs;
    private int[]                    newCellClrs;
    private int[]                    newStackWgtDeck;
    private int[]                    newStackWgtHold;
    private byte[]                   newGhatchs;
    private List                     newRowDeck;
    private List                     newRowHold;
    private LashPattern              newLashPattern;
    /**
     * Slot grid of the bay being resized in editVesselInfo: rows are the larger of deck and hold
     * rows, columns are all tiers. moveCellSlots and makeEmptySlots write into it. makeNewBayInit
     * and makeNewVesselInfo use a local array of the same name instead.
     */
    private Cell[][]                 slots;
    private int[]                    newGHatchClearType;

    /**
     * Text a header field had when it gained focus; SetValue puts it back when Enter is pressed on
     * an emptied field.
     */
    private String                   tempString = "";

    /**
     * isSame sets these to true when the hold tier or hold row count is unchanged, and
     * EditCellClearance then resets each hold row's moved value even when the hold row count stays
     * the same. Nothing in this class sets them back to false.
     */
    private boolean                  bHoldTierFlag = false;
    private boolean                  bHoldRowFlag = false;

    /**
     * Two-digit formatter for tier labels, so a tier of 2 prints as 02.
     */
    protected TDecimalFormat         df00 = new TDecimalFormat("00");
    
    /**
     * Content of the scrolled area; it takes focus on a mouse-down in the scroller and in
     * setFocus.
     */
    private Composite childComp;

    /**
     * Sets up a GEF edit domain whose active tool is the marquee selection tool and whose editor
     * part is this view, then registers with DataManager so its change callbacks reach this view.
     */
    public StowageSizeView() {
        BayDefaultEditDomain defaultEditDomain = new BayDefaultEditDomain(null);
        defaultEditDomain.setEditorPart(this);

        rootEditPart = new ScalableRootEditPart();
        selectiontool = new BayMarqueeSelectionTool();
        arrange = new StowageSizeArrangement();
        defaultEditDomain.setActiveTool(selectiontool);
        this.setEditDomain(defaultEditDomain);

        DataManager.setDataManagerListener(this);
    }

    @Override
    public void dispose() {
        // Unregisters before the superclass tears the view down, so DataManager stops calling into
        // it.
        DataManager.removeDataManagerListener(this);
        super.dispose();
    }

    @Override
    public void createPartControl(Composite parent) {
        super.createPartControl2(parent);

        parent.setLayout(new FillLayout());

        ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        parentComp.setLayout(new FillLayout());

        parentComp.setBackground(Activator
                .getSharedColor(SharedColors.WINDOW_BG_WHITE));
        // A click on the empty scrolled area moves focus to childComp, so a header field being
        // edited loses focus and its focus-lost checks run.
        parentComp.addMouseListener(new MouseListener() {

            @Override
            public void mouseUp(MouseEvent e) {
            }

            @Override
            public void mouseDown(MouseEvent e) {
                childComp.setFocus();
            }

            @Override
            public void mouseDoubleClick(MouseEvent e) {
            }
        });

        childComp = new Composite(parentComp, SWT.NONE);
        childComp.setLayout(new GridLayout(1, false));
        childComp.setBackground(Activator
                .getSharedColor(SharedColors.WINDOW_BG_WHITE));

        // Order matters: the column arrays must exist before createSizeTable runs, and the header
        // fields must be created before getVesselDesignData fills them.
        getColumnProperties();
        createSizeHeaderTable(childComp);

        new Label(childComp, SWT.NONE);
        createSizeTable(childComp);

        // A fixed, centred 200 by 30 area for the buttons that createCenterButton adds.
        Composite centerComp = new Composite(childComp, SWT.NONE);
        GridData gd = new GridData(200, 30);
        gd.horizontalAlignment = SWT.CENTER;
        centerComp.setLayoutData(gd);
        centerComp.setBackground(ResourceColor.WHITE);

        GridLayout gl_centerComp = new GridLayout(1, false);
        centerComp.setLayout(gl_centerComp);

        createCenterButton(centerComp);

        getVesselDesignData();

        Composite compositeGraphicalViewer = new Composite(childComp, SWT.NONE);
        compositeGraphicalViewer.setLayout(new FillLayout());

        GridData gd_compositeGraphicalViewer = new GridData(SWT.FILL, SWT.FILL,
        		true, true);
        compositeGraphicalViewer.setLayoutData(gd_compositeGraphicalViewer);

        // The viewer has to exist before buildStowageSizeView sets its contents.
        createGraphicalViewer(compositeGraphicalViewer);
        buildStowageSizeView();
        
        setSelectionListner(parent);
        
        // pack sizes childComp to its content before it becomes the scrolled content, so the
        // scroll bars cover its full size.
        childComp.pack();
        parentComp.setContent(childComp);
    }

    /**
     * Any exception while building or setting the model is swallowed, which leaves the viewer
     * without contents.
     */
    private void buildStowageSizeView() {
        try {
            StowageModel model = arrange.getStowageModel(new Point(0, 0));
            getGraphicalViewer().setContents(model);
        } catch (Exception ex) {
        }
    }
    
    /**
     * Moves focus to the next of the seven header fields in the fixed order below, wrapping from
     * Engine Position back to Bay Count. A field that is not in the list leaves focus where it is.
     */
    private void tabNext(StyledText temp) {
    	ArrayList<StyledText> arr = new ArrayList<StyledText>();
    	
    	arr.add(txtMaxBayNumber);
    	arr.add(txtMaxDeckRow);
    	arr.add(txtMaxDeckTier);
    	arr.add(txtMaxHoldRow);
    	arr.add(txtMaxHoldTier);
    	arr.add(txtBridgePosition);
    	arr.add(txtEnginePosition);

    	for(int i=0; i<arr.size(); i++) {
    		if(temp == arr.get(i)) {
    			if(i != arr.size()-1)
    				arr.get(i+1).setFocus();
    			else
    				arr.get(0).setFocus();
    		}
    	}
    }

    private void createSizeTable(Composite parent) {
        Composite stwgSizeComp = new Composite(parent, SWT.NONE);
        stwgSizeComp.setLayout(new FillLayout(SWT.HORIZONTAL));

        sizeGrid = new ProfileTableComposite(stwgSizeComp, SWT.NONE, true);
        sizeGrid.GetTableViewer().setView(this);
        // The table cell at index 1 is set as not editable.
        sizeGrid.GetTableViewer().setNoEditCell(new int[] { 1 });
        sizeGrid.setTableColumn(columnProperties, columnWidth, columnStyle);

        // One input pattern per column: columns 0 and 5 take word characters plus the listed
        // punctuation, and columns 1 to 4 and 6 take digits only.
        String[] temp = new String[columnProperties.length];
        temp[0] = "[\\w-_,]*";
        temp[1] = "[\\d]*";
        temp[2] = "[\\d]*";
        temp[3] = "[\\d]*";
        temp[4] = "[\\d]*";
        temp[5] = "[\\w-_,]*";
        temp[6] = "[\\d]*";
        temp[7] = "";
        sizeGrid.GetTableViewer().setVerifyStrings(temp);

        // When the cell editor loses focus, LastEditValue gives the row, column and text of the
        // last edit as strings. A row of "-1" means nothing was edited; otherwise the value is
        // written into the bay through syncGridToMemory.
        sizeGrid.GetTableViewer().getEditText().getControl().addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                if (!sizeGrid.GetTableViewer().LastEditValue()[0].equals("-1")) {
                    int row = Integer.valueOf(sizeGrid.GetTableViewer().LastEditValue()[0]);
                    int col = Integer.valueOf(sizeGrid.GetTableViewer().LastEditValue()[1]);
                    String value = sizeGrid.GetTableViewer().LastEditValue()[2];
                    syncGridToMemory(row, col, value);
                }
            }
        });

        // The input is the vessel's live bay list, so table row i is getBay(i).
        list = DataManager.getMyVessel().getBayList();
        sizeGrid.setContentProvider(new ArrayContentProvider());
        sizeGrid.setLabelProvider(new ProfileLabelProvider());
        sizeGrid.setInput(list);
        // Column 0 has width 0 and is made non-resizable, so it cannot be dragged open.
        sizeGrid.getGrid().getColumn(0).setResizeable(false);
        sizeGrid.setSyncView(this);
    }

    /**
     * Eight columns; the first and the last get width 0.
     */
    private void getColumnProperties() {
        columnProperties = new String[] { "Vessel Code", "Bay No", "Size(20/40)", "Hatch No", "Hold No", "Base Tier", "UnMixed Hatch", "" };
        columnWidth = new int[] { 0, 80, 80, 80, 80, 80, 100, 0 };
        columnStyle = new int[] { SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER};
    }


    /**
     * Builds a four-column grid of label and editor pairs, with labels in columns 0 and 2 and
     * editors in columns 1 and 3. The Bay Count editor instead spans columns 1 to 3, and the radio
     * row uses column 1 only. addListeners runs at the end because it needs all seven text fields.
     */
    private Composite createSizeHeaderTable(Composite parent) {
        Composite sizeComp = new Composite(parent, SWT.NONE);
        sizeComp.setLocation(0, 0);
        sizeComp.setLayout(new FillLayout(SWT.HORIZONTAL));

        generalGrid = new ProfileGridTableViewer(sizeComp, SWT.BORDER, false);

        int[] widths = { 160, 115, 160, 115 };
        String[] titles = { "", "", "", "Stowage Size" };
        int[] alignments = { SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT };
        generalGrid.setTitleWidth(widths);
        generalGrid.setTitleColumns(titles);
        generalGrid.setColumnsAlign(alignments);
        generalGrid.SetPrevColspan(widths.length - 1);
        generalGrid.getGrid().setCellSelectionEnabled(false);

        GridItem item = new GridItem(generalGrid.getGrid(), SWT.NONE);
        item.setText(0, "   Bay Count");
        item.setColumnSpan(1, 3);
        // The cast relies on getGridEditor returning a StyledText for EDIT_TYPE.TEXT; another
        // control type would throw a ClassCastException here.
        txtMaxBayNumber = (StyledText) getGridEditor(generalGrid.getGrid(), item, 1, 3, AbstractView.EDIT_TYPE.TEXT);

        GridItem item2 = new GridItem(generalGrid.getGrid(), SWT.NONE);
        item2.setText(0, "   Max Deck Rows");
        item2.setText(1, "");
        item2.setText(2, "   Max Deck Tiers");
        item2.setText(3, "");
        txtMaxDeckRow = (StyledText) getGridEditor(generalGrid.getGrid(), item2, 1, AbstractView.EDIT_TYPE.TEXT);
        txtMaxDeckTier = (StyledText) getGridEditor(generalGrid.getGrid(), item2, 3, AbstractView.EDIT_TYPE.TEXT);

        GridItem item3 = new GridItem(generalGrid.getGrid(), SWT.NONE);
        item3.setText(0, "   Max Hold Rows");
        item3.setText(1, "");
        item3.setText(2, "   Max Hold Tiers");
        item3.setText(3, "");
        txtMaxHoldRow = (StyledText) getGridEditor(generalGrid.getGrid(), item3, 1, AbstractView.EDIT_TYPE.TEXT);
        txtMaxHoldTier = (StyledText) getGridEditor(generalGrid.getGrid(), item3, 3, AbstractView.EDIT_TYPE.TEXT);

        GridItem item4 = new GridItem(generalGrid.getGrid(), SWT.NONE);
        item4.setText(0, "   Bridge Position");
        item4.setText(1, "");
        item4.setText(2, "   Engine Position");
        item4.setText(3, "");
        txtBridgePosition = (StyledText) getGridEditor(generalGrid.getGrid(), item4, 1, AbstractView.EDIT_TYPE.TEXT);
        txtEnginePosition = (StyledText) getGridEditor(generalGrid.getGrid(), item4, 3, AbstractView.EDIT_TYPE.TEXT);

        GridItem item5 = new GridItem(generalGrid.getGrid(), SWT.NONE);
        item5.setText(0, "   Use MID as standard LCG");
        item5.setText(1, "");
        item5.setText(2, "");
        item5.setText(3, "");

        btnApStandard = (SetupRadioButton) getGridEditor(generalGrid.getGrid(), item5, 1, AbstractView.EDIT_TYPE.RADIO);
        // The radio reads from and writes to the TableBasis singleton as soon as it is selected,
        // not on save, so this setting skips saveAction's validation and confirmation.
        btnApStandard.setYes(TableBasis.getInstance().isUseMidShipInStowageLCG());
        btnApStandard.setRadioListner(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (btnApStandard.isYes()) {
                    TableBasis.getInstance().setUseMidShipInStowageLCG(true);
                } else {
                    TableBasis.getInstance().setUseMidShipInStowageLCG(false);
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) { }
        });
        

        addListeners();

        return sizeComp;
    }

    /**
     * Gives all seven header fields the same keyboard, input and focus handling, then adds
     * per-field focus-lost rules that cap the bridge and engine positions.
     */
    private void addListeners() {
        ArrayList<StyledText> list = new ArrayList<StyledText>();
        list.add(txtMaxBayNumber);
        list.add(txtMaxDeckRow);
        list.add(txtMaxDeckTier);
        list.add(txtMaxHoldRow);
        list.add(txtMaxHoldTier);
        list.add(txtBridgePosition);
        list.add(txtEnginePosition);

        for (int i = 0; i < list.size(); i++) {
            final StyledText text = list.get(i);

            text.addKeyListener(new KeyListener() {
                @Override
                public void keyReleased(KeyEvent e) {}

                @Override
                public void keyPressed(KeyEvent e) {
                    // Enter, from the main or the keypad key, refuses an empty field.
                    if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
                        SetValue(text);
                    }
                    if (e.keyCode == SWT.TAB) {
                    	// Tab moves to the next field in tabNext's order.
                    	tabNext(text);
                    }
                }
            });

            // Inserted text must be all digits, so pasted text with any non-digit is rejected as a
            // whole. Deletions arrive as empty text, which the pattern accepts, so deleting still
            // works.
            text.addVerifyListener(new VerifyListener() {
                @Override
                public void verifyText(VerifyEvent e) {
                    e.doit = e.text.matches("[\\d]*");
                }
            });

            text.addFocusListener(new FocusListener() {
                @Override
                public void focusLost(FocusEvent e) {
                    
                }

                @Override
                public void focusGained(FocusEvent e) {
                    // Remembered so SetValue can restore it if the field is emptied.
                    tempString = text.getText();                 
                }
            });
        }

        // Caps the bridge and engine positions at one past the hatch index of the last bay (index
        // bay count − 1). With a bay count of 12 and getBay(11) at hatch index 3, the limit is 4:
        // a bridge position of 6 becomes 4, and setBridgePosition may then lower it further to the
        // hatch count.
        txtMaxBayNumber.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                try {
                    Vessel myVessel = DataManager.getMyVessel();

                    // Parsed before the vessel null check, so an empty or non-numeric bay count
                    // ends in the catch, where it is only printed.
                    int bayNumber = Integer.parseInt(txtMaxBayNumber.getText().trim());

                    if (myVessel == null) {
                        return;
                    }

                    if (myVessel.getBay(bayNumber - 1) == null) {
                        return;
                    }

                    int iHatch = myVessel.getBay(bayNumber - 1).getHatchIdx();

                    if (NullChecker.fixNullStringToZeroInt(txtBridgePosition.getText().trim()) > iHatch + 1) {
                        txtBridgePosition.setText(String.valueOf(iHatch + 1));
                        setBridgePosition(txtBridgePosition);
                    }

                    if (NullChecker.fixNullStringToZeroInt(txtEnginePosition.getText().trim()) > iHatch + 1) {
                        txtEnginePosition.setText(String.valueOf(iHatch + 1));
                        setBridgePosition(txtEnginePosition);
                    }
                } catch (Exception err) {
                    System.out.println(err);
                }
            }
        });

        // The same cap as for the bay count, but without a try block, and setBridgePosition runs
        // even when the cap did not apply.
        txtBridgePosition.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                Vessel myVessel = DataManager.getMyVessel();

                int bayNumber = Integer.parseInt(txtMaxBayNumber.getText().trim());

                if (myVessel == null) {
                    return;
                }

                if (myVessel.getBay(bayNumber - 1) == null) {
                    return;
                }

                int iHatch = myVessel.getBay(bayNumber - 1).getHatchIdx();

                if (NullChecker.fixNullStringToZeroInt(txtBridgePosition.getText().trim()) > iHatch + 1) {
                    txtBridgePosition.setText(String.valueOf(iHatch + 1));
                }
                setBridgePosition(txtBridgePosition);
            }

            @Override
            public void focusGained(FocusEvent e) { }
        });

        txtEnginePosition.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                Vessel myVessel = DataManager.getMyVessel();

                int bayNumber = Integer.parseInt(txtMaxBayNumber.getText().trim());

                if (myVessel == null) {
                    return;
                }

                if (myVessel.getBay(bayNumber - 1) == null) {
                    return;
                }

                // The limit is one past the last bay's hatch index, as for the bridge. An empty
                // engine field reads as 0 below and is cleared, so it stays empty. With a limit of
                // 6, a bridge of 3 and an engine of 3 clears the engine, and an engine of 9
                // becomes 6.
                int iHatch = myVessel.getBay(bayNumber - 1).getHatchIdx();

                // The engine position must lie behind the bridge position
                if (NullChecker.fixNullStringToZeroInt(txtEnginePosition.getText()) <= NullChecker.fixNullStringToZeroInt(txtBridgePosition.getText()))
                    txtEnginePosition.setText("");
                else if (NullChecker.fixNullStringToZeroInt(txtEnginePosition.getText().trim()) > iHatch + 1)
                    txtEnginePosition.setText(String.valueOf(iHatch + 1));
                // Runs after either branch; with an emptied field it returns at once.
                setBridgePosition(txtEnginePosition);
            }

            @Override
            public void focusGained(FocusEvent e) { }
        });
    }

    /**
     * Handles empty text only: the field gets back the text it had when focused, the caret moves
     * to the end and a warning is shown. Non-empty text is left for the focus-lost handlers.
     */
    private void SetValue(StyledText text) {
        if (text.getText().length() < 1) {
            text.setText(tempString);
            text.setSelection(text.getText().length());
            MessageDialog.openWarning(this.generalGrid.getGrid().getShell(), "Warning", "Can not input empty value.");
        }
    }

    @Override
    public void ChangeToPlus() {
        // Both sign changes act on the bay table through the inherited ChangeSign.
        ChangeSign(sizeGrid, true);
    }

    @Override
    public void ChangeToMinus() {
        ChangeSign(sizeGrid, false);
    }

    /**
     * Design stores positions zero-based and the fields show them one-based, so a stored bridge of
     * 4 shows as 5. An engine position of 0 shows as an empty field, which matches setVesselDesign
     * storing an empty engine field as 0.
     */
    private void getVesselDesignData() {
        Design myVessel = DataManager.getMyVessel().getDVesselDTO();

        txtMaxBayNumber.setText(String.valueOf(myVessel.getMaxBay()));
        txtMaxDeckRow.setText(String.valueOf(myVessel.getMaxDeckRow()));
        txtMaxDeckTier.setText(String.valueOf(myVessel.getMaxDeckTier()));
        txtMaxHoldRow.setText(String.valueOf(myVessel.getMaxHoldRow()));
        txtMaxHoldTier.setText(String.valueOf(myVessel.getMaxHoldTier()));
        txtBridgePosition.setText(String.valueOf(myVessel.getBridgePos() + 1));
        txtEnginePosition.setText(myVessel.getEnginePos() > 0 ? String.valueOf(myVessel.getEnginePos() + 1) : "");
    }

    private void setVesselDesign() {
        Design dVessel = DataManager.getMyVessel().getDVesselDTO();

        // Captured before the setters below overwrite the design; the resizing methods measure the
        // change from these.
        prevDeckTier = dVessel.getMaxDeckTier();
        prevHoldTier = dVessel.getMaxHoldTier();
        prevHoldRow = dVessel.getMaxHoldRow();

        dVessel.setMaxBay(NullChecker.fixNullStringToZeroInt(txtMaxBayNumber.getText()));
        dVessel.setMaxDeckRow( NullChecker.fixNullStringToZeroInt(txtMaxDeckRow.getText()));
        dVessel.setMaxDeckTier( NullChecker.fixNullStringToZeroInt(txtMaxDeckTier.getText()));
        dVessel.setMaxHoldRow( NullChecker.fixNullStringToZeroInt(txtMaxHoldRow.getText()));
        dVessel.setMaxHoldTier( NullChecker.fixNullStringToZeroInt(txtMaxHoldTier.getText()));
        // Empty or 0 bridge text gives −1; any larger value is stored minus one, so 5 is stored as
        // 4.
        int bridgePos = NullChecker.fixNullStringToZeroInt(txtBridgePosition.getText()) - 1;
        if (bridgePos < -1) bridgePos = -1;
        dVessel.setBridgePos(bridgePos);

        // The engine is floored at 0 instead, so empty text and 1 both store 0, which
        // getVesselDesignData shows as empty.
        bridgePos = NullChecker.fixNullStringToZeroInt(txtEnginePosition.getText()) - 1;
        if (bridgePos < 0) bridgePos = 0;

        dVessel.setEnginePos(bridgePos);
        // The slot grid is as wide as the larger row count and as tall as both tier counts
        // together: 13 deck and 11 hold rows with 8 deck and 9 hold tiers give 13 by 17.
        dVessel.setMaxRow( (dVessel.getMaxDeckRow() > dVessel.getMaxHoldRow()) ? dVessel.getMaxDeckRow() : dVessel.getMaxHoldRow());
        dVessel.setMaxTier(dVessel.getMaxDeckTier() + dVessel.getMaxHoldTier());

        // Counted before SetStowageSizeInfo appends bays; a vessel with no bays is built from
        // scratch rather than resized.
        int baySize = 0;

        if (DataManager.getMyVessel().getBayList() != null) {
            baySize = DataManager.getMyVessel().getBayList().size();
        }

        boolean isNewVessel = (baySize == 0);

        // Adds or removes bays to match the new bay count first, so both branches below find
        // getMaxBay bays in the list.
        SetStowageSizeInfo(dVessel);

        if (isNewVessel) {
            makeNewVesselInfo(dVessel);
            // the new bays' hatches, as the profile reader makes them from the bays' hatch numbers
            CVPReqController.getInstance().readHatches(DataManager.getMyVessel(), null, 0);
        } else {
            editVesselInfo(dVessel);
        }
    }

    /**
     * Resizes every bay to the new design: it allocates the working arrays at the new sizes, fills
     * them from the old bay, sets them on the bay, and then relabels rows and tiers. The lashing
     * patterns built along the way replace the vessel's list only at the end.
     */
    private void editVesselInfo(Design dVessel) {
        ArrayList lashPatternList = new ArrayList();

        for (int i = 0; i < dVessel.getMaxBay(); i++) {
            Bay bay = DataManager.getMyVessel().getBay(i);
            newHatchClrs = new int[dVessel.getMaxDeckRow()];
            newGHatchClearType = new int[dVessel.getMaxHoldRow()];
            newCellClrs = new int[dVessel.getMaxHoldRow() + 1];
            newStackWgtDeck = new int[dVessel.getMaxDeckRow()];
            // As wide as the slot grid, as the profile reader, the Stack Weight view and its
            // editor index the hold weights.
            newStackWgtHold = new int[dVessel.getMaxRow()];
            newGhatchs = new byte[dVessel.getMaxDeckRow() * 4];
            // The hold rows' moved value: four for each row of half the deck/hold difference, plus
            // two when the counts differ in parity. 13 deck and 10 hold rows give (3/2)·4 + 1·2 =
            // 6; 12 and 10 give 4 + 0 = 4.
            int DHRowgap = (dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow()) / 2;
            String move = String.valueOf((DHRowgap * 4) + (Math.abs(dVessel.getMaxDeckRow() % 2	- dVessel.getMaxHoldRow() % 2) * 2));

            newRowDeck = new ArrayList();
            newRowHold = new ArrayList();
            newLashPattern = new LashPattern();
            // A fresh slot grid for this bay, which EditCellInformation fills.
            slots = new Cell[dVessel.getMaxDeckRow() >= dVessel.getMaxHoldRow() ? dVessel.getMaxDeckRow() : dVessel.getMaxHoldRow()][dVessel.getMaxDeckTier() + dVessel.getMaxHoldTier()];

            // Order matters: EditHatchClearance reads the old lashing pattern and deck rows,
            // EditCellClearance builds newRowHold, and EditCellInformation reads the bay's old
            // cells and slots before they are replaced.
            EditHatchClearance(dVessel, bay);
            EditStackWeightDeck(dVessel, bay);

            EditCellClearance(dVessel, bay);
            EditStackWeightHold(dVessel, bay);

            EditTierList(dVessel, bay);

            EditCellInformation(dVessel, i, bay);

            bay.setHatchCoverClr(newHatchClrs);
            bay.setGHatchClearType(newGHatchClearType);
            bay.setCellGuideClr(newCellClrs);
            // The guide clearances and the cell clear types are given the same array object.
            bay.setGCellClearType(newCellClrs);
            bay.setDeckRowList(newRowDeck);
            bay.setHoldRowList(newRowHold);
            bay.setSlots(slots);
            bay.setGHatchType(newGhatchs);
            bay.setMaxDeckStackWgt(newStackWgtDeck);
            bay.setMaxHoldStackWgt(newStackWgtHold);

            // Collected per bay and installed only after the loop, because EditHatchClearance
            // reads each bay's previous pattern from the vessel's current list by bay index.
            lashPatternList.add(newLashPattern);

            // The resets run after the new arrays are set: row labels come from the new list
            // sizes, and the hold rows all get this bay's move value.
            resetBasicInfo(dVessel, bay);
            resetRowTierArray(dVessel, bay);

            resetRowNumber(newRowDeck);
            resetRowNumber(newRowHold, move);
            resetTierNumber(dVessel, bay);
        }

        DataManager.getMyVessel().setLashPatternList(lashPatternList);
    }

    /**
     * Zeroes the frames, the LCGs and the per-row position, weight and shift arrays (sized by deck
     * rows) and sets the hatch type to B. A hold number or base tier already entered in the table
     * is kept.
     */
    private void resetBasicInfo(Design dVessel, Bay bay) {
        bay.setDeckAftFrame("0");
        bay.setDeckFwdFrame("0");

        // Three calls in a row; only the last one, a zeroed array per deck row, remains.
        bay.setHatchCoverPos(bay.getHatchCoverClr());
        bay.setHatchCoverPos(new int[dVessel.getMaxRow()]);
        bay.setHatchCoverPos(new int[dVessel.getMaxDeckRow()]);

        bay.setHatchType("B");
        bay.setHoldAftFrame("0");
        bay.setHoldFwdFrame("0");

        if (NullChecker.isNullOrEmpty(bay.getHoldNo())) bay.setHoldNo("0");
        if (NullChecker.isNullOrEmpty(bay.getBaseTier())) bay.setBaseTier("0");

        bay.setLcgDeck("0");
        bay.setLcgHold("0");
        bay.setLoadedDeckWgt(new int[dVessel.getMaxDeckRow()]);
        bay.setLoadedHoldWgt(new int[dVessel.getMaxDeckRow()]);
        bay.setPos(new int[dVessel.getMaxDeckRow()]);
        bay.setShiftEndDeck(new int[dVessel.getMaxDeckRow()]);
        bay.setShiftEndHold(new int[dVessel.getMaxDeckRow()]);
        bay.setShiftStartDeck(new int[dVessel.getMaxDeckRow()]);
        bay.setShiftStartHold(new int[dVessel.getMaxDeckRow()]);
    }

    /**
     * Row labels come from getRowNo for the new deck and hold counts. Index a up to maxHoldTier +
     * 1 gets a deck-style tier label from maxDeckTier, and later indexes get a hold-style label
     * from maxTier. With 3 deck and 2 hold tiers, a = 0..3 gives 86, 84, 82, 80 and a = 4 gives
     * 02.
     */
    private void resetRowTierArray(Design dVessel, Bay bay) {
        String[] temp = null;

        temp = new String[dVessel.getMaxDeckRow()];

        for (int a = 0; a < temp.length; a++) {
            temp[a] = getRowNo(temp.length, a);
        }

        bay.setDeckRows(temp);
        temp = new String[dVessel.getMaxHoldRow()];

        for (int a = 0; a < temp.length; a++) {
            temp[a] = getRowNo(temp.length, a);
        }

        bay.setHoldRows(temp);

        String[] temptier = new String[dVessel.getMaxDeckTier() + dVessel.getMaxHoldTier()];

        for (int a = 0; a < dVessel.getMaxDeckTier() + dVessel.getMaxHoldTier(); a++) {
            if (dVessel.getMaxHoldTier() + 1 >= a) {
                temptier[a] = getTierNo(a, true, dVessel.getMaxDeckTier());
            } else {
                temptier[a] = getTierNo(a, false, dVessel.getMaxTier());
            }
        }

        bay.setTiers(temptier);
    }

    /**
     * Computes the same tier labels as the end of resetRowTierArray and sets them on the bay
     * again.
     */
    private void resetTierNumber(Design dVessel, Bay bay) {
        String[] temptier = new String[dVessel.getMaxDeckTier() + dVessel.getMaxHoldTier()];

        for (int i = 0; i < dVessel.getMaxDeckTier() + dVessel.getMaxHoldTier(); i++) {
            if (dVessel.getMaxHoldTier() + 1 >= i) {
                temptier[i] = getTierNo(i, true, dVessel.getMaxDeckTier());
            } else {
                temptier[i] = getTierNo(i, false, dVessel.getMaxTier());
            }
        }

        bay.setTiers(temptier);
    }

    /**
     * Labels rows by position through getRowNo; six rows become 06, 04, 02, 01, 03, 05.
     */
    private void resetRowNumber(List rowList) {
        int size = rowList.size();

        for (int i = 0; i < size; i++) {
            Row row = (Row) rowList.get(i);

            row.setRowNo(getRowNo(size, i));
        }
    }

    /**
     * The same labels, and every row also gets the given moved value.
     */
    private void resetRowNumber(List rowList, String move) {
        int size = rowList.size();

        for (int i = 0; i < size; i++) {
            Row row = (Row) rowList.get(i);

            row.setRowNo(getRowNo(size, i));
            row.setMoved(move);
        }
    }

    /**
     * Grows or shrinks the bay's deck and hold tier lists in place by the change from prevDeckTier
     * and prevHoldTier, always at index 0. moveCellSlots likewise shifts or drops the first tiers
     * of each part of the slot grid. Going from 4 to 6 deck tiers creates tiers 92 and then 90,
     * each inserted at the front, so the list starts 90, 92.
     */
    private void EditTierList(Design dVessel, Bay bay) {
        int diff = 0;

        if (prevDeckTier < dVessel.getMaxDeckTier()) {
            diff = dVessel.getMaxDeckTier() - prevDeckTier;

            for (int i = 0; i < diff; i++) {
                Tier tier = new Tier(dVessel.getVesselCode());

                tier.setBayNo(bay.getBayNo());
                tier.setTierNo(getTierNo(i, true, dVessel.getMaxDeckTier()));
                tier.setWeight("0");
                tier.setVcg("0");

                bay.getDeckTierList().add(0, tier);
            }
        } else if (prevDeckTier > dVessel.getMaxDeckTier()) {
            diff = prevDeckTier - dVessel.getMaxDeckTier();

            for (int i = 0; i < diff; i++) {
                bay.getDeckTierList().remove(0);
            }
        }

        if (prevHoldTier < dVessel.getMaxHoldTier()) {
            diff = dVessel.getMaxHoldTier() - prevHoldTier;

            for (int i = 0; i < diff; i++) {
                Tier tier = new Tier(dVessel.getVesselCode());

                tier.setBayNo(bay.getBayNo());
                // With maxHoldTier 5 and two new tiers, the labels are 10 and then 08; the later
                // one ends up first.
                tier.setTierNo(getTierNo(i, false, dVessel.getMaxHoldTier()));
                tier.setHoldDeck("H");
                tier.setWeight("0");
                tier.setVcg("0");
                bay.getHoldTierList().add(0, tier);
            }
        } else if (prevHoldTier > dVessel.getMaxHoldTier()) {
            // Shrinking removes tiers from the front, as the deck branch does.
            diff = prevHoldTier - dVessel.getMaxHoldTier();

            for (int i = 0; i < diff; i++) {
                bay.getHoldTierList().remove(0);
            }
        }
    }

    /**
     * rowDiff compares the new deck row count with the row count of the bay's old cell array; the
     * tier changes come from the captured prev values. The slots field is then filled in three
     * steps: copy the old cells shifted, create cells for the gaps, and rebuild the deck and hold
     * cell lists.
     */
    private void EditCellInformation(Design dVessel, int bayIndex, Bay bay) {
        int rowDiff = dVessel.getMaxDeckRow() - bay.getCells().length;
        int deckTierDiff = dVessel.getMaxDeckTier() - prevDeckTier;
        int holdTierDiff = dVessel.getMaxHoldTier() - prevHoldTier;

        moveCellSlots(bay, rowDiff, deckTierDiff, holdTierDiff);

        makeEmptySlots(dVessel, bay, bayIndex);

        bay.setSlots(slots);

        makeCellList(dVessel, bay, rowDiff, deckTierDiff, holdTierDiff);
    }

    /**
     * Rebuilds both cell lists from the new slot grid, by row and then by tier, and overwrites
     * each cell's rowIdx and tierIdx with its new grid position. Deck cells are the tiers below
     * maxDeckTier and hold cells the tiers after them. Empty slots are skipped, and both loops
     * cover the first maxDeckRow rows.
     */
    private void makeCellList(Design dVessel, Bay bay, int rowDiff, int deckTierDiff, int holdTierDiff) {
        Cell cell;

        bay.getDeckCellList().clear();
        bay.getHoldCellList().clear();

        int move_deck = 0;
        int move_hold = 0;
        if (dVessel.getMaxDeckRow() > dVessel.getMaxHoldRow() && rowDiff > 0) {
        	move_deck = Math.round((dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow()) / 2f);
        }

        if (prevDeckTier < dVessel.getMaxDeckTier())
            move_deck = dVessel.getMaxDeckTier() - prevDeckTier;

        if (prevHoldTier < dVessel.getMaxHoldTier())
            move_hold = dVessel.getMaxHoldTier() - prevHoldTier;

        for (int j = 0; j < dVessel.getMaxDeckRow(); j++) {
            for (int i = 0; i < dVessel.getMaxDeckTier(); i++) {
                cell = bay.getSlot(j, i);

                if (cell != null) {
                    cell.rowIdx = j;
                    cell.tierIdx = i;
                    bay.getDeckCellList().add(cell);
                }
            }
        }

        for (int j = 0; j < dVessel.getMaxDeckRow(); j++) {
            for (int i = dVessel.getMaxDeckTier(); i < dVessel.getMaxDeckTier()	+ dVessel.getMaxHoldTier(); i++) {
                cell = bay.getSlot(j, i);

                if (cell != null) {
                    cell.rowIdx = j;
                    cell.tierIdx = i;
                    bay.getHoldCellList().add(cell);
                }
            }
        }
    }

    /**
     * Hold rows are centred under the deck rows: diff is deck rows minus hold rows, the left gap
     * is diff/2 and the right gap the rest. 13 deck and 10 hold rows give gaps of 1 and 2, so hold
     * tiers exist only in rows 1 to 10. When there are more hold rows than deck rows, both gaps
     * are zero or negative and every row counts.
     */
    private void makeEmptySlots(Design dVessel, Bay bay, int bayIndex) {
        int diff = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow();
        int holdLeftGap = diff / 2;
        int holdRightGap = diff - holdLeftGap;

        for (int i = 0; i < slots.length; i++) {
            for (int j = 0; j < slots[i].length; j++) {
                if (slots[i][j] == null) {
                    Cell cell;

                    if (j >= dVessel.getMaxDeckTier()) {
                        if (i >= holdLeftGap && i < slots.length - holdRightGap) {
                            cell = new Cell(bayIndex, i, j);
                        } else {
                            continue;
                        }
                    } else {
                        cell = new Cell(bayIndex, i, j);
                    }

                    // New cells get slot type 0 and take the bay's number and cell size.
                    cell.setSlotType("0");

                    cell.setBayNo(bay.getBayNo());
                    cell.setCellSize(bay.getCellSize());

                    slots[i][j] = cell;
                } else {
                    // Hold slots outside the hold row range are dropped
                    if (j >= dVessel.getMaxDeckTier()) {
                        if (!(i >= holdLeftGap && i < slots.length - holdRightGap)) {
                            slots[i][j] = null;
                        }
                    }
                }
            }
        }
    }

    // Copies the existing slots of the bay into the resized slot array, shifted by the row and tier changes
    private void moveCellSlots(Bay bay, int rowDiff, int deckTierDiff, int holdTierDiff) {
        int diff = 0;

        // Half the row change, rounded by Math.round: a change of 3 gives 2, and a change of 1
        // gives 1.
        diff = Math.round(Math.abs(rowDiff) / 2f);


        for (int i = 0; i < bay.getSlots().length; i++) {
            // Rows added or unchanged: every old row i moves to row i + diff, centring the old
            // rows in the wider grid, so going from 11 to 13 deck rows puts old row 0 at row 1.
            if (rowDiff >= 0) {
                int leftDeckGap = diff;

                // Hold part, the tiers from prevDeckTier on: each moves by the deck tier change
                // plus the hold tier change, so with prevDeckTier 4, two deck tiers and one hold
                // tier added, old tier 5 lands at tier 8. When hold tiers shrink, the first
                // |holdTierDiff| hold tiers are dropped.
                for (int j = prevDeckTier; j < bay.getSlots()[i].length; j++) {
                    if (holdTierDiff >= 0) {
                        if (bay.getSlots()[i][j] != null) {
                            this.slots[i + leftDeckGap][j + deckTierDiff + holdTierDiff] = bay.getSlots()[i][j];
                        } else {
                            this.slots[i + leftDeckGap][j + deckTierDiff + holdTierDiff] = null;
                        }
                    } else {
                        if (j >= prevDeckTier - holdTierDiff) {
                            if (bay.getSlots()[i][j] != null) {
                                this.slots[i + leftDeckGap][j + deckTierDiff + holdTierDiff] = bay.getSlots()[i][j];
                            } else {
                                this.slots[i + leftDeckGap][j + deckTierDiff + holdTierDiff] = null;
                            }
                        }
                    }
                }

                // Deck part: tier j moves to j + deckTierDiff. When deck tiers shrink, the first
                // |deckTierDiff| tiers are dropped, so going from 6 to 4 tiers puts old tier 2 at
                // tier 0.
                for (int j = 0; j < prevDeckTier; j++) {
                    if (deckTierDiff >= 0) {
                        if (bay.getSlots()[i][j] != null) {
                            this.slots[i + leftDeckGap][j + deckTierDiff] = bay.getSlots()[i][j];
                        } else {
                            this.slots[i + leftDeckGap][j + deckTierDiff] = null;
                        }
                    } else {
                        if (j >= (0 - deckTierDiff)) {
                            if (bay.getSlots()[i][j] != null) {
                                this.slots[i + leftDeckGap][j + deckTierDiff] = bay.getSlots()[i][j];
                            } else {
                                this.slots[i + leftDeckGap][j + deckTierDiff] = null;
                            }
                        }
                    }
                }
            } else {
                // Rows removed: leftDeckGap is how many old rows are cut from the left of the deck
                // part. A rowDiff of −3 gives diff 2 and a leftDeckGap of 3 + 1 − 2 = 2; −2 gives
                // diff 1 and a leftDeckGap of 1; −1 gives 1.
                int leftDeckGap;

                if (rowDiff % 2 == 0) {

                    leftDeckGap = Math.abs(rowDiff) - diff;
                } else {

                    leftDeckGap = Math.abs(rowDiff) + 1 - diff;
                }

                // Left offset of the old hold rows inside the old grid: the old row count minus
                // the old hold rows (the guide array holds hold rows + 1), halved. 13 old rows
                // with a 12-entry guide array give (13 − 11)/2 = 1.
                int leftHoldGap = (bay.getCells().length - (bay.getCellGuideClr().length - 1)) / 2;

                // Old hold rows from that offset on are copied. They move left by diff when hold
                // tiers are kept or added, and by leftDeckGap when hold tiers are removed.
                if (i >= leftHoldGap && i <= slots.length) {
                    for (int j =  prevDeckTier; j < bay.getSlots()[i].length; j++) {
                        if (holdTierDiff >= 0) {
                            if (bay.getSlots()[i][j] != null) {
                                this.slots[i - diff][j + holdTierDiff + deckTierDiff] = bay.getSlots()[i][j];
                            } else {
                                this.slots[i - diff][j + holdTierDiff + deckTierDiff] = null;
                            }
                        } else {
                            if (j >= prevDeckTier - holdTierDiff) {
                                if (bay.getSlots()[i][j] != null) {
                                    this.slots[i - leftDeckGap][j + holdTierDiff + deckTierDiff] = bay.getSlots()[i][j];
                                } else {
                                    this.slots[i - leftDeckGap][j + holdTierDiff + deckTierDiff] = null;
                                }
                            }
                        }
                    }
                }

                // The deck part of each old row from leftDeckGap on moves left by leftDeckGap,
                // with the same tier shifts as in the branch above.
                if (i >= leftDeckGap && i <= slots.length) {
                    for (int j = 0; j < prevDeckTier; j++) {
                        if (deckTierDiff >= 0) {
                            if (bay.getSlots()[i][j] != null) {
                                this.slots[i - leftDeckGap][j + deckTierDiff] = bay.getSlots()[i][j];
                            } else {
                                this.slots[i - leftDeckGap][j + deckTierDiff] = null;
                            }
                        } else {
                            if (j >= (0 - deckTierDiff)) {
                                if (bay.getSlots()[i][j] != null) {
                                    this.slots[i - leftDeckGap][j + deckTierDiff] = bay.getSlots()[i][j];
                                } else {
                                    this.slots[i - leftDeckGap][j + deckTierDiff] = null;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * newStackWgtHold is maxRow wide (set in editVesselInfo). diff compares the old weight array
     * with the old hold row count, and is 0 when the bay had no hold rows (a guide array of length
     * 1). Growing pads shareH zeros on the left, copies the old weights and pads zeros after them.
     * Old weights of length 13 with 11 old hold rows give diff 2 and shareH 1, and a new width of
     * 15 yields 0, w0..w12, 0.
     */
    private void EditStackWeightHold(Design dVessel, Bay bay) {
        int diff = Math.abs(bay.getMaxHoldStackWgt().length - (bay.getCellGuideClr().length - 1));

        if (bay.getCellGuideClr().length == 1) {
            diff = 0;
        }

        int shareH = Math.round(diff / 2f);
        int leftGap = shareH;
        int cnt = 0;

        if (bay.getMaxHoldStackWgt().length < newStackWgtHold.length) {
            leftGap = shareH;

            for (int j = 0; j < newStackWgtHold.length; j++) {
                if (j < leftGap) {
                    newStackWgtHold[j] = 0;
                } else if (cnt < bay.getMaxHoldStackWgt().length) {
                    cnt++;
                    newStackWgtHold[j] = bay.getMaxHoldStackWgt()[j - leftGap];
                } else {
                    newStackWgtHold[j] = 0;
                }
            }
        } else if (bay.getMaxHoldStackWgt().length > newStackWgtHold.length) {
            // Shrinking copies a window that starts at diff − shareH; an equal length reuses the
            // old array as it is.
            leftGap = diff - shareH;

            for (int j = 0; j < newStackWgtHold.length; j++) {
                newStackWgtHold[j] = bay.getMaxHoldStackWgt()[j + leftGap];
            }
        } else {
            newStackWgtHold = bay.getMaxHoldStackWgt();
        }
    }

    /**
     * Resizes the hold clearances (hold rows + 1 entries) and the hold row list around the centre,
     * and recomputes each row's moved value. The old hold row count is the guide length minus one.
     * diff is the hold row change, and shareH, half of it rounded, is the left padding. move is
     * four for each row of half the new deck/hold gap.
     */
    private void EditCellClearance(Design dVessel, Bay bay) {
        int diff = Math.abs(dVessel.getMaxHoldRow() - (bay.getCellGuideClr().length - 1));

        if (bay.getCellGuideClr().length == 1) {
            diff = 0;
        }

        int shareH = Math.round(diff / 2f);
        int leftGap = shareH;
        int cnt = 0;
        int DHRowgap = (dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow()) / 2;
        String move = String.valueOf(DHRowgap * 4);

        if (bay.getCellGuideClr().length < newCellClrs.length) {
            leftGap = shareH;
            int newRowMove = 0;

            for (int j = 0; j < newCellClrs.length; j++) {
                if (j < leftGap) {
                    newCellClrs[j] = 0;

                    // Left padding: a zero clearance and a new hold row with the base move.
                    Row row = getNewRow(dVessel, bay.getBayNo(), "H", move, j);
                    newRowHold.add(row);
                } else if (cnt < bay.getHoldRowList().size()) {
                    cnt++;
                    newCellClrs[j] = bay.getCellGuideClr()[j - leftGap];

                    ((Row) bay.getHoldRowList().get(j - leftGap)).setIdx(j);
                    // Kept rows get their new index and a moved value shifted by the new centring:
                    // old moved − round(hold row change/2)·4 + move. Deck 14 with hold going from
                    // 10 to 12 and an old moved of 8 gives move 4 and 8 − 4 + 4 = 8.
                    newRowMove = NullChecker.fixNullStringToZeroInt(((Row) bay.getHoldRowList().get(j - leftGap)).getMoved())
                            - Math.round((dVessel.getMaxHoldRow() - prevHoldRow) / 2f) * 4
                            + NullChecker.fixNullStringToZeroInt(move);
                    ((Row) bay.getHoldRowList().get(j - leftGap)).setMoved(String.valueOf(newRowMove));
                    newRowHold.add(bay.getHoldRowList().get(j - leftGap));
                } else {
                    // Right padding continues from the last kept row's moved value, adding move
                    // each step. The final entry, the extra one beyond the rows, gets no row.
                    newCellClrs[j] = 0;
                    newRowMove += NullChecker.fixNullStringToZeroInt(move);

                    if (j < newCellClrs.length - 1) {
                        Row row = getNewRow(dVessel, bay.getBayNo(), "H", NullChecker.fixNullString(newRowMove), j);
                        newRowHold.add(row);
                    }
                }
            }
        } else if (bay.getCellGuideClr().length > newCellClrs.length) {
            // Shrinking: every old hold row first gets the base move, then a window of clearances
            // and rows starting at diff − shareH is kept.
            for (int i = 0; i < bay.getHoldRowList().size(); i++) {
                Row row = (Row) bay.getHoldRowList().get(i);
                row.setMoved(move);
            }

            leftGap = diff - shareH;

            for (int j = 0; j < newCellClrs.length; j++) {
                newCellClrs[j] = bay.getCellGuideClr()[j + leftGap];
                newRowHold.add(bay.getHoldRowList().get(j + leftGap));
            }
        } else {
            // Same count: the rows get the base move only when isSame has set one of the flags.
            if (bHoldTierFlag || bHoldRowFlag) {
                for (int i = 0; i < bay.getHoldRowList().size(); i++) {
                    Row row = (Row) bay.getHoldRowList().get(i);
                    row.setMoved(move);
                }
            }

            newCellClrs = bay.getCellGuideClr();
            newRowHold = bay.getHoldRowList();
        }
    }

    /**
     * The same centring as EditStackWeightHold, with diff being the change from the old deck
     * weight array's length to the new deck row count. Going from 11 to 13 rows adds one zero on
     * each side; going from 13 to 11 drops the first and last weights.
     */
    private void EditStackWeightDeck(Design dVessel, Bay bay) {
        int diff = Math.abs(dVessel.getMaxDeckRow() - bay.getMaxDeckStackWgt().length);
        int shareD = Math.round(diff / 2f);
        int leftGap = shareD;
        int cnt = 0;

        if (bay.getMaxDeckStackWgt().length < newStackWgtDeck.length) {
            leftGap = shareD;

            for (int j = 0; j < newStackWgtDeck.length; j++) {
                if (j < leftGap) {
                    newStackWgtDeck[j] = 0;
                } else if (cnt < bay.getMaxDeckStackWgt().length) {
                    cnt++;
                    newStackWgtDeck[j] = bay.getMaxDeckStackWgt()[j - leftGap];
                } else {
                    newStackWgtDeck[j] = 0;
                }
            }
        } else if (bay.getMaxDeckStackWgt().length > newStackWgtDeck.length) {
            leftGap = diff - shareD;

            for (int j = 0; j < newStackWgtDeck.length; j++) {
                newStackWgtDeck[j] = bay.getMaxDeckStackWgt()[j + leftGap];
            }
        } else {
            newStackWgtDeck = bay.getMaxDeckStackWgt();
        }
    }

    /**
     * Resizes the per-row hatch clearances, the four hatch-type bytes per row, the deck row list
     * and the bay's lashing entries together, so index j in each of them refers to the same deck
     * row.
     */
    private void EditHatchClearance(Design dVessel, Bay bay) {
        int diff = Math.abs(dVessel.getMaxDeckRow() - bay.getHatchCoverClr().length);

        // The skip tests the hold guide array: with no old hold rows diff is 0, so a grown row
        // count copies from the left without left padding.
        if (bay.getCellGuideClr().length == 1) {
            diff = 0;
        }

        int shareD = Math.round(diff / 2f);
        int leftGap = shareD;
        int cnt = 0;
        int cntLashing = 0;
        // move is 0 for left-padded rows and then follows the last kept row, so rows padded on the
        // right copy its moved value.
        String move = "0";
        // The bay's previous lashing pattern, read by bay index from the list that editVesselInfo
        // has not yet replaced.
        LashPattern pattern = (LashPattern) DataManager.getMyVessel().getLashPatternList().get(bay.getBayIdx());

        if (bay.getHatchCoverClr().length < newHatchClrs.length) {
            leftGap = shareD;

            for (int j = 0; j < newHatchClrs.length; j++) {
                if (j < leftGap) {
                    newHatchClrs[j] = 0;

                    for (int k = 0; k < 4; k++) {
                        // Four hatch type bytes are kept per deck row, stored at index row * 4 +
                        // k. A row added on the left has none yet.
                        newGhatchs[j * 4 + k] = 0;
                    }

                    Row row = getNewRow(dVessel, "D", move, j);
                    newRowDeck.add(row);
                    // New rows get default lashing values; kept rows take the old entries in order
                    // through cntLashing.
                    setLashingData(pattern, -1);
                } else {
                    if (cnt < bay.getHatchCoverClr().length) {
                        cnt++;
                        newHatchClrs[j] = bay.getHatchCoverClr()[j - leftGap];

                        for (int k = 0; k < 4; k++) {
                            newGhatchs[j * 4 + k] = bay.getGHatchType()[(j - leftGap) * 4 + k];
                        }

                        move = ((Row) bay.getDeckRowList().get(j - leftGap)).getMoved();
                        ((Row) bay.getDeckRowList().get(j - leftGap)).setIdx(j);
                        newRowDeck.add(bay.getDeckRowList().get(j - leftGap));
                        setLashingData(pattern, cntLashing);
                        cntLashing++;
                    } else {
                        newHatchClrs[j] = 0;

                        for (int k = 0; k < 4; k++) {
                            newGhatchs[j * 4 + k] = 0;
                        }

                        Row row = getNewRow(dVessel, "D", move, j);
                        newRowDeck.add(row);
                        setLashingData(pattern, -1);
                    }
                }
            }
        } else if (bay.getHatchCoverClr().length > newHatchClrs.length) {
            // Shrinking keeps the window from diff − shareH for the clearances, hatch bytes and
            // rows, while the lashing entries are taken from index 0 onward.
            leftGap = diff - shareD;

            for (int j = 0; j < newHatchClrs.length; j++) {
                newHatchClrs[j] = bay.getHatchCoverClr()[j + leftGap];

                for (int k = 0; k < 4; k++) {
                    newGhatchs[j * 4 + k] = bay.getGHatchType()[(j + leftGap) * 4 + k];
                }

                newRowDeck.add(bay.getDeckRowList().get(j + leftGap));
                setLashingData(pattern, cntLashing);
                cntLashing++;
            }
        } else {
            newHatchClrs = bay.getHatchCoverClr();
            newGhatchs = bay.getGHatchType();
            newRowDeck = bay.getDeckRowList();
        }

        // The hold-row hatch clear types take the centred slice of the deck clearances: 13 deck
        // and 11 hold rows give an offset of 1, so hold row i uses deck clearance i + 1.
        diff = Math.abs(dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow());
        diff = Math.abs(diff / 2);

        for (int i = 0; i < newGHatchClearType.length; i++) {
            newGHatchClearType[i] = newHatchClrs[i + diff];
        }
    }

    // A negative index or a missing pattern falls back to the default lashing values
    private void setLashingData(LashPattern pattern, int cntLashing) {
        // Each call appends one entry to each of the four lists of newLashPattern, so the lists
        // grow in step, one entry per call. The defaults are 0000 for the patterns and 0 for the
        // bridge values.
        if (pattern != null && !isListNull(
                pattern.getLashingPatternFore(), cntLashing)) {
            newLashPattern.addLashingPatternFore(pattern
                    .getLashingPatternFore().get(cntLashing));
        } else {
            newLashPattern.addLashingPatternFore("0000");
        }

        if (pattern != null && !isListNull(
                pattern.getLashingPatternAfter(), cntLashing)) {
            newLashPattern.addLashingPatternAfter(pattern
                    .getLashingPatternAfter().get(cntLashing));
        } else {
            newLashPattern.addLashingPatternAfter("0000");
        }

        if (pattern != null && !isListNull(pattern.getLashingBridgeFore(),
                cntLashing)) {
            newLashPattern.addLashingBridgeFore(pattern
                    .getLashingBridgeFore().get(cntLashing));
        } else {
            newLashPattern.addLashingBridgeFore("0");
        }

        if (pattern != null && !isListNull(pattern.getLashingBridgeAfter(),
                cntLashing)) {
            newLashPattern.addLashingBridgeAfter(pattern
                    .getLashingBridgeAfter().get(cntLashing));
        } else {
            newLashPattern.addLashingBridgeAfter("0");
        }
    }

    /**
     * True when the list is null, the index is negative or past the end, or the entry is null;
     * setLashingData passes −1 to get the defaults.
     */
    private boolean isListNull(List lashingList, int index) {
        if (lashingList == null) {
            return true;
        }

        if (index < 0) {
            return true;
        }

        if (index > lashingList.size() - 1) {
            return true;
        }

        if (lashingList.get(index) == null) {
            return true;
        }

        return false;
    }

    /**
     * New rows have an empty row number, which resetRowNumber fills later, and zero TCG and
     * weight. This form sets no bay number; the overload below does.
     */
    private Row getNewRow(Design dVessel, String hold_deck, String move, int j) {
        Row row = new Row(dVessel.getVesselCode());

        row.setIdx(j);
        row.setHoldDeck(hold_deck);
        row.setMoved(move);
        row.setRowNo("");
        row.setTcg("0");
        row.setWeight("0");

        return row;
    }

    private Row getNewRow(Design dVessel, String bayNo, String hold_deck, String move, int j) {
        Row row = new Row(dVessel.getVesselCode());

        row.setIdx(j);
        row.setBayNo(bayNo);
        row.setHoldDeck(hold_deck);
        row.setMoved(move);
        row.setRowNo("");
        row.setTcg("0");
        row.setWeight("0");

        return row;
    }

    /**
     * Builds one appended bay. When bays are being added (prevBaySize below the new count), its
     * tiers use the previous deck and hold tier counts. editVesselInfo measures tier changes from
     * prevDeckTier and prevHoldTier for every bay, so it then resizes this bay like the old ones.
     * Rows already use the new counts.
     */
    private void makeNewBayInit(Design dVessel, Bay bay) {
        String[] temptier = null;
        String[] temp = null;
        int bayIndex = bay.getBayIdx();
        ArrayList<Tier> templist = null;
        int DHRowgap = (dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow()) / 2;
        String move = String.valueOf((DHRowgap * 4) + (Math.abs(dVessel.getMaxDeckRow() % 2 - dVessel.getMaxHoldRow()	% 2) * 2));

        newHatchClrs = new int[dVessel.getMaxDeckRow()];
        newGHatchClearType = new int[dVessel.getMaxHoldRow()];
        newCellClrs = new int[dVessel.getMaxHoldRow() + 1];
        newStackWgtDeck = new int[dVessel.getMaxDeckRow()];
        newStackWgtHold = new int[dVessel.getMaxHoldRow()];
        newGhatchs = new byte[dVessel.getMaxDeckRow() * 4];
        newRowDeck = new ArrayList();
        newRowHold = new ArrayList();

        int deckTierSize = 0;
        int holdTierSize = 0;

        if (prevBaySize < dVessel.getMaxBay()) {
            deckTierSize = prevDeckTier;
            holdTierSize = prevHoldTier;
        } else {
            deckTierSize = dVessel.getMaxDeckTier();
            holdTierSize = dVessel.getMaxHoldTier();
        }

        int totTierSize = deckTierSize + holdTierSize;
        int slotRowSize = dVessel.getMaxDeckRow() >= dVessel.getMaxHoldRow() ? dVessel.getMaxDeckRow() : dVessel.getMaxHoldRow();
        // A local grid of the same name as the field, used only for this bay.
        Cell[][] slots = new Cell[slotRowSize][deckTierSize + holdTierSize];

        for (int j = 0; j < newHatchClrs.length; j++) {
            Row row = new Row(dVessel.getVesselCode());

            row.setIdx(j);
            row.setHoldDeck("D");
            row.setMoved("0");
            row.setRowNo(getRowNo(newHatchClrs.length, j));
            row.setWeight("0");
            row.setTcg("0");

            newRowDeck.add(row);
        }

        for (int j = 0; j < newStackWgtHold.length; j++) {
            Row row = new Row(dVessel.getVesselCode());

            row.setIdx(j);
            row.setHoldDeck("H");
            row.setMoved(move);
            row.setWeight("0");
            row.setTcg("0");
            row.setRowNo(getRowNo(newStackWgtHold.length, j));

            newRowHold.add(row);
        }

        // Every position gets a cell, including the hold positions outside the hold rows.
        for (int j = 0; j < slots.length; j++) {
            for (int k = 0; k < totTierSize; k++) {
                Cell cell = new Cell(bayIndex, j, k);

                cell.setSlotType("0");
                slots[j][k] = cell;
            }
        }

        bay.setHatchCoverClr(newHatchClrs);
        bay.setGHatchClearType(newGHatchClearType);
        bay.setCellGuideClr(newCellClrs);
        bay.setGCellClearType(newCellClrs);
        bay.setDeckRowList(newRowDeck);
        bay.setHoldRowList(newRowHold);
        bay.setSlots(slots);
        // cells takes the slot grid's shape; EditCellInformation and moveCellSlots later read its
        // row count as the bay's old row count.
        bay.setCells(new int[slots.length][slots[0].length]);
        bay.setGHatchType(newGhatchs);
        bay.setMaxDeckStackWgt(newStackWgtDeck);
        bay.setMaxHoldStackWgt(newStackWgtHold);

        ArrayList<Cell> tempCell = new ArrayList<Cell>();

        for (int i = 0; i < dVessel.getMaxDeckRow(); i++) {
            for (int j = 0; j < deckTierSize; j++) {
                tempCell.add(slots[i][j]);
            }
        }

        bay.setDeckCellList(tempCell);
        tempCell = new ArrayList<Cell>();

        // Hold cells are the centred rows, offset by (deck − hold)/2, in the tiers after the deck
        // part; their cell size is set to 0.
        for (int i = 0; i < dVessel.getMaxHoldRow(); i++) {
            for (int j = 0; j < holdTierSize; j++) {
                slots[i + (dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow()) / 2][j + deckTierSize].setCellSize(0);
                tempCell.add(slots[i + (dVessel.getMaxDeckRow() - dVessel
                        .getMaxHoldRow()) / 2][j + deckTierSize]);
            }
        }

        bay.setHoldCellList(tempCell);
        temp = new String[dVessel.getMaxDeckRow()];

        for (int a = 0; a < temp.length; a++) {
            temp[a] = getRowNo(temp.length, a);
        }

        bay.setDeckRows(temp);
        temp = new String[dVessel.getMaxHoldRow()];

        for (int a = 0; a < temp.length; a++) {
            temp[a] = getRowNo(temp.length, a);
        }

        bay.setHoldRows(temp);
        bay.setHoldCellList(tempCell);

        bay.setDeckAftFrame("0");
        bay.setDeckFwdFrame("0");

        bay.setHatchCoverPos(bay.getHatchCoverClr());
        bay.setHatchCoverPos(new int[dVessel.getMaxRow()]);
        bay.setHatchCoverPos(new int[dVessel.getMaxDeckRow()]);
        bay.setHatchType("B");
        bay.setHoldAftFrame("0");
        bay.setHoldFwdFrame("0");

        bay.setHoldNo("0");
        bay.setBaseTier("0");
        bay.setLcgDeck("0");
        bay.setLcgHold("0");
        bay.setLoadedDeckWgt(new int[dVessel.getMaxDeckRow()]);
        bay.setLoadedHoldWgt(new int[dVessel.getMaxDeckRow()]);
        bay.setPos(new int[dVessel.getMaxDeckRow()]);
        bay.setShiftEndDeck(new int[dVessel.getMaxDeckRow()]);
        bay.setShiftEndHold(new int[dVessel.getMaxDeckRow()]);
        bay.setShiftStartDeck(new int[dVessel.getMaxDeckRow()]);
        bay.setShiftStartHold(new int[dVessel.getMaxDeckRow()]);

        temptier = new String[dVessel.getMaxDeckTier() + dVessel.getMaxHoldTier()];

        // Tier labels here run hold tiers first: with 2 hold and 3 deck tiers they are 00, 02, 80,
        // 82, 84.
        for (int a = 0; a < totTierSize; a++) {
            if (holdTierSize > a) {
                temptier[a] = df00.format(2 * a);
            } else {
                temptier[a] = df00.format(80 + (a - holdTierSize) * 2);
            }
        }

        bay.setTiers(temptier);

        templist = new ArrayList<Tier>();

        // With deckTierSize 3 the deck tiers are 86, 84, 82 at idx 0..2; the hold tiers continue
        // their idx after the deck tiers.
        for (int i = 0; i < deckTierSize; i++) {
            Tier tempTier = new Tier(DataManager.getMyVessel().getVesselCode());

            tempTier.setHoldDeck("D");
            tempTier.setBayNo(bay.getBayNo());
            tempTier.setWeight("0");
            tempTier.setVcg("0");
            tempTier.setTierNo(getTierNo(i, true, deckTierSize));
            tempTier.setIdx(i);
            templist.add(tempTier);
        }

        bay.setDeckTierList(templist);

        templist = new ArrayList<Tier>();

        for (int i = 0; i < holdTierSize; i++) {
            Tier tempTierHold = new Tier(DataManager.getMyVessel().getVesselCode());

            tempTierHold.setHoldDeck("H");
            tempTierHold.setBayNo(bay.getBayNo());
            tempTierHold.setWeight("0");
            tempTierHold.setVcg("0");
            tempTierHold.setTierNo(getTierNo(i, false, holdTierSize));
            tempTierHold.setIdx(deckTierSize + i);

            templist.add(tempTierHold);
        }

        bay.setHoldTierList(templist);
    }

    /**
     * For a vessel that had no bays: rebuilds each of the getMaxBay bays at the new sizes,
     * replacing what makeNewBayInit built when SetStowageSizeInfo created them.
     */
    private void makeNewVesselInfo(Design dVessel) {
        Bay bay = null;
        int DHRowgap = (dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow()) / 2;
        String move = String.valueOf((DHRowgap * 4) + (Math.abs(dVessel.getMaxDeckRow() % 2 - dVessel.getMaxHoldRow()	% 2) * 2));

        for (int i = 0; i < dVessel.getMaxBay(); i++) {
            bay = DataManager.getMyVessel().getBay(i);
            newHatchClrs = new int[dVessel.getMaxDeckRow()];
            newGHatchClearType = new int[dVessel.getMaxHoldRow()];
            newCellClrs = new int[dVessel.getMaxHoldRow() + 1];
            newStackWgtDeck = new int[dVessel.getMaxDeckRow()];
            newStackWgtHold = new int[dVessel.getMaxHoldRow()];
            newGhatchs = new byte[dVessel.getMaxDeckRow() * 4];
            newRowDeck = new ArrayList();
            newRowHold = new ArrayList();
            newLashPattern = new LashPattern();

            Cell[][] slots = new Cell[dVessel.getMaxDeckRow() >= dVessel.getMaxHoldRow() ? dVessel.getMaxDeckRow() : dVessel.getMaxHoldRow()][dVessel.getMaxDeckTier() + dVessel.getMaxHoldTier()];

            for (int j = 0; j < newHatchClrs.length; j++) {
                Row row = new Row(dVessel.getVesselCode());

                row.setIdx(j);
                row.setHoldDeck("D");
                row.setMoved("0");
                row.setRowNo(getRowNo(newHatchClrs.length, j));
                row.setWeight("0");
                row.setTcg("0");
                newRowDeck.add(row);
            }

            for (int j = 0; j < newStackWgtHold.length; j++) {
                Row row = new Row(dVessel.getVesselCode());

                row.setIdx(j);
                row.setHoldDeck("H");
                row.setMoved(move);
                row.setWeight("0");
                row.setTcg("0");
                row.setRowNo(getRowNo(newStackWgtHold.length, j));
                newRowHold.add(row);
            }

            // Starts the bay's lashing pattern with 31 default entries, whatever the row count.
            for (int cnt = 0; cnt < 31; cnt++) {
                setLashingData(null, -1);
            }

            for (int j = 0; j < slots.length; j++) {
                for (int k = 0; k < dVessel.getMaxTier(); k++) {
                    // Each cell takes the loop index as its bay index.
                    Cell cell = new Cell(i, j, k);
                    cell.setSlotType("0");

                    slots[j][k] = cell;
                }
            }

            bay.setHatchCoverClr(newHatchClrs);
            bay.setGHatchClearType(newGHatchClearType);
            bay.setCellGuideClr(newCellClrs);
            bay.setGCellClearType(newCellClrs);
            bay.setDeckRowList(newRowDeck);
            bay.setHoldRowList(newRowHold);
            bay.setSlots(slots);
            bay.setCells(new int[slots.length][slots[0].length]);
            bay.setGHatchType(newGhatchs);
            bay.setMaxDeckStackWgt(newStackWgtDeck);
            bay.setMaxHoldStackWgt(newStackWgtHold);
            // in place of the empty pattern SetStowageSizeInfo gave the bay
            DataManager.getMyVessel().getLashPatternList().set(i, newLashPattern);

            ArrayList<Cell> tempCell = new ArrayList<Cell>();

            for (int a = 0; a < dVessel.getMaxDeckRow(); a++) {
                for (int b = 0; b < dVessel.getMaxDeckTier(); b++) {
                    tempCell.add(slots[a][b]);
                }
            }

            bay.setDeckCellList(tempCell);
            tempCell = new ArrayList<Cell>();

            for (int a = 0; a < dVessel.getMaxHoldRow(); a++) {
                for (int b = 0; b < dVessel.getMaxHoldTier(); b++) {
                    // Hold cells are centred under the deck rows and get cell size 0, as in
                    // makeNewBayInit.
                    slots[a + (dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow()) / 2][b + dVessel.getMaxDeckTier()].setCellSize(0);
                    tempCell.add(slots[a + (dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow()) / 2][b + dVessel.getMaxDeckTier()]);
                }
            }

            bay.setHoldCellList(tempCell);

            String[] temp = new String[dVessel.getMaxDeckRow()];

            for (int a = 0; a < temp.length; a++) {
                temp[a] = getRowNo(temp.length, a);
            }

            bay.setDeckRows(temp);
            temp = new String[dVessel.getMaxHoldRow()];

            for (int a = 0; a < temp.length; a++) {
                temp[a] = getRowNo(temp.length, a);
            }

            bay.setHoldRows(temp);
            bay.setHoldCellList(tempCell);
            bay.setDeckAftFrame("0");
            bay.setDeckFwdFrame("0");
            bay.setHatchCoverPos(bay.getHatchCoverClr());
            bay.setHatchCoverPos(new int[dVessel.getMaxRow()]);
            bay.setHatchCoverPos(new int[dVessel.getMaxDeckRow()]);
            bay.setHatchType("B");
            bay.setHoldAftFrame("0");
            bay.setHoldFwdFrame("0");
            bay.setHoldNo("0");
            bay.setBaseTier("0");
            bay.setLcgDeck("0");
            bay.setLcgHold("0");
            bay.setLoadedDeckWgt(new int[dVessel.getMaxDeckRow()]);
            bay.setLoadedHoldWgt(new int[dVessel.getMaxDeckRow()]);
            bay.setPos(new int[dVessel.getMaxDeckRow()]);
            bay.setShiftEndDeck(new int[dVessel.getMaxDeckRow()]);
            bay.setShiftEndHold(new int[dVessel.getMaxDeckRow()]);
            bay.setShiftStartDeck(new int[dVessel.getMaxDeckRow()]);
            bay.setShiftStartHold(new int[dVessel.getMaxDeckRow()]);

            String[] temptier = new String[dVessel.getMaxDeckTier() + dVessel.getMaxHoldTier()];

            for (int a = 0; a < dVessel.getMaxDeckTier() + dVessel.getMaxHoldTier(); a++) {
                if (dVessel.getMaxHoldTier() + 1 >= a) {
                    temptier[a] = getTierNo(a, true, dVessel.getMaxDeckTier());
                } else {
                    temptier[a] = getTierNo(a, false, dVessel.getMaxTier());
                }
            }

            bay.setTiers(temptier);

            ArrayList<Tier> templist = new ArrayList<Tier>();

            for (int a = 0; a < dVessel.getMaxDeckTier(); a++) {
                Tier tempTier = new Tier(DataManager.getMyVessel().getVesselCode());

                tempTier.setHoldDeck("D");
                tempTier.setBayNo(bay.getBayNo());
                tempTier.setWeight("0");
                tempTier.setVcg("0");
                tempTier.setTierNo(getTierNo(a, true, dVessel.getMaxDeckTier()));
                tempTier.setIdx(a);
                templist.add(tempTier);
            }

            bay.setDeckTierList(templist);
            templist = new ArrayList<Tier>();

            for (int a = 0; a < dVessel.getMaxHoldTier(); a++) {
                Tier tempTierHold = new Tier(DataManager.getMyVessel().getVesselCode());

                tempTierHold.setHoldDeck("H");
                tempTierHold.setBayNo(bay.getBayNo());
                tempTierHold.setWeight("0");
                tempTierHold.setVcg("0");
                tempTierHold.setTierNo(getTierNo(a, false, dVessel.getMaxHoldTier()));
                tempTierHold.setIdx(dVessel.getMaxDeckTier() + a);
                templist.add(tempTierHold);
            }

            bay.setHoldTierList(templist);
        }
    }

    // Deck tiers are numbered from 80 upwards, hold tiers from 0, in steps of two
    private String getTierNo(int idx, boolean isDeck, int maxLen) {
        // With maxLen 4, deck idx 0..3 gives 88, 86, 84, 82 and hold idx 0..3 gives 08, 06, 04,
        // 02.
        String temp = "";
        if (isDeck) {
            temp = df00.format(80 + (maxLen * 2 - idx * 2));
        } else {
            temp = df00.format(maxLen * 2 - idx * 2);
        }
        return temp;
    }

    // Even row numbers on one side, odd on the other, 00 in the middle for odd row counts
    private String getRowNo(int length, int idx) {
        TDecimalFormat df = new TDecimalFormat("00");
        int[] inttemp = new int[length];

        // Even counts, with 6 rows: 06, 04, 02, 01, 03, 05. Odd counts, with 5 rows: 04, 02, 00,
        // 01, 03.
        if (length % 2 == 0) {
            for (int i = 0; i < length / 2; i++) {
                inttemp[i] = length - i * 2;
                inttemp[length - 1 - i] = length - 1 - i * 2;
            }
        } else {
            for (int i = 0; i < length / 2; i++) {
                inttemp[i] = length - 1 - i * 2;
                inttemp[length - 1 - i] = length - 2 - i * 2;
            }
            inttemp[length / 2] = 0;
        }

        return df.format(inttemp[idx]);
    }

    /**
     * Matches the bay list to the new bay count by appending, removing from the end, or doing
     * nothing when the counts are equal. Each appended bay is built by setOtherSizeInfo.
     */
    private void SetStowageSizeInfo(Design dVessel) {
        int baySize = 0;

        if (DataManager.getMyVessel().getBayList() != null) {
            baySize = DataManager.getMyVessel().getBayList().size();
            prevBaySize = baySize;
        }

        int inputBaySize = dVessel.getMaxBay();

        int DHRowgap = (dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow()) / 2;

        if (baySize == 0) {
            int quotient = baySize / 3;
            int startBayNo = baySize + (quotient + 1);
            int newHatchNo = 0;
            for (int i = baySize; i < inputBaySize; i++) {
                Bay bay = new Bay(DataManager.getMyVessel().getVesselCode());

                // From no bays, numbers start at 1 and skip one after every third bay, so bays
                // 0..6 become 01, 02, 03, 05, 06, 07, 09. Even numbers get size 40 and odd numbers
                // 20, and each run of three bays shares a hatch number starting at 1.
                int newBayNo = startBayNo + i + (i / 3);
                String bayNo = String.valueOf(newBayNo);

                if (bayNo.length() == 1) {
                    bayNo = "0" + bayNo;
                }

                bay.setBayNo(bayNo);
                bay.setBayIdx(i);

                if (newBayNo % 2 == 0)
                    bay.setBaySize("40");
                else
                    bay.setBaySize("20");

                if (i % 3 == 0) {
                    newHatchNo++;
                }

                bay.setHatchNo(newHatchNo + "");
                setOtherSizeInfo(dVessel, bay, DHRowgap);
            }
        } else if (baySize < inputBaySize) {
            int newBayNo = 0;
            int newHatchNo = 0;
            String lastBayNo = DataManager.getMyVessel().getBay(baySize - 1).getBayNo();
            int startBayNo = Integer.valueOf(lastBayNo).intValue() + 1;

            // Counts the hatches already in use, one per started group of three: 7 bays give 3.
            for (int i = 0; i < baySize; i++) {
                if (i % 3 == 0) {
                    newHatchNo++;
                }
            }

            for (int i = baySize; i < inputBaySize; i++) {
                Bay bay = new Bay(DataManager.getMyVessel().getVesselCode());

                // Appended bays continue after the last bay number and skip one number where a
                // new hatch starts, by the bay's index as the hatch numbers below. After "07" (six
                // bays) the new numbers are 9, 10, 11, 13; after "05" (four bays) 6, 7, 9.
                newBayNo = startBayNo + (i - baySize) + (i / 3 - (baySize - 1) / 3);
                String bayNo = String.valueOf(newBayNo);

                if (bayNo.length() == 1) bayNo = "0" + bayNo;

                bay.setBayNo(String.valueOf(bayNo));
                bay.setBayIdx(i);

                if (newBayNo % 2 == 0)
                    bay.setBaySize("40");
                else
                    bay.setBaySize("20");

                if (i % 3 == 0) newHatchNo++;
                bay.setHatchNo(newHatchNo + "");
                setOtherSizeInfo(dVessel, bay, DHRowgap);
            }
        } else {
            // Shrinking removes bays and their lashing patterns from the end; an equal count
            // removes nothing.
            int delCount = baySize - inputBaySize;

            for (int i = baySize - 1; i > baySize - 1 - delCount; i--) {
                DataManager.getMyVessel().getBayList().remove(i);
                DataManager.getMyVessel().getLashPatternList().remove(i);
            }
        }
    }

    /**
     * Gives the new bay empty clearance arrays and empty grids before makeNewBayInit fills them.
     * It then adds the bay to the vessel and appends an empty lashing pattern, so the bay and
     * pattern lists keep the same indexes.
     */
    private void setOtherSizeInfo(Design dVessel, Bay bay, int DHRowgap) {
        bay.setHatchCoverClr(new int[0]);
        bay.setCellGuideClr(new int[0]);
        bay.setSlots(new Cell[dVessel.getMaxRow()][dVessel.getMaxTier()]);
        bay.setTiers(new String[dVessel.getMaxTier()]);

        makeNewBayInit(dVessel, bay);

        DataManager.getMyVessel().setBay(bay);

        if (DataManager.getMyVessel().getBayList() != null)
            DataManager.getMyVessel().getBayList().add(bay);
        else {
            DataManager.getMyVessel().setBayList(new ArrayList<Bay>());
            DataManager.getMyVessel().getBayList().add(bay);
        }

        DataManager.getMyVessel().getLashPatternList().add(new LashPattern(dVessel.getVesselCode()));
    }

    @Override
    public void setFocus() {
        super.setFocus();
        this.childComp.setFocus();
    }

    @Override
    protected void initializeGraphicalViewer() {
    }

    @Override
    public void changeBayInformation() {

    }

    @Override
    public void changeTankInformation() {

    }

    @Override
    public void changeVesselCode() {

    }

    @Override
    public void CSVAction() {
        super.CSVAction("Stowage Size View");

    }

    @Override
    public void CSVImportAction() {

        // Import is allowed only once isSavedParticular reports true. If the file cannot be
        // opened, an error is shown, and because list is still null the empty-file warning follows
        // it.
        if (SavedTableInfo.getInstance().isSavedParticular()) {
            ArrayList<String[]> list = null;
            try {
                list = super.importFromCSVFile();
            } catch (IOException e) {
                MessageDialog.openError(this.sizeGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
            }

            if (list == null) {
                MessageDialog.openWarning(this.sizeGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
            } else {
                CheckImportedList(list, false);
            }
        } else {
            MessageDialog.openInformation(sizeGrid.getShell(), "Information", "Can't progress Importing function before save this view.");
        }
    }

    @Override
    public void clearAction() {

        // The bay fields are reset only when the inherited ClearAction returns true; the table is
        // reloaded either way.
        if (super.ClearAction("Stowage Size View")) {
            for (int i = 0; i < DataManager.getMyVessel().getBayList().size(); i++) {
                DataManager.getMyVessel().getBayList().get(i).setHatchNo("0");
                DataManager.getMyVessel().getBayList().get(i).setHoldNo("0");
                DataManager.getMyVessel().getBayList().get(i).setMaxHoldTier(0);
                DataManager.getMyVessel().getBayList().get(i).setUnMixedHatch(0);
            }
        }
        sizeGrid.setInput(DataManager.getMyVessel().getBayList());
    }

    @Override
    public void excelAction() {
        super.ExcelAction("Stowage Size View");
    }

    @Override
    public void excelImportAction() {
        // Excel import is gated by isSavedStowageSize.
        if (SavedTableInfo.getInstance().isSavedStowageSize()) {
            ArrayList<String[]> list = null;
            try {
                list = super.importFromExcelFile("Stowage Size View");
            } catch (BiffException e) {
                MessageDialog.openError(this.sizeGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
            } catch (IOException e) {
                MessageDialog.openError(this.sizeGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
            }

            if (list == null) {
                MessageDialog.openWarning(this.sizeGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
            } else {
                CheckImportedList(list, true);
            }
        } else {
            MessageDialog.openInformation(sizeGrid.getShell(), "Information", "Can't progress Importing function before save this view.");
        }
    }

    @Override
    public void printAction() {
    }

    /**
     * Compares each header field with the Design and returns true only when all five match. As a
     * side effect it sets bHoldTierFlag and bHoldRowFlag for EditCellClearance. Integer.valueOf
     * throws on an empty field.
     */
    public boolean isSame() {
        int maxHoldTier = Integer.valueOf(txtMaxHoldTier.getText());
        int maxHoldRow = Integer.valueOf(txtMaxHoldRow.getText());
        int maxDeckTier = Integer.valueOf(txtMaxDeckTier.getText());
        int maxDeckRow = Integer.valueOf(txtMaxDeckRow.getText());
        int bayNum = Integer.valueOf(txtMaxBayNumber.getText());

        boolean bBayFlag = false;
        boolean bDeckTierFlag = false;
        boolean bDeckRowFlag = false;

        if (maxHoldTier == DataManager.getMyVessel().getDVesselDTO().getMaxHoldTier()) {
            bHoldTierFlag = true;
        }

        if (maxHoldRow == DataManager.getMyVessel().getDVesselDTO().getMaxHoldRow()) {
            bHoldRowFlag = true;
        }

        if (maxDeckTier == DataManager.getMyVessel().getDVesselDTO().getMaxDeckTier()) {
            bDeckTierFlag = true;
        }

        if (maxDeckRow == DataManager.getMyVessel().getDVesselDTO().getMaxDeckRow()) {
            bDeckRowFlag = true;
        }

        if (bayNum == DataManager.getMyVessel().getDVesselDTO().getMaxBay()) {
            bBayFlag = true;
        }

        if (bBayFlag && bHoldTierFlag && bHoldRowFlag && bDeckTierFlag && bDeckRowFlag)
            return true;

        return false;
    }

    /**
     * Returns false only when validation fails. Otherwise the positions are capped at the hatch
     * count, and on Confirm (button 0, equal to MessageDialog.OK) the design is rewritten, the
     * bays are rebuilt, the hatches' receptacle and door direction fields are cleared, the hatches
     * are renumbered and the stowage views are closed. SaveVesselAction runs whether Confirm or
     * Cancel was chosen.
     */
    @Override
    public boolean saveAction() {

        if (!isValid())
            return false;

        setBridgePosition(this.txtBridgePosition);
        setBridgePosition(this.txtEnginePosition);

        MessageDialog dialog = new MessageDialog(getSite().getShell(), "Save Confirmation", null, "All window that is related stowage size will be closed.", MessageDialog.QUESTION_WITH_CANCEL, new String[] { "Confirm", "Cancel" }, 0);

        int ret = dialog.open();

        if (ret == MessageDialog.OK) {
            saveFirstWorkingJob();
            setVesselDesign();

            for(int i = 0; i < DataManager.getMyVessel().getHatchs().size(); i++) {
            	Hatch hatch = DataManager.getMyVessel().getHatch(i);

            	hatch.setRfReceptacleHold("");
            	hatch.setRfReceptacleDeck("");
            	hatch.setDoorDirDeck("");
            	hatch.setDoorDirHold("");
            }

            // The same bridge rule as in setVesselDesign, applied again after it.
            int deckHouse = 0;
            deckHouse = NullChecker.fixNullStringToZeroInt(txtBridgePosition.getText()) - 1;

            if (deckHouse < -1) deckHouse = -1;

            DataManager.getMyVessel().getDVesselDTO().setBridgePos(deckHouse);

            // An empty engine field leaves the engine position that setVesselDesign stored.
            if(!NullChecker.isNullOrEmpty(txtEnginePosition.getText())) {
                deckHouse = NullChecker.fixNullStringToZeroInt(txtEnginePosition.getText()) - 1;
                if(deckHouse < 0) deckHouse = 0;
                DataManager.getMyVessel().getDVesselDTO().setEnginePos(deckHouse);
            }

            // Read again after bays were added or removed, so the table shows the current list.
            this.list = DataManager.getMyVessel().getBayList();
            arrageHatchNo(this.list);
            this.sizeGrid.setInput(this.list);

            ActionCloseAll.closeAllStowageView();
        }

        new SaveVesselAction().run();
        sizeGrid.setInput(DataManager.getMyVessel().getBayList());

        return true;
    }

    // Renumbers the hatches consecutively from 1, keeping bays of the same hatch together
    private void arrageHatchNo(List bayList) {
    	String oldHatchNo = (bayList.size() > 0) ? ((Bay) bayList.get(0)).getHatchNo() : "";
    	int hatchNo = 1;

    	for(int i = 0; i < bayList.size() - 1; i++) {
    		String comparableHatchNo = ((Bay) bayList.get(i)).getHatchNo();
    		if(oldHatchNo.equals(comparableHatchNo)) ((Bay) bayList.get(i)).setHatchNo(String.valueOf(hatchNo));
    		if(!comparableHatchNo.equals(((Bay)bayList.get(i + 1)).getHatchNo())) {
    			oldHatchNo = ((Bay) bayList.get(i + 1)).getHatchNo();
    			hatchNo++;
    		}
    	}

    	if(bayList.size() > 0) {
	    	Bay lastBay = (Bay) bayList.get(bayList.size() - 1);

	    	if(oldHatchNo.equals(lastBay.getHatchNo()))
	    		lastBay.setHatchNo(String.valueOf(hatchNo));
	    	else
	    		lastBay.setHatchNo(String.valueOf(hatchNo++));
    	}
    }

    /**
     * Used for both the bridge and the engine field: a value above the hatch count + 1 is replaced
     * by the hatch count. With 5 hatches, 7 becomes 5 while 6 is kept. Empty text is left alone.
     */
    private void setBridgePosition(StyledText txtPosition) {
        Vessel vessel = DataManager.getMyVessel();
        int size = vessel.getHatchs().size();

        if("".equals(txtPosition.getText()))
            return;

        int input = Integer.parseInt(txtPosition.getText());

        if(input > size+1 && size >= 0)
            txtPosition.setText(size+"");
    }

    private void saveFirstWorkingJob() {
    }

    /**
     * Rejects empty text and text that StringHandler.isNaturalNumeric does not accept, with a
     * warning naming the field; focus is then put on the field so the user can correct it.
     */
    private boolean checkTextError(StyledText textBox, String fieldInfo) {
        String count = textBox.getText();

        if (count.equals("")) {
            MessageDialog.openWarning(getSite().getShell(), "Warning", fieldInfo + " is empty.");
            textBox.setFocus();
            return false;
        }

        boolean isNum = StringHandler.isNaturalNumeric(count);

        if (isNum) {
            int cnt = Integer.valueOf(count).intValue();

            if (cnt < 0) {
                MessageDialog.openWarning(getSite().getShell(), "Warning", fieldInfo + " must be larger than 0.");
                textBox.setFocus();
                return false;
            }
        } else {
            MessageDialog.openWarning(getSite().getShell(), "Warning", fieldInfo + " must be numeric.");
            textBox.setFocus();
            return false;
        }

        return true;
    }

    /**
     * Checks every header field except Engine Position, which may stay empty. Table cells from
     * column 2 up to the one before the last must be filled; an empty cell fails without any
     * message.
     */
    private boolean isValid() {
        if (!checkTextError(txtMaxBayNumber, "Bay's count")) return false;
        if (!checkTextError(txtMaxDeckRow, "Maximum deck row count")) return false;
        if (!checkTextError(txtMaxHoldRow, "Maximum hold row count")) return false;
        if (!checkTextError(txtMaxDeckTier, "Maximum deck tier count")) return false;
        if (!checkTextError(txtMaxHoldTier, "Maximum hold tier count")) return false;
        if (!checkTextError(txtBridgePosition, "Bridge Position")) return false;

        for(int i=0; i < this.sizeGrid.getGrid().getItemCount(); i++) {
            for(int j=2; j < this.sizeGrid.getGrid().getColumnCount() - 1; j++) {
                String txt = sizeGrid.getGrid().getItem(i).getText(j);
                if(txt.equals("")) return false;
            }
        }

        return true;
    }

    @Override
    public void setErrorItem(ErrorMessageModel model) {}

    @Override
    public void closeAction() {
    	getSite().getPage().hideView((IViewPart)getSite().getPart());
    }

    @Override
    public boolean logicCheckAction() {
        return false;
    }

    /**
     * Expects row 0 to hold the bay count in field 1 and the bridge position in field 3; rows 1
     * and 2 are not read, and one row per bay follows from row 3. The count must be digits and at
     * least 1, equal to both the number of data rows and the vessel's current bay count, and row 0
     * needs at least six fields. Each data row must have exactly six digit-only fields.
     */
    @Override
    public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
        ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();
        ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
        ArrayList<Bay> bayList = new ArrayList<Bay>();

        boolean bFlag = true;

        if (!sizeGrid.GetTableViewer().isValidCheck(list.get(0)[1], "[\\d]*")) {
            bFlag = false;
        } else {
            // A file of 15 rows must state 12 bays.
            if (list.size() - 3 != Integer.valueOf(list.get(0)[1]).intValue()) {
                bFlag = false;
            } else if (Integer.valueOf(list.get(0)[1]).intValue() < 1) {
                bFlag = false;
            }
        }

        if (bFlag && list.get(0).length < 6) {
            bFlag = false;
            columnCountErrorList.add(Integer.valueOf(1));
        }

        if (bFlag) {
            int baySize = DataManager.getMyVessel().getBayList().size();
            if (list.size() - 3 != baySize) {
                bFlag = false;
            }
        }

        if (bFlag) {
	        for (int i = 3; i < list.size(); i++) {
	            String[] temp = list.get(i);
	            if (temp.length == 6) {
	                if (sizeGrid.GetTableViewer().isValidCheck(list.get(i)[0], "[\\d]*")
	                        && sizeGrid.GetTableViewer().isValidCheck(list.get(i)[1], "[\\d]*")
	                        && sizeGrid.GetTableViewer().isValidCheck(list.get(i)[2], "[\\d]*")
	                        && sizeGrid.GetTableViewer().isValidCheck(list.get(i)[3], "[\\d]*")
	                        && sizeGrid.GetTableViewer().isValidCheck(list.get(i)[4], "[\\d]*")
	                        && sizeGrid.GetTableViewer().isValidCheck(list.get(i)[5], "[\\d]*")) {
	                    Bay tempBay = new Bay(DataManager.getMyVessel().getVesselCode());
	                    tempBay.setBayNo(list.get(i)[0]);
	                    tempBay.setBaySize(list.get(i)[1]);
	                    tempBay.setHatchNo(list.get(i)[2]);
	                    tempBay.setHoldNo(list.get(i)[3]);
	                    tempBay.setMaxHoldTier(NullChecker.fixNullStringToZeroInt(list.get(i)[4]));
	                    tempBay.setUnMixedHatch(NullChecker.fixNullStringToZeroInt(list.get(i)[5]));

	                    bayList.add(tempBay);
	                } else {
	                    bFlag = false;
	                    InvalidDataList.add(Integer.valueOf(i + 1));
	                }
	            } else {
	                bFlag = false;
	                columnCountErrorList.add(Integer.valueOf(i + 1));
	            }
	        }
        }

        // All rows are checked before any bay changes, so a single bad row leaves every bay
        // untouched. On success the bays are updated by position and keep their Bay objects.
        if (bFlag) {
            for (int i = 0; i < DataManager.getMyVessel().getBayList().size(); i++) {
                DataManager.getMyVessel().getBayList().get(i).setBayNo(bayList.get(i).getBayNo());
                DataManager.getMyVessel().getBayList().get(i).setBaySize(bayList.get(i).getBaySize());
                DataManager.getMyVessel().getBayList().get(i).setHatchNo(bayList.get(i).getHatchNo());
                DataManager.getMyVessel().getBayList().get(i).setHoldNo(bayList.get(i).getHoldNo());
                DataManager.getMyVessel().getBayList().get(i).setMaxHoldTier(bayList.get(i).getMaxHoldTier());
                DataManager.getMyVessel().getBayList().get(i).setUnMixedHatch(bayList.get(i).getUnMixedHatch());
            }

            // The bridge value is stored as given, as a zero-based position, and shown plus one.
            if (this.sizeGrid.GetTableViewer().isValidCheck(list.get(0)[3], "[\\d]*")) {
                DataManager.getMyVessel().getDVesselDTO().setBridgePos(Integer.valueOf(list.get(0)[3]).intValue());
                this.txtBridgePosition.setText(String.valueOf(DataManager.getMyVessel().getDVesselDTO().getBridgePos() + 1));
            }

            this.sizeGrid.setInput(DataManager.getMyVessel().getBayList());

            String messageText = "";

            if (isExcel)
                messageText = "Excel ";
            else
                messageText = "CSV ";

            MessageDialog.openInformation(sizeGrid.getShell(), "Importing succeeded", messageText + "Importing succeeded.");
        } else {
            String messageText = "Importing Failed.";

            if (columnCountErrorList.size() > 0) {
                // Numbers are joined as ", 4, 7" and the text after the first comma is kept,
                // giving " 4, 7".
                String tempText = "";
                for (int i = 0; i < columnCountErrorList.size(); i++) {
                    tempText = tempText + ", " + String.valueOf(columnCountErrorList.get(i));
                }

                tempText = StringUtils.substringAfter(tempText, ",");

                messageText = messageText + "\r\n\r\n Column Count Error Line : " + tempText;
            }

            if (InvalidDataList.size() > 0) {
                String tempText = "";
                for (int i = 0; i < InvalidDataList.size(); i++) {
                    tempText = tempText + ", " + String.valueOf(InvalidDataList.get(i));
                }

                tempText = StringUtils.substringAfter(tempText, ",");

                messageText = messageText + "\r\n\r\n Invalid Data Line : " + tempText;
            }


            if (InvalidDataList.size() > 0 && columnCountErrorList.size() > 0) {
                messageText += "\r\n\r\n Data Lenth is too short.";
            }

            MessageDialog.openError(this.sizeGrid.getShell(), "Importing failed." , messageText);
        }
    }

    @Override
    public void syncGridToMemory(int row, int col, String value) {
        // Keeps only the digits, so "1a" becomes "1". The inherited sync receives this digit-only
        // text before the column rules below pad or cut it.
        value = NullChecker.fixNullString(value).trim();

        // Keep only the digits of the edited value
        String temp = "";
        for (int i = 0; i < value.length(); i++) {
            if (value.substring(i, i + 1).matches("\\d{1}")) {
                temp += value.substring(i, i + 1);
            }
        }
        value = temp;

        super.syncGridToMemory(row, col, value);

        Bay bay = DataManager.getMyVessel().getBay(row);

        switch (col) {
        // Bay number column: a single digit is padded ("7" becomes "07") and more than three
        // digits are cut to three ("12345" becomes "123").
        case 2:
            if (value.length() == 1) value = "0" + value;
            else if(value.length() > 3) value = value.substring(0, 3);
            bay.setBayNo(value);
            break;

        case 3:
            // The bay size column takes only 20 or 40; anything else is stored empty.
            if(!"20".equals(value) && !"40".equals(value)) value = "";
            bay.setBaySize(value);
            break;

        default:
            break;
        }

        // Writes the normalised text back into the cell and puts the same bay into the input list
        // at its row.
        this.sizeGrid.getGrid().getItem(row).setText(col, String.valueOf(value));
        ((List) this.sizeGrid.GetTableViewer().getInput()).set(row, bay);
    }

	@Override
	protected void buildTankView(int iZoom) {}

	@Override
	public void selectHatch(int iHatch) {}
}
