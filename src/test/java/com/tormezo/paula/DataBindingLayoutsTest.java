/*
 * Reads the layout id tables of two generated data binding mappers by reflection and inflates each
 * listed layout with DataBindingUtil under the app theme. It fails, naming the layout, when
 * inflation gives no binding, or when a final instance field holding a view or a nested binding is
 * null. The check walks from the concrete binding class up to ViewDataBinding, so fields declared
 * in generated base classes are checked as well.
 */
package com.tormezo.paula;

import static org.junit.Assert.assertNotNull;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout the app's and the pregnancy module's mappers name inflates into its binding, views found. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesWithItsViews() throws Exception {
        // A themed context lets the theme attributes that the layouts refer to resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The two mappers keep their tables in fields with different names, so each name is passed
        // along with its class.
        checkAll(inflater, layoutIds(com.tormezo.paula.DataBinderMapperImpl.class, "layoutIds"));
        checkAll(inflater, layoutIds(com.tormezo.pregnancytracker.DataBinderMapperImpl.class, "INTERNAL_LAYOUT_ID_LOOKUP"));
    }

    private static SparseIntArray layoutIds(Class<?> mapper, String name) throws Exception {
        Field field = mapper.getDeclaredField(name);
        field.setAccessible(true);
        // The null receiver works only because the field is static; for an instance field,
        // Field.get(null) throws NullPointerException.
        return (SparseIntArray) field.get(null);
    }

    private static void checkAll(LayoutInflater inflater, SparseIntArray ids) throws Exception {
        for (int i = 0; i < ids.size(); i++) {
            // Only the key, the layout resource id, is used; the value mapped to it is ignored.
            int layoutId = ids.keyAt(i);
            // The entry name is used only to label failures.
            String layout = inflater.getContext().getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(layout, binding);
            // The loop stops before ViewDataBinding, so that class's own fields are not checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    boolean view = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // Static fields and non-final fields are skipped, so a null in one of them
                    // does not fail the test.
                    if (view && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        assertNotNull(layout + ": " + c.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
