/*
 * Checks edited cell text one column at a time. runInputValidation sends a column number to a
 * per-column check and gets back an error message, or null when the text is accepted. Several
 * checks accept any text. The column numbers are the same as Container.setProperty's. verify is a
 * boolean alternative for the status column that leaves its message in the shared static error
 * field instead of returning it.
 */
package com.evratia.client.common.util;

import com.evratia.client.common.constants.IMDG;
import com.evratia.server.plan.domain.VContainer;

public class ContainerValidator {
		
	/**
	 * Written only by verify when a check fails, and never cleared. It is shared by every caller,
	 * so read it right after verify returns false.
	 */
	public static String error = "";
    
    /**
     * Returns null for accepted text and also for columns 14, 15, 42, 43 and any number not
     * listed.
     */
    public static String runInputValidation(int col, String newText) {	
        
        switch (col) {
        case 0:	// Status
        	return checkStatus(newText);
        case 1: // Container No.
        	return checkContainerNo(newText);
        case 2:	// Position
        	return checkPosition(newText);
        case 3:	// Operator
        	return checkOperator(newText);
        case 4:	// Type/Size/ISO
        	return checkSZTP(newText);
        case 5:	// F/E
        	return checkFE(newText);
        case 6:	// Cargo Type
        	return checkCargo(newText);
        case 7:	// POR (Place of Receipt)
        case 8:	// POL (Port of Loading)
        case 9:	// POD(P)
        case 10:	// POD(D)
        case 11:	// FPOD
        case 12:	// FDEST
        case 33:	// COD
        case 36:    // SHIFT PORT
        case 41:	// SHIFT LOC
        	// checkPort accepts any text, so none of these port-style columns is restricted yet.
        	return checkPort(newText);

        case 13:	// Weight
        	return checkWeight(newText);
		case 15:	// Wgt Group
			break;
        case 16:	// IMDG
        	return checkIMDG(newText);
        case 17:	// UN No.
        	return checkUNNo(newText);
        case 18:	// Delivery
        	return checkDelivery(newText);
        case 19:	// Temp
        	return checkReeferTemp(newText);
        case 20:	// HI
        	return checkHandleInstr(newText);
        case 21:	// OH
        case 22:	// OF
        case 23:	// OA
        case 24:	// OP
        case 25:	// OS
        	return checkOverDim(newText);
        case 26:	// SLOT OH
        case 27:	// SLOT OP
        case 28:	// SLOT OS
        case 29:	// SLOT OF
        case 30:	// SLOT OA
        	return checkOverSlot(newText);
        case 31:	// Remark
        case 32:	// Remark2
        	return checkRemark(newText);

        case 34:	// COD RSN
        	return checkCODReason(newText);
        case 35:	// PreLoc (PRE POSITION)
        	return checkPosition(newText);
        	
        case 37:	// SHIFT RSN
        	return checkShiftReason(newText);
        case 38:	// SHIFT ACCT
        	return checkOperator(newText);
        case 39:	// SHIFT RESP
        	return checkShiftResponsibility(newText);
        case 40:	// SHIFT TYPE
        	return checkShiftType(newText);
        	
        case 42:	// B/L No.
        	break;
        case 43:	// Booking No.
        	break;
        }
        
        return null;
	}

	// only the status column is verified
	public static boolean verify(VContainer cn, int col, String newText) {	
        
        switch (col) {
        case 0:	// Status
        	// contains is a substring test: "L", "S" and "LS" pass, while lowercase and empty text
        	// fail. checkStatus gives a different answer for "l" and "LS".
        	if(newText.length() == 0 || !"LS".contains(newText)) {
        		error = "Please set the status of container with 'L' as a plan or 'S' as a stack";
        		return false;
        	}
        	break;
        	}
        
        return true;
	}
	
	private static String checkStatus(String newText) {
		// Case-insensitive and exact, so "l" and "s" pass, while "LS" and empty text fail.
		if(!(newText.equalsIgnoreCase("L") || newText.equalsIgnoreCase("S"))) {
			return "Please set the status of container with 'L' as a plan or 'S' as a stack";
		}
		return null;
	}

	/**
	 * After trimming and upper-casing, the text must be exactly 11 characters: four letters, then
	 * seven digits, and the last digit must equal generateCheckDigit's result. For example,
	 * "aaaa0000007" passes, and "AAAA0000001" fails with "It should be 7".
	 */
	private static String checkContainerNo(String cno) {
		
		// empty input is not checked
		if(cno.trim().length() > 0)	{
			cno = cno.trim().toUpperCase();
			
			if(cno.length() > 11) {
				return "The length of container number is too long.";
			}
						
			if(cno.length() < 11) {
				return "The length of container number is too short.";
			}
			
			// The text is already upper-case here, so only A-Z reaches generateCheckDigit, which
			// indexes its table with charAt - 65.
			if(!cno.substring(0, 4).matches("[a-zA-Z]{4}")) {
				return "The prefix of container number is wrong.";
			}
			
			if(!cno.substring(4, 11).matches("\\d{7}")) {
				return "The postfix of container number is wrong.";
			}
			
			int checkDigit = generateCheckDigit(cno);
			if(checkDigit != Integer.parseInt(cno.substring(10, 11))) {
				return "Wrong check digit. It should be " + checkDigit + ".";
			}
			
		}
		return null;
	}

