/*
 * Builds SWT mouse, selection and modify listeners for a palette of image labels that edit a
 * vessel profile and drive the active workbench view. Each getter stores its argument in an
 * instance field and returns a new inner listener that reads that field when an event arrives, so
 * every listener made by one instance sees the value from the most recent getter call. Hover
 * listeners swap a label between default, over and toggle images. Press and release listeners flip
 * static toggle flags shared by every instance, write choices into ProfileOption, or call the view
 * whose id matches ProfileStatusView's last activated view id. Several model edits then fire
 * DataManager.occureBayInformationChangeEvent.
 */
package com.evratia.client.define.view.event;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.CntrProperty;
import com.evratia.client.define.common.constant.ProfileConstant;
import com.evratia.client.define.function.ShowViewAction;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.RowModel;
import com.evratia.client.define.vessel.ui.part.BayView;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.ProfileStatusView;
import com.evratia.client.define.view.print.PlanPrintDialog;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

public class OptionEventListener {

    /** Cell Move 버튼 이미지. */
	private Image imgCellMoveLeftDefault  = ICF.getImage("option/Define_palette_cell_Info_move_Left.png");
	/**
	 * Each button has a default, an over and a toggle image: default when idle, over while
	 * hovered, toggle while pressed or selected. The sibling helpers at the end of the class find
	 * buttons by comparing a label's current image with these fields using ==, so each field must
	 * keep the same Image object for as long as its labels are shown.
	 */
	private Image imgCellMoveLeftOver	    = ICF.getImage("option/Define_palette_cell_Info_move_Left_over.png");
	private Image imgCellMoveLeftToggle   = ICF.getImage("option/Define_palette_cell_Info_move_Left_toggle.png");
	private Image imgCellMoveRightDefault = ICF.getImage("option/Define_palette_cell_Info_move_right.png");
	private Image imgCellMoveRightOver    = ICF.getImage("option/Define_palette_cell_Info_move_right_over.png");
	private Image imgCellMoveRightToggle  = ICF.getImage("option/Define_palette_cell_Info_move_right_toggle.png");
	
	private Image imgCellDesignDefault    = ICF.getImage("option/Define_palette_cell_Info_Design.png");
	private Image imgCellDesignOver       = ICF.getImage("option/Define_palette_cell_Info_Design_over.png");
	private Image imgCellDesignToggle     = ICF.getImage("option/Define_palette_cell_Info_Design_toggle.png");
	
    private Image imgCellTypeNormalDefault = ICF.getImage("option/Define_palette_cell_Info_general.png");
    private Image imgCellTypeNormalOver = ICF.getImage("option/Define_palette_cell_Info_general_over.png");
    private Image imgCellTypeNormalToggle = ICF.getImage("option/Define_palette_cell_Info_general_toggle.png");
    
    private Image imgCellTypeReeferDefault = ICF.getImage("option/Define_palette_cell_Info_reefer.png");
    private Image imgCellTypeReeferOver = ICF.getImage("option/Define_palette_cell_Info_reefer_over.png");
    private Image imgCellTypeReeferToggle =ICF.getImage("option/Define_palette_cell_Info_reefer_toggle.png");
    
    private Image imgCellType45Default = ICF.getImage("option/Define_palette_cell_Info_45feet.png");
    private Image imgCellType45Over = ICF.getImage("option/Define_palette_cell_Info_45feet_over.png");
    private Image imgCellType45Toggle = ICF.getImage("option/Define_palette_cell_Info_45feet_toggle.png");
    
    private Image imgEditModeCopyDeckOver = ICF.getImage("option/Define_palette_cell_Info_copy_deck_over.png");
    private Image imgEditModeCopyDeckToggle = ICF.getImage("option/Define_palette_cell_Info_copy_deck_toggle.png");
    private Image imgEditModeCopyDeckDefault = ICF.getImage("option/Define_palette_cell_Info_copy_deck.png");
    
    private Image imgEditModeCopyHoldOver = ICF.getImage("option/Define_palette_cell_Info_copy_hold_over.png");
    private Image imgEditModeCopyHoldToggle = ICF.getImage("option/Define_palette_cell_Info_copy_hold_toggle.png");
    private Image imgEditModeCopyHoldDefault = ICF.getImage("option/Define_palette_cell_Info_copy_hold.png");
    
    private Image imgEditModeCopyHatchOver = ICF.getImage("option/Define_palette_cell_Info_copy_hatchcover_over.png");
    private Image imgEditModeCopyHatchToggle =ICF.getImage("option/Define_palette_cell_Info_copy_hatchcover_toggle.png");
    private Image imgEditModeCopyHatchDefault = ICF.getImage("option/Define_palette_cell_Info_copy_hatchcover.png");

    private Image imgEditModeCopyAllOver = ICF.getImage("option/Define_palette_cell_Info_copy_all_over.png");
    private Image imgEditModeCopyAllToggle = ICF.getImage("option/Define_palette_cell_Info_copy_all_toggle.png");
    private Image imgEditModeCopyAllDefault = ICF.getImage("option/Define_palette_cell_Info_copy_all.png");
    
    private Image imgLashingPattern01Over = ICF.getImage("option/Define_palette_lashing_pattern_01_over.png");
    private Image imgLashingPattern01Toggle = ICF.getImage("option/Define_palette_lashing_pattern_01_toggle.png");
    private Image imgLashingPattern01Default = ICF.getImage("option/Define_palette_lashing_pattern_01.png");
    /**
     * Pattern 01 is loaded by its field initializers, while patterns 02 to 08 start null and are
     * loaded in the constructor; hover, press and reset code handle all eight patterns the same
     * way.
     */
    private Image imgLashingPattern02Over;
    private Image imgLashingPattern02Toggle;
    private Image imgLashingPattern02Default;
    private Image imgLashingPattern03Over;
    private Image imgLashingPattern03Toggle;
    private Image imgLashingPattern03Default;
    private Image imgLashingPattern04Over;
    private Image imgLashingPattern04Toggle;
    private Image imgLashingPattern04Default;
    private Image imgLashingPattern05Over;
    private Image imgLashingPattern05Toggle;
    private Image imgLashingPattern05Default;
    private Image imgLashingPattern06Over;
    private Image imgLashingPattern06Toggle;
    private Image imgLashingPattern06Default;
    private Image imgLashingPattern07Over;
    private Image imgLashingPattern07Toggle;
    private Image imgLashingPattern07Default;
    private Image imgLashingPattern08Over;
    private Image imgLashingPattern08Toggle;
    private Image imgLashingPattern08Default;
    
    private Image imgSetSignPlusOver;
    private Image imgSetSignMinusOver;
    private Image imgSetSignPlusDefault;
    private Image imgSetSignMinusDefault;
    private Image imgSetSignPlusToggle;
    private Image imgSetSignMinusToggle;
    
    private Image imgZoomInOver;
    private Image imgZoomInDefault;
    private Image imgZoomInToggle;
    private Image imgZoomOutOver;
    private Image imgZoomOutDefault;
    private Image imgZoomOutToggle;
    
    private Image imgCopyPatternOver;
    private Image imgCopyPatternDefault;
    private Image imgCopyPatternToggle;
    private Image imgPastePatternOver;
    private Image imgPastePatternDefault;
    private Image imgPastePatternToggle;
    
    private Image imgExportExcelOver;
    private Image imgExportExcelToggle;
    private Image imgExportExcelDefault;
    /**
     * These image fields are public, unlike the ones above, so other code can read the objects
     * directly; they are loaded in the constructor.
     */
    public Image imgImportExcelOver;
    public Image imgImportExcelToggle;
    public Image imgImportExcelDefault;
    
    public Image imgExportCSVOver;
    public Image imgExportCSVToggle;
    public Image imgExportCSVDefault;
    public Image imgImportCSVOver;
    public Image imgImportCSVToggle;
    public Image imgImportCSVDefault;
    
    public Image imgShowBayOver;
    public Image imgShowBayToggle;
    public Image imgShowBayDefault;
    public Image imgPrintBayOver;
    public Image imgPrintBayToggle;
    public Image imgPrintBayDefault;
    
    //No 편집용 
    public Image imgEditNoOver;
    public Image imgEditNoDefault;
    
        
    /** 버튼 토글 상태 */
    private static boolean isImgCellTypeNormalToggled = false;
    /**
     * The toggle flags are static, so every instance and every palette built from this class
     * shares them, and a toggle made through one instance shows in the hover exit images and
     * ProfileOption writes of all the others. They change only in press handlers and in
     * setDefaultImage and setDefaultEditModeCopy.
     */
    private static boolean isImgCellTypeReeferToggled = false;
    private static boolean isImgCellType45feetToggled = false;
    private static boolean isImgDesignModeToggled = false;
    private static boolean isImgEditModeCopyDeckToggled = false;
    private static boolean isImgEditModeCopyHoldToggled = false;
    private static boolean isImgEditModeCopyHatchToggled = false;
    /**
     * Copy all alone starts toggled, so before any press its hover exit shows the toggle image
     * while deck, hold and hatch show their default images.
     */
    private static boolean isImgEditModeCopyAllToggled = true;
    
    private static boolean isImgLashing01Toggled = false;
    private static boolean isImgLashing02Toggled = false;
    private static boolean isImgLashing03Toggled = false;
    private static boolean isImgLashing04Toggled = false;
    private static boolean isImgLashing05Toggled = false;
    private static boolean isImgLashing06Toggled = false;
    private static boolean isImgLashing07Toggled = false;
    private static boolean isImgLashing08Toggled = false;

