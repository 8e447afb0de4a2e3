package components;

import androidx.appcompat.widget.o3_2;

/**
 * Makes a component's instance from its container.
 */
public interface InstanceFactory {
    Object create(o3_2 container);
}
