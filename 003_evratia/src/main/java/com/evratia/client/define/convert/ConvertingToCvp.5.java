package com.evratia.client.define.convert;
import com.evratia.client.define.convert.model.Global;
import com.evratia.client.define.convert.newmodel.NEW_GEN_PART_TYPE;
import com.evratia.client.define.convert.newmodel.NewGlobal;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes the converted vessel profile as a text file, one line per section (one line per bay in
 * the bay section). Each line is a label from NewProfileItem followed by values joined with "^",
 * and the section's last value is followed by "+".
 */
public class ConvertingToCvp {

	private NEW_GEN_PART_TYPE    	NewArrGenPart   ;				// General Partcular

	
	private String[]				NewProfileItem   ;				// 각항목별 버퍼 
	private final String newLine = System.getProperty("line.separator");

    /**
     * Precondition: NewArrGenPart is set and NewProfileItem holds at least 17 entries. All
     * NewGlobal tables are read from index 1 up, and index 0 is never written. The section counts
     * in NewArrGenPart only decide whether a table is written; the loops run over the whole array
     * length, whatever the count says.
     */
    private void Save_NewProfile(String gvEnvTargetFilePath) throws IOException{	
    
    	RandomAccessFile	ra;             // 화일포인터 
    
	int   z,i,j ;
	int   valueCount = 0;
	String	p1;
	String	p2;

				// vessel 구조 SET 			
	if (NewGlobal.NewArrBay.length == 0){
            // The bay structure is built only when no bays exist yet. It must be in place before
            // the slot sizes are fixed and before the bay loop reads row, tier and cell arrays.
            New_Set_AllBay_Structure();
    }

           // fix slot size()
	
		NewFixSlotSize();

	// The hatch count is the number of sides excluding unused slot 0. It must be set before the
	// general particular line writes it.
	NewArrGenPart.setNoHatchs(NewGlobal.NewArrSide.length -1);
        
    // for Text File 
    ra        = new RandomAccessFile(gvEnvTargetFilePath, "rw");

// 0. header 
    
	String items = "";
 
     // Header line: head^major^minor+.
     items = NewGlobal.NewArrHead[1].getHead().trim() + "^" + String.valueOf(NewGlobal.NewArrHead[1].getMajorVer()).trim() + "^" + String.valueOf(NewGlobal.NewArrHead[1].getMinorVer()).trim();
	 items = items + "+";
      items = NewProfileItem[1] + items;
                  
                  
      // writeBytes keeps only the low 8 bits of each char, so characters outside Latin-1 are not
      // written as they are. Lines end with the platform separator of the machine that runs this.
      ra.writeBytes(items + newLine);

// 1. General Particular

    items = "";

     items = items + NewArrGenPart.getVesselCode().trim() + "^";
	 items = items + NewArrGenPart.getVesselName().trim()  + "^";
     items = items + NewArrGenPart.getCallsign().trim()+ "^";
	 items = items + NewArrGenPart.getNationality().trim() + "^";
	 items = items + NewArrGenPart.getOperator().trim() + "^";
	 items = items + NewArrGenPart.getSatelliteCode().trim() + "^";
	 items = items + NewArrGenPart.getLloydCode().trim()+ "^";
	 items = items + tr(NewArrGenPart.getWidth())+ "^";
	 items = items + tr(NewArrGenPart.getDepth())+ "^";
	 items = items + tr(NewArrGenPart.getLoa()).trim() + "^";
	 items = items + tr(NewArrGenPart.getLbp()).trim() + "^";
	 items = items + tr(NewArrGenPart.getMaxTEU()).trim() + "^";
	 items = items + tr(NewArrGenPart.getGrossTon()).trim()+ "^";
	 items = items + tr(NewArrGenPart.getSummerDraft()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNetTon()).trim() + "^";
	 items = items + tr(NewArrGenPart.getDisplacement()).trim() + "^";
	 items = items + tr(NewArrGenPart.getDeadWeight()).trim() + "^";
	 items = items + NewArrGenPart.getShipType().trim() + "^";
	 items = items + tr(NewArrGenPart.getMaxDeckRows()).trim() + "^";
             
	 items = items + tr(NewArrGenPart.getMaxHoldRows()).trim() + "^";
	 items = items + tr(NewArrGenPart.getMaxDeckTiers()).trim() + "^";
	 items = items + tr(NewArrGenPart.getMaxHoldTiers()).trim() + "^";
	 items = items + tr(NewArrGenPart.getTotalBays()).trim() + "^";
	 items = items + tr(NewArrGenPart.getBridgePosition()).trim() + "^";
	 items = items + tr(NewArrGenPart.getMinDraft()).trim() + "^";
	 items = items + tr(NewArrGenPart.getMaxDraft()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoHatchs()).trim() + "^";
	 items = items + tr(NewArrGenPart.getTopHgt()).trim() + "^";
	 items = items + tr(NewArrGenPart.getAntHgt()).trim() + "^";
	 items = items + tr(NewArrGenPart.getProHgt()).trim() + "^";
             
	 items = items + tr(NewArrGenPart.getProDp()).trim() + "^";
	 items = items + tr(NewArrGenPart.getProLa()).trim() + "^";
	 items = items + tr(NewArrGenPart.getProLm()).trim() + "^";   
	 items = items + tr(NewArrGenPart.getProLf()).trim() + "^"; 
	 items = items + tr(NewArrGenPart.getLightWgt()).trim() + "^";
	 items = items + tr(NewArrGenPart.getLightLcg()).trim() + "^";
	 items = items + tr(NewArrGenPart.getLightVcg()).trim() + "^";
	 items = items + tr(NewArrGenPart.getLightTcg()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoFrame()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoTanks()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoLgtWgt()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoDeadWgt()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoFlood()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoKnCurve()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoHydro()).trim() + "^";
	 items = items + tr(NewArrGenPart.getNoSValue()).trim() + "+";
                  
     items = NewProfileItem[2] + items;
                  
     ra.writeBytes(items + newLine);
    
// 2. Data Start and End

      items = "";
                     
	 // These ten values go through ConvertUtils.formatString with the pattern "0.00" rather than
	 // tr.
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getHydroStart(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getHydroInterval(), "0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getKnstart(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getKNInterval(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getBonjeanStart(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getBonjeanInterval() ,"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getSValueStart(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getSValueInterval(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getMaxDraft(),"0.00").trim() + "^";
	 items = items + ConvertUtils.formatString(NewGlobal.NewArrDataSTED[1].getMaxDZ(),"0.00").trim() + "+";
	                                    
     items = NewProfileItem[3] + items;
  
     ra.writeBytes(items + newLine);

// 3. Visibility

                    
	 items = "";

	 items = items + tr(NewGlobal.NewArrVisibility[1].getViewDistance()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getViewHeight()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getFP_FE()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getIMO_REQ()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getSUEZ_REQ()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getPANAMA_REQ()).trim() + "^";
	 items = items + tr(NewGlobal.NewArrVisibility[1].getAirDraft()).trim() + "+";
          
     items = NewProfileItem[4] + items;
                     
     ra.writeBytes(items + newLine);

// 4. BAY PLAN (UNITS)

                
	for(i=1; i<NewGlobal.NewArrBay.length; i++){  
    	// Bay record width is 7 + 4·DR + 4·HR + 3·DT + 3·HT + 3·DR·DT + 3·HR·HT + 4·DR + HR +
    	// (HR+1) + 8 + 4, with DR/HR = max deck/hold rows and DT/HT = max deck/hold tiers.
    	// Example: DR=2, HR=2, DT=1, HT=1 gives 66 values.
    	items = "";

     	items = items + NewGlobal.NewArrBay[i].getBayno().trim() + "^";
     	items = items + tr(NewGlobal.NewArrBay[i].getHatchno()).trim() + "^"; 
     	items = items + tr(NewGlobal.NewArrBay[i].getHoldno()).trim() + "^";
     	items = items + NewGlobal.NewArrBay[i].getBaySize().trim() + "^";
     	items = items + tr(NewGlobal.NewArrBay[i].getHoldTier()).trim() + "^"; 
     	items = items + tr(NewGlobal.NewArrBay[i].getLCG_Deck()).trim() + "^"; 
     	items = items + tr(NewGlobal.NewArrBay[i].getLCG_Hold()).trim() + "^"; 
     	// deck_row
    	p1= "";
    	p2= "";
	     
    	// Each bay's row, tier, cell, hatch and clearance arrays must reach the maximum counts
    	// from the general particular, or an index is out of bounds. Cell arrays need
    	// [rows+1][tiers+1].
    	for(j =  1;j <=     NewArrGenPart.getMaxDeckRows();j++){
 	       // Copying p1 through p2 and joining them again only appends the new group to p1. p1
 	       // keeps growing through every group of this bay and reaches items just once, at the
 	       // IMDG step. It is cleared only at the start of each bay.
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].getRowNO().trim()+ "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].getMoved()).trim()+ "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].getWeight()).trim() + "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckRow()[j].getTCG()).trim() + "^"; 
 	       p1 = p2 + p1;
 	       p2 = "";
    	}
	     
    	// hold_row
    	for(j = 1;j <= NewArrGenPart.getMaxHoldRows();j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getRowNO().trim() + "^";
		   p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getMoved()).trim() + "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getWeight()).trim()+ "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldRow()[j].getTCG()).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}

    	// deck_tier
    	for(j = 1; j <=  NewArrGenPart.getMaxDeckTiers();j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + NewGlobal.NewArrBay[i].getNewArrDeckTier()[j].getTierNO().trim()+ "^";
		   p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckTier()[j].getWeight()).trim() + "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckTier()[j].getVCG()).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}
	     
    	// hold_tier
    	for(j = 1; j <= NewArrGenPart.getMaxHoldTiers();j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + NewGlobal.NewArrBay[i].getNewArrHoldTier()[j].getTierNO().trim()+ "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldTier()[j].getWeight()).trim()+ "^";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldTier()[j].getVCG()).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}
	     
    	// deck_cell	  
    	for(j =  1;j <=     NewArrGenPart.getMaxDeckRows(); j++){
 	       p2 = p1;
 	       p1 = "";
 	       for (z = 1; z<=     NewArrGenPart.getMaxDeckTiers(); z++){
 	          p1 = p1 + NewGlobal.NewArrBay[i].getNewArrDeckCell()[j][z].getStowageNO().trim() + "^";
 	          p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckCell()[j][z].getSlotType()).trim() + "^";      
 	          p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrDeckCell()[j][z].getSlotSize()).trim() + "^";
 	       }
 	       p1 = p2 + p1;
 	       p2 = "";
    	}
    	// hold_cell	
		 
    	for(j = 1;j <= NewArrGenPart.getMaxHoldRows();j++){
 	       p2 = p1;
 	       p1 = "";
 	       for (z = 1; z <= NewArrGenPart.getMaxHoldTiers();z++){
 	          p1 = p1 + NewGlobal.NewArrBay[i].getNewArrHoldCell()[j][z].getStowageNO().trim() + "^";
 	          p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldCell()[j][z].getSlotType()).trim() + "^";
 	          p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHoldCell()[j][z].getSlotSize() ).trim() + "^";
 	       }
 	       p1 = p2 + p1;
 	       p2 = "";
    	}

    	// hatch
    	for (j = 1;j <= 4 * NewArrGenPart.getMaxDeckRows(); j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHatch()[j].getFlag().byteValue()).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}    

    	// hatchclear
     	for (j = 1;j <= NewArrGenPart.getMaxHoldRows(); j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrHatchClear()[j].getValue()).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}    

    	// cellclear 
   		for (j = 1;j <= NewArrGenPart.getMaxHoldRows() + 1; j++){
	       p2 = p1;
	       p1 = "";
	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getNewArrCellClear()[j].getValue()).trim() + "^";
	       p1 = p2 + p1;
	       p2 = "";
    	} 

	
    	// IMDG
    	for(j = 1;j <= 8 ; j++){
 	       p2 = p1;
 	       p1 = "";
 	       p1 = p1 + tr(NewGlobal.NewArrBay[i].getImdg()[j]).trim() + "^";
 	       p1 = p2 + p1;
 	       p2 = "";
    	}    
    	items = items + p1;

    	// frame number, side away 
    	 items = items + tr(NewGlobal.NewArrBay[i].getHAfFrame()).trim() + "^";
    	 items = items + tr(NewGlobal.NewArrBay[i].getHFrFrame()).trim() + "^";
    	 items = items + tr(NewGlobal.NewArrBay[i].getDAfFrame()).trim() + "^";
    	 items = items + tr(NewGlobal.NewArrBay[i].getDFrFrame()).trim();

    	 // Every bay is written as its own line with its own label. Only the last bay ends in "+",
    	 // and the rest end in "^".
    	 if (i == NewGlobal.NewArrBay.length - 1 ) {
    		 items = items + "+";
    	 }else{
    		 items = items + "^";
    	 }
      
         items = NewProfileItem[5] + items;
                     
         ra.writeBytes(items + newLine);
        }    //  end of i
     
