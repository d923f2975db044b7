package unnamed;

/**
 * The raw form a coroutine result takes inside a compiled suspend body: the value itself, or
 * kotlin's failure holder. Java reaches the stdlib's published helpers that Kotlin code cannot.
 */
public final class ResultRaw {
    private ResultRaw() {
    }

    public static Object failureOf(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object raw) {
        kotlin.ResultKt.throwOnFailure(raw);
    }

    public static Throwable exceptionOf(Object raw) {
        try {
            kotlin.ResultKt.throwOnFailure(raw);
            return null;
        } catch (Throwable exception) {
            return exception;
        }
    }
}
