// Stands in for MineAPI's reflection helpers.
package com.calredor.mineapi.api;

import java.lang.reflect.Field;

/**
 * Wraps checked reflection exceptions in unchecked ones; getField also makes the field accessible.
 */
public class ReflectionAPI {

	public static Field getField(Class<?> clazz, String name, boolean declared) {
		try {
			final Field field = declared ? clazz.getDeclaredField(name) : clazz.getField(name);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static Object getValue(Object object, Field field) {
		try {
			return field.get(object);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void setValue(Object object, Field field, Object value) {
		try {
			field.set(object, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
