/*
 * Turns a list of loaded VContainer objects into a Hashtable keyed by each container's key. On the
 * way it fills derived fields: the bay-row-tier stow position, a container number taken from the
 * key when none is set, the previous bay, row and tier split from pre_position, and the dangerous
 * cargo type when an IMDG value is present. Before a container is stored, IsCorrectCheck compares
 * its POD, POL and operator with the codes DataHelper knows. Unknown ones go into the static
 * incorrectCodes and incorrectList arrays, which getOasisContainer resets at the start of each
 * call.
 */
package com.evratia.client.ceditor.common;

import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Container 를 Parsing 하여 Container Object 를 Return 하는 Utility Class
 * 
 */
public class ContainerManager {
	
	public static String GET_ALL = "A";
	public static String GET_LI = "L";
	public static String GET_THRU = "S";
	
	public static String GET_LI_MATCH_POL	 = "LD";
	public static String GET_ALL_AMTCH_POL	 = "AD";
	
	public static String GET_MATCH_ALL	 = "GEN";
	public static String GET_MATCH_POD	 = "DIS";
	
	/**
	 * Index 0 gathers unknown port codes from both POD and POL, and index 1 gathers unknown
	 * operator codes. Each distinct code is added only once, as a ModifyCodeModel child.
	 */
	private static GroupModel[] incorrectCodes = new GroupModel[2];
	/**
	 * Holds container keys, split by the same index as incorrectCodes. A key can appear more than
	 * once, for example when both the POD and the POL of one container are unknown.
	 */
	private static List[]		incorrectList = new ArrayList[2];
	
	public static Hashtable getOasisContainer(ArrayList list){
					
		incorrectCodes[0] = new GroupModel();
		incorrectCodes[1] = new GroupModel();

		incorrectList[0] = new ArrayList();
		incorrectList[1] = new ArrayList();
		
		VContainer cntr = null;
		
		try{
			Hashtable mycntrs = new Hashtable();
						
			for(int i=0 ; i<list.size() ; i++){
				
				cntr = (VContainer)list.get(i);
						
				cntr.stow_position = cntr.bay + "-" + cntr.row + "-" + cntr.tier;
                
                // Bay, Row, Tier 정보 제거 
                if(NullChecker.isNullOrEmpty(cntr.getContainer_no())) {
                    String key = cntr.getKey();
                    
                    // With dashes removed, a key that only spells the position leaves container_no
                    // empty: "01-02-82" becomes "010282", which equals bay 01, row 02, tier 82.
                    // Any other key, for example one of 11 characters, becomes container_no.
                    key = key.replaceAll("-", "").trim();
                    
               
                    if( key.length() == 6 || key.length() == 7) {
                        // The last four characters are read as row and tier, two each, and the two
                        // or three characters before them as the bay.
                        if(key.substring(0, key.length()-4).equals(cntr.getBay())
                           && key.substring(key.length()-4, key.length()-2).equals(cntr.getRow())
                           && key.substring(key.length()-2, key.length()).equals(cntr.getTier())){
                            
                        }
                        else {
                            cntr.setContainer_no(key);
                        }
                    }
                    else {
                        cntr.setContainer_no(key);
                    }
                    
                    
                }
                                
				// A pre_position such as "030406" splits into prebay "03", prerow "04" and pretier
				// "06". Shorter values leave those fields as they were.
				if(cntr.pre_position.trim().length()>=6){
					cntr.prebay 	= cntr.pre_position.substring(0, 2);
					cntr.prerow 	= cntr.pre_position.substring(2, 4);
					cntr.pretier 	= cntr.pre_position.substring(4, 6);
				}
									
				float f = cntr.weight;
				if(cntr.status.equals(CntrProperty.STATUS_LI)){
					if(cntr.wgtgroup.trim().length()>0){
						cntr.weight = f;
					}
					else{
						cntr.weight = f;						
					}					
				}
				else{
					cntr.weight = f;
				}
				
				// Any non-empty IMDG value overrides the cargo type with the dangerous-cargo code.
				if(cntr.imdg.length()>0) cntr.cargo_type = CntrProperty.CARGO_DANGER;
				
				// On a duplicate key, the newer entry is checked and replaces the stored one only
				// when the stored one has a blank pre_position. Otherwise the newer entry is
				// dropped without a check.
				if(mycntrs.get(cntr.key)!=null){
					VContainer cntr2 = (VContainer)mycntrs.get(cntr.key);
					if(cntr2.pre_position.trim().length()==0){
						
						IsCorrectCheck(cntr);
					
						mycntrs.put(cntr.key, cntr);
					}				
				}
				else{
					IsCorrectCheck(cntr);
				
					mycntrs.put(cntr.key, cntr);
				}
			}
			return mycntrs;
		}
		catch(Exception e){
			// Any exception ends the whole parse with null rather than a partial table. The
			// message names the container being handled at that point.
			String msg = "error : "+cntr.container_no+" : "+cntr.key;
			ExceptionHandler.handleException(msg, e);
			return null;
		}	
	}
	
	private static void IsCorrectCheck(VContainer ocntr){
				
		// POD
		if(!DataHelper.IsPodExist(ocntr.getPod())){
			// IsMatched keeps a code from being added twice as a child, while the container key is
			// still recorded each time.
			if(!IsMatched(ocntr.getPod(),0)){				
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getPod());
				incorrectCodes[0].addChild(child);
				incorrectList[0].add(ocntr.key);
			}
			else{
				incorrectList[0].add(ocntr.key);				
			}			
		}			
			
		// POL is checked against the same port list as POD and is recorded in the port group,
		// index 0.
		if(!DataHelper.IsPodExist(ocntr.getPol())){
			if(!IsMatched(ocntr.getPol(),0)){				
				ModifyCodeModel child = new ModifyCodeModel(ocntr.getPol());
				incorrectCodes[0].addChild(child);
				incorrectList[0].add(ocntr.key);
			}					
			else{					
				incorrectList[0].add(ocntr.key);
			}			
		}			
			
		// An empty operator is not treated as unknown.
		if(ocntr.getOperator().length()>0){
			if(!DataHelper.IsOprExist(ocntr.getOperator())){					
				if(!IsMatched(ocntr.getOperator(),1)){
					ModifyCodeModel child = new ModifyCodeModel(ocntr.getOperator());
					incorrectCodes[1].addChild(child);
					incorrectList[1].add(ocntr.key);
				}
				else{
					incorrectList[1].add(ocntr.key);
				}
			}
		}		
	}
		
	/**
	 * Returns true when the code is already a child of group itype, where 0 is ports and 1 is
	 * operators.
	 */
	private static boolean IsMatched(String code, int itype){
		
		ModifyCodeModel child = (ModifyCodeModel)incorrectCodes[itype].getChild().get(code);
		
		if(child!=null) return true;
		
		return false;		
	}
}
