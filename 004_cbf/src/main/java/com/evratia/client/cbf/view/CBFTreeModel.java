/*
 * Holds one node of a tree whose rows are all text: a parent link, a list of child nodes, two
 * strings for grid background and text colour, and a set of string columns. The constructor sends
 * every stored argument through its setter, so constructing a node and calling the setters one by
 * one leave the same state. The fields are public and also have getters and setters, so writes
 * from either path land in the same field. Nothing here keeps parent and child in step; each side
 * of the link is set separately.
 */
package com.evratia.client.cbf.view;

import java.util.ArrayList;

public class CBFTreeModel {
	/**
	 * Null for a root node. The constructor only records this link; it does not add the new node
	 * to parent.child, so the parent's list has to be filled by the caller.
	 */
	public CBFTreeModel parent;
	/**
	 * Each node gets its own empty list, so adding to one node's children never affects another
	 * node.
	 */
	public ArrayList<CBFTreeModel> child = new ArrayList<CBFTreeModel>(); 
    
	/**
	 * Every string column starts as "", so a field that is never set reads as empty text rather
	 * than null. Passing null to the constructor or a setter stores null and replaces that
	 * default.
	 */
	public String podCd  = "";
	
	public String oprCd  = "";
	
	public String svf2   = "";
	
	public String sve2   = "";
	
	public String svf4    = "";
	
	public String sve4    = "";
	
	public String svfh   = "";
	
	public String sveh   = "";
	
	public String svfl   = "";
	
	public String svel   = "";
	
	public String svsum  = "";
	
	public String sr2    = "";
	
	public String sr4    = "";
	
	public String srh    = "";
	
	public String sdgn2  = "";
	
	public String sdgn4  = "";
	
	public String sdgnh  = "";
	
	public String sdgn5 = "";
	
	public String sdgt2  = "";
	
	public String sdgt4  = "";
	
	public String sako2  = "";
	
	public String sako4  = "";

	public String sako5  = "";
	
	public String saks4 = "";	
	
	public String sakf2  = "";
	
	public String sakf4  = "";
	
	public String sakfh  = "";
	
	public String saka2  = "";
	
	public String saka4  = "";
	
	public String sbb = "";
	
	public String sbn = "";
	
	public String sdm = "";
	
	public String shg = "";
	
	public String shi = "";
	
	/* 그리드 백그라운드, 텍스트 색상제어 */
	public String BgColrCtnt = "";
	/**
	 * Both colour values are kept exactly as given; nothing in this class parses or checks them.
	 */
	public String FrgrndColrCtnt = "";
	
	// sdgn5, sako5, saks4 and sakfh are accepted but not stored here; use their setters
	public CBFTreeModel( 
			  String BgColrCtnt    
    , 	      String FrgrndColrCtnt  	
   	,		  String podCd    	
	,		  String oprCd  	
	,         String svf2   		
	,		  String sve2   
	,         String svf4    		
	,		  String sve4
	,         String svfh   	
	,         String sveh 
	,         String svfl  	
	,         String svel
	,         String svsum	
	,         String sr2	
	,         String sr4    	
	,         String srh	
	,         String sdgn2  	
	,         String sdgn4 	
	,         String sdgnh	
	,         String sdgn5	
	,         String sdgt2 	
	,         String sdgt4	
	,         String sako2	
	,         String sako4	
	,         String sako5  	
	,         String saks4 
	,         String sakf2 	
	,         String sakf4	
	,         String sakfh	
	,         String saka2	
	,         String saka4 
	,         String sbb	
	,         String sbn	
	,         String sdm	
	,         String shg	
	,         String shi			
	,         CBFTreeModel parent   		
	){
			// Colours are set first and the parent link is set before the data columns. The order
			// has no effect on the result because each setter writes only its own field.
			setBgColrCtnt( BgColrCtnt  );
			setFrgrndColrCtnt( FrgrndColrCtnt ); 
			setParent( parent);
			setPodCd( podCd);
			setOprCd( oprCd);
			setSvf2( svf2);
			setSve2( sve2);
			setSvf4( svf4);
			setSve4( sve4);
			setSvfh( svfh);
			setSveh( sveh);
			setSvfl( svfl);
			setSvel( svel);
			setSvsum( svsum);
			setSr2( sr2);
			setSr4(sr4);
			setSrh(srh);
			setSdgn2( sdgn2);
			setSdgn4( sdgn4);
			setSdgnh( sdgnh);
			
			// sdgn5, sako5, saks4 and sakfh are skipped here, so after construction they still
			// hold "" whatever was passed. For example, an argument "3" for sdgn5 leaves
			// getSdgn5() returning "" until setSdgn5("3") is called.
			setSdgt2( sdgt2);
			setSdgt4( sdgt4);
			setSako2( sako2);
			setSako4( sako4);
			setSakf2(sakf2);
			setSakf4(sakf4);
			setSaka2(saka2);
			setSaka4( saka4);
			setSbb( sbb);
			setSbn( sbn);
			setSdm( sdm);

			setShg( shg);
			setShi(shi);					
	}
	
	//getter & setter 
	public CBFTreeModel getParent() {
		return parent;
	}
	public void setParent(CBFTreeModel parent) {
		// Replaces only this node's reference. The old parent's child list still contains this
		// node unless it is removed there.
		this.parent = parent;
	}
	
	
	/**
	 * The accessors below read and write the public fields directly, with no trimming or
	 * validation, so a getter returns exactly what was last stored, including null.
	 */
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
	public ArrayList<CBFTreeModel> getChild() {
		// Returns the live list, not a copy, so adding to or removing from it changes this node's
		// children directly.
		return child;
	}
	public void setChild(ArrayList<CBFTreeModel> child) {
		// Swaps in the given list object. Nodes in the previous list keep their parent reference
		// to this node.
		this.child = child;
	}

	
	
///////////////////////////////////////////////////////////////////////////////////
	public String getBgColrCtnt() {
		return BgColrCtnt;
	}
	public void setBgColrCtnt(String BgColrCtnt) {
		this.BgColrCtnt = BgColrCtnt;
	}
	public String getFrgrndColrCtnt() {
		return FrgrndColrCtnt;
	}
	public void setFrgrndColrCtnt(String FrgrndColrCtnt) {
		this.FrgrndColrCtnt = FrgrndColrCtnt;
	}
	public String getSdgn5() {
		return sdgn5;
	}
	/**
	 * Together with the three setters after it, this is the only method path that fills the four
	 * columns the constructor leaves at "".
	 */
	public void setSdgn5(String sdgn5) {
		this.sdgn5 = sdgn5;
	}
	public String getSako5() {
		return sako5;
	}
	public void setSako5(String sako5) {
		this.sako5 = sako5;
	}
	public String getSaks4() {
		return saks4;
	}
	public void setSaks4(String saks4) {
		this.saks4 = saks4;
	}
	public String getSakfh() {
		return sakfh;
	}
	public void setSakfh(String sakfh) {
		this.sakfh = sakfh;
	}
	public String getSr4() {
		return sr4;
	}
	public void setSr4(String sr4) {
		this.sr4 = sr4;
	}
}
