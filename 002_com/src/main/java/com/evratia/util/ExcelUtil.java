/*
 * Writes tables of string rows into an Excel workbook through the jxl library, saved as
 * temp(<excelDateTime>).ppt in an exceldown folder under the web root that getRealPath derives
 * from this class's location. fileWrite writes one header row with per-column width and alignment,
 * while fileWriteArr writes several header rows and centres every body cell. Both put data rows in
 * Sheet1 and, once the row index passes MAX_ROW_NUM, in Sheet2 under its own copy of the headers.
 * Null or "null" values appear as a dash, errors are printed and rethrown, and an opened workbook
 * is closed in the finally block.
 */
package com.evratia.util;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Properties;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 엑셀 데이터를 처리하는 클래스
 */
public class ExcelUtil {
	/**
	 * Sheet1에 저장하는 최대 행 수. 이를 넘는 행은 Sheet2에 저장한다
	 */
	private static final int MAX_ROW_NUM = 2000;

	/**
	 * 엑셀파일을 생성하는 메소드
	 */
	public static void fileWrite(String[] title, String[] width, String[] align,
			ArrayList arraylist, String excelDateTime) throws Exception {

		// Stays null if creating the file fails; the finally block closes it only when set.
		WritableWorkbook workbook = null;

		String currentDate = getCurrentDate();

		String rootPath = getRealPath();

		try {
			String excelFileName = "";
			String excelFullPath = rootPath + "/exceldown";

			FileHandler.createDir(excelFullPath, false);
			try {
				// The file name embeds the caller's excelDateTime, so calls with the same value
				// write to the same file.
				workbook = Workbook.createWorkbook(new File(excelFullPath + "/temp(" + excelDateTime
						+ ").ppt"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Errors here are only printed; the resulting failure is rethrown to the caller by the
			// outer catch.
			WritableSheet sheet = workbook.createSheet("Sheet1", 0);
			WritableSheet sheet1 = null;
			boolean nextSheetCheck = false; // MAX행 이상일 경우 Sheet를 생성한다.
			// Sheet2 is created up front only when there are more than MAX_ROW_NUM rows, so it can
			// receive the header row before any data is written.
			if (arraylist.size() > MAX_ROW_NUM)
				nextSheetCheck = true;
			if (nextSheetCheck)
				// 2Sheet
				sheet1 = workbook.createSheet("Sheet2", 1);

			WritableFont titleFont = new WritableFont(WritableFont
					.createFont("\ufffd\ufffd\ufffd\ufffd"), 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.WHITE,
					ScriptStyle.NORMAL_SCRIPT);
			WritableFont bodyFont = new WritableFont(WritableFont
					.createFont("Arial"), 10, WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
					ScriptStyle.NORMAL_SCRIPT);
			
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
			WritableCellFormat bodyFormatLeft = new WritableCellFormat(bodyFont);
			WritableCellFormat bodyFormatRight = new WritableCellFormat(bodyFont);
			
			NumberFormat celltype1 = new NumberFormat("###,##0"); 
			
			WritableCellFormat bodyFormatNum = 
				new WritableCellFormat(bodyFont, celltype1);
			WritableCellFormat bodyFormatNumLeft = 
				new WritableCellFormat(bodyFont, celltype1);
			WritableCellFormat bodyFormatNumRight = 
				new WritableCellFormat(bodyFont, celltype1);
			
			// 셀 제목 스타일
			titleFormat.setBackground(Colour.BLUE_GREY);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

			// 셀 본문 스타일
			bodyFormat.setBackground(Colour.WHITE);
			bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormat.setAlignment(Alignment.CENTRE);
			bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

			// 셀 본문 좌 스타일
			bodyFormatLeft.setBackground(Colour.WHITE);
			bodyFormatLeft.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormatLeft.setAlignment(Alignment.LEFT);
			bodyFormatLeft.setVerticalAlignment(VerticalAlignment.CENTRE);

			bodyFormatRight.setBackground(Colour.WHITE);
			bodyFormatRight.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormatRight.setAlignment(Alignment.RIGHT);
			bodyFormatRight.setVerticalAlignment(VerticalAlignment.CENTRE);

			// 셀 본문 스타일
			bodyFormatNum.setBackground(Colour.WHITE);
			bodyFormatNum.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormatNum.setAlignment(Alignment.CENTRE);
			bodyFormatNum.setVerticalAlignment(VerticalAlignment.CENTRE);

			// 셀 본문 좌 스타일
			bodyFormatNumLeft.setBackground(Colour.WHITE);
			bodyFormatNumLeft.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormatNumLeft.setAlignment(Alignment.LEFT);
			bodyFormatNumLeft.setVerticalAlignment(VerticalAlignment.CENTRE);

			bodyFormatNumRight.setBackground(Colour.WHITE);
			bodyFormatNumRight.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormatNumRight.setAlignment(Alignment.RIGHT);
			bodyFormatNumRight.setVerticalAlignment(VerticalAlignment.CENTRE);

			Label label = null;
			jxl.write.Number number = null;
			Label label1 = null;
			jxl.write.Number number1 = null;

			// Header cells go in row 0, one column per title, and Sheet2 gets an identical header
			// row.
			for (int i = 0; i < title.length; i++) {
				label = new Label(i, 0, title[i], titleFormat);
				sheet.addCell(label);
			}
			if (nextSheetCheck) {
				for (int i = 0; i < title.length; i++) {
					label1 = new Label(i, 0, title[i], titleFormat);
					sheet1.addCell(label1);
				}
			}

			// 제목 행 높이
			sheet.setRowView(0, 325);
			if (nextSheetCheck)
				sheet1.setRowView(0, 325);

			// 열의 너비 설정
			for (int i = 0; i < title.length; i++) {
				try {
					// Widths arrive as strings and are divided by five, so "100" gives a column
					// width of 20; a non-numeric, null or missing entry falls back to 15.
					sheet.setColumnView(i, Integer.parseInt(width[i]) / 5);
					if (nextSheetCheck)
						sheet1.setColumnView(i, Integer.parseInt(width[i]) / 5);
				} catch (Exception e) {
					sheet.setColumnView(i, 15);
					if (nextSheetCheck)
						sheet1.setColumnView(i, 15);
				}
			}

			// The flag is reused: from here on it means the current data row goes to Sheet2, not
			// that Sheet2 exists.
			nextSheetCheck = false;
			int nextSheetCount = 0;
			String cellData = "";
			for (int h = 0; h < arraylist.size(); h++) {

				// Rows with index 0 to 2000 land in Sheet1 at row h+1 below the header; from index
				// 2001 on they go to Sheet2 at row nextSheetCount+1, so the first of them sits at
				// row 1.
				if (h > MAX_ROW_NUM)
					nextSheetCheck = true;

				// Each list element must be a String[]; its own length sets how many columns the
				// row fills, independent of the title count.
				String[] data = ((String[]) arraylist.get(h));

				for (int i = 0; i < data.length; i++) {
					try {
						cellData = data[i];
						// Null values and the literal text null both display as a dash.
						if (data[i] == null || data[i].equals("null"))
							cellData = "-";
						// align[i] picks the format per column: "left" and "right" map to their
						// formats and any other value centres the cell; an align array shorter
						// than the row throws here and lands in the catch.
						if (align != null) {
							if (align[i].equals("left"))
								if (nextSheetCheck)
									label1 = new Label(i, nextSheetCount + 1,
											cellData, bodyFormatLeft);
								else
									label = new Label(i, h + 1, cellData,
											bodyFormatLeft);
							else if (align[i].equals("right"))
								if (nextSheetCheck)
									label1 = new Label(i, nextSheetCount + 1,
											cellData, bodyFormatRight);
								else
									label = new Label(i, h + 1, cellData,
											bodyFormatRight);
							else if (nextSheetCheck)
								label1 = new Label(i, nextSheetCount + 1,
										cellData, bodyFormat);
							else
								label = new Label(i, h + 1, cellData,
										bodyFormat);
						} else {
							if (nextSheetCheck)
								label1 = new Label(i, nextSheetCount + 1,
										cellData, bodyFormat);
							else
								label = new Label(i, h + 1, cellData, bodyFormat);
						}

						if (nextSheetCheck)
							sheet1.addCell(label1);
						else
							sheet.addCell(label);

					} catch (Exception e) {
						// The fallback writes the raw value with the centred format at the same
						// cell position, so one failing column does not stop the rest of the row.
						e.printStackTrace();
						if (nextSheetCheck) {
							label1 = new Label(i, nextSheetCount + 1, data[i], bodyFormat);
							sheet1.addCell(label1);
						} else {
							label = new Label(i, h + 1, data[i], bodyFormat);
							sheet.addCell(label);
						}
					}
				}

				// Only Sheet2 rows advance this counter, keeping Sheet2 data contiguous from row
				// 1.
				if (nextSheetCheck)
					nextSheetCount++;

			}

			// Nothing reaches the file until write runs, and it must come before the close in the
			// finally block.
			workbook.write();
		} catch (Exception e) {
			e.printStackTrace();
			// Errors are printed and then passed on to the caller.
			throw e;
		} finally {
			if (workbook != null)
				try {
					// Errors while closing are printed but not thrown, so they cannot replace an
					// exception already propagating from the try block.
					workbook.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

	}
	
	public static void fileWrite(String[] title, String[] width, ArrayList arraylist,
			String excelDateTime) throws Exception {
		// Passing a null align array centres every body cell.
		fileWrite(title, width, null, arraylist, excelDateTime);
	}
	
	public long getExcelFileSize() {
		long fileLength = 0;
		// Returns the file length only when the file exists; any exception leaves the result at 0.
		try {
			
			File f = new File("");
			
			if(f.exists()) {
				fileLength = f.length();
			}

		} catch (Exception e) {
			fileLength = 0;
		}
		return fileLength;
	}
	
	//엑셀 파일명을 반환
	public String getExcelFileName() {
		return "";
	}
	
	/**
	 * 숫자만으로 구성된 문자열인지의 여부를 체크한다.
	 * 소수점과 쉼표는 허용한다.
	 */
	private static boolean isNumber(String txtValue) {
		// Each character must be a digit, a dot or a comma, and position and count are not
		// checked, so "1,2.3.4" passes and an empty string returns true.
		for (int i = 0; i < txtValue.length(); i++) {
			if ((txtValue.charAt(i) < '0' || txtValue.charAt(i) > '9') && 
			    (txtValue.charAt(i) != '.' && txtValue.charAt(i) != ',')) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 날짜값을 반환한다.
	 */
	public static String getCurrentDate() {

		String currentDate = "";
		String year = "";
		String month = "";
		String day = "";
		String hour = "";
		String min = "";
		String sec = "";
		/* 월, 일, 시, 분, 초의 2자리 값 */
		DecimalFormat df = new DecimalFormat("00");

		Calendar currentCal = Calendar.getInstance();
		currentCal.add(Calendar.DATE, 0);
		year = Integer.toString(currentCal.get(Calendar.YEAR));
		// Calendar.MONTH counts from zero, hence the plus one; the "00" pattern pads single
		// digits, so month 3 becomes 03.
		month = df.format(currentCal.get(Calendar.MONTH) + 1); // 월
		day = df.format(currentCal.get(Calendar.DATE)); // 일
		hour = df.format(currentCal.get(Calendar.HOUR)); // 시
		min = df.format(currentCal.get(Calendar.MINUTE)); // 분
		sec = df.format(currentCal.get(Calendar.SECOND));

		// Only year, month and day form the result, a yyyyMMdd string for current years, so month
		// 3 and day 7 end it with 0307.
		currentDate = year + month + day;
		return currentDate;
	}
	
	/**
	 * 문서의 실제 경로를 반환한다.
	 */ 
	public static String getRealPath() {
		
		Properties pro = null;
		pro = System.getProperties();
		/*
		 * 클래스 경로에서 WEB-INF의 상위 경로를 찾는다
		 */
		String pathtest = new ExcelUtil().getClass().getResource("").getPath();		
		String rootTemp = "";
		String rootTempSub = "";
		String rootRealPath = "";
		
		// The class's resource path is split on slashes and rebuilt segment by segment, with
		// rootTempSub holding the path up to the previous segment whenever WEB-INF is checked.
		String[] pathData = pathtest.split("/"); 
		for(int i=0; i<pathData.length; i++){
			if(i <= 0){
				rootTemp = pathData[i].replaceAll("\\/", "");
			}else{
				rootTemp = rootTemp + "/" + pathData[i].replaceAll("\\/", "");
			}
			
			// For /app/site/WEB-INF/classes/com/evratia/util/ the split starts with an empty
			// segment, so at WEB-INF rootTempSub is /app/site and that becomes the result; without
			// a WEB-INF segment the result stays empty, and with several the last one wins.
			if(pathData[i].equals("WEB-INF")){
				rootRealPath = rootTempSub;
			}
			
			// Updated after the WEB-INF check so that the check sees the path without the current
			// segment.
			if(i <= 0){
				rootTempSub = pathData[i].replaceAll("\\/", "");
			}else{
				rootTempSub = rootTempSub + "/" + pathData[i].replaceAll("\\/", "");
			}
		}
		return rootRealPath;
	}
	
	
	/**
	 * 엑셀파일을 생성하는 메소드
	 * 제목 행을 여러 줄로 지정할 수 있다.
	 */
	public static void fileWriteArr(ArrayList titleList, ArrayList widthList, ArrayList arraylist,
			String excelDateTime) throws Exception {

		WritableWorkbook workbook = null;

		
		// With no alignment array every body cell gets the centred bodyFormat, and no column
		// widths are set in this method.
		String[] align = null;
		String currentDate = getCurrentDate();

		String rootPath = getRealPath();

		try {
			String excelFileName = "";
			String excelFullPath = rootPath + "/exceldown";

			FileHandler.createDir(excelFullPath, false);
			try {
				workbook = Workbook.createWorkbook(new File(excelFullPath + "/temp(" + excelDateTime
						+ ").ppt"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			WritableSheet sheet = workbook.createSheet("Sheet1", 0);
			WritableSheet sheet1 = null;
			boolean nextSheetCheck = false; // MAX행 이상일 경우 Sheet를 생성한다.
			if (arraylist.size() > MAX_ROW_NUM)
				nextSheetCheck = true;
			if (nextSheetCheck)
				// 2Sheet
				sheet1 = workbook.createSheet("Sheet2", 1);

			WritableFont titleFont = new WritableFont(WritableFont
					.createFont("\ufffd\ufffd\ufffd\ufffd"), 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.WHITE,
					ScriptStyle.NORMAL_SCRIPT);
			WritableFont bodyFont = new WritableFont(WritableFont
					.createFont("Arial"), 10, WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK,
					ScriptStyle.NORMAL_SCRIPT);
			
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
			WritableCellFormat bodyFormatLeft = new WritableCellFormat(bodyFont);
			WritableCellFormat bodyFormatRight = new WritableCellFormat(bodyFont);
			
			NumberFormat celltype1 = new NumberFormat("###,##0"); 
			
			WritableCellFormat bodyFormatNum = 
				new WritableCellFormat(bodyFont, celltype1);
			WritableCellFormat bodyFormatNumLeft = 
				new WritableCellFormat(bodyFont, celltype1);
			WritableCellFormat bodyFormatNumRight = 
				new WritableCellFormat(bodyFont, celltype1);
			
			// 셀 제목 스타일
			titleFormat.setBackground(Colour.BLUE_GREY);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

			// 셀 본문 스타일
			bodyFormat.setBackground(Colour.WHITE);
			bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormat.setAlignment(Alignment.CENTRE);
			bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

			// 셀 본문 좌 스타일
			bodyFormatLeft.setBackground(Colour.WHITE);
			bodyFormatLeft.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormatLeft.setAlignment(Alignment.LEFT);
			bodyFormatLeft.setVerticalAlignment(VerticalAlignment.CENTRE);

			bodyFormatRight.setBackground(Colour.WHITE);
			bodyFormatRight.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormatRight.setAlignment(Alignment.RIGHT);
			bodyFormatRight.setVerticalAlignment(VerticalAlignment.CENTRE);

			// 셀 본문 스타일
			bodyFormatNum.setBackground(Colour.WHITE);
			bodyFormatNum.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormatNum.setAlignment(Alignment.CENTRE);
			bodyFormatNum.setVerticalAlignment(VerticalAlignment.CENTRE);

			// 셀 본문 좌 스타일
			bodyFormatNumLeft.setBackground(Colour.WHITE);
			bodyFormatNumLeft.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormatNumLeft.setAlignment(Alignment.LEFT);
			bodyFormatNumLeft.setVerticalAlignment(VerticalAlignment.CENTRE);

			bodyFormatNumRight.setBackground(Colour.WHITE);
			bodyFormatNumRight.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormatNumRight.setAlignment(Alignment.RIGHT);
			bodyFormatNumRight.setVerticalAlignment(VerticalAlignment.CENTRE);

			Label label = null;
			jxl.write.Number number = null;
			Label label1 = null;
			jxl.write.Number number1 = null;

			String[] title = null;
			String[] width = null;
			int titleSize = 0;
		
			// Each titleList entry is one header row placed at row k; on Sheet1 it is written and
			// counted in titleSize only when it is non-null and its first title is not empty.
			for (int k = 0; k < titleList.size(); k++) {
				
				title = (String[])titleList.get(k);

				if (title != null && !title[0].equals("")) {
					titleSize++;
					for (int i = 0; i < title.length; i++) {
						label = new Label(i, k, title[i], titleFormat);
						sheet.addCell(label);
					}
				}
			}

			// Sheet2 writes every non-null header row, including ones whose first title is empty.
			if (nextSheetCheck) {
				for (int k = 0; k < titleList.size(); k++) {
					
					title = (String[])titleList.get(k);

					if (title != null) {
						for (int i = 0; i < title.length; i++) {
							label1 = new Label(i, k, title[i], titleFormat);
							sheet1.addCell(label1);
						}
					}
				}
			}

			nextSheetCheck = false;
			int nextSheetCount = 0;
			String cellData = "";
			
			for (int h = 0; h < arraylist.size(); h++) {

				// Same split as fileWrite: indexes above MAX_ROW_NUM go to Sheet2.
				if (h > MAX_ROW_NUM)
					nextSheetCheck = true;

				String[] data = ((String[]) arraylist.get(h));

				// Sheet1 data row h goes to row h+titleSize, so with two non-empty header rows the
				// first data row lands in row 2.
				for (int i = 0; i < data.length; i++) {
					try {
						cellData = data[i];
						if (data[i] == null || data[i].equals("null"))
							cellData = "-";
						
						// Rows on Sheet2 start right after all header rows written there.
						if (nextSheetCheck)
							label1 = new Label(i, nextSheetCount + titleList.size(), data[i] == null ? "-" : data[i], bodyFormat);
						else
							label = new Label(i, h + titleSize, cellData, bodyFormat);

						if (nextSheetCheck)
							sheet1.addCell(label1);
						else
							sheet.addCell(label);

					} catch (Exception e) {
						e.printStackTrace();
						label = new Label(i, h + titleSize, data[i], bodyFormat);
						sheet.addCell(label);
						sheet1.addCell(label);
					}
				}

				// Counts rows written to Sheet2 so they stay contiguous below its headers.
				if (nextSheetCheck)
					nextSheetCount++;

			}

			workbook.write();
		} catch (Exception e) {
			e.printStackTrace();
			// Errors are printed and rethrown; the finally block still closes an opened workbook.
			throw e;
		} finally {
			if (workbook != null)
				try {
					workbook.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

	}
}
