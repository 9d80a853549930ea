package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A watched ad earned its reward: records it and runs the callback. */
public final class AdRewardedListener implements Runnable {
    private final Function0<Unit> callback;

    public AdRewardedListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The reward is stored before the callback runs, so the callback already sees it counted.
        RewardRecord.add();
        callback.invoke();
    }
}
