/*
 * Log4j writer appender that holds log output in a string buffer until an Eclipse console stream
 * is attached. Attaching a stream redirects the writer to it and replays the buffered text first.
 * The activate-on-write flag is kept so that a stream attached later still receives it.
 */
package com.evratia.client.core.logging.internal.util;

import java.io.OutputStreamWriter;
import java.io.StringWriter;

import org.apache.log4j.WriterAppender;
import org.eclipse.ui.console.MessageConsoleStream;

public class ConsoleViewAppender extends WriterAppender {

	private MessageConsoleStream consoleStream;
	/**
	 * Collects log output until a console stream is attached.
	 */
	private StringWriter startupBuffer = new StringWriter();

	private boolean activateOnWrite;

	public ConsoleViewAppender() {
		setWriter(startupBuffer);
	}

	public void setActivateOnWrite(boolean activateOnWrite) {
		this.activateOnWrite = activateOnWrite;
		if (consoleStream != null) {
			consoleStream.setActivateOnWrite(activateOnWrite);
		}
	}

	public boolean isActivateOnWrite() {
		return activateOnWrite;
	}

	/**
	 * Attaches the console stream: the output collected so far goes to it first, then all later output.
	 */
	public synchronized void setConsoleStream(MessageConsoleStream consoleStream) {
		this.consoleStream = consoleStream;
		// The stored flag is pushed to the new stream, so a flag set before any stream existed
		// still takes effect.
		consoleStream.setActivateOnWrite(activateOnWrite);
		setWriter(new OutputStreamWriter(consoleStream));
		qw.write(startupBuffer.toString());
		qw.flush();
	}

}
