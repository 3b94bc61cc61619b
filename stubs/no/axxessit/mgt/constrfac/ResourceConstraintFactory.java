// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt.constrfac;

import no.axxessit.common.val.AxxValueConstraint;
import no.axxessit.common.val.ConstraintRepository;
import no.axxessit.mgt.ManagedResource;

/** Builds a choice list for one resource; the host gives it the id its constraints carry. */
public abstract class ResourceConstraintFactory {
	private String constraintId;

	public String getConstraintId() {
		return constraintId;
	}

	public void setConstraintId(String constraintId) {
		this.constraintId = constraintId;
	}

	public abstract AxxValueConstraint createConstraint(ManagedResource resource, ConstraintRepository repository);
}
