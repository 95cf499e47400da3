/*
 * Builds a painted analysis report for one optimisation run on an SWT canvas. The four-argument
 * constructor fetches the run's report rows from ModelManagerServer, sorts them by main code into
 * an AnalysisReportObject, evens out the port and starboard balance lists, and then registers a
 * paint listener. Each paint calls drawContents, which draws a fixed sequence of titled sections
 * with GC text and rectangle grids. The instance fields xPos, yPos, rectWidth and rectHeight act
 * as a shared drawing cursor: drawGeneral resets yPos, every later section reads and advances it,
 * and the header and value helpers read rectWidth and rectHeight as set by the section that calls
 * them. Because of this shared cursor, the section order in drawContents sets the page layout, and
 * getCanvasHeight gives an unscaled estimate of the same layout.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.message.Messages;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.widget.common.util.SharedColors;
import com.evratia.server.opti.domain.AnalysisReportDataDomain;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * The canvas holds no report data until the four-argument constructor has loaded it, and every
 * draw method reads reportInfo without a null check.
 */
public class SWTImageCanvasAnalysisReport extends Canvas {
    private static Logger log = Logger.getLogger(SWTImageCanvasAnalysisReport.class);


    /**
     * Shown in a table cell in place of a value when the stored value equals the empty string.
     */
    private static final String           NO_DATA_MARK    = "-";
    /**
     * Replaced with a fresh object by each call to setReportObject, and stays null when runId or
     * vvd was null at construction.
     */
    private AnalysisReportObject          reportInfo;

    /**
     * Drawing cursor shared across paint calls; a section's output depends on the values the
     * section before it left here.
     */
    private int                           xPos, yPos, rectWidth, rectHeight;
    private String                        vvd, runId, port;
    /**
     * Overwritten with the list that ModelManagerServer returns for the run id when
     * setReportObject runs.
     */
    private ArrayList<AnalysisReportDataDomain> arrayReportData = new ArrayList<AnalysisReportDataDomain>();

    /**
     * Only sets a white background; this constructor neither loads data nor adds a paint listener,
     * so the canvas paints nothing of its own until the other constructor is used.
     */
    public SWTImageCanvasAnalysisReport(Composite parent, int style) {
        super(parent, style);
        setBackground(SharedColors.COLOR_WHITE);
    }

