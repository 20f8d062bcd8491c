/*
 * A single-method callback that takes a name and a numeric id when a match is reported.
 */
package app.camera.listeners;

public interface FaceMatchListener {
    void onMatch(String name, long id);
}
