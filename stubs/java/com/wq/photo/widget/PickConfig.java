package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the photo picker library's PickConfig (not served by any registry): a device
 * stand-in. Its builder starts PickerActivity, which lists the image files in the app's pictures
 * folder; a tap returns the chosen path to the calling activity's onActivityResult with
 * PICK_REQUEST_CODE, RESULT_OK and a string array list extra EXTRA_DATA. The camera and crop
 * options are kept but the stand-in neither takes photos nor crops.
 */
public class PickConfig {
    public static final int PICK_REQUEST_CODE = 10607;
    public static final String EXTRA_DATA = "data";
    // Pick modes
    public static final int MODE_SINGLE_PICK = 1;

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private int pickMode = MODE_SINGLE_PICK;
        private boolean needCamera;
        private boolean needCrop;
        private boolean squareCrop;
        private int cropWidth;
        private int cropHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder pickMode(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder squareCrop(boolean squareCrop) {
            this.squareCrop = squareCrop;
            return this;
        }

        public Builder cropSize(int width, int height) {
            this.cropWidth = width;
            this.cropHeight = height;
            return this;
        }

        public void start() {
            activity.startActivityForResult(new Intent(activity, PickerActivity.class), PICK_REQUEST_CODE);
        }
    }
}
