// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.common.val;

import java.util.ArrayList;
import java.util.List;

/** The ordered choices of an enum: value, label, description and id of each. */
public class AxxEnumConstraint extends AxxValueConstraint implements Cloneable {
	private final String id;
	private List<Entry> entries = new ArrayList<>();

	public AxxEnumConstraint(String id) {
		this.id = id;
	}

	public void addValue(int value, String label, String description) {
		addValue(value, label, description, null);
	}

	public void addValue(int value, String label, String description, String entryId) {
		entries.add(new Entry(value, label, description, entryId));
	}

	public boolean containsValue(int value) {
		return entryOf(value) != null;
	}

	public void removeValue(int value) {
		entries.remove(entryOf(value));
	}

	String idOf(int value) {
		Entry entry = entryOf(value);
		return entry == null ? null : entry.id;
	}

	private Entry entryOf(int value) {
		for (Entry entry : entries)
			if (entry.value == value)
				return entry;
		return null;
	}

	@Override
	public AxxEnumConstraint clone() {
		try {
			AxxEnumConstraint copy = (AxxEnumConstraint) super.clone();
			copy.entries = new ArrayList<>(entries);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** The id, then each choice as value=label, such as "SelectorType[1=CVID, 2=SVID]". */
	@Override
	public String toString() {
		List<String> choices = new ArrayList<>();
		for (Entry entry : entries)
			choices.add(entry.value + "=" + entry.label);
		return id + choices;
	}

	private static class Entry {
		final int value;
		final String label;
		final String description;
		final String id;

		Entry(int value, String label, String description, String id) {
			this.value = value;
			this.label = label;
			this.description = description;
			this.id = id;
		}
	}
}
