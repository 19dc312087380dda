package com.zenlano.mall;

import static org.junit.Assert.assertEquals;

import com.zenlano.mall.watertiki.data.MyWaterTiki;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {

    @Test
    public void resourcesAndOwnCodeLoad() {
        assertEquals("待使用", MyWaterTiki.describeStatus(3));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                RuntimeEnvironment.getApplication().getApplicationInfo().loadLabel(
                        RuntimeEnvironment.getApplication().getPackageManager()).toString());
    }
}
