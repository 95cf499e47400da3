/*
 * Estimates start, end and per-plan job times for the ship job queues of one vessel voyage, then
 * writes them back. excute loads the berthing time, the queues and the crane work windows. It
 * groups queues by external job bay into hatch sequences sorted by start time, and groups crane
 * windows by crane into GC schedules that also hold that crane's queues in start order. It then
 * walks each GC schedule, and assignRecursively places each queue after both its hatch predecessor
 * and its crane predecessor and follows the chains to their successors. Placed queues collect in a
 * map keyed by queue name, which is flushed through the DAO at the end; all per-run state lives in
 * instance fields that each excute call overwrites.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.berth.BerthVesselVoyageDao;
import com.evratia.rmi.dao.ship.ShipJobQueueDao;
import com.evratia.rmi.domain.berth.VoyageDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.CraneScheduleDomain;
import com.evratia.rmi.domain.tlc.JobPlanDomain;
import com.evratia.util.CommonUtil;
import com.evratia.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * The setters must be called before excute, which uses berthVesselVoyageDao, shipJobQueueService
 * and shipJobQueueDao.
 */
public class DisLoadTimeCalculatorImpl implements  DisLoadTimeCalculatorService {
	
	private static final Logger log = Logger.getLogger(DisLoadTimeCalculatorImpl.class);

	private BerthVesselVoyageDao berthVesselVoyageDao;
	private ShipJobQueueService shipJobQueueService;
	private ShipJobQueueDao shipJobQueueDao;

	private DataSourceTransactionManager txManager;
	
	
	/**
	 * Vessel and voyage of the current run; saveChangedQueue stamps them on every saved queue.
	 */
	String vessel;
	String voyage;
	String queuename;
	
	ArrayList<JobPlanDomain> jobPlanList;
	
	/**
	 * Berthing time or current time from getInitialDateTime; ShipQueue reads it as the earliest
	 * start for the first queue of each hatch.
	 */
	String initialDateTime;
	/**
	 * Rebuilt on every excute, in order of first appearance in the service results.
	 */
	ArrayList<HatchQueue> hatchQueueList;
	ArrayList<GCSchedule> gcScheduleList;
	
	/**
	 * Queues touched by assigneGC, keyed by queue name, so a queue placed several times is saved
	 * once with its final times; the values are the same domain objects the ShipQueues hold.
	 */
	Hashtable<String,ShipJobQueueDomain> changedQueueRects = new Hashtable<String, ShipJobQueueDomain>();
	
	public void setBerthVesselVoyageDao(BerthVesselVoyageDao berthVesselVoyageDao) {
		this.berthVesselVoyageDao = berthVesselVoyageDao;
	}
	
	public void setShipJobQueueDao(ShipJobQueueDao shipJobQueueDao) {
		this.shipJobQueueDao = shipJobQueueDao;
	}
	
	
	public void setShipJobQueueService(ShipJobQueueService shipJobQueueService) {
		this.shipJobQueueService = shipJobQueueService;
	}

	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	/**
	 * Reads the voyage's berthing time and replaces it with the current time when
	 * gapTwoDateTimes(now, berthing) is negative; the result is also cached in initialDateTime for
	 * assigneGC.
	 */
	private String getInitialDateTime(String vessel, String voyage){
		VoyageDomain voyageParam = new VoyageDomain();
		voyageParam.setVessel(vessel);
		voyageParam.setVoyage(voyage);
		
		VoyageDomain voyageResult = berthVesselVoyageDao.getVoyageBerthingInfo(voyageParam);
		
		String iDateTime = voyageResult.getBerthingDateTime();
		
		if(CDrawSize.gapTwoDateTimes(CDrawSize.getCurrentDateTime(), iDateTime) < 0)
			iDateTime = CDrawSize.getCurrentDateTime();
		
		initialDateTime = iDateTime;
		
		return iDateTime;
	}
	
	private ArrayList<ShipJobQueueDomain> getQueueList(String vessel, String voyage){
		ShipJobQueueDomain queueParam = new ShipJobQueueDomain();
		queueParam.setVessel(vessel);
		queueParam.setVoyage(voyage);
		return shipJobQueueService.getListShipPlanQueue(queueParam);
	}
	
