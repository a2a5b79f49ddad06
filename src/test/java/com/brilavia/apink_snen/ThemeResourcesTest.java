/*
 * Checks under Robolectric that the theme's own resources can be found by name and loaded, as a
 * host reading them by name would need. One test walks every public field of the generated color,
 * drawable and string classes by reflection, and each name must resolve back to its id and load.
 * Another requires the theme permission to be declared by this package, with the label taken from
 * app_name. The last requires each listed selector to show a different bitmap or colour when
 * pressed, using ThemeHostExample.shown.
 */
package com.brilavia.apink_snen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdOfRResolvesByItsNameAndLoads() throws Exception {
        // getSimpleName gives color, drawable or string, the type name getIdentifier expects, so a
        // field whose name lookup returns another id fails with that name as message.
        for (Class<?> type : new Class<?>[] {R.color.class, R.drawable.class, R.string.class}) {
            for (Field field : type.getFields()) {
                String name = field.getName();
                int id = field.getInt(null);
                assertEquals(name, id, res.getIdentifier(name, type.getSimpleName(), context.getPackageName()));
                if (type == R.color.class) {
                    // Colours are only loaded: any value, zero included, passes, and only a load
                    // that throws fails.
                    res.getColor(id, null);
                } else if (type == R.drawable.class) {
                    assertNotNull(name, res.getDrawable(id, null));
                } else {
                    assertFalse(name, res.getString(id).isEmpty());
                }
            }
        }
    }

    @Test
    public void declaresThemePermissionAndAppNameLabel() throws Exception {
        PackageManager pm = context.getPackageManager();
        // The declaring package is the one a host finds when it looks the theme up by this
        // permission.
        assertEquals(context.getPackageName(), pm.getPermissionInfo(Manifest.permission.V1, 0).packageName);
        ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), 0);
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(res.getString(R.string.app_name), pm.getApplicationLabel(app).toString());
    }

    @Test
    public void selectorsShowAnotherDrawableWhenPressed() {
        int[] selectors = {
            R.drawable.thm_passlock_keypad_0_button_icon, R.drawable.thm_passlock_keypad_1_button_icon,
            R.drawable.thm_passlock_keypad_2_button_icon, R.drawable.thm_passlock_keypad_3_button_icon,
            R.drawable.thm_passlock_keypad_4_button_icon, R.drawable.thm_passlock_keypad_5_button_icon,
            R.drawable.thm_passlock_keypad_6_button_icon, R.drawable.thm_passlock_keypad_7_button_icon,
            R.drawable.thm_passlock_keypad_8_button_icon, R.drawable.thm_passlock_keypad_9_button_icon,
            R.drawable.thm_passlock_keypad_back_button_icon, R.drawable.thm_passlock_keypad_button_bg,
            R.drawable.thm_chatroom_button_bg, R.drawable.thm_chatroom_send_walkie_button_bg,
            R.drawable.thm_general_push_popup_button_bg, R.drawable.thm_tab_indicator_bg,
            R.drawable.thm_general_default_list_item_bg, R.drawable.thm_more_function_item_bg,
        };
        for (int id : selectors) {
            StateListDrawable drawable = (StateListDrawable) res.getDrawable(id, null);
            // The cast above fails for a non-selector, and shown throws for an item that is
            // neither bitmap nor colour; either fails the test.
            assertNotEquals(res.getResourceEntryName(id),
                    ThemeHostExample.shown(drawable, new int[0]),
                    ThemeHostExample.shown(drawable, new int[] {android.R.attr.state_pressed}));
        }
    }
}
