// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt;

/** A reference attribute value: it points to another object. */
public class AttRef {
	private final MOID moid;

	public AttRef(MOID moid) {
		this.moid = moid;
	}

	public MOID getMoid() {
		return moid;
	}
}
