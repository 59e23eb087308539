package net.torneren;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.torneren.config.ConfigHandler;

/** Starts the stand-in game once per test JVM, as the example does, and connects the client to fresh servers. */
final class TestGame {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve(ConfigHandler.FILE_NAME);
    /** The config file as the first start wrote it. */
    static String writtenAtStart;
    private static class_310 client;

    private TestGame() {
    }

    /**
     * Synchronized so the client starts only once; the config is deleted first so the start writes
     * the default file, kept for StartTest.
     */
    static synchronized class_310 client() {
        if (client == null) {
            try {
                Files.deleteIfExists(CONFIG);
                client = class_310.method_1551();
                writtenAtStart = Files.readString(CONFIG);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return client;
    }

    /** A new server with the local client playing on it as the returned player. */
    static class_3222 connect(MinecraftServer server) {
        class_310 game = client();
        // Only one connection exists at a time, so the previous server is left first.
        if (game.method_1562() != null) {
            game.disconnect();
        }
        class_3222 player = server.join();
        game.connect(player);
        return player;
    }
}
