/*
 * Given a type token, a returns null for raw types not assignable to Object, such as primitives,
 * and otherwise pairs an object constructor from constructorConstructor with a name-keyed map
 * built by getBoundFields. That walk climbs from the class through each superclass until Object,
 * filtering fields with shouldInclude, naming them with getFieldNames and storing an r entry per
 * name. A name claimed twice throws IllegalArgumentException.
 */
package com.google.gson.jpush.a.a;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class q implements com.google.gson.jpush.am
  {
  final com.google.gson.jpush.a.f constructorConstructor;
  private final com.google.gson.jpush.j fieldNamingPolicy;
  /**
   * Fixed text placed between the declared type and previous.g in the duplicate-name error
   * message.
   */
  private static final String DECODED_TEXT;

  static
    {
    char delimit[] = "".toCharArray();
    
    // each character is XORed with a key that repeats every five positions
    for (int i = 0; i < delimit.length; i++)
      {
      delimit[i] = (char)(delimit[i] ^ (i % 5 == 3 ? '\n' :
                                        i % 5 == 1 ? '?' :
                                        i % 5 == 2 ? '[' :
                                        i % 5 == 0 ? 'L' :
                                                     '\005'));
      }
    
    DECODED_TEXT = new String(delimit).intern();
    }
  
  private final com.google.gson.jpush.a.s excluder;

  public q(com.google.gson.jpush.a.f constructorConstructor, com.google.gson.jpush.j fieldNamingPolicy, com.google.gson.jpush.a.s excluder)
    {
    this.constructorConstructor = constructorConstructor;
    this.fieldNamingPolicy = fieldNamingPolicy;
    this.excluder = excluder;
  }

  /**
   * Uses g.a when the field carries annotation b, falling back to gson.a when the annotation is
   * absent or g.a returns null.
   */
  static com.google.gson.jpush.al access$4500(q factory, com.google.gson.jpush.k gson, Field field, com.google.gson.jpush.b.a fieldType)
    {
    com.google.gson.jpush.annotations.b annotation = field.getAnnotation(com.google.gson.jpush.annotations.b.class);
    com.google.gson.jpush.al adapter;
    if (annotation != null)
      {
      adapter = g.a(factory.constructorConstructor, gson, fieldType, annotation);
      if (adapter != null) return adapter;
      }
    adapter = gson.a(fieldType);
    return adapter;
    }

  @Override
  public final <T> com.google.gson.jpush.al<T> a(com.google.gson.jpush.k gson, com.google.gson.jpush.b.a<T> typeToken)
  {
    Class rawType = typeToken.a();
    if (!Object.class.isAssignableFrom(rawType))
      return null;
    com.google.gson.jpush.a.ae objectConstructor = this.constructorConstructor.a(typeToken);
    return new s(objectConstructor, getBoundFields(gson, typeToken, rawType), (byte)0);
    }

  private Map<String, t> getBoundFields(com.google.gson.jpush.k gson, com.google.gson.jpush.b.a<?> type, Class<?> raw)
    {
      LinkedHashMap boundFields = new LinkedHashMap();
      // Interfaces yield an empty map without walking any fields.
      if (raw.isInterface()) return boundFields;
    
      Type declaredType = type.b();
    
      // Subclass fields are stored first, so a superclass field reusing a subclass name triggers
      // the duplicate error.
      while (raw != Object.class)
      {
      Field[] fields = raw.getDeclaredFields();
      int i = fields.length;
      
      for (int j = 0; j < i; j++)
        {
          Field field = fields[j];
          boolean serialize = shouldInclude(field, true);
          boolean deserialize = shouldInclude(field, false);
          // A field is dropped only when excluded in both directions; otherwise it keeps separate
          // serialize and deserialize flags.
          if ((!serialize) && (!deserialize)) {
            continue;
          }
      
          // Lets reflection reach private fields.
          field.setAccessible(true);
          Type fieldType = com.google.gson.jpush.a.b.a(type.b(), raw, field.getGenericType());
          List fieldNames = getFieldNames(field);
          t previous = null;
      
          for (int k = 0; k < fieldNames.size(); k++) {
            String name = (String)fieldNames.get(k);
      
            // Only the first name serializes; for names "id" and "ID", "id" does both directions
            // and "ID" only deserializes.
            if (k != 0) serialize = false;
            com.google.gson.jpush.b.a fieldTypeToken = com.google.gson.jpush.b.a.a(fieldType);
            boolean isPrimitive = com.google.gson.jpush.a.af.a((Type) fieldTypeToken.a());
            t newField = new r(this, name, serialize, deserialize, gson, field, fieldTypeToken, isPrimitive);
      
            // put returns the entry this name replaced; previous keeps the first such clash among
            // this field's names.
            t replaced = (t)boundFields.put(name, newField);
            if (previous == null) {
              previous = replaced;
            }
          }
          
          if (previous != null) {
            throw new IllegalArgumentException(declaredType + DECODED_TEXT + previous.g);
          }
        }
      // The superclass's generic type is resolved against the current type and rewrapped, so the
      // next pass reads the superclass with its type arguments.
      type = com.google.gson.jpush.b.a.a(com.google.gson.jpush.a.b.a(type.b(), raw, raw.getGenericSuperclass()));
      raw = type.a();
    }
    return boundFields;
    }
  /**
   * Returns the naming policy's single name when annotation c is absent, else c's a() followed by
   * each of its b() values; the primary name must come first.
   */
  private List<String> getFieldNames(Field field) {
    com.google.gson.jpush.j fieldNamingStrategy = this.fieldNamingPolicy;
    com.google.gson.jpush.annotations.c annotation = (com.google.gson.jpush.annotations.c)field.getAnnotation(com.google.gson.jpush.annotations.c.class);
    LinkedList fieldNames = new LinkedList();
    if (annotation == null)
      fieldNames.add(fieldNamingStrategy.a(field));
    else {
      fieldNames.add(annotation.a());
      for (String alternate : annotation.b()) {
        fieldNames.add(alternate);
    }
    }
    return fieldNames;
  }

  private boolean shouldInclude(Field field, boolean serialize)
  {
    com.google.gson.jpush.a.s excluder = this.excluder;
    // True only when excluder.a rejects neither the field's declared type nor the field itself for
    // the given direction.
    return (!excluder.a(field.getType(), serialize)) && (!excluder.a(field, serialize));
  }
}
