/*
 * Writes edited cell values back into a list of stability model objects, one object per row, with
 * the column number choosing which field is set. The kind of row object is either taken from the
 * first list element when the converter is built or passed in by the caller, and converObject
 * sends each cell to the matching per-type method. Cell text is turned into numbers through the
 * NullChecker helpers, and each object is changed in place, so whoever holds the same list sees
 * the edits. A row at or past the end of the list is ignored, and for the object kinds a column
 * with no case changes nothing.
 */
package com.evratia.client.plan.stability;

import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.stability.WindPress;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Holds only the list and its kind, both fixed at construction with no setters shown, so one
 * instance serves one list of one element type.
 */
public class ContentConverter {

    /**
     * The kind codes are compared only with ==, so they just have to be distinct.
     */
    private final int OBJECT_NONE              = 0;
    private final int OBJECT_INTEGER      	   = 1;
    private final int OBJECT_WEIGHT_DISTRIBUTE = 2;
    private final int OBJECT_CHECK_FRAME       = 3;
    private final int OBJECT_FRAME             = 4;
    private final int OBJECT_WIND_PRESS        = 5;
    /**
     * Public so that callers can pass it to the two-argument constructor. The one-argument
     * constructor never picks it, because a CheckFrame first element always yields
     * OBJECT_CHECK_FRAME.
     */
    public static final int OBJECT_CHECK_FRAME_TM  = 6;
    private final int OBJECT_BONJEAN           = 7;
    private final int OBJECT_SVALUE            = 8;
    private final int OBJECT_HYDROSTATIC       = 9;
    private final int OBJECT_KNCURVE           = 10;
    private final int OBJECT_TANKINFO		   = 11;

    /**
     * Selects the converter method. It stays OBJECT_NONE for a null, empty or unrecognised list,
     * and then converObject does nothing at all.
     */
    private int        kind;
    /**
     * Raw list whose elements are cast per row to the type chosen by kind. Every element must have
     * that type: a mixed list throws ClassCastException when a row of another type is edited.
     */
    private ArrayList  list;


    /**
     * Infers the kind from element 0 only, so the rest of the list is assumed to match it.
     */
    public ContentConverter( ArrayList list ) {
        this.list = list;

        kind = OBJECT_NONE;

        // The size check also keeps list.get(0) from throwing on an empty list.
        if( list != null && list.size() > 0 ){

            if( list.get( 0 ) instanceof int[] ){
                kind = OBJECT_INTEGER;
            } else if( list.get( 0 ) instanceof WeightDistribute ){
                kind = OBJECT_WEIGHT_DISTRIBUTE;
            } else if( list.get( 0 ) instanceof CheckFrame ){
                kind = OBJECT_CHECK_FRAME;
            } else if( list.get( 0 ) instanceof Frame ){
                kind = OBJECT_FRAME;
            } else if( list.get( 0 ) instanceof WindPress ){
                kind = OBJECT_WIND_PRESS;
            }else if( list.get( 0 ) instanceof Bonjean ){
                kind = OBJECT_BONJEAN;
            }else if( list.get( 0 ) instanceof SValue ){
                kind = OBJECT_SVALUE;
            }else if( list.get( 0 ) instanceof Hydrostatic ){
                kind = OBJECT_HYDROSTATIC;
            }else if( list.get( 0 ) instanceof KnCurve ){
                kind = OBJECT_KNCURVE;
            }else if( list.get( 0 ) instanceof TankInfo ){
                kind = OBJECT_TANKINFO;
            }
        }
    }

    /**
     * Trusts the given kind without looking at the elements. A kind that does not match them
     * throws ClassCastException on the first edit, and a null list with any kind but OBJECT_NONE
     * throws NullPointerException at list.size().
     */
    public ContentConverter( ArrayList list, int kind ) {
        this.list = list;
        this.kind = kind;
    }

    /**
     * Row indexes the list and col selects the field. A kind with no branch, including
     * OBJECT_NONE, is silently ignored.
     */
    public void converObject( int row, int col, Object content  ) {

        if( kind == OBJECT_INTEGER ) {
            convertIntegerList( row, col, content );
        } else if( kind == OBJECT_WEIGHT_DISTRIBUTE ) {
            convertWeightDistribute( row, col, content );
        }else if( kind == OBJECT_CHECK_FRAME ) {
            convertCheckFrame( row, col, content );
        }else if( kind == OBJECT_FRAME ) {
            convertFrame( row, col, content );
        }else if( kind == OBJECT_WIND_PRESS ) {
            convertWindPress( row, col, content );
        }else if( kind == OBJECT_CHECK_FRAME_TM ) {
            convertCheckFrameTm( row, col, content );
        }else if( kind == OBJECT_BONJEAN ) {
            convertBonjean( row, col, content );
        }else if( kind == OBJECT_SVALUE ) {
            convertSvalue( row, col, content );
        }else if( kind == OBJECT_HYDROSTATIC ) {
            convertHydrostatic( row, col, content );
        }else if( kind == OBJECT_KNCURVE ) {
            convertKnCurve( row, col, content );
        }else if( kind == OBJECT_TANKINFO ) {
        	convertTankInfo( row, col, content );
        }
    }

