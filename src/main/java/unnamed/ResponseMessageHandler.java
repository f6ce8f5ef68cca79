/*
 * Forwards every received message to the owning ResponseHandler's dispatchMessage, on the Looper
 * thread the Handler was created on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class ResponseMessageHandler extends Handler {
    private final ResponseHandler owner;

    ResponseMessageHandler(ResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        owner.dispatchMessage(msg);
    }
}
