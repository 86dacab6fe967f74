/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.DefaultExtensionModule, the module that gives the
 * chat input bar its plugins. The stand-in has no input bar of its own, so it carries nothing.
 */
package io.rong.imkit;

public class DefaultExtensionModule {
}
