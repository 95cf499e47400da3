package clt.oasis.server.trdr.model;

/**
 * TdrHead
 */
public class TdrHead extends com.evratia.server.trdr.domain.TrdrBegin {
	/**
	 * Fields with an initializer start as an empty string. Those without one start null unless the
	 * constructor sets them, so callers must handle both "" and null depending on the field.
	 */
	private String arrPilot = ""; 	
	private String depPilot = "";
	private String arrBerth = "";
	private String depUnberth = "";
	private String arrAnchor = "";
	private String depAnchor = "";
	/**
	 * nextEta has no initializer and is not set in the constructor, so it reads null until
	 * setNextEta is called.
	 */
	private String nextEta;
	
	/**
	 * Draft, ballast, Rob and bunker values are kept as text. Nothing in this class parses,
	 * converts or range-checks them.
	 */
	private String arrDraftFwd = ""; 	
	private String arrDraftAft = "";
	private String depDraftFwd = "";
	private String depDraftAft = "";
	
	private String arrBallast = "";	
	private String depBallast = "";
	
	private String arrRobFo = "";		
	private String arrRobDo = "";
	private String arrRobFw = "";	
	private String depRobFo = "";
	private String depRobDo = "";
	private String depRobFw = "";
	
	private String arrBunker = "";	
	private String depBunker = "";		
	
	/**
	 * arrFo, depFo, arrDo and depDo start null, while arrFw and depFw start as "". Code that
	 * concatenates or compares these must allow for the difference.
	 */
	private String arrFo;	
	private String depFo;
	private String arrDo;	
	private String depDo;	
	private String arrFw = ""; 
	private String depFw = "";        
	
	/**
	 * Each arr field has a dep twin; setting one never touches the other.
	 */
	private String arrDwt = "";
	private String depDwt = "";
	private String arrDispl = "";	
	private String depDispl = "";
	private String arrGm = "";
	private String depGm = "";
	private String arrTug = "";
	private String depTug = "";
	
	/**
	 * tmlCommence and tmlComplete are plain text, and no ordering between them is checked.
	 */
	private String tmlCommence = ""; 
	private String tmlComplete = "";        
	
	/**
	 * The tml work, gang and time figures are stored independently. Nothing derives net from gross
	 * and lost time, so callers must keep them consistent.
	 */
	private String tmlGrossWork = "";
	private String tmlNetWork = "";
	private String tmlLostTime = "";
	private String tmlGrossGang = "";
	private String tmlNetGang = "";
	private String tmlLostGang = "";
	private String tmlHandMvs = "";
	private String tmlNet = "";
	/**
	 * tmlGross and gcGross have no initializer here, but the constructor sets them to "", so they
	 * behave like tmlNet and gcNet. Without those constructor lines they would read null.
	 */
	private String tmlGross;
	private String gcNet = "";
	private String gcGross;
	/**
	 * tmlRemark, tmlHatch and tmlCon likewise get "" only from the constructor.
	 */
	private String tmlRemark;
	private String tmlHatch;
	private String tmlCon;
	
	/**
	 * arrDeadWgt and depDeadWgt are separate from arrDwt and depDwt, and unlike them they start
	 * null. Updating one pair leaves the other unchanged.
	 */
	private String arrDeadWgt;
	
	private String depDeadWgt; 
	/**
	 * tmlcd, tdrdate, tdruser, nisdate and canal start null and are never defaulted. tdrdate and
	 * nisdate are held as plain text with no date format enforced.
	 */
	private String tmlcd; 
	private String tdrdate; 
	private String tdruser; 
	private String nisdate;
	private String canal; 

	
	/**
	 * The six Low fields start as "" through the constructor, not through initializers.
	 */
	private String arrLowFo;
	private String arrLowDo;
	private String depLowFo;
	private String depLowDo;
	
	private String lowFo;
	private String lowDo;
	
