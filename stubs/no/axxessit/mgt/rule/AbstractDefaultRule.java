// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt.rule;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.rule.inf.IContextProvider;

/**
 * A rule behind an attribute editor. Its value and state announcements go to the sourceContext
 * that the host passed, as PropertyChangeEvents "value" and "enabled" when it is a
 * PropertyChangeListener; userData travels as the events' propagation id.
 */
public abstract class AbstractDefaultRule {

	public AbstractDefaultRule() {
	}

	/** The attributes the rule drives; the host's registration of them is not modelled here. */
	public AbstractDefaultRule(String[] attributes, String attribute) {
	}

	public abstract AttributeList evaluate(Object sourceContext, AttributeList list, IContextProvider callback,
			Object userData);

	protected void propertyValueChange(Object sourceContext, Object newValue, Object oldValue, Object userData) {
		announce(sourceContext, "value", oldValue, newValue, userData);
	}

	protected void propertyStateChange(Object sourceContext, boolean enabled, Object userData) {
		announce(sourceContext, "enabled", null, enabled, userData);
	}

	private void announce(Object sourceContext, String property, Object oldValue, Object newValue, Object userData) {
		if (sourceContext instanceof PropertyChangeListener) {
			PropertyChangeEvent event = new PropertyChangeEvent(this, property, oldValue, newValue);
			event.setPropagationId(userData);
			((PropertyChangeListener) sourceContext).propertyChange(event);
		}
	}
}
