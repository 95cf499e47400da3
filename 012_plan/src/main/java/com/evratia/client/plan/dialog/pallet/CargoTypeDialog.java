/*
 * Floating palette shell for choosing one of ten cargo types, kept in step with PlanOption and the
 * PlanStatusView. createContents builds a borderless shell. Its header labels drag it, together
 * with neighbouring palettes, through PalletMoveUtil and inherited helpers, and its right edge
 * resizes it; resetButton then reflows the ten button cells into rows. A button click runs
 * InitImage and a btnN_OpenAction, which updates the view and then PlanOption. Values coming from
 * PlanOption arrive through changeCargoType, which also records currentSelectionIndex for
 * setCurrentSzTpToSystem.
 */
package com.evratia.client.plan.dialog.pallet;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.RibbonTabWithPerspective;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.dialog.pallet.util.PalletMoveUtil;
import com.evratia.client.plan.menu.ui.part.IPlanOptionListener;
import com.evratia.client.plan.menu.ui.part.PlanStatusView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonTabFolder;
import com.evratia.server.cbf.model.Cbf;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Registers itself as a PlanOption listener at the end of createContents and removes itself when
 * the shell closes, so the listener lives exactly as long as the shell's close handler allows.
 */
public class CargoTypeDialog extends AbstractDialog implements  IPlanOptionListener {

    private static Logger log = Logger.getLogger(CargoTypeDialog.class);
    /**
     * Default shell height. At the initial width of 162, resetButton computes (162 - 8) / 25 = 6
     * cells per row and two rows, giving a height of 53 + 28 = 81, which matches this value and
     * the size set in createContents.
     */
    public static int height = 81;
    protected Object result = null;

    /**
     * Press position in the coordinates of whichever widget received the press. It is stored by
     * both the shell's resize handler and the header drag handlers; their move and release
     * handlers subtract it from the current pointer position to get the travel.
     */
    protected int mx = 0;
    protected int my = 0;
    /**
     * Image-only labels acting as the ten cargo buttons, each inside its own composite_btn cell;
     * their state images come from the TOGGLE, OVER and NONE sets below.
     */
    private Label label_btn1 = null;
    private Label label_btn2 = null;
    private Label label_btn3 = null;
    private Label label_btn4 = null;
    private Label label_btn5 = null;
    private Label label_btn6 = null;
    private Label label_btn7 = null;
    private Label label_btn8 = null;
    private Label label_btn9 = null;
    private Label label_btn10 = null;
    
    /**
     * Selection state of the ten buttons. After any click or changeCargoType call exactly one flag
     * is true, because each selection path first clears all of them through InitImage, and
     * deselecting a button re-selects button 1 through First_Action.
     */
    private boolean isClick_btn1 = false;
    private boolean isClick_btn2 = false;
    private boolean isClick_btn3 = false;
    private boolean isClick_btn4 = false;
    private boolean isClick_btn5 = false;
    private boolean isClick_btn6 = false;
    private boolean isClick_btn7 = false;
    private boolean isClick_btn8 = false;
    private boolean isClick_btn9 = false;
    private boolean isClick_btn10 = false;
	
    private PalletMoveUtil moveUtil = null;
    private Shell doanShell = null;
    /**
     * Rebuilt on every drag step from doanShell; the loop that fills it stops at the first null or
     * after ten entries, and the shells in it are then moved along with this one.
     */
    private ArrayList<Shell> aDownShell = null;
	
	/**
	 * Captured when the dialog object is constructed. Every btnN_OpenAction looks up the
	 * PlanStatusView on this window's active page, so an active page must exist whenever a button
	 * action runs.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private PlanStatusView planStatusView = null;
	
    private Label label_title = null;
    private Label label_close = null;
    private Label label_center = null;
    private Label label_end = null;
    
    /**
     * Filler header pieces that start hidden and are shown only when the palette gets narrow:
     * label_isType below 79 pixels, label_isCargo below 54.
     */
    private Label label_isType = null;
    private Label label_isCargo = null;
    /**
     * Shell size at the moment of a press on the shell surface; the resize handlers add the
     * pointer travel (e.x - mx, e.y - my) to it to get the new size.
     */
    private int nTotal_x = 0;
    private int nTotal_y = 0;

    private final Cursor CURSOR_NONE = ResourceManager.getCursor(SWT.CURSOR_ARROW);
    /**
     * The shell cursor also records resize mode: the release handler finishes a resize only while
     * the shell shows SIZEE or SIZEN, so what the move handler sets decides whether a press turns
     * into a resize.
     */
    private final Cursor CURSOR_SIZEE = ResourceManager.getCursor(SWT.CURSOR_SIZEE);
    private final Cursor CURSOR_SIZEN = ResourceManager.getCursor(SWT.CURSOR_SIZEN);
    private final Cursor CURSOR_HAND = ResourceManager.getCursor(SWT.CURSOR_HAND);
    

    /**
     * Header images: IMG_TITLE_CARGO_TYPE_160 and its _P variant are swapped on label_title by
     * setHeaderParent, while IMG_TITLE_1 backs the filler and center pieces.
     */
    private final Image IMG_TITLE_1 = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_1.png");
    private final Image IMG_TITLE_X = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_x_bg.png");
    private final Image IMG_TITLE_END = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_end.png");
    private final Image IMG_TITLE_CARGO_TYPE_160 = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_cargo_type_160.png");
    private final Image IMG_TITLE_CARGO_TYPE_160_P = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_cargo_type_160_p.png");
    // Button images
    private final Image IMG_BUTTON1_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_Normal_toggle.png");
    private final Image IMG_BUTTON1_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_Normal_over.png");
    private final Image IMG_BUTTON1_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_Normal.png");
    
    private final Image IMG_BUTTON2_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_empty_toggle.png");
    private final Image IMG_BUTTON2_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_empty_over.png");
    private final Image IMG_BUTTON2_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_empty.png");
    
    private final Image IMG_BUTTON3_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_reefer_toggle.png");
    private final Image IMG_BUTTON3_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_reefer_over.png");
    private final Image IMG_BUTTON3_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_reefer.png");
    
    private final Image IMG_BUTTON4_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_dangerous_toggle.png");
    private final Image IMG_BUTTON4_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_dangerous_over.png");
    private final Image IMG_BUTTON4_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_dangerous.png");
    
    private final Image IMG_BUTTON5_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_awkward_toggle.png");
    private final Image IMG_BUTTON5_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_awkward_over.png");
    private final Image IMG_BUTTON5_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_awkward.png");
    
    private final Image IMG_BUTTON6_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_BreakBulk_toggle.png");
    private final Image IMG_BUTTON6_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_BreakBulk_over.png");
    private final Image IMG_BUTTON6_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_BreakBulk.png");
    
    private final Image IMG_BUTTON7_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_damage_toggle.png");
    private final Image IMG_BUTTON7_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_damage_over.png");
    private final Image IMG_BUTTON7_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_damage.png");
    
    private final Image IMG_BUTTON8_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_bundle_toggle.png");
    private final Image IMG_BUTTON8_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_bundle_over.png");
    private final Image IMG_BUTTON8_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_bundle.png");
    
    private final Image IMG_BUTTON9_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_hanger_toggle.png");
    private final Image IMG_BUTTON9_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_hanger_over.png");
    private final Image IMG_BUTTON9_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_hanger.png");
    
    private final Image IMG_BUTTON10_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_FlexiBag_toggle.png");
    private final Image IMG_BUTTON10_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_FlexiBag_over.png");
    private final Image IMG_BUTTON10_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/CargoType_FlexiBag.png");
    
    /**
     * Ten bordered cells, one per button, in the same order as label_btn1 to label_btn10 and
     * currentSelectionIndex 0 to 9; resetButton repositions them and derives the shell size from
     * the grid they form.
     */
    private Composite[] composite_btn = new Composite[10];
    
    
    /**
     * Records only the parent and title. No widgets exist until open calls createContents, so
     * methods that touch labels, such as changeCargoType or resetButton, must not run before open.
     */
    public CargoTypeDialog(Shell parent) {
        super(parent, SWT.NONE);
        setText("Cargo Type");
    }
    
    /**
     * Exposes the shell created in createContents; it is unset until open has run.
     */
    public Shell getDialogShell(){
   	 return this.shell;
    }
    
    /**
     * Sets the inherited dialog field before the shell is shown, so the drag handlers that pass
     * dialog to PalletMoveUtil see this instance. It returns right after showing the shell,
     * without running an event loop, so the caller gets result at once.
     */
    public Object open() {
        createContents();
        this.dialog = this;
        
        shell.open();
        shell.layout();
        
        return result;
    }

