/*
 * A small floating palette of seven toggle labels that picks the current planning mode, with only
 * one label shown as selected at a time. Choosing a label clears all seven, marks the chosen one,
 * updates PlanStatusView if that view is open, and writes a mode number (0 to 5, or 8) into
 * PlanOption. The shell can be dragged by its header labels, taking nearby palettes with it, and
 * resized by its right edge, after which resetButton reflows the buttons into rows. open builds
 * everything and registers the palette as a PlanOption listener, so changeMode keeps the buttons
 * in step with mode changes made elsewhere; the listener is removed when the shell closes.
 */
package com.evratia.client.plan.dialog.pallet;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.RibbonTabWithPerspective;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.dialog.pallet.util.PalletMoveUtil;
import com.evratia.client.plan.menu.ui.part.IPlanModeListener;
import com.evratia.client.plan.menu.ui.part.PlanStatusView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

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

public class PlanningModeDialog extends AbstractDialog implements IPlanModeListener{

	/**
	 * Only checkDialog writes to this logger, and only when that method catches an exception.
	 */
	private static Logger log = Logger.getLogger(PlanningModeDialog.class);
	/**
	 * Set to this at the end of createContents so the shell-close listener can pass the same
	 * instance to removePlanModeListener.
	 */
	private PlanningModeDialog modeDialog = null;

	public static int height = 57;
	protected Object result = null;
	/**
	 * Pointer position at the last press, in coordinates of the widget that was pressed; drags and
	 * resizes measure pointer travel from here.
	 */
	protected int mx = 0, my = 0;
	/**
	 * Seven mode labels, each sitting inside the matching slot of composite_btn (label_btn1 in
	 * slot 0, and so on).
	 */
	private Label label_btn1 = null,label_btn2 = null,label_btn3 = null,label_btn4 = null,label_btn5 = null,label_btn6 = null,label_btn7 = null;
	/**
	 * Parallel to the labels: true means that label currently shows its TOGGLE image; InitImage
	 * clears all seven before one is set again.
	 */
	private boolean isClick_btn1 = false,isClick_btn2 = false,isClick_btn3 = false,isClick_btn4 = false,isClick_btn5 = false,isClick_btn6 = false,isClick_btn7 = false;
	private PalletMoveUtil moveUtil = null;
	/**
	 * The drag handlers read this after each checkConditionPoint call and stop collecting
	 * followers once it is null.
	 */
	private Shell doanShell = null;
	/**
	 * Rebuilt on every drag move event from the doanShell values collected in that event.
	 */
	private ArrayList<Shell> aDownShell = null;
	/**
	 * Captured once at construction; the open actions use its active page to look up
	 * PlanStatusView.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private PlanStatusView planStatusView = null;

	private Label label_title = null;
	private Label label_close = null;
	private Label label_end = null;
	private Label label_isMode = null;
	private Label label_isPlanning = null;

	/**
	 * Shell width and height at the moment of a press; the resize code adds pointer travel to
	 * these.
	 */
	private int nTotal_x = 0,nTotal_y = 0;
	/**
	 * Order of this array is the order resetButton lays the buttons out, left to right and then
	 * row by row.
	 */
	private Composite[]composite_btn = new Composite[7];

	//=============cursor, Image
	private final Cursor CURSOR_NONE = ResourceManager.getCursor(SWT.CURSOR_ARROW);
	/**
	 * The east-west cursor also serves as the resize marker: the move and release handlers resize
	 * only while the shell shows this cursor.
	 */
	private final Cursor CURSOR_SIZEE = ResourceManager.getCursor(SWT.CURSOR_SIZEE);
	private final Cursor CURSOR_SIZEN = ResourceManager.getCursor(SWT.CURSOR_SIZEN);
	private final Cursor CURSOR_HAND = ResourceManager.getCursor(SWT.CURSOR_HAND);

	/**
	 * Header images; the _P variant of the title is swapped in by setHeaderParent when this
	 * palette becomes a parent.
	 */
	private final Image IMG_TITLE_1 = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_1.png");
	private final Image IMG_TITLE_X = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_x_bg.png");
	private final Image IMG_TITLE_END = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_end.png");
	private final Image IMG_TITLE_PLANNING_MODE_160 = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_Planning_Mode_160.png");
	private final Image IMG_TITLE_PLANNING_MODE_160_P = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_Planning_Mode_160_p.png");

	/**
	 * Each button has three images: TOGGLE while selected, OVER while hovered but not selected,
	 * NONE when idle.
	 */
	private final Image IMG_BUTTON1_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Plan_toggle.png");
	private final Image IMG_BUTTON1_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Plan_over.png");
	private final Image IMG_BUTTON1_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Plan.png");

	private final Image IMG_BUTTON2_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Shifting_toggle.png");
	private final Image IMG_BUTTON2_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Shifting_over.png");
	private final Image IMG_BUTTON2_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Shifting.png");

