/*
 * Renders ModelInitialPortListDomain rows in a nine-column table. Column 0 gets a bold font and a
 * fixed grey background, and column 3 gets background and foreground colours parsed from colour
 * strings on each row. The text, background and foreground lookups each store their row in the
 * model field before reading it, and the date columns reuse the timestamp field, so these fields
 * only hold whatever the last call left. A date or colour that cannot be parsed is logged and
 * shown as "error" text or as the default colour; the exception is not passed on.
 */
package com.evratia.client.opti.ui.view.others;

import com.evratia.client.widget.ResourceManager;
import com.evratia.server.opti.domain.ModelInitialPortListDomain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class InitialInfoLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

    /**
     * One logger shared by all instances; it records date and colour parse failures.
     */
    private static Logger log = Logger.getLogger(InitialInfoLabelProvider.class);

    private Timestamp timestamp = null;

    /**
     * The pattern ends at seconds, so any fractional part of the source timestamp is dropped from
     * the text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Holds the row from the most recent text, background or foreground call; each of those calls
     * overwrites it before use.
     */
    private ModelInitialPortListDomain model = null;

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {
        String text = "";
        this.model = (ModelInitialPortListDomain) element;

        switch (columnIndex) {
        case 0:
            text = this.model.getVslCd();
            break;
        case 1:
            text = this.model.getSkdVoyNo();
            break;
        case 2:
            text = this.model.getSkdDirCd();
            break;
        case 3:
            text = this.model.getVpsPortCd();
            break;
        case 4:
            text = this.model.getClptIndSeq();
            break;
        case 5:
            text = this.model.getSlanCd();
            break;
        case 6:
            text = this.model.getPlnTpCd();
            break;
        case 7:
            // Timestamp.valueOf accepts only the JDBC escape form yyyy-mm-dd hh:mm:ss, with
            // optional fractions, and throws on null or any other text. Such values are logged and
            // the cell shows "error".
            try {
                this.timestamp = Timestamp.valueOf(this.model.getEtaDt());
                text = this.dateFormat.format(this.timestamp.getTime());
            } catch (Exception e) {
                log.error(e);
                text = "error";
            }
            break;
        case 8:
            // Applies the same conversion and failure handling as column 7 to getEtdDt.
            try {
                this.timestamp = Timestamp.valueOf(this.model.getEtdDt());
                text = this.dateFormat.format(this.timestamp.getTime());
            } catch (Exception e) {
                log.error(e);
                text = "error";
            }

            break;
        }
        return text;
    }

    /**
     * Only column 0 gets bold 9-point Arial; every other column returns null and keeps the default
     * font.
     */
    @Override
    public Font getFont(Object element, int columnIndex) {
        switch (columnIndex) {
        case 0:
            if (columnIndex == 0) {
                return ResourceManager.getFont("Arial", 9, SWT.BOLD);
            }
            break;
        }
        return null;
    }

    /**
     * Column 0 is always light grey. Column 3 takes its colour from the row, and a value that
     * cannot be parsed is logged and leaves the default background.
     */
    @Override
    public Color getBackground(Object element, int columnIndex) {
        this.model = (ModelInitialPortListDomain) element;

        switch (columnIndex) {
        case 0:
            return ResourceManager.getColor(220, 220, 220); // 회색
        case 3:
            try {
                String sColor = this.model.getPortBgColrCtnt();

                // Drops the first and last character and splits on commas, so "(255, 128, 0)"
                // yields 255, 128 and 0 after trimming. Parts beyond the third are ignored. A null
                // value, fewer than three parts or non-numeric parts throw and land in the catch.
                String[] aColor = sColor.trim().substring(1, sColor.trim().length() - 1).split(",");
                return ResourceManager.getColor(Integer.parseInt(aColor[0].trim()), Integer.parseInt(aColor[1].trim()), Integer.parseInt(aColor[2].trim()));
            } catch (Exception e) {
                log.error(e);
            }
            break;
        }
        return null;
    }

    /**
     * Column 3's foreground string is parsed exactly like its background; every other column
     * returns null.
     */
    @Override
    public Color getForeground(Object element, int columnIndex) {
        this.model = (ModelInitialPortListDomain) element;

        switch (columnIndex) {
        case 3:
            try {
                String sColor = this.model.getPortFrgrndColrCtnt();

                String[] aColor = sColor.trim().substring(1, sColor.trim().length() - 1).split(",");
                return ResourceManager.getColor(Integer.parseInt(aColor[0].trim()), Integer.parseInt(aColor[1].trim()), Integer.parseInt(aColor[2].trim()));
            } catch (Exception e) {
                log.error(e);
            }
            break;
        }
        return null;
    }
}
