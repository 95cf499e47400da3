/*
 * Writes table data to an Excel .xls file with Apache POI's HSSF classes, either by copying a
 * Nebula Grid's shown text or by listing container records under a fixed checklist header. Both
 * export methods build a fresh workbook with one sheet named "Sheet1" in the static fields. They
 * write header row 0, then data rows from row 1, and write the file to filepath last, replacing
 * any existing file. makeHeaderRow reads the static sheet and style, so it depends on
 * convertNebulaToExcel having set them earlier in the same call.
 */
package com.evratia.client.plan.tool.util;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.server.plan.domain.VContainer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;

public class TableConvertUtil {
	/**
	 * Replaced at the start of each export and shared by every call, so concurrent exports would
	 * write into the same workbook.
	 */
	private static HSSFWorkbook workbook;	
	private static HSSFSheet	sheet;
	
	private static HSSFCellStyle style;
	
	/**
	 * When the type passed to convertNebulaToExcel matches this value, the header labels come from
	 * getInquirySumCellValue instead of the grid columns.
	 */
	public static String INQUIRY_SUM = "inquiry_sum";
	
	
	/**
	 * Copies the grid as shown: item j becomes sheet row j+1, and each cell takes the item's text,
	 * with its style chosen by the grid column's alignment. Values are written as text, so numbers
	 * in the grid are not numeric cells in Excel, and I/O errors propagate to the caller.
	 */
	public static void convertNebulaToExcel(Grid grid, String filepath, String type, String header) throws IOException {
		workbook 	= new HSSFWorkbook();
		sheet 		= workbook.createSheet();
		workbook.setSheetName(0, "Sheet1");
		
		style = workbook.createCellStyle();
		style.setBorderBottom((short) 1);	style.setBottomBorderColor((short)8);
		style.setBorderLeft((short) 1);		style.setLeftBorderColor((short)8);
		style.setBorderRight((short) 1);	style.setRightBorderColor((short)8);
		style.setBorderTop((short) 1);		style.setTopBorderColor((short)8);
		style.setAlignment((short) 2);
		
		// Three alignment styles are shared by all data cells, so the workbook holds only a few
		// styles however many rows are written.
		HSSFCellStyle styleCenter = workbook.createCellStyle();
		styleCenter.setAlignment((short) 0x2);
		HSSFCellStyle styleRight = workbook.createCellStyle();
		styleRight.setAlignment((short) 0x3);
		HSSFCellStyle styleLeft = workbook.createCellStyle();
		styleLeft.setAlignment((short) 0x1);
		
		
		// header
		makeHeaderRow(grid, type, header);
		
		// data row
		for(int j=0; j<grid.getItemCount(); j++) {
			HSSFRow row1 = sheet.createRow(j+1);
			GridItem item = grid.getItem(j);
			
			for(int i=0; i<grid.getColumnCount(); i++) {
				HSSFCell cell = row1.createCell((short) i);
				
				switch(grid.getColumn(i).getAlignment()){
					case SWT.LEFT : 		cell.setCellStyle(styleLeft); break;
					case SWT.RIGHT : 	cell.setCellStyle(styleRight); break;
					case SWT.CENTER : 	cell.setCellStyle(styleCenter); break;
					default : 					cell.setCellStyle(styleLeft); break;
				}

				cell.setCellValue(item.getText(i));
			}
		}
		
		FileOutputStream fs = new FileOutputStream(filepath);
		workbook.write(fs);
		fs.close();
		
	}
	
	
	/**
	 * Column 0 always carries the caller's header text. String.matches treats INQUIRY_SUM as a
	 * regular expression that must match the whole type, and type must be non-null.
	 */
	private static HSSFRow makeHeaderRow(Grid grid, String type, String header) {
		HSSFRow row = sheet.createRow(0);
		for(int i=0; i<grid.getColumnCount(); i++) {
			HSSFCell cell = row.createCell((short) i);
			cell.setCellStyle(style);
			
			if(i == 0) {
				cell.setCellValue(header);
			} else if(type.matches(INQUIRY_SUM)) {
				cell.setCellValue(getInquirySumCellValue(i));
			} else {
				cell.setCellValue(grid.getColumn(i).getText());
			}
		}
		
		return row;
	}
	
	
	/**
	 * Index 0 and any index outside 1 to 38 give an empty string.
	 */
	private static String getInquirySumCellValue(int i) {
		String value = "";
		switch(i) {
			case 0 : value = ""; break;
			case 1 : value = "20(F)"; break;
			case 2 : value = "20(E)"; break;
			case 3 : value = "20'"; break;
			case 4 : value = "2H(F)"; break;
			case 5 : value = "2H(E)"; break;
			case 6 : value = "20(H)"; break;
			case 7 : value = "40(F)"; break;
			case 8 : value = "40(E)"; break;
			case 9 : value = "40'"; break;
			case 10 : value = "HC(F)"; break;
			case 11 : value = "HC(E)"; break;
			case 12 : value = "HC"; break;
			case 13 : value = "45(F)"; break;
			case 14 : value = "45(E)"; break;
			case 15 : value = "45;"; break;
			case 16 : value = "53(F)"; break;
			case 17 : value = "53(E)"; break;
			case 18 : value = "53'"; break;
			case 19 : value = "53H(F)"; break;
			case 20 : value = "53H(E)"; break;
			case 21 : value = "53(H);"; break;
			case 22 : value = "RF"; break;
			case 23 : value = "DG"; break;
			case 24 : value = "BB"; break;
			case 25 : value = "AK"; break;
			case 26 : value = "OverSlot"; break;
			case 27 : value = "BN"; break;
			case 28 : value = "DM"; break;
			case 29 : value = "Cargo"; break;
			case 30 : value = "TTL(F)"; break;
			case 31 : value = "TTL(E)"; break;
			case 32 : value = "TTL"; break;
			case 33 : value = "TEU(F)"; break;
			case 34 : value = "TEU(E)"; break;
			case 35 : value = "TEU"; break;
			case 36 : value = "WEIGHT(F)"; break;
			case 37 : value = "WEIGHT(E)"; break;
			case 38 : value = "WEIGHT"; break;
			default : break;
		}
		
		return value;
	}
	
	
	// CKL VALS
	public static void convertNebulaToCKLExcel(Hashtable cntrs, String filepath, String type, String text) throws IOException {
		// Header position i is filled by getCellValue case i, and position 0 holds the row
		// counter, so inserting a label means renumbering every case after it.
		String[] header = {"No", "Cell", "CntrNo", "OPR", "PLR", "POR", "POL", "POD", "Dest", "FPOD", "2ndPOD", "SzTp", "Wgt", "F/E", "Delv", "Label", "Temp", "IMDG", "Class", "UNNO", "N.Wgt", "S.RISK1", "S.RISK2", "S.RISK3", "S.RISK4", "AcceptNo", "DGRemark", "VoyageNo", "2ndVslCode", "2ndVslVoyNo", "OvDH", "OvDF", "OvDA", "OvDP", "OvDS", "OvSH", "OvSP", "OvSS", "PreCOD", "PreCell", "POS", "SftRsn", "SftAct", "BL", "SC", "HI", "AC", "Flip", "Door", "GCNo", "SeqNo", "YBlk", "YBay", "YRow", "YTier", "DGT", "CustH", "WkFI", "POLGT", "POLSeq", "PODGT", "PODSeq", "Shifts", "S. Remark", "1stBN", "2ndBN", "3rdBN", "4thBN", "LenBB", "BrthBB", "HgtBB", "Subst", "OBLCargoType"};
		
		workbook 	= new HSSFWorkbook();
		sheet 		= workbook.createSheet();
		workbook.setSheetName(0, "Sheet1");
		
		// Rows follow the Hashtable's key iteration order, which is unsorted, so the No column
		// numbers rows in that order.
		Iterator ir = cntrs.keySet().iterator();
		
		// header
		HSSFRow row = sheet.createRow(0);
		
		for(int i=0; i<header.length; i++) {
			HSSFCell cell = row.createCell((short) i);
			cell.setCellValue(header[i]);	
		}
		
		// data row		
		int rowNo = 0;
		while(ir.hasNext()) {
			String str = ir.next().toString();
			// The values must all be VContainer, or the cast fails partway through the sheet.
			VContainer ocntr = (VContainer) cntrs.get(str);
			
			// rowNo is incremented after the row is created, so the first container lands on sheet
			// row 1 with No "1".
			HSSFRow row1 = sheet.createRow(rowNo+1);
			rowNo ++;
			
			for(int i=0; i<header.length; i++) {
				HSSFCell cell = row1.createCell((short) i);
				
				if(i == 0)
					cell.setCellValue( String.valueOf(rowNo) );
				else
					cell.setCellValue(getCellValue(ocntr, i));
			}
		}
		
		FileOutputStream fs = new FileOutputStream(filepath);
		workbook.write(fs);
		fs.close();
		
	}
	
