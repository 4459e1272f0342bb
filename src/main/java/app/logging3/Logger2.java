/*
 * Declares four void methods, each taking a tag and a message string.
 */
package app.logging3;

public interface Logger2 {

    void i(String tag, String message);

    void w(String tag, String message);

    void d(String tag, String message);

    void e(String tag, String message);

}
