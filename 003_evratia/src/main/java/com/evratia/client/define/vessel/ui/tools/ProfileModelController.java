/*
 * Builds the layout models for a vessel profile drawing. Each hatch gets an x offset and a width,
 * with gaps left for the bridge and the engine. Each hatch then gets a HatchTierModel holding one
 * rectangle per occupied tier cell, and each bay gets a bay-number label model. initializeModels
 * must run before any getter: it resets the lists, computes sizes and outlines, then lays out
 * hatches in reverse order when the starboard flag is set. The outline, bridge and engine
 * rectangles and both flags are static, so every instance and caller sees the values from the
 * latest initialization.
 */
package com.evratia.client.define.vessel.ui.tools;

import com.evratia.client.define.common.constant.VesselDesignConst;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.vessel.model.BaynoModel;
import com.evratia.client.define.vessel.model.HatchTierModel;
import com.evratia.client.define.vessel.model.TierCellModel;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Profile Drawing을 위한 모델(hatch 및 bay) 처리.
 *
 */
public class ProfileModelController {

	private Vessel 		 myVessel;
	
	/**
	 * Set only by initializeModels and read through static getters, so the last controller
	 * initialized decides these for all readers.
	 */
	private static boolean bStbd;
	private static boolean bSum;
	
	// Hatch별 Bay 정보를 가지고 있는 모델
	private ArrayList hatchmodels;
	
	// Bay의 Location 정보를 가지고 있는 모델(상태정보 등)
	private ArrayList baynomodels;
	
	/**
	 * bridgeRect is rebuilt on every initialization, but engineRect is assigned only
	 * conditionally, hence its reset in initializeModels.
	 */
	private static Rectangle bridgeRect, engineRect;
	private static Rectangle qtyRect, outRect;
	
	private int X_START ;
	private int Y_START ;
	private int CELL_H;
	private int CELL_W;
	private int CELL_SPACE;
	private int BAY_CELL_H;
	private int HATCH_COVER;
	private int BRIDGE_W;
	private int BRIDGE_X;
	
	/**
	 * Indexed by hatch number, with maxHatch+1 entries so the loops below cover indices 0 through
	 * maxHatch.
	 */
	private int[] HATCH_X;
	private int[] HATCH_W;
	
	/**
	 * Shared cursor: initOneHatch sets and advances it, and initializeBayModel reads it for every
	 * cell and label of the current bay.
	 */
	private int X_POS;
	private int Y_POS;
	private int BAY_Y_POS;
	private int TEXT_Y_POS;
	
	public ProfileModelController(Vessel vessel) {
		myVessel = vessel;
	}
	
	/**
	 * 
	 * initiazlie
	 * 모델 생성.
	 */
	public void initializeModels(boolean bside, boolean bsum) {
		hatchmodels = new ArrayList();
		baynomodels = new ArrayList();
		// Without this reset, an engine rectangle from an earlier vessel or direction would
		// survive when the new layout has no engine gap.
		engineRect = null;
		
		// Profile 그리는 방향
		bStbd = bside;
		// 합계정보 출력여부
		bSum = bsum;

		// 기본적인 Size 설정
		initializeSize();
		
		// Tier, Bay번호, BayHold 상태 표시 모델
		int icount = 0;

		// The starboard view walks hatches from the highest index down, matching the mirrored X
		// layout computed in initializeSize.
		if(bStbd) {
			for(int h = myVessel.getDVesselDTO().getMaxHatch()-1;h >= 0; h--) {
				initOneHatch(h, icount);
				icount++;
			}
		}
		else {
			for(int h = 0;h < myVessel.getDVesselDTO().getMaxHatch(); h++) {
				initOneHatch(h, icount);
				icount++;
			}
		}
	}
	
