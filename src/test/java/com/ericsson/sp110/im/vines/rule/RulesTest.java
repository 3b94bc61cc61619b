/*
 * Drives each rule through evaluate with a recording listener and checks the returned list and the
 * events announced. The rules' inputs besides the list come from the process-wide server, which is
 * emptied before each test and filled per case, and enum values are built by axxEnum with customer
 * and provider bridge entries. assertAnnounced checks the events in order and clears them, so each
 * step of a test is checked on its own.
 */
package com.ericsson.sp110.im.vines.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.ericsson.sp110.im.vines.ethernet.rule.InternalPortSyncEthernetSupportRule;

import no.axxessit.client.util.MgtUtil;
import no.axxessit.common.val.AxxEnum;
import no.axxessit.common.val.AxxEnumConstraint;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.ManagementServer;
import no.axxessit.mgt.rule.AbstractDefaultRule;

public class RulesTest {
	private static final MOID PTP = new MOID("no.axxessit.im.vines.ptp.PTP", "626", "ne1");
	private static final MOID SWITCH = new MOID("no.axxessit.im.vines.bridge.Switch", "176", "ne1");
	private final ManagementServer server = MgtUtil.getInstance().getMgtService();
	/**
	 * Both lists grow with each announcement and are cleared only by assertAnnounced.
	 */
	private final List<String> announced = new ArrayList<>();
	private final List<PropertyChangeEvent> events = new ArrayList<>();
	/**
	 * Not final, since one test swaps in a fresh list.
	 */
	private AttributeList list = new AttributeList();

	@Before
	public void emptyServer() {
		server.clear();
	}

	/** Evaluates the rule on the list and records its announcements as "value old>new" and "enabled new". */
	private AttributeList evaluate(AbstractDefaultRule rule) {
		// The lambda is the sourceContext; callback and userData are null, so each event's
		// propagation id is null.
		return rule.evaluate((PropertyChangeListener) e -> {
			events.add(e);
			announced.add(e.getPropertyName().equals("enabled") ? "enabled " + e.getNewValue()
					: "value " + show(e.getOldValue()) + ">" + show(e.getNewValue()));
		}, list, null, null);
	}

	private static Object show(Object value) {
		return value instanceof AxxEnum ? ((AxxEnum) value).getValue() : value;
	}

	/**
	 * A new constraint per call, so no two values share one; the entry ids let getId resolve 1 to
	 * CUSTOMER_BRIDGE and 2 to PROVIDER_BRIDGE.
	 */
	private static AxxEnum axxEnum(int value) {
		AxxEnumConstraint constraint = new AxxEnumConstraint("c");
		constraint.addValue(1, "Customer", "Customer", "CUSTOMER_BRIDGE");
		constraint.addValue(2, "Provider", "Provider", "PROVIDER_BRIDGE");
		return new AxxEnum(constraint, value);
	}

	private void assertAnnounced(String... expected) {
		assertEquals(List.of(expected), announced);
		announced.clear();
		events.clear();
	}

	@Test
	public void syncEthernetSupportIsTurnedOffOnInternalPort() {
		list.set("Id", new MOID("no.axxessit.im.vines.ethernet.Port", "1.1.9", "ne1"));
		list.set("SyncEthernetSupport", Boolean.TRUE);
		assertEquals(Boolean.FALSE, evaluate(new InternalPortSyncEthernetSupportRule()).getValue("SyncEthernetSupport"));
		// The value event is expected before the enabled event.
		assertAnnounced("value true>false", "enabled false");
	}

	@Test
	public void syncEthernetSupportRuleLeavesOtherPortsAndIncompleteListsAlone() {
		list.set("Id", new MOID("no.axxessit.im.vines.ethernet.Port", "1.9", "ne1"));
		list.set("SyncEthernetSupport", Boolean.TRUE);
		assertEquals(Boolean.TRUE, evaluate(new InternalPortSyncEthernetSupportRule()).getValue("SyncEthernetSupport"));
		list = new AttributeList();
		list.set("Id", new MOID("no.axxessit.im.vines.ethernet.Port", "1.1.9", "ne1"));
		// Without SyncEthernetSupport in the list the rule leaves it absent, and neither
		// evaluation announces anything.
		assertEquals(null, evaluate(new InternalPortSyncEthernetSupportRule()).getValue("SyncEthernetSupport"));
		assertAnnounced();
	}

