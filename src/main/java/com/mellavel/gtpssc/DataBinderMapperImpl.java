/*
 * Maps this module's Android layout resource IDs and root-view tags to the matching data-binding
 * classes, and maps binding variable IDs back to their names. A layout resource ID is first turned
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string before it builds the
 * binding. getLayoutId goes the other way, from tag string to resource ID, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. collectDependencies names the
 * mappers of other modules, and all tables are static maps filled once when each class is loaded.
 */
package com.mellavel.gtpssc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellavel.gtpssc.databinding.ActivityCityBindingImpl;
import com.mellavel.gtpssc.databinding.ActivityCityItemBindingImpl;
import com.mellavel.gtpssc.databinding.ActivityCityListBindingImpl;
import com.mellavel.gtpssc.databinding.ActivityCityListItemBindingImpl;
import com.mellavel.gtpssc.databinding.ActivityCityQueryItemBindingImpl;
import com.mellavel.gtpssc.databinding.ActivityMainBindingImpl;
import com.mellavel.gtpssc.databinding.DialogCalendarBindingImpl;
import com.mellavel.gtpssc.databinding.DialogLoadingLayoutBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentDay40MonthItemBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentDay40WeekItemBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentGuideDetailBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentHomeBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentHomeDay15Item2BindingImpl;
import com.mellavel.gtpssc.databinding.FragmentHomeDay15ItemBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentHomeHourItemBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentHomeTestItemBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentHomeTipsItemBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentMineBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentSelectCityBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentTrainBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentTrainDetailBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentWeatherBindingImpl;
import com.mellavel.gtpssc.databinding.FragmentWeatherDay40BindingImpl;
import com.mellavel.gtpssc.databinding.FragmentWeatherDay40ItemBindingImpl;
import com.mellavel.gtpssc.databinding.ItemAdBindingImpl;
import com.mellavel.gtpssc.databinding.ItemArticleBindingImpl;
import com.mellavel.gtpssc.databinding.ItemCityBindingImpl;
import com.mellavel.gtpssc.databinding.ItemHistoryBindingImpl;
import com.mellavel.gtpssc.databinding.ItemHotCityBindingImpl;
import com.mellavel.gtpssc.databinding.ItemNewsBindingImpl;
import com.mellavel.gtpssc.databinding.ItemSeatBindingImpl;
import com.mellavel.gtpssc.databinding.ItemTrain2BindingImpl;
import com.mellavel.gtpssc.databinding.ItemTrainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method is final and keeps no per-instance state, so any number of instances share
 * the same static tables and give identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats 0 as "not a layout of this module", so a new layout must get a
   * number above 0 that no other constant uses.
   */
  private static final int LAYOUT_ACTIVITYCITY = 1;

  private static final int LAYOUT_ACTIVITYCITYITEM = 2;

  private static final int LAYOUT_ACTIVITYCITYLIST = 3;

  private static final int LAYOUT_ACTIVITYCITYLISTITEM = 4;

  private static final int LAYOUT_ACTIVITYCITYQUERYITEM = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_DIALOGCALENDAR = 7;

  private static final int LAYOUT_DIALOGLOADINGLAYOUT = 8;

  private static final int LAYOUT_FRAGMENTDAY40MONTHITEM = 9;

  private static final int LAYOUT_FRAGMENTDAY40WEEKITEM = 10;

  private static final int LAYOUT_FRAGMENTGUIDEDETAIL = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTHOMEDAY15ITEM = 13;

  private static final int LAYOUT_FRAGMENTHOMEDAY15ITEM2 = 14;

  private static final int LAYOUT_FRAGMENTHOMEHOURITEM = 15;

  private static final int LAYOUT_FRAGMENTHOMETESTITEM = 16;

  private static final int LAYOUT_FRAGMENTHOMETIPSITEM = 17;

  private static final int LAYOUT_FRAGMENTMINE = 18;

  private static final int LAYOUT_FRAGMENTSELECTCITY = 19;

  private static final int LAYOUT_FRAGMENTTRAIN = 20;

  private static final int LAYOUT_FRAGMENTTRAINDETAIL = 21;

  private static final int LAYOUT_FRAGMENTWEATHER = 22;

  private static final int LAYOUT_FRAGMENTWEATHERDAY40 = 23;

  private static final int LAYOUT_FRAGMENTWEATHERDAY40ITEM = 24;

  /**
   * Constants 25 to 33 cover the item_ layouts; each must keep a matching put in the static block
   * below and a case in the getDataBinder switch, or that layout silently yields null.
   */
  private static final int LAYOUT_ITEMAD = 25;

  private static final int LAYOUT_ITEMARTICLE = 26;

  private static final int LAYOUT_ITEMCITY = 27;

  private static final int LAYOUT_ITEMHISTORY = 28;

  private static final int LAYOUT_ITEMHOTCITY = 29;

  private static final int LAYOUT_ITEMNEWS = 30;

  private static final int LAYOUT_ITEMSEAT = 31;

  private static final int LAYOUT_ITEMTRAIN = 32;

  private static final int LAYOUT_ITEMTRAIN2 = 33;

  /**
   * Keys are R.layout resource IDs and values are the local numbers 1 to 33. The initial capacity
   * of 33 equals the number of puts below, and the field is public and mutable, so any code that
   * writes to it changes what getDataBinder resolves.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout resource with its local constant; a resource put twice would keep
    // only the later value, and a resource left out makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.activity_city_item, LAYOUT_ACTIVITYCITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.activity_city_list, LAYOUT_ACTIVITYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.activity_city_list_item, LAYOUT_ACTIVITYCITYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.activity_city_query_item, LAYOUT_ACTIVITYCITYQUERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.dialog_calendar, LAYOUT_DIALOGCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.dialog_loading_layout, LAYOUT_DIALOGLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_day40_month_item, LAYOUT_FRAGMENTDAY40MONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_day40_week_item, LAYOUT_FRAGMENTDAY40WEEKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_guide_detail, LAYOUT_FRAGMENTGUIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_home_day15_item, LAYOUT_FRAGMENTHOMEDAY15ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_home_day15_item_2, LAYOUT_FRAGMENTHOMEDAY15ITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_home_hour_item, LAYOUT_FRAGMENTHOMEHOURITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_home_test_item, LAYOUT_FRAGMENTHOMETESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_home_tips_item, LAYOUT_FRAGMENTHOMETIPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_select_city, LAYOUT_FRAGMENTSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_train, LAYOUT_FRAGMENTTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_train_detail, LAYOUT_FRAGMENTTRAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_weather_day40, LAYOUT_FRAGMENTWEATHERDAY40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.fragment_weather_day40_item, LAYOUT_FRAGMENTWEATHERDAY40ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.item_ad, LAYOUT_ITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.item_hot_city, LAYOUT_ITEMHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.item_seat, LAYOUT_ITEMSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.item_train, LAYOUT_ITEMTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellavel.gtpssc.R.layout.item_train_2, LAYOUT_ITEMTRAIN2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.item_news resolves to 30 (LAYOUT_ITEMNEWS), while a resource ID
    // from another module is absent and resolves to 0, which skips straight to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of unknown layouts
      // are never asked for a tag and never cause an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a fixed string of the form "layout/<layout name>_0" and
      // builds the binding only on an exact match. The strings must stay equal to the keys in
      // InnerLayoutIdLookup, or getLayoutId and getDataBinder disagree about the same layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCITY: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // other text, returns false instead of throwing, and control falls to the
          // IllegalArgumentException below.
          if ("layout/activity_city_0".equals(tag)) {
            return new ActivityCityBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout or
          // tagged by other code shows what it carried.
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYITEM: {
          if ("layout/activity_city_item_0".equals(tag)) {
            return new ActivityCityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYLIST: {
          if ("layout/activity_city_list_0".equals(tag)) {
            return new ActivityCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYLISTITEM: {
          if ("layout/activity_city_list_item_0".equals(tag)) {
            return new ActivityCityListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYQUERYITEM: {
          if ("layout/activity_city_query_item_0".equals(tag)) {
            return new ActivityCityQueryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_query_item is invalid. Received: " + tag);
        }
        // activity_main follows the same rule as every other case: only the tag
        // "layout/activity_main_0" produces ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALENDAR: {
          if ("layout/dialog_calendar_0".equals(tag)) {
            return new DialogCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGLAYOUT: {
          if ("layout/dialog_loading_layout_0".equals(tag)) {
            return new DialogLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAY40MONTHITEM: {
          if ("layout/fragment_day40_month_item_0".equals(tag)) {
            return new FragmentDay40MonthItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day40_month_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAY40WEEKITEM: {
          if ("layout/fragment_day40_week_item_0".equals(tag)) {
            return new FragmentDay40WeekItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day40_week_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEDETAIL: {
          if ("layout/fragment_guide_detail_0".equals(tag)) {
            return new FragmentGuideDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDAY15ITEM: {
          if ("layout/fragment_home_day15_item_0".equals(tag)) {
            return new FragmentHomeDay15ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_day15_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDAY15ITEM2: {
          // The expected tag ends in "_2_0": the layout name fragment_home_day15_item_2 plus the
          // "_0" suffix, so it is distinct from "layout/fragment_home_day15_item_0" and the two
          // layouts never share a binding class.
          if ("layout/fragment_home_day15_item_2_0".equals(tag)) {
            return new FragmentHomeDay15Item2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_day15_item_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEHOURITEM: {
          if ("layout/fragment_home_hour_item_0".equals(tag)) {
            return new FragmentHomeHourItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_hour_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETESTITEM: {
          if ("layout/fragment_home_test_item_0".equals(tag)) {
            return new FragmentHomeTestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_test_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETIPSITEM: {
          if ("layout/fragment_home_tips_item_0".equals(tag)) {
            return new FragmentHomeTipsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tips_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCITY: {
          if ("layout/fragment_select_city_0".equals(tag)) {
            return new FragmentSelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAIN: {
          if ("layout/fragment_train_0".equals(tag)) {
            return new FragmentTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINDETAIL: {
          if ("layout/fragment_train_detail_0".equals(tag)) {
            return new FragmentTrainDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERDAY40: {
          if ("layout/fragment_weather_day40_0".equals(tag)) {
            return new FragmentWeatherDay40BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_day40 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERDAY40ITEM: {
          if ("layout/fragment_weather_day40_item_0".equals(tag)) {
            return new FragmentWeatherDay40ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_day40_item is invalid. Received: " + tag);
        }
        // Cases 25 to 33 cover the item_ layouts and follow the same tag check as the cases above.
        case  LAYOUT_ITEMAD: {
          if ("layout/item_ad_0".equals(tag)) {
            return new ItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITY: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTCITY: {
          if ("layout/item_hot_city_0".equals(tag)) {
            return new ItemHotCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEAT: {
          if ("layout/item_seat_0".equals(tag)) {
            return new ItemSeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAIN: {
          if ("layout/item_train_0".equals(tag)) {
            return new ItemTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAIN2: {
          // As with the day15 item, the name item_train_2 gets the "_0" suffix, giving
          // "layout/item_train_2_0", which cannot be mistaken for the item_train tag
          // "layout/item_train_0".
          if ("layout/item_train_2_0".equals(tag)) {
            return new ItemTrain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource ID is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws
    // RuntimeException. No switch follows, so this method returns null whenever it does not throw,
    // for every layout in the table.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // Worked example: "layout/item_seat_0" yields R.layout.item_seat, while "layout/item_seat_1"
    // or any other unknown string yields null from the map. The null check converts it to 0 before
    // unboxing, which would otherwise throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The list order is the order of the adds; each call builds new mapper instances, so callers
    // that need one shared set must keep the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable IDs 0 to 16 to their names, 17 entries in total, matching the initial capacity.
   * ID 0 is "_all" and the rest run in alphabetical order of name, so each name's position fixes
   * its ID.
   */
  public static final class InnerBrLookup {
    /**
     * The array is public and mutable; a put from other code would change what convertBrIdToString
     * returns for that ID.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // ID 0 maps to "_all", the entry that comes first, ahead of the alphabetically ordered
      // variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "imgRs");
      sKeys.put(2, "isAuditing");
      sKeys.put(3, "isEdit");
      sKeys.put(4, "loadMoreState");
      sKeys.put(5, "onClickBack");
      sKeys.put(6, "onClickCancel");
      sKeys.put(7, "onClickClose");
      sKeys.put(8, "onClickConfirm");
      sKeys.put(9, "onClickJump");
      sKeys.put(10, "onItemClickListener");
      sKeys.put(11, "page");
      sKeys.put(12, "position");
      sKeys.put(13, "region");
      sKeys.put(14, "title");
      sKeys.put(15, "url");
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * The reverse of the getDataBinder switch: tag strings map to layout resource IDs. It has 33
   * keys, one per local layout constant, and the initial capacity of 33 matches them. Every key
   * must equal the string the matching case compares against.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap keeps no order and is not synchronized; it is only written in the static block
     * below, which the JVM runs once before the class is first used.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is the layout's name prefixed with "layout/" and suffixed with "_0", and its
      // value is that layout's R.layout ID; a key spelled differently from the switch makes
      // getLayoutId return 0 for the tag getDataBinder accepts.
      sKeys.put("layout/activity_city_0", com.mellavel.gtpssc.R.layout.activity_city);
      sKeys.put("layout/activity_city_item_0", com.mellavel.gtpssc.R.layout.activity_city_item);
      sKeys.put("layout/activity_city_list_0", com.mellavel.gtpssc.R.layout.activity_city_list);
      sKeys.put("layout/activity_city_list_item_0", com.mellavel.gtpssc.R.layout.activity_city_list_item);
      sKeys.put("layout/activity_city_query_item_0", com.mellavel.gtpssc.R.layout.activity_city_query_item);
      sKeys.put("layout/activity_main_0", com.mellavel.gtpssc.R.layout.activity_main);
      sKeys.put("layout/dialog_calendar_0", com.mellavel.gtpssc.R.layout.dialog_calendar);
      sKeys.put("layout/dialog_loading_layout_0", com.mellavel.gtpssc.R.layout.dialog_loading_layout);
      sKeys.put("layout/fragment_day40_month_item_0", com.mellavel.gtpssc.R.layout.fragment_day40_month_item);
      sKeys.put("layout/fragment_day40_week_item_0", com.mellavel.gtpssc.R.layout.fragment_day40_week_item);
      sKeys.put("layout/fragment_guide_detail_0", com.mellavel.gtpssc.R.layout.fragment_guide_detail);
      sKeys.put("layout/fragment_home_0", com.mellavel.gtpssc.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_day15_item_0", com.mellavel.gtpssc.R.layout.fragment_home_day15_item);
      sKeys.put("layout/fragment_home_day15_item_2_0", com.mellavel.gtpssc.R.layout.fragment_home_day15_item_2);
      sKeys.put("layout/fragment_home_hour_item_0", com.mellavel.gtpssc.R.layout.fragment_home_hour_item);
      sKeys.put("layout/fragment_home_test_item_0", com.mellavel.gtpssc.R.layout.fragment_home_test_item);
      sKeys.put("layout/fragment_home_tips_item_0", com.mellavel.gtpssc.R.layout.fragment_home_tips_item);
      sKeys.put("layout/fragment_mine_0", com.mellavel.gtpssc.R.layout.fragment_mine);
      sKeys.put("layout/fragment_select_city_0", com.mellavel.gtpssc.R.layout.fragment_select_city);
      sKeys.put("layout/fragment_train_0", com.mellavel.gtpssc.R.layout.fragment_train);
      sKeys.put("layout/fragment_train_detail_0", com.mellavel.gtpssc.R.layout.fragment_train_detail);
      sKeys.put("layout/fragment_weather_0", com.mellavel.gtpssc.R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_day40_0", com.mellavel.gtpssc.R.layout.fragment_weather_day40);
      sKeys.put("layout/fragment_weather_day40_item_0", com.mellavel.gtpssc.R.layout.fragment_weather_day40_item);
      sKeys.put("layout/item_ad_0", com.mellavel.gtpssc.R.layout.item_ad);
      sKeys.put("layout/item_article_0", com.mellavel.gtpssc.R.layout.item_article);
      sKeys.put("layout/item_city_0", com.mellavel.gtpssc.R.layout.item_city);
      sKeys.put("layout/item_history_0", com.mellavel.gtpssc.R.layout.item_history);
      sKeys.put("layout/item_hot_city_0", com.mellavel.gtpssc.R.layout.item_hot_city);
      sKeys.put("layout/item_news_0", com.mellavel.gtpssc.R.layout.item_news);
      sKeys.put("layout/item_seat_0", com.mellavel.gtpssc.R.layout.item_seat);
      sKeys.put("layout/item_train_0", com.mellavel.gtpssc.R.layout.item_train);
      // The last entry, item_train_2, pairs with case 33 (LAYOUT_ITEMTRAIN2) in getDataBinder.
      sKeys.put("layout/item_train_2_0", com.mellavel.gtpssc.R.layout.item_train_2);
    }
  }
}
