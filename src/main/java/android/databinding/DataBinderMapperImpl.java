/*
 * Translates between layout resource ids, the tag strings that mark each inflated layout's root
 * view, and the generated binding classes for those layouts. getDataBinder takes a layout id and a
 * root view, checks that the view's tag is exactly "layout/<layout name>_0", and constructs the
 * matching binding. getLayoutId runs the same mapping backwards, from a tag string to a layout id.
 * convertBrIdToString turns a small integer id into a name from the one-entry InnerBrLookup table.
 * The only shared data is that static table; the view must already carry its tag before
 * getDataBinder is called, or the call throws.
 */
package android.databinding;

import android.view.View;

import com.yg.cattlebusiness.databinding.FragmentAgreementUserBinding;
import com.yg.cattlebusiness.databinding.FragmentCattleLeftThreeUserBinding;
import com.yg.cattlebusiness.databinding.FragmentCattleLeftTwoUserBinding;
import com.yg.cattlebusiness.databinding.FragmentCattleLeftUserBinding;
import com.yg.cattlebusiness.databinding.FragmentCheckUserBinding;
import com.yg.cattlebusiness.databinding.FragmentCheckingRightUserBinding;
import com.yg.cattlebusiness.databinding.FragmentCheckingUserBinding;
import com.yg.cattlebusiness.databinding.FragmentClassificationUserBinding;
import com.yg.cattlebusiness.databinding.FragmentDetailArticleUserBinding;
import com.yg.cattlebusiness.databinding.FragmentEditDataBinding;
import com.yg.cattlebusiness.databinding.FragmentEditPwdBinding;
import com.yg.cattlebusiness.databinding.FragmentGeneralListUserBinding;
import com.yg.cattlebusiness.databinding.FragmentLoginUserBinding;
import com.yg.cattlebusiness.databinding.FragmentMianUserBinding;
import com.yg.cattlebusiness.databinding.FragmentPayUserBinding;
import com.yg.cattlebusiness.databinding.FragmentPersonalCenterUserBinding;
import com.yg.cattlebusiness.databinding.FragmentRealNameUserBinding;
import com.yg.cattlebusiness.databinding.FragmentRegisterBinding;
import com.yg.cattlebusiness.databinding.FragmentRichTextUserBinding;
import com.yg.cattlebusiness.databinding.FragmentSearchResultUserBinding;
import com.yg.cattlebusiness.databinding.FragmentSendInformationUserBinding;
import com.yg.cattlebusiness.databinding.FragmentSendPayUserBinding;
import com.yg.cattlebusiness.databinding.FragmentShopDetailUserBinding;
import com.yg.cattlebusiness.databinding.FragmentShowPhotoUserBinding;
import com.yg.cattlebusiness.databinding.FragmentSuccessfulOperationBinding;
import com.yg.cattlebusiness.databinding.FragmentViewPagerUserBinding;
import com.yg.cattlebusiness.databinding.FragmentVipBuyUserBinding;

