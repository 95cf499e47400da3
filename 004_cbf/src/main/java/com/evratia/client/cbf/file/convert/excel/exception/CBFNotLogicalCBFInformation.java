/*
 * Carries a list of special-cargo entries judged illogical. Its toString turns them into a text
 * report with one line per entry.
 */
package com.evratia.client.cbf.file.convert.excel.exception;

import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;

import java.util.ArrayList;

/**
 * 논리적으로 맞지 않는 CBF 정보가 있을 떄 발생시키는 예외
 * @see CbfException
 */
public class CBFNotLogicalCBFInformation extends CbfException
{

	private static final long serialVersionUID = -921797608547677010L;
	private ArrayList<CbfSpecialInformation> errorList;
	
	/**
	 * No message is passed up, so getMessage gives null. The list is stored as given rather than
	 * copied, and toString needs it to be non-null.
	 */
	public CBFNotLogicalCBFInformation(ArrayList<CbfSpecialInformation> errorList)
	{
		this.errorList = errorList;
	}
	
	public String toString()
	{
		StringBuffer msg = new StringBuffer();
		
		msg.append("<Illogical Special List>" + "\n"); 
		msg.append("\n");
		
		for(int i=0; i<errorList.size(); i++)
		{
			// get common information
			String pod = errorList.get(i).getPod();
			String opr = errorList.get(i).getOperator();
			String tpsz = errorList.get(i).getTpszCode();
			String qty = errorList.get(i).getCargoCount()+"";
			// For example, pod P1, operator OP, tpsz T1 and a cargo count of 3 give the line "P1 /
			// OP / T1 / 3".
			String info = pod + " / " + opr + " / " + tpsz + " / " + qty; 
			msg.append(info);
			msg.append("\n");
		}
		
		return msg.toString();
	}
}
