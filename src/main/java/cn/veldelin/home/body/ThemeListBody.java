/*
 * Wraps a list of themes with id, name and image URI, plus a select flag that starts false. The
 * flag is the only field with a setter, so selection state is kept on the entry itself.
 */
package cn.veldelin.home.body;

import java.util.List;

public class ThemeListBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String themeId;
        private String themeName;
        private String themeImgUri;
        private boolean isSelect;

        public String getThemeId() {
            return themeId;
        }

        public String getThemeName() {
            return themeName;
        }

        public String getThemeImgUri() {
            return themeImgUri;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
