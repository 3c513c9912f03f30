/*
 * Builds reflection-based type adapters for object types. For a non-primitive type it walks the
 * class and each superclass up to Object, binds every declared field that the excluder c does not
 * reject in both directions, and maps each field name to an r entry. These entries and a
 * constructor from the f instance are wrapped in an s adapter. access$4000 picks a field's
 * adapter: annotation b through g.a first, else the context's adapter for that type. A JSON name
 * bound twice throws IllegalArgumentException.
 */
package com.google.gson.jpush.internal.a;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Type adapter factory that reflects over the fields of a class.
 */
public final class q implements com.google.gson.jpush.am {
	// decoded once in the static initializer
	private static final String z;

	static {
		char chars[] = "".toCharArray();
		int length = chars.length;
		int j = 0;
		if (length <= 1 || length > j) {
			do {
				int index = j;
				char chars1[] = chars;
				while (true) {
					char c = chars1[j];
					int k;
					switch (index % 5) {
						case 0:
							k = 37;
							break;
						case 1:
							k = 33;
							break;
						case 2:
							k = 54;
							break;
						case 3:
							k = 96;
							break;
						default:
							k = 53;
					}
					chars1[j] = (char) (k ^ c);
					j = index + 1;
					if (length != 0) {
						break;
					}
					chars1 = chars;
					index = j;
					j = length;
				}
			} while (length > j);
		}
		z = (new String(chars)).intern();
	}

	final com.google.gson.jpush.internal.f a;
	private final com.google.gson.jpush.j b;
	private final com.google.gson.jpush.internal.s c;

	public q(com.google.gson.jpush.internal.f constructorConstructor,
			com.google.gson.jpush.j fieldNamingPolicy,
			com.google.gson.jpush.internal.s excluder) {
		this.a = constructorConstructor;
		this.b = fieldNamingPolicy;
		this.c = excluder;
	}

	/**
	 * A null result from g.a falls through to the context lookup, the same as when the field has
	 * no b annotation.
	 */
	static com.google.gson.jpush.al access$4000(q factory, com.google.gson.jpush.k context, Field field,
			com.google.gson.jpush.a.a fieldType) {
		com.google.gson.jpush.annotations.b annotation = field
				.getAnnotation(com.google.gson.jpush.annotations.b.class);
		com.google.gson.jpush.al adapter;
		if (annotation != null) {
			adapter = g.a(factory.a, context, fieldType, annotation);
			if (adapter != null) {
				return adapter;
			}
		}
		return context.a(fieldType);
	}

	/**
	 * The primary name always comes first, followed by the alternates in declared order; the
	 * caller relies on this order, since only index 0 is used for serializing.
	 */
	private List<String> a(Field f) {
		com.google.gson.jpush.annotations.c annotation = f
				.getAnnotation(com.google.gson.jpush.annotations.c.class);

		List<String> fieldNames = new LinkedList<String>();
		if (annotation == null) {
			fieldNames.add(b.a(f));
		} else {
			fieldNames.add(annotation.a());
			for (String alternate : annotation.b()) {
				fieldNames.add(alternate);
			}
		}
		return fieldNames;
	}

	@Override
	public final <T> com.google.gson.jpush.al<T> a(com.google.gson.jpush.k context,
			com.google.gson.jpush.a.a<T> type) {
		Class<? super T> raw = type.a();

		// Only primitive classes fail this test, and returning null lets another factory handle
		// them.
		if (!Object.class.isAssignableFrom(raw)) {
			return null; // it's a primitive!
		}

		com.google.gson.jpush.internal.ae constructor = a.a(type);
		return new s<T>(constructor,
				a(context, type, raw), (byte) 0);
	}

	private Map<String, t> a(com.google.gson.jpush.k context,
			com.google.gson.jpush.a.a<?> type, Class<?> raw) {
		Map<String, t> result = new LinkedHashMap<String, t>();
		// An interface has no instance fields to bind, so the adapter gets an empty map.
		if (raw.isInterface()) {
			return result;
		}

		Type declaredType = type.b();
		// Subclass fields are bound first. Each step resolves the generic superclass against the
		// current type, so an inherited field of a type variable gets its concrete type.
		while (raw != Object.class) {
			Field[] fields = raw.getDeclaredFields();
			for (Field field : fields) {
				boolean serialize = a(field, true);
				boolean deserialize = a(field, false);
				if (!serialize && !deserialize) {
					continue;
				}
				// Lets the bound field read and write private members.
				field.setAccessible(true);
				Type fieldType = com.google.gson.jpush.internal.b.a(type.b(), raw, field.getGenericType());
				List<String> fieldNames = a(field);
				t previous = null;
				for (int i = 0, size = fieldNames.size(); i < size; ++i) {
					String name = fieldNames.get(i);
					// Alternate names only deserialize; output always uses the first name.
					if (i != 0)
						serialize = false;
					com.google.gson.jpush.a.a fieldTypeToken = com.google.gson.jpush.a.a.a(fieldType);
					boolean isPrimitive = com.google.gson.jpush.internal.af.a(fieldTypeToken.a());
					t boundField = new r(this, name, serialize, deserialize,
							context, field, fieldTypeToken, isPrimitive);
					t replaced = result.put(name, boundField);
					// Keeps the first entry displaced by any of this field's names. Example: a
					// subclass and its superclass both declare "id". The superclass put replaces
					// the subclass entry, so the exception names that earlier field.
					if (previous == null)
						previous = replaced;
				}
				if (previous != null) {
					throw new IllegalArgumentException(declaredType
							+ z + previous.g);
				}
			}
			type = com.google.gson.jpush.a.a.a(com.google.gson.jpush.internal.b.a(
					type.b(), raw, raw.getGenericSuperclass()));
			raw = type.a();
		}
		return result;
	}

	/**
	 * A field is included in a direction only when the excluder rejects neither its declared type
	 * nor the field itself.
	 */
	private boolean a(Field f, boolean serialize) {
		return !c.a(f.getType(), serialize)
				&& !c.a(f, serialize);
	}

}