    /**
     * Adds one listener that redraws the whole report at scale 1.0; it is added only after the
     * report data has been loaded.
     */
    private void setPaintListener() {
        addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent event) {
                // drawGeneral leaves a font it created on the GC, so the font in place before
                // drawing is saved here to be put back afterwards.
                Font oldFont = event.gc.getFont();
                drawContents(event.gc, 1.0f);
                Font usedFont = event.gc.getFont();
                event.gc.setFont(oldFont);
                // Disposes the font left on the GC by drawing, and only after the original font is
                // back on the GC, so the disposed font is no longer in use; the identity check
                // keeps the original font from being disposed.
                if (usedFont != oldFont)
                    usedFont.dispose();
            }
        });
    }

    /**
     * Stores the voyage, run id and port first, because drawAnalysisReport and the header text
     * read these fields.
     */
    public SWTImageCanvasAnalysisReport(Composite parent, String vvd, String runId, String port) {
        this(parent, SWT.NONE);
        this.vvd = vvd;
        this.runId = runId;
        this.port = port;
        drawAnalysisReport();
    }

    /**
     * Loading must finish before the listener is added, because a paint dereferences reportInfo.
     * If runId or vvd is null, nothing is loaded, the canvas stays blank and getCanvasHeight
     * returns 0.
     */
    private void drawAnalysisReport() {
        if (runId == null || vvd == null)
            return;

        setReportObject();

        setPaintListener();
    }

    /**
     * Rebuilds reportInfo from the server rows and then makes the starboard and port balance lists
     * cover the same PODs. Example: port PODs [A, B] and starboard PODs [B, C] become starboard
     * [B, C, A] and port [A, B, C], and each added entry has balance "0".
     */
    private void setReportObject() {
        reportInfo = new AnalysisReportObject();

        // The run id serves as the key for the report data lookup.
        String id = getOptiResultId();

        arrayReportData = ModelManagerServer.getInstance().AnalysisReportDataList(id);

        // Rows are applied in list order, so for a scalar main code that occurs more than once the
        // last row's value is the one drawn.
        for (int i = 0; i < arrayReportData.size(); i++) {
            AnalysisReportDataDomain reportData = new AnalysisReportDataDomain();
            reportData = arrayReportData.get(i);
            convertToReportObject(reportData);
        }

        // port-stbd ballance sync
        boolean isFound = false;
        // First pass: for each port POD that has no starboard entry, adds a starboard entry with
        // balance "0". drawBalance builds its rows from the starboard list, so without this pass a
        // port-only POD would never show up.
        for (int i = 0; i < reportInfo.getPortBallance().size(); i++) {
            String portPort = reportInfo.getPortBallance().get(i).getPodInfo();
            isFound = false;
            for (int j = 0; j < reportInfo.getStbdBallance().size(); j++) {
                if (reportInfo.getStbdBallance().get(j).getPodInfo().equals(portPort)) {
                    isFound = true;
                    break;
                }
            }
            // A POD that is present on both sides gets no new entry, so PODs already paired are
            // never duplicated by this pass.
            if (isFound == false) {
                // 중간 중간 더미데이타를 넣어준다.(0)
                AnalysisBallance stbdBallance = new AnalysisBallance();
                stbdBallance.setPodInfo(portPort);
                stbdBallance.setBallace("0");
                reportInfo.getStbdBallance().add(stbdBallance);
            }
        }

        // Second pass, the mirror of the first: for each starboard POD with no port entry, adds a
        // port entry with "0". This includes the entries the first pass added, but those already
        // have matching port entries, so they add nothing. After both passes each POD on either
        // side has a partner, and drawBallanceValue finds a port value for every row.
        for (int i = 0; i < reportInfo.getStbdBallance().size(); i++) {
            String stbdPort = reportInfo.getStbdBallance().get(i).getPodInfo();
            isFound = false;
            for (int j = 0; j < reportInfo.getPortBallance().size(); j++) {
                if (reportInfo.getPortBallance().get(j).getPodInfo().equals(stbdPort)) {
                    isFound = true;
                    break;
                }
            }
            if (isFound == false) {
                // 중간 중간 더미데이타를 넣어준다.(0)
                AnalysisBallance portBallance = new AnalysisBallance();
                portBallance.setPodInfo(stbdPort);
                portBallance.setBallace("0");
                reportInfo.getPortBallance().add(portBallance);
            }
        }
    }

    private void makeSampleData() {
        try {
            FileReader reader = new FileReader("c:\\data.txt");
            BufferedReader buf = new BufferedReader(reader);
            String strLine;

            while ((strLine = buf.readLine()) != null) {
                String id = strLine.split("\t")[0];
                String mainCode = strLine.split("\t")[1];
                String subCode = strLine.split("\t")[2];
                String value = strLine.split("\t")[3];

                AnalysisReportDataDomain rdd = new AnalysisReportDataDomain();
                rdd.setId(id);
                rdd.setMainCode(mainCode);
                rdd.setSubCode(subCode);
                rdd.setValue(value);

                arrayReportData.add(rdd);
            }

            reader.close();
        } catch (FileNotFoundException e) {
            log.error(e);
            String msg = Messages.getString(e.getMessage());
            ExceptionHandler.handleException(msg, e);
        } catch (IOException e) {
            log.error(e);
            String msg = Messages.getString(e.getMessage());
            ExceptionHandler.handleException(msg, e);
        } catch (Exception e) {
            log.error(e);
            String msg = Messages.getString(e.getMessage());
            ExceptionHandler.handleException(msg, e);
        }
    }

    /**
     * Returns runId unchanged; the report is looked up by run id alone.
     */
    private String getOptiResultId() {
        return runId;
    }

    /**
     * Sends one server row to its place in reportInfo by main code; main codes not listed here are
     * ignored. Scalar codes store the row value as-is, for example a TRIM row with value "0.35"
     * sets the result trim to "0.35". The balance and crane codes append an entry named by the sub
     * code, and CANCEL_CBF is split further by sub code.
     */
    private void convertToReportObject(AnalysisReportDataDomain reportData) {
        final String mainCode = reportData.getMainCode();
        if ("TANK_USE".equals(mainCode)) {
            reportInfo.setTankUsage(reportData.getValue());
        } else if ("T_BALLAST".equals(mainCode)) {
            reportInfo.setTotalBallast(reportData.getValue());
        }
        else if ("TRIM".equals(mainCode)) {
            reportInfo.setResultTrim(reportData.getValue());
        } else if ("TG_TRIM".equals(mainCode)) {
            reportInfo.setTargetTrim(reportData.getValue());
        } else if ("HEEL".equals(mainCode)) {
            reportInfo.setResultHeeling(reportData.getValue());
        } else if ("GM".equals(mainCode)) {
            reportInfo.setResultGM(reportData.getValue());
        } else if ("TG_GM".equals(mainCode)) {
            reportInfo.setTargetGM(reportData.getValue());
        } else if ("SF".equals(mainCode)) {
            reportInfo.setResultMaxSF(reportData.getValue());
        } else if ("BM".equals(mainCode)) {
            reportInfo.setResultMaxBM(reportData.getValue());
        } else if ("TM".equals(mainCode)) {
            reportInfo.setResultMaxTM(reportData.getValue());
        } else if ("F_DRAFT".equals(mainCode)) {
            reportInfo.setResultDraftFwd(reportData.getValue());
        } else if ("A_DRAFT".equals(mainCode)) {
            reportInfo.setResultDraftAft(reportData.getValue());
        }else if ("M_DRAFT".equals(mainCode)) {
            reportInfo.setResultDraftMid(reportData.getValue());
        } else if ("F_DRAFT".equals(mainCode)) {
            reportInfo.setResultDraftFwd(reportData.getValue());
        }else if ("S_BAL".equals(mainCode)) {
            AnalysisBallance ballance = new AnalysisBallance();
            ballance.setPodInfo(reportData.getSubCode());
            ballance.setBallace(reportData.getValue());
            reportInfo.getStbdBallance().add(ballance);
        } else if ("P_BAL".equals(mainCode)) {
            AnalysisBallance ballance = new AnalysisBallance();
            ballance.setPodInfo(reportData.getSubCode());
            ballance.setBallace(reportData.getValue());
            reportInfo.getPortBallance().add(ballance);
            
        } else if ("CANCEL_CBF".equals(mainCode)) {
            // The sub code picks which cancel-CBF container type receives this row's count.
            setCancelCbfContainerType(reportData);
        } else if ("REHANDLE".equals(mainCode)) {
            reportInfo.setRehandleCount(reportData.getValue());
        } else if ("CRANE_WORKLOAD".equals(mainCode)) {
            AnalysisCraneWorkload craneWorkload = new AnalysisCraneWorkload();
            craneWorkload.setCraneName(reportData.getSubCode());
            craneWorkload.setWorkload(reportData.getValue());
            reportInfo.getCraneWorkload().add(craneWorkload);
        } else if ("MIXED_POD".equals(mainCode)) {
            reportInfo.setBlocksWithMixedPod(reportData.getValue());
        } else if ("HCOVER_DEAD".equals(mainCode)) {
            reportInfo.setDeadSpaceByHatch(reportData.getValue());
        } else if ("AK_DEAD".equals(mainCode)) {
            reportInfo.setDeadSpaceByOOG(reportData.getValue());
        } else if ("BLOCK_USE".equals(mainCode)) {
            reportInfo.setBlockUsage(reportData.getValue());
        } else if ("HC_STACK_USE".equals(mainCode)) {
            reportInfo.setStackUsage(reportData.getValue());
        } else if ("ZIG_ZAG_BLOCK".equals(mainCode)) {
            reportInfo.setBlockWithZigZag(reportData.getValue());
        }
    }

    /**
     * Sub codes D2, D4, R2, R5, D7, DG and AK fill columns 0 to 6 of the cancel-CBF table in that
     * order. Any other sub code is dropped, and a repeated sub code overwrites the earlier count.
     */
    private void setCancelCbfContainerType(AnalysisReportDataDomain reportData) {
        final String conType = reportData.getSubCode();
        final String count = reportData.getValue();
        if ("D2".equals(conType)) {
            reportInfo.getCancelCBF().setDry20(count);
        } else if ("D4".equals(conType)) {
            reportInfo.getCancelCBF().setDry40_40hc(count);
        } else if ("R2".equals(conType)) {
            reportInfo.getCancelCBF().setRf20(count);
        } else if ("R5".equals(conType)) {
            reportInfo.getCancelCBF().setRf_40hc(count);
        } else if ("D7".equals(conType)) {
            reportInfo.getCancelCBF().setDry45(count);
        } else if ("DG".equals(conType)) {
            reportInfo.getCancelCBF().setDgCargo(count);
        } else if ("AK".equals(conType)) {
            reportInfo.getCancelCBF().setOogCargo(count);
        }
    }

    /**
     * Order matters: drawGeneral sets yPos to its starting value, and every later section adds to
     * the yPos the previous section left. Reordering these calls moves sections on the page, and
     * dropping drawGeneral leaves the stale yPos from the previous paint.
     */
    protected void drawContents(GC gc, float scale) {
        drawGeneral(gc, scale);
        drawBallast(gc, scale);
        drawStabilityCondition(gc, scale);
        drawBalance(gc, scale);
        drawCancleCBF(gc, scale);
        drawRehandle(gc, scale);
        drawCraneWorkload(gc, scale);
        drawBlockWithMixedPod(gc, scale);
        drawDeadSpace(gc, scale);
        drawBlockStackUsage(gc, scale);
        drawBlockZigZagPattern(gc, scale);
    }
    
    /**
     * Same section sequence, but the header starts posY pixels lower; every later section then
     * follows on from that shifted cursor.
     */
    public void drawContents(GC gc, float scale, int yPos) {
        drawGeneral(gc, scale, yPos);
        drawBallast(gc, scale);
        drawStabilityCondition(gc, scale);
        drawBalance(gc, scale);
        drawCancleCBF(gc, scale);
        drawRehandle(gc, scale);
        drawCraneWorkload(gc, scale);
        drawBlockWithMixedPod(gc, scale);
        drawDeadSpace(gc, scale);
        drawBlockStackUsage(gc, scale);
        drawBlockZigZagPattern(gc, scale);
    }

    /**
     * Draws a header row and a value row of three 180-wide cells (hatch cover, OOG cargo, total),
     * indented 40 pixels under the title.
     */
    private void drawDeadSpace(GC gc, float scale) {
        String title = "6. Dead Space";
        xPos = 30;
        // The compound assignment truncates the float product back to int; for example, at scale
        // 0.5 this adds 20.
        yPos += 40 * scale;
        gc.drawString(title, xPos, yPos);
        xPos += 40;
        yPos += 40 * scale;

        rectWidth = (int)(180 * scale);
        rectHeight = (int)(25 * scale);
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 3; j++) {
                int x = 0;
                int y = 0;
                x = xPos + j * rectWidth;
                y = yPos + i * rectHeight;
                gc.drawRectangle(x, y, rectWidth, rectHeight);

                // Row 0 holds the column headers and row 1 the values; both helpers center their
                // text using the rectWidth set above.
                if (i == 0) {
                    // draw header
                    drawDeadSpaceColumHeader(gc, j, x, y);
                } else {
                    // draw value
                    drawDeadSpaceValue(gc, j, x, y);
                }
            }
        }
        yPos += 2 * rectHeight;
    }

    /**
     * Column 2 shows the sum of the other two, for example "3" and "5" give "8". Both stored
     * values must parse as integers, or Integer.valueOf throws NumberFormatException.
     */
    private void drawDeadSpaceValue(GC gc, int j, int x, int y) {
        String value = "";
        switch (j) {
        case 0:
            value = reportInfo.getDeadSpaceByHatch();
            break;
        case 1:
            value = reportInfo.getDeadSpaceByOOG();
            break;
        case 2:
            int cnt1 = Integer.valueOf(reportInfo.getDeadSpaceByHatch());
            int cnt2 = Integer.valueOf(reportInfo.getDeadSpaceByOOG());
            value = cnt1 + cnt2 + "";
            break;
        default:
            break;
        }
        // Centering is approximate: the text width is the font's average character width times the
        // character count, and the text starts half of that to the left of the cell center.
        int textWidth = gc.getFontMetrics().getAverageCharWidth() * value.length();
        gc.drawString(value, (x + (rectWidth / 2)) - (textWidth / 2), y + 5);
    }

    /**
     * Column j here must match column j in drawDeadSpaceValue so that each header sits over its
     * value.
     */
    private void drawDeadSpaceColumHeader(GC gc, int j, int x, int y) {
        String header = "";
        switch (j) {
        case 0:
            header = "by Hatch Cover";
            break;
        case 1:
            header = "by OOG Cargo";
            break;
        case 2:
            header = "Total";
            break;
        default:
            break;
        }
        int textWidth = gc.getFontMetrics().getAverageCharWidth() * header.length();

        gc.drawString(header, (x + (rectWidth / 2)) - (textWidth / 2), y + 5);
    }

    /**
     * Last section drawn; it moves yPos down before its line but not after it.
     */
    private void drawBlockZigZagPattern(GC gc, float scale) {
        String title = "8. Blocks with Zig-Zag Pattern : ";
        String value = reportInfo.getBlockWithZigZag();
        xPos = 30;
        yPos += 40 * scale;
        gc.drawString(title + value + " (blocks)", xPos, yPos);

    }

    /**
     * Draws a title and then two indented lines, each placed 40 scaled pixels below the line
     * before it.
     */
    private void drawBlockStackUsage(GC gc, float scale) {
        String title = "7. Block & Stack Usage";
        String value = "";

        xPos = 30;
        yPos += 40 * scale;
        gc.drawString(title, xPos, yPos);
        xPos += 40;
        yPos += 40 * scale;

        title = "1) Block Usage : ";
        value = reportInfo.getBlockUsage();
        gc.drawString(title + value + " (blocks used)", xPos, yPos);

        yPos += 40 * scale;
        title = "2) Stack Usage : ";
        value = reportInfo.getStackUsage();
        gc.drawString(title + value + " (stacks used for HC)", xPos, yPos);

    }

    /**
     * A single text line; the stored value is shown as-is, followed by "(blocks)".
     */
    private void drawBlockWithMixedPod(GC gc, float scale) {
        String title = "5. Blocks with Mixed POD : ";
        String value = reportInfo.getBlocksWithMixedPod();
        xPos = 30;
        yPos += 40 * scale;
        gc.drawString(title + value + " (blocks)", xPos, yPos);
    }

    /**
     * Draws one header row and then one row per crane entry, with two 160-wide columns: crane name
     * and workload.
     */
    private void drawCraneWorkload(GC gc, float scale) {
        String title = "4. Crane Workload";
        xPos = 30;
        yPos += 40 * scale;
        gc.drawString(title, xPos, yPos);
        xPos += 40;
        yPos += 40 * scale;

        rectWidth = (int)(160 * scale);
        rectHeight = (int)(25 * scale);
        // The extra row is for the header, so an empty crane list still draws one header row.
        int size = reportInfo.getCraneWorkload().size() + 1;
        int x = 0;
        int y = 0;
        // Rectangles are drawn for every cell, but text is written once per row after the inner
        // loop, with x reset to the row's left edge and y left at the current row's top.
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < 2; j++) {
                x = xPos + j * rectWidth;
                y = yPos + i * rectHeight;
                gc.drawRectangle(x, y, rectWidth, rectHeight);

                if (i == 0) {
                    // draw header
                    drawWorkloadColumHeader(gc, j, x, y);
                }
            }

            x = xPos;
            if (i != 0)
                drawWorkloadValue(gc, i - 1, x, y);
        }

        // Moves the cursor below the table; getCanvasHeight uses the same row count, at an
        // unscaled height of 25 per row.
        yPos += size * rectHeight;
    }

    /**
     * Column 0 gets an empty header, so the crane name column has no title.
     */
    private void drawWorkloadColumHeader(GC gc, int j, int x, int y) {
        String header = "";
        switch (j) {
        case 1:
            header = "Workload";
            break;
        default:
            break;
        }
        int textWidth = gc.getFontMetrics().getAverageCharWidth() * header.length();
        gc.drawString(header, (x + (rectWidth / 2)) - (textWidth / 2), y + 5);
    }

    /**
     * i is an index into the crane list (table row minus one). The name is centered in the first
     * column, and the workload is centered in the second column by adding one rectWidth.
     */
    private void drawWorkloadValue(GC gc, int i, int x, int y) {
        String craneName = "";
        String workload = "";
        craneName = reportInfo.getCraneWorkload().get(i).getCraneName();
        workload = reportInfo.getCraneWorkload().get(i).getWorkload();

        int textWidth = gc.getFontMetrics().getAverageCharWidth() * craneName.length();
        gc.drawString(craneName, (x + (rectWidth / 2)) - (textWidth / 2), y + 5);

        textWidth = gc.getFontMetrics().getAverageCharWidth() * workload.length();
        gc.drawString(workload, ((x + (rectWidth)) + (rectWidth / 2)) - (textWidth / 2), y + 5);

    }

    /**
     * A single text line showing the stored rehandle count followed by "(times)".
     */
    private void drawRehandle(GC gc, float scale) {
        String title = "3. Rehandles At The Following Ports : ";
        String value = reportInfo.getRehandleCount();
        xPos = 30;
        yPos += 40 * scale;
        gc.drawString(title + value + " (times)", xPos, yPos);
    }

    /**
     * Draws a header row and a value row of eight 160-wide cells: seven container types and a
     * total.
     */
    private void drawCancleCBF(GC gc, float scale) {
        String title = "2. Cancel CBF";
        xPos = 30;
        yPos += 40 * scale;
        gc.drawString(title, xPos, yPos);
        xPos += 40;
        yPos += 40 * scale;

        rectWidth = (int)(160 * scale);
        rectHeight = (int)(25 * scale);
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 8; j++) {
                int x = 0;
                int y = 0;
                x = xPos + j * rectWidth;
                y = yPos + i * rectHeight;
                gc.drawRectangle(x, y, rectWidth, rectHeight);

                if (i == 0) {
                    // draw header
                    drawCancelCbfColumHeader(gc, j, x, y);
                } else {
                    // draw value
                    drawCancelCbfValue(gc, j, x, y);
                }
            }
        }
        yPos += 2 * rectHeight;
    }

    /**
     * Column 7 takes its total from the report object's getTotalCancelCbfCount; this class itself
     * only sets the seven per-type counts.
     */
    private void drawCancelCbfValue(GC gc, int j, int x, int y) {
        String value = "";
        switch (j) {
        case 0:
            value = reportInfo.getCancelCBF().getDry20();
            break;
        case 1:
            value = reportInfo.getCancelCBF().getDry40_40hc();
            break;
        case 2:
            value = reportInfo.getCancelCBF().getRf20();
            break;
        case 3:
            value = reportInfo.getCancelCBF().getRf_40hc();
            break;
        case 4:
            value = reportInfo.getCancelCBF().getDry45();
            break;
        case 5:
            value = reportInfo.getCancelCBF().getDgCargo();
            break;
        case 6:
            value = reportInfo.getCancelCBF().getOogCargo();
            break;
        case 7:
            value = reportInfo.getCancelCBF().getTotalCancelCbfCount();
            break;
        default:
            break;
        }
        int textWidth = gc.getFontMetrics().getAverageCharWidth() * value.length();
        gc.drawString(value, (x + (rectWidth / 2)) - (textWidth / 2), y + 5);

    }

    /**
     * Column j must line up with the sub code to column mapping in setCancelCbfContainerType, for
     * example D2 fills column 0 under "20' Dry".
     */
    private void drawCancelCbfColumHeader(GC gc, int j, int x, int y) {
        String header = "";
        switch (j) {
        case 0:
            header = "20' Dry";
            break;
        case 1:
            header = "40'/40'HC Dry";
            break;
        case 2:
            header = "20' RF";
            break;
        case 3:
            header = "40'HC RF";
            break;
        case 4:
            header = "45' Dry";
            break;
        case 5:
            header = "DG Cargo";
            break;
        case 6:
            header = "OOG Cargo";
            break;
        case 7:
            header = "Total";
            break;
        default:
            break;
        }
        int textWidth = gc.getFontMetrics().getAverageCharWidth() * header.length();

        gc.drawString(header, (x + (rectWidth / 2)) - (textWidth / 2), y + 5);
    }

    /**
     * Listed as subsection 3) of section 1; the title is indented to x = 70 and the table to x =
     * 110, matching the Ballast and Stability subsections.
     */
    private void drawBalance(GC gc, float scale) {
        String title = "3) Balance";
        xPos = 30;
        xPos += 40;
        yPos += 40 * scale;
        gc.drawString(title, xPos, yPos);
        xPos += 40;
        yPos += 40 * scale;

        rectWidth = (int)(160 * scale);
        rectHeight = (int)(25 * scale);
        // Rows come from the starboard list alone, which is why setReportObject first pads that
        // list with every port-only POD.
        int size = reportInfo.getStbdBallance().size() + 1;
        int x = 0;
        int y = 0;
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < 3; j++) {
                x = xPos + j * rectWidth;
                y = yPos + i * rectHeight;
                gc.drawRectangle(x, y, rectWidth, rectHeight);
                
                if (i == 0) {
                    // draw header
                    drawBallanceColumHeader(gc, j, x, y);
                }
            }

            // x is reset to the left edge because the inner loop left it at the last column.
            x = xPos;
            if (i != 0) {
                drawBallanceValue(gc, i - 1, x, y);
            }
        }
        yPos += size * rectHeight;
    }

    /**
     * Takes the POD and starboard value from starboard entry i, then scans the port list for the
     * first entry with the same POD. If none matches, the port cell stays empty.
     */
    private void drawBallanceValue(GC gc, int i, int x, int y) {
        String pod = "";
        String stbdValue = "";
        String portValue = "";
        pod = reportInfo.getStbdBallance().get(i).getPodInfo();
        stbdValue = reportInfo.getStbdBallance().get(i).getBallace();

        for (int j = 0; j < reportInfo.getPortBallance().size(); j++) {
            String portPod = reportInfo.getPortBallance().get(j).getPodInfo();
            if (portPod.equals(pod)) {
                portValue = reportInfo.getPortBallance().get(j).getBallace();
                break;
            }
        }

        int textWidth = gc.getFontMetrics().getAverageCharWidth() * pod.length();
        gc.drawString(pod, (x + (rectWidth / 2)) - (textWidth / 2), y + 5);

        textWidth = gc.getFontMetrics().getAverageCharWidth() * stbdValue.length();
        // The second and third columns are centered by adding one and two rectWidths to the row's
        // left x.
        gc.drawString(stbdValue, ((x + (rectWidth)) + (rectWidth / 2)) - (textWidth / 2), y + 5);

        textWidth = gc.getFontMetrics().getAverageCharWidth() * portValue.length();
        gc.drawString(portValue, ((x + (rectWidth * 2)) + (rectWidth / 2)) - (textWidth / 2), y + 5);

    }

    /**
     * Column 0 (the POD column) has no header text.
     */
    private void drawBallanceColumHeader(GC gc, int j, int x, int y) {
        String header = "";
        switch (j) {
        case 1:
            header = "Starboard";
            break;
        case 2:
            header = "PortSide";
            break;
        default:
            break;
        }
        int textWidth = gc.getFontMetrics().getAverageCharWidth() * header.length();
        gc.drawString(header, (x + (rectWidth / 2)) - (textWidth / 2), y + 5);
    }

    /**
     * Unlike most sections, this one does not advance yPos before its title, so the title sits at
     * the yPos drawBallast left, which already includes a 40-pixel gap.
     */
    private void drawStabilityCondition(GC gc, float scale) {
        String title = "2) Stability";
        xPos = 30;
        xPos += 40;
        gc.drawString(title, xPos, yPos);
        xPos += 40;
        yPos += 40 * scale;

        rectWidth = (int)(160 * scale);
        rectHeight = (int)(25 * scale);
        // Three rows by eight columns: row 0 holds headers, row 1 target values, row 2 result
        // values. Column 0 holds the row labels, and column 7 (draft) is 1.5 times as wide.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 8; j++) {
                int x = xPos + j * rectWidth;
                int y = yPos + i * rectHeight;
                if (j == 7) {
                    gc.drawRectangle(x, y, (int)(rectWidth * 1.5), rectHeight);
                } else {
                    gc.drawRectangle(x, y, rectWidth, rectHeight);
                }

                if (i == 0) {
                    // draw header
                    drawColumHeader(gc, j, x, y);
                } else if (i == 1) {
                    // draw target value
                    drawTargetValue(gc, j, x, y);
                } else if (i == 2) {
                    // draw result value
                    drawResultValue(gc, j, x, y);
                }

                // Both row labels are drawn in a single step at the first cell of row 1; "Result"
                // is placed one rectHeight lower, in row 2.
                if ((i == 1) && (j == 0)) {
                    String strTarget = "Target";
                    String strResult = "Result";
                    int textWidth = gc.getFontMetrics().getAverageCharWidth() * strTarget.length();
                    int textHeight = gc.getFontMetrics().getHeight();
                    // Text is vertically centered by starting half a font height above the cell's
                    // middle.
                    gc.drawString(strTarget, x + (textWidth / 2) + 10, y + (rectHeight / 2) - (textHeight / 2));
                    gc.drawString(strResult, x + (textWidth / 2) + 10, (y + rectHeight) + (rectHeight / 2)
                            - (textHeight / 2));
                }
            }
        }
        yPos += 2 * rectHeight;
    }

    /**
     * Trim and GM get "(m)" and heeling gets "(deg)". SF, BM and TM are cut at their first "(" by
     * removeBracket. An empty value shows as "-".
     */
    private void drawResultValue(GC gc, int j, int x, int y) {
        String value = "";
        switch (j) {
        case 1:
            if ("".equals(reportInfo.getResultTrim()))
                value = NO_DATA_MARK;
            else
                value = reportInfo.getResultTrim() + "(m)";
            break;
        case 2:
            // heeling
            if ("".equals(reportInfo.getResultHeeling()))
                value = NO_DATA_MARK;
            else
                value = reportInfo.getResultHeeling() + "(deg)";
            break;
        case 3:
            if ("".equals(reportInfo.getResultGM()))
                value = NO_DATA_MARK;
            else
                value = reportInfo.getResultGM() + "(m)";
            break;
        case 4:
            if ("".equals(reportInfo.getResultMaxSF()))
                value = NO_DATA_MARK;
            else
                value = removeBracket(reportInfo.getResultMaxSF());
            break;
        case 5:
            if ("".equals(reportInfo.getResultMaxBM()))
                value = NO_DATA_MARK;
            else
                value = removeBracket(reportInfo.getResultMaxBM());
            break;
        case 6:
            if ("".equals(reportInfo.getResultMaxTM()))
                value = NO_DATA_MARK;
            else
                value = removeBracket(reportInfo.getResultMaxTM());
            break;
        // Draft combines aft, mid and forward, in that order, as for example "10.2/10.5/10.8(m)".
        // It shows "-" only when all three are empty; if only some are empty, their slots are just
        // left blank between the slashes.
        case 7:
            if ("".equals(reportInfo.getResultDraftAft()) && "".equals(reportInfo.getResultDraftMid()) && "".equals(reportInfo.getResultDraftFwd()))
                value = NO_DATA_MARK;
            else
				value = reportInfo.getResultDraftAft() + "/" + reportInfo.getResultDraftMid() + "/"
						+ reportInfo.getResultDraftFwd() + "(m)";
            break;
        default:
            break;
        }
        int textWidth = gc.getFontMetrics().getAverageCharWidth() * value.length();
        int textHeight = gc.getFontMetrics().getHeight();
        // For the 1.5-wide draft column, the center is half of rectWidth (integer division) times
        // 1.5; at rectWidth 160 that is 80 × 1.5 = 120, the middle of the 240-wide cell.
        if (j == 7) {
            gc.drawString(value, x + (int)(rectWidth/2 * 1.5) - (textWidth/2), y + (rectHeight/2) - (textHeight/2));
        } else {
            gc.drawString(value, (x+(rectWidth/2) - (textWidth/2)), y + (rectHeight/2) - (textHeight/2));
        }
    }

    /**
     * Keeps the text before the first "(", for example "12.5(x)" becomes "12.5"; an empty input
     * returns "". A non-empty value must contain "(", since an indexOf result of -1 makes
     * substring throw.
     */
    private String removeBracket(String value) {
        int bPos = value.indexOf("(");
        if ("".equals(value)) {
            return "";
        } else {
            return value.substring(0, bPos);
        }
    }

    /**
     * convertToReportObject fills only the target trim and target GM, so the other target cells
     * show whatever the report object holds by default.
     */
    private void drawTargetValue(GC gc, int j, int x, int y) {
        String value = "";
        switch (j) {
        case 1:
            if ("".equals(reportInfo.getTargetTrim()))
                value = NO_DATA_MARK;
            else
                value = reportInfo.getTargetTrim() + "(m)";
            break;
        case 2:
            if ("".equals(reportInfo.getTargetHeeling()))
                value = NO_DATA_MARK;
            else
                value = reportInfo.getTargetHeeling() + "(deg)";
            break;
        case 3:
            if ("".equals(reportInfo.getTargetGM()))
                value = NO_DATA_MARK;
            else
                value = reportInfo.getTargetGM() + "(m)";
            break;
        case 4:
            if ("".equals(reportInfo.getTargetMaxSF()))
                value = NO_DATA_MARK;
            else
                value = removeBracket(reportInfo.getTargetMaxSF());
            break;
        case 5:
            if ("".equals(reportInfo.getTargetMaxBM()))
                value = NO_DATA_MARK;
            else
                value = removeBracket(reportInfo.getTargetMaxBM());
            break;
        case 6:
            if ("".equals(reportInfo.getTargetMaxTM()))
                value = NO_DATA_MARK;
            else
                value = removeBracket(reportInfo.getTargetMaxTM());
            break;
        // There is no target draft, so the wide draft cell in the target row stays blank.
        case 7:
            value = "";
            break;
        default:
            break;
        }
        int textWidth = gc.getFontMetrics().getAverageCharWidth() * value.length();
        int textHeight = gc.getFontMetrics().getHeight();
        if (j == 7) {
            gc.drawString(value, x + (int)(rectWidth/2 * 1.5) - (textWidth/2), y + (rectHeight/2) - (textHeight/2));
        } else {
            gc.drawString(value, (x+(rectWidth/2) - (textWidth/2)), y + (rectHeight/2) - (textHeight/2));
        }
    }

    /**
     * Column 0 has no header because it holds the Target/Result row labels instead.
     */
    private void drawColumHeader(GC gc, int j, int x, int y) {
        String header = "";
        switch (j) {
        case 1:
            header = "Trim";
            break;
        case 2:
            header = "Heeling";
            break;
        case 3:
            header = "GM";
            break;
        case 4:
            header = "Max.SF";
            break;
        case 5:
            header = "Max.BM";
            break;
        case 6:
            header = "Max.TM";
            break;
        case 7:
            header = "Draft";
            break;
        default:
            break;
        }
        int textWidth = gc.getFontMetrics().getAverageCharWidth() * header.length();
        int textHeight = gc.getFontMetrics().getHeight();
        if (j == 7) {
            gc.drawString(header, x + (int)(rectWidth/2 * 1.5) - (textWidth/2), y + (rectHeight/2) - (textHeight/2));
        } else {
            gc.drawString(header, (x+(rectWidth/2) - (textWidth/2)), y + (rectHeight/2) - (textHeight/2));
        }
    }

    /**
     * Draws the section 1 title and the Ballast subtitle, then two side-by-side 250-wide pairs of
     * cells (label over value) for tank usage and total ballast.
     */
    private void drawBallast(GC gc, float scale) {
        String title = "1. Stability";
        xPos = 30;
        yPos += 40 * scale;
        gc.drawString(title, xPos, yPos);
        title = "1) Ballast";
        xPos += 40;
        yPos += 40 * scale;
        gc.drawString(title, xPos, yPos);

        String tankUsage = reportInfo.getTankUsage();
        String totBallast;
        xPos += 40;
        yPos += 40 * scale;
        // These width and height values are read by every rectangle and every centering
        // calculation later in this method.
        rectWidth = (int)(250 * scale);
        rectHeight = (int)(25 * scale);
        gc.drawRectangle(xPos, yPos, rectWidth, rectHeight);

        gc.drawRectangle(xPos, yPos + rectHeight, rectWidth, rectHeight);
        int len = gc.getFontMetrics().getAverageCharWidth() * "Tank Usage".length();
        int height = gc.getFontMetrics().getHeight();
        gc.drawString("Tank Usage", xPos + (rectWidth / 2) - (len / 2), yPos + (rectHeight / 2) - (height / 2));

        String value;
        if ("".equals(tankUsage))
            value = NO_DATA_MARK;
        else
            value = tankUsage + " (tanks used)";

        int textWidth = gc.getFontMetrics().getAverageCharWidth() * value.length();
        gc.drawString(value, xPos + (rectWidth / 2) - (textWidth / 2),
                yPos + rectHeight + (rectHeight / 2) - (height / 2));

        totBallast = reportInfo.getTotalBallast();
        // At scale 1 this is 360, which is where the first pair (starting at x = 110) ends, so the
        // two pairs touch. The offset 110 is not scaled.
        xPos = 110 + (rectWidth);
        gc.drawRectangle(xPos, yPos, rectWidth, rectHeight);
        gc.drawRectangle(xPos, yPos + rectHeight, rectWidth, rectHeight);
        len = gc.getFontMetrics().getAverageCharWidth() * "Total Ballast".length();
        height = gc.getFontMetrics().getHeight();
        gc.drawString("Total Ballast", xPos + (rectWidth / 2) - (len / 2), yPos + (rectHeight / 2) - (height / 2));

        if ("".equals(totBallast))
            value = NO_DATA_MARK;
        else
            value = totBallast + " (tons)";
        textWidth = gc.getFontMetrics().getAverageCharWidth() * value.length();
        gc.drawString(value, xPos + (rectWidth / 2) - (textWidth / 2),
                yPos + rectHeight + (rectHeight / 2) - (height / 2));

        // Moves past the two cell rows plus a fixed, unscaled 40-pixel gap; at scale 1 after
        // drawGeneral, yPos goes from 170 to 260.
        yPos = yPos + rectHeight * 2 + 40;
    }

    /**
     * Draws the centered title and then one line holding VVD, port and the current date. It leaves
     * the 12-point font set on the GC, which the paint listener later disposes.
     */
    private void drawGeneral(GC gc, float scale) {
        String title = "PLAN ANALYSIS REPORT";
        // At scale 1 the title starts 100 pixels left of the client area's center; the scale
        // raised to the seventh power shrinks or grows that offset sharply as the scale changes.
        xPos = (this.getClientArea().width / 2) - (int)(100/Math.pow(scale, 7));
        yPos = (int)(10 * scale);
        // The title size is 11 times the scale squared, truncated to int; for example, scale 1
        // gives 11 points.
        Font font = new Font(null, "Courier New", (int)((11 * scale)*scale), SWT.BOLD | SWT.ITALIC);
        gc.setFont(font);
           
        gc.drawString(title, xPos, yPos);

        // The title font is disposed only after the body font has replaced it on the GC.
        Font titleFont = font;
        font = new Font(null, "Courier New", (int)(12 * scale), SWT.NORMAL);
        gc.setFont(font);
        titleFont.dispose();
        String vvd = getVoyageInfo();
        vvd = "VVD : " + vvd;
        xPos = 30;
        // At scale 1 the info line sits at 10 + 40 = 50. VVD is always drawn at x = 30 and PORT at
        // x = 400, unscaled; a null port or vvd is printed as "null" by string concatenation.
        yPos += 40 * scale * scale;
        gc.drawString(vvd, xPos, yPos);

        String port = getPort();
        port = "PORT : " + port;
        xPos = 400;
        gc.drawString(port, xPos, yPos);

        Date now = new Date();
        String reportDate = now.toString();
        reportDate = "Report Date : " + reportDate;
        // The report date uses Date.toString and is placed 550 / scale^7 pixels in from the right
        // edge, which at scale 1 is 550.
        xPos = this.getClientArea().width - (int)(550/Math.pow(scale, 7));
        gc.drawString(reportDate, xPos, yPos);
    }
    /**
     * Variant used by the offset drawContents: the title goes 250 pixels right of the client
     * area's center, and every line is shifted down by posY.
     */
    private void drawGeneral(GC gc, float scale, int posY) {
        String title = "PLAN ANALYSIS REPORT";
        Font font = new Font(null, "Courier New", (int)((11 * scale)*scale), SWT.BOLD | SWT.ITALIC);
        gc.setFont(font);
        // The horizontal title position here does not depend on scale, unlike in the one-argument
        // drawGeneral.
        xPos = (this.getClientArea().width / 2) + 250;
        yPos = (int)(10 * scale) + posY;
           
        gc.drawString(title, xPos, yPos);

        font = new Font(null, "Courier New", (int)(12 * scale), SWT.NORMAL);
        gc.setFont(font);
        String vvd = getVoyageInfo();
        vvd = "VVD : " + vvd;
        xPos = 30;
        yPos += 40 * scale * scale;
        gc.drawString(vvd, xPos, yPos);

        String port = getPort();
        port = "PORT : " + port;
        xPos = 400;
        gc.drawString(port, xPos, yPos);

        Date now = new Date();
        String reportDate = now.toString();
        reportDate = "Report Date : " + reportDate;
        xPos = this.getClientArea().width - (int)(550/Math.pow(scale, 7));
        gc.drawString(reportDate, xPos, yPos);
    }

    private String getPort() {
        return port;
    }

    private String getVoyageInfo() {
        return vvd;
    }

    /**
     * Returns 0 before any data is loaded. Otherwise it sums fixed, unscaled section heights, with
     * the local rectHeight fixed at 25.
     */
    public int getCanvasHeight() {
        if (reportInfo == null)
            return 0;

        int rectHeight = 25;
        int totalHeight = 0;

        int generalSize = 90;
        int ballastSize = 210;
        // Stability uses three rows of 25 between two 40-pixel gaps, which gives 155.
        int stabilitySize = 40 + (3 * rectHeight) + 40;
        int size = reportInfo.getStbdBallance().size() + 1;
        int ballanceSize = 40 + (size * rectHeight) + 40;
        int cancleCbfSize = 40 + (2 * rectHeight) + 40;
        int rehandleSize = 40;
        size = reportInfo.getCraneWorkload().size() + 1;
        int craneSize = 40 + (size * rectHeight) + 40;
        int deadSpaceSize = 40 + (2 * rectHeight) + 40;
        int blockUsageSize = 80;
        int blockZigZagSize = 80;
        // With empty balance and crane lists the total is 1125; each starboard balance entry or
        // crane entry adds 25, so two balance entries and three cranes give 1250.
        totalHeight = generalSize + ballastSize + stabilitySize + ballanceSize + cancleCbfSize + rehandleSize
                + craneSize + deadSpaceSize + blockUsageSize + blockZigZagSize;
        return totalHeight;
    }
}
