/* Stand-in for PictureSelector 1.x (not served): picker options. The stand-in picker acts on
 * selectMode (1 = several pictures, 2 = one), maxSelectNum (default 9) and compress; the other
 * options only shape the picker's screen, which the stand-in does not have. */
package com.luck.picture.lib.model;

public class FunctionOptions {

    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    int type = 1;
    int selectMode = MODE_MULTIPLE;
    int maxSelectNum = 9;
    boolean compress;

    private FunctionOptions() {
    }

    public static class Builder {

        private final FunctionOptions options = new FunctionOptions();

        /** 1 = pictures. */
        public Builder setType(int type) {
            options.type = type;
            return this;
        }

        public Builder setSelectMode(int selectMode) {
            options.selectMode = selectMode;
            return this;
        }

        public Builder setMaxSelectNum(int maxSelectNum) {
            options.maxSelectNum = maxSelectNum;
            return this;
        }

        public Builder setCompress(boolean compress) {
            options.compress = compress;
            return this;
        }

        public Builder setImageSpanCount(int imageSpanCount) {
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            return this;
        }

        public Builder setEnableSource(boolean enableSource) {
            return this;
        }

        public Builder setCompressFlag(int compressFlag) {
            return this;
        }

        public Builder setCompressQuality(int compressQuality) {
            return this;
        }

        public Builder setMaxB(int maxB) {
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setPreviewVideo(boolean previewVideo) {
            return this;
        }

        /**
         * The crop setting is ignored, so picked pictures always come back as they are, while
         * PictureSelector with crop on opens a crop screen after the pick.
         */
        public Builder setIsCrop(boolean isCrop) {
            return this;
        }

        public Builder setAspectRatio(int x, int y) {
            return this;
        }

        public FunctionOptions create() {
            return options;
        }
    }
}
