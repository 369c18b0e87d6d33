/*
 * Maps this module's data-binding layouts to the binding classes that wrap their views. A static
 * table turns each R.layout ID into a local code from 1 to 9; getDataBinder looks the layout up,
 * checks the root view's tag and constructs the matching binding, returning null for layouts
 * outside the table. The tag must name the layout with the suffix _0, otherwise the call throws.
 * The array overload, getLayoutId and convertBrIdToString never build or find a binding, and
 * collectDependencies adds the base adapters mapper.
 */
package com.tormezo.pregnancytracker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DayCardBindingImpl;
import app.binding.ErrorLayoutBindingImpl;
import app.binding.IconGridBindingImpl;
import app.binding.ImageScrollBindingImpl;
import app.binding.ProgressImageBindingImpl;
import app.binding.TextPagerBindingImpl;
import app.binding.TitleImageBinding;
import app.binding.WebViewBindingImpl;
import app.binding.WeekPageContentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, which getDataBinder
   * treats as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYWEBURLVIEWPT = 2;

  private static final int LAYOUT_FRAGMENTCONTENTWEB = 3;

  private static final int LAYOUT_FRAGMENTLINKS = 4;

  private static final int LAYOUT_FRAGMENTPAGER = 5;

  private static final int LAYOUT_FRAGMENTWEEKDETAIL = 6;

  private static final int LAYOUT_ITEMARTICLEMEDIA = 7;

  private static final int LAYOUT_LAYOUTDAYCARD = 8;

  private static final int LAYOUT_LAYOUTINTERNETERRORPT = 9;

  /**
   * Sized for the nine entries filled in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_url_view_pt, LAYOUT_ACTIVITYWEBURLVIEWPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_web, LAYOUT_FRAGMENTCONTENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_links, LAYOUT_FRAGMENTLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_detail, LAYOUT_FRAGMENTWEEKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_media, LAYOUT_ITEMARTICLEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_card, LAYOUT_LAYOUTDAYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_internet_error_pt, LAYOUT_LAYOUTINTERNETERRORPT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_links yields 4, while a layout not in the table yields 0 and
    // skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless view throws rather than returning null, so the problem is reported even though
      // the layout is known.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag, the layout name with suffix _0; for fragment_links a view
      // tagged layout/fragment_links_0 yields an IconGridBindingImpl, and any other tag throws
      // IllegalArgumentException quoting the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ImageScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBURLVIEWPT: {
          if ("layout/activity_web_url_view_pt_0".equals(tag)) {
            return new ProgressImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_url_view_pt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTWEB: {
          if ("layout/fragment_content_web_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKS: {
          if ("layout/fragment_links_0".equals(tag)) {
            return new IconGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_links is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGER: {
          if ("layout/fragment_pager_0".equals(tag)) {
            return new TextPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKDETAIL: {
          if ("layout/fragment_week_detail_0".equals(tag)) {
            return new WeekPageContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEMEDIA: {
          if ("layout/item_article_media_0".equals(tag)) {
            return new TitleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_media is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAYCARD: {
          if ("layout/layout_day_card_0".equals(tag)) {
            return new DayCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_day_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERNETERRORPT: {
          if ("layout/layout_internet_error_pt_0".equals(tag)) {
            return new ErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_internet_error_pt is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; when it is present the method still
    // falls through to null, so no binding is built from a view array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so no layout is found by tag through this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all resolves to a name; IDs 1 to 16, such as title at 12, give null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists a single dependency, the data-binding library's base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