// 5. Frame Table

      items = "";
          
    // The "+" comes from the last frame only. If the frame array has nothing past index 0 while
    // the count is positive, the line has no terminator.
    if(NewArrGenPart.getNoFrame() > 0) {
    	for(i = 1; i<NewGlobal.NewArrFrame.length; i++){
        	p1    = "";                                    
        	p2     = "";                                   
        	String area1 = "";
        	String area2 = "";
        	String tail  = "";
        	items = items + NewGlobal.NewArrFrame[i].getFmNo().trim() + "^";
    	 	items = items + tr(NewGlobal.NewArrFrame[i].getDist()).trim() + "^";
    	 	items = items + tr(NewGlobal.NewArrFrame[i].getFactor()).trim() + "^";
    	 	// Lsw is written multiplied by 100, and each Bonjean area below multiplied by 10.
    	 	items = items + tr(NewGlobal.NewArrFrame[i].getLsw() * 100).trim() + "^";
    	 	items = items + tr(NewGlobal.NewArrFrame[i].getNoBonj()).trim() + "^";    	 
	 		p1 = "";
	 		
	 		// NoBonj sets how many areas follow, so each frame's area array needs NoBonj+1
	 		// entries. Example: NoBonj 3 writes 3 areas, and the frame has 5 + 3 + 12 values.
	 		for(j  = 1;  j < NewGlobal.NewArrFrame[i].getNoBonj() + 1; j++){
	  		p1 = p1 + tr(NewGlobal.NewArrFrame[i].getArea()[j] * 10).trim()+ "^";
	 		}
	 		items = items + p1;
        
           items = items + tr(NewGlobal.NewArrFrame[i].getShrfseapos()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getShrfseaneg()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getShrfhbrpos()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getShrfhbrneg()).trim() + "^";

           // The bending moments are reduced with longValue() and are not null-checked. The
           // torsion values that follow may be null, which leaves an empty field between carets.
           items = items + tr(NewGlobal.NewArrFrame[i].getBmseapos().longValue()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getBmseaneg().longValue()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getBmhbrpos().longValue()).trim() + "^";
           items = items + tr(NewGlobal.NewArrFrame[i].getBmhbrneg().longValue()).trim() + "^";
           if(NewGlobal.NewArrFrame[i].getTmseapos() != null)    items = items + tr(NewGlobal.NewArrFrame[i].getTmseapos().longValue()).trim();
           items = items + "^";
           if(NewGlobal.NewArrFrame[i].getTmseaneg() != null) items = items + tr(NewGlobal.NewArrFrame[i].getTmseaneg().longValue()).trim() ;
           items = items + "^";
           if(NewGlobal.NewArrFrame[i].getTmhbrpos() != null) items = items + tr(NewGlobal.NewArrFrame[i].getTmhbrpos().longValue()).trim();
           items = items + "^";
           if(NewGlobal.NewArrFrame[i].getTmhbrneg() != null) items = items + tr(NewGlobal.NewArrFrame[i].getTmhbrneg().longValue()).trim() ;
           
           if (i == NewGlobal.NewArrFrame.length - 1 ) {
    		 items = items + "+";
    	 	}else{
    		 items = items + "^";
    	 	}

           // the same frame record, built again in parts (areas split after the 50th); not written
           p2 = p2 + NewGlobal.NewArrFrame[i].getFmNo().trim() + "^";
           p2 = p2 + tr(NewGlobal.NewArrFrame[i].getDist()).trim() + "^";
           p2 = p2 + tr(NewGlobal.NewArrFrame[i].getFactor()).trim() + "^";
           p2 = p2 + tr(NewGlobal.NewArrFrame[i].getLsw() * 100).trim() + "^";
           p2 = p2 + tr(NewGlobal.NewArrFrame[i].getNoBonj()).trim() + "^";
           p1 = "";
           for(j  = 1;  j < NewGlobal.NewArrFrame[i].getNoBonj() + 1; j++){
        	   if (j <= 50) {
        		   area1 = area1 + tr(NewGlobal.NewArrFrame[i].getArea()[j] * 10).trim() + "^";
        	   } else {
        		   area2 = area2 + tr(NewGlobal.NewArrFrame[i].getArea()[j] * 10).trim() + "^";
        	   }
           }
           tail = tail + tr(NewGlobal.NewArrFrame[i].getShrfseapos()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getShrfseaneg()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getShrfhbrpos()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getShrfhbrneg()).trim() + "^";

           tail = tail + tr(NewGlobal.NewArrFrame[i].getBmseapos().longValue()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getBmseaneg().longValue()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getBmhbrpos().longValue()).trim() + "^";
           tail = tail + tr(NewGlobal.NewArrFrame[i].getBmhbrneg().longValue()).trim() + "^";
           if(NewGlobal.NewArrFrame[i].getTmseapos() != null) tail = tail + tr(NewGlobal.NewArrFrame[i].getTmseapos().longValue()).trim();
           tail = tail + "^";
           if(NewGlobal.NewArrFrame[i].getTmseaneg() != null) tail = tail + tr(NewGlobal.NewArrFrame[i].getTmseaneg().longValue()).trim();
           tail = tail + "^";
           if(NewGlobal.NewArrFrame[i].getTmhbrpos() != null) tail = tail + tr(NewGlobal.NewArrFrame[i].getTmhbrpos().longValue()).trim();
           tail = tail + "^";
           if(NewGlobal.NewArrFrame[i].getTmhbrneg() != null) tail = tail + tr(NewGlobal.NewArrFrame[i].getTmhbrneg().longValue()).trim();
           p2 = p2 + "  ";
	 	}       // end of i
      } else {	// No Frame
    		 items = items + "+";
      }  	
      items = NewProfileItem[6] + items;
                     
      ra.writeBytes(items + newLine);

