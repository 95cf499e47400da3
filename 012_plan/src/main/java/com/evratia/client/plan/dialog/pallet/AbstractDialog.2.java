/*
 * Base for floating palette dialogs that dock to one another in a tree: each dialog keeps four
 * lists of child dialogs, one per side, and the dialog at the top of a docked group is marked
 * through setHeaderParent(true). The six palette instances are reached through Activator getters,
 * and most tree operations test all six, skipping null or disposed ones. arrangePallets rebuilds
 * the whole group as one vertical chain under the calling dialog, while arrangeHeritageTree,
 * releaseSon, noticeIndependent and removeDeadSon edit single links. Drag handling measures the
 * shell's distance from conditionPoint, which dontMove resets, to decide when checkNeighbor is
 * set, and moveWithChildren carries descendants along. OverlapCheck tests this subtree's bounds
 * against the palettes unless the bay display preference switches the test off.
 */
package com.evratia.client.plan.dialog.pallet;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.dialog.pallet.util.PalettePerspectiveController;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractDialog extends Dialog{
	
	/**
	 * Shared by all subclasses; only arrangePallets writes to it, logging any exception thrown
	 * while the chain is rebuilt.
	 */
	private static Logger log = Logger.getLogger(AbstractDialog.class);
	/**
	 * Starts null and is not assigned in this class, yet getShell, dontMove, checkConditionPoint,
	 * getPoints and the key listener all dereference it, so it must be set before any of them
	 * runs.
	 */
	protected  Shell shell = null;
	/**
	 * Cleared by dontMove when a drag ends; nothing in this class sets it to true.
	 */
	protected boolean moving = false;
	protected boolean resize = false;
	/**
	 * Set by checkConditionPoint once the shell has strayed beyond the given range from
	 * conditionPoint, and cleared by dontMove and by addToEndOfList after a dialog is placed by
	 * code.
	 */
	protected boolean checkNeighbor = false;
	/**
	 * Location from which drag distance is measured; whenever code moves the shell it is refreshed
	 * too, as moveWithChild and addToEndOfList do, so that a programmatic move is not counted as a
	 * drag.
	 */
	protected Point conditionPoint = new Point(0,0);
	/**
	 * Compared with the event widget in the child mouse-up listener and set to null when a key is
	 * pressed on a watched component.
	 */
	protected AbstractDialog dialog;
	/**
	 * Child dialogs docked on each side; the four lists together are this node's edges in the
	 * docking tree. arrangeHeritageTree releases a child from all four lists before adding it, so
	 * afterwards it sits in only one of them.
	 */
	protected ArrayList<AbstractDialog> leftDialogs = new ArrayList<AbstractDialog>();
	protected ArrayList<AbstractDialog> rightDialogs = new ArrayList<AbstractDialog>();
	protected  ArrayList<AbstractDialog> topDialogs = new ArrayList<AbstractDialog>();
	protected  ArrayList<AbstractDialog> bottomDialogs = new ArrayList<AbstractDialog>();
	/**
	 * Ribbon tab index captured on mouse-down in setSelectionListner and put back on mouse-up over
	 * a child control.
	 */
	protected int currentSelectionIndex;
	

	public Shell getShell(){
		return shell;
	}
	
	
	/**
	 * Runs from the constructor after this class's field initializers but before the subclass's
	 * own initializers and constructor body, so an implementation cannot rely on subclass fields
	 * being set.
	 */
	protected abstract void registDialog();

	public abstract void resetButton();


	/**
	 * Called with true on the dialog at the top of a docked group and with false on every other
	 * dialog touched, as setParentColor, arrangePallets and releaseSon show.
	 */
	protected abstract void setHeaderParent(boolean headerParent);
	
	public abstract void  checkDialog();


	/**
	 * Climbs from this dialog through its parents and marks only the last one reached as header.
	 * Each of the 8 passes tests the six palettes in a fixed order, so one pass can climb more
	 * than one level: if this dialog is a child of the cargo type palette, itself a child of the
	 * port palette, the cargo check moves to cargo and the later port check moves on to port in
	 * the same pass. Every dialog passed on the way gets false.
	 */
	public void setParentColor(){
		boolean isParent = true;
		AbstractDialog abstractDG = this;
		abstractDG.setHeaderParent(false);
		for (int i=0;i<8;i++){
			isParent = false;
			if(Activator.getAbstractCargoTypeDialog() != null && !Activator.getAbstractCargoTypeDialog().getShell().isDisposed() && Activator.getAbstractCargoTypeDialog().isMySon(abstractDG.getShell())){
				abstractDG = Activator.getAbstractCargoTypeDialog();
				abstractDG.setHeaderParent(false);
				isParent = true;
			}
			if(Activator.getAbstractContainerSizeDialog() != null && !Activator.getAbstractContainerSizeDialog().getShell().isDisposed() && Activator.getAbstractContainerSizeDialog().isMySon(abstractDG.getShell())){
				abstractDG = Activator.getAbstractContainerSizeDialog();
				abstractDG.setHeaderParent(false);
				isParent = true;
			}
			if(Activator.getAbstractContainerTypeDialog() != null && !Activator.getAbstractContainerTypeDialog().getShell().isDisposed() &&  Activator.getAbstractContainerTypeDialog().isMySon(abstractDG.getShell())){
				abstractDG = Activator.getAbstractContainerTypeDialog();
				abstractDG.setHeaderParent(false);
				isParent = true;
			}
			if(Activator.getAbstractPlanningModeDialog() != null && !Activator.getAbstractPlanningModeDialog().getShell().isDisposed() &&  Activator.getAbstractPlanningModeDialog().isMySon(abstractDG.getShell())){
				abstractDG = Activator.getAbstractPlanningModeDialog();
				abstractDG.setHeaderParent(false);
				isParent = true;
			}
			if(Activator.getAbstractPortDialog() != null && !Activator.getAbstractPortDialog().getShell().isDisposed() &&  Activator.getAbstractPortDialog().isMySon(abstractDG.getShell())){
				abstractDG = Activator.getAbstractPortDialog();
				abstractDG.setHeaderParent(false);
				isParent = true;
			}
			if(Activator.getAbstractWeightGroupDialog() != null && !Activator.getAbstractWeightGroupDialog().getShell().isDisposed() &&  Activator.getAbstractWeightGroupDialog().isMySon(abstractDG.getShell())){
				abstractDG = Activator.getAbstractWeightGroupDialog();
				abstractDG.setHeaderParent(false);
				isParent = true;
			}
		}
		abstractDG.setHeaderParent(true);
	}
	
	/**
	 * Looks only at direct children on the four sides, matching by shell; a grandchild gives
	 * false, which is why setParentColor climbs one link per check.
	 */
	public boolean isMySon(Shell shell){
		ArrayList<ArrayList<AbstractDialog>> arr = new ArrayList<ArrayList<AbstractDialog>>();
		arr.add(leftDialogs);
		arr.add(rightDialogs);
		arr.add(topDialogs);
		arr.add(bottomDialogs);
		for (int i = 0; i < arr.size(); i++) {
			for (int j = 0; j < arr.get(i).size(); j++) {
				if (arr.get(i).get(j).getShell().equals(shell))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Drops every link to children without touching their shells or their own lists.
	 */
	private void releaseAllChildren(){
		leftDialogs.clear();
		rightDialogs.clear();
		topDialogs.clear();
		bottomDialogs.clear();
	}
	
	/**
	 * Follows the last bottom child from this dialog to the end of the chain, appends the child
	 * there and puts its shell at the same x just below the end dialog. For example, if the end
	 * dialog is at (200, 50) with height 120, the child goes to (200, 170), and that point becomes
	 * its conditionPoint so the placement does not count as a drag.
	 */
	private void addToEndOfList(AbstractDialog childDialog){
		AbstractDialog aDial = this;
		while (aDial.bottomDialogs.size() != 0) {
			aDial = aDial.bottomDialogs.get(aDial.bottomDialogs.size() - 1);
		}
		aDial.bottomDialogs.add(childDialog);
		childDialog.getShell().setLocation(aDial.getShell().getLocation().x, aDial.getShell().getLocation().y + aDial.getShell().getSize().y);
		childDialog.conditionPoint = childDialog.getShell().getLocation();
		childDialog.checkNeighbor = false;
	}
	
	/**
	 * Every palette's children are cleared first because addToEndOfList follows bottom links, and
	 * links from an earlier layout would otherwise be followed. The palettes other than this one
	 * are then hung each below the previous in the order port, planning mode, container size,
	 * cargo type, container type, weight group, forming a single column headed by this dialog.
	 */
	public void arrangePallets(){
		try {
			if(Activator.getAbstractPortDialog() != null && !Activator.getAbstractPortDialog().getShell().isDisposed()){
				Activator.getAbstractPortDialog().releaseAllChildren();
				Activator.getAbstractPortDialog().setHeaderParent(false);
			}
			if(Activator.getAbstractPlanningModeDialog() != null && !Activator.getAbstractPlanningModeDialog().getShell().isDisposed()){
				Activator.getAbstractPlanningModeDialog().releaseAllChildren();
				Activator.getAbstractPlanningModeDialog().setHeaderParent(false);
			}
			if(Activator.getAbstractContainerSizeDialog() != null && !Activator.getAbstractContainerSizeDialog().getShell().isDisposed()){
				Activator.getAbstractContainerSizeDialog().releaseAllChildren();
				Activator.getAbstractContainerSizeDialog().setHeaderParent(false);
			}
			if(Activator.getAbstractCargoTypeDialog() != null && !Activator.getAbstractCargoTypeDialog().getShell().isDisposed()){
				Activator.getAbstractCargoTypeDialog().releaseAllChildren();
				Activator.getAbstractCargoTypeDialog().setHeaderParent(false);
			}
			if(Activator.getAbstractContainerTypeDialog() != null && !Activator.getAbstractContainerTypeDialog().getShell().isDisposed()){
				Activator.getAbstractContainerTypeDialog().releaseAllChildren();
				Activator.getAbstractContainerTypeDialog().setHeaderParent(false);
			}
			if(Activator.getAbstractWeightGroupDialog() != null && !Activator.getAbstractWeightGroupDialog().getShell().isDisposed()){
				Activator.getAbstractWeightGroupDialog().releaseAllChildren();
				Activator.getAbstractWeightGroupDialog().setHeaderParent(false);
			}
			// The equals test keeps this dialog out of its own chain; it stays at the top and gets
			// the header flag at the end.
			if(Activator.getAbstractPortDialog() != null && !Activator.getAbstractPortDialog().getShell().isDisposed() && !Activator.getAbstractPortDialog().equals(this)){
				addToEndOfList(Activator.getAbstractPortDialog());
			}
			if(Activator.getAbstractPlanningModeDialog()!= null && !Activator.getAbstractPlanningModeDialog().getShell().isDisposed() && !Activator.getAbstractPlanningModeDialog().equals(this)){
				addToEndOfList(Activator.getAbstractPlanningModeDialog());
			}
			if(Activator.getAbstractContainerSizeDialog() != null && !Activator.getAbstractContainerSizeDialog().getShell().isDisposed() && !Activator.getAbstractContainerSizeDialog().equals(this)){
				addToEndOfList(Activator.getAbstractContainerSizeDialog());
			}
			if(Activator.getAbstractCargoTypeDialog() != null && !Activator.getAbstractCargoTypeDialog().getShell().isDisposed() && !Activator.getAbstractCargoTypeDialog().equals(this)){
				addToEndOfList(Activator.getAbstractCargoTypeDialog());
			}
			if(Activator.getAbstractContainerTypeDialog() != null && !Activator.getAbstractContainerTypeDialog().getShell().isDisposed() && !Activator.getAbstractContainerTypeDialog().equals(this)){
				addToEndOfList(Activator.getAbstractContainerTypeDialog());
			}
			if(Activator.getAbstractWeightGroupDialog() != null && !Activator.getAbstractWeightGroupDialog().getShell().isDisposed() && !Activator.getAbstractWeightGroupDialog().equals(this)){
				addToEndOfList(Activator.getAbstractWeightGroupDialog());
			}
			setHeaderParent(true); 
		} catch (Exception e) {
			log.error(e);
		}
	}
	
	/**
	 * Removes children whose shell is null or disposed from all four lists; their own lists are
	 * not visited.
	 */
	protected void removeDeadSon(){
		ArrayList<ArrayList<AbstractDialog>> arr = new ArrayList<ArrayList<AbstractDialog>>();
		arr.add(leftDialogs);
		arr.add(rightDialogs);
		arr.add(topDialogs);
		arr.add(bottomDialogs);
		for (int i = 0; i < arr.size(); i++) {
			for (int j = 0; j < arr.get(i).size(); j++) {
				if (arr.get(i).get(j).getShell() == null || arr.get(i).get(j).getShell().isDisposed()) {
					arr.get(i).remove(arr.get(i).get(j));
					// stay on the same index, the next element has moved into it
					j--;
				}
			}
		}
	}
	
	/**
	 * Detaches this dialog from whichever palette holds it as a child, so it stands alone with its
	 * own subtree; if it still has children it becomes the header of that subtree.
	 */
	protected void noticeIndependent() {
		if(Activator.getAbstractCargoTypeDialog() != null && !Activator.getAbstractCargoTypeDialog().getShell().isDisposed()){
			Activator.getAbstractCargoTypeDialog().releaseSon(this);
		}
		if(Activator.getAbstractContainerSizeDialog() != null && !Activator.getAbstractContainerSizeDialog().getShell().isDisposed()){
			Activator.getAbstractContainerSizeDialog().releaseSon(this);
		}
		if(Activator.getAbstractContainerTypeDialog() != null && !Activator.getAbstractContainerTypeDialog().getShell().isDisposed()){
			Activator.getAbstractContainerTypeDialog().releaseSon(this);
		}
		if(Activator.getAbstractPlanningModeDialog() != null && !Activator.getAbstractPlanningModeDialog().getShell().isDisposed()){
			Activator.getAbstractPlanningModeDialog().releaseSon(this);
		}
		if(Activator.getAbstractPortDialog() != null && !Activator.getAbstractPortDialog().getShell().isDisposed()){
			Activator.getAbstractPortDialog().releaseSon(this);
		}
		if(Activator.getWeightGroupDialog() != null && !Activator.getWeightGroupDialog().isDisposed()){
			Activator.getAbstractWeightGroupDialog().releaseSon(this);
		}
		if(countChildren() > 0){
			setHeaderParent(true); 
		}
	}

	/**
	 * ArrayList.remove drops only the first equal entry in each list, and a dialog that is not a
	 * child changes nothing. When no children are left, the header flag is cleared.
	 */
	public void releaseSon(AbstractDialog sunDialog){
		this.leftDialogs.remove(sunDialog);
		this.leftDialogs.trimToSize();
		this.topDialogs.remove(sunDialog);
		this.topDialogs.trimToSize();
		this.rightDialogs.remove(sunDialog);
		this.rightDialogs.trimToSize();
		this.bottomDialogs.remove(sunDialog);
		this.bottomDialogs.trimToSize();
		if(countChildren() ==0){
			setHeaderParent(false); 
		}
	}
	
	private int countChildren() {
		return leftDialogs.size()+ topDialogs.size() + rightDialogs.size() + bottomDialogs.size();
	}

	/**
	 * Shifts every descendant by offset; this dialog's own shell is not moved here. Example:
	 * offset (5, -3) moves a child at (100, 200) to (105, 197), and its children move the same
	 * way.
	 */
	public void moveWithChildren(Point offset){
		moveWithChild(leftDialogs, offset);
		moveWithChild(topDialogs, offset);
		moveWithChild(rightDialogs, offset);
		moveWithChild(bottomDialogs, offset);
	}
	
	/**
	 * Each child's conditionPoint is refreshed to its new location so the shift is not later seen
	 * as a drag, then recursion moves that child's own children.
	 */
	protected void moveWithChild(ArrayList<AbstractDialog> arr,Point offset){
		for(int i=0;i< arr.size();i++){
			Point bPoint = arr.get(i).getShell().getLocation();
			arr.get(i).getShell().setLocation(bPoint.x+offset.x,bPoint.y+ offset.y);
			arr.get(i).conditionPoint = arr.get(i).getShell().getLocation();
			arr.get(i).moveWithChildren(offset);
		}
	}
	
	/**
	 * Breadth-first search over this dialog and all descendants; arr grows while it is scanned and
	 * the loop rereads its size, so children appended at one step are visited at later steps.
	 */
	public boolean isInMyTree(Shell sShell){
		boolean isIn = false;
		ArrayList<AbstractDialog> arr = new ArrayList<AbstractDialog>();
		ArrayList<AbstractDialog> temp = new ArrayList<AbstractDialog>();
		AbstractDialog tempDialog = this;
		arr.add(this);
		for (int i = 0; i < arr.size(); i++) {
			if (arr.get(i).getShell().equals(sShell)) {
				isIn = true;
				break;
			}
			arr.addAll(arr.get(i).bottomDialogs);
			arr.addAll(arr.get(i).topDialogs);
			arr.addAll(arr.get(i).leftDialogs);
			arr.addAll(arr.get(i).rightDialogs);
		}
		return isIn;
	}

	/**
	 * Always releases sunDialog from this dialog, so calling it on a dialog whose shell is not
	 * fatherDialog only detaches. On the matching dialog the child is then added by direction: 0
	 * top, 1 left, 2 right, 3 bottom; any other value leaves it detached.
	 */
	public void arrangeHeritageTree(Shell fatherDialog, AbstractDialog sunDialog, int iDirection) {
		releaseSon(sunDialog);
		if (fatherDialog.equals(getShell())) {
			switch (iDirection) {
			case 0: 
				topDialogs.add(sunDialog);
				break;
			case 1:
				leftDialogs.add(sunDialog);
				break;
			case 2:
				rightDialogs.add(sunDialog);
				break;
			case 3:
				bottomDialogs.add(sunDialog);
				break;
			default:
				break;
			}
		}
	}
	
	public AbstractDialog(Shell parent, int style) {
		super(parent, style);
		// The four child lists already exist here, since this class's field initializers run as
		// soon as super returns.
		registDialog();
	}
	
	/**
	 * Ends a drag and makes the current location the new baseline for checkConditionPoint.
	 */
	public void dontMove() {
		this.moving =false;
		this.checkNeighbor = false;
		this.conditionPoint = shell.getLocation();
	}
	/**
	 * Sets checkNeighbor once the shell has moved more than iRange pixels from conditionPoint
	 * along either axis, and never clears it. Example: baseline (100, 100) and location (103, 112)
	 * with iRange 10 give |dy| = 12 > 10, so it is set; a location of (108, 95) is not.
	 */
	protected void checkConditionPoint(int iRange) {
		int pointX = this.shell.getLocation().x-this.conditionPoint.x;
		int pointY = this.shell.getLocation().y-this.conditionPoint.y;
		if(Math.abs(pointY) > iRange || Math.abs(pointX) > iRange){
			this.checkNeighbor = true;
		}
	}
	
	/**
	 * Installs listeners on component and, by recursion, on every nested composite. Pressing any
	 * key on one of them disposes this dialog's shell. A mouse-down on a composite stores the
	 * ribbon's selected tab and a mouse-up on any child control restores it; a mouse-up on a
	 * composite ends a drag through dontMove.
	 */
	protected void setSelectionListner(Composite component, RibbonTabFolder rt) {
		component.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				shell.dispose();
				dialog = null;
			}
		});
		component.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				dontMove();
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
				currentSelectionIndex = rt.getSelectionIndex();
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		// Composite children get both the recursive listeners and the child mouse-up listener
		// below.
		for (int i = 0; i < component.getChildren().length; i++) {
			if (component.getChildren()[i] instanceof Composite) {
				Composite comp = (Composite)component.getChildren()[i];
				setSelectionListner(comp, rt);
			}
			component.getChildren()[i].addMouseListener(new MouseListener() {
				@Override
				public void mouseUp(MouseEvent e) {
					rt.setSelection(currentSelectionIndex);
					if(e.widget.equals(AbstractDialog.this.dialog) && e.button != 3)
					{
						dontMove();
					}
				}
				@Override
				public void mouseDown(MouseEvent e) {
				}
				@Override
				public void mouseDoubleClick(MouseEvent e) {
					
				}
			}); 
		}
	}

	/**
	 * Activates every descendant shell depth first, each child before its own children, in the
	 * side order left, top, bottom, right.
	 */
	protected void setChildrenActive(){
		for(int i =0;i<leftDialogs.size();i++){
			leftDialogs.get(i).shell.setActive();
			leftDialogs.get(i).setChildrenActive();
		}
		for(int i =0;i<topDialogs.size();i++){
			topDialogs.get(i).shell.setActive();
			topDialogs.get(i).setChildrenActive();
		}
		for(int i =0;i<bottomDialogs.size();i++){
			bottomDialogs.get(i).shell.setActive();
			bottomDialogs.get(i).setChildrenActive();
		}
		for(int i =0;i<rightDialogs.size();i++){
			rightDialogs.get(i).shell.setActive();
			rightDialogs.get(i).setChildrenActive();
		}
	}
	
	/**
	 * True if this dialog or any descendant overlaps a palette as judged by isOverlap; a break
	 * stops only the current side list, so the later lists are still checked.
	 */
	public boolean OverlapCheck() {
		boolean tempBool = false;
		for (int i = 0; i < leftDialogs.size(); i++) {
			if (leftDialogs.get(i).OverlapCheck()) {
				tempBool = true;
				break;
			}
		}
		for (int i = 0; i < topDialogs.size(); i++) {
			if (topDialogs.get(i).OverlapCheck()) {
				tempBool = true;
				break;
			}
		}
		for (int i = 0; i < bottomDialogs.size(); i++) {
			if (bottomDialogs.get(i).OverlapCheck()) {
				tempBool = true;
				break;
			}
		}
		for (int i = 0; i < rightDialogs.size(); i++) {
			if (rightDialogs.get(i).OverlapCheck()) {
				tempBool = true;
				break;
			}
		}
		if (isOverlap()) {
			tempBool = true;
		}
		return tempBool;
	}
	
	/**
	 * Two dialogs overlap when a corner of one lies strictly inside the other, so shared edges do
	 * not count: a dialog at (0, 0) sized 100 x 50 and one at (0, 50) touch, but corner (0, 50)
	 * fails x > 0. The same strict test means that comparing this dialog with itself finds
	 * nothing. Null and disposed entries are skipped.
	 */
	private boolean isOverlap() {
		boolean tempBool = false;
		ArrayList<AbstractDialog> arr = getDialogs();
		for (int i = 0; i < arr.size(); i++) {
			if (arr.get(i) != null && arr.get(i).shell != null) {
				if (!arr.get(i).shell.isDisposed()) {
					Point[] pArr = getPoints(arr.get(i));
					for (int j = 0; j < pArr.length; j++) {
						if (pArr[j].x > this.shell.getLocation().x && pArr[j].x < this.shell.getLocation().x + this.shell.getSize().x) {
							if (pArr[j].y > this.shell.getLocation().y && pArr[j].y < this.shell.getLocation().y + this.shell.getSize().y) {
								tempBool = true;
								break;
							}					
						}
					}
					// The indexes rely on getPoints order: pArr[0] is top-left, pArr[1] gives the
					// right edge and pArr[2] the bottom edge.
					Point[] pArrThis = getPoints(this);
					for (int j = 0; j < pArr.length; j++) {
						if (pArrThis[j].x > pArr[0].x && pArrThis[j].x < pArr[1].x) {
							if (pArrThis[j].y > pArr[0].y && pArrThis[j].y < pArr[2].y) {
								tempBool = true;
								break;
							}					
						}					
					}
				}
				if (!arr.get(i).shell.isDisposed()) {
					Point[] pArr = getPoints(arr.get(i));
					for (int j = 0; j < pArr.length; j++) {
						if (pArr[j].x > this.shell.getLocation().x && pArr[j].x < this.shell.getLocation().x + this.shell.getSize().x) {
							if (pArr[j].y > this.shell.getLocation().y && pArr[j].y < this.shell.getLocation().y + this.shell.getSize().y) {
								tempBool = true;
								break;
							}					
						}
					}
				}
			}
			if (tempBool) {
				break;
			}
		}
		return tempBool;
	}
	
	/**
	 * Corners in the order top-left, top-right, bottom-left, bottom-right; isOverlap indexes into
	 * this order.
	 */
	private Point[] getPoints(AbstractDialog dlg) {
		Point[] pArr = new Point[4];
		pArr[0] = new Point(dlg.shell.getLocation().x, dlg.shell.getLocation().y);
		pArr[1] = new Point(dlg.shell.getLocation().x + dlg.shell.getSize().x, dlg.shell.getLocation().y);
		pArr[2] = new Point(dlg.shell.getLocation().x, dlg.shell.getLocation().y + dlg.shell.getSize().y);
		pArr[3] = new Point(dlg.shell.getLocation().x + dlg.shell.getSize().x, dlg.shell.getLocation().y + dlg.shell.getSize().y);
		return pArr;
	}
	
	/**
	 * Returns the six palettes, possibly with null entries, or an empty list when the
	 * "plan.display.bay.option" preference is true, in which case isOverlap and OverlapCheck
	 * return false.
	 */
	private ArrayList<AbstractDialog> getDialogs() {
		ArrayList<AbstractDialog> arr = new ArrayList<AbstractDialog>();
		if (!Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option")) {
			arr.add(Activator.getAbstractPortDialog());
			arr.add(Activator.getAbstractCargoTypeDialog());
			arr.add(Activator.getAbstractContainerSizeDialog());
			arr.add(Activator.getAbstractContainerTypeDialog());
			arr.add(Activator.getAbstractPlanningModeDialog());
			arr.add(Activator.getAbstractWeightGroupDialog());
		}
		return arr;
	}
	
	/**
	 * Creates a new PalettePerspectiveController on each call and asks it to save; nothing from
	 * this dialog is passed to it.
	 */
	protected void savePostionToPerspective() {
		PalettePerspectiveController paletteSave = new PalettePerspectiveController();
		paletteSave.savePaletteInfo();
	}

	public abstract void setCurrentSzTpToSystem();
	
}
