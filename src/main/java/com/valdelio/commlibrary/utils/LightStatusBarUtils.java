/*
 * Switches the status bar to dark icons, or back to the default, by choosing one of three
 * strategies from the ROM type that RomUtils reports. The strategies are a MIUI window extra flag
 * set through reflection, a delegate to StatusbarColorUtils, or the platform light-status-bar
 * system UI flag.
 */
package com.valdelio.commlibrary.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class LightStatusBarUtils {

    /**
     * 设置状态栏黑色字体图标，按系统类型 1:MIUI 2:Flyme 3:android6.0 分别处理
     *
     * @param activity
     * @param lightStatusBar true黑色字体
     */
    public static void setLightStatusBar(Activity activity, boolean lightStatusBar) {
        // Values other than 1, 2 and 3 match no case, so on those ROMs the call changes nothing.
        int type = RomUtils.getLightStatausBarAvailableRomType();
        switch (type) {
            case 1: {
                setMIUILightStatusBar(activity, lightStatusBar);
            }
            break;
            case 2: {
                setFlymeLightStatusBar(activity, lightStatusBar);
            }
            break;
            case 3: {
                setAndroidNativeLightStatusBar(activity, lightStatusBar);
            }
            break;
        }
    }

    /**
     * MIUI 下设置状态栏黑色字体图标。
     *
     * @param activity
     * @return 设置成功返回 true
     */
    private static boolean setMIUILightStatusBar(Activity activity, boolean lightStatusBar) {
        // Only the light case is handled here; with lightStatusBar false nothing on the window is
        // changed and false is returned.
        boolean result = false;
        if (lightStatusBar) {
            Window window = activity.getWindow();
            // The light status bar flag only takes effect when the window draws its own bar
            // background and is not translucent, so these two flags are adjusted first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Class<? extends Window> clazz = activity.getWindow().getClass();
            try {
                // The MIUI constant and setExtraFlags are looked up reflectively. Any lookup or
                // invoke failure is printed and leaves result false, while the platform flag set
                // above stays in place.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask; passing darkModeFlag as both turns that
                // one bit on without touching other extra flags.
                extraFlagField.invoke(activity.getWindow(), lightStatusBar? darkModeFlag:0, darkModeFlag);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static void setFlymeLightStatusBar(Activity activity, boolean lightStatauBar) {
        StatusbarColorUtils.setStatusBarDarkIcon(activity, lightStatauBar);
    }

    private static void setAndroidNativeLightStatusBar(Activity activity, boolean lightStatusBar) {
        View decor = activity.getWindow().getDecorView();
        int flags = lightStatusBar?View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR:
                View.SYSTEM_UI_FLAG_VISIBLE;
        // setSystemUiVisibility replaces the whole flag set, so any other system UI flags on the
        // decor view are cleared as well.
        decor.setSystemUiVisibility(flags);
    }

}
