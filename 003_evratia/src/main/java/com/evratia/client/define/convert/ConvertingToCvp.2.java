package com.evratia.client.define.convert;

import com.evratia.client.define.convert.model.Global;
import com.evratia.client.define.convert.model.def_GEN_PART_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_GEN_PART_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_HATCH_CLEAR_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_HATCH_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_ROW_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_TIER_TYPE;
import com.evratia.client.define.convert.newmodel.NewGlobal;

/**
 * Fills in the row, tier, hatch and cell data of each bay when converting to the CVP format.
 */
public class ConvertingToCvp
{
    private def_GEN_PART_TYPE             defGenPart;
    private NEW_GEN_PART_TYPE             NewArrGenPart;
	
	private void SetRowTierValue(){
				
		String xHoldRowStr = "", xHoldTierStr = "", xDeckTierStr = "", xDeckRowStr = "", xHoldTierStrCon = "", xDeckTierStrCon = "", cpoStr = "";
		
		int xSt = 0, xpSt = 0, xEt =0, xpEt = 0 ;		
		//홀드와 덱으로 나눠서 시작지점과 끝지점을 찾아서 시작지점과 끝지점 중에 큰 값으로 셋팅함. Hold top과 deck top이 다르기 때문에.
		//Tier 지점 중에 0이 아닌 어떤 지점이 있는지 검색해서 그 지점에서 가장 위에 있다고 판단되는 층수를 최대TIER로 판단함.
		int[] listSt = new int[NewArrGenPart.getTotalBays()+1];
		int[] listEt = new int[NewArrGenPart.getTotalBays()+1];
		
		for(int i=1;i<=NewArrGenPart.getTotalBays();i++){		
			String xTStr = Global.getBsc()[i].getNa().trim(); 
			if(xTStr.equals("") || xTStr.equals("0"))  continue;
			if(ConvertUtils.isStringDouble(Global.getBsc()[i].getNa()) && Global.getBsc()[i].getNa().trim().length() <= 2){
				
				for(int j=0;j<=31;j++){
					for(int k=31;k>=Global.getBsc()[i].getHtr();k--){
						
						if(Global.getDefBayType()[i].getCpo()[j][k]>0){
							// Tiers counted from the hold top up to k, i.e. k + 1 - htr; with htr
							// 16 and k 20 this gives 5. The break leaves only the k loop, and only
							// when a new maximum is found.
							xpSt = 32 - Global.getBsc()[i].getHtr() - (31 - k);

							if(xSt < xpSt){
								xSt = xpSt;								
								break;
							}
						}
					}
				}
			
	
				for(int j=0;j<=31;j++){
					for(int k=0;k<=Global.getBsc()[i].getHtr()-1;k++){
					
						if(Global.getDefBayType()[i].getCpo()[j][k]>0){
							// Tiers from k up to the hold top; with htr 16 and k 0 this gives 16.
							xpEt = Global.getBsc()[i].getHtr() - k;

							if(xEt < xpEt){
								xEt = xpEt;								

								break;
							}
						}
					}
				}
				// xSt and xEt are not reset per bay, so each entry holds the running maximum over
				// this bay and all earlier ones.
				listSt[i] = xSt;
				listEt[i] = xEt;
			}
			else {
				// The first bay whose name is not numeric and at most two characters ends the
				// scan, and later entries stay 0. Empty or "0" names are skipped instead.
				break;
			}
		} 
		
		//그 다음 row는 def-gen-part-type에서 읽어옴. prw,hrw,drw
	
		int xStartDeck = 0, xStartHold = 0, xEndDeck = 0;
		int xMaxDRow = 0, xMaxHRow = 0;
		int xMaxDTier = 0, xMaxHTier = 0;
		int vHOLD_TIER = Global.getBsc()[1].getHtr();
		int xStartDTier = 0;
		
		NewArrGenPart.setMaxDeckRows(defGenPart.getDrw());
		NewArrGenPart.setMaxHoldRows(defGenPart.getHrw());
		
		int maxDeckTier = getInvalidTier(listSt);
		NewArrGenPart.setMaxDeckTiers(maxDeckTier);
		
		int maxHoldTier = getInvalidTier(listEt);
		NewArrGenPart.setMaxHoldTiers(maxHoldTier);

		xMaxDRow = NewArrGenPart.getMaxDeckRows();
		xMaxHRow = NewArrGenPart.getMaxHoldRows();
		xMaxDTier = NewArrGenPart.getMaxDeckTiers();
		xMaxHTier = NewArrGenPart.getMaxHoldTiers();
		xStartDeck = defGenPart.getPrw() + 1;
		
		if (defGenPart.getHrw() % 2 == 0) { //짝수
			// Even hold row counts are centred on position 17; hrw 8 gives xStartHold 13 and
			// xEndDeck 20.
			xStartHold = 17 - (defGenPart.getHrw() / 2);
			xEndDeck = xStartHold + defGenPart.getHrw() - 1;
		}else {
			//홀수
			if(Global.getRt()[1].getNo()[16].equals("00")) {
				xStartHold = 17 - (defGenPart.getHrw() / 2);
			}else if(Global.getRt()[1].getNo()[15].equals("00")) {
				// The % binds to hrw / 2 before the subtraction, so the result differs from the
				// line above only when hrw / 2 reaches 10.
				xStartHold = 17 - (defGenPart.getHrw() / 2) % 10;
			}else if(Global.getRt()[1].getNo()[18].equals("00")){
				xStartHold = 17 - (defGenPart.getHrw() / 2) % 10 + 1;
			}else {
				xStartHold = 17 - (defGenPart.getHrw() / 2);
			}
			
			xEndDeck = xStartHold + defGenPart.getHrw() - 1;
		}
			
		
		int xHatchStart = 0;
		String xSIZE="";
		
		Initial_Bay_All(); // NEW_ARR_BAY_ALL 객체 생성 메소드. 겐파트에서 읽은 베이 갯수대로.

		for(int i=1;i<NewGlobal.NewArrBay.length;i++) { 	   
			
			if(!Global.getBsc()[i].getNa().equals("")) { // Bay Name이 있을 경우만.
				
				vHOLD_TIER = Global.getBsc()[i].getHtr(); // bay 테이블에서 hold tier 개수를 읽어옴.
				// With htr 16 and maxDeckTier 8 this is 9, the first reversed deck-tier piece that
				// is used.
				xStartDTier = 32 - vHOLD_TIER - maxDeckTier + 1;
				
				NewGlobal.NewArrBay[i].setBayno(Global.getBsc()[i].getNa());
				// Byte.valueOf throws NumberFormatException when the hatch number is outside
				// -128..127.
				NewGlobal.NewArrBay[i].setHatchno(Byte.valueOf(Integer.toString(Global.getBsc()[i].getHatch())));
				NewGlobal.NewArrBay[i].setHoldno(Byte.valueOf(Integer.toString(Global.getrF()[i].getHold())));
				
				// Even bay numbers are 40-foot bays and odd ones are 20-foot bays.
				if(Global.getBsc()[i].getNa().trim().equals("")){ xSIZE = "20"; }
				else xSIZE = ((Integer.valueOf(Global.getBsc()[i].getNa()) % 2) == 0) ? "40" : "20";
					
				//베이별 길이(20Feet, 40Feet)
				
				NewGlobal.NewArrBay[i].setBaySize(xSIZE);
				
				NewGlobal.NewArrBay[i].setHoldTier((byte)0);
				
				NewGlobal.NewArrBay[i].setLCG_Deck(Global.getBsc()[i].getDlg() / 100.0F);
				NewGlobal.NewArrBay[i].setLCG_Hold(Global.getBsc()[i].getHlg() / 100.0F);
				
				//Rt 번호 배열을 홀드 row, 홀드 tier, 데크 tier, 데크 row 문자열로 나눔.
				for ( int j = 0; j <= 95; j++){
					// The 96 Rt entries split as 0-31 hold rows, then htr hold tiers from 32, then
					// deck tiers up to 63, then 64-95 deck rows.
					if(j >=0 && j <= 31) {
						xHoldRowStr += Global.getRt()[i].getNo()[j].trim() + "^";
					} else if(j >= 32 && j <= 32 + (vHOLD_TIER -1)) {
						xHoldTierStr += Global.getRt()[i].getNo()[j].trim() + "^";
					} else if(j >= 32 + vHOLD_TIER && j <= 63) {
						xDeckTierStr += Global.getRt()[i].getNo()[j].trim() + "^";
					} else if(j >= 64 && j <= 95) {
						xDeckRowStr += Global.getRt()[i].getNo()[j].trim() + "^";
					}
					
				}
				
				
				// Hold and deck tiers are rebuilt in reverse order of their Rt positions.
				for(int j = vHOLD_TIER; j >=1; j-- ) {
					xHoldTierStrCon += vPiece(xHoldTierStr, "^", j).trim() + "^";
				}
				
				
				for(int j = 32 - vHOLD_TIER; j >= 1; j-- ) {
					xDeckTierStrCon += vPiece(xDeckTierStr, "^", j).trim() + "^";
				}
					
				//여기서 row tier  값 다 들어감.
				// DECK
				for(int j = 1; j <= xMaxDRow; j++) {
					
					NewGlobal.NewArrBay[i].getNewArrDeckRow()[j] = new NEW_ROW_TYPE();

					String rowNo = "";
					rowNo = vPiece(xDeckRowStr, "^", xStartDeck + j - 1);
					
					NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].setRowNO(rowNo);
					// The weight and TCG arrays are indexed one below the piece number used for
					// the row label.
					NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].setWeight(Global.getG()[i].getSd()[xStartDeck + j -2]);
					NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].setTCG(Global.getG()[i].getDt()[xStartDeck + j -2]);					
					
				}
				xDeckRowStr = "";
				
