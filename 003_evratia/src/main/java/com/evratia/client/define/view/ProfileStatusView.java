/*
 * Shows a column of status bars for vessel profile data items, one list per ribbon tab, each bar
 * coloured by whether that item's table is saved and passes validation. createPartControl builds a
 * title image, a fixed set of label slots sized to the longest tab list, and a colour legend below
 * them. drawStatusLabel repaints one slot from a bar image, which SelectStatusBackColor chooses
 * and hands over through the shared is field. A click on a slot highlights it and opens the
 * matching workbench view, while setSelectedMenu maps an activated view ID back to a tab and slot.
 * Hovering an item that is unsaved or invalid redraws its caption in the hover colour.
 */
package com.evratia.client.define.view;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.function.ShowViewAction;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.vessel.function.ValidationChecker;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonTabFolder;
import com.evratia.opus.cvp.model.SavedTableInfo;

import java.io.InputStream;
import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * Workbench view that draws the status column; AbstractView requires the many action overrides
 * near the end, and most of them here have empty bodies.
 */
public class ProfileStatusView extends AbstractView {

	/**
	 * Pixel height of the title image, set in drawStatusTitle; drawStatusLabel and
	 * drawStatusDescription place everything below it, so the title must be drawn first.
	 */
	private int titleHeight;
	private Color backColor;
	/**
	 * Caption colour drawn over a bar while the mouse is on an item that is not both saved and
	 * valid.
	 */
	private Color overColor;
	/**
	 * Caption colour for items that are saved and valid; every other state draws its caption in
	 * backColor.
	 */
	private Color savedFontColor;
	/**
	 * Bar image stream that SelectStatusBackColor sets and drawStatusLabel reads right after it,
	 * so these two calls must stay paired and in that order.
	 */
	private InputStream is;
	/**
	 * Tab whose list is drawn and hit-tested by the mouse handlers; drawStatusButton resets it to
	 * 0 and setSelectedMenu sets it again.
	 */
	private int selectedTab;
	private FontData fd;
	private Font font;
	private Composite container;
	/**
	 * View ID from the latest setSelectedMenu call; refresh replays it.
	 */
	private String lastActivatedViewID;
	/**
	 * Number of label slots, equal to the longest row of lblStatus (11 here); tabs with fewer
	 * items leave the extra slots blank.
	 */
	private int maxLabelCount;

	/**
	 * Tab as of the latest setSelectedMenu call; openSelectedView reads this one, not selectedTab,
	 * to resolve a clicked slot.
	 */
	private int realSelectedTab;

	/**
	 * The four legend swatch colours; their RGB values must match the bars they stand for in the
	 * status images.
	 */
	private Color nonActionColor;
	private Color currentColor;	
	private Color savedColor;

	private Color errorColor;
	private Color blackColor;

	/**
	 * Most recently constructed instance, returned by getInstance.
	 */
	private static ProfileStatusView statusView;

	/**
	 * Captions indexed by tab constant (row) and slot (column); the column order must match the
	 * case numbers in getSavedStatus, getCheckValidation and openSelectedView, and the indexes
	 * setSelectedMenu assigns.
	 */
	private static String[][] lblStatus = {
		{"Particular",
		"Frame Table",
		"Lightweight",
		"Constants",
		"Bonjean Table",
		"Tank Arrangement",
		"Volume Table",
		"Allowable SF/BM",
		"Hydro Table",
		"KN Table",
		"Down Flooding"},
						
		{"Stowage Size",
		 "Hatch Cover",		 
		 "Cell Information",
		 "Stack Weight",
		 "Cell Guide",
		 "Stowage LCG",
		 "Stowage TCG",
		 "Stowage VCG",
		 "Allowable TM",
		 "Wind Pressure",
		 "IMDG Cert."}, 
		
		{"CSM Configure",
		 "Lashing Pattern"}};

	/**
	 * One label per slot, shared statically; drawStatusButton replaces the whole array each time
	 * it runs.
	 */
	public static Label[] statusBackImgs;
	
	public static final String ID = "com.evratia.client.define.view.ProfileStatusView";

	private static final int GENERAL_TAB = 0;
	private static final int STOWAGE_TAB = 1;
	private static final int LASHING_TAB = 2;
	/**
	 * Help has no row in lblStatus, so getSelectedTab never returns this value and keeps the
	 * current tab instead.
	 */
	private static final int HELP_TAB = 3;

	/**
	 * Lazily creates an instance only if none exists yet, so it returns the one the constructor
	 * recorded when one has been built.
	 */
	public static synchronized ProfileStatusView getInstance() {
		if(statusView == null) statusView = new ProfileStatusView();
		
		return statusView;
	}

	/**
	 * Records each new instance as the shared one, so getInstance finds the view once it has been
	 * constructed.
	 */
	public ProfileStatusView(){
		
		statusView = this;		
	}
	
