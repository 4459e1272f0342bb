/*
 * Holds one shared UnsafeMemoryAccessor and one SafeMemoryAccessor, both built at class load,
 * behind two abstract offset-based put operations.
 */
package app.measurement;

public abstract class MemoryAccessor {
    public static final MemoryAccessor unsafeAccessor = new UnsafeMemoryAccessor();
    public static final MemoryAccessor safeAccessor = new SafeMemoryAccessor();

    public abstract void putLong(Object target, long offset);

    public abstract void putObject(Object target, Object source, long offset);
}
