// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.client.util;

import no.axxessit.mgt.ManagementServer;

/** The client's one link to the management server, one per process. */
public class MgtUtil {
	private static final MgtUtil INSTANCE = new MgtUtil();
	private final ManagementServer server = new ManagementServer();

	public static MgtUtil getInstance() {
		return INSTANCE;
	}

	public ManagementServer getMgtService() {
		return server;
	}
}
