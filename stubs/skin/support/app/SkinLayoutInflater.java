// Stand-in for skin-support (skin.support), which no registry serves: the kind of view inflater that
// SkinCompatManager.addInflater takes. This stand-in re-skins no views, so an inflater only needs to be given.
package skin.support.app;

public interface SkinLayoutInflater {
}
