// Stand-in for Minecraft's ScreenHandler (class_1703): counts the content syncs sent to the client.
package net.minecraft;

public class class_1703 {
    public int syncs;

    /**
     * Only counts calls; the game sends changed slots to the client here.
     */
    public void method_7623() {
        syncs++;
    }
}
