/*
 * Drags the dialog's shell on mouse motion. The move cursor is set on every event, and while
 * moving is set the listener gathers neighbour shells, shifts the shell and its children by the
 * pointer offset, then shifts each live neighbour likewise and snaps it to the shell's left edge.
 */
package com.evratia.client.plan.dialog.pallet;

import com.evratia.client.plan.dialog.pallet.util.PalletMoveUtil;

import java.util.ArrayList;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

class PlanningModeMouseMoveListener11 implements MouseMoveListener{

	private final PlanningModeDialog dialog;
	PlanningModeMouseMoveListener11(PlanningModeDialog dialog){
		this.dialog = dialog;
	}

	public void mouseMove(MouseEvent e){
		this.dialog.getCursorTarget().setCursor(this.dialog.getMoveCursor());
		if(this.dialog.moving){
			this.dialog.setPalletMoveUtil(PalletMoveUtil.getInstance());
			this.dialog.setNeighborList(new ArrayList<Shell>());
			int nCnt = 0;
			boolean isNull = true;
			Shell isShell = this.dialog.shell;
			// collect up to 10 neighbouring shells that move along with this one
			while (isNull){
				// Searches twice the PalletMoveUtil range; if checkNeighbor is already set,
				// getNeighbor is read without a new search.
				if (!dialog.checkNeighbor)
					dialog.checkConditionPoint(dialog.getPalletMoveUtil().getiRange() * 2);
				if (dialog.getNeighbor() == null)
					isNull = false;
				else{
					dialog.getNeighborList().add(dialog.getNeighbor());
					isShell = dialog.getNeighbor();
				}
				nCnt++;
				if (nCnt == 10)
					isNull = false;
			}
			if (dialog.moving){
				// The step is the event point minus mx/my: with the shell at x=100, e.x=30 and
				// mx=10, it moves to x=120.
				dialog.shell.setLocation(dialog.shell.getLocation().x + e.x - dialog.mx,dialog.shell.getLocation().y + e.y - dialog.my);
				dialog.moveWithChildren(new Point(e.x - dialog.mx,e.y - dialog.my));
			}
			// move the neighbours by the same offset and align them below this shell
			int x = 0;
			while(x < dialog.getNeighborList().size() && dialog.getNeighborList().get(x) != null){
				if (!dialog.getNeighborList().get(x).isDisposed()){
					dialog.getNeighborList().get(x).setLocation(dialog.getNeighborList().get(x).getLocation().x + e.x - dialog.mx,dialog.getNeighborList().get(x).getLocation().y + e.y - dialog.my);
					if (dialog.getNeighborList().get(x).getLocation().x != dialog.shell.getLocation().x)
						dialog.getNeighborList().get(x).setLocation(dialog.shell.getLocation().x,dialog.getNeighborList().get(x).getLocation().y);
					// True when the shell's bottom edge lies in the neighbour's vertical span:
					// shell y=200 with height 50 gives 250, inside a neighbour spanning 240 to
					// 280, so only the first neighbour (case 0) is moved to y=250.
					if (dialog.shell.getLocation().y + dialog.shell.getSize().y >= dialog.getNeighborList().get(x).getLocation().y && dialog.shell.getLocation().y + dialog.shell.getSize().y <= dialog.getNeighborList().get(x).getLocation().y + dialog.getNeighborList().get(x).getSize().y){
						switch (x){
						case 0:{
							dialog.getNeighborList().get(x).setLocation(dialog.shell.getLocation().x,dialog.shell.getLocation().y + dialog.shell.getSize().y);
							break;
						}
						}
					}
				}
				x++;
			}
		}
	}
}
