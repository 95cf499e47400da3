/*
 * Orders the rows of JFace viewers by a chosen column, for plain String arrays and for each model
 * type imported here. A caller picks the column with setColumn, which also flips or resets the
 * direction, and getDirection reports that direction as an SWT sort constant; the viewer then
 * calls compare for each pair of rows. compare picks a branch by the runtime type of the first
 * element and maps the column index to one getter. Most branches turn the getter values into -1, 0
 * or 1 through the compTo overloads, which read strings as numbers via StrToFloat. The sign is
 * flipped at the end when the direction is descending.
 */
package com.evratia.client.define.common.ui.grid;

import com.evratia.client.define.view.obj.LcgModel;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DownFloodingAngle;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.stability.WindPress;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Hatch;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * Holds the current sort column and direction between calls, so the same instance must receive
 * both the setColumn calls and the viewer's compare calls for a column click to change the order.
 */
public class DefineComparator extends ViewerComparator {
    
    /**
     * Column index that the next compare reads; 0 selects cell 0 of a String[] row but falls to
     * the default case (result 0) in every model type branch, since those start at case 1.
     */
    private int propertyIndex;
    /**
     * Direction value that makes compare negate its result; the only other value toggling reaches
     * is 0.
     */
    private static final int DESCENDING = 1;
    /**
     * Holds only 1 or 0, because setColumn either assigns DESCENDING or replaces the value with 1
     * - direction.
     */
    private int direction = DESCENDING;

    public DefineComparator() {
        this.propertyIndex = 0;
        direction = DESCENDING;
    }

    /**
     * Maps the internal 1/0 flag to SWT.DOWN or SWT.UP, the constants an SWT table or grid column
     * takes for its sort indicator.
     */
    public int getDirection() {
      return direction == 1 ? SWT.DOWN : SWT.UP;
    }

    /**
     * Repeated calls with the same column alternate 1, 0, 1 and so on; since the constructor
     * starts at column 0 with 1, a first setColumn(0) switches straight to 0, while a first
     * setColumn(3) stays at 1.
     */
    public void setColumn(int column) {
      if (column == this.propertyIndex) {
        // Same column as last sort; toggle the direction
        direction = 1 - direction;
      } else {
        // New column; start with a descending sort
        this.propertyIndex = column;
        direction = DESCENDING;
      }
    }
    
    /**
     * Returns the chosen getter comparison, negated when descending; for two ImdgRestrict rows on
     * column 2 where p1's cargo orders first, rc starts negative and becomes positive under the
     * starting descending direction.
     */
    @SuppressWarnings("unused")
    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        // Stays 0 when e1 matches no branch, so elements of any other type compare equal.
        int rc = 0;
        
