/*
 * Maps layout resources to their data binding classes. A static table, filled once when the class
 * loads and read by every method, gives each known layout resource id a local number from 1 to
 * 106. getDataBinder looks up that number, picks one of three blocks of ids, and in the matching
 * case checks the root view's tag against the expected "layout/<name>_0" string before building
 * the binding. It throws when the tag is missing or different. getLayoutId goes the other way,
 * turning such a tag into a resource id through reflection on R.layout, while collectDependencies
 * supplies two further mappers for layouts outside the table.
 */
package com.cyrizo.a101;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActivityOurStoryBinding;
import app.ui.binding.ActivitySurveyBinding;
import app.ui.binding.AlignedPayloadBinding;
import app.ui.binding.AnimatedSplashBindingImpl;
import app.ui.binding.BadgeBindingImpl;
import app.ui.binding.BalanceFragmentBinding;
import app.ui.binding.BottomSheetBinding;
import app.ui.binding.ButtonImageTextBinding;
import app.ui.binding.FragmentOwnCampaignsBindingImpl;
import app.ui.binding.CampaignComponentBinding;
import app.ui.binding.CampaignDetailBindingImpl;
import app.ui.binding.CampaignItemBinding;
import app.ui.binding.HomeSectionBindingImpl;
import app.ui.binding.CampaignsBindingImpl;
import app.ui.binding.CampaignThumbnailBindingImpl;
import app.ui.binding.CancelDialogBinding;
import app.ui.binding.ComponentA101PlusSavingsBinding;
import app.ui.binding.ConsentCheckBoxBindingImpl;
import app.ui.binding.ContractBindingImpl;
import app.ui.binding.ContractSectionBindingImpl;
import app.ui.binding.DeleteAccountBinding;
import app.ui.binding.ActivityDeleteAccountBindingImpl;
import app.ui.binding.ReasonInputBindingImpl;
import app.ui.binding.ActionButtonBindingImpl;
import app.ui.binding.DeleteAccountBindingImpl;
import app.ui.binding.DialogBindingImpl;
import app.ui.binding.DialogCancelBinding;
import app.ui.binding.DialogChoiceBinding;
import app.ui.binding.DialogRegisterBinding;
import app.ui.binding.EarningTransactionBinding;
import app.ui.binding.ErrorDialogBinding;
import app.ui.binding.ActivityNetworkLostBindingImpl;
import app.ui.binding.FragmentPlusAllTimesBinding;
import app.ui.binding.GoBackLayoutBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.HomeProductsBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.ItemCountBinding;
import app.ui.binding.LogoutDialogBinding;
import app.ui.binding.MainFragmentBindingImpl;
import app.ui.binding.MarketBindingImpl;
import app.ui.binding.NotificationsBinding;
import app.ui.binding.OnboardingPageBindingImpl;
import app.ui.binding.OnboardingPagerBinding;
import app.ui.binding.OtpRegisterBindingImpl;
import app.ui.binding.PersonalInfoBindingImpl;
import app.ui.binding.PhotoPickerBinding;
import app.ui.binding.PieChartBinding;
import app.ui.binding.PlayerViewBinding;
import app.ui.binding.PlusBinding;
import app.ui.binding.PlusBindingImpl;
import app.ui.binding.PlusTabsBinding;
import app.ui.binding.ProductBadgeBinding;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductItemBindingImpl;
import app.ui.binding.ItemMepCampaignsBindingImpl;
import app.ui.binding.AccountInfoBindingImpl;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.ProfileFragmentBindingImpl;
import app.ui.binding.ProfileSettingsBinding;
import app.ui.binding.ProgressBarLayoutBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ProgressTextBinding;
import app.ui.binding.PunchDialogBinding;
import app.ui.binding.PunchWinnerDialogBinding;
import app.ui.binding.QrCodeLayoutBinding;
import app.ui.binding.QrProductBindingImpl;
import app.ui.binding.RateMessageBinding;
import app.ui.binding.RecipeCategoriesBindingImpl;
import app.ui.binding.RecipeDetailBinding;
import app.ui.binding.RecipeListBindingImpl;
import app.ui.binding.RecipeMediaBindingImpl;
import app.ui.binding.RecipeReelBinding;
import app.ui.binding.RecipeVideoBinding;
import app.ui.binding.RecipesBinding;
import app.ui.binding.ReelsSpeakerBinding;
import app.ui.binding.RegisterCompleteFragmentBindingImpl;
import app.ui.binding.RemoveAccountOptionBinding;
import app.ui.binding.SearchScreenBinding;
import app.ui.binding.LegalTextBindingImpl;
import app.ui.binding.SettingsBindingImpl;
import app.ui.binding.SettingsPermissionBinding;
import app.ui.binding.SettingsPromptBinding;
import app.ui.binding.ShoppingDetailBindingImpl;
import app.ui.binding.ShoppingHistoryBindingImpl;
import app.ui.binding.ShoppingHistoryItemBinding;
import app.ui.binding.SplashBindingImpl;
import app.ui.binding.StoreInfoBinding;
import app.ui.binding.SurveyAnswerItemContainerBinding;
import app.ui.binding.SurveyComponentBinding;
import app.ui.binding.SurveyItemBinding;
import app.ui.binding.SurveyItemContainerBinding;
import app.ui.binding.SurveyStartBinding;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.TextCardBinding;
import app.ui.binding.TextFieldBinding;
import app.ui.binding.TitleSubtitleBinding;
import app.ui.binding.ToggleBinding;
import app.ui.binding.TransactionDetailBinding;
import app.ui.binding.TransactionItemBindingImpl;
import app.ui.binding.ItemTransactionBindingImpl;
import app.ui.binding.TransactionsBindingImpl;
import app.ui.binding.VerifyNumberBindingImpl;
import app.ui.binding.VideoControlBinding;
import app.ui.binding.VideoPlayerBinding;