				// With 10 deck rows and 8 hold rows this default is 3.
				int xdefMoved = xMaxDRow - xMaxHRow + 1;
				int xBoxNo = 0 , xStartBoxNo = 0;
				
				for(int j=1; j <= xMaxHRow; j++){
					NewGlobal.NewArrBay[i].getNewArrHoldRow()[j] = new NEW_ROW_TYPE();
					NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setRowNO(vPiece(xHoldRowStr, "^", xStartHold + j - 1));
					NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setWeight(Global.getG()[i].getSh()[(xStartHold + j - 2)]);
					NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setTCG(Global.getG()[i].getHt()[(xStartHold + j - 2)]);
					
					xBoxNo = Global.getBsc()[i].getBox()[xStartHold + j - 1];
					// When the box value differs from the row position times 4, the difference is
					// added to the default moved value.
					xStartBoxNo = (xStartHold + j - 1) * 4;
					
						
						if( xBoxNo == xStartBoxNo){
							
							NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved((byte)xdefMoved);
						
						} else {
							
							NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved((byte)(xdefMoved + (xBoxNo -xStartBoxNo)));
							
						}
				}
				
				// This must run after every hold row has been filled, because it copies row j into
				// row j + 1.
				movedDeviation(xMaxHRow, i);
				
