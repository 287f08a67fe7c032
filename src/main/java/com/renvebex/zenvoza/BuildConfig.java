package com.renvebex.zenvoza;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
