// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt;

/** The server holds no such object. */
public class OperationException extends Exception {
	public OperationException(String message) {
		super(message);
	}
}
