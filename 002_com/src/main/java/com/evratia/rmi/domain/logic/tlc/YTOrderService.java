/*
 * Declares the yard truck order operations, with one- and two-container forms for arrival and
 * completion and one- and two-truck forms for swapping.
 */
package com.evratia.rmi.domain.logic.tlc;

import java.util.HashMap;

public interface YTOrderService {
	
	HashMap getYTOrder(String ytno);
	void arriveYTOrder(String ytno, String contno1, String point1,
										String seq1, String contno2,
										String point2, String seq2, String fromto, String jobtype);
	void arriveYTOrder(String ytno, String contno, String point,
			String seq, String fromto);

	void completeYTOrder(String ytno, String contno1, String point1, 
			String seq1, String contno2, String point2, String seq2, String fromto);
	void completeYTOrder(String ytno, String contno1, String point1,
										String seq1, String fromto);
	/**
	 * Both swap forms return an int code, 0 on success.
	 */
	int swapYTOrder(String ytno1, String ytno2);
	int swapYTOrder(String ytno1);
}