	public String getLastActivatedViewID() {
		return lastActivatedViewID;
	}

	/**
	 * Order matters: the colours and font must exist before any bar is drawn, the title sets
	 * titleHeight, and the buttons must exist before the legend reads the first label's size.
	 */
	@Override
	public void createPartControl(Composite parent) {
		setPartName("         Vessel Status         ");
		setTitleImage(null);
		container = new Composite(parent, SWT.NONE);
		container.setBackground(ResourceColor.WHITE);
		backColor = ResourceManager.getColor(255, 255, 255);
		overColor = ResourceManager.getColor(255, 255, 0);
		savedFontColor = ResourceManager.getColor(26, 34, 128);
		nonActionColor = ResourceManager.getColor(121, 187, 66);
		currentColor = ResourceManager.getColor(255, 242, 0);
		savedColor = ResourceManager.getColor(99, 186, 215);
		errorColor = ResourceManager.getColor(213, 34, 41);
		blackColor = ResourceManager.getColor(0, 0, 0);
		
		font = ResourceManager.getFont("Arial", 10, SWT.NORMAL);	
		
		drawStatusTitle(container);			

		drawStatusButton(container);		

		drawStatusDescription(container);
		
		setSelectionListner(parent);
	}

	/**
	 * Places a legend canvas under the longest possible list, so its position does not change when
	 * the tab changes.
	 */
	private void drawStatusDescription(Composite container) {
		int i;
		int max = 0;		
		
		// Menu 중 가장 긴 것으로 setting
		for (i = 0; i < lblStatus.length; i++) {
			if (max < lblStatus[i].length) {
				max = lblStatus[i].length;
			}
		}			

		// Puts the legend 80 pixels below the last possible slot; for example, a 25-pixel title,
		// 11 slots and 30-pixel labels give 25 + 1 + 330 + 80 = 436.
		int topPos = titleHeight + 1 + max * statusBackImgs[0].getSize().y + 80;				
		
		Canvas canvas = new Canvas(container, SWT.NONE);		
		// Same x and width as the status labels, so the legend lines up with the bars; 150 pixels
		// holds the four 20-pixel swatches placed 25 pixels apart.
		canvas.setBounds(10, topPos, statusBackImgs[0].getSize().x, 150);
		canvas.setBackground(backColor);
		
		canvas.addPaintListener(new PaintListener() {
			
			@Override
			public void paintControl(PaintEvent e) {
				GC gc = e.gc;
				
				// Each legend row fills a 30 by 20 swatch, then resets the background to backColor
				// so the text cell after it is not filled with the swatch colour.
				gc.setBackground(nonActionColor);						
				gc.fillRectangle(5, 5, 30, 20);
				gc.setBackground(backColor);					
				gc.setForeground(blackColor);					
                gc.drawText(": Non-actioned Item", 40, 7);	

				gc.setBackground(currentColor);							
				gc.fillRectangle(5, 30, 30, 20);
				gc.setBackground(backColor);					
				gc.setForeground(blackColor);					
                gc.drawText(": Saved Item", 40, 32);				
                
				gc.setBackground(savedColor);							
				gc.fillRectangle(5, 55, 30, 20);
				gc.setBackground(backColor);					
				gc.setForeground(blackColor);					
                gc.drawText(": Current Item", 40, 57);				

				gc.setBackground(errorColor);							
				gc.fillRectangle(5, 80, 30, 20);
				gc.setBackground(backColor);					
				gc.setForeground(blackColor);					
                gc.drawText(": Error Item", 40, 82);								
                
				gc.dispose();				
				
			}
		});

	}

	/**
	 * Creates maxLabelCount labels once and draws the General tab into them; later tab changes
	 * reuse these labels and only replace their images.
	 */
	private void drawStatusButton(Composite container) {
		int i;
		int arrayCount  = lblStatus.length;
		int itemCount = 0;
		
		for (i = 0; i < arrayCount; i++) {
			if (itemCount < lblStatus[i].length) {
				itemCount = lblStatus[i].length;
			}
		}
		
		// Sized by the longest tab list (11 here, from the General and Stowage rows), so every tab
		// fits in the same slots.
		statusBackImgs = new Label[itemCount];		
		maxLabelCount = itemCount;
		selectedTab = 0;
					
		for (i = 0; i < maxLabelCount; i++) 
		{	
			statusBackImgs[i] = new Label(container, SWT.NONE);
			statusBackImgs[i].setBackground(backColor);
			// A new hand cursor is created for each label.
			statusBackImgs[i].setCursor(new Cursor(getSite().getShell().getDisplay(), SWT.CURSOR_HAND));
			// Called before the listener is added, so each slot gets its image and bounds as soon
			// as it is created.
			drawStatusLabel(container, selectedTab, i, false, true);

			setStatusListener(statusBackImgs[i]);
		}
	}
	
