/*
 * Keeps one craft tool path per AU in the current user's Java Preferences under the node AU. The
 * key is Pt2010CraftPath_AU followed by the integer index at position 1 of the MOID. The setter
 * refuses a blank path with a warning dialog and otherwise writes and flushes it. The getter
 * returns the stored path, or the fixed default when no entry exists. Both methods build the key
 * the same way, so any change to its format must be made in both.
 */
package com.ericsson.sp110.im.vines.au;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.MOIDUtil;
import no.axxessit.mgt.customatt.AbstractCustomImplementation;
import no.axxessit.mgt.customatt.CustomAttributeGetter;
import no.axxessit.mgt.customatt.CustomAttributeSetter;

import org.apache.log4j.Logger;

/**
 * This is to set MINI-LINK Craft path in the user preferences, one entry per AU index.
 *
 */
public class AuPathSetterGetter extends AbstractCustomImplementation implements CustomAttributeGetter,
		CustomAttributeSetter {
	private static Logger log = Logger.getLogger("AuPathSetterGetter");
	private final String PT2010_CRAFT_PATH = "Pt2010CraftPath";
	private final String DEFAULT_PATH_WINDOWS = "C:\\Program Files\\MINI-LINK Craft 2.10\\bin\\MINI-LINK CRAFT.exe";

	public void setAttribute(MOID moid, String attributeName,
			Object attributeValue, MBeanContext context) {

		String path = attributeValue.toString();
		boolean flag = true;
		String errorMsg = null;
		
		// Now it is just a rough detection.
		if (path == null || path.trim().length() == 0) {
			flag = false;
			errorMsg = "Please input a correct path.\r\nSuch as "
					+ "C:\\Program Files\\MINI-LINK CRAFT 2.10\\bin\\MINI-LINK CRAFT.exe" + ".";			
			log.warn("A wrong path: " + path);			
		}
		
		if (flag) {
			Preferences prefs = getAUPrefs();
			// For example, a MOID whose index at position 1 is 3 gives the key
			// Pt2010CraftPath_AU3.
			prefs.put(PT2010_CRAFT_PATH + "_AU" + MOIDUtil.parseIntIndexAt(moid, 1), path);
			try {
				// flush pushes the entry to the backing store. A failure here is only logged,
				// because the dialog is shown only in the blank-path branch.
				prefs.flush();
			} catch (BackingStoreException e) {
				errorMsg = "Write AU.prefs.properties error!";
				log.warn("Write AU.prefs.properties error!", e);
			}
		} else 
			JOptionPane.showMessageDialog(null, errorMsg,
					"Warning", JOptionPane.WARNING_MESSAGE);		
	}

	public Object getAttribute(MOID moid, String attributeName,
			AttributeList requiredAttributes, MBeanContext context) {
		
		String defaultPath = null;
		String OS = System.getProperty("os.name");
		if (OS.startsWith("Windows")) 		
			defaultPath = DEFAULT_PATH_WINDOWS;  
		else
			defaultPath = DEFAULT_PATH_WINDOWS;
		
		Preferences prefs = getAUPrefs();
		// The default covers a missing key. The check below also replaces a stored empty string
		// with the default.
		String path = prefs.get(PT2010_CRAFT_PATH + "_AU" + MOIDUtil.parseIntIndexAt(moid, 1), defaultPath);
		if (path == null || path.length() == 0)
			path = defaultPath;
		
		log.info("Add " + PT2010_CRAFT_PATH + "_AU" + MOIDUtil.parseIntIndexAt(moid, 1) + "=" + path + " to AU.prefs.properties!");
		
		return path;
	}

	public String[] getRequiredAttributes() {
		return new String[] { PT2010_CRAFT_PATH };
	}

	/**
	 * Preferences.node creates the AU node if it does not exist yet, so the getter works before
	 * anything has been saved.
	 */
	private Preferences getAUPrefs() {
		return Preferences.userRoot().node("AU");
	}
}
