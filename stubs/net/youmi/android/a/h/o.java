/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: extra information on an ad.
 */
package net.youmi.android.a.h;

public class o {
}
