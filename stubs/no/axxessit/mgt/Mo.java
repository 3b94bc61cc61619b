// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt;

public class Mo {
	private final MOID id;

	public Mo(MOID id) {
		this.id = id;
	}

	public MOID getId() {
		return id;
	}
}