				xHoldRowStr = "";
				
				for(int j = 1; j<= xMaxHTier; j++) {
					
					NewGlobal.NewArrBay[i].getNewArrHoldTier()[j] = new NEW_TIER_TYPE();
					NewGlobal.NewArrBay[i].getNewArrHoldTier()[j].setTierNO(vPiece(xHoldTierStrCon,"^",j));
					
					// Tiers from htr upward keep no VCG.
					if (j <= vHOLD_TIER - 1){
						NewGlobal.NewArrBay[i].getNewArrHoldTier()[j].setVCG(Global.getG()[i].getV()[(vHOLD_TIER- j)]);
					}
					
				}
				
				xHoldTierStr = "";
				xHoldTierStrCon = "";
				
				int vStartDTier = xStartDTier;
				for(int j = 1; j<= xMaxDTier; j++) {
					
					
					NewGlobal.NewArrBay[i].getNewArrDeckTier()[j] = new NEW_TIER_TYPE();
					NewGlobal.NewArrBay[i].getNewArrDeckTier()[j].setTierNO(vPiece(xDeckTierStrCon,"^",vStartDTier + j - 1));					
					NewGlobal.NewArrBay[i].getNewArrDeckTier()[j].setVCG(Global.getG()[i].getV()[vHOLD_TIER + (xMaxDTier-j)]);
					
				}
				
