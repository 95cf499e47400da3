/*
 * Builds a small floating palette shell that lets the user pick one of nine container types and
 * keeps that choice in step with the shared PlanOption container type and the PlanStatusView.
 * createContents builds the widgets. These are a title bar made of several image labels, a close
 * label and a grid of nine bordered toggle labels. It then registers the dialog as a plan-option
 * listener, and the shell-close handler removes it again. A button press or a changeCntrType
 * notification clears the toggles, selects one and runs that button's open action, which updates
 * the status view and writes the type to PlanOption when it differs. Dragging a title part moves
 * the shell and its attached palettes through the inherited pallet helpers, and dragging the right
 * edge resizes it, after which resetButton re-wraps the grid and the position is saved.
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
 * Implements IPlanOptionListener so container-type changes made elsewhere flip the toggles here.
 * The moving, resize, checkNeighbor, dialog, shell, conditionPoint and currentSelectionIndex state
 * used throughout comes from AbstractDialog, not from this class.
 */
public class ContainerTypeDialog extends AbstractDialog implements IPlanOptionListener {
	private static Logger log = Logger.getLogger(ContainerTypeDialog.class);
	
	// fixed height
	public static int height = 81;
	
	protected Object result = null;
	
	/**
	 * Press coordinates recorded by mouseDown, relative to whichever widget got the press. That is
	 * the shell itself for an edge resize, or a title label for a drag-move. Both gestures share
	 * these fields, and the resize release handler resets them to zero.
	 */
	protected int mx = 0;
	protected int my = 0;
	
	/**
	 * One image label per container type, each inside the matching composite_btn cell (label_btnN
	 * sits in composite_btn[N-1]). The label carries the toggle, hover and idle images and the
	 * click handling.
	 */
	private Label label_btn1    = null;
	private Label label_btn2    = null;
	private Label label_btn3    = null;
	private Label label_btn4    = null;
	private Label label_btn5    = null;
	private Label label_btn6    = null;
	private Label label_btn7    = null;
	private Label label_btn8    = null;
	private Label label_btn9    = null;
	
	/**
	 * Selection flags for the nine toggles. Every selection path either clears all of them through
	 * InitImage or clears the one selected flag and falls back to General, so exactly one is true
	 * once createContents has run.
	 */
	private boolean isClick_btn1  = false;
	private boolean isClick_btn2  = false;
	private boolean isClick_btn3  = false;
	private boolean isClick_btn4  = false;
	private boolean isClick_btn5  = false;
	private boolean isClick_btn6  = false;
	private boolean isClick_btn7  = false;
	private boolean isClick_btn8  = false;
	private boolean isClick_btn9  = false;
	
	/**
	 * Shared PalletMoveUtil instance, fetched again through getInstance at the start of each drag
	 * event rather than kept from an earlier one.
	 */
	private PalletMoveUtil moveUtil = null;
	private Shell doanShell = null;
	private ArrayList<Shell> aDownShell = null;
	
	/**
	 * PlatformUI.getWorkbench() runs during field initialisation, so the dialog can only be
	 * constructed once the workbench is running and has an active window.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Overwritten by every open action with the result of findView, so it may be null between
	 * calls.
	 */
	private PlanStatusView planStatusView = null;

	/**
	 * Title-bar parts. label_title carries the fixed 160-pixel title image and label_close closes
	 * the shell. label_end is a 3-pixel strip at the right edge, and label_center is stretched to
	 * the shell width on resize. label_isContainer and label_isType are hidden pieces of the plain
	 * title image, shown only on narrow shells. Every part except label_close starts a drag-move.
	 */
	private Label label_title 			= null;
	private Label label_close			= null;
	private Label label_end				= null;
	private Label label_isType			= null;
	private Label label_isContainer		= null;
	private Label label_center			= null;
	/**
	 * Shell width and height captured at the press that starts a resize; the new size is this
	 * value plus the drag distance from mx and my.
	 */
	private int nTotal_x = 0;
	private int nTotal_y = 0;
	/**
	 * Bordered 26x25 cells placed on a 25-pixel stride, so neighbouring borders overlap by one
	 * pixel. resetButton repositions them in index order whenever the width changes.
	 */
	private Composite [] composite_btn	= new Composite[9];
	
	/**
	 * CURSOR_SIZEE doubles as the resize-mode marker: the shell's release handler re-grids only
	 * when the shell cursor is SIZEE or SIZEN.
	 */
	private final Cursor CURSOR_NONE	= ResourceManager.getCursor(SWT.CURSOR_ARROW);
	private final Cursor CURSOR_SIZEE	= ResourceManager.getCursor(SWT.CURSOR_SIZEE);
	private final Cursor CURSOR_SIZEN	= ResourceManager.getCursor(SWT.CURSOR_SIZEN);
	private final Cursor CURSOR_HAND    = ResourceManager.getCursor(SWT.CURSOR_HAND);
	
	/**
	 * Title images. The _P variant replaces the plain 160-pixel title when setHeaderParent is
	 * called with true.
	 */
	private final Image IMG_TITLE_1         = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_1.png");
	private final Image IMG_TITLE_X         = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_x_bg.png");
	private final Image IMG_TITLE_END       = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_end.png");
	private final Image IMG_TITLE_CONTAINER_TYPE_160         = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_container_type_160.png");
	private final Image IMG_TITLE_CONTAINER_TYPE_160_P       = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_container_type_160_p.png");

	/**
	 * Each container type has three images: TOGGLE while selected, OVER while hovered and not
	 * selected, and NONE otherwise. The number in the name matches label_btnN.
	 */
	private final Image IMG_BUTTON1_TOGGLE        = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_General_toggle.png");
	private final Image IMG_BUTTON1_OVER          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_General_over.png");
	private final Image IMG_BUTTON1_NONE          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_General.png");

	private final Image IMG_BUTTON2_TOGGLE        = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Reefer_toggle.png");
	private final Image IMG_BUTTON2_OVER          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Reefer_over.png");
	private final Image IMG_BUTTON2_NONE          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Reefer.png");

	private final Image IMG_BUTTON3_TOGGLE        = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Flat_Rack_toggle.png");
	private final Image IMG_BUTTON3_OVER          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Flat_Rack_over.png");
	private final Image IMG_BUTTON3_NONE          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Flat_Rack.png");

