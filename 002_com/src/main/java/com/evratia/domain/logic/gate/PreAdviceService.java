package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.PreAdviceDomain;

import java.util.ArrayList;

/**
 * Pre-advice inquiry, insert and delete, plus EDI status saving, for the gate.
 */
public interface PreAdviceService {

	/**
	 * Pre-Advice Inquiry
	 */
 public ArrayList getPreAdviceInquiry(String fromDate, String toDate, String vslCd, String userId);

 /**
	 * Pre-Advice Inquiry
	 */
public ArrayList getPreAdviceAndXrayInquiry(String fromDate, String toDate);


 /**
  * Pre-Advice Delete 
  */
 public void deletePreAdvice(String visitNo, String contNo, String userId);
 
 /**
  * Pre-Advice Insert 
  */
 public String insertPreAdvice(PreAdviceDomain preAdvice, String userId, String darType);

 /**
  * darType and actionCode are passed through with the pre-advice.
  */
 public void saveEdiStatus(PreAdviceDomain preAdvice, String darType, String actionCode, String userId);


}
