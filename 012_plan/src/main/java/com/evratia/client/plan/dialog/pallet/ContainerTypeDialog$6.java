/*
 * Moves a pallet dialog window together with its neighboring shells while the mouse drags it. Each
 * event sets the move cursor. If the dialog's moving flag is on, up to 10 neighbor shells are
 * gathered via the dialog's lookup. The dialog shell, its children and each neighbor then shift by
 * the pointer's offset from the anchor (mx, my).
 */
package com.evratia.client.plan.dialog.pallet;

import com.evratia.client.plan.dialog.pallet.util.PalletMoveUtil;

import java.util.ArrayList;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

class ContainerTypeDialog$6 implements MouseMoveListener
{
	final ContainerTypeDialog	dialog;
	
	ContainerTypeDialog$6(ContainerTypeDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public void mouseMove(MouseEvent e)
	{
		ContainerTypeDialog.getShell(dialog).setCursor(ContainerTypeDialog.getMoveCursor(dialog));
		if (dialog.moving)
		{
			ContainerTypeDialog.setMoveUtil(dialog, PalletMoveUtil.getInstance());
			// A new list per event, so neighbors found on earlier moves are not carried along.
			ContainerTypeDialog.setNeighborList(dialog, new ArrayList<Shell>());
			int nCnt = 0;
			boolean isNull = true;
			Shell isShell = dialog.shell;
			// Stops at the first null neighbor shell or when 10 shells are listed.
			while (isNull)
			{
				if (!dialog.checkNeighbor)
				{
					// The search distance is twice the helper's getiRange(); this call is skipped
					// while checkNeighbor is set.
					dialog.checkConditionPoint(ContainerTypeDialog.getMoveUtil(dialog).getiRange() * 2);
				}
				if (ContainerTypeDialog.getNeighborShell(dialog) == null)
				{
					isNull = false;
				}
				else
				{
					ContainerTypeDialog.getNeighborList(dialog).add(ContainerTypeDialog.getNeighborShell(dialog));
					isShell = ContainerTypeDialog.getNeighborShell(dialog);
					nCnt++;
					
					// 여기서 상수는 이웃에서 몇 단계까지 연결 컨테이너를 함께 이동시킬 것인가 (현재 10단계)
					
					if (nCnt == 10)
					{
						isNull = false;
					}
				}
			}
			// If the flag is off by now, the shell stays put, but listed neighbors are still
			// shifted below.
			if (dialog.moving)
			{
				// Example: an anchor of (10, 5) and an event at (25, 5) shift the shell 15 right
				// and 0 down.
				dialog.shell.setLocation(dialog.shell.getLocation().x + e.x - dialog.mx, dialog.shell.getLocation().y + e.y - dialog.my);
				dialog.moveWithChildren(new Point(e.x - dialog.mx, e.y - dialog.my));
			}
			for (int x = 0; x < ContainerTypeDialog.getNeighborList(dialog).size(); x++)
			{
				if (ContainerTypeDialog.getNeighborList(dialog).get(x) == null)
				{
					break;
				}
				
				if (!ContainerTypeDialog.getNeighborList(dialog).get(x).isDisposed())
				{
					ContainerTypeDialog.getNeighborList(dialog).get(x).setLocation(ContainerTypeDialog.getNeighborList(dialog).get(x).getLocation().x + e.x - dialog.mx, ContainerTypeDialog.getNeighborList(dialog).get(x).getLocation().y + e.y - dialog.my);
					
					// Snaps the neighbor's x to the shell's x so the group keeps one column.
					if (ContainerTypeDialog.getNeighborList(dialog).get(x).getLocation().x != dialog.shell.getLocation().x)
					{
						ContainerTypeDialog.getNeighborList(dialog).get(x).setLocation(dialog.shell.getLocation().x, ContainerTypeDialog.getNeighborList(dialog).get(x).getLocation().y);
					}
					
					// True when the shell's bottom edge falls inside the neighbor's height.
					// Example: a shell at y 100 with height 50 ends at 150, inside a neighbor
					// spanning 140 to 200.
					if (dialog.shell.getLocation().y + dialog.shell.getSize().y >= ContainerTypeDialog.getNeighborList(dialog).get(x).getLocation().y && dialog.shell.getLocation().y + dialog.shell.getSize().y <= ContainerTypeDialog.getNeighborList(dialog).get(x).getLocation().y + ContainerTypeDialog.getNeighborList(dialog).get(x).getSize().y)
					{
						// Only index 0 is placed right under the shell, at y 150 in that example;
						// later neighbors keep their shifted position.
						switch (x)
						{
							case 0:
							{
								ContainerTypeDialog.getNeighborList(dialog).get(x).setLocation(dialog.shell.getLocation().x, dialog.shell.getLocation().y + dialog.shell.getSize().y);
								break;
							}
							default:
							{
								break;
							}
						}
					}
				}
			}
		}
	}
}