	private ArrayList<CraneScheduleDomain> getCraneSchedule(String vessel, String voyage){
		CraneScheduleDomain craneParam = new CraneScheduleDomain();
		craneParam.setVessel(vessel);
		craneParam.setVoyage(voyage);
		return shipJobQueueService.getListGCScheduleInCoverage(craneParam);
	}

	/**
	 * Stores the job plan list on the instance, then runs the full calculation; the list stays set
	 * for later calls on this instance.
	 */
	public void excute(String vessel, String voyage, ArrayList<JobPlanDomain> jobPlanList) throws Exception {
		this.jobPlanList = jobPlanList;
		excute(vessel, voyage);
	}
	
	/**
	 * Stores the queue name on the instance, then runs the full calculation; the name stays set
	 * for later calls on this instance.
	 */
	public void excute(String vessel, String voyage, String queuename) throws Exception {
		this.queuename = queuename;
		excute(vessel, voyage);
	}
	
    /**
     * Order matters: hatches must be sorted and GC schedules filled before any assignment, because
     * assigneGC reads neighbours in both lists.
     */
    public void excute(String vessel, String voyage) throws Exception {

        this.vessel = vessel;
        this.voyage = voyage;
        // Drops leftovers so only queues placed in this run are saved.
        changedQueueRects.clear();
        String initialDateTime = getInitialDateTime(vessel, voyage);
        ArrayList<ShipJobQueueDomain> queueList = getQueueList(vessel, voyage);
        ArrayList<CraneScheduleDomain> craneScheduleList = getCraneSchedule(vessel, voyage);

        String lastExtJob = "";

        hatchQueueList = new ArrayList<HatchQueue>();
        HatchQueue hatchQueue = null;
        ShipQueue shipQueue = null;

        for (ShipJobQueueDomain shipJobQueueDomain : queueList) {

            // A queue without a crane never gets a schedule and is left untouched.
            if ("".equals(shipJobQueueDomain.getCraneno()))
                continue;
            shipQueue = new ShipQueue(shipJobQueueDomain);

            // Defaults the start time and sets an initial end of start plus required time;
            // assigneGC later overwrites both, but the hatch sort and the crane ordering below use
            // these values.
            if ("".equals(shipJobQueueDomain.getStartDateTime()))
                shipJobQueueDomain.setStartDateTime(initialDateTime);
            shipQueue.getDomain().setEndDateTime(
                    DateTimeUtil.gapDayTime(shipQueue.getDomain()
                            .getStartDateTime(), shipQueue.getDomain()
                            .getTimeRequired_hms(), "+"));

            // A queue with no external job bay keeps the defaulted times on its domain but joins
            // no hatch, so it is never placed or saved.
            if ("".equals(shipJobQueueDomain.getExternalJobBay()))
                continue;
            // Grouping relies on queues of one bay arriving consecutively: a bay that reappears
            // after another bay opens a second HatchQueue. hatchQueue is never null here because
            // lastExtJob starts empty and empty bays are skipped.
            if (lastExtJob.equals(shipJobQueueDomain.getExternalJobBay())) {
                hatchQueue.addQueue(shipQueue);
            } else {
                hatchQueue = new HatchQueue(shipQueue.getDomain()
                        .getExternalJobBay());
                hatchQueue.addQueue(shipQueue);
                hatchQueueList.add(hatchQueue);

            }

            lastExtJob = shipJobQueueDomain.getExternalJobBay();
        }

        for (HatchQueue hatchQ : hatchQueueList)
            sortQueuesInHatch(hatchQ);

        gcScheduleList = new ArrayList<GCSchedule>();
        GCSchedule gcSchedule = null;
        String lastGC = "";

        for (CraneScheduleDomain gcJob : craneScheduleList) {
            // Rows of other vessels or voyages are dropped; as with hatches, rows of one crane
            // must be adjacent to end up in one GCSchedule.
            if (!vessel.equals(gcJob.getVessel())
                    || !voyage.equals(gcJob.getVoyage()))
                continue;
            if (lastGC.equals(gcJob.getCraneno()))
                gcSchedule.add(gcJob);
            else {
                gcSchedule = new GCSchedule(gcJob.getCraneno());
                gcSchedule.add(gcJob);
                gcScheduleList.add(gcSchedule);
            }
            lastGC = gcJob.getCraneno();
        }

        // Each queue joins the first schedule of its crane, in start-time order. A queue whose
        // crane has no window keeps a null GC schedule, and assignRecursively skips it.
        for (HatchQueue hatchQ : hatchQueueList) {
            for (ShipQueue queue : hatchQ.getQueues()) {
                for (GCSchedule gcSch : gcScheduleList) {
                    if (queue.getDomain().getCraneno().equals(gcSch.getGC())) {
                        gcSch.addQueueAndSort(queue);
                        break;
                    }
                }
            }
        }
        // Every queue is used as an entry point even if an earlier chain already placed it; a
        // repeated placement recomputes its times from its current neighbours.
        for (GCSchedule gcSch : gcScheduleList) {
            for (ShipQueue queue : gcSch.getQueues())
                assignRecursively(queue);
        }

        // Persists once after all placements; DAO exceptions propagate out of excute.
        saveChangedQueue();
    }
		
	
	private void assignRecursively2(ShipQueue queue){
		queue.assigneGC();
		inputChangedQueueRectForDBSave(queue);
		
		try{
			if(queue.indexInHatch() < queue.getHatchQueue().getQueues().size() - 1){
				ShipQueue nextHatchQueue = queue.getNextHatchBrother();
				assignRecursively(nextHatchQueue);
			}
		}catch(Exception e){log.error("asseignRecursively Hatch Error:"+e);}
		
		try{
			if(queue.indexInGC() < queue.getGCSchedule().getQueues().size() - 1){
				ShipQueue nextGCQueue = queue.getNextGCBrother();
				if(queue.getHatchQueue().extJob.equals(nextGCQueue.getHatchQueue().extJob)){//같은 해치에서의 연속 GC작업인 경우
				}else assignRecursively(nextGCQueue);
			}
		}catch(Exception e){log.error("asseignRecursively GC Error:"+e);}
	}
	
