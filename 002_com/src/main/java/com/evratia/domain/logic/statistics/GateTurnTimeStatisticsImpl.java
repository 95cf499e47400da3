/*
 * Computes gate turn-time statistics from rows fetched through the injected DAO, and returns them
 * either as XML strings built by XmlUtility or as lists of GateInOutTimeWeekDomain rows for a
 * grid. Request parameters arrive in a HashMap; the grid methods take it from the first element of
 * the list they are given and read "fromDate", "toDate" and "based" from it. The date pair yields
 * a day count, dayGap, which calcAverage and calcTotal use to turn hourly counts into per-day
 * values. makeGateAllArrayList and makeGateAvgArrayList fold weekday rows into a count row and a
 * T/TIME row, and insert both into a caller-owned result list at fixed positions. That list needs
 * a Gate In call before the matching Gate Out call, because Gate In fills positions 0 and 1 and
 * Gate Out fills positions 2 and 3. The only fields are the DAO, which the setter supplies, and a
 * static logger.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.dao.statistics.GateTurnTimeStatisticsDao;
import com.evratia.domain.report.GateInOutTimeWeekDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.XmlUtility;
import com.evratia.util.log.LogReader;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds no per-request state: each public method creates its own working lists, maps and
 * formatters. The DAO must be set before any query method is used.
 */
public class GateTurnTimeStatisticsImpl implements GateTurnTimeStatisticsService {
    /**
     * Source of every query in this class. It stays null until the setter runs, so a select method
     * called before then throws a NullPointerException at its first DAO call.
     */
    private GateTurnTimeStatisticsDao gateTurnTimeStatisticsDao;
    /**
     * The logger is named after LogReader rather than after this class, so its debug output is
     * filtered and routed under that name in the log4j configuration.
     */
    private static Logger log = Logger.getLogger(LogReader.class);

    /**
     * Injection point for the DAO. The reference is stored as given, with no check, so passing
     * null leaves every query method unusable.
     */
    public void setGateTurnTimeStatisticsDao(GateTurnTimeStatisticsDao gateTurnTimeStatisticsDao) {
        this.gateTurnTimeStatisticsDao = gateTurnTimeStatisticsDao;
    }

    /**
     * Runs the VAN-based time query with the caller's parameter map and returns the rows as one
     * XML string. The same map is passed to XmlMaker together with the rows.
     */
    public String selectGateInOutTimeVAN(HashMap map) {

        XmlUtility xUtil = new XmlUtility();
        String return_value = "";

        // The map goes to the DAO unchanged, so its filter keys alone decide which rows come back.
        // An empty result is still passed to XmlMaker, with no check first.
        List list = gateTurnTimeStatisticsDao.selectGateInOutTimeVAN(map);
        HashMap listMap = new HashMap();
        // Row lists reach XmlMaker wrapped in a second map keyed by name. The TEU variant uses
        // this same key, so readers of either XML look for the rows under one name.
        listMap.put("GateTurnTimeStatisticsTime", list);
        return_value = xUtil.XmlMaker(map, listMap);
        return return_value;
    }

    /**
     * Follows the same steps as selectGateInOutTimeVAN. Only the DAO query differs: this one is
     * TEU-based.
     */
    public String selectGateInOutTimeTEU(HashMap map) {

        XmlUtility xUtil = new XmlUtility();
        String return_value = "";

        // The result is filed under "GateTurnTimeStatisticsTime", exactly as in the VAN variant,
        // so the caller cannot tell the two bases apart from the key.
        List list = gateTurnTimeStatisticsDao.selectGateInOutTimeTEU(map);
        HashMap listMap = new HashMap();
        listMap.put("GateTurnTimeStatisticsTime", list);
        return_value = xUtil.XmlMaker(map, listMap);
        return return_value;
    }

    /**
     * Builds one XML string from the weekday gate-in and gate-out queries, both run with the same
     * parameter map.
     */
    public String selectGateInOutWeek(HashMap map) {

        XmlUtility xUtil = new XmlUtility();
        String return_value = "";

        // Gate-in rows followed by gate-out rows
        List list1 = gateTurnTimeStatisticsDao.selectGateInWeek(map);
        // Both DAO queries run before any rows are merged, so a failure in either one means no XML
        // is built.
        List list2 = gateTurnTimeStatisticsDao.selectGateOutWeek(map);
        // No copy is made here: list is the very object returned for gate-in. If that list type
        // does not support addAll, the next step throws instead of merging.
        List list = list1;
        // The gate-out rows are appended in place, so the returned list grows. For example, 7
        // in-rows plus 7 out-rows give a 14-entry list.
        list.addAll(list2);
        HashMap listMap = new HashMap();
        // The key here is "GateTurnTimeStatisticsWeek", which keeps the weekday XML apart from the
        // hourly XML built under "GateTurnTimeStatisticsTime".
        listMap.put("GateTurnTimeStatisticsWeek", list);

        return_value = xUtil.XmlMaker(map, listMap);

        return return_value;
    }

