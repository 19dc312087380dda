/*
 * Lets the user tick HongBao entries, up to a limit, in a list that does not scroll vertically,
 * and posts the current selection as a sticky EventBus event after every checkbox tap. The usable
 * list and the limit are static fields that the host assigns before adding the fragment, and
 * onViewCreated loads that list into the adapter. Each row binds two click handlers: one passes
 * the item to HongBaoManager.toggleOtherLimit, and the other adds the item to selectedHongBaos or
 * removes it. onBindItem re-applies the checked state from that list whenever a row is bound.
 */
package com.zenlano.mall.watertiki.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.base.databinding.ClickEventNumMismatchException;
import com.base.databinding.DataBindingAdapter;
import com.base.databinding.DataBindingMultiClickAdapter;
import com.base.databinding.ItemViewHolder;
import com.base.util.ToastManager;
import com.base.widget.FullLinearLayoutManager;
import com.zenlano.app.BaseFragment;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentSelectMultiUsableHongBaoBinding;
import com.zenlano.mall.user.data.HongBao;
import com.zenlano.mall.user.net.HongBaoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultiSelectUsableHongBaoFragment extends BaseFragment {

    /**
     * Static, so one value is shared by every instance. A value of 0 or less blocks all selection.
     */
    public static int maxUsableHongBaoCount = 2;
    /**
     * Static and read in onViewCreated, so it must be assigned before the fragment's view is
     * created.
     */
    public static List<HongBao> usableHongBaos = new ArrayList<>();

    FragmentSelectMultiUsableHongBaoBinding binding;
    public DataBindingMultiClickAdapter<HongBao> adapter;

    /**
     * The same list instance is posted on every tap. The host may fill it before the fragment is
     * added, so those rows bind as checked.
     */
    public List<HongBao> selectedHongBaos = new ArrayList<>();

    HongBaoManager hongBaoManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per instance. The listener array follows the order of the variable array, so
        // onLimitClick goes to itemClickListener and onCheckChange goes to checkClickListener.
        if (adapter == null) {
            try {
                adapter = new DataBindingMultiClickAdapter<HongBao>(
                        R.layout.item_hongbao_multi_selectable,
                        BR.hongbao,
                        new int[]{BR.onLimitClick, BR.onCheckChange},
                        new View.OnClickListener[]{itemClickListener, checkClickListener},
                        new DataBindingAdapter.CallBack() {
                            @Override
                            public void onBindItem(ItemViewHolder holder, int position) {
                                CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R
                                        .id.checkbox);
                                // Rows are recycled, so the checkbox is set both ways from
                                // selectedHongBaos rather than keeping an earlier item's state.
                                // The contains check relies on HongBao equality.
                                if (selectedHongBaos.contains(adapter.items.get(position))) {
                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setChecked(false);
                                }
                            }
                        });
            } catch (ClickEventNumMismatchException e) {
            }
        }

        if (hongBaoManager == null) {
            hongBaoManager = new HongBaoManager(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept across view recreation, so it is inflated only once per instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_select_multi_usable_hong_bao, null, false);
        }
        // Vertical scrolling of this list is turned off.
        binding.recyclerViewHongbao.setLayoutManager(new FullLinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setItems(usableHongBaos, 1);
        binding.recyclerViewHongbao.setAdapter(adapter);
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HongBao item = (HongBao) v.getTag();
            hongBaoManager.toggleOtherLimit(v, item);
        }
    };

    View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;
            HongBao item = (HongBao) v.getTag();
            if (maxUsableHongBaoCount > 0) {
                // isChecked already reflects the tap. Example with a limit of 2 and two entries
                // selected: a third tick is reverted and a toast names the limit, while unticking
                // an entry removes it from the list.
                if (checkBox.isChecked()) {
                    if (selectedHongBaos.size() < maxUsableHongBaoCount) {
                        selectedHongBaos.add(item);
                    } else {
                        checkBox.setChecked(false);
                        ToastManager.showToastText(getActivity(), "只能使用" + maxUsableHongBaoCount +
                                "个红包哦！");
                    }
                } else {
                    selectedHongBaos.remove(item);
                }
            } else {
                // With a limit of 0 or below, every tick is reverted and a toast is shown.
                checkBox.setChecked(false);
                ToastManager.showToastText(getActivity(), "桶装水数量小于5桶，不能使用红包!");
            }
            // Posted after every tap, including rejected ones, so subscribers always hold the
            // current selection.
            EventBus.getDefault().postSticky(selectedHongBaos);
        }
    };

    @Override
    public CharSequence getFragmentNameCount() {
        return "买水票-选择红包";
    }
}