	/** 기본 생성자 */
	public OptionEventListener() {
		// Loads the remaining image sets; each group of three is the over, toggle and default
		// variant of one palette button.
		imgLashingPattern02Over = ICF.getImage("option/Define_palette_lashing_pattern_02_over.png");
		imgLashingPattern02Toggle = ICF.getImage("option/Define_palette_lashing_pattern_02_toggle.png");
		imgLashingPattern02Default = ICF.getImage("option/Define_palette_lashing_pattern_02.png");
		
		imgLashingPattern03Over = ICF.getImage("option/Define_palette_lashing_pattern_03_over.png");
		imgLashingPattern03Toggle = ICF.getImage("option/Define_palette_lashing_pattern_03_toggle.png");
		imgLashingPattern03Default = ICF.getImage("option/Define_palette_lashing_pattern_03.png");
		
		imgLashingPattern04Over = ICF.getImage("option/Define_palette_lashing_pattern_04_over.png");
		imgLashingPattern04Toggle = ICF.getImage("option/Define_palette_lashing_pattern_04_toggle.png");
		imgLashingPattern04Default = ICF.getImage("option/Define_palette_lashing_pattern_04.png");
		
		imgLashingPattern05Over = ICF.getImage("option/Define_palette_lashing_pattern_05_over.png");
		imgLashingPattern05Toggle = ICF.getImage("option/Define_palette_lashing_pattern_05_toggle.png");
		imgLashingPattern05Default = ICF.getImage("option/Define_palette_lashing_pattern_05.png");
		
		imgLashingPattern06Over = ICF.getImage("option/Define_palette_lashing_pattern_06_over.png");
		imgLashingPattern06Toggle = ICF.getImage("option/Define_palette_lashing_pattern_06_toggle.png");
		imgLashingPattern06Default = ICF.getImage("option/Define_palette_lashing_pattern_06.png");
		
		imgLashingPattern07Over = ICF.getImage("option/Define_palette_lashing_pattern_07_over.png");
		imgLashingPattern07Toggle = ICF.getImage("option/Define_palette_lashing_pattern_07_toggle.png");
		imgLashingPattern07Default = ICF.getImage("option/Define_palette_lashing_pattern_07.png");
		
		imgLashingPattern08Over = ICF.getImage("option/Define_palette_lashing_pattern_08_over.png");
		imgLashingPattern08Toggle = ICF.getImage("option/Define_palette_lashing_pattern_08_toggle.png");
		imgLashingPattern08Default = ICF.getImage("option/Define_palette_lashing_pattern_08.png");
		
        //Set Sign
        imgSetSignPlusOver = ICF.getImage("option/Define_palette_General_plus_over.png");
        imgSetSignPlusToggle = ICF.getImage("option/Define_palette_General_plus_toggle.png");
        imgSetSignPlusDefault = ICF.getImage("option/Define_palette_General_plus.png");
        imgSetSignMinusOver = ICF.getImage("option/Define_palette_General_minus_over.png");
        imgSetSignMinusToggle = ICF.getImage("option/Define_palette_General_minus_toggle.png");
        imgSetSignMinusDefault = ICF.getImage("option/Define_palette_General_minus.png");
        
        imgZoomInOver = ICF.getImage("option/Define_palette_General_zoom_in_over.png");
        imgZoomInToggle = ICF.getImage("option/Define_palette_General_zoom_in_toggle.png");
        imgZoomInDefault = ICF.getImage("option/Define_palette_General_zoom_in.png");
        imgZoomOutOver = ICF.getImage("option/Define_palette_General_zoom_out_over.png");
        imgZoomOutToggle = ICF.getImage("option/Define_palette_General_zoom_out_toggle.png");
        imgZoomOutDefault = ICF.getImage("option/Define_palette_General_zoom_out.png");
        
        imgCopyPatternOver = ICF.getImage("option/Define_palette_pattern_copy_over.png");
        imgCopyPatternToggle = ICF.getImage("option/Define_palette_pattern_copy_toggle.png");
        imgCopyPatternDefault = ICF.getImage("option/Define_palette_pattern_copy.png");
        imgPastePatternOver = ICF.getImage("option/Define_palette_pattern_paste_over.png");
        imgPastePatternToggle = ICF.getImage("option/Define_palette_pattern_paste_toggle.png");
        imgPastePatternDefault = ICF.getImage("option/Define_palette_pattern_paste.png");
        
        imgExportExcelOver = ICF.getImage("option/Define_palette_General_export_exl_over.png");
        imgExportExcelToggle = ICF.getImage("option/Define_palette_General_export_exl_toggle.png");
        imgExportExcelDefault = ICF.getImage("option/Define_palette_General_export_exl.png");
        imgImportExcelOver = ICF.getImage("option/Define_palette_General_import_exl_over.png");
        imgImportExcelToggle = ICF.getImage("option/Define_palette_General_import_exl_toggle.png");
        imgImportExcelDefault = ICF.getImage("option/Define_palette_General_import_exl.png");
        
        imgExportCSVOver = ICF.getImage("option/Define_palette_General_export_csv_over.png");
        imgExportCSVToggle = ICF.getImage("option/Define_palette_General_export_csv_toggle.png");
        imgExportCSVDefault = ICF.getImage("option/Define_palette_General_export_csv.png");
        imgImportCSVOver = ICF.getImage("option/Define_palette_General_import_csv_over.png");
        imgImportCSVToggle = ICF.getImage("option/Define_palette_General_import_csv_toggle.png");
        imgImportCSVDefault = ICF.getImage("option/Define_palette_General_import_csv.png");
        
        imgShowBayOver = ICF.getImage("option/Define_palette_General_whole_bay_View_over.png");
        imgShowBayToggle = ICF.getImage("option/Define_palette_General_whole_bay_View_toggle.png");
        imgShowBayDefault = ICF.getImage("option/Define_palette_General_whole_bay_View.png");
        imgPrintBayOver = ICF.getImage("option/Define_palette_General_print_bay_View_over.png");
        imgPrintBayToggle = ICF.getImage("option/Define_palette_General_print_bay_View_toggle.png");
        imgPrintBayDefault = ICF.getImage("option/Define_palette_General_print_bay_View.png");
        
        //No 편집용 
        imgEditNoOver = ICF.getImage("option/Define_palette_General_whole_bay_View_over.png");
        // The number edit button loads the same file names as the whole bay view button for its
        // over and default images and has no toggle image.
        imgEditNoDefault = ICF.getImage("option/Define_palette_General_whole_bay_View.png");
	}
	/**
	* <pre>
	* Design Mode Button Over TrackListener를 리턴한다.
	* </pre>
	* 
	* @return Design Mode Button Over TrackListener를 리턴한다.
	*/
	public MouseTrackAdapter getCellDesignModeTrackListener() {
		return new DesignModeTrackListener();
	}
	
	/**
	* <pre>
	* Design Mode Button Listener를 리턴한다.
	* </pre>
	* 
	* @return Design Mode Button Listener를 리턴한다.
	*/
	public MouseAdapter getCellDesignModeListener() {
		return new DesignModeListener();
	}
	
	/**
	 * Shared by both cell move listeners and overwritten by each getter call. A listener reads it
	 * when an event arrives, not when it was created, so two buttons with different directions
	 * keep their own values only when their listeners come from separate instances.
	 */
	private int cellMove;
	/**
	* <pre>
	* Cell Move Button Over TrackListener를 리턴한다.
	* </pre>
	* 
	* @return Cell Move Button Over TrackListener를 리턴한다.
	*/
	public MouseTrackAdapter getCellMoveTrackListener(int cellMove) {
		// Stored before the listener is built, since the hover listener has no field of its own
		// and reads this value on every enter and exit.
		this.cellMove = cellMove;
		return new CellMoveTrackListener();
	}
	
	/**
	* <pre>
	* Cell Move Button Listener를 리턴한다.
	* </pre>
	* 
	* @return Cell Move Button Listener를 리턴한다.
	*/
	public MouseAdapter getCellMoveListener(int cellMove) {
		this.cellMove = cellMove;
		return new CellMoveListener();
	}

	/**
	* <pre>
	* Export Excel Button Over TrackListener를 리턴한다.
	* </pre>
	* 
	* @return Export Excel Button Over TrackListener를 리턴한다.
	*/
	public MouseTrackAdapter getExportExcelTrackListener() {
		return new ExportExcelTrackListener();
	}
	
	/**
	* <pre>
	* Export Excel Button Listener를 리턴한다.
	* </pre>
	* 
	* @return Export Excel Button Listener를 리턴한다.
	*/
	public MouseAdapter getExportExcelListener() {
		return new ExportExcelListener();
	}

	/**
	* <pre>
	* Export CSV Button Over TrackListener를 리턴한다.
	* </pre>
	* 
	* @return Export CSV Button Over TrackListener를 리턴한다.
	*/
	public MouseTrackAdapter getExportCsvTrackListener() {
		return new ExportCsvTrackListener();
	}
	
	/**
	* <pre>
	* Export CSV Button Listener를 리턴한다.
	* </pre>
	* 
	* @return Export CSV Button Listener를 리턴한다.
	*/
	public MouseAdapter getExportCsvListener() {
		return new ExportCsvListener();
	}

	/**
	* <pre>
	* Import CSV Button Over TrackListener를 리턴한다.
	* </pre>
	* 
	* @return Import CSV Button Over TrackListener를 리턴한다.
	*/
	public MouseTrackAdapter getImportCsvTrackListener() {
		return new ImportCsvTrackListener();
	}
	
	public MouseTrackAdapter getImportExcelTrackListener() {
		return new ImportExcelTrackListener();
	}
	
	/**
	* <pre>
	* Import Excel Button Listener를 리턴한다.
	* </pre>
	* 
	* @return Import Excel Button Listener를 리턴한다.
	*/
	public MouseAdapter getImportExcelListener() {
		return new ImportExcelListener();
	}
	/**
	* <pre>
	* Import CSV Button Listener를 리턴한다.
	* </pre>
	* 
	* @return Import CSV Button Listener를 리턴한다.
	*/
	public MouseAdapter getImportCsvListener() {
		return new ImportCsvListener();
	}
	/**
	 * Same rule as cellMove: the last value passed to either sign getter is what every sign
	 * listener of this instance compares with ProfileConstant.SIGN_PLUS.
	 */
	private int setSign;
	public MouseAdapter getSetSignListener(int setSign) {
		this.setSign = setSign;
		return new SetSignListener();
	}
	
	public MouseTrackAdapter getSetSignTrackListener(int setSign) {
		this.setSign = setSign;
		return new SetSignTrackListener();
	}
	
	public MouseAdapter getZoomInListener() {
		return new ZoomInListener();
	}
	
	public MouseTrackAdapter getZoomInTrackListener() {
		return new ZoomInTrackListener();
	}
	
	public MouseAdapter getZoomOutListener() {
		return new ZoomOutListener();
	}
	
	public MouseTrackAdapter getZoomOutTrackListener() {
		return new ZoomOutTrackListener();
	}
	
	public MouseTrackAdapter getShowBayTrackListener() {
		return new ShowBayTrackListener();
	}
	
