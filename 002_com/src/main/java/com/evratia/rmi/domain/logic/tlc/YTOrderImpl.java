/*
 * Reads and updates the orders held on a yard truck, keyed by its ytno, through a YTOrderDao that
 * must be injected before any call. getYTOrder flattens a truck's rows into one map of numbered
 * keys. The arrive and complete methods write a status chosen from the fromto flag for one or two
 * containers. The swap methods move orders between two trucks, either after a chain of matching
 * checks or by plainly exchanging ytno. Each method builds a fresh HashMap of query arguments and
 * often reuses it across several DAO calls, so keys put in earlier are still present in later
 * queries.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.dao.tlc.YTOrderDao;
import com.evratia.rmi.domain.tlc.YTOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class YTOrderImpl implements YTOrderService {
	private YTOrderDao ytOrderDao;

	public void setYtOrderDao(YTOrderDao ytOrderDao) {
		this.ytOrderDao = ytOrderDao;
	}
	
	/**
	 * Each row is sorted by two tests: whether its status is non-empty, and whether foreafter is
	 * "F" or "A". Rows with any other foreafter add nothing. Keys carry suffix 1 for "F" and 2 for
	 * "A", with an n prefix when status is null or empty. Later rows overwrite earlier ones under
	 * the same key, and both "F" branches write the same jobtype key. For jobtype "LD" the
	 * positions are reversed: a row with frompos P and topos Q yields frompos Q and topos P. An
	 * empty list gives an empty map.
	 */
	public HashMap getYTOrder(String ytno) {

		HashMap arg = new HashMap();
		HashMap result = new HashMap();
		String jobtype = "";
		String ytstatus = "";
		String foreafter = "";
	    
		arg.put("ytno", ytno);
		ArrayList itemList = ytOrderDao.getYTOrder(arg);
		
		for (int i = 0; i < itemList.size(); i++) {	
			YTOrderDomain ytOrderDomain = (YTOrderDomain)itemList.get(i);
			
			jobtype = ytOrderDomain.getJobtype();
			ytstatus = ytOrderDomain.getStatus();
			foreafter = ytOrderDomain.getForeafter();
			
			if ((ytstatus != null && !ytstatus.equals("")) && "F".equals(foreafter)) {
				result.put("contno1", ytOrderDomain.getContno());
				result.put("point1", ytOrderDomain.getPoint());
				result.put("seq1", ytOrderDomain.getSeqno());
				result.put("foreafter1", foreafter);
				if ("LD".equals(jobtype)) {
					result.put("frompos", ytOrderDomain.getTopos());
					result.put("topos", ytOrderDomain.getFrompos());
				} else {
					result.put("frompos", ytOrderDomain.getFrompos());
					result.put("topos", ytOrderDomain.getTopos());
				}
				result.put("jobtype", jobtype);
				result.put("status", ytstatus);
			} else if ((ytstatus != null && !ytstatus.equals("")) && "A".equals(foreafter)) {
				result.put("contno2", ytOrderDomain.getContno());
				result.put("point2", ytOrderDomain.getPoint());
				result.put("seq2", ytOrderDomain.getSeqno());
				result.put("foreafter2", foreafter);
			} else if ((ytstatus == null || ytstatus.equals("")) && "F".equals(foreafter)) {
				result.put("ncontno1", ytOrderDomain.getContno());
				result.put("npoint1", ytOrderDomain.getPoint());
				result.put("nseq1", ytOrderDomain.getSeqno());
				result.put("nforeafter1", foreafter);					
				if ("LD".equals(jobtype)) {
					result.put("nfrompos", ytOrderDomain.getTopos());
					result.put("ntopos", ytOrderDomain.getFrompos());
				} else {
					result.put("nfrompos", ytOrderDomain.getFrompos());
					result.put("ntopos", ytOrderDomain.getTopos());
				}
				result.put("jobtype", jobtype);
				result.put("nstatus", ytstatus);
			} else if ((ytstatus == null || ytstatus.equals("")) && "A".equals(foreafter)) {
				result.put("ncontno2", ytOrderDomain.getContno());
				result.put("npoint2", ytOrderDomain.getPoint());
				result.put("nseq2", ytOrderDomain.getSeqno());
				result.put("nforeafter2", foreafter);		
			}
		} 
		
		return result;
	}
	
	/**
	 * Status is "B" when fromto equals "F" and "A" for any other value; a null fromto or contno1
	 * throws NullPointerException. The second container is written only when contno1 is non-empty.
	 * The argument map is cleared between the two DAO calls, so no key from the first update leaks
	 * into the second.
	 */
	public void arriveYTOrder(String ytno, 
							  String contno1, 
							  String point1,
							  String seq1,
							  String contno2,
							  String point2,
							  String seq2,
							  String fromto,
							  String jobtype) {
		
		HashMap arg = new HashMap();
		String status = "";
		
		if (fromto.equals("F"))
  		    status = "B";
		else 
			status = "A";
		
		if (!contno1.equals("")) {
			arg.put("contno", contno1);
			arg.put("point", point1);
			arg.put("seqno", seq1);
			arg.put("ytno", ytno);
			arg.put("status", status);
			ytOrderDao.arriveYTOrder(arg);
			
			if (!contno2.equals("")) {
				arg.clear();
				arg.put("contno", contno2);
				arg.put("point", point2);
				arg.put("seqno", seq2);
				arg.put("ytno", ytno);
				arg.put("status", status);
				ytOrderDao.arriveYTOrder(arg);
			}
		}
		
		if ((status.equals("A")) && (jobtype.equals("LD"))) {
	   	}
	}
	/**
	 * Runs the one-truck swap on ytno before recording the arrival, so the status update applies
	 * to whichever order the truck holds after any swap. The swap's error code is discarded, and
	 * the update still runs when the swap is refused.
	 */
	public void arriveYTOrder(String ytno, 
			  String contno, 
			  String point,
			  String seq,
			  String fromto) {

			HashMap arg = new HashMap();
			String status = "";
			
			if (fromto.equals("F"))
				status = "B";
			else 
				status = "A";
		   
			// firstly SWAP YT Order //
			this.swapYTOrder(ytno);
		   
			if (!contno.equals("")) {
				arg.put("contno", contno);
				arg.put("point", point);
				arg.put("seqno", seq);
				arg.put("ytno", ytno);
				arg.put("status", status);
				ytOrderDao.arriveYTOrder(arg);
			}
	}
	
	/**
	 * Delegates each container to the five-argument overload, which picks status "F" or "C" from
	 * fromto. As with arrival, contno2 is handled only when contno1 is non-empty.
	 */
	public void completeYTOrder(String ytno, 
			  String contno1, 
			  String point1,
			  String seq1,
			  String contno2,
			  String point2,
			  String seq2,
			  String fromto) {
		
		if (!contno1.equals("")) {
			this.completeYTOrder(ytno, contno1, point1, seq1, fromto);
			
			if (!contno2.equals("")) {
				this.completeYTOrder(ytno, contno2, point2, seq2, fromto);
			}
		}
	}
	
	public void completeYTOrder(String ytno, 
			  String contno1, 
			  String point1,
			  String seq1,
			  String fromto) {
		
		HashMap arg = new HashMap();
		String status = "";
		
		if (fromto.equals("F"))
  		    status = "F";
		else 
			status = "C";

		if (!contno1.equals("")) {
			arg.put("contno", contno1);
			arg.put("point", point1);
			arg.put("seqno", seq1);
			arg.put("ytno", ytno);
			arg.put("status", status);
			ytOrderDao.completeYTOrder(arg);
		}
			
		// The lookup reuses arg, so when an update was made it is filtered by contno, point, seqno
		// and status as well as ytno; when contno1 was empty the map is still empty.
		ArrayList itemList = ytOrderDao.getYTOrder(arg);

		if (itemList.size() == 0) {
		}
	}

	/**
	 * Pairs the truck's single order with one other truck found on arrival at the same block bay,
	 * then exchanges their orders. It returns 0 when done, 1 when ytno1 does not hold exactly one
	 * order, and 999 for a jobtype other than "LD", "MO", "DS" or "MI". It returns 2 when the
	 * arrival lookup does not return exactly one truck, 3 when that truck does not hold exactly
	 * one order, 4 when both jobtypes are equal, and 5 to 12 for the first failed check.
	 */
	public int swapYTOrder(String ytno1) {
		
		int errorcode = 0;
		
		HashMap arg = new HashMap();
		arg.put("ytno", ytno1);				
		ArrayList list1 = ytOrderDao.getYTOrder(arg);
				
		if (list1.size() == 1) {
			YTOrderDomain order1 = (YTOrderDomain)list1.get(0);
			// arg keeps ytno1 and gains machine, status and blockbay, and these keys stay in place
			// for both lookups below, including the second getYTOrder after ytno is overwritten.
			// "LD" and "MO" look for status "B", and "DS" and "MI" look for "A".
			arg.put("machine", order1.getMachine());
			
			if (order1.getJobtype().equals("LD") || order1.getJobtype().equals("MO")) {
				arg.put("status", "B");			   		
			} else if (order1.getJobtype().equals("DS") || order1.getJobtype().equals("MI")) {
		   		arg.put("status", "A");
			} else {
				return 999;				
			}
		   		
	 	    // blockbay is the first five characters of topos; a topos shorter than five characters
	 	    // throws StringIndexOutOfBoundsException.
	 	    arg.put("blockbay", order1.getTopos().substring(0, 5));
		    		
		    ArrayList listYT = ytOrderDao.getYTNoOnArrival(arg);
		    if (listYT.size() == 1) {
		    	String ytno2 = (String)listYT.get(0);
		    	arg.put("ytno", ytno2);
		    	ArrayList list2 = ytOrderDao.getYTOrder(arg);
		    	if (list2.size() == 1) {
		    		YTOrderDomain order2 = (YTOrderDomain)list2.get(0);	
		    		String jobtype = order1.getJobtype();
		   		
		    		if (jobtype.equals(order2.getJobtype()))
		    			errorcode = 4;
		    		else if (jobtype.equals("LD")) {
		    			if (order1.getCommodity().equals("G") && order2.getCommodity().equals("G")) {
		    				if (order1.getPod().equals(order2.getPod())) {
		    					if (order1.getGcno().equals(order2.getGcno())) {
		    						if (order1.getIso().substring(0, 1).equals(order2.getIso().substring(0, 1))) {    						
		    							if (order1.getConttype().equals(order2.getConttype())) {
		    								if (order1.getQueuename().equals(order2.getQueuename())) {
		    									int gcseq1 = order1.getGcseq();
		    									int gcseq2 = order2.getGcseq();
		    								
		    									// Both limits are strict: gcseq 10 and 13 differ by
		    									// 3 and pass, while weights 20000 and 23000 differ
		    									// by exactly 3000 and give 12.
		    									if (Math.abs(gcseq1 - gcseq2) < 5) {
		    										int weight1 = order1.getWeight();
		    										int weight2 = order2.getWeight();
		    									
		    										if (Math.abs(weight1 - weight2) < 3000) {
		    											order1.swapOrder(order2);
		    											// After swapOrder, order1 is given status "B" while
		    											// order2 keeps whatever swapOrder leaves; both rows
		    											// are then written back.
		    											order1.setStatus("B");
		    											ytOrderDao.swapYTOrder(order1);
		    											ytOrderDao.swapYTOrder(order2);
		    		    							} else
		    		    								errorcode = 12;
		    									} else
		    										errorcode = 11;
		    								} else
		    									errorcode = 10;
		    							} else
		    								errorcode = 9;
		    						} else
		    							errorcode = 8;
		    					} else
		    						errorcode = 7;
		    				} else
		    					errorcode = 6;
		    			} else
		    				errorcode = 5;
		    		} else if (jobtype.equals("MO")) {
		   	    		if (order1.getQueuename().equals(order2.getQueuename())) {
		   	    			if (order1.getIso().substring(0, 1).equals(order2.getIso().substring(0, 1))) {    		   	    		  	
				   	    		order1.swapOrder(order2);
				   	    		order1.setStatus("B");
				   	    		ytOrderDao.swapYTOrder(order1);
				   	    	    ytOrderDao.swapYTOrder(order2);
				   	    	} else
				   	    		errorcode = 8;
		   	    		} else
		   	    			errorcode = 10;
		   	    	} else if (jobtype.equals("DS") || jobtype.equals("MI")) {
		   	    		// DS and MI pairs get no further checks. order2 is flagged with abort "Y",
		   	    		// and both rows go through abortYTOrder instead of swapYTOrder.
		   	    		order1.swapOrder(order2);
		   	    		order2.setAbort("Y");
				   	    ytOrderDao.abortYTOrder(order1);
				   	    ytOrderDao.abortYTOrder(order2);
		   	    	}	    				
	    		} else
	    			errorcode = 3;
	    	} else
	    		errorcode = 2;
		} else
			errorcode = 1;
		
		return errorcode;
	}
	
	/**
	 * Two-truck variant with its own codes: 1 when ytno1 does not hold exactly one order, 2 when
	 * ytno2 holds more than one, 3 when the jobtypes match, then the same 5 to 12 checks for "LD"
	 * and 8 and 10 for "MO". When ytno2 holds no order, order1 is simply moved to ytno2.
	 */
	public int swapYTOrderOld(String ytno1, String ytno2) {
		
		int errorcode = 0;
		
		HashMap arg = new HashMap();
		arg.put("ytno", ytno1);				
		ArrayList list1 = ytOrderDao.getYTOrder(arg);
				
		if (list1.size() == 1) {
			YTOrderDomain order1 = (YTOrderDomain)list1.get(0);	
			arg.put("ytno", ytno2);
			ArrayList list2 = ytOrderDao.getYTOrder(arg);
			if (list2.size() == 1) {
				YTOrderDomain order2 = (YTOrderDomain)list2.get(0);	
				String jobtype = order1.getJobtype();
   		
				if (jobtype.equals(order2.getJobtype()))
					errorcode = 3;
				else if (jobtype.equals("LD")) {
					if (order1.getCommodity().equals("G") && order2.getCommodity().equals("G")) {
						if (order1.getPod().equals(order2.getPod())) {
							if (order1.getGcno().equals(order2.getGcno())) {
								if (order1.getIso().substring(0, 1).equals(order2.getIso().substring(0, 1))) {								
									if (order1.getConttype().equals(order2.getConttype())) {
										if (order1.getQueuename().equals(order2.getQueuename())) {
											int gcseq1 = order1.getGcseq();
											int gcseq2 = order2.getGcseq();
										
											if (Math.abs(gcseq1 - gcseq2) < 5) {
												int weight1 = order1.getWeight();
												int weight2 = order2.getWeight();
											
												if (Math.abs(weight1 - weight2) < 3000) {
													order1.swapOrder(order2);
													// Statuses are exchanged only when both topos share
													// their first five characters after the swap;
													// otherwise both are cleared to an empty string.
													if (order1.getTopos().substring(0, 5).equals(order2.getTopos().substring(0, 5))) {
														String temp = order2.getStatus();
														order2.setStatus(order1.getStatus());
														order1.setStatus(temp);
													} else {
														order1.setStatus("");
														order2.setStatus("");
													}
													ytOrderDao.swapYTOrder(order1);
													ytOrderDao.swapYTOrder(order2);
					    						} else
					    							errorcode = 12;
											} else
												errorcode = 11;
										} else
											errorcode = 10;
									} else
										errorcode = 9;
								} else
									errorcode = 8;
							} else
								errorcode = 7;
						} else
							errorcode = 6;
					} else
						errorcode = 5;
				} else if (jobtype.equals("MO")) {
					if (order1.getQueuename().equals(order2.getQueuename())) {
						if (order1.getIso().substring(0, 1).equals(order2.getIso().substring(0, 1))) {    		   	    		  				   	    		
							order1.swapOrder(order2);
							
							if (order1.getTopos().substring(0, 5).equals(order2.getTopos().substring(0, 5))) {
								String temp = order2.getStatus();
								order2.setStatus(order1.getStatus());
								order1.setStatus(temp);
							} else {
								order1.setStatus("");
								order2.setStatus("");
							}
							
							ytOrderDao.swapYTOrder(order1);
							ytOrderDao.swapYTOrder(order2);
						} else
							errorcode = 8;
					} else
						errorcode = 10;
				} else if (jobtype.equals("DS") || jobtype.equals("MI")) {
					order1.swapOrder(order2);
					
					// Only an order whose jobstatus is "P" is flagged for abort; a null jobstatus
					// throws NullPointerException.
					if (order1.getJobstatus().equals("P"))
						order1.setAbort("Y");

					if (order2.getJobstatus().equals("P"))
						order2.setAbort("Y");

		    	    ytOrderDao.abortYTOrder(order1);
		    	    ytOrderDao.abortYTOrder(order2);
				}	    				
			} else if (list2.size() == 0) {
				order1.setYtno(ytno2);
				ytOrderDao.swapYTOrder(order1);
			} else
				errorcode = 2;
		} else
			errorcode = 1;
		
		return errorcode;
	}
	
	
	/**
	 * Exchanges every row between the two trucks by rewriting ytno, then sends all rows to the DAO
	 * in one batch. Returns 1 when ytno1 holds no rows, and then nothing is written; otherwise it
	 * returns 0. An empty ytno2 list just moves ytno1's rows across.
	 */
	public int swapYTOrder(String ytno1, String ytno2) {
		
		int errorcode = 0;
		
		HashMap arg = new HashMap();
		arg.put("ytno", ytno1);				
		ArrayList list1 = ytOrderDao.getYTOrder(arg);
		
		if (list1.size() > 0) {
			arg.put("ytno", ytno2);				
			ArrayList list2 = ytOrderDao.getYTOrder(arg);
			
		    ArrayList ary = new ArrayList();
			Iterator iter = list1.iterator();
			while (iter.hasNext()) {
				YTOrderDomain order = (YTOrderDomain)iter.next();
				order.setYtno(ytno2);
				ary.add(order);
			}
			
			iter = list2.iterator();
			while (iter.hasNext()) {
				YTOrderDomain order = (YTOrderDomain)iter.next();
				order.setYtno(ytno1);
				ary.add(order);
			}
			
			ytOrderDao.swapYTOrder(ary);
		} else if (list1.size() == 0) {
			errorcode = 1;
		}
		
		return errorcode;
	}
	
}
