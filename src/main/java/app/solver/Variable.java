/*
 * Keeps the rows that use a variable in an array whose first usageCount slots are filled, each row
 * at most once, compared by identity.
 */
package app.solver;

/** A solver variable: its id in the cache and the rows that use it. */
public class Variable {
    public int id = -1;
    public int usageCount;
    public ButtonBindingAdapters[] rows = new ButtonBindingAdapters[16];

    public final void addToRow(ButtonBindingAdapters row) {
        for (int i = 0; i < usageCount; i++) {
            if (rows[i] == row) {
                return;
            }
        }
        // A full array doubles, so the 17th distinct row grows it from 16 to 32 slots.
        if (usageCount >= rows.length) {
            rows = java.util.Arrays.copyOf(rows, rows.length * 2);
        }
        rows[usageCount++] = row;
    }

    public final void removeFromRow(ButtonBindingAdapters row) {
        for (int i = 0; i < usageCount; i++) {
            if (rows[i] == row) {
                // Shifts later rows left to keep their order, then nulls the freed last slot; a
                // row that is not found is ignored.
                System.arraycopy(rows, i + 1, rows, i, usageCount - i - 1);
                rows[--usageCount] = null;
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
