/*
 * Callback that receives an int code and a Bundle when a message is triggered.
 */
package analytics;

import android.os.Bundle;

public interface MessageListener {
    void onMessageTriggered(int i, Bundle bundle);
}
