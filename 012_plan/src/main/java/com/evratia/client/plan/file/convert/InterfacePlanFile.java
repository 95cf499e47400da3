/*
 * Builds fixed-width stowage text files in three layouts, named by method as 5.2, 5.5 and 6.x,
 * from the containers that ContainerManager returns for the current vessel schedule. Each writer
 * reads the schedule from OasisDataManager and returns without writing when the schedule has no
 * voyage number. It fills one StringBuffer per section, can skip containers of other operators,
 * and prints the sections in a fixed order, each line ending in CRLF. fullWithItem cuts or pads
 * every field, so most lines are 148, 158 or 198 characters wide. The 6.x writer also adds IMDG
 * and VGM sections and writes through a temporary file that it then copies to the requested path.
 */
package com.evratia.client.plan.file.convert;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.DateUtil;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.convert.LocalFileConverter;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Holds no instance state: every method is static and the logger is the only field, so calls share
 * nothing except what ContainerManager and OasisDataManager hold.
 */
public class InterfacePlanFile {
    /**
     * Receives write and copy failures and, in the 6.x writer, debug traces that include each
     * container key.
     */
    private static Logger log = Logger.getLogger(InterfacePlanFile.class);

    /**
     * Writes the 5.2 layout to path. type selects the container table that ContainerManager
     * returns. A non-empty operator keeps only containers whose operator equals it. convertHI
     * turns an hi1 value of exactly PCOD into OD. Port codes in the header and details drop their
     * first two characters.
     */
    public static void saveToASC_52(String path, boolean includeWgt,
            boolean convertHI, String operator, String type) {
        VslSchedule skd = OasisDataManager.getIndicator();
        // A schedule without a voyage number ends the call before the output stream is opened, so
        // any file already at path is left as it was.
        if (skd.getVoyNo() == null) {
            return;
        }
        StringBuffer headerData = new StringBuffer(150);
        StringBuffer headerData2 = new StringBuffer(150);

        StringBuffer detailData = new StringBuffer(150);
        StringBuffer remarkData = new StringBuffer(150);

        // Remark numbers start at 1. Each one is written both into the detail record and beside
        // the text in the remark section. Numbering stops at 999 because the field is three digits
        // wide.
        int remarkCount = 1;
        // Title line of the remark section, padded to 148 characters, the same width as a detail
        // record.
        remarkData.append(fullWithItem("***Refer to the following remark.", 150
                - 2, " ", 0));
        remarkData.append("\r\n");

        // Records follow the Hashtable's key-set order, which is not sorted, so the file is not
        // ordered by stow position or container number.
        Hashtable temp = ContainerManager.getCurrentContainers(type);
        Iterator ir = temp.keySet().iterator();
        headerData.append("$$$").append("/");
        headerData.append(skd.getVslCode()).append("/");
        headerData.append(fullWithItem(skd.getPort(), 20, " ", 0)).append("/");

        headerData.append(skd.getVslCode());
        // A voyage longer than three characters keeps its last three, e.g. "2045" becomes "045".
        // It is written directly after the vessel code and is followed by the direction.
        headerData.append(fullWithItem(alignString(skd.getVoyNo(), 3, 2), 3,
                "0", 0));
        headerData.append(skd.getDirection()).append("/");

        // write user
        String userName = "System";
        // The user field is the literal System, padded to 12 characters.
        headerData.append(fullWithItem(userName, 12, " ", 0)).append("/POL:");

        // substring(2) drops the first two characters of the schedule port, so the port must be at
        // least two characters long. A five-character port keeps its last three.
        headerData.append(
                fullWithItem(skd.getPort().substring(2), 3, " ", 0)).append(
                "/");
        // Only characters three to eight of DateUtil.formatOP's output for the current moment are
        // kept.
        headerData.append(
                fullWithItem(
                        DateUtil.formatOP(new Date()).substring(2), 6, " ", 0))
                .append("/RECORD=");
        // RECORD= holds the size of the whole container table, right-aligned with zeros, e.g. 37
        // gives "0037". The size is taken before the operator filter runs, so it also counts
        // containers the loop skips.
        headerData.append(
                fullWithItem(Integer.toString(temp.size()), 4, "0", 2)).append(
                "/");
        // Blank trailing fields complete the fixed header tail.
        headerData.append(fullWithItem("", 10, " ", 0)).append("/");
        headerData.append(fullWithItem("", 4, " ", 0));
        headerData.append(fullWithItem("", 1, " ", 0)).append("/");
        headerData.append(fullWithItem("", 52, " ", 0));
        headerData.append("\r\n");

        // Second header line: the fixed label, the schedule port in a 110-character field and 20
        // blanks, 148 characters in all.
        headerData2.append("$$$/PORT ROTATION").append("/");
        headerData2.append(fullWithItem(skd.getPort(), 110, " ", 0));
        headerData2.append(fullWithItem("", 20, " ", 0));
        headerData2.append("\r\n");

        String key = "";
        VContainer ocntr = null;
        // Each pass appends one 148-character record, or nothing when the operator filter skips
        // the container.
        while (ir.hasNext()) {
            key = ir.next().toString();
            ocntr = (VContainer) temp.get(key);

            // With an empty operator every container is exported. Otherwise only an exact match on
            // getOperator passes.
            if (!StringUtils.isEmpty(operator)) {
                if (!operator.equals(ocntr.getOperator())) {
                    continue;
                }
            }

            // Dashes are removed from the stow position before it is fitted to six characters.
            detailData
                    .append(fullWithItem(ocntr.stow_position.replaceAll("-", ""),
                            6, " ", 0));

            detailData.append(fullWithItem(ocntr.container_no, 11, " ", 0));
            detailData.append(fullWithItem(ocntr.operator, 3, " ", 0));

            // Outside stand-alone mode, a container number accepted by SztpConverter.checkR9 is
            // rewritten in place. sztp becomes R9, the type becomes CNTR_REEFER, and sztp_iso is
            // derived from SIZE_40, SIZE_HIGH and CNTR_REEFER. The object lives in the shared
            // table, so the change outlasts the export, and it happens before the size-type field
            // below reads sztp.
            if (!OasisDataManager.isBStandAlone()
                    && SztpConverter.checkR9(ocntr.container_no)) {
                ocntr.setSztp("R9");
                ocntr.setCntr_type(CntrProperty.CNTR_REEFER);
                ocntr.setSztp_iso(SztpConverter.convertSztpIso(
                        CntrProperty.SIZE_40, CntrProperty.SIZE_HIGH,
                        CntrProperty.CNTR_REEFER));
            }

            detailData.append(fullWithItem(ocntr.por, 5, " ", 0));

            // A port shorter than two characters becomes three blanks. Otherwise its first two
            // characters are dropped and the rest is cut to three, so "ABCDE" gives "CDE".
            String port = ocntr.pol.length() < 2 ? "   " : ocntr.pol
                    .substring(2);
            detailData.append(fullWithItem(port, 3, " ", 0));

            port = ocntr.pod.length() < 2 ? "   " : ocntr.pod.substring(2);
            detailData.append(fullWithItem(port, 3, " ", 0));

            port = ocntr.pod2.length() < 2 ? "   " : ocntr.pod2.substring(2);
            detailData.append(fullWithItem(port, 3, " ", 0));

            port = ocntr.fpod.length() < 2 ? "   " : ocntr.fpod.substring(2);
            detailData.append(fullWithItem(port, 3, " ", 0));

            detailData.append(fullWithItem(ocntr.fdest, 5, " ", 0));

            // The size-type is translated by DataHelper.getMappedPrivateSzTp before it fills four
            // characters.
            String sztp = DataHelper.getMappedPrivateSzTp(ocntr.sztp);
            detailData.append(fullWithItem(sztp, 4, " ", 0));

            // Weight is multiplied by ten, truncated to an int and right-aligned in three
            // zero-filled characters: 24.5 gives "245" and 5.0 gives "050". From 100.0 upward the
            // value has four digits, and fullWithItem keeps only the first three.
            detailData.append(fullWithItem(Integer
                    .toString((int) (ocntr.weight * 10.0f)), 3, "0", 2));

            detailData.append(fullWithItem(ocntr.fe, 1, " ", 0));
            detailData.append(fullWithItem(ocntr.delivery, 1, " ", 0));

            // The special code takes priority. Only when it is empty does a non-normal cargo_type
            // fill the two-character field, and a normal cargo with no special code leaves the
            // field blank.
            String cargo = ocntr.special;
            if (cargo.length() <= 0) {
                if (!ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {
                    cargo = ocntr.cargo_type;
                }
            }
            detailData.append(fullWithItem(cargo, 2, " ", 0));
            // getTempFormat fits the temperature into four characters while keeping a trailing
            // unit letter, and the result is right-aligned.
            detailData.append(fullWithItem(getTempFormat(ocntr.temp, 4), 4, " ", 2));

            // A class with a dot after its first character is split on dots and its first two
            // parts are joined, so "3.1" becomes "31". A class without such a dot is kept whole,
            // and the dot removal below handles the rest, so ".5" becomes "5".
            String imdg = ocntr.imdg;
            if (imdg.length() > 0) {
                String str[] = { "", "" };
                if (imdg.lastIndexOf(".") > 0) {
                    str = ocntr.imdg.split("\\.");
                } else {
                    str[0] = imdg;
                }
                imdg = new StringBuilder(String.valueOf(str[0])).append(str[1])
                        .toString();
            }

            detailData.append(fullWithItem(imdg.replace(".", "").trim(), 2, " ",
                    0));
            detailData.append(fullWithItem(ocntr.unno, 4, " ", 0));
            detailData.append(fullWithItem(ocntr.imdg2.replace(".", "").trim(),
                    2, " ", 0));
            detailData.append(fullWithItem(ocntr.imdg3.replace(".", "").trim(),
                    2, " ", 0));
            detailData.append(fullWithItem(ocntr.imdg4.replace(".", "").trim(),
                    2, " ", 0));

            // Five over-dimension fields, three characters each.
            detailData.append(fullWithItem(ocntr.over_h, 3, " ", 0));
            detailData.append(fullWithItem(ocntr.over_f, 3, " ", 0));
            detailData.append(fullWithItem(ocntr.over_a, 3, " ", 0));
            detailData.append(fullWithItem(ocntr.over_p, 3, " ", 0));
            detailData.append(fullWithItem(ocntr.over_s, 3, " ", 0));

            // Slot flags are one character each and become 0 when empty, because the fill
            // character here is 0.
            detailData.append(fullWithItem(ocntr.over_sloth, 1, "0", 0)); // SOH
            detailData.append(fullWithItem(ocntr.over_slotp, 1, "0", 0));
            detailData.append(fullWithItem(ocntr.over_slots, 1, "0", 0));

            // A null remark passes the equals test but fails the null test, so no exception is
            // thrown. An empty remark, a null one, or any remark after the 999th leaves three
            // blanks in place of the number.
            if (!"".equals(ocntr.remark) && ocntr.remark != null
                    && remarkCount < 1000) {

                detailData.append(fullWithItem(Integer.toString(remarkCount),
                        3, "0", 2));

                remarkData.append(fullWithItem(Integer.toString(remarkCount), 3,
                        "0", 2));
                remarkData.append(" ");
                // Remark line: the three-digit number, a space, the remark in 70 characters and 74
                // blanks, 148 characters to match the title line.
                remarkData.append(fullWithItem(ocntr.remark, 70, " ", 0));
                remarkData.append(fullWithItem("", 74, " ", 0));
                remarkData.append("\r\n");

                remarkCount++;
            } else {
                detailData.append(fullWithItem("", 3, " ", 0));
            }

            // Destination and shift port use the same rule as the other ports: under two
            // characters gives blanks, otherwise the first two characters are dropped.
            port = ocntr.cod.length() < 2 ? "   " : ocntr.cod.substring(2);
            detailData.append(fullWithItem(port, 3, " ", 0));
            detailData.append(fullWithItem(ocntr.pre_position, 6, " ", 0));

            port = ocntr.shift_port.length() < 2 ? "   " : ocntr.shift_port
                    .substring(2);
            detailData.append(fullWithItem(port, 3, " ", 0));

            detailData.append(fullWithItem(ocntr.shift_type, 1, " ", 0));
            detailData.append(fullWithItem(ocntr.shift_rsn, 2, " ", 0));
            detailData.append(fullWithItem(ocntr.shift_acct, 6, " ", 0));

            detailData.append(fullWithItem(ocntr.bl_no, 16, " ", 0));

            // The one-character C flag marks every container that has a shift type.
            if (ocntr.shift_type.length() > 0) {
                detailData.append(fullWithItem("C", 1, " ", 0));
            } else {
                detailData.append(fullWithItem("", 1, " ", 0));
            }

            // matches needs the whole value to be PCOD, so only that exact code becomes OD. Any
            // other value passes through unchanged in four characters.
            if (convertHI) {
                String hi = ocntr.hi1;
                if (hi.matches("PCOD")) {
                    hi = "OD";
                }
                detailData.append(fullWithItem(hi, 4, " ", 0));
            } else {
                detailData.append(fullWithItem(ocntr.hi1, 4, " ", 0));
            }

            // Sixteen trailing blanks end the record at 148 characters.
            detailData.append(fullWithItem("", 16, " ", 0));

            detailData.append("\r\n");
        }

        // Sections print as header, rotation, details, remarks. PrintWriter reports write errors
        // only through checkError, so this catch mainly sees a failure to open the path; that
        // failure is logged and not passed on.
        try {
            File stowageFile = new File(path);
            PrintWriter pw = new PrintWriter(new FileOutputStream(path));
            pw.print(headerData.toString());
            pw.print(headerData2.toString());
            pw.print(detailData.toString());
            pw.print(remarkData.toString());
            pw.close();
        } catch (Exception e) {
            log.error(e);
        }
        return;
    }

    /**
     * Fits a temperature into length characters, keeping a trailing non-digit unit letter in upper
     * case; spaces are removed first. With a unit: text longer than length-1 with a dot at index
     * length-2 is cut to length-2 characters. Longer text without that dot is cut to length-1 and
     * the unit is appended. Without a unit, text longer than length is cut to length-1 only when a
     * dot sits at index length-1. For length 4, "-18.5C" gives "-18C" and "5c" gives "5C".
     */
    private static String getTempFormat(String temp, int length) {
        temp = temp.replaceAll(" ", "");
        if (NullChecker.isNullOrEmpty(temp)) {
            return temp;
        }
        // cf is the last character when it is not a digit and empty otherwise. The next statement
        // strips that same character from the number.
        String cf = temp.substring(temp.length() - 1, temp.length()).matches("\\D") ?
                temp.substring(temp.length() - 1, temp.length()) : "";
        temp = temp.substring(temp.length() - 1, temp.length()).matches("\\D") ?
                temp.substring(0, temp.length() - 1) : temp.substring(0, temp.length());

        if (!NullChecker.isNullOrEmpty(cf)) {
            if (temp.length() > length - 1 && ".".equals(temp.substring(length - 2, length - 1))) {
                temp = temp.substring(0, length - 2);
            } else if (temp.length() > length - 1) {
                temp = temp.substring(0, length - 1) + cf.toUpperCase();
            } else {
                temp += cf.toUpperCase();
            }
        } else if (temp.length() > length && ".".equals(temp.substring(length - 1, length))) {
            temp = temp.substring(0, length - 1);
        }

        return temp;
    }

    /**
     * Writes the 5.5 layout with the same flow as the 5.2 writer. Ports are written in
     * five-character fields without dropping their leading characters, and the lane joins the
     * header. Remarks carry the co_loaded text, and records are 158 characters wide.
     */
    public static void saveToASC_55(String path, boolean includeWgt,
            boolean convertHI, String operator, String type) {
        VslSchedule skd = OasisDataManager.getIndicator();
        if (skd.getVoyNo() == null) {
            return;
        }

        StringBuffer headerData = new StringBuffer(160);
        StringBuffer headerData2 = new StringBuffer(160);
        StringBuffer detailData = new StringBuffer(160);
        StringBuffer remarkData = new StringBuffer(160);

        int remarkCount = 1;
        // Remark title padded to 158 characters, matching the record width.
        remarkData.append(fullWithItem(
                "***Refer to the following remark.", 160 - 2, " ", 0));
        remarkData.append("\r\n");

        Hashtable temp = ContainerManager.getCurrentContainers(type);
        Iterator ir = temp.keySet().iterator();
        headerData.append("550").append("/");
        headerData.append(skd.getVslCode()).append("/");
        headerData.append(fullWithItem(skd.getPort(), 20, " ", 0)).append("/");

        headerData.append(skd.getVslCode());
        headerData.append(fullWithItem(alignString(skd.getVoyNo(), 3, 2), 3,
                "0", 0));
        headerData.append(skd.getDirection()).append("/");

        // The lane, in three characters, follows the voyage. The header ends with a fixed C flag
        // and 56 blanks.
        headerData.append(fullWithItem(skd.getLane(), 3, " ", 0)).append("/");
        headerData.append(
                fullWithItem("System", 12, " ", 0)).append(
                "/POL:");
        // The schedule port is written whole here, up to five characters.
        headerData.append(fullWithItem(skd.getPort(), 5, " ", 0)).append("/");
        headerData.append(
                fullWithItem(
                        DateUtil.formatOP(new Date()).substring(2), 6, " ", 0))
                .append("/RECORD=");
        headerData.append(
                fullWithItem(Integer.toString(temp.size()), 4, "0", 2)).append(
                "/");
        headerData.append(fullWithItem("", 10, " ", 0)).append("/");
        headerData.append(fullWithItem("", 4, " ", 0)).append("/");
        headerData.append(fullWithItem("C", 1, " ", 0));
        headerData.append(fullWithItem("", 56, " ", 0));
        headerData.append("\r\n");

        // Rotation line: the 18-character label, the port in 120 characters and 20 blanks, 158 in
        // all.
        headerData2.append("550/PORT ROTATION").append("/");
        headerData2.append(fullWithItem(skd.getPort(), 120, " ", 0));
        headerData2.append(fullWithItem("", 20, " ", 0));
        headerData2.append("\r\n");

        String key = "";
        VContainer ocntr = null;
        // Each pass appends one 158-character record unless the operator filter skips the
        // container.
        while (ir.hasNext()) {
            key = ir.next().toString();
            ocntr = (VContainer) temp.get(key);

            if (!StringUtils.isEmpty(operator)) {
                if (!operator.equals(ocntr.getOperator())) {
                    continue;
                }
            }

            // Same in-place reefer rewrite as the 5.2 writer, done here before any field of the
            // record is written.
            if (!OasisDataManager.isBStandAlone()
                    && SztpConverter.checkR9(ocntr.container_no)) {
                ocntr.setSztp("R9");
                ocntr.setCntr_type(CntrProperty.CNTR_REEFER);
                ocntr.setSztp_iso(SztpConverter.convertSztpIso(
                        CntrProperty.SIZE_40, CntrProperty.SIZE_HIGH,
                        CntrProperty.CNTR_REEFER));
            }

            detailData
                    .append(fullWithItem(ocntr.stow_position.replaceAll("-", ""),
                            6, " ", 0));
            detailData.append(fullWithItem(ocntr.container_no, 11, " ", 0));
            detailData.append(fullWithItem(ocntr.operator, 3, " ", 0));
            detailData.append(fullWithItem(ocntr.por, 5, " ", 0));
            detailData.append(fullWithItem(ocntr.pol, 5, " ", 0));
            detailData.append(fullWithItem(ocntr.pod, 5, " ", 0));
            detailData.append(fullWithItem(ocntr.pod2, 5, " ", 0));
            detailData.append(fullWithItem(ocntr.fpod, 5, " ", 0));
            detailData.append(fullWithItem(ocntr.fdest, 5, " ", 0));

            String sztp = DataHelper.getMappedPrivateSzTp(ocntr.sztp);
            detailData.append(fullWithItem(sztp, 4, " ", 0));

            detailData.append(fullWithItem(Integer
                    .toString((int) (ocntr.weight * 10.0f)), 3, "0", 2));

            detailData.append(fullWithItem(ocntr.fe, 1, " ", 0));
            detailData.append(fullWithItem(ocntr.delivery, 1, " ", 0));

            String cargo = ocntr.special;
            if (cargo.length() <= 0) {
                if (!ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {
                    cargo = ocntr.cargo_type;
                }
            }
            detailData.append(fullWithItem(cargo, 2, " ", 0));
            detailData.append(fullWithItem(getTempFormat(ocntr.temp, 4), 4, " ", 2));

            // Here the class only loses its dots before being cut to two characters, so "3.1"
            // becomes "31".
            detailData.append(fullWithItem(ocntr.imdg.replace(".", "")
                    .trim(), 2, " ", 0));
            detailData.append(fullWithItem(ocntr.unno, 4, " ", 0));
            detailData.append(fullWithItem(ocntr.imdg2.replace(".", "").trim(),
                    2, " ", 0));
            detailData.append(fullWithItem(ocntr.imdg3.replace(".", "").trim(),
                    2, " ", 0));
            detailData.append(fullWithItem(ocntr.imdg4.replace(".", "").trim(),
                    2, " ", 0));

            detailData.append(fullWithItem(ocntr.over_h, 3, " ", 0));
            detailData.append(fullWithItem(ocntr.over_f, 3, " ", 0));
            detailData.append(fullWithItem(ocntr.over_a, 3, " ", 0));
            detailData.append(fullWithItem(ocntr.over_p, 3, " ", 0));
            detailData.append(fullWithItem(ocntr.over_s, 3, " ", 0));

            detailData.append(fullWithItem(ocntr.over_sloth, 1, "0", 0)); // SOH
            detailData.append(fullWithItem(ocntr.over_slotp, 1, "0", 0));
            detailData.append(fullWithItem(ocntr.over_slots, 1, "0", 0));

            // Remark line: number, space, the remark in 70 characters and the co_loaded text after
            // one space in 84, giving 3+1+70+84 = 158.
            if (!"".equals(ocntr.remark) && ocntr.remark != null
                    && remarkCount < 1000) {
                detailData.append(fullWithItem(Integer.toString(remarkCount),
                        3, "0", 2));

                remarkData.append(fullWithItem(Integer.toString(remarkCount), 3,
                        "0", 2));
                remarkData.append(" ");
                remarkData.append(fullWithItem(ocntr.remark, 70, " ", 0));
                remarkData
                        .append(fullWithItem(" " + ocntr.co_loaded.trim(), 84,
                                " ", 0));
                remarkData.append("\r\n");

                remarkCount++;
            }  else if (ocntr.co_loaded.trim().length() > 0
                    && remarkCount < 1000) {
                detailData.append(fullWithItem(Integer.toString(remarkCount),
                        3, "0", 2));

                remarkData.append(fullWithItem(Integer.toString(remarkCount), 3,
                        "0", 2));
                remarkData.append(" ");
                remarkData.append(fullWithItem("*", 70, " ", 0));
                remarkData
                        .append(fullWithItem(" " + ocntr.co_loaded.trim(), 84,
                                " ", 0));
                remarkData.append("\r\n");

                remarkCount++;
            } else {
                detailData.append(fullWithItem("", 3, " ", 0));
            }

            // Destination and shift port keep up to five characters here, while the pre-position
            // stays at six.
            detailData.append(fullWithItem(ocntr.cod, 5, " ", 0));
            detailData.append(fullWithItem(ocntr.pre_position, 6, " ", 0));
            detailData.append(fullWithItem(ocntr.shift_port, 5, " ", 0));

            detailData.append(fullWithItem(ocntr.shift_type, 1, " ", 0));
            detailData.append(fullWithItem(ocntr.shift_rsn, 2, " ", 0));
            detailData.append(fullWithItem(ocntr.shift_acct, 6, " ", 0));

            detailData.append(fullWithItem(ocntr.bl_no, 16, " ", 0));

            if (ocntr.shift_type.length() > 0) {
                detailData.append(fullWithItem("C", 1, " ", 0));
            } else {
                detailData.append(fullWithItem("", 1, " ", 0));
            }

            if (convertHI) {
                // HI is hi1 and hi2 joined. Only a joined value of exactly PCOD becomes OD.
                String hi = ocntr.hi1 + ocntr.hi2;
                if (hi.matches("PCOD")) {
                    hi = "OD";
                }
                detailData.append(fullWithItem(hi, 4, " ", 0));
            } else {
                detailData.append(fullWithItem(ocntr.hi1 + ocntr.hi2, 4, " ", 0));
            }

            // Eight blanks and six characters of shift_resp end the record at 158.
            detailData.append(fullWithItem("", 8, " ", 0));
            detailData.append(fullWithItem(ocntr.shift_resp, 6, " ", 0));
            detailData.append("\r\n");
        }

        // Same section order and error handling as the 5.2 writer.
        try {
            File stowageFile = new File(path);
            PrintWriter pw = new PrintWriter(new FileOutputStream(path));
            pw.print(headerData.toString());
            pw.print(headerData2.toString());
            pw.print(detailData.toString());
            pw.print(remarkData.toString());
            pw.close();
        } catch (Exception e) {
            log.error(e);
        }
        return;
    }

    /**
     * Writes the 6.x layout. When voyageDirection is true the direction follows the voyage number;
     * when false it comes before it. isoType routes the size-type through SztpConverter first. The
     * file is first written as temp.asc in the directory named by the plan.asc.temp.path
     * preference and then copied to path; a failed copy is only logged.
     */
    public static void saveToASC_66(String path, boolean includeWgt,
            boolean convertHI, String operator, boolean voyageDirection,
            boolean isoType, String type) {

        log.debug("=== Making ASC file of version 6.x ===");
        String realAscPath = path;
        // mkdir creates only the last directory level, so the parent directories named in the
        // preference must already exist. The directory is created even when the call then returns
        // for lack of a voyage number.
        String tempPath = Activator.getDefault().getPreferenceStore().getString("plan.asc.temp.path");
        File tempPathFile = new File(tempPath);
        if(!tempPathFile.exists()) {
            tempPathFile.mkdir();
        }
        // From here on, path names the temporary file and realAscPath names the destination.
        path = tempPath + "/temp.asc";

        VslSchedule skd = OasisDataManager.getIndicator();
        if (skd.getVoyNo() == null) {
            return;
        }

        StringBuffer headerData = new StringBuffer(200);
        StringBuffer headerData2 = new StringBuffer(200);
        StringBuffer detailData = new StringBuffer(200);
        StringBuffer remarkData = new StringBuffer(200);
        StringBuffer imdgData = new StringBuffer(200);
        StringBuffer vgmRemarkData = new StringBuffer(200);

        // Three separate counters number the remark, IMDG and VGM entries. Each starts at 1 and
        // advances only when its own section gains an entry.
        int remarkCount = 1;
        int imdgCount = 1;
        int vgmCount = 1;
        remarkData.append(fullWithItem(
                "***Refer to the following remark.", 200 - 2, " ", 0));
        remarkData.append("\r\n");

        imdgData.append(fullWithItem(
                "***Refer to the following IMDG.", 200 - 2, " ", 0));
        imdgData.append("\r\n");

        vgmRemarkData.append(fullWithItem(
                "***Refer to the following VGM remark.", 200 - 2, " ", 0));
        vgmRemarkData.append("\r\n");

        Hashtable temp = ContainerManager.getCurrentContainers(type);
        Iterator ir = temp.keySet().iterator();

        // Header 1
        headerData.append("$604");
        // The vessel code is padded to four characters directly after the $604 tag.
        headerData.append(fullWithItem(skd.getVslCode(), 4, " ", 0)).append("/");

        OasisDataManager.getInstance();
        String vesselName = OasisDataManager.getMyVessel().getPVesselDTO()
                .getVesselName();

        headerData.append(fullWithItem(vesselName, 20, " ", 0)).append("/");

        String voyage = "";

        // A voyage longer than three characters but below 1000 in value is rewritten with three
        // digits, e.g. "0045" gives "045". Otherwise its integer value is used, so "12" stays "12"
        // and "01234" becomes "1234". parseInt throws on a non-numeric voyage, and nothing here
        // catches that exception.
        if (skd.getVoyNo().length() > 3
                && Integer.parseInt(skd.getVoyNo()) < 1000) {
            voyage = fullWithItem(String.valueOf(Integer
                    .parseInt(skd.getVoyNo())), 3, "0", 2);
        } else {
            voyage = String.valueOf(Integer.parseInt(skd.getVoyNo()));
        }

        if (voyageDirection) {
            voyage += skd.getDirection();
        } else {
            voyage = skd.getDirection() + voyage;
        }

        headerData.append(fullWithItem(voyage, 12, " ", 0)).append("/");

        // The id from OasisDataManager.getUser() fills 12 characters before the POD label.
        headerData
                .append(
                        fullWithItem(
                                OasisDataManager.getUser().getId(),
                                12,
                                " ",
                                0)).append("/POD:");

        // getPort_6x keeps the last three characters of a schedule port that has four or more.
        headerData.append(fullWithItem(getPort_6x(skd.getPort()), 3, " ", 0))
                .append("/");
        // The schedule's ETD is the header date when it is set; otherwise the current time is
        // used. Either way DateUtil.formatOP's output is fitted to eight characters.
        if (OasisDataManager.getIndicator().getEtd() != null) {
            headerData.append(fullWithItem(DateUtil.formatOP(OasisDataManager
                    .getIndicator().getEtd()), 8, " ", 0)).append("/RECORD=");
        } else {
            headerData
                    .append(fullWithItem(
                            DateUtil.formatOP(new Date()),
                            8,
                            " ",
                            0)).append("/RECORD=");
        }

        // As in the 5.x writers, the count is the whole table's size, taken before the operator
        // filter.
        headerData.append(
                fullWithItem(Integer.toString(temp.size()), 4, "0", 2)).append(
                "/");
        headerData.append(fullWithItem("", 12, " ", 0)).append("/");
        headerData.append(fullWithItem("", 12, " ", 0));

        // The lane in four characters and 84 blanks close the header at 198 characters.
        headerData.append(fullWithItem(skd.getLane(), 4, " ", 0));
        headerData.append(fullWithItem("", 84, " ", 0));

        headerData.append("\r\n");

        headerData2.append("$670PORT ROTATION").append("/");

        // Ports from DataHelper.getLanePort take three characters each, the third to fifth of
        // every port longer than four characters. Shorter entries are skipped and not counted.
        // space tracks the width used, so the blanks that follow bring the field to 150.
        String[] ports = DataHelper.getLanePort(DataHelper.getIndicator().getLane());

        if(ports.length>0){
            int space = 0;
            for(int i=0;i<ports.length;i++) {
                if(ports[i].length() > 4) {
                    headerData2.append(fullWithItem(ports[i].substring(2,5), 3, " ", 0));
                    space += 3;
                }
            }
            headerData2.append(fullWithItem("", 150-space, " ", 0));
        }else{
            // With no lane ports, the schedule port alone fills the 150-character field.
            headerData2.append(fullWithItem(skd.getPort(), 150, " ", 0));
        }

        // Thirty blanks end the line at 18+150+30 = 198 characters.
        headerData2.append(fullWithItem("", 30, " ", 0));
        headerData2.append("\r\n");

        String key = "";
        VContainer ocntr = null;
        // An exception on any container stops the loop and is passed on to the caller, so no file
        // is written, as in the 5.5 and 5.2 writers.
        try {
            while (ir.hasNext()) {
                key = ir.next().toString();
                log.debug("Container : " + key);
                ocntr = (VContainer) temp.get(key);

                if (!StringUtils.isEmpty(operator)) {
                    if (!operator.equals(ocntr.getOperator())) {
                        continue;
                    }
                }

                // Widths differ from 5.x: seven characters for the stow position and twelve for
                // the container number.
                detailData.append(fullWithItem(ocntr.stow_position.replaceAll(
                        "-", ""), 7, " ", 0));
                detailData.append(fullWithItem(ocntr.container_no, 12, " ", 0));
                detailData.append(fullWithItem(ocntr.operator, 3, " ", 0));

                detailData.append(fullWithItem(ocntr.por, 5, " ", 0));

                // version 6.x 에서는 pol/pod/pod2/fpod 를 3자리로 잘라서 보낸다.
                detailData
                        .append(fullWithItem(getPort_6x(ocntr.pol), 3, " ", 0));
                detailData
                        .append(fullWithItem(getPort_6x(ocntr.pod), 3, " ", 0));
                detailData
                        .append(fullWithItem(getPort_6x(ocntr.pod2), 3, " ", 0));
                detailData.append(fullWithItem(getPort_6x(ocntr.fpod), 3, " ",
                        0));
                detailData.append(fullWithItem(ocntr.fdest, 5, " ", 0));

                // With isoType, the plan.asc.iso preference chooses the ISO6 or ISO2 conversion of
                // sztp before mapping. If the mapped value is empty, the stored sztp_iso is
                // written instead.
                if (isoType) {
                    String sztp = "";
                    if (LocalFileConverter.ISO_TYPE_NEW.equals(
                            Activator.getDefault().getPreferenceStore().getString("plan.asc.iso"))) {
                        sztp = SztpConverter.privateConversion(ocntr.sztp, "ISO6");
                    } else {
                        sztp = SztpConverter.privateConversion(ocntr.sztp, "ISO2");
                    }
                    sztp = DataHelper.getMappedPrivateSzTp(sztp);
                    if (!NullChecker.isNullOrEmpty(sztp)) {
                        detailData.append(fullWithItem(sztp, 4, " ", 0));
                    } else {
                        detailData.append(fullWithItem(ocntr.sztp_iso, 4, " ", 0));
                    }
                } else {
                    String sztp = DataHelper.getMappedPrivateSzTp(ocntr.sztp);
                    detailData.append(fullWithItem(sztp, 4, " ", 0));
                }

                // Weight is in tenths, truncated and zero-filled to three characters, as in the
                // 5.x writers.
                String weight = Integer.toString((int) (ocntr.getWeight() * 10.0f));

                detailData.append(fullWithItem(weight, 3, "0", 2));

                detailData.append(fullWithItem(ocntr.fe, 1, " ", 0));
                detailData.append(fullWithItem(ocntr.delivery, 1,  " ", 0));

                // special and cargo
                String cargo = ocntr.special;

                if (cargo.length() <= 0) {
                    if (!ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {
                        cargo = ocntr.cargo_type;
                    }
                }

                detailData.append(fullWithItem(cargo, 2, " ", 0));
                // getTemp_6x rescales the temperature to tenths with its unit, then getTempFormat
                // fits five characters. For example "-125.0C" becomes "-1250C" and is then cut to
                // "-125C".
                detailData.append(fullWithItem(getTempFormat(getTemp_6x(ocntr.temp), 5), 5, " ", 2));

                // A container with a class gets a four-digit IMDG number in the detail record,
                // followed by 28 blanks. Without a class, the whole 32-character block is blank.
                if (!"".equals(ocntr.imdg) && ocntr.imdg != null && remarkCount < 1000) {
                    detailData.append(fullWithItem(Integer.toString(imdgCount), 4, "0", 2));
                    imdgData.append(fullWithItem(Integer.toString(imdgCount),4, "0", 2));

                    // An empty string right-aligned in two zero-filled characters gives "00", the
                    // sub-number of the main line.
                    imdgData.append(fullWithItem("", 2, "0", 2));
                    String imdg = ocntr.imdg.replace(".", "").trim();
                    imdgData.append((fullWithItem(imdg, 2, " ", 0)));
                    imdgData.append(fullWithItem(ocntr.unno, 4, " ", 0));
                    // co_loaded longer than five characters is read as consecutive six-character
                    // entries, and each whole entry gets a sub-line after the main line. A
                    // trailing partial entry is ignored because the loop runs length/6 times.
                    // Twelve characters give two sub-lines, numbered 01 and 02.
                    if(ocntr.co_loaded.length() > 5) {
                        // Rest of the main line: 20 blanks, N, 6 blanks, and N padded to 159, so
                        // 4+2+2+4+20+1+6+159 = 198.
                        imdgData.append(fullWithItem("",20," ",0));
                        imdgData.append(fullWithItem("N",1,"",2));
                        imdgData.append(fullWithItem("",6," ",2));
                        imdgData.append(fullWithItem("N",159," ",0));

                        // Splitting with limit -1 keeps empty entries, so "23^^61" gives three
                        // flash points and index i still matches the i-th co-loaded entry.
                        String[] coFlashPoint = ocntr.coFlashpoint.split("\\^",-1);
                        for(int i=0;i<ocntr.co_loaded.length()/6;i++) {
                            imdgData.append("\r\n");
                            imdgData.append(fullWithItem(Integer.toString(imdgCount),4,"0",2));
                            imdgData.append(fullWithItem(Integer.toString(i+1),2,"0",2));
                            // The fill is empty, so the entry is written as is, exactly six
                            // characters.
                            imdgData.append(fullWithItem(ocntr.co_loaded.substring(i*6,(i+1)*6),6,"",0));
                            imdgData.append(fullWithItem("",5," ",2));
                            // The UN number is the last four characters of the entry. A null
                            // result from IMDGSegregator.isValidUNNo gives blanks for both
                            // subsidiary risks and N0 for the later flag.
                            String unno = ocntr.co_loaded.substring(i*6,(i+1)*6).substring(2,6);
                            IMDGSegregator.getInstance();
                            ImdgItem imdgItem = IMDGSegregator.isValidUNNo(unno,"");
                            if(imdgItem != null) {
                                String subrisk1 = imdgItem.getSubRisk1();
                                String subrisk2 = imdgItem.getSubRisk2();
                                subrisk1 = subrisk1.replace(".","");
                                subrisk2 = subrisk2.replace(".","");
                                imdgData.append(fullWithItem(subrisk1,2," ",0));
                                imdgData.append(fullWithItem(subrisk2,2," ",0));
                                imdgData.append(fullWithItem("",2," ",2));
                            } else {
                                imdgData.append(fullWithItem("",6," ",2));
                            }
                            // Packing group i is the i-th character of coPackingGrp. It is a blank
                            // when that string is shorter than i+1 or empty.
                            if(!"".equals(ocntr.coPackingGrp)) {
                                if(ocntr.coPackingGrp.length() <= i) {
                                    imdgData.append(fullWithItem(" ",1,"",0));
                                } else {
                                    imdgData.append(fullWithItem(ocntr.coPackingGrp.substring(i,i+1),1,"",0));
                                }
                            } else {
                                imdgData.append(fullWithItem("",1," ",2));
                            }
                            imdgData.append(fullWithItem("",8," ",2));
                            imdgData.append(fullWithItem("N",1,"",2));
                            imdgData.append(fullWithItem("",6," ",2));
                            // The i-th character of imdg3 followed by 1 fills two characters, e.g.
                            // imdg3 "AB" gives "A1" on the first sub-line and "B1" on the second.
                            if(!"".equals(ocntr.imdg3)) {
                                if(ocntr.imdg3.length()>i) {
                                    imdgData.append(fullWithItem(ocntr.imdg3.substring(i,i+1)+"1",2,"",0));
                                } else {
                                    imdgData.append(fullWithItem("",2," ",2));
                                }
                            } else {
                                imdgData.append(fullWithItem("",2," ",2));
                            }
                            if(imdgItem != null) {
                                // A getMp() of P writes Y and anything else writes N, each padded
                                // with 0: "Y0" or "N0".
                                imdgData.append(fullWithItem(imdgItem.getMp().equals("P") ? "Y" : "N", 2, "0",0));
                            } else {
                                imdgData.append(fullWithItem("N0",2,"0",0));
                            }
                            // After 105 blanks, entry i's flash point takes four characters and 46
                            // blanks close the sub-line, again 198 characters wide.
                            imdgData.append(fullWithItem("",105," ",2));
                            if(coFlashPoint.length > i) {
                                imdgData.append(fullWithItem(coFlashPoint[i],4," ",0));
                            } else {
                                imdgData.append(fullWithItem("",4," ",0));
                            }
                            imdgData.append(fullWithItem("",46," ",2));
                        }
                    } else {
                        imdgData.append(fullWithItem("",20," ",0));
                        imdgData.append(fullWithItem("N",1,"",2));
                        imdgData.append(fullWithItem("",6," ",2));
                        imdgData.append(fullWithItem("N",159," ",0));
                    }
                    // A single CRLF ends this container's IMDG entry; sub-lines get their CRLF
                    // before them, not after.
                    imdgData.append("\r\n");

                    imdgCount++;
                    // In the detail record, the four-digit IMDG number plus these 28 blanks equals
                    // the 32 blanks written otherwise.
                    detailData.append(fullWithItem("", 28, " ", 0));

                } else {
                    detailData.append(fullWithItem("", 32, " ", 0));
                }

                detailData.append(fullWithItem(ocntr.over_h, 3, " ", 0));
                detailData.append(fullWithItem(ocntr.over_f, 3, " ", 0));
                detailData.append(fullWithItem(ocntr.over_a, 3, " ", 0));
                detailData.append(fullWithItem(ocntr.over_p, 3, " ", 0));
                detailData.append(fullWithItem(ocntr.over_s, 3, " ", 0));

                // Unlike the 5.x writers, empty slot flags are blank here, not 0.
                detailData.append(fullWithItem(ocntr.over_sloth, 1, " ", 0));
                detailData.append(fullWithItem(ocntr.over_slotp, 1, " ", 0));
                detailData.append(fullWithItem(ocntr.over_slots, 1, " ", 0));

                // Remark numbers are four digits here, but numbering still stops after 999.
                if (!"".equals(ocntr.remark) && ocntr.remark != null && remarkCount < 1000) {
                    detailData.append(fullWithItem(Integer.toString(remarkCount), 4, "0", 2));

                    remarkData.append(fullWithItem(Integer.toString(remarkCount), 4, "0", 2));
                    remarkData.append(" ");

                    // For bundle cargo, the remark column stays blank and a BN/ list of numbers
                    // follows. Slashes and semicolons become commas before splitting, but the list
                    // branch runs only when the original remark contains a comma. Otherwise the
                    // whole remark must match the pattern, and it is written with its spaces.
                    if (CntrProperty.CARGO_FRBUNDLE.equals(ocntr.cargo_type)) {
                        remarkData.append(fullWithItem("", 70, " ", 0));

                        String bnRemark = "";

                        bnRemark = "BN/";
                        String[] rmk = ocntr.remark.replace("/", ",").replace(";", ",").split(",");
                        int bnCnt = 0;
                        if(ocntr.remark.indexOf(",") > -1) {

                            for(int i = 0; i < rmk.length; i++) {
                                // Each part, with spaces removed, must be four non-digits followed
                                // by seven digits. At most five are kept, each written as 11
                                // characters plus " /".
                                if(rmk[i].replace(" ", "").matches("\\D{4}\\d{7}") && bnCnt < 5){
                                    bnRemark += rmk[i].replace(" ", "") + " /";
                                    bnCnt++;
                                }
                            }
                        } else if(!NullChecker.isNullOrEmpty(ocntr.remark) && ocntr.remark.replace(" ", "").matches("\\D{4}\\d{7}")
                                && bnCnt < 5){
                            bnRemark += ocntr.remark + " /";
                            bnCnt++;
                        }

                        // Blank slots of twelve spaces and a slash are added until there are four
                        // entries. One match gives "BN/ABCD0000001 /" plus three blank slots, 55
                        // characters, which are then padded to 123.
                        for(int i = bnCnt; i < 4; i++) {

                            bnRemark += "            /";
                        }

                        remarkData.append(fullWithItem(bnRemark, 123, " ", 0));
                    } else {
                        // Any other remark fills 193 characters, so every remark line is 4+1+193 =
                        // 198 wide, the same as the bundle form's 4+1+70+123.
                        remarkData.append(fullWithItem(ocntr.remark, 193, " ", 0));
                    }

                    remarkData.append("\r\n");

                    remarkCount++;
                } else {
                    detailData.append(fullWithItem("", 4, " ", 0));
                }

                // Destination and shift port use the three-character form, and the pre-position
                // widens to seven.
                detailData.append(fullWithItem(getPort_6x(ocntr.cod), 3, " ", 0));
                detailData.append(fullWithItem(ocntr.pre_position, 7, " ", 0));
                detailData.append(fullWithItem(getPort_6x(ocntr.shift_port), 3, " ", 0));

                // Shift reason comes before shift type here, the reverse of the 5.x order.
                detailData.append(fullWithItem(ocntr.shift_rsn, 2, " ", 0));
                detailData.append(fullWithItem(ocntr.shift_type, 1, " ", 0));
                detailData.append(fullWithItem(ocntr.shift_acct, 6, " ", 0));

                detailData.append(fullWithItem(ocntr.bl_no, 16, " ", 0));

                if (ocntr.shift_type.length() > 0) {
                    detailData.append(fullWithItem("C", 1, " ", 0));
                } else {
                    detailData.append(fullWithItem("", 1, " ", 0));
                }

                if (convertHI) {
                    String hi = ocntr.hi1 + ocntr.hi2;
                    if (hi.matches("PCOD")) {
                        hi = "OD";
                    }
                    detailData.append(fullWithItem(hi, 4, " ", 0));
                } else {
                    detailData.append(fullWithItem(ocntr.hi1 + ocntr.hi2, 4,
                            " ", 0));
                }

                detailData.append(fullWithItem("", 20, " ", 0));


                // VGM remarks
                if (!NullChecker.isNullOrEmpty(ocntr.getRemark2())) {
                    String[] arrRemark = ocntr.getRemark2().split(",");
                    if (arrRemark.length > 0) {
                        detailData.append(fullWithItem(String.valueOf(vgmCount), 5, "0", 2));
                        // at most 5 VGM remark lines per container
                        for (int i = 0; i < arrRemark.length && i <= 4; i++) {
                            vgmRemarkData.append(fullWithItem(String.valueOf(vgmCount), 5, "0", 2));
                            vgmRemarkData.append(i);

                            // An entry without + becomes a bare line holding only the number and
                            // index. Otherwise SHP, DRF, SM1 and SM2 become 1 to 4, and any other
                            // code keeps only its first character.
                            int idxText = arrRemark[i].indexOf("+");
                            if (idxText >= 0) {
                                String code = arrRemark[i].substring(0, idxText);
                                if ("SHP".equals(code)) {
                                    code = "1";
                                } else if ("DRF".equals(code)) {
                                    code = "2";
                                } else if ("SM1".equals(code)) {
                                    code = "3";
                                } else if ("SM2".equals(code)) {
                                    code = "4";
                                }

                                vgmRemarkData.append(fullWithItem(code, 1, " ", 2));

                                // Up to five text fields follow, 50, 45, 30, 30 and 30 wide,
                                // separated by four slashes; missing fields are blank. With the
                                // code and two blanks the line is 5+1+1+185+4+2 = 198. For example
                                // "DRF+abc:def" gives code 2, abc in 50 characters and def in 45.
                                String[] remarks = arrRemark[i].substring(idxText + 1).split(":");
                                for (int j = 0; j < 5; j++) {
                                    String remark = "";
                                    if (j < remarks.length) {
                                        remark = remarks[j];
                                    }

                                    int length = 30;
                                    switch (j) {
                                    case 0:
                                        length = 50;
                                        break;

                                    case 1:
                                        length = 45;
                                        break;
                                    }

                                    vgmRemarkData.append(fullWithItem(remark, length, " ", 0));
                                    if (j < 4) {
                                        vgmRemarkData.append("/");
                                    }
                                }

                                vgmRemarkData.append(fullWithItem("", 2, " ", 0));
                                vgmRemarkData.append("\r\n");
                            } else {
                                vgmRemarkData.append("\r\n");
                            }
                        }
                        vgmCount++;
                    }
                } else {
                    // Without VGM remarks, the number becomes five blanks.
                    detailData.append(fullWithItem("", 5, " ", 2));
                }

                // shift_resp takes five characters here, against six in 5.5.
                detailData
                        .append(fullWithItem(ocntr.shift_resp, 5, " ", 0));

                // SHIFT_1T and SHIFT_2T become 1 and 2; any other shift type gives a blank.
                if(CntrProperty.SHIFT_1T.equals(ocntr.getShift_type())){
                    detailData.append("1");
                }else if(CntrProperty.SHIFT_2T.equals(ocntr.getShift_type())){
                    detailData.append("2");
                }else{
                    detailData.append(" ");
                }

                // The full pol and pod are repeated in five characters each, after their
                // three-character forms near the start, bringing the record to 198.
                detailData.append(fullWithItem(ocntr.getPol(), 5, " ", 0));
                detailData.append(fullWithItem(ocntr.getPod(), 5, " ", 0));

                detailData.append("\r\n");
            }
        } catch (Exception e) {
            log.error(e);
            throw new RuntimeException(e);
        }
        log.debug("=== End to append ===");

        log.debug("=== Write to file ===");
        // Sections print as header, rotation, details, remarks, IMDG, VGM. The temporary file is
        // closed before it is copied to realAscPath. A failed copy and any exception here are
        // logged and not thrown.
        try {
            File stowageFile = new File(path);
            PrintWriter pw = new PrintWriter(new FileOutputStream(path));
            pw.print(headerData.toString());
            pw.print(headerData2.toString());
            pw.print(detailData.toString());
            pw.print(remarkData.toString());
            pw.print(imdgData.toString());
            pw.print(vgmRemarkData.toString());

            pw.close();

            boolean isOk = LocalFileConverter.fileNioFullBufferCopy(path, realAscPath);
            if(!isOk) {
                log.error("File " + path + " didn't be copied to " + realAscPath);
            }
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Keeps the last three characters of a port with four or more, so "ABCDE" gives "CDE". A
     * shorter value, including an empty one, is returned unchanged. port must not be null.
     */
    private static String getPort_6x(String port) {
        if (port.length() < 4) {
            return port;
        }
        return port.substring(port.length() - 3, port.length());
    }

    /**
     * Turns a temperature into an integer string of tenths, keeping any trailing unit letter as
     * given. Spaces are removed first and an empty value is returned as is. Text whose number part
     * does not parse as a float yields an empty string.
     */
    private static String getTemp_6x(String temp) {
        temp = temp.replaceAll(" ", "");
        String cf = "";

        if (NullChecker.isNullOrEmpty(temp)) {
            return temp;
        }

        try {
            cf = temp.substring(temp.length() - 1, temp.length()).matches("\\D") ?
                        temp.substring(temp.length() - 1, temp.length()) : "";
            // The value is scaled to tenths with its fraction. For example, "-18.5C" gives -185,
            // written as "-185C", and "5C" gives "50C".
            return String.valueOf(Math.round(Float.parseFloat(
                    temp.substring(temp.length() - 1, temp.length()).matches("\\D") ?
                    temp.substring(0, temp.length() - 1) : temp) * 10)) + cf;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Cuts or pads str to totalLength using fullItem as the fill: align 0 pads on the right, 2 on
     * the left and 1 on both sides. Length is counted in ISO-8859-1 bytes, one per character. A
     * null str is treated as empty, so the result is all fill, and an empty fill adds nothing. For
     * example ("7", 4, "0", 2) gives "0007" and ("ABCDEFG", 4, " ", 0) gives "ABCD".
     */
    public static String fullWithItem(String str, int totalLength,
            String fullItem, int align) {

        // align 0:left, 1:center, 2:right
        if (str == null) {
            return fullWithItem("", totalLength, fullItem, align);
        }

        int length = 0;
        try {
            length = str.getBytes("8859_1").length;
        } catch (UnsupportedEncodingException e) {
            log.error(e);
        }
        int fullLength = totalLength - length;
        // Text that is too long is cut to totalLength characters. fullLength stays negative, so
        // the loop below adds no fill.
        if (fullLength < 0) {
            str = str.substring(0, totalLength);
        }

        // centering pads half on each side
        if (align == 1) {
            fullLength /= 2;
        }

        String fullString = "";

        for (int i = 0; i < fullLength; i++) {
            fullString += fullItem;
        }

        String result = "";

        // Any align value other than 0, 1 or 2 leaves result empty.
        switch (align) {
        case 0:
            result = str + fullString;
            break;
        case 1:
            result = fullString + str + fullString;
            break;
        case 2:
            result = fullString + str;
            break;
        }

        return result;
    }

    /**
     * Cuts str to length characters when it is longer: align 0 keeps the start and 2 keeps the
     * end, e.g. ("2045", 3, 2) gives "045". Shorter strings and other align values come back
     * unchanged, and null becomes empty.
     */
    private static String alignString(String str, int length, int align) {
        if (str == null) {
            str = "";
        }

        if (length - str.length() < 0) {
            switch (align) {
            case 0:
                str = str.substring(0, length);
                break;
            case 2:
                str = str.substring(str.length() - length, str.length());
                break;
            }
        }

        return str;
    }
}
