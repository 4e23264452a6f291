// Stand-in for zzhoujay RichText (com.zzhoujay.richtext), which no registry serves: the settings chain that
// RichText.from starts and into() ends, only the members this app calls.
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {

    final String source;
    boolean singleLoad = true;
    Object tag;

    private RichTextConfig(String source) {
        this.source = source;
    }

    public static final class RichTextConfigBuild {

        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        /** Kept for the call: in this stand-in every image loads on its own through Glide. */
        public RichTextConfigBuild singleLoad(boolean singleLoad) {
            config.singleLoad = singleLoad;
            return this;
        }

        /** Ties the image loads to a tag, so that RichText.clear(tag) stops them. */
        public RichTextConfigBuild bind(Object tag) {
            config.tag = tag;
            return this;
        }

        /** Renders the HTML into the TextView; images follow when loaded. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(config, textView);
            richText.render();
            return richText;
        }
    }
}
