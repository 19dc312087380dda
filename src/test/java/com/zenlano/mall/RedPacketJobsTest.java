package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenlano.mall.databinding.FragmentMyHongbaoBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.user.ui.MineFragment;
import com.zenlano.mall.user.ui.MyHongBaoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Red packets: E1 my red packets and their rules, E2 claiming, E3 the indicator.
 */
public class RedPacketJobsTest extends AppTest {

    /** Controllers of the activities this test opened, to come back to one as the back key does. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void e1_seeMyRedPacketsAndTheirRules() throws Exception {
        Activity main = launch();
        login(main, "13800138001");
        View mine = fragment(main, MineFragment.class).getView();

        // No packets yet: an empty list, no "use now" bar; the "get red packets" image is offered.
        tap(mine, app().getString(R.string.str_my_hongbao));
        Activity list = open(main);
        FragmentMyHongbaoBinding listBinding = binding(fragment(list, MyHongBaoFragment.class));
        assertEquals(0, items(listBinding).getAdapter().getItemCount());
        assertEquals(View.GONE, listBinding.layoutUseNow.getVisibility());
        assertEquals(View.VISIBLE, listBinding.imageGethongbao.getVisibility());

        // Get red packets (the phone is bound, so they are claimed at once), then view the list.
        click(listBinding.imageGethongbao);
        Activity claim = open(list);
        tap(claim.getWindow().getDecorView(), "查看我的红包");
        list = open(claim);
        listBinding = binding(fragment(list, MyHongBaoFragment.class));
        // (No location chosen yet, so the city-bound offer is not among them.)
        assertEquals(3, items(listBinding).getAdapter().getItemCount());
        assertTrue(texts(row(listBinding, 0)).contains("满20元可用"));
        assertTrue(texts(row(listBinding, 1)).contains("限桶装水店铺使用"));
        assertEquals(View.VISIBLE, listBinding.layoutUseNow.getVisibility());
        assertEquals(View.GONE, listBinding.imageGethongbao.getVisibility());

        // A packet with extra limits expands them.
        tap(row(listBinding, 1), "其他限制");
        assertNotNull(texts(row(listBinding, 1)).toString(),
                withText(row(listBinding, 1), "限桶装水使用\n不可与店铺满减同享"));

        // The entry after the usable ones asks for the others: none are used or expired yet.
        click(row(listBinding, 2));
        assertEquals(app().getString(R.string.str_no_unuseable_hongbao), lastToast());
        assertEquals(3, items(listBinding).getAdapter().getItemCount());

        // The rules page from the menu.
        tap(list.getWindow().getDecorView(), "使用规则");
        Activity rules = open(list);
        List<String> rulesShown = texts(rules.getWindow().getDecorView());
        assertTrue(rulesShown.toString(), rulesShown.contains("2. 红包需在有效期内使用，过期自动失效。"));
    }

    // ---------------------------------------------------------------------------------------

    /** Taps the text as a user does: the tap lands on the nearest clickable view holding it. */
    private void tap(View root, String text) throws Exception {
        View view = withText(root, text);
        assertNotNull("no '" + text + "' in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** The row at position, scrolled into view as the user would. */
    private View row(FragmentMyHongbaoBinding binding, int position) throws Exception {
        items(binding).scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = items(binding).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static RecyclerView items(FragmentMyHongbaoBinding binding) {
        return binding.recyclerViewMyHongbao.recyclerView;
    }

    /**
     * Like nextActivity, but pauses the activity the user leaves and keeps the new one's
     * controller, so that back() can return to it.
     */
    private Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == from) c.pause();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        settle();
        return controller.get();
    }
}
