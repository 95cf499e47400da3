package com.evratia.client.cbf.file.convert.excel.db;

import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;

import java.util.ArrayList;

/**
 * EGL Carrier 양식의 cbf import 데이터를 처리하는데 사용되는 cbfImportMapper class 
 *
 */
public class CbfImportMapperForEGL extends CbfImportMapper {
	/**
	 * 생성자. 상위class CbfImportMapper 내의 생성자와 동일
	 * @param generalList : import 할 general data 가 담긴 array list  
	 * @param specialList : import 할 special data 가 담긴 array list
	 * @param voyageDescription : voyage 정보
	 */
	public CbfImportMapperForEGL(ArrayList<CbfGeneralInformation> generalList, ArrayList<CbfSpecialInformation> specialList, String voyageDescription){
		super(generalList, specialList, voyageDescription);
	}
	
	/**
	 * special list의 empty 항목은 pod, operator가 같은 empty container에 quantity와 weight를 붙여주고 special list에서 지운다.
	 * 나머지 special 항목은 pod, operator, weight group이 같다면 해당 general container에서 quantity와
	 * 평균 무게로 계산한 weight를 빼준다. 뺄 수 없는 항목은 error list에 담는다.
	 */	
	@Override
	protected void correctGeneralQtyForEmpty(){
		/*******************************************************************************
		/* EMPTY QUANTITY 보정 **********************************************************
		********************************************************************************/
		//날아온 special info list중에서 empty에 해당하는 container에 대해서만 우선 처리한다.
		for (int i = specialList.size()-1; i >= 0; i--) {
			// The loop runs from the end because matched entries are removed from specialList.
			// Walking backwards keeps the indices that are still to be visited valid.
			if(specialList.get(i).isEmpty() == true) {
				String sPod = specialList.get(i).getPod();
				String sOpr = specialList.get(i).getOperator();
				for(int j=0;j < generalList.size(); j++){
					String gPod = generalList.get(j).getPod();
					String gOpr = generalList.get(j).getOperator();
					//pod와 operator가 같다면.. 
					if(sPod.equals(gPod) && sOpr.equals(gOpr)){
						//quantity 값을 받아준다.
						int sQty = specialList.get(i).getCargoCount();
						// The size is the code after its first character, so "R4" compares as "4".
						// Codes other than 2, 4, L/7 and H/5 leave the entry in specialList. An
						// empty code throws.
						String size = specialList.get(i).getTpszCode().substring(1);
						if("2".equals(size)){
							
							//해당 special list의 empty 항목을 같은 pod, operator를 가진 quantity에 붙여준다.
							int eQty = emptyList.get(j).getCountOf20feetCargo();
							// emptyList is read with the generalList index j. Both lists must
							// therefore keep the same length and order, and makeEmptyGeneralInfo
							// appends to both in the same step.
							emptyList.get(j).setCountOf20feetCargo(eQty + sQty);
							//무게도 붙여준다.
							float sWeight = specialList.get(i).getContainer20Weight();
							float eWeight = emptyList.get(j).getContainer20Weight();
							emptyList.get(j).setContainer20Weight(eWeight + sWeight);
							
							//special list에서 empty 항목은 지워버린다.
							specialList.remove(i);
												
							// This break is required. After the removal, index i no longer holds
							// this entry, so scanning further general rows would apply a different
							// entry.
							break;
						}
						else if("4".equals(size)){
							//해당 special list의 empty 항목을 같은 pod, operator를 가진 quantity에 붙여준다.
							int eQty = emptyList.get(j).getCountOf40feetCargo();
							emptyList.get(j).setCountOf40feetCargo(eQty + sQty);
							//무게도 붙여준다.
							float sWeight = specialList.get(i).getContainer40Weight();
							float eWeight = emptyList.get(j).getContainer40Weight();
							emptyList.get(j).setContainer40Weight(eWeight + sWeight);
							
							//special list에서 empty 항목은 지워버린다.
							specialList.remove(i);
							
							break;
						}
						else if("L".equals(size) || "7".equals(size)){
							//해당 special list의 empty 항목을 같은 pod, operator를 가진 quantity에 붙여준다.
							int eQty = emptyList.get(j).getCountOf45feetCargo();
							emptyList.get(j).setCountOf45feetCargo(eQty + sQty);
							//무게도 붙여준다.
							float sWeight = specialList.get(i).getContainer45Weight();
							float eWeight = emptyList.get(j).getContainer45Weight();
							emptyList.get(j).setContainer45Weight(eWeight + sWeight);
							
							//special list에서 empty 항목은 지워버린다.
							specialList.remove(i);
							
							break;
						}
						else if("H".equals(size) || "5".equals(size)){
							//해당 special list의 empty 항목을 같은 pod, operator를 가진 quantity에 붙여준다.
							int eQty = emptyList.get(j).getCountOfHiCubicCargo();
							emptyList.get(j).setCountOfHiCubicCargo(eQty + sQty);
							//무게도 붙여준다.
							float sWeight = specialList.get(i).getContainerHCWeight();
							float eWeight = emptyList.get(j).getContainerHCWeight();
							emptyList.get(j).setContainerHCWeight(eWeight + sWeight);
							
							//special list에서 empty 항목은 지워버린다.
							specialList.remove(i);
							
							break;
						}
						
					}
				}
			}
		}
		/*******************************************************************************
		/* 카고 QUANTITY & WEIGHT 보정 ****************************************************
		********************************************************************************/
		//LT, MT. HT에 해당하는 부분의 항목들에 대해서 weight와 qty를 제어해 준다.
		errorList.clear();
		// Empty entries that matched no pod and operator are still in the list, so this pass sees
		// them too. Each entry changes at most the first general row with the same pod, operator
		// and weight group. Entries stay in specialList after this pass.
		for (int i = specialList.size()-1; i >= 0; i--) {
			String sPod = specialList.get(i).getPod();
			String sOpr = specialList.get(i).getOperator();
			String size = specialList.get(i).getTpszCode().substring(1);
			String sWg = specialList.get(i).getWeightGroup();
			for(int j=0;j < generalList.size(); j++){
				String gPod = generalList.get(j).getPod();
				String gOpr = generalList.get(j).getOperator();
				String gWg = generalList.get(j).getWeightGroup();
				//pod, operator, weight group이 같다면.. 
				if(sPod.equals(gPod) && sOpr.equals(gOpr) && gWg.equals(sWg)){
					//quantity 값을 받아준다.
					int sQty = specialList.get(i).getCargoCount();
					float sWeight;
					float avgWgt;
					if("2".equals(size)){
						//무게 받아주고
						int gQty = generalList.get(j).getCountOf20feetCargo();
						// Average weight per container. For example, 10 containers weighing 200
						// give 20, so a special count of 3 leaves 7 containers and 140. This is
						// float division, so a zero count gives infinity or NaN instead of an
						// exception. It runs before the count check.
						avgWgt = generalList.get(j).getContainer20Weight()/gQty;
						//그만큼 빼준다.
						if(gQty < sQty){
							errorList.add(specialList.get(i));
							break;
						}
						generalList.get(j).setCountOf20feetCargo(gQty - sQty);
						sWeight = avgWgt * sQty;
						float gWeight = generalList.get(j).getContainer20Weight();
						if (gWeight < sWeight) {
							errorList.add(specialList.get(i));
							break;
						}
						
						generalList.get(j).setContainer20Weight(gWeight - sWeight);
						break;
					}
					else if("4".equals(size)){
						//무게 받아주고
						int gQty = generalList.get(j).getCountOf40feetCargo();
						avgWgt = generalList.get(j).getContainer40Weight()/gQty;
						//그만큼 빼준다.
						if(gQty < sQty){
							errorList.add(specialList.get(i));
							break;
						}
						generalList.get(j).setCountOf40feetCargo(gQty - sQty);
						sWeight = avgWgt * sQty;
						float gWeight = generalList.get(j).getContainer40Weight();
						if (gWeight < sWeight) {							
							errorList.add(specialList.get(i));							
							break;
						}
						generalList.get(j).setContainer40Weight(gWeight - sWeight);
						break;
					}
					else if("L".equals(size) || "7".equals(size)){
						//무게 받아주고
						int gQty = generalList.get(j).getCountOf45feetCargo();
						avgWgt = generalList.get(j).getContainer45Weight()/gQty;
						//그만큼 빼준다.
						if(gQty < sQty){
							errorList.add(specialList.get(i));
							break;
						}
						generalList.get(j).setCountOf45feetCargo(gQty - sQty);
						sWeight = avgWgt * sQty;
						float gWeight = generalList.get(j).getContainer45Weight();
						if (gWeight < sWeight) {
							errorList.add(specialList.get(i));
							break;
						}
						generalList.get(j).setContainer45Weight(gWeight - sWeight);
						break;
					}
					else if("H".equals(size) || "5".equals(size)){
						//무게 받아주고
						int gQty = generalList.get(j).getCountOfHiCubicCargo();
						avgWgt = generalList.get(j).getContainerHCWeight()/gQty;
						//그만큼 빼준다.
						if(gQty < sQty){
							errorList.add(specialList.get(i));
							break;
						}
						generalList.get(j).setCountOfHiCubicCargo(gQty - sQty);
						sWeight = avgWgt * sQty;
						float gWeight = generalList.get(j).getContainerHCWeight();
						
						if (gWeight < sWeight) {
							errorList.add(specialList.get(i));
							break;
						}
					
						
						generalList.get(j).setContainerHCWeight(gWeight - sWeight);
						break;
					}				
				}
			}			
		}
	}
	/**
	 * 부모클래스의 insertToDatabase()를 overriding 
	 * insert 전에 checkNotExistPortCode()를 호출하여 general info에 없는 pod를 추가해 준다.
	 */
	@Override
	public boolean insertToDatabase(){
		// Missing pods must be added before the parent insert so that their rows are written with
		// it.
		checkNotExistPortCode();
		
		return super.insertToDatabase();

		
	}
	/**
	*special info 중 general info에 존재하지 않는 pod는 general info에 추가해 insert 될 수 있도록 조치
	*/
	private void checkNotExistPortCode(){	
		boolean isExist = false;
		for(int i = 0; i < specialList.size(); i++){
			
			String sPod = specialList.get(i).getPod();
			
			isExist = false;
			for(int j = 0; j < generalList.size(); j++){
				String gPod = generalList.get(j).getPod();
				// Only the pod is compared, not the operator. generalList grows inside this loop,
				// so later special entries with the same pod find the rows just added. Each
				// missing pod gets its rows once, with the operator of its first special entry.
				if(sPod.equals(gPod)){
					isExist = true;
					break;
				}
			}
			
			if(!isExist){
					makeEmptyGeneralInfo(specialList.get(i));				
			}			
		}				
	}
	 /**
     * make new empty general and empty informations for each weight group (L, M, H, V)
     */
    private void makeEmptyGeneralInfo(CbfSpecialInformation info) {
    	
    	 String wg="";
    	 
         // Adds four general rows, one for each weight group L, M, H and V. Each is paired with an
         // empty row appended in the same iteration, so their indices line up. The empty rows get
         // no weight group.
         for (int i = 0; i < 4; i++) {
        	 CbfGeneralInformation cbfInfo = new CbfGeneralInformation();

        	 cbfInfo.setPod(info.getPod());
        	 cbfInfo.setOperator(info.getOperator());
        	 switch (i){
        	 case 0: 
        		 wg = "L"; break;
        	 case 1: 
        		 wg = "M"; break;
        	 case 2: 
        		 wg = "H"; break;
        	 case 3: 
        		 wg = "V";
        	 }
        	 cbfInfo.setWeightGroup(wg);

        	

        	 generalList.add(cbfInfo);

        	 CbfGeneralInformation emptyInfo = new CbfGeneralInformation();
        	 emptyInfo.setPod(info.getPod());
        	 emptyInfo.setOperator(info.getOperator());
        	 
        	 emptyList.add(emptyInfo);
         }        

    }
	

}