	private final Image IMG_BUTTON4_TOGGLE        = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Open_Top_toggle.png");
	private final Image IMG_BUTTON4_OVER          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Open_Top_over.png");
	private final Image IMG_BUTTON4_NONE          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Open_Top.png");

	private final Image IMG_BUTTON5_TOGGLE        = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Plat_Form_toggle.png");
	private final Image IMG_BUTTON5_OVER          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Plat_Form_over.png");
	private final Image IMG_BUTTON5_NONE          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Plat_Form.png");

	private final Image IMG_BUTTON6_TOGGLE        = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Tank_toggle.png");
	private final Image IMG_BUTTON6_OVER          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Tank_over.png");
	private final Image IMG_BUTTON6_NONE          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Tank.png");

	private final Image IMG_BUTTON7_TOGGLE        = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Open_Side_toggle.png");
	private final Image IMG_BUTTON7_OVER          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Open_Side_over.png");
	private final Image IMG_BUTTON7_NONE          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Open_Side.png");

	private final Image IMG_BUTTON8_TOGGLE        = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Ventilated_toggle.png");
	private final Image IMG_BUTTON8_OVER          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Ventilated_over.png");
	private final Image IMG_BUTTON8_NONE          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Ventilated.png");

	private final Image IMG_BUTTON9_TOGGLE        = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Super_Rack_toggle.png");
	private final Image IMG_BUTTON9_OVER          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Super_Rack_over.png");
	private final Image IMG_BUTTON9_NONE          = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerType_Super_Rack.png");
	
	/**
	 * Create the dialog.
	 * 
	 * @param parent
	 */
	public ContainerTypeDialog(Shell parent) {
		super(parent, SWT.NONE);
		setText("Container Type");
		
	}

	/**
	 * Open the dialog.
	 * 
	 * @return the result
	 */
	public Object open() {
		createContents();
		dialog = this;
		shell.open();
		shell.layout();
		return result;
	}
	
