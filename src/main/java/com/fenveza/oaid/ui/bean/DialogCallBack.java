/*
 * Callback for a two-button popup: sure for confirm, cancel for decline.
 */
package com.fenveza.oaid.ui.bean;

public interface DialogCallBack {
    void sure();
    void cancel();
}
