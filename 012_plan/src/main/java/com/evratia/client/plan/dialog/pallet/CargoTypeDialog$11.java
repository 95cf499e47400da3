/*
 * Drags the dialog shell with the pointer while the dialog's moving flag is set, and carries
 * neighbor shells along. Each event sets the move cursor, gathers up to ten shells from
 * findNeighbor into the dialog's neighbors list, and shifts the shell and its children by the
 * pointer's offset from mx/my. Each neighbor then gets the same offset, is aligned to the shell's
 * left edge, and the first one is docked under the shell's bottom edge.
 */
package com.evratia.client.plan.dialog.pallet;

import com.evratia.client.plan.dialog.pallet.util.PalletMoveUtil;

import java.util.ArrayList;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

class CargoTypeDialog$11 implements MouseMoveListener {
	final CargoTypeDialog this$0;

	CargoTypeDialog$11( final CargoTypeDialog this$0 ) {
		this.this$0 = this$0;
	}

	public void mouseMove(MouseEvent e) {
		CargoTypeDialog.getDialogShell( this$0 ).setCursor( CargoTypeDialog.getMoveCursor( this$0 ) );

		if ( this$0.moving ) {
			CargoTypeDialog.setMoveUtil( this$0, PalletMoveUtil.getInstance() );

			// A new list on every event, so neighbors found during an earlier move are not carried
			// over.
			CargoTypeDialog.setNeighbors( this$0, new ArrayList<>() );

			int nCnt = 0;

			boolean isNull = true;

			Shell isShell = this$0.shell;

			while ( isNull ) {
				if ( !this$0.checkNeighbor ) {
					// Runs only while checkNeighbor is false, with twice the move range: a range
					// of 15 gives 30.
					this$0.checkConditionPoint( CargoTypeDialog.getMoveUtil( this$0 ).getiRange() * 2 );
				}

				if ( CargoTypeDialog.findNeighbor( this$0 ) == null ) {
					isNull = false;
					continue;
				}

				CargoTypeDialog.getNeighbors( this$0 ).add( CargoTypeDialog.findNeighbor( this$0 ) );

				isShell = CargoTypeDialog.findNeighbor( this$0 );

				nCnt++;

				// Caps the list at ten entries, so the loop ends even if findNeighbor keeps
				// returning a shell.
				if ( nCnt == 10 ) {
					isNull = false;
				}

			}

			if ( this$0.moving ) {
				// Offset from the mx/my anchor: a shell at (100,200) with anchor (10,5) and
				// pointer (30,25) moves to (120,220).
				this$0.shell.setLocation( this$0.shell.getLocation().x + e.x - this$0.mx,
						this$0.shell.getLocation().y + e.y - this$0.my );
				this$0.moveWithChildren( new Point( e.x - this$0.mx, e.y - this$0.my ) );
			}

			for ( int x = 0; x < CargoTypeDialog.getNeighbors( this$0 ).size(); x++ ) {
				if ( CargoTypeDialog.getNeighbors( this$0 ).get( x ) == null ) {
					break;
				}
				// SWT throws on calls to a disposed widget, so such neighbors are skipped.
				if ( ( (Shell) CargoTypeDialog.getNeighbors( this$0 ).get( x ) ).isDisposed() ) {
					continue;
				}
				( (Shell) CargoTypeDialog.getNeighbors( this$0 ).get( x ) ).setLocation( ( (Shell) CargoTypeDialog
						.getNeighbors( this$0 ).get( x ) ).getLocation().x + e.x - this$0.mx,
						( (Shell) CargoTypeDialog.getNeighbors( this$0 ).get( x ) ).getLocation().y + e.y - this$0.my );

				if ( ( (Shell) CargoTypeDialog.getNeighbors( this$0 ).get( x ) ).getLocation().x != this$0.shell
						.getLocation().x ) {
					( (Shell) CargoTypeDialog.getNeighbors( this$0 ).get( x ) ).setLocation( this$0.shell.getLocation().x,
							( (Shell) CargoTypeDialog.getNeighbors( this$0 ).get( x ) ).getLocation().y );
				}
				// Example: the shell's bottom is 220+80=300, and a neighbor sits at y 290 with
				// height 50; 300 lies in 290..340, so neighbor 0 goes to y 300.
				if ( ( this$0.shell.getLocation().y + this$0.shell.getSize().y >= ( (Shell) CargoTypeDialog
						.getNeighbors( this$0 ).get( x ) ).getLocation().y )
						&& ( this$0.shell.getLocation().y + this$0.shell.getSize().y <= ( (Shell) CargoTypeDialog
								.getNeighbors( this$0 ).get( x ) ).getLocation().y
								+ ( (Shell) CargoTypeDialog.getNeighbors( this$0 ).get( x ) ).getSize().y ) ) {
					switch ( x ) {
					case 0:
						( (Shell) CargoTypeDialog.getNeighbors( this$0 ).get( x ) ).setLocation(
								this$0.shell.getLocation().x,
								this$0.shell.getLocation().y + this$0.shell.getSize().y );
					default:
						break;
					}

				}

			}

		}
	}
}