    // Sum of the hourly values, each averaged over dayGap days
    public int calcTotal(GateInOutTimeWeekDomain gateInOutTimeWeekDomain, int dayGap) {
        // The 24 hourly values (T01 to T23, then T00) are each divided by dayGap and rounded on
        // their own before summing. The total can therefore differ from dividing the row's raw sum
        // once. For example, hours of 70 and 140 with dayGap 7 add up as 10 + 20 = 30.
        int totSum = 0;
        totSum = Math.round(gateInOutTimeWeekDomain.getT01() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT02() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT03() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT04() / dayGap)
                + Math.round(gateInOutTimeWeekDomain.getT05() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT06() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT07() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT08() / dayGap)
                + Math.round(gateInOutTimeWeekDomain.getT09() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT10() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT11() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT12() / dayGap)
                + Math.round(gateInOutTimeWeekDomain.getT13() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT14() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT15() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT16() / dayGap)
                + Math.round(gateInOutTimeWeekDomain.getT17() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT18() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT19() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT20() / dayGap)
                + Math.round(gateInOutTimeWeekDomain.getT21() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT22() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT23() / dayGap) + Math.round(gateInOutTimeWeekDomain.getT00() / dayGap);

        return totSum;
    }

    // Builds a row of per-day hourly averages for the given type, carrying both VAN and TEU totals
    public GateInOutTimeWeekDomain calcAverage(String type, GateInOutTimeWeekDomain gateInOutTimeWeekDomainVAN, GateInOutTimeWeekDomain gateInOutTimeWeekDomainTEU, int dayGap) {
        // Every output value starts at "" or 0. If type is neither "VAN" nor "TEU" (the match is
        // exact and case-sensitive), no branch runs and the returned row has an empty title,
        // all-zero hours and both totals "0".
        String title = "";
        int t01 = 0;
        int t02 = 0;
        int t03 = 0;
        int t04 = 0;
        int t05 = 0;
        int t06 = 0;
        int t07 = 0;
        int t08 = 0;
        int t09 = 0;
        int t10 = 0;
        int t11 = 0;
        int t12 = 0;
        int t13 = 0;
        int t14 = 0;
        int t15 = 0;
        int t16 = 0;
        int t17 = 0;
        int t18 = 0;
        int t19 = 0;
        int t20 = 0;
        int t21 = 0;
        int t22 = 0;
        int t23 = 0;
        int t00 = 0;

        // Both totals are filled on either branch. The chosen type's total is summed from the
        // rounded hours below, and the other type's total comes from calcTotal, so both use the
        // same per-hour rounding.
        int totVAN = 0;
        int totTEU = 0;

        // A null type throws a NullPointerException here, before either row is read.
        if(type.equals("VAN")) {
            // The title comes from the row that matches type, so a VAN-based row is labelled with
            // the VAN row's title1.
            title = gateInOutTimeWeekDomainVAN.getTitle1();
            // Example: a raw VAN T01 of 70 over dayGap 7 gives t01 = 10.
            t01 = Math.round(gateInOutTimeWeekDomainVAN.getT01() / dayGap);
            t02 = Math.round(gateInOutTimeWeekDomainVAN.getT02() / dayGap);
            t03 = Math.round(gateInOutTimeWeekDomainVAN.getT03() / dayGap);
            t04 = Math.round(gateInOutTimeWeekDomainVAN.getT04() / dayGap);
            t05 = Math.round(gateInOutTimeWeekDomainVAN.getT05() / dayGap);
            t06 = Math.round(gateInOutTimeWeekDomainVAN.getT06() / dayGap);
            t07 = Math.round(gateInOutTimeWeekDomainVAN.getT07() / dayGap);
            t08 = Math.round(gateInOutTimeWeekDomainVAN.getT08() / dayGap);
            t09 = Math.round(gateInOutTimeWeekDomainVAN.getT09() / dayGap);
            t10 = Math.round(gateInOutTimeWeekDomainVAN.getT10() / dayGap);
            t11 = Math.round(gateInOutTimeWeekDomainVAN.getT11() / dayGap);
            t12 = Math.round(gateInOutTimeWeekDomainVAN.getT12() / dayGap);
            t13 = Math.round(gateInOutTimeWeekDomainVAN.getT13() / dayGap);
            t14 = Math.round(gateInOutTimeWeekDomainVAN.getT14() / dayGap);
            t15 = Math.round(gateInOutTimeWeekDomainVAN.getT15() / dayGap);
            t16 = Math.round(gateInOutTimeWeekDomainVAN.getT16() / dayGap);
            t17 = Math.round(gateInOutTimeWeekDomainVAN.getT17() / dayGap);
            t18 = Math.round(gateInOutTimeWeekDomainVAN.getT18() / dayGap);
            t19 = Math.round(gateInOutTimeWeekDomainVAN.getT19() / dayGap);
            t20 = Math.round(gateInOutTimeWeekDomainVAN.getT20() / dayGap);
            t21 = Math.round(gateInOutTimeWeekDomainVAN.getT21() / dayGap);
            t22 = Math.round(gateInOutTimeWeekDomainVAN.getT22() / dayGap);
            t23 = Math.round(gateInOutTimeWeekDomainVAN.getT23() / dayGap);
            t00 = Math.round(gateInOutTimeWeekDomainVAN.getT00() / dayGap);
            // This sum uses exactly the steps calcTotal would apply to the VAN row, so the VAN
            // total agrees with the hours shown in the same row.
            totVAN = t01 + t02 + t03 + t04 + t05 + t06 + t07 + t08 + t09 + t10 + t11 + t12 + t13 + t14 + t15 + t16 + t17 + t18 + t19 + t20 + t21 + t22 + t23 + t00;
            // The TEU row is only read for its total here, but it must still be non-null.
            totTEU = calcTotal(gateInOutTimeWeekDomainTEU, dayGap);
        }else if (type.equals("TEU")) {
            // Mirror of the VAN branch with the rows swapped. Hours and title come from the TEU
            // row, and the VAN row supplies only its total.
            title = gateInOutTimeWeekDomainTEU.getTitle1();
            t01 = Math.round(gateInOutTimeWeekDomainTEU.getT01() / dayGap);
            t02 = Math.round(gateInOutTimeWeekDomainTEU.getT02() / dayGap);
            t03 = Math.round(gateInOutTimeWeekDomainTEU.getT03() / dayGap);
            t04 = Math.round(gateInOutTimeWeekDomainTEU.getT04() / dayGap);
            t05 = Math.round(gateInOutTimeWeekDomainTEU.getT05() / dayGap);
            t06 = Math.round(gateInOutTimeWeekDomainTEU.getT06() / dayGap);
            t07 = Math.round(gateInOutTimeWeekDomainTEU.getT07() / dayGap);
            t08 = Math.round(gateInOutTimeWeekDomainTEU.getT08() / dayGap);
            t09 = Math.round(gateInOutTimeWeekDomainTEU.getT09() / dayGap);
            t10 = Math.round(gateInOutTimeWeekDomainTEU.getT10() / dayGap);
            t11 = Math.round(gateInOutTimeWeekDomainTEU.getT11() / dayGap);
            t12 = Math.round(gateInOutTimeWeekDomainTEU.getT12() / dayGap);
            t13 = Math.round(gateInOutTimeWeekDomainTEU.getT13() / dayGap);
            t14 = Math.round(gateInOutTimeWeekDomainTEU.getT14() / dayGap);
            t15 = Math.round(gateInOutTimeWeekDomainTEU.getT15() / dayGap);
            t16 = Math.round(gateInOutTimeWeekDomainTEU.getT16() / dayGap);
            t17 = Math.round(gateInOutTimeWeekDomainTEU.getT17() / dayGap);
            t18 = Math.round(gateInOutTimeWeekDomainTEU.getT18() / dayGap);
            t19 = Math.round(gateInOutTimeWeekDomainTEU.getT19() / dayGap);
            t20 = Math.round(gateInOutTimeWeekDomainTEU.getT20() / dayGap);
            t21 = Math.round(gateInOutTimeWeekDomainTEU.getT21() / dayGap);
            t22 = Math.round(gateInOutTimeWeekDomainTEU.getT22() / dayGap);
            t23 = Math.round(gateInOutTimeWeekDomainTEU.getT23() / dayGap);
            t00 = Math.round(gateInOutTimeWeekDomainTEU.getT00() / dayGap);
            // The VAN row must be non-null here even though only its total is used.
            totVAN = calcTotal(gateInOutTimeWeekDomainVAN, dayGap);
            totTEU = t01 + t02 + t03 + t04 + t05 + t06 + t07 + t08 + t09 + t10 + t11 + t12 + t13 + t14 + t15 + t16 + t17 + t18 + t19 + t20 + t21 + t22 + t23 + t00;
        }
        GateInOutTimeWeekDomain gateInOutTimeWeekDomainSum = null;
        // The hours are passed in the order T01 to T23, then T00, which is the same order they are
        // read. The two totals are converted to strings, while the hours stay ints.
        gateInOutTimeWeekDomainSum = new GateInOutTimeWeekDomain(title, t01, t02, t03, t04, t05, t06, t07, t08, t09, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t00, String.valueOf(totVAN), String.valueOf(totTEU));

        return gateInOutTimeWeekDomainSum;
    }

