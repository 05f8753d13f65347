package com.solteto.teacher.activity.wallet.payui;

/**
 * The callback of the pay-password panel under the name the wallet screens use; it is the same
 * type as {@link PayPasswordPanel.PayCallback}.
 */
public final class PayCallbacks {

    private PayCallbacks() {
    }

    /**
     * This adds no methods, so any PayCallback here can be passed wherever the panel's callback is
     * expected.
     */
    public interface PayCallback extends PayPasswordPanel.PayCallback {
    }
}
