/*
 * Tests the notice service: it reads the seeded notice, then writes a notice of its own kind and
 * finds it again by date range. It then changes, hides and deletes that notice. The finally block
 * deletes any TST notices that are still listed.
 */
package com.evratia.domain.logic.notice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.domain.notice.NoticeDomain;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Notices: the seed's notice 1 (shown until 2099) and one the test writes, of its own kind TST. */
class NoticeServiceTest {

    @Test
    void aNoticeIsWrittenFoundChangedAndDeleted() {
        NoticeService notices = TosServerContext.bean("noticeService", NoticeService.class);
        // getSelect is called by sequence number here and with a domain further down.
        assertEquals("Berth B1 closed", notices.getSelect(1).getTitle());
        NoticeDomain shown = new NoticeDomain();
        shown.setOption("Y");
        // Option "Y" limits the list to notices whose display window is current; notice 1
        // qualifies.
        assertTrue(notices.getSelectList(shown).stream().anyMatch(n -> n.getSeqno() == 1));

        NoticeDomain mine = new NoticeDomain();
        mine.setGubun("TST");
        mine.setTitle("Gate 2 closed");
        mine.setWritedatetime("20240111080000");
        mine.setFromdatetime("20240111000000");
        mine.setTodatetime("20240112000000");
        try {
            notices.insert(mine);
            // yyyyMMdd search dates narrow the list to the notice written here, whose window
            // starts 20240111.
            mine.setSearchFDate("20240111");
            mine.setSearchTDate("20240111");
            List<NoticeDomain> found = notices.getSelectList(mine);
            assertEquals(1, found.size());
            NoticeDomain written = found.get(0);
            written.setTitle("Gate 2 open");
            notices.update(written);
            assertEquals("Gate 2 open", notices.getSelect(written).getTitle());
            mine.setOption("Y");
            // Option "Y" together with the 20240111 dates finds nothing, because this notice's
            // window has already ended.
            assertTrue(notices.getSelectList(mine).isEmpty());
            notices.deleteWeb(written);
            assertNull(notices.getSelect(written.getSeqno()));
        } finally {
            // The option is cleared so that the date search finds the TST notice even when it is
            // outside its window; each one found is deleted by sequence number.
            mine.setOption(null);
            for (NoticeDomain n : notices.getSelectList(mine)) {
                notices.delete(n.getSeqno());
            }
        }
    }
}