	public MouseAdapter getShowBayListener() {
		return new ShowBayListener();
	}
	/**
	 * Parent shell for the print dialog and for the bay input dialogs opened by the cell move and
	 * number paste listeners; it holds whatever shell was passed to a print bay getter last.
	 */
	private Shell shell;
	public MouseTrackAdapter getPrintBayTrackListener(Shell shell) {
		this.shell = shell;
		return new PrintBayTrackListener();
	}
	
	public MouseAdapter getPrintBayListener(Shell shell) {
		this.shell = shell;
		return new PrintBayListener();
	}
	/**
	 * Cell type code read by both cell type listeners; the handlers act on "1", "3" and "4" and
	 * leave the label unchanged for any other code.
	 */
	private String cellType;
	public MouseTrackAdapter getCellTypeTrackListener(String cellType) {
		this.cellType = cellType;
		return new CellTypeTrackListener();
	}
	
	public MouseAdapter getCellTypeListener(String cellType) {
		this.cellType = cellType;
		return new CellTypeListener();
	}
	
	/**
	 * <pre>
	 * Cone Type Combo 선택 Listener를 리턴한다.
	 * </pre>
	 */
	public SelectionAdapter getConeTypeListener() {
		return new ConeTypeListener();
	}
	
	/**
	 * Copy button index read at event time; going by the image each case shows, 0 is deck, 1 hold,
	 * 2 hatch cover and 3 all.
	 */
	private int indexCopy;
	public MouseTrackAdapter getCopyIndexTrackListener(int indexCopy) {
		this.indexCopy = indexCopy;
		return new CopyIndexTrackListener();
	}
	
	public MouseAdapter getCopyIndexListener(int indexCopy) {
		this.indexCopy = indexCopy;
		return new CopyIndexListener();
	}
	
	/**
	 * Lashing pattern code "1" to "8" read at event time by both lashing type listeners; the
	 * release handler passes it to ProfileOption as it is.
	 */
	private String lashingType;
	public MouseTrackAdapter getLashingTypeTrackListener(String lashingType) {
		this.lashingType = lashingType;
		return new LashingTypeTrackListener();
	}
	
	public MouseAdapter getLashingTypeListener(String lashingType) {
		this.lashingType = lashingType;
		return new LashingTypeListener();
	}

	/**
	 * Passed unchanged to ProfileOption.setLashingBridge when the button is released.
	 */
	private int lashingBridge;
	public MouseAdapter getLashingBridgeListener(int lashingBridge) {
		this.lashingBridge = lashingBridge;
		return new LashingBridgeListener();
	}
	
	/**
	 * Passed unchanged to ProfileOption.setLashingDir when the button is released.
	 */
	private String lashingDir;
	public MouseAdapter getLashingDirListener(String lashingDir) {
		this.lashingDir = lashingDir;
		return new LashingDirListener();
	}

	/**
	 * Combo whose selection index becomes the selected bay; since it is held in a field, only the
	 * combo from the last getBayChangeListener call is read.
	 */
	private Combo bayCombo;
	public ModifyListener getBayChangeListener(Combo bayCombo) {
		this.bayCombo = bayCombo;
		return new BayChangeListener();
	}

	public MouseAdapter getCellPasteListener() {
		return new CellPasteListener();
	}
	
	public MouseAdapter getCellNoPasteListener() {
		return new CellNoPasteListener();
	}

	public MouseAdapter getCellCopyListener() {
		return new CellCopyListener();
	}
	
	public MouseTrackAdapter getCellPasteTrackListener() {
		return new CellPasteTrackListener();
	}
	
	public MouseTrackAdapter getCellNoTrackListener() {
		return new CellNoTrackListener();
	}
	
