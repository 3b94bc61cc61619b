// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt;

import java.util.LinkedHashMap;
import java.util.Map;

/** The named attribute values of one edited object. */
public class AttributeList {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public Object getValue(String name) {
		return values.get(name);
	}

	public void set(String name, Object value) {
		values.put(name, value);
	}
}
