/*
 * Collects the members of one vessel, voyage and direction group and keeps running totals for
 * them. The eight-argument setValue adds amounts to s1–s4 and w1–w4 instead of replacing them. The
 * list form sums integer strings per position into ht. Each add links the member back to this
 * group through setTeam. led compares one StatOpt against the others on a chosen weight column.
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
	private Hashtable ht;// accumulated values by index
	private List players;
	
	
	public StatOptGroup(String vsl, String voy, String dir){
		this.vsl = vsl;
		this.voy = voy;
		this.dir = dir;
		this.players = new LinkedList();
		this.ht = new Hashtable();
	}
	
	public String getVsl(){
		return this.vsl;
	}
	
	public String getVoy(){
		return this.voy;
	}
	
	public String getDir(){
		return this.dir;
	}
	
	public void setValue(int s1, int s2, int s3, int s4, float w1, float w2, float w3, float w4){
		this.s1 += s1;
		this.s2 += s2;
		this.s3 += s3;
		this.s4 += s4;
		this.w1 += w1;
		this.w2 += w2;
		this.w3 += w3;
		this.w4 += w4;
	}
	
	

	// adds each list value to the stored value at the same index
	public void setValue(ArrayList al){

		for(int i=0; i<al.size(); i++){

			// ht keys are index strings and its values are decimal strings, and each list element
			// must be a String holding an int or parseInt throws. Example: adding ["3","5"] and
			// then ["2","1","4"] leaves 0→"5", 1→"6" and 2→"4".
			String current = (String)this.ht.get(Integer.toString(i));
			this.ht.put(String.valueOf(i), String.valueOf((current == null ? 0 : Integer.parseInt(current)) 
			+ Integer.parseInt((String)(al.get(i)))) );
		}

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
	 * LinkedList.add always returns true, so setTeam is always called and the same member can be
	 * added twice.
	 */
	public boolean add(StatPattern player){
		boolean added = players.add(player);
		if (added){
			player.setTeam(this);
		}
		return added;
	}
	
	public boolean add(StatOpt player){
		boolean added = players.add(player);
		if (added){
			player.setTeam(this);
		}
		return added;
	}
	
	public List getPlayers(){
		// A read-only view over the live list, so members added later still appear through it.
		return Collections.unmodifiableList(players);
	}
	
	/**
	 * Returns true unless another member has a larger value in the given column 1 to 4, so ties
	 * count as leading; any other column number leaves the result true. Every member is cast to
	 * StatOpt, so this expects a group filled only through add(StatOpt).
	 */
	public boolean led(StatOpt player, int column){
		boolean led = true;
		int n = players.size();
		for (int i = 0; i < n && led; i++){
			StatOpt test = (StatOpt) players.get(i);
			if (player != test){
				switch (column){
				case 1: 
					if (player.getW1() < test.getW1()) led = false;
					break;
				case 2: 
					if (player.getW2() < test.getW2()) led = false;
					break;
				case 3: 
					if (player.getW3() < test.getW3()) led = false;
					break;
				case 4: 
					if (player.getW4() < test.getW4()) led = false;
					break;
				}
			}
		}
		return led;
	}

}