	/**
	 * Renders slot i of a tab into a fresh bar image with a centred caption and positions the
	 * label; slots past the tab's item count are blanked. The isValid argument is not read here.
	 */
	private void drawStatusLabel(Composite container, int tabIndex, int i,
			boolean isSelect, boolean isValid) {
		int topStart = titleHeight + 1;
		int itemCount  = lblStatus[tabIndex].length;
		// For example, on the Lashing tab (2 items) slots 2 to 10 lose their image, and the old
		// image is disposed so it does not stay allocated.
		if(i > itemCount - 1){
			Image blankOldImg = statusBackImgs[i].getImage();
			statusBackImgs[i].setImage(null);
			if (blankOldImg != null) blankOldImg.dispose();
			return;
		}

		// Must run before the Image is built, because it is what loads the bar stream into is.
		Color fontColor = SelectStatusBackColor(tabIndex, i, isSelect, itemCount);
		
		// Builds the bar from the stream just chosen; the label size is taken from this image, not
		// fixed in code.
		Image itemImg = new Image(getSite().getShell().getDisplay(), is);
		int imgWidth = itemImg.getBounds().width;
		int imgHeight = itemImg.getBounds().height;
		
		//Drawing Item_#
		GC tabGc = new GC(itemImg);
		tabGc.setFont(font);
		tabGc.setForeground(fontColor);
		int txtWidth = 0;
		int txtHeight = 0;
		// Caption width is the sum of the per-character widths in the current font, and it is used
		// to centre the text horizontally.
		for (int j = 0; j < lblStatus[tabIndex][i].length(); j++) {
			txtWidth += tabGc.getCharWidth(lblStatus[tabIndex][i].charAt(j));
		}
		
		txtHeight = tabGc.getFontMetrics().getHeight();
		
		// Centres the caption in the image; with a 170 by 30 image and text 60 by 14, it is drawn
		// at (85 - 30, 15 - 7) = (55, 8). The last argument draws it without a background fill.
		tabGc.drawText(lblStatus[tabIndex][i], imgWidth / 2 - txtWidth / 2,
				imgHeight / 2 - txtHeight / 2, true);
		
		// Stacks the slots under the title; with a 25-pixel title and 30-pixel bars, slot 3 starts
		// at 25 + 1 + 90 = 116.
		topStart = titleHeight + 1 + i * imgHeight;
		
		// The new image is set before the old one is disposed, so the label never holds a disposed
		// image.
		Image oldImg = statusBackImgs[i].getImage();
		statusBackImgs[i].setImage(itemImg);
		statusBackImgs[i].setBounds(10, topStart, imgWidth, imgHeight);
		if (oldImg != null) oldImg.dispose();

		tabGc.dispose();		
	}

	/**
	 * Picks the bar image into is and returns the caption colour. Not loaded gives gray; selected
	 * gives blue; saved and valid gives yellow with savedFontColor; saved but invalid gives red;
	 * unsaved gives green. The last item of a tab uses the last_bar variant.
	 */
	private Color SelectStatusBackColor(int tabIndex, int i, boolean isSelect,
			int itemCount) {
		
		Color returnColor = backColor;
		
		// With no vessel loaded every bar is gray, whatever the selection or saved state.
		if(Activator.isVesselLoaded){
			if (isSelect) // Selected
			{
				// i == itemCount - 1 marks the bottom bar of the tab; for example, on the Lashing
				// tab only index 1 uses the last-bar image.
				if (i != itemCount - 1) {
					is = ICF.class
							.getResourceAsStream("common/status/blue_normal_bar.png");
				} else {
					is = ICF.class
							.getResourceAsStream("common/status/blue_last_bar.png");
				}
			} else {
				// Validation is only checked for saved items; an unsaved item is green without
				// calling the checker.
				boolean isSaved = getSavedStatus(tabIndex, i);

	        	if(isSaved) 
	        	{        	
	        		boolean isValid = getCheckValidation(tabIndex, i);
	        		if(isValid) 
	        		{
	    				returnColor = savedFontColor;

		    			if (i != itemCount - 1) {
		    				is = ICF.class.getResourceAsStream("common/status/yellow_normal_bar.png");
		    			} else {
		    				is = ICF.class.getResourceAsStream("common/status/yellow_last_bar.png");
		    			}
	        		} else {
	        			if (i != itemCount - 1) {
	        				is = ICF.class.getResourceAsStream("common/status/red_normal_bar.png");
	        			} else {
	        				is = ICF.class.getResourceAsStream("common/status/red_last_bar.png");
	        			}
	        		}
	        	} else {
	    			if (i != itemCount - 1) {
	    				is = ICF.class.getResourceAsStream("common/status/green_normal_bar.png");
	    			} else {
	    				is = ICF.class.getResourceAsStream("common/status/green_last_bar.png");
	    			}	        		
	        	}
			}		
		} else {
			if (i != itemCount - 1) {
				is = ICF.class.getResourceAsStream("common/status/gray_normal_bar.png");
			} else {
				is = ICF.class.getResourceAsStream("common/status/gray_last_bar.png");
			}
		}

		// Only the saved-and-valid branch changes the colour; all other states keep backColor for
		// the caption.
		return returnColor;
		
	}
	
