package com.pelvavex.tiku.assist.interfaces;

/**
 * Callback called once a permission request succeeds, identified by its request code.
 */
public interface OurPermissionListener {
    /**
     * Callback when request permission success.
     *
     * @param requestCode request code for request permission.
     */
    void onRequestPermissionSuccess(int requestCode);
}
