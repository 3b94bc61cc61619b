// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.im;

import no.axxessit.client.util.MgtUtil;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.Mo;

public class IMLookup {
	/** The object of that class that the server holds, or null when it holds none. */
	public static Mo getMo(String className) {
		for (MOID moid : MgtUtil.getInstance().getMgtService().getMoids())
			if (moid.getClassName().equals(className))
				return new Mo(moid);
		return null;
	}
}
