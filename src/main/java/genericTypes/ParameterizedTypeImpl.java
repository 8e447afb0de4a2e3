/*
 * A serializable ParameterizedType built from an optional owner, a raw type and type arguments,
 * all canonicalized through TypeUtils on construction. The argument array is cloned both on the
 * way in and on the way out, so arrays held by callers cannot change the instance. Equality defers
 * to TypeUtils.typesEqual against any ParameterizedType.
 */
package genericTypes;

import util.Preconditions;

import typeutil.TypeUtils;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  private static final long serialVersionUID = 0;

  public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
    if (rawType instanceof Class) {
      Class rawTypeAsClass = (Class) rawType;
      // A non-static nested class needs an owner type
      Preconditions.checkArgument(
          ownerType != null || Modifier.isStatic(rawTypeAsClass.getModifiers()) || rawTypeAsClass.getEnclosingClass() == null);
    }
    // When the raw type is a Class, the check above allows a null owner only for a static or
    // top-level class.
    this.ownerType = (ownerType == null) ? null : TypeUtils.canonicalize(ownerType);
    this.rawType = TypeUtils.canonicalize(rawType);
    this.typeArguments = typeArguments.clone();
    for (int t = 0; t < this.typeArguments.length; t++) {
      // A null argument throws NullPointerException and the object is never built.
      if (this.typeArguments[t] == null) {
        throw new NullPointerException();
      }
      TypeUtils.checkType(this.typeArguments[t]);
      this.typeArguments[t] = TypeUtils.canonicalize(this.typeArguments[t]);
    }
  }

  @Override
  public final Type[] getActualTypeArguments() {
    return typeArguments.clone();
  }

  @Override
  public final Type getRawType() {
    return rawType;
  }

  @Override
  public final Type getOwnerType() {
    return ownerType;
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof ParameterizedType && TypeUtils.typesEqual(this, (ParameterizedType) other);
  }

  @Override
  public final int hashCode() {
    // XOR of the three parts, where an absent owner contributes 0.
    return Arrays.hashCode(typeArguments) ^ rawType.hashCode() ^ (ownerType != null ? ownerType.hashCode() : 0);
  }

  @Override
  public final String toString() {
    int length = typeArguments.length;
    if (length == 0) {
      return TypeUtils.typeToString(rawType);
    }

    // Presizes the builder for about 30 characters per argument plus the raw type; with two
    // arguments that comes to 90.
    StringBuilder stringBuilder = new StringBuilder((length + 1) * 30);
    stringBuilder.append(TypeUtils.typeToString(rawType)).append("<")
        .append(TypeUtils.typeToString(typeArguments[0]));
    // Example: raw type Map with arguments String and Integer prints as Map<String, Integer>, with
    // each part written by typeToString.
    for (int i = 1; i < length; i++) {
      stringBuilder.append(", ").append(TypeUtils.typeToString(typeArguments[i]));
    }
    return stringBuilder.append(">").toString();
  }
}
