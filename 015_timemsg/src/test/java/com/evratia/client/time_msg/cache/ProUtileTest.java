/*
 * Each start runs a child JVM whose main builds a ProUtile with true in fresh mode, then one with
 * false, and prints that second object's DAY and ST_DT values joined by '|'. The child's class
 * path is put together from the jar or folder of each class it needs. Its environment points
 * windir at a temporary folder. The test expects a fresh start to print day 0 and today's date. It
 * then overwrites the file under system32 with plain text and expects both values to be null.
 */
package com.evratia.client.time_msg.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program-day file of ProgramDayCheck: a fresh check starts the period today at day 0 and the
 * next start reads that back; a day file that the check did not write itself (plain text) gives no
 * day count. ProUtile finds the file through the Windows variables windir and
 * PROCESSOR_ARCHITECTURE, so each start runs in its own JVM with them set.
 */
class ProUtileTest {

	public static void main(String[] args) {
		if ("fresh".equals(args[0])) new ProUtile(true);
		ProUtile next = new ProUtile(false);
		System.out.print(next.getProperties(ProUtileType.DAY.getParamType()) + "|" + next.getProperties(ProUtileType.ST_DT.getParamType()));
	}

	private static String start(Path windir, String mode) throws Exception {
		String cp = String.join(File.pathSeparator, location(ProUtileTest.class), location(ProUtile.class),
				location(com.evratia.client.core.util.LocalKeyEncrypter.class), location(org.apache.log4j.Logger.class),
				location(MessageDialog.class), location(PlatformUI.class), location(org.eclipse.swt.widgets.Display.class));
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp, ProUtileTest.class.getName(), mode);
		// Only the child's environment is changed; this JVM's environment stays as it was.
		pb.environment().put("windir", windir.toString());
		pb.environment().put("PROCESSOR_ARCHITECTURE", "x86");
		Process p = pb.start();
		// The child's output is read to its end before waitFor.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return out;
	}

	private static String location(Class<?> c) throws Exception {
		// Turns the code source location, a jar or a class folder, into a file path. Going through
		// a URI decodes escaped characters such as spaces.
		return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	@Test
	void freshCheckStartsAtDayZeroAndAPlainDayFileIsNotRead(@TempDir Path windir) throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals("0|" + today, start(windir, "fresh"));

		// Replaces what the fresh start wrote with readable key=value lines. The second start must
		// not accept them and prints null for both values.
		Files.write(windir.resolve("system32").resolve("Examplesoft"), ("DAY=0\nSTART_DT=" + today + "\n").getBytes());
		assertEquals("null|null", start(windir, "next"));
	}
}