	/**
	 * Places a queue, then follows its successor in the hatch and its successor on the crane. If
	 * both successors exist, sit in this hatch and use the same crane, only the one earlier in the
	 * hatch is followed, so the later one is reached through it after its predecessor is placed.
	 * For example, hatch [A,B] with crane list [A,B] makes both successors B, so B is placed once.
	 * Otherwise both are followed, hatch successor first. A queue last on its crane but not last
	 * in its hatch follows nothing; one last in its hatch follows only its crane successor.
	 */
	private void assignRecursively(ShipQueue queue){
		if(queue.getGCSchedule() == null) return;
		queue.assigneGC();
		inputChangedQueueRectForDBSave(queue);
	
		if(queue.indexInHatch() < queue.getHatchQueue().getQueues().size() - 1){
			ShipQueue nextHatchQueue = queue.getNextHatchBrother();
			
			if(queue.indexInGC() < queue.getGCSchedule().getQueues().size() - 1){
				ShipQueue nextGCQueue = queue.getNextGCBrother();
				
				if(nextHatchQueue.getHatchQueue().extJob.equals(nextGCQueue.getHatchQueue().extJob)
					&& nextHatchQueue.getGCSchedule() != null
					&& nextHatchQueue.getGCSchedule().getGC().equals(nextGCQueue.getGCSchedule().getGC())){
					if(nextHatchQueue.indexInHatch() < nextGCQueue.indexInHatch()){
						assignRecursively(nextHatchQueue);
					}else{
						assignRecursively(nextGCQueue);
					}
				}else{
					assignRecursively(nextHatchQueue);
					assignRecursively(nextGCQueue);
				}
			}
		}else if(queue.indexInGC() < queue.getGCSchedule().getQueues().size() - 1){
			ShipQueue nextGCQueue = queue.getNextGCBrother();
			assignRecursively(nextGCQueue);
		}
	}
	
	/**
	 * A later put for the same queue name replaces the earlier entry.
	 */
	private void inputChangedQueueRectForDBSave(ShipQueue queue){
		changedQueueRects.put(queue.getDomain().getQueuename(), queue.getDomain());
	}
	
