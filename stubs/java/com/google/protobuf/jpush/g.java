/*
 * Stand-in for the push SDK's shaded protobuf-lite type g (ExtensionRegistryLite), written from the calls of
 * cn.jpush.a.a.v.
 */
package com.google.protobuf.jpush;

/** The message of v has no extensions, so the registry holds none. */
public class g {
}
