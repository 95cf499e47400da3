/*
 * Snaps a dragged palette dialog shell against the edges of the other palette shells it comes
 * near, and reports which palette a shell's bottom edge rests on. One shared instance caches six
 * palette shells read from Activator. IsFollowingPallet1 stores the dragged AbstractDialog and
 * runs checkNeighborhood, which builds four bands around the dragged shell, tests each candidate
 * with isNear, picks an edge alignment with isNearCorner, and hands off to doDocking. doDocking
 * moves the shell together with its children, marks the dialog fixed, asks each live palette to
 * rearrange its tree, and recolors. setMoveShell sets the alpha of every live palette, and the
 * inner Rect class holds the band geometry.
 */
package com.evratia.client.plan.dialog.pallet.util;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.dialog.pallet.AbstractDialog;

import org.apache.log4j.Logger;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

public class PalletMoveUtil {
		
	private static Logger log = Logger.getLogger(PalletMoveUtil.class);
	
	/**
	 * Shared instance that getInstance creates on first use and then keeps returning.
	 */
	private static PalletMoveUtil inxManager;
	
	/** 이동 구간 카운트 */
	private final int iRange = 50;
	
	/**
	 * Palette shells cached from Activator. The constructor and setMoveShell fill all six;
	 * IsFollowingPallet refreshes only those already non-null; checkNeighborhood and doDocking use
	 * them as they stand.
	 */
	private Shell PortDialog		  = null;
	private Shell PlanningModelDialog = null;
	private Shell ContainerSizeDialog = null;
	private Shell CargoTypeDialog	  = null;
	private Shell ContainerTypeDialog = null;
	private Shell WeightGroupDialog   = null;
	
	/**
	 * Dialog being dragged, set by IsFollowingPallet1 and read by checkNeighborhood and doDocking;
	 * it stays set after the call returns.
	 */
	private AbstractDialog dialog = null;
	
	/**
	 * Takes a snapshot of the palette shells at construction time, so a palette opened later stays
	 * null here until setMoveShell refreshes the fields.
	 */
	public PalletMoveUtil() {
		
		PortDialog			  = Activator.getPortDialog();	
		PlanningModelDialog = Activator.getPlanningModeDialog();
		ContainerSizeDialog = Activator.getContainerSizeDialog();
		CargoTypeDialog		  = Activator.getCargoTypeDialog();
		ContainerTypeDialog = Activator.getContainerTypeDialog();
		WeightGroupDialog = Activator.getWeightGroupDialog();
		

	}
	public static PalletMoveUtil getInstance() {
        
		// The first call builds the instance, and with it the Activator snapshot; every later call
		// returns that same object.
		if (inxManager == null) {
            synchronized (PalletMoveUtil.class) {
                inxManager = new PalletMoveUtil();
            }
        }
        
        return inxManager;
    }
	/**
	 * <pre>
	 * @Method Name		: getiRange
	 * @Description		: get method of value iRange
	 * </pre>
	 * @return
	 */
	public int getiRange() {
		return iRange;
	}
	
	/**
	 * Records the dialog so the docking helpers can reach its tree and move methods, then checks
	 * its shell against the other palettes. Callers get null whatever happens; the visible effect
	 * is the moves made by doDocking.
	 */
	public Shell IsFollowingPallet1(AbstractDialog thisDialog) {
		
		this.dialog = thisDialog;
		
		checkNeighborhood( dialog.getShell() );
		
		thisDialog = null;
		
		return null;
	}
	