	/**
	 * Stamps vessel and voyage on every changed queue and writes them through two updates. The map
	 * is cleared after both return, and excute clears it again when a run starts.
	 */
	private void saveChangedQueue() throws Exception{
		Enumeration<ShipJobQueueDomain> enumeration = changedQueueRects.elements();
		ShipJobQueueDomain param = null; 
		ArrayList<ShipJobQueueDomain> paramList = new ArrayList<ShipJobQueueDomain>();
		
		while(enumeration.hasMoreElements()){
			param = new ShipJobQueueDomain();
			param = enumeration.nextElement();
			// Mutates the shared domain objects in place; Hashtable enumeration order is
			// unspecified, so the list is not in time order.
			param.setVessel(vessel);
			param.setVoyage(voyage);
			paramList.add(param);
		}
		// Two batch updates over the same list: estimated times first, then the job queues.
		shipJobQueueDao.updateEstimatedDateTimeToVSP_SHIP(paramList);
		shipJobQueueDao.updateJobQueue(paramList);
		
		changedQueueRects.clear();
	}
	
	private void saveChangedQueue2(){
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {

			Enumeration<ShipJobQueueDomain> enumeration = changedQueueRects.elements();
			ShipJobQueueDomain param = null; 
			ShipJobQueueDomain activeQueue = new ShipJobQueueDomain();
			ArrayList<ShipJobQueueDomain> paramList = new ArrayList<ShipJobQueueDomain>();
			ArrayList<JobPlanDomain> jobPlanList = new ArrayList<JobPlanDomain>();
			
			if(this.jobPlanList == null||this.jobPlanList.size()==0){
				while(enumeration.hasMoreElements()){
					param = new ShipJobQueueDomain();
					param = enumeration.nextElement();
					param.setVessel(vessel);
					param.setVoyage(voyage);
					
					if(queuename != null && queuename.equals(param.getQueuename())){
						activeQueue = param;
					}
					
					paramList.add(param);
				}
			}else{
				while(enumeration.hasMoreElements()){
					param = new ShipJobQueueDomain();
					param = enumeration.nextElement();
						
					for(int i=0;i<this.jobPlanList.size();i++){
						if(param.getQueuename().equals(this.jobPlanList.get(i).getJobQueName())){
							param.setVessel(vessel);
							param.setVoyage(voyage);
							paramList.add(param);
						}else{}
					}
					
				}
			}
			
			if(queuename!=null && !"".equals(queuename)){
				shipJobQueueDao.updateEstimatedDateTimeToVSP_SHIP(activeQueue);
			}else{
				shipJobQueueDao.updateEstimatedDateTimeToVSP_SHIP(paramList);
			}
			
			shipJobQueueDao.updateJobQueue(paramList);
			
			txManager.commit(transStatus);
		} catch (Exception e) {
			log.error("saveChangedQueue : ", e);
			txManager.rollback(transStatus);
		}

		changedQueueRects.clear();
	}
	
	/**
	 * Writes one queue through the same two DAO updates, without stamping vessel and voyage or
	 * using the change map.
	 */
	public void updateEstimatedDateTime(ShipJobQueueDomain shipJobQueueDomain){
		shipJobQueueDao.updateEstimatedDateTimeToVSP_SHIP(shipJobQueueDomain);
		shipJobQueueDao.updateJobQueue(shipJobQueueDomain);
	}

	/**
	 * Ordered list of ShipQueues used by both hatch and crane groupings; getQueues returns the
	 * live list, which the indexOf-based neighbour lookups depend on.
	 */
	private class QueueContainer{
		private ArrayList<ShipQueue> queues;
		
		public QueueContainer(){
			queues = new ArrayList<ShipQueue>();
		}
		
		public void addQueue(ShipQueue queue){
			queues.add(queue);
		}
		
		/**
		 * An index at or past the end appends instead of throwing.
		 */
		public void addQueue(int index, ShipQueue queue){
			if(index < queues.size()){
				queues.add(index, queue);
			}else
				queues.add(queue);
		}
		
