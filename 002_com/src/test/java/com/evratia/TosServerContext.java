/*
 * Builds the server context lazily on the first bean request, then hands out beans from that
 * single instance for the rest of the run.
 */
package com.evratia;

import java.net.ServerSocket;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The TOS server's root context (tos/applicationContext.xml) against MariaDB, started once for the
 * service tests of a test run (its sockets on free ports, its timer tasks held back) and closed when
 * the JVM ends.
 */
public final class TosServerContext {

    private static ClassPathXmlApplicationContext ctx;

    private TosServerContext() {
    }

    public static synchronized <T> T bean(String name, Class<T> type) {
        // Everything inside this block runs once. If the constructor throws, ctx stays null and
        // the next call starts over, choosing new ports.
        if (ctx == null) {
            try {
                System.setProperty("tos.net.port", String.valueOf(freePort()));
                System.setProperty("tos.gate.port", String.valueOf(freePort()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("tos.task.delay", "600000");
            System.setProperty("cltop_web.root", "src/main/webapp");
            ctx = new ClassPathXmlApplicationContext("tos/applicationContext.xml");
            Runtime.getRuntime().addShutdownHook(new Thread(ctx::close));
        }
        return ctx.getBean(name, type);
    }

    private static int freePort() throws Exception {
        // Port 0 lets the operating system pick a free port; the socket is closed on return,
        // leaving only the number.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