	/**
	 * <pre>
	 * @Method Name		: doDocking
	 * @Description		: 다이얼로그가 Docking (벽에 붙는 것) 하는 범위내에 진입했을 때.
	 * 					이동중인 다이얼로그를 벽에 붙이기 위한 method ...
	 * </pre>
	 *
	 * @param thisShell
	 * @param targetShell
	 * @param iDirection
	 * @param cornerType
	 */
	private void doDocking(Shell thisShell, Shell targetShell, int iDirection, int cornerType) {
		
		// Any exception is logged and the remaining steps are skipped, so a failure partway
		// through can leave the shell moved but not marked fixed or recolored.
		try {
			// 겹쳐진 다이얼로그가 있으면 벽에 붙이지마셈 ...
			if( this.dialog.OverlapCheck() ) {
				return;
			}
			
			// First aligns one edge with the target: 0 matches left x, 1 matches top y, 2 matches
			// bottom edges, and -1 aligns nothing. Each delta is taken before setLocation because
			// it uses the old location, and moveWithChildren shifts the children by that same
			// delta. Example: target x 300, shell x 320 gives pp (-20,0) and the shell moves to x
			// 300.
			switch (cornerType) {
				case 0: // 왼쪽 모서리 맞춤
					Point pp;
					
					pp = new Point( targetShell.getLocation().x - thisShell.getLocation().x, 0 );
					thisShell.setLocation( targetShell.getLocation().x, thisShell.getLocation().y );
					
					//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
					this.dialog.moveWithChildren(pp);
					break;
				case 1: // 위쪽 모서리 맞춤
					pp = new Point( 0, targetShell.getLocation().y - thisShell.getLocation().y );
					thisShell.setLocation( thisShell.getLocation().x, targetShell.getLocation().y );
				
					//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
					this.dialog.moveWithChildren(pp);
					break;
				case 2: // 아래쪽 모서리 맞춤
					// Example: the target's top is 100 and its height 200, so its bottom is 300;
					// the shell's top is 150 and its height 120, so its bottom is 270. That gives
					// a delta of 30 and a new top of 180, which puts the shell's bottom at 300.
					Point pp1 = new Point( 0, ( targetShell.getLocation().y + targetShell.getSize().y ) - ( thisShell.getLocation().y + thisShell.getSize().y ) );
					thisShell.setLocation( thisShell.getLocation().x, ( targetShell.getLocation().y + targetShell.getSize().y ) - thisShell.getSize().y );
					
					//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
					this.dialog.moveWithChildren(pp1);
					break;
				default:
					break;
			
			}	
			// Then places the shell against the target's side: 0 puts it just below the target, 1
			// just to its right, 2 just to its left and 3 just above. Every location is re-read
			// after each setLocation, so later checks see the shell where the earlier steps left
			// it.
			switch (iDirection) { // 상 하 좌 우 방향
				case 0: // 상 -> 하 쪽
					Point pp = new Point( 0, ( targetShell.getLocation().y + targetShell.getSize().y ) - thisShell.getLocation().y );
					thisShell.setLocation( thisShell.getLocation().x, targetShell.getLocation().y + targetShell.getSize().y );
					
					//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
					this.dialog.moveWithChildren(pp);
					
					// After snapping below, a horizontal overlap with the target's right edge that
					// is under iRange is pushed out to exactly iRange. Example: target right edge
					// 500 and shell x 480 give an overlap of 20, so temp is 30 and the shell moves
					// left to 450.
					if ((targetShell.getLocation().x + targetShell.getSize().x) > thisShell.getLocation().x && ((targetShell.getLocation().x + targetShell.getSize().x) - thisShell.getLocation().x) < iRange) {
						int temp = iRange - ((targetShell.getLocation().x + targetShell.getSize().x) - thisShell.getLocation().x);
						thisShell.setLocation( thisShell.getLocation().x + ( temp * -1 ), thisShell.getLocation().y );
						
						//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
						this.dialog.moveWithChildren(new Point( temp * -1, 0));
					}
					// The mirror case on the target's left edge. Example: shell right edge 320 and
					// target x 300 give an overlap of 20, so temp is 30 and the shell moves right
					// until the overlap is 50.
					if (targetShell.getLocation().x < (thisShell.getLocation().x + thisShell.getSize().x) && ((thisShell.getSize().x + thisShell.getLocation().x) - targetShell.getLocation().x) < iRange) {
						int temp = iRange - ((thisShell.getSize().x + thisShell.getLocation().x) - targetShell.getLocation().x);
						thisShell.setLocation( thisShell.getLocation().x + temp, thisShell.getLocation().y );
						
						//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
						this.dialog.moveWithChildren(new Point( temp, 0));
					}
					break;
				case 1: // 좌 -> 우 쪽
					pp = new Point( ( targetShell.getLocation().x + targetShell.getSize().x ) - thisShell.getLocation().x, 0 );
					thisShell.setLocation( targetShell.getLocation().x + targetShell.getSize().x, thisShell.getLocation().y );
					
					//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
					this.dialog.moveWithChildren(pp);
					
					// After snapping to the right, a vertical overlap with the target's bottom
					// edge that is under iRange is widened to iRange by moving the shell up by
					// temp.
					if ((targetShell.getLocation().y + targetShell.getSize().y) > thisShell.getLocation().y && ((targetShell.getLocation().y + targetShell.getSize().y) - thisShell.getLocation().y) < iRange) {
						int temp = iRange - ((targetShell.getLocation().y + targetShell.getSize().y) - thisShell.getLocation().y);
						thisShell.setLocation(new Point( thisShell.getLocation().x, thisShell.getLocation().y - temp ) );
						
						//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
						this.dialog.moveWithChildren(new Point( 0, temp * -1));
					}
					// A vertical overlap of the shell's bottom past the target's top that is under
					// iRange is widened to iRange by moving the shell down by temp.
					if (targetShell.getLocation().y < (thisShell.getLocation().y + thisShell.getSize().y) && ( (thisShell.getLocation().y + thisShell.getSize().y) - targetShell.getLocation().y ) < iRange) {
						int temp = iRange - ((thisShell.getLocation().y + thisShell.getSize().y) - targetShell.getLocation().y);
						thisShell.setLocation(new Point( thisShell.getLocation().x, thisShell.getLocation().y + temp ) );
						
						//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
						this.dialog.moveWithChildren(new Point( 0, temp));
					}
					break;
				case 2: // 우 -> 좌 쪽
					pp = new Point( ( targetShell.getLocation().x - thisShell.getSize().x ) - thisShell.getLocation().x, 0 );
					thisShell.setLocation( targetShell.getLocation().x - thisShell.getSize().x, thisShell.getLocation().y );
				
					//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
					this.dialog.moveWithChildren(pp);
					
					// Same vertical widening as in the right-side case, applied after snapping to
					// the left of the target.
					if ((targetShell.getLocation().y + targetShell.getSize().y) > thisShell.getLocation().y && ((targetShell.getLocation().y + targetShell.getSize().y) - thisShell.getLocation().y) < iRange) {
						int temp = iRange - ((targetShell.getLocation().y + targetShell.getSize().y) - thisShell.getLocation().y);
						thisShell.setLocation(new Point( thisShell.getLocation().x, thisShell.getLocation().y - temp ) );
						
						//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
						this.dialog.moveWithChildren(new Point( 0, temp * -1));
					}
					if (targetShell.getLocation().y < (thisShell.getLocation().y + thisShell.getSize().y) && ( (thisShell.getLocation().y + thisShell.getSize().y) - targetShell.getLocation().y ) < iRange) {
						int temp = iRange - ((thisShell.getLocation().y + thisShell.getSize().y) - targetShell.getLocation().y);
						thisShell.setLocation(new Point( thisShell.getLocation().x, thisShell.getLocation().y + temp ) );
						
						//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
						this.dialog.moveWithChildren(new Point( 0, temp));
					}
					break;
				case 3: // 하 -> 상 쪽
					pp = new Point( 0, ( targetShell.getLocation().y - thisShell.getSize().y ) - thisShell.getLocation().y );
					thisShell.setLocation( thisShell.getLocation().x, targetShell.getLocation().y - thisShell.getSize().y );
					
					//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
					this.dialog.moveWithChildren(pp);
					
					// Same horizontal widening as in the below-target case, applied after snapping
					// above the target.
					if ((targetShell.getLocation().x + targetShell.getSize().x) > thisShell.getLocation().x && ((targetShell.getLocation().x + targetShell.getSize().x) - thisShell.getLocation().x) < iRange) {
						int temp = iRange - ((targetShell.getLocation().x + targetShell.getSize().x) - thisShell.getLocation().x);
						thisShell.setLocation( thisShell.getLocation().x + ( temp * -1 ), thisShell.getLocation().y );
						
						//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
						this.dialog.moveWithChildren(new Point( temp * -1, 0));
					}
					if (targetShell.getLocation().x < (thisShell.getLocation().x + thisShell.getSize().x) && ((thisShell.getSize().x + thisShell.getLocation().x) - targetShell.getLocation().x) < iRange) {
						int temp = iRange - ((thisShell.getSize().x + thisShell.getLocation().x) - targetShell.getLocation().x);
						thisShell.setLocation( thisShell.getLocation().x + temp, thisShell.getLocation().y );
						
						//root에서 자식다이얼로그로 이동해서 아님 자식다이얼로그에서 루트로 이동해서...
						this.dialog.moveWithChildren(new Point( temp, 0));
					}
					break;
				default:
					break;
			}
			
			//자식을 움직이게 하는 것은 부모가 고정된 것을 알리는 것..
			if(this.dialog != null) {
				// Runs only once every position step above has finished, so the dialog is marked
				// fixed at its final location.
				this.dialog.dontMove();
			}
			
			
			//트리형태로 연결된 각 팔레트 다이얼로그 정렬
			if(Activator.getAbstractCargoTypeDialog() != null) {
				if(!Activator.getAbstractCargoTypeDialog().getShell().isDisposed()) {
					Activator.getAbstractCargoTypeDialog().arrangeHeritageTree(targetShell,this.dialog,iDirection);
				}
					
				
			}	
			if(Activator.getAbstractContainerSizeDialog() != null) {
				if(!Activator.getAbstractContainerSizeDialog().getShell().isDisposed()) {
					Activator.getAbstractContainerSizeDialog().arrangeHeritageTree(targetShell,this.dialog,iDirection);
				}
					
				
			}	
			if(Activator.getAbstractContainerTypeDialog() != null) {
				if(!Activator.getAbstractContainerTypeDialog().getShell().isDisposed()) {
					Activator.getAbstractContainerTypeDialog().arrangeHeritageTree(targetShell,this.dialog,iDirection);
				}
					
				
			}	
			if(Activator.getAbstractPlanningModeDialog() != null) {
				if(!Activator.getAbstractPlanningModeDialog().getShell().isDisposed()) {
					Activator.getAbstractPlanningModeDialog().arrangeHeritageTree(targetShell,this.dialog,iDirection);
				}
					
				
			}	
			if(Activator.getAbstractPortDialog() != null) {
				if(!Activator.getAbstractPortDialog().getShell().isDisposed()) {
					Activator.getAbstractPortDialog().arrangeHeritageTree(targetShell,this.dialog,iDirection);
				}
			}
			// For the weight group, existence and disposal are checked on the Shell getter, while
			// the rearrange call goes through the AbstractDialog getter.
			if(Activator.getWeightGroupDialog()!= null) {
				if(!Activator.getWeightGroupDialog().isDisposed()) {
					Activator.getAbstractWeightGroupDialog().arrangeHeritageTree(targetShell,this.dialog,iDirection);
				}
			}
			
			// Recoloring comes last, after every tree has been rearranged.
			this.dialog.setParentColor();
			
		} catch (Exception ex) {
			log.error(ex);
		}
	}
				
