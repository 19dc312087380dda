/*
 * Starts the app and checks its first screen: the launched activity is MainActivity, its tab bar
 * holds three tabs, no tab label is laid out shorter than it measures with no limit, and the
 * window shows the nearby store 清泉水站.
 */
package com.zenlano.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class LauncherTest extends AppTest {

    @Test
    public void startsOnTheThreeTabsWithNearbyStores() throws Exception {
        Activity main = launch();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            // Each label gets the whole height its icon, padding and text ask for.
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(R.id.txt_tab);
            // The laid-out height is read before measuring, because the measure call below
            // replaces only the measured height, so the two can be compared.
            int height = label.getHeight();
            // UNSPECIFIED as both specs means no size limit, so the measured height is the label's
            // full natural height.
            label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertTrue(label.getText() + " " + height + " < " + label.getMeasuredHeight(),
                    height >= label.getMeasuredHeight());
        }
        assertTrue(texts(main.getWindow().getDecorView()).contains("清泉水站"));
    }
}
