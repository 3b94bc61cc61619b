/*
 * Supplies the SlaveOnly value by following a reference. It asks the management server for the PTP
 * object's LocalClock attribute, which holds a reference to another managed object, and then reads
 * SlaveOnly from that referenced object. Either read can fail; the failure is printed, logged and
 * turned into a null result.
 */
package com.ericsson.sp110.im.vines;

import no.axxessit.client.util.MgtUtil;
import no.axxessit.common.Logger;
import no.axxessit.im.IMLookup;
import no.axxessit.mgt.AttRef;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MBeanException;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.ManagementServer;
import no.axxessit.mgt.Mo;
import no.axxessit.mgt.OperationException;
import no.axxessit.mgt.customatt.CustomAttributeGetter;

/**
 * special designee for "SlaveOnly"
 * get attribute from the MO pointed the "localClock" object
 * 
 */
public class SlaveOnlyAttribute implements CustomAttributeGetter {

	private static final String SLAVE_ONLY = "SlaveOnly";
	private static final String LOCAL_CLOCK = "LocalClock";
	private static Logger log = Logger.getLogger();  
	
	public Object getAttribute(MOID moid, String attributeName,
			AttributeList requiredAttributes, MBeanContext context) {
		// get attribute from ptp MO 
		ManagementServer ms = MgtUtil.getInstance().getMgtService();
		Mo mo = IMLookup.getMo("no.axxessit.im.vines.ptp.PTP");
		MOID lookUp = new MOID("no.axxessit.im.vines.ptp.PTP", "626", moid.getResourceId());
		try {
			// The PTP object is found by class lookup, and the moid passed in is not used for this
			// read.
			AttRef localClock = (AttRef) ms.getAttribute(mo.getId(), LOCAL_CLOCK);
			// The result is cast to Boolean, so the target's SlaveOnly must hold a Boolean.
			return (Boolean) ms.getAttribute(localClock.getMoid(), SLAVE_ONLY);
		} catch (OperationException oE){
			oE.printStackTrace();
			log.error("OperationException while retrieving SlaveOnly", oE);
		} catch (MBeanException mBe){
			mBe.printStackTrace();
			log.error("MBeanException while retrieving SlaveOnly", mBe);
		}
		// Reached only after one of the two reads threw, so the caller gets null instead of a
		// value.
		return null;
	}

	public String[] getRequiredAttributes() {
		return new String[]{SLAVE_ONLY};
	}

	public void handleAttributesHook(AttributeList attributes) {
		// do nothing as default
	}

}
