// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt.customatt;

import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;

public interface CustomAttributeGetter {
	Object getAttribute(MOID moid, String attributeName, AttributeList requiredAttributes, MBeanContext context);

	String[] getRequiredAttributes();
}
