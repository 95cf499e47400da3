/*
 * Maps a command name, in any letter case, to one of three integer codes. Each call builds a new
 * instance, so compare results through toInt rather than by identity.
 */
package com.evratia.client.core.mina;

public class MessageCommand {
	  
	  public static final int LOGIN = 0;
	  public static final int QUIT = 1;
	  public static final int BROADCAST = 2;

	  private final int num;
	  
	  
	  private MessageCommand(int num) {
	    this.num = num;
	  }
	  
	  
	  public int toInt() {
	    return this.num;
	  }
	  
	  
	  public static MessageCommand valueOf(String s) {
	    // A null name throws NullPointerException here.
	    s = s.toUpperCase();
	    
	    if ("LOGIN".equals(s)) {
	      return new MessageCommand(LOGIN);
	    } else if ("QUIT".equals(s)) {
	      return new MessageCommand(QUIT);
	    } else if ("BROADCAST".equals(s)) {
	      return new MessageCommand(BROADCAST);
	    } else {
	      throw new IllegalArgumentException("Unrecognized command: " + s);
	    }      
	  }
	}
