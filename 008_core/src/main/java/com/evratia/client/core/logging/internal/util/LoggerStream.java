/*
 * Turns text printed to a PrintStream into log4j entries: bytes gather in a memory buffer, and
 * each flush logs the finished lines at the fixed level while keeping any unfinished tail for
 * later. getOut returns the stream given at construction, which this class never writes to.
 */
package com.evratia.client.core.logging.internal.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * PrintStream that sends each line written to it to a log4j logger at a fixed level. The stream
 * it replaces is kept, so that it can be put back.
 */
public class LoggerStream extends PrintStream {

  private PrintStream out;
  private Logger logger;
  private Level level;
  private ByteArrayOutputStream buffer;

  public LoggerStream(PrintStream out, Logger logger, Level level) {
    this(out, logger, level, new ByteArrayOutputStream());
  }

  /**
   * Chained so that one buffer is both the superclass target and the field that flush reads; super
   * must come first, so the buffer cannot be made in the public constructor's body.
   */
  private LoggerStream(PrintStream out, Logger logger, Level level, ByteArrayOutputStream buffer) {
    super(buffer, true);
    this.out = out;
    this.logger = logger;
    this.level = level;
    this.buffer = buffer;
  }

  public PrintStream getOut() {
    return out;
  }

  /**
   * Autoflush calls this after each line; complete lines are logged, a started line waits for its
   * end.
   */
  @Override
  public synchronized void flush() {
    super.flush();
    String text = buffer.toString();
    int end = text.lastIndexOf('\n');
    if (end < 0) {
      return;
    }
    buffer.reset();
    byte[] rest = text.substring(end + 1).getBytes();
    buffer.write(rest, 0, rest.length);
    // Example: a buffer of "a\r\nb" gives end 2, keeps "b" for the next flush and logs only "a",
    // the \r being removed by the split.
    for (String line : text.substring(0, end).split("\r?\n")) {
      if (line.length() > 0) {
        logger.log(level, line);
      }
    }
  }
}
