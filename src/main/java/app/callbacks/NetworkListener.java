/*
 * Callback interface that receives one string message per call.
 */
package app.callbacks;

public interface NetworkListener {
    void onMessage(String message);
}
