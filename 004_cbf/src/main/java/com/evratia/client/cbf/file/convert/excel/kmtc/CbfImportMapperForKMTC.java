/*
 * Writes one parsed cargo-booking set to the database for this carrier variant, reusing the
 * inherited import steps but replacing two of them. insertToDatabase runs the steps in a fixed
 * order, and the two overrides change the inherited specialList, generalList and emptyList in
 * place before the insert steps read them. correctGeneralQtyForEmpty moves the counts of empty
 * special entries out of matching general rows and into the emptyList row at the same index.
 * checkPrimaryKeyConstraint folds special entries that share a key into one, so each key is
 * inserted once.
 */
package com.evratia.client.cbf.file.convert.excel.kmtc;

import com.evratia.client.cbf.file.convert.excel.db.CbfImportMapper;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialAwkInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialDgInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialHiInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialRfInformation;

import java.util.ArrayList;

public class CbfImportMapperForKMTC extends CbfImportMapper
{
	public CbfImportMapperForKMTC(ArrayList<CbfGeneralInformation> generalList,
			ArrayList<CbfSpecialInformation> specialList, String voyageDescription) {
		super(generalList, specialList, voyageDescription);
	}
	@Override
	public boolean insertToDatabase()
	{		
		// If voyage creation fails, the method returns false at once and no insert step runs.
		boolean result = false;
		result = this.createVoyageInformation();
				
		if(!result)
			return result;
	
		this.setProgressMessage("Insert CBF Information...", 10);
		this.insertBookingInformation();

		this.setProgressMessage("Calculate empty container qty...", 20);
		// This must run before insertGeneralInformation because it lowers general counts; if any
		// error has been recorded in errorList by this point, the method returns false before
		// general or special rows are written.
		this.correctGeneralQtyForEmpty();
		if(errorList.size() > 0)
			return false;
		
		this.setProgressMessage("Insert general cargo information...", 30);
		this.insertGeneralInformation();		

		this.setProgressMessage("Checking special cargo constraint...", 70);
		// Merging must happen before insertSpecialInformation so that each key reaches the insert
		// only once.
		this.checkPrimaryKeyConstraint();
		
		this.setProgressMessage("Insert special cargo information...", 80);
		this.insertSpecialInformation();		

		this.setProgressMessage("Insert work completed...", 100);
		return true;
	}
	
