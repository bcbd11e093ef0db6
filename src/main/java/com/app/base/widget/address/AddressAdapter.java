/*
 * Adapter for the address picker's list. It inflates one row layout per entry and binds each row
 * from the AddressItem at that position; a position with no item leaves the row unbound. The
 * picker creates it in onCreate and gives it the item click listener right away, before any items
 * are set.
 */
package com.app.base.widget.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.listener.OnItemClickListener;
import com.android.base.adapter.BaseListAdapter;
import com.android.base.adapter.RecyclerViewHolder;
import com.app.base.R;

class AddressAdapter extends BaseListAdapter {

    private OnItemClickListener<AddressItem> itemListener;

    AddressAdapter(@Nullable Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so that the RecyclerView adds it itself,
        // while the parent still supplies its layout params.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_address_item_select, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row's view cache looks up the text view by id, so repeated binds of a recycled row
        // reuse the lookup.
        TextView textView = (TextView) ((RecyclerViewHolder) holder).getViewCache().findView(R.id.dialog_address_tv_province);
        AddressItem item = (AddressItem) getItem(position);
        if(item==null) return;
        AddressItem.Detail detail = item.getDetail();
        throw null;
    }

    void setItemListener(OnItemClickListener<AddressItem> itemListener) {
        this.itemListener = itemListener;
    }
}
