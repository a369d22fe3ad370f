// Stand-in for the Tencent video player SDK's UiChangeInterface (not served by any registry): told
// when the player's full-screen button is pressed.
package com.tencent.qcload.playersdk.ui;

public interface UiChangeInterface {

    void OnChange();
}