	/**
	 * Java runs the TrdrBegin constructor and the field initializers before this body. The
	 * assignments here overwrite nothing; they only fill fields declared without an initializer.
	 */
	public TdrHead(){
		tmlGross = "";
		gcGross = "";
		tmlRemark = "";
		tmlHatch = "";
		tmlCon = "";
		
		arrLowFo = "";
		arrLowDo = "";
		depLowFo = "";
		depLowDo = "";
		
		lowFo = "";
		lowDo = "";
	}
	/**
	 * @return the arrPilot
	 */
	public String getArrPilot() {
		return arrPilot;
	}
	/**
	 * @param arrPilot the arrPilot to set
	 */
	public void setArrPilot(String arrPilot) {
		// Setters do not copy, trim or validate; the last value set wins, and null replaces any ""
		// default.
		this.arrPilot = arrPilot;
	}
	/**
	 * @return the depPilot
	 */
	public String getDepPilot() {
		return depPilot;
	}
	/**
	 * @param depPilot the depPilot to set
	 */
	public void setDepPilot(String depPilot) {
		this.depPilot = depPilot;
	}

	/**
	 * @return the arrBerth
	 */
	public String getArrBerth() {
		return arrBerth;
	}
	/**
	 * @param arrBerth the arrBerth to set
	 */
	public void setArrBerth(String arrBerth) {
		this.arrBerth = arrBerth;
	}
	/**
	 * @return the depUnberth
	 */
	public String getDepUnberth() {
		return depUnberth;
	}
	/**
	 * @param depUnberth the depUnberth to set
	 */
	public void setDepUnberth(String depUnberth) {
		this.depUnberth = depUnberth;
	}
	
	/**
	 * @return the arrAnchor
	 */
	public String getArrAnchor() {
		return arrAnchor;
	}
	/**
	 * @param arrAnchor the arrAnchor to set
	 */
	public void setArrAnchor(String arrAnchor) {
		this.arrAnchor = arrAnchor;
	}
	/**
	 * @return the depAnchor
	 */
	public String getDepAnchor() {
		return depAnchor;
	}
	/**
	 * @param depAnchor the depAnchor to set
	 */
	public void setDepAnchor(String depAnchor) {
		this.depAnchor = depAnchor;
	}
	
	/**
	 * @return the nextEta
	 */
	public String getNextEta() {
		return nextEta;
	}
	/**
	 * @param nextEta the nextEta to set
	 */
	public void setNextEta(String nextEta) {
		this.nextEta = nextEta;
	}
	
	
	/**
	 * @return the arrDraftFwd
	 */
	public String getArrDraftFwd() {
		return arrDraftFwd;
	}
	/**
	 * @param arrDraftFwd the arrDraftFwd to set
	 */
	public void setArrDraftFwd(String arrDraftFwd) {
		this.arrDraftFwd = arrDraftFwd;
	}
	/**
	 * @return the arrDraftAft
	 */
	public String getArrDraftAft() {
		return arrDraftAft;
	}
	/**
	 * @param arrDraftAft the arrDraftAft to set
	 */
	public void setArrDraftAft(String arrDraftAft) {
		this.arrDraftAft = arrDraftAft;
	}
	/**
	 * @return the depDraftFwd
	 */
	public String getDepDraftFwd() {
		return depDraftFwd;
	}
	/**
	 * @param depDraftFwd the depDraftFwd to set
	 */
	public void setDepDraftFwd(String depDraftFwd) {
		this.depDraftFwd = depDraftFwd;
	}
	/**
	 * @return the depDraftAft
	 */
	public String getDepDraftAft() {
		return depDraftAft;
	}
	/**
	 * @param depDraftAft the depDraftAft to set
	 */
	public void setDepDraftAft(String depDraftAft) {
		this.depDraftAft = depDraftAft;
	}

	
	/**
	 * @return the arrBallast
	 */
	public String getArrBallast() {
		return arrBallast;
	}
	/**
	 * @param arrBallast the arrBallast to set
	 */
	public void setArrBallast(String arrBallast) {
		this.arrBallast = arrBallast;
	}
	
	/**
	 * @return the depBallast
	 */
	public String getDepBallast() {
		return depBallast;
	}
	/**
	 * @param depBallast the depBallast to set
	 */
	public void setDepBallast(String depBallast) {
		this.depBallast = depBallast;
	}

