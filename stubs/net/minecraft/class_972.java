// Stand-in for Minecraft's CapeFeatureRenderer (class_972): only the mixin's target here.
package net.minecraft;

public class class_972 {
}
