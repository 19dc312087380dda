package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import org.junit.Test;

public class LauncherTest extends AppTest {

    @Test
    public void startsOnTheThreeTabsWithNearbyStores() throws Exception {
        Activity main = launch();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertTrue(texts(main.getWindow().getDecorView()).contains("清泉水站"));
    }
}
