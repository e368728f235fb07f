package quavoza.lockscreen.pipzipperlockscreen;

/**
 * The crop helper for Android versions before Froyo. It declares no members.
 */
public final class LegacyCropHelper extends CropHelper {
}