	/**
	 * Maps a tab and slot to one ValidationChecker test for the current vessel from
	 * DataManager.getMyVessel(); any pair with no case, such as a blank slot, returns false.
	 */
	private boolean getCheckValidation(int tabIndex, int selectedIndex) {
		boolean isValid = false;	

    	// Each case fetches the checker again for the current vessel instead of keeping one, so it
    	// always follows the vessel DataManager holds now.
    	switch(tabIndex) {
    		case GENERAL_TAB :
    			switch (selectedIndex) {
    				case 0 : 
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidParticular();
    					break;
    					
    				case 1 : 	
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidFrameTable();
    					break;
    					
    				case 2 : 	
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidLightweight();
    					break;
       					    					
    				case 3 : 	
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidConstants();
    					break;
   					
    				case 4 : 	
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidBonjeanTable();    					
    					break;

    				case 5 : 
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidTankArrangement();
    					break;
    					
    				case 6 : 
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidVolumeTable();
    					break;
    					
    				case 7 : 
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidAllowable();
    					break;
    					
    				case 8 : 
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidHydroTable();
    					break;
    					
    				case 9 : 
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidKNTable();   					
    					break;
    					
    				case 10 : 
    					isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidDownFlooding();
    					break;
    			}	
    			
    			break;
    		case STOWAGE_TAB : 
    			switch (selectedIndex) {
					case 0 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidStowageSize();
						break;							
    						
					case 1 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidHatchCover();
						break;
						
					case 2 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidCellInformation();     					
						break;
						
					case 3 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidStackWeight();     					
						break;
						
					case 4 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidCellGuide();     					
						break;
						
					case 5 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidStowageLCG();     					
						break;

					case 6 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidStowageTCG();     					
						break;
						
					case 7 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidStowageVCG();     					
						break; 

					case 8 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidAllowableTM();     					
						break; 

					case 9 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidWindPressure();     					
						break; 
						
					case 10 :  
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidIMDGCert();     					
						break;
						
    			}		
    			
    			break;
    		case LASHING_TAB :  
    			switch (selectedIndex) {
					case 0 :
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidCSMConfigure();
						break;
					case 1 : 
						isValid = ValidationChecker.getInstance(DataManager.getMyVessel()).isValidLashingPattern();     					
						break;			
    			}		    					
    			
    			break;	
    	}
    	
		return isValid;
	}
	
	/**
	 * Maps a tab and slot to the matching saved flag in the SavedTableInfo singleton, following
	 * the same case layout as getCheckValidation; unknown pairs return false.
	 */
	private boolean getSavedStatus(int tabIndex, int selectedIndex) {
	
    	boolean isSaved = false;	

    	switch(tabIndex) {
    		case GENERAL_TAB :
    			switch (selectedIndex) {
    				case 0 : 
    					isSaved = SavedTableInfo.getInstance().isSavedParticular();
    					break;
    					
    				case 1 : 	
    					isSaved = SavedTableInfo.getInstance().isSavedFrameTable();
    					break;
    					
    				case 2 : 	
    					isSaved = SavedTableInfo.getInstance().isSavedLightweight();
    					break;
       					    					
    				case 3 : 	
    					isSaved = SavedTableInfo.getInstance().isSavedConstants();
    					break;
   					
    				case 4 : 	
    					isSaved = SavedTableInfo.getInstance().isSavedBonjeanTable();    					
    					break;

    				case 5 : 
    					isSaved = SavedTableInfo.getInstance().isSavedTankArrangement();
    					break;
    					
    				case 6 : 
    					isSaved = SavedTableInfo.getInstance().isSavedVolumeTable();
    					break;
    					
    				case 7 : 
    					isSaved = SavedTableInfo.getInstance().isSavedAllowable();
    					break;
    					
    				case 8 : 
    					isSaved = SavedTableInfo.getInstance().isSavedHydroTable();
    					break;
    					
    				case 9 : 
    					isSaved = SavedTableInfo.getInstance().isSavedKNTable();   					
    					break;
    					
    				case 10 : 
    					isSaved = SavedTableInfo.getInstance().isSavedDownFlooding();
    					break;
    			}	
    			
    			break;
    		case STOWAGE_TAB : 
    			switch (selectedIndex) {
					case 0 :  
						isSaved = SavedTableInfo.getInstance().isSavedStowageSize();
						break;							
    						
					case 1 :  
						isSaved = SavedTableInfo.getInstance().isSavedHatchCover();
						break;
						
					case 2 :  
						isSaved = SavedTableInfo.getInstance().isSavedCellInformation();     					
						break;
						
					case 3 :  
						isSaved = SavedTableInfo.getInstance().isSavedStackWeight();     					
						break;
						
					case 4 :  
						isSaved = SavedTableInfo.getInstance().isSavedCellGuide();     					
						break;
						
					case 5 :  
						isSaved = SavedTableInfo.getInstance().isSavedStowageLCG();     					
						break;

					case 6 :  
						isSaved = SavedTableInfo.getInstance().isSavedStowageTCG();     					
						break;
						
					case 7 :  
						isSaved = SavedTableInfo.getInstance().isSavedStowageVCG();     					
						break; 

					case 8 :  
						isSaved = SavedTableInfo.getInstance().isSavedAllowableTM();     					
						break; 

					case 9 :  
						isSaved = SavedTableInfo.getInstance().isSavedWindPressure();     					
						break; 
						
					case 10 :  
						isSaved = SavedTableInfo.getInstance().isSavedIMDGCert();     					
						break;
						
    			}		
    			
    			break;
    		case LASHING_TAB :  
    			switch (selectedIndex) {
					case 0 :
						isSaved = SavedTableInfo.getInstance().isSavedCSMConfigure();
						break;
					case 1 : 
						isSaved = SavedTableInfo.getInstance().isSavedLashingPattern();     					
						break;			
    			}		    					
    			
    			break;	
    	}
    	
		return isSaved;
	}

