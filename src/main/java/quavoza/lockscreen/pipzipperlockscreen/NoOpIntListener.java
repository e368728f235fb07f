package quavoza.lockscreen.pipzipperlockscreen;

/**
 * Callback with an int value whose handler does nothing; the owner reference is only stored.
 */
class NoOpIntListener implements com.a.a.g {
    final PIPLockEdit_Frame owner;
    NoOpIntListener(PIPLockEdit_Frame owner) { this.owner = owner; }

    @Override
    public void a(int value) {
        // empty
    }
}
