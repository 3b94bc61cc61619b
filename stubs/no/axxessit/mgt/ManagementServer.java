// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The objects' attribute values as the server holds them; the host fills it. */
public class ManagementServer {
	private final Map<MOID, Map<String, Object>> objects = new LinkedHashMap<>();

	public Object getAttribute(MOID moid, String name) throws OperationException, MBeanException {
		Map<String, Object> attributes = objects.get(moid);
		if (attributes == null)
			throw new OperationException("No object " + moid);
		if (!attributes.containsKey(name))
			throw new MBeanException("No attribute " + name + " in " + moid);
		return attributes.get(name);
	}

	public void setAttribute(MOID moid, String name, Object value) {
		objects.computeIfAbsent(moid, k -> new HashMap<>()).put(name, value);
	}

	public Set<MOID> getMoids() {
		return objects.keySet();
	}

	public void clear() {
		objects.clear();
	}
}
