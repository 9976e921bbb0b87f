package com.meituan.android.quickpass.helper;

/**
 * A helper the host app may hand to QuickPassManager.sHelper; the module calls none of its members.
 */
public interface Helper {
}
