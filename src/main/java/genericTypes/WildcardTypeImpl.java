/*
 * A serializable WildcardType limited to one upper bound and at most one lower bound. A lower
 * bound forces the upper bound to be Object and prints as "? super T". Otherwise the single upper
 * bound prints as "? extends T", or as "?" when it is Object. Bounds are canonicalized on
 * construction and returned in new arrays.
 */
package genericTypes;

import util.Preconditions;

import typeutil.TypeUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable {
  public final Type upperBound;
  public final Type lowerBound;

  private static final long serialVersionUID = 0;

  public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
    // Exactly one upper bound and zero or one lower bound are accepted; anything else fails
    // checkArgument.
    Preconditions.checkArgument(lowerBounds.length <= 1);
    Preconditions.checkArgument(upperBounds.length == 1);
    if (lowerBounds.length == 1) {
      if (lowerBounds[0] == null) {
        throw new NullPointerException();
      }
      TypeUtils.checkType(lowerBounds[0]);
      // With a lower bound the upper bound must be Object, as in ? super T.
      Preconditions.checkArgument(upperBounds[0] == Object.class);
      this.lowerBound = TypeUtils.canonicalize(lowerBounds[0]);
      this.upperBound = Object.class;
    } else {
      if (upperBounds[0] == null) {
        throw new NullPointerException();
      }
      TypeUtils.checkType(upperBounds[0]);
      this.lowerBound = null;
      this.upperBound = TypeUtils.canonicalize(upperBounds[0]);
    }
  }

  @Override
  public final Type[] getUpperBounds() {
    return new Type[]{upperBound};
  }

  @Override
  public final Type[] getLowerBounds() {
    // An absent lower bound is reported as TypeUtils.EMPTY_TYPE_ARRAY rather than as an array
    // holding null.
    return lowerBound != null ? new Type[]{lowerBound} : TypeUtils.EMPTY_TYPE_ARRAY;
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof WildcardType && TypeUtils.typesEqual(this, (WildcardType) other);
  }

  @Override
  public final int hashCode() {
    // Without a lower bound the left side is 1, so "? extends Number" hashes as 1 ^ (31 +
    // Number.class.hashCode()).
    return (lowerBound != null ? 31 + lowerBound.hashCode() : 1) ^ (31 + upperBound.hashCode());
  }

  @Override
  public final String toString() {
    if (lowerBound != null) {
      return "? super " + TypeUtils.typeToString(lowerBound);
    } else if (upperBound == Object.class) {
      return "?";
    } else {
      return "? extends " + TypeUtils.typeToString(upperBound);
    }
  }
}
