// Does the management host's part, and no more: fills the stand-in server and one managed
// resource with a device's objects, then calls each plug-in as the host does and prints what
// came back.
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.prefs.Preferences;

import org.apache.log4j.BasicConfigurator;

import com.ericsson.sp110.im.vines.SelectorTypeByBridgeModeFactory;
import com.ericsson.sp110.im.vines.SlaveOnlyAttribute;
import com.ericsson.sp110.im.vines.au.AuIpAddressSetter;
import com.ericsson.sp110.im.vines.au.AuPasswordSetter;
import com.ericsson.sp110.im.vines.au.AuPathSetterGetter;
import com.ericsson.sp110.im.vines.au.AuUserNameSetter;
import com.ericsson.sp110.im.vines.ethernet.rule.InternalPortSyncEthernetSupportRule;
import com.ericsson.sp110.im.vines.ip.AuthenticationKeyGetter;
import com.ericsson.sp110.im.vines.rule.BridgeMode2CesChipTpidRule;
import com.ericsson.sp110.im.vines.rule.BridgeMode2PrimarySelectorTypeRule;
import com.ericsson.sp110.im.vines.rule.LocalClockSlaveOnlyRule;
import com.ericsson.sp110.im.vines.rule.MesTransportMode2AnnounceIntervalRule;
import com.ericsson.sp110.im.vines.rule.MesTransportMode2MinDelayReqIntervalRule;

import no.axxessit.client.util.MgtUtil;
import no.axxessit.common.val.AxxEnum;
import no.axxessit.common.val.AxxEnumConstraint;
import no.axxessit.mgt.AttRef;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.ManagedResource;
import no.axxessit.mgt.ManagementServer;
import no.axxessit.mgt.customatt.CustomAttributeSetter;
import no.axxessit.mgt.rule.AbstractDefaultRule;

/**
 * All helpers share the static resource and context; context wraps that same resource, so a setter
 * called with context stores where set() reads back, and the factory is handed resource directly.
 */
public class HostExample {
	static final String RID = "ne1";
	static final ManagedResource resource = new ManagedResource(RID);
	static final MBeanContext context = new MBeanContext(resource);

