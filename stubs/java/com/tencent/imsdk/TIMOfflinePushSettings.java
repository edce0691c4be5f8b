/* Stand-in for the Tencent IM SDK (imsdk) offline push settings: kept, nothing is pushed. */
package com.tencent.imsdk;

public class TIMOfflinePushSettings {

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
