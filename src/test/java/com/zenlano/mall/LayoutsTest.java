/*
 * Walks every layout in R.layout and asks the generated DataBinderMapper, through reflection,
 * whether it binds that layout. Each bound layout is inflated with a themed activity inflater, and
 * then every BR variable is set on its binding. Each failure is collected instead of stopping the
 * test, so a single assertion reports every broken layout together.
 */
package com.zenlano.mall;

import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LayoutsTest extends AppTest {

    /**
     * Every layout of the DataBinderMapper inflates through DataBindingUtil in the app's theme, binds
     * (its binding class casts each tagged view), and takes every variable it declares.
     */
    @Test
    public void everyBoundLayoutInflatesBindsAndTakesItsVariables() throws Exception {
        // getLayoutId is not public, so it is looked up as a declared method and made accessible
        // before being invoked in the loop.
        Object mapper = dataBinderMapper();
        Method layoutId = mapper.getClass().getDeclaredMethod("getLayoutId", String.class);
        layoutId.setAccessible(true);
        // An activity's inflater, in the app's theme: layouts that hold a <fragment> need one.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup, so the inflater taken from the started activity already
        // resolves theme attributes.
        host.get().setTheme(app().getApplicationInfo().theme);
        LayoutInflater inflater = host.setup().get().getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            // The mapper answers 0 for any tag it does not know, so layouts without data binding
            // are skipped and are not counted.
            if ((int) layoutId.invoke(mapper, "layout/" + layout.getName() + "_0") == 0) continue;
            layouts++;
            try {
                // The FrameLayout parent only supplies layout params; with false, the inflated
                // root is not attached to it.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(app()), false);
                if (binding == null) {
                    failures.add(layout.getName() + ": bind returned null");
                    continue;
                }
                // Every BR id is offered to every binding; a refusal counts only when the binding
                // declares its own setter, because a layout may simply not use that variable.
                for (Field variable : BR.class.getFields()) {
                    Method setter = setter(binding.getClass(), variable.getName());
                    Object value = setter == null ? null : zero(setter.getParameterTypes()[0]);
                    if (!binding.setVariable(variable.getInt(null), value) && setter != null) {
                        failures.add(layout.getName() + ": setVariable refuses " + variable.getName());
                    }
                }
            } catch (Throwable e) {
                // Throwable is caught so that errors such as a failed cast of a tagged view also
                // become entries in the report.
                failures.add(layout.getName() + ": " + e);
            }
        }
        // This check keeps the test from passing with zero layouts, for example when no tag
        // matches the mapper's keys.
        assertTrue("no layouts in the mapper", layouts > 0);
        assertTrue(failures.size() + " of " + layouts + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static Object dataBinderMapper() throws Exception {
        // The mapper is loaded by name and its constructor is opened, because the class is
        // generated and its constructor may not be public.
        Constructor<?> constructor = Class.forName("android.databinding.DataBinderMapper").getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** The binding's own setter of a variable (setListVisible for listVisible), or null. */
    private static Method setter(Class<?> type, String variable) {
        // For example, listVisible becomes setListVisible, and _all becomes set_all, which no
        // binding declares, so that variable gets null.
        String name = "set" + Character.toUpperCase(variable.charAt(0)) + variable.substring(1);
        // getDeclaredMethods sees only methods declared on the binding class itself, so setters
        // inherited from ViewDataBinding are never matched.
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) return method;
        }
        return null;
    }

    /** null, or the zero of a primitive variable (setVariable unboxes those). */
    private static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        return null;
    }
}
