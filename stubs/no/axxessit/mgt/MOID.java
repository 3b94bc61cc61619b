// Stand-in for the management host's API (not part of the plug-ins): only the members they call.
package no.axxessit.mgt;

import java.util.Objects;

/** Names one managed object: its class, its dotted object id (such as "1.9") and its resource. */
public class MOID {
	private final String className;
	private final ObjectId objectId;
	private final String resourceId;

	public MOID(String className, String objectId, String resourceId) {
		this.className = className;
		this.objectId = new ObjectId(objectId);
		this.resourceId = resourceId;
	}

	public String getClassName() {
		return className;
	}

	public ObjectId getObjectId() {
		return objectId;
	}

	public String getResourceId() {
		return resourceId;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MOID))
			return false;
		MOID other = (MOID) o;
		return Objects.equals(className, other.className) && Objects.equals(objectId.getId(), other.objectId.getId())
				&& Objects.equals(resourceId, other.resourceId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(className, objectId.getId(), resourceId);
	}

	@Override
	public String toString() {
		return className + ":" + objectId.getId() + "@" + resourceId;
	}

	public static class ObjectId {
		private final String id;

		ObjectId(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
