/*
 * Checks the generated R class against the packaged resources and a few known values. Each static
 * field of each class nested in R must resolve to the resource name "package:type/field". The app
 * name, the icon and the translucency of two themes are then checked directly.
 */
package com.quadevo.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void eachIdInRNamesTheResourceThatResHolds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field id : type.getDeclaredFields()) {
                // For example, R.string.app_name must resolve to
                // "com.quadevo.star:string/app_name". Here id.getInt(null) reads the static int
                // id.
                assertEquals("com.quadevo.star:" + type.getSimpleName() + "/" + id.getName(),
                        app.getResources().getResourceName(id.getInt(null)));
            }
        }
        assertEquals("Star", app.getString(R.string.app_name));
        assertNotNull(app.getDrawable(R.drawable.icon));
        int[] attrs = {android.R.attr.windowIsTranslucent, android.R.attr.windowNoTitle};
        // Index 0 of each array is windowIsTranslucent and index 1 is windowNoTitle, in the order
        // of attrs.
        TypedArray plain = app.obtainStyledAttributes(R.style.DCloudActivityTheme, attrs);
        TypedArray translucent = app.obtainStyledAttributes(R.style.DCloudTranslucentTheme, attrs);
        // Because the default is false, a theme that leaves the attribute unset also counts as not
        // translucent.
        assertFalse(plain.getBoolean(0, false));
        assertTrue(translucent.getBoolean(0, false) && translucent.getBoolean(1, false));
    }
}
