package model;

/** One emoji part: its group (asset folder and tab), name, asset uri and whether it is featured. */
public final class EmojiItem {
    /**
     * group indexes the merge's layers, so it must be 0 to 4.
     */
    public int group;
    public String name;
    public String uri;
    public boolean featured;
}
