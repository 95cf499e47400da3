/*
 * Stores a directed weighted graph as a table: nodes get indexes in insertion order, and row i
 * holds weights from node i, with Double.MAX_VALUE meaning no edge. Adding an edge registers
 * unknown nodes; lookups of unknown nodes throw IllegalArgumentException.
 */
package com.evratia.rmi.domain.logic.yard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AlgorRoutesMap<TNode> {

	public final static double INFINITE_DISTANCE = Double.MAX_VALUE;

	private HashMap<TNode, Integer> nodesMap = new HashMap<TNode, Integer>();
	private ArrayList<TNode> nodesArray = new ArrayList<TNode>();
	private ArrayList<DoubleArray> distances = new ArrayList<DoubleArray>();

	public int size() {
		return nodesArray.size();
	}

	public TNode get(int index) {
		return nodesArray.get(index);
	}

	public int addNode(TNode node) {
		return getIndex(node, true);
	}

	/**
	 * Overwrites any earlier weight for the pair; the reverse direction needs its own call.
	 */
	public void addDirectRoute(TNode start, TNode end, double distance) {
		AlgorRoutesMap<TNode>.DoubleArray rowData = getRow(getIndex(start, true), true);
		rowData.set(getIndex(end, true), distance);
	}

	public double getDistance(TNode start, TNode end) {
		AlgorRoutesMap<TNode>.DoubleArray rowData = getRow(getIndex(start, false), false);
		return rowData.get(getIndex(end, false));
	}

	private double getDistance(int start, int end) {
		AlgorRoutesMap<TNode>.DoubleArray rowData = getRow(start, false);
		return rowData.get(end);
	}

	/**
	 * Scans the node's row; getPredecessors scans its column instead, one pass over all nodes
	 * each.
	 */
	public List<TNode> getDestinations(TNode node) {
		List<TNode> list = new ArrayList<TNode>();
		int nodeIndex = getIndex(node, false);

		for(int i = 0; i < distances.size(); i++) {
			double dist = getDistance(nodeIndex, i);
			if(dist < Double.MAX_VALUE)
				list.add(nodesArray.get(i));
		}
		return list;
	}

	public List<TNode> getPredecessors(TNode node) {
		List<TNode> list = new ArrayList<TNode>();
		int nodeIndex = getIndex(node, false);

		for(int i = 0; i < distances.size(); i++) {
			double dist = getDistance(i, nodeIndex);
			if(dist < Double.MAX_VALUE)
				list.add(nodesArray.get(i));
		}
		return list;
	}

	private int getIndex(TNode node, boolean add) {
		int result = -1;
		if (!nodesMap.containsKey(node)) {
			if (!add)
				throw new IllegalArgumentException("The  node ! "+node+" does not exist in the graph.");

			// A new node takes the next index and its own row, keeping distances as long as
			// nodesArray.
			result = nodesArray.size();
			nodesArray.add(result, node);
			nodesMap.put(node, new Integer(result));

			distances.add(new DoubleArray(Double.MAX_VALUE));
		} else {
			result = nodesMap.get(node).intValue();
		}
		return result;
	}

	private DoubleArray getRow(int index, boolean add) {
		if (index >= distances.size()) {
			if (!add)
				throw new IllegalArgumentException("index");
			while (distances.size() <= index)
				distances.add(new DoubleArray(Double.MAX_VALUE));
		}
		return distances.get(index);
	}

	/**
	 * Growable row of doubles; unset slots and indexes past size read as defaultValue.
	 */
	class DoubleArray {

		transient double[] elementData;

		int size;

		double defaultValue;


		public DoubleArray(double d) {
			defaultValue = d;
			size = 0;
			elementData = new double[4];
			Arrays.fill(elementData, defaultValue);
		}

		public void trimToSize() {
			int oldCapacity = elementData.length;
			if (size < oldCapacity) {
				double oldData[] = elementData;
				elementData = new double[size];
				System.arraycopy(oldData, 0, elementData, 0, size);
			}
		}

        public void ensureCapacity(int minCapacity) {
			int oldCapacity = elementData.length;
			if (minCapacity > oldCapacity) {

				double oldData[] = elementData;
				// Grows by half plus one, or to minCapacity if more: capacity 4 and set(6) give 7.
				// New slots are filled with defaultValue so gaps read as no edge.
				int newCapacity = (oldCapacity * 3) / 2 + 1;
				if (newCapacity < minCapacity)
					newCapacity = minCapacity;
				elementData = new double[newCapacity]; 
				Arrays.fill(elementData, defaultValue);
				System.arraycopy(oldData, 0, elementData, 0, size);
			}
		}

		/**
		 * Negative or out-of-range indexes return defaultValue instead of throwing.
		 */
		public double get(int index) {
			if (index >= 0 && index < size)
				return elementData[index];
			else
				return defaultValue;
		}

		public void set(int index, double value) {
			ensureCapacity(index + 1);
			elementData[index] = value;
			if (size <= index)
				size = index + 1;
		}

		public String toString() {
			return Arrays.toString(elementData);
		}
	}
}