// 6. Tank Table

 	items = "";
 	p1    = "";
       
    if(NewArrGenPart.getNoTanks() > 0) {
	for (i=1;i < NewGlobal.NewArrTanks.length;i++){
	
	    items = items + NewGlobal.NewArrTanks[i].getTkname().trim()+ "^";
	
	    // A null tank type still writes its caret, leaving an empty field.
	    if(NewGlobal.NewArrTanks[i].getTktype() != null)  
	      items = items + NewGlobal.NewArrTanks[i].getTktype().trim();
	    
	      items = items + "^";
	     
	    // Capacity, and the volumes below, are multiplied by 10L, so the product is computed as a
	    // long.
	    items = items + tr(NewGlobal.NewArrTanks[i].getCapacity() * 10L ).trim() +"^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getDensity()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getAfFrame()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getFrFrame()).trim() +"^";
	    items = items + tr(NewGlobal.NewArrTanks[i].gettLCG()).trim() + "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].gettVCG()).trim() + "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].gettTCG()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getTkNo()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getTfsmMax()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getTfsmMin()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getNoTkVol()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getMidBtm()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getMidTop()).trim()+ "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getMidPrt()) .trim() + "^";
	    items = items + tr(NewGlobal.NewArrTanks[i].getMidStb()).trim() + "^";
	  
	    p1 = "";
	  	// Sounding data is grouped by quantity, not by point: all levels, then all volumes, LCG,
	  	// VCG, TCG and FSM, NoTkVol of each. Example: NoTkVol 3 gives 18 values. The arrays need
	  	// NoTkVol+1 entries.
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol();j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getLevel()[j] ).trim()+ "^";
	    }
	   
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol();j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getVolume()[j] * 10L ).trim() + "^";
	    }
	  
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol(); j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getLcg()[j] ).trim() + "^";
	    }
	
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol();j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getVCG()[j] ).trim() + "^";
	    }
	
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol();j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getTCG()[j]).trim() + "^";
	    }
	   
	  	for (j = 1;j <= NewGlobal.NewArrTanks[i].getNoTkVol();j++){
	    p1 = p1 + tr(NewGlobal.NewArrTanks[i].getFSM()[j]).trim()  + "^";
	    }
	
	    items = items + p1;

	    // No separator is added between tanks, because each tank record already ends in "^". The
	    // line therefore ends "^+".
	    if ( i == NewGlobal.NewArrTanks.length - 1 ) {
	    	items = items + "+";
		}
      
		}
   } else {
       // No Tank 
     	 items = items + "+";
    }  
      items = NewProfileItem[7] + items;
                     
      ra.writeBytes(items + newLine);

