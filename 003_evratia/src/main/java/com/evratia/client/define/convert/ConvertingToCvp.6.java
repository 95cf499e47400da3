package com.evratia.client.define.convert;

/**
 * Holds private tables that turn nibble-packed integer location codes into single digits and
 * three-digit strings.
 */
public class ConvertingToCvp {
	
	/**
	 * Keys 1, 2, 3, 4, 5, 8, 10 and 12 map to "6", "7", "1", "4", "2", "5", "3" and "8"; any other
	 * value, including 0 and negatives, gives "0".
	 */
	private String Change_ThirdTier(int tTcode){ // 3rd tier location 	
        String xCode;
        switch(tTcode)
        { 
            case 1 :
            	xCode = "6";
            	break;
            case 2 :
            	xCode = "7";
            	break;
            case 3 :
            	xCode = "1";
            	break;
            case 4 :
            	xCode = "4";
            	break;
            case 5 :
            	xCode = "2";
            	break;
            case 8 :
            	xCode = "5";
            	break;
            case 10 :
            	xCode = "3";
            	break;
            case 12:
            	xCode = "8";
            	break;
            default : xCode = "0"; 
        }        
        return xCode;
	}
	
	/**
	 * Same digits as Change_ThirdTier with every key multiplied by 16, so it reads bits 4–7 only
	 * after the low nibble has been subtracted; a value with low bits still set gives "0".
	 */
	private String Change_SecondTier(int sTcode){ // 2nd tier location
        String xCode;
        switch(sTcode)
        {
            case 16 :
            	xCode = "6" ;
                break;
            case 32 :
            	xCode = "7";
            	break;
            case 48 :
            	xCode = "1";
            	break;
            case 64 :
            	xCode = "4";
            	break;
            case 80 :
            	xCode = "2";
            	break;
            case 128 :
            	xCode = "5";
            	break;
            case 160 :
            	xCode = "3";
            	break;
            case 192:
            	xCode = "8";
            	break;
            default : 
            	xCode = "0";
        }               
        return xCode;
	}
	
	/**
	 * The table matches Change_ThirdTier digit for digit.
	 */
	private String Change_First(int tTcode){ // 1st tier location
        String xCode;
        switch(tTcode)
        {
            case 1 :
            	xCode = "6";
            	break;
            case 2 :
            	xCode = "7";
            	break;
            case 3 :
            	xCode = "1";
            	break;
            case 4 :
            	xCode = "4";
            	break;
            case 5 :
            	xCode = "2";
            	break;
            case 8 :
            	xCode = "5";
            	break;
            case 10 :
            	xCode = "3";
            	break;
            case 12:
            	xCode = "8";
            	break;
            default : 
            	xCode = "0";
        }        
        return xCode;
	}
	