	@Override
	protected void checkPrimaryKeyConstraint() 
	{
		int size = this.specialList.size();
		// The loop walks from last to first, so removing entry i leaves the indices of entries not
		// yet visited unchanged. Each later entry merges into its nearest earlier match, so totals
		// cascade to the first occurrence: equal entries at 0, 1 and 2 with counts 1, 2 and 3 give
		// 5 at index 1, then 6 at index 0.
		for(int i=size-1;i>=0;i--)	{
			CbfSpecialInformation cbfInfo = this.specialList.get(i);
			// Each key field of the later entry is compared with equals, so pod, operator,
			// tpszCode and weightGroup must be non-null there; weightGroup has no default value.
			String pod = cbfInfo.getPod();
			String opr = cbfInfo.getOperator();
			String tpsz = cbfInfo.getTpszCode();
			String wg = cbfInfo.getWeightGroup();
			for(int j=i-1;j>=0;j--) {
				CbfSpecialInformation cbfInfo1 = this.specialList.get(j);
				// The later entry is only compared with an earlier entry that is an instance of
				// its own class, and the casts below rely on this.
				if(cbfInfo.getClass().isInstance(cbfInfo1))	{
					String pod1 = cbfInfo1.getPod();
					String opr1 = cbfInfo1.getOperator();
					String tpsz1 = cbfInfo1.getTpszCode();
					String wg1 = cbfInfo1.getWeightGroup();
					boolean isFound = false;
					if(cbfInfo instanceof CbfSpecialDgInformation)	{			
						// Dangerous-goods entries also need an equal IMO class, UN number and
						// remark, so their remarks already match when they are merged.
						isFound = pod.equals(pod1) && opr.equals(opr1) && tpsz.equals(tpsz1) && wg.equals(wg1);
						String imo = ((CbfSpecialDgInformation)cbfInfo).getImoClass();
						String unno = ((CbfSpecialDgInformation)cbfInfo).getUnNumber();
						String coloaded = ((CbfSpecialDgInformation)cbfInfo).getRemark();
						
						String imo1 = ((CbfSpecialDgInformation)cbfInfo1).getImoClass();
						String unno1 = ((CbfSpecialDgInformation)cbfInfo1).getUnNumber();
						String coloaded1 = ((CbfSpecialDgInformation)cbfInfo1).getRemark();					
						
						isFound = isFound && imo.equals(imo1) && unno.equals(unno1) & coloaded.equals(coloaded1);					
					}
					else if(cbfInfo instanceof CbfSpecialAwkInformation)	{
						isFound = pod.equals(pod1) && opr.equals(opr1) && tpsz.equals(tpsz1) && wg.equals(wg1);
						String aol = ((CbfSpecialAwkInformation)cbfInfo).getAfterOverLength();
						String fol = ((CbfSpecialAwkInformation)cbfInfo).getFowardOverLength();
						String oh = ((CbfSpecialAwkInformation)cbfInfo).getOverHeight();
						String pol = ((CbfSpecialAwkInformation)cbfInfo).getPortOverLength();
						String sol = ((CbfSpecialAwkInformation)cbfInfo).getStbdOverLength();
						
						String aol1 = ((CbfSpecialAwkInformation)cbfInfo1).getAfterOverLength();
						String fol1 = ((CbfSpecialAwkInformation)cbfInfo1).getFowardOverLength();
						String oh1 = ((CbfSpecialAwkInformation)cbfInfo1).getOverHeight();
						String pol1 = ((CbfSpecialAwkInformation)cbfInfo1).getPortOverLength();
						String sol1 = ((CbfSpecialAwkInformation)cbfInfo1).getStbdOverLength();						
						
						isFound = isFound && aol.equals(aol1) && fol.equals(fol1);
						isFound = isFound && oh.equals(oh1) && pol.equals(pol1);
						isFound = isFound && sol.equals(sol1);
					}
					else if(cbfInfo instanceof CbfSpecialHiInformation)	{
						isFound = pod.equals(pod1) && opr.equals(opr1) && tpsz.equals(tpsz1) && wg.equals(wg1);
						String hi = ((CbfSpecialHiInformation)cbfInfo).getHandlingInstruction();		
						String hi1 = ((CbfSpecialHiInformation)cbfInfo1).getHandlingInstruction();
						
						isFound = isFound && hi.equals(hi1);
					}		
					else if(cbfInfo instanceof CbfSpecialRfInformation)	{
						isFound = pod.equals(pod1) && opr.equals(opr1) && tpsz.equals(tpsz1) && wg.equals(wg1);
						String temperature = ((CbfSpecialRfInformation)cbfInfo).getTemperature();	
						String remark = ((CbfSpecialRfInformation)cbfInfo).getRemark();
						
						String temperature1 = ((CbfSpecialRfInformation)cbfInfo1).getTemperature();
						String remark1 = ((CbfSpecialRfInformation)cbfInfo1).getRemark();						
						
						isFound = isFound && temperature.equals(temperature1) && remark.equals(remark1);
					}
					else	{				
						isFound = pod.equals(pod1) && opr.equals(opr1) && tpsz.equals(tpsz1) && wg.equals(wg1);
					}
					
					//same key: add qty, weights and remark into the earlier entry and remove this one
					if(isFound)	{
						int count = cbfInfo.getCargoCount();
						int count1 = cbfInfo1.getCargoCount();						
						cbfInfo1.setCargoCount(count+count1);
						
						float weight = cbfInfo.getContainer20Weight();
						float weight1 = cbfInfo1.getContainer20Weight();
						cbfInfo1.setContainer20Weight(weight+weight1);
						
						weight = cbfInfo.getContainer40Weight();
						weight1 = cbfInfo1.getContainer40Weight();
						cbfInfo1.setContainer40Weight(weight+weight1);
						
						weight = cbfInfo.getContainer45Weight();
						weight1 = cbfInfo1.getContainer45Weight();
						cbfInfo1.setContainer45Weight(weight+weight1);
						
						weight = cbfInfo.getContainerHCWeight();
						weight1 = cbfInfo1.getContainerHCWeight();
						cbfInfo1.setContainerHCWeight(weight+weight1);
						
						String remark =  cbfInfo.getRemark();
						String remark1 = cbfInfo1.getRemark();
						
						// An empty earlier remark, or a DG or RF entry, keeps the later remark;
						// otherwise the two join as "earlier, later". For example, earlier "A" and
						// later "" give "A, ", which trims to "A,", and the trailing comma is then
						// cut to leave "A".
						String newRemark = "".equals(remark1) || cbfInfo instanceof CbfSpecialDgInformation
							|| cbfInfo instanceof CbfSpecialRfInformation ? remark :
							remark1+", "+remark;
						newRemark = newRemark.trim();
						// This guard keeps substring from running on an empty string.
						if(!"".equals(newRemark))	{
							if(",".equals(newRemark.substring(newRemark.length()-1)))
								newRemark = newRemark.substring(0,newRemark.length()-1);
						}
						cbfInfo1.setRemark(newRemark);
						
						this.specialList.remove(i);
						
						break;
					}
				}
			}
		}
	}
	@Override
	protected void correctGeneralQtyForEmpty() 
	{
		// The loop runs in reverse so that removing entry i does not shift the entries still to be
		// checked.
		for(int i=this.specialList.size()-1;i>=0;i--)	{
			if(this.specialList.get(i).isEmpty())	{
				String sPod = this.specialList.get(i).getPod();
				String sOpr = this.specialList.get(i).getOperator();
				// The loop stops at the first general row with the same pod and operator whose
				// size code matches a case. emptyList must be indexed like generalList and be at
				// least as long.
				for(int j=0;j<this.generalList.size();j++)	{
					String gPod = this.generalList.get(j).getPod();
					String gOpr = this.generalList.get(j).getOperator();					
					if(sPod.equals(gPod) && sOpr.equals(gOpr))	{
						int sQty = this.specialList.get(i).getCargoCount();
						// The first character of tpszCode is the type and the rest is the size, so
						// only two-character codes reach a case, and an empty code makes substring
						// throw. For example, "D4" with count 3 turns a general 40-foot count of
						// 10 into 7 and raises the empty row's 0 to 3.
						String size = this.specialList.get(i).getTpszCode().substring(1);
						String type = this.specialList.get(i).getTpszCode().substring(0,1);
						
						// Type N removes the special entry, but the count already read is still
						// moved below.
						if(type.equals("N")) 
						{
							specialList.remove(i);
						}
						if("2".equals(size))	{
							int gQty = this.generalList.get(j).getCountOf20feetCargo();
							this.generalList.get(j).setCountOf20feetCargo(gQty-sQty);	
							int eQty = this.emptyList.get(j).getCountOf20feetCargo();
							this.emptyList.get(j).setCountOf20feetCargo(eQty+sQty);
							break;
						}
						else if("4".equals(size))	{
							int gQty = this.generalList.get(j).getCountOf40feetCargo();
							this.generalList.get(j).setCountOf40feetCargo(gQty-sQty);
							int eQty = this.emptyList.get(j).getCountOf40feetCargo();
							this.emptyList.get(j).setCountOf40feetCargo(eQty+sQty);
							break;
						}
						else if("L".equals(size)||"7".equals(size))	{
							int gQty = this.generalList.get(j).getCountOf45feetCargo();
							this.generalList.get(j).setCountOf45feetCargo(gQty-sQty);
							int eQty = this.emptyList.get(j).getCountOf45feetCargo();
							this.emptyList.get(j).setCountOf45feetCargo(eQty+sQty);
							break;
						}
						else if("H".equals(size)||"5".equals(size)||"3".equals(size))	{
							int gQty = this.generalList.get(j).getCountOfHiCubicCargo();
							this.generalList.get(j).setCountOfHiCubicCargo(gQty-sQty);
							int eQty = this.emptyList.get(j).getCountOfHiCubicCargo();
							this.emptyList.get(j).setCountOfHiCubicCargo(eQty+sQty);
							break;
						}
					}
				}
			}
		}
	}
}
