/*
 * Checks the plug-ins that read device state: the selector factory's choices from SwitchMode in
 * the resource, the masked authentication key, and SlaveOnly read from the server through the PTP
 * object's LocalClock reference. The server is the process-wide one from MgtUtil, so each test
 * starts by emptying it.
 */
package com.ericsson.sp110.im.vines;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import com.ericsson.sp110.im.vines.ip.AuthenticationKeyGetter;

import no.axxessit.client.util.MgtUtil;
import no.axxessit.mgt.AttRef;
import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.ManagedResource;
import no.axxessit.mgt.ManagementServer;

public class ServerReadsTest {
	private final ManagedResource resource = new ManagedResource("ne1");
	private final MBeanContext context = new MBeanContext(resource);
	private final ManagementServer server = MgtUtil.getInstance().getMgtService();
	private final MOID ptp = new MOID("no.axxessit.im.vines.ptp.PTP", "626", "ne1");
	private final MOID clock = new MOID("no.axxessit.im.vines.ptp.Clock", "627", "ne1");

	@Before
	public void emptyServer() {
		server.clear();
	}

	@Test
	public void selectorTypeChoicesFollowSwitchMode() {
		MOID bridge = new MOID("no.axxessit.im.vines.bridge.Switch", "176", "ne1");
		SelectorTypeByBridgeModeFactory factory = new SelectorTypeByBridgeModeFactory();
		factory.setConstraintId("SelectorType");
		resource.setAttribute(bridge, "SwitchMode", 2);
		// With SwitchMode 2 only CVID is offered; with mode 1 both CVID and SVID are.
		assertEquals("SelectorType[1=CVID]", factory.createConstraint(resource, null).toString());
		resource.setAttribute(bridge, "SwitchMode", 1);
		assertEquals("SelectorType[1=CVID, 2=SVID]", factory.createConstraint(resource, null).toString());
	}

	@Test
	public void authenticationKeyIsMasked() {
		AuthenticationKeyGetter getter = new AuthenticationKeyGetter();
		// The server and resource hold no key here, so the mask cannot come from a stored value.
		assertEquals("******", getter.getAttribute(ptp, "AuthentificationKey", null, context));
		assertArrayEquals(new String[] { "AuthentificationKey" }, getter.getRequiredAttributes());
	}

	@Test
	public void slaveOnlyIsReadThroughTheLocalClock() {
		server.setAttribute(ptp, "LocalClock", new AttRef(clock));
		server.setAttribute(clock, "SlaveOnly", Boolean.TRUE);
		assertEquals(Boolean.TRUE, new SlaveOnlyAttribute().getAttribute(ptp, "SlaveOnly", null, context));
	}

	@Test
	public void slaveOnlyIsNullWhenALookupFails() {
		// First lookup: PTP exists but has no LocalClock, so the server throws MBeanException;
		// second: LocalClock points at a clock the server does not hold, so it throws
		// OperationException. Each is expected to end in null.
		server.setAttribute(ptp, "PtpProfile", 1);
		assertNull(new SlaveOnlyAttribute().getAttribute(ptp, "SlaveOnly", null, context));
		server.setAttribute(ptp, "LocalClock", new AttRef(clock));
		assertNull(new SlaveOnlyAttribute().getAttribute(ptp, "SlaveOnly", null, context));
	}
}
