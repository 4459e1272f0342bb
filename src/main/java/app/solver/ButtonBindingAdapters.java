/*
 * A row holds one Variable and a RowVariables store; the interface only declares the store's
 * operations, with index-based reads through getVariable and getVariableValue, keyed reads through
 * getValueOf and hasVariable, and the changes left to implementations.
 */
package app.solver;

/** A solver row: the variable it defines and the variables with their coefficients. */
public class ButtonBindingAdapters {
    public Variable variable;
    public RowVariables variables;

    /** The coefficients of one row, keyed by variable. */
    public interface RowVariables {
        void add(Variable variable, float value);

        void addAndPrune(Variable v, float value, boolean removeFromDefinition);

        int getSize();

        void clear();

        Variable getVariable(int index);

        void invert();

        float getVariableValue(int index);

        float addRow(ButtonBindingAdapters definition, boolean removeFromDefinition);

        float removeVariable(Variable variable, boolean removeFromPool);

        boolean hasVariable(Variable v);

        float getValueOf(Variable v);

        void divide(float value);
    }
}
