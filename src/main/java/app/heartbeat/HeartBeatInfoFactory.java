/*
 * Builds HeartBeatInfoImpl instances from two inputs: the container's registered LibraryVersion
 * set, and one process-wide TaggedHolder. That holder is created lazily with kind 0, which gives
 * it an empty HashSet payload.
 */
package app.heartbeat;

import components.Container;
import components.InstanceFactory;

import java.util.Set;

public final class HeartBeatInfoFactory implements InstanceFactory {
  public static final HeartBeatInfoFactory INSTANCE = new HeartBeatInfoFactory();

  @Override
  public final Object create(Container container) {
    Set<LibraryVersion> set = container.setOf(LibraryVersion.class);
    // Double-checked locking on the volatile sharedHolder means concurrent first calls create
    // exactly one holder, and later calls skip the lock.
    TaggedHolder taggedHolder = TaggedHolder.sharedHolder;
    if (taggedHolder == null) {
      synchronized (TaggedHolder.class) {
        taggedHolder = TaggedHolder.sharedHolder;
        if (taggedHolder == null) {
          taggedHolder = new TaggedHolder(0);
          TaggedHolder.sharedHolder = taggedHolder;
        }
      }
    }
    return new HeartBeatInfoImpl(set, taggedHolder);
  }
}
