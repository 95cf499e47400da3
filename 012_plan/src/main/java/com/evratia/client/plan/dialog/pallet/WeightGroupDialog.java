/*
 * Builds a small palette shell, created with the SWT.NONE style, for choosing a weight group,
 * operator and handling instruction, and keeps it docked among other palette shells.
 * createContents lays out a header strip of labels above five bordered boxes. The header labels
 * drive dragging through the inherited moving and checkNeighbor flags together with
 * PalletMoveUtil, while the shell's own mouse listeners resize it and resetButton snaps the width
 * to steps of 159 pixels. The toggle labels and the combos write choices to the preference store,
 * PlanOption and the status view when it is open. open must run first, because most other methods
 * use widgets it creates.
 */
package com.evratia.client.plan.dialog.pallet;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.RibbonTabWithPerspective;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.dialog.pallet.util.PalletMoveUtil;
import com.evratia.client.plan.menu.ui.part.PlanStatusView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Uses shell, dialog, moving, checkNeighbor, resize and conditionPoint, and the docking helpers
 * called below, from AbstractDialog.
 */
public class WeightGroupDialog extends AbstractDialog {
	private static Logger log = Logger.getLogger(WeightGroupDialog.class);
	
	/**
	 * Matches the initial shell height set in createContents and the single-column height that
	 * resetButton produces (78 + 28).
	 */
	public static int height = 106;

	protected Object result = null;

	/**
	 * Press point in the coordinates of the control that got the press, set on mouseDown. Both the
	 * resize and the drag code subtract it from later event positions to get the pointer's
	 * movement.
	 */
	protected int mx = 0;
	protected int my = 0;

	private Label label_btn1 = null;
	private Label label_btn2 = null;

	/**
	 * mouseDown on either toggle label clears both flags through InitImage before setting its own,
	 * so a click never leaves both set.
	 */
	private boolean isClick_btn1 = false;
	private boolean isClick_btn2 = false;

	private PalletMoveUtil moveUtil = null;
	/**
	 * Checked by the drag handlers after each checkConditionPoint call; a null value ends the
	 * collection of shells that are carried along with this one.
	 */
	private Shell doanShell = null;
	/**
	 * Rebuilt on every drag mouse move, and it holds at most 10 shells.
	 */
	private ArrayList<Shell> aDownShell = null;

	private Combo combo_weight;
	private Combo combo_operator;
	private Combo combo_handing;

	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private PlanStatusView planStatusView = null;

	private IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	private Label label_title = null;
	private Label label_close = null;

	private Label label_center = null;
	private Label label_end = null;

	/**
	 * Shell size captured on mouseDown, so the resize math adds the pointer's movement to the size
	 * at the start of the press.
	 */
	private int nTotal_x = 0;
	private int nTotal_y = 0;

	/**
	 * Boxes 0 and 1 hold the two toggle labels, box 2 the weight combo, box 3 the operator and box
	 * 4 the handling instruction; resetButton moves only boxes 3 and 4.
	 */
	private Composite[] composite_btn = new Composite[5];

	private final Cursor CURSOR_NONE = ResourceManager.getCursor(SWT.CURSOR_ARROW);

	private final Cursor CURSOR_SIZEE = ResourceManager.getCursor(SWT.CURSOR_SIZEE);
	private final Cursor CURSOR_SIZEN = ResourceManager.getCursor(SWT.CURSOR_SIZEN);
	private final Cursor CURSOR_HAND = ResourceManager.getCursor(SWT.CURSOR_HAND);

