/*
 * Reads the special-cargo part of an Excel CBF sheet in an external layout and builds the voyage
 * key from the sheet's title cells, overriding three hooks of CbfImportForHJS. analysisSpecialQty
 * finds the row labelled SPECIAL CARGO in column 0, records it in typeStartRowIndex, and walks the
 * rows below it up to the next P.O.D. row. For each row, setSpecialCargoQtyForOpr reads POD and
 * operator, then turns every nonzero count between the operator column and the TMP column into a
 * special-cargo object; its kind comes from the row's type label and the column's type/size
 * header. Every column lookup reads the header row in typeStartRowIndex, so analysisSpecialQty
 * must set it before any of them runs.
 */
package com.evratia.client.cbf.file.convert.excel.hjs;

import com.evratia.client.cbf.file.convert.excel.CbfExcelSheet;
import com.evratia.client.cbf.file.convert.excel.ICbfImportProgress;
import com.evratia.client.cbf.file.convert.excel.exception.CBFInvalidVVDFormatException;
import com.evratia.client.cbf.file.convert.excel.exception.CBFNotLogicalCBFInformation;
import com.evratia.client.cbf.file.convert.excel.exception.CBFUnidentifiedCargoException;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialAwkInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialBnInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialDgInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialHiInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialRfInformation;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.common.util.NullChecker;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class CbfImportForHJSExternal extends CbfImportForHJS {


	/**
	 * Index of the row whose cells name the columns (type/size codes, TMP, IMO, UN., REMARK,
	 * over-dimension labels); it is the SPECIAL CARGO label row itself and stays 0 until
	 * analysisSpecialQty sets it.
	 */
	protected int typeStartRowIndex;

	/**
	 * Each constructor only passes its arguments to the matching superclass constructor; this
	 * class adds no state of its own at construction.
	 */
	public CbfImportForHJSExternal(String excelFileName)
			throws IOException, FileNotFoundException, InvalidFormatException,
			CBFInvalidVVDFormatException, CBFUnidentifiedCargoException,
			CBFNotLogicalCBFInformation {
		super(excelFileName);
	}

	public CbfImportForHJSExternal(String excelFileName, ICbfImportProgress cbfImportProgess, String vvd)
			throws IOException, FileNotFoundException, InvalidFormatException,
			CBFInvalidVVDFormatException, CBFUnidentifiedCargoException,
			CBFNotLogicalCBFInformation {
		super(excelFileName, cbfImportProgess, vvd);
	}
	
	public CbfImportForHJSExternal(String excelFileName, ICbfImportProgress cbfImportProgess)
			throws IOException, FileNotFoundException, InvalidFormatException,
			CBFInvalidVVDFormatException, CBFUnidentifiedCargoException,
			CBFNotLogicalCBFInformation {
		super(excelFileName, cbfImportProgess);
	}
	
	/**
	 * Builds "vessel-voyage-direction-port-lane-Pre" from two title cells: row 0 column 0 gives
	 * lane code then port, and row 1 column 2 gives the vessel and voyage words. For a row-1 text
	 * "XYZ 0012W" where XYZ resolves to a vessel code, voyage is "0012" and direction "W"; fields
	 * from a null cell stay empty. Any failure, such as a missing row, too few words or a voyage
	 * word under five characters, is rethrown as CBFInvalidVVDFormatException.
	 */
	@Override
	protected String makeVoyageDescription(CbfExcelSheet worksheet) throws CBFInvalidVVDFormatException {
		try {
			Row row = worksheet.getRow(0);
			Cell cell = row.getCell(0);
			String vesselCode = "";
			String voyage = "";
			String direction = "";
			String port = "";
			String laneCode = "";
			String type = "Pre";
			if (cell != null) {
				String title = cell.getStringCellValue();
				String[] titles = title.split(" ");
				laneCode = titles[0];
				port = titles[1];
			}
			row = worksheet.getRow(1);
			cell = row.getCell(2);
			if (cell != null) {
				String title = cell.getStringCellValue();
				String[] titles = title.split(" ");
				String vesselName = titles[0];
				vesselCode = this.getVesselCode(vesselName);
				
				// An empty code means the first word is not a known vessel name, so the second
				// word alone is looked up and the voyage is read from the third word instead of
				// the second.
				if ("".equals(vesselCode)) {
					vesselCode = this.getVesselCode(titles[1]);
					voyage = titles[2].substring(0, 4);
					direction = titles[2].substring(4, 5);
				} else {
					voyage = titles[1].substring(0, 4);
					direction = titles[1].substring(4, 5);
				}
			}

			return new StringBuilder(vesselCode).append("-").append(voyage)
					.append("-").append(direction).append("-").append(port)
					.append("-").append(laneCode).append("-").append(type).toString();
		} catch (Exception e) {
			throw new CBFInvalidVVDFormatException();
		}
	}
	
	/**
	 * Looks up the vessel code for a name through CodeManagerServer, turning an exception, a null
	 * or an empty result into "", which makeVoyageDescription treats as not found.
	 */
	protected String getVesselCode(String vesselName) {
		String vesselCode = "";
		try {
			vesselCode = CodeManagerServer.getInstance().SelectVesselCodeByName(vesselName);
		} catch (Exception e) {
			vesselCode = "";
		}
		
		if (NullChecker.isNullOrEmpty(vesselCode)) {
			vesselCode = "";
		}
		
		return vesselCode;
	}

	/**
	 * Cargo rows whose column-0 cell is null are skipped; a blank type text keeps the last
	 * non-blank one, so a label covers the rows under it until the next label. Rows before the
	 * first label are read with an empty type. Without a SPECIAL CARGO label nothing is read.
	 */
	@Override
	protected void analysisSpecialQty(CbfExcelSheet worksheet) {
		// 1. SPECIAL CARGO table found.
		int typeColIndex = 0;
		int specialStartRowIndex = getStartRowIndex(worksheet, typeColIndex);
		if (specialStartRowIndex < 0) {
			return;
		}
		// The end index is the next P.O.D. row, which the half-open loop excludes; the header row
		// is set one above the start, that is, on the SPECIAL CARGO label row.
		int specialEndRowIndex = getEndRowIndex(worksheet, specialStartRowIndex, typeColIndex);
		boolean isSetType = false;
		String currentType = "";

		/* Infos required every line: POD, Operator, Type of cargo. */
		this.typeStartRowIndex = specialStartRowIndex - 1; // 컬럼 찾기용.

		Row row = null;
		Cell cell = null;
		for (int i = specialStartRowIndex; i < specialEndRowIndex; i++) {
			row = worksheet.getRow(i);
			// Rows with no text in any checked cell are blank separators and produce nothing.
			if (!isValidRow(row)) {
				continue;
			}

			cell = row.getCell(typeColIndex);
			if (cell != null) {
				String type = cell.getStringCellValue();
				if ("".equals(currentType) && isSetType) {
					currentType = type;
					setSpecialCargoQtyForOpr(worksheet, row, currentType);
				} else {
					if (!"".equals(type)) {
						currentType = type;
						isSetType = true;
					}
					setSpecialCargoQtyForOpr(worksheet, row, currentType);
				}
			}
		}
	}

	/**
	 * Returns true as soon as one checked cell has non-empty text; it checks column positions 0 up
	 * to the count of physical cells, so on a sparse row a later text cell may not be checked.
	 */
	protected boolean isValidRow(Row row) {
		if (row == null) {
			return false;
		}

		String value = "";								
		for (int i = 0; i < row.getPhysicalNumberOfCells(); i++) {
			if (row.getCell(i) != null) {
				value = row.getCell(i).getStringCellValue();
				if (!"".equals(value)) {
					return true;
				}
			} 
		}
		return false;
	}

	/**
	 * Scans every row without stopping, so the last SPECIAL CARGO label (case ignored) wins; the
	 * result is the row after it, for example 21 for a label on row 20, or -1 when none exists.
	 * The loop limit is the physical row count, so on a sheet with gaps, rows past that index are
	 * not scanned.
	 */
	protected int getStartRowIndex(CbfExcelSheet worksheet,
			int typeColIndex) {

		int startRowIndex = -1;

		for (int i = 0; i < worksheet.getPhysicalNumberOfRows(); i++) {
			Row row = worksheet.getRow(i);
			if (row == null) {
				continue;
			}

			Cell cell = row.getCell(typeColIndex);
			if (cell != null) {
				String type = cell.getStringCellValue();
				if ("SPECIAL CARGO".equals(type.toUpperCase())) {
					startRowIndex = i + 1;
				}
			}
		}
		return startRowIndex;
	}

	/**
	 * POD sits in column 1 and operator in column 2; each column from 3 up to but excluding the
	 * TMP column holds a container count for the type/size named in the header row. If no TMP
	 * header exists its index is -1 and the loop reads nothing.
	 */
	protected void setSpecialCargoQtyForOpr(CbfExcelSheet worksheet, Row row, String currentType) {
		Cell cell;

		CbfSpecialInformation cbfInfo = null;

		int startColIndex = 1;
		
		int temperatureColIndex = getTemperatureColIndex(worksheet);
		int qty = 0;
		String pod = row.getCell(startColIndex).getStringCellValue(); // POD는 default 1번 index
		String opr = row.getCell(startColIndex + 1).getStringCellValue(); // Operator는 2번 index

		for (int i = startColIndex + 2; i < temperatureColIndex; i++) {
			cell = row.getCell(i);

			// Get TpSz Code
			String tpszCode = this.getTpszCode(worksheet, i);
			cbfInfo = null;

			tpszCode = checkTpSzCode(tpszCode);

			// An object is built for every column even when its count is zero, but only nonzero
			// counts reach addSpecialCargo below.
			cbfInfo = getSuitableCbfObject(currentType, tpszCode);

			cbfInfo.setPod(pod);
			cbfInfo.setOperator(opr);
			cbfInfo.setTpszCode(tpszCode);				
			setFullPortCode(cbfInfo);
			
			// The numeric value is truncated, so 2.7 counts as 2; text and other non-numeric cells
			// count as 0 and the column is skipped.
			qty = 0;
			if (cell != null) {
				try {
					qty = (int)cell.getNumericCellValue();
				} catch (Exception e) {
					qty = 0;
				}
			}

			if (qty != 0) {
				// Set each qty information internal object
				this.setDetailInformation(worksheet, row, cbfInfo);
				cbfInfo.setCargoCount(qty);
				checkMissedSpecialCargo(cbfInfo);
				addSpecialCargo(cbfInfo);
			}
		}
	}

	/**
	 * Normalizes the type/size code: type D becomes N, size 5 becomes H and size 7 becomes L.
	 * @param tpszCode
	 * @return
	 */
	protected String checkTpSzCode(String tpszCode) {
		// Needs a code of at least two characters and keeps only the first two, so "D5" becomes
		// "NH", "R7" becomes "RL" and "D2" becomes "N2".
		String type = tpszCode.substring(0,1);
		String size = tpszCode.substring(1,2);
		
		if ("D".equals(type)) {
			type = "N";
		}
		if ("5".equals(size)) {
			size = "H";
		} else if ("7".equals(size)) {
			size = "L";
		}
		
		return new StringBuilder(type).append(size).toString();
	}

	/**
	 * Handling 타입의 Special Cargo가 Container 단위로 들어온 경우 예외처리.
	 * @param cbfInfo
	 */
	protected void checkMissedSpecialCargo(CbfSpecialInformation cbfInfo) {
		
		if (cbfInfo instanceof CbfSpecialDgInformation) {
			return;
		} 
		
		if (cbfInfo instanceof CbfSpecialRfInformation) {
			return;
		}
		
		if (cbfInfo instanceof CbfSpecialAwkInformation) {
			return;
		}
		
		if (cbfInfo instanceof CbfSpecialBnInformation) {
			return;
		}
		
		// Only handling-instruction and plain special objects get this far; they are recorded as
		// missed when isExistHandlingInstruction finds no match for the lane code.
		if (isExistHandlingInstruction(this.getLaneCode(), cbfInfo.getHandlingInstruction())) {
			return;
		}
		
		this.addMissedSpecialCargo(cbfInfo);
	}

	/**
	 * Every column index is looked up again on each call, once per nonzero count, by scanning the
	 * header row. A non-empty remark cell is stored at the end and overrides any remark set
	 * earlier, including the one from the UN cell or the type label.
	 */
	protected void setDetailInformation(CbfExcelSheet worksheet, Row row, CbfSpecialInformation cbfInfo) {
		int temperatureColIndex = getTemperatureColIndex(worksheet);
		int imoColIndex = getImoColIndex(worksheet);
		int unnoColIndex = getUnnoColIndex(worksheet);
		int remarkColIndex = getRemarkColIndex(worksheet);
		int overForwardIndex = getOverForwardIndex(worksheet); // [OF]
		int overBackIndex = getOverBackIndex(worksheet); // [OB]
		int overLeftIndex = getOverLeftIndex(worksheet); // [OWL]
		int overRightIndex = getOverRightIndex(worksheet); // [OWR]
		int overHeightIndex = getOverHeightIndex(worksheet); // [OH]
		
		Cell cell;
		String temp = "";
		String unno;
		String imo;
		
		String remark = "";
		if (row.getCell(remarkColIndex) != null) {
			remark = row.getCell(remarkColIndex).getStringCellValue();
		}

		if (cbfInfo instanceof CbfSpecialRfInformation) {
			cell = row.getCell(temperatureColIndex);
			if (cell != null) {
				temp = getCellValue(cell);
			}
			
			// A blank temperature becomes "0.0"; otherwise the first number is cut out, so "-18C"
			// gives "-18" and a numeric cell of -18 gives "-18.0".
			if ("".equals(temp.trim())) {
				temp = "0.0";
			} else {
				temp = getTempValue(temp);
			}

			((CbfSpecialRfInformation) cbfInfo).setTemperature(temp);

		} else if (cbfInfo instanceof CbfSpecialDgInformation) {
			cell = row.getCell(imoColIndex);
			if (cell != null) {
				imo = getCellValue(cell);
			} else {
				imo = "";
			}
			
			// IMO text longer than three characters keeps only the part before the first comma or
			// slash, with slash taking precedence when both occur: "3.1/8" gives "3.1" while "3,8"
			// is kept whole.
			String separator = "";
			if (imo.length() > 3) {
				if (imo.indexOf(",") >= 0) {
					separator = ",";
				}
				if (imo.indexOf("/") >= 0) {
					separator = "/";
				}
			}
			if (!"".equals(separator)) {
				imo = imo.split(separator)[0];
			}
			((CbfSpecialDgInformation) cbfInfo).setImoClass(imo);

			cell = row.getCell(unnoColIndex);
			if (cell != null) {
				unno = getCellValue(cell);
			} else {
				unno = "";
			}
			// Strips UN and NA markers, so "UN1203" gives "1203"; a numeric cell reads as
			// "1203.0", six characters with a dot, and is cut back to "1203".
			if (unno.toUpperCase().indexOf("UN") >= 0) {
				unno = unno.replaceAll("UN", "");
			}
			if (unno.toUpperCase().indexOf("NA") >= 0) {
				unno = unno.replaceAll("NA", "");
			}
			if (unno.indexOf(".") >= 0 && unno.length() == 6) {
				unno = unno.substring(0, unno.indexOf("."));
			}
			
			// A list such as "1203/1993" keeps "1203" as the UN number and the full text as
			// remark, unless the remark column later overrides it.
			if (unno.length() > 4) {
				separator = "";
				if (unno.indexOf(",") >= 0) {
					separator = ",";
				}
				if (unno.indexOf("/") >= 0) {
					separator = "/";
				}
				((CbfSpecialDgInformation) cbfInfo).setUnNumber("".equals(separator) ? unno : unno.split(separator)[0]);
				((CbfSpecialDgInformation) cbfInfo).setRemark(unno);
			} else {
				((CbfSpecialDgInformation) cbfInfo).setUnNumber(unno);
			}
			
			// Type/size codes starting with T get "-" for both UN number and IMO class instead of
			// the values read above.
			if ("T".equals(cbfInfo.getTpszCode().substring(0,1))) {
				((CbfSpecialDgInformation) cbfInfo).setUnNumber("-");
				((CbfSpecialDgInformation) cbfInfo).setImoClass("-");
			}

		} else if (cbfInfo instanceof CbfSpecialAwkInformation) {
			CbfSpecialAwkInformation awk = (CbfSpecialAwkInformation) cbfInfo;
			// Absent dimension cells give "0", which lets parseAwkardRemark fill height and
			// starboard from the remark; a numeric cell gives text such as "0.0" and is not
			// replaced.
			awk.setFowardOverLength(getCellValueOrZero(row.getCell(overForwardIndex)));
			awk.setAfterOverLength(getCellValueOrZero(row.getCell(overBackIndex)));
			awk.setPortOverLength(getCellValueOrZero(row.getCell(overLeftIndex)));
			awk.setStbdOverLength(getCellValueOrZero(row.getCell(overRightIndex)));
			awk.setOverHeight(getCellValueOrZero(row.getCell(overHeightIndex)));
			
			parseAwkardRemark((CbfSpecialAwkInformation)cbfInfo, remark);

		} else if (cbfInfo instanceof CbfSpecialHiInformation) {
			parseHiRemark((CbfSpecialHiInformation)cbfInfo, remark);
		}
		
		if (!"".equals(remark)) {
			cbfInfo.setRemark(remark);
		}

	}

	/**
	 * Handling Instruction의 Code에 해당하는 항목을 찾을 경우에 설정, 없으면 Handling은 공란으로!
	 * @param cbfInfo
	 * @param remark
	 */
	protected void parseHiRemark(CbfSpecialHiInformation cbfInfo, String remark) {
		// Splits the remark on slashes and stores the first part whose trimmed, uppercased text
		// equals one of these codes, untrimmed as written: "ab / note" gives "ab ". When none
		// match, the instruction is set to "", replacing the type label set in
		// getSuitableCbfObject.
		String[] hiCd = {"OD", "OP", "OT", "UT", "UD", "AB", "AF", "AL", "AH", "DM", "BC", "ND", "DO", "EO", "KC", "TS", "UW"};
		String r = "";
		
		String[] remarks = remark.split("/");
		for (int i = 0; i < remarks.length; i++) { 
			for (int j = 0; j < hiCd.length; j++) { 
				if (remarks[i].trim().toUpperCase().equals(hiCd[j])) { 
					 // Exist 
					r = remarks[i];
					cbfInfo.setHandlingInstruction(r);
					return;
				} 
			}
		}
		cbfInfo.setHandlingInstruction(r);

	}

	/**
	 * Each over-dimension lookup scans the header row from the right and returns the rightmost
	 * cell whose text contains its label, case ignored, or -1; because it tests containment rather
	 * than equality, any longer header holding those letters also matches.
	 */
	protected int getOverHeightIndex(CbfExcelSheet worksheet) {
		Row row = worksheet.getRow(this.typeStartRowIndex);// 고정
		for (int i = row.getLastCellNum() - 1; i >= 0; i--) {
			Cell cell = row.getCell(i);
			if (cell != null) {
				String str = cell.getStringCellValue();
				if (str.toUpperCase().indexOf("OH") >= 0) {
					return i;
				}
			}
		}
		return -1;
	}
	
	protected int getOverRightIndex(CbfExcelSheet worksheet) {
		Row row = worksheet.getRow(this.typeStartRowIndex);// 고정
		for (int i = row.getLastCellNum() - 1; i >= 0; i--) {
			Cell cell = row.getCell(i);
			if (cell != null) {
				String str = cell.getStringCellValue();
				// Both forms are tested because "OWR" does not contain "OR"; the left-side lookup
				// below does the same with "OL" and "OWL".
				if ((str.toUpperCase().indexOf("OR") >= 0)
						|| (str.toUpperCase().indexOf("OWR") >= 0)) {
				return i;
				}

			}
		}
		return -1;
	}

	protected int getOverLeftIndex(CbfExcelSheet worksheet) {
		Row row = worksheet.getRow(this.typeStartRowIndex);// 고정
		for (int i = row.getLastCellNum() - 1; i >= 0; i--) {
			Cell cell = row.getCell(i);
			if (cell != null) {
				String str = cell.getStringCellValue();
				if ((str.toUpperCase().indexOf("OL") >= 0)
						|| (str.toUpperCase().indexOf("OWL") >= 0)) {
					return i;
				}
			}
		}
		return -1;
	}

	protected int getOverBackIndex(CbfExcelSheet worksheet) {
		Row row = worksheet.getRow(this.typeStartRowIndex);// 고정
		for (int i = row.getLastCellNum() - 1; i >= 0; i--) {
			Cell cell = row.getCell(i);
			if (cell != null) {
				String str = cell.getStringCellValue();
				if (str.toUpperCase().indexOf("OB") >= 0) {
					return i;
				}
			}
		}
		return -1;
	}

	protected int getOverForwardIndex(CbfExcelSheet worksheet) {
		Row row = worksheet.getRow(this.typeStartRowIndex);// 고정
		for (int i = row.getLastCellNum() - 1; i >= 0; i--) {
			Cell cell = row.getCell(i);
			if (cell != null) {
				String str = cell.getStringCellValue();
				if (str.toUpperCase().indexOf("OF") >= 0) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the first run that starts at a digit or minus sign and is made of digits, dots and
	 * minus signs: "Temp -18.5C" gives "-18.5". If the text has no digit or minus sign at all, it
	 * is returned unchanged.
	 */
	protected String getTempValue(String temp) {
		String length = "0";
		boolean isFound = false;
		boolean isFoundFirstNumber = false;
		int numberStartPos = 0;
		
		for (int i = 0; i < temp.length(); i++) {
			char ch = temp.charAt(i);
			if (!isFoundFirstNumber) {
				if (Character.isDigit(ch) || (ch == '-')) {
					isFoundFirstNumber = true;
					numberStartPos = i;
				} else {
					continue;
				}
			}

			if ((ch != '-') && (ch != '.') && (!Character.isDigit(ch))) {
				isFound = true;
				length = temp.substring(numberStartPos, i);
				break;
			}
		}
		if (!isFound) {
			length = temp.substring(numberStartPos);
		}
	
		return length;
	}

	/**
	 * Uses the first H and the first W in the remark; the number after H fills over-height and the
	 * number after W fills starboard over-length, each only when that field is still exactly "0".
	 * For "H25 W10" with both columns absent this gives "25" and "10"; "IG" or an empty remark
	 * leaves both untouched.
	 */
	protected void parseAwkardRemark(CbfSpecialAwkInformation cbfInfo, String remark) {
		if ("IG".equals(remark.toUpperCase()) || "".equals(remark)) {
			return;
		}
		
		int hPos = remark.toUpperCase().indexOf("H");
		int wPos = remark.toUpperCase().indexOf("W");
		
		if (hPos >= 0 && "0".equals(cbfInfo.getOverHeight())) {
			String value = getAwkLengthValue(remark, hPos);
			cbfInfo.setOverHeight(value);
		}
		if (wPos >= 0 && "0".equals(cbfInfo.getStbdOverLength())) {
			String value = getAwkLengthValue(remark, wPos);
			cbfInfo.setStbdOverLength(value);
		}
		
	}

	/**
	 * Skips to the first digit after pos and takes the digits and dots that follow; with no digit
	 * after pos it returns the whole rest of the remark after pos.
	 */
	private String getAwkLengthValue(String remark, int pos) {
		String length = "0";
		boolean isFound = false;
		boolean isFoundFirstNumber = false;
		int numberStartPos = pos + 1;
		
		for (int i = pos + 1; i < remark.length(); i++) {
			char ch = remark.charAt(i);
			if (!isFoundFirstNumber) {
				if (Character.isDigit(ch)) {
					isFoundFirstNumber = true;
					numberStartPos = i;
				} else {
					continue;
				}
			}
			
			if ((ch != '.') && (!Character.isDigit(ch))) {
				isFound = true;
				length = remark.substring(numberStartPos, i);
				break;
			}
		}
		
		if (!isFound) {
			length = remark.substring(numberStartPos);
		}
		
		return length;
	}

	/**
	 * getCellValue of cell, or "0" when the cell is null.
	 */
	protected String getCellValueOrZero(Cell cell) {
		return (cell != null) ? getCellValue(cell) : "0";
	}

	/**
	 * Numeric cells come back in Double.toString form, so 25 becomes "25.0"; string cells return
	 * their text and every other cell type returns "".
	 */
	protected String getCellValue(Cell cell) {
		String value = "";
		if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
			value = new StringBuilder(String.valueOf(cell.getNumericCellValue())).toString(); 
		} else if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
			value = cell.getStringCellValue();
		}
		return value;
	}

	/**
	 * The row's type label is matched against the superclass type constants. Empty-container rows
	 * pick the kind from abbreviations inside the type/size code, falling back to a plain
	 * CbfSpecialInformation, and are marked empty; tank rows become dangerous-goods objects with
	 * "-" for UN and IMO. Any other label, including an empty one, becomes a handling-instruction
	 * object with the label as instruction and remark, except CBF_TP_ETC_REMARK, which leaves the
	 * remark empty.
	 */
	protected CbfSpecialInformation getSuitableCbfObject(String currentType,
			String tpszCode) {
		CbfSpecialInformation cbfInfo;
		if (currentType.equals(CBF_TP_REEFER)
				|| currentType.equals(CBF_TP_REEFER2)) {
			cbfInfo = new CbfSpecialRfInformation();
		} else if (currentType.equals(CBF_TP_AWKWARD)) {
			cbfInfo = new CbfSpecialAwkInformation();
		} else if (currentType.equals(CBF_TP_DG)) {
			cbfInfo = new CbfSpecialDgInformation();
		} else if (currentType.equals(CBF_TP_EMPTY)) {

			if (tpszCode.indexOf(CBF_TP_REEFER_ABBR) >= 0) {
				cbfInfo = new CbfSpecialRfInformation();
			} else if (tpszCode.indexOf(CBF_TP_AWKWARD_ABBR) >= 0
					|| tpszCode.indexOf(CBF_TP_AWKWARD_ABBR2) >= 0) {
				cbfInfo = new CbfSpecialAwkInformation();
			} else if (tpszCode.indexOf(CBF_TP_DG_ABBR) >= 0) {
				cbfInfo = new CbfSpecialDgInformation();
			} else {
				cbfInfo = new CbfSpecialInformation();
			}

			cbfInfo.setEmpty(true);
		} else if (currentType.equals(CBF_TP_TANK)) {
			cbfInfo = new CbfSpecialDgInformation();
			((CbfSpecialDgInformation) cbfInfo).setImoClass("-");
			((CbfSpecialDgInformation) cbfInfo).setUnNumber("-");
		} else if (currentType.equals(CBF_TP_BUNDLE)) {
			cbfInfo = new CbfSpecialBnInformation();
		} else {
			cbfInfo = new CbfSpecialHiInformation();
			cbfInfo.setHandlingInstruction(currentType);
			
			if (currentType.trim().equals(CBF_TP_ETC_REMARK)) {
				cbfInfo.setRemark("");	
			} else {
				cbfInfo.setRemark(currentType);				
			}			
		}
		return cbfInfo;
	}

	/**
	 * Starts one past the last cell, where getCell returns null, and returns the rightmost header
	 * equal to "UN.", case ignored, or -1.
	 */
	protected int getUnnoColIndex(CbfExcelSheet worksheet) {
		Row row = worksheet.getRow(this.typeStartRowIndex);// 고정
		for (int i = row.getLastCellNum(); i >= 0; i--) {
			Cell cell = row.getCell(i);
			if (cell != null) {
				String str = cell.getStringCellValue();
				if ("UN.".equals(str.toUpperCase())) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the rightmost header equal to "IMO", case ignored, or -1; this is an exact match,
	 * unlike the over-dimension lookups.
	 */
	protected int getImoColIndex(CbfExcelSheet worksheet) {
		Row row = worksheet.getRow(this.typeStartRowIndex);// 고정
		for (int i = row.getLastCellNum() - 1; i >= 0; i--) {
			Cell cell = row.getCell(i);
			if (cell != null) {
				String str = cell.getStringCellValue();
				if ("IMO".equals(str.toUpperCase())) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the rightmost header equal to "TMP", case ignored, or -1; this column also ends the
	 * count columns in setSpecialCargoQtyForOpr.
	 */
	protected int getTemperatureColIndex(CbfExcelSheet worksheet) {
		Row row = worksheet.getRow(this.typeStartRowIndex);// 고정
		for (int i = row.getLastCellNum() - 1; i >= 0; i--) {
			Cell cell = row.getCell(i);
			if (cell != null) {
				String str = cell.getStringCellValue();
				if ("TMP".equals(str.toUpperCase())) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * The header cell over each count column must exist, since its text is read directly as the
	 * type/size code.
	 */
	protected String getTpszCode(CbfExcelSheet worksheet, int i) {
		Row r = worksheet.getRow(this.typeStartRowIndex);
		return r.getCell(i).getStringCellValue();
	}
	
	/**
	 * Returns the rightmost header containing "REMARK", case ignored, or -1.
	 */
	protected int getRemarkColIndex(CbfExcelSheet worksheet) {
		Row row = worksheet.getRow(this.typeStartRowIndex);// 고정

		for (int i = row.getLastCellNum() - 1; i >= 0; i--) {
			Cell cell = row.getCell(i);
			if (cell != null) {
				String str = cell.getStringCellValue();
				if (str.toUpperCase().indexOf("REMARK") >= 0) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * In this layout ports run down the left side and operators across the top, so the left item
	 * becomes POD and the top item the operator.
	 */
	@Override
	protected void setPodAndOpr(CbfGeneralInformation cbfInfo,
			String topFieldItem, String leftFieldItem) {
		cbfInfo.setPod(leftFieldItem);
		cbfInfo.setOperator(topFieldItem);
	}

	/**
	 * Moves down from the row after startRow until it finds a row whose column-0 text is "P.O.D."
	 * (case ignored) and returns that row's index. Null rows are passed over until the index
	 * exceeds the physical row count plus 10; then the physical row count is returned, for example
	 * 30 for a sheet of 30 physical rows with no P.O.D. row.
	 */
	protected int getEndRowIndex(CbfExcelSheet worksheet, int startRow,
			int typeColIndex) {
		Row row;
		Cell cell;
		int endRowIndex = -1;
		endRowIndex = startRow;
		while (true) {
			row = worksheet.getRow(++endRowIndex);
			if (row == null) {
				if ((endRowIndex > worksheet.getPhysicalNumberOfRows() + 10)) {
					// 물리적 행 수 + 10 라인을 넘어가면 그만.
					endRowIndex = worksheet.getPhysicalNumberOfRows();
					break;
				} else {
					continue;
				}
			}
			
			cell = row.getCell(typeColIndex);
			if (cell == null) {
				continue;
			}
			
			String type = cell.getStringCellValue();
			if ("P.O.D.".equals(type.toUpperCase())) {
				break;
			}
		}

		return endRowIndex;
	}

}
