/*
 * Keeps the floating palette dialogs docked together as a tree and moves, stacks and activates
 * them as a group. Each dialog holds four child lists, one per side, with no link back to its
 * parent, so finding a parent means scanning the six dialogs held by Activator, as setParentColor
 * and noticeIndependent do. arrangePallets rebuilds the trees into one vertical chain under the
 * calling dialog, and moveWithChildren drags a whole subtree by one offset. conditionPoint and
 * checkNeighbor together record whether a dialog has moved far enough from its last resting point
 * to look for neighbours. setHeaderParent is called with true only on the dialog treated as the
 * root of its group.
 */
package com.evratia.client.plan.dialog.pallet;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.dialog.pallet.util.PalettePerspectiveController;
import com.evratia.client.widget.ribbon.RibbonTabFolder;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractDialog extends Dialog
{
		
	/**
	 * Runs from the constructor, so a subclass implementation executes before that subclass's own
	 * constructor body.
	 */
	abstract protected void registDialog();
	abstract public void resetButton();
	abstract protected void setHeaderParent(boolean bHeaderParent);
	abstract public void checkDialog();
	
	private static Logger log = Logger.getLogger(AbstractDialog.class);
	//Shell
	protected Shell shell          = null;
	protected boolean moving       = false;
	protected boolean resize       = false;
	/**
	 * Set once the shell has moved more than a given range from conditionPoint, and cleared again
	 * when the dialog is stopped or re-stacked.
	 */
	protected boolean checkNeighbor= false;
	/**
	 * Location the dialog last settled at; checkConditionPoint measures movement from here.
	 */
	protected Point conditionPoint = new Point(0, 0);
	protected AbstractDialog dialog;
	/**
	 * Child dialogs docked on each side; the same four lists are scanned, moved, activated and
	 * overlap-checked in every tree walk below.
	 */
	protected ArrayList<AbstractDialog> leftDialogs   = new ArrayList<AbstractDialog>();
	protected ArrayList<AbstractDialog> rightDialogs  = new ArrayList<AbstractDialog>();
	protected ArrayList<AbstractDialog> topDialogs    = new ArrayList<AbstractDialog>();
	protected ArrayList<AbstractDialog> bottomDialogs = new ArrayList<AbstractDialog>();
	
	protected int currentSelectionIndex;
		
	public Shell getShell()
	{
		return shell;
	}
	
	/**
	 * a function that pass responsibility of parent from server to servant 
	 * */
	public void setParentColor(){
		// Climbs from this dialog towards the root: each pass asks every open dialog whether the
		// current one is its direct child and, if so, steps up to it and clears its flag. For
		// example, with weight group under port under cargo type, pass one reaches port and pass
		// two reaches cargo type. Eight passes bound the climb, and only the dialog reached last
		// gets the flag set true.
		AbstractDialog abstractDG = this;
		abstractDG.setHeaderParent(false);
		for(int i = 0; i < 8; i++)
	    {
			  if( Activator.getAbstractCargoTypeDialog() != null && !Activator.getAbstractCargoTypeDialog().getShell().isDisposed())
		      {
			     if(Activator.getAbstractCargoTypeDialog().isMySon(abstractDG.getShell()) )
				   {
					  abstractDG = Activator.getAbstractCargoTypeDialog();
					  abstractDG.setHeaderParent(false);
				   }
		      }
			  if( Activator.getAbstractContainerSizeDialog() != null && !Activator.getAbstractContainerSizeDialog().getShell().isDisposed())
			  {
				 if(Activator.getAbstractContainerSizeDialog().isMySon(abstractDG.getShell()) )
				 {
					abstractDG = Activator.getAbstractContainerSizeDialog();
					abstractDG.setHeaderParent(false);
				 }
					
			   }
			  	  
			if( Activator.getAbstractContainerTypeDialog() != null && !Activator.getAbstractContainerTypeDialog().getShell().isDisposed())
			{
			   if(Activator.getAbstractContainerTypeDialog().isMySon(abstractDG.getShell()) )
			   {
				 abstractDG = Activator.getAbstractContainerTypeDialog();
				 abstractDG.setHeaderParent(false);
			   }
				  
			}

			if( Activator.getAbstractPlanningModeDialog() != null && !Activator.getAbstractPlanningModeDialog().getShell().isDisposed())
			{
			   if(Activator.getAbstractPlanningModeDialog().isMySon(abstractDG.getShell()) )
			   {
				  abstractDG = Activator.getAbstractPlanningModeDialog();
				  abstractDG.setHeaderParent(false);
			   }
			}
			
			if( Activator.getAbstractPortDialog() != null && !Activator.getAbstractPortDialog().getShell().isDisposed())
			{
			   if(Activator.getAbstractPortDialog().isMySon(abstractDG.getShell()) )
			   {
				 abstractDG = Activator.getAbstractPortDialog();
				 abstractDG.setHeaderParent(false);
			   }
					
			}
			if( Activator.getAbstractWeightGroupDialog() != null && !Activator.getAbstractWeightGroupDialog().getShell().isDisposed())
			{
			   if(Activator.getAbstractWeightGroupDialog().isMySon(abstractDG.getShell()) )
			   {
				  abstractDG = Activator.getAbstractWeightGroupDialog();
				  abstractDG.setHeaderParent(false);
			   }	
			} 
				  		
	     
		}
		abstractDG.setHeaderParent(true);
	}
	   
   	
	/**
	 * is shell is in my children
	 * */
	
	public boolean isMySon(Shell shell)
	{
	   // Only direct children are checked, not deeper descendants; comparison is by shell.
	   ArrayList<ArrayList<AbstractDialog>> arr = new ArrayList<ArrayList<AbstractDialog>>();
	   arr.add(leftDialogs);
	   arr.add(rightDialogs);
	   arr.add(topDialogs);
	   arr.add(bottomDialogs);
	   for(int i = 0; i < arr.size(); i++)
	   {
		  for(int j = 0; j < arr.get(i).size(); j++ )
		  {
			if(arr.get(i).get(j).getShell().equals(shell))
			   return true;
		  }
		  
	   }
	   return false;	
	}
   	
	/**
	 * this function to release all children 
	 * */
	private void releaseAllChildren()
   	{
		// Only drops the links; the child shells are neither closed nor moved.
		leftDialogs.clear();
		rightDialogs.clear();
		topDialogs.clear();
		bottomDialogs.clear();
   	}

	/**
	 *  add pallet to end of list
	 * */
	private void addToEndOfList(AbstractDialog childDialog)
   	{
		// Follows the last bottom child down to the end of the chain, so each new dialog is
		// stacked under the previous one.
		AbstractDialog aDial = this;
		while(aDial.bottomDialogs.size() != 0)
		{
			aDial = aDial.bottomDialogs.get(aDial.bottomDialogs.size() - 1);
		}
		
		aDial.bottomDialogs.add(childDialog);
		// Places the child flush under the tail, same x. A tail at (100,50) that is 200 high puts
		// the child at (100,250).
		childDialog.getShell().setLocation(aDial.getShell().getLocation().x, aDial.getShell().getLocation().y + aDial.getShell().getSize().y);
		// Resets the movement baseline so the new position does not count as a drag.
		childDialog.conditionPoint = childDialog.getShell().getLocation();
		childDialog.checkNeighbor = false;
       
   	}

	/**
	 * arrange the children of pallets
	 * */
   	public void arrangePallets()
    {
    	try
        {
		   // Every open dialog's children are cleared before any are re-added; otherwise
		   // addToEndOfList could follow a stale bottom chain into an old tree.
		   if( Activator.getAbstractPortDialog() != null && !Activator.getAbstractPortDialog().getShell().isDisposed())
		   {
			  Activator.getAbstractPortDialog().releaseAllChildren();
			  Activator.getAbstractPortDialog().setHeaderParent(false); 
	       }
		   if( Activator.getAbstractPlanningModeDialog() != null && !Activator.getAbstractPlanningModeDialog().getShell().isDisposed())
		   {
			  Activator.getAbstractPlanningModeDialog().releaseAllChildren();
			  Activator.getAbstractPlanningModeDialog().setHeaderParent(false); 
		   }
		   if( Activator.getAbstractContainerSizeDialog() != null && !Activator.getAbstractContainerSizeDialog().getShell().isDisposed())
		   {
			  Activator.getAbstractContainerSizeDialog().releaseAllChildren();
			  Activator.getAbstractContainerSizeDialog().setHeaderParent(false); 
		   }
		   if( Activator.getAbstractCargoTypeDialog() != null && !Activator.getAbstractCargoTypeDialog().getShell().isDisposed())
		   {
			  Activator.getAbstractCargoTypeDialog().releaseAllChildren();
			  Activator.getAbstractCargoTypeDialog().setHeaderParent(false); 
		   }
		   if( Activator.getAbstractContainerTypeDialog() != null && !Activator.getAbstractContainerTypeDialog().getShell().isDisposed())
		   {
			  Activator.getAbstractContainerTypeDialog().releaseAllChildren();
			  Activator.getAbstractContainerTypeDialog().setHeaderParent(false); 
		   }
		   if( Activator.getAbstractWeightGroupDialog() != null && !Activator.getAbstractWeightGroupDialog().getShell().isDisposed())
		   {
			  Activator.getAbstractWeightGroupDialog().releaseAllChildren();
			  Activator.getAbstractWeightGroupDialog().setHeaderParent(false); 
		   }
			
	    // add bellow
		   	if( Activator.getAbstractPortDialog() != null && !Activator.getAbstractPortDialog().getShell().isDisposed()
			    && !(Activator.getAbstractPortDialog().equals(this)))
			 {
			     addToEndOfList(Activator.getAbstractPortDialog());	
			 }
	
			 if( Activator.getAbstractPlanningModeDialog() != null && !Activator.getAbstractPlanningModeDialog().getShell().isDisposed()
			     && !(Activator.getAbstractPlanningModeDialog().equals(this)))
			 {
				 addToEndOfList(Activator.getAbstractPlanningModeDialog());	
			 }
	
			 if( Activator.getAbstractContainerSizeDialog() != null && !Activator.getAbstractContainerSizeDialog().getShell().isDisposed()
			     && !(Activator.getAbstractContainerSizeDialog().equals(this)))
		     {
				addToEndOfList(Activator.getAbstractContainerSizeDialog());	
			 }
			   		
			 if( Activator.getAbstractCargoTypeDialog() != null && !Activator.getAbstractCargoTypeDialog().getShell().isDisposed()
				  && !(Activator.getAbstractCargoTypeDialog().equals(this)))
			 {
					addToEndOfList(Activator.getAbstractCargoTypeDialog());	
			 }
			
			 if( Activator.getAbstractContainerTypeDialog() != null && !Activator.getAbstractContainerTypeDialog().getShell().isDisposed()
				 && !(Activator.getAbstractContainerTypeDialog().equals(this)))
			 {
					addToEndOfList(Activator.getAbstractContainerTypeDialog());	
			 }
						
			 if( Activator.getAbstractWeightGroupDialog() != null && !Activator.getAbstractWeightGroupDialog().getShell().isDisposed()
				 && !(Activator.getAbstractWeightGroupDialog().equals(this)))
			 {
					addToEndOfList(Activator.getAbstractWeightGroupDialog());	
			 }
						
			 // Only the calling dialog ends up marked as root; all others were cleared above.
			 setHeaderParent(true);

        } catch(Exception e)   {
		    // Any failure while rebuilding is logged and the trees are left as far as they got.
		    log.error(e); 
	    }
	}
   	
   	protected void removeDeadSon()
   	{
	   ArrayList<ArrayList<AbstractDialog>> arr = new ArrayList<ArrayList<AbstractDialog>>();
	   arr.add(leftDialogs);
	   arr.add(rightDialogs);
	   arr.add(topDialogs);
	   arr.add(bottomDialogs);
	   
	   for(int i = 0; i < arr.size(); i++ )
	   {
		  for(int j = 0; j < arr.get(i).size(); j++ )
		  {
			// Children whose shells are gone are dropped so later walks do not call into disposed
			// widgets.
			if(arr.get(i).get(j).getShell() == null || arr.get(i).get(j).getShell().isDisposed())
			{
			   arr.get(i).remove(arr.get(i).get(j));	
			   // stay on the same index, the next element has shifted into it
			   j--;
			} 
		  }
	   }
   	}
   	
   	/**
   	 * communicate to parent 
   	 * */
   	
   	protected void noticeIndependent()
   	{
       // Detaches this dialog from whichever open dialog holds it as a child; a dialog that does
       // not hold it just ignores the call.
       if( Activator.getAbstractCargoTypeDialog() != null && !Activator.getAbstractCargoTypeDialog().getShell().isDisposed())
       {
    	   Activator.getAbstractCargoTypeDialog().releaseSon(this);
       }
       if( Activator.getAbstractContainerSizeDialog() != null && !Activator.getAbstractContainerSizeDialog().getShell().isDisposed())
       {
    	   Activator.getAbstractContainerSizeDialog().releaseSon(this);
       }
       if( Activator.getAbstractContainerTypeDialog() != null && !Activator.getAbstractContainerTypeDialog().getShell().isDisposed())
       {
    	   Activator.getAbstractContainerTypeDialog().releaseSon(this);
       }
       if( Activator.getAbstractPlanningModeDialog() != null && !Activator.getAbstractPlanningModeDialog().getShell().isDisposed())
       {
    	   Activator.getAbstractPlanningModeDialog().releaseSon(this);
       }
       if( Activator.getAbstractPortDialog() != null && !Activator.getAbstractPortDialog().getShell().isDisposed())
       {
    	   Activator.getAbstractPortDialog().releaseSon(this);
       }
       if( Activator.getWeightGroupDialog() != null && !Activator.getWeightGroupDialog().isDisposed())
       {
    	   Activator.getAbstractWeightGroupDialog().releaseSon(this);
       }
        
       // If this dialog still has children it now heads its own group.
       if(countChildren() > 0 )
       {
    	  setHeaderParent(true);
       }
        		
   	}
   	
   	/**
     *  remove pallet from parent
	 * */
   	
   	public void releaseSon(AbstractDialog sunDialog)
   	{
   		  // remove drops only the first matching entry in each list; trimToSize only shrinks
   		  // capacity.
   		  leftDialogs.remove(sunDialog);
   		  leftDialogs.trimToSize();
   		  topDialogs.remove(sunDialog);
   		  topDialogs.trimToSize();
   		  rightDialogs.remove(sunDialog);
   		  rightDialogs.trimToSize();
   		  bottomDialogs.remove(sunDialog);
   		  bottomDialogs.trimToSize();
   		
   		  // A dialog left with no children is no longer shown as a group head.
   		  if(countChildren() == 0)
   		  {
   			 setHeaderParent(false); 
   		  }
   	}
   	
   	/**
   	 * to know # of children
   	 * */
   	private int countChildren()
   	{
   		return leftDialogs.size() + topDialogs.size() + rightDialogs.size() + bottomDialogs.size();
   	}
   	
   	public void moveWithChildren(Point offset)
   	{
   		// Recursion depth follows the tree; the walk assumes no dialog is its own descendant.
   		moveWithChild(leftDialogs, offset);
   		moveWithChild(topDialogs, offset);
   		moveWithChild(rightDialogs, offset);
   		moveWithChild(bottomDialogs, offset);
   	}
   	
    protected void moveWithChild(ArrayList<AbstractDialog> arr, Point offset)
   	{
       for(int i = 0; i < arr.size(); i++)
       {
    	  // Shifts each child by the same offset; offset (10,-5) moves a child at (200,300) to
    	  // (210,295).
    	  Point bPoint = arr.get(i).getShell().getLocation();
    	  arr.get(i).getShell().setLocation(bPoint.x + offset.x, bPoint.y + offset.y ); 
    	  // The moved child's baseline follows it so the group move is not read as the child being
    	  // dragged away.
    	  arr.get(i).conditionPoint = arr.get(i).getShell().getLocation();
  	      // Recurses so grandchildren keep their place relative to the moved child.
  	      arr.get(i).moveWithChildren(offset);
       }  
   	}
   	
   	
    public boolean isInMyTree(Shell sShell)
    {
	   // Breadth-first search over the whole subtree, including this dialog itself.
	   boolean isIn = false;
           ArrayList<AbstractDialog> arr = new ArrayList<AbstractDialog>();
		   ArrayList<AbstractDialog> arrIn = new ArrayList<AbstractDialog>();
		   arr.add(this);
      	   // arr.size() is re-read on every pass, so children appended below are visited too.
      	   for(int i = 0; i < arr.size(); i++)
		   {
		     if(arr.get(i).getShell().equals(sShell))
		     {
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
   	
    // iDirection: 0 top, 1 left, 2 right, 3 bottom
    public void arrangeHeritageTree(Shell fatherDialog, AbstractDialog sunDialog, int iDirection)
    {
    	// The son is first removed from every side, which may clear this dialog's root flag before
    	// it is re-added.
    	releaseSon(sunDialog);
    	if(fatherDialog.equals(getShell()))
    	{
	        // Any direction other than 0 to 3 adds nothing, leaving the son detached from this
	        // dialog.
	        switch(iDirection)
            {
                case 0:
                {
            	   topDialogs.add(sunDialog);
               	   break;
                }
                case 1:
                {
                   leftDialogs.add(sunDialog);
                   break;
                }
                case 2:
                {
                   rightDialogs.add(sunDialog);
                   break;
                }
                case 3:
                {
                   bottomDialogs.add(sunDialog);
                   break;
                }
            }
    	
    	}
    }
    
	public AbstractDialog(Shell parent, int style) 
	{
	   super(parent, style);
	   registDialog();
	}
	
	public void dontMove()
	{
	   moving = false;
	   checkNeighbor = false;
	   // Current position becomes the new baseline for checkConditionPoint.
	   conditionPoint = shell.getLocation();
	}
	
	protected void checkConditionPoint(int iRange)
	{
	   // Distance moved since the last baseline, per axis.
	   int pointX = shell.getLocation().x - conditionPoint.x;
	   int pointY = shell.getLocation().y - conditionPoint.y;
	
	   // Either axis alone is enough: with iRange 5, a move of (3,-7) sets the flag because 7 > 5.
	   // Smaller moves leave the flag as it was; it is never cleared here.
	   if(Math.abs(pointY) > iRange || Math.abs(pointX) > iRange )
	   {
		  checkNeighbor = true;
	   }
	}

	protected void setSelectionListner(Composite component, final RibbonTabFolder rt) {
		
		// Set KeyListener for pallets (ctrl+X)
		component.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyReleased(KeyEvent e)
			{
				// Ctrl plus x in either case asks Activator to set every palette's alpha to 0.
				if ((((e.stateMask & SWT.CTRL) != 0) && ((e.keyCode == 'x') || (e.keyCode == 'X'))))
				{
					Activator.setAllPalletteAlpha(0);
				}
			}
		});	
		// Shell listener. Tidy up tab bar if selected.
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				rt.collapseOverTab();
			}
		});
		// Shell listner recursive.
		for(int i = 0; i < component.getChildren().length;i++){
			if(component.getChildren()[i] instanceof Composite){
				Composite comp = (Composite) component.getChildren()[i];
				setSelectionListner(comp, rt);
			}
			component.getChildren()[i].addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					super.mouseDown(e);
					rt.collapseOverTab();
				}
			});
		}
	}
	
	protected void setChildrenActive()
	{
		// Depth-first, activating each child before its own descendants in left, top, bottom,
		// right order, so the last leaf of the right side ends up active.
		for(int i = 0; i < leftDialogs.size(); i++)
		{
		   leftDialogs.get(i).shell.setActive();
		   leftDialogs.get(i).setChildrenActive();
		}
		for(int i = 0; i < topDialogs.size(); i++)
		{
			topDialogs.get(i).shell.setActive();
			topDialogs.get(i).setChildrenActive();
	    }

        for(int i = 0; i < bottomDialogs.size(); i++)
        {
        	bottomDialogs.get(i).shell.setActive();
        	bottomDialogs.get(i).setChildrenActive();
        }
	    for(int i = 0; i < rightDialogs.size(); i++)
	    {
	    	rightDialogs.get(i).shell.setActive();
	    	rightDialogs.get(i).setChildrenActive();
	    }
	}
		
    
	/**
	 * True if this dialog or any dialog in its subtree overlaps one of the open palettes; each
	 * break only ends the loop over that one side.
	 */
	public boolean OverlapCheck()
	{
		boolean tempBool = false;
		
		for(int i = 0; i < leftDialogs.size(); i++)
		{
		   if(leftDialogs.get(i).OverlapCheck())
		   {
		      tempBool = true;
		      break;
		   }
		}
		
		for(int i = 0; i < topDialogs.size(); i++)
		{
		   if(topDialogs.get(i).OverlapCheck())
		   {
		      tempBool = true;
		      break;
		   }
		}
				
        for(int i = 0; i < bottomDialogs.size(); i++)
        {
		  if(bottomDialogs.get(i).OverlapCheck())
			 {
		        tempBool = true;
		        break;
		     }
		}
	
        for(int i = 0; i < rightDialogs.size(); i++)
	    {
	 	   if(rightDialogs.get(i).OverlapCheck())
		   {
			   tempBool = true;
		       break;
		   }
		}
	   
	   	  
	   if(isOverlap())
	   { 
	   	  tempBool = true;
	   }
	   return tempBool;
 
	}

	private boolean isOverlap()
	{
		boolean tempBool = false;
		// May contain nulls for dialogs never created, and includes this dialog itself; its own
		// corners lie on its edges and fail the strict tests, so it never overlaps itself.
		ArrayList<AbstractDialog> arr = getDialogs();
		for(int i = 0; i < arr.size(); i++ )
		{
			if(arr.get(i) != null && arr.get(i).shell != null)
			{
				if( !arr.get(i).shell.isDisposed())
				{
				    Point[] pArr = getPoints(arr.get(i));
				    for(int j = 0; j < pArr.length; j++)
				    {   
				    	// Strict bounds, so shells that only touch edges do not overlap. This at
				    	// (0,0) sized 100x100 and the other at (50,50): corner (50,50) lies
				    	// inside, so the result is true; the other at (100,0) has x = 100, not
				    	// below 100.
				    	if( pArr[j].x > shell.getLocation().x && pArr[j].x <  shell.getLocation().x + shell.getSize().x &&
						    pArr[j].y > shell.getLocation().y && pArr[j].y <  shell.getLocation().y + shell.getSize().y)
						{
				            tempBool = true;
						    break;
						} 	      
				    }
				    Point[] pArrThis = getPoints(this);	
				    for(int j = 0; j < pArr.length; j++)
				    {   
						    	   // Reverse test: any corner of this dialog inside the other,
						    	   // using corner 0 to 1 for x and 0 to 2 for y as laid out by
						    	   // getPoints.
						    	   if( pArrThis[j].x > pArr[0].x && pArrThis[j].x < pArr[1].x &&
								       pArrThis[j].y > pArr[0].y && pArrThis[j].y < pArr[2].y)
								   {
					                  tempBool = true;
							          break;
								   } 	      
				    }
				}
				if( !arr.get(i).shell.isDisposed())
				{
				    Point[] pArr = getPoints(arr.get(i));
				    for(int j = 0; j < pArr.length; j++)
				    {   
				    	if( pArr[j].x > shell.getLocation().x && pArr[j].x <  shell.getLocation().x + shell.getSize().x &&
						    pArr[j].y > shell.getLocation().y && pArr[j].y <  shell.getLocation().y + shell.getSize().y)
						{
				            tempBool = true;
						    break;
						} 	      
				    }
				}
			}	
			if(tempBool)
			{
				break;
			}
		}
	   return tempBool;
	}
	
	private Point[] getPoints(AbstractDialog dlg)
	{
        // Corners in fixed order: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right;
        // isOverlap depends on this order.
        Point[] pArr = new Point[4];
        pArr[0] = new Point(dlg.shell.getLocation().x,     										dlg.shell.getLocation().y);
		pArr[1] = new Point(dlg.shell.getLocation().x + dlg.shell.getSize().x,  					dlg.shell.getLocation().y);
		pArr[2] = new Point(dlg.shell.getLocation().x,      									dlg.shell.getLocation().y + dlg.shell.getSize().y);
		pArr[3] = new Point(dlg.shell.getLocation().x + dlg.shell.getSize().x,   				dlg.shell.getLocation().y + dlg.shell.getSize().y);
		
        return pArr;	
	}
	
	private ArrayList<AbstractDialog> getDialogs()
	{
	   ArrayList<AbstractDialog> arr = new ArrayList<AbstractDialog>();
	   // When this preference is true the list stays empty, so isOverlap reports no overlap at
	   // all.
	   if(!Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option"))
	   {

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
	 * save the GUI of pallets to Perspective.
	 * */
    protected void savePostionToPerspective()
    {
	  // A new controller is made on each call and does the saving itself.
	  PalettePerspectiveController paletteSave = new PalettePerspectiveController();
	  paletteSave.savePaletteInfo();
    }

 	abstract public void setCurrentSzTpToSystem();

}
