// Stand-in for the rewarded-ad SDK: no ad network; showing an ad reports it shown and grants its reward at once.
package adsdk;

public final class RewardedAd {
    public static void show(Runnable onShown, Runnable onRewarded) {
        onShown.run();
        onRewarded.run();
    }
}
