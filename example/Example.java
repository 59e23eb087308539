// Example start: the stand-in game boots the mod as a real game would, and a player flies with a booster elytra.
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.torneren.TorneRenClient;
import net.torneren.config.ConfigHandler;
import org.lwjgl.glfw.GLFW;

public class Example {
    public static void main(String[] args) {
        class_310 client = class_310.method_1551();
        // Printed before play starts: the names of the two tabs, and the config file's path inside
        // the Fabric config directory.
        System.out.println("Tools tab: " + new class_1761(class_7706.field_41060).method_47313());
        System.out.println("Ingredients tab: " + new class_1761(class_7706.field_41062).method_47313());
        System.out.println("Config file: " + FabricLoader.getInstance().getConfigDir().resolve(ConfigHandler.FILE_NAME));

        // The server comes first, the player joins it, and only then does the client connect to
        // that player; every tick below drives both sides.
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.join();
        client.connect(player);
        // The booster elytra, found by the id torneren:elytra_iron_booster, goes in slot 38, the
        // slot the tests also read it from; two gunpowder and three coal go in slots 0 and 1.
        player.method_31548().method_5447(38, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("torneren", "elytra_iron_booster"))));
        class_1799 gunpowder = new class_1799(class_1802.field_8054, 2);
        class_1799 coal = new class_1799(class_1802.field_8713, 3);
        player.method_31548().method_5447(0, gunpowder);
        player.method_31548().method_5447(1, coal);
        // The player starts on the ground with the key already down, so the first ticks show the
        // ground lift; from tick 3 on the player is in the air.
        player.method_24830(true);
        player.method_36457(-20.0F);

        // Held from the first tick and released at tick 36, so the last five ticks run with the
        // key up.
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, true);
        for (int tick = 1; tick <= 40; tick++) {
            if (tick == 3) {
                player.method_24830(false);
            }
            if (tick == 36) {
                class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, false);
            }
            // Client before server, the same order the tests use.
            client.tick();
            server.tick();
            List<?> sounds = client.method_1483().playing();
            // The counts are read from the very stacks put in the inventory, so they fall as fuel
            // is used.
            System.out.printf("tick %2d %-7s velocity %s  gunpowder %d  coal %d  boosting %-5s  thruster sound %s%n", tick,
                    player.method_24828() ? "ground" : "air", player.method_18798(), gunpowder.method_7947(), coal.method_7947(),
                    TorneRenClient.isBoosting(player.method_5628()), sounds.isEmpty() ? "off" : "on");
        }
        client.disconnect();
    }
}
