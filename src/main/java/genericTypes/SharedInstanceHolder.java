/*
 * A cloneable holder with a shared instance; clone copies through Object.clone, which cannot throw
 * here because the class implements Cloneable.
 */
package genericTypes;

import java.util.Collections;

public final class SharedInstanceHolder implements Cloneable{
  public static final SharedInstanceHolder instance = new SharedInstanceHolder();

  public SharedInstanceHolder() {
    Collections.emptyList();
    Collections.emptyList();
  }

  @Override
  public final Object clone() {
    try{
      return (SharedInstanceHolder) super.clone();
    }catch (CloneNotSupportedException ex){
      throw new AssertionError(ex);
    }
  }
}
