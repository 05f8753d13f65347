/*
 * A Runnable with an empty body that the bridge's showShiTiLan posts, so that call queues only a
 * no-op on the UI thread.
 */
package com.solteto.teacher.zujuan;

// showShiTiLan
class EmptyRunnable implements Runnable {
    final ShiTiLanBridge bridge;

    EmptyRunnable(ShiTiLanBridge bridge) {
        this.bridge = bridge;
    }
    
    @Override
    public void run() {}
}
