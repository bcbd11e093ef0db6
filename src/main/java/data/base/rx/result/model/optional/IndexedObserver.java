package data.base.rx.result.model.optional;

import java.util.NoSuchElementException;

/**
 * A value that may be absent: what optionalExtractor() emits for a Result's data, since an Rx
 * stream cannot carry null.
 */
public final class IndexedObserver<T> {

    private static final IndexedObserver<?> EMPTY = new IndexedObserver<>(null);

    private final T value;

    private IndexedObserver(T value) {
        this.value = value;
    }

    /** Wraps the value; null gives the empty one. */
    @SuppressWarnings("unchecked")
    public static <T> IndexedObserver<T> extract(T value) {
        return value == null ? (IndexedObserver<T>) EMPTY : new IndexedObserver<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> IndexedObserver<T> empty() {
        return (IndexedObserver<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
