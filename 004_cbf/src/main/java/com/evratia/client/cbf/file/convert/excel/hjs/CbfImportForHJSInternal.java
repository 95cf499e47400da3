/*
 * Turns the special-cargo cells of one booking sheet into special-cargo records. Each cell in the
 * column block under the SPECIAL header holds newline-separated cargo lines, and each line's
 * operator is the header cell whose font colour matches that line's font colour.
 * analysisSpecialQty walks the rows and cells, setSpecialCargoQtyForOpr splits each cell into
 * lines, and per line the parse helpers fill one record before it goes to addSpecialCargo. The two
 * font arrays are shared state: setCellFontInformation must fill them before
 * getSpecialCargoOperator reads them. The class also builds the voyage description from the sheet
 * header, using the sheet name as lane code, and maps the left field to POD and the top field to
 * operator.
 */
package com.evratia.client.cbf.file.convert.excel.hjs;

import com.evratia.client.cbf.file.convert.excel.CbfExcelSheet;
import com.evratia.client.cbf.file.convert.excel.CbfImportManager;
import com.evratia.client.cbf.file.convert.excel.ICbfImportProgress;
import com.evratia.client.cbf.file.convert.excel.exception.CBFInvalidVVDFormatException;
import com.evratia.client.cbf.file.convert.excel.exception.CBFNotLogicalCBFInformation;
import com.evratia.client.cbf.file.convert.excel.exception.CBFUnidentifiedCargoException;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialAwkInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialDgInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialHiInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialRfInformation;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.imdg.util.CommonConfig;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.RichTextString;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;

public class CbfImportForHJSInternal extends CbfImportForHJS{

	
	/**
	 * Delegates with a null progress listener.
	 */
	public CbfImportForHJSInternal(String excelFileName) throws FileNotFoundException, IOException,
	InvalidFormatException, CBFInvalidVVDFormatException, CBFUnidentifiedCargoException,
	CBFNotLogicalCBFInformation {
		super(excelFileName, null);
	}
	
	
	