    /**
     * Reads the query parameters from the first element of arrayList. That element must be a
     * HashMap, otherwise the cast throws a ClassCastException, and an empty list throws an
     * IndexOutOfBoundsException. The method returns the grid rows for the basis named by "based".
     */
    public ArrayList<GateInOutTimeWeekDomain> selectGateInOutTimeGrid(ArrayList arrayList) {
        HashMap map = new HashMap();
        map = (HashMap) arrayList.get(0);

        GateInOutTimeWeekDomain gateInOutTimeWeekDomainVAN = new GateInOutTimeWeekDomain();
        GateInOutTimeWeekDomain gateInOutTimeWeekDomainTEU = new GateInOutTimeWeekDomain();

        // This empty list is what comes back when "based" matches neither "VAN" nor "TEU".
        ArrayList<GateInOutTimeWeekDomain> arrayResult = new ArrayList<GateInOutTimeWeekDomain>();
        ArrayList<GateInOutTimeWeekDomain> arrayResultVAN = new ArrayList<GateInOutTimeWeekDomain>();
        ArrayList<GateInOutTimeWeekDomain> arrayResultTEU = new ArrayList<GateInOutTimeWeekDomain>();

        // Both dates must be digit-only strings. Integer.parseInt throws a NumberFormatException
        // for null, empty or non-numeric values, including values with separators.
        int fromDate = Integer.parseInt((String) map.get("fromDate"));
        int toDate = Integer.parseInt((String) map.get("toDate"));
        // dayGap is computed and logged here. The VAN and TEU branches that run return the DAO
        // rows as-is, without dividing by it.
        int dayGap = DateTimeUtil.gapFromTo(fromDate, toDate);
        log.debug("★★20090119★★fromDate = " + fromDate + ", toDate = " + toDate + ", dayGap " + dayGap);

        // A missing "based" entry leaves this null, and the first equals call below then throws a
        // NullPointerException. The comparison is exact and case-sensitive.
        String based = (String) map.get("based");

        if (based.equals("VAN")) {
            //#### DB 검색
            arrayResult = gateTurnTimeStatisticsDao.selectGateInOutTimeVANGrid(map);
            log.debug("★★20090119VAN★★arrayResult = " + arrayResult);
        } else if (based.equals("TEU")) {
            //#### DB 검색
            arrayResult = gateTurnTimeStatisticsDao.selectGateInOutTimeTEUGrid(map);
            log.debug("★★20090119TEU★★arrayResult = " + arrayResult);
        } else if (based.equals("VAN")) {
            //#### DB 검색
            arrayResultVAN = gateTurnTimeStatisticsDao.selectGateInOutTimeVANGrid(map);
            arrayResultTEU = gateTurnTimeStatisticsDao.selectGateInOutTimeTEUGrid(map);
            for (int i = 0; i < arrayResultVAN.size(); i++) {
                gateInOutTimeWeekDomainVAN = arrayResultVAN.get(i);
                gateInOutTimeWeekDomainTEU = arrayResultTEU.get(i);
                GateInOutTimeWeekDomain gateInOutTimeWeekDomainSum = calcAverage("VAN", gateInOutTimeWeekDomainVAN, gateInOutTimeWeekDomainTEU, dayGap);
                arrayResult.add(i, gateInOutTimeWeekDomainSum);
            }
        } else if (based.equals("TEU")) {
            //#### DB 검색
            arrayResultTEU = gateTurnTimeStatisticsDao.selectGateInOutTimeTEUGrid(map);
            arrayResultVAN = gateTurnTimeStatisticsDao.selectGateInOutTimeVANGrid(map);
            for (int i = 0; i < arrayResultTEU.size(); i++) {
                gateInOutTimeWeekDomainTEU = arrayResultTEU.get(i);
                GateInOutTimeWeekDomain gateInOutTimeWeekDomainSum = calcAverage("TEU", gateInOutTimeWeekDomainVAN, gateInOutTimeWeekDomainTEU, dayGap);
                arrayResult.add(i, gateInOutTimeWeekDomainSum);
            }
        }
        // The result is one of three things: the DAO list for "VAN", the DAO list for "TEU", or
        // the empty list created above.
        return arrayResult;
    }

