// Stand-in for Minecraft's server level: its entities in order, and the search by type.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 {
	public final List<Object> entities = new ArrayList<>();

	public <T> void method_47539(class_1299<T> type, Predicate<? super T> predicate, List<? super T> result, int limit) {
		for (Object entity : entities) {
			if (result.size() >= limit) {
				return;
			}
			if (type.entityClass.isInstance(entity) && predicate.test(type.entityClass.cast(entity))) {
				result.add(type.entityClass.cast(entity));
			}
		}
	}
}
