/*
 * Handles mouse movement over a pallet dialog. The move cursor is always set, but repositioning
 * happens only while the dialog's moving flag is true. Neighbour shells are first gathered into
 * the dialog's shared neighborList, up to 10 of them. The dialog shell and its children then move
 * by the pointer delta, and each neighbour follows, aligned to the shell's x and, for the first
 * one, stacked under it.
 */
package com.evratia.client.plan.dialog.pallet;

import com.evratia.client.plan.dialog.pallet.util.PalletMoveUtil;

import java.util.ArrayList;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

class ContainerSizeDialogMoveListenerC implements MouseMoveListener {

	private final ContainerSizeDialog dialog;

	ContainerSizeDialogMoveListenerC(ContainerSizeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void mouseMove(MouseEvent e) {

		dialog.targetShell.setCursor(dialog.getMoveCursor());
		if (dialog.moving) {

			dialog.moveUtil = PalletMoveUtil.getInstance();
			dialog.neighborList = new ArrayList<Shell>();
			Shell isShell = dialog.shell;
			boolean isNull = true;
			int nCnt = 0;
			// collect neighbouring shells, at most 10
			while (isNull == true) {
				if (dialog.checkNeighbor == false) {
					// When checkNeighbor is false, the neighbour check runs again at double the
					// move util's range before each findNeighbor lookup.
					dialog.checkConditionPoint(dialog.moveUtil.getiRange() * 2);
				}
				if (dialog.findNeighbor() != null) {
					dialog.neighborList.add(dialog.findNeighbor());

					isShell = dialog.findNeighbor();
					nCnt++;
					if (nCnt == 10) {
						isNull = false;
					}
				} else {
					isNull = false;
				}
			}
			if (dialog.moving) {
				// With e.x=45 and mx=40 the shell and its children move 5 pixels right.
				dialog.shell.setLocation((dialog.shell.getLocation().x) + e.x - dialog.mx, (dialog.shell.getLocation().y) + e.y - dialog.my);
				dialog.moveWithChildren(new Point(e.x - dialog.mx, e.y - dialog.my));
			}

			for (int x = 0; x < dialog.neighborList.size();) {
				// The pass stops at the first null entry; disposed shells are passed over but keep
				// their index slot.
				if (dialog.neighborList.get(x) != null) {
					if(!dialog.neighborList.get(x).isDisposed()) {
						dialog.neighborList.get(x).setLocation((dialog.neighborList.get(x).getLocation().x) + e.x - dialog.mx, (dialog.neighborList.get(x).getLocation().y) + e.y - dialog.my);
						if (dialog.neighborList.get(x).getLocation().x != dialog.shell.getLocation().x) {
							dialog.neighborList.get(x).setLocation(dialog.shell.getLocation().x, dialog.neighborList.get(x).getLocation().y);
						}
	
						// The shell's bottom edge must lie between the neighbour's top and bottom
						// edges; only index 0 is then moved to that bottom edge.
						if ((dialog.shell.getLocation().y + dialog.shell.getSize().y) >= dialog.neighborList.get(x).getLocation().y
								&& (dialog.shell.getLocation().y + dialog.shell.getSize().y) <= (dialog.neighborList.get(x).getLocation().y + dialog.neighborList.get(x).getSize().y)) {
	
							switch (x) {
							case 0:
								dialog.neighborList.get(x).setLocation(dialog.shell.getLocation().x, dialog.shell.getLocation().y + dialog.shell.getSize().y);
								break;
							}
						}
					}
					x++;
				} else {
					break;
				}
			}
		}
	} // End MouseMove
}
