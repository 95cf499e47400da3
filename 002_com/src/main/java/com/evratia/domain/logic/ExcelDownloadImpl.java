/*
 * Turns a request map of tab-separated strings into spreadsheet input and passes it to ExcelUtil,
 * then returns "OK". Rows come from excelData split on newlines and then on tabs, and
 * excelDateTime is passed through unchanged. excelDownload handles a single header row, while
 * excelDownloadArr handles up to four.
 */
package com.evratia.domain.logic;

import com.evratia.util.ExcelUtil;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class ExcelDownloadImpl implements ExcelDownloadService {

	/**
	 * Registered under LogReader's class name, so this logger's output is configured under that
	 * category.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);

	public Object excelDownload(ArrayList param) throws Exception {
		// The first list element must be a HashMap holding excelTitle, excelTitleWidth and
		// excelData, otherwise split throws NullPointerException.
		HashMap hm = (HashMap) param.get(0);
		// 엑셀 타이틀
		String[] excelTitle = ((String) hm.get("excelTitle")).split("\t");

		// Excel Width
		String[] excelTitleWidth = ((String) hm.get("excelTitleWidth")).split("\t");

		// 조회 데이터
		String excelData = (String) hm.get("excelData");

		// 저장 일시 및 파일명
		String excelDateTime = (String) hm.get("excelDateTime");

		// 엑셀생성메서드로 던져줄 List생성
		ArrayList datalist = new ArrayList();

		// StringTokenizer skips empty tokens, so "a\tb\n\nc" gives only the rows [a, b] and [c];
		// split also drops trailing empty columns, so "a\t\t" gives [a].
		StringTokenizer st = new StringTokenizer(excelData, "\n");

		while (st.hasMoreTokens()) {
			String line = (String) st.nextElement();
			datalist.add(line.split("\t"));
		}

		ExcelUtil.fileWrite(excelTitle,excelTitleWidth, datalist,excelDateTime);

		return "OK";
	}

	public Object excelDownloadArr(ArrayList param) throws Exception {
		ArrayList titleList = new ArrayList();
		ArrayList titleWidthList = new ArrayList();

		HashMap hm = (HashMap) param.get(0);
		// 엑셀 타이틀
		String[] excelTitle1 = null;
		String[] excelTitle2 = null;
		String[] excelTitle3 = null;
		String[] excelTitle4 = null;
		
		String[] excelTitleWidth1 = null;
		String[] excelTitleWidth2 = null;
		String[] excelTitleWidth3 = null;
		String[] excelTitleWidth4 = null;
		
		if(hm.get("excelTitle1") !=null){
			// 엑셀 타이틀
			excelTitle1 = ((String) hm.get("excelTitle1")).split("\t");
		}
		
		if(hm.get("excelTitle2") !=null){
			// 엑셀 타이틀
			excelTitle2 = ((String) hm.get("excelTitle2")).split("\t");
		}
		
		if(hm.get("excelTitle3") !=null){
			// 엑셀 타이틀
			excelTitle3 = ((String) hm.get("excelTitle3")).split("\t");
		}
		
		if(hm.get("excelTitle4") !=null){
			// 엑셀 타이틀
			excelTitle4 = ((String) hm.get("excelTitle4")).split("\t");
		}
		
		// The list always has four slots in order, holding null for each title row that is absent.
		titleList.add(0 , excelTitle1 );
		titleList.add(1 , excelTitle2 );
		titleList.add(2 , excelTitle3 );
		titleList.add(3 , excelTitle4 );
		
		// A width string is read only when the matching title is present, and it must exist in
		// that case.
		if(hm.get("excelTitle1") !=null){
			// Excel Width
			excelTitleWidth1 = ((String) hm.get("excelTitleWidth1")).split("\t");
		}
		
		if(hm.get("excelTitle2") !=null){
			// Excel Width
			excelTitleWidth2 = ((String) hm.get("excelTitleWidth2")).split("\t");
		}
		
		if(hm.get("excelTitle3") !=null){
			// Excel Width
			excelTitleWidth3 = ((String) hm.get("excelTitleWidth3")).split("\t");
		}
		
		if(hm.get("excelTitle4") !=null){
			// Excel Width
			excelTitleWidth4 = ((String) hm.get("excelTitleWidth4")).split("\t");
		}
		
		titleWidthList.add(0 , excelTitleWidth1 );
		titleWidthList.add(1 , excelTitleWidth2 );
		titleWidthList.add(2 , excelTitleWidth3 );
		titleWidthList.add(3 , excelTitleWidth4 );

		// 조회 데이터
		String excelData = (String) hm.get("excelData");

		// 저장 일시 및 파일명
		String excelDateTime = (String) hm.get("excelDateTime");

		// 엑셀생성메서드로 던져줄 List생성
		ArrayList datalist = new ArrayList();

		StringTokenizer st = new StringTokenizer(excelData, "\n");

		while (st.hasMoreTokens()) {
			String line = (String) st.nextElement();
			datalist.add(line.split("\t"));
		}

		// Titles and widths are passed as parallel four-slot lists.
		ExcelUtil.fileWriteArr(titleList, titleWidthList, datalist,excelDateTime);

		return "OK";
	}

}
