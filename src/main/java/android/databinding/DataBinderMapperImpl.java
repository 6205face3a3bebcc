/*
 * Translates between layout ids, root-view tag strings and binding objects for the app's
 * data-bound activity and fragment layouts. getDataBinder switches on a layout id, reads the given
 * view's tag, and builds the matching binding class only when the tag equals that layout's one
 * expected string. getLayoutId goes the other way, turning such a tag string back into its layout
 * id. convertBrIdToString indexes a one-entry static string table. No instance state exists and no
 * call order is required, though a tag that getLayoutId resolves, passed with its id and a view
 * carrying that tag to getDataBinder, yields a binding.
 */
package android.databinding;

import android.view.View;

import com.quatadex.app.databinding.ActivityAuctionHomeBinding;
import com.quatadex.app.databinding.ActivityAuthorRegisterBinding;
import com.quatadex.app.databinding.ActivityBaselistBinding;
import com.quatadex.app.databinding.ActivityBiddingAllRecordBinding;
import com.quatadex.app.databinding.ActivityBiddingRankingBinding;
import com.quatadex.app.databinding.ActivityBrowseDelPathBinding;
import com.quatadex.app.databinding.ActivityBsCateListBinding;
import com.quatadex.app.databinding.ActivityBsCollectionBinding;
import com.quatadex.app.databinding.ActivityBsCompleteBankBinding;
import com.quatadex.app.databinding.ActivityBsGoodsDetailsBinding;
import com.quatadex.app.databinding.ActivityBsLineGoodsDetailsBinding;
import com.quatadex.app.databinding.ActivityBsReasonsUserRefundBinding;
import com.quatadex.app.databinding.ActivityBsRefusalRefundBinding;
import com.quatadex.app.databinding.ActivityBsReturnedGoodsBinding;
import com.quatadex.app.databinding.ActivityBsSetingBinding;
import com.quatadex.app.databinding.ActivityBsSonCateListBinding;
import com.quatadex.app.databinding.ActivityBsafterSaleManagBinding;
import com.quatadex.app.databinding.ActivityBsbankRegistBinding;
import com.quatadex.app.databinding.ActivityBscashRecordBinding;
import com.quatadex.app.databinding.ActivityBsdetNearbyBinding;
import com.quatadex.app.databinding.ActivityBsgoodsManageBinding;
import com.quatadex.app.databinding.ActivityBslistNearbyBinding;
import com.quatadex.app.databinding.ActivityBsmerchantWalletBinding;
import com.quatadex.app.databinding.ActivityBsmyOrderBinding;
import com.quatadex.app.databinding.ActivityBsonlineShopDetBinding;
import com.quatadex.app.databinding.ActivityBspaymentCodeBinding;
import com.quatadex.app.databinding.ActivityBssearchGoodsBinding;
import com.quatadex.app.databinding.ActivityBsstatisticsBinding;
import com.quatadex.app.databinding.ActivityBusMoreClassBinding;
import com.quatadex.app.databinding.ActivityBusUpCardsBinding;
import com.quatadex.app.databinding.ActivityBusinessCashBinding;
import com.quatadex.app.databinding.ActivityBusinessSchoolBinding;
import com.quatadex.app.databinding.ActivityCityListBinding;
import com.quatadex.app.databinding.ActivityConvenientServiceBinding;
import com.quatadex.app.databinding.ActivityCouponGoodsBinding;
import com.quatadex.app.databinding.ActivityCrowdFundingBinding;
import com.quatadex.app.databinding.ActivityCrowdFundingDetBinding;
import com.quatadex.app.databinding.ActivityCrowdFundingListBinding;
import com.quatadex.app.databinding.ActivityDeliveryToFairBinding;
import com.quatadex.app.databinding.ActivityGoMarketBinding;
import com.quatadex.app.databinding.ActivityGuidePageBinding;
import com.quatadex.app.databinding.ActivityHomeGroupGoodsBinding;
import com.quatadex.app.databinding.ActivityIncomeWalletBinding;
import com.quatadex.app.databinding.ActivityIwantAuctionBinding;
import com.quatadex.app.databinding.ActivityMapChoiceAddBinding;
import com.quatadex.app.databinding.ActivityMarketBudgetDetBinding;
import com.quatadex.app.databinding.ActivityMarketGoodsDelBinding;
import com.quatadex.app.databinding.ActivityMarketGoodsListBinding;
import com.quatadex.app.databinding.ActivityMarketMyGoodsBinding;
import com.quatadex.app.databinding.ActivityMarketSecondGoodsListBinding;
import com.quatadex.app.databinding.ActivityMembershipBinding;
import com.quatadex.app.databinding.ActivityMembershipCenterBinding;
import com.quatadex.app.databinding.ActivityMembershipRenewalBinding;
import com.quatadex.app.databinding.ActivityMessageBinding;
import com.quatadex.app.databinding.ActivityMyBiddingBinding;
import com.quatadex.app.databinding.ActivityMyBoughtBinding;
import com.quatadex.app.databinding.ActivityMyFansDetBinding;
import com.quatadex.app.databinding.ActivityMySellOutGoodsBinding;
import com.quatadex.app.databinding.ActivityOatherOrderListBinding;
import com.quatadex.app.databinding.ActivityOrderPayCashierBinding;
import com.quatadex.app.databinding.ActivityOrderPayWelfareBinding;
import com.quatadex.app.databinding.ActivityPaymentPageBinding;
import com.quatadex.app.databinding.ActivityPublicWelfareBinding;
import com.quatadex.app.databinding.ActivityReaNameAutheBinding;
import com.quatadex.app.databinding.ActivityRefundRecordBinding;
import com.quatadex.app.databinding.ActivityRushOrderBuyBinding;
import com.quatadex.app.databinding.ActivityRushOrderDeliverBinding;
import com.quatadex.app.databinding.ActivityRushOrderOnekeySendBinding;
import com.quatadex.app.databinding.ActivityScanResultBinding;
import com.quatadex.app.databinding.ActivitySetupShopBinding;
import com.quatadex.app.databinding.ActivityShopDirectBinding;
import com.quatadex.app.databinding.ActivityTodayIncomeBinding;
import com.quatadex.app.databinding.ActivityUserSuggestionBinding;
import com.quatadex.app.databinding.FragmentBaselistBinding;
import com.quatadex.app.databinding.FragmentNearbyBsBinding;
import com.quatadex.app.databinding.FragmentSetupShopBinding;
import com.quatadex.app.databinding.FragmentShoppingCartBinding;

