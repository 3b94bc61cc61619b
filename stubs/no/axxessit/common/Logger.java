// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.common;

/** The host's logger, handing on to log4j's root logger. */
public class Logger {
	private final org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getRootLogger();

	public static Logger getLogger() {
		return new Logger();
	}

	public void error(String message, Throwable t) {
		log4j.error(message, t);
	}
}