	private static String getPortCode3Digits(String port) {
		if(NullChecker.isNullOrEmpty(port)) {
			return "";
		}
		
		// Codes of five or more characters keep the three characters at positions 2-4, e.g. "ABCDE"
		// gives "CDE". Codes of four or fewer characters pass through unchanged.
		if(port.length() > 4) {
			return port.substring(2, 5);
		} else {
			return port;
		}
	}
	
	
	
	/**
	 * Columns with no source here return an empty string, as does any index outside 1 to 72.
	 */
	private static String getCellValue(VContainer ocntr, int colIdx) {
		// The pattern forces one decimal digit and no leading zero, e.g. 12.34 becomes "12.3" and
		// 0.5 becomes ".5".
		DecimalFormat df1 = new DecimalFormat("####.0");
				
		switch(colIdx) {
			case 1 : 
				// The cell position is bay, row and tier joined with no separator.
				return String.valueOf(ocntr.bay) + ocntr.row + ocntr.tier;
			case 2 :
				return ocntr.container_no;
			case 3 :
				return ocntr.operator;
			case 4 : //PRE PLR
				return "";
			case 5 :
				return getPortCode3Digits(ocntr.por);
			case 6 :
				return getPortCode3Digits(ocntr.pol);
			case 7 :
				return getPortCode3Digits(ocntr.pod);
			case 8 :
				return getPortCode3Digits(ocntr.fdest);
			case 9 :
				return getPortCode3Digits(ocntr.fpod);
			case 10 :
				return getPortCode3Digits(ocntr.pod2);
			case 11 :
				return DataHelper.getMappedPrivateSzTp(ocntr.sztp);
			case 12 :
				return df1.format(ocntr.weight);
			case 13 :
				return ocntr.fe;
			case 14 :
				return ocntr.delivery;
			case 15 : //label
				return "";
			case 16 :
				// A "C" suffix is added unless the value already contains one, e.g. "-18" becomes
				// "-18C" and "5C" stays as it is; empty gives an empty cell.
				return !NullChecker.isNullOrEmpty(ocntr.temp) && ocntr.temp.indexOf("C") >= 0 ? ocntr.temp : !NullChecker.isNullOrEmpty(ocntr.temp) ?  ocntr.temp+"C" : "";
			case 17 :
				// This column holds only a marker, "M", when a UN number is present; the class
				// goes in column 18.
				return !NullChecker.isNullOrEmpty(ocntr.unno) ?  "M" : "";
			case 18 :
				return ocntr.imdg;
			case 19 :
				return ocntr.unno;
			case 20 : //N.WT
				return "";
			case 21 : //STOWAGE RISK1
				return "";
			case 22 : //STOWAGE RISK2
				return "";
			case 23 : //STOWAGE RISK3
				return "";
			case 24 : //STOWAGE RISK4
				return "";
			case 25 : //ACCEPTANCE NO.
				return "";
			case 26 : //DG REMARK
				return ocntr.dg_remark;
			case 27 : //VVD NO. L1
				return "";
			case 28 : //2ND PORT VESSEL CODE
				return "";
			case 29 : //2ND PORT VVD NO.
				return "";
			case 30 : //OVER DH
				return ocntr.over_h;
			case 31 : //OVER DF
				return ocntr.over_f;
			case 32 : //OVER DA
				return ocntr.over_a;
			case 33 : //OVER DP
				return ocntr.over_p;
			case 34 : //OVER DS
				return ocntr.over_s;
			case 35 : //OVER SH
				return ocntr.over_sloth;
			case 36 : //OVER SP
				return ocntr.over_slotp;
			case 37 : //OVER SS
				return ocntr.over_slots;
			case 38 : //PRE COD
				return ocntr.pcod;
			case 39 : //PRE CELL
				return ocntr.pre_position;
			case 40 : //PRE POS
				return "";
			case 41 : //SHIFT RSN
				return ocntr.shift_rsn;
			case 42 : //SHIFT ACT
				return ocntr.shift_acct;
			case 43 : //B/L
				return ocntr.bl_no;
			case 44 : //S/C
				return "";
			case 45 : //HI
				return String.valueOf(ocntr.hi1) + ocntr.hi2;
			case 46 : //AC
				return "";
			case 47 : //FLIP
				return "";
			case 48 : //DOOR
				return "";
			case 49 : //GC NO
				return "";
			case 50 : //SEQ NO
				return "";
			case 51 : //Y BLK
				return "";
			case 52 : //Y BAY
				return "";
			case 53 : //Y ROW
				return "";
			case 54 : //Y TIER
				return "";
			case 55 : //DGT
				return "";
			case 56 : //CUST H
				return "";
			case 57 : //WKFI
				return "";
			case 58 : //POL GT
				return "";
			case 59 : //POL SEQ
				return "";
			case 60 : //POD GT
				return "";
			case 61 : //POD SEQ
				return "";
			case 62 : //SHIFTS
				return "";
			case 63 : //S. REMARK
				return "";
			case 64 : //1ST BN
				// The four BN columns take positions 0 to 3 of the comma-separated remark.
				return getBundleContainer(ocntr, 0);
			case 65 : //2ND BN
				return getBundleContainer(ocntr, 1);
			case 66 : //3RD BN
				return getBundleContainer(ocntr, 2);
			case 67 : //4TH BN
				return getBundleContainer(ocntr, 3);
			case 68 : //LEN(BB)
				return ocntr.cargo_length;
			case 69 : //BREADTH(BB)
				return ocntr.cargo_breadth;
			case 70 : //HGT(BB)
				return ocntr.cargo_height;
			case 71 : //SUBST(BB)
				return "";
			case 72 : //OBL CARGO TYPE
				return "";
			default :
				return "";			
		}
	}
	
	
	/**
	 * Returns the remark entry at position idx only when it matches four non-digits followed by
	 * seven digits. E.g. remark "X,ABCU1234567" gives "ABCU1234567" for idx 1 but "" for idx 0,
	 * since "X" fails the test. Positions count every entry, and the pattern is tested on the
	 * trimmed entry, but the entry is returned as split.
	 */
	private static String getBundleContainer(VContainer ocntr, int idx) {
		if(NullChecker.isNullOrEmpty(ocntr.remark))
			return "";
		String[] rmk = ocntr.remark.trim().split(",");
		for(int i=0; i<rmk.length; i++) {
			if(rmk[i].trim().matches("\\D{4}\\d{7}") && i == idx)
				return rmk[i];
		}
		return "";
	}
	
	
	
	
	
}
