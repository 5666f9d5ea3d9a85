package com.evvedor.vikings;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int badge=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int about_content=0x7f070000;
        public static final int desktopabout=0x7f07000a;
        public static final int desktopadView=0x7f070002;
        public static final int desktopeventsview=0x7f070001;
        public static final int desktopexit=0x7f07000b;
        public static final int desktopsettings=0x7f070009;
        public static final int desktopwallpaperconfig=0x7f070008;
        public static final int seekBarPrefBarContainer=0x7f070007;
        public static final int seekBarPrefUnitsLeft=0x7f070006;
        public static final int seekBarPrefUnitsRight=0x7f070004;
        public static final int seekBarPrefValue=0x7f070005;
        public static final int wallpaper_content=0x7f070003;
    }
    public static final class layout {
        public static final int desktopabout=0x7f030000;
        public static final int desktopactivity=0x7f030001;
        public static final int desktopwallpaperconfig=0x7f030002;
        public static final int seek_bar_preference=0x7f030003;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
    }
    public static final class string {
        public static final int activity_name=0x7f05000d;
        public static final int app_name=0x7f05000c;
        public static final int author=0x7f05000f;
        public static final int description=0x7f050010;
        public static final int desktopabout_label=0x7f050005;
        public static final int desktopabout_shortcut=0x7f050007;
        public static final int desktopabout_text=0x7f050006;
        public static final int desktopabout_title=0x7f050004;
        public static final int desktopexit_label=0x7f050002;
        public static final int desktopexit_shortcut=0x7f050003;
        public static final int desktopsettings_label=0x7f050000;
        public static final int desktopsettings_shortcut=0x7f050001;
        public static final int desktopwallpaperconfig_label=0x7f050009;
        public static final int desktopwallpaperconfig_shortcut=0x7f05000b;
        public static final int desktopwallpaperconfig_text=0x7f05000a;
        public static final int desktopwallpaperconfig_title=0x7f050008;
        public static final int interactive_summary=0x7f050016;
        public static final int interactive_title=0x7f050015;
        public static final int service_name=0x7f05000e;
        public static final int settings_shortcut=0x7f050012;
        public static final int settings_title=0x7f050011;
        public static final int size_summary=0x7f05001a;
        public static final int size_title=0x7f050019;
        public static final int speed_summary=0x7f050018;
        public static final int speed_title=0x7f050017;
        public static final int transparent_summary=0x7f050014;
        public static final int transparent_tittle=0x7f050013;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