// 7. Light Ship

                 
	items = "";

	if(NewArrGenPart.getNoLgtWgt() > 0) { 
    	for(i = 1; i< NewGlobal.NewArrLgtWgt.length; i++){
	   		
   	  		items = items + tr(NewGlobal.NewArrLgtWgt[i].getAfFrame()).trim() + "^";
   	  		items = items + tr(NewGlobal.NewArrLgtWgt[i].getFrFrame()).trim()+ "^";
   	  		items = items + tr(NewGlobal.NewArrLgtWgt[i].getWgt()).trim()+ "^";
   	  		items = items + tr(NewGlobal.NewArrLgtWgt[i].getLcg()).trim()+ "^";
   	  		items = items + tr(NewGlobal.NewArrLgtWgt[i].getVCG()).trim()+ "^"; 
   	 		items = items + tr(NewGlobal.NewArrLgtWgt[i].getTCG()).trim();

   	 		if (i == NewGlobal.NewArrLgtWgt.length - 1){ 
   	 			items  = items + "+";
    		}  else  {
    			items  = items + "^";
    		}
	   }            
	} else {
		items = items + "+";
	}
      
    items = NewProfileItem[8] + items;
            
    ra.writeBytes(items + newLine);

// 8. Deadweight

	items = "";
  
	// This table has no else branch. A zero deadweight count writes the label with no "+".
	if (NewArrGenPart.getNoDeadWgt() > 0){
		for (i=1; i< NewGlobal.NewArrDeadWgt.length ;i++){ 
   	  		items = items + tr(NewGlobal.NewArrDeadWgt[i].getAfFrame()) .trim()+ "^";
   	 		items = items + tr(NewGlobal.NewArrDeadWgt[i].getFrFrame()).trim() + "^"; 
   	 		items = items + NewGlobal.NewArrDeadWgt[i].getItem().trim()+ "^";
   	 		items = items + tr(NewGlobal.NewArrDeadWgt[i].getWgt()).trim()+ "^";
   	 		items = items + tr(NewGlobal.NewArrDeadWgt[i].getLcg()).trim()+ "^"; 
   	 		items = items + tr(NewGlobal.NewArrDeadWgt[i].getVCG()).trim()+ "^";
   	 		items = items + tr(NewGlobal.NewArrDeadWgt[i].getTCG()).trim() ;
   	 		
   	 		if  (i == NewGlobal.NewArrDeadWgt.length - 1 ){ 
   	 			items  = items + "+"; 
   	 		} else  { 
   	 			items  = items + "^";
   	 		}
	    }
	} 

    items = NewProfileItem[9] + items;
    ra.writeBytes(items + newLine);
            
