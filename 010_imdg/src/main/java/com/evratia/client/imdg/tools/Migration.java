/*
 * Copies dangerous-goods rows between databases. migrateDgListFromNIS reads un_dg_code over the
 * shared DBH connection and passes the open result set to importWithProgress, which writes each
 * row into dg_unno on that same connection. migrateDgAttributesFromMDB reads cargo_case values
 * from an MDB file through the JDBC-ODBC bridge and writes them into dg_unno.cargo_type on the DBH
 * side. migrateOASIS2MDB copies dg_unno from DBH into an MDB file's dg_unno. Every method catches
 * its exceptions and only logs them, so a caller learns of a failure only from the log.
 */
package com.evratia.client.imdg.tools;

import com.evratia.client.imdg.util.DBH;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

/**
 * Database 마이그레이션(Migration)을 위한 Class
 * DB Connection Open이 필요함. 
 */
public class Migration {
	/**
	 * Shared by all methods as the only error channel; nothing caught here is rethrown.
	 */
	private static Logger logger = Logger.getLogger(Migration.class);

	/**
	 * Rows come out ordered by UN number and then by sequence, so the inserts in
	 * importWithProgress run in that key order.
	 */
	public static void migrateDgListFromNIS(){
		// Every column that importWithProgress reads by label must appear in this list;
		// imo_rest_port and imo_rest_oper are selected but never read.
		String sql = "SELECT imo_un_no,imo_un_seq,imo_substance,imo_class,imo_comp_gp,imo_srl,imo_stg_cat,imo_ext_div,"
		   + "imo_ext_seg,imo_pack_gp1,imo_mari_poll,imo_clear,imo_food,imo_heat,imo_flash_f,imo_spc_info,imo_ind_skd,imo_limit,imo_pkg_inst,imo_pkg_prov,"
		   + "imo_ibc_inst,imo_ibc_prov,imo_tank_imo,imo_tank_un,imo_tank_prov,imo_ems_no,imo_psa,imo_lpk,imo_slpa,imo_rest_port,"
		   + "imo_rest_oper,imo_seg_rmks FROM un_dg_code ORDER BY imo_un_no, imo_un_seq";
		try {
			ResultSet rs = DBH.executeStatment(sql);
			importWithProgress(rs);
		} catch (ClassNotFoundException e) {
			logger.error(e);
		} catch (SQLException e) {
			logger.error(e);
		} catch (Exception e) {
			logger.error(e);
		}
	}

