/*
 * Builds a small floating palette whose five image toggles choose the container size for planning:
 * Normal, High Cubic, 45', 53' and 53' High Cubic. A press on a toggle runs InitImage and then a
 * btnN_OpenAction. That action refreshes PlanStatusView, when it is open in the window captured at
 * construction, and writes the matching CntrProperty value into PlanOption. Height changes from
 * PlanOption arrive through changeHeight, which runs the same path and records
 * currentSelectionIndex for setCurrentSzTpToSystem. The title-strip labels drag the shell through
 * the inherited moving, checkNeighbor and mx/my state and PalletMoveUtil, while the right edge
 * resizes it and resetButton reflows the toggles. open must run first, because createContents
 * creates every widget that the callbacks and reset methods touch.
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
 * Composite 5개, Label 5개를 생성하여 pallet를 생성한다.
 */
public class ContainerSizeDialog extends AbstractDialog implements IPlanOptionListener {

    /**
     * Used only by checkDialog, to log an exception raised while it replays the drag press and
     * release sequence.
     */
    private static Logger log = Logger.getLogger(ContainerSizeDialog.class);
    /**
     * Public and static, so every instance shares one value. 57 equals the one-row shell height
     * set in createContents and produced by resetButton as 29 + 28.
     */
    public static int height = 57;
    /**
     * open returns this field. Nothing in this class assigns it, so open returns null here.
     */
    protected Object result = null;

    /**
     * Pointer position at the last press, in the coordinates of the pressed control: the shell for
     * an edge resize, a title label for a drag. Both gestures share these fields, and each move
     * measures its delta as e.x - mx and e.y - my.
     */
    protected int mx = 0;
    protected int my = 0;

    /**
     * Image labels that sit inside composite_btn[0..4]. Each one shows its size's NONE, OVER or
     * TOGGLE image.
     */
    private Label label_btn1 = null;
    private Label label_btn2 = null;
    private Label label_btn3 = null;
    private Label label_btn4 = null;
    private Label label_btn5 = null;

    /**
     * Selection flags, one per toggle. Every path that changes them either clears all of them or
     * clears the single set flag, and then sets exactly one. So once createContents has run, one
     * size is marked.
     */
    private boolean isClick_btn1 = false;
    private boolean isClick_btn2 = false;
    private boolean isClick_btn3 = false;
    private boolean isClick_btn4 = false;
    private boolean isClick_btn5 = false;

    /**
     * Reassigned from PalletMoveUtil.getInstance() in each handler before use, so no handler
     * depends on another having run first.
     */
    private PalletMoveUtil moveUtil = null;
    private Shell doanShell = null;
    /**
     * Replaced by a new list on every drag move. It holds only the shells moved along with this
     * one during that single event.
     */
    private ArrayList<Shell> aDownShell = null;
    /**
     * Evaluated when the dialog is constructed. Every button action therefore looks up
     * PlanStatusView in that window's active page, not in whichever window becomes active later.
     */
    private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    private PlanStatusView planStatusView = null;

    /**
     * Title image label spanning the title row. It is also a drag handle, and setHeaderParent
     * swaps its image.
     */
    private Label label_title = null;
    /**
     * Closes the palette on press. It is repositioned 26 pixels in from the right edge whenever
     * the width changes.
     */
    private Label label_close = null;
    /**
     * Thin strip at the right end of the title row. It is also a drag handle.
     */
    private Label label_end = null;

    /**
     * Overlays that show IMG_TITLE_1 over the title when the palette is narrow. label_isSize
     * appears below a width of 95 and label_isContainer below 66; both the live resize handler and
     * resetButton decide this.
     */
    private Label label_isSize = null;
    private Label label_isContainer = null;

    /**
     * Shell size captured at the resize press. During the drag the candidate width is nTotal_x
     * plus the pointer travel since the press.
     */
    private int nTotal_x = 0;
    private int nTotal_y = 0;

    /**
     * Bordered holders for the five toggles, indexed from 0 for Normal to 4 for 53' High Cubic.
     * resetButton repositions them by index to wrap them into rows.
     */
    private Composite composite_btn[] = new Composite[5];

    // MOUSE 포인터
    private final Cursor CURSOR_NONE = ResourceManager.getCursor(SWT.CURSOR_ARROW);
    /**
     * The arrow is the idle cursor. SIZEE marks the right-edge resize zone, and the resize
     * handlers detect an active resize by comparing the shell cursor with it using equals. The
     * hand cursor is shown over the close label.
     */
    private final Cursor CURSOR_SIZEE = ResourceManager.getCursor(SWT.CURSOR_SIZEE);
    private final Cursor CURSOR_SIZEN = ResourceManager.getCursor(SWT.CURSOR_SIZEN);
    private final Cursor CURSOR_HAND = ResourceManager.getCursor(SWT.CURSOR_HAND);

    // 타이틀 이미지
    private final Image IMG_TITLE_1 = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_1.png");
    private final Image IMG_TITLE_X = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_x_bg.png");
    private final Image IMG_TITLE_END = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_end.png");
    private final Image IMG_TITLE_CONTAINER_SIZE_160 = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_container_size_160.png");
    private final Image IMG_TITLE_CONTAINER_SIZE_160_P = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_container_size_160_p.png");

