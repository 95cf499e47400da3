/*
 * Draws every hatch of the vessel in one grid of several rows, with hold frames and an optional
 * bridge cell. buildBayView reads the row count from preferences and works out the number of
 * columns. It then walks the hatches in index order, filling each row from right to left and
 * flagging where each hold starts and ends. The result replaces the viewer contents and bay
 * flickering is restarted. The view reuses the parent's length buttons and listener, and switches
 * the length on each new CBF.
 */
package com.evratia.client.plan.vessel.bay.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.client.plan.vessel.bay.model.BayLayerModel;
import com.evratia.client.plan.vessel.bay.model.BridgeLayerModel;
import com.evratia.client.plan.vessel.bay.model.RootLayerModel;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.cbf.model.Cbf;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.action.Action;

/**
 * It is the part for multi bay view.
 *
 */
public class MultiBayView extends HatchSectionView {
	public static final String ID = "com.evratia.client.plan.vessel.bay.ui.part.MultiBayView"; //$NON-NLS-1$

	public static final String HEAD = "Multi Bay";
	
	public static final String IMAGE = "bays_c.ico";
	
	private RootLayerModel root;
	
	private Action action;
	
	private Action action2;
	
	private Action actCapture;

	/**
	 * Number of grid rows. It is taken from the plan.display.line preference and read again at the
	 * start of each build.
	 */
	int iLine = PlanOption.getPrfStore().getInt("plan.display.line");
	
	public MultiBayView() {
		dispViewType = DisplayConst.DISP_MULTI_VIEW;
	}

	@Override
	protected void initializeGraphicalViewer() {

		// This buildBayView does not use its hatch argument, so the 0 only fills the parameter;
		// zoom is fixed at 1.
		buildBayView(1, 0);
	}
	
