/*
 * Finds shortest distances from one start node over an AlgorRoutesMap and keeps, for each reached
 * node, every predecessor on an equally short path, so callers can rebuild all tied paths. execute
 * clears all state first, so one instance serves many starts; the getters report the latest run.
 */
package com.evratia.rmi.domain.logic.yard;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

public class AlgorRouteDijkstra<TNode> {

	/**
	 * Equal distances fall back to the nodes' natural order, so TNode must be Comparable or a
	 * ClassCastException follows.
	 */
	private Comparator<TNode> shortestDistanceComparator = new Comparator<TNode>() {

		public int compare(TNode x, TNode y) {
			double result = getShortestDistance(x) - getShortestDistance(y);

			if (result > 0.0)
				return 1;
			else if (result < 0.0)
				return -1;

			return ((Comparable) x).compareTo(y);
		}
	};

	private AlgorRoutesMap<TNode> map;

	private PriorityQueue<TNode> unsettledNodes;
	private Set<TNode> settledNodes;

	private Map<TNode, Double> shortestDistances;

	private Map<TNode, List<TNode>> predecessors;

	public AlgorRouteDijkstra(AlgorRoutesMap<TNode> map) {
		unsettledNodes = new PriorityQueue<TNode>(4, shortestDistanceComparator);
		settledNodes = new HashSet<TNode>();
		shortestDistances = new HashMap<TNode, Double>();
		predecessors = new HashMap<TNode, List<TNode>>();
		this.map = map;
	}

	private void init(TNode start) {
		settledNodes.clear();
		unsettledNodes.clear();
		shortestDistances.clear();
		predecessors.clear();

		setShortestDistance(start, 0);
		unsettledNodes.add(start);
	}

	/**
	 * Nodes settle in order of increasing distance; each is queued at most once because
	 * setShortestDistance removes before re-adding.
	 */
	public void execute(TNode start) {
		init(start);

		for(TNode u = extractMin(); u != null; u = extractMin()) {

			if(isSettled(u))
				break;
			markSettled(u);
			relaxNeighbors(u);
		}
	}

	private TNode extractMin() {
		if (unsettledNodes.isEmpty())
			return null;

		TNode min = unsettledNodes.poll();
		unsettledNodes.remove(min);
		return min;
	}

	private void relaxNeighbors(TNode u) {
		for(Iterator<TNode> i = map.getDestinations(u).iterator(); i.hasNext();) {
			TNode v = i.next();
			// An equal distance adds u as another predecessor; a strictly shorter one replaces the
			// list with u alone.
			double dv = getShortestDistance(v), du_uv = getShortestDistance(u) + map.getDistance(u, v);
			if (dv == du_uv) {
				addPredecessor(v, u);
			}
			else if (dv > du_uv) {
				setShortestDistance(v, du_uv);
				setPredecessor(v, u);
			}
		}
	}

	private void markSettled(TNode u) {
		settledNodes.add(u);
	}

	private boolean isSettled(TNode v) {
		return settledNodes.contains(v);
	}

	public double getShortestDistance(TNode node) {
		Double d = shortestDistances.get(node);
		// Unreached nodes read as Double.MAX_VALUE.
		return (d == null) ? Double.MAX_VALUE : d.doubleValue();
	}

	private void setShortestDistance(TNode node, double distance) {
		// PriorityQueue does not reorder an element whose key changes, so the node is removed,
		// updated and added back.
		unsettledNodes.remove(node);
		shortestDistances.put(node, distance);
		unsettledNodes.add(node);
	}

	public List<TNode> getPredecessors(TNode node) {
		return predecessors.get(node);
	}

	private void setPredecessor(TNode a, TNode b) {
		List<TNode> p = getPredecessors(a);
		if(p == null) {
			p = new ArrayList<TNode>(2);
		}
		else
			p.clear();

		p.add(b);
		predecessors.put(a, p);
	}

	private void addPredecessor(TNode a, TNode b) {
		List<TNode> p = getPredecessors(a);
		p.add(b);
	}

	/**
	 * A live view of the nodes that were given a predecessor; it changes on the next execute.
	 */
	public Set<TNode> getDestinations() {
		return predecessors.keySet();
	}
	
	public double getDistance(TNode u, TNode v) {
		return map.getDistance(u, v);
	}
}
