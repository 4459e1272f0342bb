/*
 * The wildcard lets one handler take a source of any element type.
 */
package dispatch;

import stream.Source;

/** Consumes a source handed on by a dispatcher. */
public interface SourceHandler {
    void handle(Source<?> source);
}
