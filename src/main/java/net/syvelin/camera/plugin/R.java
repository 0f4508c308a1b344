package net.syvelin.camera.plugin;

/** Convenience class that offers access to the various component resources of a complete Android application package.
 * Additional type-specific classes containing constants can be generated from various XML resource files.
 * These contain identifiers of the individual resources, which can be used in the application. */
public final class R {
    public static final class drawable {
        public static int baseline_arrow_back_18 = 2131165306;
        public static int baseline_arrow_back_20 = 2131165307;
        public static int baseline_arrow_back_24 = 2131165308;
        public static int baseline_arrow_back_36 = 2131165309;
        public static int baseline_arrow_back_black_18 = 2131165310;
        public static int baseline_arrow_back_black_20 = 2131165311;
        public static int baseline_arrow_back_black_24 = 2131165312;
        public static int baseline_arrow_back_black_36 = 2131165313;
        public static int baseline_arrow_back_black_48 = 2131165314;
        public static int baseline_flash_auto_24 = 2131165315;
        public static int baseline_flash_auto_black_18 = 2131165316;
        public static int baseline_flash_auto_black_20 = 2131165317;
        public static int baseline_flash_auto_black_24 = 2131165318;
        public static int baseline_flash_auto_black_36 = 2131165319;
        public static int baseline_flash_auto_black_48 = 2131165320;
        public static int baseline_flash_off_24 = 2131165321;
        public static int baseline_flash_off_black_18 = 2131165322;
        public static int baseline_flash_off_black_20 = 2131165323;
        public static int baseline_flash_off_black_24 = 2131165324;
        public static int baseline_flash_off_black_36 = 2131165325;
        public static int baseline_flash_off_black_48 = 2131165326;
        public static int baseline_flash_on_24 = 2131165327;
        public static int baseline_flash_on_black_18 = 2131165328;
        public static int baseline_flash_on_black_20 = 2131165329;
        public static int baseline_flash_on_black_24 = 2131165330;
        public static int baseline_flash_on_black_36 = 2131165331;
        public static int baseline_flash_on_black_48 = 2131165332;
        public static int baseline_photo_camera_24 = 2131165333;
        public static int baseline_photo_camera_black_18 = 2131165334;
        public static int baseline_photo_camera_black_20 = 2131165335;
        public static int baseline_photo_camera_black_24 = 2131165336;
        public static int baseline_photo_camera_black_36 = 2131165337;
        public static int baseline_photo_camera_black_48 = 2131165338;
        private drawable() { }
    }

    public static final class id {
        public static int barcode_capture_flashlight_button = 2131230803;
        public static int barcode_capture_image_capture_button = 2131230804;
        public static int barcode_capture_overlay_view = 2131230805;
        public static int barcode_capture_toolbar = 2131230806;
        public static int camera_overlay_label = 2131230815;
        public static int flashOverlay = 2131230901;
        public static int preview_view = 2131231038;
        private id() { }
    }

    public static final class layout {
        public static int barcode_capture = 2131427357;
        private layout() { }
    }

    public static final class string {
        public static int ip_camera_barcode_capture_title = 2131755088;
        public static int ip_camera_image_capture_button_description = 2131755089;
        public static int ip_camera_image_capture_title = 2131755090;
        public static int ip_camera_start_failed = 2131755091;
        public static int ip_camera_torch_button_description = 2131755092;
        private string() { }
    }

    private R() { }
}
