/*
 * Immutable LibraryVersion whose constructor rejects a null name or version with
 * NullPointerException, so equals and hashCode can dereference both fields without checks.
 */
package app.heartbeat;

import java.util.Objects;

public final class LibraryVersionImpl extends LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersionImpl(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String libraryName() {
    return libraryName;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public String toString() {
    return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so it also matches other LibraryVersion implementations with
    // equal name and version.
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return (this.libraryName.equals(that.libraryName()) && this.version.equals(that.version()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hash is ((1 * 1000003) ^ nameHash) * 1000003 ^ versionHash, built from exactly the two
    // fields equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= this.version.hashCode();
    return h$;
  }
}
