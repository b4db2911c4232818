// Stand-in for Sable's Sable.
package dev.ryanhcode.sable;

public final class Sable {
    public static final SubLevelHelper HELPER = new SubLevelHelper();
}