/**
 * Holds no instance fields, so every instance behaves the same and one can be shared freely.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Has nothing to set up, because all lookups come from switch statements and a static array.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Picks the case matching layoutId, reads the root view's tag and builds that layout's binding
   * only when the tag equals the one expected string. Three outcomes are possible: a new binding,
   * an exception (the tag is null or differs), or null (layoutId matches no case). For example,
   * R.layout.fragment_login_user with tag "layout/fragment_login_user_0" yields a
   * FragmentLoginUserBinding, while the same id with tag "layout/fragment_login_user_1" throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case body sits in its own braces, so every case can declare its own local named tag
    // without clashing with the others.
    switch(layoutId) {
      case com.yg.cattlebusiness.R.layout.fragment_agreement_user:{
        // The tag can be any Object. Calling equals on the string literal makes a non-String tag
        // simply fail the match instead of failing the call.
        java.lang.Object tag = view.getTag();
        // A null tag would also fail the equals test below. Checking it first gives a missing tag
        // its own RuntimeException and message, separate from the wrong-tag
        // IllegalArgumentException.
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        // Only the "_0" form of the tag is accepted for this layout, so a view tagged with any
        // other suffix is rejected by the throw below.
        if ("layout/fragment_agreement_user_0".equals(tag)) {
          return new FragmentAgreementUserBinding(bindingComponent, view);
        }
        // String concatenation calls toString on the received tag, so the message shows whatever
        // object was found.
        throw new java.lang.IllegalArgumentException("The tag for fragment_agreement_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_cattle_left_three_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_cattle_left_three_user_0".equals(tag)) {
          return new FragmentCattleLeftThreeUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_cattle_left_three_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_cattle_left_two_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_cattle_left_two_user_0".equals(tag)) {
          return new FragmentCattleLeftTwoUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_cattle_left_two_user is invalid. Received: " + tag);
      }
      // equals is an exact comparison, not a prefix match, so a view tagged for
      // fragment_cattle_left_two_user or fragment_cattle_left_three_user is rejected here even
      // though those names start with this layout's name.
      case com.yg.cattlebusiness.R.layout.fragment_cattle_left_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_cattle_left_user_0".equals(tag)) {
          return new FragmentCattleLeftUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_cattle_left_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_check_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_check_user_0".equals(tag)) {
          return new FragmentCheckUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_check_user is invalid. Received: " + tag);
      }
      // The tag for fragment_checking_user differs from this one, so a view from one of these two
      // similarly named layouts can never be bound as the other.
      case com.yg.cattlebusiness.R.layout.fragment_checking_right_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_checking_right_user_0".equals(tag)) {
          return new FragmentCheckingRightUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_checking_right_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_checking_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_checking_user_0".equals(tag)) {
          return new FragmentCheckingUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_checking_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_classification_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_classification_user_0".equals(tag)) {
          return new FragmentClassificationUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_classification_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_detail_article_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_detail_article_user_0".equals(tag)) {
          return new FragmentDetailArticleUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_detail_article_user is invalid. Received: " + tag);
      }
      // Layouts whose names lack the "_user" ending follow the same rule: the expected tag is
      // "layout/" plus the layout name plus "_0".
      case com.yg.cattlebusiness.R.layout.fragment_edit_data:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_edit_data_0".equals(tag)) {
          return new FragmentEditDataBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_edit_data is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_edit_pwd:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_edit_pwd_0".equals(tag)) {
          return new FragmentEditPwdBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_edit_pwd is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_general_list_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_general_list_user_0".equals(tag)) {
          return new FragmentGeneralListUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_general_list_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_login_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_login_user_0".equals(tag)) {
          return new FragmentLoginUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_login_user is invalid. Received: " + tag);
      }
      // The tag expected here must stay identical to the string in the matching getLayoutId case.
      // If the two differ, a tag that getLayoutId resolves to this layout would then be rejected
      // here.
      case com.yg.cattlebusiness.R.layout.fragment_mian_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_mian_user_0".equals(tag)) {
          return new FragmentMianUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_mian_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_pay_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_pay_user_0".equals(tag)) {
          return new FragmentPayUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_pay_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_personal_center_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_personal_center_user_0".equals(tag)) {
          return new FragmentPersonalCenterUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_personal_center_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_real_name_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_real_name_user_0".equals(tag)) {
          return new FragmentRealNameUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_real_name_user is invalid. Received: " + tag);
      }
      // Keep this case and the fragment_register case in getLayoutId in step when renaming the
      // layout. The layout id and the tag string both come from the layout name.
      case com.yg.cattlebusiness.R.layout.fragment_register:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_rich_text_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_rich_text_user_0".equals(tag)) {
          return new FragmentRichTextUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_rich_text_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_search_result_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_search_result_user_0".equals(tag)) {
          return new FragmentSearchResultUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_search_result_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_send_information_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_send_information_user_0".equals(tag)) {
          return new FragmentSendInformationUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_send_information_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_send_pay_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_send_pay_user_0".equals(tag)) {
          return new FragmentSendPayUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_send_pay_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_shop_detail_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_shop_detail_user_0".equals(tag)) {
          return new FragmentShopDetailUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_shop_detail_user is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_show_photo_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_show_photo_user_0".equals(tag)) {
          return new FragmentShowPhotoUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_show_photo_user is invalid. Received: " + tag);
      }
      // Same check as in the other cases. Only the layout id, the expected tag and the binding
      // class change from case to case.
      case com.yg.cattlebusiness.R.layout.fragment_successful_operation:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_successful_operation_0".equals(tag)) {
          return new FragmentSuccessfulOperationBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_successful_operation is invalid. Received: " + tag);
      }
      case com.yg.cattlebusiness.R.layout.fragment_view_pager_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_view_pager_user_0".equals(tag)) {
          return new FragmentViewPagerUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_view_pager_user is invalid. Received: " + tag);
      }
      // Adding a new layout means adding a case like this one, plus the matching tag case in
      // getLayoutId, or the two lookups disagree.
      case com.yg.cattlebusiness.R.layout.fragment_vip_buy_user:{
        java.lang.Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if ("layout/fragment_vip_buy_user_0".equals(tag)) {
          return new FragmentVipBuyUserBinding(bindingComponent, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_vip_buy_user is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases. An unknown layout gives the caller
    // null, while a known layout with a bad tag throws.
    return null;
  }

  /**
   * The overload that takes an array of root views returns null for every layout id, so none of
   * the layouts listed above can be bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout id. It returns 0 both for a null tag and
   * for any string that is not an exact match. For example, "layout/fragment_pay_user_0" gives
   * R.layout.fragment_pay_user, while "layout/fragment_pay_user" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A Java switch on a null String throws NullPointerException, so null has to be turned away
    // before the switch.
    if (tag == null) {
      return 0;
    }
    // String switch cases match exactly, so their order has no effect. The order here differs from
    // getDataBinder, but both methods cover the same 27 layouts, each with the same tag string.
    switch(tag) {
      case "layout/fragment_agreement_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_agreement_user;
      case "layout/fragment_detail_article_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_detail_article_user;
      case "layout/fragment_search_result_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_search_result_user;
      case "layout/fragment_vip_buy_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_vip_buy_user;
      case "layout/fragment_edit_pwd_0":
        return com.yg.cattlebusiness.R.layout.fragment_edit_pwd;
      case "layout/fragment_successful_operation_0":
        return com.yg.cattlebusiness.R.layout.fragment_successful_operation;
      case "layout/fragment_send_information_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_send_information_user;
      case "layout/fragment_register_0":
        return com.yg.cattlebusiness.R.layout.fragment_register;
      case "layout/fragment_pay_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_pay_user;
      case "layout/fragment_cattle_left_three_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_cattle_left_three_user;
      case "layout/fragment_mian_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_mian_user;
      case "layout/fragment_shop_detail_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_shop_detail_user;
      case "layout/fragment_login_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_login_user;
      case "layout/fragment_check_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_check_user;
      case "layout/fragment_show_photo_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_show_photo_user;
      case "layout/fragment_general_list_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_general_list_user;
      case "layout/fragment_send_pay_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_send_pay_user;
      case "layout/fragment_cattle_left_two_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_cattle_left_two_user;
      case "layout/fragment_checking_right_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_checking_right_user;
      case "layout/fragment_view_pager_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_view_pager_user;
      case "layout/fragment_cattle_left_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_cattle_left_user;
      case "layout/fragment_checking_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_checking_user;
      case "layout/fragment_real_name_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_real_name_user;
      case "layout/fragment_personal_center_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_personal_center_user;
      case "layout/fragment_classification_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_classification_user;
      case "layout/fragment_edit_data_0":
        return com.yg.cattlebusiness.R.layout.fragment_edit_data;
      case "layout/fragment_rich_text_user_0":
        return com.yg.cattlebusiness.R.layout.fragment_rich_text_user;
      // Any other string breaks out of the switch to the shared return of 0.
      default:
        break;
    }
    return 0;
  }

  /**
   * Looks up a name by position in InnerBrLookup.sKeys. With the current one-entry table, 0 maps
   * to "_all", and any other value, negative or 1 and up, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The range test keeps out-of-range ids from raising ArrayIndexOutOfBoundsException and turns
    // them into a null result instead.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * As a static nested class, it is initialized on first use, so the key array is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Each name's array index is the id accepted by convertBrIdToString, so adding entries widens
     * the range of ids that return a name rather than null.
     */
    static String[] sKeys = new String[] {
      "_all"};
  }
}
