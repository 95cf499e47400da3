/*
 * Floating Port palette. createContents builds a fixed-width shell with a header composite holding
 * a title label and a close label. It then adds one swatch cell per port from DataHelper, two to a
 * row, and grows the shell's height to fit. Dragging the header moves the shell through the
 * inherited palette state and PalletMoveUtil. Releasing the header runs the overlap and following
 * checks and saves the position.
 */
package com.evratia.client.plan.dialog.pallet;

import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.function.ShellFunction;
import com.evratia.client.plan.dialog.pallet.util.PalletMoveUtil;
import com.evratia.client.widget.ResourceManager;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * The Port palette: the ports of the open schedule, two a row, each a colour swatch and its code
 * (left click sets the POD, Ctrl and left click the second POD, right click the POL; see
 * common.function.event.PodMouseListener). OasisDataManager refills it when a schedule is opened;
 * its header moves, docks and arranges it with the other palettes as theirs do.
 */
public class PortDialog extends AbstractDialog {

	private static Logger log = Logger.getLogger(PortDialog.class);

	public static final int WIDTH = 162;

	protected Object result = null;
	/**
	 * Pointer position inside the header at mouse down. Each move shifts the shell by the
	 * pointer's offset from this point.
	 */
	protected int mx = 0, my = 0;
	private PalletMoveUtil moveUtil = null;
	/** The header is a composite: ShellFunction.disposePodComposite clears the shell's labels. */
	private Composite header = null;
	private Label label_title = null;
	private Label label_close = null;

	private final Cursor CURSOR_NONE = ResourceManager.getCursor(SWT.CURSOR_ARROW);
	private final Cursor CURSOR_HAND = ResourceManager.getCursor(SWT.CURSOR_HAND);

	private final Image IMG_TITLE_X = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_x_bg.png");
	private final Image IMG_TITLE_END = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_end.png");
	private final Image IMG_TITLE_PORT_160 = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_port_160.png");
	private final Image IMG_TITLE_PORT_160_P = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/Palette_title_port_160_p.png");

	public PortDialog(Shell parent) {
		super(parent, SWT.NONE);
		setText("Port");
	}

	public Object open() {
		createContents();
		// dialog is the reference the release handlers pass to PalletMoveUtil, so it is set before
		// the shell opens.
		dialog = this;
		// No event loop runs here: open returns at once and the palette stays up beside the
		// window.
		shell.open();
		shell.layout();
		return result;
	}

	private void createContents() {
		shell = new Shell(getParent(), getStyle());
		shell.setBackground(SharedColors.COLOR_WHITE);
		shell.setAlpha(255);
		shell.setSize(WIDTH, 32);
		Activator.setPortDialog(shell);
		// the first palette of the stack: 50 px inside the owner's right edge at y 240
		shell.setLocation(shell.getParent().getShell().getLocation().x + shell.getParent().getShell().getSize().x - (WIDTH + 50), 240);
		shell.setText(getText());

		header = new Composite(shell, SWT.NONE);
		header.setBackgroundImage(IMG_TITLE_END);
		header.setBounds(0, 0, WIDTH, 27);

		label_title = new Label(header, SWT.NONE);
		label_title.setImage(IMG_TITLE_PORT_160);
		label_title.setText(getText());
		label_title.setFont(SharedColors.SYSTEM_FONT_9);
		label_title.setBounds(4, 0, WIDTH - 32, 27);

		label_close = new Label(header, SWT.NONE);
		label_close.setBackground(SharedColors.COLOR_WHITE);
		label_close.setImage(IMG_TITLE_X);
		label_close.setBounds(WIDTH - 26, 2, 20, 23);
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

		MouseMoveListener headerMove = new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				label_title.setCursor(CURSOR_NONE);
				// moving is the inherited drag flag. Mouse down sets it and mouse up clears it.
				if (moving) {
					moveUtil = PalletMoveUtil.getInstance();
					// checkNeighbor is false during a drag, so the condition check runs on every
					// move, using twice the move util's range.
					if (!checkNeighbor) {
						checkConditionPoint(moveUtil.getiRange() * 2);
					}
					// The header moves with the shell, so e.x - mx is the travel since the last
					// step. For example, pressing at 40 and moving to 55 shifts the shell 15 px
					// right, and the pointer is back at 40 in header terms.
					shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
					moveWithChildren(new Point(e.x - mx, e.y - my));
				}
			}
		};
		MouseListener headerPress = new MouseListener() {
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
		};
		// Both listeners go on the header and on the title label too, because the label covers
		// most of the header and receives the mouse events over it.
		header.addMouseMoveListener(headerMove);
		header.addMouseListener(headerPress);
		label_title.addMouseMoveListener(headerMove);
		label_title.addMouseListener(headerPress);

		buildPods();
	}

	/** The ports of the open schedule, as OasisDataManager lays them out (none before one is opened). */
	private void buildPods() {
		try {
			// With no ports loaded, the shell keeps its 32 px header-only height.
			if (DataHelper.getPods() == null) {
				return;
			}
			// Port codes already placed. A repeated code is skipped, and so is the NONE entry
			// (compared after trimming).
			ArrayList<String> shown = new ArrayList<String>();
			int index = 0;
			for (int i = 0; i < DataHelper.getPods().size(); i++) {
				PortModel port = DataHelper.getPods().get(i);
				if ("NONE".equals(port.getPortCd().trim()) || shown.contains(port.getPortCd()))
					continue;
				shown.add(port.getPortCd());
				// index % 2 is the column and index / 2 is the row, so indexes 0 to 3 land at
				// (0,0), (1,0), (0,1) and (1,1).
				ShellFunction.bulidPodComposite(shell, port, index % 2, index / 2);
				index++;
				// A group's members take the cells right after it. They are neither checked
				// against nor added to shown.
				if (port.isGroup()) {
					for (int j = 0; j < port.getGroupPort().size(); j++) {
						ShellFunction.bulidPodComposite(shell, (PortModel) port.getGroupPort().get(j), index % 2, index / 2);
						index++;
					}
				}
			}
			// Height is the 32 px header plus 22 px per row, rounded up. For example, 5 cells make
			// 3 rows, so 32 + 66 = 98.
			shell.setSize(WIDTH, 32 + 22 * (index / 2 + index % 2));
		} catch (Exception e) {
			log.error(e);
		}
	}

	@Override
	protected void registDialog() {
		Activator.setAbstractPortDialog(this);
	}

	@Override
	protected void setHeaderParent(final boolean isParent) {
		// syncExec lets the header image change when this is called off the UI thread; the caller
		// waits until the change is done.
		label_title.getDisplay().syncExec(new Runnable() {
			public void run() {
				label_title.setImage(isParent ? IMG_TITLE_PORT_160_P : IMG_TITLE_PORT_160);
				if (isParent) {
					setChildrenActive();
				}
			}
		});
	}

	/** The width is fixed; the header follows it. */
	@Override
	public void resetButton() {
		shell.setSize(WIDTH, shell.getSize().y);
		label_close.setBounds(WIDTH - 26, 2, 20, 23);
		shell.redraw();
	}

	@Override
	public void checkDialog() {
		// Makes the same state changes as a press followed by a release, but without moving the
		// shell, changing its alpha or saving the position. This lets the palette be checked where
		// it stands.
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

	/** The port palette holds no size or type. */
	@Override
	public void setCurrentSzTpToSystem() {
	}
}
