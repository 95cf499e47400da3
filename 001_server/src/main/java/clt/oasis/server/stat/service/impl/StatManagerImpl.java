/*
 * Acts as a service layer over StatDao for shipping statistics. It turns DAO rows whose numbers
 * arrive as strings into typed volume, bunker and tolerance models, and it groups ordered rows
 * into pivot shapes: month-offset pattern rows, nested port-from/port-to tables and row-by-column
 * StatResult grids. The season variants run one DAO query per quarter with an extra date condition
 * and merge the labelled cells into a single grid. Many methods simply forward to the DAO. The
 * only shared state is the dao field, so setStatDao must run before any method that queries.
 */
package clt.oasis.server.stat.service.impl;

import clt.oasis.server.stat.dao.StatDao;
import clt.oasis.server.stat.model.StatBunker;
import clt.oasis.server.stat.model.StatBunkerIB;
import clt.oasis.server.stat.model.StatBunkerRetrieve;
import clt.oasis.server.stat.model.StatBunkerRetrieveIB;
import clt.oasis.server.stat.model.StatData;
import clt.oasis.server.stat.model.StatPattern;
import clt.oasis.server.stat.model.StatPatternIB;
import clt.oasis.server.stat.model.StatResult;
import clt.oasis.server.stat.model.StatValue;
import clt.oasis.server.stat.model.StatVolume;
import clt.oasis.server.stat.model.StatVolumeIB;
import clt.oasis.server.stat.model.StatVsl;
import clt.oasis.server.stat.service.StatManager;
import com.evratia.server.stats.domain.CreateDataModelDomain;
import com.evratia.server.stats.domain.LaneCodeListDomain;
import com.evratia.server.stats.domain.PortCodeListDomain;
import com.evratia.server.stats.domain.StatisticsReportGroupListDomain;
import com.evratia.server.stats.domain.VesselCodeListDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class StatManagerImpl implements StatManager {
	
	/**
	 * Set once through setStatDao. Until then, calls that use it throw a NullPointerException, or
	 * end in the null return where they sit inside a try block.
	 */
	private StatDao dao;

	/**
	 * Nothing else is cached, so replacing the DAO changes the source for every following call.
	 */
	public void setStatDao(StatDao dao) {
		this.dao = dao;
	}
	
	/**
	 * Converts each StatVolumeIB row into a StatVolume with parsed counts and weights plus
	 * computed totals. A null or non-numeric field throws inside the loop. The catch then discards
	 * rows already built and returns null rather than a partial list.
	 */
	public List getAvgWeight(String lane, String vsl, String oper,
			String dir, String start, String end, String op1, String op2) {
		List detail = null;
		try {
			detail = new ArrayList();
			StatVolumeIB svi;
			StatVolume sv;
			List avgWgt = dao.getAvgWeight(lane, vsl, oper, dir, start, end, op1, op2);
			Iterator result = avgWgt.iterator();
			while(result.hasNext()){
				// The fresh instance is replaced on the next line by the DAO's own object, so only
				// the cast row is read.
				svi = new StatVolumeIB();
				svi = (StatVolumeIB)result.next();
				sv = new StatVolume();
				sv.setVsl(svi.getVsl());
				sv.setSection(svi.getSection());
				// Integer.parseInt rejects null, blank and decimal text such as "3.0", and any of
				// these ends the whole call in the catch below.
				sv.setSlot20(Integer.parseInt(svi.getSlot20()));
				sv.setSlot40(Integer.parseInt(svi.getSlot40()));
				sv.setSlotHc(Integer.parseInt(svi.getSlotHc()));
				sv.setSlot45(Integer.parseInt(svi.getSlot45()));
				// The total is recomputed from the parsed parts, not read from the DAO; slots 3,
				// 5, 0 and 1 give 9.
				sv.setSlotTotal(sv.getSlot20()+sv.getSlot40()+sv.getSlotHc()+sv.getSlot45());
				sv.setWgt20(Float.parseFloat(svi.getWgt20()));
				sv.setWgt40(Float.parseFloat(svi.getWgt40()));
				sv.setWgtHc(Float.parseFloat(svi.getWgtHc()));
				sv.setWgt45(Float.parseFloat(svi.getWgt45()));
				// Float sum of the four weights, for example 10.5 + 20 + 0 + 4.25 = 34.75.
				sv.setWgtTotal(sv.getWgt20()+sv.getWgt40()+sv.getWgtHc()+sv.getWgt45());
				detail.add(sv);
			}
			return detail;
		} catch (Exception se){
			// Prints without a newline and drops the exception, so callers see only the null
			// return.
			System.out.print("ERROR");
			return null;
		}
	}

	/**
	 * Maps StatBunkerIB rows to StatBunker. The route fields are copied as they are; optional
	 * fields are set only when non-null, so a missing value leaves StatBunker's default in place.
	 */
	public List getBunker(String lane, String vslClss, String vsl,
			String port, String start, String end) {
		List bunker = null;
		try {
			bunker = new ArrayList();
			StatBunkerIB sbi;
			StatBunker sb;
			List list = dao.getBunker(lane, vslClss, vsl, port, start, end);
			Iterator result = list.iterator();
			while(result.hasNext()){
				sbi = new StatBunkerIB();
				sbi = (StatBunkerIB)result.next();				
				sb = new StatBunker();
				sb.setLane(sbi.getLane());
				sb.setVsl(sbi.getVsl());
				sb.setVoy(sbi.getVoy());
				sb.setDir(sbi.getDir());
				sb.setPortFrom(sbi.getPortFrom());
				sb.setPortTo(sbi.getPortTo());
				
				// The null checks keep parseInt and parseFloat away from null, but an empty
				// non-null string still throws, and the catch then discards the whole list.
				if(sbi.getSeason()!=null)       sb.setSeason(sbi.getSeason());
				if(sbi.getVslClass()!=null)     sb.setVslClass(sbi.getVslClass());
				if(sbi.getLeg()!=null)          sb.setLeg(sbi.getLeg());
				if(sbi.getDeparture()!=null)    sb.setDeparture(sbi.getDeparture());
				if(sbi.getDistanceO()!=null)    sb.setDistanceO(Integer.parseInt(sbi.getDistanceO()));
				if(sbi.getDistanceP()!=null)    sb.setDistanceP(Integer.parseInt(sbi.getDistanceP()));
				if(sbi.getSpeedO()!=null)       sb.setSpeedO(Float.parseFloat(sbi.getSpeedO()));
				if(sbi.getSpeedP()!=null)       sb.setSpeedP(Float.parseFloat(sbi.getSpeedP()));
				if(sbi.getSlip()!=null)         sb.setSlip(Float.parseFloat(sbi.getSlip()));
				if(sbi.getDraft()!=null)        sb.setDraft(sbi.getDraft());
				if(sbi.getKc()!=null)           sb.setKc(Float.parseFloat(sbi.getKc()));
				if(sbi.getFocTtl()!=null)       sb.setFocTtl(Float.parseFloat(sbi.getFocTtl()));
				if(sbi.getFocHrs()!=null)       sb.setFocHrs(Float.parseFloat(sbi.getFocHrs()));
				if(sbi.getFocDay()!=null)       sb.setFocDay(Float.parseFloat(sbi.getFocDay()));
				if(sbi.getKHrs()!=null)         sb.setKHrs(Float.parseFloat(sbi.getKHrs()));
				if(sbi.getMf()!=null)           sb.setMf(Float.parseFloat(sbi.getMf()));
				if(sbi.getAux()!=null)          sb.setAux(Float.parseFloat(sbi.getAux()));
				
				// Every row read here is marked "C"; setBunker writes the adjust value back
				// whenever it is non-null.
				sb.setAdjust("C");
				bunker.add(sb);
			}
			return bunker;
		} catch (Exception se){
			System.out.print("ERROR");
			return null;
		}
	}

	/**
	 * Reads one row and parses five numbers from it. A null row from the DAO makes sbi.getRecode()
	 * throw, and that, like any parse failure, returns null.
	 */
	public StatBunkerRetrieve getKc(String lane, String leg, String dir,
			String season) {
		try {
			StatBunkerRetrieve sb = new StatBunkerRetrieve();
			StatBunkerRetrieveIB sbi = dao.getKc(lane, leg, dir, season);
			sb.setRecode(Integer.parseInt(sbi.getRecode()));
			sb.setMinTolerance(Float.parseFloat(sbi.getMinT()));
			sb.setMaxTolerance(Float.parseFloat(sbi.getMaxT()));
			sb.setKc(Float.parseFloat(sbi.getKc()));
			sb.setSlip(Float.parseFloat(sbi.getSlip()));
			return sb;
		} catch (Exception se){
			System.out.print("ERROR");
			return null;
		}
	}

	/**
	 * Builds one StatPattern per run of equal op2 values, with columns keyed by the month offset
	 * of each eta from start. Rows must arrive ordered by section, because a section that
	 * reappears after another starts a second pattern. start needs at least six characters, with a
	 * two-digit year at positions 2-3 and the month at 4-5; "202303" gives y1 = 23 and m1 = 3.
	 */
	public List getPattern(String lane, String vsl, String oper, String dir,
			String start, String end, String op1, String op2) {
		List list = new ArrayList();
		try {
			// This empty pattern is still added at the end when the DAO returns no rows, so the
			// result then holds one element.
			StatPattern sp = new StatPattern();
			StatPatternIB spi;
			
			String section = "";
			String prevSection = "";
			int y1 = Integer.parseInt(start.substring(2,4));
			int m1 = Integer.parseInt(start.substring(4,6));
			int y2 = 0;
			int m2 = 0;
			
			List pattern = dao.getPattern(lane, vsl, oper, dir, start, end, op1, op2);
			Iterator result = pattern.iterator();
			while(result.hasNext()){
				spi = new StatPatternIB();
				spi = (StatPatternIB)result.next();
				section = spi.getOp2();
				// a new section starts a new pattern row
				if(!section.equals(prevSection)){
					// On the first row prevSection still holds its initial literal, so nothing is
					// stored yet. Later, the finished pattern is stored before the next one
					// starts.
					if(prevSection!="") list.add(sp);
					sp = new StatPattern();
					sp.setVsl(spi.getOp1());
					sp.setSection(spi.getOp2());
					// The group name is the vessel value taken from op1.
					sp.setGroupName(sp.getVsl());
				}
				
				// eta gives a two-digit year at 0-1 and the month at 3-4, with the character
				// between skipped; "24?05" gives y2 = 24 and m2 = 5.
				y2 = Integer.parseInt(spi.getEta().substring(0,2));
				m2 = Integer.parseInt(spi.getEta().substring(3,5));
				// With start "202303" and eta year 24, month 5, getColumnNo returns (12 - 3) + 5 =
				// 14.
				sp.setValue(this.getColumnNo(y1, y2, m1, m2), spi.getQty());
				prevSection = spi.getOp2();
			}
			// The last pattern is never flushed inside the loop, so it is added here.
			list.add(sp);
			return list;
		} catch (Exception se){
			System.out.print("ERROR");
			return null;
		}
	}
	// number of months between the start month and the eta month
	private String getColumnNo(int y1, int y2, int m1, int m2){
		int no = 0;
		// Same year gives m2 - m1 (March to July = 4). The next year gives (12 - m1) + m2
		// (November to February = 3). Later years add 12 per full year between (November 2023 to
		// February 2025 = 1 + 12 + 2 = 15). An eta before start yields a negative offset.
		if (y1==y2) no = m2 - m1;
		else if (y1+1==y2) no = (12 - m1) + (m2);
		else no = (12 - m1) + 12*(y2-y1-1) + m2;
		return Integer.toString(no);
	}

	/**
	 * Forwarded unchanged, with no error handling.
	 */
	public List getPerformance(String lane, String dir, String port) {
		return dao.getPerformance(lane, dir, port);
	}

	/**
	 * Uses the same conversion and the same all-or-null failure rule as getAvgWeight, applied to
	 * dao.getVolume rows.
	 */
	public List getVolume(String lane, String vsl, String oper,
			String dir, String start, String end, String op1, String op2) {
		List detail = null;
		try {
			detail = new ArrayList();
			StatVolumeIB svi;
			StatVolume sv;
			List avgWgt = dao.getVolume(lane, vsl, oper, dir, start, end, op1, op2);
			Iterator result = avgWgt.iterator();
			while(result.hasNext()){
				svi = new StatVolumeIB();
				svi = (StatVolumeIB)result.next();
				sv = new StatVolume();
				sv.setVsl(svi.getVsl());
				sv.setSection(svi.getSection());
				sv.setSlot20(Integer.parseInt(svi.getSlot20()));
				sv.setSlot40(Integer.parseInt(svi.getSlot40()));
				sv.setSlotHc(Integer.parseInt(svi.getSlotHc()));
				sv.setSlot45(Integer.parseInt(svi.getSlot45()));
				sv.setSlotTotal(sv.getSlot20()+sv.getSlot40()+sv.getSlotHc()+sv.getSlot45());
				sv.setWgt20(Float.parseFloat(svi.getWgt20()));
				sv.setWgt40(Float.parseFloat(svi.getWgt40()));
				sv.setWgtHc(Float.parseFloat(svi.getWgtHc()));
				sv.setWgt45(Float.parseFloat(svi.getWgt45()));
				sv.setWgtTotal(sv.getWgt20()+sv.getWgt40()+sv.getWgtHc()+sv.getWgt45());
				detail.add(sv);
			}
			return detail;
		} catch (Exception se){
			System.out.print("ERROR");
			return null;
		}
	}

	/**
	 * Forwarded unchanged, with no error handling.
	 */
	public List getVvd(String lane, String vsl) {
		return dao.getVvd(lane, vsl);
	}

	/**
	 * Reverses getBunker: each StatBunker becomes a string-field StatBunkerIB, and the whole batch
	 * goes to the DAO in one call. There is no try block, so a cast or conversion failure
	 * propagates before dao.setBunker is reached and nothing is written.
	 */
	public void setBunker(ArrayList bunkers) {
		StatBunker sb = new StatBunker();
		StatBunkerIB sbi = new StatBunkerIB();
		ArrayList al = new ArrayList();
		for (int i = 0; i < bunkers.size(); i++){
			sb = (StatBunker)bunkers.get(i);
			sbi = new StatBunkerIB();
			sbi.setLane(sb.getLane());
			sbi.setVsl(sb.getVsl());
			sbi.setVoy(sb.getVoy());
			sbi.setDir(sb.getDir());
			sbi.setPortFrom(sb.getPortFrom());
			sbi.setPortTo(sb.getPortTo());
			
			// Only these string fields and draft are null-guarded; the numeric fields below are
			// always written.
			if(sb.getAdjust()!=null) sbi.setAdjust(sb.getAdjust());
			if(sb.getSeason()!=null) sbi.setSeason(sb.getSeason());
			if(sb.getVslClass()!=null) sbi.setVslClass(sb.getVslClass());
			if(sb.getLeg()!=null) sbi.setLeg(sb.getLeg());
			if(sb.getDeparture() != null) sbi.setDeparture(sb.getDeparture());
			
			// Numbers become text whatever value the model holds, including fields getBunker left
			// unset; a speed of 14.5 becomes "14.5".
			sbi.setDistanceO(Integer.toString(sb.getDistanceO()));
			sbi.setDistanceP(Integer.toString(sb.getDistanceP()));
			sbi.setSpeedO(Float.toString(sb.getSpeedO()));
			sbi.setSpeedP(Float.toString(sb.getSpeedP()));
			sbi.setSlip(Float.toString(sb.getSlip()));
			if(sb.getDraft()!=null) sbi.setDraft(sb.getDraft());
			sbi.setKc(Float.toString(sb.getKc()));
			sbi.setFocTtl(Float.toString(sb.getFocTtl()));
			sbi.setFocHrs(Float.toString(sb.getFocHrs()));
			sbi.setFocDay(Float.toString(sb.getFocDay()));
			sbi.setKHrs(Float.toString(sb.getKHrs()));
			sbi.setMf(Float.toString(sb.getMf()));
			sbi.setAux(Float.toString(sb.getAux()));
			
			al.add(sbi);
		}
		// Called even for an empty input, in which case it receives an empty list.
		dao.setBunker(al);
	}

	/**
	 * Returns a Hashtable of port-from to a Hashtable of port-to to vessel, built from rows the
	 * DAO must order by port from. Rows (A,B,v1), (A,C,v2), (D,B,v3) give {A:{B:v1, C:v2},
	 * D:{B:v3}}.
	 */
	public Hashtable getVvdCount(String vsl, String pol, String pod,
			String oper, String dir, String start, String end, String op1,
			String op2) {
		try {
			Hashtable ht = new Hashtable();
			Hashtable htChild = new Hashtable();
			StatVsl sv = new StatVsl();
			String opt1 = "";
			String opt2 = "";
			List list = dao.getVvdCount(vsl, pol, pod, oper, dir, start, end, op1, op2);
			// groups vessels by port from, then by port to
			for (int i = 0; i < list.size(); i++){
				sv = (StatVsl)list.get(i);	
				opt1 = sv.getPortFrom();
				// A port-from group that reappears later replaces the earlier child table when it
				// is put under the same key.
				if (!opt1.equals(opt2)){
					if (i > 0){
						ht.put(opt2, htChild);
					}
					htChild = new Hashtable();
				}
				// Hashtable rejects null keys and values, so a null port-to or vessel ends in the
				// catch and returns null. A repeated port-to keeps the last vessel.
				htChild.put(sv.getPortTo(), sv.getVessel());
				opt2 = sv.getPortFrom();
			}
			// Flushes the final group; an empty list returns an empty table.
			if (list.size() > 0) ht.put(opt2, htChild);
			return ht;
		} catch (Exception e){
			System.out.print("ERROR_getVvdCount");
			return null;
		}
	}

	/////////////////////////////////////////////////////////////////
	// STATISTICS
	public StatResult getStatistics(String row, String col, String wh,
			String wh2, String fm, String tm, String type) {
		// The DAO does the aggregation; this loop only copies each value into the cell named by
		// its row and column values. No try block here, so DAO exceptions reach the caller.
		StatResult result = new StatResult();
		StatValue sv = new StatValue();
		List list = dao.getStatistics(row, col, wh, wh2, fm, tm, type);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
		}
		return result;
	}
	
	/**
	 * Same grid fill over the voyage query.
	 */
	public StatResult getStatisticsVoyage(String row, String col, String wh,
			String wh2, String fm, String tm, String type){
		StatResult result = new StatResult();
		StatValue sv = new StatValue();
		List list = dao.getStatisticsVoyage(row, col, wh, wh2, fm, tm, type);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
		}
		return result;		
	}
	
	/**
	 * Same grid fill over the lane query, which takes only the row and column dimensions and the
	 * where text.
	 */
	public StatResult getStatisticsLane(String row, String col, String wh) {
		StatResult result = new StatResult();
		StatValue sv = new StatValue();
		String rowValue = "";
		String prevRowValue = "";
		int no = -1;
		List list = dao.getStatisticsLane(row, col, wh);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			rowValue = sv.getRowValue();
			if(rowValue != prevRowValue) no++;
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
			prevRowValue = sv.getRowValue();
		}
		return result;		
	}
	
	/**
	 * Maps each column code to its position as text, so codes [X, Y] give {X:"0", Y:"1"}. A
	 * repeated code keeps its last index, and a null code makes Hashtable throw.
	 */
	public Hashtable getColumnItem(String opt, String wh) {
		Hashtable ht = new Hashtable();
		StatValue sv = new StatValue();
		List list = dao.getColumnItem(opt, wh);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			ht.put(sv.getColCode(), Integer.toString(i));
		}
		return ht;		
	}
	
	/**
	 * Runs the same query as getColumnItem but keys the other way, index to code: {"0":"X",
	 * "1":"Y"}.
	 */
	public Hashtable getColumnItem2(String opt, String wh) {
		Hashtable ht = new Hashtable();
		StatValue sv = new StatValue();
		List list = dao.getColumnItem(opt, wh);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			ht.put(Integer.toString(i), sv.getColCode());
		}
		return ht;		
	}
	
	/**
	 * Index-to-code map like getColumnItem2, read from the lane column query.
	 */
	public Hashtable getColumnItemLane(String opt, String wh) {
		Hashtable ht = new Hashtable();
		StatValue sv = new StatValue();
		List list = dao.getColumnItemLane(opt, wh);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			ht.put(Integer.toString(i), sv.getColCode());
		}
		return ht;		
	}

	/**
	 * Bundles three tables for one pivot view: the grid under "RESULT", and column and row headers
	 * under "COL" and "ROW", each keyed by index. It makes three separate DAO queries.
	 */
	public Hashtable getStatResult(String row, String col, String wh,
			String wh2, String fm, String tm) {
		Hashtable resultHt = new Hashtable();
		// result
		StatResult result = new StatResult();
		StatValue sv = new StatValue();
		// The type argument is passed as an empty string.
		List list = dao.getStatistics(row, col, wh, wh2, fm, tm, "");
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
		}
		resultHt.put("RESULT", result);
		// column header
		Hashtable colHt = new Hashtable();
		sv = new StatValue();
		list = dao.getColumnItem(col, wh);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			colHt.put(Integer.toString(i), sv.getColCode());
		}
		resultHt.put("COL", colHt);
		// row header
		Hashtable rowHt = new Hashtable();
		sv = new StatValue();
		// The row headers reuse the column-item query with the row dimension.
		list = dao.getColumnItem(row, wh);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			rowHt.put(Integer.toString(i), sv.getColCode());
		}
		resultHt.put("ROW", rowHt);
			
		return resultHt;		
	}
	
	/**
	 * Same grid fill over the weight query.
	 */
	public StatResult getStatisticsWgt(String row, String col, String wh,
			String wh2, String fm, String tm, String type) {
		StatResult result = new StatResult();
		StatValue sv = new StatValue();
		List list = dao.getStatisticsWgt(row, col, wh, wh2, fm, tm, type);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
		}
		return result;
	}
	
	/**
	 * Returns an empty grid without querying the DAO.
	 */
	public StatResult getStatisticsSeason(String row, String col, String wh){
		return new StatResult();
	}

	/**
	 * Returns an empty grid without querying the DAO.
	 */
	public StatResult getStatisticsSeasonWgt(String row, String col, String wh){
		return new StatResult();
	}
	
	/**
	 * Runs the lane query four times, each with wh extended by a range on the four characters of
	 * b.etd from position 5. The cells are merged into one grid with column values prefixed by a
	 * season label, so "X" becomes "1.Spring/X". wh must be a condition that " and ..." can
	 * follow.
	 */
	public StatResult getStatisticsSeasonLane(String row, String col, String wh){
		StatResult result = new StatResult();
		StatValue sv = new StatValue();
		String rowValue = "";
		String prevRowValue = "";
		int no = -1;
		// The SQL BETWEEN compares strings inclusively, so '0101' to '0331' covers every
		// four-character value in that range.
		String sql = wh + " and substr(b.etd, 5, 4) BETWEEN '0101' AND '0331' ";		
		List list = dao.getStatisticsLane(row, col, sql);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			rowValue = sv.getRowValue();
			if(rowValue != prevRowValue) no++;
			// The label is written into the DAO's own StatValue before the cell is set.
			sv.setColValue("1.Spring" + "/" + sv.getColValue());
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
			prevRowValue = sv.getRowValue();
		}
		
		// Same pass for '0401' to '0630', labelled "2.Summer"; the two later passes follow the
		// same pattern.
		sql = wh + " and substr(b.etd, 5, 4) BETWEEN '0401' AND '0630' ";		
		list = dao.getStatisticsLane(row, col, sql);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			rowValue = sv.getRowValue();
			if(rowValue != prevRowValue) no++;
			sv.setColValue("2.Summer" + "/" + sv.getColValue());
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
			prevRowValue = sv.getRowValue();
		}
		
		sql = wh + " and substr(b.etd, 5, 4) BETWEEN '0701' AND '0930' ";		
		list = dao.getStatisticsLane(row, col, sql);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			rowValue = sv.getRowValue();
			if(rowValue != prevRowValue) no++;
			sv.setColValue("3.Fall" + "/" + sv.getColValue());
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
			prevRowValue = sv.getRowValue();
		}
		
		sql = wh + " and substr(b.etd, 5, 4) BETWEEN '1001' AND '1231' ";		
		list = dao.getStatisticsLane(row, col, sql);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			rowValue = sv.getRowValue();
			if(rowValue != prevRowValue) no++;
			sv.setColValue("4.Winter" + "/" + sv.getColValue());
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
			prevRowValue = sv.getRowValue();
		}
		
		return result;
	}

	/**
	 * Returns an empty grid without querying the DAO.
	 */
	public StatResult getStatisticsSeasonWgtLane(String row, String col, String wh){
		return new StatResult();
	}
	
	/**
	 * Same grid fill over the TEU query.
	 */
	public StatResult getStatisticsTeu(String row, String col, String wh){
		StatResult result = new StatResult();
		StatValue sv = new StatValue();
		List list = dao.getStatisticsTeu(row, col, wh);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
		}
		return result;		
	}
	
	/**
	 * Splits TEU cells by season like getStatisticsSeasonLane, but filters by voyage rather than
	 * by a row date. A voyage counts in a season when any of its skd_vsl_port rows has an etd in
	 * that range, so a voyage with calls in two seasons contributes to both.
	 */
	public StatResult getStatisticsSeasonTeu(String row, String col, String wh){
		StatResult result = new StatResult();
		StatValue sv = new StatValue();
		String rowValue = "";
		String prevRowValue = "";
		int no = -1;
		
		// The voyage key is vessel, voyage and direction concatenated, matched against the same
		// concatenation in the subquery.
		String sql = wh + " and vsl_cd || voy_no || dir_cd IN (SELECT vsl_cd || voy_no || dir_cd ";
		sql = sql + "FROM skd_vsl_port WHERE substr(etd, 5, 4) BETWEEN '0101' AND '0331') ";		
		List list = dao.getStatisticsTeu(row, col, sql);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			rowValue = sv.getRowValue();
			if(rowValue != prevRowValue) no++;
			sv.setColValue("1.Spring" + "/" + sv.getColValue());
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
			prevRowValue = sv.getRowValue();
		}
		
		sql = wh + " and  vsl_cd || voy_no || dir_cd IN (SELECT vsl_cd || voy_no || dir_cd ";
		sql = sql + "FROM skd_vsl_port WHERE substr(etd, 5, 4) BETWEEN '0401' AND '0630') ";
		list = dao.getStatisticsTeu(row, col, sql);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			rowValue = sv.getRowValue();
			if(rowValue != prevRowValue) no++;
			sv.setColValue("2.Summer" + "/" + sv.getColValue());
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
			prevRowValue = sv.getRowValue();
		}
		
		sql = wh + " and  vsl_cd || voy_no || dir_cd IN (SELECT vsl_cd || voy_no || dir_cd ";
		sql = sql + "FROM skd_vsl_port WHERE substr(etd, 5, 4) BETWEEN '0701' AND '0930') ";
		list = dao.getStatisticsTeu(row, col, sql);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			rowValue = sv.getRowValue();
			if(rowValue != prevRowValue) no++;
			sv.setColValue("3.Fall" + "/" + sv.getColValue());
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
			prevRowValue = sv.getRowValue();
		}
		
		sql = wh + " and  vsl_cd || voy_no || dir_cd IN (SELECT vsl_cd || voy_no || dir_cd ";
		sql = sql + "FROM skd_vsl_port WHERE substr(etd, 5, 4) BETWEEN '1001' AND '1231') ";
		list = dao.getStatisticsTeu(row, col, sql);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			rowValue = sv.getRowValue();
			if(rowValue != prevRowValue) no++;
			sv.setColValue("4.Winter" + "/" + sv.getColValue());
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
			prevRowValue = sv.getRowValue();
		}
		
		
		return result;		
	}
	
	/**
	 * Same grid fill over the weight-by-lane query.
	 */
	public StatResult getStatisticsWgtLane(String row, String col, String wh){
		StatResult result = new StatResult();
		StatValue sv = new StatValue();
		List list = dao.getStatisticsWgtLane(row, col, wh);
		for (int i = 0; i < list.size(); i++){
			sv = (StatValue)list.get(i);
			result.setResult(sv.getRowValue(), sv.getColValue(), sv.getValue());
		}
		return result;		
	}

	/**
	 * Forwarded unchanged; the next three methods do the same with their own DAO queries.
	 */
	public ArrayList getStatBsa(String wh, String fm, String tm) {
		return dao.getStatBsa(wh, fm, tm);
	}

	public ArrayList getStatBsaVvd(String wh, String fm, String tm) {
		return dao.getStatBsaVvd(wh, fm, tm);
	}

	public HashMap getSqlRecord(String colItem, String rowItem, String whP, String whS){
		return dao.getSqlRecord(colItem, rowItem, whP, whS);
	}

	public ArrayList getSqlItems(String items, String whP, String whS){
		return dao.getSqlItems(items, whP, whS);
	}

	// appends the unit to each column item
	public ArrayList getSqlItems(String items, String whP, String whS, String unit){
		// Changes the DAO's StatData objects in place and returns the same list; an item "Total"
		// with unit "(TEU)" becomes "Total(TEU)".
		ArrayList list = dao.getSqlItems(items, whP, whS);
		for (int i = 0 ; i < list.size(); i++){
			StatData st = (StatData)list.get(i);
			st.setColItem(st.getColItem()+ unit);
		}
		return list;
	}

	// The client's statistics (IStatsManager): the user's report groups and reports, the pivot
	// view's data model and the code lists of its search.
	public ArrayList<StatisticsReportGroupListDomain> SelectStatisticsReportGroupList(StatisticsReportGroupListDomain vo, HashMap<String, Object> map) {
		// Copies the DAO's list into a new ArrayList to match the declared type. A null from the
		// DAO would make the ArrayList constructor throw.
		return new ArrayList<StatisticsReportGroupListDomain>(dao.selectStatisticsReportGroupList(map));
	}

	/**
	 * Same copy-into-ArrayList step as above, used for the data model and each code list below.
	 */
	public ArrayList<CreateDataModelDomain> SelectCreateDataModel(CreateDataModelDomain vo, HashMap<String, Object> map) {
		return new ArrayList<CreateDataModelDomain>(dao.selectCreateDataModel(map));
	}

	public ArrayList<StatisticsReportGroupListDomain> SelectStatisticsReportDetail(StatisticsReportGroupListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<StatisticsReportGroupListDomain>(dao.selectStatisticsReportDetail(map));
	}

	public ArrayList<StatisticsReportGroupListDomain> SelectStatisticsReportGroupDetail(StatisticsReportGroupListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<StatisticsReportGroupListDomain>(dao.selectStatisticsReportGroupDetail(map));
	}

	public ArrayList<VesselCodeListDomain> SelectVesselCodeList(VesselCodeListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<VesselCodeListDomain>(dao.selectVesselCodeList(map));
	}

	public ArrayList<LaneCodeListDomain> SelectLaneCodeList(LaneCodeListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<LaneCodeListDomain>(dao.selectLaneCodeList(map));
	}

	public ArrayList<PortCodeListDomain> SelectPortCodeList(PortCodeListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<PortCodeListDomain>(dao.selectPortCodeList(map));
	}

	/**
	 * The report and group methods from here on add no logic. The map goes to the DAO unchanged,
	 * and nothing here links a Check call to the Insert, Update or Delete that may follow.
	 */
	public int CheckStatisticsReport(HashMap<String, Object> map) {
		return dao.checkStatisticsReport(map);
	}

	public void DeleteStatisticsReport(HashMap<String, Object> map) {
		dao.deleteStatisticsReport(map);
	}

	public void InsertStatisticsReport(HashMap<String, Object> map) {
		dao.insertStatisticsReport(map);
	}

	public void UpdateStatisticsReport(HashMap<String, Object> map) {
		dao.updateStatisticsReport(map);
	}

	/**
	 * Same forwarding for report groups as for single reports above.
	 */
	public int CheckStatisticsReportGroup(HashMap<String, Object> map) {
		return dao.checkStatisticsReportGroup(map);
	}

	public void DeleteStatisticsGroupReport(HashMap<String, Object> map) {
		dao.deleteStatisticsGroupReport(map);
	}

	public void InsertStatisticsGroupReport(HashMap<String, Object> map) {
		dao.insertStatisticsGroupReport(map);
	}

	public void UpdateStatisticsGroupReport(HashMap<String, Object> map) {
		dao.updateStatisticsGroupReport(map);
	}
}