	/**
	 * 
	 * initiazlieSize
	 * Size 초기화.
	 */
	private void initializeSize() {
		X_START = VesselDesignConst.X_START;
		Y_START = VesselDesignConst.Y_START;
		CELL_H = VesselDesignConst.CELL_H;
		CELL_W = VesselDesignConst.CELL_W;
		CELL_SPACE = VesselDesignConst.CELL_SPACE;
		BAY_CELL_H = VesselDesignConst.BAY_CELL_H;
		HATCH_COVER = VesselDesignConst.HATCH_COVER;
		BRIDGE_W = VesselDesignConst.BRIDGE_W;
		
		HATCH_W = new int[myVessel.getDVesselDTO().getMaxHatch()+1];
		HATCH_X = new int[myVessel.getDVesselDTO().getMaxHatch()+1];
		
		// HATCH별 BAY정보에 Width 계산
		for(int i = 0; i < HATCH_W.length; i++) {
			// A "20" hatch is one cell wide plus spacing; any other type, or a missing hatch, is
			// two cells wide. For example, with CELL_W 20 and CELL_SPACE 5 the widths are 25 and
			// 45.
			if(myVessel.getHatch(i) != null && "20".equals(myVessel.getHatch(i).getType())) {
				HATCH_W[i] = CELL_W + CELL_SPACE;
			}
			else {
				HATCH_W[i] = CELL_W*2 + CELL_SPACE;
			}
		}
		
		// Bridge, Engine의 Location위치를 얻어온다.
		int ibridge = myVessel.getDVesselDTO().getBridgePos();
		int iengine = myVessel.getDVesselDTO().getEnginePos();
		
		// 방향에 따라 Hatch 정보를 초기화
		if(bStbd) {
			// The starboard layout starts from the last index, so the highest hatch sits at
			// X_START and each lower hatch sits to the right of its higher neighbour. A
			// bridge-width gap goes before the hatch whose index equals the bridge position, and
			// another before the engine hatch only when the engine lies beyond a non-negative
			// bridge.
			for(int i = HATCH_X.length -1; i >= 0; i--) {
				int BRIDGE_TEMP = 0;
				if(i == ibridge)
					BRIDGE_TEMP =  BRIDGE_W ;
				
				if(ibridge < iengine && i == iengine && iengine > 0) {
					BRIDGE_TEMP =  BRIDGE_W ;
				}
				if(i < (HATCH_X.length-1))
					HATCH_X[i] = BRIDGE_TEMP + HATCH_X[i+1] + HATCH_W[i+1];
				else
					HATCH_X[i] =  X_START + BRIDGE_TEMP;
			}
		}
		else {
			// The port layout runs upward, so the gap lands after the bridge hatch. With widths
			// 45, 25, 45, bridge 0, BRIDGE_W 60 and X_START 10, the code gives X[0]=10,
			// X[1]=60+10+45=115 and X[2]=115+25=140.
			for(int i = 0; i < HATCH_W.length; i++) {
				int BRIDGE_TEMP = 0;
				if((i-1) == ibridge)
					BRIDGE_TEMP =  BRIDGE_W ;

				if(ibridge < iengine && (i-1) == iengine && iengine > 0) {
					BRIDGE_TEMP =  BRIDGE_W ;
				}
				if(i > 0)
					HATCH_X[i] = BRIDGE_TEMP + HATCH_X[i-1] + HATCH_W[i-1];
				else
					HATCH_X[i] =  X_START + BRIDGE_TEMP;
			}
		}
		
		// Profile 전체 외곽 Rectangle을 설정.
		initializeOutLine();
	}
	
