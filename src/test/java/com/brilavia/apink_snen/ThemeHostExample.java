package com.brilavia.apink_snen;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the messenger (com.kakao.talk), the host that loads this theme: finds the installed
 * theme by its permission and reads the resources named in -Dnames (type/name, comma separated) by name.
 * The example that the README starts, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeHostExample {
    @Test
    public void readTheme() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The host finds the theme only through this permission, and getPermissionInfo throws
        // NameNotFoundException when no installed package declares it.
        String pkg = pm.getPermissionInfo("com.kakao.talk.theme.V1", 0).packageName;
        ApplicationInfo app = pm.getApplicationInfo(pkg, 0);
        Resources res = pm.getResourcesForApplication(app);
        System.out.println("theme " + pkg + ", label " + pm.getApplicationLabel(app)
                + ", title " + res.getString(res.getIdentifier("theme_title", "string", pkg)));
        // With no -Dnames the split gives one empty name, which is looked up like any other.
        for (String name : System.getProperty("names", "").split(",")) {
            // With a null type each name must carry its type, as in drawable/thm_tab_indicator_bg.
            int id = res.getIdentifier(name, null, pkg);
            if (id == 0) {
                System.out.println(name + ": not in the theme, the messenger keeps its own");
            } else {
                System.out.println(name + " 0x" + Integer.toHexString(id) + ": " + value(res, id));
            }
        }
    }

    private static String value(Resources res, int id) {
        switch (res.getResourceTypeName(id)) {
            case "color":
                // Alpha comes first and the int prints unsigned, so opaque white (-1) shows as
                // #FFFFFFFF.
                return String.format("#%08X", res.getColor(id, null));
            case "string":
                return res.getString(id);
            // Any type other than color or string is loaded as a drawable.
            default:
                Drawable drawable = res.getDrawable(id, null);
                String kind = drawable.getClass().getSimpleName();
                if (!(drawable instanceof StateListDrawable)) {
                    return kind;
                }
                StateListDrawable states = (StateListDrawable) drawable;
                // The empty state picks the item shown at rest, so this compares rest against
                // pressed.
                boolean pressedDiffers = !shown(states, new int[0])
                        .equals(shown(states, new int[] {android.R.attr.state_pressed}));
                return kind + ", pressed shows " + (pressedDiffers ? "another drawable" : "the same drawable");
        }
    }

    /** What the selector shows in that state: the bitmap, or the colour, that its item loaded. */
    static Object shown(StateListDrawable drawable, int[] state) {
        Drawable shown = drawable.getStateDrawable(drawable.findStateDrawableIndex(state));
        // An item that is neither a bitmap nor a colour throws ClassCastException; colours compare
        // by their int value.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : ((ColorDrawable) shown).getColor();
    }
}
