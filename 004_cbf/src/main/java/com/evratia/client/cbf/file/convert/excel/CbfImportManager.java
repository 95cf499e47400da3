/*
 * Imports a cargo workbook entirely inside the constructor. It opens the file and wraps each
 * sheet, then checks the voyage string. A subclass then parses general and special cargo from the
 * first sheet, and both lists go to a mapper whose insertToDatabase result decides whether the
 * import succeeds. A created instance has therefore either finished or thrown. The voyage string,
 * the lists and the mapper are instance state read back through the getters afterwards, while the
 * port and handling-instruction lookups sit in static lists shared by every instance.
 */
package com.evratia.client.cbf.file.convert.excel;

import com.evratia.client.cbf.file.convert.excel.db.CbfImportMapper;
import com.evratia.client.cbf.file.convert.excel.db.CbfImportMapperFactory;
import com.evratia.client.cbf.file.convert.excel.exception.CBFInvalidVVDFormatException;
import com.evratia.client.cbf.file.convert.excel.exception.CBFNotLogicalCBFInformation;
import com.evratia.client.cbf.file.convert.excel.exception.CBFUnidentifiedCargoException;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;
import com.evratia.client.cbf.ui.dialog.CbfImportDialog;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import com.evratia.server.code.domain.IsoPortCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.PortDomainListDomain;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * The abstract methods are called from this constructor, before a subclass's field initializers
 * and constructor body have run.
 */
public abstract class CbfImportManager {

	public enum ExcelType {
		XSSF, HSSF
	}

	private ArrayList<CbfGeneralInformation> generalCargoList = new ArrayList<CbfGeneralInformation>();
	private ArrayList<CbfSpecialInformation> specialCargoList = new ArrayList<CbfSpecialInformation>();

	private ArrayList<CbfGeneralInformation> missedGeneralCargoList = new ArrayList<CbfGeneralInformation>();;
	private ArrayList<CbfSpecialInformation> missedSpecialCargoList = new ArrayList<CbfSpecialInformation>();;

	private Workbook workbook;

	private ArrayList<CbfExcelSheet> worksheetList = new ArrayList<CbfExcelSheet>();

	private ICbfImportProgress cbfImportProgess;

	/**
	 * Static lists are shared across all instances. handlingInstructionList and portDomainList are
	 * loaded on first use and then reused, even by a later import for another lane.
	 */
	protected static ArrayList<IsoPortCodeListDomain> portCodeList;

	protected static ArrayList<LaneFavoriteListDomain> portCodeListInFavorite;

	protected static ArrayList<HandlingInstructionListDomain> handlingInstructionList;

	protected static ArrayList<PortDomainListDomain> portDomainList = new ArrayList<PortDomainListDomain>();
	
	protected int totRowCount;

	/**
	 * Holds the dash-separated vessel, voyage, direction, port and lane. An empty value makes
	 * analysisExcelFile derive it from the sheet.
	 */
	protected String vvd = "";

	private ExcelType excelType;

	private CbfImportMapper mapper;

	private CbfImportDialog.CbfType type;

	private boolean isIncludedWeight = false;

	/**
	 * One and two decimal places, for example 3.14159 gives 3.1 and 3.14.
	 */
	protected DecimalFormat df1 = new DecimalFormat("0.0");

	protected DecimalFormat df2 = new DecimalFormat("0.00");

