package com.evratia.client.cbf.file.convert.excel.hjs;

import com.evratia.client.cbf.file.convert.excel.CbfExcelSheet;
import com.evratia.client.cbf.file.convert.excel.CbfImportManager;
import com.evratia.client.cbf.file.convert.excel.ICbfImportProgress;
import com.evratia.client.cbf.file.convert.excel.exception.CBFInvalidVVDFormatException;
import com.evratia.client.cbf.file.convert.excel.exception.CBFNotLogicalCBFInformation;
import com.evratia.client.cbf.file.convert.excel.exception.CBFUnidentifiedCargoException;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;
import com.evratia.server.code.domain.IsoPortCodeListDomain;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

/**
 * HJS 포멧의 CBF-Excel 분석을 위한 형식-의존적 클래스
 * @see CbfImportManager CbfExcel 분석을 위한 추상클래스
 */
public abstract class CbfImportForHJS extends CbfImportManager
{

	/**
	 * Both lists are static and shared by every instance. Each analysis clears them, so a list
	 * returned earlier changes when the next analysis runs.
	 */
	protected static ArrayList<CbfGeneralInformation> generalList = new ArrayList<CbfGeneralInformation>();
	protected static ArrayList<CbfSpecialInformation> specialList = new ArrayList<CbfSpecialInformation>();

	protected static String CBF_SZ_20 = "2";
	protected static String CBF_SZ_40 = "4";
	protected static String CBF_SZ_45 = "5";
	protected static String CBF_SZ_HI = "7";

	protected static String CBF_TP_REEFER = "RF";
	protected static String CBF_TP_REEFER2 = "REEFER";
	protected static String CBF_TP_AWKWARD = "AWK";
	protected static String CBF_TP_DG = "DG";
	protected static String CBF_TP_EMPTY = "EMPTY";
	protected static String CBF_TP_TANK = "TANK";
	protected static String CBF_TP_BUNDLE = "BN";
   protected static String CBF_TP_ETC_REMARK = "SPECIAL STOWAGE";
	
	protected static String CBF_TP_NORMAL_ABBR = "N";
	protected static String CBF_TP_REEFER_ABBR = "R";
	protected static String CBF_TP_AWKWARD_ABBR = "F";
	protected static String CBF_TP_AWKWARD_ABBR2 = "O";
	protected static String CBF_TP_DG_ABBR = "D";
	protected static String CBF_TP_DG_ABBR_IN_DB = "N";
	protected static String CBF_TP_EMPTY_ABBR = "E";
	protected static String CBF_TP_TANK_ABBR = "T";
	protected static String CBF_TP_BUNDLE_ABBR = "B";
	protected static String CBF_TP_OTHERS_ABBR = "X";

	/**
	 * Column index of the WEIGHT cell in the POD row. 0 means there is no weight-group column.
	 */
	protected int weightGroupRowIndex = 0;

	/**
	 * CbfImportForHJS 생성자
	 * @param CBFExcelFileAbsName Excel 파일의 절대 경로
	 * @throws IOException Excel reading 관련 예외를 처리하는 메서드
	 * @throws FileNotFoundException Excel 파일을 찾을 수 없을 때 처리하기 위한 메서드
	 * @throws InvalidFormatException 잘못된 형식의 Excel 파일을 읽기위해 시도했을 때 처리하기 위한 메서드
	 */
	public CbfImportForHJS(String CBFExcelFileAbsName)
			throws IOException, FileNotFoundException, InvalidFormatException, CBFInvalidVVDFormatException,
			CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation
	{
		super(CBFExcelFileAbsName, null);
	}

	/**
	 * CbfImportForHJS 생성자
	 * @param CBFExcelFileAbsName CBF-Excel 파일의 절대 경로
	 * @param cbfImportProgess 진행상황 처리를 위한 진행상황 처리용 인터페이스
	 * @param vvd	VVD정보
	 * @throws IOException Excel reading 관련 예외를 처리하는 메서드
	 * @throws FileNotFoundException Excel 파일을 찾을 수 없을 때 처리하기 위한 메서드
	 * @throws InvalidFormatException 잘못된 형식의 Excel 파일을 읽기위해 시도했을 때 처리하기 위한 메서드
	 */
	public CbfImportForHJS(String CBFExcelFileAbsName, ICbfImportProgress cbfImportProgess, String vvd)
			throws IOException, FileNotFoundException, InvalidFormatException, CBFInvalidVVDFormatException,
			CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation
	{
		super(CBFExcelFileAbsName, cbfImportProgess, vvd);
	}