	/**
	 * @return the arrRobFo
	 */
	public String getArrRobFo() {
		return arrRobFo;
	}
	/**
	 * @param arrRobFo the arrRobFo to set
	 */
	public void setArrRobFo(String arrRobFo) {
		this.arrRobFo = arrRobFo;
	}
	/**
	 * @return the arrRobDo
	 */
	public String getArrRobDo() {
		return arrRobDo;
	}
	/**
	 * @param arrRobDo the arrRobDo to set
	 */
	public void setArrRobDo(String arrRobDo) {
		this.arrRobDo = arrRobDo;
	}
	/**
	 * @return the arrRobFw
	 */
	public String getArrRobFw() {
		return arrRobFw;
	}
	/**
	 * @param arrRobFw the arrRobFw to set
	 */
	public void setArrRobFw(String arrRobFw) {
		this.arrRobFw = arrRobFw;
	}
	/**
	 * @return the depRobFo
	 */
	public String getDepRobFo() {
		return depRobFo;
	}
	/**
	 * @param depRobFo the depRobFo to set
	 */
	public void setDepRobFo(String depRobFo) {
		this.depRobFo = depRobFo;
	}
	/**
	 * @return the depRobDo
	 */
	public String getDepRobDo() {
		return depRobDo;
	}
	/**
	 * @param depRobDo the depRobDo to set
	 */
	public void setDepRobDo(String depRobDo) {
		this.depRobDo = depRobDo;
	}
	/**
	 * @return the depRobFw
	 */
	public String getDepRobFw() {
		return depRobFw;
	}
	/**
	 * @param depRobFw the depRobFw to set
	 */
	public void setDepRobFw(String depRobFw) {
		this.depRobFw = depRobFw;
	}
	/**
	 * @return the arrBunker
	 */
	public String getArrBunker() {
		return arrBunker;
	}
	/**
	 * @param arrBunker the arrBunker to set
	 */
	public void setArrBunker(String arrBunker) {
		this.arrBunker = arrBunker;
	}
	/**
	 * @return the depBunker
	 */
	public String getDepBunker() {
		return depBunker;
	}
	/**
	 * @param depBunker the depBunker to set
	 */
	public void setDepBunker(String depBunker) {
		this.depBunker = depBunker;
	}
	
	
	/**
	 * @return the arrFo
	 */
	public String getArrFo() {
		return arrFo;
	}
	/**
	 * @param arrFo the arrFo to set
	 */
	public void setArrFo(String arrFo) {
		this.arrFo = arrFo;
	}
	/**
	 * @return the depFo
	 */
	public String getDepFo() {
		return depFo;
	}
	/**
	 * @param depFo the depFo to set
	 */
	public void setDepFo(String depFo) {
		this.depFo = depFo;
	}
	/**
	 * @return the arrDo
	 */
	public String getArrDo() {
		return arrDo;
	}
	/**
	 * @param arrDo the arrDo to set
	 */
	public void setArrDo(String arrDo) {
		this.arrDo = arrDo;
	}
	/**
	 * @return the depDo
	 */
	public String getDepDo() {
		return depDo;
	}
	/**
	 * @param depDo the depDo to set
	 */
	public void setDepDo(String depDo) {
		this.depDo = depDo;
	}
	/**
	 * @return the arrFw
	 */
	public String getArrFw() {
		return arrFw;
	}
	/**
	 * @param arrFw the arrFw to set
	 */
	public void setArrFw(String arrFw) {
		this.arrFw = arrFw;
	}
	/**
	 * @return the depFw
	 */
	public String getDepFw() {
		return depFw;
	}
	/**
	 * @param depFw the depFw to set
	 */
	public void setDepFw(String depFw) {
		this.depFw = depFw;
	}
	/**
	 * @return the arrDwt
	 */
	public String getArrDwt() {
		return arrDwt;
	}
	/**
	 * @param arrDwt the arrDwt to set
	 */
	public void setArrDwt(String arrDwt) {
		this.arrDwt = arrDwt;
	}
	/**
	 * @return the depDwt
	 */
	public String getDepDwt() {
		return depDwt;
	}
	/**
	 * @param depDwt the depDwt to set
	 */
	public void setDepDwt(String depDwt) {
		this.depDwt = depDwt;
	}
	/**
	 * @return the arrDispl
	 */
	public String getArrDispl() {
		return arrDispl;
	}
	/**
	 * @param arrDispl the arrDispl to set
	 */
	public void setArrDispl(String arrDispl) {
		this.arrDispl = arrDispl;
	}
	/**
	 * @return the depDispl
	 */
	public String getDepDispl() {
		return depDispl;
	}
	/**
	 * @param depDispl the depDispl to set
	 */
	public void setDepDispl(String depDispl) {
		this.depDispl = depDispl;
	}
	/**
	 * @return the arrGm
	 */
	public String getArrGm() {
		return arrGm;
	}
	/**
	 * @param arrGm the arrGm to set
	 */
	public void setArrGm(String arrGm) {
		this.arrGm = arrGm;
	}
	/**
	 * @return the depGm
	 */
	public String getDepGm() {
		return depGm;
	}
	/**
	 * @param depGm the depGm to set
	 */
	public void setDepGm(String depGm) {
		this.depGm = depGm;
	}
	/**
	 * @return the arrTug
	 */
	public String getArrTug() {
		return arrTug;
	}
	/**
	 * @param arrTug the arrTug to set
	 */
	public void setArrTug(String arrTug) {
		this.arrTug = arrTug;
	}
	/**
	 * @return the depTug
	 */
	public String getDepTug() {
		return depTug;
	}
	/**
	 * @param depTug the depTug to set
	 */
	public void setDepTug(String depTug) {
		this.depTug = depTug;
	}
	/**
	 * @return the tmlCommence
	 */
	public String getTmlCommence() {
		return tmlCommence;
	}
	/**
	 * @param tmlCommence the tmlCommence to set
	 */
	public void setTmlCommence(String tmlCommence) {
		this.tmlCommence = tmlCommence;
	}
	/**
	 * @return the tmlComplete
	 */
	public String getTmlComplete() {
		return tmlComplete;
	}
	/**
	 * @param tmlComplete the tmlComplete to set
	 */
	public void setTmlComplete(String tmlComplete) {
		this.tmlComplete = tmlComplete;
	}
	/**
	 * @return the tmlGrossWork
	 */
	public String getTmlGrossWork() {
		return tmlGrossWork;
	}
	/**
	 * @param tmlGrossWork the tmlGrossWork to set
	 */
	public void setTmlGrossWork(String tmlGrossWork) {
		this.tmlGrossWork = tmlGrossWork;
	}
	/**
	 * @return the tmlNetWork
	 */
	public String getTmlNetWork() {
		return tmlNetWork;
	}
	/**
	 * @param tmlNetWork the tmlNetWork to set
	 */
	public void setTmlNetWork(String tmlNetWork) {
		this.tmlNetWork = tmlNetWork;
	}
	/**
	 * @return the tmlLostTime
	 */
	public String getTmlLostTime() {
		return tmlLostTime;
	}
	/**
	 * @param tmlLostTime the tmlLostTime to set
	 */
	public void setTmlLostTime(String tmlLostTime) {
		this.tmlLostTime = tmlLostTime;
	}
	/**
	 * @return the tmlGrossGang
	 */
	public String getTmlGrossGang() {
		return tmlGrossGang;
	}
	/**
	 * @param tmlGrossGang the tmlGrossGang to set
	 */
	public void setTmlGrossGang(String tmlGrossGang) {
		this.tmlGrossGang = tmlGrossGang;
	}
	/**
	 * @return the tmlNetGang
	 */
	public String getTmlNetGang() {
		return tmlNetGang;
	}
	/**
	 * @param tmlNetGang the tmlNetGang to set
	 */
	public void setTmlNetGang(String tmlNetGang) {
		this.tmlNetGang = tmlNetGang;
	}
	/**
	 * @return the tmlLostGang
	 */
	public String getTmlLostGang() {
		return tmlLostGang;
	}
	/**
	 * @param tmlLostGang the tmlLostGang to set
	 */
	public void setTmlLostGang(String tmlLostGang) {
		this.tmlLostGang = tmlLostGang;
	}
	/**
	 * @return the tmlHandMvs
	 */
	public String getTmlHandMvs() {
		return tmlHandMvs;
	}
	/**
	 * @param tmlHandMvs the tmlHandMvs to set
	 */
	public void setTmlHandMvs(String tmlHandMvs) {
		this.tmlHandMvs = tmlHandMvs;
	}
	/**
	 * @return the tmlNet
	 */
	public String getTmlNet() {
		return tmlNet;
	}
	/**
	 * @param tmlNet the tmlNet to set
	 */
	public void setTmlNet(String tmlNet) {
		this.tmlNet = tmlNet;
	}
	/**
	 * @return the tmlGross
	 */
	public String getTmlGross() {
		return tmlGross;
	}
	/**
	 * @param tmlGross the tmlGross to set
	 */
	public void setTmlGross(String tmlGross) {
		this.tmlGross = tmlGross;
	}
	/**
	 * @return the gcNet
	 */
	public String getGcNet() {
		return gcNet;
	}
	/**
	 * @param gcNet the gcNet to set
	 */
	public void setGcNet(String gcNet) {
		this.gcNet = gcNet;
	}
	/**
	 * @return the gcGross
	 */
	public String getGcGross() {
		return gcGross;
	}
	/**
	 * @param gcGross the gcGross to set
	 */
	public void setGcGross(String gcGross) {
		this.gcGross = gcGross;
	}
	/**
	 * @return the tmlRemark
	 */
	public String getTmlRemark() {
		return tmlRemark;
	}
	/**
	 * @param tmlRemark the tmlRemark to set
	 */
	public void setTmlRemark(String tmlRemark) {
		this.tmlRemark = tmlRemark;
	}
	/**
	 * @return the tmlHatch
	 */
	public String getTmlHatch() {
		return tmlHatch;
	}
	/**
	 * @param tmlHatch the tmlHatch to set
	 */
	public void setTmlHatch(String tmlHatch) {
		this.tmlHatch = tmlHatch;
	}
	/**
	 * @return the tmlCon
	 */
	public String getTmlCon() {
		return tmlCon;
	}
	/**
	 * @param tmlCon the tmlCon to set
	 */
	public void setTmlCon(String tmlCon) {
		this.tmlCon = tmlCon;
	}
	
