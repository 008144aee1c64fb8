package com.brinorix.level;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099713;

        private color() {
        }
    }

    public static final class id {
        public static final int fragment = 2131296698;
        public static final int ib_close = 2131296759;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_level = 0x7f0c0148;

        private layout() {
        }
    }

    public static final class string {
        public static final int cameraerror = 2131951732;
        public static final int ok = 0x7f130188;

        private string() {
        }
    }
}
