/*
 * Checks an IP address before storing it. The all-zeros and all-ones addresses are refused with a
 * warning dialog and are not written, and any other value is passed unchanged to the resource.
 */
package com.ericsson.sp110.im.vines.au;

import javax.swing.JOptionPane;

import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.customatt.AbstractCustomImplementation;
import no.axxessit.mgt.customatt.CustomAttributeSetter;

public class  AuIpAddressSetter extends AbstractCustomImplementation
		implements CustomAttributeSetter {

	/* (non-Javadoc)
	 * @see no.axxessit.mgt.customatt.CustomAttributeSetter#setAttribute(no.axxessit.mgt.MOID, java.lang.String, java.lang.Object, no.axxessit.mgt.MBeanContext)
	 */
	@Override
	public void setAttribute(MOID moid, String attributeName,
			Object attributeValue, MBeanContext context) {
		// The check compares the value's string form exactly, so only these two spellings are
		// refused.
		String ip = attributeValue.toString();
		if(ip.equals("0.0.0.0") || ip.equals("255.255.255.255")){
			JOptionPane.showMessageDialog(null, "Please enter a legal IP address", "Warning",
					JOptionPane.WARNING_MESSAGE);
		}else{
			context.getResource().setAttribute(moid, attributeName, attributeValue);
		}

	}

}