// 9. Flood

	items = "";
    	 
   	if(NewArrGenPart.getNoFlood() > 0) {
    	for(i=1; i<NewGlobal.NewArrFlood.length; i++){
   	   		// Example with two flood entries: "d1^a1^d2^a2+".
   	   		items = items + tr(NewGlobal.NewArrFlood[i].getDisp() ).trim() + "^";
   	   		items = items + tr(NewGlobal.NewArrFlood[i].getAngle() ).trim();
   	   		
   	   		if (i == NewGlobal.NewArrFlood.length - 1){ 
				items =  items + "+"; 
    		}  else  { 
    			items  = items + "^";
    	   	}  
	   }        
	} else {
		items = items + "+";
	}
	 
 	items = NewProfileItem[10] + items;
    ra.writeBytes(items + newLine);
    	    
// 10. KN Curve

	items = "";
	
	if (NewArrGenPart.getNoKnCurve() > 0){
		// Each displacement is followed by exactly 10 angle values, indexes 1 to 10, so each KN
		// row has 11 values.
		for (i=1; i<NewGlobal.NewArrKnCurve.length; i++){ 
   	  		items = items + tr(NewGlobal.NewArrKnCurve[i].getDisp() ).trim() + "^";
 	 		for (j=1;j<=10;j++){
   	    		valueCount = valueCount + 1;
   	    		items = items + tr(NewGlobal.NewArrKnCurve[i].getAngle()[j]).trim(); 
   	     		if ((i == NewGlobal.NewArrKnCurve.length - 1) && (j == 10)){
   	     			items  = items + "+";
    	  		}else{ 	 
    	  			items  = items + "^";
    	  		}
			}       //of j
		}      // of i 

	} else {    
        items = items + "+";
    }  

     items = NewProfileItem[11] + items;
                 
     ra.writeBytes(items + newLine);
         