	/**
	 * @return the arrDeadWgt
	 */
	public String getArrDeadWgt() {
		return arrDeadWgt;
	}
	/**
	 * @param arrDeadWgt the arrDeadWgt to set
	 */
	public void setArrDeadWgt(String arrDeadWgt) {
		this.arrDeadWgt = arrDeadWgt;
	}
	
	/**
	 * @return the depDeadWgt
	 */
	public String getDepDeadWgt() {
		return depDeadWgt;
	}
	/**
	 * @param depDeadWgt the depDeadWgt to set
	 */
	public void setDepDeadWgt(String depDeadWgt) {
		this.depDeadWgt = depDeadWgt;
	}
	
	/**
	 * @return the tmlcd
	 */
	public String getTmlcd() {
		return tmlcd;
	}
	/**
	 * @param tmlcd the tmlcd to set
	 */
	public void setTmlcd(String tmlcd) {
		this.tmlcd = tmlcd;
	}
	
	/**
	 * @return the tdrdate
	 */
	public String getTdrdate() {
		return tdrdate;
	}
	/**
	 * @param tdrdate the tdrdate to set
	 */
	public void setTdrdate(String tdrdate) {
		this.tdrdate = tdrdate;
	}
	
	/**
	 * @return the tdruser
	 */
	public String getTdruser() {
		return tdruser;
	}
	/**
	 * @param tdruser the tdruser to set
	 */
	public void setTdruser(String tdruser) {
		this.tdruser = tdruser;
	}
	
