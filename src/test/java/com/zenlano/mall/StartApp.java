package com.zenlano.mall;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenlano.mall.store.adapter.StoreListAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The README's start command (mvn -B -q test -Pstart): starts the stub API server on 127.0.0.1,
 * points Api.HOST at it, starts the app from its manifest under Robolectric and prints what the
 * main screen shows. Not a test of its own: the default test run leaves it out.
 */
@Config(qualifiers = "w411dp-h1600dp")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("Stub API server: " + server.host());
        Activity main = launch();
        System.out.println("Started " + main.getClass().getName());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(' ').append(texts(tabs.getTabAt(i).getCustomView()));
        }
        System.out.println(titles);
        System.out.println("Nearby stores:");
        printStoreRows(main.getWindow().getDecorView());
    }

    private void printStoreRows(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof StoreListAdapter) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> row = texts(list.getChildAt(i));
                if (!row.isEmpty()) System.out.println("  " + String.join(" | ", row));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printStoreRows(group.getChildAt(i));
        }
    }
}
