/*
 * Builds and arranges small SWT controls on shells. It can place a POD entry (a coloured label
 * plus a read-only text) at a grid cell, dispose those controls, fetch a combo from the n-th child
 * composite, and stack a set of tool dialogs beside a panel. PalletReload chains the dialog
 * positions: each dialog takes its y from the one placed just before it, so the order of the steps
 * is fixed.
 */
package com.evratia.client.plan.common.function;

import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.function.event.MyText;
import com.evratia.client.plan.common.function.event.PodKeyListeren;
import com.evratia.client.plan.common.function.event.PodMouseListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ShellFunction {
	final int POD_SPAN_X = 76; // POD X Span
	final int POD_SPAN_Y = 22; // POD Y Span

	public static void bulidPodComposite(final Shell shell,
			final PortModel port, int startx, int starty) {
		// Each grid column is 76 pixels wide and each row 22 high, so startx 2, starty 1 puts the
		// colour label at x 8+152=160, y 30+22=52.
		final int SPAN_X = 76; // POD X Span
		final int SPAN_Y = 22; // POD Y Span

		Label lblColor = new Label(shell, SWT.CENTER);
		lblColor.setText(port.getPortCd());
		lblColor.setAlignment(SWT.CENTER);
		lblColor.setFont(SharedColors.SYSTEM_FONT_9);
		lblColor.setBackground(ColorConverter.toColor(port.getBgColrCtnt()));
		// Foreground and background use the same port colour, so the label shows as a plain colour
		// swatch.
		lblColor.setForeground(ColorConverter.toColor(port.getBgColrCtnt()));
		lblColor.setBounds(8 + (SPAN_X * startx), 30 + (SPAN_Y * starty), 20,
				20);
		lblColor.addKeyListener(new PodKeyListeren());
		lblColor.addMouseListener(new PodMouseListener());

		MyText lblCode = new MyText(shell, SWT.READ_ONLY);
		lblCode.setPortCd(port.getPortCd());
		lblCode.setFont(SharedColors.SYSTEM_FONT_8);
		lblCode.setBackground(SharedColors.COLOR_WHITE);
		// The text sits 32 pixels right of the swatch and 2 lower, e.g. x 192, y 54 for the same
		// cell.
		lblCode.setBounds(40 + (SPAN_X * startx), 32 + (SPAN_Y * starty), 40,
				15);
		lblCode.addKeyListener(new PodKeyListeren());
		// The port code is also painted directly at offset (1,1) each time the control repaints.
		lblCode.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				e.gc.drawString(port.getPortCd(), 1, 1);
			}
		});
		lblCode.addMouseListener(new PodMouseListener());
		lblCode.setVisible(true);
		lblCode.setEditable(false);
		// Packing resizes the shell to fit all its children, including entries added by earlier
		// calls.
		shell.pack();

	}

	public static void disposePodComposite(Shell shell) {
		// Walks the children from last to first, so disposing one does not shift the indexes still
		// to be visited; any Label is disposed, not only POD entries.
		for (int i = shell.getChildren().length - 1; i >= 0; i--) {
			if (shell.getChildren()[i] instanceof MyText) {
				shell.getChildren()[i].dispose();
			} else if (shell.getChildren()[i] instanceof Label) {
				shell.getChildren()[i].dispose();
			}
		}
	}

	/**
	 * index counts Composite children from 1, because the counter is raised before the comparison.
	 * Index 1 selects the first composite, while 0 or a value past the count returns null; only
	 * direct children are searched, and the first Combo wins.
	 */
	public static Combo getCombo(Shell sh, int index) {

		int x = 0;
		for (int i = 0; i < sh.getChildren().length; i++) {

			if (sh.getChildren()[i] instanceof Composite) {
				x++;
			}
			if (sh.getChildren()[i] instanceof Composite && index == x) {
				for (int j = 0; j < ((Composite) sh.getChildren()[i])
						.getChildren().length; j++) {

					if (((Composite) sh.getChildren()[i]).getChildren()[j] instanceof Combo) {
						return (Combo) ((Composite) sh.getChildren()[i])
								.getChildren()[j];
					}
				}
			}
		}
		return null;

	}

	/**
	 * The panel is placed with its right edge 50 pixels inside its parent shell's right edge, at y
	 * 240. For a parent at x 100 and width 1200 and a panel width of 200, x = 100+1200-250 = 1050.
	 */
	public static void PalletReload(Shell panel) {
		if (panel != null && !panel.isDisposed())

			panel.setLocation(panel.getParent().getShell().getLocation().x
					+ panel.getParent().getShell().getSize().x
					- (panel.getSize().x + 50), 240);

		// Each later dialog takes the panel's x and is placed one pixel above the bottom of the
		// dialog before it, so their borders overlap; it moves only when both it and that dialog
		// are open.
		Shell plan_shell = Activator.getPlanningModeDialog();
		if (plan_shell != null && !plan_shell.isDisposed())

			if (panel != null && !panel.isDisposed())

				plan_shell.setLocation(panel.getLocation().x, panel
						.getLocation().y
						+ (panel.getSize().y - 1));

		Shell containerS_shell = Activator.getContainerSizeDialog();
		if (containerS_shell != null && !containerS_shell.isDisposed())

			if (plan_shell != null && !plan_shell.isDisposed())

				containerS_shell.setLocation(panel.getLocation().x, plan_shell
						.getLocation().y
						+ (plan_shell.getSize().y - 1));

		Shell cargo_shell = Activator.getCargoTypeDialog();
		if (cargo_shell != null && !cargo_shell.isDisposed())

			if (containerS_shell != null && !containerS_shell.isDisposed())

				cargo_shell.setLocation(panel.getLocation().x,
						containerS_shell.getLocation().y
								+ (containerS_shell.getSize().y - 1));

		Shell containerT_shell = Activator.getContainerTypeDialog();
		if (containerT_shell != null && !containerT_shell.isDisposed())

			if (cargo_shell != null && !cargo_shell.isDisposed())

				containerT_shell.setLocation(panel.getLocation().x,
						cargo_shell.getLocation().y
								+ (cargo_shell.getSize().y - 1));

		Shell weight_shell = Activator.getWeightGroupDialog();
		if (weight_shell != null && !weight_shell.isDisposed())

			if (containerT_shell != null && !containerT_shell.isDisposed())

				weight_shell.setLocation(panel.getLocation().x, containerT_shell
						.getLocation().y
						+ (containerT_shell.getSize().y - 1));
	}
}