	/**
	 * @return the nisdate
	 */
	public String getNisdate() {
		return nisdate;
	}
	/**
	 * @param nisdate the nisdate to set
	 */
	public void setNisdate(String nisdate) {
		this.nisdate = nisdate;
	}
	
	/**
	 * @return the canal
	 */
	public String getCanal() {
		return canal;
	}
	/**
	 * @param canal the canal to set
	 */
	public void setCanal(String canal) {
		this.canal = canal;
	}
	
	/**
	 * The Low accessors store and return the value unchanged, like every other accessor here.
	 */
	public String getArrLowFo() {
		return arrLowFo;
	}
	public void setArrLowFo(String arrLowFo) {
		this.arrLowFo = arrLowFo;
	}
	public String getArrLowDo() {
		return arrLowDo;
	}
	public void setArrLowDo(String arrLowDo) {
		this.arrLowDo = arrLowDo;
	}
	public String getDepLowFo() {
		return depLowFo;
	}
	public void setDepLowFo(String depLowFo) {
		this.depLowFo = depLowFo;
	}
	public String getDepLowDo() {
		return depLowDo;
	}
	public void setDepLowDo(String depLowDo) {
		this.depLowDo = depLowDo;
	}
	public String getLowFo() {
		return lowFo;
	}
	public void setLowFo(String lowFo) {
		this.lowFo = lowFo;
	}
	public String getLowDo() {
		return lowDo;
	}
	public void setLowDo(String lowDo) {
		this.lowDo = lowDo;
	}
	
}