	/**
	 * Adds each of the first 10 characters' values times 2^i (weights 1, 2, 4 and so on up to
	 * 512), then takes the sum mod 11. For "AAAA000000", each A is worth 10, giving 10 × (1+2+4+8)
	 * = 150, and 150 mod 11 = 7.
	 */
	private static int generateCheckDigit(String cno) {
		// letter values A..Z, skipping multiples of 11
		int[] digitNo = {10, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 34, 35, 36, 37, 38 }; 
		
		int sum = 0;
		int digit = 0;
		
		// each of the first 10 characters is weighted by 2^i
		int sq = 1;
		for(int i = 0; i < 10; i++) {
			
			if(i < 4)
				digit = digitNo[cno.charAt(i)-65];
			else
				digit = Integer.valueOf(cno.substring(i, i+1));
			
			sum += digit*sq;
			sq *= 2;
		}
		
		int mod = sum%11;
		mod = (mod == 10)? 0: mod;
		
		return mod;
	}
	
	/**
	 * Used for both the position and pre-position columns. Empty text is rejected, and the six
	 * digits match the 2-2-2 split in Container.setProperty, for example "010288".
	 */
	private static String checkPosition(String loc) {
		// Ship's Location Form : xx xx xx
		if( loc.length() == 0) {
			return "Please input the valid cell position. - [ex: 010288]";
		}
		else if(loc.length() != 6) {
			return "Wrong format for the ship's location. - [ex: 010288]";
		}
		else if(!loc.matches("\\d{6}")) {
			return "Please input the numbers for the ship's location.";
		}
		
		return null;
	}

	private static String checkOperator(String oprt) {
		return null;
	}

	private static String checkSZTP(String sztp) {
		return null;
	}
	  
	private static String checkFE(String fe) {
		// Case-insensitive "F" or "E" only; empty text is rejected.
		if(!(fe.equalsIgnoreCase("F") || fe.equalsIgnoreCase("E"))) {
			return "Please set the F/E indicator of container with 'F' as a full or 'E' as a empty";
		}
		return null;
	}

	private static String checkCargo(String cargoType) {
		return null;
	}

	private static String checkPort(String unlocode) {
		return null;
	}

	/**
	 * Uses the same Float.valueOf that Container.setProperty uses, so any weight that passes here
	 * will not throw there. Empty text fails.
	 */
	private static String checkWeight(String weight) {
		try {
			Float.valueOf(weight);
		}
		catch(NumberFormatException ex) {
			return "Wrong format for the weight. - [00.0]";
		}
		return null;
	}

	/**
	 * Empty text is allowed. Otherwise each IMDG.DG_ALL entry is applied as a regular expression
	 * to the whole text, and the first match accepts it.
	 */
	private static String checkIMDG(String dgClass) {
		if (dgClass.length() == 0) {
			return null;
		}
		
		// valid if it matches any of the known DG class patterns
		String[] dgAll  = IMDG.DG_ALL;
		
		for(int i = 0; i < dgAll.length; i++) {
			if(dgClass.matches(dgAll[i])) {
				return null;
			}
		}
		
		return "The DG class " + dgClass + " does not exist. Please input the correct class number.";
	}

	/**
	 * Empty text is allowed; otherwise exactly four digits, so "1234" passes and "123" fails.
	 */
	private static String checkUNNo(String unno) {
		if(unno.length() == 0) {
			return null;
		}
		else if(unno.length() != 4 || !unno.matches("\\d{4}")) {
			return "The UN number consists of 4 digits.";
		}
		return null;
	}

	private static String checkDelivery(String delv) {
		return null;
	}

	private static String checkReeferTemp(String temp) {
		return null;
	}

	private static String checkHandleInstr(String hi) {
		return null;
	}

	private static String checkOverDim(String OH) {
		return null;
	}

	private static String checkOverSlot(String OH) {
		return null;
	}
	
	private static String checkRemark(String rmrk) {
		return null;
	}
	
	private static String checkCODReason(String rsn) {
		return null;
	}

	private static String checkShiftReason(String rsn) {
		return null;
	}

	private static String checkShiftResponsibility(String resp) {
		return null;
	}

	private static String checkShiftType(String type) {
		return null;
	}
	

	/**
	 * Empty text passes; any other text passes only when it has exactly five characters.
	 */
	private static boolean checkTextLength(String txt, int length) {
		if(txt.length() > 0) {
			if(txt.length() != 5) {
				return false;
			}
		}
		
		return true;
	}

}