	private void assertEditableUnlessTransportMode1(AbstractDefaultRule rule, String attribute) {
		// Value 3 is the one expected back untouched once the server is cleared.
		list.set(attribute, 3);
		server.setAttribute(PTP, "MessageTransportMode", axxEnum(1));
		evaluate(rule);
		assertAnnounced("enabled false");
		server.setAttribute(PTP, "MessageTransportMode", axxEnum(2));
		evaluate(rule);
		assertAnnounced("enabled true");
		// With the server empty, reading MessageTransportMode throws OperationException; the rule
		// is expected to enable the attribute and keep its value.
		server.clear();
		assertEquals(3, evaluate(rule).getValue(attribute));
		assertAnnounced("enabled true");
	}

	@Test
	public void announceIntervalIsEditableUnlessTransportMode1() {
		assertEditableUnlessTransportMode1(new MesTransportMode2AnnounceIntervalRule(), "AnnounceInterval");
	}

	@Test
	public void minDelayReqIntervalIsEditableUnlessTransportMode1() {
		assertEditableUnlessTransportMode1(new MesTransportMode2MinDelayReqIntervalRule(), "MinDelayReqInterval");
	}

	@Test
	public void slaveOnlyFollowsPtpProfileAndDeviceType() {
		list.set("SlaveOnly", Boolean.FALSE);
		server.setAttribute(PTP, "PtpProfile", axxEnum(1));
		server.setAttribute(PTP, "DeviceType", axxEnum(1));
		// Profile 1 with device type 1 enables SlaveOnly; device type 2 disables it; profile 2
		// with device type 1 forces it to true and disables it.
		evaluate(new LocalClockSlaveOnlyRule());
		assertAnnounced("enabled true");
		server.setAttribute(PTP, "DeviceType", axxEnum(2));
		evaluate(new LocalClockSlaveOnlyRule());
		assertAnnounced("enabled false");
		server.setAttribute(PTP, "PtpProfile", axxEnum(2));
		server.setAttribute(PTP, "DeviceType", axxEnum(1));
		assertEquals(Boolean.TRUE, evaluate(new LocalClockSlaveOnlyRule()).getValue("SlaveOnly"));
		assertAnnounced("value false>true", "enabled false");
	}

	@Test
	public void cesChipTpidIsEditableOnlyForCustomerBridge() {
		AxxEnum tpid = axxEnum(2);
		list.set("CesChipTpid", tpid);
		server.setAttribute(SWITCH, "SwitchMode", axxEnum(1));
		assertSame(tpid, evaluate(new BridgeMode2CesChipTpidRule()).getValue("CesChipTpid"));
		assertAnnounced("enabled true");
		server.setAttribute(SWITCH, "SwitchMode", axxEnum(2));
		AxxEnum reset = (AxxEnum) evaluate(new BridgeMode2CesChipTpidRule()).getValue("CesChipTpid");
		assertEquals(1, reset.value());
		// The event carries the original object as old value and the reset one as new, while tpid
		// itself still holds 2, so the reset is a separate AxxEnum.
		assertSame(tpid, events.get(0).getOldValue());
		assertSame(reset, events.get(0).getNewValue());
		assertEquals(2, tpid.value());
		// The reset value's dynamic constraint is a different object from tpid's constraint.
		assertNotSame(tpid.getConstraint(), reset.getDynamicConstraint());
		assertAnnounced("value 2>1", "enabled false");
	}

	@Test
	public void cesChipTpidIsKeptWhenSwitchModeIsUnreadable() {
		AxxEnum tpid = axxEnum(2);
		list.set("CesChipTpid", tpid);
		// No SwitchMode in the server: the value is returned as given and no event is announced.
		assertSame(tpid, evaluate(new BridgeMode2CesChipTpidRule()).getValue("CesChipTpid"));
		assertEquals(2, tpid.value());
		assertAnnounced();
	}

	@Test
	public void primarySelectorTypeIsForcedBySwitchMode2() {
		AxxEnum selector = axxEnum(2);
		list.set("PrimarySelectorType", selector);
		server.setAttribute(SWITCH, "SwitchMode", axxEnum(1));
		evaluate(new BridgeMode2PrimarySelectorTypeRule());
		assertEquals(2, selector.value());
		server.setAttribute(SWITCH, "SwitchMode", axxEnum(2));
		// Unlike CesChipTpid, the selector is changed in place to 1, returned as the same object,
		// and nothing is announced.
		assertSame(selector, evaluate(new BridgeMode2PrimarySelectorTypeRule()).getValue("PrimarySelectorType"));
		assertEquals(1, selector.value());
		assertAnnounced();
	}
}
