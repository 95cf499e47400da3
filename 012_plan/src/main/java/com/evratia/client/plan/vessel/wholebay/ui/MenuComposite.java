/*
 * Builds the whole-bay view's menu strip: zoom buttons, combos for cell display, cell mode and
 * line division, and a checkbox for showing special cargo as images. Every control's selection is
 * forwarded to one registered IWholeBayControlListener; while none is registered, zoom clicks and
 * combo choices are dropped, though the checkbox still updates its static flag. Child widgets are
 * placed by absolute setBounds calls rather than a layout. A caller registers through
 * addBayControllListener, whose four-argument form also pre-selects the combos, and clears the
 * slot with removeBayControllListener.
 */
package com.evratia.client.plan.vessel.wholebay.ui;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class MenuComposite extends Composite {

	/**
	 * Holds at most one listener: each addBayControllListener call replaces it, and every handler
	 * checks it for null before calling.
	 */
	private IWholeBayControlListener listener;
	private Combo dispCombo;
	private Combo dispCombo2;
	private Combo celldispCombo;
	private Combo lineCombo;
	
	/**
	 * Line-division choices; the combo index is the count minus one, so a stored count of 3 maps
	 * to index 2, whose text is "3".
	 */
	private String[] strLine = new String[]{"1", "2", "3", "4", "5"};
	private int iLine;
	private int dispCell;
	private int displiCell;
	
	private final Color COLOR_224_224_224 = ResourceManager.getColor(224, 224, 224);
	private Button menuShowImg; 
	
	public MenuComposite(Composite parent, int style) {
		super(parent, style);
		setBackground(COLOR_224_224_224);
		
		ToolBar toolBar = new ToolBar(this, SWT.FLAT);
		toolBar.setBackground(COLOR_224_224_224);
		
		//zoom_in
		ToolItem tool_zoom_in = new ToolItem(toolBar, SWT.PUSH);		
		tool_zoom_in.setToolTipText("Zoom in...");	
		tool_zoom_in.setImage(ResourceImages.getImage("plan/zoomin.png"));
		// Zoom clicks before a listener is registered are ignored.
		tool_zoom_in.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				if (listener != null) {
					listener.occureZoomIn();
				}
			}
		});
		//zoom_out
		ToolItem tool_zoom_out = new ToolItem(toolBar, SWT.PUSH);
		tool_zoom_out.setToolTipText("Zoom out...");
		tool_zoom_out.setImage(ResourceImages.getImage("plan/zoomout.png"));
		tool_zoom_out.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				if (listener != null) {
					listener.occureZoomOut();
				}
			}			
		});
		new ToolItem(toolBar, SWT.SEPARATOR);
		
		//Cell Label
		CLabel cellLabel = new CLabel(this, SWT.NONE);
		cellLabel.setBackground(COLOR_224_224_224);
		// Absolute positions; the constructor sets no layout on this composite, so these bounds
		// decide where each child appears.
		cellLabel.setBounds(5, 5, 6, 18);
		cellLabel.setImage(ResourceImages.getImage("cell.ico"));
		
		//Cell Display Option
		dispCombo = new Combo(this, SWT.NONE);			
		dispCombo.setBounds(15, 0, 91, 23);
		dispCombo.setFont(SharedColors.SYSTEM_FONT_8);
		// Item texts come from DisplayConst.STACK_DISP; the handler maps the chosen text back to
		// an index through DisplayConst.
		dispCombo.setItems(DisplayConst.STACK_DISP);
		dispCombo.addSelectionListener(new displayOptionListener());
		
		//Cell Mode Option Label
		CLabel cellModeLabel = new CLabel(this, SWT.NONE);
		cellModeLabel.setBackground(COLOR_224_224_224);
		cellModeLabel.setBounds(112, 5, 6, 18);
		cellModeLabel.setImage(ResourceImages.getImage("cellmode.ico"));		
		
		//Cell Mode Option Combo
		celldispCombo = new Combo(this, SWT.NONE);			
		celldispCombo.setBounds(124, 0, 101, 23);
		celldispCombo.setFont(SharedColors.SYSTEM_FONT_8);
		celldispCombo.setItems(DisplayConst.STR_STATUS);
		celldispCombo.addSelectionListener(new cellStatusOptionListener());		
				
		//Line Label
		CLabel lineLabel = new  CLabel(this, SWT.NONE);
		lineLabel.setBackground(COLOR_224_224_224);
		lineLabel.setBounds(231, 1, 13, 22);
		lineLabel.setFont(SharedColors.SYSTEM_FONT_12_B);
		lineLabel.setText("/");
		
		
		//Line Option
		lineCombo = new Combo(this,SWT.NONE);
		lineCombo.setBounds(250, -1, 36, 24);
		lineCombo.setFont(SharedColors.SYSTEM_FONT_8);
		lineCombo.setItems(strLine);
		lineCombo.addSelectionListener(new  lineDivisionListener());
		
		//Image Option
		menuShowImg = new Button(this, SWT.CHECK);
		menuShowImg.setText("Show Special Cargo as Image");
		menuShowImg.setBounds(300, 1, 50, 24);
		menuShowImg.setFont(SharedColors.SYSTEM_FONT_8);
		menuShowImg.setBackground(COLOR_224_224_224);
		// Starts from the static flag DisplayConst.isShownImgInPlanView, which is shared by every
		// instance and not owned by this composite.
		menuShowImg.setSelection(DisplayConst.isShownImgInPlanView);
		menuShowImg.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// The flag is written before changeCellDisplayMode is called, so it already holds
				// the new state during that call, and it is written even when no listener is
				// registered.
				DisplayConst.isShownImgInPlanView = menuShowImg.getSelection();
				if (MenuComposite.this.listener != null) {
					MenuComposite.this.listener.changeCellDisplayMode();					
				}
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
	}

	
	
	public void addBayControllListener(IWholeBayControlListener listener){
		this.listener = listener;
	}

	/**
	 * ioption1 and ioption2 are indices into the display and cell-mode items, while ioption3 is a
	 * 1-based line count; SWT ignores out-of-range indices, so a count of 0 or 6 selects nothing.
	 */
	public void addBayControllListener(
			IWholeBayControlListener iWholeBayControlListener,int ioption1, int ioption2, int ioption3) {
		this.listener = iWholeBayControlListener;
		dispCombo.select(ioption1);
		celldispCombo.select(ioption2);
		lineCombo.select(ioption3-1);
	}
		
	public void removeBayControllListener() {
		this.listener = null;
	}
	
	class displayOptionListener implements SelectionListener {
		public void widgetSelected(SelectionEvent e) {
			if (MenuComposite.this.listener != null) {
				// The chosen item's text, not its position, is translated to an index by
				// getStackConstIndex; clearSelection only removes the text highlight in the edit
				// field, leaving the chosen item shown.
				String str = dispCombo.getText();				
				int idx = DisplayConst.getStackConstIndex(str);
				listener.changeDisplayOption(idx);
				dispCombo.clearSelection();
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}		
	}
	
	class displayLIOptionListener implements SelectionListener {
		public void widgetSelected(SelectionEvent e) {
			if (MenuComposite.this.listener != null) {				
				String str = dispCombo2.getText();				
				int idx = DisplayConst.getLIConstIndex(str);
				listener.changeDisplayLIOption(idx);					
				dispCombo2.clearSelection();
				
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}		
	}
	
	class cellStatusOptionListener implements SelectionListener {
		public void widgetSelected(SelectionEvent e) {
			if (MenuComposite.this.listener != null) {				
				String str = celldispCombo.getText();				
				int idx = DisplayConst.getStatusConstIndex(str);				
				// The cell-mode choice reaches the listener through changeDisplayLIOption,
				// carrying the index from getStatusConstIndex.
				listener.changeDisplayLIOption(idx);					
				celldispCombo.clearSelection();
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}		
	}
	
	
	class lineDivisionListener implements SelectionListener {
		public void widgetSelected(SelectionEvent e){
			if (MenuComposite.this.listener!=null){
				String str = lineCombo.getText();
				// A selection from the list leaves one of the strLine texts, so parseInt gives 1
				// to 5; for example, choosing "4" passes 4.
				listener.changeLineSeparator(Integer.parseInt(str));
				
				lineCombo.clearSelection();
				// remember the chosen line division in the preferences
				PlanOption.getPrfStore().setValue("plan.display.line", Integer.parseInt(str));
			}
		}

		public void widgetDefaultSelected(SelectionEvent e){
		}
	}


	/**
	 * Only delegates to Composite.dispose; the listener reference is not cleared here.
	 */
	public void dispose() {
		super.dispose();
	}
	
	// allow subclassing of this SWT composite
	protected void checkSubclass() {
	}
}