// 11. Hydrodata
	items = "";
	
	if (NewArrGenPart.getNoHydro() > 0) {
        for(i = 1; i < NewGlobal.NewArrHydro.length;i++){
			items = items + tr(NewGlobal.NewArrHydro[i].getDraft()).trim() + "^";
			// Displacement is written multiplied by 100L.
			items = items + tr(NewGlobal.NewArrHydro[i].getDisp() * 100L).trim()+ "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getVol()).trim()+ "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getTpc()).trim() + "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getMtc()).trim() + "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getLcb()).trim()  + "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getLcf()).trim()+ "^";
			items = items + tr(NewGlobal.NewArrHydro[i].getKb()).trim()+ "^"; 
			items = items + tr(NewGlobal.NewArrHydro[i].getKmt()).trim();
			if ((i == NewGlobal.NewArrHydro.length -1)){
				items  = items + "+";
			}  else  { 
   	 			items  = items + "^";
   	 		}
		}      // of i 
	} else {   
    	items = items + "+";
    }
     
     items = NewProfileItem[12] + items;
                 
     ra.writeBytes(items + newLine);
        
// 12. S-Value
                 
	items = "";
	String s1 = "";
 
    if (NewArrGenPart.getNoSValue() > 0) {
        for(i = 1; i <NewGlobal.NewArrSValue.length;   i++){
			// Each S-value entry writes a fixed 50 × 4 grid, which is 200 values. Two entries give
			// 400 values, with "+" only after the last.
			for(j = 1; j <= 50; j++){
				for (z = 1; z <=4; z++){     
   	 				items = items + tr(NewGlobal.NewArrSValue[i].getValue()[j][z]).trim(); 
   	 				s1 = s1 + tr(NewGlobal.NewArrSValue[i].getValue()[j][z]).trim(); 
					if ((i == NewGlobal.NewArrSValue.length - 1) && (j == 50) && (z == 4) ){
						items = items + "+"; 
						s1 = s1 + "+";
					}  else  { 
	   					items  = items + "^";
	   					s1  = s1 + "^";
	   				 }
  				}
	  			s1 = s1 + "  ";
              	s1 = "";
			}    //for j
        } //for i
	} else {
		items = items + "+";
	}
  	items = NewProfileItem[13] + items;
                
             
    ra.writeBytes(items + newLine);
               
