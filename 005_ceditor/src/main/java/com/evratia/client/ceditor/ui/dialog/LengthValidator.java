package com.evratia.client.ceditor.ui.dialog;

import org.eclipse.jface.dialogs.IInputValidator;

/**
 * Simple validator accepting numbers of one to three digits.
 */ 
class LengthValidator implements IInputValidator {
	// Validator invoked when input is changed
	public String isValid(String newText) { 
		// \d* also matches the empty string, which the length check below rejects.
		boolean isCheck = newText.matches("\\d*");
		
		if(isCheck){
			int len = newText.length(); 
			if (len < 1)
				return "Is blank.";
			// Example: "007" passes, "1234" is too long.
			if (len > 3)
				return "Is long.";			
			// Text is valid
			return null;  
		}else{
			// Signs, decimals and spaces all fail the digit match.
			return "Please enter a number.";
		}
	}  
}
