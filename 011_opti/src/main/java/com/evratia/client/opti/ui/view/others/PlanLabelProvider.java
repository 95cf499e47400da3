/*
 * Turns ModelVersionListDomain rows into the ten text columns of a table. It reformats timestamps
 * to a fixed pattern, maps single-letter codes to words and rewrites the version id in a dashed
 * form. Column 6 also gets a grey background and a bold font. The timestamp, sTemp and mId fields
 * are scratch values, each assigned before it is read, so the text of one cell does not depend on
 * an earlier call. No images or foreground colours are supplied.
 */
package com.evratia.client.opti.ui.view.others;

import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.opti.domain.ModelVersionListDomain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class PlanLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

    private Timestamp timestamp = null;

    /**
     * The pattern ends at seconds, so fractional seconds in the source value are dropped.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private String sTemp = "";

    private String mId = "";

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    @Override
    public String getColumnText(Object element, int columnIndex) {
        String text = "";
        ModelVersionListDomain modelVersionList = (ModelVersionListDomain) element;

        switch (columnIndex) {
        case 0:
            // No empty check guards this parse, unlike columns 8 and 9. getCreDt must therefore be
            // in JDBC timestamp form, or Timestamp.valueOf throws out of the label call.
            timestamp = Timestamp.valueOf(modelVersionList.getCreDt());
            text = dateFormat.format(timestamp.getTime());
            break;
        case 1:
            // The three parts are joined with no separator, and any null part appears as the word
            // null.
            text = modelVersionList.getTgtVslCd() + modelVersionList.getTgtVoyNo() + modelVersionList.getTgtDirCd();
            break;
        case 2:
            text = "" + modelVersionList.getTgtPortCd();
            break;
        case 3:
            // S and F become words and any other code is shown unchanged. The code must not be
            // null, because trim runs before any comparison.
            if ("S".equals(modelVersionList.getMdlRunClssCd().trim())) {
                text = "Single";
            } else if ("F".equals(modelVersionList.getMdlRunClssCd().trim())) {
                text = "Full";
            } else {
                text = modelVersionList.getMdlRunClssCd();
            }
            break;
        case 4:

            // I, S and B map to words; other codes pass through unchanged.
            if ("I".equals(modelVersionList.getMdlRunCd().trim())) {
                text = "Integration";
            } else if ("S".equals(modelVersionList.getMdlRunCd().trim())) {
                text = "Seperation";
            } else if ("B".equals(modelVersionList.getMdlRunCd().trim())) {
                text = "Ballast";
            } else {
                text = modelVersionList.getMdlRunCd();
            }
            break;
        case 5:

            // Any non-null status other than S or F, including an empty one, reads as Ready.
            if ("S".equals(modelVersionList.getMdlStsCd().trim())) {
                text = "Success";
            } else if ("F".equals(modelVersionList.getMdlStsCd().trim())) {
                text = "Failure";
            } else {
                text = "Ready";
            }
            break;

        case 6:
            // Splits the trimmed id after its third, fifth and seventh characters, so ABCDEFGHIJ
            // becomes ABC-DE-FG_HIJ. The id needs at least seven characters after trimming, or
            // substring throws.
            if (modelVersionList.getMdlVerId() != null) {
                sTemp = modelVersionList.getMdlVerId();
                mId = sTemp.trim().substring(0, 3) + "-";
                mId += sTemp.trim().substring(3, 5) + "-";
                mId += sTemp.trim().substring(5, 7) + "_";
                mId += sTemp.trim().substring(7, sTemp.trim().length());

                text = mId;
            } else {
                // without a version id the creating user is shown
                text = modelVersionList.getCreUser();
            }

            break;
        case 7:
            text = modelVersionList.getCreUser();
            break;
        case 8:
            // NullChecker guards the parse, so a null or empty getEngStDt value is returned as it
            // is rather than converted.
            if (!NullChecker.isNullOrEmpty(modelVersionList.getEngStDt())) {
                timestamp = Timestamp.valueOf(modelVersionList.getEngStDt());
                text = dateFormat.format(timestamp.getTime());
            } else {
                text = modelVersionList.getEngStDt();
            }

            break;
        case 9:
            // Uses the same guard and conversion as column 8, applied to getEngEndDt.
            if (!NullChecker.isNullOrEmpty(modelVersionList.getEngEndDt())) {
                timestamp = Timestamp.valueOf(modelVersionList.getEngEndDt());
                text = dateFormat.format(timestamp.getTime());
            } else {
                text = modelVersionList.getEngEndDt();
            }
            break;
        }
        return text;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
     */
    @Override
    public Color getBackground(Object element, int columnIndex) {
        // Column 6, the dashed version id, is the only shaded cell; getFont also makes that column
        // bold.
        switch (columnIndex) {
        case 6:
            return SWTResourceManager.getColor(220, 220, 220);
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
     */
    @Override
    public Color getForeground(Object element, int columnIndex) {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object, int)
     */
    @Override
    public Font getFont(Object element, int columnIndex) {
        switch (columnIndex) {
        case 6:
            return SWTResourceManager.getFont("Arial", 9, SWT.BOLD);
        }

        return null;
    }

}
