/*
 * Edits the deck lashing pattern of each bay of the vessel held by StabilityManager, and saves the
 * patterns of all bays to a define file. Each deck row has a three-character code for fore and one
 * for aft. Each character is a lashing type from "1" to "8", or "0" for none, for the input rows
 * S1, S2 and L. The current bay is edited in the working copy sBayPattern, which is loaded from
 * and written back to the static RLashing arrays whenever the bay or direction changes or a mouse
 * edit ends. Every picture is drawn straight onto the canvas with a GC by FillDeckFrame, which
 * always ends with InputTypeFieldFrame. That call sets LastTierPos, which the mouse handlers use
 * to map clicks to cells.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.common.service.plan.DefineLoaderUtil;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calLashing;
import com.evratia.client.plan.stability.logic.calStability;
import com.evratia.client.plan.stability.obj.RLashing;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.functions.vesselopen.process.CVPReqController;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;

import java.io.File;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.swt.widgets.Tracker;

public class DefLashingPattern extends AbstractParentView {
	
	/**
	 * Vessel whose bay, row and tier lists drive the drawing, the combo and the slider; taken from
	 * StabilityManager when the part control is built.
	 */
	private Vessel myVessel;
	
	private Combo cboBay;
	
	private Canvas lscanvas;
	private Composite composite;
	private Composite container;
	private Group grpButton;

	private Button rbtnLashing;
	private Button rbtnLashing_1;
	private Button rbtnLashing_2;
	
	private Button rbtnBayDir;
	private Button rbtnBayDir_1;
	private Button rbtnBayDir_2;
	
	private Slider Lslider;
	
	/**
	 * Index into the vessel's bay list, not the bay number shown in the combo; it also indexes the
	 * RLashing arrays.
	 */
	private int sBayNo;
	/**
	 * 0 while the fore pattern is being edited, 1 for aft; it selects the column of sBayPattern
	 * and which RLashing arrays SaveBayData writes.
	 */
	private int sBayDir;
	/**
	 * Lashing bridge of the current bay and direction: 0 none, 1 first tier, 2 second tier,
	 * matching the three bridge radios.
	 */
	private int sBayBridge;
	/**
	 * Working copy of the current bay: 31 row slots by direction (0 fore, 1 aft), each a
	 * three-character code such as "120". Every entry must stay three characters long, because
	 * drawing and editing take fixed substrings of it.
	 */
	private String[][] sBayPattern;
	/**
	 * Clipboard for Copy and Paste; it holds "000" codes and bridge 0 until something is copied.
	 */
	private String[] sCopyPattern;
	private int sCopyBridge;
	/**
	 * Y pixel of the first input row (S1); set by InputTypeFieldFrame as getMaxDeckTier() * 29 +
	 * 40, for example 8 tiers give 272.
	 */
	private int LastTierPos;
	
	private Button rbtnLType_7;
	private Button rbtnLType_6;
	private Button rbtnLType_5;
	private Button rbtnLType_4;
	private Button rbtnLType_3;
	private Button rbtnLType_2;
	private Button rbtnLType_1;
	private Button rbtnLType;
	
	/**
	 * Cell coordinates of the dragged rectangle: X is a row column from (x - W_MARGIN) / C_WIDTH,
	 * Y an input row from (y - LastTierPos) / INBOX_HEIGHT.
	 */
	int trackerX1;
	int trackerY1;
	int trackerX2;
	int trackerY2;
	
	public static final String ID = "clt.oasis.client.plan.stability.form.DefLashingPattern"; //$NON-NLS-1$
	
	/**
	 * Pixel pitch of one deck cell; boxes are drawn 3 px smaller so neighbours keep a gap, and
	 * mouse x is divided by C_WIDTH to find the row column.
	 */
	final int C_WIDTH = 29;
	final int C_HEIGHT = 29;
	final int W_MARGIN = 8;
	final int H_MARGIN = 8;
	
	/**
	 * Size of one input box; INBOX_HEIGHT also turns a mouse y below LastTierPos into input row 0,
	 * 1 or 2.
	 */
	final int INBOX_WIDTH = 29;
	final int INBOX_HEIGHT = 25;
	
	/**
	 * Item separator in the saved "Lashing Pattern=" line.
	 */
	final String SAVE_SEP_ITEM = "^";
	
	private calStability mycalStability;
	private VslSchedule myindicator;
	private Lashing myLashingCust;
	private calLashing mycalLashing;
	
	private Color blackcolor = SharedColors.COLOR_BLACK;
	private Color whitecolor = SharedColors.COLOR_WHITE;
	private Color graycolor = SharedColors.COLOR_192_192_192;
	private Color darkbluecolor = SharedColors.COLOR_DARKBLUE;
	private Color bluecolor = SharedColors.COLOR_BLUE; 
	private Color orange = SharedColors.COLOR_ORANGE;
	private Color darkorange = SharedColors.COLOR_DARKORANGE;
	
	/**
	 * Builds the widgets with absolute bounds, loads the shared calculators, resets the working
	 * pattern, then draws bay 0 through createActions.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// A null layout means every setBounds below is final; SetReLocation later resizes the
		// canvas and slider to fit the vessel's row count.
		parent.setLayout(null);
		
		myVessel = StabilityManager.getStabilityVessel();
		myLashingCust = myVessel.getLashingDTO();
		mycalLashing = StabilityManager.getcalLashing();
		mycalStability = StabilityManager.getcalStability();		
		myindicator = OasisDataManager.getInstance().getIndicator();		
			
		// Each of the 31 slots starts as "000" so the substring calls in drawing and editing are
		// valid before any bay is loaded.
		sBayPattern = new String[31][2];
		sCopyPattern = new String[31];
		
		for (int i = 0; i < 31; i++) {
			sBayPattern[i][0] = "000";
			sBayPattern[i][1] = "000";
			sCopyPattern[i] = "000";
		}
		
		container = new Composite(parent, SWT.NONE);
		container.setBounds(0, 0, 700, 385);
		
		composite = new Composite(container, SWT.NONE);
		composite.setBounds(0, 0, 196, 360);
		
		Group grpType = new Group(composite, SWT.NONE);
		grpType.setBounds(0, 232, 101, 106);

		rbtnLType = new Button(grpType, SWT.RADIO);
		rbtnLType.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelectActionLType(0);
			}
		});
		rbtnLType.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Type_1.gif")); //$NON-NLS-1$
		rbtnLType.setBounds(5, 15, 32, 20);
		rbtnLType.setSelection(true);
		rbtnLType.setFont(SharedColors.SYSTEM_FONT_9_B);

		rbtnLType_1 = new Button(grpType, SWT.RADIO);
		rbtnLType_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelectActionLType(1);
			}
		});
		rbtnLType_1.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Type_2.gif")); //$NON-NLS-1$
		rbtnLType_1.setBounds(5, 35, 32, 23);
		rbtnLType_1.setFont(SharedColors.SYSTEM_FONT_9_B);

		rbtnLType_2 = new Button(grpType, SWT.RADIO);
		rbtnLType_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelectActionLType(2);
			}
		});
		rbtnLType_2.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Type_3.gif")); //$NON-NLS-1$
		rbtnLType_2.setBounds(5, 59, 32, 20);
		rbtnLType_2.setFont(SharedColors.SYSTEM_FONT_9_B);

		rbtnLType_3 = new Button(grpType, SWT.RADIO);
		rbtnLType_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelectActionLType(3);
			}
		});
		rbtnLType_3.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Type_4.gif")); //$NON-NLS-1$
		rbtnLType_3.setBounds(5, 79, 32, 20);
		rbtnLType_3.setFont(SharedColors.SYSTEM_FONT_9_B);

		rbtnLType_4 = new Button(grpType, SWT.RADIO);
		rbtnLType_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelectActionLType(4);
			}
		});
		rbtnLType_4.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Type_5.gif")); //$NON-NLS-1$
		rbtnLType_4.setBounds(59, 15, 32, 20);
		rbtnLType_4.setFont(SharedColors.SYSTEM_FONT_9_B);

		rbtnLType_5 = new Button(grpType, SWT.RADIO);
		rbtnLType_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelectActionLType(5);
			}
		});
		rbtnLType_5.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Type_6.gif")); //$NON-NLS-1$
		rbtnLType_5.setBounds(59, 35, 32, 20);
		rbtnLType_5.setFont(SharedColors.SYSTEM_FONT_9_B);

		rbtnLType_6 = new Button(grpType, SWT.RADIO);
		rbtnLType_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelectActionLType(6);
			}
		});
		rbtnLType_6.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Type_7.gif")); //$NON-NLS-1$
		rbtnLType_6.setBounds(59, 59, 32, 20);
		rbtnLType_6.setFont(SharedColors.SYSTEM_FONT_9_B);

		rbtnLType_7 = new Button(grpType, SWT.RADIO);
		rbtnLType_7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelectActionLType(7);
			}
		});
		rbtnLType_7.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Type_8.gif")); //$NON-NLS-1$
		rbtnLType_7.setBounds(59, 79, 32, 20);
		rbtnLType_7.setFont(SharedColors.SYSTEM_FONT_9_B);
		
		Group grpBay = new Group(composite, SWT.NONE);
		grpBay.setBounds(0, 40, 101, 105);
		grpBay.setText("Bay No"); //$NON-NLS-1$
		grpBay.setFont(SharedColors.SYSTEM_FONT_9_B);

		cboBay = new Combo(grpBay, SWT.NONE);
		cboBay.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ChangeBayConfig();
			}
		});
		cboBay.setFont(SharedColors.SYSTEM_FONT_9_B);
		cboBay.setBounds(10, 18, 61, 22);

		rbtnBayDir = new Button(grpBay, SWT.RADIO);
		rbtnBayDir.setSelection(true);
		rbtnBayDir.setForeground(SharedColors.COLOR_BLUE);
		rbtnBayDir.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// SWT fires selection events on the radio being deselected as well, so the sBayDir
				// check makes this act only when the direction really changes from aft. The old
				// direction is saved first, then the fore bridge of this bay is shown.
				if (sBayDir == 1) {
					SaveBayData();
					sBayDir = 0;
					sBayBridge = RLashing.LBridgeFore[sBayNo];

					rbtnLashing.setSelection(false);
					rbtnLashing_1.setSelection(false);
					rbtnLashing_2.setSelection(false);

					if (sBayBridge == 0) {
						rbtnLashing.setSelection(true);
					} else if (sBayBridge == 1){
						rbtnLashing_1.setSelection(true);
					} else if (sBayBridge == 2) {
						rbtnLashing_2.setSelection(true);
					}
					SelDeckFrame();
				}
			}
		});
		rbtnBayDir.setBounds(10, 64, 52, 16);
		rbtnBayDir.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnBayDir.setText("Fore"); //$NON-NLS-1$

		rbtnBayDir_1 = new Button(grpBay, SWT.RADIO);
		rbtnBayDir_1.setForeground(SharedColors.COLOR_RED);
		rbtnBayDir_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (sBayDir == 0) {
					SaveBayData();
					sBayDir = 1;
					sBayBridge = RLashing.LBridgeAfter[sBayNo];

					rbtnLashing.setSelection(false);
					rbtnLashing_1.setSelection(false);
					rbtnLashing_2.setSelection(false);

					if (sBayBridge == 0) {
						rbtnLashing.setSelection(true);
					} else if (sBayBridge == 1) {
						rbtnLashing_1.setSelection(true);
					} else if (sBayBridge == 2) {
						rbtnLashing_2.setSelection(true);
					}
					SelDeckFrame();
				}
			}
		});
		rbtnBayDir_1.setBounds(10, 83, 52, 16);
		rbtnBayDir_1.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnBayDir_1.setText("Aft"); //$NON-NLS-1$

		rbtnBayDir_2 = new Button(grpBay, SWT.RADIO);
		rbtnBayDir_2.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnBayDir_2.setBounds(10, 45, 81, 16);
		rbtnBayDir_2.setText("Fore+Aft"); //$NON-NLS-1$
		rbtnBayDir_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				boolean bBoth = rbtnBayDir_2.getSelection();
				// When coming from aft, the Fore+Aft radio is cleared for a moment so SaveBayData
				// writes only the aft data. It is then restored, and editing continues on the fore
				// column with the fore bridge.
				if (sBayDir == 1) rbtnBayDir_2.setSelection(false);
				SaveBayData();
				rbtnBayDir_2.setSelection(bBoth);
				sBayDir = 0;
				sBayBridge = RLashing.LBridgeFore[sBayNo];

				rbtnLashing.setSelection(false);
				rbtnLashing_1.setSelection(false);
				rbtnLashing_2.setSelection(false);

				if (sBayBridge == 0)
					rbtnLashing.setSelection(true);
				else if (sBayBridge == 1)
					rbtnLashing_1.setSelection(true);
				else if (sBayBridge == 2)
					rbtnLashing_2.setSelection(true);

				SelDeckFrame();
			}
		});

		Group grpBridge = new Group(composite, SWT.NONE);
		grpBridge.setBounds(0, 150, 101, 82);
		grpBridge.setFont(SharedColors.SYSTEM_FONT_9_B);
		grpBridge.setText("Lashing Bridge"); //$NON-NLS-1$

		rbtnLashing = new Button(grpBridge, SWT.RADIO);
		rbtnLashing.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
			}
		});
		rbtnLashing.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnLashing.setText("None"); //$NON-NLS-1$
		rbtnLashing.setBounds(10, 20, 64, 16);

		rbtnLashing_1 = new Button(grpBridge, SWT.RADIO);
		rbtnLashing_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
			}
		});
		rbtnLashing_1.setBounds(10, 40, 64, 16);
		rbtnLashing_1.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnLashing_1.setText("1st Tier"); //$NON-NLS-1$

		rbtnLashing_2 = new Button(grpBridge, SWT.RADIO);
		rbtnLashing_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
			}
		});
		rbtnLashing_2.setBounds(10, 60, 67, 16);
		rbtnLashing_2.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnLashing_2.setText("2nd Tier"); //$NON-NLS-1$
		
		grpButton = new Group(composite, SWT.NONE);
		grpButton.setBounds(0, -4, 101, 41);
		grpButton.setFont(SharedColors.SYSTEM_FONT_9_B);
		
		Button btnSave = new Button(grpButton, SWT.NONE);
		btnSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SavePatternType();
			}
		});
		btnSave.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Save.gif")); //$NON-NLS-1$
		btnSave.setBounds(10, 10, 28, 28);
		
		Button btnCopy = new Button(grpButton, SWT.NONE);
		btnCopy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				CopyPatternType();
			}
		});
		btnCopy.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Copy.gif")); //$NON-NLS-1$
		btnCopy.setBounds(39, 10, 28, 28);
		
		Button btnPaste = new Button(grpButton, SWT.NONE);
		btnPaste.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				PastePatternType();
			}
		});
		btnPaste.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/Stability/Paste.gif")); //$NON-NLS-1$
		btnPaste.setBounds(68, 10, 28, 28);

		lscanvas = new Canvas(container, SWT.BORDER);
		lscanvas.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				int tmp;
				
				// Integer division truncates; for example x = 70 gives (70 - 8) / 29 = 2, the
				// third row column, and y = LastTierPos + 30 gives input row 1 (S2).
				trackerX2 = (e.x - W_MARGIN) / C_WIDTH;				
				trackerY2 = (e.y - LastTierPos) / INBOX_HEIGHT;
				
				// The corners are swapped into ascending order because SelPatternMouseMove changes
				// nothing when a start exceeds its end.
				if (trackerX1 > trackerX2) {
					tmp = trackerX1;
					trackerX1 = trackerX2;
					trackerX2 = tmp;
				}
				if (trackerY1 > trackerY2) {
					tmp = trackerY1;
					trackerY1 = trackerY2;
					trackerY2 = tmp;
				}

				// A release with cks false clears the range; in Fore+Aft mode both direction
				// columns are cleared.
				if (!rbtnBayDir_2.getSelection()) {
					SelPatternMouseMove(sBayNo, sBayDir, trackerX1, trackerY1, trackerX2, trackerY2, false);
				} else {
					SelPatternMouseMove(sBayNo, 0, trackerX1, trackerY1, trackerX2, trackerY2, false);
					SelPatternMouseMove(sBayNo, 1, trackerX1, trackerY1, trackerX2, trackerY2, false);
				}
				// Redraw, then write back to RLashing, then recalculate, so the shared arrays
				// already hold the edit when calStability is asked to recalculate.
				SelDeckFrame();
				SaveBayData();
				ReCalculateLashingPattern();
			}

			@Override
			public void mouseDown(MouseEvent e) {
				// The left button opens a Tracker, whose open() runs until the drag ends; the
				// final rectangle then gives both corners, and the covered cells get the selected
				// type (cks true).
				if (e.button == 1) {
					Tracker tracker = new Tracker(lscanvas, SWT.RESIZE);
					tracker.setRectangles(new Rectangle[] { new Rectangle(e.x, e.y, 0, 0) });
					tracker.setStippled(true);
					tracker.setCursor(new Cursor(lscanvas.getDisplay(), SWT.CURSOR_ARROW));
					tracker.open();				
					
					// A drag that starts left of or above the grid yields a negative or zero
					// index; SelPatternMouseMove raises these to 0.
					trackerX1 = (tracker.getRectangles()[0].x - W_MARGIN) / C_WIDTH;
					trackerY1 = (tracker.getRectangles()[0].y - LastTierPos) / INBOX_HEIGHT;
					trackerX2 = (tracker.getRectangles()[0].x + tracker.getRectangles()[0].width - W_MARGIN) / C_WIDTH;
					trackerY2 = (tracker.getRectangles()[0].y + tracker.getRectangles()[0].height - LastTierPos) / INBOX_HEIGHT;
					
					if (!rbtnBayDir_2.getSelection()) {
						SelPatternMouseMove(sBayNo, sBayDir, trackerX1, trackerY1, trackerX2, trackerY2, true);						
					} else {
						SelPatternMouseMove(sBayNo, 0, trackerX1, trackerY1, trackerX2, trackerY2, true);
						SelPatternMouseMove(sBayNo, 1, trackerX1, trackerY1, trackerX2, trackerY2, true);
					}					
					SelDeckFrame();
					SaveBayData();
					ReCalculateLashingPattern();
				
				} else {
					// Other buttons only record the start cell here; mouseUp supplies the end cell
					// and clears the range.
					trackerX1 = (e.x - W_MARGIN) / C_WIDTH;
					trackerY1 = (e.y - LastTierPos) / INBOX_HEIGHT;
				}
			}
		});
		lscanvas.setForeground(SharedColors.COLOR_BLACK);
		lscanvas.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				SelDeckFrame();
			}
		});
		lscanvas.setBackground(SharedColors.COLOR_WHITE);
		lscanvas.setBounds(0, 0, 701, 384);

		// The slider's selection runs from 1 to the bay count: the maximum is the count + 1, and
		// with a thumb of 1 the largest reachable value is the count, so selection - 1 is a bay
		// index.
		Lslider = new Slider(parent, SWT.NONE);
		Lslider.setPageIncrement(1);	   
		Lslider.setThumb(1);		 
		Lslider.addSelectionListener(new SelectionAdapter() {
			@Override 
			public void widgetSelected(SelectionEvent e) {
				LChangeBayConfig();
			}	    	
		});
		Lslider.setMaximum(myVessel.getBayList().size() + 1);
		Lslider.setMinimum(1);
		Lslider.setIncrement(1);
		Lslider.setSelection(1);
		
		createActions();
		setSelectionListner(parent);
	}

	/**
	 * Starts on bay 0, fore direction. InputTypeFieldFrame, reached inside FillDeckFrame, sets
	 * LastTierPos before SetReLocation uses it to size the canvas.
	 */
	private void createActions() {
		sBayNo = 0;
		sBayDir = 0;

		initialForm(sBayNo);
		sBayBridge = RLashing.LBridgeFore[sBayNo];
		FillDeckFrame(sBayNo,true,sBayDir,sBayBridge);

		InputTypeFieldFrame(sBayNo);
		SetReLocation();	
	}

	/**
	 * Copies each LashPattern's first 31 fore and aft entries into RLashing by list position, so
	 * the pattern list order must match the bay list order and each list needs at least 31
	 * entries. Then it sets the bridge radio, fills the combo with bay numbers and loads bay nBay
	 * into sBayPattern.
	 */
	private void initialForm(int nBay) {
		List PatternList = myVessel.getLashPatternList();
		for (int i = 0; i <  PatternList.size(); i++) {
			LashPattern PatternCust = (LashPattern) PatternList.get(i);
			for (int j = 0; j < 31; j++)
				RLashing.LPatternFore[i][j] = PatternCust.getLashingPatternFore().get(j);

			for (int j = 0; j < 31; j++)
				RLashing.LPatternAfter[i][j] = PatternCust.getLashingPatternAfter().get(j);
		}

		if (RLashing.LBridgeFore[nBay] == 0)
			rbtnLashing.setSelection(true);
		else if (RLashing.LBridgeFore[nBay] == 1)
			rbtnLashing_1.setSelection(true);
		else if (RLashing.LBridgeFore[nBay] == 2)
			rbtnLashing_2.setSelection(true);

		cboBay.removeAll();
		for (int i = 0; i < myVessel.getBayList().size(); i++) {
			Bay BayCust = myVessel.getBayList().get(i);
			cboBay.add(BayCust.getBayNo());
		}
		cboBay.select(nBay);
		FillBayPattern(nBay);
	}

	/**
	 * Leaves exactly the radio for sMode selected; a value outside 0 to 7 leaves none selected,
	 * and Lshpattern then yields "0".
	 */
	private void SelectActionLType(int sMode) {
		rbtnLType.setSelection(false);
		rbtnLType_1.setSelection(false);
		rbtnLType_2.setSelection(false);
		rbtnLType_3.setSelection(false);
		rbtnLType_4.setSelection(false);
		rbtnLType_5.setSelection(false);
		rbtnLType_6.setSelection(false);
		rbtnLType_7.setSelection(false);

		switch (sMode) {
		case 0 :
			rbtnLType.setSelection(true);
			break;
		case 1 :
			rbtnLType_1.setSelection(true);
			break;
		case 2 :
			rbtnLType_2.setSelection(true);
			break;
		case 3 :
			rbtnLType_3.setSelection(true);
			break;
		case 4 :
			rbtnLType_4.setSelection(true);
			break;
		case 5 :
			rbtnLType_5.setSelection(true);
			break;
		case 6 :
			rbtnLType_6.setSelection(true);
			break;
		case 7 :
			rbtnLType_7.setSelection(true);
			break;			
		default :
			break;
		}
	}

	/**
	 * Copies only as many slots as the bay has deck rows; slots past that count keep what they
	 * held before.
	 */
	private void FillBayPattern(int nBay){
		Bay BayCust = myVessel.getBayList().get(nBay);
		for (int i = 0; i < BayCust.getDeckRowList().size(); i++) {
			sBayPattern[i][0] = RLashing.LPatternFore[nBay][i];
			sBayPattern[i][1] = RLashing.LPatternAfter[nBay][i];
		}
	}

	private void ChangeBayConfig() {
		// Saving comes first, while sBayNo still names the old bay, so its edits reach RLashing
		// before the new bay is loaded.
		SaveBayData();
		sBayNo = cboBay.getSelectionIndex();
		// Keeps the slider in step: slider value = combo index + 1.
		Lslider.setSelection(sBayNo + 1);
		
		FillBayPattern(sBayNo);

		rbtnLashing.setSelection(false);
		rbtnLashing_1.setSelection(false);
		rbtnLashing_2.setSelection(false);

		// The bridge radio follows the aft bridge only when Aft is selected; Fore and Fore+Aft
		// both show the fore bridge.
		if (rbtnBayDir_1.getSelection())  {
			if (RLashing.LBridgeAfter[sBayNo] == 0)
				rbtnLashing.setSelection(true);
			else if (RLashing.LBridgeAfter[sBayNo] == 1)
				rbtnLashing_1.setSelection(true);
			else if (RLashing.LBridgeAfter[sBayNo] == 2)
				rbtnLashing_2.setSelection(true);
		} else {
			if (RLashing.LBridgeFore[sBayNo] == 0)
				rbtnLashing.setSelection(true);
			else if (RLashing.LBridgeFore[sBayNo] == 1)
				rbtnLashing_1.setSelection(true);
			else if (RLashing.LBridgeFore[sBayNo] == 2)
				rbtnLashing_2.setSelection(true);
		}
		SelDeckFrame();
	}

	/**
	 * Slider counterpart of ChangeBayConfig: it saves the old bay, moves to selection - 1, and
	 * always switches to Fore+Aft mode with the fore bridge.
	 */
	private void LChangeBayConfig() {
		SaveBayData();
		sBayNo = Lslider.getSelection() - 1;
		cboBay.select(sBayNo);
		FillBayPattern(sBayNo);

		rbtnBayDir.setSelection(false);
		rbtnBayDir_1.setSelection(false);
		rbtnBayDir_2.setSelection(true);

		rbtnLashing.setSelection(false);
		rbtnLashing_1.setSelection(false);
		rbtnLashing_2.setSelection(false);

		if (RLashing.LBridgeFore[sBayNo] == 0)
			rbtnLashing.setSelection(true);
		else if (RLashing.LBridgeFore[sBayNo] == 1)
			rbtnLashing_1.setSelection(true);
		else if (RLashing.LBridgeFore[sBayNo] == 2)
			rbtnLashing_2.setSelection(true);
		SelDeckFrame();
	}

	/**
	 * Redraws from the widget state: the bay comes from the combo and the bridge from the bridge
	 * radios, and sBayBridge keeps its old value if no bridge radio is selected.
	 */
	private void SelDeckFrame() {
		sBayNo = cboBay.getSelectionIndex();

		if (rbtnLashing.getSelection()) sBayBridge = 0;
		else if (rbtnLashing_1.getSelection()) sBayBridge = 1;
		else if (rbtnLashing_2.getSelection()) sBayBridge = 2;

		if (rbtnBayDir.getSelection()) {
			FillDeckFrame(sBayNo,true,0,sBayBridge);
		} else if (rbtnBayDir_1.getSelection()) {
			FillDeckFrame(sBayNo,true,1,sBayBridge);
		} else {
			// Each FillDeckFrame call clears the canvas first because Clsflag is true, so in
			// Fore+Aft mode the second call's picture is the one that stays.
			FillDeckFrame(sBayNo,true,0,sBayBridge);
			FillDeckFrame(sBayNo,true,1,sBayBridge);
		}
	}

	/**
	 * Fits the canvas and slider to the widest deck: ix = MaxRow * 29 + 58 - 7, for example 12
	 * rows give 399 px. The button panel is placed just right of that, and 547 - (547 - ix) equals
	 * ix.
	 */
	private void SetReLocation() {
		int MaxRow = myVessel.getDVesselDTO().getMaxDeckRow();
		int ix = MaxRow*INBOX_WIDTH + C_WIDTH * 2 - 7;

		// The canvas reaches 100 px below the input rows but never less than 333 px tall, which is
		// where the slider is placed.
		int iT = LastTierPos + 100;
		if (iT < 333) iT = 333;

		lscanvas.setBounds(0, 0, 547-(547-ix) ,iT);

		composite.setLocation(ix+1,0);

		Lslider.setBounds(0 ,334 ,547-(547-ix) ,17);
	}

	// Draws the three lashing type input rows (S1, S2, L) below the deck view
	private void InputTypeFieldFrame(int nBay) {
		Bay BayCust = myVessel.getBayList().get(nBay);
		LastTierPos = myVessel.getDVesselDTO().getMaxDeckTier() * C_HEIGHT + 40;

		int dx1 = W_MARGIN;
		int dy1 = LastTierPos;

		GC iGC = new GC( lscanvas );

		// One column of three orange boxes is drawn per deck row, including rows without a number,
		// so columns line up with the deck cells above and with the mouse mapping.
		for (int i=0;i<BayCust.getDeckRowList().size();i++) {
			iGC.setBackground(orange);
			iGC.setForeground(darkorange);
			iGC.fillRectangle(dx1,dy1,INBOX_WIDTH,INBOX_HEIGHT);
			iGC.drawRectangle(dx1,dy1,INBOX_WIDTH,INBOX_HEIGHT);
			iGC.fillRectangle(dx1,dy1+INBOX_HEIGHT,INBOX_WIDTH,INBOX_HEIGHT);
			iGC.drawRectangle(dx1,dy1+INBOX_HEIGHT,INBOX_WIDTH,INBOX_HEIGHT);
			iGC.fillRectangle(dx1,dy1+INBOX_HEIGHT*2,INBOX_WIDTH,INBOX_HEIGHT);
			iGC.drawRectangle(dx1,dy1+INBOX_HEIGHT*2,INBOX_WIDTH,INBOX_HEIGHT);

			Row RowCust = (Row) BayCust.getDeckRowList().get(i);
			// Pattern glyphs are drawn only for rows that have a row number.
			if (!"".equals(RowCust.getRowNo())) {
				ChoosePatternPannel(iGC,nBay,i,sBayDir,dx1,dy1);
			}
			dx1 += C_WIDTH;
		}

		// dx1 is now W_MARGIN + rows * 29, for example 8 + 10 * 29 = 298. The outline spans from
		// the margin to there, and the blue label boxes S1, S2 and L sit just right of the last
		// row.
		int TypeWidth = dx1; 

		iGC.setForeground(blackcolor);
		iGC.drawRectangle(W_MARGIN,dy1,TypeWidth,INBOX_HEIGHT);
		iGC.setBackground(bluecolor);
		iGC.setForeground(darkbluecolor);
		iGC.fillRectangle(dx1,dy1,INBOX_WIDTH - 1,INBOX_HEIGHT);
		iGC.drawRectangle(dx1,dy1,INBOX_WIDTH - 1,INBOX_HEIGHT);
		iGC.setForeground(whitecolor);
		iGC.drawString("S1", dx1 + 7, dy1 + 8);
		iGC.setForeground(blackcolor);
		iGC.drawRectangle(W_MARGIN,dy1+INBOX_HEIGHT,TypeWidth,INBOX_HEIGHT);
		iGC.setForeground(darkbluecolor);
		iGC.fillRectangle(dx1,dy1 + INBOX_HEIGHT,INBOX_WIDTH - 1,INBOX_HEIGHT);
		iGC.drawRectangle(dx1,dy1 + INBOX_HEIGHT,INBOX_WIDTH - 1,INBOX_HEIGHT);
		iGC.setForeground(whitecolor);
		iGC.drawString("S2", dx1 + 7, dy1 + INBOX_HEIGHT + 8);
		iGC.setForeground(blackcolor);
		iGC.drawRectangle(W_MARGIN,dy1+INBOX_HEIGHT*2,TypeWidth,INBOX_HEIGHT);
		iGC.setForeground(darkbluecolor);
		iGC.fillRectangle(dx1,dy1 + INBOX_HEIGHT*2,INBOX_WIDTH - 1,INBOX_HEIGHT);
		iGC.drawRectangle(dx1,dy1 + INBOX_HEIGHT*2,INBOX_WIDTH - 1,INBOX_HEIGHT);
		iGC.setForeground(whitecolor);
		iGC.drawString("L", dx1 + 7, dy1 + INBOX_HEIGHT*2+8);

		iGC.setBackground(whitecolor);
		iGC.setForeground(blackcolor);
		iGC.dispose();
	}

	// Sets (or clears when cks is false) the selected lashing type in the given row/type range
	private void SelPatternMouseMove(int sBay,int Dir,int sdx,int sdy,int edx,int edy,boolean cks) {
		// Sets each cell in columns sdx..edx and input rows sdy..edy to the selected lashing type.
		// Columns index sBayPattern (0..30) and input rows the three-character code (0..2: S1,
		// S2, L); a drag past them or past the canvas edge is cut to those. The start values must
		// not exceed the end values, or nothing changes. Each stored code must be three characters
		// long.
		sdx = Math.max(sdx, 0);
		sdy = Math.max(sdy, 0);
		edx = Math.min(edx, sBayPattern.length - 1);
		edy = Math.min(edy, 2);
		String[] sVal = new String[3];
		// Every cell of the range is rewritten: the code is split into its three characters,
		// character j (the input row) is replaced, and the three are joined again. For example,
		// "120" with type 3 put in row 2 becomes "123"; with cks false, row 0 of "123" becomes
		// "023".
		for (int i = sdx; i < edx + 1; i++) {
			for (int j = sdy; j < edy + 1; j++) {
				sVal[0] = sBayPattern[i][Dir].substring(0,1);
				sVal[1] = sBayPattern[i][Dir].substring(1,2);
				sVal[2] = sBayPattern[i][Dir].substring(2,3);
				sVal[j] = Lshpattern();
				if (!cks) sVal[j] = "0";
				sBayPattern[i][Dir] = sVal[0] + sVal[1] + sVal[2];
			}
		}
	}

	/**
	 * Maps the selected type radio at index k to the character k + 1, the same number as its
	 * Type_(k+1) icon, and returns "0" when no type radio is selected.
	 */
	private String Lshpattern() {
		String xPattern;

		if (rbtnLType.getSelection())   xPattern = "1";
		else if (rbtnLType_1.getSelection())   xPattern = "2";
		else if (rbtnLType_2.getSelection())   xPattern = "3";
		else if (rbtnLType_3.getSelection())   xPattern = "4";
		else if (rbtnLType_4.getSelection())   xPattern = "5";
		else if (rbtnLType_5.getSelection())   xPattern = "6";
		else if (rbtnLType_6.getSelection())   xPattern = "7";
		else if (rbtnLType_7.getSelection())   xPattern = "8";
		else xPattern = "0";

		return xPattern;
	}

	/**
	 * Draws the glyph of each code character inside the matching input box: S1 at sdy, S2 at sdy +
	 * 25, L at sdy + 50. The glyphs are: 1 a cross, 2 a left upright with a rising diagonal, 3 a
	 * falling diagonal with a right upright, 4 a left upright, 5 a right upright, 6 a rising
	 * diagonal, 7 a falling diagonal, 8 both uprights.
	 */
	private void ChoosePatternPannel(GC sGC,int sBay,int sRow,int Dir,int sdx,int sdy) {
		String sPatternType = sBayPattern[sRow][Dir];
		int dy1 = sdy;
		if (!"000".equals(sPatternType)) {
			sGC.setForeground(blackcolor);
			// The current line width is kept and restored after the 2 px glyphs, because the GC is
			// shared with the rest of InputTypeFieldFrame.
			int WLine = sGC.getLineWidth();
			sGC.setLineWidth(2);
			if ("1".equals(sPatternType.substring(0,1))) {
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 21,sdy + 19);
				sGC.drawLine(sdx + 4,sdy + 19,sdx + 21,sdy + 3);
			}
			if ("2".equals(sPatternType.substring(0,1))) {
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 4,sdy + 19);
				sGC.drawLine(sdx + 4,sdy + 19,sdx + 23,sdy + 3);
			}
			if ("3".equals(sPatternType.substring(0,1))) {
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 21,sdy + 19);
				sGC.drawLine(sdx + 21,sdy + 3,sdx + 21,sdy + 19);
			}
			if ("4".equals(sPatternType.substring(0,1)))
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 4,sdy + 19);
			if ("5".equals(sPatternType.substring(0,1)))
				sGC.drawLine(sdx + 21,sdy + 3,sdx + 21,sdy + 19);
			if ("6".equals(sPatternType.substring(0,1)))
				sGC.drawLine(sdx + 4,sdy + 19,sdx + 21,sdy + 3);
			if ("7".equals(sPatternType.substring(0,1)))
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 21,sdy + 19);
			if ("8".equals(sPatternType.substring(0,1))) {
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 4,sdy + 19);
				sGC.drawLine(sdx + 21,sdy + 3,sdx + 21,sdy + 19);
			}
			// sdy is reset from dy1 in each branch, so the S2 and L glyphs do not depend on which
			// S1 branch ran.
			if ("1".equals(sPatternType.substring(1,2))) {
				sdy = dy1 + INBOX_HEIGHT;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 21,sdy + 19);
				sGC.drawLine(sdx + 4,sdy + 19,sdx + 21,sdy + 3);
			}
			if ("2".equals(sPatternType.substring(1,2))) {
				sdy = dy1 + INBOX_HEIGHT;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 4,sdy + 19);
				sGC.drawLine(sdx + 4,sdy + 19,sdx + 23,sdy + 3);
			}
			if ("3".equals(sPatternType.substring(1,2))) {
				sdy = dy1 + INBOX_HEIGHT;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 21,sdy + 19);
				sGC.drawLine(sdx + 21,sdy + 3,sdx + 21,sdy + 19);
			}
			if ("4".equals(sPatternType.substring(1,2))) {
				sdy = dy1 + INBOX_HEIGHT;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 4,sdy + 19);
			}
			if ("5".equals(sPatternType.substring(1,2))) {
				sdy = dy1 + INBOX_HEIGHT;
				sGC.drawLine(sdx + 21,sdy + 3,sdx + 21,sdy + 19);
			}
			if ("6".equals(sPatternType.substring(1,2))) {
				sdy = dy1 + INBOX_HEIGHT;
				sGC.drawLine(sdx + 4,sdy + 19,sdx + 21,sdy + 3);
			}
			if ("7".equals(sPatternType.substring(1,2))) {
				sdy = dy1 + INBOX_HEIGHT;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 21,sdy + 19);
			}
			if ("8".equals(sPatternType.substring(1,2))) {
				sdy = dy1 + INBOX_HEIGHT;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 4,sdy + 19);
				sGC.drawLine(sdx + 21,sdy + 3,sdx + 21,sdy + 19);
			}
			if ("1".equals(sPatternType.substring(2,3))) {
				sdy = dy1 + INBOX_HEIGHT * 2;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 21,sdy + 19);
				sGC.drawLine(sdx + 4,sdy + 19,sdx + 21,sdy + 3);
			}
			if ("2".equals(sPatternType.substring(2,3))) {
				sdy = dy1 + INBOX_HEIGHT * 2;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 4,sdy + 19);
				sGC.drawLine(sdx + 4,sdy + 19,sdx + 23,sdy + 3);
			}
			if ("3".equals(sPatternType.substring(2,3))) {
				sdy = dy1 + INBOX_HEIGHT * 2;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 21,sdy + 19);
				sGC.drawLine(sdx + 21,sdy + 3,sdx + 21,sdy + 19);
			}
			if ("4".equals(sPatternType.substring(2,3))) {
				sdy = dy1 + INBOX_HEIGHT * 2;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 4,sdy + 19);
			}
			if ("5".equals(sPatternType.substring(2,3))) {
				sdy = dy1 + INBOX_HEIGHT * 2;
				sGC.drawLine(sdx + 21,sdy + 3,sdx + 21,sdy + 19);
			}
			if ("6".equals(sPatternType.substring(2,3))) {
				sdy = dy1 + INBOX_HEIGHT * 2;
				sGC.drawLine(sdx + 4,sdy + 19,sdx + 21,sdy + 3);
			}
			if ("7".equals(sPatternType.substring(2,3))) {
				sdy = dy1 + INBOX_HEIGHT * 2;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 21,sdy + 19);
			}
			if ("8".equals(sPatternType.substring(2,3))) {
				sdy = dy1 + INBOX_HEIGHT * 2;
				sGC.drawLine(sdx + 4,sdy + 3,sdx + 4,sdy + 19);
				sGC.drawLine(sdx + 21,sdy + 3,sdx + 21,sdy + 19);
			}
			sGC.setLineWidth(WLine);
		}
	}

	/**
	 * Draws the deck view of bay nBay, one column per deck row and one slot per deck tier from the
	 * top. It marks the lashing bridge under each row, overlays the pattern on the bridge tier,
	 * and then redraws the input rows below.
	 */
	private void FillDeckFrame(int nBay,boolean Clsflag, int Dir, int Bridge) {
		int StartTierPos = 0;
		int CanWidth  = lscanvas.getBounds().width;
		int CanHeight = lscanvas.getBounds().height;

		int dx1;
		int dy1;

		GC iGC = new GC( lscanvas );
		// The canvas is not retained between paints, so a clear is needed to remove the previous
		// bay's boxes before drawing.
		if (Clsflag){
			iGC.setBackground(whitecolor);
	    	iGC.fillRectangle(0,0,CanWidth,CanHeight);
		}
		if (Bridge == 0) {
			StartTierPos = 0;
		} else if (Bridge == 1) {
			StartTierPos = 1;
		} else if (Bridge == 2) {
			StartTierPos = 2;
		}

		Bay BayCust = myVessel.getBayList().get(nBay);
		int RowCnt = 0;
		dx1 = W_MARGIN;
		dy1 = H_MARGIN;

		for (int i=0;i<BayCust.getDeckRowList().size();i++) {
			Row RowCust = (Row) BayCust.getDeckRowList().get(i);
			if (!"".equals(RowCust.getRowNo())) {
				RowCnt++;
				int TierCnt = 0;

				for (int j=0;j<BayCust.getDeckTierList().size();j++) {
					// Only cells with a positive value in getCells() and a non-empty tier number
					// get a box, but dy1 moves down for every tier, so every column keeps the same
					// tier rows.
					if (BayCust.getCells()[i][j] > 0) {
						Tier TierCust = BayCust.getDeckTierList().get(j);
						if (!StringUtils.isEmpty(TierCust.getTierNo())) {
							TierCnt++;
							iGC.drawRectangle(dx1,dy1,C_WIDTH-3,C_HEIGHT-3);

							// The overlay goes on the last tier in the list, or one or two above
							// it for a first- or second-tier bridge; with 8 tiers and bridge 1
							// that is j = 6. The overlay uses sBayDir, not Dir.
							if (j == (BayCust.getDeckTierList().size()-1-StartTierPos)) {
								SelPatternType(iGC,nBay,i,sBayDir,dx1,dy1);
							}
						}
					}
					dy1 += C_HEIGHT;
				}

				// After the tier loop dy1 sits just below the lowest slot. Bridge 0 draws a 5 px
				// grey bar there; bridges 1 and 2 draw a grey frame of two uprights and a
				// crossbar, one or two tier heights tall, reaching up from that point.
				if (Bridge == 0) {
					iGC.setBackground(graycolor);
					iGC.fillRectangle(dx1,dy1,C_WIDTH-3,5);
		 			iGC.setBackground(whitecolor);
		 		} else if (Bridge == 1) {
					iGC.setBackground(graycolor);
					iGC.fillRectangle(dx1, dy1 - C_HEIGHT - 3, 3, C_HEIGHT + 3);
					iGC.fillRectangle(dx1 + 3, dy1 - C_HEIGHT, C_WIDTH - 6, 3);
					iGC.fillRectangle(dx1 + C_WIDTH - 5, dy1 - C_HEIGHT - 3, 3, C_HEIGHT + 3);
					iGC.setBackground(whitecolor);
		 		} else if (Bridge == 2) {
					iGC.setBackground(graycolor);
					iGC.fillRectangle(dx1, dy1 - (2*C_HEIGHT) - 3, 3, 2*C_HEIGHT + 3);
					iGC.fillRectangle(dx1 + 3, dy1 - (2*C_HEIGHT), C_WIDTH - 6, 3);
					iGC.fillRectangle(dx1 + C_WIDTH - 5, dy1 - (2*C_HEIGHT) - 3, 3, 2*C_HEIGHT + 3);
					iGC.setBackground(whitecolor);
		 		}
				iGC.drawString(RowCust.getRowNo(),dx1 + 7,dy1 + 14);
			}
			// dx1 advances even for rows without a number, so column i always starts at W_MARGIN +
			// i * C_WIDTH, as the mouse mapping expects.
			dx1 += C_WIDTH;
			dy1 = H_MARGIN;
		}
		iGC.dispose();

		// Redrawing the input rows here also refreshes LastTierPos on every repaint.
		InputTypeFieldFrame(nBay);
	}

	/**
	 * Draws the same eight glyphs as ChoosePatternPannel over the bridge tier cell, with the lines
	 * stretched to different heights. The S1 glyph reaches from 6 px above the cell, the S2 glyph
	 * starts in or just above the cell, and the L glyph reaches from 35 px above, so the three
	 * layers can be told apart.
	 */
	private void SelPatternType(GC sGC,int sBay,int sRow,int Dir,int sdx,int sdy) {
		String sPatternType = sBayPattern[sRow][Dir];
		if (!"000".equals(sPatternType)) {
			sGC.setForeground(darkbluecolor);
			if ("1".equals(sPatternType.substring(0,1))) {
				sGC.drawLine(sdx + 3,sdy - 6,sdx + 23,sdy + 29);
				sGC.drawLine(sdx + 3,sdy + 29,sdx + 23,sdy - 6);
			}
			if ("2".equals(sPatternType.substring(0,1))) {
				sGC.drawLine(sdx + 3,sdy - 6,sdx + 3,sdy + 29);
				sGC.drawLine(sdx + 3,sdy + 29,sdx + 23,sdy - 6);
			}
			if ("3".equals(sPatternType.substring(0,1))) {
				sGC.drawLine(sdx + 3,sdy - 6,sdx + 23,sdy + 29);
				sGC.drawLine(sdx + 23,sdy - 6,sdx + 23,sdy + 29);
			}
			if ("4".equals(sPatternType.substring(0,1)))
				sGC.drawLine(sdx + 3,sdy - 6,sdx + 3,sdy + 29);
			if ("5".equals(sPatternType.substring(0,1)))
				sGC.drawLine(sdx + 23,sdy - 6,sdx + 23,sdy + 29);
			if ("6".equals(sPatternType.substring(0,1)))
				sGC.drawLine(sdx + 3,sdy + 29,sdx + 23,sdy - 6);
			if ("7".equals(sPatternType.substring(0,1)))
				sGC.drawLine(sdx + 3,sdy - 6,sdx + 23,sdy + 29);
			if ("8".equals(sPatternType.substring(0,1))) {
				sGC.drawLine(sdx + 3,sdy - 6,sdx + 3,sdy + 29);
				sGC.drawLine(sdx + 23,sdy - 6,sdx + 23,sdy + 29);
			}
			if ("1".equals(sPatternType.substring(1,2))) {
				sGC.drawLine(sdx + 3,sdy + 3,sdx + 23,sdy + 29);
				sGC.drawLine(sdx + 3,sdy + 29,sdx + 23,sdy + 3);
			}
			if ("2".equals(sPatternType.substring(1,2))) {
				sGC.drawLine(sdx + 3,sdy + 3,sdx + 3,sdy + 29);
				sGC.drawLine(sdx + 3,sdy + 29,sdx + 23,sdy + 3);
			}
			if ("3".equals(sPatternType.substring(1,2))) {
				sGC.drawLine(sdx + 3,sdy + 3,sdx + 23,sdy + 29);
				sGC.drawLine(sdx + 23,sdy - 3,sdx + 23,sdy + 29);
			}
			if ("4".equals(sPatternType.substring(1,2)))
				sGC.drawLine(sdx + 3,sdy + 3,sdx + 3,sdy + 29);
			if ("5".equals(sPatternType.substring(1,2)))
				sGC.drawLine(sdx + 23,sdy - 3,sdx + 23,sdy + 29);
			if ("6".equals(sPatternType.substring(1,2)))
				sGC.drawLine(sdx + 3,sdy + 29,sdx + 23,sdy + 3);
			if ("7".equals(sPatternType.substring(1,2)))
				sGC.drawLine(sdx + 3,sdy + 3,sdx + 23,sdy + 29);
			if ("8".equals(sPatternType.substring(1,2))) {
				sGC.drawLine(sdx + 3,sdy + 3,sdx + 3,sdy + 29);
				sGC.drawLine(sdx + 23,sdy - 3,sdx + 23,sdy + 29);
			}
			if ("1".equals(sPatternType.substring(2,3))) {
				sGC.drawLine(sdx + 3,sdy - 35,sdx + 23,sdy + 29);
				sGC.drawLine(sdx + 3,sdy + 29,sdx + 23,sdy - 35);
			}
			if ("2".equals(sPatternType.substring(2,3))) {
				sGC.drawLine(sdx + 3,sdy - 35,sdx + 3,sdy + 29);
				sGC.drawLine(sdx + 3,sdy + 29,sdx + 23,sdy - 35);
			}
			if ("3".equals(sPatternType.substring(2,3))) {
				sGC.drawLine(sdx + 3,sdy - 35,sdx + 23,sdy + 29);
				sGC.drawLine(sdx + 23,sdy - 35,sdx + 23,sdy + 29);
			}
			if ("4".equals(sPatternType.substring(2,3)))
				sGC.drawLine(sdx + 3,sdy - 35,sdx + 3,sdy + 29);
			if ("5".equals(sPatternType.substring(2,3)))
				sGC.drawLine(sdx + 23,sdy - 35,sdx + 23,sdy + 29);
			if ("6".equals(sPatternType.substring(2,3)))
				sGC.drawLine(sdx + 3,sdy + 29,sdx + 23,sdy - 35);
			if ("7".equals(sPatternType.substring(2,3)))
				sGC.drawLine(sdx + 3,sdy - 35,sdx + 23,sdy + 29);
			if ("8".equals(sPatternType.substring(2,3))) {
				sGC.drawLine(sdx + 3,sdy - 35,sdx + 3,sdy + 29);
				sGC.drawLine(sdx + 23,sdy - 35,sdx + 23,sdy + 29);
			}
			sGC.setForeground(blackcolor);
		}
	}

	/**
	 * Writes the working copy of the current bay back to RLashing. In Fore+Aft mode both
	 * directions and both bridges are written, both bridges getting the one sBayBridge value;
	 * otherwise only the sBayDir direction and its bridge are written.
	 */
	private void SaveBayData() {
		if (rbtnBayDir_2.getSelection()) {
			RLashing.LBridgeFore[sBayNo]  = sBayBridge;
			RLashing.LBridgeAfter[sBayNo] = sBayBridge;

			for (int j=0;j<31;j++) {
				RLashing.LPatternFore[sBayNo][j]  = sBayPattern[j][0];
				RLashing.LPatternAfter[sBayNo][j] = sBayPattern[j][1];
			}
		} else {
			if (sBayDir == 0) {
				RLashing.LBridgeFore[sBayNo]  = sBayBridge;
			} else {
				RLashing.LBridgeAfter[sBayNo] = sBayBridge;
			}
			for (int j=0;j<31;j++) {
				if (sBayDir == 0) {
				RLashing.LPatternFore[sBayNo][j]  = sBayPattern[j][sBayDir];
				} else {
				RLashing.LPatternAfter[sBayNo][j]  = sBayPattern[j][sBayDir];
					
				}
			}
		}
	}

	/**
	 * Saves the current bay and then serialises every bay to one line. Each bay contributes its 31
	 * fore codes, 31 aft codes, fore bridge and aft bridge, each item followed by "^", and the
	 * whole ends with "+". The line is then written to the vessel's define file through
	 * CVPReqController.
	 */
	private void SavePatternType() {
		SaveBayData();
		String sVal = "";
		// The bay count comes from getMaxBay(), not from the bay list size used elsewhere in the
		// view.
		for (int i=0;i<myVessel.getDVesselDTO().getMaxBay();i++) {
			for (int j=0;j<31;j++) {
				sVal = sVal + RLashing.LPatternFore[i][j] + SAVE_SEP_ITEM;
			}
			for (int j=0;j<31;j++) {
				sVal = sVal + RLashing.LPatternAfter[i][j] + SAVE_SEP_ITEM;
			}
			sVal = sVal + RLashing.LBridgeFore[i]  + SAVE_SEP_ITEM +
			              RLashing.LBridgeAfter[i] + SAVE_SEP_ITEM;
		}
		sVal += "+";
		sVal = "Lashing Pattern=" + sVal;
		String name = myVessel.getVesselCode();
		String s = DefineLoaderUtil.DEFINE_CVP;
		// The define file is looked up by vessel code under DEFINE_CVP, with the stand-alone flag
		// from OasisDataManager.
		File file = DefineLoaderUtil.getDefineFile(name, s, OasisDataManager.getInstance().isBStandAlone());
		CVPReqController.replaceLashingPattern(file, sVal);
	}

	/**
	 * Copies the 31 codes of the direction being edited and the current bridge into the clipboard;
	 * in Fore+Aft mode sBayDir is 0, so the fore column is copied.
	 */
	private void CopyPatternType() {
		for (int i = 0; i < 31; i++) {
			sCopyPattern[i] = sBayPattern[i][sBayDir];
		}
		sCopyBridge = sBayBridge; 
	}

	/**
	 * Pastes into the edited direction, or into both in Fore+Aft mode. It changes only sBayPattern
	 * and the bridge radios; RLashing is updated the next time SaveBayData runs, which happens on
	 * a mouse edit, a bay or direction change, or Save.
	 */
	private void PastePatternType() {
		for (int i = 0; i < 31; i++) {
			if (!rbtnBayDir_2.getSelection()) {
				sBayPattern[i][sBayDir] = sCopyPattern[i] ;
			} else {
				sBayPattern[i][0] = sCopyPattern[i] ;
				sBayPattern[i][1] = sCopyPattern[i] ;
			}
		}
		sBayBridge = sCopyBridge;
		rbtnLashing.setSelection(false);
		rbtnLashing_1.setSelection(false);
		rbtnLashing_2.setSelection(false);

		if (sBayBridge == 0) {
			rbtnLashing.setSelection(true);
		} else if (sBayBridge == 1) {
			rbtnLashing_1.setSelection(true);
		} else if (sBayBridge == 2) {
			rbtnLashing_2.setSelection(true);
		}
		SelDeckFrame();
	}

	/**
	 * Asks the shared calStability to recalculate lashing after a mouse edit has been saved to
	 * RLashing.
	 */
	private void ReCalculateLashingPattern() {
		mycalStability.calLashingpattern();
	}
	
	/**
	 * Focus goes to the bay combo when the view is activated.
	 */
	@Override
	public void setFocus() {
		cboBay.setFocus();
	}
}
