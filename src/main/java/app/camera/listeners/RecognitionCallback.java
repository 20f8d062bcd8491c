/*
 * Reports camera readiness, a recognized name and id, text messages, resets and timeouts.
 */
package app.camera.listeners;

public interface RecognitionCallback {
    void onCameraReady();

    void onFaceRecognized(String name, long id);

    void onMessage(String message);

    void onReset();

    void onTimeout(long time);
}