	public MouseTrackAdapter getCellCopyTrackListener() {
		return new CellCopyTrackListener();
	}
    /**
     * <pre>
     * Design Mode Listener
     * </pre>
     */
    class DesignModeTrackListener extends MouseTrackAdapter {

        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
            // Hovering shows the over image even while design mode is on; mouseExit then puts back
            // the image that matches the flag.
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
            	lblImage.setImage(imgCellDesignOver);
            }
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                if (isImgDesignModeToggled) {
                	lblImage.setImage(imgCellDesignToggle);
                } else {
                    lblImage.setImage(imgCellDesignDefault);
                }
            }
        }
    }
    
    /**
     * <pre>
     *  Design Mode Button Click시 Adapter 
     * </pre> 
     */
	class DesignModeListener extends MouseAdapter {

		public void mouseUp(MouseEvent e) {

		}

		/**
		 * Each press flips design mode and shows the matching image; the empty mouseUp leaves the
		 * pressed image in place instead of restoring the hover image.
		 */
		public void mouseDown(MouseEvent e) {
			if (e.widget instanceof Label) {
				final Label lblImage = (Label) e.widget;
				if (isImgDesignModeToggled) {
					isImgDesignModeToggled = false;
					lblImage.setImage(imgCellDesignDefault);
				} else {
					isImgDesignModeToggled = true;
					lblImage.setImage(imgCellDesignToggle);
				}
			}
		}
	}

    class SetSignTrackListener extends MouseTrackAdapter {

        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                // Any value other than ProfileConstant.SIGN_PLUS is treated as minus, both here
                // and in the click listener.
                if (setSign == ProfileConstant.SIGN_PLUS) {
                    lblImage.setImage(imgSetSignPlusOver);
                } else {
                    lblImage.setImage(imgSetSignMinusOver);
                }
            }
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                if (setSign == ProfileConstant.SIGN_PLUS) {
                    lblImage.setImage(imgSetSignPlusDefault);
                } else {
                    lblImage.setImage(imgSetSignMinusDefault);
                }
            }
        }
    }
	
	class SetSignListener extends MouseAdapter {
		
		
		
		
		/**
		 * Release restores the over image because the cursor is normally still on the button after
		 * a click, and the press handler had shown the toggle image.
		 */
		public void mouseUp(MouseEvent e) {
			if (e.widget instanceof Label) {
				final Label lblImage = (Label) e.widget;
				if (setSign == ProfileConstant.SIGN_PLUS) {
					lblImage.setImage(imgSetSignPlusOver);
				} else {
					lblImage.setImage(imgSetSignMinusOver);
				}
			}
		}
		
		//마지막으로 활성화된 뷰의 mode 설정 부분.
		public void mouseDown(MouseEvent e) {

			if (e.widget instanceof Label) {
				
				final Label lblImage = (Label) e.widget;
				if (setSign == ProfileConstant.SIGN_PLUS) {
					lblImage.setImage(imgSetSignPlusToggle);
				} else {
					lblImage.setImage(imgSetSignMinusToggle);
				}
				// Walks every view on the active workbench page and changes the sign only on the
				// AbstractView whose view site id equals the last activated view id; when no view
				// matches, the press changes nothing but the button image.
				IViewPart[] views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViews();
				for (int i = 0; i < views.length; i++) {
					IViewPart part = views[i];
					if (part instanceof AbstractView) {
						if (part.getViewSite().getId().equals(ProfileStatusView.getInstance().getLastActivatedViewID())) {
							AbstractView view = (AbstractView) part;
							if (setSign == ProfileConstant.SIGN_PLUS) {
								view.ChangeToPlus();
							} else {
								view.ChangeToMinus();
							}
						}
					}
				}
				
				
			}
		}
	}
	
	
	
    /**
     * <pre>
     * Cell Move TrackListener
     * </pre>
     */
    class CellMoveTrackListener extends MouseTrackAdapter {

        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                // Both the single step and the range left constants use the left images; every
                // other value shows the right images.
                if (cellMove == ProfileConstant.CELL_MOVE_LEFT || cellMove == ProfileConstant.CELL_MOVE_LEFT_ALL) {
                    lblImage.setImage(imgCellMoveLeftOver);
                } else {
                    lblImage.setImage(imgCellMoveRightOver);
                }
            }
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                if (cellMove == ProfileConstant.CELL_MOVE_LEFT || cellMove == ProfileConstant.CELL_MOVE_LEFT_ALL) {
                    lblImage.setImage(imgCellMoveLeftDefault);
                } else {
                    lblImage.setImage(imgCellMoveRightDefault);
                }
            }
        }
    }
    
    
    /**
     * <pre>
     *  Cell Move Button Click시 Adapter
     * </pre> 
     */
	class CellMoveListener extends MouseAdapter {
		
		public void mouseUp(MouseEvent e) {
			// With no row selected the reference row is null and moveHold does nothing. The first
			// selected row is the reference row for moveHold.
			Row roww = ProfileOption.getSelecedRows().size() > 0 ? ((RowModel) ProfileOption.getSelecedRows().get(0)).getRow() : null;
			
			// Stays 0 in the single step branch, where the step is a fixed 1 or -1 instead of an
			// entered amount.
			int moved = 0;
			// 2, 3: 입력한 Bay 범위로 이동, 그 외: 선택한 Bay 안에서 한 칸 이동
			if (cellMove == ProfileConstant.CELL_MOVE_LEFT_ALL || cellMove == ProfileConstant.CELL_MOVE_RIGHT_ALL) {
				
				// Asks for a bay range and a move amount on the shared shell; cancelling returns
				// before the change event fires and before the button image is restored.
				BayInputDialog dialog = new BayInputDialog(shell); 
				if (dialog.open() == IDialogConstants.OK_ID) {
					// The amount arrives as a string and is converted by NullChecker, a null
					// becoming 0; zero or a negative amount returns early with nothing changed.
					// For example, entering 3 on the left range button calls moveHold with -3.
					moved = NullChecker.fixNullStringToZeroInt(dialog.getMoved());
					if (moved <= 0) return;
					// An unknown start bay falls back to index 0, and an unknown end bay to the
					// last bay index.
					int iStartBay = 0;
					int iEndBay = DataManager.getMyVessel().getBayList().size() - 1;
					if(DataManager.getMyVessel().getBay(dialog.getStartBay())!=null){
						iStartBay = DataManager.getMyVessel().getBay(dialog.getStartBay()).getBayIdx();
					}
					if(DataManager.getMyVessel().getBay(dialog.getEndBay())!=null){
						iEndBay = DataManager.getMyVessel().getBay(dialog.getEndBay()).getBayIdx();
					}
					// The sign of the shift comes only from the button: left shifts by minus the
					// amount, right by plus it.
					if (cellMove == ProfileConstant.CELL_MOVE_LEFT_ALL) {
						moveHold(roww, iStartBay, iEndBay, -moved);
					} else {
						moveHold(roww, iStartBay, iEndBay, moved);
					}
				} else {
					return;
				}
			} else {
				// roww is non-null here because the selection is not empty; the range is the
				// reference row's bay's own start and end bay, shifted by one. With no selection
				// nothing moves, yet the change event below still fires.
				if (ProfileOption.getSelecedRows().size() > 0) {
					Bay bay = DataManager.getMyVessel().getBay(roww.getBayNo());
					if (cellMove == ProfileConstant.CELL_MOVE_LEFT) {
						moveHold(roww, bay.getStartBay(), bay.getEndBay(), -1);
					} else {
						moveHold(roww, bay.getStartBay(), bay.getEndBay(), 1);
					}
				}
			}
			// Fires once per completed click, after every shifted row has been written.
			DataManager.occureBayInformationChangeEvent();

			// Restores the over image that the press handler replaced with the toggle image.
			if (e.widget instanceof Label) {
				final Label lblImage = (Label) e.widget;
				if (cellMove == ProfileConstant.CELL_MOVE_LEFT || cellMove == ProfileConstant.CELL_MOVE_LEFT_ALL) {
					lblImage.setImage(imgCellMoveLeftOver);
				} else {
					lblImage.setImage(imgCellMoveRightOver);
				}
			}
		}

		/**
		 * Shifts the moved value of hold rows in bays startBay to endBay by move. It acts only
		 * when the reference row exists and its hold or deck flag is "H"; a deck reference row
		 * leaves every row unchanged.
		 */
		private void moveHold(Row roww, int startBay, int endBay, int move) {
			if (roww != null && "H".equals(roww.getHoldDeck())) {
				// The reference row's moved value is read once, before roww is reused as the loop
				// variable; only rows whose moved value still equals it are shifted, so rows
				// already carrying a different offset are left as they are.
				String rowwMoved = roww.getMoved();
				for (int iBay = startBay; iBay <= endBay; iBay++) {
					Bay bay = DataManager.getMyVessel().getBay(iBay);
					// Bays without hold rows are skipped so that the first and last hold rows read
					// below exist.
					if (bay.getHoldRowList().size() == 0) continue;
					
					int startRow = ((Row)bay.getHoldRowList().get(0)).getIdx();
					int endRow = ((Row) bay.getHoldRowList().get(bay.getHoldRowList().size() - 1)).getIdx();
					// The window starts as the bay's full hold row idx range and is then narrowed
					// by the selection. cellMove 0 and 2 pull endRow down to the smallest selected
					// idx. Every other value raises startRow to the largest selected
					// idx.
					for (int i = 0; i < ProfileOption.getSelecedRows().size(); i++) {
						if (cellMove == ProfileConstant.CELL_MOVE_LEFT || cellMove == ProfileConstant.CELL_MOVE_LEFT_ALL) {
							endRow = Math.min(endRow, ((RowModel) ProfileOption.getSelecedRows().get(i)).getRow().getIdx());
						} else {
							startRow = Math.max(startRow, ((RowModel) ProfileOption.getSelecedRows().get(i)).getRow().getIdx());
						}
					}
					// Offset between a row idx and its position in the hold list, taken as half
					// the deck and hold size difference with integer division before abs. Deck 10
					// and hold 8 give 1; deck 9 and hold 8 give 0; deck 7 and hold 10 give -3/2 =
					// -1, so 1.
					int gap = Math.abs((bay.getDeckRowList().size() - bay.getHoldRowList().size()) / 2);
					// Converts the idx window to list positions and skips positions outside the
					// bay's hold list, so a window running past either end touches only rows that
					// exist. With startRow 4, endRow 6 and gap 1, positions 3 to 5 are visited.
					for (int iRow = startRow - gap; iRow <= endRow - gap; iRow++) {
						if (iRow < 0 || iRow >= DataManager.getMyVessel().getBay(iBay).getHoldRowList().size()) continue;
						roww = (Row) DataManager.getMyVessel().getBay(iBay).getHoldRowList().get(iRow);

						if (Objects.equals(rowwMoved, roww.getMoved())) {
							// The moved string is read as an int, a null counting as 0, and stored
							// back as text with the shift added: "2" with move -1 becomes "1", and
							// a null with move 1 becomes "1".
							roww.setMoved(String.valueOf(NullChecker.fixNullStringToZeroInt(roww.getMoved()) + move));
						}
					}
				}
			}		
		}

    	/**
    	 * Shows the toggle image while the button is held; mouseUp switches it back to the over
    	 * image.
    	 */
    	public void mouseDown(MouseEvent e) {
    		  if (e.widget instanceof Label) {
    		   final Label lblImage = (Label) e.widget;
    		   if (cellMove == ProfileConstant.CELL_MOVE_LEFT || cellMove == ProfileConstant.CELL_MOVE_LEFT_ALL) {
    			   lblImage.setImage(imgCellMoveLeftToggle);    			   
    		   } else {
    			   lblImage.setImage(imgCellMoveRightToggle);
    		   }
    		  }
        }
    }

    /**
     * <pre>
     * Export Excel TrackListener
     * </pre>
     */
    class ExportExcelTrackListener extends MouseTrackAdapter {
        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
        	// The icon is the first child of the label's parent that already has an image, so
        	// hovering any label in the composite swaps that one icon.
        	setCompositeButtonImage(e, imgExportExcelOver);
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
        	setCompositeButtonImage(e, imgExportExcelDefault);
        }
    }
	
   /*
    * <pre>
    *  Export Excel Button Click시 Adapter
    * </pre> 
    */
	class ExportExcelListener extends MouseAdapter {
		public void mouseUp(MouseEvent e) {
			// Runs the Excel export on the AbstractView whose id matches the last activated view
			// id; other views on the page are skipped.
			IViewPart[] views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViews();
			for (int i = 0; i < views.length; i++) {
				IViewPart part = views[i];
				if (part instanceof AbstractView) {
					if (part.getViewSite().getId().equals(ProfileStatusView.getInstance().getLastActivatedViewID())) {
						AbstractView view = (AbstractView) part;
						view.excelAction();
					}
				}
			}

        	// Puts back the over image after the action, replacing the toggle image shown on
        	// press.
        	setCompositeButtonImage(e, imgExportExcelOver);
		}
		
		public void mouseDown(MouseEvent e){
			setCompositeButtonImage(e, imgExportExcelToggle);
		}
	}

    /**
     * <pre>
     * Export CSV TrackListener
     * </pre>
     */
    class ExportCsvTrackListener extends MouseTrackAdapter {
        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
        	setCompositeButtonImage(e, imgExportCSVOver);
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
        	setCompositeButtonImage(e, imgExportCSVDefault);
        }
    }

    /**
     * <pre>
     *  Export CSV Button Click시 Adapter
     * </pre> 
     */
	class ExportCsvListener extends MouseAdapter {
		/**
		 * Same view lookup as the Excel export, calling the CSV export on the matching view.
		 */
		public void mouseUp(MouseEvent e) {
			IViewPart[] views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViews();
			for (int i = 0; i < views.length; i++) {
				IViewPart part = views[i];
				if (part instanceof AbstractView) {
					if (part.getViewSite().getId().equals(ProfileStatusView.getInstance().getLastActivatedViewID())) {
						AbstractView view = (AbstractView) part;
						view.CSVAction();
					}
				}
			}

        	setCompositeButtonImage(e, imgExportCSVOver);
		}
		
		public void mouseDown(MouseEvent e){
			setCompositeButtonImage(e, imgExportCSVToggle);
		}
	}

    

    /**
     * <pre>
     * Import Excel TrackListener
     * </pre>
     */
    class ImportExcelTrackListener extends MouseTrackAdapter {
        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
        	setCompositeButtonImage(e, imgImportExcelOver);
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
        	setCompositeButtonImage(e, imgImportExcelDefault);
        }
    }

   
    /**
     * <pre>
     *  Import Excel Button Click시 Adapter
     * </pre> 
     */
	class ImportExcelListener extends MouseAdapter {
		public void mouseUp(MouseEvent e) {
			// Same view lookup, calling the Excel import on the matching view.
			IViewPart[] views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViews();
			for (int i = 0; i < views.length; i++) {
				IViewPart part = views[i];
				if (part instanceof AbstractView) {
					if (part.getViewSite().getId().equals(ProfileStatusView.getInstance().getLastActivatedViewID())) {
						AbstractView view = (AbstractView) part;
						view.excelImportAction();
					}
				}
			}

        	setCompositeButtonImage(e, imgImportExcelOver);
		}
		
		public void mouseDown(MouseEvent e){
			setCompositeButtonImage(e, imgImportExcelToggle);
		}
	}
    

    /**
     * <pre>
     * Import CSV TrackListener
     * </pre>
     */
    class ImportCsvTrackListener extends MouseTrackAdapter {
        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
        	setCompositeButtonImage(e, imgImportCSVOver);
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
        	setCompositeButtonImage(e, imgImportCSVDefault);
        }
    }
   

    /**
     * <pre>
     *  Import CSV Button Click시 Adapter
     * </pre> 
     */
	class ImportCsvListener extends MouseAdapter {
		public void mouseUp(MouseEvent e) {
			// Same view lookup, calling the CSV import on the matching view.
			IViewPart[] views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViews();
			for (int i = 0; i < views.length; i++) {
				IViewPart part = views[i];
				if (part instanceof AbstractView) {
					if (part.getViewSite().getId().equals(ProfileStatusView.getInstance().getLastActivatedViewID())) {
						AbstractView view = (AbstractView) part;
						view.CSVImportAction();
					}
				}
			}

        	setCompositeButtonImage(e, imgImportCSVOver);
		}
		
		public void mouseDown(MouseEvent e){
			setCompositeButtonImage(e, imgImportCSVToggle);
		}
	}

	
    /**
     * <pre>
     * Zoom In TrackListener
     * </pre>
     */
    class ZoomInTrackListener extends MouseTrackAdapter {
        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                lblImage.setImage(imgZoomInOver);
            }
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                lblImage.setImage(imgZoomInDefault);
            }
        }
    }

    class ZoomInListener extends MouseAdapter {
		public void mouseUp(MouseEvent e) {
			// Checks each view twice: an AbstractView with the matching id gets its own ZoomIn,
			// and a BayView with the matching id runs the GEF zoom in action from its action
			// registry. A part that is both types gets both calls.
			IViewPart[] views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViews();
			for (int i = 0; i < views.length; i++) {
				IViewPart part = views[i];
				if (part instanceof AbstractView) {
					if (part.getViewSite().getId().equals(ProfileStatusView.getInstance().getLastActivatedViewID())) {
						AbstractView view = (AbstractView) part;
						view.ZoomIn();
					}
				}
				if (part instanceof BayView) {
					if (part.getViewSite().getId().equals(ProfileStatusView.getInstance().getLastActivatedViewID())) {
						BayView view = (BayView) part;
						view.getActionRegistry().getAction("org.eclipse.gef.zoom_in").run();
					}
				}
			}
        	// Restores the over image once the zoom has run, replacing the toggle image from the
        	// press.
        	if (e.widget instanceof Label) {
            	final Label lblImage = (Label) e.widget;
            	lblImage.setImage(imgZoomInOver);
        	}
		}
    	public void mouseDown(MouseEvent e) {
    		if (e.widget instanceof Label) {
    		 final Label lblImage = (Label) e.widget;
    		 lblImage.setImage(imgZoomInToggle);
    		}
        }
    }
  /**
   * <pre>
   * Zoom Out TrackListener
   * </pre>
   */
 class ZoomOutTrackListener extends MouseTrackAdapter {
     /**
      * The mouse entered the region. This method is called when the mouse cursor
      * enters the visible area of a control.<br>
      */
     public void mouseEnter(final MouseEvent e) {
         if (e.widget instanceof Label) {
             final Label lblImage = (Label) e.widget;
             lblImage.setImage(imgZoomOutOver);
         }
     }

     /**
      * The mouse exited the region. This method is called when the mouse cursor
      * exits the visible area of a control.<br>
      */
     public void mouseExit(final MouseEvent e) {
         if (e.widget instanceof Label) {
             final Label lblImage = (Label) e.widget;
             lblImage.setImage(imgZoomOutDefault);
         }
     }
 }
  