	/**
	 * Reuses one prepared insert for every row and runs it at once with its own executeUpdate, so
	 * an exception on any row leaves the loop, stops the import there, and keeps the rows already
	 * sent.
	 */
	private static void importWithProgress(ResultSet rs) {
		// Lists 34 columns and 34 placeholders; the bind indices below follow this order, so
		// adding a column means changing this list and renumbering every later index.
		String sql = "INSERT INTO dg_unno (unno,seq,psn,imdg,cmpt_group,sub_risk,stowage_category,ext_imdg,segregation_group,segregation_table,segregation_table2," +
		"pack_group,special_prov,mp,clear_living,foodstuffs,heat_source,shade_radient,flashpoint," +
		"stowage_segregation,property_observations,limited_qty,pack_instr,pack_prov,ibc_instr,ibc_prov," +
		"tank_imo,tank_un,tank_prov,ems," +
		"psa_rule,lpk_rule,slpa_rule,general_remark " +
		") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// imo_rest_port, imo_rest_oper are not migrated

		try {
			PreparedStatement pstmt = DBH.getConnection().prepareStatement(sql);

			while(rs.next()){
				String unno = rs.getString("imo_un_no");
				int un_seq = rs.getInt("imo_un_seq");
				String psn = rs.getString("imo_substance");
				String imdg = rs.getString("imo_class");
				String cmpt_group = rs.getString("imo_comp_gp");
				String sub_risk = rs.getString("imo_srl"); //RISK
				String stowage_category = rs.getString("imo_stg_cat");
				// getFloat returns 0 for SQL NULL, so a null imo_ext_div is stored as "0.0", and a
				// value of 1 is stored as "1.0", not "1".
				String ext_imdg = String.valueOf(rs.getFloat("imo_ext_div"));
				// Commas are stripped before storing, so "1,2" is written as "12". SQL NULL is
				// stored as NULL.
				String segregation_table = rs.getString("imo_ext_seg");
				if (segregation_table != null) segregation_table = segregation_table.replace(",", "");
				String pack_group = rs.getString("imo_pack_gp1");
				String mp = rs.getString("imo_mari_poll"); 
				String clear_living = rs.getString("imo_clear");
				// getInt returns 0 for SQL NULL, so a missing value is stored as "0" rather than
				// NULL; the same holds for heat_source on the next line.
				String foodstuffs = Integer.toString(rs.getInt("imo_food"));  //::int -> String
				String heat_source = Integer.toString(rs.getInt("imo_heat")); //::int --> String
				String flashpoint = rs.getString("imo_flash_f");
				String stowage_segregation = rs.getString("imo_spc_info");
				String property_observations = rs.getString("imo_ind_skd");
				String limited_qty = rs.getString("imo_limit");
				String pack_instr = rs.getString("imo_pkg_inst");
				String pack_prov = rs.getString("imo_pkg_prov");
				String ibc_instr = rs.getString("imo_ibc_inst");
				String ibc_prov = rs.getString("imo_ibc_prov");
				String tank_imo = rs.getString("imo_tank_imo");
				String tank_un = rs.getString("imo_tank_un");
				String tank_prov = rs.getString("imo_tank_prov");
				String ems = rs.getString("imo_ems_no"); 
				String psa_rule = rs.getString("imo_psa");
				String lpk_rule = rs.getString("imo_lpk");
				String slpa_rule = rs.getString("imo_slpa");
				String general_remark = rs.getString("imo_seg_rmks");



				pstmt.setString(1, unno);
				// The sequence is bound as text, so 2 becomes "2"; a null imo_un_seq is read as 0
				// and is stored as "0".
				pstmt.setString(2, Integer.toString(un_seq));
				pstmt.setString(3,	psn);
				pstmt.setString(4,	imdg);
				pstmt.setString(5,	cmpt_group);
				pstmt.setString(6,	sub_risk);

				pstmt.setString(7,	stowage_category);
				pstmt.setString(8,	ext_imdg);
				// segregation_group, segregation_table2, special_prov and shade_radient (indices
				// 9, 11, 13 and 18) have no source column, so they get an empty string instead of
				// NULL.
				pstmt.setString(9,	"");
				pstmt.setString(10,	segregation_table);
				pstmt.setString(11,	"");
				pstmt.setString(12,	pack_group);
				pstmt.setString(13,	"");
				pstmt.setString(14,	mp);
				pstmt.setString(15,	clear_living);
				pstmt.setString(16,	foodstuffs);
				pstmt.setString(17,	heat_source);
				pstmt.setString(18,	"");
				pstmt.setString(19,	flashpoint);
				pstmt.setString(20,	stowage_segregation);
				pstmt.setString(21,	property_observations);
				pstmt.setString(22,	limited_qty);
				pstmt.setString(23,	pack_instr);
				pstmt.setString(24,	pack_prov);
				pstmt.setString(25,	ibc_instr);
				pstmt.setString(26,	ibc_prov);
				pstmt.setString(27,	tank_imo);
				pstmt.setString(28,	tank_un);
				pstmt.setString(29,	tank_prov);
				pstmt.setString(30,	ems);
				pstmt.setString(31,	psa_rule);
				pstmt.setString(32,	lpk_rule);
				pstmt.setString(33,	slpa_rule);
				pstmt.setString(34,	general_remark);



				// Sends one statement per row with no batching, so the run costs one database
				// round trip for each source row.
				pstmt.executeUpdate();

			}
		} catch (SQLException e) {
			logger.error(e);
		} catch (ClassNotFoundException e) {
			logger.error(e);
		} catch (Exception e) {
			logger.error(e);
		}
	}




