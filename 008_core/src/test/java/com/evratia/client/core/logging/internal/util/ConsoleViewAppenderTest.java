package com.evratia.client.core.logging.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.junit.jupiter.api.Test;

class ConsoleViewAppenderTest {

	/**
	 * Lines logged before the console is open reach it when it is attached, and later lines follow.
	 */
	@Test
	void attachedConsoleGetsTheEarlierAndTheLaterLines() {
		new ConsolePlugin(); // the console framework a MessageConsole registers with, as the workbench starts it
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		MessageConsoleStream stream = new MessageConsoleStream(new MessageConsole("log", null)) {
			@Override
			public synchronized void write(byte[] b, int off, int len) {
				shown.write(b, off, len);
			}
		};
		ConsoleViewAppender appender = new ConsoleViewAppender();
		appender.setLayout(new PatternLayout("%m%n"));
		Logger logger = Logger.getLogger("test");

		appender.doAppend(new LoggingEvent("test", logger, Level.INFO, "before", null));
		appender.setConsoleStream(stream);
		appender.doAppend(new LoggingEvent("test", logger, Level.INFO, "after", null));

		assertEquals("before\nafter\n", shown.toString().replace("\r\n", "\n"));
	}
}
