/*
 * Maps an IMDG dangerous-goods class string to a small int code and then to a class icon loaded
 * through the plugin Activator. getDgClassIndex normalises the text and returns one of the CLASS_
 * codes, or 0 when nothing matches. getLabelImage feeds that code into a switch that builds a gif
 * path from a class part and a size part. DG_ALL lists the class strings with an empty first
 * entry.
 */
package com.evratia.client.common.constants;

import com.evratia.client.common.Activator;

import org.eclipse.swt.graphics.Image;

public class IMDG {
	/**
	 * Selects the gif suffix in getLabelImage; any other int falls back to the 16 variant.
	 */
	public static final int SIZE_16 = 0;
	public static final int SIZE_32 = 1;
	public static final int SIZE_64 = 2;
	
	/**
	 * Codes returned by getDgClassIndex and switched on in getLabelImage; 0 is kept free to mean
	 * an unmatched class.
	 */
	public static final int CLASS_11 = 1;
	public static final int CLASS_12 = 2;
	public static final int CLASS_15 = 3;
	public static final int CLASS_13 = 4;
	public static final int CLASS_16 = 5;
	public static final int CLASS_14 = 6;
	public static final int CLASS_21 = 7;
	public static final int CLASS_22 = 8;
	public static final int CLASS_23 = 9;
	public static final int CLASS_3 = 10;
	public static final int CLASS_41 = 11;
	public static final int CLASS_42 = 12;
	public static final int CLASS_43 = 13;
	public static final int CLASS_51 = 14;
	public static final int CLASS_52 = 15;
	public static final int CLASS_61 = 16;
	public static final int CLASS_62 = 17;
	public static final int CLASS_7 = 18;
	public static final int CLASS_8 = 19;
	public static final int CLASS_9 = 20;
	
	/**
	 * getDgClassIndex compares these with their dots removed.
	 */
	private static String DG_1_1 = "1.1";
	private static String DG_1_2 = "1.2";
	private static String DG_1_5 = "1.5";
	private static String DG_1_3 = "1.3";
	private static String DG_1_4 = "1.4";
	private static String DG_1_6 = "1.6";
	private static String DG_2 = "2";
	private static String DG_2_1 = "2.1";
	private static String DG_2_2 = "2.2";
	private static String DG_2_3 = "2.3";
	private static String DG_3 = "3";
	private static String DG_4_1 = "4.1";
	private static String DG_4_2 = "4.2";
	private static String DG_4_3 = "4.3";
	private static String DG_5_1 = "5.1";
	private static String DG_5_2 = "5.2";
	private static String DG_6_1 = "6.1";
	private static String DG_6_2 = "6.2";
	private static String DG_7 = "7";
	private static String DG_8 = "8";
	private static String DG_9 = "9";
	
	/**
	 * getLabelImage returns null for the leading empty entry.
	 */
	public static String[] DG_ALL = 
		{
			"",
			DG_1_1,		//class 1.1
			DG_1_2,		//class 1.2
			DG_1_5,		//class 1.5
			DG_1_3,		//class 1.3
			DG_1_6,		//class 1.6
			DG_1_4,		//class 1.4
			
			DG_2,		//class 2
			DG_2_1,		//class 2.1
			DG_2_2,		//class 2.2
			DG_2_3,		//class 2.3
			
			DG_3,		//class 3
			
			DG_4_1,		//class 4.1
			DG_4_2,		//class 4.2
			DG_4_3,		//class 4.3
			
			DG_5_1,		//class 5.1
			DG_5_2,		//class 5.2
			
			DG_6_1,		//class 6.1
			DG_6_2,		//class 6.2
			
			DG_7,		//class 7
			
			DG_8,		//class 8
			
			DG_9		//class 9
		};
	