    // 버튼 이미지들...
    private final Image IMG_BUTTON1_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_Normal_toggle.png");
    /**
     * Each size has three images: TOGGLE while selected, OVER while hovered and unselected, and
     * NONE otherwise.
     */
    private final Image IMG_BUTTON1_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_Normal_over.png");
    private final Image IMG_BUTTON1_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_Normal.png");
    private final Image IMG_BUTTON2_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_High_Cubic_toggle.png");
    private final Image IMG_BUTTON2_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_High_Cubic_over.png");
    private final Image IMG_BUTTON2_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_High_Cubic.png");
    private final Image IMG_BUTTON3_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_45_toggle.png");
    private final Image IMG_BUTTON3_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_45_over.png");
    private final Image IMG_BUTTON3_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_45.png");
    private final Image IMG_BUTTON4_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_53_toggle.png");
    private final Image IMG_BUTTON4_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_53_over.png");
    private final Image IMG_BUTTON4_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_53.png");
    private final Image IMG_BUTTON5_TOGGLE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_53High_Cubic_toggle.png");
    private final Image IMG_BUTTON5_OVER = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_53High_Cubic_over.png");
    private final Image IMG_BUTTON5_NONE = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/ContainerSize_53High_Cubic.png");

    /**
     * Pallet 생성 Construct
     *
     * @param parent
     */
    public ContainerSizeDialog(Shell parent) {
        // A shell created with style SWT.NONE has no native trim. That is why the title row, the
        // close button and the resize edge are built below from labels and mouse listeners. The
        // text set next is applied to the shell in createContents.
        super(parent, SWT.NONE);
        setText("Container Size");
    }

    /**
     * Open the dialog.
     *
     * @return the result
     */
    public Object open() {
        // Widgets are created before dialog is assigned and before the shell is shown. open runs
        // no event loop, so it returns as soon as the shell is visible instead of waiting for it
        // to close.
        createContents();
        // dialog is the reference that the drag release handlers and checkDialog pass to
        // PalletMoveUtil.IsFollowingPallet1.
        this.dialog = this;
        shell.open();
        shell.layout();
        return result;
    }

    /**
     * Undoes the PlanOption.setPlanOptionListener(this) registration made at the end of
     * createContents. It is called from the shell's close handler.
     */
    private void removePlanOptionListener() {
        PlanOption.removePlanOptionListener(this);
    }