    /**
     * Unlike the object kinds, the column is the array index itself, so column 0 is written too.
     * Example: row 2, col 1, "15" stores the parsed 15 into list.get(2)[1].
     */
    private void convertIntegerList( int row, int col, Object content ) {

        // Only upper bounds are checked, so a negative row or col throws from list.get or from the
        // array access.
        if( row >= list.size() ) {
            return;
        }
        int[] iList = (int[]) list.get( row );
        if( col >= iList.length ) {
            return;
        }

        // Content that is not a String must be an Integer; anything else throws
        // ClassCastException, and a null fails in intValue.
        if( content instanceof String ) {
            iList[col] = NullChecker.fixNullStringToZeroInt( (String) content );
        } else {
            iList[col] = ((Integer) content).intValue();
        }
    }

    /**
     * Columns 1 to 5 are handled. Column 0 and any column above 5 fall to the empty default and
     * leave the object unchanged.
     */
    private void convertWeightDistribute( int row, int col, Object content ) {
        WeightDistribute weight = null;
        if( row >= list.size() ) {
            return;
        }
        weight = (WeightDistribute) list.get( row );
        switch( col ) {
            case 1:
                // The text is stored as it is, not parsed; content must be a String or null, or
                // the cast throws.
                weight.setVesselCode( (String) content );
                break;
            case 2:
                weight.setWeight( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 3:
                weight.setLcg( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 4:
                weight.setFwdDist( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 5:
                weight.setAftDist( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            default:

        }
    }


    /**
     * Column 1 is the frame number as text. Columns 2 to 9 set the eight integer values in the
     * order Shrf Sea, Shrf Hbr, Bm Sea, Bm Hbr, each as Pos then Neg.
     */
    private void convertCheckFrame( int row, int col, Object content ) {
        CheckFrame cFrame = null;
        if( row >= list.size() ) {
            return;
        }
        cFrame = (CheckFrame) list.get( row );
        switch( col ) {
            case 1:
                cFrame.setFrameNo( (String) content );
                break;
            case 2:
                cFrame.setShrfSeaPos( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            case 3:
                cFrame.setShrfSeaNeg( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            case 4:
                cFrame.setShrfHbrPos( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            case 5:
                cFrame.setShrfHbrNeg( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            case 6:
                cFrame.setBmSeaPos( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            case 7:
                cFrame.setBmSeaNeg( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            case 8:
                cFrame.setBmHbrPos( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            case 9:
                cFrame.setBmHbrNeg( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            default:

        }
    }

    /**
     * Edits the same CheckFrame type as convertCheckFrame, but columns 2 to 5 go to the Tm values.
     * Column 1 writes the same frame number, so both views edit one shared field.
     */
    private void convertCheckFrameTm( int row, int col, Object content ) {
        CheckFrame cFrame = null;
        if( row >= list.size() ) {
            return;
        }
        cFrame = (CheckFrame) list.get( row );

        switch( col ) {
            case 1:
                cFrame.setFrameNo( (String) content );
                break;
            case 2:
                cFrame.setTmSeaPos( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            case 3:
                cFrame.setTmSeaNeg( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            case 4:
                cFrame.setTmHbrPos( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            case 5:
                cFrame.setTmHbrNeg( NullChecker.fixNullStringToZeroInt( (String) content ) );
                break;
            default:

        }
    }

    /**
     * Columns 1 and 2 are stored as text; columns 3 and 4 are parsed as floats.
     */
    private void convertFrame( int row, int col, Object content ) {
        Frame frame = null;
        if( row >= list.size() ) {
            return;
        }
        frame = (Frame) list.get( row );
        switch( col ) {
            case 1:
                frame.setVesselCode( (String) content );
                break;
            case 2:
                frame.setFrameNo( (String) content );
                break;
            case 3:
                frame.setSpace( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 4:
                frame.setDistance( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            default:

        }
    }

    /**
     * There is no default case; columns outside 1 to 5 match nothing and change nothing.
     */
    private void convertWindPress( int row, int col, Object content ) {
        WindPress wind = null;
        if( row >= list.size() ) {
            return;
        }
        wind = (WindPress) list.get( row );
        switch( col ) {
            case 1:
                wind.setVesselCode( (String) content );
                break;
            case 2:
                wind.setTrim( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 3:
                wind.setDraft( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 4:
                wind.setWindArea( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 5:
                wind.setHeelLever( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
        }
    }


    //Bonjean Curve; the frame number is stored formatted to three decimals
    private void convertBonjean( int row, int col, Object content ) {
        Bonjean bonjean = null;
        // DecimalFormat(String) uses the default locale's symbols, so the stored frame number may
        // use a comma as the decimal separator.
        DecimalFormat df3 = new DecimalFormat( "0.000" );
        if( row >= list.size() ) {
            return;
        }
        bonjean = (Bonjean) list.get( row );
        switch( col ) {
            case 1:
                // The value is parsed and then reformatted. Example: "12.5" becomes "12.500", and
                // "0.5" becomes "0.500" because the pattern forces at least one integer digit. A
                // fourth decimal is rounded with DecimalFormat's default half-even mode.
                bonjean.setFrameNo( df3.format( NullChecker.fixNullStringToZeroFloat( (String) content ) ) );
                break;
            case 2:
                bonjean.setDraft( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 3:
                bonjean.setArea( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
        }
    }

    //SValue
    private void convertSvalue( int row, int col, Object content ) {
        SValue sValue = null;
        if( row >= list.size() ) {
            return;
        }
        // Every column from 1 to 5 is numeric, so each content must be a String or null.
        sValue = (SValue) list.get( row );
        switch( col ) {
            case 1:
                sValue.setDraft( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 2:
                sValue.setBuoyancy( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 3:
                sValue.setBuoyancyTrim( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 4:
                sValue.setBuoyancyMoment( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 5:
                sValue.setBmtTrim( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
        }
    }

    //Hydrostatic
    private void convertHydrostatic( int row, int col, Object content ) {
        Hydrostatic hydro = null;
        if( row >= list.size() ) {
            return;
        }
        // Columns 1 to 8 set floats in a fixed order that must match the order of the table's
        // columns.
        hydro = (Hydrostatic) list.get( row );
        switch( col ) {
            case 1:
                hydro.setTrim( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 2:
                hydro.setDisplacement( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 3:
                hydro.setDraft( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 4:
                hydro.setMtc( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 5:
                hydro.setLcb( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 6:
                hydro.setLcf( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 7:
                hydro.setKmt( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 8:
                hydro.setTpc( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
        }
    }

    //KnCurve
    private void convertKnCurve( int row, int col, Object content ) {
        KnCurve knCurve = null;
        if( row >= list.size() ) {
            return;
        }
        // Columns 1 to 3 go through the switch, and the KN columns are handled after it by index
        // arithmetic rather than by one case each.
        knCurve = (KnCurve) list.get( row );

        switch( col ) {
            case 1:
                knCurve.setVesselCode( (String) content );
                break;
            case 2:
                knCurve.setTrim( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
            case 3:
                knCurve.setBasisValue( NullChecker.fixNullStringToZeroFloat( (String) content ) );
                break;
        }
        // columns 4..10 map onto the KN list entries 0..6
        if( col > 3 && col < 11 ) {
            // List.set replaces an existing entry and does not append, so getKnList must already
            // hold seven entries for column 10 to work; a shorter list throws
            // IndexOutOfBoundsException.
            knCurve.getKnList().set( col - 4, NullChecker.fixNullStringToZeroFloat( (String) content ) );
        }
    }
    
    /**
     * Columns 1 to 11 mix types: the columns with Idx and TkNo use the integer parser, the columns
     * with VesselCode, TkName and TkType store the text unchanged, and the rest parse floats.
     */
    private void convertTankInfo( int row, int col, Object content ) {
    	TankInfo tkInfo = null;
        if( row >= list.size() ) {
            return;
        }
        tkInfo = (TankInfo) list.get( row );
        switch( col ) {
	        case 1:
	        	tkInfo.setIdx( NullChecker.fixNullStringToZeroInt( (String) content ) );
	        	break;
	        case 2:
	        	tkInfo.setVesselCode( (String) content );
	        	break;
	        case 3:
	        	tkInfo.setTkNo( NullChecker.fixNullStringToZeroInt( (String) content ) );
	        	break;
	        case 4:
	        	tkInfo.setTkName( (String) content );
	        	break;
	        case 5:
	        	tkInfo.setCapacity( NullChecker.fixNullStringToZeroFloat( (String) content ) );
	        	break;
	        case 6:
	        	tkInfo.setTkType( (String) content );
	        	break;
	        case 7:
	        	tkInfo.setTTCG( NullChecker.fixNullStringToZeroFloat( (String) content ) );
	        	break;
	        case 8:
	        	tkInfo.setFwdDist( NullChecker.fixNullStringToZeroFloat( (String) content ) );
	        	break;
	        case 9:
	        	tkInfo.setAftDist( NullChecker.fixNullStringToZeroFloat( (String) content ) );
	        	break;
	        case 10:
	        	// The text is parsed as a float and then cast, which truncates toward zero: "2.9"
	        	// stores 2 and "-1.5" stores -1, whereas the integer parser used for columns 1 and
	        	// 3 is not used here.
	        	tkInfo.setMidPrt( (int) NullChecker.fixNullStringToZeroFloat( (String) content ) );
	        	break;
	        case 11:
	        	tkInfo.setMidStb( (int) NullChecker.fixNullStringToZeroFloat( (String) content ) );
	        	break;
        }
    }
}
