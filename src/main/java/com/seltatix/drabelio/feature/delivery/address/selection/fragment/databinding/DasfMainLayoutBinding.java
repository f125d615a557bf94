package com.seltatix.drabelio.feature.delivery.address.selection.fragment.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/**
 * View binding for dasf_main_layout: the delivery-address screen's place-search slot and its list
 * of addresses.
 */
public final class DasfMainLayoutBinding implements ViewBinding {

    private final View root;
    public final View searchPlaceholder;
    public final RecyclerView deliveryAddressesRecyclerView;

    private DasfMainLayoutBinding(View root, View searchPlaceholder, RecyclerView deliveryAddressesRecyclerView) {
        this.root = root;
        this.searchPlaceholder = searchPlaceholder;
        this.deliveryAddressesRecyclerView = deliveryAddressesRecyclerView;
    }

    public static DasfMainLayoutBinding bind(View view) {
        int id = R.id.search_placeholder;
        View searchPlaceholder = ViewBindings.findChildViewById(view, id);
        if (searchPlaceholder != null) {
            id = R.id.deliveryAddressesRecyclerView;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                return new DasfMainLayoutBinding(view, searchPlaceholder, list);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
