// Stand-in for skin-support (skin.support), which no registry serves: the inflater for AppCompat views that this
// app registers. This stand-in re-skins no views, so it needs no members.
package skin.support.app;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
}
