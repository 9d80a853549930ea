package save;

import java.util.Comparator;

import model.EmojiItem;

/**
 * A tab's list order: featured items first, then by name.
 */
public final class EmojiComparator implements Comparator<EmojiItem> {
    public final int kind;

    public EmojiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(EmojiItem a, EmojiItem b) {
        if (a.featured != b.featured) {
            return a.featured ? -1 : 1;
        }
        // Ties go by name, case-sensitive; a null name throws NullPointerException.
        return a.name.compareTo(b.name);
    }
}
