/*
 * Builds a preference tree with one root node, "Plan", backed by a new PlanOptionPreferencePage,
 * which OpenPlanPreferencesAction shows in a PreferenceDialog.
 */
package com.evratia.client.plan.preference;

import com.evratia.client.plan.preference.page.PlanOptionPreferencePage;

import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;

/**
 * 서브 시스템명 : PreferenceProperties 생성
 * 설명 : Preference를 설정하는 Manager class 입니다.  
 */
public class PlanPreferenceManager extends PreferenceManager{
	
	  public  PlanPreferenceManager() {       
		  PlanOptionPreferencePage page_plan = new PlanOptionPreferencePage();
	      addToRoot(new PreferenceNode("Plan", page_plan));
	   }
}
