/*
 * Snapshots the table rows that match a condition when keep is called, and writes that snapshot
 * back on restore, so a test can change seed rows freely. The same where text and args are used
 * for the snapshot query and for the DELETE, which keeps both aimed at the same rows.
 */
package com.evratia;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Seed rows a test changes through the services: taken as they are before the test, put back as they were (deleted
 * and inserted again with every column) when it is done, so that the next test and the next run find the seed.
 */
public final class SeedRows {

    private final JdbcTemplate jdbc;
    private final String table;
    private final String where;
    private final Object[] args;
    private final List<Map<String, Object>> rows;

    private SeedRows(JdbcTemplate jdbc, String table, String where, Object[] args) {
        this.jdbc = jdbc;
        this.table = table;
        this.where = where;
        this.args = args;
        this.rows = jdbc.queryForList("SELECT * FROM " + table + " WHERE " + where, args);
    }

    /** The rows of the table that the condition (its ? bound to args) names, as they are now. */
    public static SeedRows keep(String table, String where, Object... args) {
        return new SeedRows(new JdbcTemplate(TosServerContext.bean("dataSource", DataSource.class)), table, where, args);
    }

    /** The rows the condition names are the kept ones again. */
    public void restore() {
        // Deleting every row the condition now matches also removes rows the test added under it;
        // if nothing was kept, restore only deletes.
        jdbc.update("DELETE FROM " + table + " WHERE " + where, args);
        for (Map<String, Object> row : rows) {
            // Column names and values come from the same map, whose keySet and values iterate in
            // matching order, so each value is bound to its own column.
            jdbc.update("INSERT INTO " + table + " (" + String.join(", ", row.keySet()) + ") VALUES ("
                    + String.join(", ", Collections.nCopies(row.size(), "?")) + ")", row.values().toArray());
        }
    }
}
