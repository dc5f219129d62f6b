/*
 * Relays the exit dialog's answer to Unity's GetExitListenerCallBack on "MagicAndroidSDK" as
 * "onNo" or "onExit".
 */
package magic.android.sdk;

import com.unity3d.player.UnityPlayer;
import com.yifants.sdk.ExitListener;
import com.yifants.sdk.SDKAgent;

public class MSDKExitListener extends ExitListener {
    @Override
    public void onNo() {
        UnityPlayer.UnitySendMessage("MagicAndroidSDK", "GetExitListenerCallBack","onNo");
    }

    @Override
    public void onExit() {
        UnityPlayer.UnitySendMessage("MagicAndroidSDK", "GetExitListenerCallBack","onExit");
        // Unity is notified before SDKAgent.exit runs.
        SDKAgent.exit(UnityPlayer.currentActivity);
    }
}
