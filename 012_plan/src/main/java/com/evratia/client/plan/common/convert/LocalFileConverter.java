/*
 * Loads container plan data from local files into OasisDataManager: fixed-column ASC listings, CLL
 * lists and binary TKS tank files. takeLocalFile or takeLocalFileNoDialog chooses the reader by
 * type. For ASC, the header sets the format version and builds the schedule indicator. Each body
 * line then goes through putInContainer to a version-specific column reader, while remark, IMDG
 * and VGM sections fill hashtables that the setIndividual methods later merge into the containers
 * by key. The fields mycntrs, remarks, coLoadeds, vgmRemarks, version and raf carry state between
 * these steps, and the static invalidSztpCntrs collects size/type codes left without an ISO code.
 */
package com.evratia.client.plan.common.convert;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.common.function.ViewFunction;
import com.evratia.client.plan.file.convert.PlanConvertRoot;
import com.evratia.client.plan.file.ui.dialog.ConvertInvalidDialog;
import com.evratia.client.plan.file.ui.dialog.VesselInput;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.opus.cvp.functions.vesselopen.CvpDataHelper;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.edi.domain.ModifyCodeDTO;
import com.evratia.server.plan.domain.VContainer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class LocalFileConverter {

    private Logger                  logger = Logger
            .getLogger(LocalFileConverter.class);

    /**
     * Shared by all instances. Keys are private size/type codes that putInContainer could not turn
     * into an ISO code; values start empty, and the correction step after the body is read takes
     * replacement codes from them. Each take call replaces the table before parsing, so codes from
     * an earlier file do not carry over.
     */
    public static Hashtable         invalidSztpCntrs;

    private String                  sLane;

    private ArrayList               sztps;

    private WeightGroupListDomain   wgtgrp;

    /**
     * Containers parsed from the current ASC or CLL file, in line order. Every convert method
     * replaces the list before reading, and getMycntrs hands out this same list object.
     */
    private ArrayList               mycntrs;

    /**
     * 6.x VGM lines keyed by their first five characters; several lines under one key are joined
     * by commas. setIndividualVgmRemarks_6x matches these keys against each container's remark2.
     */
    private Hashtable               vgmRemarks;
    /**
     * Remark text keyed by the remark index that a container line carries: three characters for
     * 5.x lines and four for 6.x lines. A later line with the same key replaces the earlier text.
     */
    private Hashtable               remarks;
    /**
     * Holds a different value type for each format. For 5.x it holds the part of a remark beyond
     * 70 characters, as a String. For 6.x it holds the IMDG section lines, as an ArrayList of
     * Strings per four-character key. setIndividualRemarks reads it with toString, and
     * setIndividualRemarks_6x casts it to ArrayList.
     */
    private Hashtable               coLoadeds;
    private int                     iRmkIdx;

    /**
     * Reader for the ASC or CLL file. The convert methods read it line by line, and getHeader
     * seeks it back to 0. takeLocalFile closes it in its finally block.
     */
    private RandomAccessFile        raf;
    /**
     * Used only to read the tank file's first text line for the header check in ConvertTankFile.
     */
    private RandomAccessFile        traf;
    /**
     * dtks and dtks1 are separate streams over the same tank file, so ConvertTankFile can read it
     * once per candidate record layout without seeking. ConvertTankFile reopens dtks1 before the
     * third layout.
     */
    private DataInputStream         dtks;
    private DataInputStream         dtks1;
    /**
     * Tank table from the last record read: 100 rows, one per tank entry, of seven floats each. It
     * is passed to OasisDataManager.getConvertTankInfo.
     */
    private float[][]               xTk;
    /**
     * xVgp and xSwg are the two floats that follow the tank table in a record. The range xSwg
     * falls in decides which record layout ConvertTankFile keeps, and xSwg goes to
     * OasisDataManager along with the table.
     */
    private float                   xVgp;
    private float                   xSwg;
    private String                  xZZ;

    /**
     * Version markers compared against the start of the ASC header: VERSION_52 against its first
     * three characters, the others against its first four. VERSION_55 is the fallback for headers
     * that match none, and a header starting with VERSION_62 is read as VERSION_6.
     */
    public static String            VERSION_52     = "$$$";
    public static String            VERSION_55     = "550";

    public static String            VERSION_6      = "$604";
    public static String            VERSION_6_ISO  = "$604_ISO";
    public static String            VERSION_62     = "$609";
    /**
     * Format of the file being read. It is set to VERSION_55 at the start of each take call and
     * then by the header. putInContainer uses it to choose the column reader, and the convert
     * loops use it for length filters and remark parsing.
     */
    private String                  version;
    /**
     * Values accepted for sType by the take methods. A type matching none of ASC, TKS and CLL
     * opens no reader but still reaches openPlanMendatoryInfo and the ribbon update.
     */
    public static String            FILE_ASC       = "ASC";
    public static String            FILE_XML       = "XML";
    public static String            FILE_TKS       = "TKS";
    public static String            FILE_CLL       = "CLL";
    /**
     * Passed as the target code set to SztpConverter.privateConversion; every conversion in this
     * class passes ISO_TYPE_NEW.
     */
    public static String            ISO_TYPE_OLD   = "2716";
    public static String            ISO_TYPE_NEW   = "6346";

    /**
     * Formats 6.x temperature values with one decimal, for example 123.4.
     */
    private DecimalFormat           df1            = new DecimalFormat("0.0");

    /**
     * IMDG lookup from the "db" source. The 5.x readers use it to replace a parsed class with the
     * class of the item that matches the UN number.
     */
    ImdgSet                         imdgSet        = ImdgSetFactory.getImdgSet("db");

    /**
     * Copies the size/type list and weight groups from DataHelper at construction. Parsed
     * containers still look up weight groups through DataHelper.getWgtgrp().
     */
    public LocalFileConverter() {
        setSztps(DataHelper.getSztps());
        setWgtgrp(DataHelper.getWgtgrp());
    }

    /**
     * Loads one local file by type. For ASC it converts the listing, merges remarks, opens the
     * vessel for the new schedule indicator and hands the containers to OasisDataManager; it then
     * sets up stability and looks for a tank file beside the ASC file. For TKS it reads only the
     * tank data, and for CLL it only fills mycntrs. Stability is initialised even when the ASC
     * conversion returns false. Exceptions are logged and not rethrown, so a failure leaves
     * whatever state was set before it.
     */
    public void takeLocalFile(String sType, String sPath) {

        // Must run before parsing, because putInContainer adds to this table and the ASC
        // conversion reads it once the body is done.
        LocalFileConverter.invalidSztpCntrs = new Hashtable<String, String>();
        InputStream in = null;

        try {

            File file = new File(sPath);

            if (file.isFile()) {
                in = new FileInputStream(file);
                // Default before any header is read. The ASC header overwrites it, while a CLL
                // file keeps it unless its header begins with VERSION_6.
                version = VERSION_55;
                if (sType.equals(FILE_ASC)) {
                    raf = new RandomAccessFile(file, "r");
                    boolean chkLi = false;
                    // A name such as ABC01LI.asc upper-cases and strips to ABC01LI, whose last two
                    // letters set chkLi. The schedule is then marked with setLiplan and SKD_LI
                    // instead of final. A stem of exactly LI is too short to count.
                    String fileName = file.getName().toUpperCase().replace(
                            ".ASC", "");
                    if (fileName.length() > 2
                            && "LI".equals(fileName.substring(
                                    fileName.length() - 2, fileName.length()))) {
                        chkLi = true;
                    }

                    // ConvertAscFile returns false only on IOException. Any other exception it
                    // throws skips this block and the rest of the try, stability set-up included.
                    if (ConvertAscFile(chkLi)) {

                        // 6.x files keep remark, IMDG and VGM data in separate sections, so both
                        // 6.x merges run. Other versions only swap remark indexes for remark text.
                        if (version.equals(VERSION_6)) {
                            setIndividualRemarks_6x();
                            setIndividualVgmRemarks_6x();
                        } else {
                            setIndividualRemarks();
                        }

                        // The vessel is opened for the indicator that ConvertAscFile just stored.
                        // Active views are closed before the converted containers reach the
                        // manager.
                        OasisDataManager manager = OasisDataManager
                                .getInstance();
                        manager.openVesselFile(OasisDataManager.getIndicator(),
                                true);

                        ViewFunction.closeActiveViews();

                        // ContainerManager turns the list into the table that
                        // OasisDataManager.getContainers takes.
                        Hashtable cntrs = ContainerManager
                                .getOasisContainer(mycntrs);
                        manager.getContainers(cntrs);

                        if (OasisDataManager.isBVirtualVessel()) {
                            if (SetSlotAction.invalidPosList.size() > 0) {
                                String vessel = OasisDataManager.getIndicator()
                                        .getVslCode();
                                OasisDataManager.getIndicator()
                                        .setVslCode(vessel);
                            }
                        }
                    }

                    // 10인지 조사
                    if ("10".equals(CvpDataHelper.getInstance()
                            .getFileVersion())) {
                        // When the CVP data reports file version "10", full-frame data is switched
                        // off and stability is initialised, also through the old manager when old
                        // logic is on. Other versions only initialise the current manager.
                        TableBasis.getInstance().setFullFrameData(false);
                        StabilityManager.InitializeStability(true, false);
                        if(OasisDataManager.isOldLogic()) {
                            StabilityManagerOld.InitializeStability(true);
                        }
                    } else {
                        StabilityManager.InitializeStability(true, false);
                    }

                    // set tank cap
                    String tankPath = sPath.toUpperCase().replace(".ASC",
                            ".TKS");
                    tankPath.replace("asc", "TKS");

                    // Only the extension of the upper-cased path is swapped, so C:/plans/abc01.asc
                    // gives C:/PLANS/ABC01.TKS. That file is read when present; without it,
                    // stability is initialised again unless running stand-alone.
                    File tankFile = new File(tankPath);
                    if (tankFile.isFile()) {
                        openTankFile(tankFile);
                    } else {
                        if (!OasisDataManager.isBStandAlone()) {
                            StabilityManager.InitializeStability(true, false);
                        }
                    }
                } else if (sType.equals(FILE_TKS)) {
                    openTankFile(file);
                } else if (sType.equals(FILE_CLL)) {
                    openCllFile(file);
                }

                // Runs for ASC, CLL and any unmatched type; a TKS load only updates tank data.
                if (!sType.equals(FILE_TKS)) {
                    OasisDataManager.getInstance().openPlanMendatoryInfo();
                }
                
                // Enables the ribbon group for the active workbench window once the file is
                // loaded.
                Activator
                        .setRibbonGroupEnable(true, PlatformUI.getWorkbench()
                                .getActiveWorkbenchWindow().toString());
            }
        } catch (FileNotFoundException ex) {
            logger.error(ex);
        } catch (IOException ex) {
            logger.error(ex);
        } catch (Exception ex) {
            logger.error(ex);
        } finally {
            // The readers are closed on every path, a failed conversion included.
            try {
                if (raf != null) {
                    raf.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                logger.error(ex);
            }
        }
    }


    /**
     * In 6.x, remark2 holds the five-character VGM key read from the container line. A key found
     * in vgmRemarks is replaced by its joined VGM text, and a key with no entry stays as read.
     * Needs ConvertAscFile to have filled vgmRemarks first.
     */
    private void setIndividualVgmRemarks_6x() {
        for (int i = 0; i < mycntrs.size(); i++) {

            VContainer cntr = (VContainer) mycntrs.get(i);
            String key = cntr.remark2;
            if (vgmRemarks.get(key) != null) {
                cntr.remark2 = (String) vgmRemarks.get(key);
            }
        }
    }

    /**
     * Opens three readers over the tank file and lets ConvertTankFile parse it. Only a successful
     * parse passes the tank table and xSwg to OasisDataManager. Exceptions are printed to standard
     * output rather than logged.
     */
    private void openTankFile(File tankFile) {
        try {

            if (tankFile.isFile()) {
                traf = new RandomAccessFile(tankFile, "r");
                dtks = new DataInputStream(new FileInputStream(tankFile));
                dtks1 = new DataInputStream(new FileInputStream(tankFile));

                if (ConvertTankFile(tankFile)) {

                    OasisDataManager manager = OasisDataManager.getInstance();
                    manager.getConvertTankInfo(xTk, xSwg);

                }

                // ConvertTankFile has already closed these readers on success; closing these
                // stream types a second time has no further effect.
                dtks.close();
                dtks1.close();
                traf.close();
            }
        } catch (FileNotFoundException ex) {
            System.out.println(ex);
        } catch (IOException ex) {
            System.out.println(ex);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * ISO6 지원관련: a size/type code with no ISO code yet that is an ISO 6346 or a four-digit
     * code is converted to the private code and its ISO code.
     */
    private void convertIso6(VContainer cntr) {
        // Runs after the reversal attempt in each column reader, so it only sees codes that still
        // have no ISO code. A matching code is converted to ISO, mapped to the EDI private code,
        // and that private code is converted again to get the ISO code.
        if(NullChecker.isNullOrEmpty(cntr.sztp_iso) && !NullChecker.isNullOrEmpty(cntr.sztp)) {
            /*
             * 1. EDIPrivateCode, ISO2 체크
             * 2. 아닐경우 ISO6 컨버젼
             */
            if(SztpConverter.checkIso6(cntr.sztp) || cntr.sztp.matches("\\d{4}")) {
                String sztp = CodeDelegate.getInstance().iso6Conversion(cntr.sztp);
                sztp = CodeDelegate.getInstance().getEdiPrivateSztp(sztp);
                // Converting the private code back, instead of keeping the first conversion, makes
                // sztp_iso agree with the private code that gets stored.
                String sztpIso = CodeDelegate.getInstance().iso6Conversion(sztp);
                // As with the reversal, a code that does not convert stays as read.
                if(!NullChecker.isNullOrEmpty(sztpIso)) {
                    // Both fields change together or not at all, so this step never leaves only
                    // one of them updated.
                    cntr.sztp = sztp;
                    cntr.sztp_iso = sztpIso;
                }
            }
        }
    }

    /**
     * Reads a CLL list. The first line may mark 6.x and the second is skipped. Container lines
     * follow until a *** line, after which every further line is a remark. Reading stops at end of
     * file or at the first empty line. Remarks use the 5.x remark format whatever the version, and
     * container lines get none of the length filters used for ASC files.
     */
    private void openCllFile(File file) {
        mycntrs = new ArrayList<VContainer>();
        remarks = new Hashtable<String, String>();
        coLoadeds = new Hashtable<String, String>();

        try {
            raf = new RandomAccessFile(file, "r");

            boolean findRemark = false;

            String header = raf.readLine();
            // A header shorter than four characters, or a missing one, throws here. The generic
            // handler below logs it, leaving mycntrs empty.
            if (header.substring(0, 4).equals(VERSION_6)) {
                version = VERSION_6;
            }
            // The second line is read past without being used.
            raf.readLine();

            String sTemp;
            // reading stops at the first empty line
            while ((sTemp = raf.readLine()) != null && sTemp.length() != 0) {
                // findRemark latches: once the *** marker is seen, every later line is treated as
                // a remark, including lines that look like container lines.
                if (findRemark || sTemp.length() > 3
                        && "***".equals(sTemp.substring(0, 3))) {
                    if (!findRemark) {
                        // The marker line itself is not a remark, so the next line is read in its
                        // place. If that read hits end of file, the null check below skips it and
                        // the loop ends.
                        sTemp = raf.readLine();
                        findRemark = true;
                    }
                    if (sTemp == null || sTemp.length() <= 3) {
                        continue;
                    }
                    putInRemark(sTemp);
                } else {
                    // putInContainer returns null for a line its reader cannot parse, and such
                    // lines are dropped.
                    VContainer box = putInContainer(sTemp);
                    if (box != null) {
                        mycntrs.add(box);
                    }
                }
            }
            // Also closed in takeLocalFile's finally block; closing twice has no effect.
            raf.close();
        } catch (FileNotFoundException ex) {
            logger.error(ex);
        } catch (IOException ex) {
            logger.error(ex);
        } catch (Exception ex) {
            logger.error(ex);
        }
    }

    /**
     * Stores a 5.x remark line: the first three characters are the key and the rest is the text.
     * Text longer than 70 characters is split. For a line of key plus 85 characters, the first 70
     * become the remark and the last 15, trimmed, go to coLoadeds under the same key.
     */
    private void putInRemark(String remark) {
        String text = remark.substring(0, 3);

        if ("***".equals(text)) {
            return;
        }

        String value;
        try {
            value = remark.substring(3);
        } catch (NumberFormatException e) {
            value = remarks.get(iRmkIdx).toString();
            value = value + remark.trim();
            remarks.remove(iRmkIdx);
        }

        if (value.length() > 70) {
            String coLoaded = value.substring(70);
            coLoadeds.put(text, coLoaded.trim());
        }
        if (value.length() > 70)
            value = value.substring(0, 70);

        remarks.put(text, value.trim());
    }

    /**
     * Stores a 6.x remark line keyed by its first four characters. The text starts at index 5, so
     * the character at index 4 is skipped: 0012 SOME TEXT gives key 0012 and text SOME TEXT. The
     * text stays untrimmed until setIndividualRemarks_6x, and lines must have at least five
     * characters or substring(5) throws.
     */
    private void putInRemark_6x(String remark) {
        String text = remark.substring(0, 3);
        if ("***".equals(text)) {
            return;
        }

        text = remark.substring(0, 4);

        remarks.put(text, remark.substring(5));
    }

    /**
     * Collects a 6.x IMDG section line under its four-character key. Only lines longer than 11
     * characters are kept, and the stored part starts at index 6 of the line, so
     * setIndividualRemarks_6x's offsets count from there. Lines under one key keep file order.
     * setIndividualRemarks_6x takes the first entry for the container's own UN number and class,
     * and the rest as co-loaded items.
     */
    private void putInImdg_6x(String remark) {

        String text = remark.substring(0, 3);
        if ("***".equals(text)) {
            return;
        }
        if (remark.length() < 4) {
            return;
        }

        text = remark.substring(0, 4);

        String value = remark.substring(4);
        if (value.length() > 7) {
            if (coLoadeds.get(text) == null) {
                ArrayList<String> unnoList = new ArrayList<String>();
                coLoadeds.put(text, unnoList);
            }
            ((ArrayList<String>) coLoadeds.get(text)).add(value.substring(2));
        }

    }

    /**
     * Fills in overhang slot counts that are empty or read as 0 through StringUtils.nvl. Each
     * count is the whole part of the size divided by a step, plus 1. over_h uses 262, over_p and
     * over_s use 244, and over_a and over_f use 610. Height 300 gives 300 / 262 + 1 = 2, and 100
     * gives 1. A size of zero or below leaves the count alone, and a non-numeric size throws
     * NumberFormatException to the caller.
     */
    protected void calculateOverSlot(VContainer cntr) {

        if (cntr == null)
            return;
        int height = 262;
        int width = 244;
        int length = 610;

        if (!StringUtils.isEmpty(cntr.getOver_h())
                && StringUtils.nvl(cntr.getOver_sloth(), 0) == 0) {
            if (Float.parseFloat(cntr.getOver_h()) > 0) {
                // The cast applies to the parsed float before the division, so 300.9 becomes 300
                // and the division is integer division.
                cntr.setOver_sloth(String.valueOf((int) Float.parseFloat(cntr
                        .getOver_h())
                        / height
                        + 1));
            }
        }
        if (!StringUtils.isEmpty(cntr.getOver_p())
                && StringUtils.nvl(cntr.getOver_slotp(), 0) == 0) {
            if (Float.parseFloat(cntr.getOver_p()) > 0) {
                cntr.setOver_slotp(String.valueOf((int) Float.parseFloat(cntr
                        .getOver_p())
                        / width
                        + 1));

            }
        }
        if (!StringUtils.isEmpty(cntr.getOver_s())
                && StringUtils.nvl(cntr.getOver_slots(), 0) == 0) {
            if (Float.parseFloat(cntr.getOver_s()) > 0) {
                cntr.setOver_slots(String.valueOf((int) Float.parseFloat(cntr
                        .getOver_s())
                        / width
                        + 1));

            }
        }
        if (!StringUtils.isEmpty(cntr.getOver_a())
                && StringUtils.nvl(cntr.getOver_slota(), 0) == 0) {
            if (Float.parseFloat(cntr.getOver_a()) > 0) {
                cntr.setOver_slota(String.valueOf((int) Float.parseFloat(cntr
                        .getOver_a())
                        / length
                        + 1));

            }
        }
        if (!StringUtils.isEmpty(cntr.getOver_f())
                && StringUtils.nvl(cntr.getOver_slotf(), 0) == 0) {
            if (Float.parseFloat(cntr.getOver_f()) > 0) {
                cntr.setOver_slotf(String.valueOf((int) Float.parseFloat(cntr
                        .getOver_f())
                        / length
                        + 1));

            }
        }
    }

    /**
     * Parses one body line with the reader for the current version. It then derives cargo type,
     * container type and height from the ISO code, the weight group, and defaults for size and fe.
     * Returns null for an unknown version or a line the reader rejects. Codes with no ISO code are
     * added to invalidSztpCntrs, so that table must exist before the first call.
     */
    private VContainer putInContainer(String sTemp) {
        VContainer cntr = null;

        if (version.equals(VERSION_55)) {
            cntr = getVersion55X(sTemp);
        } else if (version.equals(VERSION_6)) {
            cntr = getVersion6X(sTemp);
        } else if (version.equals(VERSION_52)) {
            cntr = getVersion52X(sTemp);
        } else {
            return null;
        }
        // A line its reader could not parse gives no container.
        if (cntr == null) {
            return null;
        }

        // Runs before cargo typing, on the raw overhang strings the reader left in the container.
        this.calculateOverSlot(cntr);

        // Cargo type is decided in this order, first match winning: FRBUNDLE, BREAKBULK, fe E,
        // HANGER, sztp starting with CNTR_REEFER plus a temperature, AWKWARD, DAMAGE, any
        // temperature, otherwise NORMAL. So an fe E line with a temperature is typed EMPTY, and a
        // FRBUNDLE line also has fe forced to E here.
        if (cntr.special.equals(CntrProperty.CARGO_FRBUNDLE)) {
            cntr.cargo_type = CntrProperty.CARGO_FRBUNDLE;
            cntr.fe = CntrProperty.FE_E;
        } else if (cntr.special.equals(CntrProperty.CARGO_BREAKBULK)) {
            cntr.cargo_type = CntrProperty.CARGO_BREAKBULK;
        } else if (cntr.fe.equals(CntrProperty.FE_E)) {
            cntr.cargo_type = CntrProperty.CARGO_EMPTY;
        } else if (cntr.special.equals(CntrProperty.CARGO_HANGER)) {
            cntr.cargo_type = CntrProperty.CARGO_HANGER;
        } else if (cntr.sztp.length() > 0
                && cntr.sztp.substring(0, 1).equals(CntrProperty.CNTR_REEFER)
                && cntr.temp.length() > 0) {
            cntr.cargo_type = CntrProperty.CARGO_REEFER;
        } else if (cntr.special.equals(CntrProperty.CARGO_AWKWARD)) {
            cntr.cargo_type = CntrProperty.CARGO_AWKWARD;
        } else if (cntr.special.equals(CntrProperty.CARGO_DAMAGE)) {
            cntr.cargo_type = CntrProperty.CARGO_DAMAGE;
        } else if (cntr.temp.length() > 0) {
            cntr.cargo_type = CntrProperty.CARGO_REEFER;
        } else {
            cntr.cargo_type = CntrProperty.CARGO_NORMAL;
        }
        // With an ISO code, container type and height come from it, and a positive weight gets a
        // weight group; weight 0 leaves wgtgroup unset.
        if (cntr.sztp_iso.length() > 0) {
            cntr.cntr_type = SztpConverter.getCntrType(cntr.sztp_iso);
            cntr.size = SztpConverter.getHeight(cntr.sztp_iso);

            if (cntr.weight > 0) {
                cntr.wgtgroup = WgtConverter.getWeightGroup(DataHelper
                        .getWgtgrp(), String.valueOf(cntr.weight), cntr.size,
                        cntr.fe);
            }
        } else {

            // The code is remembered for the correction step after the body is read. Size is
            // guessed from bay parity: bay 03 gives SIZE_20, bay 04 gives SIZE_40, and an empty
            // bay gives SIZE_20. A non-numeric bay throws NumberFormatException.
            invalidSztpCntrs.put(cntr.sztp, "");

            if (StringUtils.isEmpty(cntr.bay)
                    || Integer.parseInt(cntr.bay) % 2 != 0) {
                cntr.size = CntrProperty.SIZE_20;
            } else {
                cntr.size = CntrProperty.SIZE_40;
            }
            cntr.cntr_type = CntrProperty.CARGO_NORMAL;
        }

        // When the height lookup yields an empty size, bay parity decides with literal codes: an
        // even bay gives 4, and an odd or empty bay gives 2.
        if (StringUtils.isEmpty(cntr.size)) {
            if (!StringUtils.isEmpty(cntr.bay)
                    && Integer.parseInt(cntr.bay) % 2 == 0) {
                cntr.size = "4";
            } else {
                cntr.size = "2";
            }
        }

        // Must follow cargo typing, because the default depends on it: cargo type EM or empty
        // gives E, anything else gives F.
        if (StringUtils.isEmpty(cntr.fe)) {
            if ("EM".equals(cntr.cargo_type)
                    || StringUtils.isEmpty(cntr.cargo_type)) {
                cntr.fe = "E";
            } else {
                cntr.fe = "F";
            }
        }

        // Breakbulk becomes F when its weight exceeds 3 on a SIZE_20 container or 6 on any size.
        // 3.5 on SIZE_20 or 7.0 on any size gives F; 5.0 on another size keeps the value read.
        if (cntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
            if ((cntr.size.equals(CntrProperty.SIZE_20) && cntr.weight > 3)
                    || cntr.weight > 6) {
                cntr.fe = CntrProperty.FE_F;
            }
        }

        // Repeated after the fe default, so FRBUNDLE ends as E whatever the line held.
        if (CntrProperty.CARGO_FRBUNDLE.equals(cntr.cargo_type)) {
            cntr.fe = CntrProperty.FE_E;
        }
        // New containers start with shallShift false, whatever the shift fields read from the line
        // say.
        cntr.shallShift = false;
        return cntr;
    }

    /**
     * Reads a 5.2 line by fixed columns, advancing iStart by each field's width. The last field
     * ends at column 146, so a shorter line throws inside the try and the method returns null. 5.2
     * lines reach this method without a length filter, so this is where short 5.2 lines are
     * dropped.
     */
    private VContainer getVersion52X(String sTemp) {
        VContainer cntr = new VContainer();
        int iStart = 0;
        try {
            int iLen = 2;
            // Columns 0 to 5 hold bay, row and tier, two characters each; stow_position joins them
            // as bay-row-tier, for example 01-02-82.
            cntr.bay = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.row = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.tier = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.stow_position = cntr.bay + "-" + cntr.row + "-" + cntr.tier;

            iLen = 11;
            cntr.container_no = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;

            // A blank container number gives status STATUS_LI and a key made of bay, row and tier,
            // such as 010282; a filled number is its own key.
            cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI
                    : CntrProperty.STATUS_STACK;
            cntr.key = cntr.status.equals(CntrProperty.STATUS_LI) ? cntr.bay
                    + cntr.row + cntr.tier : cntr.container_no;

            iLen = 3;
            cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            iLen = 5;
            cntr.por = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            iLen = 3;
            cntr.pol = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.pod = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            iLen = 5;
            cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;

            iLen = 4;
            cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim();

            iStart += iLen;

            // ISO
            cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp,
                    ISO_TYPE_NEW);

            // ASC reversal 지원
            if(NullChecker.isNullOrEmpty(cntr.sztp_iso) && cntr.sztp.length() == 4) {
                // When the four-character code has no ISO code, its halves are swapped and tried
                // again, so ABCD is retried as CDAB. The swapped code is kept only if it converts.
                String sztp = cntr.sztp.substring(2, 4) + cntr.sztp.substring(0, 2);
                String sztpIso = SztpConverter.privateConversion(sztp, ISO_TYPE_NEW);
                
                if(!NullChecker.isNullOrEmpty(sztpIso)) {
                    cntr.sztp = sztp;
                    cntr.sztp_iso = sztpIso;
                }
            }

            // ISO6 지원관련
            convertIso6(cntr);
            
            String wgt;
            iLen = 3;
            wgt = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;

            if (wgt.length() <= 0) {
                wgt = "0";
            }
            // Weight is three digits in tenths: 245 gives 24.5, and a blank field gives 0. This
            // reader does not filter non-digits, so a letter in the field makes parseInt throw and
            // the line is dropped.
            float f = (float) Integer.parseInt(wgt) / 10;
            cntr.weight = f;

            iLen = 1;
            cntr.fe = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.delivery = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.group = "";

            iLen = 2;
            cntr.special = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            iLen = 4;
            cntr.temp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            iLen = 2;
            // getImdg puts a dot after the first digit, so a field of 21 becomes class 2.1.
            cntr.imdg = getImdg(sTemp.substring(iStart, iStart + iLen).trim());
            iStart += iLen;

            iLen = 4;
            cntr.unno = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;

            // IMDG : classcode setting
            if (!StringUtils.isEmpty(cntr.unno)
                    && imdgSet.getImdgItem(cntr.unno, cntr.imdg) != null) {
                // With a UN number, an IMDG item that matches the number and class replaces the
                // parsed class with the item's class number. Without a match, the parsed class
                // stays.
                cntr.imdg = imdgSet.getImdgItem(cntr.unno, cntr.imdg)
                        .getClassNo();
            }

            iLen = 2;
            cntr.imdg2 = getImdg(sTemp.substring(iStart, iStart + iLen).trim());
            iStart += iLen;
            cntr.imdg3 = getImdg(sTemp.substring(iStart, iStart + iLen).trim());
            iStart += iLen;
            cntr.imdg4 = getImdg(sTemp.substring(iStart, iStart + iLen).trim());
            iStart += iLen;

            iLen = 3;
            // The five overhang sizes are three characters each and the three slot fields one
            // character each. calculateOverSlot later fills slot counts that are empty or zero
            // from these sizes.
            cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            iLen = 1;
            cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_slotf = "";
            cntr.over_slota = "";
            iLen = 3;
            cntr.remark = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.remark2 = "";
            iLen = 3;
            cntr.cod = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.cod_rsn = "";
            iLen = 6;
            // The pre-position is kept untrimmed, so its six characters always split into prebay,
            // prerow and pretier of two characters each, even when some are blank.
            cntr.pre_position = sTemp.substring(iStart, iStart + iLen);
            iStart += iLen;
            cntr.prebay = cntr.pre_position.substring(0, 2);
            cntr.prerow = cntr.pre_position.substring(2, 4);
            cntr.pretier = cntr.pre_position.substring(4, 6);
            iLen = 3;
            cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            // shift type + reason
            iLen = 3;
            // The three-character shift field packs type and reason: ABC gives type A and reason
            // BC. A blank field leaves both unset.
            String shiftInfo = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            if (shiftInfo.length() > 0) {
                cntr.shift_type = shiftInfo.substring(0, 1);
                cntr.shift_rsn = shiftInfo.substring(1);
            }
            iLen = 6;
            cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            iLen = 16;
            cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.book_no = "";
            iLen = 1;
            String gen_catg = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            iLen = 2;
            cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            // Eight columns after hi2 are skipped without reading.
            iLen = 8;
            iStart += iLen;
            iLen = 6;
            cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.shift_loc = "";
        } catch (Exception ex) {
            // Any parse failure, such as a short line or a bad number, drops the line, because
            // putInContainer treats null as no container.
            System.out.println("Convert plan" + cntr.container_no);
            return null;
        }

        return cntr;
    }

    /**
     * IMDG에서 Class를 넣어야 하는 부분 때문에 별도로 Class를 뽑아낸다.
     * 
     * @param dg
     *            "2", "9", "2.1"
     * @return "2", "9", "2.1"
     */
    private String getImdg(String dg) {
        String imdg = "";

        // Dots are removed and one is put back after the first character: 21 and 2.1 both give
        // 2.1, 214 gives 2.14, and an empty field gives an empty string.
        for (int i = 0; i < dg.replace(".", "").trim().length(); i++) {
            if (i == 1)
                imdg += ".";

            imdg += dg.replace(".", "").trim().substring(i, i + 1);
        }

        return imdg;
    }

    /**
     * Reads a 5.5 line by fixed columns. Compared with 5.2, the pol, pod, pod2, fpod, cod and
     * shift_port fields are five characters wide, so every later column shifts. The last field
     * ends at column 158, the minimum length ConvertAscFile requires for 5.5 lines.
     */
    private VContainer getVersion55X(String sTemp) {
        VContainer cntr = new VContainer();
        int iStart = 0;
        int iLen;
        try {

            // Bay
            // Row
            // Tier
            iLen = 2;
            cntr.bay = sTemp.substring(iStart, (iStart + iLen)).trim();
            iStart = iStart + iLen;

            cntr.row = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.tier = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.stow_position = cntr.bay + "-" + cntr.row + "-" + cntr.tier;

            // Container No.
            iLen = 11;
            cntr.container_no = sTemp.substring(iStart, (iStart + iLen)).trim();
            iStart = iStart + iLen;

            cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI
                    : CntrProperty.STATUS_STACK;
            cntr.key = cntr.status.equals(CntrProperty.STATUS_LI) ? cntr.bay
                    + cntr.row + cntr.tier : cntr.container_no;
            iLen = 3;
            cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            iLen = 5;
            cntr.por = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            iLen = 5;
            cntr.pol = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.pod = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            iLen = 5;
            cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Container Spec
            iLen = 4;
            cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp,
                    ISO_TYPE_NEW);

            // ASC reversal 지원
            if(NullChecker.isNullOrEmpty(cntr.sztp_iso) && cntr.sztp.length() == 4) {
                String sztp = cntr.sztp.substring(2, 4) + cntr.sztp.substring(0, 2);
                String sztpIso = SztpConverter.privateConversion(sztp, ISO_TYPE_NEW);
                
                if(!NullChecker.isNullOrEmpty(sztpIso)) {
                    cntr.sztp = sztp;
                    cntr.sztp_iso = sztpIso;
                }
            }

            // ISO6 지원관련
            convertIso6(cntr);
            
            String wgt;
            iLen = 3;
            wgt = sTemp.substring(iStart, iStart + iLen).trim();

            // Any non-digit in the weight field turns the whole weight into 0 instead of failing
            // the line: 24A gives 0, while 245 still gives 24.5.
            for (int i = 0; i < wgt.length(); i++) {
                if (wgt.substring(i, i + 1).matches("\\D")) {
                    wgt = "0";
                    break;
                }
            }

            iStart = iStart + iLen;
            if (wgt.length() <= 0)
                wgt = "0";

            float f = (float) Integer.parseInt(wgt) / 10;
            cntr.weight = f;
            iLen = 1;
            cntr.fe = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.delivery = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.group = "";

            // Special
            iLen = 2;
            cntr.special = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Temp
            iLen = 4;
            cntr.temp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // DG Cat.
            iLen = 2;
            cntr.imdg = getImdg(sTemp.substring(iStart, iStart + iLen).trim());
            iStart = iStart + iLen;

            iLen = 4;
            cntr.unno = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // IMDG : classcode setting
            if (!StringUtils.isEmpty(cntr.unno)
                    && imdgSet.getImdgItem(cntr.unno, cntr.imdg) != null) {
                cntr.imdg = imdgSet.getImdgItem(cntr.unno, cntr.imdg)
                        .getClassNo();
            }

            iLen = 2;
            cntr.imdg2 = getImdg(sTemp.substring(iStart, iStart + iLen).trim());
            iStart = iStart + iLen;
            cntr.imdg3 = getImdg(sTemp.substring(iStart, iStart + iLen).trim());
            iStart = iStart + iLen;
            cntr.imdg4 = getImdg(sTemp.substring(iStart, iStart + iLen).trim());
            iStart = iStart + iLen;

            iLen = 3;
            cntr.over_h = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_f = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_a = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_p = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_s = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            iLen = 1;
            cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_slotf = "";
            cntr.over_slota = "";

            // Remark
            iLen = 3;
            cntr.remark = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.remark2 = "";

            // Cod (Change Of Destination)
            iLen = 5;
            cntr.cod = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.cod_rsn = "";

            // Pre-position
            iLen = 6;
            cntr.pre_position = sTemp.substring(iStart, iStart + iLen);
            iStart = iStart + iLen;
            cntr.prebay = cntr.pre_position.substring(0, 2);
            cntr.prerow = cntr.pre_position.substring(2, 4);
            cntr.pretier = cntr.pre_position.substring(4, 6);

            // Shift
            iLen = 5;
            cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            // shift type + reason
            iLen = 3;
            String shiftInfo = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            if (shiftInfo.length() > 0) {
                cntr.shift_type = shiftInfo.substring(0, 1);
                cntr.shift_rsn = shiftInfo.substring(1);
            }

            iLen = 6;
            cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Customer Reference
            iLen = 16;
            cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.book_no = "";

            iLen = 1;
            String gen_catg = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Prev. POT
            iLen = 2;
            cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            // AHP POT
            iLen = 2;
            cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            iLen = 8;
            iStart = iStart + iLen;

            // Orig. POT
            iLen = 6;
            cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.shift_loc = "";
        } catch (Exception ex) {
            // The line is logged and dropped, and putInContainer passes the null on.
            logger.error("Convert plan : " + cntr.container_no + " " + ex);
            return null;
        }

        return cntr;
    }

    // 6.x ASC format
    private VContainer getVersion6X(String sTemp) {
        // Reads a 6.x line. Port fields are three characters wide and pass through getPortCd_6x.
        // The DG field is a four-character key into the IMDG section rather than a class. VGM data
        // and shift type sit at the end, and the last field ends at column 188, the minimum length
        // ConvertAscFile requires for 6.x lines.
        VContainer cntr = new VContainer();

        int iStart = 0;
        int iLen;
        try {

            // Bay
            // Row
            // Tier
            iLen = 2;
            cntr.bay = sTemp.substring(iStart, (iStart + iLen)).trim();
            iStart = iStart + iLen;

            cntr.row = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.tier = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.stow_position = cntr.bay + "-" + cntr.row + "-" + cntr.tier;

            // Container No.
            iStart += 1;
            // One column after tier is skipped, so the twelve-character container number starts at
            // column 7.
            iLen = 12;
            cntr.container_no = sTemp.substring(iStart, (iStart + iLen)).trim();
            iStart = iStart + iLen;

            cntr.status = "".equals(cntr.container_no) ? CntrProperty.STATUS_LI
                    : CntrProperty.STATUS_STACK;
            cntr.key = cntr.status.equals(CntrProperty.STATUS_LI) ? cntr.bay
                    + cntr.row + cntr.tier : cntr.container_no;
            iLen = 3;
            cntr.operator = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            iLen = 5;
            cntr.por = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            iLen = 3;
            cntr.pol = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            // pol, pod, pod2, fpod and shift_port are translated through getPortCd_6x; por and
            // fdest are kept as read.
            cntr.pol = DataHelper.getInstance().getPortCd_6x(cntr.pol);

            cntr.pod = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.pod = DataHelper.getInstance().getPortCd_6x(cntr.pod);

            cntr.pod2 = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.pod2 = DataHelper.getInstance().getPortCd_6x(cntr.pod2);

            cntr.fpod = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.fpod = DataHelper.getInstance().getPortCd_6x(cntr.fpod);

            iLen = 5;
            cntr.fdest = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Container Spec
            iLen = 4;
            cntr.sztp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // The raw code is first mapped through getMappedDefaultSzTp, so the ISO conversion and
            // the reversal below work on the mapped code.
            cntr.sztp = DataHelper.getMappedDefaultSzTp(cntr.sztp);

            cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp,
                    ISO_TYPE_NEW);
            // ASC reversal 지원
            if(NullChecker.isNullOrEmpty(cntr.sztp_iso) && cntr.sztp.length() == 4) {
                String sztp = cntr.sztp.substring(2, 4) + cntr.sztp.substring(0, 2);
                String sztpIso = SztpConverter.privateConversion(sztp, ISO_TYPE_NEW);
                
                if(!NullChecker.isNullOrEmpty(sztpIso)) {
                    cntr.sztp = sztp;
                    cntr.sztp_iso = sztpIso;
                }
            }

            // ISO6 지원관련
            convertIso6(cntr);
            
            String wgt;
            iLen = 3;
            wgt = sTemp.substring(iStart, iStart + iLen).trim();

            iStart = iStart + iLen;
            if (wgt.length() <= 0)
                wgt = "0";
            // Letters are stripped before parsing, so 24A gives 24 and a weight of 2.4. A field of
            // only letters leaves an empty string; parseInt then throws and the line is dropped.
            wgt = wgt.replaceAll("[A-Za-z]", "");
            float f = (float) Integer.parseInt(wgt) / 10;
            // The weight is passed to setWeightWt as text, and the same value f is reused for the
            // VGM weight below.
            cntr.setWeightWt(String.valueOf(f));
            iLen = 1;
            cntr.fe = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.delivery = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.group = "";

            // Special
            iLen = 2;
            cntr.special = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Temp
            iLen = 5;
            cntr.temp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Spaces are removed, then all but the last character are read as tenths and formatted
            // with one decimal, and the last character is kept as a suffix. 1234X gives 123.4X,
            // and - 50X becomes -50X and then -5.0X. A one-character value stays as read.
            cntr.temp = cntr.temp.replaceAll(" ", "");
            // 온도 값에 소수점을 붙여 넣는다
            if(!NullChecker.isNullOrEmpty(cntr.temp) && cntr.temp.length() > 1) {
            	cntr.temp = df1.format(Float.parseFloat(cntr.temp.substring(0, cntr.temp.length() - 1)) / 10) + cntr.temp.substring(cntr.temp.length() - 1);
            }

            // DG Cat.
            iLen = 4;
            // The four DG characters are kept whole, because setIndividualRemarks_6x uses them as
            // the key into the IMDG section lines before it replaces imdg with a class.
            cntr.imdg = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // FLSH Point & IMDG Limit Quantity
            iLen = 28;
            // 28 columns are skipped without reading.
            iStart = iStart + iLen;

            iLen = 3;
            cntr.over_h = sTemp.substring(iStart, (iStart + iLen)).trim();
            iStart = iStart + iLen;
            // 끝의 '.' 제거
            if (!"".equals(cntr.over_h) && ".".equals(cntr.over_h.substring(cntr.over_h.length() - 1, cntr.over_h.length()))) {
            	// A trailing dot is cut from each overhang size, so 12. becomes 12 before
            	// calculateOverSlot parses it.
            	cntr.over_h = cntr.over_h.substring(0, cntr.over_h.length() - 1);
            }
            
            cntr.over_f = sTemp.substring(iStart, (iStart + iLen)).trim();
            iStart = iStart + iLen;
            // 끝의 '.' 제거
            if (!"".equals(cntr.over_f) && ".".equals(cntr.over_f.substring(cntr.over_f.length() - 1, cntr.over_f.length()))) {
            	cntr.over_f = cntr.over_f.substring(0, cntr.over_f.length() - 1);
            }
            
            cntr.over_a = sTemp.substring(iStart, (iStart + iLen)).trim();
            iStart = iStart + iLen;
            // 끝의 '.' 제거
            if (!"".equals(cntr.over_a) && ".".equals(cntr.over_a.substring(cntr.over_a.length() - 1, cntr.over_a.length()))) {
            	cntr.over_a = cntr.over_a.substring(0, cntr.over_a.length() - 1);
            }
            
            cntr.over_p = sTemp.substring(iStart, (iStart + iLen)).trim();
            iStart = iStart + iLen;
            // 끝의 '.' 제거
            if (!"".equals(cntr.over_p) && ".".equals(cntr.over_p.substring(cntr.over_p.length() - 1, cntr.over_p.length()))) {
            	cntr.over_p = cntr.over_p.substring(0, cntr.over_p.length() - 1);
            }
            
            cntr.over_s = sTemp.substring(iStart, (iStart + iLen)).trim();
            iStart = iStart + iLen;
            // 끝의 '.' 제거
            if (!"".equals(cntr.over_s) && ".".equals(cntr.over_s.substring(cntr.over_s.length() - 1, cntr.over_s.length()))) {
            	cntr.over_s = cntr.over_s.substring(0, cntr.over_s.length() - 1);
            }
            iLen = 1;
            cntr.over_sloth = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_slotp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_slots = sTemp.substring(iStart, iStart + iLen).trim();
            iStart += iLen;
            cntr.over_slotf = "";
            cntr.over_slota = "";

            // Remark
            iLen = 4;
            // The remark index is four characters here, matching the four-character keys that
            // putInRemark_6x stores.
            cntr.remark = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Columns 177 to 181 are also the VGM field read further on, which sets remark2 again
            // through setRemark2.
            cntr.remark2 = (sTemp.substring(177, 182).trim());

            // Cod (Change Of Destination)
            iLen = 3;
            cntr.cod = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.cod_rsn = "";

            // Pre-position
            iLen = 6;
            cntr.pre_position = sTemp.substring(iStart, iStart + iLen);
            iStart = iStart + iLen;
            cntr.prebay = cntr.pre_position.substring(0, 2);
            cntr.prerow = cntr.pre_position.substring(2, 4);
            cntr.pretier = cntr.pre_position.substring(4, 6);

            // Shift
            iLen = 1;
            // One column before the shift port is skipped.
            iStart = iStart + iLen;

            iLen = 3;
            cntr.shift_port = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.shift_port = DataHelper.getInstance().getPortCd_6x(cntr.shift_port);

            iLen = 3;
            // Unlike 5.x, the shift reason is a field of its own, and the shift type comes from
            // the last column.
            cntr.shift_rsn = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            iLen = 6;
            cntr.shift_acct = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Customer Reference
            iLen = 16;
            cntr.bl_no = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            cntr.book_no = "";

            // K - Generation Indicator(1)
            iLen = 1;
            String gen_catg = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Prev. POT
            iLen = 2;
            cntr.hi1 = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            // AHP POT
            iLen = 2;
            cntr.hi2 = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            // Twenty columns after hi2 are skipped, which brings the position to 177 for the VGM
            // field.
            iLen = 20;
            iStart = iStart + iLen;

            // VGM Weight
            iLen = 5;
            // These five characters are the key that putInVgmRemark_6x stores VGM lines under;
            // setIndividualVgmRemarks_6x later replaces the key with their text.
            String remark2 = sTemp.substring(iStart, (iStart + iLen)).trim();
            iStart = iStart + iLen;
            cntr.setRemark2(remark2);
            
            // VGM 중량 있을경우 표시
            if(!NullChecker.isNullOrEmpty(remark2)) {
            	// A non-empty VGM key also marks the parsed weight as the VGM weight.
            	cntr.setWeightVgm(String.valueOf(f));
            }

            // Orig. POT
            iLen = 5;
            cntr.shift_resp = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;

            // Shift Type
            iLen = 1;
            String shiftType = sTemp.substring(iStart, iStart + iLen).trim();
            iStart = iStart + iLen;
            // Shift types 1 and 2 map to SHIFT_1T and SHIFT_2T; any other value, blank included,
            // is stored as read.
            if ("1".equals(shiftType)) {
                shiftType = CntrProperty.SHIFT_1T;
            } else if ("2".equals(shiftType)) {
                shiftType = CntrProperty.SHIFT_2T;
            }
            cntr.setShift_type(shiftType);

        } catch (Exception ex) {
            logger.error("Convert plan : " + cntr.container_no + " " + ex);
            return null;
        }

        return cntr;
    }

    /**
     * Replaces each 5.x container's remark index with the remark text and copies any co-loaded
     * tail stored under the same index. An index with no remark throws on toString of null. The
     * handler logs it and returns, so containers after that one keep their raw indexes.
     */
    private void setIndividualRemarks() {
        for (int i = 0; i < mycntrs.size(); i++) {
            try {
                String rmkIdx = ((VContainer) mycntrs.get(i)).remark;

                if (rmkIdx.length() > 0) {
                    String remark = remarks.get(rmkIdx).toString();
                    ((VContainer) mycntrs.get(i)).remark = remark;
                }
                if (coLoadeds.get(rmkIdx) != null) {
                    String coload = coLoadeds.get(rmkIdx).toString();
                    ((VContainer) mycntrs.get(i)).co_loaded = coload;
                }
            } catch (Exception e) {
                logger.error(e);
                return;
            }
        }
    }

    /**
     * For 6.x, replaces each container's remark index with the remark text, shaped by a bundle
     * marker and a 70-character limit. It then resolves the container's DG key against the IMDG
     * section: the first line gives the UN number and class, and later lines are appended to the
     * co_loaded, coPackingGrp, imdg3 and coFlashpoint fields. A failure in one container is
     * printed and the loop moves on, keeping the updates made before the failure.
     */
    private void setIndividualRemarks_6x() {
        for (int i = 0; i < mycntrs.size(); i++) {
            try {
                String rmkIdx = ((VContainer) mycntrs.get(i)).remark;
                // A remark index missing from remarks throws on toString of null, which skips the
                // rest of this container.
                if (rmkIdx.length() > 0) {
                    String remark = remarks.get(rmkIdx).toString();
                    // BN/ anywhere in the text marks a bundle and is removed before the length
                    // checks.
                    boolean isBundle = false;
                    
                    if(remark.indexOf("BN/") >= 0) {
                    	isBundle = true;
                    }
                    remark = remark.replace("BN/", "");
                    
                    // Over 70 characters, an EMPTY bundle becomes FRBUNDLE, with slashes turned to
                    // commas and the text cut to 70. A FRBUNDLE container keeps the text from
                    // index 50 on, with commas for slashes, and if that is still over 70 it is cut
                    // to 70 with spaces removed. Anything else is cut to 70. Shorter remarks are
                    // only trimmed.
                    if (remark.length() > 70) {
                        if (CntrProperty.CARGO_EMPTY
                                .equals(((VContainer) mycntrs.get(i)).cargo_type)
                                && isBundle) {
                            ((VContainer) mycntrs.get(i)).remark = remark
                                    .replaceAll("/", ",").trim().substring(0,
                                            70);
                            ((VContainer) mycntrs.get(i)).cargo_type = CntrProperty.CARGO_FRBUNDLE;
                        } else if (CntrProperty.CARGO_FRBUNDLE
                                .equals(((VContainer) mycntrs.get(i)).cargo_type)
                                && remark.length() > 50) {
                            ((VContainer) mycntrs.get(i)).remark = remark
                                    .substring(50, remark.length())
                                    .replaceAll("/", ",");
                            if (((VContainer) mycntrs.get(i)).remark.length() > 70) {
                                ((VContainer) mycntrs.get(i)).remark = ((VContainer) mycntrs
                                        .get(i)).remark.substring(0, 70)
                                        .replaceAll(" ", "");
                            }
                        } else {
                            ((VContainer) mycntrs.get(i)).remark = remark
                                    .substring(0, 70).trim();
                        }
                    } else {
                        ((VContainer) mycntrs.get(i)).remark = remark.trim();
                    }

                    // strip trailing commas
                    remark = ((VContainer) mycntrs.get(i)).remark;
                    // Trailing commas are dropped, so A,B,, becomes A,B. A remark made only of
                    // commas is left as it was, because no other character is found.
                    for (int j = remark.length() - 1; j >= 0; j--) {
                        String ch = remark.substring(j, j + 1);
                        if (!ch.equals(",")) {
                            remark = remark.substring(0, j + 1);
                            ((VContainer) mycntrs.get(i)).remark = remark;
                            break;
                        }
                    }
                }

                // At this point the container's imdg still holds the four-character DG key from
                // getVersion6X.
                rmkIdx = ((VContainer) mycntrs.get(i)).imdg;
                if (coLoadeds.get(rmkIdx) != null) {
                    ArrayList<String> unnoList = (ArrayList<String>) coLoadeds
                            .get(rmkIdx);
                    if (unnoList.size() > 0) {
                        // The first entry's first two characters are the class, and a
                        // two-character class gets a dot: 21 becomes 2.1, while 3 followed by a
                        // space trims to 3.
                        String classNo = unnoList.get(0).substring(0, 2).trim();

                        if (classNo.length() == 2) {
                            classNo = classNo.substring(0, 1) + "."
                                    + classNo.substring(1, 2);
                        }
                        // The UN number is stored from the entry before it is checked, so an
                        // unknown number is still stored.
                        String unno = unnoList.get(0).substring(2, 6);
                        ((VContainer) mycntrs.get(i)).unno = unno;
                        // UN No 유효성 확인
                        ImdgItem imdgItem = IMDGSegregator.getInstance().isValidUNNo(unno, "");

                        // Only a known UN number replaces the DG key in imdg, using the entry's
                        // class, or the item's class when the entry's is blank. For an unknown
                        // number, imdg keeps the key.
                        if(imdgItem != null) {
                        	if(NullChecker.isNullOrEmpty(classNo)) {
                        		((VContainer) mycntrs.get(i)).imdg = imdgItem.getClassNo();
                        	} else {
                        		((VContainer) mycntrs.get(i)).imdg = classNo;
                        	}

                            // An entry shorter than 144 characters throws at these fixed offsets,
                            // after unno and imdg have already been set.
                            String eInd = unnoList.get(0).substring(4, 9);
                            String properShippingUmna = unnoList.get(0).substring(9, 11);
                            String firstPkgCd = unnoList.get(0).substring(11, 13);
                            String secondPkgCd = unnoList.get(0).substring(13, 15);
                            String packGroup = unnoList.get(0).substring(15, 16).trim();
                            String subRisk = unnoList.get(0).substring(24, 25).trim();
                            String limitQty = unnoList.get(0).substring(31, 32).trim();
                            String planType = unnoList.get(0).substring(33, 34).trim();
                            String flashpoint = unnoList.get(0).substring(140, 144).trim();
                            String aidTempCd = unnoList.get(0).substring(144).trim();
                        } 
                        
                      // set CO-LOADED
                        if (unnoList.size() > 1) {
                        	// Every entry after the first is a co-loaded item. It is added only
                        	// when its own UN number is known, whatever happened to the first
                        	// entry.
                        	for (int j = 1; j < unnoList.size(); j++) {
	                            // 2 Class
	                            classNo = unnoList.get(j).substring(0, 2);
	                            // UN No
	                            unno = unnoList.get(j).substring(2, 6);
	                            
	                            ImdgItem imdgItem2 = IMDGSegregator.getInstance().isValidUNNo(unno, "");
	                            
	                            if(imdgItem2 != null) {
		                            // A blank class is taken from the item with dots removed and
		                            // padded to two characters, so 2.1 gives 21 and 3 gives 3 plus
		                            // a space. Class and UN number are then appended to co_loaded
		                            // one item after another.
		                            if(NullChecker.isNullOrEmpty(classNo)) {
		                            	classNo = imdgItem2.getClassNo();
		                            	classNo = classNo.replace(".", "");
		                            	if(classNo.length() == 1) {
		                            		classNo = classNo + " ";
		                            	}
		                            }
		                            
		                            VContainer container = (VContainer) mycntrs.get(i);
		                            String co_loaded = container.co_loaded;
	                            	container.co_loaded = co_loaded + classNo + unno;
	                            	
		                            // Ext Item
		                            String eInd2 = unnoList.get(j).substring(4, 9);
		
		                            String properShippingUmna2 = unnoList.get(j)
		                                    .substring(9, 11);
		
		                            String firstPkgCd2 = unnoList.get(j).substring(11, 13);
		
		                            String secondPkgCd2 = unnoList.get(j).substring(13, 15);
		
		                            // 1 Pack Group
		                            String packGroup2 = unnoList.get(j).substring(15, 16).trim();
		                            // The pack group character is appended to coPackingGrp, and
		                            // the trimmed character at index 31 to imdg3, one per
		                            // co-loaded item in entry order.
		                            VContainer container1 = (VContainer) mycntrs.get(i);
		                            String coPackingGrp = container1.coPackingGrp;
		                            container1.coPackingGrp = coPackingGrp + packGroup2;
		
		                            String subRisk2 = unnoList.get(j).substring(24, 25);
		
		                            String limitQty2 = unnoList.get(j).substring(31, 32);
		                            VContainer container2 = (VContainer) mycntrs.get(i);
		                            String imdg3 = container2.imdg3;
		                            container2.imdg3 = imdg3 + limitQty2.trim();
		
		                            String planType2 = unnoList.get(j).substring(33, 34);
		
		                            // 4 Flash Point
		                            String flashpoint2 = unnoList.get(j).substring(140, 144).trim();
		                            VContainer container3 = (VContainer) mycntrs.get(i);
		                            String coFlashpoint = container3.coFlashpoint;
		                            // Flash points are joined with ^ between them. When
		                            // coFlashpoint starts empty the first adds no separator, so
		                            // two items give F1^F2.
		                            container3.coFlashpoint = coFlashpoint
		                                    + (NullChecker
		                                            .isNullOrEmpty(((VContainer) mycntrs
		                                                    .get(i)).coFlashpoint) ? ""
		                                            : "^") + flashpoint2;
		
		                            String aidTempCd2 = unnoList.get(j).substring(144);
	                            }
	                            
	                        }
                        }
                    }
                }

            } catch (Exception e) {
            	// The error is printed and the next container is processed.
            	System.out.println(e.getMessage());            	
            }
        }

    }

    /**
     * Rebuilds the header when the first line read was short. It seeks to 0, reads exactly 66
     * bytes one at a time as characters, then reads the rest of that line so the next readLine
     * starts after it. Line breaks inside the 66 characters become spaces. Returns null on any
     * error.
     */
    private String getHeader() {
        String sHeader = "";
        try {
            raf.seek(0);
            for (int i = 0; i < 66; i++) {
                String str = String.valueOf((char) raf.readByte());
                sHeader += String.valueOf(str);
            }
            raf.readLine();
        } catch (Exception ex) {
            logger.error(ex);
            return null;
        }
        return sHeader.replace(String.valueOf('\r'), " ").replace(
                String.valueOf('\n'), " ");
    }

    /**
     * Parses an ASC file. The header sets the version and the vessel, voyage, direction, port and
     * lane that make a new VslSchedule, which is stored as the indicator before the body is read.
     * The body loop sorts lines into container lines, remark and IMDG sections and a VGM section.
     * Afterwards, size/type codes without an ISO code are corrected through a dialog or given
     * defaults. Returns false only on IOException; other exceptions propagate to the caller.
     */
    private boolean ConvertAscFile(boolean chkLi) {

        // All four collections are replaced so that nothing from an earlier file survives; the
        // merge methods read them after this method returns.
        mycntrs = new ArrayList<VContainer>();
        remarks = new Hashtable<String, String>();
        coLoadeds = new Hashtable<String, String>();
        vgmRemarks = new Hashtable<String, String>();

        try {
            boolean findRemark = false;
            boolean findImdg = false;
            boolean findVgm = false;

            String sHeader = raf.readLine();
            // A first line under 65 characters is taken as a header split by a line break, so
            // getHeader reads the first 66 bytes instead.
            if (sHeader.length() < 65) {
                sHeader = getHeader();
            }

            // Headers starting with $604 or $609 are read as VERSION_6, a header starting with $$$
            // is 5.2, and anything else falls back to 5.5.
            if (sHeader.substring(0, 4).equals(VERSION_6)
                    || sHeader.substring(0, 4).equals(VERSION_62)) {
                version = VERSION_6;
            } else if (sHeader.substring(0, 3).equals(VERSION_52)) {
                version = VERSION_52;
            } else {
                version = VERSION_55;
            }

            String vslCd;
            String voyNo;
            String dirCd;
            String portCd = "";
            String lane = "";

            // Without a current indicator, the vessel comes from the header. With one, the
            // indicator's vessel code is kept, and only voyage, direction, port and lane come from
            // the header.
            if (OasisDataManager.getIndicator() == null) {
                // The vessel code is columns 4 to 7 with dots removed. A code unknown to
                // DataHelper.getAllVessel() is offered in the VesselInput dialog, and the file's
                // code is kept if the dialog returns nothing.
                vslCd = sHeader.substring(4, 8).trim().replaceAll("\\.", "");

                ArrayList<VesselCodeListDomain> vesselModels = DataHelper
                        .getAllVessel();
                String vessel = "";
                for (int i = 0; i < vesselModels.size(); i++) {
                    if (vslCd.equals(vesselModels.get(i).getVslCd())) {
                        vessel = vslCd;
                        break;
                    }
                }

                if (NullChecker.isNullOrEmpty(vessel)) {
                    VesselInput dialog = new VesselInput(null, vslCd);
                    dialog.open();

                    vessel = dialog.getVessel();
                    if (!NullChecker.isNullOrEmpty(vessel)) {
                        vslCd = vessel;
                    }
                } else {
                    vslCd = vessel;

                }

                // The voyage is tried at three positions until one gives at least four characters:
                // columns 34 to 36 with a leading 0 and direction at 37, then 32 to 35 with
                // direction at 36, then 30 to 33 with direction at 34. For 123 at 34 to 36 the
                // voyage is 0123; for 12 the result 012 is too short, so the next position is
                // tried.
                voyNo = "0" + sHeader.substring(34, 37).trim();
                dirCd = (sHeader.substring(37, 38)).toUpperCase();

                if (voyNo.length() < 4) {
                    voyNo = sHeader.substring(32, 36).trim();
                    dirCd = sHeader.substring(36, 37).trim();
                }                

                if (voyNo.length() < 4) {
                    voyNo = sHeader.substring(30, 34).trim();
                    dirCd = sHeader.substring(34, 35).trim();
                }

                // An empty direction defaults to E.
                if (StringUtils.isEmpty(dirCd)) {
                    dirCd = "E";
                }

                // A 5.2 header gives the port from columns 56 to 58 and leaves the lane empty.
                if (version.equals(VERSION_52)) {
                    portCd = sHeader.substring(56, 59).trim();
                } else if (version.equals(VERSION_6)) {
                    // 6.x headers are slash-separated. The third part, with spaces removed, holds
                    // voyage and direction, so 0123E gives voyage 0123 and direction E. The port
                    // is the fifth part from index 4, mapped by getPortCd_6x, and the lane comes
                    // from columns 110 to 113.
                    String[] str = sHeader.split("/");
                    voyNo = str[2].replaceAll(" ", "");

                    if (voyNo.length() > 0) {
                        dirCd = voyNo.substring(voyNo.length() - 1, voyNo
                                .length());
                        voyNo = voyNo.substring(0, voyNo.length() - 1);
                    }

                    lane = sHeader.substring(110, 114).replaceAll(" ", "");

                    lane = PlanConvertRoot.getServiceLane(lane);

                    // Lane codes are built only in this branch; with a current indicator, the 6.x
                    // header is read without buildCodes.
                    CodebyLaneController.buildCodes(lane, false);

                    portCd = str[4].substring(4, str[4].length());
                    portCd = DataHelper.getInstance().getPortCd_6x(portCd);
                } else {
                    // 5.5 headers give the port in columns 60 to 64 and the lane in 39 to 41, and
                    // the lane is mapped through getServiceLane.
                    portCd = sHeader.substring(60, 65).trim();
                    lane = sHeader.substring(39, 42).trim();

                    lane = PlanConvertRoot.getServiceLane(lane);
                }
            } else {

                // The vessel code comes from the existing indicator, so the header's vessel
                // columns and the vessel dialog are not used.
                VslSchedule schedule = OasisDataManager.getIndicator();
                vslCd = schedule.getVslCode();
                voyNo = "0" + sHeader.substring(34, 37).trim();
                dirCd = (sHeader.substring(37, 38)).toUpperCase();

                if (voyNo.length() < 4) {
                    voyNo = sHeader.substring(32, 36).trim();
                    dirCd = sHeader.substring(36, 37).trim();
                }

                if (voyNo.length() < 4) {
                    voyNo = sHeader.substring(30, 34).trim();
                    dirCd = sHeader.substring(34, 35).trim();
                }

                if (StringUtils.isEmpty(dirCd)) {
                    dirCd = "E";
                }

                if (version.equals(VERSION_52)) {
                    portCd = sHeader.substring(56, 59).trim();
                } else if (version.equals(VERSION_6)) {
                    String[] str = sHeader.split("/");
                    voyNo = str[2].replaceAll(" ", "");

                    if (voyNo.length() > 0) {
                        dirCd = voyNo.substring(voyNo.length() - 1, voyNo
                                .length());
                        voyNo = voyNo.substring(0, voyNo.length() - 1);
                    }

                    lane = sHeader.substring(110, 114).replaceAll(" ", "");

                    lane = PlanConvertRoot.getServiceLane(lane);

                    portCd = str[4].substring(4, str[4].length());
                    portCd = DataHelper.getInstance().getPortCd_6x(portCd);
                } else {
                    portCd = sHeader.substring(60, 65).trim();
                    lane = sHeader.substring(39, 42).trim();

                    lane = PlanConvertRoot.getServiceLane(lane);

                }

            }

            // A voyage longer than four characters with a dash after its first character is cut to
            // four: 0123-1 becomes 0123.
            VslSchedule skd = new VslSchedule();
            skd.setVslCode(vslCd);
            if (voyNo.length() > 4 && voyNo.indexOf("-") > 0) {
                voyNo = voyNo.substring(0, 4);
            }
            skd.setVoyNo(voyNo);
            skd.setDirection(dirCd);
            skd.setPort(portCd);
            skd.setIndicator(1);
            // chkLi comes from the file name check in the take methods.
            if (chkLi) {
                skd.setLiplan(true);
                skd.setStatus(CntrProperty.SKD_LI);
            } else {
                skd.setFinalplan(true);
                skd.setStatus(CntrProperty.SKD_FINAL);
            }

            skd.setLane(lane);

            // Weight groups are reset for the new schedule, and the schedule is stored in
            // DataHelper and OasisDataManager before the body is read. They are therefore in place
            // when putInContainer looks up weight groups and when takeLocalFile opens the vessel
            // for this indicator.
            PlanConvertRoot.resetWeightGroup(skd);

            DataHelper.setIndicator(skd);

            OasisDataManager.setIndicator(skd);

            // The second line is consumed before the body loop and passed to GetPortRotation.
            String sPod = raf.readLine();
            GetPortRotation(sPod);

            String sTemp;
            // Empty lines are skipped. A line without VGM that starts with *** or comes after the
            // first *** goes to the remark branch. Other lines before the VGM section are
            // containers. Once a 6.x VGM header is seen, lines go to putInVgmRemark_6x.
            while ((sTemp = raf.readLine()) != null) {
                if (sTemp.length() == 0)
                    continue;

                if (sTemp.lastIndexOf("VGM") < 0
                        && (findRemark || sTemp.length() > 3
                                && "***".equals(sTemp.substring(0, 3)))) {
                    // In 6.x, a line containing IMDG anywhere but at index 0 switches to the IMDG
                    // section for good, and from then on remark-branch lines go to putInImdg_6x.
                    if (VERSION_6.equals(version) && sTemp.lastIndexOf("IMDG") > 0)
                        findImdg = true;

                    if (!findImdg) {
                        // The first *** line is a marker, so the next line is read in its place;
                        // that line may itself be the IMDG header.
                        if (!findRemark) {
                            sTemp = raf.readLine();
                            findRemark = true;

                            if (VERSION_6.equals(version) && sTemp != null && sTemp.lastIndexOf("IMDG") > 0)
                                findImdg = true;
                        }

                        // Short lines are skipped. At end of file sTemp is null here, and the next
                        // read in the while condition ends the loop.
                        if (sTemp == null || sTemp.length() <= 3) {
                            continue;
                        }

                        if (VERSION_6.equals(version))
                            putInRemark_6x(sTemp);
                        else
                            putInRemark(sTemp);
                    } else {
                        putInImdg_6x(sTemp);
                    }
                    continue;
                }

                // Container lines must have at least 158 characters for 5.5 and 188 for 6.x, the
                // widths their readers consume. Shorter lines are skipped, and 5.2 lines pass
                // unchecked.
                if (!findVgm && (sTemp.length() <= 3
                        || !"***".equals(sTemp.substring(0, 3)))) {
                    if (version.equals(VERSION_55) && sTemp.length() < 158) {
                        continue;
                    }
                    if (version.equals(VERSION_6) && sTemp.length() < 188) {
                        continue;
                    }

                    VContainer box = putInContainer(sTemp);
                    if (box != null) {
                        mycntrs.add(box);
                    }
                    continue;
                }

                // A 6.x line containing VGM anywhere but at index 0 opens the VGM section and
                // leaves the remark section. That line and the later ones go to putInVgmRemark_6x,
                // unless a new *** line without VGM restarts the remark branch.
                if (VERSION_6.equals(version) && sTemp.lastIndexOf("VGM") > 0) {
               		findVgm = true;
                	findRemark = false;
                }  
                
               if (findVgm) {
                    putInVgmRemark_6x(sTemp);
                }
            }

            // Invalid SZTP 처리
            Iterator keys = invalidSztpCntrs.keySet().iterator();
            // A code whose stored ASC mapping equals the code itself is removed from the table
            // before the dialog opens.
            while (keys.hasNext()) {
                String invalidCode = (String) keys.next();
                String modifyCode = DataHelper.getInstance().getAscInvalidSztp().get(invalidCode);
                if (invalidCode.equals(modifyCode)) {
                    keys.remove();
                }

            }
            // The loop below reads replacement codes from this same table after the dialog closes.
            if (invalidSztpCntrs.size() > 0) {
                ConvertInvalidDialog dialog = new ConvertInvalidDialog(Display
                        .getDefault().getActiveShell(), invalidSztpCntrs);
                dialog.open();

                // 입력한 값이 있으면 수정 해줌
                for (int i = 0; i < mycntrs.size(); i++) {
                    VContainer cntr = (VContainer) mycntrs.get(i);
                    // A container still without an ISO code whose code has a non-empty replacement
                    // gets that code and its ISO code. The ISO code is retried through
                    // getMappedDefaultSzTp when empty, and the container then gets a new height
                    // and weight group.
                    if (cntr.sztp_iso.length() < 1
                            && !StringUtils.isEmpty((String) invalidSztpCntrs
                                    .get(cntr.sztp))) {
                        cntr.sztp = (String) invalidSztpCntrs.get(cntr.sztp);
                        cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp,
                                ISO_TYPE_NEW);

                        if ("".equals(cntr.sztp_iso)) {
                            String sztp = DataHelper.getMappedDefaultSzTp(cntr.sztp);
                            cntr.sztp_iso = SztpConverter.privateConversion(sztp, ISO_TYPE_NEW);
                        }

                        cntr.size = SztpConverter.getHeight(cntr.sztp_iso);
                        if (cntr.weight > 0) {
                            cntr.wgtgroup = WgtConverter.getWeightGroup(
                                    DataHelper
                                            .getWgtgrp(), cntr.weight,
                                            cntr.size, cntr.fe);
                        }
                    }
                    // 입력한 값이 없으면 default로 넣어줌
                    else if (cntr.sztp_iso.length() < 1) {
                        // Without a replacement, the ISO code is built from bay parity and
                        // temperature: bay 05 with a temperature gives 22R1 and reefer cargo, and
                        // bay 06 without one gives 42G1 and normal cargo. The private code is then
                        // derived from the container.
                        if (Integer.parseInt(cntr.bay) % 2 != 0) {
                            cntr.sztp_iso = "22";
                        } else {
                            cntr.sztp_iso = "42";
                        }
                        if (!StringUtils.isEmpty(cntr.temp)) {
                            cntr.sztp_iso += "R1";
                            cntr.cargo_type = CntrProperty.CARGO_REEFER;
                        } else {
                            cntr.sztp_iso += "G1";
                            cntr.cargo_type = CntrProperty.CARGO_NORMAL;
                        }
                        cntr.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cntr);

                        cntr.cntr_type = SztpConverter.getCntrType(cntr.sztp_iso);
                        cntr.size = SztpConverter.getHeight(cntr.sztp_iso);

                        if (cntr.weight > 0) {
                            cntr.wgtgroup = WgtConverter.getWeightGroup(
                                    DataHelper.getWgtgrp(), cntr.weight,
                                    cntr.size, cntr.fe);
                        }
                    }
                }
            }

            return true;

        } catch (IOException ex) {
            // Only IOException is turned into false. A malformed header, such as one too short for
            // its substrings, throws out of this method to the take method.
            logger.error(ex);
            return false;
        }
    }

    /**
     * Stores one 6.x VGM line under its first five characters, the same key getVersion6X reads
     * into remark2. Blank lines, lines under seven characters, *** lines and lines with 0 at index
     * 5 are ignored. The code at index 6 becomes a prefix: 1 gives SHP, 2 DRF, 3 SM1, and anything
     * else SM2.
     */
    private void putInVgmRemark_6x(String sTemp) {

        if("".equals(sTemp.trim())) {
            return;
        }
        if (sTemp.length() < 7) {
            return;
        }
        String text = sTemp.substring(0, 3);
        if ("***".equals(text)) {
            return;
        }

        text = sTemp.substring(0, 5);

        String subIndex = sTemp.substring(5, 6);
        if ("0".equals(subIndex)) {
            return;
        }

        String vgmCode = sTemp.substring(6, 7);

        if ("1".equals(vgmCode)) {
            vgmCode = "SHP";
        } else if ("2".equals(vgmCode)) {
            vgmCode = "DRF";
        } else if ("3".equals(vgmCode)) {
            vgmCode = "SM1";
        } else {
            vgmCode = "SM2";
        }

        // Text is taken after the first +. With no +, indexOf gives -1 and the whole line is used.
        int firstPlus = sTemp.indexOf("+");

        String remarks = sTemp.substring(firstPlus + 1);

        String[] arrRemark = remarks.split("/");
        // Five or more slash-separated parts are rewritten with colons from the first five parts,
        // followed by two spaces; any further parts are dropped. For example, 0001311+A/B/C/D/E
        // gives SHP+A:B:C:D:E under key 00013. Fewer parts keep the text as it is.
        if (arrRemark.length > 4) {
            remarks = vgmCode + "+" + arrRemark[0] + ":" + arrRemark[1] + ":"
                    + arrRemark[2] + ":" + arrRemark[3] + ":" + arrRemark[4]
                            + "  ";
        } else {
            remarks = vgmCode + "+" + remarks;
        }

        // 같은 키의 VGM remark는 ','로 이어 붙인다
        if(vgmRemarks.get(text) == null) {
            // A second line under the same key is appended to the earlier text after a comma.
            vgmRemarks.put(text, remarks);
        } else {
            String r = (String) vgmRemarks.get(text);
            vgmRemarks.put(text, r+","+remarks);
        }

    }

    /**
     * Reads tank data by trying up to three record layouts. Each layout is a 20-byte lead, then
     * 100 tank entries of seven floats, then two trailing floats. The first layout packs entries
     * 28 bytes apart; if its second trailing float is outside 1 to 1.035, entries 30 bytes apart
     * are tried; if that float is outside 0.9 to 1.1, entries 34 bytes apart. Returns false when
     * the file does not match the current vessel, or on IOException.
     */
    private boolean ConvertTankFile(File tankFile) {
        String fname = tankFile.getName();
        try {
            xTk = new float[100][7];
            byte[] bt = new byte[2830];
            byte[] bs = new byte[2830];
            byte[] bt1 = new byte[3030];
            byte[] bt_63 = new byte[3430];
            // The first text line is the header; a header equal to the literal below lets any file
            // name past the vessel check.
            String sHeader = this.traf.readLine().trim();
            String xVer = "";
            String currentVsl = OasisDataManager.getIndicator().getVslCode();
            // The check compares the current vessel code from its third character on with the
            // first two characters of the file name, so vessel ABCD and file CD01.TKS match.
            currentVsl = currentVsl.substring(2);
            String vslCd = fname.substring(0, 2);
            if (!currentVsl.equals(vslCd) && !"CASP TANK FILE".equals(sHeader)) {
                return false;
            }

            // floats are stored little-endian, bytes are reversed before reading
            while (dtks.read(bt) > 0) {

                // Every read overwrites xTk, xVgp and xSwg, so the values kept are those from the
                // last chunk in the file.
                for (int i = 1; i <= 100; i++) {
                    int xcnt = 20 + (i - 1) * 28;
                    for (int j = 0; j < 7; j++) {
                        // Tank i, field j starts at 20 + (i - 1) * 28 + j * 4. Tank 3, field 2
                        // starts at 84, so bytes 87, 86, 85 and 84 form the float.
                        byte[] bytes = { bt[(xcnt + 3) + j * 4],
                                bt[(xcnt + 2) + j * 4], bt[(xcnt + 1) + j * 4],
                                bt[(xcnt) + j * 4] };
                        ByteBuffer bb = ByteBuffer.allocate(4);
                        bb.put(bytes);
                        float xs = bb.getFloat(0);
                        xTk[i - 1][j] = xs;
                    }
                }
                // The trailing floats sit at offsets 2820 and 2824, right after the 100 entries of
                // 28 bytes.
                byte[] bytes = { bt[2823], bt[2822], bt[2821], bt[2820] };
                ByteBuffer bb = ByteBuffer.allocate(4);
                bb.put(bytes);
                xVgp = bb.getFloat(0);

                byte[] bytes2 = { bt[2827], bt[2826], bt[2825], bt[2824] };
                ByteBuffer bb2 = ByteBuffer.allocate(4);
                bb2.put(bytes2);
                xSwg = bb2.getFloat(0);

                // Only xSwg from the last chunk decides: inside 1 to 1.035 this layout is kept,
                // otherwise the 30-byte layout is tried.
                if (xSwg >= 1 && xSwg <= 1.035) {
                    xVer = "";
                } else {
                    xVer = "6";
                }
            }
            if ("6".equals(xVer)) {
                while (dtks1.read(bt1) > 0) {

                    for (int i = 1; i <= 100; i++) {
                        // Entries here are 30 bytes apart, 28 bytes of floats plus 2 unread bytes.
                        // Tank 2 starts at 50, and the trailing floats sit at 3020 and 3024 of the
                        // 3030-byte buffer.
                        int xcnt = 20 + (i - 1) * 28 + (i - 1) * 2;
                        for (int j = 0; j < 7; j++) {
                            byte[] bytes = { bt1[(xcnt + 3) + j * 4],
                                    bt1[(xcnt + 2) + j * 4],
                                    bt1[(xcnt + 1) + j * 4], bt1[(xcnt) + j * 4] };
                            ByteBuffer bb = ByteBuffer.allocate(4);
                            bb.put(bytes);
                            float xs = bb.getFloat(0);
                            xTk[i - 1][j] = xs;
                        }
                    }
                    byte[] bytes = { bt1[3023], bt1[3022], bt1[3021],
                            bt1[3020] };
                    ByteBuffer bb = ByteBuffer.allocate(4);
                    bb.put(bytes);
                    xVgp = bb.getFloat(0);

                    byte[] bytes2 = { bt1[3027], bt1[3026], bt1[3025],
                            bt1[3024] };
                    ByteBuffer bb2 = ByteBuffer.allocate(4);
                    bb2.put(bytes2);
                    xSwg = bb2.getFloat(0);
                }
                // Inside 0.9 to 1.1 the 30-byte layout is kept; otherwise the 34-byte layout is
                // read.
                if (xSwg >= 0.9 && xSwg <= 1.1) {
                    xVer = "";
                } else {
                    xVer = "6.3";
                }
            }

            // A fresh stream makes the last layout start at byte 0, since the 30-byte attempt may
            // already have read dtks1 to its end.
            dtks1 = new DataInputStream(new FileInputStream(tankFile));
            if ("6.3".equals(xVer)) {
                while (dtks1.read(bt_63) > 0) {

                    for (int i = 1; i <= 100; i++) {
                        // Entries are 34 bytes apart, but only their first 28 bytes are read as
                        // seven floats. Tank 2 starts at 54, and the trailing floats sit at 3420
                        // and 3424.
                        int xcnt = 20 + (i - 1) * 32 + (i - 1) * 2;
                        for (int j = 0; j < 7; j++) {
                            byte[] bytes = { bt_63[(xcnt + 3) + j * 4],
                                    bt_63[(xcnt + 2) + j * 4],
                                    bt_63[(xcnt + 1) + j * 4],
                                    bt_63[(xcnt) + j * 4] };
                            ByteBuffer bb = ByteBuffer.allocate(4);
                            bb.put(bytes);
                            float xs = bb.getFloat(0);
                            xTk[i - 1][j] = xs;
                        }
                    }
                    byte[] bytes = { bt_63[3423], bt_63[3422], bt_63[3421],
                            bt_63[3420] };
                    ByteBuffer bb = ByteBuffer.allocate(4);
                    bb.put(bytes);
                    xVgp = bb.getFloat(0);

                    byte[] bytes2 = { bt_63[3427], bt_63[3426], bt_63[3425],
                            bt_63[3424] };
                    ByteBuffer bb2 = ByteBuffer.allocate(4);
                    bb2.put(bytes2);
                    xSwg = bb2.getFloat(0);
                }
            }
            xVer = "";

            // The readers are closed here on success, and openTankFile closes them again
            // afterwards.
            traf.close();
            dtks.close();
            dtks1.close();

            return true;
        } catch (IOException ex) {
            logger.error(ex);
            return false;
        }
    }

    private void GetPortRotation(String sData) {
    }

    public void setSztps(ArrayList sztps) {
        this.sztps = sztps;
    }

    public void setWgtgrp(WeightGroupListDomain wgtgrp) {
        this.wgtgrp = wgtgrp;
    }

    /**
     * Returns the list object itself; it is null until a convert method has run.
     */
    public ArrayList getMycntrs() {
        return mycntrs;
    }
    
    /**
     * Follows the same flow as takeLocalFile, but the ASC conversion reuses stored size/type
     * mappings and the hand-over uses getOasisContainerNoDialog. VesselInput and
     * ConvertInvalidDialog can still open when the header vessel is unknown or a stored mapping is
     * empty. All exceptions share one logging handler.
     */
    public void takeLocalFileNoDialog(String sType, String sPath) {

        LocalFileConverter.invalidSztpCntrs = new Hashtable<String, String>();
        InputStream in = null;

        try {
            File file = new File(sPath);
            if (file.isFile()) {
                in = new FileInputStream(file);
                version = VERSION_55;
                if (sType.equals(FILE_ASC)) {
                    raf = new RandomAccessFile(file, "r");
                    boolean chkLi = false;
                    String fileName = file.getName().toUpperCase().replace(
                            ".ASC", "");
                    if (fileName.length() > 2
                            && "LI".equals(fileName.substring(
                                    fileName.length() - 2, fileName.length()))) {
                        chkLi = true;
                    }

                    if (ConvertAscFileNoDialog(chkLi)) {

                        if (version.equals(VERSION_6)) {
                            setIndividualRemarks_6x();
                            setIndividualVgmRemarks_6x();
                        } else {
                            setIndividualRemarks();
                        }

                        OasisDataManager manager = OasisDataManager
                                .getInstance();
                        manager.openVesselFile(OasisDataManager.getIndicator(),
                                true);

                        ViewFunction.closeActiveViews();

                        Hashtable cntrs = ContainerManager
                                .getOasisContainerNoDialog(mycntrs);
                        manager.getContainers(cntrs);

                        if (OasisDataManager.isBVirtualVessel()) {
                            if (SetSlotAction.invalidPosList.size() > 0) {
                                String vessel = OasisDataManager.getIndicator()
                                        .getVslCode();
                                OasisDataManager.getIndicator()
                                        .setVslCode(vessel);
                            }
                        }
                    }

                    // 10인지 조사
                    if ("10".equals(CvpDataHelper.getInstance()
                            .getFileVersion())) {
                        TableBasis.getInstance().setFullFrameData(false);
                        StabilityManager.InitializeStability(true, false);
                        if(OasisDataManager.isOldLogic()) {
                            StabilityManagerOld.InitializeStability(true);
                        }
                    } else {
                        StabilityManager.InitializeStability(true, false);
                    }

                    // set tank cap
                    String tankPath = sPath.toUpperCase().replace(".ASC",
                            ".TKS");
                    tankPath.replace("asc", "TKS");

                    File tankFile = new File(tankPath);
                    if (tankFile.isFile()) {
                        openTankFile(tankFile);
                    } else {
                        if (!OasisDataManager.isBStandAlone()) {
                            StabilityManager.InitializeStability(true, false);
                        }
                    }
                } else if (sType.equals(FILE_TKS)) {
                    openTankFile(file);
                } else if (sType.equals(FILE_CLL)) {
                    openCllFile(file);
                }

                if (!sType.equals(FILE_TKS)) {
                    OasisDataManager.getInstance().openPlanMendatoryInfo();
                }

                Activator
                        .setRibbonGroupEnable(true, PlatformUI.getWorkbench()
                                .getActiveWorkbenchWindow().toString());
            }
        } catch (Exception ex) {
            logger.error(ex);
        } finally {
            // The readers are closed on every path, a failed conversion included.
            try {
                if (raf != null) {
                    raf.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                logger.error(ex);
            }
        }
    }
    
    /**
     * Differs from ConvertAscFile in three ways. The vessel always comes from the header, even
     * with a current indicator. The lane is stored as read, without getServiceLane or buildCodes.
     * Codes without an ISO code are first resolved from DataHelper's stored ASC mappings, and
     * ConvertInvalidDialog opens only when one of those mappings is an empty string.
     */
    private boolean ConvertAscFileNoDialog(boolean chkLi) {

        mycntrs = new ArrayList<VContainer>();
        remarks = new Hashtable<String, String>();
        coLoadeds = new Hashtable<String, String>();
        vgmRemarks = new Hashtable<String, String>();

        try {
            boolean findRemark = false;
            boolean findImdg = false;
            boolean findVgm = false;

            String sHeader = raf.readLine();
            if (sHeader.length() < 65) {
                sHeader = getHeader();
            }

            if (sHeader.substring(0, 4).equals(VERSION_6)
                    || sHeader.substring(0, 4).equals(VERSION_62)) {
                version = VERSION_6;
            } else if (sHeader.substring(0, 3).equals(VERSION_52)) {
                version = VERSION_52;
            } else {
                version = VERSION_55;
            }

            String vslCd;
            String voyNo;
            String dirCd;
            String portCd = "";
            String lane = "";

            vslCd = sHeader.substring(4, 8).trim().replaceAll("\\.", "");

            ArrayList<VesselCodeListDomain> vesselModels = DataHelper
                    .getAllVessel();
            String vessel = "";
            for (int i = 0; i < vesselModels.size(); i++) {
                if (vslCd.equals(vesselModels.get(i).getVslCd())) {
                    vessel = vslCd;
                    break;
                }
            }

            if (NullChecker.isNullOrEmpty(vessel)) {
                VesselInput dialog = new VesselInput(null, vslCd);
                dialog.open();

                vessel = dialog.getVessel();
                if (!NullChecker.isNullOrEmpty(vessel)) {
                    vslCd = vessel;
                }
            } else {
                vslCd = vessel;

            }

            voyNo = "0" + sHeader.substring(34, 37).trim();
            dirCd = (sHeader.substring(37, 38)).toUpperCase();

            if (voyNo.length() < 4) {
                voyNo = sHeader.substring(32, 36).trim();
                dirCd = sHeader.substring(36, 37).trim();
            }

            if (voyNo.length() < 4) {
                voyNo = sHeader.substring(30, 34).trim();
                dirCd = sHeader.substring(34, 35).trim();
            }

            if (StringUtils.isEmpty(dirCd)) {
                dirCd = "E";
            }

            if (version.equals(VERSION_52)) {
                portCd = sHeader.substring(56, 59).trim();
            } else if (version.equals(VERSION_6)) {
                String[] str = sHeader.split("/");
                voyNo = str[2].replaceAll(" ", "");

                if (voyNo.length() > 0) {
                    dirCd = voyNo.substring(voyNo.length() - 1, voyNo.length());
                    voyNo = voyNo.substring(0, voyNo.length() - 1);
                }

                portCd = str[4].substring(4, str[4].length());
                portCd = DataHelper.getInstance().getPortCd_6x(portCd);
                lane = sHeader.substring(110, 114).replaceAll(" ", "");
            } else {
                portCd = sHeader.substring(60, 65).trim();
                lane = sHeader.substring(39, 42).trim();
            }

            VslSchedule skd = new VslSchedule();
            skd.setVslCode(vslCd);
            if (voyNo.length() > 4 && voyNo.indexOf("-") > 0) {
                voyNo = voyNo.substring(0, 4);
            }
            skd.setVoyNo(voyNo);
            skd.setDirection(dirCd);
            skd.setPort(portCd);
            skd.setIndicator(1);
            if (chkLi) {
                skd.setLiplan(true);
                skd.setStatus(CntrProperty.SKD_LI);
            } else {
                skd.setFinalplan(true);
                skd.setStatus(CntrProperty.SKD_FINAL);
            }

            skd.setLane(lane);

            PlanConvertRoot.resetWeightGroup(skd);

            DataHelper.setIndicator(skd);

            OasisDataManager.setIndicator(skd);

            String sPod = raf.readLine();
            GetPortRotation(sPod);

            String sTemp;
            while ((sTemp = raf.readLine()) != null) {
                if (sTemp.length() == 0)
                    continue;

                if (sTemp.lastIndexOf("VGM") < 0
                        && (findRemark || sTemp.length() > 3
                                && "***".equals(sTemp.substring(0, 3)))) {
                    if (VERSION_6.equals(version) && sTemp.lastIndexOf("IMDG") > 0)
                        findImdg = true;

                    if (!findImdg) {
                        if (!findRemark) {
                            sTemp = raf.readLine();
                            findRemark = true;

                            if (VERSION_6.equals(version) && sTemp != null && sTemp.lastIndexOf("IMDG") > 0)
                                findImdg = true;

                        }

                        if (sTemp == null || sTemp.length() <= 3) {
                            continue;
                        }

                        if (VERSION_6.equals(version))
                            putInRemark_6x(sTemp);
                        else
                            putInRemark(sTemp);
                    } else {
                        putInImdg_6x(sTemp);
                    }
                    continue;
                }

                if (!findVgm && (sTemp.length() <= 3
                        || !"***".equals(sTemp.substring(0, 3)))) {
                    if (version.equals(VERSION_55) && sTemp.length() < 158) {
                        continue;
                    }
                    if (version.equals(VERSION_6) && sTemp.length() < 188) {
                        continue;
                    }

                    VContainer box = putInContainer(sTemp);
                    if (box != null) {
                        mycntrs.add(box);
                    }
                    continue;
                }

                if (VERSION_6.equals(version) && sTemp.lastIndexOf("VGM") > 0) {
                    findVgm = true;
                    findRemark = false;
                }
                if (findVgm) {
                    putInVgmRemark_6x(sTemp);
                }
            }

            if (invalidSztpCntrs.size() > 0) {

                // Each collected code becomes a ModifyCodeDTO, whose modifyCode is filled from the
                // stored mapping when one exists.
                Iterator keys = invalidSztpCntrs.keySet().iterator();
                ArrayList<ModifyCodeDTO> invalidList = new ArrayList<ModifyCodeDTO>();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    ModifyCodeDTO code = new ModifyCodeDTO();
                    code.invalidCode = key;
                    invalidList.add(code);
                }

                boolean mustOpen = false;
                for (int i = 0; i < invalidList.size(); i++) {
                    ModifyCodeDTO codeDTO = invalidList.get(i);
                    if (DataHelper.getInstance().getAscInvalidSztp().get(
                            codeDTO.invalidCode) != null) {
                        codeDTO.modifyCode = DataHelper.getInstance()
                                .getAscInvalidSztp().get(codeDTO.invalidCode);
                    }
                    // A single empty stored mapping is enough to open the dialog for all codes.
                    if ("".equals(codeDTO.modifyCode)) {
                        mustOpen = true;
                    }
                }
                if (!mustOpen) {

                    // Without the dialog, the table is rebuilt with the stored mappings as values,
                    // and each pair is written back to DataHelper, so the fix-up loop below
                    // applies them.
                    invalidSztpCntrs = new Hashtable<String, String>();
                    // 입력한 값이 없으면 새로 넣어주어야 한다.
                    for (int i = 0; i < invalidList.size(); i++) {
                        ModifyCodeDTO code = invalidList.get(i);
                        invalidSztpCntrs.put(code.invalidCode, code.modifyCode);
                        DataHelper.getInstance().putAscInvalidSztp(code.invalidCode,
                                code.modifyCode);
                    }

                } else {

                    ConvertInvalidDialog dialog = new ConvertInvalidDialog(
                            Display.getDefault().getActiveShell(),
                            invalidSztpCntrs);
                    dialog.open();
                }


                // 입력한 값이 있으면 수정 해줌
                for (int i = 0; i < mycntrs.size(); i++) {
                    VContainer cntr = (VContainer) mycntrs.get(i);
                    // Unlike ConvertAscFile, a replacement code that still yields no ISO code is
                    // not retried through getMappedDefaultSzTp.
                    if (cntr.sztp_iso.length() < 1
                            && !StringUtils.isEmpty((String) invalidSztpCntrs
                                    .get(cntr.sztp))) {
                        cntr.sztp = (String) invalidSztpCntrs.get(cntr.sztp);
                        cntr.sztp_iso = SztpConverter.privateConversion(cntr.sztp,
                                ISO_TYPE_NEW);
                        cntr.size = SztpConverter.getHeight(cntr.sztp_iso);
                        if (cntr.weight > 0) {
                            cntr.wgtgroup = WgtConverter.getWeightGroup(
                                    DataHelper
                                            .getWgtgrp(), cntr.weight,
                                    cntr.size, cntr.fe);
                        }
                    }
                    // 입력한 값이 없으면 default로 넣어줌
                    else if (cntr.sztp_iso.length() < 1) {
                        if (Integer.parseInt(cntr.bay) % 2 != 0) {
                            cntr.sztp_iso = "22";
                        } else {
                            cntr.sztp_iso = "42";
                        }
                        if (!StringUtils.isEmpty(cntr.temp)) {
                            cntr.sztp_iso += "R1";
                            cntr.cargo_type = CntrProperty.CARGO_REEFER;
                        } else {
                            cntr.sztp_iso += "G1";
                            cntr.cargo_type = CntrProperty.CARGO_NORMAL;
                        }
                        cntr.sztp = CodeDelegate.getInstance().getEdiPrivateSztp(cntr);

                        cntr.cntr_type = SztpConverter.getCntrType(cntr.sztp_iso);
                        cntr.size = SztpConverter.getHeight(cntr.sztp_iso);

                        if (cntr.weight > 0) {
                            cntr.wgtgroup = WgtConverter.getWeightGroup(
                                    DataHelper.getWgtgrp(), cntr.weight,
                                    cntr.size, cntr.fe);
                        }
                    }
                }
            }

            return true;

        } catch (IOException ex) {
            logger.error(ex);
            return false;
        }
    }
    
    
    /**
     * Copies the source file to dest through file channels.
     * 
     * @param source
     * @param dest
     * @return true on success, false on any failure
     * @throws IOException
     */
    public static boolean fileNioFullBufferCopy(String source, String dest) throws IOException {

        // Copies with a single read and a single write through a direct buffer sized from
        // available().
        try {
            FileInputStream fis = new FileInputStream(source);
            FileOutputStream fos = new FileOutputStream(dest);
            FileChannel isbc = fis.getChannel();
            FileChannel ogbc = fos.getChannel();
            ByteBuffer buf = ByteBuffer.allocateDirect(fis.available());
            isbc.read(buf);
            // flip sets the limit to the bytes read and the position to 0, so write sends exactly
            // what was read.
            buf.flip();
            ogbc.write(buf);
            return true;
        } catch(Exception e) {
            // Any exception, a missing source included, gives false, so callers see false rather
            // than an exception.
            return false;
        }

    }
}
