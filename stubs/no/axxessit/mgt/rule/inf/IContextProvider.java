// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt.rule.inf;

public interface IContextProvider {
}
