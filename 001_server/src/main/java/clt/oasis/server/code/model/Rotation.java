/*
 * Builds a rotation of rounds: the setters and addPod fill the working round rt, addDesc files it
 * in desc under a fresh numeric key, and newRound starts the next one. Each round's callSeq gives
 * its order. removeDesc and chageDesc reorder and tag rounds through adjust instead of deleting
 * them. POD holds the added Port objects, found by code.
 */
package clt.oasis.server.code.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class Rotation extends OasisCode implements ISequence {

	private int seq = 0;
	private ArrayList POD = new ArrayList();
	private Hashtable desc = new Hashtable();
	private Round rt = new Round();

	public class Round implements Serializable {

		private static final long serialVersionUID = -283263759388022529L;

		public int inx;
		public String code;
		public String dir;
		public String tml;
		public String adjust;
		public Port port;
		public int callSeq;
	}

	public Rotation() {
		seq = 0;
	}

	/**
	 * Call after addDesc and before filling another round; otherwise the setters change the round
	 * already stored.
	 */
	public void newRound() {
		rt = new Round();
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	/**
	 * Keys must parse as integers; seq only rises, so keys "0" and "4" with seq 0 give 5.
	 */
	public void setSequence() {
		Iterator keys = desc.keySet().iterator();
		while (keys.hasNext()) {
			int key = Integer.parseInt((String) keys.next());
			if (this.seq <= key) {
				this.seq = (key + 1);
			}
		}

	}

	public void setInx(int inx) {
		this.rt.inx = inx;
	}

	public int getSeq() {
		return this.seq;
	}

	public void addPod(Port port) {
		this.POD.add(port);
		this.rt.code = port.getCode();
	}

	public Port getPod(String port) {
		for (int i = 0; i < this.POD.size(); i++) {
			Port pod = (Port) this.POD.get(i);
			if (pod.getCode().equals(port)) {
				return pod;
			}
		}
		return null;
	}

	/**
	 * With no matching code, remove(null) leaves the list unchanged unless a null was added.
	 */
	public void removePod(String pod) {
		this.POD.remove(getPod(pod));
	}

	/**
	 * The next call sequence is one past the highest callSeq, or 0 when desc is empty, and the
	 * round is stored under one past the largest key. For example, after removeDesc has taken
	 * callSeqs 0, 1, 2 and 3 under keys "0" to "3" to 0, 1, 1 and 2, the new round gets callSeq 3
	 * under key "4".
	 */
	public void addDesc(int inx) {

		int callseq = 0;

		Iterator keys = desc.keySet().iterator();

		while (keys.hasNext()) {
			String key = (String) keys.next();

			Round round = (Round) this.desc.get(key);
			if (callseq <= round.callSeq) {
				callseq = round.callSeq + 1;
			}
		}

		rt.callSeq = callseq;
		this.seq = 0;
		setSequence();

		desc.put(Integer.toString(this.seq), rt);

	}

	public Round getDesc(String inx) {
		return (Round) desc.get(inx);
	}

	public void changeXML(String inx) {
		Round round = (Round) desc.get(inx);

		if (!"U".equals(round.adjust)) {
			round.adjust = "X";
		}
	}

	/**
	 * The round stays in desc, marked "D" if it was "A" or "U", else "C"; each other round with a
	 * higher callSeq drops by one and is marked "G".
	 */
	public void removeDesc(int inx) {

		Round rd = (Round) desc.get(Integer.toString(inx));
		int tmpInx = ((Round) desc.get(Integer.toString(inx))).callSeq;

		if ("A".equals(rd.adjust) || "U".equals(rd.adjust)) {
			rd.adjust = "D";
		} else {
			rd.adjust = "C";
		}

		Iterator keys = desc.keySet().iterator();

		while (keys.hasNext()) {
			String key = (String) keys.next();

			if (tmpInx < ((Round) desc.get(key)).callSeq && !Integer.toString(inx).equals(key)) {
				rd = (Round) desc.get(key);
				rd.callSeq -= 1;
				rd.adjust = "G";
			}
		}
	}

	/**
	 * Each key keeps its callSeq while the rounds trade places: with "2" at callSeq 5 and "3" at
	 * 7, key "2" then holds the former round of "3" at 5, and both are marked "U".
	 */
	public void chageDesc(String keyA, String keyB) {

		Round roundA = (Round) desc.get(keyA);
		Round roundB = (Round) desc.get(keyB);

		int callSeqA = roundA.callSeq;

		roundA.adjust = "U";
		roundA.callSeq = roundB.callSeq;
		roundB.adjust = "U";
		roundB.callSeq = callSeqA;

		desc.put(keyA, roundB);
		desc.put(keyB, roundA);
	}

	public Hashtable getDesc() {
		return desc;
	}

	public ArrayList getPOD() {
		return POD;
	}

	public void setDir(String dir) {
		this.rt.dir = dir;
	}

	public void setTml(String tml) {
		this.rt.tml = tml;
	}

	public void setAdjust(String adj) {
		this.rt.adjust = adj;
	}
}
