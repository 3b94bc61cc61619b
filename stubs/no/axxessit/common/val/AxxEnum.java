// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.common.val;

/** An int value within an AxxEnumConstraint, optionally narrowed by a dynamic constraint. */
public class AxxEnum implements Cloneable {
	private final AxxEnumConstraint constraint;
	private AxxValueConstraint dynamicConstraint;
	private int value;

	public AxxEnum(AxxEnumConstraint constraint, int value) {
		this.constraint = constraint;
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}

	public int value() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/** The id of the entry that holds the current value. */
	public String getId() {
		return constraint.idOf(value);
	}

	public AxxEnumConstraint getConstraint() {
		return constraint;
	}

	public AxxValueConstraint getDynamicConstraint() {
		return dynamicConstraint;
	}

	public void setDynamicConstraint(AxxValueConstraint dynamicConstraint) {
		this.dynamicConstraint = dynamicConstraint;
	}

	@Override
	public AxxEnum clone() {
		try {
			return (AxxEnum) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
