/*
 * Only code 10100 has its own text; any other, such as 42, gives "Unknown error 42".
 */
package errors;

/** Text for the numeric error codes of the location and report code. */
public final class ErrorMessages {
    public static String messageFor(int code) {
        switch (code) {
            case 10100:
                return "Invalid parameter";
            default:
                return "Unknown error " + code;
        }
    }
}
