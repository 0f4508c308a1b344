package net.syvelin.app.service.plugin;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int syvelin_app_service_account_type = 0x7f1000c8;
        public static int syvelin_app_service_content_authority = 0x7f1000c9;
        public static int syvelin_app_service_plugin_name = 0x7f1000ca;
        public static int syvelin_app_service_upload_queue_account_name = 0x7f1000cb;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_cube = 0x7f0700c8;
    }

    public static final class xml {
        private xml() {
        }

        public static int authenticator = 0x7f130000;
        public static int syncadapter = 0x7f130006;
    }
}
