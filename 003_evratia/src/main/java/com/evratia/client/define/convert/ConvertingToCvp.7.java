package com.evratia.client.define.convert;

import com.evratia.client.define.convert.newmodel.NEW_BAY_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_CELL_CLEAR_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_CELL_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_GEN_PART_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_HATCH_CLEAR_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_HATCH_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_ROW_TYPE;
import com.evratia.client.define.convert.newmodel.NEW_TIER_TYPE;
import com.evratia.client.define.convert.newmodel.NewGlobal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class ConvertingToCvp {
	private String filename = "";

	private NEW_GEN_PART_TYPE NewArrGenPart;

	/**
	 * This is the first side index visited by NewFixSlotSize, and it must be at least 1 for that
	 * method to do anything.
	 */
	private int NewArrSide_LBound = 0;

	private int version;

	/**
	 * CheckVer splits on this platform separator, so a file written with a different separator
	 * reads as one line and never takes the two-line version form.
	 */
	private final String newLine = System.getProperty("line.separator");

    /*
	 * 1. 20Ft bay: slot size 1
	 * 2. 40Ft bay: slot size 2
	 * 3. Other sizes: slot size 2 for an even bay number, 1 for an odd one
    */
	private void NewFixSlotSize() {
		int xBay1 = 0;
		int xBay2 = 0;
		int xBay3 = 0;

		int ChkJob = 0;

		int xJob = 0;

		int xRow = 0;
		int xTier = 0;

		boolean xUse1 = false;
		boolean xUse2 = false;
		boolean xUse3 = false;

		String xR1 = "";
		String xR2 = "";
		String xR3 = "";
		
		String xT1 = "";
		String xT2 = "";
		String xT3 = "";

		// Bay and side arrays are walked from index 1, so a lower bound below 1, including the
		// default 0, leaves every slot size unchanged.
		ChkJob = NewArrSide_LBound;
		if (ChkJob < 1) {
			return;
		}

		for (xJob = NewArrSide_LBound; xJob <= NewGlobal.NewArrSide.length - 1; xJob++) {
			xBay1 = NewGlobal.NewArrSide[xJob].getIntBay1();
			xBay2 = NewGlobal.NewArrSide[xJob].getIntBay2();
			xBay3 = NewGlobal.NewArrSide[xJob].getIntBay3();
			
			// With a single bay the size follows the bay size: 20 gives 1 and 40 gives 2. Any
			// other size falls back to the parity of the bay number, so bay 4 gives 2 and bay 3
			// gives 1. Cells with slot type 0 keep their size.
			if (xBay1 != 0 && xBay2 == 0 && xBay3 == 0) {
				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrDeckRow().length - 1; xRow++) {
					if (!(NewGlobal.NewArrBay[xBay1].getNewArrDeckRow()[xRow].getRowNO().trim().equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrDeckTier().length - 1; xTier++) {
							if (!(NewGlobal.NewArrBay[xBay1].getNewArrDeckTier()[xTier].getTierNO().trim().equals(""))) {
								xUse1 = false;
								xUse2 = false;
								xUse3 = false;

								if (NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}

								if (xUse1) {
									// The bay size must parse as a plain integer, or
									// Integer.valueOf throws NumberFormatException. This deck pass
									// parses it untrimmed, while the hold pass at line 119 trims
									// it first.
									switch (Integer.valueOf(NewGlobal.NewArrBay[xBay1].getBaySize())) {
										case 20:
											NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
											break;
										case 40:
											NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 2);
											break;
										default:
											if(this.vval(NewGlobal.NewArrBay[xBay1].getBayno()) % 2 == 0) {
												NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 2);
											} else {
												NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
											}
											break;
									}
								}
							}
						}
					}
				}

				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrHoldRow().length - 1; xRow++) {
					if (!(NewGlobal.NewArrBay[xBay1].getNewArrHoldRow()[xRow].getRowNO().trim().equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrHoldTier().length - 1; xTier++) {
							if (!(NewGlobal.NewArrBay[xBay1].getNewArrHoldTier()[xTier].getTierNO().trim().equals(""))) {
								xUse1 = false;
								xUse2 = false;
								xUse3 = false;

								if (NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}

								if (xUse1) {
									switch (Integer.valueOf(NewGlobal.NewArrBay[xBay1].getBaySize().trim())) {
										case 20:
											NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
											break;
										case 40:
											NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 2);
											break;
										default:
											if(this.vval(NewGlobal.NewArrBay[xBay1].getBayno()) % 2 == 0) {
												NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 2);
											} else {
												NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
											}
											break;
									}
								}
							}
						}
					}
				}
			} else if (!(xBay1 == 0) && !(xBay2 == 0) && !(xBay3 == 0)) {
				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrDeckRow().length - 1; xRow++) {
					xR1 = "";
					xR2 = "";
					xR3 = "";
					xR1 = NewGlobal.NewArrBay[xBay1].getNewArrDeckRow()[xRow].getRowNO().trim();
					xR2 = NewGlobal.NewArrBay[xBay2].getNewArrDeckRow()[xRow].getRowNO().trim();
					xR3 = NewGlobal.NewArrBay[xBay3].getNewArrDeckRow()[xRow].getRowNO().trim();

					// A row, or a tier at line 157, is skipped only when all three bays leave its
					// number blank. A number in any one bay is enough to visit the position.
					if (!(xR1.equals("") && xR2.equals("") && xR3.equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrDeckTier().length - 1; xTier++) {
							xT1 = "";
							xT2 = "";
							xT3 = "";
							xT1 = NewGlobal.NewArrBay[xBay1].getNewArrDeckTier()[xTier].getTierNO().trim();
							xT2 = NewGlobal.NewArrBay[xBay2].getNewArrDeckTier()[xTier].getTierNO().trim();
							xT3 = NewGlobal.NewArrBay[xBay3].getNewArrDeckTier()[xTier].getTierNO().trim();

							if (!(xT1.equals("") && xT2.equals("") && xT3.equals(""))) {
								xUse1 = false;
								xUse2 = false;
								xUse3 = false;

								if (NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}
								if (NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse2 = true;
								}
								if (NewGlobal.NewArrBay[xBay3].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse3 = true;
								}

								// Used cells in a three-bay side get sizes from this table. Only
								// the first or only the last bay gives 1, and only the middle bay
								// gives 2. The first bay with the middle, the middle with the
								// last, or all three give 3 to each used cell. The first and last
								// bays together give 1 to each.
								if (xUse1 && !xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 2);
								} else if (!xUse1 && !xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay3].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (xUse1 && xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
								} else if (xUse1 && !xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
									NewGlobal.NewArrBay[xBay3].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay3].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
								} else if (xUse1 && xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay3].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 3);
								}
							}
						}
					}
				}

				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrHoldRow().length - 1; xRow++) {
					xR1 = "";
					xR2 = "";
					xR3 = "";
					xR1 = NewGlobal.NewArrBay[xBay1].getNewArrHoldRow()[xRow].getRowNO().trim();
					xR2 = NewGlobal.NewArrBay[xBay2].getNewArrHoldRow()[xRow].getRowNO().trim();
					xR3 = NewGlobal.NewArrBay[xBay3].getNewArrHoldRow()[xRow].getRowNO().trim();

					if (!(xR1.equals("") && xR2.equals("") && xR3.equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrHoldTier().length - 1; xTier++) {
							xT1 = "";
							xT2 = "";
							xT3 = "";
							xT1 = NewGlobal.NewArrBay[xBay1].getNewArrHoldTier()[xTier].getTierNO().trim();
							xT2 = NewGlobal.NewArrBay[xBay2].getNewArrHoldTier()[xTier].getTierNO().trim();
							xT3 = NewGlobal.NewArrBay[xBay3].getNewArrHoldTier()[xTier].getTierNO().trim();

							if (!(xT1.equals("") && xT2.equals("") && xT3.equals(""))) {
								xUse1 = false;
								xUse2 = false;
								xUse3 = false;

								if (NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}
								if (NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse2 = true;
								}
								if (NewGlobal.NewArrBay[xBay3].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse3 = true;
								}

								if (xUse1 && !xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 2);
								} else if (!xUse1 && !xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay3].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (xUse1 && xUse2 && !xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
								} else if (xUse1 && !xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
									NewGlobal.NewArrBay[xBay3].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay3].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
								} else if (xUse1 && xUse2 && xUse3) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
									NewGlobal.NewArrBay[xBay3].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 3);
								}
							}
						}
					}
				}
			} else if (!(xBay1 == 0) && !(xBay2 == 0) && (xBay3 == 0)) {
				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrDeckRow().length - 1; xRow++) {
					xR1 = "";
					xR2 = "";
					xR1 = NewGlobal.NewArrBay[xBay1].getNewArrDeckRow()[xRow].getRowNO().trim();
					xR2 = NewGlobal.NewArrBay[xBay2].getNewArrDeckRow()[xRow].getRowNO().trim();

					if (!(xR1.equals("") && xR2.equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrDeckTier().length - 1; xTier++) {
							xT1 = "";
							xT2 = "";
							xT1 = NewGlobal.NewArrBay[xBay1].getNewArrDeckTier()[xTier].getTierNO().trim();
							xT2 = NewGlobal.NewArrBay[xBay2].getNewArrDeckTier()[xTier].getTierNO().trim();

							if (!(xT1.equals("") && xR2.equals(""))) {
								xUse1 = false;
								xUse2 = false;
								//Set 2column bay

								if (NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}
								if (NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].getSlotType() != 0) {
									xUse2 = true;
								}

								if (xUse1 && !xUse2) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2) {
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (xUse1 && xUse2) {
									NewGlobal.NewArrBay[xBay1].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
									NewGlobal.NewArrBay[xBay2].getNewArrDeckCell()[xRow][xTier].setSlotSize((byte) 1);
								}
							}
						}
					}
				}

				for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay1].getNewArrHoldRow().length - 1; xRow++) {
					xR1 = "";
					xR2 = "";
					xR1 = NewGlobal.NewArrBay[xBay1].getNewArrHoldRow()[xRow].getRowNO().trim();
					xR2 = NewGlobal.NewArrBay[xBay2].getNewArrHoldRow()[xRow].getRowNO().trim();
					if (!(xR1.equals("") && xR2.equals(""))) {
						for (xTier = 1; xTier <= NewGlobal.NewArrBay[xBay1].getNewArrHoldTier().length - 1; xTier++) {
							xT1 = "";
							xT2 = "";
							xT1 = NewGlobal.NewArrBay[xBay1].getNewArrHoldTier()[xTier].getTierNO().trim();
							xT2 = NewGlobal.NewArrBay[xBay2].getNewArrHoldTier()[xTier].getTierNO().trim();
							if (!(xT1.equals("") && xT2.equals(""))) {
								xUse1 = false;
								xUse2 = false;

								if (NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse1 = true;
								}
								if (NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].getSlotType() != 0) {
									xUse2 = true;
								}
								if (xUse1 && !xUse2) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (!xUse1 && xUse2) {
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								} else if (xUse1 && xUse2) {
									NewGlobal.NewArrBay[xBay1].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
									NewGlobal.NewArrBay[xBay2].getNewArrHoldCell()[xRow][xTier].setSlotSize((byte) 1);
								}
							}
						}
					}
				}
			}
		}
	}


    /**
	 * Allocates the row, tier, hatch and cell arrays of every bay.
	 */
	private void New_Set_AllBay_Structure() {
		int xBay = 0;
		int xRow = 0;

		int rMoved = 0;
		int xGap = 0;

		xGap = NewArrGenPart.getMaxDeckRows() - NewArrGenPart.getMaxHoldRows();

		if (xGap != 0) {
			// Every hold row gets the same shift, twice the difference between deck and hold row
			// counts. For example, 10 deck rows and 8 hold rows give a gap of 2 and a shift of 4.
			// More hold rows than deck rows give a negative shift, which is narrowed to a byte at
			// line 364.
			rMoved = (xGap * 4) / 2;
		}

		// The array has one extra slot so that bays are indexed 1 to TotalBays and index 0 stays
		// unused. Row, tier and hatch arrays below follow the same rule.
		NewGlobal.setNewArrBay(new NEW_BAY_TYPE[NewArrGenPart.getTotalBays() + 1]);

		for (xBay = 1; xBay <= NewGlobal.NewArrBay.length - 1; xBay++) {
			NewGlobal.NewArrBay[xBay].setBayno("");
			NewGlobal.NewArrBay[xBay].setBaySize("");

			NewGlobal.NewArrBay[xBay].setNewArrDeckRow(new NEW_ROW_TYPE[NewArrGenPart.getMaxDeckRows() + 1]);
			NewGlobal.NewArrBay[xBay].setNewArrDeckTier(new NEW_TIER_TYPE[NewArrGenPart.getMaxDeckTiers() + 1]);
			// Each bay gets four hatch entries per deck row, plus the unused slot 0.
			NewGlobal.NewArrBay[xBay].setNewArrHatch(new NEW_HATCH_TYPE[NewArrGenPart.getMaxDeckRows() * 4 + 1]);

			NewGlobal.NewArrBay[xBay].setNewArrHoldRow(new NEW_ROW_TYPE[NewArrGenPart.getMaxHoldRows() + 1]);
			NewGlobal.NewArrBay[xBay].setNewArrHoldTier(new NEW_TIER_TYPE[NewArrGenPart.getMaxHoldTiers() + 1]);

			NewGlobal.NewArrBay[xBay].setNewArrHatchClear(new NEW_HATCH_CLEAR_TYPE[NewArrGenPart.getMaxHoldRows() + 1]);
			// Cell clearances get one entry more than hatch clearances, MaxHoldRows plus 2.
			NewGlobal.NewArrBay[xBay].setNewArrCellClear(new NEW_CELL_CLEAR_TYPE[NewArrGenPart.getMaxHoldRows() + 2]);

			for (xRow = 1; xRow <= NewGlobal.NewArrBay[xBay].getNewArrHoldRow().length - 1; xRow++) {
				NewGlobal.NewArrBay[xBay].getNewArrHoldRow()[xRow].setRowNO("");
				// Only hold rows receive the shift, and every bay gets the same value.
				NewGlobal.NewArrBay[xBay].getNewArrHoldRow()[xRow].setMoved((byte) rMoved);
			}
			NewGlobal.NewArrBay[xBay].setNewArrDeckCell(new NEW_CELL_TYPE[NewArrGenPart.getMaxDeckRows()][NewArrGenPart.getMaxDeckTiers() + 1]);
			NewGlobal.NewArrBay[xBay].setNewArrHoldCell(new NEW_CELL_TYPE[NewArrGenPart.getMaxHoldRows()][NewArrGenPart.getMaxHoldTiers() + 1]);
		}
	}

	private int CheckVer() throws IOException {
		int ver = 0;
		String temp = "";
		String[] stringArr;
		
		File file = new File(filename);
		
		// A path that is not a regular file returns 0 without being opened.
		if(file.isFile()) {
			RandomAccessFile ra = new RandomAccessFile(file, "r");
			
			byte[] bArray = new byte[30];
			
			ra.read(bArray);
			temp = ConvertUtils.BytesToString(bArray);
			stringArr = temp.split(newLine);
			
			// Only the 30 bytes at the start of the file are read. A version line is recognised
			// only when those bytes split into exactly two lines, with the second holding the
			// number.
			if(stringArr.length == 2) {
				temp = stringArr[1].trim();
				try {
					// The version is kept as tenths, truncated toward zero, so "1.5" gives 15.
					// Text that does not parse leaves the version at 0.
					ver = (int)((Float.parseFloat(temp) * 10.0f));
				} catch (Exception e) {
					
				}
			} else if(stringArr[0].indexOf("Header=CyberLogitec") > -1) {
				ver = 9999;
			}
			
			ra.close();
		}
		return ver;
	}
	
	// file copy
	private void changeExtension(String sourcefile, String targetFile) throws Exception {
		File sourceFile = new File(sourcefile);
		FileInputStream input = null;
		FileOutputStream output = null;
		FileChannel fcin = null;
		FileChannel fcout = null;
		
		try {
			input = new FileInputStream(sourceFile);
			output = new FileOutputStream(targetFile);
			fcin = input.getChannel();
			fcout = output.getChannel();
			
			long size = fcin.size();
			// The whole source is passed in one call, starting at offset 0.
			fcin.transferTo(0, size, fcout);
		} catch (Exception e) {
			// The failure is rethrown to the caller after the finally block closes the streams.
			throw e;
		} finally {
			// Each close is tried on its own and close failures are dropped, so an exception from
			// the copy is the one the caller sees.
			try { if (fcout != null) fcout.close(); } catch (IOException ex) { }
			try { if (output != null) output.close(); } catch (IOException ex) { }
			try { if (input != null) input.close(); } catch (IOException ex) { }
		}
	}
	
	/**
	 * Returns the stored version, which is 0 until it is assigned.
	 */
	public int getVer() {
		return version;
	}
}
