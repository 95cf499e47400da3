/*
 * Builds a fixed-width plain-text report one numbered section at a time, by appending
 * CRLF-terminated lines to a single StringBuffer that getRdrString returns and newRdrParser
 * replaces. Each public set* method writes one section from its arguments and from static data in
 * TrdrModels, SelectVvd and TdrCaculation. The headings carry fixed numbers from 1 to 13, so a
 * caller gets a numbered report by resetting and then calling the writers in that order. Columns
 * are lined up by small padding helpers, while names and codes are appended as they are. The slot
 * and weight tables regroup operator-sorted rows into TdrSlotModels rows, add extra slots for
 * over-dimension containers from TrdrModels.tdrOutVoidSt, and end with a blank separator row and a
 * TTL row that the table writers rely on.
 */
package com.evratia.client.report.trdr.parser;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.trdr.common.TdrCaculation;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TdrSumModels;
import com.evratia.client.report.trdr.obj.TmlPerfermance;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.trdr.ui.tdr.TdrSumView;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TrdrCod;
import com.evratia.server.trdr.domain.TrdrDetail;
import com.evratia.server.trdr.domain.TrdrDg;
import com.evratia.server.trdr.domain.TrdrRf;
import com.evratia.server.trdr.domain.TrdrSummary;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class TdrExportText {

    /**
     * Shared report buffer that every section writer and table helper appends to; only
     * newRdrParser discards its contents, so an earlier report's text stays until that reset.
     */
    private StringBuffer strBuf = new StringBuffer();
    /**
     * Port of the schedule passed to setTdrHeader, kept after the header is written.
     */
    private String pol;

    public void TdrExportText() {

    }

    /**
     * Starts a new report by replacing the buffer. Every section method only appends, so skipping
     * this call makes the next report follow the previous one's text.
     */
    public void newRdrParser() {
        strBuf = new StringBuffer();
    }

    /**
     * Returns the text built so far without clearing it, so two calls give the same string until
     * more is appended or the buffer is reset.
     */
    public String getRdrString() {
        return strBuf.toString();
    }

    /**
     * Right-aligns item in a field of space characters by prepending blanks one at a time. Null
     * counts as empty, and a value already that long or longer comes back unchanged, so an
     * overlong value pushes the rest of its line to the right. Example: ("AB", 5) gives three
     * blanks then AB.
     */
    private String getFieldValue(String item, int space) {
        String str = item;
        String blank = " ";
        if (str == null)
            str = "";
        for (int i = str.length(); i < space; i++) {
            str = blank + str;
        }
        return str;
    }

    /**
     * Same right alignment, with a field width of length plus space, so callers pass the column
     * width and the gap before it separately. Example: ("12.5", 8, 1) pads to width 9 with five
     * leading blanks; ("7", 4, 0) gives three blanks then 7.
     */
    private String getFieldValue(String item, int length, int space) {
        String str = item;
        String blank = " ";
        if (str == null)
            str = "";
        for (int i = str.length(); i < length + space; i++) {
            str = blank + str;
        }
        return str;
    }

    /**
     * Builds a rule of no dashes indented by length blanks, used for banners and around totals.
     * Example: (25, 19) gives 19 blanks then 25 dashes, 44 characters in all.
     */
    private String getFieldLine(int no, int length) {
        String str = "";
        String blank = " ";

        for (int i = 0; i < no; i++) {
            str += "-";
        }

        for (int i = 0; i < length; i++) {
            str = blank + str;
        }

        return str;
    }

    /**
     * Returns length blanks, or an empty string when length is zero or negative.
     */
    private String getFieldBlank(int length) {
        String str = "";
        String blank = " ";

        for (int i = 0; i < length; i++) {
            str = blank + str;
        }

        return str;
    }

    // 날짜 필드는 포맷을 지정한다.

    private String getFieldDate(String item, int length, String format) {

        // Expects item laid out as yyyy-MM-dd HH:mm:ss, with the date in the first ten characters
        // and the time in characters 11 to 18. A non-empty value shorter than 19 characters throws
        // StringIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        SimpleDateFormat f = new SimpleDateFormat(format);
        String str = "", blank = "";
        String[] dt, tt;

        // Null or empty input skips parsing, leaving str empty so the method returns length
        // blanks.
        if (item != null && !StringUtils.isEmpty(item)) {
            dt = item.substring(0, 10).split("-");
            tt = item.substring(11, 19).split(":");
            // The Date is built field by field with the deprecated setters, which work in the
            // default time zone, and is then formatted with the caller's pattern by a formatter
            // that also uses the default zone.
            Date date = new Date(0);
            date.setYear(Integer.parseInt(dt[0]) - 1900);
            date.setMonth(Integer.parseInt(dt[1]) - 1);
            date.setDate(Integer.parseInt(dt[2]));
            date.setHours(Integer.parseInt(tt[0]));
            date.setMinutes(Integer.parseInt(tt[1]));
            date.setSeconds(Integer.parseInt(tt[2]));
            str = f.format(date);
        }

        // Unlike getFieldValue, the result is left-aligned. Shorter text gets trailing blanks and
        // longer text is cut to exactly length characters.
        if (str.length() < length) {
            blank = " ";
            for (int i = str.length(); i < length; i++)
                str += blank;
            return str;
        } else if (str.length() > length) {
            str = str.substring(0, length);
        }
        return str;
    }

    /**
     * Splits a millisecond count into whole minutes and the remaining seconds, and writes them as
     * minutes:seconds with the seconds padded to two digits. Example: 125000 gives 2 minutes,
     * leaves 5000 ms and returns 2:05; 600000 returns 10:00.
     */
    private String getFormatTime(long value) {
        String time = "";
        time = Long.toString(value / (60 * 1000));
        // Removes the whole minutes by parsing back the text just built, leaving only the
        // sub-minute part for the seconds.
        value -= Long.parseLong(time) * (60 * 1000);
        // The final branch is reached only when the seconds text is three or more characters long,
        // which non-negative input never produces.
        if (Integer.toString((int) (value / 1000)).length() == 1) {
            time += ":0" + Integer.toString((int) (value / 1000));
        } else if (Integer.toString((int) (value / 1000)).length() == 2) {
            time += ":" + Integer.toString((int) (value / 1000));
        } else {
            time += ":00";
        }

        return time;
    }

    /**
     * Writes the banner, the vessel-voyage line and the port, and remembers that port in pol; sked
     * must not be null.
     */
    public void setTdrHeader(String head, VslSchedule sked) {
        strBuf.append(getFieldLine(25, 19)).append("\r\n");
        // The title is right-aligned in 43 columns, one short of the 44-character rules above and
        // below, so a title of up to 43 characters ends one column before their last dash.
        strBuf.append(getFieldValue(head, 43)).append("\r\n");
        strBuf.append(getFieldLine(25, 19)).append("\r\n");
        strBuf.append("\r\n");
        strBuf.append("VVD : ");
        // The voyage identifier is read from static fields of SelectVvd rather than from sked, and
        // its three parts are joined with no separator.
        strBuf.append(SelectVvd.vsl + SelectVvd.voy + SelectVvd.dir);
        strBuf.append(getFieldBlank(5));
        strBuf.append("PORT : ");
        strBuf.append(sked.getPort());
        strBuf.append(getFieldBlank(20));
        // Appended through Date.toString, so the timestamp uses the JVM default format and time
        // zone, unlike the port log, which formats in DateConverter.ZONE_SERVER.
        strBuf.append(new Date()).append("\r\n");
        strBuf.append("\r\n");
        pol = sked.getPort();
    }

    /**
     * Writes section 1 as two columns, arrival on the left and departure on the right. Every value
     * is turned into text with String.valueOf and right-aligned, so a value longer than its field
     * shifts the rest of its line.
     */
    public void setTdrSchedule(TdrHead head) {

        strBuf.append("1. VESSEL CONDITION").append("\r\n");
        strBuf.append(getFieldBlank(3));
        strBuf.append("1) CONDITION").append("\r\n");

        strBuf.append(getFieldBlank(23));
        strBuf.append("ARRIVAL");
        strBuf.append(getFieldBlank(15));
        strBuf.append("DEPARTURE").append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("DRAFT         :");
        strBuf.append(getFieldBlank(1));
        strBuf.append("FWD");
        // Draft values are right-aligned in 9 characters directly after the FWD or AFT label.
        strBuf.append(getFieldValue(String.valueOf(head.getArrDraftFwd()), 8, 1));

        strBuf.append(getFieldBlank(10));
        strBuf.append("FWD");
        strBuf.append(getFieldValue(String.valueOf(head.getDepDraftFwd()), 8, 1)).append("\r\n");

        strBuf.append(getFieldBlank(22));
        strBuf.append("AFT");
        strBuf.append(getFieldValue(String.valueOf(head.getArrDraftAft()), 8, 1));
        strBuf.append(getFieldBlank(10));
        strBuf.append("AFT");
        strBuf.append(getFieldValue(String.valueOf(head.getDepDraftAft()), 8, 1)).append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("BALLAST (TON) : ");
        // Rows without sub-labels put the arrival value in 8 columns straight after the
        // 16-character label and the departure value in 22, so the arrival value ends at column 30
        // and the departure value at column 52.
        strBuf.append(getFieldValue(String.valueOf(head.getArrBallast()), 8, 0));
        strBuf.append(getFieldValue(String.valueOf(head.getDepBallast()), 8, 14)).append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("R.O.B. (TON)  :");
        strBuf.append(getFieldBlank(1));
        strBuf.append("F/O");
        // Fuel rows pair each F/O or D/O label with a 5-character value. Arrival F/O starts at
        // column 22 and departure F/O at column 44 (22 + 3 + 5 + 3 + 3 + 5 + 3).
        strBuf.append(getFieldValue(String.valueOf(head.getArrRobFo()), 4, 1));

        strBuf.append(getFieldBlank(3));
        strBuf.append("D/O");
        strBuf.append(getFieldValue(String.valueOf(head.getArrRobDo()), 4, 1));

        strBuf.append(getFieldBlank(3));
        strBuf.append("F/O");
        strBuf.append(getFieldValue(String.valueOf(head.getDepRobFo()), 4, 1));
        strBuf.append(getFieldBlank(3));
        strBuf.append("D/O");
        strBuf.append(getFieldValue(String.valueOf(head.getDepRobDo()), 4, 1)).append("\r\n");

        // The F/W row has no D/O entry, so 14 blanks fill that block and keep departure F/W at
        // column 44 like the other fuel rows (22 + 3 + 5 + 14).
        strBuf.append(getFieldBlank(22));
        strBuf.append("F/W");
        strBuf.append(getFieldValue(String.valueOf(head.getArrRobFw()), 4, 1));
        strBuf.append(getFieldBlank(14));
        strBuf.append("F/W");
        strBuf.append(getFieldValue(String.valueOf(head.getDepRobFw()), 4, 1)).append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("BUNKER SUPPLY : ");
        strBuf.append(getFieldValue(String.valueOf(head.getArrBunker()), 8, 0));
        strBuf.append(getFieldValue(String.valueOf(head.getDepBunker()), 8, 14)).append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("F/W    SUPPLY : ");
        strBuf.append(getFieldValue(String.valueOf(head.getArrFw()), 8, 0));
        strBuf.append(getFieldValue(String.valueOf(head.getDepFw()), 8, 14)).append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("Low Sulphur   :");
        strBuf.append(getFieldBlank(1));
        strBuf.append("F/O");
        strBuf.append(getFieldValue(String.valueOf(head.getArrLowFo()), 4, 1));

        strBuf.append(getFieldBlank(3));
        strBuf.append("D/O");
        strBuf.append(getFieldValue(String.valueOf(head.getArrLowDo()), 4, 1));

        strBuf.append(getFieldBlank(3));
        strBuf.append("F/O");
        strBuf.append(getFieldValue(String.valueOf(head.getDepLowFo()), 4, 1));
        strBuf.append(getFieldBlank(3));
        strBuf.append("D/O");
        strBuf.append(getFieldValue(String.valueOf(head.getDepLowDo()), 4, 1)).append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("Supply Low Sulpur :");
        // The 19-character label plus 19 blanks brings this single F/O and D/O pair to column 44
        // (6 + 19 + 19), under the departure fuel columns.
        strBuf.append(getFieldBlank(19));
        strBuf.append("F/O");
        strBuf.append(getFieldValue(String.valueOf(head.getLowFo()), 4, 1));
        strBuf.append(getFieldBlank(3));
        strBuf.append("D/O");
        strBuf.append(getFieldValue(String.valueOf(head.getLowDo()), 4, 1)).append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("D.W.T(TON)    : ");
        strBuf.append(getFieldValue(String.valueOf(head.getArrDeadWgt()), 8, 0));
        strBuf.append(getFieldValue(String.valueOf(head.getDepDeadWgt()), 8, 14)).append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("DISPL.(TON)   : ");
        strBuf.append(getFieldValue(String.valueOf(head.getArrDispl()), 8, 0));
        strBuf.append(getFieldValue(String.valueOf(head.getDepDispl()), 8, 14)).append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("STABILITY(GM) : ");
        strBuf.append(getFieldValue(String.valueOf(head.getArrGm()), 8, 0));
        strBuf.append(getFieldValue(String.valueOf(head.getDepGm()), 8, 14)).append("\r\n");

        strBuf.append(getFieldBlank(6));
        strBuf.append("TUG BOAT      : ");
        strBuf.append(getFieldValue(String.valueOf(head.getArrTug()), 8, 0));
        strBuf.append(getFieldValue(String.valueOf(head.getDepTug()), 8, 14)).append("\r\n");
        strBuf.append("\r\n");

    }

    /**
     * Writes section 2 from the terminal performance figures in tml and the hatch and con-box
     * counts in head; neither may be null.
     */
    public void setTdrPort(TmlPerfermance tml, TdrHead head) {

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Commence and completion times are shown in the zone DateConverter.ZONE_SERVER, whatever
        // the client's default zone is.
        f.setTimeZone(DateConverter.ZONE_SERVER);

        strBuf.append("2. PORT LOG").append("\r\n");
        strBuf.append("\r\n");

        strBuf.append(getFieldValue("1) TERMINAL WORKING (YYYYMMDD/HHMM)", 3)).append("\r\n");

        strBuf.append(getFieldBlank(5));
        strBuf.append("COMMENCED : ");
        // A null time leaves the label with nothing after it instead of failing.
        if (tml.getCommance() != null) {
            strBuf.append(f.format(tml.getCommance()));
        }
        strBuf.append("\r\n");

        strBuf.append(getFieldBlank(5));
        strBuf.append("COMPLETED : ");
        if (tml.getComplete() != null) {
            strBuf.append(f.format(tml.getComplete()));
        }
        strBuf.append("\r\n").append("\r\n");

        strBuf.append(getFieldBlank(3));
        strBuf.append("2) WORKING HOURS (HH:MM)").append("\r\n");

        strBuf.append(getFieldBlank(5));
        // Every working-hours figure goes through getFormatTime, so these getters are read as
        // millisecond durations.
        strBuf.append("GROSS WORKING HOURS  : " + getFormatTime(tml.getGrossWork())).append("\r\n");

        strBuf.append(getFieldBlank(5));
        strBuf.append("NET WORKING HOURS    : " + getFormatTime(tml.getNetWork())).append("\r\n");

        strBuf.append(getFieldBlank(5));
        strBuf.append("LOST TIME BY G/CRANE : " + getFormatTime(tml.getLostWork())).append("\r\n");

        strBuf.append(getFieldBlank(5));
        strBuf.append("GROSS GANG HOURS     : " + getFormatTime(tml.getGrossGang())).append("\r\n");

        strBuf.append(getFieldBlank(5));
        strBuf.append("NET GANG HOURS       : " + getFormatTime(tml.getNetGang())).append("\r\n");
        strBuf.append("\r\n");

        strBuf.append(getFieldBlank(3));
        strBuf.append("3) TTL CNTR HANDLING MVS : ");
        // The movement total comes from a static call rather than from tml or head, so it reflects
        // whatever TdrCaculation holds when this section is written.
        strBuf.append(String.valueOf(TdrCaculation.getTotalMovement())).append("\r\n");

        strBuf.append("\r\n");

        // DecimalFormat with #.# keeps at most one decimal and rounds half to even by default, and
        // adding 0.0000001 pushes exact halves upward. Example: 12.25 alone would print as 12.2,
        // but 12.2500001 prints as 12.3.
        DecimalFormat df = new DecimalFormat("#.#");
        strBuf.append(getFieldBlank(3));
        strBuf.append("4) PRODUCTIVITY (UNIT PER HOUR)").append("\r\n");

        strBuf.append(getFieldBlank(23));
        strBuf.append(" NET       GROSS");
        strBuf.append("\r\n");

        strBuf.append(getFieldBlank(5));
        strBuf.append("Terminal : ");
        strBuf.append(getFieldBlank(6));
        // Productivity values are right-aligned in 5 characters after the fixed blanks, under the
        // NET and GROSS headings.
        strBuf.append(getFieldValue(df.format(tml.getTmlNet() + 0.0000001), 3, 2));

        strBuf.append(getFieldBlank(5));
        strBuf.append(getFieldValue(df.format(tml.getTmlGross() + 0.0000001), 3, 2));
        strBuf.append("\r\n");

        strBuf.append(getFieldBlank(5));
        strBuf.append("PER G/C  : ");
        strBuf.append(getFieldBlank(6));
        strBuf.append(getFieldValue(df.format(tml.getGcNet() + 0.0000001), 3, 2));
        strBuf.append(getFieldBlank(5));
        strBuf.append(getFieldValue(df.format(tml.getGcGross() + 0.0000001), 3, 2));
        strBuf.append("\r\n");
        strBuf.append("\r\n");

        strBuf.append(getFieldBlank(3));
        strBuf.append("5) HATCH COVER HANDLE").append("\r\n");
        strBuf.append(getFieldBlank(3));
        strBuf.append(String.valueOf(head.getTmlHatch())).append("\r\n");
        strBuf.append("\r\n");

        strBuf.append(getFieldBlank(3));
        strBuf.append("6) CON BOX HANDLE").append("\r\n");
        strBuf.append(getFieldBlank(3));
        strBuf.append(String.valueOf(head.getTmlCon())).append("\r\n");
        strBuf.append("\r\n");
        strBuf.append("\r\n");
    }

    /**
     * Writes section 3. The two summary tables come from the static lists TrdrModels.tdrInSum and
     * TrdrModels.tdrInTrans, and the six detail blocks come from the arguments. Each list must be
     * non-null and hold the type its block casts to: bbs TrdrVoidWork, aks TrdrVoid, rfs TrdrRf,
     * dgs TrdrDg, ls and dms TrdrDetail. Any other element throws ClassCastException partway
     * through the section.
     */
    public void setTdrInSummary(ArrayList bbs, ArrayList aks, ArrayList rfs, ArrayList ls, ArrayList dgs, ArrayList dms) {

        TdrSumView ts = new TdrSumView();
        // The table model is built from tdrInSum before the emptiness test, so TdrSumView converts
        // the list even when nothing is printed.
        CodeModels md = ts.changeInSumModel(TrdrModels.tdrInSum);

        strBuf.append("3. INBOUND CARGO SUMMARY").append("\r\n");
        strBuf.append("\r\n");
        strBuf.append(getFieldBlank(3));
        strBuf.append("1) DISCHARGED CARGO SUMMARY").append("\r\n");

        // Column headings appear only when there are rows. An empty table leaves just its numbered
        // title and one blank line, and every block below follows the same pattern.
        if (TrdrModels.tdrInSum.size() > 0) {

            strBuf.append(getFieldBlank(6));
            strBuf.append("OPR");
            strBuf.append("            FUL");
            strBuf.append("                    MTY");
            strBuf.append("                      RF");
            strBuf.append("                    TTL");
            strBuf.append("                         WGT").append("\r\n");
            strBuf.append(getFieldBlank(13));
            strBuf.append("(20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            // The weight heading is wider than the count headings because setTdrSum prints each
            // weight in 7 characters, against 4 or 5 for counts.
            strBuf.append("  ( 20  / 20H /  40  /  40H /  45  /  53  )").append("\r\n");

            setTdrSum(md);

        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("2) TRANSSHIPMENT CARGO SUMMARY").append("\r\n");

        if (TrdrModels.tdrInTrans.size() > 0) {
            strBuf.append(getFieldBlank(6));
            strBuf.append("OPR");
            strBuf.append("            FUL");
            strBuf.append("                    MTY");
            strBuf.append("                      RF");
            strBuf.append("                    TTL");
            strBuf.append("                         WGT").append("\r\n");

            strBuf.append(getFieldBlank(13));
            strBuf.append("(20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append("  ( 20  / 20H /  40  /  40H /  45  /  53  )").append("\r\n");

            // The same TdrSumView instance converts the transshipment list, replacing the model
            // used for the discharge table.
            md = ts.changeInSumModel(TrdrModels.tdrInTrans);
            setTdrSum(md);

        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("3) BREAK BULK CARGO DETAIL").append("\r\n");

        if (bbs.size() > 0) {
            getBreakBulk(bbs);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("4) AWKWARD CARGO DETAIL").append("\r\n");

        if (aks.size() > 0) {
            getAwkward(aks);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("5) REEFER CARGO DETAIL").append("\r\n");

        if (rfs.size() > 0) {
            getRfDetail(rfs);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("6) 45FT CONTAINER DETAIL").append("\r\n");

        if (ls.size() > 0) {
            getCntrDetail(ls);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("7) DANGEROUS CARGO DETAIL").append("\r\n");

        if (dgs.size() > 0) {
            getDgDetail(dgs);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("8) DAMAGED CARGO DETAIL").append("\r\n");

        if (dms.size() > 0) {
            // Damaged cargo shares the generic container layout, so these rows must be TrdrDetail.
            getCntrDetail(dms);
        } else {
            strBuf.append("\r\n");
        }

    }

    /**
     * Writes section 4 like section 3, but with three summary tables read from
     * TrdrModels.tdrOutMainSum, tdrOutIntSum and tdrOutTrans. These are printed per operator and
     * POD by setTdrSum2, so the detail blocks are numbered 4 to 9, with the same element types as
     * the inbound blocks.
     */
    public void setTdrOutSummary(ArrayList bbs, ArrayList aks, ArrayList rfs, ArrayList ls, ArrayList dgs, ArrayList dms) {

        TdrSumView ts = new TdrSumView();
        CodeModels md = ts.changeOutSumModel(TrdrModels.tdrOutMainSum);

        strBuf.append("4. OUTBOUND CARGO SUMMARY").append("\r\n");
        strBuf.append("\r\n");
        strBuf.append(getFieldBlank(3));
        strBuf.append("1) MAIN TRADE CARGO SUMMARY").append("\r\n");

        if (TrdrModels.tdrOutMainSum.size() > 0) {

            strBuf.append(getFieldBlank(6));
            strBuf.append("OPR/POD");
            strBuf.append("            FUL");
            strBuf.append("                    MTY");
            strBuf.append("                      RF");
            strBuf.append("                    TTL");
            strBuf.append("                         WGT").append("\r\n");
            // The unit heading starts at column 15, two further right than in section 3, because
            // the first row label holds both operator and POD.
            strBuf.append(getFieldBlank(15));
            strBuf.append("(20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append("   (20  / 20H /  40  / 40H /   45  /   53  )").append("\r\n");

            setTdrSum2(md);

        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("2) INTER PORT CARGO SUMMARY").append("\r\n");

        if (TrdrModels.tdrOutIntSum.size() > 0) {
            strBuf.append(getFieldBlank(6));
            strBuf.append("OPR/POD");
            strBuf.append("            FUL");
            strBuf.append("                    MTY");
            strBuf.append("                      RF");
            strBuf.append("                    TTL");
            strBuf.append("                         WGT").append("\r\n");

            strBuf.append(getFieldBlank(15));
            strBuf.append("(20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append("   (20  / 20H /  40  / 40H /   45  /   53  )").append("\r\n");

            md = ts.changeOutSumModel(TrdrModels.tdrOutIntSum);
            setTdrSum2(md);

        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("3) TRANSSHIPMENT CARGO SUMMARY").append("\r\n");

        if (TrdrModels.tdrOutTrans.size() > 0) {
            strBuf.append(getFieldBlank(6));
            strBuf.append("OPR/POD");
            strBuf.append("            FUL");
            strBuf.append("                    MTY");
            strBuf.append("                      RF");
            strBuf.append("                    TTL");
            strBuf.append("                         WGT").append("\r\n");

            strBuf.append(getFieldBlank(15));
            strBuf.append("(20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append(" (20/20H/ 40/40H/ 45/ 53)");
            strBuf.append("   (20  / 20H /  40  / 40H /   45  /   53  )").append("\r\n");

            md = ts.changeOutSumModel(TrdrModels.tdrOutTrans);
            setTdrSum2(md);

        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("4) BREAK BULK CARGO DETAIL").append("\r\n");

        if (bbs.size() > 0) {
            getBreakBulk(bbs);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("5) AWKWARD CARGO DETAIL").append("\r\n");

        if (aks.size() > 0) {
            getAwkward(aks);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("6) REEFER CARGO DETAIL").append("\r\n");

        if (rfs.size() > 0) {
            getRfDetail(rfs);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("7) 45FT CONTAINER DETAIL").append("\r\n");

        if (ls.size() > 0) {
            getCntrDetail(ls);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("8) DANGEROUS CARGO DETAIL").append("\r\n");

        if (dgs.size() > 0) {
            getDgDetail(dgs);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("9) DAMAGED CARGO DETAIL").append("\r\n");

        if (dms.size() > 0) {
            getCntrDetail(dms);
        } else {
            strBuf.append("\r\n");
        }

    }

    /**
     * Writes section 5 from four lists, all printed with the generic container layout, so every
     * element must be a TrdrDetail.
     */
    public void setTdrMishandle(ArrayList sds, ArrayList ods, ArrayList sls, ArrayList ols) {

        strBuf.append("5. MISHANDLED CARGO DETAIL").append("\r\n");
        strBuf.append("\r\n");
        strBuf.append(getFieldBlank(3));
        strBuf.append("1) SHORT LANDED CARGO DETAIL").append("\r\n");

        if (sds.size() > 0) {
            getCntrDetail(sds);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("2) OVER LANDED CARGO DETAIL").append("\r\n");

        if (ods.size() > 0) {
            getCntrDetail(ods);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("3) SHORT LOADED CARGO DETAIL").append("\r\n");

        if (sls.size() > 0) {
            getCntrDetail(sls);
        } else {
            strBuf.append("\r\n");
        }

        strBuf.append(getFieldBlank(3));
        strBuf.append("4) OVER LOADED CARGO DETAIL").append("\r\n");

        if (ols.size() > 0) {
            getCntrDetail(ols);
        } else {
            strBuf.append("\r\n");
        }
    }

    /**
     * Section 6 prints its rows straight after the heading, with no sub-numbered title or blank
     * line; elements must be TrdrDetail.
     */
    public void setTdrTransship(ArrayList tss) {

        strBuf.append("6. CARGO TRANSSHIPMENT DETAIL").append("\r\n");

        if (tss.size() > 0) {
            getCntrDetail(tss);
        } else {
            strBuf.append("\r\n");
        }

    }

    /**
     * Section 8 uses the generic container layout, while the section 7 heading is written by
     * setTdrVoidSummary.
     */
    public void setTdrTemporary(ArrayList temps) {

        strBuf.append("8. TEMPORARY STOWAGE DETAIL").append("\r\n");

        if (temps.size() > 0) {
            getCntrDetail(temps);
        } else {
            strBuf.append("\r\n");
        }

    }

    /**
     * Rows go through getCodDetail and must be TrdrCod, so the COD column is printed.
     */
    public void setTdrCod(ArrayList cods) {

        strBuf.append("9. CHANGE OF DESTINATION DETAIL").append("\r\n");

        if (cods.size() > 0) {
            getCodDetail(cods);
        } else {
            strBuf.append("\r\n");
        }

    }

    /**
     * Writes section 10 from VContainer rows, which carry from and to positions and shift details.
     */
    public void setTdrRestow(ArrayList res) {

        strBuf.append("10. RESTOWED CARGO DETAIL").append("\r\n");

        if (res.size() > 0) {
            getCntrDRestow(res);
        } else {
            strBuf.append("\r\n");
        }

    }

    /**
     * Writes section 11: slot tables for main and inter trade, then weight tables for both. Both
     * lists must hold TrdrSummary rows grouped by operator and, within an operator, by POD,
     * because changeSlotModel2 compares each row only with the one before it.
     */
    public void setTdrUtilArrival(ArrayList main, ArrayList inter) {

        CodeModels md = changeSlotModel2(main);

        strBuf.append("11. SLOT/WEIGHT UTILIZATION AT THE PORT").append("\r\n");
        strBuf.append(getFieldBlank(3));
        strBuf.append("1) SLOT UTILIZATION SUMMARY (TEU)").append("\r\n");
        getTableSlotUtil(md, "MAIN");

        // Each table rebuilds its model from the list, and the rebuild rereads
        // TrdrModels.tdrOutVoidSt. On the first pass getVoidSt stores the extra slots it computes,
        // so later passes read those stored positive values instead of computing them again.
        md = changeSlotModel2(inter);
        getTableSlotUtil(md, "INTER");

        strBuf.append(getFieldBlank(3));
        strBuf.append("2) WEIGHT UTILIZATION SUMMARY (TON)").append("\r\n");

        md = changeSlotModel2(main);
        getTableWeightUtil(md, "MAIN");

        md = changeSlotModel2(inter);
        getTableWeightUtil(md, "INTER");
    }

    /**
     * Writes section 12 with the same four tables as section 11, built the same way from the
     * departure lists.
     */
    public void setTdrUtilDeparture(ArrayList main, ArrayList inter) {
        CodeModels md;

        md = changeSlotModel2(main);
        strBuf.append("12. SLOT/WEIGHT UTILIZATION AT VESSEL DEPARTURE").append("\r\n");
        strBuf.append(getFieldBlank(3));
        strBuf.append("1) SLOT UTILIZATION SUMMARY (TEU)").append("\r\n");

        getTableSlotUtil(md, "MAIN");

        md = changeSlotModel2(inter);
        getTableSlotUtil(md, "INTER");

        strBuf.append(getFieldBlank(3));
        strBuf.append("2) WEIGHT UTILIZATION SUMMARY (TON)").append("\r\n");

        md = changeSlotModel2(main);
        getTableWeightUtil(md, "MAIN");

        md = changeSlotModel2(inter);
        getTableWeightUtil(md, "INTER");
    }

    /**
     * Writes section 13. A non-empty remark is appended verbatim, including any line breaks it
     * holds, and an empty one leaves only the heading.
     */
    public void setTdrRemark(String remark) {
        strBuf.append("13. OTHER INFORMATION").append("\r\n");
        if (!StringUtils.isEmpty(remark)) {
            strBuf.append(remark).append("\r\n");
        }

    }

    /**
     * Prints break-bulk rows, casting each element to TrdrVoidWork. Operator, ports, container
     * number and position are appended as they are, so columns line up only when those values have
     * consistent lengths, and a null one prints as null.
     */
    private void getBreakBulk(ArrayList bbs) {
        strBuf.append(getFieldBlank(6));
        strBuf.append("OPR");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POL");
        strBuf.append(getFieldBlank(5));
        strBuf.append("POD");
        strBuf.append(getFieldBlank(5));
        strBuf.append("CONTAINER NO");
        strBuf.append(getFieldBlank(3));
        strBuf.append("TYPE");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POSITION");
        strBuf.append(getFieldBlank(3));
        strBuf.append("OVF/OVA/OVP/OVS/OVH");
        strBuf.append(getFieldBlank(3));
        strBuf.append("WEIGHT");

        strBuf.append(getFieldBlank(3));
        strBuf.append("CREAN");

        strBuf.append(getFieldBlank(3));
        strBuf.append("WORK DATE/TIME").append("\r\n");

        for (int i = 0; i < bbs.size(); i++) {
            TrdrVoidWork td = (TrdrVoidWork) bbs.get(i);
            strBuf.append(getFieldBlank(6));
            strBuf.append(td.getOper());
            strBuf.append(getFieldBlank(3));
            strBuf.append(td.getPol());
            strBuf.append(getFieldBlank(3));
            strBuf.append(td.getPod());
            strBuf.append(getFieldBlank(3));
            strBuf.append(td.getCntrno());
            strBuf.append(getFieldBlank(4));
            strBuf.append(getFieldValue(td.getSztp(), 4, 0));
            strBuf.append(getFieldBlank(3));
            strBuf.append(td.getPosition());
            strBuf.append(getFieldBlank(5));
            // The five over-dimension values take 3 characters each and are joined by slashes, 19
            // characters in all, matching the OVF/OVA/OVP/OVS/OVH heading.
            strBuf.append(getFieldValue(td.getOvf(), 3, 0) + "/" + getFieldValue(td.getOva(), 3, 0) + "/" + getFieldValue(td.getOvp(), 3, 0) + "/" + getFieldValue(td.getOvs(), 3, 0)
                    + "/" + getFieldValue(td.getOvh(), 3, 0));
            // Weight and crane are each right-aligned in 9 characters, and the work date in 10,
            // followed by a slash and the unpadded work time.
            strBuf.append(getFieldValue(td.getWeight(), 5, 4));
            strBuf.append(getFieldValue(td.getCrane(), 5, 4));
            strBuf.append(getFieldValue(td.getWorkDate(), 8, 2) + "/" + td.getWorkTime()).append("\r\n");
        }
        strBuf.append("\r\n");
    }

    /**
     * Prints awkward-cargo rows from TrdrVoid elements with the same leading columns as break
     * bulk. In place of crane and work time it prints the slot count in 7 characters and the
     * weight in 9.
     */
    private void getAwkward(ArrayList aks) {
        strBuf.append(getFieldBlank(6));
        strBuf.append("OPR");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POL");
        strBuf.append(getFieldBlank(5));
        strBuf.append("POD");
        strBuf.append(getFieldBlank(5));
        strBuf.append("CONTAINER NO");
        strBuf.append(getFieldBlank(3));
        strBuf.append("TYPE");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POSITION");
        strBuf.append(getFieldBlank(3));
        strBuf.append("OVF/OVA/OVP/OVS/OVH");
        strBuf.append(getFieldBlank(3));
        strBuf.append("VOID");
        strBuf.append(getFieldBlank(3));
        strBuf.append("WEIGHT").append("\r\n");

        for (int i = 0; i < aks.size(); i++) {
            TrdrVoid td = (TrdrVoid) aks.get(i);
            strBuf.append(getFieldBlank(6));
            strBuf.append(td.getOper());
            strBuf.append(getFieldBlank(3));
            strBuf.append(td.getPol());
            strBuf.append(getFieldBlank(3));
            strBuf.append(td.getPod());
            strBuf.append(getFieldBlank(3));
            strBuf.append(td.getCntrno());
            strBuf.append(getFieldBlank(4));
            strBuf.append(getFieldValue(td.getSztp(), 4, 0));
            strBuf.append(getFieldBlank(3));
            strBuf.append(td.getPosition());
            strBuf.append(getFieldBlank(5));
            strBuf.append(getFieldValue(td.getOvf(), 3, 0) + "/" + getFieldValue(td.getOva(), 3, 0) + "/" + getFieldValue(td.getOvp(), 3, 0) + "/" + getFieldValue(td.getOvs(), 3, 0) + "/"
                    + getFieldValue(td.getOvh(), 3, 0));
            strBuf.append(getFieldValue(td.getSlot(), 3, 4));
            strBuf.append(getFieldValue(td.getWeight(), 5, 4)).append("\r\n");
        }
        strBuf.append("\r\n");
    }

    /**
     * Prints reefer rows from TrdrRf elements, with the temperature right-aligned in 6 characters
     * and the weight in 4.
     */
    public void getRfDetail(ArrayList rfs) {
        strBuf.append(getFieldBlank(6));
        strBuf.append("OPR");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POL");
        strBuf.append(getFieldBlank(5));
        strBuf.append("POD");
        strBuf.append(getFieldBlank(5));
        strBuf.append("CONTAINER NO");
        strBuf.append(getFieldBlank(3));
        strBuf.append("TYPE");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POSITION");
        strBuf.append(getFieldBlank(3));
        strBuf.append("TEMP");
        strBuf.append(getFieldBlank(3));
        strBuf.append("WEIGHT").append("\r\n");

        for (int i = 0; i < rfs.size(); i++) {
            TrdrRf rf = (TrdrRf) rfs.get(i);
            strBuf.append(getFieldBlank(6));
            strBuf.append(rf.getOper());
            strBuf.append(getFieldBlank(3));
            strBuf.append(rf.getPol());
            strBuf.append(getFieldBlank(3));
            strBuf.append(rf.getPod());
            strBuf.append(getFieldBlank(3));
            strBuf.append(rf.getCntrno());
            strBuf.append(getFieldBlank(5));
            strBuf.append(rf.getSztp());
            strBuf.append(getFieldBlank(5));
            strBuf.append(rf.getPosition());
            strBuf.append(getFieldBlank(3));
            strBuf.append(getFieldValue(rf.getTemp(), 6, 0));
            strBuf.append(getFieldBlank(3));
            strBuf.append(getFieldValue(rf.getWeight(), 4, 0)).append("\r\n");
        }
        strBuf.append("\r\n");

    }

    /**
     * Prints dangerous-cargo rows from TrdrDg elements, with the IMDG class in 3 characters, the
     * UN number in 4 and the weight in 4.
     */
    public void getDgDetail(ArrayList dgs) {
        strBuf.append(getFieldBlank(6));
        strBuf.append("OPR");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POL");
        strBuf.append(getFieldBlank(5));
        strBuf.append("POD");
        strBuf.append(getFieldBlank(5));
        strBuf.append("CONTAINER NO");
        strBuf.append(getFieldBlank(3));
        strBuf.append("TYPE");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POSITION");
        strBuf.append(getFieldBlank(3));
        strBuf.append("IMO");
        strBuf.append(getFieldBlank(3));
        strBuf.append("UNNO");
        strBuf.append(getFieldBlank(3));
        strBuf.append("WEIGHT").append("\r\n");

        for (int i = 0; i < dgs.size(); i++) {
            TrdrDg dg = (TrdrDg) dgs.get(i);
            strBuf.append(getFieldBlank(6));
            strBuf.append(dg.getOper());
            strBuf.append(getFieldBlank(3));
            strBuf.append(dg.getPol());
            strBuf.append(getFieldBlank(3));
            strBuf.append(dg.getPod());
            strBuf.append(getFieldBlank(3));
            strBuf.append(dg.getCntrno());
            strBuf.append(getFieldBlank(5));
            strBuf.append(dg.getSztp());
            strBuf.append(getFieldBlank(5));
            strBuf.append(dg.getPosition());
            strBuf.append(getFieldBlank(4));
            strBuf.append(getFieldValue(dg.getImdg(), 3, 0));
            strBuf.append(getFieldBlank(3));
            strBuf.append(getFieldValue(dg.getUnNo(), 4, 0));
            strBuf.append(getFieldBlank(4));
            strBuf.append(getFieldValue(dg.getWeight(), 4, 0)).append("\r\n");
        }
        strBuf.append("\r\n");
    }

    /**
     * Generic container layout shared by the 45-foot, damaged, mishandled, transshipment and
     * temporary blocks. Each element is cast to TrdrDetail, and a blank line closes the block.
     */
    public void getCntrDetail(ArrayList cntrs) {
        strBuf.append(getFieldBlank(6));
        strBuf.append("OPR");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POL");
        strBuf.append(getFieldBlank(5));
        strBuf.append("POD");
        strBuf.append(getFieldBlank(5));
        strBuf.append("CONTAINER NO");
        strBuf.append(getFieldBlank(3));
        strBuf.append("TYPE");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POSITION");
        strBuf.append(getFieldBlank(3));
        strBuf.append("WEIGHT").append("\r\n");

        for (int i = 0; i < cntrs.size(); i++) {
            TrdrDetail cntr = (TrdrDetail) cntrs.get(i);
            strBuf.append(getFieldBlank(6));
            strBuf.append(cntr.getOper());
            strBuf.append(getFieldBlank(3));
            strBuf.append(cntr.getPol());
            strBuf.append(getFieldBlank(3));
            strBuf.append(cntr.getPod());
            strBuf.append(getFieldBlank(3));
            strBuf.append(cntr.getCntrno());
            strBuf.append(getFieldBlank(5));
            strBuf.append(cntr.getSztp());
            strBuf.append(getFieldBlank(5));
            strBuf.append(cntr.getPosition());
            strBuf.append(getFieldBlank(5));
            strBuf.append(getFieldValue(cntr.getWeight(), 4, 0)).append("\r\n");
        }
        strBuf.append("\r\n");
    }

    /**
     * Prints restow rows from VContainer elements. Unlike the other layouts, the weight is numeric
     * and is formatted with #.# before padding. Example: 24.0 prints as 24 and 12.36 as 12.4.
     */
    public void getCntrDRestow(ArrayList cntrs) {
        DecimalFormat df = new DecimalFormat("#.#");

        strBuf.append(getFieldBlank(6));
        strBuf.append("OPR");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POL");
        strBuf.append(getFieldBlank(5));
        strBuf.append("POD");
        strBuf.append(getFieldBlank(5));
        strBuf.append("CONTAINER NO");
        strBuf.append(getFieldBlank(3));
        strBuf.append("TYPE");
        strBuf.append(getFieldBlank(3));
        strBuf.append("WEIGHT");
        strBuf.append(getFieldBlank(3));
        strBuf.append("LOC.(F) ");
        strBuf.append(getFieldBlank(3));
        strBuf.append("LOC.(T) ");
        strBuf.append(getFieldBlank(3));
        strBuf.append("REASON");
        strBuf.append(getFieldBlank(3));
        strBuf.append("ACCOUNT");
        strBuf.append(getFieldBlank(3));
        strBuf.append("PARTY");
        strBuf.append("\r\n");

        for (int i = 0; i < cntrs.size(); i++) {
            VContainer cntr = (VContainer) cntrs.get(i);
            strBuf.append(getFieldBlank(6));
            strBuf.append(cntr.getOperator());
            strBuf.append(getFieldBlank(3));
            strBuf.append(cntr.getPol());
            strBuf.append(getFieldBlank(3));
            strBuf.append(cntr.getPod());
            strBuf.append(getFieldBlank(3));
            strBuf.append(cntr.getContainer_no());
            strBuf.append(getFieldBlank(5));
            strBuf.append(cntr.getSztp());
            strBuf.append(getFieldBlank(5));
            strBuf.append(getFieldValue(df.format(cntr.getWeight()), 4, 0));
            strBuf.append(getFieldBlank(4));
            // The stowage position before the move goes in the from column and the current stow
            // position in the to column.
            strBuf.append(cntr.getPre_position());
            strBuf.append(getFieldBlank(5));
            strBuf.append(cntr.getStow_position());
            strBuf.append(getFieldBlank(5));
            // Shift type and shift reason are joined with no separator into the REASON column.
            strBuf.append(cntr.getShift_type() + cntr.getShift_rsn());
            strBuf.append(getFieldBlank(6));
            strBuf.append(cntr.getShift_acct());
            strBuf.append(getFieldBlank(7));
            strBuf.append(cntr.getShift_resp()).append("\r\n");
        }
        strBuf.append("\r\n");
    }

    /**
     * Same columns as the generic layout, plus the COD value appended unpadded at the end of each
     * row.
     */
    public void getCodDetail(ArrayList cntrs) {
        strBuf.append(getFieldBlank(6));
        strBuf.append("OPR");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POL");
        strBuf.append(getFieldBlank(5));
        strBuf.append("POD");
        strBuf.append(getFieldBlank(5));
        strBuf.append("CONTAINER NO");
        strBuf.append(getFieldBlank(3));
        strBuf.append("TYPE");
        strBuf.append(getFieldBlank(3));
        strBuf.append("POSITION");
        strBuf.append(getFieldBlank(3));
        strBuf.append("WEIGHT");
        strBuf.append(getFieldBlank(3));
        strBuf.append("COD").append("\r\n");

        for (int i = 0; i < cntrs.size(); i++) {
            TrdrCod cntr = (TrdrCod) cntrs.get(i);
            strBuf.append(getFieldBlank(6));
            strBuf.append(cntr.getOper());
            strBuf.append(getFieldBlank(3));
            strBuf.append(cntr.getPol());
            strBuf.append(getFieldBlank(3));
            strBuf.append(cntr.getPod());
            strBuf.append(getFieldBlank(3));
            strBuf.append(cntr.getCntrno());
            strBuf.append(getFieldBlank(5));
            strBuf.append(cntr.getSztp());
            strBuf.append(getFieldBlank(5));
            strBuf.append(cntr.getPosition());
            strBuf.append(getFieldBlank(3));
            strBuf.append(getFieldValue(cntr.getWeight(), 4, 0));
            strBuf.append(getFieldBlank(3));
            strBuf.append(cntr.getCod()).append("\r\n");
        }
        strBuf.append("\r\n");
    }

    /**
     * Regroups SlotUtil rows into one TdrSlotModels row per operator, followed by a blank row and
     * a TTL row carrying the totals. Rows for one operator must be adjacent, since each operator
     * is compared only with the previous row. An empty list returns an empty model with no TTL
     * row.
     */
    private CodeModels changeSlotModel(ArrayList md, String pol) {

        CodeModels ms = new CodeModels();
        SlotUtil su = new SlotUtil();
        TdrSlotModels ts = new TdrSlotModels();

        String oper1 = "";
        String oper2 = "";
        int fQty = 0, eQty = 0, aQty = 0, tQty = 0;
        float fWgt = 0, eWgt = 0, tWgt = 0;
        int addSlot;

        for (int i = 0; i < md.size(); i++) {
            su = (SlotUtil) md.get(i);
            oper1 = su.getOper().toString();
            // A change of operator closes the row being built: its figures join the running totals
            // and the row is added before a new one starts. The empty oper2 check keeps the first
            // input row from closing an empty row.
            if (!oper1.equals(oper2) && !"".equals(oper2)) {
                fQty += ts.fQty;
                eQty += ts.eQty;
                aQty += ts.aQty;
                fWgt += ts.fWgt;
                eWgt += ts.eWgt;
                tQty += ts.tQty;
                tWgt += ts.tWgt;
                ms.addChild(ts);
                ts = new TdrSlotModels();
            }
            ts.oper = su.getOper();
            // Extra slots for over-dimension containers loaded at pol are added once per operator,
            // on its first row, to both the additional count and the total count.
            if (!(oper1.equals(oper2))) {
                addSlot = getVoidStPol(pol, oper1);
                ts.aQty += addSlot;
                ts.tQty += addSlot;
            }

            // An F or E row sets that type's quantity and weight and adds them to the row total;
            // rows of any other type are ignored.
            if ("F".equals(su.getType())) {
                ts.fQty = su.getSlotQty();
                ts.fWgt = su.getSlotWgt();
                ts.tQty += su.getSlotQty();
                ts.tWgt += su.getSlotWgt();

            } else if ("E".equals(su.getType())) {
                ts.eQty = su.getSlotQty();
                ts.eWgt = su.getSlotWgt();
                ts.tQty += su.getSlotQty();
                ts.tWgt += su.getSlotWgt();
            }

            oper2 = su.getOper().toString();
        }

        // After the loop the last operator's row is still open, so it is closed here. The check
        // skips this step, and the blank and TTL rows, for an empty list.
        if (!("".equals(oper2))) {
            fQty += ts.fQty;
            eQty += ts.eQty;
            aQty += ts.aQty;
            fWgt += ts.fWgt;
            eWgt += ts.eWgt;
            tQty += ts.tQty;
            tWgt += ts.tWgt;
            ms.addChild(ts);

            ts = new TdrSlotModels();

            // The empty row sits second to last, and the table writers skip index size-2, so it
            // never prints as a column.
            ts = new TdrSlotModels();
            ms.addChild(ts);

            ts = new TdrSlotModels();
            ts.oper = "TTL";
            ts.fQty = fQty;
            ts.eQty = eQty;
            ts.aQty = aQty;
            ts.tQty = tQty;
            ts.fWgt = fWgt;
            ts.eWgt = eWgt;
            ms.addChild(ts);
        }

        return ms;
    }

    /**
     * Groups SlotUtil rows per operator in the same way, but works out the additional slots when a
     * row is closed. These are awkward and break-bulk slots from TrdrModels.rdrAk and rdrBb, plus
     * extra high-cube and 45-foot slots from the allocation rules in getAddSlot45HC.
     */
    private CodeModels changeSlotModel(ArrayList md) {

        CodeModels ms = new CodeModels();
        SlotUtil su = new SlotUtil();
        TdrSlotModels ts = new TdrSlotModels();

        String oper1 = "";
        String oper2 = "";
        int fQty = 0, eQty = 0, aQty = 0, tQty = 0, hlQty = 0;
        float fWgt = 0, eWgt = 0, tWgt = 0;

        for (int i = 0; i < md.size(); i++) {
            su = (SlotUtil) md.get(i);
            oper1 = su.getOper().toString();
            if (!oper1.equals(oper2) && !"".equals(oper2)) {

                // oper2 is used because the row being closed belongs to the previous operator, not
                // to the one just read.
                ts.aQty = getAkSlot(oper2) + getBbSlot(oper2);
                // Before this call hcQty and h4Qty hold the high-cube and 45-foot counts gathered
                // from the rows. Afterwards hcQty holds the extra slots those units need, and that
                // is what goes into the row total.
                ts.hcQty = getAddSlot45HC(oper2, ts.hcQty, ts.h4Qty);

                ts.tQty = ts.tQty + ts.aQty + ts.hcQty;

                fQty += ts.fQty;
                eQty += ts.eQty;
                aQty += ts.aQty;
                hlQty = hlQty + ts.h4Qty + ts.hcQty;
                fWgt += ts.fWgt;
                eWgt += ts.eWgt;
                tQty += ts.tQty;
                tWgt += ts.tWgt;
                ms.addChild(ts);
                ts = new TdrSlotModels();
            }
            ts.oper = su.getOper();
            // F and E rows each set their own quantity and weight, but both add to the high-cube
            // and 45-foot counts, which therefore sum over both types.
            if ("F".equals(su.getType())) {
                ts.fQty = su.getSlotQty();
                ts.fWgt = su.getSlotWgt();
                ts.h4Qty += su.getSlot45();
                ts.hcQty += su.getSlotHc();
            } else if ("E".equals(su.getType())) {
                ts.eQty = su.getSlotQty();
                ts.eWgt = su.getSlotWgt();
                ts.h4Qty += su.getSlot45();
                ts.hcQty += su.getSlotHc();
            }
            // The total quantity and weight grow for every row, including types other than F and
            // E.
            ts.tQty += su.getSlotQty();
            ts.tWgt += su.getSlotWgt();

            oper2 = su.getOper().toString();
        }

        if (!("".equals(oper2))) {

            ts.aQty = getAkSlot(oper2) + getBbSlot(oper2);
            ts.hcQty = getAddSlot45HC(oper2, ts.hcQty, ts.h4Qty);

            ts.tQty = ts.tQty + ts.aQty + ts.hcQty;

            fQty += ts.fQty;
            eQty += ts.eQty;
            aQty += ts.aQty;
            hlQty = hlQty + ts.h4Qty + ts.hcQty;
            fWgt += ts.fWgt;
            eWgt += ts.eWgt;
            tQty += ts.tQty;
            tWgt += ts.tWgt;
            ms.addChild(ts);

            ts = new TdrSlotModels();

            ts = new TdrSlotModels();
            ms.addChild(ts);

            ts = new TdrSlotModels();
            ts.oper = "TTL";
            ts.fQty = fQty;
            ts.eQty = eQty;
            ts.aQty = aQty;
            ts.tQty = tQty;
            ts.fWgt = fWgt;
            ts.eWgt = eWgt;
            ms.addChild(ts);
        }

        return ms;
    }

    /**
     * Sums the slot values of awkward entries in TrdrModels.rdrAk that belong to oper. Empty slot
     * values are skipped, and non-numeric ones throw NumberFormatException.
     */
    private int getAkSlot(String oper) {
        int slot = 0;
        for (int i = 0; i < TrdrModels.rdrAk.size(); i++) {
            TrdrVoid ak = (TrdrVoid) TrdrModels.rdrAk.get(i);
            if (ak.getOper().equals(oper)) {
                if (!StringUtils.isEmpty(ak.getSlot())) {
                    slot += Integer.parseInt(ak.getSlot());
                }
            }
        }
        return slot;
    }

    /**
     * Same sum over the break-bulk entries in TrdrModels.rdrBb.
     */
    private int getBbSlot(String oper) {
        int slot = 0;
        for (int i = 0; i < TrdrModels.rdrBb.size(); i++) {
            TrdrVoidWork bb = (TrdrVoidWork) TrdrModels.rdrBb.get(i);
            if (bb.getOper().equals(oper)) {
                if (!StringUtils.isEmpty(bb.getSlot())) {
                    slot += Integer.parseInt(bb.getSlot());
                }
            }
        }
        return slot;
    }

    /**
     * Works out extra slots for high-cube and 45-foot units from the first BSA allocation in
     * TrdrModels.rdrBsa for oper. The break stops at that entry, and no matching entry, or no
     * units, gives 0.
     */
    private int getAddSlot45HC(String oper, int qHc, int q45) {
        int slot = 0;
        int a, b;

        if (qHc < 1 && q45 < 1) {
            return slot;
        } else {
            for (int i = 0; i < TrdrModels.rdrBsa.size(); i++) {
                BsaAllocation bsa = (BsaAllocation) TrdrModels.rdrBsa.get(i);
                if (!bsa.getOperator().equals(oper)) {
                    continue;
                }

                // Only high-cube units beyond the allocated quantity cost extra: the excess times
                // (rate minus 1) times 2, rounded. Example: qHc 10, allocated 6 and rate 1.5 give
                // an excess of 4 and (4 × 1.5 − 4) × 2 = 4 slots.
                if (qHc > 0 && !StringUtils.isEmpty(bsa.getQtyHc()) && !StringUtils.isEmpty(bsa.getRateHc())) {
                    if (Integer.parseInt(bsa.getQtyHc()) < qHc) {
                        // This line sets the result, and the 45-foot charge below adds to it.
                        slot = Math.round(((qHc - Integer.parseInt(bsa.getQtyHc())) * Float.parseFloat(bsa.getRateHc()) - (qHc - Integer.parseInt(bsa.getQtyHc()))) * 2);
                    }
                }

                // 45-foot units within the allocation use the under rate and the excess uses the
                // over rate, each charged (rate − 1) × 2 per unit. Example: q45 5, allocated 3,
                // rates 1.2 and 1.5 give (3.6 − 3) × 2 + (3 − 2) × 2 = 3.2, rounded to 3. Both
                // 45-foot rates must parse as numbers whenever the allocated quantity is positive.
                if (q45 > 0 && !StringUtils.isEmpty(bsa.getQty45())) {
                    if (Integer.parseInt(bsa.getQty45()) > 0) {
                        a = q45;
                        b = 0;
                        if (Integer.parseInt(bsa.getQty45()) < q45) {
                            a = Integer.parseInt(bsa.getQty45());
                            b = q45 - Integer.parseInt(bsa.getQty45());
                        }

                        slot += Math.round((a * Float.parseFloat(bsa.getRateUnder45()) - a) * 2 + (b * Float.parseFloat(bsa.getRateOver45()) - b) * 2);
                    }
                }
                break;
            }
        }
        return slot;
    }

    /**
     * Prints a slot table with one column per operator plus TTL, taken from a model built by
     * changeSlotModel2, and skips the blank separator at index size-2. The Hashtable keeps a
     * running sum per printed column, keyed by column number, so the SUB TOTAL row shows full plus
     * empty plus additional for each column.
     */
    private void getTableSlotUtil(CodeModels md, String title) {
        TdrSlotModels tm = new TdrSlotModels();

        Hashtable ht = new Hashtable();
        int no = 0, ttl = 0;

        strBuf.append(getFieldBlank(27));
        for (int i = 0; i < md.getSize(); i++) {
            if (i != md.getSize() - 2) {
                tm = (TdrSlotModels) md.getArrayList().get(i);
                // Operator headings and values each take 6 characters, so each value lines up
                // under its operator.
                strBuf.append(getFieldValue(tm.oper, 3, 3));
            }
        }
        strBuf.append("\r\n");
        strBuf.append(getFieldBlank(6));
        strBuf.append(title + " TRADE CARGO(FUL)");
        for (int i = 0; i < md.getSize(); i++) {
            if (i != md.getSize() - 2) {
                tm = (TdrSlotModels) md.getArrayList().get(i);
                strBuf.append(getFieldValue(String.valueOf(tm.fQty), 4, 2));
                // The full quantity seeds each column's running sum, and the later rows parse it
                // back and add to it.
                ht.put(no, String.valueOf(tm.fQty));
                no++;
            }
        }
        strBuf.append("\r\n");
        no = 0;

        strBuf.append(getFieldBlank(6));
        strBuf.append(title + " TRADE CARGO(MTY)");
        for (int i = 0; i < md.getSize(); i++) {
            if (i != md.getSize() - 2) {
                tm = (TdrSlotModels) md.getArrayList().get(i);
                strBuf.append(getFieldValue(String.valueOf(tm.eQty), 4, 2));
                ttl = Integer.parseInt((String) ht.get(no)) + tm.eQty;
                ht.put(no, String.valueOf(ttl));
                no++;
            }
        }
        strBuf.append("\r\n");
        no = 0;

        strBuf.append(getFieldBlank(6));
        strBuf.append("ADDITIONAL SLOT");
        strBuf.append(getFieldBlank(7));
        for (int i = 0; i < md.getSize(); i++) {
            if (i != md.getSize() - 2) {
                tm = (TdrSlotModels) md.getArrayList().get(i);
                strBuf.append(getFieldValue(String.valueOf(tm.aQty), 4, 2));
                ttl = Integer.parseInt((String) ht.get(no)) + tm.aQty;
                ht.put(no, String.valueOf(ttl));
                no++;
            }
        }
        strBuf.append("\r\n");

        // The rule has 27 + 6 × (size − 1) dashes after 6 blanks. Example: two operators give size
        // 4 and 27 + 18 = 45 dashes. An empty model prints 22 dashes.
        if (md.getSize() > 1) {
            strBuf.append(getFieldLine(27 + 6 * (md.getSize() - 1), 6)).append("\r\n");
        } else {
            strBuf.append(getFieldLine(22, 6)).append("\r\n");
        }
        strBuf.append(getFieldBlank(6));
        strBuf.append("SUB TOTAL");
        strBuf.append(getFieldBlank(12));
        // Column numbers run from 0 without gaps, so reading keys 0 to ht.size() − 1 returns the
        // sums in print order.
        for (int i = 0; i < ht.size(); i++) {
            strBuf.append(getFieldValue((String) ht.get(i), 4, 2));
        }
        strBuf.append("\r\n");

    }

    /**
     * Same layout for weights. Values are formatted with #.# in 9-character columns, and there is
     * no additional-slot row, so the sub total is full plus empty weight.
     */
    private void getTableWeightUtil(CodeModels md, String title) {
        DecimalFormat df = new DecimalFormat("#.#");
        TdrSlotModels tm = new TdrSlotModels();

        Hashtable ht = new Hashtable();
        int no = 0;
        float ttl = 0;

        strBuf.append(getFieldBlank(27));
        for (int i = 0; i < md.getSize(); i++) {
            if (i != md.getSize() - 2) {
                tm = (TdrSlotModels) md.getArrayList().get(i);
                strBuf.append(getFieldValue(tm.oper, 3, 6));
            }
        }
        strBuf.append("\r\n");
        strBuf.append(getFieldBlank(6));
        strBuf.append(title + " TRADE CARGO(FUL)");
        for (int i = 0; i < md.getSize(); i++) {
            if (i != md.getSize() - 2) {
                tm = (TdrSlotModels) md.getArrayList().get(i);
                strBuf.append(getFieldValue(df.format(tm.fWgt), 7, 2));
                ht.put(no, df.format(tm.fWgt));
                no++;
            }
        }
        strBuf.append("\r\n");
        no = 0;

        strBuf.append(getFieldBlank(6));
        strBuf.append(title + " TRADE CARGO(MTY)");
        for (int i = 0; i < md.getSize(); i++) {
            if (i != md.getSize() - 2) {
                tm = (TdrSlotModels) md.getArrayList().get(i);
                strBuf.append(getFieldValue(df.format(tm.eWgt), 7, 2));
                // The running sum is parsed back from the formatted text, so it starts from the
                // rounded full weight. The default locale must write '.' as the decimal separator
                // for Float.parseFloat to read it. Example: full 1234.56 is stored as 1234.6, and
                // adding empty 10.0 gives 1244.6.
                ttl = Float.parseFloat((String) ht.get(no)) + tm.eWgt;
                ht.put(no, df.format(ttl));
                no++;
            }
        }
        strBuf.append("\r\n");

        if (md.getSize() > 1) {
            // Same rule length as in the slot table, but with 9 characters per extra column.
            strBuf.append(getFieldLine(27 + 9 * (md.getSize() - 1), 6)).append("\r\n");
        } else {
            strBuf.append(getFieldLine(22, 6)).append("\r\n");
        }
        strBuf.append(getFieldBlank(6));
        strBuf.append("SUB TOTAL");
        strBuf.append(getFieldBlank(12));
        for (int i = 0; i < ht.size(); i++) {
            strBuf.append(getFieldValue((String) ht.get(i), 7, 2));
        }
        strBuf.append("\r\n");

    }

    /**
     * Prints summary rows from TdrSumModels: counts for 20, 2h, 40, 4h and 45 plus the sum of the
     * dw and dx fields, for full, empty, reefer and total, then the matching weights. Rows with an
     * empty operator are skipped, and the TTL row is framed by 150-dash rules.
     */
    private void setTdrSum(CodeModels md) {
        DecimalFormat df = new DecimalFormat("#.#");
        TdrSumModels tm;
        for (int i = 0; i < md.getSize(); i++) {

            tm = (TdrSumModels) md.getArrayList().get(i);
            if (!StringUtils.isEmpty(tm.oper)) {

                if ("TTL".equals(tm.oper)) {
                    strBuf.append(getFieldLine(150, 6)).append("\r\n");
                }

                strBuf.append(getFieldBlank(6));
                strBuf.append(tm.oper);
                // The first count takes 7 characters to leave room after the operator, and the
                // first count of each later group takes 5 to separate the groups.
                strBuf.append(getFieldValue(String.valueOf(tm.f20), 4, 3));
                strBuf.append(getFieldValue(String.valueOf(tm.f2h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.f40), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.f4h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.f45), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.fdw + tm.fdx), 4, 0));

                strBuf.append(getFieldValue(String.valueOf(tm.e20), 4, 1));
                strBuf.append(getFieldValue(String.valueOf(tm.e2h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.e40), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.e4h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.e45), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.edw + tm.edx), 4, 0));

                strBuf.append(getFieldValue(String.valueOf(tm.r20), 4, 1));
                strBuf.append(getFieldValue(String.valueOf(tm.r2h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.r40), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.r4h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.r45), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.rdw + tm.rdx), 4, 0));

                strBuf.append(getFieldValue(String.valueOf(tm.t20), 4, 1));
                strBuf.append(getFieldValue(String.valueOf(tm.t2h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.t40), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.t4h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.t45), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.tdw + tm.tdx), 4, 0));

                // Weights use #.# and take 7 characters each.
                strBuf.append(getFieldValue(df.format(tm.w20), 7, 0));
                strBuf.append(getFieldValue(df.format(tm.w2h), 7, 0));
                strBuf.append(getFieldValue(df.format(tm.w40), 7, 0));
                strBuf.append(getFieldValue(df.format(tm.w4h), 7, 0));
                strBuf.append(getFieldValue(df.format(tm.w45), 7, 0));
                strBuf.append(getFieldValue(df.format(tm.wdw + tm.wdx), 7, 0)).append("\r\n");

                if ("TTL".equals(tm.oper)) {
                    strBuf.append(getFieldLine(150, 6)).append("\r\n");
                }
            }

        }
    }

    /**
     * Prints outbound summary rows grouped by operator and POD. Only the first row of an operator
     * shows operator/POD; later rows show four blanks and the POD. A TTL or TOTAL row resets
     * operView, so the next row names its operator again.
     */
    private void setTdrSum2(CodeModels md) {
        DecimalFormat df = new DecimalFormat("#.#");
        TdrSumModels tm;
        boolean operView = true;
        for (int i = 0; i < md.getSize(); i++) {

            tm = (TdrSumModels) md.getArrayList().get(i);
            if (!StringUtils.isEmpty(tm.oper)) {

                // Every printed row starts with 6 blanks. For TTL these come before the rule, so
                // its 150 dashes start at column 6, and the label is then indented again on its
                // own line.
                strBuf.append(getFieldBlank(6));

                if ("TTL".equals(tm.oper)) {
                    strBuf.append(getFieldLine(150, 0)).append("\r\n");
                    strBuf.append(getFieldBlank(6));
                    strBuf.append(tm.oper);
                    strBuf.append(getFieldBlank(6));
                    operView = true;
                } else if ("TOTAL".equals(tm.oper)) {
                    strBuf.append(tm.oper);
                    strBuf.append(getFieldBlank(4));
                    operView = true;
                } else if (operView) {
                    strBuf.append(tm.oper + "/" + tm.pod);
                    operView = false;
                } else {
                    strBuf.append(getFieldBlank(4));
                    strBuf.append(tm.pod);
                }

                strBuf.append(getFieldValue(String.valueOf(tm.f20), 3, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.f2h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.f40), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.f4h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.f45), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.fdw + tm.fdx), 4, 0));

                strBuf.append(getFieldValue(String.valueOf(tm.e20), 4, 1));
                strBuf.append(getFieldValue(String.valueOf(tm.e2h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.e40), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.e4h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.e45), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.edw + tm.edx), 4, 0));

                strBuf.append(getFieldValue(String.valueOf(tm.r20), 4, 1));
                strBuf.append(getFieldValue(String.valueOf(tm.r2h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.r40), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.r4h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.r45), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.rdw + tm.rdx), 4, 0));

                strBuf.append(getFieldValue(String.valueOf(tm.t20), 4, 1));
                strBuf.append(getFieldValue(String.valueOf(tm.t2h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.t40), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.t4h), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.t45), 4, 0));
                strBuf.append(getFieldValue(String.valueOf(tm.tdw + tm.tdx), 4, 0));

                strBuf.append(getFieldValue(df.format(tm.w20), 7, 0));
                strBuf.append(getFieldValue(df.format(tm.w2h), 7, 0));
                strBuf.append(getFieldValue(df.format(tm.w40), 7, 0));
                strBuf.append(getFieldValue(df.format(tm.w4h), 7, 0));
                strBuf.append(getFieldValue(df.format(tm.w45), 7, 0));
                strBuf.append(getFieldValue(df.format(tm.wdw + tm.wdx), 7, 0)).append("\r\n");

                // TTL and TOTAL rows are followed by a 150-dash rule indented by 6, which closes
                // the operator's group.
                if ("TTL".equals(tm.oper) || "TOTAL".equals(tm.oper)) {
                    strBuf.append(getFieldLine(150, 6)).append("\r\n");
                }
            }

        }
    }

    /**
     * Regroups TrdrSummary rows into one TdrSlotModels row per operator, followed by a blank row
     * and a TTL row, for the slot and weight tables. Rows for an operator must be adjacent, and an
     * empty list gives an empty model with no TTL row.
     */
    private CodeModels changeSlotModel2(ArrayList md) {

        CodeModels ms = new CodeModels();
        TrdrSummary su = new TrdrSummary();
        TdrSlotModels ts = new TdrSlotModels();

        String oper1 = "";
        String oper2 = "";
        String pod1 = "";
        String pod2 = "";
        int fQty = 0, eQty = 0, aQty = 0, tQty = 0;
        float fWgt = 0, eWgt = 0, tWgt = 0;
        int addSlot;

        for (int i = 0; i < md.size(); i++) {
            su = (TrdrSummary) md.get(i);
            oper1 = su.getOper().toString();
            pod1 = su.getPod();
            if (!oper1.equals(oper2) && !"".equals(oper2)) {
                fQty += ts.fQty;
                eQty += ts.eQty;
                aQty += ts.aQty;
                fWgt += ts.fWgt;
                eWgt += ts.eWgt;
                tQty += ts.tQty;
                tWgt += ts.tWgt;
                ms.addChild(ts);
                ts = new TdrSlotModels();
            }
            ts.oper = su.getOper();
            // Extra slots from getVoidSt are added whenever the operator or POD changes, so each
            // operator-POD run adds its count once. A POD that appears again later for the same
            // operator adds it again.
            if (!(oper1.equals(oper2)) || !(pod1.equals(pod2))) {
                addSlot = getVoidSt(oper1, pod1);
                ts.aQty += addSlot;
                ts.tQty += addSlot;
            }

            // F and R rows feed the full figures and E rows the empty figures, and all three add
            // to the row total; other types are ignored.
            if ("F".equals(su.getType())) {
                ts.fQty += su.getQty();
                ts.fWgt += su.getWgt();
                ts.tQty += su.getQty();
                ts.tWgt += su.getWgt();

            } else if ("E".equals(su.getType())) {
                ts.eQty += su.getQty();
                ts.eWgt += su.getWgt();
                ts.tQty += su.getQty();
                ts.tWgt += su.getWgt();
            } else if ("R".equals(su.getType())) {
                // reefer는 F로 계산함.
                ts.fQty += su.getQty();
                ts.fWgt += su.getWgt();
                ts.tQty += su.getQty();
                ts.tWgt += su.getWgt();
            }

            oper2 = su.getOper().toString();
            pod2 = su.getPod();
        }

        // Closes the last operator's row, then adds the blank row the table writers skip and the
        // TTL row with the totals. All three steps are skipped for an empty list.
        if (!("".equals(oper2))) {
            fQty += ts.fQty;
            eQty += ts.eQty;
            aQty += ts.aQty;
            fWgt += ts.fWgt;
            eWgt += ts.eWgt;
            tQty += ts.tQty;
            tWgt += ts.tWgt;
            ms.addChild(ts);

            ts = new TdrSlotModels();

            ts = new TdrSlotModels();
            ms.addChild(ts);

            ts = new TdrSlotModels();
            ts.oper = "TTL";
            ts.fQty = fQty;
            ts.eQty = eQty;
            ts.aQty = aQty;
            ts.tQty = tQty;
            ts.fWgt = fWgt;
            ts.eWgt = eWgt;
            ms.addChild(ts);
        }

        return ms;
    }

    /**
     * Sums extra slots for containers in TrdrModels.tdrOutVoidSt with the given operator and POD.
     * A stored over_acutal above 0 is used as it is. Otherwise getAddSlot computes the slots,
     * which are stored back on the container in that shared list, so later calls read the stored
     * value.
     */
    private int getVoidSt(String oper, String pod) {
        ArrayList list = TrdrModels.tdrOutVoidSt;
        VContainer cntr = new VContainer();
        int value = 0;
        int slot = 0;

        for (int i = 0; i < list.size(); i++) {
            cntr = (VContainer) list.get(i);
            if (cntr.getOperator().equals(oper) && cntr.getPod().equals(pod)) {
                if (!StringUtils.isEmpty(cntr.getOver_acutal()) && Integer.parseInt(cntr.getOver_acutal()) > 0) {
                    value += Integer.parseInt(cntr.getOver_acutal());
                } else {
                    // A computed 0 is stored as 0, which fails the positive test, so that
                    // container is recomputed on every call.
                    slot = Integer.parseInt(getAddSlot(cntr));
                    value += slot;
                    cntr.setOver_acutal(String.valueOf(slot));
                }
            }
        }
        return value;
    }

    /**
     * Computes the extra slots an over-dimension container takes beyond its own. x combines
     * over_slots and over_slotp, y comes from over_sloth, and z combines over_slotf and
     * over_slota. The footprint multiplies (value + 1) over the non-zero dimensions, is doubled in
     * some cases for sizes other than 2, and then has the container's own 1 or 2 slots subtracted.
     */
    private String getAddSlot(VContainer cntr) {
        int slot = 1;
        int x = 0, y = 0, z = 0;

        if (!StringUtils.isEmpty(cntr.getOver_slots()) && !StringUtils.isEmpty(cntr.getOver_slotp())) {
            x = Integer.parseInt(cntr.getOver_slots()) + Integer.parseInt(cntr.getOver_slotp());
        } else if (!StringUtils.isEmpty(cntr.getOver_slots())) {
            x = Integer.parseInt(cntr.getOver_slots());
        } else if (!StringUtils.isEmpty(cntr.getOver_slotp())) {
            x = Integer.parseInt(cntr.getOver_slotp());
        }

        if (!StringUtils.isEmpty(cntr.getOver_sloth())) {
            y = Integer.parseInt(cntr.getOver_sloth());
        }

        if (!StringUtils.isEmpty(cntr.getOver_slotf()) && !StringUtils.isEmpty(cntr.getOver_slota())) {
            z = Integer.parseInt(cntr.getOver_slotf()) + Integer.parseInt(cntr.getOver_slota());
        } else if (!StringUtils.isEmpty(cntr.getOver_slotf())) {
            z = Integer.parseInt(cntr.getOver_slotf());
        } else if (!StringUtils.isEmpty(cntr.getOver_slota())) {
            z = Integer.parseInt(cntr.getOver_slota());
        }

        // Branch order matters: all three dimensions first, then the pairs x-y, x-z and y-z, then
        // a single dimension. Only the x-y pair and the single-dimension case double the count for
        // sizes other than 2.
        if (x * y * z > 0) {
            slot = (x + 1) * (y + 1) * (z + 1);
        } else if ((x * y) > 0) {
            slot = (x + 1) * (y + 1);
            if (!"2".equals(cntr.getSize())) {
                slot *= 2;
            }
        } else if ((x * z) > 0) {
            slot = (x + 1) * (z + 1);
        } else if ((y * z) > 0) {
            slot = (y + 1) * (z + 1);
        } else if ((x + y + z) > 0) {
            slot = (x + y + z + 1);
            if (!"2".equals(cntr.getSize())) {
                slot *= 2;
            }
        }

        // Size 2 gives back 1 slot and other sizes give back 2, floored at 0. Examples: size 2
        // with x 1 and y 1 gives 2 × 2 − 1 = 3; size 4 with only x 1 gives (1 + 1) × 2 − 2 = 2; no
        // over values give 0 for either size.
        if (!("2".equals(cntr.getSize()))) {
            slot = slot - 2;
            if (slot < 0) {
                slot = 0;
            }
        } else {
            slot -= 1;
        }
        return String.valueOf(slot);
    }

    /**
     * Sums extra slots for containers in TrdrModels.tdrOutVoidSt loaded at pol for oper. Unlike
     * getVoidSt, it always recomputes them with getAddSlot and neither reads nor writes
     * over_acutal.
     */
    private int getVoidStPol(String pol, String oper) {
        ArrayList list = TrdrModels.tdrOutVoidSt;
        VContainer cntr = new VContainer();
        int value = 0;
        for (int i = 0; i < list.size(); i++) {
            cntr = (VContainer) list.get(i);

            if (cntr.getPol().equals(pol) && cntr.getOperator().equals(oper)) {
                value += Integer.parseInt(getAddSlot(cntr));
            }
        }
        return value;
    }

    /**
     * Writes only the section 7 heading and a blank line.
     */
    public void setTdrVoidSummary(ArrayList tdrOutVoidSt) {

        strBuf.append("7. ADDITIONAL SLOTS USED BY BREAK BULK/AWKWARD CARGO SUMMARY (TEU)").append("\r\n");
        strBuf.append("\r\n");
    }
}