	/**
	 * Called from the shell-close handler so a closed dialog stops receiving PlanOption
	 * notifications. It pairs with the setPlanOptionListener call made at the end of
	 * createContents.
	 */
	private void removePlanOptionListener(){
		PlanOption.removePlanOptionListener(this);
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		shell = new Shell(getParent(), getStyle());
		// Closing by any route, including the mouse-down on label_close, fires shellClosed and
		// drops the plan-option listener.
		shell.addShellListener(new ShellAdapter() {
			@Override
			public void shellClosed(ShellEvent e) {
				removePlanOptionListener();
			}
		});
		// resizing
		shell.addMouseMoveListener(new MouseMoveListener() {
			int xValue = 0;
			public void mouseMove(MouseEvent e) {
				// With no press active, the cursor is reset to the arrow first, so moving off the
				// edge columns drops SIZEE. During a press the cursor is left as it was, so the
				// gesture keeps its mode.
				if(!resize) {
					shell.setCursor(CURSOR_NONE);
				}
				if(e.x == shell.getSize().x - 3 || e.x == shell.getSize().x - 4) {
					shell.setCursor(CURSOR_SIZEE);
				}
				
				// While the button is down, width follows the drag. With nTotal_x 162, mx 159 and
				// e.x 110 the shell becomes 113 wide. Updates happen only while the pointer stays
				// between 35 and 235 and the cursor is SIZEE, and the height stays unchanged until
				// release.
				if(resize) {
					xValue = nTotal_x + (e.x - mx);
					if( shell.getCursor().equals(CURSOR_SIZEE)
							&& (e.x >= 35 && e.x <= 235)) {
						// Both drag directions apply the same update. The close label is
						// re-anchored 26 pixels from the new right edge and label_center is
						// stretched to the new width. The narrow-title pieces are shown while the
						// pointer x is below 81 and 55 respectively.
						if(mx <= e.x) {
							shell.setCursor(CURSOR_SIZEE);
							shell.setSize(xValue, shell.getSize().y);
							label_close.setBounds(shell.getSize().x - 26,  2, 20, 23);
							label_close.redraw();
							label_center.setSize(xValue, 27);
							label_center.redraw();
							if(e.x < 81) {
								label_isType.setVisible(true);
							} else {
								label_isType.setVisible(false);
							}
							if(e.x < 55) {
								label_isContainer.setVisible(true);
							} else {
								label_isContainer.setVisible(false);
							}
						} else if(mx > e.x) {
							shell.setCursor(CURSOR_SIZEE);
							shell.setSize(xValue, shell.getSize().y);
							label_close.setBounds(shell.getSize().x - 26,  2, 20, 23);
							label_close.redraw();
							label_center.setSize(xValue, 27);
							label_center.redraw();
							if(e.x < 81) {
								label_isType.setVisible(true);
							} else {
								label_isType.setVisible(false);
							}
							if(e.x < 55) {
								label_isContainer.setVisible(true);
							} else {
								label_isContainer.setVisible(false);
							}
						}
					}
				}
			}
		});

		shell.addMouseListener(new MouseAdapter() {
			int xValue = 0;
			int yValue = 0;
			// Only a press that began with an edge cursor re-sizes on release. A press elsewhere
			// on the shell background just clears the press state below.
			public void mouseUp(MouseEvent e) {
				if (   shell.getCursor().equals(CURSOR_SIZEN)
					|| shell.getCursor().equals(CURSOR_SIZEE)) {
					xValue = nTotal_x + (e.x - mx);
					yValue = nTotal_y + (e.y - my);
					
					// clamp to the allowed width range
					if(xValue < 36) {
						xValue = 38;
						yValue = 240;
					} else if (xValue  > 236) {
						xValue = 236;
						yValue = 60;
					}
					
					// savePostionToPerspective runs after resetButton, so whatever it records
					// reflects the re-gridded size rather than the raw drag size.
					shell.setSize(xValue, yValue);
					resetButton();
					savePostionToPerspective();
				}
				
				// Cleared on every release so the next mouseMove is treated as hovering, not as a
				// resize in progress.
				mx = 0;
				my = 0;
				resize = false;
			}
			// Any press on the shell background arms resize mode and records the starting size.
			// mouseMove only changes the size while the cursor is SIZEE, which is set only in the
			// two edge columns.
			public void mouseDown(MouseEvent e) {
				mx = e.x;
				my = e.y;
				resize = true;
				nTotal_x = shell.getSize().x;
				nTotal_y = shell.getSize().y;
			}
		});
		
		shell.setBackground(SharedColors.COLOR_WHITE);
		shell.setAlpha(255);
		// This fixed size must agree with resetButton's grid for width 162. Six cells per row and
		// two rows give exactly 162 x 81.
		shell.setSize(162, 81);
		Activator.setContainerTypeDialog(shell);
		//CargoTypeDialog가 이미 있을 경우 가져와서 거기서 부터 append 시킨다.
		Shell CargoTypeDialog = Activator.getCargoTypeDialog();
		// Stacks this palette under an existing cargo-type palette. A live one places this shell
		// at its left edge, one pixel above its bottom so the borders overlap. A disposed one puts
		// this shell so its right edge sits 50 pixels in from the parent shell's right edge, at y
		// 640. When none is registered, the location is left at the default.
		if(CargoTypeDialog != null ){
			if(CargoTypeDialog.isDisposed()){
				shell.setLocation((shell.getParent().getShell().getLocation().x+shell.getParent().getShell().getSize().x)-(shell.getSize().x+50), 640);
			}else{
				shell.setLocation(CargoTypeDialog.getLocation().x, CargoTypeDialog.getLocation().y + (CargoTypeDialog.getSize().y -1));
			}
		}
		shell.setText(getText());
		// A null layout means every child keeps the absolute bounds given below; resetButton and
		// the resize handlers move the children by hand.
		shell.setLayout(null);
		
		label_close = new Label(shell, SWT.NONE);
		label_close.setBackground(SharedColors.COLOR_WHITE);
		label_close.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_close.setCursor(CURSOR_HAND);
			}
		});
		label_close.addMouseListener(new MouseAdapter() {
			// Closes on mouse-down rather than on release.
			public void mouseDown(MouseEvent e) {
				shell.close();
			}
		});
		label_close.setImage(IMG_TITLE_X);
		label_close.setFont(SharedColors.SYSTEM_FONT_9);
		// Anchored 26 pixels from the right edge. Both resize paths repeat this formula so the
		// close label follows the edge.
		label_close.setBounds(shell.getSize().x - 26,  2, 20, 23);
		
		label_end = new Label(shell, SWT.NONE);
		label_end.setBackgroundImage(IMG_TITLE_END);
		label_end.setFont(SharedColors.SYSTEM_FONT_9);
		label_end.setBounds(shell.getSize().x - 4,  0, 3, 27);
		// Drag-move handler, repeated for every title part except label_close. Because the label
		// moves with the shell, e.x - mx is the pointer's offset since the previous event. Each
		// event therefore shifts the shell by that amount.
		label_end.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);
				if(moving) {
					moveUtil = PalletMoveUtil.getInstance();
					int nCnt = 0;
					aDownShell = new ArrayList<Shell>();
					boolean isNull = true;
					while(isNull) {
						if(!checkNeighbor) checkConditionPoint(moveUtil.getiRange()*2);
						if(doanShell != null) {
							aDownShell.add(doanShell);
							doanShell = aDownShell.get(nCnt++);
							if(nCnt == 10) isNull = false;
						} else {
							isNull = false;
						}
					}
					if(moving) {
						// The same offset is handed to moveWithChildren so palettes attached to
						// this one keep their position relative to it.
						shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}
					for(int x = 0; x < aDownShell.size(); x++) {
						if( aDownShell.get(x) == null) break;
						if(!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation(aDownShell.get(x).getLocation().x + e.x - mx, aDownShell.get(x).getLocation().y + e.y - my);
							if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}
							if((!(shell.getLocation().y + shell.getSize().y < aDownShell.get(x).getLocation().y)) 
								&&(!(shell.getLocation().y + shell.getSize().y > aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y))) {
								switch(x) {
									case 0:
										aDownShell.get(x).setLocation(shell.getLocation().x, shell.getLocation().y + shell.getSize().y);
										break;
								}
							}
						}
					}
				}
			}
		});
		label_end.addMouseListener(new MouseListener() {
			// Ends a drag. moving and checkNeighbor are restored before OverlapCheck and
			// IsFollowingPallet1 evaluate the new position, and the final position is saved last.
			public void mouseUp(MouseEvent e) {
				moveUtil = PalletMoveUtil.getInstance();
				moveUtil.setMoveShell(255);
				moving = false;
				checkNeighbor = true;
				OverlapCheck();
				moveUtil.IsFollowingPallet1(dialog);
				savePostionToPerspective();
			}
			// Starts a drag. mx and my hold the press point in label coordinates. Setting
			// checkNeighbor to false makes every following move event call checkConditionPoint
			// until release.
			public void mouseDown(MouseEvent e) {
				moveUtil = PalletMoveUtil.getInstance();
				moveUtil.setMoveShell(130);
				moving = true;
				mx = e.x;
				my = e.y;
				checkNeighbor = false;
				noticeIndependent();
				// if this dialog move, this family become independent
				removeDeadSon();
			}
			// A double-click hands over to arrangePallets instead of moving the shell.
			public void mouseDoubleClick(MouseEvent e) {
				arrangePallets();
			}
		});
		
		// Hidden by default and made visible by the resize code only while the shell, or the
		// pointer during a live resize, is narrower than 55. It carries the same drag handlers as
		// label_end.
		label_isContainer = new Label(shell, SWT.NONE);
		label_isContainer.setVisible(false);
		label_isContainer.setBackgroundImage(IMG_TITLE_1);
		label_isContainer.setFont(SharedColors.SYSTEM_FONT_9);
		label_isContainer.setBounds(4,  0, 60, 27);
		// Same drag-move logic as label_end's handler, so a drag can start from this piece when it
		// is visible.
		label_isContainer.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);
				if(moving) {
					moveUtil = PalletMoveUtil.getInstance();
					int nCnt = 0;
					aDownShell = new ArrayList<Shell>();
					boolean isNull = true;
					while(isNull) {
						if(!checkNeighbor) checkConditionPoint(moveUtil.getiRange()*2);
						if(doanShell != null) {
							aDownShell.add(doanShell);
							doanShell = aDownShell.get(nCnt++);
							if(nCnt == 10) isNull = false;
						} else {
							isNull = false;
						}
					}
					if(moving) {
						shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}
					for(int x = 0; x < aDownShell.size(); x++) {
						if( aDownShell.get(x) == null) break;
						if(!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation(aDownShell.get(x).getLocation().x + e.x - mx, aDownShell.get(x).getLocation().y + e.y - my);
							if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}
							if((!(shell.getLocation().y + shell.getSize().y < aDownShell.get(x).getLocation().y)) 
								&&(!(shell.getLocation().y + shell.getSize().y > aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y))) {
								switch(x) {
									case 0:
										aDownShell.get(x).setLocation(shell.getLocation().x, shell.getLocation().y + shell.getSize().y);
										break;
								}
							}
						}
					}
				}
			}
		});
		// Same press, release and double-click handling as label_end.
		label_isContainer.addMouseListener(new MouseListener() {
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
				// if this dialog move, this family become independent
				removeDeadSon();
			}
			public void mouseDoubleClick(MouseEvent e) {
				arrangePallets();
			}
		});
		
		// Hidden by default and shown by the resize code only below a width of 81; otherwise it
		// behaves like label_end.
		label_isType = new Label(shell, SWT.NONE);
		label_isType.setVisible(false);
		label_isType.setBackgroundImage(IMG_TITLE_1);
		label_isType.setFont(SharedColors.SYSTEM_FONT_9);
		label_isType.setBounds(56,  0, 40, 27);
		// Same drag-move logic as label_end's handler.
		label_isType.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);
				if(moving) {
					moveUtil = PalletMoveUtil.getInstance();
					int nCnt = 0;
					aDownShell = new ArrayList<Shell>();
					boolean isNull = true;
					while(isNull) {
						if(!checkNeighbor) checkConditionPoint(moveUtil.getiRange()*2);
						if(doanShell != null) {
							aDownShell.add(doanShell);
							doanShell = aDownShell.get(nCnt++);
							if(nCnt == 10) isNull = false;
						} else {
							isNull = false;
						}
					}
					if(moving) {
						shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}
					for(int x = 0; x < aDownShell.size(); x++) {
						if( aDownShell.get(x) == null) break;
						if(!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation(aDownShell.get(x).getLocation().x + e.x - mx, aDownShell.get(x).getLocation().y + e.y - my);
							if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}
							if((!(shell.getLocation().y + shell.getSize().y < aDownShell.get(x).getLocation().y)) 
								&&(!(shell.getLocation().y + shell.getSize().y > aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y))) {
								switch(x) {
									case 0:
										aDownShell.get(x).setLocation(shell.getLocation().x, shell.getLocation().y + shell.getSize().y);
										break;
								}
							}
						}
					}
				}
			}
		});
		// Same press, release and double-click handling as label_end.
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
				// if this dialog move, this family become independent
				removeDeadSon();
			}
			public void mouseDoubleClick(MouseEvent e) {
				arrangePallets();
			}
		});
		
		// Starts as a one-pixel strip five pixels from the right edge. Both resize paths stretch
		// it to the full shell width.
		label_center = new Label(shell, SWT.NONE);
		label_center.setBackgroundImage(IMG_TITLE_1);
		label_center.setFont(SharedColors.SYSTEM_FONT_9);
		label_center.setBounds(shell.getSize().x - 5,  0, 1, 27);
		// Same drag-move logic as label_end's handler.
		label_center.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);
				if(moving) {
					moveUtil = PalletMoveUtil.getInstance();
					int nCnt = 0;
					aDownShell = new ArrayList<Shell>();
					boolean isNull = true;
					while(isNull) {
						if(!checkNeighbor) checkConditionPoint(moveUtil.getiRange()*2);
						if(doanShell != null) {
							aDownShell.add(doanShell);
							doanShell = aDownShell.get(nCnt++);
							if(nCnt == 10) isNull = false;
						} else {
							isNull = false;
						}
					}
					if(moving) {
						shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}
					for(int x = 0; x < aDownShell.size(); x++) {
						if( aDownShell.get(x) == null) break;
						if(!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation(aDownShell.get(x).getLocation().x + e.x - mx, aDownShell.get(x).getLocation().y + e.y - my);
							if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}
							if((!(shell.getLocation().y + shell.getSize().y < aDownShell.get(x).getLocation().y))
								&&(!(shell.getLocation().y + shell.getSize().y > aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y))) {
								switch(x) {
									case 0:
										aDownShell.get(x).setLocation(shell.getLocation().x, shell.getLocation().y + shell.getSize().y);
										break;
								}
							}
						}
					}
				}
			}
		});
		// Same press, release and double-click handling as label_end.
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
				// if this dialog move, this family become independent
				removeDeadSon();
			}
			public void mouseDoubleClick(MouseEvent e) {
				arrangePallets();
			}
		});
		
		// Fixed at 160 pixels wide whatever the shell width; narrower shells rely on label_isType
		// and label_isContainer being made visible.
		label_title = new Label(shell, SWT.NONE);
		label_title.setBackground(SharedColors.COLOR_WHITE);
		label_title.setBounds(0,  0, 160, 27);
		label_title.setImage(IMG_TITLE_CONTAINER_TYPE_160);
		label_title.setFont(SharedColors.SYSTEM_FONT_9);
		// Same drag-move logic as label_end's handler.
		label_title.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);
				if(moving) {
					moveUtil = PalletMoveUtil.getInstance();
					int nCnt = 0;
					aDownShell = new ArrayList<Shell>();
					boolean isNull = true;
					while(isNull) {
						if(!checkNeighbor) checkConditionPoint(moveUtil.getiRange()*2);
						if(doanShell != null) {
							aDownShell.add(doanShell);
							doanShell = aDownShell.get(nCnt++);
							if(nCnt == 10) isNull = false;
						} else {
							isNull = false;
						}
					}
					if(moving) {
						shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}
					for(int x = 0; x < aDownShell.size(); x++) {
						if( aDownShell.get(x) == null) break;
						if(!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation(aDownShell.get(x).getLocation().x + e.x - mx, aDownShell.get(x).getLocation().y + e.y - my);
							if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}
							if((!(shell.getLocation().y + shell.getSize().y < aDownShell.get(x).getLocation().y))
								&&(!(shell.getLocation().y + shell.getSize().y > aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y))) {
								switch(x) {
									case 0:
										aDownShell.get(x).setLocation(shell.getLocation().x, shell.getLocation().y + shell.getSize().y);
										break;
								}
							}
						}
					}
				}
			}
		});
		label_title.addMouseListener(new MouseListener() {
			// Unlike the other title parts, releasing here does not call OverlapCheck before
			// IsFollowingPallet1.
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
				// if this dialog move, this family become independent
				removeDeadSon();
			}
			public void mouseDoubleClick(MouseEvent e) {
				arrangePallets();
			}
		});
		
		////////////////////////////////////////////
		composite_btn[0] = new Composite(shell, SWT.BORDER);
		// First grid cell. Cells step by 25 pixels from x 5, with six per row at the default width
		// and the second row at y 53.
		composite_btn[0].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[0].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[0].setBounds(5, 29, 26, 25);
		composite_btn[0].setLayout(null);
		
		label_btn1 = new Label(composite_btn[0], SWT.CENTER);
		label_btn1.setBackground(SharedColors.COLOR_WHITE);
		// Clicking an unselected toggle clears all nine through InitImage, selects this one and
		// applies its type. Clicking the selected one deselects it, and its close action falls
		// back to General.
		label_btn1.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn1) {
					InitImage();
					isClick_btn1 = true;
					label_btn1.setImage(IMG_BUTTON1_TOGGLE);
					btn1_OpenAction();
				} else {
					isClick_btn1 = false;
					label_btn1.setImage(IMG_BUTTON1_OVER);
					btn1_CloseAction();
				}
			}
		});
		// Hover images change only while the toggle is not selected, so the TOGGLE image is never
		// replaced by OVER or NONE.
		label_btn1.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				if(!isClick_btn1) label_btn1.setImage(IMG_BUTTON1_OVER);
			}
			public void mouseExit(MouseEvent e) {
				if(!isClick_btn1) label_btn1.setImage(IMG_BUTTON1_NONE);
			}
		});
		label_btn1.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn1.setBounds(1,  0, 20, 20);
		// General starts selected, as First_Action would set it, but no open action runs here, so
		// PlanOption and the status view are not touched while the dialog is built.
		isClick_btn1 = true;
		label_btn1.setImage(IMG_BUTTON1_TOGGLE);
		////////////////////////////////////////////
		////////////////////////////////////////////
		composite_btn[1] = new Composite(shell, SWT.BORDER);
		composite_btn[1].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[1].setLayout(null);
		composite_btn[1].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[1].setBounds(30, 29, 26, 25);
		
		label_btn2 = new Label(composite_btn[1], SWT.CENTER);
		label_btn2.setBackground(SharedColors.COLOR_WHITE);
		// Same toggle pattern as the General button, applied to Reefer; deselecting it falls back
		// to General.
		label_btn2.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn2) {
					InitImage();
					isClick_btn2 = true;
					label_btn2.setImage(IMG_BUTTON2_TOGGLE);
					btn2_OpenAction();
				} else {
					isClick_btn2 = false;
					label_btn2.setImage(IMG_BUTTON2_OVER);
					btn2_CloseAction();
				}
			}
		});
		label_btn2.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				if(!isClick_btn2) label_btn2.setImage(IMG_BUTTON2_OVER);
			}
			public void mouseExit(MouseEvent e) {
				if(!isClick_btn2) label_btn2.setImage(IMG_BUTTON2_NONE);
			}
		});
		label_btn2.setImage(IMG_BUTTON2_NONE);
		label_btn2.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn2.setBounds(1,  0, 20, 20);
		////////////////////////////////////////////
		////////////////////////////////////////////
		composite_btn[2] = new Composite(shell, SWT.BORDER);
		composite_btn[2].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[2].setLayout(null);
		composite_btn[2].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[2].setBounds(55, 29, 26, 25);
		
		label_btn3 = new Label(composite_btn[2], SWT.CENTER);
		label_btn3.setBackground(SharedColors.COLOR_WHITE);
		// Same toggle pattern for Flat Rack; every remaining button repeats it with its own images
		// and open action.
		label_btn3.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn3) {
					InitImage();
					isClick_btn3 = true;
					label_btn3.setImage(IMG_BUTTON3_TOGGLE);
					btn3_OpenAction();
				} else {
					isClick_btn3 = false;
					label_btn3.setImage(IMG_BUTTON3_OVER);
					btn3_CloseAction();
				}
			}
		});
		label_btn3.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				if(!isClick_btn3) label_btn3.setImage(IMG_BUTTON3_OVER);
			}
			public void mouseExit(MouseEvent e) {
				if(!isClick_btn3) label_btn3.setImage(IMG_BUTTON3_NONE);
			}
		});
		label_btn3.setImage(IMG_BUTTON3_NONE);
		label_btn3.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn3.setBounds(1,  0, 20, 20);
		////////////////////////////////////////////
		////////////////////////////////////////////
		composite_btn[3] = new Composite(shell, SWT.BORDER);
		composite_btn[3].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[3].setLayout(null);
		composite_btn[3].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[3].setBounds(80, 29, 26, 25);
		
		label_btn4 = new Label(composite_btn[3], SWT.CENTER);
		label_btn4.setBackground(SharedColors.COLOR_WHITE);
		label_btn4.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn4) {
					InitImage();
					isClick_btn4 = true;
					label_btn4.setImage(IMG_BUTTON4_TOGGLE);
					btn4_OpenAction();
				} else {
					isClick_btn4 = false;
					label_btn4.setImage(IMG_BUTTON4_OVER);
					btn4_CloseAction();
				}
			}
		});
		label_btn4.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				if(!isClick_btn4) label_btn4.setImage(IMG_BUTTON4_OVER);
			}
			public void mouseExit(MouseEvent e) {
				if(!isClick_btn4) label_btn4.setImage(IMG_BUTTON4_NONE);
			}
		});
		label_btn4.setImage(IMG_BUTTON4_NONE);
		label_btn4.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn4.setBounds(1,  0, 20, 20);
		////////////////////////////////////////////
		////////////////////////////////////////////
		composite_btn[4] = new Composite(shell, SWT.BORDER);
		composite_btn[4].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[4].setLayout(null);
		composite_btn[4].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[4].setBounds(105, 29, 26, 25);
		
		label_btn5 = new Label(composite_btn[4], SWT.CENTER);
		label_btn5.setBackground(SharedColors.COLOR_WHITE);
		label_btn5.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn5) {
					InitImage();
					isClick_btn5 = true;
					label_btn5.setImage(IMG_BUTTON5_TOGGLE);
					btn5_OpenAction();
				} else {
					isClick_btn5 = false;
					label_btn5.setImage(IMG_BUTTON5_OVER);
					btn5_CloseAction();
				}
			}
		});
		label_btn5.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				if(!isClick_btn5) label_btn5.setImage(IMG_BUTTON5_OVER);
			}
			public void mouseExit(MouseEvent e) {
				if(!isClick_btn5) label_btn5.setImage(IMG_BUTTON5_NONE);
			}
		});
		label_btn5.setImage(IMG_BUTTON5_NONE);
		label_btn5.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn5.setBounds(1,  0, 20, 20);
		////////////////////////////////////////////
		////////////////////////////////////////////
		composite_btn[5] = new Composite(shell, SWT.BORDER);
		composite_btn[5].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[5].setLayout(null);
		composite_btn[5].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[5].setBounds(130, 29, 26, 25);
		
		label_btn6 = new Label(composite_btn[5], SWT.CENTER);
		label_btn6.setBackground(SharedColors.COLOR_WHITE);
		label_btn6.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn6) {
					InitImage();
					isClick_btn6 = true;
					label_btn6.setImage(IMG_BUTTON6_TOGGLE);
					btn6_OpenAction();
				} else {
					isClick_btn6 = false;
					label_btn6.setImage(IMG_BUTTON6_OVER);
					btn6_CloseAction();
				}
			}
		});
		label_btn6.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				if(!isClick_btn6) label_btn6.setImage(IMG_BUTTON6_OVER);
			}
			public void mouseExit(MouseEvent e) {
				if(!isClick_btn6) label_btn6.setImage(IMG_BUTTON6_NONE);
			}
		});
		label_btn6.setImage(IMG_BUTTON6_NONE);
		label_btn6.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn6.setBounds(1,  0, 20, 20);
		////////////////////////////////////////////
		////////////////////////////////////////////
		composite_btn[6] = new Composite(shell, SWT.BORDER);
		composite_btn[6].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[6].setFont(SharedColors.SYSTEM_FONT_9);
		// The seventh cell wraps to the second row at x 5, y 53, matching resetButton's layout for
		// the default width.
		composite_btn[6].setBounds(5, 53, 26, 25);
		composite_btn[6].setLayout(null);
		
		label_btn7 = new Label(composite_btn[6], SWT.CENTER);
		label_btn7.setBackground(SharedColors.COLOR_WHITE);
		label_btn7.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn7) {
					InitImage();
					isClick_btn7 = true;
					label_btn7.setImage(IMG_BUTTON7_TOGGLE);
					btn7_OpenAction();
				} else {
					isClick_btn7 = false;
					label_btn7.setImage(IMG_BUTTON7_OVER);
					btn7_CloseAction();
				}
			}
		});
		label_btn7.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				if(!isClick_btn7) label_btn7.setImage(IMG_BUTTON7_OVER);
			}
			public void mouseExit(MouseEvent e) {
				if(!isClick_btn7) label_btn7.setImage(IMG_BUTTON7_NONE);
			}
		});
		label_btn7.setImage(IMG_BUTTON7_NONE);
		label_btn7.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn7.setBounds(1,  0, 20, 20);
		////////////////////////////////////////////
		////////////////////////////////////////////
		composite_btn[7] = new Composite(shell, SWT.BORDER);
		composite_btn[7].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[7].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[7].setBounds(30, 53, 26, 25);
		composite_btn[7].setLayout(null);
		
		label_btn8 = new Label(composite_btn[7], SWT.CENTER);
		label_btn8.setBackground(SharedColors.COLOR_WHITE);
		label_btn8.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn8) {
					InitImage();
					isClick_btn8 = true;
					label_btn8.setImage(IMG_BUTTON8_TOGGLE);
					btn8_OpenAction();
				} else {
					isClick_btn8 = false;
					label_btn8.setImage(IMG_BUTTON8_OVER);
					btn8_CloseAction();
				}
			}
		});
		label_btn8.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				if(!isClick_btn8) label_btn8.setImage(IMG_BUTTON8_OVER);
			}
			public void mouseExit(MouseEvent e) {
				if(!isClick_btn8) label_btn8.setImage(IMG_BUTTON8_NONE);
			}
		});
		label_btn8.setImage(IMG_BUTTON8_NONE);
		label_btn8.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn8.setBounds(1,  0, 20, 20);
		////////////////////////////////////////////
		////////////////////////////////////////////
		composite_btn[8] = new Composite(shell, SWT.BORDER);
		composite_btn[8].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[8].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[8].setBounds(55, 53, 26, 25);
		composite_btn[8].setLayout(null);
		
		label_btn9 = new Label(composite_btn[8], SWT.CENTER);
		label_btn9.setBackground(SharedColors.COLOR_WHITE);
		label_btn9.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn9) {
					InitImage();
					isClick_btn9 = true;
					label_btn9.setImage(IMG_BUTTON9_TOGGLE);
					btn9_OpenAction();
				} else {
					isClick_btn9 = false;
					label_btn9.setImage(IMG_BUTTON9_OVER);
					btn9_CloseAction();
				}
			}
		});
		label_btn9.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				if(!isClick_btn9) label_btn9.setImage(IMG_BUTTON9_OVER);
			}
			public void mouseExit(MouseEvent e) {
				if(!isClick_btn9) label_btn9.setImage(IMG_BUTTON9_NONE);
			}
		});
		label_btn9.setImage(IMG_BUTTON9_NONE);
		label_btn9.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn9.setBounds(1,  0, 20, 20);
		
		/////////////////////////////////////////////////////////
		// plan option listener add
		PlanOption.setPlanOptionListener(this);
		/////////////////////////////////////////////////////////
		
		// Tooltip 
		this.setTooltip();
		
        // Assumes the active window's first tab-list control is a RibbonTabFolder whose first tab
        // is a RibbonTabWithPerspective. An empty tab list or any other types throw here. The
        // folder found is handed to setSelectionListner.
        RibbonTabWithPerspective rtp = (RibbonTabWithPerspective) ((RibbonTabFolder) PlatformUI
                .getWorkbench().getActiveWorkbenchWindow().getShell().getTabList()[0]).getTabs().get(0);
        RibbonTabFolder rt = rtp.getTabFolder();
        setSelectionListner(shell, rt);
            
		// Taken after placement and after all widgets exist, so conditionPoint holds the shell's
		// starting location.
		conditionPoint = getShell().getLocation();
	}
	
	/**
	 * Clears every selection flag and shows every idle image. Callers then select exactly one
	 * toggle, which keeps the one-selected rule. It does not touch PlanOption or the status view.
	 */
	private void InitImage() {
		isClick_btn1 	= false;
		isClick_btn2 	= false;
		isClick_btn3 	= false;
		isClick_btn4 	= false;
		isClick_btn5 	= false;
		isClick_btn6 	= false;
		isClick_btn7 	= false;
		isClick_btn8 	= false;
		isClick_btn9 	= false;
		
		label_btn1.setImage(IMG_BUTTON1_NONE);
		label_btn2.setImage(IMG_BUTTON2_NONE);
		label_btn3.setImage(IMG_BUTTON3_NONE);
		label_btn4.setImage(IMG_BUTTON4_NONE);
        label_btn5.setImage(IMG_BUTTON5_NONE);
        label_btn6.setImage(IMG_BUTTON6_NONE);
        label_btn7.setImage(IMG_BUTTON7_NONE);
        label_btn8.setImage(IMG_BUTTON8_NONE);
        label_btn9.setImage(IMG_BUTTON9_NONE);
	}
	
	/**
	 * Fallback selection used by every close action: marks General as selected and applies it. It
	 * leaves the other flags alone, which is enough only because the clicked toggle was the single
	 * selected one and has just been cleared.
	 */
	private void First_Action() {
		isClick_btn1  = true;
		label_btn1.setImage(IMG_BUTTON1_TOGGLE);
		btn1_OpenAction();
	}
	
	private void btn1_OpenAction() {
		// findView returns null when the view is not open in the active page, and every open action
		// then skips the view update. window is the active workbench window captured when
		// this dialog was constructed.
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.ChangeContainerType_General();
        // Writes the shared option only when it differs, so a changeCntrType callback carrying the
        // same value does not set it again.
        if(!CntrProperty.CNTR_NORMAL.equals(PlanOption.getCntrType())){
            PlanOption.setCntrType(CntrProperty.CNTR_NORMAL);
        }
	}
	
	/**
	 * Deselecting General re-selects it straight away. The click handler shows OVER, then this
	 * restores TOGGLE, so a click can never leave General off.
	 */
	private void btn1_CloseAction() {
		First_Action();
	}

	/**
	 * Same pattern as btn1_OpenAction for Reefer. The other open actions differ only in the
	 * status-view method they call and the CntrProperty constant they write.
	 */
	private void btn2_OpenAction() {
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.ChangeContainerType_Reefer();
        if(!CntrProperty.CNTR_REEFER.equals(PlanOption.getCntrType())){
            PlanOption.setCntrType(CntrProperty.CNTR_REEFER);
        }
	}
	
	private void btn2_CloseAction() {
		First_Action();
	}
	
	private void btn3_OpenAction() {
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.ChangeContainerType_Flat_Rack();
        if(!CntrProperty.CNTR_FLATRACK.equals(PlanOption.getCntrType())){
            PlanOption.setCntrType(CntrProperty.CNTR_FLATRACK);
        }
	}
	
	private void btn3_CloseAction() {
		First_Action();
	}

	private void btn4_OpenAction() {
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.ChangeContainerType_Open_Top();
        if(!CntrProperty.CNTR_OPENTOP.equals(PlanOption.getCntrType())){
            PlanOption.setCntrType(CntrProperty.CNTR_OPENTOP);
        }
	}
	
	private void btn4_CloseAction() {
		First_Action();
	}
	
	private void btn5_OpenAction() {
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.ChangeContainerType_Plat_Form();
        if(!CntrProperty.CNTR_PLATFORM.equals(PlanOption.getCntrType())){
            PlanOption.setCntrType(CntrProperty.CNTR_PLATFORM);
        }
	}
	
	private void btn5_CloseAction() {
		First_Action();
	}
	
	private void btn6_OpenAction() {
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.ChangeContainerType_Tank();
        if(!CntrProperty.CNTR_TANK.equals(PlanOption.getCntrType())){
            PlanOption.setCntrType(CntrProperty.CNTR_TANK);
        }
	}
	
	private void btn6_CloseAction() {
		First_Action();
	}
	
	private void btn7_OpenAction() {
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.ChangeContainerType_Open_Side();
        if(!CntrProperty.CNTR_OPENSIDE.equals(PlanOption.getCntrType())){
            PlanOption.setCntrType(CntrProperty.CNTR_OPENSIDE);
        }
	}
	
	private void btn7_CloseAction() {
		First_Action();
	}

	private void btn8_OpenAction() {
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.ChangeContainerType_Ventilated();
        if(!CntrProperty.CNTR_VENTILAT.equals(PlanOption.getCntrType())){
            PlanOption.setCntrType(CntrProperty.CNTR_VENTILAT);
        }
	}
	
	private void btn8_CloseAction() {
		First_Action();
	}
	
	private void btn9_OpenAction() {
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.ChangeContainerType_Super_Rack();
        if(!CntrProperty.CNTR_SUPERRACK.equals(PlanOption.getCntrType())){
            PlanOption.setCntrType(CntrProperty.CNTR_SUPERRACK);
        }
	}
	
	private void btn9_CloseAction() {
		First_Action();
	}

	/**
	 * Tooltips carry the type names, since the buttons themselves show only images.
	 */
	private void setTooltip() {
		label_btn1.setToolTipText("General");
        label_btn2.setToolTipText("Reefer");
        label_btn3.setToolTipText("Flat Rack");
        label_btn4.setToolTipText("Open Top");
        label_btn5.setToolTipText("Plat Form");
        label_btn6.setToolTipText("Tank");
        label_btn7.setToolTipText("Open Side");
        label_btn8.setToolTipText("Ventilated");
        label_btn9.setToolTipText("Super Rack");
	}
	
	/**
	 * Only changeCntrType reacts to plan-option notifications; this and the other empty callbacks
	 * below have no effect on the palette.
	 */
	@Override
	public void change2ndPod(PortModel pod2) {}

	@Override
	public void changeCargoType(String value) {}

	@Override
	public void changeCntrType(String value) {
        if(CntrProperty.CNTR_REEFER.equals(value)){
            InitImage();
            isClick_btn2 = true;
            label_btn2.setImage(IMG_BUTTON2_TOGGLE);
            // Running the open action again updates the status view, but PlanOption is not set a
            // second time because the value already matches.
            btn2_OpenAction();
            currentSelectionIndex = 1;
        }else if(CntrProperty.CNTR_NORMAL.equals(value)){
            InitImage();
            isClick_btn1 = true;
            label_btn1.setImage(IMG_BUTTON1_TOGGLE);
            btn1_OpenAction();
            currentSelectionIndex = 0;
        }else if(CntrProperty.CNTR_FLATRACK.equals(value)){
            InitImage();
            isClick_btn3 = true;
            label_btn3.setImage(IMG_BUTTON3_TOGGLE);
            btn3_OpenAction();
            currentSelectionIndex = 2;
        }else if(CntrProperty.CNTR_OPENTOP.equals(value)){
            InitImage();
            isClick_btn4 = true;
            label_btn4.setImage(IMG_BUTTON4_TOGGLE);
            btn4_OpenAction();
            currentSelectionIndex = 3;
        }else if(CntrProperty.CNTR_PLATFORM.equals(value)){
            InitImage();
            isClick_btn5 = true;
            label_btn5.setImage(IMG_BUTTON5_TOGGLE);
            btn5_OpenAction();
            currentSelectionIndex = 4;
        }else if(CntrProperty.CNTR_TANK.equals(value)){
            InitImage();
            isClick_btn6 = true;
            label_btn6.setImage(IMG_BUTTON6_TOGGLE);
            btn6_OpenAction();
            currentSelectionIndex = 5;
        }else if(CntrProperty.CNTR_OPENSIDE.equals(value)){
            InitImage();
            isClick_btn7 = true;
            label_btn7.setImage(IMG_BUTTON7_TOGGLE);
            btn7_OpenAction();
            currentSelectionIndex = 6;
        }else if(CntrProperty.CNTR_VENTILAT.equals(value)){
            InitImage();
            isClick_btn8 = true;
            label_btn8.setImage(IMG_BUTTON8_TOGGLE);
            btn8_OpenAction();
            currentSelectionIndex = 7;
        }else if(CntrProperty.CNTR_SUPERRACK.equals(value)){
            InitImage();
            isClick_btn9 = true;
            label_btn9.setImage(IMG_BUTTON9_TOGGLE);
            btn9_OpenAction();
            currentSelectionIndex = 8;
        }
	}

	@Override
	public void changeDgClass(String value) {}

	@Override
	public void changeHI1(String value) {}

	@Override
	public void changeHI2(String value) {}

	@Override
	public void changeHeight(String value) {}

	@Override
	public void changeLength(String value) {}

	@Override
	public void changeNewCbf(Cbf cbf) {}

	@Override
	public void changeOperator(String value) {}

	@Override
	public void changePod(PortModel pod) {}

	@Override
	public void changePol(PortModel pol) {}

	@Override
	public void changeWgtGroup(String value) {}
	
	@Override
	public void startWarning(boolean stop) {}

	@Override
	protected void registDialog() {
		Activator.setAbstractContainerTypeDialog(this);
	}

	@Override
	protected void setHeaderParent(boolean isParent) {
		
		if(isParent) {
			label_title.getDisplay().syncExec(new Runnable() {
				public void run() {
					label_title.setImage(IMG_TITLE_CONTAINER_TYPE_160_P);
					setChildrenActive();
				}
			});
		} else {
			label_title.getDisplay().syncExec(new Runnable() {
				public void run() {
					label_title.setImage(IMG_TITLE_CONTAINER_TYPE_160);
				}
			});
		}
	}
	
	/**
	 * Returns to General and pushes it to PlanOption and the status view. Unlike First_Action it
	 * clears the other flags first, so it is valid from any selection state.
	 */
	public void resetDialog() {
		InitImage();
		isClick_btn1 = true;
		label_btn1.setImage(IMG_BUTTON1_TOGGLE);
		btn1_OpenAction();
	}

	@Override
	public void resetButton() {
		int nCompositeSize = composite_btn.length;
		int isValues = (shell.getSize().x - 8) / 25;
		int nNum_y = 29;
		int nCount = 0;
		for(int x = 0; x < nCompositeSize; x++) {
			// Starts a new row at every multiple of isValues; the x != 0 test keeps the first cell
			// on the first row.
			if(x % isValues == 0 && x != 0) {
				nNum_y += 24;
				nCount = 0;
				composite_btn[x].setBounds(5+(nCount*25), nNum_y, 26, 25);
			} else {
				composite_btn[x].setBounds(5+(nCount*25), nNum_y, 26, 25);
			}
			nCount++;
		}
		// Width is snapped to whole cells plus margins and height is the last row's y plus 28, so
		// this overrides any size set before the call.
		shell.setSize(5+(25*isValues)+7, 28+nNum_y);
		
		label_center.setSize(shell.getSize().x, 27);
		label_center.redraw();
		
		// Same visibility thresholds as the live resize, but tested against the snapped width
		// rather than the pointer position.
		if(shell.getSize().x < 81) {
			label_isType.setVisible(true);
		} else {
			label_isType.setVisible(false);
		}
		if(shell.getSize().x < 55) {
			label_isContainer.setVisible(true);
		} else {
			label_isContainer.setVisible(false);
		}
		
		label_close.setBounds(shell.getSize().x - 26,  2, 20, 23);
		label_close.redraw();
		label_end.setLocation(shell.getSize().x - 5,  0);
		label_end.redraw();
		shell.redraw();
	}
	
	@Override
	public void checkDialog() {
		try {
			moveUtil = PalletMoveUtil.getInstance();
			moving = true;
			checkNeighbor = false;
			noticeIndependent();
			// if this dialog move, this family become independent
			removeDeadSon();
			
			moving = false;
			checkNeighbor = true;
			OverlapCheck();
			moveUtil.IsFollowingPallet1(dialog);
		} catch(Exception e) {
			log.error(e);
		}
	}

    @Override
    public void setCurrentSzTpToSystem() {
        switch(currentSelectionIndex){
            case 0 : btn1_OpenAction(); break; 
            case 1 : btn2_OpenAction(); break; 
            case 2 : btn3_OpenAction(); break; 
            case 3 : btn4_OpenAction(); break; 
            case 4 : btn5_OpenAction(); break; 
            case 5 : btn6_OpenAction(); break; 
            case 6 : btn7_OpenAction(); break; 
            case 7 : btn8_OpenAction(); break; 
            case 8 : btn9_OpenAction(); break; 
        }
        
    }
}
