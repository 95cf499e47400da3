package com.evratia.client.cbf.ui.view;

import java.util.ArrayList;
import java.util.Hashtable;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;

public class SpecialCargoComposite extends Composite {
	CbfEditorView cbfView = null;
	
	/**
	 * One map per special-cargo type, keyed by the row's point and holding the quantity entered
	 * for that row before the current edit. A missing key is treated as 0.
	 */
	Hashtable<Integer, Integer> BeforeQTY_RF = new Hashtable<Integer, Integer>(5); //冷藏
	Hashtable<Integer, Integer> BeforeQTY_DG = new Hashtable<Integer, Integer>(5); //DG

	Hashtable<Integer, Integer> BeforeQTY_AK = new Hashtable<Integer, Integer>(5); //AK
	Hashtable<Integer, Integer> BeforeQTY_BB = new Hashtable<Integer, Integer>(5); //BB
	
	Hashtable<Integer, Integer> BeforeQTY_BN = new Hashtable<Integer, Integer>(5); //BN
	Hashtable<Integer, Integer> BeforeQTY_DM = new Hashtable<Integer, Integer>(5); //DM
	Hashtable<Integer, Integer> BeforeQTY_HG = new Hashtable<Integer, Integer>(5); //HG
	Hashtable<Integer, Integer> BeforeQTY_HI = new Hashtable<Integer, Integer>(5); //HI
	
	/**
	 * Both lists are reloaded on every volume check.
	 */
	private ArrayList<String> aPod = null;
	private ArrayList<String> aOperator = null;
	
