package quavoza.lockscreen.pipzipperlockscreen;

/**
 * Base of the crop helpers the image screens pick by Android version. It declares no members.
 */
public abstract class CropHelper {
}
