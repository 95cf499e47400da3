/*
 * Stores and loads vessel definition data (hatch cover colors, cell guide colors, stacking
 * weights, TCG and VCG of stowage, lashing, cells, rows, tiers, hatch types, LCG and stowage size)
 * through named iBATIS statements run by Spring's SqlMapClientTemplate. Each data set has a get,
 * an insert and a delete. The per-row readers turn a flat result list into one String array per
 * bay with the help of getRowCount. Some inserts delete their table before writing, so they
 * replace its contents; the per-bay inserts for colors, stacking weights, TCG and lashing info
 * delete nothing themselves.
 */
package com.evratia.client.define.server.general.dao;

import com.evratia.client.define.server.obj.RowModel;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GeneralDAOImpl extends SqlMapClientDaoSupport implements IGeneralDAO {
	/**
	 * Instance field with the same value as IGeneralDAO.NAME; inside this class it hides the
	 * interface constant.
	 */
	String NAME = "generalDAO";

	/***************************************************
	 * Hatchcover Colors
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getHatchcoverClrs() throws DataAccessException {

		ArrayList hatchcoverClrs = new ArrayList();
		String[] clrs = null;

		// One RowModel per bay and row, in the order the statement returns them; rows of one bay
		// form a single array only when they are adjacent in this list.
		List list = this.getSqlMapClientTemplate().queryForList("getHatchcoverClrs");
		List rows = new ArrayList();
		String bayNo = "";
		int cnt = 0;

		// *** 사이즈 할당
		for (int i = 0; i < list.size(); i++) {
			if (i==0){
				bayNo = ((RowModel)list.get(0)).getBayNo();
			}else{
				RowModel model = (RowModel)list.get(i);
				if (!bayNo.equals(model.getBayNo())){
					break;
				}
				cnt++;
				bayNo = ((RowModel)list.get(i)).getBayNo();
			}
		}

		// *** 배열에 할당
		for (int i = 0; i < list.size(); i+=cnt) {
			cnt = this.getRowCount(i, ((RowModel)list.get(i)).getBayNo(), list);
			clrs = new String[cnt];
			for (int j = 0; j < cnt; j++){
				RowModel model = (RowModel)list.get(i + j);
				clrs[j] = model.getData();
			}
			hatchcoverClrs.add(clrs);
		}
		return hatchcoverClrs;
	}

	/**
	 * Counts consecutive entries from startIndex whose bay equals bayNo, stopping at the first
	 * other bay or at the end. Callers pass the bay of the entry at startIndex, so the count is at
	 * least 1 and the grouping loop always moves forward.
	 */
	private int getRowCount(int startIndex, String bayNo, List list){
		int cnt = 0;
		for (int i = startIndex; i < list.size(); i++){
			if (!bayNo.equals(((RowModel)list.get(i)).getBayNo())){
				break;
			}else{
				cnt++;
			}
		}
		return cnt;
	}

	public void insertHatchcoverClrs(String vessel, String bayNo, String rows[], int hcClrs[]) throws DataAccessException {
		// One map serves every insert: vessel and bay are set once, and row and data are
		// overwritten before each statement runs.
		HashMap map = new HashMap();
		map.put("vessel", vessel);
		map.put("bay", bayNo);
		for (int i = 0; i < rows.length; i++){
			map.put("row", rows[i]);
			map.put("data", hcClrs[i]);
			// Only positive color values are written; a zero or negative entry leaves that row
			// without a record. hcClrs must have at least rows.length entries.
			if (hcClrs[i] > 0){
				this.getSqlMapClientTemplate().insert("insertHatchcoverClrs", map);
			}
		}
	}

	public void deleteHatchcoverClrs() throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteHatchcoverClrs");
	}


	/***************************************************
	 * Lashing Configuration
	 **************************************************/
	public Lashing getLashingConfig(String vesselCode) throws DataAccessException {
		return (Lashing)this.getSqlMapClientTemplate().queryForObject("getLashingConfig", vesselCode);
	}
	public void insertLashingConfig(Lashing part) throws DataAccessException {
		// Deleting by the same vessel code first makes the insert replace that vessel's
		// configuration instead of adding a second one.
		this.deleteLashingConfig(part.getVesselCode());
		this.getSqlMapClientTemplate().insert("insertLashingConfig", part);
	}
	public void deleteLashingConfig(String vesselCode) throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteLashingConfig", vesselCode);
	}



	/***************************************************
	 * Cell Guide Colors
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getCellguideClrs() throws DataAccessException {
		ArrayList cellGuideClrs = new ArrayList();
		String[] clrs = null;

		List list = this.getSqlMapClientTemplate().queryForList("getCellguideClrs");
		List rows = new ArrayList();
		String bayNo = "";
		int cnt = 0;

		// *** 사이즈 할당
		for (int i = 0; i < list.size(); i++) {
			if (i==0){
				bayNo = ((RowModel)list.get(0)).getBayNo();
			}else{
				RowModel model = (RowModel)list.get(i);
				if (!bayNo.equals(model.getBayNo())){
					break;
				}
				cnt++;
				bayNo = ((RowModel)list.get(i)).getBayNo();
			}
		}

		// *** 배열에 할당
		for (int i = 0; i < list.size(); i+=cnt) {
			cnt = this.getRowCount(i, ((RowModel)list.get(i)).getBayNo(), list);
			clrs = new String[cnt];
			for (int j = 0; j < cnt; j++){
				RowModel model = (RowModel)list.get(i + j);
				clrs[j] = model.getData();
			}
			cellGuideClrs.add(clrs);
		}
		return cellGuideClrs;
	}

	public void insertCellguideClrs(String vessel, String bayNo, String rows[], int cellClrs[]) throws DataAccessException {
		HashMap map = new HashMap();
		map.put("vessel", vessel);
		map.put("bay", bayNo);
		// Every row is written with dir S, zero values included, unlike hatch cover colors.
		for (int i = 0; i < rows.length; i++){
			map.put("row", rows[i]);
			map.put("dir", "S");
			map.put("data", cellClrs[i]);
			this.getSqlMapClientTemplate().insert("insertCellguideClrs", map);
		}
		// One extra value beyond the rows is stored as dir P under the last row. Example: 3 rows
		// and 4 values write S for rows[0..2] with cellClrs[0..2], then P for rows[2] with
		// cellClrs[3]; any further values are ignored.
		if (rows.length < cellClrs.length){
			map.put("row", rows[rows.length-1]);
			map.put("dir", "P");
			map.put("data", cellClrs[rows.length]);
			this.getSqlMapClientTemplate().insert("insertCellguideClrs", map);
		}
	}

	public void deleteCellguideClrs() throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteCellguideClrs");
	}


	/***************************************************
	 * Stacking Weight
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getStackingWeight(String deckHold) throws DataAccessException {
		ArrayList stackingWeights = new ArrayList();
		String[] wgts = null;

		// deckHold is the statement parameter, so only that part's weights are grouped per bay as
		// above.
		List list = this.getSqlMapClientTemplate().queryForList("getStackingWeight", deckHold);
		String bayNo = "";
		int cnt = 0;

		// *** 사이즈 할당
		for (int i = 0; i < list.size(); i++) {
			if (i==0){
				bayNo = ((RowModel)list.get(0)).getBayNo();
			}else{
				RowModel model = (RowModel)list.get(i);
				if (!bayNo.equals(model.getBayNo())){
					break;
				}
				cnt++;
				bayNo = ((RowModel)list.get(i)).getBayNo();
			}
		}

		// *** 배열에 할당
		for (int i = 0; i < list.size(); i+=cnt) {
			cnt = this.getRowCount(i, ((RowModel)list.get(i)).getBayNo(), list);
			wgts = new String[cnt];
			for (int j = 0; j < cnt; j++){
				RowModel model = (RowModel)list.get(i + j);
				wgts[j] = model.getData();
			}
			stackingWeights.add(wgts);
		}
		return stackingWeights;
	}

	public void insertStackingWeight(String vessel, String bayNo, String rows[], int wgts[], String deckHold) throws DataAccessException {
		HashMap map = new HashMap();
		map.put("vessel", vessel);
		map.put("bay", bayNo);
		// The deckHold value is stored under dir for every row of this bay.
		map.put("dir", deckHold);
		// The first and last entries of rows are skipped, and weights are shifted by one. Example:
		// 5 rows write rows[1], rows[2] and rows[3] with wgts[0], wgts[1] and wgts[2]. Fewer than
		// 3 rows write nothing.
		for (int i = 1; i < rows.length - 1; i++){
			map.put("row", rows[i]);
			map.put("data", wgts[i-1]);
			this.getSqlMapClientTemplate().insert("insertStackingWeight", map);
		}
	}

	public void deleteStackingWeight(String deckHold) throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteStackingWeight", deckHold);
	}


	/***************************************************
	 * TCG of STW
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getStowageTcg(String deckHold) throws DataAccessException {
		ArrayList stowageTcg = new ArrayList();
		String[] wgts = null;

		List list = this.getSqlMapClientTemplate().queryForList("getStowageTcg", deckHold);
		String bayNo = "";
		int cnt = 0;

		// *** 사이즈 할당
		for (int i = 0; i < list.size(); i++) {
			if (i==0){
				bayNo = ((RowModel)list.get(0)).getBayNo();
			}else{
				RowModel model = (RowModel)list.get(i);
				if (!bayNo.equals(model.getBayNo())){
					break;
				}
				cnt++;
				bayNo = ((RowModel)list.get(i)).getBayNo();
			}
		}

		// *** 배열에 할당
		for (int i = 0; i < list.size(); i+=cnt) {
			cnt = this.getRowCount(i, ((RowModel)list.get(i)).getBayNo(), list);
			wgts = new String[cnt];
			for (int j = 0; j < cnt; j++){
				RowModel model = (RowModel)list.get(i + j);
				wgts[j] = model.getData();
			}
			stowageTcg.add(wgts);
		}
		return stowageTcg;
	}
	public void insertStowageTcg(String vessel, String bayNo, String rows[], int tcgs[], String deckHold) throws DataAccessException {
		HashMap map = new HashMap();
		map.put("vessel", vessel);
		map.put("bay", bayNo);
		// Unlike stacking weight, every row is written, paired with tcgs at the same index, so
		// tcgs needs at least rows.length entries.
		for (int i = 0; i < rows.length; i++){
			map.put("row", rows[i]);
			map.put("dir", deckHold);
			map.put("data", tcgs[i]);
			this.getSqlMapClientTemplate().insert("insertStowageTcg", map);
		}
	}
	public void deleteStowageTcg(String deckHold) throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteStowageTcg", deckHold);
	}


	/***************************************************
	 * VCG of STW
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getStowageVcg(String deckHold) throws DataAccessException {
		ArrayList stowageVcg = new ArrayList();
		String[] wgts = null;

		List list = this.getSqlMapClientTemplate().queryForList("getStowageVcg", deckHold);
		String bayNo = "";
		int cnt = 0;

		// *** 사이즈 할당
		for (int i = 0; i < list.size(); i++) {
			if (i==0){
				bayNo = ((RowModel)list.get(0)).getBayNo();
			}else{
				RowModel model = (RowModel)list.get(i);
				if (!bayNo.equals(model.getBayNo())){
					break;
				}
				cnt++;
				bayNo = ((RowModel)list.get(i)).getBayNo();
			}
		}

		// *** 배열에 할당
		for (int i = 0; i < list.size(); i+=cnt) {
			cnt = this.getRowCount(i, ((RowModel)list.get(i)).getBayNo(), list);
			wgts = new String[cnt];
			for (int j = 0; j < cnt; j++){
				RowModel model = (RowModel)list.get(i + j);
				wgts[j] = model.getData();
			}
			stowageVcg.add(wgts);
		}
		return stowageVcg;
	}
	public void insertStowageVcg(ArrayList vcgs) throws DataAccessException {
		// Clears all stored VCG rows, with no deckHold filter, then inserts each Tier object
		// itself as the parameter. Tiers without a tier number are skipped.
		this.deleteStowageVcg();
		for(int i = 0; i < vcgs.size(); i++){
			Tier tier = (Tier)vcgs.get(i);
			if (!NullChecker.isNullOrEmpty(tier.getTierNo())){
				this.getSqlMapClientTemplate().insert("insertStowageVcg", vcgs.get(i));
			}
		}
	}
	public void deleteStowageVcg() throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteStowageVcg");
	}


	/***************************************************
	 * Lashing Info
	 **************************************************/
	public void insertLashingInfo(String bayNo, String rows[], LashPattern pattern) throws DataAccessException {
		HashMap map = new HashMap();
		// The pattern's vessel code is used for every row of this bay.
		map.put("vesselCode", pattern.getVesselCode());
		map.put("bayNo", bayNo);

		for (int i = 0; i < rows.length; i++){
			// Blank rows are skipped, but index i still selects the pattern and bridge entries, so
			// those lists line up with rows position for position, blanks included.
			if (!NullChecker.isNullOrEmpty(rows[i])){
				map.put("rowNo", rows[i]);

				// Fore Line
				map.put("dir", "F");
				map.put("pattern", pattern.getLashingPatternFore().get(i));
				map.put("bridge", pattern.getLashingBridgeFore().get(i));
				this.getSqlMapClientTemplate().insert("insertLashingInfo", map);

				// After Line
				map.put("dir", "A");
				map.put("pattern", pattern.getLashingPatternAfter().get(i));
				map.put("bridge", pattern.getLashingBridgeAfter().get(i));
				this.getSqlMapClientTemplate().insert("insertLashingInfo", map);

			}
		}

	}
	public void deleteLashingInfo() throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteLashingInfo");
	}


	/***************************************************
	 * Cell(Soility) Info
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getCellInfo() throws DataAccessException {
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("getCellInfo");
	}

	public void insertCellInfo(ArrayList bayList) throws DataAccessException {
		// Clears the cell, row, tier and hatch tables before writing, so one call replaces all of
		// that data for every bay in bayList. The row, tier and hatch inserts called below delete
		// nothing themselves.
		this.deleteCellInfo();
		this.deleteRowInfo();
		this.deleteTierInfo();
		this.deleteHatchInfo();
		for (int i = 0; i < bayList.size(); i++){
			Bay bay = (Bay)bayList.get(i);
			// *** 전체 Soil Data
			for (int j = 0; j < bay.getSlots().length; j++){
				for (int k = 0; k < bay.getSlots()[j].length; k++){
					Cell cell = bay.getSlots()[j][k];
					if (cell != null){
						cell.setVesselCode(bay.getVesselCode());
						this.getSqlMapClientTemplate().insert("insertCellInfo", cell);
					}
				}
			}
			// *** Row
			this.insertRowInfo((ArrayList)bay.getDeckRowList());
			this.insertRowInfo((ArrayList)bay.getHoldRowList());
			// *** Tier
			this.insertTierInfo((ArrayList)bay.getDeckTierList());
			this.insertTierInfo((ArrayList)bay.getHoldTierList());
			// *** Hatch
			String hatchType = "";
			for (int j = 0; j < bay.getGHatchType().length; j++){
				hatchType += bay.getGHatchType()[j];
			}
			this.insertHatchInfo(bay.getVesselCode(), bay.getBayNo(), hatchType);
		}
	}

	public void deleteCellInfo() throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteCellInfo");
	}

	/***************************************************
	 * Cell(Row) Info
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getRowInfo() throws DataAccessException {
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("getRowInfo");
	}
	public void insertRowInfo(ArrayList rows) throws DataAccessException {
		for (int i = 0; i < rows.size(); i++){
			Row row = (Row)rows.get(i);
			// Rows without a row number are skipped, so blank entries in a deck or hold list write
			// nothing.
			if (!NullChecker.isNullOrEmpty(row.getRowNo())){
				this.getSqlMapClientTemplate().insert("insertRowInfo", row);
			}
		}
	}
	public void deleteRowInfo() throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteRowInfo");
	}


	/***************************************************
	 * Cell(Tier) Info
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getTierInfo() throws DataAccessException {
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("getTierInfo");
	}
	public void insertTierInfo(ArrayList tiers) throws DataAccessException {
		for (int i = 0; i < tiers.size(); i++){
			Tier tier = (Tier)tiers.get(i);
			// Tiers without a tier number are skipped, as in insertStowageVcg.
			if (!NullChecker.isNullOrEmpty(tier.getTierNo())){
				this.getSqlMapClientTemplate().insert("insertTierInfo", tier);
			}
		}
	}
	public void deleteTierInfo() throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteTierInfo");
	}


	/***************************************************
	 * Cell(Hatch) Info
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getHatchInfo() throws DataAccessException {
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("getHatchInfo");
	}
	public void insertHatchInfo(String vessel, String bayNo, String hatchType) throws DataAccessException {
		HashMap map = new HashMap();
		map.put("vesselCode", vessel);
		map.put("bayNo", bayNo);
		map.put("hatchType", hatchType);
		this.getSqlMapClientTemplate().insert("insertHatchInfo", map);
	}
	public void deleteHatchInfo() throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteHatchInfo");
	}

	/***************************************************
	 * LCG
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getLcgList() throws DataAccessException {
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("getLcgList");
	}
	public void insertLcgList(ArrayList lcgs) throws DataAccessException {
		// Replace-all: every LCG row is deleted, then each list element is inserted as the
		// parameter.
		this.deleteLcgList();
		for(int i = 0; i < lcgs.size(); i++){
			this.getSqlMapClientTemplate().insert("insertLcgList", lcgs.get(i));
		}
	}
	public void deleteLcgList() throws DataAccessException {
		this.getSqlMapClientTemplate().delete("deleteLcgList");
	}


	/***************************************************
	 * Vessel Size
	 **************************************************/
	@SuppressWarnings("unchecked")
	public ArrayList getStowageSize(){
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("getStowageSize");
	}
	public void insertStowageSize(ArrayList bayList){
		// Replace-all, as in insertLcgList.
		this.deleteStowageSize();
		for(int i = 0; i < bayList.size(); i++){
			this.getSqlMapClientTemplate().insert("insertStowageSize", bayList.get(i));
		}
	}
	public void deleteStowageSize(){
		this.getSqlMapClientTemplate().delete("deleteStowageSize");
	}
	public void updateStowageSize(Design design){
		// The Design object is the statement parameter for the stowage size update.
		this.getSqlMapClientTemplate().update("updateStowageSize", design);
	}

}