	public static int getDgClassIndex(String imdgClass){
		// Removing dots lets "1.1" and "11" both resolve to CLASS_11.
		imdgClass = imdgClass.replace(".", "");
		
		if( imdgClass.equals(DG_1_1.replace(".", "")) ){
			return CLASS_11;
		} 
		else if( imdgClass.equals(DG_1_2.replace(".", "")) ){
			return CLASS_12;
		} 
		else if( imdgClass.equals(DG_1_3.replace(".", "")) ){
			return CLASS_13;
		} 
		else if( imdgClass.equals(DG_1_4.replace(".", "")) ){
			return CLASS_14;
		} 
		else if( imdgClass.equals(DG_1_5.replace(".", "")) ){
			return CLASS_15;
		} 
		else if( imdgClass.equals(DG_1_6.replace(".", "")) ){
			return CLASS_16;
		} 
		else if( imdgClass.equals(DG_2_1.replace(".", "")) ){
			return CLASS_21;
		} 
		else if( imdgClass.equals(DG_2_2.replace(".", "")) ){
			return CLASS_22;
		} 
		else if( imdgClass.equals(DG_2_3.replace(".", "")) ){
			return CLASS_23;
		} 
		else if( imdgClass.equals(DG_3) ){
			return CLASS_3;
		} 
		else if( imdgClass.equals(DG_4_1.replace(".", "")) ){
			return CLASS_41;
		} 
		else if( imdgClass.equals(DG_4_2.replace(".", "")) ){
			return CLASS_42;
		} 
		else if( imdgClass.equals(DG_4_3.replace(".", "")) ){
			return CLASS_43;
		} 
		else if( imdgClass.equals(DG_5_1.replace(".", "")) ){
			return CLASS_51;
		} 
		else if( imdgClass.equals(DG_5_2.replace(".", "")) ){
			return CLASS_52;
		} 
		else if( imdgClass.equals(DG_6_1.replace(".", "")) ){
			return CLASS_61;
		} 
		else if( imdgClass.equals(DG_6_2.replace(".", "")) ){
			return CLASS_62;
		} 
		else if( imdgClass.equals(DG_7) ){
			return CLASS_7;
		} 
		else if( imdgClass.equals(DG_8) ){
			return CLASS_8;
		} 
		else if( imdgClass.equals(DG_9) ){
			return CLASS_9;
		}
		else if( imdgClass.contains(DG_2) ){
			return CLASS_21;
		}
		else{
			// A 0 matches no case in getLabelImage, so the path gets no class part.
			return 0;
		}
	}
	
	public static Image getLabelImage( String imdgClass, int imageSize  ){
		
		// Only the empty string stops here; a null goes on to getDgClassIndex, whose replace call
		// then throws a NullPointerException.
		if( "".equals( imdgClass ) ) return null;
		
		String classImage = "icons/imdg/imdg";
		int imdgValue = getDgClassIndex( imdgClass );
		
		switch(imdgValue){
			// Classes 1.1, 1.2 and 1.3 share one icon, while 1.4, 1.5 and 1.6 each have their own.
			case CLASS_11:
			case CLASS_12:
			case CLASS_13:
				classImage += "1x_";
				break;
			case CLASS_15:
				classImage += "15_";
				break;
			case CLASS_16:
				classImage += "16_";
				break;
			case CLASS_14:
				classImage += "14_";
				break;
			case CLASS_21:
				classImage += "21_";
				break;
			case CLASS_22:
				classImage += "22_";
				break;
			case CLASS_23:
				classImage += "23_";
				break;
			case CLASS_3:
				classImage += "3_";
				break;
			case CLASS_41:
				classImage += "41_";
				break;
			case CLASS_42:
				classImage += "42_";
				break;
			case CLASS_43:
				classImage += "43_";
				break;
			case CLASS_51:
				classImage += "51_";
				break;
			case CLASS_52:
				classImage += "52_";
				break;
			case CLASS_61:
				classImage += "61_";
				break;
			case CLASS_62:
				classImage += "62_";
				break;
			case CLASS_7:
				classImage += "7_";
				break;
			case CLASS_8:
				classImage += "8_";
				break;
			case CLASS_9:
				classImage += "9_";
				break;
		}
		
		// For example, "5.1" with SIZE_32 gives "icons/imdg/imdg51_32.gif", and an unmatched class
		// with SIZE_16 gives "icons/imdg/imdg16.gif".
		switch(imageSize){
			case SIZE_16:
				classImage += "16.gif";
				break;
			case SIZE_32:
				classImage += "32.gif";
				break;
			case SIZE_64:
				classImage += "64.gif";
				break;
			default:
				classImage += "16.gif";
				break;
		}
		
		// Each call creates a new SWT Image, and SWT requires the caller to dispose it.
		return Activator.getImageDescriptor(classImage).createImage();
	}
	
	
}
