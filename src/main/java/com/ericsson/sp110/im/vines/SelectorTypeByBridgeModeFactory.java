/*
 * Builds the enum constraint that lists the selector-type choices for a resource from its bridge
 * Switch's SwitchMode. Mode 2 offers only CVID as value 1; any other mode offers CVID as 1 and
 * SVID as 2.
 */
package com.ericsson.sp110.im.vines;

import no.axxessit.common.val.AxxEnumConstraint;
import no.axxessit.common.val.AxxValueConstraint;
import no.axxessit.common.val.ConstraintRepository;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.ManagedResource;
import no.axxessit.mgt.constrfac.ResourceConstraintFactory;

public class SelectorTypeByBridgeModeFactory extends ResourceConstraintFactory {
	private static final String SOURCE = "SwitchMode";
	
	public AxxValueConstraint createConstraint(ManagedResource oResource, ConstraintRepository oRepository) {
		
		AxxEnumConstraint oItems = new AxxEnumConstraint(getConstraintId());

		// The Switch object is addressed by its class name, a fixed instance key and the id of the
		// resource being constrained.
		MOID moid = new MOID("no.axxessit.im.vines.bridge.Switch", "176", oResource.getRID());
		Integer modeSrc = (Integer) oResource.getAttribute(moid, SOURCE);
		
		if (modeSrc == 2) { 
			oItems.addValue(1, "CVID", "CVID");
		} else
		{
			oItems.addValue(1, "CVID", "CVID");
			oItems.addValue(2, "SVID", "SVID");
		}		
		return oItems;
	}
}