	@Override
	protected void buildBayView(int iZoom, int iHatch) {

		try {		
			iLine = PlanOption.getPrfStore().getInt("plan.display.line");
			
			setZoomSize(iZoom);
			
			root = new RootLayerModel();
			BayLayerModel bay;
			// The total is one slot more than the hatch count, and the columns are that total
			// divided by the rows, rounded up. For example, 12 hatches on 2 rows give 13 slots and
			// 7 columns.
			int iTotal = getVessel().getDVesselDTO().getMaxHatch() + 1;							// Hatch 좌표 layout
 			int iMaxCol = iTotal/iLine;
			if(iTotal%iLine >0) iMaxCol++;
			
			Hatch hatch;
			int iBdg = 0;
			int ihatch = 0;
			
			
			//node create
			BridgeLayerModel bdg;
			
			int iframeStart = -1;
			boolean isHoldStart = false;
			boolean isHoldEnd = false;
			boolean startedCheck=false;

			for(int iy=0; iy<iLine; iy++) {
				// Each row starts at column iBdg, which is 1 only when the bridge spilled over to
				// the start of this row. The scan stops once all hatches are placed.
				for(int ix=iBdg; ix<iMaxCol&&ihatch<getVessel().getDVesselDTO().getMaxHatch(); ix++) {
					hatch = getVessel().getHatch(ihatch++);
					
					int ihold = hatch.getBay(hatch.getStartBay()).getHoldIdx();
					
					//Hold start
					if(ihold>iframeStart && !startedCheck) {
						isHoldStart = true;
						iframeStart = ihold;
						startedCheck=true;
						isHoldEnd=false;
						//1bay인 hold체크
						if(existOnly3BaysInHold(ihatch,ihold)) {
							isHoldEnd=true;
							startedCheck=false;
						}
						//Hold end
					} else if ( ihatch<getVessel().getDVesselDTO().getMaxHatch()) {
						// ihatch was already advanced, so this is the following hatch. A higher
						// hold index there, or -1 while a hold is open, makes the current hatch
						// close the frame.
						Hatch nextHatch = getVessel().getHatch(ihatch);
						int nextHold =  nextHatch.getBay(nextHatch.getStartBay()).getHoldIdx();
						if(nextHold>iframeStart) {
							isHoldEnd=true;
							startedCheck=false;
							isHoldStart=false;
						} else if(nextHold ==-1&&startedCheck) {
							isHoldEnd=true;
							startedCheck=false;
							isHoldStart=false;
						}							
					}
					
					// hatch without hold gets no hold frame
					if(ihold==-1) {
						isHoldStart = false;
						isHoldEnd = false;
					} 
					
					for(int ibay=hatch.getStartBay(); ibay<=hatch.getEndBay(); ibay++) {
						if(ibay==hatch.getStartBay()) {
							// Columns run right to left: with 7 columns, the first hatch of a row
							// sits at x 6. Each grid row takes two model rows, 2*iy for a start
							// bay and 2*iy+1 for the second bay of a B hatch. A hatch's other bays
							// get no model.
							bay = getBayLayerModel(ibay, new Point(iMaxCol-1-ix, 2*iy));
							bay.setHoldStart(isHoldStart);
							bay.setHoldEnd(isHoldEnd);							
							root.addChild(bay);
						} else if("B".equals(hatch.getType()) && ibay==hatch.getStartBay()+1) {
							bay = getBayLayerModelB(ibay, new Point(iMaxCol-1-ix, 2*iy+1));
							bay.setHoldStart(isHoldStart);
							bay.setHoldEnd(isHoldEnd);					
							root.addChild(bay);		
						}
					}							//end bay
					// end drawing hatch
				
					// the bridge is drawn only if the preference says so
					boolean isDisplayBridge = PlanOption.getPrfStore().getBoolean("plan.display.multi.bridge");
					if(isDisplayBridge) {
						iBdg = 0;
						if(hatch.getIndex()==getVessel().getDVesselDTO().getBridgePos()) {
							// If the row has a free column, the bridge takes it and ix moves past
							// it. Otherwise the bridge goes to the rightmost column of the next
							// row, and iBdg makes that row start one column in.
							if(ix+1<iMaxCol) {
								
								ix ++;
								bdg = getBridgeLayerModel(new Point(iMaxCol-1-ix, 2*iy));
								root.addChild(bdg);
								
							} else {
								iBdg++;
								bdg = getBridgeLayerModel(new Point(iMaxCol-1, 2*(iy+1)));
								root.addChild(bdg);
							}
							
						} 
					}
				} // end hatch
			} // end row
			getGraphicalViewer().setContents(root);
			FlickerManager.bayFlickeringStop();
			FlickerManager.bayFlickering();	
			
		} catch (Exception e) {
			String msg = PlanMessages.getString("Multi bay view ="+e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}		
	}
	
	/**
	 * Returns true only when the hatch at nextHatchIdx exists and its start bay is in a different
	 * hold, so the hatch just placed both opens and closes its frame. For example, with holds 2
	 * and then 3, the hold-2 hatch does both.
	 */
	private boolean existOnly3BaysInHold(int nextHatchIdx, int holdIdx) {
		if(nextHatchIdx>getVessel().getDVesselDTO().getMaxHatch()-1) return false;
		Hatch nextHatch = getVessel().getHatch(nextHatchIdx);
		int nextHold =  nextHatch.getBay(nextHatch.getStartBay()).getHoldIdx();
		if(nextHold != holdIdx) return true;
		return false;
	}

	@Override
	protected void createActions() {

		super.createActions();
		
		action = new Action("+", Action.AS_UNSPECIFIED) {
		
			@Override
			public void run() {
				if(iLine<5) {
					iLine++;
					initializeGraphicalViewer();
				}
			}
		};
		
		action.setImageDescriptor(ResourceImages.getImageDescriptor("job_add.gif"));
				        
		action2 = new Action("-", Action.AS_UNSPECIFIED) {
		
			
			@Override
			public void run() {
				if(iLine>1) {
					iLine--;
					initializeGraphicalViewer();
				}

			}
		};
		action2.setImageDescriptor(ResourceImages.getImageDescriptor("job_remove.gif"));

		actCapture = new Action("capture", Action.AS_UNSPECIFIED) {
		
			
			@Override
			public void run() {
				captureStowagePlan();

			}
		};

	}
	

	@Override
	public void dispose() {

		super.dispose();
		// After the parent's dispose has run, the root edit part and the contents edit part are
		// deactivated.
		getGraphicalViewer().getRootEditPart().deactivate();
		getGraphicalViewer().getContents().deactivate();
	}
	
	
	public void changeNewCbf(Cbf cbf) {
		super.changeNewCbf(cbf);
		
		// A CBF whose length equals LENGTH_2 sets the plan length to LENGTH_20. Any other length
		// sets it to LENGTH_40.
		if(CntrProperty.LENGTH_2.equals(cbf.getLength())) {
			PlanOption.setLength(CntrProperty.LENGTH_20);
		} else {
			PlanOption.setLength(CntrProperty.LENGTH_40);
		}
	}
	
	@Override
	public void updateCntrs() {
		buildBayView(zoom, iSelHatch);
	}
}
