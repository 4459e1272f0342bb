/*
 * An immutable holder of one mode number, fixed at construction.
 */
package strategy;

/** Which layout a log printer writes its lines in; 0 is the default one. */
public class TemplateSpec {
    public final int mode;

    public TemplateSpec(int mode) {
        this.mode = mode;
    }
}
