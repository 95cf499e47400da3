/*
 * A check-box action that shows or hides the visibility strip under the vessel manager view. When
 * shown, it flickers the bay and the slots recorded as the visibility maximum. Each run first
 * clears the previous highlight. It then either gives the strip a height of 22 and starts
 * flickering, or collapses the strip with a negative height hint. Bay and tier come from static
 * visibility results, and the highlight runs through the shared flicker manager.
 */
package com.evratia.client.plan.vessel.side.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.obj.Visibility;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;

public class ShowVisibilityAction extends Action {	
	private VesselManagerView view;
	
	public ShowVisibilityAction(VesselManagerView view) {
		super("Visibility", AS_CHECK_BOX);
		
		this.setId("#Visibility");		
        this.setText("Visibility");
        this.setImageDescriptor(ResourceImages.getImageDescriptor("visibility.png"));	
        
        this.view = view;  		
	}
	
	public void run() {	
		
		// Clearing first means an old highlight is never left running, whether the action is being
		// turned on or off.
		stopVisibility();
		
		if( this.isChecked() )
		{			
			GridData gridData_1 = new GridData(SWT.FILL, SWT.FILL, true, false);			
			gridData_1.heightHint = 22;
			view.composite_vis.setLayoutData(gridData_1);
			view.composite_vis.resetVisibility();
			
			view.composite_back.layout(true);
			view.container.layout(true);
			
			// A negative bay index means no maximum bay is recorded, so any flickering is only
			// stopped.
			int ibay = Visibility.MaxBayIdx;
			if(ibay >= 0)
			{			
				OasisBay obay = OasisDataManager.getObay(ibay);
				Bay bay = obay.getBay();				
				int itier = Visibility.MaxBayTierIdx;
				
				obay.occurVisibilityChangeEvent(true);
				// The single-bay flicker marker is reset before slot flickering starts.
				FlickerManager.iVisibilityBay = -1;
				
				// Index 0 holds the bay and index 1 holds the slots that have a container in the
				// maximum tier. Rows run from start to end inclusive, so rows 2 to 5 check four
				// cells.
				ArrayList[] list = new ArrayList[2];
				list[0] = new ArrayList();
				list[0].add(obay);
				
				list[1] = new ArrayList();
				for(int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow ++)
				{
					// Only cells with a positive value are looked up as slots. Empty slots are
					// skipped.
					if (bay.getCells()[irow][itier] > 0)
					{
						Cell slot = bay.getSlot(irow , itier);
						PlanSlot oslot = OasisDataManager.getOslot(slot);
						if( oslot.getContainer() != null )
							list[1].add(oslot);
					}
				}	
					
				FlickerManager.startFlickering(list);
			}
			else
			{
				FlickerManager.stopFlickering();
			}
		}
		else
		{
			GridData gridData_1 = new GridData(SWT.FILL, SWT.FILL, true, false);			
			gridData_1.heightHint = -10;
			view.composite_vis.setLayoutData(gridData_1);
			
			view.composite_back.layout(true);
			view.container.layout(true);
		}
	}
	
	private void stopVisibility() {
		int ibay = Visibility.MaxBayIdx;
		if(ibay >= 0)
		{			
			OasisBay obay = OasisDataManager.getObay(ibay);
			obay.occurVisibilityChangeEvent(false);
			
			OasisDataManager.getInstance().setCurrentBay(ibay);
			OasisDataManager.getObay(ibay).occurVisibilityChangeEvent(false);
			
			FlickerManager.stopFlickering();
		}
	}
}
