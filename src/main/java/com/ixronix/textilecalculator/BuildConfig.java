package com.ixronix.textilecalculator;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
