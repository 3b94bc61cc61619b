/*
 * Stores an AU user name according to the AU type read from the same object. For type PT6010, in
 * any letter case, an empty string is stored whatever was entered. For other types, a blank entry
 * is refused with a warning dialog.
 */
package com.ericsson.sp110.im.vines.au;

import javax.swing.JOptionPane;

import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.customatt.AbstractCustomImplementation;
import no.axxessit.mgt.customatt.CustomAttributeSetter;

/**
 * This is to set user name in old au type as empty
 *
 */
public class AuUserNameSetter extends AbstractCustomImplementation implements CustomAttributeSetter{

	private static String AU_TYPE = "AuType";
	
	public void setAttribute(MOID moid, String attributeName,
			Object attributeValue, MBeanContext context) {
		String userName = attributeValue.toString();
		String type = context.getResource().getAttribute(moid, AU_TYPE).toString();
		if (type.equalsIgnoreCase("PT6010")) {
			context.getResource().setAttribute(moid, attributeName, "");
		} else {			
			// Because of trim(), whitespace-only input counts as blank. A non-blank name is stored
			// untrimmed, with its spaces kept.
			if (userName.trim().length() == 0) {			
				JOptionPane.showMessageDialog(null, "User name could not be blank", "Warning",
						JOptionPane.WARNING_MESSAGE);			
			} else 
				context.getResource().setAttribute(moid, attributeName, userName);			
		}
	}

}
