/*
 * Builds a yard route table. Route nodes are loaded and joined into a directed graph, and the best
 * shortest path is kept for each retained node pair. generateBuildFullPath reads the terminal's
 * direction setting and the node list. buildFullPath then cuts the nodes into rows, adds edges
 * along and between rows to an AlgorRoutesMap, and runs AlgorRouteDijkstra from every node; find
 * expands the predecessor lists into AlgorRoutePath objects. Results collect in gRouteNodePath,
 * which is reset on each build and written out by nodeInsertRoutePath.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.yard.YardRouteNodeDao;
import com.evratia.rmi.domain.yard.AlgorRouteNodeDomain;
import com.evratia.rmi.domain.yard.YardRouteNodeDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class AlgorRouteBuilderImpl implements AlgorRouteBuilderService {
	private YardRouteNodeDao yardRouteNodeDao;
	private DataSourceTransactionManager txManager;

	public void setYardRouteNodeDao(YardRouteNodeDao yardRouteNodeDao) {
		this.yardRouteNodeDao = yardRouteNodeDao;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	/**
	 * Picks which node flag allows a move to the next node in a row; "RL" holds until a terminal
	 * row replaces it.
	 */
	private String berthDirect = "RL";
	private String yardDirect = "H";
	/**
	 * Best path per "from-to" name key from the latest buildFullPath call.
	 */
	private Map<String, YardRouteNodeDomain> gRouteNodePath = new HashMap<String, YardRouteNodeDomain>();
	
	@Override
	public ArrayList<AlgorRouteNodeDomain> getListRouteTable(AlgorRouteNodeDomain  algorRouteNodeDomain)  throws DataAccessException {
		return yardRouteNodeDao.getListRouteTable(algorRouteNodeDomain);
	}
	
	public void generateBuildFullPath() throws DataAccessException {
		HashMap<String,String> gTmlMap = getRouteTerminalYard();
		
		// Without a terminal row the previous direction values stay in force.
		if( gTmlMap != null){
			berthDirect = gTmlMap.get("berthDirect");
			yardDirect = gTmlMap.get("yardDirect");			
		}
		
		// An empty AlgorRouteNodeDomain is the query filter for the node list.
		ArrayList<AlgorRouteNodeDomain> list = yardRouteNodeDao.getListRouteTable(new AlgorRouteNodeDomain());
		
		this.buildFullPath(list);
	}

	public void buildFullPath(List<AlgorRouteNodeDomain> nodes) {
		String routeFromNode = null;
		String routeToNode = null;
		String routeNodeKey = null;
		
		AlgorRouteDijkstra<AlgorRouteNodeDomain> finder;
		YardRouteNodeDomain yardRouteNodeDomain;
		gRouteNodePath = new HashMap<String, YardRouteNodeDomain>();
		
		// Sorting by ypos ascending, then xpos descending, puts equal-ypos nodes next to each
		// other so the loop can cut rows, and orders each row by falling x, which the edge weights
		// and addNearestUpDownNode rely on.
		Collections.sort(nodes, nodeComparator);
		ArrayList<ArrayList<AlgorRouteNodeDomain>> rowsMap = new ArrayList<ArrayList<AlgorRouteNodeDomain>>();
		ArrayList<AlgorRouteNodeDomain> rows = null;
		float ypos = -1f;
		for (AlgorRouteNodeDomain node : nodes) {
			
			if (ypos != node.getYpos()) {

				rows = new ArrayList<AlgorRouteNodeDomain>();
				rowsMap.add(rows);
				ypos = node.getYpos();
			}
			rows.add(node);
		}
		AlgorRoutesMap<AlgorRouteNodeDomain> map = new AlgorRoutesMap<AlgorRouteNodeDomain>();
		int ysize = rowsMap.size();
		for (int i = 0; i < rowsMap.size(); i++) {
			rows = rowsMap.get(i);
			
			int xsize = rows.size();
			
			for (int j = 0; j < xsize; j++) {
				AlgorRouteNodeDomain u = rows.get(j);

				// In a row, j+1 is the next lower x and j-1 the next higher. With "RL", rightDir
				// allows the edge to j+1 and leftDir the edge to j-1; other values swap the flags.
				// Weights are the x gap and never negative: u at x 30, v at x 20 give 10.
				if ("RL".equals(berthDirect)) {

					if (u.rightDir(berthDirect) && j < xsize - 1) {
						AlgorRouteNodeDomain v = rows.get(j + 1);
						map.addDirectRoute(u, v, u.getXpos() - v.getXpos());
					}
					if (u.leftDir(berthDirect) && j > 0) {
						AlgorRouteNodeDomain v = rows.get(j - 1);
						map.addDirectRoute(u, v, v.getXpos() - u.getXpos());
					}
				} else {

					if (u.leftDir(berthDirect) && j < xsize - 1) {
						AlgorRouteNodeDomain v = rows.get(j + 1);
						map.addDirectRoute(u, v, u.getXpos() - v.getXpos());
					}
					if (u.rightDir(berthDirect) && j > 0) {
						AlgorRouteNodeDomain v = rows.get(j - 1);
						map.addDirectRoute(u, v, v.getXpos() - u.getXpos());
					}
				}

				// downDir links to the next row (greater ypos), upDir to the previous one.
				if (u.downDir() && i < ysize - 1) {

					addNearestUpDownNode(u, rowsMap.get(i + 1), map);
				}
				if (u.upDir() && i > 0) {

					addNearestUpDownNode(u, rowsMap.get(i - 1), map);
				}
			}
		}
		try {
			finder = new AlgorRouteDijkstra<AlgorRouteNodeDomain>(map);
			
			Set<AlgorRoutePath> rpsets;
			
			for(AlgorRouteNodeDomain rn : nodes) {
				rpsets = findAllShortestPath(finder, rn);
				for(AlgorRoutePath rp : rpsets) {
					// Drops a path when either end is in group 2 or 4, or in group 1 without
					// startFinish "M".
					if ( (rn.getGroup() == 2 || rn.getGroup() == 4  || ( rn.getGroup() == 1  && !"M".equals(rn.getStartFinish()) ) )  || (rp.getTo().getGroup() == 2 || rp.getTo().getGroup() == 4 || (rp.getTo().getGroup() == 1 && !"M".equals(rp.getTo().getStartFinish()) ) ) ) {
						continue;
					}
					
					yardRouteNodeDomain = new YardRouteNodeDomain();
					
					routeFromNode = rp.getFrom().getName();
					routeToNode = rp.getTo().getName();
					routeNodeKey = routeFromNode + "-" + routeToNode;
					
					yardRouteNodeDomain.setFromnode(routeFromNode);
					yardRouteNodeDomain.setTonode(routeToNode);
					yardRouteNodeDomain.setTravel(rp.getPathString());
					yardRouteNodeDomain.setDistance(String.valueOf(rp.getDistance()));
					yardRouteNodeDomain.setTurn(String.valueOf(rp.getTurns()));
					
					// A repeated key is replaced only when the new path is no longer and has no
					// more turns; a shorter path with more turns leaves the stored one.
					if( gRouteNodePath.containsKey(routeNodeKey)) {
						YardRouteNodeDomain itRouteNodeDomain =  gRouteNodePath.get(routeNodeKey);
						
						if( rp.getDistance() <=  Float.valueOf(itRouteNodeDomain.getDistance()) && rp.getTurns() <=  Integer.valueOf(itRouteNodeDomain.getTurn()) ){
							gRouteNodePath.put(routeNodeKey, yardRouteNodeDomain);
						}
					}else{
						gRouteNodePath.put(routeNodeKey, yardRouteNodeDomain);
					}
				}
			}
			
			if( gRouteNodePath.size()>0){
				
				Iterator<String> it = gRouteNodePath.keySet().iterator();
				List<YardRouteNodeDomain> allNodeList = new ArrayList<YardRouteNodeDomain>();
				while(it.hasNext()) {
					allNodeList.add(gRouteNodePath.get(it.next()));
				}
				
				nodeInsertRoutePath(allNodeList);
			}
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Deletes with an empty domain as filter, then inserts, in one transaction; a failure in
	 * either step rolls both back and is not rethrown.
	 */
	public void nodeInsertRoutePath(List<YardRouteNodeDomain> routeList) throws DataAccessException {
		
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
		
		try { 
			YardRouteNodeDomain  yardRouteNodeDomain = new YardRouteNodeDomain();
			
			yardRouteNodeDao.deleteRoutePath(yardRouteNodeDomain);
			yardRouteNodeDao.insertRoutePath(routeList);
			
			this.txManager.commit(transStatus);
			
		} catch (Exception e) {
			this.txManager.rollback(transStatus);
		}
	}

	/**
	 * Returns every tied shortest path from start to each node that got a predecessor, ordered by
	 * AlgorRoutePath.compareTo.
	 */
	public Set<AlgorRoutePath> findAllShortestPath(AlgorRouteDijkstra<AlgorRouteNodeDomain> finder, AlgorRouteNodeDomain start) {
		Set<AlgorRoutePath> routes = null;

		finder.execute(start);
		routes = new TreeSet<AlgorRoutePath>();
		Set<AlgorRouteNodeDomain> destinations = finder.getDestinations();
		for(AlgorRouteNodeDomain destination: destinations) {
			Set<AlgorRoutePath> curr = new TreeSet<AlgorRoutePath>();
			find(finder, destination, curr, routes);
		}
		return routes;
	}

	/**
	 * Rebuilds paths backward: a node without predecessors begins a one-node path, otherwise each
	 * path to each predecessor is copied and extended to node. A candidate is skipped when the
	 * last kept one is shorter, or equally long with fewer turns.
	 */
	private void find(AlgorRouteDijkstra<AlgorRouteNodeDomain> finder, AlgorRouteNodeDomain node, Set<AlgorRoutePath> currRoutes, Set<AlgorRoutePath> allRoutes) {

		List<AlgorRouteNodeDomain> predecessors = finder.getPredecessors(node);

		if(predecessors == null) {
			currRoutes.add(new AlgorRoutePath(node));
			return;
		}

		AlgorRoutePath last = null;

		for(AlgorRouteNodeDomain predNode: predecessors) { 

			Set<AlgorRoutePath> currPreds = new TreeSet<AlgorRoutePath>();

			find(finder, predNode, currPreds, allRoutes);

			for(AlgorRoutePath predPath: currPreds) {
				// travel changes the path string that TreeSet ordering uses, so a copy is extended
				// rather than the element in currPreds.
				AlgorRoutePath path = (AlgorRoutePath) predPath.clone();
				path.travel(node, (float) finder.getDistance(path.getTo(), node));

				if ( (last == null) || !(last.getDistance() < path.getDistance() || (  last.getDistance() == path.getDistance() && last.turns < path.turns ) ) ) {
					last = path;
					allRoutes.add( (AlgorRoutePath) path.clone());
					currRoutes.add(path);
				}
			}
		}
		return;
	}

	/**
	 * nodes is in falling x order; scanning from its low-x end finds the smallest x not below u's,
	 * linked with its lower-x neighbour when x differs. Row 50, 30, 10 and u at 20 link 30 and 10;
	 * u at 60 gets index -1 and links only 50.
	 */
	private void addNearestUpDownNode(AlgorRouteNodeDomain u, List<AlgorRouteNodeDomain> nodes, AlgorRoutesMap<AlgorRouteNodeDomain> map) {
		
		int index, size = nodes.size();
		float xpos = u.getXpos();
		for(index = size-1; index >= 0; index--)
			if(xpos <= nodes.get(index).getXpos())
				break;
		AlgorRouteNodeDomain v = nodes.get(index < 0 ? 0 : index);
		
		map.addDirectRoute(u, v, u.distanceTo(v));
		if(xpos != v.getXpos() && index >= 0 && index < size-1) {
			v = nodes.get(index+1);
			map.addDirectRoute(u, v, u.distanceTo(v));
		}
	}

	private final Comparator<AlgorRouteNodeDomain> nodeComparator = new Comparator<AlgorRouteNodeDomain>() {
		public int compare(AlgorRouteNodeDomain u, AlgorRouteNodeDomain v) {
			float ydist = u.getYpos() - v.getYpos();
			if (ydist < 0) {
				return -1;
			} else if (ydist > 0) {
				return 1;
			}
			float xdist = u.getXpos() - v.getXpos();
			if (xdist > 0) {
				return -1;
			} else if (xdist < 0) {
				return 1;
			}
			return 0;
		}
	};
	
	
	/**
	 * Reads terminal settings under the fixed code "TML_CY".
	 */
	private HashMap<String, String> getRouteTerminalYard() {
		String terminalCode = "TML_CY";
		return yardRouteNodeDao.getTerminalYard(terminalCode);
	}
}
