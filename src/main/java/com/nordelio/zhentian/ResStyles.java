/*
 * Copies each view id from R.id into a same-named static final int, so
 * ResStyles.ViewIds.recyclerview holds exactly R.id.recyclerview. Private constructors on both
 * classes keep them as holders that are never instantiated.
 */
package com.nordelio.zhentian;

/**
 * Resource ids that some Kotlin screens reach through a holder class instead of R directly.
 */
public final class ResStyles {
    private ResStyles() {
    }

    public static final class ViewIds {
        public static final int swipeLayout = R.id.swipeLayout;
        public static final int recyclerview = R.id.recyclerview;
        public static final int footView = R.id.footView;
        public static final int btn_cai_list = R.id.btn_cai_list;
        public static final int btn_change_list = R.id.btn_change_list;
        public static final int switch_message = R.id.switch_message;
        public static final int switch_message_sound = R.id.switch_message_sound;
        public static final int switch_message_vibrate = R.id.switch_message_vibrate;

        private ViewIds() {
        }
    }
}
