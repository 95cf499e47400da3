/*
 * Represents one node of a CBF summary tree, holding display colours, port and operator codes, a
 * string per container category and a running int counter per category. Nodes are linked through a
 * parent reference and a mutable child list. addLoadQty adds or subtracts one container's quantity
 * into the counters chosen by its size, full/empty flag, cargo type and container type. The string
 * fields are only set through the constructors and setters, while the int counters change only
 * through addLoadQty or their setters.
 */
package com.evratia.client.cbf.ui.sum;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

/**
 * Tree Model Class  CBFSummary Tree Node 마다 있어야 하는 Field
 */

public class CBFSummaryTreeModel {
	
	/**
	 * Builds a bare node with no parent and an empty child list; every category string stays ""
	 * and every counter starts at 0.
	 */
	public CBFSummaryTreeModel (String BgColrCtnt, String FrgrndColrCtnt,String podCd, String oprCd) { 
		this.BgColrCtnt = BgColrCtnt;
		this.FrgrndColrCtnt = FrgrndColrCtnt;
		this.podCd = podCd;
		this.oprCd= oprCd;
		
	}
	/**
	 * Builds a node with all category strings filled in and a parent reference; sako5 and sakf5
	 * are not parameters, so they keep their default "". The parent is only stored, and this node
	 * is not added to parent.child here, so adding it to that list is left to the caller.
	 */
	public CBFSummaryTreeModel (String BgColrCtnt, String FrgrndColrCtnt,
			String podCd, String oprCd ,
			String svf2 ,
			String sve2 ,
			String svf4 ,
			String sve4 ,
			String svfh ,
			String sveh ,
			String svfl ,
			String svel ,
			String svsum ,		
			String sr2 ,
			String sr4 ,
			String srh ,
			String sdgn2 ,
			String sdgn4 ,
			String sdgnh ,
			String sdgn5 ,
			String sdgt2 ,
			String sdgt4 ,
			String sako2 ,
			String sako4 ,
			String sakf2 ,
			String sakf4 ,			
			String saka2 ,
			String saka4 ,
			String saka5 ,
			String sbb ,
			String sbn ,
			String sdm ,
			String shg ,	
			String shi ,				
			CBFSummaryTreeModel parent) { 
		this.BgColrCtnt = BgColrCtnt;
		this.FrgrndColrCtnt = FrgrndColrCtnt;
		// parent may be null for a root node; nothing in this class checks it.
		this.parent = parent;
		this.podCd  =podCd;
		this.oprCd = oprCd;
		this.svf2 =svf2; //20 ft
		this.sve2=sve2; //20 ft
		this.svf4 =svf4;//40 ft
		this.sve4 =sve4;//40 ft
		this.svfh =svfh;//40 hc
		this.sveh =sveh;//40 hc
		this.svfl =svfl;//45 ft
		this.svel =svel;//45 ft
		this.svsum =svsum;


		this.sr2 = sr2;
		this.sr4 = sr4;
		this.srh = srh;
		this.sdgn2 = sdgn2;
		this.sdgn4 = sdgn4;
		this.sdgnh = sdgnh;
		this.sdgn5 = sdgn5;
		this.sdgt2 = sdgt2;
		this.sdgt4 = sdgt4;
		this.sako2 = sako2;
		this.sako4 = sako4;
		this.sakf2 = sakf2;
		this.sakf4 = sakf4;
		this.saka2 = saka2;
		this.saka4 = saka4;	
		this.saka5 = saka5;	
		this.sbb = sbb;
		this.sbn = sbn;
		this.sdm = sdm;
		this.shg = shg;
		// Counters (the p* int fields) are not touched by this constructor and start at 0.
		this.shi = shi;

	}
	/**
	 * Colour strings are held as given; no format is checked here.
	 */
	public String BgColrCtnt = "";  // 배경색
	public String FrgrndColrCtnt = "";// 글자색
	/**
	 * Back link used together with child to walk the tree in both directions.
	 */
	public CBFSummaryTreeModel parent;    // node
	/**
	 * Created empty for each node; getChild hands out this same list, and setChild replaces it.
	 */
	public ArrayList<CBFSummaryTreeModel>child = new ArrayList<CBFSummaryTreeModel>();
	public String podCd= "";  
	public String oprCd= ""; 
	
