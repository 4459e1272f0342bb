package app.solver;

import java.util.Arrays;

/**
 * Sparse row stored as a singly linked list inside parallel arrays, kept in ascending variable id.
 * Slot order in the arrays means nothing; only head and nextIndices give the order.
 */
public class ArrayRow implements ButtonBindingAdapters.RowVariables {

    public final ButtonBindingAdapters pool;

    public int size = 0;
    public int capacity = 8; //how many variables we can keep track of before resizing
    /**
     * Slot i holds a variable id, its coefficient and the next slot index. A next index of -1 ends
     * the list, and a variable id of -1 marks a slot freed by removeVariable.
     */
    public int[] variables = new int[capacity];
    public int[] nextIndices = new int[capacity];
    public float[] constants = new float[capacity];
    public int head = -1; //index of the first entry of the linked list
    public int tail = -1; //index of the last used slot

    /**
     * Set once tail reaches the last slot. From then on a free slot must come from tail reuse, a
     * scan, or growth.
     */
    public boolean full = false;

    public final VariableCache cache;

    public ArrayRow(ButtonBindingAdapters pool, VariableCache cache) {
        this.pool = pool;
        this.cache = cache;
    }

    /**
     * Add a new variable to the row along with its value.
     *
     * @param variable the variable we're adding
     * @param value    the value of the variable
     */
    @Override
    public final void add(Variable variable, float value) {
        //If this variable's coefficient is 0, no need to add it to our list
        if (value == 0) {
            // Zero means removal, so an existing entry is dropped and a zero coefficient never
            // stays stored.
            removeVariable(variable, true);
            return;
        }
        //empty row
        if (head == -1) {
            // An empty row always restarts its list at slot 0.
            head = 0;
            constants[head] = value;
            variables[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(pool);
            size++;
            if (!full) {
                tail++;
                if (tail >= variables.length) {
                    full = true;
                    tail = variables.length - 1;
                }
            }
            return;
        }
        //try to find a spot for this variable
        int current = head;
        int previous = -1;
        int counter = 0;
        // The counter caps the walk at size nodes, whatever nextIndices holds.
        while (current != -1 && counter < size) {
            //we already have this variable in our row, update it
            if (variables[current] == variable.id) {
                // An existing entry is overwritten, not summed, and usageCount stays unchanged.
                constants[current] = value;
                return;
            }
            //keep going
            if (variables[current] < variable.id) {
                // previous ends at the last node with a smaller id, which is the insertion point
                // that keeps ids ascending.
                previous = current;
            }
            current = nextIndices[current];

            counter++;
        }
        // The default slot is the one after tail. When full, tail is reused only if removal marked
        // it -1.
        int index = tail + 1;
        if (full) {
            if (variables[tail] != -1) {
                index = variables.length;
            } else {
                index = tail;
            }
        }
        //if tail is no longer available but size < variables.length, a spot opened up. Find it.
        if (index >= variables.length && size < variables.length) {
            for (int i = 0; i < variables.length; i++) {
                if (variables[i] == -1) {
                    index = i;
                    break;
                }
            }

        }

        // With no free slot, capacity doubles and the entry goes at the old length, e.g. 8 slots
        // grow to 16 and the new entry lands in slot 8.
        if (index >= variables.length) {
            index = variables.length;
            capacity *= 2;

            full = false;
            // tail becomes 7 in that example, so the tail++ below lands on slot 8.
            tail = index - 1;
            // The new slots are zero-filled, not -1, so they are claimed by advancing tail, never
            // by the scan above.
            constants = Arrays.copyOf(constants, capacity);
            variables = Arrays.copyOf(variables, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variables[index] = variable.id;
        constants[index] = value;

        // Links after previous, or becomes the new head when every stored id is larger.
        if (previous != -1) {
            nextIndices[index] = nextIndices[previous];
            nextIndices[previous] = index;
        } else {
            nextIndices[index] = head;
            head = index;
        }
        variable.usageCount++;
        variable.addToRow(pool);
        size++;
        if (!full) {
            tail++;
        }
        // full also turns on when every slot is in use, even if tail has not reached the end.
        if (size >= variables.length) {
            full = true;
        }
        if (tail >= variables.length) {
            full = true;
            tail = variables.length - 1;
        }

    }

    /**
     * Adds a new variable to the row but composes it with the current variable if it already exists.
     * <p>
     * The difference with {@link #add(Variable, float)} method is that this method will
     * not add the variable if its value is near zero (in that case 0.001).
     * It will also remove the variable if its resulting value is near zero.
     *
     * @param v The variable to add
     * @param value The value of the variable
     * @param removeFromDefinition whether a removed variable is also detached from this row's pool
     */
    @Override
    public void addAndPrune(Variable v, float value, boolean removeFromDefinition) {

        // Values within ±0.001 are ignored, e.g. 0.0005 adds nothing.
        if (value < 0.001f && value > -0.001f) {
            return;
        }

        if (head == -1) {
            head = 0;
            constants[head] = value;
            variables[head] = v.id;
            nextIndices[head] = -1;
            v.usageCount++;
            v.addToRow(pool);
            size++;
            if (!full) {
                tail++;
                if (tail >= variables.length) {
                    full = true;
                    tail = variables.length - 1;
                }
            }

        } else {
            int current = head;
            int counter = 0;
            int previous = -1;
            while (current != -1 && counter < size) {
                if (variables[current] == v.id) {
                    // Coefficients are summed, e.g. 0.5 + -0.4996 = 0.0004, which is snapped to 0
                    // and unlinked.
                    float newValue = constants[current] + value;
                    if ((newValue > -0.001f && newValue < 0.001f)) {
                        newValue = 0;
                    }
                    constants[current] = newValue;
                    if (newValue == 0) {
                        if (current == head) {
                            head = nextIndices[current];
                        } else {
                            nextIndices[previous] = nextIndices[current];
                        }
                        if (removeFromDefinition) {
                            v.removeFromRow(pool);
                        }
                        if (full) {
                            tail = current;
                        }

                        // usageCount and size always drop; the flag only controls the pool
                        // detachment.
                        v.usageCount--;
                        size--;
                    }
                    return;
                } else {
                    if (variables[current] < v.id) {
                        previous = current;
                    }
                }
                current = nextIndices[current];
                counter++;
            }

            // Slot choice, growth and linking follow the same rules as add.
            int index = tail + 1;
            if (full) {
                if (variables[tail] != -1) {
                    index = variables.length;
                } else {
                    index = tail;
                }
            }
            //if tail is no longer available but size < variables.length, a spot opened up. Find it.
            if (index >= variables.length && size < variables.length) {
                for (int i = 0; i < variables.length; i++) {
                    if (variables[i] == -1) {
                        index = i;
                        break;
                    }
                }

            }

            if (index >= variables.length) {
                index = variables.length;
                capacity *= 2;

                full = false;
                tail = index - 1;
                constants = Arrays.copyOf(constants, capacity);
                variables = Arrays.copyOf(variables, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }

            variables[index] = v.id;
            constants[index] = value;

            if (previous != -1) {
                nextIndices[index] = nextIndices[previous];
                nextIndices[previous] = index;
            } else {
                nextIndices[index] = head;
                head = index;
            }
            v.usageCount++;
            v.addToRow(pool);
            size++;
            if (!full) {
                tail++;
            }
            if (tail >= variables.length) {
                tail = variables.length - 1;
                full = true;
            }
        }

    }

    /**
     * Return the number of variables in the row
     *
     * @return The number of variables in the row
     */
    @Override
    public int getSize() {

        return size;
    }

    @Override
    public final void clear() {

        // Only live entries are walked. Array contents and capacity are kept, and just the list
        // state is reset.
        int current = head;
        int counter = 0;

        while (current != -1 && counter < size) {
            final Variable solverVariable = ((Variable[]) cache.indexedVariables)[variables[current]];
            // An id with no cached Variable is skipped.
            if (solverVariable != null) {

                solverVariable.removeFromRow(pool);
            }
            current = nextIndices[current];
            counter++;
        }

        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public Variable getVariable(int index) {

        // index counts positions in list order (ascending id), not array slots. An index out of
        // range returns null.
        int currentIndex = head;
        int counter = 0;

        while (currentIndex != -1 && counter < size) {
            if (counter == index) {
                return ((Variable[]) cache.indexedVariables)[variables[currentIndex]];
            }
            currentIndex = nextIndices[currentIndex];
            counter++;
        }
        return null;
    }

    @Override
    public void invert() {

        int currentIndex = head;
        int counter = 0;

        while (currentIndex != -1 && counter < size) {
            // Negates every coefficient in place.
            constants[currentIndex] *= -1;
            currentIndex = nextIndices[currentIndex];
            counter++;
        }
    }

    @Override
    public float getVariableValue(int index) {

        // Same list-order indexing as getVariable; an index out of range returns 0.
        int currentIndex = head;
        int counter = 0;

        while (currentIndex != -1 && counter < size) {
            if (counter == index) {
                return constants[currentIndex];
            }
            currentIndex = nextIndices[currentIndex];
            counter++;
        }
        return 0;
    }

    @Override
    public float addRow(ButtonBindingAdapters definition, boolean removeFromDefinition) {

        // Substitutes the definition into this row: its variable is replaced by the definition's
        // terms scaled by its coefficient. For example, 2x with x = 3a - b becomes 6a - 2b. The
        // coefficient is read before removal because afterwards it would read as 0.
        final float value = getValueOf(definition.variable);
        removeVariable(definition.variable, removeFromDefinition);

        final ButtonBindingAdapters.RowVariables variables = definition.variables;

        final int count = variables.getSize();

        for (int i = 0; i < count; i++) {

            final Variable v = variables.getVariable(i);

            // Pruning drops terms that cancel to within ±0.001 of zero.
            addAndPrune(v, variables.getValueOf(v) * value, removeFromDefinition);
        }

        // If the variable was absent, value is 0, every scaled term is 0 and pruned, and the row
        // is unchanged.
        return value;
    }

    /**
     * Removes the variable from the row.
     *
     * @param variable       the variable being removed from the row
     * @param removeFromPool whether the variable is also detached from this row's pool
     * @return the value of the variable
     */
    @Override
    public final float removeVariable(Variable variable, boolean removeFromPool) {

        // Returns the removed coefficient, or 0 when the row is empty or the variable is absent.
        int current = head;
        if (current == -1) {
            return 0;
        }

        int counter = 0;
        int previous = -1;

        while (current != -1 && counter < size) {
            boolean rem = false;
            int next = nextIndices[current];
            if (variables[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                rem = true;
            }
            if (rem) {
                if (removeFromPool) {
                    variable.removeFromRow(pool);
                }

                variable.usageCount--;
                size--;

                // The -1 mark and the tail move let a full row reuse this slot on the next insert.
                variables[current] = -1;
                if (full) {
                    tail = current;
                }
                return constants[current];
            }
            previous = current;
            current = next;

            counter++;
        }
        return 0;
    }

    /**
     * Returns whether the row contains the given variable.
     *
     * @param v the variable to look for
     */
    @Override
    public boolean hasVariable(Variable v) {

        // Linear walk over at most size nodes.
        int current = head;
        if (current != -1) {

            int counter = 0;
            boolean found = false;
            while (current != -1 && counter < size) {

                if (variables[current] == v.id) {
                    found = true;
                    break;
                }
                current = nextIndices[current];
                counter++;
            }
            return found;
        }
        return false;
    }

    @Override
    public final float getValueOf(Variable v) {

        int current = head;
        if (current != -1) {

            int counter = 0;

            while (current != -1 && counter < size) {

                if (variables[current] == v.id) {
                    return constants[current];
                }
                current = nextIndices[current];
                counter++;
            }
        }
        // An absent variable reads as 0, the same as a pruned one.
        return 0;
    }

    /**
     * Divide this row by a value.
     *
     * @param value value to divide the row by
     */
    @Override
    public void divide(float value) {

        int current = head;
        int counter = 0;

        while (current != -1 && counter < size) {

            // Dividing by 0 follows float rules and gives Infinity or NaN.
            constants[current] /= value;
            current = nextIndices[current];
            counter++;
        }
    }

    /**
     * Print the row.
     */
    @Override
    public String toString() {

        String result = "";

        int currentIndex = head;
        int counter = 0;

        while (currentIndex != -1 && counter < size) {

            // Each entry renders as " -> coefficient : variable" in list order, e.g. " -> 2.0 :
            // x".
            result = result + " -> ";
            result += constants[currentIndex] + " : ";
            result += ((Variable[]) cache.indexedVariables)[variables[currentIndex]];
            currentIndex = nextIndices[currentIndex];
            counter++;
        }
        return result;
    }
}
