/*
 * Reports general and special cargo entries from a CBF Excel analysis whose results do not match.
 * Both lists are held as given. The getters return copies of them, and toString prints each list
 * as a numbered text section.
 */
package com.evratia.client.cbf.file.convert.excel.exception;

import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;

import java.util.ArrayList;

/**
 * CBF Excel 화물정보 분석결과가 맞지 않을 때
 * 발생되는 예외
 * @see CbfException
 */
public class CBFUnidentifiedCargoException extends CbfException
{
	
	private static final long serialVersionUID = -4959968172483295247L;
	private ArrayList<CbfGeneralInformation> generalCargoList;
	private ArrayList<CbfSpecialInformation> specialCargoList;
	
	/**
	 * Both lists must be non-null, because the getters and toString use them without any check.
	 */
	public CBFUnidentifiedCargoException(ArrayList<CbfGeneralInformation> generalCargoList, ArrayList<CbfSpecialInformation> specialCargoList)
	{
		this.generalCargoList = generalCargoList;
		this.specialCargoList = specialCargoList;
	}
	
	public ArrayList<CbfGeneralInformation> getUnindentifiedGeneralList()
	{
		// The clone is shallow, so callers can add or remove entries without changing this list,
		// but the entry objects themselves are shared.
		return (ArrayList<CbfGeneralInformation>) this.generalCargoList.clone(); 
	}
	
	public ArrayList<CbfSpecialInformation> getUnindentifiedSpecialList()
	{
		return (ArrayList<CbfSpecialInformation>) this.specialCargoList.clone(); 
	}
	
	@Override
	public String toString()
	{
		StringBuffer msg = new StringBuffer();
		
		msg.append("<General List>\n"); 
		msg.append("\n");
		
		// Numbering starts at 0. Each general entry takes three lines: its index with pod and
		// operator, then its counts, then a blank line.
		for(int i=0; i<generalCargoList.size(); i++)
		{
			msg.append(i+". ");
			String pod = generalCargoList.get(i).getPod();
			String opr = generalCargoList.get(i).getOperator();
			msg.append("pod : "+pod);
			msg.append(" / ");
			msg.append("opr : "+opr);
			msg.append("\n");
			String cnt20 = generalCargoList.get(i).getCountOf20feetCargo()+"";
			String cnt40 = generalCargoList.get(i).getCountOf40feetCargo()+"";
			String cntHi = generalCargoList.get(i).getCountOfHiCubicCargo()+"";
			String cnt45 = generalCargoList.get(i).getCountOf45feetCargo()+"";
			// For example, counts of 3, 1, 0 and 2 give "20 : 3, 40 : 1, Hi : 0, 45 : 2".
			String cnt = "20 : "+cnt20+", 40 : "+cnt40+", Hi : "+cntHi+", 45 : "+cnt45;
			msg.append(cnt);
			msg.append("\n");
			msg.append("\n");
		}
		msg.append("<Special List>\n");
		// Unlike the general section, this header has no blank line after it, and the entries are
		// not separated by blank lines.
		for(int i=0; i<specialCargoList.size(); i++)
		{
			msg.append(i+". ");
			String pod = specialCargoList.get(i).getPod();
			String opr = specialCargoList.get(i).getOperator();
			String tpsz = specialCargoList.get(i).getTpszCode();
			msg.append("pod : "+pod);
			msg.append(" / ");
			msg.append("opr : "+opr);
			msg.append(" / ");
			msg.append("tpsz : "+tpsz);
			msg.append("\n");
			String cnt = specialCargoList.get(i).getCargoCount()+"";
			msg.append("count : "+cnt);
			msg.append("\n");
			// A null remark prints as "remark : null", because Java string concatenation turns
			// null into that text.
			String remark = specialCargoList.get(i).getRemark();
			msg.append("remark : "+remark);
			msg.append("\n");
		}
		
		return msg.toString();
	}
}