	/**
	 * Text value for each category, set from outside; addLoadQty never reads or changes these
	 * strings.
	 */
	public String svf2 ="";//20 ft
	public String sve2="";//20 ft
	public String svf4 ="";//40 ft
	public String sve4 ="";//40 ft
	public String svfh ="";//40 hc
	public String sveh ="";//40 hc
	public String svfl =""; //45 ft
 	public String svel =""; //45 ft
	public String svsum =""; // sum


	public String sr2 = "";
	public String sr4 ="";
	public String srh = "";
	public String sdgn2 = "";
	public String sdgn4 = "";
	public String sdgnh = "";
	public String sdgn5 = "";
	public String sdgt2 = "";
	public String sdgt4 = "";
	public String sako2 = "";
	public String sako4 = "";
	public String sako5 = "";
	public String sakf2 = "";
	public String sakf4 = "";
	public String sakf5 = "";
	public String saka2 = "";
	public String saka4 = "";
	public String saka5 = "";	
	public String sbb = "";
	public String sbn = "";
	public String sdm = "";//dummy
	public String shg = "";
	public String shi = "";//high
	
	/**
	 * Running counts per category, changed by signed amounts in addLoadQty; they can go negative
	 * if more is removed than was added.
	 */
	public int pvf2 ;  
	public int pve2 ;
	public int pvf4 ;
	public int pve4 ;
	public int pvfh ;
	public int pveh ;
	public int pvfl ;
 	public int pvel ; 
	public int pvsum ; 

	
	public int pr2;
	public int pr4;
	public int prh;
	public int pdgn2;
	public int pdgn4;
	public int pdgnh;
	public int pdgn5;
	public int pdgt2;
	public int pdgt4;
	public int pako2;
	public int pako4;
	public int pako5;
	public int pakf2;
	public int pakf4;
	public int pakf5;
	public int paka2;
	public int paka4;
	public int paka5;
	public int pbb;
	public int pbn;
	public int phi;			
	
	
	