	/**
	 * Adds click and hover handling to one slot label; every handler finds the slot by comparing
	 * the event widget with statusBackImgs and does nothing while no vessel is loaded.
	 */
	private void setStatusListener(final Label label) {
		label.addMouseListener(new MouseListener() {

			// Redraws every slot of selectedTab, with only the clicked one selected, and then
			// opens the view for that slot.
			@Override
			public void mouseUp(MouseEvent e) {			
				int i;
				int itemCount  = statusBackImgs.length;
				int selectedIndex = 0;
				// Clicks are ignored until a vessel is loaded, so gray bars never open a view.
				if (!Activator.isVesselLoaded) {
					return;
				}
				
				// Slots past the current tab's list are also passed through drawStatusLabel, which
				// keeps them blank.
				for (i = 0; i < itemCount; i++) {	
					if (e.widget == statusBackImgs[i]) {
						
						selectedIndex = i;
						
						drawStatusLabel(container, selectedTab, i, true, true);
					} else {
						drawStatusLabel(container, selectedTab, i, false, true);
					}
				}
				
				// Resolved against realSelectedTab rather than selectedTab; if no slot matched,
				// index 0 is opened.
				openSelectedView(selectedIndex);				
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
			
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});

		label.addMouseTrackListener(new MouseTrackListener() {

			@Override
			public void mouseHover(MouseEvent e) {
				// A slot on a saved and valid item keeps its caption; every other state gets
				// overColor. For a blank slot both lookups return false, and drawOverText then
				// returns without drawing.
				if(Activator.isVesselLoaded)
				{
					int i;
					int itemCount  = statusBackImgs.length;
					boolean isSaved = false, isValid = false;
					for (i = 0; i < itemCount; i++) {
						if (e.widget == statusBackImgs[i]) {
							
							isSaved = getSavedStatus(selectedTab, i);
			        		isValid = getCheckValidation(selectedTab, i);
			        		if(isSaved && isValid){
			        			return;
			        		} else {
			        			drawOverText(e, overColor);						
			        			return;
			        		}
			        		
						}
					}
				}
			}
			
			@Override
			public void mouseExit(MouseEvent e) {	
				if(!Activator.isVesselLoaded)
				{
					return;
				}
			
				int i;
				int itemCount  = statusBackImgs.length;
				boolean isSaved = false, isValid = false;
				for (i = 0; i < itemCount; i++) {
					if (e.widget == statusBackImgs[i]) {

						isSaved = getSavedStatus(selectedTab, i);
		        		isValid = getCheckValidation(selectedTab, i);
		        		if(isSaved && isValid){
		        			//don't do anything
		        		} else {
		        			drawOverText(e, backColor);		
		        		}
						break;
					}
				}
				
				
			}

			@Override
			public void mouseEnter(MouseEvent e) {
				if(Activator.isVesselLoaded)
				{
					int i;
					int itemCount  = statusBackImgs.length;
					boolean isSaved = false, isValid = false;
					for (i = 0; i < itemCount; i++) {
						if (e.widget == statusBackImgs[i]) {
							isSaved = getSavedStatus(selectedTab, i);
			        		isValid = getCheckValidation(selectedTab, i);
			        		if(isSaved && isValid){
			        			return;
			        		} else {
			        			drawOverText(e, overColor);			
			        			return;
			        		}
						}
					}			
				}

			}
		});
	}
	
	/**
	 * Moves the column to the tab and slot of an activated view and redraws all slots,
	 * highlighting that slot only when isSelected is true. An ID with no match keeps the ribbon's
	 * tab and slot 0.
	 */
	public void setSelectedMenu(final String viewID, boolean isSelected) {
		int selectedIndex = 0;
		lastActivatedViewID = viewID;	
		// Starts from the ribbon's current tab, so unmatched view IDs still show the list the user
		// is browsing.
		selectedTab = getSelectedTab();

		// Each branch pairs a view ID with its tab and slot; the pairs must match the IDs used in
		// openSelectedView so that a click and the resulting activation point to the same slot.
		if (viewID.equals("com.evratia.client.define.view.general.ParticularView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 0;
		} else if (viewID.equals("com.evratia.client.define.view.general.FrameDistView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 1;
		}  else if (viewID.equals("com.evratia.client.define.view.general.LightWeightView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 2;	
		} else if (viewID.equals("com.evratia.client.define.view.general.DeadWeightView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 3;
		}  else if (viewID.equals("com.evratia.client.define.view.general.BonjeanView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 4;	
		} else if (viewID.equals("com.evratia.client.define.vessel.ui.part.TankView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 5;
		} else if (viewID.equals("com.evratia.client.define.view.general.TankVolumeView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 6;				
		} else if (viewID.equals("com.evratia.client.define.view.general.AllowableStrengthView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 7;		
		} else if (viewID.equals("com.evratia.client.define.view.general.HydrostaticView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 8;	
		} else if (viewID.equals("com.evratia.client.define.view.general.KnCurveView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 9;		
		} else if (viewID.equals("com.evratia.client.define.view.general.DownFloodingView")) {
			selectedTab = GENERAL_TAB;
			selectedIndex = 10;	
		} else if (viewID.equals("com.evratia.client.define.view.stowage.HatchClearanceView")) {
			selectedTab = STOWAGE_TAB;
			selectedIndex = 1;		
		} else if (viewID.equals("com.evratia.client.define.vessel.ui.part.BayView")) {
			selectedTab = STOWAGE_TAB;
			selectedIndex = 2;					
		}  else if (viewID.equals("com.evratia.client.define.view.stowage.StackWeightView")) {
			selectedTab = STOWAGE_TAB;
			selectedIndex = 3;	
		} else if (viewID.equals("com.evratia.client.define.view.stowage.CellClearanceView")) {
			selectedTab = STOWAGE_TAB;
			selectedIndex = 4;		
		} else if (viewID.equals("com.evratia.client.define.view.stowage.StowageLcgView")) {
			selectedTab = STOWAGE_TAB;
			selectedIndex = 5;
		}  else if (viewID.equals("com.evratia.client.define.view.stowage.StowageTcgView")) {
			selectedTab = STOWAGE_TAB;
			selectedIndex = 6;	
		}  else if (viewID.equals("com.evratia.client.define.view.stowage.StowageVcgView")) {
			selectedTab = STOWAGE_TAB;
			selectedIndex = 7;
			
		}  else if (viewID.equals("com.evratia.client.define.view.stowage.AllowableStrengthTmView")) {
			selectedTab = STOWAGE_TAB;
			selectedIndex = 8;
		}  else if (viewID.equals("com.evratia.client.define.view.stowage.WindPressureView")) {
			selectedTab = STOWAGE_TAB;
			selectedIndex = 9;
		}  else if (viewID.equals("com.evratia.client.define.view.stowage.DGRestrictView")) {
			selectedTab = STOWAGE_TAB;
			selectedIndex = 10;
			
		} else if (viewID.equals("com.evratia.client.define.view.lashing.CSMConfigView")) {
			selectedTab = LASHING_TAB;
			selectedIndex = 0;		
		} else if (viewID.equals("com.evratia.client.define.vessel.ui.part.LashingView")) {
			selectedTab = LASHING_TAB;
			selectedIndex = 1;				
		}

		// Loops over maxLabelCount rather than the tab's length, so slots beyond a short tab are
		// cleared. For example, LashingView gives tab 2, slot 1 selected and slots 2 to 10 blank.
		for (int i = 0; i < maxLabelCount; i++) {
			if(i == selectedIndex && isSelected){
				drawStatusLabel(container, selectedTab, i, true, true);			
			} else {
				drawStatusLabel(container, selectedTab, i, false, true);
			}
		}	
		// Set only after the redraw, so the next click opens views from this tab.
		realSelectedTab = selectedTab;
	}

	/**
	 * Turns realSelectedTab and a slot index into a view ID and title and opens that view; if no
	 * case matches, both stay null and are still handed to ShowViewAction.
	 */
	protected void openSelectedView(int selectedIndex) {

		String viewID = null;
		String viewTitle = null;
		// Same tab and slot layout as lblStatus; for example, Stowage slot 2 opens BayView under
		// the title "Cell Information".
		switch (realSelectedTab) {
			case GENERAL_TAB :
				switch (selectedIndex) {
				case 0 : 
					viewID = "com.evratia.client.define.view.general.ParticularView";
					viewTitle = "Vessel Particular";
					break;
					
				case 1 : 	
					viewID = "com.evratia.client.define.view.general.FrameDistView";
					viewTitle = "Frame Distance";
					break;
					
				case 2 : 	
					viewID = "com.evratia.client.define.view.general.LightWeightView";
					viewTitle = "Lightweight Distribution";
					break;
    					    					
				case 3 : 	
					viewID = "com.evratia.client.define.view.general.DeadWeightView";
					viewTitle = "Deadweight Distribution";
					break;
				
				case 4 : 	
					viewID = "com.evratia.client.define.view.general.BonjeanView";
					viewTitle = "Bonjean Table";
					break;

				case 5 : 
					viewID = "com.evratia.client.define.vessel.ui.part.TankView";
					viewTitle = "Tank Arrangement Information";
					break;
					
				case 6 : 
					viewID = "com.evratia.client.define.view.general.TankVolumeView";
					viewTitle = "Tank Volume";
					break;
					
				case 7 : 
					viewID = "com.evratia.client.define.view.general.AllowableStrengthView";
					viewTitle = "Allowable Strength";
					break;
					
				case 8 : 
					viewID = "com.evratia.client.define.view.general.HydrostaticView";
					viewTitle = "Hydrostatic";
					break;
					
				case 9 : 
					viewID = "com.evratia.client.define.view.general.KnCurveView";
					viewTitle = "KN Table Definition";
					break;
					
				case 10 : 
					viewID = "com.evratia.client.define.view.general.DownFloodingView";
					viewTitle = "DownFlooding Angle";
					break;
				}	
				
				break;
			case STOWAGE_TAB : 
				switch (selectedIndex) {
					case 0 :  
						viewID = "com.evratia.client.define.vessel.ui.part.StowageSizeView";
						viewTitle = "Stowage Size View";
						break;							
						
					case 1 :  
						viewID = "com.evratia.client.define.view.stowage.HatchClearanceView";
						viewTitle = "Hatch Cover Clearance";
						break;
						
					case 2 :  
						viewID = "com.evratia.client.define.vessel.ui.part.BayView";
						viewTitle = "Cell Information";
						break;
						
					case 3 :  
						viewID = "com.evratia.client.define.view.stowage.StackWeightView";
						viewTitle = "Stack Weight Definition";
						break;
						
					case 4 :  
						viewID = "com.evratia.client.define.view.stowage.CellClearanceView";
						viewTitle = "Cell guide clearance Definition";
						break;
						
					case 5 :  
						viewID = "com.evratia.client.define.view.stowage.StowageLcgView";
						viewTitle = "Stowage LCG";
						break;
						
					case 6 :  
						viewID = "com.evratia.client.define.view.stowage.StowageTcgView";
						viewTitle = "Stowage TCG";
						break;
						
					case 7 :  
						viewID = "com.evratia.client.define.view.stowage.StowageVcgView";
						viewTitle = "Stowage VCG";
						break; 

					case 8 :  
						viewID = "com.evratia.client.define.view.stowage.AllowableStrengthTmView";
						viewTitle = "Allowable Strength Torsion";
						break; 

					case 9 :  
						viewID = "com.evratia.client.define.view.stowage.WindPressureView";
						viewTitle = "Wind Press";
						break; 
						
					case 10 :  
						viewID = "com.evratia.client.define.view.stowage.DGRestrictView";
						viewTitle = "Segregation rule for ship cert.";
						break;
						
				}		
				
				break;
			case LASHING_TAB :  
				switch (selectedIndex) {
					case 0 :
						viewID = "com.evratia.client.define.view.lashing.CSMConfigView";
						viewTitle = "CSM Configuration";
						break;
					case 1 : 
						viewID = "com.evratia.client.define.vessel.ui.part.LashingView";
						viewTitle = "Lashing Pattern";
						break;			
				}		    					
				
				break;	
		}
		
		// open the selected view
		new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), viewTitle, viewID, false).run();
	}
	
	/**
	 * Expects the first control in the window shell's tab list to be the RibbonTabFolder (the
	 * site's shell is another one while this view is hidden by a maximised view). Selecting the
	 * Help tab keeps the current list, because it has no status items. If no tab is selected,
	 * General is used.
	 */
	private int getSelectedTab() {
		// Ribbon tab positions 0 to 2 are used directly as the tab constants, so the ribbon's tab
		// order must match GENERAL_TAB, STOWAGE_TAB and LASHING_TAB.
		int tabCount = ((RibbonTabFolder) getSite().getWorkbenchWindow().getShell().getTabList()[0]).getTabs().size();
		for (int i = 0; i < tabCount; i++) {
			boolean isSelected = ((RibbonTabFolder) getSite().getWorkbenchWindow().getShell().getTabList()[0]).getTabs().get(i).isSelected();
			if (isSelected) {
				if (i == HELP_TAB) {
					return selectedTab;
				} else {
					return i;					
				}			
			}
		}
		
		return GENERAL_TAB;
	}

	/**
	 * Draws the caption straight onto the label's surface, not into its image, so the stored image
	 * is unchanged and a later repaint of the label shows the image again.
	 */
	private void drawOverText(MouseEvent e, Color color) {
		
		int i;
		for (i = 0; i < statusBackImgs.length; i++) {
			Label label = (Label) e.widget;
			if (label == statusBackImgs[i]) {
				break;
			}
		}

		// If the widget was not found, i equals statusBackImgs.length; that index and blank slots
		// both fall outside the current tab's list, so nothing is drawn.
		if (i >= lblStatus[selectedTab].length) {
			return;
		}
		// Centres the text exactly as drawStatusLabel does, using the label size instead of the
		// image size, so the overlay lands on the caption underneath.
		GC tabGc = new GC(statusBackImgs[i]);
		tabGc.setFont(font);
		tabGc.setForeground(color);
		int txtWidth = 0;
		int txtHeight = 0;
		for (int j = 0; j < lblStatus[selectedTab][i].length(); j++) {
			txtWidth += tabGc.getCharWidth(lblStatus[selectedTab][i].charAt(j));
		}

		txtHeight = tabGc.getFontMetrics().getHeight();
		tabGc.drawText(lblStatus[selectedTab][i],
				statusBackImgs[i].getSize().x / 2 - txtWidth / 2,
				statusBackImgs[i].getSize().y / 2 - txtHeight / 2, true);

		tabGc.dispose();
	}
	
	/**
	 * Draws the title text into the tab image and shows it at the top left; it also sets
	 * titleHeight, which every later placement depends on.
	 */
	private void drawStatusTitle(Composite container) {
		// Drawing TabImage
		Image tabImg = ICF.getImage("common/status/Tab.png");
		// With a null layout the absolute setBounds calls in this class decide where each child
		// appears.
		container.setLayout(null);
		titleHeight = tabImg.getBounds().height;

		// Drawing Title
		GC tabGc = new GC(tabImg);
		// A local 9-point font used only for the title; it hides the 10-point field font used for
		// the item captions.
		Font font = ResourceManager.getFont("Arial", 9, SWT.NONE);		
		tabGc.setFont(font);			
		tabGc.setForeground(ResourceManager.getColor(77, 77, 77));
		String s = new String("Vessel Profile State");
		int txtWidth = 0;
		int txtHeight = 0;
		for (int i = 0; i < s.length(); i++) {
			txtWidth += tabGc.getCharWidth(s.charAt(i));
		}
		txtHeight = tabGc.getFontMetrics().getHeight();		
		// Centres the title horizontally over the image width and vertically over titleHeight.
		tabGc.drawText(s, tabImg.getBounds().width / 2 - txtWidth / 2,
				titleHeight / 2 - txtHeight / 2, true);			
			
		Label titleBackImg = new Label(container, SWT.NONE);
		titleBackImg.setImage(tabImg);
		// Label bounds are fixed at 180 by 25 whatever the image size, while titleHeight comes
		// from the image.
		titleBackImg.setBounds(0, 0, 180, 25);

		tabGc.dispose();
	} 
			
	@Override
	public void setFocus() {
	}

	public void setShellBuilder(Control ribbon) {
	}

	@Override
	public void clearAction() {
	}

	/**
	 * Returns true without doing anything, as logicCheckAction does below.
	 */
	@Override
	public boolean saveAction() {
		return true;
	}
	@Override
	public void closeAction() {
		
	}

	@Override
	public void printAction() {
		
	}

	@Override
	public void CSVAction() {
		
	}

	@Override
	public void excelAction() {
		
	}

	@Override
	public void excelImportAction() {
		
	}

	@Override
	public void CSVImportAction() {
		
	}

	@Override
	public boolean logicCheckAction() {
		return true;
	}

	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
		
	}

	/**
	 * Redraws from the last activated view with that item highlighted; it needs setSelectedMenu to
	 * have run first, because a null ID fails at the first equals call.
	 */
	public void refresh() {
		setSelectedMenu(lastActivatedViewID, true);
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {
		
	}

	@Override
	public void selectHatch(int iHatch) {
		
	}
}
