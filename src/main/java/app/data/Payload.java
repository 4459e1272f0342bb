/*
 * Plain mutable holder of a label and three public integer fields.
 */
package app.data;

public class Payload {

    public String label;
    public int count;
    public int size;
    public int limit;
}
