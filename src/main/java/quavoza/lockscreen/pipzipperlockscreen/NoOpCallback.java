package quavoza.lockscreen.pipzipperlockscreen;

/**
 * An ActionCallback whose onFinished does nothing, for callers that need no follow-up.
 */
class NoOpCallback implements ActionCallback {

    final PIPLockActivity_Background backgroundActivity;

    NoOpCallback(PIPLockActivity_Background backgroundActivity) {
        this.backgroundActivity = backgroundActivity;
    }

    @Override
    public void onFinished() { }
}
