// Stand-in for Minecraft's DamageType (class_8110): only the element type of its registry here.
package net.minecraft;

public final class class_8110 {
    private class_8110() {
    }
}
