/*
 * Collects totals for one pol group and keeps its TrdrOpt members. Both setValue overloads add to
 * running sums instead of replacing them. One overload adds to four int and four float counters,
 * and the other adds per-column sums kept as strings in ht, keyed by column index. The add method
 * links each member back to this group through setTeam. The led method reports whether a member's
 * W value in a chosen column is not below that of any other member.
 */
package com.evratia.client.report.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class TrdrOptGroup {

	private String pol;
	private int s1, s2, s3, s4;
	private float w1, w2, w3, w4;
	private Hashtable ht;
	private List players;
	public TrdrOptGroup(String pol)
	{
		this.pol = pol;
		this.players = new LinkedList();
		this.ht = new Hashtable();
	}
	
	public String getPol()
	{
		return pol;
	}
	
	public void setValue(int s1, int s2, int s3, int s4, float w1, float w2, float w3, float w4)
	{
		// Values accumulate, so calling setValue(1,0,0,0,0,0,0,0) twice leaves s1 at 2.
		this.s1 += s1; this.s2 += s2; this.s3 += s3; this.s4 += s4;
		this.w1 += w1; this.w2 += w2; this.w3 += w3; this.w4 += w4;
	}
	
	public void setValue(ArrayList al)
	{
		for (int i = 0; i < al.size(); i++)
		{
			// a column not yet accumulated starts at zero
			Object prev = ht.get(Integer.toString(i));
			int base = prev == null ? 0 : Integer.parseInt((String)prev);
			// For example, ["3","4"] followed by ["2","1"] leaves "0"->"5" and "1"->"5". A
			// non-numeric string throws NumberFormatException.
			ht.put(String.valueOf(i), String.valueOf(base
					+ Integer.parseInt((String)al.get(i))));
		}
	}
	
	public int getS1() { return s1; }
	public int getS2() { return s2; }
	public int getS3() { return s3; }
	public int getS4() { return s4; }
	public float getW1() { return w1; }
	public float getW2() { return w2; }
	public float getW3() { return w3; }
	public float getW4() { return w4; }
	
	public boolean add(TrdrOpt player) {
		boolean added = players.add(player);
		if (added) {
			// setTeam is called only when the list accepted the player.
			player.setTeam(this);
		}
		return added;
	}
	
	public List getPlayers() {
		// Returns a read-only view that still reflects members added later.
		return Collections.unmodifiableList(players);
	}
	
	/**
	 * Ties count as leading. A single member, or a column outside 1–4, returns true. The loop
	 * stops at the first member with a larger value.
	 */
	public boolean led(TrdrOpt player, int column) {
		
		boolean led = true;
		int n = players.size();
		
		for(int i = 0; (i < n) && led; i++) {
			TrdrOpt other = (TrdrOpt) players.get(i);
			// Uses a reference comparison, so only the player itself is skipped.
			if(player != other) {
				switch(column) {
				case 1:
					if(player.getW1() < other.getW1()){
					led = false;
				}
				break;
				case 2:
					if(player.getW2() < other.getW2()){
					led = false;
				}
				break;
				case 3:
					if(player.getW3() < other.getW3()){
					led = false;
				}
				break;
				case 4:
					if(player.getW4() < other.getW4()){
					led = false;
				}
				}
			}
		}

		return led;
	}
}
