/*
 * Declares a single method returning a ResultHolder, through which an implementer supplies its
 * provider.
 */
package app.model;

import app.result.ResultHolder;

public interface ItemProvider {
    ResultHolder getProvider();
}
