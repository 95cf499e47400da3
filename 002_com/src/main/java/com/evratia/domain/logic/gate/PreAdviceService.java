/*
 * Declares gate pre-advice operations: inquiries by container and rego number (one also with X-ray
 * data), deletion and insertion of a pre-advice, and saving an EDI status with a type and action
 * code.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.PreAdviceDomain;

import java.util.ArrayList;

public interface PreAdviceService {

	/**
	 * Pre-Advice Inquiry
	 */
 public ArrayList getPreAdviceInquiry(String contNo, String regoNo, String ioMode, String directRegend);

 /**
	 * Pre-Advice Inquiry
	 */
public ArrayList getPreAdviceAndXrayInquiry(String contNo, String regoNo);


 /**
  * Pre-Advice Delete 
  */
 public void deletePreAdvice(String contNo, String regoNo, String ioMode);
 
 /**
  * Pre-Advice Insert 
  */
 public String insertPreAdvice(PreAdviceDomain preAdvice, String userId, String userGroup);

 public void saveEdiStatus(PreAdviceDomain preAdvice, String darType, String actionCode, String userId);


}