	public CbfImportForHJSInternal(String excelFileName, ICbfImportProgress cbfImportProgess, String vvd) throws IOException,
		FileNotFoundException, InvalidFormatException, CBFInvalidVVDFormatException, CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		super(excelFileName, cbfImportProgess, vvd);
	}
	
	public CbfImportForHJSInternal(String excelFileName, ICbfImportProgress cbfImportProgess) throws IOException,
			FileNotFoundException, InvalidFormatException, CBFInvalidVVDFormatException, CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		super(excelFileName, cbfImportProgess);
	}


	/**
	 * Scans data rows starting two rows below the row from getPodRowIndex, reading the POD from
	 * column 0. Each text cell inside the SPECIAL column block is parsed, and the cell's offset
	 * within the block becomes the tpsz index, so the first special column gives 0.
	 */
	@Override
	protected void analysisSpecialQty(CbfExcelSheet worksheet) {
		int podRow = getPodRowIndex(worksheet);
		Row row = worksheet.getRow(podRow);
		int startCol = getStartColIndexSpecial(row);
		int count = getCountOfCargoTpSz(row, 1);
		int oprStartRowIndex = podRow + 2;
		int oprEndRowIndex = 0;
		int oprColIndex = 0;
		
		oprEndRowIndex = getLeftFieldEndRowIndex(worksheet, oprStartRowIndex, oprColIndex);
		
		for(int i=oprStartRowIndex; i<oprEndRowIndex; i++) {
			row = worksheet.getRow(i);
			if(row == null) continue;
			for(int j=startCol; j<startCol + count; j++) {
				Cell cell = row.getCell(j);
				if(cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING) {
					Cell podCell = row.getCell(oprColIndex);
					String pod = podCell.getStringCellValue(); //for POD
					RichTextString remark = cell.getRichStringCellValue(); //for Special cargo quantity
					setSpecialCargoQtyForOpr(worksheet, pod, remark, j - startCol); 
				}
			}
		}		
	}



	/**
	 * Each line of the cell becomes one record. All records from one cell share the POD, while
	 * operator, type/size, quantity and details come from that line alone.
	 */
	private void setSpecialCargoQtyForOpr(CbfExcelSheet worksheet, String pod,
			RichTextString remark, int tpszIndex) {
		String[] specialInfo = remark.getString().split("\n");
		
		for(int i=0; i<specialInfo.length; i++) {
			CbfSpecialInformation cbfInfo = null;
			cbfInfo = getSuitableCbfObject(specialInfo[i]);
			cbfInfo.setPod(pod);
			setFullPortCode(cbfInfo);
			// Must run before getSpecialCargoOperator, which reads the arrays this fills. It
			// refills them from the same cell for every line, giving the same result each time.
			setCellFontInformation(worksheet, remark);
			
			int fromIndex = getFromIndex(specialInfo, i);
			String opr = getSpecialCargoOperator(worksheet, remark, specialInfo[i], fromIndex); 
			cbfInfo.setOperator(opr);
			
			cbfInfo.setRemark(specialInfo[i]);
			String tpsz = getSpecialCargoTpsz(specialInfo[i], tpszIndex); 
			cbfInfo.setTpszCode(tpsz);
			
			int qty = getSpecialCargoQty(specialInfo[i]);
			cbfInfo.setCargoCount(qty);
			setDetailInformation(cbfInfo, specialInfo[i]);
			addSpecialCargo(cbfInfo);
		}
	}



	/**
	 * Gives the offset of line currentIndex in the unsplit cell text: the sum of the earlier line
	 * lengths plus one for each newline removed by split. For lines "RF-2" and "UD-1", index 1
	 * gives 4 + 1 = 5.
	 */
	private int getFromIndex(String[] specialInfo, int currentIndex) {
		int length = 0;
		for(int i=0; i<currentIndex; i++)
			length += specialInfo[i].length() + 1; //+1: line break
		return length;
	}



	
	/**
	 * Run i covers positions fontChangedPos[i] up to but not including fontChangedPos[i+1], and
	 * has colour fontColors[i]. The arrays hold data for the most recent cell only.
	 */
	private int[] fontChangedPos;
	private int[] fontColors;

	private void setCellFontInformation(CbfExcelSheet worksheet, RichTextString remark) {
		fontChangedPos = new int[remark.numFormattingRuns()+1];
		fontColors = new int[remark.numFormattingRuns()];
		
		
		for(int i=0; i<remark.numFormattingRuns(); i++) {
			int colorIndex;
			// XSSF returns a font object per run, which carries its own colour, and HSSF a
			// workbook font index.
			if(getExcelType() == CbfImportManager.ExcelType.XSSF) {
				colorIndex = ((XSSFRichTextString)remark).getFontOfFormattingRun(i).getColor();
			}
			else {
				short fontIndex = ((HSSFRichTextString)remark).getFontOfFormattingRun(i);
				Font font = getWorkbook().getFontAt(fontIndex);
				colorIndex = font.getColor();
			}
			
			int pos = remark.getIndexOfFormattingRun(i);				
			fontChangedPos[i] = pos;
			
			fontColors[i] = colorIndex;			
		}
		// The extra slot closes the last run at the final character index. With no formatting runs
		// it is the only entry, so the operator lookup finds no run and keeps colour 0.
		fontChangedPos[fontChangedPos.length-1] = remark.length()-1;
	}



	/**
	 * Fills the kind-specific fields. Reefers get temperature "0.0", dangerous goods get a UN
	 * number and IMO class, and awkward cargo gets its over-dimensions. Any other kind is checked
	 * against the lane's handling instructions.
	 */
	private void setDetailInformation(CbfSpecialInformation cbfInfo,
			String specialInfo) {
		if(cbfInfo instanceof CbfSpecialRfInformation) {
			String temp = "0.0"; //default value
			
			((CbfSpecialRfInformation)cbfInfo).setTemperature(temp);
		}
		else if(cbfInfo instanceof CbfSpecialDgInformation) {
			String imo = "";
			String unno = "";
			String dgInfo = "";
			
			// For "DG 3.1/1234-2", getDgInfoValue returns "3.1/1234", and the text after its slash
			// gives UN number "1234". Without a slash the UN number stays empty.
			int slashPos = specialInfo.indexOf("/");
			if(slashPos >= 0) {
				dgInfo = getDgInfoValue(specialInfo, slashPos);
				slashPos = dgInfo.indexOf("/");
				unno = dgInfo.substring(slashPos + 1);
				
				if(imo.length() > 4) {
					int bracketPos = imo.indexOf("(");
					imo = imo.substring(0, bracketPos);
				}
			}
			
			((CbfSpecialDgInformation)cbfInfo).setUnNumber(unno);
			
			// The IMO class is looked up from the IMDG set by UN number, with an empty second key.
			// This happens only when a UN number was parsed.
			if(unno.length() > 0) {
				ImdgSet imdgSet = ImdgSetFactory.getImdgSet(CommonConfig.dataSourceType);
				ImdgItem imdgItem = imdgSet.getImdgItem(unno, "");
				((CbfSpecialDgInformation) cbfInfo).setImoClass(imdgItem.getClassNo());
			}						
		}
		else if(cbfInfo instanceof CbfSpecialAwkInformation) {
			// All five dimensions start at "0.0". For "F4-2(H30L10R5)", the bracket text
			// "H30L10R5" gives over height "30", port "10" and starboard "5". "(IN)" keeps the
			// defaults.
			int lBracketPos = specialInfo.indexOf("(");
			int rBracketPos = specialInfo.indexOf(")");
			
			((CbfSpecialAwkInformation) cbfInfo).setAfterOverLength("0.0"); //default value
			((CbfSpecialAwkInformation) cbfInfo).setFowardOverLength("0.0"); //default value
			((CbfSpecialAwkInformation) cbfInfo).setOverHeight("0.0"); //default value
			((CbfSpecialAwkInformation) cbfInfo).setPortOverLength("0.0"); //default value
			((CbfSpecialAwkInformation) cbfInfo).setStbdOverLength("0.0"); //default value
			
			if(lBracketPos >= 0 && rBracketPos >= 0) {
				String awkInfo = specialInfo.substring(lBracketPos + 1, rBracketPos);
				if("IN".equals(awkInfo)) //No over laps
					return;
				
				int hPos = awkInfo.indexOf("H"); //Over Height
				String strLen = getAwkLength(awkInfo, hPos);
				((CbfSpecialAwkInformation) cbfInfo).setOverHeight(strLen); 
				
				int lPos = awkInfo.indexOf("L"); //Over length
				strLen = getAwkLength(awkInfo, lPos);
				((CbfSpecialAwkInformation) cbfInfo).setPortOverLength(strLen); 
				
				int rPos = awkInfo.indexOf("R"); //Over breadth
				strLen = getAwkLength(awkInfo, rPos);
				((CbfSpecialAwkInformation) cbfInfo).setStbdOverLength(strLen);
			}			
		}
		else {
			// The record is still added by the caller; an unknown instruction is only reported in
			// addition.
			if(!isExistHandlingInstruction(getLaneCode(), cbfInfo.getHandlingInstruction())) {
				addMissedSpecialCargo(cbfInfo);
			}
		}
	}


	/**
	 * Grows outward from the slash over digits and dots. Backwards, it stops after the first other
	 * character, or includes index 0 when the scan reaches it. Forwards, it stops before the first
	 * other character, or keeps through the end when the string ends in a digit.
	 */
	private String getDgInfoValue(String specialInfo, int slashPos) {
		int startPos = 0;
		int endPos = 0;
		
		for(int i=slashPos -1; i>=0; i--) {
			char ch = specialInfo.charAt(i);
			if((ch == '.' || Character.isDigit(ch)) && i != 0) { 
				continue;
			}
			startPos = (i == 0)? i : i + 1 ;
			break;
		} 
		
		for(int i=slashPos+1; i<specialInfo.length(); i++) {
			char ch = specialInfo.charAt(i);
			if(ch == '.' || Character.isDigit(ch) ) { 
				if(i == specialInfo.length() -1) {
					endPos = i + 1; //keep the last digit
					break;
				}
				continue;
			}
			endPos = i;
			break;
		}
		
		return specialInfo.substring(startPos, endPos);
	}



	/**
	 * Reads the run of digits and dots that follows the letter at basisPos, up to the next other
	 * character or the string end. With "H30L10", basisPos 0 gives "30". A missing letter (index
	 * -1) gives "0.0".
	 */
	private String getAwkLength(String awkInfo, int basisPos) {
		boolean isFound = false;
		if(basisPos >= 0) {
			for(int i=basisPos+1; i<awkInfo.length(); i++) {
				char ch = awkInfo.charAt(i);
				if(ch == '.' || Character.isDigit(ch) ) { 
					continue;
				}
				isFound = true;
				return awkInfo.substring(basisPos+1, i);
			}			
			if(isFound == false)
				return awkInfo.substring(basisPos+1);
		}
		return "0.0";
	}



	/**
	 * The checks run in priority order on the upper-cased line. "RF" wins over everything, then
	 * "MP" or a slash, then awkward codes, then "TK", then "UD". Anything else becomes a
	 * handling-instruction record named by the text before "-".
	 */
	private CbfSpecialInformation getSuitableCbfObject(String specialInfo) {
		CbfSpecialInformation cbfInfo;
		if(specialInfo.toUpperCase().indexOf("RF") >= 0) {
			cbfInfo = new CbfSpecialRfInformation();
		}
		else if(specialInfo.toUpperCase().indexOf("MP") >= 0 || specialInfo.toUpperCase().indexOf("/") >= 0) {
			cbfInfo = new CbfSpecialDgInformation();
		}
		else if(specialInfo.toUpperCase().indexOf("F2") >= 0 || specialInfo.toUpperCase().indexOf("F4") >= 0 ||
				specialInfo.toUpperCase().indexOf("F5") >= 0 || specialInfo.toUpperCase().indexOf("F7") >= 0 ||
				specialInfo.toUpperCase().indexOf("A2") >= 0 || specialInfo.toUpperCase().indexOf("A4") >= 0 ||
				specialInfo.toUpperCase().indexOf("A5") >= 0 || specialInfo.toUpperCase().indexOf("A7") >= 0 ||
				specialInfo.toUpperCase().indexOf("O2") >= 0 || specialInfo.toUpperCase().indexOf("O4") >= 0 ||
				specialInfo.toUpperCase().indexOf("O5") >= 0 || specialInfo.toUpperCase().indexOf("O7") >= 0 ) {
			cbfInfo = new CbfSpecialAwkInformation();
		} 
		else if(specialInfo.toUpperCase().indexOf("TK") >= 0) {
			cbfInfo = new CbfSpecialDgInformation();
		}
		else if(specialInfo.toUpperCase().indexOf("UD") >= 0) {
			cbfInfo = new CbfSpecialHiInformation();
			if(specialInfo.toUpperCase().indexOf("UDAB") >= 0)
				cbfInfo.setHandlingInstruction("UDAB");
			else
				cbfInfo.setHandlingInstruction("UD");
		}
		else {
			cbfInfo = new CbfSpecialHiInformation();
			cbfInfo.setHandlingInstruction(getHandlingInstruction(specialInfo));			
		}
		
		// Applies to every kind: "MT" anywhere marks the cargo empty.
		if(specialInfo.toUpperCase().indexOf("MT") >= 0) {
			cbfInfo.setEmpty(true);
		}
		return cbfInfo;		
	}



	/**
	 * Needs a "-" in the line. Without one, indexOf gives -1 and substring throws
	 * StringIndexOutOfBoundsException.
	 */
	private String getHandlingInstruction(String specialInfo) {
		int minusPos = specialInfo.indexOf("-");
		return (specialInfo.substring(0, minusPos)).trim();
	}



	/**
	 * Parses the leading digits after the first "-": "RF-3(+5)" gives "3(+5)" and then 3. Without
	 * "-", the whole trimmed line is used. No leading digits leaves an empty string, and
	 * Integer.valueOf throws NumberFormatException on it.
	 */
	private int getSpecialCargoQty(String specialInfo) {
		int minusPos = specialInfo.indexOf("-");
		String strQty = specialInfo.substring(minusPos+1).trim();
		for(int i=0; i<strQty.length(); i++) {
			char ch = strQty.charAt(i);
			if(!Character.isDigit(ch)) {
				strQty = strQty.substring(0, i);
				break;
			}
		}
		return Integer.valueOf(strQty);
	}



	/**
	 * Finds the operator whose header cell font colour matches the font colour of the cargo text.
	 */
	private String getSpecialCargoOperator(CbfExcelSheet worksheet, RichTextString remark, 
			String cargoInfo, int fromIndex) {
		// Searching from the line's own offset keeps identical lines in one cell from all matching
		// the first occurrence and taking its colour.
		int index = remark.getString().indexOf(cargoInfo, fromIndex);
		int currentFontColor = 0;
		for(int i=0; i< fontChangedPos.length - 1; i++) {
			if(index >= fontChangedPos[i] && index < fontChangedPos[i+1]) {
				currentFontColor = fontColors[i];				
				break;
			}
		}
		
		// The operator headers are read from fixed row 2, starting at column 1, not from the row
		// found by getPodRowIndex. The first header whose cell-style font colour matches wins.
		int podRow = 2;
		int startCol = 1;
		
		Row row = worksheet.getRow(podRow);
		int endCol = getEndColIndexTopFieldItem(row, startCol);
		for(int i=startCol; i< endCol; i++) {
			Cell cell = row.getCell(i);
			if(cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING) {
				RichTextString oprCellString = cell.getRichStringCellValue();
				int fontIndex = cell.getCellStyle().getFontIndex();				
				Font font = getWorkbook().getFontAt((short)fontIndex);					
				int podFontColor = font.getColor();					
				if(podFontColor == currentFontColor) {
					return oprCellString.getString();					
				}
			}
		}
		return "";
	}



	/**
	 * The size comes from the column offset: 0→"2", 1→"4", 2→"H", 3→"L", and any other offset
	 * gives an empty size. The type uses the same priority as getSuitableCbfObject.
	 */
	private String getSpecialCargoTpsz(String specialInfo, int index) {
		String strSize = "";
		String strType = "";
		switch(index) {
		case 0: strSize = "2"; break;
		case 1: strSize = "4"; break;
		case 2: strSize = "H"; break;
		case 3: strSize = "L"; break;
		}
		
		if(specialInfo.toUpperCase().indexOf("RF") >= 0) {
			strType = CBF_TP_REEFER_ABBR;
		}
		else if(specialInfo.toUpperCase().indexOf("MP") >= 0 || specialInfo.toUpperCase().indexOf("/") >= 0) {
			strType = CBF_TP_DG_ABBR_IN_DB;
		} 
		else if(specialInfo.toUpperCase().indexOf("F" + strSize) >= 0 || specialInfo.toUpperCase().indexOf("A" + strSize) >= 0) {
			strType = CBF_TP_AWKWARD_ABBR;
		} 
		else if(specialInfo.toUpperCase().indexOf("O" + strSize) >= 0) {
			strType = CBF_TP_AWKWARD_ABBR2; //Opentop
		} 
		else if(specialInfo.toUpperCase().indexOf("TK") >= 0) {
			strType = CBF_TP_TANK_ABBR;
		}
		else {
			strType = CBF_TP_OTHERS_ABBR;
		}
		return strType + strSize;
	}
	
	/**
	 * Returns 0 when no "SPECIAL" header is found. Every column after column 0 up to the row's
	 * last cell is checked.
	 */
	private int getStartColIndexSpecial(Row row) {
		int startCol = 0;
		for(int i=1; i<row.getLastCellNum(); i++) {
			Cell cell = row.getCell(i);
			if(cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING) {
				String pod = cell.getStringCellValue();
				if("SPECIAL".equals(pod.toUpperCase())) {
					startCol = i;
					break;
				}
			}
		}
		return startCol;
	}
	
	/**
	 * The header cell in row 0, column 0, must hold at least three space-separated tokens, and the
	 * second token must have at least three characters. "VSL1 123E XXX" gives vessel "VSL1",
	 * voyage "0123" and direction "E". The port is expanded with the lane code, and the type comes
	 * from row 1, column 1.
	 */
	@Override
	protected String makeVoyageDescription(CbfExcelSheet worksheet)
	{
		Row row = worksheet.getRow(0);
		if (row == null)
			return "";
		
		Cell cell = row.getCell(0);
		String strValue = cell.getStringCellValue();

		row = worksheet.getRow(1);
		cell = row.getCell(1);
		if(cell == null) {
			return "";
		}
		else {
			String type = cell.getStringCellValue();
			String laneCode = getLaneCode(worksheet);
			
			String[] header = strValue.split(" ");
			String vesselCode = header[0];
			String voyage = "0" + header[1].substring(0, 3);
			String direction = header[1].substring(3);
			String port = getFullPortCode(laneCode, header[2]);
			
			return vesselCode + "-" + voyage + "-" + direction + "-"  //direction은 알파벳이 아닐 수 있음
			  + port + "-" + laneCode + "-" + type;													
		}
	}
	
	/**
	 * The lane code is the sheet's name.
	 */
	private String getLaneCode(CbfExcelSheet worksheet) {
		return worksheet.getSheetName();
	}

	/**
	 * In this layout the left field holds the POD and the top field holds the operator.
	 */
	@Override
	protected void setPodAndOpr(CbfGeneralInformation cbfInfo,
			String topFieldItem, String leftFieldItem) {
		cbfInfo.setPod(leftFieldItem);
		cbfInfo.setOperator(topFieldItem);		
	}	
}
