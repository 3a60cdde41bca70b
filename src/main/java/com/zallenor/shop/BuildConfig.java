package com.zallenor.shop;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