	/**
	 * CbfImportForHJS 생성자
	 * @param CBFExcelFileAbsName CBF-Excel 파일의 절대 경로
	 * @param cbfImportProgess 진행상황 처리를 위한 진행상황 처리용 인터페이스
	 * @throws IOException Excel reading 관련 예외를 처리하는 메서드
	 * @throws FileNotFoundException Excel 파일을 찾을 수 없을 때 처리하기 위한 메서드
	 * @throws InvalidFormatException 잘못된 형식의 Excel 파일을 읽기위해 시도했을 때 처리하기 위한 메서드
	 */
	public CbfImportForHJS(String CBFExcelFileAbsName, ICbfImportProgress cbfImportProgess)
			throws IOException, FileNotFoundException, InvalidFormatException, CBFInvalidVVDFormatException,
			CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation
	{
		super(CBFExcelFileAbsName, cbfImportProgess);
	}

	@Override
	final protected ArrayList<CbfGeneralInformation> analysisGeneralCargo(CbfExcelSheet worksheet)
			throws CBFUnidentifiedCargoException
	{
		// The list is cleared first because it is static and still holds the previous sheet's
		// rows.
		generalList.clear();

		// Any exception from parsing is passed on to the caller.
		try
		{
			analysisGeneralQty(worksheet);
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}

		return generalList;
	}

	@Override
	final protected ArrayList<CbfSpecialInformation> analysisSpecialCargo(CbfExcelSheet worksheet)
	{
		specialList.clear();

		try
		{
			analysisSpecialQty(worksheet);
		} catch (Exception e)
		{
			System.out.println("expection occured in reading special cargo.");
		}

		// null값을 가진 원소를 제거한다.
		for (int i = specialList.size() - 1; i >= 0; i--)
		{
			if (specialList.get(i) == null)
			{
				specialList.remove(i);
			}
		}
		return specialList;
	}

	/**
	 * 특수화물정보를 분석하는 메서드 서브클래스마다 다르게 구현해야하는 메서드
	 * 
	 * @param worksheet 수량과 OPR/POD명칭을 읽어들이기 위한 Excel sheet
	 */
	protected abstract void analysisSpecialQty(CbfExcelSheet worksheet);

	/**
	 * 선사명칭과 VVD정보를 읽어들이기 위한 메서드
	 * 
	 * @param worksheet 선사명칭과 VVD정보를 읽어들이기 위한 Excel sheet
	 * @throws CBFInvalidVVDFormatException 이 메서드를 루트로 하여 발생되는 예외를 처리하기 위한 메서드
	 */
	@Override
	protected abstract String makeVoyageDescription(CbfExcelSheet worksheet) throws CBFInvalidVVDFormatException;

	/**
	 * Sheet의 Row에서 TOTAL 셀 바로 앞 열 위치(Index)를 가져온다. 없으면 0.
	 */
	protected int getEndColIndexTopFieldItem(Row row, int startCol)
	{
		int endCol = 0;

		// The bound is the last column index of the row. With POD
		// labels at 1 and 5 and TOTAL at 9, the result is 8, and callers using i < endCol scan
		// columns 1 to 7.
		for (int i = startCol; i < row.getLastCellNum(); i++)
		{
			Cell cell = row.getCell(i);

			if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING)
			{
				String topFieldItem = cell.getStringCellValue();

				if ("TOTAL".equals(topFieldItem.toUpperCase()))
				{
					endCol = i - 1;
					break;
				}
			}
		}