	/**
	 * 货量检查
	 * Type 0,RF(冷藏),1,DG(危险品),2,AK(动物),3,BB(超冗)
	 * 4,BN(瑕疵货物),5,DM(超宽),6,HG(超高),7,HI(超重)
	 * 
	 * return 运行结果
	 * -999999,POD或Opr未找到
	 */
	private int Sum_VolumeCheck(int point ,GridItem currentItem,int Type){
		// Returns the adjusted grid total, 0 when Type or the size code matches no branch, or
		// -999999 when the POD or operator row is missing. A negative result is returned without
		// being written back.
		int beforeValue = 0; 
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr = 0;
		String sSize ="";
		int Total = 0;
		GridItem PodItem = null;
		GridItem OprItem = null;
		
		//volume 当前的grid
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		//取pod的列表
		aPod = getPod();
		//取operator
		aOperator = getOperator();
		
		// These positions are used directly as row offsets below, so getPod() must list PODs in
		// the grid's root-row order and getOperator() operators in child-row order.
		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));
		
		//Operator为空
		if(nOpr == -1){
			// An operator cell that is blank after trimming is looked up as "X" instead.
			nOpr = aOperator.indexOf((("".equals(currentItem.getText(1).trim()))? "X":currentItem.getText(1)));
		}

		if (!(nPod == -1 || nOpr == -1 )){
			PodItem = volumeViewer.getGrid().getRootItem(nPod);
			
			//父项未展开，展开
			volumeViewer.expandToLevel(PodItem.getData(), 1);
			// Operator rows follow their POD root row, so the operator at list index 2 under a POD
			// on row 10 is row 10 + 2 + 1 = 13.
			IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem)+(nOpr+1);
			OprItem = volumeViewer.getGrid().getItem(IndexOpr);
			

			// Each type reads its size code and entered quantity from its own columns. RF takes
			// the size from column 2 and the quantity from 6. The others take the size from 3 and
			// the quantity from DG 7, AK 9, BB 10, BN 5, DM 4, HG 4 and HI 5. Size "2" updates
			// grid column 3, "4" column 6, "H" column 9 and "L" column 12. Integer.valueOf throws
			// NumberFormatException if a read cell is empty or not a number.
			switch(Type){
				case 0://RF
					sSize = currentItem.getText(2).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						// Only RF skips the update when the grid total is already negative. The
						// other types go straight to the calculation.
						if (Total>=0){ 
							if(BeforeQTY_RF.get(point)!=null)
								beforeValue =  BeforeQTY_RF.get(point); //取以前的值
							else
								beforeValue = 0;
								
							//Total(当前值)+Before(修改前输入值)-输入值=本次减值
							returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(6));
							// If the result would drop below zero, the grid cell keeps its old
							// value.
							if(returnTotal >=0){ //总计大于等于0
								OprItem.setText(3,returnTotal+"" ); //更新值
							}
						}
					}else if ("H".equals(sSize)){ //H尺寸时
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if (Total>=0){
							if(BeforeQTY_RF.get(point)!=null)
								beforeValue =  BeforeQTY_RF.get(point); //取以前的值
							else
								beforeValue = 0;
								
							
							//Total(当前值)+Before(修改前输入值)-输入值=本次减值
							returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(6));
							if(returnTotal >=0){ //总计大于等于0
								OprItem.setText(9,returnTotal+"" ); //更新值
							}
						}
					}
					// RF has no "4" or "L" branch, so those sizes leave the grid unchanged and
					// return 0.
					break;
				case 1://DG
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_DG.get(point)!=null)
							beforeValue =  BeforeQTY_DG.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(7));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_DG.get(point)!=null)
							beforeValue =  BeforeQTY_DG.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(7));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}else if ("H".equals(sSize)){ //H尺寸
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if(BeforeQTY_DG.get(point)!=null)
							beforeValue =  BeforeQTY_DG.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(7));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(9,returnTotal+"" ); //更新值
						}
					}else if ("L".equals(sSize)){ //L尺寸
						Total = Integer.valueOf(OprItem.getText(12)); //grid的值
						if(BeforeQTY_DG.get(point)!=null)
							beforeValue =  BeforeQTY_DG.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(7));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(12,returnTotal+"" ); //更新值
						}
					}
					break;
				case 2://AK
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_AK.get(point)!=null)
							beforeValue =  BeforeQTY_AK.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(9));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_AK.get(point)!=null)
							beforeValue =  BeforeQTY_AK.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(9));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}else if ("H".equals(sSize)){ //H尺寸
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if(BeforeQTY_AK.get(point)!=null)
							beforeValue =  BeforeQTY_AK.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(9));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(9,returnTotal+"" ); //更新值
						}
					}
					// AK has no "L" branch. BB and BN below handle only "2" and "4".
					break;
				case 3://BB
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_BB.get(point)!=null)
							beforeValue =  BeforeQTY_BB.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(10));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_BB.get(point)!=null)
							beforeValue =  BeforeQTY_BB.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(10));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}
					break;
				case 4://BN
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_BN.get(point)!=null)
							beforeValue =  BeforeQTY_BN.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_BN.get(point)!=null)
							beforeValue =  BeforeQTY_BN.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}
					break;
				case 5://DM
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_DM.get(point)!=null)
							beforeValue =  BeforeQTY_DM.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_DM.get(point)!=null)
							beforeValue =  BeforeQTY_DM.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}else if ("H".equals(sSize)){ //H尺寸时
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if(BeforeQTY_DM.get(point)!=null)
							beforeValue =  BeforeQTY_DM.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(9,returnTotal+"" ); //更新值
						}
					}else if ("L".equals(sSize)){ //L尺寸时
						Total = Integer.valueOf(OprItem.getText(12)); //grid的值
						if(BeforeQTY_DM.get(point)!=null)
							beforeValue =  BeforeQTY_DM.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(12,returnTotal+"" ); //更新值
						}
					}
					break;
				case 6://HG
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_HG.get(point)!=null)
							beforeValue =  BeforeQTY_HG.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_HG.get(point)!=null)
							beforeValue =  BeforeQTY_HG.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}else if ("H".equals(sSize)){ //H尺寸时
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if(BeforeQTY_HG.get(point)!=null)
							beforeValue =  BeforeQTY_HG.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(9,returnTotal+"" ); //更新值
						}
					}else if ("L".equals(sSize)){ //L尺寸时
						Total = Integer.valueOf(OprItem.getText(12)); //grid的值
						if(BeforeQTY_HG.get(point)!=null)
							beforeValue =  BeforeQTY_HG.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(12,returnTotal+"" ); //更新值
						}
					}
					break;
				case 7://HI
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_HI.get(point)!=null)
							beforeValue =  BeforeQTY_HI.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_HI.get(point)!=null)
							beforeValue =  BeforeQTY_HI.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}else if ("H".equals(sSize)){ //H尺寸时
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if(BeforeQTY_HI.get(point)!=null)
							beforeValue =  BeforeQTY_HI.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(9,returnTotal+"" ); //更新值
						}
					}else if ("L".equals(sSize)){ //L尺寸时
						Total = Integer.valueOf(OprItem.getText(12)); //grid的值
						if(BeforeQTY_HI.get(point)!=null)
							beforeValue =  BeforeQTY_HI.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(12,returnTotal+"" ); //更新值
						}
					}
					break;
			}
			return returnTotal;
		}else{
			return -999999;
		}
		
	}

	/**
	 * Closes the gap left by a deleted row. Each key from Index upward takes the value of the next
	 * key, then the highest key is dropped. Keys are expected to run from 1 to size. Example:
	 * {1:a, 2:b, 3:c} with Index 2 becomes {1:a, 2:c}.
	 */
	private void DeleteMoveHashMap(Hashtable<Integer,Integer> map,int Index ){
		int nSize = map.size();
		for (int x = Index;x<nSize;x++){
			map.put(x, map.get(x+1));
		}
		map.remove(nSize);
	}
}
