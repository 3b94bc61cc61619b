// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt;

/** What a getter or setter is called with: the managed device it works on. */
public class MBeanContext {
	private final ManagedResource resource;

	public MBeanContext(ManagedResource resource) {
		this.resource = resource;
	}

	public ManagedResource getResource() {
		return resource;
	}
}
