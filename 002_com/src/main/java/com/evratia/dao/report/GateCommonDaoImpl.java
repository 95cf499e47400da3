/*
 * Reads gate report data through Spring's iBATIS template. getListData and getListClob run a
 * mapped statement the caller names. getListClob then walks every row map and replaces each CLOB
 * value with its full text through getStringForClob, so callers get plain strings.
 * selectGateIOLane uses a fixed GateStatisticsCode statement.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.WeeklyDataDomain;
import com.evratia.util.log.LogWriter;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GateCommonDaoImpl extends SqlMapClientDaoSupport implements GateCommonDao {
    public Collection getListData(HashMap hm, String rString) throws DataAccessException {
        ArrayList arrResult = null;
        arrResult = (ArrayList) getSqlMapClientTemplate().queryForList(rString, hm);
        return arrResult;
    }

    public List<WeeklyDataDomain> selectGateIOLane(HashMap requestMap) {
        return getSqlMapClientTemplate().queryForList("GateStatisticsCode.selectGateIOLane", requestMap);
    }

    public Collection getListClob(HashMap hm, String rString) throws DataAccessException {
        ArrayList arrResult = null;
        // Each row must be a map, since it is cast to HashMap below. Conversion happens in place,
        // so the returned list holds the same row maps with their Clob values swapped.
        arrResult = (ArrayList) getSqlMapClientTemplate().queryForList(rString, hm);

        int size = arrResult.size();

        for (int i = 0; i < size; i++) {
            hm = (HashMap) arrResult.get(i);

            Iterator iter = hm.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();

                // replace CLOB values with their text
                if (entry.getValue() != null && entry.getValue() instanceof Clob) {
                    // Map.Entry.setValue changes only the value, not the map's structure, so it is
                    // allowed while iterating.
                    entry.setValue(getStringForClob((Clob) entry.getValue()));
                }
            }
        }

        return arrResult;
    }

    /**
     * Copies a CLOB's character stream into a String, 1024 chars at a time. On a read error it
     * logs and returns the text read so far, for example an empty string if getCharacterStream
     * itself fails.
     */
    public String getStringForClob(Clob clob) {

        StringBuffer sbf = new StringBuffer();

        Reader br = null;

        char[] buf = new char[1024];

        int readcnt;

        try {
            br = clob.getCharacterStream();

            // read returns -1 at end of stream. Only readcnt chars are appended on each pass, so a
            // 2500-char CLOB is read in chunks of 1024, 1024 and 452.
            readcnt = br.read(buf, 0, buf.length);

            while (readcnt != -1) {
                sbf.append(buf, 0, readcnt);
                readcnt = br.read(buf, 0, buf.length);
            }
        } catch (Exception e) {

            LogWriter.errorTracking(this.getClass(), "GateCommonDaoImpl.getStringForClob error", e);

        } finally {
            // br is still null if getCharacterStream threw, so only an opened reader is closed. A
            // failure while closing is logged, not rethrown.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {

                    LogWriter.errorTracking(this.getClass(), "GateCommonDaoImpl.getStringForClob error", e);

                }
            }

        }

        return sbf.toString();
    }//end of getStringForClob method statement

}
