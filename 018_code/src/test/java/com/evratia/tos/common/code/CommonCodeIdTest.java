/*
 * Checks that CommonCodeId works as a HashMap key: ids built from the same code id, group and code
 * find one entry. An id whose group or code differs finds none, and so does a null group against a
 * set one. An id of three nulls hashes to a fixed value.
 */
package com.evratia.tos.common.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CommonCodeIdTest {

    /**
     * Sets all three parts through the setters, so each lookup below differs from a stored key in
     * one part only.
     */
    private static CommonCodeId id(String codeId, String group, String code) {
        CommonCodeId id = new CommonCodeId();
        id.setCommonCodeId(codeId);
        id.setGroupId(group);
        id.setCommonCode(code);
        return id;
    }

    @Test
    void keysWithTheSameTripleFindTheSameEntryAndNullsMatchOnlyNulls() {
        Map<CommonCodeId, String> codes = new HashMap<>();
        codes.put(id("CNTR", "SZ", "20"), "twenty");
        codes.put(id("CNTR", null, "40"), "forty");

        assertEquals("twenty", codes.get(id("CNTR", "SZ", "20")));
        assertEquals("forty", codes.get(id("CNTR", null, "40")));
        assertNull(codes.get(id("CNTR", "TP", "20")));
        assertNull(codes.get(id("CNTR", "SZ", "40")));
        assertFalse(id("CNTR", null, "40").equals(id("CNTR", "SZ", "40")));
        assertEquals(29791, id(null, null, null).hashCode());
    }
}
