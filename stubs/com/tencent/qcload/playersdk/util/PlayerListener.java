// Stand-in for the Tencent video player SDK's PlayerListener (not served by any registry): what the
// player reports to.
package com.tencent.qcload.playersdk.util;

public interface PlayerListener {

    void onError(Exception e);

    void onStateChanged(int newState);
}