				xDeckTierStr = "";
				xDeckTierStrCon = "";
				
				//Deck Stowage를 미리 Set해두고 각Cell을 Analyze함. ("cpo tier%순번^" 형식)
				int cpoTop = vHOLD_TIER + xMaxDTier - 1;
				int cpoSum = 0;
				for(int cpoCon  = cpoTop; cpoCon  >= vHOLD_TIER; cpoCon--){
					cpoSum++;
					cpoStr = cpoStr + cpoCon + "%" + cpoSum + "^";
				}

				// cell 값 넣는 것. Cell STW
				int cpoRow, cpoTier;
				for(int j = 1; j< NewGlobal.NewArrBay[i].getNewArrDeckRow().length; j ++){
					
					for(int k = 1; k< NewGlobal.NewArrBay[i].getNewArrDeckTier().length; k++){
						
						String xStwChk = NewGlobal.NewArrBay[i].getBayno().trim() + NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].getRowNO().trim() + NewGlobal.NewArrBay[i].getNewArrDeckTier()[k].getTierNO().trim();
						cpoTier = 0;
						
						// Only a six-character bay+row+tier string counts as a stowage position.
						if(xStwChk.length() ==6){
						//Stowage가 있는 경우
							cpoRow = j + (xStartDeck -1);
							
							for(int l = 1; l<= xMaxDTier; l++){
								
								if (k== Integer.valueOf(vRightUni(vPiece(cpoStr,"^",l), 1)) ){
									cpoTier = Integer.valueOf(vPiece(vPiece(cpoStr, "^", l),"%", 1));
									break;
								}
							}
							
							if(Global.getDefBayType()[i].getCpo()[(cpoRow-1)][cpoTier] != 0){ //Cell Type이 0이 아닌 경우.
								int defSlotType = 0;
								NewGlobal.NewArrBay[i].getNewArrDeckCell()[j][k].setStowageNO(xStwChk);
								defSlotType = Global.getDefBayType()[i].getCpo()[(cpoRow-1)][cpoTier];
								
								// Slot types 5 and 7 become 4 and 6, and all other types pass
								// through unchanged.
								switch(defSlotType){
								case 5:
									defSlotType = 4;break;
								case 7:
									defSlotType = 6;break;
									default:
										break;
								}
																
								NewGlobal.NewArrBay[i].getNewArrDeckCell()[j][k].setSlotType((byte)defSlotType);
							}
							
							
							
						}
						
						
					}
					
					
				}
				cpoStr="";
				cpoSum=0;
				//CPOStr -  Hold Stowage를 미리 Set해두고 각Cell을 Analyze함.
				if((17 - vHOLD_TIER) > 0){
					for(int cpoCon = vHOLD_TIER-1; cpoCon >= vHOLD_TIER  - (xMaxHTier+1); cpoCon--){
						cpoSum++;
						cpoStr = cpoStr + cpoCon + "%" + cpoSum + "^";
					}
				}
				else{// vHOLD_TIER >= 17 이면 아래 사용하기.
					for(int cpoCon = vHOLD_TIER-1; cpoCon >= vHOLD_TIER  - xMaxHTier; cpoCon--){
						cpoSum++;
						cpoStr = cpoStr + cpoCon + "%" + cpoSum + "^";
					}
				}
			

				//Cell Stowage No Setting   
				for(int j = 1; j< NewGlobal.NewArrBay[i].getNewArrHoldRow().length; j ++){
					
					for(int k = 1; k< NewGlobal.NewArrBay[i].getNewArrHoldTier().length; k++){
						
						String xStwChk = NewGlobal.NewArrBay[i].getBayno().trim() + NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getRowNO().trim() + NewGlobal.NewArrBay[i].getNewArrHoldTier()[k].getTierNO().trim();
						cpoTier = 0;
						
						if(xStwChk.length() ==6){
						//Stowage가 있는 경우
							cpoRow = j + (xStartHold -1);
							
							for(int l = 1; l<= xMaxHTier; l++){
								
								if (k== Integer.valueOf(vPiece(vPiece(cpoStr,"^",l), "%", 2))){
									cpoTier = Integer.valueOf(vPiece(vPiece(cpoStr, "^", l),"%", 1));
									break;
								}
							}
							
							if(Global.getDefBayType()[i].getCpo()[(cpoRow-1)][(cpoTier)] != 0){ //Cell Type이 0이 아닌 경우.
								
								NewGlobal.NewArrBay[i].getNewArrHoldCell()[j][k].setStowageNO(xStwChk);	
								int defSlotType = Global.getDefBayType()[i].getCpo()[(cpoRow-1)][(cpoTier)];
								
								switch(defSlotType) {
									case 5:
										defSlotType = 4;break;
									case 7:
										defSlotType = 6;break;
										default:
											break;
										
								}
								NewGlobal.NewArrBay[i].getNewArrHoldCell()[j][k].setSlotType((byte)defSlotType);
							}
						}
					}
				}
				
				cpoStr="";
				
			// Hatch 검사 xHatchStart  부터 .
				xHatchStart = ((xStartDeck -1) * 4) - 1;
				for(int j = 1; j <  NewGlobal.NewArrBay[i].getNewArrHatch().length; j++){
					if(Global.getrF()[i].getHc()[ (xHatchStart + j - 1)] != 0) {
						NewGlobal.NewArrBay[i].getNewArrHatch()[j] = new NEW_HATCH_TYPE(); 
						NewGlobal.NewArrBay[i].getNewArrHatch()[j].setFlag((byte) 1);
					}//Open Hatch;
					else{
						NewGlobal.NewArrBay[i].getNewArrHatch()[j] = new NEW_HATCH_TYPE();
						NewGlobal.NewArrBay[i].getNewArrHatch()[j].setFlag((byte) 0);
					}//Close Hatch;
				}
				
				// Hatch Clear
				for(int j = 1; j < NewArrGenPart.getMaxHoldRows() + 1; j++){
					NewGlobal.NewArrBay[i].getNewArrHatchClear()[j] = new NEW_HATCH_CLEAR_TYPE();
					NewGlobal.NewArrBay[i].getNewArrHatchClear()[j].setValue(Global.getG()[i].getHc()[(xStartHold + j - 2)]);
				}
				// This covers one entry more than the hatch clear loop and sets values on objects
				// already in the array rather than creating them.
				for(int j = 1; j < NewArrGenPart.getMaxHoldRows() + 2; j++){
					NewGlobal.NewArrBay[i].getNewArrCellClear()[j].setValue(Global.getG()[i].getCc()[(xStartHold + j - 2)]);
				}// Cell Clear;
				

				NewGlobal.NewArrBay[i].setHAfFrame((float)0.0);
				NewGlobal.NewArrBay[i].setHFrFrame((float)0.0);
				
				NewGlobal.NewArrBay[i].setDAfFrame((float)0.0);
				NewGlobal.NewArrBay[i].setDFrFrame((float)0.0);
				
			}
			
		}
		
		int xBridgeBayNo=0;
		
		// The last bay below getBayno whose hatch equals the deckhouse wins, and 0 remains when
		// none matches.
		for(int j=1;j<defGenPart.getBayno();j++) {
			if(defGenPart.getDeckhouse() == Global.getBsc()[j].getHatch()) {
				xBridgeBayNo= j;
			}
		}

		NewArrGenPart.setBridgePosition(xBridgeBayNo);
	}
	
	private void movedDeviation(int xMaxHRow, int i) {
		
		// moved 값을 한 row씩 뒤로 밀어줌
		for(int j =xMaxHRow - 1; j >= 1; j--) {
			
			byte moved = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
			// The copy runs from the top down so each value is read before it is overwritten; row
			// 1 keeps its own value.
			NewGlobal.NewArrBay[i].getNewArrHoldRow()[j + 1].setMoved(moved);
		}
		
		int xMaxDRow = NewArrGenPart.getMaxDeckRows();
		//Deviation 계산
		int dev = 0; // row 의 수치를 떨어뜨려 줄 변수


		if(xMaxDRow == xMaxHRow) {
			for(int j = xMaxHRow; j >= 1; j-- ) {
				byte move = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
				
				// With equal row counts every moved value is lowered by 3 and clamped at 0.
				move -= dev = 3;
				
				if (move < 0) {
					move = 0;
				}
				
				NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved(move);
			}
			return;
		}
			
		
		if((xMaxDRow % 2 == 0) && (xMaxHRow % 2 == 0)){

		//row 값들이 moved 값이 전부 같을 경우에는 deviation 작업할필요없음
		//row값들이 moved값이 서로 다를 때에만 deviation 값을 구한다.
			
			byte temp = 0;
			boolean isMoved = false;
			for(int j = xMaxHRow; j >= 1; j--) {
				byte move = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
				// A moved value of 0 is treated as not yet set.
				if(temp == 0) {
					temp = move;
				}else if (temp != move) {
					isMoved = true;
					break;
				}
			}
		
			if (isMoved) {
			for(int j = xMaxHRow; j >= 1; j--) {
				byte move = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
				// When both counts are even, the shift is half the difference; 12 and 8 give 2.
				dev = Math.abs(xMaxDRow - xMaxHRow) / 2;
				
				move -= dev;
				
				NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved(move);
			}
			return;
		}
		
		
		}else if ((xMaxDRow % 2 == 0) && (xMaxHRow % 2 == 1)) {

			for(int j = xMaxHRow; j >= 1; j--) {
			byte move = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
			
				if (xMaxDRow < xMaxHRow) {
					
					dev = 1;
				}else if(xMaxDRow - xMaxHRow == 1) {
					
					dev = 1;
				}else {
					dev = Math.abs(xMaxDRow - xMaxHRow) / 2;
				}
				
			move -= dev;
			
			NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved(move);
		}
			return;
			
		}else if((xMaxDRow % 2 == 1) && (xMaxHRow % 2 == 0)) {
			// Moved values are zeroed only when there is exactly one more deck row than hold rows;
			// otherwise they stay as they are.
			if (xMaxDRow - xMaxHRow == 1) {
				for(int j = xMaxHRow; j >= 1; j--) {
					byte move = NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved();
					
					move = 0;
					
					NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].setMoved(move);
				}
				return;
			}else {
				return;
			}
			
		}else if ((xMaxDRow % 2 == 1) && (xMaxHRow % 2 ==1)) {
			// 홀수 끼리는 처리 없음
			return;
		}
		

	}
	
	/**
	 * Scans from the highest bay down and returns the first entry no greater than 10. A 0 entry
	 * qualifies, so a trailing unscanned bay yields 0, as does a list with no qualifying entry.
	 */
	private int getInvalidTier(int[] list) {

		for (int i = list.length -1; i >= 1; i--) {
		if(list[i] <= 10) {
			return list[i];
		}
	}

	return 0;
	}
}