// 13. Lashing
                
	items = "";
	                 
	items = items + tr(NewGlobal.NewArrLashing[1].getLongRodSafeWorkLoad()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getShortRodSafeWorkLoad()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getTwistRodSafeWorkLoad())+ "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getLongRodElasticModulas()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getShortRodElasticModulas()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getLongRodDiameter()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getShortRodDiameter()).trim()+ "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getLongRodLength()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getShortRodLength())+ "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getShipSpeed()).trim() + "^";
    items = items + tr(NewGlobal.NewArrLashing[1].getWindSpeed()).trim() + "+";
    items = NewProfileItem[14] + items;
                 
     ra.writeBytes(items + newLine);
    

// 14. Lashing Pattern

	items = "";
  
 	// This table comes from Global rather than NewGlobal and has no count check. If only slot 0
 	// exists, the line has no terminator.
 	for (i = 1;i<Global.getNewdefLashingPattern().length;i++){ 
   		// Unlike the other tables, these patterns start at index 0. Indexes 0 to 30 give 31 fore
   		// and 31 after codes per pattern, followed by bridge fore and after values from index 0.
   		for(j= 0;j<=30;j++){
   			items = items + Change_LashingCode(Global.getNewdefLashingPattern()[i].getLashingPatternFore()[j]).trim() + "^";
       
   			p1 = p1 + Change_LashingCode(Global.getNewdefLashingPattern()[i].getLashingPatternFore()[j]).trim() + "^";
   			p1 = p1 + "<------> ";
		}
		p1  = "";

  		for (j=0;j<=30;j++){
   			items = items + Change_LashingCode(Global.getNewdefLashingPattern()[i].getLashingPatternAfter()[j]).trim()+ "^";
		}
  		items = items + tr(Global.getNewdefLashingPattern()[i].getLashingBridgeFore()[0]).trim() + "^";
  		items = items + tr(Global.getNewdefLashingPattern()[i].getLashingBridgeAfter()[0]).trim() ;
  
		if (i == Global.getNewdefLashingPattern().length -1 ){
 			items  = items + "+";
   		}  else  { 
   	 		items  = items + "^";
    	}
	} //end of i 

	items = NewProfileItem[15] + items;
                 
    ra.writeBytes(items + newLine);
    