    private void createContents() {

        shell = new Shell(getParent(), this.getStyle());
        // Unregisters on close. Without this, a later height change reaching changeHeight would
        // call setImage on disposed labels, and SWT rejects that call with an exception.
        shell.addShellListener(new ShellAdapter() {
            @Override
            public void shellClosed(ShellEvent e) {
                removePlanOptionListener();
            }

        });
        // Handles the edge resize. Ordinary moves set the cursor, and when a press has armed
        // resize, moves inside the allowed pointer range resize the shell live.
        shell.addMouseMoveListener(new MouseMoveListener() {
            // Scratch width, recomputed from nTotal_x on each event.
            int xValue = 0;

            public void mouseMove(MouseEvent e) {
                // While a resize is under way the cursor is left alone. SIZEE therefore stays set
                // after the pointer leaves the two edge columns, and the resize test below keeps
                // passing.
                if(!resize) {
                    shell.setCursor(CURSOR_NONE);
                }

                // The resize zone is only two pixel columns wide. At the default width of 162, a
                // pointer at x 158 or 159 gets SIZEE.
                if(e.x == shell.getSize().x - 3 || e.x == shell.getSize().x - 4) {
                    shell.setCursor(CURSOR_SIZEE);
                }

                if(resize) {
                    // Example: pressing at x 159 on a 162-wide shell stores nTotal_x 162 and mx
                    // 159. Dragging to x 120 gives 162 + (120 - 159) = 123 as the new width.
                    xValue = nTotal_x + (e.x - mx);
                    // Live resizing happens only while the pointer x stays within 37..161. Outside
                    // that range the shell keeps its last width until release.
                    if(shell.getCursor().equals(CURSOR_SIZEE)
                            && ((e.x >= 40 - 3) && (e.x <= 200 - 39))) {
                        if(mx <= e.x) {
                            // 확장바가 오른쪽으로 옮겨질 때
                            shell.setCursor(CURSOR_SIZEE);
                            shell.setSize(xValue, shell.getSize().y);
                            // Keeps the close button 26 pixels in from the new right edge.
                            label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);
                            label_close.redraw();

                            // These visibility tests use the pointer x, not the resulting width.
                            // In the example above, x 120 hides both overlays.
                            if(e.x < 95) {
                                label_isSize.setVisible(true);
                            } else {
                                label_isSize.setVisible(false);
                            }
                            if(e.x < 2 * 33) {
                                label_isContainer.setVisible(true);
                            } else {
                                label_isContainer.setVisible(false);
                            }
                        } else if(mx > e.x) {
                            // 확장바가 왼쪽으로 옮겨질 때
                            shell.setCursor(CURSOR_SIZEE);
                            // A leftward drag takes the same steps as a rightward one. A pointer
                            // that has not moved (e.x equal to mx) goes to the rightward branch.
                            shell.setSize(xValue, shell.getSize().y);
                            label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);
                            label_close.redraw();
                            if(e.x < 95) {
                                label_isSize.setVisible(true);
                            } else {
                                label_isSize.setVisible(false);
                            }
                            if(e.x < 2 * 33) {
                                label_isContainer.setVisible(true);
                            } else {
                                label_isContainer.setVisible(false);
                            }
                        }
                    }
                }
            }
        });
        // Press and release on the shell body. The press arms a resize and the release finishes
        // it.
        shell.addMouseListener(new MouseAdapter() {
            int xValue = 0;
            int yValue = 0;

            public void mouseUp(MouseEvent e) {

                // The resize is applied only if the cursor shows a resize shape. A press and
                // release elsewhere on the shell leaves the size alone, but still clears mx, my
                // and resize below.
                if(shell.getCursor().equals(CURSOR_SIZEN)
                        || shell.getCursor().equals(CURSOR_SIZEE)) {
                    xValue = nTotal_x + (e.x - mx);
                    yValue = nTotal_y + (e.y - my);
                    // Example: a release that yields width 30 is clamped to 40 with height 60. A
                    // release that yields 180 is clamped to 162.
                    if(xValue < 40 - 2) {

                        xValue = 40;
                        yValue = 60;
                    } else if(xValue > 200 - 38) {

                        xValue = 200 - 38;
                        yValue = 60;
                    }

                    // This size is provisional. resetButton replaces it with columns × 29 + 17, so
                    // the final width is always 46, 75, 104, 133 or 162.
                    shell.setSize(xValue, yValue);
                    resetButton();
                    // The position is saved after resetButton, so the stored state reflects the
                    // snapped size.
                    savePostionToPerspective();
                }
                mx = 0;
                my = 0;

                // Once resize is false, the next move resets the cursor to the arrow unless the
                // pointer is on the edge columns.
                resize = false;

            }

            // A press anywhere on the shell body arms resize. Only the SIZEE cursor, set on the
            // edge columns, lets the move handler act on it.
            public void mouseDown(MouseEvent e) {


                mx = e.x;
                my = e.y;
                resize = true;
                nTotal_x = shell.getSize().x;
                nTotal_y = shell.getSize().y;

            }

        });

        // Clears any resize cursor when the pointer leaves the shell, so it does not linger on
        // re-entry.
        shell.addMouseTrackListener(new MouseTrackAdapter() {
            public void mouseExit(MouseEvent e) {
                shell.setCursor(CURSOR_NONE);
            }
        });

        /**
         * pallet 배경 color, size setting
         */
        shell.setBackground(SharedColors.COLOR_WHITE);
        // 162 × 57 is the one-row layout that resetButton also produces: (5 × 29) + 17 = 162 wide
        // and 29 + 28 = 57 high.
        shell.setSize(200 - 38, 57);
        shell.setAlpha(255);

        /**
         * pallet 위치 setting
         */
        Activator.setContainerSizeDialog(shell);
        // Placement follows the planning mode palette registered in Activator. If none is
        // registered, no location is set and the shell keeps the default position SWT gives it.
        Shell PlanningModeDialog = Activator.getPlanningModeDialog();
        if(PlanningModeDialog != null) {
            if(PlanningModeDialog.isDisposed() == true) {
                // When the planning mode palette has been disposed, this shell is placed near the
                // parent's right edge at y 440. Example: parent at x 100 and 1600 wide, shell 162
                // wide gives x = 100 + 1600 - (162 + 50) = 1488.
                shell.setLocation(shell.getParent().getShell().getLocation().x
                        + shell.getParent().getShell().getSize().x - (shell.getSize().x + 50), 440);
            } else {
                // Stacks this palette under the planning mode palette with the same left edge,
                // overlapping its bottom pixel row.
                shell.setLocation(
                        PlanningModeDialog.getLocation().x,
                        PlanningModeDialog.getLocation().y
                                + (PlanningModeDialog.getSize().y - 1));

            }
        }


        /**
         * pallet 제목 text setting
         */
        shell.setText(getText());

        /**
         * Pallet title close button setting
         */
        label_close = new Label(shell, SWT.NONE);
        label_close.setBackground(SharedColors.COLOR_WHITE);
        label_close.addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(MouseEvent e) {
                label_close.setCursor(CURSOR_HAND);
            }
        });
        // Closes on press, not on release. shell.close() fires the shellClosed handler above,
        // which removes this dialog from PlanOption.
        label_close.addMouseListener(new MouseAdapter() {
            public void mouseDown(MouseEvent e) {
                shell.close();

            }
        });
        label_close.setImage(IMG_TITLE_X);
        label_close.setFont(SharedColors.SYSTEM_FONT_9);
        // Placed 26 pixels in from the right edge and 20 × 23. The resize handlers and resetButton
        // recompute this with the same offset.
        label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);
        /**
         * 타이틀 라인, 라벨 드래그 이벤트
         */
        /**
         * Pallet title end setting
         */
        label_end = new Label(shell, SWT.NONE);
        label_end.setBackgroundImage(IMG_TITLE_END);
        label_end.setFont(SharedColors.SYSTEM_FONT_9);
        // A 3 × 27 strip at width - 4. resetButton later moves it to width - 5.
        label_end.setBounds(shell.getSize().x - 4, 0, 3, 27);
        // Drag-move handler. While moving is true, each event shifts this shell by the pointer
        // travel since the press, moves children through moveWithChildren, and shifts and aligns
        // the shells gathered in aDownShell.
        label_end.addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(MouseEvent e) {
                // Resets the title label's cursor, not this label's, to the arrow on every move.
                label_title.setCursor(CURSOR_NONE);
                if(moving == true) {
                    moveUtil = PalletMoveUtil.getInstance();
                    aDownShell = new ArrayList<Shell>();
                    int nCnt = 0;

                    boolean isNull = true;

                    // Fills aDownShell with doanShell until it reads null or ten entries are
                    // added. checkConditionPoint, with twice the PalletMoveUtil range, runs on
                    // each pass only while checkNeighbor is false.
                    while(isNull) {

                        if(checkNeighbor == false)
                            checkConditionPoint(moveUtil.getiRange() * 2);

                        if(doanShell == null) {
                            isNull = false;
                        } else {
                            aDownShell.add(doanShell);
                            Shell shell = doanShell;
                            nCnt++;
                        }

                        if(nCnt == 10) {
                            isNull = false;
                        }
                    }



                    if(moving == true) {
                        // Because the label moves with the shell, e stays relative to the grab
                        // point. Example: a grab at (30,10) and a move event at (35,8) shift the
                        // shell by (5,-2).
                        shell.setLocation(shell.getLocation().x + (e.x - mx),
                                shell.getLocation().y + (e.y - my));
                        moveWithChildren(new Point((e.x - mx), (e.y - my)));
                    }

                    // A null entry stops the walk. Disposed shells are skipped, and the rest are
                    // shifted by the same delta as this shell.
                    for(int x = 0; x < aDownShell.size(); x++) {

                        if(aDownShell.get(x) == null) {
                            break;
                        }
                        if(aDownShell.get(x).isDisposed() == false) {
                            aDownShell.get(x).setLocation(
                                    aDownShell.get(x).getLocation().x + (e.x - mx),
                                    aDownShell.get(x).getLocation().y + (e.y - my));

                            // Forces each gathered shell onto this shell's left edge after the
                            // shift.
                            if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
                                aDownShell.get(x).setLocation(shell.getLocation().x,
                                        aDownShell.get(x).getLocation().y);
                            }

                            // When this shell's bottom edge falls inside the first gathered
                            // shell's vertical span, that shell is placed flush under this one.
                            // The switch acts on index 0 only.
                            if((shell.getLocation().y + shell.getSize().y) >= aDownShell.get(x)
                                    .getLocation().y
                                    && (shell.getLocation().y + shell.getSize().y) <= (aDownShell
                                            .get(x).getLocation().y + aDownShell.get(x).getSize().y)) {
                                switch (x) {
                                    case 0:
                                        aDownShell.get(x).setLocation(shell.getLocation().x,
                                                shell.getLocation().y + shell.getSize().y);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        });
        label_end.addMouseListener(new MouseListener() {

            // Ends a drag in this order: setMoveShell(255), then clear moving and restore
            // checkNeighbor, then OverlapCheck and IsFollowingPallet1 on dialog, and finally save
            // the position.
            public void mouseUp(MouseEvent e) {
                moveUtil = PalletMoveUtil.getInstance();
                moveUtil.setMoveShell(255);
                moving = false;
                checkNeighbor = true;
                OverlapCheck();
                moveUtil.IsFollowingPallet1(dialog);
                savePostionToPerspective();
            }

            // Starts a drag. It stores the grab point in mx/my, sets moving and clears
            // checkNeighbor before noticeIndependent and removeDeadSon, so the move handler sees a
            // fresh drag state.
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

            // A double-click on the handle runs arrangePallets instead of starting a move.
            public void mouseDoubleClick(MouseEvent e) {
                arrangePallets();
            }

        });

        /**
         * 상황에 따른 타이틀 이미지 보여지고 하는 이미지 Setting
         */
        label_isContainer = new Label(shell, SWT.NONE);
        // Starts hidden. Only the width checks in the resize handler and resetButton show it.
        label_isContainer.setVisible(false);
        label_isContainer.setBackgroundImage(IMG_TITLE_1);
        label_isContainer.setFont(SharedColors.SYSTEM_FONT_9);
        // Spans x 4..64 and overlaps label_isSize, which starts at x 56.
        label_isContainer.setBounds(4, 0, 60, 27);
        // Same drag steps as on label_end. A hidden control receives no mouse events, so this
        // handle works only while the overlay is visible.
        label_isContainer.addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(MouseEvent e) {
                label_title.setCursor(CURSOR_NONE);
                if(moving == true) {
                    moveUtil = PalletMoveUtil.getInstance();
                    aDownShell = new ArrayList<Shell>();
                    int nCnt = 0;

                    boolean isNull = true;

                    while(isNull) {

                        if(checkNeighbor == false)
                            checkConditionPoint(moveUtil.getiRange() * 2);

                        if(doanShell == null) {
                            isNull = false;
                        } else {
                            aDownShell.add(doanShell);
                            Shell shell = doanShell;
                            nCnt++;
                        }

                        if(nCnt == 10) {
                            isNull = false;
                        }
                    }

                    if(moving == true) {
                        shell.setLocation(shell.getLocation().x + (e.x - mx),
                                shell.getLocation().y + (e.y - my));
                        moveWithChildren(new Point((e.x - mx), (e.y - my)));
                    }

                    for(int x = 0; x < aDownShell.size(); x++) {
                        if(aDownShell.get(x) == null) {
                            break;
                        }
                        if(aDownShell.get(x).isDisposed() == false) {
                            aDownShell.get(x).setLocation(
                                    aDownShell.get(x).getLocation().x + (e.x - mx),
                                    aDownShell.get(x).getLocation().y + (e.y - my));

                            if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
                                aDownShell.get(x).setLocation(shell.getLocation().x,
                                        aDownShell.get(x).getLocation().y);
                            }

                            if((shell.getLocation().y + shell.getSize().y) >= aDownShell.get(x)
                                    .getLocation().y
                                    && (shell.getLocation().y + shell.getSize().y) <= (aDownShell
                                            .get(x).getLocation().y + aDownShell.get(x).getSize().y)) {
                                switch (x) {
                                    case 0:
                                        aDownShell.get(x).setLocation(shell.getLocation().x,
                                                shell.getLocation().y + shell.getSize().y);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        });
        // Press, release and double-click behave exactly as on label_end.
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
                removeDeadSon();
            }

            public void mouseDoubleClick(MouseEvent e) {
                arrangePallets();
            }

        });

        label_isSize = new Label(shell, SWT.NONE);
        label_isSize.setVisible(false);
        label_isSize.setBackgroundImage(IMG_TITLE_1);
        label_isSize.setFont(SharedColors.SYSTEM_FONT_9);
        // Covers x 56..96 of the title row and is shown only below width 95.
        label_isSize.setBounds(56, 0, 40, 27);
        // Another copy of the label_end drag-move handler, active only while this overlay is
        // visible.
        label_isSize.addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(MouseEvent e) {
                label_title.setCursor(CURSOR_NONE);
                if(moving == true) {
                    moveUtil = PalletMoveUtil.getInstance();
                    aDownShell = new ArrayList<Shell>();
                    int nCnt = 0;

                    boolean isNull = true;

                    while(isNull) {

                        if(checkNeighbor == false)
                            checkConditionPoint(moveUtil.getiRange() * 2);

                        if(doanShell == null) {
                            isNull = false;
                        } else {
                            aDownShell.add(doanShell);
                            Shell shell = doanShell;
                            nCnt++;
                        }

                        if(nCnt == 10) {
                            isNull = false;
                        }
                    }

                    if(moving == true) {
                        shell.setLocation(shell.getLocation().x + (e.x - mx),
                                shell.getLocation().y + (e.y - my));
                        moveWithChildren(new Point((e.x - mx), (e.y - my)));
                    }

                    for(int x = 0; x < aDownShell.size(); x++) {
                        if(aDownShell.get(x) == null) {
                            break;
                        }
                        if(aDownShell.get(x).isDisposed() == false) {
                            aDownShell.get(x).setLocation(
                                    aDownShell.get(x).getLocation().x + (e.x - mx),
                                    aDownShell.get(x).getLocation().y + (e.y - my));

                            if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
                                aDownShell.get(x).setLocation(shell.getLocation().x,
                                        aDownShell.get(x).getLocation().y);
                            }

                            if((shell.getLocation().y + shell.getSize().y) >= aDownShell.get(x)
                                    .getLocation().y
                                    && (shell.getLocation().y + shell.getSize().y) <= (aDownShell
                                            .get(x).getLocation().y + aDownShell.get(x).getSize().y)) {
                                switch (x) {
                                    case 0:
                                        aDownShell.get(x).setLocation(shell.getLocation().x,
                                                shell.getLocation().y + shell.getSize().y);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        });
        // Same press, release and double-click sequence as the other title handles.
        label_isSize.addMouseListener(new MouseListener() {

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
        // 160 wide, so at full width it spans the title row up to the close button area.
        label_title.setBounds(0, 0, 160, 27);
        label_title.setImage(IMG_TITLE_CONTAINER_SIZE_160);
        label_title.setFont(SharedColors.SYSTEM_FONT_9);
        // The title label is the main drag handle. Its move handler matches the one on label_end.
        label_title.addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(MouseEvent e) {
                label_title.setCursor(CURSOR_NONE);
                if(moving == true) {
                    moveUtil = PalletMoveUtil.getInstance();
                    aDownShell = new ArrayList<Shell>();
                    int nCnt = 0;

                    boolean isNull = true;

                    while(isNull) {

                        if(checkNeighbor == false)
                            checkConditionPoint(moveUtil.getiRange() * 2);

                        if(doanShell == null) {
                            isNull = false;
                        } else {
                            aDownShell.add(doanShell);
                            Shell shell = doanShell;
                            nCnt++;
                        }

                        if(nCnt == 10) {
                            isNull = false;
                        }
                    }

                    if(moving == true) {
                        shell.setLocation(shell.getLocation().x + (e.x - mx),
                                shell.getLocation().y + (e.y - my));
                        moveWithChildren(new Point((e.x - mx), (e.y - my)));
                    }

                    for(int x = 0; x < aDownShell.size(); x++) {
                        if(aDownShell.get(x) == null) {
                            break;
                        }
                        if(aDownShell.get(x).isDisposed() == false) {
                            aDownShell.get(x).setLocation(
                                    aDownShell.get(x).getLocation().x + (e.x - mx),
                                    aDownShell.get(x).getLocation().y + (e.y - my));

                            if(aDownShell.get(x).getLocation().x != shell.getLocation().x) {
                                aDownShell.get(x).setLocation(shell.getLocation().x,
                                        aDownShell.get(x).getLocation().y);
                            }

                            if((shell.getLocation().y + shell.getSize().y) >= aDownShell.get(x)
                                    .getLocation().y
                                    && (shell.getLocation().y + shell.getSize().y) <= (aDownShell
                                            .get(x).getLocation().y + aDownShell.get(x).getSize().y)) {
                                switch (x) {
                                    case 0:
                                        aDownShell.get(x).setLocation(shell.getLocation().x,
                                                shell.getLocation().y + shell.getSize().y);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        });
        label_title.addMouseListener(new MouseListener() {

            // Unlike the release handlers on label_end and the two overlays, this one calls
            // IsFollowingPallet1 without calling OverlapCheck first.
            public void mouseUp(MouseEvent e) {
                moveUtil = PalletMoveUtil.getInstance();
                moveUtil.setMoveShell(255);
                moving = false;
                checkNeighbor = true;
                moveUtil.IsFollowingPallet1(dialog);
                savePostionToPerspective();
            }

            // Press on the title label starts a drag with the same state changes as the other
            // handles.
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

        // Button
        /*
         * 버튼 배경 color, size setting [0]:Normal ~ [4]:53' High Cubic
         */
        composite_btn[0] = new Composite(shell, SWT.BORDER);
        composite_btn[0].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[0].setFont(SharedColors.SYSTEM_FONT_9);
        // Columns start at x 8 and step by 29: 8, 37, 66, 95, 124. resetButton uses the same
        // formula, so neighbouring 30-wide borders overlap by one pixel.
        composite_btn[0].setBounds(8, 29, 30, 25);
        // With no layout, the label inside is placed only by its setBounds call.
        composite_btn[0].setLayout(null);

        label_btn1 = new Label(composite_btn[0], SWT.NONE);
        label_btn1.setBackground(SharedColors.COLOR_WHITE);
        // A press on an unselected toggle selects it. A press on the selected toggle deselects it,
        // and the close action then falls back to Normal.
        label_btn1.addMouseListener(new MouseAdapter() {
            public void mouseDown(MouseEvent e) {
                if(isClick_btn1 == false) {// Button이 선택되었을때...
                    // Clears every flag and image first, so only the newly selected size shows its
                    // toggle image.
                    InitImage();

                    isClick_btn1 = true;
                    label_btn1.setImage(IMG_BUTTON1_TOGGLE);
                    btn1_OpenAction();
                } else {
                    isClick_btn1 = false;
                    // The OVER image is used because the pointer is still on the label. mouseExit
                    // swaps it to NONE later, since the flag is now false.
                    label_btn1.setImage(IMG_BUTTON1_OVER);
                    btn1_CloseAction();
                }
            }
        });
        // Hover images change only while the toggle is unselected, so a selected toggle keeps its
        // TOGGLE image.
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
        label_btn1.setAlignment(SWT.CENTER);
        label_btn1.setBounds(3, 0, 20, 20);
        label_btn1.setFont(SharedColors.SYSTEM_FONT_9);
        // Normal is marked selected at creation without calling btn1_OpenAction. PlanOption and
        // PlanStatusView are therefore not touched while the palette is being built.
        isClick_btn1 = true;
        label_btn1.setImage(IMG_BUTTON1_TOGGLE);

        composite_btn[1] = new Composite(shell, SWT.BORDER);
        composite_btn[1].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[1].setLayout(null);
        composite_btn[1].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[1].setBounds(37, 29, 30, 25);

        label_btn2 = new Label(composite_btn[1], SWT.NONE);
        label_btn2.setBackground(SharedColors.COLOR_WHITE);
        label_btn2.addMouseListener(new MouseAdapter() {
            public void mouseDown(MouseEvent e) {
                if(isClick_btn2 == false) {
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
        label_btn2.setAlignment(SWT.CENTER);
        // The other four toggles start unselected with their NONE image.
        label_btn2.setImage(IMG_BUTTON2_NONE);
        label_btn2.setFont(SharedColors.SYSTEM_FONT_9);
        label_btn2.setBounds(3, 0, 20, 20);

        composite_btn[2] = new Composite(shell, SWT.BORDER);
        composite_btn[2].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[2].setLayout(null);
        composite_btn[2].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[2].setBounds(66, 29, 30, 25);

        label_btn3 = new Label(composite_btn[2], SWT.NONE);
        label_btn3.setBackground(SharedColors.COLOR_WHITE);
        label_btn3.addMouseListener(new MouseAdapter() {
            public void mouseDown(MouseEvent e) {
                if(isClick_btn3 == false) {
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
        label_btn3.setAlignment(SWT.CENTER);
        label_btn3.setImage(IMG_BUTTON3_NONE);
        label_btn3.setFont(SharedColors.SYSTEM_FONT_9);
        label_btn3.setBounds(3, 0, 20, 20);

        composite_btn[3] = new Composite(shell, SWT.BORDER);
        composite_btn[3].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[3].setLayout(null);
        composite_btn[3].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[3].setBounds(95, 29, 30, 25);

        label_btn4 = new Label(composite_btn[3], SWT.NONE);
        label_btn4.setBackground(SharedColors.COLOR_WHITE);
        label_btn4.addMouseListener(new MouseAdapter() {
            public void mouseDown(MouseEvent e) {
                if(isClick_btn4 == false) {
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
        label_btn4.setAlignment(SWT.CENTER);
        label_btn4.setImage(IMG_BUTTON4_NONE);
        label_btn4.setFont(SharedColors.SYSTEM_FONT_9);
        label_btn4.setBounds(3, 0, 20, 20);

        composite_btn[4] = new Composite(shell, SWT.BORDER);
        composite_btn[4].setBackground(SharedColors.COLOR_WHITE);
        composite_btn[4].setLayout(null);
        composite_btn[4].setFont(SharedColors.SYSTEM_FONT_9);
        composite_btn[4].setBounds(124, 29, 30, 25);

        label_btn5 = new Label(composite_btn[4], SWT.NONE);
        label_btn5.setBackground(SharedColors.COLOR_WHITE);
        label_btn5.addMouseListener(new MouseAdapter() {
            public void mouseDown(MouseEvent e) {
                if(isClick_btn5 == false) {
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
        label_btn5.setAlignment(SWT.CENTER);
        label_btn5.setImage(IMG_BUTTON5_NONE);
        label_btn5.setFont(SharedColors.SYSTEM_FONT_9);
        label_btn5.setBounds(3, 0, 20, 20);

        // Tooltips are set after all five labels exist, because setTooltip dereferences each one.
        setTooltip();

        // The registration is made last, after every label exists, because changeHeight touches
        // all five toggles. shellClosed removes it again.
        PlanOption.setPlanOptionListener(this);

        //perpectiveLayer 에서 탭 선택시 이동 및 최소화 최대화 설정
        RibbonTabWithPerspective rtp = (RibbonTabWithPerspective)(((RibbonTabFolder)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getTabList()[0]).getTabs().get(0));
        // The casts on the line above require the workbench shell's first tab-list control to be a
        // RibbonTabFolder whose first tab is a RibbonTabWithPerspective. Otherwise a
        // ClassCastException ends createContents at that point.
        RibbonTabFolder rt = rtp.getTabFolder();
        setSelectionListner(shell, rt);

        // Records the shell location after placement, so it reflects the position computed above.
        conditionPoint = getShell().getLocation();
    }

    /**
     * Returns every toggle to unselected with its NONE image. Callers then set one flag and one
     * TOGGLE image themselves.
     */
    private void InitImage() {

        isClick_btn1 = false;
        isClick_btn2 = false;
        isClick_btn3 = false;
        isClick_btn4 = false;
        isClick_btn5 = false;

        label_btn1.setImage(IMG_BUTTON1_NONE);
        label_btn2.setImage(IMG_BUTTON2_NONE);
        label_btn3.setImage(IMG_BUTTON3_NONE);
        label_btn4.setImage(IMG_BUTTON4_NONE);
        label_btn5.setImage(IMG_BUTTON5_NONE);
    }

    /**
     * Selects Normal without clearing the other flags. It is safe only where the one previously
     * set flag has just been cleared, as in the close actions.
     */
    private void First_Action() {

        isClick_btn1 = true;

        label_btn1.setImage(IMG_BUTTON1_TOGGLE);

        btn1_OpenAction();

    }

    /**
     * temp normal action
     */
    private void btn1_OpenAction() {
        // findView returns null when PlanStatusView is not open in the active page of the window
        // captured at construction, and the view update is then skipped.
        planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
        if (planStatusView != null) planStatusView.ChangeContainerSize_Normal();
        // Writes the size only when PlanOption does not already hold it. Repeated calls from
        // clicks, changeHeight, resetDialog or setCurrentSzTpToSystem then leave an equal value in
        // place.
        if (!CntrProperty.SIZE_NORMAL.equals(PlanOption.getHeight())) {
            PlanOption.setHeight(CntrProperty.SIZE_NORMAL);
        }
    }

    /**
     * Deselecting Normal reselects it at once, so the palette never ends up with no size selected.
     */
    private void btn1_CloseAction() {

        First_Action();

    }

    /**
     * temp high cubic action
     */
    private void btn2_OpenAction() {
        planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
        if (planStatusView != null) planStatusView.ChangeContainerSize_High_Cubic();
        // Same guard as the Normal action, applied to SIZE_HIGH.
        if (!CntrProperty.SIZE_HIGH.equals(PlanOption.getHeight())) {
            PlanOption.setHeight(CntrProperty.SIZE_HIGH);
        }
    }
    /**
     * Each close action hands the selection back to Normal through First_Action.
     */
    private void btn2_CloseAction() {

        First_Action();
    }

    /**
     * temp 45 action
     */
    private void btn3_OpenAction() {
        planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
        if (planStatusView != null) planStatusView.ChangeContainerSize_45();
        // Same guard as the Normal action, applied to SIZE_45FT.
        if (!CntrProperty.SIZE_45FT.equals(PlanOption.getHeight())) {
            PlanOption.setHeight(CntrProperty.SIZE_45FT);
        }
    }
    private void btn3_CloseAction() {

        First_Action();
    }

    /**
     * temp 53 action
     */
    private void btn4_OpenAction() {
        planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
        if (planStatusView != null) planStatusView.ChangeContainerSize_53();
        if (!CntrProperty.SIZE_DW.equals(PlanOption.getHeight())) {
            // Same guard as the Normal action, applied to SIZE_DW, which the 53' toggle writes.
            PlanOption.setHeight(CntrProperty.SIZE_DW);
        }
    }

    private void btn4_CloseAction() {

        First_Action();
    }

    /**
     * temp 53 high cubic action
     */
    private void btn5_OpenAction() {
        planStatusView = (PlanStatusView)window.getActivePage().findView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
        if (planStatusView != null) planStatusView.ChangeContainerSize_53High_Cubic();
        if (!CntrProperty.SIZE_DX.equals(PlanOption.getHeight())) {
            // Same guard as the Normal action, applied to SIZE_DX, which the 53' High Cubic toggle
            // writes.
            PlanOption.setHeight(CntrProperty.SIZE_DX);
        }
    }

    private void btn5_CloseAction() {

        First_Action();
    }

    private void setTooltip() {

        // Tooltips name the sizes in the same order as composite_btn indexes 0..4.
        label_btn1.setToolTipText("Normal");
        label_btn2.setToolTipText("High Cubic");
        label_btn3.setToolTipText("45'");
        label_btn4.setToolTipText("53'");
        label_btn5.setToolTipText("53' High Cubic");
    }

    /**
     * Only changeHeight reacts to PlanOption. This and the other listener callbacks are empty, so
     * other option changes leave the palette untouched.
     */
    @Override
    public void changeCargoType(String value) {
    }

    @Override
    public void change2ndPod(PortModel pod2) {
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

    /**
     * Mirrors a height value from PlanOption onto the toggles and reruns that size's open action.
     * Any value that is not SIZE_HIGH, SIZE_45FT, SIZE_DW or SIZE_DX, null included, selects
     * Normal.
     */
    @Override
    public void changeHeight(String value) {
        // Constants are compared with equals against value, so a null value simply fails every
        // test and reaches the Normal branch.
        if(CntrProperty.SIZE_HIGH.equals(value)) {
            InitImage();

            isClick_btn2 = true;
            label_btn2.setImage(IMG_BUTTON2_TOGGLE);
            btn2_OpenAction();
            // Within this class, only this method writes currentSelectionIndex, which
            // setCurrentSzTpToSystem reads. A toggle press does not change it directly.
            currentSelectionIndex = 1;
        } else if(CntrProperty.SIZE_45FT.equals(value)){
            InitImage();

            isClick_btn3 = true;
            label_btn3.setImage(IMG_BUTTON3_TOGGLE);
            btn3_OpenAction();
            currentSelectionIndex = 2;
        } else if(CntrProperty.SIZE_DW.equals(value)) {
            InitImage();

            isClick_btn4 = true;
            label_btn4.setImage(IMG_BUTTON4_TOGGLE);
            btn4_OpenAction();
            currentSelectionIndex = 3;
        } else if(CntrProperty.SIZE_DX.equals(value)) {
            InitImage();

            isClick_btn5 = true;
            label_btn5.setImage(IMG_BUTTON5_TOGGLE);
            btn5_OpenAction();
            currentSelectionIndex = 4;
        } else {
            InitImage();
            isClick_btn1 = true;
            label_btn1.setImage(IMG_BUTTON1_TOGGLE);
            btn1_OpenAction();
            // Index 0 is Normal, matching the first case of setCurrentSzTpToSystem.
            currentSelectionIndex = 0;
        }
    }
    @Override
    public void changeLength(String value) {
    }
    @Override
    public void changeWgtGroup(String value) {
    }
    @Override
    public void changeOperator(String value) {
    }
    @Override
    public void changePol(PortModel pol) {
    }
    @Override
    public void changePod(PortModel pod) {
    }
    @Override
    public void changeNewCbf(Cbf cbf) {
    }
    @Override
    public void startWarning(boolean stop) {
    }

    @Override
    protected void registDialog() {
        // Registers this dialog object, separate from the Activator.setContainerSizeDialog(shell)
        // call in createContents, which registers the shell.
        Activator.setAbstractContainerSizeDialog(this);
    }

    @Override
    protected void setHeaderParent(boolean isParent) {
        // true shows the highlighted title image and calls setChildrenActive. false restores the
        // plain image.
        if(isParent) {
            // syncExec runs the image change on the display thread and blocks the caller until it
            // finishes, so this method can be called from any thread.
            label_title.getDisplay().syncExec(new Runnable() {
                @Override
                public void run() {
                    label_title.setImage(IMG_TITLE_CONTAINER_SIZE_160_P);
                    setChildrenActive();
                }
            });
        } else {
            label_title.getDisplay().syncExec(new Runnable() {
                @Override
                public void run() {
                    label_title.setImage(IMG_TITLE_CONTAINER_SIZE_160);
                }
            });
        }
    }

    /**
     * Same effect as a press on Normal: all toggles are cleared, Normal is selected and its action
     * pushes SIZE_NORMAL to PlanOption when needed. currentSelectionIndex is left as it was.
     */
    public void resetDialog() {
        InitImage();

        isClick_btn1 = true;

        label_btn1.setImage(IMG_BUTTON1_TOGGLE);

        btn1_OpenAction();
    }

    /**
     * Reflows the five toggles into as many 29-pixel columns as the current width allows, then
     * snaps the shell to fit those rows.
     */
    @Override
    public void resetButton() {
        int nCompositeSize = composite_btn.length;
        // Example: width 162 gives (162 - 11) / 29 = 5 columns, and width 123 gives 112 / 29 = 3.
        // Math.max keeps at least one column, so widths below 40 do not divide by zero.
        int isValues = Math.max(1, (shell.getSize().x - 11) / 29);
        int nNum_y = 29;
        int nCount = 0;

        for(int x = 0; x < nCompositeSize; x++) {

            // Wraps to a new row 24 pixels lower at each multiple of the column count. With 3
            // columns, toggles 0-2 sit at y 29 and toggles 3-4 at y 53.
            if(x % isValues == 0 && x != 0) {
                nNum_y += 24;
                nCount = 0;
            }
            composite_btn[x].setBounds(8 + (nCount * 29), nNum_y, 30, 25);
            nCount++;
        }

        // Width is columns × 29 + 17 and height is the last row's y + 28. Three columns give 104 ×
        // 81, and one column gives 46 × 153.
        shell.setSize((isValues * 29) + 8 + 9, nNum_y + 28);

        // Uses the snapped width. 46 and 75 show label_isSize, and only 46 also shows
        // label_isContainer.
        if(shell.getSize().x < 95) {
            label_isSize.setVisible(true);
        } else {
            label_isSize.setVisible(false);
        }
        if(shell.getSize().x < (2 * 33)) {
            label_isContainer.setVisible(true);
        } else {
            label_isContainer.setVisible(false);
        }

        label_close.setBounds(shell.getSize().x - 26, 2, 20, 23);
        label_close.redraw();

        // Moves the end strip to width - 5, one pixel further in than its initial width - 4.
        label_end.setLocation(shell.getSize().x - 5,0);
        label_end.redraw();
        shell.redraw();

    }

    /**
     * Replays a drag press and release without pointer input: the neighbour-release steps, then
     * the overlap and following checks. Unlike a real drag it skips setMoveShell and does not save
     * the position.
     */
    @Override
    public void checkDialog() {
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
        } catch (Exception e) {
            // The exception is logged and not rethrown, so callers cannot tell whether the check
            // completed.
            log.error(e);
        }
    }

    /**
     * Reapplies the stored selection to PlanStatusView and PlanOption through the matching open
     * action, without changing the toggle images.
     */
    @Override
    public void setCurrentSzTpToSystem() {
        switch (currentSelectionIndex) {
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

            // An index outside 0..4 does nothing.
            default:
                break;
        }
    }

}
