/*
 * Groups statistic rows under one vessel, voyage and direction and keeps running totals for the
 * group. Both setValue methods add to existing totals instead of replacing them. add places a
 * member in the list and points it back at this group, and led compares members within one column.
 */
package com.evratia.client.common.model.stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class StatOptGroup {
	private String vsl;
	private String voy;
	private String dir;
	private int s1;
	private int s2;
	private int s3;
	private int s4;
	private float w1;
	private float w2;
	private float w3;
	private float w4;
	private Hashtable ht;
	private List players;
	
	public StatOptGroup(String vsl, String voy, String dir) {
		this.vsl = vsl;
		this.voy = voy;
		this.dir = dir;
		this.players = new LinkedList();
		
		this.ht = new Hashtable();
	}
	
	public String getVsl() {
		return vsl;
	}

	public String getVoy() {
		return voy;
	}

	public String getDir() {
		return dir;
	}

	/**
	 * Each call adds to the totals, so calling it twice with s1 = 2 leaves s1 at 4.
	 */
	public void setValue(int s1, int s2, int s3, int s4, float w1, float w2, float w3, float w4) {
		this.s1	+= s1;
		this.s2 += s2;
		this.s3 += s3;
		this.s4 += s4;
		this.w1	+= w1;
		this.w2 += w2;
		this.w3 += w3;
		this.w4 += w4;
		return;
	}

	/**
	 * Totals are stored as decimal strings keyed by position. Passing ["3","5"] and then ["2","1"]
	 * leaves key "0" at "5" and key "1" at "6". Every element must parse as an int; otherwise
	 * NumberFormatException stops the loop partway through.
	 */
	public void setValue(ArrayList al) {
		for (int i=0; i<al.size(); i++) {
			// a missing running total starts at zero
			Object prev = ht.get(Integer.toString(i));
			int base = (prev == null) ? 0 : Integer.parseInt( (String)prev );
			ht.put(	String.valueOf(i), 
					String.valueOf(	base + Integer.parseInt( (String)al.get(i) ) ));
		}
		
		return;
	}

	public int getS1() {
		return s1;
	}

	public int getS2() {
		return s2;
	}

	public int getS3() {
		return s3;
	}

	public int getS4() {
		return s4;
	}

	public float getW1() {
		return w1;
	}

	public float getW2() {
		return w2;
	}

	public float getW3() {
		return w3;
	}

	public float getW4() {
		return w4;
	}
	
    /**
     * setTeam runs only when the list accepts the member; a LinkedList accepts duplicates.
     */
    public boolean add(StatPattern player) {
        boolean added = players.add(player);
        if(added) {
            player.setTeam(this);
        }
        return added;
    }
    
    public boolean add(StatOpt player) {
        boolean added = players.add(player);
        if(added) {
            player.setTeam(this);
        }
        return added;
    }

    public List getPlayers() {
        return Collections.unmodifiableList(players);
    }
    
    /**
     * Returns true unless another member has a strictly larger value in the given column, so ties
     * count as leading. Members are compared by identity. A column outside 1 to 4, or a group with
     * no other members, gives true.
     */
    public boolean led(StatOpt player, int column) {
        boolean led = true;
        int n = players.size();

        for(int i = 0; i < n && led; i++) {
        	StatOpt test = (StatOpt)players.get(i);

            if(player != test) {
                switch(column) {
                case 1:
                    if(player.getW1() < test.getW1()) {
                    	led = false;
                    }
                    break;
                    
                case 2:
                    if(player.getW2() < test.getW2()) {
                    	led = false;
                    }
                    break;
                    
                case 3:
                    if(player.getW3() < test.getW3()) {
                    	led = false;
                    }
                    break;
                    
                case 4:
                    if(player.getW4() < test.getW4()) {
                    	led = false;
                    }
                    break;
                }
            }
        }

        return led;
    }

}