		public ShipQueue getQueue(int index){
			return queues.get(index);
		}

		public ArrayList<ShipQueue> getQueues(){
			return queues;
		}
		
		public void setQueue(int index, ShipQueue queue){
			queues.set(index, queue);
		}
	}
	
	/**
	 * Queues of one external job bay; adding a queue sets its back-link so it can find its hatch
	 * neighbours.
	 */
	private class HatchQueue extends QueueContainer{
		
		private String extJob;
		
		public HatchQueue(String name){
			extJob = name;
		}
		
		public String getExtJob(){
			return extJob;
		}
		
		
		public void addQueue(ShipQueue queue){
			super.addQueue(queue);
			queue.setHatchQueue(this);
		}
	}
	
	/**
	 * Work windows of one crane plus the queues it serves in start order. A cursor
	 * (lastAllocatedGCJobIndex) points into the windows, and a running clock
	 * (lastAllocationDateTime) is advanced by assigneGC as it books waiting and running time.
	 * gcJobs is never empty in this flow, since each schedule is created together with its first
	 * window.
	 */
	private class GCSchedule extends QueueContainer{
		
		private String gcNo;
		private ArrayList<CraneScheduleDomain> gcJobs;
		private int lastAllocatedGCJobIndex =0;
		private String lastAllocationDateTime;
		
		public GCSchedule(String gcNo){
			this.gcNo = gcNo;
			gcJobs = new ArrayList<CraneScheduleDomain>();
		}
		
		public String getGC(){
			return gcNo;
		}
		
		public CraneScheduleDomain getGCJob(int index){
			return gcJobs.get(index);
		}
		
		public void add(CraneScheduleDomain gcJob){
			gcJobs.add(gcJob);
		}
		
		public CraneScheduleDomain get(int index){
			return gcJobs.get(index);
		}
		
		public void addQueue(ShipQueue queue){
			super.addQueue(queue);			
			queue.setGCSchedule(this);
		}
		
		public void addQueue(int index, ShipQueue queue){
			super.addQueue(index, queue);
			queue.setGCSchedule(this);
		}
		
		/**
		 * Inserts before the first queue for which gapTwoDateTimes(existing start, new start) is
		 * negative, otherwise appends; a queue whose start equals an existing one goes after it.
		 */
		public void addQueueAndSort(ShipQueue queue){
			int index = -1;
			int queues_size = this.getQueues().size();
			for(int i=0; i<queues_size; i++){
				if(CDrawSize.gapTwoDateTimes(this.getQueues().get(i).getDomain().getStartDateTime(), queue.getDomain().getStartDateTime()) < 0){
					index = i;
					addQueue(i, queue);
					break;
				}
			}
			if(index == -1){
				addQueue(queue);
			}
		}

		public int getLastAllocatedGCJobIndex() {
			return lastAllocatedGCJobIndex;
		}

		public void setLastAllocatedGCJobIndex(int lastAllocatedGCJobIndex) {
			this.lastAllocatedGCJobIndex = lastAllocatedGCJobIndex;
		}

		
		public String getLastAllocationDateTime() {
			return lastAllocationDateTime;
		}

		public void setLastAllocationDateTime(String lastAllocationDateTime) {
			this.lastAllocationDateTime = lastAllocationDateTime;
		}		
		
		public CraneScheduleDomain getLastAllocatedGCJob(){
			return gcJobs.get(lastAllocatedGCJobIndex);
		}

		/**
		 * Points the cursor at the last window that strictly contains dateTime and sets the clock
		 * to dateTime. Taking a positive gap to mean the second time is later, windows 08-12 and
		 * 13-17 give index 1 for 14:00, and also index 1 for 12:30, because a time in no window
		 * falls back to the last window.
		 */
		public void setLatAllocatedGCJobIndex_dateTime_fromDateTime(String dateTime){			
			int index = -1;
			int gcJobs_size = getGcJobs().size();
			for(int i=0; i < gcJobs_size; i++){
				if( CDrawSize.gapTwoDateTimes(getGCJob(i).getStartDateTime(), dateTime) > 0 &&
					CDrawSize.gapTwoDateTimes(dateTime, getGCJob(i).getEndDateTime()) > 0){
					index = i;
				}
			}
			if(index < 0)
				index = gcJobs_size-1;			
			
			setLastAllocatedGCJobIndex(index);
			setLastAllocationDateTime(dateTime);
		}
		
