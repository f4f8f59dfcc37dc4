// Stand-in for Minecraft's entity type: only the Allay's.
package net.minecraft;

public class class_1299<T> {
	public static final class_1299<class_7298> field_38384 = new class_1299<>(class_7298.class);

	final Class<T> entityClass;

	private class_1299(Class<T> entityClass) {
		this.entityClass = entityClass;
	}
}
