/*
 * Checks that TosRequestContext keeps one context per thread: after begin on the test thread, a
 * new thread reads an empty user id, while the test thread keeps its user and its DB flag. end
 * leaves the calling thread an empty user with the flag off, and begin with null also gives an
 * empty user id.
 */
package com.evratia.tos.jsession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class TosRequestContextTest {

    @Test
    void eachThreadKeepsItsOwnUserAndEndStartsAFreshAnonymousContext() throws Exception {
        TosRequestContext.begin("planner1");
        TosRequestContext.getContext().setPassingUserIdToDB(true);

        AtomicReference<String> otherUser = new AtomicReference<>();
        Thread other = new Thread(() -> otherUser.set(TosRequestContext.getContext().getUserId()));
        other.start();
        // join makes the other thread's result visible here before the assertion reads it.
        other.join();

        assertEquals("", otherUser.get());
        assertEquals("planner1", TosRequestContext.getContext().getUserId());
        assertTrue(TosRequestContext.getContext().isPassingUserIdToDB());

        TosRequestContext.end();
        assertEquals("", TosRequestContext.getContext().getUserId());
        assertFalse(TosRequestContext.getContext().isPassingUserIdToDB());

        TosRequestContext.begin(null);
        assertEquals("", TosRequestContext.getContext().getUserId());
        TosRequestContext.end();
    }
}
