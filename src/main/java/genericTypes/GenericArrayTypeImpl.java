/*
 * A serializable GenericArrayType whose component type is canonicalized on construction. Equality
 * defers to TypeUtils.typesEqual against any GenericArrayType, the hash uses only the component,
 * and toString appends "[]" to the component's name.
 */
package genericTypes;

import typeutil.TypeUtils;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
  public final Type componentType;

  private static final long serialVersionUID = 0;

  public GenericArrayTypeImpl(Type componentType) {
    this.componentType = TypeUtils.canonicalize(componentType);
  }

  @Override
  public final Type getGenericComponentType() {
    return componentType;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof GenericArrayType && TypeUtils.typesEqual(this, (GenericArrayType) o);
  }

  @Override
  public final int hashCode() {
    return componentType.hashCode();
  }

  @Override
  public final String toString() {
    return TypeUtils.typeToString(componentType) + "[]";
  }
}
