/*
 * Reads one spreadsheet layout into the inherited cargo lists. It overrides the parent importer's
 * parsing steps for four areas: the voyage key from the header cells, general cargo counts and
 * weights per operator row, special cargo per type/POD/operator row, and the type-specific details
 * of each special cargo. analysisSpecialQty stores the special section's header row in the
 * inherited typeStartRowIndex. getWeightColIndex reads that field, so it must be set before
 * setSpecialCargoQtyForOpr runs. Results are appended to the inherited generalList and, through
 * addSpecialCargo, to the special cargo collection.
 */
package com.evratia.client.cbf.file.convert.excel.egl;

import com.evratia.client.cbf.file.convert.excel.CbfExcelSheet;
import com.evratia.client.cbf.file.convert.excel.ICbfImportProgress;
import com.evratia.client.cbf.file.convert.excel.exception.CBFInvalidVVDFormatException;
import com.evratia.client.cbf.file.convert.excel.exception.CBFNotLogicalCBFInformation;
import com.evratia.client.cbf.file.convert.excel.exception.CBFUnidentifiedCargoException;
import com.evratia.client.cbf.file.convert.excel.hjs.CbfImportForHJSExternal;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialAwkInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialDgInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialHiInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialRfInformation;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

/**
 * Inherits row and column lookups, port code handling and the result lists from the parent
 * importer, and replaces only the layout-specific parsing.
 */
public class CbfImportForEvergreen extends CbfImportForHJSExternal {