class ZoomOutListener extends MouseAdapter {
public void mouseUp(MouseEvent e) {
	
	// Mirrors the zoom in handler, calling ZoomOut on a matching AbstractView and the GEF zoom out
	// action on a matching BayView.
	IViewPart[] views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViews();
	for (int i = 0; i < views.length; i++) {
		IViewPart part = views[i];
		if (part instanceof AbstractView) {
			if (part.getViewSite().getId().equals(ProfileStatusView.getInstance().getLastActivatedViewID())) {
				AbstractView view = (AbstractView) part;
				view.ZoomOut();
			}
		}
		if (part instanceof BayView) {
			if (part.getViewSite().getId().equals(ProfileStatusView.getInstance().getLastActivatedViewID())) {
				BayView view = (BayView) part;
				view.getActionRegistry().getAction("org.eclipse.gef.zoom_out").run();
			}
		}
		
	}
	if (e.widget instanceof Label) {
		 final Label lblImage = (Label) e.widget;
		 lblImage.setImage(imgZoomOutOver);
		}
	
 	
}
	public void mouseDown(MouseEvent e) {
		if (e.widget instanceof Label) {
		 final Label lblImage = (Label) e.widget;
		 lblImage.setImage(imgZoomOutToggle);
		}
    }
}
    class ShowBayTrackListener extends MouseTrackAdapter {
        public void mouseEnter(final MouseEvent e) {
        	setCompositeButtonImage(e, imgShowBayOver);
        }

        public void mouseExit(final MouseEvent e) {
        	setCompositeButtonImage(e, imgShowBayDefault);
        }
    }
    
    class ShowBayListener extends MouseAdapter {
		public void mouseUp(MouseEvent e) {
			// Opens the all bay view through ShowViewAction with this title and view id in the
			// active workbench window.
			new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
					"All Bay View",	"com.evratia.client.define.view.AllBayView", false).run();
        	setCompositeButtonImage(e, imgShowBayOver);
		}
    	public void mouseDown(MouseEvent e){
        	setCompositeButtonImage(e, imgShowBayToggle);
    	}
    }
    
    class PrintBayTrackListener extends MouseTrackAdapter {
        public void mouseEnter(final MouseEvent e) {
        	setCompositeButtonImage(e, imgPrintBayOver);
        }

        public void mouseExit(final MouseEvent e) {
        	setCompositeButtonImage(e, imgPrintBayDefault);
        }
    }
    
    class PrintBayListener extends MouseAdapter {
		public void mouseUp(MouseEvent e) {
			// Opens the plan print dialog on the shell last passed to a print bay getter.
			PlanPrintDialog ppd = new PlanPrintDialog(shell, SWT.OPEN);
			ppd.open();
        	// Unlike the other click handlers, this one restores the default image rather than the
        	// over image.
        	setCompositeButtonImage(e, imgPrintBayDefault);
		}
    	public void mouseDown(MouseEvent e){
        	setCompositeButtonImage(e, imgPrintBayToggle);
    	}
    }
  
  /**
   * <pre>
   * Cell Type TrackListener
   * </pre>
   */
   class CellTypeTrackListener extends MouseTrackAdapter {
       /**
        * The mouse entered the region. This method is called when the mouse cursor
        * enters the visible area of a control.<br>
        */
       public void mouseEnter(final MouseEvent e) {
           if (e.widget instanceof Label) {
               final Label lblImage = (Label) e.widget;
               // cellType must be non-null for these equals calls; by their images "1" is normal,
               // "3" reefer and "4" 45 feet, and any other code leaves the label unchanged.
               if (cellType.equals("1")){
            	   lblImage.setImage(imgCellTypeNormalOver);
               } else if (cellType.equals("3")){
            	   lblImage.setImage(imgCellTypeReeferOver);
               } else if (cellType.equals("4")){
            	   lblImage.setImage(imgCellType45Over);
               }
           }
       }

       /**
        * The mouse exited the region. This method is called when the mouse cursor
        * exits the visible area of a control.<br>
        */
       public void mouseExit(final MouseEvent e) {
           if (e.widget instanceof Label) {
               final Label lblImage = (Label) e.widget;
               // On exit each type shows its toggle or default image according to its static flag,
               // so a selected type stays marked after the cursor leaves.
               if (cellType.equals("1")){
            	   if (isImgCellTypeNormalToggled) {
            		   lblImage.setImage(imgCellTypeNormalToggle);
	               } else {
	                   lblImage.setImage(imgCellTypeNormalDefault);
	               }                	   
               } else if (cellType.equals("3")){
            	   if (isImgCellTypeReeferToggled) {
            		   lblImage.setImage(imgCellTypeReeferToggle);
            	   } else {
            		   lblImage.setImage(imgCellTypeReeferDefault);
            	   }
               } else if (cellType.equals("4")){
            	   if (isImgCellType45feetToggled) {
            		   lblImage.setImage(imgCellType45Toggle);
            	   } else {
            		   lblImage.setImage(imgCellType45Default);
            	   }
               }
           }
       }
   }
   
  /**
   * <pre>
   *  Cell Type Button Click시 Adapter
   * </pre> 
   */
	class CellTypeListener extends MouseAdapter {
        
		/**
		 * Runs after mouseDown has already flipped the flags and derives the slot type from them:
		 * normal gives "1", reefer alone "3", 45 feet alone "4", reefer with 45 feet "6". For
		 * example, with reefer on, pressing 45 feet turns it on and sets "6". With all three off,
		 * the slot type keeps its earlier value.
		 */
		public void mouseUp(MouseEvent e) {
			if (isImgCellTypeNormalToggled) {
				ProfileOption.setSlotType("1");
			}
			if (isImgCellTypeReeferToggled && !isImgCellType45feetToggled) {
				ProfileOption.setSlotType("3");
			}
			if (!isImgCellTypeReeferToggled && isImgCellType45feetToggled) {
				ProfileOption.setSlotType("4");
			}
			if (isImgCellTypeReeferToggled && isImgCellType45feetToggled) {
				ProfileOption.setSlotType("6");
			}
		}
        public void mouseDown(MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                if (cellType.equals("1")){
                	// Pressing normal while on turns it off and sets no other type; pressing it
                	// while off turns it on and resets every other toggled sibling, clearing the
                	// reefer and 45 feet flags.
                	if (isImgCellTypeNormalToggled) {
                		isImgCellTypeNormalToggled = false;
                		lblImage.setImage(imgCellTypeNormalDefault);
                	} else {
                		isImgCellTypeNormalToggled = true;
                		lblImage.setImage(imgCellTypeNormalToggle);
                		setDefaultOtherButton(lblImage);
                	}
                	
                } else if (cellType.equals("3")){
                	if (isImgCellTypeReeferToggled) {
                		isImgCellTypeReeferToggled = false;
                		lblImage.setImage(imgCellTypeReeferDefault);
                		// Turning reefer off while 45 feet is also off turns normal back on, so
                		// the palette does not end with no type marked.
                		if (!isImgCellType45feetToggled) {
                			isImgCellTypeNormalToggled = true;
                			setNormalButtonImage(lblImage, isImgCellTypeNormalToggled);
                		}
                	} else {
	               		isImgCellTypeReeferToggled = true;
	               		lblImage.setImage(imgCellTypeReeferToggle);
	               		// Turning reefer on clears normal; setNormalButtonImage finds the normal
	               		// label among the siblings by its current image.
	               		isImgCellTypeNormalToggled = false;
	               		setNormalButtonImage(lblImage, isImgCellTypeNormalToggled);	               
                	}
                } else if (cellType.equals("4")){
                	if (isImgCellType45feetToggled) {
                		isImgCellType45feetToggled = false;
                		lblImage.setImage(imgCellType45Default);
                		// Same rule as for reefer: turning 45 feet off while reefer is off turns
                		// normal back on.
                		if (!isImgCellTypeReeferToggled) {
                			isImgCellTypeNormalToggled = true;
                			setNormalButtonImage(lblImage, isImgCellTypeNormalToggled);
                		}
                	} else {
	                	isImgCellType45feetToggled = true;
	               		lblImage.setImage(imgCellType45Toggle);
	               		isImgCellTypeNormalToggled = false;
	               		setNormalButtonImage(lblImage, isImgCellTypeNormalToggled);
                	}
                }
            }
        }
    }
	
	 /**
	  * <pre>
	  * Cone Type Combo 선택시 Adapter
	  * </pre>
	  */
	 class ConeTypeListener extends SelectionAdapter {
		 public void widgetSelected(final SelectionEvent e) {
			 // The combo's selection index picks the code from CntrProperty.CONE_TYPE_CD, so the
			 // combo's item order must match that array's order, index for index.
			 ProfileOption.setConeType(CntrProperty.CONE_TYPE_CD[((Combo) e.getSource()).getSelectionIndex()]);
		 }
	 }
	 
    /**
     * <pre>
     * Copy Index TrackListener
     * </pre>
     */
    class CopyIndexTrackListener extends MouseTrackAdapter {
        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                // Values other than 0 to 3 leave the label unchanged.
                switch (indexCopy) {
                	case 0:
                		lblImage.setImage(imgEditModeCopyDeckOver);
                		break;
                	case 1:
                		lblImage.setImage(imgEditModeCopyHoldOver);
                		break;
                	case 2:
                		lblImage.setImage(imgEditModeCopyHatchOver);
                		break;
                	case 3:
                		lblImage.setImage(imgEditModeCopyAllOver);
                		break;
               	}
            }
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                switch (indexCopy) {
            		case 0:
                		// Each copy button shows its toggle or default image on exit according to
                		// its static flag.
                		if(isImgEditModeCopyDeckToggled){
                			lblImage.setImage(imgEditModeCopyDeckToggle);
                    	}else{
                    		lblImage.setImage(imgEditModeCopyDeckDefault);
                    	}
                		break;
                	case 1:
                		if(isImgEditModeCopyHoldToggled){
                			lblImage.setImage(imgEditModeCopyHoldToggle);
                    	}else{
                    		lblImage.setImage(imgEditModeCopyHoldDefault);
                    	}
            			break;
            		case 2:
                		if(isImgEditModeCopyHatchToggled){
                			lblImage.setImage(imgEditModeCopyHatchToggle);
                    	}else{
                    		lblImage.setImage(imgEditModeCopyHatchDefault);
                    	}
                		break;
            		case 3:
                		if(isImgEditModeCopyAllToggled){
                			lblImage.setImage(imgEditModeCopyAllToggle);
                    	}else{
                    		lblImage.setImage(imgEditModeCopyAllDefault);
                    	}
                		break;
                }
            }
        }
    }
   
    
    /**
     * <pre>
     *  Cell IndexCopy  Button Click시 Adapter
     * </pre> 
     */
	class CopyIndexListener extends MouseAdapter {
		
		/**
		 * For copy all, the press handler has already set every copy entry to the opposite of the
		 * new all state, and these three inversions bring entries 0 to 2 back to that state.
		 * Turning all off therefore ends with deck, hold and hatch false, and turning it on ends
		 * with them true. For the other buttons the three entries take the current deck, hold and
		 * hatch flags.
		 */
		public void mouseUp(MouseEvent e) {
			if(indexCopy == 3){
				ProfileOption.setCopyBay(0, !ProfileOption.getCopyBay()[0]);
				ProfileOption.setCopyBay(1, !ProfileOption.getCopyBay()[1]);
				ProfileOption.setCopyBay(2, !ProfileOption.getCopyBay()[2]);
			}else{
				ProfileOption.setCopyBay(0, isImgEditModeCopyDeckToggled);
				ProfileOption.setCopyBay(1, isImgEditModeCopyHoldToggled);
				ProfileOption.setCopyBay(2, isImgEditModeCopyHatchToggled);
			}
		}
		
		public void mouseDown(MouseEvent e) {
			if (e.widget instanceof Label) {
				final Label lblImage = (Label) e.widget;
				switch (indexCopy) {
					case 0:
						if (isImgEditModeCopyDeckToggled) {
							isImgEditModeCopyDeckToggled = false;
	                		lblImage.setImage(imgEditModeCopyDeckDefault);
	                	} else {
	                		isImgEditModeCopyDeckToggled = true;
	                		lblImage.setImage(imgEditModeCopyDeckToggle);
	                		// Turning deck, hold or hatch on clears the copy all toggle on a
	                		// sibling label; turning one off leaves the other buttons as they are.
	                		setDefaultEditModeCopy(lblImage);
	                	}
						break;
					case 1:
						if (isImgEditModeCopyHoldToggled) {
	                		isImgEditModeCopyHoldToggled = false;
	                		lblImage.setImage(imgEditModeCopyHoldDefault);
	                	} else {
	                		isImgEditModeCopyHoldToggled = true;
	                		lblImage.setImage(imgEditModeCopyHoldToggle);
	                		setDefaultEditModeCopy(lblImage);
	                	}
						break;
					case 2:
						if (isImgEditModeCopyHatchToggled) {
							isImgEditModeCopyHatchToggled = false;
							lblImage.setImage(imgEditModeCopyHatchDefault);
						} else {
							isImgEditModeCopyHatchToggled = true;
							lblImage.setImage(imgEditModeCopyHatchToggle);
							setDefaultEditModeCopy(lblImage);
						}
						break;
					case 3:
						if(isImgEditModeCopyAllToggled){
							isImgEditModeCopyAllToggled = false;
	                		lblImage.setImage(imgEditModeCopyAllDefault);
							// Both branches reset every other toggled sibling, which clears the
							// deck, hold and hatch flags shown on those labels before the copy
							// entries are rewritten.
							setDefaultOtherButton(lblImage);
							// This loop covers every entry of the copy array, while mouseUp
							// inverts only entries 0, 1 and 2, so any entry past index 2 keeps the
							// value set here.
							for(int i=0; i<ProfileOption.getCopyBay().length; i++){
								ProfileOption.setCopyBay(i, true);
							}							
						}else{
							isImgEditModeCopyAllToggled = true;
							lblImage.setImage(imgEditModeCopyAllToggle);
							setDefaultOtherButton(lblImage);
							for(int i=0; i<ProfileOption.getCopyBay().length; i++){
								ProfileOption.setCopyBay(i, false);
							}				
						} 						
						break;
				}
			}
        }
    }
    
	
    class LashingTypeTrackListener extends MouseTrackAdapter {
        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                // Codes "1" to "8" map to the eight pattern images; any other code leaves the
                // label unchanged, and the code must be non-null.
                if (lashingType.equals("1")){
                	lblImage.setImage(imgLashingPattern01Over);
               } else if (lashingType.equals("2")){
            	   lblImage.setImage(imgLashingPattern02Over);
               } else if (lashingType.equals("3")){
            	   lblImage.setImage(imgLashingPattern03Over);
               } else if (lashingType.equals("4")){
            	   lblImage.setImage(imgLashingPattern04Over);
               } else if (lashingType.equals("5")){
            	   lblImage.setImage(imgLashingPattern05Over);
               } else if (lashingType.equals("6")){
            	   lblImage.setImage(imgLashingPattern06Over);
               } else if (lashingType.equals("7")){
            	   lblImage.setImage(imgLashingPattern07Over);
               } else if (lashingType.equals("8")){
            	   lblImage.setImage(imgLashingPattern08Over);
               }
            }
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                // Each pattern shows its toggle or default image on exit according to its static
                // flag.
                if (lashingType.equals("1")){
             	   if (isImgLashing01Toggled) {
             		   lblImage.setImage(imgLashingPattern01Toggle);
     	           } else {
     	               lblImage.setImage(imgLashingPattern01Default);
     	           }  
                } else if (lashingType.equals("2")){
                	if (isImgLashing02Toggled) {
                		lblImage.setImage(imgLashingPattern02Toggle);
        	        } else {
        	           lblImage.setImage(imgLashingPattern02Default);
        	        }  
                } else if (lashingType.equals("3")){
                	if (isImgLashing03Toggled) {
                		lblImage.setImage(imgLashingPattern03Toggle);
        	        } else {
        	           lblImage.setImage(imgLashingPattern03Default);
        	        }  
                } else if (lashingType.equals("4")){
                	if (isImgLashing04Toggled) {
                		lblImage.setImage(imgLashingPattern04Toggle);
        	        } else {
        	           lblImage.setImage(imgLashingPattern04Default);
        	        }  
                } else if (lashingType.equals("5")){
                	if (isImgLashing05Toggled) {
                		lblImage.setImage(imgLashingPattern05Toggle);
        	        } else {
        	           lblImage.setImage(imgLashingPattern05Default);
        	        }  
                } else if (lashingType.equals("6")){
                	if (isImgLashing06Toggled) {
                		lblImage.setImage(imgLashingPattern06Toggle);
        	        } else {
        	           lblImage.setImage(imgLashingPattern06Default);
        	        }  
                } else if (lashingType.equals("7")){
                	if (isImgLashing07Toggled) {
                		lblImage.setImage(imgLashingPattern07Toggle);
        	        } else {
        	           lblImage.setImage(imgLashingPattern07Default);
        	        }  
                } else if (lashingType.equals("8")){
                	if (isImgLashing08Toggled) {
                		lblImage.setImage(imgLashingPattern08Toggle);
        	        } else {
        	           lblImage.setImage(imgLashingPattern08Default);
        	        }  
                } 
            }
        }
    }
	
    /**
     * <pre>
     *  LASHING PATTERN Button Click시 Adapter
     * </pre>
     */
	class LashingTypeListener extends MouseAdapter {
	   /**
	    * Stores the pattern code on every release, whether the press just turned the pattern on or
	    * off.
	    */
	   public void mouseUp(MouseEvent e) {
		   ProfileOption.setLashingType(lashingType);
	   }
		
       public void mouseDown(MouseEvent e) {
           if (e.widget instanceof Label) {
               final Label lblImage = (Label) e.widget;
               if (lashingType.equals("1")){
	            	if (isImgLashing01Toggled) {
	            		isImgLashing01Toggled = false;
	            		lblImage.setImage(imgLashingPattern01Default);
	            	} else {
	            		isImgLashing01Toggled = true;
	            		lblImage.setImage(imgLashingPattern01Toggle);
	            		// Turning a pattern on resets every other sibling label that
	            		// setDefaultImage recognises as toggled, so among those siblings only this
	            		// pattern stays marked.
	            		setDefaultOtherButton(lblImage);
	            	}
            	
	           } else if (lashingType.equals("2")){
	            	if (isImgLashing02Toggled) {
	           			isImgLashing02Toggled = false;
	           			lblImage.setImage(imgLashingPattern02Default);
	               	} else {
	               		isImgLashing02Toggled = true;
	               		lblImage.setImage(imgLashingPattern02Toggle);
	               		setDefaultOtherButton(lblImage);
	               	}
	           } else if (lashingType.equals("3")){
	            	if (isImgLashing03Toggled) {
	            		isImgLashing03Toggled = false;
	            		lblImage.setImage(imgLashingPattern03Default);
	            	} else {
	            		isImgLashing03Toggled = true;
	            		lblImage.setImage(imgLashingPattern03Toggle);
	            		setDefaultOtherButton(lblImage);
	            	}
	           } else if (lashingType.equals("4")){
	            	if (isImgLashing04Toggled) {
	            		isImgLashing04Toggled = false;
	            		lblImage.setImage(imgLashingPattern04Default);
	            	} else {
	            		isImgLashing04Toggled = true;
	            		lblImage.setImage(imgLashingPattern04Toggle);
	            		setDefaultOtherButton(lblImage);
	            	}
	           } else if (lashingType.equals("5")){
	            	if (isImgLashing05Toggled) {
	            		isImgLashing05Toggled = false;
	            		lblImage.setImage(imgLashingPattern05Default);
	            	} else {
	            		isImgLashing05Toggled = true;
	            		lblImage.setImage(imgLashingPattern05Toggle);
	            		setDefaultOtherButton(lblImage);
	            	}
	           } else if (lashingType.equals("6")){
	            	if (isImgLashing06Toggled) {
	            		isImgLashing06Toggled = false;
	            		lblImage.setImage(imgLashingPattern06Default);
	            	} else {
	            		isImgLashing06Toggled = true;
	            		lblImage.setImage(imgLashingPattern06Toggle);
	            		setDefaultOtherButton(lblImage);
	            	}
	           } else if (lashingType.equals("7")){
	            	if (isImgLashing07Toggled) {
	            		isImgLashing07Toggled = false;
	            		lblImage.setImage(imgLashingPattern07Default);
	            	} else {
	            		isImgLashing07Toggled = true;
	            		lblImage.setImage(imgLashingPattern07Toggle);
	            		setDefaultOtherButton(lblImage);
	            	}
	           } else if (lashingType.equals("8")){
	            	if (isImgLashing08Toggled) {
	            		isImgLashing08Toggled = false;
	            		lblImage.setImage(imgLashingPattern08Default);
	            	} else {
	            		isImgLashing08Toggled = true;
	            		lblImage.setImage(imgLashingPattern08Toggle);
	            		setDefaultOtherButton(lblImage);
	            	}
	           }
            }
        }
        
    }
	
    /**
     * <pre>
     *  LASHING BRIDGE Button Click시 Adapter
     * </pre>
     */
	class LashingBridgeListener extends MouseAdapter {
	   public void mouseUp(MouseEvent e) {
		   // The bridge value is stored first; the pattern for the selected bay is looked up by
		   // its position in the vessel's lash pattern list before the change event fires.
		   ProfileOption.setLashingBridge(lashingBridge);
		   
		   LashPattern pt = (LashPattern) DataManager.getMyVessel().getLashPatternList().get(ProfileOption.getSelecedBay());
		   
		   DataManager.occureBayInformationChangeEvent();
	   }
	}

    /**
     * <pre>
     *  LASHING DIRECTION Button Click시 Adapter
     * </pre>
     */
	class LashingDirListener extends MouseAdapter {
	   public void mouseUp(MouseEvent e) {
		   // Stores the direction and fires the change event, with no image change on this button.
		   ProfileOption.setLashingDir(lashingDir);
		   
		   DataManager.occureBayInformationChangeEvent();
	   }
	}
	
	/**
	 * Bay Combo 변경시 선택 Bay 설정
	 */
	class BayChangeListener implements ModifyListener {

		public void modifyText(ModifyEvent e) {
			// Clears the row selection before switching bays so rows picked in the previous bay
			// are not carried into the new one, then stores the combo's selection index as the
			// selected bay index.
			ProfileOption.initializationRows();
			ProfileOption.setSelecedBay(bayCombo.getSelectionIndex());
			DataManager.occureBayInformationChangeEvent();
		}
	}

	class CellCopyTrackListener extends MouseTrackAdapter {
		public void mouseEnter(final MouseEvent e) {
			if (e.widget instanceof Label) {
				final Label lblImage = (Label) e.widget;
				lblImage.setImage(imgCopyPatternOver);
			}
		}

		public void mouseExit(final MouseEvent e) {
			if (e.widget instanceof Label) {
				final Label lblImage = (Label) e.widget;
				lblImage.setImage(imgCopyPatternDefault);
			}
		}
	}

	class CellCopyListener extends MouseAdapter {
		public void mouseUp(MouseEvent e) {
			// Records only the selected bay index as the copy source; no bay data is copied at
			// this point.
			ProfileOption.setCopyedBay(ProfileOption.getSelecedBay());
			if (e.widget instanceof Label) {
				final Label lblImage = (Label) e.widget;
				lblImage.setImage(imgCopyPatternOver);
			}
		}

		public void mouseDown(MouseEvent e) {
			if (e.widget instanceof Label) {
				final Label lblImage = (Label) e.widget;
				lblImage.setImage(imgCopyPatternToggle);
			}
		}
	}

	class CellNoTrackListener extends MouseTrackAdapter {
	        /**
	         * The mouse entered the region. This method is called when the mouse cursor
	         * enters the visible area of a control.<br>
	         */
	        public void mouseEnter(final MouseEvent e) {
	            if (e.widget instanceof Label) {
	                final Label lblImage = (Label) e.widget;
	                // The number edit button has only over and default images, so leaving always
	                // shows the default.
	                lblImage.setImage(imgEditNoOver);
	            }
	        }
	
	        /**
	         * The mouse exited the region. This method is called when the mouse cursor
	         * exits the visible area of a control.<br>
	         */
	        public void mouseExit(final MouseEvent e) {
	            if (e.widget instanceof Label) {
	                final Label lblImage = (Label) e.widget;
	                lblImage.setImage(imgEditNoDefault);
	            }
	        }
	    }
		
	class CellNoPasteListener extends MouseAdapter {
	        /**
	         * 선택한 Bay 의 Row / Tier No 를 입력한 범위의 Bay 에 복사한다.
	         */
	        public void mouseUp(final MouseEvent e) {
	        	// Copies the selected bay's row numbers, tier numbers and bay level row and tier
	        	// arrays into each bay in the range entered in the dialog; cancelling returns with
	        	// nothing changed.
	        	Vessel vessel = DataManager.getMyVessel();
	        	BayInputForCopyNumber dialog = new BayInputForCopyNumber(shell); 
	        	if (dialog.open() == IDialogConstants.OK_ID) {
					int startBay = 0;
					// With a blank start or end the range falls back to index 0 or maxBay - 1; a
					// filled value is looked up as a bay and its index used.
					int endBay = vessel.getDVesselDTO().getMaxBay()-1;
					if(!NullChecker.isNullOrEmpty(dialog.getStartBay())){
						startBay = vessel.getBay(dialog.getStartBay()).getBayIdx();
					}
					if(!NullChecker.isNullOrEmpty(dialog.getEndBay())){
						endBay = vessel.getBay(dialog.getEndBay()).getBayIdx();
					}
					Bay sBay = DataManager.getMyVessel().getBay(ProfileOption.getSelecedBay());
					for (int i=startBay; i<=endBay; i++) {
						// The selected bay is the source, so it is skipped when it lies inside the
						// range.
						if (sBay.getBayIdx() == i) continue;
						
						Bay cBay = vessel.getBay(i);
						copyRowNo(cBay.getDeckRowList(), sBay.getDeckRowList());
						copyRowNo(cBay.getHoldRowList(), sBay.getHoldRowList());
						// After the per-row numbers, each target bay gets the source bay's deck
						// and hold row arrays and its tiers array.
						cBay.setDeckRows(sBay.getDeckRows());
						cBay.setHoldRows(sBay.getHoldRows());
						
						copyTierNo(cBay.getDeckTierList(),sBay.getDeckTierList());
						copyTierNo(cBay.getHoldTierList(),sBay.getHoldTierList());
						cBay.setTiers(sBay.getTiers());
					}
					
	        	} else {
	        		return;
	        	}
	        }
	        
	        private void copyRowNo(List cList, List sList) {
	        	// Copies by position up to the shorter list: a 6 row source and an 8 row target
	        	// update the first 6 target rows and leave the last 2 as they were.
	        	for(int i=0; i<sList.size() && i<cList.size(); i++ ) {
	        		Row row = (Row)cList.get(i); 
	        		row.setRowNo(((Row)sList.get(i)).getRowNo());
	        	}
	        }
	        
	        private void copyTierNo(List cList, List sList) {
	        	// Same positional rule for tier numbers, stopping at the shorter of the two lists.
	        	for(int i=0; i<sList.size() && i<cList.size(); i++ ) {
	        		Tier tier = (Tier)cList.get(i); 
	        		tier.setTierNo(((Tier)sList.get(i)).getTierNo());
	        	}
	        }
	        
	    }
	
	  /**
     * <pre>
     * Cell Paste TrackListener
     * </pre>
     */
    class CellPasteTrackListener extends MouseTrackAdapter {
        /**
         * The mouse entered the region. This method is called when the mouse cursor
         * enters the visible area of a control.<br>
         */
        public void mouseEnter(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                lblImage.setImage(imgPastePatternOver);
            }
        }

        /**
         * The mouse exited the region. This method is called when the mouse cursor
         * exits the visible area of a control.<br>
         */
        public void mouseExit(final MouseEvent e) {
            if (e.widget instanceof Label) {
                final Label lblImage = (Label) e.widget;
                lblImage.setImage(imgPastePatternDefault);
            }
        }
    }

	/**
	 * setDefaultEditModeCopy - 선택버튼 effect 설정
	 */
	private void setDefaultEditModeCopy(Label lblImage) {
		// Scans the sibling labels and switches any label showing the copy all toggle image back
		// to default, clearing its flag.
		Composite parent = lblImage.getParent();
		int childCount = parent.getChildren().length;
		for (int i = 0; i < childCount; i++) {
			if (parent.getChildren()[i] instanceof Label) {
				Label lblChild = (Label) parent.getChildren()[i];
				if (lblChild.getImage() == imgEditModeCopyAllToggle) {
					isImgEditModeCopyAllToggled = false;
					lblChild.setImage(imgEditModeCopyAllDefault);
				}
			}
		}
	}
	
	/**
	 * setDefaultOtherButton - 선택버튼 effect 설정
	 */
	public void setDefaultOtherButton(Label lblImage) {
		// Resets every sibling label except the clicked one; setDefaultImage changes only labels
		// that show a toggle image it knows.
		Composite parent = lblImage.getParent();
		int childCount = parent.getChildren().length;
		for (int i = 0; i < childCount; i++) {
			if (parent.getChildren()[i] instanceof Label) {
				Label lblChild = (Label) parent.getChildren()[i];
				if (lblChild != lblImage) {
					setDefaultImage(lblChild);
				}
			}
		}
	}

	/**
	 * setNormalButtonImage - CELL TYPE, OPERATION MODE 기본 버튼 설정
	 */
	public void setNormalButtonImage(Label lblImage, boolean isToggled) {
		// The normal cell type label is found by showing either the normal toggle or normal
		// default image, so a normal label showing its over image at that moment is not matched.
		Composite parent = lblImage.getParent();
		int childCount = parent.getChildren().length;
		for (int i = 0; i < childCount; i++) {
			if (parent.getChildren()[i] instanceof Label) {
				Label lblChild = (Label) parent.getChildren()[i];
				if (lblChild.getImage() == imgCellTypeNormalToggle || lblChild.getImage() == imgCellTypeNormalDefault) {
					if (isToggled) {
						lblChild.setImage(imgCellTypeNormalToggle);
					} else {
						lblChild.setImage(imgCellTypeNormalDefault);
					}
				}
			}
		}
	}
	
	/**
	 * setDefaultImage - 토글된 버튼을 기본 이미지로 되돌린다.
	 */
	private void setDefaultImage(Label lblChild) {
		// Maps each known toggle image back to its flag and default image; labels showing an over
		// or default image, or an image not listed here, are left unchanged.
		if (lblChild.getImage() == imgCellTypeNormalToggle) {
			isImgCellTypeNormalToggled = false;
			lblChild.setImage(imgCellTypeNormalDefault);
		} else if (lblChild.getImage() == imgCellTypeReeferToggle) {
			isImgCellTypeReeferToggled = false;
			lblChild.setImage(imgCellTypeReeferDefault);
		} else if (lblChild.getImage() == imgCellType45Toggle) {
			isImgCellType45feetToggled = false;
			lblChild.setImage(imgCellType45Default);
		} else if (lblChild.getImage() == imgEditModeCopyDeckToggle) {
			isImgEditModeCopyDeckToggled = false;
			lblChild.setImage(imgEditModeCopyDeckDefault);
		} else if (lblChild.getImage() == imgEditModeCopyHoldToggle) {
			isImgEditModeCopyHoldToggled = false;
			lblChild.setImage(imgEditModeCopyHoldDefault);
		} else if (lblChild.getImage() == imgEditModeCopyHatchToggle) {
			isImgEditModeCopyHatchToggled = false;
			lblChild.setImage(imgEditModeCopyHatchDefault);
		} else if (lblChild.getImage() == imgEditModeCopyAllToggle) {
			isImgEditModeCopyAllToggled = false;
			lblChild.setImage(imgEditModeCopyAllDefault);
		}  else if (lblChild.getImage() == imgLashingPattern01Toggle) {
			isImgLashing01Toggled = false;
			lblChild.setImage(imgLashingPattern01Default);
		}  else if (lblChild.getImage() == imgLashingPattern02Toggle) {
			isImgLashing02Toggled = false;
			lblChild.setImage(imgLashingPattern02Default);
		} else if (lblChild.getImage() == imgLashingPattern03Toggle) {
			isImgLashing03Toggled = false;
			lblChild.setImage(imgLashingPattern03Default);
		}  else if (lblChild.getImage() == imgLashingPattern04Toggle) {
			isImgLashing04Toggled = false;
			lblChild.setImage(imgLashingPattern04Default);
		} else if (lblChild.getImage() == imgLashingPattern05Toggle) {
			isImgLashing05Toggled = false;
			lblChild.setImage(imgLashingPattern05Default);
		}  else if (lblChild.getImage() == imgLashingPattern06Toggle) {
			isImgLashing06Toggled = false;
			lblChild.setImage(imgLashingPattern06Default);
		} else if (lblChild.getImage() == imgLashingPattern07Toggle) {
			isImgLashing07Toggled = false;
			lblChild.setImage(imgLashingPattern07Default);
		}  else if (lblChild.getImage() == imgLashingPattern08Toggle) {
			isImgLashing08Toggled = false;
			lblChild.setImage(imgLashingPattern08Default);
		}
	}
	
	public void setCompositeButtonImage(MouseEvent e, Image img){
		// Events from widgets other than labels change nothing.
		if (!(e.widget instanceof Label)) return;
		Label lblImage = (Label) e.widget;
		int childCount = lblImage.getParent().getChildren().length;
		for (int i = 0; i < childCount; i++) {
			// Each child is cast to Label until the first one with an image is found, so the
			// parent's children up to that one must be labels; only that first child gets the new
			// image and later children are untouched.
			Label lbl = (Label) lblImage.getParent().getChildren()[i];
			if (lbl.getImage() != null) {
				lbl.setImage(img);
				break;
			}
		}
	}
	
	/**
	 * <pre>
	 * No 편집 이벤트
	 * </pre>
	 * 
	 * @return
	 */
	public MouseListener getCellNoGenerateListener() {
		// Returns a listener that renumbers the rows and tiers of the selected bay when the button
		// is released.
		return new CellNoGenerateListener();
	}

	/**
	 * <pre>
	 * No 편집 이벤트
	 * </pre>
	 */
	class CellNoGenerateListener extends MouseAdapter {

		public void mouseUp(MouseEvent e) {
			// Renumbers deck rows, hold rows, deck tiers and hold tiers of the selected bay, in
			// that order, then fires the change event.
			Bay bay = DataManager.getMyVessel().getBay(ProfileOption.getSelecedBay());
			setRowNumber(bay.getDeckRowList(), bay.getDeckRows());
			setRowNumber(bay.getHoldRowList(), bay.getHoldRows());
			
			// Deck tiers start at 82 plus twice the base tier, a null or empty base tier counting
			// as "0". Base tier "1" with 3 deck tiers gives 88, 86, 84 from the first list entry
			// down. A non-numeric base tier makes parseInt throw NumberFormatException after the
			// row numbers have already been set.
			int index = setTierNumber(bay.getDeckTierList(), 82 + Integer.parseInt(NullChecker.fixNullOrEmpty(bay.getBaseTier(), "0"))*2, bay.getTiers(), 0);
			// Hold tiers start at 2 and are written into the same tiers array right after the deck
			// tiers, beginning at the index returned for the deck: 4 hold tiers give 08, 06, 04,
			// 02.
			setTierNumber(bay.getHoldTierList(), 2, bay.getTiers(), index);
		    DataManager.occureBayInformationChangeEvent();
		}

		/**
		 * <pre>
		 * Bay 의 Row No 설정
		 * </pre>
		 * 
		 * @param list
		 */
		private void setRowNumber(List list, String[] rowNumbers) {
			// Numbers rows outward from the centre, formatted to two digits. With an even count
			// the first half gets the even numbers from the count down to 02 and the second half
			// odd numbers from 01 upward: 4 rows become 04, 02, 01, 03. With an odd count the
			// middle row is "00": 5 rows become 04, 02, 00, 01, 03.
			DecimalFormat df = new DecimalFormat("00");
			String rowNo = "";
			int index = 0;
			for (int i = 0; i < list.size(); i++) {
				Row row = (Row) list.get(i);
				rowNo = "";
				if ((list.size() % 2) == 0 && i < (list.size() / 2)) {
					rowNo = df.format(list.size() - i * 2);
				} else if ((list.size() % 2) != 0 && i < (list.size() / 2)) {
					rowNo = df.format(list.size() - i * 2 - 1);
				} else if ((list.size() % 2) != 0 && i == ((list.size() - 1) / 2)) {
					rowNo = "00";
				} else if ((list.size() % 2) == 0 && i >= (list.size() / 2)) {
					rowNo = df.format(1 + (i - list.size() / 2) * 2);
				} else if ((list.size() % 2) != 0 && i > (list.size() / 2)) {
					rowNo = df.format(1 + (i - 1 - list.size() / 2) * 2);
				}
				row.setRowNo(rowNo);

				// When the slot at position i is null, index jumps to the first later non-null
				// slot and the write goes to i + index. With rowNumbers [null, null, a, b, c, d]
				// and 4 rows, position 0 finds index 2 and writes slot 2; position 1 finds slot 2
				// again and writes slot 3; then slots 4 and 5 follow, so the numbers fill the
				// trailing slots.
				if (rowNumbers[i] == null) {
					for (int j = i + 1; j < list.size(); j++) {
						if (rowNumbers[j] != null) {
							index = j;
							break;
						}
					}
				}
				// rowNumbers must be long enough for list.size() plus the final index; a shorter
				// array throws ArrayIndexOutOfBoundsException partway through, leaving the earlier
				// rows renumbered.
				rowNumbers[i + index] = rowNo;
			}
		}

		/**
		 * <pre>
		 * Tier No 를 재설정한다.
		 * </pre>
		 * 
		 * @param list
		 * @param startNo
		 */
		private int setTierNumber(List list, int startNo, String[] tiers, int index) {
			// Numbers tiers counting down by 2 from the first list entry to startNo at the last,
			// writes each number into tiers from index onward, and returns the next free slot so
			// the caller can continue the same array.
			DecimalFormat df = new DecimalFormat("00");
			for (int i = 0; i < list.size(); i++) {
				Tier tier = (Tier) list.get(i);
				// The "00" pattern pads values below 10 with a leading zero, so 2 becomes "02",
				// while values of 100 or more keep all their digits.
				tier.setTierNo(df.format((list.size() - i - 1) * 2 + startNo));
				tiers[index++] = tier.getTierNo();
			}
			return index;
		}
	}
	
}
