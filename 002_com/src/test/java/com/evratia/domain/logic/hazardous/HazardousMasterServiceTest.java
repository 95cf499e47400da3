/*
 * Tests the dangerous-goods master service and DAO: goods are keyed by container, visit point and
 * a hazacode that the service numbers itself. One test adds, changes and deletes goods on
 * TSTU0000002, and its finally block deletes them all. The other test counts the IMDG classes on a
 * container's vessel call.
 */
package com.evratia.domain.logic.hazardous;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evratia.TosServerContext;
import com.evratia.dao.hazardous.HazardousMasterDao;
import com.evratia.domain.hazardous.DGMasterDomain;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** The dangerous goods of the seed's TRYU0000088 (IMDG 3 and 8) and of a container the test gives goods. */
class HazardousMasterServiceTest {

    @Test
    void goodsAreListedAddedChangedAndDeleted() {
        HazardousMasterService dg = TosServerContext.bean("hazardousMasterService", HazardousMasterService.class);
        DGMasterDomain key = new DGMasterDomain();
        key.setContno("TRYU0000088");
        key.setPoint(1);
        key.setHazacode("2");
        // A lookup with a hazacode picks out one good; hazacode "2" is the second good of
        // TRYU0000088.
        assertEquals("1830", dg.getCyhMaster(key).getUnno());

        DGMasterDomain own = new DGMasterDomain();
        own.setContno("TSTU0000002");
        own.setPoint(1);
        own.setImdg("2.1");
        own.setUnno("1950");
        own.setNetweight(500);
        try {
            dg.insertCyhMaster(own);
            // Both inserts carry no hazacode, and the test expects two rows numbered 1 and 2, so
            // the insert assigns the next hazacode itself.
            dg.insertCyhMaster(own);
            own.setHazacode("2");
            own.setUnno("1011");
            dg.updateCyhMaster(own);
            List<String> unnos = ((List<?>) dg.getListCyhMaster()).stream().map(d -> (DGMasterDomain) d)
                    .filter(d -> "TSTU0000002".equals(d.getContno())).map(d -> d.getHazacode() + ":" + d.getUnno())
                    .collect(Collectors.toList());
            assertEquals(List.of("1:1950", "2:1011"), unnos);
            // With hazacode 2 set, only that good is deleted. The lookup without a hazacode then
            // returns the remaining good, 1950.
            dg.deleteCyhMaster(own);
            own.setHazacode(null);
            assertEquals("1950", dg.getCyhMaster(own).getUnno());
        } finally {
            // With hazacode null, the delete removes all of the container's goods, which the final
            // null check depends on.
            own.setHazacode(null);
            dg.deleteCyhMaster(own);
        }
        assertNull(dg.getCyhMaster(own));
    }

    @Test
    void aContainersImdgClassesOnItsCallAreCounted() {
        HazardousMasterDao dao = TosServerContext.bean("hazardousMasterDao", HazardousMasterDao.class);
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("xContno", "TRYU0000088");
        hm.put("xVessel", "TRY1");
        hm.put("xVslVoy", "0001");
        HashMap<?, ?> found = dao.getMutiIMDCheck(hm);
        // countImdg is compared through toString because its value type is not fixed here. For
        // IMDG 3 and 8 the count is 2 and minImdg is "3"; another voyage of the same vessel counts
        // 0.
        assertEquals("2", found.get("countImdg").toString());
        assertEquals("3", found.get("minImdg"));
        hm.put("xVslVoy", "0002");
        HashMap<?, ?> none = dao.getMutiIMDCheck(hm);
        assertEquals("0", none.get("countImdg").toString());
    }
}