    // Adds the weekday count row and the turn-time row for the given type and gate direction
    public ArrayList<GateInOutTimeWeekDomain> makeGateAllArrayList(ArrayList<GateInOutTimeWeekDomain> arrayResult, ArrayList<GateInOutTimeWeekDomain> arrayList, String type1, String inOut) {
        // nf0 prints whole numbers with no grouping, so 12345 stays "12345". DecimalFormat's
        // default HALF_EVEN rounding applies, so 2.5 prints as "2" and 3.5 prints as "4".
        NumberFormat nf0 = NumberFormat.getInstance();
        nf0.setGroupingUsed(false);
        nf0.setMaximumFractionDigits(0);
        nf0.setMinimumFractionDigits(0);

        // nf2 always prints exactly two fraction digits, so 7 becomes "7.00" and 6.666 becomes
        // "6.67". Both formatters use the default locale, so the decimal mark depends on it.
        NumberFormat nf2 = NumberFormat.getInstance();
        nf2.setGroupingUsed(false);
        nf2.setMaximumFractionDigits(2);
        nf2.setMinimumFractionDigits(2);

        GateInOutTimeWeekDomain gateInOutTimeWeekDomain = new GateInOutTimeWeekDomain();
        // The count row for this type and direction. It is created fresh on each call, so every
        // call inserts new row objects and never reuses earlier ones.
        GateInOutTimeWeekDomain gateInOutTimeWeekDomainNew = new GateInOutTimeWeekDomain("", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", 0);
        // The T/TIME row, which starts from the same initial values as the count row. Its weekday
        // cells hold time divided by count.
        GateInOutTimeWeekDomain gateInOutTimeWeekDomainTTime = new GateInOutTimeWeekDomain("", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", 0);
        int totalVAN = 0;
        int totalTEU = 0;
        int totalTTime = 0;
        float totalSTime = 0;
        String weekValue = "";
        // Each input row stands for one weekday, chosen by title1. A title outside "1" to "7"
        // fills no column but still adds to the totals, because the summing below sits outside the
        // if chain. If two rows share a weekday, the later one overwrites that column, but both
        // still count in the totals.
        for (int i = 0; i < arrayList.size(); i++) {
            gateInOutTimeWeekDomain = arrayList.get(i);

            // title1 holds the weekday number, "1" = Sunday to "7" = Saturday
            if (gateInOutTimeWeekDomain.getTitle1().equals("1")) {
                if (type1.equals("VAN")) {
                    gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
                    // Per-day turn time is stime divided by the day's count. For example, stime
                    // 140 and count 20 give "7.00". A zero count gives "0" rather than the "0.00"
                    // used for the totals.
                    gateInOutTimeWeekDomainTTime.setSun(gateInOutTimeWeekDomain.getNumVAN() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
                } else if (type1.equals("TEU")) {
                    gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
                    gateInOutTimeWeekDomainTTime.setSun(gateInOutTimeWeekDomain.getNumTEU() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
                }
            } else if (gateInOutTimeWeekDomain.getTitle1().equals("2")) {
                if (type1.equals("VAN")) {
                    gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
                    gateInOutTimeWeekDomainTTime.setMon(gateInOutTimeWeekDomain.getNumVAN() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
                } else if (type1.equals("TEU")) {
                    gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
                    gateInOutTimeWeekDomainTTime.setMon(gateInOutTimeWeekDomain.getNumTEU() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
                }
            } else if (gateInOutTimeWeekDomain.getTitle1().equals("3")) {
                if (type1.equals("VAN")) {
                    gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
                    gateInOutTimeWeekDomainTTime.setTue(gateInOutTimeWeekDomain.getNumVAN() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
                } else if (type1.equals("TEU")) {
                    gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
                    gateInOutTimeWeekDomainTTime.setTue(gateInOutTimeWeekDomain.getNumTEU() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
                }
            } else if (gateInOutTimeWeekDomain.getTitle1().equals("4")) {
                if (type1.equals("VAN")) {
                    gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
                    gateInOutTimeWeekDomainTTime.setWed(gateInOutTimeWeekDomain.getNumVAN() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
                } else if (type1.equals("TEU")) {
                    gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
                    gateInOutTimeWeekDomainTTime.setWed(gateInOutTimeWeekDomain.getNumTEU() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
                }
            } else if (gateInOutTimeWeekDomain.getTitle1().equals("5")) {
                if (type1.equals("VAN")) {
                    gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
                    gateInOutTimeWeekDomainTTime.setThu(gateInOutTimeWeekDomain.getNumVAN() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
                } else if (type1.equals("TEU")) {
                    gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
                    gateInOutTimeWeekDomainTTime.setThu(gateInOutTimeWeekDomain.getNumTEU() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
                }
            } else if (gateInOutTimeWeekDomain.getTitle1().equals("6")) {
                if (type1.equals("VAN")) {
                    gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
                    gateInOutTimeWeekDomainTTime.setFri(gateInOutTimeWeekDomain.getNumVAN() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
                } else if (type1.equals("TEU")) {
                    gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
                    gateInOutTimeWeekDomainTTime.setFri(gateInOutTimeWeekDomain.getNumTEU() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
                }
            } else if (gateInOutTimeWeekDomain.getTitle1().equals("7")) {
                if (type1.equals("VAN")) {
                    gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumVAN()));
                    gateInOutTimeWeekDomainTTime.setSat(gateInOutTimeWeekDomain.getNumVAN() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumVAN()) : "0");
                } else if (type1.equals("TEU")) {
                    gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumTEU()));
                    gateInOutTimeWeekDomainTTime.setSat(gateInOutTimeWeekDomain.getNumTEU() != 0 ? nf2.format(gateInOutTimeWeekDomain.getStime() / gateInOutTimeWeekDomain.getNumTEU()) : "0");
                }
            }
            // These totals add both VAN and TEU counts whatever type1 is, so the count row's two
            // sums always carry both bases.
            totalVAN += gateInOutTimeWeekDomain.getNumVAN();
            totalTEU += gateInOutTimeWeekDomain.getNumTEU();
            totalSTime += gateInOutTimeWeekDomain.getStime();
        }
        // If type1 is neither "VAN" nor "TEU", or inOut is neither "Gate In" nor "Gate Out", no
        // row is inserted and arrayResult comes back unchanged.
        if (type1.equals("VAN")) {
            if (inOut.equals("Gate In")) {

                gateInOutTimeWeekDomainNew.setTitle1(inOut);
                gateInOutTimeWeekDomainNew.setTitle2(type1);
                gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
                gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
                gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));

                // Gate In inserts at index 0, and existing rows shift down. Starting from an empty
                // list, the result after this call is [count row, T/TIME row].
                arrayResult.add(0, gateInOutTimeWeekDomainNew);

                gateInOutTimeWeekDomainTTime.setTitle1("");
                gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
                // The summary turn time uses float division of the total time by the total VAN
                // count. For example, 45 over 4 gives "11.25".
                gateInOutTimeWeekDomainTTime.setSumVAN((totalVAN != 0) ? nf2.format(totalSTime / totalVAN) : "0.00");
                // In the VAN basis only SumVAN gets the ratio. SumTEU keeps its initial value, and
                // SumTime repeats the total time as a whole number.
                gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));

                arrayResult.add(1, gateInOutTimeWeekDomainTTime);

            } else if (inOut.equals("Gate Out")) {
                gateInOutTimeWeekDomainNew.setTitle1(inOut);
                gateInOutTimeWeekDomainNew.setTitle2(type1);
                gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
                gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
                gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));

                // Gate Out inserts at index 2, so arrayResult must already hold at least two rows,
                // normally the Gate In pair from an earlier call. With fewer rows, ArrayList.add
                // throws an IndexOutOfBoundsException.
                arrayResult.add(2, gateInOutTimeWeekDomainNew);

                gateInOutTimeWeekDomainTTime.setTitle1("");
                gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
                gateInOutTimeWeekDomainTTime.setSumVAN((totalVAN != 0) ? nf2.format(totalSTime / totalVAN) : "0.00");
                gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));

                // Index 3 is valid at this point because the insert at index 2 has just grown the
                // list by one.
                arrayResult.add(3, gateInOutTimeWeekDomainTTime);

            }
        } else if (type1.equals("TEU")) {
            if (inOut.equals("Gate In")) {

                gateInOutTimeWeekDomainNew.setTitle1(inOut);
                gateInOutTimeWeekDomainNew.setTitle2(type1);
                gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
                gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
                gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));

                arrayResult.add(0, gateInOutTimeWeekDomainNew);

                gateInOutTimeWeekDomainTTime.setTitle1("");
                gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
                // In the TEU basis the ratio goes into SumTEU, and SumVAN keeps its initial value.
                gateInOutTimeWeekDomainTTime.setSumTEU((totalTEU != 0) ? nf2.format(totalSTime / totalTEU) : "0.00");
                gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));