		/**
		 * Converts time with convertTimehhmmss and adds it to the clock; on failure the error is
		 * logged and the clock is unchanged.
		 */
		public void plusAllocationTime(int time){
			try{
			 lastAllocationDateTime = DateTimeUtil.gapDayTime(getLastAllocationDateTime(), CDrawSize.convertTimehhmmss(time, ""), "+");
			}catch(Exception e){
				log.error("plusAllocationTime"+e+","+getLastAllocationDateTime());
			}
		}

		public String getGcNo() {
			return gcNo;
		}

		public void setGcNo(String gcNo) {
			this.gcNo = gcNo;
		}

		public ArrayList<CraneScheduleDomain> getGcJobs() {
			return gcJobs;
		}

		public void setGcJobs(ArrayList<CraneScheduleDomain> gcJobs) {
			this.gcJobs = gcJobs;
		}		
		
		/**
		 * Break between window index and the next window, or zero when index is the last window; a
		 * window ending 12:00 followed by one starting 13:00 gives one hour in gapTwoDateTimes
		 * units.
		 */
		public int getNextBreakTime(int index){
			int breakTime = 0;
			if(index < gcJobs.size()-1){
				breakTime = CDrawSize.gapTwoDateTimes(gcJobs.get(index).getEndDateTime(), gcJobs.get(index+1).getStartDateTime()); 
			}
			return breakTime;
		}
		
		/**
		 * Time left from the clock to the end of the cursor's window, parsed by convertTimeInt
		 * from a colon-separated gap.
		 */
		public int getLeftRunningTime(){
			return CDrawSize.convertTimeInt(DateTimeUtil.getDateTimeGap(getLastAllocatedGCJob().getEndDateTime(), getLastAllocationDateTime()), ":");
		}
		
		public GCScheduleIterator iterator(){
			return new GCScheduleIterator();
		}
		
		/**
		 * Each iterator() call makes a new object, but both methods act on the schedule's own
		 * cursor, so next() moves it for good.
		 */
		class GCScheduleIterator{
			
			public boolean hasNext(){
				if(lastAllocatedGCJobIndex+1 < gcJobs.size())
					return true;
				else return false;
			}
			
			public void next(){
				lastAllocatedGCJobIndex++;
			}
		}
	}
	
	/**
	 * Wraps one queue's domain object with back-links to its hatch and crane groupings; neighbour
	 * lookups use indexOf, which matches by identity because equals is not overridden here.
	 */
	private class ShipQueue{
		
		private ShipJobQueueDomain queue;
		private GCSchedule gcSchedule;
		private HatchQueue hatchQueue;
		
		/**
		 * Waiting time booked before the first plan row; every plan estimate is offset by it.
		 */
		private int totalTime = 0;
		
		
		
		public ShipQueue(){}
		
		public ShipQueue(ShipJobQueueDomain queue){
			this.queue = queue;
		}
		
		
		public ShipJobQueueDomain getDomain() {
			return queue;
		}

		public void setDomain(ShipJobQueueDomain queue) {
			this.queue = queue;
		}
		
		public GCSchedule getGCSchedule() {
			return gcSchedule;
		}

		public void setGCSchedule(GCSchedule gcSchedule) {
			this.gcSchedule = gcSchedule;
		}

		public HatchQueue getHatchQueue() {
			return hatchQueue;
		}

		public void setHatchQueue(HatchQueue hatchQueue) {
			this.hatchQueue = hatchQueue;
		}
		
		public int indexInHatch(){
			return hatchQueue.getQueues().indexOf(this);
		}

		public int indexInGC(){
			return gcSchedule.getQueues().indexOf(this);
		}
		
