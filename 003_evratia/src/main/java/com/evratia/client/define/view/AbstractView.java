/*
 * Builds the shared base for the application's Eclipse views, giving subclasses ready-made setup
 * tables, in-cell editors on Nebula Grid, save/clear/close image buttons, a sign-change tool and
 * CSV/Excel import and export hooks. A subclass calls createPartControl first so the shared
 * 9-point font exists, then uses the create* and getGridEditor* helpers to place StyledText,
 * CCombo, Combo or SetupRadioButton editors on grid cells. Edit tracking runs through
 * setSelectionListner, which sets Activator.isModified on key presses and selections. The trim
 * combo and the DECK/HOLD radios call resetData, and the center buttons call saveAction,
 * clearAction and closeAction. The ccombo, cboTrim, btnSF and btnBM fields hold the most recently
 * built controls for subclasses to read.
 */
package com.evratia.client.define.view;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.action.ExcelSaveAll;
import com.evratia.client.define.action.SaveVesselAction;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.constant.ResourceImage;
import com.evratia.client.define.common.ui.IVesselListener;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.common.ui.grid.ProfileGridTableViewer;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.server.ClientContextHelper;
import com.evratia.client.define.util.FileConverter;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTabFolder;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.util.TDecimalFormat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Implements IVesselListener and ITableUpdatable mostly with empty defaults. A concrete view must
 * supply the abstract actions declared near the end and may override the no-op hooks.
 */
public abstract class AbstractView extends ViewPart implements IVesselListener, ITableUpdatable {
    /**
     * Client context taken from the singleton once, when each view instance is constructed.
     */
    protected ClientContextHelper helper = ClientContextHelper.getInstance();
    /**
     * Formatters built from fixed patterns: a two-digit pattern, zero to three decimal places and
     * a grouped integer. ChangeSign writes through df2 and dfL, and trimKeyShown compares against
     * df3's output.
     */
    protected TDecimalFormat dfNo = new TDecimalFormat("00");
    protected TDecimalFormat df0 = new TDecimalFormat("0");
    protected TDecimalFormat df1 = new TDecimalFormat("0.0");
    protected TDecimalFormat df2 = new TDecimalFormat("0.00");
    protected TDecimalFormat df3 = new TDecimalFormat("0.000");
    protected TDecimalFormat dfL = new TDecimalFormat("#,###");
    /**
     * Captions for setup rows, offered to subclasses. HEADER_TYPE_AP and HEADER_TYPE_APasPOS hold
     * the same text, so a text comparison against either one matches both.
     */
    protected final String HEADER_TYPE_AP   = "Use AP as standard position";
    protected final String HEADER_TYPE_DR   = "Use Draft for basis value";
    protected final String HEADER_TYPE_TRD  = "Use Trimmed Data";
    protected final String HEADER_TYPE_TRH  = "Use Trim by head";
    protected final String HEADER_TYPE_KN   = "Use KN as standard position";
    protected final String HEADER_TYPE_LCG  = "Use AP as standard LCG";
    protected final String HEADER_TYPE_FR_NUM  = "Frame Number";
    protected final String HEADER_TYPE_FR_CLS  = "Classification";
    protected final String HEADER_TYPE_UNIT    = "Use Ton / Ton-m unit for Allowable";
    protected final String HEADER_TYPE_FULL    = "Use full frame table data";
    protected final String HEADER_TYPE_FMtoPOS = "Use Frame No. to display position";
    protected final String HEADER_TYPE_APasPOS = "Use AP as standard position";
    protected final String HEADER_TYPE_BON  = "Use buoyancy table for buoyancy data";
    protected final String HEADER_TYPE_TR  = "Trim(m)";
    protected final String HEADER_TYPE_GM  = "Use Minimum GM";
    protected final String HEADER_TYPE_DISP  = "Use Displacement";
    
    /**
     * Three spaces, the same indent the setup tables put before their captions.
     */
    protected final String EMPTY      = "   ";
    /**
     * Pixel sizes for the editors that pair an input with a unit label. The input is colWidth
     * minus the unit area plus TEXT_OFFSET wide, and the unit label starts where the input ends.
     */
    protected final int TEXT_OFFSET   = 10; 
    protected final int TEXT_HEIGHT   = 18;
    protected final int UNIT_AREA_WIDTH = 40;
    /**
     * Unit area used by getGridEditorobj when isShortUnit is false; every other unit editor uses
     * UNIT_AREA_WIDTH.
     */
    protected final int UNIT_AREA_LONG_WIDTH = 53;
    
    
    /**
     * Captions that drawTypeMessage chooses between, one for each MSG_TYPE value.
     */
    private final String DESC_BOOLEAN = "(B) : Boolean Type";
    private final String DESC_STRING = "(S) : String Type";
    
    /**
     * Image labels that act as buttons. They stay null until createCenterButton builds them.
     */
    protected Label buttonSave = null;  
    protected Label buttonClear = null;  
    protected Label buttonClose = null;  
    /**
     * cboTrim is set by getGridEditorTrim, and btnSF and btnBM by createSetupTableDeckHold. ccombo
     * is the combo most recently built by getGridEditorStyle and is read by getCCombo and
     * addCComboItem.
     */
    protected Combo cboTrim;
    protected Button btnSF;
    protected Button btnBM;
    protected CCombo ccombo;
    /**
     * Assigned in createPartControl and applied to every grid editor made later. An editor built
     * before that call gets whatever the field holds at that moment.
     */
    private Font font;
    private Composite btnCenterComp;
    
    /**
     * Before the part is disposed, clears this view's selected mark in ProfileStatusView, but only
     * when the active page shows exactly two views. No active page, or any other view count,
     * leaves the mark untouched.
     */
    @Override
    public void dispose() {
        
        if(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null) {
            
            // Counts every view on the active page, this one included.
            int viewCount = (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViews().length);
            
            if(viewCount == 2)
                ProfileStatusView.getInstance().setSelectedMenu(this.getViewSite().getId(), false);
        }
        // Runs last, after the check above has read this view's site id.
        super.dispose();
    }
    
    /**
     * No-op default; a subclass overrides it to react when the vessel changes.
     */
    @Override
    public void changeVesselCode() {
    }
    
    // Bubble sort of numeric strings in ascending order
    public ArrayList sortArray(ArrayList listKey) {
        
        if(listKey.size()>1) {
            for(int i=0;i<listKey.size();i++) {
                // Each pass moves the largest remaining value to index size-(i+1), so each inner
                // loop can stop one element earlier than the last.
                for(int j=0;j<listKey.size()-(i+1);j++) {
                    float fwd=Float.valueOf((String)listKey.get(j)).floatValue();
                    float aft=Float.valueOf((String)listKey.get(j+1)).floatValue();
                    if(fwd>aft) {
                        String tempVal=(String)listKey.get(j);
                        listKey.set(j,listKey.get(j+1));
                        listKey.set(j+1,tempVal);
                    }
                }
            }
            return listKey;
        }
        else
            return listKey;
    }
    
    /**
     * Base setup that subclasses call first: a white background and a one-column GridLayout on
     * parent, plus the shared font every later editor uses.
     */
    public void createPartControl(Composite parent) {
        parent.setBackground(ResourceColor.WHITE);
        parent.setLayout(new GridLayout(1, false));
        
        font = ResourceManager.getFont("Arial", 9, SWT.NONE);
    }
    
