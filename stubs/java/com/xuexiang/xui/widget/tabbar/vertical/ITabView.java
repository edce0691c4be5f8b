// Stand-in for com.xuexiang.xui.widget.tabbar.vertical.ITabView (XUI), written from this app's
// callers: the tab title (text and its selected/normal colours) a TabAdapter gives each tab, and
// the badge and icon types it may give (this app gives none).
package com.xuexiang.xui.widget.tabbar.vertical;

public interface ITabView {

    class TabTitle {
        final String content;
        final int colorSelected;
        final int colorNormal;

        private TabTitle(Builder builder) {
            this.content = builder.content;
            this.colorSelected = builder.colorSelected;
            this.colorNormal = builder.colorNormal;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    class TabBadge {
    }

    class TabIcon {
    }
}