	/**
	 * 
	 * initiazlieOutLine
	 * OutLine 설정.
	 */
	private void initializeOutLine() {
		if(HATCH_X.length < 1)
			return;
		
		// 물량외곽 Rectangle 참조용
		Rectangle rect;
		int TEMP_W;
		int TEMP_X;
		// The bottom of the hatch area: all tier rows plus the hatch cover, measured from Y_START.
		int TEMP_Y = myVessel.getDVesselDTO().getMaxTier()*CELL_H + HATCH_COVER + Y_START ;
		int TEMP_H = 120;

		// Hatch Cover 정보 출력용
		TEXT_Y_POS = TEMP_Y + VesselDesignConst.TEXT_Y_SPACE;
		// SUM 정보 출력용
		BAY_Y_POS = TEXT_Y_POS + VesselDesignConst.BAY_Y_SPACE;

		// The rightmost hatch is index 0 in the starboard view and the last index otherwise, so
		// the width runs from the leftmost x to that hatch's right edge.
		if(bStbd) {
			TEMP_X = HATCH_X[HATCH_W.length-1];
			TEMP_W = HATCH_X[0] - HATCH_X[HATCH_W.length-1] + HATCH_W[0];
		}
		else {
			TEMP_X = HATCH_X[0];
			TEMP_W = HATCH_X[HATCH_W.length-1] - HATCH_X[0] + HATCH_W[HATCH_W.length-1];
		}
		
		// Bridge Location이 "Unknown"일경우 양쪽 방향에 의해서 위치를 결정.
		if(myVessel.getDVesselDTO().getBridgePos() == -1) {
			if(bStbd) 
				TEMP_X = TEMP_X + BRIDGE_W;
			else
				TEMP_X = TEMP_X - BRIDGE_W;
		}

		// Profile OutLine을 얻어온다(합계정보).
		rect = new Rectangle(0, BAY_Y_POS, TEMP_W + TEMP_X, TEMP_H);
		// The quantity rectangle begins at x 0, so its width TEMP_W+TEMP_X reaches the right edge
		// of the hatches.
		setQtyOutRect(rect);
		// The second outline covers rows from maxDeckTier to maxTier plus the cover height.
		TEMP_Y = myVessel.getDVesselDTO().getMaxDeckTier()*CELL_H + Y_START;
		TEMP_H = (myVessel.getDVesselDTO().getMaxTier() - myVessel.getDVesselDTO().getMaxDeckTier())*CELL_H + HATCH_COVER;

		// Profile OutLine을 얻어온다(Bay 정보).
		rect = new Rectangle(TEMP_X, TEMP_Y, TEMP_W, TEMP_H);

		setOutRect(rect);

		// Bridge 위치정보를 Rectangle로 Return(-1일경우에는 사용안함).
		BRIDGE_X = HATCH_X[myVessel.getDVesselDTO().getBridgePos() + 1];
		if(bStbd) 
			BRIDGE_X = BRIDGE_X + BRIDGE_W ;
		else
			BRIDGE_X = BRIDGE_X - HATCH_W[myVessel.getDVesselDTO().getBridgePos() + 1];
		bridgeRect = new Rectangle(BRIDGE_X, Y_START - 30, BRIDGE_W - 5, 90);
		
		// Engine 위치정보를 Rectangle로 Return(-1일경우에는 사용안함).
		if(myVessel.getDVesselDTO().getEnginePos() > myVessel.getDVesselDTO().getBridgePos() && myVessel.getDVesselDTO().getEnginePos() > 0) {
			BRIDGE_X = HATCH_X[myVessel.getDVesselDTO().getEnginePos()];
			if(bStbd) 
				BRIDGE_X = BRIDGE_X - BRIDGE_W ;
			else
				BRIDGE_X = BRIDGE_X + HATCH_W[myVessel.getDVesselDTO().getEnginePos()];
			engineRect = new Rectangle(BRIDGE_X, Y_START - 30, BRIDGE_W - 5, 90);
		}
	}
	
	public static Rectangle getBridgeLocation() {
		return bridgeRect;
	}
	
	public static Rectangle getEngineLocation() {
		return engineRect;
	}