    /**
     * Runs from the shellClosed handler so PlanOption stops calling this dialog once its shell is
     * closing.
     */
    private void removePlanOptionListener() {
        PlanOption.removePlanOptionListener(this);
    }
    
    /**
     * Builds the shell, its header pieces and the ten buttons, places the shell next to the
     * container size palette, then registers the PlanOption listener and captures conditionPoint.
     * Button 1 starts selected only visually: its flag and image are set, but btn1_OpenAction is
     * not called, so PlanOption keeps whatever cargo type it already had.
     */
    private void createContents() {
        shell = new Shell(getParent(), SWT.NONE);            
        // Pairs with PlanOption.setPlanOptionListener at the end of this method; the close label
        // reaches this handler through shell.close(), which fires the close event before the shell
        // is disposed.
        shell.addShellListener(new ShellAdapter() {
            public void shellClosed(ShellEvent e) {
            	removePlanOptionListener();
            }
        });
        
        // Resize tracking on the shell's own surface, which only the areas not covered by child
        // labels and cells can receive.
        shell.addMouseMoveListener(new MouseMoveListener() {
        	int xValue = 0;
            public void mouseMove(MouseEvent e) {
                // The arrow is restored on every move outside a resize, and the east-resize cursor
                // is set only when the pointer is 3 or 4 pixels left of the right edge. At the
                // default width of 162 that is x = 159 or x = 158.
                if( resize == false ) shell.setCursor(CURSOR_NONE);
                if( ( e.x == shell.getSize().x-3 ) || ( e.x == shell.getSize().x-4 ) ) 
                		shell.setCursor(CURSOR_SIZEE);
               
                if(resize == true ){
                	// New width is the width at press plus the horizontal travel. Example: a press
                	// at x = 159 on a 162-wide shell, followed by a move to x = 100, gives 162 +
                	// (100 - 159) = 103.
                	xValue = ( nTotal_x + ( e.x - mx ) );	
                	// Live resizing runs only while the cursor is still the resize arrow and the
                	// pointer lies between 35 and 235; outside that band the shell keeps its last
                	// size until release. The two branches apply the same update whether the
                	// pointer is right or left of the press point.
                	if( (shell.getCursor().equals(CURSOR_SIZEE)) && e.x >=35 && e.x <= 235 ) {
                		if( mx <= e.x ) {
                			shell.setCursor(CURSOR_SIZEE);
                			shell.setSize( xValue , shell.getSize().y );
                			// The close label is kept 26 pixels from the new right edge and the
                			// center strip is stretched to the new width; the button cells are not
                			// reflowed until the release.
                			label_close.setBounds(shell.getSize().x - 26 , 2 , 20 , 23 );
                			label_close.redraw();	
                		    label_center.setSize( xValue , 27 );
                		    label_center.redraw();
                		    
                		    // Same thresholds resetButton applies to the shell width, but compared
                		    // here against the pointer position e.x while the drag is in progress.
                		    if( e.x < 79 ) label_isType.setVisible(true);
                		    else label_isType.setVisible(false);
                		    
                		    if( e.x < 54 ) label_isCargo.setVisible(true);
                		    else label_isCargo.setVisible(false);
                		}else if( mx > e.x ) {
                			shell.setCursor(CURSOR_SIZEE);
                			shell.setSize( xValue , shell.getSize().y ); 
                			label_close.setBounds(shell.getSize().x - 26 , 2 , 20 , 23 );
                			label_close.redraw();	
                		    label_center.setSize( xValue , 27 );
                		    label_center.redraw();
                	    
                		    if( e.x < 79 ) label_isType.setVisible(true);
                		    else label_isType.setVisible(false);
                		    
                		    if( e.x < 54 ) label_isCargo.setVisible(true);
                		    else label_isCargo.setVisible(false);
                		}
                	}
                }
            }
        });
        
        // Finishes a resize started on the shell edge and re-lays out the buttons
        shell.addMouseListener(new MouseAdapter() {	
        	int xValue = 0;
        	int yValue = 0;
            // Every release ends resize mode. When the cursor still shows a resize arrow, the
            // width is clamped, the buttons are reflowed and the position is saved; in all cases
            // the press point and the resize flag are cleared.
            public void mouseUp(MouseEvent e) {
            	if( (shell.getCursor().equals(CURSOR_SIZEN)) ||  (shell.getCursor().equals(CURSOR_SIZEE)) ){
	        		xValue = nTotal_x + (e.x - mx);
	        		yValue = nTotal_y + (e.y - my);
	        		
	            	// Clamps to the supported widths: below 36 becomes 38 and above 236 becomes
	            	// 236. The heights set here are provisional because resetButton recomputes the
	            	// whole size from the column count. For example, width 38 gives (38 - 8) / 25
	            	// = 1 column and ten rows, for a final size of 37 by 273.
	            	if( xValue < 36 ){
	            		xValue = 38;
	            		yValue = 240;
	            	}else if( xValue > 236 ){
	            		xValue = 236;
	            		yValue = 60;
	            	}
	        		
	        		shell.setSize( xValue , yValue);
	            	
	            	resetButton();
	            	
	            	// Saved after resetButton, so the stored size is the one snapped to the button
	            	// grid.
	            	savePostionToPerspective();
            	}	 
            	mx = 0;
            	my = 0;
            	resize = false;
            }
            // Any press on the shell surface arms resizing and snapshots the size; an actual
            // resize follows only if the cursor is the resize arrow during the move.
            public void mouseDown(MouseEvent e) {
            	mx = e.x;
        		my = e.y;
        		resize = true;
        		nTotal_x = shell.getSize().x;	        		
        		nTotal_y = shell.getSize().y;
            }
          });
        
        shell.addMouseTrackListener(new MouseTrackAdapter() {
        	// Leaving the shell restores the arrow so that a resize cursor set near the edge does
        	// not persist.
        	public void mouseExit(MouseEvent e) {
        		shell.setCursor(CURSOR_NONE);	
        	}
    	});
        shell.setBackground(SharedColors.COLOR_WHITE);
        shell.setAlpha(255);
        // Initial size equals what resetButton produces at this width (six cells per row, two
        // rows), so the first reflow does not move anything.
        shell.setSize(162, 81);
        
        // Registers the shell with Activator before placement; the ContainerSizeDialog shell
        // fetched next is the one this palette is placed against.
        Activator.setCargoTypeDialog(shell);
      
        Shell ContainerSizeDialog = Activator.getContainerSizeDialog();

        // With no ContainerSizeDialog registered, the shell keeps its default location.
        if (ContainerSizeDialog != null) {			        		
	        	
	        	if(ContainerSizeDialog.isDisposed()){
	        		// The container size shell is gone, so this one goes at y = 540 with its right
	        		// side 50 pixels in from the parent's right edge. Example: a parent at x = 100
	        		// that is 1200 wide gives 100 + 1200 - (162 + 50) = 1088.
	        		shell.setLocation((shell.getParent().getShell().getLocation().x +((shell.getParent().getShell().getSize().x) - (shell.getSize().x+50))),540);
	        	}else{
	        		// Stacks this palette directly under the container size palette, overlapping
	        		// its bottom pixel row by one.
	        		shell.setLocation(ContainerSizeDialog.getLocation().x,ContainerSizeDialog.getLocation().y + (ContainerSizeDialog.getSize().y-1));
	        	}
        }//Container Size dialog
        
        shell.setText(getText());
        // A null layout means every child uses explicit bounds, which is why the resize handlers
        // and resetButton reposition the close, end and center labels by hand.
        shell.setLayout(null);
        {
        	// Close button in the header, 26 pixels in from the right edge; a press, rather than a
        	// full click, closes the shell and so runs the shellClosed handler.
        	label_close = new Label(shell, SWT.NONE);
        	label_close.setBackground(SharedColors.COLOR_WHITE);
        	label_close.addMouseMoveListener(new MouseMoveListener() {
        		public void mouseMove(MouseEvent e) {
        			label_close.setCursor(CURSOR_HAND);
        		}
        	});
        	label_close.addMouseListener(new MouseAdapter() {
        		public void mouseDown(MouseEvent e) {
        			shell.close();
        		}
        	});
        	label_close.setBackgroundImage(IMG_TITLE_X);
        	label_close.setFont(SharedColors.SYSTEM_FONT_9); 
        	label_close.setBounds(shell.getSize().x - 26 , 2 , 20 , 23 );
        }
        {
        	// Narrow strip at the right end of the header. Like label_isCargo, label_isType,
        	// label_center and label_title, it drags the whole palette: mouseDown starts the drag,
        	// mouseMove moves it, mouseUp ends it, and a double click calls arrangePallets.
        	label_end = new Label(shell, SWT.NONE);
        	label_end.setBackgroundImage(IMG_TITLE_END);
        	label_end.setFont(SharedColors.SYSTEM_FONT_9); 
        	label_end.setBounds(shell.getSize().x - 4 , 0 , 3 , 27 );
        	label_end.addMouseMoveListener(new MouseMoveListener() {
        		public void mouseMove(MouseEvent e) {
        			// One drag step, repeated in the same form for every header label; nothing
        			// moves unless a press on a header label has set moving.
        			label_title.setCursor(CURSOR_NONE);
        			
        			if( moving == true ){
        		    	moveUtil = PalletMoveUtil.getInstance();
        		    	
        		    	aDownShell = new ArrayList<Shell>();
        		    	boolean isNull = true;
        		    	int nCnt = 0;
        		    	
        				// Collects doanShell into aDownShell until it is null or ten entries are
        				// added. checkConditionPoint, given twice the PalletMoveUtil range, runs
        				// only while checkNeighbor is false, which is the state the press handler
        				// leaves it in.
        				while(isNull) {
        					if( checkNeighbor == false ){
        						checkConditionPoint(moveUtil.getiRange()*2);
        					}
        					
        					if( doanShell == null ) isNull = false;
        					else{
        						aDownShell.add(doanShell);
        						nCnt++;
        						if( nCnt == 10 ) isNull = false;
        					}
        				}		
        				// The offset is the pointer position relative to the press point inside
        				// the label; because the label travels with the shell, it is the distance
        				// still to cover. Example: a press at (10, 5) with the pointer now at (14,
        				// 3) moves the shell and its children by (4, -2).
        				if( moving == true ) {
        					shell.setLocation((shell.getLocation().x+(e.x-mx)), (shell.getLocation().y+(e.y-my)));
        					moveWithChildren(new Point( e.x-mx , e.y-my ));
        				}

        				// Shifts each collected shell by the same offset, stopping at a null entry
        				// and skipping disposed ones, then aligns its x with this shell.
        				for(int x=0;x<aDownShell.size();x++){		
        					if(aDownShell.get(x) == null) break;
        					else{
		        				if( aDownShell.get(x).isDisposed()) continue;
		        				else {
		        					aDownShell.get(x).setLocation((aDownShell.get(x).getLocation().x+(e.x-mx)),(aDownShell.get(x).getLocation().y+(e.y-my)));
		        					
		        					if( aDownShell.get(x).getLocation().x != shell.getLocation().x ) aDownShell.get(x).setLocation(shell.getLocation().x , aDownShell.get(x).getLocation().y);
		        					// Only the first collected shell is snapped so that its top
		        					// meets this shell's bottom edge, and only when that edge lies
		        					// within its vertical span; the others keep the shifted y.
		        					if(((shell.getLocation().y+shell.getSize().y) >= aDownShell.get(x).getLocation().y)&&((shell.getLocation().y+shell.getSize().y) <= (aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y))){
		        						
		        						switch(x){
		        							case 0:
		        								aDownShell.get(x).setLocation(shell.getLocation().x , (shell.getLocation().y + shell.getSize().y));
		        								break;
		        						}
		        					}
		        				}
        					}
        				}
        			}
        		}
        	});
        	// A press and its release bracket a drag. The press passes 130 to setMoveShell, stores
        	// the press point, clears checkNeighbor, then calls noticeIndependent and
        	// removeDeadSon. The release passes 255, clears moving, sets checkNeighbor, then runs
        	// OverlapCheck and IsFollowingPallet1 and saves the position.
        	label_end.addMouseListener(new MouseListener() {
        		public void mouseUp(MouseEvent e) {
        			moveUtil = PalletMoveUtil.getInstance();
        			moveUtil.setMoveShell(255);
         			moving = false;
        			checkNeighbor = true;
        			
        			OverlapCheck();
        			moveUtil.IsFollowingPallet1(dialog);
        			savePostionToPerspective();
        		}
        		public void mouseDown(MouseEvent e) {
        			moveUtil = PalletMoveUtil.getInstance();
        			moveUtil.setMoveShell(130);
        			moving = true;
        			mx = e.x;
        			my = e.y;
        			checkNeighbor = false;
        			
        			noticeIndependent();
        			removeDeadSon();
        		}
        		public void mouseDoubleClick(MouseEvent e) {
        			arrangePallets();
        		}
        	});
        }
        //title
         {
        	 // Hidden filler at the left of the header. It is shown once the width drops below 54,
        	 // and its handlers repeat label_end's drag, release and double-click behaviour.
        	 label_isCargo = new Label(shell, SWT.NONE);
        	 label_isCargo.setVisible(false);
        	 label_isCargo.setBackgroundImage(IMG_TITLE_1); 
        	 label_isCargo.setFont(SharedColors.SYSTEM_FONT_9); 
        	 label_isCargo.setBounds(4, 0 , 50 , 27);
        	 label_isCargo.addMouseMoveListener(new MouseMoveListener() {
        		 public void mouseMove(MouseEvent e) {
        			label_title.setCursor(CURSOR_NONE);
        			if( moving == true ){
        		    	moveUtil = PalletMoveUtil.getInstance();
        		    	
        		    	aDownShell = new ArrayList<Shell>();
        		    	boolean isNull = true;
        		    	int nCnt = 0;
        		    	
        				while(isNull) {
        					if( checkNeighbor == false ){
        						checkConditionPoint(moveUtil.getiRange()*2);
        					}
        					
        					if( doanShell == null ) isNull = false;
        					else{
        						aDownShell.add(doanShell);
        						nCnt++;
        						if( nCnt == 10 ) isNull = false;
        					}
        				}		
        				if( moving == true ) {
        					shell.setLocation((shell.getLocation().x+(e.x-mx)), (shell.getLocation().y+(e.y-my)));
        					moveWithChildren(new Point( e.x-mx , e.y-my ));
        				}

        				for(int x=0;x<aDownShell.size();x++){		
        					if(aDownShell.get(x) == null) break;
        					else{
	        					if( aDownShell.get(x).isDisposed()) continue;
	        					else {
	        						aDownShell.get(x).setLocation((aDownShell.get(x).getLocation().x+(e.x-mx)),(aDownShell.get(x).getLocation().y+(e.y-my)));
	        						
	        						if( aDownShell.get(x).getLocation().x != shell.getLocation().x ) aDownShell.get(x).setLocation(shell.getLocation().x , aDownShell.get(x).getLocation().y);
	        						if(((shell.getLocation().y+shell.getSize().y) >= aDownShell.get(x).getLocation().y)&&((shell.getLocation().y+shell.getSize().y) <= (aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y))){
	        							
	        							switch(x){
	        								case 0:
	        									aDownShell.get(x).setLocation(shell.getLocation().x , (shell.getLocation().y + shell.getSize().y));
	        									break;
	        							}	
	        						}	
	        					}
        					}
        				}						
        			}
        		}
        	});
        	 label_isCargo.addMouseListener(new MouseListener() {
	        			public void mouseUp(MouseEvent e) {
	        				moveUtil = PalletMoveUtil.getInstance();
	        				moveUtil.setMoveShell(255);
	        				moving = false;
	        				checkNeighbor = true;
	        					
	        				OverlapCheck();
	        				moveUtil.IsFollowingPallet1(dialog);
	        				savePostionToPerspective();
	        			}
	        			public void mouseDown(MouseEvent e) {
	        				moveUtil = PalletMoveUtil.getInstance();
	        				moveUtil.setMoveShell(130);
	        				moving = true;
	        				mx = e.x;
	        				my = e.y;
	        				checkNeighbor = false;
	        					
	        				noticeIndependent();
	        				removeDeadSon();
	        			}
	        			public void mouseDoubleClick(MouseEvent e) {
		        			arrangePallets();
	        			}
        	 });
        }
        {
        	 // Hidden filler beside label_isCargo. It is shown once the width drops below 79, with
        	 // the same drag handlers as label_end.
        	 label_isType = new Label(shell, SWT.NONE);
        	 label_isType.setVisible(false);
        	 label_isType.setBackgroundImage(IMG_TITLE_1); 
        	 label_isType.setFont(SharedColors.SYSTEM_FONT_9); 
        	 label_isType.setBounds(42, 0 , 40 , 27);
        	 label_isType.addMouseMoveListener(new MouseMoveListener() {
        		 public void mouseMove(MouseEvent e) {
        			label_title.setCursor(CURSOR_NONE);
        			if( moving == true ){
        		    	moveUtil = PalletMoveUtil.getInstance();
        		    	
        		    	aDownShell = new ArrayList<Shell>();
        		    	boolean isNull = true;
        		    	int nCnt = 0;
        		    	
        				while(isNull) {
        					if( checkNeighbor == false ){
        						checkConditionPoint(moveUtil.getiRange()*2);
        					}
        					
        					if( doanShell == null ) isNull = false;
        					else{
        						aDownShell.add(doanShell);
        						nCnt++;
        						if( nCnt == 10 ) isNull = false;
        					}
        				}		
        				if( moving == true ) {
        					shell.setLocation((shell.getLocation().x+(e.x-mx)), (shell.getLocation().y+(e.y-my)));
        					moveWithChildren(new Point( e.x-mx , e.y-my ));
        				}

        				for(int x=0;x<aDownShell.size();x++){		
        					if(aDownShell.get(x) == null) break;
        					else{
	        					if( aDownShell.get(x).isDisposed()) continue;
	        					else {
	        						aDownShell.get(x).setLocation((aDownShell.get(x).getLocation().x+(e.x-mx)),(aDownShell.get(x).getLocation().y+(e.y-my)));
	        						
	        						if( aDownShell.get(x).getLocation().x != shell.getLocation().x ) aDownShell.get(x).setLocation(shell.getLocation().x , aDownShell.get(x).getLocation().y);
	        						if(((shell.getLocation().y+shell.getSize().y) >= aDownShell.get(x).getLocation().y)&&((shell.getLocation().y+shell.getSize().y) <= (aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y))){
	        							
	        							switch(x){
	        								case 0:
	        									aDownShell.get(x).setLocation(shell.getLocation().x , (shell.getLocation().y + shell.getSize().y));
	        									break;
	        							}	
	        						}	
	        					}
        					}
        				}						
        			}
        		}
        	});
        	 label_isType.addMouseListener(new MouseListener() {
	        			public void mouseUp(MouseEvent e) {
	        				moveUtil = PalletMoveUtil.getInstance();
	        				moveUtil.setMoveShell(255);
	        				moving = false;
	        				checkNeighbor = true;
	        					
	        				OverlapCheck();
	        				moveUtil.IsFollowingPallet1(dialog);
	        				savePostionToPerspective();
	        			}
	        			public void mouseDown(MouseEvent e) {
	        				moveUtil = PalletMoveUtil.getInstance();
	        				moveUtil.setMoveShell(130);
	        				moving = true;
	        				mx = e.x;
	        				my = e.y;
	        				checkNeighbor = false;
	        					
	        				noticeIndependent();
	        				removeDeadSon();
	        			}
	        			public void mouseDoubleClick(MouseEvent e) {
		        			arrangePallets();
	        			}
        	 });
        }
        {
        	// Starts one pixel wide near the right edge; the resize handlers and resetButton set
        	// its size to the shell width so the header background covers the whole top strip.
        	label_center = new Label(shell, SWT.NONE);
        	label_center.setBackgroundImage(IMG_TITLE_1); 
        	label_center.setFont(SharedColors.SYSTEM_FONT_9); 
        	label_center.setBounds(shell.getSize().x - 5 , 0 , 1 , 27);
        	label_center.addMouseMoveListener(new MouseMoveListener() {
        		public void mouseMove(MouseEvent e) {
        			label_title.setCursor(CURSOR_NONE);
        			if( moving == true ){
        		    	moveUtil = PalletMoveUtil.getInstance();
        		    	
        		    	aDownShell = new ArrayList<Shell>();
        		    	boolean isNull = true;
        		    	int nCnt = 0;
        		    	
        				while(isNull) {
        					if( checkNeighbor == false ){
        						checkConditionPoint(moveUtil.getiRange()*2);
        					}
        					
        					if( doanShell == null ) isNull = false;
        					else{
        						aDownShell.add(doanShell);
        						nCnt++;
        						if( nCnt == 10 ) isNull = false;
        					}
        				}		
        				if( moving == true ) {
        					shell.setLocation((shell.getLocation().x+(e.x-mx)), (shell.getLocation().y+(e.y-my)));
        					moveWithChildren(new Point( e.x-mx , e.y-my ));
        				}

        				for(int x=0;x<aDownShell.size();x++){		
        					if(aDownShell.get(x) == null) break;
        					else{
	        					if( aDownShell.get(x).isDisposed()) continue;
	        					else {
	        						aDownShell.get(x).setLocation((aDownShell.get(x).getLocation().x+(e.x-mx)),(aDownShell.get(x).getLocation().y+(e.y-my)));
	        						
	        						if( aDownShell.get(x).getLocation().x != shell.getLocation().x ) aDownShell.get(x).setLocation(shell.getLocation().x , aDownShell.get(x).getLocation().y);
	        						if(((shell.getLocation().y+shell.getSize().y) >= aDownShell.get(x).getLocation().y)&&((shell.getLocation().y+shell.getSize().y) <= (aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y))){
	        							
	        							switch(x){
	        								case 0:
	        									aDownShell.get(x).setLocation(shell.getLocation().x , (shell.getLocation().y + shell.getSize().y));
	        									break;
	        							}	
	        						}	
	        					}
        					}
        				}						
        			}
        		}
        	});
        	label_center.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					moveUtil = PalletMoveUtil.getInstance();
					moveUtil.setMoveShell(255);
					moving = false;
					checkNeighbor = true;
					
					OverlapCheck();
					moveUtil.IsFollowingPallet1(dialog);
					savePostionToPerspective();
				}
				public void mouseDown(MouseEvent e) {
					moveUtil = PalletMoveUtil.getInstance();
					moveUtil.setMoveShell(130);
					moving = true;
					mx = e.x;
	    			my = e.y;
	    			checkNeighbor = false;
	    			
	    			noticeIndependent();
	    			removeDeadSon();
	       		 }
        		public void mouseDoubleClick(MouseEvent e) {
        			arrangePallets();
        		}
        	});        	
        }    
        {
        	 // Full header carrying the title image; setHeaderParent swaps that image later. Its
        	 // drag and double-click handlers follow the same pattern as label_end's.
        	 label_title = new Label(shell, SWT.NONE);
            label_title.setBackground(SharedColors.COLOR_WHITE);
            label_title.setBounds( 0 , 0 , 160 , 27 );
            label_title.setBackgroundImage(IMG_TITLE_CARGO_TYPE_160); 
            label_title.setFont(SharedColors.SYSTEM_FONT_9); 
            label_title.addMouseMoveListener(new MouseMoveListener() {
            	public void mouseMove(MouseEvent e) {
            		label_title.setCursor(CURSOR_NONE);
            		
            		if( moving == true ){
        		    	moveUtil = PalletMoveUtil.getInstance();
        		    	
        		    	aDownShell = new ArrayList<Shell>();
        		    	boolean isNull = true;
        		    	int nCnt = 0;
        		    	
        				while(isNull) {
        					if( checkNeighbor == false ){
        						checkConditionPoint(moveUtil.getiRange()*2);
        					}
        					
        					if( doanShell == null ) isNull = false;
        					else{
        						aDownShell.add(doanShell);
        						nCnt++;
        						if( nCnt == 10 ) isNull = false;
        					}
        				}		
        				if( moving == true ) {
        					shell.setLocation((shell.getLocation().x+(e.x-mx)), (shell.getLocation().y+(e.y-my)));
        					moveWithChildren(new Point( e.x-mx , e.y-my ));
        				}

        				for(int x=0;x<aDownShell.size();x++){		
        					if(aDownShell.get(x) == null) break;
        					else{
	        					if( aDownShell.get(x).isDisposed()) continue;
	        					else {
	        						aDownShell.get(x).setLocation((aDownShell.get(x).getLocation().x+(e.x-mx)),(aDownShell.get(x).getLocation().y+(e.y-my)));
	        						
	        						if( aDownShell.get(x).getLocation().x != shell.getLocation().x ) aDownShell.get(x).setLocation(shell.getLocation().x , aDownShell.get(x).getLocation().y);
	        						if(((shell.getLocation().y+shell.getSize().y) >= aDownShell.get(x).getLocation().y)&&((shell.getLocation().y+shell.getSize().y) <= (aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y))){
	        							
	        							switch(x){
	        								case 0:
	        									aDownShell.get(x).setLocation(shell.getLocation().x , (shell.getLocation().y + shell.getSize().y));
	        									break;
	        							}	
	        						}	
	        					}
        					}
        				}						
            		}
            	}
            });

        	label_title.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
				moveUtil = PalletMoveUtil.getInstance();
				moveUtil.setMoveShell(255);
				moving = false;
				checkNeighbor = true;
				
				moveUtil.IsFollowingPallet1(dialog);
				savePostionToPerspective();
			}
			public void mouseDown(MouseEvent e) {
				moveUtil = PalletMoveUtil.getInstance();
	            moveUtil.setMoveShell(130);
				moving = true;
				mx = e.x;
    			my = e.y;
    			checkNeighbor = false;
    			
    			noticeIndependent();
    			removeDeadSon();

			}
    		 public void mouseDoubleClick(MouseEvent e) {
    			 arrangePallets();
    		 }
        	 });        	
        }
      
        // Cells start on a grid with 25-pixel steps: x = 5, 30, 55 and so on, y = 29 for the first
        // row and 53 for the second. These are the positions resetButton computes at the default
        // width; each cell is 26 wide, so neighbouring borders overlap by one pixel.
        composite_btn[0] = new Composite(shell, SWT.BORDER);
        composite_btn[0].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[0].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[0].setBounds(5, 29, 26, 25);
        composite_btn[0].setLayout(null);
        {
         	label_btn1 = new Label(composite_btn[0], SWT.CENTER);
         	label_btn1.setBackground(SharedColors.COLOR_WHITE);
                 // Clicking an unselected button clears all ten through InitImage, selects this
                 // one and applies its cargo type. Clicking the selected button shows its hover
                 // image and calls its close action, which falls back to button 1.
                 label_btn1.addMouseListener(new MouseAdapter() {
                                       public void mouseDown(MouseEvent e) {
                                             if(isClick_btn1 == false){
                                             	InitImage();
                                                isClick_btn1 = true;
                                                label_btn1.setImage(IMG_BUTTON1_TOGGLE);
                                                btn1_OpenAction();
                                             }else{
                                             	// For button 1 the close action re-selects it at
                                             	// once through First_Action, so Normal cannot be
                                             	// left unselected.
                                             	isClick_btn1 = false;
                                            	 label_btn1.setImage(IMG_BUTTON1_OVER);
                                             	 btn1_CloseAction();
                                            }
                                       }
                });
                 // Hover swaps between the over and plain images only for unselected buttons, so
                 // hovering never replaces the toggled image of the current selection.
                 label_btn1.addMouseTrackListener(new MouseTrackAdapter() {
                                    public void mouseEnter(MouseEvent e) {
                                          if(isClick_btn1 == false) {
                                        	  label_btn1.setImage(IMG_BUTTON1_OVER);
                                          }
                                    }
                                    public void mouseExit(MouseEvent e) {
                                          if(isClick_btn1 == false) {
                                             label_btn1.setImage(IMG_BUTTON1_NONE);
                                          }
                                   }
                 });
                 label_btn1.setBounds(1 , 0 , 20 , 20 );
                 label_btn1.setFont(SharedColors.SYSTEM_FONT_9); 
                 isClick_btn1 = true;     
                 label_btn1.setImage(IMG_BUTTON1_TOGGLE);
         }//btn1
        
        composite_btn[1] = new Composite(shell, SWT.BORDER);
        composite_btn[1].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[1].setLayout(null);
        composite_btn[1].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[1].setBounds(30, 29, 26, 25);
        {
        
        	label_btn2 = new Label(composite_btn[1], SWT.CENTER);
        	label_btn2.setBackground(SharedColors.COLOR_WHITE);
                 label_btn2.addMouseListener(new MouseAdapter() {
                                        public void mouseDown(MouseEvent e) {
                                              if(isClick_btn2 == false){
                                                 InitImage();
                                                 isClick_btn2 = true;
                                                 label_btn2.setImage(IMG_BUTTON2_TOGGLE);
                                                 btn2_OpenAction();
                                              }else{
                                             	 isClick_btn2 = false;
                                            	 label_btn2.setImage(IMG_BUTTON2_OVER);
                                             	 btn2_CloseAction();
                                              }
                                        }
                 });
                 label_btn2.addMouseTrackListener(new MouseTrackAdapter() {
                                     public void mouseEnter(MouseEvent e) {
                                           if(isClick_btn2 == false) {
                                        	   label_btn2.setImage(IMG_BUTTON2_OVER);
                                           }
                                     }
                                     public void mouseExit(MouseEvent e) {
                                           if(isClick_btn2 == false) {
                                               label_btn2.setImage(IMG_BUTTON2_NONE);
                                           }
                                    }
                 });
                 // Buttons 2 to 10 start with their plain image and a false flag, leaving button 1
                 // as the only selected one.
                 label_btn2.setImage(IMG_BUTTON2_NONE);
                 label_btn2.setFont(SharedColors.SYSTEM_FONT_9);
                 label_btn2.setBounds(1 , 0 , 20 , 20);
                
         }//btn2
        
        composite_btn[2] = new Composite(shell, SWT.BORDER);
        composite_btn[2].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[2].setLayout(null);
        composite_btn[2].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[2].setBounds(55, 29, 26, 25);
        {
            label_btn3 = new Label(composite_btn[2], SWT.CENTER);
            label_btn3.setBackground(SharedColors.COLOR_WHITE);
                 label_btn3.addMouseListener(new MouseAdapter() {
                                        public void mouseDown(MouseEvent e) {
                                              if(isClick_btn3 == false){
                                                 InitImage();
                                                 isClick_btn3 = true;
                                                 label_btn3.setImage(IMG_BUTTON3_TOGGLE);
                                                 btn3_OpenAction();
                                              }else{
                                             	 isClick_btn3 = false;
                                            	 label_btn3.setImage(IMG_BUTTON3_OVER);
                                             	 btn3_CloseAction();
                                              }
                                        }
                 });
                 label_btn3.addMouseTrackListener(new MouseTrackAdapter() {
                                 public void mouseEnter(MouseEvent e) {
                                       if(isClick_btn3 == false) {
                                    	   label_btn3.setImage(IMG_BUTTON3_OVER);
                                       }
                                 }
                                 public void mouseExit(MouseEvent e) {
                                       if(isClick_btn3 == false) {
                                    	   label_btn3.setImage(IMG_BUTTON3_NONE);
                                       }
                                }
                 });
                 label_btn3.setImage(IMG_BUTTON3_NONE);
                 label_btn3.setFont(SharedColors.SYSTEM_FONT_9);
                 label_btn3.setBounds(1 , 0 , 20 , 20);
        }//btn3
        
        composite_btn[3] = new Composite(shell, SWT.BORDER);
        composite_btn[3].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[3].setLayout(null);
        composite_btn[3].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[3].setBounds(80, 29, 26, 25);
        {
             label_btn4 = new Label(composite_btn[3], SWT.CENTER);
             label_btn4.setBackground(SharedColors.COLOR_WHITE);
                 label_btn4.addMouseListener(new MouseAdapter() {
                                 public void mouseDown(MouseEvent e) {
                                       if(isClick_btn4 == false){
                                          InitImage();
                                          isClick_btn4 = true;
                                          label_btn4.setImage(IMG_BUTTON4_TOGGLE);
                                          btn4_OpenAction();
                                       }else{
                                      	   isClick_btn4 = false;
                                    	   label_btn4.setImage(IMG_BUTTON4_OVER);
                                      	   btn4_CloseAction();
                                       }
                                  }
                 });
                 label_btn4.addMouseTrackListener(new MouseTrackAdapter() {
                                  public void mouseEnter(MouseEvent e) {
                                        if(isClick_btn4 == false) {
                                     	   label_btn4.setImage(IMG_BUTTON4_OVER);
                                        }
                                  }
                                  public void mouseExit(MouseEvent e) {
                                        if(isClick_btn4 == false) {
                                     	   label_btn4.setImage(IMG_BUTTON4_NONE);
                                        }
                                  }
                  });
                 label_btn4.setImage(IMG_BUTTON4_NONE);
                 label_btn4.setFont(SharedColors.SYSTEM_FONT_9);
                 label_btn4.setBounds(1 , 0 , 20 , 20);
        }	//btn4	     
        
        composite_btn[4] = new Composite(shell, SWT.BORDER);
        composite_btn[4].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[4].setLayout(null);
        composite_btn[4].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[4].setBounds(105, 29, 26, 25);
        {
             label_btn5 = new Label(composite_btn[4], SWT.CENTER);
             label_btn5.setBackground(SharedColors.COLOR_WHITE);
                 label_btn5.addMouseListener(new MouseAdapter() {
                                  public void mouseDown(MouseEvent e) {
                                        if(isClick_btn5 == false){
                                           InitImage();
                                           isClick_btn5 = true;
                                           label_btn5.setImage(IMG_BUTTON5_TOGGLE);
                                           btn5_OpenAction();
                                        }else{
                                      	  isClick_btn5 = false;
                                       	  label_btn5.setImage(IMG_BUTTON5_OVER);
                                       	  btn5_CloseAction();
                                        }
                                  }
                  });

                 label_btn5.addMouseTrackListener(new MouseTrackAdapter() {
                                 public void mouseEnter(MouseEvent e) {
                                       if(isClick_btn5 == false) {
                                    	   label_btn5.setImage(IMG_BUTTON5_OVER);
                                       }
                                 }
                                 public void mouseExit(MouseEvent e) {
                                       if(isClick_btn5 == false) {
                                    	   label_btn5.setImage(IMG_BUTTON5_NONE);
                                       }
                                 }
                 });
                 label_btn5.setImage(IMG_BUTTON5_NONE);
                 label_btn5.setFont(SharedColors.SYSTEM_FONT_9);
                 label_btn5.setBounds(1 , 0 , 20 ,20);
        }	     
        
        composite_btn[5] = new Composite(shell, SWT.BORDER);
        composite_btn[5].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[5].setLayout(null);
        composite_btn[5].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[5].setBounds(130, 29, 26, 25);
        {
             label_btn6 = new Label(composite_btn[5], SWT.CENTER);
             label_btn6.setBackground(SharedColors.COLOR_WHITE);
                 label_btn6.addMouseListener(new MouseAdapter() {
                                   public void mouseDown(MouseEvent e) {
                                         if(isClick_btn6 == false){
                                            InitImage();
                                            isClick_btn6 = true;
                                            label_btn6.setImage(IMG_BUTTON6_TOGGLE);
                                            btn6_OpenAction();
                                         }else{
                                        	 isClick_btn6 = false;
                                        	 label_btn6.setImage(IMG_BUTTON6_OVER);
                                         	 btn6_CloseAction();
                                         }
                                   }
                 });

                 label_btn6.addMouseTrackListener(new MouseTrackAdapter() {
                                   public void mouseEnter(MouseEvent e) {
                                         if(isClick_btn6 == false) {
                                      	   label_btn6.setImage(IMG_BUTTON6_OVER);
                                         }
                                   }
                                   public void mouseExit(MouseEvent e) {
                                         if(isClick_btn6 == false) {
                                      	   label_btn6.setImage(IMG_BUTTON6_NONE);
                                         }
                                   }
                 });
                 label_btn6.setImage(IMG_BUTTON6_NONE);
                 label_btn6.setFont(SharedColors.SYSTEM_FONT_9);
                 label_btn6.setBounds(1 , 0 , 20 , 20);
        }  
        
        composite_btn[6] = new Composite(shell, SWT.BORDER);
        composite_btn[6].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[6].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[6].setBounds(5, 53, 26, 25);
        composite_btn[6].setLayout(null);
        {
             label_btn7 = new Label(composite_btn[6], SWT.CENTER);
             label_btn7.setBackground(SharedColors.COLOR_WHITE);
                 label_btn7.addMouseListener(new MouseAdapter() {
                                   public void mouseDown(MouseEvent e) {
                                         if(isClick_btn7 == false){
                                            InitImage();
                                            isClick_btn7 = true;
                                            label_btn7.setImage(IMG_BUTTON7_TOGGLE);
                                            btn7_OpenAction();
                                         }else{
                                        	 isClick_btn7 = false;
                                        	 label_btn7.setImage(IMG_BUTTON7_OVER);
                                         	 btn7_CloseAction();
                                         }
                                   }
                 });

                 label_btn7.addMouseTrackListener(new MouseTrackAdapter() {
                                   public void mouseEnter(MouseEvent e) {
                                         if(isClick_btn7 == false) {
                                      	   label_btn7.setImage(IMG_BUTTON7_OVER);
                                         }
                                   }
                                   public void mouseExit(MouseEvent e) {
                                         if(isClick_btn7 == false) {
                                      	   label_btn7.setImage(IMG_BUTTON7_NONE);
                                         }
                                   }
                 });
                 label_btn7.setImage(IMG_BUTTON7_NONE);
                 label_btn7.setFont(SharedColors.SYSTEM_FONT_9);
                 label_btn7.setBounds(1 , 0  , 20 , 20);
        }
        
        composite_btn[7] = new Composite(shell, SWT.BORDER);
        composite_btn[7].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[7].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[7].setBounds(30, 53, 26, 25);
        composite_btn[7].setLayout(null);
        {
           	label_btn8 = new Label(composite_btn[7], SWT.CENTER);
           	label_btn8.setBackground(SharedColors.COLOR_WHITE);
                   label_btn8.addMouseListener(new MouseAdapter() {
                                     public void mouseDown(MouseEvent e) {
                                           if(isClick_btn8 == false){
                                              InitImage();
                                              isClick_btn8 = true;
                                              label_btn8.setImage(IMG_BUTTON8_TOGGLE);
                                              btn8_OpenAction();
                                           }else{
                                          	 isClick_btn8 = false;
                                          	 label_btn8.setImage(IMG_BUTTON8_OVER);
                                           	 btn8_CloseAction();
                                           }
                                     }

                   });

                   label_btn8.addMouseTrackListener(new MouseTrackAdapter() {
                                     public void mouseEnter(MouseEvent e) {
                                           if(isClick_btn8 == false) {
                                         	  label_btn8.setImage(IMG_BUTTON8_OVER);
                                           }
                                     }
                                     public void mouseExit(MouseEvent e) {
                                           if(isClick_btn8 == false) {
                                         	  label_btn8.setImage(IMG_BUTTON8_NONE);
                                           }
                                     }
                   });
                   label_btn8.setImage(IMG_BUTTON8_NONE);
                   label_btn8.setFont(SharedColors.SYSTEM_FONT_9);
                   label_btn8.setBounds(1 , 0  , 20 , 20);
         }
        
        composite_btn[8] = new Composite(shell, SWT.BORDER);
        composite_btn[8].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[8].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[8].setBounds(55, 53, 26, 25);
        composite_btn[8].setLayout(null);
        {
          	label_btn9 = new Label(composite_btn[8], SWT.CENTER);
          	label_btn9.setBackground(SharedColors.COLOR_WHITE);
                  label_btn9.addMouseListener(new MouseAdapter() {
                                     public void mouseDown(MouseEvent e) {
                                           if(isClick_btn9 == false){
                                              InitImage();
                                              isClick_btn9 = true;
                                              label_btn9.setImage(IMG_BUTTON9_TOGGLE);
                                              btn9_OpenAction();
                                           }else{
                                           	   isClick_btn9 = false;
                                        	   label_btn9.setImage(IMG_BUTTON9_OVER);
                                           	   btn9_CloseAction();
                                           }
                                     }

                  });

                  label_btn9.addMouseTrackListener(new MouseTrackAdapter() {
                                     public void mouseEnter(MouseEvent e) {
                                           if(isClick_btn9 == false) {
                                         	  label_btn9.setImage(IMG_BUTTON9_OVER);
                                           }
                                     }
                                     public void mouseExit(MouseEvent e) {
                                           if(isClick_btn9 == false) {
                                         	  label_btn9.setImage(IMG_BUTTON9_NONE);
                                           }
                                     }
                  });
                  label_btn9.setImage(IMG_BUTTON9_NONE);
                  label_btn9.setFont(SharedColors.SYSTEM_FONT_9);
                  label_btn9.setBounds(1 , 0 , 20 , 20);
         }
        
        composite_btn[9] = new Composite(shell, SWT.BORDER);
        composite_btn[9].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[9].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[9].setBounds(80, 53, 26, 25);
        composite_btn[9].setLayout(null);
        {
        	label_btn10 = new Label(composite_btn[9], SWT.CENTER);
        	label_btn10.setBackground(SharedColors.COLOR_WHITE);
                 label_btn10.addMouseListener(new MouseAdapter() {
                                       public void mouseDown(MouseEvent e) {
                                             if(isClick_btn10 == false){
                                                InitImage();
                                                isClick_btn10 = true;
                                                label_btn10.setImage(IMG_BUTTON10_TOGGLE);
                                                btn10_OpenAction();
                                             }else{
                                            	 isClick_btn10 = false;
                                            	 label_btn10.setImage(IMG_BUTTON10_OVER);
                                             	 btn10_CloseAction();
                                             }
                                       }
                 });

                 label_btn10.addMouseTrackListener(new MouseTrackAdapter() {
                                       public void mouseEnter(MouseEvent e) {
                                             if(isClick_btn10 == false) {
                                            	 label_btn10.setImage(IMG_BUTTON10_OVER);
                                             }
                                       }
                                       public void mouseExit(MouseEvent e) {
                                             if(isClick_btn10 == false) {
                                            	 label_btn10.setImage(IMG_BUTTON10_NONE);
                                             }
                                       }
                 });
                 label_btn10.setImage(IMG_BUTTON10_NONE);
                 label_btn10.setFont(SharedColors.SYSTEM_FONT_9);
                 label_btn10.setBounds(1 , 0 , 20 , 20);
        }
        
        // Registered only after all ten labels exist, since changeCargoType sets images on every
        // one of them.
        PlanOption.setPlanOptionListener(this);
       
        setTooltip();
        // Reaches the ribbon by casting the first entry of the workbench shell's tab list to
        // RibbonTabFolder and its first tab to RibbonTabWithPerspective; any other window layout
        // makes these casts throw ClassCastException.
        RibbonTabWithPerspective rtp = (RibbonTabWithPerspective) ( (RibbonTabFolder) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getTabList()[0] ).getTabs().get(0);
        RibbonTabFolder rt = rtp.getTabFolder();
        
        setSelectionListner(shell, rt);

        // Captured last, after the placement steps above.
        conditionPoint = getShell().getLocation();
        
    }
    
    /**
     * Re-selects button 1 and applies Normal without calling InitImage; callers have already
     * cleared their own flag and set their own image, so button 1 ends up the only selected
     * button.
     */
    private void First_Action() {
   	isClick_btn1 = true;                                         
      label_btn1.setImage(IMG_BUTTON1_TOGGLE);
      btn1_OpenAction();
   }

    /**
     * Clears all ten flags and resets every label to its plain image; every selection path calls
     * it before marking a single button, so two buttons never appear toggled together.
     */
    private void InitImage(){
        isClick_btn1 = false;
        isClick_btn2 = false;
        isClick_btn3 = false;
        isClick_btn4 = false;
        isClick_btn5 = false;
        isClick_btn6 = false;
        isClick_btn7 = false;
        isClick_btn8 = false;
        isClick_btn9 = false;
        isClick_btn10 = false;

        label_btn1.setImage(IMG_BUTTON1_NONE);
        label_btn2.setImage(IMG_BUTTON2_NONE);
        label_btn3.setImage(IMG_BUTTON3_NONE);
        label_btn4.setImage(IMG_BUTTON4_NONE);
        label_btn5.setImage(IMG_BUTTON5_NONE);
        label_btn6.setImage(IMG_BUTTON6_NONE);
        label_btn7.setImage(IMG_BUTTON7_NONE);
        label_btn8.setImage(IMG_BUTTON8_NONE);
        label_btn9.setImage(IMG_BUTTON9_NONE);
        label_btn10.setImage(IMG_BUTTON10_NONE);
    }

    /**
     * findView returns null when the view is not open in the active page, and the view update is
     * then skipped. The view is updated first, then PlanOption.
     */
    private void btn1_OpenAction() {
	planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView"); 
	if (planStatusView != null) planStatusView.ChangeCargoType_Normal();
	// Checks first, so setCargoType is skipped when PlanOption already holds Normal; a call that
	// arrives here from changeCargoType with the stored value therefore does not set it again.
	if (!CntrProperty.CARGO_NORMAL.equals(PlanOption.getCargoType())) {
	    PlanOption.setCargoType(CntrProperty.CARGO_NORMAL);
	}
    }
    /**
     * Every close action follows this form: fall back to Normal through First_Action, then print a
     * marker to standard output.
     */
    private void btn1_CloseAction() {	
	First_Action();
	System.out.println("nomal_Close");
    }
    /**
     * Buttons 2 to 10 repeat btn1_OpenAction, each with its own PlanStatusView method and
     * CntrProperty constant, updating the view before PlanOption and skipping setCargoType when
     * the value is unchanged.
     */
    private void btn2_OpenAction() {
        planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
        if (planStatusView != null) planStatusView.ChangeCargoType_empty();
	if (!CntrProperty.CARGO_EMPTY.equals(PlanOption.getCargoType())) {
	    PlanOption.setCargoType(CntrProperty.CARGO_EMPTY);
	}
    }
    private void btn2_CloseAction() {
    	First_Action();
    	System.out.println("empty_Close");
    }
    private void btn3_OpenAction() {
        planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
        if (planStatusView != null) planStatusView.ChangeCargoType_reefer();
	if (!CntrProperty.CARGO_REEFER.equals(PlanOption.getCargoType())) {
	    PlanOption.setCargoType(CntrProperty.CARGO_REEFER);
	}
    }
    private void btn3_CloseAction() {
    	First_Action();
    	System.out.println("reefer_Close");
    }
    private void btn4_OpenAction() {
         planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
         if (planStatusView != null) planStatusView.ChangeCargoType_dangerous();
	if (!CntrProperty.CARGO_DANGER.equals(PlanOption.getCargoType())) {
	    PlanOption.setCargoType(CntrProperty.CARGO_DANGER);
	}
    }
    private void btn4_CloseAction() {
    	First_Action();
    	System.out.println("dangerous_Close");
    }
    private void btn5_OpenAction() {
         planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
         if (planStatusView != null) planStatusView.ChangeCargoType_awkward();
	if (!CntrProperty.CARGO_AWKWARD.equals(PlanOption.getCargoType())) {
	    PlanOption.setCargoType(CntrProperty.CARGO_AWKWARD);
	}
    }
    private void btn5_CloseAction() {
    	First_Action();
    	System.out.println("awkward_Close");
    }
    private void btn6_OpenAction() {
         planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
         if (planStatusView != null) planStatusView.ChangeCargoType_BreakBulk();
	if (!CntrProperty.CARGO_BREAKBULK.equals(PlanOption.getCargoType())) {
	    PlanOption.setCargoType(CntrProperty.CARGO_BREAKBULK);
	}
    }
    private void btn6_CloseAction() {
    	First_Action();
    	System.out.println("BreakBulk_Close");
    }
    private void btn7_OpenAction() {
         planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
         if (planStatusView != null) planStatusView.ChangeCargoType_damage();
	if (!CntrProperty.CARGO_DAMAGE.equals(PlanOption.getCargoType())) {
	    PlanOption.setCargoType(CntrProperty.CARGO_DAMAGE);
	}
    }
    private void btn7_CloseAction() {
    	First_Action();
    	System.out.println("damage_Close");
    }
    private void btn8_OpenAction() {
         planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
         if (planStatusView != null) planStatusView.ChangeCargoType_bundle();
	if (!CntrProperty.CARGO_FRBUNDLE.equals(PlanOption.getCargoType())) {
	    PlanOption.setCargoType(CntrProperty.CARGO_FRBUNDLE);
	}
    }
    private void btn8_CloseAction() {
    	First_Action();
    	System.out.println("bundle_Close");
    }
    private void btn9_OpenAction() {
         planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
         if (planStatusView != null) planStatusView.ChangeCargoType_hanger();
	if (!CntrProperty.CARGO_HANGER.equals(PlanOption.getCargoType())) {
	    PlanOption.setCargoType(CntrProperty.CARGO_HANGER);
	}
    }
    private void btn9_CloseAction() {
    	First_Action();
    	System.out.println("hanger_Close");
    }
    private void btn10_OpenAction() {
         planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
         if (planStatusView != null) planStatusView.ChangeCargoType_flexibag();
	if (!CntrProperty.CARGO_FLEXIBAG.equals(PlanOption.getCargoType())) {
	    PlanOption.setCargoType(CntrProperty.CARGO_FLEXIBAG);
	}
    }
    private void btn10_CloseAction() {
    	First_Action();
    	System.out.println("flexibag_Close");
    }
    /**
     * Tooltip order matches the button order, the image sets and the CntrProperty constant applied
     * by each btnN_OpenAction.
     */
    private void setTooltip() {
    	label_btn1.setToolTipText("Normal");
    	label_btn2.setToolTipText("Empty");
    	label_btn3.setToolTipText("Reefer");
    	label_btn4.setToolTipText("Dangerous Cargo");
    	label_btn5.setToolTipText("Awkward Cargo");
    	label_btn6.setToolTipText("BreakBulk");
    	label_btn7.setToolTipText("Damage Cargo");
    	label_btn8.setToolTipText("Bundle Cargo");
    	label_btn9.setToolTipText("Hanger Cargo");
    	label_btn10.setToolTipText("Flexi Bag");
    }
  
    
	/**
	 * Only changeCargoType does any work among these IPlanOptionListener callbacks; the others,
	 * such as POD, POL and weight group changes, are left empty.
	 */
	@Override
	public void change2ndPod(PortModel pod2) {
	}
	
	@Override
	public void changeCargoType(String value) {
            if (CntrProperty.CARGO_NORMAL.equals(value)) {
		InitImage();                         						
		isClick_btn1 = true;                                         
                label_btn1.setImage(IMG_BUTTON1_TOGGLE);
                btn1_OpenAction();
                // Within this class currentSelectionIndex is assigned only in this method; the
                // click handlers do not set it themselves.
                currentSelectionIndex = 0;
            } else if (CntrProperty.CARGO_EMPTY.equals(value)) {
                    InitImage();
                    isClick_btn2 = true;
                    label_btn2.setImage(IMG_BUTTON2_TOGGLE);
                    btn2_OpenAction();
                    currentSelectionIndex = 1;
            } else if (CntrProperty.CARGO_REEFER.equals(value)) {
                    InitImage();
                    isClick_btn3 = true;
                    label_btn3.setImage(IMG_BUTTON3_TOGGLE);
                    btn3_OpenAction();
                    currentSelectionIndex = 2;
            } else if (CntrProperty.CARGO_DANGER.equals(value)) {
                    InitImage();
                    isClick_btn4 = true;
                    label_btn4.setImage(IMG_BUTTON4_TOGGLE);
                    btn4_OpenAction();
                    currentSelectionIndex = 3;
            } else if (CntrProperty.CARGO_AWKWARD.equals(value)) {
                    InitImage();
                    isClick_btn5 = true;
                    label_btn5.setImage(IMG_BUTTON5_TOGGLE);
                    btn5_OpenAction();
                    currentSelectionIndex = 4;
            } else if (CntrProperty.CARGO_BREAKBULK.equals(value)) {
                    InitImage();
                    isClick_btn6 = true;
                    label_btn6.setImage(IMG_BUTTON6_TOGGLE);
                    btn6_OpenAction();
                    currentSelectionIndex = 5;
            } else if (CntrProperty.CARGO_DAMAGE.equals(value)) {
                    InitImage();
                    isClick_btn7 = true;
                    label_btn7.setImage(IMG_BUTTON7_TOGGLE);
                    btn7_OpenAction();
                    currentSelectionIndex = 6;
            } else if (CntrProperty.CARGO_FRBUNDLE.equals(value)) {
                    InitImage();
                    isClick_btn8 = true;
                    label_btn8.setImage(IMG_BUTTON8_TOGGLE);
                    btn8_OpenAction();
                    currentSelectionIndex = 7;
            } else if (CntrProperty.CARGO_HANGER.equals(value)) {
                    InitImage();
                    isClick_btn9 = true;
                    label_btn9.setImage(IMG_BUTTON9_TOGGLE);
                    btn9_OpenAction();
                    currentSelectionIndex = 8;
            } else if (CntrProperty.CARGO_FLEXIBAG.equals(value)) {
                    InitImage();
                    isClick_btn10 = true;
                    label_btn10.setImage(IMG_BUTTON10_TOGGLE);
                    btn10_OpenAction();
                    currentSelectionIndex = 9;
            } else if (CntrProperty.CNTR_TANK2.equals(value)) {
                    InitImage();
                    isClick_btn1 = true;
                    label_btn1.setImage(IMG_BUTTON1_TOGGLE);
                    btn1_OpenAction();
                    currentSelectionIndex = 0;
            }
	}

	@Override
	public void changeCntrType(String value) {
	}

	@Override
	public void changeDgClass(String value) {
		 
	}

	@Override
	public void changeHI1(String value) {
	}

	@Override
	public void changeHI2(String value) {
	}

	@Override
	public void changeHeight(String value) {
	}

	@Override
	public void changeLength(String value) {
	}

	@Override
	public void changeNewCbf(Cbf cbf) {
	}

	@Override
	public void changeOperator(String value) {
		
	}

	@Override
	public void changePod(PortModel pod) {
		
	}

	@Override
	public void changePol(PortModel pol) {
		
	}

	@Override
	public void changeWgtGroup(String value) {
	}

	@Override
	public void startWarning(boolean stop) {
		
	}
	
	/**
	 * Registers this dialog object with Activator, while createContents separately registers the
	 * shell through setCargoTypeDialog.
	 */
	@Override
	protected void registDialog() {
		Activator.setAbstractCargoTypeDialog(this);
	}
	
	/**
	 * Returns the palette to Normal the same way changeCargoType does, but leaves
	 * currentSelectionIndex as it was.
	 */
	public  void resetDialog() {
		InitImage();                         						
		isClick_btn1 = true;                                         
        label_btn1.setImage(IMG_BUTTON1_TOGGLE);
	    btn1_OpenAction();
	}
	
    /**
     * Runs the image swap with syncExec on the label's display, so the caller blocks until the UI
     * thread has applied it. The parent case uses the _P title image and also calls
     * setChildrenActive inside the same runnable.
     */
    @Override
    protected void setHeaderParent(final boolean isParent) {
        if (isParent) {
            label_title.getDisplay().syncExec(new Runnable(){
                @Override
                public void run() {
                    label_title.setImage(IMG_TITLE_CARGO_TYPE_160_P);  
                    setChildrenActive();
                }
            });
        } else {
            label_title.getDisplay().syncExec(new Runnable(){
                @Override
                public void run() {
                    label_title.setImage(IMG_TITLE_CARGO_TYPE_160);  
                }
            });
        }
    }
    
    @Override
    public void resetButton(){
    	int nCompositeSize = composite_btn.length;
    	// Columns per row: width 162 gives 154 / 25 = 6, and width 236 gives 228 / 25 = 9.
    	int isValues = (shell.getSize().x - 8)/25;
    	int nNum_y = 29; 
    	int nCount = 0;
    	
    	for(int x=0; x<nCompositeSize;x++){
    		// A new row starts 24 pixels lower at every multiple of the column count after the
    		// first cell. With 6 columns, cells 0 to 5 sit at y = 29 and cells 6 to 9 at y = 53.
    		if(x%isValues == 0 && x != 0){
    			nNum_y += 24;
    			nCount = 0;
    		}
    		composite_btn[x].setBounds(5+(nCount*25), nNum_y, 26, 25);
    		nCount++;
    	}
    	
    	// Snaps the width to whole cells plus 12 pixels and the height to the last row plus 28.
    	// Six columns give 162 by 81 and nine give 237 by 81, so any width set by dragging is
    	// rounded to the grid.
    	shell.setSize(isValues*25 + 5 + 7, nNum_y + 28);
    	label_center.setSize(shell.getSize().x, 27);
    	label_center.redraw();
		
		// With one column (width 37) both filler labels show; at the default 162 both stay hidden.
		if(shell.getSize().x < 79) label_isType.setVisible(true);
		else label_isType.setVisible(false);
		
		if(shell.getSize().x < 54) label_isCargo.setVisible(true);
		else label_isCargo.setVisible(false);
	
		label_close.setBounds(shell.getSize().x - 26 , 2 , 20 , 23 );
		label_close.redraw();
		// Header pieces anchored to the right edge are moved only after the final width is known.
		label_end.setLocation(shell.getSize().x-5,0);
		label_end.redraw();
		shell.redraw();
    }
    
    @Override
    public void checkDialog(){
    	try{
	    	moveUtil = PalletMoveUtil.getInstance();
	    	moving = true;
	    	checkNeighbor = false;
			
			noticeIndependent();
			removeDeadSon();
		
	    	moving = false;
	    	checkNeighbor = true;
	
			OverlapCheck();
			moveUtil.IsFollowingPallet1(dialog);
    	}catch(Exception e){
             log.error(e);
    	}
    }
    
    
    @Override
    public void setCurrentSzTpToSystem(){
        switch(currentSelectionIndex){
            case 0:
                btn1_OpenAction();
                break;
            case 1:
                btn2_OpenAction();
                break;
            case 2:
                btn3_OpenAction();
                break;
            case 3:
                btn4_OpenAction();
                break;
            case 4:
                btn5_OpenAction();
                break;
            case 5:
                btn6_OpenAction();
                break;
            case 6:
                btn7_OpenAction();
                break;
            case 7:
                btn8_OpenAction();
                break;
            case 8:
                btn9_OpenAction();
                break;
            case 9:
                btn10_OpenAction();
                break;
            default:
                break;
        }
    }
}
