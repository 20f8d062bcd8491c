package app.data.coroutines;

public abstract class Resource<T> {
    public final T data;

    // Bit 1 of defaults leaves the data unset; the message is not stored.
    public Resource(Object data, String message, int defaults) {
        this.data = (defaults & 1) != 0 ? null : (T) data;
    }

    public static final class Success<T> extends Resource<T> {
        public Success(T data) {
            // Passing 2 leaves bit 1 clear, so the given data is kept.
            super(data, null, 2);
        }
    }

    public static final class Loading<T> extends Resource<T> {
        public Loading(Object data, int defaults) {
            // Loading ignores both of its arguments, so its data is always null.
            super(null, null, 2);
        }
    }
}