	/**
	 * Takes each non-null cargo_case from tb_imdg and writes it into cargo_type on every dg_unno
	 * row with the same unno, whatever its seq. An unno with no matching row updates nothing and
	 * raises no error. If tb_imdg holds one unno twice, the row read last wins.
	 */
	public static void migrateDgAttributesFromMDB(){
		String dbDriver = "sun.jdbc.odbc.JdbcOdbcDriver";
		String dbLocation = "C:\\_MIGRATION\\imdg2k_2000.mdb";
		String dbURL = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)}; DBQ=" + dbLocation;
		try {
			// Loads the JDBC-ODBC bridge so that DriverManager can resolve the jdbc:odbc URL. On a
			// platform without the bridge this throws ClassNotFoundException, which is only
			// logged, and nothing is updated.
			Class.forName(dbDriver);
			String pwd = "<password>";
			Connection conn = DriverManager.getConnection(dbURL,"sa", pwd);

			System.out.println("Success!!");

			Statement stmt = conn.createStatement();
			// The not-null filter means this update never writes NULL into cargo_type.
			String sql = "select un_no, cargo_case from tb_imdg where cargo_case is not null";
			ResultSet rs = stmt.executeQuery(sql);

			String sql2 = "UPDATE dg_unno SET cargo_type = ? WHERE unno = ?";
			PreparedStatement pstmt = DBH.getConnection().prepareStatement(sql2);
			// Counts the rows processed; it is used only for the console trace.
			int i=0;
			while(rs.next()) {
				String unno  = rs.getString("un_no");
				String cargo = rs.getString("cargo_case");

				i++;
				System.out.println("Count: " + i + ", UNNo.: " + unno + ", cargo_case: " + cargo);

				pstmt.setString(1, cargo);
				pstmt.setString(2, unno);

				pstmt.executeUpdate();
			}

			// Closes only the MDB statement and connection. The update statement runs on the DBH
			// connection, which stays open. These closes run only if no exception was thrown
			// earlier.
			stmt.close();

			conn.close();
		} catch (ClassNotFoundException e) {
			logger.error(e);
		} catch (SQLException e) {
			logger.error(e);
		} catch (Exception e) {
			logger.error(e);
		}
	}


	/** DBH Connection의 dg_unno Table을 MDB 파일의 dg_unno Table로 복사함
	 */
	public static void migrateOASIS2MDB(){
		String dbDriver = "sun.jdbc.odbc.JdbcOdbcDriver";
		String dbLocation = "C:\\_MIGRATION\\oasis_imdg.mdb";
		String dbURL = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)}; DBQ=" + dbLocation;
		try {
			Class.forName(dbDriver);
			String pwd = "<password>";
			Connection mdbConn = DriverManager.getConnection(dbURL,"sa", pwd);

			System.out.println("Success!!");

			// Both the select and the insert use this list, so both name the same 37 columns in
			// the same order. Its trailing space keeps it apart from "from" in the select and from
			// ")" in the insert.
			String fieldSql = "unno,seq,psn,imdg,cmpt_group,sub_risk,stowage_category,ext_imdg,segregation_group,segregation_table,segregation_table2," +
			"pack_group,special_prov,mp,clear_living,foodstuffs,heat_source,shade_radient,flashpoint," +
			"stowage_segregation,property_observations,limited_qty,pack_instr,pack_prov,ibc_instr,ibc_prov," +
			"tank_imo,tank_un,tank_prov,ems," +
			"psa_rule,lpk_rule,slpa_rule,general_remark,not_mix_class1,cargo_type,fp_group ";

			String sql = "select " + fieldSql + "from dg_unno";
			Statement stmt = DBH.getConnection().createStatement();
			ResultSet rs = stmt.executeQuery(sql);

			// Gives 11+11+11+4 = 37 placeholders, matching the 37 columns in fieldSql; a change to
			// either one must be matched in the other and in the bind indices.
			String sql2 = "insert into dg_unno ("+ fieldSql + ") VALUES (" +
			"?,?,?,?,?,?,?,?,?,?,?,"+
			"?,?,?,?,?,?,?,?,?,?,?,"+
			"?,?,?,?,?,?,?,?,?,?,?,"+
			"?,?,?,?)";
			PreparedStatement mdbStmt = mdbConn.prepareStatement(sql2);

			// Reads and writes every column as a string, with no conversion in between. Nothing
			// clears the target table first, so rows already in the MDB file stay there and each
			// copied row is added beside them.
			while(rs.next()) {
				String unno  = rs.getString("unno");
				String seq  = rs.getString("seq");
				String psn = rs.getString("psn");
				String imdg = rs.getString("imdg");
				String cmpt_group = rs.getString("cmpt_group");
				String sub_risk = rs.getString("sub_risk");
				String stowage_category = rs.getString("stowage_category");
				String ext_imdg = rs.getString("ext_imdg");
				String segregation_group = rs.getString("segregation_group");
				String segregation_table = rs.getString("segregation_table");
				String segregation_table2 = rs.getString("segregation_table2");
				String pack_group = rs.getString("pack_group");
				String special_prov = rs.getString("special_prov");
				String mp = rs.getString("mp");
				String clear_living = rs.getString("clear_living");
				String foodstuffs = rs.getString("foodstuffs");
				String heat_source = rs.getString("heat_source");
				String shade_radient = rs.getString("shade_radient");
				String flashpoint = rs.getString("flashpoint");
				String stowage_segregation = rs.getString("stowage_segregation");
				String property_observations = rs.getString("property_observations");
				String limited_qty = rs.getString("limited_qty");
				String pack_instr = rs.getString("pack_instr");
				String pack_prov = rs.getString("pack_prov");
				String ibc_instr = rs.getString("ibc_instr");
				String ibc_prov = rs.getString("ibc_prov");
				String tank_imo = rs.getString("tank_imo");
				String tank_un = rs.getString("tank_un");
				String tank_prov = rs.getString("tank_prov");
				String ems = rs.getString("ems");
				String psa_rule = rs.getString("psa_rule");
				String lpk_rule = rs.getString("lpk_rule");
				String slpa_rule = rs.getString("slpa_rule");
				String general_remark = rs.getString("general_remark");
				String not_mix_class1 = rs.getString("not_mix_class1");
				String cargo_type = rs.getString("cargo_type");
				String fp_group = rs.getString("fp_group");

				// Binds the values by position in fieldSql order; a column added to fieldSql needs
				// a matching get/set pair here.
				mdbStmt.setString(1, unno);
				mdbStmt.setString(2, seq);
				mdbStmt.setString(3, psn);
				mdbStmt.setString(4, imdg);
				mdbStmt.setString(5, cmpt_group);
				mdbStmt.setString(6, sub_risk);
				mdbStmt.setString(7, stowage_category);
				mdbStmt.setString(8, ext_imdg);
				mdbStmt.setString(9, segregation_group);
				mdbStmt.setString(10, segregation_table);
				mdbStmt.setString(11, segregation_table2);
				mdbStmt.setString(12, pack_group);
				mdbStmt.setString(13, special_prov);
				mdbStmt.setString(14, mp);
				mdbStmt.setString(15, clear_living);
				mdbStmt.setString(16, foodstuffs);
				mdbStmt.setString(17, heat_source);
				mdbStmt.setString(18, shade_radient);
				mdbStmt.setString(19, flashpoint);
				mdbStmt.setString(20, stowage_segregation);
				mdbStmt.setString(21, property_observations);
				mdbStmt.setString(22, limited_qty);
				mdbStmt.setString(23, pack_instr);
				mdbStmt.setString(24, pack_prov);
				mdbStmt.setString(25, ibc_instr);
				mdbStmt.setString(26, ibc_prov);
				mdbStmt.setString(27, tank_imo);
				mdbStmt.setString(28, tank_un);
				mdbStmt.setString(29, tank_prov);
				mdbStmt.setString(30, ems);
				mdbStmt.setString(31, psa_rule);
				mdbStmt.setString(32, lpk_rule);
				mdbStmt.setString(33, slpa_rule);
				mdbStmt.setString(34, general_remark);
				mdbStmt.setString(35, not_mix_class1);
				mdbStmt.setString(36, cargo_type);
				mdbStmt.setString(37, fp_group);				

				mdbStmt.executeUpdate();
			}
			// Runs only after every insert has succeeded, because an exception jumps straight to
			// the catches and skips these closes.
			mdbStmt.close();

			mdbConn.close();
		} catch (ClassNotFoundException e) {
			logger.error(e);
		} catch (SQLException e) {
			logger.error(e);
		} catch (Exception e) {
			logger.error(e);
		}
	}
}