	/**
	 * Adds qty to the matching counters when bAdd is true and subtracts it otherwise, so a later
	 * call with the same container, qty and bAdd false undoes an earlier add. At most one size
	 * branch runs, then bundle/breakbulk and the hi flag are counted regardless of size. Example:
	 * a full, dangerous 40 ft container with qty 2 and bAdd false gives pvf4 -= 2 and pdgn4 -= 2.
	 */
	public void addLoadQty(VContainer cntr ,  int qty, boolean bAdd) {
		String size = cntr.size;					// 20/40/HC/45
		String fe = cntr.fe;						// F/E
		String cargo = cntr.cargo_type;
		String type = cntr.cntr_type;

		// hi1 and hi2 must not be null, because replace is called on them. Any "//" is removed
		// from each before they are joined, so a value made only of "//" counts as empty in the
		// phi check below.
		String hi = cntr.hi1.replace("//", "") + cntr.hi2.replace("//", "");
		
		int aQty = 0;
		
		// Turning bAdd into a sign lets every branch below use += for both adding and removing.
		if(bAdd)	aQty =  qty;
		else		aQty = -qty;
		
		//20ft, 40ft HC on odd bay
		if(CntrProperty.SIZE_20.equals(size) || (CntrProperty.SIZE_HIGH.equals(size)) && ((Integer.parseInt(cntr.getBay())%2) == 1)){
		
			// Reached for any 20 ft size, or for the HC size only when the bay is odd, because &&
			// binds tighter than ||. For example, an HC box in bay "03" (3 % 2 == 1) is counted in
			// the 20 ft counters, while bay "04" falls through to the HC branch. The bay is parsed
			// only for the HC size, and a non-numeric bay throws NumberFormatException. A fe that
			// is neither F nor E changes no full/empty counter.
			if (CntrProperty.FE_F.equals(fe)) {	// Full
				this.pvf2 += aQty;
			} else if(CntrProperty.FE_E.equals(fe)){	// Empty
				this.pve2 += aQty;
			}
			// Reefer, dangerous and awkward are exclusive for the cargo type, so a container adds
			// to at most one of these counters.
			if(CntrProperty.CARGO_REEFER.equals(cargo)) {
				this.pr2 += aQty;
			}else if(CntrProperty.CARGO_DANGER.equals(cargo)) {
				this.pdgn2 += aQty;
			}else if(CntrProperty.CARGO_AWKWARD.equals(cargo)) {
				// Awkward cargo is split further by container type; any other type adds to none of
				// the three counters.
				if(CntrProperty.CNTR_OPENTOP.equals(type))
					this.pako2 += aQty;
				else if(CntrProperty.CNTR_FLATRACK.equals(type))
					this.pakf2 += aQty;	
				else if(CntrProperty.CNTR_SUPERRACK.equals(type))
					this.paka2 += aQty;	
			}	
			//40ft
		}else if(CntrProperty.SIZE_40.equals(size)) {
			// The 40 ft branch counts full/empty, dangerous and awkward only; a reefer 40 ft
			// container changes no reefer counter here.
			if (CntrProperty.FE_F.equals(fe)) {	// Full
				this.pvf4 += aQty;
			} else if(CntrProperty.FE_E.equals(fe)){	// Empty
				this.pve4 += aQty;
			}
			if(CntrProperty.CARGO_DANGER.equals(cargo)) {
				this.pdgn4 += aQty;
			}else if(CntrProperty.CARGO_AWKWARD.equals(cargo)) {
				if(CntrProperty.CNTR_OPENTOP.equals(type))
					this.pako4 += aQty;
				else if(CntrProperty.CNTR_FLATRACK.equals(type))
					this.pakf4 += aQty;				
				else if(CntrProperty.CNTR_SUPERRACK.equals(type))
					this.paka4 += aQty;	
			}	
			//40ft HC
		}else if(CntrProperty.SIZE_HIGH.equals(size)) {			
			// Reached for HC containers in an even bay, since odd-bay HC was already taken by the
			// first branch.
			if (CntrProperty.FE_F.equals(fe)) {	// Full
				this.pvfh += aQty;
			} else if(CntrProperty.FE_E.equals(fe)){	// Empty
				this.pveh += aQty;
			}	
			// After reefer and dangerous, a flat-rack HC is added to paka5 whatever its cargo
			// type, without checking for awkward cargo.
			if(CntrProperty.CARGO_REEFER.equals(cargo)) {
				this.prh += aQty;
			}else if(CntrProperty.CARGO_DANGER.equals(cargo)) {
				this.pdgnh += aQty;
			}else if(CntrProperty.CNTR_FLATRACK.equals(type))
				this.paka5 += aQty;			
			//45ft
		} else if(CntrProperty.SIZE_45FT.equals(size)) {
			// 45 ft containers only feed the full/empty and dangerous counters.
			if (CntrProperty.FE_F.equals(fe)) {	//Full
				this.pvfl += aQty;
			} else if(CntrProperty.FE_E.equals(fe)){	// Empty
				this.pvel += aQty;
			}
			if(CntrProperty.CARGO_DANGER.equals(cargo)) {
				this.pdgn5 += aQty;
			}	
		}	
	
	
		// Checked outside the size chain, so bundle and breakbulk counts grow even for a size that
		// matched no branch above.
		if(CntrProperty.CARGO_FRBUNDLE.equals(cargo))
			this.pbn += aQty;
		else if(CntrProperty.CARGO_BREAKBULK.equals(cargo))
			this.pbb += aQty;
		
		// phi counts every container whose joined hi text is not null or empty, independent of
		// size and cargo.
		if ( !NullChecker.isNullOrEmpty(hi)) {
			this.phi += aQty;
		}	

	}
	
	
	/**
	 * Plain accessors; the public fields can also be read and written directly, so these add no
	 * checks.
	 */
	public String getBgColrCtnt() {
		return BgColrCtnt;
	}
	public void setBgColrCtnt(String bgColrCtnt) {
		BgColrCtnt = bgColrCtnt;
	}
	public String getFrgrndColrCtnt() {
		return FrgrndColrCtnt;
	}
	public void setFrgrndColrCtnt(String frgrndColrCtnt) {
		FrgrndColrCtnt = frgrndColrCtnt;
	}
	public CBFSummaryTreeModel getParent() {
		return parent;
	}
	/**
	 * Changes only this node's back link; the old and new parents' child lists are left as they
	 * are.
	 */
	public void setParent(CBFSummaryTreeModel parent) {
		this.parent = parent;
	}