/**
 * Has no fields, so every instance behaves the same. Each method's result depends only on its
 * arguments, the view's tag and the static table in InnerBrLookup. Of the four overridden methods,
 * two build bindings, one maps a tag to an id, and one maps a small integer to a name.
 * getDataBinder and getLayoutId keep no shared list, so a new bound layout needs a case in both
 * switches with the identical tag literal. If the two disagree, a tag can resolve to an id that
 * getDataBinder then rejects or does not know.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Takes no arguments and sets nothing, because the class keeps no per-instance data.
     * Construction has no side effects visible in this class.
     */
    public DataBinderMapperImpl() {
    }
    
    /**
     * Returns a new binding for a single root view, or null when layoutId has no case here. For a
     * listed id the view's tag decides the outcome. A null tag throws RuntimeException. A tag that
     * differs from the one literal for that id throws IllegalArgumentException. The exact literal
     * leads to construction, with bindingComponent and view passed on unchanged. Nothing is
     * cached, so two calls with the same view give two distinct binding objects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants and pairwise distinct, so two layout fields
        // sharing one value would stop this switch from compiling. Each case body sits in its own
        // braces, which gives every copy of the local variable tag its own scope; without the
        // braces, all the declarations would share the switch body and clash. Every case ends in a
        // return or a throw, which is why no break appears and no case falls through into the
        // next.
        switch(layoutId) {
            // Trace for this case: a view whose getTag() returns "layout/activity_auction_home_0"
            // passes the null check, matches the literal below and yields an
            // ActivityAuctionHomeBinding. The same view tagged "layout/activity_auction_home_1"
            // skips the return and reaches the IllegalArgumentException, whose message ends with
            // "Received: layout/activity_auction_home_1".
            case  com.quatadex.app.R.layout.activity_auction_home: {
                // The tag is read once into a local, so the null test, the comparison and the
                // error message all see the same value. A null view makes this call throw
                // NullPointerException, but only for ids that have a case.
                final Object tag = view.getTag();
                // A missing tag is rejected separately from a wrong one. Without this test, the
                // equals call below would return false for null, and the caller would get the
                // IllegalArgumentException with "Received: null" instead of this RuntimeException.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The literal is the receiver of equals, so any tag object works here: a
                // non-String tag such as an Integer never equals the literal and falls through to
                // the throw. Matching is exact and case-sensitive, including the trailing "_0".
                // "LAYOUT/activity_auction_home_0" or the right text with a surrounding space both
                // fail.
                if ("layout/activity_auction_home_0".equals(tag)) {
                    // The binding receives the same view whose tag was just checked.
                    // bindingComponent is handed over as received, null included, and its handling
                    // is left to the binding's constructor.
                    return new ActivityAuctionHomeBinding(bindingComponent, view);
                }
                // String concatenation renders the tag through String.valueOf, so an Integer tag 5
                // gives the message "The tag for activity_auction_home is invalid. Received: 5".
                // Throwing here also means no binding is built for this view.
                throw new IllegalArgumentException("The tag for activity_auction_home is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_author_register: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_author_register_0".equals(tag)) {
                    return new ActivityAuthorRegisterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_author_register is invalid. Received: " + tag);
            }
            // activity_baselist and fragment_baselist, handled near the end of the switch, are
            // separate ids with separate tags and binding classes. A view tagged
            // "layout/fragment_baselist_0" passed with this id is rejected here, even though the
            // fragment case would accept it.
            case  com.quatadex.app.R.layout.activity_baselist: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_baselist_0".equals(tag)) {
                    return new ActivityBaselistBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_baselist is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bidding_all_record: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bidding_all_record_0".equals(tag)) {
                    return new ActivityBiddingAllRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bidding_all_record is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bidding_ranking: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bidding_ranking_0".equals(tag)) {
                    return new ActivityBiddingRankingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bidding_ranking is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bs_cate_list: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bs_cate_list_0".equals(tag)) {
                    return new ActivityBsCateListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bs_cate_list is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bs_collection: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bs_collection_0".equals(tag)) {
                    return new ActivityBsCollectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bs_collection is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bs_complete_bank: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bs_complete_bank_0".equals(tag)) {
                    return new ActivityBsCompleteBankBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bs_complete_bank is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bs_goods_details: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bs_goods_details_0".equals(tag)) {
                    return new ActivityBsGoodsDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bs_goods_details is invalid. Received: " + tag);
            }
            // Names that share words, such as bs_goods_details just above and
            // bs_line_goods_details here, are still separate cases. Because equals compares whole
            // strings, a tag meant for one never passes the other's check.
            case  com.quatadex.app.R.layout.activity_bs_line_goods_details: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bs_line_goods_details_0".equals(tag)) {
                    return new ActivityBsLineGoodsDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bs_line_goods_details is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bs_reasons_user_refund: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bs_reasons_user_refund_0".equals(tag)) {
                    return new ActivityBsReasonsUserRefundBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bs_reasons_user_refund is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bs_refusal_refund: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bs_refusal_refund_0".equals(tag)) {
                    return new ActivityBsRefusalRefundBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bs_refusal_refund is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bs_returned_goods: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bs_returned_goods_0".equals(tag)) {
                    return new ActivityBsReturnedGoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bs_returned_goods is invalid. Received: " + tag);
            }
            // The spelling bs_seting / BsSeting appears in the layout name, the tag literal, the
            // message and the binding class. The tag must match that spelling character for
            // character, so changing it in one place without the others breaks the lookup.
            case  com.quatadex.app.R.layout.activity_bs_seting: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bs_seting_0".equals(tag)) {
                    return new ActivityBsSetingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bs_seting is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bs_son_cate_list: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bs_son_cate_list_0".equals(tag)) {
                    return new ActivityBsSonCateListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bs_son_cate_list is invalid. Received: " + tag);
            }
            // Binding class names follow the layout name with underscores dropped and each
            // segment's first letter capitalised, so activity_bsafter_sale_manag becomes
            // ActivityBsafterSaleManagBinding. Only segment starts change case, which is why
            // "after" stays lowercase after "Bs".
            case  com.quatadex.app.R.layout.activity_bsafter_sale_manag: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bsafter_sale_manag_0".equals(tag)) {
                    return new ActivityBsafterSaleManagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bsafter_sale_manag is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bsbank_regist: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bsbank_regist_0".equals(tag)) {
                    return new ActivityBsbankRegistBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bsbank_regist is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bscash_record: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bscash_record_0".equals(tag)) {
                    return new ActivityBscashRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bscash_record is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bsdet_nearby: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bsdet_nearby_0".equals(tag)) {
                    return new ActivityBsdetNearbyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bsdet_nearby is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bsgoods_manage: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bsgoods_manage_0".equals(tag)) {
                    return new ActivityBsgoodsManageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bsgoods_manage is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bslist_nearby: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bslist_nearby_0".equals(tag)) {
                    return new ActivityBslistNearbyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bslist_nearby is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bsmerchant_wallet: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bsmerchant_wallet_0".equals(tag)) {
                    return new ActivityBsmerchantWalletBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bsmerchant_wallet is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bsmy_order: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bsmy_order_0".equals(tag)) {
                    return new ActivityBsmyOrderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bsmy_order is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bsonline_shop_det: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bsonline_shop_det_0".equals(tag)) {
                    return new ActivityBsonlineShopDetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bsonline_shop_det is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bspayment_code: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bspayment_code_0".equals(tag)) {
                    return new ActivityBspaymentCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bspayment_code is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bssearch_goods: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bssearch_goods_0".equals(tag)) {
                    return new ActivityBssearchGoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bssearch_goods is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bsstatistics: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bsstatistics_0".equals(tag)) {
                    return new ActivityBsstatisticsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bsstatistics is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bus_more_class: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bus_more_class_0".equals(tag)) {
                    return new ActivityBusMoreClassBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bus_more_class is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_bus_up_cards: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bus_up_cards_0".equals(tag)) {
                    return new ActivityBusUpCardsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bus_up_cards is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_business_cash: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_business_cash_0".equals(tag)) {
                    return new ActivityBusinessCashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_business_cash is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_business_school: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_business_school_0".equals(tag)) {
                    return new ActivityBusinessSchoolBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_business_school is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_convenient_service: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_convenient_service_0".equals(tag)) {
                    return new ActivityConvenientServiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_convenient_service is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_coupon_goods: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_coupon_goods_0".equals(tag)) {
                    return new ActivityCouponGoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_coupon_goods is invalid. Received: " + tag);
            }
            // Two longer names that begin with this one follow, crowd_funding_det and
            // crowd_funding_list. The tag "layout/activity_crowd_funding_0" matches only here,
            // because the "_0" comes straight after the full name and the comparison covers the
            // whole string.
            case  com.quatadex.app.R.layout.activity_crowd_funding: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_crowd_funding_0".equals(tag)) {
                    return new ActivityCrowdFundingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_crowd_funding is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_crowd_funding_det: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_crowd_funding_det_0".equals(tag)) {
                    return new ActivityCrowdFundingDetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_crowd_funding_det is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_crowd_funding_list: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_crowd_funding_list_0".equals(tag)) {
                    return new ActivityCrowdFundingListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_crowd_funding_list is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_delivery_to_fair: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_delivery_to_fair_0".equals(tag)) {
                    return new ActivityDeliveryToFairBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_delivery_to_fair is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_guide_page: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_guide_page_0".equals(tag)) {
                    return new ActivityGuidePageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_home_group_goods: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_home_group_goods_0".equals(tag)) {
                    return new ActivityHomeGroupGoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_group_goods is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_map_choice_add: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_map_choice_add_0".equals(tag)) {
                    return new ActivityMapChoiceAddBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_map_choice_add is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_market_budget_det: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_market_budget_det_0".equals(tag)) {
                    return new ActivityMarketBudgetDetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_budget_det is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_market_goods_del: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_market_goods_del_0".equals(tag)) {
                    return new ActivityMarketGoodsDelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_goods_del is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_market_goods_list: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_market_goods_list_0".equals(tag)) {
                    return new ActivityMarketGoodsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_goods_list is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_market_my_goods: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_market_my_goods_0".equals(tag)) {
                    return new ActivityMarketMyGoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_my_goods is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_market_second_goods_list: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_market_second_goods_list_0".equals(tag)) {
                    return new ActivityMarketSecondGoodsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_second_goods_list is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_membership: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_membership_0".equals(tag)) {
                    return new ActivityMembershipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_membership is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_membership_center: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_membership_center_0".equals(tag)) {
                    return new ActivityMembershipCenterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_membership_center is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_membership_renewal: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_membership_renewal_0".equals(tag)) {
                    return new ActivityMembershipRenewalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_membership_renewal is invalid. Received: " + tag);
            }
            // The tag check ties each tag to exactly one id. Passing this id with a view tagged
            // "layout/activity_membership_0" throws IllegalArgumentException here, although the
            // same view with the activity_membership id would produce an
            // ActivityMembershipBinding.
            case  com.quatadex.app.R.layout.activity_message: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_message_0".equals(tag)) {
                    return new ActivityMessageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_my_bidding: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_my_bidding_0".equals(tag)) {
                    return new ActivityMyBiddingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_bidding is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_my_bought: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_my_bought_0".equals(tag)) {
                    return new ActivityMyBoughtBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_bought is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_order_pay_cashier: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_order_pay_cashier_0".equals(tag)) {
                    return new ActivityOrderPayCashierBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_pay_cashier is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_order_pay_welfare: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_order_pay_welfare_0".equals(tag)) {
                    return new ActivityOrderPayWelfareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_pay_welfare is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_public_welfare: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_public_welfare_0".equals(tag)) {
                    return new ActivityPublicWelfareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_public_welfare is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_rea_name_authe: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_rea_name_authe_0".equals(tag)) {
                    return new ActivityReaNameAutheBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rea_name_authe is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_rush_order_buy: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_rush_order_buy_0".equals(tag)) {
                    return new ActivityRushOrderBuyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rush_order_buy is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_rush_order_deliver: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_rush_order_deliver_0".equals(tag)) {
                    return new ActivityRushOrderDeliverBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rush_order_deliver is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_rush_order_onekey_send: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_rush_order_onekey_send_0".equals(tag)) {
                    return new ActivityRushOrderOnekeySendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rush_order_onekey_send is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_scan_result: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_scan_result_0".equals(tag)) {
                    return new ActivityScanResultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_setup_shop: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_setup_shop_0".equals(tag)) {
                    return new ActivitySetupShopBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setup_shop is invalid. Received: " + tag);
            }
            // The layout name contains a double underscore, and the tag literal keeps it:
            // "layout/activity_shop__direct_0". A tag with a single underscore,
            // "layout/activity_shop_direct_0", fails this check, while the binding class name
            // collapses both underscores into ActivityShopDirectBinding.
            case  com.quatadex.app.R.layout.activity_shop__direct: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_shop__direct_0".equals(tag)) {
                    return new ActivityShopDirectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop__direct is invalid. Received: " + tag);
            }
            // Fragment layouts go through the same checks as activity layouts. Their tags also
            // start with "layout/" and end with "_0", and nothing in this method treats a fragment
            // binding differently from an activity binding.
            case  com.quatadex.app.R.layout.fragment_nearby_bs: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_nearby_bs_0".equals(tag)) {
                    return new FragmentNearbyBsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_nearby_bs is invalid. Received: " + tag);
            }
            // fragment_setup_shop and activity_setup_shop, handled just above, are distinct ids
            // with distinct tags and binding classes, so the view must carry the tag of the exact
            // layout passed in. Swapping the two ids makes each call throw
            // IllegalArgumentException.
            case  com.quatadex.app.R.layout.fragment_setup_shop: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_setup_shop_0".equals(tag)) {
                    return new FragmentSetupShopBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setup_shop is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.fragment_shopping_cart: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_shopping_cart_0".equals(tag)) {
                    return new FragmentShoppingCartBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
            }
            // Case order follows no alphabetical or kind-based sequence, and activity cases resume
            // here after the fragment ones. The switch selects by value, so order does not affect
            // the result, and a new case may go anywhere in the list.
            case  com.quatadex.app.R.layout.activity_browse_del_path: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_browse_del_path_0".equals(tag)) {
                    return new ActivityBrowseDelPathBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_browse_del_path is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_city_list: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_city_list_0".equals(tag)) {
                    return new ActivityCityListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_go_market: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_go_market_0".equals(tag)) {
                    return new ActivityGoMarketBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_go_market is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_income_wallet: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_income_wallet_0".equals(tag)) {
                    return new ActivityIncomeWalletBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_income_wallet is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_iwant_auction: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_iwant_auction_0".equals(tag)) {
                    return new ActivityIwantAuctionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_iwant_auction is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_my_fans_det: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_my_fans_det_0".equals(tag)) {
                    return new ActivityMyFansDetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_fans_det is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_my_sell_out_goods: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_my_sell_out_goods_0".equals(tag)) {
                    return new ActivityMySellOutGoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_sell_out_goods is invalid. Received: " + tag);
            }
            // The spelling oather appears identically in the layout name, the tag literal, the
            // message and the class name OatherOrderList, and getLayoutId uses the same literal.
            // The tag must be spelled that way for either lookup to succeed.
            case  com.quatadex.app.R.layout.activity_oather_order_list: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_oather_order_list_0".equals(tag)) {
                    return new ActivityOatherOrderListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_oather_order_list is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_payment_page: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_payment_page_0".equals(tag)) {
                    return new ActivityPaymentPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_page is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_refund_record: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_refund_record_0".equals(tag)) {
                    return new ActivityRefundRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_refund_record is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_today_income: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_today_income_0".equals(tag)) {
                    return new ActivityTodayIncomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_today_income is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.activity_user_suggestion: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_user_suggestion_0".equals(tag)) {
                    return new ActivityUserSuggestionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_suggestion is invalid. Received: " + tag);
            }
            case  com.quatadex.app.R.layout.fragment_baselist: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_baselist_0".equals(tag)) {
                    return new FragmentBaselistBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_baselist is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId matches no case. The method then returns null instead of
        // throwing, and the view is never read, so a null view with such an id also gives null.
        // Callers must treat null as "no binding known for this layout". This differs from a known
        // layout with a bad tag, which throws.
        return null;
    }
    
    /**
     * Overload for a layout whose content is several root views. It returns null for every input:
     * the array, its length, its contents and layoutId are never examined, so even a null array
     * yields null without an exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    
    /**
     * Reverse lookup from a root-view tag string to its layout id. It covers the same layouts that
     * getDataBinder accepts, and each literal below equals the literal that the matching
     * getDataBinder case compares against. 0 serves as the not-found result for both null and
     * unrecognised tags.
     */
    @Override
    public int getLayoutId(String tag) {
        // The guard is required because a switch on a null String throws NullPointerException.
        // With it, a null tag returns 0 like any unknown tag.
        if (tag == null) {
            return 0;
        }
        // A string switch compares by content (hash code, then equals), not by reference, so a tag
        // built at runtime matches just as a literal does. Matching is exact:
        // "layout/activity_message_0 " with a trailing space, or "layout/activity_message" without
        // "_0", reaches the default branch.
        switch(tag) {
            // Example: "layout/fragment_setup_shop_0" returns the fragment_setup_shop id. Passing
            // that id to getDataBinder with a view carrying the same tag produces a
            // FragmentSetupShopBinding.
            case "layout/fragment_setup_shop_0":
                return com.quatadex.app.R.layout.fragment_setup_shop;
            case "layout/activity_bs_goods_details_0":
                return com.quatadex.app.R.layout.activity_bs_goods_details;
            case "layout/activity_business_cash_0":
                return com.quatadex.app.R.layout.activity_business_cash;
            case "layout/activity_bsonline_shop_det_0":
                return com.quatadex.app.R.layout.activity_bsonline_shop_det;
            case "layout/activity_market_goods_list_0":
                return com.quatadex.app.R.layout.activity_market_goods_list;
            case "layout/activity_bs_cate_list_0":
                return com.quatadex.app.R.layout.activity_bs_cate_list;
            case "layout/activity_rush_order_deliver_0":
                return com.quatadex.app.R.layout.activity_rush_order_deliver;
            case "layout/activity_refund_record_0":
                return com.quatadex.app.R.layout.activity_refund_record;
            case "layout/activity_delivery_to_fair_0":
                return com.quatadex.app.R.layout.activity_delivery_to_fair;
            case "layout/activity_bspayment_code_0":
                return com.quatadex.app.R.layout.activity_bspayment_code;
            case "layout/activity_scan_result_0":
                return com.quatadex.app.R.layout.activity_scan_result;
            case "layout/activity_bsafter_sale_manag_0":
                return com.quatadex.app.R.layout.activity_bsafter_sale_manag;
            case "layout/activity_crowd_funding_det_0":
                return com.quatadex.app.R.layout.activity_crowd_funding_det;
            case "layout/activity_bs_line_goods_details_0":
                return com.quatadex.app.R.layout.activity_bs_line_goods_details;
            case "layout/activity_bscash_record_0":
                return com.quatadex.app.R.layout.activity_bscash_record;
            case "layout/activity_bsdet_nearby_0":
                return com.quatadex.app.R.layout.activity_bsdet_nearby;
            case "layout/activity_bsbank_regist_0":
                return com.quatadex.app.R.layout.activity_bsbank_regist;
            case "layout/activity_market_budget_det_0":
                return com.quatadex.app.R.layout.activity_market_budget_det;
            case "layout/activity_order_pay_welfare_0":
                return com.quatadex.app.R.layout.activity_order_pay_welfare;
            case "layout/activity_crowd_funding_0":
                return com.quatadex.app.R.layout.activity_crowd_funding;
            case "layout/activity_bsmerchant_wallet_0":
                return com.quatadex.app.R.layout.activity_bsmerchant_wallet;
            case "layout/activity_bus_up_cards_0":
                return com.quatadex.app.R.layout.activity_bus_up_cards;
            case "layout/activity_rea_name_authe_0":
                return com.quatadex.app.R.layout.activity_rea_name_authe;
            case "layout/activity_user_suggestion_0":
                return com.quatadex.app.R.layout.activity_user_suggestion;
            case "layout/activity_bsstatistics_0":
                return com.quatadex.app.R.layout.activity_bsstatistics;
            case "layout/activity_my_bidding_0":
                return com.quatadex.app.R.layout.activity_my_bidding;
            case "layout/activity_crowd_funding_list_0":
                return com.quatadex.app.R.layout.activity_crowd_funding_list;
            // The activity_baselist tag resolves to its own id here, while
            // "layout/fragment_baselist_0" further down resolves to a different one, so the two
            // base-list layouts never share an id.
            case "layout/activity_baselist_0":
                return com.quatadex.app.R.layout.activity_baselist;
            case "layout/activity_market_my_goods_0":
                return com.quatadex.app.R.layout.activity_market_my_goods;
            case "layout/activity_auction_home_0":
                return com.quatadex.app.R.layout.activity_auction_home;
            case "layout/activity_author_register_0":
                return com.quatadex.app.R.layout.activity_author_register;
            case "layout/activity_home_group_goods_0":
                return com.quatadex.app.R.layout.activity_home_group_goods;
            case "layout/activity_go_market_0":
                return com.quatadex.app.R.layout.activity_go_market;
            case "layout/activity_membership_0":
                return com.quatadex.app.R.layout.activity_membership;
            case "layout/activity_bssearch_goods_0":
                return com.quatadex.app.R.layout.activity_bssearch_goods;
            case "layout/activity_order_pay_cashier_0":
                return com.quatadex.app.R.layout.activity_order_pay_cashier;
            case "layout/fragment_nearby_bs_0":
                return com.quatadex.app.R.layout.fragment_nearby_bs;
            case "layout/activity_bs_returned_goods_0":
                return com.quatadex.app.R.layout.activity_bs_returned_goods;
            // The double underscore is kept in both the tag and the layout name.
            // "layout/activity_shop_direct_0", with one underscore, is not listed and returns 0.
            case "layout/activity_shop__direct_0":
                return com.quatadex.app.R.layout.activity_shop__direct;
            case "layout/activity_browse_del_path_0":
                return com.quatadex.app.R.layout.activity_browse_del_path;
            case "layout/activity_message_0":
                return com.quatadex.app.R.layout.activity_message;
            case "layout/activity_income_wallet_0":
                return com.quatadex.app.R.layout.activity_income_wallet;
            case "layout/activity_oather_order_list_0":
                return com.quatadex.app.R.layout.activity_oather_order_list;
            case "layout/activity_bsmy_order_0":
                return com.quatadex.app.R.layout.activity_bsmy_order;
            case "layout/activity_coupon_goods_0":
                return com.quatadex.app.R.layout.activity_coupon_goods;
            case "layout/activity_bslist_nearby_0":
                return com.quatadex.app.R.layout.activity_bslist_nearby;
            case "layout/activity_bs_reasons_user_refund_0":
                return com.quatadex.app.R.layout.activity_bs_reasons_user_refund;
            case "layout/activity_membership_renewal_0":
                return com.quatadex.app.R.layout.activity_membership_renewal;
            case "layout/activity_today_income_0":
                return com.quatadex.app.R.layout.activity_today_income;
            case "layout/activity_business_school_0":
                return com.quatadex.app.R.layout.activity_business_school;
            case "layout/activity_bs_refusal_refund_0":
                return com.quatadex.app.R.layout.activity_bs_refusal_refund;
            case "layout/activity_convenient_service_0":
                return com.quatadex.app.R.layout.activity_convenient_service;
            case "layout/activity_bs_seting_0":
                return com.quatadex.app.R.layout.activity_bs_seting;
            case "layout/activity_market_goods_del_0":
                return com.quatadex.app.R.layout.activity_market_goods_del;
            case "layout/activity_my_fans_det_0":
                return com.quatadex.app.R.layout.activity_my_fans_det;
            case "layout/activity_bs_complete_bank_0":
                return com.quatadex.app.R.layout.activity_bs_complete_bank;
            case "layout/activity_payment_page_0":
                return com.quatadex.app.R.layout.activity_payment_page;
            case "layout/activity_iwant_auction_0":
                return com.quatadex.app.R.layout.activity_iwant_auction;
            case "layout/fragment_baselist_0":
                return com.quatadex.app.R.layout.fragment_baselist;
            case "layout/activity_bs_son_cate_list_0":
                return com.quatadex.app.R.layout.activity_bs_son_cate_list;
            case "layout/activity_public_welfare_0":
                return com.quatadex.app.R.layout.activity_public_welfare;
            case "layout/activity_membership_center_0":
                return com.quatadex.app.R.layout.activity_membership_center;
            case "layout/activity_market_second_goods_list_0":
                return com.quatadex.app.R.layout.activity_market_second_goods_list;
            case "layout/activity_rush_order_buy_0":
                return com.quatadex.app.R.layout.activity_rush_order_buy;
            // Fragment tags such as this one sit among activity tags. Each label is a distinct
            // constant, so the switch gives the same result whatever the order. A duplicate label
            // would fail compilation, so one tag can never map to two ids.
            case "layout/fragment_shopping_cart_0":
                return com.quatadex.app.R.layout.fragment_shopping_cart;
            case "layout/activity_setup_shop_0":
                return com.quatadex.app.R.layout.activity_setup_shop;
            case "layout/activity_bidding_ranking_0":
                return com.quatadex.app.R.layout.activity_bidding_ranking;
            case "layout/activity_my_sell_out_goods_0":
                return com.quatadex.app.R.layout.activity_my_sell_out_goods;
            case "layout/activity_bs_collection_0":
                return com.quatadex.app.R.layout.activity_bs_collection;
            case "layout/activity_my_bought_0":
                return com.quatadex.app.R.layout.activity_my_bought;
            case "layout/activity_bus_more_class_0":
                return com.quatadex.app.R.layout.activity_bus_more_class;
            case "layout/activity_bidding_all_record_0":
                return com.quatadex.app.R.layout.activity_bidding_all_record;
            case "layout/activity_city_list_0":
                return com.quatadex.app.R.layout.activity_city_list;
            case "layout/activity_bsgoods_manage_0":
                return com.quatadex.app.R.layout.activity_bsgoods_manage;
            case "layout/activity_rush_order_onekey_send_0":
                return com.quatadex.app.R.layout.activity_rush_order_onekey_send;
            case "layout/activity_map_choice_add_0":
                return com.quatadex.app.R.layout.activity_map_choice_add;
            case "layout/activity_guide_page_0":
                return com.quatadex.app.R.layout.activity_guide_page;
            // Unlisted tags leave the switch here, including the empty string and tags of layouts
            // that getDataBinder does not know.
            default:
                break;
        }
        // 0 is the answer both for null (from the guard above) and for any unknown tag, so the
        // return value alone cannot tell those two cases apart.
        return 0;
    }
    
    /**
     * Turns a small integer id into its name by indexing InnerBrLookup.sKeys. With the single
     * entry present, 0 yields "_all" and every other value, negative or positive, yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Both bounds are checked before indexing. The lower bound stops negative ids and the
        // upper bound stops ids past the table, so an out-of-range id returns null instead of
        // throwing ArrayIndexOutOfBoundsException. Example: localId 1 fails 1 < 1 and never
        // touches the array.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        // null is the not-found result. Callers must check for it, since no exception marks a
        // missing id.
        return null;
    }
    
    /**
     * Keeps the table in a static nested class, so the array is created when InnerBrLookup is
     * first initialised, on the first convertBrIdToString call that reads sKeys, rather than when
     * the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position is its id: the string at index i is what convertBrIdToString returns
         * for localId i. Entries must therefore keep their order, and new ones extend the accepted
         * range. The field is static and not final, and every instance of the outer class shares
         * it.
         */
        static String[] sKeys = new String[]{
            "_all"
        };
    }
}