	/**
	 * Tests the dragged shell against each cached palette in turn and docks it to any palette
	 * whose facing edge falls inside one of its bands.
	 */
	private void checkNeighborhood(Shell thisShell) {
		try {
			Rect left;
			Rect right;
			Rect top;
			Rect bottom;
			
			int x      = thisShell.getLocation().x;
			int y      = thisShell.getLocation().y;
			int width  = thisShell.getSize().x;
			int height = thisShell.getSize().y;
			int cornerType = -1;
			
			// Each band is 2*iRange = 100 px deep and straddles one edge of the shell. Example: a
			// shell at (200,100) sized 300x400 has left band x 150..250, right band x 450..550,
			// top band y 50..150 and bottom band y 450..550; the top and bottom bands span x
			// 200..500, and the left and right bands span y 100..500.
			left  = new Rect(x - iRange, 						   y, 									  iRange*2, height);
			right = new Rect((x + width) - iRange, 				   y, 									  iRange*2, height);
			top   = new Rect(x, 								   y - iRange, 							  width, iRange*2);
			bottom= new Rect(x, 								   (y + height) - iRange, 				  width, iRange*2);
			
			// Set after any dock. Once it is true, the port, planning, cargo, container type and
			// weight group blocks are skipped.
			boolean didDocking = false;
			
			// Port Dialog
			if (PortDialog != null && !dialog.isMySon(PortDialog) && !PortDialog.isDisposed() && !didDocking && !thisShell.equals(PortDialog) && !dialog.isInMyTree(PortDialog)) {
				// The top band is tested against the target's bottom corners, and a hit docks the
				// shell below the target. The kind-true corner check aligns left x.
				if (isNear(0, top, PortDialog)) {
					cornerType = isNearCorner(true, thisShell, PortDialog);
					doDocking( thisShell, PortDialog, 0, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				// The left band is tested against the target's right edge, and a hit docks the
				// shell to the right. The kind-false corner check aligns top or bottom.
				if (isNear(1, left, PortDialog)) {
					cornerType = isNearCorner(false, thisShell, PortDialog);
					doDocking( thisShell, PortDialog, 1, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				// The right band is tested against the target's left edge, and a hit docks the
				// shell to the left of the target.
				if (isNear(2, right, PortDialog)) {
					cornerType = isNearCorner(false, thisShell, PortDialog);
					doDocking( thisShell, PortDialog, 2, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				// The bottom band is tested against the target's top corners, and a hit docks the
				// shell above the target.
				if (isNear(3, bottom, PortDialog)) {
					cornerType = isNearCorner(true, thisShell, PortDialog);
					doDocking( thisShell, PortDialog, 3, cornerType );
					didDocking = true;
					cornerType = -1;
				}
			}
			
			
			// Planning Dialog
			if (PlanningModelDialog != null && !dialog.isMySon(PlanningModelDialog) && !PlanningModelDialog.isDisposed() && !didDocking && !thisShell.equals(PlanningModelDialog) && !dialog.isInMyTree(PlanningModelDialog)) {
				if (isNear(0, top, PlanningModelDialog)) {
					cornerType = isNearCorner(true, thisShell, PlanningModelDialog);
					doDocking( thisShell, PlanningModelDialog, 0, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(1, left, PlanningModelDialog)) {
					cornerType = isNearCorner(false, thisShell, PlanningModelDialog);
					doDocking( thisShell, PlanningModelDialog, 1, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(2, right, PlanningModelDialog)) {
					cornerType = isNearCorner(false, thisShell, PlanningModelDialog);
					doDocking( thisShell, PlanningModelDialog, 2, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(3, bottom, PlanningModelDialog)) {
					cornerType = isNearCorner(true, thisShell, PlanningModelDialog);
					doDocking( thisShell, PlanningModelDialog, 3, cornerType );
					didDocking = true;
					cornerType = -1;
				}
			}
			
			// Container Dialog
			if (ContainerSizeDialog != null && !dialog.isMySon(ContainerSizeDialog) && !ContainerSizeDialog.isDisposed() && !thisShell.equals(ContainerSizeDialog) && !dialog.isInMyTree(ContainerSizeDialog)) {
				if (isNear(0, top, ContainerSizeDialog)) {
					cornerType = isNearCorner(true, thisShell, ContainerSizeDialog);
					doDocking( thisShell, ContainerSizeDialog, 0, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(1, left, ContainerSizeDialog)) {
					cornerType = isNearCorner(false, thisShell, ContainerSizeDialog);
					doDocking( thisShell, ContainerSizeDialog, 1, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(2, right, ContainerSizeDialog)) {
					cornerType = isNearCorner(false, thisShell, ContainerSizeDialog);
					doDocking( thisShell, ContainerSizeDialog, 2, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(3, bottom, ContainerSizeDialog)) {
					cornerType = isNearCorner(true, thisShell, ContainerSizeDialog);
					doDocking( thisShell, ContainerSizeDialog, 3, cornerType );
					didDocking = true;
					cornerType = -1;
				}
			}
			
			// Cargo Dialog
			if (CargoTypeDialog != null && !dialog.isMySon(CargoTypeDialog) && !CargoTypeDialog.isDisposed() && !didDocking && !thisShell.equals(CargoTypeDialog) && !dialog.isInMyTree(CargoTypeDialog)) {
				if (isNear(0, top, CargoTypeDialog)) {
					cornerType = isNearCorner(true, thisShell, CargoTypeDialog);
					doDocking( thisShell, CargoTypeDialog, 0, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(1, left, CargoTypeDialog)) {
					cornerType = isNearCorner(false, thisShell, CargoTypeDialog);
					doDocking( thisShell, CargoTypeDialog, 1, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(2, right, CargoTypeDialog)) {
					cornerType = isNearCorner(false, thisShell, CargoTypeDialog);
					doDocking( thisShell, CargoTypeDialog, 2, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(3, bottom, CargoTypeDialog)) {
					cornerType = isNearCorner(true, thisShell, CargoTypeDialog);
					doDocking( thisShell, CargoTypeDialog, 3, cornerType );
					didDocking = true;
					cornerType = -1;
				}
			}
			
			// Container Type Dailog
			if (ContainerTypeDialog != null && !dialog.isMySon(ContainerTypeDialog)  && !ContainerTypeDialog.isDisposed() && !didDocking && !thisShell.equals(ContainerTypeDialog) && !dialog.isInMyTree(ContainerTypeDialog)) {
				if (isNear(0, top, ContainerTypeDialog)) {
					cornerType = isNearCorner(true, thisShell, ContainerTypeDialog);
					doDocking( thisShell, ContainerTypeDialog, 0, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(1, left, ContainerTypeDialog)) {
					cornerType = isNearCorner(false, thisShell, ContainerTypeDialog);
					doDocking( thisShell, ContainerTypeDialog, 1, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(2, right, ContainerTypeDialog)) {
					cornerType = isNearCorner(false, thisShell, ContainerTypeDialog);
					doDocking( thisShell, ContainerTypeDialog, 2, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(3, bottom, ContainerTypeDialog)) {
					cornerType = isNearCorner(true, thisShell, ContainerTypeDialog);
					doDocking( thisShell, ContainerTypeDialog, 3, cornerType );
					didDocking = true;
					cornerType = -1;
				}
			}
			
			// Weight Group Dialog
			if (WeightGroupDialog != null && !dialog.isMySon(WeightGroupDialog) && !WeightGroupDialog.isDisposed() && !didDocking && !thisShell.equals(WeightGroupDialog) && !dialog.isInMyTree(WeightGroupDialog)) {
				if (isNear(0, top, WeightGroupDialog)) {
					cornerType = isNearCorner(true, thisShell, WeightGroupDialog);
					doDocking( thisShell, WeightGroupDialog, 0, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(1, left, WeightGroupDialog)) {
					cornerType = isNearCorner(false, thisShell, WeightGroupDialog);
					doDocking( thisShell, WeightGroupDialog, 1, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(2, right, WeightGroupDialog)) {
					cornerType = isNearCorner(false, thisShell, WeightGroupDialog);
					doDocking( thisShell, WeightGroupDialog, 2, cornerType );
					didDocking = true;
					cornerType = -1;
				}
				if (isNear(3, bottom, WeightGroupDialog)) {
					cornerType = isNearCorner(true, thisShell, WeightGroupDialog);
					doDocking( thisShell, WeightGroupDialog, 3, cornerType );
					didDocking = true;
					cornerType = -1;
				}
			}
			
			return;
		} catch (Exception ex) {
			log.error(ex);
		}
	}

	/**
	 * <pre>
	 * @Method Name		: isNearCorner
	 * @Description		: 다이얼로그가 다른 다이얼로 근처에 왔을때 각 모서리에 닿았는지 여부를 판단해주는 메서드...
	 * </pre>
	 *
	 * @param kind
	 * @param thisShell
	 * @param targetShell
	 * @return
	 */
	private int isNearCorner(boolean kind, Shell thisShell, Shell targetShell) {
		
		try {
			
			// For top or bottom docking, returns 0 (align left x) when the left edges are less
			// than iRange apart. Example: x 320 against x 300 is 20, so the result is 0; at 50 or
			// more the result is -1.
			if (kind) {
				if (Math.abs(thisShell.getLocation().x - targetShell.getLocation().x) < iRange)
					return 0;
				return -1;
			} else {
				// For side docking, compares both the top-edge gap and the bottom-edge gap with
				// iRange.
				int y1Range = Math.abs(thisShell.getLocation().y - targetShell.getLocation().y);
				int y2Range = Math.abs((thisShell.getLocation().y + thisShell.getSize().y) - (targetShell.getLocation().y + targetShell.getSize().y));
				
				boolean isInY1Range = false;
				boolean isInY2Range = false;
				
				if (y1Range < iRange)
					isInY1Range = true;
				if (y2Range < iRange)
					isInY2Range = true;
				
				// When both gaps are in range, the larger one is kept. Example: y1Range 10 and
				// y2Range 30 give 2, and a tie gives 1.
				if (isInY1Range && isInY2Range) {
					if (y1Range >= y2Range)
						isInY2Range = false;
					else
						isInY1Range = false;
				}
				
				if (isInY1Range)
					return 1;
				else if (isInY2Range)
					return 2;
				else
					return -1;
			}
		} catch (Exception ex) {
			log.error(ex);
		}
		// Returned when neither edge is in range, and also after a logged exception.
		return -1;
	}
	
	/**
	 * <Pre>
	 * @Method Name		: isNear
	 * @Description		: 다이얼로그가 다른 다이얼로 근처에 왔을때 각면에 닿았는지를 판단해주는 메서드...
	 * </Pre>
	 *
	 * @param kind
	 * @param rect
	 * @param shell
	 * @return
	 */
	private boolean isNear(int kind, Rect rect, Shell shell) {
		
		try {
			// Kind 0 is true when either of the target's bottom corners lies inside the band.
			// Example: with the top band x 200..500, y 50..150, a target whose bottom-left corner
			// is at (350,120) matches.
			if (kind == 0) {
				int x = shell.getLocation().x;
				int y = shell.getLocation().y + shell.getSize().y;
				int x1 = x + shell.getSize().x;
				int y1 = y;
				
				if (rect.isNear(new Point(x, y)) || rect.isNear(new Point(x1, y1)))
					return true;
				return false;
			} else if (kind == 1) {
				// Kind 1 uses the target's right edge as a vertical segment and passes its two end
				// points to Rect.isNear.
				int x  = shell.getLocation().x + shell.getSize().x;
				int y  = shell.getLocation().y;
				int x1 = x;
				int y1 = y + shell.getSize().y;
				
				if (rect.isNear(new Point(x, y), new Point(x1, y1)) )
					return true;
				
				return false;
			} else if (kind == 2) {
				// Kind 2 uses the target's left edge as a vertical segment, tested the same way as
				// kind 1.
				int x = shell.getLocation().x;
				int y = shell.getLocation().y;
				int x1 = x;
				int y1 = y + shell.getSize().y;
				
				if (rect.isNear(new Point(x, y), new Point(x1, y1)) )
					return true;
				
				return false;
			} else if (kind == 3) {
				// Kind 3 is true when either of the target's top corners lies inside the band.
				int x  = shell.getLocation().x;
				int y  = shell.getLocation().y;
				int x1 = x + shell.getSize().x;
				int y1 = y;
				
				if (rect.isNear(new Point(x, y)) || rect.isNear(new Point(x1, y1)) )
					return true;
				
				return false;
			}
		} catch (Exception ex) {
			log.error(ex);
		}
		
		// Returned for any kind outside 0 to 3 and after a logged exception.
		return false;
	}
	
	/**
	 * <pre>
	 * @Method Name		: IsFollowingPallet
	 * @Description		: 드레그 이동시 파레트 인지도 판단한다. 현재위치를 이용한 판단
	 * </pre>
	 *
	 * @param thisShell
	 */
	public Shell IsFollowingPallet(Shell thisShell) {
		
		// Looks only at the shell's bottom edge. It matches a palette when the bottom y is inside
		// that palette's vertical span and either bottom corner x is inside its horizontal span.
		// Palettes are checked in the order port, planning, container size, cargo, container type,
		// weight group, and the first match is returned; otherwise the result is null.
		try {
			int downX   = thisShell.getLocation().x; //다이얼로그의 왼쪽 시작.
			int downX_1 = thisShell.getLocation().x + thisShell.getSize().x;  //다이얼로그의 오른쪽 시작.
			int downY   = thisShell.getLocation().y + thisShell.getSize().y; //다이얼로그의 아래쪽 끝.
			
			if(PortDialog != null){
				
				if(!thisShell.equals(PortDialog)){
					// The cached shell is replaced with Activator's current one before the test.
					// If that lookup gives null, isDisposed throws, the catch logs it, and the
					// method returns null without checking the remaining palettes.
					PortDialog	     = Activator.getPortDialog();	
					
					// 해당 파레트 다이얼로그 위에 포함되는 지 확인 ... 
					// 사각형 겹치는 조건 확인 알고리즘
					if(!PortDialog.isDisposed()){
						// All bounds are inclusive. Example: a palette at (100,100) sized 200x300
						// and a shell spanning x 250..450 with its bottom at 350: 350 is within
						// 100..400 and 250 is within 100..300, so the port shell is returned.
						boolean isY  = downY >= PortDialog.getLocation().y && downY <= PortDialog.getLocation().y + PortDialog.getSize().y; 
						boolean isX  = downX >= PortDialog.getLocation().x && downX <= PortDialog.getLocation().x + PortDialog.getSize().x; 
						boolean isX1 = downX_1 >= PortDialog.getLocation().x && downX_1 <= PortDialog.getLocation().x + PortDialog.getSize().x;  
						
						if( isY && (isX ||isX1) ) {
							return PortDialog;
						}
					}
				}
			}
			
			if(PlanningModelDialog != null){
				
				if(!thisShell.equals(PlanningModelDialog)){
					PlanningModelDialog = Activator.getPlanningModeDialog();
					
					// 해당 파레트 다이얼로그 위에 포함되는 지 확인 ... 
					// 사각형 겹치는 조건 확인 알고리즘
					if(!PlanningModelDialog.isDisposed()){
						boolean isY  = downY >= PlanningModelDialog.getLocation().y && downY <= PlanningModelDialog.getLocation().y + PlanningModelDialog.getSize().y; 
						boolean isX  = downX >= PlanningModelDialog.getLocation().x && downX <= PlanningModelDialog.getLocation().x + PlanningModelDialog.getSize().x; 
						boolean isX1 = downX_1 >= PlanningModelDialog.getLocation().x && downX_1 <= PlanningModelDialog.getLocation().x + PlanningModelDialog.getSize().x;  
						
						if( isY &&( isX ||isX1 ) ){
							return PlanningModelDialog;
						}
					}
				}
			}
			
			if(ContainerSizeDialog != null){
				
				if(!thisShell.equals(ContainerSizeDialog)){
					ContainerSizeDialog = Activator.getContainerSizeDialog();	
					
					// 해당 파레트 다이얼로그 위에 포함되는 지 확인 ... 
					// 사각형 겹치는 조건 확인 알고리즘
					if(!ContainerSizeDialog.isDisposed()){
						boolean isY  = downY >= ContainerSizeDialog.getLocation().y && downY <= ContainerSizeDialog.getLocation().y + ContainerSizeDialog.getSize().y; 
						boolean isX  = downX >= ContainerSizeDialog.getLocation().x && downX <= ContainerSizeDialog.getLocation().x + ContainerSizeDialog.getSize().x; 
						boolean isX1 = downX_1 >= ContainerSizeDialog.getLocation().x && downX_1 <= ContainerSizeDialog.getLocation().x + ContainerSizeDialog.getSize().x;  
						
						if( isY && ( isX ||isX1 ) ) {
							return ContainerSizeDialog;
						}
					}
				}
			}
			
			if(CargoTypeDialog != null){
				
				if(!thisShell.equals(CargoTypeDialog)){
					CargoTypeDialog    = Activator.getCargoTypeDialog();
					
					// 해당 파레트 다이얼로그 위에 포함되는 지 확인 ... 
					// 사각형 겹치는 조건 확인 알고리즘
					if(!CargoTypeDialog.isDisposed()){
						boolean isY  = downY >= CargoTypeDialog.getLocation().y && downY <= CargoTypeDialog.getLocation().y + CargoTypeDialog.getSize().y; 
						boolean isX  = downX >= CargoTypeDialog.getLocation().x && downX <= CargoTypeDialog.getLocation().x + CargoTypeDialog.getSize().x; 
						boolean isX1 = downX_1 >= CargoTypeDialog.getLocation().x && downX_1 <= CargoTypeDialog.getLocation().x + CargoTypeDialog.getSize().x;  
						
						if( isY && (isX ||isX1) ) {
							return CargoTypeDialog;
						}
					}
				}
			}
			
			if(ContainerTypeDialog != null){
				
				if(!thisShell.equals(ContainerTypeDialog)){
					ContainerTypeDialog    = Activator.getContainerTypeDialog();
					
					// 해당 파레트 다이얼로그 위에 포함되는 지 확인 ... 
					// 사각형 겹치는 조건 확인 알고리즘
					if(!ContainerTypeDialog.isDisposed()){
						boolean isY  = downY >= ContainerTypeDialog.getLocation().y && downY <= ContainerTypeDialog.getLocation().y + ContainerTypeDialog.getSize().y; 
						boolean isX  = downX >= ContainerTypeDialog.getLocation().x && downX <= ContainerTypeDialog.getLocation().x + ContainerTypeDialog.getSize().x; 
						boolean isX1 = downX_1 >= ContainerTypeDialog.getLocation().x && downX_1 <= ContainerTypeDialog.getLocation().x + ContainerTypeDialog.getSize().x;  
						
						if( isY && (isX ||isX1) ) {
							return ContainerTypeDialog;
						}
					}
				}
			}
			
			if(WeightGroupDialog != null) {
				
				if(!thisShell.equals(WeightGroupDialog)) {
					WeightGroupDialog = Activator.getWeightGroupDialog();
					
					if(!WeightGroupDialog.isDisposed()) {
						boolean isY  = downY   >= WeightGroupDialog.getLocation().y && downY   <= WeightGroupDialog.getLocation().y + WeightGroupDialog.getSize().y; 
						boolean isX  = downX   >= WeightGroupDialog.getLocation().x && downX   <= WeightGroupDialog.getLocation().x + WeightGroupDialog.getSize().x; 
						boolean isX1 = downX_1 >= WeightGroupDialog.getLocation().x && downX_1 <= WeightGroupDialog.getLocation().x + WeightGroupDialog.getSize().x;  
						
						if( isY && ( isX || isX1) )
							return WeightGroupDialog;
					}
				}
			}
			
		} catch (Exception ex) {
			log.error(ex);
		}
		return null;
	}
	
	/**
	 * <pre>
	 * @Method Name		: setMoveShell
	 * @Description		: 드레그 이동시 파레트의 투명도를 조절해준다.
	 * </pre>
	 *
	 * @param Num alpha(투명도)
	 */
	public void setMoveShell(int Num) {
		// All six fields are refreshed first, so palettes opened since construction also get the
		// alpha, and later calls use these refreshed shells. Num is an SWT alpha, where 0 is fully
		// transparent and 255 is opaque.
		try {
			PortDialog			  = Activator.getPortDialog();	
			PlanningModelDialog = Activator.getPlanningModeDialog();
			ContainerSizeDialog = Activator.getContainerSizeDialog();
			CargoTypeDialog		  = Activator.getCargoTypeDialog();
			ContainerTypeDialog = Activator.getContainerTypeDialog();
			WeightGroupDialog	= Activator.getWeightGroupDialog();

			if(PortDialog != null){
				 if(!PortDialog.isDisposed()){
					PortDialog.setAlpha(Num);
				}
			}

			if(PlanningModelDialog != null){
				if(!PlanningModelDialog.isDisposed()){
					PlanningModelDialog.setAlpha(Num);
				}
			}

			if(ContainerSizeDialog != null){
				 if(!ContainerSizeDialog.isDisposed()){
					ContainerSizeDialog.setAlpha(Num);
				}
			}

			if(CargoTypeDialog != null){
				 if(!CargoTypeDialog.isDisposed()){
					CargoTypeDialog.setAlpha(Num);
				}
			}

			if(ContainerTypeDialog != null){
				 if(!ContainerTypeDialog.isDisposed()){
					ContainerTypeDialog.setAlpha(Num);
				}
			}

			if(WeightGroupDialog != null){
				 if(!WeightGroupDialog.isDisposed()){
					WeightGroupDialog.setAlpha(Num);
				}
			}
			
		} catch (Exception ex) {
			log.error(ex);
		}
	}
	
	/**
	 * A band rectangle whose tests all use inclusive bounds, so a point exactly on an edge counts
	 * as inside.
	 */
	class Rect {
		
		private int xValue, yValue, width, height;
		
		public Rect(int x, int y, int width, int height) {
			
			this.xValue = x;
			this.yValue = y;
			this.width   = width;
			this.height  = height;
		}
		
		/**
	     * <pre>
	     * @Method Name		: isNear
	     * @Description		: 사각형이 해당좌표를 포함하는지 확인하는 메소드
	     * </pre>
	     *
	     * @param pp
	     * @return
	     */
		public boolean isNear(Point pp)
	    {
			boolean bFlag = false;
	        // Example: for a band x 150..250, y 100..500, the point (150,500) is inside because
	        // both limits are inclusive.
	        if( isNearLF(pp.x) == true && isNearTB(pp.y) == true )
	            bFlag = true;

	        return bFlag;
	    }

	    /**
	     * <pre>
	     * @Method Name		: isNear
	     * @Description		: 사각형이 해당좌표를 포함하는지 확인하는 메소드
	     * </pre>
	     *
	     * @param pp1
	     * @param pp2
	     * @return
	     */
	    public boolean isNear(Point pp1, Point pp2)
	    {
	        boolean bFlag = false;

	        // A vertical segment matches when its x is within the band and it either crosses the
	        // band's top edge or starts inside the band. Example: for band y 100..200, the segment
	        // 80..150 crosses the top, 120..300 starts inside, and 250..400 matches neither.
	        if( isNearLF(pp1.x) && (isNearTBopp(pp1.y, pp2.y) || isNearTB(pp1.y))) {
	        	bFlag = true;
	        }

	        return bFlag;
	    }

	    public boolean isNearLF(int x)
	    {
	        boolean bFlagLF = false;
	        if( x >= xValue && x <= xValue+width) {
	        	bFlagLF = true;
	        }

	        return bFlagLF;
	    }

	    public boolean isNearTB(int y)
	    {
	        boolean bFlagTB = false;
	        if( y >= yValue && y <= yValue+height) {
	        	bFlagTB = true;
	        }

	        return bFlagTB;
	    }


	    public boolean isNearTBopp(int y1, int y2)
	    {
	        boolean bFlagTB = false;
	        // True when the segment starts at or above the band's top edge and ends at or below
	        // it. This covers a segment that enters from above or runs through the whole band.
	        if( y1 <= yValue && y2 >= yValue) {
	        	bFlagTB = true;
	        }

	        return bFlagTB;
	    }

	}
}