        // The branch is chosen from e1 alone and e2 is cast to the same type, so both elements
        // must share that type or the cast throws ClassCastException.
        if (e1 instanceof String[]) {
            String[] p1 = (String[])e1;
            String[] p2 = (String[])e2;
            // String rows compare lexicographically on the cell at propertyIndex, so "10" sorts
            // before "9"; every row needs more than propertyIndex cells.
            rc = p1[propertyIndex].compareTo(p2[propertyIndex]);
        }else if(e1 instanceof ImdgRestrict){
            ImdgRestrict p1 = (ImdgRestrict) e1;
            ImdgRestrict p2 = (ImdgRestrict) e2;
            // These getters are ordered by their own compareTo rather than compTo, so their values
            // are not parsed as numbers.
            switch (propertyIndex) {			
            case 1:				
                rc = p1.getImdgList().compareTo(p2.getImdgList());				
                break;						
            case 2:				
                rc = p1.getCargo().compareTo(p2.getCargo());				
                break;
    		case 3:				
                rc = p1.getFlashPoint().compareTo(p2.getFlashPoint());				
                break;						
            case 4:				
                rc = p1.getCntrType().compareTo(p2.getCntrType());				
                break;
    		case 5:				
                rc = p1.getArea().compareTo(p2.getArea());				
                break;						
            case 6:				
                rc = p1.getRestrictBays().compareTo(p2.getRestrictBays());				
                break;  
    		default:				
                rc = 0;					
            }
        }else if(e1 instanceof WeightDistribute){
            WeightDistribute p1 = (WeightDistribute) e1;
            WeightDistribute p2 = (WeightDistribute) e2;
			// Each case maps one column to one getter, and compTo reduces the pair to -1, 0 or 1
			// whatever the getter's type among int, float and String.
			switch (propertyIndex) {			
			case 1:
				rc = compTo(p1.getVesselCode(), p2.getVesselCode());
				break;
			case 2:				
                rc = compTo(p1.getWeight(), p2.getWeight());			
				break;		
			case 3:
				rc = compTo(p1.getLcg(), p2.getLcg());
				break;
			case 4:
				rc = compTo(p1.getFwdDist(), p2.getFwdDist());
				break;
			case 5:				
                rc = compTo(p1.getAftDist(), p2.getAftDist());			
				break;			   
			default:				
                rc = 0;				
			}
        }else if(e1 instanceof CheckFrame){
            CheckFrame p1 = (CheckFrame) e1;
            CheckFrame p2 = (CheckFrame) e2;
            switch (propertyIndex) {			
            case 1:				
                rc = compTo(p1.getVesselCode(), p2.getVesselCode());				
                break;            
            case 2:				
                rc = compTo(p1.getFrameNo(), p2.getFrameNo());				
                break;
    		case 3:				
                rc = compTo(p1.getShrfSeaPos(), p2.getShrfSeaPos());				
                break;						
            case 4:				
                rc = compTo(p1.getShrfSeaNeg(), p2.getShrfSeaNeg());				
                break;
            case 5:				
                rc = compTo(p1.getShrfHbrPos(), p2.getShrfHbrPos());				
                break;						
            case 6:				
                rc = compTo(p1.getShrfHbrNeg(), p2.getShrfHbrNeg());				
                break;
    		case 7:				
                rc = compTo(p1.getBmSeaPos(), p2.getBmSeaPos());				
                break;						
            case 8:				
                rc = compTo(p1.getBmSeaNeg(), p2.getBmSeaNeg());				
                break;
    		case 9:				
                rc = compTo(p1.getBmHbrPos(), p2.getBmHbrPos());				
                break;						
            case 10:				
                rc = compTo(p1.getBmHbrNeg(), p2.getBmHbrNeg());				
                break;
    		case 11:				
                rc = compTo(p1.getTmSeaPos(), p2.getTmSeaPos());				
                break;						
            case 12:				
                rc = compTo(p1.getTmSeaNeg(), p2.getTmSeaNeg());				
                break;
            case 13:				
                rc = compTo(p1.getTmHbrPos(), p2.getTmHbrPos());				
                break;						
            case 14:				
                rc = compTo(p1.getTmHbrNeg(), p2.getTmHbrNeg());				
                break;
    		default:				
                rc = 0;					
            }
        }else if(e1 instanceof Frame){
            Frame p1 = (Frame) e1;
            Frame p2 = (Frame) e2;
            switch (propertyIndex) {			
            case 1:				
                rc = compTo(p1.getVesselCode(), p2.getVesselCode());	
                rc = compTo(p1.getFrameNo(), p2.getFrameNo());	
                break;
            case 2:				
                rc = compTo(p1.getFrameNo(), p2.getFrameNo());		
                break;						
            case 3:				
                rc = compTo(p1.getDistance(), p2.getDistance());		
                break;						
            case 4:				
                // The booleans are compared as text, so "false" sorts before "true".
                rc = String.valueOf(p1.isCheckFrame()).compareTo(String.valueOf(p2.isCheckFrame()));				
                break;
    		default:				
                rc = 0;					
            }
        }else if(e1 instanceof WindPress){
            WindPress p1 = (WindPress) e1;
            WindPress p2 = (WindPress) e2;
			switch (propertyIndex) {			
			case 1:
				// Vessel code here goes through its own compareTo rather than compTo's numeric
				// parse.
				rc = p1.getVesselCode().compareTo(p2.getVesselCode());
				break;
			case 2:				
                rc = compTo(p1.getTrim(), p2.getTrim());			
				break;
			case 3:				
                rc = compTo(p1.getDraft(), p2.getDraft());			
				break;
			case 4:				
                rc = compTo(p1.getWindArea(), p2.getWindArea());			
				break;
			case 5:				
                rc = compTo(p1.getHeelLever(), p2.getHeelLever());				
                break;
			default:				
                rc = 0;					
			}
        }else if(e1 instanceof Bonjean){
            Bonjean p1 = (Bonjean) e1;
            Bonjean p2 = (Bonjean) e2;
			switch (propertyIndex) {			
			case 1:
				rc = compTo(p1.getVesselCode(), p2.getVesselCode());
				break;
			case 2:				
                rc = compTo(p1.getFrameNo(), p2.getFrameNo());			
				break;
			case 3:				
                rc = compTo(p1.getDraft(), p2.getDraft());			
				break;
			case 4:				
                rc = compTo(p1.getArea(), p2.getArea());				
                break;
			default:				
                rc = 0;					
			}
        }else if(e1 instanceof SValue){
            SValue p1 = (SValue) e1;
            SValue p2 = (SValue) e2;
            switch (propertyIndex) {			
            case 1:				
                rc = compTo(p1.getVesselCode(), p2.getVesselCode());								
                rc = compTo(p1.getFrameNo(), p2.getFrameNo());	
                break;
            case 2:				
                rc = compTo(p1.getFrameNo(), p2.getFrameNo());		
                break;						
            case 3:				
                rc = compTo(p1.getDraft(), p2.getDraft());				
                break;
    		case 4:				
                rc = compTo(p1.getBuoyancy(), p2.getBuoyancy());				
                break;						
            case 5:				
                rc = compTo(p1.getBuoyancyTrim(), p2.getBuoyancyTrim());				
                break;
    		case 6:				
                rc = compTo(p1.getBuoyancyMoment(), p2.getBuoyancyMoment());				
                break;						
            case 7:				
                rc = compTo(p1.getBmtTrim(), p2.getBmtTrim());				
                break;
    		default:				
                rc = 0;					
            }
        }else if(e1 instanceof Hydrostatic){
            Hydrostatic p1 = (Hydrostatic) e1;
            Hydrostatic p2 = (Hydrostatic) e2;
            switch (propertyIndex) {			
            case 1:				
                rc = compTo(p1.getVesselCode(), p2.getVesselCode());								
                break;
            case 2:				
                rc = compTo(p1.getTrim(), p2.getTrim());		
                break;						
            case 3:				
                rc = compTo(p1.getDisplacement(), p2.getDisplacement());				
                break;
    		case 4:				
                rc = compTo(p1.getDraft(), p2.getDraft());				
                break;						
            case 5:				
                rc = compTo(p1.getMtc(), p2.getMtc());				
                break;
    		case 6:				
                rc = compTo(p1.getLcb(), p2.getLcb());				
                break;						
            case 7:				
                rc = compTo(p1.getLcf(), p2.getLcf());				
                break;
            case 8:				
                rc = compTo(p1.getKmt(), p2.getKmt());			
                break;
            case 9:				
                rc = compTo(p1.getTpc(), p2.getTpc());				
                break;
    		default:				
                rc = 0;					
            }
        }else if(e1 instanceof Hatch){ 
            Hatch hatch = (Hatch) e1; 
            Hatch hatch1 = (Hatch) e2; 
            rc = 0;
        }else if(e1 instanceof KnCurve){
            KnCurve p1 = (KnCurve) e1;
            KnCurve p2 = (KnCurve) e2;
            switch (propertyIndex) {			
            case 1:				
                rc = compTo(p1.getVesselCode(), p2.getVesselCode());				
                break;
            case 2:				
                rc = compTo(p1.getTrim(), p2.getTrim());		
                break;						
            case 3:				
                rc = compTo(p1.getBasisValue(), p2.getBasisValue());				
                break;
    		case 4:				
                // Columns 4 to 11 read the KN list at propertyIndex - 4, so column 4 uses element
                // 0 and column 11 element 7; each entry must be a Float and each list needs at
                // least propertyIndex - 3 entries.
                rc = compTo(((Float) p1.getKnList().get(propertyIndex - 4)).floatValue(), ((Float) p2.getKnList().get(propertyIndex - 4)).floatValue());				
                break;						
            case 5:				
                rc = compTo(((Float) p1.getKnList().get(propertyIndex - 4)).floatValue(), ((Float) p2.getKnList().get(propertyIndex - 4)).floatValue());				
                break;
    		case 6:				
                rc = compTo(((Float) p1.getKnList().get(propertyIndex - 4)).floatValue(), ((Float) p2.getKnList().get(propertyIndex - 4)).floatValue());				
                break;						
            case 7:				
                rc = compTo(((Float) p1.getKnList().get(propertyIndex - 4)).floatValue(), ((Float) p2.getKnList().get(propertyIndex - 4)).floatValue());				
                break;
            case 8:				
                rc = compTo(((Float) p1.getKnList().get(propertyIndex - 4)).floatValue(), ((Float) p2.getKnList().get(propertyIndex - 4)).floatValue());				
                break;
            case 9:				
                rc = compTo(((Float) p1.getKnList().get(propertyIndex - 4)).floatValue(), ((Float) p2.getKnList().get(propertyIndex - 4)).floatValue());				
                break;
            case 10:				
                rc = compTo(((Float) p1.getKnList().get(propertyIndex - 4)).floatValue(), ((Float) p2.getKnList().get(propertyIndex - 4)).floatValue());				
                break;
            case 11:				
                rc = compTo(((Float) p1.getKnList().get(propertyIndex - 4)).floatValue(), ((Float) p2.getKnList().get(propertyIndex - 4)).floatValue());				
                break;
            default:				
                rc = 0;					
            }
        }else if(e1 instanceof TankVolume){
            TankVolume p1 = (TankVolume) e1;
            TankVolume p2 = (TankVolume) e2;
            switch (propertyIndex) {
            case 1:
                rc = compTo(p1.getIdx(), p2.getIdx());
                break;
            case 2:                
                rc = compTo(p1.getVesselCode(), p2.getVesselCode());               
                break;            
            case 3:
            {
                // Groups tanks by tkNo divided by 100 with integer division: "1203" and "1299"
                // both give 12 and sort together, and a null or empty tkNo counts as group 0.
                String a = "";
                String b = "";
                if (!NullChecker.isNullOrEmpty(p1.getTkNo())) {
                    // parseInt needs a whole-number string here; non-empty text such as "12A"
                    // throws NumberFormatException out of compare.
                    a = String.valueOf(Integer.parseInt(p1.getTkNo()) / 100);
                } else {
                    a = "0";
                }

                if (!NullChecker.isNullOrEmpty(p2.getTkNo())) {
                    b = String.valueOf(Integer.parseInt(p2.getTkNo()) / 100);
                } else {
                    b = "0";
                }
                // The group numbers go back through compTo(String, String), which parses them as
                // floats, so group 9 sorts before group 12.
                rc = compTo(a, b);
                break;
            }
            case 4:                
                // Unlike column 3, this compares the full tank number, so "1203" sorts before
                // "1299".
                rc = compTo(p1.getTkNo(), p2.getTkNo());                
                break;            
            case 5:                
                // Tank names keep their own compareTo order and are not parsed as numbers.
                rc = p1.getTkName().compareTo(p2.getTkName());                
                break;                        
            case 6:                
                rc = compTo(p1.getLevel(), p2.getLevel());                
                break;
            case 7:                
                rc = compTo(p1.getVolumn(), p2.getVolumn());                
                break;
            case 8:
                rc = compTo(p1.getTLCG(), p2.getTLCG());                
                break;                        
            case 9:                
                rc = compTo(p1.getTVCG(), p2.getTVCG());                
                break;
            case 10:                
                rc = compTo(p1.getTTCG(), p2.getTTCG());                
                break;                        
            case 11:                
                rc = compTo(p1.getTFSM(), p2.getTFSM());                
                break; 
            default:
                rc = 0;
            }
        }else if(e1 instanceof TankInfo){
            TankInfo p1 = (TankInfo) e1;
            TankInfo p2 = (TankInfo) e2;
            switch (propertyIndex) {
            case 1:
                rc = compTo(p1.getIdx(), p2.getIdx());
                break;
            case 2:                
                rc = p1.getVesselCode().compareTo(p2.getVesselCode());
                break;
            case 3:                
                rc = compTo(p1.getTkNo(), p2.getTkNo());                
                break;                        
            case 4:                
                rc = p1.getTkName().compareTo(p2.getTkName());                
                break;
            case 5:                
                rc = compTo(p1.getCapacity(), p2.getCapacity());                
                break;
            case 6:                
                rc = p1.getTkType().compareTo(p2.getTkType());                
                break;
            case 7:                
                rc = compTo(p1.getTTCG(), p2.getTTCG());                
                break;                        
            case 8:                
                rc = compTo(p1.getFwdDist(), p2.getFwdDist());                
                break;
            case 9:    
                rc = compTo(p1.getAftDist(), p2.getAftDist());                
                break;
            case 10:                
                rc = compTo(p1.getMidPrt(), p2.getMidPrt());                
                break;
            case 11:                
                rc = compTo(p1.getMidStb(), p2.getMidStb());                
                break; 
            default:
                rc = 0;
            }
        }else if (e1 instanceof LcgModel) {
            LcgModel p1 = (LcgModel) e1;
            LcgModel p2 = (LcgModel) e2;
            switch (propertyIndex) {
            case 1:
                rc = compTo(p1.getBayNo(), p2.getBayNo());
                break;
            case 2:
                rc = p1.getType().compareTo(p2.getType());
                break;
            case 3:
                rc = compTo(p1.getLcg(), p2.getLcg());
                break;
            default:
                rc = 0;
            }
        }else if(e1 instanceof Bay){
            Bay p1 = (Bay) e1;
            Bay p2 = (Bay) e2;
            switch (propertyIndex) {            
            case 1:                
                rc = p1.getVesselCode().compareTo(p2.getVesselCode());
                break;
            case 2:                
                rc = compTo(p1.getBayNo(), p2.getBayNo());
                break;
            case 3:
                rc = compTo(p1.getBaySize(), p2.getBaySize());
                break;
            case 4:
                rc = compTo(p1.getHatchNo(), p2.getHatchNo());
                break;
            case 5:
                rc = compTo(p1.getHoldNo(), p2.getHoldNo());
                break;
            case 6:
                rc = compTo(p1.getMaxHoldTier(), p2.getMaxHoldTier());
                break;
            case 7:
                rc = compTo(p1.getUnMixedHatch(), p2.getUnMixedHatch());
                break;
            default:
                rc = 0;
            }
        }else if(e1 instanceof DownFloodingAngle){
            DownFloodingAngle p1 = (DownFloodingAngle) e1;
            DownFloodingAngle p2 = (DownFloodingAngle) e2;
            switch (propertyIndex) {
            case 1:
                rc = compTo(p1.getVesselCode(), p2.getVesselCode());
                break;
            case 2:
                rc = compTo(p1.getBasisValue(), p2.getBasisValue());
                break;
            case 3:
                rc = compTo(p1.getFloodingAngel(), p2.getFloodingAngel());
                break;
            default:
                rc = 0;
            }

        }
        
