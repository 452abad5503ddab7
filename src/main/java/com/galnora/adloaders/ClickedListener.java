/*
 * Callback run on the handler's thread for the manager's clicked notification.
 */
package com.galnora.adloaders;

public interface ClickedListener {
    public void onClicked();

}
