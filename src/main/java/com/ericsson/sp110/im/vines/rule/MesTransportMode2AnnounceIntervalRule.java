/*
 * Rule that disables AnnounceInterval when the PTP object's MessageTransportMode enum has the
 * value 1, and enables it otherwise. It never changes the attribute's value and always returns the
 * list unchanged.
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

public class MesTransportMode2AnnounceIntervalRule extends AbstractDefaultRule{
	private static String parentClass = "no.axxessit.im.vines.ptp.PTP";
	private static String MESSAGE_TRANSPORT_MODE = "MessageTransportMode";
	private static String ANNOUNCE_INTERVAL = "AnnounceInterval";

	public MesTransportMode2AnnounceIntervalRule() {
		super(new String[]{ANNOUNCE_INTERVAL}, ANNOUNCE_INTERVAL);
	}

	@Override
	public AttributeList evaluate(Object sourceContext, AttributeList list,
			IContextProvider callback, Object userData) {
		boolean enable = true;
		ManagementServer ms = MgtUtil.getInstance().getMgtService();
        Mo mo = IMLookup.getMo(parentClass);
        AxxEnum mesTransportMode = null;
        try{
        	// A failed read is swallowed and leaves the mode null. Null does not count as 1, so
        	// the field stays enabled.
        	mesTransportMode = (AxxEnum)ms.getAttribute(mo.getId(), MESSAGE_TRANSPORT_MODE);
        }catch (Exception e) {
		}
        
		if(mesTransportMode != null && mesTransportMode.getValue().equals(1)){
			enable = false;
		}	
		// The state is sent on every call, so moving the mode away from 1 enables the field again.
		propertyStateChange(sourceContext, enable, userData);
		
		return list;
	}

}
