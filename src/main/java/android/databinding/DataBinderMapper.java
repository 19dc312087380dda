/*
 * Translates between layout resource ids, the string tags that identify them, and binding classes,
 * and turns numeric binding-variable ids back into names. getLayoutId reads a tag such as
 * "layout/item_ad_0" and returns its layout id, or 0 on any miss. getDataBinder takes a layout id
 * and a root view and builds the matching binding through that class's static bind, or returns
 * null. convertBrIdToString indexes a static name table that is built on first use. Results depend
 * only on the arguments, so the methods may be called in any order.
 */
package android.databinding;

import com.zenlano.mall.R;

/**
 * There are no instance fields, so every instance gives the same answers and can be shared freely.
 * The only stored data is the static name array in InnerBrLookup, and nothing in this class writes
 * to it after it is initialised.
 */
class DataBinderMapper {
    /**
     * As a static final int with a constant initialiser, this value is inlined at compile time
     * wherever it is read. Changing it only reaches other classes once they are recompiled.
     */
    final static int TARGET_MIN_SDK = 17;

    /**
     * Nothing needs setting up: both layout lookups are switch statements and the name table is a
     * lazily loaded static array. Creating an instance is therefore cheap.
     */
    public DataBinderMapper() {
    }

    /**
     * Finds the binding for a single root view by matching layoutId against every layout known
     * here. It then delegates to that binding's static bind with the same view and component, so
     * construction and view lookup happen inside the binding class. If no case matches, the method
     * returns null instead of throwing. A caller that got layoutId from getLayoutId receives 0 on
     * a miss, which also falls through to null.
     */
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Java requires every case label to be a compile-time constant, so each R.layout field
        // named here must be a constant in the build. Two layouts with equal ids would be rejected
        // as duplicate labels rather than silently shadowing each other. The order of the cases
        // has no effect on which branch is chosen.
        switch(layoutId) {
                // This case and the next one take their ids from com.base.R rather than the
                // imported R. Their binding classes also live outside the
                // com.zenlano.mall.databinding package, so a layout moved between resource sets
                // needs both its R reference and its binding class path updated.
                case com.base.R.layout.footer:
                    return com.base.databinding.databinding.FooterBinding.bind(view, bindingComponent);
                case com.base.R.layout.view_network_error:
                    return com.base.databinding.ViewNetworkErrorBinding.bind(view, bindingComponent);
                // From here on, every id comes from the imported R, and each binding class sits in
                // com.zenlano.mall.databinding. Its name is the layout name converted to CamelCase
                // with "Binding" appended, for example activity_goods_detail becomes
                // ActivityGoodsDetailBinding.
                case R.layout.activity_goods_detail:
                    return com.zenlano.mall.databinding.ActivityGoodsDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_commit_comment:
                    return com.zenlano.mall.databinding.ActivityCommitCommentBinding.bind(view, bindingComponent);
                case R.layout.item_location_suggest:
                    return com.zenlano.mall.databinding.ItemLocationSuggestBinding.bind(view, bindingComponent);
                case R.layout.fragment_order_detail_comment:
                    return com.zenlano.mall.databinding.FragmentOrderDetailCommentBinding.bind(view, bindingComponent);
                case R.layout.view_store_near_by_empty:
                    return com.zenlano.mall.databinding.ViewStoreNearByEmptyBinding.bind(view, bindingComponent);
                case R.layout.fragment_order_confirm_post:
                    return com.zenlano.mall.databinding.FragmentOrderConfirmPostBinding.bind(view, bindingComponent);
                case R.layout.fragment_store_detail_seller_detail:
                    return com.zenlano.mall.databinding.FragmentStoreDetailSellerDetailBinding.bind(view, bindingComponent);
                case R.layout.item_share:
                    return com.zenlano.mall.databinding.ItemShareBinding.bind(view, bindingComponent);
                case R.layout.fragment_near_by:
                    return com.zenlano.mall.databinding.FragmentNearByBinding.bind(view, bindingComponent);
                case R.layout.fragment_location:
                    return com.zenlano.mall.databinding.FragmentLocationBinding.bind(view, bindingComponent);
                case R.layout.item_setting:
                    return com.zenlano.mall.databinding.ItemSettingBinding.bind(view, bindingComponent);
                case R.layout.fragment_store_list:
                    return com.zenlano.mall.databinding.FragmentStoreListBinding.bind(view, bindingComponent);
                case R.layout.activity_setting:
                    return com.zenlano.mall.databinding.ActivitySettingBinding.bind(view, bindingComponent);
                // Each case pairs exactly one layout id with exactly one binding class, and the
                // return ends the switch at once. A layout listed in getLayoutId but missing here
                // would therefore resolve to an id and then bind to null.
                case R.layout.item_hongbao_get:
                    return com.zenlano.mall.databinding.ItemHongbaoGetBinding.bind(view, bindingComponent);
                case R.layout.item_store:
                    return com.zenlano.mall.databinding.ItemStoreBinding.bind(view, bindingComponent);
                case R.layout.item_order_goods:
                    return com.zenlano.mall.databinding.ItemOrderGoodsBinding.bind(view, bindingComponent);
                case R.layout.item_ad:
                    return com.zenlano.mall.databinding.ItemAdBinding.bind(view, bindingComponent);
                case R.layout.item_water_tiki_detail_button:
                    return com.zenlano.mall.databinding.ItemWaterTikiDetailButtonBinding.bind(view, bindingComponent);
                case R.layout.fragment_store_detail:
                    return com.zenlano.mall.databinding.FragmentStoreDetailBinding.bind(view, bindingComponent);
                case R.layout.item_store_detail_category:
                    return com.zenlano.mall.databinding.ItemStoreDetailCategoryBinding.bind(view, bindingComponent);
                case R.layout.fragment_store_detail_goods:
                    return com.zenlano.mall.databinding.FragmentStoreDetailGoodsBinding.bind(view, bindingComponent);
                case R.layout.fragment_order_confirm_water_tiki:
                    return com.zenlano.mall.databinding.FragmentOrderConfirmWaterTikiBinding.bind(view, bindingComponent);
                case R.layout.layout_water_tiki_detail_state:
                    return com.zenlano.mall.databinding.LayoutWaterTikiDetailStateBinding.bind(view, bindingComponent);
                case R.layout.fragment_filter_discounts:
                    return com.zenlano.mall.databinding.FragmentFilterDiscountsBinding.bind(view, bindingComponent);
                case R.layout.item_myhongbao:
                    return com.zenlano.mall.databinding.ItemMyhongbaoBinding.bind(view, bindingComponent);
                case R.layout.item_water_user_log:
                    return com.zenlano.mall.databinding.ItemWaterUserLogBinding.bind(view, bindingComponent);
                case R.layout.item_goods_comment_edt:
                    return com.zenlano.mall.databinding.ItemGoodsCommentEdtBinding.bind(view, bindingComponent);
                case R.layout.activity_login:
                    return com.zenlano.mall.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case R.layout.activity_location_current_item:
                    return com.zenlano.mall.databinding.ActivityLocationCurrentItemBinding.bind(view, bindingComponent);
                case R.layout.fragment_order_confirm_ziti:
                    return com.zenlano.mall.databinding.FragmentOrderConfirmZitiBinding.bind(view, bindingComponent);
                case R.layout.layout_share:
                    return com.zenlano.mall.databinding.LayoutShareBinding.bind(view, bindingComponent);
                case R.layout.item_order_detail_goods:
                    return com.zenlano.mall.databinding.ItemOrderDetailGoodsBinding.bind(view, bindingComponent);
                case R.layout.item_hongbao_separate:
                    return com.zenlano.mall.databinding.ItemHongbaoSeparateBinding.bind(view, bindingComponent);
                case R.layout.item_buy_car_goods_list:
                    return com.zenlano.mall.databinding.ItemBuyCarGoodsListBinding.bind(view, bindingComponent);
                case R.layout.activity_water_tiki_detail:
                    return com.zenlano.mall.databinding.ActivityWaterTikiDetailBinding.bind(view, bindingComponent);
                case R.layout.dialog_store_rest:
                    return com.zenlano.mall.databinding.DialogStoreRestBinding.bind(view, bindingComponent);
                case R.layout.activity_send_water_now:
                    return com.zenlano.mall.databinding.ActivitySendWaterNowBinding.bind(view, bindingComponent);
                case R.layout.activity_order_confirm:
                    return com.zenlano.mall.databinding.ActivityOrderConfirmBinding.bind(view, bindingComponent);
                case R.layout.activity_edit_mobile:
                    return com.zenlano.mall.databinding.ActivityEditMobileBinding.bind(view, bindingComponent);
                case R.layout.dialog_edit_nickname:
                    return com.zenlano.mall.databinding.DialogEditNicknameBinding.bind(view, bindingComponent);
                case R.layout.activity_refund:
                    return com.zenlano.mall.databinding.ActivityRefundBinding.bind(view, bindingComponent);
                // Adding a new layout means adding one case here and one string case in
                // getLayoutId. If only one side is updated, getLayoutId succeeds but this method
                // returns null, or the reverse happens.
                case R.layout.fragment_select_multi_usable_hong_bao:
                    return com.zenlano.mall.databinding.FragmentSelectMultiUsableHongBaoBinding.bind(view, bindingComponent);
                case R.layout.item_order:
                    return com.zenlano.mall.databinding.ItemOrderBinding.bind(view, bindingComponent);
                case R.layout.fragment_store_detail_goods_list:
                    return com.zenlano.mall.databinding.FragmentStoreDetailGoodsListBinding.bind(view, bindingComponent);
                case R.layout.activity_my_water_tiki:
                    return com.zenlano.mall.databinding.ActivityMyWaterTikiBinding.bind(view, bindingComponent);
                case R.layout.item_order_detail_log:
                    return com.zenlano.mall.databinding.ItemOrderDetailLogBinding.bind(view, bindingComponent);
                case R.layout.item_image:
                    return com.zenlano.mall.databinding.ItemImageBinding.bind(view, bindingComponent);
                case R.layout.fragment_order_list:
                    return com.zenlano.mall.databinding.FragmentOrderListBinding.bind(view, bindingComponent);
                case R.layout.fragment_payment:
                    return com.zenlano.mall.databinding.FragmentPaymentBinding.bind(view, bindingComponent);
                case R.layout.item_goods_comment:
                    return com.zenlano.mall.databinding.ItemGoodsCommentBinding.bind(view, bindingComponent);
                case R.layout.fragment_address_select:
                    return com.zenlano.mall.databinding.FragmentAddressSelectBinding.bind(view, bindingComponent);
                case R.layout.fragment_my_hongbao:
                    return com.zenlano.mall.databinding.FragmentMyHongbaoBinding.bind(view, bindingComponent);
                case R.layout.layout_order_confirm_post:
                    return com.zenlano.mall.databinding.LayoutOrderConfirmPostBinding.bind(view, bindingComponent);
                case R.layout.item_water_tiki:
                    return com.zenlano.mall.databinding.ItemWaterTikiBinding.bind(view, bindingComponent);
                case R.layout.item_my_water:
                    return com.zenlano.mall.databinding.ItemMyWaterBinding.bind(view, bindingComponent);
                case R.layout.activity_profile:
                    return com.zenlano.mall.databinding.ActivityProfileBinding.bind(view, bindingComponent);
                // Whichever binding class a case names, the component is passed through unchanged,
                // including when it is null. This method adds no checks of its own on the view or
                // the component.
                case R.layout.layout_date_pick:
                    return com.zenlano.mall.databinding.LayoutDatePickBinding.bind(view, bindingComponent);
                case R.layout.layout_dont_use_hongbao:
                    return com.zenlano.mall.databinding.LayoutDontUseHongbaoBinding.bind(view, bindingComponent);
                case R.layout.item_address_no_arrow:
                    return com.zenlano.mall.databinding.ItemAddressNoArrowBinding.bind(view, bindingComponent);
                case R.layout.activity_water_use_log:
                    return com.zenlano.mall.databinding.ActivityWaterUseLogBinding.bind(view, bindingComponent);
                case R.layout.activity_water_tiki_payment:
                    return com.zenlano.mall.databinding.ActivityWaterTikiPaymentBinding.bind(view, bindingComponent);
                case R.layout.activity_store_detail_info:
                    return com.zenlano.mall.databinding.ActivityStoreDetailInfoBinding.bind(view, bindingComponent);
                case R.layout.item_store_goods_fresh:
                    return com.zenlano.mall.databinding.ItemStoreGoodsFreshBinding.bind(view, bindingComponent);
                case R.layout.item_store_goods:
                    return com.zenlano.mall.databinding.ItemStoreGoodsBinding.bind(view, bindingComponent);
                case R.layout.layout_order_detail_state:
                    return com.zenlano.mall.databinding.LayoutOrderDetailStateBinding.bind(view, bindingComponent);
                case R.layout.activity_edit_address:
                    return com.zenlano.mall.databinding.ActivityEditAddressBinding.bind(view, bindingComponent);
                case R.layout.fragment_filter_sort:
                    return com.zenlano.mall.databinding.FragmentFilterSortBinding.bind(view, bindingComponent);
                case R.layout.fragment_buy_car:
                    return com.zenlano.mall.databinding.FragmentBuyCarBinding.bind(view, bindingComponent);
                case R.layout.layout_order_confirm_ziti:
                    return com.zenlano.mall.databinding.LayoutOrderConfirmZitiBinding.bind(view, bindingComponent);
                case R.layout.activity_browser:
                    return com.zenlano.mall.databinding.ActivityBrowserBinding.bind(view, bindingComponent);
                case R.layout.fragment_mine:
                    return com.zenlano.mall.databinding.FragmentMineBinding.bind(view, bindingComponent);
                case R.layout.item_order_button:
                    return com.zenlano.mall.databinding.ItemOrderButtonBinding.bind(view, bindingComponent);
                case R.layout.layout_order_confirm_common:
                    return com.zenlano.mall.databinding.LayoutOrderConfirmCommonBinding.bind(view, bindingComponent);
                case R.layout.activity_water_tiki_refund:
                    return com.zenlano.mall.databinding.ActivityWaterTikiRefundBinding.bind(view, bindingComponent);
                case R.layout.activity_get_hongbao:
                    return com.zenlano.mall.databinding.ActivityGetHongbaoBinding.bind(view, bindingComponent);
                case R.layout.fragment_select_usable_hong_bao:
                    return com.zenlano.mall.databinding.FragmentSelectUsableHongBaoBinding.bind(view, bindingComponent);
                case R.layout.fragment_store_detail_goods_category:
                    return com.zenlano.mall.databinding.FragmentStoreDetailGoodsCategoryBinding.bind(view, bindingComponent);
                case R.layout.item_order_confirm_goods:
                    return com.zenlano.mall.databinding.ItemOrderConfirmGoodsBinding.bind(view, bindingComponent);
                case R.layout.activity_order_detail:
                    return com.zenlano.mall.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
                case R.layout.layout_order_confirm_common_bottom:
                    return com.zenlano.mall.databinding.LayoutOrderConfirmCommonBottomBinding.bind(view, bindingComponent);
                // For example, getDataBinder(component, view, R.layout.dialog_alert_base) matches
                // this case and returns DialogAlertBaseBinding.bind(view, component). Any id not
                // listed, such as 0, reaches the null return after the switch.
                case R.layout.dialog_alert_base:
                    return com.zenlano.mall.databinding.DialogAlertBaseBinding.bind(view, bindingComponent);
                case R.layout.fragment_filter_category:
                    return com.zenlano.mall.databinding.FragmentFilterCategoryBinding.bind(view, bindingComponent);
                case R.layout.activity_main:
                    return com.zenlano.mall.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case R.layout.activity_store_detail:
                    return com.zenlano.mall.databinding.ActivityStoreDetailBinding.bind(view, bindingComponent);
                case R.layout.item_store_list_beyond:
                    return com.zenlano.mall.databinding.ItemStoreListBeyondBinding.bind(view, bindingComponent);
                case R.layout.item_address:
                    return com.zenlano.mall.databinding.ItemAddressBinding.bind(view, bindingComponent);
                case R.layout.layout_history_address:
                    return com.zenlano.mall.databinding.LayoutHistoryAddressBinding.bind(view, bindingComponent);
                case R.layout.activity_goods_comment_list:
                    return com.zenlano.mall.databinding.ActivityGoodsCommentListBinding.bind(view, bindingComponent);
                case R.layout.item_hongbao_multi_selectable:
                    return com.zenlano.mall.databinding.ItemHongbaoMultiSelectableBinding.bind(view, bindingComponent);
                case R.layout.fragment_my_water_tiki:
                    return com.zenlano.mall.databinding.FragmentMyWaterTikiBinding.bind(view, bindingComponent);
                case R.layout.item_location_history:
                    // This is the last mapped layout. Every case before it returns directly, so
                    // control reaches the statement after the switch only when no case matched.
                    return com.zenlano.mall.databinding.ItemLocationHistoryBinding.bind(view, bindingComponent);
        }
        // Android resource ids are never 0, so the 0 that getLayoutId reports on a miss always
        // ends up here. A caller that does not check for null will fail later, not at this point.
        return null;
    }

    /**
     * This overload takes several root views for one layout, but it returns null for every input,
     * whatever the array length or layoutId. None of the layouts mapped above is resolved through
     * this path.
     */
    ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] view, int layoutId) {
        // No element of the view array is read, so an empty or null array and a full one give the
        // same result.
        return null;
    }

    /**
     * Turns a root view's tag string into a layout id by exact string comparison. The value 0 is
     * the "not found" answer and cannot collide with a real resource id. The ids returned here are
     * the same constants that getDataBinder switches on, so both methods must list the same
     * layouts.
     */
    int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException in Java, so this guard must stay
        // ahead of the switch. It makes a view with no tag give 0 rather than crash.
        if (tag == null) {
            return 0;
        }
        // A String switch compares with hashCode and then equals, so matching is exact and
        // case-sensitive. "Layout/item_ad_0", "layout/item_ad_0 " with a trailing space, or
        // "layout/item_ad_1" all miss and give 0.
        switch(tag) {
            // Each tag has the form "layout/" plus the layout name plus "_0". For example,
            // "layout/footer_0" returns com.base.R.layout.footer, while the bare name "footer"
            // matches nothing.
            case "layout/footer_0":
                return com.base.R.layout.footer;
            // Like the footer case above it, this case returns an id from com.base.R. It must stay
            // consistent with the com.base.R case in getDataBinder, or the tag resolves but no
            // binding is built.
            case "layout/view_network_error_0":
                return com.base.R.layout.view_network_error;
            case "layout/activity_goods_detail_0":
                return R.layout.activity_goods_detail;
            case "layout/activity_commit_comment_0":
                return R.layout.activity_commit_comment;
            case "layout/item_location_suggest_0":
                return R.layout.item_location_suggest;
            case "layout/fragment_order_detail_comment_0":
                return R.layout.fragment_order_detail_comment;
            case "layout/view_store_near_by_empty_0":
                return R.layout.view_store_near_by_empty;
            case "layout/fragment_order_confirm_post_0":
                return R.layout.fragment_order_confirm_post;
            case "layout/fragment_store_detail_seller_detail_0":
                return R.layout.fragment_store_detail_seller_detail;
            case "layout/item_share_0":
                return R.layout.item_share;
            case "layout/fragment_near_by_0":
                return R.layout.fragment_near_by;
            case "layout/fragment_location_0":
                return R.layout.fragment_location;
            case "layout/item_setting_0":
                return R.layout.item_setting;
            case "layout/fragment_store_list_0":
                return R.layout.fragment_store_list;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            // Every case returns a different layout constant, so no two tags map to the same id
            // here. A second string case with the same text would be rejected at compile time as a
            // duplicate label.
            case "layout/item_hongbao_get_0":
                return R.layout.item_hongbao_get;
            case "layout/item_store_0":
                return R.layout.item_store;
            case "layout/item_order_goods_0":
                return R.layout.item_order_goods;
            case "layout/item_ad_0":
                return R.layout.item_ad;
            case "layout/item_water_tiki_detail_button_0":
                return R.layout.item_water_tiki_detail_button;
            case "layout/fragment_store_detail_0":
                return R.layout.fragment_store_detail;
            case "layout/item_store_detail_category_0":
                return R.layout.item_store_detail_category;
            case "layout/fragment_store_detail_goods_0":
                return R.layout.fragment_store_detail_goods;
            case "layout/fragment_order_confirm_water_tiki_0":
                return R.layout.fragment_order_confirm_water_tiki;
            case "layout/layout_water_tiki_detail_state_0":
                return R.layout.layout_water_tiki_detail_state;
            case "layout/fragment_filter_discounts_0":
                return R.layout.fragment_filter_discounts;
            case "layout/item_myhongbao_0":
                return R.layout.item_myhongbao;
            case "layout/item_water_user_log_0":
                return R.layout.item_water_user_log;
            case "layout/item_goods_comment_edt_0":
                return R.layout.item_goods_comment_edt;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_location_current_item_0":
                return R.layout.activity_location_current_item;
            case "layout/fragment_order_confirm_ziti_0":
                return R.layout.fragment_order_confirm_ziti;
            case "layout/layout_share_0":
                return R.layout.layout_share;
            case "layout/item_order_detail_goods_0":
                return R.layout.item_order_detail_goods;
            case "layout/item_hongbao_separate_0":
                return R.layout.item_hongbao_separate;
            case "layout/item_buy_car_goods_list_0":
                return R.layout.item_buy_car_goods_list;
            case "layout/activity_water_tiki_detail_0":
                return R.layout.activity_water_tiki_detail;
            case "layout/dialog_store_rest_0":
                return R.layout.dialog_store_rest;
            case "layout/activity_send_water_now_0":
                return R.layout.activity_send_water_now;
            case "layout/activity_order_confirm_0":
                return R.layout.activity_order_confirm;
            case "layout/activity_edit_mobile_0":
                return R.layout.activity_edit_mobile;
            case "layout/dialog_edit_nickname_0":
                return R.layout.dialog_edit_nickname;
            case "layout/activity_refund_0":
                return R.layout.activity_refund;
            case "layout/fragment_select_multi_usable_hong_bao_0":
                return R.layout.fragment_select_multi_usable_hong_bao;
            // This layout sits at a different place here than in getDataBinder, where it comes
            // near the end. Switch cases need not appear in the same order across the two methods;
            // only the set of layouts has to match.
            case "layout/layout_history_address_0":
                return R.layout.layout_history_address;
            case "layout/item_order_0":
                return R.layout.item_order;
            case "layout/fragment_store_detail_goods_list_0":
                return R.layout.fragment_store_detail_goods_list;
            case "layout/activity_my_water_tiki_0":
                return R.layout.activity_my_water_tiki;
            case "layout/item_order_detail_log_0":
                return R.layout.item_order_detail_log;
            case "layout/item_image_0":
                return R.layout.item_image;
            case "layout/fragment_order_list_0":
                return R.layout.fragment_order_list;
            case "layout/fragment_payment_0":
                return R.layout.fragment_payment;
            case "layout/item_goods_comment_0":
                return R.layout.item_goods_comment;
            case "layout/fragment_address_select_0":
                return R.layout.fragment_address_select;
            case "layout/fragment_my_hongbao_0":
                return R.layout.fragment_my_hongbao;
            case "layout/layout_order_confirm_post_0":
                return R.layout.layout_order_confirm_post;
            case "layout/item_water_tiki_0":
                return R.layout.item_water_tiki;
            case "layout/item_my_water_0":
                return R.layout.item_my_water;
            case "layout/activity_profile_0":
                return R.layout.activity_profile;
            // Only the "_0" suffix appears in any case. A tag with any other number after the
            // underscore finds no match and falls through to 0, and getDataBinder then returns
            // null for it.
            case "layout/layout_date_pick_0":
                return R.layout.layout_date_pick;
            case "layout/layout_dont_use_hongbao_0":
                return R.layout.layout_dont_use_hongbao;
            case "layout/item_address_no_arrow_0":
                return R.layout.item_address_no_arrow;
            case "layout/activity_water_use_log_0":
                return R.layout.activity_water_use_log;
            case "layout/activity_water_tiki_payment_0":
                return R.layout.activity_water_tiki_payment;
            case "layout/activity_store_detail_info_0":
                return R.layout.activity_store_detail_info;
            case "layout/item_store_goods_fresh_0":
                return R.layout.item_store_goods_fresh;
            case "layout/item_store_goods_0":
                return R.layout.item_store_goods;
            case "layout/layout_order_detail_state_0":
                return R.layout.layout_order_detail_state;
            case "layout/activity_edit_address_0":
                return R.layout.activity_edit_address;
            case "layout/fragment_filter_sort_0":
                return R.layout.fragment_filter_sort;
            case "layout/fragment_buy_car_0":
                return R.layout.fragment_buy_car;
            case "layout/layout_order_confirm_ziti_0":
                return R.layout.layout_order_confirm_ziti;
            case "layout/activity_browser_0":
                return R.layout.activity_browser;
            case "layout/fragment_mine_0":
                return R.layout.fragment_mine;
            case "layout/item_order_button_0":
                return R.layout.item_order_button;
            case "layout/layout_order_confirm_common_0":
                return R.layout.layout_order_confirm_common;
            case "layout/activity_water_tiki_refund_0":
                return R.layout.activity_water_tiki_refund;
            case "layout/activity_get_hongbao_0":
                return R.layout.activity_get_hongbao;
            case "layout/fragment_select_usable_hong_bao_0":
                return R.layout.fragment_select_usable_hong_bao;
            case "layout/fragment_store_detail_goods_category_0":
                return R.layout.fragment_store_detail_goods_category;
            case "layout/item_order_confirm_goods_0":
                return R.layout.item_order_confirm_goods;
            case "layout/activity_order_detail_0":
                return R.layout.activity_order_detail;
            case "layout/layout_order_confirm_common_bottom_0":
                return R.layout.layout_order_confirm_common_bottom;
            // For example, "layout/dialog_alert_base_0" gives R.layout.dialog_alert_base. Passing
            // that id to getDataBinder then yields a DialogAlertBaseBinding for the same view.
            case "layout/dialog_alert_base_0":
                return R.layout.dialog_alert_base;
            case "layout/fragment_filter_category_0":
                return R.layout.fragment_filter_category;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_store_detail_0":
                return R.layout.activity_store_detail;
            case "layout/item_store_list_beyond_0":
                return R.layout.item_store_list_beyond;
            case "layout/item_address_0":
                return R.layout.item_address;
            case "layout/activity_goods_comment_list_0":
                return R.layout.activity_goods_comment_list;
            case "layout/item_hongbao_multi_selectable_0":
                return R.layout.item_hongbao_multi_selectable;
            case "layout/fragment_my_water_tiki_0":
                return R.layout.fragment_my_water_tiki;
            case "layout/item_location_history_0":
                // This is the last mapped tag. Any string not matched by one of the cases above,
                // including the empty string, goes on to the 0 return.
                return R.layout.item_location_history;
        }
        // A 0 here means the tag was not null but named no known layout. Callers need to handle
        // that the same way as the null-tag case at the top of the method.
        return 0;
    }

    /**
     * Treats id as a position in InnerBrLookup.sKeys and returns the name stored there. The first
     * call to this method is what causes the array to be built.
     */
    String convertBrIdToString(int id) {
        // This bounds check keeps the array access from throwing ArrayIndexOutOfBoundsException.
        // For example, id -1 and id equal to sKeys.length both return null, while the last valid
        // id is sKeys.length - 1.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // For example, id 0 returns "_all", id 1 returns "ad" and id 2 returns "adapter". The name
        // at each index is exactly what the array literal lists at that position.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Java initialises a nested class only when one of its static members is first used. Keeping
     * the array in this holder therefore delays building it until convertBrIdToString first reads
     * sKeys, and creating a DataBinderMapper alone does not build it.
     */
    private static class InnerBrLookup {
        /**
         * An id is simply its index in this array, so inserting, removing or reordering a name
         * shifts the name returned for every later id. The entries run in ascending character
         * order, starting with "_all" at index 0; the underscore sorts before lowercase letters,
         * and uppercase letters sort before both. For example, "startTime" comes before
         * "start_time", and "otherLimitsText" comes before "other_limits".
         */
        static String[] sKeys = new String[]{
            "_all",
            "ad",
            "adapter",
            "addTime",
            "address",
            "addressName",
            "addresses",
            "allQuantity",
            "amount",
            "amount_limit",
            "anonym",
            "avatar",
            "badQuantity",
            "bonusesAmount",
            "bought",
            "buyCar",
            "buyerAvatar",
            "buyerId",
            "buyerName",
            "callSeller",
            "categories",
            "category",
            "categoryId",
            "categoryName",
            "categoryPresenter",
            "category_limit",
            "city",
            "city_limit",
            "clicklistener",
            "closeReason",
            "closedStatustText1",
            "closedStatustText2",
            "comment",
            "commentClick",
            "commentCount",
            "commentLevel",
            "commentStr",
            "commented",
            "contact",
            "content",
            "countDownText",
            "currentLocation",
            "data",
            "date",
            "debug",
            "defaultX",
            "deliveryTime",
            "description",
            "detail",
            "detailUrl",
            "discount",
            "discountText",
            "distance",
            "distanceText",
            "endTime",
            "expire_time",
            "filterPresenter",
            "footerState",
            "freight",
            "front",
            "getHBclick",
            "goToUrl",
            "goodId",
            "goodQuantity",
            "goods",
            "goodsAdapter",
            "goodsCount",
            "goodsId",
            "goodsImg",
            "goodsName",
            "goodsPrice",
            "goodsQuantity",
            "groups",
            "hasNewVersion",
            "hasToolBar",
            "hasWaterTiki",
            "hbpresenter",
            "hongbao",
            "hongbaoOffset",
            "host",
            "houseNumber",
            "iconDrawable",
            "id",
            "image",
            "images",
            "img",
            "info",
            "initPrice",
            "isDetail",
            "isHome",
            "isNotWaterTiki",
            "isWaterTiki",
            "isZiti",
            "itemclick",
            "jianDiscountText",
            "jianVisible",
            "jumpUrl",
            "lat",
            "level",
            "levelText",
            "line",
            "link",
            "listVisible",
            "lng",
            "location",
            "locationClick",
            "locationHistory",
            "log",
            "login",
            "loginOnClick",
            "logistice",
            "logo",
            "logs",
            "mallDiscount",
            "menDianAddress",
            "midQuantity",
            "name",
            "near",
            "newVersion",
            "nextBtnOnClick",
            "nickName",
            "notice",
            "notices",
            "onAvatarClick",
            "onButtonClick",
            "onBuyShuiPiaoClick",
            "onCall400",
            "onCancel",
            "onCheckChange",
            "onClick",
            "onConfirm",
            "onConfirmClick",
            "onDismissClick",
            "onFilterClick",
            "onGoodsDetailClick",
            "onGotoCommentList",
            "onGotoOrderConfirm",
            "onHelpClick",
            "onItemClick",
            "onItemClickListener",
            "onLeftClick",
            "onLimitClick",
            "onMyAddressClick",
            "onMyHongBaoClick",
            "onMyWaterTikiClick",
            "onRightClick",
            "onSendQuickClick",
            "onSendWaterNowClick",
            "openEtime",
            "openFetch",
            "openStatus",
            "openStime",
            "order",
            "orderAddTime",
            "orderConfirmPresent",
            "orderConfirmPresenter",
            "orderDetail",
            "orderId",
            "originalPrice",
            "otherClick",
            "otherLimitsText",
            "other_limits",
            "payExpireTime",
            "payment",
            "people",
            "person",
            "phone",
            "phoneCorrect",
            "phoneTextWatcher",
            "position",
            "presenter",
            "price",
            "quantity",
            "realPay",
            "remainNumber",
            "remainNumberText",
            "remark",
            "reply",
            "replyContent",
            "replyTime",
            "reservePerson",
            "restText",
            "saleTotal",
            "selectCount",
            "sellTotalCount",
            "serviceBranches",
            "shopContact",
            "shopCount",
            "shopDiscount",
            "shopDiscountType",
            "shopId",
            "shopLogo",
            "shopName",
            "shopPhone",
            "showNew",
            "showingOtherLimit",
            "shuiDiscountText",
            "shuiVisible",
            "src",
            "startTime",
            "start_time",
            "stateText",
            "stats",
            "status",
            "statusDownText",
            "statusText",
            "stockTotal",
            "store",
            "storeDetail",
            "tagsCountGTfour",
            "tagsText",
            "thirdPayPrice",
            "time",
            "title",
            "titleText",
            "titleVisible",
            "topBannerClick",
            "totalAmount",
            "totalCount",
            "totalFreight",
            "totalPrice",
            "type",
            "url",
            "usable",
            "useLog",
            "user",
            "verifyClick",
            "verifyTextWatcher",
            "version",
            "visible",
            "water",
            "waterQuantity",
            "waterQuantityText",
            "waterTikiDetail",
            "waterTikiName",
            "waterUsed",
            "watikiAmount",
            "watikiId",
            "watikiName",
            "zheDiscountText",
            "zheVisible",
            "zipcode",
            "ziti",
            "zitiAddress"
        };
    }
}
