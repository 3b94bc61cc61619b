/*
 * Hides the authentication key. Every read through this getter returns the fixed six-asterisk
 * marker, whatever the stored key is.
 */
package com.ericsson.sp110.im.vines.ip;

import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.customatt.AbstractCustomImplementation;
import no.axxessit.mgt.customatt.CustomAttributeGetter;

public class AuthenticationKeyGetter extends AbstractCustomImplementation
		implements CustomAttributeGetter {

	private final String AUTHENTIFICATION_KEY = "AuthentificationKey";
	private final String MARKER = "******";
	
	/* (non-Javadoc)
	 * @see no.axxessit.mgt.customatt.CustomAttributeGetter#getAttribute(no.axxessit.mgt.MOID, java.lang.String, no.axxessit.mgt.AttributeList, no.axxessit.mgt.MBeanContext)
	 */
	@Override
	public Object getAttribute(MOID moid, String attributeName,
			AttributeList requiredAttributes, MBeanContext context) {
		
		return MARKER;
	}

	/* (non-Javadoc)
	 * @see no.axxessit.mgt.customatt.CustomAttributeGetter#getRequiredAttributes()
	 */
	@Override
	public String[] getRequiredAttributes() {
		// Names the stored key attribute as this getter's input, although the returned marker does
		// not depend on it.
		return new String[]{AUTHENTIFICATION_KEY};
	}

}
