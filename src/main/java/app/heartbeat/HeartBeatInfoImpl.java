/*
 * Builds a user-agent string of name/version pairs. The container's versions are formatted once in
 * the constructor, while entries in the shared TaggedHolder set are formatted again on every
 * getUserAgent call.
 */
package app.heartbeat;

import java.util.Iterator;
import java.util.Set;

public class HeartBeatInfoImpl implements HeartBeatInfo {

  public final String userAgentString;

  public final TaggedHolder store;

  public HeartBeatInfoImpl(
      Set<LibraryVersion> libraryVersionSet,
      TaggedHolder  sharedHolderRef) {
    this.userAgentString = buildUserAgent(libraryVersionSet);
    this.store = sharedHolderRef;
  }

  /**
   * Joins entries as name/version separated by single spaces, in the set's iteration order. For
   * example {core 1.2, ui 3} gives "core/1.2 ui/3", and an empty set gives "".
   */
  public static String buildUserAgent(Set<LibraryVersion> libraryVersionSet) {
    StringBuilder userAgent = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = libraryVersionSet.iterator(); iterator.hasNext(); ) {
      LibraryVersion libraryVersion = iterator.next();
      userAgent.append(libraryVersion.libraryName());
      userAgent.append('/');
      userAgent.append(libraryVersion.version());
      if (iterator.hasNext()) {
        userAgent.append(' ');
      }
    }
    return userAgent.toString();
  }

  @Override
  public String getUserAgent() {
    // With no shared entries the cached string is returned as is; otherwise a space and the
    // formatted shared entries are appended, e.g. "core/1.2 x/9".
    if (store.unmodifiableView().isEmpty()) {
      return userAgentString;
    }
    return userAgentString + ' '
            + buildUserAgent(store.unmodifiableView());
  }
}
