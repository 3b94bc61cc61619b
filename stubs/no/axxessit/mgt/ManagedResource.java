// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt;

import java.util.HashMap;
import java.util.Map;

/** One managed device, with its own store of attribute values per object. */
public class ManagedResource {
	private final String rid;
	private final Map<MOID, Map<String, Object>> values = new HashMap<>();

	public ManagedResource(String rid) {
		this.rid = rid;
	}

	public String getRID() {
		return rid;
	}

	public Object getAttribute(MOID moid, String name) {
		Map<String, Object> attributes = values.get(moid);
		return attributes == null ? null : attributes.get(name);
	}

	public void setAttribute(MOID moid, String name, Object value) {
		values.computeIfAbsent(moid, k -> new HashMap<>()).put(name, value);
	}
}
