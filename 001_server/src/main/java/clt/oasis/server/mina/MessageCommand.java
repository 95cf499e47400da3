/*
 * Parses command text into one of three fixed codes (LOGIN 0, QUIT 1, BROADCAST 2) held in an
 * immutable wrapper.
 */
package clt.oasis.server.mina;

/**
 * Message Command Class
 */
public class MessageCommand {
	public static final int LOGIN = 0;
	public static final int QUIT = 1;
	public static final int BROADCAST = 2;

	private final int num;

	private MessageCommand(int num) {
		this.num = num;
	}

	public int toInt() {
		return num;
	}

	public static MessageCommand valueOf(String s) {
		// Matching ignores case, so "quit" gives QUIT. Each call returns a new instance, so
		// compare results with toInt(), not ==.
		s = s.toUpperCase();

		if ("LOGIN".equals(s)) {
			return new MessageCommand(LOGIN);
		}

		if ("QUIT".equals(s)) {
			return new MessageCommand(QUIT);
		}

		if ("BROADCAST".equals(s)) {
			return new MessageCommand(BROADCAST);
		}

		throw new IllegalArgumentException("Unrecognized command: " + s);
	}
}