                arrayResult.add(1, gateInOutTimeWeekDomainTTime);

            } else if (inOut.equals("Gate Out")) {
                gateInOutTimeWeekDomainNew.setTitle1(inOut);
                gateInOutTimeWeekDomainNew.setTitle2(type1);
                gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN));
                gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU));
                gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime));

                // Gate Out needs at least two rows already present here, exactly as in the VAN
                // basis.
                arrayResult.add(2, gateInOutTimeWeekDomainNew);

                gateInOutTimeWeekDomainTTime.setTitle1("");
                gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
                gateInOutTimeWeekDomainTTime.setSumTEU((totalTEU != 0) ? nf2.format(totalSTime / totalTEU) : "0.00");
                gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime));

                arrayResult.add(3, gateInOutTimeWeekDomainTTime);
            }
        }
        return arrayResult;
    }


    // Same as makeGateAllArrayList, but with every value averaged over dayGap days
    public ArrayList<GateInOutTimeWeekDomain> makeGateAvgArrayList(ArrayList<GateInOutTimeWeekDomain> arrayResult, ArrayList<GateInOutTimeWeekDomain> arrayList, String type1, String inOut, int dayGap) {
        // The formatters match those in makeGateAllArrayList, so whole numbers and two-decimal
        // values look the same in both reports.
        NumberFormat nf0 = NumberFormat.getInstance();
        nf0.setGroupingUsed(false);
        nf0.setMaximumFractionDigits(0);
        nf0.setMinimumFractionDigits(0);

        NumberFormat nf2 = NumberFormat.getInstance();
        nf2.setGroupingUsed(false);
        nf2.setMaximumFractionDigits(2);
        nf2.setMinimumFractionDigits(2);

        GateInOutTimeWeekDomain gateInOutTimeWeekDomain = new GateInOutTimeWeekDomain();
        GateInOutTimeWeekDomain gateInOutTimeWeekDomainNew = new GateInOutTimeWeekDomain("", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", 0);
        GateInOutTimeWeekDomain gateInOutTimeWeekDomainTTime = new GateInOutTimeWeekDomain("", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", 0);

        // The totals are gathered from raw values and divided by dayGap only once, after the loop.
        int totalVAN = 0;
        int totalTEU = 0;
        int totalTTime = 0;
        float totalSTime = 0;

        for(int i=0; i<arrayList.size(); i++) {
            gateInOutTimeWeekDomain = arrayList.get(i);

            if(gateInOutTimeWeekDomain.getTitle1().equals("1")){
                if(type1.equals("VAN")){
                    // Each day's count is divided by dayGap before it is formatted. The zero check
                    // tests that averaged count. The turn time divides the averaged time by the
                    // averaged count, so with exact division dayGap cancels out. For example, time
                    // 140, count 20 and dayGap 2 give 70 / 10 = "7.00".
                    gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
                    gateInOutTimeWeekDomainTTime.setSun((gateInOutTimeWeekDomain.getNumVAN()/dayGap !=0 ) ? nf2. format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0" );
                }else if(type1.equals("TEU")){
                    gateInOutTimeWeekDomainNew.setSun(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
                    gateInOutTimeWeekDomainTTime.setSun((gateInOutTimeWeekDomain.getNumTEU()/dayGap) != 0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)): "0" );
                }
            }else if(gateInOutTimeWeekDomain.getTitle1().equals("2")){
                if(type1.equals("VAN")){
                    gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
                    gateInOutTimeWeekDomainTTime.setMon((gateInOutTimeWeekDomain.getNumVAN()/dayGap)!= 0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0" );
                }else if(type1.equals("TEU")){
                    gateInOutTimeWeekDomainNew.setMon(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
                    gateInOutTimeWeekDomainTTime.setMon((gateInOutTimeWeekDomain.getNumTEU()/dayGap)!= 0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0" );
                }
            }else if(gateInOutTimeWeekDomain.getTitle1().equals("3")){
                if(type1.equals("VAN")){
                    gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
                    gateInOutTimeWeekDomainTTime.setTue((gateInOutTimeWeekDomain.getNumVAN()/dayGap)!=0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0" );
                }else if(type1.equals("TEU")){
                    gateInOutTimeWeekDomainNew.setTue(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
                    gateInOutTimeWeekDomainTTime.setTue((gateInOutTimeWeekDomain.getNumTEU()/dayGap)!=0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0" );
                }
            }else if(gateInOutTimeWeekDomain.getTitle1().equals("4")){
                if(type1.equals("VAN")){
                    gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
                    gateInOutTimeWeekDomainTTime.setWed((gateInOutTimeWeekDomain.getNumVAN()/dayGap)!=0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0" );
                }else if(type1.equals("TEU")){
                    gateInOutTimeWeekDomainNew.setWed(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
                    gateInOutTimeWeekDomainTTime.setWed((gateInOutTimeWeekDomain.getNumTEU()/dayGap)!=0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0" );
                }
            }else if(gateInOutTimeWeekDomain.getTitle1().equals("5")){
                if(type1.equals("VAN")){
                    gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
                    gateInOutTimeWeekDomainTTime.setThu((gateInOutTimeWeekDomain.getNumVAN()/dayGap)!=0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0" );
                }else if(type1.equals("TEU")){
                    gateInOutTimeWeekDomainNew.setThu(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
                    gateInOutTimeWeekDomainTTime.setThu((gateInOutTimeWeekDomain.getNumTEU()/dayGap)!= 0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0" );
                }
            }else if(gateInOutTimeWeekDomain.getTitle1().equals("6")){
                if(type1.equals("VAN")){
                    gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
                    gateInOutTimeWeekDomainTTime.setFri((gateInOutTimeWeekDomain.getNumVAN()/dayGap)!=0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0" );
                }else if(type1.equals("TEU")){
                    gateInOutTimeWeekDomainNew.setFri(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
                    gateInOutTimeWeekDomainTTime.setFri((gateInOutTimeWeekDomain.getNumTEU()/dayGap)!=0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0" );
                }
            }else if(gateInOutTimeWeekDomain.getTitle1().equals("7")){
                if(type1.equals("VAN")){
                    gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumVAN()/dayGap));
                    gateInOutTimeWeekDomainTTime.setSat((gateInOutTimeWeekDomain.getNumVAN()/dayGap)!=0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumVAN()/dayGap)) : "0" );
                }else if(type1.equals("TEU")){
                    gateInOutTimeWeekDomainNew.setSat(nf0.format(gateInOutTimeWeekDomain.getNumTEU()/dayGap));
                    gateInOutTimeWeekDomainTTime.setSat((gateInOutTimeWeekDomain.getNumTEU()/dayGap)!=0 ? nf2.format((gateInOutTimeWeekDomain.getStime()/dayGap)/(gateInOutTimeWeekDomain.getNumTEU()/dayGap)) : "0" );
                }
            }
            // The raw values are added here, not the averaged ones, so the rounding of each day
            // does not build up in the totals.
            totalVAN += gateInOutTimeWeekDomain.getNumVAN();
            totalTEU += gateInOutTimeWeekDomain.getNumTEU();
            totalSTime += gateInOutTimeWeekDomain.getStime();
        }
        if(type1.equals("VAN")) {
            if (inOut.equals("Gate In")) {

                gateInOutTimeWeekDomainNew.setTitle1(inOut);
                gateInOutTimeWeekDomainNew.setTitle2(type1);
                // totalVAN / dayGap is int division, so any remainder is dropped: 20 over 3 gives
                // "6". If dayGap is 0 and a branch is reached, this line throws an
                // ArithmeticException.
                gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
                gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
                // totalSTime is a float, so this is float division that nf0 then rounds: 140 over
                // 3 gives 46.67, which prints as "47".
                gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));

                arrayResult.add(0, gateInOutTimeWeekDomainNew);

                gateInOutTimeWeekDomainTTime.setTitle1("");
                gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
                // dayGap cancels out, so the float total time is divided by the total count. For
                // totalSTime 140 and totalVAN 20 this gives "7.00". A zero count reads "0.00".
                gateInOutTimeWeekDomainTTime.setSumVAN(totalVAN != 0 ? nf2.format(totalSTime / totalVAN) : "0.00");
                gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));

                arrayResult.add(1, gateInOutTimeWeekDomainTTime);

            } else if (inOut.equals("Gate Out")) {
                gateInOutTimeWeekDomainNew.setTitle1(inOut);
                gateInOutTimeWeekDomainNew.setTitle2(type1);
                gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
                gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
                gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));

                // As in makeGateAllArrayList, Gate Out inserts at index 2 and needs the Gate In
                // pair to be in place first.
                arrayResult.add(2, gateInOutTimeWeekDomainNew);

                gateInOutTimeWeekDomainTTime.setTitle1("");
                gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
                gateInOutTimeWeekDomainTTime.setSumVAN(totalVAN != 0 ? nf2.format(totalSTime / totalVAN) : "0.00");
                gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));

                arrayResult.add(3, gateInOutTimeWeekDomainTTime);
            }
        }else if(type1.equals("TEU")) {
            if (inOut.equals("Gate In")) {

                gateInOutTimeWeekDomainNew.setTitle1(inOut);
                gateInOutTimeWeekDomainNew.setTitle2(type1);
                gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
                gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
                gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));

                arrayResult.add(0, gateInOutTimeWeekDomainNew);

                gateInOutTimeWeekDomainTTime.setTitle1("");
                gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
                // In the TEU basis the summary ratio goes into SumTEU, using the undivided totals,
                // so dayGap does not affect it.
                gateInOutTimeWeekDomainTTime.setSumTEU(totalTEU != 0 ? nf2.format(totalSTime / totalTEU) : "0.00");
                gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));

                arrayResult.add(1, gateInOutTimeWeekDomainTTime);

            } else if (inOut.equals("Gate Out")) {
                gateInOutTimeWeekDomainNew.setTitle1(inOut);
                gateInOutTimeWeekDomainNew.setTitle2(type1);
                gateInOutTimeWeekDomainNew.setSumVAN(nf0.format(totalVAN/dayGap));
                gateInOutTimeWeekDomainNew.setSumTEU(nf0.format(totalTEU/dayGap));
                gateInOutTimeWeekDomainNew.setSumTime(nf0.format(totalSTime/dayGap));

                // Gate Out needs at least two rows already present here, exactly as in the VAN
                // basis.
                arrayResult.add(2, gateInOutTimeWeekDomainNew);

                gateInOutTimeWeekDomainTTime.setTitle1("");
                gateInOutTimeWeekDomainTTime.setTitle2("T/TIME");
                gateInOutTimeWeekDomainTTime.setSumTEU(totalTEU != 0 ? nf2.format(totalSTime / totalTEU) : "0.00");
                gateInOutTimeWeekDomainTTime.setSumTime(nf0.format(totalSTime/dayGap));

                arrayResult.add(3, gateInOutTimeWeekDomainTTime);
            }
        }
        return arrayResult;
    }


    // Always returns an empty list
    public ArrayList<GateInOutTimeWeekDomain> makeGateArrayList(ArrayList<GateInOutTimeWeekDomain> arrayResultIN, ArrayList<GateInOutTimeWeekDomain> arrayResultOUT, String type, int dayGap) {
        // A new list is created on each call, so the caller owns it and may add rows to it.
        return new ArrayList<GateInOutTimeWeekDomain>();
    }

    /**
     * Reads the query parameters the same way selectGateInOutTimeGrid does: from the first element
     * of arrayList, which must be a HashMap with numeric "fromDate" and "toDate" strings.
     */
    public ArrayList<GateInOutTimeWeekDomain> selectGateInOutWeekGrid(ArrayList arrayList) {
        HashMap map = new HashMap();
        map = (HashMap) arrayList.get(0);
        ArrayList<GateInOutTimeWeekDomain> arrayResult = new ArrayList<GateInOutTimeWeekDomain>();
        ArrayList<GateInOutTimeWeekDomain> arrayResultIN = new ArrayList<GateInOutTimeWeekDomain>();
        ArrayList<GateInOutTimeWeekDomain> arrayResultOUT = new ArrayList<GateInOutTimeWeekDomain>();

        int fromDate = Integer.parseInt((String) map.get("fromDate"));
        int toDate = Integer.parseInt((String) map.get("toDate"));
        int dayGap = DateTimeUtil.gapFromTo(fromDate, toDate);
        log.debug("fromDate = " + fromDate + ", toDate = " + toDate + ", dayGap " + dayGap);
        String based = (String) map.get("based");
        // Both weekday DAO queries run before "based" is checked, so they execute even when the
        // basis matches neither branch.
        arrayResultIN = gateTurnTimeStatisticsDao.selectGateInWeekGrid(map);
        arrayResultOUT = gateTurnTimeStatisticsDao.selectGateOutWeekGrid(map);

        // A null "based" throws a NullPointerException here. Any value other than "VAN" or "TEU"
        // returns the empty list created above.
        if (based.equals("VAN")) {
            arrayResult = makeGateArrayList(arrayResultIN, arrayResultOUT, "VAN", dayGap);
        } else if (based.equals("TEU")) {
            arrayResult = makeGateArrayList(arrayResultIN, arrayResultOUT, "TEU", dayGap);
        }
        return arrayResult;
    }

}
