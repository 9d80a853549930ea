package td;

public final class ArrayUtils {
    /** The item at index, or null when index is out of range. */
    public static <T> T getItem(int index, T[] array) {
        return index >= 0 && index < array.length ? array[index] : null;
    }
}