		return endCol;
	}

	/**
	 * Sheet의 TPSZ의 갯수를 가져온다(20,40,Hi,45... 4개일 수도 있고, 2개일 수도 있음)
	 */
	protected int getCountOfCargoTpSz(Row row, int startCol)
	{
		// Returns the distance between the first two non-blank labels, so labels at 1 and 5 give 4
		// sizes. With one label the TOTAL cell is the second label, and with none the result is 0,
		// so no quantities are read.
		int firstValidPortIndex = -1;
		int secondValidPortIndex = -1;

		for (int i = startCol; i < row.getLastCellNum(); i++)
		{
			Cell cell = row.getCell(i);

			if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING)
			{
				if (!"".equals(cell.getStringCellValue().trim()))
				{
					if (firstValidPortIndex == -1)
					{
						firstValidPortIndex = i;
					} else if (secondValidPortIndex == -1)
					{
						secondValidPortIndex = i;
						break;
					}
				}
			}
		}

		return secondValidPortIndex - firstValidPortIndex;
	}

	/**
	 * OPR 또는 POL열에서 TTL/WEIGHT 행 바로 위의 Row index를 찾는다.
	 */
	protected int getLeftFieldEndRowIndex(CbfExcelSheet worksheet, int oprStartRowIndex, int oprColIndex)
	{
		// Returns 0 when no TTL/WEIGHT row exists, so a caller looping from a larger start row
		// reads nothing.
		int oprEndRowIndex = 0;

		for (int i = oprStartRowIndex; i < totRowCount; i++)
		{
			Row row = worksheet.getRow(i);

			if (row != null)
			{
				Cell cell = row.getCell(oprColIndex);

				if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING)
				{
					String opr = cell.getStringCellValue();

					if ("TTL".equals(opr.toUpperCase()) || opr.toUpperCase().indexOf("WEIGHT") >= 0)
					{
						oprEndRowIndex = i - 1;
						break;
					}
				}
			}
		}

		return oprEndRowIndex;
	}

	/**
	 * 첫 셀은 비어있으나, 다른 셀 중에 문자열 값이 존재하는 OPR행을 체크한다.
	 */
	protected boolean isValidEmptyOprRow(Row row)
	{

		// The end column is the last cell of this row.
		int startColIndex = 1;
		int endColIndex = row.getLastCellNum();
		for (int i = startColIndex; i < endColIndex; i++)
		{
			Cell cell = row.getCell(i);

			if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 일반화물정보를 분석하는 메서드
	 * @param worksheet 수량과 OPR/POD명칭을 읽어들이기 위한 Excel sheet
	 */
	protected void analysisGeneralQty(CbfExcelSheet worksheet)
	{
		// start getting a row that has port information from first cell for counting cargo type/size.
		int podRow = this.getPodRowIndex(worksheet);
		this.weightGroupRowIndex = this.getWeightGroupRowIndex(worksheet, podRow);

		// Skips column 0 and the weight-group column. A weight column at 1 gives a start of 2, and
		// no weight column gives 1.
		int startCol = 1 + this.weightGroupRowIndex;

		// bringing worksheet data
		Row row = worksheet.getRow(podRow);

		// counting a cargo type/size pair
		int count = this.getCountOfCargoTpSz(row, startCol);

		// getting the ending point of top fields column index.
		int endCol = this.getEndColIndexTopFieldItem(row, startCol);
		// bring a row that has all cargo quantity that will be written to Cbf Object.
		for (int i = startCol; i < endCol; i++)
		{
			Cell cell = row.getCell(i);

			if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING)
			{
				if (!"".equals(cell.getStringCellValue().trim()))
				{
					String topFieldItem = cell.getStringCellValue();
					setCargoQtyForLeftFieldItem(worksheet, topFieldItem, i, count);
				}
			}
		}

		// Runs after all POD columns are read, so it also removes rows added for every column.
		this.removeXXXOperator();
	}

	/**
	 * Returns a column index despite its name. 0 is returned both for "not found" and for a match
	 * in column 0.
	 */
	protected int getWeightGroupRowIndex(CbfExcelSheet worksheet, int podRow)
	{

		Row row = worksheet.getRow(podRow);

		for (int i = 0; i < row.getPhysicalNumberOfCells(); i++)
		{
			Cell cell = row.getCell(i);

			if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING)
			{
				if (cell.getStringCellValue().toUpperCase().indexOf("WEIGHT") >= 0)
				{
					return i;
				}
			}
		}

		return 0;
	}

	/**
	 * TOTAL 셀이 있는 첫 Row index를 가져온다. 없으면 2.
	 */
	protected int getPodRowIndex(CbfExcelSheet worksheet)
	{

		for (int i = 0; i < worksheet.getPhysicalNumberOfRows(); i++)
		{
			if (worksheet.getRow(i) != null)
			{
				for (int j = 0; j < worksheet.getRow(i).getLastCellNum(); j++)
				{
					Cell cell = worksheet.getRow(i).getCell(j);

					if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING)
					{
						String item = cell.getStringCellValue();
						if ("TOTAL".equals(item.toUpperCase()))
						{
							return i;
						}
					}
				}
			}
		}
		// Falls back to row 2 when no cell reads TOTAL.
		return 2;
	}

	/**
	 * Operator 정보가 XXX이거나 WEIGHT를 포함하는 것을 제외시킨다.
	 * 
	 */
	protected void removeXXXOperator()
	{
		// The two checks are exclusive, so at most one removal happens per index and the backward
		// walk stays valid.
		for (int i = generalList.size() - 1; i >= 0; i--)
		{
			String opr = generalList.get(i).getOperator().toUpperCase();

			if ("XXX".equals(opr))
				generalList.remove(i);

			if (opr.indexOf("WEIGHT") >= 0)
			{
				generalList.remove(i);
			}

		}
	}

	/**
	 * 입력된 셀의 인덱스를 기준으로 그의 수량 산출
	 * 
	 * @param worksheet
	 * @param topFieldItem
	 * @param podStartColIndex
	 * @param tpszCount
	 */
	protected void setCargoQtyForLeftFieldItem(CbfExcelSheet worksheet, String topFieldItem, int podStartColIndex, int tpszCount)
	{

		// start bringing each POL fields information for counting container
		// quantity.
		int leftFieldStartRowIndex = this.getLeftFieldStartRowIndex(worksheet);
		int leftFieldEndRowIndex = 0;
		int leftFieldColIndex = 0;

		// Column 0 holds the left-field items. Start and end rows are searched again for every POD
		// column.
		leftFieldEndRowIndex = this.getLeftFieldEndRowIndex(worksheet, leftFieldStartRowIndex, leftFieldColIndex);

		for (int i = leftFieldStartRowIndex; i <= leftFieldEndRowIndex; i++)
		{
			Row row = worksheet.getRow(i);
			if (row == null)
				continue;
			Cell cell = row.getCell(leftFieldColIndex);

			// doing a work to get quantity of a each cargo per a POL.
			if (cell != null)
			{
				String leftFieldItem = cell.getStringCellValue().trim();

				if (!"".equals(leftFieldItem) || (isValidEmptyOprRow(row)))
				{
					CbfGeneralInformation cbfInfo = new CbfGeneralInformation();
					// Must run before setFullPortCode, which reads the pod set here.
					this.setPodAndOpr(cbfInfo, topFieldItem, leftFieldItem);
					this.setFullPortCode(cbfInfo);

					if (this.weightGroupRowIndex > 0)
					{
						Cell cellWG = row.getCell(this.weightGroupRowIndex);
						String wg = (cellWG != null && cellWG.getCellType() == Cell.CELL_TYPE_STRING) ? cellWG.getStringCellValue().trim() : "";
						// Only the first character of the cell is kept, so "Heavy" becomes "H".
						// Sheets without a weight column, and rows with an empty weight cell, get "A".
						cbfInfo.setWeightGroup(wg.length() > 0 ? wg.substring(0, 1) : "A");
					} else
						cbfInfo.setWeightGroup("A");

					for (int j = 0; j < tpszCount; j++)
					{
						cell = row.getCell(j + podStartColIndex);
						int qty = 0;
						if (cell != null && cell.getCellType() != Cell.CELL_TYPE_STRING)
						{
							// The int cast truncates toward zero, so 2.7 becomes 2.
							qty = (int) cell.getNumericCellValue();
						}

						// Positions map as 0→20', 1→40', 2→Hi, 3→45'. Positions beyond 3 are
						// ignored, and with a count of 2 only the 20' and 40' counts are set.
						switch (j)
						{
						case 0:
							cbfInfo.setCountOf20feetCargo(qty);
							break;
						case 1:
							cbfInfo.setCountOf40feetCargo(qty);
							break;
						case 2:
							cbfInfo.setCountOfHiCubicCargo(qty);
							break;
						case 3:
							cbfInfo.setCountOf45feetCargo(qty);
							break;
						}
					}

					// 일반 컨테이너 리스트에 추가
					generalList.add(cbfInfo);

				}
			}
		}

	}

	/**
	 * Left field 항목이 시작되는 Row index를 가져온다.
	 */
	protected int getLeftFieldStartRowIndex(CbfExcelSheet worksheet)
	{

		// Without a POD header this stays -1 and the second search starts at row 0. If no
		// non-empty row follows, the header row itself is returned.
		int podRowIndex = -1;

		// POD 명칭이 있는 Row index를 가져온다.
		for (int i = 0; i < worksheet.getPhysicalNumberOfRows(); i++)
		{
			if (worksheet.getRow(i) != null)
			{
				Cell cell = worksheet.getRow(i).getCell(0);

				if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING)
				{
					String item = cell.getStringCellValue();
					if (item.toUpperCase().indexOf("P.O.D") >= 0 || item.toUpperCase().indexOf("POD") >= 0)
					{
						podRowIndex = i;
						break;
					}
				}
			}
		}

		// POD 명칭이 있는 Row 아래에서 첫 셀 값이 있는 Row index를 가져온다.
		for (int i = podRowIndex + 1; i < worksheet.getPhysicalNumberOfRows(); i++)
		{
			if (worksheet.getRow(i) != null)
			{
				Cell cell = worksheet.getRow(i).getCell(0);
				if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING)
				{
					String item = cell.getStringCellValue();
					if (!"".equals(item))
					{
						podRowIndex = i;
						break;
					}
				}
			}
		}

		return podRowIndex;
	}

	/**
	 * Full Port 정보를 추출한다.
	 * 
	 * @param cbfInfo
	 */
	protected void setFullPortCode(CbfInformation cbfInfo)
	{
		String pod = cbfInfo.getPod();

		// vvd needs at least five dash parts. The lane is the fifth, so "A-1-E-B-C" gives "C".
		String laneCd = vvd.split("-")[4];
		pod = this.getFullPortCode(laneCd, pod);

		cbfInfo.setPod(pod);
	}

	/**
	 * Lane 코드와 축약된 포트코드로 전체 포트코드를 찾는다.
	 */
	protected String getFullPortCode(String laneCode, String subPod)
	{
		// A favourite result is accepted only if it is longer than three characters.
		String fullPort = getPortCodeInFavorite(laneCode, subPod);

		if (!"".equals(fullPort) && fullPort.length() > 3)
		{
			return fullPort;
		} else
		{
			// Otherwise the first entry in portCodeList containing subPod wins, so list order
			// decides; "BC" would match "ABCDE". With no match, the favourite result is returned
			// unchanged.
			for (int i = 0; i < portCodeList.size(); i++)
			{
				IsoPortCodeListDomain port = portCodeList.get(i);

				if (port.getPortCd().indexOf(subPod) >= 0)
					return port.getPortCd();
			}
		}

		return fullPort;
	}

	/**
	 * 일반컨테이너 리스트에 컨테이너를 추가한다.
	 * @param cbfInfo
	 */
	protected void addGeneralCargo(CbfGeneralInformation cbfInfo)
	{
		// Appends to the shared static list, so entries persist until the next analysis clears it.
		generalList.add(cbfInfo);
	}

	/**
	 * 특수컨테이너 리스트에 컨테이너를 추가한다.
	 * @param cbfInfo
	 */
	protected void addSpecialCargo(CbfSpecialInformation cbfInfo)
	{
		specialList.add(cbfInfo);
	}

	/**
	 * POL(Operator)/POD 정보를 설정한다. 입력받은 정보를 읽어서 Left Field/ top Field 항목을 분석해 Operator 과 POD 를 구분하여 설정한다.
	 * 
	 * @param cbfInfo 정보를 설정할 CbfInformation 객체
	 * @param topFieldItem TPSZ 명칭이 있는 상단 Top Field 항목에 해당하는 셀의 값
	 * @param leftFieldItem 좌측의 Left Field 항목에 해당하는 셀의 값
	 */
	protected abstract void setPodAndOpr(CbfGeneralInformation cbfInfo, String topFieldItem, String leftFieldItem);
}
