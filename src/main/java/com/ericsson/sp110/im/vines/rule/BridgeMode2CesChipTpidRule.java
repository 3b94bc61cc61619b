/*
 * Rule that lets CesChipTpid be edited only while the bridge Switch's SwitchMode enum has the id
 * CUSTOMER_BRIDGE. In any other mode, or when the mode is null, it sets a copy of the value to 1,
 * reports the change, puts the copy in the list and disables the field. If reading the mode
 * throws, the list is returned as it is and no state is sent.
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
 * Enable Ces Chip TPID only when the Bridge Mode is CUSTOMER_BRIDGE; otherwise reset it to value 1 and disable it
 * 
 *
 */
public class BridgeMode2CesChipTpidRule extends AbstractDefaultRule{

	private static final String SOURCE = "SwitchMode";

	private static final String DESTINATION = "CesChipTpid";
	private static String parentClass = "no.axxessit.im.vines.bridge.Switch";

	public BridgeMode2CesChipTpidRule() {
		super(new String[]{DESTINATION}, DESTINATION);
	}


	public AttributeList evaluate(Object sourceContext, AttributeList list, IContextProvider context,
			Object userData) {
		
		boolean enable = false;

		AxxEnum orgModeDest = (AxxEnum) list.getValue(DESTINATION);
		// The enum and its constraint are cloned, so setting 1 changes only the copy. The original
		// stays intact as the old value for propertyValueChange.
		AxxEnumConstraint constraint = (AxxEnumConstraint) orgModeDest.getConstraint().clone();
		AxxEnum modeDest = (AxxEnum) orgModeDest.clone();
		modeDest.setDynamicConstraint(constraint);
		
		ManagementServer ms = MgtUtil.getInstance().getMgtService();
        // The Switch object is found by class lookup, not through the sourceContext or the
        // callback.
        Mo mo = IMLookup.getMo(parentClass);
        AxxEnum bridgeMode = null;
        // A failed read leaves the list unchanged.
        try{
        	bridgeMode = (AxxEnum)ms.getAttribute(mo.getId(), SOURCE);
        }catch (Exception e) {
        	return list;
		}
        
		// The mode is matched on its id string, not on its numeric value.
		if(bridgeMode != null && bridgeMode.getId().equals("CUSTOMER_BRIDGE")){
			enable = true;
		}else{
			modeDest.setValue(1);
			super.propertyValueChange(sourceContext, modeDest, orgModeDest, userData);
			list.set(DESTINATION, modeDest);
		}	
		// The enabled state is sent on every successful read, so a return to CUSTOMER_BRIDGE
		// enables the field again.
		propertyStateChange(sourceContext, enable, userData);
		
		return list;
	}

}
