package com.flurry.android;

/**
 * Stand-in for the analytics SDK's observer type, held by unnamed.WeakObserverList.
 */
public interface o {
}