		/**
		 * Computes this queue's start, per-plan estimated times and end, and advances the crane's
		 * cursor and clock. The three phases each have their own try, so a failure is logged and
		 * the next phase continues from whatever state is already set.
		 */
		public void assigneGC(){
			
			boolean isEnabledGCJob = false;			
			
			String hatchEndDateTime = "";
			String gcEndDateTime = "";			
			
			//choose to start immediately after hatch job finished or after GC job finished
			try{			
				//find end dateTime of last operation by hatch crane.
				if(indexInHatch() == 0){
					// A hatch's first queue may start at the run's initial time; later ones wait
					// until the previous hatch queue ends.
					hatchEndDateTime = initialDateTime;
				} else{
					hatchEndDateTime = DateTimeUtil.gapDayTime(this.getFormerHatchBrother().getDomain().getEndDateTime(), "000000", "+");
				}
				
				//find end of last operation by GC.
				gcEndDateTime = getLastGCDateTime();
							

				//choose the later time one
				if(CDrawSize.gapTwoDateTimes(hatchEndDateTime, gcEndDateTime) > 0){
					//select gcEndTime
					getDomain().setStartDateTime(gcEndDateTime);					
				} else{
					//select hatchEndTime
					getDomain().setStartDateTime(hatchEndDateTime);
					gcSchedule.setLastAllocationDateTime(getDomain().getStartDateTime());
				}
				// Re-points the crane cursor to the window holding the chosen start and sets the
				// clock to it, whichever time was picked.
				gcSchedule.setLatAllocatedGCJobIndex_dateTime_fromDateTime(getDomain().getStartDateTime());	
				
				// Windows only constrain the queue when it starts before the current window ends;
				// otherwise later bookings just add time.
				if(CDrawSize.gapTwoDateTimes(getDomain().getStartDateTime(), gcSchedule.getLastAllocatedGCJob().getEndDateTime()) > 0){
					isEnabledGCJob = true;
				}else{
					//time assigned for waiting is already finished
					isEnabledGCJob = false;					
				}
			}catch(Exception e){
				log.error("assignGC error \ufffd\u02b1\ufffd \ufffd\u00f0\ufffd \ufffd\ufffd\ufffd\ufffd: "+e);
			}
				
			 
			
			try{
				//  wating Time				
				int gapTimeUntilendDateTimeOfGCJob = CDrawSize.gapTwoDateTimes(getDomain().getStartDateTime(), gcSchedule.getLastAllocatedGCJob().getEndDateTime());
				
				// If the waiting time fits before the window ends, it is booked in place.
				// Otherwise it spills into the next window: with 600 to the window end, waiting
				// 1800 and a break of 600, it books 600 + 600, moves to the next window, restarts
				// the clock there and adds the remaining 1800 - 600 - 600 = 600, giving totalTime
				// 1800.
				if( getWaitingTime() <= gapTimeUntilendDateTimeOfGCJob){					
					totalTime = getWaitingTime();
					gcSchedule.setLastAllocationDateTime(getDomain().getStartDateTime());
					gcSchedule.plusAllocationTime(getWaitingTime());	
				} else {
					
					if(gcSchedule.iterator().hasNext()){	
						totalTime = gapTimeUntilendDateTimeOfGCJob;
						int breakTime = gcSchedule.getNextBreakTime(gcSchedule.getLastAllocatedGCJobIndex());
						totalTime += breakTime;
						gcSchedule.iterator().next();							
						gcSchedule.setLastAllocationDateTime(gcSchedule.getLastAllocatedGCJob().getStartDateTime());
						
						if( (getWaitingTime() - gapTimeUntilendDateTimeOfGCJob - breakTime) > 0){
							totalTime += getWaitingTime() - gapTimeUntilendDateTimeOfGCJob - breakTime;
							gcSchedule.plusAllocationTime(getWaitingTime()-gapTimeUntilendDateTimeOfGCJob - breakTime);
						}
					} else{
						// With no further window, waiting is booked past the last window and
						// window tracking is off for the running phase.
						isEnabledGCJob = false;
						totalTime = getWaitingTime();
						gcSchedule.setLastAllocationDateTime(getDomain().getStartDateTime());
						gcSchedule.plusAllocationTime(getWaitingTime());
					}				
				}
			}catch(Exception e){
				log.error("assignGC error Queue Waiting: "+e);
			}
			
			
			
			try{
				int runningTime = 0;
				//Running Time
				for(ShipPlanDomain planData : getDomain().getShipPlanList()){
					
					runningTime += planData.getTimeRequired();
					
					if(isEnabledGCJob){
						// A plan that does not fit the time left in the window moves to the next
						// window and pays the break; with no next window, tracking stops and times
						// are simply added.
						if(planData.getTimeRequired() <= gcSchedule.getLeftRunningTime()){
							gcSchedule.plusAllocationTime(planData.getTimeRequired());
						}else{ //move to another gc Job
							if(gcSchedule.iterator().hasNext()){
								int breakTime = gcSchedule.getNextBreakTime(gcSchedule.getLastAllocatedGCJobIndex());
								runningTime += breakTime;
								gcSchedule.iterator().next();
								gcSchedule.plusAllocationTime(breakTime + planData.getTimeRequired());
							} else{
								isEnabledGCJob = false;							
								gcSchedule.plusAllocationTime(planData.getTimeRequired());
							}
						}
					}else{
						gcSchedule.plusAllocationTime(planData.getTimeRequired());
					}
					
					planData.setEstjobDateTime(
							DateTimeUtil.gapDayTime(getDomain().getStartDateTime(), CDrawSize.convertTimehhmmss(totalTime+runningTime, ""), "+"));						
					
				}
				
				// End is the last plan's estimate; an empty plan list throws here, the error is
				// logged, and the queue keeps whatever end it had.
				getDomain().setEndDateTime(getDomain().getShipPlanList().get(getDomain().getShipPlanList().size()-1).getEstjobDateTime());						
				
				// The crane clock continues from this queue's end.
				gcSchedule.setLastAllocationDateTime(getDomain().getEndDateTime());
			}catch(Exception e){
				log.error("assignGC error RunningTime: "+e);
			}
			
		}
		
