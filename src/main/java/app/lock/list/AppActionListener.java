/*
 * Callback that receives the app a row asks to lock or unlock.
 */
package app.lock.list;

import app.lock.model.LockedApp;

public interface AppActionListener {
    void onLock(LockedApp lockedApp);

    void onUnlock(LockedApp lockedApp);
}
