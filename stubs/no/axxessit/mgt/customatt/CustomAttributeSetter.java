// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt.customatt;

import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;

public interface CustomAttributeSetter {
	void setAttribute(MOID moid, String attributeName, Object attributeValue, MBeanContext context);
}
