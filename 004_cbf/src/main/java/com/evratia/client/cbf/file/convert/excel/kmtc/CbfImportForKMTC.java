/*
 * Reads a cargo workbook into general and special cargo entries, stored through the inherited
 * addGeneralCargo and addSpecialCargo. The workbook has voyage fields in column 1 of rows 0 to 4,
 * size/type headers in row 6, and one cargo line per row from index 7. The general pass sums FULL
 * and EMPTY rows into one CbfGeneralInformation per POD and operator. The special pass sends FULL
 * rows through the normal-area scan and other rows through parsingSpecialCargo; there
 * checkTpSzCode normalizes each header, getRealCargoType picks the cargo kind and
 * getSuitableCbfObject builds the record. addSpecialCargo also folds each non-empty special count
 * back into the general totals.
 */
package com.evratia.client.cbf.file.convert.excel.kmtc;

import com.evratia.client.cbf.file.convert.excel.CbfExcelSheet;
import com.evratia.client.cbf.file.convert.excel.ICbfImportProgress;
import com.evratia.client.cbf.file.convert.excel.egl.CbfImportForEvergreen;
import com.evratia.client.cbf.file.convert.excel.exception.CBFInvalidVVDFormatException;
import com.evratia.client.cbf.file.convert.excel.exception.CBFNotLogicalCBFInformation;
import com.evratia.client.cbf.file.convert.excel.exception.CBFUnidentifiedCargoException;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialAwkInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialDgInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialHiInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialRfInformation;
import com.evratia.client.widget.common.util.NullChecker;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class CbfImportForKMTC extends CbfImportForEvergreen {
	
	/**
	 * Operator stored when column 2 of a row is null or empty, so rows without an operator still
	 * group under one shared key.
	 */
	private static final String NONE_OPR 		= "ZZZ";
	
	/**
	 * Column 0 values that mark normal cargo; both are counted in analysisGeneralQty, and
	 * analysisSpecialQty sends FULL rows to the normal-area scan.
	 */
	private static final String NORMAL_FULL 	= "FULL";
	private static final String NORMAL_EMPTY 	= "EMPTY";

	/**
	 * Row types read from column 0 and cargo kinds returned by getRealCargoType; FB rows become HI
	 * records, ING rows OOG records, and SBN rows only add to general totals.
	 */
	private static final String SPECIAL_OOG 	= "OOG";
	private static final String SPECIAL_FB 		= "FB";
	private static final String SPECIAL_ING 	= "ING";
	private static final String SPECIAL_DG 		= "HZ";
	private static final String SPECIAL_RF 		= "RF";
	private static final String SPECIAL_GENERAL = "SG";
	private static final String SPECIAL_HI 		= "HI";
	private static final String SPECIAL_BUT_NORMAL = "SBN";
	
	/**
	 * Column whose "Y" marks a plugged reefer; it sits just before the temperature column (26)
	 * read in getSuitableCbfObject.
	 */
	private static final int PLUG_IDX = 25;
	
	
	/**
	 * First column scanned for special cargo in FULL rows, one past the 45F column (7) that
	 * analysisGeneralQty already counts.
	 */
	private static final int DATA_COL_CNT_BEFORE_OOG_INFO = 8;
	
	/**
	 * Each constructor only forwards its arguments to the matching superclass constructor.
	 */
	public CbfImportForKMTC(String excelFileName) throws IOException, FileNotFoundException, InvalidFormatException, CBFInvalidVVDFormatException, CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		super(excelFileName);
	}

	public CbfImportForKMTC(String excelFileName, ICbfImportProgress cbfImportProgess, String vvd) throws IOException, FileNotFoundException, InvalidFormatException, CBFInvalidVVDFormatException, CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		super(excelFileName, cbfImportProgess, vvd);
	}

	public CbfImportForKMTC(String excelFileName, ICbfImportProgress cbfImportProgess) throws IOException, FileNotFoundException, InvalidFormatException, CBFInvalidVVDFormatException, CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		super(excelFileName, cbfImportProgess);
	}

	/**
	 * Scans row index 7 up to totRowCount - 1 and counts only rows whose column 0 text is exactly
	 * FULL or EMPTY; row 6 is passed on as the size/type header that EMPTY rows need. Null rows
	 * and rows without a column 0 cell are skipped.
	 */
	@Override
	protected void analysisGeneralQty(CbfExcelSheet worksheet) {
		int startRowIndex		= 7;
		
		Row row 				= null;
		Cell cell 				= null;
		String type				= "";
	
		for (int i = startRowIndex; i < totRowCount; i++) {
			row = worksheet.getRow(i);
			if (row == null) {
				continue;
			}
			cell = row.getCell(0);
			
			if (cell != null) {
				type = cell.getStringCellValue();
				
				if ( NORMAL_FULL.equals(type) || NORMAL_EMPTY.equals(type)) {
					parsingNormalCargo(row, type, worksheet.getRow(startRowIndex - 1));	
				}
			}
		}
	}
	
	/**
	 * Builds one general entry from a row and merges it into generalList by POD and operator, so
	 * several rows with the same pair add up to a single entry.
	 */
	private void parsingNormalCargo(Row row, String type, Row sztpRow) {
		CbfGeneralInformation cbfInfo 	= new CbfGeneralInformation();
			
		int value 		= 0;
		String pod 		= "";
		String opr 		= "";

		Cell cell 		= row.getCell(1);
		if (cell != null)	pod = cell.getStringCellValue();	
		
		cell = row.getCell(2);
		if (cell != null)	opr = cell.getStringCellValue();
			
		if (NullChecker.isNullOrEmpty(opr)) {
			opr = NONE_OPR;
		}
			
		setPodAndOpr(cbfInfo, opr, pod);
		setFullPortCode(cbfInfo);
		cbfInfo.setWeightGroup("A");
		
		// Columns 3 to 7 are read as 20F, 20R, 40F, 40R and 45F; both R columns go to the
		// high-cube count, e.g. 20R = 1 and 40R = 3 give a high-cube count of 4.
		int hcValue = 0;

		int startColIdx = 3;
		value = getNumberValue(row, startColIdx);	/** 20F */
		cbfInfo.setCountOf20feetCargo(value);
		startColIdx++;
		value = getNumberValue(row, startColIdx);	/** 20R */
		hcValue += value;
		startColIdx++;
		value = getNumberValue(row, startColIdx);	/** 40F */
		cbfInfo.setCountOf40feetCargo(value);
		startColIdx++;
		value = getNumberValue(row, startColIdx);	/** 40R */
		hcValue += value;
		cbfInfo.setCountOfHiCubicCargo(hcValue);
		
		startColIdx++;
		value = getNumberValue(row, startColIdx);	/** 45F */
		cbfInfo.setCountOf45feetCargo(value);
		
		// startColIdx is now 8, so the EMPTY loops below read columns 8 to 15 and then 22 to 24;
		// columns 16 to 21 are not read here.
		startColIdx++; /** start col index of empty area */
		String tpsz = "";
		/** 	01	F	20 DC STEEL/ALU DOORS KMTC
			02	F	20 DC TIMBER DOORS KMTC
			03	F	20 DC STEEL/ALL NO BLT KMTC
			04	F	20 OT NO ETOP TWIS KMTC
			05	F	20 OT NO ETOP NO TWIS KMTC
			06	F	20 FR IND GT KMTC
			07	F	20 FR IND LOW GT KMTC
			08	F	30 DC STEEL/ALL DOORS KMTC 
		*/
		if (NORMAL_EMPTY.equals(type)) {
			// Only the first two characters of each header pick the bucket: "40..." adds to 40 ft,
			// "20..." to 20 ft, and any other prefix such as "30" is not counted.
			for (int i = startColIdx; i < startColIdx + 8; i++) {
				Cell tpszCell 	= sztpRow.getCell(i);
				if (tpszCell != null) {
					tpsz = tpszCell.getStringCellValue();
					tpsz = tpsz.substring(0, 2);
					
					value = getNumberValue(row, i);
					
					if ("40".equals(tpsz)) {
						int cnt = cbfInfo.getCountOf40feetCargo();
						cbfInfo.setCountOf40feetCargo(cnt + value);
					} else if ("20".equals(tpsz)) {
						int cnt = cbfInfo.getCountOf20feetCargo();
						cbfInfo.setCountOf20feetCargo(cnt + value);
					}
				}
			}
			
			/** skip 01	F	40FR NPAR 40 REF HC GT - KMTC ~ 06	F	30 FR IND HIGH KMTC */
			
			/** 07	F	40 RH REEF HT KMTC */
			for (int i = startColIdx + 8 + 6; i < startColIdx + 8 + 9; i++) {
				Cell tpszCell 	= sztpRow.getCell(i);
				if (tpszCell != null) {
					tpsz = tpszCell.getStringCellValue();
					
					value = getNumberValue(row, i);
															
					if ("40".equals(tpsz.substring(0, 2))) {
						String size = tpsz.substring(2, 4);
						if ("RH".equals(size)) {
							int cnt = cbfInfo.getCountOfHiCubicCargo();
							cbfInfo.setCountOfHiCubicCargo(cnt + value);
						} else {
							int cnt = cbfInfo.getCountOf40feetCargo();
							cbfInfo.setCountOf40feetCargo(cnt + value);
						}
					} else if ("20".equals(tpsz.substring(0, 2))) {
						int cnt = cbfInfo.getCountOf20feetCargo();
						cbfInfo.setCountOf20feetCargo(cnt + value);
					}						
				}
			}
		}
		
		// An existing entry for the same POD and operator absorbs the counts; otherwise this new
		// entry is appended.
		int idx = getExistPodOpr(cbfInfo);
		if (idx != -1) {
			updateGeneralCargo(idx, cbfInfo);
		} else {
			addGeneralCargo(cbfInfo);;
		}

	}
	
	/**
	 * 동일한 POD & Operator 여부 판단
	 * @param cbfInfo
	 * @return
	 */
	private int getExistPodOpr(CbfGeneralInformation cbfInfo) {
		
		// Returns the index of the first entry in generalList whose POD and operator both equal
		// those of cbfInfo, or -1 if none does; cbfInfo's POD and operator must be non-null
		// because equals is called on them.
		for (int i = 0; i < generalList.size(); i++) {
			String pod = generalList.get(i).getPod();
			
			String opr = generalList.get(i).getOperator();
			if (cbfInfo.getPod().equals(pod) && 
					cbfInfo.getOperator().equals(opr)) {
				
				return i;
			}
		}

		return -1;
	}
	
	/**
	 * Adds the four counts of cbfInfo onto the entry at idx in place; cbfInfo itself is not stored
	 * in the list.
	 */
	private void updateGeneralCargo(int idx, CbfGeneralInformation cbfInfo) {
		CbfGeneralInformation cbf = generalList.get(idx);
				
		int countOf20feetCargo = cbfInfo.getCountOf20feetCargo();
		int countOf40feetCargo = cbfInfo.getCountOf40feetCargo();
		int countOf45feetCargo = cbfInfo.getCountOf45feetCargo();
		int countOfHifeetCargo = cbfInfo.getCountOfHiCubicCargo();
	
		int existCountOf20feetCargo = cbf.getCountOf20feetCargo();
		int existCountOf40feetCargo = cbf.getCountOf40feetCargo();
		int existCountOf45feetCargo = cbf.getCountOf45feetCargo();
		int existCountOfHifeetCargo = cbf.getCountOfHiCubicCargo();
		
		cbf.setCountOf20feetCargo(existCountOf20feetCargo + countOf20feetCargo);
		cbf.setCountOf40feetCargo(existCountOf40feetCargo + countOf40feetCargo);
		cbf.setCountOf45feetCargo(existCountOf45feetCargo + countOf45feetCargo);
		cbf.setCountOfHiCubicCargo(existCountOfHifeetCargo + countOfHifeetCargo);
	}
	
	/**
	 * Reads a cell as a number truncated toward zero (2.9 gives 2); a null cell or a numeric read
	 * that throws yields 0, so blank or text cells count as no cargo.
	 */
	private int getNumberValue(Row row, int idx) {
		Cell cell = row.getCell(idx);
		if (cell != null) {
			try {
				return (int)cell.getNumericCellValue();		
			} catch(Exception e) {
				/* do nothing */
			}

		}
		return 0;
	}
	
	/**
	 * Same as getNumberValue but keeps the fraction; returns 0.0 for a null cell or a failed
	 * numeric read.
	 */
	private double getDoubleNumberValue(Row row, int idx) {
		Cell cell = row.getCell(idx);
		if (cell != null) {
			try {
				return cell.getNumericCellValue();
			} catch(Exception e) {
				/* do nothing */
			}

		}
		return 0D;
	}
	
	/**
	 * Returns the cell text, or an empty string when the cell is null or the text read throws, so
	 * callers test for "" rather than null.
	 */
	private String getStringValue(Row row, int idx) {
		Cell cell = row.getCell(idx);
		if (cell != null) {
			try {
				return cell.getStringCellValue();
			} catch(Exception e) {
				/* do nothing */
			}

		}
		return "";
	}
	
	/********************************************************************************************
	 Voyage Code Analysis
	 ********************************************************************************************/
	@Override
	protected String makeVoyageDescription(CbfExcelSheet worksheet) throws CBFInvalidVVDFormatException {
		// Reads column 1 of rows 0 to 4 as vessel, voyage, direction, port and lane, and joins
		// them with the fixed suffix Pre, e.g. "ABC", 12, "E", "AAA", "XYZ" give
		// "KABC-12-E-AAA-XYZ-Pre". A null cell leaves its part empty, while any exception in the
		// block becomes CBFInvalidVVDFormatException.
		try {
			String vesselCode 	= "";
			String voyage 		= "";
			String direction 	= "";
			String port 		= "";
			String laneCode 	= "";

			String type 		= "Pre";		
		
			for (int i = 0; i < 5; i++) {
				Row row = worksheet.getRow(i);
				Cell cell = row.getCell(1);
				
				if ( cell != null ) {
					switch (i) {
						case 0:
							vesselCode = cell.getStringCellValue();
							// A three-character vessel code gets a K in front; codes of any other
							// length are used as written.
							if (vesselCode.length() == 3) {
								vesselCode = new StringBuilder("K").append(vesselCode).toString();
							}
							break;
							
						case 1:
							// A voyage typed as a number fails the text read and is read
							// numerically instead, truncated to an int, so 12.0 becomes "12".
							try {
								voyage = cell.getStringCellValue();
							} catch (Exception e) {	
								int numVoyage = (int) cell.getNumericCellValue();
								voyage = numVoyage + "";
							}
							break;
							
						case 2:
							direction = cell.getStringCellValue();
							break;
						
						case 3:
							port = cell.getStringCellValue();
							break;
							
						case 4:
							laneCode = cell.getStringCellValue();
							break;
							
						default:
							break;	
					}
				}
			}
				
			return new StringBuilder().append(vesselCode).append("-")
									  .append(voyage).append("-")
									  .append(direction).append("-")
									  .append(port).append("-")
									  .append(laneCode).append("-")
									  .append(type).toString();
		} catch (Exception e) {
			throw new CBFInvalidVVDFormatException();
		}
	}
	
	/********************************************************************************************
	 Special Cargo Analysis
	 ********************************************************************************************/
	@Override
	protected void analysisSpecialQty(CbfExcelSheet worksheet) {
		// Walks the same rows as analysisGeneralQty with row 6 as header; FULL rows have only
		// their columns from 8 on scanned, while EMPTY and every other type go through
		// parsingSpecialCargo. EMPTY rows are read by both passes, but their special records are
		// flagged empty, so addCountToNormal does not count them a second time.
		int startRowIndex		= 7;
		
		Row headerRow			= worksheet.getRow(startRowIndex - 1);
		Row row 				= null;
		Cell cell 				= null;
		String type				= "";
		
		for (int i = startRowIndex; i < totRowCount; i++) {
			row = worksheet.getRow(i);
			if (row == null) {
				continue;
			}
			
			cell = row.getCell(0);
			if (cell != null) {
				type = cell.getStringCellValue();
			
				if ( !NORMAL_FULL.equals(type) ) {
					parsingSpecialCargo(headerRow, row, type);
				} else {
					parsingSpecialCargoInNormalArea(headerRow, row, type);
				}
			}
		}
	}
	
	/**
	 *  HIR	HC REEFER
	 * 	HIF	HC GENERAL
	 * @param headerRow
	 * @param row
	 * @param type
	 */
	private void parsingSpecialCargoInNormalArea(Row headerRow, Row row, String type) {
		// Turns each positive count in columns 8 to 24 of a FULL row into a special record typed
		// from its header and adds it through addSpecialCargo, which also adds the count to the
		// general totals.
		int value 						= 0;
		String tpszCode 				= "";
		CbfSpecialInformation cbfInfo 	= null;
		
		int startColIdx = DATA_COL_CNT_BEFORE_OOG_INFO;
		int endColIdx 	= 24;
		String realType = "";
		
		for (int i = startColIdx; i <= endColIdx; i++) {
			value = getNumberValue(row, i);			
	
			if (value > 0) {
				// When a counted column has no header cell, cbfInfo and tpszCode keep the values
				// from the last column that had one.
				Cell hCell = headerRow.getCell(i);
				if (hCell != null) {
					tpszCode = hCell.getStringCellValue();
					tpszCode = checkTpSzCode(tpszCode);
					
					realType = getRealCargoType(row, type, tpszCode);						
					cbfInfo = getSuitableCbfObject(row, type, realType, tpszCode);
					
					// The cast holds because an RF real type always makes getSuitableCbfObject
					// return a CbfSpecialRfInformation.
					if (realType.equals(SPECIAL_RF) && "".equals(((CbfSpecialRfInformation)cbfInfo).getTemperature())) {
						cbfInfo.setRemark(new StringBuilder("unplugged").append(cbfInfo.getRemark()).toString());					
						((CbfSpecialRfInformation)cbfInfo).setTemperature("0");
					}					
				}
			}
			
			// Skips zero counts and columns reached before any record was created.
			if (cbfInfo == null || value == 0) {
				continue;
			}
					
			String pod = "";
			String opr = "";

			Cell cell = row.getCell(1);
			if (cell != null)	pod = cell.getStringCellValue();
			
			cell = row.getCell(2);
			if (cell != null)	opr = cell.getStringCellValue();
			
			if (NullChecker.isNullOrEmpty(opr)) {
				opr = NONE_OPR;
			}
			
			cbfInfo.setPod(pod);
			cbfInfo.setOperator(opr);
			setFullPortCode(cbfInfo);
			cbfInfo.setWeightGroup("A");
	
			cbfInfo.setCargoCount(value);
			cbfInfo.setTpszCode(tpszCode);
			
			addSpecialCargo(cbfInfo);
		}
	}
	
	/**
	 * Every special record added through here is also counted in generalList unless it is flagged
	 * empty.
	 */
	@Override
	protected void addSpecialCargo(CbfSpecialInformation cbfInfo) {
		super.addSpecialCargo(cbfInfo);
		addCountToNormal(cbfInfo);
	}
	
	/**
	 * Adds a special record's count to the general entry with the same operator and POD, picking
	 * the bucket from character 1 of its normalized code: 2 for 20 ft, 4 for 40 ft, 7 or L for 45
	 * ft, and 3, 5 or H for high cube. For example, code "NH" with count 3 raises that entry's
	 * high-cube count by 3.
	 */
	private void addCountToNormal(CbfSpecialInformation cbfInfo) {
		// Empty records are left out of the general totals.
		if (cbfInfo.isEmpty()) {
			return ;
		}
		
		CbfGeneralInformation normalInfo 	= null;
		
		boolean isFound	 	= false;

		String spOpr 		= "";
		String spPod 		= "";
		String spTpsz 		= "";
		String spSize 		= "";
		
		spOpr 	= cbfInfo.getOperator();
		spPod 	= cbfInfo.getPod();
		spTpsz 	= cbfInfo.getTpszCode();
		
		// Needs a code of at least two characters, as checkTpSzCode returns.
		spSize 	= spTpsz.substring(1, 2);
		
		for (int i = 0; i < generalList.size(); i++) {
			normalInfo = generalList.get(i);
			
			String noOpr = "";
			String noPod = "";
			
			noOpr = normalInfo.getOperator();
			noPod = normalInfo.getPod();
			
			if (spOpr.equals(noOpr) && spPod.equals(noPod)) {
				isFound = true;
			}
			
			if (!isFound) {
				continue;
			}
			
			int resultCount = 0;
			if ("2".equals(spSize)) {
				resultCount = cbfInfo.getCargoCount() + normalInfo.getCountOf20feetCargo();
				normalInfo.setCountOf20feetCargo(resultCount);
			}
			else if ("4".equals(spSize)) {
				resultCount = cbfInfo.getCargoCount() + normalInfo.getCountOf40feetCargo();
				normalInfo.setCountOf40feetCargo(resultCount);
			}
			else if ("7".equals(spSize) || "L".equals(spSize)) {
				resultCount = cbfInfo.getCargoCount() + normalInfo.getCountOf45feetCargo();
				normalInfo.setCountOf45feetCargo(resultCount);
			}
			else if ("3".equals(spSize) || "5".equals(spSize) || "H".equals(spSize)) {
				resultCount = cbfInfo.getCargoCount() + normalInfo.getCountOfHiCubicCargo();
				normalInfo.setCountOfHiCubicCargo(resultCount);
			}
			
			// Only the first matching entry is updated; a size character outside the listed ones
			// adds nothing.
			break;
		}
		
		// With no matching entry a new one is appended holding only this count; e.g. code "R4"
		// with count 2 creates an entry whose 40 ft count is 2.
		if (!isFound) {
			normalInfo = new CbfGeneralInformation(); 
			normalInfo.setOperator(spOpr);
			normalInfo.setPod(spPod);
			normalInfo.setWeightGroup("A");
			
			int resultCount = cbfInfo.getCargoCount();
			if ("2".equals(spSize)) {
				normalInfo.setCountOf20feetCargo(resultCount);
			}
			else if ("4".equals(spSize)) {
				normalInfo.setCountOf40feetCargo(resultCount);
			}
			else if ("7".equals(spSize) || "L".equals(spSize)) {
				normalInfo.setCountOf45feetCargo(resultCount);
			}
			else if ("3".equals(spSize) || "5".equals(spSize) || "H".equals(spSize)) {
				normalInfo.setCountOfHiCubicCargo(resultCount);
			}
						
			addGeneralCargo(normalInfo);
		}
	}

	/**
	 * Maps a trimmed header to a two-character code through the table below, then turns D into N,
	 * 5 into H and 7 into L. Traces: "40HC" gives D5 then "NH", "45HC" gives D7 then "NL", "40RH"
	 * gives R5 then "RH", and "20HC" gives D3, which stays "N3". Any header not in the table falls
	 * back to D2 and is returned as "N2".
	 */
	@Override
	protected String checkTpSzCode(String tpszCode) {
		
		String originCode = "";
		
		/** 
		 *  01	F	20 DC STEEL/ALU DOORS KMTC
			02	F	20 DC TIMBER DOORS KMTC
			03	F	20 DC STEEL/ALL NO BLT KMTC
			04	F	20 OT NO ETOP TWIS KMTC
			05	F	20 OT NO ETOP NO TWIS KMTC
			06	F	20 FR IND GT KMTC
			07	F	20 FR IND LOW GT KMTC
			08	F	30 DC STEEL/ALL DOORS KMTC <- sample

			09	F	40 DC STEEL/ALL DOORS KMTC <- sample
			10	F	40 DC TIMBER DOORS KMTC
			11	F	40 DC STEEL/ALL NO BLT KMTC
			12	F	40 DC SOLID REV. NO DVC KMTC 
			13	F	40 OT NO ETOP TWIS KMTC
			14	F	40 OT NO ETOP NO TWIS KMTC
			15	F	40 FR IND GT KMTC
			16	F	40 FR IND LOW GT KMTC
			17	F	40FR NPAR 40 REF HC GT - KMTC <- sample
			18	F	30 FR IND HIGH KMTC
			19	F	40 RH REEF HT KMTC <- sample
				
		*/
		tpszCode = tpszCode.trim();
		if ("20GP".equals(tpszCode)) {
			originCode =  "D2";
		} else if ("20HC".equals(tpszCode)) {
			originCode =  "D3";
		} else if ("40GP".equals(tpszCode)) {
			originCode =  "D4";
		} else if ("40HC".equals(tpszCode)) {
			originCode =  "D5";
		} else if ("45HC".equals(tpszCode)) {
			originCode =  "D7";
		} else if ("20TK".equals(tpszCode)) {
			originCode =  "T2";
		} else if ("40TK".equals(tpszCode)) {
			originCode =  "T4";
		} else if ("20OT".equals(tpszCode)) {
			originCode =  "O2";
		} else if ("40OT".equals(tpszCode)) {
			originCode =  "O4";
		} else if ("40HT".equals(tpszCode)) {
			originCode =  "O5";
		} else if ("20FR".equals(tpszCode)) {
			originCode =  "F2";
		} else if ("40FR".equals(tpszCode)) {
			originCode =  "F4";
		} else if ("40SR".equals(tpszCode)) {
			originCode =  "F4";
		} else if ("20RF".equals(tpszCode)) {
			originCode =  "R2";
		} else if ("40RF".equals(tpszCode)) {
			originCode =  "R4";
		} else if ("40RH".equals(tpszCode)) {
			originCode =  "R5";
		} else {
			originCode = "D2";
		}
		
		String type = originCode.substring(0, 1);
		String size = originCode.substring(1, 2);
		
		if ("D".equals(type)) {
			type = "N";
		}
		
		if ("5".equals(size)) {
			size = "H";
		} else if ("7".equals(size)) {
			size = "L";
		}
		
		return type
			 + size;
	}

	/**
	 * Creates the record class for currentType and fills it from fixed columns: over-dimensions in
	 * 16 to 20, temperature in 26, IMO class in 27, UN number in 28 and a co-loaded count in 29.
	 * Types other than OOG, HZ, RF and HI get a plain CbfSpecialInformation.
	 */
	protected CbfSpecialInformation getSuitableCbfObject(final Row row, final String originType, final String currentType, final String tpszCode) {
		CbfSpecialInformation cbfInfo = null;
		String strValue = "";
		double dValue = 0D;
		
		int ovhIdx = 16; // OVHT Over Height
		int ovfIdx = ovhIdx + 1; // OVFL
		int ovaIdx = ovfIdx + 1; // OVAL 
		int ovpIdx = ovaIdx + 1; // OVPL ovpl
		int ovsIdx = ovpIdx + 1; // OVSL
		
		int tempIdx = ovsIdx + 6; // Temp
		
		int imoIdx = tempIdx + 1; // IMO Class
		int unnoIdx = imoIdx + 1; // UNNO No
		int coloadedCountIdx = unnoIdx + 1;
		
		if (currentType.equals(SPECIAL_OOG)) {
			cbfInfo = new CbfSpecialAwkInformation();
			
			dValue = getDoubleNumberValue(row, ovhIdx);
			((CbfSpecialAwkInformation)cbfInfo).setOverHeight(df1.format(dValue));
			
			dValue = getDoubleNumberValue(row, ovfIdx);
			((CbfSpecialAwkInformation)cbfInfo).setFowardOverLength(df1.format(dValue));
					
			dValue = getDoubleNumberValue(row, ovaIdx);
			((CbfSpecialAwkInformation)cbfInfo).setAfterOverLength(df1.format(dValue));
			
			dValue = getDoubleNumberValue(row, ovpIdx);
			((CbfSpecialAwkInformation)cbfInfo).setPortOverLength(df1.format(dValue));
			
			dValue = getDoubleNumberValue(row, ovsIdx);
			((CbfSpecialAwkInformation)cbfInfo).setStbdOverLength(df1.format(dValue));		
		
			String coloaded_dgs = "";
			String strUnno = getStringValue(row, unnoIdx);
			if (NullChecker.isNullOrEmpty(strUnno) == false) {
				coloaded_dgs = new StringBuilder(strUnno).append("/").toString();
			}
			
			int value = getNumberValue(row, coloadedCountIdx);
			
			// Co-loaded entries take two columns each from column 32 on, and the second of each
			// pair is read, so a count of 2 reads columns 33 and 35. With own UN number A and
			// co-loaded B and C, the remark becomes "A/B/C" once the trailing slash is dropped.
			int coloadDataIdx = coloadedCountIdx + 3;
			for (int i = 0; i < value; i++) {
				String coUnno = getStringValue(row, coloadDataIdx + 1);
				
				coloaded_dgs = new StringBuilder(coloaded_dgs).append(coUnno).append("/").toString();
	
				coloadDataIdx = coloadDataIdx + 2;
			}
			
			if (NullChecker.isNullOrEmpty(coloaded_dgs) == false) {
				coloaded_dgs = coloaded_dgs.substring(0, coloaded_dgs.length() - 1);
			}
			cbfInfo.setRemark(coloaded_dgs);
			
			// Any UN number, own or co-loaded, marks the OOG record as carrying DG.
			if (NullChecker.isNullOrEmpty(coloaded_dgs) == false) {
				cbfInfo.setIncludedDg(true);
			}
			
		} else if (currentType.equals(SPECIAL_DG)) {
			cbfInfo = new CbfSpecialDgInformation();
			
			strValue = getStringValue(row, imoIdx);
			// A blank IMO class or UN number is stored as "-".
			if ("".equals(strValue)) {
				strValue = "-";
			}
			((CbfSpecialDgInformation)cbfInfo).setImoClass(strValue);
			
			strValue = getStringValue(row, unnoIdx);
			if ("".equals(strValue)) {
				strValue = "-";
			}
			((CbfSpecialDgInformation)cbfInfo).setUnNumber(strValue);
			
			// Unlike the OOG and RF branches, the remark here holds only the co-loaded UN numbers,
			// since the record's own number has its own field.
			int value = getNumberValue(row, coloadedCountIdx);
			
			int coloadDataIdx = coloadedCountIdx + 3;
			String coloaded_dgs = "";
			for (int i = 0; i < value; i++) {
				String coUnno = getStringValue(row, coloadDataIdx + 1);
				
				coloaded_dgs = new StringBuilder(coloaded_dgs).append(coUnno).append("/").toString();
	
				coloadDataIdx = coloadDataIdx + 2;
			}
			
			if (NullChecker.isNullOrEmpty(coloaded_dgs) == false) {
				coloaded_dgs = coloaded_dgs.substring(0, coloaded_dgs.length() - 1);
			}
			
			cbfInfo.setRemark(coloaded_dgs);
		} else if (currentType.equals(SPECIAL_RF)) {
			cbfInfo = new CbfSpecialRfInformation();
			
			// temp;
			strValue = getStringValue(row, tempIdx);
			// A blank temperature is stored as "-1000".
			if (NullChecker.isNullOrEmpty(strValue)) {
				strValue = "-1000";
			}
			((CbfSpecialRfInformation)cbfInfo).setTemperature(strValue);
			
			String coloaded_dgs = "";
			String strUnno = getStringValue(row, unnoIdx);
			if (NullChecker.isNullOrEmpty(strUnno) == false) {
				coloaded_dgs = new StringBuilder(strUnno).append("/").toString();
			}
			
			int value = getNumberValue(row, coloadedCountIdx);
			
			int coloadDataIdx = coloadedCountIdx + 3;
			for (int i = 0; i < value; i++) {
				String coUnno = getStringValue(row, coloadDataIdx + 1);
				
				coloaded_dgs = new StringBuilder(coloaded_dgs).append(coUnno).append("/").toString();
	
				coloadDataIdx = coloadDataIdx + 2;
			}
			
			if (NullChecker.isNullOrEmpty(coloaded_dgs) == false) {
				coloaded_dgs = coloaded_dgs.substring(0, coloaded_dgs.length() - 1);
			}
			
			cbfInfo.setRemark(coloaded_dgs);
			
			if (NullChecker.isNullOrEmpty(coloaded_dgs) == false) {
				((CbfSpecialRfInformation)cbfInfo).setIncludedDg(true);
			}
			
			// The plug column (25) must read Y in any letter case; otherwise unplugged is added to
			// the remark, after a comma when a remark already exists, e.g. "A, unplugged".
			strValue = getStringValue(row, tempIdx - 1);
			if (!"Y".equals(strValue.toUpperCase())) {
				String rmk = cbfInfo.getRemark();
				if (NullChecker.isNullOrEmpty(rmk)) {
					cbfInfo.setRemark("unplugged");
				} else {
					cbfInfo.setRemark(new StringBuilder(rmk).append(", unplugged").toString());
				}
			}
		} else if (currentType.equals(SPECIAL_HI)) {
			cbfInfo = new CbfSpecialHiInformation();
			
			// On-deck and under-deck counts sit in columns 30 and 31; if both are positive, the
			// later assignment leaves UD, and with neither the instruction defaults to OD.
			int onDeckIdx = coloadedCountIdx + 1;
			int underDeckIdx = coloadedCountIdx + 2;
			
			int onDeckCnt = getNumberValue(row, onDeckIdx);
			int underDeckCnt = getNumberValue(row, underDeckIdx);
			
			if (onDeckCnt > 0) {
				cbfInfo.setHandlingInstruction("OD");
			}
			
			if (underDeckCnt > 0) {
				cbfInfo.setHandlingInstruction("UD");
			}			
			if (NullChecker.isNullOrEmpty(cbfInfo.getHandlingInstruction())) {
				cbfInfo.setHandlingInstruction("OD");
			}
						
		} else {
			cbfInfo = new CbfSpecialInformation();		
		}
		
		// This flag makes addCountToNormal skip the record.
		if (originType.equals(NORMAL_EMPTY)) {
			cbfInfo.setEmpty(true);
		}
		
		return cbfInfo;
	}
	
	/**
	 * Turns each positive count in columns 3 to 24 of a non-FULL row into a record typed by its
	 * header and row type. The over-dimension columns 16 to 20 are skipped because they hold
	 * measurements, not counts.
	 */
	private void parsingSpecialCargo(Row headerRow, Row row, String type) {
		int value 						= 0;
		int dataColCount				= 22;
		String tpszCode 				= "";
		CbfSpecialInformation cbfInfo 	= null;
			
		int startColIdx = 3;
		
		String realType = "";
		
		for (int i = startColIdx; i < startColIdx + dataColCount; i++) {
			if (i >= 16 && i <= 20) {
				continue;
			}
			
			value = getNumberValue(row, i);			

			if (value > 0) {
				Cell hCell = headerRow.getCell(i);
				if (hCell != null) {
					tpszCode = hCell.getStringCellValue();
					tpszCode = checkTpSzCode(tpszCode);
					
					realType = getRealCargoType(row, type, tpszCode);
						
					// SBN rows get a plain record whatever the real type, and at the end go only
					// to the general totals, never to the special list.
					if (type.equals(SPECIAL_BUT_NORMAL)) {
						cbfInfo = new CbfSpecialInformation();
					}
					else {
						cbfInfo = getSuitableCbfObject(row, type, realType, tpszCode);
					}
				}
			}
			
			// As in the normal-area scan, a column without a header cell reuses the previous
			// record and code, and zero counts are skipped.
			if (cbfInfo == null || value == 0) {
				continue;
			}
					
			String pod = "";
			String opr = "";

			Cell cell = row.getCell(1);
			if (cell != null)	pod = cell.getStringCellValue();
			
			cell = row.getCell(2);
			if (cell != null)	opr = cell.getStringCellValue();
			
			if (NullChecker.isNullOrEmpty(opr)) {
				opr = NONE_OPR;
			}
			
			cbfInfo.setPod(pod);
			cbfInfo.setOperator(opr);
			setFullPortCode(cbfInfo);
			cbfInfo.setWeightGroup("A");
	
			cbfInfo.setCargoCount(value);
			cbfInfo.setTpszCode(tpszCode);
			
			if (type.equals(SPECIAL_BUT_NORMAL)) {
				addCountToNormal(cbfInfo);
			} else {
				addSpecialCargo(cbfInfo);
			}
		}
	}
	
	/**
	 * Picks the record kind from the row type, then from the first letter of the normalized code.
	 * HZ rows with a plug cell give RF when it reads Y or the code starts with R, and HZ
	 * otherwise; without a plug cell they fall through to the letter rules. FB gives HI and ING
	 * gives OOG, and EMPTY rows whose code starts with D give EMPTY. Otherwise T gives HZ, R gives
	 * RF, F, O or S give OOG, and anything else SG, e.g. "NH" on a FULL row gives SG.
	 */
	private String getRealCargoType(Row row, String type, String tpszCode) {
		String conType 	= tpszCode.substring(0, 1);
		Cell cell 		= null;
		
		if (type.equals(SPECIAL_DG)) {
			cell = row.getCell(PLUG_IDX);
			if (cell != null) {
				String isReefer = cell.getStringCellValue();
				if ("Y".equals(isReefer)) {
					return SPECIAL_RF;
				}
				if ("R".equals(conType)) {
					return SPECIAL_RF;
				} else {
					return SPECIAL_DG;
				}
			}
			
		} 
		
		if (type.equals(SPECIAL_FB)) {
			return SPECIAL_HI;
		} else if (type.equals(SPECIAL_ING)) {
			return SPECIAL_OOG;
		} else if (type.equals(NORMAL_EMPTY) && "D".equals(conType)) {
			return NORMAL_EMPTY;
		} else {
			if ("T".equals(conType)) {
				return SPECIAL_DG;
			} else if ("R".equals(conType)) {
				return SPECIAL_RF;
			} else if ("F".equals(conType) 
					|| "O".equals(conType)
					|| "S".equals(conType)) {
				return SPECIAL_OOG;
			}
		}	
		
		return SPECIAL_GENERAL;
	}

}
