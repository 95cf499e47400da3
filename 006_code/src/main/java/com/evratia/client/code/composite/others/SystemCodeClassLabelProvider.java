/*
 * Renders system classification code rows in a JFace table and marks rows whose usage end date has
 * passed. Each callback casts the element to SystemClassCodeListDomain and converts its end date
 * to a Timestamp. It then compares that date with the current time pushed 3000 ms ahead. Expired
 * rows get the "N" image in column 0, the disabled font color and a white background. Active rows
 * get the "Y" image and the default colors.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.server.code.domain.SystemClassCodeListDomain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * 시스템 분류 코드 관련 LabelProvider
 */
public class SystemCodeClassLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {
    /**
     * Recomputed on every check, so the starting value is never compared against.
     */
    private long currentTime = System.currentTimeMillis();
    private Timestamp timestamp = null;
    /**
     * Set from the element at the start of every callback, except getFont, which does not use it.
     */
    private SystemClassCodeListDomain systemClassCodeModel = null;
    private SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        systemClassCodeModel = (SystemClassCodeListDomain) element;
        // The end date is read before the column test, so it is converted even for columns that
        // get no image.
        timestamp = Timestamp.valueOf(systemClassCodeModel.getUseEndDt());
        if(columnIndex == 0){
            //현재 날짜 구하는 부분(체크를 3초뒤로 하는 조건을 위해서 +3000)해서 사용종료일이랑 비교하는 부분
            currentTime = System.currentTimeMillis() + 3000;
            // Example: an end date of 12:00:00.000 checked at 11:59:58 gives 12:00:01 after the
            // 3000 ms shift, which is later than the end date, so the row already counts as
            // expired.
            if(currentTime > timestamp.getTime()){
                return SharedColors.Img_USE_CODE_N;
            }else{
                return SharedColors.Img_USE_CODE_Y;
            }
        }
        else return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {

        systemClassCodeModel = (SystemClassCodeListDomain) element;
        if(columnIndex == 0){
            // Columns 0 to 5 show the code, the description, the start date, the end date, the
            // order sequence and a usage flag.
            return systemClassCodeModel.getClssCd();
        } else if(columnIndex == 1){
            return systemClassCodeModel.getClssDesc();
        } else if(columnIndex == 2){
            // Dates are printed to whole seconds in the yyyy-MM-dd HH:mm:ss pattern.
            timestamp = Timestamp.valueOf(systemClassCodeModel.getUseStDt());
            return dateFormat.format(timestamp.getTime());
        } else if(columnIndex == 3){
            timestamp = Timestamp.valueOf(systemClassCodeModel.getUseEndDt());
            return dateFormat.format(timestamp.getTime());
        } else if(columnIndex == 4) {
            return systemClassCodeModel.getClssOrdSeq();
        } else if(columnIndex == 5){
            // A deletion flag of "Y" is shown as "N"; any other value, including null, is shown as
            // "Y".
            return "Y".equals(systemClassCodeModel.getDeltFlg()) ? "N" : "Y";
        } else return "null";
    }

    @Override
    public Color getForeground(Object element, int columnIndex) {
        systemClassCodeModel = (SystemClassCodeListDomain) element;
        timestamp = Timestamp.valueOf(systemClassCodeModel.getUseEndDt());
        //현재 날짜 구하는 부분(체크를 3초뒤로 하는 조건을 위해서 +3000)하고 사용종료일이랑 비교하는 부분
        currentTime = System.currentTimeMillis() + 3000;
        // The same shifted comparison as getColumnImage, applied to every column, so an expiring
        // row greys out across its whole width.
        if(currentTime > timestamp.getTime()){
            return SharedColors.COLOR_DISABLE_FONT;
        }else {
            return null;
        }
    }

    @Override
    public Color getBackground(Object element, int columnIndex) {
        systemClassCodeModel = (SystemClassCodeListDomain) element;
        timestamp = Timestamp.valueOf(systemClassCodeModel.getUseEndDt());
        //현재 날짜 구하는 부분(체크를 3초뒤로 하는 조건을 위해서 +3000)
        currentTime = System.currentTimeMillis() + 3000;
        // Expired rows get an explicit white background; null lets active rows use the table
        // default.
        if(currentTime > timestamp.getTime()){
            return SharedColors.COLOR_WHITE;
        }else {
            return null;
        }
    }

    @Override
    public Font getFont(Object element, int columnIndex) {
        // All cells use the default font.
        return null;
    }
}
