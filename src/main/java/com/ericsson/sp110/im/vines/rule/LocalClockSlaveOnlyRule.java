/*
 * Rule that drives SlaveOnly from the PTP object's PtpProfile and DeviceType enums. With
 * DeviceType 1, profile 1 leaves the field enabled, and profile 2 forces it to true and disables
 * it. Every other combination, a null value or a failed read disables the field without changing
 * its value.
 */
package com.ericsson.sp110.im.vines.rule;

import no.axxessit.client.util.MgtUtil;
import no.axxessit.common.val.AxxEnum;
import no.axxessit.im.IMLookup;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.ManagementServer;
import no.axxessit.mgt.Mo;
import no.axxessit.mgt.rule.AbstractDefaultRule;
import no.axxessit.mgt.rule.inf.IContextProvider;

public class LocalClockSlaveOnlyRule extends AbstractDefaultRule{

	private static final String ATT_SLAVE_ONLY = "SlaveOnly";
	private static final String parentClass = "no.axxessit.im.vines.ptp.PTP";
	private static final String PTP_PROFILE = "PtpProfile";
	private static final String DEVICE_TYPE = "DeviceType";

	public LocalClockSlaveOnlyRule() {
		super(new String[]{ATT_SLAVE_ONLY}, ATT_SLAVE_ONLY);
	}

	@Override
	public AttributeList evaluate(Object sourceContext, AttributeList list,
			IContextProvider callback, Object userData) {
		boolean enable = false;
		ManagementServer ms = MgtUtil.getInstance().getMgtService();
        Mo mo = IMLookup.getMo(parentClass);
        AxxEnum ptpProfile = null;
        AxxEnum deviceType = null;
        // Both reads share one try block. If the first one throws, both stay null, and if only the
        // second throws, deviceType stays null. Either way the field ends up disabled.
        try{
	        ptpProfile = (AxxEnum)ms.getAttribute(mo.getId(), PTP_PROFILE);	
	        deviceType = (AxxEnum)ms.getAttribute(mo.getId(), DEVICE_TYPE);
        }catch (Exception e) {
		}
        
		if (ptpProfile != null && ptpProfile.getValue().equals(1)
				&& deviceType != null && deviceType.getValue().equals(1)) {
			enable = true;
		}
        
        if (ptpProfile != null && ptpProfile.getValue().equals(2)
        		&& deviceType != null && deviceType.getValue().equals(1)) {
        	// The previous value is taken before it is overwritten, so the change event carries
        	// both the old and the new value.
        	Boolean orgModeDest = (Boolean) list.getValue(ATT_SLAVE_ONLY);
        	Boolean modeDest = true;
        	list.set(ATT_SLAVE_ONLY, modeDest);
        	super.propertyValueChange(sourceContext, modeDest, orgModeDest,
					userData);
		}
        // State is sent on every evaluation, so this rule alone decides whether SlaveOnly can be
        // edited.
        super.propertyStateChange(sourceContext, enable, userData);
		
		return list;
	}

}
