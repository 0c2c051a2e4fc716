/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: a listener of the download
 * manager a. The stand-in sends its listeners nothing: a's hooks carry every event.
 */
package net.youmi.android.a.f;

public interface b {
}