	public static void main(String[] args) {
		// Gives log4j's root logger a console appender; the host Logger hands its errors to that
		// root logger, so they are printed only once this has run.
		BasicConfigurator.configure();
		// MgtUtil holds one ManagementServer per process, the same one IMLookup searches, so every
		// value put here is what plug-ins reading the server will find.
		ManagementServer server = MgtUtil.getInstance().getMgtService();

		// SwitchMode is written twice: as a plain int into the resource, which the selector
		// factory is given, and as an AxxEnum into the server, which the bridge rules read in the
		// tests.
		MOID bridge = new MOID("no.axxessit.im.vines.bridge.Switch", "176", RID);
		AxxEnumConstraint modes = new AxxEnumConstraint("SwitchMode");
		// AxxEnum.getId looks up the entry that holds the current value, so value 2 resolves to
		// the entry id PROVIDER_BRIDGE, the mode named in the expectation printed for the TPID
		// rule.
		modes.addValue(1, "Customer bridge", "Customer bridge", "CUSTOMER_BRIDGE");
		modes.addValue(2, "Provider bridge", "Provider bridge", "PROVIDER_BRIDGE");
		resource.setAttribute(bridge, "SwitchMode", 2);
		server.setAttribute(bridge, "SwitchMode", new AxxEnum(modes, 2));

		MOID ptp = new MOID("no.axxessit.im.vines.ptp.PTP", "626", RID);
		MOID clock = new MOID("no.axxessit.im.vines.ptp.LocalClock", "627", RID);
		// These constraints have no entries, so getId on these values returns null; only the int
		// inside is given.
		server.setAttribute(ptp, "MessageTransportMode", new AxxEnum(new AxxEnumConstraint("MessageTransportMode"), 1));
		server.setAttribute(ptp, "PtpProfile", new AxxEnum(new AxxEnumConstraint("PtpProfile"), 2));
		server.setAttribute(ptp, "DeviceType", new AxxEnum(new AxxEnumConstraint("DeviceType"), 1));
		// SlaveOnly is stored on the clock object, which is reached from PTP through the AttRef in
		// LocalClock, not on PTP itself.
		server.setAttribute(ptp, "LocalClock", new AttRef(clock));
		server.setAttribute(clock, "SlaveOnly", Boolean.TRUE);

		// Object id 1.3 ends in 3, which is the AU number in the expected output and the _AU3
		// suffix of the preference key read back below.
		MOID au = new MOID("no.axxessit.im.vines.au.AU", "1.3", RID);
		// With AuType PT2010 the password and user name setters keep what is entered; the tests
		// show that an AuType of pt6010 makes them store empty strings.
		resource.setAttribute(au, "AuType", "PT2010");
		// Port 1.1.9 is the one the tests expect the SyncEthernet rule to switch off, while port
		// 1.9 is left as it is.
		MOID port = new MOID("no.axxessit.im.vines.ethernet.Port", "1.1.9", RID);

		SelectorTypeByBridgeModeFactory factory = new SelectorTypeByBridgeModeFactory();
		factory.setConstraintId("SelectorType");
		print("SelectorTypeByBridgeModeFactory", "SwitchMode 2", factory.createConstraint(resource, null));
		print("AuthenticationKeyGetter", "any key",
				new AuthenticationKeyGetter().getAttribute(port, "AuthentificationKey", null, context));
		print("SlaveOnlyAttribute", "LocalClock -> SlaveOnly true",
				new SlaveOnlyAttribute().getAttribute(ptp, "SlaveOnly", null, context));

		set(new AuIpAddressSetter(), au, "IpAddress", "10.0.0.7");
		set(new AuPasswordSetter(), au, "Password", "secret");
		set(new AuUserNameSetter(), au, "UserName", "admin");
		AuPathSetterGetter path = new AuPathSetterGetter();
		// The path is expected to land in the user's Preferences under node AU, which outlives
		// this run; the print below reads it back both from there and through the getter.
		path.setAttribute(au, "Pt2010CraftPath", "/opt/craft/bin/craft", context);
		print("AuPathSetterGetter", "/opt/craft/bin/craft for AU 3", "preference " + Preferences.userRoot().node("AU")
				.get("Pt2010CraftPath_AU3", null) + ", read back " + path.getAttribute(au, "Pt2010CraftPath", null, context));

		AttributeList portList = new AttributeList();
		// The rule gets the port's MOID through Id; the tests show that a list lacking
		// SyncEthernetSupport comes back with it still null and no announcements.
		portList.set("Id", port);
		portList.set("SyncEthernetSupport", Boolean.TRUE);
		evaluate(new InternalPortSyncEthernetSupportRule(), "port 1.1.9", portList, "SyncEthernetSupport");

		// Each list holds only the attributes being edited; the rules' other inputs come from the
		// server objects filled above.
		AttributeList ptpList = new AttributeList();
		ptpList.set("AnnounceInterval", 1);
		ptpList.set("MinDelayReqInterval", 1);
		ptpList.set("SlaveOnly", Boolean.FALSE);
		evaluate(new MesTransportMode2AnnounceIntervalRule(), "MessageTransportMode 1", ptpList, "AnnounceInterval");
		evaluate(new MesTransportMode2MinDelayReqIntervalRule(), "MessageTransportMode 1", ptpList, "MinDelayReqInterval");
		evaluate(new LocalClockSlaveOnlyRule(), "PtpProfile 2, DeviceType 1", ptpList, "SlaveOnly");

		AttributeList switchList = new AttributeList();
		AxxEnumConstraint tpids = new AxxEnumConstraint("CesChipTpid");
		tpids.addValue(1, "0x8100", "0x8100");
		tpids.addValue(2, "0x88A8", "0x88A8");
		switchList.set("CesChipTpid", new AxxEnum(tpids, 2));
		switchList.set("PrimarySelectorType", new AxxEnum(new AxxEnumConstraint("SelectorType"), 2));
		evaluate(new BridgeMode2CesChipTpidRule(), "SwitchMode PROVIDER_BRIDGE", switchList, "CesChipTpid");
		evaluate(new BridgeMode2PrimarySelectorTypeRule(), "SwitchMode 2", switchList, "PrimarySelectorType");
	}

	static void set(CustomAttributeSetter setter, MOID moid, String name, String value) {
		setter.setAttribute(moid, name, value, context);
		print(setter.getClass().getSimpleName(), name + " " + value,
				"stored " + name + " = \"" + resource.getAttribute(moid, name) + "\"");
	}

	/**
	 * Runs a rule as the host would, with a lambda as sourceContext; AbstractDefaultRule announces
	 * only to a PropertyChangeListener, so the lambda collects every event in order, such as "
	 * value false -> true enabled null -> false".
	 */
	static void evaluate(AbstractDefaultRule rule, String given, AttributeList list, String attribute) {
		StringBuilder announced = new StringBuilder();
		PropertyChangeListener sourceContext = (PropertyChangeEvent e) -> announced.append(" ").append(e.getPropertyName())
				.append(" ").append(show(e.getOldValue())).append(" -> ").append(show(e.getNewValue()));
		// Callback and userData are null; userData would otherwise travel as each event's
		// propagation id.
		AttributeList result = rule.evaluate(sourceContext, list, null, null);
		print(rule.getClass().getSimpleName(), given,
				attribute + " = " + show(result.getValue(attribute)) + ", announced:" + announced);
	}

	/**
	 * Unwraps an AxxEnum to its Integer so values print as numbers; anything else, null included,
	 * passes through unchanged.
	 */
	static Object show(Object value) {
		return value instanceof AxxEnum ? ((AxxEnum) value).getValue() : value;
	}

	static void print(String plugin, String given, Object result) {
		System.out.println(plugin + ": given " + given + ": " + result);
	}
}
