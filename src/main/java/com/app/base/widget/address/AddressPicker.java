/*
 * Dialog anchored to the bottom of the screen for picking an address level by level. Items come
 * from setItems. If none are present when the activity is created, the presenter loads them in the
 * background and calls setItems back on the main thread. Each level is a tab whose tag holds that
 * level's list, and the adapter shows currentItems. Selecting an earlier tab removes the tabs and
 * selections after it and reopens that level.
 */
package com.app.base.widget.address;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.garbevel.bxtapp.aichat.AichatUtils;

import com.android.base.listener.OnItemClickListener;
import com.android.base.listener.SimpleTabSelectedListener;
import com.app.base.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class AddressPicker extends DialogFragment implements AddressPresenter.AddressListener {

    private TabLayout tabLayout;
    private AddressPresenter presenter;
    private AddressAdapter adapter;
    /**
     * Top-level list. If it is null or empty at onActivityCreated, a load is started.
     */
    private List<AddressItem> rootItems;
    /**
     * List currently shown by the adapter. It is also stored as the tag of each tab that
     * updateList adds.
     */
    private List<AddressItem> currentItems;
    private RecyclerView recyclerView;
    /**
     * Chosen detail for each level, with room for four levels.
     */
    private AddressItem.Detail[] selections = new AddressItem.Detail[4];

    /**
     * With autoSelect, a "please select" tab is appended, tagged with currentItems and selected.
     * Because that tab is now the last one, the tab listener returns at once, so the list is
     * refreshed here rather than by the listener.
     */
    private void updateList(boolean autoSelect) {
        if (autoSelect) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(R.string.please_select);
            tabLayout.addTab(tab);
            tab.setTag(currentItems);
            tab.select();
        }
        adapter.setItems(currentItems);
        // Jumps back to the top because the adapter now shows a different level.
        recyclerView.scrollToPosition(0);
    }

    /**
     * Before onCreateView runs, the tab layout does not exist yet, so the list is only stored here
     * and onCreateView builds the first tab from it.
     */
    public void setItems(List<AddressItem> list) {
        rootItems = list;
        currentItems = list;
        if (tabLayout != null) {
            updateList(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width, and 60% of the screen height: for example, 1200 px on a 2000 px screen.
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.6f);
            window.setAttributes(params);
        }
        // The presenter loads only when no items were supplied through setItems.
        if (AichatUtils.isNullOrEmpty(rootItems)) {
            presenter.loadAddresses();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeDialogCommon_Floating);
        presenter = new AddressPresenter();
        presenter.setListener(this);
        // The item listener field already holds its value here, because field initializers run
        // when the fragment is constructed.
        adapter = new AddressAdapter(getContext());
        adapter.setItemListener(itemListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.StyleAnimBottomIn);
            window.setAttributes(params);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(requireContext(), R.layout.dialog_address_picker, null);
        recyclerView = view.findViewById(R.id.dialog_address_rv_content);
        tabLayout = view.findViewById(R.id.dialog_address_tbl_tab);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(tabListener);
        // Items set before the view existed are shown now, as the first tab.
        if (currentItems != null) {
            updateList(true);
        }
        return view;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Disposing the subscription on dismiss stops a pending load from delivering items into a
        // closed dialog.
        if (presenter != null) {
            presenter.cancel();
        }
    }

    private SimpleTabSelectedListener tabListener = new SimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Selecting the last tab needs no work. That tab is the open level, including one that
            // updateList has just added.
            if (tabLayout.getTabAt(tabLayout.getTabCount() - 1) == tab) {
                return;
            }
            // The tag is the list that was showing when this tab was created.
            List<AddressItem> items = (List<AddressItem>) tab.getTag();
            int selectedIndex = 0;
            for (int i = 0, count = tabLayout.getTabCount(); i < count; i++) {
                if (tab == tabLayout.getTabAt(i)) {
                    selectedIndex = i;
                    break;
                }
            }
            // Removes every later tab. For example, with tabs 0 to 3 and tab 1 selected, tab 3 and
            // then tab 2 are removed, counting down so the indexes still to be removed stay valid.
            for (int i = tabLayout.getTabCount() - 1; i > selectedIndex; i--) {
                tabLayout.removeTabAt(i);
            }
            currentItems = items;
            // Clears the reopened level and every deeper one. With selectedIndex 1, slots 3, 2 and
            // 1 become null and slot 0 stays.
            for (int i = selections.length - 1; i >= selectedIndex; i--) {
                selections[i] = null;
            }
            tab.setText(R.string.please_select);
            // false, because the tab already exists and is selected, so only the list needs
            // refreshing.
            updateList(false);
        }
    };

    private OnItemClickListener<AddressItem> itemListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NotNull View view, Object o) {
            AddressItem item = (AddressItem) o;
            List<AddressItem> children = item.getChildren();
            AddressItem.Detail detail = item.getDetail();
            // The last tab is the open level that the clicked row belongs to.
            TabLayout.Tab lastTab = tabLayout.getTabAt(tabLayout.getTabCount() - 1);
            Objects.requireNonNull(AddressPicker.this);
            throw null;
        }
    };

}
