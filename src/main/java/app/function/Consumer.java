package app.function;

/**
 * Unlike java.util.function.Consumer, accept may throw checked exceptions.
 */
public interface Consumer<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(T t) throws Exception;
}