	private final Image IMG_BUTTON3_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_COD_toggle.png");
	private final Image IMG_BUTTON3_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_COD_over.png");
	private final Image IMG_BUTTON3_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_COD.png");

	private final Image IMG_BUTTON4_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Empty_COD_toggle.png");
	private final Image IMG_BUTTON4_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Empty_COD_over.png");
	private final Image IMG_BUTTON4_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Empty_COD.png");

	private final Image IMG_BUTTON5_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Move_toggle.png");
	private final Image IMG_BUTTON5_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Move_over.png");
	private final Image IMG_BUTTON5_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Move.png");

	private final Image IMG_BUTTON6_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Inquiry_toggle.png");
	private final Image IMG_BUTTON6_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Inquiry_over.png");
	private final Image IMG_BUTTON6_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Inquiry.png");

	private final Image IMG_BUTTON7_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Copy_toggle.png");
	private final Image IMG_BUTTON7_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Copy_over.png");
	private final Image IMG_BUTTON7_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/PlanningMode_Copy.png");



	//===============================================================method====================================================
	/**
	 * Create the dialog
	 *
	 * @param parent
	 */

	public PlanningModeDialog(Shell parent) {
		// The SWT.NONE style is kept by the superclass and later passed to the new Shell through
		// getStyle().
		super(parent, SWT.NONE);
		// Stored here and copied onto the shell in createContents once the shell exists.
		setText("Planning Mode");
	}

	/**
	 * Open the dialog
	 *
	 * @return the result
	 */
	public Object open() {
		// Builds the shell and every widget before the shell is shown; nothing is visible until
		// this returns.
		createContents();
		// The inherited dialog field is what the release handlers hand to IsFollowingPallet1.
		dialog = this;
		shell.open();
		shell.layout();
		// Returns right after opening, without running an event loop, so the palette stays
		// modeless and the caller gets result as it is at that moment.
		return result;
	}