	/**
	 * Each constructor only passes its arguments to the matching parent constructor, so any work
	 * and the declared exceptions come from there.
	 */
	public CbfImportForEvergreen(String filePath) throws IOException,
			FileNotFoundException, InvalidFormatException,
			CBFInvalidVVDFormatException, CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		super(filePath);
	}

	public CbfImportForEvergreen(String filePath, ICbfImportProgress cbfImportProgess,
            String vvdCode) throws IOException,
            FileNotFoundException, InvalidFormatException,
            CBFInvalidVVDFormatException, CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		super(filePath, cbfImportProgess, vvdCode);
	}

	public CbfImportForEvergreen(String filePath, ICbfImportProgress cbfImportProgess) throws IOException,
	FileNotFoundException, InvalidFormatException,
	CBFInvalidVVDFormatException, CBFUnidentifiedCargoException, CBFNotLogicalCBFInformation {
		super(filePath, cbfImportProgess);
	}

	/**
	 * Walks the special cargo section, whose cargo type sits in column 0, from its start row up to
	 * but not including its end row. A blank type cell inherits the last non-blank type above it.
	 * For example, rows typed "RF", "", "DG" are handled as RF, RF, DG. Rows before the first
	 * non-blank type are passed an empty type.
	 */
	protected void analysisSpecialQty(CbfExcelSheet worksheet) {
		int typeColIndex = 0;

		int specialStartRowIndex = getStartRowIndex(worksheet, typeColIndex);

		int specialEndRowIndex = getEndRowIndex(worksheet, specialStartRowIndex,
				typeColIndex);

		boolean isSetType = false;
		String currentType = "";
		// The row just above the first data row is treated as the section header;
		// getWeightColIndex searches it for the total weight column.
		typeStartRowIndex = specialStartRowIndex - 1;

		for (int i = specialStartRowIndex; i < specialEndRowIndex; i++) {
			Row row = worksheet.getRow(i);
			if (isValidRow(row)) {
				Cell cell = row.getCell(typeColIndex);
				// Rows with no type cell at all are skipped entirely rather than inheriting a
				// type.
				if (cell != null) {
					String type = cell.getStringCellValue();
					if (!"".equals(currentType) || !isSetType) {
						if (!"".equals(type)) {
							currentType = type;
							isSetType = true;
						}

						setSpecialCargoQtyForOpr(worksheet, row, currentType);
					} else {
						currentType = type;
						setSpecialCargoQtyForOpr(worksheet, row, currentType);
					}
				}
			}
		}
	}

	/**
	 * Column 1 holds the POD, column 2 the operator, and every column from 3 up to the temperature
	 * column holds a quantity for one type/size. Two passes are needed because weight splitting
	 * needs the row's totals before any column is handled.
	 */
	protected void setSpecialCargoQtyForOpr(CbfExcelSheet worksheet, Row row,
			String currentType) {
		int startColIndex = 1;
		int temperatureColIndex = getTemperatureColIndex(worksheet);
		int weightColIndex = getWeightColIndex(worksheet);

		int qty = 0;
		String pod = row.getCell(startColIndex).getStringCellValue();
		String opr = row.getCell(startColIndex + 1).getStringCellValue();
		int qtyColCount = 0;
		int totQtyOfRow = 0;

		// The first pass counts the non-zero quantity columns and sums their quantities.
		for (int i = startColIndex + 2; i < temperatureColIndex; i++) {
			Cell cell = row.getCell(i);
			qty = 0;
			if (cell != null) {
				try {
					// A cell that cannot be read as a number counts as zero, so text in a quantity
					// column never stops the import.
					qty = (int) cell.getNumericCellValue();
				} catch (Exception e) {
					qty = 0;
				}
			}
			if (qty != 0) {
				qtyColCount++;
				totQtyOfRow += qty;
			}
		}

		// The second pass builds one special cargo object per column but only adds it when that
		// column's quantity is non-zero.
		for (int i = startColIndex + 2; i < temperatureColIndex; i++) {
			Cell cell = row.getCell(i);

			String tpszCode = this.getTpszCode(worksheet, i);
			CbfSpecialInformation cbfInfo = null;

			// Normalizing the header code gives a two-character code whose second character drives
			// the weight slot chosen below.
			tpszCode = this.checkTpSzCode(tpszCode); // TPSZ -> N2, N5, R2..
														// Cargo Type Change
														// etc
			cbfInfo = this.getSuitableCbfObject(currentType, tpszCode);
			cbfInfo.setPod(pod);
			cbfInfo.setOperator(opr);
			cbfInfo.setTpszCode(tpszCode);
			this.setFullPortCode(cbfInfo);

			qty = 0;
			if (cell != null) {
				try {
					qty = (int) cell.getNumericCellValue();
				} catch (Exception e) {
					qty = 0;
				}
			}

			if (qty != 0) {
				float weight = 0f;
				// After normalization the size is "2", "4", "H" or "L". For example, "4RH" becomes
				// "RH", so the weight goes to the HC slot. "L" falls through to the 45-foot slot.
				String size = tpszCode.substring(1);
				if (weightColIndex >= 0) {
					Cell weightCell = row.getCell(weightColIndex);
					if (cell != null) {
						try {
							weight = (float) weightCell.getNumericCellValue();
						} catch (Exception e) {
							weight = 0f;
						}

						// the row's total weight is split over its columns by quantity
						if(qtyColCount > 1) {
							// Example: a row weight of 30 with quantity 2 in one column and 1 in
							// another gives totQtyOfRow 3, so the columns get 20 and 10. With a
							// single filled column, the full weight is kept.
							weight = (weight * qty) / totQtyOfRow;
						}
						if ("2".equals(size)) {
							cbfInfo.setContainer20Weight(weight);
						} else if ("4".equals(size)) {
							cbfInfo.setContainer40Weight(weight);
						} else if ("H".equals(size)) {
							cbfInfo.setContainerHCWeight(weight);
						} else {
							cbfInfo.setContainer45Weight(weight);
						}
					}
				}
				// Details are filled before the count and weight group are set, and before the
				// object is added.
				this.setDetailInformation(worksheet, row, cbfInfo);
				cbfInfo.setCargoCount(qty);
				this.checkMissedSpecialCargo(cbfInfo);
				String wgtGroup = getWeightGroup(cbfInfo, size);
				cbfInfo.setWeightGroup(wgtGroup);
				this.addSpecialCargo(cbfInfo);
			}
		}
	}

	/**
	 * Classifies the average weight per container of the slot matching the size. For example, a
	 * 20-foot weight of 30 over 2 containers averages 15 and gives "M". The bands are 0 to 8 "L",
	 * above 8 to 15 "M", above 15 to 22 "H", and anything else, including negative averages, "V".
	 */
	private String getWeightGroup(CbfSpecialInformation specialInformation, String size) {
		float sWeight = 0f;
		int sQty = specialInformation.getCargoCount();

		if("2".equals(size)) {
			sWeight = specialInformation.getContainer20Weight();
		} else if("4".equals(size)) {
			sWeight = specialInformation.getContainer40Weight();
		} else if("L".equals(size) || "7".equals(size)) {
			sWeight = specialInformation.getContainer45Weight();
		} else if("H".equals(size) || "5".equals(size)) {
			sWeight = specialInformation.getContainerHCWeight();
		}

		float avgWeight = sWeight / sQty;

		if (avgWeight >= 0 && avgWeight <= 8) {
			return "L";
		} else if (avgWeight > 8 && avgWeight <= 15) {
			return "M";
		} else if (avgWeight > 15 && avgWeight <= 22) {
			return "H";
		} else {
			return "V";
		}
	}

	/**
	 * Scans the special section's header row from right to left for a cell reading "TOTAL WEIGHT"
	 * in any case. It returns the rightmost match, or -1 when none is found, in which case no
	 * weight is recorded.
	 */
	private int getWeightColIndex(CbfExcelSheet worksheet) {
		Row row  = worksheet.getRow(typeStartRowIndex);
		for(int i=row.getLastCellNum() - 1; i >= 0; i--) {
			Cell cell = row.getCell(i);
			if(cell != null) {
				String str = cell.getStringCellValue();
				if("TOTAL WEIGHT".equals(str.toUpperCase())) {
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Maps the trimmed header code to a two-character type and size code, and any code not listed
	 * falls back to "D2". The result is then rewritten: type "D" becomes "N", size "5" becomes "H"
	 * and size "7" becomes "L". For example, "4SH" gives "D5", which becomes "NH", and "5SH" gives
	 * "D7", which becomes "NL". Both "2RS" and "2RH" yield "R2".
	 */
	protected String checkTpSzCode(String tpszCode) {
		String originCode = "";
		tpszCode = tpszCode.trim();
		if ("2SD".equals(tpszCode)) {
			originCode = "D2";
		} else if ("4SD".equals(tpszCode)) {
			originCode = "D4";
		} else if ("4SH".equals(tpszCode)) {
			originCode = "D5";
		} else if ("5SH".equals(tpszCode)) {
			originCode = "D7";
		} else if ("2TK".equals(tpszCode)) {
			originCode = "T2";
		} else if ("4TK".equals(tpszCode)) {
			originCode = "T4";
		} else if ("2FO".equals(tpszCode)) {
			originCode = "O2";
		} else if ("4FO".equals(tpszCode)) {
			originCode = "O4";
		} else if ("OS40".equals(tpszCode)) {
			originCode = "S4";
		} else if ("4QO".equals(tpszCode)) {
			originCode = "O5";
		} else if ("2FC".equals(tpszCode)) {
			originCode = "F2";
		} else if ("4FC".equals(tpszCode)) {
			originCode = "F4";
		} else if ("SR20".equals(tpszCode)) {
			originCode = "A2";
		} else if ("SR40".equals(tpszCode)) {
			originCode = "A4";
		} else if ("4FH".equals(tpszCode)) {
			originCode = "F5";
		} else if ("2RS".equals(tpszCode)) {
			originCode = "R2";
		} else if ("2RH".equals(tpszCode)) {
			originCode = "R2";
		} else if ("4RH".equals(tpszCode)) {
			originCode = "R5";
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
		return type + size;
	}

	/**
	 * Builds vessel-voyage-direction-port-lane-type joined by "-", with the type fixed to "Pre".
	 * Row 0, column 0 supplies the lane and port as its first two space-separated tokens. Any
	 * failure, such as a missing row or too few tokens, is reported as
	 * CBFInvalidVVDFormatException.
	 */
	protected String makeVoyageDescription(CbfExcelSheet worksheet)
	 throws CBFInvalidVVDFormatException{
		try {
			Row row = worksheet.getRow(0);
			Cell cell = row.getCell(0);

			String vesselCode = "";
			String voyage = "";
			String direction = "";
			String port = "";
			String laneCode = "";
			String type = "Pre";

			if(cell != null) {
				String title = cell.getStringCellValue();
				String[] titles = title.split(" ");

				// Example: a title "LN1 PRT ..." gives lane "LN1" and port "PRT". If the cell is
				// absent, both stay empty strings in the result.
				laneCode = titles[0];
				port = titles[1];
			}

			row = worksheet.getRow(1);
			cell = row.getCell(2);

			if(cell != null) {
				String title = cell.getStringCellValue();
				String[] titles = title.split(" ");
				// The last token of row 1, column 2 carries the voyage in its first four
				// characters and the direction in the fifth. For example, "SHIP NAME 0123E" gives
				// voyage "0123" and direction "E". The remaining text, with that token removed, is
				// the vessel name used to look up the code.
				String vd =titles[titles.length-1];
				String vesselName  = title.replace(vd, "").trim();
				vesselCode = getVesselCode(vesselName);
				voyage = vd.substring(0, 4);
				direction = vd.substring(4, 5);
			}

			return vesselCode + "-" + voyage + "-" + direction + "-" + port + "-" + laneCode + "-" + type;
		} catch(Exception e) {
			throw new CBFInvalidVVDFormatException();
		}
	}

	/**
	 * Creates one general cargo entry per row from the left-field start row through the end row
	 * inclusive. A row qualifies when its column 0 text is non-blank or isValidEmptyOprRow accepts
	 * it. Entries are appended to generalList.
	 */
	protected void setCargoQtyForLeftFieldItem(CbfExcelSheet worksheet,
			String topFieldItem, int podStartColIndex, int tpszCount) {
		int leftFieldStartRowIndex = getLeftFieldStartRowIndex(worksheet);
		int leftFieldEndRowIndex = 0;
		int leftFieldColIndex = 0;

		leftFieldEndRowIndex = getLeftFieldEndRowIndex(worksheet,
				leftFieldStartRowIndex, leftFieldColIndex);

		int podRowIndex=getPodRowIndex(worksheet);
		Row podRow = worksheet.getRow(podRowIndex);
		// Subtotal quantities are read starting one column past the end column that
		// getEndColIndexTopFieldItem reports for the POD row.
		int endCol = getEndColIndexTopFieldItem(podRow, 0) + 1;
		int weightSubTotalColIndex = getWeightSubTotalColIndex(worksheet, podRowIndex);

		for (int i = leftFieldStartRowIndex; i <= leftFieldEndRowIndex; i++) {
			Row row = worksheet.getRow(i);
			if (row == null) {
				continue;
			}
			Cell cell = row.getCell(leftFieldColIndex);
			if (cell != null) {
				String leftFieldItem = cell.getStringCellValue().trim();

				if (!"".equals(leftFieldItem) || isValidEmptyOprRow(row)) {
					CbfGeneralInformation cbfInfo = new CbfGeneralInformation();
					this.setPodAndOpr(cbfInfo, topFieldItem, leftFieldItem);
					this.setFullPortCode(cbfInfo);

					// weightGroupRowIndex is used here as a column index. The group is the first
					// character of that cell's text, or "A" when the cell is blank, absent or the
					// index is not positive.
					if(weightGroupRowIndex > 0) {
						Cell cellWG = row.getCell(weightGroupRowIndex);
						String wg = cellWG == null ? "" : cellWG.getStringCellValue().trim();
						cbfInfo.setWeightGroup(wg.length() > 0 ? wg.substring(0, 1) : "A");
					} else {
						cbfInfo.setWeightGroup("A");
					}

					// Only j from 0 to 3 is stored: 20-foot, 40-foot, HC and 45-foot. Any further
					// type/size columns are read but ignored by the switch.
					for (int j = 0; j < tpszCount; j++) {
						cell = row.getCell(j + podStartColIndex);
						int qty = 0;
						if (cell != null) {
							try {
								qty = (int) cell.getNumericCellValue();
							} catch (Exception e) {
								qty = 0;
							}
						}


						float weight = 0f;

						if(weightSubTotalColIndex >= 0) {
							cell = row.getCell(j + weightSubTotalColIndex);
							float subWeight = 0f;
							if (cell != null) {
								try {
									subWeight = (float) cell.getNumericCellValue();
								} catch (Exception e) {
									subWeight = 0;
								}
							}

							cell = row.getCell(j + endCol);
							int subTotQty = 0;
							if (cell != null) {
								try {
									subTotQty = (int) cell.getNumericCellValue();
								} catch (Exception e) {
									subTotQty = 0;
								}
							}

							if(subTotQty != 0) {
								// The weight is the per-unit subtotal weight times this row's
								// quantity. For example, a subtotal weight of 100 over 4 units
								// with qty 2 gives 50. When the subtotal quantity is zero, or
								// there is no weight subtotal column, the weight stays 0.
								weight = (subWeight / subTotQty) * qty;
							}
						}

						switch (j) {
						case 0:// ##20#
							cbfInfo.setCountOf20feetCargo(qty);
							cbfInfo.setContainer20Weight(weight);
							break;
						case 1:// ##40#
							cbfInfo.setCountOf40feetCargo(qty);
							cbfInfo.setContainer40Weight(weight);
							break;
						case 2:// ##HC#
							cbfInfo.setCountOfHiCubicCargo(qty);
							cbfInfo.setContainerHCWeight(weight);
							break;
						case 3: // #45#
							cbfInfo.setCountOf45feetCargo(qty);
							cbfInfo.setContainer45Weight(weight);
							break;
						}
					}

					generalList.add(cbfInfo);
				}
			}
		}
	}

	/**
	 * Returns the rightmost string cell in the POD row whose text contains "WEIGHT SUB" in any
	 * case, or -1 if none. Non-string cells are skipped.
	 */
	private int getWeightSubTotalColIndex(CbfExcelSheet worksheet, int podRowIndex) {
		int endCol = -1;
		Row row = worksheet.getRow(podRowIndex);

		for (int i = row.getLastCellNum() - 1; i >= 0; i--) {
			Cell cell = row.getCell(i);
			if (cell != null) {
				if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
					String topFieldItem = cell.getStringCellValue();
					if (topFieldItem.toUpperCase().indexOf("WEIGHT SUB") >= 0) {
						endCol = i;
						break;
					}
				}
			}
		}
		return endCol;
	}

	/**
	 * Fills the type-specific fields chosen by the concrete class of cbfInfo. All column indices
	 * are looked up again on every call.
	 */
	protected void setDetailInformation(CbfExcelSheet worksheet, Row row,
			CbfSpecialInformation cbfInfo) {

		int temperatureColIndex = getTemperatureColIndex(worksheet);
		int imoColIndex = getImoColIndex(worksheet);
		int unnoColIndex = getUnnoColIndex(worksheet);
		int remarkColIndex = getRemarkColIndex(worksheet);
		int overForwardIndex = getOverForwardIndex(worksheet);
		int overBackIndex = getOverBackIndex(worksheet);
		int overLeftIndex = getOverLeftIndex(worksheet);
		int overRightIndex = getOverRightIndex(worksheet);
		int overHeightIndex = getOverHeightIndex(worksheet);

		String remark = "";

		if(row.getCell(remarkColIndex) != null) {
			remark = row.getCell(remarkColIndex).getStringCellValue();
		}

		if (cbfInfo instanceof CbfSpecialRfInformation) {
			Cell cell = row.getCell(temperatureColIndex);
			String temp = "";
			if (cell != null) {
				temp = getCellValue(cell);
			}
			// A blank temperature is stored as "0.0"; any other value is passed through
			// getTempValue.
			if ("".equals(temp.trim())) {
				temp = "0.0";
			} else {
				temp = this.getTempValue(temp);
			}

			((CbfSpecialRfInformation) cbfInfo).setTemperature(temp);
		} else if (cbfInfo instanceof CbfSpecialDgInformation) {
			Cell cell = row.getCell(imoColIndex);
			String imo = "";
			if (cell != null) {
				imo = getCellValue(cell);
			}

			String separator = "";
			// IMO text longer than three characters keeps only the part before its first
			// separator. "/" wins over "," when both appear because it is checked second. For
			// example, "3.1/8" gives "3.1", while "3/8" is only three characters and is kept
			// whole.
			if(imo.length() > 3) {
				if(imo.indexOf(",") >= 0) {
					separator = ",";
				}
				if(imo.indexOf("/") >= 0) {
					separator = "/";
				}
			}

			if(!"".equals(separator)) {
				imo = imo.split(separator)[0];
			}

			((CbfSpecialDgInformation) cbfInfo).setImoClass(imo);

			cell = row.getCell(unnoColIndex);

			String unno = "";
			if (cell != null) {
				unno = getCellValue(cell);
			}

			// The column right after the UN number is stored as the DG remark. A non-empty row
			// remark at the end of the method replaces it.
			cell = row.getCell(unnoColIndex + 1);

			String coLoaded = "";
			if (cell != null) {
				coLoaded = getCellValue(cell);
			}

			((CbfSpecialDgInformation) cbfInfo).setUnNumber(unno);

			((CbfSpecialDgInformation) cbfInfo).setRemark(coLoaded);

			// Tank codes, whose type starts with "T", get "-" for both the UN number and the IMO
			// class when both are blank.
			if ("T".equals(cbfInfo.getTpszCode().substring(0, 1))) {
				if ("".equals(unno) && "".equals(imo)) {
					((CbfSpecialDgInformation) cbfInfo).setUnNumber("-");
					((CbfSpecialDgInformation) cbfInfo).setImoClass("-");
				}
			}
		} else if (cbfInfo instanceof CbfSpecialAwkInformation) {
			Cell cell = row.getCell(overForwardIndex);
			String temp = "";

			// Only the forward overlength defaults to "0" for a missing cell. The other four
			// dimensions are read as-is, and the remark is parsed after them.
			if (cell != null) {
				temp = getCellValue(cell);
			} else {
				temp = "0";
			}
			((CbfSpecialAwkInformation) cbfInfo).setFowardOverLength(temp);

			cell = row.getCell(overBackIndex);

			temp = getCellValue(cell);
			((CbfSpecialAwkInformation) cbfInfo).setAfterOverLength(temp);

			cell = row.getCell(overLeftIndex);

			temp = getCellValue(cell);
			((CbfSpecialAwkInformation) cbfInfo).setPortOverLength(temp);

			cell = row.getCell(overRightIndex);

			temp = getCellValue(cell);
			((CbfSpecialAwkInformation) cbfInfo).setStbdOverLength(temp);

			cell = row.getCell(overHeightIndex);

			temp = getCellValue(cell);
			((CbfSpecialAwkInformation) cbfInfo).setOverHeight(temp);

			parseAwkardRemark((CbfSpecialAwkInformation) cbfInfo, remark);
		} else if (cbfInfo instanceof CbfSpecialHiInformation) {
			parseHiRemark((CbfSpecialHiInformation) cbfInfo, remark);
		}

		// A non-empty remark overwrites any remark set earlier on the object. An empty remark
		// leaves the earlier value in place.
		if(!"".equals(remark)) {
			cbfInfo.setRemark(remark);
		}
	}
}