	public String getPodCd() {
		return podCd;
	}
	public void setPodCd(String podCd) {
		this.podCd = podCd;
	}
	public String getOprCd() {
		return oprCd;
	}
	public void setOprCd(String oprCd) {
		this.oprCd = oprCd;
	}
	public String getSvf2() {
		return svf2;
	}
	public void setSvf2(String svf2) {
		this.svf2 = svf2;
	}
	public String getSve2() {
		return sve2;
	}
	public void setSve2(String sve2) {
		this.sve2 = sve2;
	}
	public String getSvf4() {
		return svf4;
	}
	public void setSvf4(String svf4) {
		this.svf4 = svf4;
	}
	public String getSve4() {
		return sve4;
	}
	public void setSve4(String sve4) {
		this.sve4 = sve4;
	}
	public String getSvfh() {
		return svfh;
	}
	public void setSvfh(String svfh) {
		this.svfh = svfh;
	}
	public String getSveh() {
		return sveh;
	}
	public void setSveh(String sveh) {
		this.sveh = sveh;
	}
	public String getSvfl() {
		return svfl;
	}
	public void setSvfl(String svfl) {
		this.svfl = svfl;
	}
	public String getSvel() {
		return svel;
	}
	public void setSvel(String svel) {
		this.svel = svel;
	}
	public String getSvsum() {
		return svsum;
	}
	public void setSvsum(String svsum) {
		this.svsum = svsum;
	}
	public String getSr2() {
		return sr2;
	}
	public void setSr2(String sr2) {
		this.sr2 = sr2;
	}

	public String getSrh() {
		return srh;
	}
	public void setSrh(String srh) {
		this.srh = srh;
	}
	public String getSdgn2() {
		return sdgn2;
	}
	public void setSdgn2(String sdgn2) {
		this.sdgn2 = sdgn2;
	}
	public String getSdgn4() {
		return sdgn4;
	}
	public void setSdgn4(String sdgn4) {
		this.sdgn4 = sdgn4;
	}
	public String getSdgnh() {
		return sdgnh;
	}
	public void setSdgnh(String sdgnh) {
		this.sdgnh = sdgnh;
	}
	public String getSdgt2() {
		return sdgt2;
	}
	public void setSdgt2(String sdgt2) {
		this.sdgt2 = sdgt2;
	}
	public String getSdgt4() {
		return sdgt4;
	}
	public void setSdgt4(String sdgt4) {
		this.sdgt4 = sdgt4;
	}
	public String getSako2() {
		return sako2;
	}
	public void setSako2(String sako2) {
		this.sako2 = sako2;
	}
	public String getSako4() {
		return sako4;
	}
	public void setSako4(String sako4) {
		this.sako4 = sako4;
	}
	public String getSakf2() {
		return sakf2;
	}
	public void setSakf2(String sakf2) {
		this.sakf2 = sakf2;
	}
	public String getSakf4() {
		return sakf4;
	}
	public void setSakf4(String sakf4) {
		this.sakf4 = sakf4;
	}
	public String getSaka2() {
		return saka2;
	}
	public void setSaka2(String saka2) {
		this.saka2 = saka2;
	}
	public String getSaka4() {
		return saka4;
	}
	public void setSaka4(String saka4) {
		this.saka4 = saka4;
	}
	public String getSbb() {
		return sbb;
	}
	public void setSbb(String sbb) {
		this.sbb = sbb;
	}
	public String getSbn() {
		return sbn;
	}
	public void setSbn(String sbn) {
		this.sbn = sbn;
	}
	public String getSdm() {
		return sdm;
	}
	public void setSdm(String sdm) {
		this.sdm = sdm;
	}
	public String getShg() {
		return shg;
	}
	public void setShg(String shg) {
		this.shg = shg;
	}
	public String getShi() {
		return shi;
	}
	public void setShi(String shi) {
		this.shi = shi;
	}
	/**
	 * Setting a counter overwrites what addLoadQty has built up so far; later add and remove calls
	 * continue from the new value.
	 */
	public int getPvf2() {
		return pvf2;
	}
	public void setPvf2(int pvf2) {
		this.pvf2 = pvf2;
	}
	public int getPve2() {
		return pve2;
	}
	public void setPve2(int pve2) {
		this.pve2 = pve2;
	}
	public int getPvf4() {
		return pvf4;
	}
	public void setPvf4(int pvf4) {
		this.pvf4 = pvf4;
	}
	public int getPve4() {
		return pve4;
	}
	public void setPve4(int pve4) {
		this.pve4 = pve4;
	}
	public int getPvfh() {
		return pvfh;
	}
	public void setPvfh(int pvfh) {
		this.pvfh = pvfh;
	}
	public int getPveh() {
		return pveh;
	}
	public void setPveh(int pveh) {
		this.pveh = pveh;
	}
	public int getPvfl() {
		return pvfl;
	}
	public void setPvfl(int pvfl) {
		this.pvfl = pvfl;
	}
	public int getPvel() {
		return pvel;
	}
	public void setPvel(int pvel) {
		this.pvel = pvel;
	}
	/**
	 * addLoadQty never changes pvsum, so it holds only what is set here or the default 0.
	 */
	public int getPvsum() {
		return pvsum;
	}
	public void setPvsum(int pvsum) {
		this.pvsum = pvsum;
	}

