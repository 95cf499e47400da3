/*
 * Maps a text command received over the network to a small integer code. valueOf upper-cases the
 * text, matches it against CMD_LOGIN, CMD_QUIT or CMD_BROADCAST and wraps LOGIN, QUIT or
 * BROADCAST, and toInt hands that code back for a switch. The TARGET_ and ACTION_ strings are
 * plain constants that no method here reads.
 */
package com.evratia.mina;

/**
 * This class describes the custom command issued across the network.
 */
public class NetCommand {

    /**
     * Login.
     */
    public static final int LOGIN = 0;

    /**
     * Quit.
     */
    public static final int QUIT = 1;

    /**
     * Broadcast.
     */
    public static final int BROADCAST = 2;

    /** Integer command */
    private final int num ;

    /**
     * Broadcast.
     */
    public static final String CMD_BROADCAST = "CMD_BROADCAST";	
    /**
     * Login.
     */
    public static final String CMD_LOGIN = "CMD_LOGIN";	
    /**
     * Quit.
     */
    public static final String CMD_QUIT = "CMD_QUIT";	
    
    /**
     * command in server
     */
    public static final String TARGET_VVD = "VVD";	
    public static final String TARGET_SHIP_JOB_QUEUE = "SHIP_JOB_QUEUE";
    public static final String TARGET_JOB_QUEUE = "JOB_QUEUE";
    public static final String TARGET_CRANE_SCHEDULE = "CRANE_SCHEDULE";
    public static final String TARGET_VSP_SHIP = "VSP_SHIP";    
    
    /**
     * action command in server
     */
    public static final String ACTION_DEFAULT = "DEFAULT";
    public static final String ACTION_CRUD_CREATE = "CREATE";        
    public static final String ACTION_CRUD_READ = "READ";        
    public static final String ACTION_CRUD_UPDATE = "UPDATE";        
    public static final String ACTION_CRUD_DELETE = "DELETE";                
    public static final String ACTION_EVENT_SELECT = "SELECT";                
    public static final String ACTION_EVENT_DRAW = "DRAW";                
    public static final String ACTION_GCSchedulePlanView_ASSIGN = "GCSchedulePlanView_ASSIGN";
    public static final String ACTION_GCSchedulePlanView_EXCHANGE = "GCSchedulePlanView_EXCHANGE";
    public static final String ACTION_GCSchedulePlanView_UNASSIGN = "GCSchedulePlanView_UNASSIGN";
    public static final String ACTION_GCSchedulePlanView_QUEUETABLE = "GCSchedulePlanView_QUEUETABLE";
    public static final String ACTION_GCSchedulePlanView_QUEUEBAY = "GCSchedulePlanView_QUEUEBAY";
    public static final String ACTION_GCSchedulePlanView_WAITINGTIME = "GCSchedulePlanView_WAITINGTIME";            
    
    /**
     * @param num Command
     */
    private NetCommand(int num) {
        // Private, so the only instances are the ones valueOf builds, a new one per call; compare
        // results with toInt rather than by identity.
        this.num = num;
    }

    /**
     * @return integer command
     */
    public int toInt() {
        return num;
    }

    /**
     * Determine string command to int.
     *
     * @param command string command
     * @return command object
     */
    public static NetCommand valueOf(String command) {
    	// Matching ignores case: "cmd_quit" becomes "CMD_QUIT" and yields QUIT, code 1. A null
    	// command throws NullPointerException here, before any match is tried.
    	command = command.toUpperCase();
        if (CMD_LOGIN.equals(command)) {
            return new NetCommand(LOGIN);
        }
        else if (CMD_QUIT.equals(command)) {
            return new NetCommand(QUIT);
        }
        else if (CMD_BROADCAST.equals(command)) {
            return new NetCommand(BROADCAST);
        }
        else {
            // Any other text ends here, and the message quotes the upper-cased form, so "foo" is
            // reported as "FOO".
            throw new IllegalArgumentException("Unrecognized command: " + command);
        }
    }
}
