package com.evratia.client.define.convert;

import com.evratia.client.define.convert.newmodel.NEW_BAY_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_CELL_CLEAR_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_CELL_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_GEN_PART_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_HATCH_CLEAR_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_HATCH_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_HEADER_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_ROW_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_SIDE_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_TIER_TYPE;
import com.evratia.client.define.convert.newmodel.NewGlobal;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class ConvertingToCvp {
	 
    private String targetName;

    private NEW_GEN_PART_TYPE NewArrGenPart;
	private String[] NewProfileItem;  
	  
	
	private int NewArrSide_LBound = 0;    
	
 
    // Maps a version 5.5 code to its version 6.1 value; unknown codes are kept as they are.
    private String Change_Casp55To61(int rcode) { 
		String xCodeString = String.valueOf(rcode);  
		switch (rcode) { 
		case 1: xCodeString = String.valueOf(3); break;  
			case 2: xCodeString = String.valueOf(48); break; 
        case 3: xCodeString = String.valueOf(51);  break;
		case 4: xCodeString = String.valueOf(768); break;
        case 5: xCodeString = String.valueOf(771);  break;
	    case 6: xCodeString = String.valueOf(816);  break;
        case 7: xCodeString = String.valueOf(819);  break;
		default: break;   
		} 
	
		return xCodeString;   
	}  

    
    private void Initial_Bay_All() {   
            	NewGlobal.NewArrBay = new NEW_BAY_TYPE[this.NewArrGenPart.getTotalBays() + 1];
                // Slot 0 of NewArrBay is never filled; bays are used 1-based.
                for (int xBay = 1; xBay < NewGlobal.NewArrBay.length;xBay++)
                { 
                	NewGlobal.NewArrBay[xBay] = new NEW_BAY_TYPE(); 

                	NewGlobal.NewArrBay[xBay].setBayno("");
                	NewGlobal.NewArrBay[xBay].setBaySize("");    
                  
                    NEW_ROW_TYPE[] rtDeckRow;  
                    int size = 0; 
                    size = this.NewArrGenPart.getMaxDeckRows() + 1;
                    rtDeckRow = new NEW_ROW_TYPE[size];
                    for(int i = 0; i < size; i++) { 
                    	 rtDeckRow[i] = new NEW_ROW_TYPE(); 
                    } 
                    NewGlobal.NewArrBay[xBay].setNewArrDeckRow(rtDeckRow);  
                     

                    NEW_TIER_TYPE[] rtDeckTier;  
    	            size = this.NewArrGenPart.getMaxDeckTiers() + 1;                 	 
                    rtDeckTier = new NEW_TIER_TYPE[size];
                    for(int i = 0; i < size; i++) { 
                    	rtDeckTier[i] = new NEW_TIER_TYPE();   
                    }        	
                    NewGlobal.NewArrBay[xBay].setNewArrDeckTier(rtDeckTier); 


                     NEW_HATCH_TYPE rtArrHatch[]; 
                     // Sized at four hatch entries per deck row plus one, so 10 deck rows give 41
                     // entries.
                     size = this.NewArrGenPart.getMaxDeckRows() * 4 + 1;
                     rtArrHatch = new NEW_HATCH_TYPE[size];
                     for(int i = 0; i < size; i++) {  
                    	 rtArrHatch[i] = new NEW_HATCH_TYPE();     
                     }
                     NewGlobal.NewArrBay[xBay].setNewArrHatch(rtArrHatch);  

                     NEW_ROW_TYPE rtMaxHoldRows[];  
                      size = this.NewArrGenPart.getMaxHoldRows() + 1;
                     rtMaxHoldRows = new NEW_ROW_TYPE[size];
                     for(int i = 0; i < size; i++) {  
                    	 rtMaxHoldRows[i] = new NEW_ROW_TYPE();     
                     }
                     NewGlobal.NewArrBay[xBay].setNewArrHoldRow(rtMaxHoldRows);  
  

                     NEW_TIER_TYPE[]  rtMaxHoldTiers;  
                     size = this.NewArrGenPart.getMaxHoldTiers() + 1;
                     rtMaxHoldTiers = new NEW_TIER_TYPE[size];
                     for(int i = 0; i < size; i++) {  
                    	 rtMaxHoldTiers[i] = new NEW_TIER_TYPE();     
                     }
                     NewGlobal.NewArrBay[xBay].setNewArrHoldTier(rtMaxHoldTiers); 

                     NEW_HATCH_CLEAR_TYPE rtArrHatchClear[]; 
                     size = this.NewArrGenPart.getMaxHoldRows() + 1;
                     rtArrHatchClear = new NEW_HATCH_CLEAR_TYPE[size];
                     for(int i = 0; i < size; i++) {  
                    	 rtArrHatchClear[i] = new NEW_HATCH_CLEAR_TYPE();     
                     }
                     NewGlobal.NewArrBay[xBay].setNewArrHatchClear(rtArrHatchClear);  

                     NEW_CELL_CLEAR_TYPE rtArrCellClear[]; 
                     // One entry larger than the hold row arrays.
                     size = this.NewArrGenPart.getMaxHoldRows() + 2;
                     rtArrCellClear = new NEW_CELL_CLEAR_TYPE[size];
                     for(int i = 0; i < size; i++) {  
                    	 rtArrCellClear[i] = new NEW_CELL_CLEAR_TYPE();     
                     }
                     NewGlobal.NewArrBay[xBay].setNewArrCellClear(rtArrCellClear); 

                    int rowSize = this.NewArrGenPart.getMaxDeckRows() + 1;
                    int colSize = this.NewArrGenPart.getMaxDeckTiers() + 1;  
                    
                    NEW_CELL_TYPE[][] rtArrDeckCell; 
                    rtArrDeckCell = new NEW_CELL_TYPE[rowSize][colSize];
                    for(int i = 0; i < rowSize; i++)
                    {
                    	for(int j = 0; j < colSize; j++) {
                    		rtArrDeckCell[i][j] = new NEW_CELL_TYPE();    
                    		// Every cell starts with an empty stowage number rather than null.
                    		rtArrDeckCell[i][j].setStowageNO(new String()); 	
                    	}
                    } 
                    NewGlobal.NewArrBay[xBay].setNewArrDeckCell(rtArrDeckCell); 
                   
                    rowSize = this.NewArrGenPart.getMaxHoldRows() + 1;
                    colSize = this.NewArrGenPart.getMaxHoldTiers() + 1; 
                    NEW_CELL_TYPE[][] rtArrHoldCell;
                    rtArrHoldCell = new NEW_CELL_TYPE[rowSize][colSize];
                    for(int i = 0; i < rowSize; i++) {
                    	for(int j = 0; j < colSize; j++){
                    		rtArrHoldCell[i][j] = new NEW_CELL_TYPE(); 
                    		rtArrHoldCell[i][j].setStowageNO(new String());
                    	}
                	}
               
                    NewGlobal.NewArrBay[xBay].setNewArrHoldCell(rtArrHoldCell);  
                } 
    	 
    }
     
    /**
     * Returns the 1-based position of key at or after from, so 0 means not found
     * (StringUtils.indexOf gives -1 then).
     */
    public int check(String source, String key, int from) {     
        int position = StringUtils.indexOf(source, key, from);
        position = position + 1;
	    return position;
    } 
	 

	// Returns the idx-th (1-based) piece of str split by Delimeter.
	private String vPiece(String str, String Delimeter, long idx) { 
	
		// Each pass drops text up to the next delimiter; once none is left, substringAfter yields
		// "", so an index past the last piece gives "". An idx of 1 or less returns the first
		// piece.
		for (int k = 1; k < idx; k++) {
			str = StringUtils.substringAfter(str, Delimeter); 
		}
		
		if (str.indexOf(Delimeter) > -1) {
			str = str.substring(0,str.indexOf(Delimeter));    
		}  
 
		return str;
	}  

	private String vRightUni(String str, int vlen) {
		 
		// Without a "%", pos is -1 and the whole string is returned.
		int pos = str.indexOf("%");    
        return str.substring(pos+1); 	 
	}
   
	 
	private void ConvertProfileFormat_Upgrade(String vVslCode, int Ver) throws IOException {

				// Slot 0 is left unset so section names can be read 1-based, 1 to 16.
				NewProfileItem = new String[17]; 
				
				NewProfileItem[1] = "Header=";
				NewProfileItem[2] = "General Particular=";
				NewProfileItem[3] = "Data Start End=";
				NewProfileItem[4] = "Visibility=";
				NewProfileItem[5] = "Bay=";
				NewProfileItem[6] = "Frame=";
				NewProfileItem[7] = "Tank=";
				NewProfileItem[8] = "Light Ship=";
				NewProfileItem[9] = "Deadweight=";
				NewProfileItem[10] = "Flood=";
				NewProfileItem[11] = "KN Curve=";
				NewProfileItem[12] = "Hydrodata=";
				NewProfileItem[13] = "S-Value=";
				NewProfileItem[14] = "Lashing=";
				NewProfileItem[15] = "Lashing Pattern=";
				NewProfileItem[16] = "IMDGCert=";  
				  
				// Only slot 1 is used; slot 0 stays null.
				NewGlobal.setNewArrHead(new NEW_HEADER_TYPE[2]);
				NewGlobal.getNewArrHead()[1] = new NEW_HEADER_TYPE();	 
				NewGlobal.NewArrHead[1].setHead("CyberLogitec VESSEL PROFILE FILE FORMAT");
				NewGlobal.NewArrHead[1].setMajorVer((byte)1); 
				NewGlobal.NewArrHead[1].setMinorVer((byte)0);  
    
				if (Ver == 55) { 
					Read_DefineFile(vVslCode);
				}else if(Ver == 61) {
					Read_DefineFile61(vVslCode);
				}else if(Ver == 60) {
					Read_DefineFile61(vVslCode);  
				}
				 // Must run after the read, as it works from the bays the read filled in.
				 New_Create_JobBay();
				 Save_NewProfile(targetName); 
		
	} 

	private int New_Create_JobBay() {
		  
		 // With zero bays the array has only slot 0, which is never filled, so this returns 0.
		 if (NewGlobal.NewArrBay[NewGlobal.NewArrBay.length - 1] == null) { 
		        return 0;	 
		 }else {  
		        // The last bay's hatch number is taken as the job count, so hatch numbers must not
		        // exceed it, or NewArrSide indexing below goes out of range.
		        int xTotalJobs = NewGlobal.NewArrBay[NewGlobal.NewArrBay.length - 1].getHatchno();
		        if (xTotalJobs == 0) {
		        	int result = xTotalJobs;
		            return result;
		        }
			     
		        int xJob = 0;
		        for (int xBay = 1; xBay < NewGlobal.getNewArrBay().length;xBay++) {
		                 if (NewGlobal.NewArrBay[xBay].getHatchno() != 0)  xJob=xJob+1;
					}		     
		        
		        // If any bay has hatch number 0, the side table is reduced to one empty entry and
		        // no jobs are reported.
		        if (xJob != NewGlobal.NewArrBay.length - 1) {
		        	  
		        	NewGlobal.setNewArrSide(new NEW_SIDE_TYPE[1]);  
		        	int result = 0;
		            return result;
		        }else {  
		        	 NewGlobal.setNewArrSide(new NEW_SIDE_TYPE[xTotalJobs + 1]); 
		        }  

		        for(int itag=0;itag<NewGlobal.NewArrSide.length;itag++) {
		        	NewGlobal.NewArrSide[itag] = new NEW_SIDE_TYPE();     
		        }
		       
		                
		        int xJobSeq = 0;
		        int xJobCount = 0;
		        NewArrSide_LBound = 1;  
				// Bays are grouped by runs of equal hatch numbers, up to three per hatch. For
				// example, hatches 1,1,2,2,2 give side 1 bays 1 and 2, side 2 bays 3, 4 and 5, and
				// return 2.
				for (int xBay = 1; xBay < NewGlobal.NewArrBay.length;xBay++) { 
					if (xBay == 1) {
						xJobSeq = NewGlobal.NewArrBay[xBay].getHatchno(); 
		                xJobCount = 1;   

		                // The bay index is cast to byte, so bay numbers above 127 wrap to
		                // negative.
		                NewGlobal.NewArrSide[xJobSeq].setIntBay1((byte)xBay); 
		                NewGlobal.NewArrSide[xJobSeq].setExtBay1(NewGlobal.NewArrBay[xBay].getBayno().trim());

					}else {
						if (xJobSeq == NewGlobal.NewArrBay[xBay].getHatchno()) {
							switch (++xJobCount) {
							case 2:

								NewGlobal.NewArrSide[xJobSeq].setIntBay2((byte) xBay);
								NewGlobal.NewArrSide[xJobSeq].setExtBay2(NewGlobal.NewArrBay[xBay].getBayno().trim());

								break;
							case 3:

								NewGlobal.NewArrSide[xJobSeq].setIntBay3((byte) xBay);
								NewGlobal.NewArrSide[xJobSeq].setExtBay3(NewGlobal.NewArrBay[xBay].getBayno().trim());

								break;
							// A fourth or later bay in the same run is not recorded.
							default: break;

							}		
						}else {	  
							// A hatch number that comes back after a different one starts again at
							// slot 1, overwriting its earlier first bay.
							xJobSeq = NewGlobal.NewArrBay[xBay].getHatchno();   
							xJobCount = 1;     
														 
							NewGlobal.NewArrSide[xJobSeq].setIntBay1((byte)xBay); 
							NewGlobal.NewArrSide[xJobSeq].setExtBay1(NewGlobal.NewArrBay[xBay].getBayno().trim());
						}
					}
			                  
		        }
		           
		        return xTotalJobs;
		 }
	}
	/**
	 * Collects leading digits and skips spaces, stopping at the first other character. For
	 * example, " 1 2a3" gives 12.
	 */
	private int vval(String str){ 
		String s = "";
		for (int i=0; i<str.length(); i++){  
			int k = str.charAt(i);
			if (k >= 48 && k <=57){
				s = s + str.charAt(i);
			}else if (k==32){ 
				// spaces are skipped
			}else{
				break;
			}
		}  
		 
		// Throws NumberFormatException when no digit was found or the digits exceed the int range.
		return Integer.valueOf(s);
	}
}
