/*
 * Builds an object of a given class from a fastjson JSONObject by reflection. init creates the
 * instance through its no-argument constructor. For each declared field whose name matches a JSON
 * key, it converts the string form of the value into that field's type and sets it. Fields typed
 * as the type variable T take the runtime class of obj_child, List fields are filled element by
 * element, and nested objects recurse into init. Conversions that fail fall back to -1, false,
 * char 0 or null instead of failing the object.
 */
package com.jalrevo.core.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.exception.ReflectException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ReflectUtil {

    private static Object instance(Class<?> clazz) throws Exception {
        // Only a no-argument constructor is used; without one this throws, and init wraps that in
        // ReflectException.
        Constructor<?> c = clazz.getDeclaredConstructor();
        // Any constructor or field that is not public is made accessible, so private, protected
        // and package-private ones work from this package too.
        if (!Modifier.isPublic(c.getModifiers()))
            c.setAccessible(true);
        return c.newInstance();
    }

    /**
     * 反射初始化对象
     *
     * @param json       json
     * @param c_parent   父类型
     * @param obj_child  继承对象
     * @param list_child 这是一个集合的时候用来初始化集合中的类型
     * @throws ReflectException
     */
    public static Object init(JSONObject json, Class<?> c_parent, Object obj_child, Object list_child) throws ReflectException {
        // obj_child serves only for its class, to type fields declared as T, and list_child
        // travels into that T's value. Any exception here, such as a missing constructor or a
        // value that its field cannot hold, aborts the whole object as a ReflectException.
        try {
            Object object_parent = instance(c_parent);

            // Only fields declared on c_parent itself are filled. Inherited fields and fields with
            // no matching key keep their constructor values, and extra JSON keys are ignored.
            Field[] ff_parent = c_parent.getDeclaredFields();
            for (Field f : ff_parent) {
                // Same check as in instance().
                if (!Modifier.isPublic(f.getModifiers()))
                    f.setAccessible(true);

                String name = f.getName();
                if (json.containsKey(name)) {
                    String f_value;
                    Object jsonObjectValue = json.get(name);
                    if (jsonObjectValue == null) { // 解决json value 为null的bug
                        // A null JSON value thus gives -1 for an int field and null for a String
                        // field.
                        f_value = "";
                    } else {
                        f_value = json.get(name).toString();
                    }
                    Object o = getObjectFromString(f, f_value, obj_child, list_child);
                    f.set(object_parent, o);
                }
            }
            return object_parent;
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    /**
     * 反射初始化对象
     *
     * @param json     json
     * @param c_parent 父类型
     * @throws Exception
     */
    public static Object init(JSONObject json, Class<?> c_parent) throws Exception {
        // Without obj_child, a field typed T is built from its erased class.
        return init(json, c_parent, null, null);
    }

    /**
     * 反射初始化对象
     *
     * @param json      json
     * @param c_parent  父类型
     * @param obj_child 追加的数据
     * @throws Exception
     */
    public static Object init(JSONObject json, Class<?> c_parent, Object obj_child) throws Exception {
        return init(json, c_parent, obj_child, null);
    }

    /**
     * 将给定字符串还原为指定类型的对象
     *
     * @param field      字段
     * @param value      内容
     * @param obj_child  子类对象
     * @param obj_sec_sub 用来初始化集合类型里面的类型
     * @throws Exception
     */
    private static Object getObjectFromString(Field field, String value, Object obj_child, Object obj_sec_sub) throws Exception {
        Object object = null;
        Type field_type_meta = field.getGenericType();
        String field_type = field_type_meta.toString();


        // Matches only a type variable named T. A field T data with obj_child new User() is parsed
        // as a User, and obj_sec_sub then types the T fields inside that value, or its elements
        // when obj_child is a List.
        if (field_type.equals("T") && obj_child != null) {
            Class clazz_child = obj_child.getClass();
            object = getObjectFromString(clazz_child, value, obj_sec_sub);
        } else {
            if (field_type_meta instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) field_type_meta;
                Class clazz = (Class<?>) pt.getRawType();
                // For List<X> the element class is X. An argument that is not a plain class makes
                // the cast in getFieldGenericType throw, which init reports as ReflectException.
                if (clazz == List.class) {
                    object = new ArrayList<>();
                    Class<?> f_clazz = getFieldGenericType(field, 0);
                    try {
                        // A non-array value or a failing element prints the exception, and the
                        // list keeps the elements added before it.
                        JSONArray jsonArray = JSONArray.parseArray(value);
                        for (int i = 0; i < jsonArray.size(); i++) {
                            String temp;
                            // Basic elements are converted from their text. Other elements must be
                            // JSON objects and are re-serialized so the class overload parses them
                            // through init.
                            if (isBasicType(f_clazz))
                                temp = jsonArray.getString(i);
                            else
                                temp = jsonArray.getJSONObject(i).toString();
                            Object obj = getObjectFromString(f_clazz, temp, null);
                            ((List) object).add(obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return object;
                }
            }
            // Other generic fields and type variables go by their raw (erased) class.
            if (List.class.isAssignableFrom(field.getType())) {
                object = new ArrayList<>();
                Class<?> f_clazz = getFieldGenericType(field, 0);
                try {
                    JSONArray jsonArray = JSONArray.parseArray(value);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        ((List) object).add(init(jsonArray.getJSONObject(i), f_clazz, null));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other type, basic or nested object, goes to the class overload without an
                // element object.
                Class clazz = field.getType();
                object = getObjectFromString(clazz, value, null);
            }
        }

        return object;
    }

    // Converts text to clazz. Numbers that fail to parse fall back to -1 of their type, so "abc"
    // or "12.5" for an int gives -1, and -1 therefore also marks a failed parse.
    private static Object getObjectFromString(Class<?> clazz, String value, Object list_child) throws Exception {
        Object object = null;
        if (clazz == boolean.class || clazz == Boolean.class) {
            try {
                // Only "true", in any case, gives true; any other text, empty included, gives
                // false.
                object = Boolean.parseBoolean(value);
            } catch (Exception e) {
                object = false;
            }
        } else if (clazz == char.class || clazz == Character.class) {
            try {
                object = value.charAt(0);
            } catch (Exception e) {
                object = (char) 0;
            }
        } else if (clazz == byte.class || clazz == Byte.class) {
            try {
                object = Byte.parseByte(value);
            } catch (Exception e) {
                object = (byte) -1;
            }
        } else if (clazz == short.class || clazz == Short.class) {
            try {
                object = Short.parseShort(value);
            } catch (Exception e) {
                object = (short) -1;
            }
        } else if (clazz == int.class || clazz == Integer.class) {
            try {
                object = Integer.parseInt(value);
            } catch (Exception e) {
                object = -1;
            }
        } else if (clazz == long.class || clazz == Long.class) {
            try {
                object = Long.parseLong(value);
            } catch (Exception e) {
                object = -1l;
            }
        } else if (clazz == float.class || clazz == Float.class) {
            try {
                object = Float.parseFloat(value);
            } catch (Exception e) {
                object = -1f;
            }
        } else if (clazz == double.class || clazz == Double.class) {
            try {
                object = Double.parseDouble(value);
            } catch (Exception e) {
                object = -1.0;
            }
        } else if (clazz == String.class) {
            object = value;
            // Empty text and the word null in any case both become null.
            if (object == null || "".equals(object) || "null".equalsIgnoreCase((String) object))
                object = null;
        } else if (List.class.isAssignableFrom(clazz)) {
            object = new ArrayList<>();
            try {
                // Elements take list_child's class. With list_child null, getClass throws inside
                // the try and the whole result is null.
                JSONArray jsonArray = JSONArray.parseArray(value);
                for (int i = 0; i < jsonArray.size(); i++) {
                    ((List) object).add(init(jsonArray.getJSONObject(i), list_child.getClass(), null));
                }
            } catch (Exception e) {
                object = null;
            }
        } else {
            object = null;
            try {
                // list_child becomes the nested object's obj_child, typing its T fields; bad JSON
                // or a failed init yields null.
                object = ReflectUtil.init(JSONObject.parseObject(value), clazz, list_child, null);
            } catch (Exception e) {
                object = null;
            }
        }
        return object;
    }

    /**
     * 判断是否是基本类型
     */
    public static Boolean isBasicType(Class<?> type) {
        // String counts as basic here, so List<String> elements are read as text.
        return type == boolean.class || type == Boolean.class ||
                type == char.class || type == Character.class ||
                type == byte.class || type == Byte.class ||
                type == short.class || type == Short.class ||
                type == int.class || type == Integer.class ||
                type == long.class || type == Long.class ||
                type == float.class || type == Float.class ||
                type == double.class || type == Double.class ||
                type == String.class ? true : false;
    }

    /**
     * 获取 Field 的泛型类型
     */
    public static Class<?> getFieldGenericType(Field field, int index) {
        Type fc = field.getGenericType(); // 关键的地方，如果是 List 类型，得到其
        // Generic 的类型
        Class type;
        if (fc instanceof ParameterizedType) {// 如果是泛型参数的类型
            ParameterizedType pt = (ParameterizedType) fc;
            Type[] types = pt.getActualTypeArguments(); // 得到泛型里的class类型对象。
            // For List<User>, index 0 gives User; any other index throws with an empty message.
            if (index >= types.length || index < 0) {
                throw new RuntimeException("");
            }
            // A type argument that is itself generic, a wildcard or a type variable, such as
            // List<? extends User>, fails this cast.
            type = (Class<?>) types[index];
        } else {
            type = Object.class;
        }
        return type;
    }
}