		/**
		 * afterstop times 60, parsed by CommonUtil.parseInt; for example "5" gives 300.
		 */
		private int getWaitingTime(){
			return CommonUtil.parseInt(getDomain().getAfterstop())*60;					
		}
		
		/**
		 * The first queue on a crane is bounded by the start of the crane's first window, later
		 * ones by the previous crane queue's end.
		 */
		private String getLastGCDateTime(){
			if(indexInGC() == 0)
				return getGCSchedule().getGCJob(0).getStartDateTime();			
			else
				return getFormerGCBrother().getDomain().getEndDateTime();
		}	
		
		/**
		 * No bounds check here: callers ask for a former brother only when the index is above 0,
		 * and for a next brother only when it is below size - 1.
		 */
		private ShipQueue getFormerHatchBrother(){
			return hatchQueue.getQueue(hatchQueue.getQueues().indexOf(this) -1);
		}
		
		private ShipQueue getNextHatchBrother(){
			return hatchQueue.getQueue(hatchQueue.getQueues().indexOf(this) +1);
		}
		
		private ShipQueue getFormerGCBrother(){
			return gcSchedule.getQueue(gcSchedule.getQueues().indexOf(this) -1);
		}
		
		private ShipQueue getNextGCBrother(){
			return gcSchedule.getQueue(gcSchedule.getQueues().indexOf(this) +1);
		}
		
	
	}
	
	
	/**
	 * Selection sort by start time: a queue replaces the current minimum only when
	 * gapTwoDateTimes(minimum start, its start) is negative, and each pass swaps the minimum into
	 * place. Back-links stay valid because the same ShipQueue objects are moved.
	 */
	private HatchQueue sortQueuesInHatch(HatchQueue item){
		ShipQueue min = new ShipQueue();
		
		for (int i = 0; i < item.getQueues().size(); i++){
			int minIndex = i;
			
			min = item.getQueue(i);
			
		    for (int j = i + 1; j < item.getQueues().size(); j++){        
		    	if(CDrawSize.gapTwoDateTimes(min.getDomain().getStartDateTime(), item.getQueue(j).getDomain().getStartDateTime()) < 0){
		    		min = item.getQueue(j);
		    		minIndex = j;
		    	}
		    }
		    
		    item.setQueue(minIndex, item.getQueue(i));
		    item.setQueue(i, min);
		}
		return item;
	}

}
