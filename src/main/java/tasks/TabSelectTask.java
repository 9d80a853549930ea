package tasks;

import com.zenmevan.diystickers.MainActivity;
import com.zenmevan.diystickers.view.EmojiMergeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.EmojiItem;

/** The list's item listener: puts the chosen item on the merge as its group's layer. */
public final class TabSelectTask implements Function1<EmojiItem, Unit> {
    public final int kind;
    private final MainActivity activity;

    public TabSelectTask(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(EmojiItem item) {
        EmojiMergeView view = activity.getBinding().ivEmoji;
        // setEmojiData doesn't redraw, so the view is invalidated right after.
        view.setEmojiData(item);
        view.invalidate();
        return Unit.INSTANCE;
    }
}