import com.a101.plus.R;

import java.util.ArrayList;
import java.util.List;

import util.Messages;

/**
 * Holds no instance state. Every method reads only the static table below, so one instance can
 * serve any number of lookups once the class is initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local numbers 1 to 106. The initial capacity of
   * 106 equals the number of entries, so the static block fills it without growing it. No entry
   * stores 0, which is why callers treat a 0 from get as a layout this mapper does not own.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

  static {
    // Local numbers follow the alphabetical order of the layout names and must stay in step with
    // the case labels below. activity_balance is 1 here and case 1 builds its binding, so
    // renumbering only one side sends a layout to the wrong binding class or to a null result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_communication_preferences, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_and_support, 4);
    // activity_home gets 5, and (5 - 1) / 50 = 0 places it in the first switch block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legal_text, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mep_campaign_list, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_lost, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_register, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_our_story, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, 14);
    // activity_plus gets 15. It is a separate entry from fragment_plus_this_month and
    // fragment_plus_this_year at 67 and 68, and each of the three has its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plus, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_us, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recipe_category, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recipes, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reels, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_complete, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_detail, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_history, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_contract, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_survey, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_number, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, 28);
    // From 29 on, the names no longer start with activity_, but the numbering stays contiguous, so
    // each number from 1 to 106 has exactly one case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_dialog_base, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_button, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_campaign_detail, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_campaign_frequency, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_campaign_list, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_campaigns, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_circle_progress, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_home_product, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_home_recipe, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_home_survey_progress, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_plus_savings, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_profile_item, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_profile_plus_piechart, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_profile_survey, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_a101_survey, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_edittext, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_videoplayer, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contract_approve, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_chooser, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, 49);
    // dialog_notification at 50 is the last id of the first block, since (50 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification, 50);
    // 51 opens the second block, since (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_popup_message, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_register, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_other_platforms, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_contract, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_experience, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaign_detail, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaigns, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_reason_description, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_reason_list, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_campaign, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_permission, 62);
    // fragment_main at 63 is dispatched to block (63 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mep_campaign_detail, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_own_campaigns, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plus_all_times, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plus_this_month, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plus_this_year, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shoppings, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_error, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_delete_account, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_start, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.go_settings_dialog, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_achievement, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_campaign, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_campaigns_for_app, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delete_account_option, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recipe, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mep_campaigns, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_boarding, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_detail, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qr_campaign, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt_product, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipes_category, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reels, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reels_last_item, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saving, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sss, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction, 99);
    // item_used_campaign at 100 is the last id of the second block, since (100 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_used_campaign, 100);
    // 101 starts the third block, since (101 - 1) / 50 = 2. Its cases live in getDataBinderFrom101
    // rather than in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_dialog, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.punch_dialog, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.punch_winner_dialog, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_answer_item_container, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_item_container, 105);
    // 106 is the largest value in the table, so the block computed from any entry never exceeds 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoplayer_control, 106);
  }

  /**
   * Gives the layout id for a root tag "layout/<name>_0" of a layout this mapper knows, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects null and any tag without the root-tag shape before reflection runs. The prefix ends
    // in '/' and the suffix starts with '_', so they cannot overlap. Any tag passing both tests is
    // therefore at least 9 characters long, and the substring bounds below never cross.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // A middle part that names no field of R.layout makes getField throw NoSuchFieldException,
    // which the catch turns into 0.
    try {
      // Strips the 7-character prefix "layout/" and the 2-character suffix "_0", so
      // "layout/activity_home_0" becomes "activity_home". The static int field of that name on
      // R.layout is read with a null receiver because the field is static.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The resource id is returned only if the table holds it. A layout that exists in R.layout
      // but has no entry gets 0 from SparseIntArray.get, which fails the test, so the method
      // returns 0.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Covers both a missing field and one that cannot be read. Neither case propagates to the
      // caller, who sees the same 0 as for a badly shaped tag.
      return 0;
    }
  }

  /** The bindings set their variables by number; only BR._all (0) has a name. */
  @Override
  public String convertBrIdToString(int localId) {
    // Every other id, including negative ones, gives null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Lists the mappers for other modules so that layouts outside this table can still be resolved
   * through them. A new list and new mapper instances are built on every call, and nothing is
   * cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper of the data binding base adapters library comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyrizo.lds_story.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. A layoutId absent from the
   * table returns null without reading the tag. A present one with a null tag throws
   * RuntimeException, and a present one whose tag differs from the expected root tag throws
   * IllegalArgumentException. Only an exact match constructs a binding, passing component and view
   * to its constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the table never stores 0. So
    // localizedLayoutId is positive exactly when this mapper owns the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and used by whichever case matches. Each case compares with equals on
      // a string literal, so a tag that is not an equal String never matches and ends in that
      // case's throw.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any block is chosen, so a missing tag is reported the same way for every
        // known layout.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 ids
      int block = (localizedLayoutId - 1) / 50;
      // Integer division maps 1 to 50 to block 0, 51 to 100 to block 1 and 101 to 106 to block 2.
      // For example, id 37 gives 36 / 50 = 0 and id 88 gives 87 / 50 = 1.
      if(block == 0) {
        // Each case follows one pattern: return the binding when the tag is the exact root tag of
        // its layout, otherwise throw. Every case ends in a return or a throw, so control never
        // falls through to the next case.
        switch(localizedLayoutId) {
          // Local id 1 comes from R.layout.activity_balance in the static table.
          case  1: {
            // The expected string is the layout's own name between "layout/" and "_0", the same
            // shape getLayoutId takes apart in reverse.
            if ("layout/activity_balance_0".equals(tag)) {
              return new BalanceFragmentBinding(component, view);
            }
            // The message is built by Messages.concat from a fixed text naming this layout plus
            // the tag object received, so the exception shows both the expected layout and the tag
            // actually found.
            throw new IllegalArgumentException(Messages.concat("The tag for activity_balance is invalid. Received: ", tag));
          }
          case  2: {
            if ("layout/activity_communication_preferences_0".equals(tag)) {
              return new SettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_communication_preferences is invalid. Received: ", tag));
          }
          // Suppose a view tagged layout/activity_home_0 is passed with the resource id of
          // activity_delete_account. The lookup gives 3, this case compares the tag, finds no
          // match, and throws naming activity_delete_account.
          case  3: {
            if ("layout/activity_delete_account_0".equals(tag)) {
              return new ActivityDeleteAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_delete_account is invalid. Received: ", tag));
          }
          case  4: {
            if ("layout/activity_help_and_support_0".equals(tag)) {
              return new SearchScreenBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_help_and_support is invalid. Received: ", tag));
          }
          case  5: {
            if ("layout/activity_home_0".equals(tag)) {
              return new HomeFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_home is invalid. Received: ", tag));
          }
          case  6: {
            if ("layout/activity_legal_text_0".equals(tag)) {
              return new LegalTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_legal_text is invalid. Received: ", tag));
          }
          case  7: {
            if ("layout/activity_map_0".equals(tag)) {
              return new MarketBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_map is invalid. Received: ", tag));
          }
          case  8: {
            if ("layout/activity_mep_campaign_list_0".equals(tag)) {
              return new MainFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_mep_campaign_list is invalid. Received: ", tag));
          }
          case  9: {
            if ("layout/activity_network_lost_0".equals(tag)) {
              return new ActivityNetworkLostBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_network_lost is invalid. Received: ", tag));
          }
          // Case 10 is still in the first block, since (10 - 1) / 50 = 0.
          case  10: {
            if ("layout/activity_notification_0".equals(tag)) {
              return new NotificationsBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_notification is invalid. Received: ", tag));
          }
          case  11: {
            if ("layout/activity_onboarding_0".equals(tag)) {
              return new OnboardingPagerBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_onboarding is invalid. Received: ", tag));
          }
          case  12: {
            if ("layout/activity_otp_register_0".equals(tag)) {
              return new OtpRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_otp_register is invalid. Received: ", tag));
          }
          case  13: {
            if ("layout/activity_our_story_0".equals(tag)) {
              return new ActivityOurStoryBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_our_story is invalid. Received: ", tag));
          }
          case  14: {
            if ("layout/activity_personal_info_0".equals(tag)) {
              return new PersonalInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_personal_info is invalid. Received: ", tag));
          }
          // This case builds PlusTabsBinding, while ids 67 and 68 build PlusBinding and
          // PlusBindingImpl. Each of those layouts keeps its own binding class, chosen only by its
          // local id.
          case  15: {
            if ("layout/activity_plus_0".equals(tag)) {
              return new PlusTabsBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_plus is invalid. Received: ", tag));
          }
          case  16: {
            if ("layout/activity_rate_us_0".equals(tag)) {
              return new RateMessageBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_rate_us is invalid. Received: ", tag));
          }
          case  17: {
            if ("layout/activity_recipe_category_0".equals(tag)) {
              return new RecipesBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_recipe_category is invalid. Received: ", tag));
          }
          // Case 18 comes from activity_recipes, whose entry sits after activity_recipe_category
          // at 17, following the table's alphabetical order.
          case  18: {
            if ("layout/activity_recipes_0".equals(tag)) {
              return new RecipeCategoriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_recipes is invalid. Received: ", tag));
          }
          case  19: {
            if ("layout/activity_reels_0".equals(tag)) {
              return new ReelsSpeakerBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_reels is invalid. Received: ", tag));
          }
          case  20: {
            if ("layout/activity_register_complete_0".equals(tag)) {
              return new RegisterCompleteFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_register_complete is invalid. Received: ", tag));
          }
          case  21: {
            if ("layout/activity_settings_0".equals(tag)) {
              return new ProfileSettingsBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_settings is invalid. Received: ", tag));
          }
          case  22: {
            if ("layout/activity_shopping_detail_0".equals(tag)) {
              return new ShoppingDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_shopping_detail is invalid. Received: ", tag));
          }
          case  23: {
            if ("layout/activity_shopping_history_0".equals(tag)) {
              return new TabPagerBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_shopping_history is invalid. Received: ", tag));
          }
          case  24: {
            if ("layout/activity_show_contract_0".equals(tag)) {
              return new ContractBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_show_contract is invalid. Received: ", tag));
          }
          // Case 25 handles activity_splash. As in every case, the constructor receives the root
          // view that carries the tag, not a child of it.
          case  25: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new SplashBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_splash is invalid. Received: ", tag));
          }
          case  26: {
            if ("layout/activity_survey_0".equals(tag)) {
              return new ActivitySurveyBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_survey is invalid. Received: ", tag));
          }
          case  27: {
            if ("layout/activity_verify_number_0".equals(tag)) {
              return new VerifyNumberBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_verify_number is invalid. Received: ", tag));
          }
          case  28: {
            if ("layout/activity_video_0".equals(tag)) {
              return new VideoPlayerBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for activity_video is invalid. Received: ", tag));
          }
          // Case 29 is the first layout without the activity_ prefix. Dispatch never looks at the
          // prefix, only at the local id and the tag.
          case  29: {
            if ("layout/bottomsheet_dialog_base_0".equals(tag)) {
              return new BottomSheetBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for bottomsheet_dialog_base is invalid. Received: ", tag));
          }
          case  30: {
            if ("layout/component_a101_button_0".equals(tag)) {
              return new TextCardBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_button is invalid. Received: ", tag));
          }
          case  31: {
            if ("layout/component_a101_campaign_detail_0".equals(tag)) {
              return new ProductBadgeBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_campaign_detail is invalid. Received: ", tag));
          }
          case  32: {
            if ("layout/component_a101_campaign_frequency_0".equals(tag)) {
              return new ProgressTextBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_campaign_frequency is invalid. Received: ", tag));
          }
          case  33: {
            if ("layout/component_a101_campaign_list_0".equals(tag)) {
              return new BadgeBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_campaign_list is invalid. Received: ", tag));
          }
          case  34: {
            if ("layout/component_a101_campaigns_0".equals(tag)) {
              return new HomeSectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_campaigns is invalid. Received: ", tag));
          }
          case  35: {
            if ("layout/component_a101_circle_progress_0".equals(tag)) {
              return new ProgressBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_circle_progress is invalid. Received: ", tag));
          }
          case  36: {
            if ("layout/component_a101_home_product_0".equals(tag)) {
              return new HomeProductsBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_home_product is invalid. Received: ", tag));
          }
          // Case 37 is in block (37 - 1) / 50 = 0.
          case  37: {
            if ("layout/component_a101_home_recipe_0".equals(tag)) {
              return new RecipeListBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_home_recipe is invalid. Received: ", tag));
          }
          case  38: {
            if ("layout/component_a101_home_survey_progress_0".equals(tag)) {
              return new SurveyItemBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_home_survey_progress is invalid. Received: ", tag));
          }
          case  39: {
            if ("layout/component_a101_plus_savings_0".equals(tag)) {
              return new ComponentA101PlusSavingsBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_plus_savings is invalid. Received: ", tag));
          }
          case  40: {
            if ("layout/component_a101_profile_item_0".equals(tag)) {
              return new ItemCountBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_profile_item is invalid. Received: ", tag));
          }
          case  41: {
            if ("layout/component_a101_profile_plus_piechart_0".equals(tag)) {
              return new PieChartBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_profile_plus_piechart is invalid. Received: ", tag));
          }
          case  42: {
            if ("layout/component_a101_profile_survey_0".equals(tag)) {
              return new SurveyComponentBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_profile_survey is invalid. Received: ", tag));
          }
          case  43: {
            if ("layout/component_a101_survey_0".equals(tag)) {
              return new ProgressBarLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_a101_survey is invalid. Received: ", tag));
          }
          case  44: {
            if ("layout/component_edittext_0".equals(tag)) {
              return new TextFieldBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_edittext is invalid. Received: ", tag));
          }
          case  45: {
            if ("layout/component_videoplayer_0".equals(tag)) {
              return new PlayerViewBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for component_videoplayer is invalid. Received: ", tag));
          }
          // Case 46 handles dialog_contract_approve. A view with a tag such as
          // layout/dialog_show_contract_0 would fail here even though that layout has its own case
          // at 54.
          case  46: {
            if ("layout/dialog_contract_approve_0".equals(tag)) {
              return new ContractSectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_contract_approve is invalid. Received: ", tag));
          }
          case  47: {
            if ("layout/dialog_error_0".equals(tag)) {
              return new ErrorDialogBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_error is invalid. Received: ", tag));
          }
          case  48: {
            if ("layout/dialog_image_chooser_0".equals(tag)) {
              return new PhotoPickerBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_image_chooser is invalid. Received: ", tag));
          }
          case  49: {
            if ("layout/dialog_message_0".equals(tag)) {
              return new CancelDialogBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_message is invalid. Received: ", tag));
          }
          // Case 50 is the upper end of block 0. Id 51 never reaches this switch because its block
          // is 1.
          case  50: {
            if ("layout/dialog_notification_0".equals(tag)) {
              return new AccountInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_notification is invalid. Received: ", tag));
          }
        }
        // Every id from 1 to 50 has a case that returns or throws. This line runs only if block 0
        // holds an id that has no case.
        return null;
      }
      // Reached only when block is not 0; ids 51 to 100 take this branch.
      if(block == 1) {
        switch(localizedLayoutId) {
          // Case 51 is reached through block (51 - 1) / 50 = 1.
          case  51: {
            if ("layout/dialog_popup_message_0".equals(tag)) {
              return new DialogCancelBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_popup_message is invalid. Received: ", tag));
          }
          case  52: {
            if ("layout/dialog_register_0".equals(tag)) {
              return new DialogRegisterBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_register is invalid. Received: ", tag));
          }
          case  53: {
            if ("layout/dialog_remove_other_platforms_0".equals(tag)) {
              return new DeleteAccountBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_remove_other_platforms is invalid. Received: ", tag));
          }
          case  54: {
            if ("layout/dialog_show_contract_0".equals(tag)) {
              return new DialogChoiceBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_show_contract is invalid. Received: ", tag));
          }
          case  55: {
            if ("layout/dialog_success_0".equals(tag)) {
              return new DialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_success is invalid. Received: ", tag));
          }
          case  56: {
            if ("layout/dialog_user_experience_0".equals(tag)) {
              return new AlignedPayloadBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for dialog_user_experience is invalid. Received: ", tag));
          }
          // Case 57 is for fragment_campaign_detail. The tag check still stops a view inflated
          // from another layout from being bound as this one when passed with this id.
          case  57: {
            if ("layout/fragment_campaign_detail_0".equals(tag)) {
              return new CampaignItemBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_campaign_detail is invalid. Received: ", tag));
          }
          case  58: {
            if ("layout/fragment_campaigns_0".equals(tag)) {
              return new CampaignsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_campaigns is invalid. Received: ", tag));
          }
          case  59: {
            if ("layout/fragment_delete_account_reason_description_0".equals(tag)) {
              return new ReasonInputBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_delete_account_reason_description is invalid. Received: ", tag));
          }
          case  60: {
            if ("layout/fragment_delete_account_reason_list_0".equals(tag)) {
              return new DeleteAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_delete_account_reason_list is invalid. Received: ", tag));
          }
          case  61: {
            if ("layout/fragment_image_campaign_0".equals(tag)) {
              return new CampaignDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_image_campaign is invalid. Received: ", tag));
          }
          case  62: {
            if ("layout/fragment_location_permission_0".equals(tag)) {
              return new SettingsPromptBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_location_permission is invalid. Received: ", tag));
          }
          // Case 63 is for fragment_main, in block (63 - 1) / 50 = 1.
          case  63: {
            if ("layout/fragment_main_0".equals(tag)) {
              return new HomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_main is invalid. Received: ", tag));
          }
          case  64: {
            if ("layout/fragment_mep_campaign_detail_0".equals(tag)) {
              return new ProductCardBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_mep_campaign_detail is invalid. Received: ", tag));
          }
          case  65: {
            if ("layout/fragment_own_campaigns_0".equals(tag)) {
              return new FragmentOwnCampaignsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_own_campaigns is invalid. Received: ", tag));
          }
          case  66: {
            if ("layout/fragment_plus_all_times_0".equals(tag)) {
              return new FragmentPlusAllTimesBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_plus_all_times is invalid. Received: ", tag));
          }
          // Cases 67 and 68 return different classes, PlusBinding and PlusBindingImpl. Swapping
          // their two numbers in the table without swapping these cases would hand each layout the
          // other's binding.
          case  67: {
            if ("layout/fragment_plus_this_month_0".equals(tag)) {
              return new PlusBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_plus_this_month is invalid. Received: ", tag));
          }
          case  68: {
            if ("layout/fragment_plus_this_year_0".equals(tag)) {
              return new PlusBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_plus_this_year is invalid. Received: ", tag));
          }
          case  69: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new ProfileFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_profile is invalid. Received: ", tag));
          }
          case  70: {
            if ("layout/fragment_qr_code_0".equals(tag)) {
              return new QrCodeLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_qr_code is invalid. Received: ", tag));
          }
          case  71: {
            if ("layout/fragment_shoppings_0".equals(tag)) {
              return new ShoppingHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_shoppings is invalid. Received: ", tag));
          }
          case  72: {
            if ("layout/fragment_splash_error_0".equals(tag)) {
              return new ButtonImageTextBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_splash_error is invalid. Received: ", tag));
          }
          case  73: {
            if ("layout/fragment_start_0".equals(tag)) {
              return new AnimatedSplashBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_start is invalid. Received: ", tag));
          }
          case  74: {
            if ("layout/fragment_start_delete_account_0".equals(tag)) {
              return new ActionButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_start_delete_account is invalid. Received: ", tag));
          }
          case  75: {
            if ("layout/fragment_survey_start_0".equals(tag)) {
              return new SurveyStartBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_survey_start is invalid. Received: ", tag));
          }
          case  76: {
            if ("layout/fragment_transaction_0".equals(tag)) {
              return new TransactionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for fragment_transaction is invalid. Received: ", tag));
          }
          case  77: {
            if ("layout/go_settings_dialog_0".equals(tag)) {
              return new SettingsPermissionBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for go_settings_dialog is invalid. Received: ", tag));
          }
          // Case 78 is in block (78 - 1) / 50 = 1. The value is tied to item_achievement only
          // through the static table, not through anything in this switch.
          case  78: {
            if ("layout/item_achievement_0".equals(tag)) {
              return new EarningTransactionBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_achievement is invalid. Received: ", tag));
          }
          case  79: {
            if ("layout/item_campaign_0".equals(tag)) {
              return new CampaignComponentBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_campaign is invalid. Received: ", tag));
          }
          case  80: {
            if ("layout/item_campaigns_for_app_0".equals(tag)) {
              return new ProductItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_campaigns_for_app is invalid. Received: ", tag));
          }
          case  81: {
            if ("layout/item_contract_0".equals(tag)) {
              return new ConsentCheckBoxBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_contract is invalid. Received: ", tag));
          }
          case  82: {
            if ("layout/item_delete_account_option_0".equals(tag)) {
              return new RemoveAccountOptionBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_delete_account_option is invalid. Received: ", tag));
          }
          // Case 83 is in block (83 - 1) / 50 = 1.
          case  83: {
            if ("layout/item_home_recipe_0".equals(tag)) {
              return new RecipeMediaBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_home_recipe is invalid. Received: ", tag));
          }
          case  84: {
            if ("layout/item_mep_campaigns_0".equals(tag)) {
              return new ItemMepCampaignsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_mep_campaigns is invalid. Received: ", tag));
          }
          case  85: {
            if ("layout/item_notification_0".equals(tag)) {
              return new ProfileCardBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_notification is invalid. Received: ", tag));
          }
          case  86: {
            if ("layout/item_on_boarding_0".equals(tag)) {
              return new OnboardingPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_on_boarding is invalid. Received: ", tag));
          }
          case  87: {
            if ("layout/item_payment_detail_0".equals(tag)) {
              return new TitleSubtitleBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_payment_detail is invalid. Received: ", tag));
          }
          case  88: {
            if ("layout/item_qr_campaign_0".equals(tag)) {
              return new QrProductBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_qr_campaign is invalid. Received: ", tag));
          }
          case  89: {
            if ("layout/item_receipt_product_0".equals(tag)) {
              return new TransactionDetailBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_receipt_product is invalid. Received: ", tag));
          }
          case  90: {
            if ("layout/item_recipe_0".equals(tag)) {
              return new RecipeVideoBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_recipe is invalid. Received: ", tag));
          }
          case  91: {
            if ("layout/item_recipes_category_0".equals(tag)) {
              return new RecipeDetailBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_recipes_category is invalid. Received: ", tag));
          }
          // Case 92 is for item_reels, and case 93 right after it is for item_reels_last_item.
          // Each has its own tag, so the two layouts cannot be mistaken for each other.
          case  92: {
            if ("layout/item_reels_0".equals(tag)) {
              return new RecipeReelBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_reels is invalid. Received: ", tag));
          }
          case  93: {
            if ("layout/item_reels_last_item_0".equals(tag)) {
              return new GoBackLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_reels_last_item is invalid. Received: ", tag));
          }
          case  94: {
            if ("layout/item_saving_0".equals(tag)) {
              return new TransactionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_saving is invalid. Received: ", tag));
          }
          case  95: {
            if ("layout/item_search_0".equals(tag)) {
              return new ItemCardBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_search is invalid. Received: ", tag));
          }
          case  96: {
            if ("layout/item_shopping_0".equals(tag)) {
              return new ShoppingHistoryItemBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_shopping is invalid. Received: ", tag));
          }
          case  97: {
            if ("layout/item_sss_0".equals(tag)) {
              return new ToggleBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_sss is invalid. Received: ", tag));
          }
          // Case 98 is in block (98 - 1) / 50 = 1.
          case  98: {
            if ("layout/item_store_0".equals(tag)) {
              return new StoreInfoBinding(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_store is invalid. Received: ", tag));
          }
          case  99: {
            if ("layout/item_transaction_0".equals(tag)) {
              return new ItemTransactionBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_transaction is invalid. Received: ", tag));
          }
          // Case 100 is the last case of block 1, since (100 - 1) / 50 = 1.
          case  100: {
            if ("layout/item_used_campaign_0".equals(tag)) {
              return new CampaignThumbnailBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Messages.concat("The tag for item_used_campaign is invalid. Received: ", tag));
          }
        }
        // As in block 0, every id from 51 to 100 has a case. This null is reached only for an id
        // in this block that has no case.
        return null;
      }
      // Ids 101 to 106 give block 2 and are passed on with the tag already checked for null. For
      // example, 104 gives (104 - 1) / 50 = 2.
      if(block == 2) {
        // Whatever getDataBinderFrom101 produces, a binding, an exception or null, goes straight
        // back to the caller.
        return getDataBinderFrom101(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids absent from the table, and for a block above 2, which the largest
    // value 106 rules out.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles local ids 101 to 106 with the same tag rules as getDataBinder. It is public and final,
   * and the caller in this class has already rejected a null tag. A direct caller passing null
   * gets the IllegalArgumentException of the matching case, because equals on a literal returns
   * false for null.
   */
  public final ViewDataBinding getDataBinderFrom101(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switches on the local id, not the resource id. Passing an R.layout value here falls to
    // default and returns null.
    switch(localizedLayoutId) {
      // Case 101 was routed here by (101 - 1) / 50 = 2.
      case  101: {
        if ("layout/logout_dialog_0".equals(tag)) {
          return new LogoutDialogBinding(component, view);
        }
        throw new IllegalArgumentException(Messages.concat("The tag for logout_dialog is invalid. Received: ", tag));
      }
      case  102: {
        if ("layout/punch_dialog_0".equals(tag)) {
          return new PunchDialogBinding(component, view);
        }
        throw new IllegalArgumentException(Messages.concat("The tag for punch_dialog is invalid. Received: ", tag));
      }
      case  103: {
        if ("layout/punch_winner_dialog_0".equals(tag)) {
          return new PunchWinnerDialogBinding(component, view);
        }
        throw new IllegalArgumentException(Messages.concat("The tag for punch_winner_dialog is invalid. Received: ", tag));
      }
      // Case 104 sits in block 2 because (104 - 1) / 50 = 2.
      case  104: {
        if ("layout/survey_answer_item_container_0".equals(tag)) {
          return new SurveyAnswerItemContainerBinding(component, view);
        }
        throw new IllegalArgumentException(Messages.concat("The tag for survey_answer_item_container is invalid. Received: ", tag));
      }
      case  105: {
        if ("layout/survey_item_container_0".equals(tag)) {
          return new SurveyItemContainerBinding(component, view);
        }
        throw new IllegalArgumentException(Messages.concat("The tag for survey_item_container is invalid. Received: ", tag));
      }
      // Case 106 is the highest local id in the table.
      case  106: {
        if ("layout/videoplayer_control_0".equals(tag)) {
          return new VideoControlBinding(component, view);
        }
        throw new IllegalArgumentException(Messages.concat("The tag for videoplayer_control is invalid. Received: ", tag));
      }
      // Covers ids below 101 or above 106. getDataBinder never passes these because block 2 holds
      // only 101 to 106.
      default:
        return null;
    }
  }
}