	private final Image IMG_TITLE_1 = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_1.png");
	private final Image IMG_TITLE_X = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_x_bg.png");
	private final Image IMG_TITLE_END = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_end.png");
	private final Image IMG_TITLE_WEIGHT_GROUP_160 = ResourceManager.getPluginImage("com.evratia.client.widget",
			"icons/plan/pallet/Palette_title_weight_group_160.png");
	private final Image IMG_TITLE_WEIGHT_GROUP_160_P = ResourceManager.getPluginImage("com.evratia.client.widget",
			"icons/plan/pallet/Palette_title_weight_group_160_p.png");
	private final Image IMG_BUTTON1_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget",
			"icons/plan/pallet/WeightGroup_Average_Weight_toggle.png");
	private final Image IMG_BUTTON1_OVER = ResourceManager.getPluginImage("com.evratia.client.widget",
			"icons/plan/pallet/WeightGroup_Average_Weight_over.png");
	private final Image IMG_BUTTON1_NONE = ResourceManager.getPluginImage("com.evratia.client.widget",
			"icons/plan/pallet/WeightGroup_Average_Weight.png");
	private final Image IMG_BUTTON2_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/WeightGroup_None_toggle.png");
	private final Image IMG_BUTTON2_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/WeightGroup_None_over.png");
	private final Image IMG_BUTTON2_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/WeightGroup_None.png");
	private final Image IMG_BUTTON3_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/WeightGroup_Weight.png");
	private final Image IMG_BUTTON4_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Operator.png");
	private final Image IMG_BUTTON5_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Handling_Instruction.png");

	public WeightGroupDialog(Shell parent) {
		super(parent, SWT.NONE);
		setText("Weight Group");
	}

	/**
	 * Builds the widgets, records this object as the dialog and shows the shell. It returns at
	 * once because no event loop runs here.
	 */
	public Object open() {
		createContents();

		dialog = this;
		shell.open();
		shell.layout();

		return result;
	}

	private void createContents() {
		shell = new Shell(getParent(), getStyle());
		// Drives live horizontal resizing; the cursor shows the resize arrow only while the
		// pointer is 3 or 4 pixels in from the right edge.
		shell.addMouseMoveListener(new MouseMoveListener() {
			int xValue = 0;

			public void mouseMove(MouseEvent e) {
				if (!resize) {
					shell.setCursor(CURSOR_NONE);
				}
				if (e.x == shell.getSize().x - 3 || e.x == shell.getSize().x - 4) {
					shell.setCursor(CURSOR_SIZEE);
				}

				if (resize) {
					// New width is the width at press plus the horizontal movement, e.g. a
					// 162-wide shell pressed at x 159 and dragged to x 200 gives 162 + 41 = 203.
					xValue = nTotal_x + (e.x - mx);

					// Resizes live only while the resize cursor is showing and the pointer x stays
					// within 158..479, so the shell cannot be dragged past roughly three columns.
					// Both branches below apply the same width, and each also moves the close
					// label and stretches the center strip.
					if (shell.getCursor().equals(CURSOR_SIZEE) && e.x >= 158 && e.x <= 479) {
						if (mx <= e.x) {
							shell.setCursor(CURSOR_SIZEE);
							shell.setSize(xValue, shell.getSize().y);
							label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);
							label_close.redraw();

							label_center.setSize(xValue, 27);
							label_center.redraw();
						} else if (mx > e.x) {
							shell.setCursor(CURSOR_SIZEE);
							shell.setSize(xValue, shell.getSize().y);
							label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);
							label_close.redraw();

							label_center.setSize(xValue, 27);
							label_center.redraw();
						}
					} else {
						return;
					}
				}
			}
		});
		shell.addMouseListener(new MouseAdapter() {
			int xValue = 0, yValue = 0;

			@Override
			public void mouseUp(MouseEvent e) {

				// On release after a resize, the final size is computed again from the press
				// values and then clamped: below 162 gives 162 x 106, and above 480 gives 484 x
				// 60. resetButton then snaps the width down to whole 159-pixel columns.
				if (shell.getCursor().equals(CURSOR_SIZEN) || shell.getCursor().equals(CURSOR_SIZEE)) {
					xValue = nTotal_x + (e.x - mx);
					yValue = nTotal_y + (e.y - my);

					if (xValue < 162) {
						xValue = 162;
						yValue = 106;
					} else if (xValue > 480) {
						xValue = 484;
						yValue = 60;
					}
					shell.setSize(xValue, yValue);

					resetButton();

					savePostionToPerspective();
				}

				// Clearing the press point and resize ends the live resize even when the release
				// was not over the edge.
				mx = 0;
				my = 0;

				resize = false;
			}

			@Override
			public void mouseDown(MouseEvent e) {
				// Records the press point and the current size and sets resize, so the move
				// handler resizes until mouseUp.
				mx = e.x;
				my = e.y;

				resize = true;

				nTotal_x = shell.getSize().x;
				nTotal_y = shell.getSize().y;
			}
		});
		shell.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseExit(MouseEvent e) {
				shell.setCursor(CURSOR_NONE);
			}
		});
		shell.setBackground(SharedColors.COLOR_WHITE);
		shell.setAlpha(255);
		// The starting size fits one column of five boxes.
		shell.setSize(162, 106);

		// Registers both the shell and this object with Activator so other palette code can find
		// this dialog.
		Activator.setWeightGroupDialog(shell);
		Activator.setWeightGroup(this);

		// With no container type dialog registered, the shell keeps its default location.
		Shell containerTypeDialog = Activator.getContainerTypeDialog();
		if (containerTypeDialog != null) {
			if (containerTypeDialog.isDisposed()) {
				// Puts this shell's right edge 50 pixels left of the parent shell's right edge, at
				// a fixed y of 740.
				shell.setLocation((shell.getParent().getShell().getLocation().x + shell.getParent().getShell().getSize().x) - (shell.getSize().x + 50), 740);
			} else {
				// Docks directly under the container type dialog at the same x, overlapping its
				// bottom edge by 1 pixel.
				shell.setLocation(containerTypeDialog.getLocation().x, containerTypeDialog.getLocation().y + (containerTypeDialog.getSize().y - 1));
			}
		}
		shell.setText(getText());

		label_close = new Label(shell, SWT.NONE);
		label_close.setBackground(SharedColors.COLOR_WHITE);
		label_close.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_close.setCursor(CURSOR_HAND);
			}
		});
		label_close.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				shell.close();
			}
		});
		label_close.setBackgroundImage(IMG_TITLE_X);
		label_close.setFont(SharedColors.SYSTEM_FONT_9);
		// Keeps the close button 26 pixels in from the right edge; the resize code repeats this
		// whenever the width changes.
		label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);

		label_end = new Label(shell, SWT.NONE);
		label_end.setBackgroundImage(IMG_TITLE_END);
		label_end.setFont(SharedColors.SYSTEM_FONT_9);
		// A 3-pixel end cap at the right of the header; resetButton moves it when the width
		// changes.
		label_end.setBounds(shell.getSize().x - 4, 0, 3, 27);
		label_end.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);

				// Only a drag that started with a press on a header label moves the shell.
				if (moving) {
					moveUtil = PalletMoveUtil.getInstance();
					aDownShell = new ArrayList<Shell>();

					int nCnt = 0;

					boolean isNull = true;
					// Collects the shells to carry along. The loop stops when doanShell is null or
					// after 10 entries, and checkConditionPoint runs only while checkNeighbor is
					// false.
					while (isNull) {
						if (!checkNeighbor) {
							checkConditionPoint(moveUtil.getiRange() * 2);
						}
						if (doanShell == null) {
							isNull = false;
						} else {
							aDownShell.add(doanShell);
							nCnt++;

							if (nCnt == 10) {
								isNull = false;
							}
						}
					}

					if (moving) {
						// The label moves with the shell, so e.x - mx is the movement since the
						// last event, e.g. a press at (40, 10) and a move event at (45, 12) shifts
						// the shell by (5, 2).
						shell.setLocation((shell.getLocation().x + e.x) - mx, (shell.getLocation().y + e.y) - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}

					// Each collected shell gets the same shift and is aligned to this shell's x.
					// The first one is also placed flush under this shell when its top-to-bottom
					// span contains this shell's bottom edge.
					for (int x = 0; x < aDownShell.size() && aDownShell.get(x) != null; x++) {
						if (!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation((aDownShell.get(x).getLocation().x + e.x) - mx, (aDownShell.get(x).getLocation().y + e.y) - my);

							if (aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}

							if ((shell.getLocation().y + shell.getSize().y) >= aDownShell.get(x).getLocation().y
									&& (shell.getLocation().y + shell.getSize().y) <= (aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y)) {
								switch (x) {
								case 0:
									aDownShell.get(x).setLocation(shell.getLocation().x, (shell.getLocation().y + shell.getSize().y));
									break;
								}
							}
						}
					}
				} else {
					return;
				}
			}

		});
		// Press and release here follow the same sequence as on the other header labels, and a
		// double click arranges the palettes.
		label_end.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
				moveUtil = PalletMoveUtil.getInstance();
				// setMoveShell gets 130 on press and 255 on release.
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
				// On press, noticeIndependent and removeDeadSon run before any move event, with
				// checkNeighbor false so the move handler looks for neighbours.
				noticeIndependent();
				removeDeadSon();

			}

			public void mouseDoubleClick(MouseEvent e) {
				arrangePallets();
			}
		});

		label_center = new Label(shell, SWT.NONE);
		label_center.setBackgroundImage(IMG_TITLE_1);
		label_center.setFont(SharedColors.SYSTEM_FONT_9);
		// A 1-pixel strip that the resize code stretches to the full shell width so the header
		// background spans any width.
		label_center.setBounds(shell.getSize().x - 5, 0, 1, 27);
		// Same drag handling as the end cap, so a press anywhere on the header strip moves the
		// shell.
		label_center.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);

				if (moving) {
					moveUtil = PalletMoveUtil.getInstance();
					aDownShell = new ArrayList<Shell>();

					int nCnt = 0;

					boolean isNull = true;
					while (isNull) {
						if (!checkNeighbor) {
							checkConditionPoint(moveUtil.getiRange() * 2);
						}
						if (doanShell == null) {
							isNull = false;
						} else {
							aDownShell.add(doanShell);
							nCnt++;

							if (nCnt == 10) {
								isNull = false;
							}
						}
					}

					if (moving) {
						shell.setLocation((shell.getLocation().x + e.x) - mx, (shell.getLocation().y + e.y) - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}

					for (int x = 0; x < aDownShell.size() && aDownShell.get(x) != null; x++) {
						if (!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation((aDownShell.get(x).getLocation().x + e.x) - mx, (aDownShell.get(x).getLocation().y + e.y) - my);

							if (aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}

							if ((shell.getLocation().y + shell.getSize().y) >= aDownShell.get(x).getLocation().y
									&& (shell.getLocation().y + shell.getSize().y) <= (aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y)) {
								switch (x) {
								case 0:
									aDownShell.get(x).setLocation(shell.getLocation().x, (shell.getLocation().y + shell.getSize().y));
									break;
								}
							}
						}
					}

				} else {
					return;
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

		label_title = new Label(shell, SWT.NONE);
		label_title.setBackground(SharedColors.COLOR_WHITE);
		// Fixed 160-pixel title image at the left of the header.
		label_title.setBounds(0, 0, 160, 27);
		label_title.setBackgroundImage(IMG_TITLE_WEIGHT_GROUP_160);
		label_title.setFont(SharedColors.SYSTEM_FONT_9);
		label_title.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);

				if (moving) {
					moveUtil = PalletMoveUtil.getInstance();
					aDownShell = new ArrayList<Shell>();

					int nCnt = 0;

					boolean isNull = true;
					while (isNull) {
						if (!checkNeighbor) {
							checkConditionPoint(moveUtil.getiRange() * 2);
						}
						if (doanShell == null) {
							isNull = false;
						} else {
							aDownShell.add(doanShell);
							nCnt++;

							if (nCnt == 10) {
								isNull = false;
							}
						}
					}

					if (moving) {
						shell.setLocation((shell.getLocation().x + e.x) - mx, (shell.getLocation().y + e.y) - my);
						moveWithChildren(new Point(e.x - mx, e.y - my));
					}

					for (int x = 0; x < aDownShell.size() && aDownShell.get(x) != null; x++) {
						if (!aDownShell.get(x).isDisposed()) {
							aDownShell.get(x).setLocation((aDownShell.get(x).getLocation().x + e.x) - mx, (aDownShell.get(x).getLocation().y + e.y) - my);

							if (aDownShell.get(x).getLocation().x != shell.getLocation().x) {
								aDownShell.get(x).setLocation(shell.getLocation().x, aDownShell.get(x).getLocation().y);
							}

							if ((shell.getLocation().y + shell.getSize().y) >= aDownShell.get(x).getLocation().y
									&& (shell.getLocation().y + shell.getSize().y) <= (aDownShell.get(x).getLocation().y + aDownShell.get(x).getSize().y)) {
								switch (x) {
								case 0:
									aDownShell.get(x).setLocation(shell.getLocation().x, (shell.getLocation().y + shell.getSize().y));
									break;
								}
							}
						}
					}
				} else {
					return;
				}
			}

		});
		label_title.addMouseListener(new MouseListener() {
			// Unlike the release handlers of the center strip and end cap, this one does not call
			// OverlapCheck before IsFollowingPallet1.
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
		{
			// Box 0, at the far left, holds the average-weight toggle.
			composite_btn[0] = new Composite(shell, SWT.BORDER);
			composite_btn[0].setBackground(SharedColors.COLOR_WHITE);
			composite_btn[0].setFont(SharedColors.SYSTEM_FONT_9);
			composite_btn[0].setBounds(0, 30, 26, 25);
			composite_btn[0].setLayout(null);

			label_btn1 = new Label(composite_btn[0], SWT.NONE);
			label_btn1.setBackground(SharedColors.COLOR_WHITE);
			label_btn1.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					// Turning on: InitImage runs the close action of whichever toggle was on and
					// clears both. Then the group code WGT_A is stored, btn1_OpenAction applies it
					// and plan.option.weight is set to false.
					if (!isClick_btn1) {
						InitImage();
						isClick_btn1 = true;
						label_btn1.setImage(IMG_BUTTON1_TOGGLE);

						store.setValue("plan.choice.weight.group", CntrProperty.WGT_A);
						btn1_OpenAction();
						store.setValue("plan.option.weight", false);
					} else {
						isClick_btn1 = false;
						label_btn1.setImage(IMG_BUTTON1_OVER);

						btn1_CloseAction();

						store.setValue("plan.choice.weight.group", CntrProperty.WGT_N);
						btn1_OpenAction();
					}
				}
			});
			// Hover images change only while the toggle is off, so the toggled image is not
			// overwritten.
			label_btn1.addMouseTrackListener(new MouseTrackAdapter() {
				public void mouseEnter(MouseEvent e) {
					if (!isClick_btn1) {
						label_btn1.setImage(IMG_BUTTON1_OVER);
					}
				}

				public void mouseExit(MouseEvent e) {
					if (!isClick_btn1) {
						label_btn1.setImage(IMG_BUTTON1_NONE);
					}
				}
			});
			label_btn1.setAlignment(SWT.CENTER);
			label_btn1.setBounds(1, 0, 20, 20);
			label_btn1.setImage(IMG_BUTTON1_NONE);
			label_btn1.setFont(SharedColors.SYSTEM_FONT_9);
		}
		{
			composite_btn[1] = new Composite(shell, SWT.BORDER);
			composite_btn[1].setBackground(SharedColors.COLOR_WHITE);
			composite_btn[1].setLayout(null);
			composite_btn[1].setFont(SharedColors.SYSTEM_FONT_9);
			composite_btn[1].setBounds(25, 30, 26, 25);

			label_btn2 = new Label(composite_btn[1], SWT.NONE);
			label_btn2.setBackground(SharedColors.COLOR_WHITE);
			label_btn2.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					// Same pattern as the first toggle, except it stores WGT_N and sets
					// plan.option.weight to true.
					if (!isClick_btn2) {
						InitImage();
						isClick_btn2 = true;
						label_btn2.setImage(IMG_BUTTON2_TOGGLE);

						store.setValue("plan.choice.weight.group", CntrProperty.WGT_N);
						btn2_OpenAction();
						store.setValue("plan.option.weight", true);
					} else {
						isClick_btn2 = false;
						label_btn2.setImage(IMG_BUTTON2_OVER);
						btn2_CloseAction();
					}
				}
			});
			label_btn2.addMouseTrackListener(new MouseTrackAdapter() {
				public void mouseEnter(MouseEvent e) {
					if (!isClick_btn2) {
						label_btn2.setImage(IMG_BUTTON2_OVER);
					}
				}

				public void mouseExit(MouseEvent e) {
					if (!isClick_btn2) {
						label_btn2.setImage(IMG_BUTTON2_NONE);
					}
				}
			});
			label_btn2.setAlignment(SWT.CENTER);
			label_btn2.setImage(IMG_BUTTON2_NONE);
			label_btn2.setFont(SharedColors.SYSTEM_FONT_9);
			label_btn2.setBounds(1, 0, 20, 20);

			// initial setting
			isClick_btn2 = true;
			label_btn2.setImage(IMG_BUTTON2_TOGGLE);
		}
		{
			composite_btn[2] = new Composite(shell, SWT.BORDER);
			composite_btn[2].setBackground(SharedColors.COLOR_WHITE);
			composite_btn[2].setLayout(null);
			composite_btn[2].setFont(SharedColors.SYSTEM_FONT_9);
			composite_btn[2].setBounds(48, 30, 110, 25);

			Label label_btn3 = new Label(composite_btn[2], SWT.NONE);
			label_btn3.setBackground(SharedColors.COLOR_WHITE);
			label_btn3.setAlignment(SWT.CENTER);
			label_btn3.setImage(IMG_BUTTON3_NONE);
			label_btn3.setFont(SharedColors.SYSTEM_FONT_9);
			label_btn3.setBounds(3, 0, 20, 20);

			// Read-only, so a selection always comes from WGT_ALL_NAME, and its index is used to
			// look up the code in WGT_ALL.
			combo_weight = new Combo(composite_btn[2], SWT.READ_ONLY);
			combo_weight.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// findView returns null when the view is not open in the active page, so the
					// status text is updated only when the view is open.
					planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
					if (planStatusView != null) {
						planStatusView.changeWgtGroupText(combo_weight.getText());
					}

					// Relies on WGT_ALL and WGT_ALL_NAME having matching orders.
					PlanOption.setWgtGroup(CntrProperty.WGT_ALL[combo_weight.getSelectionIndex()]);
				}
			});
			combo_weight.setFont(SharedColors.SYSTEM_FONT_8);
			combo_weight.setBounds(24, 0, 82, 22);
			combo_weight.setItems(CntrProperty.WGT_ALL_NAME);
			// Sets the first toggle image from the stored flag: true shows the second toggle as
			// on, and false shows the first in its hover image, while isClick_btn2 stays true
			// either way.
			boolean wgtGrup = store.getBoolean("plan.option.weight");

			if (wgtGrup) {
				label_btn2.setImage(IMG_BUTTON2_TOGGLE);
			} else {
				label_btn1.setImage(IMG_BUTTON1_OVER);
			}

			// Maps the stored group code to its combo index, 0 for WGT_A to 6 for WGT_X. Any other
			// value leaves the combo with no selection.
			String wgtGroup = store.getString("plan.choice.weight.group");

			if (CntrProperty.WGT_A.equals(wgtGroup)) {
				combo_weight.select(0);
			} else if (CntrProperty.WGT_N.equals(wgtGroup)) {
				combo_weight.select(1);
			} else if (CntrProperty.WGT_E.equals(wgtGroup)) {
				combo_weight.select(2);
			} else if (CntrProperty.WGT_L.equals(wgtGroup)) {
				combo_weight.select(3);
			} else if (CntrProperty.WGT_M.equals(wgtGroup)) {
				combo_weight.select(4);
			} else if (CntrProperty.WGT_H.equals(wgtGroup)) {
				combo_weight.select(5);
			} else if (CntrProperty.WGT_X.equals(wgtGroup)) {
				combo_weight.select(6);
			}
		}
		{
			composite_btn[3] = new Composite(shell, SWT.BORDER);
			composite_btn[3].setBackground(SharedColors.COLOR_WHITE);
			composite_btn[3].setLayout(null);
			composite_btn[3].setFont(SharedColors.SYSTEM_FONT_9);
			// In one column box 3 sits under the weight row at y 54; resetButton moves it right
			// for wider layouts.
			composite_btn[3].setBounds(0, 54, 158, 25);

			Label label_btn4 = new Label(composite_btn[3], SWT.NONE);
			label_btn4.setBackground(SharedColors.COLOR_WHITE);
			label_btn4.setImage(IMG_BUTTON4_NONE);
			label_btn4.setFont(SharedColors.SYSTEM_FONT_9);
			label_btn4.setAlignment(SWT.CENTER);
			label_btn4.setBounds(87, 1, 20, 20);

			// Editable, so text can also be set directly through setOperator without a selection
			// event from the user.
			combo_operator = new Combo(composite_btn[3], SWT.NONE);
			combo_operator.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
					if (planStatusView != null) {
						planStatusView.changeOperatorText(combo_operator.getText());
					}

					// PlanOption is updated only when the text differs from the current operator.
					if (!PlanOption.getOperator().equals(combo_operator.getText())) {
						PlanOption.setOperator(combo_operator.getText());
					}
				}
			});
			combo_operator.setFont(SharedColors.SYSTEM_FONT_8);
			combo_operator.setBounds(106, 0, 48, 22);

			Label labe_operator = new Label(composite_btn[3], SWT.NONE);
			labe_operator.setBackground(SharedColors.COLOR_WHITE);
			labe_operator.setFont(SharedColors.SYSTEM_FONT_8);
			labe_operator.setBounds(1, 4, 56, 15);
			labe_operator.setText("Operator");
		}
		{
			composite_btn[4] = new Composite(shell, SWT.BORDER);
			composite_btn[4].setBackground(SharedColors.COLOR_WHITE);
			composite_btn[4].setFont(SharedColors.SYSTEM_FONT_9);
			composite_btn[4].setBounds(0, 78, 158, 25);

			Label label_btn5 = new Label(composite_btn[4], SWT.NONE);
			label_btn5.setBackground(SharedColors.COLOR_WHITE);
			label_btn5.setImage(IMG_BUTTON5_NONE);
			label_btn5.setFont(SharedColors.SYSTEM_FONT_9);
			label_btn5.setAlignment(SWT.CENTER);
			label_btn5.setBounds(96, 1, 20, 20);

			combo_handing = new Combo(composite_btn[4], SWT.NONE);
			combo_handing.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
					if (planStatusView != null) {
						planStatusView.changeHIText(combo_handing.getText());
					}

					// As with the operator, the handling instruction in PlanOption changes only
					// when the text differs.
					if (!PlanOption.getHI1().equals(combo_handing.getText())) {
						PlanOption.setHI1(combo_handing.getText());
					}
				}
			});
			combo_handing.setFont(SharedColors.SYSTEM_FONT_8);
			combo_handing.setBounds(115, 0, 39, 22);

			Label label_handing = new Label(composite_btn[4], SWT.NONE);
			label_handing.setBackground(SharedColors.COLOR_WHITE);
			label_handing.setFont(SharedColors.SYSTEM_FONT_8);
			label_handing.setText("Handing Instruction");
			label_handing.setBounds(1, 4, 92, 15);
		}

		setTooltip();

		// Takes the first tab of the ribbon, which the code expects as the first entry in the
		// workbench shell's tab list, and hands its tab folder to setSelectionListner.
		RibbonTabFolder rtf = (RibbonTabFolder) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getTabList()[0];
		RibbonTabWithPerspective rtp = (RibbonTabWithPerspective) rtf.getTabs().get(0);
		RibbonTabFolder rt = rtp.getTabFolder();
		setSelectionListner(shell, rt);

		// Records the starting location once the shell has been placed.
		conditionPoint = getShell().getLocation();
	}

	/**
	 * Refills both editable combos from DataHelper and selects the first entry of each, so it must
	 * run after createContents.
	 */
	public void resetCode() {
		combo_operator.setItems(DataHelper.getStrOprs());
		combo_operator.select(0);

		combo_handing.setItems(DataHelper.getStrHis());
		combo_handing.select(0);
	}

	/**
	 * Runs the close action of whichever toggle was on, then clears both flags and images. Callers
	 * set the new toggle after this.
	 */
	private void InitImage() {
		btnTotalClose();

		isClick_btn1 = isClick_btn2 = false;

		label_btn1.setImage(IMG_BUTTON1_NONE);
		label_btn2.setImage(IMG_BUTTON2_NONE);
	}

	/**
	 * At most one close action runs; the first toggle wins if both flags are set.
	 */
	private void btnTotalClose() {
		if (isClick_btn1) {
			btn1_CloseAction();
		} else if (isClick_btn2) {
			btn2_CloseAction();
		}
	}

	/**
	 * Selects index 0 as a fallback, then the index whose WGT_ALL code equals the stored
	 * plan.choice.weight.group. The fallback keeps getSelectionIndex valid when no code matches,
	 * and the chosen code then goes to PlanOption and the status view.
	 */
	private void btn1_OpenAction() {
		combo_weight.select(0);
		for (int i = 0; i < CntrProperty.WGT_ALL.length; i++) {
			if (CntrProperty.WGT_ALL[i].equals(PlanOption.getPrfStore().getString("plan.choice.weight.group"))) {
				combo_weight.select(i);
				break;
			}
		}
		PlanOption.setWgtGroup(CntrProperty.WGT_ALL[combo_weight.getSelectionIndex()]);
		planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) {
			planStatusView.changeWgtGroupText(combo_weight.getText());
		}
	}

	private void btn1_CloseAction() {
		System.out.println("WeightGroup_Average_Weight_Close");
	}

	/**
	 * Same as btn1_OpenAction, except the fallback is index 1 when the stored code matches no
	 * entry.
	 */
	private void btn2_OpenAction() {
		combo_weight.select(1);

		for (int i = 0; i < CntrProperty.WGT_ALL.length; i++) {
			if (CntrProperty.WGT_ALL[i].equals(PlanOption.getPrfStore().getString("plan.choice.weight.group"))) {
				combo_weight.select(i);
				break;
			}
		}

		PlanOption.setWgtGroup(CntrProperty.WGT_ALL[combo_weight.getSelectionIndex()]);

		planStatusView = (PlanStatusView) window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
		if (planStatusView != null) {
			planStatusView.changeWgtGroupText(combo_weight.getText());
		}
	}

	private void btn2_CloseAction() {
		System.out.println("WeightGroup_None_Close");
	}

	public void sendWeightGroupText() {

	}

	/**
	 * Only the two toggles get tooltip text; the combos are given empty text.
	 */
	private void setTooltip() {
		label_btn1.setToolTipText("Average Weight");
		label_btn2.setToolTipText("None");
		combo_weight.setToolTipText("");
		combo_operator.setToolTipText("");
		combo_handing.setToolTipText("");
	}

	/**
	 * Registers this object with Activator as the weight group dialog.
	 */
	@Override
	protected void registDialog() {
		Activator.setAbstractWeightGroupDialog(this);
	}

	/**
	 * Runs on the display thread through syncExec and waits for it. As parent it shows the _P
	 * title image and activates the children; otherwise it restores the plain title image.
	 */
	@Override
	protected void setHeaderParent(final boolean isParent) {
		if (isParent) {
			label_title.getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					label_title.setImage(IMG_TITLE_WEIGHT_GROUP_160_P);
					setChildrenActive();
				}
			});

		} else {
			label_title.getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					label_title.setImage(IMG_TITLE_WEIGHT_GROUP_160);
				}
			});

		}
	}

	public void setOperator(String sOpr) {
		combo_operator.setText(sOpr);
	}

	public void setHandingInstruction(String sHI) {
		combo_handing.setText(sHI);
	}

	/**
	 * Clears both toggles and turns on the one matching plan.option.weight in PlanOption's store:
	 * true selects the second, and false selects the first. Then it applies the stored group
	 * through that toggle's open action.
	 */
	public void resetDialog() {
		InitImage();

		if (PlanOption.getPrfStore().getBoolean("plan.option.weight")) {
			isClick_btn2 = true;
			label_btn2.setImage(IMG_BUTTON2_TOGGLE);
			btn2_OpenAction();
		} else {
			isClick_btn1 = true;
			label_btn1.setImage(IMG_BUTTON1_TOGGLE);
			btn1_OpenAction();
		}
	}

	/**
	 * Columns = (width - 3) / 159, e.g. 162 gives 1 (boxes stacked, height 106), 321 gives 2
	 * (height 82) and 484 gives 3 (all on one row, width 480, height 58). The clamp in mouseUp
	 * keeps the width in 162..484, so the count is 1 to 3 there. Any other count leaves boxes 3
	 * and 4 where they are and sets the height to 58.
	 */
	@Override
	public void resetButton() {
		int isValues = (shell.getSize().x - 3) / 159;

		int nNum_y = 30;
		if (isValues == 1) {
			composite_btn[3].setBounds(0, 54, 158, 25);
			composite_btn[4].setBounds(0, 78, 158, 25);
			nNum_y = 78;
		} else if (isValues == 2) {
			composite_btn[3].setBounds(159, 30, 158, 25);
			composite_btn[4].setBounds(0, 54, 158, 25);
			nNum_y = 54;
		} else if (isValues == 3) {
			composite_btn[3].setBounds(159, 30, 158, 25);
			composite_btn[4].setBounds(318, 30, 158, 25);
			nNum_y = 30;
		}

		shell.setSize((isValues * 159) + 3, nNum_y + 28);

		label_center.setSize(shell.getSize().x, 27);
		label_center.redraw();

		label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);
		label_close.redraw();

		label_end.setLocation(shell.getSize().x - 5, 0);
		label_end.redraw();

		shell.redraw();
	}

	/**
	 * Runs the press-then-release docking sequence of a header drag without moving the shell, so
	 * detaching, pruning, overlap checks and following happen in place. Any exception is logged
	 * and not rethrown.
	 */
	@Override
	public void checkDialog() {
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
		} catch (Exception e) {
			log.error(e);
		}
	}

	@Override
	public void setCurrentSzTpToSystem() {

	}
}
