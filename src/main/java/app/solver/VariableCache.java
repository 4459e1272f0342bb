/*
 * Allocates a 32-slot Variable array up front in indexedVariables.
 */
package app.solver;

/** Solver variables indexed by id. */
public class VariableCache {
    public Object indexedVariables = new Variable[32];
}