// 15.IMDG Certification Table
                 
	items = "";
	                
	// A single IMDG certificate record at index 1: 33 string fields, each of which must be
	// non-null for trim().
	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_1().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_2().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_3().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_4().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_5().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls1_6().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls2_1().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls2_2().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls2_3().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls3().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls4_1().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls4_2().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls4_3().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls5_1().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls5_2().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls6_1().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls6_2().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls7().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls8().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCls9().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_deck_a().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_deck_b().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_deck_c().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_hold_a().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_hold_b().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getFp_hold_c().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_deck_l().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_deck_s().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_deck_u().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_deck_g().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_hold_l().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_hold_s().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_hold_u().trim()+ "^";
  	items = items + NewGlobal.NewArrIMDGCert[1].getCg_hold_g().trim()+ "+";
     
     items = NewProfileItem[16] + items;               
              
     ra.writeBytes(items + newLine);
    
     // The labels below do not reach this file, since it is already closed.
     ra.close();
     
     // The labels are assigned after the file is closed, so the prefixes written above are
     // whatever NewProfileItem held on entry. These values are used from the next call on.
     NewProfileItem[1] =  "Header"+ "=";
	 NewProfileItem[2] =  "General Particular" + "=";
	 NewProfileItem[3] =  "Data Start End" + "=";
	 NewProfileItem[4] =  "Visibility" + "=";
	 NewProfileItem[5] =  "Bay" + "=";
	 NewProfileItem[6] =  "Frame" + "=";
	 NewProfileItem[7] =  "Tank" + "=";
	 NewProfileItem[8] =  "Light Ship" + "=";
	 NewProfileItem[9] =  "Deadweight" + "=";
	 NewProfileItem[10] =  "Flood" + "=";
	 NewProfileItem[11] =  "KN Curve" + "=";
	 NewProfileItem[12] =  "Hydrodata" + "=";
	 NewProfileItem[13] =  "S-Value" + "=";
	 NewProfileItem[14] =  "Lashing" + "=";
	 NewProfileItem[15] =  "Lashing Pattern" + "=";
	 NewProfileItem[16] =  "IMDGCert" + "=";
   
}
	
}
