/*
 * Turns a layout resource id and its inflated root view into the matching binding object for the
 * data-binding runtime. The static block numbers each layout by its position in LAYOUTS plus one.
 * getDataBinder uses that number both to pick the expected tag from TAGS and to choose the binding
 * class, so the two arrays and the switch must keep the same order. getLayoutId walks the other
 * way, from a tag to its layout.
 */
package com.cyrizo.lds_story;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.story2.CountDownBindingImpl;
import app.story2.StoryListBindingImpl;
import app.story2.StoryPagerBindingImpl;
import app.story2.StoryPlayerBindingImpl;
import app.story2.VideoPlayerBindingImpl;
import app.story2.ZoomImageBindingImpl;

import com.a101.plus.R;

import java.util.Collections;
import java.util.List;

/**
 * Maps the story module's layouts to their bindings (the story module's generated mapper). The
 * second story viewer's layouts (activity_story, fragment_story_display) stay out with that viewer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each tag is the one that the inflated root view must carry for the layout at the same index in
   * LAYOUTS.
   */
  private static final String[] TAGS = {
      "layout/activity_browser_0", "layout/fragment_regular_story_0", "layout/fragment_story_content_0",
      "layout/fragment_video_snap_0", "layout/layout_countdown_view_0", "layout/layout_story_view_0"};
  private static final int[] LAYOUTS = {
      R.layout.activity_browser, R.layout.fragment_regular_story, R.layout.fragment_story_content,
      R.layout.fragment_video_snap, R.layout.layout_countdown_view, R.layout.layout_story_view};
  /**
   * Stores position plus one because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout that this module does not map.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUTS.length);

  static {
    for (int i = 0; i < LAYOUTS.length; i++) {
      INTERNAL_LAYOUT_ID_LOOKUP.put(LAYOUTS[i], i + 1);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_browser sits at index 0, so it maps to 1, is checked against
    // TAGS[0] and is built by case 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId == 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!TAGS[localizedLayoutId - 1].equals(tag)) {
      throw new IllegalArgumentException("The tag for " + TAGS[localizedLayoutId - 1] + " is invalid. Received: " + tag);
    }
    // The lookup only holds 1 to 6, so default is reached only for 6.
    switch (localizedLayoutId) {
      case 1: return new StoryPlayerBindingImpl(component, view);
      case 2: return new ZoomImageBindingImpl(component, view);
      case 3: return new StoryPagerBindingImpl(component, view);
      case 4: return new VideoPlayerBindingImpl(component, view);
      case 5: return new CountDownBindingImpl(component, view);
      default: return new StoryListBindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not mapped here, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < TAGS.length; i++) {
      if (TAGS[i].equals(tag)) {
        return LAYOUTS[i];
      }
    }
    // 0 tells the caller that no layout here carries the tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other module's mapper is consulted.
    return Collections.emptyList();
  }
}