	/**
	 * Create contents of the dialog
	 */
	private void createContents() {
		shell = new Shell(getParent(), getStyle());
		// Undoes the registration made near the end of createContents; modeDialog is already set
		// by then because both happen before the shell can be closed.
		shell.addShellListener(new ShellAdapter() {
			public void shellClosed(ShellEvent e) {
				PlanOption.removePlanModeListener(modeDialog);
			}
		});

		// Handles pointer movement over the bare shell area, which is where the right-edge resize
		// starts.
		shell.addMouseMoveListener( new MouseMoveListener() {
			int xValue = 0;
			public void mouseMove(MouseEvent e) {
				// When no button is held, every move first resets the arrow, so the resize cursor
				// shows only while the pointer is on the edge column.
				if(!resize)
					shell.setCursor(CURSOR_NONE);

				// The east-west cursor appears only on the single pixel column three pixels inside
				// the right edge.
				if(e.x == shell.getSize().x-3 || e.x == shell.getSize().x-3) {
					shell.setCursor(CURSOR_SIZEE);
				}
				// resize is set by any press on the shell, so the width follows the pointer only
				// if the east-west cursor was already showing when the button went down.
				if(resize) {
					// New width is the width at press plus horizontal travel, e.g. pressing at
					// x=159 on a 162-wide shell and moving to x=120 gives 162 + (120 - 159) = 123.
					xValue = nTotal_x + (e.x - mx);
					if(shell.getCursor().equals(CURSOR_SIZEE))
					{
						// Pointer positions outside 35..161 are ignored, which keeps the live
						// width roughly between the one-column and six-column sizes.
						if(e.x >= 35  && e.x <= 161)
						{
							if( mx <=e.x ) {
								shell.setCursor(CURSOR_SIZEE);
								shell.setSize(xValue, shell.getSize().y);
								label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);
								label_close.redraw();

								// These cover parts of the title image as the palette narrows;
								// here the pointer x is tested, while resetButton tests the final
								// shell width.
								if(e.x < 105)
									label_isMode.setVisible(true);
								else
									label_isMode.setVisible(false);

								if(e.x < 54)
									label_isPlanning.setVisible(true);
								else
									label_isPlanning.setVisible(false);

								return;

							} else if(mx > e.x) {
								shell.setCursor(CURSOR_SIZEE);
								shell.setSize(xValue, shell.getSize().y);
								label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);
								label_close.redraw();
								if(e.x < 105)
									label_isMode.setVisible(true);
								else
									label_isMode.setVisible(false);
								if(e.x < 54)
									label_isPlanning.setVisible(true);
								else
									label_isPlanning.setVisible(false);

								return;
							}
						}
					}
				}
			}
		});

		shell.addMouseListener( new MouseAdapter() {
			int xValue = 0, yValue = 0;
			@Override
			public void mouseUp(MouseEvent e) {
				// Only a release that ends a resize changes the size; ordinary clicks on the shell
				// just fall through to the state reset below.
				if(shell.getCursor().equals(CURSOR_SIZEN) || shell.getCursor().equals(CURSOR_SIZEE)){
					xValue = nTotal_x + (e.x - mx);
					// Height follows vertical travel in the same way, but resetButton recomputes
					// it from the row count right after.
					yValue = nTotal_y + (e.y - my);

					// Widths under 36 snap to 38 and widths over 162 snap to 162, both with height
					// 60; this lower bound keeps resetButton's column count at least 1.
					if( xValue < 36 ) {
						xValue = 38;
						yValue = 60;
					}else if( xValue > 162 ) {
						xValue = 162;
						yValue = 60;
					}
					shell.setSize(xValue, yValue);

					// Snaps the rough width to whole button columns and repositions the header
					// pieces, so the size set just above is only a first guess.
					resetButton();
					savePostionToPerspective();
				}
				// Clearing the press point and the flag ends the resize, so later moves go back to
				// cursor tracking only.
				mx = 0; my = 0;
				resize = false;
			}
			@Override
			public void mouseDown(MouseEvent e) {
				// Save cursor position

				mx = e.x;
				// Records where the press happened and the size at that moment; both are the base
				// for the width and height worked out on move and release.
				my = e.y;
				resize = true;
				nTotal_x = shell.getSize().x;
				nTotal_y = shell.getSize().y;
			}
		});

		shell.addMouseTrackListener(new MouseTrackAdapter () {
			public void mouseExit (MouseEvent e) {
				shell.setCursor(CURSOR_NONE);
			}
		});
		// Alpha 255 is fully opaque.
		shell.setBackground(SharedColors.COLOR_WHITE);
		shell.setAlpha(255);
		// 162 wide fits six 25-pixel columns in the first row, with the seventh button on a second
		// row.
		shell.setSize(162, 83);
		// Publishes the shell through Activator so other parts of the plugin can reach it.
		Activator.setPlanningModeDialog(shell);
		Shell PortDialog = Activator.getPortDialog();
		// Docks below the port palette when one exists: directly under it, overlapping by one
		// pixel, if it is still open, or near the right side of the parent window at y=340 if it
		// was disposed; with no port palette the default location stays.
		if( PortDialog != null) {
			if( PortDialog.isDisposed() ) {
				shell.setLocation(shell.getParent().getShell().getLocation().x + shell.getParent().getShell().getSize().x - (shell.getSize().x + 50), 340);
			} else {
				shell.setLocation(PortDialog.getLocation().x, PortDialog.getLocation().y +(PortDialog.getSize().y-1));
			}
		}
		shell.setText(getText());

		label_close = new Label(shell, SWT.NONE);
		label_close.setBackground(SharedColors.COLOR_WHITE);
		label_close.addMouseMoveListener( new MouseMoveListener() {
			public void mouseMove(MouseEvent e){
				label_close.setCursor(CURSOR_HAND);
			}
		});
		label_close.addMouseListener( new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				shell.close();
			}
		});
		label_close.setImage(IMG_TITLE_X);
		label_close.setFont(SharedColors.SYSTEM_FONT_9);
		// Placed relative to the current width; the resize paths repeat this call because the
		// close box must follow the right edge.
		label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);

		// A three-pixel strip at the right end of the header; it is also a drag handle with the
		// same handlers as the title labels.
		label_end = new Label(shell, SWT.NONE);
		label_end.setBackgroundImage(IMG_TITLE_END);
		label_end.setFont(SharedColors.SYSTEM_FONT_9);
		label_end.setBounds(shell.getSize().x - 4, 0, 3, 27);
		// Drags the palette while a header press is held; the same body is attached to each header
		// label.
		label_end.addMouseMoveListener( new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);
				// moving is set by the header mouseDown and cleared by mouseUp, so plain hovering
				// does nothing here.
				if(moving) {
					moveUtil = PalletMoveUtil.getInstance();
					aDownShell = new ArrayList<Shell>();
					int nCnt = 0;
					boolean isNull = true;
					// While neighbour checking is on, each pass calls checkConditionPoint with
					// twice the move range and appends doanShell, stopping at the first null or
					// after 10 entries.
					while(isNull){
						if(!checkNeighbor) {
							checkConditionPoint(moveUtil.getiRange() * 2);
						}
						if(doanShell == null){
							isNull = false;
						} else {
							aDownShell.add(doanShell);
							if(++nCnt == 10) isNull = false;
						}
					}
					if(moving) {
						// e.x is relative to the label, which moves with the shell, so e.x - mx is
						// the travel since the last event; pressing at (40,10) and getting (45,12)
						// moves the shell 5 right and 2 down, after which the pointer is back at
						// (40,10) in label terms.
						shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
						// Shells attached as children through the superclass get the same offset
						// as this shell.
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}
					// Each collected follower is shifted by the same offset and then lined up with
					// this shell's left edge.
					for(int x=0; x<aDownShell.size(); x++){
						if(aDownShell.get(x) == null ) break;
						if(!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation(aDownShell.get(x).getLocation().x + e.x - mx, aDownShell.get(x).getLocation().y + e.y - my);

							if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}
							// When this shell's bottom edge falls inside the first follower's
							// vertical span, that follower is pinned flush under the shell; the
							// switch acts on index 0 only.
							if(shell.getLocation().y+shell.getSize().y >= aDownShell.get(x).getLocation().y
									&& shell.getLocation().y+shell.getSize().y <= aDownShell.get(x).getLocation().y+aDownShell.get(x).getSize().y) {
								switch(x){
								case 0:
									aDownShell.get(x).setLocation(shell.getLocation().x, shell.getLocation().y+shell.getSize().y);
									break;
								}
							}
						}
					}
				}
			}
		});

		label_end.addMouseListener( new MouseListener() {

			// Release order matters: the flags are cleared first so OverlapCheck and
			// IsFollowingPallet1 see a finished move, and the position is saved last.
			public void mouseUp(MouseEvent e) {
				moveUtil = PalletMoveUtil.getInstance();
				// setMoveShell gets 255 on release and 130 on press, bracketing each drag.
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
				// Detaches this palette from its group and drops disposed children before the
				// first move event arrives.
				noticeIndependent();
				removeDeadSon();
			}

			public void mouseDoubleClick(MouseEvent e) {
				// A double click on any header label asks the superclass to lay out all palettes.
				arrangePallets();
			}
		});

		// Hidden until the palette gets narrow; covers the left part of the title from x=4 to
		// x=64.
		label_isPlanning = new Label(shell, SWT.NONE);
		label_isPlanning.setVisible(false);
		label_isPlanning.setBackgroundImage(IMG_TITLE_1);
		label_isPlanning.setFont(SharedColors.SYSTEM_FONT_9);
		label_isPlanning.setBounds(4, 0, 60, 27);
		// Same drag body as label_end's move handler.
		label_isPlanning.addMouseMoveListener( new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);
				if(moving) {
					moveUtil = PalletMoveUtil.getInstance();
					aDownShell = new ArrayList<Shell>();
					int nCnt = 0;
					boolean isNull = true;
					while(isNull){
						if(!checkNeighbor) {
							checkConditionPoint(moveUtil.getiRange() * 2);
						}
						if(doanShell == null){
							isNull = false;
						} else {
							aDownShell.add(doanShell);
							if(++nCnt == 10) isNull = false;
						}
					}
					if(moving) {
						shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}
					for(int x=0; x<aDownShell.size(); x++){
						if(aDownShell.get(x) == null ) break;
						if(!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation(aDownShell.get(x).getLocation().x + e.x - mx, aDownShell.get(x).getLocation().y + e.y - my);

							if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}
							if(shell.getLocation().y+shell.getSize().y >= aDownShell.get(x).getLocation().y
									&& shell.getLocation().y+shell.getSize().y <= aDownShell.get(x).getLocation().y+aDownShell.get(x).getSize().y) {
								switch(x){
								case 0:
									aDownShell.get(x).setLocation(shell.getLocation().x, shell.getLocation().y+shell.getSize().y);
									break;
								}
							}
						}
					}
				}
			}
		});

		// Same press and release sequence as label_end.
		label_isPlanning.addMouseListener( new MouseListener() {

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

		// Hidden until the palette gets narrow; covers the title from x=56 to x=96.
		label_isMode = new Label(shell, SWT.NONE);
		label_isMode.setVisible(false);
		label_isMode.setBackgroundImage(IMG_TITLE_1);
		label_isMode.setFont(SharedColors.SYSTEM_FONT_9);
		label_isMode.setBounds(56, 0, 40, 27);
		// Same drag body as label_end's move handler.
		label_isMode.addMouseMoveListener( new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);
				if(moving) {
					moveUtil = PalletMoveUtil.getInstance();
					aDownShell = new ArrayList<Shell>();
					int nCnt = 0;
					boolean isNull = true;
					while(isNull){
						if(!checkNeighbor) {
							checkConditionPoint(moveUtil.getiRange() * 2);
						}
						if(doanShell == null){
							isNull = false;
						} else {
							aDownShell.add(doanShell);
							if(++nCnt == 10) isNull = false;
						}
					}
					if(moving) {
						shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}
					for(int x=0; x<aDownShell.size(); x++){
						if(aDownShell.get(x) == null ) break;
						if(!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation(aDownShell.get(x).getLocation().x + e.x - mx, aDownShell.get(x).getLocation().y + e.y - my);

							if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}
							if(shell.getLocation().y+shell.getSize().y >= aDownShell.get(x).getLocation().y
									&& shell.getLocation().y+shell.getSize().y <= aDownShell.get(x).getLocation().y+aDownShell.get(x).getSize().y) {
								switch(x){
								case 0:
									aDownShell.get(x).setLocation(shell.getLocation().x, shell.getLocation().y+shell.getSize().y);
									break;
								}
							}
						}
					}
				}
			}
		});

		// Same press and release sequence as label_end.
		label_isMode.addMouseListener( new MouseListener() {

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

		// Spans the whole header and carries the title image; it is the main drag handle.
		label_title = new Label(shell, SWT.NONE);
		label_title.setBackground(SharedColors.COLOR_WHITE);
		label_title.setBounds(0, 0, 160, 27);
		label_title.setImage(IMG_TITLE_PLANNING_MODE_160);
		label_title.setFont(SharedColors.SYSTEM_FONT_9);
		// Same drag body as label_end's move handler.
		label_title.addMouseMoveListener( new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);
				if(moving) {
					moveUtil = PalletMoveUtil.getInstance();
					aDownShell = new ArrayList<Shell>();
					int nCnt = 0;
					boolean isNull = true;
					while(isNull){
						if(!checkNeighbor) {
							checkConditionPoint(moveUtil.getiRange() * 2);
						}
						if(doanShell == null){
							isNull = false;
						} else {
							aDownShell.add(doanShell);
							if(++nCnt == 10) isNull = false;
						}
					}
					if(moving) {
						shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}
					for(int x=0; x<aDownShell.size(); x++){
						if(aDownShell.get(x) == null ) break;
						if(!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation(aDownShell.get(x).getLocation().x + e.x - mx, aDownShell.get(x).getLocation().y + e.y - my);

							if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}
							if(shell.getLocation().y+shell.getSize().y >= aDownShell.get(x).getLocation().y
									&& shell.getLocation().y+shell.getSize().y <= aDownShell.get(x).getLocation().y+aDownShell.get(x).getSize().y) {
								switch(x){
								case 0:
									aDownShell.get(x).setLocation(shell.getLocation().x, shell.getLocation().y+shell.getSize().y);
									break;
								}
							}
						}
					}
				}
			}
		});

		label_title.addMouseListener( new MouseListener() {

			// Unlike the other header labels, releasing on the title goes straight to
			// IsFollowingPallet1 without calling OverlapCheck first.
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

		// Buttons are 26 wide on a 25-pixel pitch, so neighbouring borders overlap by one pixel; a
		// null layout keeps the label bounds exactly as set.
		composite_btn [0] = new Composite(shell, SWT.BORDER);
		composite_btn[0].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[0].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[0].setBounds(5, 29, 26, 25);
		composite_btn[0].setLayout(null);

		//Plan Mode button
		label_btn1 = new Label(composite_btn[0], SWT.NONE);
		label_btn1.setBackground(SharedColors.COLOR_WHITE);
		// A press on an unselected button clears all seven and selects this one. A press on the
		// selected button shows OVER and then falls back to Plan mode through First_Action; for
		// btn1 this reselects btn1 and runs its open action again.
		label_btn1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn1){
					InitImage();
					isClick_btn1 = true;
					label_btn1.setImage(IMG_BUTTON1_TOGGLE);
					btn1_OpenAction();
				}else{
					isClick_btn1 = false;
					label_btn1.setImage(IMG_BUTTON1_OVER);
					btn1_CloseAction();
				}
			}
		});
		// Hover images change only while the button is unselected, so the TOGGLE image survives
		// the pointer passing over it.
		label_btn1.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				if(!isClick_btn1)
					label_btn1.setImage(IMG_BUTTON1_OVER);
			}

			public void mouseExit(MouseEvent e) {
				if(!isClick_btn1)
					label_btn1.setImage(IMG_BUTTON1_NONE);
			}
		});
		label_btn1.setAlignment(SWT.CENTER);
		label_btn1.setBounds(1, 0, 20, 20);
		label_btn1.setFont(SharedColors.SYSTEM_FONT_9);

		// Plan starts toggled. The other buttons start unselected, so exactly one shows as
		// selected.
		isClick_btn1 = true;
		label_btn1.setImage(IMG_BUTTON1_TOGGLE);

		// Same slot pattern as composite_btn[0], one 25-pixel step to the right.
		composite_btn[1] = new Composite(shell, SWT.BORDER);
		composite_btn[1].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[1].setLayout(null);
		composite_btn[1].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[1].setBounds(30, 29, 26, 25);

		//Shifting Mode button
		label_btn2 = new Label(composite_btn[1], SWT.NONE);
		label_btn2.setBackground(SharedColors.COLOR_WHITE);
		label_btn2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn2){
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
				if(!isClick_btn2)
					label_btn2.setImage(IMG_BUTTON2_OVER);
			}

			public void mouseExit(MouseEvent e) {
				if(!isClick_btn2)
					label_btn2.setImage(IMG_BUTTON2_NONE);
			}
		});
		label_btn2.setAlignment(SWT.CENTER);
		label_btn2.setImage(IMG_BUTTON2_NONE);
		label_btn2.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn2.setBounds(1, 0, 20, 20);


		//COD Mode button
		composite_btn[2] = new Composite(shell, SWT.BORDER);
		composite_btn[2].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[2].setLayout(null);
		composite_btn[2].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[2].setBounds(55, 29, 26, 25);

		label_btn3 = new Label(composite_btn[2], SWT.NONE);
		label_btn3.setBackground(SharedColors.COLOR_WHITE);
		label_btn3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn3){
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
				if(!isClick_btn3)
					label_btn3.setImage(IMG_BUTTON3_OVER);
			}

			public void mouseExit(MouseEvent e) {
				if(!isClick_btn3)
					label_btn3.setImage(IMG_BUTTON3_NONE);
			}
		});
		label_btn3.setAlignment(SWT.CENTER);
		label_btn3.setImage(IMG_BUTTON3_NONE);
		label_btn3.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn3.setBounds(1, 0, 20, 20);

		//Empty COD Mode button
		composite_btn[3] = new Composite(shell, SWT.BORDER);
		composite_btn[3].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[3].setLayout(null);
		composite_btn[3].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[3].setBounds(80, 29, 26, 25);

		label_btn4 = new Label(composite_btn[3], SWT.NONE);
		label_btn4.setBackground(SharedColors.COLOR_WHITE);
		label_btn4.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn4){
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
				if(!isClick_btn4)
					label_btn4.setImage(IMG_BUTTON4_OVER);
			}

			public void mouseExit(MouseEvent e) {
				if(!isClick_btn4)
					label_btn4.setImage(IMG_BUTTON4_NONE);
			}
		});
		label_btn4.setAlignment(SWT.CENTER);
		label_btn4.setImage(IMG_BUTTON4_NONE);
		label_btn4.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn4.setBounds(1, 0, 20, 20);

		//Move Mode button
		composite_btn[4] = new Composite(shell, SWT.BORDER);
		composite_btn[4].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[4].setLayout(null);
		composite_btn[4].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[4].setBounds(105, 29, 26, 25);

		label_btn5 = new Label(composite_btn[4], SWT.NONE);
		label_btn5.setBackground(SharedColors.COLOR_WHITE);
		label_btn5.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn5){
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
				if(!isClick_btn5)
					label_btn5.setImage(IMG_BUTTON5_OVER);
			}

			public void mouseExit(MouseEvent e) {
				if(!isClick_btn5)
					label_btn5.setImage(IMG_BUTTON5_NONE);
			}
		});
		label_btn5.setAlignment(SWT.CENTER);
		label_btn5.setImage(IMG_BUTTON5_NONE);
		label_btn5.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn5.setBounds(1, 0, 20, 20);

		//Inquiry Mode button
		composite_btn[5] = new Composite(shell, SWT.BORDER);
		composite_btn[5].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[5].setLayout(null);
		composite_btn[5].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[5].setBounds(130, 29, 26, 25);

		label_btn6 = new Label(composite_btn[5], SWT.NONE);
		label_btn6.setBackground(SharedColors.COLOR_WHITE);
		label_btn6.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn6){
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
				if(!isClick_btn6)
					label_btn6.setImage(IMG_BUTTON6_OVER);
			}

			public void mouseExit(MouseEvent e) {
				if(!isClick_btn6)
					label_btn6.setImage(IMG_BUTTON6_NONE);

			}
		});
		label_btn6.setAlignment(SWT.CENTER);
		label_btn6.setImage(IMG_BUTTON6_NONE);
		label_btn6.setFont(SharedColors.SYSTEM_FONT_9);
		label_btn6.setBounds(1, 0, 20, 20);



		//Copy Mode button
		composite_btn[6] = new Composite(shell, SWT.BORDER);
		composite_btn[6].setBackground(SharedColors.COLOR_WHITE);
		composite_btn[6].setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn[6].setBounds(5, 55, 26, 25);
		composite_btn[6].setLayout(null);

		label_btn7 = new Label(composite_btn[6], SWT.NONE);
		label_btn7.setBackground(SharedColors.COLOR_WHITE);
		label_btn7.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if(!isClick_btn7){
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
				if(!isClick_btn7)
					label_btn7.setImage(IMG_BUTTON7_OVER);
			}

			public void mouseExit(MouseEvent e) {
				if(!isClick_btn7)
					label_btn7.setImage(IMG_BUTTON7_NONE);
			}
		});
		label_btn7.setAlignment(SWT.CENTER);
		label_btn7.setBounds(1, 0, 20, 20);
		label_btn7.setFont(SharedColors.SYSTEM_FONT_9);

		// Set explicitly so Copy starts idle, matching the Plan-only starting state set above.
		isClick_btn7 = false;
		label_btn7.setImage(IMG_BUTTON7_NONE);


		setTooltip();
		// From here on PlanOption can call changeMode on this palette; the close listener undoes
		// it.
		PlanOption.setPlanModeListener(this);
		setPlanModeListener(this);

		// Reaches the ribbon through the active window's shell: its first tab-list control is cast
		// to RibbonTabFolder and that folder's first tab to RibbonTabWithPerspective, so that
		// control order must hold or the casts throw.
		RibbonTabWithPerspective rtp = (RibbonTabWithPerspective) ((RibbonTabFolder) PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell().getTabList()[0]).getTabs().get(0);
		RibbonTabFolder rt = rtp.getTabFolder();
		setSelectionListner(shell,rt);

		// Starting point for the superclass's neighbour and condition checks, taken once the shell
		// has its final location.
		conditionPoint = getShell().getLocation();
	}

	/**
	 * Keeps a reference to the dialog so its plan mode listener can be removed when the shell closes.
	 * @param planningModeDialog
	 */
	private void setPlanModeListener(PlanningModeDialog planningModeDialog) {
		modeDialog = planningModeDialog;
	}

	/**
	 * Selects Plan without clearing the other buttons; the close actions call it after their own
	 * button has already been cleared.
	 */
	private void First_Action() {
		isClick_btn1 = true;
		label_btn1.setImage(IMG_BUTTON1_TOGGLE);
		btn1_OpenAction();
	}

	/**
	 * Resets every flag and image to idle; each caller then selects exactly one button, which
	 * keeps a single one toggled.
	 */
	private void InitImage(){
		isClick_btn1 = false; isClick_btn2 = false; isClick_btn3 = false;isClick_btn4 = false;isClick_btn5 = false;isClick_btn6 = false;isClick_btn7 = false;
		label_btn1.setImage(IMG_BUTTON1_NONE); label_btn2.setImage(IMG_BUTTON2_NONE); label_btn3.setImage(IMG_BUTTON3_NONE);
		label_btn4.setImage(IMG_BUTTON4_NONE); label_btn5.setImage(IMG_BUTTON5_NONE); label_btn6.setImage(IMG_BUTTON6_NONE);
		label_btn7.setImage(IMG_BUTTON7_NONE);
	}

	private void btn1_OpenAction() {
		// findView returns null when PlanStatusView is not open in the active page, and the view
		// update is then skipped.
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.changePlanModePlan();
		// setIPlanMode is called only when the number changes, so a changeMode call for the mode
		// already current leaves PlanOption untouched.
		if(PlanOption.getIPlanMode() != 0) PlanOption.setIPlanMode(0);
		// Only the Plan action calls this, so the cargo type, container type and container size
		// palettes are refreshed on Plan only.
		setCurrentSzTpToSystem();

	}

	private void btn1_CloseAction(){
		First_Action();
	}

	private void btn2_OpenAction(){
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.changePlanModeShift();
		// Shifting is mode 1; the numbers 0 to 5 and 8 here match the cases in changeMode.
		if(PlanOption.getIPlanMode() != 1) PlanOption.setIPlanMode(1);
	}

	private void btn2_CloseAction(){
		First_Action();
	}

	private void btn3_OpenAction(){
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.changePlanModeCOD();
		if(PlanOption.getIPlanMode() != 2) PlanOption.setIPlanMode(2);
	}

	private void btn3_CloseAction(){
		First_Action();
	}

	private void btn4_OpenAction(){
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.changePlanModeEmptyCOD();
		if(PlanOption.getIPlanMode() != 3) PlanOption.setIPlanMode(3);
	}

	private void btn4_CloseAction(){
		First_Action();
	}

	private void btn5_OpenAction(){
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.changePlanModeMove();
		if(PlanOption.getIPlanMode() != 4) PlanOption.setIPlanMode(4);
	}

	private void btn5_CloseAction() {
		First_Action();
	}

	private void btn6_OpenAction() {
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.changePlanModeInquiry();
		if(PlanOption.getIPlanMode() != 5) PlanOption.setIPlanMode(5);
	}

	private void btn6_CloseAction() {
		First_Action();
	}

	private void btn7_OpenAction(){
		planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) planStatusView.changePlanModeCopy();
		// Copy uses 8, not 6.
		if(PlanOption.getIPlanMode() != 8) PlanOption.setIPlanMode(8);
	}

	private void btn7_CloseAction(){
		First_Action();
	}

	private void setTooltip() {
		label_btn1.setToolTipText("Plan Mode");
		label_btn2.setToolTipText("Shifting Mode");
		label_btn3.setToolTipText("COD Mode");
		label_btn4.setToolTipText("Empty COD Mode");
		label_btn5.setToolTipText("Move Mode");
		label_btn6.setToolTipText("Inquiry Mode");
		label_btn7.setToolTipText("Copy Mode");
	}

	@Override
	public void changeMode(int mode) {
		// Mirrors a mode number coming from PlanOption onto the buttons and reruns the matching
		// open action; numbers without a case, such as 6 or 7, change nothing.
		switch(mode) {
		case 0:
			InitImage();
			isClick_btn1 = true;
			label_btn1.setImage(IMG_BUTTON1_TOGGLE);
			btn1_OpenAction();
			break;
		case 1:
			InitImage();
			isClick_btn2 = true;
			label_btn2.setImage(IMG_BUTTON2_TOGGLE);
			btn2_OpenAction();
			break;
		case 2:
			changePlanModeCOD();
			break;
		case 3:
			changePlanModeEmptyCOD();
			break;
		case 4:
			changePlanModeMove();
			break;
		case 5:
			changePlanModeInquiry();
			break;
		case 8:
			changePlanModeCopy();
			break;
		}
	}

	private void changePlanModeCOD() {
		InitImage();
		isClick_btn3 = true;
		label_btn3.setImage(IMG_BUTTON3_TOGGLE);
		btn3_OpenAction();
	}

	private void changePlanModeEmptyCOD() {
		InitImage();
		isClick_btn4 = true;
		label_btn4.setImage(IMG_BUTTON4_TOGGLE);
		btn4_OpenAction();
	}

	private void changePlanModeMove() {
		InitImage();
		isClick_btn5 = true;
		label_btn5.setImage(IMG_BUTTON5_TOGGLE);
		btn5_OpenAction();
	}

	private void changePlanModeInquiry() {
		InitImage();
		isClick_btn6 = true;
		label_btn6.setImage(IMG_BUTTON6_TOGGLE);
		btn6_OpenAction();
	}

	private void changePlanModeCopy() {
		InitImage();
		isClick_btn7 = true;
		label_btn7.setImage(IMG_BUTTON7_TOGGLE);
		btn7_OpenAction();
	}

	@Override
	protected void registDialog() {
		// Makes this instance reachable through Activator's abstract planning-mode slot.
		Activator.setAbstractPlanningModeDialog(this);
	}

	/**
	 * Same as changeMode(0): only Plan is selected and its action is rerun, including the size and
	 * type refresh.
	 */
	public void resetDialog() {
		InitImage();
		isClick_btn1 = true;
		label_btn1.setImage(IMG_BUTTON1_TOGGLE);
		btn1_OpenAction();
	}

	@Override
	protected void setHeaderParent(boolean isParent) {
		if(isParent) {
			// syncExec runs the update on the display thread and blocks the caller until it is
			// done, so this can be called from any thread.
			label_title.getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					label_title.setImage(IMG_TITLE_PLANNING_MODE_160_P);
					// Children are activated only in the parent case; the non-parent branch just
					// restores the plain title.
					setChildrenActive();
				}
			});
		} else {
			label_title.getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					label_title.setImage(IMG_TITLE_PLANNING_MODE_160);
				}
			});
		}
	}

	@Override
	public void resetButton() {
		int nCompositeSize = composite_btn.length;
		// Columns that fit: width 123 gives (123 - 8) / 25 = 4, width 162 gives 6. Widths under 33
		// would give 0 and make the modulo below throw; the mouseUp clamp keeps width at least 36.
		int isValues = (shell.getSize().x - 8) / 25;
		int nNum_y = 29;
		int nCount = 0;
		for(int x=0; x<nCompositeSize; x++){
			// A new row starts every isValues buttons, 24 pixels lower; with 4 columns, slots 0 to
			// 3 sit at y=29 and slots 4 to 6 at y=53.
			if(x % isValues == 0 && x != 0) {
				nNum_y += 24;
				nCount = 0;
			}
			composite_btn[x].setBounds(5 + (nCount * 25), nNum_y, 26, 25);
			nCount++;
		}
		// The width is snapped to whole columns plus margins: 4 columns gives 4*25+12 = 112 wide
		// and 53+28 = 81 high; 1 column gives 37 wide and 29+6*24+28 = 201 high.
		shell.setSize( isValues * 25 + 5 + 7 , nNum_y + 28);

		// Uses the snapped width, so the title cover labels end up matching the final size rather
		// than the pointer position.
		if(shell.getSize().x < 105)
			label_isMode.setVisible(true);
		else
			label_isMode.setVisible(false);

		if(shell.getSize().x < 54)
			label_isPlanning.setVisible(true);
		else
			label_isPlanning.setVisible(false);

		label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);
		label_close.redraw();
		// Keeps the end strip on the right edge; it is placed one pixel further in than its
		// initial x of width minus 4.
		label_end.setLocation(shell.getSize().x - 5, 0);
		label_end.redraw();
		shell.redraw();

	}

	@Override
	public void checkDialog() {
		// Runs the header press and release sequence with no pointer movement, so group membership
		// and overlap are rechecked without moving the shell or saving a position.
		try {
			moveUtil = PalletMoveUtil.getInstance();
			moving = true;
			checkNeighbor = false;
			noticeIndependent();
			removeDeadSon();
			moving = false;
			checkNeighbor = true;
			OverlapCheck();
			moveUtil.IsFollowingPallet1(dialog);
		} catch(Exception e) {
			// Any exception from the palette checks is logged and swallowed, so the caller carries
			// on.
			log.error(e);
		}
	}

	@Override
	public void setCurrentSzTpToSystem() {
		// Each of the three Activator getters must return a dialog here, or the call on it throws.
		SetSlotAction.clearReset();
		Activator.getAbstractCargoTypeDialog().setCurrentSzTpToSystem();
		Activator.getAbstractContainerTypeDialog().setCurrentSzTpToSystem();
		Activator.getAbstractContainerSizeDialog().setCurrentSzTpToSystem();
	}
}
