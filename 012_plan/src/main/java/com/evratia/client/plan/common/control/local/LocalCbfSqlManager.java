/*
 * Reads the final load list for the current vessel call from the local database and turns each row
 * into a Cbf object. Both queries take vessel, voyage, direction, port and call indicator from
 * OasisDataManager.getIndicator(). getCbfVolumnWise reads quantity rows from CBF_VOLUME (final_ind
 * 'Y' only); getCbfSpecialWise reads per-container special-cargo rows from CBF_CNTR. Each method
 * opens its own connection and returns null after reporting an SQL error.
 */
package com.evratia.client.plan.common.control.local;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.server.StringUtils;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.code.domain.VslSchedule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class LocalCbfSqlManager {

    private static Connection conn;

    /**
     * Sets the static field; the static query methods declare their own local conn and do not read
     * it.
     */
    public LocalCbfSqlManager() {
        conn = (new ManagementDAO()).getConnection();
    }
    public static ArrayList getCbfVolumnWise(){
        Connection conn = null;
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        ArrayList children = new ArrayList();

        // An SQLException from connecting, preparing or reading goes to the catch below; other
        // exceptions leave the method.
        try{
            ManagementDAO manger = new ManagementDAO();
            conn = manger.getConnection();

            conn.createStatement().close();
            VslSchedule sch = OasisDataManager.getIndicator();

            StringBuffer sql = new StringBuffer();
            sql.append("SELECT ");
            sql.append("pod, fe, opr_cd, sztp, wgt_group, weight, qty ");
            sql.append("FROM CBF_VOLUME ");
            sql.append("WHERE ");
            sql.append("vsl_cd = ? ");
            sql.append("AND voy_no = ? ");
            sql.append("AND dir_cd = ? ");
            sql.append("AND port_cd = ? ");
            sql.append("AND call_ind = ? ");
            sql.append("AND final_ind ='Y' ");
            sql.append("ORDER BY pod, opr_cd ");
            sql.append("");

            pstmt = conn.prepareStatement(sql.toString());

            // Pre-increment binds parameters 1 to 5 in the order of the placeholders: vsl_cd,
            // voy_no, dir_cd, port_cd, call_ind.
            int idx = 0;
            pstmt.setString(++idx, sch.getVslCode());
            pstmt.setString(++idx, sch.getVoyNo());
            pstmt.setString(++idx, sch.getDirection());
            pstmt.setString(++idx, sch.getPort());
            // String.valueOf turns the indicator, whatever its type, into the text compared with
            // call_ind.
            String indicator = String.valueOf(sch.getIndicator());
            pstmt.setString(++idx, indicator);
            rs = pstmt.executeQuery();

            DataHelper.getSztps();

            while(rs.next()){
                Cbf cbf = new Cbf();

                // The port of loading is not read from the row; every Cbf gets the current call's
                // port.
                cbf.setPol(sch.getPort());
                cbf.setPod(StringUtils.nvl(rs.getString("pod") , ""));
                cbf.setOperator(StringUtils.nvl(rs.getString("opr_cd") , ""));
                cbf.setFe(StringUtils.nvl(rs.getString("fe") , ""));
                cbf.setSztp(StringUtils.nvl(rs.getString("sztp") , ""));
                // These three values are taken from getSztp_iso(), so they are set after the
                // size-type.
                cbf.setCntrtype(SztpConverter.getCntrType(cbf.getSztp_iso()));
                cbf.setHeight(SztpConverter.getHeight(cbf.getSztp_iso()));
                cbf.setLength(SztpConverter.getLength(cbf.getSztp_iso()));

                // A NULL or non-numeric qty makes parseInt throw NumberFormatException, which the
                // SQLException catch does not handle, so it leaves the method.
                cbf.setIqty(Integer.parseInt(rs.getString("qty")));

                children.add(cbf);
            }

        }catch(SQLException se){
            // The exception message is looked up through PlanMessages and reported with the
            // exception; returning null tells callers the read failed, unlike an empty list, which
            // means no matching rows.
            String msg = PlanMessages.getString(se.getMessage());
            ExceptionHandler.handleException(msg, se);
            return null;
        }finally{
            // Each close is in its own try, so a failure closing the result set still lets the
            // statement close; close errors are ignored.
            try{ if(rs != null) rs.close(); }catch(SQLException e){}
            try{ if(pstmt != null) pstmt.close(); }catch(SQLException e){}
        }

        return children;
    }

    public static ArrayList getCbfSpecialWise(){
        Connection conn = null;
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        ArrayList children = new ArrayList();

        try{
            ManagementDAO manger = new ManagementDAO();
            conn = manger.getConnection();

            conn.createStatement().close();
            VslSchedule sch = OasisDataManager.getIndicator();

            StringBuffer sql = new StringBuffer();
            sql.append("SELECT ");
            sql.append("pod, opr_cd, sztp, fe, special, imdg, unno, mp, temp, ");
            sql.append("ovh, ovp, ovs, hi1, hi2, remark, cntr_no ");
            sql.append("FROM CBF_CNTR ");
            sql.append("WHERE ");
            sql.append("vsl_cd = ? ");
            sql.append("AND voy_no = ? ");
            sql.append("AND dir_cd = ? ");
            sql.append("AND port_cd = ? ");
            sql.append("AND call_ind = ? ");
            // Rows whose size-type is two spaces are left out of the list.
            sql.append("AND SZTP NOT IN('  ') ");
            sql.append("ORDER BY pod, opr_cd ");
            sql.append("");

            pstmt = conn.prepareStatement(sql.toString());

            int idx = 0;
            pstmt.setString(++idx, sch.getVslCode());
            pstmt.setString(++idx, sch.getVoyNo());
            pstmt.setString(++idx, sch.getDirection());
            pstmt.setString(++idx, sch.getPort());
            String indicator = String.valueOf(sch.getIndicator());
            pstmt.setString(++idx, indicator);
            rs = pstmt.executeQuery();

            DataHelper.getSztps();

            while(rs.next()){
                Cbf cbf = new Cbf();

                cbf.setPol(sch.getPort());
                cbf.setPod(StringUtils.nvl(rs.getString("pod") , ""));
                cbf.setOperator(StringUtils.nvl(rs.getString("opr_cd") , ""));

                // Text columns pass through StringUtils.nvl with an empty default, so a NULL
                // column is stored as an empty string.
                cbf.setSztp(StringUtils.nvl(rs.getString("sztp") , ""));
                cbf.setCntrtype(SztpConverter.getCntrType(cbf.getSztp_iso()));
                cbf.setHeight(SztpConverter.getHeight(cbf.getSztp_iso()));
                cbf.setLength(SztpConverter.getLength(cbf.getSztp_iso()));
                cbf.setFe(StringUtils.nvl(rs.getString("fe") , ""));
                String cargo = StringUtils.nvl(rs.getString("special") , "");
                // For an empty container the special column is ignored; fe "E" always gives
                // CARGO_EMPTY.
                if("E".equals(cbf.getFe()))
                    cargo = CntrProperty.CARGO_EMPTY;
                cbf.setCargo(cargo);
                cbf.setDgclass(StringUtils.nvl(rs.getString("imdg") , ""));
                cbf.setUnno(StringUtils.nvl(rs.getString("unno") , ""));
                // Only the exact value "Y" gives true; NULL, "N" or anything else gives false.
                cbf.setMp(("Y".equals(rs.getString("mp"))));
                cbf.setTemp(StringUtils.nvl(rs.getString("temp") , ""));
                cbf.setOvh(StringUtils.nvl(rs.getString("ovh") , ""));
                cbf.setOvp(StringUtils.nvl(rs.getString("ovp") , ""));

                cbf.setOvs(StringUtils.nvl(rs.getString("ovs") , ""));
                cbf.setHi1(StringUtils.nvl(rs.getString("hi1") , ""));
                cbf.setHi2(StringUtils.nvl(rs.getString("hi2") , ""));
                cbf.setRemark(StringUtils.nvl(rs.getString("remark") , ""));
                cbf.setCntr_no(StringUtils.nvl(rs.getString("cntr_no") , ""));

                children.add(cbf);
            }

            // Success returns from inside the try; the finally block still closes the result set
            // and statement.
            return children;
        }catch(SQLException se){
            String msg = PlanMessages.getString(se.getMessage());
            ExceptionHandler.handleException(msg, se);
            return null;
        }catch(Exception e){
            String msg = PlanMessages.getString(e.getMessage());
            ExceptionHandler.handleException(msg , e);
System.out.println(""+children.size());
        }finally{
            try{ if(rs != null) rs.close(); }catch(SQLException e){}
            try{ if(pstmt != null) pstmt.close(); }catch(SQLException e){}
        }

        // Reached only after the general exception handler, so callers get null here as well.
        return null;
    }
}
