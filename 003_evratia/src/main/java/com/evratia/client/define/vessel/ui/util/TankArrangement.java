/*
 * Builds a ShipModel for the tank plan: one background TankModel spanning the whole image, then
 * one TankModel per tank of the current vessel, each holding a scaled rectangle. getTankLayerModel
 * sets lcgDim and the width scale from the vessel's length overall. The private helpers use lcgDim
 * to move longitudinal positions between a midship basis and an aft basis, so they depend on that
 * call having run first.
 */
package com.evratia.client.define.vessel.ui.util;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.constant.DisplayConst;
import com.evratia.client.define.vessel.model.ShipModel;
import com.evratia.client.define.vessel.model.TankModel;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.util.TDecimalFormat;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class TankArrangement {
	
	/**
	 * These fields keep their values between calls. A length of 0 or less therefore reuses the
	 * previous lcgDim and width scale, which start at 1.
	 */
	private float  lcgDim = 1;
	private int MARGIN_TOP = 50;
	private float magnifyWidth = 1;
	private float magnifyHeight = (float)DisplayConst.IMG_TANK_HEIGHT/100;
	
	//Make TankLayerModel
	public ShipModel getTankLayerModel(Point newLocation){
		
		
		if(DataManager.getMyVessel().getPVesselDTO().getLoa() > 0){
			lcgDim = DataManager.getMyVessel().getPVesselDTO().getLoa()/2;
			magnifyWidth = (float)DisplayConst.IMG_TANK_WIDTH/DataManager.getMyVessel().getPVesselDTO().getLoa();
		}
		
		ShipModel shipModel = new ShipModel();
		shipModel.setLocation(newLocation);
		
		boolean bFrame = DataManager.getMyVessel().getTableBasis().isUseFrameInTankArrange();
		int x;
		int y, width, height;
		
		Rectangle rectangle = new Rectangle(newLocation.x, newLocation.y, DisplayConst.IMG_TANK_WIDTH, DisplayConst.IMG_TANK_HEIGHT);
		TankInfo tankInfo = new TankInfo(); //meaningless info
		TankModel child = new TankModel(tankInfo);
		child.setRectangle(rectangle);
		shipModel.addChild(child);
		for(int i=0; i<DataManager.getMyVessel().getTankList().size(); i++) {
			tankInfo = DataManager.getMyVessel().getTankList().get(i);
			
			// In frame mode aftDist is a frame number. In midship mode lcgDim is added: with a
			// length of 200, aftDist -30 gives x = 70, and fwdDist -10 gives width 90 - 70 = 20.
			// Otherwise the raw value is used, truncated.
			if(bFrame){
				x = changeDimension(changeFrame2Dim(tankInfo.getAftDist()));				
			}else{
				if(TableBasis.getInstance().isUseMidShipInTankArrange()) {
					x = changeDimension(tankInfo.getAftDist());
				}else{
					x = (int)tankInfo.getAftDist();					
				}
			}
			y = MARGIN_TOP - tankInfo.getMidPrt();		//tank space is opposite with selected value, so substract value.
			
			if(bFrame){
				width = changeDimension(changeFrame2Dim(tankInfo.getFwdDist()))-x;				
			}else{
				if(TableBasis.getInstance().isUseMidShipInTankArrange()) {
					width = changeDimension(tankInfo.getFwdDist()) - x;
				}else{
					width = (int)((tankInfo.getFwdDist()) - x);							
				}			
			}				
			
			height = Math.abs(tankInfo.getMidPrt() - tankInfo.getMidStb());
			
			// Each axis has its own scale, and y moves down one pixel after scaling.
			rectangle = new Rectangle((int)(x*magnifyWidth), (int)(y*magnifyHeight)+1, (int)(width*magnifyWidth), (int)(height*magnifyHeight));
			child = new TankModel(tankInfo);
			child.setRectangle(rectangle);
			shipModel.addChild(child);
		}
		return shipModel;
	}
	
	private float changeFrame2Dim(float frameNo){
		TDecimalFormat df = new TDecimalFormat("#.00"); //$NON-NLS-1$
		
		float dimension = 0;		
		Frame startFm;
		Frame endFm;
		float ratio;
		
		ArrayList<Frame> frameList = DataManager.getMyVessel().getFrameList();
		// Walks consecutive frame pairs. A frame number at or before a pair's start takes the
		// start distance, and one strictly between is interpolated: frames 10 at 5.0 and 20 at
		// 15.0 give 7.0 for frame 12. Past the last frame, the last distance is kept; with fewer
		// than two frames the result is 0.
		for (int i = 0; i < frameList.size() - 1; i++) {
			startFm = frameList.get(i);
			endFm = frameList.get(i+1);
		
			dimension = endFm.getDistance();
			
			if (frameNo <= Float.parseFloat(startFm.getFrameNo())) {
				dimension = startFm.getDistance();
				break;
			} else if(frameNo > Float.parseFloat(startFm.getFrameNo())
					&& frameNo < Float.parseFloat(endFm.getFrameNo()))  {
				ratio = (frameNo - Float.parseFloat(startFm.getFrameNo()))/(Float.parseFloat(endFm.getFrameNo())-Float.parseFloat(startFm.getFrameNo()));
				dimension = startFm.getDistance() + (endFm.getDistance() - startFm.getDistance()) * ratio;
				break;
			} 
		}

		// Aft-based distances get lcgDim subtracted here, which changeDimension later adds back.
		// The result is rounded through the #.00 pattern.
		if(!DataManager.getMyVessel().getTableBasis().isUseMidShipinFrame()){
			return Float.parseFloat(df.format(convertToMidbase(true, dimension)));
		}else{
			return Float.parseFloat(df.format(dimension));			
		}
	}

	private int changeDimension(float value){
		return (int) (value + lcgDim);
	}
	
	private float convertToMidbase(boolean isUseMidShip, float position){
		float result = position;
		if(isUseMidShip){
			result = position - lcgDim;
		}
		
		return result;
	}
}
