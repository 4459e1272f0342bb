package device;

/** Told about the SDM data file by the file manager that holds it. */
public interface FileListener {
}
