// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt;

public class MOIDUtil {
	/** The integer at that position of the dotted object id: "1.3" at 1 gives 3. */
	public static int parseIntIndexAt(MOID moid, int position) {
		return Integer.parseInt(moid.getObjectId().getId().split("\\.")[position]);
	}
}