	/**
	 * Builds three characters: the first from the low nibble, the second from bits 4–7 and the
	 * third from bits 8 and up.
	 */
	private String Change_LashingCode(int vCode){ // maps a lashing value to a three-digit code
        String sChCode;
        int k;
        int sMod;
        int sMod2;
        float k1;
        float k2;
        
        // The low nibble selects the leading digit, using the same digit each tier table gives for
        // that key.
        switch(vCode % 16)
        {
            case 1 :
            	
            	// Below 16 only the low nibble is set, so the other two digits are "0"; in the
            	// next branch 49 gives 49 - 1 = 48, which maps to "1", so the result is "610".
            	if (vCode / 16 < 1)
            		sChCode = "600";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "6" + String.valueOf(sMod = Integer.valueOf(this.Change_SecondTier(vCode -1))) + "0";
            	else
            	{
            		// Multiplying the bits-8-and-up quotient by 16 moves it onto the second-tier
            		// keys, e.g. 3 * 16 = 48 gives "1".
            		k = ((vCode - 1)/256)*16;            		
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k));
            		k = ((vCode - 1)/256)*256;            		
            		sMod = Integer.valueOf(this.Change_SecondTier(((vCode - 1)/256) - k));
            		sChCode = "6" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}                
                break;
            case 2 :
            	if (vCode / 16 < 1)
            		sChCode = "700";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "7" + this.Change_SecondTier(vCode -2) + "0";
            	else
            	{
            		k = ((vCode - 2)/256)*16;
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k));
            		k = ((vCode - 2)/256)*256;
            		sMod = Integer.valueOf(this.Change_SecondTier(((vCode - 2)/256) - k));
            		sChCode = "7" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}
                break;
            case 3 :
            	if (vCode / 16 < 1)
            		sChCode = "100";
            	else if (vCode / 16 > 0 && vCode / 16 < 13)// first row
            		sChCode = "1" + String.valueOf(sMod = Integer.valueOf(this.Change_SecondTier(vCode -3))) + "0";
            	else
            	{
            		k = ((vCode - 3)/256)*16;
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k));
            		k = ((vCode - 3)/256);            		
            		k2 = vCode;
            		// The fraction of (vCode - 3) / 256, times 256, recovers the low byte: 819
            		// gives 3.1875, then 0.1875 * 256 = 48, which maps to "1", so 819 gives "111".
            		k1 = (k2-3) / (float)256; 
            		            		            		            		
            		k1 = k1 - (float)k;
            		sMod = Integer.valueOf(this.Change_SecondTier((int) (k1 * (float)256)));            		 
            		
            		
            		sChCode = "1" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}
                break;
            case 4 :
            	if (vCode / 16 < 1)
            		sChCode = "400";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "4" + this.Change_SecondTier(vCode -4) + "0";
            	else
            	{
            		k = ((vCode - 4)/256)*16;
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k));
            		k = ((vCode - 4)/256);
            		sMod = Integer.valueOf(this.Change_SecondTier(((vCode - 4)/256) - k*256));            		 
            		sChCode = "4" + String.valueOf(sMod) + String.valueOf(sMod2);
            	} 
                break;
            case 5 :
            	if (vCode / 16 < 1)
            		sChCode = "200";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "2" + this.Change_SecondTier(vCode -5) + "0";
            	else
            	{
            		k = ((vCode - 5)/256);
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k*16));
            		k = ((vCode - 5)/256);
            		sMod = Integer.valueOf(this.Change_SecondTier(((vCode - 5)/256) - k*256));            		  
            		sChCode = "2" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}                
                break;
            case 8 :
            	if (vCode / 16 < 1)
            		sChCode = "500";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "5" + this.Change_SecondTier(vCode -8) + "0";
            	else
            	{
            		k = ((vCode - 8)/256);
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k*16));
            		k = ((vCode - 8)/256);
            		sMod = Integer.valueOf(this.Change_SecondTier(((vCode - 8)/256) - k*256));            		 
            		sChCode = "5" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}                
                break;
            case 10 :
            	if (vCode / 16 < 1)
            		sChCode = "300";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "3" + this.Change_SecondTier(vCode -10) + "0";
            	else
            	{
            		k = ((vCode - 10)/256);
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k*16));
            		k = ((vCode - 10)/256);
            		sMod = Integer.valueOf(this.Change_SecondTier(((vCode - 10)/256) - k*256));            		 
           		
            		sChCode = "3" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}                
                break;
            case 12 :
            	if (vCode / 16 < 1)
            		sChCode = "800";
            	else if (vCode / 16 > 1 && vCode / 16 < 13)// first row
            		sChCode = "8" + this.Change_SecondTier(vCode -12) + "0";
            	else
            	{
            		k = ((vCode - 12)/256);
            		sMod2 = Integer.valueOf(this.Change_SecondTier(k*16));
            		k = ((vCode - 12)/256);
            		sMod = Integer.valueOf(this.Change_SecondTier(((vCode - 12)/256) - k*256));            		 
            		sChCode = "8" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}
                break;
            default:
            	// This branch is reached when the low nibble is 0 or has no case, such as 6, 7, 9,
            	// 11 or 13–15; such nibbles give a leading "0".
            	if (vCode == 0)
            		sChCode = "000";
            	else if (vCode > 0 && vCode < 12)
            		sChCode = "" + this.Change_First(vCode) + "00";
            	else if (vCode==48 || vCode==80 || vCode==160 || vCode==64 || vCode == 128 || vCode == 16 || vCode == 32 || vCode < 193) // second row
            		sChCode = "0" + this.Change_SecondTier(vCode) + "0";
            	
            	else if (vCode==768 || vCode==1280 || vCode==2560 || vCode==1024 || vCode==2048 || vCode==256 || vCode==512 || vCode<3072)
            		sChCode = "00" + this.Change_ThirdTier(vCode/256);
            	else
            	{
            		// 3072 and above: vCode / 256 gives the third digit, e.g. 3072 gives 12, which
            		// maps to "8".
            		k = vCode/256;
            		sMod2 = Integer.valueOf(this.Change_ThirdTier(k));            		
            		k = vCode/256;
            		sMod = Integer.valueOf(this.Change_SecondTier(((vCode/256) - k)*256));            		 
            		sChCode = "0" + String.valueOf(sMod) + String.valueOf(sMod2);
            	}            		
        }
        
        // Each branch joins three single-character digits, so the result is always three
        // characters long.
        return sChCode;
	}
	
}