	public int getPr2() {
		return pr2;
	}
	public void setPr2(int pr2) {
		this.pr2 = pr2;
	}

	public int getPrh() {
		return prh;
	}
	public void setPrh(int prh) {
		this.prh = prh;
	}
	public int getPdgn2() {
		return pdgn2;
	}
	public void setPdgn2(int pdgn2) {
		this.pdgn2 = pdgn2;
	}
	public int getPdgn4() {
		return pdgn4;
	}
	public void setPdgn4(int pdgn4) {
		this.pdgn4 = pdgn4;
	}
	public int getPdgnh() {
		return pdgnh;
	}
	public void setPdgnh(int pdgnh) {
		this.pdgnh = pdgnh;
	}
	public int getPdgt2() {
		return pdgt2;
	}
	public void setPdgt2(int pdgt2) {
		this.pdgt2 = pdgt2;
	}
	public int getPdgt4() {
		return pdgt4;
	}
	public void setPdgt4(int pdgt4) {
		this.pdgt4 = pdgt4;
	}
	public int getPako2() {
		return pako2;
	}
	public void setPako2(int pako2) {
		this.pako2 = pako2;
	}
	public int getPako4() {
		return pako4;
	}
	public void setPako4(int pako4) {
		this.pako4 = pako4;
	}
	public int getPakf2() {
		return pakf2;
	}
	public void setPakf2(int pakf2) {
		this.pakf2 = pakf2;
	}
	public int getPakf4() {
		return pakf4;
	}
	public void setPakf4(int pakf4) {
		this.pakf4 = pakf4;
	}
	public int getPaka2() {
		return paka2;
	}
	public void setPaka2(int paka2) {
		this.paka2 = paka2;
	}
	public int getPaka4() {
		return paka4;
	}
	public void setPaka4(int paka4) {
		this.paka4 = paka4;
	}
	public int getPbn() {
		return pbn;
	}
	public void setPbn(int pbn) {
		this.pbn = pbn;
	}
	public int getPbb() {
		return pbb;
	}
	public void setPbb(int pbb) {
		this.pbb = pbb;
	}
	public int getPhi() {
		return phi;
	}
	public void setPhi(int phi) {
		this.phi = phi;
	}

	/**
	 * Returns the live list, so adding or removing children through it changes this node's tree
	 * directly.
	 */
	public ArrayList<CBFSummaryTreeModel> getChild() {
		return child;
	}
	/**
	 * Replaces the list reference; the parent field of the nodes in it is not updated.
	 */
	public void setChild(ArrayList<CBFSummaryTreeModel> child) {
		this.child = child;
	}
	public String getSdgn5() {
		return sdgn5;
	}
	public void setSdgn5(String sdgn5) {
		this.sdgn5 = sdgn5;
	}

	public String getSako5() {
		return sako5;
	}
	public void setSako5(String sako5) {
		this.sako5 = sako5;
	}
	/**
	 * saka5 is taken by the long constructor, unlike sako5 and sakf5, which can only be set here.
	 */
	public String getSaka5() {
		return saka5;
	}
	public void setSaka5(String saka5) {
		this.saka5 = saka5;
	}
	public int getPdgn5() {
		return pdgn5;
	}
	public void setPdgn5(int pdgn5) {
		this.pdgn5 = pdgn5;
	}
	public int getPako5() {
		return pako5;
	}
	public void setPako5(int pako5) {
		this.pako5 = pako5;
	}

	public String getSakf5() {
		return sakf5;
	}
	public void setSakf5(String sakf5) {
		this.sakf5 = sakf5;
	}
	public int getPakf5() {
		return pakf5;
	}
	public void setPakf5(int pakf5) {
		this.pakf5 = pakf5;
	}

	/**
	 * paka5 is the counter that addLoadQty raises for flat-rack containers of the HC size.
	 */
	public int getPaka5() {
		return paka5;
	}
	public void setPaka5(int paka5) {
		this.paka5 = paka5;
	}
	public String getSr4() {
		return sr4;
	}
	public void setSr4(String sr4) {
		this.sr4 = sr4;
	}
	/**
	 * pr4 is never changed by addLoadQty, so it only reflects values set through this setter.
	 */
	public int getPr4() {
		return pr4;
	}
	public void setPr4(int pr4) {
		this.pr4 = pr4;
	}
	
}
