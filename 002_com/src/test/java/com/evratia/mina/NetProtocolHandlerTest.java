/*
 * Starts the TOS server's Spring context once for the class on ports picked at run time, and talks
 * to its broadcast server through two MINA socket clients that exchange serialized
 * MessageTransport objects. Each client's handler only drops incoming messages into its own queue,
 * and the test reads them back with a timed poll, so the order of writes and polls decides which
 * reply each poll expects. The context is closed once all tests have run.
 */
package com.evratia.mina;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.mina.ssm.MessageTransport;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.mina.common.ConnectFuture;
import org.apache.mina.common.IoHandlerAdapter;
import org.apache.mina.common.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.serialization.ObjectSerializationCodecFactory;
import org.apache.mina.transport.socket.nio.SocketConnector;
import org.apache.mina.transport.socket.nio.SocketConnectorConfig;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/** The broadcast server as the TOS server's context binds it (tos/applicationContext.xml), on free ports. */
class NetProtocolHandlerTest {

    /**
     * Built once in start and closed in stop, so every test talks to the same server.
     */
    private static ClassPathXmlApplicationContext ctx;
    /**
     * Kept so that connect reaches the same port the server was given.
     */
    private static int port;

    @BeforeAll
    static void start() throws Exception {
        // The system properties are set before the context is created, and the gate gets a second
        // free port of its own so the two listeners are not given the same number.
        port = freePort();
        System.setProperty("tos.net.port", String.valueOf(port));
        System.setProperty("tos.gate.port", String.valueOf(freePort()));
        System.setProperty("tos.task.delay", "600000");
        System.setProperty("cltop_web.root", "src/main/webapp");
        ctx = new ClassPathXmlApplicationContext("tos/applicationContext.xml");
    }

    @AfterAll
    static void stop() {
        ctx.close();
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system choose an unused port; the try block closes the socket on return
        // so the server can bind the port afterwards.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static IoSession connect(final BlockingQueue<Object> received) {
        SocketConnectorConfig config = new SocketConnectorConfig();
        // With this codec the handler receives whole deserialized objects, which the test then
        // casts to MessageTransport.
        config.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ObjectSerializationCodecFactory()));
        ConnectFuture future = new SocketConnector().connect(new InetSocketAddress("127.0.0.1", port), new IoHandlerAdapter() {
            public void messageReceived(IoSession session, Object message) {
                received.add(message);
            }
        }, config);
        // Blocks until the connect attempt finishes, so the returned session is ready to write.
        future.join();
        return future.getSession();
    }

    private static MessageTransport message(String command, String client) {
        MessageTransport m = new MessageTransport(command);
        m.setClient(client);
        return m;
    }

    @Test
    void aSecondLoginIsRefusedAndALoginIsBroadcastToTheOthers() throws Exception {
        BlockingQueue<Object> plan = new LinkedBlockingQueue<Object>();
        BlockingQueue<Object> rdt = new LinkedBlockingQueue<Object>();
        IoSession planSession = connect(plan);
        IoSession rdtSession = connect(rdt);
        try {
            // Each write is joined, so the second login of PLAN1 reaches the server only after the
            // first has been sent.
            planSession.write(message("CMD_LOGIN", "PLAN1")).join();
            planSession.write(message("CMD_LOGIN", "PLAN1")).join();
            // The first message plan receives is the refusal, so the accepted first login sent
            // nothing back to its sender; poll returns null after five seconds and the test then
            // fails.
            MessageTransport refused = (MessageTransport) plan.poll(5, TimeUnit.SECONDS);
            assertEquals("LOGIN ERROR user PLAN1 already logged in.", refused.getMessage());

            // the others hear of a login; its sender doesn't
            rdtSession.write(message("cmd_login", "RDT1")).join();
            // The lower-case command is still taken as a login, since plan is told that RDT1
            // joined.
            MessageTransport joined = (MessageTransport) plan.poll(5, TimeUnit.SECONDS);
            assertEquals("The user RDT1 has joined the chat session.", joined.getMessage());
            assertEquals("OK", joined.getStatus());

            rdtSession.write(message("CMD_QUIT", "RDT1")).join();
            // The quit reply arrives as a plain String, not a MessageTransport.
            assertEquals("QUIT OK", rdt.poll(5, TimeUnit.SECONDS));
        } finally {
            // Closed in finally so that no connection outlives a failed assertion.
            planSession.close().join();
            rdtSession.close().join();
        }
    }
}
