package net.syvelin.scanner.core.result;

/**
 * Outcome of a scanner operation: a value on success, an error otherwise.
 */
public final class Result<T, E> {
    private final T value;
    private final E error;
    private final boolean isError;

    private Result(T value, E error, boolean isError) {
        this.value = value;
        this.error = error;
        this.isError = isError;
    }

    public static <T, E> Result<T, E> ok(T value) {
        return new Result<>(value, null, false);
    }

    public static <T, E> Result<T, E> err(E error) {
        return new Result<>(null, error, true);
    }

    public boolean isErr() {
        return isError;
    }

    /**
     * The error of a failed result; asking an Ok for its error is a programming fault.
     */
    public E unwrapErr() {
        if (!isError) {
            throw new IllegalStateException("unwrapErr called on an Ok result");
        }
        return error;
    }
}
