// Stand-in for GalleryFinal's ThemeConfig (not served here): the picker's colours; only the default theme is built.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public static class Builder {
        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
