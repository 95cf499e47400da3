/*
 * Builds, parses and reformats yard location strings laid out as a two-character block, a
 * two-digit bay, a two-digit row and a tier, joined by dashes, for example "A1-05-03-2". The
 * static helpers read fields at fixed character offsets, so they rely on that layout. The instance
 * form holds the four parts and turns them back into text through pack. The bay helpers convert
 * bay numbers between odd and even values and step to neighbouring bays. All bay results are
 * zero-padded through fn.
 */
package com.evratia.rmi.domain.logic.yard;

public class AlgorAutoRehandlingLocationInfo {

	private String block;

	private int bay;

	private int row;

	private int tier;

	public AlgorAutoRehandlingLocationInfo() {
	}

	public AlgorAutoRehandlingLocationInfo(String block, int bay, int row,
			int tier) {

		this.block = block;
		this.bay = bay;
		this.row = row;
		this.tier = tier;
	}

	public String getBlock() {
		return this.block;
	}

	public void setBlock(String value) {
		this.block = value;
	}

	public int getBay() {
		return this.bay;
	}

	public void setBay(int value) {
		this.bay = value;
	}

	public int getRow() {
		return this.row;
	}

	public void setRow(int value) {
		this.row = value;
	}

	public int getTier() {
		return this.tier;
	}

	public void setTier(int value) {
		this.tier = value;
	}

	/**
	 * Pads bay and row to two digits but appends the tier unpadded, so a single-digit tier yields
	 * the 10-character form that parse expects.
	 */
	public String toString() {
		return pack(this.block, this.bay, this.row, this.tier);
	}

	/**
	 * Keeps this location's block and bay and substitutes row and tier, giving another slot in the
	 * same bay.
	 */
	public String toString(int r, int t) {
		return pack(this.block, this.bay, r, t);
	}

	/**
	 * Keeps only the block; bay, row and tier come from the arguments.
	 */
	public String toString(int b, int r, int t) {
		return pack(this.block, b, r, t);
	}

	/**
	 * The length check is an assert, so it only runs when assertions are enabled; otherwise a
	 * wrong length fails in substring or parseInt. Example: "A1-05-03-2" gives block "A1", bay 5,
	 * row 3 and tier 2, because the tier is read from index 9 to the end.
	 */
	public static AlgorAutoRehandlingLocationInfo parse(String location) {
		assert (location.length() == 10);

		return new AlgorAutoRehandlingLocationInfo(
				location.substring(0, 2), Integer.parseInt(location.substring(
						3, 5)),
				Integer.parseInt(location.substring(6, 8)), Integer
						.parseInt(location.substring(9)));
	}

	public static String getBlock(String location) {
		assert (location.length() > 1);

		return location.substring(0, 2);
	}

	public static String getBayNo(String location) {
		assert (location.length() > 4);

		return location.substring(3, 5);
	}

	public static int getBay(String location) {
		assert (location.length() > 4);

		return Integer.parseInt(location.substring(3, 5));
	}

	public static String getRowNo(String location) {
		assert (location.length() > 7);

		return location.substring(6, 8);
	}

	public static int getRow(String location) {
		assert (location.length() > 7);

		return Integer.parseInt(location.substring(6, 8));
	}

	public static String pack(String block, int bay) {
		return block + "-" + fn(bay);
	}

	public static String pack(String block, int bay, int row, int tier) {
		return block + "-" + fn(bay) + "-" + fn(row) + "-"
				+ tier;
	}

	/**
	 * Left-pads with one zero below 10, so 7 gives "07" and 12 gives "12"; values of 100 or more
	 * give three digits and would shift the fixed offsets used by the parsers.
	 */
	public static String fn(int number) {
		String text = Integer.toString(number);

		return number < 10 ? "0" + text : text;
	}

	/**
	 * Maps an even bay down to the odd bay before it and leaves an odd bay as it is, so
	 * "A1-06-..." and "A1-05-..." both give 5.
	 */
	public static int getMachineBay(String location) {
		assert (location.length() > 4);
		int cIntBay = Integer.parseInt(location.substring(3, 5));
		if (cIntBay % 2 == 0)
			cIntBay -= 1;
		return cIntBay;
	}

	/**
	 * Needs at least the "BB-bb" prefix; a shorter string is returned unchanged. The result drops
	 * any row and tier, so "A1-06-03-2" becomes "A1-05".
	 */
	public static String getMachineBlockOddBay(String cBlockBay) {
		int cIntBay = 0;
		if (cBlockBay.length() > 4) {
			cIntBay = Integer.parseInt(cBlockBay.substring(3, 5));
			if (cIntBay % 2 == 0)
				return cBlockBay.substring(0, 2) + "-" + fn(cIntBay - 1);
			else
				return cBlockBay.substring(0, 2) + "-" + fn(cIntBay);
		} else {
			return cBlockBay;
		}
	}

	/**
	 * Mirror of the odd variant: "A1-05" becomes "A1-06", and an even bay is kept.
	 */
	public static String getMachineBlockEvenBay(String cBlockBay) {
		int cIntBay = 0;
		if (cBlockBay.length() > 4) {
			cIntBay = Integer.parseInt(cBlockBay.substring(3, 5));
			if (cIntBay % 2 == 0)
				return cBlockBay.substring(0, 2) + "-" + fn(cIntBay);
			else
				return cBlockBay.substring(0, 2) + "-" + fn(cIntBay + 1);
		} else {
			return cBlockBay;
		}
	}

	/**
	 * An even bay becomes the odd bay before it, padded ("06" gives "05"); an odd bay is returned
	 * exactly as passed, without re-padding.
	 */
	public static String getOddBay(String cBay) {
		int cIntBay = Integer.parseInt(cBay);
		if (cIntBay % 2 == 0)
			return fn(cIntBay - 1);
		else
			return cBay;
	}

	/**
	 * An odd bay becomes the next even bay ("05" gives "06"); an even bay is returned as passed.
	 */
	public static String getEvenBay(String cBay) {
		int cIntBay = Integer.parseInt(cBay);
		if (cIntBay % 2 == 0)
			return cBay;
		else
			return fn(cIntBay + 1);
	}

	/**
	 * Both members of an odd/even pair map to the even bay before the pair: "06" and "05" both
	 * give "04".
	 */
	public static String getBeforeEvenBay(String cBay) {
		int cIntBay = Integer.parseInt(cBay);
		if (cIntBay % 2 == 0)
			return fn(cIntBay - 2);
		else
			return fn(cIntBay - 1);
	}

	/**
	 * Both "05" and "06" give "07", the odd bay after the pair.
	 */
	public static String getAfterOddBay(String cBay) {
		int cIntBay = Integer.parseInt(cBay);
		if (cIntBay % 2 == 0)
			return fn(cIntBay + 1);
		else
			return fn(cIntBay + 2);
	}

	/**
	 * Both "05" and "06" give "08", the even bay after the pair.
	 */
	public static String getAfterEvenBay(String cBay) {
		int cIntBay = Integer.parseInt(cBay);
		if (cIntBay % 2 == 0)
			return fn(cIntBay + 2);
		else
			return fn(cIntBay + 3);
	}

	/**
	 * Rounding n/2.0 half-up makes an odd bay share its index with the following even bay: "05"
	 * and "06" both give 3, and "01" gives 1.
	 */
	public static int getIndexBay(String cBay) {
		int cIntBay = Integer.parseInt(cBay);
		return (int) Math.round(cIntBay / 2.0);
	}
}