	/**
	 * The voyage string is validated before the file is opened, so a bad value throws without
	 * reading the workbook.
	 */
	public CbfImportManager(String excelFileName,
			ICbfImportProgress cbfImportProgess, String vvd) throws IOException,
			FileNotFoundException, InvalidFormatException, CBFInvalidVVDFormatException,
			CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		this.vvd = vvd;
		this.cbfImportProgess = cbfImportProgess;
		if (!checkVVD()) {
			throw new CBFInvalidVVDFormatException(vvd);
		}
		importExcelFile(excelFileName);
	}

	/**
	 * With no voyage string, vvd stays empty and makeVoyageDescription supplies it later. The ISO
	 * port list is reloaded first, with an empty port filter.
	 */
	public CbfImportManager(String excelFileName,
			ICbfImportProgress cbfImportProgess) throws IOException,
			FileNotFoundException, InvalidFormatException, CBFInvalidVVDFormatException,
			CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		this.setAllPortCode();

		this.cbfImportProgess = cbfImportProgess;
		importExcelFile(excelFileName);
	}

	private void importExcelFile(String excelFileName) throws IOException,
			InvalidFormatException, CBFInvalidVVDFormatException,
			CBFUnidentifiedCargoException, FileNotFoundException,
			CBFNotLogicalCBFInformation {

		File excelFile = new File(excelFileName);
		FileInputStream inputStream = new FileInputStream(excelFile);
		// The finally block closes the stream whether parsing, analysis or the database step
		// throws.
		try {
			if (!excelFile.exists()) {
				throw new FileNotFoundException();
			}
			// The extension is the text after the last dot, compared in lower case, so Cargo.XLSX
			// is accepted. Any other extension, or a name with no dot, skips the import without an
			// exception and leaves the lists empty and the mapper null.
			int dotPos = excelFileName.lastIndexOf(".");
			String ext = excelFileName.substring(dotPos + 1);

			if ("xls".equals(ext.toLowerCase())
					|| "xlsx".equals(ext.toLowerCase())) {
				// WorkbookFactory picks the format from the content, so excelType follows the
				// content and not the extension.
				workbook = WorkbookFactory.create(inputStream);

				int sheetCount = workbook.getNumberOfSheets();

				if (workbook instanceof XSSFWorkbook) {
					excelType = ExcelType.XSSF;
				} else {
					excelType = ExcelType.HSSF;
				}

				for (int i = 0; i < sheetCount; i++) {
					CbfExcelSheet worksheet = new CbfExcelSheet(
							workbook.getSheetAt(i));
					worksheetList.add(worksheet);
				}

				analysisExcelFile(worksheetList);
			}
		} finally {
			inputStream.close();
		}

	}

	/**
	 * Fills portDomainList once, from DataHelper.getPods when that list is non-empty (each entry
	 * must be a PortDomainListDomain) or otherwise from the server for this lane. Later calls
	 * reuse the list whatever lane they pass. It returns the first port code that contains subPod,
	 * so PUS with KRPUS in the list gives KRPUS, and it returns subPod itself when nothing
	 * matches.
	 */
	protected String getPortCodeInFavorite(String laneCode, String subPod) {
		if (portDomainList.size() == 0) {

			if (DataHelper.getPods().size() != 0) {
				ArrayList<PortModel> podListInFvrt = DataHelper.getPods();
				for (int i = 0; i < podListInFvrt.size(); i++) {
					portDomainList.add((PortDomainListDomain) podListInFvrt.get(i));
				}
			} else {
				HashMap<String, Object> map = new HashMap<String, Object>();
				// 1. Case of Lane information.
				map.put("laneCd", laneCode);
				map.put("cateCd", "PORT");

				portDomainList = CodeManagerServer.getInstance().PortDomainList(
						map);
			}
		}

		for (int i = 0; i < portDomainList.size(); i++) {
			PortDomainListDomain port = portDomainList.get(i);

			if (port.getPortCd().indexOf(subPod) >= 0) {
				return port.getPortCd();
			}
		}
		return subPod;
	}

	private void setAllPortCode() {

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("portCd", "");
		portCodeList = CodeManagerServer.getInstance().IsoPortCodeList(map);
	}

	private void setProgressMessage(String msg, int percentage) {
		if (cbfImportProgess != null) {
			cbfImportProgess.progessDisplay(msg, percentage);
		}
	}

	private void analysisExcelFile(ArrayList<CbfExcelSheet> worksheetList)
			throws CBFInvalidVVDFormatException,
			CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		// Only the first sheet is processed, because the break after the database step ends the
		// loop. A workbook with no sheets does nothing.
		for (int i = 0; i < worksheetList.size(); i++) {
			totRowCount = worksheetList.get(i).getPhysicalNumberOfRows();
			if ("".equals(vvd)) {
				vvd = makeVoyageDescription(worksheetList.get(i));
			}

			// Checked again here because a description derived from the sheet has not been
			// validated yet.
			if (!checkVVD()) {
				throw new CBFInvalidVVDFormatException(vvd);
			}

			setProgressMessage("Analysis general cargo list...", 0);
			generalCargoList = analysisGeneralCargo(worksheetList.get(i));

			setProgressMessage("Analysis special cargo list...", 50);
			specialCargoList = analysisSpecialCargo(worksheetList.get(i));
			setProgressMessage("Analysis is completed...", 100);

			boolean isLogical = this.insertToDatabase();

			if (!isLogical) {
				throw new CBFNotLogicalCBFInformation(mapper.getErrorList());
			}
			break;
			
		}
	}

	/**
	 * Requires at least five dash-separated parts and ignores any extra ones: a four-character
	 * voyage, a one-character direction and a five-character port, so VSL1-0012-E-KRPUS-LN1 passes
	 * these checks. The vessel and the lane must then both have a nonzero count on the server. The
	 * format checks come first, so a malformed value causes no server call.
	 */
	private boolean checkVVD() {
		if (NullChecker.isNullOrEmpty(vvd)) {
			return false;
		} else {
			String[] vvdInfo = vvd.split("-");

			if (vvdInfo.length < 5) {
				return false;
			}

			String vesselCode = vvdInfo[0];
			String voyage = vvdInfo[1];
			String direction = vvdInfo[2];
			String port = vvdInfo[3];
			String laneCode = vvdInfo[4];

			if (voyage.length() != 4) {
				return false;
			}

			if (direction.length() != 1) {
				return false;
			}

			if (port.length() != 5) {
				return false;
			}

			int cnt = CodeManagerServer.getInstance().CheckExistVesselCount(
					vesselCode);
			if (cnt == 0) {
				return false;
			}

			cnt = CodeManagerServer.getInstance()
					.CheckExistLaneCount(laneCode);

			if (cnt == 0) {
				return false;
			}

			return true;

		}

	}

	/**
	 * getCbfType is called without a null check, so this step needs a progress callback even
	 * though setProgressMessage accepts none. The mapper is kept for getCbfInfoKey,
	 * getBookingForecastNumber and getEmptyList, so those need an import that reached this point.
	 */
	private boolean insertToDatabase() {
		type = cbfImportProgess.getCbfType();
		mapper = CbfImportMapperFactory.getCbfImportMapper(type,
				generalCargoList, specialCargoList, vvd);

		mapper.setCbfImportProgess(cbfImportProgess);

		return mapper.insertToDatabase();
	}

	public void addMissedGeneralCargo(CbfGeneralInformation cargoInfo) {
		missedGeneralCargoList.add(cargoInfo);
	}

	public void addMissedSpecialCargo(CbfSpecialInformation cargoInfo) {
		missedSpecialCargoList.add(cargoInfo);
	}

	protected boolean isExistHandlingInstruction(String laneCd,
			String handlingInstruction) {
		// The list is loaded only for the lane given on the first call. The method returns true
		// when any cached adjustment code contains the given instruction as a substring.
		if (handlingInstructionList == null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// 1. Case of Lane information.
			map.put("laneCd", laneCd);

			handlingInstructionList = CodeManagerServer.getInstance()
					.SelectHandlingInstructionList(map);
		}

		for (int i = 0; i < handlingInstructionList.size(); i++) {
			String hiCode = handlingInstructionList.get(i).getAdjCd();

			if (hiCode.indexOf(handlingInstruction) >= 0) {
				return true;
			}
		}

		return false;
	}

	public String getVesselCode() {
		// Each voyage getter splits vvd on every call and assumes it passed checkVVD. With fewer
		// than five parts they throw ArrayIndexOutOfBoundsException.
		String[] vvdInfo = vvd.split("-");

		return vvdInfo[0];
	}

	public String getVoyage() {
		String[] vvdInfo = vvd.split("-");

		return vvdInfo[1];
	}

	public String getDirection() {
		String[] vvdInfo = vvd.split("-");

		return vvdInfo[2];
	}

	public String getPort() {
		String[] vvdInfo = vvd.split("-");

		return vvdInfo[3];
	}

	public String getLaneCode() {
		String[] vvdInfo = vvd.split("-");

		return vvdInfo[4];
	}

	public String getCbfInfoKey() {
		return mapper.getCbfInfoKey();
	}

	public String getBookingForecastNumber() {
		return mapper.getBookingForecastNumber();
	}

	protected Workbook getWorkbook() {
		return workbook;
	}

	/**
	 * Called only when no voyage string was given. The result must pass checkVVD, or the import
	 * throws.
	 */
	protected abstract String makeVoyageDescription(CbfExcelSheet worksheet)
			throws CBFInvalidVVDFormatException;

	protected abstract ArrayList<CbfSpecialInformation> analysisSpecialCargo(
			CbfExcelSheet worksheet) throws CBFUnidentifiedCargoException;

	protected abstract ArrayList<CbfGeneralInformation> analysisGeneralCargo(
			CbfExcelSheet worksheet) throws CBFUnidentifiedCargoException;

	public ExcelType getExcelType() {
		return excelType;
	}

	public ArrayList<CbfGeneralInformation> getGeneralCargoList() {
		return generalCargoList;
	}

	public ArrayList<CbfSpecialInformation> getSpecialCargoList() {
		return specialCargoList;
	}

	public ArrayList<CbfGeneralInformation> getMissedGeneralCargoList() {
		return missedGeneralCargoList;
	}

	public ArrayList<CbfSpecialInformation> getMissedSpecialCargoList() {
		return missedSpecialCargoList;
	}

	public ArrayList<CbfGeneralInformation> getEmptyList() {
		return mapper.getEmptyList();
	}

	public boolean isIncludedWeight() {
		return isIncludedWeight;
	}

	protected void setIncludedWeight(boolean isIncludedWeight) {
		this.isIncludedWeight = isIncludedWeight;
	}

}
