/*
 * Checks the AU setters and the craft path getter-setter against a fresh resource per test: what
 * each stores, that pt6010 units get empty credentials, that craft paths are kept per AU in user
 * preferences, and that invalid input stores nothing. setUp marks AU 3 as PT2010 and clears the
 * preference node, which would otherwise carry paths over from earlier runs.
 */
package com.ericsson.sp110.im.vines.au;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.HeadlessException;
import java.util.prefs.Preferences;

import org.junit.Before;
import org.junit.Test;

import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.ManagedResource;

public class AuSettersTest {
	private static final MOID AU3 = new MOID("no.axxessit.im.vines.au.AU", "1.3", "ne1");
	private static final MOID AU4 = new MOID("no.axxessit.im.vines.au.AU", "1.4", "ne1");
	private static final String PATH = "Pt2010CraftPath";
	private final ManagedResource resource = new ManagedResource("ne1");
	private final MBeanContext context = new MBeanContext(resource);
	private final Preferences prefs = Preferences.userRoot().node("AU");

	@Before
	public void setUp() throws Exception {
		resource.setAttribute(AU3, "AuType", "PT2010");
		prefs.clear();
	}

	@Test
	public void ipAddressIsStored() {
		new AuIpAddressSetter().setAttribute(AU3, "IpAddress", "10.0.0.7", context);
		assertEquals("10.0.0.7", resource.getAttribute(AU3, "IpAddress"));
	}

	@Test
	public void passwordIsStoredAsEntered() {
		// The spaces around the password are kept, although an all-blank password is rejected
		// below.
		new AuPasswordSetter().setAttribute(AU3, "Password", " secret ", context);
		assertEquals(" secret ", resource.getAttribute(AU3, "Password"));
	}

	@Test
	public void userNameIsStoredAsEntered() {
		new AuUserNameSetter().setAttribute(AU3, "UserName", "admin", context);
		assertEquals("admin", resource.getAttribute(AU3, "UserName"));
	}

	@Test
	public void pt6010StoresEmptyPasswordAndUserName() {
		// Changing AuType to pt6010 before the calls is what makes both setters store empty
		// strings.
		resource.setAttribute(AU3, "AuType", "pt6010");
		new AuPasswordSetter().setAttribute(AU3, "Password", "secret", context);
		new AuUserNameSetter().setAttribute(AU3, "UserName", "admin", context);
		assertEquals("", resource.getAttribute(AU3, "Password"));
		assertEquals("", resource.getAttribute(AU3, "UserName"));
	}

	@Test
	public void craftPathIsKeptPerAu() {
		AuPathSetterGetter path = new AuPathSetterGetter();
		// AU 4 has no stored preference, so this is the default path, which setting AU 3 must
		// leave unchanged.
		String defaultPath = (String) path.getAttribute(AU4, PATH, null, context);
		assertTrue(defaultPath.startsWith("C:\\Program Files\\"));
		path.setAttribute(AU3, PATH, "/opt/craft", context);
		// The key is the attribute name plus _AU and the last part of the object id: 1.3 gives
		// Pt2010CraftPath_AU3.
		assertEquals("/opt/craft", prefs.get("Pt2010CraftPath_AU3", null));
		assertEquals("/opt/craft", path.getAttribute(AU3, PATH, null, context));
		assertEquals(defaultPath, path.getAttribute(AU4, PATH, null, context));
	}

	@Test
	public void invalidInputWarnsAndStoresNothing() throws Exception {
		// AWT throws HeadlessException when a call needs a display that the environment lacks;
		// each rejection is expected to end this way.
		assertThrows(HeadlessException.class,
				() -> new AuIpAddressSetter().setAttribute(AU3, "IpAddress", "0.0.0.0", context));
		assertThrows(HeadlessException.class,
				() -> new AuIpAddressSetter().setAttribute(AU3, "IpAddress", "255.255.255.255", context));
		assertThrows(HeadlessException.class,
				() -> new AuPasswordSetter().setAttribute(AU3, "Password", "  ", context));
		assertThrows(HeadlessException.class,
				() -> new AuUserNameSetter().setAttribute(AU3, "UserName", "", context));
		assertThrows(HeadlessException.class, () -> new AuPathSetterGetter().setAttribute(AU3, PATH, " ", context));
		// None of the rejected calls may have stored anything, in the resource or in the
		// preference node.
		assertNull(resource.getAttribute(AU3, "IpAddress"));
		assertNull(resource.getAttribute(AU3, "Password"));
		assertNull(resource.getAttribute(AU3, "UserName"));
		assertEquals(0, prefs.keys().length);
	}
}
