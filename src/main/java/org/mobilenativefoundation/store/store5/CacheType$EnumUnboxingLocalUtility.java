package org.mobilenativefoundation.store.store5;

public final class CacheType$EnumUnboxingLocalUtility {
    // Maps an unboxed CacheType value to its flag; unknown values throw.
    public static int getFlag(int cacheType) {
        switch(cacheType) {
            // Each known value maps to the same number as its flag.
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                // Throwing null raises a NullPointerException, so any value other than 1 or 2
                // fails here.
                throw null;
        }
    }
}
