/*
 * Rule that sets PrimarySelectorType to 1 when the bridge Switch's SwitchMode enum has the value
 * 2. A failed read of the mode, a null mode or a missing destination leaves the list as it is.
 * Unlike the other Switch rules, this one sends no value-change or enable-state events.
 */
package com.ericsson.sp110.im.vines.rule;

import no.axxessit.client.util.MgtUtil;
import no.axxessit.common.val.AxxEnum;
import no.axxessit.common.val.AxxEnumConstraint;
import no.axxessit.im.IMLookup;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.ManagementServer;
import no.axxessit.mgt.Mo;
import no.axxessit.mgt.rule.AbstractDefaultRule;
import no.axxessit.mgt.rule.inf.IContextProvider;

/**
 * This is to force the Primary selector type to value 1 when the switch mode value is 2.
 * 
 *
 */
public class BridgeMode2PrimarySelectorTypeRule extends AbstractDefaultRule{
	private static final String SOURCE = "SwitchMode";
	private static final String DESTINATION = "PrimarySelectorType";
	
	private static String bridge = "no.axxessit.im.vines.bridge.Switch";

	@Override
	public AttributeList evaluate(Object sourceContext, AttributeList list,
			IContextProvider context, Object userData) {
		
		ManagementServer ms = MgtUtil.getInstance().getMgtService();
		Mo mo = IMLookup.getMo(bridge);
				
		AxxEnum modeSrc = null;
		// An exception is swallowed and leaves modeSrc null, which makes the check below return
		// the list unchanged.
		try {
			modeSrc = (AxxEnum) ms.getAttribute(mo.getId(),
					SOURCE);
		} catch (Exception e) {
		}
		
		AxxEnum orgModeDest = (AxxEnum) list.getValue(DESTINATION);
		
		// For any mode other than 2, the destination keeps whatever value it already has.
		if(modeSrc == null || orgModeDest == null){
			return list;
		}
		
		if (modeSrc.getValue().equals(2)) {
			// The enum taken from the list is changed directly rather than cloned, and is then
			// stored back under the same name.
			orgModeDest.setValue(1);
			list.set(DESTINATION, orgModeDest);
		}
		
		return list;
	}
	
	private boolean removeValue(boolean ignoreNewChange, AxxEnum enumVal, int intVal){
		boolean isChanged = false;
		
		AxxEnumConstraint enumConstr = (AxxEnumConstraint) enumVal.getDynamicConstraint();
		if(enumConstr.containsValue(intVal)){
			enumConstr.removeValue(intVal);
			isChanged = true;
		}
		if(ignoreNewChange)
			return ignoreNewChange;
		else
			return isChanged;
	}
	
	private boolean addValue(boolean ignoreNewChange, AxxEnum enumVal, int value, String label, String description, String id){
		boolean isChanged = false;
		
		AxxEnumConstraint enumConstr = (AxxEnumConstraint) enumVal.getDynamicConstraint();
		if(!enumConstr.containsValue(value)){
			enumConstr.addValue(value, label, description, id);
			isChanged = true;
		}
		if(ignoreNewChange)
			return ignoreNewChange;
		else
			return isChanged;
	}
	
	private boolean isContained(AxxEnum newEnum, AxxEnum oldEnum){
		return ((AxxEnumConstraint) newEnum.getDynamicConstraint()).containsValue(oldEnum.value());
	}

}
