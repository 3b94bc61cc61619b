// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt;

/** The object has no such attribute. */
public class MBeanException extends Exception {
	public MBeanException(String message) {
		super(message);
	}
}
