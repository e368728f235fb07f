/*
 * Final subclass that adds no members to CropHelper.
 */
package quavoza.lockscreen.pipzipperlockscreen;

public final class PipLockDefaultView extends CropHelper {
}