    /**
     * Walks the widget tree under component recursively. Every control gets a mouse-down handler
     * that collapses the ribbon tab folder. SetupRadioButton yes/no selections, StyledText key
     * presses and ToolBar item selections are also hooked so they set Activator.isModified. Call
     * it after the tree is built: controls created afterwards get no listeners, and each call adds
     * another set to the existing ones.
     */
    protected void setSelectionListner(Composite component) {
        
        component.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                
                // Reaches the ribbon by casting the active shell's first tab-list control to
                // RibbonTabFolder and taking its first tab's folder. A shell laid out differently
                // makes this throw at click time.
                RibbonTabFolder rt = ((RibbonTabFolder)PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[0]).getTabs().get(0).getTabFolder();
                rt.collapseOverTab();
            }
        });
        
        for(int i=0; i<component.getChildren().length ; i++) {

            // Composites are recursed into, so their descendants at every depth get the same
            // listeners.
            if(component.getChildren()[i] instanceof Composite) {
                Composite comp = (Composite)component.getChildren()[i];
                setSelectionListner(comp);
            }
            
            if(component.getChildren()[i] instanceof SetupRadioButton) {
                setRadioEditCheckListener((SetupRadioButton)component.getChildren()[i]);
            }
            
            if(component.getChildren()[i] instanceof StyledText) {
                setTextEditCheckListener((StyledText)component.getChildren()[i]);
            }
            
            if(component.getChildren()[i] instanceof ToolBar) {
                setToolBarEditCheckListener(((ToolBar)component.getChildren()[i]));
            }
            // Each direct child, whether a composite or not, also collapses the ribbon on
            // mouse-down.
            component.getChildren()[i].addMouseListener(new MouseAdapter() {
                @Override
                public void mouseDown(MouseEvent e) {
                    super.mouseDown(e);
                    
                    RibbonTabFolder rt = ((RibbonTabFolder)PlatformUI.getWorkbench().getDisplay().getActiveShell().getTabList()[0]).getTabs().get(0).getTabFolder();
                    rt.collapseOverTab();
                }
            });
        }
    }
    
    /**
     * ToolItems are widgets, not controls, so the tree walk cannot reach them. Each item present
     * on the toolbar now is hooked here, and items added later are not.
     */
    private void setToolBarEditCheckListener(ToolBar toolBar) {
        for(int i=0;i<toolBar.getItems().length; i++) {
            ToolItem item = toolBar.getItems()[i] ;
            item.addSelectionListener(new SelectionListener() {
                public void widgetSelected(SelectionEvent e) {
                    Activator.isModified = true;
                }
                public void widgetDefaultSelected(SelectionEvent e) {}
            });
        }
    }

    /**
     * Any key press, including navigation keys such as arrows, marks the data as modified.
     */
    private void setTextEditCheckListener(StyledText styledText) {
        styledText.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                Activator.isModified = true;
            }
        });
    }

    /**
     * Selecting either the yes or the no button marks the data as modified; default selection is
     * ignored.
     */
    private void setRadioEditCheckListener(SetupRadioButton button) {
        button.getYesBtn().addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                Activator.isModified = true;
            }
            public void widgetDefaultSelected(SelectionEvent e) {}
        });
        button.getNoBtn().addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                Activator.isModified = true;
            }
            public void widgetDefaultSelected(SelectionEvent e) {}
        });
    }

    /**
     * Returns the combo last built by getGridEditorStyle with COMBO, or null if there is none yet.
     * Combos from the other getGridEditor overloads do not update this field.
     */
    public CCombo getCCombo(){
        return ccombo;
    }
    
    /**
     * Appends to that same combo, so a COMBO editor must already exist from getGridEditorStyle.
     */
    public void addCComboItem(String s) {
        ccombo.add(s);
    }
    
    /**
     * Adds a label, right-aligned and spanning two rows, to a GridLayout parent. The unit text
     * gets two trailing spaces so it sits off the right edge.
     */
    protected void createUnitLabel(Composite parent, String unitStr) {
        Composite comp = new Composite(parent, SWT.NONE);
        comp.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 2));
        comp.setSize(100, 50);
        comp.setBackground(ResourceColor.WHITE);
        Label lbl = new Label(comp, SWT.NONE);
        lbl.setBackground(ResourceColor.WHITE);
        lbl.setText(unitStr+"  ");
        lbl.pack();
    }
    
    /**
     * Builds a strip of three image labels for save, clear and close. The strip has no layout, so
     * each label is placed by hand: save at x=0, clear at the save image's width, close at the sum
     * of both widths. For example, 80-pixel images give x = 0, 80 and 160. A mouse-up on each
     * label runs its listener class. The parent must use GridLayout because a GridData is
     * attached.
     */
    protected void createCenterButton(Composite parent) {
        
        btnCenterComp = new Composite(parent, SWT.NONE);
        btnCenterComp.setBackground(parent.getBackground());
        
        buttonSave = new Label(btnCenterComp, SWT.NONE);
        buttonClear = new Label(btnCenterComp, SWT.NONE);
        buttonClose = new Label(btnCenterComp, SWT.NONE);
        
        Image saveImg = ICF.getImage("common/BT01_save.png");
        Image clearImg = ICF.getImage("common/BT02_clear.png");
        Image closeImg = ICF.getImage("common/BT03_close.png");
        
        buttonSave.setImage(saveImg);
        buttonClear.setImage(clearImg);
        buttonClose.setImage(closeImg);
        buttonSave.setLocation(0, 0);
        buttonClear.setLocation(saveImg.getBounds().width, 0);
        buttonClose.setLocation(saveImg.getBounds().width+clearImg.getBounds().width, 0);
        
        // A hand cursor shows the labels are clickable. Each label gets its own Cursor instance.
        buttonSave.setCursor(new Cursor(getSite().getShell().getDisplay(), SWT.CURSOR_HAND));
        buttonClear.setCursor(new Cursor(getSite().getShell().getDisplay(), SWT.CURSOR_HAND));
        buttonClose.setCursor(new Cursor(getSite().getShell().getDisplay(), SWT.CURSOR_HAND));
        
        // pack() sizes each label to its image and keeps the location set above.
        buttonSave.pack();
        buttonClear.pack();
        buttonClose.pack();
        
        buttonSave.addMouseListener(new SaveMouseListener());
        buttonClear.addMouseListener(new ClearMouseListener());
        buttonClose.addMouseListener(new CloseMouseListener());

        GridData gridData = new GridData();
        gridData.horizontalAlignment=SWT.CENTER;
        btnCenterComp.setLayoutData(gridData);
    }

    
    /**
     * Adds a right-aligned caption for the value-type marker, drawn in upperGrid's font and
     * background. BOOLEAN shows DESC_BOOLEAN and STRING shows DESC_STRING. The label's width is
     * the sum of all of upperGrid's column widths, so its right edge lines up with the grid's last
     * column; columns of 200 and 290 give a 490-pixel label.
     */
    protected void drawTypeMessage(Composite parent, Grid upperGrid, MSG_TYPE type) {
        
        String msg = "";
        switch(type) {
        case BOOLEAN:
            msg = DESC_BOOLEAN;
            break;
        case STRING:
            msg = DESC_STRING;
            break;
        default :
            msg = "";
            break;
        }
        
        Composite msgComp = new Composite(parent, SWT.NONE);
        msgComp.setBackground(upperGrid.getBackground());
        
        Label lblDesc = new Label(msgComp, SWT.NONE);
        lblDesc.setText(msg);

        int lblWidth = 0;
        for(int i=0; i<upperGrid.getColumnCount();i++) {
            lblWidth += upperGrid.getColumn(i).getWidth();
        }
        lblDesc.setLocation(0, 4);
        lblDesc.setSize(lblWidth, 15);
        lblDesc.setAlignment(SWT.RIGHT);
        lblDesc.setFont(upperGrid.getFont());
        lblDesc.setBackground(upperGrid.getBackground());
        
    }
    
    /**
     * Places a text or combo editor over a cell, widened to cover colSpan columns starting at
     * colIndex. A negative index becomes 0 and one past the end becomes the last column. A span
     * below 1 becomes 1, and a span above the column count becomes that count. The two clamps are
     * checked separately, so the caller must keep col plus span within the column count. Every
     * type other than TEXT produces a CCombo here. The combo is not stored in ccombo.
     */
    protected Object getGridEditor(Grid grid, GridItem item, int colIndex, int colSpan, EDIT_TYPE type) {
        
        int colspans;
        int col;
        int colWidth = 0;
        
        if(colIndex<0) col = 0;
        else if(grid.getColumnCount()-1 < colIndex) col = grid.getColumnCount()-1;
        else col = colIndex;
        
        if(colSpan < 1) colspans = 1;
        else if(grid.getColumnCount() < colSpan) colspans = grid.getColumnCount();
        else colspans = colSpan;
        
        // Example: with columns of 100, 120 and 80, colIndex 0 and span 2 sum to 220. After the
        // 20-pixel cut below, the editor's minimum width is 200.
        for(int i=0; i<colspans; i++) {
            colWidth += grid.getColumn(col+i).getWidth();    
        }
        
        colWidth -= 20;
        GridEditor editor = new GridEditor(grid);
        // grabHorizontal and grabVertical are off, so the editor's size comes from minimumWidth
        // and minimumHeight rather than from the cell. It is 18 pixels tall and centred vertically
        // in the row.
        editor.grabHorizontal = false;
        editor.grabVertical = false;
        editor.minimumWidth = colWidth;
        editor.minimumHeight = 18;
        editor.verticalAlignment = SWT.CENTER;
        if(type == EDIT_TYPE.TEXT) {
            final StyledText txt = new StyledText(grid, SWT.BORDER);
            txt.setFont(font);
            txt.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            editor.setEditor(txt, item, col);
            // When Enter, keypad Enter or Tab is released, surrounding whitespace is removed and
            // the whole text selected; "  12.5 " becomes "12.5".
            txt.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent e) {
                    if ((e.keyCode == SWT.KEYPAD_CR) || (e.keyCode == SWT.CR) || (e.keyCode == SWT.TAB)) {
                        txt.setText(txt.getText().trim());
                        txt.selectAll();
                    }
                }
            });
            // Losing focus collapses any selection to offset 0, so text selected by the key
            // handler does not stay highlighted.
            txt.addFocusListener(new FocusAdapter(){
                public void focusLost(FocusEvent e) {
                    txt.setSelection(0);
                }
            });
            return txt;
        }
        else {
            final CCombo combo  = new CCombo(grid, SWT.DROP_DOWN);
            combo.setFont(font);
            combo.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            editor.setEditor(combo, item, col);
            return combo;
        }
    }
    
    /**
     * Single-cell editor with no extra style bits. It delegates to getGridEditorStyle with style
     * null, so a COMBO made here also becomes the ccombo field.
     */
    protected  Object getGridEditor(Grid grid, GridItem item, int colIndex, EDIT_TYPE type) {
        return getGridEditorStyle(grid, item, colIndex, type, null);
    }
    
    /**
     * Single-cell editor with the column clamped as in the other overloads. Its width is the
     * column width minus 20, so a 290-pixel column gives 270. TEXT gives a StyledText with the
     * trim-and-select keys, COMBO a CCombo and RADIO a SetupRadioButton. Any other value,
     * including null, returns null. For COMBO, a non-null style is OR-ed into SWT.DROP_DOWN.
     */
    protected  Object getGridEditorStyle(Grid grid, GridItem item, int colIndex, EDIT_TYPE type, Integer style) {
        
        int col;
        if(colIndex<0) col = 0;
        else if(grid.getColumnCount()-1 < colIndex) col = grid.getColumnCount()-1;
        else col = colIndex;
        int colWidth = grid.getColumn(col).getWidth()-20;
        GridEditor editor = new GridEditor(grid);
        editor.grabHorizontal = false;
        editor.grabVertical = false;
        editor.minimumWidth = colWidth;
        editor.minimumHeight = 18;
        editor.verticalAlignment = SWT.CENTER;
        if(type == EDIT_TYPE.TEXT) {
            final StyledText txt = new StyledText(grid, SWT.BORDER);
            txt.setFont(font);
            txt.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            editor.setEditor(txt, item, col);
            txt.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent e) {
                    if ((e.keyCode == SWT.KEYPAD_CR) || (e.keyCode == SWT.CR) || (e.keyCode == SWT.TAB)) {
                        txt.setText(txt.getText().trim());
                        txt.selectAll();
                    }
                }
            });
            txt.addFocusListener(new FocusAdapter(){
                public void focusLost(FocusEvent e) {
                    txt.setSelection(0);
                }
            });
            return txt;
        }
        else if(type == EDIT_TYPE.COMBO){
            
            CCombo combo;
            if(style == null)
                combo  = new CCombo(grid, SWT.DROP_DOWN);
            else
                combo  = new CCombo(grid, SWT.DROP_DOWN | style);

            combo.setFont(font);
            combo.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            editor.setEditor(combo, item, col);
            // Recorded so getCCombo and addCComboItem act on this combo; the next COMBO built here
            // replaces it.
            ccombo = combo;
            return combo;
        }
        else if(type == EDIT_TYPE.RADIO) {
            SetupRadioButton radioBtn = new SetupRadioButton(grid, SWT.NONE);
            radioBtn.setFont(font);
            radioBtn.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            editor.setEditor(radioBtn, item, col);
            // Returned so callers can reach the yes/no buttons of the SetupRadioButton.
            return radioBtn;
        }
        return null;
    }
    
    /**
     * Puts a Combo listing the vessel's trim values in the cell and keeps it in cboTrim for
     * subclasses. Choosing an item, or pressing Enter in the combo, calls resetData so the
     * subclass reloads for that trim. The column is clamped and sized as in getGridEditorStyle.
     */
    protected void getGridEditorTrim(Grid grid, GridItem item, int colIndex, EDIT_TYPE type){
        int col;
        if(colIndex<0) col = 0;
        else if(grid.getColumnCount()-1 < colIndex) col = grid.getColumnCount()-1;
        else col = colIndex;
        int colWidth = grid.getColumn(col).getWidth()-20;
        GridEditor editor = new GridEditor(grid);
        editor.grabHorizontal = false;
        editor.grabVertical = false;
        editor.minimumWidth = colWidth;
        editor.minimumHeight = 18;
        editor.verticalAlignment = SWT.CENTER;
        cboTrim = new Combo(grid, SWT.DROP_DOWN);
        cboTrim.setFont(font);
        cboTrim.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
        cboTrim.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter is matched by the key's character (CR), not by its key code.
                if(e.character == SWT.CR) {
                    resetData();
                }
            }
        });
        cboTrim.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                resetData();
            }
        });
        // Items come from getTrimData in ascending key order. getTrimData needs a current vessel
        // from DataManager.
        cboTrim.setItems(getTrimData());
        // The first item is selected when there is one. select() sends no selection event, so
        // resetData does not run during setup.
        if (cboTrim.getItemCount() > 0)
            cboTrim.select(0);
        editor.setEditor(cboTrim, item, col);
    }
    
    /**
     * Builds a text or combo input plus a fixed unit label inside a transparent composite, and
     * that composite becomes the cell editor. Only the input control is returned. The sizes are
     * set explicitly: the input is colWidth - 40 + 10 wide, and the label starts at that x and is
     * 40 wide. A 150-pixel column gives colWidth 130, an input 100 wide and a label starting at
     * x=100.
     */
    protected Object getGridEditor(Grid grid, GridItem item, int colIndex, EDIT_TYPE type, String unit) {
        Object retObj = null;
        
        int col;
        if(colIndex<0) col = 0;
        else if(grid.getColumnCount()-1 < colIndex) col = grid.getColumnCount()-1;
        else col = colIndex;
        int colWidth = grid.getColumn(col).getWidth()-20;
        GridEditor editor = new GridEditor(grid);
        editor.grabHorizontal = false;
        editor.grabVertical = false;
        editor.minimumWidth = colWidth;
        editor.minimumHeight = 18;
        editor.verticalAlignment = SWT.CENTER;
        
        final Composite comp = new Composite(grid, SWT.TRANSPARENT);
        // Centres the 18-pixel strip in the row, plus one pixel: an item height of 24 gives
        // (24-18)/2+1 = 4.
        comp.setLocation(0, (grid.getItemHeight() - TEXT_HEIGHT) / 2 + 1);
        comp.setSize(colWidth, TEXT_HEIGHT);
        RowLayout layout = new RowLayout(SWT.HORIZONTAL);
        comp.setLayout(layout);
        
        if(type == EDIT_TYPE.TEXT) {
            final StyledText txt = new StyledText(comp, SWT.BORDER);
            
            txt.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            
            txt.setFont(font);
            txt.setLocation(0, 0);
            txt.setSize(colWidth-UNIT_AREA_WIDTH+TEXT_OFFSET, TEXT_HEIGHT);
            // Unlike the single-cell editors, this overload trims and selects on key press rather
            // than on release of Enter, keypad Enter or Tab.
            txt.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    if ((e.keyCode == SWT.KEYPAD_CR) || (e.keyCode == SWT.CR) || (e.keyCode == SWT.TAB)) {
                        txt.setText(txt.getText().trim());
                        txt.selectAll();
                    }                    
                }
            });
            
            txt.addFocusListener(new FocusAdapter(){
                public void focusLost(FocusEvent e) {
                   
                    txt.setSelection(0);
                }
            });
            
            retObj = txt;
        }
        else {
            final CCombo combo  = new CCombo(comp, SWT.DROP_DOWN);
            combo.setFont(font);
            combo.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            combo.setLocation(0, 0);
            combo.setSize(colWidth-UNIT_AREA_WIDTH+TEXT_OFFSET, TEXT_HEIGHT);
            
            retObj = combo;
        }
        

        // Unit label sharing the grid's background so it blends into the cell. Its text is fixed
        // here, and this overload gives callers no reference to it.
        Label lbl = new Label(comp, SWT.TRANSPARENT);
        lbl.setFont(font);
        lbl.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
        lbl.setText(unit);
        lbl.setBackground(grid.getBackground());
        lbl.setLocation(colWidth-UNIT_AREA_WIDTH+TEXT_OFFSET, 0);
        lbl.setAlignment(SWT.CENTER);
        lbl.setSize(40, TEXT_HEIGHT);
        
        editor.setEditor(comp, item, col);
        
        return retObj;
    }
    
    /**
     * Same construction as the unit overload, but returns {input, unitLabel} so callers can change
     * the unit text later. The unit area is 40 pixels when isShortUnit is true and 53 otherwise.
     * For example, colWidth 130 with a long unit gives an input 130-53+10 = 87 wide and a 53-pixel
     * label starting at x=87.
     */
    protected Object[] getGridEditorobj(Grid grid, GridItem item, int colIndex, EDIT_TYPE type, String unit, boolean isShortUnit) {
        int areaWidth = 0;
        if(isShortUnit) areaWidth = UNIT_AREA_WIDTH;
        else areaWidth = UNIT_AREA_LONG_WIDTH;
        
        Object retObj = null;
        
        int col;
        if(colIndex<0) col = 0;
        else if(grid.getColumnCount()-1 < colIndex) col = grid.getColumnCount()-1;
        else col = colIndex;
        int colWidth = grid.getColumn(col).getWidth()-20;
        GridEditor editor = new GridEditor(grid);
        editor.grabHorizontal = false;
        editor.grabVertical = false;
        editor.minimumWidth = colWidth;
        editor.minimumHeight = 18;
        editor.verticalAlignment = SWT.CENTER;
        
        final Composite comp = new Composite(grid, SWT.TRANSPARENT);
        comp.setLocation(0, (grid.getItemHeight() - TEXT_HEIGHT) / 2 + 1);
        comp.setSize(colWidth, TEXT_HEIGHT);
        RowLayout layout = new RowLayout(SWT.HORIZONTAL);
        comp.setLayout(layout);
        
        if(type == EDIT_TYPE.TEXT) {
            final StyledText txt = new StyledText(comp, SWT.BORDER);
            
            txt.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            
            txt.setFont(font);
            txt.setLocation(0, 0);
            txt.setSize(colWidth-areaWidth+TEXT_OFFSET, TEXT_HEIGHT);
            txt.addKeyListener(new KeyAdapter() {

                public void keyReleased(KeyEvent e) {
                    
                    if ((e.keyCode == SWT.KEYPAD_CR) || (e.keyCode == SWT.CR) || (e.keyCode == SWT.TAB)) {
                        txt.setText(txt.getText().trim());
                        txt.selectAll();
                    }                    
                }
            });
            
            txt.addFocusListener(new FocusAdapter(){
                public void focusLost(FocusEvent e) {
                   
                    txt.setSelection(0);
                }
            });
             
            retObj = txt;
            
        }
        else {
            final CCombo combo  = new CCombo(comp, SWT.DROP_DOWN);
            combo.setFont(font);
            combo.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            combo.setLocation(0, 0);
            combo.setSize(colWidth-areaWidth+TEXT_OFFSET, TEXT_HEIGHT);
            
            retObj = combo;           
        }
        

        Label lbl = new Label(comp, SWT.TRANSPARENT);
        lbl.setFont(font);
        lbl.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
        lbl.setText(unit);
        lbl.setBackground(grid.getBackground());
        lbl.setLocation(colWidth-areaWidth+TEXT_OFFSET, 0);
        lbl.setAlignment(SWT.CENTER);
        lbl.setSize(areaWidth, TEXT_HEIGHT);
        
        editor.setEditor(comp, item, col);
        
        return new Object[] {retObj, lbl};
    }
    
   
    /**
     * Focuses the grid on row, selects every cell in that row and scrolls so the row sits five
     * rows below the top when it can. Row 12 gives top index 7, while rows 0 to 5 give top index
     * 0. row must be a valid item index.
     */
    protected void SetCellFocus(ProfileTableComposite comp, int row) {
        // One Point(column, row) per column, so the whole row is selected.
        Point[] points = new Point[comp.getGrid().getColumnCount()];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(i, row);
        }
        comp.getGrid().setFocus();
        comp.getGrid().setFocusItem(comp.getGrid().getItem(row));
        comp.getGrid().setCellSelection(points);
        
        int index = comp.getGrid().getIndexOfItem(comp.getGrid().getItem(row));
        if(index>5)
            comp.getGrid().setTopIndex(index-5);
        else
            comp.getGrid().setTopIndex(0);
    }

    /**
     * Short-unit form that matches getGridEditorobj with isShortUnit true. It returns {input,
     * unitLabel}, and the label is fixed at 40 pixels.
     */
    protected Object[] getGridEditorobj(Grid grid, GridItem item, int colIndex, EDIT_TYPE type, String unit) {
        Object retObj = null;
        
        int col;
        if(colIndex<0) col = 0;
        else if(grid.getColumnCount()-1 < colIndex) col = grid.getColumnCount()-1;
        else col = colIndex;
        int colWidth = grid.getColumn(col).getWidth()-20;
        GridEditor editor = new GridEditor(grid);
        editor.grabHorizontal = false;
        editor.grabVertical = false;
        editor.minimumWidth = colWidth;
        editor.minimumHeight = 18;
        editor.verticalAlignment = SWT.CENTER;
        
        final Composite comp = new Composite(grid, SWT.TRANSPARENT);
        comp.setLocation(0, (grid.getItemHeight() - TEXT_HEIGHT) / 2 + 1);
        comp.setSize(colWidth, TEXT_HEIGHT);
        RowLayout layout = new RowLayout(SWT.HORIZONTAL);
        comp.setLayout(layout);
        
        if(type == EDIT_TYPE.TEXT) {
            final StyledText txt = new StyledText(comp, SWT.BORDER);
            
            txt.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            
            txt.setFont(font);
            txt.setLocation(0, 0);
            txt.setSize(colWidth-UNIT_AREA_WIDTH+TEXT_OFFSET, TEXT_HEIGHT);
            txt.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent e) {
                    if ((e.keyCode == SWT.KEYPAD_CR) || (e.keyCode == SWT.CR) || (e.keyCode == SWT.TAB)) {
                        txt.setText(txt.getText().trim());
                        txt.selectAll();
                    }                    
                }
            });
            
            txt.addFocusListener(new FocusAdapter(){
                public void focusLost(FocusEvent e) {
                   
                    txt.setSelection(0);
                }
            });
            
            retObj = txt;
        }
        else {
            final CCombo combo  = new CCombo(comp, SWT.DROP_DOWN);
            combo.setFont(font);
            combo.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
            combo.setLocation(0, 0);
            combo.setSize(colWidth-UNIT_AREA_WIDTH+TEXT_OFFSET, TEXT_HEIGHT);
            
            retObj = combo;
        }
        

        Label lbl = new Label(comp, SWT.TRANSPARENT);
        lbl.setFont(font);
        lbl.setForeground(Activator.getSharedColor(SharedColors.TABLE_HEADER_BG));
        lbl.setText(unit);
        lbl.setBackground(grid.getBackground());
        lbl.setLocation(colWidth-UNIT_AREA_WIDTH+TEXT_OFFSET, 0);
        lbl.setAlignment(SWT.CENTER);
        lbl.setSize(40, TEXT_HEIGHT);
        
        editor.setEditor(comp, item, col);
        
        return new Object[] {retObj, lbl};
    }
    
    /**
     * Marks this view's entry selected in ProfileStatusView each time the view gets focus; dispose
     * may clear the mark again. Focus is not passed to any child control.
     */
    @Override
    public void setFocus() {
        ProfileStatusView.getInstance().setSelectedMenu(this.getViewSite().getId(), true);
    }
    
    
  
    /**
     * Parses a float after passing the string through NullChecker.fixNullStringToZero; "3.5" gives
     * 3.5f. Text that is still not a number throws NumberFormatException.
     */
    protected float nvl(String string) {        
        return Float.parseFloat(NullChecker.fixNullStringToZero(string));
    }

    /**
     * One-row, headerless setup grid with two columns. The caption, indented three spaces, is on
     * the left and a yes/no radio editor is in the right cell. The right column is 290 plus the
     * viewer's check-column and vertical-scrollbar widths. Cell selection is turned off so clicks
     * do not highlight the row.
     */
    protected void createSetupTable(Composite parent, String msg) {
        
        Composite setupComp = new Composite(parent, SWT.NONE);
        setupComp.setLocation(0, 0);
        setupComp.setLayout(new FillLayout(SWT.VERTICAL));
        
        ProfileGridTableViewer setupGrid = new ProfileGridTableViewer(setupComp, SWT.BORDER, false);
        setupGrid.setHeaderVisible(false);
        
        int[] widths = new int[] {200
                                , 290+ setupGrid.getCheckColumnWidth() + setupGrid.getVerticalScrollBarWidth()};
        
        int[] alignments = new int[] {SWT.LEFT, SWT.LEFT};
        setupGrid.setTitleWidth(widths);
        setupGrid.setColumnsAlign(alignments);
        
        GridItem item = new GridItem(setupGrid.getGrid(), SWT.NONE);
        item.setText(0, "   "+msg);
        item.setText(1, "");  
        getGridEditor(setupGrid.getGrid(), item, 1, EDIT_TYPE.RADIO);
        setupGrid.getGrid().setCellSelectionEnabled(false);
    }
    
    /**
     * Sizes the columns from width. The caption column is width[0] or 7 pixels per caption
     * character, whichever is larger, and the value column gets the rest of the summed widths plus
     * the check-column and scrollbar widths. For example, width {150,200} with a 30-character
     * caption: 210 beats 150, leaving 350-210 = 140 plus extras. width needs at least one element.
     * The viewer is returned so callers can reach its grid.
     */
    protected ProfileGridTableViewer createSetupTable(Composite parent, String msg, int[] width) {
        int tablewidth = 0;
        for(int i=0; i<width.length;i++) {
            tablewidth +=width[i];
        }
        int ilength = msg.length();
        
        Composite setupComp = new Composite(parent, SWT.NONE);
        setupComp.setLocation(0, 0);
        setupComp.setLayout(new FillLayout(SWT.VERTICAL));
        
        ProfileGridTableViewer setupGrid = new ProfileGridTableViewer(setupComp, SWT.BORDER, false);
        setupGrid.setHeaderVisible(false);
        
        int fieldLength = 0;
        if(width[0] > (ilength*7))
            fieldLength = width[0];
        else
            fieldLength = ilength*7;
        
        int[] widths = new int[] {fieldLength
                                , tablewidth-fieldLength+ setupGrid.getCheckColumnWidth() + setupGrid.getVerticalScrollBarWidth()};
        
        int[] alignments = new int[] {SWT.LEFT, SWT.LEFT};
        setupGrid.setTitleWidth(widths);
        setupGrid.setColumnsAlign(alignments);
        
        GridItem item = new GridItem(setupGrid.getGrid(), SWT.NONE);
        item.setText(0, "   "+msg);
        item.setText(1, "");  
        getGridEditor(setupGrid.getGrid(), item, 1, EDIT_TYPE.RADIO);
        setupGrid.getGrid().setCellSelectionEnabled(false);
        
        return setupGrid;
    }
    
    /**
     * The caption column is always 15 pixels per caption character, and width contributes only its
     * sum. A 10-character caption with widths summing to 400 gives 150, and 250 plus the
     * check-column and scrollbar widths. The composite spans two rows of a GridLayout parent and
     * is aligned to the bottom. Returns the editor from getGridEditorStyle, so a COMBO here
     * updates ccombo.
     */
    protected Object createSetupTableTrim(Composite parent, String msg, int[] width, EDIT_TYPE type) {
        int tablewidth = 0;
        for(int i=0; i<width.length;i++) {
            tablewidth +=width[i];
        }
        int ilength = msg.length();
        
        Composite setupComp = new Composite(parent, SWT.NONE);
        setupComp.setLocation(0, 0);
        setupComp.setLayout(new FillLayout(SWT.VERTICAL));
        setupComp.setLayoutData(new GridData(SWT.FILL , SWT.BOTTOM, false, false, 1, 2));
        
        ProfileGridTableViewer setupGrid = new ProfileGridTableViewer(setupComp, SWT.BORDER, false);
        setupGrid.setHeaderVisible(false);
        
        int[] widths = new int[] {ilength*15
                                , tablewidth-ilength*15 + setupGrid.getCheckColumnWidth() + setupGrid.getVerticalScrollBarWidth()};
        
        int[] alignments = new int[] {SWT.LEFT, SWT.LEFT};
        setupGrid.setTitleWidth(widths);
        setupGrid.setColumnsAlign(alignments);
        
        Object obj = new Object();
        GridItem item = new GridItem(setupGrid.getGrid(), SWT.NONE);
        item.setText(0, "   "+msg);
        item.setText(1, "");  
        obj = getGridEditor(setupGrid.getGrid(), item, 1, type);
        setupGrid.getGrid().setCellSelectionEnabled(false);
        
        return obj;
    }
    
    /**
     * Same sizing as the width-based radio version, but the caller picks the editor type and gets
     * the editor back. It takes one GridLayout cell and is aligned to the bottom.
     */
    protected Object createSetupTable(Composite parent, String msg, int[] width, EDIT_TYPE type) {
        int tablewidth = 0;
        for(int i=0; i<width.length;i++) {
            tablewidth +=width[i];
        }
        int ilength = msg.length();
        
        Composite setupComp = new Composite(parent, SWT.NONE);
        setupComp.setLocation(0, 0);
        setupComp.setLayout(new FillLayout(SWT.VERTICAL));
        setupComp.setLayoutData(new GridData(SWT.FILL , SWT.BOTTOM, false, false, 1, 1));
        
        ProfileGridTableViewer setupGrid = new ProfileGridTableViewer(setupComp, SWT.BORDER, false);
        setupGrid.setHeaderVisible(false);
        
        int fieldLength = 0;
        if(width[0] > (ilength*7))
            fieldLength = width[0];
        else
            fieldLength = ilength*7;
        
        int[] widths = new int[] {fieldLength
                                , tablewidth-fieldLength+ setupGrid.getCheckColumnWidth() + setupGrid.getVerticalScrollBarWidth()};
        
        int[] alignments = new int[] {SWT.LEFT, SWT.LEFT};
        setupGrid.setTitleWidth(widths);
        setupGrid.setColumnsAlign(alignments);
        
        GridItem item = new GridItem(setupGrid.getGrid(), SWT.NONE);
        item.setText(0, "   "+msg);
        item.setText(1, "");  
        Object obj = getGridEditor(setupGrid.getGrid(), item, 1, type);
        setupGrid.getGrid().setCellSelectionEnabled(false);
        
        return obj;
    }
    
    /**
     * Sets no column widths and leaves them to ProfileGridTableViewer. The composite fills its
     * GridLayout cell horizontally. Returns the editor built for the right cell.
     */
    protected Object createSetupTable(Composite parent, String msg, EDIT_TYPE type) {
        
        Composite setupComp = new Composite(parent, SWT.NONE);
        setupComp.setLocation(0, 0);
        setupComp.setLayout(new FillLayout(SWT.VERTICAL));
        
        ProfileGridTableViewer setupGrid = new ProfileGridTableViewer(setupComp, SWT.BORDER, false);
        setupGrid.setHeaderVisible(false);
        
        int[] alignments = new int[] {SWT.LEFT, SWT.LEFT};
        setupGrid.setColumnsAlign(alignments);
        
        GridData layout = new GridData();
        layout.horizontalAlignment = SWT.FILL;
        setupComp.setLayoutData(layout);
        
        GridItem item = new GridItem(setupGrid.getGrid(), SWT.NONE);
        item.setText(0, "   "+msg);
        item.setText(1, "");  
        Object obj = getGridEditor(setupGrid.getGrid(), item, 1, type);
        setupGrid.getGrid().setCellSelectionEnabled(false);
        
        return obj;
    }
    
    /**
     * Multi-row setup grid with one row per caption/type pair, returning the editors in the same
     * order. Only min(msg.length, type.length) rows are made, so extra entries in the longer array
     * are ignored. A null msg or type returns null before any widget is created. Each used caption
     * must be non-null, and width must have at least one element.
     */
    protected Object[] createSetupTable(Composite parent, String[] msg, int[] width, EDIT_TYPE[] type) {
        
        if(msg==null) return null;
        if(type==null) return null;
        
        int itemCount = 0;
        if(msg.length >= type.length)
            itemCount = type.length;
        else
            itemCount = msg.length;
        
        
        int tablewidth = 0;
        for(int i=0; i<width.length;i++) {
            tablewidth +=width[i];
        }
        
        // The longest used caption sets the caption column: lengths of 12 and 25 with width[0] 150
        // give max(150, 25*7) = 175.
        int msgLen = 0;
        
        for(int i=0; i<itemCount; i++) {
            if(msg[i].length() > msgLen)
                msgLen = msg[i].length();
        }
        
        int ilength = msgLen;
        
        Composite setupComp = new Composite(parent, SWT.NONE);
        setupComp.setLocation(0, 0);
        setupComp.setLayout(new FillLayout(SWT.VERTICAL));
        
        ProfileGridTableViewer setupGrid = new ProfileGridTableViewer(setupComp, SWT.BORDER, false);
        setupGrid.setHeaderVisible(false);
        
        int fieldLength = 0;
        if(width[0] > (ilength*7))
            fieldLength = width[0];
        else
            fieldLength = ilength*7;
        
        int[] widths = new int[] {fieldLength
                                , tablewidth-fieldLength+ setupGrid.getCheckColumnWidth() + setupGrid.getVerticalScrollBarWidth()};
        
        int[] alignments = new int[] {SWT.LEFT, SWT.LEFT};
        setupGrid.setTitleWidth(widths);
        setupGrid.setColumnsAlign(alignments);
        
        
        GridItem[] item = new GridItem[itemCount];
        Object[] obj = new Object[itemCount];
        
        for(int i=0; i<itemCount;i++) {
            item[i] = new GridItem(setupGrid.getGrid(), SWT.NONE);
            item[i].setText(0, "   "+msg[i]);
            item[i].setText(1, "");  
            obj[i] = getGridEditor(setupGrid.getGrid(), item[i], 1, type[i]);            
        }
        
        setupGrid.getGrid().setCellSelectionEnabled(false);
        
        return obj;
    }
    
    /**
     * Two-row setup grid. The first row is captioned Trim and holds the trim combo from
     * getGridEditorTrim. The second row is captioned with the type text and holds a yes/no radio.
     * Widths are fixed at 200 and 290 plus only the check-column width.
     */
    protected void createSetupTableTrim(Composite parent, String type) {
        
        Composite setupComp = new Composite(parent, SWT.NONE);
        setupComp.setLocation(0, 0);
        setupComp.setLayout(new FillLayout(SWT.VERTICAL));
        
        ProfileGridTableViewer setupGrid = new ProfileGridTableViewer(setupComp, SWT.BORDER, false);
        setupGrid.setHeaderVisible(false);
        
        int[] widths = new int[] {200
                                , 290+ setupGrid.getCheckColumnWidth()};
        
        int[] alignments = new int[] {SWT.LEFT, SWT.LEFT};
        setupGrid.setTitleWidth(widths);
        setupGrid.setColumnsAlign(alignments);
        
        GridItem item = new GridItem(setupGrid.getGrid(), SWT.NONE);
        item.setText(0, "   Trim");
        item.setText(1, "");  
        getGridEditorTrim(setupGrid.getGrid(), item, 1, EDIT_TYPE.RADIO);
        item = new GridItem(setupGrid.getGrid(), SWT.NONE);
        item.setText(0, "   "+type);
        item.setText(1, "");  
        
        getGridEditor(setupGrid.getGrid(), item, 1, EDIT_TYPE.RADIO);
        setupGrid.getGrid().setCellSelectionEnabled(false);
     }
    
    /**
     * One-row grid holding DECK and HOLD radio buttons placed directly on the grid, returned as
     * {btnSF (DECK), btnBM (HOLD)}. As SWT.RADIO siblings on one parent, SWT keeps them mutually
     * exclusive. Each button calls resetData only when it becomes the selected one.
     */
    protected Object[] createSetupTableDeckHold(Composite parent) {
        Composite setupComp = new Composite(parent, SWT.NONE);
        setupComp.setLocation(0, 0);
        setupComp.setLayout(new FillLayout(SWT.VERTICAL));
        
        ProfileGridTableViewer setupGrid = new ProfileGridTableViewer(setupComp, SWT.BORDER, false);
        setupGrid.setHeaderVisible(false);
        int[] widths = new int[] {120, 200};
        int[] alignments = new int[] {SWT.LEFT};
        setupGrid.setTitleWidth(widths);
        setupGrid.setColumnsAlign(alignments);
        
        GridItem item = new GridItem(setupGrid.getGrid(), SWT.NONE);
        item.setText(0, "  Input Data Type");
        item.setText(1, "");  
        
        btnSF = new Button(setupGrid.getGrid(), SWT.RADIO);
        btnBM = new Button(setupGrid.getGrid(), SWT.RADIO);

        btnSF.setText("DECK");
        btnSF.setLocation(150, 3);
        btnSF.setBackground(parent.getBackground());
        btnSF.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // Selecting one radio deselects the other, which also sends a selection event. This
            // check limits resetData to the newly selected button.
            if(btnSF.getSelection()) {
               resetData();
            }
          }
        });
        btnSF.pack();
        
        btnBM.setText("HOLD");
        // HOLD is placed 20 pixels to the right of DECK. DECK was packed first, so its width is
        // known here.
        btnBM.setLocation(150+btnSF.getSize().x+20 , 3);
        btnBM.setBackground(parent.getBackground());
        btnBM.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if(btnBM.getSelection()) {
               resetData();       
            }
          }
        });
        btnBM.pack();
        // DECK starts selected. setSelection sends no event, so resetData does not run while the
        // grid is being built.
        btnSF.setSelection(true);
        setupGrid.getGrid().setCellSelectionEnabled(false);
        
        Object[] obj = new Object[2];
        obj[0] = btnSF;
        obj[1] = btnBM;
        
        return obj;
    }
    
    /**
     * Returns the keys of the current vessel's hydros map as strings, in the TreeMap's ascending
     * natural order. The array length equals the map size. The keys must be mutually comparable,
     * or building the TreeMap throws ClassCastException.
     */
    private String[] getTrimData() {
        String[] trims = new String[DataManager.getMyVessel().getHydros().size()];
        TreeMap tmap = new TreeMap(DataManager.getMyVessel().getHydros());
        Iterator i = tmap.keySet().iterator();
        int index = 0;
        while(i.hasNext())
            trims[index++] = String.valueOf(i.next());
       
        return trims;
    }
    
    /**
     * Adds a flat toolbar with add and remove items, right-aligned at the bottom of a GridLayout
     * parent. The items call addTableItemAction and delTableItemAction, which do nothing until a
     * subclass overrides them.
     */
    protected void createTableToolItem(Composite parent) {
        
        ToolBar toolBar = new ToolBar(parent, SWT.FLAT);
        
        toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.BOTTOM, true, false, 1, 1));
        toolBar.setBackground(ResourceColor.WHITE);

        ToolItem addItem = new ToolItem(toolBar, SWT.NONE);
        addItem.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                addTableItemAction();
            }
        });
        addItem.setImage(ResourceImage.getImage("/icons/add_li.ico"));
        
        ToolItem delItem = new ToolItem(toolBar, SWT.NONE);
        delItem.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                delTableItemAction();
            }
        });
        delItem.setImage(ResourceImage.getImage("/icons/remove_li.ico"));
    }
    
    /**
     * The key of a trim-keyed map whose three-decimal text equals the combo text, or null: parsing
     * the text back would miss a key with more decimals.
     */
    protected Float trimKeyShown(Map<Float, ?> groups, String comboText) {
        Float found = null;
        // Checks every key and keeps the last match. If several keys format to the same text, the
        // one later in the map's iteration order wins. Returns null when no key matches.
        for (Float key : groups.keySet()) {
            if (df3.format(key).equals(comboText)) {
                found = key;
            }
        }
        return found;
    }

    /**
     * For each selected cell, strips commas and, if the sign does not match isPlus, writes the
     * negated value back. Digit-and-minus text is negated as an int and shown via dfL; text with a
     * decimal point is negated as a float and shown via df2. For example, "1,200" with isPlus
     * false is parsed as 1200 and replaced by dfL's rendering of -1200. Zero and empty cells keep
     * their text.
     */
    protected void ChangeSign(ProfileTableComposite comp, boolean isPlus) {
        
        String k; 
        Point pt;
        for(int i=0; i<comp.getGrid().getCellSelection().length; i++) {
            k = StringUtils.remove(comp.getGrid().getItem(comp.getGrid().getCellSelection()[i].y).getText(comp.getGrid().getCellSelection()[i].x), ",");
            if(!k.equals("")) {
                if(k.matches("[\\-0-9-'-']*")) {
                    // Whole numbers must fit in an int, otherwise Integer.valueOf throws
                    // NumberFormatException.
                    if(((Integer.valueOf(k) > 0) && !isPlus) || ((Integer.valueOf(k) < 0) && isPlus))
                        comp.getGrid().getItem(comp.getGrid().getCellSelection()[i].y).setText(comp.getGrid().getCellSelection()[i].x, dfL.format(Integer.valueOf(k)*(-1)));
                }
                else if(k.matches("[\\-0-9-'.''-']*")) { 
                    if(((Float.valueOf(k) > 0) && !isPlus) || ((Float.valueOf(k) < 0) && isPlus))
                    comp.getGrid().getItem(comp.getGrid().getCellSelection()[i].y).setText(comp.getGrid().getCellSelection()[i].x, df2.format(Float.valueOf(k)*(-1)));
                }
            }
                
            // Runs for every selected cell, changed or not, so the content model gets the
            // comma-free text even when the sign was already right.
            pt = comp.getGrid().getCellSelection()[i];
            comp.getContent().convertObject(pt.y, pt.x, StringUtils.remove(comp.getGrid().getItem(comp.getGrid().getCellSelection()[i].y).getText(comp.getGrid().getCellSelection()[i].x),",")); 
        }
        
         
    }    

    /**
     * No-op defaults for subclasses to override. resetData runs from the trim combo and the
     * DECK/HOLD radios, and the add/delete hooks from createTableToolItem's toolbar.
     */
    public void changeBayInformation(){}
    public void changeTankInformation(){}
    public void addTableItemAction(){};
    public void delTableItemAction(){};
    public void resetData() {};    
    public void ZoomIn() {};
    public void ZoomOut() {};
    public void ChangeToPlus() {};
    public void ChangeToMinus() {};
    
    /**
     * Actions every concrete view must implement. closeAction and clearAction run from the buttons
     * built by createCenterButton.
     */
    public abstract boolean logicCheckAction();
    public abstract void closeAction();
    public abstract void excelAction();
    public abstract void CheckImportedList(ArrayList<String[]> arr, boolean triggerImport);
    public abstract void CSVAction();
    public abstract void excelImportAction();
    public abstract void CSVImportAction();
    public abstract void printAction();
    public abstract void clearAction();
    public abstract void setErrorItem(ErrorMessageModel item);
    
    /**
     * Returns true once SaveVesselAction.run() returns without throwing. Any exception is printed
     * to standard output and yields false, which SaveMouseListener turns into an error dialog.
     */
    public  boolean saveAction() {
        
        try {
            SaveVesselAction save = new SaveVesselAction();
            save.run();
            return true;
            
        } catch (Exception ex) {
            System.out.print(ex);
        }
        return false;        
    }
    
    /**
     * Asks a yes/no question naming the data set and returns true for yes. It clears nothing
     * itself; the caller does that on true.
     */
    public boolean ClearAction(String text) {
        return MessageDialog.openQuestion(PlatformUI.getWorkbench().getDisplay().getActiveShell(),Messages.Question,"Would you like to clear "+text+" data from memory?");
        
    }
    
    /**
     * Runs ExcelSaveAll in Excel mode with fileName as its view title. CSVAction(String) below
     * differs only in setting isExcel to false.
     */
    public void ExcelAction(String fileName) {
        ExcelSaveAll exa = new ExcelSaveAll();
        exa.isExcel = true;
        exa.viewTitle =fileName;
        exa.run();
    }
    
    public void CSVAction(String fileName) {
        ExcelSaveAll exa = new ExcelSaveAll();
        exa.isExcel = false;
        exa.viewTitle =fileName;
        exa.run();
    }
    
    /**
     * Needs a selected vessel: a null or empty vessel code shows a warning and returns null.
     * Otherwise it asks for a .csv file and returns FileConverter's rows. A cancelled dialog or
     * empty file name returns null, and read failures surface as IOException to the caller.
     */
    public ArrayList<String[]> importFromCSVFile() throws IOException {
        
        if (DataManager.getMyVessel().getVesselCode() == null || DataManager.getMyVessel().getVesselCode().equals("")) {
            MessageDialog.openWarning(PlatformUI.getWorkbench().getDisplay().getActiveShell(), Messages.Warning, Messages.SelectVessel);
        } else {
            FileDialog dlg = new FileDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.OPEN);
            String text = "Open CSV File";
            String[] FILTER_NAME = {"CSV File (*.csv)"};
            String[] EXTENSION = { "*.csv"};
            
            dlg.setText(text);
            dlg.setFilterNames(FILTER_NAME);
            dlg.setFilterExtensions(EXTENSION);
            dlg.setFilterPath("c:\\opus\\");
            
            // open() returns null on cancel; the name check also rejects an empty selection.
            if (dlg.open() == null || dlg.getFileName().equals("")) return null;
            
            // The path is joined with the platform's separator.
            return FileConverter.getCSVArrayList(dlg.getFilterPath()+File.separator+dlg.getFileName());
        }
        
        return null;
    }
    
    /**
     * Same flow for .xls files, reading only the sheet named sheetName. BiffException from the jxl
     * reader and IOException pass to the caller.
     */
    public  ArrayList<String[]> importFromExcelFile(String sheetName) throws BiffException, IOException {
        if (DataManager.getMyVessel().getVesselCode() == null || DataManager.getMyVessel().getVesselCode().equals("")) {
            MessageDialog.openWarning(PlatformUI.getWorkbench().getDisplay().getActiveShell(), Messages.Warning, Messages.SelectVessel);
        } else {
            FileDialog dlg =  new FileDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.OPEN);
            String text =  "Open Excel File";
            String[] FILTER_NAME =  {"Excel File (*.xls)"};
            String[] EXTENSION = { "*.xls"};
            
            dlg.setText(text);
            dlg.setFilterNames(FILTER_NAME);
            dlg.setFilterExtensions(EXTENSION);
            dlg.setFilterPath("c:\\opus\\");

            
            if(dlg.open() == null || dlg.getFileName().equals("")) return null;
            
            return FileConverter.getExcelArrayList(dlg.getFilterPath()+File.separator+dlg.getFileName(), sheetName);
        }
        
        return null;
    }
    
    /**
     * Editor kinds for the getGridEditor family. Only getGridEditorStyle builds a RADIO editor;
     * the colSpan and unit overloads make a combo for every type except TEXT.
     */
    public enum EDIT_TYPE  {
        TEXT, COMBO, RADIO
    };
    
    /**
     * Chooses which caption drawTypeMessage shows.
     */
    public enum MSG_TYPE{
        BOOLEAN, STRING
    };
    
    /**
     * Calls resetData on every selection; default selection does nothing.
     */
    class DeckHoldSelectionListener implements SelectionListener {
        public void widgetDefaultSelected(SelectionEvent e) {}

        public void widgetSelected(SelectionEvent e) {
            resetData();
        }
    }
    
    /**
     * Runs closeAction on mouse-up of any mouse button, because e.button is not checked.
     */
    class CloseMouseListener implements MouseListener {

        public void mouseDoubleClick(MouseEvent e) {}

        public void mouseDown(MouseEvent e) {}

        public void mouseUp(MouseEvent e) {
            closeAction();
        }
    }

    class SaveMouseListener implements MouseListener {

        public void mouseDoubleClick(MouseEvent e) {}

        public void mouseDown(MouseEvent e) {}

        /**
         * Asks for confirmation with Save and Cancel buttons. Only index 0 (Save) proceeds; Cancel
         * or closing the dialog returns another value and does nothing. After a successful save it
         * writes the saved-table info to Activator.cvpFileFullName, sets the vessel's version
         * string and redraws the ribbon title. A redraw exception is only printed, so the save
         * still counts. A failed saveAction shows an error dialog.
         */
        public void mouseUp(MouseEvent e) {
            //Save
            MessageDialog dialog = new MessageDialog(getSite().getShell(), Messages.Question, null, "Save partial vessel data in "+getTitle()+"?", MessageDialog.QUESTION_WITH_CANCEL, new String[] { "Save", "Cancel"} , 0);
            int ret = dialog.open();
            if(ret == 0) {
                boolean result = saveAction();
                if(result) {
                    SavedTableInfo.getInstance().saveSavedInfoToCVP(Activator.cvpFileFullName);
                    DataManager.getMyVessel().setVersion("20");
                    try {
                        Activator.redrawRibbonTitle();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                else
                    MessageDialog.openError(null, Messages.Warning, Messages.SavingFailed);
            }
        }
    }

    class ClearMouseListener implements MouseListener {

        public void mouseDoubleClick(MouseEvent e) {}

        public void mouseDown(MouseEvent e) {}

        /**
         * Runs clearAction on mouse-up of any mouse button, with no confirmation of its own.
         */
        public void mouseUp(MouseEvent e) {
            clearAction();
        }
    }

    /**
     * Empty overload. A call whose argument has static type ProfileTableComposite resolves here,
     * not to the Composite walk below.
     */
    public void clearAllText(ProfileTableComposite composite) {
    }
    
    /**
     * Recursively empties every StyledText beneath composite at any depth; combos, radios and
     * labels keep their values. Clearing through setText fires the fields' modify listeners but
     * not the key listeners that set Activator.isModified.
     */
    public void clearAllText(Composite composite) {
        int count = composite.getChildren().length;
        
        for(int i=0;i<count; i++) {
            Control control = composite.getChildren()[i];
            if(control instanceof StyledText) {
                ((StyledText) control).setText("");
            }
            if(control instanceof Composite) {
                clearAllText((Composite)control);
            }
        }
    }
    
    /**
     * Acts only when the grid has exactly one row. It then focuses the grid and selects and
     * focuses column 2 of row 0, so the grid needs at least three columns. Empty or larger grids
     * are left as they are.
     */
    public void initCellFocus(ProfileTableComposite composite) {
        if(composite.getGrid().getItemCount() == 1) {
            composite.getGrid().setFocus();
            composite.getGrid().setCellSelection(new Point( 2, 0));
            composite.getGrid().setFocusItem(composite.getGrid().getItem(0));
            composite.getGrid().setFocusColumn(composite.getGrid().getColumn(2));
        }
    }
    
    /**
     * Same as above, but the caller chooses the column; index must be a valid column of the
     * single-row grid.
     */
    public void initCellFocus(ProfileTableComposite composite, int index) {
        if(composite.getGrid().getItemCount() == 1) {
            composite.getGrid().setFocus();
            composite.getGrid().setCellSelection(new Point( index, 0));
            composite.getGrid().setFocusItem(composite.getGrid().getItem(0));
            composite.getGrid().setFocusColumn(composite.getGrid().getColumn(index));
        }
    }

    /**
     * No-op default; a subclass overrides it to write an edited cell value back to its own data.
     */
    public void syncGridToMemory(int row, int col, String value) {}
}