	private void initOneHatch(int ihatch, int icount) {
		Hatch hatch = myVessel.getHatch(ihatch);
		X_POS = HATCH_X[ihatch];
		
		// Hatch Cover 정보 처리를 위한 모델.
		HatchTierModel hatchmodel = new HatchTierModel(ihatch);
		
		// Uses the same 20/40 rule as HATCH_W, but without spacing; the added pixel on each side
		// lets the frame enclose the cells' edges.
		int WIDTH = hatch.getType().equals("20") ? CELL_W : CELL_W * 2;
		int HEIGHT = CELL_H * myVessel.getDVesselDTO().getMaxTier() + HATCH_COVER ;

		hatchmodel.buildRectangle(X_POS, Y_START, WIDTH + 1, HEIGHT + 1);
		
		hatchmodels.add(hatchmodel);
		
 		// The bay visited last (the start bay in the starboard view, the end bay otherwise) is
 		// shifted one cell right. The other bays share the hatch x, where a four-size middle bay
 		// spans both cells.
 		if(hatch.getType().equals("B") || hatch.getEndBay() != hatch.getStartBay()) {
			if(bStbd) {
				for(int ibay = hatch.getEndBay(); ibay >= hatch.getStartBay(); ibay--) {
					Bay bay = myVessel.getBay(ibay);
					
					// 중간 범위의 Big Cell 정보를 처리하기 위한 보정값.
					if(ibay == hatch.getStartBay())
						X_POS = X_POS + CELL_W;
					
					// Tier Cell 정보를 얻어온다.
					initializeBayModel(bay, hatchmodel);
				}	
			}
			else {
				for(int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
					Bay bay = myVessel.getBay(ibay);
					
					// 중간 범위의 Big Cell 정보를 처리하기 위한 보정값.
					if(ibay == hatch.getEndBay())
						X_POS = X_POS + CELL_W;
					
					// Tier Cell 정보를 얻어온다.
					initializeBayModel(bay, hatchmodel);
				}	
			}
		}
		else {
			Bay bay = myVessel.getBay(hatch.getStartBay());
			// Tier Cell 정보를 얻어온다.
			initializeBayModel(bay, hatchmodel);
		}
	}
	
	private void initializeBayModel(Bay bay, HatchTierModel hatchmodel) {
		
		for(int itier = bay.getStartTier(); itier <= bay.getEndTier(); itier++) {
			// The offset from the base tier moves cells down as tier numbers rise. Tiers at or
			// above maxHoldTier are pushed down by HATCH_COVER, leaving the cover gap between the
			// two tier groups.
			Y_POS = Y_START + (itier - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) * CELL_H;
			if(itier >= bay.getMaxHoldTier()) Y_POS += HATCH_COVER;
			int WIDTH = bay.getCellSize() == 4 ? CELL_W * 2 : CELL_W;
			
			// getTiers is indexed by absolute tier number, so it must cover up to endTier; empty
			// entries produce no cell.
			if(NullChecker.isNullOrEmpty(bay.getTiers()[itier])) continue;
			
			Rectangle rect = new Rectangle(X_POS, Y_POS, WIDTH, CELL_H);
			// Tier 관련 모델 생성.
			TierCellModel model = new TierCellModel(bay.getBayIdx(), itier, bay.getCellSize());
			model.setRectangle(rect);
			hatchmodel.addChild(model);
		}
		
		// Bay링크를 그리기위한 Y위치.
		int Y = 0;
		
		if(bay.getCellSize() == 2)
			Y = Y + BAY_CELL_H + 1;
		
		// Bay 갯수를 세기 위한 좌우 여부.
		int X = bay.getCellSize() == 4 ? CELL_W * 2 : bStbd ? (bay.getEndBay() == bay.getBayIdx() ? CELL_W -1 : CELL_W):(bay.getStartBay() == bay.getBayIdx() ?  CELL_W -1 : CELL_W);
		
		// BayNum 관련 모델
		BaynoModel tmodel = new BaynoModel(bay);
		Point point;
		
		// Four-size bay labels are shifted 10 right and 15 up from the cell x; other labels sit at
		// X_POS on the text line.
		if(bay.getCellSize() == 4)
			point = new Point(X_POS + 10, TEXT_Y_POS - 15 );
		else
			point = new Point(X_POS , TEXT_Y_POS );
		
		tmodel.setLocation(point);
		
		baynomodels.add(tmodel);
	}
	
	
	public ArrayList getHatchTiermodels() {
		return hatchmodels;
	}
	
	public ArrayList getBaynomodels() {
		return baynomodels;
	}

	public static Rectangle getQtyOutRect() {
		return qtyRect;
	}

	/**
	 * Writes the shared static field, so this affects getQtyOutRect for every caller.
	 */
	public void setQtyOutRect(Rectangle qtyRect) {
		ProfileModelController.qtyRect = qtyRect;
	}

	public static Rectangle getOutRect() {
		return outRect;
	}

	public void setOutRect(Rectangle outRect) {
		ProfileModelController.outRect = outRect;
	}

	public static boolean isBStbd() {
		return bStbd;
	}

	public static boolean isBSum() {
		return bSum;
	}
	
}
