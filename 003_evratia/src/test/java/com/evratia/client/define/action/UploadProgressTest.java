/*
 * Checks that a failed HTTP response during the profile upload becomes the upload's error message.
 * A JDK HttpServer on a local port answers every request with status 500. The upload object is
 * allocated without running its constructor and given only the fields the send method needs. The
 * private send method is then invoked by reflection against that server.
 */
package com.evratia.client.define.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.common.DataManager;
import com.evratia.opus.cvp.model.Vessel;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;

import org.junit.jupiter.api.Test;

/** The profile upload to an MTOS server's REST URL. */
class UploadProgressTest {

	@Test
	void aRejectedMtosUploadIsReported() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from getAddress() to build
		// the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "rejected".getBytes();
			exchange.sendResponseHeaders(500, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			Vessel vessel = new Vessel("V1");
			DataManager.setMyVessel(vessel);
			// built without its constructor, which reads the plug-in's preferences and services
			Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
			f.setAccessible(true);
			Object unsafe = f.get(null);
			// allocateInstance leaves every field at its default, so vessel and errorMessage are
			// set by hand; errorMessage starts empty so the assertion sees only what the failed
			// send left there.
			UploadProgress upload = (UploadProgress) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, UploadProgress.class);
			set(upload, "vessel", vessel);
			set(upload, "errorMessage", "");
			Method send = UploadProgress.class.getDeclaredMethod("sendMtosServie", String.class, String.class);
			send.setAccessible(true);

			// The server ignores path and body and always replies 500 with the body "rejected".
			send.invoke(upload, "http://127.0.0.1:" + server.getAddress().getPort() + "/profile", "T1");

			assertEquals("Server Fail : Uploading Vessel Profile.\r\n", upload.getErrorMessage());
		} finally {
			// stop(0) closes the server at once, also when the assertion fails.
			server.stop(0);
		}
	}

	/**
	 * Writes a private field of UploadProgress on the given instance by reflection.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		Field field = UploadProgress.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
