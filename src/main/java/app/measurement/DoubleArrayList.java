/*
 * Growable list of primitive doubles backed by the array elements, where only the first size slots
 * hold data. Boxed Double values cross the List API. Single inserts grow a full array to half
 * again plus one, while addAll from another DoubleArrayList copies that list's array straight in.
 * Every mutator calls ensureMutable first, and most structural changes also bump modCount.
 */
package app.measurement;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class DoubleArrayList extends AbstractProtoList implements RandomAccess, PrimitiveProtoList {
    /**
     * The array length is the capacity and may exceed size; slots at index size and beyond hold no
     * list data.
     */
    public double[] elements;
    public int size;

    static {
        // Builds an immutable empty instance; the result is not kept.
        new DoubleArrayList(new double[0], 0).mutable = false;
    }

    /**
     * Starts with capacity 10 and no elements.
     */
    public DoubleArrayList() {
        super();
        this.elements = new double[10];
        this.size = 0;
    }

    /**
     * Adopts the given array as the backing store; size must not exceed its length, since reads
     * and copies assume slots 0 to size-1 exist.
     */
    public DoubleArrayList(double[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxing runs before ensureMutable, so a non-Double argument throws ClassCastException,
        // and null throws NullPointerException, even on an immutable list.
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        // i may equal size, which appends at the end; get and set accept only up to size-1.
        if (i < 0 || i > this.size) {
           throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        double[] array = this.elements;
        if (this.size < array.length) {
            System.arraycopy(array, i, array, i + 1, (this.size + 0) - i);
        } else {
            int oldSize = this.size;
            // New capacity is size*3/2+1, so a full list of 10 grows to 16. The prefix and the
            // shifted suffix are copied straight into the new array, leaving slot i open.
            double[] grown = new double[((oldSize * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, i + 0);
            System.arraycopy(this.elements, i + 0, grown, (i + 0) + 1, (this.size + 0) - i);
            this.elements = grown;
        }
        this.elements[i] = doubleValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoUtil.CHARSET;
        Objects.requireNonNull(collection);
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList other = (DoubleArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int oldSize = this.size;
        // Guards against int overflow of the new size: with oldSize 2147483640, adding 8 elements
        // throws here instead of wrapping to a negative size.
        if (2147483647 - oldSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = oldSize + otherSize;
        double[] array = this.elements;
        // Grows to exactly newSize with no slack: a size of 3 in capacity 10, plus 8 more, gives
        // an array of length 11.
        if (newSize > array.length) {
            this.elements = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.elements, 0, this.elements, this.size, other.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void appendDouble(double d) {
        ensureMutable();
        int oldSize = this.size;
        double[] array = this.elements;
        if (oldSize == array.length) {
            // Uses the same half-plus-one growth as add(int, Object).
            double[] grown = new double[((oldSize * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, oldSize);
            this.elements = grown;
        }
        double[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = d;
    }

    public final String outOfBoundsMessage(int i) {
       StringBuilder sb = new StringBuilder();
       sb.append("Index:");
       sb.append(i);
       sb.append(", Size:");
       sb.append(this.size);
       return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList other = (DoubleArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] otherElements = other.elements;
        for (int i = 0; i < this.size; i++) {
            // Compares bit patterns, so NaN equals NaN but 0.0 differs from -0.0; hashCode hashes
            // the same bits, so equal lists hash alike.
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(otherElements[i])) {
                return false;
            }
        }
        return true;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Double.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int index = 0; index < this.size; index++) {
            i = (i * 31) + ProtoUtil.hashLong(Double.doubleToLongBits(this.elements[index]));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            // Uses ==, unlike equals: NaN is never found and 0.0 matches -0.0, and contains
            // follows the same rule.
            if (this.elements[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        double[] array = this.elements;
        double d = array[i];
        // Removing the last element needs no shift.
        if (i < this.size - 1) {
            System.arraycopy(array, i + 1, array, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] array = this.elements;
        // Shifts the tail left over the range: with size 5, range [1,3) moves elements 3 and 4 to
        // slots 1 and 2, leaving size 3. Only the order of the two indices is checked here.
        System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        ensureIndexInRange(i);
        double[] array = this.elements;
        double d = array[i];
        array[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override
    public final ProtoList copyWithCapacity(int i) {
        // The new capacity must hold every current element; Arrays.copyOf gives the copy length i
        // and zero-fills the slots past size.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new DoubleArrayList(Arrays.copyOf(this.elements, i), this.size);
    }

    @Override
    public final boolean add(Object obj) {
        // Appends at the end and reports true, as List.add requires.
        appendDouble(Double.valueOf(((Double) obj).doubleValue()).doubleValue());
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