        // Negation turns -1 into 1 and the reverse but leaves 0 at 0, so ties and unlisted columns
        // stay tied in both directions.
        if (direction == DESCENDING) {
            rc = -rc;
        }

        return rc;
    }

    /**
     * Returns only -1, 0 or 1; a plain a - b could overflow for values far apart, such as
     * Integer.MIN_VALUE and 1.
     */
    public int compTo(int a, int b) {
        if (a < b) {
            return -1;
        } else if (a > b) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * NaN makes both tests false, so any comparison that involves NaN returns 0.
     */
    public int compTo(float a, float b) {
        if (a < b) {
            return -1;
        } else if (a > b) {
            return 1;
        } else {
            return 0;
        }
    }
    
    // Compares the strings as numbers; unparsable values count as 0
    public int compTo(String a, String b) {
        // With a = "2.5" and b = "abc", c is 2.5 and d is 0, so the result is 1.
        float c = StrToFloat(a);
        float d = StrToFloat(b);
        if (c < d) {
            return -1;
        } else if (c > d) {
            return 1;
        } else {
            return 0;
        }
    }
    
    /**
     * Float.parseFloat throws NullPointerException for null and NumberFormatException for bad
     * text; catching Exception turns both into 0, so null, empty and non-numeric values rank with
     * a real 0.
     */
    public float StrToFloat(String a) {
        float k = 0;
        try {
            k = Float.parseFloat(a);
        } catch (Exception e) {
            k = 0;
        }
        return k;
    }
    

}
